/*
 * Maps the Licensing summary view to one shared instance of buttons, radio buttons, a checkbox,
 * titles and two tables. navigateTo first checks with a zero timeout whether the view is already
 * shown. If not, it opens the navigation menu through Globals.ssmc, waits up to 30 seconds for the
 * popup, picks "Licensing", and then waits up to 120 seconds. A missing navigation button or popup
 * throws NoSuchElementException. A false return means the view did not appear after the selection.
 */
package com.hp.tpd.test.ui.screens.panels;

import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.CheckBox;
import com.hp.tpd.test.ui.elements.Globals;
import com.hp.tpd.test.ui.elements.RadioButton;
import com.hp.tpd.test.ui.elements.Table;
import com.hp.tpd.test.ui.elements.Text;

import java.util.NoSuchElementException;

public enum DELETEDashboardLicensingPanel {

	INSTANCE;

	private static final String VIEW = "#dashboard:dashboardpanelid:licensingsummary";

	private static final String menuItem = "Licensing";

	public final Text viewTitleText = new Text("Ext.ComponentQuery.query('licenseview header')[0].id");

	public final Button preferencesButton = new Button("return Ext.ComponentQuery.query('#licensingsummary yoda-superbutton[text=Preferences...]')[0].id", "Preferences...");
	public final Button enterKeyButton = new Button("return Ext.ComponentQuery.query('licensingsummary button[text=Enter Key...]')[0].id", "Enter Key...");

	/**
	 * The radio button needs two scripts: the input element's id and the box label element's id.
	 */
	public final RadioButton licenseOverviewRadioButton = new RadioButton("return Ext.ComponentQuery.query('#lic_view_overview')[0].inputId", "return Ext.ComponentQuery.query('#lic_view_overview')[0].boxLabelEl.id");
	public final RadioButton systemLicensesRadioButton = new RadioButton("return Ext.ComponentQuery.query('#lic_view_systems')[0].inputId", "return Ext.ComponentQuery.query('#lic_view_systems')[0].boxLabelEl.id");

	public final CheckBox selectAllCheckBox = new CheckBox("return Ext.ComponentQuery.query('#lic_view_all')[0].inputId");

	public final Text licensesTitleText = new Text("return Ext.ComponentQuery.query('licensegrid header')[0].id");

	/**
	 * A title bound to two locators, the legends of licensegrid fieldsets 0 and 2.
	 */
	public final Text tableTitleText = new Text(new String[] {
			"return Ext.ComponentQuery.query('licensegrid fieldset')[0].legend.id",
			"return Ext.ComponentQuery.query('licensegrid fieldset')[2].legend.id"
												});

	public final Table licenseOverviewTable = new Table(
			"return Ext.ComponentQuery.query('licensegrid gridview')[0].id",		// grid
			"return Ext.ComponentQuery.query('licensegrid headercontainer')[0].id"  // has header
			);	// IMPORTANT:  this table has no footer
	/**
	 * The header index 7 differs from the grid index 2 because headercontainers are counted across
	 * the whole licensegrid, which holds more of them than grid views.
	 */
	public final Table systemLicenseTable = new Table(
			"return Ext.ComponentQuery.query('licensegrid gridview')[2].id",		// grid
			"return Ext.ComponentQuery.query('licensegrid headercontainer')[7].id"  // has header
			);				// IMPORTANT:  this table has no footer

	public final Text descriptionTitleText = new Text("return Ext.ComponentQuery.query('licensedescription header')[0].id");
	public final Text descriptionText = new Text("return Ext.ComponentQuery.query('#lic_desc')[0].id");

	public boolean navigateTo() {
		boolean returnValue = false;

		// A zero timeout lets an already displayed view return at once instead of waiting the full
		// default.
		if (this.isAvailable(0)) {
			// The Licensing tab is already displayed, no need to navigate
			returnValue = true;

		} else {
			if (Globals.ssmc.navigationButton.exists()) {
				Globals.ssmc.navigationButton.click();

				// The popup gets up to 30 seconds. After the popup, any failure to reach the view
				// is reported as false rather than thrown.
				if (Globals.ssmc.navigationPopup.isDisplayed(30)) {
					Globals.ssmc.navigationPopup.selectItem(menuItem);

					// This call uses the 120-second default.
					if (this.isAvailable()) {
						returnValue = true;
					}

				} else {
					throw new NoSuchElementException("The Navigation menu popup window did not display.");
				}

			} else {
				throw new NoSuchElementException("The Navigation button does not exist.");
			}
		}

		return returnValue;
	}
	public boolean isAvailable() {
		return this.isAvailable(120);
	}

	/**
	 * The Enter Key button is the marker for this view, so its absence within the timeout means
	 * the view is not shown.
	 */
	public boolean isAvailable(final int timeOutSeconds) {
		boolean returnValue = true;

		if (!enterKeyButton.exists(timeOutSeconds)) {
			returnValue = false;
		}

		return returnValue;
	}
}
