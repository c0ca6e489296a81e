/*
 * Declares the locators for the virtual-volume delete warning dialog as one shared INSTANCE. Tests
 * use it to read the warning message and the table wrapper, then close the dialog with OK or
 * Cancel.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class DeleteWarningDialog extends BaseDialog {

	public DeleteWarningDialog() {
		// The title locator is a jQuery selector whose h1 must contain both "Delete" and "Virtual
		// Volumes", so a header mentioning only one of them does not match.
		super(By.id("ssmc-virtual-volumes-delete-unremovable"), By.jQuery(".hp-details-header > h1:contains(Delete):contains(Virtual Volumes)"));
	}

	public static final DeleteWarningDialog INSTANCE = new DeleteWarningDialog();

	public final Button okButton = new Button(By.id("ssmc-virtual-volumes-delete-unremovable-okbutton"), "OK");
	public final Button cancelButton = new Button(By.id("ssmc-virtual-volumes-delete-unremovable-cancel"), "Cancel");
	public final Text messageText = new Text(By.cssSelector("label[data-localize='provisioning.virtual-volumes.delete.cannotBeDeleteWarning']"));

	public final Table table = new Table(By.id("ssmc-virtual-volumes-delete-unremovable-table_wrapper"));
}
