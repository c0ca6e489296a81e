/*
 * Page object for the delete-window-system warning, found by its element id. The shared instance
 * exposes the Yes, delete and Cancel buttons and the confirmation message.
 */
package com.hp.tpd.test.uipiano.screens.storagesystems.systems.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class DeleteWindowSystemWarningDialog extends BaseDialog {

    public DeleteWindowSystemWarningDialog() {
        super(By.id("ssmc-serviceconsole-delete-window-system-warning"), By.jQuery(""));
    }

    public static final DeleteWindowSystemWarningDialog INSTANCE = new DeleteWindowSystemWarningDialog();

    public final Button yesDeleteButton = new Button(
            By.id("ssmc-serviceconsole-delete-system-window-warning-ok"), "Yes, delete");
    public final Button cancelButton = new Button(By.id("ssmc-serviceconsole-delete-system-window-warning-cancel"),
            "Cancel");
    /**
     * The message is the notification div that is a direct child of the same element id used as
     * the dialog root, so changing that id affects both locators.
     */
    public final Text confirmationMsg = new Text(By
            .cssSelector("#ssmc-serviceconsole-delete-window-system-warning > div.hp-dialog-notification"));
}
