package com.hp.sp.test.helpers.sssc;

import com.hp.piano.test.ui.elements.Globals;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;
import com.hp.tpd.test.uipiano.screens.service.serviceprocessor.details.ServiceProcessorSettingDetails;
import com.hp.tpd.test.uipiano.screens.service.serviceprocessor.dialogs.EditSPDialog;
import java.util.concurrent.TimeUnit;

/**
 * Test helper that drives the Edit SP dialog and the SP setup details page. Every method
 * dereferences editSPDialog, and applyWithAllTextFieldsEnabled also uses
 * serviceProcessorSettingDetails, so both must be set before any call.
 */
public class EditSPE2EHelper {

	SPHelper spHelper = new SPHelper();

	/*
	 * ***** Objects and variables *****
	 */

	EditSPDialog editSPDialog;
	/**
	 * These hold the parsed datasheet values and are overwritten on each call to
	 * setEditDialogWithSetTimeDateManually.
	 */
	int selectPickDay;
	int selectHour;
	int selectMinute;
	/**
	 * Shared by all instances. PickDay, Hour and Minute must be integer strings, or
	 * Integer.parseInt throws NumberFormatException.
	 */
	private final static Datasheet datasheet = new Datasheet("editDialogServiceProcessor.json");
	ServiceProcessorSettingDetails serviceProcessorSettingDetails;

	/**
	 * The proxy toggle is clicked only when it is off, so repeated calls never switch it back off.
	 * Returns false if the protocol menu is missing or disabled, or if either text field is
	 * missing. The text fields are still filled after a protocol failure.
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
		// The && above short-circuits, so isEnabled is not checked when the menu is absent. Later
		// field checks can only reset returnValue to false.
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
	 * Always returns true. The wait runs only after an actual click.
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
	 * No section is selected here, so the authentication controls must already be reachable. If
	 * the toggle is already on, the fields are left untouched and true is returned.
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
				// The password value is kept out of the log, unlike the user name.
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
	 * Net effect: a manual date and time is set and confirmed with Done, then reset with Now, so
	 * the dialog ends on the current time. Returns true only if every check passes, including the
	 * time zone menu.
	 */
	public boolean setEditDialogWithSetTimeDateManually(String validTimeZone) {
		boolean returnValue = false;
		selectPickDay = Integer.parseInt(datasheet.get("PickDay"));
		selectHour = Integer.parseInt(datasheet.get("Hour"));
		selectMinute = Integer.parseInt(datasheet.get("Minute"));
		Utility.sleep(5, TimeUnit.SECONDS);
		editSPDialog.editSelectorMenu.selectItem("Date and Time");
		Utility.sleep(5, TimeUnit.SECONDS);

		// Set the date and time manually by selecting the "Set Manually" radio button
		Utility.log("Selecting the manually radio button");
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
			editSPDialog.timeZoneAndDateSettings.timeDateButton.click();
			Utility.log("Now changing the date and time");
			Utility.log("Change the date manually by picking month and day");
			// The month is advanced before the day is picked, so PickDay 15 selects the 15th of
			// the following month.
			editSPDialog.timeZoneAndDateSettings.timeAndDatePopup.calendar.nextMonth();
			editSPDialog.timeZoneAndDateSettings.timeAndDatePopup.calendar
					.pickDay(selectPickDay);
			Utility.log("Change the time manually by sliding minute slider and hour slider");
			editSPDialog.timeZoneAndDateSettings.timeAndDatePopup.hourSlider.slideTo(selectHour);
			editSPDialog.timeZoneAndDateSettings.timeAndDatePopup.minuteSlider
					.slideTo(selectMinute);
			Utility.log("Verifying that Done button exists");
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
			// The Now path runs even if Done failed. In that case the Now checks still log, but
			// their result is ANDed with false, so Now is not clicked.
			Utility.log("Verifying the changed time");
			// reset the time to-the current time by clicking on "Now" button
			Utility.log("Resetting the time by clicking on Now button");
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
		Utility.log("Verifying the time zone menu exists and is enabled.");
		// &= always evaluates the right side, so the time zone menu is checked and logged even
		// after an earlier failure. It cannot turn false back into true.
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
	 * Despite the name, this turns on each section's toggle and empties the text fields, leaving
	 * the dialog unapplied. The SP name, subnet and gateway fields are cleared before any section
	 * is selected.
	 */
	public void setEnableAllTextFields() {
		Utility.log("Clearing all text fields");
		editSPDialog.networkSettingsSection.spNameTextField.clearText();
		editSPDialog.networkSettingsSection.subnetMaskTextField.clearText();
		editSPDialog.networkSettingsSection.gatewayTextField.clearText();

		Utility.log("Selecting the Network option");
		editSPDialog.editSelectorMenu.selectItem("Network Settings");
		// The DNS fields are cleared only when the toggle was off and has just been switched on.
		// If DNS was already on, those fields keep their values.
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
		// The policy server fields are cleared whether or not the toggle was already on.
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
		// HTTP is forced here so the proxy name and port fields below are shown for that protocol.
		editSPDialog.remoteSupportSettings.remoteSupportProxyProtocolMenu.selectItem("HTTP");
		Utility.sleep(1, TimeUnit.SECONDS);
		editSPDialog.remoteSupportSettings.remoteSupportProxyNameIpAddressTextField.clearText();
		editSPDialog.remoteSupportSettings.remoteSupportProxyPortTextField.clearText();
		// As with DNS, the user and password are cleared only if authentication was just switched
		// on.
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
	 * Two entry paths exist: with the dialog open, Apply is clicked and the dialog must close;
	 * already on the details page, apply counts as done. If neither holds, false is returned
	 * without polling.
	 */
	public boolean applyWithAllTextFieldsEnabled() {
		boolean returnValue = false;
		int i = 0;
		String errorStatusValue = null;
		String okStatusValue = null;
		boolean okStatus = false;
		boolean errorStatus = false;
		if (editSPDialog.isAvailable(2)) {
			Utility.log("Clicking on 'Apply' button to make necessary changes");
			editSPDialog.applyButton.click();
			Utility.sleep(3, TimeUnit.SECONDS);
			returnValue = Verify.logAndCompare(editSPDialog.isClosed(), SPHelper.SUCCESS
					+ "Edit SP dialog is closed", SPHelper.ERROR + "Edit SP dialog is not closed");
		} else if (serviceProcessorSettingDetails.setupProgressIcon.exists(2)) {
			Utility.log("Already on SP setup details page");
			returnValue = true;
			Utility.sleep(3, TimeUnit.SECONDS);
		}
		if (returnValue && serviceProcessorSettingDetails.setupProgressIcon.exists(2)) {

			Utility.log("The Setup Progress Detail Icon Exist");
			boolean iconClassPresent = false;
			Utility.log("Waiting until the setup is completed");
			// The icon is polled every 30 seconds. The loop ends only on ok, on error, or on
			// warning with the warning icon visible. Any other value keeps it polling.
			while (!iconClassPresent) {
				Utility.sleep(30, TimeUnit.SECONDS);
				String iconClass = serviceProcessorSettingDetails.setupProgressIcon.getIconValue();
				if (iconClass.equals("hp-status-ok")) {
					Utility.log("Setup Completed Successfully");
					iconClassPresent = true;
					returnValue = true;
				} else if (iconClass.equals("hp-status-warning")) {
					// If the warning icon does not appear, the status is read again on the next
					// pass.
					if (serviceProcessorSettingDetails.setupProgressWarningIcon.exists(5)) {
						Utility.log("Setup Completed with WARNING");
						iconClassPresent = true;
						returnValue = true;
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
	 * Checks the defaults: network speed selection, DNS on, proxy off. Only if all hold is the
	 * proxy switched on to inspect the protocol default and the authentication toggle.
	 */
	public boolean verifyDefaultStateOfNetworkSection(String expectedNetworkSpeedItem,
			String expectedProtocolItem) {

		boolean returnValue = false;
		Utility.log("Verifying Network Speed menu exists and is enabled or not.");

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
		// &= keeps evaluating, so the DNS and proxy states are logged even after a speed-menu
		// failure.
		returnValue &= Verify
				.logAndCompare(
						editSPDialog.networkSettingsSection.dnsButtonToggle.isToggleOn(),
						SPHelper.SUCCESS + "The default state of DNS toggle button is Enabled",
						SPHelper.ERROR
								+ "Expected- default state of DNS toggle button is Enabled,Actual- Is Disabled.");

		returnValue &= Verify.logAndCompare(
				!editSPDialog.remoteSupportSettings.proxyServerButtonToggle.isToggleOn(),
				"The default state of Proxy server toggle button is Disabled",
				"Expected- default state of Proxy server toggle button is Disabled,Actual- Is Enabled.");
		if (returnValue) {
			Utility.log("Enabling the proxy server toggle button");
			editSPDialog.remoteSupportSettings.proxyServerButtonToggle.click();
			Utility.log("Verifying the protocol menu exists or not");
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
			// Runs whenever the proxy was switched on above, even if the protocol checks failed,
			// so the dialog is left with the proxy off.
			Utility.log("Setting the proxy server button back to default state");
			editSPDialog.remoteSupportSettings.proxyServerButtonToggle.click();
		}

		return returnValue;
	}

	/**
	 * Returns false at once if the Set Manually radio button is missing. The time zone menu is
	 * checked only when it exists.
	 */
	public boolean verifyDefaultStateOfTimeAndDateSection() {
		boolean returnValue = false;
		Utility.log("Verifying the Set manually radio-button exists or not");
		returnValue = Verify.verifyTrue("The \"Set Manually\" Radio-button exists.",
				editSPDialog.timeZoneAndDateSettings.manuallyRadioButton.exists(2));
		if (returnValue) {
			// verify default selection of radio-buttons
			Utility.log("Verifying the default selection of Time zone radio-button");
			returnValue = Verify.logAndCompare(
					editSPDialog.timeZoneAndDateSettings.manuallyRadioButton.isSelected(),
					"The \"Set Manually\" radio-button is selected by default.",
					"The \"Set Manually\" radio-button is not selected by default.");

			Utility.log("Verifying the Time Zone Menu exists and is enabled or not.");
			// &= keeps the radio-button result: a passing menu check cannot hide an unselected
			// default.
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

}
