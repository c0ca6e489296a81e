/*
 * Page object for the Activity flyout of a browser UI under test, used by test code to read,
 * select and act on the activity items listed in it. Each query starts from the pane container
 * found through Globals.browser with the locator field, then works on that container's li
 * descendants, which the index-based methods count from 1 in document order. Almost every public
 * method first checks stub mode and, when it holds, returns canned values without touching the
 * browser. getActivityIndex and selectActivity(String) map message text to an item. The
 * index-based and selected-item methods then read or click inside that item's hp-full popup.
 */
package com.hp.tpd.test.uipiano.screens.panes;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.Globals;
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
 * Single-constant enum, so every caller shares one instance and the one locator it holds.
 */
public enum ActivityPane {
	INSTANCE;

	/**
	 * Member variables
	 */

	private By locator = By.id("hp-activity-flyout");

	/**
	 * Constituent controls
	 */
	public final Button paneExpanderButton = new Button(By.cssSelector(
			".hp-sub-nav > .hp-sidebar-control > .hp-pin-right"), "");
	/**
	 * Heading whose data-localize key marks the Activity flyout; it is located page-wide rather
	 * than inside the pane container.
	 */
	public final Text title = new Text(
			By.cssSelector("h1[data-localize='core.notify.flyout.activity']"));

	/**
	 * Returns value of whether the locator for the Activity pane is currently
	 * stubbed out
	 * 
	 * @return true or false
	 */
	private boolean isStubbed() {
		// Stub mode holds only when the locator's toString text is exactly STUBBED; every public
		// method except isDescriptionPopupAvailable() consults it, directly or through another
		// method, before touching the browser.
		boolean returnValue = false;

		if (locator.toString().equals("STUBBED")) {
			returnValue = true;
		}
		return returnValue;
	}

	/**
	 * Determine if the pane is visible
	 * 
	 * @return true or false
	 */
	public boolean isPaneVisible() {
		// Starts true so that stub mode reports the pane as visible; the live path can only lower
		// it.
		boolean returnValue = true;

		if (isStubbed()) {
			Utility.log("=== The locator for the Activity pane is currently stubbed out.  Returning a value of '" + returnValue + "'. ===");
			return returnValue;
		}

		try {
			WebElement paneContainer = Globals.browser.findElement(locator);

			// A container that is present but not displayed counts as not visible, as does an
			// absent container in the catch below.
			if (paneContainer.isDisplayed() == false) {
				returnValue = false;
			}
		} catch (NoSuchElementException e) {
			returnValue = false;
		}

		return returnValue;
	}

	/**
	 * Return a list of all the activity items
	 * 
	 * @return Array of Strings containing all the activity items
	 */
	public String[] getActivityList() {
		// The empty array is only the initial value; both branches replace it.
		String[] returnValue = new String[] {};

		if (isStubbed()) {
			// Generate fake data for stubbed locators
			returnValue = new String[] { "One", "Two" };

			// Stub data always has exactly two entries, which this log indexes directly.
			Utility.log("=== The locator for the Activity pane is currently stubbed out.  Returning a a list of String values '" + returnValue[0] + "', '" + returnValue[1]
					+ "'. ===");
		} else {
			try {
				// The container is looked up afresh on each call, but elements obtained here can
				// still go stale before use; getActivityPaneList retries this method when that
				// happens.
				WebElement paneContainer = Globals.browser.findElement(locator);

				// Get the list of activity items
				List<WebElement> activityElements = paneContainer.findElements(By.tagName("li"));

				// Sized from findElements, which returns every li descendant of the container,
				// nested ones included, and an empty list rather than an exception when there are
				// none, so a pane with no items yields a zero-length array.
				returnValue = new String[activityElements.size()];

				// Now, go through the list and populate the array list with all
				// the values
				for (int i = 0; i < activityElements.size(); i++) {
					// Position i here is index i + 1 in the index-based methods, since they count
					// the same li list from 1.
					returnValue[i] = activityElements.get(i).getText();
				}
			} catch (NoSuchElementException e) {
				// A missing container is printed and rethrown as a new NoSuchElementException with
				// a pane-specific message; IndexOutOfBoundsException thrown by other methods is
				// not caught by handlers like this and reaches the caller unchanged.
				e.printStackTrace();
				throw new NoSuchElementException("Unable to find the web element for the Activity Pane");
			}
		}

		return returnValue;
	}

	/**
	 * Select the specified activity item
	 * 
	 * @param index
	 *            - Index of the item you wish to select
	 */
	public void selectActivity(int index) {
		// The index is 1-based: with three items the valid values are 1 to 3, and 3 clicks
		// activityList.get(2).
		Utility.log("Selecting Activity row: "+index);
		if (isStubbed()) {
			Utility.log("=== The locator for the Activity pane is currently stubbed out.  ===");
		} else {
			try {
				WebElement paneContainer = Globals.browser.findElement(locator);

				// Get the list of activity items
				List<WebElement> activityList = paneContainer.findElements(By.tagName("li"));

				// Validate the index provided
				if ((index < 1) || (index > activityList.size())) {
					// Zero and negative values always end here, as does any value above the
					// current item count.
					throw new IndexOutOfBoundsException("Invalid index, '" + index + "' for the Acitivty Pane.");
				}

				// Click the activity item
				Utility.log("clicking row in activity pane: "+ index);
				activityList.get(index - 1).click();

				// After the click, the details link is awaited with a limit of 120 as exists takes
				// it; the selector is matched page-wide, not within the clicked item.
				TextLink detailsLink = new TextLink(By.cssSelector(".hp-details-container > .hp-notification-details > .hp-details > a"));
				// When the link does not appear, the method logs, captures a screenshot and pauses
				// 3 seconds, then returns normally without clicking again or throwing.
				if (detailsLink.exists(120) == false) {
					Utility.log("DEBUG: DETAILS popup window not there.  Trying again to select activity");
					Globals.browser.takeScreenShot("clickActivityAndWaitForPopup_");
					Utility.sleep(3, TimeUnit.SECONDS);
				}
			} catch (NoSuchElementException e) {
				e.printStackTrace();
				throw new NoSuchElementException("Unable to find the web element for the Activity Pane");
			}
		}
	}
	

	/**
	 * Retrieve the activity name
	 * 
	 * @param index
	 *            - Item from list for which you want the name
	 * @return String
	 */
	public String getActivityName(int index) {
		// Stub mode returns the fixed text VALUE instead of reading the page.
		String returnValue = "";

		if (isStubbed()) {
			returnValue = "VALUE";
			Utility.log("=== The locator for the Activity Pane is currently stubbed out.  Returning a value of '" + returnValue + "'. ===");
		} else {
			try {

				WebElement paneContainer = Globals.browser.findElement(locator);

				// Get the list of activity items
				List<WebElement> activityList = paneContainer.findElements(By.tagName("li"));

				// Validate the index provided
				if ((index < 1) || (index > activityList.size())) {
					throw new IndexOutOfBoundsException("Invalid index, '" + index + "' for the Acitivty pane.");
				}

				// Reads only the brief message line of the item, whereas getActivityList returns
				// each item's whole text.
				returnValue = activityList.get(index - 1).findElement(By.cssSelector(".hp-brief > .hp-activity-message")).getText();
			} catch (NoSuchElementException e) {
				e.printStackTrace();
				throw new NoSuchElementException("Unable to find web element for the Activity Pane or it's list elements.");
			}
		}

		return returnValue;
	}

	/**
	 * Retrieve the activity's icon's value
	 * 
	 * @param index
	 *            - Index of the item for which you want the icon's value
	 * @return String
	 */
	public String getActivityIconValue(int index) {
		String returnValue = "";

		if (isStubbed()) {
			returnValue = "VALUE";
			Utility.log("=== The locator for the Activity Pane is currently stubbed out.  Returning a value of '" + returnValue + "'. ===");
		} else {
			try {

				WebElement paneContainer = Globals.browser.findElement(locator);

				// Get the list of activity items
				List<WebElement> activityList = paneContainer.findElements(By.tagName("li"));

				// Validate the index provided
				if ((index < 1) || (index > activityList.size())) {
					throw new IndexOutOfBoundsException("Invalid index, '" + index + "' for the Acitivty pane.");
				}


				// The class list is split on single spaces and the first class starting with
				// hp-status- is returned, e.g. "hp-status hp-status-x" gives hp-status-x; the bare
				// hp-status class does not match because the prefix includes the trailing hyphen.
				// When no class matches, the empty string is returned.
				String[] classNames = activityList.get(index - 1).findElement(By.className("hp-status")).getAttribute("className").split(" ");

				for (int i = 0; i < classNames.length; i++) {
					if (classNames[i].startsWith("hp-status-")) {
						returnValue = classNames[i].trim();
						break;
					}
				}
			} catch (NoSuchElementException e) {
				e.printStackTrace();
				throw new NoSuchElementException("Unable to find web element for the Activity Pane or it's list elements.");
			}
		}

		return returnValue;
	}

	/**
	 * Determine if the item is avaialble
	 * 
	 * @param index
	 *            - Index of the item you to test for the availability of the
	 *            Description popup
	 * @return True - Description popup is available False - Description popup is
	 *         not available
	 */
	public boolean isDescriptionPopupAvailable(int index) {
		boolean returnValue = false;

		if (isStubbed()) {
			returnValue = true;
			Utility.log("=== The locator for the Activity Pane is currently stubbed out.  Returning a value of '" + returnValue + "'. ===");
		} else {
			try {
				WebElement paneContainer = Globals.browser.findElement(locator);

				// Get the list of activity items
				List<WebElement> activityList = paneContainer.findElements(By.tagName("li"));

				// Validate the index provided
				if ((index < 1) || (index > activityList.size())) {
					throw new IndexOutOfBoundsException("Invalid index, '" + index + "' for the Acitivty pane.");
				}

				// A popup missing from the item ends in NoSuchElementException, while one that is
				// present but hidden gives false, so true needs the popup to be both in the DOM
				// and displayed.
				WebElement descPopup = activityList.get(index - 1).findElement(By.className("hp-full"));

				if (descPopup.isDisplayed()) {
					returnValue = true;
				}
			} catch (NoSuchElementException e) {
				e.printStackTrace();
				throw new NoSuchElementException("Unable to get web element from the Activity Pane or it's list elements.");
			}
		}

		return returnValue;
	}

	/**
	 * Retrieve the timestamp for the Description popup
	 * 
	 * @param index
	 *            - Index of the item for which you wish to retrieve the Details
	 *            popup timestamp
	 * @return String - value of the timestamp on the Description popup
	 */
	public String getTimestampFromPopup(int index) {
		String returnValue = "";

		if (isStubbed()) {
			returnValue = "VALUE";
			Utility.log("=== The locator for the Activity Pane is currently stubbed out.  Returning a value of 'VALUE'. ===");
		} else {
			try {

				// The availability check also validates the index, so an out-of-range index throws
				// there before the repeated range check below is reached.
				if (isDescriptionPopupAvailable(index)) {
					WebElement paneContainer = Globals.browser.findElement(locator);

					// Get the list of activity items
					List<WebElement> activityList = paneContainer.findElements(By.tagName("li"));

					// Validate the index provided
					if ((index < 1) || (index > activityList.size())) {
						throw new IndexOutOfBoundsException("Invalid index, '" + index + "' for the Acitivty pane.");
					}

					WebElement descPopup = activityList.get(index - 1).findElement(By.className("hp-full"));

					// The timestamp comes from the popup's header; a hidden popup never reaches
					// this line because of the check above, and the method returns the empty
					// string instead.
					returnValue = descPopup.findElement(By.cssSelector("header > .hp-timestamp")).getText();
				} else {
					Utility.log("The specified item's Description popup isn't available, thus the popup's timestamp can't be obtained.  Returning an empty string.");
				}
			} catch (NoSuchElementException e) {
				e.printStackTrace();
				throw new NoSuchElementException("Unable to get web element from the Activity Pane or it's list elements.");
			}
		}

		return returnValue;
	}

	/**
	 *  Click the 'Details' link.
	 */
	public void clickDetailsLink(int index) {
		if (isStubbed()) {
			Utility.log("=== The locator for the Activity Pane is currently stubbed out. ===");
		} else {
			try {
				// Click Details
				TextLink detailsLink = new TextLink(By.cssSelector(".hp-details-container > .hp-notification-details > .hp-details > a"));
				// exists(60) bounds the wait; if the link never appears, the method returns
				// without clicking or throwing.
				if (detailsLink.exists(60)) {
					detailsLink.click();
				}
			} catch (NoSuchElementException e) {
				e.printStackTrace();
				throw new NoSuchElementException("Unable to get web element from the Activity Pane or it's list elements.");
			}
		}
	}

	public void getDetailedStatusOfActivity(int index) {
		if (isStubbed()) {
			Utility.log("=== The locator for the Activity Pane is currently stubbed out. ===");
		} else {
			try {

				// Unavailability is only logged and execution continues, so a hidden popup is
				// still read, and a missing one ends in the NoSuchElementException below.
				if (isDescriptionPopupAvailable(index) == false) {
					Utility.log("The specified item's Description popup isn't available, thus the popup's 'Detail' link can't be can't be clicked.");
				}

				WebElement paneContainer = Globals.browser.findElement(locator);

				// Get the list of activity items
				List<WebElement> activityList = paneContainer.findElements(By.tagName("li"));

				// Validate the index provided
				if ((index < 1) || (index > activityList.size())) {
					throw new IndexOutOfBoundsException("Invalid index, '" + index + "' for the Acitivty pane.");					
				}

				WebElement descPopup = activityList.get(index - 1).findElement(By.className("hp-full"));
				// The details text is only logged here; getDetailedStatusOfSelectedActivity
				// returns it instead.
				Utility.log("   Activity details is "+descPopup.findElement(
						By.cssSelector(".hp-details-container > .hp-notification-details > .hp-details")).getText()
						);


			} catch (NoSuchElementException e) {
				e.printStackTrace();
				throw new NoSuchElementException("Unable to get web element from the Activity Pane or it's list elements.");
			}
		}
	}
	
	public void selectDetailsLinkForActivity_original(int index) {
		// The item itself is not clicked here, so its hp-full popup must already be in the DOM for
		// the findElement below to succeed.
		Utility.log("clicking on the DETAILS link of the Activity Pane for row index " + index);
		if (isStubbed()) {
			Utility.log("=== The locator for the Activity Pane is currently stubbed out. ===");
		} else {
			try {

				if (isDescriptionPopupAvailable(index) == false) {
					Utility.log("The specified item's Description popup isn't available, thus the popup's 'Detail' link can't be can't be clicked.");
				}

				WebElement paneContainer = Globals.browser.findElement(locator);

				// Get the list of activity items
				List<WebElement> activityList = paneContainer.findElements(By.tagName("li"));

				// Validate the index provided
				if ((index < 1) || (index > activityList.size())) {
					throw new IndexOutOfBoundsException("Invalid index, '" + index + "' for the Acitivty pane.");					
				}

				WebElement descPopup = activityList.get(index - 1).findElement(By.className("hp-full"));
				// Get the details text and click the details link
				Utility.sleep(3, TimeUnit.SECONDS);
				String detailsText = descPopup.findElement(
						By.cssSelector(".hp-details-container > .hp-notification-details > .hp-details")).getText();
				
				// The link is clicked only when the details block's whole text is exactly Details,
				// read after a fixed 3-second pause; any other text ends the method without a
				// click.
				if (detailsText.equals("Details")) {
					Utility.log("Clicking on Details link");
					descPopup.findElement(
						By.cssSelector(".hp-details-container > .hp-notification-details > .hp-details > a"))
						.click();
				}


			} catch (NoSuchElementException e) {
				e.printStackTrace();
				throw new NoSuchElementException("Unable to get web element from the Activity Pane or it's list elements.");
			}
		}
	}
	
	public void selectDetailsLinkForActivity(int index) {
		// A StaleElementReferenceException, which Selenium raises when an element found earlier
		// has left the DOM, gets exactly one retry after a 3-second pause; a second stale error,
		// and any other exception, reaches the caller.
		try {
			//try to do the click
			selectDetailsLinkForActivity_original(index);
		}
		catch (StaleElementReferenceException e) {
			Utility.log("selectDetailsLinkForActivity:staleElementException occurred.  retrying");
			Utility.sleep(3, TimeUnit.SECONDS);
			selectDetailsLinkForActivity_original(index);
		}
	}
	
	private String[] getActivityPaneList() {
		// Retries getActivityList through SSMCGlobals.ssmc.activityPane for up to 30 seconds while
		// it throws StaleElementReferenceException, pausing 5 seconds after each stale attempt;
		// any other exception escapes at once.
		boolean done = false;
		boolean found = false;
		final int defaultTimeOut = 30; //timeout in seconds
		int elapsedTime = 0;
		// Stays null when no attempt succeeds within the time limit, and is returned as null in
		// that case.
		String[] activityList = null;
		long startTime;

		startTime = System.nanoTime();
		while ((elapsedTime<defaultTimeOut) && (done==false)) {

			try {
				activityList = SSMCGlobals.ssmc.activityPane.getActivityList();
				found = true;
				done = true;
			}
			catch (StaleElementReferenceException e) {
				Utility.log("getActivityPaneList:StaleElementReferenceExcepstion occurred.  Retrying...");
				Utility.sleep(5, TimeUnit.SECONDS);
			}
			if (!done) {
				// Elapsed time is truncated to whole seconds, e.g. 29.9 s becomes 29 and allows
				// another attempt, so the last attempt can start just under 30 seconds and finish
				// after it.
				elapsedTime = (int) TimeUnit.SECONDS.convert(System.nanoTime()- startTime, TimeUnit.NANOSECONDS);
			}
		}
		if (!found) {
			Utility.log("*** FAILURE: could not get a stable list from the activity pane");
		}
		return activityList;
	}

	
	public int getActivityIndex(String activity) {
		String id = null;
		boolean done = false;
		int defaultTimeOut = 30; //timeout in seconds
		int elapsedTime = 0;
		String currentValue = null;
		long startTime;
		String[] Activitylist;
		boolean activityPreviouslyFound = false;
		int activityIndexForScreenshot = 1;

		// 0 means not found, since item positions start at 1.
		int returnvalue=0;
		boolean bActivityFound = false;

		Utility.log("Getting row for activity: " + activity);
		Utility.log("   Check activity pane opened or not,if not click to open activity");

		// Opens the flyout by clicking the activity button when it is hidden, then checks
		// visibility again; if the pane is still hidden, the search is skipped and 0 is returned.
		if(SSMCGlobals.ssmc.activityPane.isPaneVisible()==false){
			SSMCGlobals.ssmc.activityButton.click();
		}

		if(SSMCGlobals.ssmc.activityPane.isPaneVisible())	{	

			startTime = System.nanoTime();
			while ((elapsedTime < defaultTimeOut) && (done==false)) {
				// Each pass rereads the whole list so that items arriving later are seen; the
				// first item whose text contains the activity string wins, e.g. with items Add
				// server and Remove server, searching for server returns 1.
				Activitylist = getActivityPaneList();

				int activityIndex=1;
				for (String s:Activitylist){
					if(s.contains(activity))
					{
						//found the activity in the table. 
						bActivityFound = true;
						//Returning the row index
						returnvalue =  activityIndex;
						done = true;
						break;
					}
					activityIndex++;
				}

				if (!done) {
					Utility.sleep(5, TimeUnit.SECONDS);
					// Passes are 5 seconds apart, and the search stops once 30 whole seconds have
					// passed since the first pass.
					elapsedTime = (int) TimeUnit.SECONDS.convert(System.nanoTime() - startTime, TimeUnit.NANOSECONDS);
				}
				activityIndexForScreenshot = activityIndex;
			}

			if (!bActivityFound) 	{
				Utility.log("** FAILURE: - Activity message is not available in the table");
			}

		}else{
			Utility.log("WARNING - Activity panel is not available");
		}
		
		// Every not-found result, including a pane that never opened, saves a screenshot whose
		// name ends in 4 random letters or digits, so repeated failures get different file names.
		if (returnvalue==0) {
			Utility.log("taking screenshot..");

			Globals.browser.takeScreenShot("getActivityIndex" + RandomStringUtils.random(4, true, true));
		}

		return returnvalue;
	}
	
	/**
	 *  Click the 'Resume' link.
	 */
	public void clickResumeLink(int index) {
		if (isStubbed()) {
			Utility.log("=== The locator for the Activity Pane is currently stubbed out. ===");
		} else {
			try {
				// Unavailability is only logged; the lookups below still run and throw if the
				// popup is missing.
				if (isDescriptionPopupAvailable(index) == false) {
					Utility.log("The specified item's Description popup isn't available, thus the popup's 'Detail' link can't be can't be clicked.");
				}

				WebElement paneContainer = Globals.browser.findElement(locator);

				// Get the list of activity items
				List<WebElement> activityList = paneContainer.findElements(By.tagName("li"));

				// Validate the index provided
				if ((index < 1) || (index > activityList.size())) {
					throw new IndexOutOfBoundsException("Invalid index, '" + index + "' for the Acitivty pane.");
				}

				WebElement descPopup = activityList.get(index - 1).findElement(By.className("hp-full"));

				// Click Resume
				TextLink resumeLink = new TextLink(By.cssSelector("#hp-flyout-activities > li.hp-activity.hp-active.hp-selected > div.hp-full > div.hp-details-container > div > ol > li:nth-child(2) > p > span > a"));
				// The resume link is awaited page-wide with a limit of 60, then found again inside
				// the popup with the same id-rooted selector, which targets the second entry of
				// the details list in the item marked active and selected; clickStopLink targets
				// the first entry of that list.
				if (resumeLink.exists(60)) {
					descPopup.findElement(By.cssSelector("#hp-flyout-activities > li.hp-activity.hp-active.hp-selected > div.hp-full > div.hp-details-container > div > ol > li:nth-child(2) > p > span > a")).click();
				}
			} catch (NoSuchElementException e) {
				e.printStackTrace();
				throw new NoSuchElementException("Unable to get web element from the Activity Pane or it's list elements.");
			}
		}
	}
	
	/**
	 *  Click the 'Stop' link.
	 */
	public void clickStopLink(int index) {
		if (isStubbed()) {
			Utility.log("=== The locator for the Activity Pane is currently stubbed out. ===");
		} else {
			try {
				if (isDescriptionPopupAvailable(index) == false) {
					Utility.log("The specified item's Description popup isn't available, thus the popup's 'Detail' link can't be can't be clicked.");
				}

				WebElement paneContainer = Globals.browser.findElement(locator);

				// Get the list of activity items
				List<WebElement> activityList = paneContainer.findElements(By.tagName("li"));

				// Validate the index provided
				if ((index < 1) || (index > activityList.size())) {
					throw new IndexOutOfBoundsException("Invalid index, '" + index + "' for the Acitivty pane.");
				}

				// Unlike clickResumeLink, there is no wait here; the stop link must already be
				// present, or NoSuchElementException follows.
				WebElement descPopup = activityList.get(index - 1).findElement(By.className("hp-full"));

				// Click Stop
				descPopup.findElement(By.cssSelector("#hp-flyout-activities > li.hp-activity.hp-active.hp-selected > div.hp-full > div.hp-details-container > div > ol > li:nth-child(1) > p > span > a")).click();
			} catch (NoSuchElementException e) {
				e.printStackTrace();
				throw new NoSuchElementException("Unable to get web element from the Activity Pane or it's list elements.");
			}
		}
	}
	
	/**
	 * Retrieve the selected activity name
	 * @return String
	 */
	public String getSelectedActivityName() {
		// This and the other selected-item methods find the item by its hp-active and hp-selected
		// classes rather than by index, so they act on whichever item the page currently marks
		// that way.
		String returnValue = "";

		if (isStubbed()) {
			returnValue = "VALUE";
			Utility.log("=== The locator for the Activity Pane is currently stubbed out.  Returning a value of '" + returnValue + "'. ===");
		} else {
			try {
				WebElement paneContainer = Globals.browser.findElement(locator);
				WebElement webElement = paneContainer.findElement(By.cssSelector(".hp-activity.hp-active.hp-selected > .hp-brief > .hp-activity-message"));
				returnValue =  webElement.getText();
			} catch (NoSuchElementException e) {
				// A missing container or selected item is logged and yields the empty string
				// rather than an exception, unlike the index-based readers.
				Utility.log("getSelectedActivityName - no activity selected");
			}
		}
		
		return returnValue;
	}
	
	
	/**
	 * Determine if the item is avaialble
	 * @return True - Description popup is available
	 * 		   False - Description popup is not available
	 */
	public boolean isDescriptionPopupAvailable() {
		// There is no stub-mode guard here, and only presence is tested: a hidden popup of the
		// selected item still counts as available, unlike the index-based overload, which also
		// requires it to be displayed.
		boolean returnValue = false;
		
		try {
			WebElement paneContainer = Globals.browser.findElement(locator);
			WebElement descPopup = paneContainer.findElement(By.cssSelector(".hp-activity.hp-active.hp-selected > .hp-full"));

			returnValue = true;
		} catch (NoSuchElementException e) {
			//There is no selected activity item
			Utility.log("isDescriptionPopupAvailable - no activity selected");
		}

		return returnValue;
	}
	
	
	/**
	 * Retrieve the activity's icon's value
	 * @return String
	 */
	public String getSelectedActivityIconValue() {
		String returnValue = "";

		if (isStubbed()) {
			returnValue = "VALUE";
			Utility.log("=== The locator for the Activity Pane is currently stubbed out.  Returning a value of '" + returnValue + "'. ===");
		} else {
			try {

				WebElement paneContainer = Globals.browser.findElement(locator);
				// The status element is searched only inside the selected item's popup, whereas
				// getActivityIconValue searches the whole item; the class-prefix extraction is the
				// same.
				WebElement selectedItem = paneContainer.findElement(By.cssSelector(".hp-activity.hp-active.hp-selected > .hp-full"));


				String[] classNames = selectedItem.findElement(By.className("hp-status")).getAttribute("className").split(" ");
				for (int i = 0; i < classNames.length; i++) {
					if (classNames[i].startsWith("hp-status-")) {
						returnValue = classNames[i].trim();
						break;
					}
				}
			} catch (NoSuchElementException e) {
				//There is no selected activity item
				Utility.log("getSelectedActivityIconValue - no activity selected");
			}
		}

		return returnValue;
	}
	
	/**
	 * select the specified activity
	 * @param activityName
	 */
	public boolean selectActivity(String activityName) {
		
		boolean itemFound = false;
		WebElement foundElement=null;
		
		Utility.log("Selecting Activity row: "+activityName);
		if (isStubbed()) {
			Utility.log("=== The locator for the Activity pane is currently stubbed out.  ===");
		} else {
			try {
				WebElement paneContainer = Globals.browser.findElement(locator);

				// Get the list of activity items
				List<WebElement> activityList = paneContainer.findElements(By.tagName("li"));
				
				// The loop does not stop at a match, so when several items contain the name, the
				// last one in document order is clicked; matching is a substring test on each
				// item's whole text.
				for(WebElement itemInList: activityList) {
					String itemInListText = itemInList.getText();
					if (itemInListText.contains(activityName) ){
						itemFound=true;
						foundElement = itemInList;
					}
				}
				
				if (itemFound){
					Utility.log("   clicking row in activity pane: "+ activityName);
					foundElement.click();

					TextLink detailsLink = new TextLink(By.cssSelector(".hp-details-container > .hp-notification-details > .hp-details > a"));
					// As in the index-based overload, a missing details link leads only to a log
					// entry, a screenshot and a 3-second pause.
					if (detailsLink.exists(120) == false) {
						Utility.log("DEBUG: DETAILS popup window not there.  Trying again to select activity");
						Globals.browser.takeScreenShot("clickActivityAndWaitForPopup_");
						Utility.sleep(3, TimeUnit.SECONDS);
					}
				}
				
			} catch (NoSuchElementException e) {
				e.printStackTrace();
				throw new NoSuchElementException("Unable to find the web element for the Activity Pane");
			}
		}
		
		// Returns true in stub mode or when an item matched, false when no item matched.
		return isStubbed() || itemFound;
		
	}
	
	
	/**
	 *  Click the 'Details' link for the currently selected activity item.
	 */
	public void clickDetailsLink() {
		if (isStubbed()) {
			Utility.log("=== The locator for the Activity Pane is currently stubbed out. ===");
		} else {
			try {

				//click Details
				
				TextLink detailsLink = new TextLink(By.cssSelector(".hp-details-container > .hp-notification-details > .hp-details > a"));
				// After the click, three waits run in this order on
				// SSMCGlobals.ssmc.general.activity before the method returns; if the link never
				// appears, none of them run.
				if (detailsLink.exists(60)) {
					detailsLink.click();
					//after the click, wait for ACTIVITY panel to load
					SSMCGlobals.ssmc.general.activity.waitForPanel();
					SSMCGlobals.ssmc.general.activity.waitForTableCount();
					SSMCGlobals.ssmc.general.activity.waitForSelectedItem();
				}
			} catch (NoSuchElementException e) {
				e.printStackTrace();
				throw new NoSuchElementException("Unable to get web element from the Activity Pane or it's list elements.");
			}
		}
	}

	
	/* Retrieve details of the selected activity 
	 * @return String details of the selected activity
	 */
	public String getDetailedStatusOfSelectedActivity() {
				
		// Stub mode returns null here, not the VALUE text that the other readers return.
		String returnValue=null;
		
		if (isStubbed()) {
			Utility.log("=== The locator for the Activity Pane is currently stubbed out. ===");
			return returnValue;
		}
		
		try {

			// The availability check only logs; a missing selected popup still throws at the
			// lookup below.
			if (isDescriptionPopupAvailable() == false) {
				Utility.log("The specified item's Description popup isn't available, "
						+ "thus the popup's 'Detail' link can't be can't be clicked.");
			}

			WebElement paneContainer = Globals.browser.findElement(locator);

			WebElement descPopup = paneContainer.findElement(By.cssSelector(".hp-activity.hp-active.hp-selected > .hp-full"));
			// Both returns and logs the full text of the details block in the selected item's
			// popup.
			returnValue = descPopup.findElement(By.cssSelector(".hp-details-container > .hp-notification-details > .hp-details")).getText();
			Utility.log("   Activity details is "+ returnValue);

		} catch (NoSuchElementException e) {
			e.printStackTrace();
			throw new NoSuchElementException("Unable to get web element from the Activity Pane or it's list elements.");
		}
		
		return returnValue;
	}
	
}
