/*
 * Runs end-to-end checks of the SP's remote-support features. validateE2ECCAFeature sets the
 * Support toggles in the Edit SP dialog through the toggle helpers, applies them and waits. It
 * then uses the enum to pick one validator. Each validator reads the SP_ID from /sp/conf/SP.conf
 * over SSH and hands it to a remote-server or UI check. Each one treats its boolean argument as
 * the expected outcome, so a negative case returns true when the action is blocked. The UI helpers
 * are static and shared by every caller, and the toggle helpers assume the dialog's Support
 * settings are on screen.
 */
package com.hp.sp.test.e2e.helpers;

import com.hp.piano.test.ui.elements.Globals;
import com.hp.sp.test.e2e.E2EGlobals;
import com.hp.sp.test.helpers.sssc.CleanupSPFilesHelper;
import com.hp.sp.test.helpers.sssc.EditSPDialogHelper;
import com.hp.sp.test.helpers.sssc.EditSPE2EHelper;
import com.hp.sp.test.helpers.sssc.FileBrowseHelper;
import com.hp.sp.test.helpers.sssc.SPHelper;
import com.hp.sp.test.util.SSHClient;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;
import com.hp.tpd.test.uipiano.SSMCGlobals;
import com.hp.tpd.test.uipiano.helpers.SSSCConsoleHelper;
import com.hp.tpd.test.uipiano.screens.SSSCConsole;
import com.hp.tpd.test.uipiano.screens.service.serviceprocessor.FilesPanel;
import com.hp.tpd.test.uipiano.screens.service.serviceprocessor.details.OverviewDetails;
import com.hp.tpd.test.uipiano.screens.service.serviceprocessor.dialogs.EditSPDialog;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.openqa.selenium.By;
import org.openqa.selenium.NoSuchElementException;

@SuppressWarnings("unused")
public class CCAHelper {
	/**
	 * These static helpers are built once, when the class loads, from the shared globals, so every
	 * instance and every static call works on the same screen objects.
	 */
	private static FilesPanel filesPanel = SSMCGlobals.sssc.service.filesPanel;
	private static SPHelper spHelper = new SPHelper();
	private static EditSPDialogHelper editSPDialogHelper = new EditSPDialogHelper();
	private static EditSPE2EHelper editSPE2EHelper = new EditSPE2EHelper();
	/**
	 * Must stay below spHelper's declaration: static initializers run in textual order, and above
	 * it spHelper would still be null here.
	 */
	private static EditSPDialog editSPDialog = spHelper.panel.editSPDialog;
	private static FileBrowseHelper fileBrowseHelper = new FileBrowseHelper();
	private static CleanupSPFilesHelper cleanupSPFilesHelper = new CleanupSPFilesHelper();

	/**
	 * Per-instance copies of the configured SP network and mail settings, filled by the
	 * constructor.
	 */
	String validSPName;
	String validSPIPAddress;
	String validSPSubnetMask;
	String validGateway;
	String validDomain;
	String[] validDNSServer;
	String validMailHostNameIP;
	String validMailHostDomain;
	/**
	 * Holds the overview screen whose update-available link the remote upgrade check reads after
	 * logging back in.
	 */
	private static OverviewDetails overview = E2EGlobals.sssc.service.serviceProcessor.overviewDetails;

	/**
	 * Reads each value from spHelper.spConfig at construction time, so later changes to that
	 * config are not seen by an existing instance.
	 */
	public CCAHelper() {
		validSPName = spHelper.spConfig.getName();
		validSPIPAddress = spHelper.spConfig.getIpAddress();
		validSPSubnetMask = spHelper.spConfig.getSubnetMask();
		validGateway = spHelper.spConfig.getGateway();
		validDomain = spHelper.spConfig.getDnsDomain();
		validDNSServer = spHelper.spConfig.getDnsServers();
		validMailHostNameIP = spHelper.spConfig.getMailServer();
		validMailHostDomain = spHelper.spConfig.getMailDomain();
	}

	/**
	 * Picks which validator validateE2ECCAFeature calls after the support settings are applied.
	 */
	public static enum CCAFeatureToVerify {
		FILEDOWNLOAD, PKGDEPLOY, FILEUPLOAD, REMOTESSH, REMOTESERVICE
	}

	/**
	 * Brings the toggle to the requested state by clicking only when its current state differs, so
	 * repeated calls with the same value leave it unchanged. Needs the Support settings of the
	 * Edit SP dialog to be open.
	 */
	public static void toggleSendSupportData(boolean toggleEnabled) {
		if (toggleEnabled) {
			if (!(editSPDialog.remoteSupportSettings.sendSupportDataButtonToggle.isToggleOn())) {
				Utility.log("The state of Send Support data button is disabled");
				Utility.log("Enabling the Send Support data toggle button");
				editSPDialog.remoteSupportSettings.sendSupportDataButtonToggle.click();
			} else {
				Utility.log("The state of Send Support data button is already enabled");
			}
		} else {
			if (!(editSPDialog.remoteSupportSettings.sendSupportDataButtonToggle.isToggleOn())) {
				Utility.log("The state of Send Support data button is already disabled");
			} else {
				Utility.log("The state of Send Support data button is enabled");
				Utility.log("Disabling the Send Support data toggle button");
				editSPDialog.remoteSupportSettings.sendSupportDataButtonToggle.click();
			}
		}
	}

	/**
	 * Same click-only-on-mismatch pattern as toggleSendSupportData, applied to the remote support
	 * access toggle.
	 */
	public static void toggleRemoteSupportAccess(boolean toggleEnabled) {
		if (toggleEnabled) {
			if (!(editSPDialog.remoteSupportSettings.hpRemoteSupportAccessButtonToggle.isToggleOn())) {
				Utility.log("The state of Remote Support Access button is disabled");
				Utility.log("Enabling the Remote Support Access toggle button");
				editSPDialog.remoteSupportSettings.hpRemoteSupportAccessButtonToggle.click();
			} else {
				Utility.log("The state of Remote Support Access button is already enabled");
			}
		} else {
			if (!(editSPDialog.remoteSupportSettings.hpRemoteSupportAccessButtonToggle.isToggleOn())) {
				Utility.log("The state of Remote Support Access button is already disabled");
			} else {
				Utility.log("The state of Remote Support Access button is enabled");
				Utility.log("Disabling the Remote Support Access button");
				editSPDialog.remoteSupportSettings.hpRemoteSupportAccessButtonToggle.click();
			}
		}
	}

	/**
	 * Same click-only-on-mismatch pattern, applied to the software downloads toggle, which
	 * validateE2ECCAFeature sets only while remote access is being enabled.
	 */
	public static void toggleaAllowSoftwareDownloads(boolean toggleEnabled) {
		if (toggleEnabled) {
			if (!(editSPDialog.remoteSupportSettings.allowSoftwaresDownloadButtonToggle.isToggleOn())) {
				Utility.log("The state of Auto Download Softwares Button is disabled");
				Utility.log("Enabling the Auto Download Softwares Button");
				editSPDialog.remoteSupportSettings.allowSoftwaresDownloadButtonToggle.click();
			} else {
				Utility.log("The state of Auto Download Softwares Button is already enabled");
			}
		} else {
			if (!(editSPDialog.remoteSupportSettings.allowSoftwaresDownloadButtonToggle.isToggleOn())) {
				Utility.log("The state of Auto Download Softwares Button  is already disabled");
			} else {
				Utility.log("The state of Auto Download Softwares Button is enabled");
				Utility.log("Disabling the Auto Download Softwares Button");
				editSPDialog.remoteSupportSettings.allowSoftwaresDownloadButtonToggle.click();
			}
		}
	}

	/**
	 * The three booleans set the Support toggles, and verifySuccess is passed unchanged to the
	 * chosen validator as its expected outcome. The return value is the validator's result. For
	 * example, REMOTESSH with remote access off and verifySuccess false returns true when the SSH
	 * attempt is refused.
	 */
	public static boolean validateE2ECCAFeature(CCAFeatureToVerify ccaFeatureToVerfiy, boolean sendSupportData, boolean remoteSupportAccess, boolean allowSoftwareDownloads,
			boolean verifySuccess) throws Exception {
		boolean result = false;
		Utility.log("Navigating to Service Processor panel.");
		spHelper.navigateToServiceProcessorPanel();
		Utility.log("Verifying the Service Processor Page is available or not.");
		spHelper.testResult = editSPDialogHelper.navigateToEditSPDialog();
		Utility.log("Clicking on menu Support Setting");
		// Switches the dialog to its Support section; the toggle helpers below look for their
		// buttons there.
		editSPDialog.editSelectorMenu.selectItem("Support");
		Utility.log("Verifying policy manager button is disabled , if not then disabling it");
		// Only ever switched off here, never on, and none of the flags affect it.
		if (editSPDialog.remoteSupportSettings.policyServerButtonToggle.isToggleOn()) {
			editSPDialog.remoteSupportSettings.policyServerButtonToggle.click();
		}
		if (sendSupportData) {
			Utility.log("Setting the Send Support data to enabled.");
			toggleSendSupportData(true);
		} else {
			Utility.log("Setting the Send Support data to disabled.");
			toggleSendSupportData(false);
		}
		if (remoteSupportAccess) {
			Utility.log("Setting the Remote Support Access to enabled.");
			toggleRemoteSupportAccess(true);
			// The downloads toggle is set only inside the remote-access branch; when access is
			// being disabled it keeps whatever state it had.
			if (allowSoftwareDownloads) {
				Utility.log("Setting the Allow Software Downloads  to enabled.");
				toggleaAllowSoftwareDownloads(true);
			} else {
				Utility.log("Setting the Allow Software Downloads to disabled.");
				toggleaAllowSoftwareDownloads(false);
			}
		} else {
			Utility.log("Setting the Remote Support Access to disabled.");
			toggleRemoteSupportAccess(false);
		}
		Utility.log("Modify SP support settings and navigate to Service processor panel page");
		// Applies the changes before any check runs, and the fixed 20-second pause follows so the
		// validators start after the new settings have been submitted.
		editSPE2EHelper.clickApplyAndCheckDialogStatus();
		Utility.sleep(20, TimeUnit.SECONDS);
		// Each of the five constants has a case; a null argument makes the switch throw
		// NullPointerException before any validator runs.
		switch (ccaFeatureToVerfiy) {
		case PKGDEPLOY:
			result = validateRemoteUpgradeFromAxeda(verifySuccess);
			break;
		case FILEDOWNLOAD:
			result = validateFileDownloadFromAxeda(verifySuccess);
			break;
		case FILEUPLOAD:
			result = validateFileUploadToAxeda(verifySuccess);
			break;
		case REMOTESSH:
			result = validateRemoteSSHToSPFromAxeda(verifySuccess);
			break;
		case REMOTESERVICE:
			result = validateremoteAccessToServiceConsoleFromAxeda(verifySuccess);
			break;
		}
		return result;

	}

	/**
	 * Creates an empty marker file on the SP and asks the remote helper to push a file with the
	 * same name. It then reads the file back. With success true it passes only when the expected
	 * text is present; with success false it passes only when the text is absent. If the helper
	 * itself returns false, the method returns false at once and leaves the marker file in place.
	 */
	public static boolean validateFileDownloadFromAxeda(boolean success) throws Exception {
		boolean returnValue = false;
		String fileToCreate = "testFileForDownloadToSP";
		String fileCreateCommand = "touch /sp/tmp/" + fileToCreate;
		String moveToTempDirCommand = "cd /sp/tmp/";
		String catTestDownFIleCommand = "cat /sp/tmp/testFileForDownloadToSP\n";
		String expectedTextInDownloadedFile = "This is a test file downloaded from Axeda Enteprise Server";
		// grep -i keeps lines mentioning SP_ID and awk prints the part after '=', so a line
		// SP_ID=X1234 gives X1234; trim drops the trailing newline.
		String SPSerialCommand = "cat /sp/conf/SP.conf | grep -i SP_ID | awk -F'=' '{print $2}'";
		String spSerial = SSHClient.executeRemoteCommand(spHelper.spConfig, SPSerialCommand).trim();
		Utility.log("SP ID is : " + spSerial);

		/* Creating a file from backend */
		Utility.log("Creating a file from backend ");
		SSHClient.executeRemoteCommand(spHelper.spConfig, moveToTempDirCommand);
		// The file is created with an absolute path, so it does not depend on the working
		// directory set by the previous command.
		SSHClient.executeRemoteCommand(spHelper.spConfig, fileCreateCommand);

		/* Verifying if the above file is created or not to start the testcase */
		Utility.log("Verifying file is created in backend");
		String grepcommandForNameOfTheFile = "ls /sp/tmp | grep " + fileToCreate;
		String filename = SSHClient.executeRemoteCommand(spHelper.spConfig, grepcommandForNameOfTheFile);
		returnValue = Verify.logAndCompare(filename.contains(fileToCreate), SPHelper.SUCCESS + "File created properly: " + fileToCreate, SPHelper.ERROR
				+ "File is not created in /sp/tmp directory with name: " + fileToCreate);

		/* Login to Axeda application and download the file */
		Utility.log("Navigate to Axeda application and perform file download action");
		// The serial tells the helper which device to target, and success tells it which outcome
		// to expect.
		returnValue = AxedaHelper.downloadFileFromAxeda(E2EGlobals.config.axedaUrl, E2EGlobals.config.axedaUserName, E2EGlobals.config.axedaPassword, spSerial, success);

		/*
		 * If boolean returnValue is true ,then check if the testdownload file
		 * is downloaded to SP, if the file is not downloaded then check for the
		 * boolean return value
		 */
		if (returnValue) {
			// Because touch left the file empty, finding the expected text means the pushed file
			// overwrote it; the comparison ignores case and surrounding whitespace.
			String catCommandResult = SSHClient.executeRemoteCommand(spHelper.spConfig, catTestDownFIleCommand).trim();
			// Every branch below deletes the file, so the next run starts with touch on a missing
			// file.
			if (success) {
				if (catCommandResult.equalsIgnoreCase(expectedTextInDownloadedFile)) {
					returnValue = true;
					Utility.log("Text is present in the test file downloaded, Deleting the file from temp directory");
					SSHClient.executeRemoteCommand(spHelper.spConfig, "rm -f  /sp/tmp/testFileForDownloadToSP");
				} else {
					Utility.log("Text is not present in the test file downloaded, Deleting the file from temp directory");
					returnValue = false;
					SSHClient.executeRemoteCommand(spHelper.spConfig, "rm -f  /sp/tmp/testFileForDownloadToSP");
				}

			} else {
				if (catCommandResult.equalsIgnoreCase(expectedTextInDownloadedFile)) {
					returnValue = false;
					Utility.log("Text is present in the test file downloaded, Deleting the file from temp directory");
					SSHClient.executeRemoteCommand(spHelper.spConfig, "rm -f  /sp/tmp/testFileForDownloadToSP");
				} else {
					Utility.log("Text is not present in the test file downloaded, Deleting the file from temp directory");
					returnValue = true;
					SSHClient.executeRemoteCommand(spHelper.spConfig, "rm -f  /sp/tmp/testFileForDownloadToSP");
				}
			}

		}
		return returnValue;
	}

	/**
	 * Picks the first Log file in the Files panel and starts a transfer with a random description,
	 * then waits 80 seconds. It reads the latest SPLOG upload entry from xGate.log on the SP and
	 * compares its HH:MM with the SP's clock. In the positive case a gap of at most 3 minutes
	 * counts as this run's upload, which is then confirmed on the remote server and in Stats. In
	 * the negative case it passes when there is no recent entry.
	 */
	public static boolean validateFileUploadToAxeda(boolean success) throws Exception {

		boolean result = false;
		int firstRow = 1;
		int nameColIndex = 0;
		String fileSelected = null;
		// A fresh UUID gives each transfer a description that no earlier run used.
		String transferDescription = UUID.randomUUID().toString();
		String spSerial = null;
		String SPSerialCommand = "cat /sp/conf/SP.conf | grep -i SP_ID | awk -F'=' '{print $2}'";

		spSerial = SSHClient.executeRemoteCommand(spHelper.spConfig, SPSerialCommand).trim();
		Utility.log("SP ID is : " + spSerial);

		Utility.log("Navigating to the Files Panel");
		filesPanel.navigateTo();
		filesPanel.filesFilterMenuTypeAllList.click();
		Utility.sleep(1, TimeUnit.SECONDS);

		// If the filter has no Log item, the UI transfer is skipped, but the log checks below
		// still run and decide the result.
		result = filesPanel.filesFilterMenuTypeAll.containsMenuItem("Log");
		if (result) {
			Utility.log("Selecting Log option from the filter menu");
			filesPanel.filesFilterMenuTypeAll.selectItem("Log");
			Utility.sleep(2, TimeUnit.SECONDS);
			SSMCGlobals.sssc.userButton.click();
			Utility.sleep(1, TimeUnit.SECONDS);
			SSMCGlobals.sssc.userButton.click();
			Utility.sleep(1, TimeUnit.SECONDS);

			Utility.log("Selecting a file from the files list");
			// Row 1 is used both in the file table and in the transfer dialog's table;
			// nameColIndex is looked up again for the dialog because its column order can differ.
			filesPanel.fileTable.selectRow(firstRow);
			nameColIndex = filesPanel.fileTable.getColumnIndex("Name");
			fileSelected = filesPanel.fileTable.getCellData(firstRow, nameColIndex);
			Utility.log("The name of the file selected for Transfer is " + fileSelected);
			result = fileBrowseHelper.verifyTransferControls();
			if (result) {
				nameColIndex = filesPanel.transferFilesDialog.fileTransferTable.getColumnIndex("Name");
				result = Verify.verifyEquals("FileName in Transfer to HP support Dialog Verification ", fileSelected, filesPanel.transferFilesDialog.fileTransferTable.getCellData(firstRow,
						nameColIndex));
				Utility.log("Entering the description in description field");
				filesPanel.transferFilesDialog.fileDescriptionText.setText(transferDescription);
				Utility.log("Clicking the transfer button to triggere the transfer to Axeda ");
				filesPanel.transferFilesDialog.transferButton.click();
			}

		}

		// Now getting the files uploaded log from /root/home/axeda/xGate.log
		// file

		Utility.log("Waiting for 1 minute to see the transfer logs in xGate.log");
		Utility.sleep(80, TimeUnit.SECONDS);
		// Converts the UTF-16 log to UTF-8 so grep can match it, then takes field 7 of the last
		// SPLOG upload line. A field such as 12:05:33.210 becomes 12:05 after the two cuts. When
		// nothing matches, the result is an empty string.
		String grepCommand1 = "iconv -f utf16 -t utf8 /root/home/axeda/xGate.log"
				+ " | grep \"Uploading file\" | grep \"SPLOG\"  | awk '{print $7}' "
				+ " | cut -d':' -f1,2 |cut -d'.' -f1|tail -1";

		String TimeWhenlastTransferTriggered = SSHClient.executeRemoteCommand(spHelper.spConfig, grepCommand1).trim();
		System.out.println("TimeWhenlastTransferTriggered = " + TimeWhenlastTransferTriggered + "\n");

		// The fourth whitespace-separated field of the default date output is the time; cutting to
		// two ':' fields gives HH:MM on the SP's own clock, the same clock that writes the log.
		String grepCommand2 = "date | awk {'print $4'} |cut -d':' -f1,2";
		String currentTime = SSHClient.executeRemoteCommand(spHelper.spConfig, grepCommand2).trim();
		System.out.println("currentTime = " + currentTime + "\n");

		if (success) {
			if (!(TimeWhenlastTransferTriggered.isEmpty())) {
				// Minutes elapsed from the log entry to now, worked out by
				// returnDiffOfTwoTimeStamps, which also handles passing midnight.
				int diff = returnDiffOfTwoTimeStamps(TimeWhenlastTransferTriggered, currentTime);

				// An entry from more than 3 minutes ago is treated as belonging to an earlier run.
				if (diff <= 3) {
					result = true;
					Utility.log("Uploading File message present in the xGate.log ");

				} else {
					result = false;
					Utility.log("Uploading file message is not present " + "in the xGate.log ");

				}
				Utility.sleep(40, TimeUnit.SECONDS);

				if (result) {
					// Field 12 of the same last upload line, cut to its dot-separated parts 4 and
					// 5, is the file name that the remote server and Stats are searched for.
					String grepCommand3 = "iconv -f utf16 -t utf8 /root/home/axeda/xGate.log"
							+ " | grep \"Uploading file\" | grep \"SPLOG\"  | awk {'print $12'}"
							+ "| cut -d'.' -f4,5 | tail -1";

					String fileName = SSHClient.executeRemoteCommand(spHelper.spConfig, grepCommand3).trim();
					System.out.println("Result of the grepCommandForAxedaTransfer : " + fileName + "\n");

					Utility.log("Verifying if the file of type 'SPLOG' is " + "uploaded or not in Axeda based on parameter 'success' which is " + success);
					// The helper receives success as well, so it applies the same expected-outcome
					// rule as the other checks.
					if (AxedaHelper.checkUplodedFilesonAxeda(E2EGlobals.config.axedaUrl, E2EGlobals.config.axedaUserName, E2EGlobals.config.axedaPassword, spSerial, fileName, success)) {
						result = true;
					} else {
						result = false;
					}
					Utility.sleep(40, TimeUnit.SECONDS);
					if (result) {

						/* Verifying in Stats if the LOG is uploaded */
						Utility.log("Verifying if the file of type 'SPLOG' gets " + "uploaded in Stats");
						// Stats is checked only after the remote server has confirmed the file,
						// and the login must come before the search for the SPLOG line.
						StatsHelper.login(E2EGlobals.config.statsUrl, E2EGlobals.config.statsUserName, E2EGlobals.config.statsPassword);
						if (StatsHelper.getALogFileValidateLine("SPLOG", fileName, spSerial)) {
							result = true;
						} else {
							result = false;
						}
					}
				}
			} else {
				result = false;
				Utility.log("Uploading File message not present in the xGate.log ");
			}
		} else {
			// The timestamp is only parsed when the log has an upload entry
			if ((TimeWhenlastTransferTriggered.isEmpty()) || (!(returnDiffOfTwoTimeStamps(TimeWhenlastTransferTriggered, currentTime) <= 3))) {

				// The negative case passes when no upload entry exists or the latest one is more
				// than 3 minutes old; for example, 11:50 against 12:05 gives 15.
				result = true;
				Utility.log("Uploading file message is not present in the xGate.log which is expected");
				Utility.log("Not verifying in Axeda as uploading File message is not present in the xGate.log itself\n ");
				Utility.log("Not verifying in sTATS as the file is not uploaded in Axeda itself \n");
			} else {
				result = false;
				Utility.log("Uploading File message present in the xGate.log which is not expected ");
			}

		}
		return result;
	}

	/**
	 * Builds the custodian ID and asks the upgrade helper to deploy to it. In the positive case it
	 * reloads the console, logs in as service and checks the update-available link on the
	 * overview. In the negative case it simply inverts the deploy result.
	 */
	public static boolean validateRemoteUpgradeFromAxeda(boolean success) throws Exception {
		boolean result;
		String SPSerialCommand = "cat /sp/conf/SP.conf | grep -i SP_ID | awk -F'=' '{print $2}'";
		String spSerial = SSHClient.executeRemoteCommand(spHelper.spConfig, SPSerialCommand).trim();
		Utility.log("SP ID is : " + spSerial);

		// The first character of the serial is replaced with M, so X1234 becomes M1234. An empty
		// serial makes substring(1) throw StringIndexOutOfBoundsException.
		String SpSerialCustodian = "M" + spSerial.substring(1);
		Utility.log("SP Custodian ID is : " + SpSerialCustodian);

		if (success) {
			result = RemoteUpgradeE2EHelper.exceuteRemoteUpgradeAxeda(SpSerialCustodian);
			if (result) {
				Utility.log("verfiying the package deployed from Axeda is available in SP overview screen");
				SSSCConsole.browser.navigate(E2EGlobals.config.launchUrl);

				// The waits around the reload give the page time to show the session-expired popup
				// before it is closed, and time to show the service login screen before it is
				// checked with a 2-unit timeout.
				Utility.sleep(30, TimeUnit.SECONDS);
				spHelper.closeSessionExpiredPopup();
				Utility.sleep(5, TimeUnit.SECONDS);
				result = Verify.verifyTrue("Service Login screen is available", SSMCGlobals.sssc.serviceLogInScreen.isAvailable(2));
				if (result) {
					Globals.browser.takeScreenShot();
					Utility.log("Login to Service Console");
					Utility.sleep(10, TimeUnit.SECONDS);
					SSSCConsoleHelper.loginAsService(spHelper.spConfig.getAdminUsername(), spHelper.spConfig.getAdminPassword());

					// The configured upgrade type must contain the link text, not the other way
					// round, so a link text that is a substring of the configured value also
					// passes.
					if (E2EGlobals.config.typeOfUpgrade.contains(overview.updateAvailableLink.getText())) {
						Utility.log("Package deployed from Axeda is " + "available in SP overview screen");
						result = true;

					} else {
						Utility.log("Package deployed from Axeda is not " + "available in SP overview screen");
						result = false;
					}
					Globals.browser.takeScreenShot();
				}
			}
		} else {
			// The deploy is still attempted in the negative case; a successful deploy is what
			// makes the check fail.
			result = RemoteUpgradeE2EHelper.exceuteRemoteUpgradeAxeda(SpSerialCustodian);
			if (result) {
				Utility.log("The package deployed from Axeda is successful" + " which is not expected");
				result = false;
			} else {
				Utility.log("The package deployed from Axeda is not successful" + " which is expected");
				result = true;
			}
		}

		return result;
	}

	/**
	 * Reads the serial and hands it, with the expected outcome, to the remote SSH helper; the
	 * helper's result is returned unchanged.
	 */
	public static boolean validateRemoteSSHToSPFromAxeda(boolean success) throws Exception {
		String SPSerialCommand = "cat /sp/conf/SP.conf | grep -i SP_ID | awk -F'=' '{print $2}'";
		String spSerial = SSHClient.executeRemoteCommand(spHelper.spConfig, SPSerialCommand).trim();
		Utility.log("SP ID is : " + spSerial);

		return AxedaHelper.remoteSSHToSPFromAxeda(E2EGlobals.config.axedaUrl, E2EGlobals.config.axedaUserName, E2EGlobals.config.axedaPassword, spSerial, success);

	}

	/**
	 * Same pattern as the SSH check, for remote access to the service console.
	 */
	public static boolean validateremoteAccessToServiceConsoleFromAxeda(boolean success) throws Exception {

		String SPSerialCommand = "cat /sp/conf/SP.conf | grep -i SP_ID | awk -F'=' '{print $2}'";
		String spSerial = SSHClient.executeRemoteCommand(spHelper.spConfig, SPSerialCommand).trim();
		Utility.log("SP ID is : " + spSerial);

		return AxedaHelper.remoteAccessToServiceConsoleFromAxeda(E2EGlobals.config.axedaUrl, E2EGlobals.config.axedaUserName, E2EGlobals.config.axedaPassword, spSerial, success);

	}

	/**
	 * Takes two H:MM or HH:MM strings, the earlier one first, and returns the minutes from the
	 * first to the second, wrapping past midnight. For example, 10:58 to 11:01 gives 3, and 23:59
	 * to 00:01 gives 2. A string without ':' or with non-numeric parts throws.
	 */
	public static int returnDiffOfTwoTimeStamps(String timeStamp1, String timeStamp2) {
		int hoursInMin = Integer.parseInt(timeStamp1.substring(0, timeStamp1.indexOf(":"))) * 60;
		// lastInt is the first time as minutes since midnight; for 10:58 it is 600 + 58 = 658.
		int lastInt = Integer.parseInt(timeStamp1.substring(timeStamp1.indexOf(":") + 1, timeStamp1.length())) + hoursInMin;
		int lastHour = Integer.parseInt(timeStamp1.substring(0, timeStamp1.indexOf(":")));
		int currentHour = Integer.parseInt(timeStamp2.substring(0, timeStamp2.indexOf(":")));
		System.out.println(" currHour = " + currentHour + " lasthour = " + lastHour);
		// When the hour rolls from 23 or into 0, the second time is based at 1440 instead of its
		// own hour. For 23:59 to 00:01 that gives currentInt 1441 against lastInt 1439. Otherwise
		// the base is currentHour × 60.
		if ((lastHour != currentHour) && ((lastHour == 23) || (currentHour == 0))) {
			hoursInMin = 24 * 60;
		} else {
			hoursInMin = currentHour * 60;
		}
		int currentInt = Integer.parseInt(timeStamp2.substring(timeStamp2.indexOf(":") + 1, timeStamp2.length())) + hoursInMin;
		int diff = 0;
		// A negative gap means the second time falls before the first on the clock, so a full day
		// is added. For example, 12:10 to 12:05 gives -5 + 1440 = 1435.
		if ((currentInt - lastInt) < 0) {
			diff = (24 * 60) + (currentInt - lastInt);
		} else {
			diff = currentInt - lastInt;
		}
		System.out.println(" diff = " + diff);
		return diff;
	}

	/*
	 * Function to check whether the element is present in the UI or not .
	 * return true if Element is present, else false
	 */
	public static boolean isElementPresent(By by) {
		// findElement returns as soon as one match is found. Only NoSuchElementException becomes
		// false; any other driver exception still propagates to the caller.
		try {
			E2EGlobals.sssc.browser.getDriver().findElement(by);
			return true;
		} catch (NoSuchElementException e) {
			return false;
		}

	}

}
