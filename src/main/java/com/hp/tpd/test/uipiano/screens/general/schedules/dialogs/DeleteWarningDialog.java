/*
 * Locators for a multi-delete warning dialog that shows a message and offers only a Cancel button.
 */
package com.hp.tpd.test.uipiano.screens.general.schedules.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class DeleteWarningDialog extends BaseDialog
{
    public static final DeleteWarningDialog INSTANCE = new DeleteWarningDialog();


    public DeleteWarningDialog()
    {
        // The header match is the same as DeleteSchedulesDialog's, so only the container id
        // separates the two dialogs.
        super(By.id("multi-delete-warning-dialog"), By.jQuery(".hp-details-header h1:contains(Delete)"));

    }

    public final Text messageText = new Text(By.id("multi-delete-warning-content"));

    public final Button cancelButton = new Button(By.id("ssmc-multi-delete-cancel"), "Cancel");

}
