/*
 * Describes the warning dialog as a shared instance; DisconnectWarningDialog and
 * CreateVirtualFileServerWarningDialog use the same heading selector, so the container id is what
 * tells them apart.
 */
package com.hp.tpd.test.uipiano.screens.adminconsole.dialogs;

import com.hp.piano.test.ui.elements.By;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

/**
 * A warning raised by an action on the registered systems.
 */
public class WarningDialog extends BaseDialog {
    public static final WarningDialog INSTANCE = new WarningDialog();

    public WarningDialog() {
        super(By.id("hp-credentials-warning-dialog"), By
                .jQuery(".hp-dialog header h1:contains(Warning)"));
    }
}
