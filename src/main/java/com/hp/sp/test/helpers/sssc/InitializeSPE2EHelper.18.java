package com.hp.sp.test.helpers.sssc;

import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;

import java.util.concurrent.TimeUnit;

/**
 * This class represents the test coverage of end-to-end scenarios of the initialize service processor page.
 */
public class InitializeSPE2EHelper extends InitializeSPHelper {

    /**
     * Static, so a single SPHelper is shared by every instance of this helper.
     */
    static SPHelper spHelper = new SPHelper();
    ServiceProcessorConstants spConst = new ServiceProcessorConstants();

    /**
     * This method is used to verify the 'Initialize Service Processor' Page with 'Automatically download software
     * updates' Enabled to Disabled.
     */
    public boolean verifySPWithAutoDwnldSwUpdateEnabledToDisabled() {
        // Drives one scenario from start to finish: choose the setup type, confirm 'Initialize new
        // Service Processor' is selected, fill the time and date, credential and email sections,
        // switch the download toggle off, then open the setup dialog.
        Utility.log("This method is used to verify the 'Initialize Service Processor' Page with "
                + "'HP remote support access'" + " Enabled to Disabled");
        Utility.log("Selecting 'Initialization Type' menu item from the drop down menu");
        initSPDialog.dialogMenu.selectItem("Setup Type");
        returnValue =
                Verify.logAndCompare(initSPDialog.initializationType.setupNewSPRadioButton.exists(2), SPHelper.SUCCESS
                                + "The 'Initialize new Service Processor' radio button exists.",
                        SPHelper.ERROR + "The 'Initialize new Service Processor' radio button does not exist.");
        // The selection state is checked only if the radio button exists, so a missing button
        // fails once instead of twice.
        if (returnValue) {
            returnValue =
                    returnValue
                            & Verify.logAndCompare(initSPDialog.initializationType.setupNewSPRadioButton.isSelected(),
                            SPHelper.SUCCESS
                                    + "'Initialize new Service Processor' radio button::Pass::Expected state-'Selected' and Actual state-'Selected'.",
                            SPHelper.ERROR + "'Initialize new Service Processor' radio button-Fail::Expected state-'Selected' and Actual state-'Unselected'");
        }
        // The single & evaluates both sides, so this fill step runs even after an earlier check
        // failed. Each section is still filled and logged, and the overall result stays false.
        returnValue =
                returnValue & Verify.logAndCompare(fillMandatoryTimeandDatefields(), SPHelper.SUCCESS
                                + "Successfully filled mandatory 'Time and Date' fields",
                        SPHelper.ERROR + "Failed in filling mandatory 'Time and Date' fields.");
        returnValue =
                returnValue & Verify.logAndCompare(fillMandatoryCredentialsFields(), SPHelper.SUCCESS
                                + "Successfully filled mandatory 'Credentials' fields",
                        SPHelper.ERROR + "Failed in filling mandatory 'Credentials' fields.");
        returnValue =
                returnValue & Verify.logAndCompare(fillMandatoryEmailNotificationFields(), SPHelper.SUCCESS
                        + "Successfully filled mandatory 'email notification' fields", SPHelper.ERROR
                        + "Failed in filling mandatory email notifications fields");
        // The toggle must start enabled for this scenario. If any earlier step failed, this check
        // and the click below are skipped.
        if (returnValue) {
            returnValue =
                    returnValue
                            & Verify.logAndCompare(initSPDialog.supportSettingsSection.automaticDwnldSwUpdatesButtonToggle.isToggleOn(), SPHelper.SUCCESS
                                    + "'Automatically download software updates' toggle button "
                                    + "Pass::Expected State-'Enabled' and Actual State-'Enabled'",
                            SPHelper.ERROR + "'Automatically download software updates' toggle button::Fail:Expected State-'Enabled'"
                                    + " and Actual State-'Disabled'");
        }
        // Clicking only after the toggle was confirmed enabled makes the click a transition from
        // enabled to disabled. An unguarded click on a disabled toggle would turn it on instead.
        if (returnValue) {
            Utility.log("Clicking on 'Automatically download software updates' toggle button to disable it");
            initSPDialog.supportSettingsSection.automaticDwnldSwUpdatesButtonToggle.click();
        }
        if (returnValue) {
            returnValue =
                    returnValue
                            & Verify.logAndCompare(!initSPDialog.supportSettingsSection.automaticDwnldSwUpdatesButtonToggle.isToggleOn(), SPHelper.SUCCESS
                                    + "'Automatically download software updates' toggle button "
                                    + "after clicking Pass::Expected State-'Disabled' and Actual State-'Disabled'",
                            SPHelper.ERROR + "'Automatically download software updates' toggle button "
                                    + "after clicking::Fail:Expected State-'Disabled' and Actual State-'Enabled'");
        }
        // The setup dialog is opened even when a toggle check failed, because & does not
        // short-circuit. The method returns true only if every step passed.
        returnValue =
                returnValue & Verify.logAndCompare(clickInitializeAndOpenSPSetup(), SPHelper.SUCCESS
                                + "Successfully opened service processor setup dialog ",
                        SPHelper.ERROR + "Failed to open service processor setup dialog");
        return returnValue;
    }

    /**
     * This method is used to verify the 'Initialize Service Processor' Page with 'Automatically download software updates'
     * Disabled to Enabled.
     */
    public boolean verifySPWithAutoDwnldSwUpdateDisabledToEnabled() {
        // Same flow as the enabled-to-disabled scenario, except the toggle is switched off and
        // then back on before the setup dialog is opened.
        Utility.log("This method is used to verify the 'Initialize Service Processor' Page with "
                + "'Automatically download software updates'" + " Disabled to Enabled");
        Utility.log("Selecting 'Initialization Type' menu item from the drop down menu");

        initSPDialog.dialogMenu.selectItem("Setup Type");
        returnValue =
                Verify.logAndCompare(initSPDialog.initializationType.setupNewSPRadioButton.exists(2), SPHelper.SUCCESS
                                + "The 'Initialize new Service Processor' radio button exists.",
                        SPHelper.ERROR + "The 'Initialize new Service Processor' radio button does not exist.");
        if (returnValue) {
            returnValue =
                    returnValue
                            & Verify.logAndCompare(initSPDialog.initializationType.setupNewSPRadioButton.isSelected(),
                            SPHelper.SUCCESS
                                    + "'Initialize new Service Processor' radio button::Pass::Expected state-'Selected' and Actual state-'Selected'.",
                            SPHelper.ERROR + "'Initialize new Service Processor' radio button-Fail::Expected state-'Selected' and Actual state-'Unselected'");
        }
        returnValue =
                returnValue & Verify.logAndCompare(fillMandatoryTimeandDatefields(), SPHelper.SUCCESS
                                + "Successfully filled mandatory 'Time and Date' fields",
                        SPHelper.ERROR + "Failed in filling mandatory 'Time and Date' fields.");
        returnValue =
                returnValue & Verify.logAndCompare(fillMandatoryCredentialsFields(), SPHelper.SUCCESS
                                + "Successfully filled mandatory 'Credentials' fields",
                        SPHelper.ERROR + "Failed in filling mandatory 'Credentials' fields.");
        returnValue =
                returnValue & Verify.logAndCompare(fillMandatoryEmailNotificationFields(), SPHelper.SUCCESS
                        + "Successfully filled mandatory 'email notification' fields", SPHelper.ERROR
                        + "Failed in filling mandatory email notifications fields");
        // Inside this guard returnValue is already true, so a plain assignment gives the same
        // result as combining with &.
        if (returnValue) {
            returnValue =
                    Verify.logAndCompare(initSPDialog.supportSettingsSection.automaticDwnldSwUpdatesButtonToggle.isToggleOn(), SPHelper.SUCCESS
                            + "'Automatically download software updates' toggle button "
                            + "Pass::Expected State-'Enabled' and Actual State-'Enabled'",
                            SPHelper.ERROR + "'Automatically download software updates' toggle button::Fail:Expected State-'Enabled'"
                                    + " and Actual State-'Disabled'");
        }
        // The two clicks are paired, and each is followed by its own state check. Together they
        // take the toggle from enabled to disabled and back to enabled, so the test ends in its
        // starting state.
        if (returnValue) {
            Utility.log("Clicking on 'Automatically download software updates' toggle button to disable it");
            initSPDialog.supportSettingsSection.automaticDwnldSwUpdatesButtonToggle.click();
        }
        if (returnValue) {
            returnValue =
                    Verify.logAndCompare(!initSPDialog.supportSettingsSection.automaticDwnldSwUpdatesButtonToggle.isToggleOn(), SPHelper.SUCCESS
                            + "'Automatically download software updates' toggle button "
                            + "after clicking Pass::Expected State-'Disabled' and Actual State-'Disabled'",
                            SPHelper.ERROR + "'Automatically download software updates' toggle button after clicking::Fail:Expected State-'Disabled'"
                                    + " and Actual State-'Enabled'");
        }
        if (returnValue) {
            Utility.log("Clicking on 'Automatically download software updates' toggle button to enable it");
            initSPDialog.supportSettingsSection.automaticDwnldSwUpdatesButtonToggle.click();
        }
        if (returnValue) {
            returnValue =
                    Verify.logAndCompare(initSPDialog.supportSettingsSection.automaticDwnldSwUpdatesButtonToggle.isToggleOn(), SPHelper.SUCCESS
                            + "'Automatically download software updates' toggle button "
                            + "after clicking Pass::Expected State-'Enabled' and Actual State-'Enabled'",
                            SPHelper.ERROR + "'Automatically download software updates' toggle button after clicking "
                                    + "::Fail:Expected State-'Enabled' and Actual State-'Disabled'");
        }
        returnValue =
                returnValue & Verify.logAndCompare(clickInitializeAndOpenSPSetup(), SPHelper.SUCCESS
                                + "Successfully opened service processor setup dialog ",
                        SPHelper.ERROR + "Failed to open service processor setup dialog");
        return returnValue;
    }

    /**
     * This method is used to click the Setup New Service Processor radio button
     *
     */
    public boolean clickSetupNewSPButton() {
        // The return value reflects only whether the button exists. The result of selecting it is
        // not checked.
        returnValue =
                Verify.logAndCompare(initSPDialog.initializationType.setupNewSPRadioButton.exists(2), SPHelper.SUCCESS
                                + "The 'Initialize new Service Processor' radio button exists.",
                        SPHelper.ERROR + "The 'Initialize new Service Processor' radio button does not exist.");
        if (returnValue) {
            Utility.log("Selecting 'Setup new Service Processor' radio button ");
            initSPDialog.initializationType.setupNewSPRadioButton.select();
        }
        return returnValue;
    }

    /**
     * This method is used to enter the given country in the date and time settings and
     * then select the 'Date and Time' menu item.
     *
     */
    public boolean verifyCountryMenu(String country) {
        // If the country menu is missing, false is returned and the country field is left
        // unchanged.
        returnValue =
                Verify.logAndCompare(initSPDialog.dateAndTimeSettingsSection.countryMenu.exists(2), SPHelper.SUCCESS
                        + "Country menu exist.", SPHelper.ERROR + "Country menu does not exists.");
        if (returnValue) {
            Utility.log("Selecting the " + country + " from country drop down menu");
            // The field is cleared first so setText replaces any earlier country instead of
            // appending to it. There is a one-second pause between clearing and typing.
            initSPDialog.dateAndTimeSettingsSection.country.clearText();
            Utility.sleep(1L, TimeUnit.SECONDS);
            initSPDialog.dateAndTimeSettingsSection.country.setText(country);
            // Clicking the toggle twice leaves it in its starting state. This only happens when
            // the toggle is present; otherwise the country is set without touching it.
            if (initSPDialog.supportSettingsSection.sendTestEmailButtonToggle.exists(2)) {
                initSPDialog.supportSettingsSection.sendTestEmailButtonToggle.click();
                initSPDialog.supportSettingsSection.sendTestEmailButtonToggle.click();
            }
            // Selecting the 'Date and Time' menu item is the final step, taken after the country
            // text has been entered.
            initSPDialog.dialogMenu.selectItem("Date and Time");
        }
        return returnValue;
    }

    /**
     * This method checks that the network dialog's 'OK' button exists and is enabled,
     * then fills the mandatory IPv6 network fields.
     *
     */
    public boolean verifyNetworkConfWithIPv6Values() {
        returnValue =
                Verify.logAndCompare(spNetworkDialog.okButton.exists(2), SPHelper.SUCCESS + "'OK' button exists",
                        SPHelper.ERROR + "'OK' button does not exists");
        // Filling the IPv6 fields is attempted only when the 'OK' button both exists and is
        // enabled.
        if (returnValue) {
            returnValue =
                    Verify.logAndCompare(spNetworkDialog.okButton.isEnabled(), SPHelper.SUCCESS + "'OK' button is Enabled",
                            SPHelper.ERROR + "'OK' button is disabled");
            if (returnValue) {
                // Here returnValue is already true, so the result equals whatever
                // fillMandatoryNetworkIPv6Fields returns.
                returnValue = returnValue & fillMandatoryNetworkIPv6Fields();
            }
        }
        return returnValue;
    }

}
