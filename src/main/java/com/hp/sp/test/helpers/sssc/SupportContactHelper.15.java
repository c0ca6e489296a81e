package com.hp.sp.test.helpers.sssc;

import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;
import com.hp.tpd.test.uipiano.SSMCGlobals;
import com.hp.tpd.test.uipiano.screens.general.contacts.ContactsPanel;
import com.hp.tpd.test.uipiano.screens.general.contacts.dialogs.CreateContactDialog;
import com.hp.tpd.test.uipiano.screens.general.contacts.dialogs.EditContactDialog;
import java.util.concurrent.TimeUnit;

// Checks for the optional and required fields of the support contact form, and the flow for
// adding and removing systems in the support contact dialog.
public class SupportContactHelper {

    /**
     * Static, so every instance shares the same contacts panel.
     */
    private static final ContactsPanel contactsPanel = SSMCGlobals.sssc.general.contactsPanel;
    private static SPHelper spHelper = new SPHelper();

    /**
     * Bound from the shared panel when each instance is created.
     */
    public CreateContactDialog.ContactInformation contactInformation = contactsPanel.createContactDialog.contactInformation;
    public EditContactDialog.SystemsInformation editSystemsInformation = contactsPanel.editContactDialog.systemsInformation;

    /**
     * Expects the create-contact dialog to be open. It unchecks the system support contact box,
     * submits with Create and checks which error texts appear. It returns false without going on
     * if the checkbox or Create button is missing.
     */
    public boolean verifyOptionalFieldsByUncheckingSupportContact() {
        boolean returnValue = false;

        boolean checkBoxExists = contactInformation.systemSupportContactCheckBox.exists(2);
        returnValue = Verify.logAndCompare(checkBoxExists, spHelper.SUCCESS + "System support contact checkbox exists",
                spHelper.ERROR + "System support contact checkbox does not exists");

        if(returnValue){
            Utility.log("Unchecking system support contact checkbox");
            contactInformation.systemSupportContactCheckBox.uncheck();


            boolean createButtonExists = contactsPanel.createContactDialog.createButton.exists(2);
            returnValue= Verify.logAndCompare(createButtonExists, spHelper.SUCCESS + "Create button exists",
                    spHelper.ERROR + "Create button does not exists");
            if(returnValue){
                Utility.log("Clicking on Create button");
                contactsPanel.createContactDialog.createButton.click();

                // Fixed wait after Create before looking for the error texts.
                Utility.sleep(2, TimeUnit.SECONDS);
                boolean firstNameErrorExists = contactInformation.errorTextFirstNameTextField.exists(2);
                // Plain assignment on purpose: this starts the combined field result after the
                // earlier button checks.
                returnValue= Verify.logAndCompare(firstNameErrorExists, spHelper.SUCCESS + "First name required validation PASSED",
                        spHelper.ERROR + "First name required validation FAILED");

                boolean primaryEmailErrorExists = contactInformation.errorTextPrimaryEmailTextField.exists(2);
                returnValue &= Verify.logAndCompare(primaryEmailErrorExists, spHelper.SUCCESS + "Primary email required validation PASSED",
                        spHelper.ERROR + "Primary email required validation FAILED");

                // Last name and company name are held to the same rule as first name and primary
                // email: their error text must be present after Create. Secondary email, both
                // phones and fax must show no error text.
                boolean lastNameErrorExists = contactInformation.errorTextLastNameTextField.exists(2);
                returnValue &= Verify.logAndCompare(lastNameErrorExists, spHelper.SUCCESS + "Last name optional validation PASSED",
                        spHelper.ERROR + "Last name optional validation FAILED");

                boolean companyNameErrorExists = contactInformation.errorTextCompanyNameTextField.exists(2);
                returnValue &= Verify.logAndCompare(companyNameErrorExists, spHelper.SUCCESS + "Company name optional validation PASSED",
                        spHelper.ERROR + "Company name optional validation FAILED");

                // From here on each check is combined with &=, so a failing check does not skip
                // the ones after it and every field result is logged; the method returns true only
                // if all of them pass.
                boolean secondaryEmailAbsent = !contactInformation.errorTextSecondaryEmailTextField.exists(2);
                returnValue &= Verify.logAndCompare(secondaryEmailAbsent, spHelper.SUCCESS + "Secondary Email optional validation PASSED",
                        spHelper.ERROR + "Secondary Email optional validation FAILED");

                boolean primaryPhoneAbsent = !contactInformation.errorTextPrimaryPhoneTextField.exists(2);
                returnValue &= Verify.logAndCompare(primaryPhoneAbsent, spHelper.SUCCESS + "Primary phone optional validation PASSED",
                        spHelper.ERROR + "Primary phone optional validation FAILED");

                boolean secondaryPhoneAbsent = !contactInformation.errorTextSecondaryPhoneTextField.exists(2);
                returnValue &= Verify.logAndCompare(secondaryPhoneAbsent, spHelper.SUCCESS + "Secondary phone optional validation PASSED",
                        spHelper.ERROR + "Secondary phone optional validation FAILED");

                boolean faxAbsent = !contactInformation.errorTextFaxTextField.exists(2);
                returnValue &= Verify.logAndCompare(faxAbsent, spHelper.SUCCESS + "Fax optional validation PASSED",
                        spHelper.ERROR + "Fax optional validation FAILED");
            }
        }
        return returnValue;
    }

    /**
     * Opens nothing itself and expects the edit-systems dialog to be showing already. It checks
     * that the table starts empty, adds every listed system through the Add dialog and removes
     * them again. It then closes the dialog with Cancel, returning false at the first failed step
     * that blocks the rest.
     */
    public boolean verifyDialogWithAddAndRemoveSystems() {


        boolean returnValue = false;
        boolean addButtonVisible = false;
        boolean addButtonReady = false;
        boolean addDialogReady = false;

        // Returns right away when the dialog is not available, because every later step works
        // inside it.
        returnValue = Verify.verifyTrue("The Add system to support contact dialog is available", editSystemsInformation.editSystemContactDialog.isAvailable(2));

        if (!returnValue) {
            return false;
        }

        boolean systemsTableExists = editSystemsInformation.editSystemContactDialog.systemsTable.exists(2);
        returnValue = Verify.logAndCompare(systemsTableExists, spHelper.SUCCESS + "Systems table exists",
                spHelper.ERROR + "Systems table does not exists");
        if (returnValue) {
            Utility.sleep(3, TimeUnit.SECONDS);
            // The table must be empty when the dialog opens. This is matched by exact no-data
            // text, so a change in that wording fails the check.
            returnValue=Verify.verifyTrue("No system exists in the system table by default", editSystemsInformation.editSystemContactDialog.systemsTable.getNoDataText().equals("No data available in table"));
            if (returnValue) {
                // This is always true here. It only records that the table check passed, for the
                // combined check at 108.
                addButtonVisible = returnValue;
                boolean addSystemButtonExists = editSystemsInformation.editSystemContactDialog.systemsAddButton.exists(2);
                returnValue = Verify.logAndCompare(addSystemButtonExists, spHelper.SUCCESS + "Add System button is exists",
                        spHelper.ERROR + "Add System button does not exists");
                if (returnValue) {
                    addButtonReady = Verify.logAndCompare(editSystemsInformation.editSystemContactDialog.systemsAddButton.isEnabled(), spHelper.SUCCESS + "Add System button is enabled by default",
                            spHelper.ERROR + "Expected- Add System button is enabled by default, Actual - Is disabled");
                }

                // Uses non-short-circuit &. If the Add System button does not exist,
                // addButtonReady keeps its initial false and this fails.
                returnValue = addButtonVisible & addButtonReady;
                if (returnValue) {
                    Utility.log("Clicking on Add System button for adding the system");
                    editSystemsInformation.editSystemContactDialog.systemsAddButton.click();


                    returnValue&=Verify.verifyTrue("Add System to Contact dialog is available", editSystemsInformation.editSystemContactDialog.addDialog.isAvailable(10));

                    boolean addSystemTableExists = editSystemsInformation.editSystemContactDialog.addDialog.addSystemTable.exists(2);
                    returnValue &= Verify.logAndCompare(addSystemTableExists, spHelper.SUCCESS + "Systems table exists",
                            spHelper.ERROR + "Systems table does not exists");
                    if (returnValue) {
                        int systemRowCount = editSystemsInformation.editSystemContactDialog.addDialog.addSystemTable.getRowCount();
                        // Table rows are numbered from 1. A row count of 3 gives {1, 2, 3}, and a
                        // row count of 0 passes an empty array.
                        int[] rows = new int[systemRowCount];
                        for (int i = 1; i <= systemRowCount; i++) {
                            rows[i - 1] = i;
                        }
                        Utility.log("Selecting all systems from the add system table of the add dialog.");
                        editSystemsInformation.editSystemContactDialog.addDialog.addSystemTable.selectMultipleRows(rows);


                        // addButtonReady still holds the result for the Add System button. It is
                        // reset so that, if the Add button is missing below, the combined check at
                        // 138 sees false instead of that earlier value.
                        addDialogReady = returnValue;
                        addButtonReady = false;
                        boolean addButtonExists = editSystemsInformation.addContactDialog.addDialog.addButton.exists(2);
                        returnValue = Verify.logAndCompare(addButtonExists, spHelper.SUCCESS + "Add button is exists on Add dialog",
                                spHelper.ERROR + "Add button does not exists on Add dialog");
                        if (returnValue) {
                            addButtonReady = Verify.logAndCompare(editSystemsInformation.addContactDialog.addDialog.addButton.isEnabled(), spHelper.SUCCESS + "Add button is enabled by default",
                                    spHelper.ERROR + "Expected- Add button is enabled by default, Actual - Is disabled");
                        }
                        returnValue = addDialogReady & addButtonReady;
                        if (returnValue) {
                            Utility.log("Clicking on Add button.");
                            editSystemsInformation.addContactDialog.addDialog.addButton.click();

                            returnValue &= Verify.verifyTrue("Add dialog is closed successfully", editSystemsInformation.addContactDialog.addDialog.isClosed());
                            if (returnValue) {
                                boolean systemsTableExists1 = editSystemsInformation.editSystemContactDialog.systemsTable.exists(2);
                                returnValue = Verify.logAndCompare(systemsTableExists1, spHelper.SUCCESS + "Systems table exists",
                                        spHelper.ERROR + "Systems table does not exists");
                                Utility.sleep(2, TimeUnit.SECONDS);
                                if (returnValue) {
                                    boolean systemsAdded = editSystemsInformation.editSystemContactDialog.systemsTable.getRowCount() > 0;
                                    returnValue &= Verify.logAndCompare(systemsAdded, spHelper.SUCCESS + "Selected SP / System added on dialog.",
                                            spHelper.ERROR + "Selected SP / System does not added on dialog.");
                                    if (returnValue) {

                                        returnValue &= verifyRemoveAddedSystem(editSystemsInformation.editSystemContactDialog.systemsTable, false);
                                        Utility.sleep(2, TimeUnit.SECONDS);
                                        // After removal, the same exact no-data text must appear
                                        // again.
                                        returnValue &= Verify.verifyTrue("All added systems are removed.", editSystemsInformation.editSystemContactDialog.systemsTable.getNoDataText().equals("No data available in table"));

                                    }
                                }
                                // This block sits outside the add and remove checks, so Cancel is
                                // still tried when those fail, as long as the Add dialog closed at
                                // 143.
                                Utility.sleep(1, TimeUnit.SECONDS);
                                // returnValue is overwritten by the Cancel button check at 164.
                                // Saving it here keeps any failure from the add and remove steps
                                // in the final result.
                                boolean isEnabled = returnValue;
                                boolean cancelButtonExists = editSystemsInformation.editSystemContactDialog.cancelButton.exists(2);
                                returnValue = Verify.logAndCompare(cancelButtonExists, spHelper.SUCCESS + "Cancel button exists",
                                        spHelper.ERROR + "Cancel button does not exists");
                                if (returnValue) {
                                    isEnabled &= Verify.logAndCompare(editSystemsInformation.editSystemContactDialog.cancelButton.isEnabled(), spHelper.SUCCESS + "Cancel button is enabled by default",
                                            spHelper.ERROR + "Expected- Cancel button is enabled by default, Actual - Is disabled");
                                }
                                returnValue = isEnabled & returnValue;

                                if (returnValue) {
                                    Utility.log("Clicking on 'Cancel' button");
                                    editSystemsInformation.editSystemContactDialog.cancelButton.click();

                                    Utility.sleep(5, TimeUnit.SECONDS);

                                    returnValue &= Verify.verifyTrue("Add system to support contact is closed successfully", editSystemsInformation.editSystemContactDialog.isClosed());
                                }
                            }
                        }
                    }


                }


            }

        }
        return returnValue;
    }

}
