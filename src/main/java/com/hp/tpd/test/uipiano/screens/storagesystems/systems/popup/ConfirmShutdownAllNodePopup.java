/*
 * Holds the locators for the all-nodes shutdown confirmation: caution text, an agreement checkbox,
 * a typed second confirmation, their error labels, and the Yes and Cancel buttons, all shared
 * through the one enum constant. isDisplayed polls once per second until both buttons exist or the
 * timeout passes; isClosed is its zero-timeout negation.
 */
package com.hp.tpd.test.uipiano.screens.storagesystems.systems.popup;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.helpers.Utility;

import java.util.concurrent.TimeUnit;

public enum ConfirmShutdownAllNodePopup {
    INSTANCE;

    public final Text cautionText= new Text(By.cssSelector("#hp-form-confirmation-all-nodes > div.hp-dialog-notification"));
    /**
     * This checkbox id is also used by the single-node shutdown and reboot popups. Of the error
     * labels, the implication one uses an id of its own.
     */
    public final CheckBox implicationsCheckbox = new CheckBox(By.id("sssc-hw-systems-add-agreement"));
    public final Text errorTextImplication = new Text(By.id("shutdown-terms-not-confirmed-allnodes"));
    public final TextField confirmShutdownTextField = new TextField(By.id("sssc-hw-systems-shutdown-second-confirmation-text"));
    public final Text errorTextShutdown = new Text(By.cssSelector("#sssc-hw-systems-shutdown-second-confirmation > label.hp-error"));
    public final Button confirmShutdownButton  = new Button(By.id("sssc-hw-systems-action-yes"), "Yes, Shutdown");
    public final Button confirmCancelButton = new Button(By.id("sssc-hw-systems-action-confirm-cancel"), "Cancel");

    public boolean isDisplayed(int timeOutSeconds) {

        boolean returnValue = false;
        long startTime = System.nanoTime();
        int elapsedTime = 0;

        while (elapsedTime <= timeOutSeconds && !returnValue) {

            // These button ids are the same as in the single-node shutdown and reboot popups, so a
            // true result does not tell which of those dialogs is open.
            if (confirmShutdownButton.exists(0) && confirmCancelButton.exists(0)) {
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
