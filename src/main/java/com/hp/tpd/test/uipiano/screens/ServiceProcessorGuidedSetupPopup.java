/*
 * Waits up to a timeout for the guided-setup popup's step title to appear. Its Continue, Next and
 * Close buttons share one element id and differ only by label.
 */
package com.hp.tpd.test.uipiano.screens;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.helpers.Utility;

import java.util.concurrent.TimeUnit;

public enum ServiceProcessorGuidedSetupPopup {
	INSTANCE;

	public final Button continueButton = new Button(By.id("hp-tutorial-close"), "< Continue >");
	public final Text guidedSetupText = new Text(By.cssSelector("#hp-tutorial-step > p"));
	
	public final Text titleText = new Text(By.cssSelector("#hp-tutorial-step > h2"));
	public final Button nextButton = new Button(By.id("hp-tutorial-close"), "< Next >");
	public final Button closeButton = new Button(By.id("hp-tutorial-close"), "< Close >");
	
    public boolean isDisplayed(final int timeOutSeconds){
    	boolean returnValue = false;
    	
    	long startTime = System.nanoTime();
    	int elapsedTime = 0;
    	while((elapsedTime <= timeOutSeconds) && (!returnValue)) {
    		// Each pass waits with the full timeout, so the total can exceed it: with 10 seconds,
    		// one failed 10-second wait plus the 1-second sleep gives 11 elapsed and ends the
    		// loop.
    		if(titleText.exists(timeOutSeconds)) {
    			returnValue = true;
    		} else {
    			returnValue = false;
    		}

    		if(!returnValue){
        		Utility.sleep(1, TimeUnit.SECONDS);
        		// Elapsed time is truncated to whole seconds.
        		elapsedTime =  (int) TimeUnit.SECONDS.convert(System.nanoTime() - startTime, TimeUnit.NANOSECONDS);
    		}
    	}

		return returnValue;
    }
}
