/*
 * Holds locators for the dialog that offers to resume or abort an operating-system update, plus
 * Cancel. One shared INSTANCE serves callers.
 */
package com.hp.tpd.test.uipiano.screens.storagesystems.systems.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class ResumeAbortUpdateDialog extends BaseDialog {
    public static final ResumeAbortUpdateDialog INSTANCE = new ResumeAbortUpdateDialog();

    public ResumeAbortUpdateDialog() {
        // Identified only by the hp-dialog class, as ResumeUpdateDialog and StopUpdateDialog are.
        super(By.className("hp-dialog"));
    }

    public final Button resumeButton = new Button(
            By.id("sssc-hw-systems-osupdaterecovery-resume-button"), "Resume");
    /**
     * Labeled Abort, but located by an id containing revert.
     */
    public final Button abortButton = new Button(
            By.id("sssc-hw-systems-osupdaterecovery-revert-button"), "Abort");
    public final Button cancelButton = new Button(
            By.id("sssc-hw-systems-osupdaterecovery-cancel"), "Cancel");

}
