/*
 * Locators for the two-step suspend dialog. The first step is a warning with Continue or Cancel.
 * The second step has Suspend, an agreement checkbox and a Yes, Suspend confirmation. The class
 * only holds the locators; tests drive the steps.
 */
package com.hp.tpd.test.uipiano.screens.general.schedules.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class SuspendScheduleDialog extends BaseDialog
{

    public static final SuspendScheduleDialog INSTANCE = new SuspendScheduleDialog();


    public SuspendScheduleDialog()
    {
        super(By.id("ssmc-two-step-dialog"), By.jQuery(".hp-details-header h1:contains(Suspend):contains(Schedules)"));

    }

    public final Text messageText = new Text(By.id("ssmc-suspend-warning"));

    // first step
    public final Button continueButton = new Button(By.id("ssmc-suspend-dialog-yes"), "Continue");

    /**
     * This id and the later second-step ids match ResumeScheduleDialog's, because both dialogs use
     * the same two-step container.
     */
    public final Button cancelButton = new Button(By.id("ssmc-two-step-dialog-cancel"), "Cancel");

    // second step
    public final Button suspendButton = new Button(By.id("ssmc-two-step-dialog-yes"), "Suspend");

    public final CheckBox confirmSuspendCheckbox = new CheckBox(By.id("ssmc-two-step-dialog-agreement"));

    public final Button confirmOkButton = new Button(By.id("ssmc-two-step-dialog-confirm-ok"), "Yes, Suspend");
}
