package com.hp.tpd.test.uipiano.screens.service.serviceprocessor.popups;

import com.hp.piano.test.ui.elements.Button;
import com.hp.tpd.test.helpers.Utility;

import java.util.concurrent.TimeUnit;

import org.openqa.selenium.By;

/**
 * Single shared handle for the navigate-away warning dialog.
 */
public enum WarningPopup {

    INSTANCE;

    //   "Yes, proceed"
    public final Button yesProceedButton = new Button(By.id("hp-form-navigate-away-proceed"), "Yes, proceed");

    //   "Cancel"
    public final Button cancelButton = new Button(By.id("hp-form-navigate-away-cancel"), "Cancel");

    /**
     * Indicates whether the "Yes, proceed" button is displayed for timeOutSeconds seconds
     *     i.e. This method does not determine if the cancelButton is visible
     * @param timeOutSeconds
     * @return true if visible before timeout expires
     */
    public boolean isDisplayed(final int timeOutSeconds) {
        boolean returnValue = false;
        final long startTime = System.nanoTime();
        int elapsedTime = 0;

        // A negative timeout never enters the loop, so the result is false without any check.
        while (elapsedTime <= timeOutSeconds && !returnValue) {
            if (this.yesProceedButton.exists(0)) {
                returnValue = true;
            }

            if (!returnValue) {
                Utility.sleep(1, TimeUnit.SECONDS);
                elapsedTime = (int) TimeUnit.SECONDS.convert(System.nanoTime() - startTime, TimeUnit.NANOSECONDS);
            }
        }

        return returnValue;
    }

    /**
     * Determines whether the popup has closed
     * @return true if the "Yes, proceed" button is not visible
     */
    public boolean isClosed() {
        // One check with no wait when the button is present. Otherwise it returns true after a
        // one-second sleep.
        return !isDisplayed(0);
    }
}
