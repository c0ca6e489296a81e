/*
 * Drives the service processor setup screens of a browser-based service console through
 * page-object wrappers. It fills fields from a data sheet and the SP configuration, and checks
 * defaults, labels, menu items and toggle states. The constructor loads the expected menu lists
 * and test values once. Each public method then selects a section through initSPDialog.dialogMenu
 * (or works on spNetworkDialog), checks an element with Verify.logAndCompare, acts on it and folds
 * the outcome into the inherited returnValue field. Scenario methods chain the fill helpers for
 * time and date, NTP, credentials, email notification and DNS, then finish with
 * clickInitializeAndOpenSPSetup or clickOKAndCheckInitializeSpNetworkDialogStatus. Methods expect
 * the right dialog to be open already and leave the page in the last section they selected.
 */
package com.hp.sp.test.helpers.sssc;

import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;
import com.hp.tpd.test.uipiano.SSMCGlobals;
import com.hp.tpd.test.uipiano.screens.ServiceProcessorGuidedSetupPopup;
import com.hp.piano.test.ui.elements.SelectorMenu;
import java.util.concurrent.TimeUnit;
import com.hp.piano.test.ui.elements.Globals;
import org.junit.Assert;
import com.hp.piano.test.ui.elements.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.WebElement;
import com.hp.tpd.test.uipiano.helpers.SSSCConsoleHelper;

/**
 * Every public method returns pass or fail and also leaves it in returnValue, which is how nested
 * helpers report to their callers. Compound forms such as returnValue &= step() save the current
 * value before step() runs and overwrites the field, then combine the two, so neither result is
 * lost. Neither & nor &= short-circuits, so the right-hand step executes and logs even after a
 * failure; only explicit if (returnValue) guards skip UI actions.
 */
public class InitializeSPE2EHelper extends InitializeSPHelper {
	/**
	 * Expected and actual item lists for the setup section menu, network speed menu, duplex menu
	 * and collection server menu. The exp arrays are fixed in the constructor. The act arrays are
	 * overwritten each time a verify method reads a menu with getItemList, so they hold only the
	 * last reading.
	 */
	String[] actInitDropDownItems = null;
	String[] expInitDropDownItems = null;
	String[] expNWSpeedDropDownItems = null;
	String[] actNWSpeedDropDownItems = null;
	String[] actDuplexDropDownItems = null;
	String[] expDuplexDropDownItems = null;
	String[] actCollServerDropDownItems = null;
	String[] expCollServerDropDownItems = null;
	String SPID = null;
	
	/**
	 * Subtitles read by verifyInitSPStaticData after the restore option is chosen; each must equal
	 * the same no-recovery-file placeholder text for its check to pass.
	 */
	String networkLabel = null;
	String timeZoneAndDateLabel = null;
	String credentialsLabel = null;
	String hpRemoteSupportLabel = null;
	String installSiteLabel = null;
	String technicalContactLabel = null;
	String ipAddressColumnHeading = "IP Address";
	String lastNameColumnHeading = "Last Name";
	String columnName = "Name";
	/**
	 * Policy server name or address from the PolicyServerIP sheet entry; the three policy server
	 * scenarios type it into the policy server name field without clearing the field first.
	 */
	String policyServerIP = null;


	String validHttpPort1 = null;
	String validHttpPort2 = null;
	
	/**
	 * DNS server lists from the SP configuration. Entry 0 feeds DNS Server 1, and entry 1 feeds
	 * DNS Server 2 when the array is long enough. The IPv6 list is stripped of zero-width spaces
	 * and trimmed before typing.
	 */
	String [] validDNSIP = null;
	String [] validDNSIPv6 = null;
	String validProxy = null;
	
	// Socks Port Number
	String validSocksPort1 = null;
	String validSocksPort2 = null;
	
	/*Credentials*/
	String validAdminPassword = null;
	/**
	 * Typed into both the new and the confirm partner password fields, so the pair always matches
	 * and the mismatch error text should stay absent.
	 */
	String validHPPartnerPassword = null;
	
	String validLastName = null;
	String validFirstName = null;
	String validCompanyName = null;
	String validPrimaryEmail = null;
	String validSecondaryEmail = null;
	String validPrimaryPhone = null;
	String validSecondaryPhone = null;
	String validFax = null;
	
	/**
	 * NTP server lists from the SP configuration. The scenarios that use them read index 0
	 * unconditionally, so the arrays need at least one entry there; indexes 1 and 2 fill the
	 * optional fields only when present.
	 */
	String[] validNTP  = null;
	String[] validNTPIPv6  = null;
	int columnIndex = 0;
	int rowCount = 0;
	
	int i =0;
	/**
	 * Parsed from the Day, Hour and Minute sheet entries. verifyInitSPWithManualTimeAndDate passes
	 * day to calendar.pickDay after nextMonth and moves the hour and minute sliders to the other
	 * two.
	 */
	int day ;
	int hour;
	int minute;
	String[] resetTime = null;
	
	/**
	 * Static, so every instance of this class shares one SPHelper. Its spConfig, SUCCESS and ERROR
	 * are also reached through the SPHelper class name elsewhere in this file, which is why two
	 * methods suppress the static-access warning.
	 */
	static SPHelper spHelper = new SPHelper();
	ServiceProcessorConstants spConst = new ServiceProcessorConstants();
	/**
	 * Read from the shared globals when this helper is built; the methods below reach the guided
	 * setup popup through the globals class directly instead.
	 */
	ServiceProcessorGuidedSetupPopup serviceProcessorGuidedSetupPopup = SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup;
	/**
	 * Built once per helper from SPHelper.TEST_CONFIG. Only loginToServiceConsole uses it, to add
	 * a system or to cancel the add-system dialog.
	 */
	AddSystemHelper addSystemHelper = new AddSystemHelper(SPHelper.TEST_CONFIG.getStoreServConfig());
	/**
	 * IPv6 address, prefix length and gateway from the SP configuration;
	 * fillMandatoryNetworkIPv6Fields removes zero-width spaces and trims them before typing. The
	 * IPv6 DNS and mail values below are copied here, while the methods that type those values
	 * read spConfig again.
	 */
	String validSPIPv6Address = null;
	String validSPIPv6SubnetPrefixLength = null;
	String validIPv6Gateway = null;
	public String dnsDomainNameIPv6 = null;
	public String mailDomainNameIPv6 = null;
	public String mailServerNameIPv6 = null;
	
	/**
	 * Reads every data sheet and configuration value once, so later changes to either are not seen
	 * by this instance. Fields not assigned here, such as SPID and validAdminPassword, stay null.
	 */
	public InitializeSPE2EHelper(){
		// Test Data From Data Sheet
		validHPPartnerPassword = datasheet.get("ValidHPPartnerAdminPassword");
		// Expected items in menu order. verifyFetchingDropDownValues and
		// verifyNetworkPageDropDownValues pass them, together with the page's getItemList result,
		// to Verify.verifyArrayEquals. Changing the UI's menus means updating these literals too.
		expInitDropDownItems = new String[] {"Setup Type", "Network Settings", "Date and Time", "Credentials", "Support"};
		expNWSpeedDropDownItems = new String[] {"Automatic", "10Mb/s", "100Mb/s", "1000Mb/s"};
		expDuplexDropDownItems = new String[] {"Full", "Half"};
		expCollServerDropDownItems = new String[] {"Production", "Internal HPE 3PAR QA", "Internal HPE 3PAR Development", "User defined"};
		// Server arrays come from the SP configuration object rather than the data sheet. The
		// scenarios index into them directly, so their lengths decide how many DNS and NTP fields
		// get filled.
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
		// Integer.parseInt throws NumberFormatException on a null or non-numeric Day, Hour or
		// Minute entry, so a data sheet lacking them makes the constructor itself throw.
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

		// The first verification below ANDs into whatever returnValue already holds. A false left
		// by an earlier call therefore makes this method return false even if every check here
		// passes, so callers should run it with returnValue true.
		Utility.log("This test will verify static data of 'Initialize service processor page'");

		Utility.log("Selecting 'Initialization Type' menu item from the drop down menu");
		initSPDialog.dialogMenu.selectItem("Setup Type");
		this.returnValue = this.returnValue & Verify.logAndCompare(!initSPDialog.initializationType.restoreSPRadioButton.isSelected(), 
				SPHelper.SUCCESS + "'Restore SP using recovery' radio button::Pass:Expected State-Unselected and Actual state-Unselected'", 
				SPHelper.ERROR + "'Restore SP using recovery' radio button::Fail:Expected State 'Unselected' and Actual State 'Selected'");
		// Restore is selected only when its radio started unselected; otherwise none of the four
		// subtitles is read and the method returns false.
		if(this.returnValue){
			Utility.log("Selecting restore SP radio button");
			initSPDialog.initializationType.restoreSPRadioButton.select();
			// Getting network label text
			Utility.log("Fetch text for network setting field set");
			// With restore chosen and no recovery file loaded, four sections must each show the
			// exact text 'No recovery file loaded': network, date and time, credentials and
			// support. equals is case- and whitespace-sensitive, so a trailing space in the page
			// text fails the check.
			networkLabel =  initSPDialog.networkSettings.noNetWorkSettingLabel.getText();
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

	/**
	 * This test will verify default state of 'Initialize New SP', 'Restore SP' radio button and its sub radio buttons like 'StoreServ','File' and 'DVD'and 'Initialize Button', in Initialization Type field set. 
	 */
	public boolean verifyDefaultStateOfInitTypeSection() {

		Utility.log("This test will verify default state of 'Initialize New SP','Restore SP' radio button and its sub radio buttons like 'StoreServ','File' and 'DVD'and 'Initialize Button', in Initialization Type field set");
		Utility.log("Selecting 'Setup Type' menu item from the drop down menu");
		initSPDialog.dialogMenu.selectItem("Setup Type");
		
		// Assigns rather than ANDs, so unlike verifyInitSPStaticData this method starts fresh
		// regardless of earlier results.
		this.returnValue =  Verify.logAndCompare(initSPDialog.initializationType.subTitleText.getText().equals("Setup Type"),
				spHelper.SUCCESS + "The subtitle appearing for 'Setup Type' is correct subtitle",
				spHelper.ERROR + "The Subtitle appearing for 'Setup Type' is incorrect subtitle");
		
		// Each existence check is always evaluated and logged. Every state check after one runs
		// only while all checks so far have passed, so the first failure suppresses every later
		// isSelected or isEnabled check.
		this.returnValue =  this.returnValue &  Verify.logAndCompare(initSPDialog.setupButton.exists(2),
				spHelper.SUCCESS + "Initialize Button Exists",
				spHelper.ERROR + "Initialize Button does not Exists");
		
		if (this.returnValue) {
			this.returnValue =  this.returnValue &  Verify.logAndCompare(initSPDialog.setupButton.isEnabled(),
					spHelper.SUCCESS + "Initialize button::Pass::Expected state-'Enabled' and Actual state-'Enabled'",
					spHelper.ERROR + "Initialize button-Fail::Expected state-'Enabled' and Actual state-'Disabled'");
		}
		
		this.returnValue =  this.returnValue &  Verify.logAndCompare(initSPDialog.initializationType.setupNewSPRadioButton.exists(2),
				spHelper.SUCCESS + "The 'Initialize new Service Processor' radio button exists.",
				spHelper.ERROR + "The 'Initialize new Service Processor' radio button does not exist.");
		
		if (this.returnValue) {
			this.returnValue =  this.returnValue &  Verify.logAndCompare(initSPDialog.initializationType.setupNewSPRadioButton.isSelected(),
					spHelper.SUCCESS + "'Initialize new Service Processor' radio button::Pass::Expected state-'Selected' and Actual state-'Selected'.",
					spHelper.ERROR + "'Initialize new Service Processor' radio button-Fail::Expected state-'Selected' and Actual state-'Unselected'");
		}
		
		this.returnValue =  this.returnValue &  Verify.logAndCompare(initSPDialog.initializationType.restoreSPRadioButton.exists(2),
				spHelper.SUCCESS + "The 'Restore Service Processor using recovery file' button exists",
				spHelper.ERROR + "The 'Restore Service Processor using recovery file' radio button does not exist.");
		
		if (this.returnValue) {
			this.returnValue =  this.returnValue &  Verify.logAndCompare(!initSPDialog.initializationType.restoreSPRadioButton.isSelected(),
					spHelper.SUCCESS + "'Restore Service Processor using recovery file' radio button::Pass::Expected state-'Unselected' and Actual state-'Unselected'",
					spHelper.ERROR + "'Restore Service Processor using recovery file' radio button::Fail::Expected state-'Unselected' and Actual state-'Selected'");
		}
		
		// Restore is clicked only when every default matched. After any earlier failure, the
		// sub-option checks below run against the page as it stands, without restore selected.
		if(this.returnValue){
			Utility.log("Selecting the 'Restore SP' radio button");
			initSPDialog.initializationType.restoreSPRadioButton.select();		
		}
		
		this.returnValue =  this.returnValue &  Verify.logAndCompare(initSPDialog.initializationType.storeServeRadioButton.exists(2),
				spHelper.SUCCESS + "Store Radio button exists",
				spHelper.ERROR + "Store Serv radio button does not exist");
		
		if (this.returnValue) {
			// With restore selected, the first restore source must be selected by default, and the
			// file and DVD options must remain unselected.
			this.returnValue =  this.returnValue &  Verify.logAndCompare(initSPDialog.initializationType.storeServeRadioButton.isSelected(),
					spHelper.SUCCESS + "'Store Serv' radio button::Pass::Expected state-'Selected' and Actual state-'Selected'",
					spHelper.ERROR + "'Store Serv' radio button::Fail::Expected state-'Selected' and Actual state-'Unselected'");
		}
		
		this.returnValue =  this.returnValue &  Verify.logAndCompare(initSPDialog.initializationType.fileRadioButton.exists(2),
				spHelper.SUCCESS + "File Radio button exists",
				spHelper.ERROR + "File radio button does not exist");

		if (this.returnValue) {
			this.returnValue =  this.returnValue &  Verify.logAndCompare(!initSPDialog.initializationType.fileRadioButton.isSelected(),
					spHelper.SUCCESS + "'File' radio button::Pass::Expected state-'Unselected' and Actual state-'Unselected'",
					spHelper.ERROR + "'file' radio button::Fail::Expected state-'Unselected' and Actual state-'Selected'");
		}
				
		this.returnValue =  this.returnValue &  Verify.logAndCompare(initSPDialog.initializationType.dvdRadioButton.exists(2),
				spHelper.SUCCESS + "DVD Radio button exists",
				spHelper.ERROR + "DVD radio button does not exist");

		if (this.returnValue) {
			this.returnValue =  this.returnValue &  Verify.logAndCompare(!initSPDialog.initializationType.dvdRadioButton.isSelected(),
					spHelper.SUCCESS + "'DVD' radio button::Pass::Expected state-'Unselected' and Actual state-'Unselected'",
					spHelper.ERROR + "'DVD' radio button::Fail::Expected state-'Unselected' and Actual state-'Selected'");
		}
		
		return this.returnValue;
	}

	/**
	 * This method is used to verify the drop down values of InitSP Page.
	 */
	public boolean verifyNetworkPageDropDownValues(){
		
		// Works on spNetworkDialog, not on the network section of initSPDialog that
		// verifyFetchingDropDownValues uses. Flow: check the speed items, switch to 100Mb/s so the
		// duplex menu can be checked, check the duplex items, then return to Automatic when
		// everything passed.
		Utility.log("This method is used to verify the drop down values of InitSP Page");
			
		// Verify the existence of drop down
		this.returnValue = Verify.logAndCompare(spNetworkDialog.networkSpeedMenu.exists(2),
				spHelper.SUCCESS + "Dialog Menu exists for network speed.",
				spHelper.ERROR + "Dialog Menu does not exist for network speed.");

		if (this.returnValue) {
			// Fetch the drop down values from the UI
			Utility.log("Fetching all the menu items for network speed");
			actNWSpeedDropDownItems = spNetworkDialog.networkSpeedMenu.getItemList();
			this.returnValue &= Verify.verifyArrayEquals("In verification of Expected and actual Network drop down menu item:", expNWSpeedDropDownItems, actNWSpeedDropDownItems);
		}
		// The switch to 100Mb/s and the 2-second pause happen even when the speed menu check
		// failed; the duplex menu is looked for only after them.
		spNetworkDialog.networkSpeedMenu.selectItem("100Mb/s");
		Utility.sleep(2L, TimeUnit.SECONDS);		

		// Verify the existence of drop down
		this.returnValue = this.returnValue & Verify.logAndCompare(spNetworkDialog.duplexMenu.exists(2),
				spHelper.SUCCESS + "Dialog Menu exists for Duplex.",
				spHelper.ERROR + "Dialog Menu does not exist for Duplex");

		if (this.returnValue) {
			// Fetch the drop down values from the UI
			Utility.log("Fetching all the menu items for Duplex");
			actDuplexDropDownItems = spNetworkDialog.duplexMenu.getItemList();
			this.returnValue &= Verify.verifyArrayEquals("In verification of Expected and actual duplex drop down menu item:", expDuplexDropDownItems, actDuplexDropDownItems);
		}

		// Revert to the same state if the default value has changed
		if(this.returnValue) {
			// The speed goes back to Automatic only on full success, so a failed run leaves the
			// dialog at 100Mb/s for whatever runs next. selectedText must equal 'Automatic'
			// exactly for the reset to be skipped.
			if (!(spNetworkDialog.networkSpeedMenu.selectedText().equals("Automatic"))) {
				Utility.log("Selecting network speed as Automatic as testing on VSP");
				spNetworkDialog.networkSpeedMenu.selectItem("Automatic");	
				Utility.sleep(1L, TimeUnit.SECONDS);
			}
		}

		return this.returnValue;
	}

	/**
	 * This method is used to verify the drop down values of InitSP Page.
	 */
	public boolean verifyFetchingDropDownValues(){
		
		// Walks the setup dialog: check the section menu's items, open Network Settings, and check
		// the speed items. It then switches to 1000Mb/s so the duplex menu can be checked, and
		// checks the duplex items. The speed is not set back afterwards.
		Utility.log("This method is used to verify the drop down values of InitSP Page");
			
		// Verify the existence of drop down
		this.returnValue = Verify.logAndCompare(initSPDialog.dialogMenu.exists(2),
				spHelper.SUCCESS + "Dialog Menu exists for Initialize SP screen.",
				spHelper.ERROR + "Dialog Menu does not exist for Initialize SP screen.");
		// Selected regardless of the existence check, so the item list is read with Setup Type
		// active.
		initSPDialog.dialogMenu.selectItem("Setup Type");	
		
		if (this.returnValue) {
			// Fetch the drop down values from the UI
			Utility.log("Fetching all menu items for Initialize SP Processor dialog menu ");
			// Must equal expInitDropDownItems, the five section names; an extra or absent section
			// fails the comparison.
			actInitDropDownItems = initSPDialog.dialogMenu.getItemList();
			
			this.returnValue &= Verify.verifyArrayEquals("In verification of Expected  and actual Initialize SP drop down menu item:", expInitDropDownItems, actInitDropDownItems);
		}
		Utility.log("Selecting 'Network' menu item from the drop down menu");
		initSPDialog.dialogMenu.selectItem("Network Settings");
		
		// Verify the existence of drop down
		this.returnValue = this.returnValue & Verify.logAndCompare(initSPDialog.networkSettings.networkSpeedMenu.exists(2),
				spHelper.SUCCESS + "Dialog Menu exists for network speed.",
				spHelper.ERROR + "Dialog Menu does not exist for network speed.");

		if (this.returnValue) {
			// Fetch the drop down values from the UI
			Utility.log("Fetching all the menu items for network speed");
			actNWSpeedDropDownItems = initSPDialog.networkSettings.networkSpeedMenu.getItemList();
			this.returnValue &= Verify.verifyArrayEquals("In verification of Expected and actual Network drop down menu item:", expNWSpeedDropDownItems, actNWSpeedDropDownItems);
		}
		Utility.log("Selecting network speed menuitem other than 'Automatic' to get duplex menu");
		// Chosen so the duplex menu can be checked; 1000Mb/s stays selected when the method
		// returns.
		initSPDialog.networkSettings.networkSpeedMenu.selectItem("1000Mb/s");
		
		// Verify the existence of drop down
		this.returnValue = this.returnValue & Verify.logAndCompare(initSPDialog.networkSettings.duplexMenu.exists(2),
				spHelper.SUCCESS + "Dialog Menu exists for Duplex.",
				spHelper.ERROR + "Dialog Menu does not exist for Duplex");

		if (this.returnValue) {
			// Fetch the drop down values from the UI
			Utility.log("Fetching all the menu items for Duplex");
			actDuplexDropDownItems = initSPDialog.networkSettings.duplexMenu.getItemList();
			this.returnValue &= Verify.verifyArrayEquals("In verification of Expected and actual duplex drop down menu item:", expDuplexDropDownItems, actDuplexDropDownItems);
		}


		return this.returnValue;
	}
	/**
	 * This method is used to Verify Network Configuration without providing any values.
	 */
	public boolean verifyNetworkConfWithoutValues() {

		// Once OK is present and enabled, the result comes from checkMandatoryNetworkFields; OK
		// itself is never clicked. That helper rewrites the SP name when it differs from spConfig
		// and accepts empty IP, mask and gateway fields, so the page may gain a name here.
		this.returnValue = Verify.logAndCompare(spNetworkDialog.okButton.exists(2),
				spHelper.SUCCESS + "'OK' button exists",
				spHelper.ERROR + "'OK' button does not exists");

		if (this.returnValue) {

			// Assigning instead of ANDing gives the same value here, because this branch is
			// reached only when the existence check passed.
			this.returnValue = Verify.logAndCompare(spNetworkDialog.okButton.isEnabled(),
					spHelper.SUCCESS + "'OK' button is Enabled",
					spHelper.ERROR + "'OK' button is disabled");

			if (this.returnValue) {

				// Replaces the OK-button result with the field checks; both earlier checks had to
				// be true to reach this line.
				this.returnValue = checkMandatoryNetworkFields();
			}
		}

		return this.returnValue;
	}

	/**
	 * This method is used to verify the initializeSPButton Service processor without values
	 */
	public boolean verifyInitSPWithoutValues()
	{
		// Passes only when the required-field error under the new admin password field appears
		// after the setup button is clicked with nothing filled in. Steps: Setup Type, select and
		// confirm the new-SP radio, confirm the setup button is enabled, switch to Network
		// Settings, click.
		Utility.log("This method is used to verify the initializeSPButton Service processor without values ");
		Utility.log("Selecting 'Initialization Type' menu item from the drop down menu");
		SelectorMenu dialogMenu = initSPDialog.dialogMenu;
		dialogMenu.selectItem("Setup Type");
		Utility.sleep(5L, TimeUnit.SECONDS);
		returnValue = Verify.logAndCompare(initSPDialog.initializationType.setupNewSPRadioButton.exists(2),
				SPHelper.SUCCESS + "The 'Initialize new Service Processor' radio button exists.",
				SPHelper.ERROR + "The 'Initialize new Service Processor' radio button does not exist.");

		if (returnValue)
			initSPDialog.initializationType.setupNewSPRadioButton.select();

		if (returnValue)
			returnValue &= Verify.logAndCompare(initSPDialog.initializationType.setupNewSPRadioButton.isSelected(), 
					SPHelper.SUCCESS + "'Initialize new Service Processor' radio button::Pass::Expected state-'Selected' and Actual state-'Selected'.",
					SPHelper.ERROR + "'Initialize new Service Processor' radio button-Fail::Expected state-'Selected' and Actual state-'Unselected'");

		returnValue &= Verify.logAndCompare(initSPDialog.setupButton.exists(2), 
				SPHelper.SUCCESS + "Initialize Button Exists",
				SPHelper.ERROR + "Initialize Button does not Exists");

		if (returnValue)
			returnValue &= Verify.logAndCompare(initSPDialog.setupButton.isEnabled(), 
					SPHelper.SUCCESS + "Initialize button::Pass::Expected state-'Enabled' and Actual state-'Enabled'",
					SPHelper.ERROR + "Initialize button-Fail::Expected state-'Enabled' and Actual state-'Disabled'");

		Utility.log("Selecting 'Network' menu item from the drop down menu");
		// The switch to Network Settings happens whether or not the earlier checks passed; only
		// the click is guarded.
		initSPDialog.dialogMenu.selectItem("Network Settings");

		if (returnValue) {
			Utility.log("Clicked on Initialize button");
			initSPDialog.setupButton.click();
		}

		// Evaluated even when the click was skipped, so a run that failed earlier still logs this
		// error lookup.
		returnValue &= Verify.logAndCompare(initSPDialog.credentialSettings.errorTextNewAdminPassword.exists(2), 
				SPHelper.SUCCESS + "Required field error exists.",
				SPHelper.ERROR + "Required field error does not exist");
		Utility.log("Finished initializing  SP without Values");

		return returnValue;
	}

	
	/**
	 * This method is used to verify the restore Service processor without values
	 */
	public boolean verifyRestoreSPWithoutValues(){
		// Selects restore and confirms the first restore source is the default. It then clicks
		// setup with nothing entered and passes only when the source name/IP field and its
		// required-field error are both present.
		Utility.log("This method is used to verify the restore Service processor without values ");
		Utility.log("Selecting 'Initialization Type' drop down");
		initSPDialog.dialogMenu.selectItem("Setup Type");
		Utility.sleep(2L, TimeUnit.SECONDS);

		returnValue = Verify.logAndCompare(initSPDialog.initializationType.restoreSPRadioButton.exists(2), 
				SPHelper.SUCCESS + "The 'Restore Service Processor using recovery file' button exists",
				SPHelper.ERROR + "The 'Restore Service Processor using recovery file' button does not exist.");

		if (returnValue)
			returnValue &= Verify.logAndCompare(!initSPDialog.initializationType.restoreSPRadioButton.isSelected(), 
					SPHelper.SUCCESS + "'Restore Service Processor using recovery file' radio button::Pass::Expected state-'Unselected' and Actual state-'Unselected'",
					SPHelper.ERROR + "'Restore Service Processor using recovery file' radio button::Fail::Expected state-'Unselected' and Actual state-'Selected'");

		if (returnValue) {
			// Setup Type is selected a second time, with a 2-second pause, before the restore
			// radio is clicked.
			initSPDialog.dialogMenu.selectItem("Setup Type");
			Utility.sleep(2L, TimeUnit.SECONDS);
			Utility.log("Selecting the 'Restore SP' radio button");
			initSPDialog.initializationType.restoreSPRadioButton.select();
		}

		returnValue &= Verify.logAndCompare(initSPDialog.initializationType.storeServeRadioButton.exists(2), 
				SPHelper.SUCCESS + "Store Serv Radio button exists",
				SPHelper.ERROR + "Store Serv radio button does not exist");

		if (returnValue)
			returnValue &= Verify.logAndCompare(initSPDialog.initializationType.storeServeRadioButton.isSelected(), 
					SPHelper.SUCCESS + "'Store Serv' radio button::Pass::Expected state-'Selected' and Actual state-'Selected'",
					SPHelper.ERROR + "'Store Serv' radio button::Fail::Expected state-'Selected' and Actual state-'Unselected'");

		returnValue &= Verify.logAndCompare(initSPDialog.setupButton.exists(2), 
				SPHelper.SUCCESS + "Setup Button Exists",
				SPHelper.ERROR + "Setup Button does not Exists");

		if (returnValue)
			returnValue &= Verify.logAndCompare(initSPDialog.setupButton.isEnabled(), 
					SPHelper.SUCCESS + "Initialize button::Pass::Expected state-'Enabled' and Actual state-'Enabled'",
					SPHelper.ERROR + "Initialize button-Fail::Expected state-'Enabled' and Actual state-'Disabled'");

		if (returnValue) {
			Utility.log("Clicked on Setup button");
			// Clicked only when every check so far passed; the field and error checks after it run
			// either way.
			initSPDialog.setupButton.click();
		}

		// The error text is looked for only when the field exists, so an absent field logs one
		// failure rather than two.
		returnValue &= Verify.logAndCompare(initSPDialog.initializationType.storeServNameOrIPField.exists(2), 
				SPHelper.SUCCESS + "The StoreServ Name or IP field exists",
				SPHelper.ERROR + "The StoreServ Name or IP field does not exists");

		if (returnValue)
			returnValue &= Verify.logAndCompare(initSPDialog.initializationType.errorTextStoreServNameORIp.exists(2), 
					SPHelper.SUCCESS + "The StoreServ Name or IP required field error exists",
					SPHelper.ERROR + "The StoreServ Name or IP required field error does not exists");
		
		Utility.log("Finished restoring SP without Values");
		return returnValue;
	}

	
	/**
	 * This method verify the initialization of the SP with the mandatory DNS fields
	 */
	
	public boolean initSPWithDNS(){
		// Order matters here. The network dialog fields are checked first, then OK is clicked and
		// the helper walks the guided popup, and only then is DNS filled in the setup dialog. Each
		// step overwrites returnValue internally, but &= saved the previous value first, so all
		// three outcomes count.
		Utility.log("This method is used to verify the initializeSPButton Service processor with DNS enabled ");
		returnValue = Verify.logAndCompare(checkMandatoryNetworkFields(), 
				SPHelper.SUCCESS + "Successfully filled mandatory 'Network' fields.",
				SPHelper.ERROR + "Failed in filling mandatory 'Network' fields.");

		// The helper spends at least 139 seconds in fixed sleeps (120 after OK, then 10, 5 and 4)
		// before DNS filling starts.
		returnValue &= Verify.logAndCompare(clickOKAndCheckInitializeSpNetworkDialogStatus(), 
				SPHelper.SUCCESS + "Successfully opened service processor setup dialog ",
				SPHelper.ERROR + "Failed to open service processor setup dialog");

		returnValue &= Verify.logAndCompare(fillMandatoryDNSValues(), 
				SPHelper.SUCCESS + "Successfully filled mandatory DNS values",
				SPHelper.ERROR + "Failed in filling mandatory DNS values.");
		return returnValue;

	}

	
	/**
	 * This method verify the initialization of the SP with DNS disabled
	 */
	public boolean initSPWithoutDNS(){
		// Uses the same three helpers as initSPWithDNS, but fillMandatoryDNSValues runs before OK
		// is clicked. Whether DNS ends up on depends on spConfig's domain: a null or empty domain
		// makes that helper turn DNS off again.
		Utility.log("This method is used to verify the initializeSPButton Service processor with DNS disabled ");
		returnValue = Verify.logAndCompare(checkMandatoryNetworkFields(), 
				SPHelper.SUCCESS + "Successfully filled mandatory 'Network' fields.",
				SPHelper.ERROR + "Failed in filling mandatory 'Network' fields.");
		returnValue &= Verify.logAndCompare(fillMandatoryDNSValues(), 
				SPHelper.SUCCESS + "Successfully filled mandatory 'DNS' fields.",
				SPHelper.ERROR + "Failed in filling mandatory 'DNS' fields.");
		returnValue &= Verify.logAndCompare(clickOKAndCheckInitializeSpNetworkDialogStatus(),
				SPHelper.SUCCESS + "Successfully opened service processor setup dialog ",
				SPHelper.ERROR + "Failed to open service processor setup dialog");
		return returnValue;

	}

	/**
	 * Selects 1000Mb/s speed with full duplex and expects the network configuration error message
	 */
	public boolean verifyInitSPWithFullDuplexEnabled()
	{
		// Expects rejection. After checking the fields it picks 1000Mb/s with Full duplex and
		// passes only if clickOKAndCheckSpNetworkConfigErrorMsg finds notification text 30 seconds
		// after OK. A dialog that simply closes fails this method.
		returnValue = Verify.logAndCompare(checkMandatoryNetworkFields(), "Successfully filled mandatory 'Network' fields.",
				SPHelper.ERROR + "Failed in filling mandatory 'Network' fields.");
		returnValue &= Verify.logAndCompare(spNetworkDialog.networkSpeedMenu.exists(2), SPHelper.SUCCESS + "Network Speed Menu exists",
				SPHelper.ERROR + "Network Speed Menu does not exists");
		if(returnValue)
		{
			spNetworkDialog.networkSpeedMenu.selectItem("1000Mb/s");
			Utility.log("The selected Network Speed is:"+spNetworkDialog.networkSpeedMenu.selectedText());
		}
		returnValue &= Verify.logAndCompare(spNetworkDialog.duplexMenu.exists(2),SPHelper.SUCCESS + "Duplex Menu exists",
				SPHelper.ERROR + "Duplex Menu does not exist");
		if (returnValue)
		{
			Utility.log("Selecting the full duplex menu item");
			Utility.sleep(1L, TimeUnit.SECONDS);
			spNetworkDialog.duplexMenu.selectItem("Full");
			Utility.log("The selected duplex mode is:" + spNetworkDialog.duplexMenu.selectedText());
		}

		// The speed and duplex picks are skipped once any check fails, but OK is still clicked and
		// the notification is still looked for.
		returnValue &= Verify.logAndCompare(clickOKAndCheckSpNetworkConfigErrorMsg(), SPHelper.SUCCESS + "Error message exists as expected",SPHelper.ERROR + "No expected error message exists");
		return returnValue;
	}

	/**
	 * Method to fill mandatory fields in the service processor setup screen.
	 * 
	 * @param isDnsEnabled
	 *            true to fill the mandatory DNS values, false to disable DNS
	 * @return true if all steps succeeded
	 */
	public boolean fillSetupSPMandatoryDetails(boolean isDnsEnabled) {

		// Fixed 5-second pause, then the setup dialog must be available; when it is not, nothing
		// is filled and false is returned.
		Utility.sleep(5, TimeUnit.SECONDS);
		returnValue = SSMCGlobals.sssc.setupSPScreen.initializeSPDialog
				.isAvailable(2);
		returnValue = Verify.logAndCompare(returnValue, SPHelper.SUCCESS +
				"SP Setup screen is available", SPHelper.ERROR +
				"SP Setup screen is not available");
		if (returnValue) {

			Utility.log("This method is used to verify the initializeSPButton Service processor with full duplex enabled ");

			// Select & verify 'Initialization Type' menu item from the drop
			// down menu
			Utility.log("Selecting 'Initialization Type' menu item from the drop down menu");
			initSPDialog.dialogMenu
					.selectItem("Setup Type");

			// Verify the 'Initialize new Service Processor' radio button
			returnValue = Verify.logAndCompare(
					initSPDialog.initializationType.setupNewSPRadioButton
							.exists(2), SPHelper.SUCCESS +
							"The 'Initialize new Service Processor' radio button exists.",
					SPHelper.ERROR +
							"The 'Initialize new Service Processor' radio button does not exist.");

			// Assignment equals ANDing here because the branch runs only after the existence check
			// passed.
			if (returnValue) {
				returnValue = Verify
						.logAndCompare(
								initSPDialog.initializationType.setupNewSPRadioButton
										.isSelected(),
								SPHelper.SUCCESS +
										"'Initialize new Service Processor' radio button::Pass::Expected state-'Selected' and Actual state-'Selected'.",
								SPHelper.ERROR +
										"'Initialize new Service Processor' radio button-Fail::Expected state-'Selected' and Actual state-'Unselected'");
			}

			// Fill/Verify all the mandatory fields of 'DNS Settings' tab.
			if (isDnsEnabled) {
				// DNS is either filled from spConfig or switched off with disableDNS. Every step
				// from here uses &, which always calls the right-hand helper, so each section is
				// still filled and logged after an earlier failure.
				returnValue = returnValue
						& Verify.logAndCompare(
								fillMandatoryDNSValues(),
								SPHelper.SUCCESS + "Successfully filled mandatory DNS values",
								SPHelper.ERROR + "Failed in filling mandatory DNS values.");
			} else {
				returnValue = returnValue
						& Verify.logAndCompare(disableDNS(), SPHelper.SUCCESS +
								"DNS disabled successfully", SPHelper.ERROR +
								"Failed in disabling DNS");
			}

			// Fill/Verify all the mandatory fields of 'Time and Date' tab.
			returnValue = returnValue
					& Verify.logAndCompare(fillMandatoryTimeandDatefields(), SPHelper.SUCCESS +
							"Successfully filled mandatory 'Time and Date' fields", SPHelper.ERROR +
							"Failed in filling mandatory 'Time and Date' fields.");
			returnValue = returnValue
					& Verify.logAndCompare(fillMandatoryCredentialsFields(), SPHelper.SUCCESS +
							"Successfully filled mandatory 'Credentials' fields", SPHelper.ERROR +
							"Failed in filling mandatory 'Credentials' fields.");
			returnValue = returnValue
					& Verify.logAndCompare(fillMandatoryEmailNotificationFields(), SPHelper.SUCCESS +
							"Successfully filled mandatory 'email notification' fields", SPHelper.ERROR +
							"Failed in filling mandatory email notifications fields");
			// Ends with clickInitializeAndOpenSPSetup. The result is true only when the screen was
			// available and every section step passed.
			returnValue = returnValue
					& Verify.logAndCompare(clickInitializeAndOpenSPSetup(),
							SPHelper.SUCCESS + "Successfully opened service processor setup dialog ",
							SPHelper.ERROR + "Failed to open service processor setup dialog");
		}

		return returnValue;
	}

	/**
	 * Method to verify Initialize Service Processor with Hpe Insight Connect
	 * Collection Server enabled.
	 * 
	 * @return true if all steps succeeded
	 */
	public boolean verifySPWithInsightConnectServerEnabled() {

		// Fills time and date, credentials and email notification, then selects the other support
		// radio, which must start unselected, and initializes. No network or DNS step is
		// performed.
		Utility.log("This method is used to verify the 'Initialize Service Processor' Page with 'Insight Connect Collection Server' Enabled ");

		// Select & verify 'Initialization Type' menu item from the drop down
		// menu
		Utility.log("Selecting 'Initialization Type' menu item from the drop down menu");
		initSPDialog.dialogMenu
				.selectItem("Setup Type");

		// Verify the 'Initialize new Service Processor' radio button
		returnValue = Verify.logAndCompare(
				initSPDialog.initializationType.setupNewSPRadioButton
						.exists(2), SPHelper.SUCCESS +
						"The 'Initialize new Service Processor' radio button exists.",
				SPHelper.ERROR +
						"The 'Initialize new Service Processor' radio button does not exist.");

		if (returnValue) {
			returnValue = returnValue
					& Verify
							.logAndCompare(
									initSPDialog.initializationType.setupNewSPRadioButton
											.isSelected(),
									SPHelper.SUCCESS +
											"'Initialize new Service Processor' radio button::Pass::Expected state-'Selected' and Actual state-'Selected'.",
									SPHelper.ERROR +
											"'Initialize new Service Processor' radio button-Fail::Expected state-'Selected' and Actual state-'Unselected'");
		}

		// Fill all the mandatory fields of 'Time and Date' tab.
		returnValue = returnValue
				& Verify.logAndCompare(fillMandatoryTimeandDatefields(),
						"Successfully filled mandatory 'Time and Date' fields", SPHelper.ERROR +
						"Failed in filling mandatory 'Time and Date' fields.");
		returnValue = returnValue
				& Verify.logAndCompare(fillMandatoryCredentialsFields(),
						"Successfully filled mandatory 'Credentials' fields", SPHelper.ERROR +
						"Failed in filling mandatory 'Credentials' fields.");
		returnValue = returnValue
				& Verify.logAndCompare(fillMandatoryEmailNotificationFields(),
						"Successfully filled mandatory 'email notification' fields", SPHelper.ERROR +
						"Failed in filling mandatory email notifications fields");

		// Verification on 'Axeda' and 'HPE Insight Connect Collection Server'
		returnValue = returnValue
				& Verify.logAndCompare(initSPDialog.supportSettingsSection.axedaRadioButton
						.exists(2), SPHelper.SUCCESS +
						"Axeda radio button exists.", SPHelper.ERROR +
						"Axeda radio button does not exist.");

		// Guarded by the first support radio's existence, but the check itself requires the other
		// support radio to be unselected, the starting state this scenario needs before selecting
		// it.
		if (returnValue) {
			returnValue = returnValue
					& Verify
							.logAndCompare(
									!initSPDialog.supportSettingsSection.hpeInsightConnectRadioButton
											.isSelected(),
									SPHelper.SUCCESS +
											"'Axeda' radio button::Pass:Expected state-'Selected' and Actual State-'Selected'",
									SPHelper.ERROR +
											"'Axeda' radio button::Fail:Expected state-'Selected' and Actual State-'Unselected'");

			if (returnValue) {
				returnValue = returnValue
						& Verify
								.logAndCompare(
										initSPDialog.supportSettingsSection.hpeInsightConnectRadioButton
												.exists(2),
										SPHelper.SUCCESS +
												"Insight HP radio button exists", SPHelper.ERROR +
												"Insight HP radio button does not exist");
				if (returnValue) {
					Utility.log("Selecting the HP insight radio button");
					// Selected only when both radios were found and the other one started
					// unselected. The initialize step below runs in every case and is ANDed in.
					initSPDialog.supportSettingsSection.hpeInsightConnectRadioButton
							.select();
				}
			}
		}

		// The mandatory-section steps above run even when the radio checks failed, because each
		// uses &; only the radio click depends on earlier success.
		returnValue = returnValue
				& Verify.logAndCompare(clickInitializeAndOpenSPSetup(),
						SPHelper.SUCCESS + "Successfully opened service processor setup dialog ",
						SPHelper.ERROR + "Failed to open service processor setup dialog");

		return returnValue;
	}

	/**
	 * Method to verify initialize service processor with half duplex enabled. -
	 * This test method will cover the following: 1. Verify the Initialize
	 * Service Processor Page with 'Duplex' option chooses 'Half' from
	 * Menu item and 'Speed' option chooses '100Mb/s' from Menu item
	 * 
	 * 
	 * @return returnValue - true if all steps succeeded.
	 */
	public boolean verifyInitSPWithHalfDuplexEnabled() {
		// Network dialog scenario: checks the mandatory fields, picks 100Mb/s and Half duplex,
		// then clicks OK. Unlike the full-duplex method, success here means the dialog closes
		// after OK.
		Utility.log("This method is used to verify the initializeSPButton Service processor with half duplex enabled ");

		// Fill all the mandatory fields of 'Networks' tab
		returnValue = checkMandatoryNetworkFields();
		returnValue = Verify
				.logAndCompare(returnValue, "Successfully filled mandatory 'Network' fields.", SPHelper.ERROR +
						"Failed in filling mandatory 'Network' fields.");

		// Select & verify 'Network Speed' Menu item from the drop down menu
		returnValue = returnValue
				& Verify.logAndCompare(spNetworkDialog.networkSpeedMenu
						.exists(2), SPHelper.SUCCESS +
						"Network Speed Menu exists", SPHelper.ERROR +
						"Network Speed Menu does not exists");
		if (returnValue) {
			spNetworkDialog.networkSpeedMenu.selectItem("100Mb/s");
			Utility.log("The selected Network Speed is:" +
					spNetworkDialog.networkSpeedMenu.selectedText());
		}

		// Select & verify 'Duplex' Menu item from the drop down menu
		returnValue = returnValue
				& Verify.logAndCompare(
						spNetworkDialog.duplexMenu.exists(2), SPHelper.SUCCESS +
								"Duplex Menu exists", SPHelper.ERROR +
								"Duplex Menu does not exist");
		if (returnValue) {
			Utility.log("Selecting half duplex menu item from the drop down menu");
			spNetworkDialog.duplexMenu.selectItem("Half");

			Utility.log("The selected duplex mode is:" +
					spNetworkDialog.duplexMenu.selectedText());
		}

		returnValue = returnValue
				& Verify.logAndCompare(clickOKAndCheckInitializeSpNetworkDialogStatus(),
						SPHelper.SUCCESS + "Successfully opened service processor setup dialog ",
						SPHelper.ERROR + "Failed to open service processor setup dialog");

		return returnValue;

	}

	/*
	Use the Time and Date → Set Manually option to set the date and time,
	then optionally select a time zone and finish the mandatory fields.
	*/

    public boolean verifyInitSPWithManualTimeAndDate(boolean isTimeZone)
	{
		// Switches the date source to manual and sets a date and time from the data sheet. It then
		// presses Now, so the value left in the popup is the current time and the sheet values
		// appear only in the log. An optional time zone is chosen, then credentials, email
		// notification and initialize follow.
		Utility.log("This method is used to verify the initializeSPButton Service processor with with manual 'Time And Date' selection");
		Utility.log("Selecting 'Initialization Type' menu item from the drop down menu");
		initSPDialog.dialogMenu.selectItem("Setup Type");
		returnValue = Verify.logAndCompare(initSPDialog.initializationType.setupNewSPRadioButton.exists(2),SPHelper.SUCCESS + "The 'Initialize new Service Processor' radio button exists.",SPHelper.ERROR + "The 'Initialize new Service Processor' radio button does not exist.");
		if(returnValue)
		{
			returnValue = Verify.logAndCompare(initSPDialog.initializationType.setupNewSPRadioButton.isSelected(),SPHelper.SUCCESS + "'Initialize new Service Processor' radio button::Pass::Expected state-'Selected' and Actual state-'Selected'.",SPHelper.ERROR + "'Initialize new Service Processor' radio button-Fail::Expected state-'Selected' and Actual state-'Unselected'");
		}
		Utility.log("Selecting 'Time and Date' menu item from the drop down menu");		
		// Network Settings is selected before Date and Time, the same two-step route
		// fillMandatoryTimeandDatefields takes to this section.
		initSPDialog.dialogMenu.selectItem("Network Settings");
		initSPDialog.dialogMenu.selectItem("Date and Time");
		Utility.sleep(2, TimeUnit.SECONDS);
		// Set Manually must start unselected. When it is already selected, the whole manual block
		// is skipped and the result stays false.
		returnValue &= Verify.logAndCompare(!initSPDialog.dateAndTimeSettingsSection.manuallyRadioButton.isSelected(),SPHelper.SUCCESS + "Time and Date 'Set Manually' radio button::Pass:Expected state-'Unselected' and Actual State-'Unselected'",SPHelper.ERROR + "Time and Date 'Set Manually' radio button::Fail:Expected state-'Unselected' and Actual State-'Selected'");
		if(returnValue)
		{
			Utility.sleep(2, TimeUnit.SECONDS);
			Utility.log("Selecting the Set Manually radio-button");
			initSPDialog.dateAndTimeSettingsSection.manuallyRadioButton.select();
			Utility.sleep(3, TimeUnit.SECONDS);
			// verifyCountryMenu reassigns returnValue itself, but &= saved the value beforehand,
			// so both the country outcome and any earlier failure persist.
			returnValue &=verifyCountryMenu(datasheet.get("Country1"));
			returnValue &= Verify.logAndCompare(initSPDialog.dateAndTimeSettingsSection.currentTimeDateButton.exists(2),SPHelper.SUCCESS+"'Current Time and Date' textfield exists.", SPHelper.ERROR+"'Current Time and Date' textfield does not exist.");
			if(returnValue)
			{
				initSPDialog.dateAndTimeSettingsSection.currentTimeDateButton.click();
			}
			Utility.log("Now changing the date and time");
			// nextMonth runs before pickDay, so the date always falls in the following month. For
			// example, Day=15, Hour=10 and Minute=30 make the popup show the 15th of next month at
			// 10:30 before Done.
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
			// Reopens the popup to log the changed date and time, then presses Now, which puts the
			// current date and time back before the final Done.
			initSPDialog.dateAndTimeSettingsSection.currentTimeDateButton.click();
			Utility.log("The date and time after the change are :"+initSPDialog.dateAndTimeSettingsSection.timeAndDatePopup.calendar.getSelectedDate()+"  "+initSPDialog.dateAndTimeSettingsSection.timeAndDatePopup.timeData.getText());
			Utility.log("Resetting the time by clicking on Now button");
			returnValue &= Verify.logAndCompare(initSPDialog.dateAndTimeSettingsSection.timeAndDatePopup.nowButton.exists(2),SPHelper.SUCCESS+"Now button exists.",SPHelper.ERROR+"Now button does not exist.");
			if(returnValue)
			{
				Utility.log("Clicked on now button");
				initSPDialog.dateAndTimeSettingsSection.timeAndDatePopup.nowButton.click();
				Utility.log("The current selected date and time are:"+initSPDialog.dateAndTimeSettingsSection.timeAndDatePopup.calendar.getSelectedDate()+"  "+initSPDialog.dateAndTimeSettingsSection.timeAndDatePopup.timeData.getText());
			}
			Utility.log("Clicked on done button of 'time and date' popup");
			// Clicked without an existence check, so the popup is closed even when the Now check
			// failed.
			initSPDialog.dateAndTimeSettingsSection.timeAndDatePopup.doneButton.click();
		}
		// If requested, select the time zone given in the data sheet
		if(isTimeZone)
		{
			// TimeZone1 from the data sheet; the 5-second pause comes before the selection is read
			// back for the log.
			returnValue &= Verify.logAndCompare(initSPDialog.dateAndTimeSettingsSection.timeZoneMenu.exists(2),SPHelper.SUCCESS+"Timezone menu exist.",SPHelper.ERROR+"Timezone menu does not exists.");
			if(returnValue)
			{
				Utility.log("Selecting the timezone drop down");
				initSPDialog.dateAndTimeSettingsSection.timeZoneMenu.selectItem(datasheet.get("TimeZone1"));
				Utility.sleep(5, TimeUnit.SECONDS);
				Utility.log("The selected timezone is:"+initSPDialog.dateAndTimeSettingsSection.timeZoneMenu.selectedText());
			}
		}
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
		// NTP counterpart of the manual scenario. NTP must already be the selected date source,
		// Country2 is typed, and all three NTP fields are written from validNTP as far as its
		// length allows. The optional time zone and the remaining sections follow.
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
			// NTP must be selected by default. The radio is selected again only when that check
			// passed, so a different default is not switched here.
			returnValue &= Verify.logAndCompare(initSPDialog.dateAndTimeSettingsSection.ntpRadioButton.isSelected(),SPHelper.SUCCESS+"'Set using NTP server'::Pass:Expected state-'Selected' and Actual State-'Selected'",SPHelper.ERROR+"'Set using NTP server'::Fail:Expected state-'Selected' and Actual State-'Unselected'");
			if(returnValue)
			{
				Utility.sleep(5, TimeUnit.SECONDS);
				Utility.log("Selecting NTP server radio button");
				initSPDialog.dateAndTimeSettingsSection.ntpRadioButton.select();
			}
			// Country2, whereas the manual scenario and the fill helpers use Country1.
			returnValue &=verifyCountryMenu(datasheet.get("Country2"));
			//verifying the fields of NTP servers
			//going back to the date and time menu before checking the NTP fields
			initSPDialog.dialogMenu.selectItem("Date and Time");
			// verifyCountryMenu already ends on Date and Time; this reselection and 2-second pause
			// come before the NTP fields are looked up.
			Utility.sleep(2, TimeUnit.SECONDS);
			returnValue &= Verify.logAndCompare(initSPDialog.dateAndTimeSettingsSection.ntpServer1TextField.exists(2),SPHelper.SUCCESS+"NTP Server textfield exists.",SPHelper.ERROR+"NTP Server textfield does not exist.");
			if(returnValue)
			{	
				//deleting the currenty ip and adding the correct value
				initSPDialog.dateAndTimeSettingsSection.ntpServer1TextField.clearText();
				// Index 0 is read without a length check, so validNTP must contain at least one
				// server on this path.
				Utility.log("Setting the correct NTP IP:"+validNTP[0]);
				initSPDialog.dateAndTimeSettingsSection.ntpServer1TextField.setText(validNTP[0]);
			}
			returnValue &= Verify.logAndCompare(initSPDialog.dateAndTimeSettingsSection.ntpOpt2ServerTextField.exists(2),SPHelper.SUCCESS+"NTP Optional1 Server textfield exists.",SPHelper.ERROR+"NTP Optional1 Server textfield does not exist.");
			if(returnValue)
			{	
				// When fewer than two or three servers are configured, the matching optional field
				// is left as the page had it rather than cleared.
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
		if(isTimeZone)
		{
			returnValue &= Verify.logAndCompare(initSPDialog.dateAndTimeSettingsSection.timeZoneMenu.exists(2),SPHelper.SUCCESS+"Timezone menu exist.",SPHelper.ERROR+"Timezone menu does not exists.");
			if(returnValue)
			{
				Utility.log("Selecting the timezone drop down");
				// TimeZone2, while the manual scenario and fillNTPFields use TimeZone1.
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

	 /**
     * This function is used to verify the initializeSPButton Service processor with NTP Server Configured with 1 NTP server
     * @return true - if successfully dialog is opened 
     *         false- if it fails to open the dialog
     */
	public boolean verifyInitSPWithOneNTPServer(boolean isTimeZone) {
		// Like verifyInitSPWithAllNTPServer but writes only the first NTP field; the optional
		// fields are neither cleared nor filled.
		Utility.log("This method is used to verify the initializeSPButton Service processor with NTP Server Configured");
		
		Utility.log("Selecting 'Initialization Type' menu item fromt the drop down menu");
		initSPDialog.dialogMenu.selectItem("Setup Type");

		returnValue = Verify.logAndCompare(initSPDialog.initializationType.setupNewSPRadioButton.exists(2), SPHelper.SUCCESS+"The 'Initialize new Service Processor' radio button exists.", SPHelper.ERROR+"The 'Initialize new Service Processor' radio button does not exist.");
		if (returnValue) {
			returnValue &= Verify.logAndCompare(initSPDialog.initializationType.setupNewSPRadioButton.isSelected(), SPHelper.SUCCESS+"'Initialize new Service Processor' radio button::Pass::Expected state-'Selected' and Actual state-'Selected'.",SPHelper.ERROR+"'Initialize new Service Processor' radio button-Fail::Expected state-'Selected' and Actual state-'Unselected'");

		}
		
		initSPDialog.dialogMenu.selectItem("Date and Time");
		returnValue &= Verify.logAndCompare(initSPDialog.dateAndTimeSettingsSection.ntpRadioButton.exists(2), SPHelper.SUCCESS+"NTP radio button exist", SPHelper.ERROR+"NTP radio button does not exist");
		if (returnValue) {				
			returnValue &= Verify.logAndCompare(initSPDialog.dateAndTimeSettingsSection.ntpRadioButton.isSelected(), SPHelper.SUCCESS+"'Set using NTP server'::Pass:Expected state-'Selected' and Actual State-'Selected'", SPHelper.ERROR+"'Set using NTP server'::Fail:Expected state-'Selected' and Actual State-'unelected'");
			// The NTP radio is selected when its default check failed, the reverse of the
			// all-server variant; the false from that check stays in the result.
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

	    
	 /**
	     * This function is used to verify the initializeSPButton Service processor with NTP Server Configured with 2 NTP servers
	     * @return true - if successfully dialog is opened with 2 NTP server configured 
	     *         false- if it fails to open the dialog with 2 NTP server configured 
	     */
		public boolean verifyInitSPWithTwoNTPServer(boolean isTimeZone) {
			// Two-server variant: writes the first NTP field and, when validNTP has a second
			// entry, the first optional field. The second optional field is left alone.
			Utility.log("This method is used to verify the initializeSPButton Service processor with NTP Server Configured");
			
			Utility.log("Selecting 'Initialization Type' menu item fromt the drop down menu");
			initSPDialog.dialogMenu.selectItem("Setup Type");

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
				returnValue &= Verify.logAndCompare(initSPDialog.dateAndTimeSettingsSection.ntpOpt2ServerTextField.exists(2), SPHelper.SUCCESS+"NTP Optional1 Server textfield exists.", SPHelper.ERROR+"NTP Optional1 Server textfield does not exist.");
				if (returnValue && validNTP.length > 1) {
					Utility.log("Setting the correct optional 1 NTP IP:" + validNTP[1]);
					// Typed without a preceding clearText, unlike the first NTP field.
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

	/**
	 * This method fills the mandatory fields (Time and Date, Credentials, Email Notifications),
	 * checks the Axeda radio button and sets up a user defined collection server
	 */
	public boolean verifySPWithUserDefinedCollectionServerEnabled() 
	{
	    // Fills the mandatory sections and confirms the default support radio is selected. It then
	    // switches the collection server menu to its user-defined item and types two server
	    // addresses from the data sheet before initializing.
	    Utility.log("This method is used to verify the 'Initialize Service Processor' Page with 'User Defined Collection Server' Enabled ");
	    Utility.log("Selecting 'Initialization Type' menu item from the drop down menu");
	    
	    
	    SelectorMenu dialogMenu = initSPDialog.dialogMenu;
	    dialogMenu.selectItem("Setup Type"); // Selecting 'Setup Type' menu item
	    
	    
	    returnValue = Verify.logAndCompare(initSPDialog.initializationType.setupNewSPRadioButton.exists(2),
	            spHelper.SUCCESS + "The 'Initialize new Service Processor' radio button exists.",
	            spHelper.ERROR + "The 'Initialize new Service Processor' radio button does not exist.");

	    if (returnValue) {
	        // Check for Radio Button 'New SP' is selected by default        
	        returnValue &= Verify.logAndCompare(initSPDialog.initializationType.setupNewSPRadioButton.isSelected(),
	                spHelper.SUCCESS + "'Initialize new Service Processor' radio button::Pass::Expected state-'Selected' and Actual state-'Selected'."
,
	                spHelper.ERROR + "'Initialize new Service Processor' radio button-Fail::Expected state-'Selected' and Actual state-'Unselected'");
	    }
	    // Fill The Mandatory Time and Date and Credentials Fields
	    returnValue &= Verify.logAndCompare(fillMandatoryTimeandDatefields(), spHelper.SUCCESS + "Successfully filled mandatory 'Time and Date' fields",
	            spHelper.ERROR + "Failed in filling mandatory 'Time and Date' fields.");
	    returnValue &= Verify.logAndCompare(fillMandatoryCredentialsFields(), spHelper.SUCCESS + "Successfully filled mandatory 'Credentials' fields",
	            spHelper.ERROR + "Failed in filling mandatory 'Credentials' fields.");

	    // Fill The Mandatory Email Notification Fields
	    returnValue &= Verify.logAndCompare(fillMandatoryEmailNotificationFields(),
	            spHelper.SUCCESS + "Successfully filled mandatory 'email notification' fields",
	            spHelper.ERROR + "Failed in filling mandatory email notifications fields");

	    // Check for Radio Button 'Axeda' when 'User Defined CollectionServer' is Enabled    
	    returnValue &= Verify.logAndCompare(initSPDialog.supportSettingsSection.axedaRadioButton.exists(2),
	            spHelper.SUCCESS + "Axeda radio button exists.", spHelper.ERROR + "Axeda radio button does not exist.");
	    if (returnValue) {
	        returnValue &= Verify.logAndCompare(initSPDialog.supportSettingsSection.axedaRadioButton.isSelected(),
	        		spHelper.SUCCESS + "Axeda radio button::Pass:Expected state-'Selected' and Actual State-'Selected'",
	        		spHelper.ERROR + "Axeda radio button ::Fail:Expected state-'Selected' and Actual State-'Unselected'.");
	    }
	    if (returnValue) {

	        returnValue &= Verify.logAndCompare(initSPDialog.supportSettingsSection.collectionServerMenu.exists(2),
	                spHelper.SUCCESS + "Collection Server menu exists", spHelper.ERROR + "Collection Server menu does not exist.");

	    }
	    if (returnValue) {
	        Utility.log("Selecting menu item 'User Defined' in collection server drop down");
	        // The two server name fields are looked for only after this item is chosen.
	        initSPDialog.supportSettingsSection.collectionServerMenu.selectItem("User defined");
	    }	    
		//Verify User Defined collection server IP textfield is present
	    if (returnValue) {
	        returnValue &=Verify.logAndCompare (initSPDialog.supportSettingsSection.axedaServerNameField.exists(2), 
	        		spHelper.SUCCESS + "Axeda Server textfield exists",
	            spHelper.ERROR + "Axeda Server textfield does not exist.");
	    }
	    if (returnValue) {
	    	Utility.log("Entering the Axeda Server IP"+datasheet.get("AxedaServerIP"));
			initSPDialog.supportSettingsSection.axedaServerNameField.setText(datasheet.get("AxedaServerIP"));
	    }
	    // Outside the guarded chain, so this check is always evaluated and logged even when the
	    // collection server steps were skipped.
	    returnValue &=Verify.logAndCompare (initSPDialog.supportSettingsSection.globalServerNameField.exists(2), 
        		spHelper.SUCCESS + "Global Server textfield exists",
            spHelper.ERROR + "Global Server textfield does not exist.");
	if (returnValue) {
			Utility.log("Entering the Global Server IP"+datasheet.get("GlobalServerIP"));
			initSPDialog.supportSettingsSection.globalServerNameField.setText(datasheet.get("GlobalServerIP"));
	    }	    
	    // Initialize and open the service processor setup dialog
		returnValue &= Verify.logAndCompare(clickInitializeAndOpenSPSetup(), spHelper.SUCCESS + "Successfully opened service processor setup dialog ",
	            spHelper.ERROR + "Failed to open service processor setup dialog");
	        
	    return returnValue;
	}
	
	/**
	 * This method is used to verify the service processor with remote proxy server auth
	 */

	public boolean verifyInitSPWithRemoteProxyServerAuth(String validProtocol,
			String validNameIp, String validPort, String validUser,
			String validPwd)
	{
			
		// Sets up the proxy with authentication, without DNS or NTP. After the mandatory sections,
		// the remote support proxy toggle must start off; it is turned on and protocol, name/IP
		// and port are set. The authentication toggle must then start off; it is turned on before
		// user and password are typed. Initialize runs only when the setup screen was available.
		returnValue= Verify.logAndCompare(SSMCGlobals.sssc.setupSPScreen.initializeSPDialog.isAvailable(2),
				spHelper.SUCCESS+"SP Setup screen is available",
				spHelper.ERROR+"SP Setup screen is not available");
		
		if(returnValue)
		{
	
	
	    Utility.log("This method is used to verify the initializeSPButton Service processor with full duplex enabled ");
	    Utility.log("Selecting 'Initialization Type' menu item from the drop down menu");	    
	        
	    initSPDialog.dialogMenu.selectItem("Setup Type"); // Selecting 'Setup Type' menu item
	    
	    returnValue= Verify.logAndCompare(initSPDialog.initializationType.setupNewSPRadioButton.exists(2),
	    		spHelper.SUCCESS+"The 'Initialize new Service Processor' radio button exists.",
	    		spHelper.ERROR+"The 'Initialize new Service Processor' radio button does not exist.");

	    if(returnValue)
	    {
	        // Check for the Radio Button 'Initialize new SP' is selected by default
	    	returnValue= Verify.logAndCompare(initSPDialog.initializationType.setupNewSPRadioButton.isSelected(),
	    			spHelper.SUCCESS+"'Initialize new Service Processor' radio button::Pass::Expected state-'Selected' and Actual state-'Selected'.",
	    			spHelper.ERROR+"'Initialize new Service Processor' radio button-Fail::Expected state-'Selected' and Actual state-'Unselected'");	    			    
	    }
	 // Fill The Mandatory Time and Date and Credentials Fields
		returnValue &= Verify.logAndCompare(fillMandatoryTimeandDatefields(), spHelper.SUCCESS + "Successfully filled mandatory 'Time and Date' fields",
	            spHelper.ERROR + "Failed in filling mandatory 'Time and Date' fields.");
	    returnValue &= Verify.logAndCompare(fillMandatoryCredentialsFields(), spHelper.SUCCESS + "Successfully filled mandatory 'Credentials' fields",
	            spHelper.ERROR + "Failed in filling mandatory 'Credentials' fields.");

	    // Fill The Mandatory Email Notification Fields
	    returnValue &= Verify.logAndCompare(fillMandatoryEmailNotificationFields(),
	            spHelper.SUCCESS + "Successfully filled mandatory 'email notification' fields",
	            spHelper.ERROR + "Failed in filling mandatory email notifications fields");

	    
	    
	    //Verify Proxy button is in OFF state
	    if(returnValue)
	    {
	    	// Assignment inside this guard equals ANDing; the proxy toggle must be off to begin
	    	// with.
	    	returnValue= Verify.logAndCompare(!initSPDialog.supportSettingsSection.remoteSupportProxyButtonToggle.isToggleOn(), 
	    			spHelper.SUCCESS+"PASS Expected::Disabled Actual::Disabled",
	    			spHelper.ERROR+"FAIL Expected::Disabled Actual::Enabled");
	    	
	    if(returnValue)
	    {	    	
	    	Utility.log("Enabling the Remote Support Proxy toggle button");
	    	// Turning the proxy on is what brings up the protocol menu, name/IP, port and
	    	// authentication controls checked below.
	    	initSPDialog.supportSettingsSection.remoteSupportProxyButtonToggle.click();
	    	
	    	//verify the remote support proxy protocol drop down menu
	    	returnValue= Verify.logAndCompare(initSPDialog.supportSettingsSection.remoteSupportProtocolMenu.exists(2), 
	    			spHelper.SUCCESS+"Remote support proxy protocol menu exists",
	    			spHelper.ERROR+"Remote support proxy protocol menu does not exists");
	    	if(returnValue)
	    	{	    		
	    		Utility.log("Selecting the Remote support proxy Protocol as '"+validProtocol+"'");
	    		initSPDialog.supportSettingsSection.remoteSupportProtocolMenu.selectItem(validProtocol);
	    	}
	    	
	    	// Remote support proxy name/ip textfield
	    	returnValue&= Verify.logAndCompare(initSPDialog.supportSettingsSection.remoteSupportProxyNameIPField.exists(2), 
	    			spHelper.SUCCESS+"Remote support proxy name/ip text field exists",
	    			spHelper.ERROR+"Remote support proxy name/ip text field does not exists");
	    	if(returnValue)
	    	{	    		
	    		initSPDialog.supportSettingsSection.remoteSupportProxyNameIPField.clearText();
	    		
	    		Utility.log("Setting the Remote support proxy Name/IP as '"+validNameIp+"'");
	    		initSPDialog.supportSettingsSection.remoteSupportProxyNameIPField.setText(validNameIp);
	        }
	    	
	    	// Remote support proxy port textfield
	    	returnValue&= Verify.logAndCompare(initSPDialog.supportSettingsSection.remoteSupportProxyPortField.exists(2), 
	    			spHelper.SUCCESS+"Remote support proxy port text field exists",
	    			spHelper.ERROR+"Remote support proxy port text field does not exists");
	    	if(returnValue)
	    	{	
	    		initSPDialog.supportSettingsSection.remoteSupportProxyPortField.clearText();
	    		
	    		Utility.log("Setting the Remote support proxy Port as '"+validPort+"'");
	    		initSPDialog.supportSettingsSection.remoteSupportProxyPortField.setText(validPort);
	        }
	    	
	    	// Remote Support Proxy AUTH button is OFF
	    	returnValue&= Verify.logAndCompare(!initSPDialog.supportSettingsSection.remoteSupportProxyAuthButtonToggle.isToggleOn(), 
	    			spHelper.SUCCESS+"PASS Expected::Disabled Actual::Disabled",
	    			spHelper.ERROR+"FAIL Expected::Disabled Actual::Enabled");
	    	// Authentication is enabled only when the name/IP, port and auth-toggle checks all
	    	// passed, since the auth-toggle check ANDs into them.
	    	if(returnValue)
	    	{
		    	Utility.log("Enabling the Remote Support Proxy toggle button");
		    	initSPDialog.supportSettingsSection.remoteSupportProxyAuthButtonToggle.click();
		    	
		    	// Remote Support Proxy Auth User textfield exists
		    	returnValue=Verify.logAndCompare(initSPDialog.supportSettingsSection.remoteSupportProxyAuthUserField.exists(2), 
		    			spHelper.SUCCESS+"Remote support proxy auth user text field exists",
		    			spHelper.ERROR+"Remote support proxy auth user text field does not exists");
		    	
		    	if(returnValue)
		    	{
		    	initSPDialog.supportSettingsSection.remoteSupportProxyAuthUserField.clearText();
		    		
		    	Utility.log("Setting the Remote support proxy Auth user  as '"+validUser+"'");
		    	initSPDialog.supportSettingsSection.remoteSupportProxyAuthUserField.setText(validUser);
		    	}
		    	// Remote Support Proxy Auth Password textfield exist
		    	returnValue&= Verify.logAndCompare(initSPDialog.supportSettingsSection.remoteSupportProxyAuthPasswordField.exists(2), 
		    			spHelper.SUCCESS+"Remote support proxy Auth password text field exists",
		    			spHelper.ERROR+"Remote support proxy Auth password text field does not exists");
		    	if(returnValue)
		    	{
		    	initSPDialog.supportSettingsSection.remoteSupportProxyAuthPasswordField.clearText();
		    		
		    	// The password itself is not written to the log
		    	Utility.log("Setting the Remote support proxy Auth password");
		    	initSPDialog.supportSettingsSection.remoteSupportProxyAuthPasswordField.setText(validPwd);
		    	}
	    	}
	    }
	    }
	    
	    // Inside the availability branch, so an unavailable setup screen returns false without any
	    // attempt to initialize.
	    returnValue &= Verify.logAndCompare(clickInitializeAndOpenSPSetup(), spHelper.SUCCESS + "Successfully opened service processor setup dialog ",
	            spHelper.ERROR + "Failed to open service processor setup dialog");  
		}
		
	    return returnValue;
	}	

	// This method is used to verify the initializeSPButton Service processor
	// with
	// full duplex enabled
	/**
	 * 
	 * @param validProtocol
	 *            Remote support proxy protocol.
	 * @param validNameIp
	 *            Remote support proxy server name/ip.
	 * @param validPort
	 *            Remote support proxy server port.
	 * @param validUser
	 *            Remote support proxy server auth user.
	 * @param validPwd
	 *            Remote support proxy server auth password.
	 * @return the result of the last verification steps
	 */
	public boolean verifyInitSPWithDNSNTPRemoteProxyServerAuth(
			String validProtocol, String validNameIp, String validPort,
			String validUser, String validPwd) {

		// Same proxy-with-authentication flow as verifyInitSPWithRemoteProxyServerAuth. It is
		// preceded by filling DNS, and fillNTPFields(true) takes the place of the manual time and
		// date helper.
		this.returnValue = SSMCGlobals.sssc.setupSPScreen.initializeSPDialog
				.isAvailable(2);
		this.returnValue = Verify.logAndCompare(this.returnValue,
				spHelper.SUCCESS + "SP Setup screen is available", spHelper.ERROR
						+ "SP Setup screen is not available");
		if (this.returnValue) {
			Utility.log("This method is used to verify the initializeSPButton Service processor with full duplex enabled ");
			// Verify Initialization Type menu
			Utility.log("Selecting 'Initialization Type' menu item from the drop down menu");
			initSPDialog.dialogMenu
					.selectItem("Setup Type");
			this.returnValue = initSPDialog.initializationType.setupNewSPRadioButton
					.exists(2);
			this.returnValue = Verify
					.logAndCompare(
							this.returnValue,
							spHelper.SUCCESS
									+ "The 'Initialize new Service Processor' radio button exists.",
							spHelper.ERROR
									+ "The 'Initialize new Service Processor' radio button does not exist.");
			if (this.returnValue) {
				this.returnValue = initSPDialog.initializationType.setupNewSPRadioButton
						.isSelected();
				this.returnValue = Verify
						.logAndCompare(
								this.returnValue,
								spHelper.SUCCESS
										+ "'Initialize new Service Processor' radio button::Pass::Expected state-'Selected' and Actual state-'Selected'.",
								spHelper.ERROR
										+ "'Initialize new Service Processor' radio button-Fail::Expected state-'Selected' and Actual state-'Unselected'");
			}
			// Fill the mandatory DNS, time, credentials and email notification
			// fields; each step runs even when an earlier one failed
			this.returnValue = this.returnValue
					& Verify.logAndCompare(fillMandatoryDNSValues(),
							spHelper.SUCCESS + "Filled DNS values", spHelper.ERROR
									+ "Failed in filling DNS values");
			// fillNTPFields(true) also types Country1 and selects TimeZone1.
			this.returnValue = this.returnValue
					& Verify.logAndCompare(fillNTPFields(true),
							spHelper.SUCCESS + "Successfully filled mandatory 'Time and Date' fields",
							spHelper.ERROR + "Failed in filling mandatory 'Time and Date' fields.");
			this.returnValue = this.returnValue
					& Verify
							.logAndCompare(
									fillMandatoryCredentialsFields(),
									spHelper.SUCCESS + "Successfully filled mandatory 'Credentials' fields",
									spHelper.ERROR + "Failed in filling mandatory 'Credentials' fields.");
			this.returnValue = this.returnValue
					& Verify.logAndCompare(fillMandatoryEmailNotificationFields(),
							spHelper.SUCCESS + "Successfully filled mandatory 'email notification' fields",
							spHelper.ERROR
									+ "Failed in filling mandatory email notifications fields");

			// Enable remote Support proxy
			if (this.returnValue) {
				// Verify false is expected because the toggle enabled is false when it is disabled
				this.returnValue = !initSPDialog.supportSettingsSection.remoteSupportProxyButtonToggle
						.isToggleOn();
				this.returnValue = Verify.logAndCompare(this.returnValue,
						spHelper.SUCCESS + "PASS Expected::Disabled Actual::Disabled",
						spHelper.ERROR + "FAIL Expected::Disabled Actual::Enabled");
				// On Enabling the remote support proxy following 5 fields will
				// show up 1. Remote support proxy protocol menu 2. Remote
				// support proxy NAME/IP 3. Remote support proxy port
				// 4. Remote support proxy authentication toggle button 5. On
				// enabling #4 there will be two fields:
				// 5a. Remote support proxy authentication user
				// 5b. Remote support proxy authentication password
				if (this.returnValue) {
					Utility.log("Enabling the Remote Support Proxy toggle button");
					initSPDialog.supportSettingsSection.remoteSupportProxyButtonToggle
							.click();
					// Verify 1. Remote support proxy protocol menu
					this.returnValue = initSPDialog.supportSettingsSection.remoteSupportProtocolMenu
							.exists(2);
					// The protocol menu result is the base that the name/IP and port checks AND
					// into, so an absent protocol menu also skips typing name/IP and port.
					this.returnValue = Verify
							.logAndCompare(
									this.returnValue,
									spHelper.SUCCESS
											+ "Remote support proxy protocol menu exists",
									spHelper.ERROR
											+ "Remote support proxy protocol menu does not exists");
					if (this.returnValue) {
						Utility.log("Selecting the Remote support proxy Protocol as '"
								+ validProtocol + "'");
						initSPDialog.supportSettingsSection.remoteSupportProtocolMenu
								.selectItem(validProtocol);
					}

					// Verify 2. Remote support proxy NAME/IP
					this.returnValue = this.returnValue
							& Verify
									.logAndCompare(
											initSPDialog.supportSettingsSection.remoteSupportProxyNameIPField
													.exists(2),
											spHelper.SUCCESS
													+ "Remote support proxy name/ip text field exists",
											spHelper.ERROR
													+ "Remote support proxy name/ip text field does not exists");
					if (this.returnValue) {
						initSPDialog.supportSettingsSection.remoteSupportProxyNameIPField
								.clearText();
						Utility.log("Setting the Remote support proxy Name/IP as '"
								+ validNameIp + "'");
						initSPDialog.supportSettingsSection.remoteSupportProxyNameIPField
								.setText(validNameIp);
					}

					// Verify 3. Remote support proxy port
					this.returnValue = this.returnValue
							& Verify
									.logAndCompare(
											initSPDialog.supportSettingsSection.remoteSupportProxyPortField
													.exists(2),
											spHelper.SUCCESS
													+ "Remote support proxy port text field exists",
											spHelper.ERROR
													+ "Remote support proxy port text field does not exists");
					if (this.returnValue) {
						initSPDialog.supportSettingsSection.remoteSupportProxyPortField
								.clearText();
						Utility.log("Setting the Remote support proxy Port as '"
								+ validPort + "'");
						initSPDialog.supportSettingsSection.remoteSupportProxyPortField
								.setText(validPort);
					}

					// Verify 4. Remote support proxy Authentication toggle
					// Verify false is expected because the toggle enabled is false when it is disabled
					this.returnValue = !initSPDialog.supportSettingsSection.remoteSupportProxyAuthButtonToggle
							.isToggleOn();
					this.returnValue = Verify.logAndCompare(this.returnValue,
							spHelper.SUCCESS + "PASS Expected::Disabled Actual::Disabled",
							spHelper.ERROR + "FAIL Expected::Disabled Actual::Enabled");
					if (this.returnValue) {
						Utility.log("Enabling the Remote Support Proxy toggle button");
						initSPDialog.supportSettingsSection.remoteSupportProxyAuthButtonToggle
								.click();
						// Verify 5a. Remote support proxy Authentication User
						this.returnValue = initSPDialog.supportSettingsSection.remoteSupportProxyAuthUserField
								.exists(2);
						this.returnValue = Verify
								.logAndCompare(
										this.returnValue,
										spHelper.SUCCESS
												+ "Remote support proxy auth user text field exists",
										spHelper.ERROR
												+ "Remote support proxy auth user text field does not exists");
						if (this.returnValue) {
							initSPDialog.supportSettingsSection.remoteSupportProxyAuthUserField
									.clearText();
							Utility.log("Setting the Remote support proxy Auth user  as '"
									+ validUser + "'");
							initSPDialog.supportSettingsSection.remoteSupportProxyAuthUserField
									.setText(validUser);
						}

						// Verify 5b. Remote support proxy Authentication
						// password
						this.returnValue = initSPDialog.supportSettingsSection.remoteSupportProxyAuthPasswordField
								.exists(2);
						this.returnValue = Verify
								.logAndCompare(
										this.returnValue,
										spHelper.SUCCESS
												+ "Remote support proxy Auth password text field exists",
										spHelper.ERROR
												+ "Remote support proxy Auth password text field does not exists");
						if (this.returnValue) {
							initSPDialog.supportSettingsSection.remoteSupportProxyAuthPasswordField
									.clearText();
							Utility.log("Setting the Remote support proxy Auth password  as '"
									+ validPwd + "'");
							initSPDialog.supportSettingsSection.remoteSupportProxyAuthPasswordField
									.setText(validPwd);
						}
					}
				}
			}
			// Verify ability to initialize the Service processor by clicking the initialize SP button
			this.returnValue = this.returnValue
					& Verify.logAndCompare(clickInitializeAndOpenSPSetup(),
							spHelper.SUCCESS + "Successfully opened service processor setup dialog ",
							spHelper.ERROR + "Failed to open service processor setup dialog");
		}
		return this.returnValue;
	}

    /**
     * Initializes a new service processor with the remote support proxy enabled.
     * <ul>
     * <li>The Verification points include:
     * <li>Verify that the SP setup screen is available.
     * <li>Verify that the 'Initialize new Service Processor' radio button exists and is selected.
     * <li>If (isNTP) fill the NTP fields, else fill the mandatory time and date fields.
     * <li>Fill the mandatory credentials fields.
     * <li>If (isEmailNotification) fill the mandatory email notification fields, else disable email notifications.
     * <li>Verify that the remote support proxy toggle is disabled, enable it and set protocol, name/IP and port.
     * <li>Verify that the initialize and open service processor setup button can be clicked.
     * </ul>
     * 
     * @param validProtocol remote support proxy protocol to select
     * @param validNameIp remote support proxy name or IP
     * @param validPort remote support proxy port
     * @param isNTP whether NTP fields are filled instead of time and date fields
     * @param isEmailNotification whether email notification fields are filled
     * @return true if all verifications passed
     */

    public boolean verifyInitSPWithRemoteProxyServer(String validProtocol, String validNameIp, String validPort,boolean isNTP,boolean isEmailNotification){
    	
    	// Sets up the proxy without authentication and takes two switches. isNTP picks
    	// fillNTPFields(true) over the manual time and date helper. isEmailNotification picks
    	// filling the notification fields over turning notification off.
    	this.returnValue= SSMCGlobals.sssc.setupSPScreen.initializeSPDialog.isAvailable(2);
        this.returnValue = Verify.logAndCompare(this.returnValue, spHelper.SUCCESS + "SP Setup screen is available", spHelper.ERROR + "SP Setup screen is not available");

        if (this.returnValue) {
        	Utility.log("This method is used to verify the initializeSPButton Service processor with full duplex enabled ");
        	Utility.log("Selecting 'Initialization Type' menu item from the drop down menu");
			initSPDialog.dialogMenu.selectItem("Setup Type");
			this.returnValue = initSPDialog.initializationType.setupNewSPRadioButton.exists(2);
			this.returnValue = Verify.logAndCompare(this.returnValue, spHelper.SUCCESS +"The 'Initialize new Service Processor' radio button exists." , spHelper.ERROR +"The 'Initialize new Service Processor' radio button does not exist.");
            if (this.returnValue) {
				this.returnValue = initSPDialog.initializationType.setupNewSPRadioButton
						.isSelected();
				this.returnValue = Verify.logAndCompare(this.returnValue, spHelper.SUCCESS + "'Initialize new Service Processor' radio button::Pass::Expected state-'Selected' and Actual state-'Selected'.", spHelper.ERROR + "'Initialize new Service Processor' radio button-Fail::Expected state-'Selected' and Actual state-'Unselected'");
			}
            
    
            if(isNTP)
            {
            	this.returnValue &= Verify.logAndCompare(fillNTPFields(true), spHelper.SUCCESS+"Successfully filled NTP values", spHelper.ERROR+"Failed in filling NTP values.");
            }  
            else
            {
            	this.returnValue &= Verify.logAndCompare(fillMandatoryTimeandDatefields(), spHelper.SUCCESS+"Successfully filled mandatory 'Time and Date' fields", spHelper.ERROR+"Failed in filling mandatory 'Time and Date' fields.");
            }
            	
            this.returnValue &= Verify.logAndCompare(fillMandatoryCredentialsFields(), spHelper.SUCCESS+"Successfully filled mandatory 'Credentials' fields", spHelper.ERROR+"Failed in filling mandatory 'Credentials' fields.");
            	
            // When notification is to be off, disableEmailNotificationToggle returns the shared
            // returnValue, which it sets to true only if it clicks. &= saved the current value
            // first, so that step keeps a pass a pass and a failure a failure.
            if(isEmailNotification)
            {
            	this.returnValue &= Verify.logAndCompare(fillMandatoryEmailNotificationFields(), spHelper.SUCCESS+"Successfully filled mandatory 'email notification' fields", spHelper.ERROR+"Failed in filling mandatory email notifications fields");
            }
            else
            	this.returnValue &=disableEmailNotificationToggle();
            
             //enable Remote support Proxy toggle button
             if(this.returnValue)
             {
     			// The proxy block runs only when every earlier step passed; otherwise the proxy is
     			// left as found and initialize is still attempted below.
     			this.returnValue= ! initSPDialog.supportSettingsSection.remoteSupportProxyButtonToggle.isToggleOn();
     			this.returnValue = Verify.logAndCompare(this.returnValue, spHelper.SUCCESS + "PASS Expected::Disabled Actual::Disabled", spHelper.ERROR +"FAIL Expected::Disabled Actual::Enabled");
     			
     			if (this.returnValue) {
     				Utility.log("Enabling the Remote Support Proxy toggle button");
     				initSPDialog.supportSettingsSection.remoteSupportProxyButtonToggle.click();
     				this.returnValue = initSPDialog.supportSettingsSection.remoteSupportProtocolMenu.exists(2);
     				this.returnValue = Verify.logAndCompare(this.returnValue, spHelper.SUCCESS + "Remote support proxy protocol menu exists" , spHelper.ERROR +"Remote support proxy protocol menu does not exists");
     				if (this.returnValue) {
     					Utility.log("Selecting the Remote support proxy Protocol as '" + validProtocol + "'");
     					initSPDialog.supportSettingsSection.remoteSupportProtocolMenu.selectItem(validProtocol);
					}
     				this.returnValue &= Verify.logAndCompare(initSPDialog.supportSettingsSection.remoteSupportProxyNameIPField.exists(2), spHelper.SUCCESS + "Remote support proxy name/ip text field exists" , spHelper.ERROR +"Remote support proxy name/ip text field does not exists");

     				if (this.returnValue) {
     					initSPDialog.supportSettingsSection.remoteSupportProxyNameIPField.clearText();
     					Utility.log("Setting the Remote support proxy Name/IP as '" + validNameIp + "'");
     					initSPDialog.supportSettingsSection.remoteSupportProxyNameIPField.setText(validNameIp);
					}
     				this.returnValue &= Verify.logAndCompare(initSPDialog.supportSettingsSection.remoteSupportProxyPortField.exists(2), spHelper.SUCCESS + "Remote support proxy port text field exists" , spHelper.ERROR + "Remote support proxy port text field does not exists");

     				if (this.returnValue) {
     					initSPDialog.supportSettingsSection.remoteSupportProxyPortField.clearText();
     					Utility.log("Setting the Remote support proxy Port as '" + validPort + "'");
     					initSPDialog.supportSettingsSection.remoteSupportProxyPortField.setText(validPort);
					}
				}
             }
     		// Runs whether or not the proxy block ran; &= keeps any earlier failure.
     		this.returnValue &= Verify.logAndCompare(clickInitializeAndOpenSPSetup(), spHelper.SUCCESS + "Successfully opened service processor setup dialog " , spHelper.ERROR + "Failed to open service processor setup dialog");
     	
         }
        return this.returnValue;
    }
    
    /**
     * Initializes a new service processor with the remote support proxy disabled.
     * <ul>
     * <li>The Verification points include:
     * <li>Verify that the SP setup screen is available.
     * <li>Verify that the 'Initialize new Service Processor' radio button exists and is selected.
     * <li>Fill the mandatory time and date fields and the mandatory credentials fields.
     * <li>Disable email notifications.
     * <li>Disable the remote support proxy toggle if it is enabled.
     * <li>Verify that the initialize and open service processor setup button can be clicked.
     * </ul>
     * 
     * @return true if all verifications passed
     */

    public boolean verifyInitSPWithRemoteSupportProxyDisabled(){
    	
    	// Fills the mandatory time, date and credentials, turns email notification off, and turns
    	// the proxy off if it is on. The proxy toggle's state is not part of the result.
    	this.returnValue= SSMCGlobals.sssc.setupSPScreen.initializeSPDialog.isAvailable(2);
        this.returnValue = Verify.logAndCompare(this.returnValue, spHelper.SUCCESS + "SP Setup screen is available", spHelper.ERROR + "SP Setup screen is not available");

        if (this.returnValue) {
        	Utility.log("This method is used to verify the initializeSPButton Service processor with full duplex enabled ");
        	Utility.log("Selecting 'Initialization Type' menu item from the drop down menu");
			initSPDialog.dialogMenu.selectItem("Setup Type");
			this.returnValue = initSPDialog.initializationType.setupNewSPRadioButton.exists(2);
			this.returnValue = Verify.logAndCompare(this.returnValue, spHelper.SUCCESS +"The 'Initialize new Service Processor' radio button exists." , spHelper.ERROR +"The 'Initialize new Service Processor' radio button does not exist.");
            if (this.returnValue) {
				this.returnValue = initSPDialog.initializationType.setupNewSPRadioButton
						.isSelected();
				this.returnValue = Verify.logAndCompare(this.returnValue, spHelper.SUCCESS + "'Initialize new Service Processor' radio button::Pass::Expected state-'Selected' and Actual state-'Selected'.", spHelper.ERROR + "'Initialize new Service Processor' radio button-Fail::Expected state-'Selected' and Actual state-'Unselected'");
			}
            	
        	this.returnValue &= Verify.logAndCompare(fillMandatoryTimeandDatefields(), spHelper.SUCCESS+"Successfully filled mandatory 'Time and Date' fields", spHelper.ERROR+"Failed in filling mandatory 'Time and Date' fields.");
        	        	
            this.returnValue &= Verify.logAndCompare(fillMandatoryCredentialsFields(), spHelper.SUCCESS+"Successfully filled mandatory 'Credentials' fields", spHelper.ERROR+"Failed in filling mandatory 'Credentials' fields.");
            	
            // disableEmailNotificationToggle returns the shared value, true only when it clicked,
            // so with &= this step never lowers the result.
            this.returnValue &=disableEmailNotificationToggle();
            
             //disable Remote support Proxy toggle button if it is enabled
             if(initSPDialog.supportSettingsSection.remoteSupportProxyButtonToggle.isToggleOn())
             {
     			// Reached only when isToggleOn reported on. The click is followed by a 2-second
     			// pause and no re-check of the state.
     			Utility.log("Remote Support Proxy toggle button is enabled");
     			Utility.log("Disabling the Remote Support Proxy toggle button");
     			initSPDialog.supportSettingsSection.remoteSupportProxyButtonToggle.click();
				Utility.sleep(2, TimeUnit.SECONDS);
				this.returnValue &= true;
             }
             else
            	 Utility.log("Remote Support Proxy toggle button is already disabled");
             
     		this.returnValue &= Verify.logAndCompare(clickInitializeAndOpenSPSetup(), spHelper.SUCCESS + "Successfully opened service processor setup dialog " , spHelper.ERROR + "Failed to open service processor setup dialog");
         }
        return this.returnValue;
    }

	/**
	 * This method verifies the Initialize Service Processor page with Policy Server enabled for
	 * Authentication Proxy
	 */
	public boolean verifySPWithPolicyServerEnabledForAuthProxy(){

		// Turns on the policy server and sets its name and port. It then turns on the policy
		// server's proxy, which must default to HTTP, and sets its server and port. Finally it
		// turns on proxy authentication and sets user and password from the data sheet before
		// initializing.
		Utility.log("This method is used to verify the 'Initialize Service Processor' Page with 'Policy Server' enabled for Authentication Proxy");
		
		SelectorMenu dialogmenu = initSPDialog.dialogMenu;
		Utility.log("Selecting 'Initialization Type' menu item from the drop down menu");
		dialogmenu.selectItem("Setup Type");

		/**
		 * Verifying whether 'Initialize new Service Processor' radio button is exists or not
		 */
		returnValue = Verify.logAndCompare(initSPDialog.initializationType.setupNewSPRadioButton.exists(2), 
				SPHelper.SUCCESS+"The 'Initialize new Service Processor' radio button exists.",
				SPHelper.ERROR+"The 'Initialize new Service Processor' radio button does not exist.");

		/**
		 * Verifying whether 'Initialize new Service Processor' is selected or not.
		 * by default 'Initialize new Service Processor' should be selected.
		 */
		if(returnValue){
			// Checked only when the radio exists; every later step ANDs into this result.
			returnValue &= Verify.logAndCompare(initSPDialog.initializationType.setupNewSPRadioButton.isSelected(),
					SPHelper.SUCCESS+"'Initialize new Service Processor' radio button::Pass::Expected state-'Selected' and Actual state-'Selected'.", 
					SPHelper.ERROR+"'Initialize new Service Processor' radio button-Fail::Expected state-'Selected' and Actual state-'Unselected'");
		}
		
		/**
		 * Filling 'Mandatory Time and Date' fields under 'Setup-> Initialize new Service Processor'
		 */
		returnValue&=Verify.logAndCompare(fillMandatoryTimeandDatefields(),
				SPHelper.SUCCESS+"Successfully filled mandatory 'Time and Date' fields", 
				SPHelper.ERROR+"Failed in filling mandatory 'Time and Date' fields.");

		/**
		 * Filling 'Mandatory Credentials' fields under 'Setup-> Initialize new Service Processor'
		 */

		returnValue&=Verify.logAndCompare(fillMandatoryCredentialsFields(),
				SPHelper.SUCCESS+"Successfully filled mandatory 'Credentials' fields",
				SPHelper.ERROR+"Failed in filling mandatory 'Credentials' fields.");

		/**
		 * Filling 'Mandatory Email notification' fields under 'Setup-> Initialize new Service Processor'
		 */

		returnValue&=Verify.logAndCompare(fillMandatoryEmailNotificationFields(), 
				SPHelper.SUCCESS+"Successfully filled mandatory 'email notification' fields",
				SPHelper.ERROR+"Failed in filling mandatory email notifications fields");

		/**
		 * Verifying whether Axeda radio button is exists or not
		 */


		returnValue&=Verify.logAndCompare(initSPDialog.supportSettingsSection.axedaRadioButton.exists(2), 
				SPHelper.SUCCESS+"Axeda radio button exists.",
				SPHelper.ERROR+"Axeda radio button does not exist.");

		/**
		 * Axeda radio button should be selected by default
		 */
		if(returnValue){
			returnValue&=Verify.logAndCompare(initSPDialog.supportSettingsSection.axedaRadioButton.isSelected(), 
					SPHelper.SUCCESS+"Axeda radio button::Pass:Expected state-'Selected' and Actual State-'Selected'", 
					SPHelper.ERROR+"Axeda radio button::Fail:Expected state-'Selected' and Actual State-'Unselected'");
		}


		/**
		 * Verifying whether 'Policy Server Toggle' button is disabled or not
		 */
		if(returnValue){
			// Every toggle in this method must be off before it is clicked on. A toggle found on
			// stops the guarded clicks and typing, while the unguarded field-existence checks keep
			// running and logging.
			returnValue&=Verify.logAndCompare(!initSPDialog.supportSettingsSection.policyServerButtonToggle.isToggleOn(), 
					SPHelper.SUCCESS+"Policy Server Toggle button::Pass:Expected state-'Disabled' and Actual State-'Disabled'",
					SPHelper.ERROR+"Policy Server  Toggle button::Fail:Expected state-'Disabled' and Actual State-'Enabled'");
		}

		/**
		 * Turning 'Policy Server Toggle Button ON' 
		 */

		if(returnValue){
			Utility.log("Clicking on 'Policy Server' toggle button");
			initSPDialog.supportSettingsSection.policyServerButtonToggle.click();
		}

		/**
		 * Verifying whether 'Policy Server name' field is present or not 
		 */
		returnValue&=Verify.logAndCompare(initSPDialog.supportSettingsSection.policyServerNameField.exists(2),
				SPHelper.SUCCESS+"Policy Server name field exists",
				SPHelper.ERROR+"Policy Server name field does not exist");

		/**
		 * Entering the policy server name
		 */

		if(returnValue){
			Utility.log("Entering the policy server IP"+policyServerIP);
			initSPDialog.supportSettingsSection.policyServerNameField.setText(policyServerIP);
		}
		/**
		 * Verifying whether 'Policy Server Port' field is present or not
		 */
		returnValue&=Verify.logAndCompare(initSPDialog.supportSettingsSection.policyServerPortField.exists(2), 
				SPHelper.SUCCESS+"Policy Server port field exists", 
				SPHelper.ERROR+"Policy Server port field does not exist");

		/**
		 * Entering the policy server port
		 */
		if(returnValue){
			initSPDialog.supportSettingsSection.policyServerPortField.clearText();
			Utility.log("Entering the policy server Port"+datasheet.get("PolicyServerPort"));
			initSPDialog.supportSettingsSection.policyServerPortField.setText(datasheet.get("PolicyServerPort"));
		}

		/**
		 * Verifying whether 'Policy Manager Proxy Server' toggle button is disabled or not
		 */

		if(returnValue){
			returnValue&=Verify.logAndCompare(!initSPDialog.supportSettingsSection.policyMgrProxyServerButtonToggle.isToggleOn(),
					SPHelper.SUCCESS+"'Policy Manager Proxy Server' Toggle button::Pass:Expected state-'Disabled' and Actual State-'Disabled'.", 
					SPHelper.ERROR+"'Policy Manager Proxy Server' Toggle button::Fail:Expected state-'Disabled' and Actual State-'Enabled'");
		}
		/**
		 * Turning ON the Policy Manager Proxy Server Toggle button
		 */
		if(returnValue){
			Utility.log("Clicking on 'Policy Manager Proxy Server' toggle button");
			initSPDialog.supportSettingsSection.policyMgrProxyServerButtonToggle.click();
		}
		/**
		 * Verifying whether Policy Manager Proxy Server protocol menu exists or not
		 */
		returnValue&=Verify.logAndCompare(initSPDialog.supportSettingsSection.policyMgrProxyServerProtocolMenu.exists(2), 
				SPHelper.SUCCESS+"'Policy Manager Proxy Server' protocol menu exists",
				SPHelper.ERROR+"'Policy Manager Proxy Server' HTTP protocol menu does not exists");

		/**
		 * Verifying whether HTTP protocol is selected or not
		 */
		if(returnValue){
			// The proxy protocol must already read HTTP; this method keeps the default and selects
			// nothing.
			String policyProxyProtocol=initSPDialog.supportSettingsSection.policyMgrProxyServerProtocolMenu.selectedText();
			returnValue&=Verify.logAndCompare(policyProxyProtocol.equals("HTTP"),
					SPHelper.SUCCESS+"'Policy Manager Proxy Server' HTTP Protocol menu::Pass:Expected state-'Selected' and Actual State-'Selected'", 
					SPHelper.ERROR+"'Policy Manager Proxy Server' HTTP  protocol menu ::Fail:Expected state-'Selected' and Actual State-'Unselected'");
		}
		/**
		 *Verifying whether Policy Manager Proxy Server name text field is present or not
		 */
		
		if(returnValue){
			returnValue&=Verify.logAndCompare(initSPDialog.supportSettingsSection.policyMgrProxyServerNameField.exists(2),
					SPHelper.SUCCESS+"'Policy Server Proxy ' HTTP Proxy server name textfield exists",	
					SPHelper.ERROR+"'Policy Server Proxy ' HTTP Proxy server name textfield does not exist");
		}
		/**
		 *Entering the policy manager proxy server name
		 */
		if(returnValue){
			Utility.log("Entering the policy server IP:"+datasheet.get("PolicyHTTPServer"));
			initSPDialog.supportSettingsSection.policyMgrProxyServerNameField.setText(datasheet.get("PolicyHTTPServer"));
		}
		/**
		*Verifying the Policy Manager Proxy HTTP Server port field exists or not
		*/
		returnValue&=Verify.logAndCompare(initSPDialog.supportSettingsSection.policyMgrProxyServerPortField.exists(2),
				SPHelper.SUCCESS+"'Policy Manager Proxy Server' HTTP Proxy server Port textfield exists",	
				SPHelper.ERROR+"'Policy Manager Proxy Server' HTTP Proxy server port textfield does not exist");

		/**
		 *Entering the policy manager proxy server port
		 */
		if(returnValue){
			Utility.log("Entering the policy server Port:"+datasheet.get("PolicyHTTPPort"));
			initSPDialog.supportSettingsSection.policyMgrProxyServerPortField.clearText();

			initSPDialog.supportSettingsSection.policyMgrProxyServerPortField.setText(datasheet.get("PolicyHTTPPort"));
		}

		/**
		 * Verifying whether Policy Manager Proxy Server Authentication server toggle button is disabled or not
		 */

		if(returnValue){
			returnValue&=Verify.logAndCompare(!initSPDialog.supportSettingsSection.policyMgrProxyServerAuthButtonToggle.isToggleOn(),
					SPHelper.SUCCESS+"Proxy Authentication Server  Toggle button::Pass:Expected state-'Disabled' and Actual State-'Disabled'",
					SPHelper.ERROR+"Proxy Authentication Toggle button::Fail:Expected state-'Disabled' and Actual State-'Enabled'");
		}
		/**
		 * Toggle on the Policy Manager Proxy Server Authentication server toggle button
		 */

		if(returnValue){
			Utility.log("Clicking on Policy Manager Proxy Authentication server toggle button");
			initSPDialog.supportSettingsSection.policyMgrProxyServerAuthButtonToggle.click();
		}

		/**
		 * Verifying if Policy Manager Authentication Server User textfield exists or not
		 */

		returnValue&=Verify.logAndCompare(initSPDialog.supportSettingsSection.policyMgrProxyServerAuthUserField.exists(2),
				SPHelper.SUCCESS+"Policy Manager Authentication Server User textfield exist",
				SPHelper.ERROR+"Policy Manager Authentication Server User textfield does not exist");
		/**
		 * *Entering the policy server Authentication User name
		 */
		if(returnValue){
			// User and password are typed without clearText, unlike the two port fields.
			initSPDialog.supportSettingsSection.policyMgrProxyServerAuthUserField.setText(datasheet.get("PolicyAuthUser"));
		}
		/**
		 * Verifying whether Policy Manager Authentication Server Password textfield exist or not
		 */

		returnValue&=Verify.logAndCompare(initSPDialog.supportSettingsSection.policyMgrProxyServerAuthPasswordField.exists(2),
				SPHelper.SUCCESS+"Policy Manager Authentication Server Password textfield exist",
				SPHelper.ERROR+"Policy Manager Authentication Server Password textfield does not exist");
		/**
		 * *Entering the policy server Authentication password
		 */
		if(returnValue){
			initSPDialog.supportSettingsSection.policyMgrProxyServerAuthPasswordField.setText(datasheet.get("PolicyAuthPassword"));
		}

		
		/**
		 * Cliking on Initialize button at the last
		 */
		returnValue&=Verify.logAndCompare(clickInitializeAndOpenSPSetup(), 
				SPHelper.SUCCESS+"Successfully opened service processor setup dialog ",
				SPHelper.ERROR+"Failed to open service processor setup dialog");
		
		return returnValue;

	}

	/**
	 * This method is used to verify the "Initialize Service Processor" page with 'Policy Server' enabled for HTTP proxy 
	 * @return true if the verification is successful
	 */
	public boolean verifySPWithPolicyServerEnabledForHTTPProxy(){
		// HTTP proxy variant without authentication. Each step is combined with a local copy of
		// the result so far, and the proxy protocol must already read HTTP.
		Utility.log("This method is used to verify the 'Initialize Service Processor' Page with 'Policy Server' enabled for HTTP Proxy");
		
		Utility.log("Selecting 'Initialization Type' menu item from the drop down menu");
		initSPDialog.dialogMenu.selectItem("Setup Type");

		//Verify that 'Initialize new Service Processor' radio button exists
		this.returnValue = Verify.logAndCompare(initSPDialog.initializationType.setupNewSPRadioButton.exists(2),SPHelper.SUCCESS+"The 'Initialize new Service Processor' radio button exists.",SPHelper.ERROR+"The 'Initialize new Service Processor' radio button does not exist." );
     
		//Verify that 'Initialize new Service Processor' radio button is selected by default.
		if(this.returnValue){
		   // The ok… locals snapshot returnValue between steps. Each next line runs its check and
		   // then ANDs with the snapshot, so every check is still logged after a failure.
		   boolean okIsTabSelected=this.returnValue;
		   this.returnValue=okIsTabSelected&Verify.logAndCompare(initSPDialog.initializationType.setupNewSPRadioButton.isSelected(),SPHelper.SUCCESS+"'Initialize new Service Processor' radio button::Pass::Expected state-'Selected' and Actual state-'Selected'.",SPHelper.ERROR+"'Initialize new Service Processor' radio button-Fail::Expected state-'Selected' and Actual state-'Unselected'");
		}

		boolean okIsNewRadioButtonSelected=this.returnValue;

		// Filling Mandatory Time and Date fields //
		this.returnValue=okIsNewRadioButtonSelected & Verify.logAndCompare(fillMandatoryTimeandDatefields(),SPHelper.SUCCESS+"Successfully filled mandatory 'Time and Date' fields",SPHelper.ERROR+"Failed in filling mandatory 'Time and Date' fields.");

		boolean okTimeAndDateFields=this.returnValue;

		// Filling Mandatory Credentials //
		this.returnValue=okTimeAndDateFields & Verify.logAndCompare(fillMandatoryCredentialsFields(),SPHelper.SUCCESS+"Successfully filled mandatory 'Credentials' fields",SPHelper.ERROR+"Failed in filling mandatory 'Credentials' fields.");

		boolean okCredentialsFields=this.returnValue;

		// Filling Mandatory Email Notification Fields //
		this.returnValue=okCredentialsFields & Verify.logAndCompare(fillMandatoryEmailNotificationFields(),SPHelper.SUCCESS+"Successfully filled mandatory 'email notification' fields",SPHelper.ERROR+"Failed in filling mandatory email notifications fields");
		
		boolean okEmailFields=this.returnValue;
		
		//Verify that 'Axeda radio button' exists
				this.returnValue=okEmailFields & Verify.logAndCompare(initSPDialog.supportSettingsSection.axedaRadioButton.exists(2),SPHelper.SUCCESS+"Axeda radio button exists.",SPHelper.ERROR+"Axeda radio button does not exist.");

		//Verify that 'Axeda radio button' is selected
				if(this.returnValue){
				boolean okAxedaRadioButtonExists=this.returnValue;
				this.returnValue=okAxedaRadioButtonExists & Verify.logAndCompare(initSPDialog.supportSettingsSection.axedaRadioButton.isSelected(),SPHelper.SUCCESS+"Axeda radio button::Pass:Expected state-'Selected' and Actual State-'Selected'",SPHelper.ERROR+"Axeda radio button::Fail:Expected state-'Selected' and Actual State-'Unselected'");
				}
		
		//Verify Default Disabled state of 'Policy Server' toggle button
					boolean okAxedaRadioButtonSelected=this.returnValue;

					// isToggleOn()==false is the same test as the negation used in the other
					// policy scenarios.
					this.returnValue=okAxedaRadioButtonSelected& Verify.logAndCompare(initSPDialog.supportSettingsSection.policyServerButtonToggle.isToggleOn()==false,SPHelper.SUCCESS+"Policy Server Toggle button::Pass:Expected state-'Disabled' and Actual State-'Disabled'",SPHelper.ERROR+"Policy Server Toggle button::fail:Expected state-'Disabled' and Actual State-'Enabled'");


					//Click on Policy Server Toggle Button
					if(this.returnValue){ 
					Utility.log("Clicking on Policy Server toggle button");
					initSPDialog.supportSettingsSection.policyServerButtonToggle.click();
					}
					
		//Verify that 'Policy server' Name field exists
		boolean okPolicyServerToggle=this.returnValue;
		this.returnValue=okPolicyServerToggle&Verify.logAndCompare(initSPDialog.supportSettingsSection.policyServerNameField.exists(2),SPHelper.SUCCESS+"Policy Server name field exists",SPHelper.ERROR+"Policy Server name field does not exist");
		
		//Setting policy server name
		if(this.returnValue){
		Utility.log("Entering the policy server IP"+ policyServerIP);
		initSPDialog.supportSettingsSection.policyServerNameField.setText(policyServerIP);
		}
		
		//Verify that 'Policy server' Port field exists
		this.returnValue=this.returnValue & Verify.logAndCompare(initSPDialog.supportSettingsSection.policyServerPortField.exists(2),SPHelper.SUCCESS+"Policy Server port field exists",SPHelper.ERROR+"Policy Server port field does not exist");
		
		//Clearing and setting 'Policy server' Port
		if(this.returnValue){
		initSPDialog.supportSettingsSection.policyServerPortField.clearText();
		
		
		Utility.log("Entering the policy server Port" + datasheet.get("PolicyServerPort"));
		initSPDialog.supportSettingsSection.policyServerPortField.setText(datasheet.get("PolicyServerPort"));
		}

		//Verify Default Disabled state of 'Policy Server Proxy' toggle button
		boolean okClearSetPolicyServerPort=this.returnValue;

		this.returnValue=okClearSetPolicyServerPort& Verify.logAndCompare(initSPDialog.supportSettingsSection.policyMgrProxyServerButtonToggle.isToggleOn()==false,SPHelper.SUCCESS+"'Policy Server Proxy' Toggle button::Pass:Expected state-'Disabled' and Actual State-'Disabled'",SPHelper.ERROR+"'Policy Server Proxy' Toggle button::Fail:Expected state-'Disabled' and Actual State-'Enabled'");

		//Click on Policy Server Proxy Configuration Toggle Button
		if(this.returnValue){ 
		Utility.log("Clicking on 'Policy Server Proxy' toggle button");
		initSPDialog.supportSettingsSection.policyMgrProxyServerButtonToggle.click();
		}
		
		//Verify that 'Proxy' Protocol Menu exists
		boolean okOpenPolicyServerProxyToggleClick=this.returnValue;

		this.returnValue=okOpenPolicyServerProxyToggleClick&Verify.logAndCompare(initSPDialog.supportSettingsSection.policyMgrProxyServerProtocolMenu.exists(2),SPHelper.SUCCESS+"'Policy Manager Proxy Server' HTTP protocol menu  exists",SPHelper.ERROR+"'Policy Server Proxy' HTTP  protocol menu does not exists");
		
		//Verify that Protocol  is HTTP
		if(this.returnValue){
			boolean okProxyTypeVerification=this.returnValue;
			this.returnValue=okProxyTypeVerification & Verify.logAndCompare(initSPDialog.supportSettingsSection.policyMgrProxyServerProtocolMenu.selectedText().equals("HTTP"),SPHelper.SUCCESS+"'Policy Server Proxy' protocol menu::Pass:Expected state-'Selected' and Actual State-'Selected'",SPHelper.ERROR+"'Policy Server' protocol menu::Fail:Expected state-'Selected' and Actual State-'Unselected'");
		}
		
		boolean okProxyTypeHTTP=this.returnValue;
		
		// The proxy name field's existence is checked only when the protocol read HTTP.
		if(this.returnValue){
        
			//Verify that 'Proxy' Name field exists
			this.returnValue=okProxyTypeHTTP & Verify.logAndCompare(initSPDialog.supportSettingsSection.policyMgrProxyServerNameField.exists(2),SPHelper.SUCCESS+"'Policy Server Proxy' HTTP Proxy server name textfield exists",SPHelper.ERROR+"'Policy Server Proxy' HTTP Proxy server name textfield does not exist");
		}
		
		//Setting text with respect to Name field
		if(this.returnValue){
		Utility.log("Entering the policy server IP:" + datasheet.get("PolicyHTTPServer"));
		initSPDialog.supportSettingsSection.policyMgrProxyServerNameField.setText(datasheet.get("PolicyHTTPServer"));
		}
       
		//Verify that 'Proxy' Port field exists
		this.returnValue=Verify.logAndCompare(initSPDialog.supportSettingsSection.policyMgrProxyServerPortField.exists(2),SPHelper.SUCCESS+"'Policy Server Proxy' HTTP Proxy server Port textfield exists",SPHelper.ERROR+"'Policy Server Proxy' HTTP Proxy server port textfield does not exist");

		//Setting text with respect to Port field
		if(this.returnValue){
		Utility.log("Entering the policy server Port:"+ datasheet.get("PolicyHTTPPort"));
		initSPDialog.supportSettingsSection.policyMgrProxyServerPortField.clearText();
		initSPDialog.supportSettingsSection.policyMgrProxyServerPortField.setText(datasheet.get("PolicyHTTPPort"));
		}
		
		boolean okValueEnteredInPortField=this.returnValue;
		
		//Clicking on Initialize Button and Initializing SP//

		this.returnValue=okValueEnteredInPortField&Verify.logAndCompare(clickInitializeAndOpenSPSetup(),SPHelper.SUCCESS+"Successfully opened service processor setup dialog ",SPHelper.ERROR+"Failed to open service processor setup dialog");

		return this.returnValue;
	}

    /**
     * SOCKS variant of the policy server scenario. After confirming the proxy protocol defaults to
     * HTTP, it switches the menu to SOCKS5 and types the SOCKS server and port from the data
     * sheet. No authentication is configured.
     */
    public boolean verifySPWithPolicyServerEnabledForSOCKSProxy(){
        
        Utility.log("This method is used to verify the 'Initialize Service Processor' Page with 'Policy Server' enabled for SOCKS Proxy");
        
        Utility.log("Selecting 'Initialization Type' menu item from the drop down menu");
        SelectorMenu dialogMenu = InitializeSPHelper.initSPDialog.dialogMenu;
        dialogMenu.selectItem("Setup Type");
        
        returnValue = Verify.logAndCompare(InitializeSPHelper.initSPDialog.initializationType.setupNewSPRadioButton.exists(2), SPHelper.SUCCESS+"The 'Initialize new Service Processor' radio button exists.", SPHelper.ERROR+"The 'Initialize new Service Processor' radio button does not exist.");
        
        if(returnValue)
        {
            returnValue = returnValue & Verify.logAndCompare(InitializeSPHelper.initSPDialog.initializationType.setupNewSPRadioButton.isSelected(), SPHelper.SUCCESS+"'Initialize new Service Processor' radio button::Pass::Expected state-'Selected' and Actual state-'Selected'.", SPHelper.ERROR+"'Initialize new Service Processor' radio button-Fail::Expected state-'Selected' and Actual state-'Unselected'");
            
        }
        
        returnValue = returnValue & Verify.logAndCompare(fillMandatoryTimeandDatefields(),SPHelper.SUCCESS+"Successfully filled mandatory 'Time and Date' fields",
                SPHelper.ERROR+"Failed in filling mandatory 'Time and Date' fields.");
        
        returnValue = returnValue & Verify.logAndCompare(fillMandatoryCredentialsFields(),SPHelper.SUCCESS+"Successfully filled mandatory 'Credentials' fields",
                SPHelper.ERROR+"Failed in filling mandatory 'Credentials' fields.");
        
        returnValue = returnValue & Verify.logAndCompare(fillMandatoryEmailNotificationFields(),SPHelper.SUCCESS+"Successfully filled mandatory 'email notification' fields",
                SPHelper.ERROR+"Failed in filling mandatory email notifications fields");
        
        returnValue = returnValue & Verify.logAndCompare(initSPDialog.supportSettingsSection.axedaRadioButton.exists(2), SPHelper.SUCCESS+"Axeda radio button exists.", SPHelper.ERROR+"Axeda radio button does not exist.");
        
        if(returnValue)
        {
            returnValue = returnValue & Verify.logAndCompare(initSPDialog.supportSettingsSection.axedaRadioButton.isSelected(), 
                    SPHelper.SUCCESS+"Axeda radio button::Pass:Expected state-'Selected' and Actual State-'Selected'",
                    SPHelper.ERROR+"Axeda radio button::Fail:Expected state-'Selected' and Actual State-'Unselected'.");
        }
        
        if(returnValue)
        {
            returnValue = returnValue & Verify.logAndCompare(!initSPDialog.supportSettingsSection.policyServerButtonToggle.isToggleOn(), 
                    SPHelper.SUCCESS+"Policy Server Toggle button::Pass:Expected state-'Disabled' and Actual State-'Disabled'",
                    SPHelper.ERROR+"Policy Server Toggle button::Fail:Expected state-'Disabled' and Actual State-'Enabled'");
        }
        
        if(returnValue)
        {
            Utility.log("Clicking on Policy server toggle button");
            initSPDialog.supportSettingsSection.policyServerButtonToggle.click();
        }
        
        returnValue = returnValue & Verify.logAndCompare(initSPDialog.supportSettingsSection.policyServerNameField.exists(2), 
                SPHelper.SUCCESS+"Policy Server name field exists",
                SPHelper.ERROR+"Policy Server name field does not exist");
        
        if(returnValue)
        {
            Utility.log("Entering the policy server IP"+policyServerIP);
            initSPDialog.supportSettingsSection.policyServerNameField.setText(policyServerIP);
        }
        returnValue = returnValue & Verify.logAndCompare(initSPDialog.supportSettingsSection.policyServerPortField.exists(2), 
                SPHelper.SUCCESS+"Policy Server port field exists",
                SPHelper.ERROR+"Policy Server port field does not exist");
        if(returnValue)
        {
            Utility.log("Entering the policy server Port"+datasheet.get("PolicyServerPort"));
            
            // Typed without clearing the port field first, unlike the HTTP and authentication
            // variants.
            initSPDialog.supportSettingsSection.policyServerPortField.setText(datasheet.get("PolicyServerPort"));
        }
        if(returnValue)
        {
            returnValue = returnValue & Verify.logAndCompare(!initSPDialog.supportSettingsSection.policyMgrProxyServerButtonToggle.isToggleOn(), 
                    SPHelper.SUCCESS+"'Policy Server Proxy ' Toggle button::Pass:Expected state-'Disabled' and Actual State-'Disabled'",
                    SPHelper.ERROR+"'Policy Server Proxy '  Toggle button::Fail:Expected state-'Disabled' and Actual State-'Enabled'");
        }
        
        if(returnValue)
        {
            Utility.log("Clicking on 'Policy Server Proxy ' toggle button");
            initSPDialog.supportSettingsSection.policyMgrProxyServerButtonToggle.click();
        }
        
        returnValue = returnValue & Verify.logAndCompare(initSPDialog.supportSettingsSection.policyMgrProxyServerProtocolMenu.exists(2), 
                SPHelper.SUCCESS+"'Policy Server'  protocol menu exists",
                SPHelper.ERROR+"'Policy Server' protocol menu does not exists");
        
        if(returnValue)
        {
            returnValue = returnValue & Verify.logAndCompare((initSPDialog.supportSettingsSection.policyMgrProxyServerProtocolMenu.selectedText()).equals("HTTP"), 
                    SPHelper.SUCCESS+"'Policy Server' protocol menu ::Pass:Expected state-'Selected' and Actual State-'Selected'",
                    SPHelper.ERROR+"'Policy Server ' protocol menu::Fail:Expected state-'Selected' and Actual State-'Unselected'");
        }
        
        if(returnValue)
        {
            Utility.log("Select the Policy server SOCKS protocol menu drop down");
            
            // Switched only after the HTTP default was confirmed; the name field checked next is
            // the same one the HTTP variant fills.
            initSPDialog.supportSettingsSection.policyMgrProxyServerProtocolMenu.selectItem("SOCKS5");
            
        }
        
        if(returnValue)
        {
            returnValue = returnValue & Verify.logAndCompare(initSPDialog.supportSettingsSection.policyMgrProxyServerNameField.exists(2), 
                    SPHelper.SUCCESS+"'Policy Server Proxy' SOKCS Proxy server name textfield exists",
                    SPHelper.ERROR+"'Policy Server Proxy' SOCKS Proxy server name textfield does not exist");
            
        }
        
        if(returnValue)
        {
            Utility.log("Entering the policy server IP:"+datasheet.get("PolicySOCKSServer"));
            initSPDialog.supportSettingsSection.policyMgrProxyServerNameField.setText(datasheet.get("PolicySOCKSServer"));
            
        }
        
        returnValue = returnValue & Verify.logAndCompare(initSPDialog.supportSettingsSection.policyMgrProxyServerPortField.exists(2), 
                SPHelper.SUCCESS+"'Policy Server Proxy' HTTP Proxy server Port textfield exists",
                SPHelper.ERROR+"'Policy Server Proxy' HTTP Proxy server port textfield does not exist");
        
        if(returnValue)
        {
            Utility.log("Entering the policy server Port:"+datasheet.get("PolicySOCKSPort"));
            initSPDialog.supportSettingsSection.policyMgrProxyServerPortField.clearText();
            initSPDialog.supportSettingsSection.policyMgrProxyServerPortField.setText(datasheet.get("PolicySOCKSPort"));
        }
        
        returnValue = returnValue & Verify.logAndCompare(clickInitializeAndOpenSPSetup(), SPHelper.SUCCESS+"Successfully opened service processor setup dialog ",
                SPHelper.ERROR+"Failed to open service processor setup dialog");
        
        return returnValue;
        
    }
    
    /**
     * Method: verifySPWithSupportDataAccessEnabledToDisabled
     * 
     * This is the good scenario verification for Initialize with HP remote support access Enabled to Disabled.
     * 
     * @return boolean
     */
   
    public boolean verifySPWithSupportDataAccessEnabledToDisabled()
    {
        // After the mandatory sections are filled, the remote support access toggle must be on.
        // One click turns it off, and the off state is verified before initializing.
        Utility.log("This method is used to verify the 'Initialize Service Processor' Page with 'HP remote support access' Enabled to Disabled");
        
        Utility.log("Selecting 'Initialization Type' menu item from the drop down menu");
        SelectorMenu dialogMenu = InitializeSPHelper.initSPDialog.dialogMenu;
        dialogMenu.selectItem("Setup Type");
        
        returnValue = Verify.logAndCompare(InitializeSPHelper.initSPDialog.initializationType.setupNewSPRadioButton.exists(2), SPHelper.SUCCESS+"The 'Initialize new Service Processor' radio button exists.", SPHelper.ERROR+"The 'Initialize new Service Processor' radio button does not exist.");
        
        if(returnValue)
        {
            returnValue = returnValue & Verify.logAndCompare(InitializeSPHelper.initSPDialog.initializationType.setupNewSPRadioButton.isSelected(), SPHelper.SUCCESS+"'Initialize new Service Processor' radio button::Pass::Expected state-'Selected' and Actual state-'Selected'.", SPHelper.ERROR+"'Initialize new Service Processor' radio button-Fail::Expected state-'Selected' and Actual state-'Unselected'");
            
        }
        
        returnValue = returnValue & Verify.logAndCompare(fillMandatoryTimeandDatefields(),SPHelper.SUCCESS+"Successfully filled mandatory 'Time and Date' fields",
                SPHelper.ERROR+"Failed in filling mandatory 'Time and Date' fields.");
        
        returnValue = returnValue & Verify.logAndCompare(fillMandatoryCredentialsFields(),SPHelper.SUCCESS+"Successfully filled mandatory 'Credentials' fields",
                SPHelper.ERROR+"Failed in filling mandatory 'Credentials' fields.");
        
        returnValue = returnValue & Verify.logAndCompare(fillMandatoryEmailNotificationFields(),SPHelper.SUCCESS+"Successfully filled mandatory 'email notification' fields",
                SPHelper.ERROR+"Failed in filling mandatory email notifications fields");
        
        if(returnValue)
        {
            returnValue = returnValue & Verify.logAndCompare(initSPDialog.supportSettingsSection.hpeRemoteSupportAccessButtonToggle.isToggleOn(), 
                
                    SPHelper.SUCCESS+"'HP Remote Support Access' toggle button Pass::Expected State-'Enabled' and Actual State-'Enabled'",
                    SPHelper.ERROR+"'HP Remote Support Access' toggle button::Fail:Expected State-'Enabled' and Actual State-'Disabled'");
        }
        if(returnValue)
        {
            Utility.log("Clicking on 'HP remote support access' toggle button to disable it");
            // The click and the re-check are both guarded, so a toggle found off ends with false
            // and is not clicked.
            initSPDialog.supportSettingsSection.hpeRemoteSupportAccessButtonToggle.click();
        }
        if(returnValue)
        {
            returnValue = returnValue & Verify.logAndCompare(!initSPDialog.supportSettingsSection.hpeRemoteSupportAccessButtonToggle.isToggleOn(), 
                SPHelper.SUCCESS+"'HP Remote Support Access' toggle button after clicking Pass::Expected State-'Disabled' and Actual State-'Disabled'",
                SPHelper.ERROR+"'HP Remote Support Access' toggle button after clicking::Fail:Expected State-'Disabled' and Actual State-'Enabled'");
            
        }
        
        returnValue = returnValue & Verify.logAndCompare(clickInitializeAndOpenSPSetup(), SPHelper.SUCCESS+"Successfully opened service processor setup dialog ",
                SPHelper.ERROR+"Failed to open service processor setup dialog");
        
        return returnValue;
    }

	/* This method is used to verify the
	 * 'Initialize Service Processor' Page 'HP remote support access' toggle button from Disabled to Enabled scenario 
	 * 1.Check whether 'Initialize new Service Processor' radio button exist in the default tab'.
	 * 2.Check whether 'Initialize new Service Processor' radio button is selected in the default tab'.
	 * 3.Fill the mandatory 'Time and Date', 'Credentials' and 'email notification' fields.
	 * 4.Click on the 'HP remote-support-access' toggle button to disable it, then click it again to enable it.
	 * 5.Click on initialize and open the service processor setup dialog.
	 */
	public boolean verifySPWithSupportDataAccessDisabledToEnabled() {
		Utility.log("This method is used to verify the 'Initialize Service Processor' Page with 'HP remote support access' "
				+ " Disabled to Enabled ");

		Utility.log(
				"Selecting 'Initialization Type' menu item from the drop down menu");
		initSPDialog.dialogMenu.selectItem("Setup Type");

		returnValue = Verify.logAndCompare(
				initSPDialog.initializationType.setupNewSPRadioButton.exists(2),
				spHelper.SUCCESS
						+ "The 'Initialize new Service Processor' radio button exists.",
				spHelper.ERROR
						+ "The 'Initialize new Service Processor' radio button does not exist.");

		if (returnValue) {
			returnValue = returnValue & Verify.logAndCompare(
					initSPDialog.initializationType.setupNewSPRadioButton
							.isSelected(),
					spHelper.SUCCESS
							+ "'Initialize new Service Processor' radio button::Pass::Expected state-'Selected' and Actual state-'Selected'.",
					spHelper.ERROR
							+ "'Initialize new Service Processor' radio button-Fail::Expected state-'Selected' and Actual state-'Unselected'");
		}

		
		returnValue = returnValue & Verify.logAndCompare(
				fillMandatoryTimeandDatefields(),
					spHelper.SUCCESS
							+ "Successfully filled mandatory 'Time and Date' fields",
					spHelper.ERROR
							+ "Failed in filling mandatory 'Time and Date' fields.");
				
		returnValue = returnValue & Verify.logAndCompare(
				fillMandatoryCredentialsFields(),
					spHelper.SUCCESS
							+ "Successfully filled mandatory 'Credentials' fields",
					spHelper.ERROR
							+ "Failed in filling mandatory 'Credentials' fields.");
		
		returnValue = returnValue & Verify.logAndCompare(
				fillMandatoryEmailNotificationFields(),
					spHelper.SUCCESS
							+ "Successfully filled mandatory 'email notification' fields",
					spHelper.ERROR
							+ "Failed in filling mandatory email notifications fields");
		
		
		// The toggle must read on before the first click, off after it, and on again after the
		// second click; each state is verified before the next click.
		if (returnValue) {
			returnValue = returnValue & Verify.logAndCompare(
					initSPDialog.supportSettingsSection.hpeRemoteSupportAccessButtonToggle
							.isToggleOn(),
					spHelper.SUCCESS
							+ "'HP Remote Support Access' toggle button Pass::Expected State-'Enabled' and Actual State-'Enabled'",
					spHelper.ERROR
							+ "'HP Remote Support Access' toggle button::Fail:Expected State-'Enabled' and Actual State-'Disabled'");
		}

		if (returnValue) {
			Utility.log(
					"Clicking on 'HP remote support access ' toggle button to disable it");
			initSPDialog.supportSettingsSection.hpeRemoteSupportAccessButtonToggle
					.click();
		}

		if (returnValue) {
			returnValue = returnValue & Verify.logAndCompare(
					!(initSPDialog.supportSettingsSection.hpeRemoteSupportAccessButtonToggle
							.isToggleOn()),
					spHelper.SUCCESS
							+ "'HP Remote Support Access' toggle button Pass::Expected State-'Disabled' and Actual State-'Disabled'",
					spHelper.ERROR
							+ "'HP Remote Support Access' toggle button::Fail:Expected State-'Disabled' and Actual State-'Enabled'");
		}

		if (returnValue) {
			Utility.log(
					"Clicking on 'HP remote support access 'toggle button to enable it");
			initSPDialog.supportSettingsSection.hpeRemoteSupportAccessButtonToggle
					.click();
		}

		if (returnValue) {
			returnValue = returnValue & Verify.logAndCompare(
					(initSPDialog.supportSettingsSection.hpeRemoteSupportAccessButtonToggle
							.isToggleOn()),
					spHelper.SUCCESS
							+ "'HP Remote Support Access' toggle button after clicking Pass::Expected State-'Enabled' and Actual State-'Enabled'",
					spHelper.ERROR
							+ "'HP Remote Support Access' toggle button after clicking ::Fail:Expected State-'Enabled' and Actual State-'Disabled'");
		}

		returnValue = returnValue & Verify.logAndCompare(
				clickInitializeAndOpenSPSetup(),
					spHelper.SUCCESS
							+ "Successfully opened service processor setup dialog ",
					spHelper.ERROR
							+ "Failed to open service processor setup dialog");

		

		return returnValue;
	}
	
	
	/* This method is used to verify the
	 * 'Initialize Service Processor' Page 'Send Support Data to HP'  toggle button from Enabled to Disabled scenario 
	 * 1.Check whether 'Initialize new Service Processor' radio button exist in the default tab'.
	 * 2.Check whether 'Initialize new Service Processor' radio button is selected in the default tab'.
	 * 3.Fill the mandatory 'Time and Date', 'Credentials' and 'email notification' fields.
	 * 4.Click on the 'Send support data to HP' toggle button to disable it. 
	 * 5.Click on initialize and open the service processor setup dialog.
	 */

	public boolean verifySPWithSendSupportDataToHPEnabledToDisabled() {

		Utility.log(
				"This method is used to verify the 'Initialize Service Processor' Page with 'Send Support Data to HP ' Enabled to Disabled");

		Utility.log(
				"Selecting 'Initialization Type' menu item from the drop down menu");
		initSPDialog.dialogMenu.selectItem("Setup Type");

		returnValue = Verify.logAndCompare(
				initSPDialog.initializationType.setupNewSPRadioButton.exists(2),
				spHelper.SUCCESS
						+ "The 'Initialize new Service Processor' radio button exists.",
				spHelper.ERROR
						+ "The 'Initialize new Service Processor' radio button does not exist.");

		if (returnValue) {
			returnValue = returnValue & Verify.logAndCompare(
					initSPDialog.initializationType.setupNewSPRadioButton
							.isSelected(),
					spHelper.SUCCESS
							+ "'Initialize new Service Processor' radio button::Pass::Expected state-'Selected' and Actual state-'Selected'.",
					spHelper.ERROR
							+ "'Initialize new Service Processor' radio button-Fail::Expected state-'Selected' and Actual state-'Unselected'");
		}

		returnValue = returnValue & Verify.logAndCompare(
				fillMandatoryTimeandDatefields(),
					spHelper.SUCCESS
							+ "Successfully filled mandatory 'Time and Date' fields",
					spHelper.ERROR
							+ "Failed in filling mandatory 'Time and Date' fields.");
				
		returnValue = returnValue & Verify.logAndCompare(
				fillMandatoryCredentialsFields(),
					spHelper.SUCCESS
							+ "Successfully filled mandatory 'Credentials' fields",
					spHelper.ERROR
							+ "Failed in filling mandatory 'Credentials' fields.");
		
		returnValue = returnValue & Verify.logAndCompare(
				fillMandatoryEmailNotificationFields(),
					spHelper.SUCCESS
							+ "Successfully filled mandatory 'email notification' fields",
					spHelper.ERROR
							+ "Failed in filling mandatory email notifications fields");
		
		// After the three mandatory sections, the send-support-data toggle must be on by default.
		if (returnValue) {
			returnValue = returnValue & Verify.logAndCompare(
					initSPDialog.supportSettingsSection.sendSupportDataToHPEButtonToggle
							.isToggleOn(),
					spHelper.SUCCESS
							+ "'Send Support data to HP' toggle button Pass::Expected State-'Enabled' and Actual State-'Enabled'",
					spHelper.ERROR
							+ "'Send Support data to HP' toggle button::Fail:Expected State-'Enabled' and Actual State-'Disabled'");
		}

		if (returnValue) {
			// Credentials is selected before the click, which still targets the support section's
			// toggle; the disabled-to-enabled variant does the same.
			initSPDialog.dialogMenu.selectItem("Credentials");
			Utility.log(
					"Clicking on 'Send support data to HP' toggle button to disable it");
			initSPDialog.supportSettingsSection.sendSupportDataToHPEButtonToggle
					.click();
		}

		if (returnValue) {
			returnValue = returnValue & Verify.logAndCompare(
					!(initSPDialog.supportSettingsSection.sendSupportDataToHPEButtonToggle
							.isToggleOn()),
					spHelper.SUCCESS
							+ "'Send Support data to HP' toggle button after clicking Pass::Expected State-'Disabled' and Actual State-'Disabled'",
					spHelper.ERROR
							+ "'Send Support data to HP' toggle button after clicking::Fail:Expected State-'Disabled' and Actual State-'Enabled'");
		}

		returnValue = returnValue & Verify.logAndCompare(
				clickInitializeAndOpenSPSetup(),
					spHelper.SUCCESS
							+ "Successfully opened service processor setup dialog ",
					spHelper.ERROR
							+ "Failed to open service processor setup dialog");

		

		return returnValue;
		
	}

	/**
	 * Suppresses the compiler warning for reaching static members such as SUCCESS, ERROR and
	 * spConfig through the spHelper instance instead of the SPHelper class.
	 */
	@SuppressWarnings("static-access")
	public boolean verifySPWithSendSupportDataToHPDisabledToEnabled() {
		Utility.log("This method is used to verify the 'Initialize Service Processor' Page with 'Send Support Data to HP ' Disabled to Enabled");

		Utility.log("Selecting 'Initialization Type' menu item from the drop down menu");
		initSPDialog.dialogMenu.selectItem("Setup Type");
		returnValue = Verify
				.logAndCompare(
						initSPDialog.initializationType.setupNewSPRadioButton
								.exists(2),
						spHelper.SUCCESS
								+ "The 'Initialize new Service Processor' radio button exists.",
						spHelper.ERROR
								+ "The 'Initialize new Service Processor' radio button does not exist.");

		if (returnValue) {
			returnValue &= Verify
					.logAndCompare(
							initSPDialog.initializationType.setupNewSPRadioButton
									.isSelected(),
							spHelper.SUCCESS
									+ "'Initialize new Service Processor' radio button::Pass::Expected state-'Selected' and Actual state-'Selected'.",
							spHelper.ERROR
									+ "'Initialize new Service Processor' radio button-Fail::Expected state-'Selected' and Actual state-'Unselected'");
		}

		returnValue &= Verify
				.logAndCompare(
						fillMandatoryTimeandDatefields(),
						spHelper.SUCCESS
								+ "Successfully filled mandatory 'Time and Date' fields",
						spHelper.ERROR
								+ "Failed in filling mandatory 'Time and Date' fields.");

		returnValue &= Verify
				.logAndCompare(
						fillMandatoryCredentialsFields(),
						spHelper.SUCCESS
								+ "Successfully filled mandatory 'Credentials' fields",
						spHelper.ERROR
								+ "Failed in filling mandatory 'Credentials' fields.");

		returnValue &= Verify
				.logAndCompare(
						fillMandatoryEmailNotificationFields(),
						spHelper.SUCCESS
								+ "Successfully filled mandatory 'email notification' fields",
						spHelper.ERROR
								+ "Failed in filling mandatory email notifications fields");

		/*
		 * Verifying that 'Send Support data to HP' toggle button is Enabled by
		 * default.
		 */
		if (returnValue) {
			// These toggle checks assign rather than AND, which gives the same value because each
			// runs only while returnValue is true.
			returnValue = Verify
					.logAndCompare(
							initSPDialog.supportSettingsSection.sendSupportDataToHPEButtonToggle
									.isToggleOn(),
							spHelper.SUCCESS
									+ "'Send Support data to HP' toggle button Pass::Expected State-'Enabled' and Actual State-'Enabled'",
							spHelper.ERROR
									+ "'Send Support data to HP' toggle button::Fail:Expected State-'Enabled' and Actual State-'Disabled'");
		}

		/*
		 * Verifying the 'Send support data to HP' toggle button after clicking
		 * on it
		 */

		if (returnValue) {
			// The following line is add to navigate to the window which we want
			// to test
			initSPDialog.dialogMenu.selectItem("Credentials");
			Utility.log("Clicking on 'Send support data to HP' toggle button to disable it");
			initSPDialog.supportSettingsSection.sendSupportDataToHPEButtonToggle
					.click();
		}

		if (returnValue) {
			returnValue = Verify
					.logAndCompare(
							!initSPDialog.supportSettingsSection.sendSupportDataToHPEButtonToggle
									.isToggleOn(),
							spHelper.SUCCESS
									+ "'Send Support data to HP' toggle button after clicking Pass::Expected State-'Disabled' and Actual State-'Disabled'",
							spHelper.ERROR
									+ "'Send Support data to HP' toggle button after clicking::Fail:Expected State-'Disabled' and Actual State-'Enabled'");
		}

		/*
		 * Verifying the 'Send support data to HP' toggle button after clicking
		 * on it
		 */
		if (returnValue) {
			Utility.log("Clicking on 'Send support data to HP' toggle button to enable it");
			initSPDialog.supportSettingsSection.sendSupportDataToHPEButtonToggle
					.click();
		}

		if (returnValue) {

			returnValue = Verify
					.logAndCompare(
							initSPDialog.supportSettingsSection.sendSupportDataToHPEButtonToggle
									.isToggleOn(),
							spHelper.SUCCESS
									+ "'Send Support data to HP' toggle button after clicking Pass::Expected State-'Enabled' and Actual State-'Enabled'",
							spHelper.ERROR
									+ "'Send Support data to HP' toggle button after clicking ::Fail:Expected State-'Enabled' and Actual State-'Disabled'");
		}

		returnValue &= Verify
				.logAndCompare(
						clickInitializeAndOpenSPSetup(),
						spHelper.SUCCESS
								+ "Successfully opened service processor setup dialog ",
						spHelper.ERROR
								+ "Failed to open service processor setup dialog");
		return returnValue;
	}

	/**
	 * Same static-access suppression: spHelper is a static field used like an instance.
	 */
	@SuppressWarnings("static-access")
	public boolean verifySendEmailNotifications() {
		// Checks that the notification and send-test-email toggles are both on by default and
		// fills mail server, mail domain and address. Unlike fillMandatoryEmailNotificationFields,
		// it never turns a toggle on and does not select the Support section first.
		Utility.log("This method is used to verify send email notifications");

		/*
		 * *************************************************************************
		 * Verifying 1. Send Email Notifications toggle Button
		 * *************************************************************************
		 */

		Utility.log("Selecting 'Initialization Type' menu item from the drop down menu");
		initSPDialog.dialogMenu.selectItem("Setup Type");

		returnValue = Verify
				.logAndCompare(
						initSPDialog.initializationType.setupNewSPRadioButton
								.exists(2),
						spHelper.SUCCESS
								+ "The 'Initialize new Service Processor' radio button exists.",
						spHelper.ERROR
								+ "The 'Initialize new Service Processor' radio button does not exist.");

		if (returnValue) {
			returnValue &= Verify
					.logAndCompare(
							initSPDialog.initializationType.setupNewSPRadioButton
									.isSelected(),
							spHelper.SUCCESS
									+ "'Initialize new Service Processor' radio button::Pass::Expected state-'Selected' and Actual state-'Selected'.",
							spHelper.ERROR
									+ "'Initialize new Service Processor' radio button-Fail::Expected state-'Selected' and Actual state-'Unselected'");
		}

		returnValue &= Verify
				.logAndCompare(
						fillMandatoryTimeandDatefields(),
						spHelper.SUCCESS
								+ "Successfully filled mandatory 'Time and Date' fields",
						spHelper.ERROR
								+ "Failed in filling mandatory 'Time and Date' fields.");

		returnValue &= Verify
				.logAndCompare(
						fillMandatoryCredentialsFields(),
						spHelper.SUCCESS
								+ "Successfully filled mandatory 'Credentials' fields",
						spHelper.ERROR
								+ "Failed in filling mandatory 'Credentials' fields.");

		/* Verifying that 'Send email notification' toggle button is Enabled by default. */
		if (returnValue) {
			returnValue &= Verify
					.logAndCompare(
							initSPDialog.supportSettingsSection.emailNotificationButtonToggle.isToggleOn(),
							spHelper.SUCCESS
									+ "'Email notification' toggle button is enabled by default.",
							spHelper.ERROR
									+ "Expected State- 'Email notification' toggle button is enabled by default. and Actual State-'Disabled'");
		}

		/* Filling up the mail server and domain */
		returnValue &= Verify
				.logAndCompare(
						initSPDialog.supportSettingsSection.mailHostNameIPTextField
								.exists(2),
						spHelper.SUCCESS + "Mail hostname/IP textfield exists",
						spHelper.ERROR
								+ "Mail hostname/IP textfield does not exist");
		// Server and domain come from spConfig and the address from the MailAddress sheet entry;
		// none of the fields is cleared before typing.
		if (returnValue) {
			initSPDialog.supportSettingsSection.mailHostNameIPTextField
					.setText(spHelper.spConfig.getMailServer());
			Utility.log("Entered mail hostname/ip is :"
					+ spHelper.spConfig.getMailServer());
		}

		returnValue &= Verify
				.logAndCompare(
						initSPDialog.supportSettingsSection.mailDomainTextField
								.exists(2),
						spHelper.SUCCESS
								+ "Mail hostname domain textfield exists",
						spHelper.ERROR
								+ "Mail hostname domain textfield does not exist");
		if (returnValue) {
			initSPDialog.supportSettingsSection.mailDomainTextField
					.setText(spHelper.spConfig.getMailDomain());
			Utility.log("Entered mail host domain is :"
					+ spHelper.spConfig.getMailDomain());
		}

		/* Verifying that 'Send test email' toggle button is Enabled by default */
		if (returnValue) {
			returnValue &= Verify
					.logAndCompare(
							initSPDialog.supportSettingsSection.sendTestEmailButtonToggle.isToggleOn(),
							spHelper.SUCCESS
									+ "'Send test email' toggle button is enabled by default.",
							spHelper.ERROR
									+ "Expected State- 'Send test email' toggle button is enabled by default. and Actual State-'disabled'");
		}

		// Assignment inside this guard equals ANDing.
		if (returnValue) {
			returnValue = Verify
					.logAndCompare(
							initSPDialog.supportSettingsSection.emailAddressTextField
									.exists(2),
							spHelper.SUCCESS + "Email address textfield exist.",
							spHelper.ERROR
									+ "Email address textfield does not exist");
		}
		if (returnValue) {
			initSPDialog.supportSettingsSection.emailAddressTextField
					.setText(datasheet.get("MailAddress"));
			Utility.log("Entered email address is :"
					+ datasheet.get("MailAddress"));
		}

		returnValue &= Verify
				.logAndCompare(
						clickInitializeAndOpenSPSetup(),
						spHelper.SUCCESS
								+ "Successfully opened service processor setup dialog ",
						spHelper.ERROR
								+ "Failed to open service processor setup dialog");
		return returnValue;
	}

	/**
	 * This method is used to enter details in Network Settings dialog box of
	 * the 'setting of service processor ' wizard
	 */
	public boolean fillMandatorySetupSPNetworkFields() {
		// Fills the network section of the setup dialog (initSPDialog.networkSettings), not the
		// network dialog checked by checkMandatoryNetworkFields. IP, mask and gateway are cleared
		// and rewritten from spConfig on every call.
		Utility.log("Selecting 'Network' menu item from the drop down menu");
		initSPDialog.dialogMenu.selectItem("Network Settings");

		// ***********************************
		// Verify the SP name Text box
		// ***********************************
		returnValue = Verify
				.logAndCompare(
						initSPDialog.networkSettings.spNameTextField
								.exists(2),
						spHelper.SUCCESS + "SP Name textfield exists.",
						spHelper.ERROR + "SPName textfield  does not exist.");

		// A name already equal to spConfig's is only logged. Any other text, including an empty
		// field, is cleared and replaced, and the result for this step is set to true.
		if (returnValue
				&& initSPDialog.networkSettings.spNameTextField.getText().equals(
						spHelper.spConfig.getName())) {
			Utility.log("The Entered SP Name is :"
					+ initSPDialog.networkSettings.spNameTextField
							.getText());
		} else {
			initSPDialog.networkSettings.spNameTextField.clearText();
			initSPDialog.networkSettings.spNameTextField
					.setText(spHelper.spConfig.getName());
			Utility.log("The Entered SP Name is :"
					+ spHelper.spConfig.getName());
			returnValue = true;
		}

		// ***********************************
		// Verify the SP IP Address Text box
		// ***********************************
		returnValue &= Verify
				.logAndCompare(
						initSPDialog.networkSettings.ipAddressTextField
								.exists(2),
						spHelper.SUCCESS + "SP IP Address textfield exists.",
						spHelper.ERROR
								+ "SP IP Address textfield does not exists.")
				&& returnValue;

		// The existence check above is the left operand of &&, so it runs and logs even when
		// returnValue is already false.
		if (returnValue) {
			initSPDialog.networkSettings.ipAddressTextField.clearText();
			initSPDialog.networkSettings.ipAddressTextField
					.setText(spHelper.spConfig.getIpAddress());
			Utility.log("SP IP address set as :"
					+ initSPDialog.networkSettings.ipAddressTextField.getText());
		}

		// ***********************************
		// Verify the Subnet Mask Text box
		// ***********************************
		returnValue &= Verify
				.logAndCompare(
						initSPDialog.networkSettings.subnetMaskTextField
								.exists(2),
						spHelper.SUCCESS + "Subnet Mask Address field exists.",
						spHelper.ERROR
								+ "Subnet Mask Address field does not exists");

		if (returnValue) {
			initSPDialog.networkSettings.subnetMaskTextField.clearText();
			initSPDialog.networkSettings.subnetMaskTextField
					.setText(spHelper.spConfig.getSubnetMask());
			Utility.log("Subnet Mask IP address set as :"
					+ initSPDialog.networkSettings.subnetMaskTextField
							.getText());
		}

		// ***********************************
		// Verify the Gateway Text box
		// ***********************************
		returnValue &= Verify
				.logAndCompare(
						initSPDialog.networkSettings.gatewayTextField
								.exists(2),
						spHelper.SUCCESS + "Gateway textfield exists.",
						spHelper.ERROR
								+ "Gateway textfield does not exists.");

		if (returnValue) {
			// The gateway field is cleared twice with a one-second pause before typing; the other
			// fields are cleared once.
			initSPDialog.networkSettings.gatewayTextField.clearText();
			initSPDialog.networkSettings.gatewayTextField.clearText();
			Utility.sleep(1, TimeUnit.SECONDS);
			initSPDialog.networkSettings.gatewayTextField.setText(spHelper.spConfig.getGateway());
			Utility.log("Gateway IP address set as :" + initSPDialog.networkSettings.gatewayTextField.getText());
		}

		return returnValue;
	}

	/**
	 * Method fillMandatoryIPv6Details will fill the IPv6 details in
	 * the Network section of the Service Processor.
	 *
	 * @return boolean
	 */
	public boolean fillMandatoryIPv6Details(){
		// Requires the IPv6 checkbox in spNetworkDialog to start unchecked, checks it, then fills
		// address, prefix length and gateway in initSPDialog.networkSettings from spConfig. A box
		// that is already checked returns false with nothing filled. Values are typed as
		// configured, without the zero-width-space cleanup done by fillMandatoryNetworkIPv6Fields.
		returnValue = spNetworkDialog.ipv6CheckBox.exists(2);
		returnValue = Verify.logAndCompare(returnValue, SPHelper.SUCCESS + "IPv6 checkbox exists.",
				SPHelper.ERROR + "IPv6 checkbox does not exist.");
		if(returnValue){
			// isChecked() != true is the same test as !isChecked(), ANDed with the existence
			// result.
			returnValue &= spNetworkDialog.ipv6CheckBox.isChecked() != true;
			returnValue = Verify.logAndCompare(returnValue, SPHelper.SUCCESS + "Expected::IPv6 checkbox unchecked, Actual::IPv6 checkbox unchecked",
					SPHelper.ERROR + "Expected::IPv6 checkbox unchecked, Actual::IPv6 checkbox checked");
			if(returnValue){
				Utility.log("Clicking on IPv6 checkbox as checked.");
				spNetworkDialog.ipv6CheckBox.check();
				Utility.sleep(2, TimeUnit.SECONDS);

				/*Fill in the IPv6 Address*/
				returnValue &= initSPDialog.networkSettings.ipv6AddressTextField.exists(2);
				returnValue = Verify.logAndCompare(returnValue, SPHelper.SUCCESS + "SP IPv6 Address textfield exists.",
						SPHelper.ERROR + "SP IPv6 Address textfield does not exists.");
				if(returnValue){
					initSPDialog.networkSettings.ipv6AddressTextField.clearText();
					initSPDialog.networkSettings.ipv6AddressTextField.setText(SPHelper.spConfig.getIpv6Address());
				}

				/*Fill in the Subnet Prefix Length*/
				returnValue &= Verify.logAndCompare(initSPDialog.networkSettings.ipv6SubnetPrefixLengthTextField.exists(2),
						SPHelper.SUCCESS + "Subnet Prefix Length field exists.",
						SPHelper.ERROR + "Subnet Prefix Length field does not exists");
				if(returnValue){
					initSPDialog.networkSettings.ipv6SubnetPrefixLengthTextField.clearText();
					initSPDialog.networkSettings.ipv6SubnetPrefixLengthTextField.setText(SPHelper.spConfig.getIpv6SubnetPrefixLength());
				}

				/*Fill in the IPv6 Gateway*/
				returnValue &= Verify.logAndCompare(initSPDialog.networkSettings.ipv6GatewayTextField.exists(2),
						SPHelper.SUCCESS + "IPv6 Gateway textfield exists.",
						SPHelper.ERROR + "IPv6 Gateway textfield does not exists.");
				if(returnValue){
					initSPDialog.networkSettings.ipv6GatewayTextField.clearText();
					initSPDialog.networkSettings.ipv6GatewayTextField.setText(SPHelper.spConfig.getIpv6Gateway());
				}
			}
		}
		return returnValue;
	}

	/**
	 * Method checkMandatoryNetworkFields will check the mandatory network
	 * input fields. The SP name is set when it differs from the configured
	 * one; the IP address, subnet mask and gateway are verified against the
	 * configuration when they are not empty.
	 * 
	 * @return boolean
	 */
	public boolean checkMandatoryNetworkFields(){

		/*Check for Server Name*/
		returnValue = spNetworkDialog.spNameTextField.exists(2);
		// Only the SP name is ever written. IP address, subnet mask and gateway are compared with
		// spConfig only when the field is non-empty, so an empty field passes on existence alone.
		returnValue = Verify.logAndCompare(returnValue, SPHelper.SUCCESS + "SP Name textfield exists.",
				SPHelper.ERROR + "SPName textfield  does not exist.");
		// getText is read whether or not the existence check passed. Text that differs from
		// spConfig is replaced with the configured name, and the result is set to true.
		if(spNetworkDialog.spNameTextField.getText().equals(SPHelper.spConfig.getName())){
			Utility.log("The retrieved SP Name is :" + spNetworkDialog.spNameTextField.getText());
		}
		else{
			spNetworkDialog.spNameTextField.clearText();
			spNetworkDialog.spNameTextField.setText(SPHelper.spConfig.getName());
			returnValue = true;
		}

		/*Check for IP Address*/
		returnValue &= Verify.logAndCompare(spNetworkDialog.ipAddressTextField.exists(2),
				SPHelper.SUCCESS + "SP IP Address textfield exists.",
				SPHelper.ERROR + "SP IP Address textfield does not exists.");
		// Exact comparison with no trimming, so a field showing the configured address plus a
		// trailing space fails. The assignment replaces returnValue, which equals ANDing inside
		// this guard.
		if(returnValue && !"".equals(spNetworkDialog.ipAddressTextField.getText())){
			returnValue = spNetworkDialog.ipAddressTextField.getText().equals(SPHelper.spConfig.getIpAddress());
			returnValue = Verify.logAndCompare(returnValue, SPHelper.SUCCESS + "SP IP address verified successfully",
					SPHelper.ERROR + "SP IP address verification failed");
			Utility.log("The retrieved SP IP is :" + spNetworkDialog.ipAddressTextField.getText());
		}

		/*Check for Subnet Mask*/
		returnValue &= Verify.logAndCompare(spNetworkDialog.subnetMaskTextField.exists(2),
				SPHelper.SUCCESS + "Subnet Mask Address field exists.",
				SPHelper.ERROR + "Subnet Mask Address field does not exists");
		if(returnValue && !"".equals(spNetworkDialog.subnetMaskTextField.getText())){
			returnValue = spNetworkDialog.subnetMaskTextField.getText().equals(SPHelper.spConfig.getSubnetMask());
			returnValue = Verify.logAndCompare(returnValue, SPHelper.SUCCESS + "Subnet address" + " verified successfully",
					SPHelper.ERROR + "Subnet address verification failed");
			Utility.log("The retrieved Subnet is :" + spNetworkDialog.subnetMaskTextField.getText());
		}

		/*Check for Gateway Address*/
		returnValue &= Verify.logAndCompare(spNetworkDialog.gatewayTextField.exists(2),
				SPHelper.SUCCESS + "Gateway textfield exists.",
				SPHelper.ERROR + "Gateway textfield does not exists.");
		if(returnValue && !"".equals(spNetworkDialog.gatewayTextField.getText())){
			// Only the expected side is cleaned, so a configured gateway carrying a trailing
			// zero-width space or blanks still matches field text without them.
			String gateWay = SPHelper.spConfig.getGateway().replaceAll("\\u200B", "").trim();
			returnValue = spNetworkDialog.gatewayTextField.getText().equals(gateWay);
			returnValue = Verify.logAndCompare(returnValue, SPHelper.SUCCESS + "Gateway address" + " verified successfully",
					SPHelper.ERROR + "Gateway address verification failed");
			Utility.log("The retrieved gateway is :"+ spNetworkDialog.gatewayTextField.getText());
		}
		return returnValue;
	}

	/**
	 * Method fillMandatoryCredentialsFields() will fill in all the mandatory 
	 * fields in the Credentials menu.
	 * 
	 * @return boolean
	 */
	public boolean fillMandatoryCredentialsFields(){

		/*Navigate to 'Credentials' menu item*/
		Utility.log("Selecting 'Credentials' menu item from the drop down menu");
		// Navigates to Credentials and sets the new and confirm admin passwords from spConfig. It
		// makes sure the partner checkbox is checked, then sets both partner passwords from
		// validHPPartnerPassword. Each pair passes when its mismatch error text does not appear.
		initSPDialog.dialogMenu.selectItem("Credentials");
		Utility.sleep(5, TimeUnit.SECONDS);

		/*Check whether New admin password text box exists or not and set the admin password*/
		returnValue = initSPDialog.credentialSettings.newAdminPasswordField.exists(2);
		returnValue = Verify.logAndCompare(returnValue, SPHelper.SUCCESS + "New Admin password field exists.",
				SPHelper.ERROR + "New Admin password field does not exist");
		if(returnValue){
			Utility.log("Setting the valid new admin password.");
			Utility.sleep(5, TimeUnit.SECONDS);
			// The new admin field is typed without clearing, while the confirm field below is
			// cleared first.
			initSPDialog.credentialSettings.newAdminPasswordField.setText(spHelper.spConfig.getAdminPassword());
		}

		/*Check whether Confirm Admin Password text box exisit or not and set the confirm admin password*/
		returnValue &= Verify.logAndCompare(initSPDialog.credentialSettings.confirmAdminPasswordField.exists(2),
				SPHelper.SUCCESS + "Confirm admin password field exists.",
				SPHelper.ERROR + "Confirm admin password field does not exist");
		if (returnValue){
			Utility.log("Setting the valid confirm admin password.");
			initSPDialog.credentialSettings.confirmAdminPasswordField.clearText();
			initSPDialog.credentialSettings.confirmAdminPasswordField.setText(spHelper.spConfig.getAdminPassword());
		}

		/*Check whether admin password and confirm admin password are same or not*/
		returnValue &= Verify.logAndCompare(!initSPDialog.credentialSettings.errorTextConfirmAdminPassword.exists(2),
				SPHelper.SUCCESS + "New admin password and confirm admin password matched",
				SPHelper.ERROR + "New admin password and confirm admin password did not match.");

		/*Validate the state of Enable-HP partner checkbox*/
		boolean adminPasswordOk = returnValue;
		// Restarts the result for the partner half; the admin half, including the mismatch check
		// that passes when no error text is found, is kept in adminPasswordOk for the final AND.
		returnValue = initSPDialog.credentialSettings.hpPartnerCheckBox.exists(2);
		returnValue = Verify.logAndCompare(returnValue, SPHelper.SUCCESS + "Enable Hpe Partner Checkbox exists",
				SPHelper.ERROR + "Enable Hpe Partner Checkbox does not exist");
		if(returnValue){
			returnValue = initSPDialog.credentialSettings.hpPartnerCheckBox.isChecked();
			returnValue = Verify.logAndCompare(returnValue, SPHelper.SUCCESS + "Enable Hpe Partner Checkbox \t" +
					"CheckBox::Pass:Expected state-'Enabled' and Actual State-'Enabled'", SPHelper.ERROR + "Enable Hpe Partner checkbox::"
							+ "Fail:Expected state-'Enabled' and Actual State-'Disabled'");
			if(!returnValue){
				// An unchecked box is checked here so the partner password fields below can be
				// filled.
				initSPDialog.credentialSettings.hpPartnerCheckBox.check();
			}
		}

		/*Check whether New Hp Partner password text box exists or not and set the Hp Partner password*/
		returnValue &= Verify.logAndCompare(initSPDialog.credentialSettings.newHpPartnerPasswordField.exists(2),
				SPHelper.SUCCESS + "New HP Partner password field exists.",
				SPHelper.ERROR + "New HP Partner  password field does not exist");
		if(returnValue){
			Utility.log("Setting the valid new HP partner password.");
			initSPDialog.credentialSettings.newHpPartnerPasswordField.clearText();
			initSPDialog.credentialSettings.newHpPartnerPasswordField.setText(validHPPartnerPassword);
		}

		/*Check whether Confirm Hp Partner Password text box exisit or not and set the Confirm Hp Partner password*/
		returnValue &= Verify.logAndCompare(initSPDialog.credentialSettings.confirmHpPartnerPasswordField.exists(2),
				SPHelper.SUCCESS + "Confirm HP partner  password field exists.",
				SPHelper.ERROR + "Confirm HP Partner password field does not exist");
		if (returnValue){
			// Three-second pauses come before and after clearing the confirm partner field, before
			// the password is typed.
			Utility.sleep(3, TimeUnit.SECONDS);
			Utility.log("Setting the valid confirm HP partner password.");
			initSPDialog.credentialSettings.confirmHpPartnerPasswordField.clearText();
			Utility.sleep(3, TimeUnit.SECONDS);
			initSPDialog.credentialSettings.confirmHpPartnerPasswordField.setText(validHPPartnerPassword);
		}

		/*Check whether HP partner password and confirm HP partner password are same or not*/
		returnValue &= Verify.logAndCompare(!initSPDialog.credentialSettings.errorTextConfirmHpPartnerPassword.exists(2),
				SPHelper.SUCCESS + "New HP Partner password and confirm HP partner password match",
				SPHelper.ERROR + "New HP Partner password and Confirm HP partner password did not match.");

		// True only if the admin password steps passed, the partner checkbox was already checked
		// and both partner password steps passed.
		returnValue &= adminPasswordOk;
		return returnValue;
	}

    /***Method for filling mandatory entries for Time and Date section***/
    public boolean fillMandatoryTimeandDatefields() {

        // Switches the date source to manual, types Country1, opens the current time popup,
        // presses Now and Done, and selects TimeZone1. Fixed sleeps total at least 31 seconds
        // (5+3+1+2+5+5+10), plus the element waits.
        Utility.log("Selecting 'Time and Date' drop down");
        initSPDialog.dialogMenu.selectItem("Network Settings");
        initSPDialog.dialogMenu.selectItem("Date and Time");
        Utility.sleep(5, TimeUnit.SECONDS);

        /***Case:setting the manually radio button***/
        returnValue = Verify.verifyTrue("Set Manually radio-button is by default unselected", !(initSPDialog.dateAndTimeSettingsSection.manuallyRadioButton.isSelected()));
        // The verifyTrue above replaces any earlier result. When Set Manually was already
        // selected, the whole block is skipped and the method returns false with the page
        // unchanged.
        if (returnValue) {
            Utility.log("Selecting the Set Manually radio-button");
            initSPDialog.dateAndTimeSettingsSection.manuallyRadioButton.select();
            Utility.sleep(3, TimeUnit.SECONDS);

            // verifyCountryMenu reassigns returnValue, but &= saved the value first.
            returnValue &= verifyCountryMenu(datasheet.get("Country1"));

            /***Case:Verifying the current time and date button and "Now" button***/
            initSPDialog.dialogMenu.selectItem("Date and Time");
            // Pause after reselecting Date and Time, which verifyCountryMenu had just selected as
            // well.
            Utility.sleep(2, TimeUnit.SECONDS);

            returnValue &= Verify.logAndCompare(initSPDialog.dateAndTimeSettingsSection.currentTimeDateButton.exists(2),
                    SPHelper.SUCCESS + "'Current Time and Date' textfield exists.",
                    SPHelper.ERROR + "'Current Time and Date' textfield does not exist.");

            if (returnValue) {
                Utility.log("Clicking on 'Current time and Date' button");
                Utility.sleep(5, TimeUnit.SECONDS);
                initSPDialog.dateAndTimeSettingsSection.currentTimeDateButton.click();
            }

            Utility.sleep(5, TimeUnit.SECONDS);
            // exists(10) gives the Now button a longer wait than the usual exists(2), after a
            // fixed 5-second pause following the click.
            returnValue &= Verify.logAndCompare(initSPDialog.dateAndTimeSettingsSection.timeAndDatePopup.nowButton.exists(10),
                    SPHelper.SUCCESS + "Now button exists.",
                    SPHelper.ERROR + "Now button does not exist.");
            if (returnValue) {
                Utility.log("Clicking on now button of 'Current time and Date' popup");
                initSPDialog.dateAndTimeSettingsSection.timeAndDatePopup.nowButton.click();
            }

            // Logs the popup's date and time after Now and before Done, reading the calendar and
            // the time text.
            Utility.log("The current selected date and time are:" + initSPDialog.dateAndTimeSettingsSection.timeAndDatePopup.calendar.getSelectedDate() + "  " + initSPDialog.dateAndTimeSettingsSection.timeAndDatePopup.timeData.getText());
            returnValue &= Verify.logAndCompare(initSPDialog.dateAndTimeSettingsSection.timeAndDatePopup.doneButton.exists(2),
                    "Done button for 'time and date popup' exists",
                    SPHelper.ERROR + "Done button for 'time and date popup' does not exist");

            /***Case:after setting the actual date and time,click on done button***/
            if (returnValue) {
                Utility.log("Clicking on done button of 'Current time and Date' popup");
                initSPDialog.dateAndTimeSettingsSection.timeAndDatePopup.doneButton.click();
            }

            /***Case:verifying the timezone menu and selection of the datasheet timezone***/
            returnValue &= Verify.logAndCompare(initSPDialog.dateAndTimeSettingsSection.timeZoneMenu.exists(5),
                    SPHelper.SUCCESS + "Timezone menu exists",
                    SPHelper.ERROR + "Timezone menu does not exists");

            if (returnValue) {
                // Ten-second pause before the time zone pick, the longest in this method.
                Utility.sleep(10, TimeUnit.SECONDS);
                initSPDialog.dateAndTimeSettingsSection.timeZoneMenu.selectItem(datasheet.get("TimeZone1"));
            }


        }
        return returnValue;
    }

    /***Method for filling mandatory NTP/Time zone fields***/
    public boolean fillNTPFields(boolean isTimeZone) {

        /***Case:Selecting NTP Server radio button***/
        initSPDialog.dialogMenu.selectItem("Date and Time");
        // When NTP is not yet the selected source, the radio is selected and no server field is
        // touched. Only when it was already selected is the first server set to validNTP[0] and
        // both optional fields cleared. For example, validNTP = {a, b} with NTP preselected leaves
        // a, empty, empty, and b is not used.
        returnValue = Verify.logAndCompare(initSPDialog.dateAndTimeSettingsSection.ntpRadioButton.exists(2),
                SPHelper.SUCCESS + "NTP radio button exist",
                SPHelper.ERROR + "NTP radio button does not exist");

        if (returnValue) {
            if (!(initSPDialog.dateAndTimeSettingsSection.ntpRadioButton.isSelected())) {
                Utility.sleep(5, TimeUnit.SECONDS);
                Utility.log("Selecting NTP server radio button");
                initSPDialog.dateAndTimeSettingsSection.ntpRadioButton.select();
            } else {
                Utility.log("NTP radio-buton is already selected");

                returnValue = Verify.logAndCompare(initSPDialog.dateAndTimeSettingsSection.ntpServer1TextField.exists(2),
                        SPHelper.SUCCESS + "NTP Server textfield exists.",
                        SPHelper.ERROR + "NTP Server textfield does not exist.");
                if (returnValue) {
                    initSPDialog.dateAndTimeSettingsSection.ntpServer1TextField.clearText();
                    Utility.log("Setting the correct NTP IP:" + validNTP[0]);
                    initSPDialog.dateAndTimeSettingsSection.ntpServer1TextField.setText(validNTP[0]);
                }

                /***Case:Verifying Optional1 Server and Optional2 Server fields***/
                returnValue &= Verify.logAndCompare(initSPDialog.dateAndTimeSettingsSection.ntpOpt2ServerTextField.exists(2),
                        SPHelper.SUCCESS + "NTP Optional1 Server textfield exists.",
                        SPHelper.ERROR + "NTP Optional1 Server textfield does not exist.");

                if (returnValue) {
                    initSPDialog.dateAndTimeSettingsSection.ntpOpt2ServerTextField.clearText();
                }
                returnValue &= Verify.logAndCompare(initSPDialog.dateAndTimeSettingsSection.ntpOpt3ServerTextField.exists(2),
                        SPHelper.SUCCESS + "NTP Optional2 Server textfield exists.",
                        SPHelper.ERROR + "NTP Optional2 Server textfield does not exist.");

                if (returnValue) {
                    initSPDialog.dateAndTimeSettingsSection.ntpOpt3ServerTextField.clearText();
                }
            }
        }

        // With isTimeZone, Country1 and TimeZone1 are set after a 3-second pause, regardless of
        // the NTP outcome.
        if (isTimeZone) {
            Utility.sleep(3, TimeUnit.SECONDS);

            // &= saves returnValue before verifyCountryMenu reassigns it.
            returnValue &= verifyCountryMenu(datasheet.get("Country1"));

            /***Case:Selecting Time zone drop down and selecting appropriate time zone***/

            returnValue &= Verify.logAndCompare(initSPDialog.dateAndTimeSettingsSection.timeZoneMenu.exists(2),
                    SPHelper.SUCCESS + "Timezone menu exist.",
                    SPHelper.ERROR + "Timezone menu does not exists.");


            if (returnValue) {
                Utility.log(("Selecting the timezone drop down"));
                Utility.sleep(5, TimeUnit.SECONDS);
                initSPDialog.dateAndTimeSettingsSection.timeZoneMenu.selectItem(datasheet.get("TimeZone1"));
                Utility.sleep(5, TimeUnit.SECONDS);
                Utility.log("The selected timezone is:" + initSPDialog.dateAndTimeSettingsSection.timeZoneMenu.selectedText());
            }
        }
        return returnValue;
    }

    /***Method for filling mandatory Email Notification fields***/
    public boolean fillMandatoryEmailNotificationFields() {
        // Reaches the Support section through Credentials and makes sure email notification is on.
        // It then either turns notification back off, when spConfig's mail server is empty, or
        // fills server, domain and test email address.
        Utility.log("Selecting 'Support settings' drop down");
        initSPDialog.dialogMenu.selectItem("Credentials");
        Utility.sleep(1, TimeUnit.SECONDS);
        initSPDialog.dialogMenu.selectItem("Support");
        Utility.sleep(1, TimeUnit.SECONDS);


        /***Case:Enabling email notifications of system alerts***/
        returnValue = Verify.logAndCompare(initSPDialog.supportSettingsSection.emailNotificationButtonToggle.isToggleOn(),
                SPHelper.SUCCESS + "'Send email notifications of system alerts' checkbox::Pass: Expected State-'Enabled' and Actual State-'Enabled'",
                SPHelper.ERROR + "'Send email notifications of system alerts' checkbox::Fail: Expected State-'Enabled' and Actual State-'Disabled'");
        // When the toggle had to be clicked on, the false from the state check stays in the result
        // even though the later fields are filled.
        if (!returnValue) {
            Utility.log("Clicking on toggle button");
            initSPDialog.supportSettingsSection.emailNotificationButtonToggle.click();
        }

        /***Case:Determining whether the IP/Host name is available***/
        returnValue &= Verify.logAndCompare(initSPDialog.supportSettingsSection.mailHostNameIPTextField.exists(2),
                SPHelper.SUCCESS + "Mail hostname/IP textfield exists",
                SPHelper.ERROR + "Mail hostname/IP textfield does not exist");

        // A mail server equal to the empty string turns notification off with toggle(). The fields
        // stay unfilled, and the result reflects only the toggle and field-existence checks.
        if ("".equals(SPHelper.spConfig.getMailServer())) {
            Utility.log("Unchecking the Email checkbox as no IP or host name is available.");
            initSPDialog.supportSettingsSection.emailNotificationButtonToggle.toggle();
        } else {

            /***Case:Entering Mail hostname/IP field***/
            if (returnValue) {
                initSPDialog.supportSettingsSection.mailHostNameIPTextField.setText(SPHelper.spConfig.getMailServer());
                Utility.log("Entered mail hostname/ip is :" + SPHelper.spConfig.getMailServer());
            }

            /***Case:Entering Mail hostname domain field***/
            returnValue &= Verify.logAndCompare(initSPDialog.supportSettingsSection.mailDomainTextField.exists(2),
                    SPHelper.SUCCESS + "Mail hostname domain textfield exists",
                    SPHelper.ERROR + "Mail hostname domain textfield does not exist");

            if (returnValue) {
                initSPDialog.supportSettingsSection.mailDomainTextField.setText(SPHelper.spConfig.getMailDomain());
                Utility.log("Entered mail host domain is :" + SPHelper.spConfig.getMailDomain());
            }


            if (returnValue) {
                // If send test email is off, it is toggled on and the address field check is ANDed
                // in. If it is on, the address field check assigns, which equals ANDing inside
                // this guard.
                if (!(initSPDialog.supportSettingsSection.sendTestEmailButtonToggle.isToggleOn())) {
                    Utility.log("'Send test email' toggle button is disabled by default.Enabling it");
                    initSPDialog.supportSettingsSection.sendTestEmailButtonToggle.toggle();

                    returnValue &= Verify.logAndCompare((initSPDialog.supportSettingsSection.emailAddressTextField.exists(2)),
                            SPHelper.SUCCESS + "Email address textfield exist.",
                            SPHelper.ERROR + "Email address textfield does not exist");
                    if (returnValue) {
                        initSPDialog.supportSettingsSection.emailAddressTextField.setText(datasheet.get("MailAddress"));
                        Utility.log("Entered email address is :" + datasheet.get("MailAddress"));
                    }

                } else {
                    Utility.log("'Send test email' toggle button is enabled by default");
                    returnValue = Verify.logAndCompare(initSPDialog.supportSettingsSection.emailAddressTextField.exists(2),
                            SPHelper.SUCCESS + "Email address textfield exist.",
                            SPHelper.ERROR + "Email address textfield does not exist");
                    if (returnValue) {
                        initSPDialog.supportSettingsSection.emailAddressTextField.setText(datasheet.get("MailAddress"));
                        Utility.log("Entered email address is :" + datasheet.get("MailAddress"));
                    }
                }

            }
        }
        return returnValue;

    }

    /***Method for filling mandatory Remote support fields***/
    public boolean fillMandatoryRemoteSupportFields() {
        // The email result is replaced below. The method returns only the collection server
        // outcome: true when the menu is absent or contains the internal QA item, false when the
        // menu lacks it.
        returnValue = this.fillMandatoryEmailNotificationFields();

        if (initSPDialog.supportSettingsSection.collectionServerMenu.exists(2)) {
            Utility.log("The 'Collection server' menu exists.");
            String menuItem = "Internal HPE 3PAR QA";

            if (initSPDialog.supportSettingsSection.collectionServerMenu.containsMenuItem(menuItem)) {
                Utility.log("Selecting the '" + menuItem + "' menu item from the drop down menu.");
                initSPDialog.supportSettingsSection.collectionServerMenu.selectItem(menuItem);
                returnValue = true;
            } else {
                Utility.log(SPHelper.ERROR + "The 'Collection server' menu does not have the '" + menuItem + "' menu item!");
                returnValue = false;
            }
        } else {
            Utility.log("The 'Collection server' menu does not exist.");
            returnValue = true;
        }
        return returnValue;
    }

    /**
     * Returns the dialog availability result. When the dialog is available and DNS is on, DNS is
     * clicked off and the result set to true; when DNS is already off, nothing changes. The toggle
     * is not re-read after the click.
     */
    public boolean disableDNS() {
        returnValue = Verify.logAndCompare(initSPDialog.isAvailable(2),
                SPHelper.SUCCESS + "SP Setup screen is available",
                SPHelper.ERROR + "SP Setup screen is not available");

        if (returnValue) {
            if (initSPDialog.networkSettings.dnsButtonToggle.isToggleOn()) {
                Utility.log("Clicking on the DNS toggle button to disable it");
                initSPDialog.networkSettings.dnsButtonToggle.click();
                returnValue = true;

            }
        }
        return returnValue;
    }

	/**
	 * Follows one of two paths. With DNS already on, the domain and server fields are compared to
	 * spConfig and validDNSIP without typing anything. With DNS off, it is turned on and, if
	 * spConfig has a domain, the domain and up to two servers are typed; otherwise DNS is turned
	 * back off.
	 */
	public boolean fillMandatoryDNSValues() {

		// step1 verify SP Setup screen is available
		Utility.sleep(5, TimeUnit.SECONDS);
		boolean dialogshow = initSPDialog.isAvailable(2);
		returnValue = Verify.logAndCompare(dialogshow,
				SPHelper.SUCCESS + "SP Setup screen is available",
				SPHelper.ERROR + "SP Setup screen is not available");
		if (returnValue) {
			// Selecting Network from the dropdown menu
			initSPDialog.dialogMenu.selectItem("Network Settings");

			// Enabling or verifying or Disabling the DNS toggle button
			if (initSPDialog.networkSettings.dnsButtonToggle.isToggleOn()) {
				// On this path nothing is typed, so the page's values must already equal
				// spConfig's domain and the first one or two entries of validDNSIP.
				Utility.log("DNS toggle button is already enabled."
						+ "Verifying the existing DNS values.");

				String getDNSDomain = initSPDialog.networkSettings.dnsDomainTextField
						.getText();
				String getDNSServer1 = initSPDialog.networkSettings.dnsServer1TextField
						.getText();
				String getDNSServer2 = initSPDialog.networkSettings.dnsServer2TextField
						.getText();
				// This branch reads validDNSIP[0] without a length check, so the array must hold at
				// least one entry whenever DNS is already on. Server 2 is compared only when a
				// second entry exists.
				returnValue = Verify.logAndCompare(getDNSDomain
						.equals(SPHelper.spConfig.getDnsDomain()),
						SPHelper.SUCCESS + " DNS domain is properly set "
								+ getDNSDomain, SPHelper.ERROR
								+ "Expected-DNS domain is "
								+ SPHelper.spConfig.getDnsDomain()
								+ " whereas in actual the DNS domain is "
								+ getDNSDomain);
				returnValue &= Verify.logAndCompare(
						getDNSServer1.equals(validDNSIP[0]),
						SPHelper.SUCCESS + " DNS Serevr 1 is properly set "
								+ getDNSServer1, SPHelper.ERROR
								+ "Expected-DNS Server 1 is "
								+ validDNSIP[0]
								+ " whereas in actual the DNS Server 1 is "
								+ getDNSServer1);
				if (validDNSIP.length > 1)
				returnValue &= Verify.logAndCompare(
						getDNSServer2.equals(validDNSIP[1]),
						SPHelper.SUCCESS + " DNS Serevr 2 is properly set "
								+ getDNSServer2, SPHelper.ERROR
								+ "Expected-DNS Server 2 is "
								+ validDNSIP[1]
								+ " whereas in actual the DNS Server 2 is "
								+ getDNSServer2);

			} else {
				// The toggle was just read as off in this branch, so status is expected to be
				// true; the toggle is read again rather than reusing that reading.
				boolean status = !initSPDialog.networkSettings.dnsButtonToggle
						.isToggleOn();
				returnValue = Verify.logAndCompare(
						status,
						SPHelper.SUCCESS
								+ "'DNS' Toggle button::Pass:Expected state-'Disabled' and Actual State-'Disabled'.",
						SPHelper.ERROR
								+ "DNS Toggle button::Fail:Expected state-'Disabled' and Actual State-'Enabled'");
				if (returnValue) {
					// Enabling the 'DNS' toggle button and entering valid
					// values in the
					// 'DNS', 'DNS Server 1' and 'DNS Server 2' text fields.
					Utility.log("Clicking on the DNS toggle button");
					initSPDialog.networkSettings.dnsButtonToggle.click();

				}
				returnValue = returnValue
						& Verify.logAndCompare(
								initSPDialog.networkSettings.dnsDomainTextField
										.exists(2),
								SPHelper.SUCCESS
										+ "Domain Name text field exists.",
								SPHelper.ERROR
										+ "Domain Name text field does not exists.");
				// A null or empty configured domain turns DNS back off and types nothing; the
				// result then reflects only the toggle and domain-field checks.
				if (SPHelper.spConfig.getDnsDomain() == null
						|| SPHelper.spConfig.getDnsDomain().isEmpty()) {

					// Disabling the DNS toggle button as the 'DNS Domain' value
					// is empty.
					Utility.log("Disabling the DNS toggle button as the Domain name is not available.");
					if (initSPDialog.networkSettings.dnsButtonToggle
							.isToggleOn()) {
						initSPDialog.networkSettings.dnsButtonToggle.click();
					}
				} else {

					// Re-reads the toggle and clicks it on if it is still off before the domain is
					// typed.
					if (!initSPDialog.networkSettings.dnsButtonToggle
							.isToggleOn()) {
						initSPDialog.networkSettings.dnsButtonToggle.click();
					}
					// Entering valid DNS name in DNS name text field.
					if (returnValue) {
						Utility.log("Entering the valid DNS name:"
								+ SPHelper.spConfig.getDnsDomain());
						initSPDialog.networkSettings.dnsDomainTextField.setText(SPHelper.spConfig
								.getDnsDomain());
					}
					// Entering valid DNS Sever IP 1 value in DNS server field
					returnValue = returnValue
							& Verify.logAndCompare(
									initSPDialog.networkSettings.dnsServer1TextField
											.exists(2),
									SPHelper.SUCCESS
											+ "DNS Server1 IP field exists.",
									SPHelper.ERROR
											+ "DNS Server1 IP field does not exists.");
					// Servers are typed only for entries that exist: an empty validDNSIP leaves
					// both fields as they were, and one entry fills only Server 1.
					if (returnValue && validDNSIP.length > 0) {
						Utility.log("Entering the valid DNS IP1:"
								+ validDNSIP[0]);
						initSPDialog.networkSettings.dnsServer1TextField.setText(validDNSIP[0]);
					}

					// Entering valid DNS Sever IP 2 value in DNS server field
					returnValue = returnValue
							& Verify.logAndCompare(
									initSPDialog.networkSettings.dnsServer2TextField
											.exists(2),
									SPHelper.SUCCESS
											+ "DNS Server 2 IP field exists.",
									SPHelper.ERROR
											+ "DNS Server 2 IP field does not exists.");
					if (returnValue && validDNSIP.length > 1) {
						Utility.log("Entering the valid DNS IP2:"
								+ validDNSIP[1]);
						initSPDialog.networkSettings.dnsServer2TextField.setText(validDNSIP[1]);
					}

				}
			}
		}
		return returnValue;
	}

	/**
	 * Checks the network dialog fields, then clicks OK and walks the guided popup. &= saves the
	 * first result before clickOKAndCheckInitializeSpNetworkDialogStatus overwrites returnValue,
	 * so both count.
	 */
	public boolean fillSPNetworkConfigurationDialogDetails() {
		Utility.log("Fill mandatory fields of SP network configuration");

		this.returnValue = checkMandatoryNetworkFields();

		this.returnValue &= clickOKAndCheckInitializeSpNetworkDialogStatus();

		return returnValue;
	}

	/**
	 * Used where OK is expected to be rejected: clicks OK, waits a fixed 30 seconds, and passes
	 * when the dialog's notification text exists.
	 */
	public boolean clickOKAndCheckSpNetworkConfigErrorMsg() {

		// verify the existence of OK button
		Utility.log("Verify existence of OK button ");
		boolean SPNetConfigOk = spNetworkDialog.okButton.exists(2);
		returnValue = Verify.logAndCompare(SPNetConfigOk, SPHelper.SUCCESS
				+ "Ok button exists in SP Network dialog", SPHelper.ERROR
				+ "Ok button does not exists in SP Network dialog");

		if (returnValue) {

			// Click on the OK button
			Utility.log("Clicking on OK button");
			spNetworkDialog.okButton.click();

			// A fixed 30-second wait, a quarter of the 120 seconds that
			// clickOKAndCheckInitializeSpNetworkDialogStatus waits after the same click.
			Utility.sleep(30, TimeUnit.SECONDS);

			// Java evaluates arguments left to right, so the message's getText runs before
			// exists(2). verifyTrue's outcome replaces the OK-button result.
			returnValue = Verify.verifyTrue("Error notification text exists :"
					+ spNetworkDialog.notificationText.getText(),
					spNetworkDialog.notificationText.exists(2));

		}
		return returnValue;
	}

	/**
     * Clicks OK in the SP network dialog and checks that the dialog closes.
     * When it closes, goes through the guided setup popup to step 2 and
     * clicks the Setup SP button if it is enabled.
     *
     * @return true if the OK button exists and the dialog closed; false otherwise.
     */
	public boolean clickOKAndCheckInitializeSpNetworkDialogStatus() {

		// verify the existence of OK button
		Utility.log("Verify existence of OK button ");
		// Passes when OK exists and the dialog reports closed 120 seconds after the click. After
		// that, it walks the guided popup from step 1 to step 2 and clicks Setup SP when enabled.
		// Those steps do not change the returned value, except that Assert.fail throws when the
		// setup screen never appears.
		boolean SPNetConfigOk = spNetworkDialog.okButton.exists(2);
		returnValue = Verify.logAndCompare(SPNetConfigOk, SPHelper.SUCCESS
				+ "Ok button exists in SP Network dialog", SPHelper.ERROR
				+ "Ok button does not exists in SP Network dialog");

		if (returnValue) {

			// Click on the OK button
			Utility.log("Clicking on OK button");
			spNetworkDialog.okButton.click();
			Utility.log("Waiting for 120 seconds for verifying parameters...");
			// Fixed 120-second wait with no polling; isClosed is read once afterwards.
			Utility.sleep(120, TimeUnit.SECONDS);
			boolean flag = spNetworkDialog.isClosed();
			returnValue = Verify.logAndCompare(flag, SPHelper.SUCCESS
					+ "SP Network Setup dialog closed successfully",
					SPHelper.ERROR + "SP Network Setup dialog not closed");

			if (returnValue) {
				Utility.sleep(10, TimeUnit.SECONDS);
				spHelper.verifyServiceProcessorGuidedPopup(
						"Step 1 Completed",
						SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton,
						"Continue");
				SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton
						.click();
				// Allows up to 120 for the setup screen. If it is still absent, the browser is
				// refreshed and the screen then gets up to 50 more before Assert.fail.
				boolean existsContinueButton = SSMCGlobals.sssc.setupSPScreen
						.isAvailable(120);
				
				// refresh the browser if the setup screen is slow to appear
				if(!existsContinueButton){
				Utility.log("Refresing browser for time being as Setup page is taking lot of time for display.");
				Globals.browser.refresh();
				}
				
				if (SSMCGlobals.sssc.setupSPScreen.isAvailable(50)) {
					spHelper.verifyServiceProcessorGuidedPopup(
							"You are ready for Step 2",
							SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton,
							"Continue");

				} else {
					// Fail if the 'Setup Service Processor' button does not
					// exists.
					Assert.fail(SPHelper.ERROR
							+ "The 'Setup Service Processor' button does not exists");
				}

				Utility.log("Waiting for the 'Setup Service Processor' screen to appear ... (timeout="
						+ 5 + " seconds)");
				Utility.sleep(5, TimeUnit.SECONDS);

				// Clicked only when present and enabled; otherwise the method returns without
				// clicking and without recording a failure.
				if (SSMCGlobals.sssc.setupSPScreen.setupSPButton.exists(2)
						&& SSMCGlobals.sssc.setupSPScreen.setupSPButton
								.isEnabled()) {
					Utility.log("Clicking on Setup SP button");
					SSMCGlobals.sssc.setupSPScreen.setupSPButton.click();
					Utility.sleep(4, TimeUnit.SECONDS);
				}
			}
		}
		return returnValue;
	}

	/**
	 * Reads back the setup dialog's network section and compares name, IP, mask and gateway to
	 * spConfig exactly. Each value check assigns and the next existence check ANDs it in, so after
	 * the first mismatch the later value checks are skipped and only existence is logged.
	 */
	public boolean verifyFilledNetworkDetails() {
		// Selecting Network from the dropdown menu
		Utility.log("Selecting 'Network' menu item from the drop down menu");
		initSPDialog.dialogMenu.selectItem("Network Settings");

		// verify SP name exists
		Utility.log("Verifying the SP Name field");
		returnValue = Verify.logAndCompare(initSPDialog.networkSettings.spNameTextField
				.exists(2), SPHelper.SUCCESS + "SP name exists",
				SPHelper.ERROR + "SP name does not exists");

		if (returnValue) {
			// verify SP name value
			String actualName = initSPDialog.networkSettings.spNameTextField
					.getText();
			// verifyEquals replaces the result with the name comparison.
			returnValue = Verify.verifyEquals("Expected::Actual::",
					SPHelper.spConfig.getName(), actualName);
		}

		// verify IP address exists
		Utility.log("Verifying the SP IP field");
		returnValue = returnValue
				& Verify.logAndCompare(initSPDialog.networkSettings.ipAddressTextField
						.exists(2), SPHelper.SUCCESS + "IP address field exists",
						SPHelper.ERROR + "IP address field does not exists");

		if (returnValue) {
			// verify IP address value
			String actualIPAddress = initSPDialog.networkSettings.ipAddressTextField
					.getText();
			returnValue = Verify.verifyEquals("Expected::" + SPHelper.spConfig.getIpAddress()
					+ "Actual::" + actualIPAddress,
					SPHelper.spConfig.getIpAddress(), actualIPAddress);
		}

		// verify subnet mask exists
		Utility.log("Verifying the Subnet Mask field");
		returnValue = returnValue
				& Verify.logAndCompare(initSPDialog.networkSettings.subnetMaskTextField
						.exists(2), SPHelper.SUCCESS + "Subnet mask field exists",
						SPHelper.ERROR + "Subnet mask field does not exists");

		if (returnValue) {
			// verify subnet mask value
			String actualSubnetMask = initSPDialog.networkSettings.subnetMaskTextField
					.getText();
			returnValue = Verify.verifyEquals("Expected::" + SPHelper.spConfig.getSubnetMask()
					+ "Actual::" + actualSubnetMask,
					SPHelper.spConfig.getSubnetMask(), actualSubnetMask);
		}

		// verify Gateway exists
		Utility.log("Verifying the Gateway field");
		returnValue = returnValue
				& Verify.logAndCompare(initSPDialog.networkSettings.gatewayTextField
						.exists(2), SPHelper.SUCCESS + "Gateway field exists",
						SPHelper.ERROR + "Gateway field does not exists");

		if (returnValue) {
			// verify Gateway value
			String actualGateway = initSPDialog.networkSettings.gatewayTextField
					.getText();
			returnValue = Verify.verifyEquals("Expected::" + SPHelper.spConfig.getGateway()
					+ "Actual::" + actualGateway,
					SPHelper.spConfig.getGateway(), actualGateway);
		}

		return returnValue;
	}

    /**
     * This method is used to verify the 'Initialize Service Processor' Page with 'Automatically download software
     * updates' Enabled to Disabled.
     */
    public boolean verifySPWithAutoDwnldSwUpdateEnabledToDisabled() {
        // After the mandatory sections, the automatic software update toggle must be on. One click
        // turns it off, and the off state is verified before initializing.
        Utility.log("This method is used to verify the 'Initialize Service Processor' Page with "
                + "'HP remote support access'" + " Enabled to Disabled");
        Utility.log("Selecting 'Initialization Type' menu item from the drop down menu");
        initSPDialog.dialogMenu.selectItem("Setup Type");
        returnValue =
                Verify.logAndCompare(initSPDialog.initializationType.setupNewSPRadioButton.exists(2), SPHelper.SUCCESS
                                + "The 'Initialize new Service Processor' radio button exists.",
                        SPHelper.ERROR + "The 'Initialize new Service Processor' radio button does not exist.");
        if (returnValue) {
            returnValue =
                    returnValue
                            & Verify.logAndCompare(initSPDialog.initializationType.setupNewSPRadioButton.isSelected(),
                            SPHelper.SUCCESS
                                    + "'Initialize new Service Processor' radio button::Pass::Expected state-'Selected' and Actual state-'Selected'.",
                            SPHelper.ERROR + "'Initialize new Service Processor' radio button-Fail::Expected state-'Selected' and Actual state-'Unselected'");
        }
        returnValue =
                returnValue & Verify.logAndCompare(fillMandatoryTimeandDatefields(), SPHelper.SUCCESS
                                + "Successfully filled mandatory 'Time and Date' fields",
                        SPHelper.ERROR + "Failed in filling mandatory 'Time and Date' fields.");
        returnValue =
                returnValue & Verify.logAndCompare(fillMandatoryCredentialsFields(), SPHelper.SUCCESS
                                + "Successfully filled mandatory 'Credentials' fields",
                        SPHelper.ERROR + "Failed in filling mandatory 'Credentials' fields.");
        returnValue =
                returnValue & Verify.logAndCompare(fillMandatoryEmailNotificationFields(), SPHelper.SUCCESS
                        + "Successfully filled mandatory 'email notification' fields", SPHelper.ERROR
                        + "Failed in filling mandatory email notifications fields");
        if (returnValue) {
            returnValue =
                    returnValue
                            & Verify.logAndCompare(initSPDialog.supportSettingsSection.automaticDwnldSwUpdatesButtonToggle.isToggleOn(), SPHelper.SUCCESS
                                    + "'Automatically download software updates' toggle button "
                                    + "Pass::Expected State-'Enabled' and Actual State-'Enabled'",
                            SPHelper.ERROR + "'Automatically download software updates' toggle button::Fail:Expected State-'Enabled'"
                                    + " and Actual State-'Disabled'");
        }
        if (returnValue) {
            Utility.log("Clicking on 'Automatically download software updates' toggle button to disable it");
            initSPDialog.supportSettingsSection.automaticDwnldSwUpdatesButtonToggle.click();
        }
        if (returnValue) {
            returnValue =
                    returnValue
                            & Verify.logAndCompare(!initSPDialog.supportSettingsSection.automaticDwnldSwUpdatesButtonToggle.isToggleOn(), SPHelper.SUCCESS
                                    + "'Automatically download software updates' toggle button "
                                    + "after clicking Pass::Expected State-'Disabled' and Actual State-'Disabled'",
                            SPHelper.ERROR + "'Automatically download software updates' toggle button "
                                    + "after clicking::Fail:Expected State-'Disabled' and Actual State-'Enabled'");
        }
        returnValue =
                returnValue & Verify.logAndCompare(clickInitializeAndOpenSPSetup(), SPHelper.SUCCESS
                                + "Successfully opened service processor setup dialog ",
                        SPHelper.ERROR + "Failed to open service processor setup dialog");
        return returnValue;
    }

    /**
     * This method is used to verify the 'Initialize Service Processor' Page with 'Automatically download software updates'
     * Disabled to Enabled.
     */
    public boolean verifySPWithAutoDwnldSwUpdateDisabledToEnabled() {
        // On, off, on: the automatic software update toggle is verified on, clicked off and
        // verified, then clicked on and verified. Each check assigns inside its guard, which
        // equals ANDing.
        Utility.log("This method is used to verify the 'Initialize Service Processor' Page with "
                + "'Automatically download software updates'" + " Disabled to Enabled");
        Utility.log("Selecting 'Initialization Type' menu item from the drop down menu");

        initSPDialog.dialogMenu.selectItem("Setup Type");
        returnValue =
                Verify.logAndCompare(initSPDialog.initializationType.setupNewSPRadioButton.exists(2), SPHelper.SUCCESS
                                + "The 'Initialize new Service Processor' radio button exists.",
                        SPHelper.ERROR + "The 'Initialize new Service Processor' radio button does not exist.");
        if (returnValue) {
            returnValue =
                    returnValue
                            & Verify.logAndCompare(initSPDialog.initializationType.setupNewSPRadioButton.isSelected(),
                            SPHelper.SUCCESS
                                    + "'Initialize new Service Processor' radio button::Pass::Expected state-'Selected' and Actual state-'Selected'.",
                            SPHelper.ERROR + "'Initialize new Service Processor' radio button-Fail::Expected state-'Selected' and Actual state-'Unselected'");
        }
        returnValue =
                returnValue & Verify.logAndCompare(fillMandatoryTimeandDatefields(), SPHelper.SUCCESS
                                + "Successfully filled mandatory 'Time and Date' fields",
                        SPHelper.ERROR + "Failed in filling mandatory 'Time and Date' fields.");
        returnValue =
                returnValue & Verify.logAndCompare(fillMandatoryCredentialsFields(), SPHelper.SUCCESS
                                + "Successfully filled mandatory 'Credentials' fields",
                        SPHelper.ERROR + "Failed in filling mandatory 'Credentials' fields.");
        returnValue =
                returnValue & Verify.logAndCompare(fillMandatoryEmailNotificationFields(), SPHelper.SUCCESS
                        + "Successfully filled mandatory 'email notification' fields", SPHelper.ERROR
                        + "Failed in filling mandatory email notifications fields");
        if (returnValue) {
            returnValue =
                    Verify.logAndCompare(initSPDialog.supportSettingsSection.automaticDwnldSwUpdatesButtonToggle.isToggleOn(), SPHelper.SUCCESS
                            + "'Automatically download software updates' toggle button "
                            + "Pass::Expected State-'Enabled' and Actual State-'Enabled'",
                            SPHelper.ERROR + "'Automatically download software updates' toggle button::Fail:Expected State-'Enabled'"
                                    + " and Actual State-'Disabled'");
        }
        if (returnValue) {
            Utility.log("Clicking on 'Automatically download software updates' toggle button to disable it");
            initSPDialog.supportSettingsSection.automaticDwnldSwUpdatesButtonToggle.click();
        }
        if (returnValue) {
            returnValue =
                    Verify.logAndCompare(!initSPDialog.supportSettingsSection.automaticDwnldSwUpdatesButtonToggle.isToggleOn(), SPHelper.SUCCESS
                            + "'Automatically download software updates' toggle button "
                            + "after clicking Pass::Expected State-'Disabled' and Actual State-'Disabled'",
                            SPHelper.ERROR + "'Automatically download software updates' toggle button after clicking::Fail:Expected State-'Disabled'"
                                    + " and Actual State-'Enabled'");
        }
        if (returnValue) {
            Utility.log("Clicking on 'Automatically download software updates' toggle button to enable it");
            initSPDialog.supportSettingsSection.automaticDwnldSwUpdatesButtonToggle.click();
        }
        if (returnValue) {
            returnValue =
                    Verify.logAndCompare(initSPDialog.supportSettingsSection.automaticDwnldSwUpdatesButtonToggle.isToggleOn(), SPHelper.SUCCESS
                            + "'Automatically download software updates' toggle button "
                            + "after clicking Pass::Expected State-'Enabled' and Actual State-'Enabled'",
                            SPHelper.ERROR + "'Automatically download software updates' toggle button after clicking "
                                    + "::Fail:Expected State-'Enabled' and Actual State-'Disabled'");
        }
        returnValue =
                returnValue & Verify.logAndCompare(clickInitializeAndOpenSPSetup(), SPHelper.SUCCESS
                                + "Successfully opened service processor setup dialog ",
                        SPHelper.ERROR + "Failed to open service processor setup dialog");
        return returnValue;
    }

    /**
     * This method is used to click the Setup New Service Processor radio button
     *
     */
    public boolean clickSetupNewSPButton() {
        // Selects the new-SP radio without checking its previous state; the result is only whether
        // the radio exists.
        returnValue =
                Verify.logAndCompare(initSPDialog.initializationType.setupNewSPRadioButton.exists(2), SPHelper.SUCCESS
                                + "The 'Initialize new Service Processor' radio button exists.",
                        SPHelper.ERROR + "The 'Initialize new Service Processor' radio button does not exist.");
        if (returnValue) {
            Utility.log("Selecting 'Setup new Service Processor' radio button ");
            initSPDialog.initializationType.setupNewSPRadioButton.select();
        }
        return returnValue;
    }

    /**
     * This method is used to enter the given country in the date and time settings and
     * then select the 'Date and Time' menu item.
     *
     */
    public boolean verifyCountryMenu(String country) {
        // Checks that countryMenu exists but types into the country field: clear, one-second
        // pause, type the given name. It ends by selecting Date and Time. Because it always
        // reassigns returnValue, callers combine it with &=.
        returnValue =
                Verify.logAndCompare(initSPDialog.dateAndTimeSettingsSection.countryMenu.exists(2), SPHelper.SUCCESS
                        + "Country menu exist.", SPHelper.ERROR + "Country menu does not exists.");
        if (returnValue) {
            Utility.log("Selecting the " + country + " from country drop down menu");
            initSPDialog.dateAndTimeSettingsSection.country.clearText();
            Utility.sleep(1L, TimeUnit.SECONDS);
            initSPDialog.dateAndTimeSettingsSection.country.setText(country);
            // The test email toggle is clicked twice when present; if each click flips it, it ends
            // in the state it started in.
            if (initSPDialog.supportSettingsSection.sendTestEmailButtonToggle.exists(2)) {
                initSPDialog.supportSettingsSection.sendTestEmailButtonToggle.click();
                initSPDialog.supportSettingsSection.sendTestEmailButtonToggle.click();
            }
            initSPDialog.dialogMenu.selectItem("Date and Time");
        }
        return returnValue;
    }

    /**
     * This method checks that the network dialog's 'OK' button exists and is enabled,
     * then fills the mandatory IPv6 network fields.
     *
     */
    public boolean verifyNetworkConfWithIPv6Values() {
        // Checks that OK exists and is enabled, then fills the IPv6 fields; OK is not clicked.
        returnValue =
                Verify.logAndCompare(spNetworkDialog.okButton.exists(2), SPHelper.SUCCESS + "'OK' button exists",
                        SPHelper.ERROR + "'OK' button does not exists");
        if (returnValue) {
            returnValue =
                    Verify.logAndCompare(spNetworkDialog.okButton.isEnabled(), SPHelper.SUCCESS + "'OK' button is Enabled",
                            SPHelper.ERROR + "'OK' button is disabled");
            if (returnValue) {
                returnValue = returnValue & fillMandatoryNetworkIPv6Fields();
            }
        }
        return returnValue;
    }

	/**
	 * This function enables the IPv6 checkbox and enters the mandatory values
	 * for the SP network settings
	 * 
	 * @return
	 *         true=>Success/ false=>Fail
	 */

	public boolean fillMandatoryNetworkIPv6Fields() {

		// Unlike fillMandatoryIPv6Details, an already-checked IPv6 box is accepted and every field
		// is cleared first. Values are typed with zero-width spaces removed and outer whitespace
		// trimmed.
		returnValue = Verify.logAndCompare((spNetworkDialog.ipv6CheckBox.exists(2)),
				(SPHelper.SUCCESS + "IPv6 checkbox exists."), (SPHelper.ERROR + "IPv6 checkbox does not exist."));

		if (returnValue) {
			// If checkbox is unchecked, then click on it
			if (!spNetworkDialog.ipv6CheckBox.isChecked()) {
				Utility.log("Clicking on IPv6 checkbox as checked.");
				spNetworkDialog.ipv6CheckBox.check();
				Utility.sleep(2, TimeUnit.SECONDS);
			}

			returnValue &=
					Verify.logAndCompare((spNetworkDialog.ipv6AddressTextField.exists(2)),
							(SPHelper.SUCCESS + "IPv6 Address textfield exists."),
							(SPHelper.ERROR + "IPv6 Address textfield does not exist."));
			if (returnValue) {
				Utility.log("Update IPv6 Address textfield value");
				spNetworkDialog.ipv6AddressTextField.clearText();

				// Remove the zero-width spaces and the surrounding whitespace
				String ipAddress = validSPIPv6Address.replaceAll("\\u200B", "").trim();
				spNetworkDialog.ipv6AddressTextField.setText(ipAddress);

				// Logs the configured string as read, so any stripped characters still appear in
				// the log.
				Utility.log("validSPIPv6Address : " + validSPIPv6Address);
			}

			returnValue &=
					Verify.logAndCompare((spNetworkDialog.ipv6SubnetPrefixLengthTextField.exists(2)),
							(SPHelper.SUCCESS + "IPv6 Subnet Prefix Length textfield exists."),
							(SPHelper.ERROR + "IPv6 Subnet Prefix Length textfield does not exist."));

			if (returnValue) {
				Utility.log("Update IPv6 Subnet Prefix Length Address textfield value");
				spNetworkDialog.ipv6SubnetPrefixLengthTextField.clearText();

				// Remove the zero-width spaces and the surrounding whitespace
				String prefix = validSPIPv6SubnetPrefixLength.replaceAll("\\u200B", "").trim();
				spNetworkDialog.ipv6SubnetPrefixLengthTextField.setText(prefix);

				Utility.log("validSPIPv6SubnetPrefixLength : " + validSPIPv6SubnetPrefixLength);
			}

			returnValue &=
					Verify.logAndCompare((spNetworkDialog.ipv6GatewayTextField.exists(2)),
							(SPHelper.SUCCESS + "IPv6 Gateway textfield exists."),
							(SPHelper.ERROR + "IPv6 Gateway textfield does not exist."));

			if (returnValue) {
				Utility.log("Update IPv6 Gateway textfield value");
				spNetworkDialog.ipv6GatewayTextField.clearText();

				// Remove the zero-width spaces and the surrounding whitespace
				String gateway = validIPv6Gateway.replaceAll("\\u200B", "").trim();
				spNetworkDialog.ipv6GatewayTextField.setText(gateway);

				Utility.log("validIPv6Gateway : " + validIPv6Gateway);
			}
		}

		return returnValue;
	}

	/**
	 * This function enables the DNS toggle button and sets the value for DNS
	 * domain, DNS server 1 IP and DNS server 2 IP from the SP config
	 * 
	 * @return
	 *         true =>Success/ false=>Fail
	 */

	public boolean fillMandatoryIPv6DNSValues() {

		// Check whether the DNS toggle button is disabled- if yes, then enable
		// it
		returnValue = Verify.logAndCompare(
				(spNetworkDialog.dnsButtonToggle.isToggleOn()),
				(SPHelper.SUCCESS + "'DNS' Toggle button::Pass:Expected state-'Enabled' and Actual State-'Enabled'."),
				(SPHelper.ERROR
						+ "DNS Toggle button::Fail:Expected state-'Enabled' and Actual State-'Disabled'"));

		// If the DNS toggle button is disabled
		if (!returnValue) {
			// Enable the DNS toggle button
			Utility.log("Enabling DNS toggle button");
			// Switches DNS on in spNetworkDialog and replaces the result with the new toggle
			// state, so a toggle that did not switch leaves the domain unfilled below.
			spNetworkDialog.dnsButtonToggle.toggle();

			returnValue = spNetworkDialog.dnsButtonToggle.isToggleOn();
		}

		Utility.sleep(2, TimeUnit.SECONDS);
		// ANDs in the domain field check. The domain itself comes from spConfig's IPv6 DNS domain,
		// and validDNSIPv6 supplies the servers.
		returnValue &=
				Verify.logAndCompare((spNetworkDialog.dnsDomainTextField.exists(2)),
						(SPHelper.SUCCESS + "Domain Name text field exists."),
						(SPHelper.ERROR + "Domain Name text field does not exists."));

		// Domain Name is mandatory for DNS
		String dnsDomain = SPHelper.spConfig.getDnsDomainIPv6();

		// If the valid DNS domain value is available in the SP config
		if (dnsDomain != null && !dnsDomain.isEmpty()) {
			
			// Enable the DNS toggle button
			if (!spNetworkDialog.dnsButtonToggle.isToggleOn()) {
				// Clicked only if DNS is still off at this point, for instance after the toggle
				// above did not switch.
				Utility.log("Enabling the DNS toggle button.");
				spNetworkDialog.dnsButtonToggle.click();
			}

			// Enter the DNS name
			if (returnValue) {

				Utility.log("Entering the valid DNS name:" + SPHelper.spConfig.getDnsDomainIPv6());
				spNetworkDialog.dnsDomainTextField.clearText();
				spNetworkDialog.dnsDomainTextField.setText(SPHelper.spConfig.getDnsDomainIPv6());
			}

			returnValue &=
					Verify.logAndCompare((spNetworkDialog.dnsServer1TextField.exists(2)),
							(SPHelper.SUCCESS + "DNS Server1 IP field exists."),
							(SPHelper.ERROR + "DNS Server1 IP field does not exists."));

			if (returnValue && validDNSIPv6.length > 0) {
				Utility.log("Entering the valid DNS IP1:" + validDNSIPv6[0]);
				spNetworkDialog.dnsServer1TextField.clearText();

				// Remove the zero-width spaces and the surrounding whitespace
				String dns1 = validDNSIPv6[0].replaceAll("\\u200B", "").trim();

				spNetworkDialog.dnsServer1TextField.setText(dns1);
			}

			returnValue &=
					Verify.logAndCompare((spNetworkDialog.dnsServer2TextField.exists(2)),
							(SPHelper.SUCCESS + "DNS Server 2 IP field exists."),
							(SPHelper.ERROR + "DNS Server 2 IP field does not exists."));

			if (returnValue && validDNSIPv6.length > 1) {
				Utility.log("Entering the valid DNS IP2:" + validDNSIPv6[1]);
				spNetworkDialog.dnsServer2TextField.clearText();

				// Remove the zero-width spaces and the surrounding whitespace
				String dns2 = validDNSIPv6[1].replaceAll("\\u200B", "").trim();

				spNetworkDialog.dnsServer2TextField.setText(dns2);

			}
		} else {
			// If the Domain Name is not available, then disable the DNS toggle
			// button

			if (spNetworkDialog.dnsButtonToggle.isToggleOn()) {
				// Without a configured domain, DNS is switched off again and no fields are typed.
				Utility.log("Disabling the DNS toggle button as the Domain name is not available.");
				spNetworkDialog.dnsButtonToggle.click();
			}
		}

		return returnValue;

	}

	/**
	 * This function checks whether the IPv6 is checked or not on SP dialog step2.
	 * 
	 * @return
	 *         true=>Success/ false=>Fail
	 */

	public boolean isIPv6Eanabled() {

		// Confirms the new-SP radio, then opens Network Settings and passes only when the IPv6
		// checkbox exists and is checked.
		Utility.log("Selecting 'Initialization Type' menu item fromt the drop down menu");
		initSPDialog.dialogMenu.selectItem("Setup Type");

		/**
		 * verifying initialization type radio buttons are present
		 **/

		returnValue = Verify
				.logAndCompare(
						(initSPDialog.initializationType.setupNewSPRadioButton.exists(2)),
						(SPHelper.SUCCESS + "The 'Initialize new Service Processor' radio button exists."),
						(SPHelper.ERROR
								+ "The 'Initialize new Service Processor' radio button does not exist."));

		// Check that Initialize new Service Processor radio button is selected
		if (returnValue) {

			returnValue &=
					Verify.logAndCompare(
							(initSPDialog.initializationType.setupNewSPRadioButton.isSelected()),
							(SPHelper.SUCCESS
									+ "'Initialize new Service Processor' radio button::Pass::Expected state-'Selected' and Actual state-'Selected'."),
							(SPHelper.ERROR
									+ "'Initialize new Service Processor' radio button-Fail::Expected state-'Selected' and Actual state-'Unselected'"));
		}

		// /////////////////////
		// select network settings from the drop down menu
		// /////////////////////

		Utility.log("Selecting 'Network' menu item from the drop down menu");
		initSPDialog.dialogMenu.selectItem("Network Settings");

		// verifying netwok settings
		// verifying IPv6 check box is present

		returnValue &=
				Verify.logAndCompare((initSPDialog.networkSettings.ipv6CheckBox.exists(2)),
						(SPHelper.SUCCESS + "IPv6 checkbox exists."),
						(SPHelper.ERROR + "IPv6 checkbox does not exists."));

		if (returnValue) {
			// Assignment inside the existence guard equals ANDing.
			returnValue =
					Verify.logAndCompare((initSPDialog.networkSettings.ipv6CheckBox.isChecked()),
							(SPHelper.SUCCESS + "IPv6 checkbox is checked."), (SPHelper.ERROR
									+ "IPv6 checkbox does not checked."));

		}

		return returnValue;
	}

	/**
	 * This function checks that the IPv6 checkbox is checked on SP dialog step2 and
	 * verifies the filled IPv4 and IPv6 network details against the SP config.
	 * 
	 * @return
	 *         true=>Success/ false=>Fail
	 */

	public boolean verifyFilledNetworkIPv6Details() {

		// Requires isIPv6Eanabled first, which also leaves Network Settings selected, then
		// compares the IPv4 and IPv6 fields to spConfig. Value checks assign and the next
		// existence check ANDs, so the first mismatch skips the later value checks.
		returnValue = Verify.logAndCompare((isIPv6Eanabled()),
				(SPHelper.SUCCESS + "IPv6 checkbox is checked on SP setup dialog step2."),
				(SPHelper.ERROR + "IPv6 checkbox is unchecked on SP setup dialog step2."));

		if (returnValue) {
			Utility.log("Verifying the SP Name field");
			returnValue &=
					Verify.logAndCompare((initSPDialog.networkSettings.spNameTextField.exists(2)),
							(SPHelper.SUCCESS + "SP name exists"),
							(SPHelper.ERROR + "SP name does not exists"));
			if (returnValue) {
				String actualName = initSPDialog.networkSettings.spNameTextField.getText();
				returnValue = Verify.verifyEquals(
						"Expected::" + SPHelper.spConfig.getName() + "Actual::" + actualName,
						SPHelper.spConfig.getName(), actualName);
			}

			Utility.log("Verifying the SP IP field for IP4");
			returnValue &=
					Verify.logAndCompare(
							(initSPDialog.networkSettings.ipAddressTextField.exists(2)),
							(SPHelper.SUCCESS + "IP address field exists"),
							(SPHelper.ERROR + "IP address field does not exists"));
			if (returnValue) {
				String actualIP = initSPDialog.networkSettings.ipAddressTextField.getText();
				returnValue = Verify.verifyEquals("Expected::" + SPHelper.spConfig.getIpAddress()
						+ "Actual::" + actualIP, SPHelper.spConfig.getIpAddress(), actualIP);
			}

			Utility.log("Verifying the Subnet Mask field for IP4");
			returnValue &=
					Verify.logAndCompare(
							(initSPDialog.networkSettings.subnetMaskTextField.exists(2)),
							(SPHelper.SUCCESS + "Subnet mask field exists"),
							(SPHelper.ERROR + "Subnet mask field does not exists"));
			if (returnValue) {
				String actualSubnet = initSPDialog.networkSettings.subnetMaskTextField.getText();
				returnValue = Verify.verifyEquals("Expected::" + SPHelper.spConfig.getSubnetMask()
						+ "Actual::" + actualSubnet, SPHelper.spConfig.getSubnetMask(),
						actualSubnet);
			}

			Utility.log("Verifying the Gateway field for IP4");
			returnValue &=
					Verify.logAndCompare((initSPDialog.networkSettings.gatewayTextField.exists(2)),
							(SPHelper.SUCCESS + "Gateway field exists"),
							(SPHelper.ERROR + "Gateway field does not exists"));
			if (returnValue) {
				String actualGateway = initSPDialog.networkSettings.gatewayTextField.getText();
				returnValue = Verify.verifyEquals("Expected::" + SPHelper.spConfig.getGateway()
						+ "Actual::" + actualGateway, SPHelper.spConfig.getGateway(), actualGateway);
			}

			Utility.log("Verifying the SP IP field for IP6");
			returnValue &=
					Verify.logAndCompare(
							(initSPDialog.networkSettings.ipv6AddressTextField.exists(2)),
							(SPHelper.SUCCESS + "IPv6 IP address field exists"),
							(SPHelper.ERROR + "IPv6 IP address field does not exists"));
			if (returnValue) {
				String actualIP = initSPDialog.networkSettings.ipv6AddressTextField.getText();
				returnValue = Verify.verifyEquals("Expected::" + SPHelper.spConfig.getIpv6Address()
						+ "Actual::" + actualIP, SPHelper.spConfig.getIpv6Address(), actualIP);
			}

			Utility.log("Verifying the Subnet Prefix Length field for IP6");
			returnValue &=
					Verify.logAndCompare(
							(initSPDialog.networkSettings.ipv6SubnetPrefixLengthTextField.exists(2)),
							(SPHelper.SUCCESS + "IPv6 Subnet prefix length field exists"),
							(SPHelper.ERROR
									+ "IPv6 Subnet prefix length field does not exists"));
			if (returnValue) {
				String actualSubnet = initSPDialog.networkSettings.ipv6SubnetPrefixLengthTextField
						.getText();
				returnValue =
						Verify.verifyEquals("Expected::"
								+ SPHelper.spConfig.getIpv6SubnetPrefixLength() + "Actual::"
								+ actualSubnet, SPHelper.spConfig.getIpv6SubnetPrefixLength(),
								actualSubnet);
			}

			Utility.log("Verifying the Gateway field for IP6");
			returnValue &=
					Verify.logAndCompare(
							(initSPDialog.networkSettings.ipv6GatewayTextField.exists(2)),
							(SPHelper.SUCCESS + "IPv6 Gateway field exists"),
							(SPHelper.ERROR + "IPv6 Gateway field does not exists"));
			if (returnValue) {
				// Both sides of the IPv6 gateway comparison drop zero-width spaces and are
				// trimmed; the other fields are compared as they are.
				String expectedIpv6Gateway =
						SPHelper.spConfig.getIpv6Gateway().replaceAll("\\u200B", "").trim();

				// Remove the zero-width spaces and the surrounding whitespace in the actual ipv6 gateway
				String actualGateway =
						initSPDialog.networkSettings.ipv6GatewayTextField.getText()
								.replaceAll("\\u200B", "").trim();

				returnValue = Verify.verifyEquals(
						"Expected::" + SPHelper.spConfig.getIpv6Gateway() + "Actual::"
								+ actualGateway, expectedIpv6Gateway, actualGateway);
			}

		}

		return returnValue;
	}

	/**
	 * IPv6 NTP scenario: needs isIPv6Eanabled, then checks that NTP is selected, sets
	 * validNTPIPv6[0] and clears the optional fields. It optionally picks TimeZone1 and fills
	 * credentials, email notification and initialize.
	 */
	public boolean verifyInitSPWithIPv6NTPServer(boolean isTimeZone) {
		Utility.log("This method is used to update and verify NTP Server for IPv6 on Service processor setup.");

		this.returnValue = Verify.logAndCompare(isIPv6Eanabled(),
				spHelper.SUCCESS + "IPv6 checkbox is checked on SP setup dialog step2.",
				spHelper.ERROR + "IPv6 checkbox is unchecked on SP setup dialog step2.");
		if (this.returnValue) {

			Utility.log("Selecting 'Date and Time' menu item from the drop down menu");
			initSPDialog.dialogMenu.selectItem("Date and Time");
			Utility.sleep(2, TimeUnit.SECONDS);

			// In (returnValue &= x) & returnValue the assignment runs first and the right operand
			// reads the updated field, so the condition is simply the new returnValue.
			if ((this.returnValue &= Verify.logAndCompare(
					initSPDialog.dateAndTimeSettingsSection.ntpRadioButton.exists(2),
					spHelper.SUCCESS + "NTP radio button exist", spHelper.ERROR + "NTP radio button does not exist"))
					& this.returnValue) {

				this.returnValue &= Verify.logAndCompare(
						initSPDialog.dateAndTimeSettingsSection.ntpRadioButton.isSelected(),
						spHelper.SUCCESS + "'Set using NTP server'" + "::Pass:Expected state-"
								+ "'Selected' and Actual State-" + "'Selected'",
						spHelper.ERROR + "'Set using NTP server'" + "::Fail:Expected state-"
								+ "'Selected' and Actual State-" + "'Unselected'");

				if ((this.returnValue &= Verify.logAndCompare(
						initSPDialog.dateAndTimeSettingsSection.ntpServer1TextField.exists(2),
						spHelper.SUCCESS + "NTP Server" + " textfield exists.",
						spHelper.ERROR + "NTP Server" + " textfield does not exist."))
						& this.returnValue) {
					initSPDialog.dateAndTimeSettingsSection.ntpServer1TextField.clearText();
					Utility.log("Setting the correct NTP IP:" + validNTPIPv6[0]);
					initSPDialog.dateAndTimeSettingsSection.ntpServer1TextField.setText(validNTPIPv6[0]);
				}
				if ((this.returnValue &= Verify.logAndCompare(
						initSPDialog.dateAndTimeSettingsSection.ntpOpt2ServerTextField.exists(2),
						spHelper.SUCCESS + "NTP" + " Optional1 Server" + " textfield exists.",
						spHelper.ERROR + "NTP" + " Optional1 Server" + " textfield does not exist."))
						& this.returnValue) {
					initSPDialog.dateAndTimeSettingsSection.ntpOpt2ServerTextField.clearText();
				}
				if ((this.returnValue &= Verify.logAndCompare(
						initSPDialog.dateAndTimeSettingsSection.ntpOpt3ServerTextField.exists(2),
						spHelper.SUCCESS + "NTP" + " Optional2 Server" + " textfield exists.",
						spHelper.ERROR + "NTP" + " Optional2 Server" + " textfield does not exist."))
						& this.returnValue) {
					initSPDialog.dateAndTimeSettingsSection.ntpOpt3ServerTextField.clearText();
				}

				if (isTimeZone) {
					if ((this.returnValue &= Verify.logAndCompare(
							initSPDialog.dateAndTimeSettingsSection.timeZoneMenu.exists(2),
							spHelper.SUCCESS + "Timezone menu exist.", spHelper.ERROR + "Timezone menu does not exists."))
							& this.returnValue) {
						Utility.log("Selecting the timezone drop down");
						initSPDialog.dateAndTimeSettingsSection.timeZoneMenu.selectItem(datasheet.get("TimeZone1"));
						Utility.sleep(5, TimeUnit.SECONDS);
						Utility.log("The selected timezone is:"
								+ initSPDialog.dateAndTimeSettingsSection.timeZoneMenu.selectedText());
					}
				}

				this.returnValue &= Verify.logAndCompare(this.fillMandatoryCredentialsFields(),
						spHelper.SUCCESS + "Successfully filled mandatory 'Credentials' fields",
						spHelper.ERROR + "Failed in filling mandatory 'Credentials' fields.");

				this.returnValue &= Verify.logAndCompare(this.fillMandatoryEmailNotificationFields(),
						spHelper.SUCCESS + "Successfully filled mandatory 'email notification' fields",
						spHelper.ERROR + "Failed in filling mandatory email notifications fields");

				this.returnValue &= Verify.logAndCompare(this.clickInitializeAndOpenSPSetup(),
						spHelper.SUCCESS + "Successfully opened service processor setup dialog ",
						spHelper.ERROR + "Failed to open service processor setup dialog");
			}
		}

		return this.returnValue;
	}

	/**
	 * IPv6 mail variant. Notification must already be on and is not switched on here, and send
	 * test email must already be on. The mail server and domain come from spConfig's IPv6 values.
	 */
	public boolean fillMandatoryEmailNotificationFieldsForIPv6() {
		Utility.log("Selecting 'Support settings' drop down");
		initSPDialog.dialogMenu.selectItem("Support");

		this.returnValue = Verify.logAndCompare(
				initSPDialog.supportSettingsSection.emailNotificationButtonToggle.isToggleOn(),
				spHelper.SUCCESS + "'Send email notifications of system alerts' checkbox" + "::Pass:"
						+ " Expected State-" + "'Enabled' and Actual State-" + "'Enabled'",
				spHelper.ERROR + "'Send email notifications of system alerts' checkbox" + "::Fail:"
						+ " Expected State-" + "'Enabled' and Actual State-" + "'Disabled'");

		this.returnValue &= Verify.logAndCompare(
				initSPDialog.supportSettingsSection.mailHostNameIPTextField.exists(2),
				spHelper.SUCCESS + "Mail hostname/IP" + " textfield exists",
				spHelper.ERROR + "Mail hostname/IP" + " textfield does not exist");

		// Without an IPv6 mail server the email notifications are switched off
		if ("".equals(spHelper.spConfig.getMailServerIPv6())) {
			// A mail server equal to the empty string toggles notification off and nothing is
			// typed.
			Utility.log("Unchecking the Email checkbox as no IP or host name is available.");
			initSPDialog.supportSettingsSection.emailNotificationButtonToggle.toggle();
		} else {
			if (this.returnValue) {
				initSPDialog.supportSettingsSection.mailHostNameIPTextField
						.setText(spHelper.spConfig.getMailServerIPv6());
				Utility.log("Entered mail hostname/ip is :" + spHelper.spConfig.getMailServerIPv6());
			}

			if ((this.returnValue &= Verify.logAndCompare(
					initSPDialog.supportSettingsSection.mailDomainTextField.exists(2),
					spHelper.SUCCESS + "Mail hostname domain" + " textfield exists",
					spHelper.ERROR + "Mail hostname domain" + " textfield does not exist"))
					& this.returnValue) {
				initSPDialog.supportSettingsSection.mailDomainTextField
						.setText(spHelper.spConfig.getMailDomainIPv6());
				Utility.log("Entered mail host domain is :" + spHelper.spConfig.getMailDomainIPv6());
			}

			if (this.returnValue) {
				// Checked but never toggled on, so a send test email toggle that is off by default
				// fails this method.
				this.returnValue &= Verify.logAndCompare(
						initSPDialog.supportSettingsSection.sendTestEmailButtonToggle.isToggleOn(),
						spHelper.SUCCESS + "'Send test email' toggle button is enabled by default.",
						spHelper.ERROR + "'Send test email' toggle button is enabled by default."
								+ " and Actual State-" + "'disabled'");
			}

			if (this.returnValue) {
				this.returnValue &= Verify.logAndCompare(
						initSPDialog.supportSettingsSection.emailAddressTextField.exists(2),
						spHelper.SUCCESS + "Email address textfield exist.",
						spHelper.ERROR + "Email address textfield does not exist");
			}

			if (this.returnValue) {
				initSPDialog.supportSettingsSection.emailAddressTextField.setText(datasheet
						.get("MailAddress"));
				Utility.log("Entered email address is :" + datasheet.get("MailAddress"));
			}
		}

		return this.returnValue;
	}

	/**
	 * Clicks notification off only when it is on, setting the result to true; when notification is
	 * already off, it returns returnValue unchanged from whatever ran before.
	 */
	public boolean disableEmailNotificationToggle() {
		Utility.log("Selecting 'Support settings' drop down");
		initSPDialog.dialogMenu.selectItem("Support");

		if (initSPDialog.supportSettingsSection.emailNotificationButtonToggle.isToggleOn()) {
			Utility.log("Disabling email notification toggle.");
			initSPDialog.supportSettingsSection.emailNotificationButtonToggle.click();
			returnValue = true;
		}

		return returnValue;
	}

	/**
	 * Checks that IPv6 is enabled, then compares the name, the IPv4 fields, the IPv6 address and
	 * the prefix length to spConfig; the IPv6 gateway is not checked. Each comparison ANDs with &=
	 * and each guard reads the updated field, so the first failure skips later value comparisons
	 * while existence checks still log.
	 */
	public boolean verifyFilledNetworkIPv6_Details() {

		this.returnValue = Verify.logAndCompare(isIPv6Eanabled(),
				spHelper.SUCCESS + "IPv6 checkbox is checked on SP setup dialog step2.",
				spHelper.ERROR + "IPv6 checkbox is unchecked on SP setup dialog step2.");
		if (this.returnValue) {
			Utility.log("Verifying the SP Name field");

			if ((this.returnValue &= Verify.logAndCompare(
					initSPDialog.networkSettings.spNameTextField.exists(2),
					spHelper.SUCCESS + "SP name exists", spHelper.ERROR + "SP name does not exists"))
					& this.returnValue) {
				String actualValue = initSPDialog.networkSettings.spNameTextField.getText();
				this.returnValue &= Verify.verifyEquals(
						"Expected::" + spHelper.spConfig.getName() + "Actual::" + actualValue,
						spHelper.spConfig.getName(), actualValue);
			}
			Utility.log("Verifying the SP IP field for IP4");

			if ((this.returnValue &= Verify.logAndCompare(
					initSPDialog.networkSettings.ipAddressTextField.exists(2),
					spHelper.SUCCESS + "IP address field exists", spHelper.ERROR + "IP address field does not exists"))
					& this.returnValue) {
				String actualValue = initSPDialog.networkSettings.ipAddressTextField.getText();
				this.returnValue &= Verify.verifyEquals(
						"Expected::" + spHelper.spConfig.getIpAddress() + "Actual::" + actualValue,
						spHelper.spConfig.getIpAddress(), actualValue);
			}
			Utility.log("Verifying the Subnet Mask field for IP4");

			if ((this.returnValue &= Verify.logAndCompare(
					initSPDialog.networkSettings.subnetMaskTextField.exists(2),
					spHelper.SUCCESS + "Subnet mask field exists", spHelper.ERROR + "Subnet mask field does not exists"))
					& this.returnValue) {
				String actualValue = initSPDialog.networkSettings.subnetMaskTextField.getText();
				this.returnValue &= Verify.verifyEquals(
						"Expected::" + spHelper.spConfig.getSubnetMask() + "Actual::" + actualValue,
						spHelper.spConfig.getSubnetMask(), actualValue);
			}
			Utility.log("Verifying the Gateway field for IP4");

			if ((this.returnValue &= Verify.logAndCompare(
					initSPDialog.networkSettings.gatewayTextField.exists(2),
					spHelper.SUCCESS + "Gateway field exists", spHelper.ERROR + "Gateway field does not exists"))
					& this.returnValue) {
				String actualValue = initSPDialog.networkSettings.gatewayTextField.getText();
				this.returnValue &= Verify.verifyEquals(
						"Expected::" + spHelper.spConfig.getGateway() + "Actual::" + actualValue,
						spHelper.spConfig.getGateway(), actualValue);
			}

			Utility.log("Verifying the SP IP field for IP6");

			if ((this.returnValue &= Verify.logAndCompare(
					initSPDialog.networkSettings.ipv6AddressTextField.exists(2),
					spHelper.SUCCESS + "IPv6 IP address field exists",
					spHelper.ERROR + "IPv6 IP address field does not exists"))
					& this.returnValue) {
				String actualValue = initSPDialog.networkSettings.ipv6AddressTextField.getText();
				this.returnValue &= Verify.verifyEquals(
						"Expected::" + spHelper.spConfig.getIpv6Address() + "Actual::" + actualValue,
						spHelper.spConfig.getIpv6Address(), actualValue);
			}
			Utility.log("Verifying the Subnet Prefix Length field for IP6");

			if ((this.returnValue &= Verify.logAndCompare(initSPDialog.networkSettings.ipv6SubnetPrefixLengthTextField.exists(2),
					spHelper.SUCCESS + "IPv6 Subnet prefix length field exists",
					spHelper.ERROR + "IPv6 Subnet prefix length field does not exists" )) & this.returnValue) {
				String actualValue = initSPDialog.networkSettings.ipv6SubnetPrefixLengthTextField.getText();
				this.returnValue &= Verify.verifyEquals(
						"Expected::" + spHelper.spConfig.getIpv6SubnetPrefixLength() + "Actual::" + actualValue,
						spHelper.spConfig.getIpv6SubnetPrefixLength(), actualValue);
			}
		}
		return this.returnValue;
	}

	/**
	 * Passes when DNS is on and the domain and two server fields equal the given values exactly.
	 * dnsServers must hold at least two entries whenever both server fields exist. Actual and
	 * expected server values are also printed to stdout.
	 */
	public boolean verifyFilledNetworkDNSServer(String dnsDomainName, String[] dnsServers)
	{
		Utility.log("Verifying the DNS fields for IPv6 values.");

		boolean actualState = false;
		String actual = null;
		String expected = null;

		actualState = initSPDialog.networkSettings.dnsButtonToggle.isToggleOn();
		returnValue = Verify.logAndCompare(actualState, (new StringBuilder()).append(spHelper.SUCCESS).append("DNS toggle button-Expected::Enabled, Actual::Enabled").toString(),
				(new StringBuilder()).append(spHelper.ERROR).append("DNS toggle button-Expected::Enabled, Actual::Disabled").toString());

		// Verify the DNS Domain field
		if (returnValue)
		{
			Utility.log("Verifying the DNS Domain field");
			returnValue &= Verify.logAndCompare(initSPDialog.networkSettings.dnsDomainTextField.exists(2), ((new StringBuilder()).append(spHelper.SUCCESS)
					.append("DNS Domain field exists").toString()), (new StringBuilder()).append(spHelper.ERROR).append("DNS Domain field does not exists").toString());

			if (returnValue)
			{
				actual = initSPDialog.networkSettings.dnsDomainTextField.getText();
				expected = dnsDomainName;
				returnValue = Verify.verifyEquals(("Expected::" + expected) + "Actual::" + actual, expected, actual);
			}

			// Verify the DNS Server1 field
			Utility.log("Verifying the DNS Server1 field");
			returnValue &= Verify.logAndCompare(initSPDialog.networkSettings.dnsServer1TextField.exists(2), ((new StringBuilder()).append(spHelper.SUCCESS)
					.append("DNS Server 1 field exists").toString()), (new StringBuilder()).append(spHelper.ERROR).append("DNS Server 1 field does not exists").toString());

			if (returnValue)
			{
				actual = initSPDialog.networkSettings.dnsServer1TextField.getText();
				System.out.println("actualDNSServer1::::" + actual);
				System.out.println("Expected DNS Server::::" + dnsServers[0]);
				// Untrimmed comparison, unlike the IPv6 fill helpers, which strip zero-width
				// spaces before typing.
				expected = dnsServers[0];
				returnValue = Verify.verifyEquals(("Expected::" + expected) + "Actual::" + actual, expected, actual);
			}

			// Verify the DNS Server2 field
			Utility.log("Verifying the DNS Server2 field");
			returnValue &= Verify.logAndCompare(initSPDialog.networkSettings.dnsServer2TextField.exists(2), ((new StringBuilder()).append(spHelper.SUCCESS)
					.append("DNS Server 2 field exists").toString()), (new StringBuilder()).append(spHelper.ERROR).append("DNS Server 2 field does not exists").toString());

			if (returnValue)
			{
				actual = initSPDialog.networkSettings.dnsServer2TextField.getText();
				System.out.println("actualDNSServer2::::" + actual);
				System.out.println("Expected DNS Server::::" + dnsServers[1]);
				// Index 1 is read without a length check.
				expected = dnsServers[1];
				returnValue = Verify.verifyEquals(("Expected::" + expected) + "Actual::" + actual, expected, actual);
			}
		}
		return returnValue;
	}

	/**
	 * Overload taking explicit NTP servers. It starts with &=, so it carries returnValue over from
	 * the caller's previous step. It sets ntpServerDetails[0], clears the optional fields and
	 * optionally picks TimeZone1, then ends after credentials without email or initialize.
	 */
	public boolean verifyInitSPWithIPv6NTPServer(boolean isTimeZone, String[] ntpServerDetails)
	{
		boolean actualState = false;

		Utility.log("This method is used to update and verify NTP Server for IPv6 on Service processor setup.");

		Utility.log("Selecting 'Date and Time' menu item from the drop down menu");
		initSPDialog.dialogMenu.selectItem("Date and Time");
		Utility.sleep(2, TimeUnit.SECONDS);

		// The NTP radio check ANDs into the prior returnValue, so a false left over from earlier
		// makes the whole method false and skips its guarded actions.
		returnValue &= Verify.logAndCompare(initSPDialog.dateAndTimeSettingsSection.ntpRadioButton.exists(2), ((new StringBuilder()).append(spHelper.SUCCESS).append("NTP radio button exist")
				.toString()), (new StringBuilder()).append(spHelper.ERROR).append("NTP radio button does not exist").toString());
		if (returnValue)
		{
			actualState = initSPDialog.dateAndTimeSettingsSection.ntpRadioButton.isSelected();

			returnValue &= Verify.logAndCompare(actualState, (new StringBuilder()).append(spHelper.SUCCESS)
					.append("'Set using NTP server'::Pass:Expected state-'Selected' and Actual State-'Selected'").toString(),
					(new StringBuilder()).append(spHelper.ERROR).append("'Set using NTP server'::Fail:Expected state-'Selected' and Actual State-'Unselected'").toString());

			// Verify the NTP Server textfield
			returnValue &= Verify.logAndCompare(initSPDialog.dateAndTimeSettingsSection.ntpServer1TextField.exists(2), ((new StringBuilder()).append(spHelper.SUCCESS)
					.append("NTP Server textfield exists.").toString()), (new StringBuilder()).append(spHelper.ERROR)
					.append("NTP Server textfield does not exist.").toString());
			if (returnValue)
			{
				initSPDialog.dateAndTimeSettingsSection.ntpServer1TextField.clearText();
				Utility.log("Setting the correct NTP IP:" + ntpServerDetails[0]);
				initSPDialog.dateAndTimeSettingsSection.ntpServer1TextField.setText(ntpServerDetails[0]);
			}

			// Verify the Optional "NTP Server2" textfield
			returnValue &= Verify
					.logAndCompare(initSPDialog.dateAndTimeSettingsSection.ntpOpt2ServerTextField.exists(2),
							((new StringBuilder()).append(spHelper.SUCCESS).append("NTP Optional1 Server textfield exists.").toString()),
							(new StringBuilder()).append(spHelper.ERROR).append("NTP Optional1 Server textfield does not exist.").toString());
			if (returnValue)
			{
				initSPDialog.dateAndTimeSettingsSection.ntpOpt2ServerTextField.clearText();
			}

			// Verify the Optional "NTP Server3" textfield
			returnValue &= Verify
					.logAndCompare(initSPDialog.dateAndTimeSettingsSection.ntpOpt3ServerTextField.exists(2),
							((new StringBuilder()).append(spHelper.SUCCESS).append("NTP Optional2 Server textfield exists.").toString()),
							(new StringBuilder()).append(spHelper.ERROR).append("NTP Optional2 Server textfield does not exist.").toString());
			if (returnValue)
			{
				initSPDialog.dateAndTimeSettingsSection.ntpOpt3ServerTextField.clearText();
			}

			if (isTimeZone)
			{
				returnValue &= Verify.logAndCompare(initSPDialog.dateAndTimeSettingsSection.timeZoneMenu.exists(2),
						((new StringBuilder()).append(spHelper.SUCCESS).append("Timezone menu exist.").toString()),
						(new StringBuilder()).append(spHelper.ERROR).append("Timezone menu does not exists.").toString());
				if (returnValue)
				{
					Utility.log("Selecting the timezone drop down");
					initSPDialog.dateAndTimeSettingsSection.timeZoneMenu.selectItem(datasheet.get("TimeZone1"));
					Utility.sleep(5, TimeUnit.SECONDS);
					Utility.log(("The selected timezone is:" + initSPDialog.dateAndTimeSettingsSection.timeZoneMenu.selectedText()));
				}
			}
			returnValue &= Verify.logAndCompare(fillMandatoryCredentialsFields(), (new StringBuilder()).append(spHelper.SUCCESS).append("Successfully filled mandatory 'Credentials' fields").toString(),
					(new StringBuilder()).append(spHelper.ERROR).append("Failed in filling mandatory 'Credentials' fields.").toString());
		}
		return returnValue;
	}

	/**
	 * Performs the same OK-button checks and IPv6 field fill as verifyNetworkConfWithIPv6Values;
	 * OK is not clicked.
	 */
	public boolean verifyNetworkConfWithIPv6DNSValues(String dnsDomainName, String[] dnsServers)
	{
		returnValue = Verify.logAndCompare(spNetworkDialog.okButton.exists(2), ((new StringBuilder()).append(spHelper.SUCCESS).append("'OK' button exists").toString()),
				((new StringBuilder()).append(spHelper.ERROR).append("'OK' button does not exists").toString()));

		if (returnValue)
		{
			returnValue = Verify.logAndCompare(spNetworkDialog.okButton.isEnabled(), ((new StringBuilder()).append(spHelper.SUCCESS).append("'OK' button is Enabled").toString()),
					((new StringBuilder()).append(spHelper.ERROR).append("'OK' button is disabled").toString()));

			if (returnValue)
			{
				returnValue &= fillMandatoryNetworkIPv6Fields();
			}
		}
		return returnValue;
	}

	/**
	 * IPv6 mail variant that scrolls the mail host field into view with JavaScript before typing
	 * and takes a screenshot afterwards. Otherwise it follows
	 * fillMandatoryEmailNotificationFields, except that notification is not switched on when found
	 * off.
	 */
	public boolean fillMandatoryEmailNotificationFields_IPV6()
	{
		boolean actualState = false;

		Utility.log("Selecting 'Support settings' drop down");
		initSPDialog.dialogMenu.selectItem("Support");

		actualState = initSPDialog.supportSettingsSection.emailNotificationButtonToggle.isToggleOn();
		returnValue = Verify.logAndCompare(actualState, ((new StringBuilder()).append(spHelper.SUCCESS)
				.append("'Send email notifications of system alerts' checkbox::Pass: Expected State-'Enabled' and Actual State-'Enabled'").toString()),
				(new StringBuilder()).append(spHelper.ERROR)
						.append("'Send email notifications of system alerts' checkbox::Fail: Expected State-'Enabled' and Actual State-'Disabled'").toString());

		returnValue &= Verify.logAndCompare(initSPDialog.supportSettingsSection.mailHostNameIPTextField.exists(2), ((new StringBuilder()).append(spHelper.SUCCESS)
				.append("Mail hostname/IP textfield exists").toString()), (new StringBuilder()).append(spHelper.ERROR).append("Mail hostname/IP textfield does not exist")
				.toString());

		if ("".equals(spHelper.spConfig.getMailServerIPv6()))
		{
			Utility.log("Unchecking the Email checkbox as no IP or host name is available.");
			initSPDialog.supportSettingsSection.emailNotificationButtonToggle.toggle();
		}
		else
		{
			if (returnValue)
			{
				Utility.log("Using javascript executor scroll view to navigate to mail host name textfield");
				// Finds the field by its element id through the browser wrapper;
				// scrollIntoView(true) aligns the element's top with the top of the visible area.
				WebElement element = Globals.browser.findElement(By.id("ssmc-serviceconsole-initialize-mailhost"));
				JavascriptExecutor jse = (JavascriptExecutor) Globals.browser;
				jse.executeScript("arguments[0].scrollIntoView(true);", element);
				Utility.sleep(3, TimeUnit.SECONDS);
				Utility.log("Entered mail hostname/ip is :" + spHelper.spConfig.getMailServerIPv6());
				initSPDialog.supportSettingsSection.mailHostNameIPTextField.setText(spHelper.spConfig.getMailServerIPv6());
			}

			// The screenshot is taken whether or not the mail host was typed.
			Globals.browser.takeScreenShot();

			// Verifying mail hostname domain textfield
			returnValue &= Verify
					.logAndCompare(initSPDialog.supportSettingsSection.mailDomainTextField.exists(2), ((new StringBuilder()).append(spHelper.SUCCESS)
							.append("Mail hostname domain textfield exists").toString()), (new StringBuilder()).append(spHelper.ERROR)
							.append("Mail hostname domain textfield does not exist").toString());
			if (returnValue)
			{
				Utility.log("Entered mail host domain is :" + spHelper.spConfig.getMailDomainIPv6());
				initSPDialog.supportSettingsSection.mailDomainTextField.setText(spHelper.spConfig.getMailDomainIPv6());
			}

			// Verifying "Send test email" toggle button
			if (returnValue)
			{
				if (!initSPDialog.supportSettingsSection.sendTestEmailButtonToggle.isToggleOn())
				{
					Utility.log("'Send test email' toggle button is disabled by default.Enabling it");
					initSPDialog.supportSettingsSection.sendTestEmailButtonToggle.toggle();
					returnValue &= Verify.logAndCompare(initSPDialog.supportSettingsSection.emailAddressTextField.exists(2),
							((new StringBuilder()).append(spHelper.SUCCESS).append("Email address textfield exist.").toString()),
							(new StringBuilder()).append(spHelper.ERROR).append("Email address textfield does not exist").toString());
					if (returnValue)
					{
						initSPDialog.supportSettingsSection.emailAddressTextField.setText(datasheet.get("MailAddress"));
						Utility.log("Entered email address is :" + datasheet.get("MailAddress"));
					}
				}
				else
				{
					Utility.log("'Send test email' toggle button is enbaled by default");
					returnValue = Verify.logAndCompare(initSPDialog.supportSettingsSection.emailAddressTextField.exists(2),
							((new StringBuilder()).append(spHelper.SUCCESS).append("Email address textfield exist.").toString()),
							(new StringBuilder()).append(spHelper.ERROR).append("Email address textfield does not exist").toString());
					if (returnValue)
					{
						initSPDialog.supportSettingsSection.emailAddressTextField.setText(datasheet.get("MailAddress"));
						Utility.log("Entered email address is :" + datasheet.get("MailAddress"));
					}
				}
			}
		}
		return returnValue;
	}

	/**
	 * Fill in mandatory DNS and IP addresses on basic Network Settings page
	 *
	 * @return true if all DNS fields were found and filled
	 */
	public boolean fillMandatoryIPv6DNSValues(String domainName, String[] IP) {
		// verify Dns toggle button is Enabled
		this.returnValue = Verify.logAndCompare(initSPDialog.networkSettings.dnsButtonToggle.isToggleOn(),
				SPHelper.SUCCESS + "'DNS' Toggle button::Pass:Expected state-'Enabled' and Actual State-'Enabled'.",
				SPHelper.ERROR + "DNS Toggle button::Fail:Expected state-'Enabled' and Actual State-'Disabled'");
		// DNS is toggled on when found off, and the result becomes the new toggle state; the
		// domain and server fields are typed only if that state reads on.
		if (!this.returnValue){
			Utility.log("Enabling DNS toggle button");
			//enabling DNS toggle
			initSPDialog.networkSettings.dnsButtonToggle.toggle();
			this.returnValue=initSPDialog.networkSettings.dnsButtonToggle.isToggleOn();
		}
		
		// verify Dns Domain text field is existing
		this.returnValue = this.returnValue
				& Verify.logAndCompare(initSPDialog.networkSettings.dnsDomainTextField.exists(2),
						SPHelper.SUCCESS + "Domain Name text field exists.",
						SPHelper.ERROR + "Domain Name text field does not exists.");
		// domainName is trimmed and stripped of zero-width spaces before typing; a null domainName
		// throws NullPointerException here.
		if (this.returnValue) {
			Utility.log("Entering the valid DNS name:" + domainName);
			initSPDialog.networkSettings.dnsDomainTextField.clearText();
			//We sent valid DNS name by removing Unicode (zero-width space)characters
			domainName = domainName.replaceAll("\\u200B", "").trim();
			initSPDialog.networkSettings.dnsDomainTextField.setText(domainName);
		}
		// verify Dns Server1 IP text field is existing
		this.returnValue = this.returnValue
				& Verify.logAndCompare(initSPDialog.networkSettings.dnsServer1TextField.exists(2),
						SPHelper.SUCCESS + "DNS Server1 IP field exists.", SPHelper.ERROR + "DNS Server1 IP field does not exists.");

		// Servers are typed from IP in order and cleaned the same way; a null IP array throws
		// NullPointerException on length.
		if (this.returnValue && IP.length > 0) {
			Utility.log("Entering the valid DNS IP1:" + IP[0]);
			initSPDialog.networkSettings.dnsServer1TextField.clearText();
			//We sent valid DNS IP by removing Unicode (zero-width space)characters
			String dnsServer = IP[0].replaceAll("\\u200B", "").trim();
			initSPDialog.networkSettings.dnsServer1TextField.setText(dnsServer);
		}
		// verify Dns Server 2 IP text field is existing
		this.returnValue = this.returnValue
				& Verify.logAndCompare(initSPDialog.networkSettings.dnsServer2TextField.exists(2),
						SPHelper.SUCCESS + "DNS Server 2 IP field exists.", SPHelper.ERROR + "DNS Server 2 IP field does not exists.");

		if (this.returnValue && IP.length > 1) {
			Utility.log("Entering the valid DNS IP2:" + IP[1]);
			initSPDialog.networkSettings.dnsServer2TextField.clearText();
			String dnsServer1 = IP[1].replaceAll("\\u200B", "").trim();
			initSPDialog.networkSettings.dnsServer2TextField.setText(dnsServer1);
		}
		return this.returnValue;
	}

	/**
	 * Verify enable scrub toggle button
	 *
	 * @return true if the toggle is enabled after clicking
	 */
	public boolean enableScrubPrivateInfoToggle(){

		//If scrub information button is enabled, disable it to verify turn off button and then enable it.
		if(initSPDialog.supportSettingsSection.scrubPrivateInformationToggle.isToggleOn()){
			// If scrubbing is already on, it is turned off first, so the final click always goes
			// from off to on; the on state is verified after a 2-second pause.
			Utility.log("Clicking on 'Scrub Private Information toggle button' to disable it");
			//turn off scrub information toggle
			initSPDialog.supportSettingsSection.scrubPrivateInformationToggle.click();
		}
		Utility.log("Clicking on 'Scrub Private Information toggle button' to enable it");
		//turn on scrub information toggle
		initSPDialog.supportSettingsSection.scrubPrivateInformationToggle.click();
		Utility.sleep(2, TimeUnit.SECONDS);
		//verify SSPI button is in enable state after clicking
		returnValue=Verify.logAndCompare(initSPDialog.supportSettingsSection.scrubPrivateInformationToggle.isToggleOn(),
				SPHelper.SUCCESS + "Enabling toggle: PASS Expected::Enabled Actual::Enabled",
				SPHelper.ERROR + "Enabling toggle: FAIL Expected::Enabled Actual::Disabled");
		return returnValue;
	}


	/**
	 * Verify disable scrub toggle button
	 *
	 * @return returnValue
	 */
	public boolean disableScrubPrivateInfoToggle(){
		//If scrub information button is disabled, enabled it to verify turn on button and then disable it.

		if(!initSPDialog.supportSettingsSection.scrubPrivateInformationToggle.isToggleOn()){
			// Mirror of enableScrubPrivateInfoToggle: makes the final click go from on to off,
			// then verifies the off state after 2 seconds.
			Utility.log("Clicking on 'Scrub Private Information toggle button' to enable it");
			//turn on scrub information toggle
			initSPDialog.supportSettingsSection.scrubPrivateInformationToggle.click();
		}

		Utility.log("Clicking on 'Scrub Private Information toggle button' to disable it");
		//turn off scrub information toggle
		initSPDialog.supportSettingsSection.scrubPrivateInformationToggle.click();
		Utility.sleep(2, TimeUnit.SECONDS);
		//verify SSPI button is in disable state after clicking
		returnValue=Verify.logAndCompare(!initSPDialog.supportSettingsSection.scrubPrivateInformationToggle.isToggleOn(),
				SPHelper.SUCCESS + "Disabling toggle: PASS Expected::Disabled Actual::Disabled",
				SPHelper.ERROR + "Disabling toggle: FAIL Expected::Disabled Actual::Enabled");
		return returnValue;
	}

	/**
	 * Needs the partner checkbox checked by default. Unchecking must then hide both partner
	 * password fields, and re-checking must display them; the page ends with the box checked.
	 */
	public boolean verifyHpePartnerCheckboxValidation() {

		// open the Credentials section
			initSPDialog.dialogMenu.selectItem("Credentials");
			// Replaces any earlier result with the default-state check.
			this.returnValue = verifyEnableHpepartnerCheckboxdefaultstate();

			// The uncheck and check steps run only when the box started checked. Hidden fields are
			// judged with exists(2) after the uncheck, and shown fields with isDisplayed after the
			// check.
			if (this.returnValue) {
				Utility.sleep(2, TimeUnit.SECONDS);
				// verifying whether already enabled Hpe Partner checkbox is
				// uncheckable
				initSPDialog.credentialSettings.hpPartnerCheckBox.uncheck();
				// verifying if new Hpe Partner password Field is not displayed
				// when checkbox is unchecked
				this.returnValue = this.returnValue & Verify.logAndCompare((!initSPDialog.credentialSettings.newHpPartnerPasswordField.exists(2)),
						SPHelper.SUCCESS + "New Hpe Partner password Field is not displayed when checkbox is unchecked",
						SPHelper.ERROR + "New Hpe Partner password Field is existing when checkbox is unchecked");
				// verifying if confirm Hpe Partner password Field is not
				// displayed when checkbox is unchecked
				this.returnValue = this.returnValue & Verify.logAndCompare((!initSPDialog.credentialSettings.confirmHpPartnerPasswordField.exists(2)),
						SPHelper.SUCCESS + "Confirm Hpe Partner password Field is not displayed when checkbox is unchecked",
						SPHelper.ERROR + "Confirm Hpe Partner password Field is existing when checkbox is unchecked");
				// verifying whether unchecked Enable Hpe partner Check box is
				// checkable
				initSPDialog.credentialSettings.hpPartnerCheckBox.check();
				// verifying if new Hpe Partner password Field is displayed when
				// checkbox is checked
				this.returnValue = this.returnValue & Verify.logAndCompare(initSPDialog.credentialSettings.newHpPartnerPasswordField.isDisplayed(),
						SPHelper.SUCCESS + "New Hpe Partner password Field exists when checkbox is checked",
						SPHelper.ERROR + "New Hpe Partner password Field does not exist");
				// verifying if confirm Hpe Partner password Field is displayed
				// when checkbox is checked
				this.returnValue = this.returnValue & Verify.logAndCompare(initSPDialog.credentialSettings.confirmHpPartnerPasswordField.isDisplayed(),
						SPHelper.SUCCESS + "Confirm Hpe Partner password Field exists when checkbox is checked",
						SPHelper.ERROR + "Confirm Hpe Partner password Field does not exist");
			}

		return this.returnValue;
	}

	/**
	 * Passes when the partner checkbox exists and is checked.
	 */
	public boolean verifyEnableHpepartnerCheckboxdefaultstate() {

		returnValue = Verify.logAndCompare(initSPDialog.credentialSettings.hpPartnerCheckBox.exists(2), SPHelper.SUCCESS + "Enable Hpe Partner Checkbox exists",
				SPHelper.ERROR + "Enable Hpe Partner Checkbox does not exist");
		if (returnValue) {
			// check the default state of checkbox before performing click
			// action
			returnValue = Verify.logAndCompare(initSPDialog.credentialSettings.hpPartnerCheckBox.isChecked(),
					SPHelper.SUCCESS
							+ "Enable Hpe Partner Checkbox \tCheckBox::Pass:Expected state-'Enabled' and Actual State-'Enabled'",
					SPHelper.ERROR
							+ "Enable Hpe Partner Checkbox checkbox::Fail:Expected state-'Enabled' and Actual State-'Disabled'");

		}
		return returnValue;
	}


	/**
	 * Logs in when the login screen is available within isAvailable(10), walks the guided popups,
	 * and either adds a system (isAddSystem) or cancels the add-system dialog. A login screen that
	 * never appears, or a failed login, is reported through a screenshot and Utility.testFail
	 * rather than through the return value.
	 */
	public boolean loginToServiceConsole(String value, String password , boolean isAddSystem) {
    	if (SSMCGlobals.sssc.serviceLogInScreen.isAvailable(10)) {

    		returnValue = SSSCConsoleHelper.loginAsService(value, password);

    		if (returnValue) {
    			
    			Utility.log("SUCCESS: Able to log into SSSC");
    			Globals.browser.maximize();
    			Utility.sleep(5, TimeUnit.SECONDS); 
    			
    			// The welcome tutorial popup is closed when shown; each popup step is optional and
    			// checked with isDisplayed(10).
    			if(SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(10)){ 
        			spHelper.verifyServiceProcessorGuidedPopup("Welcome to HPE 3PAR Service Console Navigation tutorial.", SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.closeButton,"close");
    			}
    			
    			if(SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(10)){
    				spHelper.verifyServiceProcessorGuidedPopup("ready to add your system", SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.nextButton,"Next");
        			spHelper.verifyServiceProcessorGuidedPopup("all setup validation checks are passed", SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton,"Continue");

        
					// Inside the guided flow, isAddSystem chooses between two actions. Adding a
					// system only logs its result; cancelling an open add-system dialog replaces
					// returnValue with its result.
					if (isAddSystem) {
						if (addSystemHelper.addSystem(true)) {
							Utility.log("System is successfully added");
						}
					} else {
        			if(SSMCGlobals.sssc.storageSystems.systems.addSystemDialog.isAvailable(2)) {
        	    		Utility.log("Add system dialog is available..Clicking on cancel button");
        	    		returnValue= addSystemHelper.verifyAddDialogCancelAction();
        	    		
        	    	}
					}
        			}

    			if(SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(10)){
    				spHelper.verifyServiceProcessorGuidedPopup("you have completed the guided setup.", SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.closeButton,"Close");

    			}
    			
				// After the guided flow, an open add-system dialog is handled again: added with
				// addInitializedSystem when isAddSystem is set, otherwise cancelled. Either result
				// replaces returnValue.
				if (isAddSystem && SSMCGlobals.sssc.storageSystems.systems.addSystemDialog.isAvailable(2)) {
		    		Utility.log("Add system dialog is available..Adding system..");
					returnValue = addSystemHelper.addInitializedSystem(true);
				} else if (SSMCGlobals.sssc.storageSystems.systems.addSystemDialog.isAvailable(2)) {
    				Utility.log("Add system dialog is available..Clicking on cancel button");
    	    		returnValue= addSystemHelper.verifyAddDialogCancelAction();
				}
    		}
			else{
				// Failure paths take a screenshot named Login and call Utility.testFail;
				// returnValue keeps whatever loginAsService set or whatever it held before.
				Globals.browser.takeScreenShot("Login");
				Utility.testFail("UNSUCCESSFUL LOG IN TO SSSC");
			}
    	}
		else{
			Globals.browser.takeScreenShot("Login");
			Utility.testFail("3PAR StoreServ Service Console Login Screen is not available!");
		}
    	return returnValue;
	}

	public boolean fillSetupSPMandatoryDetailsWithDnsDisabled() {
		Utility.sleep(5, TimeUnit.SECONDS);

		// Same sequence as fillSetupSPMandatoryDetails(false), except that the results of
		// disabling DNS and email notification do not count. Email notification is turned off
		// instead of filled.
		this.returnValue=Verify.logAndCompare(SSMCGlobals.sssc.setupSPScreen.initializeSPDialog.isAvailable(2), 
												SPHelper.SUCCESS+"SP Setup screen is available", 
												SPHelper.ERROR+"SP Setup screen is not available");
		
		if (this.returnValue) {

			Utility.log(
					"This method is used to verify the initializeSPButton Service processor with full duplex enabled ");

			// Select 'Initialization Type' menu item from left selection list
			Utility.log("Selecting 'Initialization Type' menu item from the drop down menu");
			initSPDialog.dialogMenu.selectItem("Setup Type");

			this.returnValue = Verify.logAndCompare(initSPDialog.initializationType.setupNewSPRadioButton.exists(2),
					SPHelper.SUCCESS + "The 'Initialize new Service Processor' radio button exists.",
					SPHelper.ERROR + "The 'Initialize new Service Processor' radio button does not exist.");
	
			if (this.returnValue) {
				this.returnValue = Verify.logAndCompare(initSPDialog.initializationType.setupNewSPRadioButton.isSelected(),
						SPHelper.SUCCESS + "'Initialize new Service Processor' "
								+ "radio button::Pass::Expected state-'Selected' and Actual state-'Selected'.",
						SPHelper.ERROR + "'Initialize new Service Processor' "
								+ "radio button-Fail::Expected state-'Selected' and Actual state-'Unselected'");
			}

			// disable DNS on the Network setting tab (result is not checked)
			disableDNS();

			// fill in mandatory details on the Time and Date
			this.returnValue = this.returnValue & Verify.logAndCompare(fillMandatoryTimeandDatefields(),
					SPHelper.SUCCESS + "Successfully filled mandatory 'Time and Date' fields",
					SPHelper.ERROR + "Failed in filling mandatory 'Time and Date' fields.");

			// fill in mandatory fields on the credential tab
			this.returnValue = this.returnValue & Verify.logAndCompare(fillMandatoryCredentialsFields(),
					SPHelper.SUCCESS + "Successfully filled mandatory 'Credentials' fields",
					SPHelper.ERROR + "Failed in filling mandatory 'Credentials' fields.");

			// disable Email Notification on the Support settings tab (result is not checked)
			disableEmailNotificationToggle();

			// click on 'Initialize' and then on 'Open...' in the SP setup dialog
			this.returnValue = this.returnValue & Verify.logAndCompare(clickInitializeAndOpenSPSetup(),
					SPHelper.SUCCESS + "Successfully opened service processor setup dialog ",
					SPHelper.ERROR + "Failed to open service processor setup dialog");
		}

		return this.returnValue;
	}
}
