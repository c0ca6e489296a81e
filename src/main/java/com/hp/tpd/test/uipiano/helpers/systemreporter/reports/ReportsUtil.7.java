package com.hp.tpd.test.uipiano.helpers.systemreporter.reports;

import com.hp.piano.test.ui.elements.Globals;
import com.hp.tpd.test.helpers.TestHelper;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.uipiano.SSMCGlobals;
import com.hp.tpd.test.uipiano.helpers.SSMCConsoleHelper;
import com.hp.tpd.test.uipiano.helpers.systemreporter.SystemReporterHelper;
import java.util.concurrent.TimeUnit;
import org.json.JSONObject;
import org.junit.Assert;

public class ReportsUtil {

    /**
     * Fills the Schedule page of the report edit dialog from createParameters and records the
     * expected values in verifyParameters under scheduleView.generalSection. The result combines
     * the boolean returns of the UI helper calls. The ReportsHelper time setters are not part of
     * it. A missing templateName or generalSection throws a JSONException out of the method,
     * because nothing here catches it.
     */
    private static boolean setNewEditReportDialogScheduleSection(JSONObject createParameters,
            JSONObject verifyParameters) throws Exception {
        boolean testResult = true;
        // verifyParameters must already hold scheduleView.generalSection; getJSONObject throws if
        // either level is absent.
        JSONObject scheduleSectionVerify = verifyParameters
                .getJSONObject("scheduleView").getJSONObject("generalSection");

        JSONObject scheduleSection = verifyParameters;
        verifyParameters.put("scheduleFields", scheduleSection);
        // scheduleSection refers to the same object as verifyParameters, so Status is written onto
        // verifyParameters itself.
        SystemReporterHelper.putParameter(scheduleSection, "Status", "Active");

        String templateName = createParameters.getString("templateName");

        SystemReporterHelper.putParameter(scheduleSectionVerify, "System",
                SystemReporterHelper.getParameter(verifyParameters, "System"));
        // The resource name is resolved relative to the package of SystemReporterHelper, not of
        // this class.
        JSONObject scheduleReportcommands = SystemReporterHelper
                .parseJSON(SystemReporterHelper.class
                        .getResourceAsStream("../../data/systemreporter/reports/CommonCommands.json"),
                        "ScheduleReportcommands");

        // The expected command is looked up by templateName, so every template used by a test
        // needs an entry under ScheduleReportcommands.
        SystemReporterHelper.putParameter(scheduleSectionVerify, "Command",
                SystemReporterHelper.getParameter(scheduleReportcommands, templateName));

        // The dialog has to be on its Schedule page before any of the schedule controls below are
        // used.
        testResult &= SystemReporterHelper.selectItemFromDropdown(
                SSMCGlobals.ssmc.systemReporter.reports.editDialog.dialogMenu,
                "Create Report View", "Schedule");
        // The return value is not used; the call only waits for the pattern menu to appear.
        SSMCGlobals.ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.schedulePatternMenu
                .exists(2);
        // The pattern is chosen before the starting-time fields, because the branches below pick
        // the field by pattern.
        testResult &= SystemReporterHelper
                .selectItemFromDropdown(
                        SSMCGlobals.ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.schedulePatternMenu,
                        "schedulepattern",
                        SystemReporterHelper.getParameter(createParameters, "schedulepattern"));

        // The return value is not used; the call only waits for the name field to appear.
        SSMCGlobals.ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.scheduleNameTextField
                .exists(2);
        SystemReporterHelper.putParameter(scheduleSectionVerify, "Name",
                SystemReporterHelper.getParameter(createParameters, "schedulename"));

        // Lands on verifyParameters itself through the alias, while the previous line writes to
        // generalSection.
        SystemReporterHelper.putParameter(scheduleSection, "Name",
                SystemReporterHelper.getParameter(createParameters, "schedulename"));
        testResult &= SystemReporterHelper.setTextToTextField(
                SSMCGlobals.ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.scheduleNameTextField,
                "schedulename",
                SystemReporterHelper.getParameter(createParameters, "schedulename"));

        // Without Startingat no pattern-specific field is touched, and the dialog keeps the
        // defaults of the chosen pattern.
        if (createParameters.has("Startingat")) {
            // schedulepattern must be present whenever Startingat is, or getString throws a
            // JSONException.
            if (createParameters.getString("schedulepattern").equals("Hourly")) {
                testResult &= SystemReporterHelper
                        .setTextToTextField(
                                SSMCGlobals.ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.startingAthourly,
                                "Startingat",
                                SystemReporterHelper.getParameter(createParameters,
                                        "Startingat"));
            } else if (createParameters.getString("schedulepattern").equals("Daily")) {
                // On Firefox the time is picked through the date popup. Other browsers type it
                // into the field, which is identified by the text of its label.
                if (Globals.browser.isFirefox()) {

                    ReportsHelper.setCustomTimeScheduleFromCalander(
                            SSMCGlobals.ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.startingAtdaily,
                            SSMCGlobals.ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.startingAtDatePopup,
                            SystemReporterHelper.getParameter(createParameters,
                                    "Startingat"));

                } else {

                    ReportsHelper
                            .setCustomTimeSchedule(
                                    SSMCGlobals.ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.startingAtdaily,
                                    SSMCGlobals.ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.startingAtdailyLabel
                                            .getText(),
                                    SystemReporterHelper.getParameter(createParameters,
                                            "Startingat"));

                }

            } else if (createParameters
                    .getString("schedulepattern").equals(
                            "Once later")) {
                ReportsHelper
                        .setCustomTime(
                                SSMCGlobals.ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.startingAt,
                                SSMCGlobals.ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.startingAtLabel
                                        .getText(),
                                SystemReporterHelper.getParameter(createParameters,
                                        "Startingat"));

            } else if (createParameters
                    .getString("schedulepattern").equals("Weekly")) {
                // runEvery is optional; when it is absent, the weekly interval menu keeps its
                // current value.
                if (createParameters.has("runEvery")) {
                    testResult &= SystemReporterHelper
                            .selectItemFromDropdown(
                                    SSMCGlobals.ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.runEveryWeeklyMenu,
                                    "runEvery",
                                    SystemReporterHelper.getParameter(createParameters,
                                            "runEvery"));
                }

                if (Globals.browser.isFirefox()) {

                    ReportsHelper.setCustomTimeScheduleFromCalander(
                            SSMCGlobals.ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.startingAtweekly,
                            SSMCGlobals.ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.startingAtDatePopup,
                            SystemReporterHelper.getParameter(createParameters,
                                    "Startingat"));

                } else {

                    ReportsHelper
                            .setCustomTimeSchedule(
                                    SSMCGlobals.ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.startingAtweekly,
                                    SSMCGlobals.ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.startingAtweeklyLabel
                                            .getText(),
                                    SystemReporterHelper.getParameter(createParameters,
                                            "Startingat"));
                }

            }

            // Advanced is tested separately from the chain above. Its sub-routine is chosen by
            // "routine".
            if (createParameters.getString("schedulepattern").equals("Advanced")) {
                // Without routine, no Advanced-specific control is set.
                if (createParameters.has("routine")) {
                    if (createParameters.getString("routine")
                            .equals("Multiple Daily")) {
                        testResult = SystemReporterHelper
                                .selectRadioButton(
                                        SSMCGlobals.ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.multipleDailyRadioButton,
                                        SSMCGlobals.ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.multipleDailyRadioButton
                                                .getText());
                        if (createParameters.has("runEvery")) {
                            testResult &= SystemReporterHelper
                                    .selectItemFromDropdown(
                                            SSMCGlobals.ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.runEverydailyMenu,
                                            "runEvery",
                                            SystemReporterHelper.getParameter(
                                                    createParameters, "runEvery"));
                        }

                        // Multiple Daily reuses the hourly starting-at field, not the daily one.
                        testResult &= SystemReporterHelper
                                .setTextToTextField(
                                        SSMCGlobals.ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.startingAthourly,
                                        "Startingat",
                                        SystemReporterHelper.getParameter(createParameters,
                                                "Startingat"));

                        // days is passed through as one string to the checkbox group helper.
                        if (createParameters.has("days")) {
                            String days = createParameters.getString("days");
                            testResult &= SystemReporterHelper
                                    .setCheckBoxGroup(
                                            SSMCGlobals.ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.dyasCheckboxGroup,
                                            "Days", days);
                        }

                        // Any "during" value other than the two named ones selects 24-Hours. An
                        // absent "during" leaves the radio group untouched.
                        if (createParameters.has("during")) {
                            if (createParameters.getString("during").equals(
                                    "Working Hours")) {
                                testResult = SystemReporterHelper
                                        .selectRadioButton(
                                                SSMCGlobals.ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.workingHoursRadioButton,
                                                SSMCGlobals.ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.workingHoursRadioButton
                                                        .getText());
                            } else if (createParameters.getString("during").equals(
                                    "Non-Working Hours")) {
                                testResult = SystemReporterHelper
                                        .selectRadioButton(
                                                SSMCGlobals.ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.nonWorkingHoursRadioButton,
                                                SSMCGlobals.ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.nonWorkingHoursRadioButton
                                                        .getText());
                            } else {
                                Utility.log("setting Up default value as 24-Hours");
                                testResult = SystemReporterHelper
                                        .selectRadioButton(
                                                SSMCGlobals.ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.hours24RadioButton,
                                                SSMCGlobals.ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.hours24RadioButton
                                                        .getText());
                            }
                        }

                    } else if (createParameters.getString("routine").equals(
                            "Monthly")) {
                        testResult = SystemReporterHelper
                                .selectRadioButton(
                                        SSMCGlobals.ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.multipleMonthlyRadioButton,
                                        SSMCGlobals.ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.multipleMonthlyRadioButton
                                                .getText());

                        // recurEvery is optional; when it is absent, the monthly recurrence menu
                        // keeps its current value.
                        if (createParameters.has("recurEvery")) {
                            testResult &= SystemReporterHelper
                                    .selectItemFromDropdown(
                                            SSMCGlobals.ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.recurEveryMenu,
                                            "recurEvery",
                                            SystemReporterHelper.getParameter(
                                                    createParameters, "recurEvery"));
                        }

                        if (Globals.browser.isFirefox()) {

                            ReportsHelper.setCustomTimeScheduleFromCalander(
                                    SSMCGlobals.ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.startingAtdaily,
                                    SSMCGlobals.ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.startingAtDatePopup,
                                    SystemReporterHelper.getParameter(createParameters,
                                            "Startingat"));

                        } else {
                            ReportsHelper
                                    .setCustomTimeSchedule(
                                            SSMCGlobals.ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.startingAtdaily,
                                            SSMCGlobals.ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.startingAtdailyLabel
                                                    .getText(),
                                            SystemReporterHelper.getParameter(
                                                    createParameters, "Startingat"));
                        }

                    } else {
                        // Any routine other than Multiple Daily or Monthly ends up here. No
                        // routine radio button is clicked, so the selection already in the dialog
                        // is used.
                        Utility.log("Setting Up default routine Single Daily");

                        if (createParameters.has("days")) {
                            String days = createParameters.getString("days");
                            testResult &= SystemReporterHelper
                                    .setCheckBoxGroup(
                                            SSMCGlobals.ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.dyasCheckboxGroup,
                                            "Days", days);
                        }

                        if (Globals.browser.isFirefox()) {

                            ReportsHelper.setCustomTimeScheduleFromCalander(
                                    SSMCGlobals.ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.startingAtdaily,
                                    SSMCGlobals.ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.startingAtDatePopup,
                                    SystemReporterHelper.getParameter(createParameters,
                                            "Startingat"));

                        } else {
                            ReportsHelper
                                    .setCustomTimeSchedule(
                                            SSMCGlobals.ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.startingAtdaily,
                                            SSMCGlobals.ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.startingAtdailyLabel
                                                    .getText(),
                                            SystemReporterHelper.getParameter(
                                                    createParameters, "Startingat"));
                        }
                    }
                }

            } else {

                Utility.log("input is not valid");
            }
        }

        // Only "Enabled", in any letter case, switches the email toggle on. Any other value is
        // still recorded as the expected value, but the toggle is left as it is.
        if (createParameters.has("Scheduleemail")) {
            String scheduleemial = SystemReporterHelper.getParameter(createParameters,
                    "Scheduleemail");
            if (scheduleemial.equalsIgnoreCase("Enabled")) {
                SystemReporterHelper.putParameter(scheduleSectionVerify, "Schedule email",
                        SystemReporterHelper.getParameter(createParameters,
                                "Scheduleemail"));
                testResult = SystemReporterHelper
                        .toggleButtonOn(
                                SSMCGlobals.ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.scheduleEmailToggle,
                                SSMCGlobals.ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.scheduleEmaillable
                                        .getText());

            } else {
                Utility.log("Setting Up Default Value");
                SystemReporterHelper.putParameter(scheduleSectionVerify, "Schedule email",
                        SystemReporterHelper.getParameter(createParameters,
                                "Scheduleemail"));
            }
        }
        return testResult;
    }

    /**
     * Opens the Add Objects dialog from the edit dialog and adds up to addObjectCount rows. The
     * count is a decimal string. A count larger than the table is cut down to the number of rows.
     * An empty table fails with an AssertionError. Exceptions are logged and swallowed, and
     * testResult is never set to false, so a normal return is always true.
     */
    public static boolean addObjectsforHistoricalEditReport(String addObjectCount) throws Exception {

        boolean testResult = true;

        try {

            // Assert failures throw AssertionError, which is an Error. The catch below handles
            // only Exception, so these failures leave the method.
            Assert.assertNotNull("Object count is null!!!", addObjectCount);

            // A non-numeric count throws NumberFormatException, which the catch below logs; no
            // object is added.
            int numberOfObjectsToBeSelected = Integer.parseInt(addObjectCount);

            // A fixed 5-second pause before the table is probed.
            TestHelper.sleep(5L, TimeUnit.SECONDS);

            boolean tableExists = SSMCGlobals.ssmc.systemReporter.reports.editDialog.objSelectionSettings.filterByObjectsTable
                    .exists(20);

            // if the edit dialog objects table is not shown, then throw assertion error and fail
            Assert.assertTrue(
                    "**** FAILURE: Select Objects table is not showing in UI under Edit Report dialog Objects Section... ",
                    tableExists);

            boolean addObjectsButtonExits = SSMCGlobals.ssmc.systemReporter.reports.editDialog.objSelectionSettings.addObjectButton
                    .exists(20);

            // if the add objects button is not shown, then throw assertion error and fail
            Assert.assertTrue(
                    "**** FAILURE: Add Objects button is not showing in UI under Edit Report dialog Objects Section... ",
                    addObjectsButtonExits);

            SystemReporterHelper
                    .clickButton(
                            SSMCGlobals.ssmc.systemReporter.reports.editDialog.objSelectionSettings.addObjectButton,
                            SSMCGlobals.ssmc.systemReporter.reports.editDialog.objSelectionSettings.addObjectButton
                                    .getExpectedLabel());

            boolean addObjectsDialogTableExists = SSMCGlobals.ssmc.systemReporter.reports.addObjectDialog.table
                    .exists(20);

            // if the objects table in the add objects dialog is missing, then throw assertion error and fail
            Assert.assertTrue(
                    "**** FAILURE: Objects table in the add objects dialog is missing. Failing the test case.",
                    addObjectsDialogTableExists);

            // The row count is read once, before anything is selected, and it bounds the loop.
            int totalNumberOfObjects = SSMCGlobals.ssmc.systemReporter.reports.addObjectDialog.table
                    .getRowCount();

            if (totalNumberOfObjects == 0) {

                Assert.assertTrue(
                        "**** FAILURE: There are no Objects to select under Add Object dialog.",
                        false);

            } else if (numberOfObjectsToBeSelected > totalNumberOfObjects) {

                Utility.log("Number of objects to be selected was "
                        + numberOfObjectsToBeSelected
                        + " which is > "
                        + "total number of objects available in the table " + totalNumberOfObjects
                        + ". Hence setting the number of objects to be selected as "
                        + totalNumberOfObjects);

                // For example, 10 requested with 4 rows in the table gives 4 selections.
                numberOfObjectsToBeSelected = totalNumberOfObjects;

            }

            Utility.log("Selecting \"" + numberOfObjectsToBeSelected
                    + "\" objects under Add Objects dialog....");

            // A count of zero or less skips the loop, so neither button is clicked and the dialog
            // stays open.
            for (int i = 0; i < numberOfObjectsToBeSelected; i++) {

                // Row 1 is selected on every pass, so each pass depends on which row the table
                // shows first after the preceding Add More click.
                SSMCGlobals.ssmc.systemReporter.reports.addObjectDialog.table.selectRow(1);

                // Earlier passes click Add More and the last pass clicks Add. For example, a count
                // of 3 gives Add More, Add More, Add.
                if (i == numberOfObjectsToBeSelected - 1) {
                    SystemReporterHelper
                            .clickButton(
                                    SSMCGlobals.ssmc.systemReporter.reports.addObjectDialog.addButton,
                                    SSMCGlobals.ssmc.systemReporter.reports.addObjectDialog.addButton
                                            .getExpectedLabel());
                } else {
                    SystemReporterHelper
                            .clickButton(
                                    SSMCGlobals.ssmc.systemReporter.reports.addObjectDialog.addMoreButton,
                                    SSMCGlobals.ssmc.systemReporter.reports.addObjectDialog.addMoreButton
                                            .getExpectedLabel());
                }
            }

        } catch (Exception ex) {

            // Only Exception reaches here. The failure is logged, and the method still returns
            // true.
            Utility.log("ERROR : Failed to add objects");
            SSMCConsoleHelper.printStackTrace(ex);

        }

        return testResult;

    }

    /**
     * Same flow as addObjectsforHistoricalEditReport, with an optional search applied in the Add
     * Objects dialog before the rows are counted. The count comes from "objectCount" and the
     * search text from "objectSearch".
     */
    public static boolean addSearchObjectsforHistoricalEditReport(JSONObject parameters)
            throws Exception {

        boolean testResult = true;
        String addObjectCount = null;
        String objectSearch = null;

        addObjectCount = SystemReporterHelper.getParameter(parameters, "objectCount");
        objectSearch = SystemReporterHelper.getParameter(parameters, "objectSearch");

        try {

            // An absent objectCount fails with an AssertionError, which leaves the method, since
            // the catch below handles only Exception.
            Assert.assertNotNull("Object count is null!!!", addObjectCount);

            // A non-numeric count throws NumberFormatException, which the catch below logs; no
            // object is added.
            int numberOfObjectsToBeSelected = Integer.parseInt(addObjectCount);

            TestHelper.sleep(5L, TimeUnit.SECONDS);

            boolean tableExists = SSMCGlobals.ssmc.systemReporter.reports.editDialog.objSelectionSettings.filterByObjectsTable
                    .exists(20);

            // if the edit dialog objects table is not shown, then throw assertion error and fail
            Assert.assertTrue(
                    "**** FAILURE: Select Objects table is not showing in UI under Edit Report dialog Objects Section... ",
                    tableExists);

            boolean addObjectsButtonExits = SSMCGlobals.ssmc.systemReporter.reports.editDialog.objSelectionSettings.addObjectButton
                    .exists(20);

            // if the add objects button is not shown, then throw assertion error and fail
            Assert.assertTrue(
                    "**** FAILURE: Add Objects button is not showing in UI under Edit Report dialog Objects Section... ",
                    addObjectsButtonExits);

            SystemReporterHelper
                    .clickButton(
                            SSMCGlobals.ssmc.systemReporter.reports.editDialog.objSelectionSettings.addObjectButton,
                            SSMCGlobals.ssmc.systemReporter.reports.editDialog.objSelectionSettings.addObjectButton
                                    .getExpectedLabel());

            boolean addObjectsDialogTableExists = SSMCGlobals.ssmc.systemReporter.reports.addObjectDialog.table
                    .exists(20);

            // if the objects table in the add objects dialog is missing, then throw assertion error and fail
            Assert.assertTrue(
                    "**** FAILURE: Objects table in the add objects dialog is missing. Failing the test case.",
                    addObjectsDialogTableExists);

            // A null or empty search text skips the search, so the unfiltered table is counted.
            if (objectSearch != null && !objectSearch.isEmpty()) {

                Utility.log("Searching \"" + objectSearch + "\" in the Add objects search pannel");
                SSMCGlobals.ssmc.systemReporter.reports.addObjectDialog.editSearchBar
                        .setText(objectSearch);
                // A fixed 3-second pause so the filtered rows are shown before the count is read.
                TestHelper.sleep(3L, TimeUnit.SECONDS);

            }

            // With a search applied this is the number of matching rows, and the requested count
            // is cut down to it.
            int totalNumberOfObjects = SSMCGlobals.ssmc.systemReporter.reports.addObjectDialog.table
                    .getRowCount();

            // A search that matches nothing also ends here with an AssertionError.
            if (totalNumberOfObjects == 0) {

                Assert.assertTrue(
                        "**** FAILURE: There are no Objects to select under Add Object dialog.",
                        false);

            } else if (numberOfObjectsToBeSelected > totalNumberOfObjects) {

                Utility.log("Number of objects to be selected was "
                        + numberOfObjectsToBeSelected
                        + " which is > "
                        + "total number of objects available in the table " + totalNumberOfObjects
                        + ". Hence setting the number of objects to be selected as "
                        + totalNumberOfObjects);

                numberOfObjectsToBeSelected = totalNumberOfObjects;

            }

            Utility.log("Selecting \"" + numberOfObjectsToBeSelected
                    + "\" objects under Add Objects dialog....");

            for (int i = 0; i < numberOfObjectsToBeSelected; i++) {

                // Row 1 is selected on every pass, so each pass depends on which row the filtered
                // table shows first after the preceding Add More click.
                SSMCGlobals.ssmc.systemReporter.reports.addObjectDialog.table.selectRow(1);

                // Earlier passes click Add More and the last pass clicks Add.
                if (i == numberOfObjectsToBeSelected - 1) {
                    SystemReporterHelper
                            .clickButton(
                                    SSMCGlobals.ssmc.systemReporter.reports.addObjectDialog.addButton,
                                    SSMCGlobals.ssmc.systemReporter.reports.addObjectDialog.addButton
                                            .getExpectedLabel());
                } else {
                    SystemReporterHelper
                            .clickButton(
                                    SSMCGlobals.ssmc.systemReporter.reports.addObjectDialog.addMoreButton,
                                    SSMCGlobals.ssmc.systemReporter.reports.addObjectDialog.addMoreButton
                                            .getExpectedLabel());
                }
            }

        } catch (Exception ex) {

            // Only Exception reaches here. The failure is logged, and the method still returns
            // true.
            Utility.log("ERROR : Failed to add objects");
            SSMCConsoleHelper.printStackTrace(ex);

        }

        return testResult;

    }

}
