package com.hp.sp.test.helpers.sssc;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Globals;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;
import com.hp.tpd.test.uipiano.screens.service.serviceprocessor.dialogs.EditSPDialog;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

/**
 * This EditSPE2EHelper class contains the generic reusable functions for the Edit SP dialog
 */
public class EditSPE2EHelper {

	/**
	 * Every method dereferences editSPDialog, and nothing in this class assigns it, so callers
	 * must set it before calling any method here.
	 */
	SPHelper spHelper = new SPHelper();
	EditSPDialog editSPDialog;
	
	/**
	 * clickCloseIconOfTable reads columnName to find the name column, and this class never assigns
	 * it, so it must hold that column's header text before that call.
	 */
	String columnName;
	int columnIndex;

	/**
	 * This function set the firewall IP address of EditSP
	 * 
	 * @param firewallIp
	 * @return true or false
	 */
	public boolean setFirewallIP(final String firewallIp) {
		boolean returnValue = false;

		editSPDialog.editSelectorMenu.selectItem("Service Processor Firewall");

		// && skips reading isEnabled when the button does not appear within 2 seconds.
		returnValue = Verify
				.verifyTrue("The Add button exists", editSPDialog.firewallSettings.firewallRuleAddButton.exists(2))
				&& Verify.logAndCompare(editSPDialog.firewallSettings.firewallRuleAddButton.isEnabled(), "The Add button of firewall section is enabled by default",
						"Expected- The Add button of firewall section is Disabled, Actual- is disabled.");

		if (returnValue) {
			Utility.log("Clicking the Add button");
			editSPDialog.firewallSettings.firewallRuleAddButton.click();

			Utility.log("Checking the Add Firewall Rule Dialog window is available or not.");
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

		boolean returnValue = false;

		// Disabling any toggle button enabled
		if (editSPDialog.remoteSupportSettings.proxyServerButtonToggle.isToggleOn()) {
			// Only the proxy toggle's state is tested, and the policy toggle is clicked along with
			// it. Each click flips that toggle's current state.
			editSPDialog.remoteSupportSettings.proxyServerButtonToggle.click();
			editSPDialog.remoteSupportSettings.policyServerButtonToggle.click();
		}

		// Setting the valid Proxy Server with Port and Protocol
		setEditDialogWithProxyServerEnabled(validprotocol, validProxyServer, validProxyServerPort);

		// Setting proxy server Authentication
		setEditDialogWithProxyAuthenticationEnabled(validProxyServerAuthUser, validProxyServerAuthPwd);

		// The policy server gets the same host and port as the proxy server.
		setEditDialogWithPolicyServerEnabled(validProxyServer, validProxyServerPort);

		// Setting the valid Proxy Server with Port and Protocol
		setEditDialogWithPolicyMgrProxyServerEnabled(validprotocol, validProxyServer, validProxyServerPort);

		// Setting proxy server Authentication
		setEditDialogWithPolicyMgrProxyServerAuthEnabled(validProxyServerAuthUser, validProxyServerAuthPwd);

		return returnValue;
	}

	/**
	 * This function Verifies Edit SP Dialog in which Send Email Notification is enabled and set with valid Mail host name/IP and Mail host domain
	 * 
	 * @param validMailHost
	 * @param validMailHostDomain
	 */
	public boolean setEditDialogWithSendEmailNotificationChecked(final String validMailHost, final String validMailHostDomain) {
		boolean returnValue = false;

		// Checking for Enabled of toggle button
		returnValue = Verify.verifyTrue("The email notification toggle button is enabled",
				editSPDialog.remoteSupportSettings.emailNotificationToggleButton.isToggleOn());

		if (returnValue) {
			// Removing existing values from mail host name/ip field and domain text field
			editSPDialog.remoteSupportSettings.mailHostNameIPTextField.clearText();
			editSPDialog.remoteSupportSettings.mailHostDomainTextField.clearText();

			// If no mail server is configured, the notification toggle is disabled
			if (SPHelper.spConfig.getMailServer() == "") {

				Utility.log("Disabling the Send Email Notification toggle button as no mail server IP value is available.");
				// The check above guarantees the toggle is on here, so this click turns it off.
				editSPDialog.remoteSupportSettings.emailNotificationToggleButton.click();
			} else {

				// Setting the valid Mail host name/IP
				if (editSPDialog.remoteSupportSettings.mailHostNameIPTextField.exists(2)) {
					Utility.log("Entering valid Mail host name/IP name " + SPHelper.spConfig.getMailServer());
					editSPDialog.remoteSupportSettings.mailHostNameIPTextField.setText(SPHelper.spConfig.getMailServer());
				} else {
					Utility.warning("The Mail host name/IP textfield doesn't exists");
					// A missing field sets the result to false, but the domain field is still
					// tried, so both warnings can appear.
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
		boolean returnValue = false;

		int activityCount = 0;

		Utility.sleep(2L, TimeUnit.SECONDS);

		// Selecting Network settings select item from the selector menu
		editSPDialog.editSelectorMenu.selectItem("Network Settings");



		// Selecting the another Menu value
		Utility.log("Verifying for Selector menu change");
		String actualNwSpeed = editSPDialog.networkSettingsSection.networkSpeedMenu.selectedText();
		String newNwSpeed = "1000Mb/s";
		Utility.log("Selecting different value in Network speed");
		editSPDialog.networkSettingsSection.networkSpeedMenu.selectItem(newNwSpeed);

		// A change counts only when the speed actually differs. If the menu already showed
		// 1000Mb/s, selecting it again adds nothing.
		if (!newNwSpeed.equals(actualNwSpeed)) {
			Utility.log("Verify for increase in count");
			activityCount++;
		}

		// Verifying for one toggle button change
		Utility.log("Verifying for toggle button change");
		editSPDialog.networkSettingsSection.dnsButtonToggle.click();

		// Verifying for the activity count if changes were done
		Utility.log("Verify for increase in count");
		// A click always flips the DNS toggle, so it always counts as one change.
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
		editSPDialog.gearBoxButton.click();

		// The screenshot is taken after the gear box opens, so it records the table the count is
		// compared against.
		Globals.browser.takeScreenShot("Gear Box table");

		// Verifying the activity count if matches or not
		Utility.log("Actual Activity count :: " + editSPDialog.gearBoxCount.getText());
		// parseInt throws NumberFormatException if the gear box badge text is empty or not a whole
		// number. The method returns true only on an exact match, for example 4 expected changes
		// against a badge of "4".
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

			// Index 1 assumes the handle list has the console tab first and the help tab second.
			// If the help icon opens no new tab, get(1) throws IndexOutOfBoundsException.
			Globals.browser.getDriver().switchTo().window(tabs.get(1));

			// Waiting for 10 seconds
			Utility.log("Waiting for 10 seconds as help may take time to open");
			Utility.sleep(10L, TimeUnit.SECONDS);

			// Getting the title text of the Help tab
			actualHelpTabTitle = Globals.browser.getDriver().getTitle();

			// Closing the tab
			Utility.log("Closing the help tab");
			// close() closes the help tab but leaves the driver pointing at it, so the switch back
			// to tabs.get(0) must come straight after. The title is read before this line because
			// a closed tab can no longer answer getTitle().
			Globals.browser.getDriver().close();

			// Switching driver focus to the previous tab i.e Service console tab
			Globals.browser.getDriver().switchTo().window(tabs.get(0));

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

		boolean returnValue = false;
		//Selecting the Credentials from the selector menu
		editSPDialog.editSelectorMenu.selectItem("Credentials");
		Utility.sleep(1L, TimeUnit.SECONDS);
		// Verifying the expander button and its collapse mode
		returnValue = Verify.verifyTrue("Hppartner expander button exists.", editSPDialog.credentialsSettings.hppartnerExpanderButton.exists(2))
				&& Verify.logAndCompare(!editSPDialog.credentialsSettings.hppartnerExpanderButton.isExpanded(), "The hppartner credentials fieldset is collapsed",
						"Expected: The hppartner credentials fieldset is collapsed,Actual: is Expanded.");

		if (returnValue) {
			// Expanding the hppartner credentials
			Utility.log("Expanding the hppartner Credentials");
			if (Globals.browser.isIE()) {
			    Utility.log("** Browser is IE.");
			    boolean objectThere = false;
			    WebElement expanderButton = null;
			    try {
                    // Waits up to 30 seconds for the label to become visible. A timeout or any
                    // other exception is swallowed and leaves objectThere false, so a missing
                    // button is only logged and the field checks below still run.
                    expanderButton = (WebElement) (new WebDriverWait(Globals.browser.getDriver(), 30))
                                    .until(ExpectedConditions.visibilityOfElementLocated(By.cssSelector("#ssmc-serviceconsole-spsettings-my-collapsible1 > label")));
                    objectThere = true;
                } catch (Exception e) {
                    objectThere = false;
                }
			    if (objectThere) {
				// On IE the label is clicked through JavaScript on the located element instead of
				// calling expand().
				Utility.log("Click on expander button with JavascriptExecutor.");
				((JavascriptExecutor) Globals.browser.getDriver()).executeScript("arguments[0].click(true);", expanderButton);
			    } else {
			        Utility.log("*** FAILURE: Expander button was not found.");
			    }
			} else {
			    editSPDialog.credentialsSettings.hppartnerExpanderButton.expand();
			}
			Utility.sleep(2L, TimeUnit.SECONDS);


			// The single & makes all three checks run and log their messages even when an earlier
			// one fails. Using && would hide the later results.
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

		boolean returnValue = false;

		// Verifying the automatically delete non critical files text field value
		returnValue = Verify.verifyTrue("The automatically delete non critical files text-field exists", editSPDialog.fileCleanupSettingsSection.autoDeleteTextField.exists(2));

		if (returnValue) {

			Utility.log("Entering the value in automatically delete non critical files textfeild ");
			editSPDialog.fileCleanupSettingsSection.autoDeleteTextField.clearText();
			// days is entered as plain decimal text with no range check. For example, 0 becomes
			// "0" and -1 becomes "-1".
			editSPDialog.fileCleanupSettingsSection.autoDeleteTextField.setText(String.valueOf(days));

			// A one second pause follows the entry, and the result reflects only whether the field
			// existed, not the value it accepted.
			Utility.sleep(1L, TimeUnit.SECONDS);
		}

		return returnValue;
	}

	/**
	 * This functions performs the action of clicking on delete icon
	 */
	public boolean clickCloseIconOfTable(final String firstName, final String lastName) {
		boolean returnValue = false;

		// Locating the column for the specific column
		columnIndex = editSPDialog.remoteSupportSettings.supportContactsTable.getColumnIndex(columnName);

		// Contact rows are labelled "Last, First". For example, first "Ann" and last "Lee" are
		// looked up as "Lee, Ann".
		String itemName = lastName + ", " + firstName;

		int rowIndex = editSPDialog.remoteSupportSettings.supportContactsTable.findItemInColumn(itemName, columnIndex);
		// Column 5 of the contacts table holds the close button. It is checked and clicked in the
		// same row found by name.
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

		// This initial true is overwritten by the checkbox state before it is ever read.
		boolean returnValue = true;


		//Selecting the Network Settings from the select menu control of Edit Dialog

		editSPDialog.editSelectorMenu.selectItem("Network Settings");

		//Verifying the IPV6 check-box is enable mode or not
		returnValue = editSPDialog.networkSettingsSection.ipv6CheckBox.isChecked();


		if (returnValue == false) {
			Utility.log("IPV6 Toggle is disabled now Enabling");
			editSPDialog.networkSettingsSection.ipv6CheckBox.check();
			// The box is read again after check() so that a click with no effect leads to the else
			// branch and a false result.
			returnValue = editSPDialog.networkSettingsSection.ipv6CheckBox.isChecked();
		}

		if (returnValue) {
			// Clear Exisiting value and Set A Valid IPV6 address

			if (editSPDialog.networkSettingsSection.ipV6TextField.exists(2)) {
				// Each missing field sets the result to false, but the remaining fields are still
				// filled.
				editSPDialog.networkSettingsSection.ipV6TextField.clearText();
				// The log shows the value exactly as passed in, while the field receives it
				// without U+200B and surrounding spaces.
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

		boolean returnValue = true;

		//Selecting the Network Settings from the select menu control of Edit Dialog
		editSPDialog.editSelectorMenu.selectItem("Network Settings");

		//Verify the DNS button Toggle should be enabled
		returnValue = editSPDialog.networkSettingsSection.dnsButtonToggle.isToggleOn();

		if (returnValue == false) {
			Utility.log("DNS Toggle Button is not Enable,Now Enabling");
			// toggle() turns DNS on, and the re-read below confirms it. If DNS is still off,
			// nothing is entered.
			editSPDialog.networkSettingsSection.dnsButtonToggle.toggle();
			returnValue = editSPDialog.networkSettingsSection.dnsButtonToggle.isToggleOn();

		}

		if (returnValue) {

			// This test uses the configured DNS domain, not the DNSDomain argument. With no domain
			// configured, the toggle that was just ensured on is clicked back off and no servers
			// are set.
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
					// dnsServers needs at least one entry, and an empty array throws
					// ArrayIndexOutOfBoundsException here. Entries after the second are ignored.
					editSPDialog.networkSettingsSection.dnsServer1TextField.setText(dnsServers[0]);
				} else {
					Utility.warning("The DNS Server 1 textfield doesn't exists");
					returnValue = false;
				}

				// Setting the Alternate DNS server
				if (editSPDialog.networkSettingsSection.dnsServer2TextField.exists(2)) {
					Utility.log("Clearing the text of DNS Server2");
					editSPDialog.networkSettingsSection.dnsServer2TextField.clearText();
					// With a single server, the alternate field is left empty after clearing.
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

}
