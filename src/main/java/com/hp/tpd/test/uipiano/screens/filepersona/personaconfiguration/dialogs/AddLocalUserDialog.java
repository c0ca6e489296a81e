/*
 * Locates the Add Local User dialog's elements for tests: name, password, confirm-password, UID
 * and primary-group fields, each with a label and hint, and a Select button for the primary group.
 * It also covers an additional-groups table with add and remove buttons and a filter, an
 * enable/disable toggle, and Add, Add + and Cancel. Fields are final elements built from locators
 * alone, and INSTANCE is a single shared copy built when the class loads.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.personaconfiguration.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.ButtonToggle;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class AddLocalUserDialog extends BaseDialog {
    public AddLocalUserDialog() { super(By.className("hp-dialog-container"), By.jQuery(".hp-details-header h1:contains(Add):contains(Local User)")); }
    public static final AddLocalUserDialog INSTANCE = new AddLocalUserDialog();

    public final Button helpButton = new Button(By.jQuery(".hp-dialog-container .hp-help-current"), "");

    public final CheckBox advancedOptionsCheckbox = new CheckBox(By.id("ssmc-file-services-edit-localusers-advanced-toggle"));

    /**
     * The name label is matched through its for attribute. The password, confirm, UID,
     * primary-group and additional-groups labels are matched by data-localize keys instead.
     */
    public final Text nameLabel = new Text(By.jQuery("label[for='ssmc-file-services-edit-localUsers-name']"));

    public final TextField nameTextField = new TextField(By.id("ssmc-file-services-edit-localUsers-name"));

    public final Text nameTipText = new Text(By.id("ssmc-file-services-edit-localUsers-name_prompt"));

    public final Text passwordLabel = new Text(By.jQuery("label[data-localize='file.fileServices.edit.localUsers.password']"));

    public final TextField passwordTextField = new TextField(By.id("ssmc-file-services-edit-localUsers-password"));

    public final Text passwordTipText = new Text(By.id("ssmc-file-services-edit-localUsers-password_prompt"));

    public final Text confirmPasswordLabel = new Text (By.jQuery("label[data-localize='file.fileServices.edit.localUsers.confirmPassword']"));

    public final TextField confirmPasswordTextField = new TextField(By.id("ssmc-file-services-edit-localUsers-confirmPassword"));

    public final Text confirmPasswordTipText = new Text(By.id("ssmc-file-services-edit-localUsers-confirmPassword_prompt"));

    public final Text uidLabel = new Text(By.jQuery("label[data-localize='file.fileServices.edit.localUsers.uid']"));

    public final TextField uidTextField = new TextField(By.id("ssmc-file-services-edit-localUsers-uid"));

    public final Text uidTipText = new Text(By.id("ssmc-file-services-edit-localUsers-uid_prompt"));

    /**
     * This differs from the tip text: it is the element with class hp-error whose for attribute
     * names the UID field, so it is separate from the "_prompt" hint.
     */
    public final Text uidErrorText = new Text(By.jQuery(".hp-error[for='ssmc-file-services-edit-localUsers-uid']"));

    public final Text primaryGroupLabel = new Text(By.jQuery("label[data-localize='file.fileServices.edit.localUsers.defaultGroup']"));

    public final TextField primaryGroupTextField = new TextField(By.id("ssmc-file-services-edit-localUsers-defaultGroup"));

    public final Text primaryGroupTipText = new Text(By.id("ssmc-file-services-edit-localUsers-defaultGroup_prompt"));

    /**
     * Its id is the primary-group field's id with "-add" appended.
     */
    public final Button selectPrimaryGroupButton = new Button(By.id("ssmc-file-services-edit-localUsers-defaultGroup-add"), "Select");

    public final Text additionalGroupsLabel = new Text(By.jQuery("label[data-localize='file.fileServices.edit.localUsers.additional']"));

    public final Table additionalGroupsTable = new Table(By.id("ssmc-local-additionalGroups"));

    /**
     * Both button ids end in "secondaryGroups", while the table id uses "additionalGroups".
     */
    public final Button addAdditionalGroupsButton = new Button(By.id("ssmc-file-services-edit-localUsers-add-secondaryGroups"), "Add");

    public final Button removeAdditionalGroupsButton = new Button(By.id("ssmc-file-services-edit-localUsers-remove-secondaryGroups"), "Remove");

    public final Text enableDisableUserLabel = new Text(By.cssSelector("label[for='ssmc-file-services-edit-localUsers-disableUser-toggle']"));

    /**
     * The label's for attribute names "...-disableUser-toggle", but the toggle itself is located
     * by that id with "-hpToggle" appended.
     */
    public final ButtonToggle enableDisableUserButtonToggle = new ButtonToggle(By.id("ssmc-file-services-edit-localUsers-disableUser-toggle-hpToggle"));

    /**
     * Located by the additional-groups table id with "_filter" appended, which ties it to that
     * table.
     */
    public final TextField existingLocalGroupFilterBar = new TextField(By.id("ssmc-local-additionalGroups_filter"));


    public final Button addButton = new Button(By.id("ssmc-file-services-localUsers-ok"), "Add");

    public final Button addPlusButton = new Button(By.id("ssmc-file-services-localUsers-addMore"), "Add +");

    public final Button cancelButton = new Button(By.jQuery(".hp-dialog-container button[data-localize='core.details.cancel']"), "Cancel");
}
