/*
 * Describes the disconnect warning as a shared instance; its heading selector is the same as
 * WarningDialog's, so only the container id tells the two apart.
 */
package com.hp.tpd.test.uipiano.screens.adminconsole.dialogs;

import com.hp.piano.test.ui.elements.By;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

/**
 * Warns before systems that are in use are disconnected.
 */
public class DisconnectWarningDialog extends BaseDialog {
    public static final DisconnectWarningDialog INSTANCE = new DisconnectWarningDialog();

    public DisconnectWarningDialog() {
        super(By.id("hp-credentials-disconnect-warning-dialog"), By
                .jQuery(".hp-dialog header h1:contains(Warning)"));
    }
}
