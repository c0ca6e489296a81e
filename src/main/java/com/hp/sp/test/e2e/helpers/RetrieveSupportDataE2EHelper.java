/*
 * Starts SP support-data collections from the console and confirms them in two stages. First the
 * matching task must reach Completed on the Activity screen, then a SPLOR file for the SP must
 * appear on Stats. The three collect methods share one path: open the launch URL, log in and read
 * the serial from the overview. They then trigger collection through RetrieveSupportDataHelper,
 * run checkActivity, wait a minute and call validateSplorStats with "SP" plus the serial. Any
 * failure returns false at once; true comes only from the final Stats check.
 */
package com.hp.sp.test.e2e.helpers;

import com.hp.sp.test.e2e.E2EGlobals;
import com.hp.sp.test.helpers.sssc.RetrieveSupportDataHelper;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.uipiano.SSMCGlobals;
import com.hp.tpd.test.uipiano.screens.SSSCConsole;
import com.hp.tpd.test.uipiano.screens.general.activity.ActivityPanel;
import com.hp.tpd.test.uipiano.screens.service.serviceprocessor.details.OverviewDetails;
import com.jcraft.jsch.JSchException;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class RetrieveSupportDataE2EHelper {

    private static OverviewDetails           overview = E2EGlobals.sssc.service.serviceProcessor.overviewDetails;
    /**
     * Single shared instance that triggers every collection started by this class.
     */
    private static RetrieveSupportDataHelper collect = new RetrieveSupportDataHelper();


    /**
     * Triggers a SPLOR collection and waits on the activity named "SPLOR Collection".
     */
    public static boolean collectDataSplor() throws JSchException, IOException {

        String SpSerial;
        SSSCConsole.browser.navigate(E2EGlobals.config.launchUrl);

        if (SsscInitialiseHelper.loginToSssc()) {

            SpSerial = overview.SPid.getText();
            // The first two characters are dropped and "SP" is re-added for the query. Unlike the
            // transfer helper, the serial is not lower-cased here.
            SpSerial = SpSerial.substring(2);


            // Now kick data collection
            if (collect.triggerSplorDataCollection()) {

                // First verify Activity for collection to kick off
                String activity = "SPLOR Collection";
                Utility.log("Validate activity - " + activity);
                if (checkActivity(activity)) {

                    Utility.log("Success: Splor activity completed successfully");

                    Utility.log("Now performing STATS validation");
                    Utility.log("Going to sleep for 1 minute for splor to transfer on to STATS");
                    // Fixed one-minute gap between activity completion and the Stats query.
                    Utility.sleep(60, TimeUnit.SECONDS);


                    if (validateSplorStats("SP" + SpSerial)) {
                        return true;
                    } else {
                        return false;
                    }

                } else {
                    Utility.log("Failure: Splor did not completed in Activity");
                    return false;
                }



            } else {
                return false;
            }

        } else {
            return false;
        }
    }

    /**
     * Same path with the weekly trigger and the "SPWEEKLY Collection" activity; the Stats check is
     * the same validateSplorStats call.
     */
    public static boolean collectWeeklyData() throws JSchException, IOException {

        String SpSerial;
        SSSCConsole.browser.navigate(E2EGlobals.config.launchUrl);

        if (SsscInitialiseHelper.loginToSssc()) {
            SpSerial = overview.SPid.getText();
            SpSerial = SpSerial.substring(2);

            if (collect.triggerWeeklyDataCollection()) {
                String activity = "SPWEEKLY Collection";
                Utility.log("Validate activity - " + activity);
                if (checkActivity(activity)) {

                    Utility.log("Success: SpWeekly activity completed successfully");

                    Utility.log("Now performing STATS validation");
                    Utility.log("Going to sleep for 1 minute for SPWeekly to transfer on to STATS");
                    Utility.sleep(60, TimeUnit.SECONDS);


                    if (validateSplorStats("SP" + SpSerial)) {
                        return true;
                    } else {
                        return false;
                    }

                } else {
                    Utility.log("Failure: getweekly did not completed in Activity");
                    return false;
                }


            } else {
                return false;
            }


        } else {
            return false;
        }

    }

    /**
     * Triggers both collections but waits only on the "SPLOR Collection" activity before the Stats
     * check.
     */
    public static boolean collectSplorAndWeekly() throws JSchException, IOException {

        String SpSerial;
        SSSCConsole.browser.navigate(E2EGlobals.config.launchUrl);

        if (SsscInitialiseHelper.loginToSssc()) {

            SpSerial = overview.SPid.getText();
            SpSerial = SpSerial.substring(2);

            // Now kick data collection
            if (collect.triggerSplorAndWeeklyDataCollection()) {

                // First verify Activity for collection to kick off
                String activity = "SPLOR Collection";
                Utility.log("Validate activity - " + activity);

                if (checkActivity(activity)) {

                    Utility.log("Success: Splor activity completed successfully");

                    Utility.log("Now performing STATS validation");
                    Utility.log("Going to sleep for 1 minute for splor to transfer on to STATS");
                    Utility.sleep(60, TimeUnit.SECONDS);


                    if (validateSplorStats("SP" + SpSerial)) {
                        return true;
                    } else {
                        return false;
                    }


                } else {
                    Utility.log("Failure: Splor did not completed in Activity");
                    return false;
                }

            } else {
                return false;
            }

        } else {
            return false;
        }
    }

    /**
     * Logs in to Stats and asks getALogFileValidateLine for a "SPLOR" entry with "SPLOR FILE"
     * under the given serial. A failed login returns false without the lookup, and the checked
     * exceptions from these calls pass to the caller.
     */
    public static boolean validateSplorStats(String SpSerialNumber) throws JSchException, IOException {

        // Attempt validation on stats
        if (StatsHelper.login(E2EGlobals.config.statsUrl, E2EGlobals.config.statsUserName, E2EGlobals.config.statsPassword)) {

            if (StatsHelper.getALogFileValidateLine("SPLOR", "SPLOR FILE", SpSerialNumber)) {
                Utility.log("Success:The Splor file was present in Stats");
                return true;
            } else {
                Utility.log("Failure the SPlor file was absent in stats");
                return false;
            }

        } else {
            return false;
        }
    }

    /**
     * Finds the named task on the Activity screen and polls its task details until the last line
     * contains Completed. The list is searched for the name, the row is located by its Name
     * column, and the loop reads it up to 30 times. Each incomplete pass sleeps two minutes, so
     * the method waits about an hour before returning false.
     */
    public static boolean checkActivity(String activity) {

        int rowIndex = 0;
        boolean returnValue = false;

        Utility.log("going to Activity Table from General Panel");
        Utility.log("Activity page available");
        Utility.log("Navigate to Activity page");
        if (E2EGlobals.sssc.general.activity.navigateTo()) {
            // When the reset link is showing it is clicked before the search text is entered.
            if (((ActivityPanel) E2EGlobals.sssc.general.activity).resetLink.exists()) {
                Utility.log("Clicking on reset link");
                ((ActivityPanel) E2EGlobals.sssc.general.activity).resetLink.click();
            }
            Utility.log("Look for Activity " + activity);

            // If the search box does not appear within the wait, the table is read without the
            // search applied.
            if (SSMCGlobals.sssc.searchPane.exists(10)) {
                Utility.log("Searching for the activity- " + activity);
                SSMCGlobals.sssc.searchPane.setText(activity);
                SSMCGlobals.sssc.searchPane.pressEnter();
            }



            Utility.log("Navigate to Activity page succesfull");

            // now Goto Activity Table
            if (E2EGlobals.sssc.general.activity.table.exists(2)) {

                Utility.log("Activity table exists");
                // Find the activity by name
                Utility.log("Look for Activity" + activity);


                // Proceed to Next step if activity appears in the table
                if (E2EGlobals.sssc.general.activity.table.isItemAppearinTable(activity, 10, 3)) {

                    Utility.log("Found Activity - " + activity);

                    // Index of the row whose Name matches, used to select it and read its cells.
                    rowIndex = E2EGlobals.sssc.general.activity.table.findItemInColumn(activity, "Name");


                    // Opem up the activity and see if completed
                    Utility.log("Selecting that particular row");
                    E2EGlobals.sssc.general.activity.table.selectRow(rowIndex);

                    // Check if active is running now.
                    String[] getRowData = E2EGlobals.sssc.general.activity.table.getRowText(rowIndex);
                    // A Running cell is only logged; it does not affect the result.
                    for (String s : getRowData) {
                        if (s.contains("Running")) {
                            Utility.log("The activity" + activity + "is in progress");
                        }
                    }

                    Utility.log("Maximizing the browser");
                    SSSCConsole.browser.maximize();

                    // Run in a loop to capture the activity

                    OUTER: for (int maxWaitTime = 0; maxWaitTime < 30; maxWaitTime++) {

                        // Look the activity row up again on every pass
                        rowIndex = E2EGlobals.sssc.general.activity.table.findItemInColumn(activity, "Name");
                        // Only the last task-detail line decides completion. A details array with
                        // no elements would make the index -1 and throw
                        // ArrayIndexOutOfBoundsException.
                        String[] taskDetails = E2EGlobals.sssc.general.activity.table.getTaskDetails(rowIndex);
                        Utility.log("Current last line of activity: " + taskDetails[taskDetails.length - 1]);
                        // An incomplete row is collapsed before the sleep, and the next pass looks
                        // the row up and reads its details again.
                        if (!(taskDetails[taskDetails.length - 1].contains("Completed"))) {
                            Utility.log("Activity has not completed yet");
                            Utility.log("Collapse task detail once again");
                            E2EGlobals.sssc.general.activity.table.collapse(rowIndex);
                            Utility.log("Going to sleep for another 2 minutes");
                            Utility.sleep(2, TimeUnit.MINUTES);
                            returnValue = false;
                        }
                        if (taskDetails[taskDetails.length - 1].contains("Completed")) {
                            Utility.log("The activity" + activity + "has completed");
                            returnValue = true;
                        }


                        if (returnValue) {
                            break OUTER;
                        }


                    } // For

                    // True only if some pass saw Completed; after 30 incomplete passes the value
                    // stays false.
                    if (returnValue) {
                        Utility.log("SUCCESS:The activity has completed successfully");
                        return returnValue;

                    } else {
                        Utility.log("FAILURE: The activity could not complete in max wait time defined, therefore test failed");
                        return returnValue;
                    }


                }




                else {
                    Utility.log("The activity- " + activity + " does NOT appear in the table");

                    return returnValue = false;
                }


            } // activity table exists
            else {
                Utility.log("Activity table does not exists");
                return returnValue = false;
            }

        } // naviagte to activity
        else {
            Utility.log("Navigate to Activity page unsuccesfull");
            return returnValue = false;
        }


    } // Check activity


}
