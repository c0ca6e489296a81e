/*
 * Models the two-step delete dialog: the warning message with its delete and cancel buttons, and
 * the confirmation message, warning, yes and cancel buttons, whose ids carry confirm. All of them
 * share the root id ssmc-two-step-dialog.
 */
package com.hp.tpd.test.uipiano.screens.storageoptimization.adaptiveoptimization.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class DeleteDialog extends BaseDialog {
    public static final DeleteDialog INSTANCE = new DeleteDialog();

    public DeleteDialog() {
        // The header test matches any h1 under .hp-details-header whose text contains Delete.
        super(By.id("ssmc-two-step-dialog"), By.jQuery(".hp-details-header > h1:contains(Delete)"));
    }

    public final Text warningmessageText = new Text(By.id("ssmc-two-step-dialog-warning-message"));
    public final Button deleteButton = new Button(By.id("ssmc-two-step-dialog-yes"), "Delete");
    public final Button cancelButton = new Button(By.id("ssmc-two-step-dialog-cancel"), "Cancel");

    public final Text confirmationMessageText = new Text(By.id("ssmc-two-step-dialog-confirmation-message"));
    public final Text confirmationWarningMessageText = new Text(By.id("ssmc-two-step-dialog-confirm-warning"));
    public final Button yesPerformButton = new Button(By.id("ssmc-two-step-dialog-confirm-ok"), "Yes, delete");
    public final Button cancelConfirmationButton = new Button(By.id("ssmc-two-step-dialog-confirm-cancel"), "Cancel");

}
