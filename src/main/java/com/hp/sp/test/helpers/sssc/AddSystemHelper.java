/*
 * Drives the add-system and remove-system dialogs of a browser-based service console through
 * UI-element wrappers and returns a boolean pass flag from each step. Field values come from the
 * injected storeServConfig, a JSON datasheet and random contact data. Most public methods log each
 * check through Verify and fold its result into a local returnValue: &= keeps later checks running
 * after a failure, and && skips checks that depend on an earlier one. Larger flows such as
 * addSystem, addUninitializedSystem and dnsEnabledWithDateTime chain the smaller pane fillers
 * (certificate, installation site, support contact) and finish with verifyAddDialogAddAction. That
 * method waits for set-up to finish and for the serial number to appear in the systems table. The
 * page objects come from static globals, and createNewContact must run before verifyContact
 * because it sets the contactName field that verifyContact searches for.
 */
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
import com.hp.piano.test.ui.elements.Globals;
import com.hp.piano.test.ui.elements.Table;
import java.util.ArrayList;
import org.apache.commons.lang3.RandomStringUtils;
import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.piano.test.ui.elements.SelectorMenu;
import java.util.Arrays;
import java.util.List;
import com.hp.tpd.test.uipiano.helpers.SSSCConsoleHelper;

public class AddSystemHelper {

    /**
     * Prefix for messages logged when a check passes. ERROR below is the matching prefix for
     * failures and starts with a tab so failures stand out in the log.
     */
    private static String SUCCESS = "SUCCESS - ";
    private static String ERROR = "\tERROR - ";
    /**
     * Test data for the installation-site fields and the passport ID, read by key in
     * addValidInstallationSiteDetails. countryValues on the next line is derived from it, so this
     * declaration must stay first, because instance fields initialize in textual order and a
     * reversed order would read a null datasheet.
     */
    private Datasheet datasheet = new Datasheet("AddSystem.json");
    /**
     * Child sheet holding country choices. addValidInstallationSiteDetails types its Country1
     * value into the country menu.
     */
    public Datasheet countryValues = datasheet.getChildSheet("CountryDropdownValues");
    /**
     * Loaded once for the class. spConfig on the next line is read from it, so the two static
     * initializers must keep this order.
     */
    protected static final TestConfiguration TEST_CONFIG = TestConfiguration.getTestConfiguration();
    /**
     * Service processor settings handed to SSHClient when addValidUninitializedSystemDetails
     * resets an array to the uninitialized state.
     */
    protected static final ServiceProcessorConfiguration spConfig = TEST_CONFIG.getServiceProcessorConfiguration();

    /**
     * Page objects taken from the global console model. addDialog is read through systemsPanel and
     * createNewContactSection through addDialog, so these initializers rely on their declaration
     * order.
     */
    private SystemsPanel systemsPanel = SSMCGlobals.sssc.storageSystems.systems;
    private ActivityPanel activityPanel = SSMCGlobals.sssc.general.activity;
    private AddSystemDialog addDialog = systemsPanel.addSystemDialog;
    private AddSupportContactDialog.CreateNewContactSection createNewContactSection = addDialog.addContactDialog.createNewContactSection;
    /**
     * Header searched for the serial number in the systems table. isSystemAppearInTable and
     * isSystemDisappearInTable fall back to a shorter header when this one is absent, but
     * removeSystem and the row-selection steps use only this one.
     */
    private String columnHeading = "Serial Number";
    Random rand = new Random();

    /**
     * Random suffix for contact e-mail addresses. It is replaced on every contact-creation call,
     * so two contacts created in one run do not share an address.
     */
    private String uuid = UUID.randomUUID().toString();
    /**
     * Last-name, first-name pair written by the contact-creation methods and searched for by
     * verifyContact. It stays null until one of those methods has run on this instance.
     */
    private String contactName = null;

    /**
     * Target array: serial number, IP address, system name, credentials and server lists. Every
     * form value and every table lookup by serial number comes from here.
     */
    private final StoreServConfig storeServConfig;
    /**
     * Static page objects shared by all instances. spHelper also supplies checkActivity, the
     * service-processor panel and credentials, and its testResult field receives one check in
     * verifyRebootSPOnAddingUninitSS.
     */
    private static final RebootSPDialog rebootSPDialog = SSMCGlobals.sssc.service.serviceProcessor.rebootSPDialog;
    static SPHelper spHelper = new SPHelper();

    /**
     * The configuration is kept as given, and all lookups by serial number and all typed values
     * come from it.
     */
    public AddSystemHelper(StoreServConfig storeServConfig) {
        this.storeServConfig = storeServConfig;
    }

    /**
     * Function to add the initialized system to the Store serv
     *
     * @return boolean value
     */
    public boolean addInitializedSystem(boolean acceptSSCert) {

        // When the systems panel does not show within 2 seconds, this navigates there, removes any
        // earlier copy of the system and clicks the add link. When the panel is already shown,
        // opening the dialog is left to addSystem, which opens it itself when needed.
        boolean returnValue = true;
        if (!systemsPanel.isAvailable(2)) {
            Utility.log("Navigating to the 'Systems' panel");
            systemsPanel.navigateTo();

            // The table search may wait up to 10 seconds. The removal result becomes the running
            // result, so a failed removal makes the method return false at the early exit below.
            if (isSystemAppearInTable(10)) {
                returnValue = removeSystem();
            }

            returnValue &= Verify.logAndCompare(systemsPanel.addSystemLink.exists(2), SUCCESS + "Add System+ link exists", ERROR + "+Add system' link does not exists");
            // Early exit when the add link is missing or the removal failed, so addSystem is not
            // started without a dialog to work on.
            if (!returnValue) {
                return returnValue;
            }

            Utility.log("Clicking on '+Add system' link");
            systemsPanel.addSystemLink.click();
        }
        // returnValue is still true on both paths that reach this line, so the outcome is exactly
        // addSystem's result.
        returnValue &= addSystem(acceptSSCert);
        return returnValue;
    }

    /**
     * Adds an array that still has to be set up. The method navigates to the systems panel and
     * expects the add dialog to be available there with the set-up-new-array radio button
     * selected. Nothing here clicks the add link, so a dialog that is not open ends the method
     * with a warning and false.
     */
    public boolean addUninitializedSystem(boolean acceptSSCert) {
        boolean returnValue = true;
        Utility.log("Navigating to systems panel");
        systemsPanel.navigateTo();
        Utility.log("Opening the Add System Dialog");
        if (addDialog.isAvailable(2)) {
            // && means the selected-state check runs only when the radio button exists.
            returnValue = Verify.logAndCompare(addDialog.setupNewStoreservRadioButton.exists(), SUCCESS + "Add Uninitialized System radio button exists", ERROR + "Add Uninitialized system radio button does not exist")
                    && Verify.logAndCompare(addDialog.setupNewStoreservRadioButton.isSelected(), SUCCESS
                            + "Add Initialized System radio button::Pass:Expected state-'Selected' Actual state-'Selected'", ERROR
                            + "Add Uninitialized System radio button::Fail:Expected state-'Selected' Actual state-'Unselected'");
            if (returnValue) {

                // Resets the array over SSH, discovers it by serial number and fills the mandatory
                // fields; see addValidUninitializedSystemDetails.
                returnValue = addValidUninitializedSystemDetails();
                // Both branches pass the flag through unchanged. The non-short-circuit & still
                // runs the certificate, site and contact steps after an earlier failure, so every
                // pane is visited and logged.
                if (!acceptSSCert) {
                    returnValue = returnValue & acceptCertificate(false);
                } else {
                    returnValue = returnValue & acceptCertificate(true);
                }
                // true makes the site step also fill the passport ID. The contact uses the first
                // entry of the role list.
                returnValue = returnValue & addValidInstallationSiteDetails(true);
                returnValue = returnValue & addValidSupportContact(SupportContactConstants.roleMenuItems[0]);

                // The final Add click and the wait for set-up happen only when every pane
                // succeeded, and the no-argument overload applies its 30-minute timeout.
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

        // Finds the system's row by serial number, removes it through the Actions menu and the
        // two-stage confirmation, then waits for the detach activity to finish. It returns false
        // with a warning when the serial number is not in the table, so callers usually check
        // isSystemAppearInTable first.
        boolean returnValue;
        Utility.log("verifying the system is present or not in the table.");
        int rowIndex = systemsPanel.table.findItemInColumn(storeServConfig.serialNumber, columnHeading);

        // A result of 0 or less is treated as not found. The found index is then passed to
        // selectRow, so the Actions menu is opened with this system's row selected.
        if (rowIndex > 0) {
            Utility.log("The system exists in the table");
            systemsPanel.table.selectRow(rowIndex);

            returnValue = Verify.logAndCompare(systemsPanel.actionsMenu.exists(2), SUCCESS + "Action menu exists", ERROR + "Action menu does not exist");
            if (returnValue) {

                Utility.log("Selecting the 'Remove system' item to remove a system");
                systemsPanel.actionsMenu.selectItem("Remove system");
                // Fixed 10-second pause before the dialog check, which itself waits only 2
                // seconds.
                Utility.sleep(10, TimeUnit.SECONDS);
                returnValue = Verify.logAndCompare(systemsPanel.removeSystemDialog.isAvailable(2), SUCCESS + "Remove system dialog is available", ERROR + "Remove system dialog is not available");

                if (returnValue) {
                    returnValue = Verify.logAndCompare(systemsPanel.removeSystemDialog.removeButton.exists(2), SUCCESS + "Remove button exists", ERROR + "Remove button does not exist");
                    if (returnValue) {
                        Utility.log("Clicking on 'Yes, remove' button");
                        systemsPanel.removeSystemDialog.removeButton.click();

                        // The confirmation popup must be handled before the dialog can close: the
                        // implications box is checked first, then Yes, remove is clicked.
                        returnValue = Verify.verifyTrue("Remove System confirmation popup appears", systemsPanel.removeSystemDialog.removeSystemConfirmationPopup.isDisplayed(2));
                        if (returnValue) {
                            Utility.log("Verfiying the caution text exists");
                            returnValue = Verify.verifyTrue("The caution text exists saying 'Continuing will remove the selected system, and support data will no longer be sent to HPE support or local administrators.'",
                                    systemsPanel.removeSystemDialog.removeSystemConfirmationPopup.cautionText.exists(2));

                            // The box is checked only when it exists and starts unchecked. &&
                            // skips the unchecked test when the box is missing.
                            returnValue &= Verify.verifyTrue("Implications checkbox exists", systemsPanel.removeSystemDialog.removeSystemConfirmationPopup.implicationsCheckbox.exists(2)) && Verify
                                    .logAndCompare(!systemsPanel.removeSystemDialog.removeSystemConfirmationPopup.implicationsCheckbox.isChecked(),
                                            SUCCESS + "Implication checkbox is by default unchecked", ERROR
                                                    + "Expected - Implication checkbox is by default unchecked-Actual-Is checked");
                            if (returnValue) {
                                Utility.log("Checking the implications checkbox");
                                systemsPanel.removeSystemDialog.removeSystemConfirmationPopup.implicationsCheckbox.check();
                            }

                            // &= keeps these button checks running and logged after an earlier
                            // failure, while Yes, remove is clicked only when every check so far
                            // held.
                            returnValue &= Verify.verifyTrue("Cancel button exists", systemsPanel.removeSystemDialog.removeSystemConfirmationPopup.cancelButton.exists(2))
                                    && Verify.logAndCompare(systemsPanel.removeSystemDialog.removeSystemConfirmationPopup.cancelButton.isEnabled(), SUCCESS + "Cancel is by default enabled", ERROR
                                            + "Expected - Cancel button is by default enabled-Actual-Is disabled");

                            returnValue &= Verify.verifyTrue("Yes, remove button exists", systemsPanel.removeSystemDialog.removeSystemConfirmationPopup.yesRemoveButton.exists(2))
                                    && Verify.logAndCompare(systemsPanel.removeSystemDialog.removeSystemConfirmationPopup.yesRemoveButton.isEnabled(), SUCCESS + "Yes, remove is by default enabled", ERROR
                                            + "Expected - Yes, remove button is by default enabled-Actual-Is disabled");
                            if (returnValue) {
                                Utility.log("Clicking on Yes, remove button");
                                systemsPanel.removeSystemDialog.removeSystemConfirmationPopup.yesRemoveButton.click();
                            }
                        }

                        // From here the result is recomputed from whether the remove dialog
                        // closed, so the popup checks above decide only whether Yes, remove was
                        // clicked.
                        returnValue = Verify.logAndCompare(systemsPanel.removeSystemDialog.isClosed(), SUCCESS + "The 'Remove dialog' is closed successfully.", ERROR + "The 'Remove dialog' is not closed!");
                        // 15-second pause before the activity lookup.
                        Utility.sleep(15, TimeUnit.SECONDS);

                        if (returnValue) {
                            // The activity name is a fixed prefix plus the serial number, so
                            // serial 1234567 gives a name ending in "- 1234567".
                            // spHelper.checkActivity's answer becomes the result.
                            String detachActivityName = "Detach StoreServ - " + storeServConfig.serialNumber;
                            Utility.log("Verifying in the activity panel, that remove system activity is completed or not");
                            returnValue = spHelper.checkActivity(detachActivityName);
                        }
                        // Returns to the systems panel whatever the activity result, so callers
                        // continue from the same page.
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
        // Cancels the add-system dialog and checks that it closed. It pauses 5 seconds before and
        // 10 seconds after the click, and returns false without clicking when the button is
        // missing.
        boolean returnValue = false;
        returnValue = Verify.logAndCompare(addDialog.cancelButton.exists(2), SUCCESS + "The 'Cancel' button exists.", ERROR + "The 'Cancel' button does not exists");
        if (returnValue) {
            Utility.log("Clicking on Cancel button");
            Utility.sleep(5, TimeUnit.SECONDS);
            addDialog.cancelButton.click();
            Utility.sleep(10, TimeUnit.SECONDS);

            returnValue = Verify.logAndCompare(addDialog.isClosed(), SUCCESS + "The 'Add dialog' is closed successfully", ERROR + "The 'Add dialog' is not closed successfully");
        }
        return returnValue;
    }

    /* Function to discover expected uninitialized system */

    public boolean discoverUninitializedSystem(ServiceProcessorConfiguration spConfig, StoreServConfiguration storeServConfig) {
        // Discovers the array in the add dialog by serial number, allowing a fixed wait before
        // typing and a second Discover click when a not-found error shows.
        boolean returnValue = true;
        if (!returnValue) {
            Utility.log("Uninitializing the storeserv by using BNI command");
            returnValue = SSHClient.uninitializeSS(spConfig, storeServConfig, false);
        } else {
            Utility.log("System is already unintialized");
            returnValue = false;
        }
        // The discovery steps start with a fixed 120-second wait before the serial-number field is
        // used.
        if (!returnValue) {
            Utility.log("Sleeping for 120 seconds...");
            Utility.sleep(120, TimeUnit.SECONDS);

            returnValue = Verify.logAndCompare(addDialog.serialNumberTextField.exists(), SUCCESS + "Serial number textfield exists", ERROR + "Serial number textfield does not exists");
            if (returnValue) {
                Utility.log("Entering Serial Number");
                // this. selects the StoreServConfig field. The parameter with the same name is a
                // StoreServConfiguration and is only passed to SSHClient.
                addDialog.serialNumberTextField.setText(this.storeServConfig.serialNumber);
            }
            // &= makes the Discover click depend on the serial-number field having existed as
            // well.
            returnValue &= Verify.logAndCompare(addDialog.discoverButton.exists(2), SUCCESS + "The 'Discover' button exists.", ERROR + "The 'Discover' button does not exists");

            if (returnValue) {

                Utility.log("Clicking on 'Discover' button");
                addDialog.discoverButton.click();

                Utility.sleep(60, TimeUnit.SECONDS);
                // A not-found error visible within 4 seconds after the first 60-second wait
                // triggers exactly one more Discover click and wait; no further retries follow.
                if (addDialog.errorSSNotFound.exists(4) && returnValue) {
                    Utility.log("Clicking on 'Discover' button again");
                    addDialog.discoverButton.click();

                    Utility.sleep(60, TimeUnit.SECONDS);
                }

            }
        }
        return returnValue;
    }

    /**
     * Compares the overview's name, IP address and current OS version with values read from the
     * service processor over SSH. The comparison runs only when the backend reports the attach
     * status as the exact string "true" and the array file listing contains the serial number.
     * Otherwise the method returns false without comparing.
     */
    public boolean verifyAfterSSInitialization() {
        boolean returnValue = false;
        String uiSysName = systemsPanel.overviewDetails.generalFieldSet.getValue("Name");
        String uiSysIP = systemsPanel.overviewDetails.generalFieldSet.getValue("IP address");
        String uiTPDVer = systemsPanel.overviewDetails.generalFieldSet.getValue("Current");

        // All backend queries run before any check, so each SSH call is made even when the attach
        // status later fails.
        String backendSysIP = SSHClient.getSysIP(SPHelper.spConfig, storeServConfig.serialNumber);
        String backendSysName = SSHClient.getSysName(SPHelper.spConfig, storeServConfig.serialNumber);
        String backendTPDVer = SSHClient.getTPDVersion(SPHelper.spConfig, storeServConfig.serialNumber);
        String backendAttachStatus = SSHClient.getStatusSystemAttached(SPHelper.spConfig);
        String arrayFile = SSHClient.isArrayFileExist(SPHelper.spConfig);

        // equals on the literal means any other text, including a different letter case, counts as
        // not attached.
        if (backendAttachStatus.equals("true")) {
            Utility.log(SUCCESS + "System attacjed status is true at backend");
            Utility.log("Check whether array.conf file exists");
            returnValue = Verify.logAndCompare(arrayFile.contains(storeServConfig.serialNumber), SUCCESS + "array.conf exists at backend", ERROR + "array.conf does not exists at backend");
        }

        // The three equality tests use &= so every mismatch is logged in one run, not only the
        // first.
        if (returnValue) {
            returnValue = Verify.logAndCompare(uiSysName.equals(backendSysName), SUCCESS + "System name verified successfully", ERROR + "System name verification failed");
            returnValue &= Verify.logAndCompare(uiSysIP.equals(backendSysIP), SUCCESS + "System IP verified successfully", ERROR + "System IP verification failed");
            returnValue &= Verify.logAndCompare(uiTPDVer.equals(backendTPDVer), SUCCESS + "TPD version verified successfully", ERROR + "TPD version verification failed");
        }
        return returnValue;
    }

	/**
	 * Verify default state of all fields on add new system dialog.
	 */
	public boolean verifyDefaultStateOfControls() {
		// Walks the dialog's panes in the order System, Setup Validation, System Settings,
		// Installation Site and Support Contacts. It switches the main menu before reading each
		// pane's controls. When no contacts exist yet, it ends by opening the add-contact
		// sub-dialog, checking its default controls and cancelling it.
		boolean returnValue = false;
		// The default pane must be System. Its selected text is built into both messages so the
		// log shows the actual value.
		returnValue = Verify.logAndCompare(
				addDialog.addSystemMainDropdownMenu.selectedText().equals("System"),
				SUCCESS + "Default selected item is "
						+ addDialog.addSystemMainDropdownMenu.selectedText() + " Expected "
						+ "System",
				ERROR + "Default selected item is "
						+ addDialog.addSystemMainDropdownMenu.selectedText() + " Expected "
						+ "System");

		/*
		 * System selected by default and fields containing model, OS and nodes details.
		 */
		returnValue &= Verify.logAndCompare(addDialog.modelText.exists(2),
				SUCCESS + "Model text exists " + addDialog.modelText.getText(),
				ERROR + "Model text does not exists");
		returnValue &= Verify.logAndCompare(addDialog.osText.exists(2),
				SUCCESS + "HPE 3PAR OS text exists " + addDialog.osText.getText(),
				ERROR + "HPE 3PAR OS does not exists");
		returnValue &= Verify.logAndCompare(addDialog.nodesText.exists(2),
				SUCCESS + "Nodes text exists " + addDialog.nodesText.getText(),
				ERROR + "Nodes text does not exists");

		// validation fieldset
		Utility.log("Verifying the default controls of setup validation fieldset");
		Utility.log("Selecting Setup validation menu item");
		// A pane must be selected before its controls can be found, and each later block switches
		// panes the same way before its checks.
		addDialog.addSystemMainDropdownMenu.selectItem("Setup Validation");
		returnValue &= Verify.logAndCompare(addDialog.setupValidationTable.exists(2),
				SUCCESS + "Setup Validation table exists",
				ERROR + "Setup validation table does not exists");
		returnValue &= Verify.logAndCompare(addDialog.setupValidationRerunButton.exists(2),
				SUCCESS + "Re-run button exists", ERROR + "Rerun button does not exists");

		// system settings fieldset
		Utility.log("Verifying the default controls of system settings fieldset");
		addDialog.addSystemMainDropdownMenu.selectItem("System Settings");
		// Each text field must exist and be empty by default. && skips getText when the field is
		// missing.
		returnValue &= Verify.logAndCompare(
				addDialog.storeServNameTextField.exists(2)
						&& addDialog.storeServNameTextField.getText().isEmpty(),
				SUCCESS + "Storeserv name textfield exists and is empty",
				ERROR + "Storeserv textfield exists");
		returnValue &= Verify.logAndCompare(
				addDialog.ipAddressTextField.exists(2)
						&& addDialog.ipAddressTextField.getText().isEmpty(),
				SUCCESS + "IP address textfield exists & is empty",
				ERROR + "IP address textfield does not exists");
		returnValue &= Verify.verifyTrue("IPv6 address checkbox exists",
				addDialog.ipv6AddressCheckbox.exists(2));

		Utility.log("Verifying time and date details");
		// Manual time with the service-processor box checked is the expected default. All four
		// conditions are combined into one check, so the log does not say which of them failed.
		returnValue &=
				Verify.verifyTrue(
						SUCCESS + "Set time manuaaly radio button exists and is selected "
								+ "by default and use service processor check box exists and "
								+ "is checked when set manually radio button is selected.",
						addDialog.setManuallyRadioButton.exists(2)
								&& addDialog.setManuallyRadioButton.isSelected()
								&& addDialog.useSPSettingsCheckBox.exists(2)
								&& addDialog.useSPSettingsCheckBox.isChecked());

		returnValue &= Verify.verifyTrue(SUCCESS + "NTP server radio button exists",
				addDialog.ntpServerRadioButton.exists(2));

		returnValue &= Verify.verifyTrue(
				SUCCESS + "Country menu exists with default country as: "
						+ addDialog.countryDropdownMenu.getText(),
				addDialog.countryDropdownMenu.exists(2));
		returnValue &= Verify.verifyTrue(
				SUCCESS + "Timezone menu exists with default timezone as: "
						+ addDialog.timezoneMenu.getText(),
				addDialog.timezoneMenu.exists(2));

		// Both password fields must start empty.
		returnValue &= Verify.verifyTrue(
				SUCCESS + "3paradm password textfield exists and is empty",
				addDialog.unInitPasswordTextField.exists(2)
						&& addDialog.unInitPasswordTextField.getText().isEmpty());

		returnValue &= Verify.verifyTrue(
				SUCCESS + "3paradm confirm password textfield exists and is empty",
				addDialog.confirmUnInitPasswordTextField.exists(2)
						&& addDialog.confirmUnInitPasswordTextField.getText().isEmpty());

		// verifying installation site details
		Utility.log("Verifying Installation site settings");
		Utility.log("Selecting installation site option from main menu");
		addDialog.addSystemMainDropdownMenu.selectItem("Installation Site");
		returnValue &= Verify.verifyTrue(
				SUCCESS + "Claim System checkbox exists and is checked by default",
				addDialog.claimSystemCheckBox.exists(2) && addDialog.claimSystemCheckBox.isChecked());
		// Assignment replaces the running result. When the claim-box check passed, the result
		// becomes the passport-field check alone.
		if (returnValue) {
			returnValue = Verify.verifyTrue(SUCCESS + "HPPID textfield exists and is empty",
					addDialog.hpePassportIDTextField.exists(2)
							&& addDialog.hpePassportIDTextField.getText().isEmpty());
		}

		returnValue &= Verify.verifyTrue("The 'Support provided by' menu exists",
				addDialog.supportMenu.exists(2))
				&& Verify.logAndCompare(addDialog.supportMenu.isEnabled(),
						SUCCESS + "The 'Support provided by' menu is by default enabled",
						ERROR
								+ "Expected - The 'Support provided by' menu is by default enabled,"
								+ "Actual - Is disabled");
		// Assignment again replaces the result. The default provider text must equal its fixed
		// literal exactly.
		if (returnValue) {
			returnValue = Verify.verifyTrue("By default the support is provided by HPE",
					addDialog.supportMenu.selectedText().equals("HPE"));
		}

		returnValue &= Verify
				.logAndCompare(
						addDialog.companyNameTextField.exists(2)
								&& addDialog.companyNameTextField.getText().isEmpty(),
						SUCCESS + "The 'Company name' textfield exists and is empty",
						ERROR + "The 'Company name' textfield does not exists");

		returnValue &= Verify
				.logAndCompare(
						addDialog.streetAddressTextField.exists(2)
								&& addDialog.streetAddressTextField.getText().isEmpty(),
						SUCCESS + "The 'Street name' textfield exists and is empty",
						ERROR + "The 'Street name' textfield does not exists");

		returnValue &= Verify.logAndCompare(
				addDialog.cityTextField.exists(2) && addDialog.cityTextField.getText().isEmpty(),
				SUCCESS + "The 'City name' textfield exists and is empty",
				ERROR + "The 'City name' textfield does not exists");

		returnValue &= Verify
				.logAndCompare(
						addDialog.postalCodeTextField.exists(2)
								&& addDialog.postalCodeTextField.getText().isEmpty(),
						SUCCESS + "The 'Postal code' textfield exists and is empty",
						ERROR + "The 'Postal code' textfield does not exists");

		returnValue &= Verify.logAndCompare(
				addDialog.stateTextField.exists(2) && addDialog.stateTextField.getText().isEmpty(),
				SUCCESS + "The 'State name' textfield exists and is empty",
				ERROR + "The 'State name' textfield does not exists");

		returnValue &= Verify.logAndCompare(addDialog.countryDropdownMenu.exists(2),
				SUCCESS + "The Country dropdown menu exists",
				ERROR + "The Country menu does not exists");
		// The country's default text is only logged, not compared with any expected value.
		if (returnValue) {
			Utility.log("The default country selected is : "
					+ addDialog.countryDropdownMenu.getText());
		}


		// verifying Support Contact details
		Utility.log("Verifying Support contact settings");
		Utility.log("Selecting Support contact option from main menu");
		addDialog.addSystemMainDropdownMenu.selectItem("Support Contacts");

		returnValue &= Verify.verifyTrue(
				"Apply to StoreServ contact descriptor field checkbox exists.",
				addDialog.applyToStoreServContactCheckbox.exists(2))
				&& Verify.logAndCompare(addDialog.applyToStoreServContactCheckbox.isChecked(),
						SUCCESS
								+ " The Apply to StoreServ contact descriptor field checkbox is by default checked.",
						ERROR
								+ "Expected- Apply to StoreServ contact descriptor field is checked,Actual - Is unchecked");
		returnValue &= Verify.verifyTrue("Support Contact table exists",
				addDialog.supportContactTable.exists(2));
		// The sub-dialog checks run only when the contact table shows its empty-table text
		// exactly. With existing contacts the method ends after the table check.
		if (returnValue
				&& addDialog.supportContactTable.getNoDataText().equals("No support contacts")) {
			Utility.log("No Support contacts text exists in the table.");
			returnValue &= Verify.verifyTrue("Add support contact button exists.",
					addDialog.addContactButton.exists(2))
					&& Verify.logAndCompare(addDialog.addContactButton.isEnabled(),
							SUCCESS
									+ " The Add button of support contact section is by default enabled.",
							ERROR
									+ "Expected- The Add button of support contact section is by default enabled.,"
									+ "Actual - Is disabled");

			if (returnValue) {
				Utility.log("Clicking on the Add button of support contact section");
				addDialog.addContactButton.click();
				Utility.sleep(5, TimeUnit.SECONDS);

				returnValue = Verify.verifyTrue("The Add support contact dialog is available",
						addDialog.addContactDialog.isAvailable(2));
				if (returnValue) {
					returnValue = Verify.verifyTrue("Add existing contact radio-button exists",
							addDialog.addContactDialog.addExistingContactRadioButton.exists(2))
							&& Verify.verifyTrue("Create new contact radio-button exists",
									addDialog.addContactDialog.createNewContactRadioButton.exists(2));
					// The preselected radio button decides the branch: create-new leads to
					// checking every new-contact field, add-existing to checking the contact
					// table.
					if (returnValue
							&& addDialog.addContactDialog.createNewContactRadioButton.isSelected()) {
						Utility.log("By default 'Create new contact radio button exists");

						// The system-support box is expected checked by default. The eight field
						// checks then accumulate with &=.
						returnValue = Verify.verifyTrue("System support contact checkbox exists",
								createNewContactSection.systemSupportContactCheckBox.exists(2))
								&& Verify.logAndCompare(
										createNewContactSection.systemSupportContactCheckBox.isChecked(),
										SUCCESS + "System support contact checkbox is checked by default.",
										ERROR
												+ "Expected-System support contact checkbox is checked by default,Actual- Is unchecked");

						returnValue &= Verify.verifyTrue("First name textfield exists",
								createNewContactSection.firstNameTextField.exists(2));
						returnValue &= Verify.verifyTrue("Last name textfield exists",
								createNewContactSection.lastNameTextField.exists(2));
						returnValue &= Verify.verifyTrue("Company textfield exists",
								createNewContactSection.companyTextField.exists(2));
						returnValue &= Verify.verifyTrue("Primary email textfield exists",
								createNewContactSection.primaryEmailTextField.exists(2));
						returnValue &= Verify.verifyTrue("Secondary email textfield exists",
								createNewContactSection.secondaryEmailTextField.exists(2));
						returnValue &= Verify.verifyTrue("Primary phone textfield exists",
								createNewContactSection.primaryPhoneNumberTextField.exists(2));
						returnValue &= Verify.verifyTrue("Secondary phone textfield exists",
								createNewContactSection.secondaryPhoneNumberTextField.exists(2));
						returnValue &= Verify.verifyTrue("Fax textfield exists",
								createNewContactSection.faxTextField.exists(2));

					} else if (returnValue
							&& addDialog.addContactDialog.addExistingContactRadioButton.isSelected()) {
						Utility.log("By default 'Add existing contact radio button is selected by default.");
						returnValue = Verify.verifyTrue("Add existing support contact table exists",
								addDialog.addContactDialog.addExistingContactSection.contactTable.exists(2));
					}

					// Cancels the sub-dialog, and the cancel result becomes the method result.
					if (returnValue) {
						returnValue = verifyCancelAction();
					}
				}
			}
		}
		return returnValue;
	}




	/**
	 * Add system dialog with DNS, date,time and Password.
	 *
	 * @param isBothDNS
	 * @param isManualDateTime
	 * @param isServiceProcessorChecked
	 * @param isNTP
	 * @param isNTP2
	 * @param isNTP3
	 * @param isInvalidPassword
	 * @return Retruns true on successful creation of the system else false.
	 */
	public boolean dnsEnabledWithDateTime(final boolean isBothDNS, final boolean isManualDateTime,
			final boolean isServiceProcessorChecked, final boolean isNTP, final boolean isNTP2,
			final boolean isNTP3, final boolean isInvalidPassword) {
		// Fills the System Settings pane (name, IP, DNS servers, optional manual time or up to
		// three NTP servers, password pair), then the installation site and one support contact.
		// It leaves the dialog open without clicking Add. DNS values come from
		// storeServConfig.getDnsServers(), entry 0 always and entry 1 when isBothDNS is set, so
		// that list needs two entries for isBothDNS.
		boolean returnValue = false;
		addDialog.addSystemMainDropdownMenu.selectItem("System Settings");
		// Short pause after switching panes before the fields are looked up.
		Utility.sleep(3, TimeUnit.SECONDS);

		returnValue = Verify.verifyTrue(SUCCESS + "Storeserv textfield exists",
				addDialog.storeServNameTextField.exists(2));
		if (returnValue) {
			Utility.log("Entering Storeserv name");
			addDialog.storeServNameTextField.setText(storeServConfig.systemName);
		}
		returnValue &= Verify.verifyTrue(SUCCESS + "Storeserv IP field exists",
				addDialog.ipAddressTextField.exists(2));
		if (returnValue) {
			Utility.log("Entering Storeserv IP");
			addDialog.ipAddressTextField.setText(storeServConfig.ipAddress);
		}
		returnValue &= Verify.verifyTrue(SUCCESS + "IPv6 address checkbox exists",
				addDialog.ipv6AddressCheckbox.exists(2));

		// The DNS block runs only when the name, IP and IPv6 checks all passed.
		if (returnValue) {
			// When the toggle reports enabled, the DNS fields are filled directly. Otherwise the
			// else branch clicks the toggle first and then fills the same fields.
			returnValue = Verify.verifyTrue("DNS toggle button is enabled by default",
					addDialog.dnsToggleButton.isEnabled());
			if (returnValue) {
				Utility.sleep(3, TimeUnit.SECONDS);
				returnValue &= Verify.verifyTrue(SUCCESS + "DNS primary server textfield exists",
						addDialog.dnsPrimaryServerTextField.exists(2));
				if (returnValue) {
					// The field is cleared first so only the configured server remains in it.
					addDialog.dnsPrimaryServerTextField.clearText();
					Utility.sleep(3, TimeUnit.SECONDS);
					addDialog.dnsPrimaryServerTextField
							.setText(storeServConfig.getDnsServers().get(0), 2);
				}
				// Assignment replaces the running result with the secondary-field check.
				if (isBothDNS) {
					returnValue = Verify.verifyTrue(SUCCESS + "DNS secondary textfield exists",
							addDialog.dnsSecondaryServerTextField.exists(2));
					if (returnValue) {
						addDialog.dnsSecondaryServerTextField.clearText();
						addDialog.dnsSecondaryServerTextField
								.setText(storeServConfig.getDnsServers().get(1), 2);
					}
				}

			} else {
				Utility.log("Enabling DNS toggle button");
				addDialog.dnsToggleButton.click();
				returnValue = Verify.verifyTrue(SUCCESS + "DNS primary server textfield exists",
						addDialog.dnsPrimaryServerTextField.exists(2));
				if (returnValue) {
					addDialog.dnsPrimaryServerTextField.clearText();
					addDialog.dnsPrimaryServerTextField
							.setText(storeServConfig.getDnsServers().get(0), 2);
				}
				if (isBothDNS) {
					returnValue = Verify.verifyTrue(SUCCESS + "DNS secondary textfield exists",
							addDialog.dnsSecondaryServerTextField.exists(2));
					if (returnValue) {
						addDialog.dnsSecondaryServerTextField.clearText();
						addDialog.dnsSecondaryServerTextField
								.setText(storeServConfig.getDnsServers().get(1), 2);
					}
				}
			}
		}

		// Manual time and NTP are independent flags. Each assignment replaces the running result,
		// so a failure before this point is not carried forward when either flag is set.
		if (isManualDateTime) {
			returnValue = verifyManualDateAndTimeSettings(isServiceProcessorChecked);
		}
		// NTP servers come from getNtpServers(): entry 0 for the primary, 1 for isNTP2 and 2 for
		// isNTP3, so isNTP3 needs three entries. isNTP2 and isNTP3 are read only inside this
		// branch.
		if (isNTP) {
			returnValue = Verify.verifyTrue(SUCCESS + "NTP server radio button exists",
					addDialog.ntpServerRadioButton.exists(2));
			if (returnValue) {
				// select is called only when the option is not already selected.
				if (!addDialog.ntpServerRadioButton.isSelected()) {
					addDialog.ntpServerRadioButton.select();
				}
				returnValue &= Verify.verifyTrue(SUCCESS + "NTP primary textfield exists",
						addDialog.primNTPServerIPTextField.exists(2));
				if (returnValue) {

					addDialog.primNTPServerIPTextField.setText(storeServConfig.getNtpServers().get(0), 2);
				}
				if (isNTP2) {
					returnValue = Verify.verifyTrue(SUCCESS + "NTP optional 1 textfield exists",
							addDialog.optionalNtpServerIP1TextField.exists(2));
					if (returnValue) {
						Utility.log("Setting the NTP optional Server 1 as :"
								+ storeServConfig.getNtpServers().get(1));
						addDialog.optionalNtpServerIP1TextField
								.setText(storeServConfig.getNtpServers().get(1), 2);
					}
				}
				if (isNTP3) {
					returnValue = Verify.verifyTrue(SUCCESS + "NTP optional 2 textfield exists",
							addDialog.optionalNtpServerIP2TextField.exists(2));
					if (returnValue) {
						Utility.log("Setting the NTP optional Server 2 as :"
								+ storeServConfig.getNtpServers().get(2));
						addDialog.optionalNtpServerIP2TextField
								.setText(storeServConfig.getNtpServers().get(2), 2);
					}
				}
			}

		}



		// The flag picks which configured password goes into both fields; password and
		// confirmation always receive the same value.
		if(isInvalidPassword){
			returnValue &= Verify.verifyTrue(SUCCESS + "Password textfield exists",
					addDialog.unInitPasswordTextField.exists(2));
			if (returnValue) {
				Utility.log("Entering the Password.");
				addDialog.unInitPasswordTextField.setText(storeServConfig.invalidPassword);
			}
			returnValue &= Verify.verifyTrue(SUCCESS + "Confirm password textfield exists",
					addDialog.confirmUnInitPasswordTextField.exists(2));
			if (returnValue) {
				Utility.log("Entering the Confirm password.");
				addDialog.confirmUnInitPasswordTextField.setText(storeServConfig.invalidPassword);
			}
		}else{
			returnValue &= Verify.verifyTrue(SUCCESS + "Password textfield exists",
					addDialog.unInitPasswordTextField.exists(2));
			if (returnValue) {
				Utility.log("Entering the Password.");
				addDialog.unInitPasswordTextField.setText(storeServConfig.password);
			}
			returnValue &= Verify.verifyTrue(SUCCESS + "Confirm password textfield exists",
					addDialog.confirmUnInitPasswordTextField.exists(2));
			if (returnValue) {
				Utility.log("Entering the Confirm password.");
			Utility.log("Entering the Confirm password.");
			addDialog.confirmUnInitPasswordTextField.setText(storeServConfig.password);
			}
		}


		// The pane switch has no result check. addValidInstallationSiteDetails(true) also fills
		// the passport ID.
		addDialog.addSystemMainDropdownMenu.selectItem("Installation Site");
		Utility.log("Entering Installation Site Details");
		returnValue &= addValidInstallationSiteDetails(true);

		addDialog.addSystemMainDropdownMenu.selectItem("Support Contacts");
		Utility.sleep(3, TimeUnit.SECONDS);
		// The contact is added only when the Add Contact button exists and everything before
		// passed.
		returnValue &= Verify.logAndCompare(addDialog.addContactButton.exists(2),
				"The 'Add Contact' button exists.",
				"The 'Add Contact' button does not exists");
		if (returnValue) {
			Utility.log("Entering Contact Details");
			returnValue &= addValidSupportContact(SupportContactConstants.roleMenuItems[0]);
		}
		return returnValue;
	}

    /**
     * This method is used to enter the details in System settings with DNS
     * disabled
     * 
     * @return true if initialized storeserv details is successfully entered.
     */
    public boolean dnsDisabledWithDateTime(boolean isManualDateTime, boolean isServiceProcessorChecked, boolean isNTP,
            boolean isNTP2, boolean isNTP3) {

        // Variant of dnsEnabledWithDateTime that turns DNS off and always uses the valid password.
        // Everything after the IPv6 check sits inside one if block. When the name, IP or IPv6
        // check fails, the method returns false without touching time, password, site or contacts.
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
            if (returnValue) {
            //disable DNS Toggle button
            if (addDialog.dnsToggleButton.isEnabled()) {
                Utility.log("Disabling DNS toggle button");
                addDialog.dnsToggleButton.click();
            }
            //Set Date Time Settings
            if (isManualDateTime) {
            // As in the DNS-enabled variant, these results replace the running result instead of
            // joining it.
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

            Utility.sleep(3L, TimeUnit.SECONDS);

            returnValue &= Verify.logAndCompare(addDialog.addContactButton.exists(2),
                    "The 'Add Contact' button exists.", "The 'Add Contact' button does not exists");
            if (returnValue) {
            Utility.log("Entering Contact Details");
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

        // Fills System Settings with both DNS servers, then the installation site without the
        // passport ID, then a support contact. The DNS toggle is expected to be off by default. If
        // it is on, the check fails and no DNS values are entered. The password and contact fields
        // are then not filled, since each setText is gated by the running result. The site pane is
        // still filled, because its call sits on the right of &=.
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
                // One click turns DNS on. Primary and secondary are then both required, using list
                // entries 0 and 1.
                addDialog.dnsToggleButton.click();

                //Set DNS Primary Server
                returnValue &= Verify.verifyTrue(SUCCESS + "DNS primary server textfield exists",
                        addDialog.dnsPrimaryServerTextField.exists(2));
                if (returnValue) {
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
        // false skips the claim box and passport ID, leaving those controls as the dialog set
        // them.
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

        // Resets the array to the uninitialized state over SSH, discovers it in the dialog by
        // serial number and fills the mandatory fields.
        boolean returnValue = false;

        /* Call the SSHClient Utility to uninitailize the storeserv before to add the Uninitialized Storeserv */
        StoreServConfiguration storeServConfiguration = null;
        // Looks up the StoreServConfiguration with the same serial number. There is no break, so
        // with duplicates the last match wins, and no match returns false before any SSH call.
        for (StoreServConfiguration configuration : TEST_CONFIG.getStoreServConfigurations()) {
            if (configuration.getSerialNumber().equals(storeServConfig.serialNumber)) {
                storeServConfiguration = configuration;
            }
        }
        if (storeServConfiguration == null) {
            Utility.log(ERROR + "No StoreServ configuration has serial number " + storeServConfig.serialNumber);
            return false;
        }
        // The dialog steps below run only when uninitializeSS returns false. When it returns true,
        // the method returns true without touching the dialog.
        returnValue = SSHClient.uninitializeSS(spConfig, storeServConfiguration, true);
        if (!returnValue) {
            // Fixed 80-second wait before the serial-number field is used.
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

                // 40 seconds are allowed for discovery before the mandatory fields are filled.
                Utility.sleep(40L, TimeUnit.SECONDS);
            }

        // &= runs the mandatory-field filler even when the discovery checks failed, so its own
        // checks are still logged.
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

        // Types the name, IP and password pair from storeServConfig, and forces IPv4 by unchecking
        // the IPv6 box. Each value is typed only when its field and all earlier fields exist,
        // because the running result gates every setText.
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

            // uncheck runs only on a checked box and is followed by a 2-second pause; an unchecked
            // box is left alone.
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

        // Maximizes the browser first, then fills the installation-site pane from the datasheet.
        // It does not switch panes itself.
        Globals.browser.maximize();

        boolean returnValue = false;

        returnValue =
                Verify.verifyTrue("The 'Claim system in HPE Insight Online' checkbox exists",
                        addDialog.claimSystemCheckBox.exists(2));

       // With isHPPID the claim box is forced on and the passport ID is replaced by the
       // datasheet's PassportID value. Without it, both are left as found.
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
                    // The field is cleared first so only the datasheet value remains.
                    addDialog.hpePassportIDTextField.clearText();
                    addDialog.hpePassportIDTextField.setText(datasheet.get("PassportID"));
                }
            }
        }

        // &= keeps this check running after a passport failure, and && reads isEnabled only when
        // the menu exists.
        returnValue &=
                Verify.verifyTrue("The 'Support provided by' menu exists", addDialog.supportMenu.exists(2))
                        && Verify.logAndCompare(
                                addDialog.supportMenu.isEnabled(),
                                SUCCESS + "The 'Support provided by' menu is by default enabled",
                                ERROR + "Expected - The 'Support provided by' menu is by default enabled,Actual - Is disabled");

        // Assignment replaces the running result. The default provider text must equal its
        // literal.
        if (returnValue) {
            returnValue =
                    Verify.verifyTrue("By default the support is provided by HPE",
                            addDialog.supportMenu.selectedText().equals("HPE"));
        }
        // From here each field is cleared and filled only when it and all earlier checks passed,
        // in the order company, street, city, postal code, state, country. Values come from the
        // datasheet keys of the same names.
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
            // The country menu is typed into like a text field, using the Country1 key of the
            // country sheet.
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

        // Default of 30 minutes, used both for the set-up wait and for the table wait.
        return verifyAddDialogAddAction(30);
    }

    /**
     * Clicks Add, answers the guided-setup popups and waits for the set-up dialog to report
     * success within timeOutMinutes. It then checks that the serial number appears in the systems
     * table within the same number of minutes and selects its row. When the dialog stays open, the
     * method logs whether an error notification shows and returns false.
     */
    public boolean verifyAddDialogAddAction(int timeOutMinutes) {

        boolean returnValue = false;

        // isEnabled is read only when the Add button exists.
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
                // Continue is clicked only for the popup whose text contains this exact message,
                // including its line break. A popup with any other text is left open.
                if (guidedText.contains("Your StoreServ will now be setup and added to the Service Console using the\nsettings you provided.")) {
                    Utility.log("SP Guided Setup Popup exists saying that your StoreServ will now be initialized.Please click on Continue button.");
                    if (SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.exists(2)) {
                        Utility.log("Continue button exists");
                        SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
                    }
                }
            }

            Utility.log("Waiting for the dialog to close (30 seconds) ...");
            // Fixed 30-second wait. The closing check happens only once afterwards, with no retry.
            Utility.sleep(30L, TimeUnit.SECONDS);

            returnValue =
                    Verify.logAndCompare(addDialog.isClosed(), SUCCESS + "The 'Add dialog' is closed successfully",
                            ERROR + "The 'Add dialog' is not closed!");

            // returnValue is false here, so &= keeps it false. The notification check only adds a
            // log entry before returning.
            if (!returnValue) {
                returnValue &=
                        Verify.logAndCompare(addDialog.notificationText.exists(5), SUCCESS + "The error text exist",
                                ERROR + "The error text does not exist");
                return returnValue;  
            }
            
            // The set-up dialog must appear within 5 seconds, or the method returns false.
            returnValue = Verify.verifyTrue("The Storeserv setup page is available", addDialog.storeservSetupDialog.isAvailable(5));
            if (returnValue) {
            // Polls every 10 seconds until the progress icon shows ok or error, or the timeout
            // passes; see verifyStoreServSetupComplete.
            returnValue = verifyStoreServSetupComplete(timeOutMinutes);
            } else {
                return returnValue;
            }

            // After a successful set-up, a completion popup is closed when it appears within 20
            // seconds. The same popup check repeats before and after navigating to the systems
            // panel, so up to three 20-second waits pass when no popup appears.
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
                // A screenshot records the final set-up state before the page changes.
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

                // isSystemAppearInTable takes seconds, so the default 30 minutes gives 1800
                // seconds and addSystem's 5 minutes gives 300.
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
                    // A non-positive index means not found, and nothing is selected; the result
                    // stays true either way.
                    if (rowIndex > 0) {
                        systemsPanel.table.selectRow(rowIndex);
                    }
                }
            }
        }
        return returnValue;
    }

    /**
     * Resolves the serial column by its full header and, when that index is below 1, by the
     * shorter header. It then waits up to timeOutSeconds for the configured serial number to
     * appear in that column. It returns false with a warning when neither header is found.
     */
    public boolean isSystemAppearInTable(int timeOutSeconds) {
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

    /**
     * Counterpart of isSystemAppearInTable that waits for the serial number to leave the table,
     * using the same header fallback.
     */
    public boolean isSystemDisappearInTable(int timeOutSeconds) {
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

    /**
     * Adds one support contact through the sub-dialog, but only when the contact table is empty.
     * With any existing row, the method returns the result of the checkbox and table checks and
     * adds nothing. roleType is handed on to createNewContact.
     */
    public boolean addValidSupportContact(String roleType) {
        boolean returnValue = false;
        // Switches to the Support Contacts pane itself, so it can be called from any pane.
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
        // The empty-table text must match exactly. Any other text skips the whole add sequence.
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
                // 5-second pause for the sub-dialog to open before it is checked.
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
                    // The preselected radio button decides the path. Create-new fills random data,
                    // clicks Add and looks for the new name in the table.
                    if (returnValue
                            && addDialog.addContactDialog.createNewContactRadioButton
                                    .isSelected()) {

                        /****
                         * If there are no existing support contacts, the
                         * Create New Contact section will be selected.
                         *********/
                        Utility.log("By default 'Create new contact radio button exists");
                        Utility.log("No existing contact is present.Add new contact");

                        // createNewContact sets contactName, which verifyContact then searches
                        // for, so this order must be kept.
                        returnValue = createNewContact(roleType);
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

                        // With existing contacts listed, the first row is selected and its Contact
                        // column read. The text "No" switches to creating a new contact, and any
                        // other value adds the selected contact as it is.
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
                            // Row 1 here is the row selected just above, and the column index
                            // comes from the header lookup.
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
                                // The row is selected again only if it no longer shows as selected
                                // after the pause. Only Add is clicked on this path, so
                                // verifyContact is not run.
                                if (!addDialog.addContactDialog.addExistingContactSection.contactTable
                                        .isRowSelected(1))
                                    addDialog.addContactDialog.addExistingContactSection.contactTable
                                            .selectRow(1);
                                returnValue = verifyAddAction();

                            }
                        }
                    }
                    // On any failure the sub-dialog is cancelled, and the method returns the
                    // cancel step's result instead.
                    if (!returnValue)
                        returnValue = verifyCancelAction();
                }
            }
        }
        return returnValue;
    }

    /**
     * Same flow as addValidSupportContact, but it submits with Add +, which keeps the sub-dialog
     * open and clears its fields. Each path therefore cancels the sub-dialog explicitly before
     * verifyContact looks for the name in the add-system dialog's table.
     */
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

                        // createNewContact sets contactName before the Add + click. The cancel
                        // comes before verifyContact, because verifyAddPlusAction requires the
                        // sub-dialog to still be open.
                        returnValue = createNewContact(roleType);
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
                                if (!addDialog.addContactDialog.addExistingContactSection.contactTable
                                        .isRowSelected(1))
                                    addDialog.addContactDialog.addExistingContactSection.contactTable
                                            .selectRow(1);
                                // The existing-contact path uses &= here, so the result of the
                                // table check above is carried into the outcome.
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
                    if (!returnValue)
                        returnValue = verifyCancelAction();
                }
            }
        }
        return returnValue;
    }

    /*********** CREATE NEW CONTACT SECTION *********************************************/
    public boolean createNewContact(String roleType) {
        // Fills every field of the create-new section with fresh random data and records the
        // resulting name in contactName for verifyContact.
        boolean returnValue = false;
        // Names are a fixed prefix plus 5 random letters or digits, for example F_a9K2x.
        String validLastName = "L_" + RandomStringUtils.random(5, true, true);
        String validFirstName = "F_" + RandomStringUtils.random(5, true, true);
        String validCompanyName = "C_" + RandomStringUtils.random(5, true, true);
        // A new UUID per call keeps both e-mail addresses distinct from those of earlier contacts.
        // The uuid field keeps the latest one.
        uuid = UUID.randomUUID().toString();
        String validPrimaryEmail = "P_test" + uuid + "@mail.example";
        String validSecondaryEmail = "S_test" + uuid + "@mail.example";
        // Math.random() lies in [0, 1), so floor(r × 9,000,000,000) + 1,000,000,000 ranges from
        // 1,000,000,000 to 9,999,999,999 and always has 10 digits. For example, r = 0.5 gives
        // 5,500,000,000.
        String validPrimaryPhone = String.valueOf((long) Math.floor(Math.random()
                * 9000000000L) + 1000000000L);
        String validSecondaryPhone = String.valueOf((long) Math.floor(Math.random()
                * 9000000000L) + 1000000000L);
        String validFax = String.valueOf((long) Math.floor(Math.random()
                * 9000000000L) + 1000000000L);
        // The format "L_xxxxx, F_xxxxx", last name first, is the text verifyContact looks for in
        // the Name column.
        contactName = validLastName + ", " + validFirstName;

        Utility.sleep(2L, TimeUnit.SECONDS);

        // The system-support box must be checked by default. Each later field is typed only when
        // it and every earlier field exist.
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

    /**
     * Cancels the remove-system dialog. The result depends only on the button existing and being
     * enabled, not on the dialog closing, which only adds a 5-second pause when it happens.
     */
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
            if (systemsPanel.removeSystemDialog.isClosed()) {
                Utility.log("Add support contact dialog is closed successfully.");
                Utility.sleep(5L, TimeUnit.SECONDS);
            }
        }
        return returnValue;
    }

    /**
     * Clicks the sub-dialog's Add button when it is present and enabled. Closing is only logged,
     * with a 5-second pause, and does not change the result; callers that need the contact in the
     * table follow with verifyContact.
     */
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
            if (addDialog.addContactDialog.isClosed()) {
                Utility.log("Add support contact dialog is closed successfully.");
                Utility.sleep(5L, TimeUnit.SECONDS);
            }
        }
        return returnValue;
    }

    /**** Verify Add action button with Add + Action*****************/
    public boolean verifyAddPlusAction() {
        // Clicks Add + and checks that the sub-dialog stays open with all eight new-contact fields
        // empty again, from first name down to fax.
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
            returnValue = Verify.verifyTrue(
                    "Add support contact dialog is not closed on Add + button click.",
                    !addDialog.addContactDialog.isClosed());
            if (returnValue) {
                Utility.log("Verify add support contact fields values are cleared.");
                returnValue = Verify.verifyTrue("First name textfield exists",
                        createNewContactSection.firstNameTextField.exists(2));
                // Each value check replaces the running result and runs only after its field
                // exists. A failed value check stops the later value checks, while the later
                // existence checks still run and log.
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
        // Looks in the add-system dialog's support-contact table for contactName in the Name
        // column, waiting up to 10 seconds. The empty-table text counts as failure. contactName
        // must already have been set by a contact-creation method on this instance.
        boolean returnValue = false;
        returnValue = Verify.verifyTrue("Support Contact table exists",
                addDialog.supportContactTable.exists(2));
        if (returnValue) {
            String noContactText = addDialog.supportContactTable
                    .getNoDataText();
            if (returnValue && noContactText.equals("No support contacts")) {
                Utility.log("No contact is present in the support contact table");
                returnValue = false;
                return returnValue;
            } else {
                int nameColIndex = addDialog.supportContactTable
                        .getColumnIndex("Name");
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

    /**
     * Cancels the add-contact sub-dialog. The result reflects only the button's presence and
     * enabled state, not whether the sub-dialog closed.
     */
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
        // getColumnIndex counts from 1, so subtracting 1 gives the array position; for example,
        // column 2 reads row[1].
        int nameIN = table.getColumnIndex(columnName) - 1;
        int rowIN = -1;
        for (int i = 0; i < tableRows.size(); ++i) {
            String[] row = tableRows.get(i);
            if (row[nameIN].equals(name)) {
                rowIN = i;
                break;
            }
        }
        // Converts to the 1-based answer: with rows ["a"] and ["b"] and name "b", the match at
        // list index 1 returns 2, and no match turns -1 into 0.
        rowIN++;

        return rowIN;
    }

    /**
     * Opens the certificate pane and checks that the details are collapsed and the accept box
     * unchecked by default. It then checks the box only when accept is true. With accept false,
     * the method returns false even when every default check passed, so flows that chain it report
     * failure.
     */
    public boolean acceptCertificate(boolean accept) {
        boolean returnValue = false;

        Utility.log("Selecting the 'Security Certificate' menu from the drop down");
        addDialog.addSystemMainDropdownMenu.selectItem("Security Certificate");
        returnValue = Verify.verifyTrue("The Certificate details expander button exists.",
                addDialog.certificateDetailsExpBtn.exists(2))
                && Verify.logAndCompare(!addDialog.certificateDetailsExpBtn.isExpanded(),
                        SUCCESS + "The Certificate details is by default collapsed",
                        ERROR + "Expected - The Certificate details is by default collapsed," + "Actual - Is expanded");
        returnValue &= Verify.verifyTrue("The accept certificate checkbox exists.",
                addDialog.acceptCertificateCheckbox.exists(2)) && Verify
                        .logAndCompare(!addDialog.acceptCertificateCheckbox.isChecked(),
                                SUCCESS + "The Certificate details is by default unchecked",
                                ERROR + "Expected - The Certificate details is by default unchecked,"
                                        + "Actual - Is checked");

        if (returnValue) {
            if (!accept) {
                Utility.log("The accept certificate is not checked");
                returnValue = false;
            } else {
                Utility.log(
                        "Accepting the cache security certificate for the connection to the storeserv system by checking the checkbox.");
                addDialog.acceptCertificateCheckbox.check();
            }
        }
        return returnValue;
    }

    /**
     * Adds the storeserv system through the Add System dialog.
     *
     * @return - returns true if the system has been added successfully.
     */
    public boolean addSystem(boolean acceptSSCert) {
        // Opens the add dialog if needed, answers the guided popups and selects the
        // initialized-array option. It then connects with the configured address and credentials.
        // On a clean validation it fills the certificate, site and contact panes and clicks Add
        // with a 5-minute timeout.
        boolean returnValue = true;
        // The panel path runs only when the dialog is not open within 10 seconds and the systems
        // panel is shown. Any earlier copy of the system is removed first, so the add starts from
        // a table without it.
        if (!addDialog.isAvailable(10) && systemsPanel.isAvailable(2)) {
            if (isSystemAppearInTable(5)) {
                returnValue = removeSystem();
            }
            returnValue &= Verify.logAndCompare(systemsPanel.addSystemLink.exists(2),
                    SUCCESS + "Add System+ link exists", ERROR + "+Add system' link does not exists");
            if (!returnValue) {
                return returnValue;
            }

            Utility.log("Clicking on '+Add system' link");
            systemsPanel.addSystemLink.click();
            Utility.log("Opening the Add System Dialog");
        }

        if (addDialog.isAvailable(15)) {
            Utility.sleep(5, TimeUnit.SECONDS);
            // verifyServiceProcessorGuidedPopup returns true on every path, so the second popup
            // check always follows the first, each waiting up to 20 seconds.
            if (verifyServiceProcessorGuidedPopup("ready to add your system",
                    SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.nextButton, "Next")) {
                verifyServiceProcessorGuidedPopup("all setup validation checks are passed",
                        SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton, "Continue");
            }

            // The initialized-array radio button must start unselected. && skips the state check
            // when the button is missing.
            returnValue = Verify.logAndCompare(addDialog.addInitializedSystemRadioButton.exists(2),
                    SUCCESS + "Add Initialized System radio button exists",
                    ERROR + "Add initialized system radio button does not exist") && Verify.logAndCompare(
                            !addDialog.addInitializedSystemRadioButton.isSelected(),
                            SUCCESS + "Add Initialized System radio button"
                                    + "::Pass:Expected state-'Unselected' " + "Actual state-'Unselected'",
                            ERROR + "Add Initialized System radio button" + "::Fail:Expected state-'Unselected' "
                                    + "Actual state-'Selected'");
            if (returnValue) {
                Utility.log("Selecting 'Add an initialized StoreServ' radio-button");
                addDialog.addInitializedSystemRadioButton.select();

                returnValue = Verify.logAndCompare(addDialog.systemNameTextField.exists(2),
                        SUCCESS + " System name textfield exists", ERROR + "System name textfield does not exists");
                if (returnValue) {
                    Utility.log("Entering valid System Name of the storeserv");
                    // The name field receives the configured IP address, not systemName.
                    addDialog.systemNameTextField.setText(storeServConfig.ipAddress);
                }

                returnValue &= Verify.logAndCompare(addDialog.usernameTextField.exists(2),
                        SUCCESS + " User name textfield exists", ERROR + "User name textfield does not exists");
                if (returnValue) {
                    Utility.log("Entering valid username of the storeserv");
                    addDialog.usernameTextField.setText(storeServConfig.userName);
                }

                returnValue &= Verify.logAndCompare(addDialog.initPasswordTextField.exists(2),
                        SUCCESS + " Password  textfield exists", ERROR + "Password textfield does not exists");
                if (returnValue) {
                    Utility.log("Entering valid password of the storeserv");
                    addDialog.initPasswordTextField.setText(storeServConfig.password);

                    returnValue &= Verify.logAndCompare(addDialog.connectButton.exists(2),
                            SUCCESS + " Connect button exists", ERROR + "Connect button does not exists");
                    if (returnValue) {
                        Utility.log("Click the 'Connect' button.");
                        addDialog.connectButton.click();

                        // Validation output is awaited for up to 120 seconds. A status-error
                        // marker in its text fails the add.
                        Utility.log("Waiting for the validation result to appear (timeout 120 seconds)...");
                        returnValue &= Verify.logAndCompare(addDialog.validationTestsText.exists(120),
                                SUCCESS + "Setup validation result appeared.",
                                ERROR + "Setup validation result does not appear!");
                        Globals.browser.takeScreenShot();
                        if (returnValue
                                && addDialog.validationTestsText.getText().contains("hp-status-error")) {
                            Utility.warning("Setup validation is failed.Please verify the storeserv first.");
                            Globals.browser.takeScreenShot();
                            // The result is set to false first. &= still calls
                            // verifyAddDialogCancelAction, because the compound operator always
                            // evaluates its right side, so the dialog is closed while the result
                            // stays false.
                            returnValue = false;
                            returnValue &= verifyAddDialogCancelAction();
                        }

                    }
                    // Reached only when the password field existed. The remaining panes chain with
                    // &=, so each one still runs after a certificate refusal.
                    if (returnValue) {
                        if (!acceptSSCert) {
                            returnValue = acceptCertificate(false);
                        } else {
                            returnValue = acceptCertificate(true);
                        }
                        returnValue &= addValidInstallationSiteDetails(true);
                        returnValue &= addValidSupportContact(SupportContactConstants.roleMenuItems[0]);
                        // Five minutes for set-up and for the table wait, instead of the 30-minute
                        // default.
                        returnValue &= verifyAddDialogAddAction(5);
                    }
                }
            }
        } else {
            Utility.warning("Add System Dialog is not available");
            returnValue = false;
        }
        return returnValue;
    }

    /**
     * Clicks the given button when a guided-setup popup shows within 20 seconds and its text
     * contains the expected phrase; otherwise nothing is done. The return value is true on every
     * path, so it does not report whether the popup appeared.
     */
    public boolean verifyServiceProcessorGuidedPopup(String expectedGuidedText, Button button, String buttonText) {
        boolean returnValue = true;

        if (SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(20)) {
            Utility.log("The service processor guided popup is available.");
            String guidedText = SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText();
            if (guidedText.contains(expectedGuidedText)) {
                Utility.log("SP Guided Setup Popup exists " + expectedGuidedText);
                if (button.exists(2)) {
                    Utility.log(buttonText + " button exists");
                    button.click();
                }
            }

        }
        return returnValue;
    }

    /**
     * Opens a fresh add dialog, connects to the array and accepts the certificate, then checks the
     * passport-ID rules on the Installation Site pane. A blank ID with the claim box checked must
     * show an error after Add, and unchecking the claim box must remove the ID field. The dialog
     * is cancelled at the end when all checks passed.
     */
    public boolean verifyHPPIDTextbox() {
        boolean returnValue = false;

        Utility.log("Navigating to systems panel");
        systemsPanel.navigateTo();
        returnValue = Verify.logAndCompare(systemsPanel.isAvailable(2), SUCCESS + "System panel is available",
                ERROR + "System panel does not available");
        if (returnValue) {
            // 10-second pause before the table is searched for an earlier copy of the system,
            // which is removed so the dialog opens for a new add.
            Utility.sleep(10, TimeUnit.SECONDS);
            if (isSystemAppearInTable(10)) {
                returnValue = removeSystem();
                // Navigation is repeated only when the systems panel is not showing after the
                // removal.
                if (!systemsPanel.isAvailable(2)) {
                    Utility.log("Navigating to the 'Systems' panel");
                    systemsPanel.navigateTo();
                    Utility.sleep(5, TimeUnit.SECONDS);
                }
            }
            returnValue &= Verify.logAndCompare(systemsPanel.addSystemLink.exists(2),
                    SUCCESS + "Add System+ link exists", ERROR + "+Add system' link does not exists");

            Utility.log("Clicking on '+Add system' link");
            systemsPanel.addSystemLink.click();
            Utility.log("Opening the Add System Dialog");
            Utility.sleep(10, TimeUnit.SECONDS);

            returnValue = Verify.logAndCompare(addDialog.addInitializedSystemRadioButton.exists(2),
                    SUCCESS + "Add Initialized System radio button exists",
                    ERROR + "Add initialized system radio button does not exist") && Verify.logAndCompare(
                            !addDialog.addInitializedSystemRadioButton.isSelected(),
                            SUCCESS + "Add Initialized System radio button"
                                    + "::Pass:Expected state-'Unselected' " + "Actual state-'Unselected'",
                            ERROR + "Add Initialized System radio button" + "::Fail:Expected state-'Unselected' "
                                    + "Actual state-'Selected'");
            if (returnValue) {
                Utility.log("Selecting 'Add an initialized StoreServ' radio-button");
                addDialog.addInitializedSystemRadioButton.select();

                returnValue = Verify.logAndCompare(addDialog.systemNameTextField.exists(2),
                        SUCCESS + " System name textfield exists", ERROR + "System name textfield does not exists");
                if (returnValue) {
                    Utility.log("Entering valid System Name of the storeserv");
                    addDialog.systemNameTextField.setText(storeServConfig.ipAddress);
                }

                returnValue &= Verify.logAndCompare(addDialog.usernameTextField.exists(),
                        SUCCESS + " User name textfield exists", ERROR + "User name textfield does not exists");
                if (returnValue) {
                    Utility.log("Entering valid username of the storeserv");
                    addDialog.usernameTextField.setText(storeServConfig.userName);
                }

                returnValue &= Verify.logAndCompare(addDialog.initPasswordTextField.exists(2),
                        SUCCESS + " Password  textfield exists", ERROR + "Password textfield does not exists");
                if (returnValue) {
                    Utility.log("Entering valid password of the storeserv");
                    addDialog.initPasswordTextField.setText(storeServConfig.password);
                }

                returnValue &= Verify.logAndCompare(addDialog.connectButton.exists(2),
                        SUCCESS + " Conenct button exists", ERROR + "Conenct button does not exists");
                if (returnValue) {
                    Utility.log("Click the 'Connect' button.");
                    addDialog.connectButton.click();

                    Utility.log("Waiting for the validation result to appear (timeout 30 seconds)...");
                    // Only 30 seconds are allowed for validation output here. A status-error
                    // marker cancels the dialog and fails the method.
                    returnValue = Verify.logAndCompare(addDialog.validationTestsText.exists(30),
                            SUCCESS + "Setup validation result appeared.",
                            ERROR + "Setup validation result does not appear!");
                    Globals.browser.takeScreenShot();
                    if (returnValue
                            && addDialog.validationTestsText.getText().contains("hp-status-error")) {
                        Utility.warning("Setup validation is failed.Please verify the storeserv first.");
                        Globals.browser.takeScreenShot();
                        returnValue = false;
                        returnValue &= verifyAddDialogCancelAction();
                    }

                }
                if (returnValue) {
                    // The next assignment replaces this result, so only the claim-box checks
                    // decide what follows.
                    returnValue = acceptCertificate(true);

                    Utility.log("Selecting the 'Installation Site' menu from the drop down");
                    addDialog.addSystemMainDropdownMenu.selectItem("Installation Site");
                    Utility.sleep(2, TimeUnit.SECONDS);

                    returnValue = Verify.verifyTrue("The 'Claim system in HPE Insight Online' checkbox exists",
                            addDialog.claimSystemCheckBox.exists(2))
                            && Verify.logAndCompare(addDialog.claimSystemCheckBox.isChecked(),
                                    SUCCESS + "The 'Claim system in HPE Insight Online' checkbox is "
                                            + "by default checked",
                                    ERROR + "Expected - The 'Claim system in HPE Insight Online' "
                                            + "checkbox is by default checked,Actual - Is unchecked");
                    if (returnValue) {
                        returnValue &= Verify.verifyTrue("The 'HPE Passport ID' textfield exists",
                                addDialog.hpePassportIDTextField.exists(2));

                        if (returnValue) {
                            Utility.log("Verifying the error message with blank 'HPE Passport ID' textfield");
                            Utility.log("Clearing the 'HPE Passport ID' textfield");
                            // The ID is cleared and Add is clicked to bring up the inline passport
                            // error.
                            addDialog.hpePassportIDTextField.clearText();
                            Utility.log("Clicking on the Add button for error text message");
                            addDialog.addButton.click();
                            Utility.sleep(2, TimeUnit.SECONDS);

                            returnValue = Verify.logAndCompare(addDialog.passportIDErrorText.exists(2),
                                    SUCCESS + "'HPE Passport ID' error text exists as expected",
                                    ERROR + "'HPE Passport ID' does not exists");
                        }

                        if (returnValue) {
                            Utility.log("Verifying whether the 'HPE Passport ID' textfield gets disabled "
                                    + "on unchecking the 'Claim system in HPE Insight Online' checkbox");

                            returnValue = Verify.verifyTrue("The 'Claim system in HPE Insight Online' checkbox exists",
                                    addDialog.claimSystemCheckBox.exists(2))
                                    && Verify.verifyTrue("The 'HPE Passport ID' textfield exists",
                                            addDialog.hpePassportIDTextField.exists(2));

                            if (returnValue) {
                                Utility.log("Unchecking the 'Claim system in HPE Insight Online' checkbox");
                                // After unchecking, the ID field must disappear within 2 seconds,
                                // which is why exists is negated.
                                addDialog.claimSystemCheckBox.uncheck();
                                Utility.sleep(1, TimeUnit.SECONDS);
                                Utility.log("Verfying for eixtence of 'HPE Passport ID' textfield");
                                returnValue &= Verify.verifyTrue("'HPE Passport ID' textfield does not exist",
                                        !addDialog.hpePassportIDTextField.exists(2));
                            }
                        }
                    }
                }
                // The dialog is cancelled only after all passport checks passed, and that cancel
                // result becomes the method result.
                if (returnValue) {
                    returnValue = verifyAddDialogCancelAction();
                }
            }
        }

        return returnValue;

    }

    /**
     * Fills in the create new contact section with random valid data.
     *
     * @return return true if all contact fields exist and were filled in
     */
    public boolean createNewContactWithSystemSupportYesNo(String roleType, Boolean isSystemSupportContactCheck,
            String validPrimaryEmail) {
        // Variant of createNewContact that takes the primary e-mail from the caller, so
        // addDuplicateSupportContactWithSystemSupport can pass an address already in use. It can
        // also uncheck the system-support box. Fields are filled from fax up to first name, each
        // cleared first, and contactName is updated the same way.
        boolean returnValue = false;
        String validLastName = "L_" + RandomStringUtils.random(5, true, true);
        String validFirstName = "F_" + RandomStringUtils.random(5, true, true);
        String validCompanyName = "C_" + RandomStringUtils.random(5, true, true);
        uuid = UUID.randomUUID().toString();
        // The secondary address gets a fresh UUID, while the primary is taken exactly as the
        // caller gave it.
        String validSecondaryEmail = "S_test" + uuid + "@contacts.example";

        // random 10-digit numbers
        String validPrimaryPhone = String.valueOf((long) Math.floor(Math.random() * 9000000000L) + 1000000000L);
        String validSecondaryPhone = String.valueOf((long) Math.floor(Math.random() * 9000000000L) + 1000000000L);
        String validFax = String.valueOf((long) Math.floor(Math.random() * 9000000000L) + 1000000000L);
        contactName = validLastName + ", " + validFirstName;

        Utility.sleep(2, TimeUnit.SECONDS);
        returnValue = Verify.verifyTrue("System support contact checkbox exists",
                createNewContactSection.systemSupportContactCheckBox.exists(2));
        // The box is only ever unchecked here, never checked, so a true flag keeps whatever state
        // the box had.
        if (returnValue && !isSystemSupportContactCheck) {
            Utility.log("Click on system support contact checkbox as uncheck.");
            createNewContactSection.systemSupportContactCheckBox.uncheck();
        }

        // Each field is cleared before typing, so values from an earlier attempt in the same
        // sub-dialog are replaced.
        returnValue &= Verify.verifyTrue("Fax textfield exists", createNewContactSection.faxTextField.exists(2));
        if (returnValue) {
            Utility.log("Entering valid fax");
            createNewContactSection.faxTextField.clearText();
            createNewContactSection.faxTextField.setText(validFax);
        }

        returnValue &= Verify.verifyTrue("Secondary phone textfield exists",
                createNewContactSection.secondaryPhoneNumberTextField.exists(2));
        if (returnValue) {
            Utility.log("Entering valid Secondary phone");
            createNewContactSection.secondaryPhoneNumberTextField.clearText();
            createNewContactSection.secondaryPhoneNumberTextField.setText(validSecondaryPhone);
        }
        returnValue &= Verify.verifyTrue("Primary phone textfield exists",
                createNewContactSection.primaryPhoneNumberTextField.exists(2));
        if (returnValue) {
            Utility.log("Entering valid Primary phone");
            createNewContactSection.primaryPhoneNumberTextField.clearText();
            createNewContactSection.primaryPhoneNumberTextField.setText(validPrimaryPhone);
        }
        returnValue &= Verify.verifyTrue("Secondary email textfield exists",
                createNewContactSection.secondaryEmailTextField.exists(2));
        if (returnValue) {
            Utility.log("Entering valid secondary email");
            createNewContactSection.secondaryEmailTextField.clearText();
            createNewContactSection.secondaryEmailTextField.setText(validSecondaryEmail);
        }
        returnValue &= Verify.verifyTrue("Primary email textfield exists",
                createNewContactSection.primaryEmailTextField.exists(2));
        if (returnValue) {
            Utility.log("Entering valid primary email");
            createNewContactSection.primaryEmailTextField.clearText();
            createNewContactSection.primaryEmailTextField.setText(validPrimaryEmail);
        }
        returnValue &= Verify.verifyTrue("Company textfield exists", createNewContactSection.companyTextField.exists(2));
        if (returnValue) {
            Utility.log("Entering valid comapny name");
            createNewContactSection.companyTextField.clearText();
            createNewContactSection.companyTextField.setText(validCompanyName);
        }
        returnValue &= Verify.verifyTrue("Last name textfield exists", createNewContactSection.lastNameTextField.exists(2));
        if (returnValue) {
            Utility.log("Entering valid last name");
            createNewContactSection.lastNameTextField.clearText();
            createNewContactSection.lastNameTextField.setText(validLastName);
        }
        returnValue &= Verify.verifyTrue("First name textfield exists", createNewContactSection.firstNameTextField.exists(2));
        if (returnValue) {
            Utility.log("Entering valid first name");
            createNewContactSection.firstNameTextField.clearText();
            createNewContactSection.firstNameTextField.setText(validFirstName);
        }
        return returnValue;
    }

    /**
     * Removes every existing contact, requires the empty table, then creates one contact through
     * the sub-dialog and submits with the caller's button. A button labelled exactly "Add" closes
     * the sub-dialog; one labelled "Add +" keeps it open and is followed by a cancel. Any other
     * label leaves the result as it stood after filling the fields.
     */
    public boolean addSupportContactWithSystemSupport(String roleType, Boolean applyToStoreServContact, Boolean isSystemSupportContactCheck,
            Button buttonAddAndAddPlus, String validPrimaryEmail) {
        boolean returnValue = false;

        addDialog.addSystemMainDropdownMenu.selectItem("Support Contacts");
        Utility.sleep(2, TimeUnit.SECONDS);
        // The apply-to checkbox is set before the contacts are removed.
        // removeExistingSupportContact deletes the rows one by one.
        returnValue = checkUncheckApplyToStoreServContactCheckbox(applyToStoreServContact);
        returnValue &= removeExistingSupportContact();
        returnValue &= Verify.verifyTrue("Support Contact table exists", addDialog.supportContactTable.exists(2))
                && Verify.verifyTrue("No Support contacts text exists in the table.",
                        addDialog.supportContactTable.getNoDataText().equals("No support contacts"));
        // The Add button must exist and be enabled. The sub-dialog is then given a 5-second pause
        // to open.
        returnValue &= Verify.verifyTrue("Add support contact button exists.", addDialog.addContactButton.exists(2))
                && Verify.logAndCompare(addDialog.addContactButton.isEnabled(),
                        SUCCESS + " The Add button " + "of support contact section is by default enabled.", ERROR
                                + "Expected- The Add button " + "of support contact section is by default enabled.,"
                                + "Actual - Is disabled");
        if (returnValue) {
            Utility.log("Clicking on the Add button of support contact section");
            addDialog.addContactButton.click();
            Utility.sleep(5, TimeUnit.SECONDS);

            returnValue = Verify.verifyTrue("The Add support contact dialog is available", addDialog.addContactDialog.isAvailable(2));
            if (returnValue) {
                returnValue = Verify.verifyTrue(SPHelper.SUCCESS + "Add existing contact radio-button exists",
                        addDialog.addContactDialog.addExistingContactRadioButton.exists(2));
                returnValue &= Verify.verifyTrue(SPHelper.SUCCESS + "Create new contact radio-button exists",
                        addDialog.addContactDialog.createNewContactRadioButton.exists(2));
                if (returnValue) {
                    // Create-new is selected explicitly when the sub-dialog preselected
                    // add-existing.
                    if (!addDialog.addContactDialog.createNewContactRadioButton.isSelected()) {
                        Utility.log("Selecting create new contact radio-button");
                        addDialog.addContactDialog.createNewContactRadioButton.select();
                    }

                    returnValue = createNewContactWithSystemSupportYesNo(roleType, isSystemSupportContactCheck, validPrimaryEmail);
                    returnValue &= Verify.verifyTrue("Add OR Add Plus button exist on Add Support contact dialog", buttonAddAndAddPlus.exists(2));
                    // The button's label text, not the object passed in, chooses the submit path.
                    if (returnValue && buttonAddAndAddPlus.getText().equals("Add")) {
                        returnValue &= verifyAddAction();
                        returnValue &= verifyContact();
                    } else if (returnValue && buttonAddAndAddPlus.getText().equals("Add +")) {
                        returnValue &= verifyAddPlusAction();
                        returnValue &= verifyCancelAction();
                        returnValue &= verifyContact();
                    } else {
                        Utility.log("Warning : Button not available on Add Support Contact.");
                    }
                }
                // On failure the sub-dialog is cancelled, and its result is returned instead.
                if (!returnValue) {
                    returnValue = verifyCancelAction();
                }
            }
        }
        return returnValue;
    }

    /**
     * Clears and refills the address, user and password fields with configured values, clicks
     * Connect and waits up to 30 seconds for validation output. Connect is clicked only when all
     * three fields existed.
     */
    public boolean addSystemConnectWithValidValues() {
        boolean returnValue = false;
        returnValue = Verify.logAndCompare(
                addDialog.systemNameTextField.exists(2),
                SUCCESS + " System name textfield exists",
                ERROR + "System name textfield does not exists");

        if (returnValue) {
            addDialog.systemNameTextField.clearText();

            Utility.log("Entering valid System Name of the storeserv");
            addDialog.systemNameTextField.setText(storeServConfig.ipAddress);
        }
        returnValue &= Verify.logAndCompare(
                addDialog.usernameTextField.exists(2),
                SUCCESS + " User name textfield exists",
                ERROR + "User name textfield does not exists");

        if (returnValue) {
            addDialog.usernameTextField.clearText();

            Utility.log("Entering valid username of the storeserv");
            addDialog.usernameTextField.setText(storeServConfig.userName);
        }
        returnValue &= Verify.logAndCompare(
                addDialog.initPasswordTextField.exists(2),
                SUCCESS + " Password  textfield exists",
                ERROR + "Password textfield does not exists");

        if (returnValue) {
            addDialog.initPasswordTextField.clearText();
            Utility.log("Entering valid password of the storeserv");
            addDialog.initPasswordTextField.setText(storeServConfig.password);

            returnValue &=
                    Verify.logAndCompare(
                            addDialog.connectButton.exists(2),
                            SUCCESS + " Connect button exists",
                            ERROR + "Connect button does not exists");

            if (returnValue) {
                Utility.log("Click the 'Connect' button.");
                addDialog.connectButton.click();

                // wait for the validation section to appear
                Utility.log("Waiting for the validation result to appear (timeout 30 seconds)...");

                returnValue &=
                        Verify.logAndCompare(
                                addDialog.validationTestsText.exists(30),
                                SUCCESS + "Setup validation result appeared.",
                                ERROR + "Setup validation result does not appear!");
            }
        }
        return returnValue;
    }

    /**
     * Negative check: after Add with no support contact, the dialog must still be open 30 seconds
     * later, and the footer must show the exact at-least-one-contact message.
     */
    public boolean verifyAddDialogAddActionWithInvalidSupportContact() {
        boolean returnValue = false;
        returnValue =
                Verify.logAndCompare(
                        addDialog.addButton.exists(2),
                        SUCCESS + "The 'Add' button exists.",
                        ERROR + "The 'Add' button does not exists")
                        && Verify.verifyTrue("Add button is enabled", addDialog.addButton.isEnabled());
        if (returnValue) {
            Utility.log("Clicking on Add button");
            addDialog.addButton.click();

            if (SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(20)) {
                String guidedText =
                        SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText();
                // Continue is clicked only when the popup text mentions initialization; other
                // popups are left open.
                if (guidedText.contains("Your StoreServ will now be initialized")) {
                    Utility.log(
                            "SP Guided Setup Popup exists saying that your StoreServ will now be"
                                    + " initialized.Please click on Continue button.");
                    if (SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.exists(2)) {
                        Utility.log("Continue button exists");
                        SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
                    }
                }
            }
            // system will NOT be added but error will return
            Utility.log("Waiting for the dialog to close (30 seconds) ...");
            // The fixed wait gives the dialog time to close if it were going to; the check that
            // follows requires it to be still open.
            Utility.sleep(30L, TimeUnit.SECONDS);
            returnValue =
                    Verify.logAndCompare(
                            !addDialog.isClosed(),
                            SUCCESS + "The 'Add dialog' is not closed for invalid scenario",
                            ERROR + "The 'Add dialog' is closed");
            if (returnValue) {
                returnValue =
                        Verify.logAndCompare(
                                addDialog.notificationText.exists(5),
                                SUCCESS + "The error text exist",
                                ERROR + "The error text does not exist")
                                && Verify.logAndCompare(
                                addDialog
                                        .footerSummary
                                        .getText()
                                        .equals("At least one support contact must be added to the system"),
                                SUCCESS + "The error text matched for invalid support contact",
                                ERROR + "The error text does not matched for invalid support contact");
                return returnValue;
            }
        }
        return returnValue;
    }

    /**
     * Empties the address, user and password fields of the initialized-array form. A missing field
     * stops the clearing of every later field, because the running result gates each clear.
     */
    public boolean clearAllTextFieldsValues() {
        boolean returnValue = false;
        returnValue =
                Verify.logAndCompare(
                        addDialog.systemNameTextField.exists(2),
                        SUCCESS + " System name textfield exists",
                        ERROR + "System name textfield does not exists");

        if (returnValue) {
            Utility.log("Clearing value of System Name of the storeserv");
            addDialog.systemNameTextField.clearText();
        }
        returnValue &=
                Verify.logAndCompare(
                        addDialog.usernameTextField.exists(2),
                        SUCCESS + " User name textfield exists",
                        ERROR + "User name textfield does not exists");

        if (returnValue) {
            Utility.log("Clearing value of username of the storeserv");
            addDialog.usernameTextField.clearText();
        }
        returnValue &=
                Verify.logAndCompare(
                        addDialog.initPasswordTextField.exists(2),
                        SUCCESS + " Password  textfield exists",
                        ERROR + "Password textfield does not exists");

        if (returnValue) {
            Utility.log("Clearing value of password of the storeserv");
            addDialog.initPasswordTextField.clearText();
        }
        return returnValue;
    }

    /**
     * Makes sure the add dialog is open, optionally removing an earlier copy of the system, then
     * answers the guided popups and selects the initialized-array option. Up to 30 seconds can be
     * spent twice waiting for the dialog, once before opening it and once after.
     */
    public boolean navigateToAddSystemDialog(boolean removeSystem) {

        boolean returnValue = false;

        if (!addDialog.isAvailable(30)) { // if dialog is not open

            systemsPanel.navigateTo();
            if (systemsPanel.isAvailable(2)) {
                // The table check runs first and always waits up to 5 seconds. removeSystem is
                // called only when the flag is also true.
                if (isSystemAppearInTable(5) && removeSystem) {
                    removeSystem();
                }
                returnValue =
                        Verify.logAndCompare(
                                systemsPanel.addSystemLink.exists(2),
                                SUCCESS + "Add System+ link exists",
                                ERROR + "+Add system' link does not exists");
                if (returnValue) {
                    Utility.log("Clicking on '+Add system' link");
                    systemsPanel.addSystemLink.click();
                    Utility.log("Opening the Add System Dialog");
                } else {
                    return returnValue;
                }
            }
        }
        // Whichever path was taken, the dialog must be open within 30 seconds, or the method
        // returns false with a warning.
        if (addDialog.isAvailable(30)) {
            Utility.sleep(5L, TimeUnit.SECONDS);
            if (verifyServiceProcessorGuidedPopup(
                    "ready to add your system",
                    SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.nextButton,
                    "Next")) {
                verifyServiceProcessorGuidedPopup(
                        "all setup validation checks are passed",
                        SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton,
                        "Continue");
            }
            returnValue =
                    Verify.logAndCompare(
                            addDialog.addInitializedSystemRadioButton.exists(5),
                            SUCCESS + "Add Initialized System radio button exists",
                            ERROR + "Add initialized system radio button does not exist")
                            && Verify.logAndCompare(
                            !addDialog.addInitializedSystemRadioButton.isSelected(),
                            SUCCESS
                                    + "Add Initialized System radio button::Pass:Expected state-'Unselected'"
                                    + " Actual state-'Unselected'",
                            ERROR
                                    + "Add Initialized System radio button::Fail:Expected state-'Unselected'"
                                    + " Actual state-'Selected'");
            if (returnValue) {
                Utility.log("Selecting 'Add an initialized StoreServ' radio-button");
                addDialog.addInitializedSystemRadioButton.select();
            }
        } else {
            Utility.warning("Add System Dialog is not available");
            returnValue = false;
        }
        return returnValue;
    }

    /**
     * Clears the form and types a valid user and password. It then passes each invalid value into
     * the address field via validateTextField with the Connect button, accepting either the inline
     * address error or the connection error as a rejection.
     */
    public boolean verifyAddSystemNameIPTextField(String[] validationParam) {
        boolean returnValue = false;

        returnValue = clearAllTextFieldsValues();

        if (returnValue) {
            returnValue &=
                    Verify.logAndCompare(
                            addDialog.usernameTextField.exists(2),
                            SUCCESS + " User name textfield exists",
                            ERROR + "User name textfield does not exists");

            if (returnValue) {
                addDialog.usernameTextField.clearText();

                Utility.log("Entering valid username of the storeserv");
                addDialog.usernameTextField.setText(storeServConfig.userName);
            }

            returnValue &=
                    Verify.logAndCompare(
                            addDialog.initPasswordTextField.exists(2),
                            SUCCESS + " Password textfield exists",
                            ERROR + "Password textfield does not exists");

            if (returnValue) {
                addDialog.initPasswordTextField.clearText();
                Utility.log("Entering valid password of the storeserv");
                addDialog.initPasswordTextField.setText(storeServConfig.password);
            }
            Utility.log("========================================");
            Utility.log("Validating the System Name/IP textfield");
            returnValue &=
                    validateTextField(
                            addDialog.systemNameTextField,
                            addDialog.connectButton,
                            validationParam,
                            addDialog.ipErrorText,
                            addDialog.storeServeConnectError);
        }

        return returnValue;
    }

    /**
     * Same pattern for the user field: a valid address and password, then each invalid user value.
     * Validation runs only when the password field exists, and its result replaces the running
     * result.
     */
    public boolean verifyAddSystemUserTextField(String[] validationParam) {
        boolean returnValue = false;
        returnValue = clearAllTextFieldsValues();

        if (returnValue) {
            returnValue &=
                    Verify.logAndCompare(
                            addDialog.systemNameTextField.exists(2),
                            SUCCESS + " System name textfield exists",
                            ERROR + "System name textfield does not exists");

            if (returnValue) {
                addDialog.systemNameTextField.clearText();

                Utility.log("Entering valid System Name of the storeserv");
                addDialog.systemNameTextField.setText(storeServConfig.ipAddress);
            }
            returnValue &=
                    Verify.logAndCompare(
                            addDialog.initPasswordTextField.exists(2),
                            SUCCESS + " Password textfield exists",
                            ERROR + "Password textfield does not exists");

            if (returnValue) {
                addDialog.initPasswordTextField.clearText();

                Utility.log("Entering valid password of the storeserv");
                addDialog.initPasswordTextField.setText(storeServConfig.password);

                Utility.log("========================================");
                Utility.log("Validating the User textfield");
                returnValue =
                        validateTextField(
                                addDialog.usernameTextField,
                                addDialog.connectButton,
                                validationParam,
                                addDialog.userErrorText,
                                addDialog.storeServeConnectError);
            }
        }
        return returnValue;
    }

    /**
     * Validates the password field alone. Rejections are detected with the same inline error
     * element and connection error that the address check uses.
     */
    public boolean verifyAddSystemPasswordField(String[] validationParam) {
        boolean returnValue = false;
        returnValue =
                Verify.logAndCompare(
                        addDialog.initPasswordTextField.exists(2),
                        SUCCESS + "System password textfield exists",
                        ERROR + "System password textfield does not exists");
        if (returnValue) {
            Utility.log("========================================");
            Utility.log("Validating the password textfield");
            returnValue =
                    validateTextField(
                            addDialog.initPasswordTextField,
                            addDialog.connectButton,
                            validationParam,
                            addDialog.ipErrorText,
                            addDialog.storeServeConnectError);
        }
        return returnValue;
    }

    /**
     * Company-name values are submitted with the main Add button. A rejection is the inline
     * company error or, failing that, the footer summary.
     */
    public boolean verifyAddSystemInstallationSiteCompanyNameTextField(String[] validationParam) {
        boolean returnValue = false;
        returnValue =
                Verify.logAndCompare(
                        addDialog.companyNameTextField.exists(2),
                        SUCCESS + "Company Name textfield exists",
                        ERROR + "Company Name textfield does not exists");
        if (returnValue) {
            Utility.log("Validating the company name textfield");
            returnValue =
                    validateTextField(
                            addDialog.companyNameTextField,
                            addDialog.addButton,
                            validationParam,
                            addDialog.companyNameErrorText,
                            addDialog.footerSummary);
        }
        return returnValue;
    }

    /**
     * Street-address values follow the same Add-button pattern, with the street error or the
     * footer summary counting as a rejection.
     */
    public boolean verifyAddSystemInstallationSiteStreetTextField(String[] validationParam) {
        boolean returnValue = false;
        returnValue =
                Verify.logAndCompare(
                        addDialog.streetAddressTextField.exists(2),
                        SUCCESS + "Street address textfield exists",
                        ERROR + "Street address textfield does not exists");
        if (returnValue) {
            Utility.log("Validating the street address textfield");
            returnValue =
                    validateTextField(
                            addDialog.streetAddressTextField,
                            addDialog.addButton,
                            validationParam,
                            addDialog.streetAddressErrorText,
                            addDialog.footerSummary);
        }
        return returnValue;
    }

    /**
     * City values follow the same Add-button pattern, with the city error or the footer summary
     * counting as a rejection.
     */
    public boolean verifyAddSystemInstallationSiteCityTextField(String[] validationParam) {
        boolean returnValue = false;
        returnValue =
                Verify.logAndCompare(
                        addDialog.cityTextField.exists(2),
                        SUCCESS + "City textfield exists",
                        ERROR + "City textfield does not exists");
        if (returnValue) {
            Utility.log("Validating the city textfield");
            returnValue =
                    validateTextField(
                            addDialog.cityTextField,
                            addDialog.addButton,
                            validationParam,
                            addDialog.cityErrorText,
                            addDialog.footerSummary);
        }
        return returnValue;
    }

    /**
     * State values follow the same Add-button pattern, with the state error or the footer summary
     * counting as a rejection.
     */
    public boolean verifyAddSystemInstallationSiteStateTextField(String[] validationParam) {
        boolean returnValue = false;
        returnValue =
                Verify.logAndCompare(
                        addDialog.stateTextField.exists(2),
                        SUCCESS + "State textfield exists",
                        ERROR + "State textfield does not exists");
        if (returnValue) {
            Utility.log("Validating the state textfield");
            returnValue =
                    validateTextField(
                            addDialog.stateTextField,
                            addDialog.addButton,
                            validationParam,
                            addDialog.stateErrorText,
                            addDialog.footerSummary);
        }
        return returnValue;
    }

    /**
     * Postal-code values follow the same Add-button pattern, with the postal error or the footer
     * summary counting as a rejection.
     */
    public boolean verifyAddSystemInstallationSitePostalCodeTextField(String[] validationParam) {
        boolean returnValue = false;
        returnValue =
                Verify.logAndCompare(
                        addDialog.postalCodeTextField.exists(2),
                        SUCCESS + "Postal code textfield exists",
                        ERROR + "Postal code textfield does not exists");
        if (returnValue) {
            Utility.log("Validating the Postal Code textfield");
            returnValue =
                    validateTextField(
                            addDialog.postalCodeTextField,
                            addDialog.addButton,
                            validationParam,
                            addDialog.postalErrorText,
                            addDialog.footerSummary);
        }
        return returnValue;
    }

    /**
     * The country menu is tested only with a blank entry, through validateSelectorMenu.
     */
    public boolean verifyAddSystemInstallationSiteCountrySelector() {
        boolean returnValue = false;
        returnValue =
                Verify.logAndCompare(
                        addDialog.countryDropdownMenu.exists(2),
                        SUCCESS + "Country dropdown exists",
                        ERROR + "Country dropdown does not exists");
        if (returnValue) {
            Utility.log("Validating the country dropdown");
            returnValue =
                    validateSelectorMenu(
                            addDialog.countryDropdownMenu,
                            addDialog.addButton,
                            addDialog.countryErrorText,
                            addDialog.footerSummary);
        }
        return returnValue;
    }

    // Check Blank field
    public static boolean validateSelectorMenu(
            TextField selectorMenu,
            Button button,
            Text validationErrorText,
            Text storeServeDialogErrorText) {
        // Blanks the selector's text and clicks the button. The blank counts as rejected when the
        // inline error appears within 5 seconds or, failing that, the dialog error within 10
        // seconds. A missing selector fails at once with a warning.
        boolean testResult = true;

        if (selectorMenu.exists(2)) { // Verify that the selector menu exists

            Utility.log("The selector menu exists");
            // Validate a blank entry. It should fail.

            selectorMenu.setText("");
            Utility.sleep(2L, TimeUnit.SECONDS);

            button.click();
            Utility.sleep(2L, TimeUnit.SECONDS);
            if (validationErrorText.exists(5)) {

                Utility.log("Value Passed blank : validation passed");

            } else if (storeServeDialogErrorText.exists(10)) {

                Utility.log("Value Passed blank : validation passed");

            } else {

                Utility.logTestFail("Value Passed is blank : Validation failed");

                testResult = false;
            }

        } else { // Selector menu passed in does not exist

            Utility.warning("Selector menu doesn't exists.");

            testResult = false;
        }

        return testResult;
    }

    /**
     * Submits each entry of invalidValues in turn and passes when every one is rejected. For each
     * value it types the text, switches to the System pane, clicks the button, waits while the
     * connecting icon shows, then looks for the inline error and then the dialog error. The field
     * is cleared after each attempt, so values never run together. A failing value sets the result
     * false but the loop goes on, so all values are tried and logged. An empty array returns true
     * after one clear.
     */
    public boolean validateTextField(
            TextField textField,
            Button button,
            String[] invalidValues,
            Text validationErrorText,
            Text storeServeDialogErrorText) {
        boolean testResult = true;

        if (textField.exists(2)) { // Verify that the TextField exists

            Utility.log("The textfield exists");

            // Validate that the system rejects a bad values
            textField.clearText(); // Erase any existing text

            for (int i = 0;
                 i < invalidValues.length; i++) { // Check all of the invalidValues parameters

                // Set the text value
                textField.setText(invalidValues[i]);
                Utility.sleep(2L, TimeUnit.SECONDS);

                // The System pane is selected before every click, whichever pane holds the field.
                addDialog.addSystemMainDropdownMenu.selectItem("System");
                Utility.sleep(5L, TimeUnit.SECONDS);

                if (addDialog.addInitializedSystemRadioButton.isSelected()) {
                    addDialog.addInitializedSystemRadioButton.select();
                }

                button.click(); // Click the button

                Utility.sleep(2L, TimeUnit.SECONDS);
                // Polls in 2-second steps until the connecting icon is gone. The loop has no limit
                // of its own.
                while (addDialog.connectingIcon.exists(2)) {
                    Utility.log("Wait for more 2 sec. connect process to be complete...");
                    Utility.sleep(2L, TimeUnit.SECONDS);
                }

                // With values {"", "x"}, the loop runs twice, and each pass ends with a clear, so
                // the second value is typed into an empty field.
                if (validationErrorText.exists(5)) { // Verify that the input validation error exists

                    Utility.log("Value Passed " + invalidValues[i] + " : validation passed");
                    textField.clearText();

                } else if (storeServeDialogErrorText.exists(10)) {

                    Utility.log("Value Passed " + invalidValues[i] + " : validation passed");
                    textField.clearText();

                } else {

                    Utility.logTestFail("Value Passed is " + invalidValues[i] + " : Validation failed");
                    textField.clearText();
                    testResult = false;
                }
            }

        } else { // TextField passed in does not exist

            Utility.warning("Textfield doesn't exists.");

            testResult = false;
        }

        return testResult;
    }

    // Verify Setup verification table
    public boolean verifySetupValidationTable(boolean isSystemIPExisting) {
        // Reads the Result column of the setup-validation table. For an address already in use, a
        // Warning result or, failing that, a Failed result must appear, each search waiting up to
        // 10 seconds; || skips the Failed search once Warning is found. Otherwise a Passed result
        // must appear.
        boolean returnValue = false;
        int rowCount = 0;
        int warningMessageRow = 0;
        returnValue =
                Verify.verifyTrue(
                        "Setup validation table exists", addDialog.setupValidationTable.exists(2));
        if (returnValue) {

            String setupValidationWarningText = "Warning";
            String setupValidationFailedText = "Failed";
            String setupValidationPassedText = "Passed";
            int resultColIndex = addDialog.setupValidationTable.getColumnIndex("Result");
            if (isSystemIPExisting) {

                returnValue =
                        Verify.logAndCompare(
                                addDialog.setupValidationTable.isItemAppearinTable(
                                        setupValidationWarningText, 10, resultColIndex),
                                SUCCESS + "The existing store serve IP showing warning while connecting.",
                                ERROR + "The existing store serve IP not showing warning while connecting.")
                                || Verify.logAndCompare(
                                addDialog.setupValidationTable.isItemAppearinTable(
                                        setupValidationFailedText, 10, resultColIndex),
                                SUCCESS + "The existing store serve IP failed while connecting.",
                                ERROR + "The existing store serve IP not failing while connecting.");

            } else {
                returnValue =
                        Verify.logAndCompare(
                                addDialog.setupValidationTable.isItemAppearinTable(
                                        setupValidationPassedText, 10, resultColIndex),
                                SUCCESS + "The store serve succesfully connected ",
                                ERROR + "The store serve is not connecting for valid IP.");
            }
        }
        return returnValue;
    }

    /**
     * Clicks Re-run and waits up to 500 seconds for the validation output to appear again. The
     * click happens only when both the table and the button exist.
     */
    public boolean verifySetupValidationReRun() {
        boolean returnValue = false;

        returnValue =
                Verify.verifyTrue(
                        "Setup validation table exists", addDialog.setupValidationTable.exists(2));
        if (returnValue) {
            returnValue =
                    Verify.verifyTrue(
                            "Re-run button is exists", addDialog.setupValidationRerunButton.exists(2));
            if (returnValue) {

                Utility.log("Click on Re-run button");
                addDialog.setupValidationRerunButton.click();

                // wait for the validation section to appear
                Utility.log("Waiting for the validation result to appear (timeout 500 seconds)...");

                returnValue &=
                        Verify.logAndCompare(
                                addDialog.validationTestsText.exists(500),
                                SUCCESS + "Setup validation result appeared after Re-run.",
                                ERROR + "Setup validation result does not appear after Re-run!");
            }
        }
        return returnValue;
    }

    // Verify Security Certificate Values
    public boolean verifySecurityCertificateValues(String validIssuedTo, String validSerialNumber) {
        // Expands the certificate details and compares the issued-to and serial-number texts with
        // the expected values. Issued-to is matched as validIssuedTo, a hyphen and
        // validSerialNumber, so model ABC and serial 1234567 give ABC-1234567.
        boolean returnValue = false;

        Utility.log(
                "Change Issued to as combination of Hardware Model and Serial Number to match UI value");
        validIssuedTo = validIssuedTo + "-" + validSerialNumber;
        returnValue =
                Verify.logAndCompare(
                        addDialog.certificateDetailsExpBtn.exists(2),
                        SUCCESS + "Expander button is exists under security certificate section",
                        ERROR + "Expander button is not exists under security certificate section");
        if (returnValue) {
            Utility.log("Click on security certificate expander button.");
            addDialog.certificateDetailsExpBtn.expand();

            returnValue =
                    Verify.verifyTrue(
                            "Issued To value is exists under security certificate section.",
                            addDialog.cerificateDetailsIssuedToText.exists(2));
            if (returnValue) {
                returnValue =
                        Verify.logAndCompare(
                                validIssuedTo.equals(addDialog.cerificateDetailsIssuedToText.getText()),
                                SUCCESS + "Issued To of security section is matching with expected",
                                ERROR + "Issued To of security section is not matching with expected");
            }
            returnValue &=
                    Verify.verifyTrue(
                            "Serial number value is exists under security certificate section.",
                            addDialog.cerificateDetailsSerialNumberText.exists(2));
            if (returnValue) {
                // The serial comparison replaces the running result. Its error text includes both
                // the expected and the shown serial number.
                returnValue =
                        Verify.logAndCompare(
                                validSerialNumber.equals(
                                        addDialog.cerificateDetailsSerialNumberText.getText()),
                                SUCCESS + "Serial number of security section is matching with expected",
                                ERROR
                                        + "Expected- Serial number of security section is "
                                        + validSerialNumber
                                        + " but actual serial number is "
                                        + addDialog.cerificateDetailsSerialNumberText.getText());
            }
        }
        return returnValue;
    }

    // Verify and uncheck Apply To StoreServ Contact checkbox
    public boolean checkUncheckApplyToStoreServContactCheckbox(boolean applyToStoreServContact) {

        // Requires the apply-to checkbox to exist, be enabled and be checked by default, evaluated
        // left to right with &&. With applyToStoreServContact false, it checks the checked state
        // again and then unchecks the box; with true, the box stays checked.
        boolean returnValue = false;
        returnValue =
                Verify.logAndCompare(
                        addDialog.applyToStoreServContactCheckbox.exists(2),
                        SUCCESS + "Apply To StoreServ Contact Checkbox is exists",
                        ERROR + "Apply To StoreServ Contact Checkbox is not exist")
                        && Verify.logAndCompare(
                        addDialog.applyToStoreServContactCheckbox.isEnabled(),
                        SUCCESS + "Apply To StoreServ Contact Checkbox is enabled",
                        ERROR + "Apply To StoreServ Contact Checkbox is not enabled")
                        && Verify.logAndCompare(
                        addDialog.applyToStoreServContactCheckbox.isChecked(),
                        SUCCESS + "Apply To StoreServ Contact Checkbox is checked by default.",
                        ERROR + "Apply To StoreServ Contact Checkbox is not checked by default.");
        if (returnValue && !applyToStoreServContact) {

            returnValue =
                    Verify.logAndCompare(
                            addDialog.applyToStoreServContactCheckbox.isChecked(),
                            SUCCESS + "Apply To StoreServ Contact Checkbox is 'selected' by default.",
                            ERROR
                                    + "Expected - Apply To StoreServ Contact Checkbox is 'Selected', Actual"
                                    + " state-'Unselected'");

            // Unchecking happens even when the repeated check failed.
            Utility.log("Unchecking apply to store serve contact checkbox.");
            Utility.sleep(2L, TimeUnit.SECONDS);
            addDialog.applyToStoreServContactCheckbox.uncheck();
        }
        return returnValue;
    }

	/**
	 * With isSystemExist true, every site field (company, street, city, state, postal code,
	 * country) must be empty; with false, every one must hold some text. In each branch a failed
	 * value check replaces the running result, so later fields still get their existence check but
	 * no value check.
	 */
	public boolean verifyAddSystemInstallationSiteFieldsValues(boolean isSystemExist) {
		boolean returnValue = false;

		if (isSystemExist) {
			returnValue = Verify.logAndCompare(addDialog.companyNameTextField.exists(2), SUCCESS + "Company name textfield exists",
					ERROR + "Company Name textfield does not exists");
			if (returnValue) {
				returnValue = Verify.logAndCompare(addDialog.companyNameTextField.getText().equals(""), SUCCESS + "Company name textfield is blank while adding first store serve.",
						ERROR + "Company name textfield is not blank while adding first store serve.");
			}
			returnValue &= Verify.logAndCompare(addDialog.streetAddressTextField.exists(2), SUCCESS + "Street address textfield exists",
					ERROR + "Street address textfield does not exists");
			if (returnValue) {
				returnValue = Verify.logAndCompare(addDialog.streetAddressTextField.getText().equals(""), "Street address textfield is blank while adding first store serve.",
						ERROR + "Street address textfield is not blank while adding first store serve.");
			}
			returnValue &= Verify.logAndCompare(addDialog.cityTextField.exists(2), SUCCESS + "City textfield exists", ERROR + "City textfield does not exists");
			if (returnValue) {
				returnValue = Verify.logAndCompare(addDialog.cityTextField.getText().equals(""), SUCCESS + "City textfield is blank while adding first store serve.",
						ERROR + "City textfield is not blank while adding first store serve.");
			}

			returnValue &= Verify.logAndCompare(addDialog.stateTextField.exists(2), SUCCESS + "State textfield exists", ERROR + "State textfield does not exists");
			if (returnValue) {
				returnValue = Verify.logAndCompare(addDialog.stateTextField.getText().equals(""), SUCCESS + "State textfield is blank while adding first store serve.",
						ERROR + "State textfield is not blank while adding first store serve.");
			}

			returnValue &= Verify.logAndCompare(addDialog.postalCodeTextField.exists(2), SUCCESS + "Postal code textfield exists", ERROR
					+ "Postal code textfield does not exists");
			if (returnValue) {
				returnValue = Verify.logAndCompare(addDialog.postalCodeTextField.getText().equals(""), SUCCESS + "Postal code textfield is blank while adding first store serve.",
						ERROR + "Postal code textfield is not blank while adding first store serve.");
			}

			returnValue &= Verify.logAndCompare(addDialog.countryDropdownMenu.exists(2), SUCCESS + "Country dropdown exists", ERROR + "Country dropdown does not exists");
			if (returnValue) {
				returnValue = Verify.logAndCompare(addDialog.countryDropdownMenu.getText().equals(""), SUCCESS + "Country dropdown is blank while adding first store serve.",
						ERROR + "Country dropdown is not blank while adding first store serve.");
			}

		} else {

			returnValue = Verify.logAndCompare(addDialog.companyNameTextField.exists(2), SUCCESS + "Company name textfield exists",
					ERROR + "Company Name textfield does not exists");
			if (returnValue) {
				returnValue = Verify.logAndCompare(!addDialog.companyNameTextField.getText().equals(""), SUCCESS
						+ "Company name textfield is auto populating with existing store serve values.", ERROR
						+ "Company name textfield is not auto populating with existing store serve values.");
			}

			returnValue &= Verify.logAndCompare(addDialog.streetAddressTextField.exists(2), SUCCESS + "Street address textfield exists",
					ERROR + "Street address textfield does not exists");
			if (returnValue) {
				returnValue = Verify.logAndCompare(!addDialog.streetAddressTextField.getText().equals(""), SUCCESS
						+ "Street address textfield is auto populating with existing store serve values.", ERROR
						+ "Street address textfield is not auto populating with existing store serve values.");
			}

			returnValue &= Verify.logAndCompare(addDialog.cityTextField.exists(2), SUCCESS + "City textfield exists", ERROR + "City textfield does not exists");
			if (returnValue) {
				returnValue = Verify.logAndCompare(!addDialog.cityTextField.getText().equals(""), SUCCESS + "City textfield is auto populating with existing store serve values.",
						ERROR + "City textfield is not auto populating with existing store serve values.");
			}

			returnValue &= Verify.logAndCompare(addDialog.stateTextField.exists(2), SUCCESS + "State textfield exists", ERROR + "State textfield does not exists");
			if (returnValue) {
				returnValue = Verify.logAndCompare(!addDialog.stateTextField.getText().equals(""), SUCCESS + "State textfield is auto populating with existing store serve values.",
						ERROR + "State textfield is not auto populating with existing store serve values.");
			}

			returnValue &= Verify.logAndCompare(addDialog.postalCodeTextField.exists(2), SUCCESS + "Postal code textfield exists", ERROR
					+ "Postal code textfield does not exists");
			if (returnValue) {
				returnValue = Verify.logAndCompare(!addDialog.postalCodeTextField.getText().equals(""), SUCCESS
						+ "Postal code textfield is auto populating with existing store serve values.", ERROR
						+ "Postal code textfield is not auto populating with existing store serve values.");
			}

			returnValue &= Verify.logAndCompare(addDialog.countryDropdownMenu.exists(2), SUCCESS + "Country dropdown exists", ERROR + "Country dropdown does not exists");
			if (returnValue) {
				returnValue = Verify.logAndCompare(!addDialog.countryDropdownMenu.getText().equals(""), SUCCESS
						+ "Country dropdown is auto populating with existing store serve values.", ERROR
						+ "Country dropdown is not auto populating with existing store serve values.");
			}

		}
		return returnValue;
	}

	/**
	 * Works on the browser's window handles, treating index 1 of the list as the newly opened tab
	 * and index 0 as the original. After a 10-second wait, the new tab's title must equal
	 * expectedTabTitle exactly, and the tab is then closed. With a single handle, the method fails
	 * with a warning.
	 */
	public boolean verifyLinkRedirectNewWindow(String expectedTabTitle) {
		boolean returnValue = false;
		String actualHelpTabTitle = null;

		ArrayList<String> tabs = new ArrayList<String>(Globals.browser.getDriver().getWindowHandles());
		if (tabs.size() > 1) {
			Globals.browser.getDriver().switchTo().window((tabs.get(1)));
			Utility.log("Waiting for 10 seconds as it may take time to open new window / tab.");
			Utility.sleep(10, TimeUnit.SECONDS);
			actualHelpTabTitle = Globals.browser.getDriver().getTitle();
			returnValue = Verify.logAndCompare(actualHelpTabTitle.equals(expectedTabTitle),
					SUCCESS + "New tab / window is opened and title is matching with expected.", ERROR
							+ "New tab / window is opened but title is not matching with expected.");

			Utility.log("Closing new open window / tab");
			// Switching back is needed after close, because the driver otherwise stays bound to
			// the closed window.
			Globals.browser.getDriver().close();
			Globals.browser.getDriver().switchTo().window(tabs.get(0));
		} else {
			Utility.warning("On help link click new window / tab is not opened.");
			returnValue = false;
		}
		return returnValue;
	}

	/**
	 * First checks the menu's items against the expected list with isStringListEquals. It then
	 * selects each expected item in list order and requires the pane subtitle to equal its text.
	 * Items are compared through toString, since the expected list is a raw ArrayList.
	 */
	public boolean verifySelectorMenuOptionNavigation(SelectorMenu selectorMenu, ArrayList expectedMenuItemList) {
		boolean returnValue = false;
		String[] selectorMenuItems = selectorMenu.getItemList();
		ArrayList<String> selectorMenuItemList = new ArrayList<String>(Arrays.asList(selectorMenuItems));

		returnValue = Verify.logAndCompare(this.isStringListEquals(selectorMenuItemList, expectedMenuItemList),
				SUCCESS + "Selector menu items list is matching with expected list length.",
				ERROR + "Selector menu items list is not matching with expected list length.");

		if (returnValue) {
			// Every item is visited even after a mismatch, because &= does not stop the loop.
			for (int index = 0; index < expectedMenuItemList.size(); index++) {
				selectorMenu.selectItem(expectedMenuItemList.get(index).toString());
				Utility.log("Wait for 2 second to update add system pane...");
				Utility.sleep(2, TimeUnit.SECONDS);
				returnValue &= Verify.verifyTrue("Add system dialog : pane title is exist.", addDialog.selectedPaneSubTitleText.exists(2));
				returnValue &= Verify.logAndCompare(addDialog.selectedPaneSubTitleText.getText().equals(expectedMenuItemList.get(index).toString()), SUCCESS
						+ "Add system pane is navigated to expected selector." + expectedMenuItemList.get(index).toString(),
						ERROR + "Add system pane is not navigated to expected selector."
								+ expectedMenuItemList.get(index).toString());
			}
		}
		return returnValue;
	}

	/* ***************************** Support Contact related functions ************************** */

	public boolean deleteSupportContactAndCheck() {
		// Deletes the contacts listed in the add-system dialog, then checks that the add-contact
		// sub-dialog offers them as existing contacts. The Name column is captured before any
		// deletion as the expected list. After the deletions, the existing-contact table's Name
		// column must contain every one of those names.
		boolean returnValue = false;

		int columnIndex = 1;
		int columnCount = 0;
		int rowIndex = 1;
		int rowCount = 0;
		String[] rowText = null;
		String columnName = "Name";

		returnValue = Verify.logAndCompare(addDialog.supportContactTable.exists(2), SUCCESS + "Support contact table is exists on add system dialog.",
				ERROR + "Support contact table is not exists on add system dialog.");

		if (returnValue) {
			rowCount = addDialog.supportContactTable.getRowCount();
			columnCount = addDialog.supportContactTable.getColumnCount();

			String[] supportContactsExpected = addDialog.supportContactTable.getColumnText(addDialog.supportContactTable
					.getColumnIndex(columnName));
			ArrayList<String> supportContactsExpectedList = new ArrayList<String>(Arrays.asList(supportContactsExpected));

			// rowIndex stays 1, so each pass works on the current first row, and rowCount counts
			// the deletions down. columnIndex is the column checked for a close button.
			while (rowIndex <= rowCount) {

				rowText = addDialog.supportContactTable.getRowText(rowIndex);

				returnValue = Verify.logAndCompare(addDialog.supportContactTable.containsCloseButton(rowIndex, columnIndex), SUCCESS + "Delete icon exists",
						ERROR + "Delete icon does not exist");

				if (returnValue) {
					returnValue &= Verify.logAndCompare(addDialog.addSystemMainDropdownMenu.exists(2), SUCCESS + "Add system selector menu is exists.",
							ERROR + " Add system selector menu is not exists.")
							&& Verify.verifyTrue("Add system selector menu is enabled.", addDialog.addSystemMainDropdownMenu.isEnabled());

					// The pane is selected again before each click on a close button.
					addDialog.addSystemMainDropdownMenu.selectItem("Support Contacts");
					Utility.sleep(2, TimeUnit.SECONDS);

					Utility.log("Click on delete/close link");
					addDialog.supportContactTable.clickCloseButton(rowIndex, columnIndex);
					// After a deletion, columnIndex is set to the Name column for the
					// disappearance check and then moved on by one at the end of the pass.
					columnIndex = addDialog.supportContactTable.getColumnIndex("Name");
					Utility.log("Verifying the Support Contact has been deleted successfully or not.");
					returnValue &= Verify.logAndCompare(!addDialog.supportContactTable.isItemAppearinTable(rowText[0], 2, columnIndex), SUCCESS
							+ "The entry for the existing Support Contact is deleted",
							ERROR + "The entry for the existing Support Contact is not deleted.");

					rowCount--;
				}
				columnIndex++;
			}

			returnValue &= Verify.verifyTrue("Add support contact button exists.", addDialog.addContactButton.exists(2))
					&& Verify.logAndCompare(
							addDialog.addContactButton.isEnabled(),
							SUCCESS + " The Add button of support contact section is by default enabled.",
							ERROR + "Expected- The Add button of support contact section is by default enabled.,Actual - Is disabled");

			if (returnValue) {
				Utility.log("Clicking on the Add button of support contact section");
				addDialog.addContactButton.click();
				Utility.sleep(5, TimeUnit.SECONDS);

				returnValue = Verify.verifyTrue("The Add support contact dialog is available", addDialog.addContactDialog.isAvailable(2));
				if (returnValue) {
					returnValue = Verify.verifyTrue("Add existing contact radio-button exists.",
							addDialog.addContactDialog.addExistingContactRadioButton.exists(2))
							&& Verify.logAndCompare(
									addDialog.addContactDialog.addExistingContactRadioButton.isSelected(),
									SUCCESS + "Add existing contact radio-button is selected by default.",
									ERROR + " Add existing contact radio-button is not selected by default");

					returnValue &= Verify.verifyTrue("Existing support contact table is displaying.",
							addDialog.addContactDialog.addExistingContactSection.contactTable.isDisplayed());

					if (returnValue) {
						// The containment check runs only when the existing-contact table has
						// rows; an empty table leaves the earlier result.
						if (addDialog.addContactDialog.addExistingContactSection.contactTable.getRowCount() > 0) {
							int supportContactColumnIndex = addDialog.addContactDialog.addExistingContactSection.contactTable
									.getColumnIndex("Name");

							String[] supportContactsActual = addDialog.addContactDialog.addExistingContactSection.contactTable
									.getColumnText(supportContactColumnIndex);
							ArrayList<String> supportContactsActualList = new ArrayList<String>(Arrays.asList(supportContactsActual));

							returnValue = Verify
									.logAndCompare(
											supportContactsActualList.containsAll(supportContactsExpectedList),
											SUCCESS
													+ "Deleted contacts from add system dialog are added to support contact dialog under existing contact head.",
											ERROR
													+ "Deleted contacts from add system dialog are not added to support contact dialog under existing contact head.");
						}
					}

					// Cancels the sub-dialog whatever the outcome above.
					returnValue &= this.verifyCancelAction();
				}
			}
		}

		return returnValue;
	}

	/**
	 * Negative path: with at least one contact already in the table, creates a contact whose
	 * primary e-mail comes from the caller. It submits with the given button, expects the
	 * sub-dialog to stay open with a warning, and then cancels it.
	 */
	public boolean addDuplicateSupportContactWithSystemSupport(String roleType, Boolean applyToStoreServContact, Boolean isSystemSupportContactCheck, Button buttonAddAndAddPlus,
			String duplicatePrimaryEmail) {
		boolean returnValue = false;

		addDialog.addSystemMainDropdownMenu.selectItem("Support Contacts");
		returnValue = this.checkUncheckApplyToStoreServContactCheckbox(applyToStoreServContact);

		returnValue &= Verify.verifyTrue("Support Contact table exists", addDialog.supportContactTable.exists(2))
				&& Verify.verifyTrue("Existing contact is available in the table.", addDialog.supportContactTable.getRowCount() > 0);
		returnValue &= Verify.verifyTrue("Add support contact button exists.", addDialog.addContactButton.exists(2))
				&& Verify.logAndCompare(
						addDialog.addContactButton.isEnabled(),
						SUCCESS + " The Add button of support contact section is by default enabled.",
						ERROR + "Expected- The Add button of support contact section is by default enabled.,Actual - Is disabled");

		if (returnValue) {
			Utility.log("Clicking on the Add button of support contact section");
			addDialog.addContactButton.click();
			Utility.sleep(5, TimeUnit.SECONDS);

			returnValue = Verify.verifyTrue("The Add support contact dialog is available", addDialog.addContactDialog.isAvailable(2));
			if (returnValue) {
				returnValue = Verify.verifyTrue("Add existing contact radio-button exists",
						addDialog.addContactDialog.addExistingContactRadioButton.exists(2))
						&& Verify.logAndCompare(
								addDialog.addContactDialog.addExistingContactRadioButton.isSelected(),
								SUCCESS + "Add existing contact radio-button is selected by default.",
								ERROR + " Add existing contact radio-button is not selected by default");

				returnValue &= Verify.verifyTrue("Create new contact radio-button exists", addDialog.addContactDialog.createNewContactRadioButton.exists(2));
				if (returnValue) {
					Utility.log("Selecting create new contact radio-button");
					addDialog.addContactDialog.createNewContactRadioButton.select();

					returnValue = this.createNewContactWithSystemSupportYesNo(roleType, isSystemSupportContactCheck, duplicatePrimaryEmail);

					returnValue &= Verify.verifyTrue("Add OR Add Plus button exist on Add Support contact dialog", buttonAddAndAddPlus.exists(2));

					if (returnValue) {
						returnValue &= this.verifyInvalidAddAction(buttonAddAndAddPlus);
						returnValue &= this.verifyCancelAction();
					}
				}
			}
		}
		return returnValue;
	}

	/**
	 * Clicks the given Add or Add + button and expects the sub-dialog to remain open with its
	 * warning message visible within 2 seconds.
	 */
	public boolean verifyInvalidAddAction(Button buttonAddAndAddPlus) {
		boolean returnValue = false;

		returnValue = Verify.logAndCompare(buttonAddAndAddPlus.exists(2), SUCCESS + "Add button exists", ERROR + "Add button does not exists")
				&& Verify.logAndCompare(buttonAddAndAddPlus.isEnabled(), SUCCESS + "Add button is enabled by default",
						ERROR + "Expected- Add button is enabled by default, Actual - Is disabled");

		if (returnValue) {
			Utility.log("Clicking on Add button");
			buttonAddAndAddPlus.click();

			returnValue = Verify.verifyTrue("Add support contact dialog is not closed.", !addDialog.addContactDialog.isClosed());
			if (returnValue) {
				Utility.log("check for validation message.");
				returnValue &= Verify.logAndCompare(addDialog.addContactDialog.warningMsg.exists(2), SUCCESS + "Warning message appears for invalid input.",
						ERROR + "Warning message does not appear for invalid input.");

			}
		}
		return returnValue;

	}

	/**
	 * Lists count as equal when they have the same size and every element of the first is present
	 * in the second. Order and multiplicity are ignored: [a, a, b] and [a, b, b] both have size 3
	 * and all three elements of the first are found, so the result is true. Two empty lists are
	 * equal.
	 */
	public static boolean isStringListEquals(List<String> listString1, List<String> listString2) {
		boolean returnValue = false;
		int counter = 0;

		if (listString1.size() != listString2.size()) {
			return false;
		}
		for (String item : listString1) {
			if (listString2.contains(item)) {
				counter++;
			}
		}
		if (listString1.size() == counter) {
			returnValue = true;
		} else {
			returnValue = false;

		}
		return returnValue;
	}

	/**
	 * Deletes every row of the add-system dialog's support-contact table. The first row's cells
	 * are read and joined before the emptiness check, so a table showing only the no-contacts
	 * text, such as cells [No support contacts], is recognized and left alone. These reads happen
	 * even when the table-exists check failed.
	 */
	public boolean removeExistingSupportContact() {
		boolean returnValue = false;

		int columnIndex = 1;
		int columnCount = 0;
		int rowIndex = 1;
		int rowCount = 0;
		String[] rowText = null;
		Utility.log("verify existing support contact exists or not");
		returnValue = Verify.verifyTrue("Support Contact table exists", addDialog.supportContactTable.exists(2));

		rowCount = addDialog.supportContactTable.getRowCount();
		columnCount = addDialog.supportContactTable.getColumnCount();
		rowText = addDialog.supportContactTable.getRowText(rowIndex);
		StringBuffer result = new StringBuffer();
		for (int i = 0; i < rowText.length; i++) {
			result.append(rowText[i]);
		}
		String rowTextFinal = result.toString();
		if (returnValue) {
			if (addDialog.supportContactTable.getRowCount() > 0 && !rowTextFinal.contains("No support contacts")) {
				Utility.log("Contact is present in the support contact table");
				// Same deletion loop as deleteSupportContactAndCheck: the first row is always the
				// target, and rowCount counts down once per deletion. The disappearance check uses
				// the first cell read before the loop.
				while (rowIndex <= rowCount) {
					returnValue = Verify.logAndCompare(addDialog.supportContactTable.containsCloseButton(rowIndex, columnIndex), SUCCESS + "Delete icon exists",
							ERROR + "Delete icon does not exist");

					if (returnValue) {
						returnValue &= Verify.logAndCompare(addDialog.addSystemMainDropdownMenu.exists(2), SUCCESS + "Add system selector menu is exists.",
								ERROR + "Add system selector menu is not exists.")
								&& Verify.verifyTrue("Add system selector menu is enabled.", addDialog.addSystemMainDropdownMenu.isEnabled());

						addDialog.addSystemMainDropdownMenu.selectItem("Support Contacts");
						Utility.sleep(2, TimeUnit.SECONDS);

						Utility.log("Click on delete/close link");
						addDialog.supportContactTable.clickCloseButton(rowIndex, columnIndex);
						columnIndex = addDialog.supportContactTable.getColumnIndex("Name");
						Utility.log("Verifying the Support Contact has been deleted successfully or not.");
						returnValue &= Verify.logAndCompare(!addDialog.supportContactTable.isItemAppearinTable(rowText[0], 2, columnIndex), SUCCESS
								+ "The entry for the existing Support Contact is deleted",
								ERROR + "The entry for the existing Support Contact is not deleted.");

						rowCount--;
					}
					columnIndex++;
				}
			}
		}
		return returnValue;
	}

	/**
	 * Deletes only the first contact. The first row is checked column by column for a close
	 * button, starting at column 1, and the loop stops after the first deletion. If the button is
	 * in column 3, checks at 1 and 2 fail and move columnIndex on before the click at 3.
	 */
	public boolean removeOneExistingSupportContact() {
		boolean returnValue = false;

		int columnIndex = 1;
		int columnCount = 0;
		int rowIndex = 1;
		int rowCount = 0;
		String[] rowText = null;
		Utility.log("verify existing support contact exists or not");
		returnValue = Verify.verifyTrue("Support Contact table exists", addDialog.supportContactTable.exists(2));
		if (returnValue) {
			if (addDialog.supportContactTable.getRowCount() > 0) {
				Utility.log("Contact is present in the support contact table");
				rowCount = addDialog.supportContactTable.getRowCount();
				columnCount = addDialog.supportContactTable.getColumnCount();
				while (rowIndex <= rowCount) {
					rowText = addDialog.supportContactTable.getRowText(rowIndex);
					returnValue = Verify.logAndCompare(addDialog.supportContactTable.containsCloseButton(rowIndex, columnIndex), SUCCESS + "Delete icon exists",
							ERROR + "Delete icon does not exist");

					if (returnValue) {
						returnValue &= Verify.logAndCompare(addDialog.addSystemMainDropdownMenu.exists(2), SUCCESS + "Add system selector menu is exists.",
								ERROR + "Add system selector menu is not exists.")
								&& Verify.verifyTrue("Add system selector menu is enabled.", addDialog.addSystemMainDropdownMenu.isEnabled());

						addDialog.addSystemMainDropdownMenu.selectItem("Support Contacts");
						Utility.sleep(2, TimeUnit.SECONDS);

						Utility.log("Click on delete/close link");
						addDialog.supportContactTable.clickCloseButton(rowIndex, columnIndex);
						columnIndex = addDialog.supportContactTable.getColumnIndex("Name");
						Utility.log("Verifying the Support Contact has been deleted successfully or not.");
						returnValue &= Verify.logAndCompare(!addDialog.supportContactTable.isItemAppearinTable(rowText[0], 2, columnIndex), SUCCESS
								+ "The entry for the existing Support Contact is deleted",
								ERROR + "The entry for the existing Support Contact is not deleted.");
						break;

					} else {
						columnIndex++;
					}
				}
			}
		}
		return returnValue;
	}

	/**
	 * Verifies that store serv setup is completed successfully or not.
	 * @param timeOutMinutes the timeout in minutes.
	 * @return true if store serve setup is completed successfully otherwise false.
	 */
	public boolean verifyStoreServSetupComplete(int timeOutMinutes) {
		// Polls the set-up progress icon until its class contains the ok or the error status, or
		// the deadline passes. The deadline is computed in int milliseconds before widening, so it
		// stays exact up to 35,791 minutes. For example, 30 minutes gives 1,800,000 ms, about 180
		// polls.
		boolean returnValue = false;
			long start = System.currentTimeMillis();
			long end = start + (timeOutMinutes * 60 * 1000);
			// returnValue is false at this point, so |= just takes the icon-exists result.
			returnValue |= Verify.verifyTrue("The Setup Progress Detail Icon Exist",
					addDialog.storeservSetupDialog.setupPregressIcon.exists(2));
			if (returnValue) {
				boolean iconClassPresent = false;
				Utility.log("Waiting until the setup is completed");
				while (!iconClassPresent) {
					// The sleep comes before each read, so even a set-up that has already finished
					// takes at least 10 seconds to report.
					Utility.sleep(10, TimeUnit.SECONDS);
					String iconClass = addDialog.storeservSetupDialog.setupPregressIcon.getIconValue();
					if (iconClass.contains("hp-status-ok")) {
						Utility.log("Store Serv setup completed successfully.");
						iconClassPresent = true;
						returnValue = true;

					} else if (iconClass.contains("hp-status-error")) {
						iconClassPresent = true;
						returnValue = false;
						Utility.log("Store Serv setup is Incomplete due to some error");
						Globals.browser.takeScreenShot();

					} else {
						// The timeout is checked only while the status is neither ok nor error,
						// and a screenshot records the last state.
						if (System.currentTimeMillis() > end) {
							Utility.warning("Store Serv setup is Incomplete due to some error");
							returnValue = false;
							Globals.browser.takeScreenShot();
							break;
						}
					}
				}

			}
		
		return returnValue;
	}
	
	
	/**
	 * Verifies the reboot of service processor automatically after adding the uninitialized storeserv.
	 * @param timeOutMinutes the  timeout
	 * @return true if the service processor is rebooted successfully(meaning that the particular test case is succeeded)by adding the uninitialized storeserv automatically otherwise false.
	 */
	public boolean verifyRebootSPOnAddingUninitSS(int timeOutMinutes){
		
		// Adds an uninitialized array, reboots the service processor through its Actions menu,
		// logs in again and waits for the array to reappear in the systems table within
		// timeOutMinutes. Fixed waits alone take more than 30 minutes: 30 seconds after Add, 2
		// after choosing Reboot, 5 after the reboot click, then 5 minutes and 25 minutes.
		boolean returnValue = false;
		//*******************Verifying the 'Add' button of uninitialized storeserv panel ************
		returnValue  =  Verify.logAndCompare(addDialog.addButton.exists(2), SUCCESS+"The 'Add' button exists." , ERROR+"The 'Add' button does not exists") &&
						Verify.verifyTrue("Add button is enabled", addDialog.addButton.isEnabled()) ;
		
		//******************Clicking on 'Add' button ****(and verifying the guided setup page appearing)***********
		if(returnValue){
			Utility.log("Clicking on Add button");
			addDialog.addButton.click();
			if (SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(20)) {
				String guidedText = SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText();
				// Continue is clicked only for the initialization popup.
				if (guidedText.contains("Your StoreServ will now be initialized")) {
					Utility.log("SP Guided Setup Popup exists saying that your StoreServ will now be initialized.Please click on Continue button.");
							if (SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.exists(2)) {
								Utility.log("Continue button exists");
								SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
							}

				}
			}
			//verifying the add dialog is closed
			Utility.log("Waiting for the dialog to close (30 seconds) ...");
			Utility.sleep(30, TimeUnit.SECONDS);
			returnValue = Verify.logAndCompare(addDialog.isClosed(), SUCCESS +"The 'Add dialog' is closed successfully", ERROR+ "The 'Add dialog' is not closed!");
		}
		
		
		//*********************Verifying service processor Reboot page*****************
		if(returnValue){
			Utility.log("Navigating to Service Processor panel.");
			spHelper.panel.navigateTo();
			
			Utility.log("Checking the Actions menu exists or not.");
			// isEnabled is read only when the Actions menu exists.
			returnValue = Verify.logAndCompare(spHelper.panel.overviewDetails.actionsMenu.exists(2), spHelper.SUCCESS+"The Actioms menu exists", "The Actions menu doesn't exists.") &&
							Verify.logAndCompare(spHelper.panel.overviewDetails.actionsMenu.isEnabled(),spHelper.SUCCESS+"The Actions menu is enabled." ,spHelper.ERROR+"Expected- The Actions menu is enabled, Actual-Is disabled");
							
		
			if(returnValue){
				//*********************Selecting Reboot option***********************
			returnValue = spHelper.panel.overviewDetails.actionsMenu.containsMenuItem("Reboot") ;
			if(returnValue){
				Utility.log("Selecting the Reboot item from the Actions menu");
				spHelper.panel.overviewDetails.actionsMenu.selectItem("Reboot");
				Utility.log("Navigating to Reboot Service Processor Page.");
				Utility.sleep(2, TimeUnit.SECONDS);
				returnValue = Verify.logAndCompare(rebootSPDialog.isAvailable(2), spHelper.SUCCESS+ "Reboot dialog appears in 2 seconds", spHelper.ERROR+ "Reboot dialog does not appear after waiting for 2 seconds");
			if (returnValue) {
				Utility.log("Verifying the title of Reboot Service Processor dialog");
				// The title result goes into spHelper.testResult, shared through the static
				// helper, and does not affect returnValue.
				spHelper.testResult = Verify.logAndCompare("Reboot Service Processor".equals(rebootSPDialog.titleText.getText()), spHelper.SUCCESS+ "Verification passed for Reboot Service Processor dialog title", spHelper.ERROR+"Verification failed for Reboot Service Processor dialog title");
				Utility.log("Checking the existence of Reboot button in Service Processor dialog");
				returnValue = Verify.logAndCompare(rebootSPDialog.rebootButton.exists(2), spHelper.SUCCESS+"Reboot button does exist", spHelper.ERROR+"Reboot button does not exist");
				if(returnValue){
					Utility.log("Clicking on Reboot button");
					rebootSPDialog.rebootButton.click();
					
						returnValue = Verify.verifyTrue("Confirmation popup is displayed", rebootSPDialog.rebootSPConfirmationPopup.isDisplayed(2));
						if(returnValue){
						// each button is checked for being enabled only when it exists
						returnValue = Verify.logAndCompare(rebootSPDialog.rebootSPConfirmationPopup.rebootWarningText.exists(2), spHelper.SUCCESS+"Reboot confirmation message exists", spHelper.ERROR+"Reboot confirmation message does not exists") &
							   (Verify.verifyTrue("Yes,reboot button exists", rebootSPDialog.rebootSPConfirmationPopup.yesRebootButton.exists(2)) && Verify.logAndCompare(rebootSPDialog.rebootSPConfirmationPopup.yesRebootButton.isEnabled(),spHelper.SUCCESS+"Yes,reboot button is enabled" , spHelper.ERROR+"Expected- Yes,reboot button is enabled,Actual - Is disabled"))  &
							   (Verify.verifyTrue("Cancel button exists", rebootSPDialog.rebootSPConfirmationPopup.cancelButton.exists(2)) && Verify.logAndCompare(rebootSPDialog.rebootSPConfirmationPopup.cancelButton.isEnabled(),spHelper.SUCCESS+"Cancel button is enabled" , spHelper.ERROR+"Expected- Cancel button is enabled,Actual - Is disabled")) ;
				
						if(returnValue){
							Utility.log("Clicking on the Yes,reboot button");
							rebootSPDialog.rebootSPConfirmationPopup.yesRebootButton.click();
							returnValue = Verify.verifyTrue("Reboot SP confirmation popup is closed successfully", !rebootSPDialog.rebootSPConfirmationPopup.isDisplayed(2));
						
							}
						}
					// These waits run once the Reboot button was clicked, whether or not the
					// confirmation steps passed. &= then adds the login-screen check.
					Utility.sleep(5, TimeUnit.SECONDS);
						// A connection-error dialog within 10 seconds is only logged; it does not
						// fail the test.
						if(SSMCGlobals.sssc.connectionErrorDialog.isAvailable(10)){
							Utility.log("Connection error popup is available.");
						}
						Utility.log("Waiting for 5 minutes so that the reboot is completed successfully.");
					Utility.sleep(5, TimeUnit.MINUTES);
					returnValue &=	Verify.verifyTrue("Service Login screen is available", SSMCGlobals.sssc.serviceLogInScreen.isAvailable(2));
					if(returnValue){
						Globals.browser.takeScreenShot();
						Utility.log("Login to Service Console");
						 // Logs in with the service processor's administrator credentials from
						 // spHelper.spConfig. The result replaces the running result.
						 returnValue = SSSCConsoleHelper.loginAsService(spHelper.spConfig.getAdminUsername(), spHelper.spConfig.getAdminPassword());
						Globals.browser.takeScreenShot();
						if(returnValue){
						Utility.log("SP is rebooted successfully.");
						Globals.browser.takeScreenShot();
						Utility.sleep(25, TimeUnit.MINUTES);
						//Verifying the storeserv once again is added to the storage systems panel.
						
						// Navigate to Storage Systems -> Systems panel.
						systemsPanel.navigateTo();
						Utility.log("Waiting for the system being added to show up (timeout "+ timeOutMinutes +" minutes) ...");
						// Minutes become seconds for the table wait, so 10 gives 600.
						returnValue = Verify.logAndCompare(isSystemAppearInTable(timeOutMinutes*60),
								SUCCESS + "The system is successfully added to the table.",
								ERROR + "The system is not added to the table!");
						//Verifying the serial number contains in the table and selecting its respective row for performing remove system.
						if (returnValue) {
							int rowIndex = systemsPanel.table.findItemInColumn(storeServConfig.serialNumber,columnHeading);
							if(rowIndex > 0){
								systemsPanel.table.selectRow(rowIndex);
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
	 * Verifies the remove system action and Remove system dialog if system is present in table.
	 * @return true if verification succeeds otherwise false.
	 */
	public boolean navigateToRemoveSystemDialog(){
		// First half of removeSystem: selects the system's row and opens the remove dialog through
		// the Actions menu, stopping once the dialog is shown. The remove dialog's own controls
		// are left to the caller, such as verifyRemoveSystemCancelAction.
		boolean returnValue = false;
		
		//*********** Verifying the system is present or not in the table **************
		Utility.log("verifying the system is present or not in the table.");
		int rowIndex = systemsPanel.table.findItemInColumn(storeServConfig.serialNumber, columnHeading);
		if(rowIndex > 0){
			Utility.log("The system exists in the table");
			//******************Selecting the action menu from the respective row containing the serial number***********
			systemsPanel.table.selectRow(rowIndex);
			returnValue = Verify.logAndCompare(systemsPanel.actionsMenu.exists(2),SUCCESS+"Action menu exists",ERROR+"Action menu does not exist");
			if(returnValue){
				//*************Selecting the 'Remove system' item to remove the added system*******************
				Utility.log("Selecting the 'Remove system' item to remove a system");
				systemsPanel.actionsMenu.selectItem("Remove system");
				Utility.sleep(10, TimeUnit.SECONDS);
				returnValue = Verify.logAndCompare(systemsPanel.removeSystemDialog.isAvailable(2),SUCCESS+"Remove system dialog is available",ERROR+"Remove system dialog is not available");
			}
		}else{
			Utility.warning("The system is not present in the table");
		}
		return returnValue;
	}
	
	/**
	 * Verifies the 'add' action of adding another support contact .And verifying that newly added support contact is added in existing contact table or not
	 * @return true if 'add' action is performed from add another support contact dialog successfully otherwise false.
	 */
	public boolean addAnotherSupportContact(String roleType){
		// Like addValidSupportContact, but it neither switches panes nor requires an empty contact
		// table, so it can add a further contact beside existing ones.
		boolean returnValue = false;
		//******************Clicking on the 'Add' button of another support contact section *********
		returnValue = Verify.verifyTrue("Add support contact button exists.", addDialog.addContactButton.exists(2)) &&
					   Verify.logAndCompare(addDialog.addContactButton.isEnabled(),SUCCESS+" The Add button of support contact section is by default enabled.",ERROR+"Expected- The Add button of support contact section is by default enabled.,Actual - Is disabled");
		if(returnValue){
			Utility.log("Clicking on the Add button of support contact section");
			addDialog.addContactButton.click();
			Utility.sleep(5, TimeUnit.SECONDS);
			returnValue = Verify.verifyTrue("The Add support contact dialog is available", addDialog.addContactDialog.isAvailable(2));
			if(returnValue){
				returnValue =	Verify.verifyTrue("Add existing contact radio-button exists", addDialog.addContactDialog.addExistingContactRadioButton.exists(2)) &&
								Verify.verifyTrue("Create new contact radio-button exists", addDialog.addContactDialog.createNewContactRadioButton.exists(2));
			
				if(returnValue){
					if( addDialog.addContactDialog.createNewContactRadioButton.isSelected()){
						Utility.log("By default 'Create new contact radio button exists");
						//If there is no existing contact in the existing contact table then by default create new contact radio-button is selected by default.
						Utility.log("No existing contact is present.Add new contact");
						returnValue = createNewContact(roleType);
						returnValue = returnValue & verifyAddAction();
						returnValue = returnValue &verifyContact();
						
					}else if(addDialog.addContactDialog.addExistingContactRadioButton.isSelected()){
						Utility.log("By default 'Add existing contact radio button is selected by default.");
						//If the contact table exists, then its new contact radio-button is not clicked
						returnValue = Verify.verifyTrue("Add existing support contact table exists",  addDialog.addContactDialog.addExistingContactSection.contactTable.exists(2));
							if(!addDialog.addContactDialog.addExistingContactSection.contactTable.getNoDataText().contains("No data")){
								int supportContactIndex = addDialog.addContactDialog.addExistingContactSection.contactTable.getColumnIndex("Contact");
								Utility.log("Selecting the first contact from the existing contact table.");
								addDialog.addContactDialog.addExistingContactSection.contactTable.selectRow(1);
								String getSupportContactData = addDialog.addContactDialog.addExistingContactSection.contactTable.getCellData(1, supportContactIndex);
								if(getSupportContactData.equals("No")){
									Utility.log("Selecting create new contact radio-button");
									addDialog.addContactDialog.createNewContactRadioButton.select();
									returnValue = createNewContact(roleType);
									returnValue = returnValue & verifyAddAction();
									returnValue = returnValue &verifyContact();
									
									
								}else{
									Utility.sleep(5, TimeUnit.SECONDS);
									if (!addDialog.addContactDialog.addExistingContactSection.contactTable.isRowSelected(1)) {
										addDialog.addContactDialog.addExistingContactSection.contactTable.selectRow(1);
									}
									returnValue = verifyAddAction();
								}
							}
						}
					
				}
				// On failure the cancel result replaces the method result.
				if(!returnValue){
					returnValue = verifyCancelAction();
				}
			}
		}
		return returnValue;
	}
	
	
	/**
	 * Verifies notification pane and details link in system overview page.
	 * @param activityName the activity name
	 * @return true if notification pane process details is verified otherwise false.
	 */
	public boolean verifyNotificationPaneAndDetailsLink(String activityName){
		// Waits up to 25 seconds for the notification bar, pauses 20 more, expands it and requires
		// its text to mention activityName. The details link then opens the activity table, where
		// the name must appear in the Name column within 10 seconds.
		boolean returnValue = false;
		returnValue = Verify.logAndCompare(systemsPanel.notificationButton.exists(25), spHelper.SUCCESS+"Notification bar is exist on system overview page", spHelper.ERROR+"Notification bar does not exist on system overview page");
		if(returnValue){
			Utility.sleep(20, TimeUnit.SECONDS);
			Utility.log("Expanding the notification panel");
			systemsPanel.notificationButton.click();
			returnValue = Verify.logAndCompare(systemsPanel.notificationButton.getText().contains(activityName), spHelper.SUCCESS+"Notification pane contains activity for "+activityName ,spHelper.ERROR+"Notification pane does not contain activity for "+ activityName);
				if(returnValue){
					returnValue = Verify.logAndCompare(systemsPanel.notificationDetailsLink.exists(2), spHelper.SUCCESS+"Details link exists on notification pane.", spHelper.ERROR+"Details link does not exists on notication pane.");
					if(returnValue){
						Utility.log("Clicking on 'Details' link of notification pane.");
						systemsPanel.notificationDetailsLink.click();
						//Verifying the row data
						Utility.sleep(10, TimeUnit.SECONDS);
						returnValue = Verify.logAndCompare(systemsPanel.activityDetails.table.exists(5), spHelper.SUCCESS+"Activity table is exists on system overview page",spHelper.ERROR+"Activity table is not exists on system overview page.");
						int colIndex =systemsPanel.activityDetails.table.getColumnIndex("Name");
						// The single & still runs the table search when the table check failed, so
						// both results are logged.
						returnValue =  returnValue & Verify.logAndCompare(systemsPanel.activityDetails.table.isItemAppearinTable(activityName,10,colIndex), spHelper.SUCCESS+"Activity name exists in the table",spHelper.ERROR+"Activity name does not exists in the table ");
					}
					
				}
		}
		
		return returnValue;
	}

    /**
     * Selects the "Set manually" date and time option of the add-system dialog and verifies
     * the "Use Service Processor date and time" check box and the date and time controls.
     *
     * @param isSPChecked when true, verifies the controls with the service processor check box
     * checked; when false, unchecks it and sets the current date and time.
     *
     * @return true if the verifications pass, false otherwise
     */
    public boolean verifyManualDateAndTimeSettings(boolean isSPChecked) {
        // Selects manual time when needed and requires the service-processor time box to exist and
        // be checked by default, then checks the date controls for the requested box state.
        boolean result = false;
        String message = "Set manually radio button exists";
        // The assignment inside the condition stores the existence result and gates the whole
        // block, so a missing radio button returns false at once.
        if (result = Verify.verifyTrue(SUCCESS + message,
                addDialog.setManuallyRadioButton.exists(2))) {
            if (!addDialog.setManuallyRadioButton.isSelected()){
                addDialog.setManuallyRadioButton.select();
            }
            message = "Use Service Processor date and time check box exists ";
            result &= Verify.verifyTrue(SUCCESS + message,
                    addDialog.useSPSettingsCheckBox.exists());
            boolean verification = addDialog.useSPSettingsCheckBox.isChecked();
            message = spHelper.SUCCESS + "The Use Service Processor date and time check box is enabled by default";
            String errorMsg = spHelper.ERROR + "The Use Service Processor date and time check box is not enabled by default . Actual: Enabled " +
                    "Found: Disabled";
            result &= Verify.logAndCompare(verification, message, errorMsg);
            // With isSPChecked, the date picker must be absent and the read-only time text
            // present. The picker result replaces the running result.
            if (isSPChecked) {
                Utility.log("Verify the current time and date text is non editable when the use service processor cheek box is checked.");
                verification = !addDialog.datePickTextField.exists();
                message = spHelper.SUCCESS + "The current time and date picker text field does not exist when the use " +
                        "Service Processor date and time check box is checked";
                errorMsg = spHelper.ERROR + "The current time and date picker text field exist when the use " +
                        "Service Processor date and time check box is checked";
                result = Verify.logAndCompare(verification, message, errorMsg);
                verification = addDialog.currentTimeDateText.exists();
                message = spHelper.SUCCESS + "The current time and date uneditable text exist when the use " +
                        "Service Processor date and time check box is checked";
                errorMsg = spHelper.ERROR + "The current time and date uneditable text does not exist when the use " +
                        "Service Processor date and time check box is checked";
                result &= Verify.logAndCompare(verification, message, errorMsg);
            } else {
                // Without it, the box is unchecked and must then read unchecked, which replaces
                // the running result. Only then is the date set with Now and Done.
                Utility.log("Un check the use service processor check box");
                addDialog.useSPSettingsCheckBox.uncheck();
                verification = !addDialog.useSPSettingsCheckBox.isChecked();
                message = spHelper.SUCCESS + "The Use Service Processor date and time check box is unchecked.";
                errorMsg = spHelper.ERROR + "The Use Service Processor date and time check box is checked . Actual: unchecked " +
                        "Found: checked";
                result = Verify.logAndCompare(verification, message, errorMsg);
                if (result){
                    Utility.log("Setting the Current Date and Time");
                    addDialog.datePickTextField.clearText();
                    addDialog.timeAndDatePopup.nowButton.click();
                    addDialog.timeAndDatePopup.doneButton.click();
                }
            }
        }
        return result;
    }
}
