/*
 * Locators for the stop-locate confirmation dialog: its description text, confirm and cancel
 * buttons, and a help link, shared through INSTANCE.
 */
package com.hp.tpd.test.uipiano.screens.storagesystems.systems.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class StopLocateDialog extends BaseDialog {
    public static final StopLocateDialog INSTANCE = new StopLocateDialog();

    public StopLocateDialog() {
        // Matched by the dialog id and a header h1 containing Stop Locate.
        super(By.id("ssmc-hardware-stoplocate-dialog"), By.jQuery(".hp-details-header h1:contains(Stop Locate)"));
    }

    public final Text messageText = new Text(By.id("ssmc-hardware-systems-stoplocate-description"));
    public final Button yesStopLocateButton = new Button(By.id("ssmc-hardware-systems-stoplocate-start"), "Yes, stop locate");
    public final Button cancelButton = new Button(By.id("ssmc-hardware-stoplocate-cancel"), "Cancel");
    /**
     * Found by the anchor whose href points at the stop-locate help page path, not by an id.
     */
    public final Button helpButton = new Button(By.jQuery("a[href='/doc#/ssmc/hw-systems/stoplocate']"), "");
}
