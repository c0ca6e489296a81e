package com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumesets.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

/**
 * Represents the "Cannot Perform Action" warning shown for an unexport.
 */
public class DELETE_UnexportWarningDialog extends BaseDialog {

	/**
	 * Instance of the page.
	 */
	public static final DELETE_UnexportWarningDialog INSTANCE = new DELETE_UnexportWarningDialog();

	/**
	 * Creates the dialog from its container and its header title.
	 */
	public DELETE_UnexportWarningDialog() {
		// The container is the generic hp-dialog class. The header needs both the invalidAction
		// localization key and the text "Cannot Perform Action".
		super(By.className("hp-dialog"),
				By.jQuery("h1[data-localize='provisioning.virtual-volumes.invalidAction']:contains(Cannot Perform Action)"));
	}

	/**
	 * Message to be displayed
	 */
	public final Text messageText = new Text(By.className("hp-dialog-notification"));

	/**
	 * Close button
	 */
	public final Button closeButton = new Button(By.jQuery("button[data-localize='core.details.close']"), "Close");
}
