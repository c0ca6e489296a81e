/*
 * Drives a service processor (SP) from an uninitialised state through the service console's guided
 * setup in a browser, then checks the result over SSH and through two remote log checks. Each
 * initialiseSpConfigN method resets the SP over SSH, restores its .spid file, waits for the REST
 * server and accepts the EULA. It then walks a fixed chain of guided pop-ups, the network dialog,
 * the Initialise SP form, the reboot and the login; the variants differ only in the network, time
 * and proxy values they enter. Every step waits on one UI element and returns false with a log
 * line as soon as that element is missing, so a run stops at the first absent screen. The login
 * helpers, the invalidInitiallizeSp family and the validate* checks are shared by those flows and
 * by negative tests that expect setup to be refused. All methods work on static page objects taken
 * from E2EGlobals and SSMCGlobals at class load, and on one static browser and one REST target
 * that they change in place.
 */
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
import static com.hp.sp.test.e2e.E2EGlobals.config;
import static com.hp.sp.test.e2e.E2EGlobals.sssc;
import static com.hp.tpd.test.helpers.Utility.log;
import static com.hp.tpd.test.helpers.Utility.sleep;
import com.hp.sp.test.util.StrongPasswordUtils;
import com.hp.tpd.test.helpers.SessionToken;
import java.nio.file.Files;
import java.nio.file.Paths;
import com.hp.piano.test.ui.elements.Button;
import com.hp.sp.test.util.SSHClient;
import com.hp.tpd.test.helpers.Verify;
import com.hp.tpd.test.uipiano.screens.popups.TutorialPopup;
import com.hp.tpd.test.uipiano.screens.service.serviceprocessor.dialogs.EditSPDialog;

/**
 * Guided initialisation flow for a service processor in the SSSC console:
 * resetting the device, walking through the guided setup pop-ups, filling in
 * network, credential and support settings, and finally checking the resulting
 * configuration.
 */
public class SsscInitialiseHelper
{

/**
 * The page-object fields are read once, when the class is first initialised, from E2EGlobals.sssc
 * and SSMCGlobals.sssc. Both globals therefore have to hold their screens before any method here
 * runs: a null at that point fails class initialisation, and a later replacement of the globals is
 * not seen through these fields. This one is the Initialise SP form that the Set Up SP button
 * opens; the credential and support settings are filled into it.
 */
private static InitializeServiceProcessorDialog initSP=E2EGlobals.sssc.setupSPScreen.initializeSPDialog;

/**
 * Setup dialog holding the reboot link. The link showing up within maxTimeout after Set Up is
 * clicked is the sign that the console accepted the form, both in the initialise flows and in
 * every negative test built on invalidInitiallizeSp.
 */
private static ServiceProcessorSetupDialog spSetup=E2EGlobals.sssc.setupSPScreen.serviceProcessorSetupDialog;

/**
 * Screen holding the Set Up SP button. The guided flows click it right after dismissing the
 * step-two pop-up, and invalidInitiallizeSp waits for it directly after reloading the console.
 */
private static SetupServiceProcessorScreen initSpScreen=E2EGlobals.sssc.setupSPScreen;

/**
 * Login screen. Every login helper waits for it first and types the user name and password into
 * it. The guided flows also use its availability as the check that the SP came back after the
 * reboot.
 */
private static ServiceLogInScreen login=E2EGlobals.sssc.serviceLogInScreen;

/**
 * Network configuration dialog that the Connect SP button opens. Like connectSP and systemsPanel
 * below, it is taken from SSMCGlobals instead of E2EGlobals, so that global must be set up before
 * class load as well.
 */
private static SPNetworkConfigurationDialog spNetworkDialog=SSMCGlobals.sssc.connectSPScreen.spNetworkConfigurationDialog;

/**
 * Service processor overview. Its actions menu is the marker that the overview page has loaded,
 * and its SPid element supplies the serial text that is passed to both validators.
 */
private static OverviewDetails overview=E2EGlobals.sssc.service.serviceProcessor.overviewDetails;

/**
 * Connect SP screen that follows the first guided pop-up. Its button opens spNetworkDialog.
 */
private static ConnectServiceProcessorScreen connectSP=SSMCGlobals.sssc.connectSPScreen;

/**
 * Systems panel, used here only to reach the Add System dialog below.
 */
private static SystemsPanel systemsPanel=SSMCGlobals.sssc.storageSystems.systems;

/**
 * Add System dialog that the guided setup opens after login. The flows cancel it and do not add a
 * storage system, then navigate to the service processor page.
 */
private static AddSystemDialog addDialog=systemsPanel.addSystemDialog;


/**
 *  Timeout passed to the wait checks
 */
static int maxTimeout=450;


/**
 * Full guided initialisation with one DNS server, manual date and time, and an HTTP remote-support
 * proxy with authentication, followed by the SSH checks and the remote log checks. Returns true
 * only when every pop-up, dialog and validation passes. A missing screen returns false after one
 * log line, and any exception inside the try is caught, logged by message and also turned into
 * false, so callers see every failure as a plain false.
 */
public static boolean initialiseSpConfig1() throws JSchException, IOException {

	Utility.log("Starting Unitialization Process.....");

	// Everything from the SSH reset to the last validation sits in this one try. A failure in any
	// SSH, REST or UI call therefore ends the run here with false instead of propagating. The
	// reset on the next line logs in to the SP as root with the password given there.
	try
	{

		//call ssh helper to uninitialize the device

		UninitializeSp.uninitializeSpProcess(E2EGlobals.config.spIp, "root", "<sp-root-password>");

		// Reached only when uninitializeSpProcess returned normally; a failure there jumps
		// straight to the catch block.
		Utility.log("SP uninitialize complete!");
		//copy file.
		
		Utility.log("placing .spid in /sp/conf");

		// Copies the .spid file to the SP over SSH, as the log lines state. It runs after the
		// reset and before the restart wait, so the file is in place before the SP is polled
		// again.
		SshCommandExecutor.executeSshCommandToCopyFile(E2EGlobals.config.spIp);

		Utility.log("copied .spid in /sp/conf");

		Utility.log("Waiting for SP restart.....");

		// Points the shared REST helpers at the SP address. waitUntilServerAvailable polls that
		// host, so this call has to come first.
		TestHelper.changeHost(E2EGlobals.config.spIp);
		// Blocks until the REST server on the SP answers again after the reset. The console is
		// loaded only after this returns.
		SPRestHelper.waitUntilServerAvailable();
		
		//loading the test kit application

		Utility.log("Launched SSSC");
		
		SSSCConsole sssc = E2EGlobals.sssc;
		
		// Loads the console URL in the static browser. The EULA pop-up is then given 60 on its
		// wait, and if it does not show, the run carries on without treating that as a failure.
		SSSCConsole.browser.navigate(E2EGlobals.config.launchUrl);
		
		//accepting the EULA the first time
		
		ServiceConsoleEulaAgreementPopup speula =ServiceConsoleEulaAgreementPopup.INSTANCE;

		// The accept button is clicked only when the EULA pop-up is displayed, so a console whose
		// EULA was already accepted still passes this step.
		if(speula.isDisplayed(60))
			
		{
			
		speula.acceptButton.click();
			
		}
		
		// A fixed ten-second pause follows the EULA step before the first guided pop-up is waited
		// on.
		Utility.sleep(10, TimeUnit.SECONDS);
		

		//Waiting for the Guided Set Up Pop Up to Appear
		
		if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout))
		{
			
			// First guided pop-up. Continue leads to the Connect SP screen. If the pop-up does not
			// appear within maxTimeout, the outer else at the very end of the try returns false.
			E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
			
			
		// In this variant the Connect SP screen and the network dialog are checked one after
		// another rather than nested, and each failure returns false on the spot.
		if(connectSP.isAvailable(maxTimeout))
		{

			// Opens the network configuration dialog that is waited on next.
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
			// Each network field is cleared before typing, so text already in the field does not
			// remain in front of the configured value. This variant fills one DNS server only and
			// leaves the second DNS field as the dialog shows it.
			Utility.log("SuccessFully Navigated to Initialise SP page........");

			// The SP name, address, subnet and gateway come from the shared config. The same
			// address is later passed to the SSH and REST helpers, so it must be the address the
			// SP will actually answer on.
			spNetworkDialog.spNameTextField.clearText();

			spNetworkDialog.spNameTextField.setText(E2EGlobals.config.spName);

			spNetworkDialog.ipAddressTextField.clearText();

			spNetworkDialog.ipAddressTextField.setText(E2EGlobals.config.spIp);

			spNetworkDialog.subnetMaskTextField.clearText();

			spNetworkDialog.subnetMaskTextField.setText(E2EGlobals.config.spSubnet);

			spNetworkDialog.gatewayTextField.clearText();

			spNetworkDialog.gatewayTextField.setText(E2EGlobals.config.spServiceGateway);

			spNetworkDialog.dnsDomainTextField.clearText();

			// The DNS domain typed here is the value that validateResolveConf later expects on the
			// search line of resolv.conf.
			spNetworkDialog.dnsDomainTextField.setText(E2EGlobals.config.spDomainName);

			spNetworkDialog.dnsServer1TextField.clearText();

			// The first DNS server typed here is the value that validateResolveConf later expects
			// on a nameserver line.
			spNetworkDialog.dnsServer1TextField.setText(E2EGlobals.config.spDnsIp);

			// OK applies the network settings. The guided pop-up that follows is the step-one
			// confirmation.
			spNetworkDialog.okButton.click();

		}
		else
		{
			Utility.log("The Set up network dialog did not appear");
			return false;
		}

				// Two guided pop-ups are expected in a row. The first is dismissed as the end of
				// step one and the second, step two, must appear as well before Set Up SP is
				// clicked. The text of neither pop-up is checked at this point, only that one is
				// displayed.
				if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout))
					
				{
					
					//Step 1 has come which says the SP has been successfully initialised
					
					E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
					
					// From this point down every step is nested in the success branch of the one
					// before, and the matching else blocks further down return false in reverse
					// order of the checks.
					Utility.log("STEP 1 of Guided SET Up completed Successfully");
						
						//STEP 2 Popping UP
					
					Utility.log("STEP 2 of Guided SET Up Popped UP");
						
					// Second pop-up of the pair. Its Continue has to be clicked before the Set Up
					// SP button is clicked below.
					if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout))	
						
					{
						
						E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
						
					}
					
					else
					{
						
						// Fails the run when the step-two pop-up does not follow the step-one
						// pop-up.
						Utility.log(" The Guided Pop Up did not appear");
						return false;
					}
							
				// The button is clicked without a wait of its own. The isAvailable check on the
				// form that follows catches a dialog that never opens.
				initSpScreen.setupSPButton.click();

				// The Initialise SP form must open within maxTimeout, or the run ends at the
				// matching else with false.
				if(initSP.isAvailable(maxTimeout))
				{
					// Selecting Network Settings and then Date and Time moves the dialog menu to
					// the date section before the Manually option is chosen. The network values
					// entered earlier are not typed again here.
					initSP.dialogMenu.selectItem("Network Settings");

					initSP.dialogMenu.selectItem("Date and Time");

					// Manual date and time is chosen. No NTP server is typed in this variant.
					initSP.dateAndTimeSettingsSection.manuallyRadioButton.select();

					// The admin password typed here is the one loginToSsscGuided and loginToSssc
					// use later to log in as admin.
					initSP.credentialSettings.newAdminPasswordField.setText(E2EGlobals.config.credentialsAdminPassword);

					initSP.credentialSettings.confirmAdminPasswordField.clearText();

					initSP.credentialSettings.confirmAdminPasswordField.setText(E2EGlobals.config.credentialsConfirmSdmin);

					initSP.credentialSettings.newHpPartnerPasswordField.clearText();

					// The partner password typed here is the one loginToSsscHpPartner later uses
					// for the hpepartner login.
					initSP.credentialSettings.newHpPartnerPasswordField.setText(E2EGlobals.config.credentialsHpPass);

					initSP.credentialSettings.confirmHpPartnerPasswordField.clearText();

					initSP.credentialSettings.confirmHpPartnerPasswordField.setText(E2EGlobals.config.credentialsHpConfirm);

					// Each support toggle is called once per run. The proxy fields are filled
					// after the remote-support proxy toggle, and the authentication fields after
					// the authentication toggle.
					initSP.supportSettingsSection.emailNotificationButtonToggle.toggle();

					initSP.supportSettingsSection.remoteSupportProxyButtonToggle.toggle();

					// HTTP is paired with spHttpAuthPort. The SOCKS variants pair SOCKS4 or SOCKS5
					// with spSocksAuthPort instead.
					initSP.supportSettingsSection.remoteSupportProtocolMenu.selectItem("HTTP");

					initSP.supportSettingsSection.remoteSupportProxyNameIPField.clearText();

					// The proxy address and port come from the config and are cleared first, like
					// the network fields.
					initSP.supportSettingsSection.remoteSupportProxyNameIPField.setText(E2EGlobals.config.spProxyIp);

					initSP.supportSettingsSection.remoteSupportProxyPortField.clearText();

					initSP.supportSettingsSection.remoteSupportProxyPortField.setText(E2EGlobals.config.spHttpAuthPort);

					// Enables proxy authentication, after which the user and password fields below
					// are filled from proxyAuthServerUser and proxyAuthServerPassword.
					initSP.supportSettingsSection.remoteSupportProxyAuthButtonToggle.toggle();
					
					initSP.supportSettingsSection.remoteSupportProxyAuthUserField.clearText();

					initSP.supportSettingsSection.remoteSupportProxyAuthUserField.setText(E2EGlobals.config.proxyAuthServerUser);

					initSP.supportSettingsSection.remoteSupportProxyAuthPasswordField.clearText();

					initSP.supportSettingsSection.remoteSupportProxyAuthPasswordField.setText(E2EGlobals.config.proxyAuthServerPassword);

					// Submits the form. Whether the setup worked is judged only from the pop-ups
					// and the reboot link that follow.
					initSP.setupButton.click();
					
					
					//Waiting for the Guided Pop UP to step 2
					
					// If the guided pop up comes we can say that the set up was completed successfully
					
					if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout))
					{
						
						
						// Each later pop-up is matched on a text fragment, in this order: Step 2,
						// Reboot, Step 3, You are ready. A pop-up that shows with other text fails
						// the run, so these fragments must match the console wording exactly as
						// written, including case.
						if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText().contains("Step 2"))
						{
							
							Utility.log("The Guided setup pop up Step 2 Appeared");
							
							// Dismisses the Step 2 pop-up. The next pop-up must contain Reboot.
							E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
							
							// STEP 3 saying click reboot link
							
							if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout))
							{
								
								
								// Reboot prompt. Continue is clicked on it, and then the reboot
								// link itself is waited on.
								if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText().contains("Reboot"))
								{
									
									Utility.log("The Guided setup pop up saying to click reboot link appeared");
									
									E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
									
									// Waiting for the reboot link to come
									
									if(spSetup.rebootLink.exists(maxTimeout))
									{
										Utility.log("The Setup is complete.. Waiting for reboot");
										
										// Clicking the link restarts the SP. The console page
										// stays open and is expected to show the next pop-up once
										// the SP is back.
										spSetup.rebootLink.click();
										
										
										// Blocks until the REST host set before the reset answers
										// again, which is the only wait on the restart itself.
										SPRestHelper.waitUntilServerAvailable();
										
										// Waiting for the Guided Step 3 to come 
										
										if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout))
										{
										
										// After the reboot the page must show a Step 3 pop-up. Its
										// Continue leads to the login screen.
										if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText().contains("Step 3"))
										{
											
											Utility.log("The Guided setup pop up saying to login and attach a storeServ appeared");
											
											// Dismisses the Step 3 pop-up so the login screen
											// below can be used.
											E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
											
											//Waiting for the login screen to display
											
											
											if(login.isAvailable(maxTimeout))
											{
												// The login screen showing is taken as proof that
												// the SP finished initialising.
												Utility.log("Success... the SP is initialised and login screen is visible ");
												
												// loginToSsscGuided logs in as admin with
												// credentialsAdminPassword and returns true only
												// when a guided pop-up is showing afterwards. That
												// pop-up is the one checked next.
												if(loginToSsscGuided())
												{
													
													// Waiting for the Guided STEP 4 to come
													
													if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout))
													{
														
														
													// The post-login pop-up must contain You are ready.
													// Next and then Continue lead to the Add System
													// dialog, which is cancelled without adding
													// anything.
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
																
																
																// The overview actions menu is the page-loaded
																// marker before the SP ID text is read. That text
																// goes first to validateSPConfiguration (SSH file
																// checks) and then to validateSPConfigInAxedaStats
																// (remote log checks); both remove every SP
																// substring from it before building their expected
																// values.
																if(overview.actionsMenu.exists(maxTimeout))
																{
																	
																	// Fetching the SP id from overview page
																	
																	String SpSerial=overview.SPid.getText();
																	
																	
																	//calling the function to verify if all the entered config settings are correct
																	
																	if(validateSPConfiguration(SpSerial))
																	{
																		
																		// The remote log check runs only after every SSH
																		// check has passed.
																		Utility.log("all Configuration Values of SP are verified");
																		
																		//checking for the Axeda and Statsviewer service configured
																	
																		if(validateSPConfigInAxedaStats(SpSerial))
																		{
																			
																			// Only return of true in this method: every UI step
																			// and both validators succeeded.
																			Utility.log("Axeda and Stats Validation Successfull");
																			return true;
																		}
																		
																		else
																		{
																			// The SSH checks passed, but one of the two remote
																			// log checks did not.
																			Utility.log("Axeda Or Stats Validation Unsucessfull");
																			return false;
																		}
																		
																	}
																	else 
																	{
																		// One of the SSH file checks failed.
																		// validateSPConfiguration has already logged which
																		// one.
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
		// Any exception from the SSH, REST or UI calls lands here. Only its message is logged, and
		// that message can be null for some exception types.
		Utility.log("Exception Occured during the Test ");
		Utility.log(E.getMessage());
		// Failure by exception is reported to the caller the same way as a missing screen.
		return false;
	}
	
}

	/**
	 * Same guided flow as initialiseSpConfig1, with three differences: two DNS servers, the first
	 * NTP server field set from config.ntpServer instead of choosing manual time, and a ten-second
	 * pause before the EULA wait. The proxy is HTTP with authentication. Each step nests inside
	 * the success branch of the previous one, and the else blocks below return false with a log
	 * line, innermost first.
	 */
	public static boolean initialiseSpConfig2() throws JSchException, IOException {
		Utility.log("Starting Unitialization Process.....");
		try {
			// Resets the SP over SSH as root before anything else. Then the .spid file is restored
			// and the REST server polled, exactly as in the first variant.
			UninitializeSp.uninitializeSpProcess(E2EGlobals.config.spIp, "root", "root");
			Utility.log("SP uninitialize complete!");
			Utility.log("placing .spid in /sp/conf");
			SshCommandExecutor.executeSshCommandToCopyFile(E2EGlobals.config.spIp);
			Utility.log("copied .spid in /sp/conf");
			Utility.log("Waiting for SP restart.....");
			// The REST target must be switched to the SP before the restart poll, because the poll
			// uses whatever host was set last.
			TestHelper.changeHost(E2EGlobals.config.spIp);
			SPRestHelper.waitUntilServerAvailable(); // Waiting for SP restart
			Utility.log("Launched SSSC");
			// The console is loaded through E2EGlobals.sssc.browser. That is the same static field
			// the other variants reach as SSSCConsole.browser, here accessed through an instance.
			E2EGlobals.sssc.browser.navigate(E2EGlobals.config.launchUrl);
			// Adding Delay for EULA screen to appear
			Utility.sleep(10L, TimeUnit.SECONDS);

			// Agreeing for EULA Popup 
			ServiceConsoleEulaAgreementPopup speula = ServiceConsoleEulaAgreementPopup.INSTANCE;
			// The EULA is accepted only when shown within 60. A later visit to the same console
			// may not show it, and that is not a failure.
			if (speula.isDisplayed(60)) {
				speula.acceptButton.click();
			}
	
			Utility.sleep(10L, TimeUnit.SECONDS);
			
			// First guided pop-up. From here on every wait is nested, and the outermost else at
			// the end of the try answers this check.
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
						// The second DNS server comes from spDnsIp_alt. validateResolveConf later
						// looks only for the first server, spDnsIp, on a nameserver line.
						spNetworkDialog.dnsServer2TextField.clearText();
						spNetworkDialog.dnsServer2TextField.setText(E2EGlobals.config.spDnsIp_alt);
						// OK applies the network settings, including both DNS servers.
						spNetworkDialog.okButton.click();
						// Should see Popup Button for Step 2.
						if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {
							// Dismisses the step-one pop-up. A second pop-up for step two is
							// expected right after.
							E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
							Utility.log("STEP 1 of Guided SET Up completed Successfully");
							Utility.log("STEP 2 of Guided SET Up Popped UP");
							if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {
								// Step-two pop-up. Its Continue and the Set Up SP click have to
								// happen in this order, or the form is not opened.
								E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
								initSpScreen.setupSPButton.click();
								// The whole setup form is filled only once it is available within
								// maxTimeout.
								if (initSP.isAvailable(maxTimeout)) {
									// Filling SP time and date Settings

									initSP.dateAndTimeSettingsSection.ntpServer1TextField.clearText();
									// Instead of choosing manual time from the dialog menu, this
									// variant types config.ntpServer into the first NTP field
									// after clearing it.
									initSP.dateAndTimeSettingsSection.ntpServer1TextField
											.setText(E2EGlobals.config.ntpServer);

									// Filling SP Credential Settings
									initSP.credentialSettings.newAdminPasswordField
											.setText(E2EGlobals.config.credentialsAdminPassword);
									initSP.credentialSettings.confirmAdminPasswordField.clearText();
									// Credentials are filled in the same order as in every
									// variant: admin password, its confirmation, partner password,
									// its confirmation.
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
									// Enables the remote-support proxy once, so the protocol,
									// address and port fields after it can be filled.
									initSP.supportSettingsSection.remoteSupportProxyButtonToggle.toggle();
									// HTTP protocol with spHttpAuthPort for the port.
									initSP.supportSettingsSection.remoteSupportProtocolMenu.selectItem("HTTP");
									initSP.supportSettingsSection.remoteSupportProxyNameIPField.clearText();
									initSP.supportSettingsSection.remoteSupportProxyNameIPField
											.setText(E2EGlobals.config.spProxyIp);
									initSP.supportSettingsSection.remoteSupportProxyPortField.clearText();
									initSP.supportSettingsSection.remoteSupportProxyPortField
											.setText(E2EGlobals.config.spHttpAuthPort);
									// Proxy authentication is enabled after the port is filled,
									// then the user and password fields are filled.
									initSP.supportSettingsSection.remoteSupportProxyAuthButtonToggle.toggle();

									initSP.supportSettingsSection.remoteSupportProxyAuthUserField.clearText();
									initSP.supportSettingsSection.remoteSupportProxyAuthUserField
											.setText(E2EGlobals.config.proxyAuthServerUser);

									initSP.supportSettingsSection.remoteSupportProxyAuthPasswordField.clearText();
									initSP.supportSettingsSection.remoteSupportProxyAuthPasswordField
											.setText(E2EGlobals.config.proxyAuthServerPassword);

									// click on setup button
									initSP.setupButton.click();
									// The post-submit pop-up chain matches initialiseSpConfig1 in
									// order and in the text it checks.
									if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {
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
													// The reboot link proves the form was accepted.
													// Clicking it restarts the SP, and the REST wait
													// covers the restart.
													if (spSetup.rebootLink.exists(maxTimeout)) {
														Utility.log("The Setup is complete.. Waiting for reboot");
														spSetup.rebootLink.click();
														// Blocks on the REST server before the Step 3 pop-up
														// is looked for.
														SPRestHelper.waitUntilServerAvailable();
														if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {
															if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText()
																	.contains("Step 3")) {
																Utility.log(
																		"The Guided setup pop up saying to login and attach a storeServ appeared");
																E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
																if (login.isAvailable(maxTimeout)) {
																	Utility.log(
																			"Success... the SP is initialised and login screen is visible ");
																	// Login as admin with the password typed into the
																	// setup form. The method's true result also means a
																	// guided pop-up is visible.
																	if (loginToSsscGuided()) {
																		if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {
																			if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText()
																					.contains("You are ready")) {
																				E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.nextButton.click();
																				if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed
																						(maxTimeout)) {
																					E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton
																							.click();
																					// The Add System dialog must open after Continue.
																					// Cancel closes it so that the service processor
																					// page can be opened.
																					if (addDialog.isAvailable(
																							maxTimeout)) {
																						addDialog.cancelButton
																								.click();
																						E2EGlobals.sssc.service.serviceProcessor
																								.navigateTo();
																						if (overview.actionsMenu
																								.exists(maxTimeout)) {
																							// Serial text as shown on the overview page. Both
																							// validators normalise it themselves.
																							String SpSerial = overview.SPid
																									.getText();

																							// SSH checks first; the remote log checks run only
																							// when all of them pass.
																							if (validateSPConfiguration
																									(SpSerial)) {
																								Utility.log(
																										"all Configuration Values of " +
																												"SP are verified");

																								if (validateSPConfigInAxedaStats
																										(SpSerial)) {
																									Utility.log(
																											"Axeda and Stats Validation Successfull");
																									// Single success exit of this variant.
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

	// ------------------------------------------------------------
	// Initialise the SPConfiguration
	// ------------------------------------------------------------
	
	public static boolean initialiseSpConfig3() throws JSchException, IOException {
		
		// Variant with two DNS servers, manual date and time, and a SOCKS4 remote-support proxy
		// using spSocksAuthPort with authentication. Every branch inside the try returns. The
		// catch block here does not, so the final return false after the try is reached only when
		// an exception was thrown.
		Utility.log("Starting Unitialization Process.....");

		try {

			// Reset as root over SSH. This also resets the credentials and support settings that
			// the form below sets again.
			UninitializeSp.uninitializeSpProcess(E2EGlobals.config.spIp,
					"root", "root");
			Utility.log("SP uninitialize complete!");
			Utility.log("placing .spid in /sp/conf");
			// Restores .spid in /sp/conf before the restart poll.
			SshCommandExecutor.executeSshCommandToCopyFile(E2EGlobals.config.spIp);

			Utility.log("copied .spid in /sp/conf");
			Utility.log("Waiting for SP restart.....");

			// The REST target is switched to the SP address so that the restart poll and any later
			// REST helpers talk to it.
			TestHelper.changeHost(E2EGlobals.config.spIp);
			// Blocks until the SP answers after the reset.
			SPRestHelper.waitUntilServerAvailable();

			Utility.log("Launched SSSC");
		
			// Launch to get setup page
			SSSCConsole.browser.navigate(E2EGlobals.config.launchUrl);
		
			// Ten-second pauses after loading the console and again after the EULA step, as in
			// initialiseSpConfig2.
			Utility.sleep(10, TimeUnit.SECONDS);
		
		// Accept EULA for SSSC
		ServiceConsoleEulaAgreementPopup speula = ServiceConsoleEulaAgreementPopup.INSTANCE;

		// EULA accepted only when it shows within 60.
		if (speula.isDisplayed(60))
		{
			speula.acceptButton.click();
		}
	
		Utility.sleep(10, TimeUnit.SECONDS);
		// Get rid of "helper" pop ups
	
		if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout))
		{
			// Start of the nested guided chain. The one-line else blocks at the bottom close these
			// ifs from the innermost outwards, each returning false.
			E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
		
		// Connect SP screen, then the network dialog, each within maxTimeout.
		if (connectSP.isAvailable(maxTimeout))
		{
			connectSP.connectSPButton.click();
		
		if(spNetworkDialog.isAvailable(maxTimeout))
		{
			Utility.log("SuccessFully Navigated to Initialise SP page........");
			
		//Fill the SPNetwork Dialog 
			
			spNetworkDialog.spNameTextField.clearText();
			// Network values typed after clearing each field: name, address, subnet, gateway, DNS
			// domain, both DNS servers.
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
			// Second DNS server from spDnsIp_alt. Only the first server is checked later in
			// resolv.conf.
			spNetworkDialog.dnsServer2TextField.setText(E2EGlobals.config.spDnsIp_alt);
			
			// OK applies the network settings and should bring up the step-one pop-up.
			spNetworkDialog.okButton.click();
			
			if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout))
			{
				// Step one confirmed. A second pop-up for step two must follow.
				E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
				Utility.log("STEP 1 of Guided SET Up completed Successfully");
				Utility.log("STEP 2 of Guided SET Up Popped UP");
				
				if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout))
				{
					// Continue on the step-two pop-up must come before Set Up SP.
					E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
					
				//Initialise Screen 

					initSpScreen.setupSPButton.click();
					
					// The setup form must open within maxTimeout, or the run ends with false.
					if(initSP.isAvailable(maxTimeout))
					{
					
					//Action taken in Network Settings
					initSP.dialogMenu.selectItem("Network Settings");
					
					//TODO:Need to check the Network settings values matching with Network settings of SSMC.
					
					//Action taken in date and time 
					initSP.dialogMenu.selectItem("Date and Time");
					// Selecting Network Settings is a menu step only. The menu then moves to Date
					// and Time and the Manually option is chosen, so no NTP server is typed.
					initSP.dateAndTimeSettingsSection.manuallyRadioButton.select();
					
					//Filling Credential Settings
					
					initSP.credentialSettings.newAdminPasswordField.setText(E2EGlobals.config.credentialsAdminPassword);
					// Credentials as in the other variants, each field cleared before typing
					// except the first admin field.
					initSP.credentialSettings.confirmAdminPasswordField.clearText();
					initSP.credentialSettings.confirmAdminPasswordField.setText(E2EGlobals.config.credentialsConfirmSdmin);
					initSP.credentialSettings.newHpPartnerPasswordField.clearText();
					initSP.credentialSettings.newHpPartnerPasswordField.setText(E2EGlobals.config.credentialsHpPass);
					initSP.credentialSettings.confirmHpPartnerPasswordField.clearText();
					initSP.credentialSettings.confirmHpPartnerPasswordField.setText(E2EGlobals.config.credentialsHpConfirm);


					//Filling the Support Settings 
					
					initSP.supportSettingsSection.emailNotificationButtonToggle.toggle();

					// Enables the remote-support proxy so the SOCKS4 settings below can be
					// entered.
					initSP.supportSettingsSection.remoteSupportProxyButtonToggle.toggle();
					
					// SOCKS4 pairs with spSocksAuthPort here. The HTTP variants use
					// spHttpAuthPort.
					initSP.supportSettingsSection.remoteSupportProtocolMenu.selectItem("SOCKS4");

					initSP.supportSettingsSection.remoteSupportProxyNameIPField.clearText();
					initSP.supportSettingsSection.remoteSupportProxyNameIPField.setText(E2EGlobals.config.spProxyIp);

					initSP.supportSettingsSection.remoteSupportProxyPortField.clearText();
					initSP.supportSettingsSection.remoteSupportProxyPortField.setText(E2EGlobals.config.spSocksAuthPort);	
					

					// Enables proxy authentication. The user and password fields follow.
					initSP.supportSettingsSection.remoteSupportProxyAuthButtonToggle.toggle();
					
					initSP.supportSettingsSection.remoteSupportProxyAuthUserField.clearText();
					initSP.supportSettingsSection.remoteSupportProxyAuthUserField.setText(E2EGlobals.config.proxyAuthServerUser);
					
					initSP.supportSettingsSection.remoteSupportProxyAuthPasswordField.clearText();
					initSP.supportSettingsSection.remoteSupportProxyAuthPasswordField.setText(E2EGlobals.config.proxyAuthServerPassword);
							
					
					// Submits the form. The pop-up texts and the reboot link below decide the
					// result.
					initSP.setupButton.click();
					
					if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout))
					{
						// Step 2 text check after submit. A pop-up with other text ends the run.
						if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText().contains("Step 2"))
						{

							Utility.log("The Guided setup pop up Step 2 Appeared");
							E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
							
							if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout))
							{
							 // Reboot prompt. Its Continue is clicked before the reboot link is
							 // looked for.
							 if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText().contains("Reboot"))
							 {
									Utility.log("The Guided setup pop up saying to click reboot link appeared");
									E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
									
									if(spSetup.rebootLink.exists(maxTimeout))
									{
										Utility.log("The Setup is complete.. Waiting for reboot");
										// Restarts the SP through the reboot link. The REST poll
										// on the next statement waits for it to come back.
										spSetup.rebootLink.click();

										//Wait untill Server comes up
										SPRestHelper.waitUntilServerAvailable();
										
										if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout))
										{
											// Step 3 pop-up after the reboot. Its Continue leads
											// to the login screen.
											if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText().contains("Step 3"))
											{
												Utility.log("The Guided setup pop up saying to login and attach a storeServ appeared");
												E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
													
												// The login screen within maxTimeout is taken as
												// proof that initialisation finished.
												if (login.isAvailable(maxTimeout)) {
													
													Utility.log("Success... the SP is initialised and login screen is visible ");
												
												//Login to SSSC
													
												if(loginToSsscGuided())
												{

												//verify added SP is visible and ready
													
												if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout))
												{
													if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText().contains("You are ready"))
													{
														// You are ready pop-up. Next and then Continue lead
														// to the Add System dialog.
														E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.nextButton.click();
														
														if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout))
														{
																E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
														
														//Navigates to overview page and verify the configuration properties
														if(addDialog.isAvailable(maxTimeout))
														{
																	
														// Cancels the Add System dialog and opens the
														// service processor page for the SP ID.
														addDialog.cancelButton.click();
														E2EGlobals.sssc.service.serviceProcessor.navigateTo();
														
														if(overview.actionsMenu.exists(maxTimeout))
														{
															// Serial text read from the overview once its
															// actions menu is present.
															String SpSerial=overview.SPid.getText();
														// SSH file checks first, remote log checks second.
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
			// Logged by message only. Control then continues after the try.
			Utility.log("Exception Occured during the Test ");
			Utility.log(E.getMessage());
		}
		// Reached only after an exception, since every other path returns inside the try.
		return false;
	}

    /**
     * Variant with two DNS servers, config.ntpServer in the first NTP field, and a SOCKS4 proxy
     * with authentication. It is written as a run of checks that each return false early instead
     * of one deep nest, so the steps read top to bottom. Its network dialog wait is 30 instead of
     * maxTimeout.
     */
    public static boolean initialiseSpConfig4() throws JSchException, IOException {

        Utility.log("Starting Unitialization Process.....");
        try {
            // Reset as root over SSH, then .spid restore and REST poll, as in the other variants.
            UninitializeSp.uninitializeSpProcess(E2EGlobals.config.spIp,"root","root");
            Utility.log("SP uninitialize complete!");
            Utility.log("placing .spid in /sp/conf");
            SshCommandExecutor.executeSshCommandToCopyFile(E2EGlobals.config.spIp);
            Utility.log("copied .spid in /sp/conf");
            Utility.log("Waiting for SP restart.....");
            // REST helpers pointed at the SP before the restart poll.
            TestHelper.changeHost(E2EGlobals.config.spIp);
            SPRestHelper.waitUntilServerAvailable();
            Utility.log("Launched SSSC");
            // Console loaded through the static browser field via E2EGlobals.sssc.
            E2EGlobals.sssc.browser.navigate(E2EGlobals.config.launchUrl);
            // Pause before the EULA wait, and another after it.
            Utility.sleep(10, TimeUnit.SECONDS);//Wait for EULA Page

            ServiceConsoleEulaAgreementPopup speula = ServiceConsoleEulaAgreementPopup.INSTANCE;

            // EULA accepted only when shown within 60.
            if (speula.isDisplayed(60)) {
                // Accept the EULA
                speula.acceptButton.click();
            }
            Utility.sleep(10, TimeUnit.SECONDS);
            // The outer block spans every later step. Its else at the end reports the first guided
            // pop-up missing.
            if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout))
            {
                E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
                // The Connect SP check encloses every remaining step. Its else is the second-last
                // branch of the method.
                if(connectSP.isAvailable(maxTimeout))
                {
                    connectSP.connectSPButton.click();
                    // Shorter wait than anywhere else in the flow: the network dialog must appear
                    // within 30 on isAvailable.
                    if(spNetworkDialog.isAvailable(30) )
                    {
                        Utility.log("SuccessFully Navigated to Initialise SP page........");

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
                        // OK applies the network settings. The checks below run only when this
                        // block did not return.
                        spNetworkDialog.okButton.click();//Click apply button
                    }
                    else
                    {
                        Utility.log("The Set up network dialog did not appear");
                        return false;
                    }

                    // The step-one pop-up is checked after the network block, at the same nesting
                    // level.
                    if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout))
                    {
                        E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();//STEP 1 Of GUIDED SET UP GETS COMPLETED

                        Utility.log("STEP 1 of Guided SET Up completed Successfully");
                        Utility.log("STEP 2 of Guided SET Up Popped UP");
                    }
                    else{Utility.log(" The Guided Pop Up did not appear");return false;}


                    // Step-two pop-up: Continue, then Set Up SP. The whole form is filled inside
                    // this block, and a missing dialog or pop-up returns false before anything is
                    // submitted.
                    if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout))
                    {
                        E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();//CLICK OK FOR STEP2 POP UP
                        initSpScreen.setupSPButton.click();//CLICK Set Up SP Button
                        // The setup form must open within maxTimeout.
                        if(initSP.isAvailable(maxTimeout))
                        {
                            initSP.dateAndTimeSettingsSection.ntpServer1TextField.clearText();
                            // NTP server typed from config.ntpServer instead of choosing manual
                            // time.
                            initSP.dateAndTimeSettingsSection.ntpServer1TextField.setText(E2EGlobals.config.ntpServer);
                            // Credentials in the usual order, with confirmations from their own
                            // config values.
                            initSP.credentialSettings.newAdminPasswordField.setText(E2EGlobals.config.credentialsAdminPassword);
                            initSP.credentialSettings.confirmAdminPasswordField.clearText();
                            initSP.credentialSettings.confirmAdminPasswordField.setText(E2EGlobals.config.credentialsConfirmSdmin);
                            initSP.credentialSettings.newHpPartnerPasswordField.clearText();
                            initSP.credentialSettings.newHpPartnerPasswordField.setText(E2EGlobals.config.credentialsHpPass);
                            initSP.credentialSettings.confirmHpPartnerPasswordField.clearText();
                            initSP.credentialSettings.confirmHpPartnerPasswordField.setText(E2EGlobals.config.credentialsHpConfirm);

                            // E-mail toggle, then the remote-support proxy toggle, each called
                            // once.
                            initSP.supportSettingsSection.emailNotificationButtonToggle.toggle();
                            //Enable	Socks	Proxy.
                            initSP.supportSettingsSection.remoteSupportProxyButtonToggle.toggle();

                            // SOCKS4 with spSocksAuthPort, followed by proxy authentication.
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

                    // Post-submit checks. Step 2, Reboot and the reboot link are nested here. On
                    // success the reboot and the REST wait happen inside this block, and control
                    // then falls through to the Step 3 check below.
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
                                        // Restarts the SP. The REST poll right after it blocks
                                        // until the SP answers.
                                        spSetup.rebootLink.click();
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

                    // The Step 3 check runs only after the reboot wait above completed, since
                    // every failing branch above has returned.
                    if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout))
                    {
                        if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText().contains("Step 3"))
                        {
                            Utility.log("The Guided setup pop up saying to login and attach a storeServ appeared");
                            E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();

                            // Login screen within maxTimeout after the Step 3 pop-up is dismissed.
                            if(login.isAvailable(maxTimeout))
                            {
                                Utility.log("Success... the SP is initialised and login screen is visible ");

                                // Admin login. Its true result also means a guided pop-up is
                                // visible.
                                if(loginToSsscGuided())
                                {
                                    if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout))
                                    {
                                        // The post-login pop-up must contain You are ready before
                                        // Next is clicked.
                                        if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText().contains("You are ready"))
                                        {
                                            E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.nextButton.click();

                                            if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout))
                                            {
                                                E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();// CLick ok for the guided setup after login
                                                // The Add System dialog has to open within
                                                // maxTimeout. Cancel closes it before the page
                                                // changes to the service processor view.
                                                if(addDialog.isAvailable(maxTimeout))
                                                {
                                                    addDialog.cancelButton.click();// Cancel the add System Dialog
                                                    E2EGlobals.sssc.service.serviceProcessor.navigateTo();
                                                    if(overview.actionsMenu.exists(maxTimeout))
                                                    {
                                                        // Serial text for both validators, read after the
                                                        // overview actions menu appeared.
                                                        String SpSerial= overview.SPid.getText();
                                                        if(validateSPConfiguration(SpSerial))
                                                        {
                                                            Utility.log("all Configuration Values of SP are verified");
                                                            if(validateSPConfigInAxedaStats(SpSerial))
                                                            {
                                                                Utility.log("Axeda and Stats Validation Successfull");
                                                                // Single true exit: every step and both validators
                                                                // passed.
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
            // Exception path: logged by message, then false.
            Utility.log("Exception Occured during the Test ");
            Utility.log(E.getMessage());
            return false;
        }
    }

    /**
     * Variant with one DNS server, manual date and time, and an HTTP proxy without authentication.
     * The authentication toggle is never touched, so the authentication fields keep what the
     * dialog shows. Like initialiseSpConfig3, its catch block logs and falls through to the final
     * return false.
     */
    public static boolean initialiseSpConfig5() throws JSchException, IOException {
        Utility.log("Starting Unitialization Process.....");

        try {
            // Reset as root over SSH, then .spid restore and the restart poll.
            UninitializeSp.uninitializeSpProcess(E2EGlobals.config.spIp, "root", "root");
            Utility.log("SP uninitialize complete!");

            Utility.log("placing .spid in /sp/conf");
            SshCommandExecutor.executeSshCommandToCopyFile(E2EGlobals.config.spIp);
            Utility.log("copied .spid in /sp/conf");

            Utility.log("Waiting for SP restart.....");
            TestHelper.changeHost(E2EGlobals.config.spIp);
            // Blocks until the SP answers again after the reset.
            SPRestHelper.waitUntilServerAvailable();
            Utility.log("Launched SSSC");

            // Console loaded through the static browser field by its class name.
            SSSCConsole.browser.navigate(E2EGlobals.config.launchUrl);
            // Ten-second pause before the EULA wait. A second one follows it.
            Utility.sleep(10L, TimeUnit.SECONDS);

            ServiceConsoleEulaAgreementPopup speula = ServiceConsoleEulaAgreementPopup.INSTANCE;
            if (speula.isDisplayed(60)) {
                speula.acceptButton.click();
            }

           
           Utility.sleep(10L, TimeUnit.SECONDS);

            // First guided pop-up, within maxTimeout. The outermost else at the bottom answers it.
            if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {

                E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();

                if (connectSP.isAvailable(maxTimeout)) {
                    connectSP.connectSPButton.click();
                    if (spNetworkDialog.isAvailable(maxTimeout)) {
                        Utility.log("SuccessFully Navigated to Initialise SP page........");
                        // Network values typed after clearing: name, address, subnet, gateway, DNS
                        // domain, first DNS server only.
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
                        // OK applies the network settings.
                        spNetworkDialog.okButton.click();

                        if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {

                            // Step one confirmed. The step-two pop-up must follow.
                            E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();

                            Utility.log("STEP 1 of Guided SET Up completed Successfully");

                            Utility.log("STEP 2 of Guided SET Up Popped UP");

                            if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {

                                // Continue on step two, then Set Up SP, in that order.
                                E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
                                initSpScreen.setupSPButton.click();

                                // Setup form within maxTimeout, or false.
                                if (initSP.isAvailable(maxTimeout)) {

                                    // Menu moves through Network Settings to Date and Time before
                                    // Manually is chosen.
                                    initSP.dialogMenu.selectItem("Network Settings");                                   
                                    initSP.dialogMenu.selectItem("Date and Time");
                                    initSP.dateAndTimeSettingsSection.manuallyRadioButton.select();

                                    // Credentials in the usual order.
                                    initSP.credentialSettings.newAdminPasswordField.setText(E2EGlobals.config.credentialsAdminPassword);
                                    initSP.credentialSettings.confirmAdminPasswordField.clearText();
                                    initSP.credentialSettings.confirmAdminPasswordField.setText(E2EGlobals.config.credentialsConfirmSdmin);
                                    initSP.credentialSettings.newHpPartnerPasswordField.clearText();
                                    initSP.credentialSettings.newHpPartnerPasswordField.setText(E2EGlobals.config.credentialsHpPass);
                                    initSP.credentialSettings.confirmHpPartnerPasswordField.clearText();
                                    initSP.credentialSettings.confirmHpPartnerPasswordField.setText(E2EGlobals.config.credentialsHpConfirm);

                                    // E-mail toggle once, then the remote-support proxy toggle
                                    // once.
                                    initSP.supportSettingsSection.emailNotificationButtonToggle.toggle();
                                    initSP.supportSettingsSection.remoteSupportProxyButtonToggle.toggle();

                                    // HTTP protocol with spHttpAuthPort.
                                    initSP.supportSettingsSection.remoteSupportProtocolMenu.selectItem("HTTP");
                                    initSP.supportSettingsSection.remoteSupportProxyNameIPField.clearText();
                                    initSP.supportSettingsSection.remoteSupportProxyNameIPField.setText(E2EGlobals.config.spProxyIp);
                                    initSP.supportSettingsSection.remoteSupportProxyPortField.clearText();
                                    initSP.supportSettingsSection.remoteSupportProxyPortField.setText(E2EGlobals.config.spHttpAuthPort);
                                    
                                    
                                    // Submitted straight after the port, without authentication.
                                    initSP.setupButton.click();

                                    if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {

                                        // Step 2 text check after submit.
                                        if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText().contains("Step 2")) {

                                            Utility.log("The Guided setup pop up Step 2 Appeared");

                                            E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();

                                            if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {

                                                // Reboot prompt, then the reboot link.
                                                if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText().contains("Reboot")) {

                                                    Utility.log("The Guided setup pop up saying to click reboot link appeared");
                                                    E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();

                                                    if (spSetup.rebootLink.exists(maxTimeout)) {

                                                        Utility.log("The Setup is complete.. Waiting for reboot");

                                                        // Restarts the SP. The REST poll below waits for it.
                                                        spSetup.rebootLink.click();
                                                        SPRestHelper.waitUntilServerAvailable();

                                                        if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {

                                                            // Step 3 pop-up after the restart.
                                                            if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText().contains("Step 3")) {

                                                                Utility.log("The Guided setup pop up saying to login and attach a storeServ appeared");

                                                                E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();

                                                                if (login.isAvailable(maxTimeout)) {

                                                                    Utility.log("Success... the SP is initialised and login screen is visible ");
                                                                    // Admin login. Success here also means a guided
                                                                    // pop-up is visible.
                                                                    if (loginToSsscGuided()) {

                                                                        if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {

                                                                            // You are ready pop-up, then Next.
                                                                            if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText().contains("You are ready")) {

                                                                                E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.nextButton.click();

                                                                                if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {

                                                                                    E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();

                                                                                    // Add System dialog, cancelled without adding a
                                                                                    // system.
                                                                                    if (addDialog.isAvailable(maxTimeout)) {
                                                                                        addDialog.cancelButton.click();
                                                                                        E2EGlobals.sssc.service.serviceProcessor.navigateTo();

                                                                                        if (overview.actionsMenu.exists(maxTimeout)) {

                                                                                            // final here only stops reassignment inside this
                                                                                            // block. The serial is used as in the other
                                                                                            // variants.
                                                                                            final String SpSerial = overview.SPid.getText();
                                                                                            // SSH checks first, then the remote log checks.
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
            // Exception logged by message. Control continues after the try.
            Utility.log("Exception Occured during the Test ");
            Utility.log(E.getMessage());
        }

        // Reached only after an exception, since every other path returns inside the try.
        return false;

    }

    /**
     * Variant with one DNS server, manual date and time, and a SOCKS4 proxy without
     * authentication. The guided chain, reboot, login and both validators run as in the other
     * nested variants, and this catch block returns false itself.
     */
    public static boolean initialiseSpConfig6() throws JSchException, IOException {
        Utility.log("Starting Unitialization Process.....");
        try {
            // Reset as root over SSH.
            UninitializeSp.uninitializeSpProcess(E2EGlobals.config.spIp, "root", "root");
            Utility.log("SP uninitialize complete!");
            Utility.log("placing .spid in /sp/conf");
            // .spid restored before the restart poll.
            SshCommandExecutor.executeSshCommandToCopyFile(E2EGlobals.config.spIp);
            Utility.log("copied .spid in /sp/conf");
            Utility.log("Waiting for SP restart.....");
            TestHelper.changeHost(E2EGlobals.config.spIp);
            // Blocks until the SP answers.
            SPRestHelper.waitUntilServerAvailable();

            Utility.log("Launched SSSC");

            // Console load, pause, EULA, pause.
            E2EGlobals.sssc.browser.navigate(E2EGlobals.config.launchUrl);
            Utility.sleep(10, TimeUnit.SECONDS);

            ServiceConsoleEulaAgreementPopup speula = ServiceConsoleEulaAgreementPopup.INSTANCE;

            if (speula.isDisplayed(60)) {
                speula.acceptButton.click();
            }
            Utility.sleep(10, TimeUnit.SECONDS);
            // First guided pop-up within maxTimeout.
            if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {

                E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();

                if (connectSP.isAvailable(maxTimeout)) {
                    connectSP.connectSPButton.click();

                    if (spNetworkDialog.isAvailable(maxTimeout)) {

                        Utility.log("SuccessFully Navigated to Initialise SP page........");
                        // Network values: name, address, subnet, gateway, DNS domain, first DNS
                        // server.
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
                        // OK applies the network settings.
                        spNetworkDialog.okButton.click();

                        if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {

                            // Step one confirmed, step two expected next.
                            E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();

                            Utility.log("STEP 1 of Guided SET Up completed Successfully");
                            Utility.log("STEP 2 of Guided SET Up Popped UP");

                            if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {
                                E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();

                                // Set Up SP after the step-two Continue.
                                initSpScreen.setupSPButton.click();

                                if (initSP.isAvailable(maxTimeout)) {

                                    // Menu to Date and Time, then Manually.
                                    initSP.dialogMenu.selectItem("Network Settings");
                                    initSP.dialogMenu.selectItem("Date and Time");
                                    initSP.dateAndTimeSettingsSection.manuallyRadioButton.select();

                                    // Credentials in the usual order.
                                    initSP.credentialSettings.newAdminPasswordField.setText(E2EGlobals.config.credentialsAdminPassword);
                                    initSP.credentialSettings.confirmAdminPasswordField.clearText();
                                    initSP.credentialSettings.confirmAdminPasswordField.setText(E2EGlobals.config.credentialsConfirmSdmin);
                                    initSP.credentialSettings.newHpPartnerPasswordField.clearText();
                                    initSP.credentialSettings.newHpPartnerPasswordField.setText(E2EGlobals.config.credentialsHpPass);
                                    initSP.credentialSettings.confirmHpPartnerPasswordField.clearText();
                                    initSP.credentialSettings.confirmHpPartnerPasswordField.setText(E2EGlobals.config.credentialsHpConfirm);
                                    // E-mail toggle and proxy toggle once each.
                                    initSP.supportSettingsSection.emailNotificationButtonToggle.toggle();
                                    initSP.supportSettingsSection.remoteSupportProxyButtonToggle.toggle();
                                    // SOCKS4 with spSocksAuthPort. No authentication toggle
                                    // follows.
                                    initSP.supportSettingsSection.remoteSupportProtocolMenu.selectItem("SOCKS4");
                                    initSP.supportSettingsSection.remoteSupportProxyNameIPField.clearText();
                                    initSP.supportSettingsSection.remoteSupportProxyNameIPField.setText(E2EGlobals.config.spProxyIp);
                                    initSP.supportSettingsSection.remoteSupportProxyPortField.clearText();
                                    initSP.supportSettingsSection.remoteSupportProxyPortField.setText(E2EGlobals.config.spSocksAuthPort);
                                    // Submitted without proxy credentials.
                                    initSP.setupButton.click();

                                    if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {

                                        // Step 2 text check after submit.
                                        if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText().contains("Step 2")) {

                                            Utility.log("The Guided setup pop up Step 2 Appeared");
                                            E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();

                                            if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {

                                                // Reboot prompt before the reboot link.
                                                if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText().contains("Reboot")) {

                                                    Utility.log("The Guided setup pop up saying to click reboot link appeared");
                                                    E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();

                                                    if (spSetup.rebootLink.exists(maxTimeout)) {
                                                        Utility.log("The Setup is complete.. Waiting for reboot");
                                                        // Restarts the SP. The REST poll right after it
                                                        // waits for the restart.
                                                        spSetup.rebootLink.click();
                                                        SPRestHelper.waitUntilServerAvailable();

                                                        if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {

                                                            // Step 3 pop-up after the restart.
                                                            if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText().contains("Step 3")) {

                                                                Utility.log("The Guided setup pop up saying to login and attach a storeServ appeared");
                                                                E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();

                                                                if (login.isAvailable(maxTimeout)) {

                                                                    Utility.log("Success... the SP is initialised and login screen is visible ");
                                                                    // Admin login; its true result implies a visible
                                                                    // guided pop-up.
                                                                    if (loginToSsscGuided()) {
                                                                        if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {

                                                                            // You are ready pop-up, then Next.
                                                                            if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText()
                                                                                .contains("You are ready")) {

                                                                                E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.nextButton.click();

                                                                                if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {

                                                                                    E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();

                                                                                    // Add System dialog cancelled, then the service
                                                                                    // processor page opened.
                                                                                    if (addDialog.isAvailable(maxTimeout)) {
                                                                                        addDialog.cancelButton.click();
                                                                                        E2EGlobals.sssc.service.serviceProcessor.navigateTo();

                                                                                        if (overview.actionsMenu.exists(maxTimeout)) {

                                                                                            // Serial text from the overview.
                                                                                            String SpSerial = overview.SPid.getText();

                                                                                            // SSH checks, then the remote log checks.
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

            // Exception logged by message, then false.
            Utility.log("Exception Occured during the Test ");
            Utility.log(E.getMessage());
            return false;
        }

    }

    /**
     * Logs in as admin with credentialsAdminPassword from a login screen that is already showing,
     * clearing guided and tutorial pop-ups before and after typing. Success means a guided pop-up
     * is visible within maxTimeout after the login, which is what the initialise flows check next.
     * Unlike loginToSssc, it does not load the console URL and does not look at the overview page.
     */
    public static boolean loginToSsscGuided() {

        // Stays null unless the pre-login pop-up shows. It is read only inside that branch.
        String guidedText = null;
        Utility.log("Logging in to Service Console using initialized credentials...");
        // Login screen within maxTimeout, otherwise false without typing anything.
        if (login.isAvailable(maxTimeout)) {

            // A guided pop-up may sit over the login screen. The Step 3 prompt is continued and
            // the completion message is closed, each only if its button appears within 2. Any
            // other text leaves the pop-up open.
            if (SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(20)) {
                guidedText = SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText();

                if (guidedText.contains("You are ready for Step 3")) {
                    Utility.log("SP Guided Setup Popup exists saying to proceed with Step 3.Please click on Continue.");
                    // Continue is clicked only when it exists within 2. Its absence is not a
                    // failure here.
                    if (SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.exists(2)) {
                        Utility.log("Continue button exists");
                        SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
                    }
                } else if (guidedText.contains("Congratulations, you have completed the guided setup.")) {
                    Utility.log("HPE 3PAR Storeserv setup is completed.Please click on Close button.");
                    // Close is clicked only when it exists within 2.
                    if (SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.closeButton.exists(2)) {
                        Utility.log("Close button exists");
                        SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.closeButton.click();
                    }
                }
            }

            // The tutorial pop-up is closed only when its close link exists within 5, is enabled,
            // and its play link also exists. If any of the three is false, nothing is clicked.
            if (E2EGlobals.sssc.tutorialPopup.closeLink.exists(5) && E2EGlobals.sssc.tutorialPopup.closeLink.isEnabled() &&
                E2EGlobals.sssc.tutorialPopup.playLink.exists()) {
                E2EGlobals.sssc.tutorialPopup.closeLink.click();
            }

            // Fixed user name admin with the admin password set during initialisation. Both fields
            // are cleared first.
            login.usernameTextField.clearText();
            login.usernameTextField.setText("admin");
            login.passwordTextField.clearText();
            login.passwordTextField.setText(E2EGlobals.config.credentialsAdminPassword);
            // Submits the login. The checks below deal with whatever the console shows next.
            login.logInButton.click();

            // Same three-part tutorial check, repeated after the login click.
            if (E2EGlobals.sssc.tutorialPopup.closeLink.exists(5) && E2EGlobals.sssc.tutorialPopup.closeLink.isEnabled() &&
                E2EGlobals.sssc.tutorialPopup.playLink.exists()) {
                E2EGlobals.sssc.tutorialPopup.closeLink.click();
            }

            // Post-login pop-ups: three fragments are tried in order with their buttons. For
            // example, if the pop-up reads ready to add your system, Next is clicked; the second
            // call then waits up to 20 for a pop-up containing all setup validation checks are
            // passed and clicks Continue; the third closes a completion message. A fragment that
            // is not showing is skipped silently.
            if (SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(20)) {
                verifyServiceProcessorGuidedPopup("ready to add your system", SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.nextButton, "Next");
                verifyServiceProcessorGuidedPopup("all setup validation checks are passed",
                    SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton, "Continue");
                verifyServiceProcessorGuidedPopup("Congratulations, you have completed the guided setup.",
                    SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.closeButton, "Close");

                // Only inside the pop-up branch: an Add System dialog opened by those clicks is
                // cancelled through verifyAddDialogCancelAction, and the page then moves to the
                // service processor view.
                if (SSMCGlobals.sssc.storageSystems.systems.addSystemDialog.isAvailable(2)) {
                    verifyAddDialogCancelAction();
                    E2EGlobals.sssc.service.serviceProcessor.navigateTo();
                }
            }

            // The result rests only on a guided pop-up being displayed here, not on the login
            // itself.
            if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {

                Utility.log("Logged in sucessfully... The Guided popUp is visible..");
                return true;
            } else {
                Utility.log("LogIn failed... The Guided popUp is not visible..");
                return false;
            }
        } else {
            // The login screen was not available within maxTimeout.
            Utility.log("the Login screen is Unavailable...");
            return false;

        }

    }

    /**
     * Logs in as admin after a fresh load of the console URL, handling the same pop-ups as
     * loginToSsscGuided. It succeeds when the overview actions menu appears within 10 rather than
     * when a guided pop-up shows. Its waits are shorter: 10 for the login screen and 10 for the
     * overview.
     */
    public static boolean loginToSssc() {

        String guidedText = null;
        Utility.log("Logging in to Service Console using initialized credentials...");
        // Reloads the console first, so this method can be called from any page in the shared
        // browser.
        E2EGlobals.sssc.browser.navigate(E2EGlobals.config.launchUrl);

        // Login screen within 10.
        if (login.isAvailable(10)) {

            // Pre-login pop-up handling, the same as in loginToSsscGuided.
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

            // Tutorial closed only when the close link exists within 5, is enabled, and the play
            // link exists.
            if (E2EGlobals.sssc.tutorialPopup.closeLink.exists(5) && E2EGlobals.sssc.tutorialPopup.closeLink.isEnabled() &&
                E2EGlobals.sssc.tutorialPopup.playLink.exists()) {
                E2EGlobals.sssc.tutorialPopup.closeLink.click();
            }

            // Admin user with credentialsAdminPassword, fields cleared first.
            login.usernameTextField.clearText();
            login.usernameTextField.setText("admin");
            login.passwordTextField.clearText();
            login.passwordTextField.setText(E2EGlobals.config.credentialsAdminPassword);
            login.logInButton.click();

            // Same tutorial check after the login click.
            if (E2EGlobals.sssc.tutorialPopup.closeLink.exists(5) && E2EGlobals.sssc.tutorialPopup.closeLink.isEnabled() &&
                E2EGlobals.sssc.tutorialPopup.playLink.exists()) {
                E2EGlobals.sssc.tutorialPopup.closeLink.click();
            }

            // The three post-login fragments are tried in order, and each acts only when its text
            // is showing.
            if (SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(20)) {
                verifyServiceProcessorGuidedPopup("ready to add your system", SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.nextButton, "Next");
                verifyServiceProcessorGuidedPopup("all setup validation checks are passed",
                    SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton, "Continue");
                verifyServiceProcessorGuidedPopup("Congratulations, you have completed the guided setup.",
                    SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.closeButton, "Close");
            }

            // Unlike loginToSsscGuided, the Add System check runs even when no post-login pop-up
            // was seen.
            if (SSMCGlobals.sssc.storageSystems.systems.addSystemDialog.isAvailable(2)) {
                verifyAddDialogCancelAction();
                E2EGlobals.sssc.service.serviceProcessor.navigateTo();
            }

            // Success is the overview actions menu within 10, which also requires any Add System
            // dialog to have been closed first.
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

	/**
	 * This function is to login to the Service Console as hpepartner user.
	 * 
	 * @return true if the login was successful <br>
	 * @return false, if fails to login <br>
	 */

	public static boolean loginToSsscHpPartner() {
		// Differs from the admin login in the credentials, hpepartner with credentialsHpPass, and
		// in the tutorial check after login, which only needs the close link to exist within 10.
		// Success is the overview actions menu within maxTimeout. The statically imported log,
		// sssc and config are Utility.log, E2EGlobals.sssc and E2EGlobals.config.
		String guidedText = null;
		log("Logging in to Service Console using initialised credentials...");
		if (login.isAvailable(maxTimeout)) {
			// Pre-login pop-up: Step 3 prompt continued, completion message closed, each only when
			// its button exists within 2.
			if (SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(20)) {
				guidedText = SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText
						.getText();
				if (guidedText.contains("You are ready for Step 3")) {
					log("SP Guided Setup Popup exists saying to proceed with Step 3.Please click on Continue.");

					if (SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton
							.exists(2)) {
						log("Continue button exists");
						SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton
								.click();
					}
				}

				else if (guidedText
						.contains("Congratulations, you have completed the guided setup.")) {
					log("HPE 3PAR Storeserv setup is completed.Please click on Close button.");
					if (SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.closeButton
							.exists(2)) {
						log("Close button exists");
						SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.closeButton.click();
					}

				}
			}
			// Three-part tutorial check before login, as in the admin logins.
			if (sssc.tutorialPopup.closeLink.exists(5)
					&& sssc.tutorialPopup.closeLink.isEnabled()
					&& sssc.tutorialPopup.playLink.exists()) {
				sssc.tutorialPopup.closeLink.click();
			}
			login.usernameTextField.clearText();
			// The partner password comes from credentialsHpPass, the value typed into the partner
			// field during initialisation.
			login.usernameTextField.setText("hpepartner");
			login.passwordTextField.clearText();
			login.passwordTextField.setText(config.credentialsHpPass);
			login.logInButton.click();
			// After login, the close link alone is enough for the tutorial to be closed.
			if(sssc.tutorialPopup.closeLink.exists(10)){
				sssc.tutorialPopup.closeLink.click();
			}
			// Post-login fragments tried in order: Next, Continue, Close.
			if (SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(20)) {
				verifyServiceProcessorGuidedPopup(
						"ready to add your system",
						SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.nextButton,
						"Next");
				verifyServiceProcessorGuidedPopup(
						"all setup validation checks are passed",
						SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton,
						"Continue");
				verifyServiceProcessorGuidedPopup(
						"Congratulations, you have completed the guided setup.",
						SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.closeButton,
						"Close");
			}
			// Add System dialog cancelled whether or not a post-login pop-up was seen, then the
			// service processor page is opened.
			if (SSMCGlobals.sssc.storageSystems.systems.addSystemDialog.isAvailable(2)) {
				verifyAddDialogCancelAction();
				sssc.service.serviceProcessor.navigateTo();
			}

			// Success is the overview actions menu within maxTimeout.
			if (overview.actionsMenu.exists(maxTimeout)) {
				log("Logged in sucessfully... overview page is visible..");
				return true;
			} else {
				log("failed to Log in... overview page is  not visible..");
				return false;
			}

		} else {
			log("the Login screen is Unavailable...");
			return false;
		}
	}

	/**
	 * Reads /etc/resolv.conf over SSH as root twice: first for a search line with the domain, then
	 * for a nameserver line with the address. The second read happens only when the first passes.
	 * For example, domain D and address A must produce the texts search D and nameserver A, each
	 * matched through executeSshCommandValidateLine.
	 */
	public static boolean validateResolveConf(String DnsName,String DnsIP) throws JSchException, IOException{
		log("Navigating to the Resolve.conf file in the location /etc/resolv.conf");
		// First read: the search line built from the domain name.
		if (SshCommandExecutor.executeSshCommandValidateLine(config.spIp, "root", "root",
				"cat /etc/resolv.conf", "search " + DnsName)){
			log("The DNS name was verified in resolv.conf...");
			// Second read: the nameserver line built from the DNS address.
			if (SshCommandExecutor.executeSshCommandValidateLine(config.spIp, "root", "root",
					"cat /etc/resolv.conf", "nameserver " + DnsIP)){
				log("The DNS IP was verified in resolv.conf...");
				return true;
				}
			else{
				log("The DNS Ip was not found in resolv.conf");
				return false;
			}
		}
	
		else{
			log("The DNS name was not found in resolv.conf");
			return false;
		}
		
	}
	
	/**
	 * Checks three lines of /sp/conf/CP3.conf in order, AXEDA_ROOT, CP_ID and FW_MONITORED_DIR,
	 * each built as key=value by plain concatenation. The file is read over SSH once per line, and
	 * the first mismatch stops the checks. With the values validateSPConfiguration passes, serial
	 * 12345 gives the expected line CP_ID=MP12345.
	 */
	public static boolean validateCp3Conf(String axedaRoot, String Cpid,
			String monitoredDir) throws JSchException, IOException {

		log("Navigating to the CP3.conf file in location /sp/conf/CP3.conf");

		// Root directory line. A mismatch returns false before the other two lines are read.
		if (SshCommandExecutor.executeSshCommandValidateLine(config.spIp,
				"root", "root", "cat /sp/conf/CP3.conf", "AXEDA_ROOT="
						+ axedaRoot)) {
			log("The axeda root was verified in CP3.conf....");

		// CP id line, read only after the root line matched.
		if (SshCommandExecutor.executeSshCommandValidateLine(config.spIp,
				"root", "root", "cat /sp/conf/CP3.conf", "CP_ID=" + Cpid)){
			log("The CP_ID was verified in CP3.conf...");
		
		// Monitored directory line, the last of the three.
		if (SshCommandExecutor.executeSshCommandValidateLine(config.spIp,
				"root", "root", "cat /sp/conf/CP3.conf", "FW_MONITORED_DIR="+ monitoredDir)) {
			log("The monitored Dir path was verified in CP3.conf");
			return true;
		} else {
			log("The monotored Dir was mismatch in CP3.conf");
			return false;
		}
	}
		else{
			log("The CP_ID line was mismatch in CP3.conf");
			return false;
		}
		}
		else{
			log("The axeda root was mismatch in CP3.conf");
			return false;
		}

	}
	
	/**
	 * Runs the agent's ping command from its install directory over SSH and passes when the output
	 * holds Serial Number: followed by the given id. With the id validateSPConfiguration builds,
	 * serial 12345 needs Serial Number: MP12345.
	 */
	public static boolean agentPing(String CpId) throws JSchException, IOException{
		log("Pinging the agent...");
		if (SshCommandExecutor.executeSshCommandValidateLine(config.spIp,
				"root", "root", "cd /root/home/axeda && ./xGate -ping", "Serial Number: " + CpId)){
			log("The Serial Number line was Present in the Agent ping Command output... ");
			return true;
		}
		else{
			log("The Serail number line was mismatch in Agent ping output");
			return false;
		}
	}

	/**
	 * Passes when /etc/ntp.conf holds a server line for the given address, read over SSH as root.
	 */
	public static boolean validateNtpConf(String ntpIp) throws JSchException, IOException{

		log("Navigating to the ntp.conf file in the location /etc/ntp.conf");

		if (SshCommandExecutor.executeSshCommandValidateLine(config.spIp,
				"root", "root", "cat /etc/ntp.conf","server " + ntpIp)){
			log("The NTP server IP was verified in ntp.conf....");
			return true;
		}
		else {
			log("The NTP server IP was not found in ntp.conf....");
			return false;
		}

	}

	/**
	 * Runs date over SSH and passes when the output satisfies the same line check for the given
	 * time-zone text. The text therefore has to appear as date prints it.
	 */
	public static boolean timeZoneValidation(String timezone) throws JSchException, IOException{
		log("Executing Date Command....");
		if (SshCommandExecutor.executeSshCommandValidateLine(config.spIp, "root", "root", "date", timezone)){
			log("The timezone is validated by using Date Command...");
			return true;
		}
		else{
			log("timezone failure... the time zone was not "+timezone+"as Expected");
		return false;}
	}
	
	//Uninitialises the SP and fills the initialise form, using the invalid value for the named field
	public static boolean invalidInitiallizeSp(String invalidFieldName,String invalidValue) {
		// Resets the SP with unInitSp and then waits with a fixed sleep of maxTimeout seconds, 450
		// s, instead of polling REST. It then opens the console straight at the Set Up SP button,
		// with no EULA or guided pop-up handling. It returns true as soon as Set Up is clicked, so
		// true means the form was submitted, not that setup succeeded; callers judge that from the
		// reboot link. A null field name throws at the first equals call, since nothing here
		// catches it.
		log("Starting Unitialization Process.....");
		// unInitSp gets the SP.conf path, its file name and its directory. No .spid copy follows
		// it here.
		UninitializeSp.unInitSp(config.spIp, "root", "root", "/sp/conf/SP.conf", "SP.conf", "/sp/conf/");
		log("Waiting for SP restart.....");
		// The sleep has to cover the whole restart, because the next step loads the console
		// without checking that the SP answers.
		sleep(maxTimeout, TimeUnit.SECONDS);
		log("Launched SSSC");
		sssc.browser.navigate(config.launchUrl);
		// The Set Up SP button must appear within maxTimeout. Its absence means the SP did not
		// come back uninitialised.
		if (initSpScreen.setupSPButton.exists(maxTimeout)) {
			initSpScreen.setupSPButton.click();
			// Initialise SP form within maxTimeout. Here the network values go into its own
			// networkSettings section, not into the separate network dialog.
			if (initSP.isAvailable(maxTimeout)) {
				log("SuccessFully Navigated to Initialise SP page........");
				// filling the form fields
				if (invalidFieldName.equals("spNameTextField")) {
					initSP.networkSettings.spNameTextField
					.clearText();
					initSP.networkSettings.spNameTextField
					.setText(invalidValue);
				} else {
					initSP.networkSettings.spNameTextField
					.clearText();
					initSP.networkSettings.spNameTextField
					.setText(config.spName);
				}

				// The address key is shared by duplicateSpIpValidate and invalidSpIpValidate,
				// which differ only in the value they pass.
				if (invalidFieldName.equals("ipAddressTextField")) {
					initSP.networkSettings.ipAddressTextField.clearText();
					initSP.networkSettings.ipAddressTextField
					.setText(invalidValue);
				} else {
					initSP.networkSettings.ipAddressTextField.clearText();
					initSP.networkSettings.ipAddressTextField.setText(config.spIp);
				}
				// Subnet, gateway and DNS domain always take the configured values. No key changes
				// them.
				initSP.networkSettings.subnetMaskTextField.clearText();
				initSP.networkSettings.subnetMaskTextField
				.setText(config.spSubnet);
				initSP.networkSettings.gatewayTextField.clearText();
				initSP.networkSettings.gatewayTextField
				.setText(config.spServiceGateway);
				initSP.networkSettings.dnsDomainTextField
				.clearText();
				initSP.networkSettings.dnsDomainTextField
				.setText(config.spDomainName);
				// DNS server key: the invalid value replaces spDnsIp. There is no second DNS
				// server field in this form fill.
				if (invalidFieldName.equals("dnsServer1TextField")) {
					initSP.networkSettings.dnsServer1TextField.clearText();
					initSP.networkSettings.dnsServer1TextField
					.setText(invalidValue);
				} else {
					initSP.networkSettings.dnsServer1TextField.clearText();
					initSP.networkSettings.dnsServer1TextField.setText(config.spDnsIp);
				}
				// E-mail toggle called once, as in the guided flows.
				initSP.supportSettingsSection.emailNotificationButtonToggle.toggle();;
				// For timeZoneMenu the invalid value is ignored and a fixed zone entry is chosen.
				// Without that key the time-zone menu is not touched.
				if (invalidFieldName.equals("timeZoneMenu")) {
					initSP.dateAndTimeSettingsSection.timeZoneMenu
					.selectItem("(UTC-11:00) Niue");
				}
				// The NTP field is written only for this key, and then with the invalid value.
				// Otherwise it keeps what the form shows.
				if (invalidFieldName.equals("ntpServer1TextField")) {
					initSP.dateAndTimeSettingsSection.ntpServer1TextField.clearText();
					initSP.dateAndTimeSettingsSection.ntpServer1TextField
					.setText(invalidValue);
				}

				// The confirm fields always get the configured values. Naming either new-password
				// field therefore also makes it differ from its confirmation, unless the invalid
				// value equals the configured confirmation.
				if (invalidFieldName.equals("newAdminPasswordField")) {
					initSP.credentialSettings.newAdminPasswordField
					.clearText();
					initSP.credentialSettings.newAdminPasswordField
					.setText(invalidValue);
				} else {
					initSP.credentialSettings.newAdminPasswordField
					.clearText();
					initSP.credentialSettings.newAdminPasswordField
					.setText(config.credentialsAdminPassword);
				}
				initSP.credentialSettings.confirmAdminPasswordField
				.clearText();
				initSP.credentialSettings.confirmAdminPasswordField
				.setText(config.credentialsConfirmSdmin);
				// Partner password key, handled like the admin password key.
				if (invalidFieldName.equals("newHpPartnerPasswordField")) {
					initSP.credentialSettings.newHpPartnerPasswordField
					.clearText();
					initSP.credentialSettings.newHpPartnerPasswordField
					.setText(invalidValue);
				} else {
					initSP.credentialSettings.newHpPartnerPasswordField
					.clearText();
					initSP.credentialSettings.newHpPartnerPasswordField
					.setText(config.credentialsHpPass);
				}
				initSP.credentialSettings.confirmHpPartnerPasswordField
				.clearText();
				initSP.credentialSettings.confirmHpPartnerPasswordField
				.setText(config.credentialsHpConfirm);
				// The policy server and policy manager proxy sections are switched on with click,
				// not toggle. The policy server name and port always come from the config.
				initSP.supportSettingsSection.policyServerButtonToggle.click();
				initSP.supportSettingsSection.policyServerNameField
				.clearText();
				initSP.supportSettingsSection.policyServerNameField
				.setText(config.policyServerName);
				initSP.supportSettingsSection.policyServerPortField
				.clearText();
				initSP.supportSettingsSection.policyServerPortField
				.setText(config.policyServerPort);
				initSP.supportSettingsSection.policyMgrProxyServerButtonToggle
				.click();
				// The policy manager proxy protocol is always HTTP. The port defaults to
				// policyProxyServerHttpAuthPort.
				initSP.supportSettingsSection.policyMgrProxyServerProtocolMenu
				.selectItem("HTTP");
				initSP.supportSettingsSection.policyMgrProxyServerNameField
				.clearText();
				// Each of the four proxy fields picks its value with a conditional on the key. For
				// example, the key portTextField with value 0 types 0 into the port and the
				// configured values into the address, user and password.
				initSP.supportSettingsSection.policyMgrProxyServerNameField.
				setText(invalidFieldName.equals("proxyNameIpAddressTextField") ? invalidValue : config.policyProxyServerName);
				initSP.supportSettingsSection.policyMgrProxyServerPortField
				.clearText();
				initSP.supportSettingsSection.policyMgrProxyServerPortField
				.setText(invalidFieldName.equals("portTextField") ? invalidValue : config.policyProxyServerHttpAuthPort);
				// Proxy authentication is switched on with click before the user and password
				// fields are filled.
				initSP.supportSettingsSection.policyMgrProxyServerAuthButtonToggle
				.click();

				initSP.supportSettingsSection.policyMgrProxyServerAuthUserField
				.clearText();
				initSP.supportSettingsSection.policyMgrProxyServerAuthUserField
				.setText(invalidFieldName.equals("authenticationUserTextField") ? invalidValue : config.proxyAuthServerUser);
				initSP.supportSettingsSection.policyMgrProxyServerAuthPasswordField
				.clearText();
				initSP.supportSettingsSection.policyMgrProxyServerAuthPasswordField
				.setText(invalidFieldName.equals("authenticationPasswordTextField") ? invalidValue : config.proxyAuthServerPassword);

				// Submits the form. Callers then wait for the reboot link to tell acceptance from
				// refusal.
				initSP.setupButton.click();
				// True here only means the form was filled and submitted.
				return true;

			} else {
				log("Inititialize Service Processor screen did not appear");
				return false;
			}
		} else {
			// The Set Up SP button did not appear within maxTimeout after the sleep.
			log("Initialise Page did not appear.... Please run uninitialise script");
			return false;
		}

	}
	
	/**
	 * Negative case: passes, returning true, when setup is refused after an invalid proxy address
	 * is submitted, that is, when no reboot link appears within maxTimeout. A reboot link means
	 * the console accepted the value, and the method returns false.
	 */
	public static boolean invalidProxyIPValidate(String invalidProxyIp) {
		log("Validating with invalid proxy IP: " + invalidProxyIp);
		// Proxy address key, so only the policy manager proxy address gets the value.
		if (invalidInitiallizeSp("proxyNameIpAddressTextField", invalidProxyIp)) {
			if (spSetup.rebootLink.exists(maxTimeout)) {
				log("Initialize Successful even after invalid proxy IP..... Failed");
				return  false;
			}
			else{
				log("Proxy Invalid Case Successful.. Initialize Failed");
				return true;
			}
			}
			
		 else {
			log("The Initialize page form filling failed....");
			return false;
		}

	}
	
	/**
	 * Positive case despite the shared helper: it passes only when the reboot link shows, meaning
	 * setup accepted the fixed time zone that invalidInitiallizeSp selects. The empty value is not
	 * used for this key.
	 */
	public static boolean initDifferentTimeZone() {
		log("validating with diffrent time Zone: (UTC-11:00) Niue");
		if (invalidInitiallizeSp("timeZoneMenu", "")) {
			if (spSetup.rebootLink.exists(maxTimeout)) {
				log("Initialize Successful even after different timezone set..... ");
				return  true;
			}
			else{
				log("timezone change Case Successful.. Initialize Failed");
				return false;
			}			
		 } else {
			log("The Initialize page form filling failed....");
			return  false;
		}

	}
	
	/**
	 * Negative case for the proxy port: true when no reboot link follows the submit, false when
	 * the console accepted the port.
	 */
	public static boolean invalidProxyPortValidate(String invalidProxyPort) {
		log("Validating with invalid proxy Port: " + invalidProxyPort);
		if (invalidInitiallizeSp("portTextField", invalidProxyPort)) {
			if (spSetup.rebootLink.exists(maxTimeout)) {
				log("Initialize Successful even after invalid proxy Port..... Failed");
				return false;
			}
			else{
				log("Proxy Invalid Case Successful.. Initialize Failed");
				return true;
				}
			
			 } else {
			log("The Initialize page form filling failed....");
			return false;
		}

	}

	/**
	 * Passes when the reboot link appears within maxTimeout after invalidInitiallizeSp is called
	 * with the key publicFirewallIp and an empty value.
	 */
	public static boolean publicFirewallRuleValidate() {

			if (invalidInitiallizeSp("publicFirewallIp", "")) {
				if (spSetup.rebootLink.exists(maxTimeout)) {
					log("Initialize Successful after valid public Ip added to firewall rule....");

					return true;

				} else {
					log("valid Public firewall Ip add.. Initialize Failed");
					return false;
				}

			} else {
				log("The Initialize page form filling failed....");
				return false;
			}

	}

	/**
	 * Passes when the reboot link appears within maxTimeout after invalidInitiallizeSp is called
	 * with the key privateFirewallIp and an empty value.
	 */
	public static boolean privateFirewallRuleValidate() {

				if (invalidInitiallizeSp("privateFirewallIp", "")) {
					if (spSetup.rebootLink.exists(maxTimeout)) {
						log("Initialize Successful after valid private Ip added to firewall rule....");

						return true;

					} else {
						log("valid private firewall Ip add.. Initialize Failed");
						return false;
					}

				} else {
					log("The Initialize page form filling failed....");
					return false;
				}

		
	}

	/**
	 * Negative case: true when no reboot link appears within maxTimeout after invalidInitiallizeSp
	 * is called with the key invalidFirewallIp and the given value, false when the link appears.
	 */
	public static boolean invalidFirewallRuleValidate(String invalidFirewallSP) {
		
			if (invalidInitiallizeSp("invalidFirewallIp",invalidFirewallSP)) {
				if (spSetup.rebootLink.exists(maxTimeout)) {
					log("Initialize Successful after Invalid private Ip added to firewall rule....");

					return false;

				} else {
					log("invalid private firewall Ip add.. Initialize Failed... Invalid Validation Success");
					return true;
				}

			} else {
				log("The Initialize page form filling failed....");
				return false;
			}

		
	}
	

	/**
	 * Submits the form with every configured value (empty key), clicks the reboot link and, once
	 * the login screen shows within maxTimeout, logs in through loginToSsscHpPartner. There is no
	 * REST wait after the reboot click, so the login-screen wait alone has to cover the restart.
	 */
	public static boolean loginAsHpPartner() {
		log("Initialising With Hp partner credentials");
		if (invalidInitiallizeSp("", "")) {
			if (spSetup.rebootLink.exists(maxTimeout)) {
				log("The Setup is complete.. Waiting for reboot");
				// Restarts the SP. The next wait is the only one on the restart.
				spSetup.rebootLink.click();
				if (login.isAvailable(maxTimeout)) {
					log("Success... the SP is initialised and login screen is visible ");
					// Partner login. Its success means the overview page loaded.
					if (loginToSsscHpPartner()) {
						log("Successfully logged in as Hp partner");

						return true;
					} else {
						log("Failed to log in as Hp partner");
						return false;
					}

				} else {
					log("login screen did not appear after reboot");
					return false;
				}

			} else {
				log("The reboot link did not appear the initialisation step Failed");
				return false;
			}

		} else {
			log("failed during fom filling of initialization page");
			return false;
		}

	}
	
	/**
	 * Passes when the reboot link appears within maxTimeout after invalidInitiallizeSp is called
	 * with the key fileCleanup and the given number of days.
	 */
	public static boolean fileCleanupRange(String noOfDays) {
		log("Validating the fileCleanup Boundry values:" + noOfDays);
		if (invalidInitiallizeSp("fileCleanup", noOfDays)) {
			if (spSetup.rebootLink.exists(maxTimeout)) {
				log("Initialize Successful with Number of days specified..... Passed");
				return true;

			} else {
				log("Initialize failed with Number of days specified.. Initialize Failed");
				return false;
			}

		} else {
			log("The Initialize page form filling failed....");
			return false;
		}

	}
	
	
	/**
	 * Negative case for the first DNS server: true when setup is refused after the value is typed
	 * into that field, false when the reboot link appears.
	 */
	public static boolean invalidDNSValidate(String invalidDns) {
		log("Validating with invalid DNS IP: " + invalidDns);
		if (invalidInitiallizeSp("dnsServer1TextField", invalidDns)) {
			if (spSetup.rebootLink.exists(maxTimeout)) {
				log("Initialize Successful even after invalid DNS..... Failed");
				return false;
			}
			else{
				log("DNS Invalid Case Successful.. Initialize Failed");
				return true;
				}
			
			 } else {
			log("The Initialize page form filling failed....");
			return false;
		}

	}
	
	/**
	 * Negative case for the NTP server. The value goes into the first NTP field, the only case
	 * where invalidInitiallizeSp writes that field. True when no reboot link follows.
	 */
	public static boolean invalidNTPValidate(String invalidNtp) {
		log("Validating with invalid NTP IP: " + invalidNtp);
		if (invalidInitiallizeSp("ntpServer1TextField", invalidNtp)) {
			if (spSetup.rebootLink.exists(maxTimeout)) {
				log("Initialize Successful even after invalid NTP..... Failed");
				return false;
			}
			else{
				log("NTP Invalid Case Successful.. Initialize Failed");
				return true;
				}
			
			 } else {
			log("The Initialize page form filling failed....");
			return false;
		}

	}
	
	/**
	 * Negative case for an address already in use: the value replaces the configured SP address,
	 * and the method is true when no reboot link follows.
	 */
	public static boolean duplicateSpIpValidate(String DuplicateSpIp) {
		log("Validating with duplicate SP IP: " + DuplicateSpIp);
		if (invalidInitiallizeSp("ipAddressTextField", DuplicateSpIp)) {
			if (spSetup.rebootLink.exists(maxTimeout)) {
				log("Initialize Successful even after duplicate SP IP..... Failed");
				return false;
			}
			else{
				log("Duplicate SP IP Case Successful.. Initialize Failed");
				return true;
				}
			
			 } else {
			log("The Initialize page form filling failed....");
			return false;
		}

	}
	
	/**
	 * Negative case for a malformed SP address, using the same address key as
	 * duplicateSpIpValidate. True when no reboot link follows.
	 */
	public static boolean invalidSpIpValidate(String InvalidSpIp) {
		log("Validating with invalid SP Name: " + InvalidSpIp);
		if (invalidInitiallizeSp("ipAddressTextField", InvalidSpIp)) {
			if (spSetup.rebootLink.exists(maxTimeout)) {
				log("Initialize Successful even after invalid SP IP..... Failed");
				return false;
			}
			else{
				log("invalid SP IP Case Successful.. Initialize Failed");
				return true;
				}
			
			 } else {
			log("The Initialize page form filling failed....");
			return false;
		}

	}

	/*
	 * Logs in to the Service Console as hpesupport, dismissing the guided setup popups on the way.
	 * Returns true if the overview page is visible after the login, false otherwise.
	 */
	public static boolean loginToSsscHpSupport() throws Exception
	{
		
		// Same pre-login handling as the other logins, then the hpesupport user with the password
		// given on the login line. After login only the first two fragments are tried, Next and
		// Continue, and the tutorial check runs before login only. Success is the overview actions
		// menu within maxTimeout.
		String guidedText = null;
		Utility.log("Logging in to Service Console using initialised credentials...");
		// Login screen within maxTimeout, or false.
		if (login.isAvailable(maxTimeout))
		{
		 	//After the SP is initialised the guided popup may appear on the login screen
			if (SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(20))
			{
				// Pre-login pop-up text, read only when the pop-up is displayed within 20.
				guidedText = SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText();

				if (guidedText.contains("You are ready for Step 3"))
				{
					Utility.log("SP Guided Setup Popup exists saying to proceed with Step 3.Please click on Continue.");	
					if(SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.exists(2))
					{
						Utility.log("Continue button exists");
						SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
					}

				}
				else if(guidedText.contains("Congratulations, you have completed the guided setup."))
				{
					Utility.log("HPE 3PAR Storeserv setup is completed.Please click on Close button.");
					if(SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.closeButton.exists(2))
					{
						Utility.log("Close button exists");
						SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.closeButton.click();

					}
				}
			}

			// Three-part tutorial check before login.
			if (E2EGlobals.sssc.tutorialPopup.closeLink.exists(5) && E2EGlobals.sssc.tutorialPopup.closeLink.isEnabled() && E2EGlobals.sssc.tutorialPopup.playLink.exists()) 
			{
				E2EGlobals.sssc.tutorialPopup.closeLink.click();
			}

			login.usernameTextField.clearText();
			login.usernameTextField.setText("hpesupport");
			login.passwordTextField.clearText();
			login.passwordTextField.setText("<HPESUPPORT_PASSWORD>");
			// Submits the hpesupport login.
			login.logInButton.click();

			/*This part of the code is for evaluating whether the SP Guided Setup pop up is coming properly after login.*/
			if (SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(20))
			{


				// ready to add your system with Next, then all setup validation checks are passed
				// with Continue, each only when showing.
				verifyServiceProcessorGuidedPopup("ready to add your system", SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.nextButton, "Next");
				verifyServiceProcessorGuidedPopup("all setup validation checks are passed", SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton, "Continue");
				// Add System dialog cancelled only inside the pop-up branch, then the service
				// processor page is opened.
				if (SSMCGlobals.sssc.storageSystems.systems.addSystemDialog.isAvailable(2))
				{
					verifyAddDialogCancelAction();
					E2EGlobals.sssc.service.serviceProcessor.navigateTo();
				}
			}

			// Success is the overview actions menu within maxTimeout.
			if(overview.actionsMenu.exists(maxTimeout))
			{
				Utility.log("Logged in sucessfully... overview page is visible..");
				return true;
			}
			else
			{
				Utility.log("failed to Log in... overview page is  not visible..");
				return false;
			}
			
		}
		else
		{
		Utility.log("the Login screen is Unavailable...");
		return false;
		}
		
	}
	/**
	 * Negative case for the proxy password. The value goes only into the policy manager proxy
	 * password field. True when no reboot link follows the submit, false when the console accepted
	 * it.
	 */
	public static boolean incorrectSpProxyPasswordValidate(String IncorrectSpProxyPassword)
	{

		Utility.log("Validating with Incorrect Sp Proxy Password: "+IncorrectSpProxyPassword);
		if(invalidInitiallizeSp("authenticationPasswordTextField",IncorrectSpProxyPassword))
		{
			if(spSetup.rebootLink.exists(maxTimeout))
			{
				Utility.log("Initialize Successful even after Incorrect Sp Proxy Password..... Failed");
				return false;
			}
			else
			{
				Utility.log("Incorrect Sp Proxy Password Case Successful.. Initialize Failed");
				return true;
			}
		}
		else
		{
			Utility.log("The Initialize page form filling failed....");
			return false ;
		}	

		
	}




	/*
	 * Derives the strong password of the hpesupport user from the SPID and the current authorization mode of the SP.
	 */
		public static String hpesupportPassword() throws Exception {
        
        // Switches the shared REST target to the SP on port 8443 and does not switch it back, so
        // REST calls made afterwards by other helpers go to that host and port.
        TestHelper.changeHost(E2EGlobals.config.spIp);
        TestHelper.changePort(8443);
        // A session token from the configured admin credentials is required by both
        // StrongPasswordUtils calls below.
        SessionToken sessionToken = TestHelper.createSessionToken(E2EGlobals.config.adminUsername, E2EGlobals.config.adminpwd, true); 
        // The SP's current authorisation mode, read over REST with that token and passed on
        // unchanged.
        String currentMode = StrongPasswordUtils.getCurrentSPMode(E2EGlobals.config.spIp, sessionToken);
        Utility.log("\nCurrent authorization mode of SP is : " + currentMode);
        String sfrmUserName = E2EGlobals.config.sfrmUsername ;
        Utility.log("User name is: " + sfrmUserName);
        String sfrmPassword = E2EGlobals.config.sfrmPassword;
        // Reads the whole .spid file from the root of the C: drive on the machine running the
        // test, decoding it with the platform default charset. Any trailing newline in the file
        // stays in the string passed on.
        String spid = new String(Files.readAllBytes(Paths.get("C:\\.spid")));
        Utility.log("The SPID is: "+spid);
        // The user name hpesupport is the starting value handed to getStrongPassword, and the
        // returned string replaces it.
        String password = "hpesupport";
        // Every input of the derivation is passed here: SPID, mode, the sfrm credentials, the
        // user, the token and the SP address.
        password = StrongPasswordUtils.getStrongPassword(spid,currentMode,sfrmUserName,sfrmPassword,password,sessionToken,E2EGlobals.config.spIp);
        return password;
    
}
	
	/**
	 * Negative case for the proxy user name. The value goes only into the policy manager proxy
	 * user field. True when no reboot link follows the submit.
	 */
	public static boolean incorrectSpProxyUserValidate(String IncorrectSpProxyUser)
	{
		Utility.log("Validating with Incorrect Sp Proxy username: "+IncorrectSpProxyUser);
		if(invalidInitiallizeSp("authenticationUserTextField",IncorrectSpProxyUser))
		{
			if(spSetup.rebootLink.exists(maxTimeout))
			{
				Utility.log("Initialize Successful even after Incorrect Sp Proxy User name..... Failed");
				return false;
			}
			else
			{
				Utility.log("Incorrect Sp Proxy User Case Successful.. Initialize Failed");
				return true;
			}
		}
		else
		{
			Utility.log("The Initialize page form filling failed....");
			return false ;
		}	
	}
/*
     This function
     -uninitializes the Sp using UninitializeSp.uninitializeSpProcess
     -Opens the Guided setup of SSSC
     -Fills up all the required text fields of the SP network configuration and Initialise SP dialogs
     -Continues with the setup until the reboot link appears
     -Reboots the SP
     -Waits until the Sp comes up 
     -Continues with step 3 of the Guided Setup Popup
     -Logs in after the SP is successfully initialised
     -Closes the Add System dialog and validates the SP configuration
     @Return true if all the scenarios execute successfully  
	 */
	public static boolean initialiseSpConfig14() throws JSchException, IOException {
		// Values entered: one DNS server, config.ntpServer in the first NTP field, and a SOCKS4
		// proxy with spSocksAuthPort and authentication. The post-submit pop-ups are checked as
		// separate blocks: each returns false when its text does not match, and Continue is
		// clicked only after its text check has passed.
		Utility.log("Starting Unitialization Process.....");
		 // Declared before the try and assigned only once the overview actions menu is present.
		 String SpSerial ;
		
	 	 try
		 {
		/*
		 * Unconfigure the SP if its already configured.
		 */
		UninitializeSp.uninitializeSpProcess(E2EGlobals.config.spIp, "root", "<ROOT_PASSWORD>");
		// Reached only when the reset over SSH returned normally.
		Utility.log("SP uninitialize complete!");
			Utility.log("placing .spid in /sp/conf");
		// .spid restored before the restart poll.
		SshCommandExecutor.executeSshCommandToCopyFile(E2EGlobals.config.spIp);
			Utility.log("copied .spid in /sp/conf");
        Utility.log("Waiting for SP restart.....");
		TestHelper.changeHost(E2EGlobals.config.spIp);
		// Blocks until the SP answers again after the reset.
		SPRestHelper.waitUntilServerAvailable();
		Utility.log("Launched SSSC");
		// Console loaded through the static browser field, with a pause before and after the EULA
		// step.
		E2EGlobals.sssc.browser.navigate(E2EGlobals.config.launchUrl);
        Utility.sleep(10L, TimeUnit.SECONDS);
        // accept the EULA if it is shown
        ServiceConsoleEulaAgreementPopup speula = ServiceConsoleEulaAgreementPopup.INSTANCE;
        // EULA accepted only when it shows within 60.
        if(speula.isDisplayed(60)){
        	speula.acceptButton.click();
        }
        Utility.sleep(10L, TimeUnit.SECONDS);
		
		// First guided pop-up within maxTimeout. The last else of the try answers it.
		if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout))
		{
			E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
			


			// Connect SP screen, then the network dialog.
			if(connectSP.isAvailable(maxTimeout))
			{
				connectSP.connectSPButton.click();

				if(spNetworkDialog.isAvailable(maxTimeout))

				{
					Utility.log("SuccessFully Navigated to Initialise SP page........");
					// Network values: name, address, subnet, gateway, DNS domain, first DNS
					// server.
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
					
				
					// OK applies the network settings.
					spNetworkDialog.okButton.click();
					
					if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout))
		            {
						// Step one confirmed, and the step-two pop-up is expected.
						E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
						Utility.log("STEP 1 of Guided SET Up completed Successfully");
						Utility.log("STEP 2 of Guided SET Up Popped UP");
					
                         

                         if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout))
		                  {
			                  E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
			                  
		                      // Set Up SP after the step-two Continue.
		                      initSpScreen.setupSPButton.click();
		                    
		                      // Every field of the form is filled inside this block. The else
		                      // returns before submission, so the pop-up checks below run only
		                      // after the Set Up click.
		                      if (initSP.isAvailable(maxTimeout))
		                      {
		                      	initSP.dateAndTimeSettingsSection.ntpServer1TextField.clearText();
							    // NTP server from config.ntpServer, typed after clearing the
							    // field.
							    initSP.dateAndTimeSettingsSection.ntpServer1TextField.setText(E2EGlobals.config.ntpServer);
							    initSP.credentialSettings.newAdminPasswordField.setText(E2EGlobals.config.credentialsAdminPassword);
							    initSP.credentialSettings.confirmAdminPasswordField.clearText();
							    initSP.credentialSettings.confirmAdminPasswordField.setText(E2EGlobals.config.credentialsConfirmSdmin);
							    initSP.credentialSettings.newHpPartnerPasswordField.clearText();
							    initSP.credentialSettings.newHpPartnerPasswordField.setText(E2EGlobals.config.credentialsHpPass);
                                initSP.credentialSettings.confirmHpPartnerPasswordField.clearText();
							    initSP.credentialSettings.confirmHpPartnerPasswordField.setText(E2EGlobals.config.credentialsHpConfirm);
									
							  
								//Support Settings Section
							    initSP.supportSettingsSection.emailNotificationButtonToggle.toggle();
							    // Proxy toggle, then SOCKS4 with spSocksAuthPort, then
							    // authentication with the configured user and password.
							    initSP.supportSettingsSection.remoteSupportProxyButtonToggle.toggle();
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
							    
							    // Submits the form.
							    initSP.setupButton.click();

		                      }
		                      else
		                      {
		                      	Utility.log("the initialise SP dialog is Unavailable" );
		                      	return false;
		                      }     

		                     
		                      // Step 2 text check. A mismatch returns false before Continue is
		                      // clicked.
		                      if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout))
		                      {
		                      	if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText().contains("Step 2"))
							      {
			                      	Utility.log("The Guided setup pop up Step 2 Appeared");
			                      }
			                      else
			                      {
			                      	Utility.log("The Guided Opo up did not contain the Expected Text 'Step2'");
			                      	return false;

			                      }  
			                    // Continue is clicked only after the Step 2 text matched.
			                    E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();	 
		                      }
		                      else
		                      {

		                      	Utility.log(" The Guided Pop Up did not appear" );
		                      	return false;
		                      }

				             // Reboot text check, in the same pattern as the Step 2 check.
				             if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout))
		                      {
		                      	if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText().contains("Reboot"))
							      {
			                      	Utility.log("The Guided setup pop up saying to click reboot link appeared");
			                      }
			                      else
			                      {
			                      	Utility.log(" The Guided Pop Up did not appear" );
			                      	return false;
			                      }  
			                    E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();	 
		                      }
		                      else
		                      {

		                      	Utility.log(" The Guided Pop Up did not appear" );
		                      	return false;
		                      }

		                      // The reboot link within maxTimeout shows the form was accepted.
		                      if(spSetup.rebootLink.exists(maxTimeout))
				               {

				             	  Utility.log("The Setup is complete.. Waiting for reboot"); 
				             	  // Restarts the SP. The REST poll after it waits for the restart.
				             	  spSetup.rebootLink.click();
				             	  SPRestHelper.waitUntilServerAvailable();

				             	  
		             		     
					             // Step 3 text check after the restart, again before its Continue.
					             if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout))
			                      {
			                      	if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText().contains("Step 3"))
								      {
				                      	Utility.log("The Guided setup pop up saying to login and attach a storeServ appeared");
				                      }
				                      else
				                      {
				                      	Utility.log(" The Guided Pop Up did not appear" );
				                      	return false;
				                      }  
				                    E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();	 
			                      }
			                      else
			                      {

			                      	Utility.log(" The Guided Pop Up did not appear" );
			                      	return false;
			                      }


				             	  // Login screen within maxTimeout.
				             	  if(login.isAvailable(maxTimeout))
						          {
						          	Utility.log("Success... the SP is initialised and login screen is visible " );
						          	
						          	// Admin login. Its true result means a guided pop-up is
						          	// showing.
						          	if(loginToSsscGuided())
						          	{

						          		 if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout))
			                             {
			                             	// You are ready pop-up, then Next.
			                             	if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText().contains("You are ready"))
							                 {
				                              E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.nextButton.click();

				                              if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout))
			                                  { 
			                                  	// Continue leads to the Add System dialog.
			                                  	E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
			                                  	 //Closing the Add System dialog without any modifications.....
				                              if(addDialog.isAvailable(maxTimeout))
					                          {      
					                             // Cancel closes it, and the service processor page
					                             // is opened for the SP ID.
					                             addDialog.cancelButton.click();
					                             E2EGlobals.sssc.service.serviceProcessor.navigateTo();

					                             if(overview.actionsMenu.exists(maxTimeout))
				                                 {
				                                 	
				                                 	 // Assigned only on this path, just before both
				                                 	 // validators use it.
				                                 	 SpSerial = overview.SPid.getText();
				                                 	 // SSH checks first, then the remote log checks.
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
				                           	Utility.log("The Overview Page did not appear");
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
									Utility.log("the login screen is unavailable" );	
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
		   Utility.log("The Connect SP dialog did not appear" );
		   return false;
		}
		}
		else 
		{
		 Utility.log(" The Guided Pop Up did not appear" );
		 return false;
		}
		}
		catch(Exception E)
		{
		// Exception logged by message, then false.
		Utility.log("Exception Occured during the Test ");
		Utility.log(E.getMessage());
		return false;
		}
	
		
}

    /**
     * Variant with one DNS server, manual date and time, and a SOCKS5 proxy with spSocksAuthPort
     * and authentication. Otherwise it runs the same nested chain and both validators as
     * initialiseSpConfig1.
     */
    public static boolean initialiseSpConfig20 () throws JSchException, IOException {

        Utility.log("Starting Unitialization Process.....");

        try {
            // Reset as root over SSH.
            UninitializeSp.uninitializeSpProcess(E2EGlobals.config.spIp, "root", "root");
            Utility.log("SP uninitialize complete!");

            Utility.log("placing .spid in /sp/conf");
            // .spid restored before the restart poll.
            SshCommandExecutor.executeSshCommandToCopyFile(E2EGlobals.config.spIp);

            Utility.log("copied .spid in /sp/conf");

            Utility.log("Waiting for SP restart.....");

            // REST target switched to the SP, then polled until it answers.
            TestHelper.changeHost(E2EGlobals.config.spIp);
            SPRestHelper.waitUntilServerAvailable();

            Utility.log("Launched SSSC");
            // Console load, pause, EULA, pause.
            E2EGlobals.sssc.browser.navigate(E2EGlobals.config.launchUrl);

            Utility.sleep(10, TimeUnit.SECONDS);
            ServiceConsoleEulaAgreementPopup speula = ServiceConsoleEulaAgreementPopup.INSTANCE;
            if (speula.isDisplayed(60)) {
                speula.acceptButton.click();
            }

            Utility.sleep(10, TimeUnit.SECONDS);

            // First guided pop-up within maxTimeout.
            if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {
                E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();

                if (connectSP.isAvailable(maxTimeout)) {
                    connectSP.connectSPButton.click();

                    if (spNetworkDialog.isAvailable(maxTimeout)) {
                        Utility.log("SuccessFully Navigated to Initialise SP page........");

                        // Network values: name, address, subnet, gateway, DNS domain, first DNS
                        // server.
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

                        // OK applies the network settings.
                        spNetworkDialog.okButton.click();

                        if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {
                            // Step one confirmed, and step two is expected.
                            E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
                            Utility.log("STEP 1 of Guided SET Up completed Successfully");

                            Utility.log("STEP 2 of Guided SET Up Popped UP");
                            if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {
                                E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();

                                // Set Up SP after the step-two Continue.
                                initSpScreen.setupSPButton.click();

                                if (initSP.isAvailable(maxTimeout)) {




                                    // Menu moves to Date and Time before Manually is chosen.
                                    initSP.dialogMenu.selectItem("Network Settings");
                                    initSP.dialogMenu.selectItem("Date and Time");

                                    initSP.dateAndTimeSettingsSection.manuallyRadioButton.select();

                                    // Credentials in the usual order.
                                    initSP.credentialSettings.newAdminPasswordField.setText(E2EGlobals.config.credentialsAdminPassword);
                                    initSP.credentialSettings.confirmAdminPasswordField.clearText();
                                    initSP.credentialSettings.confirmAdminPasswordField.setText(E2EGlobals.config.credentialsConfirmSdmin);
                                    initSP.credentialSettings.newHpPartnerPasswordField.clearText();
                                    initSP.credentialSettings.newHpPartnerPasswordField.setText(E2EGlobals.config.credentialsHpPass);
                                    initSP.credentialSettings.confirmHpPartnerPasswordField.clearText();
                                    initSP.credentialSettings.confirmHpPartnerPasswordField.setText(E2EGlobals.config.credentialsHpConfirm);


                                    initSP.supportSettingsSection.emailNotificationButtonToggle.toggle();
                                    initSP.supportSettingsSection.remoteSupportProxyButtonToggle.toggle();
                                    // SOCKS5 is chosen here, still with spSocksAuthPort. It is the
                                    // only variant using this protocol.
                                    initSP.supportSettingsSection.remoteSupportProtocolMenu.selectItem("SOCKS5");
                                    initSP.supportSettingsSection.remoteSupportProxyNameIPField.clearText();
                                    initSP.supportSettingsSection.remoteSupportProxyNameIPField.setText(E2EGlobals.config.spProxyIp);
                                    initSP.supportSettingsSection.remoteSupportProxyPortField.clearText();
                                    initSP.supportSettingsSection.remoteSupportProxyPortField.setText(E2EGlobals.config.spSocksAuthPort);
                                    // Authentication enabled, then the configured user and
                                    // password filled.
                                    initSP.supportSettingsSection.remoteSupportProxyAuthButtonToggle.toggle();
                                    initSP.supportSettingsSection.remoteSupportProxyAuthUserField.clearText();
                                    initSP.supportSettingsSection.remoteSupportProxyAuthUserField.setText(E2EGlobals.config.proxyAuthServerUser);
                                    initSP.supportSettingsSection.remoteSupportProxyAuthPasswordField.clearText();
                                    initSP.supportSettingsSection.remoteSupportProxyAuthPasswordField.setText(E2EGlobals.config.proxyAuthServerPassword);

                                    // Submits the form.
                                    initSP.setupButton.click();
                                    if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {

                                        // Step 2 text check after submit.
                                        if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText().contains("Step 2")) {
                                            Utility.log("The Guided setup pop up Step 2 Appeared");
                                            E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();

                                            if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {

                                                // Reboot prompt before the reboot link.
                                                if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText().contains("Reboot")) {
                                                    Utility.log("The Guided setup pop up saying to click reboot link appeared");
                                                    E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();

                                                    if (spSetup.rebootLink.exists(maxTimeout)) {
                                                        Utility.log("The Setup is complete.. Waiting for reboot");
                                                        // Restarts the SP. The REST poll waits for it.
                                                        spSetup.rebootLink.click();
                                                        SPRestHelper.waitUntilServerAvailable();

                                                        if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {
                                                            // Step 3 pop-up after the restart.
                                                            if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText().contains("Step 3")) {
                                                                Utility.log("The Guided setup pop up saying to login and attach a storeServ appeared");
                                                                E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();

                                                                if (login.isAvailable(maxTimeout)) {
                                                                    Utility.log("Success... the SP is initialised and login screen is visible ");

                                                                    // Admin login, which also requires a visible guided
                                                                    // pop-up.
                                                                    if (loginToSsscGuided()) {

                                                                        if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {
                                                                            // You are ready pop-up, then Next.
                                                                            if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText().contains("You are ready")) {
                                                                                E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.nextButton.click();

                                                                                if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {

                                                                                    E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();

                                                                                    // Add System dialog cancelled without adding a
                                                                                    // system.
                                                                                    if (addDialog.isAvailable(maxTimeout)) {

                                                                                        addDialog.cancelButton.click();

                                                                                        E2EGlobals.sssc.service.serviceProcessor.navigateTo();

                                                                                        if (overview.actionsMenu.exists(maxTimeout)) {

                                                                                            // Serial text from the overview.
                                                                                            String SpSerial = overview.SPid.getText();
                                                                                            // SSH checks, then the remote log checks.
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
            // Exception logged by message, then false.
            Utility.log("Exception Occured during the Test ");
            Utility.log(E.getMessage());

            return false;
        }


    }

    /**
     * Uninitializes the SP, copies the .spid file to it, then walks through the guided
     * setup in the service console (network, setup, reboot, login) and finally validates
     * the resulting SP configuration.
     */
    public static boolean initialiseSpConfig21() throws JSchException, IOException {

        // Values entered: the network speed menu set to 100M, two DNS servers, config.ntpServer,
        // and an HTTP proxy with authentication. The console is loaded through
        // SSSCConsole.browser, the same static field the other variants reach through
        // E2EGlobals.sssc.
        Utility.log("Starting Unitialization Process.....");
        //uninitiaze the sp now
        try {
            // The reset logs in as root with the password given on this line.
            UninitializeSp.uninitializeSpProcess(E2EGlobals.config.spIp, "root", "<ssh-password>");
            Utility.log("SP uninitialize complete!");
            Utility.log("placing .spid in /sp/conf");
            SshCommandExecutor.executeSshCommandToCopyFile(E2EGlobals.config.spIp);
            Utility.log("copied .spid in /sp/conf");
            Utility.log("Waiting for SP restart.....");
            TestHelper.changeHost(E2EGlobals.config.spIp);
            // Blocks until the SP answers again after the reset.
            SPRestHelper.waitUntilServerAvailable();
            Utility.log("Launched SSSC");
            SSSCConsole.browser.navigate(E2EGlobals.config.launchUrl);
            Utility.sleep(10L, TimeUnit.SECONDS);

            ServiceConsoleEulaAgreementPopup speula = ServiceConsoleEulaAgreementPopup.INSTANCE;
            // EULA accepted only when it shows within 60.
            if (speula.isDisplayed(60)) {
                speula.acceptButton.click();
            }
            Utility.sleep(10L, TimeUnit.SECONDS);
            // First guided pop-up within maxTimeout.
            if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {
                E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
                if (connectSP.isAvailable(maxTimeout)) {
                    connectSP.connectSPButton.click();
                    if (spNetworkDialog.isAvailable(maxTimeout)) {
                        Utility.log("SuccessFully Navigated to Initialise SP page........");
                        // Network values typed after clearing each field.
                        spNetworkDialog.spNameTextField.clearText();
                        spNetworkDialog.spNameTextField.setText(E2EGlobals.config.spName);

                        spNetworkDialog.ipAddressTextField.clearText();
                        spNetworkDialog.ipAddressTextField.setText(E2EGlobals.config.spIp);

                        spNetworkDialog.subnetMaskTextField.clearText();
                        spNetworkDialog.subnetMaskTextField.setText(E2EGlobals.config.spSubnet);

                        spNetworkDialog.gatewayTextField.clearText();
                        spNetworkDialog.gatewayTextField.setText(E2EGlobals.config.spServiceGateway);

                        // The link speed is set to the 100M menu entry. Only this variant and
                        // initialiseSpConfig22 choose it; the others leave the menu as shown.
                        spNetworkDialog.networkSpeedMenu.selectItem("100M");

                        spNetworkDialog.dnsDomainTextField.clearText();
                        spNetworkDialog.dnsDomainTextField.setText(E2EGlobals.config.spDomainName);

                        spNetworkDialog.dnsServer1TextField.clearText();
                        spNetworkDialog.dnsServer1TextField.setText(E2EGlobals.config.spDnsIp);

                        spNetworkDialog.dnsServer2TextField.clearText();
                        // Second DNS server from spDnsIp_alt.
                        spNetworkDialog.dnsServer2TextField.setText(E2EGlobals.config.spDnsIp_alt);

                        // OK applies the network settings.
                        spNetworkDialog.okButton.click();
                        if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {
                            // Step one confirmed, and step two is expected.
                            E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
                            Utility.log("STEP 1 of Guided SET Up completed Successfully");
                            Utility.log("STEP 2 of Guided SET Up Popped UP");

                            if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {
                                E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
                                // Set Up SP after the step-two Continue.
                                initSpScreen.setupSPButton.click();
                                if (initSP.isAvailable(maxTimeout)) {

                                    initSP.dateAndTimeSettingsSection.ntpServer1TextField.clearText();
                                    // NTP server from config.ntpServer.
                                    initSP.dateAndTimeSettingsSection.ntpServer1TextField.setText(E2EGlobals.config.ntpServer);

                                    // Credentials in the usual order.
                                    initSP.credentialSettings.newAdminPasswordField.setText(E2EGlobals.config.credentialsAdminPassword);
                                    initSP.credentialSettings.confirmAdminPasswordField.clearText();
                                    initSP.credentialSettings.confirmAdminPasswordField.setText(E2EGlobals.config.credentialsConfirmSdmin);

                                    initSP.credentialSettings.newHpPartnerPasswordField.clearText();
                                    initSP.credentialSettings.newHpPartnerPasswordField.setText(E2EGlobals.config.credentialsHpPass);

                                    initSP.credentialSettings.confirmHpPartnerPasswordField.clearText();
                                    initSP.credentialSettings.confirmHpPartnerPasswordField.setText(E2EGlobals.config.credentialsHpConfirm);

                                    initSP.supportSettingsSection.emailNotificationButtonToggle.toggle();
                                    initSP.supportSettingsSection.remoteSupportProxyButtonToggle.toggle();
                                    // HTTP proxy with spHttpAuthPort, followed by authentication.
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

                                    // Submits the form.
                                    initSP.setupButton.click();
                                    if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {
                                        // Step 2 text check after submit.
                                        if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText().contains("Step 2")) {
                                            Utility.log("The Guided setup pop up Step 2 Appeared");
                                            E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
                                            if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {
                                                // Reboot prompt before the reboot link.
                                                if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText().contains("Reboot")) {
                                                    Utility.log("The Guided setup pop up saying to click reboot link appeared");
                                                    E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
                                                    if (spSetup.rebootLink.exists(maxTimeout)) {
                                                        Utility.log("The Setup is complete.. Waiting for reboot");
                                                        // Restarts the SP. The REST poll waits for it.
                                                        spSetup.rebootLink.click();
                                                        SPRestHelper.waitUntilServerAvailable();
                                                        //now we should see the guided setupPopup with Step 3
                                                        if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {
                                                            // Step 3 text check after the restart.
                                                            if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText().contains("Step 3")) {
                                                                Utility.log("The Guided setup pop up saying to login and attach a storeServ appeared");
                                                                E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
                                                                if (login.isAvailable(maxTimeout)) {
                                                                    Utility.log("Success... the SP is initialised and login screen is visible ");
                                                                    // Admin login, which also requires a visible guided
                                                                    // pop-up.
                                                                    if (loginToSsscGuided()) {
                                                                        if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {
                                                                            // You are ready pop-up, then Next.
                                                                            if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText().contains("You are ready")) {
                                                                                E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.nextButton.click();
                                                                                if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {
                                                                                    E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
                                                                                    // Add System dialog cancelled, then the service
                                                                                    // processor page opened.
                                                                                    if (addDialog.isAvailable(maxTimeout)) {
                                                                                        addDialog.cancelButton.click();
                                                                                        E2EGlobals.sssc.service.serviceProcessor.navigateTo();
                                                                                        if (overview.actionsMenu.exists(maxTimeout)) {
                                                                                            //now we have to cross check the SP config values
                                                                                            //we assume that we are in the overview page itself.
                                                                                            String SpSerial = overview.SPid.getText();
                                                                                            // SSH checks first, then the remote log checks.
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
            // Exception logged by message, then false.
            Utility.log("Exception Occured during the Test ");
            Utility.log(E.getMessage());
            return false;
        }
    }

	/**
	 * Uninitialises the service processor, walks the guided setup to initialise it again
	 * and validates the resulting configuration.
	 */
	public static boolean initialiseSpConfig22()throws JSchException, IOException
	{
		// Values entered: network speed 100M, one DNS server, manual date and time, and an HTTP
		// proxy with authentication.
		Utility.log("Starting Unitialization Process.....");
		try{
		
		// The reset logs in as root with the password given on this line.
		UninitializeSp.uninitializeSpProcess(E2EGlobals.config.spIp, "root", "<root-password>");
		Utility.log("SP uninitialize complete!");
		Utility.log("placing .spid in /sp/conf");
		SshCommandExecutor.executeSshCommandToCopyFile(E2EGlobals.config.spIp);
		Utility.log("copied .spid in /sp/conf");
		Utility.log("Waiting for SP restart.....");
		TestHelper.changeHost(E2EGlobals.config.spIp);
		// Blocks until the SP answers again after the reset.
		SPRestHelper.waitUntilServerAvailable();
		Utility.log("Launched SSSC");
		SSSCConsole.browser.navigate(E2EGlobals.config.launchUrl);
		Utility.sleep(10, TimeUnit.SECONDS);
		
		ServiceConsoleEulaAgreementPopup speula= ServiceConsoleEulaAgreementPopup.INSTANCE;
		// EULA accepted only when it shows within 60.
		if(speula.isDisplayed(60))
		{
			speula.acceptButton.click();     
		}
		
		Utility.sleep(10,TimeUnit.SECONDS);
		
		// First guided pop-up within maxTimeout.
		if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout))
		{
			E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
			if(connectSP.isAvailable(maxTimeout))
			{
			connectSP.connectSPButton.click();
			if(spNetworkDialog.isAvailable(maxTimeout))
			{
			Utility.log("SuccessFully Navigated to Initialise SP page........");
			// Network values: name, address, subnet, gateway, speed, DNS domain, first DNS server.
			spNetworkDialog.spNameTextField.clearText();
			spNetworkDialog.spNameTextField.setText(E2EGlobals.config.spName);
			spNetworkDialog.ipAddressTextField.clearText();
			spNetworkDialog.ipAddressTextField.setText(E2EGlobals.config.spIp);
			spNetworkDialog.subnetMaskTextField.clearText();
			spNetworkDialog.subnetMaskTextField.setText(E2EGlobals.config.spSubnet);
			spNetworkDialog.gatewayTextField.clearText();
			spNetworkDialog.gatewayTextField.setText(E2EGlobals.config.spServiceGateway);
			// Link speed set to the 100M entry, as in initialiseSpConfig21.
			spNetworkDialog.networkSpeedMenu.selectItem("100M");
			spNetworkDialog.dnsDomainTextField.clearText();
			spNetworkDialog.dnsDomainTextField.setText(E2EGlobals.config.spDomainName);
			spNetworkDialog.dnsServer1TextField.clearText();
			spNetworkDialog.dnsServer1TextField.setText(E2EGlobals.config.spDnsIp);
			// OK applies the network settings.
			spNetworkDialog.okButton.click();


			if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout))
			{
				// Step one confirmed, and step two is expected.
				E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
				Utility.log("STEP 1 of Guided SET Up completed Successfully");
				Utility.log("STEP 2 of Guided SET Up Popped UP");
				if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout))
				{
					E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
					// Set Up SP after the step-two Continue.
					initSpScreen.setupSPButton.click();
					if(initSP.isAvailable(maxTimeout))
					{
						// Menu moves to Date and Time before Manually is chosen.
						initSP.dialogMenu.selectItem("Network Settings");
						initSP.dialogMenu.selectItem("Date and Time");
						initSP.dateAndTimeSettingsSection.manuallyRadioButton.select();
						// Credentials in the usual order.
						initSP.credentialSettings.newAdminPasswordField.setText(E2EGlobals.config.credentialsAdminPassword);
						initSP.credentialSettings.confirmAdminPasswordField.clearText();;
						initSP.credentialSettings.confirmAdminPasswordField.setText(E2EGlobals.config.credentialsConfirmSdmin);
						initSP.credentialSettings.newHpPartnerPasswordField.clearText();;
						initSP.credentialSettings.newHpPartnerPasswordField.setText(E2EGlobals.config.credentialsHpPass);
						initSP.credentialSettings.confirmHpPartnerPasswordField.clearText();
						initSP.credentialSettings.confirmHpPartnerPasswordField.setText(E2EGlobals.config.credentialsHpConfirm);	  

						initSP.supportSettingsSection.emailNotificationButtonToggle.toggle();
						initSP.supportSettingsSection.remoteSupportProxyButtonToggle.toggle();
						// HTTP proxy with spHttpAuthPort, then authentication with the configured
						// user and password.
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
						// Submits the form.
						initSP.setupButton.click();
						if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout))
						{
							// Step 2 text check after submit.
							if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText().contains("Step 2"))
							{
								Utility.log("The Guided setup pop up Step 2 Appeared");
								
								E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
								if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout))
								{
									// Reboot prompt before the reboot link.
									if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText().contains("Reboot"))
									{
										Utility.log("The Guided setup pop up saying to click reboot link appeared");

										E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
										if(spSetup.rebootLink.exists(maxTimeout))
										{
											Utility.log("The Setup is complete.. Waiting for reboot");
											// Restarts the SP. The REST poll right after waits for
											// it.
											spSetup.rebootLink.click();

											SPRestHelper.waitUntilServerAvailable();
											
											if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout))
											{
												// Step 3 text check after the restart.
												if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText().contains("Step 3"))
												{
													Utility.log("The Guided setup pop up saying to login and attach a storeServ appeared");
													E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
													
													if(login.isAvailable(maxTimeout))
													{
													
													Utility.log("Success... the SP is initialised and login screen is visible ");
													// Admin login, which also requires a visible guided
													// pop-up.
													if (loginToSsscGuided()) {
														if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout))
														{
															// You are ready pop-up, then Next.
															if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText().contains("You are ready"))
															{
																E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.nextButton.click();
																if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout))
																{
																
																E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
																
																	// Add System dialog cancelled, then the service
																	// processor page opened.
																	if(addDialog.isAvailable(maxTimeout))
																	{
																		addDialog.cancelButton.click();
																		
																		E2EGlobals.sssc.service.serviceProcessor.navigateTo();
																		
																		if(overview.actionsMenu.exists(maxTimeout))
																		{
																			String SpSerial=overview.SPid.getText();
																			// SSH checks first, then the remote log checks.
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
		// Exception logged by message, then false.
		Utility.log("Exception Occured during the Test ");
		Utility.log(E.getMessage());
		
		return false;
	}
}

    // Guided type initialize
    public static boolean initialiseSpConfig23() throws JSchException, IOException {
        {
            // Variant that fills only the name, address, subnet and gateway in the network dialog,
            // chooses manual date and time, and enables no proxy: after the credentials only the
            // e-mail toggle is used before Set Up. It also skips validateSPConfiguration and runs
            // only validateSPConfigInAxedaStats. The extra pair of braces around the body has no
            // effect.
            Utility.log("Starting Unitialization Process.....");
            try {

                // Reset as root over SSH.
                UninitializeSp.uninitializeSpProcess(E2EGlobals.config.spIp, "root", "root");
                Utility.log("SP uninitialize complete!");

                // Updating new spid in file to /sp/conf
                Utility.log("placing .spid in /sp/conf");
                // .spid restored before the restart poll.
                SshCommandExecutor.executeSshCommandToCopyFile(E2EGlobals.config.spIp);
                Utility.log("copied .spid in /sp/conf");

                Utility.log("Waiting for SP restart.....");
                TestHelper.changeHost(E2EGlobals.config.spIp);
                // Blocks until the SP answers again after the reset.
                SPRestHelper.waitUntilServerAvailable();

                Utility.log("Launched SSSC");
                // Console load, pause, EULA, pause.
                SSSCConsole.browser.navigate(E2EGlobals.config.launchUrl);

                Utility.sleep(10, TimeUnit.SECONDS);
                ServiceConsoleEulaAgreementPopup speula = ServiceConsoleEulaAgreementPopup.INSTANCE;
                if (speula.isDisplayed(60)) {
                    speula.acceptButton.click();
                }

                Utility.sleep(10, TimeUnit.SECONDS);

                // Guided Setup Pop Up Handling
                if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {

                    // Step 1 Tp specify the SP
                    E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
                    // Connect SP screen after the first guided pop-up.
                    if (connectSP.isAvailable(maxTimeout)) {
                        // Click on the ConnectSp Button
                        connectSP.connectSPButton.click();

                        if (spNetworkDialog.isAvailable(maxTimeout)) {
                            Utility.log("SuccessFully Navigated to Initialise SP page........");
                            // Only four network fields are typed. The DNS domain and both DNS
                            // servers keep what the dialog shows.
                            spNetworkDialog.spNameTextField.clearText();
                            spNetworkDialog.spNameTextField.setText(E2EGlobals.config.spName);
                            spNetworkDialog.ipAddressTextField.clearText();
                            spNetworkDialog.ipAddressTextField.setText(E2EGlobals.config.spIp);
                            spNetworkDialog.subnetMaskTextField.clearText();
                            spNetworkDialog.subnetMaskTextField.setText(E2EGlobals.config.spSubnet);
                            spNetworkDialog.gatewayTextField.clearText();
                            spNetworkDialog.gatewayTextField.setText(E2EGlobals.config.spServiceGateway);
                            // OK applies the four network values.
                            spNetworkDialog.okButton.click();

                            // Step -2 Initailize SP pop Up
                            if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {
                                // Step one confirmed, and step two is expected.
                                E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
                                Utility.log("STEP 1 of Guided SET Up completed Successfully");
                                Utility.log("STEP 2 of Guided SET Up Popped UP");
                                if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {
                                    E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
                                    // Set Up SP after the step-two Continue.
                                    initSpScreen.setupSPButton.click();

                                    if (initSP.isAvailable(maxTimeout)) {

                                        // Menu moves to Date and Time before Manually is chosen.
                                        initSP.dialogMenu.selectItem("Network Settings");
                                        initSP.dialogMenu.selectItem("Date and Time");
                                        initSP.dateAndTimeSettingsSection.manuallyRadioButton.select();
                                        // Credentials in the usual order.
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

                                        // Only the e-mail toggle is changed in the support
                                        // section, so no proxy is set up.
                                        initSP.supportSettingsSection.emailNotificationButtonToggle.toggle();
                                        // Clicking on setup
                                        initSP.setupButton.click();

                                        // Step -3 Setup pop Up

                                        if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup
                                                .isDisplayed(maxTimeout)) {
                                            // Step 2 text check after submit.
                                            if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText
                                                    .getText().contains("Step 2")) {
                                                Utility.log("The Guided setup pop up Step 2 Appeared");
                                                E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton
                                                        .click();
                                                if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup
                                                        .isDisplayed(maxTimeout)) {
                                                    // Reboot prompt before the reboot link.
                                                    if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText
                                                            .getText().contains("Reboot")) {
                                                        Utility.log(
                                                                "The Guided setup pop up saying to click reboot link appeared");
                                                        E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton
                                                                .click();
                                                        if (spSetup.rebootLink.exists(maxTimeout)) {
                                                            Utility.log("The Setup is complete.. Waiting for reboot");
                                                            // Restarts the SP. The REST poll waits for it.
                                                            spSetup.rebootLink.click();
                                                            SPRestHelper.waitUntilServerAvailable();

                                                            // step - 4 Login and Attach pop Up
                                                            if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup
                                                                    .isDisplayed(maxTimeout)) {
                                                                // Step 3 text check after the restart.
                                                                if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText
                                                                        .getText().contains("Step 3")) {
                                                                    Utility.log(
                                                                            "The Guided setup pop up saying to login and attach a storeServ appeared");
                                                                    E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton
                                                                            .click();
                                                                    if (login.isAvailable(maxTimeout)) {
                                                                        Utility.log(
                                                                                "Success... the SP is initialised and login screen is visible ");
                                                                        // Admin login, which also requires a visible guided
                                                                        // pop-up.
                                                                        if (loginToSsscGuided()) {
                                                                            if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup
                                                                                    .isDisplayed(maxTimeout)) {

                                                                                // You are ready pop-up, then Next.
                                                                                if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText
                                                                                        .getText()
                                                                                        .contains("You are ready")) {
                                                                                    E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.nextButton
                                                                                            .click();
                                                                                    if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup
                                                                                            .isDisplayed(maxTimeout)) {

                                                                                        E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton
                                                                                                .click();

                                                                                        // Add System dialog cancelled, then the service
                                                                                        // processor page opened.
                                                                                        if (addDialog
                                                                                                .isAvailable(maxTimeout)) {
                                                                                            addDialog.cancelButton
                                                                                                    .click();

                                                                                            // Navigate to
                                                                                            // overview
                                                                                            // section
                                                                                            E2EGlobals.sssc.service.serviceProcessor
                                                                                                    .navigateTo();

                                                                                            if (overview.actionsMenu
                                                                                                    .exists(maxTimeout)) {

                                                                                                // Serial text passed only to the remote log checks.
                                                                                                String SpSerial = overview.SPid
                                                                                                        .getText();

                                                                                                // Only the remote log check runs here. The SSH file
                                                                                                // checks of validateSPConfiguration are not
                                                                                                // performed in this variant.
                                                                                                if (validateSPConfigInAxedaStats(SpSerial)) {
                                                                                                    Utility.log(
                                                                                                            "Axeda and Stats Validation Successfull");
                                                                                                    return true;
                                                                                                } else {
                                                                                                    Utility.log(
                                                                                                            "Axeda Or Stats Validation Unsucessfull");
                                                                                                    return false;
                                                                                                }
                                                                                            } else {
                                                                                                Utility.log(
                                                                                                        "The Overview Page did not appear");
                                                                                                return false;
                                                                                            }

                                                                                        } else {
                                                                                            Utility.log(
                                                                                                    "The Add SYstem dialog add not appear");
                                                                                            return false;
                                                                                        }
                                                                                    } else {
                                                                                        Utility.log(
                                                                                                " The Guided Pop Up did not appear");
                                                                                        return false;
                                                                                    }

                                                                                } else {
                                                                                    Utility.log(
                                                                                            " The Guided Pop Up did not appear");
                                                                                    return false;
                                                                                }
                                                                            } else {
                                                                                Utility.log(
                                                                                        " The Guided Pop Up did not appear");
                                                                                return false;
                                                                            }
                                                                        } else {
                                                                            Utility.log(
                                                                                    "The Login to SSSC was unsuccessfull... Check the credentials");
                                                                            return false;
                                                                        }
                                                                    } else {
                                                                        Utility.log(
                                                                                "the login screen is unavailable");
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
                // Exception logged by message, then false.
                Utility.log("Exception Occured during the Test ");
                Utility.log(E.getMessage());
                return false;
            }

        }
    }

    /**
     * Same form as initialiseSpConfig23, but with the DNS domain and the first DNS server entered,
     * and with validateSPConfiguration run before validateSPConfigInAxedaStats. No proxy is
     * configured.
     */
    public static boolean initialiseSpConfig24() throws JSchException, IOException {

        {
            Utility.log("Starting Unitialization Process.....");
            try {

                // Reset as root over SSH.
                UninitializeSp.uninitializeSpProcess(E2EGlobals.config.spIp, "root", "root");
                Utility.log("SP uninitialize complete!");

                // Updating new spid in file to /sp/conf
                Utility.log("placing .spid in /sp/conf");
                // .spid restored before the restart poll.
                SshCommandExecutor.executeSshCommandToCopyFile(E2EGlobals.config.spIp);
                Utility.log("copied .spid in /sp/conf");

                Utility.log("Waiting for SP restart.....");
                TestHelper.changeHost(E2EGlobals.config.spIp);
                // Blocks until the SP answers again after the reset.
                SPRestHelper.waitUntilServerAvailable();

                Utility.log("Launched SSSC");
                // Console load, pause, EULA, pause.
                SSSCConsole.browser.navigate(E2EGlobals.config.launchUrl);

                Utility.sleep(10, TimeUnit.SECONDS);
                ServiceConsoleEulaAgreementPopup speula = ServiceConsoleEulaAgreementPopup.INSTANCE;
                if (speula.isDisplayed(60)) {
                    speula.acceptButton.click();
                }

                Utility.sleep(10, TimeUnit.SECONDS);

                // Guided Setup Pop Up Handling
                if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {

                    // Step 1 Tp specify the SP
                    E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
                    // Connect SP screen after the first guided pop-up.
                    if (connectSP.isAvailable(maxTimeout)) {
                        // Click on the ConnectSp Button
                        connectSP.connectSPButton.click();

                        if (spNetworkDialog.isAvailable(maxTimeout)) {
                            Utility.log("SuccessFully Navigated to Initialise SP page........");
                            // Network values: name, address, subnet, gateway, DNS domain, first
                            // DNS server.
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
                            // OK applies the network settings.
                            spNetworkDialog.okButton.click();

                            // Step -2 Initailize SP pop Up
                            if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {
                                // Step one confirmed, and step two is expected.
                                E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
                                Utility.log("STEP 1 of Guided SET Up completed Successfully");
                                Utility.log("STEP 2 of Guided SET Up Popped UP");
                                if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {
                                    E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
                                    // Set Up SP after the step-two Continue.
                                    initSpScreen.setupSPButton.click();

                                    if (initSP.isAvailable(maxTimeout)) {

                                        // Menu moves to Date and Time before Manually is chosen.
                                        initSP.dialogMenu.selectItem("Network Settings");
                                        initSP.dialogMenu.selectItem("Date and Time");
                                        initSP.dateAndTimeSettingsSection.manuallyRadioButton.select();
                                        // Credentials in the usual order.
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

                                        // Only the e-mail toggle is changed before Set Up.
                                        initSP.supportSettingsSection.emailNotificationButtonToggle.toggle();
                                        // Clicking on setup
                                        initSP.setupButton.click();

                                        // Step -3 Setup pop Up

                                        if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup
                                                .isDisplayed(maxTimeout)) {
                                            // Step 2 text check after submit.
                                            if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText
                                                    .getText().contains("Step 2")) {
                                                Utility.log("The Guided setup pop up Step 2 Appeared");
                                                E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton
                                                        .click();
                                                if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup
                                                        .isDisplayed(maxTimeout)) {
                                                    // Reboot prompt before the reboot link.
                                                    if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText
                                                            .getText().contains("Reboot")) {
                                                        Utility.log(
                                                                "The Guided setup pop up saying to click reboot link appeared");
                                                        E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton
                                                                .click();
                                                        if (spSetup.rebootLink.exists(maxTimeout)) {
                                                            Utility.log("The Setup is complete.. Waiting for reboot");
                                                            // Restarts the SP. The REST poll waits for it.
                                                            spSetup.rebootLink.click();
                                                            SPRestHelper.waitUntilServerAvailable();

                                                            // step - 4 Login and Attach pop Up
                                                            if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup
                                                                    .isDisplayed(maxTimeout)) {
                                                                // Step 3 text check after the restart.
                                                                if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText
                                                                        .getText().contains("Step 3")) {
                                                                    Utility.log(
                                                                            "The Guided setup pop up saying to login and attach a storeServ appeared");
                                                                    E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton
                                                                            .click();
                                                                    if (login.isAvailable(maxTimeout)) {
                                                                        Utility.log(
                                                                                "Success... the SP is initialised and login screen is visible ");
                                                                        // Admin login, which also requires a visible guided
                                                                        // pop-up.
                                                                        if (loginToSsscGuided()) {
                                                                            if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup
                                                                                    .isDisplayed(maxTimeout)) {

                                                                                // You are ready pop-up, then Next.
                                                                                if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText
                                                                                        .getText()
                                                                                        .contains("You are ready")) {
                                                                                    E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.nextButton
                                                                                            .click();
                                                                                    if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup
                                                                                            .isDisplayed(maxTimeout)) {

                                                                                        E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton
                                                                                                .click();

                                                                                        // Add System dialog cancelled, then the service
                                                                                        // processor page opened.
                                                                                        if (addDialog
                                                                                                .isAvailable(maxTimeout)) {
                                                                                            addDialog.cancelButton
                                                                                                    .click();

                                                                                            // Navigate to
                                                                                            // overview
                                                                                            // section
                                                                                            E2EGlobals.sssc.service.serviceProcessor
                                                                                                    .navigateTo();

                                                                                            if (overview.actionsMenu
                                                                                                    .exists(maxTimeout)) {

                                                                                                // Serial text for both validators.
                                                                                                String SpSerial = overview.SPid
                                                                                                        .getText();

                                                                                                // SSH checks first, then the remote log checks.
                                                                                                if (validateSPConfiguration(SpSerial)) {
                                                                                                    Utility.log(
                                                                                                            "all Configuration Values of SP are verified");
                                                                                                    if (validateSPConfigInAxedaStats(SpSerial)) {
                                                                                                        Utility.log(
                                                                                                                "Axeda and Stats Validation Successfull");
                                                                                                        return true;
                                                                                                    } else {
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
                                                                                                        "The Overview Page did not appear");
                                                                                                return false;
                                                                                            }

                                                                                        } else {
                                                                                            Utility.log(
                                                                                                    "The Add SYstem dialog add not appear");
                                                                                            return false;
                                                                                        }
                                                                                    } else {
                                                                                        Utility.log(
                                                                                                " The Guided Pop Up did not appear");
                                                                                        return false;
                                                                                    }

                                                                                } else {
                                                                                    Utility.log(
                                                                                            " The Guided Pop Up did not appear");
                                                                                    return false;
                                                                                }
                                                                            } else {
                                                                                Utility.log(
                                                                                        " The Guided Pop Up did not appear");
                                                                                return false;
                                                                            }
                                                                        } else {
                                                                            Utility.log(
                                                                                    "The Login to SSSC was unsuccessfull... Check the credentials");
                                                                            return false;
                                                                        }
                                                                    } else {
                                                                        Utility.log(
                                                                                "the login screen is unavailable");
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
                // Exception logged by message, then false.
                Utility.log("Exception Occured during the Test ");
                Utility.log(E.getMessage());
                return false;
            }

        }
    }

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

		// Unlike the other variants, failures set returnValue to false instead of returning. Each
		// later phase runs only while returnValue is still true, and the single return at the end
		// reports the outcome, including the false set by the catch block. Values entered: two DNS
		// servers, manual date and time, and no proxy. There is no second ten-second pause after
		// the EULA step.
		Utility.log("Starting Unitialization Process.....");
		// Starts true, and every logged failure and the catch block set it to false. On the
		// success path it is set to true again at the very end.
		boolean returnValue = true;
		try {

			// Reset as root over SSH.
			UninitializeSp.uninitializeSpProcess(E2EGlobals.config.spIp, "root", "root");

			Utility.log("SP uninitialize complete!");
			Utility.log("placing .spid in /sp/conf");

			// .spid restored before the restart poll.
			SshCommandExecutor.executeSshCommandToCopyFile(E2EGlobals.config.spIp);

			Utility.log("copied .spid in /sp/conf");
			Utility.log("Waiting for SP restart.....");
			TestHelper.changeHost(E2EGlobals.config.spIp);

			// Blocks until the SP answers again after the reset.
			SPRestHelper.waitUntilServerAvailable();

// Launch SSSC
			Utility.log("Launched SSSC");
			// Console loaded through the static browser field, with a ten-second pause before the
			// EULA wait.
			SSSCConsole.browser.navigate(E2EGlobals.config.launchUrl);
			Utility.sleep(10, TimeUnit.SECONDS);

			ServiceConsoleEulaAgreementPopup speula = ServiceConsoleEulaAgreementPopup.INSTANCE;
			// EULA accepted only when it shows within 60. The guided pop-up wait follows without
			// another pause.
			if (speula.isDisplayed(60)) {
				speula.acceptButton.click();
			}

			// Check if the guided setup popup appeared
			if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {

				// Click on Continue button in the Guided pop up
				E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
				// Connect SP screen within maxTimeout. Its else sets returnValue to false instead
				// of returning.
				if (connectSP.isAvailable(maxTimeout)) {
					// Click on Connect SP button on connect SP dialog page
					connectSP.connectSPButton.click();

					// Network dialog within maxTimeout.
					if (spNetworkDialog.isAvailable(maxTimeout)) {
						Utility.log("SuccessFully Navigated to Initialise SP page........");
						// enter values to set up network configuration dialog
						spNetworkDialog.spNameTextField.clearText();
						// Network values: name, address, subnet, gateway, DNS domain, both DNS
						// servers.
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
						// OK applies the network settings.
						spNetworkDialog.okButton.click();

						// Phase one ends here. If any of its checks failed, returnValue is false
						// and the whole second phase is skipped.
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

					// Set Up SP after the step-two Continue.
					initSpScreen.setupSPButton.click();

					// Check the the setUp SP dialog opens or not,if opens enters the required
					// details,applies the settings and clicks on set up.
					if (initSP.isAvailable(maxTimeout)) {

						// Menu to be Selected
						initSP.dialogMenu.selectItem("Network Settings");
						// Menu moves to Date and Time before Manually is chosen.
						initSP.dialogMenu.selectItem("Date and Time");
						// RadioButton options to be selected
						initSP.dateAndTimeSettingsSection.manuallyRadioButton.select();
// Enter New credential details

						initSP.credentialSettings.newAdminPasswordField.setText(E2EGlobals.config.credentialsAdminPassword);

						// Credentials in the usual order.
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
						// Only the e-mail toggle is changed in the support section before Set Up,
						// so no proxy is configured.
						initSP.setupButton.click();

						// Step 2 pop-up check. A failure sets returnValue and stops phase three
						// below from running.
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

						// Phase three runs only when the Step 2 pop-up was found and continued.
						if (returnValue) {

							// check if the text of guided Pop Up saying that click on reboot link Appeared
							if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {
								// Reboot prompt before the reboot link.
								if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText()
										.contains("Reboot")) {
									Utility.log("The Guided setup pop up saying to click reboot link appeared");
									// Click on Continue button of guided pop up once it gains focus
									E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();

									// The reboot link within maxTimeout shows the form was
									// accepted.
									if (spSetup.rebootLink.exists(maxTimeout)) {
										Utility.log("The Setup is complete.. Waiting for reboot");
										// Restarts the SP. The REST poll waits for it.
										spSetup.rebootLink.click();

										SPRestHelper.waitUntilServerAvailable();

										// check if the Guided pop up displayed or not, to contain "Step 3"
										if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout)) {

											// Step 3 text check after the restart.
											if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText()
													.contains("Step 3")) {
												Utility.log(
														"The Guided setup pop up saying to login and attach a storeServ appeared");

												E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton
														.click();

												// Login screen within maxTimeout.
												if (login.isAvailable(maxTimeout)) {
													Utility.log(
															"Success... the SP is initialised and login screen is visible ");

													// Admin login, which also requires a visible guided
													// pop-up.
													if (loginToSsscGuided()) {

														// Guided Set up Pop up

														if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup
																.isDisplayed(maxTimeout)) {

															// You are ready pop-up, then Next.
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
																	// Add System dialog within maxTimeout, then
																	// cancelled.
																	if (addDialog.isAvailable(maxTimeout)) {
																		// click on cancel in the New Dialog
																		addDialog.cancelButton.click();

																		// The service processor page is opened so that the
																		// overview actions menu can be waited on.
																		E2EGlobals.sssc.service.serviceProcessor
																				.navigateTo();

																		if (overview.actionsMenu.exists(maxTimeout)) {

																			// Serial text for both validators.
																			String SpSerial = overview.SPid.getText();
																			// SSH checks first, then the remote log checks.
																			if (validateSPConfiguration(SpSerial)) {

																				Utility.log(
																						"all Configuration Values of SP are verified");

																				if (validateSPConfigInAxedaStats(
																						SpSerial)) {

																					Utility.log(
																							"Axeda and Stats Validation Successfull");
																					// Setting true again here leaves the initial value
																					// in place on the full success path.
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
			// Exception message logged. returnValue becomes false and is returned below.
			Utility.log(E.getMessage());
			returnValue = false;
		}

		// Single exit of this variant: true only when every phase and both validators passed.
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
		// Runs the SSH checks in a fixed order, resolv.conf, CP3.conf, agent ping, ntp.conf and
		// time zone, each only when the previous one passed, so the first failure decides the log
		// message and later checks are skipped. Example: an SP ID text of SP12345 becomes 12345,
		// so CP3.conf must hold CP_ID=MP12345 and the agent ping must print Serial Number:
		// MP12345.
		boolean returnValue = true;
		// Validating Resolve.conf against the DNS name and DNS IP
		if (validateResolveConf(E2EGlobals.config.spDomainName, E2EGlobals.config.spDnsIp)) {

			Utility.log("Resolve Conf validation Successfull.....");
			// replace removes every occurrence of SP, not only a leading one. The result is
			// reassigned to the parameter, so the caller's string is unchanged.
			SpSerial = SpSerial.replace("SP", "");

			// The root directory and the monitored directory are fixed paths in the code. Only the
			// CP id depends on the SP.
			if (validateCp3Conf("/root/home/axeda", "MP" + SpSerial, "/sp/SPxfer")) {

				Utility.log("CP3 Conf validation Successfull.....");

				// The same MP-prefixed id is expected in the ping output.
				if (agentPing("MP" + SpSerial)) {

					Utility.log("The XGate Ping showed the SP ID....");

					// The expected NTP server is a fixed address here, not a config value.
					if (validateNtpConf("127.127.1.0")) {

						Utility.log("Success... Ntp.conf validation is Successfull...");

						// The configured time zone text has to appear in the output of date on the
						// SP.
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

		// Checks the SP first through AxedaHelper and then through StatsHelper. A failed first
		// check skips both the 200-second wait and the second check. The serial is normalised by
		// stripping SP and adding it back, so SP12345 and 12345 both become SP12345 for
		// AxedaHelper and sp12345 for the StatsHelper lookup.
		boolean returnValue = true;
		// Removes every SP substring before the prefix is added back in both calls below.
		SpSerial = SpSerial.replace("SP", "");

		// Passes the configured URL, user and password with the SP-prefixed id.
		if (AxedaHelper.getLogValidateSPid(E2EGlobals.config.axedaUrl, E2EGlobals.config.axedaUserName,
				E2EGlobals.config.axedaPassword, "SP" + SpSerial)) {
			Utility.log("Axeda validation Successfull..........");
			Utility.log("Waiting to Log on To Stats... Please Wait....");
			// Waits 3:20 Minutes
			Utility.sleep(200, TimeUnit.SECONDS);

			// The stats login happens only after the fixed pause above, with the configured URL
			// and credentials.
			if (StatsHelper.login(E2EGlobals.config.statsUrl, E2EGlobals.config.statsUserName,
					E2EGlobals.config.statsPassword)) {
				Utility.log("Login to Stats Successfull");

				// Looks in the SPCONFIG log for the text SP IP Address, four spaces, a colon and
				// config.spIp, using the lower-case id. The spacing in that text is passed exactly
				// as written.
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
		// Opens a new CHROME browser session, logs in as hpepartner and switches remote support to
		// the legacy agent through Edit SP configuration. Every wait is a fixed sleep rather than
		// an element check, and the method returns true on every path that does not throw. The
		// browser is closed at the end, so a caller that needs it afterwards has to open it again.
		EditSPDialog spEdit = EditSPDialog.INSTANCE;
		Utility.log("Launch SP to edit with Axeda");
		// Opens the static browser, which every page object here drives.
		SSSCConsole.browser.open("CHROME");
		SSSCConsole.browser.navigate(E2EGlobals.config.launchUrl);
		Utility.sleep(10, TimeUnit.SECONDS);
		Utility.log("Login to SP with hpepartner user");
		// Partner login through loginToSsscHpPartner, on the freshly loaded console.
		SsscInitialiseHelper.loginToSsscHpPartner();
		Utility.sleep(10, TimeUnit.SECONDS);
		Utility.log("Maximizing the browser");
		// Maximised after login, before the actions menu is used.
		SSSCConsole.browser.maximize();
		// Chooses Edit SP configuration from the overview actions menu, then waits 3 seconds for
		// the dialog.
		overview.actionsMenu.selectItem("Edit SP configuration");
		Utility.sleep(3, TimeUnit.SECONDS);
		// Selects the legacy agent option and applies it.
		spEdit.remoteSupportSettings.legacySSAAgentRadioButton.select();
		spEdit.applyButton.click();
		// Forty-second pause after Apply before navigating back to the service processor page and
		// closing the browser.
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
		// Same sequence as editSPwithAxeda, but selects the RDA agent and a collection server
		// entry, then waits one minute after Apply and closes the browser without navigating back.
		// Returns true on every path that does not throw.
		EditSPDialog spEdit = EditSPDialog.INSTANCE;
		TutorialPopup tutorialPopup = TutorialPopup.INSTANCE;
		Utility.log("Launch SP to edit with RDA");
		SSSCConsole.browser.open("CHROME");
		SSSCConsole.browser.navigate(E2EGlobals.config.launchUrl);
		Utility.sleep(10, TimeUnit.SECONDS);
		Utility.log("Login to SP with hpepartner user");
		// Partner login on the freshly loaded console. No pause follows it here, unlike
		// editSPwithAxeda.
		SsscInitialiseHelper.loginToSsscHpPartner();

		Utility.log("Maximizing the browser");
		SSSCConsole.browser.maximize();
		// Edit SP configuration from the actions menu, then a 3-second pause.
		overview.actionsMenu.selectItem("Edit SP configuration");
		Utility.sleep(3, TimeUnit.SECONDS);
		// Select Radio Button
		spEdit.remoteSupportSettings.rdaSSAAgentRadioButton.select();
		// The collection server is chosen by the exact menu label passed here.
		spEdit.remoteSupportSettings.collectionServerMenu.selectItem("Internal HPE 3PAR QA");
		spEdit.applyButton.click();

		// One-minute pause after Apply, then the browser is closed.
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
		// Returns false without clicking when Cancel does not exist within 2. Otherwise it pauses
		// 5 seconds, clicks, pauses 10 seconds and returns whether the dialog reports closed. In
		// both checks the pass or fail message comes from Verify.logAndCompare, and its boolean
		// result becomes the return value.
		boolean returnValue = false;

		returnValue = Verify.logAndCompare(addDialog.cancelButton.exists(2),
				"SUCCESS - The 'Cancel' button exists.", "ERROR - The 'Cancel' button does not exists");

		// The click and the closed check run only when the Cancel button was found.
		if (returnValue) {
			Utility.log("Clicking on Cancel button");
			Utility.sleep(5, TimeUnit.SECONDS);
			addDialog.cancelButton.click();
			Utility.sleep(10, TimeUnit.SECONDS);
			// The result of the closed check replaces the earlier true.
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
		// Opens the service processor page and waits up to 180 for the SP ID field to be filled,
		// plus a 10-second pause, before logging in over SSH as hpesupport with the configured
		// asset number. Any exception is printed and leaves the null default, so callers must
		// treat null as failure.
		String returnValue = null;
		SSMCGlobals.sssc.service.serviceProcessor.navigateTo();
		// The SP ID field has to hold a value before the SSH login is attempted.
		SSMCGlobals.sssc.service.serviceProcessor.overviewDetails.generalFieldSet.waitForFieldSetValue("SP ID", 180);
		Utility.sleep(10, TimeUnit.SECONDS);
		SSMCGlobals.sssc.service.serviceProcessor.overviewDetails.generalFieldSet.getValue("SP ID");

		try {
			// The config and asset number are passed, with null as the second argument. The
			// returned string is the method's result.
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

		// Does nothing when the pop-up is not displayed within 20, its text lacks the fragment, or
		// the button does not exist within 2. Nothing is returned, so callers cannot tell whether
		// the click happened. The login helpers chain several calls with different fragments, and
		// only the call matching the pop-up currently shown acts.
		if (SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(20)) {
			Utility.log("The service processor guided popup is available.");
			String guidedText = SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText();
			// The fragment test is a case-sensitive substring match on the whole pop-up text.
			if (guidedText.contains(expectedGuidedText)) {
				Utility.log("SP Guided Setup Popup exists " + expectedGuidedText);
				// The button is clicked only when it exists within 2.
				if (button.exists(2)) {
					Utility.log(buttonText + " button exists");
					button.click();
				}
			}
		}
	}
}
