package com.hp.sp.test.helpers.sssc;

import com.hp.piano.test.ui.elements.Text;
import com.hp.sp.test.configuration.StoreServConfig;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;
import com.hp.tpd.test.uipiano.SSMCGlobals;
import com.hp.tpd.test.uipiano.screens.general.contacts.ContactsPanel;
import com.hp.tpd.test.uipiano.screens.general.contacts.dialogs.EditContactDialog;
import java.util.concurrent.TimeUnit;

/**
 * Drives the contacts panel's edit dialogs through their UI checks. Each check method returns
 * false on failure and logs every comparison through Verify.
 */
public class SupportContactHelper {
    public final StoreServConfig storeServConfig;

    
    /**
     * Static, so every instance shares this one panel; the dialog fields below are read from it
     * when each helper is created.
     */
    private static final ContactsPanel contactsPanel = SSMCGlobals.sssc.general.contactsPanel;
    private static SPHelper spHelper = new SPHelper();
    
    public EditContactDialog editContactDialog = contactsPanel.editContactDialog;

    public EditContactDialog.ContactInformation editContactInformation = contactsPanel.editContactDialog.contactInformation;
    public EditContactDialog.SystemsInformation editSystemsInformation = contactsPanel.editContactDialog.systemsInformation;
    
    private String contactName = null;
    private String actualEditLabel = null;
    
    String generalEmail = null;
    String generalPrimaryPhone = null;
    String generalSecondaryPhone = null;
    String generalFax = null;
    String generalCompany = null;
    
    /**
     * Parses the table's total label. An unexpected shape makes Integer.valueOf throw
     * NumberFormatException, and "match" text with no space makes substring throw.
     */
    int getNotificationRulesTotal(Text totalNotificationRules) {
        int totalNotificationRulesInt = 0;
        String totalNotificationRulesSt = null;

        // obtain the content from table total notificiation rules
        totalNotificationRulesSt = totalNotificationRules.getText();

        // If the notification rules table is empty then get the text as No matches
        if (totalNotificationRulesSt.equals("No matches")) {
            totalNotificationRulesInt = 0;
        } else if (totalNotificationRulesSt.contains("match")) {
            // Keeps the leading count, e.g. "5 matches" gives "5" and then 5.
            totalNotificationRulesSt = totalNotificationRulesSt.substring(0, totalNotificationRulesSt.indexOf(" "));
            totalNotificationRulesInt = Integer.valueOf(totalNotificationRulesSt);
        } else {
            // Keeps the text after the last space, e.g. "Total 12" gives "12" and then 12.
            totalNotificationRulesSt = totalNotificationRulesSt.substring(totalNotificationRulesSt.lastIndexOf(" ") + 1);
            totalNotificationRulesInt = Integer.valueOf(totalNotificationRulesSt);
        }
        return totalNotificationRulesInt;
    }
    
    /**
     * Walks the add-system flow from the edit dialog. It returns false at the first failed step,
     * so later steps never touch elements of a dialog that is not there.
     */
    public boolean verifyAddedSystemIsNotAvailableToAddAgain() {
        boolean returnValue = false;

        returnValue =
                Verify.verifyTrue("The Add system to support contact dialog is available",
                        editSystemsInformation.editSystemContactDialog.isAvailable(2));
        if (!returnValue) {
            return false;
        }

        // verifying existence of systems table
        boolean tableExists = editSystemsInformation.editSystemContactDialog.systemsTable.exists(2);
        returnValue &=
                Verify.logAndCompare(tableExists, SPHelper.SUCCESS + "Systems table exists",
                        SPHelper.ERROR + "Systems table does not exists");
        if (!returnValue) {
            return false;
        }

        // A fixed pause before reading the table's no-data text. Shortening it risks reading the
        // text before the table has been filled.
        Utility.sleep(3, TimeUnit.SECONDS);

        // Exact string match; any other empty-table wording fails this check.
        returnValue =
                Verify.verifyTrue("No system exists in the system table by default", editSystemsInformation.editSystemContactDialog.systemsTable
                        .getNoDataText().equals("No data available in table"));
        if (!returnValue) {
            return false;
        }

        // Add System button exists by default
        boolean addButtonReady =
                Verify.logAndCompare(
                        editSystemsInformation.editSystemContactDialog.systemsAddButton.exists(2),
                        SPHelper.SUCCESS
                                + "Add System button is exists",
                        SPHelper.ERROR
                                + "Add System button does not exists");

        // isEnabled is queried only on a button that was found. The same exists-then-enabled order
        // is used for the Cancel and OK buttons.
        if (addButtonReady) {

            // Add System button is enabled by default
            addButtonReady =
                    Verify.logAndCompare(
                            editSystemsInformation.editSystemContactDialog.systemsAddButton.isEnabled(),
                            SPHelper.SUCCESS
                                    + "Add System button is enabled by default",
                            SPHelper.ERROR
                                    + "Expected- Add System button is enabled by default, Actual - Is disabled");
        }
        // returnValue is true here, so the result depends only on the button checks.
        returnValue &= addButtonReady;
        if (!returnValue) {
            return false;
        }

        // click on Add System button on the Add System Dialog window
        Utility.log("Clicking on Add System button for adding the system");
        editSystemsInformation.editSystemContactDialog.systemsAddButton.click();

        // Verifying existence of Add System to Contact dialog
        returnValue = Verify
                .verifyTrue(
                        "Add System to Contact dialog is available",
                        editSystemsInformation.editSystemContactDialog.addDialog.isAvailable(10));

        Utility.log("========================================================");

        // verifying existence of systems table
        tableExists =
                editSystemsInformation.editSystemContactDialog.addDialog.addSystemTable
                        .exists(2);
        returnValue &=
                Verify.logAndCompare(tableExists, SPHelper.SUCCESS + "Systems table exists",
                        SPHelper.ERROR + "Systems table does not exists");
        if (returnValue) {
            // Get the index of column from systems table
            int colIndex =
                    editSystemsInformation.editSystemContactDialog.addDialog.addSystemTable.getColumnIndex("Name");
            // getting the row index of the given system exists in the system table
            int systemRowIndex =
                    editSystemsInformation.editSystemContactDialog.addDialog.addSystemTable.findItemInColumn(
                            storeServConfig.systemName,
                            colIndex);
            // Remaining systems are added only when the table does not show "None available" and
            // the lookup for the configured system name returns 0. Otherwise the result is left
            // unchanged.
            if (!editSystemsInformation.editSystemContactDialog.addDialog.addSystemTable.getNoDataText()
                    .equals("None available") && systemRowIndex == 0) {
                Utility.log("Already added system not exists in the system table.");
                Utility.log("Adding remaining systems or SP to contact.");
                returnValue &= addAllSystemsToEditSupportContact();

            }
        } else {
            Utility.warning("No system is available for adding to support contact.");
            // verify cancel button existence
            boolean cancelReady =
                    Verify.logAndCompare(
                            editSystemsInformation.addContactDialog.addDialog.cancelButton.exists(2),
                            SPHelper.SUCCESS
                                    + "Cancel button exists",
                            SPHelper.ERROR
                                    + "Cancel button does not exists");
            if (cancelReady) {
                // Cancel button is enabled by default
                cancelReady =
                        Verify.logAndCompare(
                                editSystemsInformation.addContactDialog.addDialog.cancelButton.isEnabled(),
                                SPHelper.SUCCESS
                                        + "Cancel button is enabled by default", SPHelper.ERROR
                                        + "Expected- Cancel button is enabled by default, Actual - Is disabled");
            }
            returnValue = cancelReady;
            if (!returnValue) {
                return false;
            }

            // click on cancel button
            Utility.log("Clicking on 'Cancel' button");
            editSystemsInformation.addContactDialog.addDialog.cancelButton.click();

            // Verifying cancel action on add system dialog
            returnValue &=
                    Verify.verifyTrue("Add System dialog is closed successfully",
                            editSystemsInformation.addContactDialog.addDialog.isClosed());
            returnValue &= verifyCancelActionOfAddSystemToSupportContact();
            // Verifying cancel action of add support contact dialog
            returnValue &= verifyCancelAction();

        }
        return returnValue;
    }

    // verifying 'OK' button click action
    public boolean verifyEditOKAction() {
        boolean returnValue = false;

        // The OK button must exist and be enabled before it is clicked; otherwise the method
        // returns false without clicking.
        boolean okReady =
                Verify.logAndCompare(
                        contactsPanel.editContactDialog.okButton.exists(2),
                        SPHelper.SUCCESS
                                + "OK button exists",
                        SPHelper.ERROR
                                + "OK button does not exists");
        if (okReady) {
            // Okay button is enabled by default
            okReady =
                    Verify.logAndCompare(
                            contactsPanel.editContactDialog.okButton.isEnabled(),
                            SPHelper.SUCCESS
                                    + "OK button is enabled by default",
                            SPHelper.ERROR
                                    + "Expected- OK button is enabled by default, Actual - Is disabled");
        }
        returnValue = okReady;
        if (!returnValue) {
            return false;
        }
        // click on ok button
        Utility.log("Clicking on OK button");
        contactsPanel.editContactDialog.okButton.click();

        // verify, whether edit contact dialog window is closed or not
        Utility.sleep(2, TimeUnit.SECONDS);

        if (contactsPanel.editContactDialog.isClosed()) {
            Utility.log("Edit contact dialog is closed successfully.");

            // A further pause before verifyContact reads the panel.
            Utility.sleep(5, TimeUnit.SECONDS);

            // verifying edited contact dialog
            returnValue = verifyContact();
        } else {

            // verify notification text exists or not
            if (contactsPanel.editContactDialog.notificationText.exists(2)) {
                Utility.log("Notification text exists");
                Utility.sleep(2, TimeUnit.SECONDS);
                String getNotificationText = contactsPanel.editContactDialog.notificationText.getText();

                // if primary email address already exists
                if (getNotificationText.contains("Error")) {
                    Utility.warning("Entered primary email address already exists.Can't add the contact with the existing email address.");
                    returnValue = verifyCancelAction();
                }
            }
        }

        return returnValue;
    }
    
    // Verifying default values present in edit dialog window of General fieldset
    public boolean verifyEditContactDefaultValues() {
        // contactName is used both to find the row and as the full name that the first and last
        // name fields are compared against.
        boolean returnValue = false;
        int rowIndex = contactsPanel.table.findItemInColumn(contactName, "Name");
        // selecting the row
        Utility.log("Selecting the contact to Edit " + contactName);
        contactsPanel.table.selectRow(rowIndex);

        // Title of the fieldset
        String generalTitle = contactsPanel.generalFieldSet.getTitle();
        Utility.log("The title of the fieldset is " + generalTitle);

        // Verifying Details view menu
        returnValue =
                Verify.logAndCompare(
                        contactsPanel.detailsViewMenu.exists(2),
                        SPHelper.SUCCESS
                                + "Details view menu exists",
                        SPHelper.ERROR
                                + "Details view menu does not exist");

        // verifying details view menu items
        returnValue &=
                Verify.logAndCompare(
                        contactsPanel.detailsViewMenu.containsMenuItem(
                                "Overview"),
                        SPHelper.SUCCESS
                                + "The overview details menu item exists",
                        SPHelper.ERROR
                                + "The overview menu item does not exist");

        // click 'Overview' menu item of details view menu
        if (returnValue) {
            Utility.log("Get details of selected contact from overview page.");
            contactsPanel.detailsViewMenu.selectItem("Overview");

            // list details
            generalEmail = contactsPanel.generalFieldSet.getValue("Primary email");
            generalPrimaryPhone = contactsPanel.generalFieldSet.getValue("Primary phone");
            generalSecondaryPhone = contactsPanel.generalFieldSet.getValue("Secondary phone");
            generalFax = contactsPanel.generalFieldSet.getValue("Fax");
            generalCompany = contactsPanel.generalFieldSet.getValue("Company");
        }
        // The Edit button's label is checked as hover text, so the cursor is placed over the
        // fieldset first.
        contactsPanel.generalFieldSet.moveCursorTo();
        Utility.log("Moving cursor");

        // verifying edit button availability
        returnValue &=
                Verify.logAndCompare(contactsPanel.generalEditButton.exists(2),
                        "Edit button exists.", "Edit button doesn't exists.");
        if (returnValue) {
            // verifying the text of the 'Edit' button
            actualEditLabel = contactsPanel.generalEditButton.getText();
            // Plain assignment is enough here because this runs only while returnValue is true.
            returnValue =
                    Verify.logAndCompare(actualEditLabel.equals("Edit"),
                            "The text on mouse hover is Edit",
                            "The text on mouse hover is " + actualEditLabel
                                    + " whereas the expected text was " + "Edit");
        }

        if (returnValue) {
            Utility.log("Clicking the Edit button");
            // Click on edit button
            contactsPanel.generalEditButton.click();

            // verifying edit dialog window availability
            returnValue =
                    Verify.logAndCompare(contactsPanel.editContactDialog.isAvailable(),
                            "Edit Dialog Window of General fieldset is available.",
                            "Edit Dialog Window of General fieldset is not available.");
        }

        // Existence checks combine with &=, so they still run and log after a failure. Each value
        // comparison runs only while every earlier check has passed, so the first mismatch skips
        // all later value comparisons.
        if (returnValue) {
            // verifying the existence of firstname
            returnValue = Verify.verifyTrue("First name textfield exists", editContactInformation.firstNameTextField.exists(2));

            if (returnValue) {
                // verifying default value in the firstname
                returnValue =
                        Verify.logAndCompare(contactName.contains(editContactInformation.firstNameTextField.getText()),
                                SPHelper.SUCCESS
                                        + "Firstname textfield value is matched with general fieldset values",
                                SPHelper.ERROR
                                        + "Firstname textfield value does not matched with general fieldset values");
            }

            // verifying the existence of lastname
            returnValue &=
                    Verify.verifyTrue("Last name textfield exists", editContactInformation.lastNameTextField.exists(2));
            if (returnValue) {
                // verifying default value in the lastname
                returnValue =
                        Verify.logAndCompare(contactName.contains(editContactInformation.lastNameTextField.getText()),
                                SPHelper.SUCCESS
                                        + "Lastname textfield value is matched with general fieldset values",
                                SPHelper.ERROR
                                        + "Lastname textfield value does not matched with general fieldset values");
            }

            // verifying the existence of language menu
            returnValue &=
                    Verify.verifyTrue("Preferred language menu exists", editContactInformation.languageMenu.exists(2));
            if (returnValue) {

                // verifying the default value of the dropdown
                returnValue =
                        Verify.logAndCompare(
                                editContactInformation.languageMenu.selectedText().equals("English"),
                                SPHelper.SUCCESS
                                        + "The " + "English" + " exists and defaut selected in the prefered language menu",
                                SPHelper.ERROR
                                        + "The " + "English" + " does not exists in the prefered language menu");

                // verifying items of the dropdown
                if (returnValue) {
                    Utility.log("Verifying all the Preferred language option.");
                    returnValue = Verify.verifyArrayEquals("The verification of Preferred language menu options",
                            SupportContactConstants.languageMenuItems, editContactInformation.languageMenu.getItemList());
                }
            }

            // verify the company textfield
            returnValue &=
                    Verify.verifyTrue("Company textfield exists", editContactInformation.companyNameTextField.exists(2));
            if (returnValue) {
                // verifying default value in the company name
                returnValue =
                        Verify.logAndCompare(
                                editContactInformation.companyNameTextField.getText().contains(generalCompany),
                                SPHelper.SUCCESS
                                        + "Company Name textfield value is matched with general fieldset values",
                                SPHelper.ERROR
                                        + "Company Name textfield value does not matched with general fieldset values");
            }

            // verifying the primary email text field
            returnValue &=
                    Verify.verifyTrue("Primary email textfield exists", editContactInformation.primaryEmailTextField.exists(2));
            if (returnValue) {
                // verifying default value in the primary email
                returnValue =
                        Verify.logAndCompare(
                                editContactInformation.primaryEmailTextField.getText().contains(generalEmail),
                                SPHelper.SUCCESS
                                        + "Primary email textfield value is matched with general fieldset values",
                                SPHelper.ERROR
                                        + "Primary email textfield value does not matched with general fieldset values");
            }

            // verifying the secondary email text field
            returnValue &= Verify.verifyTrue("Secondary email textfield exists", editContactInformation.secondaryEmailTextField.exists(2));

            // verifying the primary phone text field
            returnValue &= Verify.verifyTrue("Primary phone textfield exists", editContactInformation.primaryPhoneNumberTextField.exists(2));
            if (returnValue) {
                // verifying default value in the primary phone number
                returnValue =
                        Verify.logAndCompare(editContactInformation.primaryPhoneNumberTextField.getText().contains(generalPrimaryPhone),
                                SPHelper.SUCCESS
                                        + "Primary phone textfield value is matched with general fieldset values",
                                SPHelper.ERROR
                                        + "Primary phone textfield value does not matched with general fieldset values");
            }

            // verifying existence of secondary phone text field
            returnValue &=
                    Verify.verifyTrue("Secondary phone textfield exists", editContactInformation.secondaryPhoneNumberTextField.exists(2));

            // verifying existence of fax text field
            returnValue &=
                    Verify.verifyTrue("Fax textfield exists", editContactInformation.faxTextField.exists(2));

        }
        return returnValue;
    }

}
