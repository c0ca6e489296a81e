/*
 * Describes the connect systems dialog as a shared instance whose only control is the Connect
 * button, found by id; the dialog itself is found by container id and a heading holding Connect.
 */
package com.hp.tpd.test.uipiano.screens.adminconsole.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class ConnectSystemsDialog extends BaseDialog {
    public static final ConnectSystemsDialog INSTANCE = new ConnectSystemsDialog();

    public ConnectSystemsDialog() {
        super(By.id("hp-credentials-connect-dialog"), By
                .jQuery(".hp-details-header h1:contains(Connect)"));
    }

    public final Button connectButton = new Button(
            By.id("hp-credentials-connect-ok"), "Connect");
}
