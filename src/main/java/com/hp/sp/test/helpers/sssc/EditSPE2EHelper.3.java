package com.hp.sp.test.helpers.sssc;

import com.hp.piano.test.ui.elements.Button;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;
import com.hp.tpd.test.uipiano.screens.service.serviceprocessor.dialogs.EditSPDialog;
import java.util.concurrent.TimeUnit;

/**
 * End-to-end steps on the Edit Service Processor dialog. Each method returns the combined Verify
 * result, and later steps run only while that result is still true.
 */
public class EditSPE2EHelper {
    SPHelper spHelper = new SPHelper();
    EditSPDialogHelper editSPDialogHelper = new EditSPDialogHelper();
    /**
     * Every method dereferences this dialog, so it must be assigned before any method is called.
     */
    EditSPDialog editSPDialog;
    /**
     * Column header used to find columnIndex in the firewall and support contact tables; it must
     * be set before those table methods run.
     */
    String columnName;
    /**
     * Shared across methods and overwritten by the table lookups, so its value is not kept between
     * calls.
     */
    int columnIndex;

    /**
     * Method To Set Edit Dialog To support Setting with email Notification is enabled and also
     * click on apply button.
     */
    public boolean setEditDialogWithEmailNotificationEnabledAndTestMailEnabled() {
        boolean returnValue = false;

        // Let's navigate to EditSPDialog
        setEditDialogToDefaultValue();
        Utility.log("After setting default values click on apply");

        clickApplyAndCheckDialogStatus();

        // Let's navigate to EditSPDialog
        if (!editSPDialog.footerSummary.exists(2)) {
            verifyServiceProcessorSettingPaneProgressDetail("", "");
            Utility.log("Navigating to Service Processor panel.");
            spHelper.navigateToServiceProcessorPanel();
            editSPDialogHelper.navigateToEditSPDialog();
        }

        // Clicking on the option "Support".
        Utility.log("Selecting the \"Support Settings\" section");
        editSPDialog.editSelectorMenu.selectItem("Support");
        Utility.sleep(2, TimeUnit.SECONDS);

        // making email notification enable and send test email enable
        returnValue = setEditDialogWithEmailNotificationEnabled();

        // Verifying whether the send test mail button is enabled or not, disabling it if required.
        if (returnValue) {
            // Runs only when email notification was enabled. The toggle is clicked only when it
            // reads on, so an already-off toggle is left alone and reported as false.
            returnValue =
                    Verify.logAndCompare(editSPDialog.remoteSupportSettings.sendTestEmailButtonToggle
                            .isToggleOn(),
                            "The default state of Send test Email toggle button is Enabled",
                            "Expected- The default state of Send test Email toggle button is Enabled, Actual- is disabled.");

            if (returnValue) {
                Utility.log("Disabling the Send test Email toggle button");
                editSPDialog.remoteSupportSettings.sendTestEmailButtonToggle.click();
                // Gives the dialog 5 seconds to settle after the toggle changes.
                Utility.sleep(5, TimeUnit.SECONDS);
            }
        }

        return returnValue;
    }

    /**
     * Method to set the edit service processor dialog with automatically download software updates
     * disabled.
     */
    public boolean setEditDialogWithAutomaticallyDownloadSoftwareUpdatesDisabled() {
        boolean returnValue = false;

        // Let's navigate to EditSPDialog
        setEditDialogToDefaultValue();

        // Clicking on the option "Support".
        Utility.log("Selecting the \"Support Settings\" section");
        editSPDialog.editSelectorMenu.selectItem("Support");
        Utility.sleep(2, TimeUnit.SECONDS);

        // Verifying whether the allow softwares download button is enabled or not, disabling it if
        // required.
        returnValue =
                Verify.logAndCompare(editSPDialog.remoteSupportSettings.allowSoftwaresDownloadButtonToggle
                        .isToggleOn(),
                        "The default state of Automatically Download Software Updates toggle button is enabled",
                        "Expected- The default state of Automatically Download Software Updates toggle button is enabled, Actual- is disabled.");

        if (returnValue) {
            Utility.log("Disabling the Automatically Download Software Updates toggle button.");
            editSPDialog.remoteSupportSettings.allowSoftwaresDownloadButtonToggle.click();
        }

        return returnValue;
    }

    /**
     * Method to set the edit service processor dialog with automatically download software
     * updates enabled.
     */
    public boolean setEditDialogWithAutomaticallyDownloadSoftwareUpdatesEnabled() {
        boolean returnValue = false;

        // Clicking on the option "Support".
        Utility.log("Selecting the \"Support Settings\" section");
        editSPDialog.editSelectorMenu.selectItem("Support");
        Utility.sleep(2, TimeUnit.SECONDS);

        // Verifying whether the allow softwares download button is enabled or not, enabling it if
        // required.
        if (!editSPDialog.remoteSupportSettings.allowSoftwaresDownloadButtonToggle.isToggleOn()) {
            Utility.log("Enabling the Automatically Download Software Updates toggle button.");
            editSPDialog.remoteSupportSettings.allowSoftwaresDownloadButtonToggle.click();
            returnValue = true;
        }
        return returnValue;
    }

    /**
     * Method to set the edit service processor dialog with send support data to HP disabled.
     */
    public boolean setEditDialogWithSendSupportDataToHPDisabled() {
        boolean returnValue = false;

        // Let's navigate to EditSPDialog
        setEditDialogToDefaultValue();

        // Clicking on the option "Support".
        Utility.log("Selecting the \"Support Settings\" section");
        editSPDialog.editSelectorMenu.selectItem("Support");
        Utility.sleep(2, TimeUnit.SECONDS);

        // Verifying whether the send support data button is enabled or not, disabling it if
        // required.
        returnValue =
                Verify.logAndCompare(editSPDialog.remoteSupportSettings.sendSupportDataButtonToggle
                        .isToggleOn(), "The default state of Send support data to HP toggle button is enabled",
                        "Expected- The default state of Send support data to HP toggle button is enabled, Actual- is disabled.");

        if (returnValue) {
            Utility.log("Disabling the Send support data to HP toggle button.");
            editSPDialog.remoteSupportSettings.sendSupportDataButtonToggle.click();
        }
        return returnValue;
    }

    /**
     * Method to set the edit service processor dialog with HP remote support access disabled.
     */
    public boolean setHPRemoteSupportAccessDisabled() {
        boolean returnValue = false;

        // Let's navigate to EditSPDialog
        setEditDialogToDefaultValue();

        // Clicking on the option "Support".
        Utility.log("Selecting the \"Support Settings\" section");
        editSPDialog.editSelectorMenu.selectItem("Support");
        Utility.sleep(2, TimeUnit.SECONDS);

        // Verifying whether the HP remote support access button is enabled or not, disabling it if
        // required.
        returnValue =
                Verify.logAndCompare(editSPDialog.remoteSupportSettings.hpRemoteSupportAccessButtonToggle
                        .isToggleOn(),
                        "The default state of HP remote support access toggle button is enabled",
                        "Expected- The default state of HP remote support access toggle button is enabled, Actual- is disabled.");

        if (returnValue) {
            Utility.log("Disabling the HP remote support access toggle button.");
            editSPDialog.remoteSupportSettings.hpRemoteSupportAccessButtonToggle.click();
        }
        return returnValue;
    }

    /**
     * Method to set the EditDialog with Policy Server Enabled.
     */
    public boolean setEditDialogWithPolicyServerEnabled(String validPolicyServerNameIP,
            String validPolicyServerPort) {
        boolean returnValue = false;

        // Let's navigate to EditSPDialog
        setEditDialogToDefaultValue();
        Utility.log("Clicking on menu Support Setting");
        editSPDialog.editSelectorMenu.selectItem("Support");

        // Verifying whether the policy server button is enabled or not, enabling it if required.
        returnValue =
                Verify.logAndCompare(!editSPDialog.remoteSupportSettings.policyServerButtonToggle
                        .isToggleOn(), "The default state of Policy Server toggle button is Disabled",
                        "Expected- The default state of Policy Server toggle button is Disabled,"
                                + "Actual- is Enabled.");
        if (returnValue) {
            Utility.log("Enabling the Policy Server toggle button");
            editSPDialog.remoteSupportSettings.policyServerButtonToggle.click();

            // Verifying whether the Policy server name/IP address textfield is available or not
            // and adding data into it.
            returnValue &=
                    Verify.verifyTrue("The Policy server name/IP address textfield exists",
                            editSPDialog.remoteSupportSettings.policyServerNameIpTextField
                                    .exists(2))
                            && Verify.logAndCompare(editSPDialog.remoteSupportSettings.policyServerNameIpTextField
                                    .isEnabled(), "The Policy server name/IP address is enabled",
                                    "Expected- The Policy server name/IP address is enabled, Actual- Is Diabled");

            if (returnValue) {
                editSPDialog.remoteSupportSettings.policyServerNameIpTextField.clearText();
                Utility.log("Entering valid Policy server name/IP address " + validPolicyServerNameIP);
                editSPDialog.remoteSupportSettings.policyServerNameIpTextField
                        .setText(validPolicyServerNameIP);
            }

            // Verifying whether the policy server port textfield is available or not and adding
            // data into it.
            returnValue &=
                    Verify.verifyTrue("The Policy server port textfield exists",
                            editSPDialog.remoteSupportSettings.policyServerPortTextField.exists(2))
                            && Verify.logAndCompare(editSPDialog.remoteSupportSettings.policyServerPortTextField
                                    .isEnabled(), "The Policy server port is enabled",
                                    "Expected- The Policy server port is enabled, Actual- Is Diabled");

            if (returnValue) {
                editSPDialog.remoteSupportSettings.policyServerPortTextField.clearText();
                Utility.log("Entering valid Policy Server Port " + validPolicyServerPort);
                editSPDialog.remoteSupportSettings.policyServerPortTextField.setText(validPolicyServerPort);
            }
        }
        return returnValue;
    }

    /**
     * Method to set the EditDialog with Only Policy Server Enabled.
     */
    public boolean setEditDialogWithOnlyPolicyServerEnabled(String validPolicyServerNameIP,
            String validPolicyServerPort) {
        boolean returnValue = false;

        if (!editSPDialog.remoteSupportSettings.policyServerButtonToggle.isToggleOn()) {
            Utility.log("The state of Policy Server toggle button is Disabled");
            Utility.log("Enabling the Policy Server toggle button");
            editSPDialog.remoteSupportSettings.policyServerButtonToggle.click();
            // Waits 3 seconds after enabling so the policy server fields can become editable.
            Utility.sleep(3, TimeUnit.SECONDS);
        }

        // Verifying whether the Policy server name/IP address textfield is available or not
        // and adding data into it.
        returnValue =
                Verify.verifyTrue("The Policy server name/IP address textfield exists",
                        editSPDialog.remoteSupportSettings.policyServerNameIpTextField.exists(2))
                        && Verify.logAndCompare(editSPDialog.remoteSupportSettings.policyServerNameIpTextField
                                .isEnabled(), "The Policy server name/IP address is enabled",
                                "Expected- The Policy server name/IP address is enabled, Actual- Is Diabled");

        if (returnValue) {
            editSPDialog.remoteSupportSettings.policyServerNameIpTextField.clearText();
            Utility.log("Entering valid Policy server name/IP address " + validPolicyServerNameIP);
            editSPDialog.remoteSupportSettings.policyServerNameIpTextField
                    .setText(validPolicyServerNameIP);
        }

        // Verifying whether the policy server port textfield is available or not and adding
        // data into it.
        returnValue &=
                Verify.verifyTrue("The Policy server port textfield exists",
                        editSPDialog.remoteSupportSettings.policyServerPortTextField.exists(2))
                        && Verify.logAndCompare(editSPDialog.remoteSupportSettings.policyServerPortTextField
                                .isEnabled(), "The Policy server port is enabled",
                                "Expected- The Policy server port is enabled, Actual- Is Diabled");

        if (returnValue) {
            editSPDialog.remoteSupportSettings.policyServerPortTextField.clearText();
            Utility.log("Entering valid Policy Server Port " + validPolicyServerPort);
            editSPDialog.remoteSupportSettings.policyServerPortTextField.setText(validPolicyServerPort);
        }

        return returnValue;
    }

    /**
     * Method to set the EditDialog with policy server disabled
     */
    public boolean setEditDialogWithPolicyServerDisabled() {
        boolean returnValue = false;
        Utility.log("Clicking on menu Support Setting");
        editSPDialog.editSelectorMenu.selectItem("Support");

        // Verifying whether the policy server button is enabled or not, disabling it if required.
        if (editSPDialog.remoteSupportSettings.policyServerButtonToggle.isToggleOn()) {
            Utility.log("The state of Policy Server toggle button is Enabled");
            Utility.log("Disabling the policy server toggle button");
            editSPDialog.remoteSupportSettings.policyServerButtonToggle.click();
            Utility.sleep(5, TimeUnit.SECONDS);
        }
        returnValue = true;
        return returnValue;
    }

    /**
     * Method to verify firewall rule table display and delete exiting entry and verify
     */
    public boolean verifyEditSPByDeleteExistingFirewallRule() {
        boolean returnValue = false;
        columnIndex = 1;
        boolean containsCloseButton = false;
        int columnCount = 0;
        // rowIndex stays at 1 for the whole loop; after a delete the next rule moves up into row
        // 1.
        int rowIndex = 1;
        int rowCount = 0;
        String[] rowText = null;
        boolean isEmpty = true;

        rowCount = editSPDialog.editSPAddFirewallRuleDialog.firewallRulesIPTable.getRowCount();
        columnCount = editSPDialog.editSPAddFirewallRuleDialog.firewallRulesIPTable.getColumnCount();

        // delete all rule entry
        while (rowIndex <= rowCount) {
            // The row text is captured before deletion because its first cell is the value
            // searched for afterwards to confirm the row is gone.
            rowText = editSPDialog.editSPAddFirewallRuleDialog.firewallRulesIPTable.getRowText(rowIndex);
            // checking close button is available or not.
            containsCloseButton =
                    editSPDialog.editSPAddFirewallRuleDialog.firewallRulesIPTable.containsCloseButton(
                            rowIndex, columnIndex + 2);
            returnValue =
                    Verify.logAndCompare(containsCloseButton, SPHelper.SUCCESS + "Delete icon exists",
                            SPHelper.ERROR + "Delete icon does not exist");

            if (returnValue) {
                Utility.log("Click on delete/close link");
                editSPDialog.editSPAddFirewallRuleDialog.firewallRulesIPTable.clickCloseButton(
                        rowIndex, columnIndex + 2);

                // verify For confirmation popup
                Utility.log("On Delete firewall rule confirmation popup.");
                returnValue =
                        Verify.verifyTrue(
                                "Are you certain you want to delete this rule? is exist",
                                editSPDialog.deleteFirewallRulePopup.isDisplayed(2));
                // The right-hand side of &= is always evaluated, so the Yes Delete check is still
                // run and logged when the popup check failed; the click needs both to pass.
                returnValue &=
                        Verify.verifyTrue("Yes Delete button of Delete firewall popup exists",
                                editSPDialog.deleteFirewallRulePopup.yesDeleteButton.exists(2))
                                && Verify
                                        .logAndCompare(
                                                editSPDialog.deleteFirewallRulePopup.yesDeleteButton
                                                        .isEnabled(),
                                                "Yes Delete button of Delete firewall popup is enabled",
                                                "Expected- Yes Delete button of Delete firewall popup is enabled, Actual- Is disabled");
                if (returnValue) {
                    Utility.log("Click on Yes Delete button.");
                    editSPDialog.deleteFirewallRulePopup.yesDeleteButton.click();
                }

                // verify table /rule Entry removed from table
                columnIndex =
                        editSPDialog.editSPAddFirewallRuleDialog.firewallRulesIPTable
                                .getColumnIndex(columnName);
                Utility.log("Verifying the firewall rule has been deleted successsfully or not.");
                isEmpty =
                        !editSPDialog.editSPAddFirewallRuleDialog.firewallRulesIPTable
                                .isItemAppearinTable(rowText[0], 2, columnIndex);
                returnValue &=
                        Verify.logAndCompare(isEmpty, SPHelper.SUCCESS
                                + "The entry for the existing firewall rule is deleted", SPHelper.ERROR
                                + "The entry for the existing firewall rule is not deleted.");
                // The loop ends only because rowCount drops by one for each row that had a delete
                // icon; a row without one leaves the count unchanged.
                rowCount--;
            }
            columnIndex++;
        }
        return returnValue;
    }

    /**
     * Method to verify Add Button and Add Plus Button on add firewall Rule dialog
     */
    public boolean verifyAddPlusButton(Button button) {
        Boolean returnValue = false;

        // If button is +Add meaning that Add Firewall Rule dialog is already open.
        if (button.getText().equals(editSPDialog.editSPAddFirewallRuleDialog.addButton.getText())) {

            Utility.log("Clicking the Add button.");
            editSPDialog.editSPAddFirewallRuleDialog.addButton.click();
            // Add is expected to close the Add Firewall Rule dialog.
            returnValue =
                    Verify.verifyTrue("The Add firewall Rule dialog window is closed successfully",
                            editSPDialog.editSPAddFirewallRuleDialog.isClosed());
        }

        // If button is +Add Plus meaning that Add Firewall Rule dialog is already open.
        else if (button.getText().equals(
                editSPDialog.editSPAddFirewallRuleDialog.addPlusButton.getText())) {
            Utility.log("Clicking the Add Plus button.");
            // Add Plus is expected to keep the dialog open with the address field emptied, so
            // Cancel is then used to close it.
            editSPDialog.editSPAddFirewallRuleDialog.addPlusButton.click();

            Utility.log("Verifying the Add Firewall rule dialog is available or not.");
            returnValue =
                    Verify.verifyTrue("The Add firewall Rule dialog window is available",
                            editSPDialog.editSPAddFirewallRuleDialog.isAvailable());

            // verifying the Address textfield value is clear or not
            Utility.log("Verifying the Address textfield value is clear.");
            // Non-short-circuit & runs and logs every check even after an earlier one failed.
            returnValue =
                    returnValue
                            & Verify.verifyTrue("On Add Plus button click address textfield value get cleared.",
                                    editSPDialog.editSPAddFirewallRuleDialog.addressTextfield
                                            .getText().equals(""));

            // if Cancel button is available on add firewall rule dialog click cancel.
            Utility.log("Verifying Cancel button on add firewall rule dialog if available click cancel.");
            returnValue =
                    returnValue
                            & (Verify.verifyTrue("The Cancel button of Add Firewall Rule dialog exists",
                                    editSPDialog.editSPAddFirewallRuleDialog.cancelButton.exists(2))
                                    && Verify.logAndCompare(
                                            editSPDialog.editSPAddFirewallRuleDialog.cancelButton
                                                    .isEnabled(),
                                            "The Cancel button of the Add firewall rule dialog is enabled",
                                            "Expected- Cancel button of add firewall rule dialog is enabled, Actual- Is disabled"));
            // Cancel is clicked only when all earlier checks passed, so a failure leaves the
            // dialog open.
            if (returnValue) {
                editSPDialog.editSPAddFirewallRuleDialog.cancelButton.click();

                // verifying the Add Firewall rule dialog is closed successfully or not.
                Utility.log("Verifying the Add Firewall rule dialog is closed successfully or not.");
                returnValue =
                        Verify.verifyTrue("The Add firewall Rule dialog window is closed successfully",
                                editSPDialog.editSPAddFirewallRuleDialog.isClosed());
            }
        }
        return returnValue;
    }

    /**
     * Method to click on Add support contact button from support contact section.
     */
    public boolean clickAddSupportContactButton() {
        boolean returnValue = false;

        // Verifying whether the add button is available and enabled or not.
        returnValue =
                Verify.verifyTrue("The Add button of Support Contacts section exists",
                        editSPDialog.remoteSupportSettings.supportAddButton.exists(2))
                        && Verify.verifyTrue("The Add button of Support Contacts section is enabled",
                                editSPDialog.remoteSupportSettings.supportAddButton.isEnabled());

        // This pause runs even when the Add button check failed.
        Utility.sleep(2, TimeUnit.SECONDS);

        if (returnValue) {
            Utility.log("Clicking the Add button");
            editSPDialog.remoteSupportSettings.supportAddButton.click();

            // Waits 5 seconds for the add contact dialog to load before allowing it up to 2 more
            // seconds to report available.
            Utility.sleep(5, TimeUnit.SECONDS);
            // Verifying whether the add support contact dialog is loaded or not.
            returnValue =
                    Verify.logAndCompare(editSPDialog.editAddSupportContactDialog.isAvailable(2),
                            "Add support contact dialog is available",
                            "Add support contact dialog is not available");
        }
        return returnValue;
    }

    /**
     * Method to verify existing contact is added to the support contact table.
     * @param validFirstName
     * @param validLastName
     */
    public boolean verifyExistingContactAddedInSupportContactTable(String validFirstName,
            String validLastName) {
        boolean returnValue = false;
        String itemName = null;

        // Verifying whether the support contacts table exists or not.
        boolean exists = editSPDialog.remoteSupportSettings.supportContactsTable.exists(2);
        // This step only confirms the table exists; whether the contact is listed is checked next.
        returnValue =
                Verify
                        .logAndCompare(exists, SPHelper.SUCCESS
                                + "The table contains entry for existing contact", SPHelper.ERROR
                                + "The table does not contain entry for existing contact as it is giving error message");
        if (returnValue) {
            columnIndex =
                    editSPDialog.remoteSupportSettings.supportContactsTable.getColumnIndex(columnName);
            itemName = validLastName + ", " + validFirstName;
            exists =
                    editSPDialog.remoteSupportSettings.supportContactsTable.isItemAppearinTable(
                            itemName, 5, columnIndex);
            returnValue &=
                    Verify.logAndCompare(exists, SPHelper.SUCCESS
                            + "The Existing Support contact added successfully.", SPHelper.ERROR
                            + "The Existing Support contact is not added.");
        }

        return returnValue;
    }

    /**
     * Method to add existing support contact
     * @param validFirstName
     * @param validLastName
     */
    public boolean addExistingSupportContact(String validFirstName, String validLastName) {
        boolean returnValue = false;
        String itemName = null;
        int rowIndex = 0;

        // Verifying whether the add button is available and enabled or not.
        returnValue =
                Verify.verifyTrue("The Add button of Support Contacts section exists",
                        editSPDialog.remoteSupportSettings.supportAddButton.exists(2))
                        && Verify.verifyTrue("The Add button of Support Contacts section is enabled",
                                editSPDialog.remoteSupportSettings.supportAddButton.isEnabled());
        if (returnValue) {
            Utility.log("Clicking the Add button");
            // clicking on support setting menu
            editSPDialog.editSelectorMenu.selectItem("Support");
            Utility.sleep(3, TimeUnit.SECONDS);

            editSPDialog.remoteSupportSettings.supportAddButton.click();
            Utility.sleep(3, TimeUnit.SECONDS);

            // Verifying whether the add existing contact radio-button exists and selected or not
            // by default.
            returnValue &=
                    Verify.verifyTrue("The Add existing contact radio-button exists",
                            editSPDialog.editAddSupportContactDialog.addExistingContactRadioButton
                                    .exists(2))
                            && Verify
                                    .verifyTrue(
                                            "The Add existing contact radio-button is selected by default",
                                            editSPDialog.editAddSupportContactDialog.addExistingContactRadioButton
                                                    .isSelected());
            if (returnValue) {
                Utility.log("Selecting the Add existing contact radio-button.");
                editSPDialog.editAddSupportContactDialog.addExistingContactRadioButton.select();

                Utility.sleep(2, TimeUnit.SECONDS);
                // Verifying whether the support contacts table exists or not.
                boolean exists =
                        editSPDialog.editAddSupportContactDialog.supportContactsTable.exists(2);
                returnValue &=
                        Verify.logAndCompare(exists, SPHelper.SUCCESS
                                + "The table contains entry for existing contact", SPHelper.ERROR
                                + "The table does not contain entry for existing contact as it is giving error message");
                if (returnValue) {
                    // An empty table or a name that is not found leaves the result true, so a true
                    // return does not mean a row was selected.
                    int supportContactRowCount =
                            editSPDialog.editAddSupportContactDialog.supportContactsTable.getRowCount();
                    if (supportContactRowCount > 0) {
                        columnIndex =
                                editSPDialog.editAddSupportContactDialog.supportContactsTable.getColumnIndex(columnName);
                        itemName = validLastName + ", " + validFirstName;
                        rowIndex =
                                editSPDialog.editAddSupportContactDialog.supportContactsTable.findItemInColumn(
                                        itemName, columnIndex);
                        // A row index of 0 or less is treated as not found, and no row is
                        // selected.
                        if (rowIndex > 0) {
                            Utility.log("Selecting row from existing contact");
                            editSPDialog.editAddSupportContactDialog.supportContactsTable
                                    .selectRow(rowIndex);
                        }
                    }
                }
            }
        }
        return returnValue;
    }

}
