/*
 * Page model of the Import Configuration confirmation that lists items which will be copied. Its
 * Import and Cancel buttons sit under the willcopyconfiguration id prefix.
 */
package com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class ImportConfigurationConfirmDialog extends BaseDialog {
	public static final ImportConfigurationConfirmDialog INSTANCE = new ImportConfigurationConfirmDialog();
	public final Text ferderationText = new Text(By.cssSelector("#ssmc-federations-willcopyconfiguration-action-confirm-dialog .hp-name"));
	public final Button importButton = new Button(By.id("ssmc-federations-willcopyconfiguration-ok-button"), "Import");
	public final Button cancelButton = new Button(By.id("ssmc-federations-willcopyconfiguration-cancel-button"), "Cancel");
	/**
	 * Matched by class name only, so it is not limited to this dialog.
	 */
	public final Text changeStatusText = new Text(By.className("hp-form-message-summary"));
	public final Table itemsTable = new Table(By.id("ssmc-federations-willcopyconfiguration-table"));

	public ImportConfigurationConfirmDialog() {
		// Shares its header locator with ImportConfigurationAlertDialog, so the
		// willcopyconfiguration container id is what separates the two.
		super(By.id("ssmc-federations-willcopyconfiguration-action-confirm-dialog"), By.jQuery(".hp-details-header h1:contains(Import Configuration)"));
	}
}
