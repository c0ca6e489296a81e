/*
 * Models the reboot-controller-node dialog: two caution prompts, two attention notices, a node
 * drop-down, the form message and Reboot/Cancel buttons. The confirmation popup for a single-node
 * reboot is reached through the same object. A shared INSTANCE is built when the class is
 * initialized.
 */
package com.hp.tpd.test.uipiano.screens.storagesystems.systems.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Menu;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;
import com.hp.tpd.test.uipiano.screens.storagesystems.systems.popup.ConfirmRebootSingleNodePopup;

public class RebootControllerNodeDialog extends BaseDialog {

    public static final RebootControllerNodeDialog INSTANCE = new RebootControllerNodeDialog();

    public RebootControllerNodeDialog() {
        // Two locators are passed: the generic hp-dialog class and the dialog's own id.
        super(By.className("hp-dialog"), By.id("sssc-hw-systems-reboot-dialog"));
    }

    public final Text cautionText = new Text(By.id("sssc-hw-systems-reboot-dialog-prompt1"));

    public final Text cautionText2 = new Text(By.id("sssc-hw-systems-reboot-dialog-prompt2"));

    /**
     * The same id, sssc-hw-systems-action-ok, is used by shutdownButton in
     * ShutdownControllerNodeDialog.
     */
    public final Button rebootButton = new Button(By.id("sssc-hw-systems-action-ok"), "Reboot");

    public final Text attentionText = new Text(By.id("sssc-hw-systems-notofication-caution-attention-reboot"));

    public final Text attentionText1 = new Text(By.id("sssc-hw-systems-notofication-caution-continue"));

    public final Button cancelButton = new Button(By.id("ssmc-hw-systems-cancel"), "Cancel");

    /**
     * Found by path inside the reboot form: the div within div.hp-select-form of the form's list
     * item.
     */
    public final Menu nodesDropDownMenu = new Menu(By.cssSelector("#sssc-hw-systems-reboot-form > div > ol > li > div > div.hp-select-form > div"));

    /**
     * Uses the same hp-form-message id as the message texts of the update dialogs.
     */
    public final Text allNodesPromptText = new Text(By.cssSelector("#hp-form-message"));

    /**
     * Holds a reference to the popup's shared INSTANCE, read when this dialog is constructed,
     * rather than a new popup.
     */
    public final ConfirmRebootSingleNodePopup confirmRebootSingleNodePopup = ConfirmRebootSingleNodePopup.INSTANCE;
}
