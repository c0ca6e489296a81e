/*
 * Models the Hardware ports screen as a single enum instance holding the action bar, the view and
 * filter controls, the ports table and the per-port-type detail and configuration views. Dialogs
 * and detail views are the INSTANCE of their own enums, so this panel hands out the same objects
 * as any other holder of those fields. navigateTo reuses the panel when the ports table is already
 * present, and otherwise drives the global navigation button and popup. isAvailable judges
 * presence only by the existence of the ports table.
 */
package com.hp.tpd.test.ui.screens.panels;

import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.DropDown;
import com.hp.tpd.test.ui.elements.Globals;
import com.hp.tpd.test.ui.elements.TableWithFooter;
import com.hp.tpd.test.ui.screens.details.HardwarePortsFcDetails;
import com.hp.tpd.test.ui.screens.details.HardwarePortsHostsFCDetails;
import com.hp.tpd.test.ui.screens.details.HardwarePortsHostsiSCSIDetails;
import com.hp.tpd.test.ui.screens.details.HardwarePortsOverviewDetails;
import com.hp.tpd.test.ui.screens.details.HardwarePortsRCIPDetails;
import com.hp.tpd.test.ui.screens.details.HardwarePortsSASDetails;
import com.hp.tpd.test.ui.screens.details.HardwarePortsiSCSIDetails;
import com.hp.tpd.test.ui.screens.dialogs.ConfigureFCPortDialog;
import com.hp.tpd.test.ui.screens.dialogs.ConfigureRCIPPortDialog;
import com.hp.tpd.test.ui.screens.dialogs.ConfigureiSCSIPortDialog;
import com.hp.tpd.test.ui.screens.dialogs.CustomViewDialog;
import com.hp.tpd.test.ui.screens.dialogs.FilterDialog;

import java.util.NoSuchElementException;

public enum HardwarePortsPanel {

	INSTANCE;

	private static final String VIEW = "#hardware:hardwareMainPanel:hdwr-ports";
	private static final String menuItem = "Ports";

	// Action Bar
	public final DropDown locateDropDown = new DropDown("STUBBED");

	public final Button configureButton = new Button("STUBBED", "Configure...");

	public final ConfigureFCPortDialog configureFCPortDialog = ConfigureFCPortDialog.INSTANCE;

	public final ConfigureiSCSIPortDialog configureiSCSIPortDialog = ConfigureiSCSIPortDialog.INSTANCE;

	public final ConfigureRCIPPortDialog configureRCIPPortDialog = ConfigureRCIPPortDialog.INSTANCE;

	public final Button resetButton = new Button("STUBBED", "Reset");

	public final Button setOfflineButton = new Button("STUBBED", "Set Offline");

	public final Button editLabelButton = new Button("STUBBED", "Edit Label...");

	// View Bar
	public final DropDown viewDropDown = new DropDown("Ext.ComponentQuery.query('hdwr-ports-gridanddetails combobox')[0].id");

	public final CustomViewDialog customViewDialog = CustomViewDialog.INSTANCE;

	// Filters
	public final DropDown filterDropDown = new DropDown("Ext.ComponentQuery.query('#hdwr-ports #yoda-ST-viewbar-filterscombo')[0].id");

	public final FilterDialog filterDialog = FilterDialog.INSTANCE;

	// Table
	public final TableWithFooter portsTable = new TableWithFooter("return Ext.ComponentQuery.query('hdwr-ports-gridanddetails gridview')[0].id", "return Ext.ComponentQuery.query('hdwr-ports-gridanddetails headercontainer')[0].id",
			"return Ext.ComponentQuery.query('hdwr-ports-gridanddetails yoda-supertable panel' )[0].id");

	/**
	 * Index 2 selects the third combobox in the ports grid-and-details container, as distinct from
	 * the view dropdown at index 0.
	 */
	public final DropDown detailsViewDropDown = new DropDown("Ext.ComponentQuery.query('hdwr-ports-gridanddetails combobox')[2].id");

	// Details

	public final HardwarePortsOverviewDetails overviewDetails = HardwarePortsOverviewDetails.INSTANCE;

	public final HardwarePortsFcDetails fcDetails = HardwarePortsFcDetails.INSTANCE;

	public final HardwarePortsiSCSIDetails iscsiDetails = HardwarePortsiSCSIDetails.INSTANCE;

	public final HardwarePortsRCIPDetails rcipDetails = HardwarePortsRCIPDetails.INSTANCE;

	public final HardwarePortsSASDetails sasDetails = HardwarePortsSASDetails.INSTANCE;

	public final HardwarePortsHostsFCDetails fcHostsDetails = HardwarePortsHostsFCDetails.INSTANCE;

	public final HardwarePortsHostsiSCSIDetails iscsiHostsDetails = HardwarePortsHostsiSCSIDetails.INSTANCE;

	/**
	 * Navigate to "Hardware --> Ports panel"
	 *
	 * @return true if the navigation is successful, false if navigation cannot
	 *         be found.
	 */
	public boolean navigateTo() {
		boolean returnValue = false;
		// A zero timeout makes this an immediate presence check, so a panel that is already
		// displayed is accepted without touching the menu.
		if (isAvailable(0)) {
			returnValue = true;
		} else {
			// If the navigation button is missing, or the popup does not show within 30 seconds,
			// the method throws NoSuchElementException instead of returning false.
			if (Globals.ssmc.navigationButton.exists()) {
				Globals.ssmc.navigationButton.click();
				if (Globals.ssmc.navigationPopup.isDisplayed(30)) {

					// Selects the entry by its visible label; the 120-second check that follows
					// then alone decides the result, giving false if the table never appears.
					Globals.ssmc.navigationPopup.selectItem(menuItem);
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
		// The default wait of 120 seconds is what navigateTo relies on after a menu selection,
		// while the panel may still be loading.
		return isAvailable(120);
	}

	public boolean isAvailable(int timeOutSeconds) {
		boolean returnValue = true;
		// The panel counts as available exactly when the ports table exists within the timeout; no
		// other element is consulted.
		if (!portsTable.exists(timeOutSeconds)) {
			returnValue = false;
		}
		return returnValue;
	}

}
