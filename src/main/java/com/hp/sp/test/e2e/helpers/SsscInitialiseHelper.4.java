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

/*
 * Initialises a service processor through the guided setup in SSSC and
 * then checks its configuration.
 */
public class SsscInitialiseHelper {

    /**
     * These static fields are read once, when the class is first used, so E2EGlobals.sssc and
     * SSMCGlobals.sssc must be set up before any method here runs. If those globals are replaced
     * later, these fields keep the old screen objects.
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
     * This one limit is passed to every guided popup and screen wait, so a slow run can wait this
     * long at each step. The EULA wait uses 60 and the network dialog wait uses 30.
     */
    static int maxTimeout = 450;

    /**
     * Returns true only when every guided setup step appears and both configuration validations
     * pass. A missing popup, dialog or text match is logged and returns false straight away. Any
     * exception thrown inside the steps is caught, logged and also turned into false.
     */
    public static boolean initialiseSpConfig4() throws JSchException, IOException {

        Utility.log("Starting Unitialization Process.....");
        try {
            // The order matters. The SP is uninitialised first, the .spid file is copied into
            // /sp/conf next, and only then does the flow wait for the SP to come back after its
            // restart.
            UninitializeSp.uninitializeSpProcess(E2EGlobals.config.spIp,"root","root");
            Utility.log("SP uninitialize complete!");
            Utility.log("placing .spid in /sp/conf");
            SshCommandExecutor.executeSshCommandToCopyFile(E2EGlobals.config.spIp);
            Utility.log("copied .spid in /sp/conf");
            Utility.log("Waiting for SP restart.....");
            // The host is switched before waiting, so the availability check polls the SP address.
            // The wait after the reboot later in this method relies on this host still being set.
            TestHelper.changeHost(E2EGlobals.config.spIp);
            SPRestHelper.waitUntilServerAvailable();
            Utility.log("Launched SSSC");
            E2EGlobals.sssc.browser.navigate(E2EGlobals.config.launchUrl);
            // This fixed pause gives the EULA page time to load after navigation, before its own
            // display wait starts.
            Utility.sleep(10, TimeUnit.SECONDS);//Wait for EULA Page

            ServiceConsoleEulaAgreementPopup speula = ServiceConsoleEulaAgreementPopup.INSTANCE;

            // The EULA is optional. If it does not show within the wait, the flow continues
            // without accepting it.
            if (speula.isDisplayed(60)) {
                // Accept the EULA
                speula.acceptButton.click();
            }
            Utility.sleep(10, TimeUnit.SECONDS);
            // The same guided setup popup object is waited on again after each stage, and every
            // wait expects its next step. A missing click or a reordered step leaves the flow one
            // popup behind, and a later check then fails.
            if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout))
            {
                E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
                if(connectSP.isAvailable(maxTimeout))
                {
                    connectSP.connectSPButton.click();
                    if(spNetworkDialog.isAvailable(30) )
                    {
                        Utility.log("SuccessFully Navigated to Initialise SP page........");

                        // Each field is cleared before it is set, so prefilled values are replaced
                        // instead of appended to.
                        spNetworkDialog.spNameTextField.clearText();
                        spNetworkDialog.spNameTextField.setText(E2EGlobals.config.spName);//name
                        spNetworkDialog.ipAddressTextField.clearText();
                        spNetworkDialog.ipAddressTextField.setText(E2EGlobals.config.spIp);//IP
                        spNetworkDialog.subnetMaskTextField.clearText();
                        spNetworkDialog.subnetMaskTextField.setText(E2EGlobals.config.spSubnet);//subnet
                        spNetworkDialog.gatewayTextField.clearText();
                        spNetworkDialog.gatewayTextField.setText(E2EGlobals.config.spServiceGateway);//gateway
                        spNetworkDialog.dnsDomainTextField.clearText();
                        spNetworkDialog.dnsDomainTextField.setText(E2EGlobals.config.spDomainName);//Domain name
                        spNetworkDialog.dnsServer1TextField.clearText();
                        spNetworkDialog.dnsServer1TextField.setText(E2EGlobals.config.spDnsIp);//DNS server1
                        spNetworkDialog.dnsServer2TextField.clearText();
                        spNetworkDialog.dnsServer2TextField.setText(E2EGlobals.config.spDnsIp_alt);//DNS server2
                        // Nothing waits for this dialog to close. The next guided popup wait
                        // covers that delay.
                        spNetworkDialog.okButton.click();//Click apply button
                    }
                    else
                    {
                        Utility.log("The Set up network dialog did not appear");
                        return false;
                    }

                    if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout))
                    {
                        E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();//STEP 1 Of GUIDED SET UP GETS COMPLETED

                        Utility.log("STEP 1 of Guided SET Up completed Successfully");
                        Utility.log("STEP 2 of Guided SET Up Popped UP");
                    }
                    else{Utility.log(" The Guided Pop Up did not appear");return false;}


                    // Step 2 takes two continue clicks on consecutive popups before the Set Up SP
                    // button is used.
                    if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout))
                    {
                        E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();//CLICK OK FOR STEP2 POP UP
                        initSpScreen.setupSPButton.click();//CLICK Set Up SP Button
                        if(initSP.isAvailable(maxTimeout))
                        {
                            initSP.dateAndTimeSettingsSection.ntpServer1TextField.clearText();
                            initSP.dateAndTimeSettingsSection.ntpServer1TextField.setText(E2EGlobals.config.ntpServer);
                            initSP.credentialSettings.newAdminPasswordField.setText(E2EGlobals.config.credentialsAdminPassword);
                            initSP.credentialSettings.confirmAdminPasswordField.clearText();
                            initSP.credentialSettings.confirmAdminPasswordField.setText(E2EGlobals.config.credentialsConfirmSdmin);
                            initSP.credentialSettings.newHpPartnerPasswordField.clearText();
                            initSP.credentialSettings.newHpPartnerPasswordField.setText(E2EGlobals.config.credentialsHpPass);
                            initSP.credentialSettings.confirmHpPartnerPasswordField.clearText();
                            initSP.credentialSettings.confirmHpPartnerPasswordField.setText(E2EGlobals.config.credentialsHpConfirm);

                            // Each toggle is called once and its state is never read back, so
                            // these steps rely on the dialog opening with the email, proxy and
                            // proxy authentication switches in the state this flow expects.
                            initSP.supportSettingsSection.emailNotificationButtonToggle.toggle();
                            //Enable	Socks	Proxy.
                            initSP.supportSettingsSection.remoteSupportProxyButtonToggle.toggle();

                            // The menu item is chosen by its exact label, so the string must match
                            // the menu text.
                            initSP.supportSettingsSection.remoteSupportProtocolMenu.selectItem("SOCKS4");
                            initSP.supportSettingsSection.remoteSupportProxyNameIPField.clearText();
                            initSP.supportSettingsSection.remoteSupportProxyNameIPField.setText(E2EGlobals.config.spProxyIp );
                            initSP.supportSettingsSection.remoteSupportProxyPortField.clearText();
                            initSP.supportSettingsSection.remoteSupportProxyPortField.setText( E2EGlobals.config.spSocksAuthPort);
                            //Enable	Proxy	Authentication.
                            initSP.supportSettingsSection.remoteSupportProxyAuthButtonToggle.toggle();
                            initSP.supportSettingsSection.remoteSupportProxyAuthUserField.clearText();
                            initSP.supportSettingsSection.remoteSupportProxyAuthUserField.setText(E2EGlobals.config.proxyAuthServerUser);
                            initSP.supportSettingsSection.remoteSupportProxyAuthPasswordField.clearText();
                            initSP.supportSettingsSection.remoteSupportProxyAuthPasswordField.setText(E2EGlobals.config.proxyAuthServerPassword);

                            //Click Set Up Button which Starts the Initialization Process
                            initSP.setupButton.click();
                        }
                        else{Utility.log("the initialise SP dialog is Unavailable");return false;}
                    }

                    else{Utility.log(" The Guided Pop Up did not appear");return false;}

                    if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout))
                    {
                        // The step is recognised by a case-sensitive substring of the popup text.
                        // Any change to the wording of "Step 2", "Reboot", "Step 3" or "You are
                        // ready" makes this branch return false.
                        if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText().contains("Step 2"))
                        {
                            Utility.log("The Guided setup pop up Step 2 Appeared");
                            E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();

                            if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout))
                            {
                                if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText().contains("Reboot"))
                                {
                                    Utility.log("The Guided setup pop up saying to click reboot link appeared");
                                    E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();

                                    if(spSetup.rebootLink.exists(maxTimeout))
                                    {
                                        Utility.log("The Setup is complete.. Waiting for reboot");
                                        spSetup.rebootLink.click();
                                        // The reboot link restarts the SP, so the flow waits for
                                        // the server again before the Step 3 popup is checked.
                                        SPRestHelper.waitUntilServerAvailable();

                                    }
                                    else{Utility.log("The Reboot Link dind not appear ");return false;}
                                }
                                else{Utility.log(" The Guided Pop Up did not appear");return false;}
                            }
                            else{Utility.log(" The Guided Pop Up did not appear");return false;}
                        }
                        else{Utility.log("The Guided Opo up did not contain the Expected Text 'Step2'");return false;}

                    }
                    else{Utility.log(" The Guided Pop Up did not appear");return false;}

                    if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout))
                    {
                        if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText().contains("Step 3"))
                        {
                            Utility.log("The Guided setup pop up saying to login and attach a storeServ appeared");
                            E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();

                            if(login.isAvailable(maxTimeout))
                            {
                                Utility.log("Success... the SP is initialised and login screen is visible ");

                                if(loginToSsscGuided())
                                {
                                    if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout))
                                    {
                                        if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText().contains("You are ready"))
                                        {
                                            // This popup is advanced with its next button, not its
                                            // continue button.
                                            E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.nextButton.click();

                                            if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout))
                                            {
                                                E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();// CLick ok for the guided setup after login
                                                if(addDialog.isAvailable(maxTimeout))
                                                {
                                                    // The add system dialog is cancelled, so no storage
                                                    // system is attached. Then the flow moves to the
                                                    // service processor overview.
                                                    addDialog.cancelButton.click();// Cancel the add System Dialog
                                                    E2EGlobals.sssc.service.serviceProcessor.navigateTo();
                                                    if(overview.actionsMenu.exists(maxTimeout))
                                                    {
                                                        // The SP id shown on the overview is the key for
                                                        // both validations. The second validation runs only
                                                        // after the configuration values match.
                                                        String SpSerial= overview.SPid.getText();
                                                        if(validateSPConfiguration(SpSerial))
                                                        {
                                                            Utility.log("all Configuration Values of SP are verified");
                                                            if(validateSPConfigInAxedaStats(SpSerial))
                                                            {
                                                                Utility.log("Axeda and Stats Validation Successfull");
                                                                return true;
                                                            }
                                                            else{Utility.log("Axeda Or Stats Validation Unsucessfull");return false;}

                                                        }
                                                        else{Utility.log("the SP configuration values has mismatch");return false;}
                                                    }
                                                    else{Utility.log("The Add SYstem dialog add not appear");return false;}
                                                }
                                                else{Utility.log("The Overview Page did not appear");return false;}
                                            }
                                            else{Utility.log(" The Guided Pop Up did not appear");return false;}
                                        }
                                        else{Utility.log(" The Guided Pop Up did not appear");return false;}
                                    }
                                    else{Utility.log(" The Guided Pop Up did not appear");return false;}
                                }
                                else{Utility.log("The Login to SSSC was unsuccessfull... Check the credentials");return false;}
                            }
                            else{Utility.log("the login screen is unavailable");return false;}
                        }
                        else{Utility.log(" The Guided Pop Up did not appear");return false;}
                    }
                    else{Utility.log(" The Guided Pop Up did not appear");return false;}
                }
                else{Utility.log("The Connect SP dialog did not appear");return false;}
            }
            else{Utility.log(" The Guided Pop Up did not appear");return false;}
        }
        catch(Exception E)
        {
            // Every exception from the steps ends here as a logged message and a false result. The
            // caller gets no exception.
            Utility.log("Exception Occured during the Test ");
            Utility.log(E.getMessage());
            return false;
        }
    }

}
