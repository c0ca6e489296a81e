/*
 * Models the Import Certificate dialog: a certificate text area, Import and Cancel buttons, and
 * two error texts. It identifies itself to BaseDialog by the hp-dialog class and an h1 containing
 * "Import Certificate". Its INSTANCE is the object that EditGlobalSettingsDialog exposes as
 * importCertificateDialog.
 */
package com.hp.tpd.test.uipiano.screens.general.settings.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class ImportCertificateDialog extends BaseDialog {

	public static final ImportCertificateDialog INSTANCE = new ImportCertificateDialog();

	public ImportCertificateDialog() {
		super(By.className("hp-dialog"), By.jQuery(".hp-details-header h1:contains(Import Certificate)"));
	}

	public final TextField signedCACertificateKeyTextField = new TextField(
			By.id("global-settings-application-import-certificate-textarea"));

	public final Button importButton = new Button(By.id("global-settings-application-import-ok"), "Import");
	public final Button cancelButton = new Button(By.id("global-settings-application-import-cancel"), "Cancel");
	/**
	 * Matches any element whose for attribute names the text area, not only labels with an error
	 * class.
	 */
	public final Text errorImportCertificateTextField= new Text(By.cssSelector("[for=global-settings-application-import-certificate-textarea]"));
	public final Text invalidMultipleCertificateErrorMsg=new Text(By.cssSelector("#hp-form-message > div.hp-form-message-details > div > div.hp-details > p > span"));
}
