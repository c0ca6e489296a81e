package com.hp.tpd.test.ui.screens.panels;

import com.hp.tpd.test.ui.elements.DropDown;
import com.hp.tpd.test.ui.elements.FieldSet;
import com.hp.tpd.test.ui.elements.Globals;
import com.hp.tpd.test.ui.elements.Tab;
import com.hp.tpd.test.ui.elements.TableWithFooter;
import com.hp.tpd.test.ui.elements.Text;

import java.util.NoSuchElementException;

// TODO: Page Object Design Pattern Refactoring.
public enum SecurityOverviewPanel
{
	/**
	 * Single shared page object for the Security Overview panel.
	 */
	INSTANCE;

	private static final String VIEW = "#security:securityPanelId:overView";
	/**
	 * The Security entry leads to this Overview panel. The Connections and LDAP panels select
	 * their own entry labels.
	 */
	private static final String menuItem = "Security";

	public final Tab tab = new Tab("DUMMY",
			"DUMMY");

	/**
	 * The query first takes the overview panel and then searches inside it for
	 * systemSelectorCombobox. Only the selector on this panel can match, even if another component
	 * uses the same item id.
	 */
	public final DropDown overviewSystemsDropDown = new DropDown(
			"return Ext.ComponentQuery.query('secu-overview-panel')[0].query('#systemSelectorCombobox')[0].id");

	/**
	 * This is the Overview systems table.
	 */
	public final TableWithFooter overviewTable = new TableWithFooter(
			"return Ext.ComponentQuery.query('secu-overview-systems-gridanddetails gridview')[0].id",
			"return Ext.ComponentQuery.query('secu-overview-systems-gridanddetails headercontainer')[0].id",
			"return Ext.ComponentQuery.query('secu-overview-systems-gridanddetails yoda-supertablefooter')[0].id");

	/**
	 * This is the view drop-down combo box on the panel.
	 */
	public final DropDown viewDropDown = new DropDown(
			"return Ext.ComponentQuery.query('secu-overview-systems-gridanddetails yoda-combobox')[0].id");

	/**
	 * This is the Filter drop-down combo box on the panel.
	 */
	public final DropDown filterDropDown = new DropDown(
			"return Ext.ComponentQuery.query('secu-overview-systems-gridanddetails yoda-combobox')[1].id");

	/**
	 * This is the Overview details text which appears at the top right of the
	 * panel.
	 */
	public final Text overviewDetailsText = new Text(
			"return Ext.ComponentQuery.query('secu-overview-systems-gridanddetails header')[1].id");

	// FieldSets
	public final FieldSet overviewConnByApplicationFieldSet = new FieldSet(
			"return Ext.ComponentQuery.query('secu-overview-systems-gridanddetails-details yoda-grouppanel fieldset')[0].id");
	/**
	 * The field sets are picked by position 0, 1 and 2 in the details panel: by application, by
	 * role and LDAP. Reordering those group panels on screen changes what each field reads.
	 */
	public final FieldSet overviewConnByRoleFieldSet = new FieldSet(
			"return Ext.ComponentQuery.query('secu-overview-systems-gridanddetails-details yoda-grouppanel fieldset')[1].id");
	public final FieldSet overviewLDAPFieldSet = new FieldSet(
			"return Ext.ComponentQuery.query('secu-overview-systems-gridanddetails-details yoda-grouppanel fieldset')[2].id");

	/**
	 * Performs navigation to the Overview panel of the Security page.
	 *
	 * @return boolean, true if Overview panel was found, false otherwise.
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
			// Navigate to the Security Overview panel
			if (Globals.ssmc.navigationButton.exists())
			{
				Globals.ssmc.navigationButton.click();
				// Waits up to 30 seconds for the popup. A popup that never shows throws
				// NoSuchElementException.
				if (Globals.ssmc.navigationPopup.isDisplayed(30))
				{
					Globals.ssmc.navigationPopup.selectItem(menuItem);
					// Gives the Overview systems table the default 120 seconds to appear after the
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
	 * Present means the Overview systems table exists within timeOutSeconds. The system selector
	 * and field sets are not checked.
	 */
	public boolean isAvailable(int timeOutSeconds)
	{
		boolean returnValue = true;

		if (!overviewTable.exists(timeOutSeconds))
		{
			returnValue = false;
		}

		return returnValue;
	}
}
