/*
 * Models the dialog for editing a group member as locator fields: help link, name label, input and
 * prompt, and OK and Cancel buttons. It can open on top of another dialog, so several selectors
 * pick a later match by index.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.personaconfiguration.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class DELETE_EditGroupMemberDialog extends BaseDialog {
    public final static DELETE_EditGroupMemberDialog INSTANCE = new DELETE_EditGroupMemberDialog();

    public DELETE_EditGroupMemberDialog() {
        // Chained :contains filters require both substrings somewhere in the heading, in any
        // order.
        super(By.className("hp-dialog-container"),
              By.jQuery(".hp-details-header h1:contains(Edit):contains(Group Member)"));
    }

    /**
     * :eq(1) takes the second matching help link, the first belonging to the dialog beneath.
     */
    public final Button helpButton = new Button(By.jQuery(".hp-dialog-container .hp-help-current:eq(1)"), "");

    public final Text nameLabel = new Text(By.jQuery("label[for='ssmc-file-services-group-members-name']"));
    public final TextField nameTextField = new TextField(By.id("ssmc-file-services-group-members-name"));
    public final Text nameTipText = new Text(By.id("ssmc-file-services-group-members-name-prompt"));

    public final Button okButton = new Button(By.id("ssmc-file-services-group-members-ok"), "OK");
    /**
     * Same index logic as the help link: the second Cancel button inside the dialog containers.
     */
    public final Button cancelButton = new Button(By.jQuery(".hp-dialog-container button[data-localize='core.details.cancel']:eq(1)"), "Cancel");
}
