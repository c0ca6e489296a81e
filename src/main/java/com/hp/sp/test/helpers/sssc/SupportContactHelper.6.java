package com.hp.sp.test.helpers.sssc;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;
import com.hp.tpd.test.uipiano.SSMCGlobals;
import com.hp.tpd.test.uipiano.screens.general.contacts.ContactsPanel;
import com.hp.tpd.test.uipiano.screens.general.contacts.dialogs.CreateContactDialog;
import com.hp.tpd.test.uipiano.screens.general.contacts.dialogs.EditContactDialog;
import java.util.concurrent.TimeUnit;

/**
 * Test helper for the support-contact screens: the delete, edit and add-systems flows. Every
 * verify method returns false as soon as a required element is missing. The delete flows find
 * their row by contactName, so getContactName must run first on the same instance.
 */
public class SupportContactHelper {
	
	/**
	 * Shared by all instances because it is static. Only contactName and actualEditLabel belong to
	 * each helper object.
	 */
	private static final ContactsPanel contactsPanel = SSMCGlobals.sssc.general.contactsPanel;
	private static SPHelper spHelper = new SPHelper();
	
	// Systems Information
	
	public CreateContactDialog.SystemsInformation systemsInformation = contactsPanel.createContactDialog.systemsInformation;
	
	/**
	 * Stays null until getContactName reads a row. Until then the delete flows select and look for
	 * a null name.
	 */
	private String contactName = null;
	private String actualEditLabel = null;
	
	    
    // *****Delete support contact verification starts here********************	
    	
    public boolean verifyDeleteActionWithNoSystem() {
        boolean returnValue = false;
        Utility.log("Select the contact that needs to be deleted");
        // The Name column index of the contacts table is also used as the column index in the
        // dialog's systems table. Both tables must therefore have their name column at the same
        // position.
        int nameColIndex = contactsPanel.table.getColumnIndex("Name");
        contactsPanel.table.selectItemInaRow(contactName, nameColIndex);
        returnValue = Verify.verifyTrue("Verify Actions Menu Exists or not",
                contactsPanel.actionsMenu.exists(2));
        if(returnValue) {
        returnValue = Verify.verifyTrue("Check Delete Menu item exists or not",
                contactsPanel.actionsMenu.isMenuItemEnabled("Delete"));
        if(returnValue) {
            contactsPanel.actionsMenu.selectItem("Delete");
            returnValue = Verify.verifyTrue("Delete contact dialog exists",
                    contactsPanel.deleteContactDialog.exists(2));
            if(returnValue) {
                returnValue = Verify.verifyTrue("Single prompt text exists in delete conatct dialog",
                                                                                                              contactsPanel.deleteContactDialog.singlePromptText.exists(2));
            if(returnValue) {
                Utility.log("Verifying the content of prompted text");
                returnValue = Verify.logAndCompare(contactsPanel.deleteContactDialog.singlePromptText.getText().
                                                                                                                                                                              contains("Deleting a contact will remove the contact from all systems. This could impact support of the systems."),
                                                                                                                                                                                                                                                                                                              SPHelper.SUCCESS + "Prompt text comparison success",
                                                                                                      SPHelper.ERROR + "Prompt text comparison failure");
            }
            // This uses &=, so the systems-table check runs and is counted even when the prompt
            // check failed.
            returnValue &= Verify.verifyTrue("Systems table exists in delete contact dialog",contactsPanel.deleteContactDialog.systemsTable.exists(2));
            // Verify System Name
             Utility.log("Verify the System name");
             // When the contact has no systems, the dialog's table holds a single placeholder row
             // with this text in the name column.
             int itemRowIndex = contactsPanel.deleteContactDialog.systemsTable.findItemInColumn("No systems data", nameColIndex);
             Utility.log("No support contact row index " + itemRowIndex);
             String systemName = contactsPanel.deleteContactDialog.systemsTable.getCellData(itemRowIndex,nameColIndex);
             returnValue &= Verify.verifyTrue("Verify Name text ", systemName.contains("No systems data"));
           
           // This goes on to the real deletion, so the contact is gone afterwards if the flow
           // succeeds.
           returnValue &= verifyDeleteContactDeleteOperation();
            }
        }
        }	
        return returnValue;
     }     
    
    
    
    /**
     * The result depends on the "Contact" cell of this test's system row. If it holds "Yes", the
     * dialog is cancelled and the contact stays. Otherwise the contact is deleted.
     */
    public boolean verifyDeleteActionWithSingleSystem() {                   
    	 boolean returnValue = false;
    	 Utility.log("Select the contact that needs to be deleted");
         int nameColIndex = contactsPanel.table.getColumnIndex("Name");
    	 contactsPanel.table.selectItemInaRow(contactName, nameColIndex);
    	 returnValue = Verify.verifyTrue("Verify Actions Menu Exists or not",
                 contactsPanel.actionsMenu.exists(2));
    	if(returnValue) {
    	 returnValue = Verify.verifyTrue("Check Delete Menu item exists or not",
                 contactsPanel.actionsMenu.isMenuItemEnabled("Delete"));
    	if(returnValue) {
         contactsPanel.actionsMenu.selectItem("Delete");
         returnValue = Verify.verifyTrue("Delete contact dialog exists",
                 contactsPanel.deleteContactDialog.exists(2));
        if(returnValue) {
        // Verify System Name
            returnValue = Verify.verifyTrue("Systems table exists in delete contact dialog",contactsPanel.deleteContactDialog.systemsTable.exists(2));
            if(returnValue)
            {
            	int supportContactIndex = contactsPanel.deleteContactDialog.systemsTable.getColumnIndex("Contact");
                Utility.log("Support contact index : " + supportContactIndex);
                int systemRowIndex = contactsPanel.deleteContactDialog.systemsTable.findItemInColumn(SPHelper.TEST_CONFIG.getStoreServConfig().systemName, supportContactIndex);
                Utility.log("System index "+ SPHelper.TEST_CONFIG.getStoreServConfig().systemName + " "+ systemRowIndex);
                // The cell is read from the row after the index that findItemInColumn returned.
                String supportContactValue = contactsPanel.deleteContactDialog.systemsTable.getCellData(systemRowIndex+1,supportContactIndex);
            	 
                if(supportContactValue.contains("Yes"))
            	 {
                    returnValue = Verify.verifyTrue("Single prompt text exists in delete conatct dialog",
                                                                                                                                                   contactsPanel.deleteContactDialog.singlePromptText.exists(2));
                    if(returnValue) {
                        Utility.log("Verifying the content of prompt text");
                        returnValue = Verify.logAndCompare(contactsPanel.deleteContactDialog.singlePromptText.getText().
                                                                                                                                                                                                                           contains("Deleting a contact will remove the contact from all systems. This could impact support of the systems."),
                                                                                                                                                                                                                                                                                                                                                           SPHelper.SUCCESS + "Prompt text comparison success",
                                                                                                                                                SPHelper.ERROR + "Prompt text comparison failure");
                        }
                    
                    
                    // This assignment replaces the prompt-text result, so from here on only the
                    // cancel button and the dialog closing decide the outcome.
                    returnValue = Verify.verifyTrue("Delete contact cancel button exists",contactsPanel.deleteContactDialog.deleteDialogCancelButton.exists(2));
                                     
                    Utility.log("Clicking on delete contact cancel button");                             
                    if(returnValue)
                    { 
                    	contactsPanel.deleteContactDialog.deleteDialogCancelButton.click();
                    	Utility.log("Verifying delete contact dialog is closed successfully or not");
                    	returnValue = Verify.verifyTrue("Delete contact dialog closed successfully",contactsPanel.deleteContactDialog.isClosed());
                   }
                } // If supportContactValue is Yes            
                else{
                	Utility.log("Verify prompt text exists or not");
                	returnValue = Verify.verifyTrue("Prompt text exists",
                            contactsPanel.deleteContactDialog.singlePromptText.exists(2));
                	if(returnValue)
                	{
                		Utility.log("Verifying the content of prompt text");
                		returnValue = Verify.logAndCompare(contactsPanel.deleteContactDialog.singlePromptText.getText().
                                                                                                                                                                                                                                   contains("Deleting a contact will remove the contact from all systems. This could impact support of the systems."),
                                                                                                                                                                                                                                                                                                                                                                   SPHelper.SUCCESS + "Prompt text comparison success",
                                                                                                                                                                    SPHelper.ERROR + "Prompt text comparison failure");
                		
                	}
                	// Only this branch deletes the contact. The "Yes" branch above leaves it in
                	// the table.
                	returnValue &= verifyDeleteContactDeleteOperation();
                }
        
	     } // For table exists
	   }// For dialog exists     
     } // For menuItem exists
    	}// For menu
    	
       return returnValue;
    }

    
    
    /**
     * Runs after the delete dialog is open. It first shows that the confirm popup refuses to
     * proceed while the agreement box is unchecked, then checks the box and deletes for real.
     */
    public boolean verifyDeleteContactDeleteOperation() {
        boolean returnValue =false;
        Utility.log("verify delete button exists or not");
        returnValue = Verify.verifyTrue("Delete button exists",
                contactsPanel.deleteContactDialog.deleteDialogDeleteButton.exists(2));
        if(returnValue) {
            Utility.log("Clicking on delete button");
            contactsPanel.deleteContactDialog.deleteDialogDeleteButton.click();
            returnValue = Verify.verifyTrue("Delete confirm contact popup is displayed",
                    contactsPanel.deleteContactDialog.deleteContactConfirmPopup.isDisplayed(2));
            if(returnValue) {
                Utility.log("Verifying confirm agreement checkbox exists or not");
                returnValue = Verify.logAndCompare(contactsPanel.deleteContactDialog.deleteContactConfirmPopup.deleteConfirmAgreementCheckBox.exists(2),
                		SPHelper.SUCCESS + "Confirm agreement checkbox exists",
                		SPHelper.ERROR + "Confirm agreement Checkbox does not exists");
                if(returnValue) {
                	// The box is checked and then unchecked, so the popup sees it cleared by the
                	// user rather than left untouched.
                	contactsPanel.deleteContactDialog.deleteContactConfirmPopup.deleteConfirmAgreementCheckBox.check();
                	Utility.log("Verifying error text appears on required checkbox");
                    contactsPanel.deleteContactDialog.deleteContactConfirmPopup.deleteConfirmAgreementCheckBox.uncheck();
                  returnValue &=  Verify.verifyTrue("Confirm delete button exists or not",
                            contactsPanel.deleteContactDialog.deleteContactConfirmPopup.yesDeleteContactButton.exists(2));
                  if(returnValue)
                  {
                	  // This first Yes click is expected to be refused, because the box is
                	  // unchecked and the required-field error should appear.
                	  contactsPanel.deleteContactDialog.deleteContactConfirmPopup.yesDeleteContactButton.click();
                	  returnValue = Verify.verifyTrue("Required error text exists",
                              contactsPanel.deleteContactDialog.deleteContactConfirmPopup.checkBoxRequiredErrorText.exists(2));
                  }
                  // The box is checked again even if the Yes button was missing. Without this, the
                  // real Yes click below would only bring up the required error again.
                  contactsPanel.deleteContactDialog.deleteContactConfirmPopup.deleteConfirmAgreementCheckBox.check();
                }
                returnValue &= Verify.verifyTrue("Confirm delete button exists or not",
                        contactsPanel.deleteContactDialog.deleteContactConfirmPopup.yesDeleteContactButton.exists(2));
                if(returnValue) {
                	// This second Yes click performs the actual deletion.
                	contactsPanel.deleteContactDialog.deleteContactConfirmPopup.yesDeleteContactButton.click();
                    // Wait for 2 seconds for the confirm popup to get disappear
                    Utility.sleep(2, TimeUnit.SECONDS);
                    Utility.log("Verify whether the item is deleted from systems table");
                    // pass the index of 'Name' column
                    int nameColIndex = contactsPanel.table.getColumnIndex("Name");
                    // The contact must vanish from the main contacts table, not from the dialog's
                    // systems table, and it is looked up by contactName.
                    returnValue = Verify.logAndCompare(contactsPanel.table.isItemDisappearinTable(contactName, 2, nameColIndex),
                    		SPHelper.SUCCESS + "Contact has been deleted from the table",
                    		SPHelper.ERROR + "Contact deletion unsuccessful");
                }
            }
        }
        return returnValue;
    }
    
    
    /**
     * Same flow as verifyDeleteContactDeleteOperation, with two additions: the dialog's prompt
     * text is checked first, and the confirm popup is cancelled once and reopened before the final
     * delete.
     */
    public boolean verifyDeleteContactConfirmPopup() {
        boolean returnValue =false;
        Utility.log("verify delete button exists or not");
        returnValue = Verify.verifyTrue("Delete button exists",
                contactsPanel.deleteContactDialog.deleteDialogDeleteButton.exists(2));
        if(returnValue) {
        	returnValue = Verify.verifyTrue("Delete Contact prompt text exists as " + contactsPanel.deleteContactDialog.singlePromptText.getText(),
        			contactsPanel.deleteContactDialog.singlePromptText.exists(2) && 
        			contactsPanel.deleteContactDialog.singlePromptText.getText().contains("Deleting a contact will remove the contact from all systems. This could impact support of the systems."));
            Utility.log("Clicking on delete button");
            contactsPanel.deleteContactDialog.deleteDialogDeleteButton.click();
            returnValue &= Verify.verifyTrue("Delete confirm contact popup is displayed",
    				contactsPanel.deleteContactDialog.deleteContactConfirmPopup.isDisplayed(2));
            if(returnValue) {
                Utility.log("Verifying confirm agreement checkbox exists or not");
                returnValue = Verify.logAndCompare(contactsPanel.deleteContactDialog.deleteContactConfirmPopup.deleteConfirmAgreementCheckBox.exists(2),
                		SPHelper.SUCCESS + "Confirm agreement checkbox exists",
                		SPHelper.ERROR + "Confirm agreement Checkbox does not exists");
                if(returnValue) {
                	contactsPanel.deleteContactDialog.deleteContactConfirmPopup.deleteConfirmAgreementCheckBox.check();
                    Utility.log("Verifying error text appears on required checkbox");
                    contactsPanel.deleteContactDialog.deleteContactConfirmPopup.deleteConfirmAgreementCheckBox.uncheck();
                    contactsPanel.deleteContactDialog.deleteContactConfirmPopup.yesDeleteContactButton.click();
                    returnValue = Verify.verifyTrue("Required error text exists",
                    contactsPanel.deleteContactDialog.deleteContactConfirmPopup.checkBoxRequiredErrorText.exists(2));
                    contactsPanel.deleteContactDialog.deleteContactConfirmPopup.deleteConfirmAgreementCheckBox.check();
                }
                returnValue &= Verify.verifyTrue("Confirm popup Cancel button exists",
                        contactsPanel.deleteContactDialog.deleteContactConfirmPopup.cancelContactButton.exists(2));
                if(returnValue) {
                	// Cancelling only closes the confirm popup. The delete dialog stays open, so
                	// its Delete button can be clicked again below.
                	contactsPanel.deleteContactDialog.deleteContactConfirmPopup.cancelContactButton.click();
                    Utility.sleep(2, TimeUnit.SECONDS);
                    returnValue = Verify.verifyTrue("Delete Contact confirm popup is closed",
                            contactsPanel.deleteContactDialog.deleteContactConfirmPopup.isClosed());
                    if(returnValue){
                    Utility.log("Clicking on Delete button again...for Confirm Delete popup to appear");
                    Utility.sleep(2, TimeUnit.SECONDS);
                    Utility.log("Clicking on delete button");
                    // Clicking Delete again reopens the confirm popup for the final confirmation.
                    contactsPanel.deleteContactDialog.deleteDialogDeleteButton.click();
                    }
                }
                returnValue &= Verify.verifyTrue("Confirm delete button exists or not",
                        contactsPanel.deleteContactDialog.deleteContactConfirmPopup.yesDeleteContactButton.exists(2));
                if(returnValue) {
                	// The box may not stay checked after the popup reopens, so it is checked again
                	// when needed. A second check on an already checked box is avoided.
                	if(!contactsPanel.deleteContactDialog.deleteContactConfirmPopup.deleteConfirmAgreementCheckBox.isChecked())
            			contactsPanel.deleteContactDialog.deleteContactConfirmPopup.deleteConfirmAgreementCheckBox.check();
                    contactsPanel.deleteContactDialog.deleteContactConfirmPopup.yesDeleteContactButton.click();
                    // Wait for 5 seconds for the confirm popup to get disappear
                    Utility.sleep(5, TimeUnit.SECONDS);
                    Utility.log("Verify whether the item is deleted from systems table");
                    // pass 'Name' column's index 
                    int nameColIndex = contactsPanel.table.getColumnIndex("Name");
                    returnValue = Verify.logAndCompare(contactsPanel.table.isItemDisappearinTable(contactName, 2,nameColIndex),
                    		SPHelper.SUCCESS+"Contact has been deleted from the table",
                    		SPHelper.ERROR+"Contact deletion unsuccessful");
                }
            }
        }
        return returnValue;
    }
    
    /**
     * Closes the delete dialog without deleting, so the contact stays in the table.
     */
    public boolean verifyDeleteContactCancelOperation() {
        boolean returnValue =false;
        Utility.log("verify delete button exists or not");
        returnValue = Verify.verifyTrue("Cancel button exists",
                contactsPanel.deleteContactDialog.deleteDialogCancelButton.exists(2));
        if(returnValue) {
            Utility.log("Clicking on Cancel button");
            contactsPanel.deleteContactDialog.deleteDialogCancelButton.click();
            Utility.sleep(2, TimeUnit.SECONDS);
            returnValue = Verify.verifyTrue("Delete contact dialog closed successfully",
                    contactsPanel.deleteContactDialog.isClosed());
        }
        return returnValue;
    }
    

    
    
    // *****Delete support contact verification end here*********************************     
    
    public boolean verifyIsExistingSupportContactPresent(){
        boolean returnValue = false;
        Utility.log("verify existing support contact exists or not");
        // If the table is displayed, this returns true even when it has no rows. The row count
        // only decides whether the extra message is logged.
        returnValue = Verify.verifyTrue("Support contact exists",
                contactsPanel.table.isDisplayed());
        if(returnValue && contactsPanel.table.getRowCount()>0) {
            Utility.log("Contact is present in the support contact table");
            returnValue = true;
        }
        
        return returnValue;
    }

    /**
     * Stores the name from the row whose index equals the row count into contactName, for the
     * later delete steps. If the table does not appear, the value from earlier stays in place,
     * which may be null.
     */
    public String getContactName(){
        if(contactsPanel.table.exists(2)){
            int columnIndex = contactsPanel.table.getColumnIndex("Name");
            int rowIndex = contactsPanel.table.getRowCount();
            contactName = contactsPanel.table.getCellData(rowIndex, columnIndex);
            
        }
        return contactName;
    }
    

    // Edit Contact Verifications starts from here
    
	
	public boolean verifyEditLinkAndNavigateToDialog(){
		String generalTitle = null;
		boolean returnValue = false;
		
	    // Verify the edit link for General fieldset
		generalTitle = contactsPanel.generalFieldSet.getTitle();
		Utility.log("The title of the fieldset is "+ generalTitle);
		// The cursor is moved over the fieldset first, so the Edit button is looked for only after
		// the hover. The messages below treat that button as a hover control.
		contactsPanel.generalFieldSet.moveCursorTo();
		
		Utility.log("Moving cursor");
		
		returnValue = Verify.logAndCompare(contactsPanel.generalEditButton.exists(2),
				"Edit button exists.", "Edit button doesn't exists.");
		
		if(returnValue){
			// Kept in a field so that the last label read stays available after the method
			// returns.
			actualEditLabel = contactsPanel.generalEditButton.getText();
			// The label must match "Edit" exactly, including case.
			returnValue = Verify.logAndCompare(actualEditLabel.equals("Edit"),
					"The text on mouse hover is Edit", "The text on mouse hover is "+actualEditLabel+" whereas the expected text was "+"Edit");
			
			if(returnValue){
				// Clicking the edit link
				Utility.log("Clicking the Edit button");
				contactsPanel.generalEditButton.click();
			
			// The dialog is checked only after the button was clicked. If the label differs, the
			// method returns false without opening the dialog.
			returnValue = Verify.logAndCompare(
					contactsPanel.editContactDialog.isAvailable(), "Edit Dialog Window of General fieldset is available.",
					"Edit Dialog Window of General fieldset is not available." );
			}
		}
		
		return returnValue;
	}
		
	public boolean verifyEditDialogTitle(String expectedGeneralEditSettingTitle){
		
		boolean returnValue = false;
		
		// Verifying the dialog window's title 
		Utility.log("Getting the title of the Edit Dialog window");
		// The cast is needed to reach titleText. It fails with ClassCastException if the panel
		// holds a different dialog type.
		String actualGeneralEditSettingTitle = ((EditContactDialog)contactsPanel.editContactDialog).titleText.getText();
		// Exact, case-sensitive comparison. Null as the expected title gives false, because equals
		// returns false for null.
		returnValue = Verify.logAndCompare(actualGeneralEditSettingTitle.equals(expectedGeneralEditSettingTitle),
				"The title of the edit dialog window is same of the expected title of the dialog window i.e. "+expectedGeneralEditSettingTitle,
				"The actual title of the edit dialog window is "+actualGeneralEditSettingTitle+" whereas expected title was "+expectedGeneralEditSettingTitle);
		
		return returnValue;
	}
	
	
	/**
	 * Closes the edit dialog without saving. The 2-second wait lets the dialog close before
	 * isClosed is checked.
	 */
	public boolean verifyEditContactCancelOperation() {
        boolean returnValue =false;
        Utility.log("verify delete button exists or not");
        returnValue = Verify.verifyTrue("Cancel button exists",
                contactsPanel.editContactDialog.cancelButton.exists(2));
        if(returnValue) {
            Utility.log("Clicking on Cancel button");
            contactsPanel.editContactDialog.cancelButton.click();
            Utility.sleep(2, TimeUnit.SECONDS);
            returnValue = Verify.verifyTrue("Edit contact dialog closed successfully",
                    contactsPanel.editContactDialog.isClosed());
        }
        return returnValue;
    }
	
	// Edit Contact Verifications ends here
	
	public boolean clickAddSystemsFromAddSystemsDialog(){
        boolean returnValue = false;
        //Check if Add Systems dialog is available and visible
        returnValue = Verify.verifyTrue("The Add system to support contact dialog is available", systemsInformation.addContactDialog.isAvailable(5));
        // Returns at once, because the later checks and the 15-second wait are of no use without
        // the dialog.
        if(!returnValue)
        	return false;
        
        boolean systemsTableExists = systemsInformation.addContactDialog.systemsTable.exists(2);        
        returnValue &= Verify.logAndCompare(systemsTableExists,SPHelper.SUCCESS + "Systems table exists",
        		SPHelper.ERROR + "Systems table does not exists");
        
        Utility.log("Sleeping for 15 seconds for Systems table to get populated...");
        // This fixed wait always happens, even if the systems table was not found, before the
        // empty-table text is read.
        Utility.sleep(15, TimeUnit.SECONDS);
        	        
        if(returnValue) {
        	//Check default values
        	returnValue = Verify.verifyTrue("No system exists in the system table by default", systemsInformation.addContactDialog.systemsTable.getNoDataText().equals("No data available in table"));
        }
                
        // The defaults result is kept apart so that the Add-button checks still run and log even
        // when the defaults check failed.
        boolean defaultsChecked = returnValue;
        
        boolean addButtonExists = systemsInformation.addContactDialog.systemsAddButton.exists(2);
        boolean addButtonChecked = Verify.logAndCompare(addButtonExists, SPHelper.SUCCESS + "Add System button is exists", 
        		SPHelper.ERROR + "Add System button does not exists");
        if (addButtonChecked){
        	boolean enabled = systemsInformation.addContactDialog.systemsAddButton.isEnabled();
        	addButtonChecked = Verify.logAndCompare(enabled, SPHelper.SUCCESS + "Add System button is enabled by default",
                    SPHelper.ERROR + "Expected- Add System button is enabled by default, Actual - Is disabled");
        }
        // Both parts must hold. The Add button is clicked only when the table was empty by default
        // and the button exists and is enabled.
        returnValue = defaultsChecked & addButtonChecked;
        
        //Click on Add Systems Button for adding the system to the support contact
        if(returnValue) {
        	Utility.log("Clicking on Add System button for adding the system");
            systemsInformation.addContactDialog.systemsAddButton.click();            
            returnValue = Verify.verifyTrue("Add System to Contact dialog is available", systemsInformation.addContactDialog.addDialog.isAvailable(2));
        }
        return returnValue;
    }

	

	}
