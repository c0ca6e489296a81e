/*
 * Models the controller-node Stop Locate confirmation dialog as a shared instance with its
 * description and confirmation texts and its confirm and cancel buttons.
 */
package com.hp.tpd.test.uipiano.screens.storagesystems.controllernodes.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class StopLocateDialog extends BaseDialog {
    public static final StopLocateDialog INSTANCE = new StopLocateDialog();

    public StopLocateDialog() {
        super(By.id("ssmc-hardware-stoplocate-dialog"),
                By.jQuery(".hp-details-header h1:contains(Stop Locate)"));
    }

    public final Button stopLocateButton = new Button(By.id("ssmc-hardware-stoplocate-start"), "Yes, stop locate");

    public final Button cancelButton = new Button(By.id("ssmc-hardware-stoplocate-cancel"), "Cancel");

    public final Text descriptionMessage = new Text(By.id("ssmc-hardware-stoplocate-description"));

    /**
     * Uses By.cssSelector on the data-localize key rather than an id, unlike the description text
     * above.
     */
    public final Text confirmationMessge = new Text(By.cssSelector("label[data-localize='hardware.common.action.stoplocate.confirmation']"));
}
