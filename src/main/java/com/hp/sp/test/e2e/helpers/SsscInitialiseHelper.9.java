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

public class SsscInitialiseHelper {
    /**
     * These fields are read once, when the class is initialised. E2EGlobals.sssc and
     * SSMCGlobals.sssc must therefore already be populated before this class is first touched, and
     * later reassignment of those globals is not seen here.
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
     * Every isDisplayed, isAvailable and exists wait in the flow gets this bound on its own, so
     * the total run time can be many times this value. A step that never appears costs the full
     * wait before the method gives up.
     */
    static int maxTimeout = 450;

    /**
     * Runs the whole SP reset and guided-setup flow end to end. It returns true only when every
     * screen appears in order and both configuration checks pass. Any screen, popup or expected
     * text that does not show up within its wait is logged and returns false at once, with no
     * retry. Every exception thrown inside the try, including the declared checked ones, is caught
     * and also turned into false.
     */
    public static boolean initialiseSpConfig20 () throws JSchException, IOException {

        Utility.log("Starting Unitialization Process.....");

        try {
            // Resetting the SP first lets the rest of the method walk the guided setup from its
            // first step, starting at the EULA and connect screens.
            UninitializeSp.uninitializeSpProcess(E2EGlobals.config.spIp, "root", "root");
            Utility.log("SP uninitialize complete!");

            Utility.log("placing .spid in /sp/conf");
            SshCommandExecutor.executeSshCommandToCopyFile(E2EGlobals.config.spIp);

            Utility.log("copied .spid in /sp/conf");

            Utility.log("Waiting for SP restart.....");

            // waitUntilServerAvailable takes no host argument, so the host must be switched to the
            // SP before the wait. The later wait after the reboot link relies on this same
            // setting.
            TestHelper.changeHost(E2EGlobals.config.spIp);
            SPRestHelper.waitUntilServerAvailable();

            Utility.log("Launched SSSC");
            E2EGlobals.sssc.browser.navigate(E2EGlobals.config.launchUrl);

            // Fixed pauses give the page time to load before the popup checks run.
            Utility.sleep(10, TimeUnit.SECONDS);
            ServiceConsoleEulaAgreementPopup speula = ServiceConsoleEulaAgreementPopup.INSTANCE;
            // The EULA popup is optional. When it is absent after its wait, the flow carries on
            // instead of failing.
            if (speula.isDisplayed(60)) {
                speula.acceptButton.click();
            }

            Utility.sleep(10, TimeUnit.SECONDS);

            // Each Continue click on the guided popup moves it to the next stage. The next wait
            // then looks for the following screen.
            if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {
                E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();

                if (connectSP.isAvailable(maxTimeout)) {
                    connectSP.connectSPButton.click();

                    if (spNetworkDialog.isAvailable(maxTimeout)) {
                        Utility.log("SuccessFully Navigated to Initialise SP page........");

                        // Each field is cleared before typing, so any prefilled value is replaced
                        // rather than appended to.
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




                                    // Selecting these menu items moves between dialog sections.
                                    // Date and Time is only switched to manual here; no date or
                                    // time values are entered.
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


                                    // Each toggle() call changes the switch's current state rather
                                    // than setting a fixed value. The result relies on the email,
                                    // proxy and proxy-auth switches starting in the state the
                                    // reset above leaves them in.
                                    initSP.supportSettingsSection.emailNotificationButtonToggle.toggle();
                                    initSP.supportSettingsSection.remoteSupportProxyButtonToggle.toggle();
                                    // The proxy is configured as SOCKS5, and its port comes from
                                    // spSocksAuthPort. Authentication is switched on below,
                                    // followed by its user and password.
                                    initSP.supportSettingsSection.remoteSupportProtocolMenu.selectItem("SOCKS5");
                                    initSP.supportSettingsSection.remoteSupportProxyNameIPField.clearText();
                                    initSP.supportSettingsSection.remoteSupportProxyNameIPField.setText(E2EGlobals.config.spProxyIp);
                                    initSP.supportSettingsSection.remoteSupportProxyPortField.clearText();
                                    initSP.supportSettingsSection.remoteSupportProxyPortField.setText(E2EGlobals.config.spSocksAuthPort);
                                    initSP.supportSettingsSection.remoteSupportProxyAuthButtonToggle.toggle();
                                    initSP.supportSettingsSection.remoteSupportProxyAuthUserField.clearText();
                                    initSP.supportSettingsSection.remoteSupportProxyAuthUserField.setText(E2EGlobals.config.proxyAuthServerUser);
                                    initSP.supportSettingsSection.remoteSupportProxyAuthPasswordField.clearText();
                                    initSP.supportSettingsSection.remoteSupportProxyAuthPasswordField.setText(E2EGlobals.config.proxyAuthServerPassword);

                                    // Submitting the dialog should bring back the guided popup at
                                    // its "Step 2" text. Any other text returns false.
                                    initSP.setupButton.click();
                                    if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {

                                        // The same guided-setup popup object is reused at every
                                        // stage. The substring checks ("Step 2", "Reboot", "Step
                                        // 3", "You are ready") are what tell the stages apart.
                                        // They are case-sensitive, so any change to the popup
                                        // wording makes the flow return false here.
                                        if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText().contains("Step 2")) {
                                            Utility.log("The Guided setup pop up Step 2 Appeared");
                                            E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();

                                            if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {

                                                if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText().contains("Reboot")) {
                                                    Utility.log("The Guided setup pop up saying to click reboot link appeared");
                                                    E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();

                                                    if (spSetup.rebootLink.exists(maxTimeout)) {
                                                        Utility.log("The Setup is complete.. Waiting for reboot");
                                                        // Clicking reboot restarts the SP. The wait that
                                                        // follows polls the host set before the first
                                                        // restart until the server answers again.
                                                        spSetup.rebootLink.click();
                                                        SPRestHelper.waitUntilServerAvailable();

                                                        if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {
                                                            if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText().contains("Step 3")) {
                                                                Utility.log("The Guided setup pop up saying to login and attach a storeServ appeared");
                                                                E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();

                                                                if (login.isAvailable(maxTimeout)) {
                                                                    Utility.log("Success... the SP is initialised and login screen is visible ");

                                                                    // Login happens only after the post-reboot "Step 3"
                                                                    // popup has been continued and the login screen is
                                                                    // available.
                                                                    if (loginToSsscGuided()) {

                                                                        if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {
                                                                            if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText().contains("You are ready")) {
                                                                                // At the "You are ready" stage the popup is advanced
                                                                                // with its Next button rather than Continue.
                                                                                E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.nextButton.click();

                                                                                if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {

                                                                                    E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();

                                                                                    // The guided flow opens the Add System dialog. It
                                                                                    // must appear for the run to pass, but it is
                                                                                    // cancelled, so no storage system is added here.
                                                                                    if (addDialog.isAvailable(maxTimeout)) {

                                                                                        addDialog.cancelButton.click();

                                                                                        E2EGlobals.sssc.service.serviceProcessor.navigateTo();

                                                                                        // The actions menu is used as the sign that the
                                                                                        // overview page has loaded before the SP id is read
                                                                                        // from it.
                                                                                        if (overview.actionsMenu.exists(maxTimeout)) {

                                                                                            // The SP id shown in the UI is the key for both
                                                                                            // checks below. The second check runs only when the
                                                                                            // first one passes.
                                                                                            String SpSerial = overview.SPid.getText();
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
