package com.hp.piano.test.ui.elements;

import com.hp.tpd.test.helpers.Utility;

import java.util.concurrent.TimeUnit;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.Select;

/**
 * This is an enhancement to the standard HTML &lt;select&gt; tag.  The custom class is used to modify the selection menu to customize it instead of using the renderd default. 
 * 
 *
 */
public class SelectorMenu extends Menu {


	public SelectorMenu(final By locator) {
		super(locator);
	}
	
	/**
	 * Returns the currently selected text in the menu item.
	 * 
	 * @return the selected text
	 */
	public String selectedText() {
		
		String returnValue="";
		String temp="";
		boolean found=false;
		
		
		if (this.isStubbed()) {
			returnValue="VALUE";
			com.hp.tpd.test.helpers.Utility.log("=== This selector menu locator is currently stubbed out.  Returning a value of '" + returnValue + "' ===");
		}
		else {
				
			WebElement menuElement = this.getWebElement();
			
			// The custom menu shows its choice in an element with class hp-value. Any exception
			// here falls back to reading a native select.
			try {
				menuElement.findElement(By.className("hp-value"));
				returnValue =menuElement.findElement(By.className("hp-value")).getText();
			}
			catch (Exception e) {
				
				/* complex menu is not open.  select list, so we need to get the value that way */ 
				this.getLocator();
				// Select accepts only a select tag, and getFirstSelectedOption throws when no
				// option is chosen.
				final Select selectElement = new Select(this.getWebElement());
				returnValue = selectElement.getFirstSelectedOption().getText();
				
			}
		}
		
		return returnValue;
	}
	
	/**
	 * Wait for the menu to close. 
	 * 
	 * @return true if the menu closed before the timeout
	 */
	public boolean waitForMenuClose() {
		int pauseTimeSeconds=1;
		int timeOutSeconds=60;
		
		boolean testResults=true;
		boolean itemFound=false;
		boolean done=false;
		int elapsedTime=0;
		
		final long startTime = System.nanoTime();	// start the timer
		
		while (!done) {
			
			// This is checked before any sleep, so a menu that is already closed returns true at
			// once.
			if (!(this.isOpen())) {
				itemFound=true;
				done=true;
				}
			
			// did we find it?
			if (itemFound) {
				// done is already true here, so continue ends the loop.
				continue;
			} else {
				
				// calculate elapsed time in seconds
				elapsedTime = (int) TimeUnit.SECONDS.convert(System.nanoTime() - startTime, TimeUnit.NANOSECONDS);	
				
				// have we waited too long?
				if (elapsedTime >= timeOutSeconds) {
					done=true;
					break;
				}
				else {
					// With one-second pauses, a failing wait can run slightly past 60 seconds.
					Utility.sleep(pauseTimeSeconds, TimeUnit.SECONDS); // wait before checking again
				}
				
			}
			
		}
		
		if(!itemFound) {
			testResults=false;
		}
	
		return testResults;
	}
}
