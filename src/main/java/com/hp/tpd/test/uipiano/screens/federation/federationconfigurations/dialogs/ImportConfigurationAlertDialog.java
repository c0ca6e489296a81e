/*
 * Page model of the Import Configuration alert that lists items which cannot be copied. Its Yes,
 * continue and Cancel buttons are located by ids under the cannotcopyconfiguration prefix.
 */
package com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class ImportConfigurationAlertDialog extends BaseDialog {
	public static final ImportConfigurationAlertDialog INSTANCE = new ImportConfigurationAlertDialog();
	public final Text ferderationText = new Text(By.cssSelector("#ssmc-federations-cannotcopyconfiguration-action-alert-dialog .hp-name"));
	public final Button yesContinueButton = new Button(By.id("ssmc-federations-cannotcopyconfiguration-ok-button"), "Yes, continue");
	public final Button cancelButton = new Button(By.id("ssmc-federations-cannotcopyconfiguration-cancel-button"), "Cancel");
	/**
	 * Unlike the other fields, this class-name locator is not tied to the dialog id.
	 */
	public final Text changeStatusText = new Text(By.className("hp-form-message-summary"));
	public final Table itemsTable = new Table(By.id("ssmc-federations-cannotcopyconfiguration-table"));

	public ImportConfigurationAlertDialog() {
		// The header locator is the same as ImportConfigurationConfirmDialog's, so only the
		// container id tells the two dialogs apart.
		super(By.id("ssmc-federations-cannotcopyconfiguration-action-alert-dialog"), By.jQuery(".hp-details-header h1:contains(Import Configuration)"));
	}
}
