package com.hp.sp.test.helpers.sssc;

import com.hp.piano.test.ui.elements.Globals;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;
import com.hp.tpd.test.uipiano.SSMCGlobals;
import com.hp.tpd.test.uipiano.screens.ServiceProcessorGuidedSetupPopup;

import java.util.concurrent.TimeUnit;

import org.junit.Assert;

public class InitializeSPE2EHelper extends InitializeSPHelper {
	String[] validDNSIP = null;
	static SPHelper spHelper = new SPHelper();
	ServiceProcessorConstants spConst = new ServiceProcessorConstants();
	ServiceProcessorGuidedSetupPopup serviceProcessorGuidedSetupPopup = SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup;
	/**
	 * Checks the SP Setup dialog, opens Network Settings and makes sure the DNS domain and two DNS
	 * servers match the configuration. If DNS is already on, the fields are only compared, not
	 * edited. Returns the combined result of every check made.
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
				Utility.log("DNS toggle button is already enabled."
						+ "Verifying the existing DNS values.");

				String getDNSDomain = initSPDialog.networkSettings.dnsDomainTextField
						.getText();
				String getDNSServer1 = initSPDialog.networkSettings.dnsServer1TextField
						.getText();
				String getDNSServer2 = initSPDialog.networkSettings.dnsServer2TextField
						.getText();
				// This branch reads validDNSIP[0] and validDNSIP[1] without a length check, so the
				// array must hold at least two entries whenever DNS is already on.
				returnValue = Verify.logAndCompare(getDNSDomain
						.equals(SPHelper.spConfig.getDnsDomain()),
						SPHelper.SUCCESS + " DNS domain is properly set "
								+ getDNSDomain, SPHelper.ERROR
								+ "Expected-DNS domain is "
								+ SPHelper.spConfig.getDnsDomain()
								+ " whereas in actual the DNS domain is "
								+ getDNSDomain);
				// With &=, every comparison still runs and logs after an earlier mismatch.
				returnValue &= Verify.logAndCompare(
						getDNSServer1.equals(validDNSIP[0]),
						SPHelper.SUCCESS + " DNS Serevr 1 is properly set "
								+ getDNSServer1, SPHelper.ERROR
								+ "Expected-DNS Server 1 is "
								+ validDNSIP[0]
								+ " whereas in actual the DNS Server 1 is "
								+ getDNSServer1);
				returnValue &= Verify.logAndCompare(
						getDNSServer2.equals(validDNSIP[1]),
						SPHelper.SUCCESS + " DNS Serevr 2 is properly set "
								+ getDNSServer2, SPHelper.ERROR
								+ "Expected-DNS Server 2 is "
								+ validDNSIP[1]
								+ " whereas in actual the DNS Server 2 is "
								+ getDNSServer2);

			} else {
				// In this branch the toggle was just read as off, so this records the disabled
				// state before it is switched on.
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
				// The & (not &&) makes the existence check run and log even when the earlier step
				// failed.
				returnValue = returnValue
						& Verify.logAndCompare(
								initSPDialog.networkSettings.dnsDomainTextField
										.exists(2),
								SPHelper.SUCCESS
										+ "Domain Name text field exists.",
								SPHelper.ERROR
										+ "Domain Name text field does not exists.");
				// With no domain configured, DNS is switched back off and the server fields stay
				// untouched. The result then reflects only the domain field check.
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

					// The toggle may already have been clicked above. Reading its state first
					// keeps a second click from turning it off again.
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
					// Only as many servers as validDNSIP holds are entered. With one entry, DNS
					// Server 2 is left as it is.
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

	public boolean fillSPNetworkConfigurationDialogDetails() {
		Utility.log("Fill mandatory fields of SP network configuration");

		// The mandatory field check runs first and the OK click runs even if it failed.
		this.returnValue = checkMandatoryNetworkFields();

		// The called method overwrites returnValue itself. Compound assignment reads the left
		// value before the call, so the mandatory field result is still ANDed in.
		this.returnValue &= clickOKAndCheckInitializeSpNetworkDialogStatus();

		return returnValue;
	}

	/**
	 * Success here means an error notification appeared after OK.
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

			Utility.sleep(30, TimeUnit.SECONDS);

			// The notification must exist within 2 seconds after the fixed 30 second wait.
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
		boolean SPNetConfigOk = spNetworkDialog.okButton.exists(2);
		returnValue = Verify.logAndCompare(SPNetConfigOk, SPHelper.SUCCESS
				+ "Ok button exists in SP Network dialog", SPHelper.ERROR
				+ "Ok button does not exists in SP Network dialog");

		if (returnValue) {

			// Click on the OK button
			Utility.log("Clicking on OK button");
			spNetworkDialog.okButton.click();
			Utility.log("Waiting for 120 seconds for verifying parameters...");
			Utility.sleep(120, TimeUnit.SECONDS);
			// The close state is read once, after a fixed 120 second wait, with no polling.
			boolean flag = spNetworkDialog.isClosed();
			returnValue = Verify.logAndCompare(flag, SPHelper.SUCCESS
					+ "SP Network Setup dialog closed successfully",
					SPHelper.ERROR + "SP Network Setup dialog not closed");

			// The setup screen gets up to 120 seconds, then one browser refresh and 50 more
			// seconds. If it is still missing, the test is failed outright instead of returning
			// false.
			if (returnValue) {
				Utility.sleep(10, TimeUnit.SECONDS);
				spHelper.verifyServiceProcessorGuidedPopup(
						"Step 1 Completed",
						SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton,
						"Continue");
				SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton
						.click();
				// This holds whether the setup screen appeared within 120 seconds.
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

				// The Setup SP click is skipped when the button is missing or disabled, and the
				// result does not change.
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
	 * Compares SP name, IP address, subnet mask and gateway with the configuration. Each existence
	 * check is combined with &, so all of them run and log. A value comparison is skipped once any
	 * earlier check has failed.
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
			// Inside this block returnValue is already true, so assigning the comparison result
			// directly is the same as ANDing it.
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

}
