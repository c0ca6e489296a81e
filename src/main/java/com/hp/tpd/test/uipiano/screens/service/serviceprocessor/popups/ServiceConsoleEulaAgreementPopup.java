/*
 * Represents the service console licence agreement popup, with Accept and Do not accept buttons
 * and a long warning message located by id. isDisplayed polls once a second until the Accept
 * button exists or the timeout passes. Accept shares its id with SPStagingInProgressWarningPopup's
 * OK button.
 */
package com.hp.tpd.test.uipiano.screens.service.serviceprocessor.popups;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.helpers.Utility;

import java.util.concurrent.TimeUnit;

import org.openqa.selenium.By;

public enum ServiceConsoleEulaAgreementPopup {
    INSTANCE;
    
    public final Button acceptButton = new Button(By.id("ssmc-custom-action-dialog-yes"), "Accept");
    
    public final Button doNotAcceptButton = new Button(By.id("ssmc-custom-action-dialog-cancel"), "Do not accept");
    
    public final Text warningMsg = new Text(By.id("ssmc-custom-action-error-longmessage"));
    
    public boolean isDisplayed(int timeOutSeconds) {
        boolean returnValue = false;
        long startTime = System.nanoTime(), endTime = 0;
        int elapsedTime = 0;
        while ((elapsedTime <= timeOutSeconds) && (returnValue == false)) {
            // Passes 5 to exists where the other popups pass 0. Whatever time exists spends is
            // measured into elapsedTime through nanoTime, so a pass can take longer than the
            // one-second sleep, and fewer checks fit in the timeout.
            if (acceptButton.exists(5)){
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
