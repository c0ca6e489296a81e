/*
 * Describes the action alert dialog as a shared instance located by container id and heading.
 */
package com.hp.tpd.test.uipiano.screens.adminconsole.dialogs;

import com.hp.piano.test.ui.elements.By;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

/**
 * An alert that an action on the registered systems could not be carried out.
 */
public class ActionAlertDialog extends BaseDialog {
    public static final ActionAlertDialog INSTANCE = new ActionAlertDialog();

    public ActionAlertDialog() {
        // Any dialog header titled with Alert satisfies the heading selector, so the container id
        // is what tells this dialog apart.
        super(By.id("hp-credentials-action-alert-dialog"), By
                .jQuery(".hp-dialog header h1:contains(Alert)"));
    }
}
