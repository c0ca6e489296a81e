/*
 * Describes the form for editing a user's authorizations. It holds the user name and system, an
 * authorization table with a count and add button, a delete link, a role selector, and OK or
 * cancel buttons. It shares its root class with EditPasswordDialog, so only the header text
 * containing Edit Authorization tells the two apart. INSTANCE is the shared object UsersPanel
 * exposes.
 */
package com.hp.tpd.test.uipiano.screens.security.users.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextLink;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class EditAuthorizationDialog extends BaseDialog {

    /**************************************************************************************
     * Singleton
     **************************************************************************************/
    public final static EditAuthorizationDialog INSTANCE = new EditAuthorizationDialog();

    /**************************************************************************************
     * Locators
     **************************************************************************************/
    public EditAuthorizationDialog() {
        // jQuery :contains matches the substring Edit Authorization, so a header reading Edit
        // Authorizations would match as well.
        super(By.className("hp-details-edit-section"), By.jQuery(".hp-details-header h1:contains(Edit Authorization)"));
    }

    /**************************************************************************************
     * UI Elements
     **************************************************************************************/
    public final Text usernameLabel = new Text(By.jQuery("label[data-localize='application.user_nameLabel']"));
    public final Text usernameText = new Text(By.id("ssmc-users-edit-name"));
    public final Text systemLabel = new Text(By.jQuery("label[data-localize='application.system']"));
    public final Text systemText = new Text(By.id("ssmc-users-edit-system"));
    /**
     * Uses the same class locator as the title and label texts in CreateDialog.
     */
    public final Text authorizationsTitleText = new Text(By.className("hp-dialog-variable-contents"));
    /**
     * CreateDialog uses this count id and the add-authorizations button id too, but this table id
     * differs, containing edit-associations.
     */
    public final Text authorizationCountText = new Text(By.id("ssmc-users-associations-count"));
    public final Table table = new Table(By.id("ssmc-users-edit-associations-table"));
    public final Button addAuthorizationsButton = new Button(By.id("ssmc-users-associations-addAuth"), "Add authorizations");
    public final TextLink deleteLink = new TextLink(By.className("hp-delete"));
    public final Text roleLabel = new Text(By.jQuery("label[for='ssmc-users-edit-role'][data-localize='users.common.roleLabel']"));
    /**
     * The role selector is found by the hp-select-form class alone, while the role label needs
     * both its for attribute and its localize key.
     */
    public final SelectorMenu roleSelectorMenu = new SelectorMenu(By.className("hp-select-form"));
    public final Button okButton = new Button(By.id("ssmc-users-edit-button"), "OK");
    public final Button cancelButton = new Button(By.id("ssmc-users-edit-cancel"), "Cancel");
    public final Button helpButton = new Button(By.id("STUBBED"), "");

}
