/*
 * Models the connection delete dialog. The base dialog gets the dialog id and a header locator,
 * and the fields locate the message, the table of entries, and the Delete, Cancel and help
 * buttons. A second group covers a confirmation step with its warning text, an agreement checkbox,
 * a prompt, and Yes, delete and Cancel buttons. Elements with no id are found by CSS, some through
 * their data-localize keys.
 */
package com.hp.tpd.test.uipiano.screens.security.connections.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class DeleteDialog extends BaseDialog
{
    /**
     * The constructor is public, unlike the panel's, so further instances can exist beside this
     * shared one.
     */
    public static final DeleteDialog INSTANCE = new DeleteDialog();

    public DeleteDialog()
    {
        // jQuery's :contains matches the header by its text, so the lookup depends on the
        // displayed title wording.
        super(By.id("user-connections-delete-dialog"), By.jQuery(".hp-details-header h1:contains(Delete)"));
    }

    public final Text messageText = new Text(By.cssSelector(".hp-dialog-notification > .hp-message"));
    public final Table table = new Table(By.id("user-connections-delete-master-table"));
    public final Button deleteButton = new Button(By.id("user-connections-delete-ok"), "Delete");
    public final Button cancelButton = new Button(By.id("user-connections-delete-cancel"), "Cancel");
    public final Button helpButton = new Button(By.id("user-connections-delete-help"), "");

    /**
     * Elements from here on belong to the confirmation step, not the first dialog view.
     */
    public final Text confirmationMessageText = new Text(By.cssSelector("p[data-localize='user-connections.delete.warning']"));
    public final CheckBox confirmationCheckBox = new CheckBox(By.id("hp-user-connections-delete-agreement"));
    public final Text continueDeleteMessage = new Text(By.cssSelector("p[data-localize='core.deleteConfirm.prompt']"));
    public final Button yesDeleteButton = new Button(By.id("user-connections-delete-confirm-ok"), "Yes, delete");
    public final Button cancelConfirmationButton = new Button(By.id("user-connections-delete-confirm-cancel"), "Cancel");
}
