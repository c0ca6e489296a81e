/*
 * Page object for the delete-window warning, found by its element id. The shared instance offers
 * Yes, delete and Cancel buttons, whose ids lack the system segment used by the
 * delete-window-system warning.
 */
package com.hp.tpd.test.uipiano.screens.storagesystems.systems.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class DeleteWindowWarningDialog extends BaseDialog {

    public DeleteWindowWarningDialog() {
        super(By.id("ssmc-serviceconsole-delete-window-warning"), By.jQuery(""));
    }

    public static final DeleteWindowWarningDialog INSTANCE = new DeleteWindowWarningDialog();
    
    public final Button yesDeleteButton = new Button(By.id("ssmc-serviceconsole-delete-window-warning-ok"), "Yes, delete");
    public final Button cancelButton = new Button(By.id("ssmc-serviceconsole-delete-window-warning-cancel"), "Cancel");
    
}
