package com.hp.tpd.test.uipiano.screens.service.serviceprocessor.popups;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.helpers.Utility;

import java.util.concurrent.TimeUnit;

/**
 * Single shared handle for the start/stop services confirmation dialog. Its element fields are
 * built once, when the enum class is initialized.
 */
public enum ServicesConfirmationPopup {

    INSTANCE;

    //   "Yes, Stop"
    public final Button yesStopButton = new Button(By.id("ssmc-manage-services-confirm-yes-button"), "Yes, Stop");

    //   "Yes, Start"
    public final Button yesStartButton = new Button(By.id("ssmc-manage-services-confirm-yes-button"), "Yes, Start");

    //   "Cancel"
    public final Button cancelButton = new Button(By.id("ssmc-manage-services-confirm-cancel-button"), "Cancel");

    //   "OK" button
    public final Button okButton = new Button(By.id("ssmc-manage-services-confirm-cancel-button"), "OK");

    //table listing services
    public final Table servicesTable = new Table(By.id("ssmc-start-stop-services-selection-table"));

    public final Text servicesNotificationText = new Text(By.id("ssmc-confirm-dialog-notification"));

    public final Button noServicesCloseButton = new Button(By.id("ssmc-manage-noservices-close-button"), "Close");

    /**
     * Indicates whether the Cancel button is displayed for timeOutSeconds seconds
     *     i.e. This method does not determine if the yesStopButton or yesStartButton are visible
     * @param timeOutSeconds
     * @return true if visible before timeout expires
     */
    public boolean isDisplayed(final int timeOutSeconds) {
        boolean returnValue = false;
        final long startTime = System.nanoTime();
        int elapsedTime = 0;

        // A negative timeout skips the loop and returns false. A timeout of 0 still makes one
        // check.
        while (elapsedTime <= timeOutSeconds && !returnValue) {
            if (this.cancelButton.exists(0)) {
                returnValue = true;
            }

            if (!returnValue) {
                Utility.sleep(1, TimeUnit.SECONDS);
                // Truncated to whole seconds. With timeOutSeconds 3, checks run at about 0, 1, 2
                // and 3 seconds before the loop ends.
                elapsedTime = (int) TimeUnit.SECONDS.convert(System.nanoTime() - startTime, TimeUnit.NANOSECONDS);
            }
        }

        return returnValue;
    }

    /**
     * Determines whether the popup has closed, i.e. the Cancel button is not visible
     * @return true if the Cancel button is not visible
     */
    public boolean isClosed() {
        // Makes one check. If the Cancel button is absent, it returns true only after the
        // one-second sleep.
        return !isDisplayed(0);
    }
}
