/*
 * Locators for the notification dialog that confirms setting something offline. It uses the same
 * container, Yes/Cancel and message ids as the other notification dialogs. Tests reach it through
 * INSTANCE, and its header locator requires "Set Offline" in the heading.
 */
package com.hp.tpd.test.uipiano.screens.storagesystems.ports.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class SetOfflineDialog extends BaseDialog {

	/**
	 * The constructor runs here during class initialization, and the field initializers below
	 * still execute inside it, so INSTANCE is fully populated.
	 */
	public static final SetOfflineDialog INSTANCE = new SetOfflineDialog();

    public SetOfflineDialog() {
        super(By.id("ssmc-hardware-notification-dialog"), By
                .jQuery(".hp-details-header h1:contains(Set Offline)"));
    }

    public final Button setOfflineButton = new Button(
            By.id("ssmc-hardware-notification-ok"), "Yes, set offline");
    
    public final Button cancelButton = new Button(
            By.id("ssmc-hardware-notification-cancel"), "Cancel");
    
    public final Text notificationMessage = new Text(
            By.id("ssmc-hardware-notification-description"));
    
    public final Text confirmationMessage = new Text(
            By.id("ssmc-hardware-notification-confirmation"));
}
