/*
 * Locators for the notification dialog that confirms disabling an interface, with Yes and Cancel
 * buttons and two message texts. It shares every id with the sibling notification dialogs, so the
 * header text "Disable" is the only locator that sets it apart.
 */
package com.hp.tpd.test.uipiano.screens.storagesystems.ports.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class DisableInterfaceDialog extends BaseDialog {
    public static final DisableInterfaceDialog INSTANCE = new DisableInterfaceDialog();

    public DisableInterfaceDialog() {
        super(By.id("ssmc-hardware-notification-dialog"), By
                .jQuery(".hp-details-header h1:contains(Disable)"));
    }

    public final Button YesDisableButton = new Button(
            By.id("ssmc-hardware-notification-ok"), "Yes, disable");
    
    public final Button cancelButton = new Button(
            By.id("ssmc-hardware-notification-cancel"), "Cancel");
    
    /**
     * This reads the description element, kept apart from confirmationMessage below, which reads
     * the confirmation prompt element of the same dialog.
     */
    public final Text notificationMessage = new Text(
            By.id("ssmc-hardware-notification-description"));
    
    public final Text confirmationMessage = new Text(
            By.id("ssmc-hardware-notification-confirmation"));
}
