/*
 * Models the alert dialog titled Connections Cannot Be Deleted. The dialog is found by id and by
 * its header text, and its fields locate the notification label, a table and a Close button.
 */
package com.hp.tpd.test.uipiano.screens.security.connections.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class DeleteWarningDialog extends BaseDialog
{
    public static final DeleteWarningDialog INSTANCE = new DeleteWarningDialog();

    public DeleteWarningDialog()
    {
        // The :contains header check matches text, so it breaks if the title wording changes.
        super(By.id("ssmc-user-connections-delete-alert-dialog"), By.jQuery(".hp-details-header h1:contains(Connections Cannot Be Deleted)"));
    }

    public final Text messageText = new Text(By.cssSelector("label[data-localize='user-connections.deleteAlert.notification']"));
    public final Table table = new Table(By.id("ssmc-user-connections-delete-alert-table"));
    public final Button closeButton = new Button(By.id("ssmc-user-connections-delete-alert-cancel-close-button"), "Close");
}
