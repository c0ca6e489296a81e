/*
 * Page object for the Hosts view under Provisioning. It covers the Create menu, edit and delete
 * buttons, view and filter drop-downs, the host table, two details views and the host dialogs. As
 * a one-constant enum, its fields are built once and shared by all callers. navigateTo opens the
 * view through the shared navigation button and popup, and isAvailable treats the view as open
 * when hostTable exists.
 */
package com.hp.tpd.test.ui.screens.panels;

import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.DropDown;
import com.hp.tpd.test.ui.elements.Globals;
import com.hp.tpd.test.ui.elements.Menu;
import com.hp.tpd.test.ui.elements.TableWithFooter;
import com.hp.tpd.test.ui.elements.Text;
import com.hp.tpd.test.ui.screens.details.ProvisioningHostExportsDetails;
import com.hp.tpd.test.ui.screens.details.ProvisioningHostsOverviewDetails;
import com.hp.tpd.test.ui.screens.dialogs.CreateHostDialog;
import com.hp.tpd.test.ui.screens.dialogs.CustomViewDialog;
import com.hp.tpd.test.ui.screens.dialogs.EditHostDialog;
import com.hp.tpd.test.ui.screens.dialogs.FilterDialog;
import com.hp.tpd.test.ui.screens.dialogs.RemoveHostDialog;

import java.util.NoSuchElementException;

public enum ProvisioningHostsPanel {
	INSTANCE;

	private static final String VIEW = "#provisioning:provisioningPanelId:hostgridanddetails";
	private final static String menuItem = "Hosts";
	/**
	 * These queries begin with hostgridanddetails without a leading #, which ComponentQuery
	 * matches as an xtype rather than an id. Create is a Menu here, not a Button.
	 */
	public final Menu createMenu = new Menu("return Ext.ComponentQuery.query('hostgridanddetails yoda-superbutton[text=Create]')[0].id");
	public final Button editButton = new Button("return Ext.ComponentQuery.query('hostgridanddetails yoda-superbutton[text=Edit...]')[0].id", "Edit...");
	public final Button deleteButton = new Button("return Ext.ComponentQuery.query('hostgridanddetails yoda-superbutton[text=Delete...]')[0].id", "Delete...");
	/**
	 * The three drop-downs are told apart only by position among the comboboxes under the view: 0
	 * is view, 1 is filter and 2 is details view. A combobox added earlier in the layout shifts
	 * all three.
	 */
	public final DropDown viewDropDown = new DropDown("return Ext.ComponentQuery.query('hostgridanddetails combobox')[0].id");
	public final DropDown filterDropDown = new DropDown("return Ext.ComponentQuery.query('hostgridanddetails combobox')[1].id");
	public final TableWithFooter hostTable = new TableWithFooter("return Ext.ComponentQuery.query('hostgridanddetails gridview')[0].id", "return Ext.ComponentQuery.query('hostgridanddetails headercontainer')[0].id", "return Ext.ComponentQuery.query('hostgridanddetails yoda-supertablefooter')[0].id");
	public final DropDown detailsViewDropDown = new DropDown("return Ext.ComponentQuery.query('hostgridanddetails combobox')[2].id");
	/**
	 * Index [1] reads the second header in the card panel.
	 */
	public final Text hostDetailsText = new Text("return Ext.ComponentQuery.query('hostgridanddetails yoda-cardpanel header')[1].id");
	// Available per selected host.
	public final Menu actionMenu = new Menu("return Ext.ComponentQuery.query('hostgridanddetails #yoda-cardpanel-actionmenubutton')[0].id");
	/**
	 * Details and dialog fields point to shared enum singletons, so any state inside them is the
	 * same for every panel that uses them.
	 */
	public final ProvisioningHostsOverviewDetails overviewDetails = ProvisioningHostsOverviewDetails.INSTANCE;
	public final ProvisioningHostExportsDetails hostExportsDetails = ProvisioningHostExportsDetails.INSTANCE;
	public final FilterDialog filterDialog = FilterDialog.INSTANCE;
	public final CustomViewDialog customViewDialog = CustomViewDialog.INSTANCE;
	public final CreateHostDialog createHostDialog = CreateHostDialog.INSTANCE;
	public final EditHostDialog editHostDialog = EditHostDialog.INSTANCE;
	public final RemoveHostDialog removeHostDialog = RemoveHostDialog.INSTANCE;

	public boolean navigateTo() {
		boolean returnValue = false;
		// A zero-timeout check returns true at once when the view is already shown.
		if (isAvailable(0)) {
			returnValue = true;
		} else {
			if (Globals.ssmc.navigationButton.exists()) {
				Globals.ssmc.navigationButton.click();
				// Throws if the popup does not show within 30 seconds; false comes only from the
				// final 120 second table check.
				if (Globals.ssmc.navigationPopup.isDisplayed(30)) {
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

	/**
	 * If the host table is visible, we consider the hosts panel available.
	 *
	 * @return True on isVisible, otherwise False.
	 */
	public boolean isAvailable() {
		return isAvailable(120);
	}

	/**
	 * If the host table is visible, we consider the hosts panel available. Timeout to be considered not available.
	 *
	 * @return True on isVisible, otherwise False.
	 */
	public boolean isAvailable(int timeOutSeconds) {
		boolean returnValue = true;
		// Availability is decided by the host table alone, using whatever timeout the caller
		// gives.
		if (!hostTable.exists(timeOutSeconds)) {
			returnValue = false;
		}
		return returnValue;
	}
}
