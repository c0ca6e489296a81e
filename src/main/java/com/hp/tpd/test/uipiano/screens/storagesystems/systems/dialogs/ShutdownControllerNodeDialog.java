/*
 * Models the shutdown-controller-node dialog: its title, caution text, node selector menu, the
 * error shown when no node is chosen, and Shutdown/Cancel buttons. It also holds the two
 * confirmation popups for shutting down a single node or all nodes, each as a reference to its
 * shared instance.
 */
package com.hp.tpd.test.uipiano.screens.storagesystems.systems.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;
import com.hp.tpd.test.uipiano.screens.storagesystems.systems.popup.ConfirmShutdownAllNodePopup;
import com.hp.tpd.test.uipiano.screens.storagesystems.systems.popup.ConfirmShutdownSingleNodePopup;

public class ShutdownControllerNodeDialog extends BaseDialog {

    public static final ShutdownControllerNodeDialog INSTANCE = new ShutdownControllerNodeDialog();

    public ShutdownControllerNodeDialog() {
        // Matched by the dialog id plus a header h1 containing the text Shutdown Controller Node.
        super(By.id("sssc-hw-systems-shutdown-dialog"), By.jQuery(".hp-details-header h1:contains(Shutdown Controller Node)"));
    }

    /**
     * Selects only the span.hp-action inside the header h1, not the full header text.
     */
    public final Text titleText = new Text(By.cssSelector("#sssc-hw-systems-shutdown-dialog > header > h1 > span.hp-action"));

    public final Text cautionText = new Text(By.cssSelector("#sssc-hw-systems-shutdown-form > div > div"));

    /**
     * A SelectorMenu on the same kind of path that RebootControllerNodeDialog uses for its Menu:
     * the div inside div.hp-select-form of the form's list item.
     */
    public final SelectorMenu shutdownNodesMenu = new SelectorMenu(By.cssSelector("#sssc-hw-systems-shutdown-form > div > ol > li > div > div.hp-select-form > div"));

    /**
     * Reads the label inside the element with the no-node-selected id.
     */
    public final Text errorTextNoNode = new Text(By.cssSelector("#sssc-hw-systems-shutdown-no-node-selected > label"));

    public final Button shutdownButton = new Button(By.id("sssc-hw-systems-action-ok"), "Shutdown");

    public final Button cancelButton = new Button(By.id("sssc-hw-systems-cancel"), "Cancel");

    /**
     * Both popups are references to shared INSTANCE objects read at construction, so any state on
     * them is common to every holder.
     */
    public final ConfirmShutdownSingleNodePopup confirmShutdownSingleNodePopup = ConfirmShutdownSingleNodePopup.INSTANCE;

    public final ConfirmShutdownAllNodePopup confirmShutdownAllNodePopup = ConfirmShutdownAllNodePopup.INSTANCE;

}
