/*
 * Drives input-validation checks across the sections of the service processor edit dialog: network
 * settings, DNS, remote support proxy and its authentication, email notification, NTP,
 * credentials, firewall rules, policy server, file cleanup and support contacts. Each public
 * method either switches to a section through the dialog's section selector or works on whichever
 * section is already showing. It then turns on the toggles, radio buttons or expanders that enable
 * the fields under test. Each text field goes to SPHelper.validateTextField together with its
 * submit button, a list of bad inputs, one good value and its error label. Results are combined
 * with &=, which in Java evaluates the right side even after a failure, so later checks still run
 * and log while the result stays false. All methods share one dialog object, so each call sees the
 * toggle and section state left by earlier calls.
 */
package com.hp.sp.test.helpers.sssc;

import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;
import com.hp.tpd.test.uipiano.screens.service.serviceprocessor.dialogs.EditSPDialog;

import java.util.concurrent.TimeUnit;

/**
 * Holds one SPHelper and the edit dialog reached through it. Every verify method reads and changes
 * that one live dialog, so the order in which a test calls them decides which section is showing
 * and which toggles are already on.
 */
public class EditSPValidationHelper {

	/*** Global Variables ***/
	SPHelper spHelper = new SPHelper();
	/**
	 * Field initializers run in textual order, so spHelper must stay declared above this line;
	 * otherwise its panel would be read from a null reference when the object is built.
	 */
	EditSPDialog editSPDialog = spHelper.panel.editSPDialog;
	/**
	 * Built with the other fields, but no method in this class reads it.
	 */
	EditSPDialogHelper editSPDialogHelper = new EditSPDialogHelper();
	/**
	 * Loaded once for the class and shared by all instances. verifyDNSToggle reads the
	 * SpecialCharacters, Spaces, OtherSpecialCharacters and invalidIPAddress keys, and
	 * verifyAuthenticationForRemoteSupportProxy reads Spaces.
	 */
	public static final Datasheet datasheet = new Datasheet(
			"editDialogServiceProcessor.json");

	/**
	 * 
	 * This method is used for verifying all the network settings fields of edit
	 * service processor dialog.
	 * 
	 * @param allValidationParam
	 * @param validSPName
	 * @param validationParam
	 * @param validSPIPAddress
	 * @param validSPSubnetMask
	 * @param validGateway
	 * @param duplexItems
	 * @param nwSpeed
	 * @return true if test method is successful
	 */
	public boolean verifySPNetworkSpeed(String[] allValidationParam,
			String validSPName, String[] validationParam,
			String validSPIPAddress, String validSPSubnetMask,
			String validGateway, String[] duplexItems, String[] nwSpeed) {

		// Starts false, but the first validation below overwrites it with a plain assignment, so
		// the initial value never reaches the result.
		boolean returnValue = false;

		// Validate the SP name text-field.
		Utility.log("Validating the SP name text-field");
		// The name field is tested with validationParam, while the subnet mask and gateway below
		// use allValidationParam, so callers can give the name a different set of bad inputs.
		returnValue = spHelper.validateTextField(
				editSPDialog.networkSettingsSection.spNameTextField,
				editSPDialog.applyButton, validationParam, validSPName,
				editSPDialog.networkSettingsSection.errorSPNameTextfield);

		// Validate the SP IP address text-field
		Utility.log("Validating the  SP IP address text-field");
		// The IP field goes through a separate helper that also receives the cancel and accept
		// buttons of the invalid-SP warning and the warning label, because this field can raise a
		// warning besides its inline error text.
		returnValue &= spHelper.validateSPIPFieldonEdit(
				editSPDialog.networkSettingsSection.ipAddressTextField,
				editSPDialog.applyButton,
				editSPDialog.cancelInvalidSPWarningButton,
				editSPDialog.acceptWarningButton, allValidationParam,
				validSPIPAddress,
				editSPDialog.networkSettingsSection.errorTextIPAddressfield,
				editSPDialog.networkSettingsSection.warningTextIPAddress);

		// Validate the Subnet Mask text-field
		Utility.log("Validating the Subnet Mask text-field");
		// Each later check uses &=, so the subnet mask and gateway are still exercised and logged
		// after an earlier field fails, but one failure keeps the method's result false.
		returnValue &= spHelper.validateTextField(
				editSPDialog.networkSettingsSection.subnetMaskTextField,
				editSPDialog.applyButton, allValidationParam, validSPSubnetMask,
				editSPDialog.networkSettingsSection.errorTextSubnetMaskfield);

		// Validate the Gateway text-field

		Utility.log("Validating the Gateway text-field");
		returnValue &= spHelper.validateTextField(
				editSPDialog.networkSettingsSection.gatewayTextField,
				editSPDialog.applyButton, allValidationParam, validGateway,
				editSPDialog.networkSettingsSection.errorTextGatewayfield);

		// Reselects the Network Settings section before touching the speed menu, so the menu is
		// read from that section after the field validations above.
		editSPDialog.editSelectorMenu.selectItem("Network Settings");
		// The && short-circuits: if the menu does not appear within the exists(2) wait, the
		// enabled check is neither run nor logged, and the whole right side is false.
		returnValue &= Verify.verifyTrue("The Network Speed Menu exists.",
				editSPDialog.networkSettingsSection.networkSpeedMenu
						.exists(2))
				&& Verify.verifyTrue("The Network Speed Menu is enabled.",
						editSPDialog.networkSettingsSection.networkSpeedMenu
								.isEnabled());

		// Any failed field validation or menu check skips all speed and duplex selection, so those
		// menus are only exercised when everything above passed.
		if (returnValue) {

			Utility.log("Verifying all the network fields are selectable or not like Automatic,1000M & 100m of network speed menu.");

			// With nwSpeed {"Automatic","1000M","100M"}: i=0 selects Automatic, which equals
			// nwSpeed[0], so duplex is skipped and no reset happens; i=1 selects 1000M, walks
			// every duplex item, then resets to Automatic; i=2 does the same for 100M. An empty
			// array runs no iteration and nwSpeed[0] is never read.
			for (int i = 0; i < nwSpeed.length; i++) {

				Utility.log("Selecting the menu item network speed "
						+ nwSpeed[i]);
				editSPDialog.networkSettingsSection.networkSpeedMenu
						.selectItem(nwSpeed[i]);
				Utility.log("Verify the selected network speed is selectable or not");
				// Success means the menu's displayed text equals exactly the requested item after
				// selection; a menu that silently keeps its old value fails this comparison.
				returnValue &= Verify.logAndCompare(
						editSPDialog.networkSettingsSection.networkSpeedMenu
								.selectedText().equals(nwSpeed[i]),
						spHelper.SUCCESS
								+ "Validation of Network Speed for default selected menu item is successful",
						"Validation of Network Speed for default selected menu item failed.");
				Utility.log("The selected Network Speed is: "
						+ editSPDialog.networkSettingsSection.networkSpeedMenu
								.selectedText());

				// Decides from the text the menu actually shows, not from the index: if selecting
				// nwSpeed[i] did not take effect and the menu still shows nwSpeed[0], the duplex
				// loop is skipped for that pass.
				if (!editSPDialog.networkSettingsSection.networkSpeedMenu
						.selectedText().equals(nwSpeed[0])) {
					Utility.log("Verifying all the duplex items are selectable or not like Half,Full of duplex menu.");
					// Every duplex item is selected and compared in turn; its result is folded in
					// with &=, so one failed item fails the method but the remaining items are
					// still tried.
					for (int j = 0; j < duplexItems.length; j++) {

						Utility.log("Selecting the menu item from the duplex menu "
								+ duplexItems[j]);
						editSPDialog.networkSettingsSection.duplexMenu
								.selectItem(duplexItems[j]);
						Utility.log("Verify the selected duplex item is selectable or not");
						returnValue &= Verify
								.logAndCompare(
										editSPDialog.networkSettingsSection.duplexMenu
												.selectedText().equals(
														duplexItems[j]),
										spHelper.SUCCESS
												+ "Validation of Duplex item for default selected menu item is successful",
										"Validation of Duplex item for default selected menu item failed.");
						Utility.log("The selected Duplex item is: "
								+ editSPDialog.networkSettingsSection.duplexMenu
										.selectedText());

					}
				}
				// Resets the speed to nwSpeed[0] only while every check so far has passed; after a
				// failure the menu is left on the non-first speed and the loop continues from
				// there.
				if (returnValue
						&& !editSPDialog.networkSettingsSection.networkSpeedMenu
								.selectedText().equals(nwSpeed[0])) {
					Utility.log("Selecting the Network speed as Automatic as testing on VSP");
					editSPDialog.networkSettingsSection.networkSpeedMenu
							.selectItem(nwSpeed[0]);
					// Pauses one second after resetting the speed, before the next iteration
					// selects another speed.
					Utility.sleep(1, TimeUnit.SECONDS);
				}
			}

		}
		// True only if every field validation, the menu checks and every speed and duplex
		// selection passed.
		return returnValue;
	}

	/**
	 * This method is used for verifying the DNS fields.
	 * 
	 * @param validationParam
	 * @param validDNSName
	 * @param validDNSIP1
	 * @param validDNSIP2
	 * @param allValidationParam
	 * @param optionalValidationParam
	 * @return true if all field validations are success else false
	 */
	public boolean verifyDNSToggle(String[] validationParam, String validDNSName,
			String validDNSIP1, String validDNSIP2,
			String[] allValidationParam, String[] optionalValidationParam) {

		// Selects no section itself, so the DNS toggle and fields must be reachable in the section
		// already showing, such as Network Settings after verifySPNetworkSpeed.
		boolean returnValue = false;

		// Unlike the proxy, authentication and email methods, an off DNS toggle is not clicked on
		// here: the method just logs the failure and returns false with no field validated.
		returnValue = Verify
				.logAndCompare(
						editSPDialog.networkSettingsSection.dnsButtonToggle
								.isToggleOn(),
						"The DNS toggle button is Enabled",
						"DNS toggle button is Disabled");

		if (returnValue) {

			// Validate the DNS name text-field.
			Utility.log("Validating the DNS name text-field");

			// Plain assignment: the toggle result is true at this point, so overwriting it loses
			// nothing.
			returnValue = spHelper
					.validateTextField(
							editSPDialog.networkSettingsSection.dnsDomainTextField,
							editSPDialog.applyButton, validationParam,
							validDNSName,
							editSPDialog.networkSettingsSection.errorTextDnsDomain);

			// Validate the DNS Server 2 text-field.
			Utility.log("Validating the DNS Server 2 text-field");
			// DNS Server 2 is validated before Server 1 and uses the optional-field bad inputs,
			// since it is the secondary server.
			returnValue &= spHelper
					.validateTextField(
							editSPDialog.networkSettingsSection.dnsServer2TextField,
							editSPDialog.applyButton, optionalValidationParam,
							validDNSIP2,
							editSPDialog.networkSettingsSection.errorTextDnsServer2);

			Utility.log("Validating the DNS Server 1 text-field");
			// Reassigns the parameter before its first use, so the array the caller passed in is
			// never applied; Server 1 is always tested with these four datasheet entries. The
			// caller's own variable is unchanged because Java passes the array reference by value.
			allValidationParam = new String[] {
					datasheet.get("SpecialCharacters"),
					datasheet.get("Spaces"),
					datasheet.get("OtherSpecialCharacters"),
					datasheet.get("invalidIPAddress") };

			// Server 1 gets the invalid-IP entry besides the character and space entries, while
			// Server 2 only gets the optional-field list.
			returnValue &= spHelper
					.validateTextField(
							editSPDialog.networkSettingsSection.dnsServer1TextField,
							editSPDialog.applyButton, allValidationParam,
							validDNSIP1,
							editSPDialog.networkSettingsSection.errorTextDnsServer1);
		}
		// False if the DNS toggle was off or any of the three fields failed.
		return returnValue;
	}

	/**
	 * This method is used for verifying the Remote Support Settings fields.
	 * 
	 * @param validationParam
	 * @param protocolItems
	 * @param validProxyServerNameIP
	 * @param validHttpPort
	 * @param portValidationParam
	 * @return true if all validations are successful else false
	 */
	public boolean verifyRemoteSupportProxy(String[] validationParam,
			String[] protocolItems, String validProxyServerNameIP,
			String validHttpPort, String[] portValidationParam) {

		boolean returnValue = false;

		// Moves to the Support section, where the proxy controls live.
		editSPDialog.editSelectorMenu.selectItem("Support");

		// Cross-checking the state proxy server toggle button.

		returnValue = Verify
				.logAndCompare(
						editSPDialog.remoteSupportSettings.proxyServerButtonToggle
								.isToggleOn(),
						"The Proxy server toggle button is Enabled",
						"Proxy server toggle button is Disabled.");

		// An off proxy toggle is logged as a failure and then clicked on, and returnValue is
		// forced back to true. The off state therefore appears only in the log and never fails the
		// method, and the block below always runs.
		if (!returnValue) {

			Utility.log("Clicking on the 'Proxy Server' toggle button");
			editSPDialog.remoteSupportSettings.proxyServerButtonToggle.click();
			returnValue = true;

			// Turns proxy authentication off only when the proxy toggle had to be switched on
			// here; if the proxy was already on, the authentication toggle is left as found.
			if (editSPDialog.remoteSupportSettings.authenticationButtonToggle
					.isToggleOn()) {
				Utility.log("Disabling the proxy server auth button toggle");
				editSPDialog.remoteSupportSettings.authenticationButtonToggle
						.click();
				// Pauses one second after clicking the authentication toggle.
				Utility.sleep(1, TimeUnit.SECONDS);
			}

		}

		if (returnValue) {

			// The && short-circuits, so if the protocol menu is missing its enabled state is never
			// checked or logged.
			returnValue = Verify
					.verifyTrue(
							"The Protocol menu exists.",
							editSPDialog.remoteSupportSettings.remoteSupportProxyProtocolMenu
									.exists(2))
					&& Verify
							.verifyTrue(
									"The Protocol menu is enabled.",
									editSPDialog.remoteSupportSettings.remoteSupportProxyProtocolMenu
											.isEnabled());

			// A missing or disabled protocol menu skips the item loop. The proxy name and port
			// validations below still run, because they sit outside this inner block.
			if (returnValue) {
				Utility.log("Verifying all the protocol items are selectable or not like HTTPS,SOCKS4,SOCKS5 of protocol menu.");
				// Selects each protocol item and checks that the menu shows it. The menu ends on
				// the last item in protocolItems, and an empty array selects nothing.
				for (int i = 0; i < protocolItems.length; i++) {

					Utility.log("Selecting the menu item from the protocol menu "
							+ protocolItems[i]);
					editSPDialog.remoteSupportSettings.remoteSupportProxyProtocolMenu
							.selectItem(protocolItems[i]);
					Utility.log("Verify the selected protocol item is selectable or not");
					returnValue &= Verify
							.logAndCompare(
									editSPDialog.remoteSupportSettings.remoteSupportProxyProtocolMenu
											.selectedText().equals(
													protocolItems[i]),
									spHelper.SUCCESS
											+ "Validation of protocol item for default selected menu item is successful",
									"Validation of protocol item for default selected menu item failed.");
					Utility.log("The selected protocol item is: "
							+ editSPDialog.remoteSupportSettings.remoteSupportProxyProtocolMenu
									.selectedText());

				}
			}

			Utility.log("Validating the Proxy Name/IP text-field");
			// Folded in with &=, so a failed protocol menu still leaves the result false even when
			// both text fields pass.
			returnValue &= spHelper
					.validateTextField(
							editSPDialog.remoteSupportSettings.remoteSupportProxyNameIpAddressTextField,
							editSPDialog.applyButton, validationParam,
							validProxyServerNameIP,
							editSPDialog.remoteSupportSettings.errorTextProxyNameIpAddress);

			// Waits two seconds between the proxy name and the port validation.
			Utility.sleep(2, TimeUnit.SECONDS);

			// Validate the Proxy Port text-field.
			Utility.log("Validating the Proxy Port text-field");
			// The port field gets its own bad-input list, portValidationParam, separate from the
			// one used for the name/IP field.
			returnValue &= spHelper
					.validateTextField(
							editSPDialog.remoteSupportSettings.remoteSupportProxyPortTextField,
							editSPDialog.applyButton, portValidationParam,
							validHttpPort,
							editSPDialog.remoteSupportSettings.errorTextProxyPort);
		}
		return returnValue;
	}

	/**
	 * This method is used for verifying the authentication details of remote
	 * support proxy.
	 * 
	 * @param validationParam
	 * @param validAuthUser
	 * @param validAuthPassword
	 * @param passwordValidation
	 * @return true if all the validations are successful else false
	 */
	public boolean verifyAuthenticationForRemoteSupportProxy(String[] validationParam,
			String validAuthUser, String validAuthPassword,
			String[] passwordValidation) {

		// Selects no section, so the Support section must already be showing, as
		// verifyRemoteSupportProxy leaves it. That method turns authentication off when it enables
		// the proxy, which this method then turns back on.
		boolean returnValue = false;

		// CrossChecking the proxyAuthButton toggle button state.
		returnValue = Verify
				.logAndCompare(
						editSPDialog.remoteSupportSettings.authenticationButtonToggle
								.isToggleOn(),
						"The Authentication toggle button is Enabled",
						"Authentication toggle button is Disabled.");

		// An off authentication toggle is clicked on and the result forced to true, so the initial
		// state is only logged and never fails the method.
		if (!returnValue) {

			Utility.log("Clicking on authentication toggle button");
			editSPDialog.remoteSupportSettings.authenticationButtonToggle
					.click();
			returnValue = true;

		}

		if (returnValue) {

			Utility.log("Validating the Authentication user text-field");
			// Discards the caller's validationParam and tests the user field only with the
			// datasheet's Spaces entry.
			validationParam = new String[] { datasheet
					.get("Spaces") };
			// Plain assignment replaces the toggle result, which is always true here, so the
			// method's result comes from the two field validations alone.
			returnValue = spHelper
					.validateTextField(
							editSPDialog.remoteSupportSettings.authUserTextField,
							editSPDialog.applyButton, validationParam,
							validAuthUser,
							editSPDialog.remoteSupportSettings.errorTextAuthUser);

			Utility.log("Validating the Authentication password text-field");
			// The password field uses the caller's passwordValidation list unchanged.
			returnValue &= spHelper
					.validateTextField(
							editSPDialog.remoteSupportSettings.authPasswordTextField,
							editSPDialog.applyButton, passwordValidation,
							validAuthPassword,
							editSPDialog.remoteSupportSettings.errorTextAuthPassword);
		}
		return returnValue;
	}

	/**
	 * This method is used for verifying the email notification controls of
	 * Remote support.
	 * 
	 * @param mailValidation
	 * @param mailHostnameIP
	 * @param mailHostDomain
	 * @param mailAddress
	 * @return true if validation is successful else false
	 */
	public boolean verifySendEmailNotifications(String[] mailValidation,
			String mailHostnameIP, String mailHostDomain, String mailAddress) {

		boolean returnValue = false;

		// Selects Network Settings and then Support, so the Support section is chosen after a
		// different section rather than reselected while it is already current.
		editSPDialog.editSelectorMenu.selectItem("Network Settings");
		editSPDialog.editSelectorMenu.selectItem("Support");

		// One-second waits surround the log line before the email toggle is read.
		Utility.sleep(1, TimeUnit.SECONDS);
		Utility.log("Verifying the state of Send email notification toggle button that whether it is enabled or not");
		Utility.sleep(1, TimeUnit.SECONDS);

		returnValue = Verify
				.logAndCompare(
						editSPDialog.remoteSupportSettings.emailNotificationToggleButton
								.isToggleOn(),
						"The Send Email Notification toggle button is Enabled.",
						"The Send Email Notification toggle button is disabled");

		// An off email notification toggle is clicked on and the result forced to true, so the
		// following field block always runs.
		if (!returnValue) {

			Utility.log("Enabling the email notification toggle button");
			editSPDialog.remoteSupportSettings.emailNotificationToggleButton
					.click();
			returnValue = true;
		}

		if (returnValue) {

			// Validate the Mail Hostname/IP address text-field.
			Utility.log("Validating the mail Hostname/IP text-field");

			// Plain assignment: the result forced to true above is replaced by this field's
			// outcome.
			returnValue = spHelper
					.validateTextField(
							editSPDialog.remoteSupportSettings.mailHostNameIPTextField,
							editSPDialog.applyButton, mailValidation,
							mailHostnameIP,
							editSPDialog.remoteSupportSettings.errorTextMailHostNameIP);

			// Validate the host domain text-field.
			Utility.log("Validating the host domain text-field");
			// The host name, host domain and email address fields all share the same
			// mailValidation list of bad inputs.
			returnValue &= spHelper
					.validateTextField(
							editSPDialog.remoteSupportSettings.mailHostDomainTextField,
							editSPDialog.applyButton, mailValidation,
							mailHostDomain,
							editSPDialog.remoteSupportSettings.errorTextMailHostDomain);

			Utility.log("Verifying the Send test email checkbox exists or not");
			// Kept in its own variable and never folded into returnValue: an off Send Test Email
			// toggle is logged as a failure and then clicked on, but it cannot fail the method.
			boolean sendTestEmailOn = Verify
					.logAndCompare(
							editSPDialog.remoteSupportSettings.sendTestEmailButtonToggle
									.isToggleOn(),
							"The Send Test Email button toggle is enabled.",
							"Expected- default state of Send Email Notification button toggle is disabled");

			if (!sendTestEmailOn) {
				editSPDialog.remoteSupportSettings.sendTestEmailButtonToggle
						.click();
			}

			// Validate the email address text-field.
			Utility.log("Validating the email address text-field");
			// Validated after the Send Test Email toggle has been turned on.
			returnValue &= spHelper
					.validateTextField(
							editSPDialog.remoteSupportSettings.emailAddressTextField,
							editSPDialog.applyButton, mailValidation,
							mailAddress,
							editSPDialog.remoteSupportSettings.errorTextEmailAddress);
			// Waits five seconds after the last field before returning.
			Utility.sleep(5, TimeUnit.SECONDS);
		}
		return returnValue;
	}

	/**
	 * This method is used for verifying the Date and Time fields.
	 * 
	 * @param allValidationParam
	 * @param validNTP
	 * @param validNTP1
	 * @param validNTP2
	 * @param optionalValidationParam
	 * @return true if test is successful else false
	 */
	public boolean verifyTimezoneAndDateSetUsingNTP(String[] allValidationParam, String validNTP,
			String validNTP1, String validNTP2, String[] optionalValidationParam) {
		boolean returnValue = false;

		// Switches to the Date and Time section before looking for the NTP radio button.
		editSPDialog.editSelectorMenu
				.selectItem("Date and Time");

		Utility.log("Verifying the 'Set Using NTP Server' radio-button exists or not.");

		// If the radio button does not appear within the two-second wait, no field is validated
		// and the method returns false.
		returnValue = Verify
				.verifyTrue(
						"The \"Set Using NTP Server\" Radio-button exists.",
						editSPDialog.timeZoneAndDateSettings.NTPRadioButton
								.exists(2));

		if (returnValue) {

			Utility.log("Selecting the \"Set Using NTP Server\" as Time and Date Server Type");
			// Selects the radio button only when it is not already selected, so a repeated call
			// leaves the selection as is.
			if (!editSPDialog.timeZoneAndDateSettings.NTPRadioButton
					.isSelected()) {
				editSPDialog.timeZoneAndDateSettings.NTPRadioButton.select();
			}

			Utility.log("The \"Set Using NTP Server\" Radio-button is selected");

			// Validate the NTP Server text-field.

			Utility.log("Validating the NTP Server text-field");
			// Plain assignment: the existence result, true here, is replaced by the main NTP
			// field's outcome.
			returnValue = spHelper
					.validateTextField(
							editSPDialog.timeZoneAndDateSettings.NTPServerTextField,
							editSPDialog.applyButton, allValidationParam,
							validNTP,
							editSPDialog.timeZoneAndDateSettings.errorTextNTPServerTextField);

			// Validate the optional 1 NTP Server text-field.

			Utility.log("Validating the optional 1 NTP server text-field");
			// Both optional NTP fields are tested with optionalValidationParam rather than the
			// full list used for the main server field.
			returnValue &= spHelper
					.validateTextField(
							editSPDialog.timeZoneAndDateSettings.NTPOpt1ServerTextField,
							editSPDialog.applyButton, optionalValidationParam,
							validNTP1,
							editSPDialog.timeZoneAndDateSettings.errorTextNTPServer1TextField);

			// Validate the optional 2 NTP Server text-field.

			Utility.log("Validating the optional 2 NTP Server text-field");
			returnValue &= spHelper
					.validateTextField(
							editSPDialog.timeZoneAndDateSettings.NTPOpt2ServerTextField,
							editSPDialog.applyButton, optionalValidationParam,
							validNTP2,
							editSPDialog.timeZoneAndDateSettings.errorTextNTPServer2TextField);

		}

		return returnValue;
	}

	/**
	 * This method is used for verifying the admin credential fields.
	 * 
	 * @param passwordValidation
	 * @param invalidPassword
	 * @param validAdminCurrentPassword
	 * @param validAdminNewPwd
	 * @return true if all credentials validation is successful else false.
	 */
	public boolean verifyCredentialsForAdmin(String[] passwordValidation,
			String invalidPassword, String validAdminCurrentPassword,
			String validAdminNewPwd) {
		boolean returnValue = false;

		// The admin fieldset must exist and still be collapsed when this runs; an already expanded
		// fieldset fails the precondition, and nothing is expanded or entered.
		editSPDialog.editSelectorMenu
				.selectItem("Credentials");

		// Verify that admin expander button doesn't expanded.
		returnValue = Verify
				.verifyTrue(
						"Admin expander button exists.",
						editSPDialog.credentialsSettings.adminExpanderButton
								.exists(2))
				&& Verify
						.logAndCompare(
								!editSPDialog.credentialsSettings.adminExpanderButton
										.isExpanded(),
								"The admin credentials fieldset is collapsed",
								"Expected: The admin credentials fieldset is collapsed,Actual: is Expanded.");

		// Reached only when the expander exists and is collapsed; the && above skips the collapsed
		// check when the expander is missing.
		if (returnValue) {

			// Expanding the admin credentials.
			Utility.log("Expanding the Admin Credentials");
			// Expanding reveals the password fields used below.
			editSPDialog.credentialsSettings.adminExpanderButton.expand();

			// Setting the admin current password.
			Utility.log("Setting the current password");
			// The current password is entered directly and not run through any bad-input list;
			// only the new and confirm fields are validated.
			editSPDialog.credentialsSettings.adminCurrentPwdTextField
					.clearText();
			editSPDialog.credentialsSettings.adminCurrentPwdTextField
					.setText(validAdminCurrentPassword);

			// Validate the new admin password.

			Utility.log("Validating the New admin password text-field");
			// The new password is validated first, so the confirm field can then be compared
			// against it.
			returnValue &= spHelper
					.validateTextField(
							editSPDialog.credentialsSettings.adminNewPwdTextField,
							editSPDialog.applyButton, passwordValidation,
							validAdminNewPwd,
							editSPDialog.credentialsSettings.errorTextNewAdminPwd);

			// Negative scenario: - entering invalid admin confirm password.
			// Entering invalid values and clicking on Apply.
			Utility.log("Entering invalid admin confirm password: "
					+ invalidPassword);
			// Sets an invalid confirm value to check that Apply shows the mismatch error.
			editSPDialog.credentialsSettings.adminConfirmPwdTextField
					.setText(invalidPassword);

			Utility.log("Clicking on Apply button in order to get the error text of selected field.");
			// Apply is what makes the dialog show the confirm-password error, so the existence
			// check below depends on this click.
			editSPDialog.applyButton.click();

			Utility.log("Verify error text exists or not");
			// Uses exists() with no wait argument, while the matching HP partner check passes 2.
			returnValue &= Verify
					.logAndCompare(
							editSPDialog.credentialsSettings.errorTextAdminConfirmPwd
									.exists(),
							spHelper.SUCCESS
									+ "Validation of confirm admin password is successful."
									+ "The input string is incorrect:"
									+ invalidPassword,
							"Validation of confirm admin password failed, the error message doesn't exists");

			// Setting the valid confirm password.
			if (returnValue) {

				// Runs only when every check passed; after a failure, the confirm field keeps the
				// invalid value entered above.
				Utility.log("Clearing the text in order to enter the  valid value.");
				editSPDialog.credentialsSettings.adminConfirmPwdTextField
						.clearText();
				Utility.log("Setting the valid confirm admin password");
				editSPDialog.credentialsSettings.adminConfirmPwdTextField
						.setText(validAdminNewPwd);

			}
		}
		// True only if the fieldset was collapsed, the new password validation passed and the
		// mismatch error appeared.
		return returnValue;

	}

	/**
	 * This method is used for verifying the HP partner credential fields.
	 * 
	 * @param passwordValidation
	 * @param invalidPassword
	 * @param validHPPartnerNewPassword
	 * @return true if all the validations are successful
	 */
	public boolean verifyCredentialsForHPPartner(String[] passwordValidation,
			String invalidPassword, String validHPPartnerNewPassword) {
		boolean returnValue = false;

		// Same flow as the admin credentials check, except that there is no current-password field
		// to fill before validating the new one.
		editSPDialog.editSelectorMenu
				.selectItem("Credentials");

		// Verify that hppartner expander button doesn't expanded.
		returnValue = Verify
				.verifyTrue(
						"Hppartner expander button exists.",
						editSPDialog.credentialsSettings.hppartnerExpanderButton
								.exists(2))
				&& Verify
						.logAndCompare(
								!editSPDialog.credentialsSettings.hppartnerExpanderButton
										.isExpanded(),
								"The hppartner credentials fieldset is collapsed",
								"Expected: The hppartner credentials fieldset is collapsed,Actual: is Expanded.");

		// Requires the hppartner expander to exist and be collapsed; otherwise the method returns
		// false with nothing entered.
		if (returnValue) {

			// Expanding the hppartner credentials.
			Utility.log("Expanding the hppartner Credentials");
			editSPDialog.credentialsSettings.hppartnerExpanderButton.expand();

			Utility.log("Validating the new HP Partner password text-field");
			// Folded in with &=, so the collapsed-state result stays part of the outcome.
			returnValue &= spHelper
					.validateTextField(
							editSPDialog.credentialsSettings.hppartnerNewPwdTextField,
							editSPDialog.applyButton, passwordValidation,
							validHPPartnerNewPassword,
							editSPDialog.credentialsSettings.errorTextNewHppartnerPwd);

			// Negative scenario: -entering invalid confirm password.

			Utility.log("The entered invalid confirm HP partner password is: "
					+ invalidPassword);

			// Enters the invalid confirm value before clicking Apply, so the mismatch error can be
			// checked.
			editSPDialog.credentialsSettings.hppartnerConfirmPwdTextField
					.setText(invalidPassword);

			Utility.log("Clicking on Apply button in order to get the error text of selected field.");
			// Clicking Apply triggers the error label checked below with a two-second wait.
			editSPDialog.applyButton.click();

			Utility.log("Check if error text exists");

			// Verify error text exists or not
			returnValue &= Verify
					.logAndCompare(
							editSPDialog.credentialsSettings.errorTextHppartnerConfirmPwd
									.exists(2),
							spHelper.SUCCESS
									+ "Validation of HP partner confirm admin password is successful."
									+ "The input string is incorrect:"
									+ invalidPassword,
							"Validation of HP partner confirm admin password failed, error message doesn't exists.");

			// Setting the valid confirm password.
			if (returnValue) {

				// Reached only when all checks passed; otherwise the invalid confirm value stays
				// in the field.
				Utility.log("Clearing the text in order to enter the  valid value.");
				editSPDialog.credentialsSettings.hppartnerConfirmPwdTextField
						.clearText();
				Utility.log("Setting the valid confirm HP partner password");
				editSPDialog.credentialsSettings.hppartnerConfirmPwdTextField
						.setText(validHPPartnerNewPassword);

			}
		}
		return returnValue;
	}

	/**
	 * This method is used for verifying the firewall controls of firewall
	 * section.
	 * 
	 * @param allValidationParam
	 * @param validFirewallIP
	 * @return true if all validations are successful else false.
	 */
	public boolean verifyFirewallControls(String[] allValidationParam,
			String validFirewallIP) {
		boolean returnValue = false;
		// Switches to the firewall section and waits two seconds before reading its toggles.
		editSPDialog.editSelectorMenu
				.selectItem("Service Processor Firewall");

		Utility.sleep(2, TimeUnit.SECONDS);

		// Sub-test Phase 1: validating the enabled button of FireWall button
		// toggle
		// and Permissive mode button toggle and checking it's existence.

		returnValue = Verify
				.logAndCompare(
						editSPDialog.firewallSettings.firewallButtonToggle
								.isToggleOn(),
						"The default state of Firewall toggle button is Enabled",
						"Expected- The default state of Firewall toggle button is Enabled,Actual- Is disabled.");

		// The firewall toggle is clicked on when off, but returnValue stays false. Because every
		// later update is &= until the gated block at the Add button, the method then returns
		// false and never opens the Add Firewall Rule dialog.
		if (!returnValue) {
			Utility.log("Enabling the Firewall toggle button.");
			editSPDialog.firewallSettings.firewallButtonToggle.click();
			Utility.log("Firewall toggle button is enabled.");
		}

		// Runs even when the firewall check failed, since &= always evaluates its right side, so
		// the permissive-mode state is logged either way.
		returnValue &= Verify
				.logAndCompare(
						editSPDialog.firewallSettings.permissiveModeButtonToggle
								.isToggleOn(),
						"The default state of Permissive Mode toggle button is Enabled",
						"Expected- The default state of Permissive Mode toggle button is Enabled,Actual- is disabled.");
		// Re-reads the toggle instead of reusing the logged result, so the click happens whenever
		// permissive mode is still off, regardless of the firewall outcome.
		if (!editSPDialog.firewallSettings.permissiveModeButtonToggle.isToggleOn()) {
			Utility.log("Enabling the Permission Mode toggle button.");
			editSPDialog.firewallSettings.permissiveModeButtonToggle.click();
			Utility.log("Permission Mode toggle button is enabled.");
		}

		// Main test phase
		editSPDialog.editSelectorMenu
				.selectItem("Service Processor Firewall");

		// The firewall section is reselected just before this check. The && skips the enabled
		// check when the Add button is missing.
		returnValue &= Verify
				.verifyTrue(
						"The Add button exists",
						editSPDialog.firewallSettings.firewallRuleAddButton
								.exists(2))
				&& Verify
						.logAndCompare(
								editSPDialog.firewallSettings.firewallRuleAddButton
										.isEnabled(),
								"The Add button of firewall section is enabled by default",
								"Expected- The Add button of firewall section is Disabled, Actual- is disabled.");

		// Entered only when both toggles were on from the start and the Add button exists and is
		// enabled.
		if (returnValue) {

			Utility.log("Clicking the Add button");
			editSPDialog.firewallSettings.firewallRuleAddButton.click();
			Utility.log("Checking the Add Firewall Rule Dialog window is available or not.");
			// Plain assignment restarts the result from the sub-dialog's availability; the earlier
			// checks were all true to get here.
			returnValue = Verify.verifyTrue(
					"The Add firewall rule dialog window is available.",
					editSPDialog.editSPAddFirewallRuleDialog.isAvailable());

			if (returnValue) {

				// Plain assignment again: an unavailable dialog never reaches this line, so only
				// the sub-dialog's Add button decides the result from here.
				returnValue = Verify
						.verifyTrue(
								"The Add button of Add Firewall Rule dialog exists",
								editSPDialog.editSPAddFirewallRuleDialog.addButton
										.exists(2))
						&& Verify
								.logAndCompare(
										editSPDialog.editSPAddFirewallRuleDialog.addButton
												.isEnabled(),
										"The Add button of the Add firewall rule dialog is enabled",
										"Expected- Add button of add firewall rule dialog is enabled, Actual- Is disabled");

				Utility.log("Validating the Address text-field");
				// Uses the sub-dialog's own Add button as the submit control. The dialog is not
				// closed here, so it is left open when the method returns.
				returnValue &= spHelper
						.validateTextField(
								editSPDialog.editSPAddFirewallRuleDialog.addressTextfield,
								editSPDialog.editSPAddFirewallRuleDialog.addButton,
								allValidationParam,
								validFirewallIP,
								editSPDialog.editSPAddFirewallRuleDialog.errorTextFirewallAddRule);
			}
		}

		return returnValue;
	}

	/**
	 * This method is used for verifying the HP Remote support controls of edit
	 * SP dialog.
	 * 
	 * @param validationParam
	 * @param passwordValidation
	 * @param policyServerIP
	 * @param portValidationParam
	 * @param protocolItems
	 * @param policyServerPort
	 * @param protocolIP
	 * @param protocolPort
	 * @param policyAuthUser
	 * @param policyAuthPassword
	 * @return true if all the validations are successful else false.
	 */
	public boolean verifyHPRemoteSupportControls(String[] validationParam,
			String[] passwordValidation, String policyServerIP,
			String[] portValidationParam, String[] protocolItems,
			String policyServerPort, String protocolIP, String protocolPort,
			String policyAuthUser, String policyAuthPassword) {
		boolean returnValue = false;
		// Switches to Support and waits two seconds before reading the remote support toggles.
		editSPDialog.editSelectorMenu.selectItem("Support");

		Utility.sleep(2, TimeUnit.SECONDS);

		// Sub test-case phase1: verifying the default state of toggle switch.
		{
			// Turns the policy server toggle off first, so phase two always starts from off and
			// re-enables it.
			if (editSPDialog.remoteSupportSettings.policyServerButtonToggle
					.isToggleOn()) {
				Utility.log("Disabling the Policy Server toggle button..");
				editSPDialog.remoteSupportSettings.policyServerButtonToggle
						.click();
				Utility.sleep(1, TimeUnit.SECONDS);
			}

			// Three default-state checks. Any false here carries through every later &= and skips
			// each field validation gated on returnValue below, although the toggles are still
			// clicked and existence checks still logged.
			returnValue = Verify
					.logAndCompare(
							editSPDialog.remoteSupportSettings.sendSupportDataButtonToggle
									.isToggleOn(),
							"The default state of Send support data to HP toggle button is Enabled",
							"Expected- The default state of Send support data to HP toggle button is Enabled,Actual- is Disabled.");

			returnValue &= Verify
					.logAndCompare(
							editSPDialog.remoteSupportSettings.hpRemoteSupportAccessButtonToggle
									.isToggleOn(),
							"The default state of HP remote Support Access toggle button is Enabled",
							"Expected- The default state of HP remote Support Access toggle button is Enabled,Actual- Is Disabled");

			returnValue &= Verify
					.logAndCompare(
							editSPDialog.remoteSupportSettings.allowSoftwaresDownloadButtonToggle
									.isToggleOn(),
							"The default state of Allow Softwares download toggle button is Enabled",
							"Expected- The default state of Allow Softwares download toggle button is Enabled,Actual- Is Disabled");

		}

		// Main test-case phase 2: Clicking on Policy Server toggle button and
		// verifying the
		// text-fields and menus.
		// Enable the policy server toggle button.
		editSPDialog.editSelectorMenu.selectItem("Support");
		// Reselects Support and waits a second before turning the policy server toggle back on.
		Utility.sleep(1, TimeUnit.SECONDS);

		if (!editSPDialog.remoteSupportSettings.policyServerButtonToggle
				.isToggleOn()) {
			Utility.log("Clicking the Policy Server toggle button to enable it");
			editSPDialog.remoteSupportSettings.policyServerButtonToggle.click();
		}

		// Policy Manager Server IP Address.
		returnValue &= Verify
				.verifyTrue(
						"Policy server name IP text-field exists",
						editSPDialog.remoteSupportSettings.policyServerNameIpTextField
								.exists(2));

		// Each field block first folds its existence check into returnValue and validates only
		// while everything so far has passed. After the first failure, later fields are only
		// checked for existence.
		if (returnValue) {

			Utility.log("Validating the policy server name text-field");
			returnValue &= spHelper
					.validateTextField(
							editSPDialog.remoteSupportSettings.policyServerNameIpTextField,
							editSPDialog.applyButton,
							validationParam,
							policyServerIP,
							editSPDialog.remoteSupportSettings.errorTextpolicyServerNameIpAddress);
		}

		// Policy Manager Server Port.
		returnValue &= Verify
				.verifyTrue(
						"Policy server port text-field exists",
						editSPDialog.remoteSupportSettings.policyServerPortTextField
								.exists(2));
		if (returnValue) {
			Utility.log("Validating the policy server port text-field");
			// The port fields use portValidationParam, while the name/IP and user fields use
			// validationParam.
			returnValue &= spHelper
					.validateTextField(
							editSPDialog.remoteSupportSettings.policyServerPortTextField,
							editSPDialog.applyButton,
							portValidationParam,
							policyServerPort,
							editSPDialog.remoteSupportSettings.errorTextPolicyServerPort);
		}

		// Enables the policy server proxy toggle if needed and waits two seconds so the proxy
		// controls below can be read.
		if (!editSPDialog.remoteSupportSettings.policyServerProxyButtonToggle
				.isToggleOn()) {
			Utility.log("Clicking the Policy Manager proxy server toggle button");
			editSPDialog.remoteSupportSettings.policyServerProxyButtonToggle
					.click();
			Utility.sleep(2, TimeUnit.SECONDS);
		}

		// Proxy Server Protocol type.
		Utility.log("Verifying the Protocol Type menu exists or not");
		// The && inside keeps the enabled check from running when the protocol menu is missing;
		// the combined result is then folded in with &=.
		returnValue &= Verify
				.verifyTrue(
						"The Proxy protocol memu exist",
						editSPDialog.remoteSupportSettings.policyServerProxyProtocolTypeMenu
								.exists(2))
				&& Verify
						.logAndCompare(
								editSPDialog.remoteSupportSettings.policyServerProxyProtocolTypeMenu
										.isEnabled(),
								"The proxy protocol menu is enabled",
								"Expected- PRoxy protocol menu is enabled, Actual- Is disabled");

		// A missing or disabled menu, or any earlier failure, skips the protocol item loop.
		if (returnValue) {

			// Selecting and validating all the menu items.
			for (int i = 0; i < protocolItems.length; i++) {

				Utility.log("Selecting the menu item from the protocol menu "
						+ protocolItems[i]);
				editSPDialog.remoteSupportSettings.policyServerProxyProtocolTypeMenu
						.selectItem(protocolItems[i]);
				Utility.log("Verify the selected protocol item is selectable or not");
				returnValue &= Verify
						.logAndCompare(
								editSPDialog.remoteSupportSettings.policyServerProxyProtocolTypeMenu
										.selectedText().equals(protocolItems[i]),
								spHelper.SUCCESS
										+ "Validation of protocol item for default selected menu item is successful",
								"Validation of protocol item for default selected menu item failed.");
				Utility.log("The selected protocol item is: "
						+ editSPDialog.remoteSupportSettings.policyServerProxyProtocolTypeMenu
								.selectedText());

			}

		}

		// Proxy Server IP address.
		returnValue &= Verify
				.verifyTrue(
						"Policy server proxy Name IP text-field exists",
						editSPDialog.remoteSupportSettings.policyServerProxyNameIpTextField
								.exists(2));
		// Same gating as the other fields: validated only if every earlier check passed.
		if (returnValue) {

			Utility.log("Validating the policy server proxy Name/IP  text-field");
			returnValue &= spHelper
					.validateTextField(
							editSPDialog.remoteSupportSettings.policyServerProxyNameIpTextField,
							editSPDialog.applyButton,
							validationParam,
							protocolIP,
							editSPDialog.remoteSupportSettings.errorTextPolicyMgrProxyServerNameIPTextField);

		}

		// Proxy Server IP Port.
		returnValue &= Verify
				.verifyTrue(
						"Policy server proxy port text-field exists",
						editSPDialog.remoteSupportSettings.policyServerProxyPortTextField
								.exists(2));
		if (returnValue) {

			Utility.log("Validating the Policy Server Proxy Port text-field");
			returnValue &= spHelper
					.validateTextField(
							editSPDialog.remoteSupportSettings.policyServerProxyPortTextField,
							editSPDialog.applyButton,
							portValidationParam,
							protocolPort,
							editSPDialog.remoteSupportSettings.errorTextPolicyMgrProxyServerPort);

		}

		// Verify the Proxy Server Auth Toggle.
		editSPDialog.editSelectorMenu.selectItem("Support");
		// The authentication toggle is turned on regardless of the current result, after Support
		// is selected again.
		if (!editSPDialog.remoteSupportSettings.policyServerProxyAuthenticationButtonToggle
				.isToggleOn()) {
			Utility.log("Clicking the Proxy Server Authentication toggle button");
			editSPDialog.remoteSupportSettings.policyServerProxyAuthenticationButtonToggle
					.click();
		}

		// Entered only if every earlier check passed. Inside, plain assignment restarts from the
		// user field's existence, which loses nothing since the result is true here.
		if (returnValue) {

			// Proxy Server Authentication User Name.
			returnValue = Verify
					.verifyTrue(
							"Policy server proxy authentication user text-field exists",
							editSPDialog.remoteSupportSettings.policyServerProxyAuthUserTextField
									.exists(2));

			// A missing user field skips its validation but still lets the password be set below.
			if (returnValue) {

				Utility.log("Validating the Proxy Server Authentication User text-field");
				returnValue &= spHelper
						.validateTextField(
								editSPDialog.remoteSupportSettings.policyServerProxyAuthUserTextField,
								editSPDialog.applyButton,
								validationParam,
								policyAuthUser,
								editSPDialog.remoteSupportSettings.errorTextProxyAuthUser);
			}
			// The password field is only cleared and filled with the given value; it is not tested
			// against any bad-input list, and this step does not affect the result.
			Utility.log("Validating the Policy Mgr Auth Server password field");
			editSPDialog.remoteSupportSettings.policyServerProxyAuthPasswordTextField
					.clearText();
			editSPDialog.remoteSupportSettings.policyServerProxyAuthPasswordTextField
					.setText(policyAuthPassword);

		}

		return returnValue;
	}

	/**
	 * This method is used for verifying the File CleanUp Settings section of
	 * edit SP dialog.
	 * 
	 * @param validParam
	 * @param validMaxDay
	 * @return true if all the validations are successful else false.
	 */
	public boolean verifyFileCleanUpControls(String[] validParam,
			String validMaxDay) {
		boolean returnValue = false;
		// Switches to the file cleanup section before checking its field.
		editSPDialog.editSelectorMenu
				.selectItem("File Cleanup Settings");

		Utility.log("Checking the existence of Automatic delete file text field");
		// Both messages carry the same text and differ only in the SUCCESS or ERROR prefix.
		returnValue = Verify.logAndCompare(
				editSPDialog.fileCleanupSettingsSection.autoDeleteTextField
						.exists(2),
				spHelper.SUCCESS + "Automatic delete file text filed exists",
				spHelper.ERROR + "Automatic delete file text filed exists");

		if (returnValue) {

			// Expects the field to show 14. Integer.parseInt throws NumberFormatException on empty
			// or non-numeric text, so such a value ends the method with an exception instead of
			// returning false.
			returnValue &= Verify
					.verifyEquals(
							spHelper.SUCCESS
									+ "The auto delete file text field value is 14",
							14L,
							Integer.parseInt(editSPDialog.fileCleanupSettingsSection.autoDeleteTextField
									.getText()));

		}
		return returnValue;
	}

	/**
	 * This method is used for verifying the Add Support Contacts Dialog while
	 * creating a new contact.
	 * 
	 * @param allValidationParam
	 * @param mailValidation
	 * @param phoneValidationParam
	 * @param validLastName
	 * @param validFirstName
	 * @param validCompanyName
	 * @param validPrimaryEmail
	 * @param validSecondaryEmail
	 * @param validPrimaryPhone
	 * @param validSecondaryPhone
	 * @param validFax
	 * @return true if all the validations are successful else false.
	 */
	public boolean verifyCreateNewContact(String[] allValidationParam,
			String[] mailValidation, String[] phoneValidationParam,
			String validLastName, String validFirstName,
			String validCompanyName, String validPrimaryEmail,
			String validSecondaryEmail, String validPrimaryPhone,
			String validSecondaryPhone, String validFax) {
		// Selects no section, so the Support section with its Add button must already be showing.
		boolean returnValue = false;

		// sub-test case Phase 1: Verify the default state of check boxes and
		// radio button.
		Utility.log("Verfiying the Add button exists of Support contacts section.");
		returnValue = Verify
				.verifyTrue("The add button exists",
						editSPDialog.remoteSupportSettings.supportAddButton
								.exists(2))
				&& Verify
						.logAndCompare(
								editSPDialog.remoteSupportSettings.supportAddButton
										.isEnabled(),
								spHelper.SUCCESS
										+ "The Add button is enabled",
								spHelper.ERROR
										+ " Expected- Add button is enabled,Actual- Is disabled");
		// Entered only when the Support Add button exists and is enabled; otherwise the method
		// returns false without opening the contact dialog.
		if (returnValue) {
			Utility.log("Clicking the Add button.");
			editSPDialog.remoteSupportSettings.supportAddButton.click();
			// Plain assignment: the result now depends on the contact dialog appearing within two
			// seconds.
			returnValue = Verify
					.verifyTrue(
							"The Add Support Contact dialog is available.",
							editSPDialog.editAddSupportContactDialog
									.isAvailable(2));

			if (returnValue) {

				// Requires the Create New Contact radio button to exist and be unselected when the
				// dialog opens; either failure skips selecting it and all field validation.
				returnValue = Verify
						.verifyTrue(
								"The Cerate new contact radio-button exists",
								editSPDialog.editAddSupportContactDialog.createNewContactRadioButton
										.exists(2))
						&& Verify
								.logAndCompare(
										!editSPDialog.editAddSupportContactDialog.createNewContactRadioButton
												.isSelected(),
										spHelper.SUCCESS
												+ " The Create new conatct radio-button is not selected by default.",
										spHelper.ERROR
												+ " Expected- The create new conatct radio-button is not selected by default,Actual- Is selected");

				if (returnValue) {

					// Sub main test case phase 2: selecting the create new
					// contact radio button and validating all the text fileds.
					{
						// Selecting the create new contact radio-button.
						Utility.log("Selecting the 'Create New Contact' radio-button");
						editSPDialog.editAddSupportContactDialog.createNewContactRadioButton
								.select();

						// Verifying the contact for hp remote support default
						// state.
						returnValue = Verify
								.verifyTrue(
										"The Contact for HP remote Support checkbox exists.",
										editSPDialog.editAddSupportContactDialog.createNewContactSection.contactForHPSupportCheckBox
												.exists(2));

						// Reads the checkbox's checked state only if the checkbox appeared; plain
						// assignment then makes its default checked state part of the result.
						if (returnValue) {

							returnValue = Verify
									.verifyTrue(
											"The checkbox is by default checked.",
											editSPDialog.editAddSupportContactDialog.createNewContactSection.contactForHPSupportCheckBox
													.isChecked());

						}

						// Validating the last name text fields of support
						// contact dialog.
						Utility.log("Validating the last name text-field.");
						// Every contact field uses the contact dialog's own Add button as its
						// submit control, not the edit dialog's Apply button.
						returnValue &= spHelper
								.validateTextField(
										editSPDialog.editAddSupportContactDialog.createNewContactSection.lastNameTextField,
										editSPDialog.editAddSupportContactDialog.addButton,
										allValidationParam,
										validLastName,
										editSPDialog.editAddSupportContactDialog.createNewContactSection.errorTextLastNameTextField);

						// Validating the first name text fields of support
						// contact dialog.
						Utility.log("Validating the First name text-field");
						returnValue &= spHelper
								.validateTextField(
										editSPDialog.editAddSupportContactDialog.createNewContactSection.firstNameTextField,
										editSPDialog.editAddSupportContactDialog.addButton,
										allValidationParam,
										validFirstName,
										editSPDialog.editAddSupportContactDialog.createNewContactSection.errorTextFirstNameTextField);

						// Validating the company name text fields of support
						// contact dialog.
						Utility.log("Validating the Company name text-field");
						returnValue &= spHelper
								.validateTextField(
										editSPDialog.editAddSupportContactDialog.createNewContactSection.companyNameTextField,
										editSPDialog.editAddSupportContactDialog.addButton,
										allValidationParam,
										validCompanyName,
										editSPDialog.editAddSupportContactDialog.createNewContactSection.errorTextCompanyNameTextField);

						// Validating the primary email text fields of support
						// contact dialog.
						Utility.log("Validating the Primary Email text-field");
						// Both email fields share mailValidation, and the two phone fields and the
						// fax field below share phoneValidationParam.
						returnValue &= spHelper.validateTextField(
								editSPDialog.editAddSupportContactDialog.createNewContactSection.primaryEmailTextField,
								editSPDialog.editAddSupportContactDialog.addButton,
								mailValidation,
								validPrimaryEmail,
								editSPDialog.editAddSupportContactDialog.createNewContactSection.errorTextPrimaryEmailTextField);

						// Validating the secondary email text fields of support
						// contact dialog.
						Utility.log("Validating the Secondary Email text-field");
						returnValue &= spHelper
								.validateTextField(
										editSPDialog.editAddSupportContactDialog.createNewContactSection.secondaryEmailTextField,
										editSPDialog.editAddSupportContactDialog.addButton,
										mailValidation,
										validSecondaryEmail,
										editSPDialog.editAddSupportContactDialog.createNewContactSection.errorTextSecondaryEmailTextField);

						// Validating the primary phone number text field.
						Utility.log("Validating the Primary Phone text-field");
						returnValue &= spHelper
								.validateTextField(
										editSPDialog.editAddSupportContactDialog.createNewContactSection.primaryPhoneNumberTextField,
										editSPDialog.editAddSupportContactDialog.addButton,
										phoneValidationParam,
										validPrimaryPhone,
										editSPDialog.editAddSupportContactDialog.createNewContactSection.errorTextPrimaryPhoneTextField);

						// Validating the secondary phone number text field.
						Utility.log("Validating the Secondary Phone text-field");
						returnValue &= spHelper.validateTextField(
								editSPDialog.editAddSupportContactDialog.createNewContactSection.secondaryPhoneNumberTextField,
								editSPDialog.editAddSupportContactDialog.addButton,
								phoneValidationParam,
								validSecondaryPhone,
								editSPDialog.editAddSupportContactDialog.createNewContactSection.errorTextSecondaryPhoneTextField);

						// Validating the fax number text field.
						Utility.log("Validating the fax text-field");
						returnValue &= spHelper
								.validateTextField(
										editSPDialog.editAddSupportContactDialog.createNewContactSection.faxTextField,
										editSPDialog.editAddSupportContactDialog.addButton,
										phoneValidationParam,
										validFax,
										editSPDialog.editAddSupportContactDialog.createNewContactSection.errorTextFaxTextField);
					}
				}

				// Performing add operation on Add support contacts dialog.
				Utility.log("Verifying the Add button exists of the Add support contact dialog");
				// Sits outside the Create New Contact block, so it runs even when the radio button
				// check failed. In that case the false result is kept, and the Add click below is
				// skipped.
				returnValue &= Verify
						.verifyTrue(
								"The add button exists of the Add support contact dialog",
								editSPDialog.editAddSupportContactDialog.addButton
										.exists(2))
						&& Verify
								.logAndCompare(
										editSPDialog.editAddSupportContactDialog.addButton
												.isEnabled(),
										spHelper.SUCCESS
												+ "The Add button is enabled",
										spHelper.ERROR
												+ " Expected- Add button is enabled,Actual- Is disabled");
				if (returnValue) {
					Utility.log("Clicking on Add button of Create support contact dialog window.");
					// Clicking Add is expected to close the contact dialog, so a dialog still open
					// after valid input makes the method return false.
					editSPDialog.editAddSupportContactDialog.addButton.click();
					returnValue &= Verify
							.verifyTrue(
									"The Add Support Contacts Dialog is closed.",
									editSPDialog.editAddSupportContactDialog
											.isClosed());
				}
			}
		}
		// True only if the contact dialog opened, every default state and field validation passed,
		// and the dialog closed after Add.
		return returnValue;
	}
}
