package com.hp.sp.test.e2e.helpers;

import com.hp.sp.test.e2e.E2EGlobals;
import com.hp.sp.test.helpers.SPRestHelper;
import com.hp.sp.test.helpers.sssc.RetrieveSupportDataHelper;
import com.hp.sp.test.helpers.sssc.UpdateSpHelper;
import com.hp.tpd.test.helpers.TestHelper;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.uipiano.screens.SSSCConsole;
import com.hp.tpd.test.uipiano.screens.ServiceLogInScreen;
import com.hp.tpd.test.uipiano.screens.service.serviceprocessor.details.OverviewDetails;
import com.hp.tpd.test.uipiano.screens.service.serviceprocessor.dialogs.UpdateSPDialog;
import com.jcraft.jsch.JSchException;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

/**
 * Drives the SP update flows from the console and checks the version that results. Every step
 * returns false at its first failure instead of throwing, so callers get a single pass/fail
 * result.
 */
public class UpdateSpE2EHelper {

	/**
	 * These fields are read once, when the class initialises, so E2EGlobals.sssc must already be
	 * set up before any method here is first called.
	 */
	private static OverviewDetails overview = E2EGlobals.sssc.service.serviceProcessor.overviewDetails;
	private static UpdateSpHelper update = new UpdateSpHelper();
	private static UpdateSPDialog updateDialog = E2EGlobals.sssc.service.serviceProcessor.updateServiceProcessorDialog;
	private static RetrieveSupportDataHelper collect = new RetrieveSupportDataHelper();
	private static ServiceLogInScreen login = E2EGlobals.sssc.serviceLogInScreen;

	/**
	 * Validates the Update SP package via url validating the new version.
	 * 
	 * @param urlPath
	 *            : build base url, the build number is appended to it.
	 * @param packageName
	 *            : package name variable cURA returns Ex. SP-4.0.0-xxxxx.star
	 * @param timeOutSecs
	 *            : time in seconds for DataTransfers and Sssc Install Status
	 *            page switches
	 * @return : boolean. <code>true</code> if installation is successful or
	 *         <code>false</code> if it fails.
	 * @throws Exception
	 */

	public static boolean updateSpUrl(String urlpath, String pacakageName,
			int timeOutSecs) throws Exception {

		// Changing the host to SP

		String urlPath = urlpath;
		String packageName = pacakageName;

		TestHelper.changeHost(E2EGlobals.config.spIp);

		SSSCConsole.browser.navigate(E2EGlobals.config.launchUrl);
		if (SsscInitialiseHelper.loginToSsscHpSupport()) {

			// The version is the text between "SP-" and ".star", e.g. "SP-4.0.0-xxxxx.star" gives
			// "4.0.0-xxxxx". A package name without both markers yields null here.
			String currentVersion = StringUtils.substringBetween(packageName,
					"SP-", ".star");
			Utility.log("current version -" + currentVersion);
			// The build number is taken from fixed positions 8 to 12 of the version (five
			// characters). The version must be at least 13 characters long, or substring throws
			// StringIndexOutOfBoundsException.
			String buildNumber = currentVersion.substring(8, 13);
			Utility.log("build number -" + buildNumber);

			// The URL is urlPath + buildNumber + "/artifact/sp/install/build/SP-<version>.star",
			// so urlPath must already end with whatever separator comes before the build number.
			String buildUrl = urlPath + buildNumber
					+ "/artifact/sp/install/build/SP-" + currentVersion
					+ ".star";
			Utility.log("build url" + buildUrl);

			if (update.updateSpUrl(buildUrl, timeOutSecs)) {
				// Give the SP time to install the package and restart.
				Utility.sleep(180, TimeUnit.SECONDS);
				SSSCConsole.browser.navigate(E2EGlobals.config.launchUrl);
				// The SP restarts after the update, so the login screen has to reappear and the
				// user must log in again before the overview can be read.
				if (login.isAvailable(200)) {

					if (SsscInitialiseHelper.loginToSssc()) {
						String version = overview.spVersion.getText();
						String SpSerial = overview.SPid.getText();
						// Drops the first two characters of the displayed SP id. "SP" is put back
						// in front when the Stats logs are searched.
						SpSerial = SpSerial.substring(2);
						if (version.equals(currentVersion)) {
							Utility.log("SUCCESS: The SP is upgarded to new version...");
							if (collect.triggerSplorDataCollection()) {
								Utility.log("SPLOR Data collection triggered after the SP upgrade..");
								// Allows the triggered collection time to reach Stats before its
								// SPCONFIG log is searched.
								Utility.sleep(180, TimeUnit.SECONDS);
								if (validateSpVersionStats("SP" + SpSerial,
										version)) {
									return true;
								} else
									return false;
							} else {
								Utility.log("Failure: problem with trigeering SPLOR");
								return false;
							}
						} else {
							Utility.log("Failure: The SP failed to update to new version");
							return false;
						}
					} else
						return false;

				} else
					return false;

			} else
				return false;

		} else {
			Utility.log("log in Failed... Please check the credentials");
			return false;
		}

	}

	/**
	 * Validates the Update SP package via ISO validating the new version.
	 * 
	 * @param isoPath
	 *            : ISO path as in config address.
	 * @param timeOutSecs
	 *            : time in seconds for DataTransfers and Sssc Install Status
	 *            page switches
	 * @return : boolean. <code>true</code> if installation is successful or
	 *         <code>false</code> if it fails.
	 * @throws Exception
	 */

	public static boolean updateSpIso(String isoPath, int timeOutSecs)
			throws Exception {

		// Changing the host to SP
		TestHelper.changeHost(E2EGlobals.config.spIp);

		SSSCConsole.browser.navigate(E2EGlobals.config.launchUrl);
		if (SsscInitialiseHelper.loginToSssc()) {
			if (update.updateSpIso(isoPath, timeOutSecs)) {
				// Pauses before polling so that the availability check runs after the restart has
				// begun.
				Utility.sleep(20, TimeUnit.SECONDS);
				SPRestHelper.waitUntilServerAvailable();
				SSSCConsole.browser.navigate(E2EGlobals.config.launchUrl);
				if (SsscInitialiseHelper.loginToSssc()) {
					String version = overview.spVersion.getText();
					// The expected version is the text between "SP-" and ".iso" in the path. A
					// path without these markers yields null, and equals then returns false.
					if (version.equals(StringUtils.substringBetween(isoPath,
							"SP-", ".iso"))) {
						Utility.log("SUCCESS: The SP is upgarded to new version...");
						return true;
					} else {
						Utility.log("Failure: The SP failed to update to new version");
						return false;
					}
				} else
					return false;
			} else
				return false;
		} else {
			Utility.log("log in Failed... Please check the credentials");
			return false;
		}
	}

	/**
	 * Validate options ISO and DVD for an admin user.
	 * 
	 * @return : boolean. <code>true</code> if passed <code>false</code> if it
	 *         fails.
	 */

	public static boolean updateOptionsAsAdminUser() {

		SSSCConsole.browser.navigate(E2EGlobals.config.launchUrl);
		boolean result = true;
		if (SsscInitialiseHelper.loginToSssc()) {
			if (update.popUpdateSpDialog()) {
				// The option checks below run only after the load-package box is checked in the
				// opened dialog.
				Utility.sleep(2, TimeUnit.SECONDS);
				updateDialog.loadPackageCheckBox.check();

				// &= runs every check even after one fails, so each missing option shows up in the
				// same run.
				result &= update.validateUpdateDVDPresence();
				result &= update.validateUpdateISOPresence();
				return result;

			} else
				return false;

		} else {
			Utility.log("log in Failed... Please check the credentials");
			return false;
		}
	}

	/**
	 * Validate option RemotePath, ISO and DVD for a Support user.
	 * 
	 * @return : boolean. <code>true</code> if passed <code>false</code> if it
	 *         fails.
	 */

	public static boolean updateOptionsAsSupportUser() throws Exception {

		SSSCConsole.browser.navigate(E2EGlobals.config.launchUrl);
		boolean result = true;
		if (SsscInitialiseHelper.loginToSsscHpSupport()) {
			if (update.popUpdateSpDialog()) {
				Utility.sleep(2, TimeUnit.SECONDS);
				updateDialog.loadPackageCheckBox.check();
				result &= update.validateUpdateDVDPresence();
				result &= update.validateUpdateISOPresence();
				// Only the support login also expects the remote-path option.
				result &= update.validateUpdateRemotePathPresence();
				return result;
			} else
				return false;
		} else {
			Utility.log("log in Failed... Please check the credentials");
			return false;
		}
	}

	/**
	 * Validate options ISO and DVD for a partner user.
	 * 
	 * @return : boolean. <code>true</code> if passed <code>false</code> if it
	 *         fails.
	 */

	public static boolean updateOptionsAsPartnerUser() {

		SSSCConsole.browser.navigate(E2EGlobals.config.launchUrl);
		boolean result = true;
		if (SsscInitialiseHelper.loginToSsscHpPartner()) {
			if (update.popUpdateSpDialog()) {
				Utility.sleep(2, TimeUnit.SECONDS);
				updateDialog.loadPackageCheckBox.check();
				result &= update.validateUpdateDVDPresence();
				result &= update.validateUpdateISOPresence();
				return result;

			} else
				return false;

		} else {
			Utility.log("log in Failed... Please check the credentials");
			return false;
		}

	}

	/**
	 * Validate the SP version via SP config logs in the Stats.
	 * 
	 * @param SpSerialNumber
	 *            : SP Serial number.
	 * @param SpVersion
	 *            : SP version to be validated.
	 * @return : boolean. <code>true</code> if passed <code>false</code> if it
	 *         fails.
	 * @throws JSchException
	 * @throws IOException
	 */

	public static boolean validateSpVersionStats(String SpSerialNumber,
			String SpVersion) throws JSchException, IOException {

		// A failed Stats login returns false without logging anything here.
		if (StatsHelper.login(E2EGlobals.config.statsUrl,
				E2EGlobals.config.statsUserName, E2EGlobals.config.statsPassword)) {
			if (StatsHelper.getALogFileValidateLine("SPCONFIG", SpVersion,
					SpSerialNumber)) {
				Utility.log("Success:The Updated SP verion showed up in Stats SPCONFIG logs...");
				return true;
			} else {
				Utility.log("Failure:The Updated SP version did not show up in stats.....");
				return false;
			}
		} else {
			return false;

		}

	}

}
