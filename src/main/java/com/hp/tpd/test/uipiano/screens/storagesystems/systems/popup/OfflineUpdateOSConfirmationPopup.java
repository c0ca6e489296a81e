/*
 * Holds the locators for the OS update confirmation dialog: the warning messages, a terms checkbox
 * and its error, three typed-confirmation fields (offline, online, advanced), one error label for
 * them, and the Yes and Cancel buttons. The one enum constant shares these objects. isDisplayed
 * polls once a second for both buttons until the timeout, and isClosed is its zero-timeout
 * negation.
 */
package com.hp.tpd.test.uipiano.screens.storagesystems.systems.popup;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.helpers.Utility;

import java.util.concurrent.TimeUnit;

public enum OfflineUpdateOSConfirmationPopup {
    INSTANCE;

    public final Text warningText= new Text(By.id("ssmc-serviceconsole-hw-systems-updatess-warning-messages"));
    public final CheckBox termsCheckbox = new CheckBox(By.id("ssmc-serviceconsole-hw-systems-updatess-add-agreement"));
    public final Text errorTermsAndCondText = new Text(By.id("ssmc-serviceconsole-hw-systems-updatess-terms-not-confirmed"));

    public final TextField confirmOfflineTextField= new TextField(By.id("ssmc-serviceconsole-hw-systems-updatess-offline-second-confirmation-text"));
    public final TextField confirmOnlineTextField= new TextField(By.id("ssmc-serviceconsole-hw-systems-updatess-online-second-confirmation-text"));
    public final TextField confirmAdvancedTextField= new TextField(By.id("ssmc-serviceconsole-hw-systems-updatess-advanced-second-confirmation-text"));
    /**
     * This single label sits under the shared second-confirmation container, so it is the same
     * element whichever of the three fields is in use.
     */
    public final Text errorOfflineText = new Text(By.cssSelector("#ssmc-serviceconsole-hw-systems-updatess-second-confirmation > label.hp-error"));

    public final Button yesUpdateButton  = new Button(By.id("ssmc-serviceconsole-hw-systems-updatess-updatewarningok"), "Yes, update");
    public final Button confirmCancelButton = new Button(By.id("ssmc-serviceconsole-hw-systems-updatess-updatewarningcancel"), "Cancel");

    public boolean isDisplayed(int timeOutSeconds) {

        boolean returnValue = false;
        long startTime = System.nanoTime();
        int elapsedTime = 0;

        while (elapsedTime <= timeOutSeconds && !returnValue) {

            // && short-circuits: Cancel is queried only when the Yes button already exists.
            if (yesUpdateButton.exists(0) && confirmCancelButton.exists(0)) {
                returnValue = true;
            }

            if (! returnValue) {
                Utility.sleep(1, TimeUnit.SECONDS);
                elapsedTime = (int) TimeUnit.SECONDS.convert(System.nanoTime() - startTime, TimeUnit.NANOSECONDS);
            }
        }
        return returnValue;
    }

    /**
     * Returns true only after a pass that found the buttons missing, which includes a one-second
     * sleep.
     */
    public boolean isClosed() {
        return !(isDisplayed(0));
    }
}
