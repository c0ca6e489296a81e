/*
 * Models the LDAP panel of the Security page as a single enum instance that holds locators for its
 * table, buttons, drop-downs, field sets and dialogs. Each locator is a JavaScript string that
 * runs an Ext ComponentQuery and returns a component id. navigateTo first probes for the LDAP
 * table with a zero timeout. If the table is not there, it opens the shared navigation popup from
 * Globals.ssmc, picks the LDAP item and waits for the table again. A missing navigation button or
 * popup throws NoSuchElementException rather than returning false.
 */
package com.hp.tpd.test.ui.screens.panels;

import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.DropDown;
import com.hp.tpd.test.ui.elements.FieldSet;
import com.hp.tpd.test.ui.elements.Globals;
import com.hp.tpd.test.ui.elements.Table;
import com.hp.tpd.test.ui.elements.TableWithFooter;
import com.hp.tpd.test.ui.elements.Text;
import com.hp.tpd.test.ui.screens.dialogs.ConfigureLdapDialog;
import com.hp.tpd.test.ui.screens.dialogs.EditLdapAuthGridEditorDialog;
import com.hp.tpd.test.ui.screens.dialogs.EditLdapAuthorizationsDialog;
import com.hp.tpd.test.ui.screens.dialogs.EditLdapCertificateDialog;
import com.hp.tpd.test.ui.screens.dialogs.TestLdapConnectionDialog;

import java.util.NoSuchElementException;

// TODO: Page Object Design Pattern Refactoring.
public enum SecurityLDAPPanel
{
	INSTANCE;

	private static final String VIEW = "#security:securityPanelId:ldapTab";
	/**
	 * This must match the text of the entry in the navigation popup, since selectItem chooses by
	 * this text.
	 */
	private static final String menuItem = "LDAP";

	/**
	 * This is the LDAP table on the panel.
	 */
	public final TableWithFooter ldapTable = new TableWithFooter(
			"return Ext.ComponentQuery.query('#ldapTab gridview')[0].id",
			"return Ext.ComponentQuery.query('#ldapTab headercontainer')[0].id",
			"return Ext.ComponentQuery.query('#ldapTab yoda-supertablefooter')[0].id");

	/**
	 * Each button is found by its visible text inside the LDAP grid-and-details component. The
	 * second argument repeats that text, so both must change together if the label changes.
	 */
	public final Button configureLdapButton = new Button(
			"return Ext.ComponentQuery.query('secu-ldap-ldapconfigs-gridanddetails button[text=Configure LDAP...]')[0].id",
			"Configure LDAP...");
	public final Button deleteLdapConfButton = new Button(
			"return Ext.ComponentQuery.query('secu-ldap-ldapconfigs-gridanddetails button[text=Delete LDAP Configuration...]')[0].id",
			"Delete LDAP Configuration...");
	public final Button editLdapAuthButton = new Button(
			"return Ext.ComponentQuery.query('secu-ldap-ldapconfigs-gridanddetails button[text=Edit LDAP Authorization...]')[0].id",
			"Edit LDAP Authorization...");
	public final Button testLdapConnectionButton = new Button(
			"return Ext.ComponentQuery.query('secu-ldap-ldapconfigs-gridanddetails button[text=Test LDAP Connection...]')[0].id",
			"Test LDAP Connection...");

	/**
	 * This is the System details text which appears at the top right of the
	 * panel.
	 */
	public final Text systemDetailsText = new Text(
			"return Ext.ComponentQuery.query('secu-ldap-ldapconfigs-gridanddetails header')[2].id");

	/**
	 * This is the details drop-down combo box on the panel.
	 */
	public final DropDown detailsDropDown = new DropDown(
			"return Ext.ComponentQuery.query('secu-ldap-ldapconfigs-gridanddetails yoda-combobox')[2].id");

	/**
	 * Field sets are chosen by position in the summary panel: index 0 is general and index 1 is
	 * authentication parameters. Any reordering in the UI swaps them.
	 */
	public final FieldSet generalFieldSet = new FieldSet(
			"return Ext.ComponentQuery.query('secu-ldap-ldapconfig-summary-panel yoda-grouppanel fieldset')[0].id");
	public final FieldSet authenticationParametersFieldSet = new FieldSet(
			"return Ext.ComponentQuery.query('secu-ldap-ldapconfig-summary-panel yoda-grouppanel fieldset')[1].id");

	/**
	 * This is the Actions drop-down button on the panel.
	 */
	public final DropDown actionsDropDown = new DropDown(
			"return Ext.ComponentQuery.query('secu-ldap-ldapconfigs-gridanddetails menu')[1].id");

	/**
	 * This table is the second gridview and headercontainer (index 1) of the same component and
	 * has no footer, unlike ldapTable.
	 */
	public final Table authorizationTable = new Table(
			"return Ext.ComponentQuery.query('secu-ldap-ldapconfigs-gridanddetails gridview')[1].id",
			"return Ext.ComponentQuery.query('secu-ldap-ldapconfigs-gridanddetails headercontainer')[1].id");

	public final Button helpButton = new Button(
			"return Ext.ComponentQuery.query('secu-ldap-ldapconfigs-gridanddetails yoda-helpbutton')[0].id",
			"");

	// Dialogs
	public final EditLdapAuthorizationsDialog editLdapAuthorizationsDialog = EditLdapAuthorizationsDialog.INSTANCE;
	public final EditLdapAuthGridEditorDialog editLdapAuthGridEditorDialog = EditLdapAuthGridEditorDialog.INSTANCE;
	public final EditLdapCertificateDialog editLdapCertificateDialog = EditLdapCertificateDialog.INSTANCE;
	public final ConfigureLdapDialog configureLdapDialog = ConfigureLdapDialog.INSTANCE;
	public final TestLdapConnectionDialog testLdapConnectionDialog = TestLdapConnectionDialog.INSTANCE;

	/**
	 * Performs navigation to the LDAP panel of the Security page.
	 *
	 * @return boolean, true if LDAP panel was found, false otherwise.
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
			// Navigate to the LDAP panel
			if (Globals.ssmc.navigationButton.exists())
			{
				Globals.ssmc.navigationButton.click();
				// Waits up to 30 seconds for the popup. A click that opens nothing ends in the
				// exception below.
				if (Globals.ssmc.navigationPopup.isDisplayed(30))
				{
					Globals.ssmc.navigationPopup.selectItem(menuItem);
					// Uses the 120-second default, so a slow panel load can block the caller for
					// up to two minutes before false is returned.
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

		// This is false only when navigation ran but the LDAP table never appeared. Failures
		// earlier in the path throw instead.
		return returnValue;
	}

	public boolean isAvailable()
	{
		return isAvailable(120);
	}

	/**
	 * The panel counts as shown exactly when ldapTable exists within the timeout. navigateTo
	 * passes 0 to check the current page before navigating.
	 */
	public boolean isAvailable(int timeOutSeconds)
	{
		boolean returnValue = true;

		if (!ldapTable.exists(timeOutSeconds))
		{
			returnValue = false;
		}

		return returnValue;
	}
}
