/*
 * Locators for a suspend-schedules warning with a message and both OK and Close buttons.
 */
package com.hp.tpd.test.uipiano.screens.general.schedules.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class SuspendSchedulesWarningDialog extends BaseDialog
{
    public static final SuspendSchedulesWarningDialog INSTANCE = new SuspendSchedulesWarningDialog();


    public SuspendSchedulesWarningDialog()
    {
        // This reuses the cannot-delete-reasons container and the delete-warning message id, and
        // shares its header match with SuspendScheduleDialog.
        super(By.id("ssmc-cannot-delete-reasons"), By.jQuery(".hp-details-header h1:contains(Suspend):contains(Schedules)"));

    }

    public final Text messageText = new Text(By.id("delete-warning-content"));

    public final Button okButton = new Button(By.id("ssmc-cpg-error-ok"), "OK");

    /**
     * Close is the container's own button, separate from the OK button.
     */
    public final Button closeButton = new Button(By.id("ssmc-cannot-delete-reasons-yes"), "Close");

}
