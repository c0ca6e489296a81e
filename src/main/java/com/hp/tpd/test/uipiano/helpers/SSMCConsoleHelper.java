/*
 * Drives the SSMC web console's login screen, logout flow and activity pane through the page
 * objects reached via SSMCGlobals, logging each step through Utility and taking browser
 * screenshots when a step fails. Both public login methods funnel into one private routine that
 * fills the login form stage by stage and then confirms the resulting page. Logout clicks through
 * the user menu and a confirmation message box. verifyActivityAndStatus polls the activity pane
 * until a named activity reaches a wanted status or a time limit passes. waitForButtonToDisappear
 * is a general polling helper, and printStackTrace writes an exception's message and frames to the
 * log.
 */
package com.hp.tpd.test.uipiano.helpers;

import com.hp.piano.test.ui.elements.Button;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.uipiano.SSMCGlobals;

import java.util.concurrent.TimeUnit;

import org.apache.commons.lang.RandomStringUtils;
import org.junit.Assert;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.StaleElementReferenceException;

public class SSMCConsoleHelper {
	
	

	/**
	 * Passes false, so loginToSSMC skips the Administrator Console checkbox and, after Log In is
	 * clicked, checks SSMCGlobals.ssmc.isAvailable() instead of switching windows.
	 */
	public static boolean login(String username, String password) {
		boolean returnValue = true; 

		Utility.log("");
		Utility.log("Log into SSMC management console.");

		returnValue = loginToSSMC(username, password, false);

		return returnValue;


	}

	/**
	 * Passes true, so the Administrator Console checkbox is ticked before the credentials are
	 * entered, and the routine then waits for the window titled ADMINTITLE and switches to it.
	 */
	public static boolean loginAsAdmin(String username, String password) {
		boolean returnValue = true; 

		Utility.log("");
		Utility.log("Log into SSMC Administrator Console to register hardware.");

		returnValue = loginToSSMC(username, password, true);

		return returnValue;


	}

	/**
	 * Each stage is guarded by returnValue, so the first stage that sets it false skips every
	 * later one and the method returns false. Screenshot names get four random alphanumeric
	 * characters appended after loginToSSMC_.
	 */
	private static boolean loginToSSMC(String username, String password, boolean addingSystems) {
		boolean returnValue = true; 
		long consoleLoadWaitTime = 10;		//Time to wait for administrator console to show up in seconds;

		// Exact window title that getWindow must match after an admin login.
		String ADMINTITLE = "Storage Systems - Administrator Console";


		//check the administrator console check box
		if (addingSystems) {
			Utility.log("");
			Utility.log("Check if the Administrator Console CheckBox exists");
			if (SSMCGlobals.ssmc.logInScreen.adminConsoleCheckBox.exists()) {
				Utility.log("");
				Utility.log("Check if the Administrator Console CheckBox is not checked");
				if (!SSMCGlobals.ssmc.logInScreen.adminConsoleCheckBox.isChecked()) {
					Utility.log("");
					Utility.log("Check the Administrator ConsoleBox");
					SSMCGlobals.ssmc.logInScreen.adminConsoleCheckBox.check();
				}
			}
			else {
				// A missing checkbox only produces a warning; returnValue stays true, so the login
				// continues without the admin option.
				Utility.warning("The Administrator Console CheckBox on the Log In screen does not appear to exist.");
				SSMCGlobals.browser.takeScreenShot("loginToSSMC_" + RandomStringUtils.random(4,true,true));
				returnValue = true;
			}
		}

		//Enter username
		if (returnValue) {
			// Fixed four-second pause before the username field is touched; it runs on every call,
			// admin or not.
			Utility.sleep(4, TimeUnit.SECONDS);
			if (SSMCGlobals.ssmc.logInScreen.usernameTextField.exists()) {
				Utility.log("");
				Utility.log("Entering the username '" + username + "' in the Log In screen.");
				SSMCGlobals.ssmc.logInScreen.usernameTextField.clearText();
				SSMCGlobals.ssmc.logInScreen.usernameTextField.setText(username);
			} else {
				SSMCGlobals.browser.takeScreenShot("loginToSSMC_" + RandomStringUtils.random(4,true,true));
				Utility.warning("The username text field on the Log In screen does not appear to exist.");
				SSMCGlobals.browser.takeScreenShot("loginToSSMC_" + RandomStringUtils.random(4,true,true));
				returnValue = false;
			}
		}

		//Enter passwords
		if (returnValue) {
			if (SSMCGlobals.ssmc.logInScreen.passwordTextField.exists()) {
				// Unlike the username, the password value itself is never written to the log.
				Utility.log("Entering the password in the Log In screen.");
				SSMCGlobals.ssmc.logInScreen.passwordTextField.clearText();
				SSMCGlobals.ssmc.logInScreen.passwordTextField.setText(password);
			} else {
				Utility.warning("The password text field on the Log In screen does not appear to exist.");
				SSMCGlobals.browser.takeScreenShot("loginToSSMC_" + RandomStringUtils.random(4,true,true));
				returnValue = false;
			}
		}

		//Click the log in button
		if (returnValue) {
			if (SSMCGlobals.ssmc.logInScreen.logInButton.exists()) {
				// The button must be both present and enabled; a disabled button fails the login
				// just as a missing one does.
				if (SSMCGlobals.ssmc.logInScreen.logInButton.isEnabled()) {
					Utility.log("Clicking the Log In button.");
					SSMCGlobals.ssmc.logInScreen.logInButton.click();
				} else {
					Utility.warning("The Log In button on the Log In screen is not enabled.");
					SSMCGlobals.browser.takeScreenShot("loginToSSMC_" + RandomStringUtils.random(4,true,true));
					returnValue = false;
				}
			} else {
				Utility.warning("The Log In button on the Log In screen does not appear to exist.");
				SSMCGlobals.browser.takeScreenShot("loginToSSMC_" + RandomStringUtils.random(4,true,true));
				returnValue = false;
			}
		}


		//Check the browser opened (and switch to it), or did it not open at all.  
		if (returnValue) {

			if (addingSystems) {
				Utility.log("");
				Utility.log("Waiting " + Long.toString(consoleLoadWaitTime) + " sec for Administrator Console to load");
				// A fixed ten-second sleep, not a poll, so the admin path always spends at least
				// this long before the window is looked up.
				Utility.sleep(consoleLoadWaitTime, TimeUnit.SECONDS);

				//Switch to the newly opened window
				Utility.log("Switch to the new window");
				// On Internet Explorer the certificate error page is navigated past before the new
				// window is searched for.
				if (SSMCGlobals.browser.isIE()) {
					SSMCGlobals.browser.navigateCertificateErrorPage();
				}
				// When getWindow returns false, returnValue is already false, so the isAvailable
				// check that follows can only add a second warning and screenshot; the outcome is
				// false either way.
				if (!SSMCGlobals.browser.getWindow(ADMINTITLE)) {
					Utility.warning("The Administrator Console page does not appear to be available. (getWindow)");
					SSMCGlobals.browser.takeScreenShot("loginToSSMC_" + RandomStringUtils.random(4,true,true));
					returnValue = false;

					if (!SSMCGlobals.ssmc.adminConsoleScreen.isAvailable()) {
						Utility.warning("The Administrator Console page does not appear to be available. (isAvailable)");
						SSMCGlobals.browser.takeScreenShot("loginToSSMC_" + RandomStringUtils.random(4,true,true));
						returnValue = false;
					}
				}
			}
			else {
				//Verify the page is available
				if (!SSMCGlobals.ssmc.isAvailable()) {
					Utility.warning("The SSMC console web page does not appear to be available.");
					SSMCGlobals.browser.takeScreenShot("loginToSSMC_" + RandomStringUtils.random(4,true,true));
					returnValue = false;
				}
			}

		}


		// Close the tutorial window if it appears, but don't fail if it never appears.
		if (returnValue) {
			// The tutorial dialog is optional: if its title is not found via exists(15), this
			// stage is skipped and the login still succeeds. Once the title is seen, a missing
			// Close link (exists(5)) or a disabled one fails the login.
			if (SSMCGlobals.ssmc.tutorialPopup.dialogTitleText.exists(15)) {
				if (SSMCGlobals.ssmc.tutorialPopup.closeLink.exists(5)) {
					if (SSMCGlobals.ssmc.tutorialPopup.closeLink.isEnabled()) {
						Utility.log("Clicking the Close link on the Tutorial dialog");
						SSMCGlobals.ssmc.tutorialPopup.closeLink.click();
					} else {
						Utility.warning("The Close link on the Tutorial dialog is not enabled.");
						returnValue = false;
					}
				} else {
					Utility.warning("The Close link on the Tutorial dialog does not exist.");
					returnValue = false;
				}
			}
		}


		return returnValue;
	} 

	/**
	 * The steps are: open the user popup, click its logout link, confirm the message box, then
	 * verify that the login screen shows. Failures in the popup or login-screen steps return
	 * false. Problems with the confirmation box end the test through Assert.fail instead.
	 */
	public static boolean logout(){
		boolean returnValue = true;

		Utility.log("");
		Utility.log("Logging out of SSMC management console.");

		//Click the User button 
		if (SSMCGlobals.ssmc.userButton.exists()) {
			Utility.log("   Click the User button icon in the SSMC Console screen.");
			SSMCGlobals.ssmc.userButton.click();
		} else {
			Utility.warning("The userbutton icon doesn't appear in the SSMC Console screen");
			returnValue = false;
		}

		//Verify the logout popup window appears
		if (returnValue) {
			Utility.log("");
			Utility.log("   Verify logout popup appears");
			if (SSMCGlobals.ssmc.userPopup.isDisplayed()) {
				Utility.log("      SUCCESS - Logout Popup is displayed");
				Utility.log("");
				Utility.log("   Click the logout button");
				SSMCGlobals.ssmc.userPopup.logOutLink.click();
			} else {
				Utility.warning("   ERROR - The Logout popup does not appear");
				returnValue = false;
			}
		}

		//Verify the confirmation popup appears
		if (returnValue) {
			if (SSMCGlobals.ssmc.messageBox.exists()) {
				String title = SSMCGlobals.ssmc.messageBox.titleText.getText();
				// The title must equal "Logout" exactly, case included; any other message box is
				// captured in a screenshot and fails the test.
				if (title.equals("Logout")) {


					if (SSMCGlobals.ssmc.messageBox.yesButton.exists()) {
						if (SSMCGlobals.ssmc.messageBox.yesButton.isEnabled()) {

							SSMCGlobals.ssmc.messageBox.yesButton.click();

						} else {
							// Assert.fail throws AssertionError, so these branches end the test
							// rather than returning false to the caller.
							Assert.fail("The Yes button is not enabled.  Unable to log out.");
						}
					} else {
						Assert.fail("The Yes button does not exist on the message box.  Unable to log out.");
					}

				} else {
					SSMCGlobals.browser.takeScreenShot("logout_");
					Assert.fail("Expected a message box with title 'Logout', but a message box appeared with title '" + title + "'.");
				}
			} else {
				SSMCGlobals.browser.takeScreenShot();
				Assert.fail("Expected a message box to appear confirming the log out, but one did not appear.");
			}
		}

		//Verify the login screen appears
		if (returnValue) {
			Utility.log("");
			Utility.log("   Verify login screen appears");
			// The login screen being available is the final proof that the logout completed.
			if (SSMCGlobals.ssmc.logInScreen.isAvailable()) {
				Utility.log("      SUCCESS - Logged out successfully and log in screen appears");
			} else {
				Utility.warning("ERROR - Logged out failed");
				returnValue = false;
			}
		}

		return returnValue;
	}
	
	/**
	 * Returns true only when the matched activity's icon value equals status. It returns false if
	 * the pane never opens, the activity never appears, or the status never matches before polling
	 * stops. The pane is closed again before returning if it is still visible.
	 */
	public static boolean verifyActivityAndStatus(String activity, String status) {
		
		String SUCCESS = "\t\t\tSUCCESS - ";
		String id = null;
		boolean done = false;
		// Limit in seconds, since elapsedTime below is computed in whole seconds.
		int defaultTimeOut = 800;
		int elapsedTime = 0;
		String currentValue = null;
		boolean activityPreviouslyFound = false;
		// Row selected when failure screenshots are taken; after each pass that does not finish,
		// it is copied from that pass's activityIndex.
		int activityIndexForScreenshot = 1;
		boolean returnvalue = true;
		
		//Indicators that we found the activity name and that we found the expected state
		boolean bActivityFound = false; 
		// Neither flag is reset between passes, so once the activity has been seen, bActivityFound
		// stays true for the remaining passes.
		boolean bExpectedResultFound = false; 
		


		//----------------------------------------------------
		//See if the activity pane is open, if not, open it.
		//----------------------------------------------------
		Utility.log("Check activity pane opened or not,if not click to open activity");
		// The same activityButton toggles the pane, so it is clicked only when the pane is hidden;
		// the closing step at the end clicks it again to hide the pane.
		if (!SSMCGlobals.ssmc.activityPane.isPaneVisible()) {
			SSMCGlobals.ssmc.activityButton.click();
		}

		
		//----------------------------------------------------
		//PASSING - the activity pane is now open.
		//Check the activity name and its "expected result"
		//----------------------------------------------------
		if (SSMCGlobals.ssmc.activityPane.isPaneVisible()) {
			
			Utility.log( SUCCESS + " Activity panel is available");
			
			Utility.log("Verify the activity appears in the table: " + activity);

			
			String[] activityList = null;

			long startTime = System.nanoTime();
			while ((elapsedTime < defaultTimeOut) && !done) {

				// Positions are 1-based: a match in the third entry leaves activityIndex at 3,
				// which is then passed to getActivityIconValue and selectActivity.
				int activityIndex = 1;
				try {
					//Get the list of all activities
					activityList =  SSMCGlobals.ssmc.activityPane.getActivityList();
					
					// Loop through the activities, and see if we find one that matches
					// the activity name.
					for (String s : activityList) {
						// This is a substring test, so an activity argument of "Create" also
						// matches an entry reading "Create volume".
						if (s.contains(activity)) {
							bActivityFound = true;
							break;
						}
						activityIndex++;
					}
					
					//If we find the expected activity
					if (bActivityFound) {
						
						//Log that we found the activity 
						if (!activityPreviouslyFound) {
							Utility.log( SUCCESS + " Activity message available in the table");
							activityPreviouslyFound = true;
						}
						
						//Check the status of the activity itself
						Utility.log("Verifying the status of the task");
						String state = SSMCGlobals.ssmc.activityPane.getActivityIconValue(activityIndex);
						// Exact string comparison with the icon value, so status must use the same
						// form the pane reports, such as "hp-status-error".
						if (state.equals(status)) {
							Utility.log( SUCCESS + " Status in the activity table is as expected: " + status);
							done = true;
							bExpectedResultFound = true;
							break;
							
						} else {
							//check for failure scenario and break the loop
							Utility.log(".. the status is currently: " + state + ". waiting for : " + status);
							// An error icon ends polling at once: the break leaves the while loop
							// with done still false, so the failure branch below runs and takes
							// further screenshots.
							if (state.equals("hp-status-error")) {
								Utility.log("Action failed with below reason");
								SSMCGlobals.ssmc.activityPane.selectActivity(activityIndex);
								SSMCGlobals.ssmc.activityPane.getDetailedStatusOfActivity(activityIndex);
								SSMCGlobals.browser.takeScreenShot("activity_status_not_matched");
								SSMCGlobals.ssmc.activityPane.selectActivity(activityIndexForScreenshot);
								break;
							}
						}
						
					}else {
						Utility.log("Activity not yet found.  Waiting...");
					}
					

				} catch (StaleElementReferenceException e) {
					Utility.log("  verifyActivityAndStatus:StaleElementReferenceExcepstion occurred.  Retrying...");
					Utility.sleep(5, TimeUnit.SECONDS);
				}
				
				if (!done) {
				Utility.sleep(5, TimeUnit.SECONDS);
				// Elapsed time is measured with System.nanoTime from startTime and truncated to
				// whole seconds, so time spent reading the pane counts toward the limit as well as
				// the sleeps.
				elapsedTime = (int) java.util.concurrent.TimeUnit.SECONDS.convert(System.nanoTime() - startTime, java.util.concurrent.TimeUnit.NANOSECONDS);
				activityIndexForScreenshot = activityIndex;
				
				}
				
				
				
			}
			
			//Check if we found the activity
			if (!bActivityFound) {
				Utility.log("** FAILURE: - Activity message is not available in the table");
				returnvalue = false;
			}		
			//Check if we did not find the expected result
			else if (!bExpectedResultFound) {
				Utility.log("** FAILURE - The expected activity result was not reached, even though the activity message is there");
				Utility.log( "Taking screenshot");
				SSMCGlobals.ssmc.activityPane.selectActivity(activityIndexForScreenshot);
				SSMCGlobals.browser.takeScreenShot("activity_status_not_matched");
				SSMCGlobals.ssmc.activityPane.selectActivity(activityIndexForScreenshot);
				returnvalue = false;
				
				//Print out the list of activities
				Utility.log("-------- PRINTING ACTIVITY LIST ------");
				// Prints, to standard output rather than through Utility.log, the list from the
				// most recent successful read.
				for (String s1 : activityList) {
					System.out.printf("\t%s\n", s1);
				}
				Utility.log("-------- END ACTIVITY LIST ------");
			} 
			
		} else {
			Utility.log("WARNING - Activity panel is not available");
			returnvalue = false;
		}
		
		//----------------------------------------------------
		//If we failed, take a screen shot
		//----------------------------------------------------
		if (!returnvalue) {
			Utility.log("taking screenshot..");
			SSMCGlobals.browser.takeScreenShot("ssmcUIViewHelper_verifyActivityAndStatus" + RandomStringUtils.random(4,true,true));
		}
		//----------------------------------------------------
		//Close the activity panel
		//----------------------------------------------------
		if (SSMCGlobals.ssmc.activityPane.isPaneVisible()) {
			Utility.log("Closing the activity pane");
			SSMCGlobals.ssmc.activityButton.click();
			Utility.sleep(2, TimeUnit.SECONDS);
		}
		
		return returnvalue;
	}
	
	/**
	 * Polls once per second until buttonObject.exists(1) reports false or throws
	 * NoSuchElementException or StaleElementReferenceException, all of which count as the button
	 * being gone. Returns false only when timeOutSeconds elapses first. With timeOutSeconds of 0
	 * or less, the button still gets one check before the loop ends.
	 */
	public static boolean waitForButtonToDisappear(Button buttonObject, int timeOutSeconds) {
		
		boolean testResults = true;
		boolean itemFound = false;  //set once the button is gone
		boolean done = false;
		
		long startTime = System.nanoTime();
		
		
		
		//------------------------------------
		// Wait for button to disappear
		//------------------------------------
		while (!done) {
			try {
				if (!buttonObject.exists(1)) {
					itemFound = true;
					done = true;
				}
			} catch (NoSuchElementException e) {
				itemFound = true;
				done = true;
				//item not found is a good thing; exit the loop
			} catch (org.openqa.selenium.StaleElementReferenceException e) {
				itemFound = true;
				done = true;
				//item not found is a good thing; exit the loop
			}
			
			//------------------------------
			// Check if exit conditions are met
			//------------------------------
			if (!itemFound) {

				//------------------------------
				// Check for timeout 
				//------------------------------
				int elapsedTime = (int) java.util.concurrent.TimeUnit.SECONDS.convert(System.nanoTime() - startTime, java.util.concurrent.TimeUnit.NANOSECONDS);
				// Elapsed whole seconds include the time spent in each exists call as well as the
				// sleeps, so a pass can take longer than one second.
				if (elapsedTime >= timeOutSeconds) {
					done = true;
				} else {
					Utility.sleep (1, TimeUnit.SECONDS);
				}

			} 
		}
		
		//Button never disappeared before the timeout, thus test is failing
		if (itemFound == false) {
			testResults = false;
		}
		
		return testResults;
	}
	
	/**
	 * Writes a marker line to standard output, then logs the exception's message followed by each
	 * stack frame in order, innermost frame first.
	 */
	public static void printStackTrace(Exception e) {
		 
		System.out.println("------- printStackTrace ----------");
		
		Utility.log(e.getMessage());
        StackTraceElement[] tc = e.getStackTrace();
        for(int x=0; x < tc.length; x++)
        {
        	Utility.log(tc[x].toString());
        }
	}
	

	
}
