package com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumesets.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

/**
 * Represents the delete dialog
 */
public class DeleteDialog extends BaseDialog {

	/**
	 * Instance of the dialog
	 */
	public static final DeleteDialog INSTANCE = new DeleteDialog();

	/**
	 * Creates the dialog from its container and its header title.
	 */
	public DeleteDialog() {
		// The header matches any h1 under .hp-details-header that contains "Delete". The
		// ssmc-two-step-dialog ids used below also appear in UnexportDialog, so these locators
		// only make sense while this dialog is the one open.
		super(By.id("hp-dialog-container"), By.jQuery(".hp-details-header h1:contains(Delete)"));
	}

	/**
	 * Text of the message displayed
	 */
	public final Text messageText = new Text(By.id("ssmc-two-step-dialog-warning-message"));

	/**
	 * Table showing the virtual volume sets to be deleted
	 */
	public final Table table = new Table(By.id("ssmc-two-step-dialog-data_wrapper"));

	/**
	 * Delete Button
	 */
	public final Button deleteButton = new Button(By.id("ssmc-two-step-dialog-yes"), "Delete");

	/**
	 * Cancel Button
	 */
	public final Button cancelButton = new Button(By.id("ssmc-two-step-dialog-cancel"), "Cancel");

	/**
	 * Message that will appear after clicking delete
	 */
	public final Text messageConfirmationText = new Text(By.id("ssmc-two-step-dialog-confirmation-message"));

	/**
	 * Warning message that appears after clicking delete
	 */
	public final Text confirmationWarningText = new Text(By.id("ssmc-two-step-dialog-confirm-warning"));

	/**
	 * Button that appears after pressing delete
	 */
	public final Button yesDeleteButton = new Button(By.id("ssmc-two-step-dialog-confirm-ok"), "Yes, delete");

	/**
	 * Button that appears after pressing delete
	 */
	public final Button cancelConfirmButton = new Button(By.id("ssmc-two-step-dialog-confirm-cancel"), "Cancel");

	/**
	 * Checkbox for confirming deletion
	 */
	public final CheckBox deleteConfirmCheckbox = new CheckBox(By.id("ssmc-two-step-dialog-agreement"));

}
