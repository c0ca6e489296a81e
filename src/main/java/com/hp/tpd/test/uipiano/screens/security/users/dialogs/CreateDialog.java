/*
 * Describes the user creation form: name, password and confirm fields, an authorization table with
 * its count, and create, create-again and cancel buttons. The form is located by a section class
 * rather than a dialog id. It is told apart by a header containing both Create and User. INSTANCE
 * is the shared object UsersPanel exposes.
 */
package com.hp.tpd.test.uipiano.screens.security.users.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class CreateDialog extends BaseDialog {

    /**************************************************************************************
     * Singleton
     **************************************************************************************/
    public final static CreateDialog INSTANCE = new CreateDialog();

    /**************************************************************************************
     * Locators
     **************************************************************************************/
    public CreateDialog() {
        // Both locators are class or jQuery based; the header one needs Create and User anywhere
        // in the same h1 text.
        super(By.className("hp-details-add-section"), By.jQuery(".hp-details-header h1:contains(Create):contains(User)"));
    }

    /**************************************************************************************
     * UI Elements
     **************************************************************************************/
    public final Text generalTitleText = new Text(By.className("hp-dialog-variable-contents"));
    /**
     * usernameLabel, passwordLabel, confirmPasswordLabel, authorizationsTitleText and
     * generalTitleText all use the same class locator, so they resolve to the same elements.
     */
    public final Text usernameLabel = new Text(By.className("hp-dialog-variable-contents"));
    public final TextField usernameTextField = new TextField(By.id("ssmc-users-add-name"));
    public final Text passwordLabel = new Text(By.className("hp-dialog-variable-contents"));
    public final TextField passwordTextField = new TextField(By.id("ssmc-users-add-password"));
    public final Text confirmPasswordLabel = new Text(By.className("hp-dialog-variable-contents"));
    public final TextField confirmPasswordTextField = new TextField(By.id("ssmc-users-add-confirm-password"));
    public final Text authorizationsTitleText = new Text(By.className("hp-dialog-variable-contents"));
    /**
     * The count id and the add-authorizations button id are the same ones EditAuthorizationDialog
     * uses.
     */
    public final Text authorizationCountText = new Text(By.id("ssmc-users-associations-count"));
    public final Table table = new Table(By.id("ssmc-users-associations-table"));
    public final Button addAuthorizationsButton = new Button(By.id("ssmc-users-associations-addAuth"), "Add authorizations");
    public final Button createButton = new Button(By.id("ssmc-users-add-button"), "Create");
    /**
     * Create + has its own id, ending in addplus-button, separate from the Create button.
     */
    public final Button createPlusButton = new Button(By.id("ssmc-users-addplus-button"), "Create +");
    public final Button cancelButton = new Button(By.id("ssmc-users-add-cancel"), "Cancel");
    public final Button helpButton = new Button(By.id("STUBBED"), "");
}
