/*
 * Locators for the notification dialog that confirms enabling an interface. It reuses the shared
 * hardware notification ids for its container, buttons and messages. The header match on "Enable"
 * is the only locator that differs from the disable, reset and other notification dialogs.
 */
package com.hp.tpd.test.uipiano.screens.storagesystems.ports.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class EnableInterfaceDialog extends BaseDialog {
    public static final EnableInterfaceDialog INSTANCE = new EnableInterfaceDialog();

    /**
     * Because :contains is case-sensitive, a header that reads "Disable" does not match "Enable".
     */
    public EnableInterfaceDialog() {
        super(By.id("ssmc-hardware-notification-dialog"), By
                .jQuery(".hp-details-header h1:contains(Enable)"));
    }

    public final Button YesEnableButton = new Button(
            By.id("ssmc-hardware-notification-ok"), "Yes, enable");
    
    public final Button cancelButton = new Button(
            By.id("ssmc-hardware-notification-cancel"), "Cancel");
    
    public final Text notificationMessage = new Text(
            By.id("ssmc-hardware-notification-description"));
    
    public final Text confirmationMessage = new Text(
            By.id("ssmc-hardware-notification-confirmation"));
}
