/*
 * A page object for the dialog that deletes or removes remote copy groups. It holds a message, a
 * table, delete and cancel buttons, and a second set of confirmation elements: a read check box, a
 * warning text, and yes and cancel buttons. Like the other dialogs it has no methods and is used
 * through a static INSTANCE.
 */
package com.hp.tpd.test.uipiano.screens.replication.groups.dialogs;

import static com.hp.piano.test.ui.elements.By.id;
import static com.hp.piano.test.ui.elements.By.jQuery;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

/**
 * Delete/Remove Copy Group Dialog
 * 
 */
public class DeleteRemoveCopyGroupDialog extends BaseDialog {
    public final Text messageText = new Text(jQuery("label[data-localize='remote-copy.rc-groups.start.description']"));
    public final Table table = new Table(id("ssmc-rc-group-delete-table"));
    public final Button deleteButton = new Button(id("ssmc-rc-group-action-ok"), "Delete");
    public final Button cancelButton = new Button(id("ssmc-rc-group-cancel"), "Cancel");
    public final Text confirmationMessageText = new Text(id("ssmc-rc-groups-action-confirm"));
    public final CheckBox readCheckBox = new CheckBox(id("ssmc-rc-group-add-agreement"));
    public final Text warningConfirmationText = new Text(id("ssmc-rc-group-terms-not-confirmed"));
    /**
     * The action-yes and action-confirm-cancel ids are separate from the first delete and cancel
     * buttons, so each set of buttons is reached through its own fields.
     */
    public final Button yesDeleteButton = new Button(id("ssmc-rc-group-action-yes"), "Yes, delete");
    public final Button cancelConfirmButton = new Button(id("ssmc-rc-group-action-confirm-cancel"), "Cancel");

    public static final DeleteRemoveCopyGroupDialog INSTANCE = new DeleteRemoveCopyGroupDialog();

    public DeleteRemoveCopyGroupDialog() {
        // The root element is found by id, and the header locator matches any h1 in
        // .hp-details-header whose text contains Delete.
        super(id("ssmc-rc-dr-dialog"), jQuery(".hp-details-header h1:contains(Delete)"));
    }
}
