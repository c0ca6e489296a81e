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

// Initialises a service processor through the guided setup screens and then checks its configuration.
public class SsscInitialiseHelper {
	private static InitializeServiceProcessorDialog initSP = E2EGlobals.sssc.setupSPScreen.initializeSPDialog;
	private static ServiceProcessorSetupDialog spSetup = E2EGlobals.sssc.setupSPScreen.serviceProcessorSetupDialog;
	private static SetupServiceProcessorScreen initSpScreen = E2EGlobals.sssc.setupSPScreen;
	private static ServiceLogInScreen login = E2EGlobals.sssc.serviceLogInScreen;
	private static SPNetworkConfigurationDialog spNetworkDialog = SSMCGlobals.sssc.connectSPScreen.spNetworkConfigurationDialog;
	private static OverviewDetails overview = E2EGlobals.sssc.service.serviceProcessor.overviewDetails;
	private static ConnectServiceProcessorScreen connectSP = SSMCGlobals.sssc.connectSPScreen;
	private static AddSystemDialog addDialog = SsscInitialiseHelper.systemsPanel.addSystemDialog;
	/**
	 * Shared wait passed to every screen, popup and link check below. Changing it changes how long
	 * each step waits before the method gives up and returns false.
	 */
	static int maxTimeout = 450;
	
	/**
	 * Runs the whole guided setup from an uninitialised service processor and returns true only
	 * when every screen appears and both validations pass. Any missing screen or unexpected popup
	 * text is logged and returns false. Any Exception thrown inside is caught and also reported as
	 * false.
	 */
	public static boolean initialiseSpConfig2() throws JSchException, IOException {
		Utility.log("Starting Unitialization Process.....");
		try {
			// Resets the SP with root credentials so the guided setup starts from its first step.
			UninitializeSp.uninitializeSpProcess(E2EGlobals.config.spIp, "root", "root");
			Utility.log("SP uninitialize complete!");
			Utility.log("placing .spid in /sp/conf");
			SshCommandExecutor.executeSshCommandToCopyFile(E2EGlobals.config.spIp);
			Utility.log("copied .spid in /sp/conf");
			Utility.log("Waiting for SP restart.....");
			// The host is switched to the SP address before polling, so the availability wait
			// below targets the restarting SP.
			TestHelper.changeHost(E2EGlobals.config.spIp);
			SPRestHelper.waitUntilServerAvailable(); // Waiting for SP restart
			Utility.log("Launched SSSC");
			E2EGlobals.sssc.browser.navigate(E2EGlobals.config.launchUrl);
			// Adding Delay for EULA screen to appear
			Utility.sleep(10L, TimeUnit.SECONDS);

			// Agreeing for EULA Popup 
			ServiceConsoleEulaAgreementPopup speula = ServiceConsoleEulaAgreementPopup.INSTANCE;
			// The EULA is optional. If it is not shown within 60, the flow carries on without
			// clicking.
			if (speula.isDisplayed(60)) {
				speula.acceptButton.click();
			}
	
			// A fixed pause after the EULA, before waiting for the guided setup popup.
			Utility.sleep(10L, TimeUnit.SECONDS);
			
			// The same guided setup popup object is reused for every step. Each check waits for it
			// to reappear after the previous continue click, so the order of clicks must follow
			// the order the popups are shown.
			if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {
				E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
				if (connectSP.isAvailable(maxTimeout)) {
					connectSP.connectSPButton.click();
					if (spNetworkDialog.isAvailable(maxTimeout)) {
						Utility.log("SuccessFully Navigated to Initialise SP page........");
						// Entering the SP Network Details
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
						// Submitting the network settings should bring the popup back for the next
						// step.
						spNetworkDialog.okButton.click();
						// Should see Popup Button for Step 2.
						if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {
							E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
							Utility.log("STEP 1 of Guided SET Up completed Successfully");
							Utility.log("STEP 2 of Guided SET Up Popped UP");
							if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {
								E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
								// The setup button on the screen opens the initialise dialog
								// checked below.
								initSpScreen.setupSPButton.click();
								if (initSP.isAvailable(maxTimeout)) {
									// Filling SP time and date Settings

									initSP.dateAndTimeSettingsSection.ntpServer1TextField.clearText();
									initSP.dateAndTimeSettingsSection.ntpServer1TextField
											.setText(E2EGlobals.config.ntpServer);

									// Filling SP Credential Settings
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

									// SupportSettings setup
									initSP.supportSettingsSection.emailNotificationButtonToggle.toggle();
									initSP.supportSettingsSection.remoteSupportProxyButtonToggle.toggle();
									// The proxy protocol is fixed to HTTP, and the port field
									// takes the configured HTTP auth port.
									initSP.supportSettingsSection.remoteSupportProtocolMenu.selectItem("HTTP");
									initSP.supportSettingsSection.remoteSupportProxyNameIPField.clearText();
									initSP.supportSettingsSection.remoteSupportProxyNameIPField
											.setText(E2EGlobals.config.spProxyIp);
									initSP.supportSettingsSection.remoteSupportProxyPortField.clearText();
									initSP.supportSettingsSection.remoteSupportProxyPortField
											.setText(E2EGlobals.config.spHttpAuthPort);
									// The proxy user and password fields are filled only after the
									// auth toggle is clicked.
									initSP.supportSettingsSection.remoteSupportProxyAuthButtonToggle.toggle();

									initSP.supportSettingsSection.remoteSupportProxyAuthUserField.clearText();
									initSP.supportSettingsSection.remoteSupportProxyAuthUserField
											.setText(E2EGlobals.config.proxyAuthServerUser);

									initSP.supportSettingsSection.remoteSupportProxyAuthPasswordField.clearText();
									initSP.supportSettingsSection.remoteSupportProxyAuthPasswordField
											.setText(E2EGlobals.config.proxyAuthServerPassword);

									// click on setup button
									initSP.setupButton.click();
									if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {
										// String.contains is an exact, case-sensitive substring
										// match. A change in popup wording, such as "Step 2"
										// becoming "step 2", makes this branch fail.
										if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText()
												.contains("Step 2")) {
											Utility.log("The Guided setup pop up Step 2 Appeared");
											E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();

											if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {
												if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText()
														.contains("Reboot")) {
													Utility.log(
															"The Guided setup pop up saying to click reboot link appeared");
													E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
													if (spSetup.rebootLink.exists(maxTimeout)) {
														Utility.log("The Setup is complete.. Waiting for reboot");
														// Clicking reboot restarts the SP. The availability
														// wait below uses the host set earlier.
														spSetup.rebootLink.click();
														SPRestHelper.waitUntilServerAvailable();
														// After the reboot the popup must show the "Step 3"
														// text before the flow logs in.
														if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {
															if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText()
																	.contains("Step 3")) {
																Utility.log(
																		"The Guided setup pop up saying to login and attach a storeServ appeared");
																E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
																if (login.isAvailable(maxTimeout)) {
																	Utility.log(
																			"Success... the SP is initialised and login screen is visible ");
																	// Logging in leads to the final guided popup. A
																	// false result is reported as a credential problem.
																	if (loginToSsscGuided()) {
																		if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {
																			if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText()
																					.contains("You are ready")) {
																				// This popup is advanced with the next button,
																				// unlike the earlier steps, which use the continue
																				// button.
																				E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.nextButton.click();
																				if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed
																						(maxTimeout)) {
																					E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton
																							.click();
																					if (addDialog.isAvailable(
																							maxTimeout)) {
																						// The Add System dialog is cancelled, so no storage
																						// system is attached during this flow.
																						addDialog.cancelButton
																								.click();
																						E2EGlobals.sssc.service.serviceProcessor
																								.navigateTo();
																						// The actions menu is the sign that the overview
																						// page has loaded before the SP id is read.
																						if (overview.actionsMenu
																								.exists(maxTimeout)) {
																							// The SP id read here is the input to both
																							// validations that follow.
																							String SpSerial = overview.SPid
																									.getText();

																							// The second validation runs only if the
																							// configuration check passes. Either failure returns
																							// false.
																							if (validateSPConfiguration
																									(SpSerial)) {
																								Utility.log(
																										"all Configuration Values of " +
																												"SP are verified");

																								if (validateSPConfigInAxedaStats
																										(SpSerial)) {
																									Utility.log(
																											"Axeda and Stats Validation Successfull");
																									return true;
																								}

																								else {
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
																									"The Overview Page did " +
																											"not appear");
																							return false;
																						}

																					} else {
																						Utility.log(
																								"The Add SYstem dialog add not appear");
																						return false;
																					}

																				} else {
																					Utility.log(
																							" The Guided Pop Up did " +
																									"not appear");
																					return false;
																				}
																			} else {
																				Utility.log(
																						" The Guided Pop Up did not" +
																								" appear");
																				return false;
																			}
																		} else {
																			Utility.log(
																					" The Guided Pop Up did not appear");
																			return false;
																		}
																	} else {
																		Utility.log("The Login to SSSC was " +
																				"unsuccessfull... Check the credentials");
																		return false;
																	}
																} else {
																	Utility.log("the login screen is unavailable");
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
														Utility.log(
																"The Reboot Link dind not appear ");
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
											Utility.log(
													"The Guided Opo up did not contain the Expected Text 'Step2'");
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
