/*
 * Maps the Add Permission dialog of the file-share screens to locators for a user or group field,
 * two permission selectors and the Add, Add + and Cancel buttons, shared through INSTANCE.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.fileshares.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class AddPermissionDialog extends BaseDialog {

    /**
     * Built eagerly when the class is initialized.
     */
    public static final AddPermissionDialog INSTANCE = new AddPermissionDialog();

    public final Button addButton = new Button(By.id("ssmc-file-shares-userperms-ok"), "Add");
    public final Button addMoreButton = new Button(By.id("ssmc-file-shares-userperms-addMore"), "Add +");
    /**
     * Matched by the data-localize key core.common.cancel, which differs from the
     * core.details.cancel key that the client-filter dialogs use.
     */
    public final Button cancelButton = new Button(By.jQuery("button[data-localize='core.common.cancel']"),
        "Cancel");
    public final Text userGroupNameLabel = new Text(
        By.jQuery("label[for='ssmc-file-shares-edit-userperms-user']"));
    public final TextField userGroupNameTextField = new TextField(By.id("ssmc-file-shares-edit-userperms-user"));
    public final Text permissionTypeLabel = new Text(
        By.cssSelector("label[for='ssmc-file-shares-edit-userperms-permsType']"));
    /**
     * Each menu is found through its label's for attribute: ~ picks the form-content sibling after
     * that label, then the nested .hp-select.
     */
    public final SelectorMenu permissionTypeMenu = new SelectorMenu(
        By.cssSelector(
            "label[for='ssmc-file-shares-edit-userperms-permsType'] ~ .hp-form-content .hp-select-form .hp-select"));

    public final Text permissionSettingLabel = new Text(
        By.cssSelector("label[for='ssmc-file-shares-edit-userperms-permsSetting']"));
    public final SelectorMenu permissionSettingMenu = new SelectorMenu(
        By.cssSelector(
            "label[for='ssmc-file-shares-edit-userperms-permsSetting'] ~ .hp-form-content .hp-select-form .hp-select"));

    /**
     * The header h1 must contain both Add and Permission, since each chained :contains filter is
     * checked on its own.
     */
    public AddPermissionDialog() {
        super(By.className("hp-dialog-container"),
            By.jQuery(".hp-details-header h1:contains(Add):contains(Permission)"));
    }

}
