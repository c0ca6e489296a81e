/*
 * Holds locators for the promote virtual copy form. It covers a target volume menu, read-only
 * virtual copy and creation date values, a task priority menu, and Promote and Cancel buttons. A
 * warning, a confirmation message and a second pair of buttons follow. Labels are located through
 * for or data-localize attributes, and values through ids.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class PromoteVirtualCopyDialog extends BaseDialog {

    public PromoteVirtualCopyDialog() {
        super(By.className("hp-details-edit-section"), By.jQuery(".hp-details-header > h1:contains(Promote)"));
    }

    final public Text targetVolumeLabel = new Text(By.cssSelector("label[for='ssmc-virtual-volumes-promote-targetVolume']"));
    /**
     * The menu is found relative to its label. The ~ combinator takes later siblings of the label
     * with for='ssmc-virtual-volumes-promote-targetVolume', and > then takes their direct
     * .hp-select-form child. taskPriorityMenu uses the same pattern.
     */
    final public SelectorMenu targetVolumeMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-virtual-volumes-promote-targetVolume'] ~ .hp-form-content > .hp-select-form"));
    final public Text virtualCopyLabel = new Text(By.cssSelector("label[data-localize='provisioning.virtual-volumes.promote.virtualCopy']"));
    final public Text virtualCopyText = new Text(By.id("ssmc-virtual-volumes-promote-virtualCopy"));
    final public Text copyCreationDateLabel = new Text(By.cssSelector("label[data-localize='provisioning.virtual-volumes.promote.copyCreationDate']"));
    final public Text copyCreationDateText = new Text(By.id("ssmc-virtual-volumes-promote-creationDate"));
    final public Text taskPriorityLabel = new Text(By.cssSelector("label[for='ssmc-virtual-volumes-promote-taskPriority']"));
    final public SelectorMenu taskPriorityMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-virtual-volumes-promote-taskPriority'] ~ .hp-form-content > .hp-select-form"));
    final public Button promoteButton = new Button(By.id("ssmc-virtual-volumes-promote"), "Promote");
    final public Button cancelButton = new Button(By.id("ssmc-virtual-volumes-promote-cancel"), "Cancel");
    final public Text promoteWarningMessage = new Text(By.id("ssmc-virtual-volumes-promote-warning"));
    /**
     * The confirmation message is found by its data-localize attribute. The two buttons after it
     * have ids of their own, so the confirmation's Cancel is told apart from cancelButton above
     * even though both are labelled Cancel.
     */
    final public Text promoteConfirmationMessage = new Text(By.cssSelector("p[data-localize='provisioning.virtual-volumes.promote.confirmation']"));
    final public Button yesOverwriteButton = new Button(By.id("ssmc-virtual-volume-promote-confirm-overwrite"), "Yes, overwrite");
    final public Button cancelConfirmationButton = new Button(By.id("ssmc-virtual-volume-promote-confirm-cancel"), "Cancel");

    
    public static final PromoteVirtualCopyDialog INSTANCE = new PromoteVirtualCopyDialog();

}
