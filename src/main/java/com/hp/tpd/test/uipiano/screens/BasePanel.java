/*
 * Models one console panel for UI tests. A subclass supplies the megamenu label and a locator
 * whose presence means the panel is loaded, and navigateTo() uses both to reach the panel and wait
 * until it is ready. Readiness is checked in stages: first the panel locator, then text in the
 * item count, then a selected row when the table is not empty, and finally the details-page values
 * listed in panelReadinessList. Each wait is a polling loop that ignores lookup errors, sleeps,
 * and measures elapsed whole seconds from System.nanoTime.
 */
package com.hp.tpd.test.uipiano.screens;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.FieldSet;
import com.hp.piano.test.ui.elements.Globals;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextLink;
import com.hp.tpd.test.helpers.Performance;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.uipiano.SSMCGlobals;
import com.hp.tpd.test.uipiano.helpers.Navigator;
import com.hp.tpd.test.uipiano.helpers.PanelReadinessHelper;
import com.hp.tpd.test.uipiano.screens.panes.FilterPane;

import java.util.concurrent.TimeUnit;

import org.openqa.selenium.By;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.StaleElementReferenceException;
import org.openqa.selenium.WebElement;

public class BasePanel {

	/**
	 * Exact megamenu label, compared with equals against the popup items and passed to Navigator
	 * to open the panel.
	 */
	protected String menuItem;
	/**
	 * Element whose presence means the panel is loaded, used by isAvailable, panelExists,
	 * waitForPanel() and navigateTo().
	 */
	private org.openqa.selenium.By locator;
	private int MAXRETRIES = 5;
	private int timeout = 5; // desired timeout here...
	/**
	 * Set by subclasses; when null, navigateTo() skips the details-page waits and uses a fixed 3
	 * second sleep instead.
	 */
	protected PanelReadinessHelper[] panelReadinessList;
	/**
	 * Optional details view selector; null means no details-page wait, and the fixed sleep is used
	 * instead.
	 */
	public SelectorMenu detailsViewMenu;
	/**
	 * hasTableCount false skips both the item-count wait and the selection wait; hasTable false
	 * keeps the count wait but skips waiting for a selected row.
	 */
	protected boolean hasTableCount;
	protected boolean hasTable;

	public boolean isAvailable() {
		return isAvailable(120);
	}

	/**
	 * Polls once a second until the panel element is displayed, not merely present, and retries
	 * after any lookup error. The loop runs while elapsed whole seconds are at most the limit, so
	 * with 120 the last try can come at about 120.9 seconds, which gives up to about 121 tries.
	 */
	public boolean isAvailable(int timeOutSeconds) {

		long startTime = 0;
		int elapsedTime = 0;
		boolean returnValue = false;
		WebElement webElement;

		startTime = System.nanoTime();
		while (elapsedTime <= timeOutSeconds && !returnValue) {
			try {
				webElement = Globals.browser.findElement(locator);
				if (webElement.isDisplayed()) {
					returnValue = true;
					elapsedTime = timeOutSeconds;
				}
			} catch (Exception e) {
			}
			
			if (!returnValue) {
				Utility.sleep(1, TimeUnit.SECONDS);
				elapsedTime = (int) TimeUnit.SECONDS.convert(
						(System.nanoTime() - startTime), TimeUnit.NANOSECONDS);
			
			}
			
		}

		return returnValue;
	}
	
	
	
	public BasePanel(String menuItemValue, org.openqa.selenium.By locatorValue) {
		this.menuItem = menuItemValue;
		this.locator = locatorValue;
		hasTableCount = true;
		hasTable = true;  // override this as necessary....
	}

	

	/**
	 * Field initializers run before any subclass constructor body, so these elements already exist
	 * when that code runs; filter is one shared instance for every panel.
	 */
	public final FilterPane filter = FilterPane.INSTANCE;
	public final Text titleText = new Text(By.cssSelector(".hp-page-label > h1"));
	public final Text itemCountText = new Text(By.className("hp-page-item-count"));
	public final Button activityButton = new Button(By.className("hp-pin-right"), "");
	public final TextLink resetLink = new TextLink(By.cssSelector(".hp-filters > .hp-filter-reset"));
	public final Button crossButton = new Button(By.className("hp-close"), "");
	public final Text multipleSelectionMessage = new Text(By.id("ssmc-virtual-volumes-multiple-items-message"));
    public final SelectorMenu systemFilter = new SelectorMenu(com.hp.piano.test.ui.elements.By.className("ssmc-system-filter"));
	
	/**
	 * Opens the navigation popup if it is not shown within 5 seconds and waits 4 seconds after the
	 * click. It then looks for an exact, case-sensitive match of menuItem among the popup items
	 * and leaves the popup open.
	 */
	public boolean verifyMegaMenuContainsPanelItem() {
		boolean returnValue = false;
		boolean itemFound = false;
		String[] navigationMenuItems;
		
		Utility.log("   Verifying \"" + this.menuItem + "\" is present in megamenu");

		if (SSMCGlobals.ssmc.navigationPopup.isDisplayed(5)) {
			
		} else {
			SSMCGlobals.ssmc.navigationButton.click();
			Utility.sleep(4, TimeUnit.SECONDS);
		}
		
		
		navigationMenuItems = SSMCGlobals.ssmc.navigationPopup.getItemList();

		for (int i = 0; i < navigationMenuItems.length; i++) {
			if (navigationMenuItems[i].equals(this.menuItem) ) {
				itemFound = true;
				Utility.log("   Menu \"" + this.menuItem + "\" found in the megamenu");
				// Setting i to the length ends the loop at the first match.
				i = navigationMenuItems.length;
			}
		}
		
		
		returnValue = itemFound;
		
		return returnValue;
		
	}
	
	
	
	
	/**
	 * Navigates only when the page element is absent at this moment and does no waiting itself.
	 * The result is true in every case, so the caller confirms arrival with waitForPanel.
	 */
	protected boolean navigateTo(String menuName, org.openqa.selenium.By pageID) {
		boolean returnValue = true;
		WebElement webElement;
		
		webElement = null;
		
		try {
			webElement = Globals.browser.findElement(pageID);
		} catch (Exception e) {
		}
		
		if (webElement == null) {
			Navigator.navigateTo(menuName);
		}
		
		return returnValue;
	}

	protected boolean navigateTo(String menuName, String pageID) {
		
		return navigateTo(menuName, By.id(pageID));
	}
	
	
	
	/**
	 * Waits for the element to be present and checks every 2 seconds for up to 15 seconds. With
	 * fast lookups it gives up after the eighth sleep, at about 16 seconds, so about nine checks
	 * are made.
	 */
	public boolean waitForPanel(org.openqa.selenium.By pageID) {
		boolean returnValue = false;
		boolean done;
		int timeOutSeconds;
		WebElement webElement;
		boolean itemFound;
		long startTime;
		int elapsedTime;
		
		Utility.log("  waiting for panel");
		
		timeOutSeconds = 15;
		webElement = null;
		itemFound = false;
		done = false;
		
		startTime = System.nanoTime();
		while (!done) {
			try {
				webElement = Globals.browser.findElement(pageID);
				itemFound = true;
				done = true;
			} catch (Exception e) {
			}
			if (!itemFound) {
				Utility.sleep(2, TimeUnit.SECONDS);
				elapsedTime = (int) TimeUnit.SECONDS.convert((System.nanoTime() - startTime), TimeUnit.NANOSECONDS);				
				if (elapsedTime >= timeOutSeconds) {
					done = true;
				}
			}
		}
		
		returnValue = itemFound;
		
		return returnValue;
	}

	
	public boolean waitForPanel() {
		
		return waitForPanel(this.locator);
	}

	
	protected boolean waitForPanel(String pageID) {
		
		return waitForPanel(By.id(pageID));
	}
	
	
	
	/**
	 * Makes a single immediate check for presence; any lookup exception counts as absent.
	 */
	protected boolean panelExists(org.openqa.selenium.By pageID) {
		boolean returnValue = false;
		WebElement webElement;
		
		try {
			webElement = Globals.browser.findElement(pageID);
			returnValue = true;
		} catch (Exception e) {
		}
		
		return returnValue;
	}

	
	
	protected boolean panelExists(String pageID) {
		return panelExists(By.id(pageID));
	}
	

	/**
	 * Waits for the item count element to show non-empty text, and any text, including 0, ends the
	 * wait. Empty text or a lookup error means the count is not ready, so it checks again every 2
	 * seconds and stops after 15 seconds.
	 */
	public boolean waitForTableCount() {
		boolean returnValue = false;
		int timeOutSeconds;
		WebElement webElement;
		boolean itemFound;
		boolean done;
		long startTime;
		int elapsedTime;
		boolean waitForSelectedItem;
		
		Utility.log("  waiting for table count");
		
		returnValue = true;
		
		timeOutSeconds = 15;
		
		webElement = null;
		itemFound = false;
		done = false;

		startTime = System.nanoTime();

		waitForSelectedItem = false;
		
		

		while (!done) {
			try {
				webElement = Globals.browser.getDriver().findElement(com.hp.piano.test.ui.elements.By.className("hp-page-item-count"));
				
				String textValue = webElement.getText();
				
				if (textValue.equals("")) {
					// value not ready
				} else {
					if (textValue.equals("0")) {
					} else {
						waitForSelectedItem = true;
					}
					done = true;
					itemFound = true;
				}
				
			} catch (Exception e) {
				
			}
			
			if (!itemFound) {
				Utility.sleep(2, TimeUnit.SECONDS);
				elapsedTime = (int) TimeUnit.SECONDS.convert((System.nanoTime() - startTime), TimeUnit.NANOSECONDS);				
				if (elapsedTime >= timeOutSeconds) {
					done = true;
				}
			}
		}
		
		return returnValue;
	}

	
	
	/**
	 * Waits until the count text equals expectedCount exactly, so "3" does not match "3 ". A
	 * missing or stale count element ends the wait as a success, and other exceptions reach the
	 * caller. It returns false only when 15 seconds pass without a match.
	 */
	public boolean waitForTableCount(String expectedCount) {
		boolean returnValue = false;
		int timeOutSeconds;
		WebElement webElement;
		boolean itemFound;
		boolean done;
		String tableCount;
		long startTime;
		int elapsedTime;
		
		returnValue = true;
		
		timeOutSeconds = 15;
		
		itemFound = false;
		done = false;
		
		elapsedTime = 0;
		
		startTime = System.nanoTime();

		while (!done) {
			try {
				webElement = Globals.browser.getDriver().findElement(com.hp.piano.test.ui.elements.By.className("hp-page-item-count"));
				
				tableCount = webElement.getText();
				
				if (tableCount.equals(expectedCount)) {
					itemFound = true;
					done = true;
				}
				
			} 

			catch (NoSuchElementException e) {
				// element doesn't exist;
				itemFound = true;
				done = true;
			}

			catch (StaleElementReferenceException e) {
				// stale element reference;
				itemFound = true;
				done = true;
			}
			
			
			
			if (!itemFound) {
				Utility.sleep(2, TimeUnit.SECONDS);
				elapsedTime = (int) TimeUnit.SECONDS.convert((System.nanoTime() - startTime), TimeUnit.NANOSECONDS);
				if (elapsedTime >= timeOutSeconds) {
					done = true;
					break;
				}
			}
		}

		if (!itemFound) {
			returnValue = false;
		}
		
		return returnValue;
	}

	
	
	
	/**
	 * Waits up to 15 seconds, checking every 2, for a row with the hp-selected class inside the
	 * scrolling table body.
	 */
	public boolean waitForSelectedItem() {
		boolean returnValue = false;
		int timeOutSeconds;
		WebElement webElement;
		boolean itemFound;
		boolean done;
		long startTime;
		int elapsedTime;
		
		Utility.log("  waiting for table selection..");
		
		timeOutSeconds = 15;
		
		webElement = null;
		itemFound = false;
		done = false;
		
		
		startTime = System.nanoTime();
		while (!done) {
			try {
				webElement = Globals.browser.getDriver().findElement(By.cssSelector(".dataTables_scrollBody > table > tbody > .hp-selected"));

				itemFound = true;
				done = true;
			} catch (Exception e) {
			}
			if (!itemFound) {
				Utility.sleep(2, TimeUnit.SECONDS);
				elapsedTime = (int) TimeUnit.SECONDS.convert((System.nanoTime() - startTime), TimeUnit.NANOSECONDS);				
				if (elapsedTime >= timeOutSeconds) {
					done = true;
				}
			}
		}
		
		returnValue = itemFound;
		
		return returnValue;
	}

	
	
	
	
	/**
	 * Runs at the end of navigateTo() only when a navigation happened, not when the panel was
	 * already shown.
	 */
	protected void afterNavigateTo() {
		// hook for subclasses
	}
	
	
	/**
	 * Returns true at once if the panel is already present. Otherwise it navigates and waits for
	 * the panel; if the panel does not appear, it tries the navigation once more after 3 seconds,
	 * and a second miss throws NoSuchElementException. It then waits through the stages chosen by
	 * hasTableCount, hasTable, detailsViewMenu and panelReadinessList, and logs the panel-ready
	 * time.
	 */
	public boolean navigateTo() {
		boolean returnValue = true;
		boolean panelFound;
		boolean tableCountFound;
		int elapsedTime;
		long startTime;
		boolean needToSleep;
		boolean itemSelected; // used for waitForSelectedItem()
		String textValue;
		
		if (!panelExists(this.locator)) {
			
			returnValue = navigateTo(this.menuItem, this.locator);
			elapsedTime = 0;
			
			// Timing starts after the first navigation call, so the logged time covers the waits
			// and any retry but not that first Navigator call.
			startTime = System.nanoTime();
			
			needToSleep = false;
			
			panelFound = waitForPanel(this.locator);
			if (!panelFound) {
				Utility.log("Hmm, FAILED to navigate to panel.  Going to try again...");
				Utility.sleep(3, TimeUnit.SECONDS);
				returnValue = navigateTo(this.menuItem, this.locator);
				panelFound = waitForPanel(this.locator);
			}
			if (!panelFound) {
				throw new NoSuchElementException("*** FAILED to Navigate to " + this.menuItem + " Panel");
			}
			if (hasTableCount) {
				tableCountFound = waitForTableCount();
				if (tableCountFound) {
					// Reads the count again after the wait; a count of "0" means an empty table,
					// so no row selection is awaited and no sleep is added.
					WebElement webElement = Globals.browser.getDriver().findElement(com.hp.piano.test.ui.elements.By.className("hp-page-item-count"));
					
					textValue = webElement.getText();
					
					if (textValue.equals("0")) {
						// no items to sleep for
					} else {
						if (hasTable) {
							
									// If no row becomes selected, none of the details waits run
									// and no sleep is added.
									itemSelected = waitForSelectedItem();
									if (itemSelected) {
										Utility.log("  DEBUG: checking for multiple selection text");
										if (detailsViewMenu != null) {
											if (detailsViewMenu.exists(2)) {
												if (panelReadinessList != null) {
													Utility.log("  DEBUG: getting details view menu selection");
													String selectedPage = detailsViewMenu.selectedText();
													String viewMenuToLookOutFor;
													FieldSet detailsPageFieldSet;
													String detailsPageLabel;
													String detailsPageExpected;
													
													for (int index = 0; index < panelReadinessList.length; index++) {
														PanelReadinessHelper panelReadinessHelper = panelReadinessList[index];
														
														viewMenuToLookOutFor = panelReadinessHelper.getViewMenu();
														detailsPageFieldSet = panelReadinessHelper.getFieldSet();
														detailsPageLabel = panelReadinessHelper.getLabel();
														detailsPageExpected = panelReadinessHelper.getExpectedValue();
														// Only helpers whose view name equals the selected
														// details view are waited on, each for up to 60
														// seconds for its labelled field, one after another.
														if (selectedPage.equals(viewMenuToLookOutFor) ) {
															Utility.log("  waiting for " + viewMenuToLookOutFor + "->" + detailsPageLabel);
															detailsPageFieldSet.waitForFieldSetValue(detailsPageLabel, 60);
														}
													}

												} else {
													needToSleep = true;
													Utility.log("  DEBUG: multiple selections is likely");
												}
											} else {
												needToSleep = true;
												Utility.log("  DEBUG: multiple selections is likely");
											}
										} else {
											needToSleep = true;
										}
									}
								
							} else {
								needToSleep = true;
							}
					
					}
					
					// Elapsed time in whole seconds from startTime; 12.7 seconds is logged as 12.
					elapsedTime = (int) TimeUnit.SECONDS.convert((System.nanoTime() - startTime), TimeUnit.NANOSECONDS);
					
					Utility.logPerformance(Performance.panelReady, this.menuItem + " Panel", true, elapsedTime);
				} else {
					Utility.log("  *** FAILURE: table count not found");
					returnValue = false;
				}
			} else {
				needToSleep = true;
			}
		
			// needToSleep is true when a stage was skipped by configuration or the details view
			// menu was absent; an empty table, no selected row or a finished details check add no
			// sleep.
			if (needToSleep) {
				Utility.log("  Sleeping for 3 seconds");
				Utility.sleep(3, TimeUnit.SECONDS);
			}

			afterNavigateTo();  // subclass hook
			
		} else {
			Utility.log("  Already in desired panel");
		}
		
		return returnValue;
	}




	
}
