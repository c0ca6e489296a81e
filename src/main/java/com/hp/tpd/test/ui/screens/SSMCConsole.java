package com.hp.tpd.test.ui.screens;

import com.hp.tpd.test.helpers.Utility;

import java.util.concurrent.TimeUnit;

/**
 * Objects such that for automation purposes the 3PAR StoreServ  Management Console can be treated 
 * as if it were a single page without regard to which plug-in is currently selected.  Objects that
 * rely upon the particular plug-in that is currently selected are formally accessible via the
 * plug-in objects instead of via the console object.
 */
public class SSMCConsole extends BaseClass {

	/* Plug in objects */
	public final OverviewPlugIn overview = OverviewPlugIn.INSTANCE;
	/**
	 * Plug-ins are enum singletons, so every SSMCConsole instance shares them and their state.
	 */
	public final ProvisioningPlugIn provisioning = ProvisioningPlugIn.INSTANCE;
	public final HardwarePlugIn hardware = HardwarePlugIn.INSTANCE;
	public final PerformanceReportsPlugIn performanceReports = PerformanceReportsPlugIn.INSTANCE;
	public final SecurityPlugIn security = SecurityPlugIn.INSTANCE;
	public final RemoteCopyPlugIn remoteCopy = RemoteCopyPlugIn.INSTANCE;

	/* Log in Screen */
	public final LogInScreen logInScreen = LogInScreen.INSTANCE;
	
	/* Administrator Console Screen */
	public final AdministratorConsoleScreen adminConsoleScreen = AdministratorConsoleScreen.INSTANCE;

	/**
	 * Checks to see if it seems likely that we have arrived at the SSMC supporting default duration.
	 * 
	 * @return
	 * 		A value indicating whether or not the console seems to exist.
	 */
	public boolean isAvailable() {
		// When the title query carries the STUBBED marker, the console is reported available
		// without any lookup.
		String[] queries = titleText.getQueries();
		boolean returnValue = true;

		// This 1-second sleep runs on every call, before either branch, and is added to any wait
		// inside exists().
		Utility.sleep(1, TimeUnit.SECONDS);

		if (queries[0].contains("STUBBED")) {
			Utility.log("=== The title on the console is currently stubbed out. Returning a value of '" + returnValue + "' ===");
		} else {
			// This uses the title element's default wait; use the overload to bound it.
			if (titleText.exists() == false) {
				returnValue = false;
			}
		}

		return returnValue;
	}

	/**
	 * Checks to see if it seems likely that we have arrived at the SSMC supporting a certain timeframe.
	 * 
	 * @param
	 * 		timeOutSeconds elapsed time without finding the SSMC title element on the screen after which to return that the page doesn't exist.
	 * 
	 * @return
	 * 		A value indicating whether or not the console seems to exist.
	 */
	public boolean isAvailable(int timeOutSeconds) {
		String[] queries = titleText.getQueries();
		boolean returnValue = true;

		Utility.sleep(1, TimeUnit.SECONDS);

		if (queries[0].contains("STUBBED")) {
			Utility.log("=== The title on the console is currently stubbed out. Returning a value of '" + returnValue + "' ===");
		} else {
			if (titleText.exists(timeOutSeconds) == false) {
				returnValue = false;
			}
		}

		return returnValue;
	}
}
