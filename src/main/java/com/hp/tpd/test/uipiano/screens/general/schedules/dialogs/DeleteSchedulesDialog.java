/*
 * Describes a two-stage schedule delete dialog as locators. The first panel has a prompt, a table
 * of schedules, and Delete and Cancel buttons. The confirmation panel has two warning texts, an
 * agreement checkbox and a Yes, delete button. The static INSTANCE gives one shared object whose
 * element fields are built when the class loads.
 */
package com.hp.tpd.test.uipiano.screens.general.schedules.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class DeleteSchedulesDialog extends BaseDialog
{

    public static final DeleteSchedulesDialog INSTANCE = new DeleteSchedulesDialog();


    public DeleteSchedulesDialog()
    {
        // The dialog is matched by its container id plus a header h1 whose text contains Delete,
        // using the library's jQuery-style locator.
        super(By.id("ssmc-schedule-delete-dialog"), By.jQuery(".hp-details-header h1:contains(Delete)"));
    }


    public final Text messageText = new Text(By.id("ssmc-schedule-delete-dialog-prompt"));

    public final Table table = new Table(By.id("ssmc-schedule-delete-dialog-data"));

    public final Button deleteButton = new Button(By.id("ssmc-schedule-action-ok"), "Delete");

    public final Button cancelButton = new Button(By.id("ssmc-schedule-cancel"), "Cancel");


    // Confirmation panel

    public final Text confirmationMessageText = new Text(By.cssSelector("p[data-localize='schedules.delete.warning']"));

    /**
     * Both warning texts are found by their data-localize key rather than by id.
     */
    public final Text confirmationWarningMessageText = new Text(By.cssSelector("p[data-localize='application.continueWithDelete']"));

    public final CheckBox confirmationCheckBox = new CheckBox(By.id("ssmc-schedule-add-agreement"));

    public final Button yesDeleteButton = new Button(By.id("ssmc-schedule-action-yes"), "Yes, delete");

    /**
     * The confirmation panel's Cancel has its own id, separate from the first panel's
     * cancelButton.
     */
    public final Button cancelConfirmationButton = new Button(By.id("ssmc-schedule-action-confirm-cancel"), "Cancel");
}
