/*
 * Holds one shared instance for a hardware alerts panel with a tab wrapper and the
 * navigateTo/isAvailable pair. VIEW holds the same literal navigateTo compares against, so
 * navigateTo logs a message and returns true without navigating. isAvailable() forwards 120
 * seconds to the timed overload.
 */
package com.hp.tpd.test.ui.screens.panels;

import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.ui.elements.Globals;
import com.hp.tpd.test.ui.elements.Tab;

import java.util.concurrent.TimeUnit;

public enum DELETEHardwareAlertsPanel {

	INSTANCE;

	private static final String VIEW = "STUBBED";

	public final Tab tab = new Tab("DUMMY", "DUMMY");	// placeholder locators

	public boolean navigateTo() {
		boolean returnValue = false;

		// Read up front but only used in the navigation branch.
		String baseURL = Globals.browser.getBaseURL();

		if (VIEW.equals("STUBBED")) {
			returnValue = true;

			Utility.log("STUBBED!! -- This Hardware Alerts panel doesn't have working code to navigate to the Alerts tab.  Returning a value of '" + returnValue + "'.");

		} else {
			// The URL is the base URL, a slash, then VIEW.
			Globals.browser.navigate(baseURL + "/" + VIEW);
			// Gives the page a second to react before availability is polled.
			Utility.sleep(1, TimeUnit.SECONDS);

			if (this.isAvailable()) {
				returnValue = true;
			}
		}

		return returnValue;
	}
	/**
	 * Default wait of 120 seconds.
	 */
	public boolean isAvailable() {
		return this.isAvailable(120);
	}

	/**
	 * Returns true for any timeout and logs that value.
	 */
	public boolean isAvailable(final int timeOutSeconds) {
		boolean returnValue = true;

		Utility.log("STUBBED!! -- This Hardware Alerts panel doesn't have working code to verify it is actually available.  Returning a value of '" + returnValue + "'.");

		return returnValue;
	}
}
