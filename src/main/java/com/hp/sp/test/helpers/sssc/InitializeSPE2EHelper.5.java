package com.hp.sp.test.helpers.sssc;

import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;

import java.util.concurrent.TimeUnit;

/**
 * Runs the Initialize Service Processor dialog end to end with either manual or NTP date and time.
 * Each step's check is folded into returnValue, and later steps are skipped once it turns false.
 */
public class InitializeSPE2EHelper extends InitializeSPHelper {

	/**
	 * Holds the NTP addresses used in order: primary, then optional 1, then optional 2.
	 */
	String[] validNTP = null;
	/**
	 * The day, hour and minute used by the manual date change in the calendar popup.
	 */
	int day;
	int hour;
	int minute;
	/**
	 * Static, so all instances of this helper share one SPHelper.
	 */
	static SPHelper spHelper = new SPHelper();
	ServiceProcessorConstants spConst = new ServiceProcessorConstants();
	/*
	Use the Time and Date → Set Manually option to set the date and time,
	then optionally select a time zone and finish the mandatory fields.
	*/

    public boolean verifyInitSPWithManualTimeAndDate(boolean isTimeZone)
	{
		Utility.log("This method is used to verify the initializeSPButton Service processor with with manual 'Time And Date' selection");
		Utility.log("Selecting 'Initialization Type' menu item from the drop down menu");
		initSPDialog.dialogMenu.selectItem("Setup Type");
		returnValue = Verify.logAndCompare(initSPDialog.initializationType.setupNewSPRadioButton.exists(2),SPHelper.SUCCESS + "The 'Initialize new Service Processor' radio button exists.",SPHelper.ERROR + "The 'Initialize new Service Processor' radio button does not exist.");
		if(returnValue)
		{
			// The plain assignment acts like &= here, because this line runs only when the
			// existence check above has just set returnValue to true.
			returnValue = Verify.logAndCompare(initSPDialog.initializationType.setupNewSPRadioButton.isSelected(),SPHelper.SUCCESS + "'Initialize new Service Processor' radio button::Pass::Expected state-'Selected' and Actual state-'Selected'.",SPHelper.ERROR + "'Initialize new Service Processor' radio button-Fail::Expected state-'Selected' and Actual state-'Unselected'");
		}
		Utility.log("Selecting 'Time and Date' menu item from the drop down menu");		
		initSPDialog.dialogMenu.selectItem("Network Settings");
		initSPDialog.dialogMenu.selectItem("Date and Time");
		Utility.sleep(2, TimeUnit.SECONDS);
		// The test expects Set Manually to be unselected when the section first opens. If it is
		// already selected, the whole manual date block below is skipped.
		returnValue &= Verify.logAndCompare(!initSPDialog.dateAndTimeSettingsSection.manuallyRadioButton.isSelected(),SPHelper.SUCCESS + "Time and Date 'Set Manually' radio button::Pass:Expected state-'Unselected' and Actual State-'Unselected'",SPHelper.ERROR + "Time and Date 'Set Manually' radio button::Fail:Expected state-'Unselected' and Actual State-'Selected'");
		if(returnValue)
		{
			Utility.sleep(2, TimeUnit.SECONDS);
			Utility.log("Selecting the Set Manually radio-button");
			initSPDialog.dateAndTimeSettingsSection.manuallyRadioButton.select();
			Utility.sleep(3, TimeUnit.SECONDS);
			// Manual setup uses the Country1 data sheet entry, and the NTP flow uses Country2.
			returnValue &=verifyCountryMenu(datasheet.get("Country1"));
			returnValue = Verify.logAndCompare(initSPDialog.dateAndTimeSettingsSection.currentTimeDateButton.exists(2),SPHelper.SUCCESS+"'Current Time and Date' textfield exists.", SPHelper.ERROR+"'Current Time and Date' textfield does not exist.");
			if(returnValue)
			{
				initSPDialog.dateAndTimeSettingsSection.currentTimeDateButton.click();
			}
			Utility.log("Now changing the date and time");
			// Moves to the next month before picking the day, so the chosen date falls in the
			// month after the one shown.
			initSPDialog.dateAndTimeSettingsSection.timeAndDatePopup.calendar.nextMonth();
			initSPDialog.dateAndTimeSettingsSection.timeAndDatePopup.calendar.pickDay(day);
			initSPDialog.dateAndTimeSettingsSection.timeAndDatePopup.hourSlider.slideTo(hour);
			initSPDialog.dateAndTimeSettingsSection.timeAndDatePopup.minuteSlider.slideTo(minute);
			returnValue &= Verify.logAndCompare(initSPDialog.dateAndTimeSettingsSection.timeAndDatePopup.doneButton.exists(2),SPHelper.SUCCESS+"Done button for date selection exist.",SPHelper.ERROR+"Done button for date selection does not exist.");
			if(returnValue)
			{	
				Utility.log("Clicking on done button");
				initSPDialog.dateAndTimeSettingsSection.timeAndDatePopup.doneButton.click();
			}
			Utility.log("Clicking on current time and date button");
			// Reopens the popup so the changed date and time can be read back and logged.
			initSPDialog.dateAndTimeSettingsSection.currentTimeDateButton.click();
			Utility.log("The date and time after the change are :"+initSPDialog.dateAndTimeSettingsSection.timeAndDatePopup.calendar.getSelectedDate()+"  "+initSPDialog.dateAndTimeSettingsSection.timeAndDatePopup.timeData.getText());
			// Now puts the clock back to the current time. The manual change is exercised but not
			// kept when the popup closes.
			Utility.log("Resetting the time by clicking on Now button");
			returnValue &= Verify.logAndCompare(initSPDialog.dateAndTimeSettingsSection.timeAndDatePopup.nowButton.exists(2),SPHelper.SUCCESS+"Now button exists.",SPHelper.ERROR+"Now button does not exist.");
			if(returnValue)
			{
				Utility.log("Clicked on now button");
				initSPDialog.dateAndTimeSettingsSection.timeAndDatePopup.nowButton.click();
				Utility.log("The current selected date and time are:"+initSPDialog.dateAndTimeSettingsSection.timeAndDatePopup.calendar.getSelectedDate()+"  "+initSPDialog.dateAndTimeSettingsSection.timeAndDatePopup.timeData.getText());
			}
			Utility.log("Clicked on done button of 'time and date' popup");
			// This Done click is not guarded by an existence check, unlike the one above.
			initSPDialog.dateAndTimeSettingsSection.timeAndDatePopup.doneButton.click();
		}
		// If requested, select the time zone given in the data sheet
		if(isTimeZone)
		{
			returnValue &= Verify.logAndCompare(initSPDialog.dateAndTimeSettingsSection.timeZoneMenu.exists(2),SPHelper.SUCCESS+"Timezone menu exist.",SPHelper.ERROR+"Timezone menu does not exists.");
			if(returnValue)
			{
				Utility.log("Selecting the timezone drop down");
				initSPDialog.dateAndTimeSettingsSection.timeZoneMenu.selectItem(datasheet.get("TimeZone1"));
				Utility.sleep(5, TimeUnit.SECONDS);
				Utility.log("The selected timezone is:"+initSPDialog.dateAndTimeSettingsSection.timeZoneMenu.selectedText());
			}
		}
		// A boolean &= evaluates its right side even when returnValue is already false. So
		// credentials, email notification and the Initialize click always run, even after an
		// earlier check failed.
		returnValue &= Verify.logAndCompare(fillMandatoryCredentialsFields(),SPHelper.SUCCESS+"Successfully filled mandatory 'Credentials' fields",SPHelper.ERROR+"Failed in filling mandatory 'Credentials' fields.");
		returnValue &= Verify.logAndCompare(fillMandatoryEmailNotificationFields(),SPHelper.SUCCESS+"Successfully filled mandatory 'email notification' fields",SPHelper.ERROR+"Failed in filling mandatory email notifications fields");
		returnValue &= Verify.logAndCompare(clickInitializeAndOpenSPSetup(),SPHelper.SUCCESS+"Successfully opened service processor setup dialog ",SPHelper.ERROR+"Failed to open service processor setup dialog");
		return returnValue;
	}
	
	/*
	Use the Time and Date → NTP Server option to set the date and time,
	then optionally select a time zone and finish the mandatory fields.
    */
	public boolean verifyInitSPWithAllNTPServer(boolean isTimeZone)
	{
		Utility.log("This method is used to verify the initializeSPButton Service processor with NTP Server Configured");
		Utility.log("Selecting 'Initialization Type' menu item fromt the drop down menu");
		initSPDialog.dialogMenu.selectItem("Setup Type");
		returnValue = Verify.logAndCompare(initSPDialog.initializationType.setupNewSPRadioButton.exists(2),SPHelper.SUCCESS + "The 'Initialize new Service Processor' radio button exists.",SPHelper.ERROR + "The 'Initialize new Service Processor' radio button does not exist.");
		if(returnValue)
		{
			returnValue = Verify.logAndCompare(initSPDialog.initializationType.setupNewSPRadioButton.isSelected(),SPHelper.SUCCESS + "'Initialize new Service Processor' radio button::Pass::Expected state-'Selected' and Actual state-'Selected'.",SPHelper.ERROR + "'Initialize new Service Processor' radio button-Fail::Expected state-'Selected' and Actual state-'Unselected'");
		}
		initSPDialog.dialogMenu.selectItem("Date and Time");
		returnValue &= Verify.logAndCompare(initSPDialog.dateAndTimeSettingsSection.ntpRadioButton.exists(2),SPHelper.SUCCESS+"NTP radio button exist",SPHelper.ERROR+"NTP radio button does not exist");
		if(returnValue)
		{
			// This requires the NTP option to be selected by default. The select below runs only
			// when that check passed.
			returnValue &= Verify.logAndCompare(initSPDialog.dateAndTimeSettingsSection.ntpRadioButton.isSelected(),SPHelper.SUCCESS+"'Set using NTP server'::Pass:Expected state-'Selected' and Actual State-'Selected'",SPHelper.ERROR+"'Set using NTP server'::Fail:Expected state-'Selected' and Actual State-'Unselected'");
			if(returnValue)
			{
				Utility.sleep(5, TimeUnit.SECONDS);
				Utility.log("Selecting NTP server radio button");
				initSPDialog.dateAndTimeSettingsSection.ntpRadioButton.select();
			}
			returnValue &=verifyCountryMenu(datasheet.get("Country2"));
			//verifying the fields of NTP servers
			//going back to the date and time menu before checking the NTP fields
			initSPDialog.dialogMenu.selectItem("Date and Time");
			Utility.sleep(2, TimeUnit.SECONDS);
			returnValue &= Verify.logAndCompare(initSPDialog.dateAndTimeSettingsSection.ntpServer1TextField.exists(2),SPHelper.SUCCESS+"NTP Server textfield exists.",SPHelper.ERROR+"NTP Server textfield does not exist.");
			if(returnValue)
			{	
				//deleting the currenty ip and adding the correct value
				initSPDialog.dateAndTimeSettingsSection.ntpServer1TextField.clearText();
				Utility.log("Setting the correct NTP IP:"+validNTP[0]);
				// validNTP must be set to a non-null array with at least one address before this
				// method runs. A null array throws NullPointerException here, and an empty one
				// throws ArrayIndexOutOfBoundsException.
				initSPDialog.dateAndTimeSettingsSection.ntpServer1TextField.setText(validNTP[0]);
			}
			returnValue &= Verify.logAndCompare(initSPDialog.dateAndTimeSettingsSection.ntpOpt2ServerTextField.exists(2),SPHelper.SUCCESS+"NTP Optional1 Server textfield exists.",SPHelper.ERROR+"NTP Optional1 Server textfield does not exist.");
			if(returnValue)
			{	
				// The optional servers are filled only when the array has that many entries. One
				// entry sets only the first field, and entries past the third are never used.
				if(validNTP.length>1)
				{
					initSPDialog.dateAndTimeSettingsSection.ntpOpt2ServerTextField.clearText();
					Utility.log("Setting the correct optional 1 NTP IP:"+validNTP[1]);
					initSPDialog.dateAndTimeSettingsSection.ntpOpt2ServerTextField.setText(validNTP[1]);
				}
			}
			returnValue &= Verify.logAndCompare(initSPDialog.dateAndTimeSettingsSection.ntpOpt3ServerTextField.exists(2),SPHelper.SUCCESS+"NTP Optional2 Server textfield exists.",SPHelper.ERROR+"NTP Optional2 Server textfield does not exist.");
			if(returnValue)
			{	
				if(validNTP.length>2)
				{
					initSPDialog.dateAndTimeSettingsSection.ntpOpt3ServerTextField.clearText();
					Utility.log("Setting the correct optional 2 NTP IP:"+validNTP[2]);
					initSPDialog.dateAndTimeSettingsSection.ntpOpt3ServerTextField.setText(validNTP[2]);
				}
			}
		}
		// The time zone step runs even if the NTP field checks failed, but it is skipped once
		// returnValue is false.
		if(isTimeZone)
		{
			returnValue &= Verify.logAndCompare(initSPDialog.dateAndTimeSettingsSection.timeZoneMenu.exists(2),SPHelper.SUCCESS+"Timezone menu exist.",SPHelper.ERROR+"Timezone menu does not exists.");
			if(returnValue)
			{
				Utility.log("Selecting the timezone drop down");
				initSPDialog.dateAndTimeSettingsSection.timeZoneMenu.selectItem(datasheet.get("TimeZone2"));
				Utility.sleep(5, TimeUnit.SECONDS);
				Utility.log("The selected timezone is:"+initSPDialog.dateAndTimeSettingsSection.timeZoneMenu.selectedText());
			}
		}
		returnValue &= Verify.logAndCompare(fillMandatoryCredentialsFields(),SPHelper.SUCCESS+"Successfully filled mandatory 'Credentials' fields",SPHelper.ERROR+"Failed in filling mandatory 'Credentials' fields.");
		returnValue &= Verify.logAndCompare(fillMandatoryEmailNotificationFields(),SPHelper.SUCCESS+"Successfully filled mandatory 'email notification' fields",SPHelper.ERROR+"Failed in filling mandatory email notifications fields");
		returnValue &= Verify.logAndCompare(clickInitializeAndOpenSPSetup(),SPHelper.SUCCESS+"Successfully opened service processor setup dialog ",SPHelper.ERROR+"Failed to open service processor setup dialog");
		return returnValue;
	}
    
}
