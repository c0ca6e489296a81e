package com.hp.sp.test.helpers.sssc;

import com.hp.piano.test.ui.elements.Globals;
import com.hp.sp.test.configuration.ServiceProcessorConfiguration;
import com.hp.sp.test.configuration.StoreServConfig;
import com.hp.sp.test.configuration.StoreServConfiguration;
import com.hp.sp.test.util.SSHClient;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;
import com.hp.tpd.test.uipiano.SSMCGlobals;
import com.hp.tpd.test.uipiano.screens.storagesystems.systems.SystemsPanel;
import com.hp.tpd.test.uipiano.screens.storagesystems.systems.dialogs.AddSystemDialog;
import java.util.concurrent.TimeUnit;

/**
 * Drives the Add System dialog through its tabs. Each step first checks that the control exists
 * and only acts on it while the running result is still true. Because later checks are joined with
 * &=, one failure turns off every later input in the same chain, but the existence checks still
 * run and log.
 */
public class AddSystemHelper {

    private static String SUCCESS = "SUCCESS - ";
    private static String ERROR = "\tERROR - ";
    /**
     * Installation site values are read from this sheet by key (PassportID, CompanyName,
     * StreetAddress, City, PostalCode, State).
     */
    private Datasheet datasheet = new Datasheet("AddSystem.json");
    /**
     * Country is taken from the Country1 entry of this child sheet.
     */
    public Datasheet countryValues = datasheet.getChildSheet("CountryDropdownValues");
    protected final static ServiceProcessorConfiguration spConfig =
            AddSystemHelper.TEST_CONFIG.getServiceProcessorConfiguration();

    private SystemsPanel systemsPanel = SSMCGlobals.sssc.storageSystems.systems;

    private AddSystemDialog addDialog = systemsPanel.addSystemDialog;

    /**
     * Column searched for the configured serial number once the system shows up in the Systems
     * table.
     */
    private String columnHeading = "Serial Number";
    
    /**
     * Supplies system name, IP address, password, serial number and the NTP and DNS server lists
     * entered in the dialog.
     */
    private final StoreServConfig storeServConfig;
    /**
     * This method is used to enter the details in System settings with DNS
     * disabled
     * 
     * @return true if initialized storeserv details is successfully entered.
     */
    public boolean dnsDisabledWithDateTime(boolean isManualDateTime, boolean isServiceProcessorChecked, boolean isNTP,
            boolean isNTP2, boolean isNTP3) {

        boolean returnValue = false;

            //Navigate to System Settings Tab
            addDialog.addSystemMainDropdownMenu.selectItem("System Settings");

            //Entering Storeserv name
        returnValue =
                Verify.verifyTrue(SUCCESS + "Storeserv textfield exists", addDialog.storeServNameTextField.exists(2));
            if (returnValue) {
            Utility.log("Enetring Storeserv name");
            addDialog.storeServNameTextField.setText(storeServConfig.systemName);
            }
            //Entering Storeserv IP
        returnValue &=
                Verify.verifyTrue(SUCCESS + "Storeserv IP field exists", addDialog.ipAddressTextField.exists(2));
            if (returnValue) {
            Utility.log("Enetring Storeserv IP");

            addDialog.ipAddressTextField.setText(storeServConfig.ipAddress);
            }
            //Check that the IPv6 checkbox exists
        returnValue &=
                Verify.verifyTrue(SUCCESS + "IPv6 address checkbox exists", addDialog.ipv6AddressCheckbox.exists(2));
            // Every later step, including the other tabs, runs only when name, IP and the IPv6
            // checkbox were all found. Otherwise the method returns false without leaving the
            // System Settings tab.
            if (returnValue) {
            //disable DNS Toggle button
            if (addDialog.dnsToggleButton.isEnabled()) {
                Utility.log("Disabling DNS toggle button");
                addDialog.dnsToggleButton.click();
            }
            //Set Date Time Settings
            if (isManualDateTime) {
            returnValue = verifyManualDateAndTimeSettings(isServiceProcessorChecked);
                }

                //Set NTP Primary Server
            if (isNTP) {
            returnValue = Verify.verifyTrue(SUCCESS + "NTP server radio button exists",
                    addDialog.ntpServerRadioButton.exists(2));
                    if (returnValue) {
                        if (!addDialog.ntpServerRadioButton.isSelected()) {
                            addDialog.ntpServerRadioButton.select();
                        }

                returnValue &= Verify.verifyTrue(SUCCESS + "NTP primary textfield exists",
                        addDialog.primNTPServerIPTextField.exists(2));
                        // The NTP server list must hold an entry at index 0. It also needs index 1
                        // when isNTP2 is set and index 2 when isNTP3 is set.
                        if (returnValue)
                            addDialog.primNTPServerIPTextField.setText(storeServConfig.getNtpServers().get(0), 2);

                        //Set first NTP Optional Server
                        if (isNTP2) {
                returnValue = Verify.verifyTrue(SUCCESS + "NTP optional 1 textfield exists",
                        addDialog.optionalNtpServerIP1TextField.exists(2));
                            if (returnValue) {
                                Utility.log("Setting the NTP optional Server 1 as :"
                                        + storeServConfig.getNtpServers().get(1));
                                addDialog.optionalNtpServerIP1TextField.setText(storeServConfig.getNtpServers().get(1),
                                        2);
                            }
                        }
                        //Set Second NTP Optional Server
                        if (isNTP3) {
                returnValue = Verify.verifyTrue(SUCCESS + "NTP optional 2 textfield exists",
                        addDialog.optionalNtpServerIP2TextField.exists(2));
                            if (returnValue) {
                                Utility.log("Setting the NTP optional Server 2 as :"
                                        + storeServConfig.getNtpServers().get(2));
                                addDialog.optionalNtpServerIP2TextField.setText(storeServConfig.getNtpServers().get(2),
                                        2);
                            }
                        }
                    }
                }
                //Set Password
            returnValue &= Verify.verifyTrue(SUCCESS + "", addDialog.unInitPasswordTextField.exists(2));
                if (returnValue) {
                    Utility.log("Password set.");
                addDialog.unInitPasswordTextField.setText(storeServConfig.password);
                }

                //Set Confirm Password
            returnValue &= Verify.verifyTrue(SUCCESS + "", addDialog.confirmUnInitPasswordTextField.exists(2));
                if (returnValue) {
                    Utility.log("Confirm password set.");
                addDialog.confirmUnInitPasswordTextField.setText(storeServConfig.password);
                }

                //Navigate to Installation Site Tab 
                addDialog.addSystemMainDropdownMenu.selectItem("Installation Site");

            Utility.log("Entering Installation Site Details");
            returnValue &= addValidInstallationSiteDetails(true);

                //Navigate to Support Contacts Tab 
                addDialog.addSystemMainDropdownMenu.selectItem("Support Contacts");

            // Fixed pause after switching to the Support Contacts tab before looking for the Add
            // Contact button.
            Utility.sleep(3L, TimeUnit.SECONDS);

            returnValue &= Verify.logAndCompare(addDialog.addContactButton.exists(2),
                    "The 'Add Contact' button exists.", "The 'Add Contact' button does not exists");
            if (returnValue) {
            Utility.log("Entering Contact Details");
            // The contact is added with the first role in roleMenuItems.
            returnValue &= addValidSupportContact(SupportContactConstants.roleMenuItems[0]);
            }
        }

        return returnValue;
    }

    /**
     * This method is used to enter the details in System settings with DNS
     * enabled and the HPE Passport ID left out of the installation site
     * 
     * @return true if initialized storeserv details is successfully entered.
     */
    public boolean addSystemWithHPPIDDisabled() {

        boolean returnValue = false;

        //Navigate to System Settings Tab
        addDialog.addSystemMainDropdownMenu.selectItem("System Settings");

        //Entering Storeserv name
        returnValue = Verify.verifyTrue(SUCCESS + "Storeserv textfield exists", addDialog.storeServNameTextField.exists(2));
        if (returnValue) {
            Utility.log("Enetring Storeserv name");
            addDialog.storeServNameTextField.setText(storeServConfig.systemName);
        }

        //Entering Storeserv IP
        returnValue &= Verify.verifyTrue(SUCCESS + "Storeserv IP field exists", addDialog.ipAddressTextField.exists(2));
        if (returnValue) {
            Utility.log("Enetring Storeserv IP");

            addDialog.ipAddressTextField.setText(storeServConfig.ipAddress);

        }

        //Check that the IPv6 checkbox exists
        returnValue &= Verify.verifyTrue(SUCCESS + "IPv6 address checkbox exists", addDialog.ipv6AddressCheckbox.exists(2));
        if (returnValue) {

            //checked the default state of DNS button
            returnValue =
                    Verify.verifyTrue("DNS toggle button is disabled by default", !addDialog.dnsToggleButton.isEnabled());
            if (returnValue) {
                //Enable DNS Toggle button
                Utility.log("Enabling DNS toggle button");
                addDialog.dnsToggleButton.click();

                //Set DNS Primary Server
                returnValue &= Verify.verifyTrue(SUCCESS + "DNS primary server textfield exists",
                        addDialog.dnsPrimaryServerTextField.exists(2));
                if (returnValue) {
                    // The DNS server list must hold entries at index 0 and 1.
                    addDialog.dnsPrimaryServerTextField.setText(storeServConfig.getDnsServers().get(0), 2);
                }

                //Set DNS Secondary Server
                returnValue &= Verify.verifyTrue(SUCCESS + "DNS secondary textfield exists",
                        addDialog.dnsSecondaryServerTextField.exists(2));
                if (returnValue) {
                    addDialog.dnsSecondaryServerTextField.setText(storeServConfig.getDnsServers().get(1), 2);
                }
            }
        }
        //Set Password
        returnValue &= Verify.verifyTrue(SUCCESS + "", addDialog.unInitPasswordTextField.exists(2));
        if (returnValue) {
            Utility.log("Password set.");
            addDialog.unInitPasswordTextField.setText(storeServConfig.password);
        }

        //Set Confirm Password
        returnValue &= Verify.verifyTrue(SUCCESS + "", addDialog.confirmUnInitPasswordTextField.exists(2));
        if (returnValue) {
            Utility.log("Confirm password set.");
            addDialog.confirmUnInitPasswordTextField.setText(storeServConfig.password);
        }

        //Navigate to Installation Site Tab 
        addDialog.addSystemMainDropdownMenu.selectItem("Installation Site");

        Utility.log("Entering Installation Site Details");
        // Passing false leaves the claim checkbox and passport ID untouched, which is what this
        // variant is for.
        returnValue &= addValidInstallationSiteDetails(false);

        //Navigate to Support Contacts Tab 
        addDialog.addSystemMainDropdownMenu.selectItem("Support Contacts");

        Utility.sleep(3L, TimeUnit.SECONDS);

        returnValue &= Verify.logAndCompare(addDialog.addContactButton.exists(2), "The 'Add Contact' button exists.",
                "The 'Add Contact' button does not exists");
        if (returnValue) {
            Utility.log("Entering Contact Details");
            returnValue &= addValidSupportContact(SupportContactConstants.roleMenuItems[0]);
        }

        return returnValue;

    }

    /**
     * This method is used to enter the valid Uninitialized Storeserv details
     * which are required in the ADD dialog
     * 
     * @return true if uninitialized storeserv details is successfully entered
     */
    public boolean addValidUninitializedSystemDetails() {

        boolean returnValue = false;

        /* Call the SSHClient Utility to uninitailize the storeserv before to add the Uninitialized Storeserv */
        returnValue = SSHClient.uninitializeSS(spConfig, StoreServConfiguration.getStoreServConfiguration("StoreServConfig_s773.json"), true);
        if (!returnValue) {
            Utility.log("Sleeping for 80 seconds...");
            Utility.sleep(80L, TimeUnit.SECONDS);

        returnValue =
                Verify.logAndCompare(addDialog.serialNumberTextField.exists(), SUCCESS + "Serial number textfield exists",
                ERROR + "Serial number textfield does not exists");
            if (returnValue) {
                Utility.log("Entering Serial Number");
                addDialog.serialNumberTextField.setText(storeServConfig.serialNumber);
            }

        returnValue &= Verify.logAndCompare(addDialog.discoverButton.exists(2), SUCCESS + "The 'Discover' button exists.",
                ERROR + "The 'Discover' button does not exists");
            if (returnValue) {
                Utility.log("Clicking on 'Discover' button");
                addDialog.discoverButton.click();

                // Fixed wait after Discover before the mandatory fields are filled in.
                Utility.sleep(40L, TimeUnit.SECONDS);
            }

        // Its result is and-ed in, so a missing serial number field or Discover button still makes
        // the whole method false even if the mandatory fields are entered.
        returnValue &= addValidUninitializedSystemMandatoryDetails();
        }
        return returnValue;
    }
    
    /**
     * This method is used to enter only the Mandatory fields of Uninitialized
     * Storeserv which are required in the ADD dialog
     * 
     * @return true if mandatory details of Uninitialized storeserv is
     *         successfully entered
     */
    public boolean addValidUninitializedSystemMandatoryDetails() {

        boolean returnValue = false;

        returnValue =
                Verify.logAndCompare(addDialog.storeServNameTextField.exists(2), SUCCESS
                        + "The 'StoreServ name' textfield exists.",
                        ERROR + "The 'StoreServ name' textfield does not exists");
        if (returnValue) {
            Utility.log("Entering StoreServ name");
            addDialog.storeServNameTextField.setText(storeServConfig.systemName);
        }

        returnValue &=
                Verify.logAndCompare(addDialog.ipAddressTextField.exists(2), SUCCESS
                        + "The 'IP address' textfield exists.",
                        ERROR + "The 'IP address' textfield does not exists");
        if (returnValue) {
            Utility.log("Entering IP Address");
            addDialog.ipAddressTextField.setText(storeServConfig.ipAddress);

        }

        returnValue &=
                Verify.logAndCompare(addDialog.ipv6AddressCheckbox.exists(2), SUCCESS + "IPv6 checkbox exists",
                        ERROR + "IPv6 checkbox does not exists");
        if (returnValue) {

            // The IPv6 checkbox is left unchecked. The 2 second pause follows unchecking, before
            // the password fields are used.
            if (addDialog.ipv6AddressCheckbox.isChecked()) {
                Utility.log("IPv6 checkbox is checked.So unchecking it..");
                addDialog.ipv6AddressCheckbox.uncheck();

                Utility.sleep(2L, TimeUnit.SECONDS);
            }
        }

        returnValue &=
                Verify.logAndCompare(addDialog.unInitPasswordTextField.exists(2), SUCCESS
                        + "The 'password' textfield exists.", ERROR + "The 'password' textfield does not exists");
        if (returnValue) {
            Utility.log("Entering Password");
            addDialog.unInitPasswordTextField.setText(storeServConfig.password);
        }

        returnValue &=
                Verify.logAndCompare(addDialog.confirmUnInitPasswordTextField.exists(2), SUCCESS
                        + "The 'Confirm password' textfield exists.",
                        ERROR + "The 'Confirm password' textfield does not exists");
        if (returnValue) {
            Utility.log("Confirming Password");
            addDialog.confirmUnInitPasswordTextField.setText(storeServConfig.password);
        }

        return returnValue;

    }

    /**
     * This method is used to enter the Valid Installation site details from the
     * Add Dialog
     *
     * @return true if the Installation site details is successfully entered
     */

    public boolean addValidInstallationSiteDetails(boolean isHPPID) {

        Globals.browser.maximize();

        boolean returnValue = false;

        returnValue =
                Verify.verifyTrue("The 'Claim system in HPE Insight Online' checkbox exists",
                        addDialog.claimSystemCheckBox.exists(2));

       // With isHPPID false, the claim checkbox and passport ID field are left as they are. The
       // result then carries only the checkbox existence check.
       if (isHPPID == true && returnValue) {
            if (addDialog.claimSystemCheckBox.isChecked() == false) {
                Utility.log("The 'Claim system in HPE Insight Online' checkbox is unchecked.Hence, checking that");
                addDialog.claimSystemCheckBox.check();

            } else {
                Utility.log("The 'Claim system in HPE Insight Online' checkbox is by default checked");
            }

            if (returnValue) {
                returnValue = Verify.verifyTrue("The 'HPE Passport ID' textfield exists", addDialog.hpePassportIDTextField.exists(2));
                if (returnValue) {
                    Utility.log("Entering 'HPE Passport ID'");
                    addDialog.hpePassportIDTextField.clearText();
                    addDialog.hpePassportIDTextField.setText(datasheet.get("PassportID"));
                }
            }
        }

        // The && stops the enabled check from running when the menu is not found.
        returnValue &=
                Verify.verifyTrue("The 'Support provided by' menu exists", addDialog.supportMenu.exists(2))
                        && Verify.logAndCompare(
                                addDialog.supportMenu.isEnabled(),
                                SUCCESS + "The 'Support provided by' menu is by default enabled",
                                ERROR + "Expected - The 'Support provided by' menu is by default enabled,Actual - Is disabled");

        if (returnValue) {
            // Equal to and-ing with the previous result, since this runs only when that result is
            // true. The default provider must match the text exactly, case included.
            returnValue =
                    Verify.verifyTrue("By default the support is provided by HPE",
                            addDialog.supportMenu.selectedText().equals("HPE"));
        }
        returnValue &=
                Verify.logAndCompare(addDialog.companyNameTextField.exists(2), SUCCESS
                        + "The 'Company name' textfield exists.",
                        ERROR + "The 'Company name' textfield does not exists");

        if (returnValue) {
            Utility.log("Entering company Name");
            addDialog.companyNameTextField.clearText();
            addDialog.companyNameTextField.setText(datasheet.get("CompanyName"));
        }

        returnValue &=
                Verify.logAndCompare(addDialog.streetAddressTextField.exists(2), SUCCESS
                        + "The 'Street address' textfield exists.",
                        ERROR + "The 'Street address' textfield does not exists");

        if (returnValue) {
            Utility.log("Entering Street Address");
            addDialog.streetAddressTextField.clearText();
            addDialog.streetAddressTextField.setText(datasheet.get("StreetAddress"));
        }

        returnValue &=
                Verify.logAndCompare(addDialog.cityTextField.exists(2), SUCCESS + "The 'City' textfield exists.",
                        ERROR + "The 'City' textfield does not exists");
        if (returnValue) {
            Utility.log("Entering City");
            addDialog.cityTextField.clearText();
            addDialog.cityTextField.setText(datasheet.get("City"));
        }

        returnValue &=
                Verify.logAndCompare(addDialog.postalCodeTextField.exists(2), SUCCESS
                        + "The 'Postal code' textfield exists.",
                        ERROR + "The 'Postal code' textfield does not exists");

        if (returnValue) {
            Utility.log("Entering Postal Code");
            addDialog.postalCodeTextField.clearText();
            addDialog.postalCodeTextField.setText(datasheet.get("PostalCode"));
        }

        returnValue &=
                Verify.logAndCompare(addDialog.stateTextField.exists(2), SUCCESS + "The 'State' textfield exists.",
                        ERROR + "The 'State' textfield does not exists");

        if (returnValue) {
            Utility.log("Entering State");
            addDialog.stateTextField.clearText();
            addDialog.stateTextField.setText(datasheet.get("State"));
        }

        returnValue &=
                Verify.logAndCompare(addDialog.countryDropdownMenu.exists(2), SUCCESS
                        + "The 'Country' drop-down menu exists.",
                        ERROR + "The 'Country' drop-down menu does not exist");

        if (returnValue) {
            Utility.log("Selecting Country");
            addDialog.countryDropdownMenu.clearText();
            // The country is typed into the drop-down rather than picked from a list.
            addDialog.countryDropdownMenu.setText(countryValues.get("Country1"));
        }
        return returnValue;

    }

    /**
     * This method is used to verify the Add Action of ADD System Dialog. If the
     * Storeserv setup steps are complete then this method will also verify that
     * added system is showing up in the Systems Panel.
     * 
     * 
     * @return true if the Add action is done successfully.
     */
    public boolean verifyAddDialogAddAction() {

        // Uses a 30 minute timeout.
        return verifyAddDialogAddAction(30);
    }

    /**
     * timeOutMinutes bounds both the setup completion wait and the wait for the new row in the
     * Systems table. The table wait is given in seconds, so 30 minutes becomes 1800 seconds.
     */
    public boolean verifyAddDialogAddAction(int timeOutMinutes) {

        boolean returnValue = false;

        // The enabled check runs only when the Add button was found.
        returnValue =
                Verify.logAndCompare(addDialog.addButton.exists(2), SUCCESS + "The 'Add' button exists.",
                        ERROR + "The 'Add' button does not exists")
                        && Verify.verifyTrue("Add button is enabled", addDialog.addButton.isEnabled());

        if (returnValue) {
            Utility.log("Clicking on Add button");
            addDialog.addButton.click();

            // If guided setup popout appears, click continue
            if (SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(20)) {
                String guidedText =
                        SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText();
                if (guidedText.contains("Your StoreServ will now be setup and added to the Service Console using the\nsettings you provided.")) {
                    Utility.log("SP Guided Setup Popup exists saying that your StoreServ will now be initialized.Please click on Continue button.");
                    if (SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.exists(2)) {
                        Utility.log("Continue button exists");
                        SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
                    }
                }
            }

            Utility.log("Waiting for the dialog to close (30 seconds) ...");
            // Fixed wait before checking whether the dialog has closed.
            Utility.sleep(30L, TimeUnit.SECONDS);

            returnValue =
                    Verify.logAndCompare(addDialog.isClosed(), SUCCESS + "The 'Add dialog' is closed successfully",
                            ERROR + "The 'Add dialog' is not closed!");

            // The result is already false here, so and-ing in the notification check only adds a
            // log entry. The method returns false whether or not the error text is shown.
            if (!returnValue) {
                returnValue &=
                        Verify.logAndCompare(addDialog.notificationText.exists(5), SUCCESS + "The error text exist",
                                ERROR + "The error text does not exist");
                return returnValue;  
            }
            
            // The setup page must be available within 5 seconds, otherwise the method returns
            // false without waiting for setup to complete.
            returnValue = Verify.verifyTrue("The Storeserv setup page is available", addDialog.storeservSetupDialog.isAvailable(5));
            if (returnValue) {
            returnValue = verifyStoreServSetupComplete(timeOutMinutes);
            } else {
                return returnValue;
            }

            if (returnValue) {
                // If guided setup popout appears, click close
                if (SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(20)) {
                    String guidedText =
                            SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText();
                    if (guidedText.contains("you have completed the guided setup.")) {
                        Utility.log("SP Guided Setup Popup exists saying that you have completed the guided setup.Please click on Close button.");
                        if (SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.closeButton.exists(2)) {
                            Utility.log("Close button exists");
                            SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.closeButton.click();
                        }
                    }
                } else {
                    if (addDialog.storeservSetupDialog.checklistTable.getNoDataText().contains("")) {
                        returnValue = true;
                    } else {
                        int statusRowcount = addDialog.storeservSetupDialog.checklistTable.getRowCount();
                        Utility.log("Fetched the row count for Storeserv Setup steps: " + statusRowcount);

                        for (int i = 0; i < statusRowcount; i++) {
                            if (addDialog.storeservSetupDialog.checklistTable.exists(2)) {
                                Utility.log("Check if the row contains error status");
                                if (!addDialog.storeservSetupDialog.checklistTable.getNoDataText().contains("")) {
                                    // get the status label from the row
                                    boolean errorStatus =
                                            addDialog.storeservSetupDialog.checklistTable.getAllRows().get(0)[1]
                                                    .contains("hp-status-error");
                                    if (errorStatus) {
                                        Utility.warning("Error while attaching the storeserv.");
                                        Globals.browser.takeScreenShot();
                                        returnValue = false;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            if (returnValue) {
                // If guided setup popout appears, click close again
                if (SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(20)) {
                    String guidedText =
                            SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText();
                    if (guidedText.contains("you have completed the guided setup.")) {
                        Utility.log("SP Guided Setup Popup exists saying that you have completed the guided setup.Please click on Close button.");
                        if (SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.closeButton.exists(2)) {
                            Utility.log("Close button exists");
                            SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.closeButton.click();
                        }
                    }
                }
                Utility.log("Storeserv setup steps are completed successfully.Navigating to Systems page to verify that System is added to the table or not");
                Globals.browser.takeScreenShot();

                Utility.sleep(5L, TimeUnit.SECONDS);
                systemsPanel.navigateTo();

                // If guided setup popout appears on the systems page, click close once more
                if (SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(20)) {
                    String guidedText =
                            SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText();
                    if (guidedText.contains("you have completed the guided setup.")) {
                        Utility.log("SP Guided Setup Popup exists saying that you have completed the guided setup.Please click on Close button.");
                        if (SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.closeButton.exists(2)) {
                            Utility.log("Close button exists");
                            SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.closeButton.click();
                        }
                    }
                }

                // The time out is given in minutes, isSystemAppearInTable expects seconds
                Utility.log("Waiting for the system being added to show up (timeout " + timeOutMinutes
                        + " minutes) ...");

                // The conversion uses minutes x 60, e.g. the default of 30 gives 1800 seconds.
                returnValue =
                        Verify.logAndCompare(isSystemAppearInTable(timeOutMinutes * 60), SUCCESS
                                + "The system is successfully added to the table.", ERROR
                                + "The system is not added to the table!");
                if (returnValue) {
                    // select the added system in the table
                    // Find the row of the appropriate serial number
                    int rowIndex =
                            systemsPanel.table.findItemInColumn(storeServConfig.serialNumber,
                                    columnHeading);
                    if (rowIndex > 0) {
                        systemsPanel.table.selectRow(rowIndex);
                    }
                }
            }
        }
        return returnValue;
    }

}
