/*
 * Represents a confirmation popup whose OK and Cancel buttons sit under the hpsupportpassword ids.
 * isDisplayed polls for the OK button once a second up to a timeout, and isClosed reuses it with a
 * zero timeout and inverts the answer.
 */
package com.hp.tpd.test.uipiano.screens.service.serviceprocessor.popups;

import com.hp.piano.test.ui.elements.Button;
import com.hp.tpd.test.helpers.Utility;

import java.util.concurrent.TimeUnit;

import org.openqa.selenium.By;

public enum HPESupportConfirmationPopup {
    INSTANCE;

    public final Button okButton = new Button(
            By.id("ssmc-service-hpsupportpassword-authmodeokconfirmbutton"),
            "OK");

    public final Button cancelButton = new Button(
            By.id("ssmc-service-hpsupportpassword-autmodecancelconfirmbutton"),
            "Cancel");

    //
    // Function: isDisplayed
    // Purpose: Check if the confirmation popup is displayed or not
    public boolean isDisplayed(int timeOutSeconds) {
        boolean isDisplayed = false;
        long startTime = System.nanoTime(), endTime = 0;
        int elapsedTime = 0;
        while ((elapsedTime <= timeOutSeconds) && (isDisplayed == false)) {
            if (okButton.exists(0)) {
                isDisplayed = true;
            }

            if (isDisplayed == false) {
                Utility.sleep(1L, TimeUnit.SECONDS);
                endTime = System.nanoTime();
                long diff = endTime - startTime;
                // Whole seconds since the call, truncated, which is what the loop condition
                // compares against.
                elapsedTime = (int) TimeUnit.SECONDS.convert(diff, TimeUnit.NANOSECONDS);
            }
        }
        return isDisplayed;
    }

    //
    // Function: isClosed
    // Purpose: Check if the confirmation popup is closed
    public boolean isClosed() {
        // Makes one check: if OK is present it returns false at once, otherwise it sleeps one
        // second before returning true, so a closed popup costs about a second.
        return (!isDisplayed(0));
    }

}
