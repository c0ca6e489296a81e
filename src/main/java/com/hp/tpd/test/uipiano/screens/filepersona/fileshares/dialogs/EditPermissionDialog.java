/*
 * Declares the locators for the dialog that edits one user or group permission entry on a file
 * share. BaseDialog receives the generic hp-dialog-container class plus a header that must contain
 * both "Edit" and "Permission". Fields cover OK and Cancel, a name text field, and two
 * label-anchored selector menus for permission type and setting.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.fileshares.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class EditPermissionDialog extends BaseDialog {

    /********************************************************
     * SINGLETON
     ********************************************************/
    /**
     * Singleton instance.
     */
    public final static EditPermissionDialog INSTANCE = new EditPermissionDialog();

    public EditPermissionDialog() {
        // Chaining two :contains filters means the h1 must include both substrings, for example
        // "Edit User Permission". A header with only "Edit" does not match.
        super(By.className("hp-dialog-container"), By.jQuery(".hp-details-header h1:contains(Edit):contains(Permission)"));
    }

    /********************************************************
     * FIELDS
     ********************************************************/
    public final Button okButton = new Button(By.id("ssmc-file-shares-userperms-ok"), "OK");
    /**
     * Cancel is found by its data-localize key rather than an id, so any button carrying that key
     * matches.
     */
    public final Button cancelButton = new Button(By.jQuery("button[data-localize='core.common.cancel']"), "Cancel");
	public final Text userGroupNameLabel = new Text(By.jQuery("label[for='ssmc-file-shares-edit-userperms-user']"));
    public final TextField userGroupNameTextField= new TextField(By.id("ssmc-file-shares-edit-userperms-user"));
	public final Text permissionTypeLabel= new Text(By.cssSelector("label[for='ssmc-file-shares-edit-userperms-permsType']"));
	/**
	 * The menus are located from their labels through the "~" sibling combinator, using the same
	 * label-then-form-content path as the permission menus in the edit dialog.
	 */
	public final SelectorMenu permissionTypeMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-file-shares-edit-userperms-permsType'] ~ .hp-form-content .hp-select-form .hp-select"));
	public final Text permissionSettingLabel= new Text(By.cssSelector("label[for='ssmc-file-shares-edit-userperms-permsSetting']"));
	public final SelectorMenu permissionSettingMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-file-shares-edit-userperms-permsSetting'] ~ .hp-form-content .hp-select-form .hp-select"));

}
