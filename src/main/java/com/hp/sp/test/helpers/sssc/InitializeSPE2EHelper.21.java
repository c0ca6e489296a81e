package com.hp.sp.test.helpers.sssc;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Globals;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;

import java.util.concurrent.TimeUnit;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.WebElement;

/**
 * Test helper for the IPv6 end-to-end Service Processor setup. Each check folds into the shared
 * returnValue field, and later steps run only while it is still true.
 */
public class InitializeSPE2EHelper extends InitializeSPHelper
{
	/**
	 * Static, so one SPHelper supplies the SUCCESS and ERROR message prefixes to every instance.
	 */
	static SPHelper spHelper = new SPHelper();
	ServiceProcessorConstants spConst = new ServiceProcessorConstants();

	/**
	 * Expects the DNS toggle on and compares the domain and the first two servers. dnsServers
	 * needs at least two entries once the server fields are found.
	 */
	public boolean verifyFilledNetworkDNSServer(String dnsDomainName, String[] dnsServers)
	{
		Utility.log("Verifying the DNS fields for IPv6 values.");

		boolean actualState = false;
		String actual = null;
		String expected = null;

		actualState = initSPDialog.networkSettings.dnsButtonToggle.isToggleOn();
		// Plain assignment here resets any result left by an earlier call.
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
				// Assignment replaces the existence result, which is already known true inside
				// this block.
				returnValue = Verify.verifyEquals(("Expected::" + expected) + "Actual::" + actual, expected, actual);
			}

			// Verify the DNS Server1 field
			Utility.log("Verifying the DNS Server1 field");
			// Combined with the domain comparison, so a domain mismatch skips both server
			// comparisons.
			returnValue &= Verify.logAndCompare(initSPDialog.networkSettings.dnsServer1TextField.exists(2), ((new StringBuilder()).append(spHelper.SUCCESS)
					.append("DNS Server 1 field exists").toString()), (new StringBuilder()).append(spHelper.ERROR).append("DNS Server 1 field does not exists").toString());

			if (returnValue)
			{
				actual = initSPDialog.networkSettings.dnsServer1TextField.getText();
				System.out.println("actualDNSServer1::::" + actual);
				System.out.println("Expected DNS Server::::" + dnsServers[0]);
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
				expected = dnsServers[1];
				returnValue = Verify.verifyEquals(("Expected::" + expected) + "Actual::" + actual, expected, actual);
			}
		}
		return returnValue;
	}

	/**
	 * Only ntpServerDetails[0] is read, so the array needs at least one entry. Both optional
	 * servers are cleared, leaving a single NTP server configured.
	 */
	public boolean verifyInitSPWithIPv6NTPServer(boolean isTimeZone, String[] ntpServerDetails)
	{
		boolean actualState = false;

		Utility.log("This method is used to update and verify NTP Server for IPv6 on Service processor setup.");

		Utility.log("Selecting 'Date and Time' menu item from the drop down menu");
		initSPDialog.dialogMenu.selectItem("Date and Time");
		Utility.sleep(2, TimeUnit.SECONDS);

		// The result builds on whatever returnValue holds on entry. It must be true beforehand, or
		// every step below is skipped.
		returnValue &= Verify.logAndCompare(initSPDialog.dateAndTimeSettingsSection.ntpRadioButton.exists(2), ((new StringBuilder()).append(spHelper.SUCCESS).append("NTP radio button exist")
				.toString()), (new StringBuilder()).append(spHelper.ERROR).append("NTP radio button does not exist").toString());
		if (returnValue)
		{
			actualState = initSPDialog.dateAndTimeSettingsSection.ntpRadioButton.isSelected();

			// An unselected NTP radio button only records a failure. Nothing here selects it.
			returnValue &= Verify.logAndCompare(actualState, (new StringBuilder()).append(spHelper.SUCCESS)
					.append("'Set using NTP server'::Pass:Expected state-'Selected' and Actual State-'Selected'").toString(),
					(new StringBuilder()).append(spHelper.ERROR).append("'Set using NTP server'::Fail:Expected state-'Selected' and Actual State-'Unselected'").toString());

			// Verify the NTP Server textfield
			returnValue &= Verify.logAndCompare(initSPDialog.dateAndTimeSettingsSection.ntpServer1TextField.exists(2), ((new StringBuilder()).append(spHelper.SUCCESS)
					.append("NTP Server textfield exists.").toString()), (new StringBuilder()).append(spHelper.ERROR)
					.append("NTP Server textfield does not exist.").toString());
			if (returnValue)
			{
				// Cleared first so the new address replaces any existing text.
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

			// When false, the dialog's current time zone is left unchanged.
			if (isTimeZone)
			{
				returnValue &= Verify.logAndCompare(initSPDialog.dateAndTimeSettingsSection.timeZoneMenu.exists(2),
						((new StringBuilder()).append(spHelper.SUCCESS).append("Timezone menu exist.").toString()),
						(new StringBuilder()).append(spHelper.ERROR).append("Timezone menu does not exists.").toString());
				if (returnValue)
				{
					Utility.log("Selecting the timezone drop down");
					initSPDialog.dateAndTimeSettingsSection.timeZoneMenu.selectItem(datasheet.get("TimeZone1"));
					// Waits for the time zone selection to apply before its text is read back.
					Utility.sleep(5, TimeUnit.SECONDS);
					Utility.log(("The selected timezone is:" + initSPDialog.dateAndTimeSettingsSection.timeZoneMenu.selectedText()));
				}
			}
			// The credentials fill runs whenever the NTP button was found, even if an earlier
			// check in this block failed, because Java evaluates the argument before combining it.
			returnValue &= Verify.logAndCompare(fillMandatoryCredentialsFields(), (new StringBuilder()).append(spHelper.SUCCESS).append("Successfully filled mandatory 'Credentials' fields").toString(),
					(new StringBuilder()).append(spHelper.ERROR).append("Failed in filling mandatory 'Credentials' fields.").toString());
		}
		return returnValue;
	}

	/**
	 * The OK button must exist and be enabled before the mandatory IPv6 network fields are filled.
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
	 * Needs the email notification toggle already on. With no IPv6 mail server configured, it
	 * switches notifications off rather than filling the fields.
	 */
	public boolean fillMandatoryEmailNotificationFields_IPV6()
	{
		boolean actualState = false;

		Utility.log("Selecting 'Support settings' drop down");
		initSPDialog.dialogMenu.selectItem("Support");

		actualState = initSPDialog.supportSettingsSection.emailNotificationButtonToggle.isToggleOn();
		// Plain assignment resets the result left by earlier steps.
		returnValue = Verify.logAndCompare(actualState, ((new StringBuilder()).append(spHelper.SUCCESS)
				.append("'Send email notifications of system alerts' checkbox::Pass: Expected State-'Enabled' and Actual State-'Enabled'").toString()),
				(new StringBuilder()).append(spHelper.ERROR)
						.append("'Send email notifications of system alerts' checkbox::Fail: Expected State-'Enabled' and Actual State-'Disabled'").toString());

		returnValue &= Verify.logAndCompare(initSPDialog.supportSettingsSection.mailHostNameIPTextField.exists(2), ((new StringBuilder()).append(spHelper.SUCCESS)
				.append("Mail hostname/IP textfield exists").toString()), (new StringBuilder()).append(spHelper.ERROR).append("Mail hostname/IP textfield does not exist")
				.toString());

		// Only an exactly empty string takes this branch.
		if ("".equals(spHelper.spConfig.getMailServerIPv6()))
		{
			Utility.log("Unchecking the Email checkbox as no IP or host name is available.");
			// The toggle was just verified as on, so this switch turns notifications off. The
			// returned result still reflects the checks above.
			initSPDialog.supportSettingsSection.emailNotificationButtonToggle.toggle();
		}
		else
		{
			if (returnValue)
			{
				Utility.log("Using javascript executor scroll view to navigate to mail host name textfield");
				// The locator id is tied to the page markup and must match the mail host field.
				WebElement element = Globals.browser.findElement(By.id("ssmc-serviceconsole-initialize-mailhost"));
				JavascriptExecutor jse = (JavascriptExecutor) Globals.browser;
				// scrollIntoView(true) aligns the field with the top of the viewport so it is
				// visible before typing. The pause lets the scroll settle.
				jse.executeScript("arguments[0].scrollIntoView(true);", element);
				Utility.sleep(3, TimeUnit.SECONDS);
				Utility.log("Entered mail hostname/ip is :" + spHelper.spConfig.getMailServerIPv6());
				initSPDialog.supportSettingsSection.mailHostNameIPTextField.setText(spHelper.spConfig.getMailServerIPv6());
			}

			// Taken whether or not the host was entered, so failures are captured too.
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
				// The address field is checked only after the test-email toggle is on. Both
				// branches fill the same datasheet "MailAddress" value.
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
					// Assignment is safe here because returnValue is already true inside this
					// block.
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
}
