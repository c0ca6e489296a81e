package com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumesets.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

/**
 * Represents the Virtual Volume Sets Unexport Dialog
 */
public class UnexportDialog extends BaseDialog {
	/**
	 * Instance of the dialog
	 */
	public static final UnexportDialog INSTANCE = new UnexportDialog();

	/**
	 * Creates the dialog from its container and its header title.
	 */
	public UnexportDialog() {
		// The header is scoped with a child combinator to this container and needs "Unexport" and
		// "Virtual Volume Sets". DeleteDialog uses the same two-step element ids, so this header
		// is what separates the two dialogs.
		super(By.id("ssmc-two-step-dialog"),
				By.jQuery("#ssmc-two-step-dialog > .hp-details-header h1:contains(Unexport):contains(Virtual Volume Sets)"));
	}

	/**
	 * Warning Message
	 */
	public final Text messageText = new Text(By.id("ssmc-two-step-dialog-warning-message"));

	/**
	 * Un-export Button
	 */
	public final Button unexportButton = new Button(By.id("ssmc-two-step-dialog-yes"), "Unexport");

	/**
	 * Confirm Un-export Button
	 */
	public final Button yesunexportButton = new Button(By.id("ssmc-two-step-dialog-confirm-ok"), "Yes, unexport");

	/**
	 * Cancel Button
	 */
	public final Button cancelButton = new Button(By.id("ssmc-two-step-dialog-cancel"), "Cancel");

	/**
	 * Table with Virtual Volume Sets
	 */
	public final Table unexportTable = new Table(By.id("ssmc-two-step-dialog-data_wrapper"));

	/**
	 * Help Button
	 */
	public final Button helpButton = new Button(By.jQuery("a[href='/doc#/ssmc/file-systems/add']:eq(1)"), "");

	/**
	 * Message Confirmation Text
	 */
	public final Text messageConfirmationText = new Text(By.id("ssmc-two-step-dialog-confirmation-message"));

	/**
	 * Confirmation Warning
	 */
	public final Text confirmationWarningText = new Text(By.id("ssmc-two-step-dialog-confirm-warning"));

	/**
	 * Unexport Button
	 */
	public final Button yesUnexportButton = new Button(By.id("ssmc-two-step-dialog-confirm-ok"), "Yes, unexport");

	/**
	 * Cancel the Confirmation
	 */
	public final Button cancelConfirmButton = new Button(By.id("ssmc-two-step-dialog-confirm-cancel"), "Cancel");

	/**
	 * Checkbox for the User Agreement
	 */
	public final CheckBox agreementCheckBox = new CheckBox(By.id("ssmc-two-step-dialog-agreement"));

}
