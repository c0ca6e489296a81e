package com.hp.sp.test.e2e.helpers;

import com.hp.sp.test.e2e.E2EGlobals;
import com.hp.sp.test.helpers.SPRestHelper;
import com.hp.sp.test.ssh.SshCommandExecutor;
import com.hp.sp.test.ssh.UninitializeSp;
import com.hp.tpd.test.helpers.TestHelper;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.uipiano.SSMCGlobals;
import com.hp.tpd.test.uipiano.screens.ConnectServiceProcessorScreen;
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
 * Drives the initial setup and login of a service processor through the service console,
 * using the shared screen objects.
 */
public class SsscInitialiseHelper {

    /**
     * Shared wait passed to nearly every presence check in this class, so changing it lengthens or
     * shortens every step at once. It is neither private nor final, so other code can change it
     * between runs.
     */
    static int maxTimeout = 450;

    /**
     * These screen references are read once, when the class is first loaded. E2EGlobals.sssc and
     * SSMCGlobals.sssc must already be set by then. If the globals are reassigned later, these
     * fields keep the old screen objects.
     */
    private static InitializeServiceProcessorDialog initSP = E2EGlobals.sssc.setupSPScreen.initializeSPDialog;
    private static ServiceProcessorSetupDialog spSetup = E2EGlobals.sssc.setupSPScreen.serviceProcessorSetupDialog;
    private static SetupServiceProcessorScreen initSpScreen = E2EGlobals.sssc.setupSPScreen;
    private static ServiceLogInScreen login = E2EGlobals.sssc.serviceLogInScreen;
    private static SPNetworkConfigurationDialog spNetworkDialog = SSMCGlobals.sssc.connectSPScreen.spNetworkConfigurationDialog;
    private static OverviewDetails overview = E2EGlobals.sssc.service.serviceProcessor.overviewDetails;
    private static ConnectServiceProcessorScreen connectSP = SSMCGlobals.sssc.connectSPScreen;
    private static AddSystemDialog addDialog = SsscInitialiseHelper.systemsPanel.addSystemDialog;

    /**
     * Runs the whole flow: uninitialise the SP over SSH, walk the guided setup in the console,
     * reboot, log in, then validate the result. Returns true only if every step passes. Each
     * failed check logs and returns false at once, with no retry, so a false result names the
     * first step that did not appear.
     */
    public static boolean initialiseSpConfig6() throws JSchException, IOException {
        Utility.log("Starting Unitialization Process.....");
        try {
            // Uses fixed root credentials over SSH rather than the configured console passwords,
            // because the console passwords are only set later in this flow.
            UninitializeSp.uninitializeSpProcess(E2EGlobals.config.spIp, "root", "root");
            Utility.log("SP uninitialize complete!");
            Utility.log("placing .spid in /sp/conf");
            // The copy runs after the uninitialise completes and before the wait for restart, so
            // the file is in place when the SP comes back.
            SshCommandExecutor.executeSshCommandToCopyFile(E2EGlobals.config.spIp);
            Utility.log("copied .spid in /sp/conf");
            Utility.log("Waiting for SP restart.....");
            // changeHost gets the SP address before the wait, which takes no address. Keep this
            // order so the wait and the later post-reboot wait poll the SP.
            TestHelper.changeHost(E2EGlobals.config.spIp);
            SPRestHelper.waitUntilServerAvailable();

            Utility.log("Launched SSSC");

            E2EGlobals.sssc.browser.navigate(E2EGlobals.config.launchUrl);
            // Fixed pause after loading the page, before any popup check; a shorter pause can make
            // the EULA check start before the page renders.
            Utility.sleep(10, TimeUnit.SECONDS);

            ServiceConsoleEulaAgreementPopup speula = ServiceConsoleEulaAgreementPopup.INSTANCE;

            // The EULA is optional. If it is not shown within the wait, the flow carries on
            // without clicking.
            if (speula.isDisplayed(60)) {
                speula.acceptButton.click();
            }
            Utility.sleep(10, TimeUnit.SECONDS);
            // The same guided-setup popup object is reused for every step below. Only its text
            // tells which step is showing, and each continue click moves it on.
            if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {

                E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();

                if (connectSP.isAvailable(maxTimeout)) {
                    connectSP.connectSPButton.click();

                    if (spNetworkDialog.isAvailable(maxTimeout)) {

                        Utility.log("SuccessFully Navigated to Initialise SP page........");
                        // Each field is cleared before typing so that a prefilled value is
                        // replaced, not appended to.
                        spNetworkDialog.spNameTextField.clearText();
                        spNetworkDialog.spNameTextField.setText(E2EGlobals.config.spName);
                        spNetworkDialog.ipAddressTextField.clearText();
                        spNetworkDialog.ipAddressTextField.setText(E2EGlobals.config.spIp);
                        spNetworkDialog.subnetMaskTextField.clearText();
                        spNetworkDialog.subnetMaskTextField.setText(E2EGlobals.config.spSubnet);
                        spNetworkDialog.gatewayTextField.clearText();
                        spNetworkDialog.gatewayTextField.setText(E2EGlobals.config.spServiceGateway);
                        spNetworkDialog.dnsDomainTextField.clearText();
                        spNetworkDialog.dnsDomainTextField.setText(E2EGlobals.config.spDomainName);
                        spNetworkDialog.dnsServer1TextField.clearText();
                        spNetworkDialog.dnsServer1TextField.setText(E2EGlobals.config.spDnsIp);
                        spNetworkDialog.okButton.click();

                        if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {

                            E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();

                            Utility.log("STEP 1 of Guided SET Up completed Successfully");
                            Utility.log("STEP 2 of Guided SET Up Popped UP");

                            if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {
                                E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();

                                // The setup button is clicked only after the second guided-popup
                                // continue has dismissed the popup over it.
                                initSpScreen.setupSPButton.click();

                                if (initSP.isAvailable(maxTimeout)) {

                                    // Selecting these menu items moves through the dialog's
                                    // sections; only the manual option is chosen for date and
                                    // time, and no date is entered.
                                    initSP.dialogMenu.selectItem("Network Settings");
                                    initSP.dialogMenu.selectItem("Date and Time");
                                    initSP.dateAndTimeSettingsSection.manuallyRadioButton.select();

                                    // This admin password is the one both login methods type
                                    // later, so the two must come from the same config value.
                                    initSP.credentialSettings.newAdminPasswordField.setText(E2EGlobals.config.credentialsAdminPassword);
                                    initSP.credentialSettings.confirmAdminPasswordField.clearText();
                                    initSP.credentialSettings.confirmAdminPasswordField.setText(E2EGlobals.config.credentialsConfirmSdmin);
                                    initSP.credentialSettings.newHpPartnerPasswordField.clearText();
                                    initSP.credentialSettings.newHpPartnerPasswordField.setText(E2EGlobals.config.credentialsHpPass);
                                    initSP.credentialSettings.confirmHpPartnerPasswordField.clearText();
                                    initSP.credentialSettings.confirmHpPartnerPasswordField.setText(E2EGlobals.config.credentialsHpConfirm);
                                    // toggle() flips the current state rather than setting one.
                                    // These two lines therefore depend on the toggles' starting
                                    // state, which is the state after the uninitialise above.
                                    initSP.supportSettingsSection.emailNotificationButtonToggle.toggle();
                                    initSP.supportSettingsSection.remoteSupportProxyButtonToggle.toggle();
                                    initSP.supportSettingsSection.remoteSupportProtocolMenu.selectItem("SOCKS4");
                                    initSP.supportSettingsSection.remoteSupportProxyNameIPField.clearText();
                                    initSP.supportSettingsSection.remoteSupportProxyNameIPField.setText(E2EGlobals.config.spProxyIp);
                                    initSP.supportSettingsSection.remoteSupportProxyPortField.clearText();
                                    initSP.supportSettingsSection.remoteSupportProxyPortField.setText(E2EGlobals.config.spSocksAuthPort);
                                    // After setup, the popup text is checked with case-sensitive
                                    // substring matches ("Step 2", "Reboot", "Step 3", "You are
                                    // ready"). A change in wording makes the matching step fail.
                                    initSP.setupButton.click();

                                    if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {

                                        if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText().contains("Step 2")) {

                                            Utility.log("The Guided setup pop up Step 2 Appeared");
                                            E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();

                                            if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {

                                                if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText().contains("Reboot")) {

                                                    Utility.log("The Guided setup pop up saying to click reboot link appeared");
                                                    E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();

                                                    // Setup counts as complete only when the reboot link
                                                    // exists. Clicking it restarts the SP, so the wait
                                                    // below must finish before any further page check.
                                                    if (spSetup.rebootLink.exists(maxTimeout)) {
                                                        Utility.log("The Setup is complete.. Waiting for reboot");
                                                        spSetup.rebootLink.click();
                                                        SPRestHelper.waitUntilServerAvailable();

                                                        if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {

                                                            if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText().contains("Step 3")) {

                                                                Utility.log("The Guided setup pop up saying to login and attach a storeServ appeared");
                                                                E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();

                                                                if (login.isAvailable(maxTimeout)) {

                                                                    Utility.log("Success... the SP is initialised and login screen is visible ");
                                                                    // loginToSsscGuided does not navigate. It expects
                                                                    // the login screen, confirmed just above, to be the
                                                                    // current page.
                                                                    if (loginToSsscGuided()) {
                                                                        if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {

                                                                            if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText()
                                                                                .contains("You are ready")) {

                                                                                E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.nextButton.click();

                                                                                if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {

                                                                                    E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();

                                                                                    // The add-system dialog is cancelled, not filled in;
                                                                                    // attaching a system is not part of this flow.
                                                                                    if (addDialog.isAvailable(maxTimeout)) {
                                                                                        addDialog.cancelButton.click();
                                                                                        E2EGlobals.sssc.service.serviceProcessor.navigateTo();

                                                                                        if (overview.actionsMenu.exists(maxTimeout)) {

                                                                                            // The serial is read from the overview only after
                                                                                            // its actions menu exists. Both validations below
                                                                                            // use this single value.
                                                                                            String SpSerial = overview.SPid.getText();

                                                                                            if (validateSPConfiguration(SpSerial)) {
                                                                                                Utility.log("all Configuration Values of SP are verified");
                                                                                                if (validateSPConfigInAxedaStats(SpSerial)) {
                                                                                                    // Axeda Validation
                                                                                                    // Stats validation
                                                                                                    Utility.log("Axeda and Stats Validation Successfull");
                                                                                                    return true;
                                                                                                } else {
                                                                                                    Utility.log("Axeda Or Stats Validation Unsucessfull");
                                                                                                    return false;
                                                                                                }
                                                                                            } else {
                                                                                                Utility.log("the SP configuration values has mismatch");
                                                                                                return false;
                                                                                            }
                                                                                        } else {
                                                                                            Utility.log("The Overview Page did not appear");
                                                                                            return false;
                                                                                        }
                                                                                    } else {
                                                                                        Utility.log("The Add SYstem dialog add not appear");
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
                                                                            Utility.log(" The Guided Pop Up did not appear");
                                                                            return false;
                                                                        }
                                                                    } else {
                                                                        Utility.log("The Login to SSSC was unsuccessfull... Check the credentials");
                                                                        return false;
                                                                    }
                                                                } else {
                                                                    Utility.log("the login screen is unavailable");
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

            // Every exception raised inside the try, checked or not, ends here as a false result,
            // so the declared JSchException and IOException never leave the method from these
            // steps. getMessage() can be null for some exceptions.
            Utility.log("Exception Occured during the Test ");
            Utility.log(E.getMessage());
            return false;
        }

    }

    /**
     * Logs in as admin from the current page and handles the guided popups before and after login.
     * Success means the guided popup is visible afterwards, not that the overview page is shown.
     */
    public static boolean loginToSsscGuided() {

        String guidedText = null;
        Utility.log("Logging in to Service Console using initialized credentials...");
        // Waits up to maxTimeout for the login screen, which suits a page still coming back after
        // reboot.
        if (login.isAvailable(maxTimeout)) {

            // A guided popup may cover the login form. Only the "Step 3" and "Congratulations"
            // texts are acted on; any other text leaves the popup as it is. guidedText is read
            // only when the popup is displayed.
            if (SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(20)) {
                guidedText = SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText();

                if (guidedText.contains("You are ready for Step 3")) {
                    Utility.log("SP Guided Setup Popup exists saying to proceed with Step 3.Please click on Continue.");
                    if (SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.exists(2)) {
                        Utility.log("Continue button exists");
                        SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
                    }
                } else if (guidedText.contains("Congratulations, you have completed the guided setup.")) {
                    Utility.log("HPE 3PAR Storeserv setup is completed.Please click on Close button.");
                    if (SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.closeButton.exists(2)) {
                        Utility.log("Close button exists");
                        SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.closeButton.click();
                    }
                }
            }

            // The tutorial popup is closed only when its close link exists, is enabled and the
            // play link also exists. The && chain skips isEnabled when the link is absent.
            if (E2EGlobals.sssc.tutorialPopup.closeLink.exists(5) && E2EGlobals.sssc.tutorialPopup.closeLink.isEnabled() &&
                E2EGlobals.sssc.tutorialPopup.playLink.exists()) {
                E2EGlobals.sssc.tutorialPopup.closeLink.click();
            }

            login.usernameTextField.clearText();
            // The user name is fixed; only the password comes from config.
            login.usernameTextField.setText("admin");
            login.passwordTextField.clearText();
            login.passwordTextField.setText(E2EGlobals.config.credentialsAdminPassword);
            login.logInButton.click();

            // The tutorial popup can appear again after login, so it is checked a second time.
            if (E2EGlobals.sssc.tutorialPopup.closeLink.exists(5) && E2EGlobals.sssc.tutorialPopup.closeLink.isEnabled() &&
                E2EGlobals.sssc.tutorialPopup.playLink.exists()) {
                E2EGlobals.sssc.tutorialPopup.closeLink.click();
            }

            // The three checks run in the guided sequence order (next, continue, close). Each one
            // is given the text it expects and the button to press.
            if (SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(20)) {
                verifyServiceProcessorGuidedPopup("ready to add your system", SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.nextButton, "Next");
                verifyServiceProcessorGuidedPopup("all setup validation checks are passed",
                    SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton, "Continue");
                verifyServiceProcessorGuidedPopup("Congratulations, you have completed the guided setup.",
                    SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.closeButton, "Close");

                // Here the add-system dialog is checked only when the guided popup appeared after
                // login; loginToSssc checks it in every case.
                if (SSMCGlobals.sssc.storageSystems.systems.addSystemDialog.isAvailable(2)) {
                    verifyAddDialogCancelAction();
                    E2EGlobals.sssc.service.serviceProcessor.navigateTo();
                }
            }

            // The result depends on the guided popup being visible within maxTimeout.
            // initialiseSpConfig6 then reads this popup for its "You are ready" text.
            if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {

                Utility.log("Logged in sucessfully... The Guided popUp is visible..");
                return true;
            } else {
                Utility.log("LogIn failed... The Guided popUp is not visible..");
                return false;
            }
        } else {
            Utility.log("the Login screen is Unavailable...");
            return false;

        }

    }

    /**
     * Standalone login: it navigates to the launch URL first, so it can be called from any page.
     * It uses short waits and counts success only when the overview page's actions menu appears.
     */
    public static boolean loginToSssc() {

        String guidedText = null;
        Utility.log("Logging in to Service Console using initialized credentials...");
        E2EGlobals.sssc.browser.navigate(E2EGlobals.config.launchUrl);

        // Waits only 10 for the login screen, far shorter than maxTimeout, so it fits an SP that
        // is already running, not one just rebooted.
        if (login.isAvailable(10)) {

            if (SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(20)) {
                guidedText = SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText();

                if (guidedText.contains("You are ready for Step 3")) {
                    Utility.log("SP Guided Setup Popup exists saying to proceed with Step 3.Please click on Continue.");
                    if (SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.exists(2)) {
                        Utility.log("Continue button exists");
                        SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
                    }
                } else if (guidedText.contains("Congratulations, you have completed the guided setup.")) {
                    Utility.log("HPE 3PAR Storeserv setup is completed.Please click on Close button.");
                    if (SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.closeButton.exists(2)) {
                        Utility.log("Close button exists");
                        SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.closeButton.click();
                    }
                }
            }

            if (E2EGlobals.sssc.tutorialPopup.closeLink.exists(5) && E2EGlobals.sssc.tutorialPopup.closeLink.isEnabled() &&
                E2EGlobals.sssc.tutorialPopup.playLink.exists()) {
                E2EGlobals.sssc.tutorialPopup.closeLink.click();
            }

            login.usernameTextField.clearText();
            login.usernameTextField.setText("admin");
            login.passwordTextField.clearText();
            login.passwordTextField.setText(E2EGlobals.config.credentialsAdminPassword);
            login.logInButton.click();

            if (E2EGlobals.sssc.tutorialPopup.closeLink.exists(5) && E2EGlobals.sssc.tutorialPopup.closeLink.isEnabled() &&
                E2EGlobals.sssc.tutorialPopup.playLink.exists()) {
                E2EGlobals.sssc.tutorialPopup.closeLink.click();
            }

            if (SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(20)) {
                verifyServiceProcessorGuidedPopup("ready to add your system", SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.nextButton, "Next");
                verifyServiceProcessorGuidedPopup("all setup validation checks are passed",
                    SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton, "Continue");
                verifyServiceProcessorGuidedPopup("Congratulations, you have completed the guided setup.",
                    SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.closeButton, "Close");
            }

            // Checked whether or not a guided popup appeared, since the add-system dialog can open
            // on its own after login. It is cancelled and the overview is opened so the check
            // below can find the actions menu.
            if (SSMCGlobals.sssc.storageSystems.systems.addSystemDialog.isAvailable(2)) {
                verifyAddDialogCancelAction();
                E2EGlobals.sssc.service.serviceProcessor.navigateTo();
            }

            // Unlike loginToSsscGuided, success here is judged by the overview page, not by the
            // guided popup.
            if (overview.actionsMenu.exists(10)) {
                Utility.log("Logged in sucessfully... overview page is visible..");
                return true;
            } else {
                Utility.log("failed to Log in... overview page is  not visible..");
                return false;
            }
        } else {
            Utility.log("the Login screen is Unavailable...");
            return false;

        }

    }
}
