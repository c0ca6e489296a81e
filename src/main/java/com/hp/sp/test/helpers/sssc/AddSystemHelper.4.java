package com.hp.sp.test.helpers.sssc;
import com.hp.piano.test.ui.elements.Table;
import com.hp.sp.test.configuration.StoreServConfig;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;
import com.hp.tpd.test.uipiano.SSMCGlobals;
import com.hp.tpd.test.uipiano.screens.storagesystems.systems.SystemsPanel;
import com.hp.tpd.test.uipiano.screens.storagesystems.systems.dialogs.AddSupportContactDialog;
import com.hp.tpd.test.uipiano.screens.storagesystems.systems.dialogs.AddSystemDialog;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.RandomStringUtils;

/**
 * Test helper that drives the Systems page and the Add System dialog's Support Contacts tab. Each
 * step returns a boolean and logs its own success or error text.
 */
public class AddSystemHelper {

    private final StoreServConfig storeServConfig;
    /**
     * Prefixes for the success and error messages passed to Verify.logAndCompare.
     */
    private static String SUCCESS = "SUCCESS - ";
    private static String ERROR = "\tERROR - ";
    /**
     * Field initializers run in declaration order when the helper is constructed, so
     * SSMCGlobals.sssc must already be set up by then. Each of the next two fields reads the one
     * above it, so these three lines must keep their order.
     */
    private SystemsPanel systemsPanel = SSMCGlobals.sssc.storageSystems.systems;
    private AddSystemDialog addDialog = systemsPanel.addSystemDialog;
    private AddSupportContactDialog.CreateNewContactSection createNewContactSection = addDialog.addContactDialog.createNewContactSection;
    private String columnHeading = "Serial Number";
    private String uuid = UUID.randomUUID().toString();
    /**
     * Remains null until createNewContact runs. verifyContact searches the table for this value.
     */
    private String contactName = null;

    public boolean isSystemAppearInTable(int timeOutSeconds) {
        // Looks for the "Serial Number" heading first and falls back to "Serial #". An index below
        // 1 means neither heading was found.
        int columnIndex = systemsPanel.table.getColumnIndex(columnHeading);
        if (columnIndex < 1)
            columnIndex = systemsPanel.table.getColumnIndex("Serial #");
        if (columnIndex > 0) {
            return systemsPanel.table.isItemAppearinTable(storeServConfig.serialNumber, timeOutSeconds, columnIndex);
        } else {
            Utility.warning("The table on the Systems page does not have a column called: " + columnHeading);
            return false;
        }
    }

    public boolean isSystemDisappearInTable(int timeOutSeconds) {
        // Uses the same heading lookup as isSystemAppearInTable, with "Serial #" as the fallback.
        int columnIndex = systemsPanel.table.getColumnIndex(columnHeading);
        if (columnIndex < 1)
            columnIndex = systemsPanel.table.getColumnIndex("Serial #");
        if (columnIndex > 0) {
            return systemsPanel.table.isItemDisappearinTable(storeServConfig.serialNumber, timeOutSeconds, columnIndex);
        } else {
            Utility.warning("The table on the Systems page does not have a column called: " + columnHeading);
            return false;
        }
    }

    public boolean addValidSupportContact(String roleType) {
        boolean returnValue = false;
        addDialog.addSystemMainDropdownMenu.selectItem("Support Contacts");
        // Because of &&, isChecked is only queried once the checkbox is found to exist.
        returnValue = Verify.verifyTrue(
                "Apply to StoreServ contact descriptor field checkbox exists.",
                addDialog.applyToStoreServContactCheckbox.exists(2))
                && Verify
                .logAndCompare(
                        addDialog.applyToStoreServContactCheckbox.isChecked(),
                        SUCCESS
                                + " The Apply to StoreServ contact descriptor field checkbox is by default checked.",
                        ERROR
                                + "Expected- Apply to StoreServ contact descriptor field is checked,Actual - Is unchecked");
        // The &= still evaluates the table check, and logs its result, even when the checkbox
        // checks above failed.
        returnValue &= Verify.verifyTrue("Support Contact table exists",
                addDialog.supportContactTable.exists(2));
        // The flow continues only when the support contact table shows exactly "No support
        // contacts". If any contact is already listed, the method returns false without opening
        // the dialog.
        if (returnValue
                && addDialog.supportContactTable.getNoDataText().equals(
                        "No support contacts")) {

            Utility.log("No Support contacts text exists in the table.");
            returnValue &= Verify
                    .verifyTrue("Add support contact button exists.",
                            addDialog.addContactButton.exists(2))
                    && Verify
                            .logAndCompare(
                                    addDialog.addContactButton.isEnabled(),
                                    SUCCESS
                                            + " The Add button of support contact section is by default enabled.",
                                    ERROR
                                            + "Expected- The Add button of support contact section is by default enabled.,Actual - Is disabled");
            if (returnValue) {
                Utility.log("Clicking on the Add button of support contact section");
                addDialog.addContactButton.click();
                // Gives the dialog time to render before isAvailable is polled with its 2-second
                // timeout.
                Utility.sleep(5L, TimeUnit.SECONDS);
                returnValue = Verify
                        .verifyTrue("The Add support contact dialog is available",
                                addDialog.addContactDialog.isAvailable(2));
                if (returnValue) {

                    returnValue = Verify
                            .verifyTrue(
                                    "Add existing contact radio-button exists",
                                    addDialog.addContactDialog.addExistingContactRadioButton
                                            .exists(2))
                            && Verify
                                    .verifyTrue(
                                            "Create new contact radio-button exists",
                                            addDialog.addContactDialog.createNewContactRadioButton
                                                    .exists(2));
                    if (returnValue
                            && addDialog.addContactDialog.createNewContactRadioButton
                                    .isSelected()) {

                        /****
                         * If there are no existing support contacts, the
                         * Create New Contact section will be selected.
                         *********/
                        Utility.log("By default 'Create new contact radio button exists");
                        Utility.log("No existing contact is present.Add new contact");

                        returnValue = createNewContact(roleType);
                        // In this branch the dialog closes through Add, and only then is the new
                        // contact looked for in the table.
                        returnValue &= verifyAddAction();
                        returnValue &= verifyContact();
                    } else if (returnValue
                            && addDialog.addContactDialog.addExistingContactRadioButton
                                    .isSelected()) {
                        Utility.log("By default 'Add existing contact radio button is selected by default.");
                        returnValue = Verify
                                .verifyTrue(
                                        "Add existing support contact table exists",
                                        addDialog.addContactDialog.addExistingContactSection.contactTable
                                                .exists(2));

                        if (!addDialog.addContactDialog.addExistingContactSection.contactTable
                                .getNoDataText().contains("No data")) {

                            int supportContactIndex = addDialog.addContactDialog.addExistingContactSection.contactTable
                                    .getColumnIndex("Contact");
                            /**** Selecting first contact from existing contact table ***/
                            Utility.log("Selecting the first contact from the existing contact table.");
                            addDialog.addContactDialog.addExistingContactSection.contactTable
                                    .selectRow(1);

                            String getSupportContactData = addDialog.addContactDialog.addExistingContactSection.contactTable
                                    .getCellData(1, supportContactIndex);
                            // When row 1's Contact cell reads "No", the flow switches to the
                            // Create new contact section instead of adding that row.
                            if (getSupportContactData.equals("No")) {

                                Utility.log("Selecting create new contact radio-button");
                                addDialog.addContactDialog.createNewContactRadioButton
                                        .select();

                                returnValue = createNewContact(roleType);
                                returnValue &= verifyAddAction();
                                returnValue &= verifyContact();
                            } else {
                                /*** Contact is select under 'Yes' column***************/
                                Utility.sleep(5L, TimeUnit.SECONDS);
                                // Row 1 was selected before the wait. It is selected again only if
                                // it is no longer selected.
                                if (!addDialog.addContactDialog.addExistingContactSection.contactTable
                                        .isRowSelected(1))
                                    addDialog.addContactDialog.addExistingContactSection.contactTable
                                            .selectRow(1);
                                returnValue = verifyAddAction();

                            }
                        }
                    }
                    // On any failure above, Cancel closes the Add support contact dialog. The
                    // method then returns the outcome of that Cancel check instead of the earlier
                    // result.
                    if (!returnValue)
                        returnValue = verifyCancelAction();
                }
            }
        }
        return returnValue;
    }

    public boolean addValidSupportContactWithAddPlusAction(String roleType) {
        boolean returnValue = false;
        /**** Navigate to Support Contacts tab**********/
        addDialog.addSystemMainDropdownMenu.selectItem("Support Contacts");
        returnValue = Verify.verifyTrue(
                "Apply to StoreServ contact descriptor field checkbox exists.",
                addDialog.applyToStoreServContactCheckbox.exists(2))
                && Verify
                .logAndCompare(
                        addDialog.applyToStoreServContactCheckbox.isChecked(),
                        SUCCESS
                                + " The Apply to StoreServ contact descriptor field checkbox is by default checked.",
                        ERROR
                                + "Expected- Apply to StoreServ contact descriptor field is checked,Actual - Is unchecked");
        returnValue &= Verify.verifyTrue("Support Contact table exists",
                addDialog.supportContactTable.exists(2));
        // The flow continues only when the support contact table shows exactly "No support
        // contacts". Otherwise the method returns false without opening the dialog.
        if (returnValue
                && addDialog.supportContactTable.getNoDataText().equals(
                        "No support contacts")) {

            Utility.log("No Support contacts text exists in the table.");
            returnValue &= Verify
                    .verifyTrue("Add support contact button exists.",
                            addDialog.addContactButton.exists(2))
                    && Verify
                            .logAndCompare(
                                    addDialog.addContactButton.isEnabled(),
                                    SUCCESS
                                            + " The Add button of support contact section is by default enabled.",
                                    ERROR
                                            + "Expected- The Add button of support contact section is by default enabled.,Actual - Is disabled");
            if (returnValue) {

                Utility.log("Clicking on the Add button of support contact section");
                addDialog.addContactButton.click();
                // Gives the dialog time to render before isAvailable is polled with its 2-second
                // timeout.
                Utility.sleep(5L, TimeUnit.SECONDS);
                returnValue = Verify
                        .verifyTrue("The Add support contact dialog is available",
                                addDialog.addContactDialog.isAvailable(2));
                if (returnValue) {

                    returnValue = Verify
                            .verifyTrue(
                                    "Add existing contact radio-button exists",
                                    addDialog.addContactDialog.addExistingContactRadioButton
                                            .exists(2))
                            && Verify
                                    .verifyTrue(
                                            "Create new contact radio-button exists",
                                            addDialog.addContactDialog.createNewContactRadioButton
                                                    .exists(2));
                    if (returnValue
                            && addDialog.addContactDialog.createNewContactRadioButton
                                    .isSelected()) {

                        /****
                         * If there are no existing support contacts, the
                         * Create New Contact section will be selected.
                         *********/
                        Utility.log("By default 'Create new contact radio button exists");
                        Utility.log("No existing contact is present.Add new contact");

                        returnValue = createNewContact(roleType);
                        // Add + keeps the dialog open and clears its fields, so Cancel must close
                        // it before verifyContact reads the support contact table behind it.
                        returnValue &= verifyAddPlusAction(); // Add support
                        // contact with
                        // Add + action
                        returnValue &= verifyCancelAction();
                        returnValue &= verifyContact();
                    } else if (returnValue
                            && addDialog.addContactDialog.addExistingContactRadioButton
                                    .isSelected()) {
                        Utility.log("By default 'Add existing contact radio button is selected by default.");
                        returnValue = Verify
                                .verifyTrue(
                                        "Add existing support contact table exists",
                                        addDialog.addContactDialog.addExistingContactSection.contactTable
                                                .exists(2));
                        if (!addDialog.addContactDialog.addExistingContactSection.contactTable
                                .getNoDataText().contains("No data")) {
                            int supportContactIndex = addDialog.addContactDialog.addExistingContactSection.contactTable
                                    .getColumnIndex("Contact");
                            /**** Selecting first contact from existing contact table ***/
                            Utility.log("Selecting the first contact from the existing contact table.");
                            addDialog.addContactDialog.addExistingContactSection.contactTable
                                    .selectRow(1);

                            String getSupportContactData = addDialog.addContactDialog.addExistingContactSection.contactTable
                                    .getCellData(1, supportContactIndex);
                            if (getSupportContactData.equals("No")) {

                                Utility.log("Selecting create new contact radio-button");
                                addDialog.addContactDialog.createNewContactRadioButton
                                        .select();
                                returnValue = createNewContact(roleType);
                                returnValue &= verifyAddPlusAction(); // Add
                                // support
                                // contact
                                // with
                                // Add +
                                // action
                                returnValue &= verifyCancelAction();
                                returnValue &= verifyContact();
                            } else {
                                /*** Contact is select under 'Yes' column***************/
                                Utility.sleep(5L, TimeUnit.SECONDS);
                                // Row 1 was selected before the wait. It is selected again only if
                                // it is no longer selected.
                                if (!addDialog.addContactDialog.addExistingContactSection.contactTable
                                        .isRowSelected(1))
                                    addDialog.addContactDialog.addExistingContactSection.contactTable
                                            .selectRow(1);
                                returnValue &= verifyAddPlusAction(); // Add
                                // support
                                // contact
                                // with
                                // Add +
                                // action
                                returnValue &= verifyCancelAction();

                            }
                        }
                    }
                    // On any failure above, Cancel closes the dialog. The method then returns the
                    // outcome of that Cancel check instead of the earlier result.
                    if (!returnValue)
                        returnValue = verifyCancelAction();
                }
            }
        }
        return returnValue;
    }

    /*********** CREATE NEW CONTACT SECTION *********************************************/
    public boolean createNewContact(String roleType) {
        boolean returnValue = false;
        // RandomStringUtils.random(5, true, true) yields 5 letters or digits, so each name is 7
        // characters, for example "L_" plus five characters.
        String validLastName = "L_" + RandomStringUtils.random(5, true, true);
        String validFirstName = "F_" + RandomStringUtils.random(5, true, true);
        String validCompanyName = "C_" + RandomStringUtils.random(5, true, true);
        // Refreshed on every call so each new contact gets distinct emails. The primary and
        // secondary emails share this value and differ only by their P_/S_ prefix.
        uuid = UUID.randomUUID().toString();
        String validPrimaryEmail = "P_test" + uuid + "@mail.example";
        String validSecondaryEmail = "S_test" + uuid + "@mail.example";
        // Math.random() is in [0, 1), so the product floors to 0..8999999999, and adding
        // 1000000000 gives 1000000000..9999999999. Every number is therefore exactly ten digits
        // and never starts with 0.
        String validPrimaryPhone = String.valueOf((long) Math.floor(Math.random()
                * 9000000000L) + 1000000000L);
        String validSecondaryPhone = String.valueOf((long) Math.floor(Math.random()
                * 9000000000L) + 1000000000L);
        String validFax = String.valueOf((long) Math.floor(Math.random()
                * 9000000000L) + 1000000000L);
        // The "Last, First" form is the text verifyContact looks for in the Name column, so it
        // must match how the table shows names.
        contactName = validLastName + ", " + validFirstName;

        // Short pause so the Create new contact section can render before its fields are checked.
        Utility.sleep(2L, TimeUnit.SECONDS);

        // The method returns false if the checkbox is missing or unchecked, or if any text field
        // is missing.
        returnValue = Verify.verifyTrue("System support contact checkbox exists",
                createNewContactSection.systemSupportContactCheckBox.exists(2))
                && Verify
                        .logAndCompare(
                                createNewContactSection.systemSupportContactCheckBox
                                        .isChecked(),
                                SUCCESS
                                        + "System support contact checkbox is checked by default.",
                                ERROR
                                        + "Expected-System support contact checkbox is checked by default,Actual- Is unchecked");

        returnValue &= Verify.verifyTrue("First name textfield exists",
                createNewContactSection.firstNameTextField.exists(2));
        // Each field is filled only while every earlier check has passed. After one check fails,
        // the remaining fields are still checked for existence but left empty.
        if (returnValue) {
            Utility.log("Entering valid first name");
            createNewContactSection.firstNameTextField.setText(validFirstName);
        }
        returnValue &= Verify.verifyTrue("Last name textfield exists",
                createNewContactSection.lastNameTextField.exists(2));
        if (returnValue) {
            Utility.log("Entering valid last name");
            createNewContactSection.lastNameTextField.setText(validLastName);
        }
        returnValue &= Verify.verifyTrue("Company textfield exists",
                createNewContactSection.companyTextField.exists(2));
        if (returnValue) {
            Utility.log("Entering valid comapny name");
            createNewContactSection.companyTextField.setText(validCompanyName);
        }

        returnValue &= Verify.verifyTrue("Primary email textfield exists",
                createNewContactSection.primaryEmailTextField.exists(2));
        if (returnValue) {
            Utility.log("Entering valid primary email");
            createNewContactSection.primaryEmailTextField
                    .setText(validPrimaryEmail);
        }
        returnValue &= Verify.verifyTrue("Secondary email textfield exists",
                createNewContactSection.secondaryEmailTextField.exists(2));
        if (returnValue) {
            Utility.log("Entering valid secondary email");
            createNewContactSection.secondaryEmailTextField
                    .setText(validSecondaryEmail);
        }

        returnValue &= Verify.verifyTrue("Primary phone textfield exists",
                createNewContactSection.primaryPhoneNumberTextField.exists(2));
        if (returnValue) {
            Utility.log("Entering valid Primary phone");
            createNewContactSection.primaryPhoneNumberTextField
                    .setText(validPrimaryPhone);
        }

        returnValue &= Verify
                .verifyTrue("Secondary phone textfield exists",
                        createNewContactSection.secondaryPhoneNumberTextField
                                .exists(2));
        if (returnValue) {
            Utility.log("Entering valid Secondary phone");
            createNewContactSection.secondaryPhoneNumberTextField
                    .setText(validSecondaryPhone);
        }

        returnValue &= Verify.verifyTrue("Fax textfield exists",
                createNewContactSection.faxTextField.exists(2));
        if (returnValue) {
            Utility.log("Entering valid fax");
            createNewContactSection.faxTextField.setText(validFax);
        }

        return returnValue;
    }

    public boolean verifyRemoveSystemCancelAction() {
        boolean returnValue = false;
        returnValue = Verify.logAndCompare(
                systemsPanel.removeSystemDialog.cancelButton.exists(2),
                SUCCESS + "Cancel button exists", ERROR
                        + "Cancel button does not exists")
                && Verify.logAndCompare(
                        systemsPanel.removeSystemDialog.cancelButton.isEnabled(),
                        SUCCESS + "Cancel button is enabled by default", ERROR
                                + "Expected- Cancel button is enabled by default, Actual - Is disabled");
        if (returnValue) {
            Utility.log("Clicking on Cancel button");
            systemsPanel.removeSystemDialog.cancelButton.click();
            // The result reflects only that Cancel existed, was enabled and was clicked. Whether
            // the dialog closed affects only the log and the wait.
            if (systemsPanel.removeSystemDialog.isClosed()) {
                Utility.log("Add support contact dialog is closed successfully.");
                Utility.sleep(5L, TimeUnit.SECONDS);
            }
        }
        return returnValue;
    }

    public boolean verifyAddAction() {
        boolean returnValue = false;

        returnValue = Verify.logAndCompare(
                addDialog.addContactDialog.addButton.exists(2),
                SUCCESS + "Add button exists", ERROR
                        + "Add button does not exists")
                && Verify.logAndCompare(
                        addDialog.addContactDialog.addButton.isEnabled(),
                        SUCCESS + "Add button is enabled by default", ERROR
                                + "Expected- Add button is enabled by default, Actual - Is disabled");
        if (returnValue) {
            Utility.log("Clicking on Add button");
            addDialog.addContactDialog.addButton.click();
            // The result reflects only that Add existed, was enabled and was clicked. Whether the
            // dialog closed affects only the log line and the 5-second wait.
            if (addDialog.addContactDialog.isClosed()) {
                Utility.log("Add support contact dialog is closed successfully.");
                Utility.sleep(5L, TimeUnit.SECONDS);
            }
        }
        return returnValue;
    }

    /**** Verify Add action button with Add + Action*****************/
    public boolean verifyAddPlusAction() {
        boolean returnValue = false;
        returnValue = Verify.logAndCompare(
                addDialog.addContactDialog.addAgainButton.exists(2),
                SUCCESS + "Add + button exists", ERROR
                        + "Add + button does not exists")
                && Verify
                        .logAndCompare(
                                addDialog.addContactDialog.addAgainButton
                                        .isEnabled(),
                                SUCCESS + "Add + button is enabled by default",
                                ERROR
                                        + "Expected- Add + button is enabled by default, Actual - Is disabled");
        if (returnValue) {
            Utility.log("Clicking on Add + button");
            addDialog.addContactDialog.addAgainButton.click();
            Utility.sleep(5L, TimeUnit.SECONDS);
            // Unlike Add, Add + must leave the dialog open. The check passes only if it is not
            // closed.
            returnValue = Verify.verifyTrue(
                    "Add support contact dialog is not closed on Add + button click.",
                    !addDialog.addContactDialog.isClosed());
            if (returnValue) {
                Utility.log("Verify add support contact fields values are cleared.");
                // Each field check runs only while everything before it passed. The first failing
                // field makes the method return false and skips comparing the rest.
                returnValue = Verify.verifyTrue("First name textfield exists",
                        createNewContactSection.firstNameTextField.exists(2));
                if (returnValue)
                    returnValue = Verify.logAndCompare(
                            createNewContactSection.firstNameTextField
                                    .getText().equals(""), SUCCESS
                                    + "First name textfield value is cleared.",
                            ERROR
                                    + "First name textfield value is not cleared.");

                returnValue &= Verify.verifyTrue(
                        "Last name textfield exists",
                        createNewContactSection.lastNameTextField.exists(2));
                if (returnValue)
                    returnValue = Verify.logAndCompare(
                            createNewContactSection.lastNameTextField.getText()
                                    .equals(""), SUCCESS
                                    + "Last name textfield value is cleared.",
                            ERROR
                                    + "Last name textfield value is not cleared.");

                returnValue &= Verify.verifyTrue("Company textfield exists",
                        createNewContactSection.companyTextField.exists(2));
                if (returnValue)
                    returnValue = Verify.logAndCompare(
                            createNewContactSection.companyTextField.getText()
                                    .equals(""), SUCCESS
                                    + "Company textfield value is cleared.",
                            ERROR
                                    + "Company textfield value is not cleared.");

                returnValue &= Verify
                        .verifyTrue(
                                "Primary email textfield exists",
                                createNewContactSection.primaryEmailTextField
                                        .exists(2));
                if (returnValue)
                    returnValue = Verify.logAndCompare(
                            createNewContactSection.primaryEmailTextField
                                    .getText().equals(""), SUCCESS
                                    + "Primary email textfield value is cleared.",
                            ERROR
                                    + "Primary email textfield value is not cleared.");

                returnValue &= Verify
                        .verifyTrue(
                                "Secondary email textfield exists",
                                createNewContactSection.secondaryEmailTextField
                                        .exists(2));
                if (returnValue)
                    returnValue = Verify
                            .logAndCompare(
                                    createNewContactSection.secondaryEmailTextField
                                            .getText().equals(""),
                                    SUCCESS
                                            + "Secondary email textfield value is cleared.",
                                    ERROR
                                            + "Secondary email textfield value is not cleared.");

                returnValue &= Verify
                        .verifyTrue(
                                "Primary phone textfield exists",
                                createNewContactSection.primaryPhoneNumberTextField
                                        .exists(2));
                if (returnValue)
                    returnValue = Verify
                            .logAndCompare(
                                    createNewContactSection.primaryPhoneNumberTextField
                                            .getText().equals(""),
                                    SUCCESS
                                            + "Primary phone textfield value is cleared.",
                                    ERROR
                                            + "Primary phone textfield value is not cleared.");

                returnValue &= Verify
                        .verifyTrue(
                                "Secondary phone textfield exists",
                                createNewContactSection.secondaryPhoneNumberTextField
                                        .exists(2));
                if (returnValue)
                    returnValue = Verify
                            .logAndCompare(
                                    createNewContactSection.secondaryPhoneNumberTextField
                                            .getText().equals(""),
                                    SUCCESS
                                            + "Secondary phone textfield value is cleared.",
                                    ERROR
                                            + "Secondary phone textfield value is not cleared.");
                returnValue &= Verify.verifyTrue("Fax textfield exists",
                        createNewContactSection.faxTextField.exists(2));
                if (returnValue)
                    returnValue = Verify.logAndCompare(
                            createNewContactSection.faxTextField.getText().equals(""),
                            SUCCESS + "Fax textfield value is cleared.",
                            ERROR + "Fax textfield value is not cleared.");
            }
        }
        return returnValue;
    }

    // Reusablity -To verify support contact is added successfully to the
    // support contact table
    public boolean verifyContact() {
        boolean returnValue = false;
        returnValue = Verify.verifyTrue("Support Contact table exists",
                addDialog.supportContactTable.exists(2));
        if (returnValue) {
            String noContactText = addDialog.supportContactTable
                    .getNoDataText();
            // An empty table means nothing was added, so the method returns false without
            // searching.
            if (returnValue && noContactText.equals("No support contacts")) {
                Utility.log("No contact is present in the support contact table");
                returnValue = false;
                return returnValue;
            } else {
                int nameColIndex = addDialog.supportContactTable
                        .getColumnIndex("Name");
                // Looks for contactName, set by the last createNewContact call, in the Name column
                // for up to 10 seconds.
                returnValue = Verify.logAndCompare(
                        addDialog.supportContactTable.isItemAppearinTable(
                                contactName, 10, nameColIndex), SUCCESS
                                + "The Support contact has been succesfully added,i.e.,."
                                + contactName, ERROR
                                + "Added support contact is not being shown up."
                                + contactName);
            }
        }
        return returnValue;
    }

    public boolean verifyCancelAction() {
        boolean returnValue = false;
        returnValue = Verify.logAndCompare(
                addDialog.addContactDialog.cancelButton.exists(2),
                SUCCESS + "Cancel button exists", ERROR
                        + "Cancel button does not exists")
                && Verify.logAndCompare(
                        addDialog.addContactDialog.cancelButton.isEnabled(),
                        SUCCESS + "Cancel button is enabled by default", ERROR
                                + "Expected- Cancel button is enabled by default, Actual - Is disabled");
        if (returnValue) {
            Utility.log("Clicking on Cancel button");
            addDialog.addContactDialog.cancelButton.click();
            // The result reflects only that Cancel existed, was enabled and was clicked. Whether
            // the dialog closed affects only the log line and the 5-second wait.
            if (addDialog.addContactDialog.isClosed()) {
                Utility.log("Add support contact dialog is closed successfully.");
                Utility.sleep(5L, TimeUnit.SECONDS);
            }
        }
        return returnValue;
    }

    // Returns the 1-based row index of the first row whose cell in the given column equals name, or 0 if none does
    public static int getRowIndex(String name, String columnName, Table table) {

        ArrayList<String[]> tableRows = table.getAllRows();
        // getColumnIndex is 1-based, while the row arrays from getAllRows are 0-based. A heading
        // at column 3 reads row[2].
        int nameIN = table.getColumnIndex(columnName) - 1;
        int rowIN = -1;
        for (int i = 0; i < tableRows.size(); ++i) {
            String[] row = tableRows.get(i);
            if (row[nameIN].equals(name)) {
                rowIN = i;
                break;
            }
        }
        // Shifts the 0-based list position to the 1-based row index and turns the -1 "not found"
        // value into 0. For example, a match at list position 2 returns 3.
        rowIN++;

        return rowIN;
    }
}
