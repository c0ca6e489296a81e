/*
 * Locators for the dialog that confirms resuming an advanced update: a yes button, a cancel button
 * and the form message text, shared through INSTANCE.
 */
package com.hp.tpd.test.uipiano.screens.storagesystems.systems.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class ResumeUpdateDialog extends BaseDialog {
    public static final ResumeUpdateDialog INSTANCE = new ResumeUpdateDialog();

    public ResumeUpdateDialog() {
        super(By.className("hp-dialog"));
    }

    public final Button yesResumeButton = new Button(By.id("ssmc-activity-task-advanceupdate-resume-button"), "Yes, resume");
    public final Button cancelButton = new Button(By.id("ssmc-activity-task-advanceupdate-resume-cancel"), "Cancel");
    /**
     * Not final, so a caller may reassign it, and through INSTANCE every user sees the new value.
     * Its hp-form-message id is the one StopUpdateDialog and UpdateOperatingSystemDialog also use.
     */
    public Text resumeNotificationText = new Text(By.id("hp-form-message"));
}
