/*
 * Checks that the storage console's main window is showing by waiting for the title text and
 * accepting it only if it exactly equals one of two expected strings, with one extra 5-second
 * re-read to get past a loading page. The fields give tests one entry point to the singleton
 * plug-ins, screens and popups. The title element used here is not declared in this class, so it
 * comes from BaseClass.
 */
package com.hp.tpd.test.uipiano.screens;

import com.hp.piano.test.ui.elements.Browser;
import com.hp.piano.test.ui.elements.Globals;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.uipiano.screens.general.GeneralPlugIn;
import com.hp.tpd.test.uipiano.screens.service.ServicePlugIn;
import com.hp.tpd.test.uipiano.screens.service.serviceprocessor.popups.SessionExpiredPopup;
import com.hp.tpd.test.uipiano.screens.storagesystems.StorageSystemsPlugIn;

import java.util.concurrent.TimeUnit;

public class SSSCConsole extends BaseClass {
	/**
	 * Copied from Globals.browser once, when the class is initialized, so a later reassignment of
	 * Globals.browser is not seen here.
	 */
	public static Browser browser = Globals.browser;
	
	private final String expectedTitle1 = "3PAR StoreServ";
	private final String expectedTitle2 = "3PAR Service Console";
	
    public final GeneralPlugIn general = GeneralPlugIn.INSTANCE;
    public final StorageSystemsPlugIn storageSystems = StorageSystemsPlugIn.INSTANCE;
    public final ServicePlugIn service = ServicePlugIn.INSTANCE;
    public final ServiceLogInScreen serviceLogInScreen = ServiceLogInScreen.INSTANCE;
    public final ConnectServiceProcessorScreen connectSPScreen = ConnectServiceProcessorScreen.INSTANCE;
    public final SetupServiceProcessorScreen setupSPScreen = SetupServiceProcessorScreen.INSTANCE;
    public final ConnectionErrorDialog connectionErrorDialog = ConnectionErrorDialog.INSTANCE;
    public final ServiceProcessorGuidedSetupPopup serviceProcessorGuidedSetupPopup = ServiceProcessorGuidedSetupPopup.INSTANCE;
    public final StartCLISessionScreen startCLISessionScreen = StartCLISessionScreen.INSTANCE;
    public final SessionExpiredPopup sessionExpiredPopup = SessionExpiredPopup.INSTANCE;
    public final SearchScreen searchScreen = SearchScreen.INSTANCE;
	
	/**
	 * Uses a default wait of 120 seconds.
	 */
	public boolean isAvailable() {
		return isAvailable(120);
	}
	
    public boolean isAvailable(final int timeOutSeconds){
        boolean returnValue = true;
        
        // This fixed pause always runs, so even a timeout of 0 makes the call take at least one
        // second.
        Utility.sleep(1, TimeUnit.SECONDS);

		if(!titleText.exists(timeOutSeconds)){
			returnValue = false;
		} else {
			String actualTitleText = titleText.getText();
			if (actualTitleText.equals(expectedTitle1) || actualTitleText.equals(expectedTitle2)) {
				
			} else {
				// Waiting for 5 seconds to skip the loading page.
				Utility.log("Waiting for another 5 seconds to skip the loading page ...");
				Utility.sleep(5, TimeUnit.SECONDS);
				
				// The title is read a second time only, with no further retries, so the worst case
				// is about 1 + timeOutSeconds + 5 seconds.
				actualTitleText = titleText.getText();
			}
			
			if (actualTitleText.equals(expectedTitle1) || actualTitleText.equals(expectedTitle2)) {
				
			} else {
				// A warning is logged only when the second read still matches neither title, and
				// the call returns false.
				Utility.warning("The SSSC title text does not match. Expected: [" + expectedTitle1 + "] or [" + expectedTitle2 + "]  Actual: [" + actualTitleText + "]");
				returnValue = false;
			}
		}
		
		return returnValue;
    }
}
