/*
 * Drives browser-based end-to-end checks for adding an uninitialized storage system through the
 * service processor console, returning true or false after logging each step. The static methods
 * share the overview details, systems panel and add-system dialog, all taken from the global
 * console object. addUninitializedSystem runs the whole guided-setup path: login, reading the SP
 * serial, adding the system, restarting the SP over SSH, and checking for a matching line in
 * Stats. addE2EUninitializedSystem fills in the add dialog and passes control to
 * verifyAddDialogAddAction, which submits the dialog and waits for the new row in the systems
 * table.
 */
package com.hp.sp.test.e2e.helpers;

import com.hp.sp.test.configuration.StoreServConfig;
import com.hp.sp.test.e2e.E2EGlobals;
import com.hp.sp.test.helpers.SPRestHelper;
import com.hp.sp.test.helpers.sssc.AddSystemHelper;
import com.hp.sp.test.ssh.UninitializeSp;
import com.hp.tpd.test.helpers.TestHelper;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;
import com.hp.tpd.test.uipiano.SSMCGlobals;
import com.hp.tpd.test.uipiano.screens.SSSCConsole;
import com.hp.tpd.test.uipiano.screens.service.serviceprocessor.details.OverviewDetails;
import com.hp.tpd.test.uipiano.screens.storagesystems.systems.SystemsPanel;
import com.hp.tpd.test.uipiano.screens.storagesystems.systems.dialogs.AddSystemDialog;
import com.jcraft.jsch.JSchException;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import static com.hp.sp.test.e2e.E2EGlobals.config;
import static com.hp.sp.test.e2e.E2EGlobals.sssc;
import static com.hp.sp.test.e2e.helpers.SsscInitialiseHelper.loginToSsscGuided;
import static com.hp.tpd.test.helpers.TestHelper.changeHost;
import static com.hp.tpd.test.helpers.Utility.log;
import static com.hp.tpd.test.helpers.Utility.sleep;
import static com.hp.tpd.test.helpers.Utility.warning;
import static com.hp.tpd.test.helpers.Verify.logAndCompare;
import static com.hp.tpd.test.helpers.Verify.verifyTrue;
import static java.util.concurrent.TimeUnit.SECONDS;

public class AddUninitializedSystemE2EHelper
{
    private static StoreServConfig storeServConfig;
    /**
     * Prefixes put in front of the pass and fail messages given to logAndCompare, so results in
     * the log can be told apart.
     */
    private static String SUCCESS = "SUCCESS - ";
    private static String ERROR = "\tERROR - ";
    /**
     * These three fields are read once, when the class initializes, so the global console screens
     * must already be built before any method here is first called.
     */
    private static OverviewDetails overview = sssc.service.serviceProcessor.overviewDetails;
    private static SystemsPanel systemsPanel = SSMCGlobals.sssc.storageSystems.systems;
    private static AddSystemDialog addDialog = ((systemsPanel.addSystemDialog));

    /**
     * Main heading for the serial column; isSystemAppearInTable also tries "Serial #", but
     * verifyAddDialogAddAction uses only this one.
     */
    private static String columnHeading = "Serial Number";

    /**
     * Each check is nested inside the previous one, so the method logs and returns false at the
     * first missing popup, dialog or page, and returns true only once the Stats log line is found.
     */
    public static boolean addUninitializedSystem() throws JSchException, IOException
    {
        AddSystemHelper addSystem = new AddSystemHelper(config.getStoreServConfig());
        sssc.browser.navigate(config.launchUrl);
        // Check if the guided pop up appeared
        if (sssc.serviceProcessorGuidedSetupPopup.isDisplayed(30))
        {
            sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
            // Change host in the auth page
            changeHost(config.spIp);
            if (loginToSsscGuided())
            {
                if (sssc.serviceProcessorGuidedSetupPopup.isDisplayed(20))
                {
                    // Only the popup whose text contains "You are ready" lets the flow continue;
                    // any other text is logged as the popup not appearing.
                    if (sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText().contains("You are ready"))
                    {
                        sssc.serviceProcessorGuidedSetupPopup.nextButton.click();
                        if (sssc.serviceProcessorGuidedSetupPopup.isDisplayed(20))
                        {
                            sssc.serviceProcessorGuidedSetupPopup.closeButton.click();
                            // The guided setup window will close after clicking
                            // the button
                            if (addDialog.isAvailable(20))
                            {
                                addDialog.cancelButton.click();
                                sssc.service.serviceProcessor.navigateTo();
                                if (overview.actionsMenu.exists(20))
                                {
                                    String SpSerial = overview.SPid.getText();
                                    // The first two characters of the displayed SP id are dropped,
                                    // so "XY12345" becomes "12345" and is later checked as
                                    // "SP12345" in lower case; text shorter than two characters
                                    // makes substring throw.
                                    SpSerial = SpSerial.substring(2);
                                    log("navigating to Systems Page");
                                    sssc.storageSystems.systems.navigateTo();
                                    if (addSystem.addUninitializedSystem(true))
                                    {
                                        log("Successfully Added the system");
                                        // Fixed waits frame the SP restart: 20 seconds after the
                                        // add, 30 seconds after the restart, a wait for the REST
                                        // server, then another 180 seconds before Stats is
                                        // queried.
                                        sleep(20, SECONDS);
                                        UninitializeSp.restartSP(config.spIp, "root", "root");
                                        sleep(30, SECONDS);
                                        SPRestHelper.waitUntilServerAvailable();
                                        sleep(180, SECONDS);

                                        // login to Stats
                                        if (StatsHelper.login(config.statsUrl, config.statsUserName,config.statsPassword))
                                        {
                                            log("Login to Stats Successfull");

                                            // verify the SPCONFIG log line for this SP
                                            if (StatsHelper.getALogFileValidateLine("SPCONFIG",
                                                    "SERIALNO=" + config.storeServSerialNumber, "SP"
                                                            + SpSerial.toLowerCase()))
                                            {
                                                log("SUCCESS: The Log line is Sucessfully Validated in Stats....");
                                                return true;
                                            }
                                            else
                                            {
                                                log("Failure: The Log line was Absent in Stats....");
                                                return false;
                                            }
                                        }

                                        else
                                        {
                                            log("Failed to login to Stats");
                                            return false;
                                        }

                                    }
                                    else
                                    {
                                        log("System Add failure");
                                        return false;
                                    }

                                }
                                else
                                {
                                    log("The Overview Page did not appear");
                                    return false;
                                }
                            }
                            else
                            {
                                log("The Add SYstem dialog add not appear");
                                return false;
                            }
                        }
                        else
                        {
                            log(" The Guided Pop Up did not appear");
                            return false;
                        }
                    }
                    else
                    {
                        log(" The Guided Pop Up did not appear");
                        return false;
                    }
                }
                else
                {
                    log("Failed to Login. Check the credentials");
                    return false;
                }
            }
            else
            {
                log(" The Guided Pop Up did not appear");
                return false;
            }

        }

        else
        {
            log(" The Guided Pop Up did not appear");
            return false;
        }
    }

    /**
     * Negative test: the value passed in is typed into the serial number field, and discovery is
     * expected to fail. It returns true only when no StoreServ name field shows up within 4
     * seconds after Discover.
     */
    public static boolean invalidArrayAdd(String storeServIP, String userName, String password)
    {

        sssc.browser.navigate(config.launchUrl);
        if (SsscInitialiseHelper.loginToSssc())
        {
            log("Navigating to the 'Systems' panel");
            systemsPanel.navigateTo();
            if (systemsPanel.addSystemLink.exists(2))
            {
                log("Successfully navigated to Systems Page");// Click on the
                                                              // Add system link
                log("Clicking on '+Add system' link");
                systemsPanel.addSystemLink.click();
                log("Opening the Add System Dialog");
                if (addDialog.isAvailable(10))
                {
                    log("Selecting the add uninitialized system radio button");
                    addDialog.setupNewStoreservRadioButton.select();
                    log("Entering the Storeserv details");
                    addDialog.serialNumberTextField.clearText();
                    addDialog.serialNumberTextField.setText(storeServIP);
                    log("Clicking on Discover button");
                    addDialog.discoverButton.click();
                    // To do a negetive test On the storeserv name that is
                    // discovered since this is not possible to change the
                    // storeserv name
                    if (addDialog.storeServNameTextField.exists(4))
                        log("Invalid storeserv serial number discovered");
                    else
                    {
                        log("the system name is invalid. Check the System deatils or add a different system");
                        return true;
                    }
                }
                else
                {
                    log("The Add system dialog did not pop up");
                    return false;
                }
            }
            else
            {
                log("Could not navigate to Systems page");
                return false;
            }
        }
        else
        {
            log("Login faliure");
            return false;
        }

        // Reached only on the path where discovery did produce a name field.
        return false;
    }

    /**
     * The first heading is looked up, and if its index comes back below 1 the shorter "Serial #"
     * heading is tried. Only a positive index is used to search for the value; the warning names
     * only the first heading, even when both lookups failed.
     */
    public static boolean isSystemAppearInTable(String storeServIP, int timeOutSeconds)
    {
        int columnIndex = systemsPanel.table.getColumnIndex(columnHeading);
        if (columnIndex < 1)
            columnIndex = systemsPanel.table.getColumnIndex("Serial #");
        if (columnIndex > 0)
            return systemsPanel.table.isItemAppearinTable(storeServIP, timeOutSeconds, columnIndex);
        else
        {
            warning("The table on the Systems page does not have a column called: " + columnHeading);
            return false;
        }
    }

    /**
     * Starts from the systems panel, removes any row already present for the configured system,
     * then checks the dialog controls before submitting. Later steps use the combined flag, so an
     * early failure stops the add.
     */
    public static boolean addE2EUninitializedSystem()
    {
        AddSystemHelper addSystem = new AddSystemHelper(config.getStoreServConfig());
        boolean returnValue = true;
        // Open Systems Panel
        log("Navigating to systems panel");
        systemsPanel.navigateTo();
        // remove system
        if (addSystem.isSystemAppearInTable(5))
            returnValue = addSystem.removeSystem();
        // add system link exists
        returnValue &= logAndCompare(systemsPanel.addSystemLink.exists(), SUCCESS + "Add System+ link exists",
                ERROR + "Add System+ link does not exists");
        // Add system button exists
        if (returnValue)
        {
            // Click on the Add system link
            log("Clicking on Add system link");
            systemsPanel.addSystemLink.click();
        }

        // open Add System dialog
        log("Opening the Add System Dialog");
        // The dialog check runs even when the link was not clicked; in that case it normally fails
        // after 2 seconds and returnValue ends false.
        if (addDialog.isAvailable(2))
        {
            // Check radio button availability
            returnValue = logAndCompare(addDialog.setupNewStoreservRadioButton.exists(),
                    SUCCESS + "Add Uninitialized System radio button exists",
                    ERROR + "Add Uninitialized system radio button does not exist");
            if (returnValue)
            {
                // Check uninitialized radio button unselected
                returnValue = logAndCompare(
                        !addDialog.setupNewStoreservRadioButton.isSelected(),
                        SUCCESS
                                + "Add Initialized System radio button::Pass:Expected state-'Unselected' Actual state-'Unselected'",
                        ERROR
                                + "Add Uninitialized System radio button::Fail:Expected state-'Unselected' Actual state-'Selected'");
                if (returnValue)
                {
                    // check uninitialized radio button
                    log("Selecting the add uninitialized system radio button");
                    addDialog.setupNewStoreservRadioButton.select();
                    // Because &= always evaluates its right side, the installation site details
                    // are still entered even if the system details step failed; the Add action
                    // runs only if both succeed.
                    returnValue = addSystem.addValidUninitializedSystemDetails();
                    returnValue &= addSystem.addValidInstallationSiteDetails(true);
                    if (returnValue)
                        returnValue = verifyAddDialogAddAction();
                }
            }
        }
        else
        {
            warning("Add System Dialog is not available");
            returnValue = false;
        }
        return returnValue;
    }

    /**
     * Clicks Add, waits a fixed 30 seconds, requires the dialog to be closed, then waits up to
     * 1200 seconds (20 minutes) for the configured system to appear in the table.
     */
    public static boolean verifyAddDialogAddAction()
    {
        AddSystemHelper verifyAdd = new AddSystemHelper(config.getStoreServConfig());
        // Check if the Add button exists
        boolean returnValue = logAndCompare(addDialog.addButton.exists(2), "The 'Add' button exists.",
                "The 'Add' button does not exists")
                && verifyTrue("Add button is enabled", addDialog.addButton.isEnabled());
        if (returnValue)
        {
            // Click on Add button
            log("Clicking on Add button");
            addDialog.addButton.click();
            // wait 30 seconds for the dialog to close
            log("Waiting for the dialog to close (30 seconds) ...");
            sleep(30, SECONDS);
            // Check if the dialog is closed
            returnValue = logAndCompare(addDialog.isClosed(), SUCCESS + "The 'Add dialog' is closed successfully",
                    ERROR + "The 'Add dialog' is not closed!");
            if (returnValue)
            {
                // Check if the system is added to the table
                log("Waiting for the system being added to show up (timeout 20 minutes) ...");
                // 20 minutes the server needs time to do stuff
                returnValue = logAndCompare(verifyAdd.isSystemAppearInTable(1200),
                        SUCCESS + "The system is successfully added to the table.",
                        ERROR + "The system is not added to the table!");

                // Select the row, if possible, to be able fetch the features on
                // the system details page
                if (returnValue)
                {
                    // The row is found by serial number under the main heading only. If no
                    // positive index comes back, no row is selected, and the result stays true
                    // since it was already set by the table check.
                    int rowIndex = systemsPanel.table.findItemInColumn(config.getStoreServConfig().serialNumber, columnHeading);
                    if (rowIndex > 0)
                        systemsPanel.table.selectRow(rowIndex);
                }
            }
        }

        return returnValue;
    }

}
