/*
 * Models the create-clone dialog as a BaseDialog with a shared instance. Its fields are label and
 * value pairs for the system, parent volume and physical copy. It also holds a Select button for
 * the copy, a task priority label and menu, a save-snapshot check box, and the Create and Cancel
 * buttons.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class CreateCloneDialog extends BaseDialog {
    public static final CreateCloneDialog INSTANCE = new CreateCloneDialog();

    public CreateCloneDialog() {
        super(By.className("hp-details-add-section"),
                By.jQuery(".hp-details-header > h1:contains(Create):contains(Clone)"));
    }

    public final Button createButton = new Button(By.id("ssmc-virtual-volumes-createPcopy-create"), "Create");
    public final Button cancelButton = new Button(By.id("ssmc-virtual-volumes-createPcopy-cancel"), "Cancel");
    /**
     * Static labels are matched by their data-localize key or for attribute, while the values
     * beside them are matched by element id.
     */
    public final Text systemLabel = new Text(By.cssSelector("label[data-localize='provisioning.common.system']"));
    public final Text systemText = new Text(By.id("ssmc-virtual-volumes-createPcopy-system"));
    public final Text parentVolumeLabel = new Text(
            By.cssSelector("label[data-localize='provisioning.virtual-volumes.physicalCopy.parentVolume']"));
    public final Text parentVolumeText = new Text(By.id("ssmc-virtual-volumes-createPcopy-parentVolume"));
    public final Text physicalCopyLabel = new Text(
            By.cssSelector("label[data-localize='provisioning.virtual-volumes.physicalCopy.physicalCopy']"));
    public final Text physicalCopyText = new Text(By.id("ssmc-virtual-volumes-createPcopy-destinationVolume"));
    public final Button selectPhysicalCopyButton = new Button(By.id("ssmc-virtual-volumes-createPcopy-select"), "Select");
    public final Text taskPriorityLabel = new Text(By.cssSelector("label[for='ssmc-virtual-volumes-createPcopy-taskPriority']"));
    /**
     * The priority menu is reached from its label through the ~ sibling combinator, the same
     * label-relative pattern used in ConvertDialog.
     */
    public final SelectorMenu taskPriorityMenu = new SelectorMenu(
            By.cssSelector("label[for='ssmc-virtual-volumes-createPcopy-taskPriority'] ~ .hp-form-content > .hp-select-form > .hp-select"));
    public final CheckBox saveSnapshotCheckBox = new CheckBox(By.id("ssmc-virtual-volumes-createPcopy-saveSnapshot"));
}
