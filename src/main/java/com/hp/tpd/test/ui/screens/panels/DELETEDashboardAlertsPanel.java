/*
 * Maps the dashboard Alerts tab to one shared instance: toolbar buttons, an alerts grid with
 * footer, view and filter combos, a details header, a help button and seven detail fieldsets. Each
 * element comes from an ExtJS ComponentQuery script that yields its id. Since VIEW is a real hash
 * route, navigateTo loads base URL plus "/" plus VIEW, pauses a second, then waits up to 120
 * seconds for the alerts grid. The grid's presence is the only test isAvailable uses.
 */
package com.hp.tpd.test.ui.screens.panels;

import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.DropDown;
import com.hp.tpd.test.ui.elements.FieldSet;
import com.hp.tpd.test.ui.elements.Globals;
import com.hp.tpd.test.ui.elements.Tab;
import com.hp.tpd.test.ui.elements.TableWithFooter;
import com.hp.tpd.test.ui.elements.Text;

import java.util.concurrent.TimeUnit;

public enum DELETEDashboardAlertsPanel {

	INSTANCE;

	private static final String VIEW = "#dashboard:dashboardpanelid:dashboardAlertsTab";

	public final Tab tab = new Tab("DUMMY", "DUMMY");	// placeholder locators

	/**
	 * Toolbar buttons are scoped to the tab's toolbar and matched on label text, so renaming a
	 * label in the UI breaks its locator.
	 */
	public final Button acknowledgeButton = new Button("return Ext.ComponentQuery.query('#dashboardAlertsTab-toolbar button[text=Acknowledge]')[0].id", "Acknowledge");
	public final Button markAsNewButton = new Button("return Ext.ComponentQuery.query('#dashboardAlertsTab-toolbar button[text=Mark as New]')[0].id", "Mark as New");
	public final Button markAsFixedButton = new Button("return Ext.ComponentQuery.query('#dashboardAlertsTab-toolbar button[text=Mark as Fixed]')[0].id", "Mark as Fixed");
	public final Button removeButton = new Button("return Ext.ComponentQuery.query('#dashboardAlertsTab-toolbar button[text=Remove]')[0].id", "Remove");

	/**
	 * Three scripts, for grid view, header container and footer, each taking the first match
	 * inside the tab.
	 */
	public final TableWithFooter alertsTable = new TableWithFooter("return Ext.ComponentQuery.query('#dashboardAlertsTab gridview')[0].id", "return Ext.ComponentQuery.query('#dashboardAlertsTab headercontainer')[0].id", "return Ext.ComponentQuery.query('#dashboardAlertsTab yoda-supertablefooter')[0].id");
	/**
	 * View and filter combos are told apart only by order inside the tab, 0 then 1.
	 */
	public final DropDown viewDropDown = new DropDown("return Ext.ComponentQuery.query('#dashboardAlertsTab combobox')[0].id");
	public final DropDown filterDropDown = new DropDown("return Ext.ComponentQuery.query('#dashboardAlertsTab combobox')[1].id");
	public final Text alertsDetailsText = new Text("return Ext.ComponentQuery.query('#dashboardAlertsTab header[cls=yoda-cardpanel-title]')[0].id");
	/**
	 * The help button has no text, so it is found by its CSS class and given an empty label.
	 */
	public final Button helpButton = new Button("return Ext.ComponentQuery.query('#dashboardAlertsTab button[cls=helpIconStyle]')[0].id", "");

	/**
	 * The seven detail fieldsets are taken purely by position 0 through 6 in the alert details
	 * group panel. Inserting or removing one shifts every later mapping.
	 */
	public final FieldSet identificationFieldSet = new FieldSet("return Ext.ComponentQuery.query('imc-alertdetails yoda-grouppanel fieldset')[0].id");
	public final FieldSet severityFieldSet = new FieldSet("return Ext.ComponentQuery.query('imc-alertdetails yoda-grouppanel fieldset')[1].id");
	public final FieldSet messageFieldSet = new FieldSet("return Ext.ComponentQuery.query('imc-alertdetails yoda-grouppanel fieldset')[2].id");
	public final FieldSet timeFieldSet = new FieldSet("return Ext.ComponentQuery.query('imc-alertdetails yoda-grouppanel fieldset')[3].id");
	public final FieldSet componentFieldSet = new FieldSet("return Ext.ComponentQuery.query('imc-alertdetails yoda-grouppanel fieldset')[4].id");
	public final FieldSet resolvedByFieldSet = new FieldSet("return Ext.ComponentQuery.query('imc-alertdetails yoda-grouppanel fieldset')[5].id");
	public final FieldSet recommendedActionFieldSet = new FieldSet("return Ext.ComponentQuery.query('imc-alertdetails yoda-grouppanel fieldset')[6].id");

	public boolean navigateTo() {
		boolean returnValue = false;

		String baseURL = Globals.browser.getBaseURL();

		// With this VIEW the comparison is false, so the navigation branch runs.
		if (VIEW.equals("STUBBED")) {
			returnValue = true;

			Utility.log("STUBBED!! -- This Dashboard Alerts panel doesn't have working code to navigate to the Alerts tab.  Returning a value of '" + returnValue + "'.");

		} else {
			// Example: VIEW here makes the URL end in
			// "/#dashboard:dashboardpanelid:dashboardAlertsTab".
			Globals.browser.navigate(baseURL + "/" + VIEW);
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
	 * Returns false only when the alerts grid does not appear within the timeout.
	 */
	public boolean isAvailable(final int timeOutSeconds) {
		boolean returnValue = true;

		if (!this.alertsTable.exists(timeOutSeconds)) {
			returnValue = false;
		}

		return returnValue;
	}
}
