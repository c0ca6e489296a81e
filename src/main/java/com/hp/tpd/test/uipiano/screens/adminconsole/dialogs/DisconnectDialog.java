/*
 * Describes the disconnect confirmation as a shared instance with no controls of its own, found by
 * container id and a dialog heading holding Disconnect.
 */
package com.hp.tpd.test.uipiano.screens.adminconsole.dialogs;

import com.hp.piano.test.ui.elements.By;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

/**
 * Confirms disconnecting from the console.
 */
public class DisconnectDialog extends BaseDialog {
    public static final DisconnectDialog INSTANCE = new DisconnectDialog();

    public DisconnectDialog() {
        super(By.id("hp-credentials-disconnect-confirm-dialog"), By
                .jQuery(".hp-dialog header h1:contains(Disconnect)"));
    }
}
