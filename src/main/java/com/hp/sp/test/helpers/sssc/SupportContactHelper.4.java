package com.hp.sp.test.helpers.sssc;
import com.hp.sp.test.configuration.StoreServConfig;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;
import com.hp.tpd.test.uipiano.SSMCGlobals;
import com.hp.tpd.test.uipiano.screens.general.contacts.ContactsPanel;
import com.hp.tpd.test.uipiano.screens.general.contacts.dialogs.CreateContactDialog;
import com.hp.tpd.test.uipiano.screens.general.contacts.dialogs.EditContactDialog;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.RandomStringUtils;

/**
 * Helper for the Support Contact screens. Each method runs a sequence of logged UI checks and
 * returns true only when all of the checks it reached passed.
 */
public class SupportContactHelper {

	
	/**
	 * Static, so every helper instance drives the same panel. The dialog fields below are read
	 * from it when an instance is created.
	 */
	private static final ContactsPanel contactsPanel = SSMCGlobals.sssc.general.contactsPanel;
	private static SPHelper spHelper = new SPHelper();
	public final StoreServConfig storeServConfig;

	
	public EditContactDialog editContactDialog = contactsPanel.editContactDialog;
	
	public CreateContactDialog.ContactInformation contactInformation = contactsPanel.createContactDialog.contactInformation;
	public CreateContactDialog.SystemsInformation systemsInformation = contactsPanel.createContactDialog.systemsInformation;

	
	/**
	 * Replaced at the start of each new-contact validation.
	 */
	private String uuid = UUID.randomUUID().toString();

	/**
	 * Inputs each field is expected to reject, paired below with a valid value that it should
	 * accept.
	 */
	private String [] validationParam = {datasheet.get("SpecialCharacters"), datasheet.get("Spaces")};
	/**
	 * The phone and fax fields get an extra invalid input: five random letters or digits. It is
	 * drawn once per helper instance, so every phone and fax check on this instance uses the same
	 * string.
	 */
	private String [] optPhoneValidationParam = {datasheet.get("SpecialCharacters"), datasheet.get("OtherSpecialCharacters"), RandomStringUtils.random( 5, true, true ) };
	private String [] optionalValidationParam = {datasheet.get("SpecialCharacters")};
	
	private String contactName = null;
	
	/**
	 * Adds the configured system to the support contact through the 'Add System to Contact' dialog.
	 * Checks that the systems table is empty by default, that the Add System, Add and Cancel buttons
	 * exist and are enabled, optionally unchecks the notification checkboxes and verifies that the
	 * system appears in the systems table afterwards.
	 * 
	 * @param isSystemContactNotificationChecked
	 * @param isEditSupportContactPage
	 * @param isReceiveLowEmailNotificationChecked
	 * @return true \ false 
	 */
	public boolean addSingleSystemToSupportContact(boolean isSystemContactNotificationChecked, boolean isEditSupportContactPage, boolean isReceiveLowEmailNotificationChecked) {
		boolean returnValue = false;

		// Checking the Add dialog is available after the click on the Add Systems to Contact Button  
		returnValue = Verify.verifyTrue("The Add system to support contact dialog is available", systemsInformation.addContactDialog.isAvailable(2));
		// The dialog checks come first, and every later step works inside this dialog, so a
		// missing dialog ends the method at once.
		if(!returnValue){
			return false;
		}
		
		// A fixed pause so the dialog can fill in before its table is read.
		Utility.sleep(5, TimeUnit.SECONDS);
		// Checking the Systems table existence
		returnValue &= Verify.logAndCompare(systemsInformation.addContactDialog.systemsTable.exists(2), SPHelper.SUCCESS + "Systems table exists", SPHelper.ERROR + "Systems table does not exists");

		// The no-data text is only read once the table is known to exist. Here returnValue is
		// true, so the plain assignment keeps the earlier result.
		if(returnValue){
			//Checking the No System message in the system table of the dialog
			returnValue = Verify.verifyTrue("No system exists in the system table by default", systemsInformation.addContactDialog.systemsTable.getNoDataText().equals("No data available in table"));
		}
		// Checking the Add System Button existence and enablity
		returnValue &= Verify.logAndCompare(systemsInformation.addContactDialog.systemsAddButton.exists(2), SPHelper.SUCCESS + "Add System button is exists", SPHelper.ERROR + "Add System button does not exists")
				&& Verify.logAndCompare(systemsInformation.addContactDialog.systemsAddButton.isEnabled(), SPHelper.SUCCESS + "Add System button is enabled by default", SPHelper.ERROR + "Expected- Add System button is enabled by default, Actual - Is disabled");

		if(returnValue) {
			
			Utility.log("Clicking on Add System button for adding the system");

			//Clicking on add button
			systemsInformation.addContactDialog.systemsAddButton.click();

			//******************************************************************************************************************************************************
			// Add Systems to Support Contact
			//******************************************************************************************************************************************************
			returnValue = Verify.verifyTrue("Add System to Contact dialog is available", systemsInformation.addContactDialog.addDialog.isAvailable(2));
			if(!returnValue){
				return false;
			}
			// Checking the Systems table existence
			returnValue &= Verify.logAndCompare(systemsInformation.addContactDialog.addDialog.addSystemTable.exists(2), SPHelper.SUCCESS + "Systems table exists", SPHelper.ERROR + "Systems table does not exists");

			if(returnValue){
				// system name column index
				int colIndex = systemsInformation.addContactDialog.addDialog.addSystemTable.getColumnIndex("Name");

				// finding the configured system in the system table
				int systemRowIndex = systemsInformation.addContactDialog.addDialog.addSystemTable.findItemInColumn( storeServConfig.systemName, colIndex );

				// A row index of 0 counts as the configured system not being found, just like the
				// 'None available' placeholder text.
				if(systemsInformation.addContactDialog.addDialog.addSystemTable.getNoDataText().equals("None available") || systemRowIndex == 0){
					Utility.warning("No system is available for adding to support contact.");

					// Checking the Cancel Button existence and enablity
					returnValue &= Verify.logAndCompare(systemsInformation.addContactDialog.addDialog.cancelButton.exists(2), SPHelper.SUCCESS + "Cancel button exists", SPHelper.ERROR + "Cancel button does not exists")
							&& Verify.logAndCompare(systemsInformation.addContactDialog.addDialog.cancelButton.isEnabled(), SPHelper.SUCCESS + "Cancel button is enabled by default", SPHelper.ERROR + "Expected- Cancel button is enabled by default, Actual - Is disabled");

					// No system could be added, so the step fails
					returnValue = false;
				} else{
					Utility.log("System exists in the system table by default");

					int systemRowCount = systemsInformation.addContactDialog.addDialog.addSystemTable.getRowCount();

					// The selected row and cell are only read when the table reports at least one
					// row.
					if(systemRowCount!=0){
						
						// available system name 
						String systemName = systemsInformation.addContactDialog.addDialog.addSystemTable.getCellData(systemRowIndex, colIndex);
						
						Utility.log("The system available for adding to the support contact is " + systemName);

						Utility.log("Selecting the system " + systemName + " from the add system table of the add dialog");
						
						systemsInformation.addContactDialog.addDialog.addSystemTable.selectRow(systemRowIndex);

						// Checking the Add Button existence
						returnValue &= Verify.logAndCompare(systemsInformation.addContactDialog.addDialog.addButton.exists(2), SPHelper.SUCCESS + "Add button exists", SPHelper.ERROR + "Add button does not exists of the add dialog.");
						
						// Enablement is only checked once the Add button is known to exist.
						if(returnValue){
							// Checking the Add Button enablity 
							returnValue = Verify.logAndCompare(systemsInformation.addContactDialog.addDialog.addButton.isEnabled(), SPHelper.SUCCESS + "Add button is enabled by default of the add dialog.", SPHelper.ERROR + "Expected- Add button is enabled by default, Actual - Is disabled");
						}

						if(returnValue) {

							Utility.log("Clicking on 'Add' button of the add dialog.");

							// Creating for the click on the 'Add' button
							systemsInformation.addContactDialog.addDialog.addButton.click();

							//verifying the add dialog is closed
							returnValue &= Verify.verifyTrue("Add dialog is closed successfully", systemsInformation.addContactDialog.addDialog.isClosed());
							
							if(returnValue){
								// system name column index
								colIndex = systemsInformation.addContactDialog.systemsTable.getColumnIndex("Name");
								Utility.log("Verifying the system appears in the table or not of the 'Add System to Contact' dialog.");

								//verifying the system appear in the selected SP system table or not
								returnValue = systemsInformation.addContactDialog.systemsTable.isItemAppearinTable(systemName, 5, colIndex );
								
								if(returnValue){
									
									// getting the index of the system
									int rowIndex = SPHelper.getRowIndex(systemName, "Name", systemsInformation.addContactDialog.systemsTable);
									
									Utility.log("Selecting the system of the 'Add System to Contact' dialog..");
									
									systemsInformation.addContactDialog.systemsTable.selectRow(rowIndex);
									
									// Checking the checkbox existence
									returnValue &= Verify.logAndCompare(systemsInformation.addContactDialog.supportContactNotificationCheckBox.exists(2), "System contact checkbox exists", "System contact checkbox does not exists");

									// A true flag unchecks the box. A false flag leaves it as the
									// dialog opened it. Nothing is done unless the existence check
									// above passed.
									if(returnValue && isSystemContactNotificationChecked){
										Utility.log("Unchecking the 'Support contact for HPE to contact about issues regarding the system'");
										
										systemsInformation.addContactDialog.supportContactNotificationCheckBox.uncheck();
									}
									
									if(returnValue && isReceiveLowEmailNotificationChecked){
										Utility.log("Unchecking the 'Receive grouped low urgency(non-critical) email notifications'");
										
										systemsInformation.addContactDialog.receiveLowEmailNotificationCheckBox.uncheck();

									}
									
									// This clicks Add on the outer dialog and requires it to
									// close. After that, the result is looked for in the create
									// page table or the edit page table.
									returnValue &= verifyAddActionOfAddSystemToSupportContact();
									
									if(returnValue){
										// The flag picks which page's systems table should now
										// list the system.
										if( !isEditSupportContactPage){
											
											// system name column index
											colIndex = systemsInformation.systemsTable.getColumnIndex("Name");
											Utility.log("Verifying the system appears in the table or not.");

											//verifying the system appear in the selected SP system table or not
											returnValue = systemsInformation.systemsTable.isItemAppearinTable(systemName, 5, colIndex );
										} else {
											
											// system name column index
											colIndex = contactsPanel.editContactDialog.systemsInformation.systemsTable.getColumnIndex("Name");
											Utility.log("Verifying the system appears in the Edit system table or not.");

											//verifying the system appear in the selected SP system table or not
											returnValue = contactsPanel.editContactDialog.systemsInformation.systemsTable.isItemAppearinTable(systemName, 5, colIndex );
										}
									}
								}
							}
						}
					}
				}
			}
		}
		
		return returnValue;
	}

	
	/**
	 * verify the functionality of the add button of the  Add System to Contact dialog.
	 * 
	 * @return true/false
	 */
	public boolean verifyAddActionOfAddSystemToSupportContact() {
		boolean returnValue = false;
		
		// Checking the Add Button existence
		returnValue = Verify.logAndCompare(systemsInformation.addContactDialog.addButton.exists(2), SPHelper.SUCCESS + "Add button exists of the 'Add System to Contact' dialog.", SPHelper.ERROR + "Add button does not exists of the 'Add System to Contact' dialog.");

		if(returnValue){
			// Checking the Add Button enablity 
			returnValue = Verify.logAndCompare(systemsInformation.addContactDialog.addButton.isEnabled(), SPHelper.SUCCESS + "Add button is enabled by default of the 'Add System to Contact' dialog.", SPHelper.ERROR + "Expected- Add button is enabled by default of the 'Add System to Contact' dialog., Actual - Is disabled");
		}
		
		if(returnValue) {

			Utility.log("Clicking on 'Add' button of the 'Add System to Contact' dialog.");

			// Creating for the click of the 'Add' button
			systemsInformation.addContactDialog.addButton.click();

			//verifying the 'Add System to Contact' dialog is closed
			returnValue = Verify.verifyTrue("Add system to contact dialog is closed successfully", systemsInformation.addContactDialog.isClosed());
		}
		return returnValue;
	}
	
	/**
	 * Add+ differs from Add: it should add and leave the dialog open. Success means the dialog is
	 * still available after the click, not closed. The pauses before and after the click give the
	 * dialog time to settle.
	 */
	public boolean verifyAddAgainActionOfAddSystemToSupportContact() {
		boolean returnValue = false;
		
		// Checking the Add+ Button existence
		returnValue = Verify.logAndCompare(systemsInformation.addContactDialog.addAgainButton.exists(2), SPHelper.SUCCESS + "Add+ button exists of the 'Add System to Contact' dialog.", SPHelper.ERROR + "Add+ button does not exists of the 'Add System to Contact' dialog.");

		if(returnValue){
			// Checking the Add+ Button enablity 
			returnValue = Verify.logAndCompare(systemsInformation.addContactDialog.addAgainButton.isEnabled(), SPHelper.SUCCESS + "Add+ button is enabled by default of the 'Add System to Contact' dialog.", SPHelper.ERROR + "Expected- Add+ button is enabled by default of the 'Add System to Contact' dialog., Actual - Is disabled");
		}
		
		if(returnValue) {

			Utility.log("Clicking on 'Add+' button of the 'Add System to Contact' dialog.");

			Utility.sleep(2, TimeUnit.SECONDS);
			
			// Creating for the click of the 'Add+' button
			systemsInformation.addContactDialog.addAgainButton.click();

			Utility.sleep(2, TimeUnit.SECONDS);
			//verifying the 'Add System to Contact' dialog is still available
			returnValue = Verify.verifyTrue("Add systems dialog is available after clicked on Add+ button", systemsInformation.addContactDialog.isAvailable(2));
		}
		return returnValue;
	}
	
	/**
	 * This method is use to validate the Cancel functionality of the Add System to Contact dialog
	 * 
	 * @return true/false
	 */
	public boolean verifyCancelActionOfAddSystemToSupportContact() {
		// A short pause before the Cancel button is looked up. The longer pause after the click
		// comes before the closed check.
		boolean returnValue = false;

		Utility.sleep(1, TimeUnit.SECONDS);

		// Checking the Cancel Button existence
		returnValue = Verify.logAndCompare(systemsInformation.addContactDialog.cancelButton.exists(2), SPHelper.SUCCESS + "Cancel button exists", SPHelper.ERROR + "Cancel button does not exists");

		if(returnValue){
			// Checking the Cancel Button enablity 
			returnValue = Verify.logAndCompare(systemsInformation.addContactDialog.cancelButton.isEnabled(), SPHelper.SUCCESS + "Cancel button is enabled by default", SPHelper.ERROR + "Expected- Cancel button is enabled by default, Actual - Is disabled");
		}
		if(returnValue) {

			Utility.log("Clicking on 'Cancel' button");

			// Creating for the click on the Cancel button
			systemsInformation.addContactDialog.cancelButton.click();

			Utility.sleep(5, TimeUnit.SECONDS);

			returnValue = Verify.verifyTrue("Add system to support contact is closed successfully", systemsInformation.addContactDialog.isClosed());

		}
		return returnValue;
	}

	/**
	 * This method is use to validate the Cancel functionality of the Add System dialog
	 * 
	 * @return true/false
	 */
	public boolean verifyCancelActionOfAddDialog() {
		boolean returnValue = false;

		// Checking the Cancel Button existence
		returnValue = Verify.logAndCompare(systemsInformation.addContactDialog.addDialog.cancelButton.exists(2), SPHelper.SUCCESS + "Cancel button exists", SPHelper.ERROR + "Cancel button does not exists");

		if(returnValue){
			// Checking the Cancel Button enablity 
			returnValue = Verify.logAndCompare(systemsInformation.addContactDialog.addDialog.cancelButton.isEnabled(), SPHelper.SUCCESS + "Cancel button is enabled by default", SPHelper.ERROR + "Expected- Cancel button is enabled by default, Actual - Is disabled");
		}
		if(returnValue) {

			Utility.log("Clicking on 'Cancel' button");

			// Creating for the click on the Cancel button
			systemsInformation.addContactDialog.addDialog.cancelButton.click();

			Utility.sleep(2, TimeUnit.SECONDS);

			// returnValue is already true on this path, so &= here acts like a plain assignment.
			returnValue &= Verify.verifyTrue("Add System dialog is closed successfully", systemsInformation.addContactDialog.addDialog.isClosed());

		}
		return returnValue;
	}

	/**
	 * This method is use to validate new contact with contact for system support contact unchecked
	 * 
	 * @return true/false
	 */

	public boolean validateNewContactWithContactForSystemSupportContactUnchecked() {
		boolean returnValue = false;

		// Creating a valid last name
		String validLastName = "L_"+RandomStringUtils.random( 5, true, true );

		// Creating a valid first name
		String validFirstName = "F_"+RandomStringUtils.random( 5, true, true );
		String validCompanyName = "C_"+RandomStringUtils.random( 5, true, true );

		// A new UUID for every call keeps the generated emails different from those of earlier
		// calls on the same helper.
		uuid = UUID.randomUUID().toString();

		// The UUID makes the address unique, for example "P_test" + uuid + "@mail.example".
		String validPrimaryEmail = "P_test"+uuid+"@mail.example";
		String validSecondaryEmail = "S_test"+uuid+"@mail.example";

		// Always a 10-digit number with no leading zero. The floor of random times 9000000000 lies
		// in 0..8999999999, and adding 1000000000 shifts it to 1000000000..9999999999. For
		// example, 0.5 gives 4500000000 + 1000000000 = 5500000000.
		String validPrimaryPhone = String.valueOf((long)Math.floor(Math.random() * 9000000000L) + 1000000000L);
		// Same 10-digit range as the primary phone, drawn separately, so the two numbers usually
		// differ.
		String validSecondaryPhone = String.valueOf((long)Math.floor(Math.random() * 9000000000L) + 1000000000L);
		String validFax = String.valueOf((long)Math.floor(Math.random() * 9000000000L) + 1000000000L);
		// Kept in "Last, First" form, for example "L_a7Kq2, F_x9YzQ".
		contactName = validLastName + ", " +validFirstName;

		//Checking default state of the Create Contact Controls by calling the #verifyDefaultStateOfCreateContactControls method
		returnValue = verifyDefaultStateOfCreateContactControls();
		// If the default state check fails, no field is validated.
		if(!returnValue){
			return false;
		}
		Utility.log("Unchecking the Contact for System Support Contact checkbox");
		
		// Unchecking the Contact for System Support Contact checkbox
		contactInformation.systemSupportContactCheckBox.uncheck();

		Utility.log("Validating the Optional Secondary email text-field");

		// Checking the Validation Functionality of Optional Secondary Email Validation
		returnValue &= SPHelper.validateTextField(contactInformation.secondaryEmailTextField, contactsPanel.createContactDialog.createButton, optionalValidationParam, validSecondaryEmail, contactInformation.errorTextSecondaryEmailTextField);

		Utility.log("Validating the Optional Primary Phone text-field");

		// Checking the Validation Functionality of Optional Primary Phone Validation
		returnValue &= SPHelper.validateTextField(contactInformation.primaryPhoneNumberTextField, contactsPanel.createContactDialog.createButton, optPhoneValidationParam, validPrimaryPhone, contactInformation.errorTextPrimaryPhoneTextField);

		Utility.log("Validating the Optional secondary Phone text-field");

		// Checking the Validation Functionality of Optional secondary Phone Validation
		returnValue &= SPHelper.validateTextField(contactInformation.secondaryPhoneNumberTextField, contactsPanel.createContactDialog.createButton, optPhoneValidationParam, validSecondaryPhone, contactInformation.errorTextSecondaryPhoneTextField);


		Utility.log("Validating the Optional Fax text-field");

		// Checking the Validation Functionality of Optional Fax Validation
		returnValue &= SPHelper.validateTextField(contactInformation.faxTextField, contactsPanel.createContactDialog.createButton, optPhoneValidationParam, validFax, contactInformation.errorTextFaxTextField);


		Utility.log("Validating the Primary Email text-field");

		// Checking the Validation Functionality of Primary Email Validation
		returnValue &= SPHelper.validateTextField(contactInformation.primaryEmailTextField, contactsPanel.createContactDialog.createButton, validationParam, validPrimaryEmail, contactInformation.errorTextPrimaryEmailTextField);

		return returnValue;
	}

	
}
