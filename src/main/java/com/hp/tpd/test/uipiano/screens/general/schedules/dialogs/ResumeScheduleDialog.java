/*
 * Locators for the two-step resume dialog: Resume and Cancel on the first step, then an agreement
 * checkbox and a Yes, Resume button to confirm. The button and checkbox ids are the same two-step
 * ids that SuspendScheduleDialog uses.
 */
package com.hp.tpd.test.uipiano.screens.general.schedules.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class ResumeScheduleDialog extends BaseDialog
{

    public static final ResumeScheduleDialog INSTANCE = new ResumeScheduleDialog();


    public ResumeScheduleDialog()
    {
        // The container is a generic dialog class, so the header must contain both Resume and
        // Schedules to pick out this dialog.
        super(By.className("hp-dialog-container"), By.jQuery(".hp-details-header h1:contains(Resume):contains(Schedules)"));

    }

    public final Button cancelButton = new Button(By.id("ssmc-two-step-dialog-cancel"), "Cancel");

    public final Button resumeButton = new Button(By.id("ssmc-two-step-dialog-yes"), "Resume");

    public final CheckBox confirmResumeCheckbox = new CheckBox(By.id("ssmc-two-step-dialog-agreement"));

    public final Button confirmOkButton = new Button(By.id("ssmc-two-step-dialog-confirm-ok"), "Yes, Resume");
}
