/*
 * Describes the first-time administrator credentials dialog as a shared instance: user name, new
 * and confirm password fields and the Set button, each found by element id.
 */
package com.hp.tpd.test.uipiano.screens.adminconsole.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

/**
 * Sets the administrator's user name and password the first time the administrator console is
 * opened.
 */
public class SetAdministratorCredentialsDialog extends BaseDialog {
    public static final SetAdministratorCredentialsDialog INSTANCE = new SetAdministratorCredentialsDialog();

    public SetAdministratorCredentialsDialog() {
        // Case-sensitive substring match on Credentials; AdministratorCredentialNotSetDialog's
        // looser Credential test sits under a different header and container id.
        super(By.id("hp-admin-credentials-dialog"), By
                .jQuery(".hp-details-header h1:contains(Credentials)"));
    }

    public final TextField usernameTextField = new TextField(
            By.id("hp-admin-credentials-username"));

    public final TextField newPasswordTextField = new TextField(
            By.id("hp-admin-credentials-password"));

    public final TextField confirmPasswordTextField = new TextField(
            By.id("hp-admin-credentials-confirm"));

    public final Button setButton = new Button(
            By.id("hp-admin-credentials-ok"), "Set");
}
