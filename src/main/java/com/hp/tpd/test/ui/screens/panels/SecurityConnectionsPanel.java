package com.hp.tpd.test.ui.screens.panels;

import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.DropDown;
import com.hp.tpd.test.ui.elements.FieldSet;
import com.hp.tpd.test.ui.elements.Globals;
import com.hp.tpd.test.ui.elements.TableWithFooter;
import com.hp.tpd.test.ui.elements.Text;
import com.hp.tpd.test.ui.screens.dialogs.CustomViewDialog;
import com.hp.tpd.test.ui.screens.dialogs.FilterDialog;
import com.hp.tpd.test.ui.screens.dialogs.RemoveUserConnectionConfirmationDialog;
import com.hp.tpd.test.ui.screens.dialogs.RemoveUserConnectionDialog;

import java.util.NoSuchElementException;

// TODO: Page Object Design Pattern Refactoring.
public enum SecurityConnectionsPanel
{
	/**
	 * Single shared page object for the Connections panel. The View and Filter drop-downs use the
	 * same query and differ only by match index 0 and 1. A combobox added ahead of them would
	 * shift both, and the header index 1 and menu index 0 depend on on-screen order in the same
	 * way.
	 */
	INSTANCE;

	private static final String VIEW = "#security:securityPanelId:connectionsTab";
	/**
	 * This is the entry text selected in the navigation popup and must match its label.
	 */
	private static final String menuItem = "Connections";

	/**
	 * This is the Remove User Connection button on the Connections panel.
	 */
	public final Button removeUserConnectionButton = new Button(
			"return Ext.ComponentQuery.query('#connectionsTab button[text=Remove User Connection]')[0].id",
			"Remove User Connection");
	/**
	 * These are the shared dialog instances for removing a user connection and for confirming that
	 * removal.
	 */
	public final RemoveUserConnectionDialog removeUserConnectionDialog = RemoveUserConnectionDialog.INSTANCE;
	public final RemoveUserConnectionConfirmationDialog removeUserConnectionConfirmationDialog = RemoveUserConnectionConfirmationDialog.INSTANCE;

	/**
	 * This is the View drop-down combo box on the Connections panel.
	 */
	public final DropDown viewDropDown = new DropDown(
			"return Ext.ComponentQuery.query('secu-connection-gridanddetails yoda-combobox')[0].id");

	/**
	 * This is the Filter drop-down combo box on the Connections panel.
	 */
	public final DropDown filterDropDown = new DropDown(
			"return Ext.ComponentQuery.query('secu-connection-gridanddetails yoda-combobox')[1].id");

	/**
	 * This is the Connections table on the panel.
	 */
	public final TableWithFooter connectionsTable = new TableWithFooter(
			"return Ext.ComponentQuery.query('#connectionsTab gridview')[0].id",
			"return Ext.ComponentQuery.query('#connectionsTab headercontainer')[0].id",
			"return Ext.ComponentQuery.query('#connectionsTab yoda-supertablefooter')[0].id");

	/**
	 * This is the connections details text which appears at the top right of
	 * the panel.
	 */
	public final Text ConnectionDetailsText = new Text(
			"return Ext.ComponentQuery.query('secu-connection-gridanddetails header')[1].id");

	/**
	 * This is the Actions drop-down button on the Connections panel.
	 */
	public final DropDown actionsDropDown = new DropDown(
			"return Ext.ComponentQuery.query('secu-connection-gridanddetails menu')[0].id");

	/**
	 * This is the Connections FieldSet on the Connections panel.
	 */
	FieldSet connectionFieldSet = new FieldSet(
			"return Ext.ComponentQuery.query('secu-connection-details-panel yoda-grouppanel fieldset')[0].id");

	// Dialogs
	public final CustomViewDialog customViewDialog = CustomViewDialog.INSTANCE;
	public final FilterDialog filterDialog = FilterDialog.INSTANCE;

	/**
	 * Performs navigation to the Connections panel of the Security page.
	 *
	 * @return boolean, true if Connections panel was found, false otherwise.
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
			// Navigate to the Connections panel
			if (Globals.ssmc.navigationButton.exists())
			{
				Globals.ssmc.navigationButton.click();
				// Waits up to 30 seconds for the popup. A popup that never shows throws
				// NoSuchElementException.
				if (Globals.ssmc.navigationPopup.isDisplayed(30))
				{
					Globals.ssmc.navigationPopup.selectItem(menuItem);
					// Gives the Connections table the default 120 seconds to appear after the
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

		// Returns false only when the table fails to appear in time. A missing navigation button
		// or popup throws instead.
		return returnValue;
	}

	public boolean isAvailable()
	{
		return isAvailable(120);
	}

	/**
	 * Present means the Connections table exists within timeOutSeconds. The drop-downs, details
	 * text and field set are not checked.
	 */
	public boolean isAvailable(int timeOutSeconds)
	{
		boolean returnValue = true;

		if (!connectionsTable.exists(timeOutSeconds))
		{
			returnValue = false;
		}

		return returnValue;
	}
}
