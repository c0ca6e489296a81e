package com.hp.tpd.test.ui.screens.panels;

import com.hp.tpd.test.ui.elements.Globals;
import com.hp.tpd.test.ui.elements.Menu;
import com.hp.tpd.test.ui.elements.TableWithFooter;

import java.util.NoSuchElementException;

// TODO: Page Object Design Pattern Refactoring.
public enum RemoteCopyGroupsPanel
{
	/**
	 * Single shared page object for the Remote Copy Groups panel. Each action menu takes the first
	 * button under rcmainpanel whose text equals its label, so a second button with the same label
	 * placed earlier would be matched instead.
	 */
	INSTANCE;

	private static final String VIEW = "#remoteCopy:rcmainpanel:allgroupsgndTab";
	/**
	 * This is the entry text selected in the navigation popup and must match its label.
	 */
	private static final String menuItem = "Groups";

	/**
	 * This is the Create navigation dropdown button.
	 */
	public final Menu createMenu = new Menu(
			"return Ext.ComponentQuery.query('rcmainpanel button[text=Create]')[0].id");

	/**
	 * This is the Edit navigation dropdown button.
	 */
	public final Menu editMenu = new Menu(
			"return Ext.ComponentQuery.query('rcmainpanel button[text=Edit]')[0].id");

	/**
	 * This is the Remove navigation dropdown button.
	 */
	public final Menu removeMenu = new Menu(
			"return Ext.ComponentQuery.query('rcmainpanel button[text=Remove]')[0].id");

	/**
	 * This is the Start navigation dropdown button.
	 */
	public final Menu startMenu = new Menu(
			"return Ext.ComponentQuery.query('rcmainpanel button[text=Start]')[0].id");

	/**
	 * This is the Stop navigation dropdown button.
	 */
	public final Menu stopMenu = new Menu(
			"return Ext.ComponentQuery.query('rcmainpanel button[text=Stop]')[0].id");

	/**
	 * This is the Sync navigation dropdown button.
	 */
	public final Menu syncMenu = new Menu(
			"return Ext.ComponentQuery.query('rcmainpanel button[text=Sync]')[0].id");

	/**
	 * This is the Disaster Recovery navigation dropdown button.
	 */
	public final Menu disasterRecoveryMenu = new Menu(
			"return Ext.ComponentQuery.query('rcmainpanel button[text=Disaster Recovery]')[0].id");

	/**
	 * This is the Groups table.
	 */
	public final TableWithFooter groupsTable = new TableWithFooter(
			"return Ext.ComponentQuery.query('#allgroupsgndTab gridview')[0].id",
			"return Ext.ComponentQuery.query('#allgroupsgndTab headercontainer')[0].id",
			"return Ext.ComponentQuery.query('#allgroupsgndTab yoda-supertablefooter')[0].id");

	/**
	 * Performs navigation to the Remote Copy Groups panel of the Remote Copy
	 * page.
	 *
	 * @return boolean, true if Groups table was found, false otherwise.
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
			// Navigate to the Remote Copy Groups panel
			if (Globals.ssmc.navigationButton.exists())
			{
				Globals.ssmc.navigationButton.click();
				// Waits up to 30 seconds for the popup. If it never shows, an exception is thrown
				// instead of returning false.
				if (Globals.ssmc.navigationPopup.isDisplayed(30))
				{
					Globals.ssmc.navigationPopup.selectItem(menuItem);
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

		// False here only means the Groups table did not appear within 120 seconds after the
		// selection. A missing navigation button or popup throws instead.
		return returnValue;
	}

	public boolean isAvailable()
	{
		return isAvailable(120);
	}

	/**
	 * Present means the table under allgroupsgndTab exists within timeOutSeconds. The action menus
	 * are not checked.
	 */
	public boolean isAvailable(int timeOutSeconds)
	{
		boolean returnValue = true;

		if (!groupsTable.exists(timeOutSeconds))
		{
			returnValue = false;
		}

		return returnValue;
	}
}
