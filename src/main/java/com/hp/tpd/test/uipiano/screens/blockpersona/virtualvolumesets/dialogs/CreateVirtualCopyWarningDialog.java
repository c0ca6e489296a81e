package com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumesets.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

/**
 * Represents the warning dialog shown when a virtual copy cannot be created.
 */
public class CreateVirtualCopyWarningDialog extends BaseDialog {

	/**
	 * Instance of the dialog.
	 */
	public static final CreateVirtualCopyWarningDialog INSTANCE = new CreateVirtualCopyWarningDialog();

	/**
	 * Creates the dialog from its container and its header title.
	 */
	public CreateVirtualCopyWarningDialog() {
		// The header locator is the same as CreateVirtualCopyDialog's, so the container id is the
		// only thing that separates this warning from the create dialog.
		super(By.id("ssmc-cannot-perform-action-reasons"),
				By.jQuery(".hp-details-header > h1:contains(Create):contains(Virtual Copy)"));
	}

	/**
	 * Close button in the dialog.
	 */
	public final Button closeButton = new Button(By.id("ssmc-cannot-perform-action-reasons-yes"), "Close");

	/**
	 * Warning message text.
	 */
	public final Text warningMessageText = new Text(By.id("ssmc-cannot-perform-action-reasons-warning-message"));

	/**
	 * Table in the dialog.
	 */
	public final Table table = new Table(By.id("ssmc-cannot-perform-action-reasons-table"));

}
