/*
 * Opens the service processor's "Collect support data" dialog from the overview actions menu and
 * submits it with the splor box, the weekly box, or both checked. Each trigger first calls
 * popCollectSupportDataDialog and returns false without touching the checkboxes if the dialog did
 * not appear. Success means the dialog is closed 2 seconds after Collect is clicked. The static
 * fields are read from E2EGlobals when the class loads, so those globals must exist before its
 * first use.
 */
package com.hp.sp.test.helpers.sssc;

import com.hp.sp.test.e2e.E2EGlobals;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.uipiano.screens.service.serviceprocessor.details.OverviewDetails;
import com.hp.tpd.test.uipiano.screens.service.serviceprocessor.dialogs.CollectSupportDataDialog;

import java.util.concurrent.TimeUnit;

public class RetrieveSupportDataHelper {

	// Globals
	private static OverviewDetails overview = E2EGlobals.sssc.service.serviceProcessor.overviewDetails;
	/**
	 * Static, so every instance shares the same dialog object.
	 */
	private static CollectSupportDataDialog collect = E2EGlobals.sssc.service.serviceProcessor.collectSupportDataDialog;

	/**
	 * Selects the menu item, then waits with a timeout argument of 10 for the dialog.
	 */
	public boolean popCollectSupportDataDialog() {
		overview.actionsMenu.selectItem("Collect support data");
		if (collect.isAvailable(10)) {
			Utility.log("The retrieve support data Dialog is available");
			return true;
		} else {
			Utility.log("The retrieve support data Dialog Failed to appear...");
			return false;
		}
	}

	public boolean triggerSplorDataCollection() {
		if (popCollectSupportDataDialog()) {
			Utility.sleep(2, TimeUnit.SECONDS);
			collect.splorDataCheckBox.check();
			collect.collectButton.click();
			Utility.sleep(2, TimeUnit.SECONDS);
			// Checked only once after the fixed wait, so a slower close is reported as failure.
			if (collect.isClosed()) {
				Utility.log("The splor dialog closed Succesfully");
				return true;
			} else {
				Utility.log("The splor dialog did not close");
				return false;
			}
		} else {
			return false;
		}
	}

	public boolean triggerWeeklyDataCollection() {
		if (popCollectSupportDataDialog()) {
			Utility.sleep(2, TimeUnit.SECONDS);
			collect.weeklyDataCheckBox.check();
			collect.collectButton.click();
			Utility.sleep(2, TimeUnit.SECONDS);
			if (collect.isClosed()) {
				Utility.log("The collect dialog closed Succesfully");
				return true;
			} else {
				Utility.log("The collect dialog did not close");
				return false;
			}
		} else {
			return false;
		}
	}

	public boolean triggerSplorAndWeeklyDataCollection() {
		if (popCollectSupportDataDialog()) {
			Utility.sleep(2, TimeUnit.SECONDS);
			collect.splorDataCheckBox.check();
			// Both boxes are checked before a single Collect click, so one submission requests
			// both kinds of data.
			collect.weeklyDataCheckBox.check();
			collect.collectButton.click();
			Utility.sleep(2, TimeUnit.SECONDS);
			if (collect.isClosed()) {
				Utility.log("The collect dialog closed Succesfully");
				return true;
			} else {
				Utility.log("The collect dialog did not close");
				return false;
			}
		} else {
			return false;
		}
	}
}
