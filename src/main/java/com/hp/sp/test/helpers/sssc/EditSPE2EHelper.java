/*
 * Drives the Edit Service Processor dialog of the service console in end-to-end tests. It resets
 * dialog sections to a baseline, checks default states, fills sections (network, DNS, date and
 * time, firewall rules, support, proxy, policy server, email, credentials and file cleanup),
 * applies, and polls the settings pane's progress icon. Every method works on the one editSPDialog
 * page object from spHelper.panel and switches sections with editSelectorMenu.selectItem before
 * touching that section's controls. Results are booleans built from Verify checks joined with &,
 * && and &=. Several setters first call setEditDialogToDefaultValue, and some apply and then
 * reopen the dialog through clickApplyAndCheckDialogStatus, navigateToServiceProcessorPanel and
 * navigateToEditSPDialog.
 */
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
import com.hp.piano.test.ui.elements.Button;
import java.util.concurrent.TimeUnit;
import com.hp.tpd.test.uipiano.helpers.SSSCConsoleHelper;
import com.hp.piano.test.ui.elements.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;
import static com.hp.piano.test.ui.elements.Globals.browser;
import static com.hp.sp.test.helpers.sssc.SPHelper.spConfig;
import static com.hp.tpd.test.helpers.Utility.log;
import static com.hp.tpd.test.helpers.Utility.sleep;
import static com.hp.tpd.test.helpers.Verify.logAndCompare;
import static com.hp.tpd.test.helpers.Verify.verifyTrue;
import com.hp.piano.test.ui.elements.Globals;
import com.hp.piano.test.ui.elements.TextLink;
import java.util.ArrayList;

/**
 * State is kept per instance, not per call. columnIndex is overwritten by table lookups in several
 * methods and expectedDuplexItem by setEditDialogWithDuplex, so one instance used for several
 * steps carries these values from call to call. Configuration and datasheet values are read once
 * in the constructor, so later changes to those sources are not seen by an instance that already
 * exists.
 */
public class EditSPE2EHelper {

	/**
	 * These label texts are used verbatim. validNetworkSpeedAuto is selected by the baseline reset
	 * and expected by the network check, and validProtocolHttp is the expected proxy protocol
	 * default in both the network and support checks. validProtocolHttp is also the protocol
	 * entered on the Configure Remote Support link path.
	 */
	String validProtocolHttp = "HTTP";
	String validProtocolSock5 = "SOCKS5";
	String validNetworkSpeedAuto = "Automatic";
	String validProductionCollectionType = "Production";

	/**
	 * Read once when the class loads. Because the field is static, every instance shares the same
	 * warning dialog page object; checkChangeSPIPWarningDialog is the only method that reads it.
	 */
	private static final ChangeSPIPWarningDialog changeSPIPWarningDialog = SSMCGlobals.sssc.service.serviceProcessor.changeSPIPWarningDialog;

	/**
	 * Test data looked up by key. The constructor reads the proxy user and password, the email
	 * address, the proxy IP, two HTTP ports and an IP address. The Set Date and Time link path
	 * reads ValidTimeZone. setEditDialogWithSetTimeDateManually parses PickDay, Hour and Minute
	 * with Integer.parseInt, so a non-numeric entry for any of these throws NumberFormatException
	 * before any UI step.
	 */
	private static final Datasheet datasheet = new Datasheet(
			"editDialogServiceProcessor.json");

	public static final TestConfiguration TEST_CONFIG = TestConfiguration.getTestConfiguration();
	/**
	 * Inside this class the plain name spConfig means this field, not the statically imported
	 * SPHelper.spConfig, because a declared field hides a static import.
	 * setEditDialogWithDNSOption and checkChangeSPIPWarningDialog read this field; other methods
	 * go through spHelper.spConfig or SPHelper.spConfig explicitly.
	 */
	public static final ServiceProcessorConfiguration spConfig = EditSPE2EHelper.TEST_CONFIG.requireServiceProcessorConfiguration();

	/**
	 * Each instance builds its own SPHelper. Its panel supplies the dialog and settings-detail
	 * page objects copied in the constructor, and its navigation methods are used to return to the
	 * panel after an apply.
	 */
	SPHelper spHelper = new SPHelper();
	EditSPDialogHelper editSPDialogHelper = new EditSPDialogHelper();

	/**
	 * The single dialog page object that every method acts on. spHelper.panel.editSPDialog, which
	 * verifyHQAccess uses directly, is the same reference.
	 */
	EditSPDialog editSPDialog;

	/**
	 * expectedDuplexItem is set to Full each time setEditDialogWithDuplex runs.
	 * expectedNetworkSpeedItem stays null because verifyDefaultStateOfNetworkSection declares a
	 * parameter with the same name, which hides this field inside that method.
	 */
	String expectedDuplexItem, expectedNetworkSpeedItem;
	String sp_name, sp_subnet, sp_gateway;
	/**
	 * Filled from the datasheet in the constructor. They are read by the private
	 * clickEditLinkAndSetValues on the Configure Email, Configure Firewall and Configure Remote
	 * Support paths, as the test email address, the firewall rule address and the remote support
	 * proxy values.
	 */
	String validProxyAuthUser, validProxyAuthPassword, validEmailAddress, validProxyIp,
			validHttpPort1, validHttpPort2, validIpAddress;

	/**
	 * Zero until setEditDialogWithSetTimeDateManually overwrites them from the datasheet, which it
	 * does on every call. They are the calendar day to pick and the hour and minute slider
	 * positions.
	 */
	int selectPickDay, selectHour, selectMinute;

	ServiceProcessorSettingDetails serviceProcessorSettingDetails;

	/**
	 * columnIndex is scratch space shared by methods. Each table helper assigns it from
	 * getColumnIndex or from a literal before using it, and the firewall rule deletion loop also
	 * increments it.
	 */
	int columnIndex, fileCleanupDays;
	/**
	 * Header text of the column that holds contact names. The support contact methods search it
	 * for entries written as last name, comma, space, first name, and the firewall rule deletion
	 * searches it for the deleted row's first cell.
	 */
	String columnName;

	/**
	 * Only reads values and wires references; nothing is clicked here. spHelper.panel must already
	 * hold its page objects, because editSPDialog and serviceProcessorSettingDetails are both
	 * copied from it at this point.
	 */
	public EditSPE2EHelper() {
		// The zeros are placeholders until the manual date path loads real values from the
		// datasheet.
		selectPickDay = 0;
		selectHour = 0;
		selectMinute = 0;
		columnName = "Name";

		columnIndex = 0;
		fileCleanupDays = 1;

		// The reference is captured once. If spHelper.panel later holds a different editSPDialog
		// object, this field still points to the one taken here.
		editSPDialog = spHelper.panel.editSPDialog;

		expectedDuplexItem = null;
		expectedNetworkSpeedItem = null;

		// Expected values for the name, subnet mask and gateway fields in
		// verifyDefaultStateOfEditSPWindow. The IP address there is read from spHelper.spConfig
		// when the check runs instead of being cached.
		sp_name = spHelper.spConfig.getName();
		sp_subnet = spHelper.spConfig.getSubnetMask();
		sp_gateway = spHelper.spConfig.getGateway();
		
		// All seven values are read once per instance. The proxy IP and the first HTTP port are
		// reused as both proxy and policy server address and port on the remote support link path.
		validProxyAuthUser = datasheet.get("ProxyAuthUser");
		validProxyAuthPassword = datasheet.get("ProxyAuthPwd");
		validEmailAddress = datasheet.get("EmailAddress");
		validProxyIp = datasheet.get("ValidProxyIP");
		validHttpPort1 = datasheet.get("ValidHTTPPort1");
		validHttpPort2 = datasheet.get("ValidHTTPPort2");	
		validIpAddress = datasheet.get("ValidIPAddress");

		// applyWithAllTextFieldsEnabled reads the progress icons through this reference; other
		// methods reach the same pane through spHelper.panel directly.
		serviceProcessorSettingDetails = spHelper.panel.serviceProcessorSettingDetails;

	}

	/**
	 * Forces a baseline: Full duplex and Automatic speed; DNS on with the configured domain and
	 * servers; Set Manually time; firewall and permissive mode on; policy server off; Send Support
	 * Data, remote support access and software download on; email notification off; auto delete at
	 * 14 days; both package checkboxes unchecked. Each toggle is clicked only when its state
	 * differs, because a click flips it. Nothing is applied; the caller applies or keeps editing,
	 * and the dialog is left on Network Settings.
	 */
	public void setEditDialogToDefaultValue() {
		// Serves as a gate, not a result. The method returns nothing, and a failed check only
		// skips the steps it guards.
		Boolean returnValue = false;
		String dnsDomain = spHelper.spConfig.getDnsDomain();
		// getDnsServers must return at least two entries, because both [0] and [1] are indexed
		// below. A shorter array throws ArrayIndexOutOfBoundsException.
		String[] dnsServer = spHelper.spConfig.getDnsServers();
		
		//Setting network settings section to default values if elements are found
		editSPDialog.editSelectorMenu.selectItem("Network Settings");
		// One-second pause after switching to Network Settings, before the duplex menu is looked
		// up.
		Utility.sleep(1, SECONDS);
		// Duplex is optional here. When the menu is absent the step is skipped without recording a
		// failure, unlike the network speed menu below, which is checked through Verify.verifyTrue
		// and so is reported.
		if (editSPDialog.networkSettingsSection.duplexMenu.exists(2)) {
			Utility.log("The duplex menu exists.");
			if (!(editSPDialog.networkSettingsSection.duplexMenu
					.selectedText() == "Full"))
				editSPDialog.networkSettingsSection.duplexMenu
						.selectItem("Full");
		}

		returnValue = Verify.verifyTrue("The network speed menu exists.",
				editSPDialog.networkSettingsSection.networkSpeedMenu.exists(2));
		if (returnValue) {
			if (!(editSPDialog.networkSettingsSection.networkSpeedMenu
					.selectedText() == validNetworkSpeedAuto))
				editSPDialog.networkSettingsSection.networkSpeedMenu
				.selectItem(validNetworkSpeedAuto);
		}

		// DNS is turned on before the domain and server fields are edited; every DNS path in this
		// class switches the toggle on before typing into those fields.
		if (!editSPDialog.networkSettingsSection.dnsButtonToggle.isToggleOn()) {
			Utility.log("Enabling the DNS toggle button");
			editSPDialog.networkSettingsSection.dnsButtonToggle.click();
		}
		Utility.log("Clearing and setting the default values for Domain text fields");
		editSPDialog.networkSettingsSection.dnsDomainTextField.clearText();
		editSPDialog.networkSettingsSection.dnsDomainTextField.setText(dnsDomain);
		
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
		editSPDialog.editSelectorMenu.selectItem("Date and Time");
		returnValue = Verify.verifyTrue("The Manual Time zone radio button exists.",
				editSPDialog.timeZoneAndDateSettings.manuallyRadioButton.exists(2));

		// Acts only when Set Manually is not already selected. If NTP is the current mode, its
		// three server fields are emptied while NTP is still selected, and only then is the manual
		// radio selected.
		if (returnValue) {			
			if (!(editSPDialog.timeZoneAndDateSettings.manuallyRadioButton.isSelected())) {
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
		// Both firewall toggles end up on. setEditDialogWithFirewallDisabled and
		// setEditDialogWithPermissiveModeDisabled depend on this, because they return false
		// without clicking when they find a toggle already off.
		editSPDialog.editSelectorMenu.selectItem("Service Processor Firewall");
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

		// The policy server ends up off. setEditDialogWithPolicyServerEnabled and
		// verifyDefaultStateOfRemoteSupportSection both expect this state.
		if(editSPDialog.remoteSupportSettings.policyServerButtonToggle.isToggleOn()) {
			Utility.log("Disabling the 'Policy Server' toggle button");
			editSPDialog.remoteSupportSettings.policyServerButtonToggle.click();
		}
		
		// When Send Support Data is off, RAP forwarding is turned off first if it is on. The
		// selector then moves to Date and Time and back to Support, with one-second pauses, before
		// Send Support Data is turned on. The two dependent toggles follow, each with a pause
		// after its click.
		if(!editSPDialog.remoteSupportSettings.sendSupportDataButtonToggle.isToggleOn()) {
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
			// The remote support access and software download toggles are read only after Send
			// Support Data is on; isSendSupportDataToggleDisabled expects both to be absent while
			// it is off.
			editSPDialog.remoteSupportSettings.sendSupportDataButtonToggle.click();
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

		// Email notification ends up off. Send Test Email is turned off before the notification
		// toggle. If the mail host field is still present after the one-second pause, RAP
		// forwarding is turned off too; verifyDNSAndMailNotification uses a similar sequence.
		if(editSPDialog.remoteSupportSettings.emailNotificationToggleButton.isToggleOn()) {
			if(editSPDialog.remoteSupportSettings.sendTestEmailButtonToggle.isToggleOn()) {
				Utility.log("Disabling the Send Test Email toggle button");
				editSPDialog.remoteSupportSettings.sendTestEmailButtonToggle.click();
			}
			Utility.log("Disabling the Send Email Notification toggle button");
			editSPDialog.remoteSupportSettings.emailNotificationToggleButton.click();
			Utility.sleep(1, SECONDS);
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
		// The auto delete field is compared as text with "14" and rewritten only when it differs.
		// verifyDefaultStateOfFileCleanupSettingSection expects exactly 14.
		editSPDialog.editSelectorMenu.selectItem("File Cleanup Settings");
		Utility.sleep(1, SECONDS);
		// & does not short-circuit, so this existence check runs and is reported even when
		// returnValue is already false. returnValue still holds the Date and Time result at this
		// point, so a missing Set Manually radio button also skips every File Cleanup change.
		returnValue = returnValue & Verify.verifyTrue("auto delete files text field exists",
				editSPDialog.fileCleanupSettingsSection.autoDeleteTextField.exists(2));

		if (returnValue) {
			if(!(editSPDialog.fileCleanupSettingsSection.autoDeleteTextField.getText().equals(String.valueOf(14)))) {
				editSPDialog.fileCleanupSettingsSection.autoDeleteTextField.clearText();
				Utility.log("Setting the default value of auto delete files text field");
				editSPDialog.fileCleanupSettingsSection.autoDeleteTextField.setText(String
						.valueOf(14));
			}
		}
		// Each checkbox step ANDs its own existence check into the same flag. One missing control
		// therefore skips its own step and every step after it.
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
		
		// Ends on Network Settings, so the next caller starts from the first section.
		editSPDialog.editSelectorMenu.selectItem("Network Settings");
	}

	/**
	 * Checks a freshly opened dialog. The selector menu must be present, enabled and showing
	 * expectedNetworkItem. The SP Id must equal gen_spId, and name, IP, subnet and gateway must
	 * equal the configured values. Each section's default-state helper then runs after its section
	 * is selected, and finally Apply and Cancel must be present and enabled. The result is true
	 * only when every check passes. Some section helpers switch toggles on to inspect hidden
	 * controls and then switch them back.
	 */
	public boolean verifyDefaultStateOfEditSPWindow(String expectedNetworkItem, String gen_spId) {
		// Once returnValue is false, the field reads guarded by if (returnValue) are skipped.
		// Later &= checks still run because &= always evaluates its right side. A plain = inside
		// those guards runs only while the flag is true, so it cannot clear an earlier failure.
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

		// gen_spId comes from the caller, and the dialog's SP Id text must equal it exactly. This
		// check runs whatever the selector menu checks found.
		String editDialogSpID = editSPDialog.networkSettingsSection.spIdTextField.getText();
		// The success text passed to verifyEquals already includes both SP Id values, so both
		// appear together in whatever Verify reports.
		returnValue &= Verify.verifyEquals(spHelper.SUCCESS + "SP Id verified successfully \n"+"Edit SP SP Id : "+editDialogSpID+" \nGeneral SP Id : "+gen_spId, editDialogSpID, gen_spId);

		Utility.log("Verifying the SP Name field");
		returnValue &= Verify.logAndCompare(editSPDialog.networkSettingsSection.spNameTextField.exists(),spHelper.SUCCESS + "SP name exists", spHelper.ERROR + "SP name does not exists");
		if (returnValue) {
			String spName = editSPDialog.networkSettingsSection.spNameTextField.getText();
			returnValue = Verify.verifyEquals(spHelper.SUCCESS + "SP name verified successfully " +"\nName :"+spName, spName, sp_name);
		} 

		Utility.log("Verifying the IP address field");
		returnValue &= Verify.logAndCompare(editSPDialog.networkSettingsSection.ipAddressTextField.exists(),spHelper.SUCCESS + "Ip address exists", spHelper.ERROR + "Ip address does not exists");
		if (returnValue) {
			String ipName = editSPDialog.networkSettingsSection.ipAddressTextField.getText();
			// The IP address is compared with spHelper.spConfig.getIpAddress read now, not with a
			// value cached in the constructor.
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
		// Each section helper assumes its section is already showing, so the selector is moved
		// before every call.
		editSPDialog.editSelectorMenu.selectItem("Network Settings");
		// Automatic is the expected speed, and HTTP is the expected protocol once the proxy toggle
		// has been switched on.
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
		// HTTP is the expected default of the policy manager proxy protocol menu, which only
		// becomes visible after the policy server and its proxy are switched on.
		returnValue &= verifyDefaultStateOfRemoteSupportSection(
				validProductionCollectionType, validProtocolHttp);

		Utility.log("Verifying default state of File Cleanup Settings");
		editSPDialog.editSelectorMenu.selectItem("File Cleanup Settings");
		returnValue &= verifyDefaultStateOfFileCleanupSettingSection();

		Utility.log("Verifying the existence and state of Apply button");
		// &= has the lowest precedence, so the right side is A && B. The enabled check runs only
		// when the Apply button exists, and that combined result is ANDed into returnValue.
		returnValue &= Verify.verifyTrue("The Apply button exists",
				editSPDialog.applyButton.exists(2))
				&& Verify.logAndCompare(editSPDialog.applyButton.isEnabled(),
						"The Apply button is enabled by default",
						"Expected- The Apply button is Enabled,Actual- Is disabled. ");

		Utility.log("Verifying the existence and state of Cancel button");
		returnValue &= Verify.verifyTrue("The Cancel button exists",
				editSPDialog.cancelButton.exists(2))
				&& Verify.logAndCompare(editSPDialog.cancelButton.isEnabled(),
						"The Cancel button is enabled by default.",
						"Expected- Cancel button is Enabled,Actual- Is disabled.");
		return returnValue;
	}

    /***
     * Click on Apply button and check for complete closure of Edit SP dialog.
     *
     * @return true/false - true if Edit SP dialog is closed successfully else false
     */
    public boolean clickApplyAndCheckDialogStatus() {
        // Returns false without clicking when Apply is missing or disabled.
        boolean returnValue = false;

        // Verify Apply button exists & enabled
        returnValue = Verify.verifyTrue("The OK button exists", editSPDialog.applyButton.exists(2)) &&
                Verify.logAndCompare(editSPDialog.applyButton.isEnabled(), "The OK button is enabled by default", "Expected- The Apply " +
                        "button is enabled by default, " +
                        "Actual-Is disabled");
        if (returnValue) {
            Utility.log("Clicking on OK button");
            editSPDialog.applyButton.click();
            // Fixed five-second wait before the closed check. A dialog that takes longer to close
            // is treated as still open and sends control into the IP change popup branch.
            Utility.sleep(5, TimeUnit.SECONDS); // Wait

            Utility.log("Check if the 'Edit SP' dialog window is closed successfully or not");
            returnValue = Verify.logAndCompare(editSPDialog.isClosed(), spHelper.SUCCESS +
                                                   "The Edit SP dialog window is closed successfully", spHelper.ERROR + "The Edit SP dialog window is not closed successfully");
            // If the dialog stays open, accept the SP IP change confirmation popup
            if (!returnValue) {
                // This recovery runs only when the dialog is still open, the confirmation popup
                // shows within isDisplayed(10), and its text contains the exact warning sentence.
                // If the wording differs, nothing is clicked and the method returns false.
                if (editSPDialog.changeSPIPConfirmationPopup.isDisplayed(10) &&
                        editSPDialog.changeSPIPConfirmationPopup.changeSPIPWarningText.getText().contains("Changing the SP IP address may cause you to lose your current connection. After the SP has been successfully reconfigured with the new IP address, reconnect to the SP using the new address.")) {
                    Utility.log("Warning message exists : " + editSPDialog.changeSPIPConfirmationPopup.changeSPIPWarningText.getText());

                    // Select accept checkbox
                    Utility.log("Select accept checkbox to confirm that change in SP IP.");
                    // The accept checkbox is checked before the popup's OK button is clicked. The
                    // dialog closure is then checked again after the same five-second wait, and
                    // that check decides the result.
                    editSPDialog.changeSPIPConfirmationPopup.acceptCheckbox.check();

                    // Click on OK button
                    Utility.log("Click on OK button of confirmation of change in SP IP.");
                    editSPDialog.changeSPIPConfirmationPopup.acceptWarningButton.click();
                    Utility.sleep(5, TimeUnit.SECONDS); // Wait

                    Utility.log("Check if the 'Edit SP' dialog window is closed successfully or not");
                    returnValue = Verify.logAndCompare(editSPDialog.isClosed(), spHelper.SUCCESS +
                                                           "The Edit SP dialog window is closed successfully", spHelper.ERROR + "The Edit SP dialog window is not closed successfully");
                }
            }// End if

        }
        return returnValue;
    }

    /***
     * Click on Cancel button and check for complete closure of Edit SP dialog.
     *
     * @return true/false - true if Edit SP dialog is closed successfully else false
     */
    public boolean clickCancelAndCheckDialogStatus() {
        // Each step runs only after the previous one passed: existence, then enabled, then click
        // and closed check. A missing or disabled button returns false without a click.
        boolean returnValue = false;

        // Verify Cancel button exists
        Utility.log("Verifying the existence and state of Cancel button");
        returnValue = Verify.verifyTrue("The Cancel button exists", editSPDialog.cancelButton.exists(2));
        if (returnValue) {
            // Verify cancel button is enabled
            returnValue = Verify.logAndCompare(editSPDialog.cancelButton.isEnabled(), "The Cancel button is enabled by default.", "Expected- " +
                    "Cancel button is Enabled," + "Actual- Is disabled.");
            if (returnValue) {
                Utility.log("Clicking on Cancel button");
                editSPDialog.cancelButton.click();
                // Same fixed five-second wait as the apply path before the dialog is checked as
                // closed.
                Utility.sleep(5, TimeUnit.SECONDS);

                Utility.log("Check if the 'Edit SP' dialog window is closed successfully or not");
                returnValue = Verify.logAndCompare(editSPDialog.isClosed(), spHelper.SUCCESS + "The Edit SP dialog window is closed " +
                                                           "successfully.", spHelper.ERROR + "The Edit SP dialog window is not closed.");
            }
        }
        return returnValue;
    }

    /***
     * Verify the text boxes of NTP server agent optional 2 section.
     * This helper internally calls setEditDialogWithNTPServerAgentOptional1() to set the
     * preceding Time and Date settings.
     *
     * @param validNetworkTimeServer - Set valid network time server
     * @param validNTPServer1        - Set the valid NTP Optional 1 server
     * @param validNTPServer2        - Set the valid NTP Optional 2 server
     * @param validTimeZone          - Set valid timezone
     * @return true/false - true if the all the components exists on the UI and set the valid value else false
     */
    public boolean setEditDialogWithNTPServerAgentOptional2(String validNetworkTimeServer, String validNTPServer1, String
            validNTPServer2, String validTimeZone) {
        // Builds on the whole chain. This method calls the Optional 1 setter, which calls
        // setEditDialogWithNTPServerAgent, and that one resets the dialog to defaults and applies
        // them first. Calling this method therefore submits the baseline before any NTP value is
        // typed.
        boolean returnValue = false;
        returnValue = setEditDialogWithNTPServerAgentOptional1(validNetworkTimeServer, validNTPServer1, validTimeZone);
        if (returnValue) {
            // Verify Network Time Server Optional 2 textField is enabled or not and perform the operations
            returnValue &= Verify.verifyTrue("The Network Time Server Optional 2 textfield exists", editSPDialog.timeZoneAndDateSettings.NTPOpt2ServerTextField.exists(2)) &&
                    Verify.logAndCompare(editSPDialog.timeZoneAndDateSettings.NTPOpt2ServerTextField.isEnabled(), "The Network Time Server Optional 2 textfield is enabled", "Expected- The Network Time Server Optional 2 textfield is enabled, Actual- Is Diabled");
            if (returnValue) {
                // Entering the valid Network Time Server Optional 2
                Utility.log("Entering valid Network Time Server Optional 2 " + validNTPServer2);
                editSPDialog.timeZoneAndDateSettings.NTPOpt2ServerTextField.clearText();
                editSPDialog.timeZoneAndDateSettings.NTPOpt2ServerTextField.setText(validNTPServer2);
            }
        }

        return returnValue;
    }

    /***
     * Verify the text boxes of NTP server agent optional 1 section.
     * This helper internally calls setEditDialogWithNTPServerAgent() to set the
     * NTP server and time zone of Time and Date section.
     *
     * @param validNetworkTimeServer - Set valid network time server
     * @param validNTPServer1        - Set the valid NTP Optional 1 server
     * @param validTimeZone          - Set valid timezone
     * @return true/false - true if the all the components exists on the UI and set the valid value else false
     */
    public boolean setEditDialogWithNTPServerAgentOptional1(String validNetworkTimeServer, String validNTPServer1, String
            validTimeZone) {
        // Returns the base step's false without touching Optional 1 when the server and time zone
        // step failed.
        boolean returnValue = false;
        // Set the NTP server and time zone first
        returnValue = setEditDialogWithNTPServerAgent(validNetworkTimeServer, validTimeZone);
        // The Optional 1 checks are ANDed onto a flag that is already true here, so only their own
        // outcome decides whether the field is cleared and filled.
        if (returnValue) {
            // Verify Network Time Server Optional 1 textField is enabled or not and perform the operations
            returnValue &= Verify.verifyTrue("The Network Time Server Optional 1 textfield exists", editSPDialog.timeZoneAndDateSettings.NTPOpt1ServerTextField.exists(2)) &&
                    Verify.logAndCompare(editSPDialog.timeZoneAndDateSettings.NTPOpt1ServerTextField.isEnabled(), "The Network Time Server Optional 1 textfield is enabled", "Expected- The Network Time Server Optional 1 textfield is enabled, Actual- Is Diabled");
            if (returnValue) {
                // Entering the valid Network Time Server Optional 1
                Utility.log("Entering valid Network Time Server Optional 1 " + validNTPServer1);
                editSPDialog.timeZoneAndDateSettings.NTPOpt1ServerTextField.clearText();
                editSPDialog.timeZoneAndDateSettings.NTPOpt1ServerTextField.setText(validNTPServer1);
            }
        }
        return returnValue;
    }

    /***
     * Set Date and Time section settings for NTP server Agent.
     * The dialog is first reset to default values and applied; if it is no longer shown,
     * the Edit SP dialog is opened again through the Edit SP dialog helper.
     *
     * @param validNetworkTimeServer - Set valid network time server
     * @param validTimeZone          - Set valid timezone
     * @return true/false - true if the all the components exists on the UI and set the valid value else false
     */
    public boolean setEditDialogWithNTPServerAgent(String validNetworkTimeServer, String validTimeZone) {
        boolean returnValue = false;

        // Set default values in the dialog
        setEditDialogToDefaultValue();
        // The baseline is applied before NTP is chosen, so the Set Using NTP radio starts
        // unselected: the reset selects Set Manually. The apply result is not checked; the next
        // step depends only on whether the footer summary is still present.
        Utility.log("After setting default values click on apply");
        clickApplyAndCheckDialogStatus();
        // A missing footer summary is taken to mean the dialog closed after apply. If the settings
        // pane shows a progress icon, the method waits for setup to finish, then returns to the
        // Service Processor panel and reopens the Edit SP dialog.
        if (!editSPDialog.footerSummary.exists(2)) {
            if (spHelper.panel.serviceProcessorSettingDetails.setupProgressIcon.exists(2)) {
                verifyServiceProcessorSettingPaneProgressDetail("", "");
            }
            Utility.log("Navigating to Service Processor panel.");
            spHelper.navigateToServiceProcessorPanel();
            editSPDialogHelper.navigateToEditSPDialog();
        }

        // Select Date and time section from selector menu
        editSPDialog.editSelectorMenu.selectItem("Date and Time");
        Utility.log("Wait for 2 sec to scroll Time and Date section");
        Utility.sleep(2, TimeUnit.SECONDS);

        // Passes only when the NTP radio exists and is not yet selected, which matches the Set
        // Manually mode chosen by the reset above. Otherwise nothing is selected or typed and
        // false is returned.
        returnValue = Verify.verifyTrue("The \"Set Using NTP Server\" Radio-button exists.", editSPDialog.timeZoneAndDateSettings.NTPRadioButton.exists(2)) &&
                Verify.logAndCompare(!editSPDialog.timeZoneAndDateSettings.NTPRadioButton.isSelected(), spHelper.SUCCESS + "NTP Radio button is not selected by default.", "NTP Radio button is not selected by default.");
        if (returnValue) {
            // Set the NTP Server mode
            Utility.log("Selecting the \"Set Using NTP Server\" as Time and Date Server Type");
            editSPDialog.timeZoneAndDateSettings.NTPRadioButton.select();
            Utility.log("The \"Set Using NTP Server\" Radio-button is selected");

            // Verify other time and date setting options
            // Verify Network Time Server textField is enabled or not and perform the operations
            returnValue &= Verify.verifyTrue("Network Time Server textfield exists", editSPDialog.timeZoneAndDateSettings.NTPServerTextField.exists(2)) &&
                    Verify.logAndCompare(editSPDialog.timeZoneAndDateSettings.NTPServerTextField.isEnabled(), "Network Time Server textfield is enabled", "Expected- Network Time Server textfield is enabled, Actual- Is Diabled");
            // The server field is cleared and filled only when the radio check and the field's
            // existence and enabled checks all passed; &= keeps the radio result.
            if (returnValue) {
                // Entering the valid Network Time Server
                Utility.log("Entering valid Network Time Server " + validNetworkTimeServer);
                editSPDialog.timeZoneAndDateSettings.NTPServerTextField.clearText();
                editSPDialog.timeZoneAndDateSettings.NTPServerTextField.setText(validNetworkTimeServer);
            }

            // Verify time zone selction menu exists and enabled or not and perform the operations
            Utility.log("Verifying the time zone menu exists and is enabled.");
            // The time zone checks are ANDed into the same flag, so a failed server field also
            // skips the time zone selection, although these checks still run.
            returnValue &= Verify.verifyTrue("The time zone menu exists", editSPDialog.timeZoneAndDateSettings.timeZoneMenu.exists(2)) &&
                    Verify.logAndCompare(editSPDialog.timeZoneAndDateSettings.timeZoneMenu.isEnabled(), "The time zone menu is enabled", "Expected- Time zone menu is enabled, Actual- Is Diabled");
            if (returnValue) {
                // Select the particular time zone
                Utility.log("Select time zone from the Time Zone menu");
                // Three-second pause before the time zone is selected. The menu's selected text is
                // logged afterwards, so the log shows what the menu actually holds.
                Utility.sleep(3, TimeUnit.SECONDS);
                editSPDialog.timeZoneAndDateSettings.timeZoneMenu.selectItem(validTimeZone);
                Utility.log("The selected timezone is:" + editSPDialog.timeZoneAndDateSettings.timeZoneMenu.selectedText());
            }
        }

        return returnValue;
    }

    /***
     * Set the "Set Using NTP Server" Time Server.
     * Use the selector menu of the Edit SP dialog to move to Date and Time section
     * and set the server to NTP server mode
     *
     * @param validNetworkTimeServer - Set valid network time server address/name
     * @param validTimeZone          - Set valid timezone
     * @return true/false - true if the all the components exists on the UI and set the valid value else false
     */
    public boolean setEditDialogWithNTPServer(String validNetworkTimeServer, String validTimeZone) {
        // Unlike setEditDialogWithNTPServerAgent, this version does not reset or apply and does
        // not require the NTP radio to start unselected. It selects NTP on the dialog as it is
        // found.
        boolean returnValue = false;

        // Select Date and time section from selector menu
        editSPDialog.editSelectorMenu.selectItem("Date and Time");
        // Wait till scroll visible
        Utility.log("Wait for 2 sec to scroll Time and Date section");
        Utility.sleep(2, TimeUnit.SECONDS);

        // Check existence of Set using NTP radio button.
        returnValue = Verify.verifyTrue("The \"Set Using NTP Server\" Radio-button exists.", editSPDialog.timeZoneAndDateSettings.NTPRadioButton.exists(2));
        if (returnValue) {
            // Set the NTP Server mode
            Utility.log("Selecting the \"Set Using NTP Server\" as Time and Date Server Type");
            editSPDialog.timeZoneAndDateSettings.NTPRadioButton.select();
            Utility.log("The \"Set Using NTP Server\" Radio-button is selected");

            // Verify other time and date setting options
            // Verify Network Time Server textField is enabled or not and perform the operations
            returnValue = Verify.verifyTrue("Network Time Server textfield exists", editSPDialog.timeZoneAndDateSettings.NTPServerTextField.exists(2)) &&
                    Verify.logAndCompare(editSPDialog.timeZoneAndDateSettings.NTPServerTextField.isEnabled(), "Network Time Server textfield is enabled", "Expected- Network Time Server textfield is enabled, Actual- Is Diabled");
            // The earlier = replaced the flag, but the radio check had to pass to get there, so no
            // earlier failure is lost.
            if (returnValue) {
                // Entering the valid Network Time Server
                Utility.log("Entering valid Network Time Server " + validNetworkTimeServer);
                editSPDialog.timeZoneAndDateSettings.NTPServerTextField.clearText();
                editSPDialog.timeZoneAndDateSettings.NTPServerTextField.setText(validNetworkTimeServer);
            }

            // Verify time zone selction menu exists and enabled or not and perform the operations
            Utility.log("Verifying the time zone menu exists and is enabled.");
            returnValue &= Verify.verifyTrue("The time zone menu exists", editSPDialog.timeZoneAndDateSettings.timeZoneMenu.exists(2)) &&
                    Verify.logAndCompare(editSPDialog.timeZoneAndDateSettings.timeZoneMenu.isEnabled(), "The time zone menu is enabled", "Expected- Time zone menu is enabled, Actual- Is Diabled");
            if (returnValue) {
                // Select the particular time zone
                Utility.log("Select time zone from the Time Zone menu");
                Utility.sleep(3, TimeUnit.SECONDS);
                editSPDialog.timeZoneAndDateSettings.timeZoneMenu.selectItem(validTimeZone);
                Utility.log("The selected timezone is:" + editSPDialog.timeZoneAndDateSettings.timeZoneMenu.selectedText());
            }
        }
        return returnValue;
    }

    /***
     * Verify the toggle button of Firewall section and disable it.
     * The default state of firewall toggle button is expected to be enabled.
     *
     * @return true/false - true if the toggle button is enabled by default and was clicked to disable it else returns false
     */
    public boolean setEditDialogWithFirewallDisabled() {
        // Depends on setEditDialogToDefaultValue turning the firewall on. The result says whether
        // the reset left it on, and only in that case is the toggle switched off. The change is
        // not applied.
        boolean returnValue = false;

        // Set default values in the dialog
        setEditDialogToDefaultValue();

        // Select Service Processor Firewall section from selector menu
        Utility.log("Selecting the \"Service Processor Firewall\" section");
        // Two-second pause after switching to the firewall section, before the toggle state is
        // read.
        editSPDialog.editSelectorMenu.selectItem("Service Processor Firewall");
        Utility.sleep(2, TimeUnit.SECONDS);

        // Passes when the toggle is on; only then is it clicked to switch it off.
        returnValue = Verify.logAndCompare(editSPDialog.firewallSettings.firewallButtonToggle.isToggleOn(), "The default state of " +
                "Firewall toggle button is enabled", "Expected- The default state of Firewall enabled is " +
                "checked, " + "Actual- is " + "disabled.");
        // A single click flips the toggle from on to off. It is never clicked when it already
        // reads off.
        if (returnValue) {
            Utility.log("Disabling the Firewall toggle button.");
            editSPDialog.firewallSettings.firewallButtonToggle.click();
        }
        return returnValue;
    }

    /***
     * Verify the toggle button of Firewall Permissive Mode section and disable it.
     * The default state of permissive toggle button is expected to be on.
     *
     * @return true/false - true if the toggle button is on by default and was clicked to disable it else returns false
     */
    public boolean setEditDialogWithPermissiveModeDisabled() {
        // Same shape as setEditDialogWithFirewallDisabled, for the permissive mode toggle: reset,
        // select the firewall section, then switch the toggle off only if it reads on. The change
        // is not applied.
        boolean returnValue = false;

        // Set default values in the dialog
        setEditDialogToDefaultValue();

        // Select Service Processor Firewall section from selector menu
        Utility.log("Selecting the \"Service Processor Firewall\" section");
        editSPDialog.editSelectorMenu.selectItem("Service Processor Firewall");
        Utility.sleep(2, TimeUnit.SECONDS);

        // As with the firewall toggle check, a permissive mode that is already off makes the
        // method return false without clicking.
        returnValue = Verify.logAndCompare(editSPDialog.firewallSettings.permissiveModeButtonToggle.isToggleOn(), "The default state of Permissive Mode toggle button is enabled", "Expected- The default state of Permissive Mode toggle button is enabled,Actual- is disabled.");
        if (returnValue) {
            Utility.log("Disabling the Permissive Mode toggle button.");
            editSPDialog.firewallSettings.permissiveModeButtonToggle.click();
        }

        return returnValue;
    }

    /***
     * This method is to Set the different Firewall rules by setting the valid IPv4 Address
     * and valid interface type.
     * Following are the helpers that are used by this method to perform different operations.
     * verifyEditSPByDeleteExistingFirewallRule()
     * verifyAddPlusButton()
     * Verify the Firewall rule added successfully or not.
     *
     * @param validFirewallAddress - Set valid firewall rule address.
     * @param validInterfaceType   - Set the valid interface type option.
     * @param button               - Add / Add + button of the add firewall rule dialog.
     * @return true/ false - true if the set values exists on the table else false
     */
    public boolean setEditDialogWithAddRules(String validFirewallAddress, String
            validInterfaceType, Button
                                                     button) {
        boolean returnValue = false;
        // The interface menu of the add rule dialog is expected to show public when it opens.
        // Another validInterfaceType is selected; public is left as shown.
        String expectedInterfaceType = "public"; //Default Selection

        // Set default values in the dialog
        setEditDialogToDefaultValue();

        // Select Service Processor Firewall section from selector menu
        Utility.log("Selecting the \"Service Processor Firewall\" section");
        // Resets first, then moves to the firewall section with a two-second pause, so the reset's
        // firewall and permissive mode states are in place before any rule is added.
        editSPDialog.editSelectorMenu.selectItem("Service Processor Firewall");
        Utility.sleep(2, TimeUnit.SECONDS);

        // Add must exist and be enabled. This flag then gates both the cleanup of existing rules
        // and the opening of the add dialog, although the cleanup check below still runs.
        returnValue = Verify.verifyTrue("The Add button exists of firewall section.", editSPDialog.firewallSettings.firewallRuleAddButton.exists(2)) &&
                Verify.verifyTrue("The Add button is enabled", editSPDialog.firewallSettings.firewallRuleAddButton.isEnabled());

        // Check for empty table or existing firewall rules
        Utility.log("Checking the existing firewall rules or empty table, if not then delete.");
        // Row 1 holds either a real rule or the placeholder text shown when no rules exist.
        // Existing rules are deleted only in the first case.
        if (editSPDialog.firewallSettings.firewallTable.getRowCount() >= 1) {
            String[] cellText = editSPDialog.firewallSettings.firewallTable.getRowText(1);
            // Below default message will exist in table when there are no firewall rules
            if (!cellText[0].equals("There are no firewall rules.")) {
                // Delete Existing Firewall rules
                returnValue &= verifyEditSPByDeleteExistingFirewallRule();
            }
        }

        // The add dialog is opened only when the Add button checks and any deletion of existing
        // rules passed.
        if (returnValue) {
            // Click on Add button
            Utility.log("Clicking the Add button");
            editSPDialog.firewallSettings.firewallRuleAddButton.click();

            // Verify the add firewall rule dialog window appears
            returnValue &= Verify.verifyTrue("Add Firewall Rule Dialog Window appears", editSPDialog
                    .editSPAddFirewallRuleDialog.isAvailable(2));
            // The address, interface type and button steps run in sequence with their checks ANDed
            // together. A missing address field makes the result false, but the interface menu
            // checks still run and report.
            if (returnValue) {
                // Verify the address textfield exists or not and perform operations
                // Entering the valid Firewall Address
                if (editSPDialog.editSPAddFirewallRuleDialog.addressTextfield.exists(2)) {
                    Utility.log("Entering the valid address " + validFirewallAddress);
                    editSPDialog.editSPAddFirewallRuleDialog.addressTextfield.setText
                            (validFirewallAddress);
                } else {
                    Utility.warning("The Firewall address textfield doesn't exists");
                    returnValue = false;
                }

                // Verify the interface type menu exists and perform the operations
                returnValue &= Verify.verifyTrue("The interface type selector menu of add firewall rule dialog of firewall section of Edit SP dialog window exists.", editSPDialog.editSPAddFirewallRuleDialog.interfaceTypeMenu.exists(2)) &&
                        Verify.logAndCompare(editSPDialog.editSPAddFirewallRuleDialog.interfaceTypeMenu.isEnabled(), "The Interface type menu is enabled", "Expected - The interface type menu is enabled,Actual- Is disabled.");
                if (returnValue) {
                    // Verify the default selection of interface type
                    Utility.log("Verifying the default selection of Interface type Menu.");
                    // A plain = is used here, but the enclosing if already required the flag to be
                    // true, so no earlier result is lost.
                    returnValue = Verify.logAndCompare(editSPDialog.editSPAddFirewallRuleDialog.interfaceTypeMenu.selectedText().equals(expectedInterfaceType), "The default " +
                                    "selection of Interface type menu is " + expectedInterfaceType, expectedInterfaceType + " is not the default selection of Interface type Menu");

                    if (returnValue) {
                        // Select particular interface type from menu
                        if (!expectedInterfaceType.equals(validInterfaceType)) {
                            Utility.log("Selecting the interface type as " + validInterfaceType);
                            editSPDialog.editSPAddFirewallRuleDialog.interfaceTypeMenu.selectItem(validInterfaceType);
                            Utility.log("The " + validInterfaceType + " is selected as the Interface Type");
                        }
                    }
                }// End of interface type menu if statement

                // Add button of add firewall rule dialog exists or not and perform the operations
                returnValue &= Verify.verifyTrue("Add / Add + button of add firewall rule dialog exists.", button.exists(2)) &&
                        Verify.logAndCompare(button.isEnabled(), "Add / Add + button of the Add firewall rule dialog is enabled", "Expected- Add button of add firewall rule dialog is enabled, Actual- Is disabled");
                // verifyAddPlusButton clicks the chosen button and checks what the dialog does
                // next: Add must close it, while Add + must keep it open and is then cancelled.
                // After this step, whatever its result, the IPv4 address column is located by
                // header text into the shared columnIndex field, and the new address must appear
                // in that column.
                if (returnValue) {
                    // Verify Add / Add+ button
                    returnValue &= verifyAddPlusButton(button);
                }

                // Verify for verify new firewall rules added to the firewall table
                if (returnValue) {
                    Utility.log("Verifying the Firewall Rule added successfully or not.");
                }

                // Verify the firewall table exists and perform the operations
                String columnHeader = "IPv4 address";
                // Get the index of IPV4 Address column for verification purpose
                columnIndex = editSPDialog.editSPAddFirewallRuleDialog.firewallRulesIPTable.getColumnIndex(columnHeader);

                // Firewall Rule added successfully or not
                returnValue &= Verify.verifyTrue("Firewall Rule added successfully.", editSPDialog.editSPAddFirewallRuleDialog.firewallRulesIPTable.isItemAppearinTable(validFirewallAddress, 5, columnIndex));

            }// End of Add firewall rule dialog window if statement
        }

        return returnValue;
    }

    /***
     * Verify the toggle button & text boxes of Remote Support Settings.
     * The send test email toggle button is turned on if it is off.
     *
     * @param validEmailAddress - Set valid email address
     * @return true/false -true if the all the components exists on the UI and set the valid value else false
     */
    public boolean setEditDialogWithSendTestEmailEnabled(String validEmailAddress) {
        // Starts true, so the result is false only when the toggle had to be switched on and the
        // email field then could not be found. When the toggle is already on, the address is typed
        // if the field exists, and a missing field still returns true. The field is not cleared
        // before setText in either branch.
        boolean returnValue = true;
        // Verify the state of toggle button
        // If the send test email toggle button is off, enable it and perform the operations
        if (!editSPDialog.remoteSupportSettings.sendTestEmailButtonToggle.isToggleOn()) {
            Utility.log("Enabling the Send test Email toggle button.");
            editSPDialog.remoteSupportSettings.sendTestEmailButtonToggle.click();

            // Verify textfield exists or not and perform the operations
            returnValue &= Verify.verifyTrue("Email Address textfield exists", editSPDialog.remoteSupportSettings.emailAddressTextField.exists(2));
            if (returnValue) {
                // Entering the valid Email Address
                Utility.log("Entering valid Email Address " + validEmailAddress);
                editSPDialog.remoteSupportSettings.emailAddressTextField.setText(validEmailAddress);
            }
        } else {
            // Check if email address text field exists or not and enter valid email address
            if (editSPDialog.remoteSupportSettings.emailAddressTextField.exists(2)) {
                // Entering the valid Email Address
                Utility.log("Entering valid Email Address " + validEmailAddress);
                editSPDialog.remoteSupportSettings.emailAddressTextField.setText(validEmailAddress);
            }
        }

        return returnValue;
    }

    /**
     * Method To Set Edit Dialog To support Setting with email Notification is enabled and also
     * click on apply button.
     */
    public boolean setEditDialogWithEmailNotificationEnabledAndTestMailEnabled() {
        // Resets and applies the baseline, reopens the dialog if it closed, then switches email
        // notification on with the configured mail host and domain. It then requires Send Test
        // Email to read on and switches it off, so the dialog ends with test email off.
        boolean returnValue = false;

        // Let's navigate to EditSPDialog
        setEditDialogToDefaultValue();
        Utility.log("After setting default values click on apply");

        // The apply result is not checked; the footer summary check below decides whether the
        // dialog needs reopening.
        clickApplyAndCheckDialogStatus();

        // Let's navigate to EditSPDialog
        if (!editSPDialog.footerSummary.exists(2)) {
            // Unlike setEditDialogWithNTPServerAgent, this path waits on the progress pane without
            // first checking that its icon exists. That wait pauses five seconds and returns true
            // when the icon is absent.
            verifyServiceProcessorSettingPaneProgressDetail("", "");
            Utility.log("Navigating to Service Processor panel.");
            spHelper.navigateToServiceProcessorPanel();
            editSPDialogHelper.navigateToEditSPDialog();
        }

        // Clicking on the option "Support".
        Utility.log("Selecting the \"Support Settings\" section");
        // setEditDialogWithEmailNotificationEnabled, called next, requires the notification toggle
        // to start off, which the applied baseline provides. It then fills the mail host and
        // domain from spHelper.spConfig.
        editSPDialog.editSelectorMenu.selectItem("Support");
        Utility.sleep(2, TimeUnit.SECONDS);

        // making email notification enable and send test email enable
        returnValue = setEditDialogWithEmailNotificationEnabled();

        // Verifying whether the send test mail button is enabled or not, disabling it if required.
        if (returnValue) {
            returnValue =
                    Verify.logAndCompare(editSPDialog.remoteSupportSettings.sendTestEmailButtonToggle
                            .isToggleOn(),
                            "The default state of Send test Email toggle button is Enabled",
                            "Expected- The default state of Send test Email toggle button is Enabled, Actual- is disabled.");

            if (returnValue) {
                Utility.log("Disabling the Send test Email toggle button");
                editSPDialog.remoteSupportSettings.sendTestEmailButtonToggle.click();
                // Five-second pause after Send Test Email is switched off, before the method
                // returns.
                Utility.sleep(5, TimeUnit.SECONDS);
            }
        }

        return returnValue;
    }

    /**
     * Method to set the edit service processor dialog with automatically download software updates
     * disabled.
     */
    public boolean setEditDialogWithAutomaticallyDownloadSoftwareUpdatesDisabled() {
        // Depends on the reset turning software download on. The check passes only when it reads
        // on, and only then is the toggle switched off. A toggle already off returns false with no
        // click. Nothing is applied.
        boolean returnValue = false;

        // Let's navigate to EditSPDialog
        setEditDialogToDefaultValue();

        // Clicking on the option "Support".
        Utility.log("Selecting the \"Support Settings\" section");
        editSPDialog.editSelectorMenu.selectItem("Support");
        Utility.sleep(2, TimeUnit.SECONDS);

        // Verifying whether the allow softwares download button is enabled or not, disabling it if
        // required.
        returnValue =
                Verify.logAndCompare(editSPDialog.remoteSupportSettings.allowSoftwaresDownloadButtonToggle
                        .isToggleOn(),
                        "The default state of Automatically Download Software Updates toggle button is enabled",
                        "Expected- The default state of Automatically Download Software Updates toggle button is enabled, Actual- is disabled.");

        if (returnValue) {
            Utility.log("Disabling the Automatically Download Software Updates toggle button.");
            editSPDialog.remoteSupportSettings.allowSoftwaresDownloadButtonToggle.click();
        }

        return returnValue;
    }

    /**
     * Method to set the edit service processor dialog with automatically download software
     * updates enabled.
     */
    public boolean setEditDialogWithAutomaticallyDownloadSoftwareUpdatesEnabled() {
        // Returns true only when a click was needed. A toggle already on returns false even though
        // it is in the wanted state. No reset runs first, so the dialog is used as found.
        boolean returnValue = false;

        // Clicking on the option "Support".
        Utility.log("Selecting the \"Support Settings\" section");
        editSPDialog.editSelectorMenu.selectItem("Support");
        Utility.sleep(2, TimeUnit.SECONDS);

        // Verifying whether the allow softwares download button is enabled or not, enabling it if
        // required.
        if (!editSPDialog.remoteSupportSettings.allowSoftwaresDownloadButtonToggle.isToggleOn()) {
            Utility.log("Enabling the Automatically Download Software Updates toggle button.");
            editSPDialog.remoteSupportSettings.allowSoftwaresDownloadButtonToggle.click();
            returnValue = true;
        }
        return returnValue;
    }

    /**
     * Method to set the edit service processor dialog with send support data to HP disabled.
     */
    public boolean setEditDialogWithSendSupportDataToHPDisabled() {
        // The reset turns Send Support Data on, and this method switches it off after checking it
        // reads on. isSendSupportDataToggleDisabled can then confirm that the two dependent
        // toggles are hidden.
        boolean returnValue = false;

        // Let's navigate to EditSPDialog
        setEditDialogToDefaultValue();

        // Clicking on the option "Support".
        Utility.log("Selecting the \"Support Settings\" section");
        editSPDialog.editSelectorMenu.selectItem("Support");
        Utility.sleep(2, TimeUnit.SECONDS);

        // Verifying whether the send support data button is enabled or not, disabling it if
        // required.
        returnValue =
                Verify.logAndCompare(editSPDialog.remoteSupportSettings.sendSupportDataButtonToggle
                        .isToggleOn(), "The default state of Send support data to HP toggle button is enabled",
                        "Expected- The default state of Send support data to HP toggle button is enabled, Actual- is disabled.");

        if (returnValue) {
            Utility.log("Disabling the Send support data to HP toggle button.");
            editSPDialog.remoteSupportSettings.sendSupportDataButtonToggle.click();
        }
        return returnValue;
    }

    /**
     * Method to set the edit service processor dialog with HP remote support access disabled.
     */
    public boolean setHPRemoteSupportAccessDisabled() {
        // The reset turns remote support access on, and this method switches it off after checking
        // it reads on, leaving Send Support Data on. Nothing is applied.
        boolean returnValue = false;

        // Let's navigate to EditSPDialog
        setEditDialogToDefaultValue();

        // Clicking on the option "Support".
        Utility.log("Selecting the \"Support Settings\" section");
        editSPDialog.editSelectorMenu.selectItem("Support");
        Utility.sleep(2, TimeUnit.SECONDS);

        // Verifying whether the HP remote support access button is enabled or not, disabling it if
        // required.
        returnValue =
                Verify.logAndCompare(editSPDialog.remoteSupportSettings.hpRemoteSupportAccessButtonToggle
                        .isToggleOn(),
                        "The default state of HP remote support access toggle button is enabled",
                        "Expected- The default state of HP remote support access toggle button is enabled, Actual- is disabled.");

        if (returnValue) {
            Utility.log("Disabling the HP remote support access toggle button.");
            editSPDialog.remoteSupportSettings.hpRemoteSupportAccessButtonToggle.click();
        }
        return returnValue;
    }

    /**
     * Method to set the EditDialog with Policy Server Enabled.
     */
    public boolean setEditDialogWithPolicyServerEnabled(String validPolicyServerNameIP,
            String validPolicyServerPort) {
        // The reset turns the policy server off, so the check passes when the reset took effect.
        // The policy server is then switched on and its name or IP and port fields are cleared and
        // filled. Unlike the other Support paths, there is no pause after the section is selected.
        boolean returnValue = false;

        // Let's navigate to EditSPDialog
        setEditDialogToDefaultValue();
        Utility.log("Clicking on menu Support Setting");
        editSPDialog.editSelectorMenu.selectItem("Support");

        // Verifying whether the policy server button is enabled or not, enabling it if required.
        returnValue =
                Verify.logAndCompare(!editSPDialog.remoteSupportSettings.policyServerButtonToggle
                        .isToggleOn(), "The default state of Policy Server toggle button is Disabled",
                        "Expected- The default state of Policy Server toggle button is Disabled,"
                                + "Actual- is Enabled.");
        if (returnValue) {
            Utility.log("Enabling the Policy Server toggle button");
            editSPDialog.remoteSupportSettings.policyServerButtonToggle.click();

            // Verifying whether the Policy server name/IP address textfield is available or not
            // and adding data into it.
            returnValue &=
                    Verify.verifyTrue("The Policy server name/IP address textfield exists",
                            editSPDialog.remoteSupportSettings.policyServerNameIpTextField
                                    .exists(2))
                            && Verify.logAndCompare(editSPDialog.remoteSupportSettings.policyServerNameIpTextField
                                    .isEnabled(), "The Policy server name/IP address is enabled",
                                    "Expected- The Policy server name/IP address is enabled, Actual- Is Diabled");

            // The enabled check ran only because the field exists (&& short-circuits). A failure
            // here also skips the port fill, although the port's own checks still run and report.
            if (returnValue) {
                editSPDialog.remoteSupportSettings.policyServerNameIpTextField.clearText();
                Utility.log("Entering valid Policy server name/IP address " + validPolicyServerNameIP);
                editSPDialog.remoteSupportSettings.policyServerNameIpTextField
                        .setText(validPolicyServerNameIP);
            }

            // Verifying whether the policy server port textfield is available or not and adding
            // data into it.
            returnValue &=
                    Verify.verifyTrue("The Policy server port textfield exists",
                            editSPDialog.remoteSupportSettings.policyServerPortTextField.exists(2))
                            && Verify.logAndCompare(editSPDialog.remoteSupportSettings.policyServerPortTextField
                                    .isEnabled(), "The Policy server port is enabled",
                                    "Expected- The Policy server port is enabled, Actual- Is Diabled");

            if (returnValue) {
                editSPDialog.remoteSupportSettings.policyServerPortTextField.clearText();
                Utility.log("Entering valid Policy Server Port " + validPolicyServerPort);
                editSPDialog.remoteSupportSettings.policyServerPortTextField.setText(validPolicyServerPort);
            }
        }
        return returnValue;
    }

    /**
     * Method to set the EditDialog with Only Policy Server Enabled.
     */
    public boolean setEditDialogWithOnlyPolicyServerEnabled(String validPolicyServerNameIP,
            String validPolicyServerPort) {
        // Does not reset or select a section, so the Support section must already be showing. The
        // toggle is switched on when off, with a three-second pause. Both fields are then cleared
        // and filled under the same existence and enabled checks as
        // setEditDialogWithPolicyServerEnabled.
        boolean returnValue = false;

        // The toggle is clicked only when it reads off. A toggle that is already on is kept as it
        // is, and the fields are filled in either case.
        if (!editSPDialog.remoteSupportSettings.policyServerButtonToggle.isToggleOn()) {
            Utility.log("The state of Policy Server toggle button is Disabled");
            Utility.log("Enabling the Policy Server toggle button");
            editSPDialog.remoteSupportSettings.policyServerButtonToggle.click();
            Utility.sleep(3, TimeUnit.SECONDS);
        }

        // Verifying whether the Policy server name/IP address textfield is available or not
        // and adding data into it.
        returnValue =
                Verify.verifyTrue("The Policy server name/IP address textfield exists",
                        editSPDialog.remoteSupportSettings.policyServerNameIpTextField.exists(2))
                        && Verify.logAndCompare(editSPDialog.remoteSupportSettings.policyServerNameIpTextField
                                .isEnabled(), "The Policy server name/IP address is enabled",
                                "Expected- The Policy server name/IP address is enabled, Actual- Is Diabled");

        // Plain = here: this is the first check in the method, so no earlier result exists to
        // keep.
        if (returnValue) {
            editSPDialog.remoteSupportSettings.policyServerNameIpTextField.clearText();
            Utility.log("Entering valid Policy server name/IP address " + validPolicyServerNameIP);
            editSPDialog.remoteSupportSettings.policyServerNameIpTextField
                    .setText(validPolicyServerNameIP);
        }

        // Verifying whether the policy server port textfield is available or not and adding
        // data into it.
        returnValue &=
                Verify.verifyTrue("The Policy server port textfield exists",
                        editSPDialog.remoteSupportSettings.policyServerPortTextField.exists(2))
                        && Verify.logAndCompare(editSPDialog.remoteSupportSettings.policyServerPortTextField
                                .isEnabled(), "The Policy server port is enabled",
                                "Expected- The Policy server port is enabled, Actual- Is Diabled");

        if (returnValue) {
            editSPDialog.remoteSupportSettings.policyServerPortTextField.clearText();
            Utility.log("Entering valid Policy Server Port " + validPolicyServerPort);
            editSPDialog.remoteSupportSettings.policyServerPortTextField.setText(validPolicyServerPort);
        }

        return returnValue;
    }

    /**
     * Method to set the EditDialog with policy server disabled
     */
    public boolean setEditDialogWithPolicyServerDisabled() {
        // Always returns true. The only action is switching the policy server off when it reads
        // on, followed by a five-second pause.
        boolean returnValue = false;
        Utility.log("Clicking on menu Support Setting");
        editSPDialog.editSelectorMenu.selectItem("Support");

        // Verifying whether the policy server button is enabled or not, disabling it if required.
        if (editSPDialog.remoteSupportSettings.policyServerButtonToggle.isToggleOn()) {
            Utility.log("The state of Policy Server toggle button is Enabled");
            Utility.log("Disabling the policy server toggle button");
            editSPDialog.remoteSupportSettings.policyServerButtonToggle.click();
            Utility.sleep(5, TimeUnit.SECONDS);
        }
        returnValue = true;
        return returnValue;
    }

    /**
     * Method to verify firewall rule table display and delete exiting entry and verify
     */
    public boolean verifyEditSPByDeleteExistingFirewallRule() {
        // Deletes rules from the firewall rules table one at a time using the row's close button
        // and the confirmation popup. After each deletion it checks that the deleted row's first
        // cell no longer appears in the Name column.
        boolean returnValue = false;
        // Starts from column 1; the close button is looked for two columns to the right of
        // columnIndex.
        columnIndex = 1;
        boolean containsCloseButton = false;
        int columnCount = 0;
        int rowIndex = 1;
        int rowCount = 0;
        String[] rowText = null;
        boolean isEmpty = true;

        // rowCount and columnCount are read once before the loop. rowIndex stays at 1 for every
        // pass, so each pass works on the first row, and rowCount is decremented after each pass
        // that found a close button.
        rowCount = editSPDialog.editSPAddFirewallRuleDialog.firewallRulesIPTable.getRowCount();
        columnCount = editSPDialog.editSPAddFirewallRuleDialog.firewallRulesIPTable.getColumnCount();

        // delete all rule entry
        while (rowIndex <= rowCount) {
            // The row text is captured before deletion so its first cell can be searched for
            // afterwards.
            rowText = editSPDialog.editSPAddFirewallRuleDialog.firewallRulesIPTable.getRowText(rowIndex);
            // checking close button is available or not.
            containsCloseButton =
                    editSPDialog.editSPAddFirewallRuleDialog.firewallRulesIPTable.containsCloseButton(
                            rowIndex, columnIndex + 2);
            // Plain = on each pass, so the returned value reflects the last row processed, not all
            // of them.
            returnValue =
                    Verify.logAndCompare(containsCloseButton, SPHelper.SUCCESS + "Delete icon exists",
                            SPHelper.ERROR + "Delete icon does not exist");

            if (returnValue) {
                Utility.log("Click on delete/close link");
                editSPDialog.editSPAddFirewallRuleDialog.firewallRulesIPTable.clickCloseButton(
                        rowIndex, columnIndex + 2);

                // verify For confirmation popup
                Utility.log("On Delete firewall rule confirmation popup.");
                // The popup must be shown and its Yes Delete button must exist and be enabled
                // before the click. If not, the table is still searched afterwards and the flag
                // stays false.
                returnValue =
                        Verify.verifyTrue(
                                "Are you certain you want to delete this rule? is exist",
                                editSPDialog.deleteFirewallRulePopup.isDisplayed(2));
                returnValue &=
                        Verify.verifyTrue("Yes Delete button of Delete firewall popup exists",
                                editSPDialog.deleteFirewallRulePopup.yesDeleteButton.exists(2))
                                && Verify
                                        .logAndCompare(
                                                editSPDialog.deleteFirewallRulePopup.yesDeleteButton
                                                        .isEnabled(),
                                                "Yes Delete button of Delete firewall popup is enabled",
                                                "Expected- Yes Delete button of Delete firewall popup is enabled, Actual- Is disabled");
                // Yes Delete is clicked only when the popup and its button checks passed. Without
                // that click the row stays, and the table search below reports the entry as not
                // deleted.
                if (returnValue) {
                    Utility.log("Click on Yes Delete button.");
                    editSPDialog.deleteFirewallRulePopup.yesDeleteButton.click();
                }

                // verify table /rule Entry removed from table
                columnIndex =
                        editSPDialog.editSPAddFirewallRuleDialog.firewallRulesIPTable
                                .getColumnIndex(columnName);
                Utility.log("Verifying the firewall rule has been deleted successsfully or not.");
                // isEmpty is true when the captured first cell no longer appears in the Name
                // column, which is located by header text into columnIndex.
                isEmpty =
                        !editSPDialog.editSPAddFirewallRuleDialog.firewallRulesIPTable
                                .isItemAppearinTable(rowText[0], 2, columnIndex);
                returnValue &=
                        Verify.logAndCompare(isEmpty, SPHelper.SUCCESS
                                + "The entry for the existing firewall rule is deleted", SPHelper.ERROR
                                + "The entry for the existing firewall rule is not deleted.");
                // One rule fewer to process. The loop ends once rowCount drops below rowIndex.
                rowCount--;
            }
            columnIndex++;
        }
        return returnValue;
    }

    /**
     * Method to verify Add Button and Add Plus Button on add firewall Rule dialog
     */
    public boolean verifyAddPlusButton(Button button) {
        // Tells Add from Add + by comparing the given button's text with each dialog button's
        // text. A button matching neither leaves the result false and clicks nothing.
        Boolean returnValue = false;

        // If button is +Add meaning that Add Firewall Rule dialog is already open.
        if (button.getText().equals(editSPDialog.editSPAddFirewallRuleDialog.addButton.getText())) {

            // Clicks the dialog's own Add button object, not the passed one; the two are matched
            // by text.
            Utility.log("Clicking the Add button.");
            editSPDialog.editSPAddFirewallRuleDialog.addButton.click();
            // After Add, the add rule dialog must be closed.
            returnValue =
                    Verify.verifyTrue("The Add firewall Rule dialog window is closed successfully",
                            editSPDialog.editSPAddFirewallRuleDialog.isClosed());
        }

        // If button is +Add Plus meaning that Add Firewall Rule dialog is already open.
        else if (button.getText().equals(
                editSPDialog.editSPAddFirewallRuleDialog.addPlusButton.getText())) {
            Utility.log("Clicking the Add Plus button.");
            editSPDialog.editSPAddFirewallRuleDialog.addPlusButton.click();

            Utility.log("Verifying the Add Firewall rule dialog is available or not.");
            // After Add +, the dialog must still be available with an empty address field. It is
            // then cancelled, if the Cancel button exists and is enabled, and must then be closed.
            returnValue =
                    Verify.verifyTrue("The Add firewall Rule dialog window is available",
                            editSPDialog.editSPAddFirewallRuleDialog.isAvailable());

            // verifying the Address textfield value is clear or not
            Utility.log("Verifying the Address textfield value is clear.");
            // & does not short-circuit, so the cleared-field and Cancel checks still run and
            // report after an earlier failure.
            returnValue =
                    returnValue
                            & Verify.verifyTrue("On Add Plus button click address textfield value get cleared.",
                                    editSPDialog.editSPAddFirewallRuleDialog.addressTextfield
                                            .getText().equals(""));

            // if Cancel button is available on add firewall rule dialog click cancel.
            Utility.log("Verifying Cancel button on add firewall rule dialog if available click cancel.");
            returnValue =
                    returnValue
                            & (Verify.verifyTrue("The Cancel button of Add Firewall Rule dialog exists",
                                    editSPDialog.editSPAddFirewallRuleDialog.cancelButton.exists(2))
                                    && Verify.logAndCompare(
                                            editSPDialog.editSPAddFirewallRuleDialog.cancelButton
                                                    .isEnabled(),
                                            "The Cancel button of the Add firewall rule dialog is enabled",
                                            "Expected- Cancel button of add firewall rule dialog is enabled, Actual- Is disabled"));
            // Cancel is clicked only when every Add + check passed. Otherwise the add dialog is
            // left open and the method returns false.
            if (returnValue) {
                editSPDialog.editSPAddFirewallRuleDialog.cancelButton.click();

                // verifying the Add Firewall rule dialog is closed successfully or not.
                Utility.log("Verifying the Add Firewall rule dialog is closed successfully or not.");
                returnValue =
                        Verify.verifyTrue("The Add firewall Rule dialog window is closed successfully",
                                editSPDialog.editSPAddFirewallRuleDialog.isClosed());
            }
        }
        return returnValue;
    }

    /**
     * Method to click on Add support contact button from support contact section.
     */
    public boolean clickAddSupportContactButton() {
        // The two-second pause runs whether or not the Add button passed its checks. The click and
        // the five-second wait happen only when it did.
        boolean returnValue = false;

        // Verifying whether the add button is available and enabled or not.
        returnValue =
                Verify.verifyTrue("The Add button of Support Contacts section exists",
                        editSPDialog.remoteSupportSettings.supportAddButton.exists(2))
                        && Verify.verifyTrue("The Add button of Support Contacts section is enabled",
                                editSPDialog.remoteSupportSettings.supportAddButton.isEnabled());

        Utility.sleep(2, TimeUnit.SECONDS);

        // The add dialog must become available within isAvailable(2) after the five-second wait;
        // its result alone decides the return value.
        if (returnValue) {
            Utility.log("Clicking the Add button");
            editSPDialog.remoteSupportSettings.supportAddButton.click();

            Utility.sleep(5, TimeUnit.SECONDS);
            // Verifying whether the add support contact dialog is loaded or not.
            returnValue =
                    Verify.logAndCompare(editSPDialog.editAddSupportContactDialog.isAvailable(2),
                            "Add support contact dialog is available",
                            "Add support contact dialog is not available");
        }
        return returnValue;
    }

    /**
     * Method to verify existing contact is added to the support contact table.
     * @param validFirstName
     * @param validLastName
     */
    public boolean verifyExistingContactAddedInSupportContactTable(String validFirstName,
            String validLastName) {
        // Reads the Support section's contacts table, not the add dialog's, so it checks the state
        // after the add dialog has closed, for example after clickAddSupportAndCheckDialogStatus.
        boolean returnValue = false;
        String itemName = null;

        // Verifying whether the support contacts table exists or not.
        boolean exists = editSPDialog.remoteSupportSettings.supportContactsTable.exists(2);
        returnValue =
                Verify
                        .logAndCompare(exists, SPHelper.SUCCESS
                                + "The table contains entry for existing contact", SPHelper.ERROR
                                + "The table does not contain entry for existing contact as it is giving error message");
        // The item is written as last name, comma, space, first name. For validFirstName "A" and
        // validLastName "B", the searched text is "B, A" in the Name column.
        if (returnValue) {
            columnIndex =
                    editSPDialog.remoteSupportSettings.supportContactsTable.getColumnIndex(columnName);
            itemName = validLastName + ", " + validFirstName;
            exists =
                    editSPDialog.remoteSupportSettings.supportContactsTable.isItemAppearinTable(
                            itemName, 5, columnIndex);
            returnValue &=
                    Verify.logAndCompare(exists, SPHelper.SUCCESS
                            + "The Existing Support contact added successfully.", SPHelper.ERROR
                            + "The Existing Support contact is not added.");
        }

        return returnValue;
    }

    /**
     * Method to add existing support contact
     * @param validFirstName
     * @param validLastName
     */
    public boolean addExistingSupportContact(String validFirstName, String validLastName) {
        // The Add button is checked before Support is selected, so the Support section must
        // already be showing for that first check. After the click, Add existing contact must
        // already be selected, and the wanted row is selected when it is found.
        boolean returnValue = false;
        String itemName = null;
        int rowIndex = 0;

        // Verifying whether the add button is available and enabled or not.
        returnValue =
                Verify.verifyTrue("The Add button of Support Contacts section exists",
                        editSPDialog.remoteSupportSettings.supportAddButton.exists(2))
                        && Verify.verifyTrue("The Add button of Support Contacts section is enabled",
                                editSPDialog.remoteSupportSettings.supportAddButton.isEnabled());
        // The section is selected again before the click, with a three-second pause, and the
        // dialog gets another three seconds to open.
        if (returnValue) {
            Utility.log("Clicking the Add button");
            // clicking on support setting menu
            editSPDialog.editSelectorMenu.selectItem("Support");
            Utility.sleep(3, TimeUnit.SECONDS);

            editSPDialog.remoteSupportSettings.supportAddButton.click();
            Utility.sleep(3, TimeUnit.SECONDS);

            // Verifying whether the add existing contact radio-button exists and selected or not
            // by default.
            returnValue &=
                    Verify.verifyTrue("The Add existing contact radio-button exists",
                            editSPDialog.editAddSupportContactDialog.addExistingContactRadioButton
                                    .exists(2))
                            && Verify
                                    .verifyTrue(
                                            "The Add existing contact radio-button is selected by default",
                                            editSPDialog.editAddSupportContactDialog.addExistingContactRadioButton
                                                    .isSelected());
            // Selecting a radio that already reads selected is only there to make the choice
            // explicit; the same check above already required it.
            if (returnValue) {
                Utility.log("Selecting the Add existing contact radio-button.");
                editSPDialog.editAddSupportContactDialog.addExistingContactRadioButton.select();

                Utility.sleep(2, TimeUnit.SECONDS);
                // Verifying whether the support contacts table exists or not.
                boolean exists =
                        editSPDialog.editAddSupportContactDialog.supportContactsTable.exists(2);
                returnValue &=
                        Verify.logAndCompare(exists, SPHelper.SUCCESS
                                + "The table contains entry for existing contact", SPHelper.ERROR
                                + "The table does not contain entry for existing contact as it is giving error message");
                // A missing contact is not a failure: the result stays true as long as the radio
                // button and the table exist.
                if (returnValue) {
                    int supportContactRowCount =
                            editSPDialog.editAddSupportContactDialog.supportContactsTable.getRowCount();
                    // An empty table, or a contact that findItemInColumn does not return with a
                    // positive row, leaves nothing selected and does not change the result.
                    if (supportContactRowCount > 0) {
                        columnIndex =
                                editSPDialog.editAddSupportContactDialog.supportContactsTable.getColumnIndex(columnName);
                        itemName = validLastName + ", " + validFirstName;
                        rowIndex =
                                editSPDialog.editAddSupportContactDialog.supportContactsTable.findItemInColumn(
                                        itemName, columnIndex);
                        if (rowIndex > 0) {
                            Utility.log("Selecting row from existing contact");
                            editSPDialog.editAddSupportContactDialog.supportContactsTable
                                    .selectRow(rowIndex);
                        }
                    }
                }
            }
        }
        return returnValue;
    }

    /**
     * sets the Edit dialog of service processor with RAP Forwarding enabled,
     * then fills in the mail host name/IP and mail domain
     *
     * @return TRUE if the mail host name/IP and mail domain were entered
     */
    public boolean setEditDialogWithRAPForwardingEnabled() {
        // The first check only decides whether RAP forwarding needs a click. Its result is then
        // replaced by the mail host and domain step, so the return value reports only that step.
        boolean returnValue = false;


            // A toggle already on passes and is not clicked; a toggle that reads off fails this
            // check but is switched on anyway.
            returnValue = Verify.logAndCompare(editSPDialog.remoteSupportSettings.rapForwardingButtonToggle.isToggleOn(),
		"The default state of RAP Forwarding toggle button is Enabled","Expected- The default state of RAP Forwarding toggle button is Enabled, Actual- is Disabled.");

                if(!returnValue){
                	Utility.log("Enabling the RAP Forwarding toggle button");
                	editSPDialog.remoteSupportSettings.rapForwardingButtonToggle.click();
                }


                // The mail host and domain fields are filled whatever the toggle check found.
                returnValue = setEditDialogWithMailHostIPAndMailDomain();


        return returnValue;
    }

	/**
	 * Handles the state after a credential change. It clicks OK on the change message if that
	 * message is shown, and otherwise logs out. It then waits for the service login screen with
	 * isAvailable(10) and logs in with adminUserName and validNewAdminPassword. The login result
	 * is returned; if the screen never appears, Utility.testFail is called and the earlier
	 * message-box result is returned.
	 */
	public boolean loginAgainWithUpdatedCredentials(String adminUserName, String validNewAdminPassword) {
		boolean returnValue = false;

		boolean exists = SSMCGlobals.sssc.messageBox.exists();
		returnValue = Verify.logAndCompare(exists, spHelper.SUCCESS + "Credential changed Message box exists",spHelper.ERROR + "Credential changed Message box doesnt exists");
		if (!returnValue) {
			Utility.log("Credentials changed message box does not exist : Hence logging out");
			// A failed or throwing logout is only reported through Utility.warning; the method
			// still goes on to wait for the login screen.
			try {
				if (!SSSCConsoleHelper.logout_SSSC())
					Utility.warning("Failed in logging out of SSSC.");
			} catch (Exception e) {
				Utility.warning("Got an exception in logging out of SSSC:");
				e.printStackTrace();
			}

		} else {
			// With the message box present, the flag becomes the OK button's existence. The login
			// step below replaces it whenever the login screen shows up.
			returnValue = (Verify.verifyTrue("The Credential changed Popup Ok button exists", editSPDialog.credentialsSettings.credentialChangeOkButton.exists(2)));
			if (returnValue) {

				Utility.log("Clicking on Popup OK button");
				editSPDialog.credentialsSettings.credentialChangeOkButton.click();
				Utility.sleep(1L, TimeUnit.SECONDS);
			}
		}
		// Runs on both paths, so a login is attempted whether the message box was dismissed or a
		// logout was done.
		if (SSMCGlobals.sssc.serviceLogInScreen.isAvailable(10)) {
			returnValue = SSSCConsoleHelper.loginAsService(adminUserName, validNewAdminPassword);

			if (returnValue) {
				Utility.log("SUCCESS: Able to log into SSSC -- With New Credentials");

			} else {
				Utility.testFail("UNSUCCESSFUL LOG IN TO SSSC -- WITH NEW CREDENTIALS");
			}
		} else {
			Utility.testFail("3PAR StoreServ Service Console Login Screen is not available!");

		}
		return returnValue;
	}

	/**
	 * Fills the mail host and domain from spHelper.spConfig without touching any toggle. The
	 * caller must already have made both fields visible, as
	 * setEditDialogWithEmailNotificationEnabled and setEditDialogWithRAPForwardingEnabled do by
	 * switching a toggle on first.
	 */
	public boolean setEditDialogWithMailHostIPAndMailDomain() {
		
		boolean returnValue = false;

		// The host field is cleared and filled only when it exists; its absence also blocks the
		// domain fill below.
		returnValue = Verify.logAndCompare(editSPDialog.remoteSupportSettings.mailHostNameIPTextField.exists(2),
				"The Mail host name/IP textfield exists", "The Mail host name/IP textfield doesn't exists");

		if (returnValue) {

			editSPDialog.remoteSupportSettings.mailHostNameIPTextField.clearText();
			Utility.log("Entering valid Mail host name/IP name "+spHelper.spConfig.getMailServer());
			editSPDialog.remoteSupportSettings.mailHostNameIPTextField
					.setText(spHelper.spConfig.getMailServer());
		}

		// &= keeps the host result, so the domain is filled only when both fields exist.
		returnValue &= Verify.logAndCompare(editSPDialog.remoteSupportSettings.mailHostDomainTextField.exists(2),
				"The Mail host Domain textfield exists", "The Mail host Domain textfield doesn't exists");

		if (returnValue) {

			editSPDialog.remoteSupportSettings.mailHostDomainTextField.clearText();
			Utility.log("Entering valid Mail Host Domain "+spHelper.spConfig.getMailDomain());
			editSPDialog.remoteSupportSettings.mailHostDomainTextField
					.setText(spHelper.spConfig.getMailDomain());
		}
		return returnValue;
	}
	
	/**
	 * sets the Edit dialog of service processor with Policy Server proxy enabled
	 *
	 * @param validProtocol
	 *            - Proxy protocol to select
	 * @param validPolicyMgrProxyServerNameIP
	 *            - Proxy Server Name/IP
	 * @param validPolicyMgrProxyServerPort
	 *            - Proxy Server Port
	 * @return TRUE if the proxy settings were entered
	 */
	public boolean setEditDialogWithPolicyMgrProxyServerEnabled( String validProtocol, String validPolicyMgrProxyServerNameIP,
			String validPolicyMgrProxyServerPort) {
		// Moves through Network Settings to Support with two-second pauses. The policy manager
		// proxy toggle must read off; it is then switched on, and the protocol, name or IP and
		// port are set. A missing name or IP field or port field makes the result false, but the
		// other field is still filled.
		boolean returnValue = false;

		// Click on Network setting Menu and then Support
		Utility.log("Clicking on menu Network Setting");
		editSPDialog.editSelectorMenu.selectItem("Network Settings");
		Utility.sleep(2L, TimeUnit.SECONDS);

		Utility.log("Clicking on menu Support Setting");
		editSPDialog.editSelectorMenu.selectItem("Support");
		Utility.sleep(2L, TimeUnit.SECONDS);
        
		// A toggle that already reads on fails this check, and nothing is clicked or typed.
		returnValue = Verify.logAndCompare(!editSPDialog.remoteSupportSettings.policyServerProxyButtonToggle.isToggleOn(),
				"The default state of Policy Manager Proxy Server toggle button is Disabled","Expected- The default state of Policy Manager Proxy Server toggle button is Disabled,Actual-is Enabled.");
        if(returnValue){
        	
        	Utility.log("Enabling the Policy Manager proxy server toggle button");
        	editSPDialog.remoteSupportSettings.policyServerProxyButtonToggle.click();
        
		// Plain = drops nothing: the toggle check had to pass to get here.
		returnValue = (Verify.verifyTrue("The protocol type memu exist", editSPDialog.remoteSupportSettings.policyServerProxyProtocolTypeMenu.exists(2))
				&& Verify.logAndCompare(editSPDialog.remoteSupportSettings.policyServerProxyProtocolTypeMenu.isEnabled(),
				"The protocol type menu is enabled","Expected- Protocol type menu is enabled, Actual- Is disabled"));

		if (returnValue) {

			Utility.log("Selecting the valid protocol -"+validProtocol);
			editSPDialog.remoteSupportSettings.policyServerProxyProtocolTypeMenu.selectItem(validProtocol);
			Utility.log("The "+validProtocol +" is selected.");
		}

		// The text fields are filled whatever the protocol menu check found. Only a missing field
		// turns the result false.
		if (editSPDialog.remoteSupportSettings.proxyNameIpAddressTextField.exists(2)) {

			editSPDialog.remoteSupportSettings.proxyNameIpAddressTextField.clearText();
			Utility.log("Entering valid Policy Manager Proxy server name/IP address "+validPolicyMgrProxyServerNameIP);
			editSPDialog.remoteSupportSettings.proxyNameIpAddressTextField.setText(validPolicyMgrProxyServerNameIP);
		} else {
			Utility.warning("The Policy Manager Proxy server name/IP address textfield doesn't exists");
			returnValue = false;
		}

		if (editSPDialog.remoteSupportSettings.proxyPortTextField.exists(2)) {

			editSPDialog.remoteSupportSettings.proxyPortTextField.clearText();
			Utility.log("Entering valid Policy Manager Proxy Server Port "+validPolicyMgrProxyServerPort);
			editSPDialog.remoteSupportSettings.proxyPortTextField.setText(validPolicyMgrProxyServerPort);
		} else {
			Utility.warning("The Policy Manager Proxy server port textfield doesn't exists");
			returnValue = false;
		}
		}

		return returnValue;

	}

	/**
	 * sets the Edit dialog of service processor with Policy Server proxy auth enabled
	 *
	 * @param validProxyServerAuthUser
	 *            - Policy Proxy Server User Name
	 * @param validProxyServerAuthPassword
	 *            - Policy Proxy Server User Password
	 * @return TRUE if the authentication settings were entered
	 */
	public boolean setEditDialogWithPolicyMgrProxyServerAuthEnabled( String validProxyServerAuthUser,
			String validProxyServerAuthPassword) {
		// Assumes the policy manager proxy is already on, as
		// setEditDialogWithPolicyMgrProxyServerEnabled leaves it. The authentication toggle must
		// read off; it is then switched on, and the user and password fields are cleared and
		// filled.
		boolean returnValue = false;

		// A toggle that is already on fails here, and the fields are left untouched.
		returnValue = Verify.logAndCompare(!editSPDialog.remoteSupportSettings.proxyServerAuthenticationButtonToggle.isToggleOn(),
				"The default state of Proxy Server Authentication toggle button is Disabled","Expected- The default state of Proxy Server Authentication toggle button is Disabled,actual- is Enabled.");
        
       if(returnValue){
        	Utility.log("Enabling the Proxy Server Authentication toggle button");
        	editSPDialog.remoteSupportSettings.proxyServerAuthenticationButtonToggle.click();
		
		returnValue = Verify.logAndCompare(editSPDialog.remoteSupportSettings.policyServerProxyAuthUserTextField.exists(2),
				"The Proxy Server authentication User textfield exists", "The Proxy Server authentication User textfield doesn't exists");

		if (returnValue) {

			editSPDialog.remoteSupportSettings.policyServerProxyAuthUserTextField.clearText();
			Utility.log("Entering valid Proxy Server Authentication User "+validProxyServerAuthUser);
			editSPDialog.remoteSupportSettings.policyServerProxyAuthUserTextField.setText(validProxyServerAuthUser);
		}

		returnValue &= Verify.logAndCompare(editSPDialog.remoteSupportSettings.policyServerProxyAuthPasswordTextField.exists(2),
				"The Proxy Server authentication Password textfield exists", "The Proxy Server authentication Password textfield doesn't exists");

		if (returnValue) {

			editSPDialog.remoteSupportSettings.policyServerProxyAuthPasswordTextField.clearText();
			Utility.log("Entering valid Proxy Server Authentication Password "+validProxyServerAuthPassword);
			editSPDialog.remoteSupportSettings.policyServerProxyAuthPasswordTextField.setText(validProxyServerAuthPassword);
		}
       }
		return returnValue;

	}
	

	/**********************************
	 * Add support contact POPUP
	 * Description :  Create new contact under add contact pop up menu
	 ************************************/

	public boolean setCreateNewContactDetails(String validLastName, String validFirstName, String validCompanyName,
			String validPrimaryEmail, String validSecondaryEmail, String validPrimaryPhone, String validSecondaryPhone,
			String validFax) {

		// Selects Create new contact, then fills fax, both emails, both phones, company, last name
		// and first name, in that order. Each step ANDs its existence check into the flag that
		// guards its fill, so every field after the first missing one is left empty, although all
		// the existence checks still run. Only the two name fields are cleared before typing.
		// Returns false with no changes when the radio button is missing.
		boolean returnValue = false;
		returnValue = (Verify.verifyTrue("The Create new contact radio-button exists",
				editSPDialog.editAddSupportContactDialog.createNewContactRadioButton.exists(2)));
		
		if(returnValue){
		
		Utility.log("Selecting the Create new contact radio-button.");
		// Selecting Create new contact shows the fields checked below.
		editSPDialog.editAddSupportContactDialog.createNewContactRadioButton.select();

		// &= keeps the radio result. Each following field uses the same pattern, so its fill
		// depends on every check before it.
		returnValue &= Verify.logAndCompare(
				editSPDialog.editAddSupportContactDialog.createNewContactSection.faxTextField.exists(2), spHelper.SUCCESS + "The Fax textfield exists", spHelper.ERROR
						+ "The Fax textfield doesn't exists");
		if (returnValue) {

			Utility.log("Entering the valid Fax "+validFax);
			editSPDialog.editAddSupportContactDialog.createNewContactSection.faxTextField.setText(validFax);
		}

		returnValue &= Verify.logAndCompare(editSPDialog.editAddSupportContactDialog.createNewContactSection.primaryEmailTextField.exists(2), spHelper.SUCCESS
				+ "The Primary Email textfield exists", spHelper.ERROR + "The Primary Email textfield doesn't exists");
		if (returnValue) {

			Utility.log("Entering the valid Primary Email "+validPrimaryEmail);
			editSPDialog.editAddSupportContactDialog.createNewContactSection.primaryEmailTextField
					.setText(validPrimaryEmail);
		}

		returnValue &= Verify.logAndCompare(
				editSPDialog.editAddSupportContactDialog.createNewContactSection.secondaryEmailTextField.exists(2), spHelper.SUCCESS
						+ "The Secondary Email textfield exists", spHelper.ERROR
						+ "The Secondary Email textfield doesn't exists");
		if (returnValue) {

			Utility.log("Entering the valid Secondary Email "+validSecondaryEmail);
			editSPDialog.editAddSupportContactDialog.createNewContactSection.secondaryEmailTextField
					.setText(validSecondaryEmail);
		}

		returnValue &= Verify.logAndCompare(
				editSPDialog.editAddSupportContactDialog.createNewContactSection.primaryPhoneNumberTextField.exists(2), spHelper.SUCCESS
						+ "The Primary Phone Number textfield exists", spHelper.ERROR
						+ "The Primary Phone Number textfield doesn't exists");
		if (returnValue) {

			Utility.log("Entering the valid Primary Phone number "+validPrimaryPhone);
			editSPDialog.editAddSupportContactDialog.createNewContactSection.primaryPhoneNumberTextField
					.setText(validPrimaryPhone);
		}

		returnValue &= Verify.logAndCompare(
				editSPDialog.editAddSupportContactDialog.createNewContactSection.secondaryPhoneNumberTextField.exists(2),
				spHelper.SUCCESS + "The Secondary Phone Number textfield exists", spHelper.ERROR
						+ "The Secondary Phone Number textfield doesn't exists");
		if (returnValue) {

			Utility.log("Entering the valid Secondary Phone Number "+validSecondaryPhone);
			editSPDialog.editAddSupportContactDialog.createNewContactSection.secondaryPhoneNumberTextField
					.setText(validSecondaryPhone);
		}

		returnValue &= Verify.logAndCompare(
				editSPDialog.editAddSupportContactDialog.createNewContactSection.companyNameTextField.exists(2), spHelper.SUCCESS
						+ "The Company Name textfield exists", spHelper.ERROR
						+ "The Company Name textfield doesn't exists");
		if (returnValue) {

			Utility.log("Entering the valid Company name "+validCompanyName);
			editSPDialog.editAddSupportContactDialog.createNewContactSection.companyNameTextField
					.setText(validCompanyName);
		}

		returnValue &= Verify.logAndCompare(
				editSPDialog.editAddSupportContactDialog.createNewContactSection.lastNameTextField.exists(2), spHelper.SUCCESS
						+ "The Last Name textfield exists", spHelper.ERROR + "The Last Name textfield doesn't exists");
		if (returnValue) {
			editSPDialog.editAddSupportContactDialog.createNewContactSection.lastNameTextField.clearText();
			Utility.log("Entering the valid Last name "+validLastName);
			editSPDialog.editAddSupportContactDialog.createNewContactSection.lastNameTextField.setText(validLastName);
		}

		returnValue &= Verify.logAndCompare(
				editSPDialog.editAddSupportContactDialog.createNewContactSection.firstNameTextField.exists(2), spHelper.SUCCESS
						+ "The First Name textfield exists", spHelper.ERROR + "The First Name textfield doesn't exists");
		if (returnValue) {
			editSPDialog.editAddSupportContactDialog.createNewContactSection.firstNameTextField.clearText();
			Utility.log("Entering the valid First name "+validFirstName);
			editSPDialog.editAddSupportContactDialog.createNewContactSection.firstNameTextField.setText(validFirstName);
		}
	}

return returnValue;
	}
	
	public boolean clickAddSupportAndCheckDialogStatus(){
		
		// Checks that Add exists, then that it is enabled, then clicks it and expects the add
		// contact dialog to be closed after a five-second wait. The first failed step returns
		// false.
		boolean returnValue = false;
		
		Utility.log("Verifying the existence and state of Add button");
		
        returnValue = Verify.verifyTrue("The Add button exists", editSPDialog.editAddSupportContactDialog.addButton.exists(2));
        
		if(returnValue){
			 returnValue = (Verify.logAndCompare(editSPDialog.editAddSupportContactDialog.addButton.isEnabled(),
			"The Add button of Add Support Contact is enabled by default",
			"Expected- The Add button of 'Add Support Contact' is enabled by default,Actual- Is disabled."));

			 // Add is clicked only when it exists and is enabled.
			 if(returnValue){
				 Utility.log("Clicking on Add button");
				 editSPDialog.editAddSupportContactDialog.addButton.click();
				 Utility.sleep(5L, TimeUnit.SECONDS);
				 
				 Utility.log("Check if the 'Add Support Contact' dialog window is closed successfully or not");
				 returnValue = Verify.logAndCompare(editSPDialog.editAddSupportContactDialog.isClosed(), spHelper.SUCCESS+" The Add Support contact dialog window is closed successfully", spHelper.ERROR+"The Add Support contact dialog window is not closed successfully");
			 }
		}
		
		return returnValue;
	}
	
	public boolean verifySystemContactEmailNotificationCheckboxUnchecked(){
		
		// Create new contact must be present and unselected. It is then selected, and the system
		// contact notification checkbox must start checked; it is then unchecked. The result is
		// false when that checkbox was already unchecked.
		boolean returnValue = false;
		returnValue = (Verify.verifyTrue("The Create new contact radio-button exists",
				editSPDialog.editAddSupportContactDialog.createNewContactRadioButton.exists(2)) && Verify.verifyTrue("The Create new contact radio-button is unselected by default", 
					!editSPDialog.editAddSupportContactDialog.createNewContactRadioButton.isSelected()));

		if(returnValue){
		
		Utility.log("Selecting the Create new contact radio-button.");
		editSPDialog.editAddSupportContactDialog.createNewContactRadioButton.select();

		// Plain = here: the radio checks had to pass to reach this line.
		returnValue= Verify.verifyTrue("The System contact for HP Remote Support Notification checkbox exists.", editSPDialog.editAddSupportContactDialog.systemContactNotificationCheckBox.exists(2));
				

		if (returnValue) {
			
		    Utility.log("Verifying the state of System contact for HP Remote Support Notification checkbox that whether it is checked or not");
			// Unchecking happens only after the default-checked check passed, so an already
			// unchecked box is left as it is.
			returnValue = Verify.logAndCompare(editSPDialog.editAddSupportContactDialog.systemContactNotificationCheckBox.isChecked(), spHelper.SUCCESS+ "The default state of System contact for HP Remote Support Notification checkbox is Checked.", spHelper.ERROR+ "Expected- default state of HP Remote Support Notification is checked,Actual- Is unchecked.");
			if(returnValue){
				Utility.log("Unchecking the System contact for HP Remote Support Notification checkbox");
				editSPDialog.editAddSupportContactDialog.systemContactNotificationCheckBox.uncheck();
			}
		}

		
			
		}

		return returnValue;
	}

	/**
	 * Expects auto delete at 14 days and both delete-all package checkboxes unchecked, which is
	 * the state setEditDialogToDefaultValue sets.
	 */
	public boolean verifyDefaultStateOfFileCleanupSettingSection() {
		boolean returnValue = false;

		returnValue = verifyTrue("The automatic delete of non-critical files textbox exists",
				editSPDialog.fileCleanupSettingsSection.autoDeleteTextField.exists(2));

		// Default days is 14
		if (returnValue) {
			// Integer.parseInt throws NumberFormatException when the field is empty or not a whole
			// number, so such a field ends the call with an exception rather than false.
			returnValue = logAndCompare(Integer.parseInt(
					editSPDialog.fileCleanupSettingsSection.autoDeleteTextField.getText()) == 14,
					"The default days set in the textfield is correct.",
					"Expected- Default days is 14, Actual- It is not 14");
		}

		// The same &= then guarded = pattern as above: after a failed earlier check, each later
		// checkbox's state is not read, but its existence check still runs.
		returnValue &= verifyTrue(
				"The Delete all SP packages when SP storage spage is below 7.5 GiB checkbox exists.",
				editSPDialog.fileCleanupSettingsSection.deleteAllSPPackageCheckBox.exists(2));
		if (returnValue) {
			log("Verifying the state of Delete all SP packages checkbox that whether it is Unchecked or not");

			// Verify default Checkbox
			returnValue = logAndCompare(!editSPDialog.fileCleanupSettingsSection.deleteAllSPPackageCheckBox.isChecked(),
					"The default state of Delete all SP packages checkbox is Un-Checked.",
					"Expected- default state of Delete all SP packages checkbox is Un-checked,Actual- Is checked.");
		}

		returnValue &= verifyTrue(
				"The Delete all HP 3PAR OS packages when SP storage space is below 7.5 GiB checkbox exists.",
				editSPDialog.fileCleanupSettingsSection.deleteAllHp3ParOsCheckBox.exists(2));
		if (returnValue) {
			log("Verifying the state of Delete all HP 3PAR OS packages checkbox that whether it is Unchecked or not");

			// Verify default Checkbox
			returnValue = logAndCompare(!editSPDialog.fileCleanupSettingsSection.deleteAllHp3ParOsCheckBox.isChecked(),
					"The default state of Delete all HP 3PAR OS packages checkbox is unchecked.",
					"Expected- default state of Delete all HP 3PAR OS packages checkbox is unchecked,Actual- Is checked.");
		}
		return returnValue;
	}

	/**
	 * The admin fieldset must start collapsed. It is expanded, then the current, new and confirm
	 * passwords are typed; a missing field skips every field after it. Passwords are typed without
	 * clearing the fields first, and nothing is applied here. loginAgainWithUpdatedCredentials
	 * handles the state after an apply.
	 */
	public boolean setEditDialogWithAdminCredentials(String validAdminCurrentPassword, String validNewAdminPassword,
			String validAdminConfirmPwd) {

		boolean returnValue = false;
		// Credentials is selected first, with a one-second pause, because the expander button
		// lives in that section.
		editSPDialog.editSelectorMenu.selectItem("Credentials");
		sleep(1, TimeUnit.SECONDS);
		// Verify Admin expander fieldset status
		returnValue = verifyTrue("Admin expander button exists.",
				editSPDialog.credentialsSettings.adminExpanderButton.exists(2))
				&& logAndCompare(!editSPDialog.credentialsSettings.adminExpanderButton.isExpanded(),
						"The admin credentials fieldset is collapsed",
						"Expected: The admin credentials fieldset is collapsed,Actual: is Expanded.");

		if (returnValue) {
			// Expand the Admin fieldset.
			log("Expanding the Admin Credentials");
			// When browser.isIE() is true, the expander is found by CSS selector through a
			// WebDriverWait of up to 30 seconds and clicked with JavascriptExecutor. Otherwise the
			// page object's expand is used. If the wait throws, nothing is clicked, and the
			// password field checks below report the failure.
			if (browser.isIE()) {
				log("** Browser is IE.");
				boolean objectThere = false;
				WebElement expanderButton = null;
				try {
					expanderButton = (new WebDriverWait(browser.getDriver(), 30))
							.until(ExpectedConditions
									.visibilityOfElementLocated(By
											.cssSelector("#ssmc-serviceconsole-spsettings-my-collapsible > label")));
					objectThere = true;
				} catch (Exception e) {
					objectThere = false;
				}
				if (objectThere) {
					log("Click on expander button with JavascriptExecutor.");
					((JavascriptExecutor) browser.getDriver()).executeScript("arguments[0].click(true);",
							expanderButton);
				} else {
					Utility.log("*** FAILURE: Expander button was not found.");
				}
			} else {
				editSPDialog.credentialsSettings.adminExpanderButton.expand();
			}
			// One-second pause after expanding, before the first password field is looked up.
			sleep(1, TimeUnit.SECONDS);

			// Enter the valid Current Password.
			returnValue = logAndCompare(editSPDialog.credentialsSettings.adminCurrentPwdTextField.exists(2),
					"The Admin Current Password textfield exists",
					"The Admin Current Password textfield doesn't exists");
			if (returnValue) {
				log("Entering valid Admin Current Password");
				editSPDialog.credentialsSettings.adminCurrentPwdTextField.setText(validAdminCurrentPassword);
			}

			// Enter the valid New Password.
			returnValue &= logAndCompare(editSPDialog.credentialsSettings.adminNewPwdTextField.exists(2),
					"The Admin New Password textfield exists", "The Admin New Password textfield doesn't exists");
			if (returnValue) {
				log("Entering valid New admin password");
				editSPDialog.credentialsSettings.adminNewPwdTextField.setText(validNewAdminPassword);
			}

			// Enter the valid Confirm Password.
			returnValue &= logAndCompare(editSPDialog.credentialsSettings.adminConfirmPwdTextField.exists(2),
					"The Admin Confirm Password textfield exists",
					"The Admin Confirm Password textfield doesn't exists");
			if (returnValue) {
				log("Entering valid Admin confirm password");
				editSPDialog.credentialsSettings.adminConfirmPwdTextField.setText(validAdminConfirmPwd);
			}
		}
		return returnValue;
	}

	/**
	 * Same flow as the admin credentials setter, but for the partner account. The IE path uses a
	 * second CSS selector ending in collapsible1. There is no current password field, so only the
	 * new and confirm passwords are typed; clickHppartnerExpanderAndVerifyCurrentPwdUnavailable
	 * checks that this field is absent.
	 */
	public boolean setEditDialogWithHpPartnerCredentials(String validNewHPPartnerPassword,
			String validHPPartnerConfirmPwd) {

		boolean returnValue = false;
		// Select Credential item from the selector menu
		editSPDialog.editSelectorMenu.selectItem("Credentials");
		// Same one-second pause after selecting Credentials as on the admin path; after expanding,
		// this path waits two seconds instead of one.
		sleep(1, TimeUnit.SECONDS);
		// Verify Hppartner expander status.
		returnValue = verifyTrue("Hppartner expander button exists.",
				editSPDialog.credentialsSettings.hppartnerExpanderButton.exists(2))
				&& logAndCompare(!editSPDialog.credentialsSettings.hppartnerExpanderButton.isExpanded(),
						"The hppartner credentials fieldset is collapsed",
						"Expected: The hppartner credentials fieldset is collapsed,Actual: is Expanded.");

		if (returnValue) {
			// Expand the hppartner credentials fieldset from the editable dialog.
			log("Expanding the hppartner Credentials");
			if (browser.isIE()) {
				log("** Browser is IE.");
				boolean objectThere = false;
				WebElement expanderButton = null;
				try {
					expanderButton = (new WebDriverWait(browser.getDriver(), 30))
							.until(ExpectedConditions
									.visibilityOfElementLocated(By
											.cssSelector("#ssmc-serviceconsole-spsettings-my-collapsible1 > label")));
					objectThere = true;
				} catch (Exception e) {
					objectThere = false;
				}
				if (objectThere) {
					log("Click on expander button with JavascriptExecutor.");
					((JavascriptExecutor) browser.getDriver()).executeScript("arguments[0].click(true);",
							expanderButton);
				} else {
					Utility.log("*** FAILURE: Expander button was not found.");
				}
			} else {
				editSPDialog.credentialsSettings.hppartnerExpanderButton.expand();
			}
			sleep(2, TimeUnit.SECONDS);

			// Enter the valid New Password.
			returnValue = logAndCompare(editSPDialog.credentialsSettings.hppartnerNewPwdTextField.exists(2),
					"The hppartner New Password textfield exists", "The hppartner New Password textfield doesn't exists");
			if (returnValue) {
				log("Entering valid New hppartner password");
				editSPDialog.credentialsSettings.hppartnerNewPwdTextField.setText(validNewHPPartnerPassword);
			}

			// Enter the valid Confirm Password.
			returnValue &= logAndCompare(editSPDialog.credentialsSettings.hppartnerConfirmPwdTextField.exists(2),
					"The hppartner Confirm Password textfield exists",
					"The hppartner Confirm Password textfield doesn't exists");
			if (returnValue) {
				log("Entering valid hppartner confirm password");
				editSPDialog.credentialsSettings.hppartnerConfirmPwdTextField.setText(validHPPartnerConfirmPwd);

			}
		}
		return returnValue;
	}

	/**
	 * Email notification must read off; it is switched on, and the work is handed to
	 * setEditDialogWithMailHostIPAndMailDomain. A toggle already on returns false with no click
	 * and no fill.
	 */
	public boolean setEditDialogWithEmailNotificationEnabled() {
		boolean returnValue = false;

		// Verify the default state of Email Notification toggle button, intially it
		// should be Disabled
		returnValue = logAndCompare(!editSPDialog.remoteSupportSettings.emailNotificationToggleButton.isToggleOn(),
				"The Default state of Email Notification toggle button is Disabled",
				"The Email Notification toggle button is Enabled, Expected : Disabled");

		// The mail fields appear only after the toggle is on, so the fill step runs only on this
		// branch, and its result replaces the flag.
		if (returnValue) {
			log("Enabling the  Email Notification toggle button");
			editSPDialog.remoteSupportSettings.emailNotificationToggleButton.click();

			// Fill in the mail host IP and mail domain
			returnValue = setEditDialogWithMailHostIPAndMailDomain();
		}
		return returnValue;
	}

	/**
	 * Selects nwspeed, expects the duplex menu to show Full afterwards, and selects validDuplex
	 * when it differs. The returned value comes from the final comparison of the duplex text with
	 * Full, which replaces the flag after the earlier checks.
	 */
	public boolean setEditDialogWithDuplex(String nwspeed, String validDuplex) {
		boolean returnValue = false;

		// Pauses before the section switch and after the speed change, so the duplex menu is read
		// only after the new speed has been selected.
		sleep(2, TimeUnit.SECONDS);

		expectedDuplexItem = "Full";
		log("Selecting the Network section of Selector menu");
		editSPDialog.editSelectorMenu.selectItem("Network Settings");

		log("Selecting the Network speed menu option as " + nwspeed);
		// The speed is selected by its label text, for example validNetworkSpeedAuto's Automatic
		// or a fixed rate such as the 1000Mb/s used in verifyGearBoxActivity.
		editSPDialog.networkSettingsSection.networkSpeedMenu.selectItem(nwspeed);

		sleep(2, TimeUnit.SECONDS);

		// verify Duplex Menu exists
		log("Verifying the Duplex menu");
		returnValue &= Verify.logAndCompare(editSPDialog.networkSettingsSection.duplexMenu.exists(),
				spHelper.SUCCESS + "Duplex menu exists", spHelper.ERROR + "Duplex menu does not exists");
		if (returnValue) {
			String selectedNetwork = editSPDialog.networkSettingsSection.duplexMenu.selectedText();
			returnValue = Verify.verifyEquals(spHelper.SUCCESS + "Duplex menu verified successfully"
					+ "\nDuplex default value :" + selectedNetwork, selectedNetwork, expectedDuplexItem);

		}
		// This comparison is what the method returns; it also gates the duplex selection below.
		returnValue = logAndCompare(
				editSPDialog.networkSettingsSection.duplexMenu.selectedText().equals(expectedDuplexItem),
				"The default selection of Duplex menu is " + expectedDuplexItem,
				expectedDuplexItem + " is not the default selection of Duplex Menu");

		// select DUPLEX option
		if (returnValue) {
			if (validDuplex != expectedDuplexItem) {
				log("Selecting the " + validDuplex + " from the Duplex Menu.");
				editSPDialog.networkSettingsSection.duplexMenu.selectItem(validDuplex);
				log("The " + validDuplex + " item is selected from the duplex menu.");
			}
		}
		return returnValue;
	}

	/**
	 * Expects the setup checklist to show an error containing network configuration not set. It
	 * then reopens the dialog, selects Automatic speed, applies and waits for setup progress. The
	 * result combines the closed check from the apply with the progress outcome. A missing table
	 * or error text returns false without reopening.
	 */
	public boolean verifyNwConfigErrorMsg() {

		boolean returnValue = false;

		// Both existence checks are passed an empty message, so they appear without text in
		// whatever Verify reports.
		returnValue = verifyTrue("", spHelper.panel.serviceProcessorSettingDetails.setupChecklistTable.exists(2));

		if (returnValue) {
			log("Verifying the error message of Setup checklist table");

			// Verify the error message in the Setup checklist table.
			returnValue = verifyTrue("",
					spHelper.panel.serviceProcessorSettingDetails.setupChecklistTableErrorText.exists(2));

			returnValue &= verifyTrue(
					"Error exists as expected for NW configuration saying: "
							+ spHelper.panel.serviceProcessorSettingDetails.setupChecklistTableErrorText.getText(),
					spHelper.panel.serviceProcessorSettingDetails.setupChecklistTableErrorText.getText()
							.contains("network configuration not set"));

			// Reopen the edit dialog and apply an automatic network speed.
			if (returnValue) {
				// The dialog is reopened directly from the current page, without first going
				// through the Service Processor panel.
				editSPDialogHelper.navigateToEditSPDialog();
				// Select the Network section of Selector menu
				log("Selecting the Network section of Selector menu");
				editSPDialog.editSelectorMenu.selectItem("Network Settings");
				// Select the Network speed as Automatic from the Network Menu dropdown.
				log("Selecting the Network speed menu option as Automatic");
				editSPDialog.networkSettingsSection.networkSpeedMenu.selectItem("Automatic");
				sleep(2, TimeUnit.SECONDS);
				// Two-second pause after selecting Automatic, then the apply result replaces the
				// flag, and the progress outcome is ANDed onto it.
				returnValue = clickApplyAndCheckDialogStatus();

				returnValue &= verifyServiceProcessorSettingPaneProgressDetail("", "");

			}
		}

		return returnValue;
	}

	/**
	 * With dnsEnabled true, DNS is switched on if needed and the domain, server 1 and server 2 are
	 * set from this class's spConfig. Server 2 is always cleared and is refilled only when
	 * optionalField is true. checkDefault adds a check that DNS was already on before any click.
	 * With dnsEnabled false, DNS must read on and is then switched off.
	 */
	public boolean setEditDialogWithDNSOption(boolean dnsEnabled, boolean optionalField, boolean checkDefault) {

		boolean returnValue = true;

		// Network Settings is selected without a pause, so the DNS controls are read right after
		// the section switch.
		editSPDialog.editSelectorMenu.selectItem("Network Settings");

		if (dnsEnabled) {

			// dnsServer[1] is read only when optionalField is true, so a configuration with one
			// server works when optionalField is false.
			String[] dnsServer = spConfig.getDnsServers();
			// Verify the default state of DNS toggle button, intially it
			// should be Enabled.

			if (checkDefault) {

				// A DNS toggle that was off fails this check but is still switched on below; the
				// sub-fields are then skipped because the flag is false.
				returnValue = logAndCompare(editSPDialog.networkSettingsSection.dnsButtonToggle.isToggleOn(),
						"The default state of DNS toggle button is Enabled",
						"Expected- default state of DNS toggle button is enabled,Actual- Is disabled.");

			}

			// if dns button toggle if off.., turn it on
			if (!editSPDialog.networkSettingsSection.dnsButtonToggle.isToggleOn()) {
				// Two-second pause after switching DNS on, before its fields are looked for.
				log("DNS toggle button is disabled.Enabling it...");
				editSPDialog.networkSettingsSection.dnsButtonToggle.click();
				sleep(2, TimeUnit.SECONDS);
			}

			// if the checks so far passed set the sub fields
			if (returnValue) {

				// Enter the SP Domain name
				if (spConfig.getDnsDomain() == "") {
					log("DNS domain value is not available,hence disabling the DNS toggle button");
					editSPDialog.networkSettingsSection.dnsButtonToggle.click();
				} else {

					// Each missing field turns the result false, but the remaining fields are
					// still filled.
					if (editSPDialog.networkSettingsSection.dnsDomainTextField.exists(2)) {
						editSPDialog.networkSettingsSection.dnsDomainTextField.clearText();
						Utility.log("Entering valid SP Domain " + spConfig.getDnsDomain());
						editSPDialog.networkSettingsSection.dnsDomainTextField.setText(spConfig.getDnsDomain());
					} else {
						Utility.warning("The DNS domain textfield doesn't exists");
						returnValue = false;
					}

					if (editSPDialog.networkSettingsSection.dnsServer1TextField.exists(2)) {
						editSPDialog.networkSettingsSection.dnsServer1TextField.clearText();
						Utility.log("Entering valid DNS Server1 " + dnsServer[0]);
						editSPDialog.networkSettingsSection.dnsServer1TextField.setText(dnsServer[0]);

					} else {
						Utility.warning("The DNS Server 1 textfield doesn't exists");
						returnValue = false;
					}

					// Enter the valid DNS Servers
					if (editSPDialog.networkSettingsSection.dnsServer2TextField.exists(2)) {

						// Clear DNS server 2 and fill it only when the optional field is requested
						log("Clearing the text of DNS Server2");
						editSPDialog.networkSettingsSection.dnsServer2TextField.clearText();
						if (optionalField) {
							log("Setting the DNS Server2 with " + dnsServer[1]
									+ " and applying changes with both Servers");
							editSPDialog.networkSettingsSection.dnsServer2TextField.setText(dnsServer[1]);

						}
					} else {
						Utility.warning("The DNS server 2 textfield doesn't exists");
						returnValue = false;
					}
				}
			}
		} else {

			// Passes only when DNS starts on; only then is it clicked off. A toggle already off
			// returns false with no click.
			returnValue = logAndCompare(editSPDialog.networkSettingsSection.dnsButtonToggle.isToggleOn(),
					spHelper.SUCCESS + "The default state of DNS toggle button is Enabled",
					"Expected- default state of DNS toggle button is Enabled,Actual- Is Disabled.");

			// disable dns toggle button
			if (returnValue) {
				log("Clicking on DNS toggle button to disable it");
				editSPDialog.networkSettingsSection.dnsButtonToggle.click();
			}
		}
		return returnValue;
	}

	/**
	 * Stays on Network Settings and uses the proxy controls from remoteSupportSettings. It
	 * switches the proxy on if it is off, selects proxyProtocol when the menu exists and is
	 * enabled, and fills the name or IP and the port. A missing text field makes the result false,
	 * but the other field is still filled.
	 */
	public boolean setEditDialogWithProxyServerEnabled(String proxyProtocol, String validProxyNameIP,
			String validProxyHttpPort) {
		boolean returnValue = false;
		// Five-second pause before the section switch, and no wait after it.
		sleep(5, TimeUnit.SECONDS);
		editSPDialog.editSelectorMenu.selectItem("Network Settings");

		// Click on the Proxy Server toggle button to Enable it.
		if (!editSPDialog.remoteSupportSettings.proxyServerButtonToggle.isToggleOn()) {
			log("Enabling the Proxy Server toggle button");
			editSPDialog.remoteSupportSettings.proxyServerButtonToggle.click();
		}

		// Verify the Protocol menu exists/is enabled .
		returnValue = verifyTrue("The Protocol menu exists.",
				editSPDialog.remoteSupportSettings.remoteSupportProxyProtocolMenu.exists(2))
				&& verifyTrue("The Protocol menu is enabled.",
						editSPDialog.remoteSupportSettings.remoteSupportProxyProtocolMenu.isEnabled());

		if (returnValue) {

			log("Selecting the protocol type as -" + proxyProtocol);
			editSPDialog.remoteSupportSettings.remoteSupportProxyProtocolMenu.selectItem(proxyProtocol);

			log("The " + proxyProtocol + " protocol is selected.");
		}

		// The text fields are filled whatever the protocol menu check found; only their own
		// absence turns the result false.
		if (editSPDialog.remoteSupportSettings.remoteSupportProxyNameIpAddressTextField.exists(2)) {
			// Enter valid Proxy Server Name/IP
			editSPDialog.remoteSupportSettings.remoteSupportProxyNameIpAddressTextField.clearText();

			Utility.log("Entering valid Proxy Server Name/IP Address " + validProxyNameIP);
			editSPDialog.remoteSupportSettings.remoteSupportProxyNameIpAddressTextField.setText(validProxyNameIP);
		} else {
			Utility.warning("The Proxy Server Name/IP textfield doesn't exists");
			returnValue = false;
		}

		if (editSPDialog.remoteSupportSettings.remoteSupportProxyPortTextField.exists(2)) {
			editSPDialog.remoteSupportSettings.remoteSupportProxyPortTextField.clearText();
			Utility.log("Entering valid Proxy Server Port " + validProxyHttpPort);
			editSPDialog.remoteSupportSettings.remoteSupportProxyPortTextField.clearText();
			editSPDialog.remoteSupportSettings.remoteSupportProxyPortTextField.setText(validProxyHttpPort);
		} else {
			Utility.warning("The Proxy server port textfield doesn't exists");
			returnValue = false;
		}
		return returnValue;

	}

	/**
	 * Same steps as setEditDialogWithProxyServerEnabled, except that the selector moves through
	 * Network Settings to Support first, so the proxy controls are used from the Support section.
	 */
	public boolean setEditDialogWithOnlyProxyServerEnabled(String proxyProtocol,
			String validProxyNameIP, String validProxyHttpPort) {

		boolean returnValue = false;
		Utility.sleep(5, TimeUnit.SECONDS);
		editSPDialog.editSelectorMenu.selectItem("Network Settings");
		editSPDialog.editSelectorMenu.selectItem("Support");
		if (!editSPDialog.remoteSupportSettings.proxyServerButtonToggle.isToggleOn()) {
			Utility.log("Enabling the Proxy Server toggle button");
			editSPDialog.remoteSupportSettings.proxyServerButtonToggle.click();
		}
		// selecting valid proxy protocol
		returnValue = Verify.verifyTrue("The Protocol menu exists.",
				editSPDialog.remoteSupportSettings.remoteSupportProxyProtocolMenu.exists(2))
				&& Verify
						.verifyTrue(
								"The Protocol menu is enabled.",
								editSPDialog.remoteSupportSettings.remoteSupportProxyProtocolMenu
										.isEnabled());
		if (returnValue) {
			Utility.log("Selecting the protocol type as -" + proxyProtocol);
			editSPDialog.remoteSupportSettings.remoteSupportProxyProtocolMenu
					.selectItem(proxyProtocol);
			Utility.log("The " + proxyProtocol + " protocol is selected.");

		}
		// setting proxy server name/IP and port
		if (editSPDialog.remoteSupportSettings.remoteSupportProxyNameIpAddressTextField.exists(2)) {
			editSPDialog.remoteSupportSettings.remoteSupportProxyNameIpAddressTextField.clearText();
			Utility.log("Entering valid Proxy Server Name/IP Address " + validProxyNameIP);
			editSPDialog.remoteSupportSettings.remoteSupportProxyNameIpAddressTextField
					.setText(validProxyNameIP);

		} else {
			Utility.warning("The Proxy Server Name/IP textfield doesn't exists");
			returnValue = false;
		}
		if (editSPDialog.remoteSupportSettings.remoteSupportProxyPortTextField.exists(2)) {
			editSPDialog.remoteSupportSettings.remoteSupportProxyPortTextField.clearText();
			Utility.log("Entering valid Proxy Server Port " + validProxyHttpPort);
			editSPDialog.remoteSupportSettings.remoteSupportProxyPortTextField.clearText();
			editSPDialog.remoteSupportSettings.remoteSupportProxyPortTextField
					.setText(validProxyHttpPort);
		} else {
			Utility.warning("The Proxy server port textfield doesn't exists");
			returnValue = false;
		}
		return returnValue;

	}

	/**
	 * Always returns true. The proxy toggle is switched off only when it reads on, followed by a
	 * five-second pause.
	 */
	public boolean setEditDialogWithProxyServerDiabled() {
		boolean returnValue = false;
		editSPDialog.editSelectorMenu.selectItem("Network Settings");
		editSPDialog.editSelectorMenu.selectItem("Support");
		if (editSPDialog.remoteSupportSettings.proxyServerButtonToggle.isToggleOn()) {
			Utility.log("The default state of Proxy server toggle button is Enabled");
			Utility.log("Disabling the remote support proxy server toggle button");
			editSPDialog.remoteSupportSettings.proxyServerButtonToggle.click();
			Utility.sleep(5, TimeUnit.SECONDS);
		}
		returnValue = true;
		return returnValue;
	}

	/**
	 * Acts only when authentication is off: it switches authentication on and fills the user and
	 * password, clearing each field first. When authentication is already on, nothing is typed and
	 * the result is true.
	 */
	public boolean setEditDialogWithProxyAuthenticationEnabled(String validProxyAuthUser,
			String validProxyAuthPassword) {
		boolean returnValue = true;
		if (!editSPDialog.remoteSupportSettings.authenticationButtonToggle.isToggleOn()) {
			Utility.log("Enabling the Authentication toggle button");
			editSPDialog.remoteSupportSettings.authenticationButtonToggle.click();
			if (editSPDialog.remoteSupportSettings.authUserTextField.exists(2)) {
				editSPDialog.remoteSupportSettings.authUserTextField.clearText();
				Utility.log("Entering valid User " + validProxyAuthUser);
				editSPDialog.remoteSupportSettings.authUserTextField.setText(validProxyAuthUser);
			} else {
				Utility.warning("The Authentication user textfield doesn't exists");
				returnValue = false;
			}
			if (editSPDialog.remoteSupportSettings.authPasswordTextField.exists(2)) {
				editSPDialog.remoteSupportSettings.authPasswordTextField.clearText();
				Utility.log("Entering valid Password");
				editSPDialog.remoteSupportSettings.authPasswordTextField
						.setText(validProxyAuthPassword);
			} else {
				Utility.warning("The Authentication password textfield doesn't exists");
				returnValue = false;
			}
		}
		return returnValue;
	}

	/**
	 * Exercises the manual date picker. It moves the calendar one month ahead, picks day
	 * selectPickDay, slides the hour and minute, and clicks Done. It then reopens the picker,
	 * clicks Now and clicks Done again, so the final date and time are the picker's current time
	 * rather than the picked values.
	 */
	public boolean setEditDialogWithSetTimeDateManually(String validTimeZone) {
		boolean returnValue = false;
		// Datasheet values are parsed on every call, before any UI step, so a bad entry throws
		// NumberFormatException without touching the dialog.
		selectPickDay = Integer.parseInt(datasheet.get("PickDay"));
		selectHour = Integer.parseInt(datasheet.get("Hour"));
		selectMinute = Integer.parseInt(datasheet.get("Minute"));
		Utility.sleep(5, TimeUnit.SECONDS);
		editSPDialog.editSelectorMenu.selectItem("Date and Time");
		Utility.sleep(5, TimeUnit.SECONDS);

		// Set the date and time manually by selecting the "Set Manually" radio button
		Utility.log("Selecting the manually radio button");
		// Set Manually is selected only when it is not already chosen, with a three-second pause
		// after the change.
		if (!editSPDialog.timeZoneAndDateSettings.manuallyRadioButton.isSelected()) {
			Utility.log("Selecting the Set manually radio button");
			editSPDialog.timeZoneAndDateSettings.manuallyRadioButton.select();
			Utility.sleep(3, TimeUnit.SECONDS);
		}
		Utility.log("Verifying the Time and Date text-field exists");
		returnValue = Verify.verifyTrue("The time and Date text-field exists.",
				editSPDialog.timeZoneAndDateSettings.timeDateButton.exists(2))
				&& Verify.logAndCompare(
						editSPDialog.timeZoneAndDateSettings.timeDateButton.isEnabled(),
						"The time and Date text-field is enabled",
						"Expected- The time and Date is enabled, Actual- Is disabled");
		if (returnValue) {
			Utility.sleep(1, TimeUnit.SECONDS);
			// click on time and date text-field
			Utility.log("Clicking on time and date textfield.");
			// The picker opens from the time and date button. Day, hour and minute come from the
			// fields loaded above; for example, PickDay 15 picks the 15th of the next month.
			editSPDialog.timeZoneAndDateSettings.timeDateButton.click();
			Utility.log("Now changing the date and time");
			Utility.log("Change the date manually by picking month and day");
			// The calendar is moved forward one month before the day is picked, so the chosen date
			// always falls in the month after the one shown first.
			editSPDialog.timeZoneAndDateSettings.timeAndDatePopup.calendar.nextMonth();
			editSPDialog.timeZoneAndDateSettings.timeAndDatePopup.calendar
					.pickDay(selectPickDay);
			Utility.log("Change the time manually by sliding minute slider and hour slider");
			editSPDialog.timeZoneAndDateSettings.timeAndDatePopup.hourSlider.slideTo(selectHour);
			editSPDialog.timeZoneAndDateSettings.timeAndDatePopup.minuteSlider
					.slideTo(selectMinute);
			Utility.log("Verifying that Done button exists");
			// && returnValue == true keeps the earlier result in the flag. Done is clicked only
			// when it exists and is enabled.
			returnValue = Verify.verifyTrue("The Done Button exists",
					editSPDialog.timeZoneAndDateSettings.timeAndDatePopup.doneButton.exists(2))
					&& returnValue == true;
			if (returnValue == true) {
				returnValue = Verify
						.verifyTrue(
								"The Done Button is enabled",
								editSPDialog.timeZoneAndDateSettings.timeAndDatePopup.doneButton
										.isEnabled());
				if (returnValue) {
					Utility.log("Clicking on Done button");
					editSPDialog.timeZoneAndDateSettings.timeAndDatePopup.doneButton.click();
				}
			}
			Utility.log("Verifying the changed time");
			// reset the time to-the current time by clicking on "Now" button
			Utility.log("Resetting the time by clicking on Now button");
			// The picker is reopened whatever the Done result, and the Now path then resets the
			// chosen date and time.
			editSPDialog.timeZoneAndDateSettings.timeDateButton.click();
			Utility.log("Verifying that Now button exists");
			returnValue = Verify.verifyTrue("The Now button exists.",
					editSPDialog.timeZoneAndDateSettings.timeAndDatePopup.nowButton.exists(2))
					&& returnValue == true;
			if (returnValue == true) {
				returnValue = Verify
						.verifyTrue("The Now Button is enabled",
								editSPDialog.timeZoneAndDateSettings.timeAndDatePopup.nowButton
										.isEnabled());
				if (returnValue) {
					Utility.log("Clicking on Now button");
					editSPDialog.timeZoneAndDateSettings.timeAndDatePopup.nowButton.click();
					Utility.log("Get the current selected date and time");
					Utility.log("The current selected date and time are:"
							+ editSPDialog.timeZoneAndDateSettings.timeAndDatePopup.calendar
									.getSelectedDate()
							+ "  "
							+ editSPDialog.timeZoneAndDateSettings.timeAndDatePopup.timeData
									.getText());
					Utility.log("Again clicking on Done button");
					editSPDialog.timeZoneAndDateSettings.timeAndDatePopup.doneButton.click();
				}
			}
		}
		// This final &= means the time zone checks run even after a picker failure, and the flag
		// stays false in that case.
		Utility.log("Verifying the time zone menu exists and is enabled.");
		returnValue &= Verify.verifyTrue("The time zone menu exists",
				editSPDialog.timeZoneAndDateSettings.timeZoneMenu.exists(2))
				&& Verify
						.logAndCompare(
								editSPDialog.timeZoneAndDateSettings.timeZoneMenu.isEnabled(),
								"The time zone menu is enabled",
								"Expected- Time zone menu is enabled, Actual- Is Diabled");
		if (returnValue) {
			Utility.log("The selected timezone is:"
					+ editSPDialog.timeZoneAndDateSettings.timeZoneMenu.selectedText());
		}
		return returnValue;
	}

	/**
	 * Switches on each section that owns optional text fields and empties those fields. This
	 * covers SP name, subnet and gateway; the DNS fields, only when DNS had to be switched on; the
	 * policy server, its proxy and that proxy's authentication; the remote support proxy, with
	 * HTTP selected; the proxy authentication fields, only when authentication had to be switched
	 * on; and the mail host, domain and test email address. Nothing is applied;
	 * applyWithAllTextFieldsEnabled submits the result.
	 */
	public void setEnableAllTextFields() {
		Utility.log("Clearing all text fields");
		// These three fields are cleared before the selector moves to Network Settings, so they
		// are cleared in whichever section is showing when the call starts.
		editSPDialog.networkSettingsSection.spNameTextField.clearText();
		editSPDialog.networkSettingsSection.subnetMaskTextField.clearText();
		editSPDialog.networkSettingsSection.gatewayTextField.clearText();

		Utility.log("Selecting the Network option");
		editSPDialog.editSelectorMenu.selectItem("Network Settings");
		if (!editSPDialog.networkSettingsSection.dnsButtonToggle.isToggleOn()) {
			editSPDialog.networkSettingsSection.dnsButtonToggle.click();
			editSPDialog.networkSettingsSection.dnsDomainTextField.clearText();
			editSPDialog.networkSettingsSection.dnsServer1TextField.clearText();
			editSPDialog.networkSettingsSection.dnsServer2TextField.clearText();
		}

		Utility.log("Selecting the Support Settings option");
		editSPDialog.editSelectorMenu.selectItem("Support");
		Utility.sleep(1, TimeUnit.SECONDS);
		if (!editSPDialog.remoteSupportSettings.policyServerButtonToggle.isToggleOn()) {
			editSPDialog.remoteSupportSettings.policyServerButtonToggle.click();
		}
		editSPDialog.remoteSupportSettings.policyServerNameIpTextField.clearText();
		editSPDialog.remoteSupportSettings.policyServerPortTextField.clearText();
		if (!editSPDialog.remoteSupportSettings.policyServerProxyButtonToggle.isToggleOn()) {
			editSPDialog.remoteSupportSettings.policyServerProxyButtonToggle.click();
		}
		editSPDialog.remoteSupportSettings.policyServerProxyNameIpTextField.clearText();
		editSPDialog.remoteSupportSettings.policyServerProxyPortTextField.clearText();
		if (!editSPDialog.remoteSupportSettings.policyServerProxyAuthenticationButtonToggle
				.isToggleOn()) {
			editSPDialog.remoteSupportSettings.policyServerProxyAuthenticationButtonToggle
					.click();
		}
		editSPDialog.remoteSupportSettings.policyServerProxyAuthUserTextField.clearText();
		editSPDialog.remoteSupportSettings.policyServerProxyAuthPasswordTextField.clearText();
		if (!editSPDialog.remoteSupportSettings.proxyServerButtonToggle.isToggleOn()) {
			editSPDialog.remoteSupportSettings.proxyServerButtonToggle.click();
		}
		editSPDialog.remoteSupportSettings.remoteSupportProxyProtocolMenu.selectItem("HTTP");
		Utility.sleep(1, TimeUnit.SECONDS);
		editSPDialog.remoteSupportSettings.remoteSupportProxyNameIpAddressTextField.clearText();
		editSPDialog.remoteSupportSettings.remoteSupportProxyPortTextField.clearText();
		if (!editSPDialog.remoteSupportSettings.authenticationButtonToggle.isToggleOn()) {
			editSPDialog.remoteSupportSettings.authenticationButtonToggle.click();
			editSPDialog.remoteSupportSettings.authUserTextField.clearText();
			editSPDialog.remoteSupportSettings.authPasswordTextField.clearText();
		}
		editSPDialog.editSelectorMenu.selectItem("Support");
		if (!editSPDialog.remoteSupportSettings.emailNotificationToggleButton.isToggleOn()) {
			editSPDialog.remoteSupportSettings.emailNotificationToggleButton.click();
		}
		editSPDialog.remoteSupportSettings.mailHostNameIPTextField.clearText();
		editSPDialog.remoteSupportSettings.mailHostDomainTextField.clearText();
		if (!editSPDialog.remoteSupportSettings.sendTestEmailButtonToggle.isToggleOn()) {
			editSPDialog.remoteSupportSettings.sendTestEmailButtonToggle.click();
		}
		editSPDialog.remoteSupportSettings.emailAddressTextField.clearText();

	}

	/**
	 * Applies from an open dialog and requires it to be closed after three seconds. When no dialog
	 * is available but the progress icon exists, it treats the caller as already being on the
	 * setup details pane. If the progress icon is present after that, it polls the icon class
	 * every 30 seconds.
	 */
	public boolean applyWithAllTextFieldsEnabled() {
		boolean returnValue = false;
		int i = 0;
		String errorStatusValue = null;
		String okStatusValue = null;
		boolean okStatus = false;
		boolean errorStatus = false;
		// When neither the dialog nor the progress icon is present, the flag stays false and no
		// polling happens.
		if (editSPDialog.isAvailable(2)) {
			Utility.log("Clicking on 'Apply' button to make necessary changes");
			editSPDialog.applyButton.click();
			Utility.sleep(3, TimeUnit.SECONDS);
			returnValue = Verify.logAndCompare(editSPDialog.isClosed(), SPHelper.SUCCESS
					+ "Edit SP dialog is closed", SPHelper.ERROR + "Edit SP dialog is not closed");
		} else if (serviceProcessorSettingDetails.setupProgressIcon.exists(2)) {
			// This path skips the apply entirely and counts as success so far.
			Utility.log("Already on SP setup details page");
			returnValue = true;
			Utility.sleep(3, TimeUnit.SECONDS);
		}
		// Polling starts only after a successful apply, or from the details pane, and only when
		// the progress icon exists.
		if (returnValue && serviceProcessorSettingDetails.setupProgressIcon.exists(2)) {

			Utility.log("The Setup Progress Detail Icon Exist");
			boolean iconClassPresent = false;
			Utility.log("Waiting until the setup is completed");
			// There is no pass limit, unlike verifyServiceProcessorSettingPaneProgressDetail. The
			// loop ends only on the ok class, on the warning class with the warning icon present,
			// or on the error class; any other class keeps it polling.
			while (!iconClassPresent) {
				Utility.sleep(30, TimeUnit.SECONDS);
				String iconClass = serviceProcessorSettingDetails.setupProgressIcon.getIconValue();
				if (iconClass.equals("hp-status-ok")) {
					Utility.log("Setup Completed Successfully");
					iconClassPresent = true;
					returnValue = true;
				} else if (iconClass.equals("hp-status-warning")) {
					if (serviceProcessorSettingDetails.setupProgressWarningIcon.exists(5)) {
						Utility.log("Setup Completed with WARNING");
						iconClassPresent = true;
						returnValue = true;
						// Warning and error both take screenshots, and warning still counts as
						// success.
						Globals.browser.takeScreenShot("Edit SP completed with Warning ");
					}
				} else if (iconClass.equals("hp-status-error")) {
					iconClassPresent = true;
					returnValue = false;
					Utility.log("Setup is Incomplete due to some error");
					Globals.browser.takeScreenShot("");
				}
			}
		}
		return returnValue;
	}

	/**
	 * Reads the network defaults: the speed menu shows expectedNetworkSpeedItem, DNS is on, and
	 * the proxy toggle is off. Only when all three pass is the proxy switched on, to check that
	 * the protocol menu shows expectedProtocolItem and authentication is off. The proxy is then
	 * switched back off whatever those checks found.
	 */
	public boolean verifyDefaultStateOfNetworkSection(String expectedNetworkSpeedItem,
			String expectedProtocolItem) {

		boolean returnValue = false;
		Utility.log("Verifying Network Speed menu exists and is enabled or not.");

		// && means the enabled check runs only when the menu exists, and the selected item is read
		// only when both passed.
		returnValue = Verify.verifyTrue("The Network Speed Menu exists.",
				editSPDialog.networkSettingsSection.networkSpeedMenu.exists(2))
				&& Verify.verifyTrue("The Network Speed Menu is enabled.",
						editSPDialog.networkSettingsSection.networkSpeedMenu.isEnabled());
		if (returnValue) {
			returnValue = Verify
					.logAndCompare(
							editSPDialog.networkSettingsSection.networkSpeedMenu.selectedText()
									.equals(expectedNetworkSpeedItem),
							"The default selection of Network Speed Menu is "
									+ expectedNetworkSpeedItem, expectedNetworkSpeedItem
									+ " is not the default selection of Network Speed Menu.");
		}
		returnValue &= Verify
				.logAndCompare(
						editSPDialog.networkSettingsSection.dnsButtonToggle.isToggleOn(),
						SPHelper.SUCCESS + "The default state of DNS toggle button is Enabled",
						SPHelper.ERROR
								+ "Expected- default state of DNS toggle button is Enabled,Actual- Is Disabled.");

		// The DNS and proxy checks use &=, so they run even when the speed checks failed.
		returnValue &= Verify.logAndCompare(
				!editSPDialog.remoteSupportSettings.proxyServerButtonToggle.isToggleOn(),
				"The default state of Proxy server toggle button is Disabled",
				"Expected- default state of Proxy server toggle button is Disabled,Actual- Is Enabled.");
		if (returnValue) {
			Utility.log("Enabling the proxy server toggle button");
			editSPDialog.remoteSupportSettings.proxyServerButtonToggle.click();
			Utility.log("Verifying the protocol menu exists or not");
			// Plain = here: the flag had to be true to enter this block.
			returnValue = Verify.verifyTrue("The Protocol menu exists.",
					editSPDialog.remoteSupportSettings.remoteSupportProxyProtocolMenu.exists(2))
					&& Verify
							.verifyTrue(
									"The Protocol menu is enabled.",
									editSPDialog.remoteSupportSettings.remoteSupportProxyProtocolMenu
											.isEnabled());

			if (returnValue) {
				returnValue = Verify
						.logAndCompare(
								editSPDialog.remoteSupportSettings.remoteSupportProxyProtocolMenu
										.selectedText().equals(expectedProtocolItem),
								"The default selection of Protocol selector Menu after enabling the Proxy Server toggle button is "
										+ expectedProtocolItem,
								expectedProtocolItem
										+ " is not the default selection of Protocol selector Menu after enabling the Proxy Server toggle button")
						&& Verify
								.logAndCompare(
										!editSPDialog.remoteSupportSettings.authenticationButtonToggle
												.isToggleOn(),
										"The default state of Authentication toggle button is Disabled",
										"Expected- default state of Authentication toggle button is Disabled,Actual- Is Enabled.");
			}
			// Restores the proxy toggle to off. This runs whenever the block was entered, even
			// when the protocol or authentication check failed.
			Utility.log("Setting the proxy server button back to default state");
			editSPDialog.remoteSupportSettings.proxyServerButtonToggle.click();
		}

		return returnValue;
	}

	/**
	 * Set Manually must be the selected mode, and the time zone menu must exist and be enabled. A
	 * missing radio skips both.
	 */
	public boolean verifyDefaultStateOfTimeAndDateSection() {
		boolean returnValue = false;
		Utility.log("Verifying the Set manually radio-button exists or not");
		returnValue = Verify.verifyTrue("The \"Set Manually\" Radio-button exists.",
				editSPDialog.timeZoneAndDateSettings.manuallyRadioButton.exists(2));
		if (returnValue) {
			// verify default selection of radio-buttons
			Utility.log("Verifying the default selection of Time zone radio-button");
			// Plain = here: the existence check already had to pass.
			returnValue = Verify.logAndCompare(
					editSPDialog.timeZoneAndDateSettings.manuallyRadioButton.isSelected(),
					"The \"Set Manually\" radio-button is selected by default.",
					"The \"Set Manually\" radio-button is not selected by default.");

			Utility.log("Verifying the Time Zone Menu exists and is enabled or not.");
			returnValue &= Verify.verifyTrue("Timezone menu exist.",
					editSPDialog.timeZoneAndDateSettings.timeZoneMenu.exists(2))
					&& Verify
							.logAndCompare(
									editSPDialog.timeZoneAndDateSettings.timeZoneMenu.isEnabled(),
									"The Time Zone menu is enabled",
									"Expected- Time zone menu is enabled by default,Actual- Is disabled");
		}
		return returnValue;
	}

	/**
	 * Both credential fieldsets must exist and start collapsed. The partner checks still run when
	 * the admin ones fail, because &= evaluates its right side.
	 */
	public boolean verifyDefaultStateOfCredentialsSection() {
		boolean returnValue = false;
		Utility.log("Verifying the default state of admin section.");
		returnValue = Verify.verifyTrue("Admin expander button exists.", editSPDialog.credentialsSettings.adminExpanderButton.exists(2))
				&& Verify.logAndCompare(!editSPDialog.credentialsSettings.adminExpanderButton.isExpanded(),
						"The admin credentials fieldset is collapsed",
						"Expected: The admin credentials fieldset is collapsed,Actual: is Expanded.");
		Utility.log("Verifying the default state of hppartner section.");
		returnValue &= Verify.verifyTrue("Hppartner expander button exists.", editSPDialog.credentialsSettings.hppartnerExpanderButton.exists(2))
				&& Verify.logAndCompare(!editSPDialog.credentialsSettings.hppartnerExpanderButton.isExpanded(),
						"The hppartner credentials fieldset is collapsed",
						"Expected: The hppartner credentials fieldset is collapsed,Actual: is Expanded.");
		return returnValue;
	}
	
	/**
	 * Firewall and permissive mode must read on, and the rule Add button must exist and be
	 * enabled. All three checks always run.
	 */
	public boolean verifyDefaultStateOfFirewallSection() {
		boolean returnValue = false;
		// These are the states setEditDialogToDefaultValue leaves, so this check passes after a
		// reset.
		returnValue = Verify.logAndCompare(editSPDialog.firewallSettings.firewallButtonToggle.isToggleOn(),
				"The default state of Firewall toggle button is Enabled",
				"Expected- The default state of Firewall toggle button is Enabled,Actual- Is Disabled.");		
		returnValue &= Verify.logAndCompare(editSPDialog.firewallSettings.permissiveModeButtonToggle.isToggleOn(),
				"The default state of Permissive Mode toggle button is Enabled",
				"Expected- The default state of Permissive Mode toggle button is Enabled,Actual- is disabled.");
		// && means the enabled check runs only when the Add button exists.
		returnValue &= Verify.verifyTrue("The Add button exists", editSPDialog.firewallSettings.firewallRuleAddButton.exists
				(2))	&& Verify.logAndCompare(editSPDialog.firewallSettings.firewallRuleAddButton.isEnabled(),
				"The Add button of firewall section is enabled by default",
				"Expected- The Add button of firewall section is Disabled, Actual- is disabled.");		
		return returnValue;
	}
	
	/**
	 * Reads the Support defaults. Email notification must be off, and once it is switched on, Send
	 * Test Email must be off. Software download, Send Support Data and remote access must be on,
	 * and the policy server must be off. When all of these pass, the policy server and its proxy
	 * are switched on to check the protocol default and that proxy authentication is off. The
	 * policy server is switched back off at the end, while the policy proxy toggle is left as it
	 * was set.
	 */
	public boolean verifyDefaultStateOfRemoteSupportSection(String expectedCollectionServerItem, String
			expectedProxyProtocolTypeItem) {
		boolean returnValue = true;
		Utility.log("Verifying the Send email notification toggle button exists or not");

		// The opening if always runs because the flag starts true.
		if(returnValue) {	
			Utility.log("Verifying the state of Send email notification toggle button that whether it is enabled or not");
			// Notification must start off; only then is it switched on to reveal Send Test Email.
			returnValue = Verify.logAndCompare(!editSPDialog.remoteSupportSettings.emailNotificationToggleButton.isToggleOn(),
					"The default state of Send Email Notification toggle button is disabled.",
					"Expected- default state of Send Email Notification toggle button is disabled,Actual- Is enabled.");
			if(returnValue) {		
				Utility.log("Enabling the email notification toggle button");
				editSPDialog.remoteSupportSettings.emailNotificationToggleButton.click();
				if(returnValue) {
					Utility.log("Verifying the default state of Send test email toggle button.");
					returnValue = Verify.logAndCompare(!editSPDialog.remoteSupportSettings.sendTestEmailButtonToggle.isToggleOn(),
							"The default state of Send Test Email toggle button is disabled.",
							"Expected- default state of Send test Email address toggle button is disabled , Actual- Is Enabled");
				}
			}
			// This click runs in both cases. After a passing check it switches notification back
			// off, and when notification was already on it switches it off.
			editSPDialog.remoteSupportSettings.emailNotificationToggleButton.click();
		}		
		// &= carries the email-section outcome forward into the remaining checks.
		returnValue &= Verify.logAndCompare(editSPDialog.remoteSupportSettings.allowSoftwaresDownloadButtonToggle.isToggleOn(),
				"The default state of Automatic download softwares toggle button is Enabled",
				"Expected- The default state of Automatic download softwares toggle button is Enabled,Actual- is Disabled.");
		returnValue &= Verify.logAndCompare(editSPDialog.remoteSupportSettings.sendSupportDataButtonToggle.isToggleOn(),
				"The default state of Send support data to HP toggle button is Enabled",
				"Expected- The default state of Send support data to HP toggle button is Enabled,Actual- is Disabled.");		
		returnValue &= Verify.logAndCompare(editSPDialog.remoteSupportSettings.hpRemoteSupportAccessButtonToggle.isToggleOn(),
				"The default state of HP remote Support Access toggle button is Enabled",
				"Expected- The default state of HP remote Support Access toggle button is Enabled,Actual- Is Disabled");
		// Runs whatever the email checks found, and is ANDed into the flag with the other toggle
		// checks.
		returnValue &= Verify.logAndCompare(!editSPDialog.remoteSupportSettings.policyServerButtonToggle.isToggleOn(),
				"The default state of Policy Server toggle button is Disabled",
				"Expected- The default state of Policy Server toggle button is Disabled,Actual- is Enabled.");
		// The policy server is switched on only when every earlier Support check passed, so a
		// single earlier failure skips the proxy checks and the restore click.
		if(returnValue) {
			Utility.log("Clicking the Policy Server toggle button");
			editSPDialog.remoteSupportSettings.policyServerButtonToggle.click();
			returnValue = Verify.logAndCompare(!editSPDialog.remoteSupportSettings.policyServerProxyButtonToggle.isToggleOn(),
					"The default state of Policy Manager Proxy Server toggle button is Disabled",
					"Expected- The default state of Policy Manager Proxy Server toggle button is Disabled,Actual-is Enabled.");
			if(returnValue) {
				Utility.log("Clicking the Policy Manager Proxy Server toggle button");
				editSPDialog.remoteSupportSettings.policyServerProxyButtonToggle.click();
				returnValue = Verify.verifyTrue("The Proxy protocol menu exist",editSPDialog.remoteSupportSettings.policyServerProxyProtocolTypeMenu.exists(2))
						&& Verify.logAndCompare(editSPDialog.remoteSupportSettings.policyServerProxyProtocolTypeMenu.isEnabled(),
								"The proxy protocol menu is enabled",
								"Expected- PRoxy protocol menu is enabled, Actual- Is disabled");
				if(returnValue) {		
					returnValue = Verify.logAndCompare(
							editSPDialog.remoteSupportSettings.policyServerProxyProtocolTypeMenu.selectedText().equals(expectedProxyProtocolTypeItem),
							"The default selection of Protocol selector Menu after enabling the Policy Manager Proxy Server toggle button is "
							+ expectedProxyProtocolTypeItem,
							expectedProxyProtocolTypeItem + " is not the default selection of Protocol selector Menu after enabling the Policy Manager Proxy Server toggle button");
					returnValue &= Verify.logAndCompare(!editSPDialog.remoteSupportSettings.policyServerProxyAuthenticationButtonToggle.isToggleOn(),
							"The default state of Proxy Server Authentication toggle button is Disabled",
							"Expected- The default state of Proxy Server Authentication toggle button is Disabled,actual- is Enabled.");
				}				
			}			
			// The policy server goes back to off. The policy proxy toggle switched on above is not
			// clicked back.
			Utility.log("Clicking the Policy Server toggle button back to default status");
			editSPDialog.remoteSupportSettings.policyServerButtonToggle.click();			
		}		
		return returnValue;
	}
	
	/**
	 * Picks a fix-up from the link's text, testing in this order: Configure Network, Configure
	 * DNS, Configure Email, Set Date and Time, Configure Firewall, Configure Remote Support. The
	 * first match wins. Each branch clicks the link by its text, edits the dialog it opens, and,
	 * when the edit succeeded, applies and waits for setup progress. The apply outcome goes into
	 * spHelper.testResult; the returned value reports only the edit step.
	 */
	private boolean clickEditLinkAndSetValues(TextLink link) {
		boolean returnValue = true;		
		if(link.getText().contains("Configure Network")) {
			Utility.log("Clicking on edit network configuration link");
			Globals.browser.findElement(By.linkText(link.getText())).click();
			// The network branch clears the name, subnet and gateway and applies them empty.
			// returnValue is still true at this point, so the apply always runs.
			editSPDialog.networkSettingsSection.spNameTextField.clearText();
			editSPDialog.networkSettingsSection.subnetMaskTextField.clearText();
			editSPDialog.networkSettingsSection.gatewayTextField.clearText();
			if (returnValue) {
				spHelper.testResult = clickApplyAndCheckDialogStatus();					
				spHelper.testResult = spHelper.testResult & Verify.logAndCompare(verifyServiceProcessorSettingPaneProgressDetail("",""), SPHelper.SUCCESS + "Task completed successfully", SPHelper.ERROR + "Task failed again");
			}		
		}else if (link.getText().contains("Configure DNS")) {
			Utility.log("Clicking on edit DNS Support link");
			Globals.browser.findElement(By.linkText(link.getText())).click();
			editSPDialog.networkSettingsSection.dnsDomainTextField.clearText();
			editSPDialog.networkSettingsSection.dnsServer1TextField.clearText();
			editSPDialog.networkSettingsSection.dnsServer2TextField.clearText();	
			// DNS is enabled with both servers and with the default-state check, after its fields
			// were emptied above.
			setEditDialogWithDNSOption(true, true, true);
			if (returnValue) {
				spHelper.testResult = clickApplyAndCheckDialogStatus();					
				spHelper.testResult = spHelper.testResult & Verify.logAndCompare(verifyServiceProcessorSettingPaneProgressDetail("",""), SPHelper.SUCCESS + "Task completed successfully", SPHelper.ERROR + "Task failed again");
			}	
		}else if (link.getText().contains("Configure Email")) {
			Utility.log("Clicking on edit 'Email' link");
			Globals.browser.findElement(By.linkText(link.getText())).click();
			// The remote support proxy is switched off while the email fields are filled, and is
			// switched back on afterwards only when the email step passed.
			if(editSPDialog.remoteSupportSettings.proxyServerButtonToggle.isToggleOn()) {
				Utility.log("Disabling the remote proxy server button toggle again");
				editSPDialog.remoteSupportSettings.proxyServerButtonToggle.click();
			}
			// The mail server and domain come from spHelper.spConfig. The step also requires the
			// notification toggle to already be on in the dialog the link opened.
			returnValue = 
					setEditDialogWithSendEmailNotificationChecked(spHelper.spConfig.getMailServer(), spHelper.spConfig.getMailDomain());
			returnValue = Verify.logAndCompare(returnValue, SPHelper.SUCCESS + "Successfully filled 'Email notifications' fields", SPHelper.ERROR + "Failed to fill 'Email notification' fields");	
			Utility.log("Verifying send test email button toggle is exists");
				if(returnValue) {
					if(!editSPDialog.remoteSupportSettings.sendTestEmailButtonToggle.isToggleOn()) {
						Utility.log("Enabling the send test button toggle");
						editSPDialog.remoteSupportSettings.sendTestEmailButtonToggle.click();
						editSPDialog.remoteSupportSettings.emailAddressTextField.clearText();					
						editSPDialog.remoteSupportSettings.emailAddressTextField.setText(validEmailAddress);
					}
					if(!editSPDialog.remoteSupportSettings.proxyServerButtonToggle.isToggleOn()) {
						Utility.log("Enabling the remote proxy server button toggle again");
						editSPDialog.remoteSupportSettings.proxyServerButtonToggle.click();
					}
					// Before the apply, the Date and Time section's NTP server field is cleared
					// and set to a fixed value.
					editSPDialog.editSelectorMenu.selectItem("Date and Time");					
					editSPDialog.timeZoneAndDateSettings.NTPServerTextField.clearText();
					Utility.log("Setting NTP mandatory field");
					editSPDialog.timeZoneAndDateSettings.NTPServerTextField.setText("203.0.113.10");
					if(returnValue) {
						spHelper.testResult = clickApplyAndCheckDialogStatus();					
						spHelper.testResult = spHelper.testResult & Verify.logAndCompare(verifyServiceProcessorSettingPaneProgressDetail("",""), SPHelper.SUCCESS + "Task completed successfully", SPHelper.ERROR + "Task failed again");
					}					

				}					
		}else if (link.getText().contains("Set Date and Time")) {
			Utility.log("Clicking on edit 'Date and Time' link");
			Globals.browser.findElement(By.linkText(link.getText())).click();
			// The time zone argument is read from the datasheet here, under the key ValidTimeZone.
			returnValue = 
					setEditDialogWithSetTimeDateManually(datasheet.get("ValidTimeZone"));
			returnValue = Verify.logAndCompare(returnValue, SPHelper.SUCCESS + "Successfully filled mandatory 'Time and Date' fields", SPHelper.ERROR + "Failed to fill mandatory 'Time and Date' fields");
			if(returnValue) {
				spHelper.testResult = clickApplyAndCheckDialogStatus();					
				spHelper.testResult = spHelper.testResult & Verify.logAndCompare(verifyServiceProcessorSettingPaneProgressDetail("",""), SPHelper.SUCCESS + "Task completed successfully", SPHelper.ERROR + "Task failed again");
			}					
		}else if (link.getText().contains("Configure Firewall")){
			Utility.log("Clicking on the Edit 'Firewall' link");
			Globals.browser.findElement(By.linkText(link.getText())).click();
			// returnValue starts true, so &= leaves only the firewall step's result.
			returnValue &= setFirewallIP(validIpAddress);
			returnValue = Verify.logAndCompare(returnValue, SPHelper.SUCCESS + "Successfully set Firewall IP", SPHelper.ERROR + "Failed to set firewall IP");
			if(returnValue) {
				spHelper.testResult = clickApplyAndCheckDialogStatus();					
				spHelper.testResult = spHelper.testResult & Verify.logAndCompare(verifyServiceProcessorSettingPaneProgressDetail("",""), SPHelper.SUCCESS + "Task completed successfully", SPHelper.ERROR + "Task failed again");
			}			
		}else if (link.getText().contains("Configure Remote Support")){
			Utility.log("Clicking on the Edit 'HP remote support' link");
			Globals.browser.findElement(By.linkText(link.getText())).click();
			// The proxy IP and the first HTTP port from the datasheet serve as both the proxy and
			// the policy server address and port, with HTTP as the protocol.
			returnValue = 
					setEditDialogWithRemoteSupport(validProxyIp, validHttpPort1, validProtocolHttp, validProxyAuthUser, validProxyAuthPassword);
			returnValue = Verify.logAndCompare(returnValue, SPHelper.SUCCESS + "Successfully set HP remote support fields", SPHelper.ERROR + "Failed to set HP remote support fields");
			if(returnValue) {
				spHelper.testResult = clickApplyAndCheckDialogStatus();					
				spHelper.testResult = spHelper.testResult & Verify.logAndCompare(verifyServiceProcessorSettingPaneProgressDetail("",""), SPHelper.SUCCESS + "Task completed successfully", SPHelper.ERROR + "Task failed again");
			}			
		}else {
			Utility.warning("Expected Link did not appear");
		}		
		return returnValue;
	}
    
	/*
	 * Checks for the Service Processor Setting Progress details and checks for the success.
	 * @return boolean -- true means verification of Service Processor Setting details were success.
	 */
	public boolean verifyServiceProcessorSettingPaneProgressDetail(String testClassName, String testMethodName) {
		boolean returnValue = true;
		int maxWaitTime = 0;
		Utility.sleep(5, TimeUnit.SECONDS);
		// When the icon is absent after the initial five-second pause, nothing is polled and true
		// is returned.
		if(spHelper.panel.serviceProcessorSettingDetails.setupProgressIcon.exists(2)) {
			// The icon is read once per pass, after each 30-second sleep, and compared with three
			// exact class strings.
			Utility.log("The Setup Progress Detail Icon Exist");
			boolean iconClassPresent = false;
			String iconClass;
			Utility.log("Waiting until the setup is completed");
			// Polls at most 10 times. Each pass sleeps 30 seconds and, if no final state was seen,
			// another minute. The worst case is 5 s + 10 × 90 s, about 15 minutes. If the icon
			// never shows, the result stays true; if the loop runs out, it is false.
			while(!iconClassPresent && maxWaitTime < 10) {
				Utility.sleep(30, TimeUnit.SECONDS);
				// A warning class without the warning icon does not count as a final state: the
				// loop sleeps and polls again. Screenshot names join the two arguments with __.
				// With the empty strings most callers pass, the error screenshot is named "__" and
				// the warning one "EditSPWarning__".
				iconClass = spHelper.panel.serviceProcessorSettingDetails.setupProgressIcon.getIconValue();
				if(iconClass.equals("hp-status-ok")) {
					Utility.log("Setup Completed Successfully");
					iconClassPresent = true;
					returnValue = true;					
					break;
				}else if(iconClass.equals("hp-status-warning")) {
					if(spHelper.panel.serviceProcessorSettingDetails.setupProgressWarningIcon.exists(5)) {
						Utility.log("Setup Completed with WARNING");
						iconClassPresent = true;
						returnValue = true;
						Globals.browser.takeScreenShot("EditSPWarning" + testClassName + "__" + testMethodName);
						break;
					}
				}else if(iconClass.equals("hp-status-error")) {
					iconClassPresent = true;
					returnValue = false;
					Utility.log("Setup is Incomplete due to some error");					
					Globals.browser.takeScreenShot(testClassName + "__" + testMethodName);
					break;
				}		
				// This extra minute is skipped when a final state breaks the loop earlier in the
				// pass.
				Utility.sleep(1, TimeUnit.MINUTES);
				maxWaitTime++;
				if (maxWaitTime >= 10) {
					returnValue = false;
				}
			}	
		}
		return returnValue;		
	}

	/**
	 * This function set the firewall IP address of EditSP
	 * 
	 * @param firewallIp
	 * @return true or false
	 */
	public boolean setFirewallIP(final String firewallIp) {
		// Opens the add rule dialog from the firewall section, types firewallIp and clicks the
		// dialog's Add button. The Add button's checks set the result but do not stop the typing
		// and the click. Whether the rule then appears in the table is not checked here.
		boolean returnValue = false;

		editSPDialog.editSelectorMenu.selectItem("Service Processor Firewall");

		// The Add button must exist and be enabled before it is clicked; otherwise false is
		// returned and no dialog is opened.
		returnValue = Verify
				.verifyTrue("The Add button exists", editSPDialog.firewallSettings.firewallRuleAddButton.exists(2))
				&& Verify.logAndCompare(editSPDialog.firewallSettings.firewallRuleAddButton.isEnabled(), "The Add button of firewall section is enabled by default",
						"Expected- The Add button of firewall section is Disabled, Actual- is disabled.");

		if (returnValue) {
			Utility.log("Clicking the Add button");
			editSPDialog.firewallSettings.firewallRuleAddButton.click();

			Utility.log("Checking the Add Firewall Rule Dialog window is available or not.");
			// isAvailable is called without an argument here, unlike the isAvailable(2) used in
			// setEditDialogWithAddRules.
			returnValue = Verify.verifyTrue("The Add firewall rule dialog window is available.",
					editSPDialog.editSPAddFirewallRuleDialog.isAvailable());

			if (returnValue) {
				returnValue = Verify.verifyTrue("The Add button of Add Firewall Rule dialog exists",
						editSPDialog.editSPAddFirewallRuleDialog.addButton.exists(2))
						&& Verify.logAndCompare(editSPDialog.editSPAddFirewallRuleDialog.addButton.isEnabled(),
								"The Add button of the Add firewall rule dialog is enabled",
								"Expected- Add button of add firewall rule dialog is enabled, Actual- Is disabled");

				Utility.log("Setting the IP address field with valid value");
				//Removing the exisiting content of Firewall Ip text field and setting this firewall IP
				editSPDialog.editSPAddFirewallRuleDialog.addressTextfield.clearText();
				editSPDialog.editSPAddFirewallRuleDialog.addressTextfield.setText(firewallIp);

				//Clicking on Add dialog button
				Utility.log("Clicking on add button of Add rule firewall IP dialog");
				editSPDialog.editSPAddFirewallRuleDialog.addButton.click();

			}

		}

		return returnValue;
	}

	/**
	 * This function verifies the Edit SP Dialog in which Proxy Server Dialog has to be set and Proxy Server is enabled and checked and
	 * Proxy Server authentication is enable
	 * 
	 * @param validProxyServer
	 * @param validProxyServerPort
	 * @param validprotocol 
	 * @param validProxyServerAuthUser 
	 * @param validProxyServerAuthPwd 
	 */
	public boolean setEditDialogWithRemoteSupport(final String validProxyServer, final String validProxyServerPort,
			final String validprotocol, final String validProxyServerAuthUser, final String validProxyServerAuthPwd) {

		// Runs the remote support proxy, its authentication, the policy server, the policy manager
		// proxy and that proxy's authentication in order. Every result is ANDed in with &=, so
		// each step runs even after an earlier one failed.
		boolean returnValue = false;

		// Disabling any toggle button enabled
		if (editSPDialog.remoteSupportSettings.proxyServerButtonToggle.isToggleOn()) {
			// When the remote support proxy reads on, both it and the policy server toggle are
			// clicked. The policy server click flips that toggle from whatever state it is in.
			editSPDialog.remoteSupportSettings.proxyServerButtonToggle.click();
			editSPDialog.remoteSupportSettings.policyServerButtonToggle.click();
		}

		// Setting the valid Proxy Server with Port and Protocol
		returnValue = setEditDialogWithProxyServerEnabled(validprotocol, validProxyServer, validProxyServerPort);

		// Setting proxy server Authentication
		returnValue &= setEditDialogWithProxyAuthenticationEnabled(validProxyServerAuthUser, validProxyServerAuthPwd);

		// setEditDialogWithPolicyServerEnabled starts with setEditDialogToDefaultValue, so the
		// baseline is reapplied partway through this sequence. That reset does not touch the
		// remote support proxy or its authentication toggle.
		returnValue &= setEditDialogWithPolicyServerEnabled(validProxyServer, validProxyServerPort);

		// Setting the valid Proxy Server with Port and Protocol
		returnValue &= setEditDialogWithPolicyMgrProxyServerEnabled(validprotocol, validProxyServer, validProxyServerPort);

		// Setting proxy server Authentication
		returnValue &= setEditDialogWithPolicyMgrProxyServerAuthEnabled(validProxyServerAuthUser, validProxyServerAuthPwd);

		return returnValue;
	}

	/**
	 * This function Verifies Edit SP Dialog in which Send Email Notification is enabled and set with valid Mail host name/IP and Mail host domain
	 * 
	 * @param validMailHost
	 * @param validMailHostDomain
	 */
	public boolean setEditDialogWithSendEmailNotificationChecked(final String validMailHost, final String validMailHostDomain) {
		// Notification must already be on. The host and domain fields are cleared first, so they
		// end up empty when no mail server is configured and the toggle is then switched off.
		boolean returnValue = false;

		// Checking for Enabled of toggle button
		returnValue = Verify.verifyTrue("The email notification toggle button is enabled",
				editSPDialog.remoteSupportSettings.emailNotificationToggleButton.isToggleOn());

		// A notification toggle that reads off returns false, and neither field is touched.
		if (returnValue) {
			// Removing existing values from mail host name/ip field and domain text field
			editSPDialog.remoteSupportSettings.mailHostNameIPTextField.clearText();
			editSPDialog.remoteSupportSettings.mailHostDomainTextField.clearText();

			// If no mail server is configured, the notification toggle is disabled
			if (SPHelper.spConfig.getMailServer() == "") {

				// In this branch the result stays true even though the toggle is switched off and
				// both fields are left empty.
				Utility.log("Disabling the Send Email Notification toggle button as no mail server IP value is available.");
				editSPDialog.remoteSupportSettings.emailNotificationToggleButton.click();
			} else {

				// Setting the valid Mail host name/IP
				if (editSPDialog.remoteSupportSettings.mailHostNameIPTextField.exists(2)) {
					Utility.log("Entering valid Mail host name/IP name " + SPHelper.spConfig.getMailServer());
					editSPDialog.remoteSupportSettings.mailHostNameIPTextField.setText(SPHelper.spConfig.getMailServer());
				} else {
					Utility.warning("The Mail host name/IP textfield doesn't exists");
					returnValue = false;
				}

				// Setting the valid Mail Host Domain
				if (editSPDialog.remoteSupportSettings.mailHostDomainTextField.exists(2)) {
					Utility.log("Entering valid Mail Host Domain " + SPHelper.spConfig.getMailDomain());
					editSPDialog.remoteSupportSettings.mailHostDomainTextField.setText(SPHelper.spConfig.getMailDomain());
				} else {
					Utility.warning("The Mail host Domain textfield doesn't exists");
					returnValue = false;
				}

			}
		}
		return returnValue;

	}

	/**
	 * This functions performs all trigger which generate a count to Gear Box and Checks the gear Box indication
	 */
	public boolean verifyGearBoxActivity() {
		// Makes up to four edits, counting each one the dialog is expected to register, then opens
		// the gear box and compares its count with the tally. Example: speed not already 1000Mb/s,
		// auto delete field present and the OS packages box unchecked gives 4. With the speed
		// already 1000Mb/s and the box already checked, the tally is 2.
		boolean returnValue = false;

		int activityCount = 0;

		Utility.sleep(2L, TimeUnit.SECONDS);

		// Selecting Network settings select item from the selector menu
		editSPDialog.editSelectorMenu.selectItem("Network Settings");



		// Selecting the another Menu value
		Utility.log("Verifying for Selector menu change");
		// The current speed is read before the change so the tally can tell whether selecting
		// 1000Mb/s changes anything.
		String actualNwSpeed = editSPDialog.networkSettingsSection.networkSpeedMenu.selectedText();
		String newNwSpeed = "1000Mb/s";
		Utility.log("Selecting different value in Network speed");
		editSPDialog.networkSettingsSection.networkSpeedMenu.selectItem(newNwSpeed);

		// The speed change counts only when the menu held a different value before; selecting the
		// value already shown is counted as no change.
		if (!newNwSpeed.equals(actualNwSpeed)) {
			Utility.log("Verify for increase in count");
			activityCount++;
		}

		// Verifying for one toggle button change
		Utility.log("Verifying for toggle button change");
		editSPDialog.networkSettingsSection.dnsButtonToggle.click();

		// Verifying for the activity count if changes were done
		Utility.log("Verify for increase in count");
		// The DNS click always counts, because a click always flips the toggle.
		activityCount++;

		// Navigate to File Cleanup Settings
		Utility.log("Clicking on file cleanup settings");
		editSPDialog.editSelectorMenu.selectItem("File Cleanup Settings");

		// Setting the AutoDelete text to 0
		if (editSPDialog.fileCleanupSettingsSection.autoDeleteTextField.exists(3)) {

			editSPDialog.fileCleanupSettingsSection.autoDeleteTextField.clearText();
			editSPDialog.fileCleanupSettingsSection.autoDeleteTextField.setText(String.valueOf(0));
			Utility.sleep(2L, TimeUnit.SECONDS);

			// Changing the value counts as one activity
			activityCount++;
		}

		// Verifying the automatically delete all HP 3PAR OS update files check box
		if (!editSPDialog.fileCleanupSettingsSection.deleteAllHp3ParOsCheckBox.isChecked()) {
			Utility.log("Checking the delete all 3PAR OS check box");
			editSPDialog.fileCleanupSettingsSection.deleteAllHp3ParOsCheckBox.check();
			activityCount++;
		}

		// Verifying the activity count
		Utility.log("Calculated Activity count :: " + activityCount);

		Utility.sleep(1L, TimeUnit.SECONDS);
		// Pressing gear box button
		Utility.log("Clicking on gear box");
		// Opened after a one-second pause, and a screenshot is taken before the count is read.
		editSPDialog.gearBoxButton.click();

		Globals.browser.takeScreenShot("Gear Box table");

		// Verifying the activity count if matches or not
		Utility.log("Actual Activity count :: " + editSPDialog.gearBoxCount.getText());
		// Integer.parseInt throws NumberFormatException when the gear box count text is not a
		// whole number.
		if (activityCount == Integer.parseInt(editSPDialog.gearBoxCount.getText())) {
			returnValue = true;
		} else {
			returnValue = false;
		}

		return returnValue;
	}

	/**
	 * This function verifies the helps icon and its title text in the Edit SP Dialog
	 */

	public boolean clickHelpButtonAndVerifyHelpTabTitle() {
		// Clicks help, switches to the second window handle, reads its title after ten seconds,
		// closes that window and returns to the first handle.
		boolean returnValue = false;
		String actualHelpTabTitle = null;

		// Verifying the help icon availability
		returnValue = Verify.verifyTrue("The Help Icon exists", editSPDialog.helpIcon.exists(2));

		if (returnValue) {

			// Clicking on help button
			Utility.log("Clicking on Help of Edit SP dialog");
			editSPDialog.helpIcon.click();
			Utility.sleep(3L, TimeUnit.SECONDS);

			// Switching the focus to another tab
			ArrayList<String> tabs = new ArrayList<String>(Globals.browser.getDriver().getWindowHandles());

			// The handle order comes from iterating the set returned by getWindowHandles into the
			// list, so index 1 is taken as the help tab and index 0 as the console tab.
			Globals.browser.getDriver().switchTo().window(tabs.get(1));

			// Waiting for 10 seconds
			Utility.log("Waiting for 10 seconds as help may take time to open");
			Utility.sleep(10L, TimeUnit.SECONDS);

			// Getting the title text of the Help tab
			actualHelpTabTitle = Globals.browser.getDriver().getTitle();

			// Closing the tab
			Utility.log("Closing the help tab");
			Globals.browser.getDriver().close();

			// Switching driver focus to the previous tab i.e Service console tab
			Globals.browser.getDriver().switchTo().window(tabs.get(0));

			// A null or empty title fails without a comparison; otherwise the title must equal the
			// expected text exactly.
			if (actualHelpTabTitle == null || actualHelpTabTitle.isEmpty()) {
				Utility.log("Title of Help tab does not exist");
				returnValue = false;
			} else {
				returnValue = Verify.logAndCompare(actualHelpTabTitle.equals("HPE 3PAR Service Console Online Help"),
						"The title text of Help tab is correct, i.e. " + actualHelpTabTitle,
						" Expected- The default title text of Help tab is HPE 3PAR Service Console Online Help" + " Actual-The title of Help tab is " + actualHelpTabTitle);
			}
		}
		return returnValue;
	}

	/**
	 * This functions expands the Hppartner expander button and verifies the current password field fdoes not exists
	 */
	public boolean clickHppartnerExpanderAndVerifyCurrentPwdUnavailable() {

		// Uses the same expand flow as the partner credentials setter, then checks that the
		// current password field is absent while the new and confirm fields are present.
		boolean returnValue = false;
		//Selecting the Credentials from the selector menu
		editSPDialog.editSelectorMenu.selectItem("Credentials");
		// One-second pause after selecting Credentials, before the expander button is checked.
		Utility.sleep(1L, TimeUnit.SECONDS);
		// Verifying the expander button and its collapse mode
		returnValue = Verify.verifyTrue("Hppartner expander button exists.", editSPDialog.credentialsSettings.hppartnerExpanderButton.exists(2))
				&& Verify.logAndCompare(!editSPDialog.credentialsSettings.hppartnerExpanderButton.isExpanded(), "The hppartner credentials fieldset is collapsed",
						"Expected: The hppartner credentials fieldset is collapsed,Actual: is Expanded.");

		if (returnValue) {
			// Expanding the hppartner credentials
			Utility.log("Expanding the hppartner Credentials");
			// Same IE branch as the credentials setters: a WebDriverWait of up to 30 seconds, a
			// JavaScript click, and only a log line when the expander is not found.
			if (Globals.browser.isIE()) {
			    Utility.log("** Browser is IE.");
			    boolean objectThere = false;
			    WebElement expanderButton = null;
			    try {
                    expanderButton = (new WebDriverWait(Globals.browser.getDriver(), 30))
                                    .until(ExpectedConditions.visibilityOfElementLocated(By.cssSelector("#ssmc-serviceconsole-spsettings-my-collapsible1 > label")));
                    objectThere = true;
                } catch (Exception e) {
                    objectThere = false;
                }
			    if (objectThere) {
				Utility.log("Click on expander button with JavascriptExecutor.");
				((JavascriptExecutor) Globals.browser.getDriver()).executeScript("arguments[0].click(true);", expanderButton);
			    } else {
			        Utility.log("*** FAILURE: Expander button was not found.");
			    }
			} else {
			    editSPDialog.credentialsSettings.hppartnerExpanderButton.expand();
			}
			Utility.sleep(2L, TimeUnit.SECONDS);


			// & is used instead of &&, so all three presence checks run and report even after one
			// fails.
			returnValue = Verify.logAndCompare(!editSPDialog.credentialsSettings.hppartnerCurrentPwdTextField.exists(2),
					SPHelper.SUCCESS + "The hppartner current Password textfield does not exists as Expected", SPHelper.ERROR
							+ "The hppartner Current Password textfield exists. Expected-The hppartner current Password textfield should be unavailable for admin user")

					& Verify.logAndCompare(editSPDialog.credentialsSettings.hppartnerNewPwdTextField.exists(2), "The hppartner New Password textfield exists",
							"The hppartner New Password textfield doesn't exists")

					& Verify.logAndCompare(editSPDialog.credentialsSettings.hppartnerConfirmPwdTextField.exists(2), "The hppartner Confirm Password textfield exists",
							"The hppartner Confirm Password textfield doesn't exists");

		}

		return returnValue;
	}

	/**
	 * This functions sets the max number of days to autodelete non Critical files
	 * 
	 * @param days
	 */
	public boolean setNoOfDays(final int days) {

		// Overwrites the auto delete field with the decimal text of days; for example, 30 becomes
		// "30". No range check is made here, so 0 or a negative number is typed as given.
		boolean returnValue = false;

		// Verifying the automatically delete non critical files text field value
		returnValue = Verify.verifyTrue("The automatically delete non critical files text-field exists", editSPDialog.fileCleanupSettingsSection.autoDeleteTextField.exists(2));

		// The field is cleared and retyped only when it exists, followed by a one-second pause.
		if (returnValue) {

			Utility.log("Entering the value in automatically delete non critical files textfeild ");
			editSPDialog.fileCleanupSettingsSection.autoDeleteTextField.clearText();
			editSPDialog.fileCleanupSettingsSection.autoDeleteTextField.setText(String.valueOf(days));

			Utility.sleep(1L, TimeUnit.SECONDS);
		}

		return returnValue;
	}

	/**
	 * This functions performs the action of clicking on delete icon
	 */
	public boolean clickCloseIconOfTable(final String firstName, final String lastName) {
		// Finds the contact's row by its last, first name and clicks the close button in fixed
		// column 5 of that row. Nothing after the click is handled here apart from a two-second
		// pause.
		boolean returnValue = false;

		// Locating the column for the specific column
		columnIndex = editSPDialog.remoteSupportSettings.supportContactsTable.getColumnIndex(columnName);

		// Example: firstName "A" and lastName "B" give "B, A", the same format the other contact
		// methods use.
		String itemName = lastName + ", " + firstName;

		int rowIndex = editSPDialog.remoteSupportSettings.supportContactsTable.findItemInColumn(itemName, columnIndex);
		// The close button check uses the row index returned by findItemInColumn as it is; a
		// contact that is not found fails this check.
		returnValue = Verify.verifyTrue("The Delete Icon exists in table", editSPDialog.remoteSupportSettings.supportContactsTable.containsCloseButton(rowIndex, 5));

		if (returnValue) {
			Utility.log("Clicking on Close Icon to delete the row from contacts table");
			editSPDialog.remoteSupportSettings.supportContactsTable.clickCloseButton(rowIndex, 5);
			Utility.sleep(2L, TimeUnit.SECONDS);


		}

		return returnValue;
	}

	/**
	 * This functions enables the IP V6 check-box and sets the valid IP for IP V6
	 * 
	 * @param ipForIPV6
	 * @param subnetmask_Value
	 * @param gateway_Value
	 */
	public boolean setEditDialogWithIPV6RequiredFields(final String ipForIPV6, final String subnetmask_Value, final String gateway_Value) {

		// The IPv6 checkbox is checked if needed and then read back. The three fields are filled
		// only when it then reads checked. A missing field makes the result false, but later
		// fields are still filled.
		boolean returnValue = true;


		//Selecting the Network Settings from the select menu control of Edit Dialog

		editSPDialog.editSelectorMenu.selectItem("Network Settings");

		//Verifying the IPV6 check-box is enable mode or not
		returnValue = editSPDialog.networkSettingsSection.ipv6CheckBox.isChecked();


		// After check(), the box is read again, and that reading decides whether any field is
		// filled.
		if (returnValue == false) {
			Utility.log("IPV6 Toggle is disabled now Enabling");
			editSPDialog.networkSettingsSection.ipv6CheckBox.check();
			returnValue = editSPDialog.networkSettingsSection.ipv6CheckBox.isChecked();
		}

		if (returnValue) {
			// Clear Exisiting value and Set A Valid IPV6 address

			if (editSPDialog.networkSettingsSection.ipV6TextField.exists(2)) {
				editSPDialog.networkSettingsSection.ipV6TextField.clearText();
				Utility.log("Entering valid IPV6 IP " + ipForIPV6);
				// Removing zero width spaces (U+200B) and leading and trailing spaces from the value.
				editSPDialog.networkSettingsSection.ipV6TextField.setText(ipForIPV6.replaceAll("\\u200B", "").trim());
			} else {
                Utility.warning("The IPV6 textfield doesn't exists");
                returnValue = false;
            }

            // Setting subnet mask of IPV6
            if (editSPDialog.networkSettingsSection.subnetMaskTextField_IPV6.exists(2)) {
                editSPDialog.networkSettingsSection.subnetMaskTextField_IPV6.clearText();
                Utility.log("Entering SubnetMask " + subnetmask_Value);
                // Removing zero width spaces (U+200B) and leading and trailing spaces from the value.
                editSPDialog.networkSettingsSection.subnetMaskTextField_IPV6.setText(subnetmask_Value.replaceAll("\\u200B", "").trim());
            }  else {
                Utility.warning("The SubnetMask textfield doesn't exists");
                returnValue = false;
            }

            // Setting the Gateway of IPV6

            if (editSPDialog.networkSettingsSection.gateWayTextField_IPV6.exists(2)) {
                Utility.log("Clearing the text of Gateway");
                editSPDialog.networkSettingsSection.gateWayTextField_IPV6.clearText();

                Utility.log("Entering GatewayValue " + gateway_Value);
                // Removing zero width spaces (U+200B) and leading and trailing spaces from the value.
                editSPDialog.networkSettingsSection.gateWayTextField_IPV6.setText(gateway_Value.replaceAll("\\u200B", "").trim());
            } else {
                Utility.warning("The Gateway textfield doesn't exists");
                returnValue = false;
            }

		} else {
			Utility.log("IPV6 Check Box is in Disable Mode");
			returnValue = false;
		}
		return returnValue;

	}

	/**
	 * This functions sets the DNS ip address values, i.e DNS domain name, Primary DNS server and AlternateDNS server
	 * 
	 * @param DNSDomain
	 * @param dnsServers
	 */
	public boolean setEditSPDialogWithDNSValues(final String DNSDomain, final String[] dnsServers) {

		// Switches DNS on with toggle() instead of click() and reads it back. The empty-domain
		// guard reads SPHelper.spConfig, not the DNSDomain argument. A configured domain lets
		// DNSDomain be typed, while an unconfigured one switches DNS off without using the
		// arguments.
		boolean returnValue = true;

		//Selecting the Network Settings from the select menu control of Edit Dialog
		editSPDialog.editSelectorMenu.selectItem("Network Settings");

		//Verify the DNS button Toggle should be enabled
		returnValue = editSPDialog.networkSettingsSection.dnsButtonToggle.isToggleOn();

		// The toggle is read again after toggle(); if it still reads off, nothing is filled and
		// false is returned.
		if (returnValue == false) {
			Utility.log("DNS Toggle Button is not Enable,Now Enabling");
			editSPDialog.networkSettingsSection.dnsButtonToggle.toggle();
			returnValue = editSPDialog.networkSettingsSection.dnsButtonToggle.isToggleOn();

		}

		if (returnValue) {

			// Switching DNS off here keeps the result true, since only a missing field turns it
			// false.
			if (SPHelper.spConfig.getDnsDomain() == "") {
				Utility.log("DNS domain value is not available,hence disabling the DNS toggle button");
				editSPDialog.networkSettingsSection.dnsButtonToggle.click();
			} else {
				// Setting DNS domain textfield
				if (editSPDialog.networkSettingsSection.dnsDomainTextField.exists(2)) {
					editSPDialog.networkSettingsSection.dnsDomainTextField.clearText();
					Utility.log("Entering valid DNS Domain " + DNSDomain);
					editSPDialog.networkSettingsSection.dnsDomainTextField.setText(DNSDomain);
				} else {
					Utility.warning("The DNS domain textfield doesn't exists");
					returnValue = false;
				}

				// Setting Primary DNS server
				if (editSPDialog.networkSettingsSection.dnsServer1TextField.exists(2)) {
					editSPDialog.networkSettingsSection.dnsServer1TextField.clearText();
					Utility.log("Entering valid DNS Server1 " + dnsServers[0]);
					editSPDialog.networkSettingsSection.dnsServer1TextField.setText(dnsServers[0]);
				} else {
					Utility.warning("The DNS Server 1 textfield doesn't exists");
					returnValue = false;
				}

				// Setting the Alternate DNS server
				if (editSPDialog.networkSettingsSection.dnsServer2TextField.exists(2)) {
					Utility.log("Clearing the text of DNS Server2");
					editSPDialog.networkSettingsSection.dnsServer2TextField.clearText();
					// Example: {"s1"} fills only server 1 and leaves server 2 cleared; {"s1",
					// "s2"} fills both. dnsServers[0] is always read, so an empty array throws.
					if (dnsServers.length > 1) {
						Utility.log("Setting the DNS Server2 with " + dnsServers[1] + " and applying changes with both Servers");
						editSPDialog.networkSettingsSection.dnsServer2TextField.setText(dnsServers[1]);
					}
				} else {
					Utility.warning("The DNS server 2 textfield doesn't exists");
					returnValue = false;
				}
			}
		} else {
			Utility.log("Unable to Enable DNS Toggle Button");
		}

		return returnValue;
	}

    /**
     * Method to set using NTP server is validated
     *
     * @param networkTimeServer
     *            Network time server
     * @param timezone
     *            time zone
     * @return if success return true, otherwise return false.
     */
    public boolean setEditDialogWithNTPServerAgentValues(String[] networkTimeServer, String timezone) {
        // Selects NTP if needed, fills up to three servers from networkTimeServer in order, then
        // selects the time zone. Example: {"s1", "s2"} fills the main and Optional 1 fields and
        // clears Optional 2. With a single server, Optional 1 keeps whatever it held, while
        // Optional 2 is always cleared.
        boolean value = false;
        System.out.println("llllllllll::" + networkTimeServer.length);
        editSPDialog.editSelectorMenu.selectItem("Date and Time");
        Utility.log("Wait for 2 sec to scroll Time and Date section");
        Utility.sleep(2, TimeUnit.SECONDS);

        // No reset runs first, so the mode and field contents found on arrival carry over into
        // these checks.
        value = Verify.verifyTrue("The \"Set Using NTP Server\" Radio-button exists.",
                editSPDialog.timeZoneAndDateSettings.NTPRadioButton.exists(2));

        // value is true only when the radio exists and is already selected. Otherwise the radio is
        // selected and value becomes its re-read state, which replaces the existence result.
        value &= editSPDialog.timeZoneAndDateSettings.NTPRadioButton.isSelected();
        if (!value) {
            Utility.log("@@@@@@@@@@@@@@@@@@@@@@@@@@@");
            Utility.log("Selecting the \"Set Using NTP Server\" as Time and Date Server Type Radio Button");
            editSPDialog.timeZoneAndDateSettings.NTPRadioButton.select();
            Utility.log("The \"Set Using NTP Server\" Radio-button is selected");
            value = editSPDialog.timeZoneAndDateSettings.NTPRadioButton.isSelected();

        }

        // Each field block ANDs its checks into value, so a failure in one block skips the typing
        // in every later block while its checks still run.
        value &= Verify.verifyTrue("Network Time Server textfield exists", editSPDialog.timeZoneAndDateSettings.NTPServerTextField.exists(2))
                && Verify.logAndCompare(editSPDialog.timeZoneAndDateSettings.NTPServerTextField.isEnabled(),
                        "Network Time Server textfield is enabled", "Expected- Network Time Server textfield is enabled, Actual- Is Diabled");
        if (value) {
            // networkTimeServer[0] is always read when the field checks pass, so an empty array
            // throws ArrayIndexOutOfBoundsException.
            Utility.log("Entering valid Network Time Server " + networkTimeServer[0]);
            editSPDialog.timeZoneAndDateSettings.NTPServerTextField.clearText();
            editSPDialog.timeZoneAndDateSettings.NTPServerTextField.setText(networkTimeServer[0]);
        }

        value &= Verify.verifyTrue("Network Time Server textfield exists", editSPDialog.timeZoneAndDateSettings.NTPOpt1ServerTextField.exists(2))
                && Verify.logAndCompare(editSPDialog.timeZoneAndDateSettings.NTPOpt1ServerTextField.isEnabled(),
                        "Network Time Server textfield Optional1 is enabled", "Expected- Network Time Server textfield is enabled, Actual- Is Diabled");
        if (value) {
            // Optional 1 is neither cleared nor filled when only one server is given.
            if (networkTimeServer.length > 1) {
                Utility.log("Entering valid Network Time Server " + networkTimeServer[1]);
                editSPDialog.timeZoneAndDateSettings.NTPOpt1ServerTextField.clearText();
                editSPDialog.timeZoneAndDateSettings.NTPOpt1ServerTextField.setText(networkTimeServer[1]);
            }
        }

        value &= Verify.verifyTrue("Network Time Server textfield exists", editSPDialog.timeZoneAndDateSettings.NTPOpt2ServerTextField.exists(2))
                && Verify.logAndCompare(editSPDialog.timeZoneAndDateSettings.NTPOpt2ServerTextField.isEnabled(),
                        "Network Time Server textfield Optional2 is enabled", "Expected- Network Time Server textfield is enabled, Actual- Is Diabled");
        if (value) {
            editSPDialog.timeZoneAndDateSettings.NTPOpt2ServerTextField.clearText();
            // Optional 2 is cleared first and refilled only when a third server is given.
            if (networkTimeServer.length > 2) {
                System.out.println("VVVVVVVVVVVVVVVVVVVVV:" + networkTimeServer[2]);
                Utility.log("Entering valid Network Time Server " + networkTimeServer[2]);
                editSPDialog.timeZoneAndDateSettings.NTPOpt2ServerTextField.setText(networkTimeServer[2]);
            }
        }

        Utility.log("Verifying the time zone menu exists and is enabled.");
        // The time zone is selected only when every earlier check passed, and without the
        // three-second pause that the other NTP setters use.
        value &= Verify.verifyTrue("The time zone menu exists", editSPDialog.timeZoneAndDateSettings.timeZoneMenu.exists(2))
                && Verify.logAndCompare(editSPDialog.timeZoneAndDateSettings.timeZoneMenu.isEnabled(), "The time zone menu is enabled",
                        "Expected- Time zone menu is enabled, Actual- Is Diabled");

        if (value) {
            Utility.log("Select time zone from the Time Zone menu");
            editSPDialog.timeZoneAndDateSettings.timeZoneMenu.selectItem(timezone);
            Utility.log("The selected timezone is:" + editSPDialog.timeZoneAndDateSettings.timeZoneMenu.selectedText());
        }
        return value;
    }

    /**
     * Sets the IPv6 mail host and mail domain in the Support section.
     *
     * @return if success return true, otherwise return false.
     */
    public boolean setEditDialogWithMailHostIPAndMailDomain_IPV6() {
        // Switches email notification on if needed, types the IPv6 mail host and domain from
        // spHelper.spConfig, and, when both succeed, switches Send Test Email off.
        boolean value = false;

        Utility.log("Selecting 'Support' drop down menu.");
        editSPDialog.editSelectorMenu.selectItem("Support");
        Utility.sleep(3, TimeUnit.SECONDS);

        // The notification toggle is switched on only when it reads off, so the result does not
        // depend on its starting state.
        if (!editSPDialog.remoteSupportSettings.emailNotificationToggleButton.isToggleOn()) {
            Utility.log("Enabling email notification toggle button.");
            editSPDialog.remoteSupportSettings.emailNotificationToggleButton.click();
        }

        value = Verify.logAndCompare(editSPDialog.remoteSupportSettings.mailHostNameIPTextField.exists(2), "The Mail host name/IP textfield exists",
                "The Mail host name/IP textfield doesn't exists");
        if (value) {
            editSPDialog.remoteSupportSettings.mailHostNameIPTextField.clearText();
            Utility.log("Entering valid Mail host name/IP name " + spHelper.spConfig.getMailServerIPv6());
            editSPDialog.remoteSupportSettings.mailHostNameIPTextField.setText(spHelper.spConfig.getMailServerIPv6());
        }

        value &= Verify.logAndCompare(editSPDialog.remoteSupportSettings.mailHostDomainTextField.exists(2), "The Mail host Domain textfield exists",
                "The Mail host Domain textfield doesn't exists");
        if (value) {
            editSPDialog.remoteSupportSettings.mailHostDomainTextField.clearText();
            Utility.log("Entering valid Mail Host Domain " + spHelper.spConfig.getMailDomainIPv6());
            editSPDialog.remoteSupportSettings.mailHostDomainTextField.setText(spHelper.spConfig.getMailDomainIPv6());
        }
        // Send Test Email is switched off only when both mail fields were filled.
        if (value) {
            if (editSPDialog.remoteSupportSettings.sendTestEmailButtonToggle.isToggleOn()) {
                Utility.log("Disabling send test email toggle button.");
                editSPDialog.remoteSupportSettings.sendTestEmailButtonToggle.click();
            }
        }
        return value;
    }

    /**
     * hpepartnerUser is trying to validate Credential Section which should not be present in HPE Partner User.
     *
     * @return if success return true, otherwise return false.
     */
    public boolean verifyCredentialSectionForHPEPartnerUser() {
        // Passes when Credentials is absent from the selector and the partner password fields are
        // absent too. The field checks run only after the menu check passed.
        boolean value = false;

        Utility.log("Verifying credential menu item not available in selector menu");
        // value is true when containsMenuItem does not return true.
        value = editSPDialog.editSelectorMenu.containsMenuItem("Credentials") != true;

        value = Verify.logAndCompare(value, spHelper.SUCCESS + "Credential menu item does not exists as Expected",
                spHelper.ERROR + "Actual: Credential menu item exists. Expected: Credential menu item should not exist");

        if (value) {
            Utility.log("Verifying the password fields");
            // All three absence checks use &=, so each runs and reports even after one fails.
            value = Verify.logAndCompare(editSPDialog.credentialsSettings.hppartnerCurrentPwdTextField.exists(2) != true,
                    spHelper.SUCCESS + "The hpepartner current Password textfield does not exists as Expected",
                    spHelper.ERROR
                            + "The hpepartner Current Password textfield exists. Expected-The hpepartner current Password textfield should be unavailable for hpepartner user");
            value &= Verify.logAndCompare(editSPDialog.credentialsSettings.hppartnerNewPwdTextField.exists(2) != true,
                    spHelper.SUCCESS + "The hpepartner New Password textfield does not exists as Expected",
                    spHelper.ERROR
                            + "The hpepartner New Password textfield exists. Expected-The hpepartner New Password textfield should be unavailable for hpepartner user");
            value &= Verify.logAndCompare(editSPDialog.credentialsSettings.hppartnerConfirmPwdTextField.exists(2) != true,
                    spHelper.SUCCESS + "The hpepartner Confirm Password textfield does not exists as Expected",
                    spHelper.ERROR
                            + "The hpepartner Confirm Password textfield exists. Expected-The hpepartner Confirm Password textfield should be unavailable for hpepartner user");
        }

        return value;
    }

    /**
     * Method to check HQ access in Edit Service Processor dialog.
     * 
     * @param isSendSupportDataEnabled
     *            Send data support state
     * @param isHPERemoteAccessEnabled
     *            HPE remote access state
     * @return if success return true, otherwise return false
     */
    public boolean verifyHQAccess(boolean isSendSupportDataEnabled, boolean isHPERemoteAccessEnabled) {
        // Always returns true. It sets the remote support access and Send Support Data toggles to
        // the requested states, in that order, and switches Send Test Email off when email
        // notification is on. Each toggle is clicked only when its state differs from the request.
        boolean value = true;

        editSPDialog.editSelectorMenu.selectItem("Network Settings");
        editSPDialog.editSelectorMenu.selectItem("Support");
        Utility.sleep(3, TimeUnit.SECONDS);
        if (isHPERemoteAccessEnabled) {

            Utility.log("Verifying the state of 'HP remote support access' toggle button");

            // Two-second pause after a remote access click; the Send Support Data click that may
            // follow has no pause.
            if (!spHelper.panel.editSPDialog.remoteSupportSettings.hpRemoteSupportAccessButtonToggle.isToggleOn()) {
                Utility.log("'HP remote support access' toggle button is disabled");
                Utility.log("Hence, Enabling the HP remote support access toggle button");
                spHelper.panel.editSPDialog.remoteSupportSettings.hpRemoteSupportAccessButtonToggle.click();
                Utility.sleep(2, TimeUnit.SECONDS);
            } else {
                Utility.log("'HP remote support access' toggle button is enabled already");
            }

            if (isSendSupportDataEnabled) {
                if (!spHelper.panel.editSPDialog.remoteSupportSettings.sendSupportDataButtonToggle.isToggleOn()) {
                    Utility.log("'Send support data to HPE' toggle button is disabled");
                    Utility.log("Hence, Enabling the Send support data to HPE toggle button");
                    spHelper.panel.editSPDialog.remoteSupportSettings.sendSupportDataButtonToggle.click();
                } else {
                    Utility.log("'Send support data to HPE' toggle button is enabled already");
                }
            } else {
                if (spHelper.panel.editSPDialog.remoteSupportSettings.sendSupportDataButtonToggle.isToggleOn()) {
                    Utility.log("'Send support data to HPE' toggle button is enabled");
                    Utility.log("Hence, Disabling the Send support data to HPE toggle button");
                    spHelper.panel.editSPDialog.remoteSupportSettings.sendSupportDataButtonToggle.click();
                } else {
                    Utility.log("'Send support data to HPE' toggle button is disabled already");
                }
            }

            // Send Test Email is switched off only when notification is on and test email also
            // reads on, followed by a five-second pause.
            if ((spHelper.panel.editSPDialog.remoteSupportSettings.emailNotificationToggleButton.isToggleOn())
                    && (spHelper.panel.editSPDialog.remoteSupportSettings.sendTestEmailButtonToggle.isToggleOn())) {
                spHelper.panel.editSPDialog.remoteSupportSettings.sendTestEmailButtonToggle.click();
                Utility.sleep(5, TimeUnit.SECONDS);
            }
        } else {
            // Same Send Support Data and test email handling as the other branch; only the remote
            // access target state differs.
            if (spHelper.panel.editSPDialog.remoteSupportSettings.hpRemoteSupportAccessButtonToggle.isToggleOn()) {
                Utility.log("'HP remote support access' toggle button is enabled");
                Utility.log("Hence, Disabling the HP remote support access toggle button");
                spHelper.panel.editSPDialog.remoteSupportSettings.hpRemoteSupportAccessButtonToggle.click();
                Utility.sleep(2, TimeUnit.SECONDS);
            } else {
                Utility.log("'HP remote support access' toggle button is disabled already");
            }

            if (isSendSupportDataEnabled) {
                if (!spHelper.panel.editSPDialog.remoteSupportSettings.sendSupportDataButtonToggle.isToggleOn()) {
                    Utility.log("'Send support data to HPE' toggle button is disabled");
                    Utility.log("Hence, Enabling the Send support data to HPE toggle button");
                    spHelper.panel.editSPDialog.remoteSupportSettings.sendSupportDataButtonToggle.click();
                } else {
                    Utility.log("'Send support data to HPE' toggle button is enabled already");
                }
            } else {
                if (spHelper.panel.editSPDialog.remoteSupportSettings.sendSupportDataButtonToggle.isToggleOn()) {
                    Utility.log("'Send support data to HPE' toggle button is enabled");
                    Utility.log("Hence, Disabling the Send support data to HPE toggle button");
                    spHelper.panel.editSPDialog.remoteSupportSettings.sendSupportDataButtonToggle.click();
                } else {
                    Utility.log("'Send support data to HPE' toggle button is disabled already");
                }
            }

            if ((spHelper.panel.editSPDialog.remoteSupportSettings.emailNotificationToggleButton.isToggleOn())
                    && (spHelper.panel.editSPDialog.remoteSupportSettings.sendTestEmailButtonToggle.isToggleOn())) {
                spHelper.panel.editSPDialog.remoteSupportSettings.sendTestEmailButtonToggle.click();
                Utility.sleep(5, TimeUnit.SECONDS);
            }
        }

        return value;
    }

    /**
     * Method to check DNS and Mail notification state. When DNS is disabled, mail notification and RAP forwarding
     * are turned off in the Support page.
     */
    public void verifyDNSAndMailNotification() {
        // Acts only when DNS is off. Email notification is switched off, and if the mail host
        // field still shows, RAP forwarding is switched off too. setEditDialogToDefaultValue runs
        // a similar sequence.
        editSPDialog.editSelectorMenu.selectItem("Network Settings");
        // With DNS on, nothing is read in the Support section and the method returns at once.
        if (!editSPDialog.networkSettingsSection.dnsButtonToggle.isToggleOn()) {
            Utility.log("DNS is disabled.So, verifying state of Send mail notification before applying the settings..");
            editSPDialog.editSelectorMenu.selectItem("Support");
            if (editSPDialog.remoteSupportSettings.emailNotificationToggleButton.isToggleOn()) {
                Utility.log("Mail notification toggle button is enabled..So disabling it");
                editSPDialog.remoteSupportSettings.emailNotificationToggleButton.click();
                Utility.sleep(2, TimeUnit.SECONDS);
            }
            // The mail host field still being present after notification is off is taken as the
            // sign that RAP forwarding keeps it shown.
            if (editSPDialog.remoteSupportSettings.mailHostNameIPTextField.exists(2)) {
                Utility.log("Mail host name textfeild is still exists, hence checking for RAP forwarding toggle button");
                if (editSPDialog.remoteSupportSettings.rapForwardingButtonToggle.isToggleOn()) {
                    Utility.log("RAP forwarding toggle button is enabled..So disabling it");
                    editSPDialog.remoteSupportSettings.rapForwardingButtonToggle.click();
                    Utility.sleep(2, TimeUnit.SECONDS);
                }
            } else {
                Utility.log("No issue..Mail Notification is disabled");
            }
        }
    }

    /**
     * Method to verify proxy server status on transfer pane
     *
     * @param ip
     *            Proxy server ip
     * @param status
     *            Proxy server status
     * @return if success return true, otherwise return false.
     */
    public boolean verifyProxyServerStatusOnSPTransferPane(String ip, String status) {
        // Goes to the Service Processor panel, waits 30 seconds, opens Transfer, and waits one
        // more minute when the proxy field is not yet shown. It then compares the shown proxy
        // server text and status with ip and status by exact equality. Both comparisons run once
        // the field exists.
        boolean value = false;

        Utility.log("Verifying the Service Processor Page is available or not.");
        spHelper.navigateToServiceProcessorPanel();

        // The selector menu must exist on the overview page before Transfer can be selected;
        // otherwise false is returned with no waiting.
        value = Verify.logAndCompare(spHelper.panel.selectorMenu.exists(2), spHelper.SUCCESS + "Selector Menu is exist on SP overview page.",
                spHelper.ERROR + "Selector Menu does not exist on SP overview page.");

        if (value) {
            Utility.sleep(30, TimeUnit.SECONDS);
            Utility.log("Selecting 'Transfer' from SP panel selector menu.");
            spHelper.panel.selectorMenu.selectItem("Transfer");

            // The extra minute is spent only when the proxy field is missing at first; the
            // existence check after it decides the result.
            if (!spHelper.panel.transferDetails.proxyServer.exists(2)) {
                Utility.sleep(1, TimeUnit.MINUTES);
            }
            value = Verify.logAndCompare(spHelper.panel.transferDetails.proxyServer.exists(2), spHelper.SUCCESS + "Proxy server status is exist on Transfer details pane.",
                    spHelper.ERROR + "Proxy server status does not exist on Transfer details pane.");
            if (value) {
                String actualIP = spHelper.panel.transferDetails.proxyServer.getText();
                String actualStatus = spHelper.panel.transferDetails.proxyServerStatus.getText();

                // Status and IP are compared as exact strings, so any extra text or different case
                // fails.
                boolean ser = actualStatus.equals(status);
                value = Verify.logAndCompare(ser, spHelper.SUCCESS + "Proxy server status is as expected : " + status,
                        spHelper.ERROR + "Proxy server status is not as expected : " + status + " :: Actual " + actualStatus);

                boolean ip_status = actualIP.equals(ip);
                value &= Verify.logAndCompare(ip_status, spHelper.SUCCESS + "Proxy server ip as expected : " + ip,
                        spHelper.ERROR + "Proxy server ip is not as expected : " + ip + " :: Actual " + actualIP);

            }
        }

        return value;
    }

    /**
     * Method to verify the HPE Remote and Allow Software Download Toggles are hidden after clicking the send SPdata to HP toggle OFF.<BR>
     * 1. Verify that the send support data to HPE is toggled ON on edit SP page.<BR>
     * 2. Turn off the send SP data to HP toggle on edit SP page.<BR>
     * 3. Verify that after the send support data to HP toggle is turned OFF, the HPE Remote, Allow Software Download Are hidden<BR>
     * 
     * @return boolean: true if pass, false if fail.
     */
    public boolean isHpeRemoteAndAllowSoftwareDownloadToggleHiddenOnSendSupportButtonClicked() {
        // Send Support Data must read on; it is switched off, and after one second both dependent
        // toggles must be absent. This uses exists() without an argument, unlike most checks here.
        boolean returnValue = false;
        // Verifying the send support data toggle button is ON.
        returnValue = Verify.logAndCompare(editSPDialog.remoteSupportSettings.sendSupportDataButtonToggle.isToggleOn(),
                SPHelper.SUCCESS + "Send support data toggle button is ON on edit SP page.", SPHelper.ERROR + "Send support data toggle button is disabled on edit SP page");
        // The dependent toggles are checked only after Send Support Data was on and has been
        // clicked off.
        if (returnValue) {
            Utility.log("Disabling the Send support data to HPE toggle button.");
            editSPDialog.remoteSupportSettings.sendSupportDataButtonToggle.click();
            Utility.sleep(1, TimeUnit.SECONDS);
            // Verifying the HPE Remote Support Access toggle is hidden on edit SP page.
            Utility.log("Verifying the HPE Remote Support Access toggle label is disabled.");
            // Absence is checked with ! on exists(), so a toggle that is present fails.
            returnValue = Verify.logAndCompare(!editSPDialog.remoteSupportSettings.hpRemoteSupportAccessButtonToggle.exists(),
                    SPHelper.SUCCESS + "The HPE Remote Support Access toggle does not exists as Expected", SPHelper.ERROR
                            + "The HPE Remote Support Access toggle exists. Expected-The HPE Remote Support Access toggle should not be displayed");
            Utility.log("Verifying the Allow Software Download toggle labels is disabled.");
            // Verifying the Allow Software Download toggle is hidden.
            returnValue &= Verify
                    .logAndCompare(!editSPDialog.remoteSupportSettings.allowSoftwaresDownloadButtonToggle.exists(),
                            SPHelper.SUCCESS + "The Allow Software Download toggle does not exists as Expected", SPHelper.ERROR
                                    + "The Allow Software Download toggle exists. Expected-The Allow  Software Download toggle should not be displayed");
        }
        return returnValue;
    }

    /**
     * Method to verify the HPE Remote and Allow Software Download Toggles are hidden when the send SPdata to HP toggle is OFF.<BR>
     * 1. Verify that the send support data to HPE is toggled OFF on edit SP page.<BR>
     * 2. Verify that that the HPE Remote, Allow Software Download are hidden<BR>
     * 
     * @return boolean: true if pass, false if fail.
     */
    public boolean isSendSupportDataToggleDisabled() {
        boolean returnValue = false;
        // Verifying the send support data toggle button is disabled.
        returnValue = Verify.logAndCompare(!editSPDialog.remoteSupportSettings.sendSupportDataButtonToggle.isToggleOn(),
                SPHelper.SUCCESS + "Send support data toggle button is disabled on edit SP page.", SPHelper.ERROR
                        + "Send support data toggle button is not disabled on edit SP page");
        // Read-only counterpart: Send Support Data must already be off and both dependent toggles
        // absent; nothing is clicked.
        if (returnValue) {
            Utility.log("Verifying the HPE Remote Support Access toggle label is disabled.");
            // Verifying the HPE Remote Support Access toggle is hidden.
            returnValue = Verify.logAndCompare(!editSPDialog.remoteSupportSettings.hpRemoteSupportAccessButtonToggle.exists(),
                    SPHelper.SUCCESS + "The HPE Remote Support Access toggle does not exists as Expected", SPHelper.ERROR
                            + "The HPE Remote Support Access toggle exists. Expected-The HPE Remote Support Access toggle should not be displayed");
            Utility.log("Verifying the Allow Software Download toggle labels is disabled.");
            // Verifying the Allow Software Download toggle is hidden.
            returnValue &= Verify
                    .logAndCompare(!editSPDialog.remoteSupportSettings.allowSoftwaresDownloadButtonToggle.exists(),
                            SPHelper.SUCCESS + "The Allow Software Download toggle does not exists as Expected", SPHelper.ERROR
                                    + "The Allow Software Download toggle exists. Expected-The Allow  Software Download toggle should not be displayed");
        }
        return returnValue;
    }

    /**
     * Method to verify that the scrub private information from support data is toggled OFF by default on edit SP page.<BR>
     * 1. Verify that that the scrub private information from support data is toggled OFF by default on edit SP page.<BR>
     * 2. Click the toggle and verify that it is turned ON.<BR>
     * 
     * @return boolean: true if pass, false if fail.
     */
    public boolean scrubToggleDisabledButtonClicked() {
        boolean returnValue = false;
        Utility.log("Verifying the scrub private information from support data toggle label is visible.");
        // Verifying the scrub private information from data support data toggle button is visible.
        returnValue = Verify.logAndCompare(editSPDialog.remoteSupportSettings.scrubPrivateInformationFromSupportDataButton.isDisplayed(),
                "The scrub private information from support data toggle button is visible as expected",
                "The scrub private information from support data toggle button is not visible. expected: Visible Actual:Hidden");
        // Verifying the scrub private information from data support data toggle button is disabled by default.
        returnValue &= Verify.logAndCompare(
                !editSPDialog.remoteSupportSettings.scrubPrivateInformationFromSupportDataButton.isToggleOn(), SPHelper.SUCCESS
                        + "Scrub private information toggle button is by default disabled on edit SP page.", SPHelper.ERROR
                        + "Scrub private information toggle button is not disabled by default on edit SP page. expected: Disabled Actual:Enabled");
        // The default-off check is ANDed with the visibility check, so both run. The toggle is
        // clicked, and must then read on, only when both passed.
        if (returnValue) {
            Utility.log("Enabling the scrub private information from support data toggle button.");
            editSPDialog.remoteSupportSettings.scrubPrivateInformationFromSupportDataButton.click();
            Utility.sleep(1, TimeUnit.SECONDS);
            // Verifying the scrub private information from support data toggle button is ON.
            returnValue = Verify.logAndCompare(editSPDialog.remoteSupportSettings.scrubPrivateInformationFromSupportDataButton.isToggleOn(), SPHelper.SUCCESS
                    + "Scrub private information from support data toggle button is enabled on edit SP page.", SPHelper.ERROR
                    + "Scrub private information from support data toggle button is disabled on edit SP page");
        }
        return returnValue;
    }

    /**
     * Method to switch the scrub private information from support data toggle to its opposite state.<br>
     * 1. If the toggle is ON, click it and verify that it is turned OFF.
     * 2. Otherwise, click it and verify that it is turned ON.
     * 
     * @return boolean: true if pass, false if fail.
     */
    public boolean changeToggleButtonOnOff() {
        // Flips the scrub toggle from whichever state it is in and returns whether the re-read
        // state is the opposite of the one found.
        boolean returnValue = false;
        // Verifying the scrub private information from' support data' toggle is ON.
        if (editSPDialog.remoteSupportSettings.scrubPrivateInformationFromSupportDataButton.isToggleOn()) {
            Utility.log("Disabled the scrub private information from support data toggle button.");
            // Disabling the scrub private information from' support data' toggle button.
            editSPDialog.remoteSupportSettings.scrubPrivateInformationFromSupportDataButton.click();
            // One-second pause after the click, before the new state is read; the other branch
            // uses the same pause.
            Utility.sleep(1, TimeUnit.SECONDS);

            // Verifying the scrub private information from' support data' toggle button is now disabled.
            returnValue = Verify.logAndCompare(!editSPDialog.remoteSupportSettings.scrubPrivateInformationFromSupportDataButton.isToggleOn(), SPHelper.SUCCESS
                    + "Scrub private information from support data toggle button is disabled on edit SP page.", SPHelper.ERROR
                    + "Scrub private information from support data toggle button is enabled on edit SP page");
        } else {
            Utility.log("Enable the scrub private information from support data toggle button.");
            // Enable the scrub private information from' support data' toggle button.
            editSPDialog.remoteSupportSettings.scrubPrivateInformationFromSupportDataButton.click();
            Utility.sleep(1, TimeUnit.SECONDS);
            // Verifying the scrub private information from' support data' toggle button is now enabled.
            returnValue = Verify.logAndCompare(editSPDialog.remoteSupportSettings.scrubPrivateInformationFromSupportDataButton.isToggleOn(), SPHelper.SUCCESS
                    + "Scrub private information from support data toggle button is enabled on edit SP page.", SPHelper.ERROR
                    + "Scrub private information from support data toggle button is disabled on edit SP page");
        }
        return returnValue;
    }

    /**
     * Method to check that the hpe partner section is displayed on edit SP page when the hpe partner checkbox is checked.<br>
     * 1. Click on Credentials tab.
     * 2. Verify the hpe partner checkbox is available and checked by default.
     * 3. Verify the expander button is associated with hpe partner checkbox
     * 4. Click on hpe partner expander button
     * 5. Verify the new password and confirm password label are visible on edit SP page, when hpe partner checkbox is checked.
     * 
     * @return boolean: true if pass, false if fail.
     */
    public boolean hpePartnerSectionExistWhenCheckboxChecked() {
        // Credentials is selected without a pause before the checkbox is checked for visibility.
        boolean returnValue = false;
        editSPDialog.editSelectorMenu.selectItem("Credentials");
        Utility.log("Verifying the enable hpepartner user checkbox is visible.");
        // Verifying the enable hpepartner user checkbox is visible.
        returnValue = Verify.logAndCompare(editSPDialog.credentialsSettings.enableHpePartnerCheckBox.isDisplayed(),
                "The enable hpepartner user checkbox is visible as expected", "The enable hpepartner user checkbox is not visible. expected: Visible Actual:Hidden");
        // The checkbox must be checked by default; an unchecked box returns false without touching
        // the expander.
        if (returnValue) {
            // Verifying the enable hpepartner user checkbox is checked by default on edit SP page.
            returnValue = Verify.logAndCompare(editSPDialog.credentialsSettings.enableHpePartnerCheckBox.isChecked(), SPHelper.SUCCESS
                    + "The enable hpepartner user checkbox is checked by default on edit SP page.", SPHelper.ERROR
                    + "The enable hpepartner user checkbox is not checked by default on edit SP page.");

            // The expander visibility result replaces the checkbox result, and the expander is
            // expanded whether or not it was visible. The label checks are then ANDed in.
            if (returnValue) {
                returnValue = Verify.logAndCompare(editSPDialog.credentialsSettings.hppartnerExpanderButton.isDisplayed(), SPHelper.SUCCESS
                        + "The enable hpepartner user checkbox is visible on edit SP page", SPHelper.ERROR
                        + "The enable hpepartner user checkbox is not visible on edit SP page");
                Utility.log("Click on hpe partner expander button");
                editSPDialog.credentialsSettings.hppartnerExpanderButton.expand();
                Utility.log("Verify the new password and confirm password label are visible");
                returnValue &= Verify.logAndCompare(editSPDialog.credentialsSettings.hppartnerNewPwdLabel.isDisplayed(), SPHelper.SUCCESS
                        + "The new password label is visible on edit SP page", SPHelper.ERROR + "The new password label is not visible on edit SP page");
                returnValue &= Verify.logAndCompare(editSPDialog.credentialsSettings.hppartnerConfirmPwdLabel.isDisplayed(), SPHelper.SUCCESS
                        + "The confirm password label is visible on edit SP page", SPHelper.ERROR + "The confirm password label is not visible on edit SP page");

            }
        }
        return returnValue;
    }

    /**
     * Method to check that the hpe partner section in Credentials tab on edit SP page is not displayed when
     * enable hpe partner checkbox is unchecked.<br>
     * 1. Click on Credentials tab.
     * 2. Uncheck the hpe partner checkbox.
     * 3. Verify the hpe partner checkbox remain available and become unchecked.
     * 4. Verify enable hpe partner section should not displayed on edit SP page.<BR>
     * 
     * @return boolean: true if pass, false if fail.
     */
    public boolean hpePartnerSectionHiddenOnCheckboxUnchecked() {
        // Unchecks the partner checkbox without reading it first. It then requires the checkbox to
        // stay visible and unchecked, and the expander and both password labels to be gone.
        boolean returnValue = false;
        editSPDialog.editSelectorMenu.selectItem("Credentials");
        Utility.log("Uncheck the enable hpepartner user checkbox");
        // Unchecking the enable hpe partner user checkbox
        editSPDialog.credentialsSettings.enableHpePartnerCheckBox.uncheck();
        // Two-second pause after unchecking, before the hidden controls are checked.
        Utility.sleep(2, TimeUnit.SECONDS);

        // Verifying the enable hpepartner user checkbox is visible.
        returnValue = Verify.logAndCompare(editSPDialog.credentialsSettings.enableHpePartnerCheckBox.isDisplayed(), SPHelper.SUCCESS
                + "The enable hpepartner user checkbox is visible on edit SP page", SPHelper.ERROR + "The enable hpepartner user checkbox is not visible on edit SP page");
        if (returnValue) {
            // Verifying the enable hpepartner user checkbox is unchecked on edit SP page.
            returnValue = Verify.logAndCompare(!editSPDialog.credentialsSettings.enableHpePartnerCheckBox.isChecked(), SPHelper.SUCCESS
                    + "The enable hpepartner user checkbox is unchecked on edit SP page.", SPHelper.ERROR
                    + "The enable hpepartner user checkbox is checked on edit SP page.");

            if (returnValue) {
                Utility.log("Verify the expander button, new password and confirm password label are not visible after checkbox is unchecked.");
                // Each absence check is ANDed in, so all three run once the checkbox checks
                // passed.
                returnValue = Verify.logAndCompare(!editSPDialog.credentialsSettings.hppartnerExpanderButton.exists(), SPHelper.SUCCESS
                        + "The enable hpepartner user checkbox not visible on edit SP page", SPHelper.ERROR
                        + "The enable hpepartner user checkbox is visible on edit SP page");
                returnValue &= Verify.logAndCompare(!editSPDialog.credentialsSettings.hppartnerNewPwdLabel.exists(), SPHelper.SUCCESS
                        + "The new password label is visible on edit SP page", SPHelper.ERROR + "The new password labelis not visible on edit SP page");
                returnValue &= Verify.logAndCompare(!editSPDialog.credentialsSettings.hppartnerConfirmPwdLabel.exists(), SPHelper.SUCCESS
                        + "The confirm password label not visible on edit SP page", SPHelper.ERROR + "The confirm password label is visible on edit SP page");

            }
        }
        return returnValue;
    }

    /**
     * Method used to verify the warning dialog shown when the SP ip address is changed and the SP reboot that follows<br>
     * 1. Verify that the SP warning dialog is displayed.<BR>
     * 2. Wait for the SP reboot to complete.<BR>
     * 3. Verify that the Service console login page is shown and log in again.<BR>
     * 
     * @return boolean: true if pass, false if fail.
     */
    public boolean checkChangeSPIPWarningDialog() {
        // Returns true without waiting when the IP change warning dialog is not available.
        // Otherwise it only checks that the OK button exists, waits a fixed five minutes, closes a
        // session-expired popup, and logs in as admin using this class's spConfig when the login
        // screen is available.
        boolean returnValue = true;
        Utility.log("Check that warning dialog is displaying due to change SP IP.");
        // isAvailable is called without an argument, so the method's whole path depends on the
        // dialog being present at this moment.
        if (changeSPIPWarningDialog.isAvailable()) {
            Utility.log("warning dialog is displaying.");
            Utility.log("Warning message :" + changeSPIPWarningDialog.warningMsgForChangeSPIP.getText());
            // The OK button is only checked for presence; it is not clicked here.
            returnValue = Verify.logAndCompare(changeSPIPWarningDialog.okButton.exists(2), SPHelper.SUCCESS + "Ok button is disaplyed on SP reboot warning dialog.",
                    SPHelper.ERROR + "Ok button is disaplyed on SP reboot warning dialog.");

            Utility.log("Waiting for 5 minutes so that the reboot is completed successfully.");
            // Fixed five-minute wait with no polling; a shorter or longer wait is not detected.
            Utility.sleep(5, TimeUnit.MINUTES);
            // Any session-expired popup is dismissed before the login screen is checked.
            this.spHelper.closeSessionExpiredPopup();
            returnValue &= Verify.verifyTrue("Service Login screen is available", SSMCGlobals.sssc.serviceLogInScreen.isAvailable(2));

            if (returnValue) {
                Globals.browser.takeScreenShot();
                Utility.log("Login to Service Console");
                // Admin credentials come from this class's spConfig field, so this login uses the
                // configured password rather than one changed earlier in a test.
                returnValue = SSSCConsoleHelper.loginAsService(spConfig.getAdminUsername(), spConfig.getAdminPassword());
                Globals.browser.takeScreenShot();
                if (returnValue) {
                    Utility.log("SP is rebooted successfully.");
                }
            }
        }
        return returnValue;
    }
}
