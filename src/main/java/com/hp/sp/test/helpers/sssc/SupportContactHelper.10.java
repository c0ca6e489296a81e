package com.hp.sp.test.helpers.sssc;

import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;
import com.hp.tpd.test.uipiano.SSMCGlobals;
import com.hp.tpd.test.uipiano.screens.general.contacts.ContactsPanel;
import com.hp.tpd.test.uipiano.screens.general.contacts.dialogs.EditContactDialog;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.RandomStringUtils;

/**
 * Helper for editing support contacts in the contacts panel. The panel and the SPHelper are static
 * and shared by every instance, and the public dialog fields refer into that shared panel.
 */
public class SupportContactHelper {
	private static final ContactsPanel contactsPanel = SSMCGlobals.sssc.general.contactsPanel;
	private static SPHelper spHelper = new SPHelper();
	public EditContactDialog editContactDialog = SupportContactHelper.contactsPanel.editContactDialog;
	public EditContactDialog.ContactInformation editContactInformation = SupportContactHelper.contactsPanel.editContactDialog.contactInformation;
	public EditContactDialog.SystemsInformation editSystemsInformation = SupportContactHelper.contactsPanel.editContactDialog.systemsInformation;
	private String uuid = UUID.randomUUID().toString();
	/**
	 * Starts as null and is set by each edit call to the new "Last, First" name, which the next
	 * call uses to find the row.
	 */
	private String contactName = null;

	/**
	 * Edits the selected support contact's fields and the notification rule of its
	 * system, then verifies the saved values.
	 * 
	 * @param roleType
	 *            role type of the contact
	 * @param isMenuItem
	 *            whether the edit is started from a menu item
	 * @return true, if the contact was edited and verified
	 */
	public boolean editSupportContactSystemNotificationrules(String roleType, Boolean isMenuItem) {
		// Carries the result through every step; once it is false, the guarded edits and clicks
		// below are skipped.
		boolean returnValue = false;

		// Each name part gets a fixed prefix plus five random letters or digits, so reruns produce
		// new values.
		String validLastName = "LE_" + RandomStringUtils.random(5, true, true);
		String validFirstName = "FE_" + RandomStringUtils.random(5, true, true);
		String validCompanyName = "CE_" + RandomStringUtils.random(5, true, true);
		// A fresh UUID on each call keeps the emails different between runs. The primary and
		// secondary emails share it and differ only by prefix.
		uuid = UUID.randomUUID().toString();
		String validPrimaryEmail = "PE_test" + uuid + "@contacts.example";
		String validSecondaryEmail = "SE_test" + uuid + "@contacts.example";
		// The floor of a value below 8000000000, plus 1000000000, gives 1000000000 to 8999999999,
		// so every number has exactly ten digits. For example, 0.25 gives 2000000000 + 1000000000
		// = 3000000000.
		String validPrimaryPhone = String.valueOf((long) Math.floor(Math.random() * 8000000000L) + 1000000000L);
		String validSecondaryPhone = String.valueOf((long) Math.floor(Math.random() * 8000000000L) + 1000000000L);
		String validFax = String.valueOf((long) Math.floor(Math.random() * 8000000000L) + 1000000000L);

		// selecting the contact(support contact) from the table

		int row = contactsPanel.table.findItemInColumn(contactName, "Name");
		Utility.log("Selecting the contact to Edit " + contactName);
		contactsPanel.table.selectRow(row);
		// The row was looked up with the name from the previous call before this line, so this
		// order matters. From here on contactName is the new "Last, First" value that the saved
		// table is searched for, and it stays set even if a later step fails.
		contactName = validLastName + ", " + validFirstName;

		// Click on edit contact
		Utility.log("Clicking on 'Edit' link from the general section.");
		returnValue = verifyEditLinkAndNavigateToDialog();
		// The &= operator on booleans does not short-circuit, so each existence check still runs
		// and logs after an earlier failure, while the guarded edit blocks are skipped.
		returnValue &= Verify.verifyTrue("First name textfield exists",
				editContactInformation.firstNameTextField.exists(2));
		if (returnValue) {
			// An empty field counts as a failure, so the contact being edited must already have
			// every one of these fields filled.
			boolean status = editContactInformation.firstNameTextField.getText().length() > 0;
			returnValue = Verify.logAndCompare(status,
					spHelper.SUCCESS + "Firstname textfield contains the entry which can be edited",
					spHelper.ERROR + "Firstname textfield does not contain any entry");
			if (returnValue) {
				Utility.log("Removing the old entry for firstname");
				editContactInformation.firstNameTextField.clearText();
				Utility.log("Editing first name");
				editContactInformation.firstNameTextField.setText(validFirstName);
			}
		}

		returnValue &= Verify.verifyTrue("Last name textfield exists",
				editContactInformation.lastNameTextField.exists(2));
		if (returnValue) {
			boolean status = editContactInformation.lastNameTextField.getText().length() > 0;
			returnValue = Verify.logAndCompare(status, spHelper.SUCCESS + "Lastname textfield contains the entry which can be edited",
					spHelper.ERROR + "Lastname textfield does not contain any entry");
			if (returnValue) {
				Utility.log("Removing the old entry for lastname");
				editContactInformation.lastNameTextField.clearText();
				Utility.log("Editing last name");
				editContactInformation.lastNameTextField.setText(validLastName);
			}
		}

		returnValue &= Verify.verifyTrue("Company textfield exists",
				editContactInformation.companyNameTextField.exists(2));
		if (returnValue) {
			boolean status = editContactInformation.companyNameTextField.getText().length() > 0;
			returnValue = Verify.logAndCompare(status,
					spHelper.SUCCESS + "Company Name  textfield contains the entry which can be edited",
					spHelper.ERROR + "Company Name textfield does not contain any entry");
			if (returnValue) {
				Utility.log("Removing the old entry for company name");
				editContactInformation.companyNameTextField.clearText();
				Utility.log("Editing company name");
				editContactInformation.companyNameTextField.setText(validCompanyName);
			}
		}

		returnValue &= Verify.verifyTrue("Primary email textfield exists",
				editContactInformation.primaryEmailTextField.exists(2));
		if (returnValue) {
			boolean status = editContactInformation.primaryEmailTextField.getText().length() > 0;
			returnValue = Verify.logAndCompare(status,
					spHelper.SUCCESS + "Primary email textfield contains the entry which can be edited",
					spHelper.ERROR + "Primary email textfield does not contain any entry");
			if (returnValue) {
				Utility.log("Removing the old entry for primary email");
				editContactInformation.primaryEmailTextField.clearText();
				Utility.log("Entering valid primary email");
				editContactInformation.primaryEmailTextField.setText(validPrimaryEmail);

			}
		}

		returnValue &= Verify.verifyTrue("Secondary email textfield exists",
				editContactInformation.secondaryEmailTextField.exists(2));
		if (returnValue) {
			boolean status = editContactInformation.secondaryEmailTextField.getText().length() > 0;
			returnValue = Verify.logAndCompare(status,
					spHelper.SUCCESS + "Secondary email textfield contains the entry which can be edited",
					spHelper.ERROR + "Secondary email textfield does not contain any entry");
			if (returnValue) {
				Utility.log("Removing the old entry for primary email");
				editContactInformation.secondaryEmailTextField.clearText();
				Utility.log("Entering valid secondary email");
				editContactInformation.secondaryEmailTextField.setText(validSecondaryEmail);

			}
		}

		returnValue &= Verify.verifyTrue("Primary phone textfield exists",
				editContactInformation.primaryPhoneNumberTextField.exists(2));

		if (returnValue) {
			boolean status = editContactInformation.primaryPhoneNumberTextField.getText().length() > 0;
			returnValue = Verify.logAndCompare(status,
					spHelper.SUCCESS + "Primary phone textfield contains the entry which can be edited",
					spHelper.ERROR + "Primary phone textfield does not contain any entry");
			if (returnValue) {
				Utility.log("Removing the old entry for primary phone");
				editContactInformation.primaryPhoneNumberTextField.clearText();
				Utility.log("Editing Primary phone");
				editContactInformation.primaryPhoneNumberTextField.setText(validPrimaryPhone);
			}
		}

		returnValue &= Verify.verifyTrue("Secondary phone textfield exists",
				editContactInformation.secondaryPhoneNumberTextField.exists(2));

		if (returnValue) {
			boolean status = editContactInformation.secondaryPhoneNumberTextField.getText().length() > 0;
			returnValue = Verify.logAndCompare(status,
					spHelper.SUCCESS + "Secondary phone textfield contains the entry which can be edited",
					spHelper.ERROR + "Secondary phone textfield does not contain any entry");
			if (returnValue) {
				Utility.log("Removing the old entry for Secondary phone");
				editContactInformation.secondaryPhoneNumberTextField.clearText();
				Utility.log("Editing Secondary phone");
				editContactInformation.secondaryPhoneNumberTextField.setText(validSecondaryPhone);
			}
		}

		returnValue &= Verify.verifyTrue("Fax textfield exists", editContactInformation.faxTextField.exists(2));

		if (returnValue) {
			boolean status = editContactInformation.faxTextField.getText().length() > 0;
			returnValue = Verify.logAndCompare(status,
					spHelper.SUCCESS + "Fax textfield contains the entry which can be edited",
					spHelper.ERROR + "Fax textfield does not contain any entry");
			if (returnValue) {
				Utility.log("Removing the old entry for Fax");
				editContactInformation.faxTextField.clearText();
				Utility.log("Editing Fax");
				editContactInformation.faxTextField.setText(validFax);
			}
		}

		// make sure dialog information is updated
		if (returnValue) {

			// Edit Existing System
			returnValue = verifyExistingSystemAndEdit();
			// Whichever of the two rules is not currently selected gets selected, so the saved
			// rule differs from the one shown when the dialog opened.
			if (returnValue) {
				// Select the notification rule
				Utility.log("Selecting the notifications rule which is unselected.");

				// Select whichever notification rule radio button is not selected yet
				if (!editSystemsInformation.editSystemContactDialog.defaultNotificationRuleRadioButton.isSelected()) {
					Utility.log("Selecting the 'Default' notifications rule.");
					editSystemsInformation.editSystemContactDialog.defaultNotificationRuleRadioButton.select();
				} else if (!editSystemsInformation.editSystemContactDialog.allNotificationRuleRadioButton.isSelected()) {
					Utility.log("Selecting the 'All' notifications rule.");
					editSystemsInformation.editSystemContactDialog.allNotificationRuleRadioButton.select();
				}
				// The OK-button checks below overwrite returnValue, so the result so far is kept
				// here and combined back in afterwards.
				boolean status = returnValue;

				// confirming Edit system to contact dialog Contents
				returnValue = Verify.logAndCompare(
						editSystemsInformation.editSystemContactDialog.editOKButton.exists(2),
						spHelper.SUCCESS + "OK button exists of the 'Edit System to Contact' dialog.",
						spHelper.ERROR + "OK button does not exists of the 'Edit System to Contact' dialog.");

				if (returnValue) {

					returnValue = Verify.logAndCompare(editSystemsInformation.editSystemContactDialog.editOKButton.isEnabled(),
							spHelper.SUCCESS + "OK button is enabled by default of the 'Edit System to Contact' dialog.",
							spHelper.ERROR
									+ "Expected- OK button is enabled by default of the 'Edit System to Contact' dialog., Actual - Is disabled");
				}

				// Both the state before the OK-button checks and the checks themselves must pass.
				returnValue = status & returnValue;

				if (returnValue) {
					// Click on Ok for edit system contact
					Utility.log("Clicking on 'OK' button of the 'Edit System to Contact' dialog.");
					editSystemsInformation.editSystemContactDialog.editOKButton.click();

					// verify the 'Edit system to contact' popup is closed after clicking
					// on its 'Ok' button.
					returnValue &= Verify.verifyTrue("Edit system to contact dialog is closed successfully",
							editSystemsInformation.editSystemContactDialog.isClosed());

					// As above, the dialog-closed result is saved before the Edit Contact
					// OK-button checks overwrite returnValue.
					status = returnValue;

					// confirming Edit contact dialog Content
					returnValue = Verify.logAndCompare(contactsPanel.editContactDialog.okButton.exists(2),
							spHelper.SUCCESS + "OK button exists", spHelper.ERROR + "OK button does not exists");
					if (returnValue) {
						returnValue = Verify.logAndCompare(contactsPanel.editContactDialog.okButton.isEnabled(),
								spHelper.SUCCESS + "OK button is enabled by default",
								spHelper.ERROR + "Expected- Ok button is enabled by default, Actual - Is disabled");

					}

					returnValue = status & returnValue;

					// Click on Ok for edit contact
					if (returnValue) {
						Utility.log("Clicking on Ok button");
						contactsPanel.editContactDialog.okButton.click();

						if (contactsPanel.editContactDialog.isClosed()) {
							Utility.log("Create contact dialog is closed successfully.");
							// Pauses a full minute before the table checks, which adds that much
							// to every run that reaches this point.
							Utility.sleep(1L, TimeUnit.MINUTES);
							returnValue = Verify.verifyTrue("LHS panel of Support Contact exists",
									contactsPanel.table.exists(2));
							if (returnValue) {
								String emptyTable = contactsPanel.table.getNoDataText();
								// An empty table leaves nothing to search, so the method returns
								// false at once and skips the remaining checks.
								if (returnValue && emptyTable.equals("No support contacts")) {
									Utility.log("No contact is present in the support contact table");
									returnValue = false;
									return returnValue;
								}

								// Checking edited contact is displaying or not
								int nameIndex = contactsPanel.table.getColumnIndex("Name");
								// The name is matched in the "Name" column in the same "Last,
								// First" form built above.
								returnValue &= contactsPanel.table.isItemAppearinTable(contactName, 10, nameIndex);
								if (returnValue)
									Utility.log("The Support contact has been succesfully added,i.e.,." + contactName);
								else
									Utility.warning("Added support contact is not being shown up. " + contactName);

								// Confirm that the details view menu is present
								returnValue &= Verify.logAndCompare(contactsPanel.detailsViewMenu.exists(2),
										spHelper.SUCCESS + "Details view menu exists",
										spHelper.ERROR + "Details view menu does not exist");

								// Confirm that the overview details item is present in the menu
								returnValue &= Verify.logAndCompare(contactsPanel.detailsViewMenu.containsMenuItem("Overview"),
										spHelper.SUCCESS + "The overview details menu item exists",
										spHelper.ERROR + "The overview menu item does not exist");

								if (returnValue) {
									Utility.log("Selecting the overview menu item");
									contactsPanel.detailsViewMenu.selectItem("Overview");

									// Verifying the universal information are being displayed
									returnValue &= Verify.logAndCompare(
											contactsPanel.generalFieldSet.getValue("Primary email")
													.equals(validPrimaryEmail),
											spHelper.SUCCESS + "The edited primary email and the updated primary email are similar",
											spHelper.ERROR + "The edited primary email and updated primary email are not similar");
									returnValue &= Verify.logAndCompare(
											contactsPanel.generalFieldSet.getValue("Primary phone")
													.equals(validPrimaryPhone),
											spHelper.SUCCESS + "The edited primary phone and the updated primary phone are similar",
											spHelper.ERROR + "The edited primary phone and updated primary phone are not similar");
									returnValue &= Verify.logAndCompare(
											contactsPanel.generalFieldSet.getValue("Secondary phone")
													.equals(validSecondaryPhone),
											spHelper.SUCCESS + "The edited secondary phone and the updated secondary phone are similar",
											spHelper.ERROR + "The edited secondary phone and updated secondary phone are not similar");
									returnValue &= Verify.logAndCompare(
											contactsPanel.generalFieldSet.getValue("Fax").equals(validFax),
											spHelper.SUCCESS + "The edited fax and the updated fax are similar",
											spHelper.ERROR + "The edited Fax and updated Fax are not similar");
									returnValue &= Verify.logAndCompare(
											contactsPanel.generalFieldSet.getValue("Company")
													.equals(validCompanyName),
											spHelper.SUCCESS + "The edited company and the updated company are similar",
											spHelper.ERROR + "The edited company and updated company are not similar");

									// veriying number of system associated with contact(status ->1) in the table
									int systemIndex = contactsPanel.table.getColumnIndex("Systems");
									// The contact must show exactly one associated system, and the
									// name lookup is repeated; both must pass.
									returnValue &= contactsPanel.table.isItemAppearinTable("1", 10, systemIndex)
											&& contactsPanel.table.isItemAppearinTable(contactName, 10, nameIndex);
								}
							}
						} // if edit contact popup closed
					}
					// the edit contact dialog's OK button is missing or disabled
					else {
						// verifying the error text is shown on the notification bar or not
						if (contactsPanel.editContactDialog.notificationText.exists(2)) {

							Utility.log("Notification text exists");
							String errorMsg = contactsPanel.editContactDialog.notificationText.getText();
							if (errorMsg.contains("Error")) {
								Utility.warning(
										"Entered primary email address already exists.Can't add the contact with the existing email address.");
								// Any notification text containing "Error" is treated as a
								// duplicate primary email, and the outcome of cancelling becomes
								// the result. Other notification text leaves the result false.
								returnValue = verifyCancelAction();
							}

						} else
							returnValue = false;
					}
				}
			}
		}
		return returnValue;
	}
}
