package com.hp.sp.test.helpers.sssc;

import com.hp.sp.test.configuration.ServiceProcessorConfiguration;
import com.hp.sp.test.configuration.StoreServConfig;
import com.hp.sp.test.configuration.StoreServConfiguration;
import com.hp.sp.test.configuration.TestConfiguration;
import com.hp.sp.test.util.SSHClient;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;
import com.hp.tpd.test.uipiano.SSMCGlobals;
import com.hp.tpd.test.uipiano.screens.general.activity.ActivityPanel;
import com.hp.tpd.test.uipiano.screens.service.serviceprocessor.dialogs.RebootSPDialog;
import com.hp.tpd.test.uipiano.screens.storagesystems.systems.SystemsPanel;
import com.hp.tpd.test.uipiano.screens.storagesystems.systems.dialogs.AddSupportContactDialog;
import com.hp.tpd.test.uipiano.screens.storagesystems.systems.dialogs.AddSystemDialog;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * Drives the add and remove flows of the Systems panel for the one system given by
 * storeServConfig. Each step logs through Verify and returns a boolean rather than throwing, so
 * callers chain results.
 */
public class AddSystemHelper {

    private static String SUCCESS = "SUCCESS - ";
    private static String ERROR = "\tERROR - ";
    private Datasheet datasheet = new Datasheet("AddSystem.json");
    public Datasheet countryValues = datasheet.getChildSheet("CountryDropdownValues");
    protected static final TestConfiguration TEST_CONFIG = TestConfiguration.getTestConfiguration();
    protected static final ServiceProcessorConfiguration spConfig = TEST_CONFIG.getServiceProcessorConfiguration();

    private SystemsPanel systemsPanel = SSMCGlobals.sssc.storageSystems.systems;
    private ActivityPanel activityPanel = SSMCGlobals.sssc.general.activity;
    private AddSystemDialog addDialog = systemsPanel.addSystemDialog;
    private AddSupportContactDialog.CreateNewContactSection createNewContactSection = addDialog.addContactDialog.createNewContactSection;
    private String columnHeading = "Serial Number";
    Random rand = new Random();

    private String uuid = UUID.randomUUID().toString();
    private String contactName = null;

    private final StoreServConfig storeServConfig;
    private static final RebootSPDialog rebootSPDialog = SSMCGlobals.sssc.service.serviceProcessor.rebootSPDialog;
    static SPHelper spHelper = new SPHelper();

    public AddSystemHelper(StoreServConfig storeServConfig) {
        this.storeServConfig = storeServConfig;
    }

    /**
     * Function to add the initialized system to the Store serv
     *
     * @return boolean value
     */
    public boolean addInitializedSystem(boolean acceptSSCert) {

        boolean returnValue = true;
        // Navigation, removal of an existing entry and the '+Add system' click happen only when
        // the panel is not already showing. Otherwise addSystem runs straight away on whatever is
        // open.
        if (!systemsPanel.isAvailable(2)) {
            Utility.log("Navigating to the 'Systems' panel");
            systemsPanel.navigateTo();

            // An existing entry for this serial is removed first. A failed removal still fails the
            // whole call through the &= below.
            if (isSystemAppearInTable(10)) {
                returnValue = removeSystem();
            }

            // Stops before clicking if the link is missing. addSystem is never reached in that
            // case.
            returnValue &= Verify.logAndCompare(systemsPanel.addSystemLink.exists(2), SUCCESS + "Add System+ link exists", ERROR + "+Add system' link does not exists");
            if (!returnValue) {
                return returnValue;
            }

            Utility.log("Clicking on '+Add system' link");
            systemsPanel.addSystemLink.click();
        }
        // &= keeps a failure from the removal step even when addSystem succeeds.
        returnValue &= addSystem(acceptSSCert);
        return returnValue;
    }

    public boolean addUninitializedSystem(boolean acceptSSCert) {
        boolean returnValue = true;
        Utility.log("Navigating to systems panel");
        systemsPanel.navigateTo();
        Utility.log("Opening the Add System Dialog");
        if (addDialog.isAvailable(2)) {
            // && short-circuits, so isSelected is read only when the radio button exists. It must
            // be selected by default.
            returnValue = Verify.logAndCompare(addDialog.setupNewStoreservRadioButton.exists(), SUCCESS + "Add Uninitialized System radio button exists", ERROR + "Add Uninitialized system radio button does not exist")
                    && Verify.logAndCompare(addDialog.setupNewStoreservRadioButton.isSelected(), SUCCESS
                            + "Add Initialized System radio button::Pass:Expected state-'Selected' Actual state-'Selected'", ERROR
                            + "Add Uninitialized System radio button::Fail:Expected state-'Selected' Actual state-'Unselected'");
            if (returnValue) {

                returnValue = addValidUninitializedSystemDetails();
                if (!acceptSSCert) {
                    // Non-short-circuit & runs every page step even after one fails. The dialog is
                    // walked to the end either way.
                    returnValue = returnValue & acceptCertificate(false);
                } else {
                    returnValue = returnValue & acceptCertificate(true);
                }
                returnValue = returnValue & addValidInstallationSiteDetails(true);
                returnValue = returnValue & addValidSupportContact(SupportContactConstants.roleMenuItems[0]);

                // The final Add is clicked only when every earlier step passed.
                if (returnValue) {
                    returnValue = verifyAddDialogAddAction();
                }
            }
        } else {
            Utility.warning("Add System Dialog is not available");
            returnValue = false;
        }
        return returnValue;

    }

    /**
     * Function to remove the system from Store serv
     *
     * @return boolean value
     */
    public boolean removeSystem() {

        boolean returnValue;
        Utility.log("verifying the system is present or not in the table.");
        int rowIndex = systemsPanel.table.findItemInColumn(storeServConfig.serialNumber, columnHeading);

        // Only an index above zero counts as found. Anything else logs a warning and returns false
        // without touching the UI.
        if (rowIndex > 0) {
            Utility.log("The system exists in the table");
            systemsPanel.table.selectRow(rowIndex);

            returnValue = Verify.logAndCompare(systemsPanel.actionsMenu.exists(2), SUCCESS + "Action menu exists", ERROR + "Action menu does not exist");
            if (returnValue) {

                Utility.log("Selecting the 'Remove system' item to remove a system");
                systemsPanel.actionsMenu.selectItem("Remove system");
                // Fixed 10-second pause for the actions menu to open the remove dialog before it
                // is checked.
                Utility.sleep(10, TimeUnit.SECONDS);
                returnValue = Verify.logAndCompare(systemsPanel.removeSystemDialog.isAvailable(2), SUCCESS + "Remove system dialog is available", ERROR + "Remove system dialog is not available");

                if (returnValue) {
                    returnValue = Verify.logAndCompare(systemsPanel.removeSystemDialog.removeButton.exists(2), SUCCESS + "Remove button exists", ERROR + "Remove button does not exist");
                    if (returnValue) {
                        Utility.log("Clicking on 'Yes, remove' button");
                        systemsPanel.removeSystemDialog.removeButton.click();

                        // The popup checks and the final 'Yes, remove' click run only when the
                        // confirmation popup appears.
                        returnValue = Verify.verifyTrue("Remove System confirmation popup appears", systemsPanel.removeSystemDialog.removeSystemConfirmationPopup.isDisplayed(2));
                        if (returnValue) {
                            Utility.log("Verfiying the caution text exists");
                            returnValue = Verify.verifyTrue("The caution text exists saying 'Continuing will remove the selected system, and support data will no longer be sent to HPE support or local administrators.'",
                                    systemsPanel.removeSystemDialog.removeSystemConfirmationPopup.cautionText.exists(2));

                            // The right side of &= is always evaluated, so these checks are logged
                            // even after the caution text failed. The checkbox is ticked only when
                            // it exists, starts unchecked and nothing before it failed.
                            returnValue &= Verify.verifyTrue("Implications checkbox exists", systemsPanel.removeSystemDialog.removeSystemConfirmationPopup.implicationsCheckbox.exists(2)) && Verify
                                    .logAndCompare(!systemsPanel.removeSystemDialog.removeSystemConfirmationPopup.implicationsCheckbox.isChecked(),
                                            SUCCESS + "Implication checkbox is by default unchecked", ERROR
                                                    + "Expected - Implication checkbox is by default unchecked-Actual-Is checked");
                            if (returnValue) {
                                Utility.log("Checking the implications checkbox");
                                systemsPanel.removeSystemDialog.removeSystemConfirmationPopup.implicationsCheckbox.check();
                            }

                            returnValue &= Verify.verifyTrue("Cancel button exists", systemsPanel.removeSystemDialog.removeSystemConfirmationPopup.cancelButton.exists(2))
                                    && Verify.logAndCompare(systemsPanel.removeSystemDialog.removeSystemConfirmationPopup.cancelButton.isEnabled(), SUCCESS + "Cancel is by default enabled", ERROR
                                            + "Expected - Cancel button is by default enabled-Actual-Is disabled");

                            returnValue &= Verify.verifyTrue("Yes, remove button exists", systemsPanel.removeSystemDialog.removeSystemConfirmationPopup.yesRemoveButton.exists(2))
                                    && Verify.logAndCompare(systemsPanel.removeSystemDialog.removeSystemConfirmationPopup.yesRemoveButton.isEnabled(), SUCCESS + "Yes, remove is by default enabled", ERROR
                                            + "Expected - Yes, remove button is by default enabled-Actual-Is disabled");
                            // Clicked only when every popup check passed, including the cancel and
                            // 'Yes, remove' enabled states.
                            if (returnValue) {
                                Utility.log("Clicking on Yes, remove button");
                                systemsPanel.removeSystemDialog.removeSystemConfirmationPopup.yesRemoveButton.click();
                            }
                        }

                        // The result is reassigned here. From this point it reflects only whether
                        // the dialog closed and whether the detach activity completed.
                        returnValue = Verify.logAndCompare(systemsPanel.removeSystemDialog.isClosed(), SUCCESS + "The 'Remove dialog' is closed successfully.", ERROR + "The 'Remove dialog' is not closed!");
                        Utility.sleep(15, TimeUnit.SECONDS);

                        if (returnValue) {
                            // For serial 1234567 the activity looked up is "Detach StoreServ -
                            // 1234567".
                            String detachActivityName = "Detach StoreServ - " + storeServConfig.serialNumber;
                            Utility.log("Verifying in the activity panel, that remove system activity is completed or not");
                            returnValue = spHelper.checkActivity(detachActivityName);
                        }
                        // Returns to the Systems panel whatever the outcome, so later table
                        // lookups start from that panel.
                        Utility.log("Navigating to the 'Systems' panel");
                        systemsPanel.navigateTo();
                        Utility.sleep(5, TimeUnit.SECONDS);
                    }
                }
            }
        } else {
            Utility.warning("The system is not present in the table");
            returnValue = false;

        }
        return returnValue;
    }

    /**
     * Function to verify 'Cancel' button of Add system dialog
     *
     * @return boolean value
     */

    public boolean verifyAddDialogCancelAction() {
        boolean returnValue = false;
        returnValue = Verify.logAndCompare(addDialog.cancelButton.exists(2), SUCCESS + "The 'Cancel' button exists.", ERROR + "The 'Cancel' button does not exists");
        if (returnValue) {
            Utility.log("Clicking on Cancel button");
            // Pauses on both sides of the click: 5 seconds before it and 10 seconds after it,
            // before isClosed is read.
            Utility.sleep(5, TimeUnit.SECONDS);
            addDialog.cancelButton.click();
            Utility.sleep(10, TimeUnit.SECONDS);

            returnValue = Verify.logAndCompare(addDialog.isClosed(), SUCCESS + "The 'Add dialog' is closed successfully", ERROR + "The 'Add dialog' is not closed successfully");
        }
        return returnValue;
    }

    /* Function to discover expected uninitialized system */

    public boolean discoverUninitializedSystem(ServiceProcessorConfiguration spConfig, StoreServConfiguration storeServConfig) {
        boolean returnValue = true;
        if (!returnValue) {
            Utility.log("Uninitializing the storeserv by using BNI command");
            returnValue = SSHClient.uninitializeSS(spConfig, storeServConfig, false);
        } else {
            Utility.log("System is already unintialized");
            returnValue = false;
        }
        if (!returnValue) {
            Utility.log("Sleeping for 120 seconds...");
            Utility.sleep(120, TimeUnit.SECONDS);

            returnValue = Verify.logAndCompare(addDialog.serialNumberTextField.exists(), SUCCESS + "Serial number textfield exists", ERROR + "Serial number textfield does not exists");
            if (returnValue) {
                Utility.log("Entering Serial Number");
                // The serial comes from the storeServConfig field, not from the
                // StoreServConfiguration parameter.
                addDialog.serialNumberTextField.setText(this.storeServConfig.serialNumber);
            }
            returnValue &= Verify.logAndCompare(addDialog.discoverButton.exists(2), SUCCESS + "The 'Discover' button exists.", ERROR + "The 'Discover' button does not exists");

            if (returnValue) {

                Utility.log("Clicking on 'Discover' button");
                addDialog.discoverButton.click();

                // Waits 60 seconds for discovery. If the not-found error then shows, Discover is
                // clicked exactly once more with another 60-second wait.
                Utility.sleep(60, TimeUnit.SECONDS);
                if (addDialog.errorSSNotFound.exists(4) && returnValue) {
                    Utility.log("Clicking on 'Discover' button again");
                    addDialog.discoverButton.click();

                    Utility.sleep(60, TimeUnit.SECONDS);
                }

            }
        }
        return returnValue;
    }

    public boolean verifyAfterSSInitialization() {
        boolean returnValue = false;
        String uiSysName = systemsPanel.overviewDetails.generalFieldSet.getValue("Name");
        String uiSysIP = systemsPanel.overviewDetails.generalFieldSet.getValue("IP address");
        // The TPD version is read from the field labelled "Current".
        String uiTPDVer = systemsPanel.overviewDetails.generalFieldSet.getValue("Current");

        // Backend values are read over SSH through SPHelper.spConfig, keyed by this system's
        // serial number.
        String backendSysIP = SSHClient.getSysIP(SPHelper.spConfig, storeServConfig.serialNumber);
        String backendSysName = SSHClient.getSysName(SPHelper.spConfig, storeServConfig.serialNumber);
        String backendTPDVer = SSHClient.getTPDVersion(SPHelper.spConfig, storeServConfig.serialNumber);
        String backendAttachStatus = SSHClient.getStatusSystemAttached(SPHelper.spConfig);
        String arrayFile = SSHClient.isArrayFileExist(SPHelper.spConfig);

        // Only the exact string "true" counts as attached. Otherwise returnValue stays false and
        // the UI fields are never compared.
        if (backendAttachStatus.equals("true")) {
            Utility.log(SUCCESS + "System attacjed status is true at backend");
            Utility.log("Check whether array.conf file exists");
            // The array file check passes when the returned text contains the serial number.
            returnValue = Verify.logAndCompare(arrayFile.contains(storeServConfig.serialNumber), SUCCESS + "array.conf exists at backend", ERROR + "array.conf does not exists at backend");
        }

        if (returnValue) {
            // &= keeps all three comparisons running and logged after a mismatch. All must match
            // for true.
            returnValue = Verify.logAndCompare(uiSysName.equals(backendSysName), SUCCESS + "System name verified successfully", ERROR + "System name verification failed");
            returnValue &= Verify.logAndCompare(uiSysIP.equals(backendSysIP), SUCCESS + "System IP verified successfully", ERROR + "System IP verification failed");
            returnValue &= Verify.logAndCompare(uiTPDVer.equals(backendTPDVer), SUCCESS + "TPD version verified successfully", ERROR + "TPD version verification failed");
        }
        return returnValue;
    }
}
