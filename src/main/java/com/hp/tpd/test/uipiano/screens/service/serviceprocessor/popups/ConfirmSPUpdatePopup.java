/*
 * Represents the popup that asks for confirmation before a Service Processor update starts, with
 * three warning texts (overall message, version line and confirmation line) and Yes, update and
 * Cancel buttons. UpdateSPDialog exposes INSTANCE as confirmSPUpdatePopup, and isDisplayed waits
 * until both buttons are present or the timeout runs out.
 */
package com.hp.tpd.test.uipiano.screens.service.serviceprocessor.popups;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.helpers.Utility;

import java.util.concurrent.TimeUnit;

import org.openqa.selenium.By;

public enum ConfirmSPUpdatePopup {
    INSTANCE;

    public final Text updateWarningPopup = new Text(By.id("ssmc-serviceconsole-spupdate-warning-message"));

    public final Text actualUpdateWarningMessage1 = new Text(By.id("ssmc-serviceconsole-spupdate-warningmsg-version"));
    
    public final Text actualUpdateWarningMessage = new Text(By.id("ssmc-serviceconsole-spupdate-warningmsg-confirmation"));
    
    /**
     * Same id as updateConfirmButton in UpdateSPDialog.
     */
    public final Button yesUpdateButton = new Button (By.id("ssmc-serviceconsole-spupdate-updatewarningok"),"Yes, update");
    
    public final Button cancelButton = new Button(By.id("ssmc-serviceconsole-spupdate-deletewarningcancel"),"Cancel");
    
    public boolean isDisplayed(int timeOutSeconds) {
        boolean returnValue = false;
        long startTime = System.nanoTime(), endTime = 0;
        int elapsedTime = 0;
        // Time spent inside exists counts toward the timeout, because elapsed time comes from
        // System.nanoTime rather than from counting sleeps.
        while ((elapsedTime <= timeOutSeconds) && (returnValue == false)) {
            if (yesUpdateButton.exists(0) && cancelButton.exists(0)) {
                returnValue = true;
            }
            if (returnValue == false) {
                Utility.sleep(1L, TimeUnit.SECONDS);
                endTime = System.nanoTime();
                long nanoTime = endTime - startTime;
                elapsedTime = (int) TimeUnit.SECONDS.convert(nanoTime, TimeUnit.NANOSECONDS);
            }
        }

        return returnValue;
    }
}
