/*
 * Models the Create Clone (physical copy) dialog as a shared page object of locators. It shows the
 * system and parent volume as text, the chosen destination volume with a Select button, a task
 * priority menu and a save-snapshot checkbox, plus Create and Cancel. It defines no methods of its
 * own, so waiting and other behaviour come from BaseDialog.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

/**
 * Create dialog for virtual volumes Physical copy
 */
public class CreatePhysicalCopyDialog extends BaseDialog {

    public final static CreatePhysicalCopyDialog INSTANCE = new CreatePhysicalCopyDialog();

    public CreatePhysicalCopyDialog(){
        // Found by the add-section container and a header h1 containing both "Create" and "Clone";
        // no dialog label is passed, unlike CreateDialog.
        super(By.className("hp-details-add-section"),
                By.jQuery(".hp-details-header > h1:contains(Create):contains(Clone)"));
    }

    // Subordinate components
    // Buttons
    final public Button createButton = new Button(By.id("ssmc-virtual-volumes-createPcopy-create"), "Create");
    final public Button cancelButton = new Button(By.id("ssmc-virtual-volumes-createPcopy-cancel"), "Cancel");
    // General section
    final public Text systemLabel = new Text(By.cssSelector("label[data-localize='provisioning.common.system']"));
    final public Text systemText = new Text(By.id("ssmc-virtual-volumes-createPcopy-system"));
    final public Text parentVolumeLabel = new Text(By.cssSelector("label[data-localize='provisioning.virtual-volumes.physicalCopy.parentVolume']"));
    final public Text parentVolumeText = new Text(By.id("ssmc-virtual-volumes-createPcopy-parentVolume"));
    // Handle physical copy selection
    final public Text physicalCopyLabel = new Text(By.cssSelector("label[data-localize='provisioning.virtual-volumes.physicalCopy.physicalCopy']"));
    /**
     * The destination volume appears as read-only text; selectPhysicalCopyButton is the control
     * for choosing it.
     */
    final public Text physicalCopyText = new Text(By.id("ssmc-virtual-volumes-createPcopy-destinationVolume"));
    final public Button selectPhysicalCopyButton = new Button(By.id("ssmc-virtual-volumes-createPcopy-select"), "Select");
    // Task Priority
    final public Text taskPriorityLabel = new Text(By.cssSelector("label[for='ssmc-virtual-volumes-createPcopy-taskPriority']"));
    /**
     * Located through the task priority label's sibling form content, then its select widget.
     */
    final public SelectorMenu taskPriorityMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-virtual-volumes-createPcopy-taskPriority'] ~ .hp-form-content > .hp-select-form > .hp-select"));
    // Save Snapshot
    final public CheckBox saveSnapshotCheckBox = new CheckBox(By.id("ssmc-virtual-volumes-createPcopy-saveSnapshot"));
}
