package com.hp.sp.test.helpers.sssc;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.Globals;
import com.hp.sp.test.configuration.StoreServConfig;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;
import com.hp.tpd.test.uipiano.SSMCGlobals;
import com.hp.tpd.test.uipiano.screens.storagesystems.systems.SystemsPanel;
import com.hp.tpd.test.uipiano.screens.storagesystems.systems.dialogs.AddSupportContactDialog;
import com.hp.tpd.test.uipiano.screens.storagesystems.systems.dialogs.AddSystemDialog;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.RandomStringUtils;

public class AddSystemHelper {

    /**
     * Prefixes for logAndCompare messages. ERROR starts with a tab so failures stand out in the
     * log.
     */
    private static String SUCCESS = "SUCCESS - ";
    private static String ERROR = "\tERROR - ";

    /**
     * These are resolved from SSMCGlobals when the helper is constructed, so those globals must
     * already be set up by then.
     */
    private SystemsPanel systemsPanel = SSMCGlobals.sssc.storageSystems.systems;
    private AddSystemDialog addDialog = systemsPanel.addSystemDialog;
    private AddSupportContactDialog.CreateNewContactSection createNewContactSection = addDialog.addContactDialog.createNewContactSection;
    private String uuid = UUID.randomUUID().toString();
    private String contactName = null;
    private final StoreServConfig storeServConfig;
    static SPHelper spHelper = new SPHelper();

    public boolean acceptCertificate(boolean accept) {
        boolean returnValue = false;

        Utility.log("Selecting the 'Security Certificate' menu from the drop down");
        addDialog.addSystemMainDropdownMenu.selectItem("Security Certificate");
        // The && short-circuit means isExpanded is queried only when the expander button exists.
        returnValue = Verify.verifyTrue("The Certificate details expander button exists.",
                addDialog.certificateDetailsExpBtn.exists(2))
                && Verify.logAndCompare(!addDialog.certificateDetailsExpBtn.isExpanded(),
                        SUCCESS + "The Certificate details is by default collapsed",
                        ERROR + "Expected - The Certificate details is by default collapsed," + "Actual - Is expanded");
        // Compound &= evaluates its right side even when returnValue is already false, so the
        // checkbox is always checked and logged. The && inside still skips isChecked when the
        // checkbox does not exist.
        returnValue &= Verify.verifyTrue("The accept certificate checkbox exists.",
                addDialog.acceptCertificateCheckbox.exists(2)) && Verify
                        .logAndCompare(!addDialog.acceptCertificateCheckbox.isChecked(),
                                SUCCESS + "The Certificate details is by default unchecked",
                                ERROR + "Expected - The Certificate details is by default unchecked,"
                                        + "Actual - Is checked");

        // The checkbox is touched only when both default-state checks passed. Otherwise the method
        // returns false without changing it.
        if (returnValue) {
            // A request not to accept yields false even though the dialog looked correct.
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
        boolean returnValue = true;
        // The dialog is opened only when it is not already open after a 10 second wait and the
        // Systems panel is shown. If the dialog is already open, the table check and removal are
        // skipped.
        if (!addDialog.isAvailable(10) && systemsPanel.isAvailable(2)) {
            // A system already in the table is removed first. A failed removal makes the result
            // false, and the method returns before clicking the link.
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
            // The helper always returns true, so the Continue popup is always probed. With no
            // popups, the 5 second sleep and two 20 second waits add about 45 seconds before the
            // form is filled.
            if (verifyServiceProcessorGuidedPopup("ready to add your system",
                    SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.nextButton, "Next")) {
                verifyServiceProcessorGuidedPopup("all setup validation checks are passed",
                        SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton, "Continue");
            }

            // The radio button must exist and be unselected. Its state is read only when it
            // exists.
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

                // The &= chaining means a missing field makes every later field skip its input,
                // although each existence check still runs and logs.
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

                        Utility.log("Waiting for the validation result to appear (timeout 120 seconds)...");
                        // The connect validation may take up to 120 seconds, so this wait is far
                        // longer than the 2 second existence checks.
                        returnValue &= Verify.logAndCompare(addDialog.validationTestsText.exists(120),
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
                    // The certificate, site, contact and Add steps run only if every field existed
                    // and connect validation passed.
                    if (returnValue) {
                        // acceptCertificate(false) returns false even when the dialog is in its
                        // default state, so this branch yields false. The installation site,
                        // contact and Add steps still run afterwards.
                        if (!acceptSSCert) {
                            returnValue = acceptCertificate(false);
                        } else {
                            returnValue = acceptCertificate(true);
                        }
                        returnValue &= addValidInstallationSiteDetails(true);
                        // Always uses the first role in the list.
                        returnValue &= addValidSupportContact(SupportContactConstants.roleMenuItems[0]);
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
     * Always returns true. A missing popup, different text or missing button only skips the click,
     * so it can probe a popup that may not appear. When the popup never shows, it waits up to 20
     * seconds.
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
     * Negative test of the HPE Passport ID field. It fills the Add System dialog up to the
     * Installation Site section and checks the blank-ID error and the field hiding. It then
     * cancels, so no system is added.
     */
    public boolean verifyHPPIDTextbox() {
        boolean returnValue = false;

        Utility.log("Navigating to systems panel");
        systemsPanel.navigateTo();
        returnValue = Verify.logAndCompare(systemsPanel.isAvailable(2), SUCCESS + "System panel is available",
                ERROR + "System panel does not available");
        if (returnValue) {
            Utility.sleep(10, TimeUnit.SECONDS);
            // An existing system is removed first. If removal leaves another screen, the panel is
            // reopened before the Add System link is used.
            if (isSystemAppearInTable(10)) {
                returnValue = removeSystem();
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

                    // This validation wait is only 30 seconds, against 120 in addSystem.
                    Utility.log("Waiting for the validation result to appear (timeout 30 seconds)...");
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
                    returnValue = acceptCertificate(true);

                    Utility.log("Selecting the 'Installation Site' menu from the drop down");
                    addDialog.addSystemMainDropdownMenu.selectItem("Installation Site");
                    Utility.sleep(2, TimeUnit.SECONDS);

                    // The claim checkbox must be checked by default, since the Passport ID field
                    // is checked against that state.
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
                            // With claiming enabled, a blank ID and a click on Add must show the
                            // error text. The dialog is expected to stay open for the next check.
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
                                // Once the box is unchecked, the Passport ID field must no longer
                                // exist. The one second sleep gives the dialog time to hide it.
                                addDialog.claimSystemCheckBox.uncheck();
                                Utility.sleep(1, TimeUnit.SECONDS);
                                Utility.log("Verfying for eixtence of 'HPE Passport ID' textfield");
                                returnValue &= Verify.verifyTrue("'HPE Passport ID' textfield does not exist",
                                        !addDialog.hpePassportIDTextField.exists(2));
                            }
                        }
                    }
                }
                // Cancelling at the end leaves the Systems panel without the dialog open.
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
        boolean returnValue = false;
        // Five random letters or digits after a prefix, e.g. "L_" plus five characters. Uniqueness
        // is likely but not guaranteed.
        String validLastName = "L_" + RandomStringUtils.random(5, true, true);
        String validFirstName = "F_" + RandomStringUtils.random(5, true, true);
        String validCompanyName = "C_" + RandomStringUtils.random(5, true, true);
        // A fresh UUID per call keeps the secondary email different for each contact created
        // through this helper.
        uuid = UUID.randomUUID().toString();
        String validSecondaryEmail = "S_test" + uuid + "@contacts.example";

        // random 10-digit numbers
        String validPrimaryPhone = String.valueOf((long) Math.floor(Math.random() * 9000000000L) + 1000000000L);
        // Math.random() is in [0, 1), so each number lies in 1000000000 to 9999999999 and always
        // has ten digits; for example, 0.5 gives 4500000000 + 1000000000 = 5500000000.
        String validSecondaryPhone = String.valueOf((long) Math.floor(Math.random() * 9000000000L) + 1000000000L);
        String validFax = String.valueOf((long) Math.floor(Math.random() * 9000000000L) + 1000000000L);
        // Overwritten on each call with the latest contact's name in "Last, First" form, e.g.
        // "L_ab12C, F_x9Yz0".
        contactName = validLastName + ", " + validFirstName;

        Utility.sleep(2, TimeUnit.SECONDS);
        returnValue = Verify.verifyTrue("System support contact checkbox exists",
                createNewContactSection.systemSupportContactCheckBox.exists(2));
        // Only a false value unchecks the box. A true value leaves whatever state the dialog
        // shows. Unboxing a null Boolean here throws NullPointerException.
        if (returnValue && !isSystemSupportContactCheck) {
            Utility.log("Click on system support contact checkbox as uncheck.");
            createNewContactSection.systemSupportContactCheckBox.uncheck();
        }

        // From here on, &= chaining means one missing field makes every later field skip its
        // input. The remaining existence checks still run and log.
        returnValue &= Verify.verifyTrue("Fax textfield exists", createNewContactSection.faxTextField.exists(2));
        if (returnValue) {
            Utility.log("Entering valid fax");
            // Each field is cleared before typing, so text left from an earlier contact is not
            // appended to.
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

    public boolean addSupportContactWithSystemSupport(String roleType, Boolean applyToStoreServContact, Boolean isSystemSupportContactCheck,
            Button buttonAddAndAddPlus, String validPrimaryEmail) {
        boolean returnValue = false;

        addDialog.addSystemMainDropdownMenu.selectItem("Support Contacts");
        Utility.sleep(2, TimeUnit.SECONDS);
        // Sets the apply-to-StoreServ checkbox to the requested state before existing contacts are
        // cleared.
        returnValue = checkUncheckApplyToStoreServContactCheckbox(applyToStoreServContact);
        returnValue &= removeExistingSupportContact();
        // The table must show exactly "No support contacts". This relies on the removal step above
        // having emptied it.
        returnValue &= Verify.verifyTrue("Support Contact table exists", addDialog.supportContactTable.exists(2))
                && Verify.verifyTrue("No Support contacts text exists in the table.",
                        addDialog.supportContactTable.getNoDataText().equals("No support contacts"));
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
                    // Selecting only when unselected avoids toggling a radio button that is
                    // already active.
                    if (!addDialog.addContactDialog.createNewContactRadioButton.isSelected()) {
                        Utility.log("Selecting create new contact radio-button");
                        addDialog.addContactDialog.createNewContactRadioButton.select();
                    }

                    returnValue = createNewContactWithSystemSupportYesNo(roleType, isSystemSupportContactCheck, validPrimaryEmail);
                    returnValue &= Verify.verifyTrue("Add OR Add Plus button exist on Add Support contact dialog", buttonAddAndAddPlus.exists(2));
                    // The button label chooses the path. "Add" adds and verifies. "Add +" adds,
                    // then cancels the reopened form and verifies. Any other label only logs a
                    // warning and leaves the result unchanged.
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
                // On any failure the contact dialog is cancelled. The result then becomes the
                // outcome of that cancel.
                if (!returnValue) {
                    returnValue = verifyCancelAction();
                }
            }
        }
        return returnValue;
    }
}
