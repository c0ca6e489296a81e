package com.hp.sp.test.e2e.helpers;

import com.hp.piano.test.ui.elements.Button;
import com.hp.sp.test.e2e.E2EGlobals;
import com.hp.sp.test.helpers.SPRestHelper;
import com.hp.sp.test.ssh.SshCommandExecutor;
import com.hp.sp.test.ssh.UninitializeSp;
import com.hp.sp.test.util.SSHClient;
import com.hp.tpd.test.helpers.TestHelper;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;
import com.hp.tpd.test.uipiano.SSMCGlobals;
import com.hp.tpd.test.uipiano.screens.ConnectServiceProcessorScreen;
import com.hp.tpd.test.uipiano.screens.SSSCConsole;
import com.hp.tpd.test.uipiano.screens.ServiceLogInScreen;
import com.hp.tpd.test.uipiano.screens.SetupServiceProcessorScreen;
import com.hp.tpd.test.uipiano.screens.popups.TutorialPopup;
import com.hp.tpd.test.uipiano.screens.service.initsp.dialogs.InitializeServiceProcessorDialog;
import com.hp.tpd.test.uipiano.screens.service.initsp.dialogs.SPNetworkConfigurationDialog;
import com.hp.tpd.test.uipiano.screens.service.initsp.dialogs.ServiceProcessorSetupDialog;
import com.hp.tpd.test.uipiano.screens.service.serviceprocessor.details.OverviewDetails;
import com.hp.tpd.test.uipiano.screens.service.serviceprocessor.dialogs.EditSPDialog;
import com.hp.tpd.test.uipiano.screens.service.serviceprocessor.popups.ServiceConsoleEulaAgreementPopup;
import com.hp.tpd.test.uipiano.screens.storagesystems.systems.dialogs.AddSystemDialog;
import com.jcraft.jsch.JSchException;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Contains helper methods that are specific to SSSC Initialization, access to the initialising
 * popups, UI fields and methods that interact with those popups.
 * 
 */

public class SsscInitialiseHelper {

	// Service Console Popup Variables
	private static InitializeServiceProcessorDialog initSP = E2EGlobals.sssc.setupSPScreen.initializeSPDialog;
	/**
	 * These references are read once, when the class is first initialised, so they keep pointing
	 * at whatever the globals held at that moment even if the globals are reassigned later.
	 */
	private static ServiceProcessorSetupDialog spSetup = E2EGlobals.sssc.setupSPScreen.serviceProcessorSetupDialog;
	private static SetupServiceProcessorScreen initSpScreen = E2EGlobals.sssc.setupSPScreen;
	private static ServiceLogInScreen login = E2EGlobals.sssc.serviceLogInScreen;
	private static SPNetworkConfigurationDialog spNetworkDialog = SSMCGlobals.sssc.connectSPScreen.spNetworkConfigurationDialog;
	private static OverviewDetails overview = E2EGlobals.sssc.service.serviceProcessor.overviewDetails;
	private static ConnectServiceProcessorScreen connectSP = SSMCGlobals.sssc.connectSPScreen;
	private static AddSystemDialog addDialog = systemsPanel.addSystemDialog;

	// VARIABLES
	static int maxTimeout = 450;

	/**
	 * <p>
	 * Initialize SP configuration 2.5
	 * </p>
	 * <li>0.	Uninitialises the SP and places .spid in /sp/conf
	 * <li>1.	Launches the Browser
	 * <li>2.	Checks if the connect SP dialog appeared or not ,if appeared click on connect SP
	 * <li>3.	Checks if the Set up network dialog appeared or not , If appeared enters the network
	 * settings and clicks on OK button
	 * <li>4.	Checks if the guided Popup appeared or not (step 2)
	 * <li>5.	If the next guided Pop Up appears, click on continue and then click on setup SP
	 * <li>6.	Check if the the setUp SP dialog opens or not , if opens enters the required details,
	 * applies the settings and clicks on set up.
	 * <li>7.	Check if the Specified guided pop up opened or not, If opened , checks is the Text is
	 * Containing"Step 2" if contains click on continue button to close the guided pop up
	 * <li>8.	Check if the Guided Pop Up Gained focus or not , Checks if it contains the text "Reboot"
	 * , If it contains then click on continue on focused guided pop up
	 * <li>9.	check if the reboot link in the reboot dialog opens or not (Verifying set up completed
	 * or not) Once the link appears , click on it and waits for reboot
	 * <li>10.	Check if the Guided pop up displayed or not, to contain "Step 3" , then click on
	 * continue and login to SSSc with Guided Credentials
	 * <li>11.	Cancels the Add System dialog and validates the SP configuration on the SP, in Axeda
	 * and in Stats
	 * 
	 * @return true, if successful
	 */
	public static boolean initialiseSpConfig25() throws JSchException, IOException {

		Utility.log("Starting Unitialization Process.....");
		// The flag starts true and each failed check sets it false. The second phase runs only
		// while it is still true, so an early failure skips every later UI step.
		boolean returnValue = true;
		try {

			// Uninitialising runs over SSH as root before anything else, so each run starts from
			// an uninitialised SP.
			UninitializeSp.uninitializeSpProcess(E2EGlobals.config.spIp, "root", "root");

			Utility.log("SP uninitialize complete!");
			Utility.log("placing .spid in /sp/conf");

			// The .spid file is copied into /sp/conf after uninitialising, so the copy is not lost
			// by that step.
			SshCommandExecutor.executeSshCommandToCopyFile(E2EGlobals.config.spIp);

			Utility.log("copied .spid in /sp/conf");
			Utility.log("Waiting for SP restart.....");
			// The host must be switched to the SP before waiting, so that the availability poll
			// targets the freshly uninitialised SP.
			TestHelper.changeHost(E2EGlobals.config.spIp);

			SPRestHelper.waitUntilServerAvailable();

// Launch SSSC
			Utility.log("Launched SSSC");
			SSSCConsole.browser.navigate(E2EGlobals.config.launchUrl);
			// The fixed 10-second pause gives the page time to load before the EULA check starts
			// waiting.
			Utility.sleep(10, TimeUnit.SECONDS);

			ServiceConsoleEulaAgreementPopup speula = ServiceConsoleEulaAgreementPopup.INSTANCE;
			// The EULA popup is optional; if it does not show within 60, setup carries on without
			// accepting anything.
			if (speula.isDisplayed(60)) {
				speula.acceptButton.click();
			}

			// Check if the guided setup popup appeared
			if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {

				// Click on Continue button in the Guided pop up
				E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
				if (connectSP.isAvailable(maxTimeout)) {
					// Click on Connect SP button on connect SP dialog page
					connectSP.connectSPButton.click();

					if (spNetworkDialog.isAvailable(maxTimeout)) {
						Utility.log("SuccessFully Navigated to Initialise SP page........");
						// enter values to set up network configuration dialog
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

						if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {
							// Click On Continue Button of Previous Guided Pop Up
							E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
							Utility.log("STEP 1 of Guided SET Up completed Successfully");
							Utility.log("STEP 2 of Guided SET Up Popped UP");
						} else {
							Utility.log(" The Guided Pop Up did not appear");
							returnValue = false;
						}

					} else {
						Utility.log("The Set up network dialog did not appear");
						returnValue = false;

					}

				} else {
					Utility.log("The Connect SP dialog did not appear");
					returnValue = false;

				}

			} else {
				Utility.log(" The Guided Pop Up did not appear");
				returnValue = false;

			}

			// This is the Second Guided PopUp
			// Click on continue and then click on Set Up SP in the browser window
			if (returnValue) {
				// Check if the Guided pop up displayed or not
				if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {
					// Click on Continue On Previous Guided Pop Up
					E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();

					initSpScreen.setupSPButton.click();

					// Check the the setUp SP dialog opens or not,if opens enters the required
					// details,applies the settings and clicks on set up.
					if (initSP.isAvailable(maxTimeout)) {

						// Menu to be Selected
						initSP.dialogMenu.selectItem("Network Settings");
						initSP.dialogMenu.selectItem("Date and Time");
						// RadioButton options to be selected
						initSP.dateAndTimeSettingsSection.manuallyRadioButton.select();
// Enter New credential details

						initSP.credentialSettings.newAdminPasswordField.setText(E2EGlobals.config.credentialsAdminPassword);

						initSP.credentialSettings.confirmAdminPasswordField.clearText();
						initSP.credentialSettings.confirmAdminPasswordField
								.setText(E2EGlobals.config.credentialsConfirmSdmin);
						initSP.credentialSettings.newHpPartnerPasswordField.clearText();
						initSP.credentialSettings.newHpPartnerPasswordField
								.setText(E2EGlobals.config.credentialsHpPass);
						initSP.credentialSettings.confirmHpPartnerPasswordField.clearText();
						initSP.credentialSettings.confirmHpPartnerPasswordField
								.setText(E2EGlobals.config.credentialsHpConfirm);

						// Toggle e-mail notification
						initSP.supportSettingsSection.emailNotificationButtonToggle.toggle();
						initSP.setupButton.click();

						// The same guided popup is reused for every step, and only its text tells
						// the steps apart. The contains checks are case-sensitive substring
						// matches, so a change in wording breaks the flow.
						if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {
							// If the Guided Set Up Popup says Step 2- click On Continue
							if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText()
									.contains("Step 2")) {
								Utility.log("The Guided setup pop up Step 2 Appeared");
								E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
							} else {
								Utility.log("The Guided Opo up did not contain the Expected Text 'Step2'");
								returnValue = false;
							}

						} else {
							Utility.log(" The Guided Pop Up did not appear");
							returnValue = false;

						}

						// The reboot phase runs only if the "Step 2" popup was seen and dismissed.
						if (returnValue) {

							// check if the text of guided Pop Up saying that click on reboot link Appeared
							if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {
								if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText()
										.contains("Reboot")) {
									Utility.log("The Guided setup pop up saying to click reboot link appeared");
									// Click on Continue button of guided pop up once it gains focus
									E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();

									if (spSetup.rebootLink.exists(maxTimeout)) {
										Utility.log("The Setup is complete.. Waiting for reboot");
										spSetup.rebootLink.click();

										// The reboot link restarts the SP, so the guided popup for
										// step 3 can only be checked once the server answers
										// again.
										SPRestHelper.waitUntilServerAvailable();

										// check if the Guided pop up displayed or not, to contain "Step 3"
										if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {

											if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText()
													.contains("Step 3")) {
												Utility.log(
														"The Guided setup pop up saying to login and attach a storeServ appeared");

												E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton
														.click();

												if (login.isAvailable(maxTimeout)) {
													Utility.log(
															"Success... the SP is initialised and login screen is visible ");

													if (loginToSsscGuided()) {

														// Guided Set up Pop up

														if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup
																.isDisplayed(maxTimeout)) {

															if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText
																	.getText().contains("You are ready")) {

																// CLick on Next button in the Guided pop up
																E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.nextButton
																		.click();

																// Check if guided next button newScreen appeared
																if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup
																		.isDisplayed(maxTimeout)) {

																	// Click on continue in the guided Pop Up
																	E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton
																			.click();
																	// Cancelling the Add System dialog leaves the SP
																	// with no storage system attached before validation.
																	if (addDialog.isAvailable(maxTimeout)) {
																		// click on cancel in the New Dialog
																		addDialog.cancelButton.click();

																		E2EGlobals.sssc.service.serviceProcessor
																				.navigateTo();

																		// The actions menu appearing is taken as the sign
																		// that the overview details have loaded.
																		if (overview.actionsMenu.exists(maxTimeout)) {

																			// The SP ID shown on the overview is the serial used
																			// for every later validation.
																			String SpSerial = overview.SPid.getText();
																			if (validateSPConfiguration(SpSerial)) {

																				Utility.log(
																						"all Configuration Values of SP are verified");

																				if (validateSPConfigInAxedaStats(
																						SpSerial)) {

																					Utility.log(
																							"Axeda and Stats Validation Successfull");
																					// This reset to true is the only success path
																					// through the nested checks.
																					returnValue = true;

																				} else {
																					Utility.log(
																							"Axeda Or Stats Validation Unsucessfull");
																					returnValue = false;

																				}

																			} else {
																				Utility.log(
																						"the SP configuration values has mismatch");
																				returnValue = false;

																			}

																		} else {
																			Utility.log(
																					"The Add SYstem dialog add not appear");
																			returnValue = false;

																		}
																	} else {
																		Utility.log("The Overview Page did not appear");
																		returnValue = false;

																	}

																} else {
																	Utility.log(" The Guided Pop Up did not appear");
																	returnValue = false;

																}

															} else {
																Utility.log(" The Guided Pop Up did not appear");
																returnValue = false;

															}

														} else {
															Utility.log(" The Guided Pop Up did not appear");
															returnValue = false;

														}

													} else {
														Utility.log(
																"The Login to SSSC was unsuccessfull... Check the credentials");
														returnValue = false;

													}

												} else {
													Utility.log("the login screen is unavailable");
													returnValue = false;

												}

											} else {
												Utility.log(" The Guided Pop Up did not appear");
												returnValue = false;

											}

										} else {
											Utility.log(" The Guided Pop Up did not appear");
											returnValue = false;

										}

									} else {
										Utility.log("The Reboot Link dind not appear ");
										returnValue = false;

									}

								} else {
									Utility.log(" The Guided Pop Up did not appear");
									returnValue = false;

								}

							} else {
								Utility.log(" The Guided Pop Up did not appear");
								returnValue = false;

							}

						} // end of previous if condition

					} else {
						Utility.log("the initialise SP dialog is Unavailable");
						returnValue = false;

					}

				} else {
					Utility.log(" The Guided Pop Up did not appear");
					returnValue = false;

				}

			} // end of previous if condition

		} // end of Main Try Block
		catch (Exception E) {
			// Print The exception messages to Log if any occur
			Utility.log("Exception Occured during the Test ");
			Utility.log(E.getMessage());
			returnValue = false;
		}

		return returnValue;
	}

	/**
	 * Validate SP configuration.
	 * <ul>
	 * <li>validate the Resolve.conf</li>
	 * <li>validate the Cp3.conf</li>
	 * <li>validate the Agent ping</li>
	 * <li>validate the Ntp.conf</li>
	 * <li>validate the time zone</li>
	 * 
	 * @param SpSerial
	 *            the sp serial
	 * @return true, if successful
	 * @throws JSchException
	 *             the j sch exception
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 */
	public static boolean validateSPConfiguration(String SpSerial) throws JSchException, IOException {
		// Checks run in a fixed order (resolv.conf, CP3, agent ping, NTP, time zone) and stop at
		// the first failure, so later checks are not run and not logged.
		boolean returnValue = true;
		// Validating Resolve.conf against the DNS name and DNS IP
		if (validateResolveConf(E2EGlobals.config.spDomainName, E2EGlobals.config.spDnsIp)) {

			Utility.log("Resolve Conf validation Successfull.....");
			// Every occurrence of "SP" is removed, not only a leading one, and the remainder is
			// re-prefixed with "MP"; for example an SP ID of "SP12345" becomes "12345", and the
			// CP3 and agent checks then look for "MP12345".
			SpSerial = SpSerial.replace("SP", "");

			if (validateCp3Conf("/root/home/axeda", "MP" + SpSerial, "/sp/SPxfer")) {

				Utility.log("CP3 Conf validation Successfull.....");

				if (agentPing("MP" + SpSerial)) {

					Utility.log("The XGate Ping showed the SP ID....");

					// The expected NTP server value is passed as a literal and must match the
					// ntp.conf entry exactly.
					if (validateNtpConf("127.127.1.0")) {

						Utility.log("Success... Ntp.conf validation is Successfull...");

						if (timeZoneValidation(E2EGlobals.config.timeZone)) {

							Utility.log("Success...timezone validation is Successfull...");
						} else {
							Utility.log("TimeZone Failure....Mismatch between the timezones...");
							returnValue = false;
						}

					} else {
						Utility.log("Failure----: The Ntp server Ip mismatch occured in ntp.conf");
						returnValue = false;

					}

				} else {
					Utility.log("Failure----: The XGate ping showed mismatch of SP ID..");
					returnValue = false;

				}

			} else {
				Utility.log("CP3 Conf validation failure.....");
				returnValue = false;

			}

		} else {
			Utility.log("Resolve Conf validation failure.....");
			returnValue = false;

		}

		return returnValue;
	}

	/**
	 * Validate sp configuration in axeda stats.
	 * 
	 * @param SpSerial
	 *            the sp serial
	 * @return true, if successful
	 * @throws Exception
	 *             the exception
	 */
	public static boolean validateSPConfigInAxedaStats(String SpSerial) throws Exception {

		boolean returnValue = true;
		// The "SP" prefix is stripped and then added back for Axeda, so "SP12345" is searched as
		// "SP12345". For Stats only the part after the prefix is lowercased, because toLowerCase
		// binds to SpSerial before the concatenation, so "SPab12" is searched as "SPab12" and
		// "SPAB12" as "SPab12".
		SpSerial = SpSerial.replace("SP", "");

		if (AxedaHelper.getLogValidateSPid(E2EGlobals.config.axedaUrl, E2EGlobals.config.axedaUserName,
				E2EGlobals.config.axedaPassword, "SP" + SpSerial)) {
			Utility.log("Axeda validation Successfull..........");
			Utility.log("Waiting to Log on To Stats... Please Wait....");
			// Waits 3:20 Minutes
			Utility.sleep(200, TimeUnit.SECONDS);

			if (StatsHelper.login(E2EGlobals.config.statsUrl, E2EGlobals.config.statsUserName,
					E2EGlobals.config.statsPassword)) {
				Utility.log("Login to Stats Successfull");

				// The label and its spacing must match the SPCONFIG log line character for
				// character, because only the configured IP is appended.
				if (StatsHelper.getALogFileValidateLine("SPCONFIG", "SP IP Address    : " + E2EGlobals.config.spIp,
						"SP" + SpSerial.toLowerCase())) {
					Utility.log("SUCCESS: The Log line is Sucessfully Validated in Stats....");
				} else {
					Utility.log("Failure: The Log line was Absent in Stats....");
					returnValue = false;

				}

			} else {
				Utility.log("Failed to login to Stats");
				returnValue = false;

			}

		} else {
			Utility.log("Axeda validation Failed.....");
			returnValue = false;

		}
		return returnValue;
	}

	/**
	 * <p>
	 * edit SP config with Axeda
	 * </p>
	 *
	 * <li>1. Open Chrome Browser
	 * <li>2. Navigate to Launch URL
	 * <li>3. Log in with the hpepartner user
	 * <li>4. Maximize the browser
	 * <li>5. Select Edit Sp configuration from actions menu
	 * <li>6. Select legacy SSA Agent option
	 * <li>7. Apply the changes
	 */
	public static boolean editSPwithAxeda() {
		// This method returns true in every case. Any failure shows up only as an exception from
		// the UI calls.
		EditSPDialog spEdit = EditSPDialog.INSTANCE;
		Utility.log("Launch SP to edit with Axeda");
		SSSCConsole.browser.open("CHROME");
		SSSCConsole.browser.navigate(E2EGlobals.config.launchUrl);
		Utility.sleep(10, TimeUnit.SECONDS);
		Utility.log("Login to SP with hpepartner user");
		SsscInitialiseHelper.loginToSsscHpPartner();
		Utility.sleep(10, TimeUnit.SECONDS);
		Utility.log("Maximizing the browser");
		SSSCConsole.browser.maximize();
		overview.actionsMenu.selectItem("Edit SP configuration");
		Utility.sleep(3, TimeUnit.SECONDS);
		spEdit.remoteSupportSettings.legacySSAAgentRadioButton.select();
		spEdit.applyButton.click();
		// The fixed 40-second wait lets the applied configuration settle before navigating away
		// and closing the browser.
		Utility.sleep(40, TimeUnit.SECONDS);
		E2EGlobals.sssc.service.serviceProcessor.navigateTo();
		SSSCConsole.browser.close();
		Utility.log("edit SP with Axeda Success");
		return true;
	}

	/**
	 * <p>
	 * edit SP config with RDA
	 * </p>
	 *
	 * <li>1. Open Chrome Browser
	 * <li>2. Navigate to Launch URL
	 * <li>3. Log in with the hpepartner user
	 * <li>4. Maximize the browser
	 * <li>5. Select Edit Sp configuration from actions menu
	 * <li>6. Select RDA Agents option
	 * <li>7. Select HPE 3PAR QA option
	 * <li>8. Edit with RDA
	 */
	public static boolean editSPwithRDA() {
		EditSPDialog spEdit = EditSPDialog.INSTANCE;
		TutorialPopup tutorialPopup = TutorialPopup.INSTANCE;
		Utility.log("Launch SP to edit with RDA");
		SSSCConsole.browser.open("CHROME");
		SSSCConsole.browser.navigate(E2EGlobals.config.launchUrl);
		Utility.sleep(10, TimeUnit.SECONDS);
		Utility.log("Login to SP with hpepartner user");
		SsscInitialiseHelper.loginToSsscHpPartner();

		Utility.log("Maximizing the browser");
		SSSCConsole.browser.maximize();
		overview.actionsMenu.selectItem("Edit SP configuration");
		Utility.sleep(3, TimeUnit.SECONDS);
		// Select Radio Button
		spEdit.remoteSupportSettings.rdaSSAAgentRadioButton.select();
		// The collection server is chosen by its visible menu text, so the text must match the
		// menu entry exactly.
		spEdit.remoteSupportSettings.collectionServerMenu.selectItem("Internal HPE 3PAR QA");
		spEdit.applyButton.click();

		// The browser is closed after a fixed one-minute wait, with no check that the change took
		// effect. The method still returns true.
		Utility.sleep(1, TimeUnit.MINUTES);
		SSSCConsole.browser.close();

		Utility.log("edit SP with RDA Success");
		return true;
	}

	/**
	 * <p>
	 * Verifies the Cancel button of the Add System dialog and closes the dialog with it
	 * </p>
	 * <li>1. Click on "Cancel" button
	 *
	 * @return true, if successful
	 */
	public static boolean verifyAddDialogCancelAction() {
		boolean returnValue = false;

		// The button gets only 2 to appear. If it is missing, the method returns false without
		// clicking anything.
		returnValue = Verify.logAndCompare(addDialog.cancelButton.exists(2),
				"SUCCESS - The 'Cancel' button exists.", "ERROR - The 'Cancel' button does not exists");

		if (returnValue) {
			Utility.log("Clicking on Cancel button");
			Utility.sleep(5, TimeUnit.SECONDS);
			addDialog.cancelButton.click();
			Utility.sleep(10, TimeUnit.SECONDS);
			// Closure is checked once, after a fixed 10-second wait, with no polling.
			returnValue = Verify.logAndCompare(addDialog.isClosed(), "SUCCESS - The 'Add dialog' is closed successfully",
					"ERROR - The 'Add dialog' is not closed successfully");
		}
		return returnValue;
	}

	/**
	 * Gets the hp support password. This requires the asset number as it logs in to the SP via
	 * hpesupport to get the credential
	 * 
	 * @return Hp Support Password, or null if the login failed
	 */
	public static String getHpSupportPassword() {
		// This stays null if the SSH call throws. The stack trace is printed and not rethrown.
		String returnValue = null;
		SSMCGlobals.sssc.service.serviceProcessor.navigateTo();
		// The lookup waits up to 180 for the SP ID field to get a value before logging in over
		// SSH.
		SSMCGlobals.sssc.service.serviceProcessor.overviewDetails.generalFieldSet.waitForFieldSetValue("SP ID", 180);
		Utility.sleep(10, TimeUnit.SECONDS);
		SSMCGlobals.sssc.service.serviceProcessor.overviewDetails.generalFieldSet.getValue("SP ID");

		try {
			returnValue = SSHClient.loginToSPViaHpeSupportAndRunCommandForE2E(
					E2EGlobals.config, null, E2EGlobals.config.assetNumber);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return returnValue;
	}

	/**
	 * verifies the service processor guided popup and clicks the specified button
	 * 
	 * @param expectedGuidedText
	 *            text the guided popup is expected to contain
	 * @param button
	 *            button to click when the text matches
	 * @param buttonText
	 *            button name used in the log
	 */
	public static void verifyServiceProcessorGuidedPopup(String expectedGuidedText, Button button, String buttonText) {

		// Nothing happens and nothing is returned if the popup does not show within 20, the text
		// does not match, or the button is missing after 2. Callers cannot tell that the click was
		// skipped.
		if (SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(20)) {
			Utility.log("The service processor guided popup is available.");
			String guidedText = SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText();
			if (guidedText.contains(expectedGuidedText)) {
				Utility.log("SP Guided Setup Popup exists " + expectedGuidedText);
				if (button.exists(2)) {
					Utility.log(buttonText + " button exists");
					button.click();
				}
			}
		}
	}
}
