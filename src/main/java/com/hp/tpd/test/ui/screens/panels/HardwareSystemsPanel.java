/*
 * Models the Hardware arrays screen, reached through the menu label Arrays, as a single enum
 * instance holding its locate, edit, view, filter and details controls and the arrays table.
 * Element wrappers are built from Ext JS component-query scripts that return a component id, and
 * dialogs and detail views are the shared INSTANCE of their own enums. The arrays table's presence
 * is the test for being on this screen, and the navigation popup is used only when the table is
 * absent.
 */
package com.hp.tpd.test.ui.screens.panels;

import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.DropDown;
import com.hp.tpd.test.ui.elements.Globals;
import com.hp.tpd.test.ui.elements.Icon;
import com.hp.tpd.test.ui.elements.TableWithFooter;
import com.hp.tpd.test.ui.elements.Text;
import com.hp.tpd.test.ui.screens.details.HardwareSystemsAlertsDetails;
import com.hp.tpd.test.ui.screens.details.HardwareSystemsCapacityDetails;
import com.hp.tpd.test.ui.screens.details.HardwareSystemsConfigurationDetails;
import com.hp.tpd.test.ui.screens.details.HardwareSystemsOverviewDetails;
import com.hp.tpd.test.ui.screens.details.HardwareSystemsSettingsDetails;
import com.hp.tpd.test.ui.screens.details.HardwareSystemsSoftwareDetails;
import com.hp.tpd.test.ui.screens.dialogs.CustomViewDialog;
import com.hp.tpd.test.ui.screens.dialogs.FilterDialog;
import com.hp.tpd.test.ui.screens.dialogs.StartLocateDialog;
import com.hp.tpd.test.ui.screens.dialogs.StopLocateDialog;

import java.util.NoSuchElementException;

public enum HardwareSystemsPanel {

	INSTANCE;

	private static final String VIEW = "STUBBED";
	private static final String menuItem = "Arrays";

	// Action Bar
	public final DropDown locateDropDown = new DropDown("STUBBED");
	public final StartLocateDialog startlocateDialog = StartLocateDialog.INSTANCE;
	public final StopLocateDialog stopLocateDialog = StopLocateDialog.INSTANCE;

	public final Button editButton = new Button("STUBBED", "Edit...");

	// View Bar
	public final DropDown viewDropDown = new DropDown("return Ext.ComponentQuery.query('hdwr-systemsgridanddetails combobox')[0].id");

	public final CustomViewDialog customViewDialog = CustomViewDialog.INSTANCE;

	// Filters
	public final DropDown filterDropDown = new DropDown("Ext.ComponentQuery.query('#hdwr-systems #yoda-ST-viewbar-filterscombo')[0].id");

	public final FilterDialog filterDialog = FilterDialog.INSTANCE;


	// Table
	public final TableWithFooter arraysTable = new TableWithFooter("return Ext.ComponentQuery.query('#hdwr-systems gridview')[0].id", "return Ext.ComponentQuery.query('#hdwr-systems headercontainer')[0].id",
			"return Ext.ComponentQuery.query('#hdwr-systems yoda-supertablefooter')[0].id");

	public final Icon arrayStateIcon = new Icon("STUBBED");

	public final Text arrayText = new Text("STUBBED");

	/**
	 * Index 2 selects the third matching combobox in the systems grid-and-details container,
	 * separate from the view dropdown at index 0.
	 */
	public final DropDown detailsViewDropDown = new DropDown("Ext.ComponentQuery.query('hdwr-systemsgridanddetails combobox')[2].id");

	public final HardwareSystemsOverviewDetails overviewDetails = HardwareSystemsOverviewDetails.INSTANCE;

	public final HardwareSystemsConfigurationDetails configurationDetails = HardwareSystemsConfigurationDetails.INSTANCE;

	public final HardwareSystemsCapacityDetails capacityDetails = HardwareSystemsCapacityDetails.INSTANCE;

	public final HardwareSystemsSoftwareDetails softwareDetails = HardwareSystemsSoftwareDetails.INSTANCE;

	public final HardwareSystemsSettingsDetails settingsDetails = HardwareSystemsSettingsDetails.INSTANCE;

	public final HardwareSystemsAlertsDetails alertsDetails = HardwareSystemsAlertsDetails.INSTANCE;

	/**
	 * Navigate to "Hardware --> Systems panel".
	 *
	 * @return true if the navigation is successful, false if navigation cannot
	 *         be found.
	 */
	public boolean navigateTo() {
		boolean returnValue = false;
		// An immediate check with no wait; when it succeeds the method returns true without any
		// clicks.
		if (isAvailable(0)) {
			returnValue = true;
		} else {
			if (Globals.ssmc.navigationButton.exists()) {
				Globals.ssmc.navigationButton.click();
				// The popup gets up to 30 seconds. If it fails to show, or the navigation button
				// is missing, the method throws NoSuchElementException instead of returning false.
				if (Globals.ssmc.navigationPopup.isDisplayed(30)) {

					Globals.ssmc.navigationPopup.selectItem(menuItem);
					// Only this 120-second wait for the arrays table can make the result false.
					if (isAvailable()) {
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
		return isAvailable(120);
	}

	/**
	 * The result is simply whether the arrays table exists within the timeout; navigateTo passes 0
	 * for its initial presence check and 120, through the no-argument overload, after navigating.
	 */
	public boolean isAvailable(int timeOutSeconds) {
		boolean returnValue = true;
		if (!arraysTable.exists(timeOutSeconds)) {
			returnValue = false;
		}
		return returnValue;
	}

}
