/*
 * Page object for the dialog that edits a local user. The constructor passes a container and a
 * header locator to BaseDialog, and the fields hold one element wrapper per control. Name,
 * password, confirm password, UID and primary group each come as a label, an input and a tip text.
 * Unlike the group dialog, the name here is an editable TextField. An additional-groups table, a
 * user toggle and OK and Cancel buttons complete the form.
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

public class EditLocalUserDialog extends BaseDialog {
    public static final EditLocalUserDialog INSTANCE = new EditLocalUserDialog();

    public EditLocalUserDialog() {
        // Both :contains clauses must match the same h1, so a header reading "Edit Local User"
        // matches while "Edit Local Group" does not.
        super(By.className("hp-dialog-container"),
                By.jQuery(".hp-details-header h1:contains(Edit):contains(Local User)"));
    }

    // fixed elements
    public final Button helpButton = new Button(By.jQuery(".hp-dialog-container .hp-help-current"), ""); // There's no help
                                                                                                          // text
    public final CheckBox advancedOptionsCheckbox = new CheckBox(By.id("ssmc-file-services-edit-localusers-advanced-toggle"));

    public final Text nameLabel = new Text(By.jQuery("label[for='ssmc-file-services-edit-localUsers-name']"));
    /**
     * Each label is found through its for attribute, which holds the id of the input below it, so
     * changing an input id means changing the matching label selector too.
     */
    public final TextField nameTextField = new TextField(By.id("ssmc-file-services-edit-localUsers-name"));
    public final Text nameTipText = new Text(By.id("ssmc-file-services-edit-localUsers-name_prompt"));

    public final Text passwordLabel = new Text(By.jQuery("label[for='ssmc-file-services-edit-localUsers-password']"));
    public final TextField passwordTextField = new TextField(By.id("ssmc-file-services-edit-localUsers-password"));
    public final Text passwordTipText = new Text(By.id("ssmc-file-services-edit-localUsers-password_prompt"));

    public final Text confirmPasswordLabel = new Text(By.jQuery("label[for='ssmc-file-services-edit-localUsers-confirmPassword']"));
    public final TextField confirmPasswordTextField = new TextField(By.id("ssmc-file-services-edit-localUsers-confirmPassword"));
    public final Text confirmPasswordTipText = new Text(By.id("ssmc-file-services-edit-localUsers-confirmPassword_prompt"));

    public final Text uidLabel = new Text(By.jQuery("label[for='ssmc-file-services-edit-localUsers-uid']"));
    public final TextField uidTextField = new TextField(By.id("ssmc-file-services-edit-localUsers-uid"));
    public final Text uidTipText = new Text(By.id("ssmc-file-services-edit-localUsers-uid_prompt"));
    /**
     * This is the only error element in the dialog; it is tied to the UID input through the same
     * for attribute the label uses, but the hp-error class keeps it from matching uidLabel.
     */
    public final Text uidErrorText = new Text(By.jQuery(".hp-error[for='ssmc-file-services-edit-localUsers-uid']"));

    public final Text primaryGroupLabel = new Text(By.jQuery("label[for='ssmc-file-services-edit-localUsers-defaultGroup']"));
    public final TextField primaryGroupTextField = new TextField(By.id("ssmc-file-services-edit-localUsers-defaultGroup"));
    public final Text primaryGroupTipText = new Text(By.id("ssmc-file-services-edit-localUsers-defaultGroup_prompt"));
    public final Button selectPrimaryGroupButton = new Button(By.id("ssmc-file-services-edit-localUsers-defaultGroup-add"),
            "Select");

    public final Text additionalGroupsLabel = new Text(By.jQuery("label[for='ssmc-local-additionalGroups']"));
    /**
     * The _wrapper id is the outer element DataTables builds around a table, so this Table is
     * rooted one level above the table element itself.
     */
    public final Table additionalGroupsTable = new Table(By.id("ssmc-local-additionalGroups_wrapper"));
    public final Button addAdditionalGroupsButton = new Button(By.id("ssmc-file-services-edit-localUsers-add-secondaryGroups"),
            "Add");

    /**
     * The toggle is located by the id with the -hpToggle suffix, the same pattern the protocol
     * settings toggle uses.
     */
    public final ButtonToggle enableDisableUserButtonToggle = new ButtonToggle(
            By.id("ssmc-file-services-edit-localUsers-disableUser-toggle-hpToggle"));

    // dialog specific buttons
    public final Button okButton = new Button(By.id("ssmc-file-services-localUsers-ok"), "OK");
    /**
     * Cancel is matched by its localization key inside the dialog container rather than by id, the
     * same selector the group dialog uses.
     */
    public final Button cancelButton = new Button(By.jQuery(".hp-dialog-container button[data-localize='core.details.cancel']"),
            "Cancel");
}
