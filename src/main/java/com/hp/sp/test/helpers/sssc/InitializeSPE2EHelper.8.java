package com.hp.sp.test.helpers.sssc;

import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;
import com.hp.tpd.test.uipiano.SSMCGlobals;

/**
 * End-to-end check of Service Processor initialization with DNS, time, credentials, email
 * notification and an authenticating remote support proxy. Results accumulate in the inherited
 * returnValue field, and the final value is returned.
 */
public class InitializeSPE2EHelper extends InitializeSPHelper {
	/**
	 * Shared by all instances, and used here only for the SUCCESS and ERROR prefixes of the log
	 * messages.
	 */
	static SPHelper spHelper = new SPHelper();
	ServiceProcessorConstants spConst = new ServiceProcessorConstants();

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

		// If the setup dialog is not available, none of the later steps run and the method returns
		// false.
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
			// This assignment overwrites the dialog check rather than combining with it. The
			// outcome of the radio button checks decides whether the mandatory fields start from
			// true or false.
			this.returnValue = initSPDialog.initializationType.setupNewSPRadioButton
					.exists(2);
			this.returnValue = Verify
					.logAndCompare(
							this.returnValue,
							spHelper.SUCCESS
									+ "The 'Initialize new Service Processor' radio button exists.",
							spHelper.ERROR
									+ "The 'Initialize new Service Processor' radio button does not exist.");
			// The selection state is read only when the radio button exists, so a missing button
			// is reported once rather than twice.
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
			// The bitwise & keeps the combined result false once any fill step has failed, while
			// still running and logging every later step.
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
				// This is reached only when every mandatory fill step passed. Otherwise the whole
				// proxy section is skipped, but the initialize click below still runs.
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
					// The click must come before the field checks, because the protocol, name/IP,
					// port and authentication controls only appear once the proxy toggle is on.
					initSPDialog.supportSettingsSection.remoteSupportProxyButtonToggle
							.click();
					// Verify 1. Remote support proxy protocol menu
					this.returnValue = initSPDialog.supportSettingsSection.remoteSupportProtocolMenu
							.exists(2);
					this.returnValue = Verify
							.logAndCompare(
									this.returnValue,
									spHelper.SUCCESS
											+ "Remote support proxy protocol menu exists",
									spHelper.ERROR
											+ "Remote support proxy protocol menu does not exists");
					// The protocol is selected only when the menu exists. The name/IP and port
					// checks below still run, combined with &, so a missing menu keeps the result
					// false without hiding later failures.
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
						// The existing value is cleared first, so the field ends up holding only
						// the supplied name or IP.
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
						// The port is cleared first for the same reason, so only the supplied port
						// is entered.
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
						// The user and password fields are expected only after this toggle is
						// switched on. If the toggle was already on, the click is skipped along
						// with both fields.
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
		// This is false when the setup dialog was missing. Otherwise it is the value left by the
		// proxy steps, combined by & with the result of clicking initialize and opening the setup
		// dialog.
		return this.returnValue;
	}


}
