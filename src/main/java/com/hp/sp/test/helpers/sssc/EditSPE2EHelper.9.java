package com.hp.sp.test.helpers.sssc;

import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;
import com.hp.tpd.test.uipiano.screens.service.serviceprocessor.dialogs.EditSPDialog;
import java.util.concurrent.TimeUnit;

/**
 * Drives the Edit Service Processor dialog in UI tests. Each boolean method joins its checks into
 * one result and still runs its later steps after an early failure.
 */
public class EditSPE2EHelper {
    SPHelper spHelper = new SPHelper();

    /**
     * Never assigned in this class, so it must be set before any method here is called, or the
     * first dialog access throws a NullPointerException.
     */
    EditSPDialog editSPDialog;

    /**
     * Method to set using NTP server is validated
     *
     * @param networkTimeServer
     *            Network time server
     * @param timezone
     *            time zone
     * @return if success return true, otherwise return false.
     */
    public boolean setEditDialogWithNTPServerAgentValues(String[] networkTimeServer, String timezone) {
        boolean value = false;
        // networkTimeServer must not be null and must hold at least one entry. Index 0 is read
        // whenever the primary field is reachable, and entries past index 2 are ignored.
        System.out.println("llllllllll::" + networkTimeServer.length);
        editSPDialog.editSelectorMenu.selectItem("Date and Time");
        Utility.log("Wait for 2 sec to scroll Time and Date section");
        // Gives the Date and Time section time to scroll into view before its controls are
        // checked.
        Utility.sleep(2, TimeUnit.SECONDS);

        value = Verify.verifyTrue("The \"Set Using NTP Server\" Radio-button exists.",
                editSPDialog.timeZoneAndDateSettings.NTPRadioButton.exists(2));

        // value stays true only if the NTP radio button both exists and is already selected.
        // Otherwise the button is selected below.
        value &= editSPDialog.timeZoneAndDateSettings.NTPRadioButton.isSelected();
        if (!value) {
            Utility.log("@@@@@@@@@@@@@@@@@@@@@@@@@@@");
            Utility.log("Selecting the \"Set Using NTP Server\" as Time and Date Server Type Radio Button");
            editSPDialog.timeZoneAndDateSettings.NTPRadioButton.select();
            Utility.log("The \"Set Using NTP Server\" Radio-button is selected");
            // When this branch runs, value is reset from the selection state alone. A failed
            // existence check above then no longer counts against the result.
            value = editSPDialog.timeZoneAndDateSettings.NTPRadioButton.isSelected();

        }

        // The && skips the isEnabled check when the field is missing. The &= is not short-circuit,
        // so every later field is still checked and logged after one fails, but no text is typed
        // into it.
        value &= Verify.verifyTrue("Network Time Server textfield exists", editSPDialog.timeZoneAndDateSettings.NTPServerTextField.exists(2))
                && Verify.logAndCompare(editSPDialog.timeZoneAndDateSettings.NTPServerTextField.isEnabled(),
                        "Network Time Server textfield is enabled", "Expected- Network Time Server textfield is enabled, Actual- Is Diabled");
        if (value) {
            Utility.log("Entering valid Network Time Server " + networkTimeServer[0]);
            // Cleared first so the new server name replaces the old text instead of being appended
            // to it.
            editSPDialog.timeZoneAndDateSettings.NTPServerTextField.clearText();
            editSPDialog.timeZoneAndDateSettings.NTPServerTextField.setText(networkTimeServer[0]);
        }

        value &= Verify.verifyTrue("Network Time Server textfield exists", editSPDialog.timeZoneAndDateSettings.NTPOpt1ServerTextField.exists(2))
                && Verify.logAndCompare(editSPDialog.timeZoneAndDateSettings.NTPOpt1ServerTextField.isEnabled(),
                        "Network Time Server textfield Optional1 is enabled", "Expected- Network Time Server textfield is enabled, Actual- Is Diabled");
        if (value) {
            // The first optional server is filled only when at least two servers are given.
            if (networkTimeServer.length > 1) {
                Utility.log("Entering valid Network Time Server " + networkTimeServer[1]);
                editSPDialog.timeZoneAndDateSettings.NTPOpt1ServerTextField.clearText();
                editSPDialog.timeZoneAndDateSettings.NTPOpt1ServerTextField.setText(networkTimeServer[1]);
            }
        }

        value &= Verify.verifyTrue("Network Time Server textfield exists", editSPDialog.timeZoneAndDateSettings.NTPOpt2ServerTextField.exists(2))
                && Verify.logAndCompare(editSPDialog.timeZoneAndDateSettings.NTPOpt2ServerTextField.isEnabled(),
                        "Network Time Server textfield Optional2 is enabled", "Expected- Network Time Server textfield is enabled, Actual- Is Diabled");
        if (value) {
            // The second optional field is always emptied when it is reachable, but the first
            // optional field is left as it was when no second server is given. For {"a"}, the
            // primary becomes "a", optional 1 keeps its old text and optional 2 ends up blank.
            editSPDialog.timeZoneAndDateSettings.NTPOpt2ServerTextField.clearText();
            if (networkTimeServer.length > 2) {
                System.out.println("VVVVVVVVVVVVVVVVVVVVV:" + networkTimeServer[2]);
                Utility.log("Entering valid Network Time Server " + networkTimeServer[2]);
                editSPDialog.timeZoneAndDateSettings.NTPOpt2ServerTextField.setText(networkTimeServer[2]);
            }
        }

        Utility.log("Verifying the time zone menu exists and is enabled.");
        value &= Verify.verifyTrue("The time zone menu exists", editSPDialog.timeZoneAndDateSettings.timeZoneMenu.exists(2))
                && Verify.logAndCompare(editSPDialog.timeZoneAndDateSettings.timeZoneMenu.isEnabled(), "The time zone menu is enabled",
                        "Expected- Time zone menu is enabled, Actual- Is Diabled");

        if (value) {
            Utility.log("Select time zone from the Time Zone menu");
            // timezone must match the text of an item in the time zone menu.
            editSPDialog.timeZoneAndDateSettings.timeZoneMenu.selectItem(timezone);
            Utility.log("The selected timezone is:" + editSPDialog.timeZoneAndDateSettings.timeZoneMenu.selectedText());
        }
        return value;
    }

    /**
     * Sets the IPv6 mail host and mail domain in the Support section.
     *
     * @return if success return true, otherwise return false.
     */
    public boolean setEditDialogWithMailHostIPAndMailDomain_IPV6() {
        boolean value = false;

        Utility.log("Selecting 'Support' drop down menu.");
        editSPDialog.editSelectorMenu.selectItem("Support");
        Utility.sleep(3, TimeUnit.SECONDS);

        // Email notification is turned on before the mail fields are looked for, so they are
        // checked with notification enabled.
        if (!editSPDialog.remoteSupportSettings.emailNotificationToggleButton.isToggleOn()) {
            Utility.log("Enabling email notification toggle button.");
            editSPDialog.remoteSupportSettings.emailNotificationToggleButton.click();
        }

        value = Verify.logAndCompare(editSPDialog.remoteSupportSettings.mailHostNameIPTextField.exists(2), "The Mail host name/IP textfield exists",
                "The Mail host name/IP textfield doesn't exists");
        if (value) {
            editSPDialog.remoteSupportSettings.mailHostNameIPTextField.clearText();
            Utility.log("Entering valid Mail host name/IP name " + spHelper.spConfig.getMailServerIPv6());
            editSPDialog.remoteSupportSettings.mailHostNameIPTextField.setText(spHelper.spConfig.getMailServerIPv6());
        }

        value &= Verify.logAndCompare(editSPDialog.remoteSupportSettings.mailHostDomainTextField.exists(2), "The Mail host Domain textfield exists",
                "The Mail host Domain textfield doesn't exists");
        if (value) {
            editSPDialog.remoteSupportSettings.mailHostDomainTextField.clearText();
            Utility.log("Entering valid Mail Host Domain " + spHelper.spConfig.getMailDomainIPv6());
            editSPDialog.remoteSupportSettings.mailHostDomainTextField.setText(spHelper.spConfig.getMailDomainIPv6());
        }
        // The test-email toggle is turned off only when both mail fields were found and filled.
        if (value) {
            if (editSPDialog.remoteSupportSettings.sendTestEmailButtonToggle.isToggleOn()) {
                Utility.log("Disabling send test email toggle button.");
                editSPDialog.remoteSupportSettings.sendTestEmailButtonToggle.click();
            }
        }
        return value;
    }

    /**
     * hpepartnerUser is trying to validate Credential Section which should not be present in HPE Partner User.
     *
     * @return if success return true, otherwise return false.
     */
    public boolean verifyCredentialSectionForHPEPartnerUser() {
        boolean value = false;

        Utility.log("Verifying credential menu item not available in selector menu");
        // value is true when the Credentials item is absent, which is the expected state here.
        value = editSPDialog.editSelectorMenu.containsMenuItem("Credentials") != true;

        value = Verify.logAndCompare(value, spHelper.SUCCESS + "Credential menu item does not exists as Expected",
                spHelper.ERROR + "Actual: Credential menu item exists. Expected: Credential menu item should not exist");

        // The password fields are checked only after the menu item is confirmed absent. All three
        // are checked and logged even if one of them is present.
        if (value) {
            Utility.log("Verifying the password fields");
            value = Verify.logAndCompare(editSPDialog.credentialsSettings.hppartnerCurrentPwdTextField.exists(2) != true,
                    spHelper.SUCCESS + "The hpepartner current Password textfield does not exists as Expected",
                    spHelper.ERROR
                            + "The hpepartner Current Password textfield exists. Expected-The hpepartner current Password textfield should be unavailable for hpepartner user");
            value &= Verify.logAndCompare(editSPDialog.credentialsSettings.hppartnerNewPwdTextField.exists(2) != true,
                    spHelper.SUCCESS + "The hpepartner New Password textfield does not exists as Expected",
                    spHelper.ERROR
                            + "The hpepartner New Password textfield exists. Expected-The hpepartner New Password textfield should be unavailable for hpepartner user");
            value &= Verify.logAndCompare(editSPDialog.credentialsSettings.hppartnerConfirmPwdTextField.exists(2) != true,
                    spHelper.SUCCESS + "The hpepartner Confirm Password textfield does not exists as Expected",
                    spHelper.ERROR
                            + "The hpepartner Confirm Password textfield exists. Expected-The hpepartner Confirm Password textfield should be unavailable for hpepartner user");
        }

        return value;
    }

    /**
     * Method to check HQ access in Edit Service Processor dialog.
     * 
     * @param isSendSupportDataEnabled
     *            Send data support state
     * @param isHPERemoteAccessEnabled
     *            HPE remote access state
     * @return if success return true, otherwise return false
     */
    public boolean verifyHQAccess(boolean isSendSupportDataEnabled, boolean isHPERemoteAccessEnabled) {
        // Starts true and is never changed, so this method always returns true. The toggle
        // outcomes show only in the log.
        boolean value = true;

        editSPDialog.editSelectorMenu.selectItem("Network Settings");
        editSPDialog.editSelectorMenu.selectItem("Support");
        Utility.sleep(3, TimeUnit.SECONDS);
        // Each toggle is clicked only when its state differs from the wanted one, because a click
        // flips it. The toggles are read through spHelper.panel.editSPDialog, while the menu above
        // goes through editSPDialog.
        if (isHPERemoteAccessEnabled) {

            Utility.log("Verifying the state of 'HP remote support access' toggle button");

            if (!spHelper.panel.editSPDialog.remoteSupportSettings.hpRemoteSupportAccessButtonToggle.isToggleOn()) {
                Utility.log("'HP remote support access' toggle button is disabled");
                Utility.log("Hence, Enabling the HP remote support access toggle button");
                spHelper.panel.editSPDialog.remoteSupportSettings.hpRemoteSupportAccessButtonToggle.click();
                Utility.sleep(2, TimeUnit.SECONDS);
            } else {
                Utility.log("'HP remote support access' toggle button is enabled already");
            }

            // The send-support-data toggle is driven by its own flag in the same way whether
            // remote access is on or off.
            if (isSendSupportDataEnabled) {
                if (!spHelper.panel.editSPDialog.remoteSupportSettings.sendSupportDataButtonToggle.isToggleOn()) {
                    Utility.log("'Send support data to HPE' toggle button is disabled");
                    Utility.log("Hence, Enabling the Send support data to HPE toggle button");
                    spHelper.panel.editSPDialog.remoteSupportSettings.sendSupportDataButtonToggle.click();
                } else {
                    Utility.log("'Send support data to HPE' toggle button is enabled already");
                }
            } else {
                if (spHelper.panel.editSPDialog.remoteSupportSettings.sendSupportDataButtonToggle.isToggleOn()) {
                    Utility.log("'Send support data to HPE' toggle button is enabled");
                    Utility.log("Hence, Disabling the Send support data to HPE toggle button");
                    spHelper.panel.editSPDialog.remoteSupportSettings.sendSupportDataButtonToggle.click();
                } else {
                    Utility.log("'Send support data to HPE' toggle button is disabled already");
                }
            }

            // The test-email toggle is turned off only while email notification is on. Both
            // branches end with this same step.
            if ((spHelper.panel.editSPDialog.remoteSupportSettings.emailNotificationToggleButton.isToggleOn())
                    && (spHelper.panel.editSPDialog.remoteSupportSettings.sendTestEmailButtonToggle.isToggleOn())) {
                spHelper.panel.editSPDialog.remoteSupportSettings.sendTestEmailButtonToggle.click();
                Utility.sleep(5, TimeUnit.SECONDS);
            }
        } else {
            if (spHelper.panel.editSPDialog.remoteSupportSettings.hpRemoteSupportAccessButtonToggle.isToggleOn()) {
                Utility.log("'HP remote support access' toggle button is enabled");
                Utility.log("Hence, Disabling the HP remote support access toggle button");
                spHelper.panel.editSPDialog.remoteSupportSettings.hpRemoteSupportAccessButtonToggle.click();
                Utility.sleep(2, TimeUnit.SECONDS);
            } else {
                Utility.log("'HP remote support access' toggle button is disabled already");
            }

            if (isSendSupportDataEnabled) {
                if (!spHelper.panel.editSPDialog.remoteSupportSettings.sendSupportDataButtonToggle.isToggleOn()) {
                    Utility.log("'Send support data to HPE' toggle button is disabled");
                    Utility.log("Hence, Enabling the Send support data to HPE toggle button");
                    spHelper.panel.editSPDialog.remoteSupportSettings.sendSupportDataButtonToggle.click();
                } else {
                    Utility.log("'Send support data to HPE' toggle button is enabled already");
                }
            } else {
                if (spHelper.panel.editSPDialog.remoteSupportSettings.sendSupportDataButtonToggle.isToggleOn()) {
                    Utility.log("'Send support data to HPE' toggle button is enabled");
                    Utility.log("Hence, Disabling the Send support data to HPE toggle button");
                    spHelper.panel.editSPDialog.remoteSupportSettings.sendSupportDataButtonToggle.click();
                } else {
                    Utility.log("'Send support data to HPE' toggle button is disabled already");
                }
            }

            if ((spHelper.panel.editSPDialog.remoteSupportSettings.emailNotificationToggleButton.isToggleOn())
                    && (spHelper.panel.editSPDialog.remoteSupportSettings.sendTestEmailButtonToggle.isToggleOn())) {
                spHelper.panel.editSPDialog.remoteSupportSettings.sendTestEmailButtonToggle.click();
                Utility.sleep(5, TimeUnit.SECONDS);
            }
        }

        return value;
    }

    /**
     * Method to check DNS and Mail notification state. When DNS is disabled, mail notification and RAP forwarding
     * are turned off in the Support page.
     */
    public void verifyDNSAndMailNotification() {
        editSPDialog.editSelectorMenu.selectItem("Network Settings");
        // Acts only when DNS is off. With DNS on, nothing on the Support page is touched.
        if (!editSPDialog.networkSettingsSection.dnsButtonToggle.isToggleOn()) {
            Utility.log("DNS is disabled.So, verifying state of Send mail notification before applying the settings..");
            editSPDialog.editSelectorMenu.selectItem("Support");
            if (editSPDialog.remoteSupportSettings.emailNotificationToggleButton.isToggleOn()) {
                Utility.log("Mail notification toggle button is enabled..So disabling it");
                editSPDialog.remoteSupportSettings.emailNotificationToggleButton.click();
                Utility.sleep(2, TimeUnit.SECONDS);
            }
            // RAP forwarding is turned off only if the mail host field is still shown after email
            // notification has been disabled.
            if (editSPDialog.remoteSupportSettings.mailHostNameIPTextField.exists(2)) {
                Utility.log("Mail host name textfeild is still exists, hence checking for RAP forwarding toggle button");
                if (editSPDialog.remoteSupportSettings.rapForwardingButtonToggle.isToggleOn()) {
                    Utility.log("RAP forwarding toggle button is enabled..So disabling it");
                    editSPDialog.remoteSupportSettings.rapForwardingButtonToggle.click();
                    Utility.sleep(2, TimeUnit.SECONDS);
                }
            } else {
                Utility.log("No issue..Mail Notification is disabled");
            }
        }
    }

    /**
     * Method to verify proxy server status on transfer pane
     *
     * @param ip
     *            Proxy server ip
     * @param status
     *            Proxy server status
     * @return if success return true, otherwise return false.
     */
    public boolean verifyProxyServerStatusOnSPTransferPane(String ip, String status) {
        boolean value = false;

        Utility.log("Verifying the Service Processor Page is available or not.");
        spHelper.navigateToServiceProcessorPanel();

        value = Verify.logAndCompare(spHelper.panel.selectorMenu.exists(2), spHelper.SUCCESS + "Selector Menu is exist on SP overview page.",
                spHelper.ERROR + "Selector Menu does not exist on SP overview page.");

        if (value) {
            // Waits 30 seconds before opening Transfer. If the proxy entry is still missing, it
            // waits one more minute and then checks once more.
            Utility.sleep(30, TimeUnit.SECONDS);
            Utility.log("Selecting 'Transfer' from SP panel selector menu.");
            spHelper.panel.selectorMenu.selectItem("Transfer");

            if (!spHelper.panel.transferDetails.proxyServer.exists(2)) {
                Utility.sleep(1, TimeUnit.MINUTES);
            }
            value = Verify.logAndCompare(spHelper.panel.transferDetails.proxyServer.exists(2), spHelper.SUCCESS + "Proxy server status is exist on Transfer details pane.",
                    spHelper.ERROR + "Proxy server status does not exist on Transfer details pane.");
            if (value) {
                String actualIP = spHelper.panel.transferDetails.proxyServer.getText();
                String actualStatus = spHelper.panel.transferDetails.proxyServerStatus.getText();

                // Both comparisons are exact and case-sensitive. The status and the IP are each
                // checked and logged even when the other one fails.
                boolean ser = actualStatus.equals(status);
                value = Verify.logAndCompare(ser, spHelper.SUCCESS + "Proxy server status is as expected : " + status,
                        spHelper.ERROR + "Proxy server status is not as expected : " + status + " :: Actual " + actualStatus);

                boolean ip_status = actualIP.equals(ip);
                value &= Verify.logAndCompare(ip_status, spHelper.SUCCESS + "Proxy server ip as expected : " + ip,
                        spHelper.ERROR + "Proxy server ip is not as expected : " + ip + " :: Actual " + actualIP);

            }
        }

        return value;
    }
}
