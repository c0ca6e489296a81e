/*
 * Runs the service processor's first-time setup through the browser and checks for a rescue file
 * over SSH. clickInitializeAndOpenSPSetup clicks Setup, answers an optional guided-setup popup,
 * waits for the setup dialog and its reboot link, then clicks Continue and the reboot link. After
 * that it waits for the service login screen, falling back to a timeout link and then a browser
 * refresh. Both methods write their result into the shared public returnValue field. The static
 * dialog and datasheet fields are set once, when the class is initialized, and are shared by all
 * instances.
 */
package com.hp.sp.test.helpers.sssc;

import com.hp.piano.test.ui.elements.Globals;
import com.hp.sp.test.util.SSHClient;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;
import com.hp.tpd.test.uipiano.SSMCGlobals;
import com.hp.tpd.test.uipiano.screens.service.initsp.dialogs.InitializeServiceProcessorDialog;
import com.hp.tpd.test.uipiano.screens.service.initsp.dialogs.SPNetworkConfigurationDialog;
import com.hp.tpd.test.uipiano.screens.service.initsp.dialogs.ServiceProcessorSetupDialog;

import java.util.concurrent.TimeUnit;

public class InitializeSPHelper
{
	//Variables
	public boolean returnValue = false;
	/**
	 * Each of these holds whatever object the SSMCGlobals path pointed to when this class was
	 * first initialized.
	 */
	public static SPNetworkConfigurationDialog spNetworkDialog = SSMCGlobals.sssc.connectSPScreen.spNetworkConfigurationDialog;
	public static InitializeServiceProcessorDialog initSPDialog = SSMCGlobals.sssc.setupSPScreen.initializeSPDialog;
	public static ServiceProcessorSetupDialog serviceProcessorSetupDialog = SSMCGlobals.sssc.setupSPScreen.serviceProcessorSetupDialog;
	/**
	 * If the Datasheet constructor throws, the exception surfaces as an
	 * ExceptionInInitializerError on first use of this class.
	 */
	public static Datasheet datasheet = new Datasheet("InitializeServiceProcessorData.json");
	
	/**
	 * Method to click on the Setup button of the Initialize Service Processor dialog,
	 * wait for the SP initialization to finish and reboot the SP.
	 * 
	 * @return true, if the SP setup completes and the service login screen becomes available
	 */
	public boolean clickInitializeAndOpenSPSetup(){
		
		//Verify Setup is available
		returnValue = Verify.logAndCompare(initSPDialog.setupButton.exists(5), (SPHelper.SUCCESS + "Setup exists"), (SPHelper.ERROR + "Setup button does not exist"));
		// If the Setup button does not appear within 5 seconds, the method stops here, so none of
		// the later waits run.
		if(!returnValue)
		{
			return returnValue;
		}
		
		//Click on Setup button
		if(!SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(2))
		{
			// Setup is clicked only when the guided popup is not already showing, so the button is
			// not clicked a second time while the popup is still open.
			Utility.log("Clicking on Setup button");
			initSPDialog.setupButton.click();
		}
		
		// The start time is taken after the click. The duration logged near the end therefore
		// includes every sleep and wait that follows.
		long startTime = System.currentTimeMillis();
		Utility.sleep(5L,TimeUnit.SECONDS);
		
		// The method waits up to 20 seconds for the popup. Continue is clicked only when the popup
		// says Step 2 finished; if the popup is absent or its text differs, the flow goes on
		// without setting a failure.
		if(SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(20))
		{
			String guidedText = SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText();
			if(guidedText.contains("finished Step 2")){
				Utility.log("SP Guided Setup Popup exists saying Step 2 completed.Please click on Continue.");
				if(SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.exists(2))
				{
					Utility.log("Continue button exists");
					SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
					Utility.sleep(5L,TimeUnit.SECONDS);
				}
			}
		}

		
		Utility.sleep(5L,TimeUnit.SECONDS);
		// At this point returnValue is always true because of the early return, so the &= works as
		// a plain assignment.
		returnValue &= Verify.logAndCompare(
				initSPDialog.isClosed(),
				(SPHelper.SUCCESS + "The 'Initialize Service Processor' dialog window is closed successfully."),
				(SPHelper.ERROR + "The 'Initialize Service Processor' dialog window is not closed!"));
		
		if (returnValue)
		{	
			
			returnValue &= Verify.logAndCompare(
					serviceProcessorSetupDialog.isAvailable(5),
					(SPHelper.SUCCESS + "The 'Service Processor Setup' dialog window is available."),
					(SPHelper.ERROR + "The 'Service Processor Setup' dialog window is not available!"));
			
			if (returnValue)
			{
				// 420 seconds is the 7-minute timeout named in the log.
				Utility.log("Waiting for the SP initialization to finish ... (timeout=7 minutes)");
				returnValue &= Verify.logAndCompare(
						serviceProcessorSetupDialog.rebootLink.exists(420),
						(SPHelper.SUCCESS + "Reboot link exists."),
						(SPHelper.ERROR + "Reboot link does not exist after timeout."));
				
				// This fallback clicks the timeout link but never sets returnValue back to true,
				// so a missing reboot link still makes the method return false.
				if(!returnValue)
				{
					if(serviceProcessorSetupDialog.refreshMsg.exists(120))
					{
						Utility.log("The connection to the Service Console timed out. Please click on the link");
						Utility.log("Clicking on the link");
						if(serviceProcessorSetupDialog.refreshURLLink.exists(10))
						{
							serviceProcessorSetupDialog.refreshURLLink.click();
							Utility.sleep(10L,TimeUnit.SECONDS);
						}
					}
				}
				
				if (returnValue)
				{
					// The result is reset here and only becomes true once Continue and the reboot
					// link have both been clicked.
					returnValue = false;
					if(SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(20))
					{
						String guidedText = SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText();
						// The reboot link is clicked only when this exact text and a Continue
						// button are both present. Otherwise no reboot happens and returnValue
						// is false.
						if(guidedText.contains("Click on the \"Reboot\" link in the message area to reboot the SP."))
						{
							Utility.log("SP Guided Setup Popup exists saying to click on the Reboot link.Please click on Continue.");
							if(SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.exists(2))
							{
								Utility.log("Continue button exists");
								SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
								Utility.log("Clicking on reboot link to complete the initialization process");
								serviceProcessorSetupDialog.rebootLink.click();
								returnValue = true;
								
								// The method waits up to 700 seconds for the login screen after
								// the reboot.
								if(SSMCGlobals.sssc.serviceLogInScreen.isAvailable(700))
								{
									Utility.log(SPHelper.SUCCESS + "Service login screen is available.Hence SP is initialized successfully");
								}
								else
								{
									// The refresh message is checked only after the login screen
									// has failed to appear within 700 seconds.
									if(serviceProcessorSetupDialog.refreshMsg.exists(120))
									{
										Utility.log("The connection to the Service Console timed out. Please click on the link");
										Utility.log("Clicking on the link");
										if(serviceProcessorSetupDialog.refreshURLLink.exists(10))
										{
											serviceProcessorSetupDialog.refreshURLLink.click();
											Utility.sleep(10L,TimeUnit.SECONDS);
											if(!(SSMCGlobals.sssc.serviceLogInScreen
													.isAvailable()))
											{
												Utility.log("Login screen not available, hence refreshing the browser");
												Globals.browser.takeScreenShot("LoginPageNotAvailable");
												Globals.browser.refresh();
												// The method pauses one minute after the refresh and
												// then gives the login screen only 5 more seconds
												// before reporting failure.
												Utility.sleep(1L, TimeUnit.MINUTES);
												if(!(SSMCGlobals.sssc.serviceLogInScreen
												.isAvailable(5)))
												{
													Utility.warning("Login screen still not available after browser refresh,may be SP is not initialized successfully");
													returnValue = false;
												}
											}
										}
									}
									else
									{
										// When no refresh message appears, the login screen gets
										// one last check before the result is set to false.
										if(!(SSMCGlobals.sssc.serviceLogInScreen.isAvailable()))
										{
											Globals.browser.takeScreenShot();
											Utility.warning(SPHelper.ERROR + "Service login screen is not available.Hence SP is not initialized successfully");
											returnValue = false;
										}	
									}
								}
							}
						}
					}
					
						// Integer division drops the milliseconds, so 425,900 ms is logged as 425
						// seconds. This line runs only when the reboot link was found.
						long secondsElapsed = (System.currentTimeMillis() - startTime) / 1000L;
						Utility.log("SP initialization took " + secondsElapsed + " seconds.");

				}
			}
		}
		return returnValue;
	}
	
	/**
	 * Method to verify the rescue file
	 *
	 * @return true, if rescue file is generated successfully.
	 */
	public boolean verifyRescueFile()
	{
		returnValue = false;
		String rescueFile = null;
		rescueFile = SSHClient.getCheckRescueFileDetails(SPHelper.spConfig);
		// The check is case-sensitive, so "rescue" alone does not count. If rescueFile is null,
		// contains throws a NullPointerException instead of returning false.
		returnValue = Verify.logAndCompare(
				rescueFile.contains("RESCUE"),
				(SPHelper.SUCCESS + "Rescue file is generated."),
				("Rescue file is not generated."));
		return returnValue;		
	}
}
