/*
 * Page object for the Virtual Volumes view under Provisioning. It covers the Create and Export
 * menus, buttons for editing and deleting volumes and volume sets, three drop-downs, the volume
 * table, three details views and the create and edit dialogs. As a one-constant enum, each element
 * wrapper is built once and shared. navigateTo opens the view through the shared navigation popup,
 * and the view counts as open when virtualVolumeTable exists.
 */
package com.hp.tpd.test.ui.screens.panels;

import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.DropDown;
import com.hp.tpd.test.ui.elements.Globals;
import com.hp.tpd.test.ui.elements.Menu;
import com.hp.tpd.test.ui.elements.TableWithFooter;
import com.hp.tpd.test.ui.elements.Text;
import com.hp.tpd.test.ui.screens.details.ProvisioningVirtualVolumeAlertsDetails;
import com.hp.tpd.test.ui.screens.details.ProvisioningVirtualVolumeHostExportsDetails;
import com.hp.tpd.test.ui.screens.details.ProvisioningVirtualVolumeOverviewDetails;
import com.hp.tpd.test.ui.screens.dialogs.CreateVirtualVolumeDialog;
import com.hp.tpd.test.ui.screens.dialogs.CustomViewDialog;
import com.hp.tpd.test.ui.screens.dialogs.EditVirtualVolumeDialog;
import com.hp.tpd.test.ui.screens.dialogs.FilterDialog;

import java.util.NoSuchElementException;

public enum ProvisioningVirtualVolumesPanel {
	INSTANCE;

	private static final String VIEW = "#provisioning:provisioningPanelId:vvolgridanddetails";
	private final static String menuItem = "Virtual Volumes";
	/**
	 * Queries begin with vvolgridanddetails without a leading #, which ComponentQuery matches as
	 * an xtype. The Create and Export controls are Menus rather than Buttons.
	 */
	public final Menu createMenu =  new Menu("return Ext.ComponentQuery.query('vvolgridanddetails button[text=Create]')[0].id");
	public final Menu exportMenu = new Menu("return Ext.ComponentQuery.query('vvolgridanddetails button[text=Export]')[0].id");
	public final Button editButton = new Button("return Ext.ComponentQuery.query('vvolgridanddetails button[text=Edit...]')[0].id", "Edit...");
	/**
	 * The volume set variants are separate controls with their own text filters, and the second
	 * argument repeats that text.
	 */
	public final Button editVirtualVolumeSetButton = new Button("return Ext.ComponentQuery.query('vvolgridanddetails button[text=Edit Virtual Volume Set...]')[0].id", "Edit Virtual Volume Set...");
	public final Button deleteButton =new Button("return Ext.ComponentQuery.query('vvolgridanddetails button[text=Delete...]')[0].id", "Delete...");
	public final Button deleteVirtualVolumeSetButton =new Button("return Ext.ComponentQuery.query('vvolgridanddetails button[text=Delete Virtual Volume Set...]')[0].id", "Delete Virtual Volume Set...");
	/**
	 * Drop-downs are picked by position among the comboboxes under the view: 2 is details view, 0
	 * is view and 1 is filter. Adding a combobox earlier in the layout shifts all of them.
	 */
	public final DropDown detailsViewDropDown = new DropDown("return Ext.ComponentQuery.query('vvolgridanddetails combobox')[2].id");
	public final DropDown viewDropDown = new DropDown("return Ext.ComponentQuery.query('vvolgridanddetails combobox')[0].id");
	public final DropDown filterDropDown = new DropDown("return Ext.ComponentQuery.query('vvolgridanddetails combobox')[1].id");
	/**
	 * The third locator, in the place where the other panels pass a footer, takes the first panel
	 * component inside the yoda-supertable component.
	 */
	public final TableWithFooter virtualVolumeTable = new TableWithFooter("return Ext.ComponentQuery.query('vvolgridanddetails gridview')[0].id", "return Ext.ComponentQuery.query('vvolgridanddetails headercontainer')[0].id", "return Ext.ComponentQuery.query('vvolgridanddetails yoda-supertable panel' )[0].id");
	public final CustomViewDialog customViewDialog = CustomViewDialog.INSTANCE;
	public final FilterDialog filterDialog = FilterDialog.INSTANCE;
	/**
	 * [1] reads the second card panel header.
	 */
	public final Text virtualVolumeDetailsText = new Text("return Ext.ComponentQuery.query('vvolgridanddetails yoda-cardpanel header')[1].id");
	public final ProvisioningVirtualVolumeOverviewDetails overviewDetails = ProvisioningVirtualVolumeOverviewDetails.INSTANCE;
	public final ProvisioningVirtualVolumeAlertsDetails alertsDetails = ProvisioningVirtualVolumeAlertsDetails.INSTANCE;
	public final ProvisioningVirtualVolumeHostExportsDetails hostExportsDetails = ProvisioningVirtualVolumeHostExportsDetails.INSTANCE;
	public final CreateVirtualVolumeDialog createVirtualVolumeDialog = CreateVirtualVolumeDialog.INSTANCE;
	public final EditVirtualVolumeDialog editVirtualVolumeDialog = EditVirtualVolumeDialog.INSTANCE;

	public boolean navigateTo() {
		boolean returnValue = false;
		// A zero timeout returns true at once if the view is already open.
		if (isAvailable(0)) {
			returnValue = true;
		} else {
			if (Globals.ssmc.navigationButton.exists()) {
				Globals.ssmc.navigationButton.click();
				// A missing button or popup throws NoSuchElementException. False means only that
				// the table did not appear within 120 seconds after the entry was selected.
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
	 * If the virtual volume table is visible, we consider the virtual volume panel available.
	 *
	 * @return True on isVisible, otherwise False.
	 */
	public boolean isAvailable() {
		return isAvailable(120);
	}

	/**
	 * If the virtual volume table is visible, we consider the virtual volume panel available. Timeout to be considered not available.
	 *
	 * @return True on isVisible, otherwise False.
	 */
	public boolean isAvailable(int timeOutSeconds) {
		boolean returnValue = true;
		// Availability depends only on the table, and the given timeout is passed straight to
		// exists.
		if (!virtualVolumeTable.exists(timeOutSeconds)) {
			returnValue = false;
		}
		return returnValue;
	}
}
