/*
 * Holds locators for the confirmation whose heading contains Restore Default Columns, with a
 * Cancel button and a Yes, restore button.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class TableViewEditConfirmDialog extends BaseDialog {

    public TableViewEditConfirmDialog() {
        super(By.id("ssmc-common-confirm-action-dialog"), By.jQuery("#ssmc-common-confirm-action-dialog > .hp-details-header h1:contains(Restore Default Columns)"));
    }
    
    // Dialog Action buttons
    final public Button cancelButton = new Button(By.className("hp-cancel"), "Cancel");

    /**
     * Unlike cancelButton, this locator is passed through the inherited getDialogSelector. The
     * call runs as a field initializer, after BaseDialog's constructor has received the two
     * locators.
     */
    final public Button yesRestoreButton = new Button(getDialogSelector(By.cssSelector(".hp-ok")), "Yes, restore");

    public static final TableViewEditConfirmDialog INSTANCE = new TableViewEditConfirmDialog();

}
