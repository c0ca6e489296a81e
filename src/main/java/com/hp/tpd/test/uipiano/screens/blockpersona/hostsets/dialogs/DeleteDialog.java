/*
 * Models the two-step host set delete dialog: the first step shows a warning, a table naming the
 * host set, and Delete and Cancel buttons; the second step shows a confirmation message with Yes,
 * delete and Cancel. All ids share the ssmc-two-step-dialog prefix, the same prefix UnexportDialog
 * uses.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.hostsets.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

/**
 * Delete Dialog page objects
 */
public class DeleteDialog extends BaseDialog {
    public static final DeleteDialog INSTANCE = new DeleteDialog();

    public DeleteDialog() {
        // The header check only needs Delete somewhere in the h1.
        super(By.id("hp-dialog-container"), By.jQuery(".hp-details-header h1:contains(Delete)"));
    }


    public final Text messageText = new Text(By.id("ssmc-two-step-dialog-warning-message"));

    //First table confirming the name of the host Set to delete
    public final Table table = new Table(By.id("ssmc-two-step-dialog-data"));
    public final Button deleteButton = new Button (By.id("ssmc-two-step-dialog-yes"), "Delete");
    public final Button cancelButton = new Button ( By.id("ssmc-two-step-dialog-cancel"), "Cancel");

    //Second table confirming the confirmation message after clicking delete
    public final Text messageConfirmationText = new Text(By.id("ssmc-two-step-dialog-confirmation-message"));
    /**
     * Has a distinct id from deleteButton (confirm-ok versus yes), so each step's button is
     * located separately.
     */
    public final Button yesDeleteButton = new Button(By.id("ssmc-two-step-dialog-confirm-ok"), "Yes, delete");
    public final Button cancelConfirmButton = new Button(By.id("ssmc-two-step-dialog-confirm-cancel"), "Cancel");

}
