/*
 * Drives the storage system's Collect support data dialog through shared UI globals: each trigger
 * method opens the dialog from the actions menu, sets checkboxes, clicks Collect and reports
 * success as a boolean. verifyFSEnabled moves the panel to its Configuration view and reads the
 * File services field, so the InSplore and File Persona triggers call it before opening the
 * dialog. Only the File Persona path goes on to check the activity, sleep six minutes and validate
 * statistics.
 */
package com.hp.sp.test.helpers.sssc;

import com.hp.sp.test.e2e.E2EGlobals;
import com.hp.sp.test.e2e.helpers.CollectSupportDataE2EHelper;
import com.hp.sp.test.e2e.helpers.RetrieveSupportDataE2EHelper;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;
import com.hp.tpd.test.uipiano.screens.storagesystems.systems.SystemsPanel;
import com.hp.tpd.test.uipiano.screens.storagesystems.systems.dialogs.CollectSupportDataDialog;
import com.jcraft.jsch.JSchException;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class CollectSupportDataHelper {
	/**
	 * Both screen fields are read once, when the class is initialised, so E2EGlobals.sssc must
	 * already be built by the first use of this class; later replacement of those globals is not
	 * seen here.
	 */
	private static SystemsPanel panel = E2EGlobals.sssc.storageSystems.systems;
	private static CollectSupportDataDialog collect = E2EGlobals.sssc.storageSystems.systems.collectSupportDataDialog;
	private static RetrieveSupportDataE2EHelper retrieveSupportDataE2EHelper = new RetrieveSupportDataE2EHelper();

	public boolean popCollectSupportDataDialog() {
		panel.actionsMenu.selectItem(AddSystemConstants.MENU_ITEM_COLLECT_SUPPORT_DATA);
		// False means the dialog never appeared within the limit of 10, and every trigger method
		// then returns false without touching a checkbox.
		if (collect.isAvailable(10)) {
			Utility.log("The collect support data dialog is visible");
			return true;
		} else {
			Utility.log("The collect support data Dialog Failed to appear...");
			return false;
		}

	}

	public boolean triggerInsplorDataCollection() {
		boolean isFSEnabled=false;
		// Runs before the dialog opens because it navigates the panel to the Configuration view.
		isFSEnabled= verifyFSEnabled();
		if (popCollectSupportDataDialog()) {
			Utility.sleep(2, TimeUnit.SECONDS);
			collect.inSploreDataCheckbox.check();
			if(isFSEnabled) {
			collect.filePersonaCollectionCheckbox.uncheck();
			}
			collect.collectButton.click();
			Utility.sleep(2, TimeUnit.SECONDS);
			// True here means only that the dialog closed after Collect; the resulting activity is
			// not checked.
			if (collect.isClosed()) {
				Utility.log("The Collect support data dialog closed Succesfully");
				return true;

			} else {
				Utility.log("The Collect support data dialog did not close");
				return false;
			}

		}
		return false;
	}

	public boolean triggerFilePersonaDataCollection() {
		boolean isFSEnabled = false;
		isFSEnabled = verifyFSEnabled();
		if (popCollectSupportDataDialog()) {
			Utility.sleep(10, TimeUnit.SECONDS);
			 collect.inSploreDataCheckbox.uncheck();
			
			if (isFSEnabled) {
				collect.filePersonaCollectionCheckbox.check();
				 collect.collectButton.click();
				 String activity = AddSystemConstants.FILE_PERSONA_ACTIVITY_NAME;
		            Utility.log("Validate activity - " + activity);
		            // Its boolean decides whether the stats step runs at all.
		            boolean result = RetrieveSupportDataE2EHelper.checkActivity(activity); 
		            if (!result) {
		                Utility.log("FAILURE: FilePersona test failed");
		                return false;
		            } else {
		            	Utility.log("Success: FCOLLECT activity completed successfully");
		            	Utility.log("Now performing STATS validation");
		            	Utility.log("Going to sleep for 6 minutes for insplore to transfer on to STATS");
		            	// Fixed 360-second wait before the stats check; the log line above gives
		            	// the reason as time for the data to reach STATS.
		            	Utility.sleep(360, TimeUnit.SECONDS);
		    			try {
		    				// The validator's result is returned as is; a JSchException or
		    				// IOException is printed and turned into false.
		    				if (!CollectSupportDataE2EHelper.validateFcollectStats(E2EGlobals.config.storeServSerialNumber)) {
		    					return false;
		    				} else {
		    					return true;
		    				}
		    			} catch (JSchException e) {
		    				e.printStackTrace();
		    				return false;
		    			} catch (IOException e) {
		    				e.printStackTrace();
		    				return false;
		    			}	    			
		            }
			} else {
				Utility.warning("File services is not enabled on SS.Hence cannot select file persona collection checkbox.");
				// After this cancel the method still returns true if the dialog closes, so the
				// return value alone does not show whether a collection ran.
				collect.cancelButton.click();
			}
 
			Utility.sleep(10, TimeUnit.SECONDS);
			if (collect.isClosed()) {
				Utility.log("The Collect support data dialog closed Succesfully");
				return true;
			} else {
				Utility.log("The Collect support data dialog did not close");
				return false;
			}
		}
		return false;
	}

	public boolean triggerPerformanceAnalysisDataCollection() {
		if (popCollectSupportDataDialog()) {
			Utility.sleep(2, TimeUnit.SECONDS);
			// Only this checkbox is set; the others keep whatever state the dialog opened with.
			collect.performanceAnalysisCheckbox.check();
			collect.collectButton.click();
			Utility.sleep(2, TimeUnit.SECONDS);
			if (collect.isClosed()) {
				Utility.log("The Collect support data dialog closed Succesfully");
				return true;
			} else {
				Utility.log("The Collect support data dialog did not close");
				return false;
			}

		}
		return false;
	}

	
	public boolean verifyFSEnabled() {
		boolean returnValue = false;
		panel.navigateTo();
		panel.detailsViewMenu.selectItem(AddSystemConstants.SELECTOR_MENU_CONFIGURATION);

		// Check the file services entry on the configuration page
		returnValue = Verify.logAndCompare(panel.configurationDetails.portsFieldSet.getValue("File services")
				.contains("ports"), "SUCCESSFile service is enabled", "FAILURE File services is disabled");
		// True when the File services value contains "ports"; the panel stays on the Configuration
		// view afterwards.
		return returnValue;
	}

}
