/*
 * Describes the credentials-not-set notice as a shared instance with no controls of its own, found
 * by container id and a heading holding Credential.
 */
package com.hp.tpd.test.uipiano.screens.adminconsole.dialogs;

import com.hp.piano.test.ui.elements.By;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

/**
 * Tells that the administrator credentials have not been set yet.
 */
public class AdministratorCredentialNotSetDialog extends BaseDialog {
    public static final AdministratorCredentialNotSetDialog INSTANCE = new AdministratorCredentialNotSetDialog();

    public AdministratorCredentialNotSetDialog() {
        super(By.id("hp-admin-credentials-notset-dialog"), By
                .jQuery(".hp-dialog header h1:contains(Credential)"));
    }
}
