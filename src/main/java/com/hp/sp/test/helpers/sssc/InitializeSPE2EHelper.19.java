package com.hp.sp.test.helpers.sssc;

import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;

import java.util.concurrent.TimeUnit;

/**
 * Test helper that fills and checks the IPv6 and DNS settings of the service processor setup
 * dialog. The IPv6 values and DNS list below start as null and must be assigned before the fill
 * methods run.
 */
public class InitializeSPE2EHelper extends InitializeSPHelper {

	/**
	 * Index 0 is written to DNS server 1 and index 1 to DNS server 2. Any further entries are
	 * ignored.
	 */
	String[] validDNSIPv6 = null;		// stores the valid dns ip

	/**
	 * Static, so every instance of this helper shares one SPHelper.
	 */
	static SPHelper spHelper = new SPHelper();

	ServiceProcessorConstants spConst = new ServiceProcessorConstants();

	// Store the IPs in the variables
	String validSPIPv6Address = null;
	String validSPIPv6SubnetPrefixLength = null;
	String validIPv6Gateway = null;

	/**
	 * This function enables the IPv6 checkbox and enters the mandatory values
	 * for the SP network settings
	 * 
	 * @return
	 *         true=>Success/ false=>Fail
	 */

	public boolean fillMandatoryNetworkIPv6Fields() {

		// returnValue is the inherited status field. Once it turns false, the later existence
		// checks still run and log, but the matching fields are left untouched.
		returnValue = Verify.logAndCompare((spNetworkDialog.ipv6CheckBox.exists(2)),
				(SPHelper.SUCCESS + "IPv6 checkbox exists."), (SPHelper.ERROR + "IPv6 checkbox does not exist."));

		if (returnValue) {
			// If checkbox is unchecked, then click on it
			if (!spNetworkDialog.ipv6CheckBox.isChecked()) {
				Utility.log("Clicking on IPv6 checkbox as checked.");
				spNetworkDialog.ipv6CheckBox.check();
				// Gives the dialog two seconds after checking the box before the IPv6 fields are
				// looked up.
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

				// Logs the stored value, so it can still show zero-width spaces that were not
				// typed into the field.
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
			// The status is taken from the toggle state after this toggle, not from the failed
			// check above.
			spNetworkDialog.dnsButtonToggle.toggle();

			returnValue = spNetworkDialog.dnsButtonToggle.isToggleOn();
		}

		// Runs whether or not the toggle was changed.
		Utility.sleep(2, TimeUnit.SECONDS);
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
				Utility.log("Enabling the DNS toggle button.");
				// Clicks again only if the toggle is still off at this point, for example when the
				// earlier toggle() had no effect.
				spNetworkDialog.dnsButtonToggle.click();
			}

			// Enter the DNS name
			if (returnValue) {

				// The domain is typed exactly as read from the config, without the zero-width
				// space cleanup used for the IP fields.
				Utility.log("Entering the valid DNS name:" + SPHelper.spConfig.getDnsDomainIPv6());
				spNetworkDialog.dnsDomainTextField.clearText();
				spNetworkDialog.dnsDomainTextField.setText(SPHelper.spConfig.getDnsDomainIPv6());
			}

			returnValue &=
					Verify.logAndCompare((spNetworkDialog.dnsServer1TextField.exists(2)),
							(SPHelper.SUCCESS + "DNS Server1 IP field exists."),
							(SPHelper.ERROR + "DNS Server1 IP field does not exists."));

			// validDNSIPv6 must not be null here. The length check only protects the index, so an
			// empty array leaves server 1 untouched without failing.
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

			// Server 2 is filled only when at least two DNS IPs are configured.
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
				Utility.log("Disabling the DNS toggle button as the Domain name is not available.");
				// In this branch the result reflects only the toggle and the domain field check,
				// not the DNS server fields.
				spNetworkDialog.dnsButtonToggle.click();
			}
		}

		// The DNS toggle can end up off even when this returns true, if no domain is configured.
		return returnValue;

	}

	/**
	 * This function checks whether the IPv6 is checked or not on SP dialog step2.
	 * 
	 * @return
	 *         true=>Success/ false=>Fail
	 */

	public boolean isIPv6Eanabled() {

		Utility.log("Selecting 'Initialization Type' menu item fromt the drop down menu");
		// This method changes the dialog page. It leaves the dialog on Network Settings, and
		// verifyFilledNetworkIPv6Details reads fields from that page afterwards.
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
		// Network Settings is opened even if the setup-type checks failed, so the checkbox check
		// below still runs and logs.
		initSPDialog.dialogMenu.selectItem("Network Settings");

		// verifying netwok settings
		// verifying IPv6 check box is present

		returnValue &=
				Verify.logAndCompare((initSPDialog.networkSettings.ipv6CheckBox.exists(2)),
						(SPHelper.SUCCESS + "IPv6 checkbox exists."),
						(SPHelper.ERROR + "IPv6 checkbox does not exists."));

		if (returnValue) {
			// A plain assignment has the same effect as &= here, because returnValue is already
			// true inside this block.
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

		// Also moves the dialog to the Network Settings page.
		returnValue = Verify.logAndCompare((isIPv6Eanabled()),
				(SPHelper.SUCCESS + "IPv6 checkbox is checked on SP setup dialog step2."),
				(SPHelper.ERROR + "IPv6 checkbox is unchecked on SP setup dialog step2."));

		// Each existence check is ANDed in. After the first failure, the remaining existence
		// checks still log, but no further values are read or compared.
		if (returnValue) {
			Utility.log("Verifying the SP Name field");
			returnValue &=
					Verify.logAndCompare((initSPDialog.networkSettings.spNameTextField.exists(2)),
							(SPHelper.SUCCESS + "SP name exists"),
							(SPHelper.ERROR + "SP name does not exists"));
			if (returnValue) {
				String actualName = initSPDialog.networkSettings.spNameTextField.getText();
				// Names are compared exactly. Whitespace or zero-width characters in either value
				// count as a mismatch.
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
				// Unlike the IPv6 gateway below, the IPv6 address is compared without removing
				// zero-width spaces.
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
				// Only the gateway is cleaned on both sides before comparing. The log message
				// still shows the uncleaned config value.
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

}
