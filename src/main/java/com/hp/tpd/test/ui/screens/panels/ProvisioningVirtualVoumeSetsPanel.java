package com.hp.tpd.test.ui.screens.panels;

import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.DropDown;
import com.hp.tpd.test.ui.elements.Globals;
import com.hp.tpd.test.ui.elements.Menu;
import com.hp.tpd.test.ui.elements.TableWithFooter;
import com.hp.tpd.test.ui.elements.Text;
import com.hp.tpd.test.ui.screens.details.ProvisioningHostExportsDetails;
import com.hp.tpd.test.ui.screens.details.ProvisioningVirtualVolumeSetsOverviewDetails;
import com.hp.tpd.test.ui.screens.dialogs.CustomViewDialog;
import com.hp.tpd.test.ui.screens.dialogs.FilterDialog;

import java.util.NoSuchElementException;

// TODO: Page Object Design Pattern Refactoring.
public enum ProvisioningVirtualVoumeSetsPanel
{
	/**
	 * Single shared page object for the Virtual Volume Sets panel. Its locators are built once,
	 * when the enum is first used, and every test reaches the panel through INSTANCE.
	 */
	INSTANCE;

	private static final String VIEW = "#provisioning:provisioningPanelId:vvsetgridanddetails";
	/**
	 * This is the entry text picked in the navigation popup. It must match the popup label for
	 * navigateTo to reach this panel.
	 */
	private static final String menuItem = "Virtual Volume Sets";

	// Panel Buttons
	/**
	 * This is the Create navigation drop-down button on the Virtual Volume Sets
	 * panel.
	 */
	public final Menu createMenu = new Menu(
			"Ext.ComponentQuery.query('#vvsetgridanddetails yoda-superbutton[text=Create...]')[0].id");

	/**
	 * This is the Edit navigation button on the Virtual Volume Sets panel.
	 */
	public final Button editButton = new Button(
			"Ext.ComponentQuery.query('#vvsetgridanddetails yoda-superbutton[text=Edit...]')[0].id",
			"Edit...");

	/**
	 * This is the Delete navigation button on the Virtual Volume Sets panel.
	 */
	public final Button deleteButton = new Button(
			"Ext.ComponentQuery.query('#vvsetgridanddetails yoda-superbutton[text=Delete...]')[0].id",
			"Delete...");

	/**
	 * This is the Unexport navigation button on the Virtual Volume Sets panel.
	 */
	public final Button unExportButton = new Button(
			"Ext.ComponentQuery.query('#vvsetgridanddetails yoda-superbutton[text=Unexport...]')[0].id",
			"Unexport...");

	/**
	 * This is the view docking drop-down box.
	 */
	public final DropDown viewDropDown = new DropDown(
			"Ext.ComponentQuery.query('#vvsetgridanddetails #yoda-ST-viewbar-viewscombo')[0].id");

	/**
	 * This is the filter docking drop-down box.
	 */
	public final DropDown filterDropDown = new DropDown(
			"Ext.ComponentQuery.query('#vvsetgridanddetails #yoda-ST-viewbar-filterscombo')[0].id");

	/**
	 * This is the Virtual Volume Sets table.
	 */
	public final TableWithFooter virtualVolumeSetsTable = new TableWithFooter(
			"return Ext.ComponentQuery.query('#vvsetgridanddetails gridview')[0].id",
			"return Ext.ComponentQuery.query('#vvsetgridanddetails headercontainer')[0].id",
			"return Ext.ComponentQuery.query('#vvsetgridanddetails yoda-supertablefooter')[0].id");

	/**
	 * This is the detailsView docking drop-down box.
	 */
	public final DropDown detailsViewDropDown = new DropDown(
			"Ext.ComponentQuery.query('#vvsetgridanddetails-cardpanel-cardpanel-droplist')[0].id");

	/**
	 * This is the details text which appears at the top right of the Virtual
	 * Volume Sets panel.
	 */
	public final Text vvSetDetailsText = new Text(
			"Ext.ComponentQuery.query('#vvsetgridanddetails yoda-cardpanel header')[1].id");

	// Sub-Panels
	public final ProvisioningVirtualVolumeSetsOverviewDetails overviewDetails = ProvisioningVirtualVolumeSetsOverviewDetails.INSTANCE;
	/**
	 * Sub-panels and dialogs hold the enum instances of those screens, so this panel and any other
	 * caller share the same object.
	 */
	public final ProvisioningHostExportsDetails hostExportsDetails = ProvisioningHostExportsDetails.INSTANCE;

	// Dialogs
	public final FilterDialog filterDialog = FilterDialog.INSTANCE;
	public final CustomViewDialog customViewDialog = CustomViewDialog.INSTANCE;

	/**
	 * Performs navigation to the Virtual Volume Sets panel of the Provisioning
	 * page.
	 *
	 * @return boolean, true if Virtual Volume Sets panel was found, false
	 *         otherwise.
	 */
	public boolean navigateTo()
	{
		// Local Variables
		boolean returnValue = false; // Return variable.

		// Process Request
		if (isAvailable(0))
		{
			// The zero-wait check lets a test that is already on this panel skip the navigation
			// clicks.
			returnValue = true; // Nothing to do, already on this page.
		}
		else
		{
			// Navigate to the Virtual Volume Sets panel
			if (Globals.ssmc.navigationButton.exists())
			{
				Globals.ssmc.navigationButton.click();
				// Waits up to 30 seconds for the popup. A popup that never shows throws an
				// exception rather than returning false.
				if (Globals.ssmc.navigationPopup.isDisplayed(30))
				{
					Globals.ssmc.navigationPopup.selectItem(menuItem);
					// After the selection, the panel gets the default 120 seconds to show its
					// table.
					if (isAvailable())
					{
						returnValue = true;
					}
				}
				else
				{
					throw new NoSuchElementException(
							"The Navigation menu popup window did not display.");
				}
			}
			else
			{
				throw new NoSuchElementException(
						"The Navigation button does not exist.");
			}
		}

		return returnValue;
	}

	public boolean isAvailable()
	{
		return isAvailable(120);
	}

	/**
	 * The panel counts as present once its table exists within timeOutSeconds. The buttons,
	 * drop-downs and details are not checked.
	 */
	public boolean isAvailable(int timeOutSeconds)
	{
		boolean returnValue = true;

		if (!virtualVolumeSetsTable.exists(timeOutSeconds))
		{
			returnValue = false;
		}

		return returnValue;
	}
}
