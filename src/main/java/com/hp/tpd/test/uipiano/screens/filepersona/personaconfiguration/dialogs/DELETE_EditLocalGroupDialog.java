/*
 * Models the Edit Local Group dialog as public locator fields for test code. It covers an advanced
 * options checkbox, the group name and GID as label, read-only text, input and prompt sets, a
 * member list table with a button to add members, and Edit and Cancel buttons. A member dialog
 * opened from here stacks on top of it and picks its own controls by index.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.personaconfiguration.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class DELETE_EditLocalGroupDialog extends BaseDialog {
    public final static DELETE_EditLocalGroupDialog INSTANCE = new DELETE_EditLocalGroupDialog();

    public DELETE_EditLocalGroupDialog() {
        super(By.className("hp-dialog-container"),
              By.jQuery(".hp-details-header h1:contains(Edit):contains(Local Group)"));
    }

    public final Button helpButton = new Button(By.jQuery(".hp-dialog-container .hp-help-current"), "");

    /**
     * Toggles advanced options; tests may need to set it before fields shown only in that mode are
     * visible.
     */
    public final CheckBox advancedOptionsCheckbox = new CheckBox(By.id("ssmc-file-services-edit-localgroups-advanced-toggle"));

    public final Text nameLabel = new Text(By.jQuery("label[for='ssmc-file-services-edit-localGroups-name']"));
    /**
     * Read-only display of the name, separate from nameTextField, so tests can check whichever
     * form the dialog shows.
     */
    public final Text nameText = new Text(By.id("ssmc-file-services-edit-localGroups-name-label"));
    public final TextField nameTextField = new TextField(By.id("ssmc-file-services-edit-localGroups-name"));
    public final Text nameTipText = new Text(By.id("ssmc-file-services-edit-localGroups-name_prompt"));

    public final Text gidLabel = new Text(By.jQuery("label[for='ssmc-file-services-edit-localGroups-gid']"));
    public final TextField gidTextField = new TextField(By.id("ssmc-file-services-edit-localGroups-gid"));
    /**
     * Read-only counterpart of gidTextField, found by the "-label" suffix on the same base id.
     */
    public final Text gidText = new Text(By.id("ssmc-file-services-edit-localGroups-gid-label"));
    public final Text gidTipText = new Text(By.id("ssmc-file-services-edit-localGroups-gid_prompt"));

    /**
     * This label has no for attribute, so it is found through its localization key instead.
     */
    public final Text memberListLabel = new Text(By.jQuery("label[data-localize='file.fileServices.edit.localGroups.memberList']"));
    /**
     * Rows of the current group members; adding through addGroupMemberButton should change what
     * this table holds.
     */
    public final Table memberListTable = new Table(By.id("ssmc-local-memberList"));

    /**
     * Its caption is "Add", but it opens member entry rather than submitting the dialog.
     */
    public final Button addGroupMemberButton = new Button(By.id("ssmc-file-services-edit-localGroups-add-memberList"), "Add");

    /**
     * The submit button is captioned "Edit" though its id ends in "ok".
     */
    public final Button editButton = new Button(By.id("ssmc-file-services-localGroups-ok"), "Edit");
    public final Button cancelButton = new Button(By.jQuery(".hp-dialog-container button[data-localize='core.details.cancel']"), "Cancel");
}
