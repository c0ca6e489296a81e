package com.hp.sp.test.helpers.sssc;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;

import java.util.concurrent.TimeUnit;

/**
 * IPv6 variants of the service processor setup steps. Every method writes the inherited
 * returnValue, so a result also carries state into the next call on the same helper.
 */
public class InitializeSPE2EHelper extends InitializeSPHelper {

	public boolean verifyInitSPWithIPv6NTPServer(boolean isTimeZone) {
		Utility.log("This method is used to update and verify NTP Server for IPv6 on Service processor setup.");

		// returnValue is reset here; if IPv6 is not enabled the method returns false without
		// touching the dialog.
		this.returnValue = Verify.logAndCompare(isIPv6Eanabled(),
				spHelper.SUCCESS + "IPv6 checkbox is checked on SP setup dialog step2.",
				spHelper.ERROR + "IPv6 checkbox is unchecked on SP setup dialog step2.");
		if (this.returnValue) {

			Utility.log("Selecting 'Date and Time' menu item from the drop down menu");
			initSPDialog.dialogMenu.selectItem("Date and Time");
			// Pause after switching sections, before the Date and Time controls are probed.
			Utility.sleep(2, TimeUnit.SECONDS);

			// The assignment runs before the non-short-circuit '&', so the condition equals the
			// updated returnValue. Once any check fails, later blocks still run their exists()
			// probe and log it, but skip the field edits.
			if ((this.returnValue &= Verify.logAndCompare(
					initSPDialog.dateAndTimeSettingsSection.ntpRadioButton.exists(2),
					spHelper.SUCCESS + "NTP radio button exist", spHelper.ERROR + "NTP radio button does not exist"))
					& this.returnValue) {

				// This result does not gate a block directly, but a false here is ANDed in, so
				// every following field edit is skipped.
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
					// validNTPIPv6 starts as null and must hold at least one entry before this
					// runs.
					Utility.log("Setting the correct NTP IP:" + validNTPIPv6[0]);
					initSPDialog.dateAndTimeSettingsSection.ntpServer1TextField.setText(validNTPIPv6[0]);
				}
				if ((this.returnValue &= Verify.logAndCompare(
						initSPDialog.dateAndTimeSettingsSection.ntpOpt2ServerTextField.exists(2),
						spHelper.SUCCESS + "NTP" + " Optional1 Server" + " textfield exists.",
						spHelper.ERROR + "NTP" + " Optional1 Server" + " textfield does not exist."))
						& this.returnValue) {
					// Both optional server fields are cleared so that only the first NTP server is
					// submitted.
					initSPDialog.dateAndTimeSettingsSection.ntpOpt2ServerTextField.clearText();
				}
				if ((this.returnValue &= Verify.logAndCompare(
						initSPDialog.dateAndTimeSettingsSection.ntpOpt3ServerTextField.exists(2),
						spHelper.SUCCESS + "NTP" + " Optional2 Server" + " textfield exists.",
						spHelper.ERROR + "NTP" + " Optional2 Server" + " textfield does not exist."))
						& this.returnValue) {
					initSPDialog.dateAndTimeSettingsSection.ntpOpt3ServerTextField.clearText();
				}

				// When isTimeZone is false the timezone is left as the dialog shows it.
				if (isTimeZone) {
					if ((this.returnValue &= Verify.logAndCompare(
							initSPDialog.dateAndTimeSettingsSection.timeZoneMenu.exists(2),
							spHelper.SUCCESS + "Timezone menu exist.", spHelper.ERROR + "Timezone menu does not exists."))
							& this.returnValue) {
						Utility.log("Selecting the timezone drop down");
						initSPDialog.dateAndTimeSettingsSection.timeZoneMenu.selectItem(datasheet.get("TimeZone1"));
						// Longer pause so the selection settles before selectedText() is read
						// back.
						Utility.sleep(5, TimeUnit.SECONDS);
						Utility.log("The selected timezone is:"
								+ initSPDialog.dateAndTimeSettingsSection.timeZoneMenu.selectedText());
					}
				}

				// These three steps run even after an earlier failure in this block. Each result
				// is ANDed in, so one failure makes the method return false.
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

	public boolean fillMandatoryEmailNotificationFieldsForIPv6() {
		Utility.log("Selecting 'Support settings' drop down");
		initSPDialog.dialogMenu.selectItem("Support");

		// returnValue starts from the toggle state, so a toggle already off blocks every later
		// field entry.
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
			Utility.log("Unchecking the Email checkbox as no IP or host name is available.");
			// toggle() flips the current state. The result then reflects only the toggle and host
			// field checks.
			initSPDialog.supportSettingsSection.emailNotificationButtonToggle.toggle();
		} else {
			// The host is typed only if the toggle was on and the host field exists.
			if (this.returnValue) {
				initSPDialog.supportSettingsSection.mailHostNameIPTextField
						.setText(spHelper.spConfig.getMailServerIPv6());
				Utility.log("Entered mail hostname/ip is :" + spHelper.spConfig.getMailServerIPv6());
			}

			// Same pattern as above: the domain is entered only while every earlier check has
			// passed.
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
	 * returnValue is not reset here. It becomes true only when a click happens; otherwise the
	 * method returns whatever the previous step left.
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
	 * Compares each IPv4 and IPv6 network field with spConfig. After the first failed check, later
	 * fields are still probed for existence but are not compared.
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
				// verifyEquals takes the message first, then the expected config value, then the
				// text read from the field.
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

	String[] validNTPIPv6 = null;
	/**
	 * Static, so one SPHelper and its spConfig are shared by every instance of this helper.
	 */
	static SPHelper spHelper = new SPHelper();
	ServiceProcessorConstants spConst = new ServiceProcessorConstants();
}
