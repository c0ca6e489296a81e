package com.hp.sp.test.helpers.sssc;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.sp.test.configuration.StoreServConfig;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;
import com.hp.tpd.test.uipiano.SSMCGlobals;
import com.hp.tpd.test.uipiano.screens.storagesystems.systems.SystemsPanel;
import com.hp.tpd.test.uipiano.screens.storagesystems.systems.dialogs.AddSystemDialog;
import java.util.concurrent.TimeUnit;

/**
 * Drives the Add System dialog. Each public check returns false once a required element is
 * missing. Later steps are then skipped, or only checked and logged.
 */
public class AddSystemHelper {
    private static String SUCCESS = "SUCCESS - ";
    private static String ERROR = "\tERROR - ";

    /**
     * Both fields are read once, when the helper is constructed, so a later reassignment of
     * SSMCGlobals.sssc or its panels is not seen by this instance.
     */
    private SystemsPanel systemsPanel = SSMCGlobals.sssc.storageSystems.systems;
    private AddSystemDialog addDialog = systemsPanel.addSystemDialog;

    private final StoreServConfig storeServConfig;

    /**
     * Fills the system name, username and password, then clicks Connect and waits up to 30 seconds
     * for the validation result. Because &= always evaluates its right side, every later field is
     * still checked and logged after a miss, but it is not filled, and Connect is never clicked.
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
            // The system-name field is given the configured IP address.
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

            // Connect is only looked for when all three fields were found and filled, because this
            // sits inside the password block.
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
     * Expects Add to be rejected for lack of a support contact. It passes only if the dialog is
     * still open after the wait and the footer shows the exact support-contact message.
     */
    public boolean verifyAddDialogAddActionWithInvalidSupportContact() {
        boolean returnValue = false;
        // && short-circuits, so isEnabled is only queried when the button exists.
        returnValue =
                Verify.logAndCompare(
                        addDialog.addButton.exists(2),
                        SUCCESS + "The 'Add' button exists.",
                        ERROR + "The 'Add' button does not exists")
                        && Verify.verifyTrue("Add button is enabled", addDialog.addButton.isEnabled());
        if (returnValue) {
            Utility.log("Clicking on Add button");
            addDialog.addButton.click();

            // The guided-setup popup is optional. This waits up to 20 seconds and clicks Continue
            // only when the popup says the system will be initialized. Otherwise the flow goes
            // straight to the fixed wait.
            if (SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(20)) {
                String guidedText =
                        SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText();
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
            // A fixed 30-second sleep, not a poll, so this step always costs the full 30 seconds.
            Utility.sleep(30L, TimeUnit.SECONDS);
            // Inverted check: success means the dialog did not close.
            returnValue =
                    Verify.logAndCompare(
                            !addDialog.isClosed(),
                            SUCCESS + "The 'Add dialog' is not closed for invalid scenario",
                            ERROR + "The 'Add dialog' is closed");
            if (returnValue) {
                // The footer text must equal the message exactly, so any change in wording,
                // punctuation or spacing fails this check.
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
     * Clears the three connection fields. With &=, every field's presence is still checked and
     * logged after a miss, but fields after the first missing one are not cleared.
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
     * removeSystem only takes effect when the dialog is not already open. If the dialog is found
     * within 30 seconds, the panel is never visited. Returns true only when the 'Add an
     * initialized StoreServ' radio button is found unselected and then selected.
     */
    public boolean navigateToAddSystemDialog(boolean removeSystem) {

        boolean returnValue = false;

        // When the dialog is closed, this costs the full 30-second wait before navigation starts.
        if (!addDialog.isAvailable(30)) { // if dialog is not open

            systemsPanel.navigateTo();
            // If the panel is not available within 2 seconds, nothing is clicked and the
            // availability check below decides the result.
            if (systemsPanel.isAvailable(2)) {
                // The table lookup runs first, so it is performed even when removeSystem is false.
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
                    // Returns false without waiting for the dialog when the link is missing.
                    return returnValue;
                }
            }
        }
        if (addDialog.isAvailable(30)) {
            Utility.sleep(5L, TimeUnit.SECONDS);
            // The Continue popup is only handled when the call for the Next popup returns true.
            // The result of the second call is not used.
            if (verifyServiceProcessorGuidedPopup(
                    "ready to add your system",
                    SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.nextButton,
                    "Next")) {
                verifyServiceProcessorGuidedPopup(
                        "all setup validation checks are passed",
                        SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton,
                        "Continue");
            }
            // The radio button must start unselected. If it is already selected, this returns
            // false and leaves it as it is.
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
     * Clears all three fields and refills username and password from the config. Then every value
     * in validationParam is run through the system-name field with Connect. The outer check
     * requires clearAllTextFieldsValues to succeed.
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
            // &= still runs the validation when the username or password field was missing, and
            // keeps that failure in the result.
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
     * Same pattern as the system-name check, except here validation only runs once the password
     * field was found and filled.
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
                // Plain assignment is enough here, because returnValue is always true inside this
                // block.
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
     * Leaves the other fields untouched, so the outcome depends on whatever values the dialog
     * already holds.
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
     * Installation-site fields are submitted with Add rather than Connect. Either the field's own
     * error or the footer summary counts as a rejection.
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
     * Runs each invalid value through the field and passes only if every one is rejected. An empty
     * array returns true as long as the field exists. Each value sets the text, selects "System"
     * in the main dropdown, clicks the button, waits out the connecting icon, then looks for a
     * rejection message.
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

            // The field is cleared after every value, whatever the outcome, so each value is
            // entered into an empty field.
            for (int i = 0;
                 i < invalidValues.length; i++) { // Check all of the invalidValues parameters

                // Set the text value
                textField.setText(invalidValues[i]);
                Utility.sleep(2L, TimeUnit.SECONDS);

                addDialog.addSystemMainDropdownMenu.selectItem("System");
                Utility.sleep(5L, TimeUnit.SECONDS);

                if (addDialog.addInitializedSystemRadioButton.isSelected()) {
                    addDialog.addInitializedSystemRadioButton.select();
                }

                button.click(); // Click the button

                Utility.sleep(2L, TimeUnit.SECONDS);
                // The wait has no limit. It repeats every 2 seconds for as long as the connecting
                // icon is still found.
                while (addDialog.connectingIcon.exists(2)) {
                    Utility.log("Wait for more 2 sec. connect process to be complete...");
                    Utility.sleep(2L, TimeUnit.SECONDS);
                }

                // The field-level error is checked first, for 5 seconds, then the dialog-level
                // error, for 10 seconds. A value rejected only at dialog level therefore costs
                // about 5 extra seconds.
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
            // The Result column is located by its header text, so renaming that header breaks
            // every lookup below.
            int resultColIndex = addDialog.setupValidationTable.getColumnIndex("Result");
            if (isSystemIPExisting) {

                // || short-circuits, so the Failed lookup is only done when Warning is not found.
                // In that case an ERROR line is logged for Warning even if Failed then passes.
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
     * After Re-run the result is given up to 500 seconds, against 30 seconds after the first
     * Connect.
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
        boolean returnValue = false;

        Utility.log(
                "Change Issued to as combination of Hardware Model and Serial Number to match UI value");
        // The UI shows the Issued To value as model and serial joined by a hyphen. For example,
        // "8450" and "1234567" become "8450-1234567".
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
            // &= always evaluates this check, so the serial field's presence is logged even when
            // Issued To failed. The serial comparison below only runs when everything so far
            // passed.
            returnValue &=
                    Verify.verifyTrue(
                            "Serial number value is exists under security certificate section.",
                            addDialog.cerificateDetailsSerialNumberText.exists(2));
            if (returnValue) {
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

        boolean returnValue = false;
        // && short-circuits, so the enabled and checked states are only read when the checkbox
        // exists.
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

            Utility.log("Unchecking apply to store serve contact checkbox.");
            Utility.sleep(2L, TimeUnit.SECONDS);
            addDialog.applyToStoreServContactCheckbox.uncheck();
        }
        return returnValue;
    }
}
