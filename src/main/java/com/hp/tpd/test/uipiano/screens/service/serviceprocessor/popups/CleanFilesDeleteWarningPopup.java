/*
 * Represents the warning shown before cleanup deletes files: an agreement checkbox, Yes, delete
 * and Cancel buttons, and a message, reachable through INSTANCE. isDisplayed reports whether the
 * delete and cancel buttons both appear within a timeout, polling once a second.
 */
package com.hp.tpd.test.uipiano.screens.service.serviceprocessor.popups;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.helpers.Utility;

import java.util.concurrent.TimeUnit;

import org.openqa.selenium.By;

public enum CleanFilesDeleteWarningPopup {
	INSTANCE;
	
	public final CheckBox readTermsCheckBox = new CheckBox(
            By.id("ssmc-service-cleanup-add-agreement"));
	
    public final Button deleteButton = new Button(
            By.id("ssmc-service-cleanup-deletewarningok"), "Yes, delete");
    
    public final Button cancelButton = new Button(
            By.id("ssmc-service-cleanup-deletewarningcancel"), "Cancel");
    
    public final Text warningMsg = new Text(By.id("ssmc-service-cleanup-warning-message"));    
    
    /**
     * Both buttons must be found in the same pass; if only one appears, the loop keeps waiting. A
     * timeout of 0 gives a single check, then one second of sleep before returning false.
     */
    public boolean isDisplayed(int timeOutSeconds) {
    	boolean returnValue = false;
    	long startTime = System.nanoTime(), endTime = 0;
    	// Holds whole seconds only, since TimeUnit.convert drops the fraction: 1.9 seconds counts
    	// as 1, so the loop can run almost a full second past the timeout.
    	int elapsedTime = 0;
        while ((elapsedTime <= timeOutSeconds) && (returnValue == false)) {
            if (deleteButton.exists(0) && cancelButton.exists(0)){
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
