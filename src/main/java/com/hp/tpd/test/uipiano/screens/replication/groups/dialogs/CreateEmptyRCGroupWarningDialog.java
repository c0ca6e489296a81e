/*
 * Describes the notice shown when a group has no volume pairs selected, with its message and its
 * confirm and cancel buttons. Tests reach it through the shared INSTANCE.
 */
package com.hp.tpd.test.uipiano.screens.replication.groups.dialogs;

import static com.hp.piano.test.ui.elements.By.cssSelector;
import static com.hp.piano.test.ui.elements.By.id;
import static com.hp.piano.test.ui.elements.By.jQuery;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class CreateEmptyRCGroupWarningDialog extends BaseDialog {
    public final Text messageText = new Text(cssSelector("#ssmc-rc-create-grp-no-vv-dialog .hp-dialog-notification"));
    public final Button continueCreateButton = new Button(id("ssmc-rc-create-grp-no-vv-dialog-continue"), "Yes, create");
    public final Button cancelCreateButton = new Button(id("ssmc-rc-create-grp-no-vv-dialog-cancel"), "Cancel");

    /**
     * These use the same ids as the create buttons above, and only the text argument tells them
     * apart.
     */
    public final Button continueEditButton = new Button(id("ssmc-rc-create-grp-no-vv-dialog-continue"), "Yes, edit");
    public final Button cancelEditButton = new Button(id("ssmc-rc-create-grp-no-vv-dialog-cancel"), "Cancel");

    public static final CreateEmptyRCGroupWarningDialog INSTANCE = new CreateEmptyRCGroupWarningDialog();

    public CreateEmptyRCGroupWarningDialog() {
        // Root found by id, with the header matched by its No Volume Pairs Selected text.
        super(id("ssmc-rc-create-grp-no-vv-dialog"), jQuery("header h1:contains(No Volume Pairs Selected)"));
    }
}
