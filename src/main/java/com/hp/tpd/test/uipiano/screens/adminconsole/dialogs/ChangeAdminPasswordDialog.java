/*
 * Describes the administrator's change password dialog as a shared instance: the current, new and
 * confirm password fields and the Change button, all found by element id.
 */
package com.hp.tpd.test.uipiano.screens.adminconsole.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class ChangeAdminPasswordDialog extends BaseDialog {
    public static final ChangeAdminPasswordDialog INSTANCE = new ChangeAdminPasswordDialog();

    public ChangeAdminPasswordDialog() {
        // Any details heading holding Change satisfies the heading test; the container id narrows
        // it to this dialog.
        super(By.id("hp-admin-password-dialog"), By
                .jQuery(".hp-details-header h1:contains(Change)"));
    }

    public final TextField currentPasswordTextField = new TextField(
            By.id("hp-admin-password-current"));

    public final TextField newPasswordTextField = new TextField(
            By.id("hp-admin-password-new"));

    public final TextField confirmPasswordTextField = new TextField(
            By.id("hp-admin-password-confirm"));

    public final Button changeButton = new Button(
            By.id("hp-admin-password-ok"), "Change");
}
