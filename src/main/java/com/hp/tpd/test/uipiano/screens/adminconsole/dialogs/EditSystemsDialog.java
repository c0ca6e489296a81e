/*
 * Describes the edit systems dialog as a shared instance: user name and password fields, the
 * connect check box and the OK button, each found by element id.
 */
package com.hp.tpd.test.uipiano.screens.adminconsole.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

/**
 * Changes the credentials of registered systems and whether the console connects to them.
 */
public class EditSystemsDialog extends BaseDialog {
    public static final EditSystemsDialog INSTANCE = new EditSystemsDialog();

    public EditSystemsDialog() {
        // Found by container id and a details heading that holds Edit.
        super(By.id("hp-credentials-edit-dialog"), By
                .jQuery(".hp-details-header h1:contains(Edit)"));
    }

    public final TextField usernameTextField = new TextField(
            By.id("hp-credentials-edit-username"));

    public final TextField passwordTextField = new TextField(
            By.id("hp-credentials-edit-password"));

    public final CheckBox connectSystemsCheckBox = new CheckBox(
            By.id("hp-credentials-edit-connect"));

    public final Button editButton = new Button(
            By.id("hp-credentials-edit-ok"), "OK");
}
