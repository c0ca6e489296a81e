/*
 * Holds locators for a promote confirmation dialog: the Yes, promote and Cancel buttons plus the
 * message and prompt text. Tests reach all of them through the single static INSTANCE.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class PromotePhysicalCopyDialog extends BaseDialog {

    public PromotePhysicalCopyDialog() {
        // The heading locator is scoped under the dialog's own id, so only an h1 containing
        // Promote inside that dialog's header matches.
        super(By.id("ssmc-virtual-volumes-promotePcopy-dialog"), By.jQuery("#ssmc-virtual-volumes-promotePcopy-dialog > header > h1:contains(Promote)"));
    }

    // Dialog Action buttons
    final public Button promoteButton = new Button(By.id("ssmc-virtual-volumes-promotePcopy-promote"), "Yes, promote");
    final public Button cancelButton = new Button(By.id("ssmc-virtual-volumes-promotePcopy-cancel"), "Cancel");

    final public Text messageText = new Text(By.id("ssmc-virtual-volumes-promotePcopy-message"));
    final public Text promptText = new Text(By.id("ssmc-virtual-volumes-promotePcopy-prompt"));
    
    
    public static final PromotePhysicalCopyDialog INSTANCE = new PromotePhysicalCopyDialog();

}
