/*
 * Describes the disable dialog as element wrappers. BaseDialog receives the enable/disable
 * container and a title locator that needs "Disable" in its text, so the same container titled
 * "Enable" is not matched. The fields cover the message, the action and confirmation buttons,
 * Cancel and the table.
 */
package com.hp.tpd.test.uipiano.screens.storageoptimization.priorityoptimization.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class DisableDialog extends BaseDialog {

    public static final DisableDialog INSTANCE = new DisableDialog ();

    public DisableDialog () {
        super(By.id("ssmc-qos-enableDisable-dialog"), By.jQuery("#ssmc-qos-enableDisable-actionTitle:contains(Disable)"));
    }

    public final Text messageText = new Text(By.id("ssmc-qos-enableDisable-message"));

    public final Button disableButton = new Button(By.id("ssmc-qos-enableDisable-actionButton"), "Disable");

    /**
     * The confirmation button has its own confirm-yes id, distinct from disableButton's
     * action-button id.
     */
    public final Button yesDisableButton = new Button(By.id("ssmc-qos-enableDisable-action-confirm-yes"), "Yes, disable");

    public final Button cancelButton = new Button(By.id("ssmc-qos-enableDisable-cancel"), "Cancel");

    /**
     * The table is scoped by its own id inside the dialog.
     */
    public final Table table = new Table (By.id("ssmc-qos-enableDisable-table"));

}
