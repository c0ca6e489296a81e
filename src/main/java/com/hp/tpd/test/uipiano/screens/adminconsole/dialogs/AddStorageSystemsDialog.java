/*
 * Describes the add storage systems dialog as one shared instance made of its names field, the
 * credential fields, the connect check box and the Add button, each found by element id.
 */
package com.hp.tpd.test.uipiano.screens.adminconsole.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

/**
 * Registers storage systems with the console: one or more names or IP addresses, the credentials
 * they share, and whether to connect to them once added.
 */
public class AddStorageSystemsDialog extends BaseDialog {
    public static final AddStorageSystemsDialog INSTANCE = new AddStorageSystemsDialog();

    public AddStorageSystemsDialog() {
        // The heading must contain the whole phrase Add Storage Systems, matched case-sensitively.
        super(By.id("hp-credentials-add-dialog"), By
                .jQuery(".hp-details-header h1:contains(Add Storage Systems)"));
    }

    /**
     * A text area: several systems are entered one to a line or separated by commas.
     */
    public final TextField namesIPAddressesTextField = new TextField(
            By.id("hp-credentials-add-names"));

    public final TextField usernameTextField = new TextField(
            By.id("hp-credentials-add-username"));

    public final TextField passwordTextField = new TextField(
            By.id("hp-credentials-add-password"));

    public final CheckBox connectSystemsCheckBox = new CheckBox(
            By.id("hp-credentials-add-connect"));

    public final Button addButton = new Button(
            By.id("hp-credentials-add-ok"), "Add");
}
