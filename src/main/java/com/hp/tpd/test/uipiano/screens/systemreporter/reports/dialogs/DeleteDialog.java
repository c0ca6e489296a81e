/*
 * Holds the delete dialog's message text and two rounds of buttons, each found by its own id. The
 * first round is Delete and Cancel; the second is Yes, delete and a confirm-step Cancel.
 */
package com.hp.tpd.test.uipiano.screens.systemreporter.reports.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

/**
 * Testable element for the delete dialog in the System Reporter Reports screen
 *
 */
public class DeleteDialog extends BaseDialog {
	public static final DeleteDialog INSTANCE = new DeleteDialog();

	public DeleteDialog() {
		super(By.cssSelector(".hp-dialog-container > .hp-dialog"),
				By.jQuery(".hp-dialog header h1:contains(Delete)"));
	}

	public final Text dialogText = new Text(By.id("ssmc-delete-error-message"));
	public final Button deleteButton = new Button(
			By.id("ssmc-sr-reports-delete-ok"), "Delete");
	public final Button cancelButton = new Button(
			By.id("ssmc-sr-reports-delete-cancel"), "Cancel");
	/**
	 * The confirmation pair uses ids distinct from deleteButton and cancelButton, so each step's
	 * buttons are located separately.
	 */
	public final Button yesDeleteButton = new Button(
			By.id("ssmc-sr-reports-delete-action-yes"), "Yes, delete");
	public final Button confirmCancelButton = new Button(
			By.id("ssmc-sr-reports-delete-action-confirm-cancel"), "Cancel");
}
