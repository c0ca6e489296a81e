package com.hp.tpd.test.uipiano.helpers.systemreporter.reports;
import com.hp.piano.test.ui.elements.Globals;
import com.hp.tpd.test.helpers.TestHelper;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;
import com.hp.tpd.test.uipiano.SSMCGlobals;
import com.hp.tpd.test.uipiano.helpers.SSMCConsoleHelper;
import com.hp.tpd.test.uipiano.helpers.systemreporter.SystemReporterHelper;
import java.util.concurrent.TimeUnit;
import org.json.JSONObject;
import org.junit.Assert;

public class ReportsUtil {

    /**
     * Fills the Schedule view of the create-report dialog and records the expected values in
     * verifyParameters. The result is true only if every step that feeds testResult passed.
     */
    public static boolean setHistoricalCreateReportDialogScheduleSection(JSONObject createParameters, JSONObject verifyParameters) throws Exception
    {
        boolean testResult = true;

        // getJSONObject throws if scheduleView or its generalSection is absent, so
        // verifyParameters must already contain both before this runs.
        JSONObject scheduleSectionVerify = verifyParameters.getJSONObject("scheduleView").getJSONObject("generalSection");

        // collects the expected values of the schedule fields
        JSONObject scheduleSection = new JSONObject();
        // The object is stored before it is filled, so every later put on scheduleSection also
        // shows up under "scheduleFields" in verifyParameters.
        verifyParameters.put("scheduleFields", scheduleSection);

        // Always set schedule status to active
        SystemReporterHelper.putParameter(scheduleSection, "Status", "Active");

        // getString throws if templateName is missing; it is the key for looking up the expected
        // command below.
        String templateName	= createParameters.getString("templateName");
        SystemReporterHelper.putParameter(scheduleSectionVerify, "System", SystemReporterHelper.getParameter(verifyParameters, "System"));

        // The relative resource path resolves against SystemReporterHelper's package, so moving
        // either class or the data file changes what is loaded.
        JSONObject scheduleReportcommands = SystemReporterHelper.parseJSON(
                SystemReporterHelper.class.getResourceAsStream("../../data/systemreporter/reports/CommonCommands.json"),
                "ScheduleReportcommands");
        // The expected Command value depends only on the template name.
        SystemReporterHelper.putParameter(scheduleSectionVerify, "Command",  SystemReporterHelper.getParameter(scheduleReportcommands, templateName));

        // This switches the dialog to its Schedule view, which must happen before any schedule
        // control below is touched.
        testResult &= SystemReporterHelper.selectItemFromDropdown(SSMCGlobals.ssmc.systemReporter.reports.createDialog.dialogMenu, "Create Report View", "Schedule");

        // The return value is ignored; the call only waits briefly for the pattern menu to appear.
        SSMCGlobals.ssmc.systemReporter.reports.createDialog.scheduleOptionsSettings.schedulePatternMenu.exists(2);
        testResult &= SystemReporterHelper.selectItemFromDropdown(SSMCGlobals.ssmc.systemReporter.reports.createDialog.scheduleOptionsSettings.schedulePatternMenu, "schedulepattern", SystemReporterHelper.getParameter(createParameters, "schedulepattern"));

        SSMCGlobals.ssmc.systemReporter.reports.createDialog.scheduleOptionsSettings.scheduleNameTextField.exists(2);
        // The schedule name is recorded in both verify sections so the general view and the
        // schedule fields can each be checked.
        SystemReporterHelper.putParameter(scheduleSectionVerify, "Name", SystemReporterHelper.getParameter(createParameters, "schedulename"));
        SystemReporterHelper.putParameter(scheduleSection, "Name", SystemReporterHelper.getParameter(createParameters, "schedulename"));
        testResult &= SystemReporterHelper.setTextToTextField(SSMCGlobals.ssmc.systemReporter.reports.createDialog.scheduleOptionsSettings.scheduleNameTextField, "schedulename", SystemReporterHelper.getParameter(createParameters, "schedulename"));

        // The pattern-specific start time is only set when Startingat is given. Without it, no
        // pattern sub-fields are touched, Advanced ones included.
        if(createParameters.has("Startingat")){

            if(createParameters.getString("schedulepattern").equals("Hourly")){
                testResult &= SystemReporterHelper.setTextToTextField(SSMCGlobals.ssmc.systemReporter.reports.createDialog.scheduleOptionsSettings.startingAthourly, "Startingat", SystemReporterHelper.getParameter(createParameters, "Startingat"));
            }else if(createParameters.getString("schedulepattern").equals("Daily")){

                // Firefox sets the time through the calendar popup. Other browsers pass the
                // field's label text instead.
                if (Globals.browser.isFirefox()){
                    ReportsHelper.setCustomTimeScheduleFromCalander(SSMCGlobals.ssmc.systemReporter.reports.createDialog.scheduleOptionsSettings.startingAtdaily, SSMCGlobals.ssmc.systemReporter.reports.createDialog.scheduleOptionsSettings.startingAtDatePopup,
                            SystemReporterHelper.getParameter(createParameters, "Startingat"));
                }else{
                    ReportsHelper.setCustomTimeSchedule(SSMCGlobals.ssmc.systemReporter.reports.createDialog.scheduleOptionsSettings.startingAtdaily, SSMCGlobals.ssmc.systemReporter.reports.createDialog.scheduleOptionsSettings.startingAtdailyLabel.getText(), SystemReporterHelper.getParameter(createParameters, "Startingat"));
                }
            }else if(createParameters.getString("schedulepattern").equals("Once later")){

                if(Globals.browser.isFirefox())
                {
                    ReportsHelper.setScheduleCustomTimeFromCalender(SSMCGlobals.ssmc.systemReporter.reports.createDialog.scheduleOptionsSettings.startingAt, SSMCGlobals.ssmc.systemReporter.reports.createDialog.scheduleOptionsSettings.startingAtDatePopup,
                            "Startingat", SystemReporterHelper.getParameter(createParameters, "Startingat"));
                }else{
                    ReportsHelper.setCustomTime(SSMCGlobals.ssmc.systemReporter.reports.createDialog.scheduleOptionsSettings.startingAt, SSMCGlobals.ssmc.systemReporter.reports.createDialog.scheduleOptionsSettings.startingAtLabel.getText(), SystemReporterHelper.getParameter(createParameters, "Startingat"));
                }
            }else if(createParameters.getString("schedulepattern").equals("Weekly")){

                // runEvery is optional; when it is absent the dialog keeps its own weekly default.
                if(createParameters.has("runEvery")){
                    testResult &= SystemReporterHelper.selectItemFromDropdown(SSMCGlobals.ssmc.systemReporter.reports.createDialog.scheduleOptionsSettings.runEveryWeeklyMenu, "runEvery", SystemReporterHelper.getParameter(createParameters, "runEvery"));
                }

                if(Globals.browser.isFirefox())
                {
                    ReportsHelper.setCustomTimeScheduleFromCalander(SSMCGlobals.ssmc.systemReporter.reports.createDialog.scheduleOptionsSettings.startingAtweekly, SSMCGlobals.ssmc.systemReporter.reports.createDialog.scheduleOptionsSettings.startingAtDatePopup,
                            SystemReporterHelper.getParameter(createParameters, "Startingat"));
                }else{
                    ReportsHelper.setCustomTimeSchedule(SSMCGlobals.ssmc.systemReporter.reports.createDialog.scheduleOptionsSettings.startingAtweekly, SSMCGlobals.ssmc.systemReporter.reports.createDialog.scheduleOptionsSettings.startingAtweeklyLabel.getText(), SystemReporterHelper.getParameter(createParameters, "Startingat"));
                }
            }

            // Advanced settings apply only when routine is present. An unknown routine value falls
            // to the Single Daily branch.
            if(createParameters.getString("schedulepattern").equals("Advanced")){

                if(createParameters.has("routine")){
                    if(createParameters.getString("routine").equals("Multiple Daily")){
                        testResult &= SystemReporterHelper.selectRadioButton(SSMCGlobals.ssmc.systemReporter.reports.createDialog.scheduleOptionsSettings.multipleDailyRadioButton, SSMCGlobals.ssmc.systemReporter.reports.createDialog.scheduleOptionsSettings.multipleDailyRadioButton.getText());
                        if(createParameters.has("runEvery")){
                            testResult &= SystemReporterHelper.selectItemFromDropdown(SSMCGlobals.ssmc.systemReporter.reports.createDialog.scheduleOptionsSettings.runEverydailyMenu,"runEvery", SystemReporterHelper.getParameter(createParameters, "runEvery"));
                        }

                        // Multiple Daily takes its start time from the same text field as the
                        // Hourly pattern.
                        testResult &= SystemReporterHelper.setTextToTextField(SSMCGlobals.ssmc.systemReporter.reports.createDialog.scheduleOptionsSettings.startingAthourly, "Startingat", 	SystemReporterHelper.getParameter(createParameters, "Startingat"));

                        if(createParameters.has("days")){
                            String days = createParameters.getString("days");
                            testResult &= SystemReporterHelper.setCheckBoxGroup(SSMCGlobals.ssmc.systemReporter.reports.createDialog.scheduleOptionsSettings.dyasCheckboxGroup, "Days", days);
                        }

                        // When during is absent, no hours radio button is selected. Any value
                        // other than the two named ones selects 24-Hours.
                        if(createParameters.has("during")){
                            if(createParameters.getString("during").equals("Working Hours")){
                                testResult &= SystemReporterHelper.selectRadioButton(SSMCGlobals.ssmc.systemReporter.reports.createDialog.scheduleOptionsSettings.workingHoursRadioButton, SSMCGlobals.ssmc.systemReporter.reports.createDialog.scheduleOptionsSettings.workingHoursRadioButton.getText());
                            }else if(createParameters.getString("during").equals("Non-Working Hours")){
                                testResult &= SystemReporterHelper.selectRadioButton(SSMCGlobals.ssmc.systemReporter.reports.createDialog.scheduleOptionsSettings.nonWorkingHoursRadioButton, SSMCGlobals.ssmc.systemReporter.reports.createDialog.scheduleOptionsSettings.nonWorkingHoursRadioButton.getText());
                            }else{
                                Utility.log("setting Up default value as 24-Hours");
                                testResult &= SystemReporterHelper.selectRadioButton(SSMCGlobals.ssmc.systemReporter.reports.createDialog.scheduleOptionsSettings.hours24RadioButton, SSMCGlobals.ssmc.systemReporter.reports.createDialog.scheduleOptionsSettings.hours24RadioButton.getText());
                            }
                        }
                    }else if(createParameters.getString("routine").equals("Monthly")){
                        // Monthly sets its start time through the daily start field, the same one
                        // the Daily pattern uses.
                        testResult &= SystemReporterHelper.selectRadioButton(SSMCGlobals.ssmc.systemReporter.reports.createDialog.scheduleOptionsSettings.multipleMonthlyRadioButton, SSMCGlobals.ssmc.systemReporter.reports.createDialog.scheduleOptionsSettings.multipleMonthlyRadioButton.getText());

                        if(createParameters.has("recurEvery")){
                            testResult &= SystemReporterHelper.selectItemFromDropdown(SSMCGlobals.ssmc.systemReporter.reports.createDialog.scheduleOptionsSettings.recurEveryMenu,"recurEvery", SystemReporterHelper.getParameter(createParameters, "recurEvery"));
                        }

                        if( Globals.browser.isFirefox())
                        {
                            ReportsHelper.setCustomTimeScheduleFromCalander(SSMCGlobals.ssmc.systemReporter.reports.createDialog.scheduleOptionsSettings.startingAtdaily, SSMCGlobals.ssmc.systemReporter.reports.createDialog.scheduleOptionsSettings.startingAtDatePopup,
                                    SystemReporterHelper.getParameter(createParameters, "Startingat"));
                        }else {

                            ReportsHelper.setCustomTimeSchedule(SSMCGlobals.ssmc.systemReporter.reports.createDialog.scheduleOptionsSettings.startingAtdaily, SSMCGlobals.ssmc.systemReporter.reports.createDialog.scheduleOptionsSettings.startingAtdailyLabel.getText(), SystemReporterHelper.getParameter(createParameters, "Startingat"));
                        }

                    }else{
                        // Single Daily selects no radio button; it relies on the dialog's default
                        // routine.
                        Utility.log("Setting Up default routine Single Daily");

                        if(createParameters.has("days")){
                            String days = createParameters.getString("days");
                            testResult &= SystemReporterHelper.setCheckBoxGroup(SSMCGlobals.ssmc.systemReporter.reports.createDialog.scheduleOptionsSettings.dyasCheckboxGroup, "Days", days);
                        }

                        if( Globals.browser.isFirefox())
                        {
                            ReportsHelper.setCustomTimeScheduleFromCalander(SSMCGlobals.ssmc.systemReporter.reports.createDialog.scheduleOptionsSettings.startingAtdaily, SSMCGlobals.ssmc.systemReporter.reports.createDialog.scheduleOptionsSettings.startingAtDatePopup,
                                    SystemReporterHelper.getParameter(createParameters, "Startingat"));
                        }else {

                            ReportsHelper.setCustomTimeSchedule(SSMCGlobals.ssmc.systemReporter.reports.createDialog.scheduleOptionsSettings.startingAtdaily, SSMCGlobals.ssmc.systemReporter.reports.createDialog.scheduleOptionsSettings.startingAtdailyLabel.getText(), SystemReporterHelper.getParameter(createParameters, "Startingat"));
                        }
                    }
                }
            }else{
                Utility.log("input is not valid");
            }
        }

        // Only "Enabled" (any case) turns the email toggle on. Any other value is still recorded
        // as the expected value, but the toggle is left as it is.
        if(createParameters.has("Scheduleemail")){
            String scheduleemial = SystemReporterHelper.getParameter(createParameters, "Scheduleemail");

            if(scheduleemial.equalsIgnoreCase("Enabled")){
                SystemReporterHelper.putParameter(scheduleSectionVerify, "Schedule email", SystemReporterHelper.getParameter(createParameters, "Scheduleemail"));
                testResult&= SystemReporterHelper.toggleButtonOn(SSMCGlobals.ssmc.systemReporter.reports.createDialog.scheduleOptionsSettings.scheduleEmailToggle,SSMCGlobals.ssmc.systemReporter.reports.createDialog.scheduleOptionsSettings.scheduleEmaillable.getText());
            } else {
                Utility.log("Setting Up Default Value");
                SystemReporterHelper.putParameter(scheduleSectionVerify, "Schedule email", SystemReporterHelper.getParameter(createParameters, "Scheduleemail"));
            }
        }

        return testResult;
    }

    /**
     * Edits an existing historical report. It selects the report in the master table, opens Edit,
     * applies each section from parameters.edit, and confirms. It then checks the activity entry
     * and the table row and finishes in the Charts view. Each Assert failure throws and stops the
     * run.
     */
    public static boolean editHistoricalReport(JSONObject parameters, JSONObject verifyParameters) throws Exception {

        boolean testResult = true;
        Utility.log("");

        Utility.log("### Starting Edit Report ###");

        JSONObject editParameters = SystemReporterHelper.getJSONObject(parameters, "edit");
        JSONObject chartDetails		= SystemReporterHelper.getJSONObject(parameters, "charts_details");
        String reportName = SystemReporterHelper.getParameter(editParameters, "reportName");
        // The report to edit is identified by the name recorded when it was created, together with
        // its System.
        String reportNameToBeEdited = verifyParameters.getJSONObject("generalFields").getString("Name");
        String systemName = SystemReporterHelper.getParameter(verifyParameters, "System");

        if (null == reportName)
        {
            Utility.log("New Report Name is not found under Edit Parameters, hence using the existing report name");
            // When no new name is given, the current name is kept so the checks below look for an
            // unchanged row.
            reportName = reportNameToBeEdited;
            verifyParameters.put("Name", reportName);
        }

        // The activity title puts the final name after a newline, e.g. "Update report\nR1" for a
        // report named R1.
        String expectedActivityTitle = "Update report\n"+reportName;
        String expectedStatus        = "hp-status-ok";

        Assert.assertNotNull("Report Name to be Edited is NULL!!!!. " , reportNameToBeEdited);

        // Navigating only when the screen is not already shown keeps the current tab state between
        // steps.
        if(!SSMCGlobals.ssmc.systemReporter.reports.isAvailable(2))
        {
            Utility.log("Navigating to System Reporter -> Reports Tab");
            SSMCGlobals.ssmc.systemReporter.reports.navigateTo();
        }
        boolean reportScreenExists = SSMCGlobals.ssmc.systemReporter.reports.isAvailable(2);
        Assert.assertTrue("**** FAILURE: System Reporter Reports Screen is not showing in UI" , reportScreenExists);

        // Selecting by both Name and System picks the right row when several systems have reports
        // with the same name.
        if( ! ReportsHelper.isReportNameSelectedInMasterTable(reportNameToBeEdited))
        {
            SSMCGlobals.ssmc.systemReporter.reports.table.selectItemInaRow(reportNameToBeEdited,  "Name", SystemReporterHelper.getParameter(verifyParameters, "System"), "System");
        }

        boolean editOptionExists = SSMCGlobals.ssmc.systemReporter.reports.actionsMenu.containsMenuItem("Edit") ;
        Assert.assertTrue("**** FAILURE: Edit link is missing from Actions drop-down" , editOptionExists);

        Utility.log("Clicking on Edit action from Actions drop-down");
        SSMCGlobals.ssmc.systemReporter.reports.actionsMenu.selectItem("Edit");

        Boolean EditReportDialogExists = SSMCGlobals.ssmc.systemReporter.reports.editDialog.isAvailable(20);
        Assert.assertTrue("**** FAILURE: Edit Report dialog doesn't exist on UI!!", EditReportDialogExists);

        Boolean EditReportDialogLoadStatus = SSMCGlobals.ssmc.systemReporter.reports.editDialog.generalSettings.reportNameTextField.exists(20);
        Assert.assertTrue("**** FAILURE: Edit Report dialog didn't load in the expected time !!", EditReportDialogLoadStatus);

        // The sections run in this order, and each one may add expected values to the same
        // verifyParameters. Only the chart options step also gets charts_details.
        testResult &= ReportsUtil.setHistoricalEditReportDialogGenealSection(editParameters, verifyParameters);
        testResult &= ReportsUtil.setHistoricalEditReportDialogObjectsSection(editParameters, verifyParameters);
        testResult &= ReportsUtil.setHistoricalEditReportDialogComponentSection(editParameters, verifyParameters);
        testResult &= ReportsUtil.setHistoricalEditReportDialogPDFSection(editParameters, verifyParameters);
        testResult &= ReportsUtil.setHistoricalEditReportDialogTimeSettingsSection(editParameters, verifyParameters);
        testResult &= ReportsUtil.setHistoricalEditReportDialogChartOptionsSection(editParameters, chartDetails, verifyParameters);
        testResult &= ReportsUtil.setHistoricalEditReportDialogScheduleSection(editParameters, verifyParameters);

        // Nothing is saved until OK is clicked; everything before this only changes the dialog.
        SystemReporterHelper.clickButton(SSMCGlobals.ssmc.systemReporter.reports.editDialog.okButton, SSMCGlobals.ssmc.systemReporter.reports.editDialog.okButton.getExpectedLabel());

        Utility.log("Waiting for the Edit Report dialog to disappear");
        boolean editDialogClosed = SSMCGlobals.ssmc.systemReporter.reports.editDialog.waitForDialogClose();

        // When the dialog stays open, the status text and a screenshot are captured first. Cancel
        // is then clicked so the dialog does not stay on screen, and the assert aborts the test.
        if (! editDialogClosed)
        {
            Utility.fail("The Edit report dialog did not disappear. ");
            Utility.log("The status text says \"" + SSMCGlobals.ssmc.systemReporter.reports.editDialog.editStatusText.getText() + "\"");
            Globals.browser.takeScreenShot("EditReportDialog");
            Utility.log("Closing the Edit dialog by clicking Cancel button");
            SSMCGlobals.ssmc.systemReporter.reports.editDialog.cancelButton.click();
            Assert.assertTrue("**** FAILURE: Editing report FAILED!!!." , false);
        }
        else {
            Utility.log("The Edit report dialog disappeared as expected.. ");
            Utility.log("");
        }

        // The activity is matched on the title built from the final report name and the ok status.
        boolean editActivityStatus = SSMCConsoleHelper.verifyActivityAndStatus(expectedActivityTitle, expectedStatus);
        testResult &= editActivityStatus;
        Verify.logAndCompare (editActivityStatus, "" , "Could not find a corresponding activity for this report update(Edit) !!!");

        if(editDialogClosed){
            // Searching for the new name narrows the table before the row check below.
            SSMCGlobals.ssmc.searchPane.search(reportName, true);
        }

        // The row must match both the new name and the original system.
        Assert.assertTrue("**** FAILURE: Edited Report name -> " + reportName + " is not showing under master table", SystemReporterHelper.isItemExistsInTable(SSMCGlobals.ssmc.systemReporter.reports.table, reportName, systemName));
        Utility.log("Pass --> The newly updated (Edited) Report name -> \"" + reportName + "\" is showing under Report listing table");
        Utility.log("");

        Utility.log("Moving to Charts View");
        testResult &= SystemReporterHelper.selectItemFromDropdown(SSMCGlobals.ssmc.systemReporter.reports.detailsViewMenu, "Report View", "Charts");
        // A fixed two-second pause gives the Charts view time to render before the caller
        // continues.
        TestHelper.sleep(2L, TimeUnit.SECONDS);
        return testResult;
    }

}
