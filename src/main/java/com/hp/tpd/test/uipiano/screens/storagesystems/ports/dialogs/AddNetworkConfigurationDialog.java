/*
 * Locators for a dialog that adds a network configuration to a port. The dialog is found by its
 * container id and by a header that contains "Add Network Configuration". Tests reach it through
 * the shared INSTANCE and act on its buttons and on the iSNS TCP port and gateway fields.
 */
package com.hp.tpd.test.uipiano.screens.storagesystems.ports.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class AddNetworkConfigurationDialog extends BaseDialog {

    public static final AddNetworkConfigurationDialog INSTANCE = new AddNetworkConfigurationDialog();

    /**
     * The field initializers below run right after this super call, so INSTANCE, which is created
     * during class initialization, has every locator set.
     */
    public AddNetworkConfigurationDialog() {
        super(By.id("ssmc-hw-ports-network-dialog"), By
                .jQuery(".hp-details-header h1:contains(Add Network Configuration)"));
    }

    public final Button addButton = new Button(By.id("ssmc-hw-ports-network-addbtn"), "Add");

    public final Button addPlusButton = new Button(By.id("ssmc-hw-ports-network-addplusbtn"), "Add +");

    public final Button cancelButton = new Button(
            By.cssSelector("#ssmc-hw-ports-network-form > .hp-footer > .hp-form-controls.hp-controls > .hp-button.hp-cancel"),
            "Cancel");
    
    public final TextField iSNSTCPPortTextField = new TextField(
            By.id("ssmc-hw-ports-network-isnstcp"));

    /**
     * The :not clause leaves out the validation label inside .hp-message-container, which carries
     * the same for attribute as the field's caption.
     */
    public final Text iSNSTCPPortLabel = new Text(
            By.jQuery("label[for='ssmc-hw-ports-network-isnstcp']:not(.hp-message-container label)"));
    
    /**
     * This matches only while the field's form-content wrapper has the hp-has-error class, so it
     * finds nothing when the entered port value raises no error.
     */
    public final Text iSNSTCPPortWarningMessageText = new Text(
            By.cssSelector(".hp-dialog-variable-contents > fieldset .hp-form-content.hp-has-error > .hp-message-container > label[for='ssmc-hw-ports-network-isnstcp']"));
    
    public final TextField gatewayTextField = new TextField(
            By.id("ssmc-hw-ports-network-gateway"));
}
