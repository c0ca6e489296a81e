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

public class SsscInitialiseHelper {
	/**
	 * These fields are read from E2EGlobals and SSMCGlobals once, when the class is first loaded,
	 * so those globals must be populated before any method here is called. A later reassignment of
	 * the globals is not seen by these fields.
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
	 * One wait bound shared by every screen, dialog and popup check in the guided flow. Changing
	 * it changes how long each step may take before the method gives up.
	 */
	static int maxTimeout=450;
	
	
	/**
	 * Uninitialises the service processor, walks the guided setup to initialise it again
	 * and validates the resulting configuration.
	 */
	public static boolean initialiseSpConfig22()throws JSchException, IOException
	{
		// Returns true only when every guided step appears in order and both validations pass. A
		// missing screen is logged and returns false rather than throwing.
		Utility.log("Starting Unitialization Process.....");
		try{
		
		UninitializeSp.uninitializeSpProcess(E2EGlobals.config.spIp, "root", "<root-password>");
		Utility.log("SP uninitialize complete!");
		Utility.log("placing .spid in /sp/conf");
		// The .spid file is copied after uninitialise and before the restart wait, the order the
		// log lines follow.
		SshCommandExecutor.executeSshCommandToCopyFile(E2EGlobals.config.spIp);
		Utility.log("copied .spid in /sp/conf");
		Utility.log("Waiting for SP restart.....");
		// The host is switched to the SP address before waiting, so the availability check runs
		// against that address.
		TestHelper.changeHost(E2EGlobals.config.spIp);
		SPRestHelper.waitUntilServerAvailable();
		Utility.log("Launched SSSC");
		SSSCConsole.browser.navigate(E2EGlobals.config.launchUrl);
		Utility.sleep(10, TimeUnit.SECONDS);
		
		ServiceConsoleEulaAgreementPopup speula= ServiceConsoleEulaAgreementPopup.INSTANCE;
		// The EULA popup may not be shown. If it is absent after 60, the flow goes on without
		// clicking accept.
		if(speula.isDisplayed(60))
		{
			speula.acceptButton.click();     
		}
		
		Utility.sleep(10,TimeUnit.SECONDS);
		
		// The same guided setup popup is reused for every step. Each continue click must be
		// followed by a fresh display check before the next action.
		if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout))
		{
			E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
			if(connectSP.isAvailable(maxTimeout))
			{
			connectSP.connectSPButton.click();
			if(spNetworkDialog.isAvailable(maxTimeout))
			{
			Utility.log("SuccessFully Navigated to Initialise SP page........");
			spNetworkDialog.spNameTextField.clearText();
			spNetworkDialog.spNameTextField.setText(E2EGlobals.config.spName);
			spNetworkDialog.ipAddressTextField.clearText();
			spNetworkDialog.ipAddressTextField.setText(E2EGlobals.config.spIp);
			spNetworkDialog.subnetMaskTextField.clearText();
			spNetworkDialog.subnetMaskTextField.setText(E2EGlobals.config.spSubnet);
			spNetworkDialog.gatewayTextField.clearText();
			spNetworkDialog.gatewayTextField.setText(E2EGlobals.config.spServiceGateway);
			// The network speed is fixed here rather than taken from config.
			spNetworkDialog.networkSpeedMenu.selectItem("100M");
			spNetworkDialog.dnsDomainTextField.clearText();
			spNetworkDialog.dnsDomainTextField.setText(E2EGlobals.config.spDomainName);
			spNetworkDialog.dnsServer1TextField.clearText();
			spNetworkDialog.dnsServer1TextField.setText(E2EGlobals.config.spDnsIp);
			spNetworkDialog.okButton.click();


			if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout))
			{
				E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
				Utility.log("STEP 1 of Guided SET Up completed Successfully");
				Utility.log("STEP 2 of Guided SET Up Popped UP");
				if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout))
				{
					E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
					initSpScreen.setupSPButton.click();
					if(initSP.isAvailable(maxTimeout))
					{
						// "Network Settings" is selected before "Date and Time", so the date and
						// time section is open when its radio button is selected.
						initSP.dialogMenu.selectItem("Network Settings");
						initSP.dialogMenu.selectItem("Date and Time");
						initSP.dateAndTimeSettingsSection.manuallyRadioButton.select();
						initSP.credentialSettings.newAdminPasswordField.setText(E2EGlobals.config.credentialsAdminPassword);
						initSP.credentialSettings.confirmAdminPasswordField.clearText();;
						initSP.credentialSettings.confirmAdminPasswordField.setText(E2EGlobals.config.credentialsConfirmSdmin);
						initSP.credentialSettings.newHpPartnerPasswordField.clearText();;
						initSP.credentialSettings.newHpPartnerPasswordField.setText(E2EGlobals.config.credentialsHpPass);
						initSP.credentialSettings.confirmHpPartnerPasswordField.clearText();
						initSP.credentialSettings.confirmHpPartnerPasswordField.setText(E2EGlobals.config.credentialsHpConfirm);	  

						// toggle() flips the current state rather than setting it. These toggles
						// assume the defaults of a freshly uninitialised SP, and on any other
						// starting state they would end up inverted.
						initSP.supportSettingsSection.emailNotificationButtonToggle.toggle();
						initSP.supportSettingsSection.remoteSupportProxyButtonToggle.toggle();
						initSP.supportSettingsSection.remoteSupportProtocolMenu.selectItem("HTTP");
						initSP.supportSettingsSection.remoteSupportProxyNameIPField.clearText();
						initSP.supportSettingsSection.remoteSupportProxyNameIPField.setText(E2EGlobals.config.spProxyIp);
						initSP.supportSettingsSection.remoteSupportProxyPortField.clearText();
						initSP.supportSettingsSection.remoteSupportProxyPortField.setText(E2EGlobals.config.spHttpAuthPort);
						// The proxy auth toggle comes before the user and password fields, which
						// are filled right after it.
						initSP.supportSettingsSection.remoteSupportProxyAuthButtonToggle.toggle();
						initSP.supportSettingsSection.remoteSupportProxyAuthUserField.clearText();
						initSP.supportSettingsSection.remoteSupportProxyAuthUserField.setText(E2EGlobals.config.proxyAuthServerUser);
						initSP.supportSettingsSection.remoteSupportProxyAuthPasswordField.clearText();
						initSP.supportSettingsSection.remoteSupportProxyAuthPasswordField.setText(E2EGlobals.config.proxyAuthServerPassword);
						initSP.setupButton.click();
						if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout))
						{
							// The popup text is checked because the same popup is shown for
							// several steps. Only its text tells "Step 2" apart from the reboot
							// prompt and "Step 3".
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

											// After the reboot link is clicked, the flow waits for
											// the server to come back before checking the popup
											// again.
											SPRestHelper.waitUntilServerAvailable();
											
											if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout))
											{
												if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText().contains("Step 3"))
												{
													Utility.log("The Guided setup pop up saying to login and attach a storeServ appeared");
													E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
													
													if(login.isAvailable(maxTimeout))
													{
													
													Utility.log("Success... the SP is initialised and login screen is visible ");
													// A false result from loginToSsscGuided ends the
													// flow with false.
													if (loginToSsscGuided()) {
														if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout))
														{
															if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText().contains("You are ready"))
															{
																E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.nextButton.click();
																if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout))
																{
																
																E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
																
																	if(addDialog.isAvailable(maxTimeout))
																	{
																		// The add system dialog is cancelled, so no storage
																		// system is attached by this flow.
																		addDialog.cancelButton.click();
																		
																		E2EGlobals.sssc.service.serviceProcessor.navigateTo();
																		
																		if(overview.actionsMenu.exists(maxTimeout))
																		{
																			// The SP id shown on the overview page is the key
																			// passed to both validations below.
																			String SpSerial=overview.SPid.getText();
																			// Axeda and stats are checked only after the
																			// configuration values match, so a configuration
																			// mismatch never reaches them.
																			if(validateSPConfiguration(SpSerial))
																			{
																				Utility.log("all Configuration Values of SP are verified");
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
												

												}
												else
												{
													Utility.log(" The Guided Pop Up did not appear");
													return false;
												}

											}else
											{
												Utility.log(" The Guided Pop Up did not appear");
												return false;
											}
										}
										else
										{
											Utility.log("The Reboot Link dind not appear ");
											return false;
										}
									}
									else
									{
										Utility.log(" The Guided Pop Up did not appear");
										return false;
									}

								}else
								{
									Utility.log(" The Guided Pop Up did not appear");
									return false;
								}

							}
							else
							{
								Utility.log("The Guided Opo up did not contain the Expected Text 'Step2'");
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
			else
			{
				Utility.log("The Set up network dialog did not appear");
				return false;
			}
			}
			else
			{
				Utility.log("The Connect SP dialog did not appear");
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
		Utility.log("Exception Occured during the Test ");
		Utility.log(E.getMessage());
		
		return false;
	}
}

}
