/*
 * Holds locators for the resync physical copy form, whose heading must contain Resync. It has
 * system and physical copy label/value pairs, a save snapshot checkbox, and Resync and Cancel
 * buttons, all reached through the static INSTANCE.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class ResyncPhysicalCopyDialog extends BaseDialog {

    public ResyncPhysicalCopyDialog() {
        super(By.className("hp-details-add-section"), By.jQuery(".hp-details-header > h1:contains(Resync)"));
    }
    
    // Form fields
    final public Text systemLabel = new Text(By.cssSelector("label[data-localize='provisioning.common.system']"));
    /**
     * Labels are located by their data-localize attribute and values by id, so each label and its
     * value are separate elements. The system is read as display text, not as a menu.
     */
    final public Text systemText = new Text(By.id("ssmc-virtual-volumes-resyncPcopy-system"));
    final public Text physicalCopyLabel = new Text(By.cssSelector("label[data-localize='provisioning.virtual-volumes.physicalCopy.physicalCopy']"));
    final public Text physicalCopyText = new Text(By.id("ssmc-virtual-volumes-resyncPcopy-physicalCopy"));
    final public CheckBox saveSnapshotCheckbox = new CheckBox(By.id("ssmc-virtual-volumes-resyncPcopy-saveSnapshot"));
    
    // Dialog Action buttons
    final public Button resyncButton = new Button(By.id("ssmc-virtual-volumes-resyncPcopy-resync"), "Resync");
    final public Button cancelButton = new Button(By.id("ssmc-virtual-volumes-resyncPcopy-cancel"), "Cancel");

    
    public static final ResyncPhysicalCopyDialog INSTANCE = new ResyncPhysicalCopyDialog();

}
