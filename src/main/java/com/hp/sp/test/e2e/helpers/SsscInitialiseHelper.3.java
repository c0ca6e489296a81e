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
 * Drives a full service processor reset and guided first-time setup through the service console
 * UI, then checks the result. The fields below are read once, when the class is first initialised,
 * so E2EGlobals.sssc and SSMCGlobals.sssc must already be set up before this class is first used;
 * otherwise class initialisation fails.
 */
public class SsscInitialiseHelper {
	
	// ------------------------------------------------------------
	// Static helper variables to hold page object definitions
	// ------------------------------------------------------------

	private static InitializeServiceProcessorDialog initSP = E2EGlobals.sssc.setupSPScreen.initializeSPDialog;
	private static ServiceProcessorSetupDialog spSetup = E2EGlobals.sssc.setupSPScreen.serviceProcessorSetupDialog;
	private static SetupServiceProcessorScreen initSpScreen = E2EGlobals.sssc.setupSPScreen;
	private static ServiceLogInScreen login = E2EGlobals.sssc.serviceLogInScreen;
	private static SPNetworkConfigurationDialog spNetworkDialog = SSMCGlobals.sssc.connectSPScreen.spNetworkConfigurationDialog;
	private static OverviewDetails overview = E2EGlobals.sssc.service.serviceProcessor.overviewDetails;
	private static ConnectServiceProcessorScreen connectSP = SSMCGlobals.sssc.connectSPScreen;
	private static AddSystemDialog addDialog = SsscInitialiseHelper.systemsPanel.addSystemDialog;
	/**
	 * The shared wait passed to every isDisplayed, isAvailable and exists call below, except the
	 * EULA check, which waits 60.
	 */
	static int maxTimeout = 450;
	
	// ------------------------------------------------------------
	// Initialise the SPConfiguration
	// ------------------------------------------------------------
	
	public static boolean initialiseSpConfig3() throws JSchException, IOException {
		
		Utility.log("Starting Unitialization Process.....");

		try {

			// Uninitialising first means the console opens on the first-time setup flow, which the
			// rest of this method expects.
			UninitializeSp.uninitializeSpProcess(E2EGlobals.config.spIp,
					"root", "root");
			Utility.log("SP uninitialize complete!");
			Utility.log("placing .spid in /sp/conf");
			SshCommandExecutor.executeSshCommandToCopyFile(E2EGlobals.config.spIp);

			Utility.log("copied .spid in /sp/conf");
			Utility.log("Waiting for SP restart.....");

			TestHelper.changeHost(E2EGlobals.config.spIp);
			SPRestHelper.waitUntilServerAvailable();

			Utility.log("Launched SSSC");
		
			// Launch to get setup page
			SSSCConsole.browser.navigate(E2EGlobals.config.launchUrl);
		
			Utility.sleep(10, TimeUnit.SECONDS);
		
		// Accept EULA for SSSC
		ServiceConsoleEulaAgreementPopup speula = ServiceConsoleEulaAgreementPopup.INSTANCE;

		// The EULA popup may not show. If it doesn't appear within the wait, setup carries on
		// without clicking.
		if (speula.isDisplayed(60))
		{
			speula.acceptButton.click();
		}
	
		Utility.sleep(10, TimeUnit.SECONDS);
		// Get rid of "helper" pop ups
	
		if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout))
		{
			E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
		
		if (connectSP.isAvailable(maxTimeout))
		{
			connectSP.connectSPButton.click();
		
		if(spNetworkDialog.isAvailable(maxTimeout))
		{
			Utility.log("SuccessFully Navigated to Initialise SP page........");
			
		//Fill the SPNetwork Dialog 
			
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
			
			spNetworkDialog.dnsServer2TextField.clearText();
			spNetworkDialog.dnsServer2TextField.setText(E2EGlobals.config.spDnsIp_alt);
			
			spNetworkDialog.okButton.click();
			
			// The same guided-setup popup object is reused for every step. From here on, its text
			// is checked before each continue so that a click is only made on the expected step.
			if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout))
			{
				E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
				Utility.log("STEP 1 of Guided SET Up completed Successfully");
				Utility.log("STEP 2 of Guided SET Up Popped UP");
				
				if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout))
				{
					E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
					
				//Initialise Screen 

					initSpScreen.setupSPButton.click();
					
					if(initSP.isAvailable(maxTimeout))
					{
					
					//Action taken in Network Settings
					initSP.dialogMenu.selectItem("Network Settings");
					
					//TODO:Need to check the Network settings values matching with Network settings of SSMC.
					
					//Action taken in date and time 
					initSP.dialogMenu.selectItem("Date and Time");
					initSP.dateAndTimeSettingsSection.manuallyRadioButton.select();
					
					//Filling Credential Settings
					
					initSP.credentialSettings.newAdminPasswordField.setText(E2EGlobals.config.credentialsAdminPassword);
					initSP.credentialSettings.confirmAdminPasswordField.clearText();
					initSP.credentialSettings.confirmAdminPasswordField.setText(E2EGlobals.config.credentialsConfirmSdmin);
					initSP.credentialSettings.newHpPartnerPasswordField.clearText();
					initSP.credentialSettings.newHpPartnerPasswordField.setText(E2EGlobals.config.credentialsHpPass);
					initSP.credentialSettings.confirmHpPartnerPasswordField.clearText();
					initSP.credentialSettings.confirmHpPartnerPasswordField.setText(E2EGlobals.config.credentialsHpConfirm);


					//Filling the Support Settings 
					
					initSP.supportSettingsSection.emailNotificationButtonToggle.toggle();

					initSP.supportSettingsSection.remoteSupportProxyButtonToggle.toggle();
					
					// The protocol is chosen before the proxy host and port are filled in, and
					// proxy authentication is switched on before its user and password fields are
					// filled.
					initSP.supportSettingsSection.remoteSupportProtocolMenu.selectItem("SOCKS4");

					initSP.supportSettingsSection.remoteSupportProxyNameIPField.clearText();
					initSP.supportSettingsSection.remoteSupportProxyNameIPField.setText(E2EGlobals.config.spProxyIp);

					initSP.supportSettingsSection.remoteSupportProxyPortField.clearText();
					initSP.supportSettingsSection.remoteSupportProxyPortField.setText(E2EGlobals.config.spSocksAuthPort);	
					

					initSP.supportSettingsSection.remoteSupportProxyAuthButtonToggle.toggle();
					
					initSP.supportSettingsSection.remoteSupportProxyAuthUserField.clearText();
					initSP.supportSettingsSection.remoteSupportProxyAuthUserField.setText(E2EGlobals.config.proxyAuthServerUser);
					
					initSP.supportSettingsSection.remoteSupportProxyAuthPasswordField.clearText();
					initSP.supportSettingsSection.remoteSupportProxyAuthPasswordField.setText(E2EGlobals.config.proxyAuthServerPassword);
							
					
					initSP.setupButton.click();
					
					if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout))
					{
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
										// Clicking the reboot link restarts the service processor.
										// The wait below blocks until it answers again, so the
										// next popup check runs against the restarted console.
										spSetup.rebootLink.click();

										//Wait untill Server comes up
										SPRestHelper.waitUntilServerAvailable();
										
										if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout))
										{
											if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText().contains("Step 3"))
											{
												Utility.log("The Guided setup pop up saying to login and attach a storeServ appeared");
												E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
													
												if (login.isAvailable(maxTimeout)) {
													
													Utility.log("Success... the SP is initialised and login screen is visible ");
												
												//Login to SSSC
													
												if(loginToSsscGuided())
												{

												//verify added SP is visible and ready
													
												if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout))
												{
													// Only the "You are ready" step is advanced with the
													// next button. The following popup is dismissed with
													// continue.
													if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText().contains("You are ready"))
													{
														E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.nextButton.click();
														
														if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout))
														{
																E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
														
														//Navigates to overview page and verify the configuration properties
														if(addDialog.isAvailable(maxTimeout))
														{
																	
														// The add-system dialog is cancelled, so no storage
														// system is attached. Closing it only clears the way
														// to the service processor overview.
														addDialog.cancelButton.click();
														E2EGlobals.sssc.service.serviceProcessor.navigateTo();
														
														if(overview.actionsMenu.exists(maxTimeout))
														{
															// The SP id shown on the overview page is the key
															// passed to both validations below, so the overview
															// must be fully loaded (actions menu present) before
															// it is read.
															String SpSerial=overview.SPid.getText();
														if(validateSPConfiguration(SpSerial))
														{
																	Utility.log("all Configuration Values of SP are verified");
														
														//Validing the values in Axeda and Stats
																	
														if(validateSPConfigInAxedaStats(SpSerial))
														{
															Utility.log("Axeda and Stats Validation Successfull");
															return true;
														}
														
														else { Utility.log("Axeda Or Stats Validation Unsucessfull"); return false;}
														
													}else { Utility.log("the SP configuration values has mismatch"); return false;}
												}else { Utility.log("The Overview Page did not appear"); return false;}
												}else { Utility.log("The Add SYstem dialog add not appear"); return false;}
											}else { Utility.log(" The Guided Pop Up did not appear"); return false;}
										}else { Utility.log(" The Guided Pop Up did not appear"); return false;}
									}else { Utility.log(" The Guided Pop Up did not appear"); return false;}
								} else { Utility.log("The Login to SSSC was unsuccessfull... Check the credentials"); return false;}
							} else { Utility.log("the login screen is unavailable"); return false;}
						}else { Utility.log(" The Guided Pop Up did not appear"); return false;}
					} else { Utility.log(" The Guided Pop Up did not appear"); return false;}
									}else{Utility.log("The Reboot Link dind not appear "); return false;}
						}else{Utility.log(" The Guided Pop Up did not appear"); return false;}
					}else{Utility.log(" The Guided Pop Up did not appear"); return false;}
				}else{Utility.log("The Guided Opo up did not contain the Expected Text 'Step2'"); return false;}
			} else{Utility.log(" The Guided Pop Up did not appear"); return false;}
			}else{Utility.log("the initialise SP dialog is Unavailable"); return false;}
		}else{Utility.log(" The Guided Pop Up did not appear"); return false;}
			}else{Utility.log(" The Guided Pop Up did not appear"); return false;}
		}else {Utility.log("The Set up network dialog did not appear"); return false;}
		}else {Utility.log("The Connect SP dialog did not appear"); return false;}
		}else { Utility.log(" The Guided Pop Up did not appear"); return false;}
		}
		catch(Exception E)
		{
			// Every exception from the steps above, including JSch and IO ones, ends up here and
			// turns into a false result instead of propagating.
			Utility.log("Exception Occured during the Test ");
			Utility.log(E.getMessage());
		}
		// Every path inside the try returns on its own, so this line is reached only after an
		// exception has been caught and logged.
		return false;
	}

}
