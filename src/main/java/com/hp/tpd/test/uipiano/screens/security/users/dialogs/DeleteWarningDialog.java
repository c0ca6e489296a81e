/*
 * Describes the alert dialog tied to deleting users: a notification and a continue prompt found by
 * data-localize keys, a table, and buttons to go on, cancel or close. INSTANCE is the shared
 * object UsersPanel exposes.
 */
package com.hp.tpd.test.uipiano.screens.security.users.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class DeleteWarningDialog extends BaseDialog {

    /**************************************************************************************
     * Singleton
     **************************************************************************************/
    public final static DeleteWarningDialog INSTANCE = new DeleteWarningDialog();

    /**************************************************************************************
     * Locators
     **************************************************************************************/
    public DeleteWarningDialog() {
        // The h1 must contain both Delete and Users, and the root id ends in delete-alert-dialog,
        // unlike the DeleteDialog root.
        super(By.id("ssmc-users-delete-alert-dialog"), By.jQuery(".hp-details-header h1:contains(Delete):contains(Users)"));
    }

    /**************************************************************************************
     * UI Elements
     **************************************************************************************/
    public final Text messageText = new Text(By.jQuery("label[data-localize='users.deleteAlert.notification']"));
    public final Table table = new Table(By.id("ssmc-users-delete-alert-table"));
    public final Text continueMessageText = new Text(By.jQuery("label[data-localize='users.deleteAlert.continue']"));
    public final Button yesContinueButton = new Button(By.id("ssmc-users-delete-alert-okbutton"), "Yes,continue");
    /**
     * cancelButton and closeButton use the same id and differ only in the label string given, so
     * both locate the same element.
     */
    public final Button cancelButton = new Button(By.id("ssmc-users-delete-alert-cancel-close-button"), "Cancel");
    public final Button closeButton = new Button(By.id("ssmc-users-delete-alert-cancel-close-button"), "Close");
}
