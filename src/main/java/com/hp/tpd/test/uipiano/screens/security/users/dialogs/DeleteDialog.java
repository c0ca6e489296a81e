/*
 * Describes the dialog for deleting users. It shows the users in a table with delete and cancel
 * buttons, plus a confirmation part with an agreement checkbox, a prompt and yes or cancel
 * buttons. All locators are fixed at construction, and INSTANCE is the shared object UsersPanel
 * exposes.
 */
package com.hp.tpd.test.uipiano.screens.security.users.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class DeleteDialog extends BaseDialog {

    /**************************************************************************************
     * Singleton
     **************************************************************************************/
    public final static DeleteDialog INSTANCE = new DeleteDialog();

    /**************************************************************************************
     * Locators
     **************************************************************************************/
    public DeleteDialog() {
        // The header locator needs only Delete in the h1 text, which the DeleteWarningDialog
        // header also contains; the two dialogs differ by their root ids.
        super(By.id("ssmc-users-delete-dialog"), By.jQuery(".hp-details-header h1:contains(Delete)"));
    }

    /**************************************************************************************
     * UI Elements
     **************************************************************************************/
    public final Text messageText = new Text(By.className("hp-message"));
    public final Table table = new Table(By.id("ssmc-users-delete-table"));
    public final Button deleteButton = new Button(By.id("ssmc-users-delete"), "Delete");
    public final Button cancelButton = new Button(By.id("ssmc-users-delete-cancel"), "Cancel");
    /**
     * Confirmation texts are found by their data-localize keys rather than by ids.
     */
    public final Text confirmationMessageText = new Text(By.cssSelector("label[data-localize='users.delete.message']"));
    public final CheckBox confirmationCheckBox = new CheckBox(By.id("hp-users-delete-agreement"));
    public final Text continueDeleteMessage = new Text(By.cssSelector("p[data-localize='core.deleteConfirm.prompt']"));
    /**
     * The confirmation buttons have ids ending in confirm-ok and confirm-cancel, separate from the
     * first delete and cancel buttons.
     */
    public final Button yesDeleteButton = new Button(By.id("ssmc-users-delete-confirm-ok"), "Yes, delete");
    public final Button cancelConfirmationButton = new Button(By.id("ssmc-users-delete-confirm-cancel"), "Cancel");
    public final Button helpButton = new Button(By.id("STUBBED"), "");
}
