/*
 * Holds the locators for the single-node shutdown confirmation: attention text, an agreement
 * checkbox, a typed second confirmation, their error labels, and the Yes and Cancel buttons,
 * behind one enum constant. isDisplayed polls once a second for both buttons up to the timeout;
 * isClosed calls it with zero.
 */
package com.hp.tpd.test.uipiano.screens.storagesystems.systems.popup;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.helpers.Utility;

import java.util.concurrent.TimeUnit;

public enum ConfirmShutdownSingleNodePopup {
    INSTANCE;

    public final Text attentionText= new Text(By.cssSelector("#hp-form-confirmation-node > div.hp-dialog-notification"));
    public final CheckBox implicationsCheckbox = new CheckBox(By.id("sssc-hw-systems-add-agreement"));
    public final Text errorTextImplication = new Text(By.cssSelector("#hp-form-confirmation-node > div:nth-child(2) > div > label"));
    public final TextField confirmShutdownTextField = new TextField(By.id("sssc-hw-systems-shutdown-second-confirmation-text"));
    /**
     * Unlike the all-nodes variant, the second-confirmation error here is found by its own id
     * rather than by the error label under the confirmation container.
     */
    public final Text errorTextShutdown = new Text(By.id("shutdown-second-confirmation-terms-not-confirmed"));
    public final Button confirmShutdownButton  = new Button(By.id("sssc-hw-systems-action-yes"), "Yes, Shutdown");
    public final Button confirmCancelButton = new Button(By.id("sssc-hw-systems-action-confirm-cancel"), "Cancel");

    public boolean isDisplayed(int timeOutSeconds) {

        boolean returnValue = false;
        long startTime = System.nanoTime();
        int elapsedTime = 0;

        // With timeOutSeconds 1 and exact sleeps, checks run at about 0 and 1 seconds. The loop
        // ends once the truncated elapsed time reaches 2, roughly two seconds in.
        while (elapsedTime <= timeOutSeconds && !returnValue) {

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
