/*
 * Locators for the dialog that edits a port label, with OK and Cancel buttons.
 */
package com.hp.tpd.test.uipiano.screens.storagesystems.ports.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class EditLabelDialog extends BaseDialog {
    public static final EditLabelDialog INSTANCE = new EditLabelDialog();

    /**
     * Its header locator, a substring match on "Edit Label", is narrower than EditDialog's match
     * on "Edit".
     */
    public EditLabelDialog() {
        super(By.id("ssmc-hw-ports-label-dialog"), By
                .jQuery(".hp-details-header h1:contains(Edit Label)"));
    }

    public final Button OK = new Button(
            By.id("ssmc-hw-ports-label-ok"), "OK");
    
    public final Button cancelButton = new Button(
            By.id("ssmc-hw-ports-label-cancel"), "Cancel");
    
}
