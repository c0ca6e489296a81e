/*
 * Holds the locators for a warning dialog offering "Yes, continue" and "Cancel", behind the one
 * enum constant. isDisplayed polls once per second until the Cancel button exists or the timeout
 * passes, and isClosed calls it with zero.
 */
package com.hp.tpd.test.uipiano.screens.storagesystems.systems.popup;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.helpers.Utility;

import java.util.concurrent.TimeUnit;

public enum WarningCollectDataSupportPopup {
    INSTANCE;

    public final Text warningText= new Text(By.cssSelector("#ssmc-serviceconsole-hw-systems-osupdate-warning > div.hp-dialog-notification"));

    public final Button yesButton = new Button(By.id("ssmc-serviceconsole-hw-systems-osupdate-window-warning-ok"), "Yes, continue");
    /**
     * This field is named closeButton but is labelled Cancel. It is the only element isDisplayed
     * checks; yesButton plays no part in detection.
     */
    public final Button closeButton = new Button(By.id("ssmc-serviceconsole-hw-systems-osupdate-window-warning-cancel"), "Cancel");


    public boolean isDisplayed(int timeOutSeconds) {

        boolean returnValue = false;
        long startTime = System.nanoTime();
        int elapsedTime = 0;

        while (elapsedTime <= timeOutSeconds && !returnValue) {

            if (closeButton.exists(0)) {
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
