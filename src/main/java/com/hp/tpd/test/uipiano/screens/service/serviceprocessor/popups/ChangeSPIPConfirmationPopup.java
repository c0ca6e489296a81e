/*
 * Represents the confirmation popup shown when the Service Processor IP settings change, holding
 * its warning text, agreement checkbox and Cancel and OK buttons as one enum constant. Its
 * locators use Selenium's By rather than the piano By used by the dialogs. isDisplayed polls once
 * a second until both buttons are present or the timeout passes.
 */
package com.hp.tpd.test.uipiano.screens.service.serviceprocessor.popups;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.helpers.Utility;

import java.util.concurrent.TimeUnit;

import org.openqa.selenium.By;

public enum ChangeSPIPConfirmationPopup {
    INSTANCE;
    
    public final Text changeSPIPWarningText = new Text(By.id("ssmc-serviceconsole-spsettings-warningmsg-contents"));
	public final CheckBox acceptCheckbox = new CheckBox(By.id("ssmc-serviceconsole-spsettings-warningmsg-agreement"));
    public final Button cancelWarningButton = new Button(By.id("ssmc-serviceconsole-spsettings-deletewarningcancel"), "Cancel");    
    public final Button acceptWarningButton = new Button(By.cssSelector("#ssmc-serviceconsole-spsettings-ok"), "OK");
    
    /**
     * Returns true as soon as both buttons exist in the same pass. Otherwise it sleeps a second
     * and recomputes elapsed whole seconds from System.nanoTime, looping while that is at most
     * timeOutSeconds. With a timeout of 2 it checks near 0, 1 and 2 seconds, sleeps once more,
     * reads 3 and returns false after about 3 seconds. A negative timeout returns false with no
     * check.
     */
    public boolean isDisplayed(int timeOutSeconds) {
    	boolean returnValue = false;
    	long startTime = System.nanoTime(), endTime = 0;
    	int elapsedTime = 0;
        while ((elapsedTime <= timeOutSeconds) && (returnValue == false)) {
            if (acceptWarningButton.exists(0) && cancelWarningButton.exists(0)){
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
