package com.hp.sp.test.helpers.sssc;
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
 * Test helper that drives the support contact panel and remembers one contact by its display name,
 * so that later steps can find that contact's row again.
 */
public class SupportContactHelper {
    /**
     * Static, so every instance works against the same shared contacts panel.
     */
    private static final ContactsPanel contactsPanel = SSMCGlobals.sssc.general.contactsPanel;
    private static SPHelper spHelper = new SPHelper();
    public EditContactDialog editContactDialog = contactsPanel.editContactDialog;
    public CreateContactDialog.SystemsInformation systemsInformation = contactsPanel.createContactDialog.systemsInformation;
    public EditContactDialog.ContactInformation editContactInformation = contactsPanel.editContactDialog.contactInformation;
    public EditContactDialog.SystemsInformation editSystemsInformation = contactsPanel.editContactDialog.systemsInformation;
    /**
     * A fresh value is drawn on every edit, which gives each run different email addresses; a
     * primary email that already exists blocks saving the contact.
     */
    private String uuid = UUID.randomUUID().toString();
    /**
     * Starts as null, and editSupportContact replaces it with the edited "Last, First" name. The
     * lookups in both methods search the Name column for this value.
     */
    private String contactName = null;

    /**
     * Returns true only when the table exists, is not empty, and the stored contact name appears
     * in the Name column. An empty table returns false before any search is made.
     */
    public boolean verifyContact(){
        boolean returnValue = false;
        
        returnValue=Verify.verifyTrue("LHS panel of Support Contact exists", contactsPanel.table.exists(2));
        if (returnValue) {
            
            String noContactText = contactsPanel.table.getNoDataText();
            // This placeholder text means the table has no rows.
            if (returnValue && noContactText.equals("No support contacts")) {
                Utility.log("No contact is present in the support contact table");
                returnValue = false;
                return returnValue;
            }
            
            int nameColIndex = contactsPanel.table.getColumnIndex("Name");
            returnValue = contactsPanel.table.isItemAppearinTable(contactName, 10, nameColIndex);
            if(returnValue){
                Utility.log("The Support contact has been succesfully added,i.e.,." + contactName);
            }
            else{
                Utility.warning("Added support contact is not being shown up. " + contactName);
            }
        }
        return returnValue;
    }
    
    /**
     * Edits the remembered contact through the menu item or the Edit link. It replaces every
     * contact field with new random values, adds one system, saves, and then checks the table and
     * the Overview panel. A null isMenuItem throws NullPointerException when it is unboxed.
     */
    public boolean editSupportContact(String roleType, Boolean isMenuItem){
        boolean returnValue = false;
        // Five random letters or digits after a fixed prefix, for example "LE_a9Xk2".
        String validLastName = "LE_" + RandomStringUtils.random(5, true, true);
        String validFirstName = "FE_" + RandomStringUtils.random(5, true, true);
        String validCompanyName = "CE_" + RandomStringUtils.random(5, true, true);
        uuid = UUID.randomUUID().toString();
        String validPrimaryEmail = "PE_test" + uuid + "@mail.example";
        String validSecondaryEmail = "SE_test" + uuid + "@mail.example";
        // floor(random * 8e9) lies in 0..7999999999, so adding 1e9 gives a 10-digit number in
        // 1000000000..8999999999. For example, 0.25 gives 2000000000 + 1000000000 = 3000000000.
        String validPrimaryPhone =  String.valueOf((long) Math.floor(Math.random() * 8000000000d) + 1000000000); 
        String validSecondaryPhone =  String.valueOf((long) Math.floor(Math.random() * 8000000000d) + 1000000000); 
        
        String validFax =  String.valueOf((long) Math.floor(Math.random() * 8000000000d) + 1000000000); 
        
        int rowIndex;
        // The row must be found with the old name before the next lines replace it.
        rowIndex = contactsPanel.table.findItemInColumn(contactName, "Name");
        Utility.log("Selecting the contact to Edit " + contactName);
        contactsPanel.table.selectRow(rowIndex);
        // The new name uses the "Last, First" form the table shows, and all later lookups use it.
        contactName = validLastName + ", " + validFirstName;
        if(isMenuItem){
            Utility.log("Selecting the menu item 'Edit' from the action menu");
            contactsPanel.actionsMenu.selectItem("Edit");
            returnValue = Verify.logAndCompare(contactsPanel.editContactDialog.isAvailable(), "Edit Dialog Window of General fieldset is available.", "Edit Dialog Window of General fieldset is not available."); 
        }
        else{
            Utility.log("Clicking on 'Edit' link from the general section.");
            returnValue = verifyEditLinkAndNavigateToDialog(); 
        }
        // The non-short-circuit &= still runs and logs each existence check, but once one step
        // fails, every later field is left unedited.
        returnValue &= Verify.verifyTrue("First name textfield exists", editContactInformation.firstNameTextField.exists(2)); 
        if(returnValue){
            // The edit counts only if the field already holds an entry. An empty field fails here
            // and stops all later field edits.
            boolean temp = editContactInformation.firstNameTextField.getText().length() > 0;
            returnValue = Verify.logAndCompare(temp, spHelper.SUCCESS + "Firstname textfield contains the entry which can be edited", spHelper.ERROR + "Firstname textfield does not contain any entry");
            if(returnValue){
                Utility.log("Removing the old entry for firstname");
                editContactInformation.firstNameTextField.clearText();
                Utility.log("Editing first name");
                editContactInformation.firstNameTextField.setText(validFirstName);
            }
        }
        
        returnValue &= Verify.verifyTrue("Last name textfield exists", editContactInformation.lastNameTextField.exists(2)); 
        if(returnValue){
            boolean temp = editContactInformation.lastNameTextField.getText().length() > 0;
            returnValue = Verify.logAndCompare(temp, spHelper.SUCCESS + "Lastname textfield contains the entry which can be edited", spHelper.ERROR + "Lastname textfield does not contain any entry");
            if(returnValue){
                Utility.log("Removing the old entry for lastname");
                editContactInformation.lastNameTextField.clearText();
                Utility.log("Editing last name");
                editContactInformation.lastNameTextField.setText(validLastName);
            }
        }
        
        returnValue &= Verify.verifyTrue("Company textfield exists", editContactInformation.companyNameTextField.exists(2)); 
        if(returnValue){
            boolean temp = editContactInformation.companyNameTextField.getText().length() > 0;
            returnValue = Verify.logAndCompare(temp, spHelper.SUCCESS + "Company Name  textfield contains the entry which can be edited", spHelper.ERROR + "Company Name textfield does not contain any entry");
            if(returnValue){
                Utility.log("Removing the old entry for company name");
                editContactInformation.companyNameTextField.clearText();
                Utility.log("Editing company name");
                editContactInformation.companyNameTextField.setText(validCompanyName);
            }
        }
        
        returnValue &= Verify.verifyTrue("Primary email textfield exists", editContactInformation.primaryEmailTextField.exists(2)); 
        if(returnValue){
            boolean temp = editContactInformation.primaryEmailTextField.getText().length() > 0;
            returnValue = Verify.logAndCompare(temp, spHelper.SUCCESS + "Primary email textfield contains the entry which can be edited", spHelper.ERROR + "Primary email textfield does not contain any entry");
            if(returnValue){
                Utility.log("Removing the old entry for primary email");
                editContactInformation.primaryEmailTextField.clearText();
                Utility.log("Entering valid primary email");
                editContactInformation.primaryEmailTextField.setText(validPrimaryEmail);
            }
        }
        
        returnValue &= Verify.verifyTrue("Secondary email textfield exists", editContactInformation.secondaryEmailTextField.exists(2)); 
        if(returnValue){
            boolean temp = editContactInformation.secondaryEmailTextField.getText().length() > 0;
            returnValue = Verify.logAndCompare(temp, spHelper.SUCCESS + "Secondary email textfield contains the entry which can be edited", spHelper.ERROR + "Secondary email textfield does not contain any entry");
            if(returnValue){
                Utility.log("Removing the old entry for primary email");
                editContactInformation.secondaryEmailTextField.clearText();
                Utility.log("Entering valid secondary email");
                editContactInformation.secondaryEmailTextField.setText(validSecondaryEmail);
            }
        }
        
        returnValue &= Verify.verifyTrue("Primary phone textfield exists", editContactInformation.primaryPhoneNumberTextField.exists(2)); 
        if(returnValue){
            boolean temp = editContactInformation.primaryPhoneNumberTextField.getText().length() > 0;
            returnValue = Verify.logAndCompare(temp, spHelper.SUCCESS + "Primary phone textfield contains the entry which can be edited", spHelper.ERROR + "Primary phone textfield does not contain any entry");
            if(returnValue){
                Utility.log("Removing the old entry for primary phone");
                editContactInformation.primaryPhoneNumberTextField.clearText();
                Utility.log("Editing Primary phone");
                editContactInformation.primaryPhoneNumberTextField.setText(validPrimaryPhone);
            }
        }
        
        returnValue &= Verify.verifyTrue("Secondary phone textfield exists", editContactInformation.secondaryPhoneNumberTextField.exists(2)); 
        if(returnValue){
            boolean temp = editContactInformation.secondaryPhoneNumberTextField.getText().length() > 0;
            returnValue = Verify.logAndCompare(temp, spHelper.SUCCESS + "Secondary phone textfield contains the entry which can be edited", spHelper.ERROR + "Secondary phone textfield does not contain any entry");
            if(returnValue){
                Utility.log("Removing the old entry for Secondary phone");
                editContactInformation.secondaryPhoneNumberTextField.clearText();
                Utility.log("Editing Secondary phone");
                editContactInformation.secondaryPhoneNumberTextField.setText(validSecondaryPhone);
            }
        }
        
        returnValue &= Verify.verifyTrue("Fax textfield exists", editContactInformation.faxTextField.exists(2)); 
        if(returnValue){
            boolean temp = editContactInformation.faxTextField.getText().length() > 0;
            returnValue = Verify.logAndCompare(temp, spHelper.SUCCESS + "Fax textfield contains the entry which can be edited", spHelper.ERROR + "Fax textfield does not contain any entry");
            if(returnValue){
                Utility.log("Removing the old entry for Fax");
                editContactInformation.faxTextField.clearText();
                Utility.log("Editing Fax");
                editContactInformation.faxTextField.setText(validFax);
            }
        }
        
        Utility.log("Adding system to this contact. Clicking on Add button.");
        editSystemsInformation.addButton.click();
        returnValue &= addSingleSystemToSupportContact(false, true, false);
        // If adding the system fails, both dialogs are cancelled. From here on, the result depends
        // only on whether those cancel checks pass.
        if(!returnValue){
            Utility.log("Clicking on 'Cancel' button");
            systemsInformation.addContactDialog.addDialog.cancelButton.click();
            returnValue = Verify.verifyTrue("Add System dialog is closed successfully", systemsInformation.addContactDialog.addDialog.isClosed());
            returnValue = returnValue & verifyCancelActionOfAddSystemToSupportContact();
            returnValue = returnValue & this.verifyEditCancelAction();
            return returnValue;
        }
        
        // By this point returnValue is true, because a false value returned above.
        boolean temp = returnValue;
        returnValue = contactsPanel.editContactDialog.okButton.exists(2);
        returnValue = Verify.logAndCompare(returnValue, spHelper.SUCCESS + "OK button exists", spHelper.ERROR + "OK button does not exists");
        // && means the enabled state is only checked when the OK button exists.
        returnValue = returnValue && Verify.logAndCompare(contactsPanel.editContactDialog.okButton.isEnabled(), spHelper.SUCCESS + "OK button is enabled by default", spHelper.ERROR + "Expected- Ok button is enabled by default, Actual - Is disabled");
        returnValue = temp & returnValue;
        if (returnValue) {
            Utility.log("Clicking on Ok button");
            contactsPanel.editContactDialog.okButton.click();
            if (contactsPanel.editContactDialog.isClosed()) {
                Utility.log("Create contact dialog is closed successfully.");
                // The table is read only after this fixed one-minute pause, so every call to this
                // method takes at least that long.
                Utility.sleep(1, TimeUnit.MINUTES);
                returnValue=Verify.verifyTrue("LHS panel of Support Contact exists", contactsPanel.table.exists(2));
                if (returnValue) {
                    
                    String noContactText = contactsPanel.table.getNoDataText();
                    if (returnValue && noContactText.equals("No support contacts")) {
                        Utility.log("No contact is present in the support contact table");
                        returnValue = false;
                        return returnValue;
                    }
                    
                    int nameColIndex = contactsPanel.table.getColumnIndex("Name");
                    // The search uses the new name, so a match shows the name edit was saved.
                    returnValue = returnValue&contactsPanel.table.isItemAppearinTable(contactName, 10, nameColIndex);
                    if(returnValue){
                        Utility.log("The Support contact has been succesfully added,i.e.,." + contactName);
                    }
                    else{
                        Utility.warning("Added support contact is not being shown up. " + contactName);
                    }
                    
                    boolean temp1 = contactsPanel.detailsViewMenu.exists(2);
                    temp1 = Verify.logAndCompare(temp1, spHelper.SUCCESS + "Details view menu exists", spHelper.ERROR + "Details view menu does not exist");
                    // The non-short-circuit & means both the menu check and the Overview check are
                    // logged, even when the first one fails.
                    returnValue = returnValue & temp1;
                    temp1 = contactsPanel.detailsViewMenu.containsMenuItem("Overview");
                    temp1 = Verify.logAndCompare(temp1, spHelper.SUCCESS + "The overview details menu item exists", spHelper.ERROR + "The overview menu item does not exist");
                    returnValue = returnValue & temp1;
                    if(returnValue){
                        Utility.log("Selecting the overview menu item");
                        contactsPanel.detailsViewMenu.selectItem("Overview");
                        boolean temp2 = contactsPanel.generalFieldSet.getValue("Primary email").equals(validPrimaryEmail);
                        temp2 = Verify.logAndCompare(temp2, spHelper.SUCCESS + "The edited primary email and the updated primary email are similar", spHelper.ERROR + "The edited primary email and updated primary email are not similar");
                        // All earlier checks are true inside this block, so a plain assignment
                        // loses nothing.
                        returnValue = temp2;
                        
                        temp2 = contactsPanel.generalFieldSet.getValue("Secondary email").equals(validSecondaryEmail);
                        temp2 = Verify.logAndCompare(temp2, spHelper.SUCCESS + "The edited Secondary email and the updated Secondary email are similar", spHelper.ERROR + "The edited Secondary email and updated Secondary email are not similar");
                        returnValue = returnValue & temp2;
                        
                        temp2 = contactsPanel.generalFieldSet.getValue("Primary phone").equals(validPrimaryPhone);
                        temp2 = Verify.logAndCompare(temp2, spHelper.SUCCESS + "The edited primary phone and the updated primary phone are similar", spHelper.ERROR + "The edited primary phone and updated primary phone are not similar");
                        returnValue = returnValue & temp2;
                        
                        temp2 = contactsPanel.generalFieldSet.getValue("Secondary phone").equals(validSecondaryPhone);
                        temp2 = Verify.logAndCompare(temp2, spHelper.SUCCESS + "The edited secondary phone and the updated secondary phone are similar", spHelper.ERROR + "The edited secondary phone and updated secondary phone are not similar");
                        returnValue = returnValue & temp2;
                        
                        temp2 = contactsPanel.generalFieldSet.getValue("Fax").equals(validFax);
                        temp2 = Verify.logAndCompare(temp2, spHelper.SUCCESS + "The edited fax and the updated fax are similar", spHelper.ERROR + "The edited Fax and updated Fax are not similar");
                        returnValue = returnValue & temp2;
                        
                        // The first and last names are not read from the Overview fields. The Name
                        // column check below covers them.
                        temp2 = contactsPanel.generalFieldSet.getValue("Company").equals(validCompanyName);
                        temp2 = Verify.logAndCompare(temp2, spHelper.SUCCESS + "The edited company and the updated company are similar", spHelper.ERROR + "The edited company and updated company are not similar");
                        returnValue = returnValue & temp2;
                        
                        int sysColIndex = contactsPanel.table.getColumnIndex("Systems");
                        // Expects "1" in the Systems column, matching the single system added
                        // above, and checks again that the new name is still listed.
                        returnValue = returnValue & (contactsPanel.table.isItemAppearinTable("1", 10, sysColIndex) && contactsPanel.table.isItemAppearinTable(contactName, 10, nameColIndex));
                    }
                }
            }
        }
        else{
            // Reached when the OK button checks failed. A notification containing "Error" is
            // treated as a duplicate primary email and the edit is cancelled. Otherwise the method
            // returns false.
            if(contactsPanel.editContactDialog.notificationText.exists(2)){
                Utility.log("Notification text exists");
                String getNotificationText = contactsPanel.editContactDialog.notificationText.getText();
                if(getNotificationText.contains("Error")){
                    Utility.warning("Entered primary email address already exists.Can't add the contact with the existing email address.");
                    returnValue = verifyCancelAction();
                    return returnValue;
                }
            }
        }
        return returnValue;
    }
    
}//class
