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
import com.hp.tpd.test.uipiano.screens.storagesystems.systems.SystemsPanel;
import com.hp.tpd.test.uipiano.screens.storagesystems.systems.dialogs.AddSystemDialog;
import com.jcraft.jsch.JSchException;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Guided initialisation flow for a service processor in the SSSC console:
 * resetting the device, walking through the guided setup pop-ups, filling in
 * network, credential and support settings, and finally checking the resulting
 * configuration.
 */
public class SsscInitialiseHelper
{

/**
 * These screen objects are captured once, when the class is first loaded. E2EGlobals.sssc and
 * SSMCGlobals.sssc must already be set by then; a null there makes class initialisation fail with
 * ExceptionInInitializerError, and the helper cannot be used at all.
 */
private static InitializeServiceProcessorDialog initSP=E2EGlobals.sssc.setupSPScreen.initializeSPDialog;

private static ServiceProcessorSetupDialog spSetup=E2EGlobals.sssc.setupSPScreen.serviceProcessorSetupDialog;

private static SetupServiceProcessorScreen initSpScreen=E2EGlobals.sssc.setupSPScreen;

private static ServiceLogInScreen login=E2EGlobals.sssc.serviceLogInScreen;

private static SPNetworkConfigurationDialog spNetworkDialog=SSMCGlobals.sssc.connectSPScreen.spNetworkConfigurationDialog;

private static OverviewDetails overview=E2EGlobals.sssc.service.serviceProcessor.overviewDetails;

private static ConnectServiceProcessorScreen connectSP=SSMCGlobals.sssc.connectSPScreen;

private static SystemsPanel systemsPanel=SSMCGlobals.sssc.storageSystems.systems;

private static AddSystemDialog addDialog=systemsPanel.addSystemDialog;


/**
 *  Timeout passed to the wait checks
 */
static int maxTimeout=450;


/**
 * Runs the whole flow and returns true only when every dialog appears within maxTimeout, every
 * pop-up text matches and both validations pass. A missing dialog or unexpected text logs a
 * message and returns false. Any exception inside the try is also turned into false rather than
 * thrown.
 */
public static boolean initialiseSpConfig1() throws JSchException, IOException {

	Utility.log("Starting Unitialization Process.....");

	try
	{

		//call ssh helper to uninitialize the device

		UninitializeSp.uninitializeSpProcess(E2EGlobals.config.spIp, "root", "<sp-root-password>");

		Utility.log("SP uninitialize complete!");
		//copy file.
		
		Utility.log("placing .spid in /sp/conf");

		// Runs after the uninitialise and before the restart wait, so the .spid file is in place
		// when the SP comes back up.
		SshCommandExecutor.executeSshCommandToCopyFile(E2EGlobals.config.spIp);

		Utility.log("copied .spid in /sp/conf");

		Utility.log("Waiting for SP restart.....");

		// The host is switched to the SP before polling. Both this availability wait and the one
		// after the reboot link is clicked rely on it.
		TestHelper.changeHost(E2EGlobals.config.spIp);
		SPRestHelper.waitUntilServerAvailable();
		
		//loading the test kit application

		Utility.log("Launched SSSC");
		
		SSSCConsole sssc = E2EGlobals.sssc;
		
		SSSCConsole.browser.navigate(E2EGlobals.config.launchUrl);
		
		//accepting the EULA the first time
		
		ServiceConsoleEulaAgreementPopup speula =ServiceConsoleEulaAgreementPopup.INSTANCE;

		// The EULA only shows on first launch. If it is not visible within 60, the flow carries on
		// without clicking rather than failing.
		if(speula.isDisplayed(60))
			
		{
			
		speula.acceptButton.click();
			
		}
		
		// Fixed 10 second pause after the EULA step, before the wait for the guided pop-up starts.
		Utility.sleep(10, TimeUnit.SECONDS);
		

		//Waiting for the Guided Set Up Pop Up to Appear
		
		if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout))
		{
			
			E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
			
			
		// Reached only after the first guided pop-up has been continued. If the connect dialog
		// does not appear in time, the run stops with false.
		if(connectSP.isAvailable(maxTimeout))
		{

			connectSP.connectSPButton.click();

		}
		else
		{
			Utility.log("The Connect SP dialog did not appear");
			return false;

		}

		// setting up the network dialog

		if(spNetworkDialog.isAvailable(maxTimeout))
		{
			Utility.log("SuccessFully Navigated to Initialise SP page........");

			// Each field is cleared before its text is set, so any value already shown in the
			// dialog is replaced rather than appended to.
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

		}
		else
		{
			Utility.log("The Set up network dialog did not appear");
			return false;
		}

				// The same guided setup pop-up object is reused for every stage, so later checks
				// read its text ("Step 2", "Reboot", "Step 3", "You are ready") to tell the stages
				// apart. Here and at the next check, any visible pop-up is accepted without
				// reading its text.
				if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout))
					
				{
					
					//Step 1 has come which says the SP has been successfully initialised
					
					E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
					
					Utility.log("STEP 1 of Guided SET Up completed Successfully");
						
						//STEP 2 Popping UP
					
					Utility.log("STEP 2 of Guided SET Up Popped UP");
						
					if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout))	
						
					{
						
						E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
						
					}
					
					else
					{
						
						Utility.log(" The Guided Pop Up did not appear");
						return false;
					}
							
				initSpScreen.setupSPButton.click();

				if(initSP.isAvailable(maxTimeout))
				{
					// Selecting "Network Settings" and then "Date and Time" moves through the
					// dialog's sections before the date mode, credentials and support settings are
					// filled in.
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

					initSP.supportSettingsSection.emailNotificationButtonToggle.toggle();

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

					// After setup, the next pop-up must contain "Step 2"; any other text ends the
					// run with false.
					initSP.setupButton.click();
					
					
					//Waiting for the Guided Pop UP to step 2
					
					// If the guided pop up comes we can say that the set up was completed successfully
					
					if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout))
					{
						
						
						if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText().contains("Step 2"))
						{
							
							Utility.log("The Guided setup pop up Step 2 Appeared");
							
							E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
							
							// STEP 3 saying click reboot link
							
							if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout))
							{
								
								
								if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText().contains("Reboot"))
								{
									
									Utility.log("The Guided setup pop up saying to click reboot link appeared");
									
									E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
									
									// Waiting for the reboot link to come
									
									if(spSetup.rebootLink.exists(maxTimeout))
									{
										Utility.log("The Setup is complete.. Waiting for reboot");
										
										// Clicking reboot restarts the SP, and the wait below
										// blocks until the REST endpoint answers again on the host
										// set before launch. Only then is the Step 3 pop-up looked
										// for.
										spSetup.rebootLink.click();
										
										
										SPRestHelper.waitUntilServerAvailable();
										
										// Waiting for the Guided Step 3 to come 
										
										if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout))
										{
										
										if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText().contains("Step 3"))
										{
											
											Utility.log("The Guided setup pop up saying to login and attach a storeServ appeared");
											
											E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
											
											//Waiting for the login screen to display
											
											
											if(login.isAvailable(maxTimeout))
											{
												Utility.log("Success... the SP is initialised and login screen is visible ");
												
												if(loginToSsscGuided())
												{
													
													// Waiting for the Guided STEP 4 to come
													
													if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout))
													{
														
														
													// This stage is advanced with nextButton, not with
													// continueButton like the other stages.
													if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText().contains("You are ready"))
													{
														// Clicking on the next button 
														 
														E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.nextButton.click();
														
														
														// Waiting for the Guided STEP 5 to come
														
														if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout))
														{
															
															//Clicking on the continue button
															
															E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
															
															
															//waiting for the add system dialog
															
															if(addDialog.isAvailable(maxTimeout))
															{
																
																// Clicking on Cancel button
																
																addDialog.cancelButton.click();
																
																//Navigating to the overview page
																
																E2EGlobals.sssc.service.serviceProcessor.navigateTo();
																
																
																// The Add System dialog has been cancelled, so no
																// storage system is attached. The actions menu
																// appearing is taken as the sign that the overview
																// page has loaded and the SP id can be read.
																if(overview.actionsMenu.exists(maxTimeout))
																{
																	
																	// Fetching the SP id from overview page
																	
																	String SpSerial=overview.SPid.getText();
																	
																	
																	//calling the function to verify if all the entered config settings are correct
																	
																	if(validateSPConfiguration(SpSerial))
																	{
																		
																		// The Axeda and Stats validation runs only once the
																		// configuration check has passed, and it uses the
																		// same SP id read from the overview page.
																		Utility.log("all Configuration Values of SP are verified");
																		
																		//checking for the Axeda and Statsviewer service configured
																	
																		if(validateSPConfigInAxedaStats(SpSerial))
																		{
																			
																			Utility.log("Axeda and Stats Validation Successfull");
																			return true;
																		}
																		
																		else
																		{
																			Utility.log("Axeda Or Stats Validation Unsucessfull");
																			return false;
																		}
																		
																	}
																	else 
																	{
																		Utility.log("the SP configuration values has mismatch");
																		return false;
																	}
																	
																}
																
																else
																{
																	
																	Utility.log("The Add SYstem dialog add not appear");
																	return false;
																	
																}
															}
															else
															{
																Utility.log("The Overview Page did not appear");
																return false;
																
															}
														}
														else
														{
																
															Utility.log(" The Guided Pop Up did not appear");
															return false;

														}
														
													}
													else
													{
															
														Utility.log(" The Guided Pop Up did not appear");
														return false;

													}
														
													}
													else
													{
													
														Utility.log(" The Guided Pop Up did not appear");
														return false;

													}
												}
												else
												{
													Utility.log("The Login to SSSC was unsuccessfull... Check the credentials");
													return false;
													
												}
											}
											else
											{
												
												Utility.log("the login screen is unavailable");
												return false;
											}
																								
										}// End of Step 3 Guided popup check
										
										else
										{
											
											Utility.log(" The Guided Pop Up did not appear");
											return false;
											
										}
										}
									
										else
										{ 
										
											Utility.log(" The Guided Pop Up did not appear");
											return false;
										
										}
										
									}// end of reboot link check
										
									else
									{
								
										Utility.log("The Reboot Link dind not appear ");
										return false;
									}
								
								}
								
							// Reboot text else
								else
								{
									Utility.log(" The Guided Pop Up did not appear");
									return false;
								}
							}
							else
							{
								Utility.log(" The Guided Pop Up did not appear");
								return false;
							}
								
						}
					
				//Step2 text else
					
						else
						{
						
							Utility.log("The Guided Opo up did not contain the Expected Text 'Step2'");
							return false;
						}
					
					}//end of checking for guided step 2 pop up
					
					else
					{
						
						Utility.log(" The Guided Pop Up did not appear");
						return false;
					}
					
				}
				else
				{
					Utility.log("the initialise SP dialog is Unavailable");
					return false;
				}

				}
		
				else
				{
					Utility.log(" The Guided Pop Up did not appear");
					return false;
			
				}
		
		}
		else
		{
			Utility.log(" The Guided Pop Up did not appear");
			return false;
		}
	}

	catch(Exception E)
	{
		// Catches every exception from the SSH, REST and UI steps. Only the message is logged,
		// without a stack trace, and that message can be null.
		Utility.log("Exception Occured during the Test ");
		Utility.log(E.getMessage());
		return false;
	}
	
}

}
