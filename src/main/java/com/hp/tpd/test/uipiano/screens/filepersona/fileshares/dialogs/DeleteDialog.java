/*
 * Maps the file-share Delete dialog to locators for an error message, Delete and Cancel buttons,
 * two warning texts, an agreement checkbox and a second pair of buttons under confirm ids.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.fileshares.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class DeleteDialog extends BaseDialog {

    /**
     * Built eagerly when the class is initialized and shared by callers.
     */
    public static final DeleteDialog INSTANCE = new DeleteDialog();

    public final Text messageText = new Text(By.id("ssmc-delete-error-message"));
    public final Button deleteButton = new Button(By.id("ssmc-file-shares-delete-ok"), "Delete");
    public final Button cancelButton = new Button(By.id("ssmc-file-shares-delete-cancel"), "Cancel");
    public final Text messageConfirmationText = new Text(By.cssSelector("p[data-localize='file.shares.delete.delete_warning']"));
    public final Text confirmationWarningText = new Text(By.cssSelector("p[data-localize='file.shares.delete.prompt']"));
    /**
     * The agreement checkbox and the confirm-ok and confirm-cancel buttons form a separate confirm
     * set, apart from the delete-ok and delete-cancel pair.
     */
    public final CheckBox agreementCheckBox = new CheckBox(By.id("ssmc-file-shares-delete-agreement"));
    public final Button yesDeleteButton = new Button(By.id("ssmc-file-shares-delete-confirm-ok"), "Yes, delete");
    public final Button cancelConfirmButton = new Button(By.id("ssmc-file-shares-delete-confirm-cancel"), "Cancel");

    /**
     * Unlike the other dialogs, the container is found by the dialog's own id, and the header h1
     * need only contain Delete.
     */
    public DeleteDialog() {
        super(By.id("ssmc-file-shares-delete-dialog"), By.jQuery(".hp-details-header h1:contains(Delete)"));
    }

}
