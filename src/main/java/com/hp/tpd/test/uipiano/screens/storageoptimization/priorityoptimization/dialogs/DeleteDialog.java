/*
 * Describes the two-step delete dialog as element wrappers. BaseDialog receives the dialog
 * container and a title that must contain "Delete". One pair of buttons uses the -yes and -cancel
 * ids; the other uses -confirm-ok and -confirm-cancel, next to the confirmation message and
 * warning texts.
 */
package com.hp.tpd.test.uipiano.screens.storageoptimization.priorityoptimization.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class DeleteDialog extends BaseDialog {

    public static final DeleteDialog INSTANCE = new DeleteDialog ();

    public DeleteDialog () {
        // Requiring "Delete" in the shared two-step title keeps the same container with another
        // title from counting as this dialog.
        super(By.id("ssmc-two-step-dialog"), By.jQuery("#ssmc-two-step-dialog-title:contains(Delete)"));
    }


    /**
     * Uses the container id itself, so this text covers the whole dialog, not only the warning.
     */
    public final Text warningmessageText = new Text(By.id("ssmc-two-step-dialog"));

    public final Button deleteButton = new Button(By.id("ssmc-two-step-dialog-yes"), "Delete");

    public final Button cancelButton = new Button(By.id("ssmc-two-step-dialog-cancel"), "Cancel");

    public final Text confirmationMessageText = new Text(By.id("ssmc-two-step-dialog-confirmation-message"));

    public final Text confirmationWarningMessageText = new Text(By.cssSelector("#ssmc-two-step-dialog-confirm-warning"));

    public final Button DeleteButton = new Button(By.id("ssmc-two-step-dialog-yes"), "Delete");

    /**
     * The confirmation button has its own confirm-ok id, distinct from the -yes action button.
     */
    public final Button YesDeleteButton = new Button(By.id("ssmc-two-step-dialog-confirm-ok"), "Yes, delete");

    public final Button cancelConfirmationButton = new Button(By.id("ssmc-two-step-dialog-confirm-cancel"), "Cancel");



}
