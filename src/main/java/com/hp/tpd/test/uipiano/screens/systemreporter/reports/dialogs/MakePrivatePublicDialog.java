/*
 * Holds the make private/public dialog: its message, its action buttons and its confirmation
 * buttons. The buttons come in pairs that share one id per step and differ only in their labels.
 */
package com.hp.tpd.test.uipiano.screens.systemreporter.reports.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

/**
 * Testable element for the Make Private/ Public dialog in the System Reporter Reports screen
 *
 */
public class MakePrivatePublicDialog extends BaseDialog {
	public static final MakePrivatePublicDialog INSTANCE = new MakePrivatePublicDialog();

	public MakePrivatePublicDialog() {
		super(By.cssSelector(".hp-dialog-container > .hp-dialog"),
				By.jQuery(".hp-dialog header h1:contains(Make private)"));
	}

	/**
	 * Uses the same id as DeleteDialog's message text.
	 */
	public final Text dialogText = new Text(By.id("ssmc-delete-error-message"));
	/**
	 * makePrivateButton and makePublicButton find the same element by
	 * ssmc-sr-reports-visibility-ok, and only the label passed in differs. The two confirm buttons
	 * below follow the same pattern.
	 */
	public final Button makePrivateButton = new Button(
			By.id("ssmc-sr-reports-visibility-ok"), "Make private");
	public final Button makePublicButton = new Button(
			By.id("ssmc-sr-reports-visibility-ok"), "Make public");
	public final Button cancelButton = new Button(
			By.id("ssmc-sr-reports-visibility-cancel"), "Cancel");
	public final Button confirmMakePrivateButton = new Button(
			By.id("ssmc-sr-reports-visibility-action-yes"), "Make private");
	public final Button confirmMakePublicButton = new Button(
			By.id("ssmc-sr-reports-visibility-action-yes"), "Make public");	
	public final Button confirmCancelButton = new Button(
			By.id("ssmc-sr-reports-visibility-action-confirm-cancel"), "Cancel");  
}
