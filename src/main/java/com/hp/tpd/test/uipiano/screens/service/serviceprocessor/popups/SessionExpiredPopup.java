/*
 * Models a session-expired dialog as a single enum instance whose only element is its OK button,
 * found by a Selenium CSS selector; callers poll isDisplayed until the button appears, then act on
 * okButton.
 */
package com.hp.tpd.test.uipiano.screens.service.serviceprocessor.popups;

import com.hp.piano.test.ui.elements.Button;
import com.hp.tpd.test.helpers.Utility;

import java.util.concurrent.TimeUnit;

import org.openqa.selenium.By;

public enum SessionExpiredPopup {

    /**
     * The sole constant, so every caller shares the one okButton field built when the enum is
     * initialized.
     */
    INSTANCE;

    //"OK" button
    public final Button okButton = new Button(By.cssSelector("#hp-body-div > div.hp-dialog-overlay.hp-active > div > div > div > div > div.hp-footer > div > input"), "OK");

    /**
     * Indicates whether the OK button is displayed for timeOutSeconds seconds
     * @param timeOutSeconds
     * @return true if visible before timeout expires
     */
    public boolean isDisplayed(final int timeOutSeconds) {
        boolean returnValue = false;
        final long startTime = System.nanoTime();
        int elapsedTime = 0;

        // Each pass checks once without waiting; with timeOutSeconds 0 this still runs one check,
        // sleeps one second and then exits false.
        while (elapsedTime <= timeOutSeconds && !returnValue) {
            if (this.okButton.exists(0)) {
                returnValue = true;
            }

            if (!returnValue) {
                Utility.sleep(1, TimeUnit.SECONDS);
                elapsedTime = (int) TimeUnit.SECONDS.convert(System.nanoTime() - startTime, TimeUnit.NANOSECONDS);
            }
        }

        return returnValue;
    }
}
