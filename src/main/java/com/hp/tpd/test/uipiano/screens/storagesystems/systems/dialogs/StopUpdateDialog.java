/*
 * Locators for stopping an advanced update: a Stop button, a Yes, stop confirmation button,
 * Cancel, the form message and the abort-update confirmation popup. All are reached through one
 * shared INSTANCE.
 */
package com.hp.tpd.test.uipiano.screens.storagesystems.systems.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;
import com.hp.tpd.test.uipiano.screens.storagesystems.systems.popup.AbortUpdateOSConfirmationPopup;

public class StopUpdateDialog extends BaseDialog {
    public static final StopUpdateDialog INSTANCE = new StopUpdateDialog();

    public StopUpdateDialog() {
        super(By.className("hp-dialog"));
    }

    /**
     * Two separate stop buttons are held, with distinct ids ending in stop-button and
     * stop-action-confirm-yes.
     */
    public final Button stopButton = new Button(By.id("ssmc-activity-task-advanceupdate-stop-button"), "Stop");
    public final Button yesStopButton = new Button(By.id("ssmc-activity-task-advanceupdate-stop-action-confirm-yes"), "Yes, stop");
    public final Button cancelButton = new Button(By.id("ssmc-activity-task-advanceupdate-stop-cancel"), "Cancel");
    /**
     * Not final, and shares the hp-form-message id with the other update dialogs.
     */
    public Text stopNotificationText = new Text(By.id("hp-form-message"));
    public final AbortUpdateOSConfirmationPopup abortUpdateOSConfirmationPopup = AbortUpdateOSConfirmationPopup.INSTANCE;
}
