/*
 * Describes the disconnect systems dialog as a shared instance holding the two buttons of its
 * two-step flow, all found by element id.
 */
package com.hp.tpd.test.uipiano.screens.adminconsole.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

/**
 * Disconnecting takes two steps: Disconnect, then Yes, disconnect in the confirmation that
 * replaces the first button.
 */
public class DisconnectSystemsDialog extends BaseDialog {
    public static final DisconnectSystemsDialog INSTANCE = new DisconnectSystemsDialog();

    public DisconnectSystemsDialog() {
        super(By.id("hp-credentials-disconnect-dialog"), By
                .jQuery(".hp-details-header h1:contains(Disconnect)"));
    }

    public final Button disconnectButton = new Button(
            By.id("hp-credentials-disconnect-ok"), "Disconnect");

    /**
     * Clicking this before disconnectButton finds nothing, because the confirmation shows only
     * after the first step.
     */
    public final Button yesDisconnectButton = new Button(
            By.id("hp-credentials-disconnect-confirm-ok"), "Yes, disconnect");
}
