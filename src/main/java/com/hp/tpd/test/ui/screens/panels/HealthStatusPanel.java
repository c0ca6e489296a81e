/*
 * Drives the health status area of a browser UI under test through Selenium, locating each widget
 * by running an Ext JS component query in the page and then looking up the DOM id it returns. As
 * an enum singleton it holds only final query strings and element wrappers, so each method reads
 * the live page when called. The existence checks poll until a panel is displayed, and the card
 * and popup methods work on the full panel and on the visible arrow popup. The public text getters
 * all go through getAlertText, which picks the full or minimized panel and reads the alert text
 * for one severity.
 */
package com.hp.tpd.test.ui.screens.panels;

import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.Globals;
import com.hp.tpd.test.ui.elements.Text;

import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.TimeUnit;

import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.UnhandledAlertException;
import org.openqa.selenium.WebElement;

public enum HealthStatusPanel {
	INSTANCE;

	/**
	 * Each of these queries is run through executeScript, and the string it returns is used as a
	 * DOM id with By.id. The first finds the full panel, the second the minimized panel, and the
	 * third the first arrow popup whose hidden flag is false.
	 */
	private final String query = "return Ext.ComponentQuery.query('#healthStatusViewId')[0].id";
	private final String miniQuery = "return Ext.ComponentQuery.query('#healthStatusMinimizedViewId')[0].id";
	private final String popupQuery = "return Ext.ComponentQuery.query('yoda-panelwitharrow[hidden=false]')[0].id";
	/**
	 * Severities passed to getAlertText. TEXT asks for the last status line rather than a
	 * severity, and only the full panel handles it.
	 */
	private enum STATUS { CRITICAL, DEGRADED, UNKNOWN, NORMAL, TEXT	};

	public final Button minimizeButton = new Button("return Ext.ComponentQuery.query('#healthStatusViewId button[cls=yoda-minimize-window-icon]')[0].id", "");
	public final Button maximizeButton = new Button("return Ext.ComponentQuery.query('#healthStatusMinimizedViewId #healthStatusMiniViewToRegularViewButtonId')[0].id", "");
	/**
	 * The expand and collapse buttons share one query because a single details button serves both
	 * roles; isHealthPanelExpanded tells the two states apart by the button's icon class.
	 */
	public final Button expandButton = new Button("return Ext.ComponentQuery.query('#healthStatusViewId #statusPanelDetailsButtonId')[0].id", "");
	public final Button collapseButton = new Button("return Ext.ComponentQuery.query('#healthStatusViewId #statusPanelDetailsButtonId')[0].id", "");
	public final Text healthySystemText = new Text("return Ext.ComponentQuery.query('#healthStatusViewId label[cls=health-status-card-neutral-text]')[0].id");
	
	public boolean doesHealthPanelExist() {
		return doesHealthPanelExist(120);
	}
	
	/**
	 * Polls about once a second until the full panel is displayed or timeOutSeconds of wall time
	 * pass, and returns true on the first displayed sighting. Any exception from the script or the
	 * lookup is swallowed and counted as not there yet. With a timeout of 0 the loop never runs,
	 * so the result is false.
	 */
	public boolean doesHealthPanelExist(int timeOutSeconds) {
		String id = null;
		boolean returnValue = true;
		boolean done = false;
		int elapsedTime = 0;
		
		// A query marked as STUBBED skips the lookup and reports the panel as present
		if(query.contains("STUBBED")){
			Utility.log("=== The Health Status Panel is currently stubbed out.  Returning a value of " + returnValue + ". ===");
		} else{
			// Elapsed time is measured from this start with nanoTime and truncated to whole
			// seconds, so both the sleeps and the time spent in each script call count toward the
			// timeout.
			long startTime = System.nanoTime();
			while(elapsedTime < timeOutSeconds && !done) {
				try {
					id = (String)((JavascriptExecutor)Globals.browser.driver).executeScript(query);
					if (id != null) {
						if (Globals.browser.driver.findElement(By.id(id)).isDisplayed()) {
							done = true;
							returnValue = true;
						} else {
							Utility.sleep(1, TimeUnit.SECONDS);
							elapsedTime = (int)TimeUnit.SECONDS.convert(System.nanoTime() - startTime, TimeUnit.NANOSECONDS);
						}
	
						// This block also runs after the hidden-panel sleep above, so a pass where
						// the panel exists but is hidden waits about two seconds in total.
						if (!done) {
							Utility.sleep(1, TimeUnit.SECONDS);
							elapsedTime = (int)TimeUnit.SECONDS.convert(System.nanoTime() - startTime, TimeUnit.NANOSECONDS);					
						}
					} else {
						Utility.sleep(1, TimeUnit.SECONDS);
						elapsedTime = (int)TimeUnit.SECONDS.convert(System.nanoTime() - startTime, TimeUnit.NANOSECONDS);
					}
				}
				catch(Exception e) {
					Utility.sleep(1, TimeUnit.SECONDS);
					elapsedTime = (int)TimeUnit.SECONDS.convert(System.nanoTime() - startTime, TimeUnit.NANOSECONDS);
				}
			}
			
			if (!done) {
				returnValue = false;
			}
		}
		return returnValue;
	}

	public boolean doesMiniHealthPanelExist() {
		return doesMiniHealthPanelExist(120);
	}
	
	/**
	 * Polls the same way as doesHealthPanelExist but watches the minimized panel query. The stub
	 * check reads the full panel's query string, so the two methods are stubbed together.
	 */
	public boolean doesMiniHealthPanelExist(int timeOutSeconds) {
		String id = null;
		boolean returnValue = true;
		boolean done = false;
		int elapsedTime = 0;
		
		// A query marked as STUBBED skips the lookup and reports the panel as present
		if(query.contains("STUBBED")){
			Utility.log("=== The Health Status Panel is currently stubbed out.  Returning a value of " + returnValue + ". ===");
		} else{
			long startTime = System.nanoTime();
			while(elapsedTime < timeOutSeconds && !done) {
				try {
					id = (String)((JavascriptExecutor)Globals.browser.driver).executeScript(miniQuery);
					if (id != null) {
						if (Globals.browser.driver.findElement(By.id(id)).isDisplayed()) {
							done = true;
							returnValue = true;
						} else {
							Utility.sleep(1, TimeUnit.SECONDS);
							elapsedTime = (int)TimeUnit.SECONDS.convert(System.nanoTime() - startTime, TimeUnit.NANOSECONDS);
						}
	
						if (!done) {
							Utility.sleep(1, TimeUnit.SECONDS);
							elapsedTime = (int)TimeUnit.SECONDS.convert(System.nanoTime() - startTime, TimeUnit.NANOSECONDS);					
						}
					} else {
						Utility.sleep(1, TimeUnit.SECONDS);
						elapsedTime = (int)TimeUnit.SECONDS.convert(System.nanoTime() - startTime, TimeUnit.NANOSECONDS);
					}
				}
				catch(Exception e) {
					Utility.sleep(1, TimeUnit.SECONDS);
					elapsedTime = (int)TimeUnit.SECONDS.convert(System.nanoTime() - startTime, TimeUnit.NANOSECONDS);
				}
			}
			
			if (!done) {
				returnValue = false;
			}
		}
		return returnValue;
	}

	/**
	 * Runs each of the details button's queries in turn and stops at the first that yields an id,
	 * setting i past the end to leave the loop. The panel counts as expanded when that element's
	 * className contains the collapse-icon class. If no query yields an id the result is false, so
	 * isHealthPanelCollapsed then reports true.
	 */
	public boolean isHealthPanelExpanded() {
		boolean returnValue = false;
		String id = null;
		String className = "";
		
		String[] expandQueries = expandButton.getQueries();
		for (int i=0; i<expandQueries.length; i++) {
			id = (String)((JavascriptExecutor)Globals.browser.driver).executeScript(expandQueries[i]);
			if (id != null) {
				className = Globals.browser.driver.findElement(By.id(id)).getAttribute("className");
				if (className.contains("yoda-collapse-window-icon")) {
					returnValue = true;
				}
				i = expandQueries.length;
			}
		}
		
		return returnValue;
	}

	public boolean isHealthPanelCollapsed() {
		return !isHealthPanelExpanded();
	}
	
	/**
	 * Counts elements with the card border class inside the full panel, and returns 0 when the
	 * panel query yields null.
	 */
	public int getCardCount() {
		int returnValue = 0;
		String id = "";
	
		id = (String)((JavascriptExecutor)Globals.browser.driver).executeScript(query);
		if (id != null) {
			WebElement healthPanel = Globals.browser.driver.findElement(By.id(id));
			List<WebElement> cardElements = healthPanel.findElements(By.className("health-status-card-border"));
			returnValue = cardElements.size();
		}

		return returnValue;
	}

	/**
	 * cardIndex is 1-based, so 1 reads the first card. The card's visible text is split on
	 * newlines, and its first two lines become labelled strings: lines "array1" and "10 TB" give
	 * "System Name = array1" and "System Size = 10 TB". A card with a single line throws
	 * ArrayIndexOutOfBoundsException, and a null panel id leaves both entries null.
	 */
	public String[] getCardInformation(int cardIndex) {
		String[] returnValue = new String[2];
		String id = "";
		String temp = "";
		
		id = (String)((JavascriptExecutor)Globals.browser.driver).executeScript(query);
		if (id != null) {
			WebElement healthPanel = Globals.browser.driver.findElement(By.id(id));
			List<WebElement> cardElements = healthPanel.findElements(By.className("health-status-card-border"));
			String[] tempList = cardElements.get(cardIndex-1).getText().split("\n");
			returnValue[0] = "System Name = " + tempList[0];
			returnValue[1] = "System Size = " + tempList[1];
		}

		return returnValue;
	}

	/**
	 * Clicks the card at the 1-based cardIndex; an index outside 1 to getCardCount() throws
	 * IndexOutOfBoundsException from the list.
	 */
	public void clickCard(int cardIndex) {
		String id = "";
		
		id = (String)((JavascriptExecutor)Globals.browser.driver).executeScript(query);
		if (id != null) {
			WebElement healthPanel = Globals.browser.driver.findElement(By.id(id));
			List<WebElement> cardElements = healthPanel.findElements(By.className("health-status-card-border"));
			cardElements.get(cardIndex-1).click();
		}
	}

	/**
	 * Returns true only when the popup query yields an id whose element is displayed. Any
	 * exception from the script or the lookup gives false instead of propagating.
	 */
	public boolean isPopupAvailable() {
		boolean returnValue = false;
		String id = "";
		
		try {
			id = (String)((JavascriptExecutor)Globals.browser.driver).executeScript(popupQuery);
			if (id != null) {
				WebElement popup = Globals.browser.driver.findElement(By.id(id));
				if (popup.isDisplayed()) {
					returnValue = true;
				}
			}
		} catch (Exception e) {
			returnValue = false;
		}

		return returnValue;
	}

	/**
	 * Clicks the popup's element with the x-tool-after-title class. Unlike isPopupAvailable, this
	 * lets exceptions propagate, so confirm a popup is shown before calling it.
	 */
	public void closePopup() {
		String id = "";
		
		id = (String)((JavascriptExecutor)Globals.browser.driver).executeScript(popupQuery);
		if (id != null) {
			WebElement popup = Globals.browser.driver.findElement(By.id(id));
			if (popup.isDisplayed()) {
				WebElement closeButton = popup.findElement(By.className("x-tool-after-title"));
				closeButton.click();
			}
		}
	}
	
	/**
	 * Returns the texts of the popup's anchor elements in page order. The array is empty when the
	 * popup id is null or the popup is hidden.
	 */
	public String[] getPopupList() {
		String[] returnValue = new String[0];
		String id = "";

		id = (String)((JavascriptExecutor)Globals.browser.driver).executeScript(popupQuery);
		if (id != null) {
			WebElement popup = Globals.browser.driver.findElement(By.id(id));
			if (popup.isDisplayed()) {
				List<WebElement> items = popup.findElements(By.tagName("a"));
				returnValue = new String[items.size()];
				for (int i=0; i< items.size(); i++) {
					returnValue[i] = items.get(i).getText();
				}
			}
		}

		return returnValue;
	}

	/**
	 * itemIndex is 1-based and counts the same anchors getPopupList returns, so item i matches
	 * element i-1 of that array.
	 */
	public void clickPopupItem(int itemIndex) {
		String id = "";
		
		id = (String)((JavascriptExecutor)Globals.browser.driver).executeScript(popupQuery);
		if (id != null) {
			WebElement popup = Globals.browser.driver.findElement(By.id(id));
			if (popup.isDisplayed()) {
				List<WebElement> items = popup.findElements(By.tagName("a"));
				items.get(itemIndex-1).click(); 
			}
		}
	}

	/**
	 * Reads the text for one severity from whichever panel is displayed, preferring the full panel
	 * and falling back to the minimized one. If neither is displayed, a java.util
	 * NoSuchElementException is thrown and not retried; only UnhandledAlertException is retried.
	 */
	private String getAlertText(STATUS status) {
		String returnValue = "";
		String id = "";
		String temp = "";

		String[] miniAlertsArray = null;
		int index = -1;		
		int retry = 0;
		int MAX = 3;

		// retry starts at 0 and MAX is 3. Each UnhandledAlertException increments retry, and the
		// third one (retry reaching 3) is printed and rethrown, so at most three attempts run.
		while (retry <= MAX) {
			try {
				id = (String)((JavascriptExecutor)Globals.browser.driver).executeScript(query);
				if (id != null) {
					WebElement healthPanel = Globals.browser.driver.findElement(By.id(id));
					if (healthPanel.isDisplayed()) {
						returnValue = getAlertStatusViaHealthPanel(healthPanel, status);
					} else {
						id = (String)((JavascriptExecutor)Globals.browser.driver).executeScript(miniQuery);
						if (id != null) {
							healthPanel = Globals.browser.driver.findElement(By.id(id));
							if (healthPanel.isDisplayed()) {
								returnValue = getAlertStatusViaMiniHealthPanel(healthPanel, status);
							} else {
								throw new NoSuchElementException("The Health Status panel is not displayed, nor the mini Health Status panel.");
							}
						} else {
							throw new NoSuchElementException("The Health Status panel exists but is not displayed, and the mini Health Status panel does not exist.");
						}
					}
				} else {
					id = (String)((JavascriptExecutor)Globals.browser.driver).executeScript(miniQuery);
					if (id != null) {
						WebElement healthPanel = Globals.browser.driver.findElement(By.id(id));
						if (healthPanel.isDisplayed()) {
							returnValue = getAlertStatusViaMiniHealthPanel(healthPanel, status);
						} else {
							throw new NoSuchElementException("The Health Status panel is not displayed, nor the mini Health Status panel.");
						}
					} else {
						throw new NoSuchElementException("The Health Status panel nor the mini Health Status panel exists.");
					}
				}			
				// On success, retry is forced past MAX to end the loop.
				retry = MAX + 1;
			} catch (UnhandledAlertException e) {
				if (++retry == MAX) {
					e.printStackTrace();
					throw e;
				}
			}
		}

		return returnValue;
	}

	/**
	 * Reads the minimized panel's toolbar text, splits it into lines and picks one line by which
	 * severity icons are displayed. Each icon class that the chosen case reads must be present at
	 * least once, because get(0) is called on its list. TEXT matches no case, so it returns an
	 * empty string.
	 */
	private String getAlertStatusViaMiniHealthPanel(WebElement healthPanel, STATUS status) {
		String returnValue = "";
		// Turns the minimized panel query into one for its toolbar: '#healthStatusMinimizedViewId'
		// becomes '#healthStatusMinimizedViewId toolbar'.
		String toolbarQuery = miniQuery.replace("')[0].id", " toolbar')[0].id");
		
		String id = "";
		String temp = "";

		String[] miniAlertsArray = null;
		int index = -1;		

		id = (String)((JavascriptExecutor)Globals.browser.driver).executeScript(toolbarQuery);
		if (id != null) {
			temp = healthPanel.findElement(By.id(id)).getText();
			miniAlertsArray = temp.split("\n");
			
			List<WebElement> criticalAlerts = healthPanel.findElements(By.className("critical_icon"));
			List<WebElement> degradedAlerts = healthPanel.findElements(By.className("degraded_icon"));
			List<WebElement> unknownAlerts = healthPanel.findElements(By.className("unknown_icon"));
			List<WebElement> normalAlerts = healthPanel.findElements(By.className("normal_icon"));

			// The line index assumes one line per displayed icon, in the order critical, degraded,
			// unknown, with normal ahead of unknown when no critical or degraded icon shows. For
			// example, UNKNOWN with critical and degraded icons shown gives index 2, the third
			// line.
			switch (status) {
			case CRITICAL:
				if (criticalAlerts.get(0).isDisplayed()) {
					index = 0;
				}
				break;
			case DEGRADED:
				if (degradedAlerts.get(0).isDisplayed()) {
					if (criticalAlerts.get(0).isDisplayed()) {
						index = 1;
					} else {
						index = 0;
					}
				}
				break;
			case UNKNOWN:
				if (unknownAlerts.get(0).isDisplayed()) {
					if (criticalAlerts.get(0).isDisplayed()) {
						if (degradedAlerts.get(0).isDisplayed()) {
							index = 2;
						} else {
							index = 1;
						}
					} else if (degradedAlerts.get(0).isDisplayed()) {
						index = 1;
					} else if (normalAlerts.get(0).isDisplayed()) {
						index = 1;
					} else {
						index = 0;
					}
				}
				break;
			case NORMAL:
				if (normalAlerts.get(0).isDisplayed() && !criticalAlerts.get(0).isDisplayed() && !degradedAlerts.get(0).isDisplayed()) {
					index = 0;
				}
				break;
			}

			// index stays -1 when the requested severity's icon is hidden, so the result stays
			// empty.
			if (index > -1) {
				returnValue = miniAlertsArray[index];
			}
		} else {
			throw new NoSuchElementException("Unable to get status out of the Health Status panel.");
		}

		return returnValue;
	}

	/**
	 * Makes the same choice as the minimized version, but decides by how many icons of each class
	 * exist rather than by whether the first is displayed, and indexes the panel's yodatext-level2
	 * elements. If no such element exists, NoSuchElementException is thrown.
	 */
	private String getAlertStatusViaHealthPanel(WebElement healthPanel, STATUS status) {
		String returnValue = "";
		String id = "";
		int index = -1;
		List<WebElement> statusElements = healthPanel.findElements(By.className("yodatext-level2"));

		if (statusElements.size() == 0) {
			throw new NoSuchElementException("Unable to get status out of the Health Status panel.");
		}
		
		List<WebElement> criticalAlerts = healthPanel.findElements(By.className("critical_icon"));
		List<WebElement> degradedAlerts = healthPanel.findElements(By.className("degraded_icon"));
		List<WebElement> unknownAlerts = healthPanel.findElements(By.className("unknown_icon"));
		List<WebElement> normalAlerts = healthPanel.findElements(By.className("normal_icon"));

		// With critical and unknown icons present but no degraded icon, UNKNOWN picks index 1, the
		// second status element. NORMAL returns text only when no critical or degraded icons are
		// present.
		switch (status) {
		case CRITICAL:
			if (criticalAlerts.size() > 0) {
				index = 0;
			}
			break;
		case DEGRADED:
			if (degradedAlerts.size() > 0) {
				if (criticalAlerts.size() > 0) {
					index = 1;
				} else {
					index = 0;
				}
			}
			break;
		case UNKNOWN:
			if (unknownAlerts.size() > 0) {
				if (criticalAlerts.size() > 0) {
					if (degradedAlerts.size() > 0) {
						index = 2;
					} else {
						index = 1;
					}
				} else if (degradedAlerts.size() > 0) {
					index = 1;
				} else if (normalAlerts.size() > 0) {
					index = 1;
				} else {
					index = 0;
				}
			}
			break;
		case NORMAL:
			if (normalAlerts.size() > 0 && criticalAlerts.size() == 0 && degradedAlerts.size() == 0) {
				index = 0;
			}
			break;
			
		// TEXT returns the last status element, whatever severities are present.
		case TEXT:
			index = statusElements.size()-1;
			break;
		}

		if (index > -1) {
			returnValue = statusElements.get(index).getText();
		}

		return returnValue;
	}

	public String getCriticalText() {
		return getAlertText(STATUS.CRITICAL);
	}

	public String getDegradedText() {
		return getAlertText(STATUS.DEGRADED);
	}

	public String getNormalText() {
		return getAlertText(STATUS.NORMAL);
	}
	
	public String getUnknownText() {
		return getAlertText(STATUS.UNKNOWN);
	}
	
	/**
	 * Returns the last status line of the full panel; when only the minimized panel is displayed,
	 * this returns an empty string.
	 */
	public String getMessageText() {
		return getAlertText(STATUS.TEXT);
	}
}
