/*
 * Maps the file store delete dialog to element locators so tests can read its warning, press its
 * buttons, tick the agreement box and confirm with Yes, delete.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.filestores.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class DeleteDialog extends BaseDialog {

    public static final DeleteDialog INSTANCE = new DeleteDialog();

    public DeleteDialog() {
        // The jQuery :contains filter matches any h1 whose text includes Delete, not only an exact
        // Delete heading.
        super(By.id("ssmc-file-strees-delete-dialog"), By.jQuery(".hp-details-header h1:contains(Delete)"));
    }

    // Delete File Store
    public final Text messageText = new Text(By.id("ssmc-delete-warning"));
    /**
     * These three buttons are static, so all DeleteDialog objects share them; cancel and close use
     * the same element id and differ only in the label passed.
     */
    public static Button okButton = new Button(By.id("ssmc-file-strees-delete-ok"), "Delete");
    public static Button cancelButton = new Button(By.id("ssmc-file-strees-delete-cancel"), "Cancel");
    public static Button closeButton = new Button(By.id("ssmc-file-strees-delete-cancel"), "Close");
    public final CheckBox agreementCheckBox = new CheckBox(By.id("ssmc-file-strees-delete-agreement"));
    public final Button yesDeleteButton = new Button(By.id("ssmc-file-strees-delete-confirm-ok"), "Yes, delete");

}
