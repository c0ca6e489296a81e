/*
 * Holds one shared instance for the Tasks & Schedules summary with a tab wrapper. Because VIEW is
 * a real hash route, navigateTo loads base URL plus "/" plus VIEW and pauses a second, then
 * returns isAvailable's result. The timed isAvailable logs a message and returns true for any
 * timeout.
 */
package com.hp.tpd.test.ui.screens.panels;

import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.ui.elements.Globals;
import com.hp.tpd.test.ui.elements.Tab;

import java.util.concurrent.TimeUnit;

public enum DELETETasksSchedulesSummaryPanel {

	INSTANCE;

	private static final String VIEW = "#automation:TasksSchedulesPanelId:tasksschedulessummary";

	public final Tab tab = new Tab("DUMMY", "DUMMY");	// placeholder locators

	public boolean navigateTo() {
		boolean returnValue = false;

		String baseURL = Globals.browser.getBaseURL();

		if (VIEW.equals("STUBBED")) {
			returnValue = true;

			Utility.log("STUBBED!! -- This Tasks & Schedules Summary panel doesn't have working code to navigate to the Summary tab.  Returning a value of '" + returnValue + "'.");

		} else {
			// Example: the URL ends in "/#automation:TasksSchedulesPanelId:tasksschedulessummary".
			Globals.browser.navigate(baseURL + "/" + VIEW);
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

	public boolean isAvailable(final int timeOutSeconds) {
		boolean returnValue = true;

		Utility.log("STUBBED!! -- This Tasks & Schedules Summary panel doesn't have working code to verify it is actually available.  Returning a value of '" + returnValue + "'.");

		return returnValue;
	}
}
