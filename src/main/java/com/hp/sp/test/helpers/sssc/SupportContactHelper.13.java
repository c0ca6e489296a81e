package com.hp.sp.test.helpers.sssc;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.Globals;
import com.hp.piano.test.ui.elements.Table;
import com.hp.sp.test.util.SSHClient;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;
import com.hp.tpd.test.uipiano.SSMCGlobals;
import com.hp.tpd.test.uipiano.screens.general.contacts.ContactsPanel;
import com.hp.tpd.test.uipiano.screens.general.contacts.dialogs.CreateContactDialog;

import java.util.ArrayList;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.RandomStringUtils;

public class SupportContactHelper {
	
	/**
	 * One panel is shared by all instances. The public dialog fields below are read from it when
	 * each helper is constructed.
	 */
	private static final ContactsPanel contactsPanel = SSMCGlobals.sssc.general.contactsPanel;
	/** Object for the Common SP HElper */
	private static SPHelper spHelper = new SPHelper();
	/** Object for the Child Dialog CreateContactDialog.ContactInformation */
	public CreateContactDialog.ContactInformation contactInformation = contactsPanel.createContactDialog.contactInformation;
	/** Object for the Child Dialog CreateContactDialog.SystemsInformation */
	public CreateContactDialog.SystemsInformation systemsInformation = contactsPanel.createContactDialog.systemsInformation;
	
	private int firstRow = 1;
	/** Type column index from notification rules table of the add system dialog */
	private int typeColIndex = 0;
	/** Unique identidier */
	private String uuid = UUID.randomUUID().toString();
	/** Support contact name */
	private String contactName = null;
	/** Variables to store expected Name */
	String expectedSystemNames[] = null;
	/** Variables to store expected Models */
	String expectedModelNames[] = null;
	/** Variable to store expected serial number */
	String expectedSerialNumber[] = null;

	/**
	 * Fills every contact field with fresh random values, adds one system, then either creates the
	 * contact or cancels the dialog. Returns true only if every check and the final create action
	 * pass.
	 */
	public boolean createNewContactWithSingleSystem() {

		// Names get five random letters or digits after their prefix. Both emails share one new
		// UUID. Each phone and fax value is floor(random * 9000000000) + 1000000000, so it always
		// falls between 1000000000 and 9999999999 and always has ten digits.
		boolean returnValue = false;
		/* Using unique last name */
		String validLastName = "L_" + RandomStringUtils.random(5, true, true);
		/* Using unique first name */
		String validFirstName = "F_" + RandomStringUtils.random(5, true, true);
		/* Using unique company name */
		String validCompanyName = "C_" + RandomStringUtils.random(5, true, true);
		/* Unique id generated for Unique primary primaryEmail */
		uuid = UUID.randomUUID().toString();
		/* Using unique primaryEmail */
		String validPrimaryEmail = "P_test" + uuid + "@testmail.example";
		/* Using unique secondaryEmail */
		String validSecondaryEmail = "S_test" + uuid + "@testmail.example";
		/* Using random number to generate primary phone number */
		String validPrimaryPhone = String.valueOf((long) Math.floor(Math.random() * 9000000000L) + 1000000000L);
		/* Using random number to generate secondary phone number */
		String validSecondaryPhone = String.valueOf((long) Math.floor(Math.random() * 9000000000L) + 1000000000L);
		/* Using random number to generate validFax number */
		String validFax = String.valueOf((long) Math.floor(Math.random() * 9000000000L) + 1000000000L);

		/* First name, last name and contactName (Last name+ First name) */
		contactName = validLastName + ", " + validFirstName;

		// This first check assigns the result and later checks AND into it. After one failure, no
		// further fields are typed, but each existence check still runs and logs.
		returnValue = Verify.verifyTrue("First name textfield exists", contactInformation.firstNameTextField.exists(2));
		if (returnValue) {
			/* Entering valid first name */
			Utility.log("Entering valid first name");
			contactInformation.firstNameTextField.setText(validFirstName);
		}

		returnValue &= Verify.verifyTrue("Last name textfield exists", contactInformation.lastNameTextField.exists(2));
		if (returnValue) {
			/* Entering valid last name */
			Utility.log("Entering valid last name");
			contactInformation.lastNameTextField.setText(validLastName);
		}

		// The preferred language must already read exactly "English". Any other default clears the
		// result and skips the remaining text entry.
		boolean equals = contactInformation.languageMenu.selectedText().equals("English");
		returnValue &= Verify.logAndCompare(equals, SPHelper.SUCCESS + "The " + "English" + " exists and defaut selected in the prefered language menu", SPHelper.ERROR + "The " + "English" + " does not exists in the prefered language menu");

		returnValue &= Verify.verifyTrue("Company textfield exists", contactInformation.companyNameTextField.exists(2));
		if (returnValue) {
			/* Entering valid comapny name */
			Utility.log("Entering valid comapny name");
			contactInformation.companyNameTextField.setText(validCompanyName);
		}

		/* Enter valid primary email address */
		returnValue &= Verify.verifyTrue("Primary email textfield exists", contactInformation.primaryEmailTextField.exists(2));
		if (returnValue) {
			/* Entering valid primary email */
			Utility.log("Entering valid primary email");
			contactInformation.primaryEmailTextField.setText(validPrimaryEmail);
		}

		/* Enter valid secondary email address */
		returnValue &= Verify.verifyTrue("Secondary email textfield exists", contactInformation.secondaryEmailTextField.exists(2));
		if (returnValue) {
			/* Entering valid secondary email */
			Utility.log("Entering valid secondary email");
			contactInformation.secondaryEmailTextField.setText(validSecondaryEmail);
		}

		/* Enter valid primary phone number */
		returnValue &= Verify.verifyTrue("Primary phone textfield exists", contactInformation.primaryPhoneNumberTextField.exists(2));
		if (returnValue) {
			/* Entering valid Primary phone */
			Utility.log("Entering valid Primary phone");
			contactInformation.primaryPhoneNumberTextField.setText(validPrimaryPhone);
		}

		/* Enter valid secondary phone number */
		returnValue &= Verify.verifyTrue("Secondary phone textfield exists", contactInformation.secondaryPhoneNumberTextField.exists(2));
		if (returnValue) {
			/* Entering valid Secondary phone */
			Utility.log("Entering valid Secondary phone");
			contactInformation.secondaryPhoneNumberTextField.setText(validSecondaryPhone);
		}

		/* Enter valid Fax number */
		returnValue &= Verify.verifyTrue("Fax textfield exists", contactInformation.faxTextField.exists(2));
		if (returnValue) {
			/* Entering valid fax */
			Utility.log("Entering valid fax");
			contactInformation.faxTextField.setText(validFax);
		}
		
		/* Add system button exists */
		returnValue &= Verify.verifyTrue("Add button exists on add support contact dialog.", SSMCGlobals.sssc.general.contactsPanel.createContactDialog.systemsInformation.addButton.exists(2));

		if (returnValue) {
			/* Adding store serv and service processor as a system */
			Utility.log("Adding system.Clicking on Add button");
			SSMCGlobals.sssc.general.contactsPanel.createContactDialog.systemsInformation.addButton.click();

			returnValue &= addSingleSystemToSupportContact(false, false, false);

			// If the system was added and the dialog is still open, the contact is created. The
			// create result replaces returnValue, which can only be true at that point.
			if (returnValue && SSMCGlobals.sssc.general.contactsPanel.createContactDialog.isAvailable(2)) {
				Utility.log("System is added to the Systems table of the Create Support Contact dialog.");
				returnValue = verifyCreateAction();
			} else if (SSMCGlobals.sssc.general.contactsPanel.createContactDialog.isAvailable(2)) {
				returnValue &= verifyCancelAction();
			}

		}
		return returnValue;
	}
	
	
	public static boolean verifyHelpPage(Button helpButton) {

		boolean returnValue = false;
		String actualHelpTabTitle = null;

		boolean exists =helpButton.exists(5);
		/* Verify the Help button exists on the dialog */
		returnValue = Verify.logAndCompare(exists,SPHelper.SUCCESS + "Help button exists",
				SPHelper.ERROR + "Help button doen not exists");

		if (returnValue) {
			/* Click on Help button and Verify the correct help page is loaded in a new tab */
			Utility.log("Clicking on Help button of the dialog");
			// The help page must open a second browser tab. If it does not, tabs.get(1) throws
			// IndexOutOfBoundsException. The code takes the second handle in iteration order as
			// the help tab and the first as the main page.
			helpButton.click();
			/* Wait for some time before switching the tabs */
			Utility.sleep(3, TimeUnit.SECONDS);
			/* Get the window handles of current tabs */
			ArrayList<String> tabs = new ArrayList<String>(Globals.browser.getDriver().getWindowHandles());

			/* Switch to the help tab */
			Globals.browser.getDriver().switchTo().window(tabs.get(1));
			/* Wait for some time for the help page to get loaded */
			Utility.log("Waiting for 10 seconds as help may take time to open");
			Utility.sleep(10, TimeUnit.SECONDS);

			/* Verify the help page title opened */
			actualHelpTabTitle = Globals.browser.getDriver().getTitle();
			// The title is read before the tab closes, because close() drops the current window.
			// The driver must switch back to tabs.get(0) before any further UI calls.
			Utility.log("Closing the help tab");
			/* close the help tab */
			Globals.browser.getDriver().close();

			/* Switch to 0th tab(Main SSMC page) */
			Globals.browser.getDriver().switchTo().window(tabs.get(0));
			
			// The title must match this exact string, including case.
			boolean equals = actualHelpTabTitle.equals("HPE 3PAR Service Console Online Help");
			returnValue = Verify
					.logAndCompare(equals, SPHelper.SUCCESS + "Online help page is available",
							SPHelper.ERROR + "Online help page is not available");
		}
		return returnValue;

	}
	
	/**
	 * This method verifies the notification rule type
	 *
	 * @param filterType
	 * @return boolean
	 */

	public boolean verifyFilterNotificationRuleType(String filterType) {

		boolean returnValue = false;
		// If the menu has no such option, the method logs a warning and returns true, so the type
		// is skipped rather than failed.
		returnValue = contactsPanel.createContactDialog.systemsInformation.addContactDialog.typeFilterMenu
				.containsMenuItem(filterType);

		if (returnValue) {
			/* Select the given option from the type filter menu */
			Utility.log("Selecting " + filterType + " option from the type filter menu ");
			contactsPanel.createContactDialog.systemsInformation.addContactDialog.typeFilterMenu
					.selectItem(filterType);
			Utility.sleep(10, TimeUnit.SECONDS);

			if (returnValue) {

				/* Get the Type column index from the notification rules header table */
				typeColIndex = contactsPanel.createContactDialog.systemsInformation.addContactDialog.notificationsRuleHeaderTable
						.getColumnIndex("Type");

				/* Get the Type column text of notification rules table */
				String[] typeColumnText = contactsPanel.createContactDialog.systemsInformation.addContactDialog.notificationRulesTable
						.getColumnText(typeColIndex);

				// Each Type cell only has to contain filterType as a substring. An empty table
				// runs no iterations and passes.
				for (String typeText : typeColumnText) {

					if (!typeText.contains(filterType)) {
						Utility.log(SPHelper.ERROR + " Failure in verification of 'Type' column for " + filterType
								+ " filter as the type is " + typeText);
						returnValue &= false;
					} else {
						returnValue &= true;
					}
				}

				if (returnValue) {
					Utility.log("Data is filtered properly");
					Utility.log(SPHelper.SUCCESS + " Verification of 'Type' column for " + filterType
							+ " filter is successful");
				}

				/* Click on Reset link */
				returnValue &= clickResetLink();
			}

		} else {
			Utility.warning("Selected file type- " + filterType + " is not available");
			returnValue = true;
		}
		return returnValue;
	}
	
	/**
	 * This method verifies the added systems from systems panel
	 * @param table
	 * @return boolean
	 */

	public boolean verifyAddedSystemsDetails(Table table) {

		boolean returnValue = false;
		int columnIndexName = 0;
		int columnIndexModel = 0;
		int columnIndexSerial = 0;

		// The SP type is only logged and never affects the result.
		String getSPType = SSHClient.getSPType(SPHelper.spConfig).trim();
		if (getSPType.contains("Virtual"))
			Utility.log("SP type is Virtual.");
		else
			Utility.log("SP type is Physical.");

		Globals.browser.takeScreenShot();

		/* Get the table header of the systems table for Name */
		columnIndexName = table.getColumnIndex("Name");
		/* To verify names */
		String[] columnNameText = table.getColumnText(columnIndexName);
		/* verifying added Store Serv and SP is added to systems table or not */
		returnValue = Verify.verifyArrayEquals("Verifying added Store Serv and SP is added to systems table or not on add system dialog.", expectedSystemNames,columnNameText);

		/* Get the table header of the systems table for Model */
		columnIndexModel = table.getColumnIndex("Model");
		/* To verify Model */
		String[] columnModelText = table.getColumnText(columnIndexModel);

		/* Get the table header of the systems table for Serial number */
		columnIndexSerial = table.getColumnIndex("Serial number");
		/* To verify serial numbers */
		String[] columnSerialNumberText = table.getColumnText(columnIndexSerial);

		/* Verify Model Number */
		returnValue &= Verify.verifyArrayEquals(	"Model number of added store serv and SP is verified on add system dialog.", expectedModelNames,columnModelText);

		/* Verify Serial Number */
		returnValue &= Verify.verifyArrayEquals("Serial number of added store serv and SP is verified on add system dialog.", expectedSerialNumber,columnSerialNumberText);

		/* verifying sorting on Name column */
		boolean sortColumns = spHelper.sortColumns(columnIndexName, "Name", table);
		// Each sort check keeps the column index read earlier. Sorting on one column leaves the
		// later indexes as they were.
		returnValue &= Verify.logAndCompare(sortColumns, SPHelper.SUCCESS + "Name column sorting is successfull.", 
				SPHelper.ERROR + "Name column sorting is failed.");
		/* verifying sorting on Model column */
		sortColumns =  spHelper.sortColumns(columnIndexModel, "Model", table);
		returnValue &= Verify.logAndCompare(sortColumns, SPHelper.SUCCESS + "Model column sorting is successfull.", 
				SPHelper.ERROR + "Model column sorting is failed.");
		/* verifying sorting on Serial number column */
		sortColumns =  spHelper.sortColumns(columnIndexSerial, "Serial number", table);
		returnValue &= Verify.logAndCompare(sortColumns, SPHelper.SUCCESS + "Serial number column sorting is successfull.", 
				SPHelper.ERROR + "Serial number column sorting is failed.");

		return returnValue;
	}
	
	/**
	 * This method verifies the notification rule severity
	 *
	 * @param filterType
	 * @return boolean
	 */
	public boolean verifyFilterNotficationRuleSeverity(String filterType) {

		boolean returnValue = false;
		// The severity menu is checked only after this fixed five second pause.
		Utility.sleep(5, TimeUnit.SECONDS);
		returnValue = contactsPanel.createContactDialog.systemsInformation.addContactDialog.severityFilterMenu
				.containsMenuItem(filterType);

		if (returnValue) {
			/* Select the given option from the severity filter menu */
			Utility.log("Selecting " + filterType + " option from the Severity filter menu ");
			contactsPanel.createContactDialog.systemsInformation.addContactDialog.severityFilterMenu
					.selectItem(filterType);
			Utility.sleep(10, TimeUnit.SECONDS);

			// typeColIndex is reused here for the Severity column and overwrites any Type index
			// stored by the type filter check.
			if (returnValue) {

				/* Get the Severity column index from the notification rules header table */
				typeColIndex = contactsPanel.createContactDialog.systemsInformation.addContactDialog.notificationsRuleHeaderTable
						.getColumnIndex("Severity");

				/* Get the Severity column text of notification rules table */
				String[] typeColumnText = contactsPanel.createContactDialog.systemsInformation.addContactDialog.notificationRulesTable
						.getColumnText(typeColIndex);

				for (String severityText : typeColumnText) {

					// A substring match is enough, as in the type filter check. An empty table
					// passes.
					if (!severityText.contains(filterType)) {
						Utility.log(SPHelper.ERROR + " Failure in verification of 'Severity' column for " + filterType
								+ " filter as the type is " + severityText);
						returnValue &= false;
					} else {
						returnValue &= true;
					}
				}

				if (returnValue) {
					Utility.log("Data is filtered properly");
					Utility.log(SPHelper.SUCCESS + " Verification of 'Severity' column for " + filterType
							+ " filter is successful");
				}

				/* Click on Reset link */
				returnValue &= clickResetLink();
			}

		} else {
			Utility.warning("Selected severity type- " + filterType + " is not available");
			returnValue = true;
		}
		return returnValue;
	}
	
	/**
	 * This method verifies the GearBox for the Create Contact Dialog.
	 *
	 * @return boolean
	 */
	public boolean verifyGearBoxActivity() {

		boolean returnValue = false;
		int activityCount = 0;
		Utility.sleep(2, TimeUnit.SECONDS);
		Utility.log("Verifying gearbox for Selector menu change");
		String actualLanguage = contactInformation.languageMenu.selectedText();
		String newLanguage = SupportContactConstants.languageMenuItems[1];
		Utility.log("Selecting different value in preferred language menu");
		contactInformation.languageMenu.selectItem(newLanguage);
		// Choosing the item that is already selected makes no change, so it is not counted.
		if (!Objects.equals(actualLanguage, newLanguage)) {
			Utility.log("Verify for increase in count");
			activityCount++;
		}
		Utility.log("Verifying gearbox for textfield change");
		if (contactInformation.firstNameTextField.exists(3)) {
			contactInformation.firstNameTextField.clearText();
			contactInformation.firstNameTextField.setText("F_" + RandomStringUtils.random(5, true, true));
			Utility.sleep(2, TimeUnit.SECONDS);
			// The first name is counted only when the field exists. The pause lets the gearbox
			// catch up before the next edit.
			activityCount++;
		}
		Utility.log("Verifying gearbox for checkbox change");
		// The checkbox is changed, and counted, only when it starts checked.
		if (contactInformation.systemSupportContactCheckBox.isChecked()) {
			Utility.log("Un-Checking the System support contact check box");
			contactInformation.systemSupportContactCheckBox.uncheck();
			activityCount++;
		}

		Utility.log("Calculated Activity count " + activityCount);
		Utility.sleep(1, TimeUnit.SECONDS);
		Globals.browser.takeScreenShot("Gear Box");

		Utility.log("Actual Activity count :: " + contactsPanel.createContactDialog.gearBoxCount.getText());

		// parseInt throws NumberFormatException if the gearbox text is empty or not a plain
		// integer.
		boolean equals = activityCount == Integer.parseInt(contactsPanel.createContactDialog.gearBoxCount.getText());
		returnValue = Verify.logAndCompare(equals, SPHelper.SUCCESS + "Gearbox updated successfully",
				SPHelper.ERROR + "Gearbox count does not match with the expected count");

		return returnValue;
	}
	
	/**
	 * This method is to click on reset link
	 *
	 * @return boolean
	 */


	public boolean clickResetLink() {

		boolean returnValue = false;
		// The && short-circuits, so isEnabled is only checked once the link has appeared within
		// ten seconds.
		returnValue = Verify.verifyTrue("Reset link exists",contactsPanel.createContactDialog.systemsInformation.addContactDialog.resetLink.exists(10))&& 
			Verify.verifyTrue("Reset link is enabled",contactsPanel.createContactDialog.systemsInformation.addContactDialog.resetLink.isEnabled());
		if (returnValue) {
			/* Click on reset link */
			Utility.log("Clicking on 'Reset' link");
			// A row of the notification rules table is selected before every Reset click. The
			// table must therefore have a row at index firstRow.
			contactsPanel.createContactDialog.systemsInformation.addContactDialog.notificationRulesTable
					.selectRow(firstRow);
			contactsPanel.createContactDialog.systemsInformation.addContactDialog.resetLink.click();
			Utility.sleep(5, TimeUnit.SECONDS);
		}
		return returnValue;
	}



}
