/*
 * Holds locators for the stop physical copy confirmation: the Yes, stop and Cancel buttons and the
 * prompt text, shared through INSTANCE.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class StopPhysicalCopyDialog extends BaseDialog {

    public StopPhysicalCopyDialog() {
        // The heading locator is scoped under the dialog's own id and requires Stop in its h1.
        super(By.id("ssmc-virtual-volumes-pcopy-stop-dialog"), By.jQuery("#ssmc-virtual-volumes-pcopy-stop-dialog > header > h1:contains(Stop)"));
    }

    // Buttons
    final public Button stopButton = new Button(By.id("ssmc-virtual-volume-pcopy-stop-ok"), "Yes, stop");
    final public Button cancelButton = new Button(By.id("ssmc-virtual-volume-pcopy-stop-cancel"), "Cancel");

    final public Text promptText = new Text(By.id("ssmc-virtual-volumes-pcopy-stop-prompt"));

    public static final StopPhysicalCopyDialog INSTANCE = new StopPhysicalCopyDialog();

}
