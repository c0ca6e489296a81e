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
 * Static helper for the end-to-end SP initialisation flow. Its fields are read from E2EGlobals and
 * SSMCGlobals when the class is first loaded, so those globals must be populated before any member
 * of this class is touched.
 */
public class SsscInitialiseHelper {

    /**
     * These references are captured once, at class initialisation. If the globals later swap in
     * new screen objects, these fields keep pointing at the old ones.
     */
    private static InitializeServiceProcessorDialog initSP = E2EGlobals.sssc.setupSPScreen.initializeSPDialog;
    private static ServiceProcessorSetupDialog spSetup = E2EGlobals.sssc.setupSPScreen.serviceProcessorSetupDialog;
    private static SetupServiceProcessorScreen initSpScreen = E2EGlobals.sssc.setupSPScreen;
    private static ServiceLogInScreen login = E2EGlobals.sssc.serviceLogInScreen;
    private static SPNetworkConfigurationDialog spNetworkDialog = SSMCGlobals.sssc.connectSPScreen.spNetworkConfigurationDialog;
    private static OverviewDetails overview = E2EGlobals.sssc.service.serviceProcessor.overviewDetails;
    private static ConnectServiceProcessorScreen connectSP = SSMCGlobals.sssc.connectSPScreen;
    private static AddSystemDialog addDialog = systemsPanel.addSystemDialog;

    /**
     * Shared wait bound passed to every isDisplayed, isAvailable and exists call in the flow,
     * except the EULA check. It is static, non-final and package-visible, so a change here or from
     * another class in the package alters every step's wait at once.
     */
    static int maxTimeout = 450;

    /**
     * Uninitializes the SP, copies the .spid file to it, then walks through the guided
     * setup in the service console (network, setup, reboot, login) and finally validates
     * the resulting SP configuration.
     */
    public static boolean initialiseSpConfig21() throws JSchException, IOException {

        Utility.log("Starting Unitialization Process.....");
        //uninitiaze the sp now
        try {
            // Uninitialisation must finish before the .spid copy, so the file lands on the reset
            // SP rather than being part of the state that gets cleared.
            UninitializeSp.uninitializeSpProcess(E2EGlobals.config.spIp, "root", "<ssh-password>");
            Utility.log("SP uninitialize complete!");
            Utility.log("placing .spid in /sp/conf");
            SshCommandExecutor.executeSshCommandToCopyFile(E2EGlobals.config.spIp);
            Utility.log("copied .spid in /sp/conf");
            Utility.log("Waiting for SP restart.....");
            // The host is switched to the SP before polling, so the availability wait targets the
            // SP. It stays on the SP for the post-reboot wait further down.
            TestHelper.changeHost(E2EGlobals.config.spIp);
            SPRestHelper.waitUntilServerAvailable();
            Utility.log("Launched SSSC");
            // The console is opened only after the server answers. The fixed sleeps that follow
            // give the page time to render before the first element check.
            SSSCConsole.browser.navigate(E2EGlobals.config.launchUrl);
            Utility.sleep(10L, TimeUnit.SECONDS);

            ServiceConsoleEulaAgreementPopup speula = ServiceConsoleEulaAgreementPopup.INSTANCE;
            // The EULA popup is optional: if it is not shown within 60, the flow continues. A
            // missing guided-setup popup, by contrast, ends the flow with false.
            if (speula.isDisplayed(60)) {
                speula.acceptButton.click();
            }
            Utility.sleep(10L, TimeUnit.SECONDS);
            // The same guided-setup popup object is reused for every step. Each stage re-checks
            // that it is displayed, and where several steps could look alike, also checks its text
            // to tell which step is showing.
            if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {
                E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
                if (connectSP.isAvailable(maxTimeout)) {
                    connectSP.connectSPButton.click();
                    if (spNetworkDialog.isAvailable(maxTimeout)) {
                        Utility.log("SuccessFully Navigated to Initialise SP page........");
                        // Each field is cleared before setText so that values prefilled by the
                        // console are replaced rather than appended to.
                        spNetworkDialog.spNameTextField.clearText();
                        spNetworkDialog.spNameTextField.setText(E2EGlobals.config.spName);

                        spNetworkDialog.ipAddressTextField.clearText();
                        spNetworkDialog.ipAddressTextField.setText(E2EGlobals.config.spIp);

                        spNetworkDialog.subnetMaskTextField.clearText();
                        spNetworkDialog.subnetMaskTextField.setText(E2EGlobals.config.spSubnet);

                        spNetworkDialog.gatewayTextField.clearText();
                        spNetworkDialog.gatewayTextField.setText(E2EGlobals.config.spServiceGateway);

                        // The network speed is fixed here rather than taken from config. The label
                        // must match an entry in the menu.
                        spNetworkDialog.networkSpeedMenu.selectItem("100M");

                        spNetworkDialog.dnsDomainTextField.clearText();
                        spNetworkDialog.dnsDomainTextField.setText(E2EGlobals.config.spDomainName);

                        spNetworkDialog.dnsServer1TextField.clearText();
                        spNetworkDialog.dnsServer1TextField.setText(E2EGlobals.config.spDnsIp);

                        spNetworkDialog.dnsServer2TextField.clearText();
                        spNetworkDialog.dnsServer2TextField.setText(E2EGlobals.config.spDnsIp_alt);

                        spNetworkDialog.okButton.click();
                        // Two consecutive continue clicks are needed. The first closes step 1
                        // after the network dialog. The second dismisses the step 2 announcement
                        // before the Setup SP button is pressed.
                        if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {
                            E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
                            Utility.log("STEP 1 of Guided SET Up completed Successfully");
                            Utility.log("STEP 2 of Guided SET Up Popped UP");

                            if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {
                                E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
                                initSpScreen.setupSPButton.click();
                                if (initSP.isAvailable(maxTimeout)) {

                                    initSP.dateAndTimeSettingsSection.ntpServer1TextField.clearText();
                                    initSP.dateAndTimeSettingsSection.ntpServer1TextField.setText(E2EGlobals.config.ntpServer);

                                    initSP.credentialSettings.newAdminPasswordField.setText(E2EGlobals.config.credentialsAdminPassword);
                                    initSP.credentialSettings.confirmAdminPasswordField.clearText();
                                    initSP.credentialSettings.confirmAdminPasswordField.setText(E2EGlobals.config.credentialsConfirmSdmin);

                                    initSP.credentialSettings.newHpPartnerPasswordField.clearText();
                                    initSP.credentialSettings.newHpPartnerPasswordField.setText(E2EGlobals.config.credentialsHpPass);

                                    initSP.credentialSettings.confirmHpPartnerPasswordField.clearText();
                                    initSP.credentialSettings.confirmHpPartnerPasswordField.setText(E2EGlobals.config.credentialsHpConfirm);

                                    // toggle() flips the current state rather than setting it. The
                                    // result therefore depends on the dialog opening with its
                                    // defaults, which holds on a freshly uninitialised SP. Running
                                    // this block twice would undo the toggles.
                                    initSP.supportSettingsSection.emailNotificationButtonToggle.toggle();
                                    // The proxy toggle is flipped before its name and port fields
                                    // are filled. The auth toggle below likewise comes before the
                                    // auth user and password fields.
                                    initSP.supportSettingsSection.remoteSupportProxyButtonToggle.toggle();
                                    initSP.supportSettingsSection.remoteSupportProtocolMenu.selectItem("HTTP");

                                    initSP.supportSettingsSection.remoteSupportProxyNameIPField.clearText();
                                    initSP.supportSettingsSection.remoteSupportProxyNameIPField.setText(E2EGlobals.config.spProxyIp);

                                    initSP.supportSettingsSection.remoteSupportProxyPortField.clearText();
                                    initSP.supportSettingsSection.remoteSupportProxyPortField.setText(E2EGlobals.config.spHttpAuthPort);

                                    initSP.supportSettingsSection.remoteSupportProxyAuthButtonToggle.toggle();
                                    initSP.supportSettingsSection.remoteSupportProxyAuthUserField.clearText();
                                    initSP.supportSettingsSection.remoteSupportProxyAuthUserField.setText(E2EGlobals.config.proxyAuthServerUser);

                                    initSP.supportSettingsSection.remoteSupportProxyAuthPasswordField.clearText();
                                    initSP.supportSettingsSection.remoteSupportProxyAuthPasswordField.setText(E2EGlobals.config.proxyAuthServerPassword);

                                    initSP.setupButton.click();
                                    if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {
                                        // Steps are recognised by case-sensitive substring matches
                                        // on the popup text ("Step 2", "Reboot", "Step 3", "You
                                        // are ready"). A wording change in the console makes the
                                        // flow return false at that step.
                                        if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText().contains("Step 2")) {
                                            Utility.log("The Guided setup pop up Step 2 Appeared");
                                            E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
                                            if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {
                                                if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText().contains("Reboot")) {
                                                    Utility.log("The Guided setup pop up saying to click reboot link appeared");
                                                    E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
                                                    if (spSetup.rebootLink.exists(maxTimeout)) {
                                                        Utility.log("The Setup is complete.. Waiting for reboot");
                                                        // Clicking reboot restarts the SP. The availability
                                                        // wait below blocks until it answers again before
                                                        // the step 3 popup is looked for.
                                                        spSetup.rebootLink.click();
                                                        SPRestHelper.waitUntilServerAvailable();
                                                        //now we should see the guided setupPopup with Step 3
                                                        if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {
                                                            if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText().contains("Step 3")) {
                                                                Utility.log("The Guided setup pop up saying to login and attach a storeServ appeared");
                                                                E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
                                                                if (login.isAvailable(maxTimeout)) {
                                                                    Utility.log("Success... the SP is initialised and login screen is visible ");
                                                                    // A false result from the guided login ends the
                                                                    // flow, with a log pointing at the credentials.
                                                                    if (loginToSsscGuided()) {
                                                                        if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {
                                                                            if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText().contains("You are ready")) {
                                                                                // This popup advances with its next button. The
                                                                                // other steps use continue.
                                                                                E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.nextButton.click();
                                                                                if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {
                                                                                    E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
                                                                                    if (addDialog.isAvailable(maxTimeout)) {
                                                                                        // The add-system dialog must appear for the flow to
                                                                                        // pass. It is then cancelled, so no storage system
                                                                                        // is attached by this method.
                                                                                        addDialog.cancelButton.click();
                                                                                        E2EGlobals.sssc.service.serviceProcessor.navigateTo();
                                                                                        if (overview.actionsMenu.exists(maxTimeout)) {
                                                                                            //now we have to cross check the SP config values
                                                                                            //we assume that we are in the overview page itself.
                                                                                            String SpSerial = overview.SPid.getText();
                                                                                            // The serial read from the overview page feeds both
                                                                                            // validations. The Axeda/Stats check runs only when
                                                                                            // the configuration check has already passed.
                                                                                            if (validateSPConfiguration(SpSerial)) {
                                                                                                Utility.log("all Configuration Values of SP are verified");
                                                                                                if (validateSPConfigInAxedaStats(SpSerial)) {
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
            Utility.log("Exception Occured during the Test ");
            Utility.log(E.getMessage());
            return false;
        }
    }

}
