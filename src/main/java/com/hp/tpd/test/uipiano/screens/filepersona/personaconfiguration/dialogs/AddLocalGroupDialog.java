/*
 * Locates the Add Local Group dialog's elements for tests: name and GID fields with their labels
 * and hints, and an advanced-options checkbox. It also covers an expander over a member table with
 * its own add and remove buttons, and the Add, Add + and Cancel buttons that end the dialog.
 * Fields are final elements built only from locators, and INSTANCE is one shared copy made when
 * the class loads.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.personaconfiguration.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.ExpanderButton;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class AddLocalGroupDialog extends BaseDialog {
    /**
     * The container locator is the same generic class that several dialogs here use; only the
     * header locator differs, requiring "Add" and "Local Group" in the h1.
     */
    public AddLocalGroupDialog() { super(By.className("hp-dialog-container"), By.jQuery(".hp-details-header h1:contains(Add):contains(Local Group)")); }
    public static final AddLocalGroupDialog INSTANCE = new AddLocalGroupDialog();

    public final Button helpButton = new Button(By.jQuery(".hp-dialog-container .hp-help-current"), "");

    public final CheckBox advancedOptionsCheckbox = new CheckBox(By.id("ssmc-file-services-edit-localgroups-advanced-toggle"));

    public final Text nameLabel = new Text(By.jQuery("label[for='ssmc-file-services-edit-localGroups-name']"));

    /**
     * AddAdditionalGroupDialog uses this same id for its group name field, and the GID field's id
     * below is shared the same way.
     */
    public final TextField nameTextField = new TextField(By.id("ssmc-file-services-edit-localGroups-name"));

    public final Text nameTipText = new Text(By.id("ssmc-file-services-edit-localGroups-name_prompt"));

    public final Text gidLabel = new Text(By.jQuery("label[for='ssmc-file-services-edit-localGroups-gid']"));

    public final TextField gidTextField = new TextField(By.id("ssmc-file-services-edit-localGroups-gid"));

    public final Text gidTipText = new Text(By.id("ssmc-file-services-edit-localGroups-gid_prompt"));

    /**
     * Has its own id, which is the GID field's id with "-optional" appended, apart from the GID
     * label and tip.
     */
    public final Text optionalText = new Text(By.id("ssmc-file-services-edit-localGroups-gid-optional"));

    public final ExpanderButton membersExpanderButton = new ExpanderButton(By.id("ssmc-file-services-edit-localGroups-collapse"));

    public final Text memberListLabel = new Text(By.jQuery("label[data-localize='file.fileServices.edit.localGroups.memberList']"));

    public final Table memberListTable = new Table(By.id("ssmc-local-memberList"));

    public final Button addGroupMemberButton = new Button(By.id("ssmc-file-services-edit-localGroups-add-memberList"), "Add");

    public final Button removeGroupMemberButton = new Button(By.id("ssmc-file-services-edit-localGroups-remove-memberList"), "Add");

    public final Button addButton = new Button(By.id("ssmc-file-services-localGroups-ok"), "Add");

    public final Button addPlusButton = new Button(By.id("ssmc-file-services-localGroups-addMore"), "Add +");

    public final Button cancelButton = new Button(By.jQuery(".hp-dialog-container button[data-localize='core.details.cancel']"), "Cancel");
}
