/*
 * Locators for the virtual file server delete dialog, found by its container id and an h1
 * containing "Delete", with a message, buttons and an agreement checkbox.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.virtualfileservers.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class DeleteDialog

extends BaseDialog {

    public static final DeleteDialog INSTANCE = new DeleteDialog();

    public DeleteDialog() {
        super(
                By.id("ssmc-file-mtrees-delete-dialog"),
                By.jQuery(".hp-details-header h1:contains(Delete)")
        );
    }

    public final Text messageText = new Text (By.id("ssmc-delete-warning"));

    /**
     * Both buttons are static and not final, so they are shared by all instances and are read as
     * DeleteDialog.deleteButton rather than through INSTANCE.
     */
    public static Button deleteButton = new Button(By.id("ssmc-file-mtrees-delete-ok"), "Delete");

    public static Button cancelButton = new Button(By.id("ssmc-file-mtrees-delete-cancel"), "Cancel");

    public final CheckBox agreementCheckBox = new CheckBox(By.id("ssmc-file-mtrees-delete-agreement"));

    /**
     * A separate button from deleteButton, with the id ending delete-confirm-ok and the text "Yes,
     * delete".
     */
    public final Button yesDeleteButton = new Button(By.id("ssmc-file-mtrees-delete-confirm-ok"), "Yes, delete");

}
