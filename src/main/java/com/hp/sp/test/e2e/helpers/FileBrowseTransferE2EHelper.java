/*
 * Drives the service processor console to send one or two log files to support, then confirms the
 * upload on the Stats site. Both public methods follow the same path. They open the launch URL,
 * point the test helpers at the configured SP address, log in and read the SP serial from the
 * overview screen. They then load the whole Files table, filter it and select the file rows, open
 * the transfer dialog, stamp a random description and click Transfer. After a fixed wait they log
 * in to Stats and check the expected file count for that description and serial. Each step is
 * gated by the one before it, any failed check logs a reason and yields false, and both methods
 * use the same static page objects and browser session.
 */
package com.hp.sp.test.e2e.helpers;

import com.hp.sp.test.e2e.E2EGlobals;
import com.hp.sp.test.helpers.sssc.FileBrowseHelper;
import com.hp.sp.test.helpers.sssc.SPHelper;
import com.hp.tpd.test.helpers.TestHelper;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.uipiano.SSMCGlobals;
import com.hp.tpd.test.uipiano.screens.SSSCConsole;
import com.hp.tpd.test.uipiano.screens.service.serviceprocessor.FilesPanel;
import com.hp.tpd.test.uipiano.screens.service.serviceprocessor.details.OverviewDetails;

import java.util.Random;
import java.util.concurrent.TimeUnit;

public class FileBrowseTransferE2EHelper {

    /**
     * Files screen page object, reached through SSMCGlobals while the overview comes through
     * E2EGlobals; both static fields are resolved once, when the class is initialised.
     */
    private static FilesPanel         filesPanel = SSMCGlobals.sssc.service.filesPanel;
    /**
     * Only the SPid text of this page is read here, to build the serial used in the Stats query.
     */
    private static OverviewDetails    overview   = E2EGlobals.sssc.service.serviceProcessor.overviewDetails;
    @SuppressWarnings("unused")
    private SPHelper                  spHelper   = new SPHelper();
    private static FileBrowseHelper   fileBrowseHelper = new FileBrowseHelper();

    /**
     * Transfers the log file whose Name is fileType and returns true only if Stats reports one
     * transferred file tagged with this run's description for this SP. fileType is matched both in
     * the Files table and in the transfer dialog.
     */
    public static boolean transferSingleFile(String fileType) {

        Random randomGenerator = new Random();
        // nextInt(500) yields 0 to 499, so drawing 42 gives the tag "test42!". The tag marks this
        // run's upload so it can be picked out on Stats.
        int randomInt = randomGenerator.nextInt(500);
        String textDescription = "test" + randomInt + "!";
        String spSerial;
        boolean returnvalue = false;
        Utility.log("The text used for validation will be: " + textDescription);
        // Expected count handed to the Stats check; the two-file method passes 2.
        int numberOfFilesTransfer = 1;
        // Opens the console and points the test helpers at the SP before the login step, which
        // acts on this page.
        SSSCConsole.browser.navigate(E2EGlobals.config.launchUrl);
        TestHelper.changeHost(E2EGlobals.config.spIp);

        // Lets Log in SSSC
        if (SsscInitialiseHelper.loginToSssc()) {

            Utility.log("Getting SP serial number from overview screen");
            // Get SPserialnumber to validate using Stats
            spSerial = overview.SPid.getText();
            // Drops the first two characters of the displayed id, and "SP" is put back in front
            // later. A text such as "SP1A2B" becomes "1A2B" here and is queried as "SP1a2b". A
            // text shorter than two characters makes substring throw
            // StringIndexOutOfBoundsException.
            spSerial = spSerial.substring(2);
            Utility.log("The sp serial number is: SP" + spSerial);

            Utility.log("navigating to Files Page");
            if (filesPanel.navigateTo()) {
                // Asks for 30 more rows at a time and repeats until isLoadMoreLinkExists reports
                // false, so the row named fileType is loaded before it is selected.
                while (filesPanel.fileTable.isLoadMoreLinkExists()) {
                    filesPanel.fileTable.loadMoreItems(30);
                }


                // Selecting All type files
                filesPanel.filesFilterMenuTypeAllList.click();
                // Short pause lets the filter list open before an item is picked from it.
                Utility.sleep(1, TimeUnit.SECONDS);
                Utility.log("Selecting " + fileType);
                // The type filter is set to Log whatever fileType holds; fileType only decides
                // which row is picked below.
                filesPanel.filesFilterMenuTypeAll.selectItem("Log");
                SSMCGlobals.sssc.userButton.click();
                // Choose the log file to be transferred
                Utility.sleep(2, TimeUnit.SECONDS);
                // Picks the row whose Name column matches fileType. The sleeps on either side give
                // the table and the actions menu time to refresh.
                filesPanel.fileTable.selectItemInaRow(fileType, "Name");
                Utility.sleep(2, TimeUnit.SECONDS);
                // select the menu item from the action button menu
                Utility.log("Selecting the 'Transfer to HP Support' menu item");
                // selectItem looks up this label in the actions menu to open the transfer dialog.
                filesPanel.actionsMenu.selectItem("Transfer to HPE support");

                Utility.sleep(2, TimeUnit.SECONDS);
                // Validate that the transfer file dialog is appears
                Utility.log("Verify if the transfer file dialog appear");
                // From here each check nests inside the previous one. Any check that fails logs
                // why and leaves returnvalue false.
                if (filesPanel.transferFilesDialog.isAvailable(2)) {

                    Utility.log("transfer file dialog appear");
                    Utility.log("Verify transfer file dialog contains the file that we want to transfer");
                    // Verify that the file exist in the transfer dialog
                    if (filesPanel.transferFilesDialog.fileTransferTable.isItemAppearinTable(fileType, 2, 1)) {
                        Utility.log("the log file is present in the dialog");

                        // Add some text to the file description so later on validate it using stats
                        Utility.log("Set text " + textDescription + " in the description for validation purpose");
                        // This description is the only link between this run and the Stats record
                        // queried later.
                        filesPanel.transferFilesDialog.fileDescriptionText.setText(textDescription);

                        Utility.log("Verify if transfer button exists and enabled");
                        // Clicks only when the button is both present and enabled; otherwise the
                        // method ends with false.
                        if (filesPanel.transferFilesDialog.transferButton.exists() && filesPanel.transferFilesDialog.transferButton.isEnabled()) {

                            Utility.log("The transfer button exists and enabled");
                            Utility.log("Click on transfer button");

                            filesPanel.transferFilesDialog.transferButton.click();

                            Utility.log("Waiting to Log on To Stats... Please Wait....");
                            Utility.log("Going to sleep for 5 minutes...");
                            // A fixed five-minute wait, with no polling, gives the SP time to
                            // upload before Stats is queried; an upload slower than this fails the
                            // check.
                            Utility.sleep(5, TimeUnit.MINUTES);

                            // Attempt validation on stats
                            if (StatsHelper.login(E2EGlobals.config.statsUrl, E2EGlobals.config.statsUserName, E2EGlobals.config.statsPassword)) {
                                Utility.log("Login to Stats Successfull");
                                Utility.log("number of files: " + numberOfFilesTransfer);
                                Utility.log("text validation: " + textDescription);
                                Utility.log("SP serial sp" + spSerial.toLowerCase());

                                // Stats is asked for numberOfFilesTransfer files tagged with
                                // textDescription under "SP" plus the lower-cased serial, e.g.
                                // serial "1A2B" is queried as "SP1a2b". This result alone sets
                                // returnvalue on this branch.
                                if (StatsHelper.validateNumberOfLogsTransferred(numberOfFilesTransfer, textDescription, "SP" + spSerial.toLowerCase())) {
                                    Utility.log("SUCCESS: The text is Sucessfully Validated in Stats....");
                                    returnvalue = true;
                                } else {
                                    Utility.log("Failure: The text was not validated in Stats....");
                                    returnvalue = false;
                                }

                            } else {
                                Utility.log("unable to login to stats");
                                returnvalue = false;

                            }



                        } else {
                            Utility.log("the transfer button is either does not exist or it is disabled");
                            returnvalue = false;
                        }

                    } else {
                        Utility.log("the file did not appear in the dialog. Cannot proceed further");
                        returnvalue = false;
                    }

                } else {
                    Utility.log("transfer file dialog did not appear");
                    returnvalue = false;
                }

            } else {
                Utility.log("failed to go to files page");
                returnvalue = false;
            }

        } else {
            Utility.log("Failed to Login. Check the credentials");
            returnvalue = false;
        }


        // Only a passed Stats check sets true; every earlier exit path leaves false.
        return returnvalue;
    }


    /**
     * Same flow as transferSingleFile for the rows named fileType1 and fileType2, expecting Stats
     * to report 2 files with this run's description.
     */
    public static boolean transferMultipleFiles(String fileType1, String fileType2) {

        Random randomGenerator = new Random();
        int randomInt = randomGenerator.nextInt(500);
        String textDescription = "test" + randomInt + "!";
        String spSerial;
        boolean returnvalue = false;
        Utility.log("The text used for validation will be: " + textDescription);
        int numberOfFilesTransfer = 2;
        // Both names go to selectMultipleRows in one call so that both rows are selected together
        // when the transfer dialog opens.
        String[] fileNames = new String[2];
        fileNames[0] = fileType1;
        fileNames[1] = fileType2;
        SSSCConsole.browser.navigate(E2EGlobals.config.launchUrl);
        TestHelper.changeHost(E2EGlobals.config.spIp);

        // Lets Log in SSSC
        if (SsscInitialiseHelper.loginToSssc()) {

            Utility.log("Getting SP serial number from overview screen");
            // Get SPserialnumber to validate using Stats
            spSerial = overview.SPid.getText();
            spSerial = spSerial.substring(2);
            Utility.log("The sp serial number is: SP" + spSerial);

            Utility.log("navigating to Files Page");
            // If the reset link shows up within the wait it is clicked before navigating to Files;
            // when it is absent the step is skipped.
            if (filesPanel.resetLink.exists(5)) {
                filesPanel.resetLink.click();
            }
            if (filesPanel.navigateTo()) {
                while (filesPanel.fileTable.isLoadMoreLinkExists()) {
                    // The pause before each load gives the table time to render the previous batch
                    // of rows.
                    Utility.sleep(2, TimeUnit.SECONDS);
                    filesPanel.fileTable.loadMoreItems(30);
                }


                // Selecting All type files
                filesPanel.filesFilterMenuTypeAllList.click();
                Utility.sleep(1, TimeUnit.SECONDS);
                Utility.log("Selecting " + fileType1 + " and " + fileType2);
                filesPanel.filesFilterMenuTypeAll.selectItem("Log");
                SSMCGlobals.sssc.userButton.click();
                // Choose the log file to be transferred
                Utility.sleep(10, TimeUnit.SECONDS);
                filesPanel.fileTable.selectMultipleRows("Name", fileNames);
                Utility.sleep(10, TimeUnit.SECONDS);
                // select the menu item from the action button menu
                Utility.log("Selecting the 'Transfer to HP Support' menu item");
                filesPanel.actionsMenu.selectItem("Transfer to HPE support");

                Utility.sleep(10, TimeUnit.SECONDS);
                // Validate that the transfer file dialog is appears
                Utility.log("Verify if the transfer file dialog appear");
                if (filesPanel.transferFilesDialog.isAvailable(2)) {

                    Utility.log("Transfer file dialog appear");
                    Utility.log("Verify transfer file dialog contains the file that we want to transfer");
                    // Verify that the file exist in the transfer dialog
                    if (filesPanel.transferFilesDialog.fileTransferTable.isItemAppearinTable(fileType1, 2, 1) && filesPanel.transferFilesDialog.fileTransferTable.isItemAppearinTable(fileType2, 2, 1)) {
                        Utility.log("the log files are present in the dialog");

                        // Add some text to the file description so later on validate it using stats
                        Utility.log("Set text " + textDescription + " in the description for validation purpose");
                        filesPanel.transferFilesDialog.fileDescriptionText.setText(textDescription);

                        Utility.log("Verify if transfer button exists and enabled");
                        if (filesPanel.transferFilesDialog.transferButton.exists() && filesPanel.transferFilesDialog.transferButton.isEnabled()) {

                            Utility.log("The transfer button exists and enabled");
                            Utility.log("Click on transfer button");

                            filesPanel.transferFilesDialog.transferButton.click();

                            Utility.log("Waiting to Log on To Stats... Please Wait....");
                            Utility.log("Going to sleep for 10 minutes...");
                            // Ten minutes here against five in the single-file path before Stats
                            // is queried.
                            Utility.sleep(10, TimeUnit.MINUTES);
                            // If the reset link is showing it is clicked, followed by a one-minute
                            // pause, before the Stats login.
                            if (filesPanel.resetLink.exists()) {
                                Utility.log("Clicking on reset link");
                                filesPanel.resetLink.click();
                                Utility.sleep(1, TimeUnit.MINUTES);
                            }
                            // Attempt validation on stats
                            if (StatsHelper.login(E2EGlobals.config.statsUrl, E2EGlobals.config.statsUserName, E2EGlobals.config.statsPassword)) {
                                Utility.log("Login to Stats Successfull");
                                Utility.log("number of files: " + numberOfFilesTransfer);
                                Utility.log("text validation: " + textDescription);
                                Utility.log("SP serial sp" + spSerial.toLowerCase());

                                if (StatsHelper.validateNumberOfLogsTransferred(numberOfFilesTransfer, textDescription, "SP" + spSerial.toLowerCase())) {
                                    Utility.log("SUCCESS: The text is Sucessfully Validated in Stats....");
                                    returnvalue = true;
                                } else {
                                    Utility.log("Failure: The text was not validated in Stats....");
                                    returnvalue = false;
                                }

                            } else {
                                Utility.log("unable to login to stats");
                                returnvalue = false;

                            }



                        } else {
                            Utility.log("the transfer button is either does not exist or it is disabled");
                            returnvalue = false;
                        }

                    } else {
                        Utility.log("the file did not appear in the dialog. Cannot proceed further");
                        returnvalue = false;
                    }

                } else {
                    Utility.log("transfer file dialog did not appear");
                    returnvalue = false;
                }

            } else {
                Utility.log("failed to go to files page");
                returnvalue = false;
            }

        } else {
            Utility.log("Failed to Login. Check the credentials");
            returnvalue = false;
        }


        return returnvalue;
    }
}
