/*
 * Holds the locators for a notice dialog with a single Close button, reached through the one enum
 * constant. isDisplayed treats the dialog as shown once that button exists, checking once per
 * second until the timeout; isClosed asks with a zero timeout.
 */
package com.hp.tpd.test.uipiano.screens.storagesystems.systems.popup;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.helpers.Utility;

import java.util.concurrent.TimeUnit;

public enum ConfirmCollectDataSupportPopup {
    INSTANCE;

    public final Text warningText= new Text(By.id("ssmc-serviceconsole-hw-systems-confirm-dialog-notification"));

    public final Button closeButton = new Button(By.id("ssmc-serviceconsole-hw-systems-collect-data-close-button"), "Close");

    public boolean isDisplayed(int timeOutSeconds) {

        boolean returnValue = false;
        long startTime = System.nanoTime();
        int elapsedTime = 0;

        while (elapsedTime <= timeOutSeconds && !returnValue) {

            // Only the Close button counts here; the warning text is not consulted.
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
        // When the dialog is absent, true is returned only after the one-second sleep of the
        // single zero-timeout pass.
        return !(isDisplayed(0));
    }
}
