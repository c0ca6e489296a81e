/*
 * Models the dialog that deletes a virtual file server. It holds an error message, an agreement
 * checkbox and prompt, and Yes, delete, Delete and Cancel buttons, all with "mtrees" ids except
 * the message.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.personaconfiguration.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class DeleteVFSDialog extends BaseDialog {
    public final static DeleteVFSDialog INSTANCE = new DeleteVFSDialog();

    public DeleteVFSDialog() {
        // Any header containing "Delete" matches, so the container locator does the main work of
        // identifying this dialog.
        super(By.jQuery("#hp-dialog-container > #ssmc-fileServices-delete-dialog"),
              By.jQuery(".hp-details-header h1:contains(Delete)"));
    }

    /**
     * Error text found by id, unlike the notification class used by the other delete dialogs.
     */
    public final Text messageText = new Text(By.id("ssmc-delete-error-message"));

    /**
     * Agreement checkbox with its own id, different from the file services delete dialogs.
     */
    public final CheckBox agreementCheckbox = new CheckBox(By.id("ssmc-file-mtrees-delete-agreement"));
    public final Text confirmationPromptText = new Text(By.cssSelector("p[data-localize='file.mtrees.delete.delete_warning']"));
    public final Button yesDeleteButton = new Button(By.id("ssmc-file-mtrees-delete-confirm-ok"), "Yes, delete");
    public final Button cancelButton = new Button(By.id("ssmc-file-mtrees-delete-cancel"), "Cancel");
    public final Button deleteButton = new Button(By.id("ssmc-file-mtrees-delete-ok"), "Delete");
}
