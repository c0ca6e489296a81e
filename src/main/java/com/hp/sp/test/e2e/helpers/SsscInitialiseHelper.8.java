package com.hp.sp.test.e2e.helpers;
import com.hp.sp.test.e2e.E2EGlobals;
import com.hp.sp.test.helpers.SPRestHelper;
import com.hp.sp.test.ssh.SshCommandExecutor;
import com.hp.sp.test.ssh.UninitializeSp;
import com.hp.sp.test.util.StrongPasswordUtils;
import com.hp.tpd.test.helpers.SessionToken;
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
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

public class SsscInitialiseHelper
{
	/**
	 * These screen handles are read once from the global console objects when the class loads, so
	 * the globals must be set up before this class is first used, and later replacing them is not
	 * seen here.
	 */
	private static InitializeServiceProcessorDialog initSP = E2EGlobals.sssc.setupSPScreen.initializeSPDialog;
	private static ServiceProcessorSetupDialog spSetup = E2EGlobals.sssc.setupSPScreen.serviceProcessorSetupDialog;
	private static SetupServiceProcessorScreen initSpScreen = E2EGlobals.sssc.setupSPScreen;
	private static ServiceLogInScreen login = E2EGlobals.sssc.serviceLogInScreen;
	private static SPNetworkConfigurationDialog spNetworkDialog = SSMCGlobals.sssc.connectSPScreen.spNetworkConfigurationDialog;
	private static OverviewDetails overview = E2EGlobals.sssc.service.serviceProcessor.overviewDetails;
	private static ConnectServiceProcessorScreen connectSP =  SSMCGlobals.sssc.connectSPScreen;
	private static AddSystemDialog addDialog = SsscInitialiseHelper.systemsPanel.addSystemDialog;
	

 	/**
 	 * This is the shared wait value passed to nearly every availability check below. It is not
 	 * final, so changing it at run time changes every step's wait.
 	 */
 	static int maxTimeout=450;

	/*
	 * Logs in to the Service Console as hpesupport, dismissing the guided setup popups on the way.
	 * Returns true if the overview page is visible after the login, false otherwise.
	 */
	public static boolean loginToSsscHpSupport() throws Exception
	{
		
		String guidedText = null;
		Utility.log("Logging in to Service Console using initialised credentials...");
		if (login.isAvailable(maxTimeout))
		{
		 	//After the SP is initialised the guided popup may appear on the login screen
			if (SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(20))
			{
				guidedText = SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText();

				// Only these two popup texts are handled. Any other guided popup text leaves the
				// popup open before the login fields are filled.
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

			// The tutorial popup is closed only when its close link exists and is enabled and its
			// play link exists. Otherwise it is left alone.
			if (E2EGlobals.sssc.tutorialPopup.closeLink.exists(5) && E2EGlobals.sssc.tutorialPopup.closeLink.isEnabled() && E2EGlobals.sssc.tutorialPopup.playLink.exists()) 
			{
				E2EGlobals.sssc.tutorialPopup.closeLink.click();
			}

			// Each field is cleared before it is set, so text left from an earlier attempt is not
			// kept with the new value.
			login.usernameTextField.clearText();
			login.usernameTextField.setText("hpesupport");
			login.passwordTextField.clearText();
			login.passwordTextField.setText("<HPESUPPORT_PASSWORD>");
			login.logInButton.click();

			/*This part of the code is for evaluating whether the SP Guided Setup pop up is coming properly after login.*/
			if (SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(20))
			{


				verifyServiceProcessorGuidedPopup("ready to add your system", SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.nextButton, "Next");
				verifyServiceProcessorGuidedPopup("all setup validation checks are passed", SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton, "Continue");
				// Cancelling Add System leaves the console off the service processor page.
				// Navigating there is what lets the overview check below succeed.
				if (SSMCGlobals.sssc.storageSystems.systems.addSystemDialog.isAvailable(2))
				{
					verifyAddDialogCancelAction();
					E2EGlobals.sssc.service.serviceProcessor.navigateTo();
				}
			}

			// Login success is judged only by the overview actions menu appearing, not by the
			// login call itself.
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
	 * This is a negative check. It returns true only when the form was filled and the reboot link
	 * then never appears, so a passing run always waits the full maxTimeout.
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
        
        // TestHelper is pointed at the SP on port 8443 before the admin session token is created.
        // The mode lookup and password derivation both use that token.
        TestHelper.changeHost(E2EGlobals.config.spIp);
        TestHelper.changePort(8443);
        SessionToken sessionToken = TestHelper.createSessionToken(E2EGlobals.config.adminUsername, E2EGlobals.config.adminpwd, true); 
        String currentMode = StrongPasswordUtils.getCurrentSPMode(E2EGlobals.config.spIp, sessionToken);
        Utility.log("\nCurrent authorization mode of SP is : " + currentMode);
        String sfrmUserName = E2EGlobals.config.sfrmUsername ;
        Utility.log("User name is: " + sfrmUserName);
        String sfrmPassword = E2EGlobals.config.sfrmPassword;
        // The whole file content becomes the SPID, including any trailing line break, decoded with
        // the platform default charset. A missing file throws IOException to the caller.
        String spid = new String(Files.readAllBytes(Paths.get("C:\\.spid")));
        Utility.log("The SPID is: "+spid);
        // This starts as the user name and is replaced by the derived strong password.
        String password = "hpesupport";
        password = StrongPasswordUtils.getStrongPassword(spid,currentMode,sfrmUserName,sfrmPassword,password,sessionToken,E2EGlobals.config.spIp);
        return password;
    
}
	
	/**
	 * This is the same negative check as the proxy password case. True means initialization did
	 * not reach the reboot link within maxTimeout.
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
		Utility.log("Starting Unitialization Process.....");
		 String SpSerial ;
		
	 	 try
		 {
		/*
		 * Unconfigure the SP if its already configured.
		 */
		UninitializeSp.uninitializeSpProcess(E2EGlobals.config.spIp, "root", "<ROOT_PASSWORD>");
		Utility.log("SP uninitialize complete!");
			Utility.log("placing .spid in /sp/conf");
		// The .spid file is copied after uninitialize and before waiting for the restart.
		SshCommandExecutor.executeSshCommandToCopyFile(E2EGlobals.config.spIp);
			Utility.log("copied .spid in /sp/conf");
        Utility.log("Waiting for SP restart.....");
		// The host must be the SP before waiting, because the wait and the later post-reboot wait
		// both go through the TestHelper target.
		TestHelper.changeHost(E2EGlobals.config.spIp);
		SPRestHelper.waitUntilServerAvailable();
		Utility.log("Launched SSSC");
		E2EGlobals.sssc.browser.navigate(E2EGlobals.config.launchUrl);
        // These are fixed pauses around the optional EULA. The popup is accepted only if it shows
        // within 60.
        Utility.sleep(10L, TimeUnit.SECONDS);
        // accept the EULA if it is shown
        ServiceConsoleEulaAgreementPopup speula = ServiceConsoleEulaAgreementPopup.INSTANCE;
        if(speula.isDisplayed(60)){
        	speula.acceptButton.click();
        }
        Utility.sleep(10L, TimeUnit.SECONDS);
		
		// Continue on the first guided popup opens step 1, connecting the SP network.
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
					spNetworkDialog.dnsDomainTextField.clearText();
					spNetworkDialog.dnsDomainTextField.setText(E2EGlobals.config.spDomainName);
					spNetworkDialog.dnsServer1TextField.clearText();
					spNetworkDialog.dnsServer1TextField.setText(E2EGlobals.config.spDnsIp);
					
				
					spNetworkDialog.okButton.click();
					
					// After the network settings are saved, the guided popup must appear again.
					// Continue moves from step 1 to step 2.
					if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout))
		            {
						E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
						Utility.log("STEP 1 of Guided SET Up completed Successfully");
						Utility.log("STEP 2 of Guided SET Up Popped UP");
					
                         

                         if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout))
		                  {
			                  E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
			                  
		                      initSpScreen.setupSPButton.click();
		                    
		                      if (initSP.isAvailable(maxTimeout))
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
									
							  
								//Support Settings Section
							    initSP.supportSettingsSection.emailNotificationButtonToggle.toggle();
							    initSP.supportSettingsSection.remoteSupportProxyButtonToggle.toggle();
							    // SOCKS4 is paired with the SOCKS auth port and proxy auth
							    // credentials below.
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

		                      }
		                      else
		                      {
		                      	Utility.log("the initialise SP dialog is Unavailable" );
		                      	return false;
		                      }     

		                     
		                      // After setup is submitted, the popups are checked by their text in
		                      // a fixed order: "Step 2", then "Reboot", then after the reboot
		                      // "Step 3". Any mismatch or absent popup returns false without going
		                      // further.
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
			                    E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();	 
		                      }
		                      else
		                      {

		                      	Utility.log(" The Guided Pop Up did not appear" );
		                      	return false;
		                      }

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

		                      if(spSetup.rebootLink.exists(maxTimeout))
				               {

				             	  Utility.log("The Setup is complete.. Waiting for reboot"); 
				             	  // The reboot is started from the link, and the method then
				             	  // blocks until the SP server answers again before looking for
				             	  // the step 3 popup.
				             	  spSetup.rebootLink.click();
				             	  SPRestHelper.waitUntilServerAvailable();

				             	  
		             		     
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


				             	  // The login screen must show after step 3 is dismissed, before
				             	  // the guided login is attempted.
				             	  if(login.isAvailable(maxTimeout))
						          {
						          	Utility.log("Success... the SP is initialised and login screen is visible " );
						          	
						          	if(loginToSsscGuided())
						          	{

						          		 if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout))
			                             {
			                             	// This is the post-login popup. Next, then Continue,
			                             	// leads to the Add System dialog, which is cancelled
			                             	// without changes so only the SP itself is validated.
			                             	if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText().contains("You are ready"))
							                 {
				                              E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.nextButton.click();

				                              if(E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(maxTimeout))
			                                  { 
			                                  	E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
			                                  	 //Closing the Add System dialog without any modifications.....
				                              if(addDialog.isAvailable(maxTimeout))
					                          {      
					                             addDialog.cancelButton.click();
					                             E2EGlobals.sssc.service.serviceProcessor.navigateTo();

					                             if(overview.actionsMenu.exists(maxTimeout))
				                                 {
				                                 	
				                                 	 // The SP id shown on the overview page is used as
				                                 	 // the serial for both validations. The Axeda and
				                                 	 // stats check runs only if the configuration check
				                                 	 // passed.
				                                 	 SpSerial = overview.SPid.getText();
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
		Utility.log("Exception Occured during the Test ");
		Utility.log(E.getMessage());
		return false;
		}
	
		
}



	
	
}
