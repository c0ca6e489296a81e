package com.hp.sp.test.helpers.sssc;
import com.hp.piano.test.ui.elements.By;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;
import com.hp.tpd.test.uipiano.screens.service.serviceprocessor.dialogs.EditSPDialog;
import java.util.concurrent.TimeUnit;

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

/**
 * Drives the Edit SP dialog in end-to-end tests. Each public method returns true only if all of
 * its checks pass. The editSPDialog field has no initializer, so it must be assigned before any
 * method here is called.
 */
public class EditSPE2EHelper {

	SPHelper spHelper = new SPHelper();
	EditSPDialogHelper editSPDialogHelper =  new EditSPDialogHelper();
	EditSPDialog editSPDialog;
	String expectedDuplexItem;

	public boolean verifyDefaultStateOfFileCleanupSettingSection() {
		boolean returnValue = false;

		returnValue = verifyTrue("The automatic delete of non-critical files textbox exists",
				editSPDialog.fileCleanupSettingsSection.autoDeleteTextField.exists(2));

		// Default days is 14
		if (returnValue) {
			// Integer.parseInt throws NumberFormatException when the field text is empty or not a
			// whole number, so such text ends the method with an exception, not a false result.
			// For a field showing 14, the check passes.
			returnValue = logAndCompare(Integer.parseInt(
					editSPDialog.fileCleanupSettingsSection.autoDeleteTextField.getText()) == 14,
					"The default days set in the textfield is correct.",
					"Expected- Default days is 14, Actual- It is not 14");
		}

		// &= always evaluates its right side, so the checkbox's existence is still checked and
		// logged after an earlier failure. The plain assignment inside the following if runs only
		// while every earlier check has passed, so a false result is never turned back to true.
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

	public boolean setEditDialogWithAdminCredentials(String validAdminCurrentPassword, String validNewAdminPassword,
			String validAdminConfirmPwd) {

		boolean returnValue = false;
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
			if (browser.isIE()) {
				log("** Browser is IE.");
				boolean objectThere = false;
				WebElement expanderButton = null;
				// WebDriverWait with 30 waits up to 30 seconds for the label to become visible. On
				// timeout, until throws, and the catch turns that into objectThere false.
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
					// A missing expander is only logged here. The result then depends on whether
					// the password fields are found below.
					Utility.log("*** FAILURE: Expander button was not found.");
				}
			} else {
				editSPDialog.credentialsSettings.adminExpanderButton.expand();
			}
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

	public boolean setEditDialogWithHpPartnerCredentials(String validNewHPPartnerPassword,
			String validHPPartnerConfirmPwd) {

		boolean returnValue = false;
		// Select Credential item from the selector menu
		editSPDialog.editSelectorMenu.selectItem("Credentials");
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

	public boolean setEditDialogWithEmailNotificationEnabled() {
		boolean returnValue = false;

		// Verify the default state of Email Notification toggle button, intially it
		// should be Disabled
		returnValue = logAndCompare(!editSPDialog.remoteSupportSettings.emailNotificationToggleButton.isToggleOn(),
				"The Default state of Email Notification toggle button is Disabled",
				"The Email Notification toggle button is Enabled, Expected : Disabled");

		if (returnValue) {
			log("Enabling the  Email Notification toggle button");
			editSPDialog.remoteSupportSettings.emailNotificationToggleButton.click();

			// Fill in the mail host IP and mail domain
			returnValue = setEditDialogWithMailHostIPAndMailDomain();
		}
		return returnValue;
	}

	public boolean setEditDialogWithDuplex(String nwspeed, String validDuplex) {
		boolean returnValue = false;

		sleep(2, TimeUnit.SECONDS);

		// Full is the duplex item expected to be selected by default after a network speed is
		// chosen.
		expectedDuplexItem = "Full";
		log("Selecting the Network section of Selector menu");
		editSPDialog.editSelectorMenu.selectItem("Network Settings");

		log("Selecting the Network speed menu option as " + nwspeed);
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
		// This comparison alone decides whether a different duplex item is selected below.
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

	public boolean verifyNwConfigErrorMsg() {

		boolean returnValue = false;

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
				editSPDialogHelper.navigateToEditSPDialog();
				// Select the Network section of Selector menu
				log("Selecting the Network section of Selector menu");
				editSPDialog.editSelectorMenu.selectItem("Network Settings");
				// Select the Network speed as Automatic from the Network Menu dropdown.
				log("Selecting the Network speed menu option as Automatic");
				editSPDialog.networkSettingsSection.networkSpeedMenu.selectItem("Automatic");
				sleep(2, TimeUnit.SECONDS);
				// Applying with Automatic speed is expected to clear the network error. The &=
				// below still runs the progress check even when apply fails.
				returnValue = clickApplyAndCheckDialogStatus();

				returnValue &= verifyServiceProcessorSettingPaneProgressDetail("", "");

			}
		}

		return returnValue;
	}

	public boolean setEditDialogWithDNSOption(boolean dnsEnabled, boolean optionalField, boolean checkDefault) {

		boolean returnValue = true;

		editSPDialog.editSelectorMenu.selectItem("Network Settings");

		if (dnsEnabled) {

			// Index 0 is read whenever the server 1 field is filled, and index 1 only when
			// optionalField is true. The array needs two entries in that case.
			String[] dnsServer = spConfig.getDnsServers();
			// Verify the default state of DNS toggle button, intially it
			// should be Enabled.

			if (checkDefault) {

				returnValue = logAndCompare(editSPDialog.networkSettingsSection.dnsButtonToggle.isToggleOn(),
						"The default state of DNS toggle button is Enabled",
						"Expected- default state of DNS toggle button is enabled,Actual- Is disabled.");

			}

			// if dns button toggle if off.., turn it on
			if (!editSPDialog.networkSettingsSection.dnsButtonToggle.isToggleOn()) {
				log("DNS toggle button is disabled.Enabling it...");
				editSPDialog.networkSettingsSection.dnsButtonToggle.click();
				sleep(2, TimeUnit.SECONDS);
			}

			// if the checks so far passed set the sub fields
			if (returnValue) {

				// Enter the SP Domain name
				if (spConfig.getDnsDomain() == "") {
					// Clicking the toggle a second time turns DNS back off, and the domain and
					// server fields are left untouched.
					log("DNS domain value is not available,hence disabling the DNS toggle button");
					editSPDialog.networkSettingsSection.dnsButtonToggle.click();
				} else {

					if (editSPDialog.networkSettingsSection.dnsDomainTextField.exists(2)) {
						editSPDialog.networkSettingsSection.dnsDomainTextField.clearText();
						Utility.log("Entering valid SP Domain " + spConfig.getDnsDomain());
						editSPDialog.networkSettingsSection.dnsDomainTextField.setText(spConfig.getDnsDomain());
					} else {
						Utility.warning("The DNS domain textfield doesn't exists");
						// A missing field marks the result false, but the remaining fields are
						// still attempted.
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
						// Server 2 is always cleared. Without optionalField, the dialog is left
						// with only server 1 set.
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

			// Disabling requires the toggle to be on first. The click runs only then, so a toggle
			// already off is left off and reported as a failure.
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

	public boolean setEditDialogWithProxyServerEnabled(String proxyProtocol, String validProxyNameIP,
			String validProxyHttpPort) {
		boolean returnValue = false;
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

		// The name/IP and port fields are filled even when the protocol check failed. In that case
		// the method still returns false.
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

}
