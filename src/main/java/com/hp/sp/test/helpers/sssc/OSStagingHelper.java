/*
 * Stages an operating-system package through the Update Operating System dialog from one of three
 * sources: a local ISO file, a DVD, or a remote path. Each method ticks the load-different
 * checkbox and then runs a chain of UI checks, where each step runs only if the previous Verify
 * call returned true. The ISO and remote-path flows poll the available update package menu for the
 * OS version and then check the release notes link. All methods share the dialog, helper and
 * datasheet fields of one instance, and each returns true only when its chain succeeds.
 */
package com.hp.sp.test.helpers.sssc;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Globals;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;
import com.hp.tpd.test.uipiano.SSMCGlobals;
import com.hp.tpd.test.uipiano.screens.ConnectionErrorDialog;
import com.hp.tpd.test.uipiano.screens.storagesystems.systems.dialogs.UpdateOperatingSystemDialog;

import java.io.File;

import static java.util.concurrent.TimeUnit.MINUTES;
import static java.util.concurrent.TimeUnit.SECONDS;

public class OSStagingHelper {

	/**
	 * Read from SSMCGlobals when the helper is constructed; every method acts on this one dialog
	 * object.
	 */
	UpdateOperatingSystemDialog updateOSDialog = SSMCGlobals.sssc.storageSystems.systems.updateOSDialog;
	/**
	 * Used here only for its SUCCESS and ERROR prefixes on logged messages.
	 */
	SPHelper spHelper = new SPHelper();
	/**
	 * Supplies expected notification strings by key, such as ExpectedSuccessMessage and
	 * ErrorStringForPatch.
	 */
	public Datasheet datasheet = new Datasheet("UpdateSPAnd3PAROS.json");
	ConnectionErrorDialog connectionErrorDialog = new ConnectionErrorDialog();

	/**
	 * update 3parOS
	 * @param filename - operating system file on local
	 * @return true if success
	 */
	public boolean osStagingByISO(String filename) {
		boolean returnValue = false;
		String filepath = null;
		File fileToDelete = null;
		// The version is the file name with ".iso" removed, so "OS-3.3.1.iso" gives "OS-3.3.1".
		// The match is case-sensitive, so ".ISO" stays in the name. This string is what the
		// package menu and failure messages are checked against.
		String osVersion = filename.replace(".iso", "");
		// The ISO must already sit in this downloads folder, and filepath is this folder plus the
		// bare file name.
		String filenamepath = "C:\\Users\\jenkins\\Downloads\\";
		// Verifying for the Operating system dialog
		Utility.log("Verify the Update OS dialog");
		// A fixed wait lets the dialog render before the checkbox is touched.
		Utility.sleep(5, SECONDS);
		// Selecting the load different checkbox
		Utility.log("Selecting the load different checkbox");
		updateOSDialog.loadPackageCheckbox.check();

		returnValue = Verify.logAndCompare(
				updateOSDialog.isoImageRadioButton.exists(2),
				spHelper.SUCCESS + "ISO image radio button exists", spHelper.ERROR + "ISO image radio button does not exist");

		if (returnValue) {
			// ISO file is selected by default
			returnValue = Verify.logAndCompare(updateOSDialog.isoImageRadioButton.isSelected(), spHelper.SUCCESS + "ISO image radio button Pass::Expected:Selected Actual:Selected", spHelper.ERROR
					+ "ISO image radio button Fail::Expected:Selected Actual:Unselected");

			// Uploading the file if the ISO is selected
			if (returnValue) {
				fileToDelete = new File(filename);
				filepath = filenamepath + filename;
				// Types the full local path into the page element named "file" to supply the ISO
				// for upload.
				Globals.browser.findElement(By.name("file")).sendKeys(filepath);
				Utility.log("Provided OS ISO File to upload");
				Utility.sleep(5, SECONDS);

				returnValue = Verify.logAndCompare(
						updateOSDialog.isoStartUploadButton.exists(2), spHelper.SUCCESS + "ISO start load button exists", spHelper.ERROR + "ISO start load button does not exists");

				if (returnValue) {
					// Click on Start load button
					updateOSDialog.isoStartUploadButton.click();
					Utility.log("Clicked on Start load Button");
					Utility.sleep(10, SECONDS);
					// The notification is read after the 10-second wait and decides one of three
					// outcomes: bad file, upload not started, or staging in progress.
					String notificationText = updateOSDialog.notificationText.getText();
					// An invalid type or a mount failure returns at once, so the ISO file is not
					// deleted.
					if (notificationText.contains("The File type is not valid") || notificationText.contains("OS package " + osVersion + " loading failed. Cause : ISO Mount failed.")) {
						Utility.log("Invalid file uploaded, please upload valid '.ISO' file");
						return false;
					} else if (notificationText.contains("Selected: ISO image")) {
						Utility.log("Staging is not started.Start upload button is disabled.");
						return false;
					} else {
						// Valid file uploaded.
						// Go to sleep for couple of minutes as the file takes some time to get staged.
						for (int i = 0; i < 40; i++) {
							if (!updateOSDialog.availableUpdatePkgMenu.containsMenuItem(osVersion)) {
								Utility.log("Package is not yet staged.");
								Utility.log("Going to sleep for another 2 minutes");
								Utility.sleep(2, MINUTES);
								returnValue = false;
							} else {
								Utility.log("Valid Star File uploaded");
								// Selects valid star file
								updateOSDialog.availableUpdatePkgMenu.selectItem(osVersion);
								// Verify whether the Release notes link exists
								returnValue = Verify.verifyTrue("The Release notes link exists", updateOSDialog.releaseNotesLink.exists(2))
										&& Verify.verifyTrue("The Release notes link is enabled", updateOSDialog.releaseNotesLink.isEnabled());
							}
							if (returnValue) {
								break;
							}
						}
					}
				}
				// The local ISO is removed only after staging succeeded; a failed delete is logged
				// as a warning and does not change the result.
				if (returnValue) {
					Utility.log("Deleting the downloaded iso file-" + filename);
					// Rebuilt from the full download path, whereas the earlier File used only the
					// bare file name.
					fileToDelete = new File(filepath);
					Utility.sleep(5, SECONDS);
					if (fileToDelete.delete()) {
						Utility.log(fileToDelete.getName() + " is deleted!");
					} else {
						Utility.warning("Delete operation is failed.");
					}
				} else {
					Utility.log(spHelper.ERROR + "Issues while staging");
					returnValue = false;
				}
			} else {

				// Reached when the ISO radio button was not selected by default, with a screenshot
				// kept for diagnosis.
				Utility.log("Issues with uploading the .iso file");
				Globals.browser.takeScreenShot();
				returnValue = false;
			}
		} else {
			// The ISO radio button was not found, so the current notification is logged to show
			// the dialog state.
			String notificationText = updateOSDialog.notificationText.getText();
			Utility.warning("The notification text is " + notificationText);
			returnValue = false;
		}
		return returnValue;
	}

	/**
	 * Expects the DVD option to start unselected, selects it, clicks its start button, and then
	 * judges the notification text.
	 */
	public boolean osStagingByDVD() {

		boolean returnValue = false;

		// Verifying for the Operating system dialog
		Utility.log("Verify the Update OS dialog");
		// Selecting the load different checkbox
		Utility.log("Selecting the load different checkbox");
		updateOSDialog.loadPackageCheckbox.check();

		returnValue = Verify.logAndCompare(updateOSDialog.osDvdRadioButton.exists(2), spHelper.SUCCESS + "DVD radio button exists", spHelper.ERROR + "DVD radio button does not exist");

		if (returnValue) {
			// DVD option is not selected by default
			returnValue = Verify.logAndCompare(updateOSDialog.osDvdRadioButton.isSelected() == false, spHelper.SUCCESS + "DVD radio button Pass::Expected:UnSelected Actual:UnSelected", spHelper.ERROR
					+ "DVD radio button Fail::Expected:Unselected Actual:Selected");

			if (returnValue) {
				Utility.log("Selecting the DVD radio button");
				updateOSDialog.osDvdRadioButton.select();

				returnValue = Verify.logAndCompare(
						updateOSDialog.dvdStartUploadButton.exists(), spHelper.SUCCESS + "DVD start upload button exists", spHelper.ERROR + "DVD start upload button does not exists");

				if (returnValue) {

					// Click on DVD start upload button
					updateOSDialog.dvdStartUploadButton.click();
					Utility.log("Clicked on DVD start upload button");
					// The notification is read right after the click with no wait. It must contain
					// the datasheet success message and also "This File Type is valid" for the
					// result to stay true.
					if (updateOSDialog.notificationText.getText().contains(datasheet.get("ExpectedSuccessMessage"))) {
						returnValue &= Verify.verifyTrue("File Upload Validation", updateOSDialog.notificationText.getText().contains("This File Type is valid"));
						Utility.log("Valid ISO File uploaded");
					} else {
						Utility.log("Invalid File Uploaded, please upload '.ISO' file");
						returnValue = false;
					}
				}

			}

		}

		return returnValue;
	}

	/**
	 * remoteFilePath is typed into the path box and osVersion is the menu entry that marks the
	 * package as staged.
	 */
	public boolean osStagingByRemotePath(String remoteFilePath, String osVersion) {

		boolean returnValue = false;

		// Verifying for the Operating system dialog
		Utility.log("Verify the Update OS dialog");
		Utility.log("Selecting the load different checkbox");
		updateOSDialog.loadPackageCheckbox.check();
		Utility.sleep(2, SECONDS);

		// Joined with &&, so the selection check runs only when the ISO radio button exists.
		returnValue = Verify.logAndCompare(
				updateOSDialog.isoImageRadioButton.exists(2), spHelper.SUCCESS + "ISO Image radio button exists",
				spHelper.ERROR + "ISO Image radio button does not exist") && Verify.logAndCompare(updateOSDialog.isoImageRadioButton.isSelected(),
				spHelper.SUCCESS + "ISO Image radio button Pass::Expected:Selected Actual:Selected", spHelper.ERROR + "ISO Image radio button Fail::Expected:selected Actual:UnSelected");
		// Selects the ISO option even if the checks above failed, so the later steps start from a
		// known choice.
		if (!updateOSDialog.isoImageRadioButton.isSelected()) {
			updateOSDialog.isoImageRadioButton.select();
		}

		// The &= keeps an earlier failure while still running and logging this existence check.
		returnValue &= Verify.logAndCompare(
				updateOSDialog.osRemotePathRadioButton.exists(2), spHelper.SUCCESS + "Remote Path radio button exists",
				spHelper.ERROR + "Remote path radio button does not exist");

		if (returnValue) {

			// Remote path option is not selected by default
			returnValue = Verify.logAndCompare(!updateOSDialog.osRemotePathRadioButton.isSelected(),
					spHelper.SUCCESS + "Remote Path radio button Pass::Expected:UnSelected Actual:UnSelected",
					spHelper.ERROR + "Remote Path radio button Fail::Expected:Unselected Actual:Selected");

			if (returnValue) {
				// The DVD option is selected before the remote path option, with a 2-second pause
				// between them.
				updateOSDialog.osDvdRadioButton.select();
				Utility.log("Selecting the Remote Path radio button");
				Utility.sleep(2, SECONDS);
				updateOSDialog.osRemotePathRadioButton.select();

				returnValue = Verify.logAndCompare(updateOSDialog.updatePkgPathText.exists(2), spHelper.SUCCESS + "Remote Path text box exists",
						spHelper.ERROR + "Remote Path text box does not exists");
				if (returnValue) {
					Utility.log("Entering the remote path in remote path textbox \n\t\t\t" + remoteFilePath);
					// The box is cleared first so the new path does not add to any text already
					// there.
					updateOSDialog.updatePkgPathText.clearText();
					updateOSDialog.updatePkgPathText.setText(remoteFilePath);

					returnValue = Verify.logAndCompare(updateOSDialog.remotePathStartUploadButton.exists(2), spHelper.SUCCESS + "Remote Path start upload button exists",
							spHelper.ERROR + "Remote Path start upload button does not exists");

					if (returnValue) {
						Utility.log("Clicking on remote path start upload button");
						updateOSDialog.remotePathStartUploadButton.click();
						// After a 30-second wait, a package already in the menu skips the polling
						// and goes straight to the link check.
						Utility.sleep(30, SECONDS);
						if (!updateOSDialog.availableUpdatePkgMenu.containsMenuItem(osVersion)) {
							String notificationText = updateOSDialog.notificationText.getText();
							// A null check guards the text read before matching either failure
							// phrase.
							if (notificationText != null && (notificationText.contains("staging failed") || notificationText.contains("loading failed"))) {
								Utility.warning("Trying to upload invalid file.Hence failed");
								return false;
							} else {
								// After two more minutes, the notification is checked for up to 15
								// against the datasheet patch error; a match means the installed
								// OS cannot take this patch.
								Utility.sleep(2, MINUTES);
								if (updateOSDialog.notificationText.verifyElememtText(15, datasheet.get("ErrorStringForPatch"))) {
									Utility.log("The currently installed OS version is not applicable for patch upgrade");
									return false;
								}
								returnValue = Verify.verifyTrue("File Upload Validation,uploading star file",
										updateOSDialog.notificationText.getText()
												.contains("loading HPE 3PAR OS"));
								// A second read one minute later catches a staging failure
								// reported late.
								Utility.sleep(1, MINUTES);
								notificationText = updateOSDialog.notificationText.getText();
								if (notificationText != null && (notificationText.contains("staging failed"))) {
									Utility.warning("Trying to upload invalid file.Hence failed");
									return false;
								}
							}
							// Go to sleep for couple of minutes as the file takes some time to get staged.
							for (int i = 0; i < 40; i++) {
								if (!updateOSDialog.availableUpdatePkgMenu.containsMenuItem(osVersion)) {
									Utility.log("Package is not yet staged.");
									Utility.log("Going to sleep for another 2 minutes");
									Utility.sleep(2, MINUTES);
									returnValue = false;
								} else {
									Utility.log("Valid Star File uploaded");
									returnValue = Verify.verifyTrue("The Release notes link exists", updateOSDialog.releaseNotesLink.exists(2))
											&& Verify.verifyTrue("The Release notes link is enabled", updateOSDialog.releaseNotesLink.isEnabled());
								
									// A missing release notes link still counts as success when
									// the notification says the SP does not support this OS
									// update.
									if (!returnValue){
										notificationText = updateOSDialog.notificationText.getText();
										if (notificationText != null && (notificationText.contains("Update to this OS package (")
												|| notificationText.contains(") is not supported by SP.")
												|| notificationText.contains("SP must be updated to version"))){
											Utility.warning("Error message exist for upgrade to OS not supported by SP, and in this case release not link will not be present hence returning true as staging is successful");
											returnValue = true;
										}
									}	
								}
								if (returnValue) {
									break;
								}
							}
						} else {
							// The package was listed within the first 30 seconds, so only the
							// release notes link is checked.
							Utility.log("Valid Star File uploaded");
							returnValue = Verify.verifyTrue("The Release notes link exists", updateOSDialog.releaseNotesLink.exists(2))
									&& Verify.verifyTrue("The Release notes link is enabled", updateOSDialog.releaseNotesLink.isEnabled());
						}

					} else {
						// Reached only when the remote-path start upload button was not found.
						Utility.log("Invalid File Uploaded, please upload '.star' file");
						returnValue = false;
					}
				}
			}
		}
		return returnValue;
	}

}
