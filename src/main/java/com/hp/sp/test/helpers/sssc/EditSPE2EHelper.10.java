package com.hp.sp.test.helpers.sssc;
import com.hp.piano.test.ui.elements.Globals;
import com.hp.sp.test.configuration.ServiceProcessorConfiguration;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;
import com.hp.tpd.test.uipiano.SSMCGlobals;
import com.hp.tpd.test.uipiano.helpers.SSSCConsoleHelper;
import com.hp.tpd.test.uipiano.screens.service.serviceprocessor.dialogs.ChangeSPIPWarningDialog;
import com.hp.tpd.test.uipiano.screens.service.serviceprocessor.dialogs.EditSPDialog;
import java.util.concurrent.TimeUnit;

/**
 * This class contains E2E tests for validating the Edit SP features
 * 
 */
public class EditSPE2EHelper {
    /**
     * This is bound once from the global SSMC screen tree at class load, not per dialog instance.
     */
    private final static ChangeSPIPWarningDialog changeSPIPWarningDialog = SSMCGlobals.sssc.service.serviceProcessor.changeSPIPWarningDialog;
    SPHelper spHelper = new SPHelper();
    /**
     * Every method except checkChangeSPIPWarningDialog dereferences this field, and this class
     * never assigns it, so the caller must set it to the open Edit SP dialog before calling those
     * methods.
     */
    EditSPDialog editSPDialog;
    /**
     * This is read once when the class loads and is shared by every instance. Its admin
     * credentials are used for the login after the SP reboot.
     */
    public final static ServiceProcessorConfiguration spConfig = TEST_CONFIG.requireServiceProcessorConfiguration();

    /**
     * Method to verify the HPE Remote and Allow Software Download Toggles are hidden after clicking the send SPdata to HP toggle OFF.<BR>
     * 1. Verify that the send support data to HPE is toggled ON on edit SP page.<BR>
     * 2. Turn off the send SP data to HP toggle on edit SP page.<BR>
     * 3. Verify that after the send support data to HP toggle is turned OFF, the HPE Remote, Allow Software Download Are hidden<BR>
     * 
     * @return boolean: true if pass, false if fail.
     */
    public boolean isHpeRemoteAndAllowSoftwareDownloadToggleHiddenOnSendSupportButtonClicked() {
        boolean returnValue = false;
        // Verifying the send support data toggle button is ON.
        returnValue = Verify.logAndCompare(editSPDialog.remoteSupportSettings.sendSupportDataButtonToggle.isToggleOn(),
                SPHelper.SUCCESS + "Send support data toggle button is ON on edit SP page.", SPHelper.ERROR + "Send support data toggle button is disabled on edit SP page");
        // The toggle is clicked only when it starts ON. If it starts OFF, the method returns false
        // and leaves the dialog untouched.
        if (returnValue) {
            Utility.log("Disabling the Send support data to HPE toggle button.");
            editSPDialog.remoteSupportSettings.sendSupportDataButtonToggle.click();
            // This pause gives the dialog time to react to the click before the dependent toggles
            // are checked.
            Utility.sleep(1, TimeUnit.SECONDS);
            // Verifying the HPE Remote Support Access toggle is hidden on edit SP page.
            Utility.log("Verifying the HPE Remote Support Access toggle label is disabled.");
            // Plain assignment is used because returnValue can only be true inside this branch.
            // The toggles are expected to be absent, which is tested with exists() and not with
            // isDisplayed().
            returnValue = Verify.logAndCompare(!editSPDialog.remoteSupportSettings.hpRemoteSupportAccessButtonToggle.exists(),
                    SPHelper.SUCCESS + "The HPE Remote Support Access toggle does not exists as Expected", SPHelper.ERROR
                            + "The HPE Remote Support Access toggle exists. Expected-The HPE Remote Support Access toggle should not be displayed");
            Utility.log("Verifying the Allow Software Download toggle labels is disabled.");
            // Verifying the Allow Software Download toggle is hidden.
            returnValue &= Verify
                    .logAndCompare(!editSPDialog.remoteSupportSettings.allowSoftwaresDownloadButtonToggle.exists(),
                            SPHelper.SUCCESS + "The Allow Software Download toggle does not exists as Expected", SPHelper.ERROR
                                    + "The Allow Software Download toggle exists. Expected-The Allow  Software Download toggle should not be displayed");
        }
        return returnValue;
    }

    /**
     * Method to verify the HPE Remote and Allow Software Download Toggles are hidden when the send SPdata to HP toggle is OFF.<BR>
     * 1. Verify that the send support data to HPE is toggled OFF on edit SP page.<BR>
     * 2. Verify that that the HPE Remote, Allow Software Download are hidden<BR>
     * 
     * @return boolean: true if pass, false if fail.
     */
    public boolean isSendSupportDataToggleDisabled() {
        // This check clicks nothing, so the dialog is left in the state it was found in.
        boolean returnValue = false;
        // Verifying the send support data toggle button is disabled.
        returnValue = Verify.logAndCompare(!editSPDialog.remoteSupportSettings.sendSupportDataButtonToggle.isToggleOn(),
                SPHelper.SUCCESS + "Send support data toggle button is disabled on edit SP page.", SPHelper.ERROR
                        + "Send support data toggle button is not disabled on edit SP page");
        // The dependent toggles are checked only when the send support data toggle is already OFF.
        // Otherwise the result stays false.
        if (returnValue) {
            Utility.log("Verifying the HPE Remote Support Access toggle label is disabled.");
            // Verifying the HPE Remote Support Access toggle is hidden.
            returnValue = Verify.logAndCompare(!editSPDialog.remoteSupportSettings.hpRemoteSupportAccessButtonToggle.exists(),
                    SPHelper.SUCCESS + "The HPE Remote Support Access toggle does not exists as Expected", SPHelper.ERROR
                            + "The HPE Remote Support Access toggle exists. Expected-The HPE Remote Support Access toggle should not be displayed");
            Utility.log("Verifying the Allow Software Download toggle labels is disabled.");
            // Verifying the Allow Software Download toggle is hidden.
            returnValue &= Verify
                    .logAndCompare(!editSPDialog.remoteSupportSettings.allowSoftwaresDownloadButtonToggle.exists(),
                            SPHelper.SUCCESS + "The Allow Software Download toggle does not exists as Expected", SPHelper.ERROR
                                    + "The Allow Software Download toggle exists. Expected-The Allow  Software Download toggle should not be displayed");
        }
        return returnValue;
    }

    /**
     * Method to verify that the scrub private information from support data is toggled OFF by default on edit SP page.<BR>
     * 1. Verify that that the scrub private information from support data is toggled OFF by default on edit SP page.<BR>
     * 2. Click the toggle and verify that it is turned ON.<BR>
     * 
     * @return boolean: true if pass, false if fail.
     */
    public boolean scrubToggleDisabledButtonClicked() {
        boolean returnValue = false;
        Utility.log("Verifying the scrub private information from support data toggle label is visible.");
        // Verifying the scrub private information from data support data toggle button is visible.
        returnValue = Verify.logAndCompare(editSPDialog.remoteSupportSettings.scrubPrivateInformationFromSupportDataButton.isDisplayed(),
                "The scrub private information from support data toggle button is visible as expected",
                "The scrub private information from support data toggle button is not visible. expected: Visible Actual:Hidden");
        // Verifying the scrub private information from data support data toggle button is disabled by default.
        returnValue &= Verify.logAndCompare(
                !editSPDialog.remoteSupportSettings.scrubPrivateInformationFromSupportDataButton.isToggleOn(), SPHelper.SUCCESS
                        + "Scrub private information toggle button is by default disabled on edit SP page.", SPHelper.ERROR
                        + "Scrub private information toggle button is not disabled by default on edit SP page. expected: Disabled Actual:Enabled");
        // The click happens only when the toggle is both visible and OFF by default, so on failure
        // the toggle state is not changed.
        if (returnValue) {
            Utility.log("Enabling the scrub private information from support data toggle button.");
            editSPDialog.remoteSupportSettings.scrubPrivateInformationFromSupportDataButton.click();
            Utility.sleep(1, TimeUnit.SECONDS);
            // Verifying the scrub private information from support data toggle button is ON.
            returnValue = Verify.logAndCompare(editSPDialog.remoteSupportSettings.scrubPrivateInformationFromSupportDataButton.isToggleOn(), SPHelper.SUCCESS
                    + "Scrub private information from support data toggle button is enabled on edit SP page.", SPHelper.ERROR
                    + "Scrub private information from support data toggle button is disabled on edit SP page");
        }
        return returnValue;
    }

    /**
     * Method to switch the scrub private information from support data toggle to its opposite state.<br>
     * 1. If the toggle is ON, click it and verify that it is turned OFF.
     * 2. Otherwise, click it and verify that it is turned ON.
     * 
     * @return boolean: true if pass, false if fail.
     */
    public boolean changeToggleButtonOnOff() {
        // Both branches click exactly once, and each verifies the state opposite to the one read
        // at the start. A second call restores the original state.
        boolean returnValue = false;
        // Verifying the scrub private information from' support data' toggle is ON.
        if (editSPDialog.remoteSupportSettings.scrubPrivateInformationFromSupportDataButton.isToggleOn()) {
            Utility.log("Disabled the scrub private information from support data toggle button.");
            // Disabling the scrub private information from' support data' toggle button.
            editSPDialog.remoteSupportSettings.scrubPrivateInformationFromSupportDataButton.click();
            Utility.sleep(1, TimeUnit.SECONDS);

            // Verifying the scrub private information from' support data' toggle button is now disabled.
            returnValue = Verify.logAndCompare(!editSPDialog.remoteSupportSettings.scrubPrivateInformationFromSupportDataButton.isToggleOn(), SPHelper.SUCCESS
                    + "Scrub private information from support data toggle button is disabled on edit SP page.", SPHelper.ERROR
                    + "Scrub private information from support data toggle button is enabled on edit SP page");
        } else {
            Utility.log("Enable the scrub private information from support data toggle button.");
            // Enable the scrub private information from' support data' toggle button.
            editSPDialog.remoteSupportSettings.scrubPrivateInformationFromSupportDataButton.click();
            Utility.sleep(1, TimeUnit.SECONDS);
            // Verifying the scrub private information from' support data' toggle button is now enabled.
            returnValue = Verify.logAndCompare(editSPDialog.remoteSupportSettings.scrubPrivateInformationFromSupportDataButton.isToggleOn(), SPHelper.SUCCESS
                    + "Scrub private information from support data toggle button is enabled on edit SP page.", SPHelper.ERROR
                    + "Scrub private information from support data toggle button is disabled on edit SP page");
        }
        return returnValue;
    }

    /**
     * Method to check that the hpe partner section is displayed on edit SP page when the hpe partner checkbox is checked.<br>
     * 1. Click on Credentials tab.
     * 2. Verify the hpe partner checkbox is available and checked by default.
     * 3. Verify the expander button is associated with hpe partner checkbox
     * 4. Click on hpe partner expander button
     * 5. Verify the new password and confirm password label are visible on edit SP page, when hpe partner checkbox is checked.
     * 
     * @return boolean: true if pass, false if fail.
     */
    public boolean hpePartnerSectionExistWhenCheckboxChecked() {
        boolean returnValue = false;
        // The partner checkbox and its section sit on the Credentials tab, so the tab is selected
        // before any of them is read.
        editSPDialog.editSelectorMenu.selectItem("Credentials");
        Utility.log("Verifying the enable hpepartner user checkbox is visible.");
        // Verifying the enable hpepartner user checkbox is visible.
        returnValue = Verify.logAndCompare(editSPDialog.credentialsSettings.enableHpePartnerCheckBox.isDisplayed(),
                "The enable hpepartner user checkbox is visible as expected", "The enable hpepartner user checkbox is not visible. expected: Visible Actual:Hidden");
        if (returnValue) {
            // Verifying the enable hpepartner user checkbox is checked by default on edit SP page.
            returnValue = Verify.logAndCompare(editSPDialog.credentialsSettings.enableHpePartnerCheckBox.isChecked(), SPHelper.SUCCESS
                    + "The enable hpepartner user checkbox is checked by default on edit SP page.", SPHelper.ERROR
                    + "The enable hpepartner user checkbox is not checked by default on edit SP page.");

            if (returnValue) {
                // This result is overwritten, not combined. The expander is still expanded when
                // this check fails, and the method then returns false through the &= checks below.
                returnValue = Verify.logAndCompare(editSPDialog.credentialsSettings.hppartnerExpanderButton.isDisplayed(), SPHelper.SUCCESS
                        + "The enable hpepartner user checkbox is visible on edit SP page", SPHelper.ERROR
                        + "The enable hpepartner user checkbox is not visible on edit SP page");
                Utility.log("Click on hpe partner expander button");
                // The password labels are checked only after expanding, because they are expected
                // to be visible only in the expanded section.
                editSPDialog.credentialsSettings.hppartnerExpanderButton.expand();
                Utility.log("Verify the new password and confirm password label are visible");
                returnValue &= Verify.logAndCompare(editSPDialog.credentialsSettings.hppartnerNewPwdLabel.isDisplayed(), SPHelper.SUCCESS
                        + "The new password label is visible on edit SP page", SPHelper.ERROR + "The new password label is not visible on edit SP page");
                returnValue &= Verify.logAndCompare(editSPDialog.credentialsSettings.hppartnerConfirmPwdLabel.isDisplayed(), SPHelper.SUCCESS
                        + "The confirm password label is visible on edit SP page", SPHelper.ERROR + "The confirm password label is not visible on edit SP page");

            }
        }
        return returnValue;
    }

    /**
     * Method to check that the hpe partner section in Credentials tab on edit SP page is not displayed when
     * enable hpe partner checkbox is unchecked.<br>
     * 1. Click on Credentials tab.
     * 2. Uncheck the hpe partner checkbox.
     * 3. Verify the hpe partner checkbox remain available and become unchecked.
     * 4. Verify enable hpe partner section should not displayed on edit SP page.<BR>
     * 
     * @return boolean: true if pass, false if fail.
     */
    public boolean hpePartnerSectionHiddenOnCheckboxUnchecked() {
        boolean returnValue = false;
        editSPDialog.editSelectorMenu.selectItem("Credentials");
        Utility.log("Uncheck the enable hpepartner user checkbox");
        // Unchecking the enable hpe partner user checkbox
        editSPDialog.credentialsSettings.enableHpePartnerCheckBox.uncheck();
        // This pause gives the dialog time to update after the uncheck.
        Utility.sleep(2, TimeUnit.SECONDS);

        // Verifying the enable hpepartner user checkbox is visible.
        returnValue = Verify.logAndCompare(editSPDialog.credentialsSettings.enableHpePartnerCheckBox.isDisplayed(), SPHelper.SUCCESS
                + "The enable hpepartner user checkbox is visible on edit SP page", SPHelper.ERROR + "The enable hpepartner user checkbox is not visible on edit SP page");
        if (returnValue) {
            // Verifying the enable hpepartner user checkbox is unchecked on edit SP page.
            returnValue = Verify.logAndCompare(!editSPDialog.credentialsSettings.enableHpePartnerCheckBox.isChecked(), SPHelper.SUCCESS
                    + "The enable hpepartner user checkbox is unchecked on edit SP page.", SPHelper.ERROR
                    + "The enable hpepartner user checkbox is checked on edit SP page.");

            // The section items are checked only when the checkbox reads unchecked.
            if (returnValue) {
                Utility.log("Verify the expander button, new password and confirm password label are not visible after checkbox is unchecked.");
                // The expander and both labels must be absent (exists() is false), not merely
                // hidden, for this check to pass.
                returnValue = Verify.logAndCompare(!editSPDialog.credentialsSettings.hppartnerExpanderButton.exists(), SPHelper.SUCCESS
                        + "The enable hpepartner user checkbox not visible on edit SP page", SPHelper.ERROR
                        + "The enable hpepartner user checkbox is visible on edit SP page");
                returnValue &= Verify.logAndCompare(!editSPDialog.credentialsSettings.hppartnerNewPwdLabel.exists(), SPHelper.SUCCESS
                        + "The new password label is visible on edit SP page", SPHelper.ERROR + "The new password labelis not visible on edit SP page");
                returnValue &= Verify.logAndCompare(!editSPDialog.credentialsSettings.hppartnerConfirmPwdLabel.exists(), SPHelper.SUCCESS
                        + "The confirm password label not visible on edit SP page", SPHelper.ERROR + "The confirm password label is visible on edit SP page");

            }
        }
        return returnValue;
    }

    /**
     * Method used to verify the warning dialog shown when the SP ip address is changed and the SP reboot that follows<br>
     * 1. Verify that the SP warning dialog is displayed.<BR>
     * 2. Wait for the SP reboot to complete.<BR>
     * 3. Verify that the Service console login page is shown and log in again.<BR>
     * 
     * @return boolean: true if pass, false if fail.
     */
    public boolean checkChangeSPIPWarningDialog() {
        // This starts as true, so when the IP-change warning dialog is not available the method
        // returns true without waiting or logging in again. Only a dialog that is shown is
        // checked.
        boolean returnValue = true;
        Utility.log("Check that warning dialog is displaying due to change SP IP.");
        if (changeSPIPWarningDialog.isAvailable()) {
            Utility.log("warning dialog is displaying.");
            Utility.log("Warning message :" + changeSPIPWarningDialog.warningMsgForChangeSPIP.getText());
            // This assignment replaces the initial true, so the OK button check alone decides the
            // result before the reboot wait.
            returnValue = Verify.logAndCompare(changeSPIPWarningDialog.okButton.exists(2), SPHelper.SUCCESS + "Ok button is disaplyed on SP reboot warning dialog.",
                    SPHelper.ERROR + "Ok button is disaplyed on SP reboot warning dialog.");

            Utility.log("Waiting for 5 minutes so that the reboot is completed successfully.");
            // This is a fixed five-minute wait with no polling. Shortening it risks checking the
            // login screen before the SP is back up.
            Utility.sleep(5, TimeUnit.MINUTES);
            // The session-expired popup is dismissed after the wait and before the login screen
            // check, because the check at the next line only looks at the login screen.
            this.spHelper.closeSessionExpiredPopup();
            // The &= keeps a failed OK button check from being hidden by a passing login screen
            // check, so the login is attempted only when both checks passed.
            returnValue &= Verify.verifyTrue("Service Login screen is available", SSMCGlobals.sssc.serviceLogInScreen.isAvailable(2));

            if (returnValue) {
                // Screenshots are taken just before and just after the login, so the log holds the
                // screen state on both sides of the reboot.
                Globals.browser.takeScreenShot();
                Utility.log("Login to Service Console");
                // This overwrites the result with the login outcome. It is reached only when the
                // earlier checks passed, and it uses the admin credentials from spConfig.
                returnValue = SSSCConsoleHelper.loginAsService(spConfig.getAdminUsername(), spConfig.getAdminPassword());
                Globals.browser.takeScreenShot();
                if (returnValue) {
                    Utility.log("SP is rebooted successfully.");
                }
            }
        }
        return returnValue;
    }

}
