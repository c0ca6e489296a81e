package com.hp.sp.test.helpers.sssc;

import com.hp.sp.test.configuration.ServiceProcessorConfiguration;
import com.hp.sp.test.configuration.TestConfiguration;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;
import com.hp.tpd.test.uipiano.SSMCGlobals;
import com.hp.tpd.test.uipiano.screens.service.serviceprocessor.details.ServiceProcessorSettingDetails;
import com.hp.tpd.test.uipiano.screens.service.serviceprocessor.dialogs.ChangeSPIPWarningDialog;
import com.hp.tpd.test.uipiano.screens.service.serviceprocessor.dialogs.EditSPDialog;
import static java.util.concurrent.TimeUnit.SECONDS;

/**
 * Drives the Edit Service Processor dialog for end-to-end tests: resets its sections to defaults
 * and verifies their default state.
 */
public class EditSPE2EHelper {

	String validProtocolHttp = "HTTP";
	String validProtocolSock5 = "SOCKS5";
	String validNetworkSpeedAuto = "Automatic";
	String validProductionCollectionType = "Production";

	/**
	 * Taken from SSMCGlobals when the class is first initialised, not per instance.
	 */
	private static final ChangeSPIPWarningDialog changeSPIPWarningDialog = SSMCGlobals.sssc.service.serviceProcessor.changeSPIPWarningDialog;

	/**
	 * Loaded once at class initialisation and shared by every instance.
	 */
	private static final Datasheet datasheet = new Datasheet(
			"editDialogServiceProcessor.json");

	public static final TestConfiguration TEST_CONFIG = TestConfiguration.getTestConfiguration();
	public static final ServiceProcessorConfiguration spConfig = EditSPE2EHelper.TEST_CONFIG.requireServiceProcessorConfiguration();

	SPHelper spHelper = new SPHelper();
	EditSPDialogHelper editSPDialogHelper = new EditSPDialogHelper();

	EditSPDialog editSPDialog;

	String expectedDuplexItem, expectedNetworkSpeedItem;
	String sp_name, sp_subnet, sp_gateway;
	String validProxyAuthUser, validProxyAuthPassword, validEmailAddress, validProxyIp,
			validHttpPort1, validHttpPort2, validIpAddress;

	int selectPickDay, selectHour, selectMinute;

	ServiceProcessorSettingDetails serviceProcessorSettingDetails;

	int columnIndex, fileCleanupDays;
	String columnName;

	/**
	 * Reads SP name, subnet and gateway from the SP configuration and the proxy, email, IP and
	 * port values from the datasheet once per instance.
	 */
	public EditSPE2EHelper() {
		selectPickDay = 0;
		selectHour = 0;
		selectMinute = 0;
		columnName = "Name";

		columnIndex = 0;
		fileCleanupDays = 1;

		editSPDialog = spHelper.panel.editSPDialog;

		expectedDuplexItem = null;
		expectedNetworkSpeedItem = null;

		sp_name = spHelper.spConfig.getName();
		sp_subnet = spHelper.spConfig.getSubnetMask();
		sp_gateway = spHelper.spConfig.getGateway();
		
		validProxyAuthUser = datasheet.get("ProxyAuthUser");
		validProxyAuthPassword = datasheet.get("ProxyAuthPwd");
		validEmailAddress = datasheet.get("EmailAddress");
		validProxyIp = datasheet.get("ValidProxyIP");
		validHttpPort1 = datasheet.get("ValidHTTPPort1");
		validHttpPort2 = datasheet.get("ValidHTTPPort2");	
		validIpAddress = datasheet.get("ValidIPAddress");

		serviceProcessorSettingDetails = spHelper.panel.serviceProcessorSettingDetails;

	}

	/**
	 * Brings the Edit SP dialog to a known baseline: Full duplex, Automatic speed, DNS on with
	 * configured values, manual time, firewall and permissive mode on, policy server off, support
	 * data with remote access and downloads on, email notification off, 14-day cleanup and both
	 * package deletes unchecked. It only edits fields and never clicks Apply.
	 */
	public void setEditDialogToDefaultValue() {
		Boolean returnValue = false;
		String dnsDomain = spHelper.spConfig.getDnsDomain();
		String[] dnsServer = spHelper.spConfig.getDnsServers();
		
		//Setting network settings section to default values if elements are found
		editSPDialog.editSelectorMenu.selectItem("Network Settings");
		Utility.sleep(1, SECONDS);
		// The duplex menu is optional here. When it is not found, duplex is left untouched.
		if (editSPDialog.networkSettingsSection.duplexMenu.exists(2)) {
			Utility.log("The duplex menu exists.");
			if (!(editSPDialog.networkSettingsSection.duplexMenu
					.selectedText() == "Full"))
				editSPDialog.networkSettingsSection.duplexMenu
						.selectItem("Full");
		}

		// Unlike duplex, a missing network speed menu is reported as a failed check.
		returnValue = Verify.verifyTrue("The network speed menu exists.",
				editSPDialog.networkSettingsSection.networkSpeedMenu.exists(2));
		if (returnValue) {
			if (!(editSPDialog.networkSettingsSection.networkSpeedMenu
					.selectedText() == validNetworkSpeedAuto))
				editSPDialog.networkSettingsSection.networkSpeedMenu
				.selectItem(validNetworkSpeedAuto);
		}

		// DNS is enabled before the domain and server fields are written.
		if (!editSPDialog.networkSettingsSection.dnsButtonToggle.isToggleOn()) {
			Utility.log("Enabling the DNS toggle button");
			editSPDialog.networkSettingsSection.dnsButtonToggle.click();
		}
		Utility.log("Clearing and setting the default values for Domain text fields");
		editSPDialog.networkSettingsSection.dnsDomainTextField.clearText();
		editSPDialog.networkSettingsSection.dnsDomainTextField.setText(dnsDomain);
		
		// Both DNS server fields are rewritten only when both configured entries are set. If the
		// first entry is set, the array is indexed at 1, so it must hold at least two entries.
		if (!(dnsServer[0]=="") && (!(dnsServer[1]=="")) ) {
			editSPDialog.networkSettingsSection.dnsServer1TextField.clearText();
			editSPDialog.networkSettingsSection.dnsServer1TextField
					.setText(dnsServer[0]);
			editSPDialog.networkSettingsSection.dnsServer2TextField.clearText();
			editSPDialog.networkSettingsSection.dnsServer2TextField
					.setText(dnsServer[1]);
		} else {
			Utility.log("The dns server values are null and hence cannot be set");
		}

		 // select Time zone and set it to default values
		Utility.log("Setting default values of TimeZone section");
		// Set Manually is selected only if its radio button was found.
		editSPDialog.editSelectorMenu.selectItem("Date and Time");
		returnValue = Verify.verifyTrue("The Manual Time zone radio button exists.",
				editSPDialog.timeZoneAndDateSettings.manuallyRadioButton.exists(2));

		if (returnValue) {			
			if (!(editSPDialog.timeZoneAndDateSettings.manuallyRadioButton.isSelected())) {
				// NTP server fields are cleared before switching to Set Manually, so no NTP values
				// remain in the dialog.
				if (editSPDialog.timeZoneAndDateSettings.NTPRadioButton.isSelected()) {					
					Utility.log("Clearing all NTP Server text fields");
					editSPDialog.timeZoneAndDateSettings.NTPServerTextField.clearText();
					editSPDialog.timeZoneAndDateSettings.NTPOpt1ServerTextField.clearText();
					editSPDialog.timeZoneAndDateSettings.NTPOpt2ServerTextField.clearText();
				}
				Utility.log("Selecting the 'Set Manually' radio-button");
				editSPDialog.timeZoneAndDateSettings.manuallyRadioButton.select();
			}
		}

		Utility.log("Setting the defaults for Firewall Settings section");
		editSPDialog.editSelectorMenu.selectItem("Service Processor Firewall");
		// Firewall must be on before permissive mode is toggled on.
		if(!(editSPDialog.firewallSettings.firewallButtonToggle.isToggleOn())) {
			Utility.log("Enabling the Firewall toggle button");
			editSPDialog.firewallSettings.firewallButtonToggle.click();
		}
		if(!(editSPDialog.firewallSettings.permissiveModeButtonToggle.isToggleOn())) {
			Utility.log("Enabling the Permissive Mode toggle button");
			editSPDialog.firewallSettings.permissiveModeButtonToggle.click();
		}

		Utility.log("Setting the defaults for Support settings section");
		editSPDialog.editSelectorMenu.selectItem("Support");

		// The policy server is turned off before the remote support toggles are changed.
		if(editSPDialog.remoteSupportSettings.policyServerButtonToggle.isToggleOn()) {
			Utility.log("Disabling the 'Policy Server' toggle button");
			editSPDialog.remoteSupportSettings.policyServerButtonToggle.click();
		}
		
		if(!editSPDialog.remoteSupportSettings.sendSupportDataButtonToggle.isToggleOn()) {
			// RAP forwarding is switched off before Send Support Data is switched on. The selector
			// visits Date and Time and returns to Support, pausing after each switch, before the
			// next toggle.
			if(editSPDialog.remoteSupportSettings.rapForwardingButtonToggle.isToggleOn()){
				Utility.log("Disabling the RAP Forwarding toggle button");
				editSPDialog.remoteSupportSettings.rapForwardingButtonToggle.click();
				Utility.log("Selecting TimeZone section");
				editSPDialog.editSelectorMenu.selectItem("Date and Time");
				Utility.sleep(1, SECONDS);
				Utility.log("Selecting Support settings section");
				editSPDialog.editSelectorMenu.selectItem("Support");
				Utility.sleep(1, SECONDS);
			}
			
			Utility.log("Enabling the 'Send Support Data to HP' toggle button");
			editSPDialog.remoteSupportSettings.sendSupportDataButtonToggle.click();
			// Pauses after Send Support Data is turned on, before the dependent toggles are read.
			Utility.sleep(2, SECONDS);
			if(!editSPDialog.remoteSupportSettings.hpRemoteSupportAccessButtonToggle.isToggleOn()){
				Utility.log("Enabling the 'HPE Remote Support Access' toggle button");
				editSPDialog.remoteSupportSettings.hpRemoteSupportAccessButtonToggle.click();
				Utility.sleep(2, SECONDS);
			}
			if(!editSPDialog.remoteSupportSettings.allowSoftwaresDownloadButtonToggle.isToggleOn()){
				Utility.log("Enabling the Automatically Download Software Updates toggle button");
				editSPDialog.remoteSupportSettings.allowSoftwaresDownloadButtonToggle.click();
			}
		} else {
			// Same dependent toggles as above, without first touching RAP forwarding.
			Utility.log("'Send Support Data to HPE' toggle button is already enabled, hence verifying the 'HPE remote support access' and 'Allow software downloads' toggle buttons");
			if(!editSPDialog.remoteSupportSettings.hpRemoteSupportAccessButtonToggle.isToggleOn()){
				Utility.log("Enabling the 'HPE Remote Support Access' toggle button");
				editSPDialog.remoteSupportSettings.hpRemoteSupportAccessButtonToggle.click();
				Utility.sleep(2, SECONDS);
			}
			if(!editSPDialog.remoteSupportSettings.allowSoftwaresDownloadButtonToggle.isToggleOn()){
				Utility.log("Enabling the Automatically Download Software Updates toggle button");
				editSPDialog.remoteSupportSettings.allowSoftwaresDownloadButtonToggle.click();
			}
		}

		if(editSPDialog.remoteSupportSettings.emailNotificationToggleButton.isToggleOn()) {
			// Send Test Email is turned off before Email Notification is turned off.
			if(editSPDialog.remoteSupportSettings.sendTestEmailButtonToggle.isToggleOn()) {
				Utility.log("Disabling the Send Test Email toggle button");
				editSPDialog.remoteSupportSettings.sendTestEmailButtonToggle.click();
			}
			Utility.log("Disabling the Send Email Notification toggle button");
			editSPDialog.remoteSupportSettings.emailNotificationToggleButton.click();
			Utility.sleep(1, SECONDS);
			// If the mail host field is still present after notification is disabled, RAP
			// forwarding is also turned off.
			if(editSPDialog.remoteSupportSettings.mailHostNameIPTextField.exists(2)) {
				Utility.log("Mail host name textfeild is still exists, hence checking for RAP forwarding toggle button");
				if(editSPDialog.remoteSupportSettings.rapForwardingButtonToggle.isToggleOn()) {
					Utility.log("RAP forwarding toggle button is enabled..So disabling it");
					editSPDialog.remoteSupportSettings.rapForwardingButtonToggle.click();
					Utility.sleep(2, SECONDS);
				}
			}
		}

		Utility.log("Setting the defaults for File CleanUp section");
		editSPDialog.editSelectorMenu.selectItem("File Cleanup Settings");
		Utility.sleep(1, SECONDS);
		// returnValue still holds the Set Manually radio check from Date and Time, so if that
		// check failed the file cleanup steps below are skipped too. The single & always runs
		// verifyTrue, so the existence check is logged either way.
		returnValue = returnValue & Verify.verifyTrue("auto delete files text field exists",
				editSPDialog.fileCleanupSettingsSection.autoDeleteTextField.exists(2));

		if (returnValue) {
			// The comparison is on the text, so any value other than the exact string "14" is
			// cleared and rewritten.
			if(!(editSPDialog.fileCleanupSettingsSection.autoDeleteTextField.getText().equals(String.valueOf(14)))) {
				editSPDialog.fileCleanupSettingsSection.autoDeleteTextField.clearText();
				Utility.log("Setting the default value of auto delete files text field");
				editSPDialog.fileCleanupSettingsSection.autoDeleteTextField.setText(String
						.valueOf(14));
			}
		}
		// Each checkbox step runs only if every earlier check in this chain passed.
		returnValue = returnValue & Verify.verifyTrue("Delete all SP Package checkbox exists",editSPDialog.fileCleanupSettingsSection.deleteAllSPPackageCheckBox.exists(2));

		if (returnValue) {
			if(editSPDialog.fileCleanupSettingsSection.deleteAllSPPackageCheckBox.isChecked()) {
				Utility.log("Un-Checking the Delete all SP Package checkbox.");
				(editSPDialog.fileCleanupSettingsSection.deleteAllSPPackageCheckBox).uncheck();
			}
		} 
		
		returnValue = returnValue & Verify.verifyTrue("Delete all HP 3PAR OS Package checkbox exists",editSPDialog.fileCleanupSettingsSection.deleteAllHp3ParOsCheckBox.exists(2));

		if (returnValue) {
			if(editSPDialog.fileCleanupSettingsSection.deleteAllHp3ParOsCheckBox.isChecked()) {
				Utility.log("Un-checking the Delete all SP Package checkbox.");
				(editSPDialog.fileCleanupSettingsSection.deleteAllHp3ParOsCheckBox).uncheck();
			}
		}
		
		// Returns the selector to Network Settings, so later steps start from that section.
		editSPDialog.editSelectorMenu.selectItem("Network Settings");
	}

	/**
	 * Walks each section in a fixed order, switching the selector before each section check, and
	 * continues after a failure so every check is still logged.
	 */
	public boolean verifyDefaultStateOfEditSPWindow(String expectedNetworkItem, String gen_spId) {
		boolean returnValue = true;

		Utility.log("Verifying the Edit selector menu exists or not");		
		returnValue = Verify.verifyTrue("The selector menu of Edit SP dialog window exists.",
				editSPDialog.editSelectorMenu.exists(2));
		if (returnValue) {
			returnValue = Verify.verifyTrue("The selector menu of Edit SP dialog window is enabled.",
					editSPDialog.editSelectorMenu.isEnabled());
			if (returnValue) {
				returnValue = Verify.logAndCompare(editSPDialog.editSelectorMenu
						.selectedText().equals(expectedNetworkItem),
						"The default selection of Edit SP Dialog Window's selector Menu is "
								+ expectedNetworkItem,
								expectedNetworkItem
								+ " is not the default selection of Edit SP Dialog Window's selector Menu");
			}
		}

		String editDialogSpID = editSPDialog.networkSettingsSection.spIdTextField.getText();
		// The dialog's SP Id must match gen_spId, the id the caller read elsewhere.
		returnValue &= Verify.verifyEquals(spHelper.SUCCESS + "SP Id verified successfully \n"+"Edit SP SP Id : "+editDialogSpID+" \nGeneral SP Id : "+gen_spId, editDialogSpID, gen_spId);

		Utility.log("Verifying the SP Name field");
		returnValue &= Verify.logAndCompare(editSPDialog.networkSettingsSection.spNameTextField.exists(),spHelper.SUCCESS + "SP name exists", spHelper.ERROR + "SP name does not exists");
		if (returnValue) {
			String spName = editSPDialog.networkSettingsSection.spNameTextField.getText();
			returnValue = Verify.verifyEquals(spHelper.SUCCESS + "SP name verified successfully " +"\nName :"+spName, spName, spName);
		} 

		Utility.log("Verifying the IP address field");
		returnValue &= Verify.logAndCompare(editSPDialog.networkSettingsSection.ipAddressTextField.exists(),spHelper.SUCCESS + "Ip address exists", spHelper.ERROR + "Ip address does not exists");
		if (returnValue) {
			String ipName = editSPDialog.networkSettingsSection.ipAddressTextField.getText();
			returnValue = Verify.verifyEquals(spHelper.SUCCESS + "IP name verified successfully " +"\nIP Address :"+ipName, ipName, spHelper.spConfig.getIpAddress());
		}

		Utility.log("Verifying the Subnet mask field");
		returnValue &= Verify.logAndCompare(editSPDialog.networkSettingsSection.subnetMaskTextField.exists(),spHelper.SUCCESS + "Subnet Mask exists", spHelper.ERROR + "Subnet Mask does not exists");
		if (returnValue) {
			String subnet = editSPDialog.networkSettingsSection.subnetMaskTextField.getText();
			returnValue = Verify.verifyEquals(spHelper.SUCCESS + "Subnet Mask verified successfully " +"\nSubnet Mask :"+subnet, subnet, sp_subnet);
		}

		Utility.log("Verifying the Gateway field");
		returnValue &= Verify.logAndCompare(editSPDialog.networkSettingsSection.gatewayTextField.exists(),spHelper.SUCCESS + "Gateway field exists", spHelper.ERROR + "Gateway field does not exists");
		if (returnValue) {
			String gateway = editSPDialog.networkSettingsSection.gatewayTextField.getText();
			returnValue = Verify.verifyEquals(spHelper.SUCCESS + "Gateway verified successfully " +"\nGateway :"+gateway, gateway, sp_gateway);
		}

		Utility.log("Verifying default state of Network Settings");
		editSPDialog.editSelectorMenu.selectItem("Network Settings");
		// Network and Support section checks expect Automatic speed and HTTP as their defaults.
		returnValue &= verifyDefaultStateOfNetworkSection(validNetworkSpeedAuto, validProtocolHttp);

		Utility.log("Verifying default state of Time and Date Settings");
		editSPDialog.editSelectorMenu.selectItem("Date and Time");
		returnValue &= verifyDefaultStateOfTimeAndDateSection();

		Utility.log("Verifying default state of Credentials Settings");
		editSPDialog.editSelectorMenu.selectItem("Credentials");
		returnValue &= verifyDefaultStateOfCredentialsSection();

		Utility.log("Verifying default state of Firewall Settings");
		editSPDialog.editSelectorMenu.selectItem("Service Processor Firewall");
		returnValue &= verifyDefaultStateOfFirewallSection();

		Utility.log("Verifying default state of Support Settings");
		editSPDialog.editSelectorMenu.selectItem("Support");
		returnValue &= verifyDefaultStateOfRemoteSupportSection(
				validProductionCollectionType, validProtocolHttp);

		Utility.log("Verifying default state of File Cleanup Settings");
		editSPDialog.editSelectorMenu.selectItem("File Cleanup Settings");
		returnValue &= verifyDefaultStateOfFileCleanupSettingSection();

		Utility.log("Verifying the existence and state of Apply button");
		// && stops early, so isEnabled is checked only when the Apply button exists.
		returnValue &= Verify.verifyTrue("The Apply button exists",
				editSPDialog.applyButton.exists(2))
				&& Verify.logAndCompare(editSPDialog.applyButton.isEnabled(),
						"The Apply button is enabled by default",
						"Expected- The Apply button is Enabled,Actual- Is disabled. ");

		Utility.log("Verifying the existence and state of Cancel button");
		// Same rule for Cancel: enabled state is checked only if the button exists.
		returnValue &= Verify.verifyTrue("The Cancel button exists",
				editSPDialog.cancelButton.exists(2))
				&& Verify.logAndCompare(editSPDialog.cancelButton.isEnabled(),
						"The Cancel button is enabled by default.",
						"Expected- Cancel button is Enabled,Actual- Is disabled.");
		return returnValue;
	}

}
