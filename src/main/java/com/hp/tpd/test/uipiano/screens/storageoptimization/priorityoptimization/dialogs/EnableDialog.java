/*
 * Models the enable dialog reached under priority optimization: one shared INSTANCE whose public
 * fields locate its message text, its table and its three buttons by element id.
 */
package com.hp.tpd.test.uipiano.screens.storageoptimization.priorityoptimization.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class EnableDialog extends BaseDialog {
    public static final EnableDialog INSTANCE = new EnableDialog();

    /**
     * Passes BaseDialog the dialog's root id and a title locator; jQuery :contains is a substring
     * match, so the title need only include the word Enable.
     */
    public EnableDialog() {
        super(By.id("ssmc-qos-enableDisable-dialog"),
                By.jQuery("#ssmc-qos-enableDisable-actionTitle:contains(Enable)"));
    }

    public final Text messageText = new Text(By.id("ssmc-qos-enableDisable-message"));

    public final Button enableButton = new Button(By.id("ssmc-qos-enableDisable-actionButton"), "Enable");

    public final Button yesEnableButton = new Button(By.id("ssmc-qos-enableDisable-action-confirm-yes"), "Yes, enable");

    public final Button cancelButton = new Button(By.id("ssmc-qos-enableDisable-cancel"), "Cancel");

    public final Table table = new Table(By.id("ssmc-qos-enableDisable-table"));
}
