package com.hp.tpd.test.uipiano.screens.panes;

import com.hp.piano.test.ui.elements.Globals;
import com.hp.piano.test.ui.elements.TextLink;
import com.hp.tpd.test.helpers.Utility;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.openqa.selenium.By;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.StaleElementReferenceException;
import org.openqa.selenium.WebElement;

/**
 * Encapsulates/Implements all of the unique functionality of the 'Notification' Pane for the 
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
public enum NotificationPane {

	/*****************************************************************
	 * Singleton instance...
	 *****************************************************************/ 
	 INSTANCE;

	/*****************************************************************
	 * Private instance vars...
	 *****************************************************************/
	private By locator = By.id("hp-page-notifications");

	/*****************************************************************
	 * Public methods...
	 *****************************************************************/

	/**
	 * Returns a list of all of the activities found in the Notification Pane.
	 * 
	 * @return String[] Notification activity identifiers
	 */
	public String[] getActivityListFromNotificationPane() {
		WebElement paneContainer;
		List<WebElement> activityElements;
		String[] returnValue = new String[0];
		
		// Get the Notification Pane's container.
		// At this point, the page and pane should be selected.  Immediately look for the pane's
		// container since it's quite possible that there isn't one.
		try {
			// A missing pane is rethrown as a new NoSuchElementException; the original is only
			// printed, not chained.
			paneContainer = Globals.browser.findElement(locator); 
			
			// Rows are the li children of .hp-controls > .hp-selector. Every method in this pane
			// uses this selector and base-1 indexes over it.
			activityElements = paneContainer.findElements(By.cssSelector(".hp-controls > .hp-selector > li"));
			returnValue = new String[activityElements.size()];
			for (int i = 0; i < activityElements.size(); i++) { 
				returnValue[i] = activityElements.get(i).getText();
			} 
		} catch (NoSuchElementException e) {
			e.printStackTrace();
			throw new NoSuchElementException("Unable to find the web element for the Notification Pane");
		} catch(StaleElementReferenceException e) {
			// One retry after 2 seconds. A second stale element, or a missing pane, is thrown from
			// here uncaught.
			Utility.log("  getActivityListFromNotificationPane:StaleElement occurred.  retrying...");
			Utility.sleep(2, TimeUnit.SECONDS);
			paneContainer = Globals.browser.findElement(locator); 
			activityElements = paneContainer.findElements(By.cssSelector(".hp-controls > .hp-selector > li"));
			returnValue = new String[activityElements.size()];
			for (int i = 0; i < activityElements.size(); i++) { 
				returnValue[i] = activityElements.get(i).getText();
			} 
			
		} 
		
		return returnValue;
	}

	/**
	 * Returns the value associated with the specified (base 1) activity icon
	 * found in the Activity Pane.
	 * 
	 * @return String the status of the specified activity icon's row, or "" if the icon has no status class
	 */
	public String getActivityIconValueFromNotificationPane_original(int index) {
		WebElement paneContainer;
		List<WebElement> activityList;
		String returnValue = "";

		// Retrieve a list of all of the rows of the notification listing.
		try {
			paneContainer = Globals.browser.findElement(locator);
			activityList = paneContainer.findElements(By.cssSelector(".hp-controls > .hp-selector > li"));

			// Retrieve the specified row's status icon.
			if ((index < 1) || (index > activityList.size())) {
				// index is base 1, so valid values run from 1 to the row count. This exception is
				// not caught in this method.
				throw new IndexOutOfBoundsException("Invalid index, '" + index + "' for the Notification pane.");
			} else {
				// Icon's status is returned only.  There will be only one matching status per icon.
				String classNames[] = activityList.get(index-1).findElement(By.className("hp-status")).getAttribute("className").split(" ");
				for (String status : classNames) {
					if ((status.startsWith("hp-status-"))) {
						returnValue = status.trim();
						break;
					}
				}			
			}
		} catch (NoSuchElementException e) {
			e.printStackTrace();
			throw new NoSuchElementException("Unable to find web element for the Notification Pane or it's list elements.");
		}
		
		return returnValue;
	}

	/**
	 * Returns the value associated with the specified (base 1) activity icon
	 * found in the Activity Pane.
	 * 
	 * Catches a StaleElement exception error and retries the original method once.
	 * 
	 * @return String the status of the specified activity icon's row
	 */
	public String getActivityIconValueFromNotificationPane(int index) {
		String returnValue = "";

		try {
			// Only one retry is made; an exception from the retry, including another stale
			// element, propagates.
			returnValue = getActivityIconValueFromNotificationPane_original(index);
		} catch (NoSuchElementException e) {
			e.printStackTrace();
			throw new NoSuchElementException("Unable to find web element for the Notification Pane or it's list elements.");
		} catch(StaleElementReferenceException e) {
			Utility.log("  getActivityIconValueFromNotificationPane:StaleElement occured.  Retrying...");		
			Utility.sleep(2, TimeUnit.SECONDS);		
			returnValue = getActivityIconValueFromNotificationPane_original(index);
		} 
		
		return returnValue;
	}

	/**
	 * Clicks on the specified (base 1) activity found from the Notification Pane.  Once
	 * this is complete, a new flyout window will be presented.  Depending on the Id of the iteratable
	 * activity, the returned flyout window's content will be different.
	 */
	public void selectActivityFromNotificationPane(int index) {
		WebElement paneContainer;
		List<WebElement> activityList;
		
		Utility.log("Selecting Activity row: " + index);

		// Retrieve a list of all of the rows of the notification listing.
		try {
			paneContainer = Globals.browser.findElement(locator);
			activityList = paneContainer.findElements(By.cssSelector(".hp-controls > .hp-selector > li"));

			// Select the specified row from the notification listing.  This should open the FlyOut associated with the activity.
			if ((index < 1) || (index > activityList.size())) {
				throw new IndexOutOfBoundsException("Invalid index, '" + index + "' for the Notification Pane.");
			} else {
				// The flyout popup dialog does not always show up after one click in the Notification List.
				// Click on the element and verify it's popup window appears.  If not, try to click on it one more time.
				activityList.get(index-1).click();
				TextLink detailsLink = new TextLink(By.cssSelector(" .hp-notification > .hp-full > a"));
				// Waits up to 5 seconds for the flyout's details link.
				if (!(detailsLink.exists(5))) {
					Utility.log("DEBUG: DETAILS popup window not there.  Trying again to select activity");
					Utility.sleep(3, TimeUnit.SECONDS);
					activityList.get(index-1).click();
				}
			}
		} catch (NoSuchElementException e) {
			e.printStackTrace();
			throw new NoSuchElementException("Unable to find the web element for the Notification Pane");
		}
		
		return;
	}
	
	
	/**
	 * Returns the text value contained within the .hp-message tag of the specified (base 1) activity
	 * found in the Activity Pane.
	 * 
	 * @return String the activity's name according to it's UI element.
	 */
	public String getActivityNameFromNotificationPane_original(int index) {
		WebElement paneContainer;
		List<WebElement> activityList;
		String returnValue = "";

		// Retrieve a list of all of the rows of the notification listing.
		try {
			paneContainer = Globals.browser.findElement(locator);
			activityList = paneContainer.findElements(By.cssSelector(".hp-controls > .hp-selector > li"));

			// Retrieve the message text of the specified row from the notification listing.
			if ((index < 1) || (index > activityList.size())) {
				throw new IndexOutOfBoundsException("Invalid index, '" + index + "' for the Notification pane.");
			} else {
				returnValue = activityList.get(index-1).findElement(By.cssSelector(".hp-message")).getText();
			}
		} catch (NoSuchElementException e) {
			e.printStackTrace();
			throw new NoSuchElementException("Unable to find web element for the Activity Pane or it's list elements.");
		}
		
		return returnValue;
	}

	/**
	 * Returns the text value contained within the .hp-message tag of the specified (base 1) activity
	 * found in the Activity Pane.  Any other exception than NoSuchElementException leads to one retry.
	 * 
	 * @return String the activity's name according to it's UI element.
	 */
	public String getActivityNameFromNotificationPane(int index) {
		String returnValue = null;
		
		try {
			returnValue = getActivityNameFromNotificationPane_original(index);
		} catch (org.openqa.selenium.NoSuchElementException e) {
			e.printStackTrace();
			throw new NoSuchElementException("Unable to find web element for the Activity Pane or it's list elements.");
		} catch (Exception e) {
			// Any other exception, including IndexOutOfBoundsException from a bad index, is
			// retried once after 2 seconds. A bad index therefore throws from the retry after the
			// wait.
			Utility.log("  getActivityNameFromNotificationPane:likely staleElement occurred.   Retrying...");
			Utility.sleep(2, TimeUnit.SECONDS);
			returnValue = getActivityNameFromNotificationPane_original(index);
		}
		
		return returnValue;
	}

	

	/**
	 * clickDetailsLinkFromNotificationPane
	 * 
	 * Waits up to 60 seconds for the details link of the open notification flyout and clicks it
	 * if it appears.  The given index is not used.
	 */
	public void clickDetailsLinkFromNotificationPane(int index) {
		try {
				TextLink detailsLink = new TextLink(By.cssSelector(".hp-notification > .hp-full > a"));
				// If the link does not appear within 60 seconds, the method returns without
				// clicking and without signalling.
				if (detailsLink.exists(60)) {
					detailsLink.click();
				}

		} catch (NoSuchElementException e) {
			e.printStackTrace();
			throw new NoSuchElementException("Unable to get web element from the Activity Pane or it's list elements.");
		}
		
		return;
	}

} // end class
