package com.hp.sp.test.helpers.sssc;

import com.hp.piano.test.ui.elements.Globals;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;
import com.hp.tpd.test.uipiano.SSMCGlobals;
import com.hp.tpd.test.uipiano.helpers.SSSCConsoleHelper;

import java.util.concurrent.TimeUnit;

/**
 * Subclass of InitializeSPHelper; every method reads and overwrites the inherited returnValue and
 * drives the inherited initSPDialog, so results do not carry over between calls.
 */
public class InitializeSPE2EHelper extends InitializeSPHelper {

	/**
	 * Static, so one SPHelper is shared by all instances of this helper.
	 */
	static SPHelper spHelper = new SPHelper();
	ServiceProcessorConstants spConst = new ServiceProcessorConstants();
	/**
	 * Built when the instance is created, from the store configuration in SPHelper.TEST_CONFIG at
	 * that moment.
	 */
	AddSystemHelper addSystemHelper = new AddSystemHelper(SPHelper.TEST_CONFIG.getStoreServConfig());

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
		// If DNS is off, the failed check is already logged; the result then becomes the toggle
		// state after one toggle, so a toggle that won't turn on fails the rest.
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
		// The non-short-circuit & still runs and logs each field check after an earlier failure,
		// but no field is filled once returnValue is false.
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

		// An empty IP array leaves both server fields empty and can still return true; a null
		// array throws here.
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

		// Only the first two entries of IP are used; any more are ignored.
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
			// Turning it off first makes the final click always an off-to-on transition; the off
			// state itself is not verified.
			Utility.log("Clicking on 'Scrub Private Information toggle button' to disable it");
			//turn off scrub information toggle
			initSPDialog.supportSettingsSection.scrubPrivateInformationToggle.click();
		}
		Utility.log("Clicking on 'Scrub Private Information toggle button' to enable it");
		//turn on scrub information toggle
		initSPDialog.supportSettingsSection.scrubPrivateInformationToggle.click();
		// Gives the toggle time to change before its state is read.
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
			// Turning it on first makes the final click always an on-to-off transition; the on
			// state itself is not verified.
			Utility.log("Clicking on 'Scrub Private Information toggle button' to enable it");
			//turn on scrub information toggle
			initSPDialog.supportSettingsSection.scrubPrivateInformationToggle.click();
		}

		Utility.log("Clicking on 'Scrub Private Information toggle button' to disable it");
		//turn off scrub information toggle
		initSPDialog.supportSettingsSection.scrubPrivateInformationToggle.click();
		// Gives the toggle time to change before its state is read.
		Utility.sleep(2, TimeUnit.SECONDS);
		//verify SSPI button is in disable state after clicking
		returnValue=Verify.logAndCompare(!initSPDialog.supportSettingsSection.scrubPrivateInformationToggle.isToggleOn(),
				SPHelper.SUCCESS + "Disabling toggle: PASS Expected::Disabled Actual::Disabled",
				SPHelper.ERROR + "Disabling toggle: FAIL Expected::Disabled Actual::Enabled");
		return returnValue;
	}

	/**
	 * Passes only if the Hpe Partner checkbox starts checked and both password fields hide when
	 * unchecked and show when checked again. Leaves the checkbox checked.
	 */
	public boolean verifyHpePartnerCheckboxValidation() {

		// open the Credentials section
			initSPDialog.dialogMenu.selectItem("Credentials");
			// If the checkbox is missing or unchecked, no toggling is done and false is returned.
			this.returnValue = verifyEnableHpepartnerCheckboxdefaultstate();

			// Each later check uses &, so all four run and log even after one fails.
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
	 * True only when the checkbox exists within 2 seconds and is checked.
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
	 * The guided-setup popups are handled in the order they appear: welcome, add-system steps,
	 * then completion. Each wait is up to 10 seconds.
	 */
	public boolean loginToServiceConsole(String value, String password , boolean isAddSystem) {
    	if (SSMCGlobals.sssc.serviceLogInScreen.isAvailable(10)) {

    		// This result is what the method returns unless a later add or cancel step overwrites
    		// it.
    		returnValue = SSSCConsoleHelper.loginAsService(value, password);

    		if (returnValue) {
    			
    			Utility.log("SUCCESS: Able to log into SSSC");
    			Globals.browser.maximize();
    			// Lets the console settle after maximizing before popups are looked for.
    			Utility.sleep(5, TimeUnit.SECONDS); 
    			
    			if(SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(10)){ 
        			spHelper.verifyServiceProcessorGuidedPopup("Welcome to HPE 3PAR Service Console Navigation tutorial.", SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.closeButton,"close");
    			}
    			
    			if(SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(10)){
    				spHelper.verifyServiceProcessorGuidedPopup("ready to add your system", SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.nextButton,"Next");
        			spHelper.verifyServiceProcessorGuidedPopup("all setup validation checks are passed", SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton,"Continue");

        
					if (isAddSystem) {
						// The result of this add is only logged and does not change returnValue.
						if (addSystemHelper.addSystem(true)) {
							Utility.log("System is successfully added");
						}
					} else {
        			// The add-system dialog is cancelled here only when no system is to be added.
        			if(SSMCGlobals.sssc.storageSystems.systems.addSystemDialog.isAvailable(2)) {
        	    		Utility.log("Add system dialog is available..Clicking on cancel button");
        	    		returnValue= addSystemHelper.verifyAddDialogCancelAction();
        	    		
        	    	}
					}
        			}

    			if(SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(10)){
    				spHelper.verifyServiceProcessorGuidedPopup("you have completed the guided setup.", SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.closeButton,"Close");

    			}
    			
				// The add-system dialog can still be open after the guided setup. It is completed
				// with an initialized system when isAddSystem is set, and cancelled otherwise.
				if (isAddSystem && SSMCGlobals.sssc.storageSystems.systems.addSystemDialog.isAvailable(2)) {
		    		Utility.log("Add system dialog is available..Adding system..");
					returnValue = addSystemHelper.addInitializedSystem(true);
				} else if (SSMCGlobals.sssc.storageSystems.systems.addSystemDialog.isAvailable(2)) {
    				Utility.log("Add system dialog is available..Clicking on cancel button");
    	    		returnValue= addSystemHelper.verifyAddDialogCancelAction();
				}
    		}
			else{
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
		// Fixed wait for the setup dialog to load before its availability is checked.
		Utility.sleep(5, TimeUnit.SECONDS);

		this.returnValue=Verify.logAndCompare(SSMCGlobals.sssc.setupSPScreen.initializeSPDialog.isAvailable(2), 
												SPHelper.SUCCESS+"SP Setup screen is available", 
												SPHelper.ERROR+"SP Setup screen is not available");
		
		// If the setup dialog is missing, nothing is filled and false is returned.
		if (this.returnValue) {

			Utility.log(
					"This method is used to verify the initializeSPButton Service processor with full duplex enabled ");

			// Select 'Initialization Type' menu item from left selection list
			Utility.log("Selecting 'Initialization Type' menu item from the drop down menu");
			initSPDialog.dialogMenu.selectItem("Setup Type");

			// Overwrites the availability result. From here the checks are combined with &, so
			// every later step still runs and logs after a failure.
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
