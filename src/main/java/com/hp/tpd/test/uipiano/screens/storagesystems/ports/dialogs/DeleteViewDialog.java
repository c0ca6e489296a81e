/*
 * Locators for a two-step dialog that deletes a saved table view. The deleteButton leads to a
 * confirmation step, where yesDeleteButton commits and cancelConfirmationeButton backs out, while
 * cancelButton leaves from the first step.
 */
package com.hp.tpd.test.uipiano.screens.storagesystems.ports.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class DeleteViewDialog extends BaseDialog {

    public static final DeleteViewDialog INSTANCE = new DeleteViewDialog();

    public DeleteViewDialog() {
        super(By.id("ssmc-tablecolumn-menu-delete"), By
                .jQuery("application.supertable.deleteView"));
    }

    /**
     * This button belongs to the first step; the two buttons whose ids contain "confirm" belong to
     * the second.
     */
    public final Button deleteButton = new Button(
            By.id("ssmc-two-step-dialog-yes"), "Delete");
    
    public final Button yesDeleteButton = new Button(
            By.id("ssmc-two-step-dialog-confirm-ok"), "Yes, delete");
    
    public final Button cancelConfirmationeButton = new Button(
            By.id("ssmc-two-step-dialog-confirm-cance"), "Cancel");
    
    public final Button cancelButton = new Button(
            By.id("ssmc-two-step-dialog-cancell"), "Cancel");
}
