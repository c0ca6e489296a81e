package com.hp.sp.test.helpers.sssc;

import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;
import com.hp.tpd.test.uipiano.SSMCGlobals;
import com.hp.tpd.test.uipiano.screens.ServiceProcessorGuidedSetupPopup;

/**
 * End-to-end helper for the service processor initialize dialog. Its expected values come from the
 * datasheet and the SP config.
 */
public class InitializeSPE2EHelper extends InitializeSPHelper {
	String[] actInitDropDownItems = null;
	String[] expInitDropDownItems = null;
	String[] expNWSpeedDropDownItems = null;
	String[] actNWSpeedDropDownItems = null;
	String[] actDuplexDropDownItems = null;
	String[] expDuplexDropDownItems = null;
	String[] actCollServerDropDownItems = null;
	String[] expCollServerDropDownItems = null;
	String SPID = null;
	
	String networkLabel = null;
	String timeZoneAndDateLabel = null;
	String credentialsLabel = null;
	String hpRemoteSupportLabel = null;
	String installSiteLabel = null;
	String technicalContactLabel = null;
	String ipAddressColumnHeading = "IP Address";
	String lastNameColumnHeading = "Last Name";
	String columnName = "Name";
	String policyServerIP = null;


	String validHttpPort1 = null;
	String validHttpPort2 = null;
	
	String [] validDNSIP = null;
	String [] validDNSIPv6 = null;
	String validProxy = null;
	
	// Socks Port Number
	String validSocksPort1 = null;
	String validSocksPort2 = null;
	
	/*Credentials*/
	String validAdminPassword = null;
	String validHPPartnerPassword = null;
	
	String validLastName = null;
	String validFirstName = null;
	String validCompanyName = null;
	String validPrimaryEmail = null;
	String validSecondaryEmail = null;
	String validPrimaryPhone = null;
	String validSecondaryPhone = null;
	String validFax = null;
	
	String[] validNTP  = null;
	String[] validNTPIPv6  = null;
	int columnIndex = 0;
	int rowCount = 0;
	
	int i =0;
	int day ;
	int hour;
	int minute;
	String[] resetTime = null;
	
	/**
	 * Static, so one SPHelper is created when the class loads and is shared by every instance.
	 */
	static SPHelper spHelper = new SPHelper();
	ServiceProcessorConstants spConst = new ServiceProcessorConstants();
	/**
	 * Read once when the helper is constructed. A later change to the global popup is not seen by
	 * this field.
	 */
	ServiceProcessorGuidedSetupPopup serviceProcessorGuidedSetupPopup = SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup;
	/**
	 * Field initializers like this run before the constructor body, so this helper exists before
	 * any datasheet values are read.
	 */
	AddSystemHelper addSystemHelper = new AddSystemHelper(SPHelper.TEST_CONFIG.getStoreServConfig());
	String validSPIPv6Address = null;
	String validSPIPv6SubnetPrefixLength = null;
	String validIPv6Gateway = null;
	public String dnsDomainNameIPv6 = null;
	public String mailDomainNameIPv6 = null;
	public String mailServerNameIPv6 = null;
	
	public InitializeSPE2EHelper(){
		// Test Data From Data Sheet
		validHPPartnerPassword = datasheet.get("ValidHPPartnerAdminPassword");
		// The expected items are listed in the order the menu is expected to show them.
		expInitDropDownItems = new String[] {"Setup Type", "Network Settings", "Date and Time", "Credentials", "Support"};
		expNWSpeedDropDownItems = new String[] {"Automatic", "10Mb/s", "100Mb/s", "1000Mb/s"};
		expDuplexDropDownItems = new String[] {"Full", "Half"};
		expCollServerDropDownItems = new String[] {"Production", "Internal HPE 3PAR QA", "Internal HPE 3PAR Development", "User defined"};
		validDNSIP = spHelper.spConfig.getDnsServers();
		validDNSIPv6 = spHelper.spConfig.getDnsServersIPv6();
		validNTP = spHelper.spConfig.getNtpServers();
		validNTPIPv6 = spHelper.spConfig.getNtpServersIPv6();
		validProxy = datasheet.get("ValidProxyIP");
		validHttpPort1 = datasheet.get("ValidHTTPPort1");
		validHttpPort2 = datasheet.get("ValidHTTPPort2");
		policyServerIP = datasheet.get("PolicyServerIP");
		validSocksPort1 = datasheet.get("ValidSOCKSPort1");
		validSocksPort2 = datasheet.get("ValidSOCKSPort2");
		// Integer.parseInt throws NumberFormatException for a missing or non-numeric "Day", "Hour"
		// or "Minute" entry, so construction of this helper fails.
		day = Integer.parseInt(datasheet.get("Day"));
		hour = Integer.parseInt(datasheet.get("Hour"));
		minute = Integer.parseInt(datasheet.get("Minute"));
		validLastName = datasheet.get("ValidLastName_1");
		validFirstName = datasheet.get("ValidFirstName_1");
		validCompanyName = datasheet.get("ValidCompanyName_1");
		validPrimaryEmail = datasheet.get("ValidPrimaryEmail_1");
		validSecondaryEmail = datasheet.get("ValidSecondaryEmail_1");
		validPrimaryPhone = datasheet.get("ValidPrimaryPhone_1");
		validSecondaryPhone = datasheet.get("ValidSecondaryPhone_1");
		validFax = datasheet.get("ValidFax_1");
		validSPIPv6Address = spHelper.spConfig.getIpv6Address();
		validSPIPv6SubnetPrefixLength = spHelper.spConfig.getIpv6SubnetPrefixLength();
		validIPv6Gateway = spHelper.spConfig.getIpv6Gateway();
		dnsDomainNameIPv6 = spHelper.spConfig.getDnsDomainIPv6();
		mailDomainNameIPv6 = spHelper.spConfig.getMailDomainIPv6();
		mailServerNameIPv6 = spHelper.spConfig.getMailServerIPv6();
	}

	// Verifies the static labels of the 'Initialize service processor page' for the restore option
	public boolean verifyInitSPStaticData(){

		Utility.log("This test will verify static data of 'Initialize service processor page'");

		Utility.log("Selecting 'Initialization Type' menu item from the drop down menu");
		initSPDialog.dialogMenu.selectItem("Setup Type");
		// Uses a non-short-circuit & so the comparison runs and logs its pass or fail line even
		// when returnValue is already false.
		this.returnValue = this.returnValue & Verify.logAndCompare(!initSPDialog.initializationType.restoreSPRadioButton.isSelected(), 
				SPHelper.SUCCESS + "'Restore SP using recovery' radio button::Pass:Expected State-Unselected and Actual state-Unselected'", 
				SPHelper.ERROR + "'Restore SP using recovery' radio button::Fail:Expected State 'Unselected' and Actual State 'Selected'");
		// returnValue is an instance field that this method never resets, so a failure from an
		// earlier step or an earlier call skips all the restore-mode label checks.
		if(this.returnValue){
			Utility.log("Selecting restore SP radio button");
			// The four label checks below expect the placeholder text shown once restore mode is
			// selected, so this selection must come before any of them.
			initSPDialog.initializationType.restoreSPRadioButton.select();
			// Getting network label text
			Utility.log("Fetch text for network setting field set");
			networkLabel =  initSPDialog.networkSettings.noNetWorkSettingLabel.getText();
			// The match is exact and case-sensitive. A null label text would throw here rather
			// than count as a failure.
			this.returnValue = this.returnValue & Verify.logAndCompare(networkLabel.equals("No recovery file loaded"), SPHelper.SUCCESS + "The default label for Network setting for 'Restore SP using recovery file' is correct:" + networkLabel, SPHelper.ERROR + "The default label for Network setting for 'Restore SP using recovery file' is incorrect:" + networkLabel);

			// Getting date and time label text
			Utility.log("Fetch text for 'Timezone and Date' setting field set");
			timeZoneAndDateLabel = initSPDialog.dateAndTimeSettingsSection.subTitleText.getText();
			this.returnValue = this.returnValue & Verify.logAndCompare(timeZoneAndDateLabel.equals("No recovery file loaded"), SPHelper.SUCCESS + "The default label for TimeZone and Date setting for 'Restore SP using recovery file' is correct:" + timeZoneAndDateLabel, SPHelper.ERROR + "The default label for TimeZone and Date setting for 'Restore SP using recovery file' is incorrect:" + timeZoneAndDateLabel);
			
			// Getting 'Credentials' setting label text
			Utility.log("Fetch text for 'Credential' setting field set");
			credentialsLabel = initSPDialog.credentialSettings.subTitleText.getText();
			this.returnValue = this.returnValue & Verify.logAndCompare(credentialsLabel.equals("No recovery file loaded"), SPHelper.SUCCESS + "The default label for credentials setting for 'Restore SP using recovery file' is correct:" + credentialsLabel, SPHelper.ERROR + "The default label for credentials setting for 'Restore SP using recovery file' is incorrect:" + credentialsLabel);

			// Getting 'HP Remote Support' setting label text
			Utility.log("Fetch text for 'HP Remote support' setting field set");
			hpRemoteSupportLabel = initSPDialog.supportSettingsSection.subTitleText.getText();
			this.returnValue = this.returnValue & Verify.logAndCompare(hpRemoteSupportLabel.equals("No recovery file loaded"), SPHelper.SUCCESS + "The default label for HP Remote Support setting for 'Restore SP using recovery file' is correct:" + hpRemoteSupportLabel, SPHelper.ERROR + "The default label for HP Remote Support setting for 'Restore SP using recovery file' is incorrect:" + hpRemoteSupportLabel);

		}
		return this.returnValue;

	}  // end of Test method

}
