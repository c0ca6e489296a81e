/*
 * Describes the Configure LDAP Certificate dialog: a server name field, a field for pasted
 * certificate text and a validate button, followed by a certificate information section and
 * OK/Cancel buttons. The information section is a separate nested enum singleton, so tests reach
 * it through the enum rather than through a field of the dialog.
 */
package com.hp.tpd.test.uipiano.screens.security.ldap.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class ConfigureLdapCertificateDialog extends BaseDialog {

	public static final ConfigureLdapCertificateDialog INSTANCE = new ConfigureLdapCertificateDialog();

	public ConfigureLdapCertificateDialog() {
		// Unlike the other LDAP dialogs, this container is found by the generic hp-dialog class.
		// The header must contain both Configure and LDAP Certificate.
		super(By.className("hp-dialog"), By.jQuery(".hp-details-header h1:contains(Configure):contains(LDAP Certificate)"));
	}

	// Field Labels
	public final Text ldapServerNameLabel = new Text(By.jQuery("label[data-localize='ldaps.createEdit.certificate.serverName']"));
	public final Text ldapCertificateTextLabel = new Text(By.jQuery("label[data-localize='ldaps.createEdit.certificate.pasteText']"));

	// Field Components
	public final TextField ldapServerNameTextField = new TextField(By.id("ssmc-ldaps-createEdit-certificate-serverName"));
	public final TextField ldapCertificateTextField = new TextField(By.id("ssmc-ldaps-createEdit-certificate-text"));
	public final Button validateCertificateButton = new Button(By.id("ssmc-ldaps-createEdit-certificate-validate"), "Validate certificate");

	// Certificate Information Section
	public enum CertificateInformationSection {
		/**
		 * This is not a field of the dialog. Reach it as
		 * ConfigureLdapCertificateDialog.CertificateInformationSection.INSTANCE, which is created
		 * once, when the enum is first used.
		 */
		INSTANCE;
		
		public final Text subTitleText = new Text(By.id("ssmc-ldaps-panel-simple"));
		
		// Field Labels
		public final Text versionTextLabel = new Text(By.jQuery("label[data-localize='ldaps.createEdit.certificate.version']"));
		/**
		 * Each label here is located only by its localization key, so a key changed in the page
		 * stops the lookup from matching.
		 */
		public final Text issueToTextLabel = new Text(By.jQuery("label[data-localize='ldaps.createEdit.certificate.issueTo']"));
		public final Text issueByTextLabel = new Text(By.jQuery("label[data-localize='ldaps.createEdit.certificate.issueBy']"));
		public final Text validFromTextLabel = new Text(By.jQuery("label[data-localize='ldaps.createEdit.certificate.validFrom']"));
		public final Text validToTextLabel = new Text(By.jQuery("label[data-localize='ldaps.createEdit.certificate.validTo']"));
	}
	

	// Buttons
	public final Button okButton = new Button(By.id("ssmc-ldaps-createEdit-certificate-ok"), "OK");
	public final Button cancelButton = new Button(By.className("hp-cancel"), "Cancel");

	public final Button helpButton = new Button(By.id("STUBBED"), "");
}
