/*
 * Locators for the "No Paths" dialog: its message text and its Continue and Cancel buttons,
 * reached through one shared instance.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.hosts.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class NoHostPathsDialog extends BaseDialog {

    public static final NoHostPathsDialog INSTANCE = new NoHostPathsDialog();

    public NoHostPathsDialog() {
        // Matches only when the h1 inside the system-change dialog contains "No Paths", so the
        // same container id with another title does not match.
        super(By.id("ssmc-system-change-dialog"), By.jQuery("#ssmc-system-change-dialog h1:contains(No Paths)"));
    }

    public final Text messageText = new Text(By.id("ssmc-hosts-panel-add-selector"));

    public final Button continueButton = new Button(By.id("ssmc-system-change-dialog-continue"), "Continue");
    public final Button cancelButton = new Button(By.id("ssmc-system-change-dialog-cancel"), "Cancel");
}
