package com.hp.tpd.test.uipiano.helpers;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Globals;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.uipiano.SSMCGlobals;

import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.RandomStringUtils;
import org.junit.Assert;
import org.openqa.selenium.StaleElementReferenceException;

/**
 * Static helpers that drive the SSSC console through SSMCGlobals; the tutorial popup and the stop
 * and resume links are reached through SSMCGlobals.ssmc.
 */
public class SSSCConsoleHelper {


	//Login as the service user in the SSSC console
		public static boolean loginAsService(String username, String password){

			//The SSSC login screen must be available
			if (!SSMCGlobals.sssc.serviceLogInScreen.isAvailable()) {
				Utility.log("ERROR:  SSSC login screen is not available!");
				return false;
			}

			//If the SSSC connection error dialog is available, click 'OK'
			if (SSMCGlobals.sssc.connectionErrorDialog.isAvailable(2)) {
				Utility.log("WARNING - The 'Connection Error' dialog is displayed on the SSSC login screen!");
				Utility.log("Clicking the 'Close' button to close it ...");
				SSMCGlobals.sssc.connectionErrorDialog.okButton.click();
			}

			//Log into SSSC as the service user
			Utility.log("");
			Utility.log("Log into Service Console");
			return loginToSSSC(username, password);

		}


		/**
		 * 
		 * @param username
		 * @param password
		 * @return <b>true</b> if the login was successful, and <b>false</b> if the login was unsuccessful
		 */
		private static boolean loginToSSSC(String username, String password){

			// Each later step runs only while this is still true, so the first failing step skips
			// the rest and decides the result.
			boolean returnValue = true;

			String guidedText = null;

			//If the Service Processor guided setup popup is displayed, click Continue or Close
			if (returnValue) {

				// The guided setup popup never changes the result; a popup with any other text is
				// left open.
				if (SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(20)) {
					guidedText = SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText();
					
					// The popup text is matched by substring, so extra text around these phrases
					// still matches.
					if (guidedText.contains("You are ready for Step 3")){
						Utility.log("SP Guided Setup Popup exists saying to proceed with Step 3.Please click on Continue.");
						if(SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.exists(2)){
							Utility.log("Continue button exists");
							SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
						}
						else if(SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.closeButton.exists(2)){
							Utility.log("Close button exists");
							SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.closeButton.click();
						}
					}else if (guidedText.contains("Congratulations, you have completed the guided setup.")){
						Utility.log("HPE 3PAR Storeserv setup is completed.Please click on Close button.");
						if(SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.closeButton.exists(2)){
							Utility.log("Close button exists");
							SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.closeButton.click();
						}
					}

				}
			}

			if (returnValue) {
				//Enter the username
				if (SSMCGlobals.sssc.serviceLogInScreen.usernameTextField.exists()) {
					Utility.log("");
					Utility.log("Entering the username '" + username + "' in the Log In screen.");
					SSMCGlobals.sssc.serviceLogInScreen.usernameTextField.clearText();
					SSMCGlobals.sssc.serviceLogInScreen.usernameTextField.setText(username);
				}else{
					Utility.warning("The username text field on the Log In screen does not appear to exist.");
					returnValue = false;
				}
			}


			if (returnValue) {
				//Enter the password
				if (SSMCGlobals.sssc.serviceLogInScreen.passwordTextField.exists()) {
					// The password itself is kept out of the log, unlike the username.
					Utility.log("Entering the password in the Log In screen.");
					SSMCGlobals.sssc.serviceLogInScreen.passwordTextField.clearText();
					SSMCGlobals.sssc.serviceLogInScreen.passwordTextField.setText(password);
				}else{
					Utility.warning("The password text field on the Log In screen does not appear to exist.");
					returnValue = false;
				}
			}


			if (returnValue) {
				//Click the Log In button
				if (SSMCGlobals.sssc.serviceLogInScreen.logInButton.exists()) {

					if (SSMCGlobals.sssc.serviceLogInScreen.logInButton.isEnabled()) {
						Utility.log("Clicking the Log In button.");
						SSMCGlobals.sssc.serviceLogInScreen.logInButton.click();

					}else{
						Utility.warning("The Log In button on the Log In screen is not enabled.");
						returnValue = false;
					}
				}else{
					Utility.warning("The Log In button on the Log In screen does not appear to exist.");
					returnValue = false;
				}
			}


			//Check for the Service Console web page
			if (returnValue) {
				if (SSMCGlobals.sssc.isAvailable()) {

					// A fixed 5-second pause follows before the tutorial check.
					Utility.log("Waiting for another 5 seconds because the Search bar may be still moving ...");
					Utility.sleep(5, TimeUnit.SECONDS);
				}else{
					Utility.warning("The Service Console web page does not appear to be available.");
					returnValue = false;
				}
			}

			//If the Tutorial dialog is available, click close
			if (returnValue) {
				// A missing tutorial dialog is not a failure; a dialog whose Close link is missing
				// or disabled is.
				if (SSMCGlobals.ssmc.tutorialPopup.dialogTitleText.exists(15)) {
					if (SSMCGlobals.ssmc.tutorialPopup.closeLink.exists(5)) {
						if (SSMCGlobals.ssmc.tutorialPopup.closeLink.isEnabled()) {
							Utility.log("Clicking the Close link on the Tutorial dialog");
							SSMCGlobals.ssmc.tutorialPopup.closeLink.click();
						}else{
							Utility.warning("The Close link on the Tutorial dialog is not enabled.");
							returnValue = false;
						}
					}else{
						Utility.warning("The Close link on the Tutorial dialog does not exist.");
						returnValue = false;
					}
				}
			}



			return returnValue;	
		}


		/**
		 * Logs out of the SSSC console and confirms the logout message box.
		 * 
		 * @return True if the log out succeeded and the log in screen appears, false for failure.
		 */
		public static boolean logout_SSSC()
		{

			boolean returnValue = true;

			Utility.log("");
			Utility.log("Logging out of SSSC.");

			//Check for user button icon.
			if(SSMCGlobals.sssc.userButton.exists()){
				Utility.log("   Click the User button icon in the SSSC screen.");
				SSMCGlobals.sssc.userButton.click();
			}else{
				Utility.warning("The userbutton icon doesn't appear in the SSSC Console screen");
				returnValue = false;
			}



			//Verify that the logout popup appears
			if (returnValue) {
				Utility.log("");
				Utility.log("   Verify logout popup appears");
				if (SSMCGlobals.sssc.userPopup.isDisplayed()) {
					Utility.log("      SUCCESS - Logout Popup is displayed");	
				}else{
					Utility.warning("   ERROR - The Logout popup does not appear");
					returnValue = false;
				}
			}


			//Click the Logout link
			if (returnValue) {
				Utility.log("");
				Utility.log("   Click the logout button");
				SSMCGlobals.sssc.userPopup.logOutLink.click();


				//Click "Yes" in the Logout confirmation message box
				if (!SSMCGlobals.sssc.messageBox.exists()) {  
					// Problems with the confirmation box fail the test through an AssertionError
					// instead of returning false.
					Assert.fail("Expected a message box to appear confirming the log out, but one did not appear.");
				}
				String title = SSMCGlobals.sssc.messageBox.titleText.getText();
				// The title must equal "Logout" exactly, including case.
				if (!title.equals("Logout")) {
					Assert.fail("Expected a message box with title 'Logout', but a message box appeared with title '" + title + "'.");
				}
				if (!SSMCGlobals.sssc.messageBox.yesButton.exists()) {
					Assert.fail("The Yes button does not exist on the message box.  Unable to log out.");
				}
				if (!SSMCGlobals.sssc.messageBox.yesButton.isEnabled()) {
					Assert.fail("The Yes button is not enabled.  Unable to log out.");
				}

				SSMCGlobals.sssc.messageBox.yesButton.click();
			}

			//Verify log in screen appears indicating logged out successfully
			if(returnValue){
				Utility.log("");
				Utility.log("   Verify login screen appears");
				// The logout only counts as done once the service login screen is available again.
				if(SSMCGlobals.sssc.serviceLogInScreen.isAvailable()){
					Utility.log("      SUCCESS - Logged out successfully and log in screen appears");	
				}else{
					Utility.warning("ERROR - Logged out failed");
					returnValue = false;
				}
			}

			return returnValue;
		}



	/**
	 * Check the activity pane for status, and stops or resumes it.
	 * 
	 * If the activity is still in progress and is not a revert operation, it is
	 * stopped (isStop) or resumed, and false is returned.
	 * 
	 * @param activity - The activity message (Ex: Virtual Volume CreateVV pool XYZ is in progress [200])
	 * @param status - contains the icon that needs to show in the list when an operation has completed (Ex: hp-status-ok or hp-status-stopped)
	 * @param isStop - stop the in-progress activity instead of resuming it
	 * @param isRevert - the activity is a revert operation, which is neither stopped nor resumed
	 * @return boolean
	 */
	public static boolean verifyActivityAndStatus(String activity, String status, boolean isStop, boolean isRevert) {
		final String SUCCESS = "\t\t\tSUCCESS - ";
		String id = null;
		boolean done = false;

		// In seconds, compared against elapsedTime measured from startTime.
		int defaultTimeOut = 120; // 2 minute is the default time out
		int elapsedTime = 0;

		String currentValue = null;
		boolean activityPreviouslyFound = false;
		int activityIndexForScreenshot = 1;

		boolean returnvalue = true;
		//Is the activity available in the task table and has the associated icon
		boolean bActivityFound = false;
		boolean bExpectedResultFound = false;

		int totalActivity = 0;

		Utility.log("Check activity pane opened or not,if not click to open activity");
		// The pane is opened only when hidden; the same activity button closes it at the end, so
		// clicking it while visible would hide it.
		if(!(SSMCGlobals.sssc.activityPane.isPaneVisible())) {
			Utility.sleep(5, TimeUnit.SECONDS);
			SSMCGlobals.sssc.activityButton.click();
		}

		//Check that the activity pane is visible
		if(SSMCGlobals.sssc.activityPane.isPaneVisible()){
			Utility.log(SUCCESS + " Activity panel is available");

			Utility.log("Verify the activity appears in the table: " + activity);

			String activityList[];
			//	get all existing activities in a string
			try {
				activityList = SSMCGlobals.sssc.activityPane.getActivityList();
				totalActivity = (SSMCGlobals.sssc.activityPane.getActivityList()).length;
			}
			catch (StaleElementReferenceException e) {
				Utility.sleep(5, TimeUnit.SECONDS);
				activityList = SSMCGlobals.sssc.activityPane.getActivityList();

			}
			long startTime = System.nanoTime();

			// The timeout is checked only between passes, and each pass sleeps at least 10
			// seconds, so a run can go well past 120 seconds; one pass that finds the activity in
			// progress takes over nine minutes.
			while ((elapsedTime < defaultTimeOut) && (!done)) {
				try {
					activityList = SSMCGlobals.sssc.activityPane.getActivityList();
					totalActivity = (SSMCGlobals.sssc.activityPane.getActivityList()).length;
				}
				catch (StaleElementReferenceException e) {
					Utility.log("StaleElementReferenceExcepstion occurred.  Retrying...");
					Utility.sleep(5, TimeUnit.SECONDS);
					Globals.browser.findElement(By.id("hp-activity-flyout"));
					// If the pane is not visible after the retry, the list from the previous read
					// is used for this pass.
					if(SSMCGlobals.sssc.activityPane.isPaneVisible())
						activityList = SSMCGlobals.sssc.activityPane.getActivityList();
				}

				//Activity indexes are 1-based
				int activityIndex = 1;

				//Get iconic value which we must wait for to display on the page
				Utility.sleep(10, TimeUnit.SECONDS);
				// Only an exact match counts, and the first matching row wins; the index stays
				// 1-based to match the pane's row numbering.
				for (String s : activityList) {

					if (s.equals(activity)) {
						bActivityFound = true;
						break; 
					}
					activityIndex++;
				}

				if (bActivityFound) {
					if (!(activityPreviouslyFound)) {
						Utility.log(SUCCESS + " Activity message available in the table");
						activityPreviouslyFound = true;
					}
					Utility.log("Verifying the status of the task");
					String state = SSMCGlobals.sssc.activityPane.getActivityIconValue(activityIndex);

					Utility.log(".. the status is currently: " + state + ". waiting for : " + status);
					if(state.equals("hp-status-changing")){
						Utility.log("State is in progress, hence waiting for resume link to appear");

						Utility.sleep(9, TimeUnit.MINUTES);
						//Get iconic value which we must wait for to display on the page
						activityIndex = 1;
						Utility.sleep(10, TimeUnit.SECONDS);
						// This search reuses the list read at the top of the pass; only the icon
						// value is read fresh, so the index can point to a different row if the
						// table changed during the wait.
						for (String s : activityList) {

							if (s.equals(activity)) {
								bActivityFound = true;
								break; 
							}
							activityIndex++;
						}
						state = SSMCGlobals.sssc.activityPane.getActivityIconValue(activityIndex);
						//expected status is available now, moving out from the loop
						if(state.equals(status)){

							Utility.log(SUCCESS + " Status in the activity table is as expected: " + status);
							done = true;
							bExpectedResultFound = true;
							break;
						} else {

							// The list is read again here so the index used for select, stop or
							// resume matches the rows now shown.
							activityList = SSMCGlobals.sssc.activityPane.getActivityList();
							activityIndex = 1;
							Utility.sleep(10, TimeUnit.SECONDS);
							for (String s : activityList) {

								if (s.equals(activity)) {
									bActivityFound = true;
									break; 
								}
								activityIndex++;
							}


							Utility.sleep(5, TimeUnit.SECONDS);

							SSMCGlobals.ssmc.activityPane.selectActivity(activityIndex);
							Utility.sleep(5, TimeUnit.SECONDS);
							SSMCGlobals.ssmc.activityPane.getDetailedStatusOfActivity(activityIndex);
							Utility.sleep(5, TimeUnit.SECONDS);
							// For a revert nothing is clicked; the code falls through to the
							// expected-status check and, if that fails, to another pass.
							if (isRevert){
								//A revert operation is neither stopped nor resumed
							}else{
								//if stop
								if(isStop){
									SSMCGlobals.ssmc.activityPane.clickStopLink(activityIndex);
									returnvalue = false;
									// Returning here skips the failure screenshot and the closing
									// of the activity pane at the end of the method, so the pane
									// is left open after a stop.
									return returnvalue;
								} else {
									//if resume.
									Globals.browser.takeScreenShot();

									SSMCGlobals.ssmc.activityPane.clickResumeLink(activityIndex);
									returnvalue = false;
									// After a resume the method returns false at once, with the
									// pane left open, the same as after a stop.
									return returnvalue;
								}
							}

						}
					}

					//if the operation has expected status moving to the next one
					if(state.equals(status)) {
						Utility.log("The " + activity + " reached the expected status: " + status);
						done = true;
						bExpectedResultFound = true;
						break;
					}


				} else {
					Utility.log("Activity not yet found.  Waiting...");
				}

				if (!done) {
					Utility.sleep(5, TimeUnit.SECONDS);

					//Compute time elapsed
					long elapsedTimeNano = System.nanoTime() - startTime;
					// The conversion truncates, so 119.9 seconds counts as 119 and one more pass
					// runs.
					elapsedTime = (int) TimeUnit.SECONDS.convert(elapsedTimeNano, TimeUnit.NANOSECONDS);
				}			

				// The last index is kept so the failure screenshot after the loop selects the same
				// row.
				activityIndexForScreenshot = activityIndex;

			}


			if(!bActivityFound) {
				Utility.log("** FAILURE: - Activity message is not available in the table");
				returnvalue = false;
			}else{
				if(!bExpectedResultFound){
					Utility.log("** FAILURE - The expected activity result was not reached, even though the activity message is there");
					Utility.log("Taking screenshot");
					SSMCGlobals.sssc.activityPane.selectActivity(activityIndexForScreenshot);
					Globals.browser.takeScreenShot("activity_status_not_matched");
					SSMCGlobals.sssc.activityPane.selectActivity(activityIndexForScreenshot);
					returnvalue = false;
				}
			}	
		}else{
			Utility.log("WARNING - Activity panel is not available");
			returnvalue = false;
		}

		if(!returnvalue){
			Utility.log("taking screenshot..");
			// Four random letters or digits are appended so screenshots from repeated failures are
			// unlikely to share a name.
			Globals.browser.takeScreenShot("ssccUIViewHelper_verifyActivityAndStatus" + RandomStringUtils.random(4, true, true));

		}
		//Close the activity pane
		if(SSMCGlobals.sssc.activityPane.isPaneVisible()){
			Utility.log("Closing the activity pane");
			SSMCGlobals.sssc.activityButton.click();
			Utility.sleep(2, TimeUnit.SECONDS);

		}


		return returnvalue;

	}




}
