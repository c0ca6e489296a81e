/*
 * Models the confirmation dialog for unmounting the Service Processor DVD drive, recognised by an
 * hp-dialog element and a header naming that action. The Yes, unmount and Cancel buttons and the
 * prompt text are located by id, the form message by a CSS id selector, and INSTANCE gives one
 * shared object.
 */
package com.hp.tpd.test.uipiano.screens.service.serviceprocessor.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class UnmountSPDVDDriveDialog extends BaseDialog {

    public static final UnmountSPDVDDriveDialog INSTANCE = new UnmountSPDVDDriveDialog();

    public UnmountSPDVDDriveDialog() {
        // The heading must contain the whole phrase as written, so any change to the title wording
        // stops the match.
        super(By.className("hp-dialog"), By
                .jQuery(".hp-details-header h1:contains(Unmount Service Processor DVD Drive)"));
    }

    // User can: unmount DVD, confirm, return to previous page

    // Controls
    public final Button yesUnmountButton = new Button(By
            .id("ssmc-service-spunmount-unmount"), "Yes, unmount");
    public final Button cancelButton = new Button(By
            .id("ssmc-service-spunmount-cancel"), "Cancel");
    public final Text unmountText = new Text(By.id("ssmc-service-spunmount-msg"));
    public final Text umountDVDMessage = new Text(
            By.cssSelector("#hp-form-message"));
    
    
}
