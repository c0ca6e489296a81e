/*
 * Page object for the dialog that edits a local group in UI tests. It hands BaseDialog a container
 * locator and a header locator, then exposes each control as a final field built from one locator.
 * Tests drive the dialog through these fields, on the shared INSTANCE or on a new object, and the
 * class keeps no state beyond its locators.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.personaconfiguration.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.ExpanderButton;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class EditLocalGroupDialog extends BaseDialog {
    /**
     * Built when the class is first loaded; the constructor stays public, so other objects with
     * the same locators can still be made.
     */
    public static final EditLocalGroupDialog INSTANCE = new EditLocalGroupDialog();

    public EditLocalGroupDialog() {
        // The header uses a jQuery locator because :contains is a jQuery extension with no CSS
        // equivalent; chaining two of them matches only an h1 whose text holds both "Edit" and
        // "Local Group", in either order.
        super(By.className("hp-dialog-container"),
                By.jQuery(".hp-details-header h1:contains(Edit):contains(Local Group)"));
    }

    // fixed elements
    public final Button helpButton = new Button(By.jQuery(".hp-dialog-container .hp-help-current"), ""); // No help link
                                                                                                         // text

    public final Text nameLabel = new Text(By.jQuery("label[for='ssmc-file-services-edit-localGroups-name']"));
    /**
     * Name and GID are read-only Text here, not TextField, so a test can read them but has no
     * field to type into.
     */
    public final Text nameText = new Text(By.id("ssmc-file-services-edit-localGroups-name-label"));
    public final Text nameTipText = new Text(By.id("ssmc-file-services-edit-localGroups-name_prompt"));

    public final Text gidLabel = new Text(By.jQuery("label[for='ssmc-file-services-edit-localGroups-gid']"));
    public final Text gidText = new Text(By.id("ssmc-file-services-edit-localGroups-gid-label"));
    public final Text gidTipText = new Text(By.id("ssmc-file-services-edit-localGroups-gid_prompt"));
    public final Text optionalText = new Text(By.id("ssmc-file-services-edit-localGroups-gid-optional"));

    public final ExpanderButton membersExpanderButton = new ExpanderButton(By.id("ssmc-file-services-edit-localGroups-collapse"));

    public final Text memberListLabel = new Text(By.jQuery("label[data-localize='file.fileServices.edit.localGroups.memberList']"));

    /**
     * The search box is reached through the member table's filter id, then a label, then an input,
     * so it depends on that nesting in the table's filter markup.
     */
    public final TextField searchText = new TextField(By.cssSelector("#ssmc-local-memberList_filter label input"));
    public final Table memberListTable = new Table(By.id("ssmc-local-memberList"));

    public final Button addGroupMemberButton = new Button(By.id("ssmc-file-services-edit-localGroups-add-memberList"), "Add");
    public final Button removeGroupMemberButton = new Button(By.id("ssmc-file-services-edit-localGroups-remove-memberList"), "Add");

    // dialog specific buttons
    public final Button addButton = new Button(By.id("ssmc-file-services-localGroups-ok"), "Add");
    public final Button addPlusButton = new Button(By.id("ssmc-file-services-localGroups-addMore"), "Add +");
    public final Button cancelButton = new Button(By.jQuery(".hp-dialog-container button[data-localize='core.details.cancel']"),
            "Cancel");
}
