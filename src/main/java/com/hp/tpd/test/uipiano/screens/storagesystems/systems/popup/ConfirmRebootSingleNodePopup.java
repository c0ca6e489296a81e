/*
 * Holds the locators for a reboot confirmation form: caution text for a single node or for all
 * nodes, an agreement checkbox, a typed confirmation field, their error labels, and the Yes and
 * Cancel buttons. isDisplayed waits, polling once a second, until both buttons exist; isClosed is
 * the zero-timeout negation.
 */
package com.hp.tpd.test.uipiano.screens.storagesystems.systems.popup;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.helpers.Utility;

import java.util.concurrent.TimeUnit;

public enum ConfirmRebootSingleNodePopup {
    INSTANCE;

    public final Text attentionSingleNodeText= new Text(By.cssSelector("#hp-form-confirmation-node > div.hp-dialog-notification"));
    public final Text attentionAllNodeText= new Text(By.id("sssc-hw-systems-notofication-caution-attention-reboot"));
    public final CheckBox implicationsCheckbox = new CheckBox(By.id("sssc-hw-systems-add-agreement"));
    public final Text errorTextImplication = new Text(By.cssSelector("#hp-form-confirmation-node > div:nth-child(2) > div > label"));
    public final TextField confirmRebootTextField = new TextField(By.id("sssc-hw-systems-reboot-second-confirmation-text"));
    public final Text errorTextReboot = new Text(By.cssSelector("#sssc-hw-systems-reboot-second-confirmation > label.hp-error"));
    /**
     * The Yes and Cancel ids match those in both shutdown confirmation popups. So isDisplayed here
     * also returns true while either of those dialogs shows these buttons.
     */
    public final Button confirmRebootButton  = new Button(By.id("sssc-hw-systems-action-yes"), "Yes, Reboot");
    public final Button confirmCancelButton = new Button(By.id("sssc-hw-systems-action-confirm-cancel"), "Cancel");
    /**
     * This error area is found by a page-wide form-message id rather than an id under this dialog.
     */
    public final Text errorNotificationText = new Text(By.id("hp-form-message"));

    public boolean isDisplayed(int timeOutSeconds) {

        boolean returnValue = false;
        long startTime = System.nanoTime();
        int elapsedTime = 0;

        // With timeOutSeconds 0 the loop makes one check. On a miss it sleeps, elapsed becomes 1,
        // and the condition 1 <= 0 ends the loop.
        while (elapsedTime <= timeOutSeconds && !returnValue) {

            if (confirmRebootButton.exists(0) && confirmCancelButton.exists(0)) {
                returnValue = true;
            }

            if (! returnValue) {
                Utility.sleep(1, TimeUnit.SECONDS);
                elapsedTime = (int) TimeUnit.SECONDS.convert(System.nanoTime() - startTime, TimeUnit.NANOSECONDS);
            }
        }
        return returnValue;
    }

    public boolean isClosed() {
        return !(isDisplayed(0));
    }
}
