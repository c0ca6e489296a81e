/*
 * Drives a browser session to upload and stage an operating system ISO image on a storage system
 * through the management UI, and reports whether staging succeeded. The single static method runs
 * a fixed chain of steps: open the launch URL and switch host, log in, open the systems panel,
 * choose the update action, pick an ISO package, type the file path, start the upload, then poll
 * the dialog's notification text. The dialog and panel objects are static fields read from the UI
 * globals when the class is first initialized, so those globals must be ready before the first
 * call.
 */
package com.hp.sp.test.e2e.helpers;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Globals;
import com.hp.sp.test.e2e.E2EGlobals;
import com.hp.tpd.test.helpers.TestHelper;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.uipiano.SSMCGlobals;
import com.hp.tpd.test.uipiano.screens.ConnectionErrorDialog;
import com.hp.tpd.test.uipiano.screens.storagesystems.systems.SystemsPanel;
import com.hp.tpd.test.uipiano.screens.storagesystems.systems.dialogs.UpdateOperatingSystemDialog;

import java.awt.AWTException;
import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class StagingIsoHelper {

	/**
	 * Captured once at class initialization, so these keep pointing at the original objects even
	 * if the globals are later replaced.
	 */
	private static UpdateOperatingSystemDialog updateOSDialog=SSMCGlobals.sssc.storageSystems.systems.updateOSDialog;
	private static SystemsPanel systemsPanel=SSMCGlobals.sssc.storageSystems.systems;
	private static ConnectionErrorDialog connectionErrorDialog = new ConnectionErrorDialog();
	
	/**
	 * A relative filename is resolved against the process working directory; the result is true
	 * only when a notification reading "Successfully staged" appears while polling.
	 */
	public static boolean stageISO(String filename) throws IOException, AWTException {
		File file=null;
		String isoFilePath=null;
		E2EGlobals.sssc.browser.navigate(E2EGlobals.config.launchUrl);
		TestHelper.changeHost(E2EGlobals.config.spIp);

		boolean returnValue=false;
		// Log in to SSSC
		Utility.log("Log in to SSSC");
		if (SsscInitialiseHelper.loginToSssc()) {
			Utility.log("Login successful");


			// Navigate to Systems panel
			Utility.log("navigating to Systems Page");
			if(systemsPanel.navigateTo()) {
				Utility.log("Navigation to systems panel successful");
				//Click on Actions -> Update HP 3PAR OS
				Utility.log("Select Update HP 3PAR OS from Actions menu");				
				if (systemsPanel.actionsMenu.containsMenuItem("Update HPE 3PAR OS")) {
					Utility.log("Actions menu contain item");
					Utility.log("select the item");
					systemsPanel.actionsMenu.selectItem("Update HPE 3PAR OS");
					// A fixed one-minute pause replaces any check that the dialog has opened; the
					// steps below assume it is showing by then.
					Utility.sleep(1, TimeUnit.MINUTES);


					//Select Load Different checkbox
					Utility.log("Selecting the load different checkbox");
					updateOSDialog.loadPackageCheckbox.check();
					Utility.sleep(5, TimeUnit.SECONDS);


					//Click on ISO image radio button
					Utility.log("Check if ISO image radio button exists");
					if(updateOSDialog.isoImageRadioButton.exists(2)) {
						Utility.log("ISO image radio button exists");
						Utility.log("Selecting the ISO image radio button");
						updateOSDialog.isoImageRadioButton.select();
						Utility.sleep(5, TimeUnit.SECONDS);


						//Use sendkeys to navigate to file to Load and mention full path
						file = new File(filename);
						isoFilePath = file.getAbsolutePath();


						Utility.log("The actual file path is: "+isoFilePath);
						
						Utility.log("isoFilePath: " + isoFilePath);

						// Typing the absolute path into the input named "file" sets the upload
						// without opening a file picker.
						Globals.browser.findElement(By.name("file")).sendKeys(isoFilePath);										
						Utility.sleep(10, TimeUnit.SECONDS);  
						Utility.log("Provided OS ISO File to upload");
						// Click on start Load
						Utility.sleep(5, TimeUnit.SECONDS);
						if(updateOSDialog.isoStartUploadButton.exists(2)) {

							Utility.log("ISO start load button exists");
							updateOSDialog.isoStartUploadButton.click();
							Utility.log("Clicked on Start load Button");

							//Verify notification
							returnValue = false;
							// A connection error dialog that shows within two seconds is dismissed
							// before the notification text is read.
							if (connectionErrorDialog.isAvailable(2) ) {
								Utility.log("Connection error dialog exists");
								connectionErrorDialog.okButton.click();
							}
							// An invalid file is caught here, before the two-minute wait, so a
							// wrong file type fails quickly.
							if(updateOSDialog.notificationText.getText().contains("The File type is not valid")) {
								Utility.log("Invalid File Uploaded, please upload '.ISO' file");
								returnValue = false;
								return returnValue;
							} 
							Utility.sleep(2, TimeUnit.MINUTES);

							
							// At most 30 readings. Each reading that is neither success nor an
							// invalid file waits two minutes, so polling can take about an hour after
							// the initial two-minute wait.
							for (int i = 0; i <30; i++ ) {
								// Order matters: a message that contains both "Uploading" and "not
								// valid" counts as still uploading and does not end the loop.
								String message = updateOSDialog.notificationText.getText();
								if (message.contains("Successfully staged")){
									Utility.log("Valid ISO is staged"); 
									returnValue = true;
									break;
								} else if (message.contains("Uploading") || message.contains("loading HPE 3PAR OS")) {
									Utility.log("The ISO selected for staging is still uploading or loading, will check again after 2 minutes");
									returnValue = false;
									Utility.sleep(2, TimeUnit.MINUTES);
								}
								else if (message.contains("not valid")) {
									Utility.log("The ISO selected for staging is invalid");
									returnValue = false;
									break;
								}
								else {
									returnValue = false;
									Utility.sleep(2, TimeUnit.MINUTES);
								}


							}  	


							// If 30 readings pass without success, the flag is still false,
							// because every branch that does not succeed sets it to false.
							if(returnValue)
								Utility.log("Staging ISO succesful");
							else
								Utility.log("Staging ISO failed");

							return returnValue;
						} else {
							Utility.log("ISO start load button does NOT exists");
							returnValue = false;
						}
					}else {
						Utility.log("ISO image radio button does NOT exists");
						returnValue = false;
					}
				}else {
					Utility.log("Action menu does not contain HP 3PAR OS item");
					returnValue = false;
				}
			}else {
				Utility.log("Navigation to systems panel failed");
				returnValue = false;
			}
		}else {
			Utility.log("Unable to login");
			returnValue = false;
		}

		// Reached only through the failure branches above, each of which leaves the result false.
		return returnValue;
	}

}
