package com.hp.tpd.test.uipiano.screens.panes;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.Globals;
import com.hp.piano.test.ui.elements.RadioButton;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.helpers.Utility;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

/**
 * Encapsulates/Implements all of the unique functionality of the 'Search' Pane for the 
 * Piano system's UI.
 * <ul>
 * <li>A Pane is used to manage (very specific) selected pieces of data.</li>
 * <li>A Pane within a View provides a subset of the filter selections available
 * to the user.
 * <li>A View can contain many Panes.
 * <li>These panes may or may not be visible at the same time per view.
 * <li>For example, the Dashboard View can contain a filter bar and a filter pane.
 * </ul>
 *
 */
public enum SearchPane {

	/*****************************************************************
	 * Singleton instance...
	 *****************************************************************/ 
	 INSTANCE;

	/*****************************************************************
	 * Private instance vars...
	 *****************************************************************/
	private By locator = By.id("hp-search-menu");
	
	/*****************************************************************
	 * Public instance vars...
	 *****************************************************************/ 
	public final TextField searchTextField = new TextField(By.cssSelector("#hp-search-input > input"));
	public final RadioButton dashboardRadioButton = new RadioButton(By.id("hp-search-scope-local"), By.name("hp-search-scope"));
	/**
	 * nth-child(3) counts every child of #hp-search-scope, not only labels, so the label must be
	 * the third child overall.
	 */
	public final Text dashboardRadioButtonLabel = new Text(By.cssSelector("#hp-search-scope > label:nth-child(3)"));
	public final RadioButton everythingRadioButton = new RadioButton(By.id("hp-search-scope-global"), By.name("hp-search-scope"));
	public final Button clearButton = new Button(By.id("hp-search-clear"), "");


	/*****************************************************************
	 * Public methods...
	 *****************************************************************/

	/**
	 * Returns the texts of the recent searches history list.
	 */
	public String[] getRecentSearchList() {
		String[] returnList;
		List<WebElement> historyList;
		WebElement historyElement;
		
		// If the locator is stubbed out, return an array with a single element 'VALUE'
		if (locator.toString().contains("STUBBED")) {
			returnList = new String[1];
			returnList[0] = "VALUE";
			Utility.log("=== This Search pane's locator is currently stubbed out. Return value = '" + returnList[0] + "' ===");
			return returnList;
		}
		
		// Provides a list of all the clickable hyperlinks in the recent searches history list
		historyElement = Globals.browser.findElement(By.id("hp-search-recent")); 
		historyList = historyElement.findElements(By.tagName("li"));
		returnList = new String[historyList.size()];
		for (int i = 0; i < historyList.size(); i++) {
			returnList[i] = historyList.get(i).getText();
		}
		
		return returnList;
	
	}
	
	
	/**
	 * <p>Checks if the Search pane is currently visible (or embedded) within the current page/frame.<br>
	 *
	 * @return true: the given element is currently visible within the current page/frame.<br>
	 *         false: the given element is NOT currently visible within the current page/frame.
	 */
	public boolean isAvailable() {
		// Waits up to about 120 seconds.
		return (isAvailable(120));
	}
	
	/**
	 * <p>Checks if this pane's component is currently visible (or embedded) within 
	 * the current page/frame, retrying once per second until the timeout elapses.<br>
	 * 
	 * @param timeOutSeconds number  The maximum amount of seconds to wait for the element to be embedded within a page
	 *                                   before exiting this method.
	 *        
	 * @return true  the given element is currently visible within the current page/frame.<br>
	 *         false the given element is not currently visible within the current page/frame.
	 */
	public boolean isAvailable(int timeOutSeconds) {
		long startTime = 0;
		int elapsedTime = 0;

		boolean returnValue = false;
		String title = "";
		WebElement webElement;
		
		startTime = System.nanoTime();	
		// elapsedTime holds whole seconds, truncated, so with 120 the loop can run to about 121 s.
		// A zero timeout makes one attempt; a negative one makes none and returns false.
		while ((elapsedTime <= timeOutSeconds) && ((returnValue == false))) {		
			try {				
				// Any exception, including a missing or stale element, is swallowed and counts as
				// not yet available.
				webElement = Globals.browser.findElement(locator);
				if (webElement.isDisplayed()) {
					returnValue = true;
					elapsedTime = timeOutSeconds;
				}
				
			} catch (Exception e) {
			}	
						
			// If the component wasn't embedded, then sleep for 1 second before trying again.
			if (returnValue != true) {
				Utility.sleep(1, TimeUnit.SECONDS);
				// Measured from System.nanoTime, so the wait includes the time each findElement
				// takes as well as the sleeps.
				elapsedTime = (int) (TimeUnit.SECONDS.convert((System.nanoTime() - startTime), TimeUnit.NANOSECONDS));
			}
		}
		
		return returnValue;
	}




} // end class
