package com.hp.tpd.test.uipiano.helpers.systemreporter.reports;

import com.google.common.collect.Multimap;
import com.hp.piano.test.ui.elements.Globals;
import com.hp.tpd.test.helpers.TestHelper;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;
import com.hp.tpd.test.uipiano.SSMCGlobals;
import com.hp.tpd.test.uipiano.helpers.SSMCConsoleHelper;
import com.hp.tpd.test.uipiano.helpers.systemreporter.SystemReporterHelper;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.concurrent.TimeUnit;
import org.json.JSONObject;
import org.junit.Assert;

public class ReportsUtil {

    public static boolean addObjectrulesforHistoricalEditReport(Multimap<String, String> parameters) throws Exception {

        boolean testResult = true;

        if (parameters.isEmpty()) {
            // assertTrue(false) throws, so an empty multimap stops the method here, before any
            // dialog is opened.
            Assert.assertTrue("**** FAILURE: Add object rules input parameters not found!!.", false);
        }



        // give the object rules table time to load
        TestHelper.sleep(5L, TimeUnit.SECONDS);
        // Waits up to 20 for the rules table in the Objects section, on top of the fixed 5 second
        // sleep above.
        boolean tableExists = SSMCGlobals.ssmc.systemReporter.reports.editDialog.objSelectionSettings.filterByRulesTable.exists(20);
        Assert.assertTrue(
                "**** FAILURE: Select Object rules table is not showing in UI under Edit Report dialog Objects Section... ",
                tableExists);


        // open the "Add rules" dialog
        SystemReporterHelper.clickButton(SSMCGlobals.ssmc.systemReporter.reports.editDialog.objSelectionSettings.addRuleButton,
                SSMCGlobals.ssmc.systemReporter.reports.editDialog.objSelectionSettings.addRuleButton.getExpectedLabel());

        // verifying table exists or not in the add rules dialog...
        boolean addObjecRulesDialogTableExists = SSMCGlobals.ssmc.systemReporter.reports.addRulesDialog.table.exists(20);
        Assert.assertTrue(
                "**** FAILURE: Objects table in the add rules dialog is missing. Failing the test case.",
                addObjecRulesDialogTableExists);

        // This check has no timeout argument; it runs after the dialog table is already found, so
        // the menu is expected to be present by then.
        boolean ruleSelectorMenuexists = SSMCGlobals.ssmc.systemReporter.reports.addRulesDialog.ruleMenu.exists();
        Assert.assertTrue(
                "**** FAILURE: Rule selector menu doesn't exists in Add Rules dialog..!!",
                ruleSelectorMenuexists);


        // now start adding the rules/ objects under Add rules dialog...
        for (String ruleName : parameters.keySet()) {
            // setting the Rule under Add rules dialog....

            boolean ruleSettingStatus = SystemReporterHelper.selectItemFromDropdown(SSMCGlobals.ssmc.systemReporter.reports.addRulesDialog.ruleMenu,
                    SSMCGlobals.ssmc.systemReporter.reports.addRulesDialog.ruleLabel.getText(), ruleName);
            //selecting the object according to rule...
            if (ruleSettingStatus) {

                // Changing the rule reloads the table, so the method waits for the reload before
                // counting rows or picking values.
                SSMCGlobals.ssmc.systemReporter.reports.addRulesDialog.table.waitForLoaded();
                boolean addRulesTableExists = SSMCGlobals.ssmc.systemReporter.reports.addRulesDialog.table.exists(20);
                Assert.assertTrue(
                        "**** FAILURE: Required table doesn't exists in Add Rules dialog..!!",
                        addRulesTableExists);


                int rows = SSMCGlobals.ssmc.systemReporter.reports.addRulesDialog.table.getRowCount();
                if (rows == 0) {
                    // Failures here and below only clear testResult and move on to the next value
                    // or rule; the loop is not aborted.
                    testResult &= false;
                    Utility.fail("There are no values shown in Add rules table for the rule name \"" + ruleName + "\"");
                } else {

                    // A Multimap collection that holds a single null value prints as "[null]", so
                    // a rule given with no value means "select every row" for that rule.
                    if (parameters.get(ruleName).toString().equals("[null]")) {
                        Utility.log("Below are the Rule values that are showing in UI for rule name ->  \"" + ruleName + "\"");
                        ArrayList<String[]> uiValues = SSMCGlobals.ssmc.systemReporter.reports.addRulesDialog.table.getAllRows();
                        for (String[] array : uiValues) {
                            System.out.println(Arrays.toString(array));
                        }
                        Utility.log("Selecting all values/objects for the rule name ->  \"" + ruleName + "\" since rule value is not available in the parameter");
                        // Row indices are 1-based; with rows = 3 the array becomes {1, 2, 3}.
                        int a[] = new int[rows];
                        for (int i = 1; i <= rows; i++) {
                            a[i - 1] = i;
                        }
                        // All rows are selected together and then added with a single Add more
                        // click.
                        SSMCGlobals.ssmc.systemReporter.reports.addRulesDialog.table.selectMultipleRows(a, 1);
                        SystemReporterHelper.clickButton(SSMCGlobals.ssmc.systemReporter.reports.addRulesDialog.addMoreButton,
                                SSMCGlobals.ssmc.systemReporter.reports.addRulesDialog.addMoreButton.getExpectedLabel());

                    } else if (parameters.get(ruleName).toString().contains("Count:")) {

                        // removing the special characters like [] and ":"
                        String objectCount = parameters.get(ruleName).toString().replaceAll("[\\[\\]Count:]", "");
                        int numberOfObjectsToBeSelected = Integer.parseInt(objectCount);

                        Utility.log("Selecting \"" + numberOfObjectsToBeSelected + "\" objects under Add Rules dialog....");

                        // Row 1 is selected and added once per iteration, so a count of 0 adds
                        // nothing.
                        for (int i = 0; i < numberOfObjectsToBeSelected; i++) {
                            SSMCGlobals.ssmc.systemReporter.reports.addObjectDialog.table.selectRow(1);
                            SystemReporterHelper.clickButton(SSMCGlobals.ssmc.systemReporter.reports.addRulesDialog.addMoreButton,
                                    SSMCGlobals.ssmc.systemReporter.reports.addRulesDialog.addMoreButton.getExpectedLabel());
                        }
                    } else {
                        Collection<String> values = parameters.get(ruleName);
                        for (String value : values) {
                            Utility.log("Selecting  value \"" + value + "\" under Add Rules table");

                            // the Add rules dialog table may have an extra "Select System" checkbox column,
                            // which shifts the column that holds the values
                            int colIndex = 0;
                            if (SSMCGlobals.ssmc.systemReporter.reports.addRulesDialog.selectSystemLabel.exists(2)) {
                                colIndex = 2;
                            } else {
                                colIndex = 1;
                            }


                            if (SSMCGlobals.ssmc.systemReporter.reports.addRulesDialog.table.isItemAppearinTable(value, 2, colIndex)) {
                                SSMCGlobals.ssmc.systemReporter.reports.addRulesDialog.table.selectItemInaRow(value, colIndex);
                                SystemReporterHelper.clickButton(SSMCGlobals.ssmc.systemReporter.reports.addRulesDialog.addMoreButton,
                                        SSMCGlobals.ssmc.systemReporter.reports.addRulesDialog.addMoreButton.getExpectedLabel());
                            } else {
                                // A value not found in the table fails only that value; the
                                // remaining values for the rule are still tried.
                                testResult &= false;
                                Utility.fail("Rule value \"" + value + "\" for rule name -> \"" + ruleName + "\" is not not availbale under Add rules table");
                            }
                        }
                    }
                }
            } else {
                testResult &= false;
                Utility.fail("Unable to select the rule \"" + ruleName + "\" under Add Rules dialog..");
            }
        }
        // The dialog is closed with Cancel on every path that reaches here. An assertion failure
        // above throws first and leaves the dialog open.
        SystemReporterHelper.clickButton(SSMCGlobals.ssmc.systemReporter.reports.addRulesDialog.cancelButton,
                SSMCGlobals.ssmc.systemReporter.reports.addRulesDialog.cancelButton.getExpectedLabel());
        return testResult;
    }

    public static boolean modifyAccessType(String reportName, String systemName)
            throws Exception {
        boolean testResult = true;

        // selecting summary details
        testResult &= SystemReporterHelper.selectItemFromDropdown(
                SSMCGlobals.ssmc.systemReporter.reports.detailsViewMenu, "Report View", "Summary");
        // Read before navigating or searching, so this is the access type of the report whose
        // summary is showing now.
        String existingValue = SSMCGlobals.ssmc.systemReporter.reports.summaryviewDetails.generalFieldSet.getValue("Access type");
        String accessTypeAction;
        String expectedAccessType;

        // Any value other than "Private", including null, is treated as public, so the action
        // becomes "Make private".
        if ("Private".equalsIgnoreCase(existingValue)) {
            accessTypeAction = "Make public";
            expectedAccessType = "Public";
        } else {
            accessTypeAction = "Make private";
            expectedAccessType = "Private";
        }
        // For report "R1" made public, the title is "Updating (R1) report access type to public".
        String expectedActivityTitle = "Updating (" + reportName
                + ") report access type to " + expectedAccessType.toLowerCase();
        String expectedStatus = "hp-status-ok";


        if (!SSMCGlobals.ssmc.systemReporter.reports.isAvailable(3)) {
            SSMCGlobals.ssmc.systemReporter.reports.navigateTo();
        }

        // verify the master table (reports) is showing or not
        boolean isTableExists = SSMCGlobals.ssmc.systemReporter.reports.table.isDisplayed();
        if (!isTableExists) {
            Utility.fail("System Reporter reports table is not displayed in UI!!");
            return false;
        }

        SSMCGlobals.ssmc.searchPane.search(reportName, true);

        if (SystemReporterHelper.isItemExistsInTable(SSMCGlobals.ssmc.systemReporter.reports.table, reportName, systemName)) {
            Utility.log("Updating access type of report \"" + reportName + "\" with system Name \"" + systemName + "\"" + " from " + existingValue + " to " + expectedAccessType);
            // The row is clicked only when it is not already selected; the second check then
            // confirms the selection took.
            if (!ReportsHelper.isReportNameSelectedInMasterTable(reportName)) {
                SSMCGlobals.ssmc.systemReporter.reports.table.selectItemInaRow(reportName, "Name", systemName, "System");
            }


            if (!ReportsHelper.isReportNameSelectedInMasterTable(reportName)) {
                Utility.fail("Unable to select the report -> \"" + reportName + "under report listing table");
                return false;
            }

            // The action label chosen above must be in the Actions menu, otherwise the method
            // returns false before anything is changed.
            if (!SSMCGlobals.ssmc.systemReporter.reports.actionsMenu.containsMenuItem(accessTypeAction)) {
                Utility.fail("\"" + accessTypeAction + "\" item is not displayed under Reports Action menu in UI");
                return false;
            }

            SSMCGlobals.ssmc.systemReporter.reports.actionsMenu.selectItem(accessTypeAction);

            // The same existingValue test as above, so the dialog buttons always match the action
            // picked from the menu.
            if ("Private".equalsIgnoreCase(existingValue)) {
                // make public
                SystemReporterHelper.clickButton(SSMCGlobals.ssmc.systemReporter.reports.makePrivatePublicDialog.makePublicButton,
                        SSMCGlobals.ssmc.systemReporter.reports.makePrivatePublicDialog.makePublicButton.getExpectedLabel());
                SystemReporterHelper.clickButton(SSMCGlobals.ssmc.systemReporter.reports.makePrivatePublicDialog.confirmMakePublicButton,
                        SSMCGlobals.ssmc.systemReporter.reports.makePrivatePublicDialog.confirmMakePublicButton.getExpectedLabel());

            } else {
                // make private
                SystemReporterHelper.clickButton(SSMCGlobals.ssmc.systemReporter.reports.makePrivatePublicDialog.makePrivateButton,
                        SSMCGlobals.ssmc.systemReporter.reports.makePrivatePublicDialog.makePrivateButton.getExpectedLabel());
                SystemReporterHelper.clickButton(SSMCGlobals.ssmc.systemReporter.reports.makePrivatePublicDialog.confirmMakePrivateButton,
                        SSMCGlobals.ssmc.systemReporter.reports.makePrivatePublicDialog.confirmMakePrivateButton.getExpectedLabel());


            }

            // verify the status of update access type Activity...
            boolean updateAccessActivityStatus = SSMCConsoleHelper.verifyActivityAndStatus(
                    expectedActivityTitle, expectedStatus);
            testResult &= updateAccessActivityStatus;
            Verify.logAndCompare(updateAccessActivityStatus, "",
                    "Could not find a corresponding activity for updating access type of report!!!");

            // Read again after the update, from the summary view that was selected at the start.
            String actualValue = SSMCGlobals.ssmc.systemReporter.reports.summaryviewDetails.generalFieldSet.getValue("Access type");
            // verify access type value after updating the report...

            testResult &= Verify.verifyEquals(
                    "Comparing general section UI label \"Access type\" value against expected value \"" + expectedAccessType + "\"",
                    expectedAccessType, actualValue);


        } else {
            Utility.fail("Report name \"" + reportName + "\" is not available under Reports master table ");
            testResult = false;
        }
        return testResult;

    }

    public static boolean deleteReport(String reportName, String systemName)
            throws Exception {
        boolean testResult = true;

        // For report "R1" the expected activity title is "Delete report (R1)".
        String expectedActivityTitle = "Delete report (" + reportName
                + ")";
        String expectedStatus = "hp-status-ok";


        if (!SSMCGlobals.ssmc.systemReporter.reports.isAvailable(3)) {
            SSMCGlobals.ssmc.systemReporter.reports.navigateTo();
        }

        // verify the master table (reports) is showing or not
        boolean isTableExists = SSMCGlobals.ssmc.systemReporter.reports.table.isDisplayed();
        if (!isTableExists) {
            Utility.fail("System Reporter reports table is not displayed in UI!!");
            return false;
        }

        SSMCGlobals.ssmc.searchPane.search(reportName, true);

        if (SystemReporterHelper.isItemExistsInTable(SSMCGlobals.ssmc.systemReporter.reports.table, reportName, systemName)) {
            Utility.log("Deleting report \"" + reportName + "\" with system Name \"" + systemName + "\"");
            if (!ReportsHelper.isReportNameSelectedInMasterTable(reportName)) {
                SSMCGlobals.ssmc.systemReporter.reports.table.selectItemInaRow(reportName, "Name", systemName, "System");
            }


            // Deleting without a confirmed selection could act on another row, so the method
            // returns false here instead.
            if (!ReportsHelper.isReportNameSelectedInMasterTable(reportName)) {
                Utility.fail("Unable to select the report -> \"" + reportName + "under report listing table");
                return false;
            }

            if (!SSMCGlobals.ssmc.systemReporter.reports.actionsMenu.containsMenuItem("Delete")) {
                Utility.fail("\"Delete\" item is not displayed under Reports Action menu in UI");
                return false;
            }

            SSMCGlobals.ssmc.systemReporter.reports.actionsMenu.selectItem("Delete");

            // confirming it to Delete..
            SystemReporterHelper.clickButton(SSMCGlobals.ssmc.systemReporter.reports.deleteDialog.deleteButton,
                    SSMCGlobals.ssmc.systemReporter.reports.deleteDialog.deleteButton.getExpectedLabel());
            SystemReporterHelper.clickButton(SSMCGlobals.ssmc.systemReporter.reports.deleteDialog.yesDeleteButton,
                    SSMCGlobals.ssmc.systemReporter.reports.deleteDialog.yesDeleteButton.getExpectedLabel());

            // verify the status of delete Activity...
            boolean deleteActivityStatus = SSMCConsoleHelper.verifyActivityAndStatus(
                    expectedActivityTitle, expectedStatus);
            testResult &= deleteActivityStatus;

            Verify.logAndCompare(deleteActivityStatus, "",
                    "Could not find a corresponding activity for delete report!!!");


            // The search is repeated only when the delete activity succeeded, but the
            // disappearance check below runs in either case.
            if (deleteActivityStatus) {
                SSMCGlobals.ssmc.searchPane.search(reportName, true);
            }

            // Verify that the report is not showing in UI for delete test to pass..
            if (SSMCGlobals.ssmc.systemReporter.reports.table.isItemDisappearinTable(reportName, systemName, 20)) {
                Utility.log("The report is deleted successfully");
            } else {
                Utility.fail("The report is not deleted successuflly");
                testResult = false;
            }
            // Clears the search filter so later lookups see the full table. This runs only when
            // the report was found.
            SSMCGlobals.ssmc.searchPane.clearText();
        } else {
            Utility.fail("Report name \"" + reportName + "\" is not available under Reports master table ");
            testResult = false;
        }
        return testResult;

    }

    public static boolean createSimilarReport(JSONObject parameters,
                                              JSONObject verifyParameters) throws Exception {


        boolean testResult = true;
        Utility.log("");
        Utility.log("### Starting create similar Report ###");


        // Building different JSON objects retrieved from the input json string
        JSONObject createSimilarParameters = SystemReporterHelper.getJSONObject(parameters, "createSimilar");
        JSONObject chartDetails = SystemReporterHelper.getJSONObject(parameters, "charts_details");

        String reportName = SystemReporterHelper.getParameter(createSimilarParameters, "reportName");
        String reportNameToBeEdited = SystemReporterHelper.getParameter(parameters, "report_name_edit");
        String systemName = SystemReporterHelper.getParameter(verifyParameters, "System");

        // If no new name is given, the copy is expected under the name of the report being copied.
        if (null == reportName) {
            Utility.log("New Report Name is not found under Create Similar Parameters, hence using the existing report name");
            reportName = reportNameToBeEdited;
        }


        // Built from the final reportName, so after the fallback above it uses the source report's
        // name.
        String expectedActivityTitle = "Create report (" + reportName
                + ")";
        String expectedStatus = "hp-status-ok";


        // Checked after the title is built; a null name to copy stops the method here, before any
        // navigation.
        Assert.assertNotNull("Report Name to be Edited is NULL!!!!. ", reportNameToBeEdited);

        // Navigate to System Reporter -> Reports tab
        if (!SSMCGlobals.ssmc.systemReporter.reports.isAvailable(2)) {
            Utility.log("Navigating to System Reporter -> Reports Tab");
            SSMCGlobals.ssmc.systemReporter.reports.navigateTo();
        }


        boolean reportScreenExists = SSMCGlobals.ssmc.systemReporter.reports.isAvailable(2);
        Assert.assertTrue(
                "**** FAILURE: System Reporter Reports Screen is not showing in UI",
                reportScreenExists);

        // Report Table: Select the report name
        if (!ReportsHelper.isReportNameSelectedInMasterTable(reportNameToBeEdited)) {
            SSMCGlobals.ssmc.systemReporter.reports.table.selectItemInaRow(
                    reportNameToBeEdited,
                    "Name",
                    SystemReporterHelper.getParameter(verifyParameters, "System"),
                    "System");
        }


        // verify Create similar is available under Action menu

        boolean createSimilarExists = SSMCGlobals.ssmc.systemReporter.reports.actionsMenu
                .containsMenuItem("Create similar");

        Assert.assertTrue("**** FAILURE: Create Similar link is missing from Actions drop-down", createSimilarExists);


        Utility.log("Clicking on Create Similar action from Actions drop-down");

        // Click on Create Similar link from Actions drop-down
        SSMCGlobals.ssmc.systemReporter.reports.actionsMenu.selectItem("Create similar");


        // Wait for Create Similar Report Dialog to load
        Boolean createSimilarReportDialogExists = SSMCGlobals.ssmc.systemReporter.reports.createSimilarDialog.isAvailable(20);

        Assert.assertTrue(
                "**** FAILURE: Create Similar Report dialog doesn't exist on UI!!",
                createSimilarReportDialogExists);


        // The name field is looked up through editDialog, so the create-similar dialog is checked
        // using the edit dialog's elements.
        Boolean createSimilarReportDialogLoadStatus = SSMCGlobals.ssmc.systemReporter.reports.editDialog.generalSettings.reportNameTextField.exists(20);

        Assert.assertTrue(
                "**** FAILURE: Create Similar Report dialog didn't load in the expected time !!",
                createSimilarReportDialogLoadStatus);


        // Filling UI elements...
        testResult &= setHistoricalEditReportDialogGenealSection(
                createSimilarParameters, verifyParameters);
        testResult &= setHistoricalEditReportDialogObjectsSection(
                createSimilarParameters, verifyParameters);
        testResult &= setHistoricalEditReportDialogTimeSettingsSection(
                createSimilarParameters, verifyParameters);
        testResult &= setHistoricalEditReportDialogChartOptionsSection(
                createSimilarParameters, chartDetails, verifyParameters);
        testResult &= setHistoricalEditReportDialogScheduleSection(
                createSimilarParameters, verifyParameters);

        SystemReporterHelper.clickButton(SSMCGlobals.ssmc.systemReporter.reports.editDialog.okButton,
                SSMCGlobals.ssmc.systemReporter.reports.editDialog.okButton.getExpectedLabel());


        Utility.log("Waiting for the Create Similar Report dialog to disappear");
        // wait for dialog to disappear
        boolean createSimilarDialogClosed = SSMCGlobals.ssmc.systemReporter.reports.createSimilarDialog.waitForDialogClose();

        // On failure the status text and a screenshot are captured before Cancel closes the
        // dialog; the assertion then throws.
        if (!createSimilarDialogClosed) {
            Utility.fail("The Create Similar report dialog did not disappear. ");
            Utility.log("The status text says \""
                    + SSMCGlobals.ssmc.systemReporter.reports.editDialog.editStatusText.getText()
                    + "\"");

            Globals.browser.takeScreenShot("EditReportDialog");

            Utility.log("Closing the Create Similar dialog by clicking Cancel button");
            SSMCGlobals.ssmc.systemReporter.reports.editDialog.cancelButton.click();
            Assert.assertTrue("**** FAILURE: Create Similar report FAILED!!!.", false);
        } else {
            Utility.log("The Create Similar report dialog disappeared as expected.. ");

        }

        Utility.log("");

        // verify the status of update (Create Similar) Activity...
        boolean createSimilarActivityStatus = SSMCConsoleHelper.verifyActivityAndStatus(
                expectedActivityTitle, expectedStatus);
        testResult &= createSimilarActivityStatus;

        Verify.logAndCompare(createSimilarActivityStatus, "",
                "Could not find a corresponding activity for this report update(Create Similar) !!!");

        if (createSimilarDialogClosed) {
            SSMCGlobals.ssmc.searchPane.search(reportName, true);
        }
        // Unlike the activity check above, a missing report row fails the test at once instead of
        // only clearing testResult.
        Assert.assertTrue(
                "**** FAILURE: Create Similar Report name -> "
                        + reportName + " is not showing under master table",
                SystemReporterHelper.isItemExistsInTable(
                        SSMCGlobals.ssmc.systemReporter.reports.table,
                        reportName, systemName));


        Utility.log("Pass --> The newly updated (Create Similar) Report name -> \"" + reportName + "\" is showing under Report listing table");

        Utility.log("");
        Utility
                .log("Moving to Charts View");
        // selecting charts from Details view dropdown
        testResult &= SystemReporterHelper.selectItemFromDropdown(
                SSMCGlobals.ssmc.systemReporter.reports.detailsViewMenu, "Report View", "Charts");
        // Gives the charts view time to render after it is switched.
        TestHelper.sleep(2L, TimeUnit.SECONDS);


        return testResult;

    }

}
