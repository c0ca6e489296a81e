package com.hp.sp.test.helpers.sssc;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;

import java.util.concurrent.TimeUnit;

/**
 * End-to-end checks for the Initialize Service Processor dialog. Each method collects its outcome
 * in the shared returnValue field and returns it, so a single failed step makes the whole method
 * return false.
 */
public class InitializeSPE2EHelper extends InitializeSPHelper {

	/**
	 * This single SPHelper is shared by all instances. Its SUCCESS and ERROR prefixes are reached
	 * through the instance, which is why the methods suppress static-access warnings.
	 */
	static SPHelper spHelper = new SPHelper();
	ServiceProcessorConstants spConst = new ServiceProcessorConstants();

	@SuppressWarnings("static-access")
	public boolean verifySPWithSendSupportDataToHPDisabledToEnabled() {
		Utility.log("This method is used to verify the 'Initialize Service Processor' Page with 'Send Support Data to HP ' Disabled to Enabled");

		Utility.log("Selecting 'Initialization Type' menu item from the drop down menu");
		initSPDialog.dialogMenu.selectItem("Setup Type");
		// Plain assignment discards any result left in the shared field by a previous call.
		returnValue = Verify
				.logAndCompare(
						initSPDialog.initializationType.setupNewSPRadioButton
								.exists(2),
						spHelper.SUCCESS
								+ "The 'Initialize new Service Processor' radio button exists.",
						spHelper.ERROR
								+ "The 'Initialize new Service Processor' radio button does not exist.");

		// Selection is only checked when the radio button was found.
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

		// The fill steps use &= rather than an if, so each one always runs even after an earlier
		// check failed; a failure only keeps the final result false.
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
			// The toggle must start enabled, as verified above. After one click it is expected to
			// read disabled.
			Utility.log("Clicking on 'Send support data to HP' toggle button to disable it");
			initSPDialog.supportSettingsSection.sendSupportDataToHPEButtonToggle
					.click();
		}

		// The click and this check are gated by the same result, which nothing changes in between,
		// so the check runs only if the click happened.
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
			// A second click returns the toggle to enabled, so the dialog is submitted with its
			// default support setting.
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

		// This call always runs, whatever failed before it, so the dialog is always submitted and
		// the setup dialog opened; its own result is folded into the return value.
		returnValue &= Verify
				.logAndCompare(
						clickInitializeAndOpenSPSetup(),
						spHelper.SUCCESS
								+ "Successfully opened service processor setup dialog ",
						spHelper.ERROR
								+ "Failed to open service processor setup dialog");
		return returnValue;
	}

	@SuppressWarnings("static-access")
	public boolean verifySendEmailNotifications() {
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
		// The mail server is typed only if every earlier step passed and the field was found.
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

		// Plain assignment is equivalent here because it only runs when the result is already
		// true.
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

		// Like the other final step, this always runs and ends the email check by opening the
		// setup dialog.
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

		// A name already equal to the configured one is kept. In every other case, including a
		// failed existence check, the field is cleared and re-entered.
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
			// The result is set back to true here, so the network checks that follow start from a
			// passing state whichever branch ran.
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

		// The field is cleared first, so any prefilled address is removed before the configured
		// one is entered.
		if (returnValue) {
			initSPDialog.networkSettings.ipAddressTextField.clearText();
			initSPDialog.networkSettings.ipAddressTextField
					.setText(spHelper.spConfig.getIpAddress());
			// This logs the text read back from the field, not the configured value, so the log
			// shows what the dialog actually holds.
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

		// The gateway field is cleared twice, with a one-second pause, before the configured
		// gateway is typed.
		if (returnValue) {
			initSPDialog.networkSettings.gatewayTextField.clearText();
			initSPDialog.networkSettings.gatewayTextField.clearText();
			Utility.sleep(1, TimeUnit.SECONDS);
			initSPDialog.networkSettings.gatewayTextField.setText(spHelper.spConfig.getGateway());
			Utility.log("Gateway IP address set as :" + initSPDialog.networkSettings.gatewayTextField.getText());
		}

		return returnValue;
	}
}
