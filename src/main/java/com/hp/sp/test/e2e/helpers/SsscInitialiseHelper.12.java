package com.hp.sp.test.e2e.helpers;
import com.hp.sp.test.e2e.E2EGlobals;
import com.hp.sp.test.helpers.SPRestHelper;
import com.hp.sp.test.ssh.SshCommandExecutor;
import com.hp.sp.test.ssh.UninitializeSp;
import com.hp.tpd.test.helpers.TestHelper;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.uipiano.SSMCGlobals;
import com.hp.tpd.test.uipiano.screens.ConnectServiceProcessorScreen;
import com.hp.tpd.test.uipiano.screens.SSSCConsole;
import com.hp.tpd.test.uipiano.screens.ServiceLogInScreen;
import com.hp.tpd.test.uipiano.screens.SetupServiceProcessorScreen;
import com.hp.tpd.test.uipiano.screens.service.initsp.dialogs.InitializeServiceProcessorDialog;
import com.hp.tpd.test.uipiano.screens.service.initsp.dialogs.SPNetworkConfigurationDialog;
import com.hp.tpd.test.uipiano.screens.service.initsp.dialogs.ServiceProcessorSetupDialog;
import com.hp.tpd.test.uipiano.screens.service.serviceprocessor.details.OverviewDetails;
import com.hp.tpd.test.uipiano.screens.service.serviceprocessor.popups.ServiceConsoleEulaAgreementPopup;
import com.hp.tpd.test.uipiano.screens.storagesystems.systems.dialogs.AddSystemDialog;
import com.jcraft.jsch.JSchException;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Drives the SSSC guided setup of a service processor through the UI from start to finish and
 * reports the outcome as a boolean. The screen and dialog handles below are static. They are read
 * from E2EGlobals.sssc and SSMCGlobals.sssc when the class is initialised, so both roots must be
 * populated before any member of this class is first used. Replacing those roots later does not
 * update these fields.
 */
public class SsscInitialiseHelper {
    // Link to Initialise SP Dialog
    private static InitializeServiceProcessorDialog initSP = E2EGlobals.sssc.setupSPScreen.initializeSPDialog;

    private static ServiceProcessorSetupDialog spSetup = E2EGlobals.sssc.setupSPScreen.serviceProcessorSetupDialog;
    private static SetupServiceProcessorScreen initSpScreen = E2EGlobals.sssc.setupSPScreen;
    private static ServiceLogInScreen login = E2EGlobals.sssc.serviceLogInScreen;
    /**
     * This handle and connectSP come from SSMCGlobals.sssc, while the other handles come from
     * E2EGlobals.sssc. The guided flow needs both.
     */
    private static SPNetworkConfigurationDialog spNetworkDialog = SSMCGlobals.sssc.connectSPScreen.spNetworkConfigurationDialog;
    private static OverviewDetails overview = E2EGlobals.sssc.service.serviceProcessor.overviewDetails;
    private static ConnectServiceProcessorScreen connectSP = SSMCGlobals.sssc.connectSPScreen;

    // Link to Add StoreServ Dialog
    private static AddSystemDialog addDialog = systemsPanel.addSystemDialog;

    /**
     * This is the single wait bound passed to every isDisplayed, isAvailable and exists call in
     * both flows. Only the EULA check uses its own value of 60. The field is static and not final,
     * so changing it alters every step of both methods at once.
     */
    static int maxTimeout = 450;

    // Guided type initialize
    public static boolean initialiseSpConfig23() throws JSchException, IOException {
        {
            // Uninitialises the SP and places its .spid file, then walks the guided setup popup
            // through network, initialisation, reboot and login. It finishes by validating the SP
            // using the id shown on the overview page. Returns true only if every screen appears
            // in order and the final validation passes. The first missing screen or unexpected
            // popup text logs a message and returns false, and nothing is retried. Exceptions
            // raised inside the flow are also reported as false.
            Utility.log("Starting Unitialization Process.....");
            try {

                // The guided setup popup checked below has to appear after launch, and the flow
                // returns false without it. This call must complete first, because every later
                // step assumes an uninitialised SP.
                UninitializeSp.uninitializeSpProcess(E2EGlobals.config.spIp, "root", "root");
                Utility.log("SP uninitialize complete!");

                // Updating new spid in file to /sp/conf
                Utility.log("placing .spid in /sp/conf");
                // Runs against config.spIp after the uninitialise and before the restart wait, so
                // the file is in place when the SP is waited for.
                SshCommandExecutor.executeSshCommandToCopyFile(E2EGlobals.config.spIp);
                Utility.log("copied .spid in /sp/conf");

                Utility.log("Waiting for SP restart.....");
                // waitUntilServerAvailable is given no host, so the host is switched to
                // config.spIp first. The wait after the reboot link also relies on this host.
                TestHelper.changeHost(E2EGlobals.config.spIp);
                SPRestHelper.waitUntilServerAvailable();

                Utility.log("Launched SSSC");
                SSSCConsole.browser.navigate(E2EGlobals.config.launchUrl);

                // This fixed pause is the only delay between navigate and the EULA check. Nothing
                // else in this method waits for the page to load.
                Utility.sleep(10, TimeUnit.SECONDS);
                ServiceConsoleEulaAgreementPopup speula = ServiceConsoleEulaAgreementPopup.INSTANCE;
                // The EULA popup is optional. It is accepted only if shown within 60, and its
                // absence does not fail the flow.
                if (speula.isDisplayed(60)) {
                    speula.acceptButton.click();
                }

                // Second fixed pause, placed after the EULA handling and before the first guided
                // popup check.
                Utility.sleep(10, TimeUnit.SECONDS);

                // Guided Setup Pop Up Handling
                if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {

                    // Step 1 Tp specify the SP
                    E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
                    // Each screen is waited for with maxTimeout before its controls are used. A
                    // timeout at any level returns false from the matching else branch further
                    // down.
                    if (connectSP.isAvailable(maxTimeout)) {
                        // Click on the ConnectSp Button
                        connectSP.connectSPButton.click();

                        if (spNetworkDialog.isAvailable(maxTimeout)) {
                            Utility.log("SuccessFully Navigated to Initialise SP page........");
                            // Every field is cleared before setText, so values already present in
                            // the dialog do not remain.
                            spNetworkDialog.spNameTextField.clearText();
                            spNetworkDialog.spNameTextField.setText(E2EGlobals.config.spName);
                            spNetworkDialog.ipAddressTextField.clearText();
                            spNetworkDialog.ipAddressTextField.setText(E2EGlobals.config.spIp);
                            spNetworkDialog.subnetMaskTextField.clearText();
                            spNetworkDialog.subnetMaskTextField.setText(E2EGlobals.config.spSubnet);
                            spNetworkDialog.gatewayTextField.clearText();
                            spNetworkDialog.gatewayTextField.setText(E2EGlobals.config.spServiceGateway);
                            spNetworkDialog.okButton.click();

                            // Step -2 Initailize SP pop Up
                            if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {
                                // This popup and the next one are accepted without reading their
                                // text. Any guided popup shown at these points counts as the
                                // expected step.
                                E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
                                Utility.log("STEP 1 of Guided SET Up completed Successfully");
                                Utility.log("STEP 2 of Guided SET Up Popped UP");
                                if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {
                                    E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
                                    initSpScreen.setupSPButton.click();

                                    if (initSP.isAvailable(maxTimeout)) {

                                        initSP.dialogMenu.selectItem("Network Settings");
                                        initSP.dialogMenu.selectItem("Date and Time");
                                        initSP.dateAndTimeSettingsSection.manuallyRadioButton.select();
                                        // The new and confirm passwords come from separate config
                                        // entries, so keeping each pair identical is left to the
                                        // config.
                                        initSP.credentialSettings.newAdminPasswordField
                                                .setText(E2EGlobals.config.credentialsAdminPassword);
                                        initSP.credentialSettings.confirmAdminPasswordField.clearText();
                                        initSP.credentialSettings.confirmAdminPasswordField
                                                .setText(E2EGlobals.config.credentialsConfirmSdmin);
                                        initSP.credentialSettings.newHpPartnerPasswordField.clearText();
                                        initSP.credentialSettings.newHpPartnerPasswordField
                                                .setText(E2EGlobals.config.credentialsHpPass);
                                        initSP.credentialSettings.confirmHpPartnerPasswordField.clearText();
                                        initSP.credentialSettings.confirmHpPartnerPasswordField
                                                .setText(E2EGlobals.config.credentialsHpConfirm);

                                        initSP.supportSettingsSection.emailNotificationButtonToggle.toggle();
                                        // Clicking on setup
                                        initSP.setupButton.click();

                                        // Step -3 Setup pop Up

                                        if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup
                                                .isDisplayed(maxTimeout)) {
                                            // The same popup object serves every guided step, so
                                            // from here on its text tells the steps apart.
                                            // String.contains is case-sensitive and matches a
                                            // substring, so "Step 2" must appear with exactly that
                                            // spelling and spacing.
                                            if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText
                                                    .getText().contains("Step 2")) {
                                                Utility.log("The Guided setup pop up Step 2 Appeared");
                                                E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton
                                                        .click();
                                                if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup
                                                        .isDisplayed(maxTimeout)) {
                                                    // The reboot step is recognised only by "Reboot"
                                                    // appearing in the popup text. The same
                                                    // case-sensitive substring rule applies.
                                                    if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText
                                                            .getText().contains("Reboot")) {
                                                        Utility.log(
                                                                "The Guided setup pop up saying to click reboot link appeared");
                                                        E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton
                                                                .click();
                                                        // The reboot link is looked up on the setup dialog,
                                                        // not on the popup, and is waited for with exists.
                                                        if (spSetup.rebootLink.exists(maxTimeout)) {
                                                            Utility.log("The Setup is complete.. Waiting for reboot");
                                                            spSetup.rebootLink.click();
                                                            // Blocks until the SP answers again after the
                                                            // reboot, using the host set before the first wait.
                                                            // The popup checks that follow assume the console is
                                                            // back.
                                                            SPRestHelper.waitUntilServerAvailable();

                                                            // step - 4 Login and Attach pop Up
                                                            if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup
                                                                    .isDisplayed(maxTimeout)) {
                                                                // After the reboot, the popup must contain "Step 3"
                                                                // to count as the login step.
                                                                if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText
                                                                        .getText().contains("Step 3")) {
                                                                    Utility.log(
                                                                            "The Guided setup pop up saying to login and attach a storeServ appeared");
                                                                    E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton
                                                                            .click();
                                                                    if (login.isAvailable(maxTimeout)) {
                                                                        Utility.log(
                                                                                "Success... the SP is initialised and login screen is visible ");
                                                                        // Login is a separate boolean step. A false result
                                                                        // ends the flow with a message pointing at the
                                                                        // credentials.
                                                                        if (loginToSsscGuided()) {
                                                                            if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup
                                                                                    .isDisplayed(maxTimeout)) {

                                                                                // "You are ready" marks the popup shown after login.
                                                                                // This is the only step advanced with nextButton
                                                                                // instead of continueButton.
                                                                                if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText
                                                                                        .getText()
                                                                                        .contains("You are ready")) {
                                                                                    E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.nextButton
                                                                                            .click();
                                                                                    if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup
                                                                                            .isDisplayed(maxTimeout)) {

                                                                                        E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton
                                                                                                .click();

                                                                                        // The guided flow opens the add system dialog at
                                                                                        // this point. It is expected here and cancelled, so
                                                                                        // no storage system is attached.
                                                                                        if (addDialog
                                                                                                .isAvailable(maxTimeout)) {
                                                                                            addDialog.cancelButton
                                                                                                    .click();

                                                                                            // Navigate to
                                                                                            // overview
                                                                                            // section
                                                                                            E2EGlobals.sssc.service.serviceProcessor
                                                                                                    .navigateTo();

                                                                                            // The actions menu existing is taken as the sign
                                                                                            // that the overview page has loaded, so the SP id is
                                                                                            // read only after it appears.
                                                                                            if (overview.actionsMenu
                                                                                                    .exists(maxTimeout)) {

                                                                                                // Whatever text the SP id field shows is passed
                                                                                                // unchanged to the final validation.
                                                                                                String SpSerial = overview.SPid
                                                                                                        .getText();

                                                                                                // Once every UI step has passed, this call alone
                                                                                                // decides between true and false.
                                                                                                if (validateSPConfigInAxedaStats(SpSerial)) {
                                                                                                    Utility.log(
                                                                                                            "Axeda and Stats Validation Successfull");
                                                                                                    return true;
                                                                                                } else {
                                                                                                    Utility.log(
                                                                                                            "Axeda Or Stats Validation Unsucessfull");
                                                                                                    return false;
                                                                                                }
                                                                                            } else {
                                                                                                Utility.log(
                                                                                                        "The Overview Page did not appear");
                                                                                                return false;
                                                                                            }

                                                                                        } else {
                                                                                            Utility.log(
                                                                                                    "The Add SYstem dialog add not appear");
                                                                                            return false;
                                                                                        }
                                                                                    } else {
                                                                                        Utility.log(
                                                                                                " The Guided Pop Up did not appear");
                                                                                        return false;
                                                                                    }

                                                                                } else {
                                                                                    Utility.log(
                                                                                            " The Guided Pop Up did not appear");
                                                                                    return false;
                                                                                }
                                                                            } else {
                                                                                Utility.log(
                                                                                        " The Guided Pop Up did not appear");
                                                                                return false;
                                                                            }
                                                                        } else {
                                                                            Utility.log(
                                                                                    "The Login to SSSC was unsuccessfull... Check the credentials");
                                                                            return false;
                                                                        }
                                                                    } else {
                                                                        Utility.log(
                                                                                "the login screen is unavailable");
                                                                        return false;
                                                                    }

                                                                } else {
                                                                    Utility.log(
                                                                            " The Guided Pop Up did not appear");
                                                                    return false;
                                                                }

                                                            } else {
                                                                Utility.log(" The Guided Pop Up did not appear");
                                                                return false;
                                                            }
                                                        } else {
                                                            Utility.log("The Reboot Link dind not appear ");
                                                            return false;
                                                        }

                                                    } else {
                                                        Utility.log(" The Guided Pop Up did not appear");
                                                        return false;
                                                    }

                                                } else {
                                                    Utility.log(" The Guided Pop Up did not appear");
                                                    return false;
                                                }

                                            } else {
                                                Utility.log("The Guided Opo up did not contain the Expected Text 'Step2'");
                                                return false;
                                            }

                                        } else {
                                            Utility.log(" The Guided Pop Up did not appear");
                                            return false;
                                        }

                                    } else {
                                        Utility.log("the initialise SP dialog is Unavailable");
                                        return false;
                                    }

                                } else {
                                    Utility.log(" The Guided Pop Up did not appear");
                                    return false;
                                }

                            } else {
                                Utility.log(" The Guided Pop Up did not appear");
                                return false;
                            }

                        } else {
                            Utility.log("The Set up network dialog did not appear");
                            return false;
                        }

                    } else {
                        Utility.log("The Connect SP dialog did not appear");
                        return false;
                    }

                } else {
                    Utility.log(" The Guided Pop Up did not appear");
                    return false;
                }

            } catch (Exception E) {
                // Catches any Exception from the whole flow, including the uninitialise, the SSH
                // copy and both server waits, so these end as false after logging instead of being
                // thrown.
                Utility.log("Exception Occured during the Test ");
                Utility.log(E.getMessage());
                return false;
            }

        }
    }

    /**
     * Same flow as initialiseSpConfig23, with two differences. The network dialog also receives a
     * DNS domain and a first DNS server. The SP configuration is then validated before the final
     * validation, and both checks must pass for true.
     */
    public static boolean initialiseSpConfig24() throws JSchException, IOException {

        {
            Utility.log("Starting Unitialization Process.....");
            try {

                // As in initialiseSpConfig23, the guided popup checks below need the SP
                // uninitialised first.
                UninitializeSp.uninitializeSpProcess(E2EGlobals.config.spIp, "root", "root");
                Utility.log("SP uninitialize complete!");

                // Updating new spid in file to /sp/conf
                Utility.log("placing .spid in /sp/conf");
                SshCommandExecutor.executeSshCommandToCopyFile(E2EGlobals.config.spIp);
                Utility.log("copied .spid in /sp/conf");

                Utility.log("Waiting for SP restart.....");
                // Points the host at config.spIp so that both later waits target the SP.
                TestHelper.changeHost(E2EGlobals.config.spIp);
                SPRestHelper.waitUntilServerAvailable();

                Utility.log("Launched SSSC");
                SSSCConsole.browser.navigate(E2EGlobals.config.launchUrl);

                Utility.sleep(10, TimeUnit.SECONDS);
                ServiceConsoleEulaAgreementPopup speula = ServiceConsoleEulaAgreementPopup.INSTANCE;
                // Optional EULA, accepted only if shown within 60. Its absence does not fail the
                // flow.
                if (speula.isDisplayed(60)) {
                    speula.acceptButton.click();
                }

                Utility.sleep(10, TimeUnit.SECONDS);

                // Guided Setup Pop Up Handling
                if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {

                    // Step 1 Tp specify the SP
                    E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
                    if (connectSP.isAvailable(maxTimeout)) {
                        // Click on the ConnectSp Button
                        connectSP.connectSPButton.click();

                        if (spNetworkDialog.isAvailable(maxTimeout)) {
                            Utility.log("SuccessFully Navigated to Initialise SP page........");
                            spNetworkDialog.spNameTextField.clearText();
                            spNetworkDialog.spNameTextField.setText(E2EGlobals.config.spName);
                            spNetworkDialog.ipAddressTextField.clearText();
                            spNetworkDialog.ipAddressTextField.setText(E2EGlobals.config.spIp);
                            spNetworkDialog.subnetMaskTextField.clearText();
                            spNetworkDialog.subnetMaskTextField.setText(E2EGlobals.config.spSubnet);
                            spNetworkDialog.gatewayTextField.clearText();
                            spNetworkDialog.gatewayTextField.setText(E2EGlobals.config.spServiceGateway);
                            // These fields are not filled by initialiseSpConfig23, so
                            // config.spDomainName and config.spDnsIp are needed only by this flow.
                            // Each is cleared before being set, like the fields above.
                            spNetworkDialog.dnsDomainTextField.clearText();
                            spNetworkDialog.dnsDomainTextField.setText(E2EGlobals.config.spDomainName);
                            spNetworkDialog.dnsServer1TextField.clearText();
                            spNetworkDialog.dnsServer1TextField.setText(E2EGlobals.config.spDnsIp);
                            spNetworkDialog.okButton.click();

                            // Step -2 Initailize SP pop Up
                            if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {
                                // Accepted without a text check, as is the next popup.
                                E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
                                Utility.log("STEP 1 of Guided SET Up completed Successfully");
                                Utility.log("STEP 2 of Guided SET Up Popped UP");
                                if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {
                                    E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
                                    initSpScreen.setupSPButton.click();

                                    if (initSP.isAvailable(maxTimeout)) {

                                        initSP.dialogMenu.selectItem("Network Settings");
                                        initSP.dialogMenu.selectItem("Date and Time");
                                        initSP.dateAndTimeSettingsSection.manuallyRadioButton.select();
                                        // The new and confirm passwords come from separate config
                                        // entries, so each pair must match in the config.
                                        initSP.credentialSettings.newAdminPasswordField
                                                .setText(E2EGlobals.config.credentialsAdminPassword);
                                        initSP.credentialSettings.confirmAdminPasswordField.clearText();
                                        initSP.credentialSettings.confirmAdminPasswordField
                                                .setText(E2EGlobals.config.credentialsConfirmSdmin);
                                        initSP.credentialSettings.newHpPartnerPasswordField.clearText();
                                        initSP.credentialSettings.newHpPartnerPasswordField
                                                .setText(E2EGlobals.config.credentialsHpPass);
                                        initSP.credentialSettings.confirmHpPartnerPasswordField.clearText();
                                        initSP.credentialSettings.confirmHpPartnerPasswordField
                                                .setText(E2EGlobals.config.credentialsHpConfirm);

                                        initSP.supportSettingsSection.emailNotificationButtonToggle.toggle();
                                        // Clicking on setup
                                        initSP.setupButton.click();

                                        // Step -3 Setup pop Up

                                        if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup
                                                .isDisplayed(maxTimeout)) {
                                            // The popup is told apart by its text from here on.
                                            // The checks are, in order, "Step 2", "Reboot", "Step
                                            // 3" and "You are ready", each a case-sensitive
                                            // substring match.
                                            if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText
                                                    .getText().contains("Step 2")) {
                                                Utility.log("The Guided setup pop up Step 2 Appeared");
                                                E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton
                                                        .click();
                                                if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup
                                                        .isDisplayed(maxTimeout)) {
                                                    if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText
                                                            .getText().contains("Reboot")) {
                                                        Utility.log(
                                                                "The Guided setup pop up saying to click reboot link appeared");
                                                        E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton
                                                                .click();
                                                        if (spSetup.rebootLink.exists(maxTimeout)) {
                                                            Utility.log("The Setup is complete.. Waiting for reboot");
                                                            spSetup.rebootLink.click();
                                                            // Waits for the SP to answer again after the reboot
                                                            // before the next popup check.
                                                            SPRestHelper.waitUntilServerAvailable();

                                                            // step - 4 Login and Attach pop Up
                                                            if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup
                                                                    .isDisplayed(maxTimeout)) {
                                                                if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText
                                                                        .getText().contains("Step 3")) {
                                                                    Utility.log(
                                                                            "The Guided setup pop up saying to login and attach a storeServ appeared");
                                                                    E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton
                                                                            .click();
                                                                    if (login.isAvailable(maxTimeout)) {
                                                                        Utility.log(
                                                                                "Success... the SP is initialised and login screen is visible ");
                                                                        // A false login result ends the flow with a message
                                                                        // pointing at the credentials.
                                                                        if (loginToSsscGuided()) {
                                                                            if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup
                                                                                    .isDisplayed(maxTimeout)) {

                                                                                if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText
                                                                                        .getText()
                                                                                        .contains("You are ready")) {
                                                                                    E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.nextButton
                                                                                            .click();
                                                                                    if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup
                                                                                            .isDisplayed(maxTimeout)) {

                                                                                        E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton
                                                                                                .click();

                                                                                        if (addDialog
                                                                                                .isAvailable(maxTimeout)) {
                                                                                            // The add system dialog is expected here and
                                                                                            // cancelled, so no storage system is attached.
                                                                                            addDialog.cancelButton
                                                                                                    .click();

                                                                                            // Navigate to
                                                                                            // overview
                                                                                            // section
                                                                                            E2EGlobals.sssc.service.serviceProcessor
                                                                                                    .navigateTo();

                                                                                            if (overview.actionsMenu
                                                                                                    .exists(maxTimeout)) {

                                                                                                // The same SP id text feeds both validations below.
                                                                                                String SpSerial = overview.SPid
                                                                                                        .getText();

                                                                                                // Runs before the final validation. A mismatch
                                                                                                // returns false without reaching it, and the log
                                                                                                // does not say which value differed.
                                                                                                if (validateSPConfiguration(SpSerial)) {
                                                                                                    Utility.log(
                                                                                                            "all Configuration Values of SP are verified");
                                                                                                    if (validateSPConfigInAxedaStats(SpSerial)) {
                                                                                                        Utility.log(
                                                                                                                "Axeda and Stats Validation Successfull");
                                                                                                        return true;
                                                                                                    } else {
                                                                                                        Utility.log(
                                                                                                                "Axeda Or Stats Validation Unsucessfull");
                                                                                                        return false;
                                                                                                    }
                                                                                                } else {
                                                                                                    Utility.log(
                                                                                                            "the SP configuration values has mismatch");
                                                                                                    return false;
                                                                                                }
                                                                                            } else {
                                                                                                Utility.log(
                                                                                                        "The Overview Page did not appear");
                                                                                                return false;
                                                                                            }

                                                                                        } else {
                                                                                            Utility.log(
                                                                                                    "The Add SYstem dialog add not appear");
                                                                                            return false;
                                                                                        }
                                                                                    } else {
                                                                                        Utility.log(
                                                                                                " The Guided Pop Up did not appear");
                                                                                        return false;
                                                                                    }

                                                                                } else {
                                                                                    Utility.log(
                                                                                            " The Guided Pop Up did not appear");
                                                                                    return false;
                                                                                }
                                                                            } else {
                                                                                Utility.log(
                                                                                        " The Guided Pop Up did not appear");
                                                                                return false;
                                                                            }
                                                                        } else {
                                                                            Utility.log(
                                                                                    "The Login to SSSC was unsuccessfull... Check the credentials");
                                                                            return false;
                                                                        }
                                                                    } else {
                                                                        Utility.log(
                                                                                "the login screen is unavailable");
                                                                        return false;
                                                                    }

                                                                } else {
                                                                    Utility.log(
                                                                            " The Guided Pop Up did not appear");
                                                                    return false;
                                                                }

                                                            } else {
                                                                Utility.log(" The Guided Pop Up did not appear");
                                                                return false;
                                                            }
                                                        } else {
                                                            Utility.log("The Reboot Link dind not appear ");
                                                            return false;
                                                        }

                                                    } else {
                                                        Utility.log(" The Guided Pop Up did not appear");
                                                        return false;
                                                    }

                                                } else {
                                                    Utility.log(" The Guided Pop Up did not appear");
                                                    return false;
                                                }

                                            } else {
                                                Utility.log("The Guided Opo up did not contain the Expected Text 'Step2'");
                                                return false;
                                            }

                                        } else {
                                            Utility.log(" The Guided Pop Up did not appear");
                                            return false;
                                        }

                                    } else {
                                        Utility.log("the initialise SP dialog is Unavailable");
                                        return false;
                                    }

                                } else {
                                    Utility.log(" The Guided Pop Up did not appear");
                                    return false;
                                }

                            } else {
                                Utility.log(" The Guided Pop Up did not appear");
                                return false;
                            }

                        } else {
                            Utility.log("The Set up network dialog did not appear");
                            return false;
                        }

                    } else {
                        Utility.log("The Connect SP dialog did not appear");
                        return false;
                    }

                } else {
                    Utility.log(" The Guided Pop Up did not appear");
                    return false;
                }

            } catch (Exception E) {
                // Any Exception from the flow, including SSH and uninitialise failures, ends here
                // as false after logging.
                Utility.log("Exception Occured during the Test ");
                Utility.log(E.getMessage());
                return false;
            }

        }
    }
}
