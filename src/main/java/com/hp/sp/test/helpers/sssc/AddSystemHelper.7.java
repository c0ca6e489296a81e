package com.hp.sp.test.helpers.sssc;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.Globals;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;
import com.hp.tpd.test.uipiano.screens.storagesystems.systems.dialogs.AddSystemDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Helper that drives and verifies the Add System dialog: installation site fields, the help link
 * window, the selector menu, and the support contact table (adding, deleting and verifying entries).
 */
public class AddSystemHelper {

	/**
	 * ERROR starts with a tab so that failure lines stand apart from success lines in the log.
	 */
	private static String SUCCESS = "SUCCESS - ";
	private static String ERROR = "\tERROR - ";
	/**
	 * This is read once when the helper is built, and every method works on this same dialog
	 * object.
	 */
	private AddSystemDialog addDialog = systemsPanel.addSystemDialog;

	/**
	 * With isSystemExist true, every installation site field must exist and be empty. With false,
	 * every field must exist and hold a value carried over from the existing store serve.
	 */
	public boolean verifyAddSystemInstallationSiteFieldsValues(boolean isSystemExist) {
		boolean returnValue = false;

		if (isSystemExist) {
			returnValue = Verify.logAndCompare(addDialog.companyNameTextField.exists(2), SUCCESS + "Company name textfield exists",
					ERROR + "Company Name textfield does not exists");
			if (returnValue) {
				// Once any check has failed, returnValue stays false. Later fields then only get
				// their existence logged, and their content checks are skipped. The method returns
				// true only when every field passed.
				returnValue = Verify.logAndCompare(addDialog.companyNameTextField.getText().equals(""), SUCCESS + "Company name textfield is blank while adding first store serve.",
						ERROR + "Company name textfield is not blank while adding first store serve.");
			}
			returnValue &= Verify.logAndCompare(addDialog.streetAddressTextField.exists(2), SUCCESS + "Street address textfield exists",
					ERROR + "Street address textfield does not exists");
			if (returnValue) {
				returnValue = Verify.logAndCompare(addDialog.streetAddressTextField.getText().equals(""), "Street address textfield is blank while adding first store serve.",
						ERROR + "Street address textfield is not blank while adding first store serve.");
			}
			returnValue &= Verify.logAndCompare(addDialog.cityTextField.exists(2), SUCCESS + "City textfield exists", ERROR + "City textfield does not exists");
			if (returnValue) {
				returnValue = Verify.logAndCompare(addDialog.cityTextField.getText().equals(""), SUCCESS + "City textfield is blank while adding first store serve.",
						ERROR + "City textfield is not blank while adding first store serve.");
			}

			returnValue &= Verify.logAndCompare(addDialog.stateTextField.exists(2), SUCCESS + "State textfield exists", ERROR + "State textfield does not exists");
			if (returnValue) {
				returnValue = Verify.logAndCompare(addDialog.stateTextField.getText().equals(""), SUCCESS + "State textfield is blank while adding first store serve.",
						ERROR + "State textfield is not blank while adding first store serve.");
			}

			returnValue &= Verify.logAndCompare(addDialog.postalCodeTextField.exists(2), SUCCESS + "Postal code textfield exists", ERROR
					+ "Postal code textfield does not exists");
			if (returnValue) {
				returnValue = Verify.logAndCompare(addDialog.postalCodeTextField.getText().equals(""), SUCCESS + "Postal code textfield is blank while adding first store serve.",
						ERROR + "Postal code textfield is not blank while adding first store serve.");
			}

			returnValue &= Verify.logAndCompare(addDialog.countryDropdownMenu.exists(2), SUCCESS + "Country dropdown exists", ERROR + "Country dropdown does not exists");
			if (returnValue) {
				returnValue = Verify.logAndCompare(addDialog.countryDropdownMenu.getText().equals(""), SUCCESS + "Country dropdown is blank while adding first store serve.",
						ERROR + "Country dropdown is not blank while adding first store serve.");
			}

		} else {

			returnValue = Verify.logAndCompare(addDialog.companyNameTextField.exists(2), SUCCESS + "Company name textfield exists",
					ERROR + "Company Name textfield does not exists");
			if (returnValue) {
				returnValue = Verify.logAndCompare(!addDialog.companyNameTextField.getText().equals(""), SUCCESS
						+ "Company name textfield is auto populating with existing store serve values.", ERROR
						+ "Company name textfield is not auto populating with existing store serve values.");
			}

			returnValue &= Verify.logAndCompare(addDialog.streetAddressTextField.exists(2), SUCCESS + "Street address textfield exists",
					ERROR + "Street address textfield does not exists");
			if (returnValue) {
				returnValue = Verify.logAndCompare(!addDialog.streetAddressTextField.getText().equals(""), SUCCESS
						+ "Street address textfield is auto populating with existing store serve values.", ERROR
						+ "Street address textfield is not auto populating with existing store serve values.");
			}

			returnValue &= Verify.logAndCompare(addDialog.cityTextField.exists(2), SUCCESS + "City textfield exists", ERROR + "City textfield does not exists");
			if (returnValue) {
				returnValue = Verify.logAndCompare(!addDialog.cityTextField.getText().equals(""), SUCCESS + "City textfield is auto populating with existing store serve values.",
						ERROR + "City textfield is not auto populating with existing store serve values.");
			}

			returnValue &= Verify.logAndCompare(addDialog.stateTextField.exists(2), SUCCESS + "State textfield exists", ERROR + "State textfield does not exists");
			if (returnValue) {
				returnValue = Verify.logAndCompare(!addDialog.stateTextField.getText().equals(""), SUCCESS + "State textfield is auto populating with existing store serve values.",
						ERROR + "State textfield is not auto populating with existing store serve values.");
			}

			returnValue &= Verify.logAndCompare(addDialog.postalCodeTextField.exists(2), SUCCESS + "Postal code textfield exists", ERROR
					+ "Postal code textfield does not exists");
			if (returnValue) {
				returnValue = Verify.logAndCompare(!addDialog.postalCodeTextField.getText().equals(""), SUCCESS
						+ "Postal code textfield is auto populating with existing store serve values.", ERROR
						+ "Postal code textfield is not auto populating with existing store serve values.");
			}

			returnValue &= Verify.logAndCompare(addDialog.countryDropdownMenu.exists(2), SUCCESS + "Country dropdown exists", ERROR + "Country dropdown does not exists");
			if (returnValue) {
				returnValue = Verify.logAndCompare(!addDialog.countryDropdownMenu.getText().equals(""), SUCCESS
						+ "Country dropdown is auto populating with existing store serve values.", ERROR
						+ "Country dropdown is not auto populating with existing store serve values.");
			}

		}
		return returnValue;
	}

	public boolean verifyLinkRedirectNewWindow(String expectedTabTitle) {
		boolean returnValue = false;
		String actualHelpTabTitle = null;

		// getWindowHandles returns a set, and the copy is read by position. Index 1 is taken as
		// the newly opened window and index 0 as the one to return to. With more than two windows,
		// only index 1 is checked.
		ArrayList<String> tabs = new ArrayList<String>(Globals.browser.getDriver().getWindowHandles());
		if (tabs.size() > 1) {
			Globals.browser.getDriver().switchTo().window((tabs.get(1)));
			Utility.log("Waiting for 10 seconds as it may take time to open new window / tab.");
			// The title is read only after this pause, because a freshly opened window may still
			// be loading.
			Utility.sleep(10, TimeUnit.SECONDS);
			actualHelpTabTitle = Globals.browser.getDriver().getTitle();
			returnValue = Verify.logAndCompare(actualHelpTabTitle.equals(expectedTabTitle),
					SUCCESS + "New tab / window is opened and title is matching with expected.", ERROR
							+ "New tab / window is opened but title is not matching with expected.");

			Utility.log("Closing new open window / tab");
			// close() shuts only the window the driver is on. Switching back afterwards keeps
			// later steps from acting on a closed window.
			Globals.browser.getDriver().close();
			Globals.browser.getDriver().switchTo().window(tabs.get(0));
		} else {
			// Without a second handle the driver is never switched, and the method reports
			// failure.
			Utility.warning("On help link click new window / tab is not opened.");
			returnValue = false;
		}
		return returnValue;
	}

	public boolean verifySelectorMenuOptionNavigation(SelectorMenu selectorMenu, ArrayList expectedMenuItemList) {
		boolean returnValue = false;
		String[] selectorMenuItems = selectorMenu.getItemList();
		ArrayList<String> selectorMenuItemList = new ArrayList<String>(Arrays.asList(selectorMenuItems));

		// The comparison ignores order, so it does not prove the menu lists items in the expected
		// order. The loop below then selects each expected item in turn.
		returnValue = Verify.logAndCompare(this.isStringListEquals(selectorMenuItemList, expectedMenuItemList),
				SUCCESS + "Selector menu items list is matching with expected list length.",
				ERROR + "Selector menu items list is not matching with expected list length.");

		if (returnValue) {
			for (int index = 0; index < expectedMenuItemList.size(); index++) {
				selectorMenu.selectItem(expectedMenuItemList.get(index).toString());
				Utility.log("Wait for 2 second to update add system pane...");
				Utility.sleep(2, TimeUnit.SECONDS);
				returnValue &= Verify.verifyTrue("Add system dialog : pane title is exist.", addDialog.selectedPaneSubTitleText.exists(2));
				// Navigation counts as correct only when the pane subtitle text equals the
				// selected item name exactly.
				returnValue &= Verify.logAndCompare(addDialog.selectedPaneSubTitleText.getText().equals(expectedMenuItemList.get(index).toString()), SUCCESS
						+ "Add system pane is navigated to expected selector." + expectedMenuItemList.get(index).toString(),
						ERROR + "Add system pane is not navigated to expected selector."
								+ expectedMenuItemList.get(index).toString());
			}
		}
		return returnValue;
	}

	/* ***************************** Support Contact related functions ************************** */

	public boolean deleteSupportContactAndCheck() {
		boolean returnValue = false;

		int columnIndex = 1;
		int columnCount = 0;
		int rowIndex = 1;
		int rowCount = 0;
		String[] rowText = null;
		String columnName = "Name";

		returnValue = Verify.logAndCompare(addDialog.supportContactTable.exists(2), SUCCESS + "Support contact table is exists on add system dialog.",
				ERROR + "Support contact table is not exists on add system dialog.");

		if (returnValue) {
			rowCount = addDialog.supportContactTable.getRowCount();
			columnCount = addDialog.supportContactTable.getColumnCount();

			// The names are captured before anything is deleted, because after the loop they are
			// the expected entries in the existing-contact list of the Add support contact dialog.
			String[] supportContactsExpected = addDialog.supportContactTable.getColumnText(addDialog.supportContactTable
					.getColumnIndex(columnName));
			ArrayList<String> supportContactsExpectedList = new ArrayList<String>(Arrays.asList(supportContactsExpected));

			// rowIndex never advances and each delete lowers rowCount, so every pass works on row
			// 1 and the loop stops after as many deletions as there were rows at the start. When
			// the close button is not in the current column, only columnIndex moves on.
			while (rowIndex <= rowCount) {

				rowText = addDialog.supportContactTable.getRowText(rowIndex);

				returnValue = Verify.logAndCompare(addDialog.supportContactTable.containsCloseButton(rowIndex, columnIndex), SUCCESS + "Delete icon exists",
						ERROR + "Delete icon does not exist");

				if (returnValue) {
					returnValue &= Verify.logAndCompare(addDialog.addSystemMainDropdownMenu.exists(2), SUCCESS + "Add system selector menu is exists.",
							ERROR + " Add system selector menu is not exists.")
							&& Verify.verifyTrue("Add system selector menu is enabled.", addDialog.addSystemMainDropdownMenu.isEnabled());

					// The dialog is put back on the Support Contacts pane before each delete, so
					// the close button clicked belongs to that pane's table.
					addDialog.addSystemMainDropdownMenu.selectItem("Support Contacts");
					Utility.sleep(2, TimeUnit.SECONDS);

					Utility.log("Click on delete/close link");
					addDialog.supportContactTable.clickCloseButton(rowIndex, columnIndex);
					columnIndex = addDialog.supportContactTable.getColumnIndex("Name");
					Utility.log("Verifying the Support Contact has been deleted successfully or not.");
					// rowText was read before the click, so its first cell names the contact that
					// should no longer be found in the Name column.
					returnValue &= Verify.logAndCompare(!addDialog.supportContactTable.isItemAppearinTable(rowText[0], 2, columnIndex), SUCCESS
							+ "The entry for the existing Support Contact is deleted",
							ERROR + "The entry for the existing Support Contact is not deleted.");

					rowCount--;
				}
				columnIndex++;
			}

			returnValue &= Verify.verifyTrue("Add support contact button exists.", addDialog.addContactButton.exists(2))
					&& Verify.logAndCompare(
							addDialog.addContactButton.isEnabled(),
							SUCCESS + " The Add button of support contact section is by default enabled.",
							ERROR + "Expected- The Add button of support contact section is by default enabled.,Actual - Is disabled");

			if (returnValue) {
				Utility.log("Clicking on the Add button of support contact section");
				addDialog.addContactButton.click();
				// The pause gives the Add support contact dialog time to open before its
				// availability is checked.
				Utility.sleep(5, TimeUnit.SECONDS);

				returnValue = Verify.verifyTrue("The Add support contact dialog is available", addDialog.addContactDialog.isAvailable(2));
				if (returnValue) {
					returnValue = Verify.verifyTrue("Add existing contact radio-button exists.",
							addDialog.addContactDialog.addExistingContactRadioButton.exists(2))
							&& Verify.logAndCompare(
									addDialog.addContactDialog.addExistingContactRadioButton.isSelected(),
									SUCCESS + "Add existing contact radio-button is selected by default.",
									ERROR + " Add existing contact radio-button is not selected by default");

					returnValue &= Verify.verifyTrue("Existing support contact table is displaying.",
							addDialog.addContactDialog.addExistingContactSection.contactTable.isDisplayed());

					if (returnValue) {
						// If the existing-contact table is empty, the containsAll check is skipped
						// and returnValue keeps its earlier value.
						if (addDialog.addContactDialog.addExistingContactSection.contactTable.getRowCount() > 0) {
							int supportContactColumnIndex = addDialog.addContactDialog.addExistingContactSection.contactTable
									.getColumnIndex("Name");

							String[] supportContactsActual = addDialog.addContactDialog.addExistingContactSection.contactTable
									.getColumnText(supportContactColumnIndex);
							ArrayList<String> supportContactsActualList = new ArrayList<String>(Arrays.asList(supportContactsActual));

							returnValue = Verify
									.logAndCompare(
											supportContactsActualList.containsAll(supportContactsExpectedList),
											SUCCESS
													+ "Deleted contacts from add system dialog are added to support contact dialog under existing contact head.",
											ERROR
													+ "Deleted contacts from add system dialog are not added to support contact dialog under existing contact head.");
						}
					}

					// Once the Add support contact dialog has opened, it is always cancelled here,
					// whatever the checks above found.
					returnValue &= this.verifyCancelAction();
				}
			}
		}

		return returnValue;
	}

	/**
	 * This needs at least one contact already in the support contact table. It switches to
	 * creating a new contact with duplicatePrimaryEmail and passes only if the chosen Add or Add
	 * Plus button is refused with a warning. Afterwards the dialog is cancelled.
	 */
	public boolean addDuplicateSupportContactWithSystemSupport(String roleType, Boolean applyToStoreServContact, Boolean isSystemSupportContactCheck, Button buttonAddAndAddPlus,
			String duplicatePrimaryEmail) {
		boolean returnValue = false;

		addDialog.addSystemMainDropdownMenu.selectItem("Support Contacts");
		returnValue = this.checkUncheckApplyToStoreServContactCheckbox(applyToStoreServContact);

		returnValue &= Verify.verifyTrue("Support Contact table exists", addDialog.supportContactTable.exists(2))
				&& Verify.verifyTrue("Existing contact is available in the table.", addDialog.supportContactTable.getRowCount() > 0);
		returnValue &= Verify.verifyTrue("Add support contact button exists.", addDialog.addContactButton.exists(2))
				&& Verify.logAndCompare(
						addDialog.addContactButton.isEnabled(),
						SUCCESS + " The Add button of support contact section is by default enabled.",
						ERROR + "Expected- The Add button of support contact section is by default enabled.,Actual - Is disabled");

		if (returnValue) {
			Utility.log("Clicking on the Add button of support contact section");
			addDialog.addContactButton.click();
			Utility.sleep(5, TimeUnit.SECONDS);

			returnValue = Verify.verifyTrue("The Add support contact dialog is available", addDialog.addContactDialog.isAvailable(2));
			if (returnValue) {
				returnValue = Verify.verifyTrue("Add existing contact radio-button exists",
						addDialog.addContactDialog.addExistingContactRadioButton.exists(2))
						&& Verify.logAndCompare(
								addDialog.addContactDialog.addExistingContactRadioButton.isSelected(),
								SUCCESS + "Add existing contact radio-button is selected by default.",
								ERROR + " Add existing contact radio-button is not selected by default");

				returnValue &= Verify.verifyTrue("Create new contact radio-button exists", addDialog.addContactDialog.createNewContactRadioButton.exists(2));
				if (returnValue) {
					Utility.log("Selecting create new contact radio-button");
					// The existing-contact choice is checked above as the default, so this
					// selection is what moves the dialog to the new-contact form.
					addDialog.addContactDialog.createNewContactRadioButton.select();

					returnValue = this.createNewContactWithSystemSupportYesNo(roleType, isSystemSupportContactCheck, duplicatePrimaryEmail);

					returnValue &= Verify.verifyTrue("Add OR Add Plus button exist on Add Support contact dialog", buttonAddAndAddPlus.exists(2));

					if (returnValue) {
						returnValue &= this.verifyInvalidAddAction(buttonAddAndAddPlus);
						returnValue &= this.verifyCancelAction();
					}
				}
			}
		}
		return returnValue;
	}

	/**
	 * Success here means the click was rejected: the dialog must still be open and show a warning
	 * message. The same check serves both the Add and Add Plus buttons.
	 */
	public boolean verifyInvalidAddAction(Button buttonAddAndAddPlus) {
		boolean returnValue = false;

		// The && keeps isEnabled from being read when the button does not exist.
		returnValue = Verify.logAndCompare(buttonAddAndAddPlus.exists(2), SUCCESS + "Add button exists", ERROR + "Add button does not exists")
				&& Verify.logAndCompare(buttonAddAndAddPlus.isEnabled(), SUCCESS + "Add button is enabled by default",
						ERROR + "Expected- Add button is enabled by default, Actual - Is disabled");

		if (returnValue) {
			Utility.log("Clicking on Add button");
			buttonAddAndAddPlus.click();

			returnValue = Verify.verifyTrue("Add support contact dialog is not closed.", !addDialog.addContactDialog.isClosed());
			if (returnValue) {
				Utility.log("check for validation message.");
				returnValue &= Verify.logAndCompare(addDialog.addContactDialog.warningMsg.exists(2), SUCCESS + "Warning message appears for invalid input.",
						ERROR + "Warning message does not appear for invalid input.");

			}
		}
		return returnValue;

	}

	public static boolean isStringListEquals(List<String> listString1, List<String> listString2) {
		boolean returnValue = false;
		int counter = 0;

		// Lists of different sizes fail at once. With equal sizes, every element of the first list
		// must be found in the second.
		if (listString1.size() != listString2.size()) {
			return false;
		}
		// This checks membership only, not position or multiplicity. For example, ["a", "a"]
		// against ["a", "b"] gives counter 2 and returns true, and two empty lists also return
		// true.
		for (String listStringBBB : listString1) {
			if (listString2.contains(listStringBBB)) {
				counter++;
			}
		}
		if (listString1.size() == counter) {
			returnValue = true;
		} else {
			returnValue = false;

		}
		return returnValue;
	}

	public boolean removeExistingSupportContact() {
		boolean returnValue = false;

		int columnIndex = 1;
		int columnCount = 0;
		int rowIndex = 1;
		int rowCount = 0;
		String[] rowText = null;
		Utility.log("verify existing support contact exists or not");
		returnValue = Verify.verifyTrue("Support Contact table exists", addDialog.supportContactTable.exists(2));

		rowCount = addDialog.supportContactTable.getRowCount();
		columnCount = addDialog.supportContactTable.getColumnCount();
		rowText = addDialog.supportContactTable.getRowText(rowIndex);
		StringBuffer result = new StringBuffer();
		for (int i = 0; i < rowText.length; i++) {
			result.append(rowText[i]);
		}
		String rowTextFinal = result.toString();
		if (returnValue) {
			// A row count above zero is not enough here. The text of row 1 is joined and checked
			// for "No support contacts", so a table holding only that message is left untouched
			// and the method returns the table-exists result.
			if (addDialog.supportContactTable.getRowCount() > 0 && !rowTextFinal.contains("No support contacts")) {
				Utility.log("Contact is present in the support contact table");
				while (rowIndex <= rowCount) {
					returnValue = Verify.logAndCompare(addDialog.supportContactTable.containsCloseButton(rowIndex, columnIndex), SUCCESS + "Delete icon exists",
							ERROR + "Delete icon does not exist");

					if (returnValue) {
						returnValue &= Verify.logAndCompare(addDialog.addSystemMainDropdownMenu.exists(2), SUCCESS + "Add system selector menu is exists.",
								ERROR + "Add system selector menu is not exists.")
								&& Verify.verifyTrue("Add system selector menu is enabled.", addDialog.addSystemMainDropdownMenu.isEnabled());

						addDialog.addSystemMainDropdownMenu.selectItem("Support Contacts");
						Utility.sleep(2, TimeUnit.SECONDS);

						Utility.log("Click on delete/close link");
						addDialog.supportContactTable.clickCloseButton(rowIndex, columnIndex);
						columnIndex = addDialog.supportContactTable.getColumnIndex("Name");
						Utility.log("Verifying the Support Contact has been deleted successfully or not.");
						returnValue &= Verify.logAndCompare(!addDialog.supportContactTable.isItemAppearinTable(rowText[0], 2, columnIndex), SUCCESS
								+ "The entry for the existing Support Contact is deleted",
								ERROR + "The entry for the existing Support Contact is not deleted.");

						rowCount--;
					}
					columnIndex++;
				}
			}
		}
		return returnValue;
	}

	public boolean removeOneExistingSupportContact() {
		boolean returnValue = false;

		int columnIndex = 1;
		int columnCount = 0;
		int rowIndex = 1;
		int rowCount = 0;
		String[] rowText = null;
		Utility.log("verify existing support contact exists or not");
		returnValue = Verify.verifyTrue("Support Contact table exists", addDialog.supportContactTable.exists(2));
		if (returnValue) {
			// With an empty table nothing is deleted, and the table-exists result is returned.
			if (addDialog.supportContactTable.getRowCount() > 0) {
				Utility.log("Contact is present in the support contact table");
				rowCount = addDialog.supportContactTable.getRowCount();
				columnCount = addDialog.supportContactTable.getColumnCount();
				// rowIndex and rowCount stay fixed, so the loop keeps probing row 1 one column
				// further each time until a close button is found. It then deletes that single row
				// and leaves at the break.
				while (rowIndex <= rowCount) {
					rowText = addDialog.supportContactTable.getRowText(rowIndex);
					returnValue = Verify.logAndCompare(addDialog.supportContactTable.containsCloseButton(rowIndex, columnIndex), SUCCESS + "Delete icon exists",
							ERROR + "Delete icon does not exist");

					if (returnValue) {
						returnValue &= Verify.logAndCompare(addDialog.addSystemMainDropdownMenu.exists(2), SUCCESS + "Add system selector menu is exists.",
								ERROR + "Add system selector menu is not exists.")
								&& Verify.verifyTrue("Add system selector menu is enabled.", addDialog.addSystemMainDropdownMenu.isEnabled());

						addDialog.addSystemMainDropdownMenu.selectItem("Support Contacts");
						Utility.sleep(2, TimeUnit.SECONDS);

						Utility.log("Click on delete/close link");
						addDialog.supportContactTable.clickCloseButton(rowIndex, columnIndex);
						columnIndex = addDialog.supportContactTable.getColumnIndex("Name");
						Utility.log("Verifying the Support Contact has been deleted successfully or not.");
						returnValue &= Verify.logAndCompare(!addDialog.supportContactTable.isItemAppearinTable(rowText[0], 2, columnIndex), SUCCESS
								+ "The entry for the existing Support Contact is deleted",
								ERROR + "The entry for the existing Support Contact is not deleted.");
						break;

					} else {
						columnIndex++;
					}
				}
			}
		}
		return returnValue;
	}
}
