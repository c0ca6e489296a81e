package com.hp.tpd.test.ui.screens.panels;

import com.hp.tpd.test.ui.elements.Globals;
import com.hp.tpd.test.ui.elements.TableWithFooter;

import java.util.NoSuchElementException;

// TODO: Page Object Design Pattern Refactoring.
public enum RemoteCopyConfigurationsPanel
{
	/**
	 * Single shared page object for the Remote Copy Configurations panel.
	 */
	INSTANCE;

	private static final String VIEW = "STUBBED";
	/**
	 * This is the entry text selected in the navigation popup and must match its label.
	 */
	private static final String menuItem = "Configurations";

	/**
	 * This is the Configurations table.
	 */
	public final TableWithFooter configurationsTable = new TableWithFooter(
			"return Ext.ComponentQuery.query('panel[id=rcclusterpaneId] gridview')[0].id",
			"return Ext.ComponentQuery.query('panel[id=rcclusterpaneId] headercontainer')[0].id",
			"return Ext.ComponentQuery.query('panel[id=rcclusterpaneId] yoda-supertablefooter')[0].id");

	/**
	 * Performs navigation to the Remote Copy Configurations panel of the Remote
	 * Copy page.
	 *
	 * @return boolean, true if Configurations table was found, false otherwise.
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
			// Navigate to the Configurations panel
			if (Globals.ssmc.navigationButton.exists())
			{
				Globals.ssmc.navigationButton.click();
				// Waits up to 30 seconds for the popup, then throws NoSuchElementException if it
				// has not shown.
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

		return returnValue;
	}

	public boolean isAvailable()
	{
		return isAvailable(120);
	}

	/**
	 * Present means the Configurations table exists within timeOutSeconds. navigateTo passes 0
	 * here for its first, immediate check.
	 */
	public boolean isAvailable(int timeOutSeconds)
	{
		boolean returnValue = true;

		if (!configurationsTable.exists(timeOutSeconds))
		{
			returnValue = false;
		}

		return returnValue;
	}
}
