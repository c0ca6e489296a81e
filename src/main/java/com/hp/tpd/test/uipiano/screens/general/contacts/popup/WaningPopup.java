/*
 * Models the navigate-away warning popup as a single enum instance holding its caution text and
 * its proceed and cancel buttons. It also has a polling check for whether the popup is showing,
 * and isClosed reuses that check with a zero timeout.
 */
package com.hp.tpd.test.uipiano.screens.general.contacts.popup;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.helpers.Utility;

import java.util.concurrent.TimeUnit;

public enum WaningPopup {
	INSTANCE;
	
    public final Text cautionText = new Text(By.id("hp-form-navigate-away-dialog"));
    public final Button warningProceedButton = new Button(By.id("hp-form-navigate-away-proceed"), "Yes, proceed");
    public final Button warningCancelButton = new Button(By.id("hp-form-navigate-away-cancel"), "Cancel");
    
    // Polls once per second until both buttons exist or the timeout has passed.
    public boolean isDisplayed(int timeOutSeconds) {
        boolean returnValue = false;
        long startTime = System.nanoTime();
        int elapsedTime = 0;
        // Elapsed time is truncated to whole seconds. With timeOutSeconds 3, checks happen at
        // about 0, 1, 2 and 3 seconds, and the loop exits once elapsed reaches 4.
        while (elapsedTime <= timeOutSeconds && !returnValue) {
            if ((this.warningProceedButton.exists(0)) && (this.warningCancelButton.exists(0))) {
            		returnValue = true;
            }
            
            // The sleep happens only on a miss, so a popup found on the first check returns true
            // at once.
            if (!returnValue) {
                Utility.sleep(1, TimeUnit.SECONDS);
                elapsedTime = (int) TimeUnit.SECONDS.convert(System.nanoTime() - startTime,
                        TimeUnit.NANOSECONDS);
            }
        }
        return returnValue;
    }

    /**
     * With a zero timeout the loop checks once. On a miss it sleeps one second, elapsed becomes 1
     * and the loop ends, so a missing popup costs about a second before this returns true.
     */
    public boolean isClosed() {
        return !isDisplayed(0);
    }	

}
