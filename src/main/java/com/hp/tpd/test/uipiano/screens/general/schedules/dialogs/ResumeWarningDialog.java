/*
 * Locators for a resume warning dialog that shows a message and an OK button.
 */
package com.hp.tpd.test.uipiano.screens.general.schedules.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class ResumeWarningDialog extends BaseDialog
{
    public static final ResumeWarningDialog INSTANCE = new ResumeWarningDialog();


    public ResumeWarningDialog()
    {
        // The container and message ids are the delete-warning ones, so only the Resume Schedule
        // header text distinguishes this dialog.
        super(By.id("delete-warning-dialog"), By.jQuery(".hp-details-header h1:contains(Resume Schedule)"));

    }

    public final Text messageText = new Text(By.id("delete-warning-content"));

    public final Button okButton = new Button(By.id("ssmc-cpg-error-ok"), "OK");

}
