package com.hp.sp.test.helpers.sssc;

import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;

import java.util.concurrent.TimeUnit;

/**
 * Drives the SP setup dialog end to end. Each fill method navigates to its own section first, then
 * reports through returnValue whether every checked control existed.
 */
public class InitializeSPE2EHelper extends InitializeSPHelper {

    String[] validNTP = null;
    /**
     * Static, so one SPHelper is shared by every instance of this helper.
     */
    static SPHelper spHelper = new SPHelper();
    ServiceProcessorConstants spConst = new ServiceProcessorConstants();

    /***Method for filling mandatory entries for Time and Date section***/
    public boolean fillMandatoryTimeandDatefields() {

        Utility.log("Selecting 'Time and Date' drop down");
        initSPDialog.dialogMenu.selectItem("Network Settings");
        initSPDialog.dialogMenu.selectItem("Date and Time");
        // Fixed waits give the dialog time to render a section before its controls are queried.
        // Shortening them can make the exists checks fail.
        Utility.sleep(5, TimeUnit.SECONDS);

        /***Case:setting the manually radio button***/
        returnValue = Verify.verifyTrue("Set Manually radio-button is by default unselected", !(initSPDialog.dateAndTimeSettingsSection.manuallyRadioButton.isSelected()));
        if (returnValue) {
            Utility.log("Selecting the Set Manually radio-button");
            initSPDialog.dateAndTimeSettingsSection.manuallyRadioButton.select();
            Utility.sleep(3, TimeUnit.SECONDS);

            returnValue &= verifyCountryMenu(datasheet.get("Country1"));

            /***Case:Verifying the current time and date button and "Now" button***/
            initSPDialog.dialogMenu.selectItem("Date and Time");
            Utility.sleep(2, TimeUnit.SECONDS);

            // returnValue accumulates with &=, so one failed check skips every later click in this
            // method, while the existence checks themselves still run and log.
            returnValue &= Verify.logAndCompare(initSPDialog.dateAndTimeSettingsSection.currentTimeDateButton.exists(2),
                    SPHelper.SUCCESS + "'Current Time and Date' textfield exists.",
                    SPHelper.ERROR + "'Current Time and Date' textfield does not exist.");

            if (returnValue) {
                Utility.log("Clicking on 'Current time and Date' button");
                Utility.sleep(5, TimeUnit.SECONDS);
                initSPDialog.dateAndTimeSettingsSection.currentTimeDateButton.click();
            }

            Utility.sleep(5, TimeUnit.SECONDS);
            returnValue &= Verify.logAndCompare(initSPDialog.dateAndTimeSettingsSection.timeAndDatePopup.nowButton.exists(10),
                    SPHelper.SUCCESS + "Now button exists.",
                    SPHelper.ERROR + "Now button does not exist.");
            if (returnValue) {
                Utility.log("Clicking on now button of 'Current time and Date' popup");
                initSPDialog.dateAndTimeSettingsSection.timeAndDatePopup.nowButton.click();
            }

            // This log runs even when the popup was never opened, because it is not gated on
            // returnValue.
            Utility.log("The current selected date and time are:" + initSPDialog.dateAndTimeSettingsSection.timeAndDatePopup.calendar.getSelectedDate() + "  " + initSPDialog.dateAndTimeSettingsSection.timeAndDatePopup.timeData.getText());
            returnValue &= Verify.logAndCompare(initSPDialog.dateAndTimeSettingsSection.timeAndDatePopup.doneButton.exists(2),
                    "Done button for 'time and date popup' exists",
                    SPHelper.ERROR + "Done button for 'time and date popup' does not exist");

            /***Case:after setting the actual date and time,click on done button***/
            if (returnValue) {
                Utility.log("Clicking on done button of 'Current time and Date' popup");
                initSPDialog.dateAndTimeSettingsSection.timeAndDatePopup.doneButton.click();
            }

            /***Case:verifying the timezone menu and selection of the datasheet timezone***/
            returnValue &= Verify.logAndCompare(initSPDialog.dateAndTimeSettingsSection.timeZoneMenu.exists(5),
                    SPHelper.SUCCESS + "Timezone menu exists",
                    SPHelper.ERROR + "Timezone menu does not exists");

            if (returnValue) {
                // Waits before choosing the datasheet's TimeZone1 entry, because the menu is
                // filled after the popup closes.
                Utility.sleep(10, TimeUnit.SECONDS);
                initSPDialog.dateAndTimeSettingsSection.timeZoneMenu.selectItem(datasheet.get("TimeZone1"));
            }


        }
        return returnValue;
    }

    /***Method for filling mandatory NTP/Time zone fields***/
    public boolean fillNTPFields(boolean isTimeZone) {

        /***Case:Selecting NTP Server radio button***/
        initSPDialog.dialogMenu.selectItem("Date and Time");
        returnValue = Verify.logAndCompare(initSPDialog.dateAndTimeSettingsSection.ntpRadioButton.exists(2),
                SPHelper.SUCCESS + "NTP radio button exist",
                SPHelper.ERROR + "NTP radio button does not exist");

        // The NTP server fields are filled only when the NTP radio button was already selected.
        // When it is selected here, the server fields are left as the dialog shows them.
        if (returnValue) {
            if (!(initSPDialog.dateAndTimeSettingsSection.ntpRadioButton.isSelected())) {
                Utility.sleep(5, TimeUnit.SECONDS);
                Utility.log("Selecting NTP server radio button");
                initSPDialog.dateAndTimeSettingsSection.ntpRadioButton.select();
            } else {
                Utility.log("NTP radio-buton is already selected");

                returnValue = Verify.logAndCompare(initSPDialog.dateAndTimeSettingsSection.ntpServer1TextField.exists(2),
                        SPHelper.SUCCESS + "NTP Server textfield exists.",
                        SPHelper.ERROR + "NTP Server textfield does not exist.");
                if (returnValue) {
                    initSPDialog.dateAndTimeSettingsSection.ntpServer1TextField.clearText();
                    // validNTP must hold at least one entry before this branch runs, because it is
                    // initialized to null.
                    Utility.log("Setting the correct NTP IP:" + validNTP[0]);
                    initSPDialog.dateAndTimeSettingsSection.ntpServer1TextField.setText(validNTP[0]);
                }

                /***Case:Verifying Optional1 Server and Optional2 Server fields***/
                returnValue &= Verify.logAndCompare(initSPDialog.dateAndTimeSettingsSection.ntpOpt2ServerTextField.exists(2),
                        SPHelper.SUCCESS + "NTP Optional1 Server textfield exists.",
                        SPHelper.ERROR + "NTP Optional1 Server textfield does not exist.");

                if (returnValue) {
                    initSPDialog.dateAndTimeSettingsSection.ntpOpt2ServerTextField.clearText();
                }
                returnValue &= Verify.logAndCompare(initSPDialog.dateAndTimeSettingsSection.ntpOpt3ServerTextField.exists(2),
                        SPHelper.SUCCESS + "NTP Optional2 Server textfield exists.",
                        SPHelper.ERROR + "NTP Optional2 Server textfield does not exist.");

                if (returnValue) {
                    initSPDialog.dateAndTimeSettingsSection.ntpOpt3ServerTextField.clearText();
                }
            }
        }

        // When isTimeZone is false, the result reflects only the NTP radio button and server field
        // checks.
        if (isTimeZone) {
            Utility.sleep(3, TimeUnit.SECONDS);

            returnValue &= verifyCountryMenu(datasheet.get("Country1"));

            /***Case:Selecting Time zone drop down and selecting appropriate time zone***/

            returnValue = Verify.logAndCompare(initSPDialog.dateAndTimeSettingsSection.timeZoneMenu.exists(2),
                    SPHelper.SUCCESS + "Timezone menu exist.",
                    SPHelper.ERROR + "Timezone menu does not exists.");


            if (returnValue) {
                Utility.log(("Selecting the timezone drop down"));
                Utility.sleep(5, TimeUnit.SECONDS);
                initSPDialog.dateAndTimeSettingsSection.timeZoneMenu.selectItem(datasheet.get("TimeZone1"));
                Utility.sleep(5, TimeUnit.SECONDS);
                Utility.log("The selected timezone is:" + initSPDialog.dateAndTimeSettingsSection.timeZoneMenu.selectedText());
            }
        }
        return returnValue;
    }

    /***Method for filling mandatory Email Notification fields***/
    public boolean fillMandatoryEmailNotificationFields() {
        Utility.log("Selecting 'Support settings' drop down");
        initSPDialog.dialogMenu.selectItem("Credentials");
        Utility.sleep(1, TimeUnit.SECONDS);
        initSPDialog.dialogMenu.selectItem("Support");
        Utility.sleep(1, TimeUnit.SECONDS);


        /***Case:Enabling email notifications of system alerts***/
        returnValue = Verify.logAndCompare(initSPDialog.supportSettingsSection.emailNotificationButtonToggle.isToggleOn(),
                SPHelper.SUCCESS + "'Send email notifications of system alerts' checkbox::Pass: Expected State-'Enabled' and Actual State-'Enabled'",
                SPHelper.ERROR + "'Send email notifications of system alerts' checkbox::Fail: Expected State-'Enabled' and Actual State-'Disabled'");
        // When the notification toggle starts off, a click turns it on, but returnValue stays
        // false and gates the later field steps.
        if (!returnValue) {
            Utility.log("Clicking on toggle button");
            initSPDialog.supportSettingsSection.emailNotificationButtonToggle.click();
        }

        /***Case:Determining whether the IP/Host name is available***/
        returnValue &= Verify.logAndCompare(initSPDialog.supportSettingsSection.mailHostNameIPTextField.exists(2),
                SPHelper.SUCCESS + "Mail hostname/IP textfield exists",
                SPHelper.ERROR + "Mail hostname/IP textfield does not exist");

        // The toggle was made 'on' just above, so toggling it here leaves email notifications off
        // when the configured mail server is empty. In that case no mail fields are filled.
        if ("".equals(SPHelper.spConfig.getMailServer())) {
            Utility.log("Unchecking the Email checkbox as no IP or host name is available.");
            initSPDialog.supportSettingsSection.emailNotificationButtonToggle.toggle();
        } else {

            /***Case:Entering Mail hostname/IP field***/
            if (returnValue) {
                initSPDialog.supportSettingsSection.mailHostNameIPTextField.setText(SPHelper.spConfig.getMailServer());
                Utility.log("Entered mail hostname/ip is :" + SPHelper.spConfig.getMailServer());
            }

            /***Case:Entering Mail hostname domain field***/
            returnValue &= Verify.logAndCompare(initSPDialog.supportSettingsSection.mailDomainTextField.exists(2),
                    SPHelper.SUCCESS + "Mail hostname domain textfield exists",
                    SPHelper.ERROR + "Mail hostname domain textfield does not exist");

            if (returnValue) {
                initSPDialog.supportSettingsSection.mailDomainTextField.setText(SPHelper.spConfig.getMailDomain());
                Utility.log("Entered mail host domain is :" + SPHelper.spConfig.getMailDomain());
            }


            // Test email settings are touched only if both mail text fields were found and filled.
            if (returnValue) {
                // The email address field is checked only after the test email toggle is on, since
                // its existence is verified after toggling.
                if (!(initSPDialog.supportSettingsSection.sendTestEmailButtonToggle.isToggleOn())) {
                    Utility.log("'Send test email' toggle button is disabled by default.Enabling it");
                    initSPDialog.supportSettingsSection.sendTestEmailButtonToggle.toggle();

                    returnValue &= Verify.logAndCompare((initSPDialog.supportSettingsSection.emailAddressTextField.exists(2)),
                            SPHelper.SUCCESS + "Email address textfield exist.",
                            SPHelper.ERROR + "Email address textfield does not exist");
                    if (returnValue) {
                        initSPDialog.supportSettingsSection.emailAddressTextField.setText(datasheet.get("MailAddress"));
                        Utility.log("Entered email address is :" + datasheet.get("MailAddress"));
                    }

                } else {
                    Utility.log("'Send test email' toggle button is enabled by default");
                    // A plain assignment is enough here because this branch is reached only while
                    // returnValue is true.
                    returnValue = Verify.logAndCompare(initSPDialog.supportSettingsSection.emailAddressTextField.exists(2),
                            SPHelper.SUCCESS + "Email address textfield exist.",
                            SPHelper.ERROR + "Email address textfield does not exist");
                    if (returnValue) {
                        initSPDialog.supportSettingsSection.emailAddressTextField.setText(datasheet.get("MailAddress"));
                        Utility.log("Entered email address is :" + datasheet.get("MailAddress"));
                    }
                }

            }
        }
        return returnValue;

    }

    /***Method for filling mandatory Remote support fields***/
    public boolean fillMandatoryRemoteSupportFields() {
        // The email step's result never reaches the caller. Every branch below reassigns
        // returnValue, so only the collection server outcome decides what this method returns.
        returnValue = this.fillMandatoryEmailNotificationFields();

        if (initSPDialog.supportSettingsSection.collectionServerMenu.exists(2)) {
            Utility.log("The 'Collection server' menu exists.");
            String menuItem = "Internal HPE 3PAR QA";

            if (initSPDialog.supportSettingsSection.collectionServerMenu.containsMenuItem(menuItem)) {
                Utility.log("Selecting the '" + menuItem + "' menu item from the drop down menu.");
                initSPDialog.supportSettingsSection.collectionServerMenu.selectItem(menuItem);
                returnValue = true;
            } else {
                Utility.log(SPHelper.ERROR + "The 'Collection server' menu does not have the '" + menuItem + "' menu item!");
                returnValue = false;
            }
        } else {
            Utility.log("The 'Collection server' menu does not exist.");
            // A missing 'Collection server' menu counts as success. The method fails only when the
            // menu is present but lacks the wanted item.
            returnValue = true;
        }
        return returnValue;
    }

    /**
     * Returns false only when the setup dialog is not available within 2 seconds. Otherwise it
     * returns true whether or not DNS was already off.
     */
    public boolean disableDNS() {
        returnValue = Verify.logAndCompare(initSPDialog.isAvailable(2),
                SPHelper.SUCCESS + "SP Setup screen is available",
                SPHelper.ERROR + "SP Setup screen is not available");

        if (returnValue) {
            // The toggle is clicked only when it is on, so repeated calls leave DNS disabled
            // rather than flipping it back.
            if (initSPDialog.networkSettings.dnsButtonToggle.isToggleOn()) {
                Utility.log("Clicking on the DNS toggle button to disable it");
                initSPDialog.networkSettings.dnsButtonToggle.click();
                returnValue = true;

            }
        }
        return returnValue;
    }


}
