/*
 * Models the Hardware physical disks screen as a single enum instance whose element wrappers are
 * found by Ext JS component-query scripts, each returning a component id. navigateTo first checks
 * whether the disk table is already present. Only if it is not does it open the global navigation
 * popup and pick the menu entry. isAvailable treats the table's presence as proof that the panel
 * is showing.
 */
package com.hp.tpd.test.ui.screens.panels;

import com.hp.tpd.test.ui.elements.DropDown;
import com.hp.tpd.test.ui.elements.Globals;
import com.hp.tpd.test.ui.elements.TableWithFooter;
import com.hp.tpd.test.ui.screens.details.HardwarePhysicalDisksOverviewDetails;

import java.util.NoSuchElementException;

public enum HardwarePhysicalDisksPanel {

	INSTANCE;

	private static final String VIEW = "#hardware:hardwareMainPanel:hdwr-physicaldisks";
	private static final String menuItem = "Physical Disks";

	// View Bar
	public final DropDown viewDropDown = new DropDown("return Ext.ComponentQuery.query('hdwr-physicaldisksgridanddetails combobox')[0].id");

	/**
	 * Index 2 picks the third combobox that the query matches inside the grid-and-details
	 * container, while the view dropdown above uses index 0, the first match.
	 */
	public final DropDown detailsViewDropDown = new DropDown("return Ext.ComponentQuery.query('hdwr-physicaldisksgridanddetails combobox')[2].id");

	public final HardwarePhysicalDisksOverviewDetails overviewDetails = HardwarePhysicalDisksOverviewDetails.INSTANCE;
	// Table
	public final TableWithFooter physicalDiskTable = new TableWithFooter("return Ext.ComponentQuery.query('hdwr-physicaldisksgridanddetails gridview')[0].id", "return Ext.ComponentQuery.query('hdwr-physicaldisksgridanddetails headercontainer')[0].id",
			"return Ext.ComponentQuery.query('hdwr-physicaldisksgridanddetails yoda-supertable panel' )[0].id");

	/**
	 * Navigate to "Hardware --> Physical Disks panel"
	 *
	 * @return true if the navigation is successful, false if navigation cannot
	 *         be found.
	 */
	public boolean navigateTo() {
		boolean returnValue = false;
		// A zero timeout checks for the table without waiting, so a panel that is already open
		// skips the menu clicks entirely.
		if (isAvailable(0)) {
			returnValue = true;
		} else {
			if (Globals.ssmc.navigationButton.exists()) {
				Globals.ssmc.navigationButton.click();
				if (Globals.ssmc.navigationPopup.isDisplayed(30)) {

					Globals.ssmc.navigationPopup.selectItem(menuItem);
					// Waits up to 120 seconds for the table; if it never appears the method
					// returns false rather than throwing.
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

	public boolean isAvailable(int timeOutSeconds) {
		boolean returnValue = true;
		if (!physicalDiskTable.exists(timeOutSeconds)) {
			returnValue = false;
		}
		return returnValue;
	}

}
