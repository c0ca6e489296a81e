package com.hp.tpd.test.uipiano.helpers.systemreporter.reports;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;
import com.hp.piano.test.ui.elements.Globals;
import com.hp.tpd.test.helpers.TestHelper;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.uipiano.SSMCGlobals;
import com.hp.tpd.test.uipiano.helpers.SSMCConsoleHelper;
import com.hp.tpd.test.uipiano.helpers.systemreporter.SystemReporterHelper;
import java.util.concurrent.TimeUnit;
import org.json.JSONObject;
import org.junit.Assert;

/**
 * Static helpers that fill sections of the Edit Report dialog from a JSON parameter object. Each
 * returns true only if every step it checks succeeded. A JSON key given for a field this report
 * template does not show counts as a failure.
 */
public class ReportsUtil {

    /**
     * Fills the General section. Each expected value goes into the "generalFields" object of
     * verifyParameters for later checks, keyed by the dialog's own labels.
     */
    public static boolean setHistoricalEditReportDialogGenealSection(JSONObject parameters, JSONObject verifyParameters) throws Exception {
        boolean testResult = true;

        JSONObject verifyGeneralSection = SystemReporterHelper.getJSONObject(verifyParameters, "generalFields");
        // State is always expected to be "Normal", whatever the input.
        SystemReporterHelper.putParameter(verifyGeneralSection, "State", "Normal");

        Utility.log("");
        Utility.log("Selecting web elements under General Section in Edit Report Dialog... ");


        // Each field is probed with exists(2). If the field is absent, supplying its key fails the
        // result, but the method carries on with the other fields.
        boolean reportNameTextFieldExists = SSMCGlobals.ssmc.systemReporter.reports.editDialog.generalSettings.reportNameTextField.exists(2);
        if (reportNameTextFieldExists) {

            testResult &= SystemReporterHelper.setTextToTextField(SSMCGlobals.ssmc.systemReporter.reports.editDialog.generalSettings.reportNameTextField, SSMCGlobals.ssmc.systemReporter.reports.editDialog.generalSettings.reportNameLabel.getText(), SystemReporterHelper.getParameter(parameters, "reportName"));
            // The name is recorded twice: at the top level of verifyParameters and inside
            // generalFields.
            verifyParameters.put("Name", SystemReporterHelper.getParameter(parameters, "reportName"));
            SystemReporterHelper.putParameter(verifyGeneralSection, "Name", SystemReporterHelper.getParameter(parameters, "reportName"));
        }
        else if(parameters.has("reportName")){
            // Using &= false instead of returning keeps the remaining fields processed, so one
            // call reports every wrong key.
            testResult &= false;
            Utility.warning("Wrong JSON key \"reportName\" provided for this template....");
        }

        boolean reportDescriptionTextFieldExists = SSMCGlobals.ssmc.systemReporter.reports.editDialog.generalSettings.descriptionTextField.exists(2);
        if (reportDescriptionTextFieldExists) {

            testResult &= SystemReporterHelper.setTextToTextField(SSMCGlobals.ssmc.systemReporter.reports.editDialog.generalSettings.descriptionTextField, SSMCGlobals.ssmc.systemReporter.reports.editDialog.generalSettings.descriptionLabel.getText(), SystemReporterHelper.getParameter(parameters, "description"));
            SystemReporterHelper.putParameter(verifyGeneralSection, "Description", SystemReporterHelper.getParameter(parameters, "description"));

        }
        else if(parameters.has("description")){
            testResult &= false;
            Utility.warning("Wrong JSON key \"description\" provided for this template....");
        }

        boolean accessTypeLabelExists = SSMCGlobals.ssmc.systemReporter.reports.editDialog.generalSettings.accessTypeLabel.exists(2);
        if (accessTypeLabelExists) {

            boolean setAccessTypeRadioButtonStatus = SystemReporterHelper.setRadioButton(SSMCGlobals.ssmc.systemReporter.reports.editDialog.generalSettings.accessTypePrivateRadioButton, SSMCGlobals.ssmc.systemReporter.reports.editDialog.generalSettings.accessTypePublicRadioButton, SystemReporterHelper.getParameter(parameters, "accessType"), "accessType");

            SystemReporterHelper.putParameter(verifyGeneralSection, "Access type", SystemReporterHelper.getParameter(parameters, "accessType"));
            testResult &= setAccessTypeRadioButtonStatus;
        }
        else if (parameters.has("accessType")) {
            testResult &= false;
            Utility.warning("Wrong JSON key \"accessType\" provided for this template....");
        }

        boolean compareWithLabelExists = SSMCGlobals.ssmc.systemReporter.reports.editDialog.generalSettings.compareWithLabel.exists(2);
        if (compareWithLabelExists) {

            String[] availableSystems = null;
            // The radio button is set and its status counted even when "compareWith" is absent
            // from parameters. The branches below only run when the key is present.
            boolean setCompareWithRadioButtonStatus = SystemReporterHelper.setRadioButton(SSMCGlobals.ssmc.systemReporter.reports.editDialog.generalSettings.compareWithNoneRadioButton, SSMCGlobals.ssmc.systemReporter.reports.editDialog.generalSettings.compareWithSystemsRadioButton, SystemReporterHelper.getParameter(parameters, "compareWith"), "compareWith");
            testResult &= setCompareWithRadioButtonStatus;

            if (parameters.has("compareWith")) {
                if ((setCompareWithRadioButtonStatus) && (SystemReporterHelper.getParameter(parameters, "compareWith").equals("Systems"))) {

                    // The row count is read before any row is removed, so it stays the number of
                    // rows to delete.
                    int systemRowCount = SSMCGlobals.ssmc.systemReporter.reports.editDialog.generalSettings.compareWithSystemsTable.getRowCount();
                    String noDataText = SSMCGlobals.ssmc.systemReporter.reports.editDialog.generalSettings.compareWithSystemsTable.getNoDataText();
                    // An empty table shows its no-data text in the first cell of column 1. In that
                    // case there is nothing to remove, even though the row count may be non-zero.
                    if (!(SSMCGlobals.ssmc.systemReporter.reports.editDialog.generalSettings.compareWithSystemsTable.getColumnText(1)[0].equals(noDataText))) {

                        for (int i = 1; i <= systemRowCount; i++) {
                            // Always closes row 1, because each removal moves the next row up.
                            // With 3 rows, row 1 is closed three times.
                            SSMCGlobals.ssmc.systemReporter.reports.editDialog.generalSettings.compareWithSystemsTable.clickCloseButton(1, 3);
                        }
                    }
                    // Names are split on commas only, with no trimming, so "a, b" yields "a" and "
                    // b". The expected value records what addCompareWithSystems returned, not the
                    // input list.
                    availableSystems = ReportsHelper.addCompareWithSystems(SystemReporterHelper.getParameter(parameters, "compareWithSystemNames").split(","));
                    SystemReporterHelper.putParameter(verifyGeneralSection, "Compared systems", String.join(",", availableSystems));
                } else if ((setCompareWithRadioButtonStatus) && (SystemReporterHelper.getParameter(parameters, "compareWith").equals("None"))) {

                    // "None" is recorded under "Compare with", while the Systems branch records
                    // "Compared systems".
                    SystemReporterHelper.putParameter(verifyGeneralSection, "Compare with", "None");

                }
            }
        }
        else if(parameters.has("compareWith")){
            testResult &= false;
            Utility.warning("Wrong JSON key \"compareWith\" provided for this template....");
        }

            Utility.log("");
            return testResult;
    }


    /**
     * Fills the Objects section. If the dialog has no "Objects" menu item, or "objectSelection" is
     * missing, nothing is touched and the result is true.
     */
    public static boolean setHistoricalEditReportDialogObjectsSection(JSONObject parameters, JSONObject verifyParameters) throws Exception {

        boolean testResult = true;
        if (SSMCGlobals.ssmc.systemReporter.reports.editDialog.dialogMenu.containsMenuItem("Objects")) {

            String objectSelection = SystemReporterHelper.getParameter(parameters, "objectSelection");
            if (null == objectSelection) {
                Utility.log("Since there is no object selection details in the parameter. Leaving it to default selection");
                Utility.log("");
                return true;
            }

            Utility.log("Selecting web elements under Objects Section in Edit Report Dialog... ");
            testResult &= SystemReporterHelper.selectItemFromDropdown(SSMCGlobals.ssmc.systemReporter.reports.editDialog.dialogMenu, "Edit Report View", "Objects");

            // The waits here and after each radio button are fixed sleeps, not polls on the panel
            // state.
            TestHelper.sleep(2, TimeUnit.SECONDS);
            try {
                if (objectSelection.equals("All objects")) {
                    Utility.log("Selecting object selection radio button as " + SSMCGlobals.ssmc.systemReporter.reports.editDialog.objSelectionSettings.allObjectsRadioButton.getText());
                    testResult &= SystemReporterHelper.selectRadioButton(SSMCGlobals.ssmc.systemReporter.reports.editDialog.objSelectionSettings.allObjectsRadioButton, SSMCGlobals.ssmc.systemReporter.reports.editDialog.objSelectionSettings.allObjectsRadioButton.getText());
                    TestHelper.sleep(5, TimeUnit.SECONDS);

                } else if (objectSelection.equals("Select objects")) {
                    Utility.log("Selecting object selection radio button as " + SSMCGlobals.ssmc.systemReporter.reports.editDialog.objSelectionSettings.selectObjectsRadioButton.getText());
                    testResult &= SystemReporterHelper.selectRadioButton(SSMCGlobals.ssmc.systemReporter.reports.editDialog.objSelectionSettings.selectObjectsRadioButton, SSMCGlobals.ssmc.systemReporter.reports.editDialog.objSelectionSettings.selectObjectsRadioButton.getText());
                    TestHelper.sleep(5, TimeUnit.SECONDS);

                    // "objectSearch" takes precedence. "objectCount" is only read when no search
                    // is given.
                    if (parameters.has("objectSearch")) {
                        testResult &= addSearchObjectsforHistoricalEditReport(parameters);
                    } else {
                        testResult &= addObjectsforHistoricalEditReport(SystemReporterHelper.getParameter(parameters, "objectCount"));
                    }


                } else if (objectSelection.equals("Select object rules")) {
                    Utility.log("Selecting object selection radio button as " + SSMCGlobals.ssmc.systemReporter.reports.editDialog.objSelectionSettings.selectObjectRulesRadioButton.getText());
                    testResult &= SystemReporterHelper.selectRadioButton(SSMCGlobals.ssmc.systemReporter.reports.editDialog.objSelectionSettings.selectObjectRulesRadioButton, SSMCGlobals.ssmc.systemReporter.reports.editDialog.objSelectionSettings.selectObjectRulesRadioButton.getText());
                    TestHelper.sleep(5, TimeUnit.SECONDS);

                    Multimap<String, String> addRulesParameters = ArrayListMultimap.create();
                    addRulesParameters = SystemReporterHelper.getParameterArrayForRules(parameters, "rules");
                    TestHelper.sleep(2, TimeUnit.SECONDS);
                    testResult &= addObjectrulesforHistoricalEditReport(addRulesParameters);

                } else {
                    // An unknown selection value overwrites the result with false rather than
                    // combining it, and is reported through Utility.fail.
                    testResult = false;
                    Utility.fail("Invalid JSON value \"" + objectSelection + "\" for Object selection\n");
                }

            } catch (Exception ex) {
                Utility.log("Error : Failed to select the Object radio button");
                SSMCConsoleHelper.printStackTrace(ex);
            }


        }
        Utility.log("");

        return testResult;
    }
    /**
     * Fills the Time Settings section after switching the dialog menu to it. Report type and time
     * interval failures raise an assertion and stop the test, while other fields only lower the
     * returned result.
     */
    public static boolean setHistoricalEditReportDialogTimeSettingsSection(JSONObject parameters, JSONObject verifyParameters) throws Exception {

        boolean testResult = true;

        Utility.log("Selecting web elements under Time Settings Section in Edit Report Dialog... ");
        testResult &= SystemReporterHelper.selectItemFromDropdown(SSMCGlobals.ssmc.systemReporter.reports.editDialog.dialogMenu, "Edit Report View", "Time Settings");

        boolean reportTypeLabelExists = SSMCGlobals.ssmc.systemReporter.reports.editDialog.timeSettings.reportTypeLabel.exists(2);
        if (reportTypeLabelExists) {

            boolean setReportTypestatus = SystemReporterHelper.setRadioButton(SSMCGlobals.ssmc.systemReporter.reports.editDialog.timeSettings.timeIntervalRadioButton, SSMCGlobals.ssmc.systemReporter.reports.editDialog.timeSettings.specificTimeRadioButton, SystemReporterHelper.getParameter(parameters, "reportType"), "reportType");
            // assertTrue throws AssertionError, so later fields are never set when the report type
            // cannot be chosen.
            Assert.assertTrue("**** FAILURE: Unable to set Report type radio button under Edit Report Dialog", setReportTypestatus);

        } else {
            if(parameters.has("reportType")) {
                testResult &= false;
                Utility.warning("Wrong JSON key \"reportType\" provided for this template....");
            }
        }

        // The interval block depends on "reportType" being given, even when the report type label
        // was not found.
        if(parameters.has("reportType")) {
            boolean reportTimeIntervalLabelExists = true;
            // "Time interval" probes the time interval label. Any other report type probes the "at
            // time interval" label.
            if (SystemReporterHelper.getParameter(parameters, "reportType").equals("Time interval")) {
                reportTimeIntervalLabelExists = SSMCGlobals.ssmc.systemReporter.reports.editDialog.timeSettings.timeIntervalLabel.exists(2);
            } else {
                reportTimeIntervalLabelExists = SSMCGlobals.ssmc.systemReporter.reports.editDialog.timeSettings.atTimeIntervalLabel.exists(2);
            }
            if (reportTimeIntervalLabelExists) {
                boolean setReportTimeIntervalStatus = true;

                // Both menus are passed in, and the helper is given the report type along with the
                // interval.
                setReportTimeIntervalStatus = ReportsHelper.setReportTimeInterval(SSMCGlobals.ssmc.systemReporter.reports.editDialog.timeSettings.atTimeIntervalMenu, SSMCGlobals.ssmc.systemReporter.reports.editDialog.timeSettings.timeIntervalMenu, SystemReporterHelper.getParameter(parameters, "reportType"), SystemReporterHelper.getParameter(parameters, "timeInterval"));
                Assert.assertTrue("**** FAILURE: Unable to set Time interval Selector Menu under Edit Report Dialog", setReportTimeIntervalStatus);

            } else if (parameters.has("timeInterval")) {

                testResult &= false;
                Utility.warning("Wrong JSON key \"timeInterval\" provided for this template....");
            }
        }

        boolean fromDateTextFieldExists = SSMCGlobals.ssmc.systemReporter.reports.editDialog.timeSettings.fromDateTextField.exists(2);
        if (fromDateTextFieldExists) {

            // With "fromTime", Firefox uses the calendar popup and other browsers type the value.
            // "fromTimeC" always uses the calendar. If both keys are present, "fromTime" wins.
            if (parameters.has("fromTime")) {
                if (Globals.browser.isFirefox()) {
                    ReportsHelper.setCustomTimeFromCalender(SSMCGlobals.ssmc.systemReporter.reports.editDialog.timeSettings.fromDateTextField, SSMCGlobals.ssmc.systemReporter.reports.editDialog.timeSettings.fromDatePopup, SSMCGlobals.ssmc.systemReporter.reports.editDialog.timeSettings.fromDateLabel.getText(), SystemReporterHelper.getParameter(parameters, "fromTime"));
                } else {
                    ReportsHelper.setCustomTime(SSMCGlobals.ssmc.systemReporter.reports.editDialog.timeSettings.fromDateTextField, SSMCGlobals.ssmc.systemReporter.reports.editDialog.timeSettings.fromDateLabel.getText(), SystemReporterHelper.getParameter(parameters, "fromTime"));
                }
            } else if (parameters.has("fromTimeC")) {

                ReportsHelper.setCustomTimeFromCalender(SSMCGlobals.ssmc.systemReporter.reports.editDialog.timeSettings.fromDateTextField, SSMCGlobals.ssmc.systemReporter.reports.editDialog.timeSettings.fromDatePopup, SSMCGlobals.ssmc.systemReporter.reports.editDialog.timeSettings.fromDateLabel.getText(), SystemReporterHelper.getParameter(parameters, "fromTimeC"));

            } else {
                // Having neither key only logs and does not fail the result.
                Utility.log("**** Filed is not there in JSON ****");
            }
        }
        else if((parameters.has("fromTime")) || (parameters.has("fromTimeC"))){
            testResult &= false;
            // The warning names "fromTime" even when only "fromTimeC" was supplied. The same holds
            // for the to-time and specific-time warnings below.
            Utility.warning("Wrong JSON key \"fromTime\" provided for this template....");
        }


        boolean toDateTextFieldExists = SSMCGlobals.ssmc.systemReporter.reports.editDialog.timeSettings.toDateTextField.exists(2);
        if (toDateTextFieldExists) {
            // Same rules as the from-time field: "toTime" depends on the browser, and "toTimeC"
            // always uses the calendar.
            if (parameters.has("toTime")) {
                if (Globals.browser.isFirefox()) {
                    ReportsHelper.setCustomTimeFromCalender(SSMCGlobals.ssmc.systemReporter.reports.editDialog.timeSettings.toDateTextField, SSMCGlobals.ssmc.systemReporter.reports.editDialog.timeSettings.toDatePopup, SSMCGlobals.ssmc.systemReporter.reports.editDialog.timeSettings.toDateLabel.getText(), SystemReporterHelper.getParameter(parameters, "toTime"));
                } else {
                    ReportsHelper.setCustomTime(SSMCGlobals.ssmc.systemReporter.reports.editDialog.timeSettings.toDateTextField, SSMCGlobals.ssmc.systemReporter.reports.editDialog.timeSettings.toDateLabel.getText(), SystemReporterHelper.getParameter(parameters, "toTime"));
                }
            } else if (parameters.has("toTimeC")) {

                ReportsHelper.setCustomTimeFromCalender(SSMCGlobals.ssmc.systemReporter.reports.editDialog.timeSettings.toDateTextField, SSMCGlobals.ssmc.systemReporter.reports.editDialog.timeSettings.toDatePopup, SSMCGlobals.ssmc.systemReporter.reports.editDialog.timeSettings.toDateLabel.getText(), SystemReporterHelper.getParameter(parameters, "toTimeC"));
            } else {
                Utility.log("**** Filed is not there in JSON ****");
            }
        }
        else if((parameters.has("toTime")) || (parameters.has("toTimeC"))){
            testResult &= false;
            Utility.warning("Wrong JSON key \"toTime\" provided for this template....");
        }

        boolean specifyTimeTextFieldExists = SSMCGlobals.ssmc.systemReporter.reports.editDialog.timeSettings.specifyTimeTextField.exists(2);
        if (specifyTimeTextFieldExists) {

            // Same rules again for the specific-time field, with "specificTime" and
            // "specificTimeC".
            if (parameters.has("specificTime")) {
                if (Globals.browser.isFirefox()) {
                    ReportsHelper.setCustomTimeFromCalender(SSMCGlobals.ssmc.systemReporter.reports.editDialog.timeSettings.specifyTimeTextField, SSMCGlobals.ssmc.systemReporter.reports.editDialog.timeSettings.specifyTimeDatePopup, SSMCGlobals.ssmc.systemReporter.reports.editDialog.timeSettings.specifyTimeLabel.getText(), SystemReporterHelper.getParameter(parameters, "specificTime"));
                } else {
                    ReportsHelper.setCustomTime(SSMCGlobals.ssmc.systemReporter.reports.editDialog.timeSettings.specifyTimeTextField, SSMCGlobals.ssmc.systemReporter.reports.editDialog.timeSettings.specifyTimeLabel.getText(), SystemReporterHelper.getParameter(parameters, "specificTime"));
                }
            } else if (parameters.has("specificTimeC")) {

                ReportsHelper.setCustomTimeFromCalender(SSMCGlobals.ssmc.systemReporter.reports.editDialog.timeSettings.specifyTimeTextField, SSMCGlobals.ssmc.systemReporter.reports.editDialog.timeSettings.specifyTimeDatePopup, SSMCGlobals.ssmc.systemReporter.reports.editDialog.timeSettings.specifyTimeLabel.getText(), SystemReporterHelper.getParameter(parameters, "specificTimeC"));

            } else {
                Utility.log("**** Filed is not there in JSON ****");
            }
        }
        else if((parameters.has("specificTime")) || (parameters.has("specificTimeC"))){
            testResult &= false;
            Utility.warning("Wrong JSON key \"specificTime\" provided for this template....");
        }

        boolean periodMenuExists = SSMCGlobals.ssmc.systemReporter.reports.editDialog.timeSettings.periodMenu.exists(2);
        if (periodMenuExists) {

            // The dropdown is driven by the field's on-screen label text together with the
            // "period" value.
            testResult &= SystemReporterHelper.selectItemFromDropdown(SSMCGlobals.ssmc.systemReporter.reports.editDialog.timeSettings.periodMenu, SSMCGlobals.ssmc.systemReporter.reports.editDialog.timeSettings.periodLabel.getText(), SystemReporterHelper.getParameter(parameters, "period"));
        }
        else if (parameters.has("period")){
            testResult &= false;
            Utility.warning("Wrong JSON key \"period\" provided for this template....");
        }

        boolean samplingMenuExists = SSMCGlobals.ssmc.systemReporter.reports.editDialog.timeSettings.samplingMenu.exists(2);
        if (samplingMenuExists)

        {

            testResult &= SystemReporterHelper.selectItemFromDropdown(SSMCGlobals.ssmc.systemReporter.reports.editDialog.timeSettings.samplingMenu, SSMCGlobals.ssmc.systemReporter.reports.editDialog.timeSettings.samplingLabel.getText(), SystemReporterHelper.getParameter(parameters, "sampling"));
        }
        else if (parameters.has("sampling")){
            testResult &= false;
            Utility.warning("Wrong JSON key \"sampling\" provided for this template....");
        }


        Utility.log("");
        return testResult;
    }


}
