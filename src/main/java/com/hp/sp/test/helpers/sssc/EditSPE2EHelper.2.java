package com.hp.sp.test.helpers.sssc;

import com.hp.piano.test.ui.elements.Button;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;
import com.hp.tpd.test.uipiano.screens.service.serviceprocessor.dialogs.EditSPDialog;
import java.util.concurrent.TimeUnit;

/*
 * End-to-end steps for the Edit SP dialog: applying or cancelling it, and setting NTP,
 * firewall and remote support options.
 */
public class EditSPE2EHelper {

    /**
     * Supplies the SUCCESS and ERROR log prefixes and the Service Processor panel used when the
     * dialog has to be reopened.
     */
    SPHelper spHelper = new SPHelper();

    // Declare object of EditSPDialogHelper
    EditSPDialogHelper editSPDialogHelper = new EditSPDialogHelper();

    /**
     * Page object that every method reads from; it must refer to the open Edit SP dialog before
     * any method here is called.
     */
    EditSPDialog editSPDialog;

    /**
     * Written by setEditDialogWithAddRules with the index of the "IPv4 address" column of the
     * firewall rules table.
     */
    int columnIndex;

    /***
     * Click on Apply button and check for complete closure of Edit SP dialog.
     *
     * @return true/false - true if Edit SP dialog is closed successfully else false
     */
    public boolean clickApplyAndCheckDialogStatus() {
        boolean returnValue = false;

        // Verify Apply button exists & enabled
        returnValue = Verify.verifyTrue("The OK button exists", editSPDialog.applyButton.exists(2)) &&
                Verify.logAndCompare(editSPDialog.applyButton.isEnabled(), "The OK button is enabled by default", "Expected- The Apply " +
                        "button is enabled by default, " +
                        "Actual-Is disabled");
        if (returnValue) {
            Utility.log("Clicking on OK button");
            editSPDialog.applyButton.click();
            // Fixed wait before isClosed(); if closing takes longer than this, the check fails
            // even though the dialog would close later.
            Utility.sleep(5, TimeUnit.SECONDS); // Wait

            Utility.log("Check if the 'Edit SP' dialog window is closed successfully or not");
            returnValue = Verify.logAndCompare(editSPDialog.isClosed(), spHelper.SUCCESS +
                                                   "The Edit SP dialog window is closed successfully", spHelper.ERROR + "The Edit SP dialog window is not closed successfully");
            // If the dialog stays open, accept the SP IP change confirmation popup
            if (!returnValue) {
                // Reached only when the dialog is still open after Apply. The popup is accepted
                // only if its warning text contains this exact sentence; if the popup is absent or
                // the text differs, the method returns false.
                if (editSPDialog.changeSPIPConfirmationPopup.isDisplayed(10) &&
                        editSPDialog.changeSPIPConfirmationPopup.changeSPIPWarningText.getText().contains("Changing the SP IP address may cause you to lose your current connection. After the SP has been successfully reconfigured with the new IP address, reconnect to the SP using the new address.")) {
                    Utility.log("Warning message exists : " + editSPDialog.changeSPIPConfirmationPopup.changeSPIPWarningText.getText());

                    // Select accept checkbox
                    Utility.log("Select accept checkbox to confirm that change in SP IP.");
                    editSPDialog.changeSPIPConfirmationPopup.acceptCheckbox.check();

                    // Click on OK button
                    Utility.log("Click on OK button of confirmation of change in SP IP.");
                    editSPDialog.changeSPIPConfirmationPopup.acceptWarningButton.click();
                    // Same fixed wait before the second closure check; there is no further retry,
                    // so a dialog still open here makes the method return false.
                    Utility.sleep(5, TimeUnit.SECONDS); // Wait

                    Utility.log("Check if the 'Edit SP' dialog window is closed successfully or not");
                    returnValue = Verify.logAndCompare(editSPDialog.isClosed(), spHelper.SUCCESS +
                                                           "The Edit SP dialog window is closed successfully", spHelper.ERROR + "The Edit SP dialog window is not closed successfully");
                }
            }// End if

        }
        return returnValue;
    }

    /***
     * Click on Cancel button and check for complete closure of Edit SP dialog.
     *
     * @return true/false - true if Edit SP dialog is closed successfully else false
     */
    public boolean clickCancelAndCheckDialogStatus() {
        boolean returnValue = false;

        // Verify Cancel button exists
        Utility.log("Verifying the existence and state of Cancel button");
        // Cancel is clicked only when it exists and is enabled; otherwise the method returns false
        // and leaves the dialog open.
        returnValue = Verify.verifyTrue("The Cancel button exists", editSPDialog.cancelButton.exists(2));
        if (returnValue) {
            // Verify cancel button is enabled
            returnValue = Verify.logAndCompare(editSPDialog.cancelButton.isEnabled(), "The Cancel button is enabled by default.", "Expected- " +
                    "Cancel button is Enabled," + "Actual- Is disabled.");
            if (returnValue) {
                Utility.log("Clicking on Cancel button");
                editSPDialog.cancelButton.click();
                Utility.sleep(5, TimeUnit.SECONDS);

                Utility.log("Check if the 'Edit SP' dialog window is closed successfully or not");
                returnValue = Verify.logAndCompare(editSPDialog.isClosed(), spHelper.SUCCESS + "The Edit SP dialog window is closed " +
                                                           "successfully.", spHelper.ERROR + "The Edit SP dialog window is not closed.");
            }
        }
        return returnValue;
    }

    /***
     * Verify the text boxes of NTP server agent optional 2 section.
     * This helper internally calls setEditDialogWithNTPServerAgentOptional1() to set the
     * preceding Time and Date settings.
     *
     * @param validNetworkTimeServer - Set valid network time server
     * @param validNTPServer1        - Set the valid NTP Optional 1 server
     * @param validNTPServer2        - Set the valid NTP Optional 2 server
     * @param validTimeZone          - Set valid timezone
     * @return true/false - true if the all the components exists on the UI and set the valid value else false
     */
    public boolean setEditDialogWithNTPServerAgentOptional2(String validNetworkTimeServer, String validNTPServer1, String
            validNTPServer2, String validTimeZone) {
        boolean returnValue = false;
        // The three NTP helpers chain, each continuing only if the previous one passed, so calling
        // the Optional 2 variant also resets the dialog, applies it, and fills the main and
        // Optional 1 servers first.
        returnValue = setEditDialogWithNTPServerAgentOptional1(validNetworkTimeServer, validNTPServer1, validTimeZone);
        if (returnValue) {
            // Verify Network Time Server Optional 2 textField is enabled or not and perform the operations
            returnValue &= Verify.verifyTrue("The Network Time Server Optional 2 textfield exists", editSPDialog.timeZoneAndDateSettings.NTPOpt2ServerTextField.exists(2)) &&
                    Verify.logAndCompare(editSPDialog.timeZoneAndDateSettings.NTPOpt2ServerTextField.isEnabled(), "The Network Time Server Optional 2 textfield is enabled", "Expected- The Network Time Server Optional 2 textfield is enabled, Actual- Is Diabled");
            if (returnValue) {
                // Entering the valid Network Time Server Optional 2
                Utility.log("Entering valid Network Time Server Optional 2 " + validNTPServer2);
                editSPDialog.timeZoneAndDateSettings.NTPOpt2ServerTextField.clearText();
                editSPDialog.timeZoneAndDateSettings.NTPOpt2ServerTextField.setText(validNTPServer2);
            }
        }

        return returnValue;
    }

    /***
     * Verify the text boxes of NTP server agent optional 1 section.
     * This helper internally calls setEditDialogWithNTPServerAgent() to set the
     * NTP server and time zone of Time and Date section.
     *
     * @param validNetworkTimeServer - Set valid network time server
     * @param validNTPServer1        - Set the valid NTP Optional 1 server
     * @param validTimeZone          - Set valid timezone
     * @return true/false - true if the all the components exists on the UI and set the valid value else false
     */
    public boolean setEditDialogWithNTPServerAgentOptional1(String validNetworkTimeServer, String validNTPServer1, String
            validTimeZone) {
        boolean returnValue = false;
        // Set the NTP server and time zone first
        returnValue = setEditDialogWithNTPServerAgent(validNetworkTimeServer, validTimeZone);
        if (returnValue) {
            // Verify Network Time Server Optional 1 textField is enabled or not and perform the operations
            returnValue &= Verify.verifyTrue("The Network Time Server Optional 1 textfield exists", editSPDialog.timeZoneAndDateSettings.NTPOpt1ServerTextField.exists(2)) &&
                    Verify.logAndCompare(editSPDialog.timeZoneAndDateSettings.NTPOpt1ServerTextField.isEnabled(), "The Network Time Server Optional 1 textfield is enabled", "Expected- The Network Time Server Optional 1 textfield is enabled, Actual- Is Diabled");
            if (returnValue) {
                // Entering the valid Network Time Server Optional 1
                Utility.log("Entering valid Network Time Server Optional 1 " + validNTPServer1);
                editSPDialog.timeZoneAndDateSettings.NTPOpt1ServerTextField.clearText();
                editSPDialog.timeZoneAndDateSettings.NTPOpt1ServerTextField.setText(validNTPServer1);
            }
        }
        return returnValue;
    }

    /***
     * Set Date and Time section settings for NTP server Agent.
     * The dialog is first reset to default values and applied; if it is no longer shown,
     * the Edit SP dialog is opened again through the Edit SP dialog helper.
     *
     * @param validNetworkTimeServer - Set valid network time server
     * @param validTimeZone          - Set valid timezone
     * @return true/false - true if the all the components exists on the UI and set the valid value else false
     */
    public boolean setEditDialogWithNTPServerAgent(String validNetworkTimeServer, String validTimeZone) {
        boolean returnValue = false;

        // Set default values in the dialog
        setEditDialogToDefaultValue();
        Utility.log("After setting default values click on apply");
        // The result is not used here; whether the dialog is still open is decided only by the
        // footer summary check below.
        clickApplyAndCheckDialogStatus();
        // If the footer summary is not found, the Edit SP dialog is taken to have closed after
        // Apply, so it is reopened before editing; when the setup progress icon is shown, the
        // progress detail check runs first, so the panel is revisited only after it.
        if (!((EditSPDialog) editSPDialog).footerSummary.exists(2)) {
            if (spHelper.panel.serviceProcessorSettingDetails.setupProgressIcon.exists(2)) {
                verifyServiceProcessorSettingPaneProgressDetail("", "");
            }
            Utility.log("Navigating to Service Processor panel.");
            spHelper.navigateToServiceProcessorPanel();
            editSPDialogHelper.navigateToEditSPDialog();
        }

        // Select Date and time section from selector menu
        editSPDialog.editSelectorMenu.selectItem("Date and Time");
        Utility.log("Wait for 2 sec to scroll Time and Date section");
        Utility.sleep(2, TimeUnit.SECONDS);

        // This variant fails when NTP is already selected after the reset, whereas
        // setEditDialogWithNTPServer only checks that the radio button exists and works on the
        // dialog as it stands, without resetting it.
        returnValue = Verify.verifyTrue("The \"Set Using NTP Server\" Radio-button exists.", editSPDialog.timeZoneAndDateSettings.NTPRadioButton.exists(2)) &&
                Verify.logAndCompare(!editSPDialog.timeZoneAndDateSettings.NTPRadioButton.isSelected(), spHelper.SUCCESS + "NTP Radio button is not selected by default.", "NTP Radio button is not selected by default.");
        if (returnValue) {
            // Set the NTP Server mode
            Utility.log("Selecting the \"Set Using NTP Server\" as Time and Date Server Type");
            editSPDialog.timeZoneAndDateSettings.NTPRadioButton.select();
            Utility.log("The \"Set Using NTP Server\" Radio-button is selected");

            // Verify other time and date setting options
            // Verify Network Time Server textField is enabled or not and perform the operations
            returnValue &= Verify.verifyTrue("Network Time Server textfield exists", editSPDialog.timeZoneAndDateSettings.NTPServerTextField.exists(2)) &&
                    Verify.logAndCompare(editSPDialog.timeZoneAndDateSettings.NTPServerTextField.isEnabled(), "Network Time Server textfield is enabled", "Expected- Network Time Server textfield is enabled, Actual- Is Diabled");
            if (returnValue) {
                // Entering the valid Network Time Server
                Utility.log("Entering valid Network Time Server " + validNetworkTimeServer);
                editSPDialog.timeZoneAndDateSettings.NTPServerTextField.clearText();
                editSPDialog.timeZoneAndDateSettings.NTPServerTextField.setText(validNetworkTimeServer);
            }

            // Verify time zone selction menu exists and enabled or not and perform the operations
            Utility.log("Verifying the time zone menu exists and is enabled.");
            // The &= operator does not short-circuit, so the time zone menu is still checked and
            // logged after a failed server field check, but the result stays false and no time
            // zone is selected.
            returnValue &= Verify.verifyTrue("The time zone menu exists", editSPDialog.timeZoneAndDateSettings.timeZoneMenu.exists(2)) &&
                    Verify.logAndCompare(editSPDialog.timeZoneAndDateSettings.timeZoneMenu.isEnabled(), "The time zone menu is enabled", "Expected- Time zone menu is enabled, Actual- Is Diabled");
            if (returnValue) {
                // Select the particular time zone
                Utility.log("Select time zone from the Time Zone menu");
                // Fixed pause before selecting the time zone; the selected text is logged
                // afterwards so a mismatch with validTimeZone shows in the log.
                Utility.sleep(3, TimeUnit.SECONDS);
                editSPDialog.timeZoneAndDateSettings.timeZoneMenu.selectItem(validTimeZone);
                Utility.log("The selected timezone is:" + editSPDialog.timeZoneAndDateSettings.timeZoneMenu.selectedText());
            }
        }

        return returnValue;
    }

    /***
     * Set the "Set Using NTP Server" Time Server.
     * Use the selector menu of the Edit SP dialog to move to Date and Time section
     * and set the server to NTP server mode
     *
     * @param validNetworkTimeServer - Set valid network time server address/name
     * @param validTimeZone          - Set valid timezone
     * @return true/false - true if the all the components exists on the UI and set the valid value else false
     */
    public boolean setEditDialogWithNTPServer(String validNetworkTimeServer, String validTimeZone) {
        boolean returnValue = false;

        // Select Date and time section from selector menu
        editSPDialog.editSelectorMenu.selectItem("Date and Time");
        // Wait till scroll visible
        Utility.log("Wait for 2 sec to scroll Time and Date section");
        Utility.sleep(2, TimeUnit.SECONDS);

        // Check existence of Set using NTP radio button.
        returnValue = Verify.verifyTrue("The \"Set Using NTP Server\" Radio-button exists.", editSPDialog.timeZoneAndDateSettings.NTPRadioButton.exists(2));
        if (returnValue) {
            // Set the NTP Server mode
            Utility.log("Selecting the \"Set Using NTP Server\" as Time and Date Server Type");
            editSPDialog.timeZoneAndDateSettings.NTPRadioButton.select();
            Utility.log("The \"Set Using NTP Server\" Radio-button is selected");

            // Verify other time and date setting options
            // Verify Network Time Server textField is enabled or not and perform the operations
            returnValue = Verify.verifyTrue("Network Time Server textfield exists", editSPDialog.timeZoneAndDateSettings.NTPServerTextField.exists(2)) &&
                    Verify.logAndCompare(editSPDialog.timeZoneAndDateSettings.NTPServerTextField.isEnabled(), "Network Time Server textfield is enabled", "Expected- Network Time Server textfield is enabled, Actual- Is Diabled");
            if (returnValue) {
                // Entering the valid Network Time Server
                Utility.log("Entering valid Network Time Server " + validNetworkTimeServer);
                editSPDialog.timeZoneAndDateSettings.NTPServerTextField.clearText();
                editSPDialog.timeZoneAndDateSettings.NTPServerTextField.setText(validNetworkTimeServer);
            }

            // Verify time zone selction menu exists and enabled or not and perform the operations
            Utility.log("Verifying the time zone menu exists and is enabled.");
            // As in setEditDialogWithNTPServerAgent, the time zone menu is checked even after a
            // failed server field check, and the result stays false.
            returnValue &= Verify.verifyTrue("The time zone menu exists", editSPDialog.timeZoneAndDateSettings.timeZoneMenu.exists(2)) &&
                    Verify.logAndCompare(editSPDialog.timeZoneAndDateSettings.timeZoneMenu.isEnabled(), "The time zone menu is enabled", "Expected- Time zone menu is enabled, Actual- Is Diabled");
            if (returnValue) {
                // Select the particular time zone
                Utility.log("Select time zone from the Time Zone menu");
                Utility.sleep(3, TimeUnit.SECONDS);
                editSPDialog.timeZoneAndDateSettings.timeZoneMenu.selectItem(validTimeZone);
                Utility.log("The selected timezone is:" + editSPDialog.timeZoneAndDateSettings.timeZoneMenu.selectedText());
            }
        }
        return returnValue;
    }

    /***
     * Verify the toggle button of Firewall section and disable it.
     * The default state of firewall toggle button is expected to be enabled.
     *
     * @return true/false - true if the toggle button is enabled by default and was clicked to disable it else returns false
     */
    public boolean setEditDialogWithFirewallDisabled() {
        boolean returnValue = false;

        // Set default values in the dialog
        setEditDialogToDefaultValue();

        // Select Service Processor Firewall section from selector menu
        Utility.log("Selecting the \"Service Processor Firewall\" section");
        editSPDialog.editSelectorMenu.selectItem("Service Processor Firewall");
        Utility.sleep(2, TimeUnit.SECONDS);

        // Passes when the toggle control is enabled; its on or off state is not read here. The
        // click flips the toggle, so the reset at the start of the method is what makes a second
        // call disable it again rather than re-enable it.
        returnValue = Verify.logAndCompare(editSPDialog.firewallSettings.firewallButtonToggle.isEnabled(), "The default state of " +
                "Firewall toggle button is enabled", "Expected- The default state of Firewall enabled is " +
                "checked, " + "Actual- is " + "disabled.");
        if (returnValue) {
            Utility.log("Disabling the Firewall toggle button.");
            editSPDialog.firewallSettings.firewallButtonToggle.click();
        }
        return returnValue;
    }

    /***
     * Verify the toggle button of Firewall Permissive Mode section and disable it.
     * The default state of permissive toggle button is expected to be on.
     *
     * @return true/false - true if the toggle button is on by default and was clicked to disable it else returns false
     */
    public boolean setEditDialogWithPermissiveModeDisabled() {
        boolean returnValue = false;

        // Set default values in the dialog
        setEditDialogToDefaultValue();

        // Select Service Processor Firewall section from selector menu
        Utility.log("Selecting the \"Service Processor Firewall\" section");
        editSPDialog.editSelectorMenu.selectItem("Service Processor Firewall");
        Utility.sleep(2, TimeUnit.SECONDS);

        // Unlike the firewall toggle check, this reads the on or off state, so a permissive mode
        // that is already off makes the method return false without clicking.
        returnValue = Verify.logAndCompare(editSPDialog.firewallSettings.permissiveModeButtonToggle.isToggleOn(), "The default state of Permissive Mode toggle button is enabled", "Expected- The default state of Permissive Mode toggle button is enabled,Actual- is disabled.");
        if (returnValue) {
            Utility.log("Disabling the Permissive Mode toggle button.");
            editSPDialog.firewallSettings.permissiveModeButtonToggle.click();
        }

        return returnValue;
    }

    /***
     * This method is to Set the different Firewall rules by setting the valid IPv4 Address
     * and valid interface type.
     * Following are the helpers that are used by this method to perform different operations.
     * verifyEditSPByDeleteExistingFirewallRule()
     * verifyAddPlusButton()
     * Verify the Firewall rule added successfully or not.
     *
     * @param validFirewallAddress - Set valid firewall rule address.
     * @param validInterfaceType   - Set the valid interface type option.
     * @param button               - Add / Add + button of the add firewall rule dialog.
     * @return true/ false - true if the set values exists on the table else false
     */
    public boolean setEditDialogWithAddRules(String validFirewallAddress, String
            validInterfaceType, Button
                                                     button) {
        boolean returnValue = false;
        // The interface type menu must show this value by default; when the requested type is the
        // same, no selection is made.
        String expectedInterfaceType = "public"; //Default Selection

        // Set default values in the dialog
        setEditDialogToDefaultValue();

        // Select Service Processor Firewall section from selector menu
        Utility.log("Selecting the \"Service Processor Firewall\" section");
        editSPDialog.editSelectorMenu.selectItem("Service Processor Firewall");
        Utility.sleep(2, TimeUnit.SECONDS);

        // Both checks must pass for the Add button, but the existing rule cleanup below runs
        // regardless of this result.
        returnValue = Verify.verifyTrue("The Add button exists of firewall section.", editSPDialog.firewallSettings.firewallRuleAddButton.exists(2)) &&
                Verify.verifyTrue("The Add button is enabled", editSPDialog.firewallSettings.firewallRuleAddButton.isEnabled());

        // Check for empty table or existing firewall rules
        Utility.log("Checking the existing firewall rules or empty table, if not then delete.");
        // The table is read from row 1 only after at least one row is known to exist; an empty
        // rule list shows a single row whose first cell holds the placeholder message, so nothing
        // is deleted.
        if (editSPDialog.firewallSettings.firewallTable.getRowCount() >= 1) {
            String[] cellText = editSPDialog.firewallSettings.firewallTable.getRowText(1);
            // Below default message will exist in table when there are no firewall rules
            if (!cellText[0].equals("There are no firewall rules.")) {
                // Delete Existing Firewall rules
                returnValue &= verifyEditSPByDeleteExistingFirewallRule();
            }
        }

        if (returnValue) {
            // Click on Add button
            Utility.log("Clicking the Add button");
            editSPDialog.firewallSettings.firewallRuleAddButton.click();

            // Verify the add firewall rule dialog window appears
            returnValue &= Verify.verifyTrue("Add Firewall Rule Dialog Window appears", editSPDialog
                    .editSPAddFirewallRuleDialog.isAvailable(2));
            if (returnValue) {
                // Verify the address textfield exists or not and perform operations
                // Entering the valid Firewall Address
                if (editSPDialog.editSPAddFirewallRuleDialog.addressTextfield.exists(2)) {
                    Utility.log("Entering the valid address " + validFirewallAddress);
                    editSPDialog.editSPAddFirewallRuleDialog.addressTextfield.setText
                            (validFirewallAddress);
                } else {
                    Utility.warning("The Firewall address textfield doesn't exists");
                    // A missing address field marks the run as failed, but the interface type,
                    // button and table checks below still run and log because they are combined
                    // with &=.
                    returnValue = false;
                }

                // Verify the interface type menu exists and perform the operations
                returnValue &= Verify.verifyTrue("The interface type selector menu of add firewall rule dialog of firewall section of Edit SP dialog window exists.", editSPDialog.editSPAddFirewallRuleDialog.interfaceTypeMenu.exists(2)) &&
                        Verify.logAndCompare(editSPDialog.editSPAddFirewallRuleDialog.interfaceTypeMenu.isEnabled(), "The Interface type menu is enabled", "Expected - The interface type menu is enabled,Actual- Is disabled.");
                if (returnValue) {
                    // Verify the default selection of interface type
                    Utility.log("Verifying the default selection of Interface type Menu.");
                    // Plain assignment is equivalent to &= here, since this block is entered only
                    // when returnValue is true.
                    returnValue = Verify.logAndCompare(editSPDialog.editSPAddFirewallRuleDialog.interfaceTypeMenu.selectedText().equals(expectedInterfaceType), "The default " +
                                    "selection of Interface type menu is " + expectedInterfaceType, expectedInterfaceType + " is not the default selection of Interface type Menu");

                    if (returnValue) {
                        // Select particular interface type from menu
                        if (!expectedInterfaceType.equals(validInterfaceType)) {
                            Utility.log("Selecting the interface type as " + validInterfaceType);
                            editSPDialog.editSPAddFirewallRuleDialog.interfaceTypeMenu.selectItem(validInterfaceType);
                            Utility.log("The " + validInterfaceType + " is selected as the Interface Type");
                        }
                    }
                }// End of interface type menu if statement

                // Add button of add firewall rule dialog exists or not and perform the operations
                returnValue &= Verify.verifyTrue("Add / Add + button of add firewall rule dialog exists.", button.exists(2)) &&
                        Verify.logAndCompare(button.isEnabled(), "Add / Add + button of the Add firewall rule dialog is enabled", "Expected- Add button of add firewall rule dialog is enabled, Actual- Is disabled");
                if (returnValue) {
                    // Verify Add / Add+ button
                    returnValue &= verifyAddPlusButton(button);
                }

                // Verify for verify new firewall rules added to the firewall table
                if (returnValue) {
                    Utility.log("Verifying the Firewall Rule added successfully or not.");
                }

                // Verify the firewall table exists and perform the operations
                String columnHeader = "IPv4 address";
                // Get the index of IPV4 Address column for verification purpose
                columnIndex = editSPDialog.editSPAddFirewallRuleDialog.firewallRulesIPTable.getColumnIndex(columnHeader);

                // Firewall Rule added successfully or not
                returnValue &= Verify.verifyTrue("Firewall Rule added successfully.", editSPDialog.editSPAddFirewallRuleDialog.firewallRulesIPTable.isItemAppearinTable(validFirewallAddress, 5, columnIndex));

            }// End of Add firewall rule dialog window if statement
        }

        return returnValue;
    }

    /***
     * Verify the toggle button & text boxes of Remote Support Settings.
     * The send test email toggle button is turned on if it is off.
     *
     * @param validEmailAddress - Set valid email address
     * @return true/false -true if the all the components exists on the UI and set the valid value else false
     */
    public boolean setEditDialogWithSendTestEmailEnabled(String validEmailAddress) {
        // Starts as true because the only check is the email field; when the toggle is already on
        // and the field is missing, the method still returns true without entering an address.
        boolean returnValue = true;
        // Verify the state of toggle button
        // If the send test email toggle button is off, enable it and perform the operations
        if (!editSPDialog.remoteSupportSettings.sendTestEmailButtonToggle.isToggleOn()) {
            Utility.log("Enabling the Send test Email toggle button.");
            editSPDialog.remoteSupportSettings.sendTestEmailButtonToggle.click();

            // Verify textfield exists or not and perform the operations
            returnValue &= Verify.verifyTrue("Email Address textfield exists", editSPDialog.remoteSupportSettings.emailAddressTextField.exists(2));
            if (returnValue) {
                // Entering the valid Email Address
                Utility.log("Entering valid Email Address " + validEmailAddress);
                editSPDialog.remoteSupportSettings.emailAddressTextField.setText(validEmailAddress);
            }
        } else {
            // Check if email address text field exists or not and enter valid email address
            if (editSPDialog.remoteSupportSettings.emailAddressTextField.exists(2)) {
                // Entering the valid Email Address
                Utility.log("Entering valid Email Address " + validEmailAddress);
                editSPDialog.remoteSupportSettings.emailAddressTextField.setText(validEmailAddress);
            }
        }

        return returnValue;
    }

}
