package com.hp.tpd.test.ui.screens.panels;

import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.Globals;
import com.hp.tpd.test.ui.elements.Menu;
import com.hp.tpd.test.ui.elements.TableWithFooter;

import java.util.NoSuchElementException;

// TODO: Page Object Design Pattern Refactoring.
public enum RemoteCopyDashboardPanel
{
	/**
	 * Single shared page object for the Remote Copy dashboard. The toolbar buttons are matched by
	 * exact label under the RCClusterPaneId toolbar.
	 */
	INSTANCE;

	private static final String VIEW = "#remoteCopy:rcmainpanel";
	private static final String plugin = "Remote Copy";
	/**
	 * This is the entry text selected in the navigation popup. A different label in the UI stops
	 * navigateTo from reaching this panel.
	 */
	private static final String menuItem = "Remote Copy";

	/**
	 * This is the Remote Copy table.
	 */
	public final TableWithFooter remoteCopyTable = new TableWithFooter(
			"return Ext.ComponentQuery.query('#rcmainpanel gridview')[0].id",
			"return Ext.ComponentQuery.query('#rcmainpanel headercontainer')[0].id",
			"return Ext.ComponentQuery.query('#rcmainpanel yoda-supertablefooter')[0].id");

	/**
	 * This is the Create navigation dropdown button.
	 */
	public final Menu createMenu = new Menu(
			"return Ext.ComponentQuery.query('#RCClusterPaneId-toolbar button[text=Create]')[0].id");

	/**
	 * This is the Edit navigation button.
	 */
	public final Button editButton = new Button(
			"return Ext.ComponentQuery.query('#RCClusterPaneId-toolbar button[text=Edit]')[0].id",
			"Edit");

	/**
	 * This is the Remove navigation button.
	 */
	public final Button removeButton = new Button(
			"return Ext.ComponentQuery.query('#RCClusterPaneId-toolbar button[text=Remove]')[0].id",
			"Remove");

	/**
	 * Performs navigation to the Remote Copy Dashboard panel of the Remote Copy
	 * page.
	 *
	 * @return boolean, true if Remote Copy table was found, false otherwise.
	 */
	public boolean navigateTo()
	{
		// Local Variables
		boolean returnValue = false; // Return variable.

		// Process Request
		if (isAvailable(0))
		{
			returnValue = true; // Nothing to do, already on this page.
		}
		else
		{
			// Navigate to the Remote Copy panel
			if (Globals.ssmc.navigationButton.exists())
			{
				// The click only happens after the button was found; otherwise the method ends
				// with an exception.
				Globals.ssmc.navigationButton.click();
				if (Globals.ssmc.navigationPopup.isDisplayed(30))
				{
					Globals.ssmc.navigationPopup.selectItem(menuItem);
					// Gives the Remote Copy table the default 120 seconds to appear after the menu
					// selection.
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
	 * Availability rests only on the Remote Copy table. The Create, Edit and Remove controls are
	 * not checked.
	 */
	public boolean isAvailable(int timeOutSeconds)
	{
		boolean returnValue = true;

		if (!remoteCopyTable.exists(timeOutSeconds))
		{
			returnValue = false;
		}

		return returnValue;
	}
}
