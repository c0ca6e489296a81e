/*
 * Describes the form for changing a user's password. It holds the user name and system, current,
 * new and confirm password fields with their labels, OK, cancel and close buttons, and an error
 * message area. It shares its root class with EditAuthorizationDialog and is told apart by a
 * header containing Edit Password. INSTANCE is the shared object UsersPanel exposes.
 */
package com.hp.tpd.test.uipiano.screens.security.users.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class EditPasswordDialog extends BaseDialog {

    /**************************************************************************************
     * Singleton
     **************************************************************************************/
    public final static EditPasswordDialog INSTANCE = new EditPasswordDialog();

    /**************************************************************************************
     * Locators
     **************************************************************************************/
    public EditPasswordDialog() {
        super(By.className("hp-details-edit-section"), By.jQuery(".hp-details-header h1:contains(Edit Password)"));
    }

    /**************************************************************************************
     * UI Elements
     **************************************************************************************/
    public final Text usernameLabel = new Text(By.jQuery("label[data-localize='users.common.userName']"));
    /**
     * Ids on this form use the cpwd prefix; labels are found by data-localize keys, and the system
     * label key is also used by EditAuthorizationDialog.
     */
    public final Text usernameText = new Text(By.id("ssmc-users-cpwd-name"));
    public final Text systemLabel = new Text(By.jQuery("label[data-localize='application.system']"));
    public final Text systemText = new Text(By.id("ssmc-users-cpwd-system"));
    public final Text currentPasswordLabel = new Text(By.jQuery("label[data-localize='users.cpwd.currentPassword']"));
    public final TextField currentPasswordTextField = new TextField(By.id("ssmc-users-cpwd-current-password"));
    /**
     * The new-password label uses the shared users.common.password key, not a cpwd key.
     */
    public final Text newPasswordLabel = new Text(By.jQuery("label[data-localize='users.common.password']"));
    public final TextField newPasswordTextField = new TextField(By.id("ssmc-users-cpwd-password"));
    public final Text confirmPasswordLabel = new Text(By.jQuery("label[data-localize='users.common.confirmPassword']"));
    public final TextField confirmPasswordTextField = new TextField(By.id("ssmc-users-cpwd-confirm-password"));
    public final Button okButton = new Button(By.id("ssmc-users-cpwd-button"), "OK");
    public final Button cancelButton = new Button(By.id("ssmc-users-cpwd-cancel"), "Cancel");
    public final Button helpButton = new Button(By.id("STUBBED"), "");
    /**
     * The error text is looked up inside a dialog notification div, and closeButton needs the
     * classes hp-ok, hp-cancel and hp-primary together on one element.
     */
    public final Text errorMessageText = new Text(By.cssSelector("div.hp-dialog-notification > div.hp-message"));
    public final Button closeButton = new Button(By.cssSelector(".hp-ok.hp-cancel.hp-primary"), "Close");
}
