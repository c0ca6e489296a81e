/*
 * Holds the locators for a confirmation dialog that needs a ticked agreement and a typed second
 * confirmation before "Yes, abort" can be used. A single enum constant holds them, so every caller
 * shares the same element objects. isDisplayed polls once a second until both the abort and Cancel
 * buttons exist or the timeout passes, and isClosed calls it with a zero timeout.
 */
package com.hp.tpd.test.uipiano.screens.storagesystems.systems.popup;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.helpers.Utility;

import java.util.concurrent.TimeUnit;

public enum AbortUpdateOSConfirmationPopup {
    INSTANCE;

    public final Text warningText = new Text(By.id("ssmc-serviceconsole-hw-systems-osupdaterecovery-warning-messages"));
    public final CheckBox termsCheckbox = new CheckBox(By.id("ssmc-serviceconsole-hw-systems-osupdaterecovery-add-agreement"));
    public final Text errorTermsAndCondText = new Text(By.id("ssmc-serviceconsole-hw-systems-osupdaterecovery-terms-not-confirmed"));

    public final TextField confirmAbortTextField = new TextField(By.id("ssmc-serviceconsole-hw-systems-osupdaterecovery-abort-second-confirmation-text"));
    public final Text errorAbortText = new Text(By.cssSelector("#ssmc-serviceconsole-hw-systems-osupdaterecovery-second-confirmation > label.hp-error"));

    public final Button yesAbortButton  = new Button(By.id("ssmc-serviceconsole-hw-systems-osupdaterecovery-yes-abort"), "Yes, abort");
    public final Button confirmCancelButton = new Button(By.id("ssmc-serviceconsole-hw-systems-osupdaterecovery-yes-abort-cancel"), "Cancel");

    /**
     * Each pass checks existence with a zero wait. On a miss it sleeps one second and recomputes
     * the elapsed whole seconds, truncated. With timeOutSeconds 2 and exact sleeps, it checks at
     * about 0, 1 and 2 seconds and returns false after about 3. A negative timeout returns false
     * without any check.
     */
    public boolean isDisplayed(int timeOutSeconds) {

        boolean returnValue = false;
        long startTime = System.nanoTime();
        int elapsedTime = 0;

        while (elapsedTime <= timeOutSeconds && !returnValue) {

            if (yesAbortButton.exists(0) && confirmCancelButton.exists(0)) {
                returnValue = true;
            }

            // The sleep and the elapsed-time update run only after a failed check, so a success
            // returns at once with no pause.
            if (! returnValue) {
                Utility.sleep(1, TimeUnit.SECONDS);
                elapsedTime = (int) TimeUnit.SECONDS.convert(System.nanoTime() - startTime, TimeUnit.NANOSECONDS);
            }
        }
        return returnValue;
    }

    /**
     * With a zero timeout one check still runs, but an absent dialog also costs the one-second
     * sleep before true comes back.
     */
    public boolean isClosed() {
        return !(isDisplayed(0));
    }
}
