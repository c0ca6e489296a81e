/*
 * Page object that drives the alert and activity flyout in browser UI tests through Selenium via
 * Globals.browser. Most methods first find the flyout container with the private locator, collect
 * its li rows, and pick one by 1-based index, by contained text, or by the hp-selected class that
 * a clicked row carries. A typical flow is selectActivity to open a row's popup, then the popup
 * readers or the Details, Resume or Stop link clicks. Most methods start with a stub check that
 * returns fixed placeholder values. Lookup failures are rethrown as NoSuchElementException with a
 * pane-specific message, and bad indexes raise IndexOutOfBoundsException.
 */
package com.hp.tpd.test.uipiano.screens.panes;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.Globals;
import com.hp.piano.test.ui.elements.Icon;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextLink;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.uipiano.SSMCGlobals;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang.RandomStringUtils;
import org.openqa.selenium.By;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.StaleElementReferenceException;
import org.openqa.selenium.WebElement;

/**
 * - Detect if the pane is displayed
 * - Get the Activity Pane list of items in order to determine their status, or if any of them match a specified activity text. 
 *
 */
public enum AlertPane {

	/**
	 * Single enum constant, so every caller shares one instance and the same final element
	 * wrappers.
	 */
	INSTANCE;
	
	/**
	 * Root of every row lookup below: rows are searched only inside this container, so li elements
	 * elsewhere on the page are never counted or indexed.
	 */
	private By locator = By.id("ssmc-alert-flyout");
	
	// Controls
	public final Button paneExpanderButton = new Button(By.cssSelector(".hp-sub-nav > .hp-sidebar-control > .hp-pin-right"), "");
	public final Text title = new Text(By.cssSelector("h1[data-localize='core.notify.flyout.activity']"));
	public final Text alertCount = new Text(By.id("ssmc-alert-control-new-count"));
	public final Text alertSlider = new Text(By.id("hp-body-div"));
	public final Icon alertIcon = new Icon(By.xpath("//div[@id='ssmc-alert-control']//div[1]"));
	public final Icon activityPaneHorizotalLine = new Icon(By.xpath("//div[@id='ssmc-flyout-alerts']/hr"));
	/**
	 * The [1] applies to the whole parenthesised node set, so this is the first message paragraph
	 * in the document, not the first in each row.
	 */
	public final TextLink alertMessge = new TextLink(By.xpath("(//div[@class='hp-activity-message']/p)[1]"));
	public final TextLink alertDetailsLink = new TextLink(By.cssSelector(".hp-details > a"));
	/**
	 * Matches only the message span inside the row that is active and selected, so it resolves
	 * only after a row has been clicked.
	 */
	public final Text detailAlertDescriptionName = new Text(By.cssSelector("#ssmc-flyout-alerts > li.hp-activity.hp-active.hp-selected > div.hp-full > header > div.hp-activity-message > p > span"));
	
	/**
	 * Every public method that checks this returns canned values ("VALUE", true, or {"One",
	 * "Two"}) without touching the browser when the locator's text is exactly "STUBBED".
	 */
	private boolean isStubbed() {
		boolean returnValue = false;
		if (locator.toString().equals("STUBBED")) {
			returnValue = true;
		}
		return returnValue;
	}
	
	/**
	 * Starts at true and turns false when the container is missing or present but hidden; in stub
	 * mode the initial true is returned.
	 */
	public boolean isPaneVisible() {
		boolean returnValue = true;
		if (isStubbed()) {
			Utility.log("=== The locator for the Activity pane is currently stubbed out.  Returning a value of '" + returnValue + "'. ===");
			return returnValue;
		}
		try {
			WebElement paneContainer = Globals.browser.findElement(locator);
			// An element can exist in the DOM while hidden, so presence alone is not enough to
			// report the pane as visible.
			if (paneContainer.isDisplayed() == false) {
				returnValue = false;
			}
		} catch (NoSuchElementException e) {
			returnValue = false;
		}		
		return returnValue;
	}
	
	/**
	 * The list of String instances in the returned array will consist of list elements of the displayed Activity Pane.
	 */
	public String[] getActivityList() {
		String[] returnValue = new String[0];
		if (isStubbed()) {
			returnValue = new String[] { "One", "Two" };
			Utility.log("=== The locator for the Activity pane is currently stubbed out.  Returning a a list of String values '" + returnValue[0] + "', '" + returnValue[1] + "'. ===");
			return returnValue;
		}
		try {
			WebElement paneContainer = Globals.browser.findElement(locator);
			// findElements returns an empty list rather than throwing when there are no rows, so
			// an empty pane gives a zero-length array.
			List<WebElement> activityElements = paneContainer.findElements(By.tagName("li"));
			returnValue = new String[activityElements.size()];
			for (int i = 0; i < activityElements.size(); i++) {
				returnValue[i] = activityElements.get(i).getText();
			}
		} catch (NoSuchElementException e) {
			e.printStackTrace();
			throw new NoSuchElementException("Unable to find the web element for the Activity Pane");
		}
		return returnValue;
	}
	
	/**
	 * 1-based index for row selection of the specified item in the Activity Pane.  Once this method is executed, the Details popup window
	 * should be available.
	 */
	public void selectActivity(int index) {
		Utility.log("Selecting Activity row: " + index);
		if (isStubbed()) {
			Utility.log("=== The locator for the Activity pane is currently stubbed out.  ===");
			return;
		}
		try {
			WebElement paneContainer = Globals.browser.findElement(locator);
			List<WebElement> activityList = paneContainer.findElements(By.tagName("li"));
			// Indexes are 1-based: for three rows, 1..3 are accepted, and 0 or 4 throw.
			if (index >= 1 && index <= activityList.size()) {
				Utility.log("clicking row in activity pane: " + index);
				activityList.get(index - 1).click();
				TextLink detailsLink = new TextLink(By.cssSelector(".hp-details-container > .hp-notification-details > .hp-details > a"));
				if (!detailsLink.exists(120)) {
					Utility.log("DEBUG: DETAILS popup window not there.  Trying again to select activity");
					Globals.browser.takeScreenShot("clickActivityAndWaitForPopup_");
					Utility.sleep(3, TimeUnit.SECONDS);
				}
			} else {
				throw new IndexOutOfBoundsException("Invalid index, '" + index + "' for the Acitivty Pane.");
			}
		} catch (NoSuchElementException e) {
			e.printStackTrace();
			throw new NoSuchElementException("Unable to find the web element for the Activity Pane");
		}
	}
	
	/**
	 * Returns the message text for the specified activity.
	 * 
	 * @param index 1-based index
	 * @return The message text for the specified activity.
	 */
	public String getActivityName(int index) {
		String returnValue = "";
		if (isStubbed()) {
			returnValue = "VALUE";
			Utility.log("=== The locator for the Activity Pane is currently stubbed out.  Returning a value of '" + returnValue + "'. ===");
			return returnValue;
		}
		try {
			WebElement paneContainer = Globals.browser.findElement(locator);
			List<WebElement> activityList = paneContainer.findElements(By.tagName("li"));
			if (index >= 1 && index <= activityList.size()) {
				returnValue = activityList.get(index - 1).findElement(By.cssSelector(".hp-brief > .hp-activity-message")).getText();
			} else {
				throw new IndexOutOfBoundsException("Invalid index, '" + index + "' for the Acitivty pane.");
			}
		} catch (NoSuchElementException e) {
			e.printStackTrace();
			throw new NoSuchElementException("Unable to find web element for the Activity Pane or it's list elements.");
		}
		return returnValue;
	}
	
	/**
	 * Returns the hp-status- class name of the status icon for the specified 1-based index, or an empty string if there is none.
	 * 
 	 * @param index 1-based index
	 * @return The hp-status- class name of the status icon for the specified 1-based index.
	 */
	public String getAlertIconValue(int index) {
		String returnValue = "";
		if (isStubbed()) {
			returnValue = "VALUE";
			Utility.log("=== The locator for the Activity Pane is currently stubbed out.  Returning a value of '" + returnValue + "'. ===");
			return returnValue;
		}
		try {
			WebElement paneContainer = Globals.browser.findElement(locator);
			List<WebElement> activityList = paneContainer.findElements(By.tagName("li"));
			if (index >= 1 && index <= activityList.size()) {
				String[] classNames = activityList.get(index - 1).findElement(By.className("hp-status")).getAttribute("className").split(" ");
				for (int i = 0; i < classNames.length; i++) {
					if (classNames[i].startsWith("hp-status-")) {
						returnValue = classNames[i].trim();
						break;
					}
				}				
			} else {
				throw new IndexOutOfBoundsException("Invalid index, '" + index + "' for the Acitivty pane.");
			}
		} catch (NoSuchElementException e) {
			e.printStackTrace();
			throw new NoSuchElementException("Unable to find web element for the Activity Pane or it's list elements.");
		}
		return returnValue;
	}
	
	/**
	 * Detects whether or not the details popup window is available, which is immediately below the specified Activity Item (use selectActivity() first!)
	 * 
	 * @param index 1-based index
	 * @return true if the details popup window is displayed
	 */
	public boolean isDescriptionPopupAvailable(int index) {
		boolean returnValue = false;
		if (isStubbed()) {
			returnValue = true;
			Utility.log("=== The locator for the Activity Pane is currently stubbed out.  Returning a value of '" + returnValue + "'. ===");
			return returnValue;
		}
		try {
			WebElement paneContainer = Globals.browser.findElement(locator);
			List<WebElement> activityList = paneContainer.findElements(By.tagName("li"));
			if (index >= 1 && index <= activityList.size()) {
				WebElement descPopup = activityList.get(index - 1).findElement(By.className("hp-full"));
				returnValue = descPopup.isDisplayed() ? true : false;
			} else {
				throw new IndexOutOfBoundsException("Invalid index, '" + index + "' for the Acitivty pane.");
			}
		} catch (NoSuchElementException e) {
			e.printStackTrace();
			throw new NoSuchElementException("Unable to get web element from the Activity Pane or it's list elements.");
		}
		return returnValue;
	}

	/**
	 * Gets the timestamp of the details popup window.
	 * @param index 1-based index
	 * @return The timestamp of the details popup window
	 */
	public String getTimestampFromPopup(int index) {
		String returnValue = "";
		if (isStubbed()) {
			returnValue = "VALUE";
			Utility.log("=== The locator for the Activity Pane is currently stubbed out.  Returning a value of '" + returnValue + "'. ===");
			return returnValue;
		}
		try {
			if (isDescriptionPopupAvailable(index)) {
				WebElement paneContainer = Globals.browser.findElement(locator);
				List<WebElement> activityList = paneContainer.findElements(By.tagName("li"));
				if (index >= 1 && index <= activityList.size()) {
					WebElement descPopup = activityList.get(index - 1).findElement(By.className("hp-full"));
					returnValue = descPopup.findElement(By.cssSelector("header > .hp-timestamp")).getText();
				} else {
					throw new IndexOutOfBoundsException("Invalid index, '" + index + "' for the Acitivty pane.");
				}
			} else {
				Utility.log("The specified item's Description popup isn't available, thus the popup's timestamp can't be obtained.  Returning an empty string.");
			}
		} catch (NoSuchElementException e) {
			e.printStackTrace();
			throw new NoSuchElementException("Unable to get web element from the Activity Pane or it's list elements.");
		}
		return returnValue;
	}
	
	/**
	 * Clicks on the Details link of the currently open details window of the Activity Pane.
	 * Presumes that the Details window is available and the item was selected!
	 * 
	 * @param index unused
	 */
	public void clickDetailsLink(int index)  {
		if (isStubbed()) {
			Utility.log("=== The locator for the Activity Pane is currently stubbed out. ===");
			return;
		}
		
		try {
			TextLink detailsLink = new TextLink(By.cssSelector(".hp-details-container > .hp-notification-details > .hp-details > a"));
			if (detailsLink.exists(60)) {
				detailsLink.click();
			}
		} catch (NoSuchElementException e) {
			e.printStackTrace();
			throw new NoSuchElementException("Unable to get web element from the Activity Pane or it's list elements.");
		}
		
	}

	/**
	 * Logs the text of the Details section of the details window.
	 * 
	 * @param index 1-based index
	 */
	public void getDetailedStatusOfActivity(int index) {
		if (isStubbed()) {
			Utility.log("=== The locator for the Activity Pane is currently stubbed out. ===");
			return;
		}
		try {
			if (!isDescriptionPopupAvailable(index)) {
				Utility.log("The specified item's Description popup isn't available, thus the popup's 'Detail' link can't be can't be clicked.");
			}
			WebElement paneContainer = Globals.browser.findElement(locator);
			List<WebElement> activityList = paneContainer.findElements(By.tagName("li"));
			if (index >= 1 && index <= activityList.size()) {
				WebElement descPopup = activityList.get(index - 1).findElement(By.className("hp-full"));
				Utility.log("   Activity details is " + descPopup.findElement(By.cssSelector(".hp-details-container > .hp-notification-details > .hp-details")).getText());
			} else {
				throw new IndexOutOfBoundsException("Invalid index, '" + index + "' for the Acitivty pane.");
			}
		} catch (NoSuchElementException e) {
			e.printStackTrace();
			throw new NoSuchElementException("Unable to get web element from the Activity Pane or it's list elements.");
		}
	}
	
	/**
	 * Clicks on the details link of the activity pane
	 * 
	 * @param index 1-based index
	 */
	public void selectDetailsLinkForActivity_original(int index) {
		Utility.log("clicking on the DETAILS link of the Activity Pane for row index " + index);
		if (isStubbed()) {
			Utility.log("=== The locator for the Activity Pane is currently stubbed out. ===");
			return;
		}
		try {
			if (!isDescriptionPopupAvailable(index)) {
				Utility.log("The specified item's Description popup isn't available, thus the popup's 'Detail' link can't be can't be clicked.");
			}
			WebElement paneContainer = Globals.browser.findElement(locator);
			List<WebElement> activityList = paneContainer.findElements(By.tagName("li"));
			if (index >= 1 && index <= activityList.size()) {
				WebElement descPopup = activityList.get(index - 1).findElement(By.className("hp-full"));
				Utility.sleep(3, TimeUnit.SECONDS);
				String detailsText = descPopup.findElement(By.cssSelector(".hp-details-container > .hp-notification-details > .hp-details")).getText();
				if (detailsText.equals("Details")) { 	
					Utility.log("Clicking on Details link");
					descPopup.findElement(By.cssSelector(".hp-details-container > .hp-notification-details > .hp-details > a")).click();
				}
			} else {
				throw new IndexOutOfBoundsException("Invalid index, '" + index + "' for the Acitivty pane.");
			}
		} catch (NoSuchElementException e) {
			e.printStackTrace();
			throw new NoSuchElementException("Unable to get web element from the Activity Pane or it's list elements.");
		}
	}
	
	// Retries once if the element went stale
	public void selectDetailsLinkForActivity(int index) {
		try{
			selectDetailsLinkForActivity_original(index); 
		}
		catch(StaleElementReferenceException e){
			Utility.log("selectDetailsLinkForActivity:staleElementException occurred.  retrying");
			Utility.sleep(3, TimeUnit.SECONDS);
			selectDetailsLinkForActivity_original(index);
		}
	}
	
	/**
	 * Retries on stale elements, sleeping 5 seconds between tries, until about 30 seconds have
	 * passed. If no attempt succeeds it logs a failure and returns null; NoSuchElementException is
	 * not caught here and passes through.
	 */
	private String[] getActivityPaneList(){
		boolean done = false;
		boolean found = false;
		int defaultTimeOut = 30;
		int elapsedTime = 0;
		String [] activityList= null;
		long startTime = System.nanoTime();
		while (elapsedTime < defaultTimeOut && !done) {
			try{
				activityList = SSMCGlobals.ssmc.activityPane.getActivityList();
				found = true;
				done = true;
			}
			catch(StaleElementReferenceException e){
				Utility.log("getActivityPaneList:StaleElementReferenceExcepstion occurred.  Retrying...");
				Utility.sleep(5, TimeUnit.SECONDS);
			}
			if (!done){
			// Elapsed time is measured from the start of the loop, including the sleeps, and
			// truncated to whole seconds.
			elapsedTime = (int) TimeUnit.SECONDS.convert(System.nanoTime() - startTime, TimeUnit.NANOSECONDS);
			};
		}
		if(!found){
			Utility.log("*** FAILURE: could not get a stable list from the activity pane");
		}
		return activityList;
	}
	
	/**
	 * Returns the 1-based position of the first row whose text contains the given string, or 0
	 * when none matched within about 30 seconds or the pane could not be shown; a 0 result also
	 * saves a screenshot.
	 */
	public int getActivityIndex(String activity){
		String id = null;
		boolean done = false;
		int defaultTimeOut = 30;
		int elapsedTime = 0;
		String currentValue = null;
		boolean activityPreviouslyFound = false;
		int activityIndexForScreenshot = 1;
		int returnvalue = 0;
		boolean bActivityFound = false;
		Utility.log("Getting row for activity: " + activity);
		Utility.log("   Check activity pane opened or not,if not click to open activity");
		// Opens the pane with the activity button if it is closed, then checks visibility again
		// before searching.
		if(SSMCGlobals.ssmc.activityPane.isPaneVisible() == false){
		SSMCGlobals.ssmc.activityButton.click();
		}
		if(SSMCGlobals.ssmc.activityPane.isPaneVisible()){
			long startTime = System.nanoTime();
			// Example: rows ["Create volume A", "Delete host B", "Done"] searched for "host"
			// return 2. Each pass can itself spend up to 30 seconds inside getActivityPaneList
			// before the outer time check runs.
			while (elapsedTime < defaultTimeOut && !done) {
				String [] activityList= getActivityPaneList(); 
				int activityIndex = 1;
				for (String s : activityList) {
					if(s.contains(activity)){
						bActivityFound = true;
						returnvalue = activityIndex;						
						done = true;
						break;
					}
					else{
						activityIndex++;
					}
				}
				
				// The pane list is refreshed on every pass, so rows that appear later are picked
				// up; a 5-second pause separates passes.
				if(!done){
					Utility.sleep(5, TimeUnit.SECONDS);
					elapsedTime = (int) TimeUnit.SECONDS.convert(System.nanoTime() - startTime, TimeUnit.NANOSECONDS);
				}
				activityIndexForScreenshot=activityIndex;
			}

			if(!bActivityFound){
				Utility.log("** FAILURE: - Activity message is not available in the table");	
			}

			
		}
		else{
			Utility.log("WARNING - Activity panel is not available");
		}
		if (returnvalue==0){
			Utility.log("taking screenshot..");
			// Four random letters or digits are appended so repeated failures do not reuse one
			// screenshot name.
			Globals.browser.takeScreenShot("getActivityIndex"+ RandomStringUtils.random(4, true, true));
		}
		return returnvalue;	
	}	

	/**
	 * Clicks on the Resume link of the activity pane
	 * 
	 * @param index 1-based index
	 */
	public void clickResumeLink(int index) {

		if (isStubbed()) {
			Utility.log("=== The locator for the Activity Pane is currently stubbed out. ===");
			return;
		}
		try {
			if (!isDescriptionPopupAvailable(index)) {
				Utility.log("The specified item's Description popup isn't available, thus the popup's 'Detail' link can't be can't be clicked.");
			}
			WebElement paneContainer = Globals.browser.findElement(locator);
			List<WebElement> activityList = paneContainer.findElements(By.tagName("li"));
			if (index >= 1 && index <= activityList.size()) {
				WebElement descPopup = activityList.get(index - 1).findElement(By.className("hp-full"));

				TextLink resumeLink = new TextLink(By.cssSelector("#hp-flyout-activities > li.hp-activity.hp-active.hp-selected > div.hp-full > div.hp-details-container > div > ol > li:nth-child(2) > p > span > a"));
				if (resumeLink.exists(60)) {
					descPopup.findElement(By.cssSelector("#hp-flyout-activities > li.hp-activity.hp-active.hp-selected > div.hp-full > div.hp-details-container > div > ol > li:nth-child(2) > p > span > a")).click();
				}

			} else {
				throw new IndexOutOfBoundsException("Invalid index, '" + index + "' for the Acitivty pane.");
			}
		} catch (NoSuchElementException e) {
			e.printStackTrace();
			throw new NoSuchElementException("Unable to get web element from the Activity Pane or it's list elements.");
		}
	}

	/**
	 * Clicks the anchor in the first item of the popup's ordered action list, the counterpart of
	 * the Resume link's second item; there is no wait, so an absent link throws the rewrapped
	 * NoSuchElementException.
	 */
	public void clickStopLink(int index) {
		if (isStubbed()) {
			Utility.log("=== The locator for the Activity Pane is currently stubbed out. ===");
			return;
		}
		try {
			if (!isDescriptionPopupAvailable(index)) {
				Utility.log("The specified item's Description popup isn't available, thus the popup's 'Detail' link can't be can't be clicked.");
			}
			WebElement paneContainer = Globals.browser.findElement(locator);
			List<WebElement> activityList = paneContainer.findElements(By.tagName("li"));
			if (index >= 1 && index <= activityList.size()) {
				WebElement descPopup = activityList.get(index - 1).findElement(By.className("hp-full"));
				descPopup.findElement(By.cssSelector("#hp-flyout-activities > li.hp-activity.hp-active.hp-selected > div.hp-full > div.hp-details-container > div > ol > li:nth-child(1) > p > span > a")).click();
			} else {
				throw new IndexOutOfBoundsException("Invalid index, '" + index + "' for the Acitivty pane.");
			}
		} catch (NoSuchElementException e) {
			e.printStackTrace();
			throw new NoSuchElementException("Unable to get web element from the Activity Pane or it's list elements.");
		}
	}

	/**
	 * Uses the selected row rather than an index; when no row is selected it logs and returns an
	 * empty string instead of throwing, unlike the index-based readers.
	 */
	public String getSelectedActivityName() {
		String returnValue = "";
		if (isStubbed()) {
			returnValue = "VALUE";
			Utility.log("=== The locator for the Activity Pane is currently stubbed out.  Returning a value of '" + returnValue + "'. ===");
			return returnValue;
		}
		
		try {
			WebElement paneContainer = Globals.browser.findElement(locator);
			WebElement webElement = paneContainer.findElement(By.cssSelector(".hp-activity.hp-active.hp-selected > .hp-brief > .hp-activity-message"));
			returnValue = webElement.getText();
		} catch (NoSuchElementException e) {
			Utility.log("getSelectedActivityName - no activity selected");
		}
		
		return returnValue;
	}

	/**
	 * No stub check here: it always queries the browser and reports true when the selected row has
	 * an hp-full part; a missing container or row gives false.
	 */
	public boolean isDescriptionPopupAvailable() {
		boolean returnValue = false;
		
		try {
			WebElement paneContainer = Globals.browser.findElement(locator);
			paneContainer.findElement(By.cssSelector(".hp-activity.hp-active.hp-selected > .hp-full"));
			returnValue = true;
		} catch (NoSuchElementException e) {
			Utility.log("isDescriptionPopupAvailable - no activity selected");
		}
		
		return returnValue;
	}

	/**
	 * Same class scan as getAlertIconValue, but the status element is searched inside the selected
	 * row's hp-full popup, and no selection yields an empty string.
	 */
	public String getSelectedActivityIconValue() {

		String returnValue = "";
		if (isStubbed()) {
			returnValue = "VALUE";
			Utility.log("=== The locator for the Activity Pane is currently stubbed out.  Returning a value of '" + returnValue + "'. ===");
			return returnValue;
		}
		try {
			WebElement paneContainer = Globals.browser.findElement(locator);
			WebElement selectedItem = paneContainer.findElement(By.cssSelector(".hp-activity.hp-active.hp-selected > .hp-full"));
			String[] classNames = selectedItem.findElement(By.className("hp-status")).getAttribute("className").split(" ");
			for (int i = 0; i < classNames.length; i++) {
				if (classNames[i].startsWith("hp-status-")) {
					returnValue = classNames[i].trim();
					break;
				}
			}				
		} catch (NoSuchElementException e) {
			// ignore
			Utility.log("getSelectedActivityIconValue - no activity selected");
		}
		return returnValue;
	}

	//Select a Activity by its text name.	
	public boolean selectActivity(String activityName) {
		boolean itemFound = false;
		WebElement foundElement = null;
		Utility.log("Selecting Activity row: " + activityName);
		if (isStubbed()) {
			Utility.log("=== The locator for the Activity pane is currently stubbed out.  ===");
			return true;
		}
		try {
			WebElement paneContainer = Globals.browser.findElement(locator);
			List<WebElement> activityList = paneContainer.findElements(By.tagName("li"));

			for (WebElement itemInList : activityList) {
				String itemInListText = itemInList.getText();
				if (itemInListText.contains(activityName)) {
					itemFound = true;
					foundElement = itemInList;
				}
			}
			if (itemFound) {
				Utility.log("   clicking row in activity pane: " + activityName);
				foundElement.click();
				TextLink detailsLink = new TextLink(By.cssSelector(".hp-details-container > .hp-notification-details > .hp-details > a"));
				// Same 120 wait as the index-based overload; a missing popup is only logged and
				// screenshotted, and true is still returned.
				if (!detailsLink.exists(120)) {
					Utility.log("DEBUG: DETAILS popup window not there.  Trying again to select activity");
					Globals.browser.takeScreenShot("clickActivityAndWaitForPopup_");
					Utility.sleep(3, TimeUnit.SECONDS);
				}
			} 

		} catch (NoSuchElementException e) {
			e.printStackTrace();
			throw new NoSuchElementException("Unable to find the web element for the Activity Pane");
		}
		// The result is true only when a row matched and was clicked.
		return itemFound;
	}

	/**
	 * After clicking the link it blocks on the activity screen's panel, then its table count, then
	 * its selected item, in that order, so the caller returns with that screen ready; if the link
	 * never appears none of these waits run.
	 */
	public void clickDetailsLink() {

		if (isStubbed()) {
			Utility.log("=== The locator for the Activity Pane is currently stubbed out. ===");
			return;
		}

		try {
			TextLink detailsLink = new TextLink(By.cssSelector(".hp-details-container > .hp-notification-details > .hp-details > a"));
			if (detailsLink.exists(60)) {
				detailsLink.click();
				SSMCGlobals.ssmc.general.activity.waitForPanel();
				SSMCGlobals.ssmc.general.activity.waitForTableCount();
				SSMCGlobals.ssmc.general.activity.waitForSelectedItem();
			}
		} catch (NoSuchElementException e) {
			e.printStackTrace();
			throw new NoSuchElementException("Unable to get web element from the Activity Pane or it's list elements.");
		}
		
	}

	/**
	 * Returns null in stub mode, otherwise the text of the selected row's details section. The
	 * availability check only logs, so with no selected row the lookup below throws the rewrapped
	 * NoSuchElementException.
	 */
	public String getDetailedStatusOfSelectedActivity() {
		String returnValue = null;

		if (isStubbed()) {
			Utility.log("=== The locator for the Activity Pane is currently stubbed out. ===");
			return returnValue;
		}
		try {
			if (!isDescriptionPopupAvailable()) {
				Utility.log("The specified item's Description popup isn't available, thus the popup's 'Detail' link can't be can't be clicked.");
			}
			WebElement paneContainer = Globals.browser.findElement(locator);

			//if activity has been selected, its class will be hp-selected
			WebElement descPopup = paneContainer.findElement(By.cssSelector(".hp-activity.hp-active.hp-selected > .hp-full"));;

			returnValue = descPopup.findElement(By.cssSelector(".hp-details-container > .hp-notification-details > .hp-details")).getText();
			Utility.log("   Activity details is " + returnValue);

			return returnValue;
		} catch (NoSuchElementException e) {
			e.printStackTrace();
			throw new NoSuchElementException("Unable to get web element from the Activity Pane or it's list elements.");
		}

	}

}
