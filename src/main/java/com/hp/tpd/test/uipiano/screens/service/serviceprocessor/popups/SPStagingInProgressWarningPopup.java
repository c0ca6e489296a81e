/*
 * Represents the warning that Service Processor staging is still in progress, with a single OK
 * button; UpdateSPDialog exposes it as spStagingProgressPopup. isDisplayed polls for that button
 * once a second, and isClosed inverts a zero-timeout check.
 */
package com.hp.tpd.test.uipiano.screens.service.serviceprocessor.popups;

import com.hp.piano.test.ui.elements.Button;
import com.hp.tpd.test.helpers.Utility;

import java.util.concurrent.TimeUnit;

import org.openqa.selenium.By;

public enum SPStagingInProgressWarningPopup {
    INSTANCE;

    /**
     * This id is also used by ServiceConsoleEulaAgreementPopup and ViewFileErrorDialog, so the
     * check cannot tell those dialogs apart from this one.
     */
    public final Button okButton = new Button(By.id("ssmc-custom-action-dialog-yes"), "OK");

    public boolean isDisplayed(int timeOutSeconds) {
        boolean returnValue = false;
        long startTime = System.nanoTime();
        int elapsedTime = 0;
        while (elapsedTime <= timeOutSeconds && !returnValue) {
            if (okButton.exists(0)) {
                returnValue = true;
            }
            if (!returnValue) {
                Utility.sleep(1L, TimeUnit.SECONDS);
                long endTime = System.nanoTime();
                long nanoTime = endTime - startTime;
                elapsedTime = (int) TimeUnit.SECONDS.convert(nanoTime, TimeUnit.NANOSECONDS);
            }
        }
        return returnValue;
    }

    /**
     * One check: an absent button costs one second of sleep before returning true; a present one
     * returns false at once.
     */
    public boolean isClosed() {
        return !isDisplayed(0);
    }
}
