/*
 * Models the confirmation step of clone creation as a BaseDialog with a shared instance, holding
 * the warning message and the Yes, create and Cancel buttons.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class CreateCloneWarningDialog extends BaseDialog {
    public static final CreateCloneWarningDialog INSTANCE = new CreateCloneWarningDialog();

    public CreateCloneWarningDialog() {
        // Both locators are identical to CreateCloneDialog's, so only the message and button ids
        // tell the two dialogs apart.
        super(By.className("hp-details-add-section"),
                By.jQuery(".hp-details-header > h1:contains(Create):contains(Clone)"));
    }

    public final Text messageText = new Text(By.id("ssmc-virtual-volumes-createPcopy-warning"));
    public final Button yesContinueButton = new Button(
            By.id("ssmc-virtual-volume-createPcopy-confirm-create"), "Yes, create");
    public final Button cancelButton = new Button(By.id("ssmc-virtual-volume-createPcopy-confirm-cancel"), "Cancel");

}
