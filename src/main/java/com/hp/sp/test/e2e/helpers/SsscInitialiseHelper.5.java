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
 * Test helper that wipes a service processor over SSH and then drives the service console's guided
 * setup in the browser, from network settings through reboot, login and the final configuration
 * checks. Every dialog and screen below is read from the globals once, when this class is first
 * loaded, so those globals must be filled before the class is first used, and later changes to
 * them are not seen here.
 */
public class SsscInitialiseHelper {
    private static InitializeServiceProcessorDialog initSP = E2EGlobals.sssc.setupSPScreen.initializeSPDialog;
    private static ServiceProcessorSetupDialog spSetup = E2EGlobals.sssc.setupSPScreen.serviceProcessorSetupDialog;
    private static SetupServiceProcessorScreen initSpScreen = E2EGlobals.sssc.setupSPScreen;
    private static ServiceLogInScreen login = E2EGlobals.sssc.serviceLogInScreen;
    private static SPNetworkConfigurationDialog spNetworkDialog = SSMCGlobals.sssc.connectSPScreen.spNetworkConfigurationDialog;
    private static OverviewDetails overview = E2EGlobals.sssc.service.serviceProcessor.overviewDetails;
    private static ConnectServiceProcessorScreen connectSP = SSMCGlobals.sssc.connectSPScreen;
    private static AddSystemDialog addDialog = systemsPanel.addSystemDialog;
    /**
     * Shared wait limit for every dialog, popup and link check in the flow, so changing it changes
     * how long each step waits before the method gives up.
     */
    static int maxTimeout = 450;

    /**
     * Returns true only when every wait and text check passes and both validations at the end
     * succeed. Any missing dialog or unexpected popup text logs a message and returns false. Any
     * exception inside the try is caught, logged and turned into false, so the declared checked
     * exceptions do not reach the caller from that block.
     */
    public static boolean initialiseSpConfig5() throws JSchException, IOException {
        Utility.log("Starting Unitialization Process.....");

        try {
            UninitializeSp.uninitializeSpProcess(E2EGlobals.config.spIp, "root", "root");
            Utility.log("SP uninitialize complete!");

            Utility.log("placing .spid in /sp/conf");
            // The .spid file is copied onto the SP after it is uninitialized and before the
            // restart wait, so it is in place when the SP comes back up.
            SshCommandExecutor.executeSshCommandToCopyFile(E2EGlobals.config.spIp);
            Utility.log("copied .spid in /sp/conf");

            Utility.log("Waiting for SP restart.....");
            // The host is switched to the SP before the availability wait, so the wait targets the
            // SP being set up. The reboot wait later relies on the same host setting.
            TestHelper.changeHost(E2EGlobals.config.spIp);
            SPRestHelper.waitUntilServerAvailable();
            Utility.log("Launched SSSC");

            SSSCConsole.browser.navigate(E2EGlobals.config.launchUrl);
            // Fixed pause after loading the page, before the first popup check.
            Utility.sleep(10L, TimeUnit.SECONDS);

            ServiceConsoleEulaAgreementPopup speula = ServiceConsoleEulaAgreementPopup.INSTANCE;
            // The EULA popup is optional. It is accepted only if it shows within 60; otherwise the
            // flow goes on without it.
            if (speula.isDisplayed(60)) {
                speula.acceptButton.click();
            }

           
           Utility.sleep(10L, TimeUnit.SECONDS);

            // The same guided setup popup comes back between stages. Each click on continue moves
            // to the next stage, so the order of these waits and clicks has to match the order in
            // which the console shows them.
            if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {

                E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();

                if (connectSP.isAvailable(maxTimeout)) {
                    connectSP.connectSPButton.click();
                    if (spNetworkDialog.isAvailable(maxTimeout)) {
                        Utility.log("SuccessFully Navigated to Initialise SP page........");
                        // Each field is cleared before it is set, so values already shown in the
                        // dialog are replaced rather than added to.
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
                                initSpScreen.setupSPButton.click();

                                if (initSP.isAvailable(maxTimeout)) {

                                    // Network Settings is opened but no field is set there. Only
                                    // the date and time choice is changed before the credential
                                    // fields.
                                    initSP.dialogMenu.selectItem("Network Settings");                                   
                                    initSP.dialogMenu.selectItem("Date and Time");
                                    initSP.dateAndTimeSettingsSection.manuallyRadioButton.select();

                                    initSP.credentialSettings.newAdminPasswordField.setText(E2EGlobals.config.credentialsAdminPassword);
                                    initSP.credentialSettings.confirmAdminPasswordField.clearText();
                                    initSP.credentialSettings.confirmAdminPasswordField.setText(E2EGlobals.config.credentialsConfirmSdmin);
                                    initSP.credentialSettings.newHpPartnerPasswordField.clearText();
                                    initSP.credentialSettings.newHpPartnerPasswordField.setText(E2EGlobals.config.credentialsHpPass);
                                    initSP.credentialSettings.confirmHpPartnerPasswordField.clearText();
                                    initSP.credentialSettings.confirmHpPartnerPasswordField.setText(E2EGlobals.config.credentialsHpConfirm);

                                    // toggle() flips the current state of each switch rather than
                                    // setting a fixed value, so the result depends on how the
                                    // dialog opens.
                                    initSP.supportSettingsSection.emailNotificationButtonToggle.toggle();
                                    initSP.supportSettingsSection.remoteSupportProxyButtonToggle.toggle();

                                    // The proxy protocol, host and port are filled after the proxy
                                    // toggle above.
                                    initSP.supportSettingsSection.remoteSupportProtocolMenu.selectItem("HTTP");
                                    initSP.supportSettingsSection.remoteSupportProxyNameIPField.clearText();
                                    initSP.supportSettingsSection.remoteSupportProxyNameIPField.setText(E2EGlobals.config.spProxyIp);
                                    initSP.supportSettingsSection.remoteSupportProxyPortField.clearText();
                                    initSP.supportSettingsSection.remoteSupportProxyPortField.setText(E2EGlobals.config.spHttpAuthPort);
                                    
                                    
                                    initSP.setupButton.click();

                                    if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {

                                        // The popup checks use String.contains, which is
                                        // case-sensitive and matches substrings. "Step 2" must
                                        // appear exactly in that case somewhere in the popup text.
                                        if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText().contains("Step 2")) {

                                            Utility.log("The Guided setup pop up Step 2 Appeared");

                                            E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();

                                            if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {

                                                // This popup must mention the reboot before the
                                                // reboot link is looked for.
                                                if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText().contains("Reboot")) {

                                                    Utility.log("The Guided setup pop up saying to click reboot link appeared");
                                                    E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();

                                                    if (spSetup.rebootLink.exists(maxTimeout)) {

                                                        Utility.log("The Setup is complete.. Waiting for reboot");

                                                        // After the reboot click the SP restarts, and the
                                                        // next popup check only begins once the server
                                                        // answers again.
                                                        spSetup.rebootLink.click();
                                                        SPRestHelper.waitUntilServerAvailable();

                                                        if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {

                                                            // The "Step 3" popup asks for a login and for a
                                                            // storage system to be attached. Only the login is
                                                            // done here.
                                                            if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText().contains("Step 3")) {

                                                                Utility.log("The Guided setup pop up saying to login and attach a storeServ appeared");

                                                                E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();

                                                                if (login.isAvailable(maxTimeout)) {

                                                                    Utility.log("Success... the SP is initialised and login screen is visible ");
                                                                    // A failed login ends the flow with false, and
                                                                    // nothing after it is tried.
                                                                    if (loginToSsscGuided()) {

                                                                        if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {

                                                                            if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText().contains("You are ready")) {

                                                                                E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.nextButton.click();

                                                                                if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {

                                                                                    E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();

                                                                                    // The add-system dialog opened by the guided setup
                                                                                    // is cancelled, so no storage system is attached.
                                                                                    // The flow then goes to the service processor
                                                                                    // overview.
                                                                                    if (addDialog.isAvailable(maxTimeout)) {
                                                                                        addDialog.cancelButton.click();
                                                                                        E2EGlobals.sssc.service.serviceProcessor.navigateTo();

                                                                                        // The actions menu is used as the sign that the
                                                                                        // overview page has loaded before the SP id is read
                                                                                        // from it.
                                                                                        if (overview.actionsMenu.exists(maxTimeout)) {

                                                                                            // The SP id shown on the overview is passed to both
                                                                                            // validations. The Axeda and stats check runs only
                                                                                            // if the configuration check passes first.
                                                                                            final String SpSerial = overview.SPid.getText();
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
        }

        // Reached only when an exception was caught, since every other branch returns directly.
        return false;

    }

}
