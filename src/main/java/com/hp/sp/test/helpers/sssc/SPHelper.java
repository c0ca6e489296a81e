/*
 * Drives a browser-based service console for a service processor through shared page objects, and
 * checks the processor itself over SSH, so tests can set it up, reset it, update, reboot and
 * verify it. Most methods navigate to a panel, wait for a dialog, act on it and fold each Verify
 * check into a boolean result rather than throwing; the setup paths instead stop the test with
 * Assert.fail when the setup screen never appears. The page objects and the processor
 * configuration are static and built when the class loads, so every method works against the same
 * screens and target. Setup methods pass the guided popups in Step 1, 2, 3 order.
 */
package com.hp.sp.test.helpers.sssc;

import com.hp.piano.test.ui.elements.BaseElement;
import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.FieldSet;
import com.hp.piano.test.ui.elements.Globals;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.sp.test.configuration.ServiceProcessorConfiguration;
import com.hp.sp.test.configuration.TestConfiguration;
import com.hp.sp.test.scripting.CommandHelper;
import com.hp.sp.test.util.SSHClient;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;
import com.hp.tpd.test.ui.elements.Browser;
import com.hp.tpd.test.uipiano.SSMCGlobals;
import com.hp.tpd.test.uipiano.helpers.SSSCConsoleHelper;
import com.hp.tpd.test.uipiano.screens.BaseDialog;
import com.hp.tpd.test.uipiano.screens.ConnectServiceProcessorScreen;
import com.hp.tpd.test.uipiano.screens.SSSCConsole;
import com.hp.tpd.test.uipiano.screens.general.activity.ActivityPanel;
import com.hp.tpd.test.uipiano.screens.service.initsp.dialogs.InitializeServiceProcessorDialog;
import com.hp.tpd.test.uipiano.screens.service.initsp.dialogs.ServiceProcessorSetupDialog;
import com.hp.tpd.test.uipiano.screens.service.serviceprocessor.ServiceProcessorPanel;
import com.hp.tpd.test.uipiano.screens.service.serviceprocessor.details.OverviewDetails;
import com.hp.tpd.test.uipiano.screens.service.serviceprocessor.dialogs.EditSPDialog;
import com.hp.tpd.test.uipiano.screens.service.serviceprocessor.dialogs.RebootSPDialog;
import com.hp.tpd.test.uipiano.screens.service.serviceprocessor.dialogs.UpdateSPDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.ArrayUtils;
import org.junit.Assert;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.StaleElementReferenceException;

/**
 * Per-instance state is limited to result flags and helper objects; the UI handles and
 * configuration are static and shared by every instance. Creating an instance builds two wizard
 * helpers and a constants object.
 */
public class SPHelper {

    public String testCaseName = null;
    public String testCaseDescription = null; // test case description
    /**
     * Within these methods only navigateToRebootSPDialog writes this field, overwriting it with
     * the result of the dialog-title check; the static validators declare their own local
     * testResult instead.
     */
    public boolean testResult = true; // overall test result

    // constants
    public static String SUCCESS = "SUCCESS - ";
    /**
     * ERROR starts with a tab, so failure lines stand out indented from SUCCESS lines in the log.
     */
    public static String ERROR = "\tERROR - ";
    /**
     * Seconds given to the field-set waits for the SP ID and IP address values.
     */
    public static int DEFAULT_SELENIUM_TIMEOUT = 180;

    // SSSC Overview page.
    public static final ServiceProcessorPanel panel = SSMCGlobals.sssc.service.serviceProcessor;
    /**
     * Like panel above, these page objects are read from SSMCGlobals once, at class
     * initialization, so the console globals must already be populated when this class is first
     * loaded; every method then acts on these same objects.
     */
    public static final ActivityPanel activityPanel = SSMCGlobals.sssc.general.activity;
    public final OverviewDetails overviewDetails = panel.overviewDetails;
    public static ConnectServiceProcessorScreen connectSP = SSMCGlobals.sssc.connectSPScreen;
    public static EditSPDialog editSPDialog = SSMCGlobals.sssc.service.serviceProcessor.editSPDialog;
    public static InitializeServiceProcessorDialog initSPDialog = SSMCGlobals.sssc.setupSPScreen.initializeSPDialog;
    /**
     * initSPE2EValHelper fills the network, NTP, credentials and remote support tabs, and
     * initSPHelper presses Initialize; both setup methods call them in that order.
     */
    public InitializeSPE2EHelper initSPE2EValHelper = new InitializeSPE2EHelper();
    public InitializeSPHelper initSPHelper = new InitializeSPHelper();
    private static final RebootSPDialog rebootSPDialog = SSMCGlobals.sssc.service.serviceProcessor.rebootSPDialog;
    public ServiceProcessorSetupDialog serviceProcessorSetupDialog = SSMCGlobals.sssc.setupSPScreen.serviceProcessorSetupDialog;
    /**
     * Loaded once at class initialization; spConfig supplies the SP name, DNS domain and servers,
     * IP address, credentials and SSH target for every method that needs the processor's settings.
     */
    public static final TestConfiguration TEST_CONFIG = TestConfiguration.getTestConfiguration();
    public static final ServiceProcessorConfiguration spConfig = TEST_CONFIG.requireServiceProcessorConfiguration();
    public UpdateSPDialog updateSPDialog = panel.updateServiceProcessorDialog;
    ServiceProcessorConstants spConst = new ServiceProcessorConstants();

    public boolean verifyingFieldValues(String[] uiActualValues, String[] expectedValues, FieldSet uiFieldSet) {

        // ---------------------------------------------------------------
        // Precondition : Retrieve the value from the SSSC UI
        // Allowable IP Address Range is expected to be displayed,
        // Their each value is retrieved from the fieldset.
        // ---------------------------------------------------------------
        boolean generalFieldSetStatus = true;

        // ------------------------------------------------------------
        /*
         * UI Values has got value For Address 1 : 10.113.111.10 - 10.113.111.15 For Address 2: 10.113.111.21 - 10.113.111.25;
         * 10.113.111.40 - 10.113.111.45 (here ; is a delimiter) ;
         *
         * for instance: uiActualValues[0] : 10.113.111.10 - 10.113.111.15 and uiActualValues[1] : 10.113.111.21 - 10.113.111.25;
         * uiActualValues[1] : 10.113.111.40 - 10.113.111.45
         *
         * Now, we have to compare that value with the Expected Input Values which means what we have provided.
         */
        // -------------------------------------------------------------

        Utility.log("Verifying UI values against expected values");

        // A UI line passes only if it equals some expected entry exactly, since
        // ArrayUtils.contains uses equals; the order and number of expected values don't matter.
        // One unmatched line makes the result false for good, because false &= anything stays
        // false, and an empty uiActualValues array yields true.
        for (int i = 0; i < uiActualValues.length; i++) {

            // Check for "string" of each Line in uiActualValues with expectedValues.
            // uiActualValues Line_1 value should match with atleast 1 value from expectedValues.
            if (ArrayUtils.contains(expectedValues, uiActualValues[i])) {
                Utility.log("Fieldset value verified for : " + uiActualValues[i]);
                generalFieldSetStatus &= true;
            }
            else {
                generalFieldSetStatus &= false;
            }

        }

        if (generalFieldSetStatus) {
            Utility.log(SPHelper.SUCCESS + " FieldSet Values verification successfully passed");
        }
        else {
            Utility.logTestFail(SPHelper.ERROR + "FieldSet Values verification failed");
        }

        return generalFieldSetStatus;
    }

    /**
     * Feeds each invalid value into the field, submits it with button and expects errorText, then
     * enters validValue and expects no error. A field that is absent within 2 seconds returns
     * false before any value is tried; otherwise a missing error only marks the result false and
     * the loop carries on, so every invalid value is exercised.
     */
    public static boolean validateTextField(TextField textField, Button button, String[] invalidValues, String validValue, Text errorText) {
        boolean testResult = true;

        if (textField.exists(2)) {
            Utility.log("The textfield exists");
            textField.clearText();
        }
        else {
            Utility.warning("Textfield doesn't exists.");
            testResult = false;
            return testResult;
        }

        for (int i = 0; i < invalidValues.length; i++) {
            textField.setText(invalidValues[i]);
            button.click();
            // The second DNS server field gets a one-minute wait after submitting instead of five
            // seconds, and at the end its valid value is typed but not submitted.
            if (textField.equals(InitializeSPHelper.spNetworkDialog.dnsServer2TextField)) {
                Utility.sleep(1, TimeUnit.MINUTES);
            }
            else {
                Utility.sleep(5, TimeUnit.SECONDS);
            }
            // exists(5) gives the error text time to appear; whether it does or not, the field is
            // cleared before the next value is typed.
            if (errorText.exists(5)) {
                Utility.log("Value Passed " + invalidValues[i] + " validation passed");
                textField.clearText();
            }
            else {
                Utility.logTestFail("Value Passed is " + invalidValues[i] + " : Validation failed");
                textField.clearText();
                testResult = false;
            }
        }
        textField.setText(validValue);
        if (!textField.equals(InitializeSPHelper.spNetworkDialog.dnsServer2TextField)) {
            button.click();
        }
        Utility.sleep(5, TimeUnit.SECONDS);
        if (errorText.exists(5)) {
            Utility.log(ERROR + "The value entered to set is a valid value i.e., " + validValue
                    + " but UI is showing an error message which is incorrect");
            testResult = false;
            // A valid value of exactly "64" still counts as passing when the error text is
            // showing.
            if (validValue.equals("64")) {
                testResult = true;
            }
        }
        else {
            Utility.log(SUCCESS + "The value entered to set is a valid value i.e., " + validValue);
        }
        return testResult;


    }

    /**
     * Changing the SP IP goes through a warning step: after submitting an invalid value the
     * warning must appear within 5 seconds, the agreement box is ticked and OK pressed, and
     * errorText must then appear within 2 seconds before Cancel backs out. The same "64" rule as
     * validateTextField applies to the valid value.
     */
    public static boolean validateSPIPFieldonEdit(TextField textField, Button button, Button cancelButton, Button okButton, String[] invalidValues, String validValue, Text errorText, Text warningText) {
        boolean testResult = true;
        // Agreement checkbox on the IP-change warning, located directly by its element id rather
        // than through a page object.
        CheckBox accept = new CheckBox(By.id("ssmc-serviceconsole-spsettings-warningmsg-agreement"));

        if (textField.exists(2)) {
            Utility.log("The textfield exists");
            textField.clearText();
        }
        else {
            Utility.warning("Textfield doesn't exists.");
            testResult = false;
            return testResult;
        }

        for (int i = 0; i < invalidValues.length; i++) {
            textField.setText(invalidValues[i]);
            button.click();
            if (warningText.exists(5)) {
                accept.check();
                okButton.click();
                if (errorText.exists(2)) {
                    Utility.log("Value Passed " + invalidValues[i] + " validation passed");
                    cancelButton.click();
                    textField.clearText();
                }
                else {
                    // When the warning appeared but no error followed, the method returns false at
                    // once, skipping the remaining invalid values and the valid-value check.
                    Utility.logTestFail("Warning Text while changing SP IP is not obtained as expected");
                    testResult = false;
                    return testResult;
                }
            }
            else {
                // No warning at all only marks the result false; the loop moves on to the next
                // invalid value.
                Utility.logTestFail("Value Passed is " + invalidValues[i] + " : Validation failed");
                textField.clearText();
                testResult = false;
            }
        }
        // The valid value is typed but never submitted here, so the check below only sees an error
        // that appears while typing.
        textField.setText(validValue);
        Utility.sleep(5, TimeUnit.SECONDS);
        if (errorText.exists(5)) {
            Utility.log(ERROR + "The value entered to set is a valid value i.e., " + validValue
                    + " but UI is showing an error message which is incorrect");
            testResult = false;
            if (validValue.equals("64")) {
                testResult = true;
            }
        }
        else {
            Utility.log(SUCCESS + "The value entered to set is a valid value i.e., " + validValue);
        }
        return testResult;
    }

    /*
     * This will compare the elements in the list from UI with the expected values.
     */

    public static boolean verifyDropdownItems(String[] expectedDropdownItems, String[] actualDropdownItems) {
        boolean testResult = true;
        for (int i = 0; i < expectedDropdownItems.length; i++) {
            // Compares by position for each expected item, so actualDropdownItems needs at least
            // as many entries, and any extra actual entries are ignored. Placing && testResult
            // after the call keeps logAndCompare running for every item, so each mismatch is
            // logged instead of stopping at the first one.
            testResult = Verify.logAndCompare((expectedDropdownItems[i].equals(actualDropdownItems[i])),
                    " The " + i + " item in the dropdown and expected item is same i.e " + expectedDropdownItems[i],
                    "The actual item is " + actualDropdownItems[i] + " whereas the expected item was " + expectedDropdownItems[i]) && testResult;
        }

        return testResult;
    }

    /*
     * This function is to sort the columns of a table
     */
    public boolean sortColumns(int colIndex, String colHeading, Table table) {

        // Builds the expected order by sorting the column text with Arrays.sort, which orders
        // strings by character code (for example "10" before "9", uppercase before lowercase),
        // then clicks the heading and compares the table's new column text with that order.
        boolean returnValue = false;

        /* Get the elements in the column based on column index */
        String[] columnValuesBeforeSorting = table.getColumnText(colIndex);

        /* Sort the column values based on intial load */
        Arrays.sort(columnValuesBeforeSorting);

        /* Click and sort the column header */
        table.clickColumnHeading(colIndex);
        // Fixed ten-second pause for the table to re-render after the header click; the new order
        // is not polled for.
        Utility.sleep(10, TimeUnit.SECONDS);

        /* Get the elments based on sorted column header */
        String[] columnValuesAfterSorting = table.getColumnText(colIndex);

        /* Verify the sorted values */
        returnValue = Verify.verifyArrayEquals(columnValuesBeforeSorting, columnValuesAfterSorting);
        // If one click did not give ascending order, the heading is clicked again on the
        // assumption that it toggles direction, and that second comparison decides the result. The
        // first comparison carries no message; the message-bearing call in either branch is the
        // one that reports.
        if (!returnValue) {
            Utility.log("Since the " + colHeading + "column is already sorted clicking on column once again");
            table.clickColumnHeading(colIndex);
            Utility.sleep(10, TimeUnit.SECONDS);

            /* Get the elments based on sorted column header */
            columnValuesAfterSorting = table.getColumnText(colIndex);

            /* Verify the sorted values */
            returnValue = Verify.verifyArrayEquals("Sorting of " + colHeading + " column", columnValuesBeforeSorting,
                    columnValuesAfterSorting);
        }
        else {
            returnValue = Verify.verifyArrayEquals("Sorting of " + colHeading + " column", columnValuesBeforeSorting,
                    columnValuesAfterSorting);
        }
        return returnValue;
    }

    /**
     * This method open Update SP dialog.
     *
     *
     * @return boolean : true if dialog is open successfully, else false
     */

    public boolean openingUpdateSPDialog() {
        // Returns false when the panel is unavailable after navigation; otherwise the result is
        // only whether the Update dialog reports available after Update is chosen from the Actions
        // menu.
        boolean openDialogResult = true;

        Utility.log("Navigating to the Service Processor Panel");
        panel.navigateTo();

        Utility.log("Checking the availability of the Service Processor Panel");
        // Verify that Service Processor panel is available.
        if (panel.isAvailable()) {
            Utility.log("Selecting Update menu option from the Actions Menu of the Service Processor Page");
            panel.actionsMenu.selectItem("Update");

            Utility.log("Checking the availability of the Update Service Processor Panel");
            // Verify that Update dialog is open.
            openDialogResult = updateSPDialog.isAvailable();
        }
        else {
            Utility.warning("Service Processor Panel is not available");
            openDialogResult = false;
        }

        return openDialogResult;
    }

    /*
     * This method is used to get the index of the row containing the given name in the given column.
     */
    public static int getRowIndex(String name, String columnName, Table table) {
        // Get All Rows of a table
        ArrayList<String[]> tableRows = table.getAllRows();

        // Get the zero-based index of the column
        int nameIN = table.getColumnIndex(columnName) - 1;

        int rowIN = -1;

        // Traverse through All Rows
        for (int i = 0; i < tableRows.size(); i++) {
            // Get the Each Row values.
            String[] row = tableRows.get(i);

            // Exact, case-sensitive match on the cell; only the first matching row counts because
            // of the break.
            if (row[nameIN].equals(name)) {
                rowIN = i;
                break;
            }
        }
        // Starting at -1 and adding one afterwards gives a one-based row number, or 0 when no row
        // matches. For example, a match in the third row (i = 2) returns 3.
        rowIN++;
        return rowIN;
    }

    /*
     * This method enters all the values in different tabs and clicks the Finish button.
     */
    public boolean fillMandatorySetupPageValues() {
        // Walks the second wizard step: accept the license popup if present, pass the Step 2
        // guided popup, open Setup Service Processor, fill the network settings and DNS, then the
        // NTP, credentials and remote support tabs, press Initialize and make sure the login
        // screen returns. Assert.fail ends the test when the setup screen is missing after 10
        // seconds, and false is returned when the dialog doesn't open within 2.
        boolean returnValue = true;

        String[] validDNSIP = null;


        // Get the Service Processor configuration
        validDNSIP = spConfig.getDnsServers();



        // The license popup is optional; Accept is clicked only when it exists and is enabled, and
        // a failed check here sets returnValue false.
        if (panel.serviceConsoleEulaAgreementPopup.isDisplayed(5)) {
            Utility.log("HPE End User License Agreement \u03b2\u20ac\u201c Enterprise Version is available.");

            // Verify EULA Agreement buttons.
            returnValue = Verify.verifyTrue("Accept button exists", panel.serviceConsoleEulaAgreementPopup.acceptButton.exists(2))
                    && Verify.logAndCompare(panel.serviceConsoleEulaAgreementPopup.acceptButton.isEnabled(),
                            SUCCESS + "Accept button is enabled by default", ERROR + "Accept button is disabled, Expected - Is enabled");

            if (returnValue) {

                Utility.log("Clicking on Accept button of the EULA agreement.");
                panel.serviceConsoleEulaAgreementPopup.acceptButton.click();

            }

        }

        // Verify that Setup Service Processor screen is available.
        if (SSMCGlobals.sssc.setupSPScreen.isAvailable(10)) {

            // verifyServiceProcessorGuidedPopup returns nothing, so a missing or different Step 2
            // popup does not stop the flow.
            verifyServiceProcessorGuidedPopup("You are ready for Step 2", SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton,
                    "Continue");


            Utility.log(SUCCESS + "The 'Setup Service Processor' screen is available.");

            if (SSMCGlobals.sssc.setupSPScreen.setupSPButton.exists(2)) {
                Utility.log("Clicking on Setup Service Processor button");
                SSMCGlobals.sssc.setupSPScreen.setupSPButton.click();
            }

        }
        else {
            // If 'Setup Service Processor' screen is not available.
            Assert.fail(ERROR + "The 'Setup Service Processor' screen is not available!");

        }


        // Assert.fail above throws, so reaching this point means the setup screen was found; a
        // missing dialog then ends the method with false.
        if (!Verify.logAndCompare(initSPDialog.isAvailable(2),
                SUCCESS + "The 'Setup Service Processor' dialog window is available.",
                ERROR + "The 'Setup Service Processor' dialog window is not available!")) {
            return false;
        }


        Utility.log("Selecting the 'Network' menu item from the drop down menu");
        // Selects the tab that holds the SP name and DNS fields used below.
        initSPDialog.dialogMenu.selectItem("Network Settings");

        // Check for the SP Name, if not there enter one

        if (initSPDialog.networkSettings.spNameTextField.getText().equals(spConfig.getName())) {
            Utility.log("The retrieved SP Name is :" + initSPDialog.networkSettings.spNameTextField.getText());
        }
        else {
            // Clear text and enter the sp name
            initSPDialog.networkSettings.spNameTextField.clearText();
            initSPDialog.networkSettings.spNameTextField.setText(spConfig.getName());

            returnValue = true;

        }

        // DNS is configured only when the toggle starts off. It is switched on first so the domain
        // field can be checked, then switched back off when no domain is configured; with a
        // domain, it is forced on and the domain and server IPs are typed.
        if (returnValue && initSPDialog.networkSettings.dnsButtonToggle.isToggleOn() == false) {
            Utility.log("'DNS' Toggle button::Pass:Expected state-'Disabled' and Actual State-'Disabled'.");


            Utility.log("Clicking on the DNS toggle button");
            initSPDialog.networkSettings.dnsButtonToggle.click();

            returnValue &= Verify.logAndCompare(initSPDialog.networkSettings.dnsDomainTextField.exists(2),
                    SUCCESS + "Domain Name text field exists.", ERROR + "Domain Name text field does not exists.");


            String dnsDomain = spConfig.getDnsDomain();
            if (dnsDomain == null || dnsDomain.isEmpty()) {
                Utility.log("Disabling the DNS toggle button as the Domain name is not available.");
                if (initSPDialog.networkSettings.dnsButtonToggle.isToggleOn() == true) {
                    initSPDialog.networkSettings.dnsButtonToggle.click();
                }

            }
            else {

                if (initSPDialog.networkSettings.dnsButtonToggle.isToggleOn() == false) {
                    initSPDialog.networkSettings.dnsButtonToggle.click();
                }

                if (returnValue) {
                    Utility.log("Entering the valid DNS name:" + spConfig.getDnsDomain());
                    initSPDialog.networkSettings.dnsDomainTextField.setText(spConfig.getDnsDomain());
                }

                returnValue &= Verify.logAndCompare(initSPDialog.networkSettings.dnsServer1TextField.exists(2),
                        SUCCESS + "DNS Server1 IP field exists.", ERROR + "DNS Server1 IP field does not exists.");

                if (returnValue && validDNSIP.length > 0) {
                    Utility.log("Entering the valid DNS IP1:" + validDNSIP[0]);
                    initSPDialog.networkSettings.dnsServer1TextField.setText(validDNSIP[0]);
                }

                returnValue &= Verify.logAndCompare(initSPDialog.networkSettings.dnsServer2TextField.exists(2),
                        SUCCESS + "DNS Server 2 IP field exists.", ERROR + "DNS Server 2 IP field does not exists.");

                if (returnValue && validDNSIP.length > 1) {
                    Utility.log("Entering the valid DNS IP2:" + validDNSIP[1]);
                    initSPDialog.networkSettings.dnsServer2TextField.setText(validDNSIP[1]);
                }

            }

        }

        // NTP, credentials and remote support fields
        returnValue = initSPE2EValHelper.fillNTPFields(true);
        // The later tab helpers are folded in with &=, so any failing tab makes the final result
        // false, and Initialize is pressed only after all tabs are filled.
        returnValue &= initSPE2EValHelper.fillMandatoryCredentialsFields();
        returnValue &= initSPE2EValHelper.fillMandatoryRemoteSupportFields();
        returnValue &= initSPHelper.clickInitializeAndOpenSPSetup();

        // Only after a successful Initialize are the Step 3 guided popup and any Connection Error
        // dialog handled.
        if (returnValue) {

            verifyServiceProcessorGuidedPopup("You are ready for Step 3", SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton,
                    "Continue");

            // Verify that connection error dialog is available or not.
            if (SSMCGlobals.sssc.connectionErrorDialog.isAvailable(0)) {

                if (returnValue) {
                    Utility.log("WARNING - The 'Connection Error' dialog is displayed on the Service Console login screen!");
                }
                else {
                    Utility.log("Found the 'Connection Error' dialog.");
                }

                Utility.log("Clicking on the 'Close' button to close it ...");
                SSMCGlobals.sssc.connectionErrorDialog.okButton.click();

                if (returnValue) {
                    returnValue = SSMCGlobals.sssc.serviceLogInScreen.isAvailable(10);
                }
                else {
                    Utility.log("Waiting for the Service Console login screen to appear ... (timeout=1 minute)");
                    returnValue = Verify.logAndCompare(SSMCGlobals.sssc.serviceLogInScreen.isAvailable(60),
                            SUCCESS + "The Service Console Login Screen is available.",
                            "WARNING - The Service Console Login Screen is not Available!");

                }



            }
            else {
                Utility.log("No 'Connection Error' popup.");
            }

            // Reload the Service Console URL until the login screen shows up, up to RETRY_MAX times.
            final int RETRY_MAX = 5;

            // Try workaround.
            int retryCount = 0;

            // Post-increment makes retryCount run from 1 to 5 inside the body, and the loop stops
            // as soon as the login screen shows. Screenshot names carry the try number, such as
            // Workaround_try2_1_after_reload_URL on the second try.
            while (!returnValue && retryCount++ < RETRY_MAX) {
                System.out.println();
                Utility.log("TRY WORKAROUND: Count = " + retryCount);

                final String prefix = "Workaround_try" + retryCount + "_";
                String fileName = CommandHelper.takeScreenShot(prefix + "0_before_reload_URL");
                Utility.log("Take a screenshot before navigating to the Service Console login screen again: " + fileName);

                // Navigate to the Service Console URL.
                String url = TEST_CONFIG.getServerBaseURL();
                Utility.log("Navigating to the Service Console login screen again at " + url + " ...");
                // After the 5-second wait, a Connection Error dialog on the reloaded page is
                // closed before waiting up to 60 seconds for the login screen.
                Globals.browser.navigate(url);

                Utility.log("Sleeping for 5 seconds (in case it needs page forwarding) ...");
                Utility.sleep(5, TimeUnit.SECONDS);

                fileName = CommandHelper.takeScreenShot(prefix + "1_after_reload_URL");

                // Verify that connection error dialog is available or not.
                if (SSMCGlobals.sssc.connectionErrorDialog.isAvailable(0)) {
                    Utility.log("The 'Connection Error' dialog is displayed; close it.");

                    fileName = CommandHelper.takeScreenShot(prefix + "1_0_before_closing_Connection_Error_popup");
                    Utility.log("Take a screenshot before closing the 'Connection Error' popup: " + fileName);

                    // click on the 'Close' button
                    SSMCGlobals.sssc.connectionErrorDialog.okButton.click();
                    Utility.log("Sleeping for 5 seconds (in case it needs page forwarding) ...");
                    Utility.sleep(5, TimeUnit.SECONDS);

                    fileName = CommandHelper.takeScreenShot(prefix + "1_1_after_closing_Connection_Error_popup");
                    Utility.log("Take a screenshot after closing the 'Connection Error' popup: " + fileName);
                }
                Utility.log("Waiting for the Service Console login screen to appear ... (timeout=1 minute)");
                returnValue = Verify.logAndCompare(SSMCGlobals.sssc.serviceLogInScreen.isAvailable(60),
                        SUCCESS + "The Service Console Login Screen is available.",
                        SPHelper.ERROR + "The Service Console Login Screen is not Available!");

                fileName = CommandHelper.takeScreenShot(prefix + "2_after_retry" + retryCount);

            }

        }

        return returnValue;

    }

    /*
     * This method is used to initialize SP with mandatory values.
     */
    public boolean initializeSPWithMandatoryValues() {
        // Runs the wizard from Step 1: accept the license, connect the SP and fill its network
        // data, then continue much like fillMandatorySetupPageValues. returnValue starts false, is
        // set by the license check and then replaced by checkMandatoryNetworkFields when the
        // network dialog appears, so the DNS block below runs only when that step passed.
        boolean returnValue = false;
        String guidedText = null;
        String[] validDNSIP = null;


        // Get the Service Processor configuration
        validDNSIP = spConfig.getDnsServers();

        Utility.sleep(10, TimeUnit.SECONDS);
        Utility.log("=====================================");
        // Check of EULa Agreement
        if (SSMCGlobals.sssc.service.serviceProcessor.serviceConsoleEulaAgreementPopup.isDisplayed(5)) {
            Utility.log("HPE End User License Agreement \u03b2\u20ac\u201c Enterprise Version is available.");

            // Verify EULA Agreement buttons.
            returnValue = Verify.verifyTrue("Accept button exists", panel.serviceConsoleEulaAgreementPopup.acceptButton.exists(2))
                    && Verify.logAndCompare(panel.serviceConsoleEulaAgreementPopup.acceptButton.isEnabled(),
                            SUCCESS + "Accept button is enabled by default", ERROR + "Accept button is disabled, Expected - Is enabled");

            if (returnValue) {

                Utility.log("Clicking on Accept button of the EULA agreement.");

                panel.serviceConsoleEulaAgreementPopup.acceptButton.click();

            }

        }

        Utility.log("=====================================");

        verifyServiceProcessorGuidedPopup("\"Continue\" to start Step 1", SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton,
                "Continue");

        Utility.sleep(5, TimeUnit.SECONDS);

        Utility.log("=====================================");

        // Connect SP is clicked only when it is present within 2 seconds and enabled; otherwise
        // the flow still goes on to look for the network dialog.
        if (SSMCGlobals.sssc.connectSPScreen.connectSPButton.exists(2)) {
            if (SSMCGlobals.sssc.connectSPScreen.connectSPButton.isEnabled()) {
                Utility.log("Clicking on Connect SP button");
                SSMCGlobals.sssc.connectSPScreen.connectSPButton.click();
            }
        }

        if (SSMCGlobals.sssc.connectSPScreen.spNetworkConfigurationDialog.isAvailable(2)) {

            Utility.log("Entering valid network data");
            returnValue = initSPE2EValHelper.checkMandatoryNetworkFields();
            // With valid network data a screenshot is taken, OK pressed and a fixed 50 seconds
            // waited before the Step 1 Completed popup is handled; if the fields fail, OK is never
            // pressed.
            if (returnValue) {
                Globals.browser.takeScreenShot();
                Utility.log("Click on OK button");
                SSMCGlobals.sssc.connectSPScreen.spNetworkConfigurationDialog.okButton.click();
                Utility.sleep(50, TimeUnit.SECONDS);

                // Verify 2nd Guided setup Popup
                verifyServiceProcessorGuidedPopup("Step 1 Completed", SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton,
                        "Continue");
            }

        }

        // Refresh the browser page if the Setup Service Processor screen has not appeared yet
        Utility.log("Waiting for the 'Setup Service Processor' screen to appear ... (timeout=50 seconds)");

        // Two-stage wait: up to 50 seconds, then one refresh, then up to 500 seconds more below;
        // only the second wait decides whether Assert.fail ends the test.
        if (!SSMCGlobals.sssc.setupSPScreen.isAvailable(50)) {
            Globals.browser.refresh();

        }

        Utility.sleep(5, TimeUnit.SECONDS);

        if (SSMCGlobals.sssc.setupSPScreen.isAvailable(500)) {

            verifyServiceProcessorGuidedPopup("You are ready for Step 2", SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton,
                    "Continue");

            Utility.log(SPHelper.SUCCESS + "The 'Setup Service Processor' screen is available.");

            if (SSMCGlobals.sssc.setupSPScreen.setupSPButton.exists(2)) {
                Utility.log("Clicking on Setup Service Processor button");
                SSMCGlobals.sssc.setupSPScreen.setupSPButton.click();
            }

        }
        else {
            // If 'Setup Service Processor' screen is not available.
            Assert.fail(SPHelper.ERROR + "The 'Setup Service Processor' screen is not available!");

        }



        if (!Verify.logAndCompare(initSPDialog.isAvailable(2),
                SPHelper.SUCCESS + "The 'Setup Service Processor' dialog window is available.",
                SPHelper.ERROR + "The 'Setup Service Processor' dialog window is not available!")) {
            return false;
        }

        // clearText is called before each setText in this block, which
        // fillMandatorySetupPageValues does not do.
        if (returnValue && !initSPDialog.networkSettings.dnsButtonToggle.isToggleOn()) {
            Utility.log("'DNS' Toggle button::Pass:Expected state-'Disabled' and Actual State-'Disabled'.");


            Utility.log("Clicking on the DNS toggle button");
            initSPDialog.networkSettings.dnsButtonToggle.click();

            // Plain assignment: the domain-field check replaces the true carried in from the
            // network step.
            returnValue = Verify.logAndCompare(initSPDialog.networkSettings.dnsDomainTextField.exists(2),
                    SPHelper.SUCCESS + "Domain Name text field exists.", SPHelper.ERROR + "Domain Name text field does not exists.");


            String dnsDomain = spConfig.getDnsDomain();
            if (dnsDomain == null || dnsDomain.isEmpty()) {
                Utility.log("Disabling the DNS toggle button as the Domain name is not available.");
                if (initSPDialog.networkSettings.dnsButtonToggle.isToggleOn() == true) {
                    initSPDialog.networkSettings.dnsButtonToggle.click();
                }
            }
            else {

                if (initSPDialog.networkSettings.dnsButtonToggle.isToggleOn() == false) {
                    initSPDialog.networkSettings.dnsButtonToggle.click();
                }

                if (returnValue) {
                    Utility.log("Entering the valid DNS name:" + spConfig.getDnsDomain());
                    initSPDialog.networkSettings.dnsDomainTextField.clearText();
                    initSPDialog.networkSettings.dnsDomainTextField.setText(spConfig.getDnsDomain());
                }

                returnValue &= Verify.logAndCompare(initSPDialog.networkSettings.dnsServer1TextField.exists(2),
                        SPHelper.SUCCESS + "DNS Server1 IP field exists.", SPHelper.ERROR + "DNS Server1 IP field does not exists.");

                if (returnValue && validDNSIP.length > 0) {
                    initSPDialog.networkSettings.dnsServer1TextField.clearText();
                    Utility.log("Entering the valid DNS IP1:" + validDNSIP[0]);
                    initSPDialog.networkSettings.dnsServer1TextField.setText(validDNSIP[0]);
                }

                returnValue &= Verify.logAndCompare(initSPDialog.networkSettings.dnsServer2TextField.exists(2),
                        SPHelper.SUCCESS + "DNS Server 2 IP field exists.", SPHelper.ERROR + "DNS Server 2 IP field does not exists.");

                if (returnValue && validDNSIP.length > 1) {
                    Utility.log("Entering the valid DNS IP2:" + validDNSIP[1]);
                    initSPDialog.networkSettings.dnsServer2TextField.clearText();
                    initSPDialog.networkSettings.dnsServer2TextField.setText(validDNSIP[1]);

                }
            }
        }

        // NTP, credentials and remote support fields
        returnValue &= initSPE2EValHelper.fillNTPFields(true);
        // NTP is also folded in with &= here, so a false from the network or DNS steps carries
        // through to the end.
        returnValue &= initSPE2EValHelper.fillMandatoryCredentialsFields();
        returnValue &= initSPE2EValHelper.fillMandatoryRemoteSupportFields();
        returnValue &= initSPHelper.clickInitializeAndOpenSPSetup();



        // The Step 3 popup, Connection Error handling and five-try reload loop below behave as in
        // fillMandatorySetupPageValues, after an extra 10-second pause.
        if (returnValue) {
            Utility.sleep(10, TimeUnit.SECONDS);

            // Verify 3rd Guided setup Popup
            verifyServiceProcessorGuidedPopup("You are ready for Step 3", SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton,
                    "Continue");

            // Verify that connection error dialog is available or not.
            if (SSMCGlobals.sssc.connectionErrorDialog.isAvailable(0)) {

                if (returnValue) {
                    Utility.log("WARNING - The 'Connection Error' dialog is displayed on the Service Console login screen!");
                }
                else {
                    Utility.log("Found the 'Connection Error' dialog.");
                }

                Utility.log("Clicking on the 'Close' button to close it ...");
                SSMCGlobals.sssc.connectionErrorDialog.okButton.click();

                if (returnValue) {
                    returnValue = SSMCGlobals.sssc.serviceLogInScreen.isAvailable(10);
                }
                else {
                    Utility.log("Waiting for the Service Console login screen to appear ... (timeout=1 minute)");
                    returnValue = Verify.logAndCompare(SSMCGlobals.sssc.serviceLogInScreen.isAvailable(60),
                            SPHelper.SUCCESS + "The Service Console Login Screen is available.",
                            "WARNING - The Service Console Login Screen is not Available!");

                }



            }
            else {
                Utility.log("No 'Connection Error' popup.");
            }

            // Reload the Service Console URL until the login screen shows up, up to RETRY_MAX times.
            final int RETRY_MAX = 5;

            // Try workaround.
            int retryCount = 0;

            while (!returnValue && retryCount++ < RETRY_MAX) {
                System.out.println();
                Utility.log("TRY WORKAROUND: Count = " + retryCount);

                final String prefix = "Workaround_try" + retryCount + "_";
                String fileName = CommandHelper.takeScreenShot(prefix + "0_before_reload_URL");
                Utility.log("Take a screenshot before navigating to the Service Console login screen again: " + fileName);

                // Navigate to the Service Console URL.
                String url = TEST_CONFIG.getServerBaseURL();
                Utility.log("Navigating to the Service Console login screen again at " + url + " ...");
                Globals.browser.navigate(url);

                Utility.log("Sleeping for 5 seconds (in case it needs page forwarding) ...");
                Utility.sleep(5, TimeUnit.SECONDS);

                fileName = CommandHelper.takeScreenShot(prefix + "1_after_reload_URL");

                // Verify that connection error dialog is available or not.
                if (SSMCGlobals.sssc.connectionErrorDialog.isAvailable(0)) {
                    Utility.log("The 'Connection Error' dialog is displayed; close it.");

                    fileName = CommandHelper.takeScreenShot(prefix + "1_0_before_closing_Connection_Error_popup");
                    Utility.log("Take a screenshot before closing the 'Connection Error' popup: " + fileName);

                    // click on the 'Close' button
                    SSMCGlobals.sssc.connectionErrorDialog.okButton.click();
                    Utility.log("Sleeping for 5 seconds (in case it needs page forwarding) ...");
                    Utility.sleep(5, TimeUnit.SECONDS);

                    fileName = CommandHelper.takeScreenShot(prefix + "1_1_after_closing_Connection_Error_popup");
                    Utility.log("Take a screenshot after closing the 'Connection Error' popup: " + fileName);
                }
                Utility.log("Waiting for the Service Console login screen to appear ... (timeout=1 minute)");
                returnValue = Verify.logAndCompare(SSMCGlobals.sssc.serviceLogInScreen.isAvailable(60),
                        SPHelper.SUCCESS + "The Service Console Login Screen is available.",
                        SPHelper.ERROR + "The Service Console Login Screen is not Available!");

                fileName = CommandHelper.takeScreenShot(prefix + "2_after_retry" + retryCount);

            }

        }

        return returnValue;
    }

    /**
     * Brings the console back to the Setup Service Processor screen. The reset path runs when the
     * setup button is absent for 10 seconds or a guided or license popup is showing: the SP state
     * is read over SSH, the SP is reinstalled if flagged, and a browser of browserType is reopened
     * on the base URL. The license popup is then accepted, and Assert.fail ends the test if
     * neither the setup button nor the guided popup is present.
     */
    public void uninitializeSP(String browserType) throws Exception {

        // If the 'Setup Service Processor' screen is not available.
        if (!SSMCGlobals.sssc.setupSPScreen.setupSPButton.exists(10)
                || SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(2) || panel.serviceConsoleEulaAgreementPopup.isDisplayed(5)) {

            // Check over SSH whether the SP is initialized or network-configured and reinstall it if so.

            SSHClient.grepOut = SSHClient.executeRemoteCommand(spConfig, SSHClient.grepForSPInitTrue);

            String SpNwGrep = SSHClient.executeRemoteCommand(spConfig, SSHClient.grepForSPNwConfiguredTrue);

            // Both capitalizations of the value are accepted; either flag set to true triggers the
            // reinstall, and neither leaves the SP as it is.
            if (SSHClient.grepOut.contains("SP_INITIALIZED=True") || SSHClient.grepOut.contains("SP_INITIALIZED=true")
                    || SpNwGrep.contains("SP_NETWORKCONFIGURED=true") || SpNwGrep.contains("SP_NETWORKCONFIGURED=True")) {
                Utility.log("Executing a remote command to reinstall SP as the SP is already initialized");
                SSHClient.reinstallSP(spConfig);
            }

            // The four-minute wait and browser restart happen whether or not a reinstall was run.
            Utility.sleep(4, TimeUnit.MINUTES);

            // Close the browser after uninitialized SP
            Utility.log("Closing the browser");
            Globals.browser.close();
            Utility.log("Sleeping for 10 seconds and reopening the browser...");
            Utility.sleep(10L, TimeUnit.SECONDS);
            Globals.browser.open(browserType);
            Globals.browser.maximize();

            // Navigate to the Service Console login screen.
            String url = TEST_CONFIG.getServerBaseURL();
            Utility.log("Navigating to the Service Console again at " + url + " ...");
            Globals.browser.navigate(url);

            Utility.log("Waiting for 1 minute so that Setup SP screen is available");
            Utility.sleep(1L, TimeUnit.MINUTES);

        }

        // Unlike the setup methods, a license popup without an existing, enabled Accept button
        // fails the test here.
        if (panel.serviceConsoleEulaAgreementPopup.isDisplayed(5)) {
            Utility.log("HPE End User License Agreement \u03b2\u20ac\u201c Enterprise Version is available.");

            // Verify EULA Agreement buttons.
            if (panel.serviceConsoleEulaAgreementPopup.acceptButton.exists(2)
                    && panel.serviceConsoleEulaAgreementPopup.acceptButton.isEnabled()) {

                Utility.log("Clicking on Accept button of the EULA agreement.");
                panel.serviceConsoleEulaAgreementPopup.acceptButton.click();
            }
            else {
                Assert.fail(ERROR + "Accept button is not available on EULA agreement screen!");
            }

        }

        // Verify that Setup Service Processor screen is available.
        if (!SSMCGlobals.sssc.setupSPScreen.setupSPButton.exists(10)
                && !SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(2)) {
            Assert.fail(ERROR + "The 'Setup Service Processor' screen is not available!");
        }
        else {
            Utility.log(SUCCESS + "The 'Setup Service Processor' screen is available.");
        }
    }

    /*
     * This method is used to Disable Internal mode
     */
    public String disableInternalMode() throws Exception {
        // Delegates entirely to SSHClient with the shared spConfig and returns its output;
        // exceptions propagate to the caller.
        return SSHClient.disableInternalMode(spConfig);
    }

    /*
     * This method is used to check any error at the backend if Update is not able to complete or is only partially
     * complete
     */
    public boolean updateSPCheck() {
        boolean returnValue = false;
        int rowcount = 0;
        int colIndex = 1;
        String okStatusValue = null;
        // Reads the update dialog's task table and checks every cell of every row for the status
        // marker, logging completed or incomplete per cell. When the result is false, an empty
        // checklist table is taken as success; otherwise every checklist row is selected and the
        // expander opened, followed by one screenshot.
        final Table tasksTable = updateSPDialog.updateSPSetupDialog.tasksTable;
        final Table checkListTable = updateSPDialog.updateSPSetupDialog.checklistTable;
        // The loop runs to getRowCount, read before getAllRows, so both calls must agree on the
        // number of rows.
        rowcount = tasksTable.getRowCount();
        // Get All Rows of a table
        ArrayList<String[]> rows = tasksTable.getAllRows();

        // Traverse through All Rows
        for (int i = 0; i < rowcount; i++) {
            // Get the Each Row values.
            String[] rowValues = rows.get(i);

            for (String s : rowValues) {
                // Verify if it contains hp-status-ok
                okStatusValue = "[hp-status-ok]".replace("]", "").replace("[", "").toLowerCase();
                boolean okStatus = s.contains(okStatusValue);

                if (okStatus == true) {
                    // rowValues[1] assumes each task row has at least two columns.
                    Utility.log("The installation step completed for: " + rowValues[1]);
                    returnValue &= true;
                }
                else {
                    Utility.logTestFail("The installation step is incomplete as: " + s);
                    returnValue &= false;
                }
            }
        }
        if (returnValue == false) {
            rowcount = checkListTable.getRowCount();
            if (rowcount == 0) {
                Utility.log("The installation steps are successfully completed");
                returnValue = true;
            }
            else {
                for (int i = 0; i < rowcount; i++) {
                    Utility.log("Selecting the row which contains error");
                    checkListTable.selectRow(i);

                    Utility.log("Clicking on the expander button to check the error");

                    // The expander is opened once per selected row, and a single screenshot is
                    // taken after the loop.
                    updateSPDialog.updateSPSetupDialog.updateSPExpanderButton.expand();

                }

                Browser.takeScreenShot();

            }
        }


        return returnValue;

    }

    /*
     * This method is used to check SP version after update, i.e. it checks the version on the SP page, on the Update SP
     * dialog and at the backend
     */
    public boolean verifySPVerison(String buildNumber) {
        // Checks the updated version in three places, each after removing an "SP-" prefix from
        // buildNumber: the Current field on the SP page, the Update dialog's current version, and
        // the SSH version command. For example, buildNumber "SP-5.1.0" is looked for as "5.1.0".
        boolean returnValue = false;
        String spVersion = null;
        Utility.log("Checking SP Version on Service Processor page is same as updated SP version");
        returnValue = Verify.logAndCompare(
                // Verify that SP version on the SP page is same as the updated SP version
                panel.overviewDetails.generalFieldSet.getValue("Current").contains(buildNumber.replace("SP-", "")),
                SUCCESS + "The current SP version is same as updated Service Processor version on SP page",
                ERROR + "The current SP version is not same as updated SP version on Service Processor page");
        // Open the Update SP dialog and then verify the version
        Utility.log("Checking the SP verison on 'Update SP' dialog is same as updated SP version");
        Utility.log("Selecting the update menu item");
        panel.actionsMenu.selectItem("Update");
        // Each later check is folded in with &=, so every check still runs and logs after an
        // earlier failure.
        returnValue &= Verify.logAndCompare(updateSPDialog.isAvailable(5), SUCCESS + "Update SP dialog is available",
                ERROR + "Update SP dialog is not available");
        // Verify that SP version on the Update SP dialog is same as the updated SP version
        returnValue &= Verify.logAndCompare(updateSPDialog.currentSPVersion.getText().contains(buildNumber.replace("SP-", "")),
                SUCCESS + "The current SP version on update SP dialog is same as updated Service Processor version",
                ERROR + "The current SP version on update SP dialog is not same as updated Service Processor version");

        // Cancel closes the Update dialog only when all checks so far passed; after a failure the
        // dialog stays open while the SSH check runs.
        if (returnValue) {
            Utility.log("Clicking on 'Cancel' button to close the Update Service Processor Dialog");
            updateSPDialog.cancelButton.click();
        }

        // Execute SP Version Command at SP to verify if version is same as updated SP
        Utility.log("Checking SP version at backend is same as updated SP version through SP Version command");
        // The trailing "\n\r\n" is removed from the command output, and the test below is the
        // reverse of the UI checks: the SSH version must be contained in the stripped build
        // number.
        spVersion = SSHClient.getSPVersion(spConfig).replace("\n\r\n", "");
        buildNumber = buildNumber.replace("SP-", "");

        returnValue &= Verify.logAndCompare(buildNumber.contains(spVersion),
                SUCCESS + "The current SP version at the backend is same as updated SP version",
                ERROR + "The current SP version at the backend is not same as updated SP version");

        return returnValue;

    }

    /*
     * This method is used to verify the Guided popup and click on Continue button present
     */
    public void verifyServiceProcessorGuidedPopup(final String expectedGuidedText, Button button, final String buttonText) {

        // Waits up to 60 seconds for the popup text, then up to 20 for the popup itself, ignoring
        // the first wait's result. A substring match on expectedGuidedText decides whether button
        // is clicked; a missing popup, other text or an absent button all end quietly, and callers
        // carry on either way.
        waitForButtonToAppear(SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText, 60);


        if (SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(20)) {
            Utility.log("The service processor guided popup is available.");
            final String guidedText = SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText();


            if (guidedText.contains(expectedGuidedText)) {
                Utility.log("SP Guided Setup Popup exists " + expectedGuidedText);

                if (button.exists(2)) {
                    Utility.log(buttonText + " button exists");
                    button.click();

                }

            }


        }

    }

    /*
     * This method is used to login as hpe support and retrieve the password
     */
    public static String getHpSupportPassword() {
        // Navigates to the Service Processor page, waits up to DEFAULT_SELENIUM_TIMEOUT seconds
        // for the SP ID field and pauses 10 more seconds before reading it, then passes that ID to
        // the SSH support login. Any exception is printed and swallowed, leaving null as the only
        // sign of failure.
        String returnValue = null;
        // Navigate to Service Processor page.
        panel.navigateTo();
        panel.overviewDetails.generalFieldSet.waitForFieldSetValue("SP ID", DEFAULT_SELENIUM_TIMEOUT);

        Utility.sleep(10L, TimeUnit.SECONDS);

        String spId = panel.overviewDetails.generalFieldSet.getValue("SP ID");

        try {
            returnValue = SSHClient.loginToSPViaHpeSupportAndRunCommand(spConfig, null, spId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return returnValue;
    }

    /*
     * This method is used to login as root and retrieve the password
     */
    public static String getRootPassword() {
        // Same navigation and wait as getHpSupportPassword, but the SSH root login uses only
        // spConfig; returns null if it throws.
        String returnValue = null;
        // Navigate to Service Processor page.
        panel.navigateTo();
        panel.overviewDetails.generalFieldSet.waitForFieldSetValue("SP ID", DEFAULT_SELENIUM_TIMEOUT);

        panel.overviewDetails.generalFieldSet.getValue("SP ID");

        try {
            returnValue = SSHClient.loginToSPViaRoot(spConfig, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return returnValue;
    }

    /*
     * This method is used to login to the Service Console as hpe support
     */
    public static boolean loginAsHpSupport() {
        // The password is fetched before logout because getting it navigates the console's Service
        // Processor page; only then is the session logged out and a new login made with the
        // configured support user name.
        boolean returnValue = true;

        final HpeSupportPasswordHelper hpeSupportPasswordHelper = new HpeSupportPasswordHelper();
        returnValue = hpeSupportPasswordHelper.verifyEncryptedMode();

        if (returnValue) {

            String hpSupportPassword = getHpSupportPassword();

            // logout as Service
            returnValue = SSSCConsoleHelper.logout_SSSC();

            if (returnValue) {
                // login as hpsupport.
                returnValue = SSSCConsoleHelper.loginAsService(spConfig.getHpsupportUsername(), hpSupportPassword);
            }
        }
        else {
            // When encrypted mode isn't confirmed, only a screenshot is taken and false is
            // returned.
            Browser.takeScreenShot();
        }

        return returnValue;
    }

    /*
     * This method is used to check the online help page opened from a dialog
     */
    public static boolean verifyHelpPage(BaseDialog dialog, String expectedTitle) {
        // Clicks the dialog's Help button, switches to the second window handle, reads its title,
        // closes that tab, returns to the first and compares the title exactly. The fixed waits
        // total about 75 seconds, plus 5 more when the certificate page is handled.
        boolean returnValue = false;
        String actualHelpTabTitle = null;

        // When the Help button is missing nothing else happens and this false is returned.
        returnValue = Verify.logAndCompare(dialog.helpButton.exists(5), SUCCESS + "Help button exists",
                ERROR + "Help button doen not exists");

        if (returnValue) {
            Utility.log("Clicking on Help button of the dialog");
            dialog.helpButton.click();



            // Window handles are copied only after this one-minute wait, so a tab that opens later
            // is not in the list.
            Utility.sleep(1, TimeUnit.MINUTES);

            // switch to the help tab

            final java.util.ArrayList<String> tabs = new java.util.ArrayList<>(Globals.browser.getDriver().getWindowHandles());
            // Assumes the original window at index 0 and the help tab at index 1 of the handle
            // list; with a single handle, get(1) throws.
            Globals.browser.getDriver().switchTo().window(tabs.get(1));

            Utility.log("Waiting for 15 seconds as help may take time to open");

            Utility.sleep(15, TimeUnit.SECONDS);


            String browserType = Globals.browser.getBrowserType();
            // Navigating to this javascript: URL clicks the overridelink element of the
            // certificate page, the step the log describes as accepting the certificate.
            if (browserType.equals("INTERNET EXPLORER")) {
                Utility.log("As Browser is IE, hence accepting the certificate");
                // if browser is IE
                Globals.browser.getDriver().get("javascript:document.getElementById('overridelink').click();");
                Utility.sleep(5, TimeUnit.SECONDS);
            }

            actualHelpTabTitle = Globals.browser.getDriver().getTitle();

            // Close the tab
            Utility.log("Closing the help tab");
            // close() closes only the current tab, so switching back to tabs.get(0) is needed
            // afterwards or the driver would still point at the closed window.
            Globals.browser.getDriver().close();


            // switch back to the original tab or window.
            Globals.browser.getDriver().switchTo().window(tabs.get(0));

            returnValue = Verify.logAndCompare(actualHelpTabTitle.equals(expectedTitle),
                    SUCCESS + "Online help page is available actual Title: " + actualHelpTabTitle,
                    ERROR + "Online help page is not available actual Title: " + actualHelpTabTitle + " Expected: " + expectedTitle);

        }
        return returnValue;
    }

    /**
     * Verify the title of the link page when a Link is clicked. This method switches to the link page in the second tab.
     * It verifies the title of the link page if it's equal to the expected passed java.lang.String and closes the tab.
     * 
     * @param expectedLinkPageTitle java.lang.String which represents the expected title of the link page to be verified.
     * @return The status of the title verification.
     *
     */

    public boolean verifyLinkPageTitle(String expectedLinkPageTitle) {
        // Precondition: the link has already been clicked and opened a second tab. This method
        // clicks nothing; it switches to handle 1, waits, reads the title, takes a screenshot on
        // mismatch, closes the tab and returns to handle 0.
        boolean returnValue = false;
        String actualLinkPageTitle = null;

        Utility.sleep(5, TimeUnit.SECONDS);
        // Get Current Tabs
        final java.util.ArrayList<String> tabs = new java.util.ArrayList<>(Globals.browser.getDriver().getWindowHandles());
        Globals.browser.getDriver().switchTo().window(tabs.get(1));
        Utility.log("Waiting for 10 seconds as help may take time to open");
        Utility.sleep(1, TimeUnit.MINUTES);

        String browserType = Globals.browser.getBrowserType();
        if (browserType.equals("INTERNET EXPLORER")) {
            Utility.log("As Browser is IE, hence accepting the certificate");
            // if browser is IE
            Globals.browser.getDriver().get("javascript:document.getElementById('overridelink').click();");
            Utility.sleep(5, TimeUnit.SECONDS);
        }

        // Get title of the current tab
        actualLinkPageTitle = Globals.browser.getDriver().getTitle();

        // Exact title comparison, so any difference, including whitespace, fails.
        returnValue = Verify.logAndCompare(actualLinkPageTitle.equals(expectedLinkPageTitle),
                SUCCESS + "Link page title is displayed as expected " + expectedLinkPageTitle,
                ERROR + "Link page title is not displayed as expected. Expected: " + expectedLinkPageTitle + "Actual: "
                        + actualLinkPageTitle);


        if (!returnValue) {
            Globals.browser.takeScreenShot();

        }
        // Close the tab
        Utility.log("Closing the link tab");
        Globals.browser.getDriver().close();

        // switch back to the original tab or window.
        Globals.browser.getDriver().switchTo().window(tabs.get(0));
        return returnValue;
    }

    /**
     * This Method checks the activity status.
     *
     * @param activity -> refers to the activity name you want to check.
     * @return true, if activity is successfully completed, else false.
     */
    public boolean checkActivity(String activity) {
        // Finds an activity by name on the Activity page and polls its task details until the last
        // line shows Completed or Failed. Returns false on any navigation or lookup failure, on
        // Failed, or when fifteen polls pass without Completed.
        int rowIndex = 0;
        boolean returnValue = false;

        Utility.log("Navigate to Activity page");
        // navigateTo returns a boolean here, and false ends the method at once with false.
        if (SSMCGlobals.sssc.general.activity.navigateTo()) {
            Utility.sleep(10, TimeUnit.SECONDS);
            Utility.log("Navigate to Activity page successful");

            Utility.log("If reset link exists, then clicking on Reset link to remove filters from the Search bar");
            if (((ActivityPanel) SSMCGlobals.sssc.general.activity).resetLink.exists(2)) {
                ((ActivityPanel) SSMCGlobals.sssc.general.activity).resetLink.click();
            }



            // If Activity table is available
            if (SSMCGlobals.sssc.general.activity.table.exists(2)) {

                Utility.log("Activity table exists");
                Utility.log("===============================");
                Utility.log("Look for Activity " + activity);

                // Use the Search pane.
                if (SSMCGlobals.sssc.searchPane.exists(10)) {
                    Utility.log("Searching for the activity- " + activity);
                    SSMCGlobals.sssc.searchPane.setText(activity);

                    SSMCGlobals.sssc.searchPane.pressEnter();
                }

                // If Activity is appearing in Activity table
                if (SSMCGlobals.sssc.general.activity.table.isItemAppearinTable(activity, 10, 3)) {
                    Utility.log("Found Activity - " + activity);
                    rowIndex = SSMCGlobals.sssc.general.activity.table.findItemInColumn(activity, "Name");
                    // 1. selecting the activity row from activity grid
                    int rowCount = SSMCGlobals.sssc.general.activity.table.getRowCount();
                    Utility.log("Selecting that particular row");


                    // Preliminary selection: with one row that row is selected, with two to four
                    // the last row, and with five or more the row five below the activity when the
                    // bound check allows it. The activity row itself is selected again right
                    // after, whichever branch ran.
                    if (rowCount == 1) {
                        // Selecting the last activity
                        rowIndex = SSMCGlobals.sssc.general.activity.table.findItemInColumn(activity, "Name");
                        SSMCGlobals.sssc.general.activity.table.selectRow(rowIndex);
                    }
                    else {
                        if (rowCount < 5) {


                            // Selecting the last activity:
                            // wait for 5 seconds and find the activity again
                            Utility.sleep(5, TimeUnit.SECONDS);
                            rowIndex = SSMCGlobals.sssc.general.activity.table.findItemInColumn(activity, "Name");

                            SSMCGlobals.sssc.general.activity.table.selectRow(rowCount - 1);

                        }
                        else {


                            // for multiple activities, only put 5 values below it.
                            if (rowIndex + 5 > rowCount) {
                                Utility.log("Total row count is " + rowCount);

                            }
                            else {
                                SSMCGlobals.sssc.general.activity.table.selectRow(rowIndex + 5);

                            }
                        }
                    }
                    // The row is looked up again by name rather than by reusing the earlier index.
                    rowIndex = SSMCGlobals.sssc.general.activity.table.findItemInColumn(activity, "Name");

                    // Select the row that contains the activity
                    SSMCGlobals.sssc.general.activity.table.selectRow(rowIndex);

                    String[] getRowData = SSMCGlobals.sssc.general.activity.table.getRowText(rowIndex);



                    // A Running cell is only logged; it does not change the result.
                    for (String s : getRowData) {

                        if (s.contains("Running")) {
                            Utility.log("The activity " + activity + " is in progress");
                        }
                    }

                    // Maximize the browser window before reading the task details.
                    SSSCConsole.browser.maximize();
                    // Up to fifteen polls; each poll that doesn't see Completed sleeps two
                    // minutes, so the total wait can reach about thirty minutes.
                    final int maxWaitTime = 15;
                    for (int waitLoop = 0; waitLoop < maxWaitTime; waitLoop++) {
                        rowIndex = SSMCGlobals.sssc.general.activity.table.findItemInColumn(activity, "Name");

                        String[] taskDetails = SSMCGlobals.sssc.general.activity.table.getTaskDetails(rowIndex);
                        // Only the last line of the task details is inspected, and Failed is
                        // tested first, so a line containing both words counts as a failure.
                        Utility.log("Current last line of activity: " + taskDetails[taskDetails.length - 1]);

                        // If activity has failed, then collapse the task details and break out of loop.
                        if (taskDetails[taskDetails.length - 1].contains("Failed")) {
                            Utility.log("==========================================================================");
                            Utility.log(activity + " Activity is failed");
                            Utility.log("==========================================================================");
                            // Collapse task detail associated with the row.
                            Utility.log("Collapse task detail");
                            // Task details are collapsed after each reading, whatever the outcome.
                            SSMCGlobals.sssc.general.activity.table.collapse(rowIndex);
                            returnValue = false;
                            break;
                        }

                        // If activity has not executed Completed step yet,then go to wait mode for 2 minutes
                        else {

                            if (!taskDetails[taskDetails.length - 1].contains("Completed")) {
                                Utility.log("Activity has not completed yet");
                                // Collapse task detailed associated with the row.
                                Utility.log("Collapse task detail once again");
                                SSMCGlobals.sssc.general.activity.table.collapse(rowIndex);

                                Utility.log("Going to sleep for another 2 minutes");
                                Utility.sleep(2, TimeUnit.MINUTES);
                                returnValue = false;

                            }

                            // If activity has completed execution, then break out of for loop
                            if (taskDetails[taskDetails.length - 1].contains("Completed")) {
                                Utility.log("The activity " + activity + " has completed");
                                // Collapse task detailed associated with the row.
                                Utility.log("Collapse task detail once again");
                                SSMCGlobals.sssc.general.activity.table.collapse(rowIndex);
                                returnValue = true;
                            }


                        }
                        // Breaks on the first Completed; otherwise returnValue stays false and the
                        // loop polls again.
                        if (returnValue) {
                            break;
                        }

                    }


                    if (returnValue) {
                        Utility.log("=================================================");
                        Utility.log(SUCCESS + "The activity " + activity + " has completed successfully");
                        Utility.log("=================================================");
                    }
                    else {
                        Utility.log("=================================================");
                        Utility.log(ERROR + "The activity " + activity
                                + " could not complete in max wait time defined, therefore test failed");
                        Utility.log("=================================================");
                    }


                }
                else {
                    Utility.log("The activity- " + activity + " does NOT appear in the table");
                    returnValue = false;
                }

            }
            else {
                Utility.log("Activity table does not exists");
                returnValue = false;
            }
        }
        else {
            Utility.log("Navigate to Activity page unsuccessful");
            returnValue = false;
        }

        return returnValue;

    }

    /*
     * Opens the Reboot Service Processor dialog from the Actions menu.
     */
    public boolean navigateToRebootSPDialog() {
        // Returns true when the Actions menu exists, is enabled and offers Reboot, and the Reboot
        // dialog appears within 2 seconds after a 2-second pause. The title check does not change
        // the return value; its result goes to the instance field testResult.
        boolean returnValue = false;

        // Check the existence of Actions button on the SP page
        Utility.log("Checking the Actions menu exists or not.");

        returnValue = Verify.logAndCompare(panel.overviewDetails.actionsMenu.exists(2),
                SUCCESS + "The Actioms menu exists", "The Actions menu doesn't exists.")
                && Verify.logAndCompare(panel.overviewDetails.actionsMenu.isEnabled(), SUCCESS + "The Actions menu is enabled.",
                        ERROR + "Expected- The Actions menu is enabled, Actual-Is disabled");

        if (returnValue) {

            // Select the Reboot item from the actions menu
            returnValue = panel.overviewDetails.actionsMenu.containsMenuItem("Reboot");
            if (returnValue) {
                Utility.log("Selecting the Reboot item from the Actions menu");
                panel.overviewDetails.actionsMenu.selectItem("Reboot");

                Utility.log("Navigating to Reboot Service Processor Page.");
                Utility.sleep(2L, TimeUnit.SECONDS);

                // Check whether the Reboot Dialog appears
                returnValue = Verify.logAndCompare(rebootSPDialog.isAvailable(2),
                        SUCCESS + "Reboot dialog appears in 2 seconds",
                        ERROR + "Reboot dialog does not appear after waiting for 2 seconds");

                if (returnValue) {
                    // verify the title of the Reboot Service Processor dialog.
                    Utility.log("Verifying the title of Reboot Service Processor dialog");
                    testResult = Verify.logAndCompare("Reboot Service Processor".equals(rebootSPDialog.titleText.getText()),
                            SUCCESS + "Verification passed for Reboot Service Processor dialog title",
                            ERROR + "Verification failed for Reboot Service Processor dialog title");

                }

            }

        }

        return returnValue;
    }

    /*
     * Reboots the SP from the Reboot dialog and logs in to the Service Console again.
     */
    public boolean verifyRebootAction() {
        // Expects the Reboot dialog to be open, as navigateToRebootSPDialog leaves it. Confirms
        // the reboot, waits for the login screen to return, recovers the browser if needed, then
        // logs in with the configured admin account; returns false at once if the confirmation
        // popup is still showing after Yes.
        boolean returnValue = false;

        // Verify the Reboot button
        Utility.log("Checking the existence of Reboot button in Service Processor dialog");

        returnValue = Verify.logAndCompare(rebootSPDialog.rebootButton.exists(2), SUCCESS + "Reboot button does exist",
                ERROR + "Reboot button does not exist");

        if (returnValue) {

            // Click on the Reboot button to reboot the Service Processor.
            Utility.log("Clicking on Reboot button");
            rebootSPDialog.rebootButton.click();

            Utility.sleep(2, TimeUnit.SECONDS);

            // Without a confirmation popup, Yes is never clicked, yet the waiting below still
            // runs; the false result then skips the login at the end.
            returnValue = Verify.verifyTrue("Confirmation popup is displayed", rebootSPDialog.rebootSPConfirmationPopup.isDisplayed(2));

            if (returnValue) {

                // Check the existence of confirmation dialog.
                // Verify the reboot confirmation message and the action buttons
                returnValue = Verify.logAndCompare(rebootSPDialog.rebootSPConfirmationPopup.rebootWarningText.exists(2),
                        SUCCESS + "Reboot confirmation message exists",
                        ERROR + "Reboot confirmation message does not exists");

                // Each button check needs both existence and enabled state; && skips isEnabled
                // when the button is missing.
                returnValue &= Verify.verifyTrue("Yes,reboot button exists", rebootSPDialog.rebootSPConfirmationPopup.yesRebootButton.exists(2))
                        && Verify.logAndCompare(rebootSPDialog.rebootSPConfirmationPopup.yesRebootButton.isEnabled(),
                                SUCCESS + "Yes,reboot button is enabled",
                                ERROR + "Expected- Yes,reboot button is enabled,Actual - Is disabled");

                returnValue &= Verify.verifyTrue("Cancel button exists", rebootSPDialog.rebootSPConfirmationPopup.cancelButton.exists(2))
                        && Verify.logAndCompare(rebootSPDialog.rebootSPConfirmationPopup.cancelButton.isEnabled(),
                                SUCCESS + "Cancel button is enabled", ERROR + "Expected- Cancel button is enabled,Actual - Is disabled");


                // Click on Reboot button on confirmation popup.
                if (returnValue) {
                    Utility.log("Clicking on the Yes,reboot button");
                    rebootSPDialog.rebootSPConfirmationPopup.yesRebootButton.click();

                    Utility.sleep(2, TimeUnit.SECONDS);

                    // Check if the confirmation dialog is closed.
                    returnValue = Verify.verifyTrue("Reboot SP confirmation popup is closed successfully",
                            !rebootSPDialog.rebootSPConfirmationPopup.isDisplayed(2));

                    if (!returnValue) {

                        return false;
                    }

                }


            }

            // Verify that connection error dialog is available or not.
            boolean isLoginScreenPresent = false;
            Utility.sleep(5, TimeUnit.SECONDS);

            // Wait up to 9 minutes (18 x 30 seconds) for the login screen, refreshing the page periodically.

            if (SSMCGlobals.sssc.connectionErrorDialog.isAvailable(10)) {
                Utility.log("Connection error popup is available.");
            }

            int maxWaitTime = 0;
            // Each pass costs a 2-second check plus 30 seconds of sleep. The refresh fires after
            // the sleep on passes 4, 8, 12 and 16, the non-zero multiples of 4.
            for (maxWaitTime = 0; maxWaitTime < 18; maxWaitTime++) {

                if (SSMCGlobals.sssc.serviceLogInScreen.isAvailable(2)) {
                    Utility.log("Login screen is available");
                    isLoginScreenPresent = true;
                    break;
                }
                else {

                    Utility.log("Login screen not yet available");
                    Utility.log("Going to sleep for another 30 seconds");
                    Utility.sleep(30, TimeUnit.SECONDS);
                    isLoginScreenPresent = false;

                    if (maxWaitTime != 0 && (maxWaitTime % 4 == 0)) {
                        Globals.browser.refresh();
                    }
                }
            }

            // if browser is IE then refresh the screen
            if (Globals.browser.isIE()) {
                Globals.browser.refresh();
                Utility.sleep(1, TimeUnit.MINUTES);

            }

            if (Globals.browser.isFirefox()) {
                if (!SSMCGlobals.sssc.serviceLogInScreen.isAvailable(2)) {
                    Globals.browser.close();
                    Globals.browser.open("FIREFOX");
                    Globals.browser.maximize();
                    Globals.browser.navigate(TEST_CONFIG.getServerBaseURL());
                }

            }

            // A session-expired popup is dismissed and the page refreshed before the final
            // login-screen check.
            closeSessionExpiredPopup();

            Globals.browser.refresh();
            Utility.sleep(10, TimeUnit.SECONDS);


            // &= keeps any earlier false, so a failed confirmation step prevents the login even
            // when the screen is back.
            returnValue &= Verify.verifyTrue("Service Login screen is available", SSMCGlobals.sssc.serviceLogInScreen.isAvailable(2));
            if (returnValue) {

                Globals.browser.takeScreenShot();
                // Login to UI using the username and password
                Utility.log("Login to Service Console");
                // Logs in with the configured admin account, with screenshots before and after.
                returnValue = SSSCConsoleHelper.loginAsService(spConfig.getAdminUsername(), spConfig.getAdminPassword());
                Globals.browser.takeScreenShot();
                if (returnValue) {
                    Utility.log("SP is rebooted successfully.");
                }
            }
        }

        return returnValue;
    }

    /*
     * Closes the session expired popup if it is displayed.
     */
    public void closeSessionExpiredPopup() {
        // Check if session expired popup is displayed
        if (SSMCGlobals.sssc.sessionExpiredPopup.isDisplayed(5)) {
            Utility.log("Session expired dialog window came.Hence, clicking the OK button");
            // click the 'Ok' button to close the dialog window.
            SSMCGlobals.sssc.sessionExpiredPopup.okButton.click();
            Utility.sleep(5, TimeUnit.SECONDS);

            // Only logs success; a popup that stays open is neither retried nor reported.
            if (!SSMCGlobals.sssc.sessionExpiredPopup.isDisplayed(5)) {
                Utility.log("Session expired dialog window is closed successfully");
            }

        }
    }

    /*
     * Navigation of Edit SP dialog is executed here and Legacy agent is enabled.
     */
    public boolean navigateToEditSPDialogAndEnableSSAAgnet() {
        // First closes an open Add System dialog, after handling the guided popup whose text
        // mentions passed setup checks. It then opens Edit SP configuration from the Service
        // Processor page, selects the legacy agent radio button and the collection server entry
        // named below on the Support section, and applies. The Add System result is overwritten by
        // the Actions menu check, so only the edit steps decide the return value.
        boolean returnValue = false;

        if (SSMCGlobals.sssc.storageSystems.systems.addSystemDialog.isAvailable(2)) {

            verifyServiceProcessorGuidedPopup("all setup validation checks are passed", SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton,
                    "Continue");

            // Cancel is clicked after a 5-second pause, and isClosed is checked 10 seconds later.
            returnValue = Verify.logAndCompare(SSMCGlobals.sssc.storageSystems.systems.addSystemDialog.cancelButton.exists(2),
                    SUCCESS + "The 'Cancel' button exists.", ERROR + "The 'Cancel' button does not exists");
            if (returnValue) {
                Utility.log("Clicking on Cancel button");
                Utility.sleep(5, TimeUnit.SECONDS);

                SSMCGlobals.sssc.storageSystems.systems.addSystemDialog.cancelButton.click();
                Utility.sleep(10, TimeUnit.SECONDS);
                returnValue = Verify.logAndCompare(SSMCGlobals.sssc.storageSystems.systems.addSystemDialog.isClosed(),
                        SUCCESS + "The 'Add dialog' is closed successfully", ERROR + "The 'Add dialog' is not closed successfully");

            }

        }

        panel.navigateTo();


        // The Actions menu is checked only after the SP ID value appears, waiting up to
        // DEFAULT_SELENIUM_TIMEOUT seconds.
        panel.overviewDetails.generalFieldSet.waitForFieldSetValue("SP ID", DEFAULT_SELENIUM_TIMEOUT);
        // Verify that actions menu is enabled.


        returnValue = Verify.verifyTrue("Actions menu exists", panel.actionsMenu.exists(2))
                && Verify.verifyTrue("The Actions menu is enabled", panel.actionsMenu.isEnabled());

        if (returnValue) {

            // Check if Edit button exists in actions menu.

            if (panel.actionsMenu.containsMenuItem("Edit SP configuration")) {

                // Select the Edit menu item.

                panel.actionsMenu.selectItem("Edit SP configuration");
                Utility.sleep(5, TimeUnit.SECONDS);
                Utility.log("Edit SP configuration item is selected from the actions menu.");

                // Check if the Edit SP dialog exists.
                returnValue = Verify.logAndCompare(editSPDialog.isAvailable(2), "Edit SP Dialog Window exists.",
                        "Edit SP Dialog Window doesn't exists.");
                // Everything below works on the Support section chosen from the dialog's selector
                // menu.
                if (returnValue) {
                    // Select the Support item from the Edit SP drop down menu
                    editSPDialog.editSelectorMenu.selectItem("Support");

                    // Verify the SSA agent Legacy radio button
                    returnValue = Verify.logAndCompare(editSPDialog.remoteSupportSettings.legacySSAAgentRadioButton.exists(10),
                            SUCCESS + "Legacy SSA agent radio-button exists.",
                            ERROR + "Legacy SSA agent radio-button does not exists");

                    // The radio button is selected only when it isn't already, so repeated runs
                    // leave it unchanged.
                    if (returnValue) {

                        // Check if Legacy SSA Agent/Axeda transport agent radio-button is selected.
                        if (!editSPDialog.remoteSupportSettings.legacySSAAgentRadioButton.isSelected()) {
                            Utility.log("Selecting the Legacy SSA agent/Axeda radio-button");
                            // Select the Axeda radio-button.
                            editSPDialog.remoteSupportSettings.legacySSAAgentRadioButton.select();
                        }
                        else {
                            Utility.log("Legacy SSA agent/Axeda transport agent is already selected.");

                        }
                    }

                    // Verify the existence of collection server menu.
                    returnValue &= Verify.logAndCompare(editSPDialog.remoteSupportSettings.collectionServerMenu.exists(10),
                            SUCCESS + "Collection server menu exists.",
                            ERROR + "Collection server menu does not exists");


                    // selectedText is compared exactly, so the collection server item is selected
                    // only when another entry is showing.
                    if (returnValue) {

                        // Select "Internal HPE 3PAR QA" from the Collection server menu if it's not already selected.
                        if (!editSPDialog.remoteSupportSettings.collectionServerMenu.selectedText().equals("Internal HPE 3PAR QA")) {
                            Utility.log("Selecting Collection server as Internal HPE 3PAR QA");
                            editSPDialog.remoteSupportSettings.collectionServerMenu.selectItem("Internal HPE 3PAR QA");
                        }
                        else {
                            Utility.log("Internal HPE 3PAR QA is already selected as Collection Server.");
                        }

                    }
                    // Verify the existence of OK button of Edit SP dialog.
                    returnValue &= Verify.verifyTrue("The OK button exists", editSPDialog.applyButton.exists(2))
                            && Verify.logAndCompare(editSPDialog.applyButton.isEnabled(),
                                    "The OK button is enabled by default",
                                    "Expected- The Apply button is enabled by default, Actual-Is disabled");

                    // Apply is followed by 5 seconds, after which isClosed alone decides the final
                    // result.
                    if (returnValue) {
                        // Click on the OK button to apply the support configuration to SP
                        Utility.log("Clicking on OK button");
                        editSPDialog.applyButton.click();
                        Utility.sleep(5, TimeUnit.SECONDS);

                        Utility.log("Check if the 'Edit SP' dialog window is closed successfully or not");
                        returnValue = Verify.logAndCompare(editSPDialog.isClosed(),
                                SUCCESS + "The Edit SP dialog window is closed successfully",
                                ERROR + "The Edit SP dialog window is not closed successfully");

                    }


                }

            }
            else {
                Utility.logTestFail("Edit item is not available in actions menu.");
                returnValue = false;
            }


        }

        return returnValue;
    }

    public void navigateToServiceProcessorPanel() {

        // Navigate to the Service processor page.
        panel.navigateTo();

        // Select the Overview item from the Service Processor drop down menu.
        if (!panel.selectorMenu.selectedText().equals("Overview")) {
            // Overview is selected only when another view is showing, so repeated calls don't
            // reselect it.
            Utility.log("Selecting Overview item from the selector menu");
            panel.selectorMenu.selectItem("Overview");
        }

        // Waits up to DEFAULT_SELENIUM_TIMEOUT seconds for the IP address field to contain the
        // configured SP IP; the outcome of that wait is not returned.
        panel.overviewDetails.generalFieldSet.waitForFieldSetContainsValue("IP address", spConfig.getIpAddress(), DEFAULT_SELENIUM_TIMEOUT);
    }

    public boolean waitForButtonToAppear(final BaseElement buttonObject, final int timeOutSeconds) {
        // Polls exists(1) with a one-second sleep between tries until the element appears or
        // timeOutSeconds have passed, and returns true only if it was seen; any BaseElement can be
        // given, not just buttons. Setting done before continue ends the loop at its next
        // condition check.
        boolean testResults = true;
        boolean itemFound = false;
        boolean done = false;
        final long startTime = System.nanoTime();
        while (!done) {

            if (buttonObject.exists(1)) {
                itemFound = true;
                done = true;
            }


            if (itemFound) {
                continue;
            }

            // Elapsed time is truncated to whole seconds, so with timeOutSeconds 60 the loop stops
            // on the first check at or past 60 seconds, and with 0 it stops after a single exists
            // call.
            final int elapsedTime = (int) TimeUnit.SECONDS.convert(System.nanoTime() - startTime, TimeUnit.NANOSECONDS);

            if (elapsedTime >= timeOutSeconds) {
                done = true;
                break;
            }
            Utility.sleep(1, TimeUnit.SECONDS);
        }

        if (!itemFound) {
            testResults = false;
        }

        return testResults;

    }

    public boolean waitForButtonToDisappear(final BaseElement buttonObject, final int timeOutSeconds) {
        // Counterpart to waitForButtonToAppear where success means the element is gone, with the
        // same timing rules. A false exists(1), a NoSuchElementException or a
        // StaleElementReferenceException each count as gone.
        boolean testResults = true;
        boolean itemFound = false;
        boolean done = false;
        final long startTime = System.nanoTime();
        while (!done) {

            try {
                if (!buttonObject.exists(1)) {
                    itemFound = true;
                    done = true;
                }
            } catch (NoSuchElementException e) {
                itemFound = true;
                done = true;
            } catch (StaleElementReferenceException e) {
                itemFound = true;
                done = true;
            }


            if (itemFound) {
                continue;
            }

            final int elapsedTime = (int) TimeUnit.SECONDS.convert(System.nanoTime() - startTime, TimeUnit.NANOSECONDS);

            if (elapsedTime >= timeOutSeconds) {
                done = true;
                break;
            }
            Utility.sleep(1, TimeUnit.SECONDS);
        }

        if (!itemFound) {
            testResults = false;
        }

        return testResults;

    }

}
