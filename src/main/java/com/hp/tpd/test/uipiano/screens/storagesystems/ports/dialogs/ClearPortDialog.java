/*
 * Locators for the confirmation dialog that clears a port. Its container, button and message ids
 * are the same as those of the other hardware notification dialogs here, so only the header text
 * "Clear" tells them apart.
 */
package com.hp.tpd.test.uipiano.screens.storagesystems.ports.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class ClearPortDialog extends BaseDialog {

    public static final ClearPortDialog INSTANCE = new ClearPortDialog();

    /**
     * jQuery :contains is a case-sensitive substring test, so any header whose text includes
     * "Clear" satisfies the second locator.
     */
    public ClearPortDialog() {
        super(By.id("ssmc-hardware-notification-dialog"), By
                .jQuery(".hp-details-header h1:contains(Clear)"));
    }

    public final Button clearPortButton = new Button(
            By.id("ssmc-hardware-notification-ok"), "Yes, clear port");
    
    public final Button cancelButton = new Button(
            By.id("ssmc-hardware-notification-cancel"), "Cancel");
    
    public final Text notificationMessage = new Text(
            By.id("ssmc-hardware-notification-description"));
    
    public final Text confirmationMessage = new Text(
            By.id("ssmc-hardware-notification-confirmation"));
}
