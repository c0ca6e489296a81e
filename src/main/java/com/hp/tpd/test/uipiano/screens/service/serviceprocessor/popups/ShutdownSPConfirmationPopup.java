package com.hp.tpd.test.uipiano.screens.service.serviceprocessor.popups;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.helpers.Utility;

import java.util.concurrent.TimeUnit;

import org.openqa.selenium.By;

/**
 * Single shared handle for the shutdown confirmation dialog.
 */
public enum ShutdownSPConfirmationPopup {

    INSTANCE;

    //text displayed in the body of the confirmation dialog
    public final Text shutdownWarningText = new Text(By.id("ssmc-serviceconsole-custom-confirm-confirmtext"));

    //"Yes, shutdown" button
    public final Button yesShutdownButton = new Button(By.id("ssmc-serviceconsole-custom-confirm-action-confirmyes"), "Yes, shutdown");

    //"Cancel" button
    public final Button cancelButton = new Button(By.id("ssmc-serviceconsole-custom-confirm-action-confirmcancel"), "Cancel");


    /**
     * Indicates whether both yesShutdown and Cancel buttons are displayed for timeOutSeconds seconds
     * @param timeOutSeconds
     * @return true if visible before timeout expires
     */
    public boolean isDisplayed(final int timeOutSeconds) {
        boolean returnValue = false;
        final long startTime = System.nanoTime();
        int elapsedTime = 0;

        while (elapsedTime <= timeOutSeconds && !returnValue) {
            // Both buttons must be present in the same pass. One without the other counts as not
            // displayed, and polling continues.
            if (this.yesShutdownButton.exists(0) && this.cancelButton.exists(0)) {
                returnValue = true;
            }

            if (!returnValue) {
                Utility.sleep(1, TimeUnit.SECONDS);
                // Truncated to whole seconds. With timeOutSeconds 0, the loop makes one check,
                // sleeps one second and returns false if it missed.
                elapsedTime = (int) TimeUnit.SECONDS.convert(System.nanoTime() - startTime, TimeUnit.NANOSECONDS);
            }
        }

        return returnValue;
    }
}
