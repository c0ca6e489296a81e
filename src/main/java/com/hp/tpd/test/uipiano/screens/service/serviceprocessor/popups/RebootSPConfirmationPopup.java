/*
 * Represents the confirmation popup before a Service Processor reboot, with its warning text and
 * Yes, reboot and Cancel buttons located by id. isDisplayed polls once a second until both buttons
 * are present or the timeout passes.
 */
package com.hp.tpd.test.uipiano.screens.service.serviceprocessor.popups;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.helpers.Utility;

import java.util.concurrent.TimeUnit;

import org.openqa.selenium.By;

public enum RebootSPConfirmationPopup {
    INSTANCE;
    
    public final Text rebootWarningText = new Text(By.id("ssmc-serviceconsole-custom-confirm-confirmtext"));
    public final Button yesRebootButton = new Button(By.id("ssmc-serviceconsole-custom-confirm-action-confirmyes"), "Yes, reboot");
    public final Button cancelButton = new Button(By.id("ssmc-serviceconsole-custom-confirm-action-confirmcancel"), "Cancel");
    
    public boolean isDisplayed(int timeOutSeconds) {
        boolean returnValue = false;
        long startTime = System.nanoTime(), endTime = 0;
        int elapsedTime = 0;
        while ((elapsedTime <= timeOutSeconds) && (returnValue == false)) {
            // Each button is checked with exists(0); both must be found in the same pass, and a
            // timeout of 1 allows about two checks before returning false.
            if (yesRebootButton.exists(0) && cancelButton.exists(0)){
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
