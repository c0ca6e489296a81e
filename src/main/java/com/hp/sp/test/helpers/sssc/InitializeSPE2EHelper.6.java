package com.hp.sp.test.helpers.sssc;

import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;

import java.util.concurrent.TimeUnit;

/**
 * Runs the new-SP initialization flow with NTP-based time, filling one or two NTP servers and then
 * opening the SP setup dialog.
 */
public class InitializeSPE2EHelper  extends InitializeSPHelper  {
		
	/**
	 * Must hold at least one address before either verify method runs, because both read element 0
	 * whenever the NTP server field is found.
	 */
	String[] validNTP = null;
	static SPHelper spHelper = new SPHelper();
	ServiceProcessorConstants spConst = new ServiceProcessorConstants();
	
	
	    
	 /**
     * This function is used to verify the initializeSPButton Service processor with NTP Server Configured with 1 NTP server
     * @return true - if successfully dialog is opened 
     *         false- if it fails to open the dialog
     */
	public boolean verifyInitSPWithOneNTPServer(boolean isTimeZone) {
		Utility.log("This method is used to verify the initializeSPButton Service processor with NTP Server Configured");
		
		Utility.log("Selecting 'Initialization Type' menu item fromt the drop down menu");
		initSPDialog.dialogMenu.selectItem("Setup Type");

		// Plain assignment here resets the inherited result, so each run starts fresh. Every later
		// step combines into it with &=, so one failure keeps it false.
		returnValue = Verify.logAndCompare(initSPDialog.initializationType.setupNewSPRadioButton.exists(2), SPHelper.SUCCESS+"The 'Initialize new Service Processor' radio button exists.", SPHelper.ERROR+"The 'Initialize new Service Processor' radio button does not exist.");
		if (returnValue) {
			returnValue &= Verify.logAndCompare(initSPDialog.initializationType.setupNewSPRadioButton.isSelected(), SPHelper.SUCCESS+"'Initialize new Service Processor' radio button::Pass::Expected state-'Selected' and Actual state-'Selected'.",SPHelper.ERROR+"'Initialize new Service Processor' radio button-Fail::Expected state-'Selected' and Actual state-'Unselected'");

		}
		
		initSPDialog.dialogMenu.selectItem("Date and Time");
		// &= still evaluates every check even after a failure, so all of them are logged. The "if
		// (returnValue)" gates below do skip filling fields once any earlier check has failed.
		returnValue &= Verify.logAndCompare(initSPDialog.dateAndTimeSettingsSection.ntpRadioButton.exists(2), SPHelper.SUCCESS+"NTP radio button exist", SPHelper.ERROR+"NTP radio button does not exist");
		if (returnValue) {				
			returnValue &= Verify.logAndCompare(initSPDialog.dateAndTimeSettingsSection.ntpRadioButton.isSelected(), SPHelper.SUCCESS+"'Set using NTP server'::Pass:Expected state-'Selected' and Actual State-'Selected'", SPHelper.ERROR+"'Set using NTP server'::Fail:Expected state-'Selected' and Actual State-'unelected'");
			// Selecting the radio lets the remaining steps run, but the result stays false, so
			// this method still returns false. The NTP field below is then skipped as well.
			if (!returnValue) {
				Utility.sleep(5, TimeUnit.SECONDS);
				Utility.log("Selecting NTP server radio button");
				initSPDialog.dateAndTimeSettingsSection.ntpRadioButton.select();
			}
			
			
			returnValue &= verifyCountryMenu(datasheet.get("Country2"));
			
	    	initSPDialog.dialogMenu.selectItem("Date and Time");
			Utility.sleep(2, TimeUnit.SECONDS);
			returnValue &= Verify.logAndCompare(initSPDialog.dateAndTimeSettingsSection.ntpServer1TextField.exists(2), SPHelper.SUCCESS+"NTP Server textfield exists.", SPHelper.ERROR+"NTP Server textfield does not exist.");
			if (returnValue) {
				initSPDialog.dateAndTimeSettingsSection.ntpServer1TextField.clearText();
				// The field is cleared first so the address replaces any prefilled text instead of
				// being appended to it.
				Utility.log("Setting the correct NTP IP:" + validNTP[0]);
				 initSPDialog.dateAndTimeSettingsSection.ntpServer1TextField.setText(validNTP[0]);
			}
		}
		
		// When false, the time zone menu is left at whatever the dialog already shows.
		if(isTimeZone) {
			returnValue &= Verify.logAndCompare(initSPDialog.dateAndTimeSettingsSection.timeZoneMenu.exists(2), SPHelper.SUCCESS+"Timezone menu exist.", SPHelper.ERROR+"Timezone menu does not exists.");
			if(returnValue) {
				Utility.log("Selecting the timezone drop down");
				initSPDialog.dateAndTimeSettingsSection.timeZoneMenu.selectItem(datasheet.get("TimeZone2"));
				Utility.sleep(5, TimeUnit.SECONDS);
				Utility.log("The selected timezone is:" + initSPDialog.dateAndTimeSettingsSection.timeZoneMenu.selectedText());
			}
		}
		
		// These three steps run whatever happened above. Initialize is clicked last so the
		// mandatory credential and email fields are already filled.
		returnValue &= Verify.logAndCompare(fillMandatoryCredentialsFields(), SPHelper.SUCCESS+"Successfully filled mandatory 'Credentials' fields", SPHelper.ERROR+"Failed in filling mandatory 'Credentials' fields.");
		returnValue &= Verify.logAndCompare(fillMandatoryEmailNotificationFields(), SPHelper.SUCCESS+"Successfully filled mandatory 'email notification' fields", SPHelper.ERROR+"Failed in filling mandatory email notifications fields");
		
		returnValue &= Verify.logAndCompare(clickInitializeAndOpenSPSetup(), SPHelper.SUCCESS+"Successfully opened service processor setup dialog ", SPHelper.ERROR+"Failed to open service processor setup dialog");

		return returnValue;
	}

	    
	 /**
	     * This function is used to verify the initializeSPButton Service processor with NTP Server Configured with 2 NTP servers
	     * @return true - if successfully dialog is opened with 2 NTP server configured 
	     *         false- if it fails to open the dialog with 2 NTP server configured 
	     */
		public boolean verifyInitSPWithTwoNTPServer(boolean isTimeZone) {
			Utility.log("This method is used to verify the initializeSPButton Service processor with NTP Server Configured");
			
			Utility.log("Selecting 'Initialization Type' menu item fromt the drop down menu");
			initSPDialog.dialogMenu.selectItem("Setup Type");

			// Same flow as the one-server variant, plus the optional second NTP field.
			returnValue = Verify.logAndCompare(initSPDialog.initializationType.setupNewSPRadioButton.exists(2), SPHelper.SUCCESS+"The 'Initialize new Service Processor' radio button exists.", SPHelper.ERROR+"The 'Initialize new Service Processor' radio button does not exist.");
			if (returnValue) {
				returnValue &= Verify.logAndCompare(initSPDialog.initializationType.setupNewSPRadioButton.isSelected(), SPHelper.SUCCESS+"'Initialize new Service Processor' radio button::Pass::Expected state-'Selected' and Actual state-'Selected'.",SPHelper.ERROR+"'Initialize new Service Processor' radio button-Fail::Expected state-'Selected' and Actual state-'Unselected'");

			}
			
	    	initSPDialog.dialogMenu.selectItem("Date and Time");
			returnValue &= Verify.logAndCompare(initSPDialog.dateAndTimeSettingsSection.ntpRadioButton.exists(2), SPHelper.SUCCESS+"NTP radio button exist", SPHelper.ERROR+"NTP radio button does not exist");
			if (returnValue) {				
				returnValue &= Verify.logAndCompare(initSPDialog.dateAndTimeSettingsSection.ntpRadioButton.isSelected(), SPHelper.SUCCESS+"'Set using NTP server'::Pass:Expected state-'Selected' and Actual State-'Selected'", SPHelper.ERROR+"'Set using NTP server'::Fail:Expected state-'Selected' and Actual State-'Unselected'");
				if (!returnValue) {
				
					Utility.sleep(5, TimeUnit.SECONDS);
				
					Utility.log("Selecting NTP server radio button");
					initSPDialog.dateAndTimeSettingsSection.ntpRadioButton.select();
					
				}
				
				returnValue &= verifyCountryMenu(datasheet.get("Country2"));
				
		    	initSPDialog.dialogMenu.selectItem("Date and Time");
				Utility.sleep(2, TimeUnit.SECONDS);
				returnValue &= Verify.logAndCompare(initSPDialog.dateAndTimeSettingsSection.ntpServer1TextField.exists(2), SPHelper.SUCCESS+"NTP Server textfield exists.", SPHelper.ERROR+"NTP Server textfield does not exist.");
				if (returnValue) {
					initSPDialog.dateAndTimeSettingsSection.ntpServer1TextField.clearText();
					Utility.log("Setting the correct NTP IP:" + validNTP[0]);
					 initSPDialog.dateAndTimeSettingsSection.ntpServer1TextField.setText(validNTP[0]);
				}
				// The optional field must exist for the result to stay true, even when only one
				// address is configured.
				returnValue &= Verify.logAndCompare(initSPDialog.dateAndTimeSettingsSection.ntpOpt2ServerTextField.exists(2), SPHelper.SUCCESS+"NTP Optional1 Server textfield exists.", SPHelper.ERROR+"NTP Optional1 Server textfield does not exist.");
				// With a one-element array the optional field is left untouched. It is also not
				// cleared, so any existing text remains alongside the new value.
				if (returnValue && validNTP.length > 1) {
					Utility.log("Setting the correct optional 1 NTP IP:" + validNTP[1]);
					initSPDialog.dateAndTimeSettingsSection.ntpOpt2ServerTextField.setText(validNTP[1]);
				}
			}
			
			if(isTimeZone) {
				returnValue &= Verify.logAndCompare(initSPDialog.dateAndTimeSettingsSection.timeZoneMenu.exists(2), SPHelper.SUCCESS+"Timezone menu exist.", SPHelper.ERROR+"Timezone menu does not exists.");
				if(returnValue) {
					Utility.log("Selecting the timezone drop down");
					initSPDialog.dateAndTimeSettingsSection.timeZoneMenu.selectItem(datasheet.get("TimeZone2"));
					Utility.sleep(5, TimeUnit.SECONDS);
					Utility.log("The selected timezone is:" + initSPDialog.dateAndTimeSettingsSection.timeZoneMenu.selectedText());
				}
			}
			
			returnValue &= Verify.logAndCompare(fillMandatoryCredentialsFields(), SPHelper.SUCCESS+"Successfully filled mandatory 'Credentials' fields", SPHelper.ERROR+"Failed in filling mandatory 'Credentials' fields.");
			returnValue &= Verify.logAndCompare(fillMandatoryEmailNotificationFields(), SPHelper.SUCCESS+"Successfully filled mandatory 'email notification' fields", SPHelper.ERROR+"Failed in filling mandatory email notifications fields");
						
			returnValue &= Verify.logAndCompare(clickInitializeAndOpenSPSetup(), SPHelper.SUCCESS+"Successfully opened service processor setup dialog ", SPHelper.ERROR+"Failed to open service processor setup dialog");
			return returnValue;
		}
	
	
}
