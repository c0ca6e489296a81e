/*
 * Drives end-to-end support-data collection tests through the browser console. Each collect method
 * logs in, removes the configured storage system from the service processor if it is listed,
 * re-adds it with certificate, installation site and support contact details, and then triggers
 * one kind of data collection. The insplore and performance-analysis paths then confirm the
 * activity entry and, after a long wait, look for the uploaded file on the stats server through
 * one of the validate methods. All steps drive the same shared console and panel objects, so
 * concurrent calls would act on one browser session. Most intermediate checks only log their
 * outcome; the boolean results come from login, the collection trigger, the activity check and the
 * stats check.
 */
package com.hp.sp.test.e2e.helpers;

import com.hp.sp.test.e2e.E2EGlobals;
import com.hp.sp.test.helpers.sssc.AddSystemHelper;
import com.hp.sp.test.helpers.sssc.CollectSupportDataHelper;
import com.hp.sp.test.helpers.sssc.SupportContactConstants;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.uipiano.SSMCGlobals;
import com.hp.tpd.test.uipiano.screens.SSSCConsole;
import com.hp.tpd.test.uipiano.screens.service.serviceprocessor.details.OverviewDetails;
import com.hp.tpd.test.uipiano.screens.storagesystems.systems.SystemsPanel;
import com.hp.tpd.test.uipiano.screens.storagesystems.systems.dialogs.AddSystemDialog;
import com.jcraft.jsch.JSchException;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * All members are static, so the methods are called on the class itself.
 */
public class CollectSupportDataE2EHelper {

	/**
	 * Evaluated when the class is first loaded, so E2EGlobals.sssc must already be set by then;
	 * otherwise class initialization fails.
	 */
	private static OverviewDetails overview = E2EGlobals.sssc.service.serviceProcessor.overviewDetails;
	/**
	 * One collection helper shared by every call; each collect method calls its own trigger method
	 * on it.
	 */
	private static CollectSupportDataHelper collect = new CollectSupportDataHelper();
	/**
	 * Taken from SSMCGlobals rather than E2EGlobals and read once at class load; every table, menu
	 * and dialog access below goes through this reference.
	 */
	private static SystemsPanel systemsPanel = SSMCGlobals.sssc.storageSystems.systems;
	/**
	 * checkActivity is reached through the class name below, not through this instance.
	 */
	private static RetrieveSupportDataE2EHelper retrieveSupportDataE2EHelper = new RetrieveSupportDataE2EHelper();

	/**
	 * Returns true only when the insplore collection was triggered, its activity entry matched,
	 * and the stats server holds a matching INSPLORE log line for storeservSerial; every other
	 * path returns false. The table lookups use the configured serial number, while the parameter
	 * goes only to the stats check.
	 */
	public static boolean collectDataInsplore(String storeservSerial) throws JSchException, IOException {
		boolean result = false;

		SSSCConsole sssc = E2EGlobals.sssc;
		// Loads the console start page so that login begins from a known page.
		sssc.browser.navigate(E2EGlobals.config.launchUrl);
		Boolean loggedin = SsscInitialiseHelper.loginToSssc();
		

		// Every later step depends on login; a failed login skips straight to returning false.
		if (loggedin) {
			/************* Add System **************/
			AddSystemHelper addSystem = new AddSystemHelper(E2EGlobals.config.getStoreServConfig());
			systemsPanel.navigateTo();
			// The ten-second pause gives the systems table time to fill before it is searched.
			Utility.sleep(10, TimeUnit.SECONDS);
			
			/*********** Remove System from Service Processor **************/
			
				Utility.log("Verify remove system from SP through RDA Supprot App");
				// Waits up to ten, in units set by AddSystemHelper, for the system to show in the
				// table.
				if (addSystem.isSystemAppearInTable(10)) {
					
					// Retrieve the row index of this particular system
					int rowIndex = systemsPanel.table.findItemInColumn(E2EGlobals.config.storeServSerialNumber,
							"Serial Number");

					// remove existing system
					if (rowIndex > 0) {
						// Reached only for a positive index; any other value falls to the else
						// branch and nothing is removed.
						Utility.log("The system exists in the table");
						systemsPanel.table.selectRow(rowIndex);
						// Removal takes three steps: the menu action opens the dialog, its remove
						// button opens a confirmation popup, and that popup's checkbox must be
						// checked before its yes button is clicked.
						systemsPanel.actionsMenu.selectItem("Remove system");
						Utility.sleep(10, TimeUnit.SECONDS);

						systemsPanel.removeSystemDialog.removeButton.click();
						systemsPanel.removeSystemDialog.removeSystemConfirmationPopup.implicationsCheckbox.check();
						systemsPanel.removeSystemDialog.removeSystemConfirmationPopup.yesRemoveButton.click();
						Utility.log("Sleep for 60 seconds to remove the system");
						// The fixed 60-second wait is the only thing holding later steps back
						// until the removal finishes; nothing polls for it.
						Utility.sleep(60, TimeUnit.SECONDS);

						Utility.log("System removed successfully");
		                // Leaves the systems panel; the flow returns to it before the add dialog
		                // is opened.
		                E2EGlobals.sssc.service.serviceProcessor.navigateTo();
					} else {
						Utility.log("System not appeared in system table");
					}

				}
				else{
					Utility.log("system not appeared in system table");
				}
					
			
			/************* Add System again with valid site details ***************/
			Utility.log("Verify Add Initialized system to the SP");
			// The same dialog object serves both the stale-dialog check and the new add below.
			final AddSystemDialog addDialog = systemsPanel.addSystemDialog;
			// If an add dialog is already showing within this wait, it is cancelled so that the
			// link click below opens a fresh one.
			if (addDialog.isAvailable(40)) {
				
				addDialog.cancelButton.click();
				}
				else{
					Utility.log("Add system dialog not appeared");
				}
			// Returns to the systems page after the removal left the service processor page
			// showing.
			systemsPanel.navigateTo();
			/************* Click on +add System link *********************/
			Utility.log("Clicking on '+Add system' link");
			systemsPanel.addSystemLink.click();
			// If the dialog does not appear, the whole add sequence is skipped, yet the flow still
			// goes on to trigger collection.
			if (addDialog.isAvailable(10)) {
				
				addDialog.addInitializedSystemRadioButton.select();
				// The system name field takes the configured storage system IP address.
				addDialog.systemNameTextField.setText(E2EGlobals.config.storeServIP);
				addDialog.usernameTextField.setText(E2EGlobals.config.user);
				addDialog.initPasswordTextField.setText(E2EGlobals.config.password);
				// Connect starts discovery of the system; the certificate and site steps follow
				// only after the two-minute wait.
				addDialog.connectButton.click();
				
				Utility.log("Sleep for 2 minute to find the storeserv");
				Utility.sleep(2, TimeUnit.MINUTES);
				/*********** Accept Certificate ******************/
				addSystem.acceptCertificate(true);
				
				/**** Enter Installation site details ****/
				addSystem.addValidInstallationSiteDetails(true);
				
				/***** Enter support contact details ******/
				addSystem.addValidSupportContact(SupportContactConstants.roleMenuItems[0]);
						
				/*********** Click on add button ***********/
				addDialog.addButton.click();

				/*********** Wait for 2 min for the system to be added ******************/
				Utility.log("Sleep for 2 minute to add the system to the SP");
				// Fixed two-minute wait for the add to complete; nothing polls for it.
				Utility.sleep(2, TimeUnit.MINUTES);
				/*********** Verify that the system is added to SP ***************/
				Utility.log("Verify the system is addeed to SP");
				systemsPanel.navigateTo();
				int rowIndex = systemsPanel.table.findItemInColumn(E2EGlobals.config.storeServSerialNumber,
						"Serial Number");
				// The outcome here is only logged; a missing system neither stops the method nor
				// changes its result.
				if (addSystem.isSystemAppearInTable(10)) {

					// Looked up again only after the helper confirms the table shows the system.
					rowIndex = systemsPanel.table.findItemInColumn(E2EGlobals.config.storeServSerialNumber,
							"Serial Number");
					if (rowIndex > 0) {
						Utility.log("The system exists in the table");
						Utility.log("Successfull added the system to the SP");
					} else {
						Utility.log("System not appeared in the table");
					}
				}
				else{
					Utility.log("No system appeared in the table");
				}

			}
			else{
				Utility.log("Add system dialog not appeared");
			}
			
			/***** Navigate to Systems window *******/
			systemsPanel.navigateTo();
			Utility.log("Navigating to Systems page");
			// Triggers the insplore collection from the systems page; a false result skips the
			// activity and stats checks, and the method returns false.
			boolean collectionPerformed = collect.triggerInsplorDataCollection();

			if (collectionPerformed) {
				/****** Now check the activity pane for success *******/
				String activity = "INSPLORE Collection";

				Utility.log("Validate activity - " + activity);
				// checkActivity looks for an activity named by this string; a failed match ends
				// the method with false before the stats wait.
				if (RetrieveSupportDataE2EHelper.checkActivity(activity)) {
					Utility.log("Success: Insplore activity completed successfully");
				} else {
					Utility.log("FAILURE: Insplore test failed");
					return false;
				}
				
				/*****	Log into Stats server and check the logfile for 'INSPLORE'  *****/
				
				Utility.log("Now performing STATS validation");

				Utility.log("Going to sleep for 6 minutes for insplore to transfer on to STATS");
				// 360 seconds is the six minutes in the log message; the file must reach the stats
				// server before it is searched.
				Utility.sleep(360, TimeUnit.SECONDS);
				// The stats check's result becomes the method's result.
				if(validateInsploreStats(storeservSerial)){
					return true;
				} else {
					return false;
				}
			}
			
		}

		// Reached when login failed or collection was not triggered; result is still false here.
		return result;
	}
	
	/**
	 * Returns true as soon as the File Persona collection is triggered; unlike the other two
	 * collect methods, it checks neither the activity pane nor the stats server.
	 */
	public static boolean collectDataFilePersona(String storeservSerial) throws JSchException, IOException {
		boolean result = false;

		SSSCConsole sssc = E2EGlobals.sssc;
		sssc.browser.navigate(E2EGlobals.config.launchUrl);
		Boolean loggedin = SsscInitialiseHelper.loginToSssc();
		// A labeled block takes the place of the if used by the other methods: breaking out of it
		// on a failed login jumps to the return with result still false.
		forever: 
		{	if(!loggedin){
			
			break forever;
			
		}
		
			/************* Add System **************/
			AddSystemHelper addSystem = new AddSystemHelper(E2EGlobals.config.getStoreServConfig());
			// From here to the trigger, the steps match the insplore flow: remove, cancel any open
			// dialog, re-add and verify, with the same fixed waits.
			systemsPanel.navigateTo();
			Utility.sleep(10, TimeUnit.SECONDS);
			
			/*********** Remove System from Service Processor **************/
			
				Utility.log("Verify remove system from SP through RDA Supprot App");
				if (addSystem.isSystemAppearInTable(10)) {
					
					// Retrieve the row index of this particular system
					int rowIndex = systemsPanel.table.findItemInColumn(E2EGlobals.config.storeServSerialNumber,
							"Serial Number");

					// remove existing system
					if (rowIndex > 0) {
						Utility.log("The system exists in the table");
						systemsPanel.table.selectRow(rowIndex);
						systemsPanel.actionsMenu.selectItem("Remove system");
						Utility.sleep(10, TimeUnit.SECONDS);

						systemsPanel.removeSystemDialog.removeButton.click();
						systemsPanel.removeSystemDialog.removeSystemConfirmationPopup.implicationsCheckbox.check();
						systemsPanel.removeSystemDialog.removeSystemConfirmationPopup.yesRemoveButton.click();
						Utility.log("Sleep for 60 seconds to remove the system");
						Utility.sleep(60, TimeUnit.SECONDS);

						Utility.log("System removed successfully");
		                E2EGlobals.sssc.service.serviceProcessor.navigateTo();
					} else {
						Utility.log("System not appeared in system table");
					}

				}
				else{
					Utility.log("system not appeared in system table");
				}
					
			
			/************* Add System again with valid site details ***************/
			Utility.log("Verify Add Initialized system to the SP");
			final AddSystemDialog addDialog = systemsPanel.addSystemDialog;
			if (addDialog.isAvailable(40)) {
				
				addDialog.cancelButton.click();
				}
				else{
					Utility.log("Add system dialog not appeared");
				}
			systemsPanel.navigateTo();
			/************* Click on +add System link *********************/
			Utility.log("Clicking on '+Add system' link");
			systemsPanel.addSystemLink.click();
			if (addDialog.isAvailable(10)) {
				
				addDialog.addInitializedSystemRadioButton.select();
				addDialog.systemNameTextField.setText(E2EGlobals.config.storeServIP);
				addDialog.usernameTextField.setText(E2EGlobals.config.user);
				addDialog.initPasswordTextField.setText(E2EGlobals.config.password);
				addDialog.connectButton.click();
				
				Utility.log("Sleep for 2 minute to find the storeserv");
				Utility.sleep(2, TimeUnit.MINUTES);
				/*********** Accept Certificate ******************/
				addSystem.acceptCertificate(true);
				
				/**** Enter Installation site details ****/
				addSystem.addValidInstallationSiteDetails(true);
				
				/***** Enter support contact details ******/
				addSystem.addValidSupportContact(SupportContactConstants.roleMenuItems[0]);
						
				/*********** Click on add button ***********/
				addDialog.addButton.click();

				/*********** Wait for 2 min for the system to be added ******************/
				Utility.log("Sleep for 2 minute to add the system to the SP");
				Utility.sleep(2, TimeUnit.MINUTES);
				/*********** Verify that the system is added to SP ***************/
				Utility.log("Verify the system is added to SP");
				systemsPanel.navigateTo();
				int rowIndex = systemsPanel.table.findItemInColumn(E2EGlobals.config.storeServSerialNumber,
						"Serial Number");
				if (addSystem.isSystemAppearInTable(10)) {

					rowIndex = systemsPanel.table.findItemInColumn(E2EGlobals.config.storeServSerialNumber,
							"Serial Number");
					if (rowIndex > 0) {
						Utility.log("The system exists in the table");
						Utility.log("Successfull added the system to the SP");
					} else {
						Utility.log("System not appeared in the table");
					}
				}
				else{
					Utility.log("No system appeared in the table");
				}

			}
			else{
				Utility.log("Add system dialog not appeared");
			}
			
			/***** Navigate to Systems window *******/
			systemsPanel.navigateTo();
			Utility.log("Navigating to Systems page");
			// Only this trigger's result decides the return value.
			boolean collectionPerformed = collect.triggerFilePersonaDataCollection();

			if (collectionPerformed) {
				result =  true;
			}
			
		}

		return result;
	}

	/**
	 * Same shape as the insplore flow, but it triggers performance-analysis collection, checks for
	 * the 'PERFANAL Collection' activity and validates the PERFANAL log on the stats server.
	 */
	public static boolean collectDataPerformanceAnalysis(String storeservSerial) throws JSchException, IOException {
		boolean result = false;

		SSSCConsole sssc = E2EGlobals.sssc;
		sssc.browser.navigate(E2EGlobals.config.launchUrl);
		Boolean loggedin = SsscInitialiseHelper.loginToSssc();
		

		if (loggedin) {
			/************* Add System **************/
			AddSystemHelper addSystem = new AddSystemHelper(E2EGlobals.config.getStoreServConfig());
			// Removal and re-add repeat the other collect methods step for step; a change to that
			// sequence has to be made in all three.
			systemsPanel.navigateTo();
			Utility.sleep(10, TimeUnit.SECONDS);
			
			/*********** Remove System from Service Processor **************/
			
				Utility.log("Verify remove system from SP through RDA Supprot App");
				if (addSystem.isSystemAppearInTable(10)) {
					
					// Retrieve the row index of this particular system
					int rowIndex = systemsPanel.table.findItemInColumn(E2EGlobals.config.storeServSerialNumber,
							"Serial Number");

					// remove existing system
					if (rowIndex > 0) {
						Utility.log("The system exists in the table");
						systemsPanel.table.selectRow(rowIndex);
						systemsPanel.actionsMenu.selectItem("Remove system");
						Utility.sleep(10, TimeUnit.SECONDS);

						systemsPanel.removeSystemDialog.removeButton.click();
						systemsPanel.removeSystemDialog.removeSystemConfirmationPopup.implicationsCheckbox.check();
						systemsPanel.removeSystemDialog.removeSystemConfirmationPopup.yesRemoveButton.click();
						Utility.log("Sleep for 60 seconds to remove the system");
						Utility.sleep(60, TimeUnit.SECONDS);

						Utility.log("System removed successfully");
		                E2EGlobals.sssc.service.serviceProcessor.navigateTo();
					} else {
						Utility.log("System not appeared in system table");
					}

				}
				else{
					Utility.log("system not appeared in system table");
				}
					
			
			/************* Add System again with valid site details ***************/
			Utility.log("Verify Add Initialized system to the SP");
			final AddSystemDialog addDialog = systemsPanel.addSystemDialog;
			if (addDialog.isAvailable(40)) {
				
				addDialog.cancelButton.click();
				}
				else{
					Utility.log("Add system dialog not appeared");
				}
			systemsPanel.navigateTo();
			/************* Click on +add System link *********************/
			Utility.log("Clicking on '+Add system' link");
			systemsPanel.addSystemLink.click();
			if (addDialog.isAvailable(10)) {
				
				addDialog.addInitializedSystemRadioButton.select();
				addDialog.systemNameTextField.setText(E2EGlobals.config.storeServIP);
				addDialog.usernameTextField.setText(E2EGlobals.config.user);
				addDialog.initPasswordTextField.setText(E2EGlobals.config.password);
				addDialog.connectButton.click();
				
				Utility.log("Sleep for 2 minute to find the storeserv");
				Utility.sleep(2, TimeUnit.MINUTES);
				/*********** Accept Certificate ******************/
				addSystem.acceptCertificate(true);
				
				/**** Enter Installation site details ****/
				addSystem.addValidInstallationSiteDetails(true);
				
				/***** Enter support contact details ******/
				addSystem.addValidSupportContact(SupportContactConstants.roleMenuItems[0]);
						
				/*********** Click on add button ***********/
				addDialog.addButton.click();

				/*********** Wait for 2 min for the system to be added ******************/
				Utility.log("Sleep for 2 minute to add the system to the SP");
				Utility.sleep(2, TimeUnit.MINUTES);
				/*********** Verify that the system is added to SP ***************/
				Utility.log("Verify the system is addeed to SP");
				systemsPanel.navigateTo();
				int rowIndex = systemsPanel.table.findItemInColumn(E2EGlobals.config.storeServSerialNumber,
						"Serial Number");
				if (addSystem.isSystemAppearInTable(10)) {

					rowIndex = systemsPanel.table.findItemInColumn(E2EGlobals.config.storeServSerialNumber,
							"Serial Number");
					if (rowIndex > 0) {
						Utility.log("The system exists in the table");
						Utility.log("Successfull added the system to the SP");
					} else {
						Utility.log("System not appeared in the table");
					}
				}
				else{
					Utility.log("No system appeared in the table");
				}

			}
			else{
				Utility.log("Add system dialog not appeared");
			}
			
			/***** Navigate to Systems window *******/
			systemsPanel.navigateTo();
			Utility.log("Navigating to Systems page");
			// A false trigger result skips both checks and returns false.
			boolean collectionPerformed = collect.triggerPerformanceAnalysisDataCollection();

			if (collectionPerformed) {
				/****** Now check the activity pane for success *******/
				String activity = "PERFANAL Collection";

				Utility.log("Validate activity - " + activity);
				// A failed activity check returns false at once, skipping the stats wait.
				if (RetrieveSupportDataE2EHelper.checkActivity(activity)) {
					Utility.log("Success: PERFANAL activity completed successfully");
				} else {
					Utility.log("FAILURE: PerformanceAnalysis test failed");
					return false;
				}
				
				/*****	Log into Stats server and check the logfile for 'PERFANAL'  *****/
				
				Utility.log("Now performing STATS validation");

				Utility.log("Going to sleep for 6 minutes for insplore to transfer on to STATS");
				// Waits 600 seconds, ten minutes, before searching the stats server.
				Utility.sleep(600, TimeUnit.SECONDS);
				// The stats check's result becomes the method's result.
				if(validatePerfanalStats(storeservSerial)){
					return true;
				} else {
					return false;
				}
			}
			
		}

		// False when login failed or the collection trigger returned false.
		return result;
	}

	/**
	 * Logs in to the stats server with the configured URL and credentials, then asks StatsHelper
	 * for an INSPLORE log entry for the given serial containing 'InSplore data'. Returns false if
	 * login fails or no such line is found.
	 */
	public static boolean validateInsploreStats(String storeServSerialNumber) throws JSchException, IOException {
		// Stays false unless the line is found; a failed login returns it unchanged.
		boolean result = false;

		/** Lets connect to STATS and check the data **/
		if (!StatsHelper.login(E2EGlobals.config.statsUrl, E2EGlobals.config.statsUserName, E2EGlobals.config.statsPassword))
			return result;
		/**
		 * check if the Insplore file is present in STATS check for a keyword
		 * called InSplore data
		 **/
		if (StatsHelper.getALogFileValidateLine("INSPLORE", "InSplore data", storeServSerialNumber)) {
			Utility.log("Success:The Insplore file was present in Stats");
			result = true;
		} else {
			Utility.log("Failure the Insplore file was absent in stats");
		}

		return result;

	}
	
	/**
	 * Same steps as validateInsploreStats, with log type FCOLLECT and keyword 'File Persona'.
	 */
	public static boolean validateFcollectStats(String storeServSerialNumber) throws JSchException, IOException {
		boolean result = false;

		/** Lets connect to STATS and check the data **/
		if (!StatsHelper.login(E2EGlobals.config.statsUrl, E2EGlobals.config.statsUserName, E2EGlobals.config.statsPassword))
			return result;
		/**
		 * check if the FCOLLECT file is present in STATS check for a keyword
		 * called File Persona
		 **/
		if (StatsHelper.getALogFileValidateLine("FCOLLECT", "File Persona", storeServSerialNumber)) {
			Utility.log("Success:The Insplore file was present in Stats");
			result = true;
		} else {
			Utility.log("Failure the Insplore file was absent in stats");
		}

		return result;

	}
	
	/**
	 * Same steps again, with PERFANAL as both the log type and the keyword.
	 */
	public static boolean validatePerfanalStats(String storeServSerialNumber) throws JSchException, IOException {
		boolean result = false;

		/** Lets connect to STATS and check the data **/
		if (!StatsHelper.login(E2EGlobals.config.statsUrl, E2EGlobals.config.statsUserName, E2EGlobals.config.statsPassword))
			return result;
		/**
		 * check if the PERFANAL file is present in STATS check for a keyword
		 * called PERFANAL
		 **/
		if (StatsHelper.getALogFileValidateLine("PERFANAL", "PERFANAL", storeServSerialNumber)) {
			Utility.log("Success:The Insplore file was present in Stats");
			result = true;
		} else {
			Utility.log("Failure the Insplore file was absent in stats");
		}

		return result;

	}

}
