/*
 * Maps the dashboard Overview tab (health, capacity and performance sections) to one shared
 * instance of titles, combos and collapsible fieldsets, each located by an ExtJS ComponentQuery
 * script. Since VIEW is a real hash route, navigateTo loads base URL plus "/" plus VIEW, pauses
 * one second, and waits up to 120 seconds for the health title. That title is the only element
 * isAvailable checks.
 */
package com.hp.tpd.test.ui.screens.panels;

import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.ui.elements.DropDown;
import com.hp.tpd.test.ui.elements.FieldSetToggle;
import com.hp.tpd.test.ui.elements.Globals;
import com.hp.tpd.test.ui.elements.Tab;
import com.hp.tpd.test.ui.elements.Text;

import java.util.concurrent.TimeUnit;

public enum DELETEDashboardOverviewPanel {

	INSTANCE;

	private static final String VIEW = "#dashboard:dashboardpanelid:overview";

	public final Tab tab = new Tab("DUMMY", "DUMMY");	// placeholder locators

	public final Text healthTitleText = new Text("Ext.ComponentQuery.query('#Dashboard-Health_header')[0].id");
	public final Text capacityTitleText = new Text("Ext.ComponentQuery.query('dashboardcapacityinfo header')[0].id");
	public final Text performanceTitleText = new Text("Ext.ComponentQuery.query('performanceinfo header')[0].id");

	/**
	 * The health section has a single systems combo at index 0.
	 */
	public final DropDown healthSystemsDropDown = new DropDown("Ext.ComponentQuery.query('#Dashboard-Health combobox')[0].id");

	/**
	 * The four capacity combos are identified only by order, 0 to 3, inside the capacity
	 * component.
	 */
	public final DropDown capacitySystemsDropDown = new DropDown("Ext.ComponentQuery.query('dashboardcapacityinfo combobox')[0].id");
	public final DropDown capacityOverviewDropDown = new DropDown("Ext.ComponentQuery.query('dashboardcapacityinfo combobox')[1].id");
	public final DropDown capacityTypesDropDown = new DropDown("Ext.ComponentQuery.query('dashboardcapacityinfo combobox')[2].id");
	public final DropDown capacityDaysDropDown = new DropDown("Ext.ComponentQuery.query('dashboardcapacityinfo combobox')[3].id");

	/**
	 * Performance combos are taken by position. Days uses index 3, and no field here is mapped to
	 * index 2.
	 */
	public final DropDown performanceSystemsDropDown = new DropDown("Ext.ComponentQuery.query('performanceinfo combobox')[0].id");
	public final DropDown performanceHistoryDropDown = new DropDown("Ext.ComponentQuery.query('performanceinfo combobox')[1].id");
	public final DropDown performanceDaysDropDown = new DropDown("Ext.ComponentQuery.query('performanceinfo combobox')[3].id");

	/**
	 * The health fieldsets are also positional. Index 3 has no field here, so the new-alerts
	 * toggle uses index 4.
	 */
	public final FieldSetToggle healthProvisioningFieldSetToggle = new FieldSetToggle("Ext.ComponentQuery.query('#Dashboard-Health fieldset')[0].id");		// fieldset 0 contains "Provisioning"
	public final FieldSetToggle healthHardwareFieldSetToggle = new FieldSetToggle("Ext.ComponentQuery.query('#Dashboard-Health fieldset')[1].id");			// fieldset 1 contains "Hardware"
	public final FieldSetToggle healthTasksFieldSetToggle = new FieldSetToggle("Ext.ComponentQuery.query('#Dashboard-Health fieldset')[2].id");			// fieldset 2 contains "Tasks"
	public final FieldSetToggle healthNewAlertsFieldSetToggle = new FieldSetToggle("Ext.ComponentQuery.query('#Dashboard-Health fieldset')[4].id");		// fieldset 4 contains "New Alerts"
	public final FieldSetToggle healthSystemInfoFieldSetToggle = new FieldSetToggle("Ext.ComponentQuery.query('#Dashboard-Health fieldset')[5].id");		// fieldset 5 contains "System Information"

	public boolean navigateTo() {
		boolean returnValue = false;

		String baseURL = Globals.browser.getBaseURL();

		// With this VIEW the comparison is false, so the browser navigates.
		if (VIEW.equals("STUBBED")) {
			returnValue = true;

			Utility.log("STUBBED!! -- This Dashboard Overview panel doesn't have working code to navigate to the Overview tab.  Returning a value of '" + returnValue + "'.");

		} else {
			Globals.browser.navigate(baseURL + "/" + VIEW);
			// One second for the route change to start before polling begins.
			Utility.sleep(1, TimeUnit.SECONDS);

			if (this.isAvailable()) {
				returnValue = true;
			}
		}

		return returnValue;
	}
	public boolean isAvailable() {
		return this.isAvailable(120);
	}

	/**
	 * Uses the health section title as the marker that the Overview tab has rendered.
	 */
	public boolean isAvailable(final int timeOutSeconds) {
		boolean returnValue = true;

		if (!healthTitleText.exists(timeOutSeconds)) {
			returnValue = false;
		}

		return returnValue;
	}

}
