/*
 * Static helpers that drive the report dialogs of a browser-based reporting UI through a global
 * page-element model, so tests can create, edit and check reports from JSON input. Each section
 * helper reads its values from a parameters JSONObject and pushes them into dropdowns, text
 * fields, radio buttons and tables. It also writes the values the UI should then show into
 * sub-objects of a verification JSONObject, such as generalFields, minisummary,
 * timeSettingsFields, objectsFields and componentFields. Section helpers first switch the dialog's
 * section menu, then open any popup, fill it and close it, in that order. Failures surface through
 * JUnit assertions, Utility.fail or a false return value.
 */
package com.hp.tpd.test.uipiano.helpers.systemreporter.reports;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;
import com.hp.piano.test.ui.elements.CheckBoxGroup;
import com.hp.piano.test.ui.elements.Globals;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.helpers.TestHelper;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.uipiano.SSMCGlobals;
import com.hp.tpd.test.uipiano.helpers.systemreporter.SystemReporterHelper;
import com.hp.tpd.test.uipiano.screens.popups.DatePickerPopup;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Assert;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.WebElement;

public class ReportsHelper {

    // JSON Keys
    public final static String REPORT_SYSTEM_NAME = "System";
    /**
     * Key names read from the test's JSON input. Several literals are shared by more than one
     * constant (for example "dataType", "category", "ruleName", "groupBy" and "objectCount"), so
     * changing one constant's value leaves the others on the old literal.
     */
    public final static String REPORT_COMPARE_WITH_SYSTEM_NAMES = "compareWithSystemNames";
    public final static String REPORT_NAME = "reportName";
    public final static String REPORT_DESCRIPTION = "description";
    /**
     * Pattern for the time stamp appended to generated report names: month-day-year, an
     * underscore, then hour-minute. It has no slashes or colons, unlike the custom time pattern
     * further down.
     */
    public final static String SR_REPORT_NAME_DATE_TIME_FORMAT = "MM-dd-yyyy_HH-mm";
    public static final String REPORT_ACCESS_TYPE = "accessType";
    public static final String REPORT_COMPARE_WITH = "compareWith";

    // The report check which is available in SSMC UI
    public static final String SINGLE_PERCENTILE_VALUE = "33";
    /**
     * Two percentile values carried in one comma-separated string, next to the single-value form
     * above and the two scope labels below.
     */
    public static final String DOUBLE_PERCENTILE_VALUE = "67,89";
    public static final String PERCENTILE_TYPE_SERIES = "Per series";
    public static final String PERCENTILE_TYPE_CHART = "Per chart";

    /**
     * Key for the template name. setTimeSettingsSection reads it with getString when no report
     * type is given, so input reaching that branch must contain it or a JSONException is thrown.
     */
    public static final String REPORT_TEMPLATE_NAME = "templateName";
    public final static String REPORT_DATA_TYPE = "dataType";
    public final static String REPORT_CATEGORY = "category";

    // Strings used in validation of data display on UI
    public final static String REPORT_DATATYPE_HISTORICAL_STRING = "Historical";
    /**
     * These strings are compared with text shown in the UI, so they must follow its exact spelling
     * and casing.
     */
    public final static String REPORT_DATATYPE_REALTIME_STRING = "Real time";
    public final static String REPORT_CATEGORY_PERFORMANCE_STRING = "Performance";
    public final static String REPORT_CATEGORY_HISTOGRAM_STRING = "Histogram";
    public final static String REPORT_CATEGORY_CAPACITY_STRING = "Capacity";

    public static final String REPORT_OBJECT_SELECTION = "objectSelection";
    public static final String REPORT_OBJECT_SELECTION_ADD_OBJECT_COUNT = "objectCount";
    public static final String REPORT_OBJECT_SELECTION_OBJECT_SEARCH = "objectSearch";
    public static final String REPORT_OBJECT_SELECTION_ADD_RULES = "rules";
    public static final String REPORT_OBJECT_SELECTION_ADD_RULES_RULE_NAME = "ruleName";
    public static final String REPORT_OBJECT_SELECTION_ADD_RULES_RULE_VALUE = "ruleValue";
    /**
     * Object selection values compared with equals in setObjectSelection and setObject. The match
     * is exact and case-sensitive: setObjectSelection fails on any other text, while setObject
     * ignores it.
     */
    public static final String REPORT_OBJECT_SELECTION_ALL_STRING = "All objects";
    public static final String REPORT_OBJECT_SELECTION_FILTER_BY_OBJECTS_STRING = "Select objects";
    public static final String REPORT_OBJECT_SELECTION_FILTER_BY_RULES_STRING = "Select object rules";
    public static final String ADD_OBJECT_SELECTION = "addObject";
    /**
     * Number of rows to close in the objects table before new objects are added. The create and
     * edit object sections both read it as an integer string and parse it for the loop bound.
     */
    public static final String REMOVE_EXISTING_OBJECT_COUNT = "removeExistingObjectCount";
    public final static String REPORT_OBJECT_Y_AXIS = "yAxis";
    public final static String REPORT_OBJECT_TYPE = "type";
    public final static String REPORT_OBJECT_PLOT = "plot";
    public final static String POLLING_INTERVAL = "pollingInterval";
    public static final String REPORT_OBJECT_RULE_COUNT = "rulesCount";
    public static final String REPORT_OBJECT_RULE_NAME = "ruleName";
    public static final String REPORT_OBJECT_STATE = "stateType";
    /**
     * Same literal as REPORT_SPECIFIC_TIME_DEFAULT_VALUE; the two constants are separate, so a
     * change to one does not reach the other.
     */
    public static final String REPORT_RECENT_SAMPLE = "Most recent sample";
    public final static String REPORT_OBJECT_SERIES = "selectSeries";
    public final static String REPORT_COMPONENT = "component";
    /**
     * Same key literal as REPORT_DATA_TYPE and REPORT_COMPONENT_DATA_TYPE.
     */
    public final static String REPOST_DATA_TYPE = "dataType";
    public final static String REPORT_SELECTED_OBJECT = "selectedObject";
    public final static String REPORT_ACTION = "Actions";
    public final static String STOP_REPORT_REAL_TIME = "Stop real time";
    public final static String START_REPORT_REAL_TIME = "Start real time";
    public final static String ACTIVITY_EXPECTED_STATUS = "hp-status-ok";
    /**
     * Marker key. When verifyParameters has it, addTableDataForVarification reads the edit
     * dialog's objects table instead of the create dialog's.
     */
    public final static String EDIT = "edit";
    public final static String EDIT_REPORT = "edit Report";

    //JSON Keys : Component Dialog
    public final static String REPORT_ADD_CATEGORY = "category";
    public final static String REPORT_COMPONENT_VALUE = "componentValue";
    public final static String REPORT_COMPONENT_DATA_TYPE = "dataType";
    public final static String REPORT_COMPONENT_OBJECT__COUNT = "objectCount";
    public final static String REPORT_COMPONENT_COMPARE_METRIC = "compareMetric";
    public final static String REPORT_COMPONENT_GROUP_BY = "groupBy";
    public static final String REPORT_COMPONENT_METRIC_TYPE = "metricType";
    public static final String REPORT_PERFORMANCE_DATA_TYPE = "performanceDataType";

    //JSON Keys : Create Report Time Label
    public final static String REPORT_PDF_INCLUDE = "include";
    /**
     * Report type key. In the real time sections its value picks between the time continuum and
     * most recent sample radio buttons, and is mirrored into the expected summary.
     */
    public final static String REPORT_TYPE = "reportType";
    public final static String REPORT_TIME_INTERVAL = "timeInterval";
    public final static String REPORT_FROM_TIME = "fromTime";
    public final static String REPORT_TO_TIME = "toTime";
    public final static String REPORT_SPECIFIC_TIME = "specificTime";
    public final static String REPORT_FROM_TIME_CALENDER = "fromTimeC";
    public final static String REPORT_TO_TIME_CALENDER = "toTimeC";
    public final static String REPORT_SPECIFIC_TIME_CALENDER = "specificTimeC";
    public final static String REPORT_SAMPLING = "sampling";
    public final static String REPORT_PERIOD = "period";
    public static final String REPORT_TIME_INTERVAL_DEFAULT_VALUE = "Default";
    public static final String REPORT_TIME_INTERVAL_CUSTOM_VALUE = "Custom date range";
    public static final String REPORT_SPECIFIC_TIME_DEFAULT_VALUE = "Most recent sample";
    public static final String REPORT_SPECIFIC_TIME_CUSTOM_VALUE = "Custom time";
    public static final String TIME_INTERVAL_REPORT_STRING = "Time interval";
    /**
     * SPECIFIC_TIME_REPORT_STRING is the report type that makes setReportTimeInterval use the
     * at-time menu instead of the interval menu.
     */
    public static final String SPECIFIC_TIME_REPORT_STRING = "Specific time";
    /**
     * Pattern the custom time strings follow. The calendar helpers split it on slash, space and
     * colon into five parts, in order: month, day, year, hour and minute.
     */
    public final static String SR_CUSTOM_TIME_INTERVAL_DATE_TIME_FORMAT = "MM/dd/yyyy HH:mm";

    //Schedule Report Pattern
    public final static String REPORT_SCHEDULE_PATTERN = "schedulepattern";
    public final static String REPORT_SCHEDULE_NAME = "schedulename";
    public final static String REPORT_STARTING_AT = "Startingat";

    //Create Report :: Chart Options
    public static final String REPORT_METRIC_FOR_PLOTTING = "metricForPlotting";
    public static final String REPORT_TOP_BOTTOM = "topBottom";
    public static final String REPORT_GROUP_BY = "groupBy";
    public static final String REPORT_ORDER_BY = "orderBy";
    public static final String REPORT_ORDER_BY_STAT_TYPE = "orderByStatType";
    public static final String REPORT_SHOW_CHART = "showChart";
    public static final String REPORT_STAT_TYPE = "statType";
    public final static String REPORT_IO_TIME_MIN = "IOTimeMin";
    public final static String REPORT_IO_TIME_MAX = "IOTimeMax";
    public final static String REPORT_IO_SIZE_MIN = "IOSizeMin";
    public final static String REPORT_IO_SIZE_MAX = "IOSizeMax";
    public final static String REPORT_IO_TYPES = "IOTypes";
    public final static String REPORT_ACCESS_COUNT = "accessCount";
    public final static String REPORT_CHART_DETAILS = "chartDetails";
    public final static String REPORT_CUMULATIVE = "cumulative";
    public final static String REPORT_SEPERATE_READ_WRITE = "seperateReadWrite";

    //Report for Physical Disk Performance
    public static final String REMOTE_STATS_REPORT_STRING = "Remote stats";
    public static final String LOCAL_STATS_REPORT_STRING = "Local stats";

    //Create Report Compare By
    public static final String REPORT_COMPARE_BY = "compareBy";
    /**
     * Keys inside the compareBy object. Their values, plus an optional "target", are joined with
     * commas into the expected Compare by text.
     */
    public final static String REPORT_COMPARE_BY_DIRECTION = "direction";
    public final static String REPORT_COMPARE_BY_NUMBER = "number";
    public final static String REPORT_COMPARE_BY_METRIC = "metric";

    // The following constants are section and panel names that is used to set
    // auto check verification
    public final static String REPORT_DIALOG_GENERAL_SECTION = "General";
    /**
     * Section names passed to the dialog's section dropdown; each must match a menu entry exactly
     * or the section switch does not happen.
     */
    public final static String REPORT_DIALOG_OBJECT_SELECTION_SECTION = "Objects";
    public final static String REPORT_DIALOG_COMPONENT_SECTION = "Component";
    public final static String REPORT_DIALOG_TIME_SETTINGS_SECTION = "Time Settings";
    public final static String REPORT_DIALOG_PDF_SETTINGS_SECTION = "PDF Content";
    public final static String REPORT_DIALOG_CHART_OPTIONS_SECTION = "Chart Options";
    public final static String REPORT_DIALOG_SCHEDULE_OPTIONS_PANEL = "Schedule";
    public final static String REPORT_ACCESS_TYPE_PRIVATE = "Private";
    public final static String REPORT_ACCESS_TYPE_PUBLIC = "Public";

    /**
     * Labels of action menu entries, matched against menu text in the UI.
     */
    public final static String ACTION_ITEMS_DELETE = "Delete";
    public final static String ACTION_ITEMS_MAKE_PRIVATE = "Make private";
    public final static String ACTION_ITEMS_MAKE_PUBLIC = "Make public";

    //Open Report
    public final static String COMPONENT_NAME = "Component";

    //Component types
    public final static String METRIC_TYPES = "metricTypes";

    //IO Time buckets for Create Report
    public final static String[] IO_TIME_ALL_BUCKET = {"0.008ms", "0.016ms", "0.031ms", "0.062ms", "0.125ms",
            "0.25ms", "0.50ms", "1ms", "2ms", "4ms", "8ms", "16ms", "32ms", "64ms", "128ms", "256ms", "512ms",
            "1024ms", "2048ms", "4096ms", "8192ms", "16384ms", "32768ms", "65536ms", "131072ms", "262144ms",
            "5242288", "1048576ms", "2097152ms", "4194304ms", "8388608ms", "16777216ms"};

    //IO Size bucks for Create Report
    public final static String[] IO_SIZE_ALL_BUCKET = {"512", "1k", "2k", "4k", "8k", "16k", "32k", "64k", "128k",
            "256k", "512k", "1m", "2m", "4m", "8m", "16m"};

    /**
     * Time factors in milliseconds: one hour is 60000 * 60 = 3,600,000 and one day is 3,600,000 *
     * 24 = 86,400,000. The long literal keeps the products in long arithmetic.
     */
    public final static long MILLI_SECONDS_SECONDS_FACTOR = 1000L;
    public final static long NUMBER_OF_MILLI_SECONDS_IN_ONE_MIN = 60000L;
    public final static long NUMBER_OF_MILLI_SECONDS_IN_ONE_HOUR = 60000L * 60;
    public final static long NUMBER_OF_MILLI_SECONDS_IN_ONE_DAY = 60000L * 60 * 24;

    // Misc
    // The value is the maximum time to wait for master table to update
    // (currently its 20)
    public static final int WAIT_FOR_MASTER_TABLE_UPDATE = 20;
    /**
     * Hard limit for timeChartLoaded: once this many seconds pass while the page still reports
     * loading, the wait stops with a failure.
     */
    public static final int CHART_LOADING_TIME_OUT = 600; // In seconds
    /**
     * Soft limit checked after the chart has loaded. A load that finished but took longer than
     * this still fails the step.
     */
    public static final int CHART_LOADING_MAX_TIME = 120; // In seconds
    public static final int MASTER_TABLE_REPORT_NAME_COLUMN = 2;

    // The JSON file has all the information that is supposed to be displayed on
    // UI
    // Verify parameters of green check
    public static String JSON_TEMPLATE_FILE = "../../data/systemreporter/reports/TemplateDetails.json";
    public static String JSON_COMMON_REPORT_PARAMETERS_FILE = "../../data/systemreporter/reports/CommonReportParameters.json";
    private static String reportSystemName = null;

    /**
     * Helper method to add Report name to JSON parameter Information. This
     * method removes any special character or white spaces from the Template
     * Name of the report and appends it with the test Run Time stamp. Example :
     * From:
     * "Virtual_Volume_Random_Write_Workload_Performance_Exceeding_array_limit_setting"
     * To:
     * "Virtual_Volume_Random_Write_Workload_Performance_Exceeding_array_limit_setting_MM-dd-yyyy_HH-mm"
     */
    public static void addReportNameToJsonParameter(JSONObject parameters,
                                                    String templateName) {
        // The stamp comes from the wall clock at call time and has minute resolution. Two calls
        // for the same template within one minute therefore produce the same name.
        long currentTime = System.currentTimeMillis();
        // Every character other than ASCII letters, digits and spaces is dropped first,
        // underscores included. The result is then trimmed, and each run of whitespace becomes one
        // underscore. "Disk - Read (IOPs)" becomes "Disk  Read IOPs", then "Disk_Read_IOPs", and
        // the final name is that plus "_" and the formatted stamp.
        String reportName = templateName.replaceAll("[^\\dA-Za-z ]", "").trim()
                .replaceAll("\\s+", "_") + "_"
                + SystemReporterHelper.getFormattedTime(currentTime, SR_REPORT_NAME_DATE_TIME_FORMAT);
        // The name is stored under REPORT_NAME in the caller's object, where
        // setGeneralSelectionSection later reads it to fill the name field.
        SystemReporterHelper.putParameter(parameters, REPORT_NAME, reportName);
    }

    /**
     * Helper method to verify whether the provided Report Name is selected in
     * following Columns in the master table
     * <p>
     * -> Reports Master Table (Name) column
     *
     * @param reportName Report Name to check if it is selected in master table
     * @return true if the provided Report Name is selected in master table
     * columns else false
     */
    public static boolean isReportNameSelectedInMasterTable(String reportName)
            throws Exception {
        // The result starts as true but every path overwrites it: it becomes the selection state
        // of the matching row when the table is shown, and false otherwise.
        boolean testResult = true;
        boolean nameSelection = false;
        if (SSMCGlobals.ssmc.systemReporter.reports.table.isDisplayed()) {
            // Waiting for the load first means the row lookup and the selection check run against
            // the table's rows once loading has finished.
            SSMCGlobals.ssmc.systemReporter.reports.table.waitForLoaded();
            // Finds the row whose Name column holds the report name. That row index is then asked
            // for its selection state.
            int rowIndex = SSMCGlobals.ssmc.systemReporter.reports.table
                    .findItemInColumn(reportName, "Name");
            nameSelection = SSMCGlobals.ssmc.systemReporter.reports.table
                    .isRowSelected(rowIndex);
            testResult = nameSelection;
        } else {
            // A hidden table counts as not selected: a failure is reported through Utility.fail
            // and false is returned.
            Utility.fail("The Reports master table is not displayed in UI");
            testResult = false;
        }
        return testResult;
    }

    /**
     * Helper method to set the system name under select Report dialog
     *
     * @param systemName System name to be selected under System Drop down menu
     */
    public static void setSystemName(String systemName) throws Exception {
        // selectItemFromDropdown reports success as a boolean. The assertion turns a false into an
        // immediate test failure that names the system that could not be chosen.
        boolean systemDropDownSettingStatus = SystemReporterHelper
                .selectItemFromDropdown(
                        SSMCGlobals.ssmc.systemReporter.reports.createDialog.generalSettings.systemMenu,
                        REPORT_SYSTEM_NAME, systemName);
        Assert.assertTrue(
                "Unable to set System name drop down menu with value "
                        + systemName, systemDropDownSettingStatus);
    }

    /**
     * Helper method to verify whether the provided Report Template Name is
     * selected from UI
     *
     * @param templateName Report Template Name to be verified and be selected
     * from UI
     * @param verifyParameters JSON parameters that has actual UI fields
     */
    public static void selectReportTemplate(String templateName,
                                            JSONObject verifyParameters) throws Exception {

        // A null template name fails at once, before any button is clicked.
        Assert.assertNotNull("Report template Name can't be null!!",
                templateName);
        Utility.log("Selecing report template under Create Report dialog");
        int rowIndex = -1;
        // generalFields is the part of the verification object that receives the template's data
        // type and category, read from the template table below.
        JSONObject generalField = SystemReporterHelper.getJSONObject(
                verifyParameters, "generalFields");
        SystemReporterHelper
                .clickButton(
                        SSMCGlobals.ssmc.systemReporter.reports.createDialog.generalSettings.selectButton,
                        SSMCGlobals.ssmc.systemReporter.reports.createDialog.generalSettings.selectButton
                                .getExpectedLabel());
        // Waits up to WAIT_FOR_MASTER_TABLE_UPDATE for the popup's template table before asserting
        // on it.
        boolean selectReportTemplateTableExists = SSMCGlobals.ssmc.systemReporter.reports.selectTemplateDialog.table
                .exists(WAIT_FOR_MASTER_TABLE_UPDATE);
        Assert.assertTrue(
                "Select Report Template table doesn't exist on UI!!",
                selectReportTemplateTableExists);
        // The template must be listed before it is selected, so a missing name fails with a clear
        // message instead of a failed click.
        boolean isReportTemplateNameExists = SSMCGlobals.ssmc.systemReporter.reports.selectTemplateDialog.table
                .isItemAppearinTable(templateName, 1, 1);
        Assert.assertTrue("Expected Report Template name \"" + templateName
                + "\" doesn't exist on table", isReportTemplateNameExists);
        Utility.log("Selecting template \"" + templateName
                + "\" under select template dialog");
        // Selects the row by matching the name in column 1, then looks up the same row's index so
        // its cells can be read.
        SSMCGlobals.ssmc.systemReporter.reports.selectTemplateDialog.table
                .selectItemInaRow(templateName, 1);
        rowIndex = SSMCGlobals.ssmc.systemReporter.reports.selectTemplateDialog.table
                .findItemInColumn(templateName, 1);
        // Cells are read by position: index 1 is stored as the expected Data type and index 2 as
        // the expected Category, for later comparison with the dialog's general fields.
        String[] rowText = SSMCGlobals.ssmc.systemReporter.reports.selectTemplateDialog.table
                .getRowText(rowIndex);
        SystemReporterHelper.putParameter(generalField, "Data type",
                rowText[1]);
        SystemReporterHelper.putParameter(generalField, "Category",
                rowText[2]);
        SystemReporterHelper
                .clickButton(
                        SSMCGlobals.ssmc.systemReporter.reports.selectTemplateDialog.selectButton,
                        SSMCGlobals.ssmc.systemReporter.reports.selectTemplateDialog.selectButton
                                .getExpectedLabel());
        // A one-second pause after confirming gives the dialog time to take in the chosen template
        // before the caller's next step.
        TestHelper.sleep(1, TimeUnit.SECONDS);
    }

    /**
     * Helper Method to add compare with systems under Create report dialog
     *
     * @param comparedSystemNames Name of the systems to be compared
     */
    public static String[] addCompareWithSystems(String[] comparedSystemNames)
            throws Exception {
        Utility.log("Clicking on Add Systems Button");
        Assert.assertNotNull("Compared System Names not Specified in the test case!!", comparedSystemNames.length);
        SystemReporterHelper
                .clickButton(
                        SSMCGlobals.ssmc.systemReporter.reports.createDialog.generalSettings.addSystemsButton,
                        SSMCGlobals.ssmc.systemReporter.reports.createDialog.generalSettings.addSystemsButton
                                .getExpectedLabel());
        boolean addSystemTableExists = SSMCGlobals.ssmc.systemReporter.reports.addSystemsDialog.table
                .exists(WAIT_FOR_MASTER_TABLE_UPDATE);
        Assert.assertTrue("Add Systems table doesn't exist on UI!!",
                addSystemTableExists);
        // Column 1 of the Add Systems table is taken as the list of systems on offer.
        String[] availableSystems = SSMCGlobals.ssmc.systemReporter.reports.addSystemsDialog.table
                .getColumnText(1);
        // Wrapped in a new ArrayList because the fixed-size list from Arrays.asList rejects
        // removals. The requested list below is wrapped the same way so retainAll can remove from
        // it.
        List<String> availableSystemsList = new ArrayList<String>(Arrays.asList(availableSystems));
        Utility.log("Systems list to compare with : \""
                + Arrays.toString(comparedSystemNames));
        Utility.log("Available Systems in UI for compare with : \""
                + availableSystemsList.toString()
                + "\" under Add Systems dialog");

        List<String> comparedSystemNamesList = new ArrayList<String>(Arrays.asList(comparedSystemNames));
        // Keeps only the requested names the UI offers, in the requested order; a name given twice
        // stays twice. Requesting [A, B, C] with [B, C, D] on offer leaves [B, C].
        comparedSystemNamesList.retainAll(availableSystemsList);
        String[] availableSystemNames = new String[comparedSystemNamesList.size()];
        availableSystemNames = comparedSystemNamesList.toArray(availableSystemNames);
        Utility.log("Selecting : \"" + Arrays.toString(availableSystemNames) + "\" under Add Systems dialog");

        // One name is picked with a single-row selection and several with a multi-row selection.
        // With none left, no row is picked, yet Add is still clicked below.
        if (availableSystemNames.length == 1) {
            SSMCGlobals.ssmc.systemReporter.reports.addSystemsDialog.table
                    .selectItemInaRow(availableSystemNames[0], "Name");
        } else if (availableSystemNames.length > 1) {
            SSMCGlobals.ssmc.systemReporter.reports.addSystemsDialog.table
                    .selectMultipleRows("Name", availableSystemNames);
        }

        SystemReporterHelper
                .clickButton(
                        SSMCGlobals.ssmc.systemReporter.reports.addSystemsDialog.addButton,
                        SSMCGlobals.ssmc.systemReporter.reports.addSystemsDialog.addButton
                                .getExpectedLabel());
        // Returns the names actually selected, which can be fewer than those requested. Callers
        // can build their expectations from what was really added.
        return availableSystemNames;
    }

    /**
     * Helper Method to add Objects under Create report dialog
     *
     * @param parameters JSONObject that has all the UI fields which are
     * passed
     * @return In false, objects are not selected
     */
    public static boolean setObjectSelection(JSONObject parameters) throws Exception {
        // status is the returned result. statusFlag only holds the outcome of a filter attempt and
        // decides whether to fall back to All objects.
        boolean status = true;
        boolean statusFlag = true;
        String objectSearch = null;
        String objectSelection = SystemReporterHelper.getParameter(parameters, REPORT_OBJECT_SELECTION);
        // Without an objectSelection value the section is left as it is and true is returned.
        if (null != objectSelection) {
            Utility.log("Selecting \"" + objectSelection
                    + "\" under object selection");
            if (objectSelection.equals(REPORT_OBJECT_SELECTION_ALL_STRING)) {
                // A fixed five-second pause comes before the All objects radio button is chosen.
                TestHelper.sleep(5, TimeUnit.SECONDS);
                status = setAllObjectSelection();
            } else if (objectSelection.equals(REPORT_OBJECT_SELECTION_FILTER_BY_OBJECTS_STRING)) {
                String ObjectCount = SystemReporterHelper.getParameter(parameters, REPORT_OBJECT_SELECTION_ADD_OBJECT_COUNT);
                if (null != ObjectCount) {
                    // The search string is read only when its key is present. An empty string is
                    // treated the same as no search and uses the plain filter.
                    if (parameters.has(REPORT_OBJECT_SELECTION_OBJECT_SEARCH)) {
                        objectSearch = SystemReporterHelper.getParameter(parameters, REPORT_OBJECT_SELECTION_OBJECT_SEARCH);
                    }
                    if (objectSearch != null && !objectSearch.isEmpty()) {
                        statusFlag = setSearchFilterByObjects(ObjectCount, objectSearch);
                    } else {
                        statusFlag = setFilterByObjects(ObjectCount);
                    }
                    // A failed filter is not fatal. The Add Object popup is cancelled in case it
                    // is still open, then All objects is chosen and its outcome becomes the
                    // method's result.
                    if (!statusFlag) {
                        Utility.warning("Unable to select Filter by objects.. continuing test execution by selecting \"ALL\" option for Object selection");
                        Utility.log("Trying to click on cancel button if Add Object dilog is shown in UI");
                        SystemReporterHelper.clickButton(SSMCGlobals.ssmc.systemReporter.reports.addObjectDialog.cancelButton,
                                SSMCGlobals.ssmc.systemReporter.reports.addObjectDialog.cancelButton.getExpectedLabel());
                        status = setAllObjectSelection();
                    }
                } else {
                    // Choosing filter by objects without an object count also falls back to All
                    // objects, after a warning.
                    Utility.warning("Unable to find key \"ObjectCount\""
                            + "  in input JSON, So setting All option");
                    status = setAllObjectSelection();
                }
            } else if (objectSelection
                    .equals(REPORT_OBJECT_SELECTION_FILTER_BY_RULES_STRING)) {
                Multimap<String, String> rulesMap = ArrayListMultimap
                        .create();
                // Rule names map to one or more values; the multimap is filled from the rules
                // entry of the input.
                rulesMap = SystemReporterHelper.getParameterArrayForRules(
                        parameters, REPORT_OBJECT_SELECTION_ADD_RULES);
                // An empty rule map falls back to All objects. So does a failed rule filter, after
                // the Add Rules popup is cancelled.
                if (!rulesMap.isEmpty()) {
                    statusFlag = setFilterByRules(rulesMap);
                    if (!statusFlag) {
                        Utility.warning("Unable to select Filter by Rules.. continuing test execution by selecting \"ALL\" option for Object selection");
                        Utility.log("Trying to click on cancel button if Add Rules dialog is shown in UI");
                        SystemReporterHelper.clickButton(SSMCGlobals.ssmc.systemReporter.reports.addRulesDialog.cancelButton,
                                SSMCGlobals.ssmc.systemReporter.reports.addRulesDialog.cancelButton.getExpectedLabel());
                        status = setAllObjectSelection();
                    }
                } else {
                    Utility.warning("Unable to find Filter by rule keys \""
                            + REPORT_OBJECT_SELECTION_ADD_RULES_RULE_NAME + " and "
                            + REPORT_OBJECT_SELECTION_ADD_RULES_RULE_VALUE + "\" in input JSON, So setting All option");
                    status = setAllObjectSelection();
                }
            } else {
                // Any other selection value fails the step and makes the method return false.
                Utility.fail("JSON has invalid Object selection value -> " + objectSelection);
                status = false;
            }
        }
        return status;
    }

    /**
     * Helper Method to set up the General Section under Create Real Time report
     */

    public static void setGeneralSelectionSection(JSONObject parameters, JSONObject verifyParameters)
            throws Exception {
        // Logs the section's subtitle as it reads in the UI.
        Utility.log("Setting up the "
                + SSMCGlobals.ssmc.systemReporter.reports.createRealTimeDialog.generalSettings.subTitleText.getText());

        JSONObject verfyMiniSummary = SystemReporterHelper.getJSONObject(
                verifyParameters, "minisummary");
        // generalFields both supplies the system name to select and receives the expected data
        // type and description.
        JSONObject generalField = SystemReporterHelper.getJSONObject(
                verifyParameters, "generalFields");
        String realReportName = SystemReporterHelper.getParameter(parameters,
                REPORT_NAME);
        String templateName = SystemReporterHelper.getParameter(parameters,
                REPORT_TEMPLATE_NAME);
        // The system name comes from the verification object, not from parameters, so it must be
        // filled in there before this call.
        String systemName = SystemReporterHelper.getParameter(generalField,
                REPORT_SYSTEM_NAME);
        // The data type from the input is recorded as the expected Data type in generalFields; it
        // is not set through any control here.
        SystemReporterHelper.putParameter(generalField, "Data type",
                SystemReporterHelper.getParameter(parameters, REPORT_DATA_TYPE));

        boolean clickSettingSection = SystemReporterHelper
                .selectItemFromDropdown(
                        SSMCGlobals.ssmc.systemReporter.reports.createRealTimeDialog.generalSettings.systemMenu,
                        REPORT_SYSTEM_NAME, systemName);

        // A fixed four-second pause after choosing the system, before the template button is
        // looked for.
        TestHelper.sleep(4, TimeUnit.SECONDS);

        // Waits with exists(10) for the Select template button and fails the test if it never
        // appears.
        boolean selectTemplateButtonExists = SSMCGlobals.ssmc.systemReporter.reports.createRealTimeDialog.generalSettings.selectButton
                .exists(10);
        Assert.assertTrue(
                "**** FAILURE: Select template button does not exists. Failing the test case.",
                selectTemplateButtonExists);

        SystemReporterHelper
                .clickButton(
                        SSMCGlobals.ssmc.systemReporter.reports.createRealTimeDialog.generalSettings.selectButton,
                        SSMCGlobals.ssmc.systemReporter.reports.createRealTimeDialog.generalSettings.selectButton
                                .getExpectedLabel());

        // The template table gets a wait of 20 to appear before the assertion.
        boolean selectReportTemplateTableExists = SSMCGlobals.ssmc.systemReporter.reports.selectTemplateDialog.table
                .exists(20);
        Assert.assertTrue(
                "**** FAILURE: Select Report Template table doesn't exist on UI!!",
                selectReportTemplateTableExists);

        Utility.log("Selecting the report template " + templateName);

        // Picks the template row by its name in column 1, then confirms with the popup's Select
        // button.
        SSMCGlobals.ssmc.systemReporter.reports.selectTemplateDialog.table.selectItemInaRow(templateName, 1);

        SystemReporterHelper
                .clickButton(SSMCGlobals.ssmc.systemReporter.reports.selectTemplateDialog.selectButton,
                        SSMCGlobals.ssmc.systemReporter.reports.selectTemplateDialog.selectButton
                                .getExpectedLabel());

        Utility.log("Report template " + systemName + " is selected");

        // Types the name stored under REPORT_NAME, such as one produced by
        // addReportNameToJsonParameter, and asserts the field accepted it.
        boolean settingReportNameSuccess = SystemReporterHelper
                .setTextToTextField(
                        SSMCGlobals.ssmc.systemReporter.reports.createRealTimeDialog.generalSettings.reportNameTextField,
                        REPORT_NAME, SystemReporterHelper.getParameter(parameters, REPORT_NAME));
        Assert.assertTrue(
                "**** FAILURE: Report Name text field does not exists. Failing the test case.",
                settingReportNameSuccess);

        // Description is optional. When given, it is both typed and recorded as the expected
        // Description; when absent, the field keeps its value.
        if (parameters.has(REPORT_DESCRIPTION)) {
            SystemReporterHelper.putParameter(generalField,
                    "Description", SystemReporterHelper.getParameter(parameters, REPORT_DESCRIPTION));
            boolean settingReportDescriptionSuccess = SystemReporterHelper.setTextToTextField(
                    SSMCGlobals.ssmc.systemReporter.reports.createRealTimeDialog.generalSettings.descriptionTextField,
                    REPORT_DESCRIPTION, SystemReporterHelper.getParameter(parameters, REPORT_DESCRIPTION));
            Assert.assertTrue(
                    "**** FAILURE: Report Description text field does not exists. Failing the test case.",
                    settingReportDescriptionSuccess);
        } else {
            Utility.log("Leaving the discription block untouched.");
        }

        // Access type picks between the private and public radio buttons by the input value.
        // Absent input leaves the current choice.
        if (parameters.has(REPORT_ACCESS_TYPE)) {
            boolean settingReportAccessTypeSuccess = SystemReporterHelper.setRadioButton(
                    SSMCGlobals.ssmc.systemReporter.reports.createRealTimeDialog.generalSettings.accessTypePrivateRadioButton,
                    SSMCGlobals.ssmc.systemReporter.reports.createRealTimeDialog.generalSettings.accessTypePublicRadioButton,
                    SystemReporterHelper.getParameter(parameters, REPORT_ACCESS_TYPE), REPORT_ACCESS_TYPE);
            Assert.assertTrue(
                    "**** FAILURE: Report Access Type radio button field does not exists. Failing the test case.",
                    settingReportAccessTypeSuccess);
        } else {
            Utility.log("Leaving the Access Type untouched.");
        }
    }

    /**
     * Helper Method to add Object/ Component for Create Real Time report
     */
    public static void setObjectSelectionSection(JSONObject parameters,
                                                 JSONObject verifyParameters) throws Exception {

        // Switches the create dialog to the Objects section through its section menu and pauses
        // two seconds before reading it.
        SystemReporterHelper.selectItemFromDropdown(
                SSMCGlobals.ssmc.systemReporter.reports.createRealTimeDialog.dialogMenu,
                "Create Report Panel", REPORT_DIALOG_OBJECT_SELECTION_SECTION);
        TestHelper.sleep(2, TimeUnit.SECONDS);

        Utility.log("Setting up the "
                + SSMCGlobals.ssmc.systemReporter.reports.createRealTimeDialog.objSelectionSettings.subTitleText.getText());

        // Remove exising objects for Real time report, The value 5 is the
        // column number for x close button in the Object table.
        if (parameters.has(REMOVE_EXISTING_OBJECT_COUNT)) {
            String removeExistingObjectCount = SystemReporterHelper
                    .getParameter(parameters, REMOVE_EXISTING_OBJECT_COUNT);
            if (removeExistingObjectCount != null) {
                // The loop bound is parsed from the input string. Each pass clicks the close
                // button at the same first-row position, so that position is closed N times in a
                // row.
                for (int i = 1; i <= Integer
                        .parseInt(removeExistingObjectCount); i++) {
                    Utility.log("Clicking on (x) button to remove object.");
                    SSMCGlobals.ssmc.systemReporter.reports.createRealTimeDialog.objSelectionSettings.objectsTable
                            .clickCloseButton(1, 5);
                }
            }
        }
        // The Add Object button must appear within exists(10) before it is clicked to open the Add
        // Objects popup.
        boolean addObjectButtonExists = SSMCGlobals.ssmc.systemReporter.reports.createRealTimeDialog.objSelectionSettings.addObjectButton
                .exists(10);
        Assert.assertTrue(
                "**** FAILURE: Add Object button does not exists. Failing the test case.",
                addObjectButtonExists);

        SystemReporterHelper
                .clickButton(
                        SSMCGlobals.ssmc.systemReporter.reports.createRealTimeDialog.objSelectionSettings.addObjectButton,
                        SSMCGlobals.ssmc.systemReporter.reports.createRealTimeDialog.objSelectionSettings.addObjectButton
                                .getExpectedLabel());

        // Only the first element of selectSeries is read. Each of its keys names one series object
        // that holds a component and an object selection.
        if (parameters.has(REPORT_OBJECT_SERIES)) {
            JSONArray selectSeriesArray = parameters
                    .getJSONArray(REPORT_OBJECT_SERIES);
            JSONObject seriesList = selectSeriesArray.getJSONObject(0);
            int seriesListCount = seriesList.length();
            // Series are visited in the order keys() yields them.
            for (Iterator it = seriesList.keys(); it.hasNext(); ) {
                String seriesKey = (String) it.next();
                JSONObject seriesParameters = SystemReporterHelper.getJSONObject(seriesList, seriesKey);

                // A series may name a component; when it does, the component must be selectable or
                // the test fails.
                if (seriesParameters.has(REPORT_COMPONENT)) {
                    Utility.log("Selecting Component "
                            + SystemReporterHelper.getParameter(
                            seriesParameters, REPORT_COMPONENT));
                    boolean componentsstatus = SystemReporterHelper.selectItemFromDropdown(
                            SSMCGlobals.ssmc.systemReporter.reports.createRealTimeDialog.objSelectionSettings.addObjectsRealTimeDialog.selectComponentMenu,
                            REPORT_COMPONENT,
                            SystemReporterHelper.getParameter(seriesParameters, REPORT_COMPONENT));
                    Assert.assertTrue(
                            "**** FAILURE: components does not exists. Failing the test case.",
                            componentsstatus);
                }

                // A series with an object selection goes through setObject, which picks the radio
                // button and fills Y axis, type, objects or rules, and plot.
                if (seriesParameters.has(REPORT_OBJECT_SELECTION)) {
                    setObject(seriesParameters);
                }

                // The plus button is pressed after every series except the last, because
                // seriesListCount counts down from the number of series. With three series it is
                // pressed after the first (3 to 2) and the second (2 to 1), but not after the
                // third.
                if (seriesListCount > 1) {
                    SystemReporterHelper
                            .clickButton(
                                    SSMCGlobals.ssmc.systemReporter.reports.createRealTimeDialog.objSelectionSettings.addObjectsRealTimeDialog.addPlusButton,
                                    SSMCGlobals.ssmc.systemReporter.reports.createRealTimeDialog.objSelectionSettings.addObjectsRealTimeDialog.addPlusButton
                                            .getExpectedLabel());
                    seriesListCount--;
                }
            }

            // Add closes the popup and moves the chosen objects into the dialog's objects table.
            SystemReporterHelper
                    .clickButton(
                            SSMCGlobals.ssmc.systemReporter.reports.createRealTimeDialog.objSelectionSettings.addObjectsRealTimeDialog.addButton,
                            SSMCGlobals.ssmc.systemReporter.reports.createRealTimeDialog.objSelectionSettings.addObjectsRealTimeDialog.addButton
                                    .getExpectedLabel());

            // If add button is clicked without selecting any object while add object, this element
            // will not exist. So making sure b4 applying verification
            boolean objectTableExists = SSMCGlobals.ssmc.systemReporter.reports.createRealTimeDialog.objSelectionSettings.objectsTable
                    .exists();

            if (!objectTableExists) {
                Utility.fail("**** FAILURE: Add object table doesn't exist on UI");
            }
            // The row count after adding is what gets verified later, not the count requested in
            // the input.
            int uiObjectNumber = SSMCGlobals.ssmc.systemReporter.reports.createRealTimeDialog.objSelectionSettings.objectsTable
                    .getRowCount();
            Utility.log("Selected Object into Object Table " + uiObjectNumber);

            // Only a non-empty table is recorded: its rows go into objectsFields and the row count
            // into selectedObject of the verification object.
            if (uiObjectNumber > 0) {
                addTableDataForVarification(verifyParameters);

                SystemReporterHelper.putParameter(verifyParameters, REPORT_SELECTED_OBJECT, String.valueOf(uiObjectNumber));
            }
        } else {
            // Without series the popup is cancelled, but any rows already in the objects table are
            // still recorded for verification in the same way.
            Utility.log("Object is not selected");
            SystemReporterHelper
                    .clickButton(
                            SSMCGlobals.ssmc.systemReporter.reports.createRealTimeDialog.objSelectionSettings.addObjectsRealTimeDialog.cancelButton,
                            SSMCGlobals.ssmc.systemReporter.reports.createRealTimeDialog.objSelectionSettings.addObjectsRealTimeDialog.cancelButton
                                    .getExpectedLabel());

            // If no object was added, this element will not exist.
            // So making sure b4 applying verification
            boolean objectTableExists = SSMCGlobals.ssmc.systemReporter.reports.createRealTimeDialog.objSelectionSettings.objectsTable
                    .exists();

            if (!objectTableExists) {
                Utility.fail("Add object table doesn't exist on UI");
            }
            int uiObjectNumber = SSMCGlobals.ssmc.systemReporter.reports.createRealTimeDialog.objSelectionSettings.objectsTable
                    .getRowCount();
            Utility.log("Selected Object into Object Table " + uiObjectNumber);

            if (uiObjectNumber > 0) {
                addTableDataForVarification(verifyParameters);

                SystemReporterHelper.putParameter(verifyParameters, REPORT_SELECTED_OBJECT, String.valueOf(uiObjectNumber));
            }
        }
    }

    // Copies the rows of the objects table into the "objectsFields" verification array
    private static void addTableDataForVarification(
            JSONObject verifyParameters) throws Exception {
        // Reads the component name from minisummary to choose how rows are written.
        JSONArray objectTabledata;
        List<String[]> rowElements;
        int rowCount;
        JSONObject summary = SystemReporterHelper.getJSONObject(verifyParameters,
                "minisummary");
        // getString throws a JSONException if minisummary lacks the Component key.
        String componentName = summary.getString(COMPONENT_NAME);

        // With several components, each row is stored as its cells joined by spaces. A row ["vv1",
        // "Read"] prints as "[vv1, Read]" and becomes "vv1 Read" once brackets and commas are
        // removed. Commas inside cell text are removed too.
        if (componentName.equals("Multiple")) {
            objectTabledata = verifyParameters.getJSONArray("objectsFields");
            // The edit marker decides which dialog's objects table is read.
            if (verifyParameters.has(EDIT)){

                rowElements = SSMCGlobals.ssmc.systemReporter.reports.realTimeEditDialog.editObjSelectionSettings.objectsTable.getAllRows();

            }else {
                rowElements = SSMCGlobals.ssmc.systemReporter.reports.createRealTimeDialog.objSelectionSettings.objectsTable.getAllRows();
            }

            rowCount = rowElements.size();
            for (int i = 0; i < rowCount; i++) {
                String[] rowArray = rowElements.get(i);
                String row = Arrays.toString(rowArray)
                        .replaceAll("[\\]\\[\\,]", "");
                // put with an index replaces position i of objectsFields, so entries past the
                // current row count are left in place.
                objectTabledata.put(i, row);
            }
        } else {
            objectTabledata = verifyParameters
                    .getJSONArray("objectsFields");

            if (verifyParameters.has(EDIT)){

                rowElements = SSMCGlobals.ssmc.systemReporter.reports.realTimeEditDialog.editObjSelectionSettings.objectsTable.getAllRows();
            }else{
                rowElements = SSMCGlobals.ssmc.systemReporter.reports.createRealTimeDialog.objSelectionSettings.objectsTable.getAllRows();
            }

            rowCount = rowElements.size();

            for (int i = 0; i < rowCount; i++) {
                String[] rowArray = rowElements.get(i);
                // With one component, the row is prefixed by the component name and newlines
                // inside cells become spaces. Component "Port" with row ["vv1", "Read"] gives
                // "Port vv1 Read".
                String row = componentName
                        + " "
                        + Arrays.toString(rowArray)
                        .replaceAll("[\\[\\]\\,]", "")
                        .replace("\n", " ");
                objectTabledata.put(i, row);
            }
        }
    }

    /**
     * Dispatches on the exact selection text. A non-null value that matches none of the three
     * options does nothing.
     */
    private static void setObject(JSONObject parameters) throws Exception {

        String objectSelection = SystemReporterHelper.getParameter(parameters,
                REPORT_OBJECT_SELECTION);
        if (null != objectSelection) {
            Utility.log("Selecting \"" + objectSelection
                    + "\" under object selection");
            if (objectSelection.equals(REPORT_OBJECT_SELECTION_ALL_STRING)) {
                Utility.log("Selecting object selection option as " + SSMCGlobals.ssmc.systemReporter.reports.createRealTimeDialog.objSelectionSettings.addObjectsRealTimeDialog.filterByAllObjectsRadioButtonForRealTime.getText());
                setUpForAllObjectSelection(parameters);
            } else if (objectSelection.equals(REPORT_OBJECT_SELECTION_FILTER_BY_OBJECTS_STRING)) {
                Utility.log("Selecting object selection option as " + SSMCGlobals.ssmc.systemReporter.reports.createRealTimeDialog.objSelectionSettings.addObjectsRealTimeDialog.filterByObjectsRadioButtonForRealTime.getText());
                setUpForSelectObjectSelection(parameters);
            } else if (objectSelection.equals(REPORT_OBJECT_SELECTION_FILTER_BY_RULES_STRING)) {
                Utility.log("Selecting object selection option as " + SSMCGlobals.ssmc.systemReporter.reports.createRealTimeDialog.objSelectionSettings.addObjectsRealTimeDialog.filterByRulesRadioButtonForRealTime.getText());
                setUpForSelectRulesSelection(parameters);
            }

        } else {
            // Only a missing selection value reaches this failure.
            Utility.fail("**** FAILURE: JSON has invalid Object selection value -> " + objectSelection);
        }
    }

    private static void setUpForAllObjectSelection(JSONObject parameters) throws Exception {

        // Selects the All objects radio button by its own UI text, then sets Y axis and type. Plot
        // is set only when the input has a plot key, and it must succeed.
        boolean filterByAllObjectRadioButtonStatus = SystemReporterHelper.selectRadioButton(
                SSMCGlobals.ssmc.systemReporter.reports.createRealTimeDialog.objSelectionSettings.addObjectsRealTimeDialog.filterByAllObjectsRadioButtonForRealTime,
                SSMCGlobals.ssmc.systemReporter.reports.createRealTimeDialog.objSelectionSettings.addObjectsRealTimeDialog.filterByAllObjectsRadioButtonForRealTime.getText());
        Assert.assertTrue(
                "**** FAILURE: Add Object radio button does not exists. Failing the test case.",
                filterByAllObjectRadioButtonStatus);

        setYaxis(parameters);
        setType(parameters);
        if (parameters.has(REPORT_OBJECT_PLOT)) {
            boolean plotstatus = setPlot(parameters);
            Assert.assertTrue(
                    "**** FAILURE: Plot does not exists. Failing the test case.",
                    plotstatus);
        }
    }


    // set object for the created objects under add object
    private static void setUpForSelectObjectSelection(JSONObject parameters) throws Exception {

        // Without an object count, nothing in the popup is touched.
        String ObjectCount = SystemReporterHelper.getParameter(parameters,
                REPORT_OBJECT_SELECTION_ADD_OBJECT_COUNT);
        String objectSearch = SystemReporterHelper.getParameter(parameters,
                REPORT_OBJECT_SELECTION_OBJECT_SEARCH);
        if (null != ObjectCount) {

            // The radio button, then Y axis and type, are set before the object table is read and
            // filtered.
            boolean filterByObjectRadioButtonSelectStatus = SystemReporterHelper.selectRadioButton(
                    SSMCGlobals.ssmc.systemReporter.reports.createRealTimeDialog.objSelectionSettings.addObjectsRealTimeDialog.filterByObjectsRadioButtonForRealTime,
                    SSMCGlobals.ssmc.systemReporter.reports.createRealTimeDialog.objSelectionSettings.addObjectsRealTimeDialog.filterByObjectsRadioButtonForRealTime.getText());
            Assert.assertTrue(
                    "**** FAILURE: Select Object radio button does not exists. Failing the test case.",
                    filterByObjectRadioButtonSelectStatus);
            setYaxis(parameters);
            setType(parameters);
            Utility.log("Selecting first \"" + ObjectCount
                    + "\" rows under Add Object dialog");

            boolean addObjectTableExists = SSMCGlobals.ssmc.systemReporter.reports.createRealTimeDialog.objSelectionSettings.addObjectsRealTimeDialog.tableRealTime
                    .exists();
            if (!addObjectTableExists) {
                Utility.fail("**** FAILURE: Add object table doesn't exist on UI");
            }

            // An optional search narrows the table; three seconds are allowed for the filtered
            // rows to settle before counting.
            if (objectSearch != null) {
                Utility.log("Searching \"" + objectSearch + "\" in the Add objects search pannel");
                SSMCGlobals.ssmc.systemReporter.reports.createRealTimeDialog.objSelectionSettings.addObjectsRealTimeDialog.editSearchBar.setText(objectSearch);
                TestHelper.sleep(3, TimeUnit.SECONDS);
            }

            // waitForLoaded comes before counting, so the count reflects the loaded table.
            SSMCGlobals.ssmc.systemReporter.reports.createRealTimeDialog.objSelectionSettings.addObjectsRealTimeDialog.tableRealTime.waitForLoaded();
            int uiRowCount = SSMCGlobals.ssmc.systemReporter.reports.createRealTimeDialog.objSelectionSettings.addObjectsRealTimeDialog.tableRealTime
                    .getRowCount();
            int jsonRowCount = Integer.parseInt(ObjectCount.toString());
            // Two shapes mean there are no objects: zero rows, or a single row whose first cell is
            // blank, which is treated as an empty-table placeholder. Both only warn and select
            // nothing.
            if (uiRowCount == 0) {
                Utility.warning("There are no Objects to select under Add Object dialog");
            } else if (uiRowCount == 1
                    && SSMCGlobals.ssmc.systemReporter.reports.createRealTimeDialog.objSelectionSettings.addObjectsRealTimeDialog.tableRealTime
                    .getCellData(1, 1).trim().isEmpty()) {
                Utility.warning("There are no Objects to select under Add Object dialog");
            } else {
                if (uiRowCount < jsonRowCount) {
                    Utility.warning("Number of objects shown in UI is \""
                            + uiRowCount
                            + "\" which is less than the JSON input -> \""
                            + jsonRowCount
                            + "\"");
                    Utility.log("Selecting all rows (" + uiRowCount
                            + ") under Add Object dialog");
                }
                // Selects min(requested, shown) rows from the top, using 1-based indexes.
                // Requesting 5 with 3 shown gives [1, 2, 3]; requesting 2 with 8 shown gives [1,
                // 2].
                int rows = jsonRowCount < uiRowCount ? jsonRowCount
                        : uiRowCount;
                int[] rowIndexes = new int[rows];
                for (int i = 1; i <= rows; i++) {
                    rowIndexes[i - 1] = i;
                }

                Utility.log("Selecting (" + uiRowCount + ") row under Add Object dialog");
                SSMCGlobals.ssmc.systemReporter.reports.createRealTimeDialog.objSelectionSettings.addObjectsRealTimeDialog.tableRealTime
                        .selectMultipleRows(rowIndexes);
                // Plot is set only after rows are selected and only when its key is present, so an
                // empty table leaves plot untouched.
                if (parameters.has(REPORT_OBJECT_PLOT)) {
                    boolean plotstatus = setPlot(parameters);
                    Assert.assertTrue(
                            "**** FAILURE: Plot does not exists. Failing the test case.",
                            plotstatus);
                }
            }
        }
    }

    // set object by rule
    private static void setUpForSelectRulesSelection(JSONObject parameters) throws Exception {

        // Same flow as the object path, but driven by rulesCount and a rule dropdown instead of an
        // object count.
        String ruleCount = SystemReporterHelper.getParameter(parameters,
                REPORT_OBJECT_RULE_COUNT);
        String objectSearch = SystemReporterHelper.getParameter(parameters,
                REPORT_OBJECT_SELECTION_OBJECT_SEARCH);
        if (null != ruleCount) {
            boolean filterByRuleRadioButtonSelectStatus = SystemReporterHelper.selectRadioButton(
                    SSMCGlobals.ssmc.systemReporter.reports.createRealTimeDialog.objSelectionSettings.addObjectsRealTimeDialog.filterByRulesRadioButtonForRealTime,
                    SSMCGlobals.ssmc.systemReporter.reports.createRealTimeDialog.objSelectionSettings.addObjectsRealTimeDialog.filterByRulesRadioButtonForRealTime.getText());
            Assert.assertTrue(
                    "**** FAILURE: Select reuls radio button does not exists. Failing the test case.",
                    filterByRuleRadioButtonSelectStatus);
            setYaxis(parameters);
            setType(parameters);
            // The rule name comes from the ruleName key of the same series object. A rule that
            // cannot be selected is reported through Utility.fail.
            boolean ruleDropDownSettingStatus = SystemReporterHelper
                    .selectItemFromDropdown(
                            SSMCGlobals.ssmc.systemReporter.reports.createRealTimeDialog.objSelectionSettings.addObjectsRealTimeDialog.ruleRealTimeMenu,
                            REPORT_OBJECT_RULE_NAME, SystemReporterHelper
                                    .getParameter(parameters,
                                            REPORT_OBJECT_RULE_NAME));
            if (!ruleDropDownSettingStatus) {
                Utility.fail("**** FAILURE: Rule doesn't exist in Add Rules dialog!!");
            }
            // A ten-second pause after picking a rule, before the rule table is checked and
            // counted. Unlike the object path, there is no waitForLoaded.
            TestHelper.sleep(10, TimeUnit.SECONDS);

            Utility.log("Selecting first \"" + ruleCount + "\" rows under Add Object dialog");

            boolean addObjectTableExists = SSMCGlobals.ssmc.systemReporter.reports.createRealTimeDialog.objSelectionSettings.addObjectsRealTimeDialog.tableRealTime
                    .exists();
            if (!addObjectTableExists) {
                Utility.fail("**** FAILURE: Add Rules table doesn't exist on UI");
            }

            if (objectSearch != null) {
                Utility.log("Searching \"" + objectSearch + "\" in the Add object rules search pannel");
                SSMCGlobals.ssmc.systemReporter.reports.createRealTimeDialog.objSelectionSettings.addObjectsRealTimeDialog.editSearchBar.setText(objectSearch);
                TestHelper.sleep(3, TimeUnit.SECONDS);
            }
            int uiRowCount = SSMCGlobals.ssmc.systemReporter.reports.createRealTimeDialog.objSelectionSettings.addObjectsRealTimeDialog.tableRealTime
                    .getRowCount();
            int jsonRowCount = Integer.parseInt(ruleCount.toString());
            // The same empty-table rules as in the object path apply: zero rows, or one row with a
            // blank first cell.
            if (uiRowCount == 0) {
                Utility.warning("There are no rules to select under Add Rule dialog");
            } else if (uiRowCount == 1
                    && SSMCGlobals.ssmc.systemReporter.reports.createRealTimeDialog.objSelectionSettings.addObjectsRealTimeDialog.tableRealTime
                    .getCellData(1, 1).trim().isEmpty()) {
                Utility.warning("There are no rules to select under Add Rule dialog");
            } else {
                if (uiRowCount < jsonRowCount) {
                    Utility.warning("Number of rules shown in UI is \""
                            + uiRowCount
                            + "\" which is less than the JSON input -> \""
                            + jsonRowCount
                            + "\"");
                    Utility.log("Selecting all rows (" + uiRowCount
                            + ") under Add Rules dialog");
                }
                // Selects the first min(rulesCount, shown) rows, 1-based. With rulesCount 4 and 2
                // rows shown, indexes [1, 2] are used.
                int rows = jsonRowCount < uiRowCount ? jsonRowCount
                        : uiRowCount;
                int[] rowIndexes = new int[rows];
                for (int i = 1; i <= rows; i++) {
                    rowIndexes[i - 1] = i;
                }

                Utility.log("Selecting (" + uiRowCount + ") row under Add rules dialog");
                SSMCGlobals.ssmc.systemReporter.reports.createRealTimeDialog.objSelectionSettings.addObjectsRealTimeDialog.tableRealTime
                        .selectMultipleRows(rowIndexes);
                if (parameters.has(REPORT_OBJECT_PLOT)) {
                    boolean plotstatus = setPlot(parameters);
                    Assert.assertTrue(
                            "**** FAILURE: Plot does not exists. Failing the test case.",
                            plotstatus);
                }
            }
        }
    }

    /**
     * Helper Method for Time Settings Section under real time report
     */
    public static void setTimeSettingsSection(JSONObject parameters,
                                              JSONObject verifyParameters) throws Exception {
        // Opens the Time Settings section of the create dialog before any of its fields is used.
        SystemReporterHelper.selectItemFromDropdown(
                SSMCGlobals.ssmc.systemReporter.reports.createRealTimeDialog.dialogMenu,
                "Create Report Panel", REPORT_DIALOG_TIME_SETTINGS_SECTION);

        JSONObject verfyMiniSummary = SystemReporterHelper.getJSONObject(
                verifyParameters, "minisummary");
        JSONObject verfytimeSettingsView = SystemReporterHelper
                .getJSONObject(verifyParameters, "timeSettingsFields");

        Utility.log("Setting up the "
                + SSMCGlobals.ssmc.systemReporter.reports.createRealTimeDialog.timeSettings.subTitleText
                .getText());
        TestHelper.sleep(2, TimeUnit.SECONDS);
        // A report type from the input is recorded under reportType in minisummary and under
        // Report type in timeSettingsFields. It is then applied through the time continuum and
        // most recent sample radio pair, which must succeed.
        if (parameters.has(REPORT_TYPE)) {
            Utility.log("Setting up the Report Type");
            SystemReporterHelper.putParameter(verfyMiniSummary, "reportType", SystemReporterHelper.getParameter(parameters, REPORT_TYPE));
            SystemReporterHelper.putParameter(verfytimeSettingsView, "Report type",
                    SystemReporterHelper.getParameter(parameters, REPORT_TYPE));
            boolean setReportStatus = SystemReporterHelper
                    .setRadioButton(
                            SSMCGlobals.ssmc.systemReporter.reports.createRealTimeDialog.timeSettings.timecontinuumRadioButton,
                            SSMCGlobals.ssmc.systemReporter.reports.createRealTimeDialog.timeSettings.mostRecentTimeRadioButton,
                            SystemReporterHelper.getParameter(parameters, REPORT_TYPE), REPORT_TYPE);
            Assert.assertTrue(
                    "**** FAILURE: Repost Type is not set. Failing the test case.",
                    setReportStatus);

        } else if (parameters.getString(REPORT_TEMPLATE_NAME).equals("Physical Drive - Real Time Total IOPs Statistics")) {
            SystemReporterHelper.putParameter(verfyMiniSummary, "reportType", "Most recent sample");
            SystemReporterHelper.putParameter(verfytimeSettingsView, "Report type", "Most recent sample");
        } else {
            Utility.log("Setting up the default Report Type");
            SystemReporterHelper.putParameter(verfyMiniSummary, "reportType", "Time continuum");
            SystemReporterHelper.putParameter(verfytimeSettingsView, "Report type", "Time continuum");
        }

        // The polling interval is typed as given and expected with " seconds" appended: input "10"
        // is expected as "10 seconds". Without input, "5 seconds" is expected and the field is not
        // touched.
        if (parameters.has(POLLING_INTERVAL)) {
            SystemReporterHelper.putParameter(verfyMiniSummary, "pollingInterval", SystemReporterHelper.getParameter(parameters,
                    POLLING_INTERVAL) + " " +  "seconds");
            SystemReporterHelper.putParameter(verfytimeSettingsView, "Polling Interval", SystemReporterHelper.getParameter(parameters,
                    POLLING_INTERVAL) + " " +  "seconds" );
            boolean setPollingInterval = SystemReporterHelper.setTextToTextField(
                    SSMCGlobals.ssmc.systemReporter.reports.createRealTimeDialog.timeSettings.pollingInterval,
                    POLLING_INTERVAL, SystemReporterHelper.getParameter(parameters, POLLING_INTERVAL));
            Assert.assertTrue("**** FAILURE: Repost Type is not set. Failing the test case.", setPollingInterval);
        } else {
            Utility.log("Setting up the default Polling Interval");
            SystemReporterHelper.putParameter(verfyMiniSummary, "pollingInterval", "5 seconds");
            SystemReporterHelper.putParameter(verfytimeSettingsView, "Polling Interval", "5 seconds");
        }

    }

    /**
     * Selects the All radio button of the create dialog's object section and returns whether that
     * worked. setObjectSelection uses it both as a direct choice and as its fallback.
     */
    private static boolean setAllObjectSelection() throws Exception {
        boolean status = true;
        Utility.log("Selecting radio button \"ALL\" for Objects");
        status =
                SystemReporterHelper.selectRadioButton(SSMCGlobals.ssmc.systemReporter.reports.createDialog.objSelectionSettings.allRadioButton,
                        SSMCGlobals.ssmc.systemReporter.reports.createDialog.objSelectionSettings.allRadioButton.getText());

        return status;
    }

    /**
     * Returns false when the radio button cannot be chosen or the Add Object table is absent or
     * empty, letting the caller fall back to All objects. Returns true after rows are selected and
     * Add is clicked.
     */
    private static boolean setFilterByObjects(String ObjectCount)
            throws Exception {
        Boolean status = true;
        // Two seconds before and five after the radio click give the section time to switch before
        // the result is acted on.
        TestHelper.sleep(2, TimeUnit.SECONDS);
        Utility.log("Selecting Filter by Objects radio button under Objects");
        boolean filterByObjectRadioButtonSelectStatus =
                SystemReporterHelper.selectRadioButton(SSMCGlobals.ssmc.systemReporter.reports.createDialog.objSelectionSettings.filterByObjectsRadioButton,
                        SSMCGlobals.ssmc.systemReporter.reports.createDialog.objSelectionSettings.filterByObjectsRadioButton.getText());
        TestHelper.sleep(5, TimeUnit.SECONDS);
        if (!filterByObjectRadioButtonSelectStatus) {
            return false;
        }
        SystemReporterHelper
                .clickButton(
                        SSMCGlobals.ssmc.systemReporter.reports.createDialog.objSelectionSettings.addObjectButton,
                        SSMCGlobals.ssmc.systemReporter.reports.createDialog.objSelectionSettings.addObjectButton
                                .getExpectedLabel());
        Utility.log("Selecting first \"" + ObjectCount
                + "\" rows under Add Object dialog");
        boolean addObjectTableExists = SSMCGlobals.ssmc.systemReporter.reports.addObjectDialog.table
                .exists();
        if (!addObjectTableExists) {
            Utility.fail("Add object table doesn't exist on UI");
            return false;
        }
        int uiRowCount = SSMCGlobals.ssmc.systemReporter.reports.addObjectDialog.table
                .getRowCount();
        // parseInt throws NumberFormatException for a non-numeric count, which ends the method
        // with that exception rather than with a false result.
        int jsonRowCount = Integer.parseInt(ObjectCount);
        // No objects means zero rows or a single row with a blank first cell; both return false so
        // the caller falls back.
        if (uiRowCount == 0) {
            Utility.warning("There are no Objects to select under Add Object dialog");
            return false;
        } else if (uiRowCount == 1
                && SSMCGlobals.ssmc.systemReporter.reports.addObjectDialog.table
                .getCellData(1, 1).trim().isEmpty()) {
            Utility.warning("There are no Objects to select under Add Object dialog");
            return false;
        }

        if (uiRowCount < jsonRowCount) {
            Utility.warning("Number of objects shown in UI is \"" + uiRowCount
                    + "\" which is less than the JSON input -> \""
                    + jsonRowCount + "\"");
            Utility.log("Selecting all rows (" + uiRowCount
                    + ") under Add Object dialog");
        }
        // Picks min(requested, shown) rows from the top; with 10 requested and 4 shown, indexes
        // [1, 2, 3, 4] are selected.
        int rows = jsonRowCount < uiRowCount ? jsonRowCount : uiRowCount;
        int[] rowIndexes = new int[rows];
        for (int i = 1; i <= rows; i++) {
            rowIndexes[i - 1] = i;
        }
        SSMCGlobals.ssmc.systemReporter.reports.addObjectDialog.table
                .selectMultipleRows(rowIndexes);
        // Add confirms the selection and closes the popup.
        SystemReporterHelper
                .clickButton(
                        SSMCGlobals.ssmc.systemReporter.reports.addObjectDialog.addButton,
                        SSMCGlobals.ssmc.systemReporter.reports.addObjectDialog.addButton
                                .getExpectedLabel());

        return status;
    }

    /**
     * Same steps as setFilterByObjects, except that the search text goes into the popup's search
     * bar before the table is checked. Existence, row count and selection therefore all work on
     * the filtered rows.
     */
    private static boolean setSearchFilterByObjects(String objectCount, String objectSearch)
            throws Exception {
        Boolean status = true;
        TestHelper.sleep(2, TimeUnit.SECONDS);
        Utility.log("Selecting Filter by Objects radio button under Objects");
        boolean filterByObjectRadioButtonSelectStatus =
                SystemReporterHelper.selectRadioButton(SSMCGlobals.ssmc.systemReporter.reports.createDialog.objSelectionSettings.filterByObjectsRadioButton,
                        SSMCGlobals.ssmc.systemReporter.reports.createDialog.objSelectionSettings.filterByObjectsRadioButton.getText());
        TestHelper.sleep(5, TimeUnit.SECONDS);
        if (!filterByObjectRadioButtonSelectStatus) {
            return false;
        }
        SystemReporterHelper
                .clickButton(
                        SSMCGlobals.ssmc.systemReporter.reports.createDialog.objSelectionSettings.addObjectButton,
                        SSMCGlobals.ssmc.systemReporter.reports.createDialog.objSelectionSettings.addObjectButton
                                .getExpectedLabel());
        Utility.log("Searching \"" + objectSearch + "\" in the Add objects search pannel");
        SSMCGlobals.ssmc.systemReporter.reports.addObjectDialog.editSearchBar.setText(objectSearch);
        // Three seconds for the table to filter after the text is set.
        TestHelper.sleep(3, TimeUnit.SECONDS);

        Utility.log("Selecting first \"" + objectCount
                + "\" rows under Add Object dialog");
        boolean addObjectTableExists = SSMCGlobals.ssmc.systemReporter.reports.addObjectDialog.table
                .exists();
        if (!addObjectTableExists) {
            Utility.fail("Add object table doesn't exist on UI");
            return false;
        }
        int uiRowCount = SSMCGlobals.ssmc.systemReporter.reports.addObjectDialog.table
                .getRowCount();
        // The requested count is compared with the filtered row count; with 3 requested and 1
        // matching row, only row 1 is picked.
        int jsonRowCount = Integer.parseInt(objectCount);
        if (uiRowCount == 0) {
            Utility.warning("There are no Objects to select under Add Object dialog");
            return false;
        } else if (uiRowCount == 1
                && SSMCGlobals.ssmc.systemReporter.reports.addObjectDialog.table
                .getCellData(1, 1).trim().isEmpty()) {
            Utility.warning("There are no Objects to select under Add Object dialog");
            return false;
        }

        if (uiRowCount < jsonRowCount) {
            Utility.warning("Number of objects shown in UI is \"" + uiRowCount
                    + "\" which is less than the JSON input -> \""
                    + jsonRowCount + "\"");
            Utility.log("Selecting all rows (" + uiRowCount
                    + ") under Add Object dialog");
        }
        int rows = jsonRowCount < uiRowCount ? jsonRowCount : uiRowCount;
        int[] rowIndexes = new int[rows];
        for (int i = 1; i <= rows; i++) {
            rowIndexes[i - 1] = i;
        }
        SSMCGlobals.ssmc.systemReporter.reports.addObjectDialog.table
                .selectMultipleRows(rowIndexes);
        SystemReporterHelper
                .clickButton(
                        SSMCGlobals.ssmc.systemReporter.reports.addObjectDialog.addButton,
                        SSMCGlobals.ssmc.systemReporter.reports.addObjectDialog.addButton
                                .getExpectedLabel());
        return status;
    }

    /**
     * Touches the Y axis dropdown only when the input has a yAxis key. A value that cannot be
     * selected fails the test at once.
     */
    private static void setYaxis(JSONObject parameters) throws Exception {

        if (parameters.has(REPORT_OBJECT_Y_AXIS)) {
            Utility.log("Selecting Y Axis " + SystemReporterHelper.getParameter(parameters, REPORT_OBJECT_Y_AXIS));

            boolean yAxisstatus = SystemReporterHelper.selectItemFromDropdown(
                    SSMCGlobals.ssmc.systemReporter.reports.createRealTimeDialog.objSelectionSettings.addObjectsRealTimeDialog.selectYAxisMenu,
                    REPORT_OBJECT_Y_AXIS, SystemReporterHelper.getParameter(parameters, REPORT_OBJECT_Y_AXIS));
            Assert.assertTrue(
                    "**** FAILURE: Type DropDown does not exists. Failing the test case.",
                    yAxisstatus);
        }
    }

    /**
     * Same rule for the type dropdown: used only when the input has a type key, and asserted when
     * used.
     */
    private static void setType(JSONObject parameters) throws Exception {

        if (parameters.has(REPORT_OBJECT_TYPE)) {
            Utility.log("Selecting Type " + SystemReporterHelper.getParameter(parameters, REPORT_OBJECT_TYPE));

            boolean typestatus = SystemReporterHelper.selectItemFromDropdown(
                    SSMCGlobals.ssmc.systemReporter.reports.createRealTimeDialog.objSelectionSettings.addObjectsRealTimeDialog.selectTypeMenu,
                    REPORT_OBJECT_TYPE, SystemReporterHelper.getParameter(parameters, REPORT_OBJECT_TYPE));
            Assert.assertTrue(
                    "**** FAILURE: Type DropDown does not exists. Failing the test case.",
                    typestatus);
        }
    }

    /**
     * Checks the plot checkboxes named by the input value and returns the checkbox helper's
     * result; the callers assert on it.
     */
    private static boolean setPlot(JSONObject parameters) throws Exception {
        Utility.log("Selecting Type " + SystemReporterHelper.getParameter(parameters,
                REPORT_OBJECT_PLOT));
        return SystemReporterHelper.setCheckBoxGroup(
                SSMCGlobals.ssmc.systemReporter.reports.createRealTimeDialog.objSelectionSettings.addObjectsRealTimeDialog.plotByCheckbox,
                REPORT_OBJECT_PLOT, SystemReporterHelper.getParameter(parameters, REPORT_OBJECT_PLOT));
    }

    /**
     * Drives the Add Rules popup of the create dialog. For each rule name it picks the rule in the
     * dropdown and selects values in the rule table, clicking Add More after each selection, then
     * closes the popup with Cancel. It returns false only from the early checks; later misses are
     * logged and skipped.
     */
    private static boolean setFilterByRules(
            Multimap<String, String> rulesMap) throws Exception {

        // Rules column in the add Rules dailoue
        final int ruleColumnNum = 1;

        boolean status = true;
        TestHelper.sleep(2, TimeUnit.SECONDS);
        Utility.log("Selecting Filter by Rules radio button under Objects");
        boolean filterByRulesRadioButtonSelectStatus =
                SystemReporterHelper.selectRadioButton(SSMCGlobals.ssmc.systemReporter.reports.createDialog.objSelectionSettings.filterByRulesRadioButton,
                        SSMCGlobals.ssmc.systemReporter.reports.createDialog.objSelectionSettings.filterByRulesRadioButton.getText());
        TestHelper.sleep(3, TimeUnit.SECONDS);

        // A failed radio click returns false before the popup is opened.
        if (!filterByRulesRadioButtonSelectStatus) {
            return false;
        }
        SystemReporterHelper
                .clickButton(
                        SSMCGlobals.ssmc.systemReporter.reports.createDialog.objSelectionSettings.addRuleButton,
                        SSMCGlobals.ssmc.systemReporter.reports.createDialog.objSelectionSettings.addRuleButton
                                .getExpectedLabel());

        // The rule dropdown shows that the popup opened; without it the method returns false.
        boolean addRulesRuleDropdownexists = SSMCGlobals.ssmc.systemReporter.reports.addRulesDialog.ruleMenu
                .exists();
        if (!addRulesRuleDropdownexists) {
            Utility.fail("Rule drop down menu doesn't exist in Add Rules dialog!!");
            return false;
        }
        // keySet holds each rule name once, even when it has several values; all of its values are
        // handled together below.
        for (String name : rulesMap.keySet()) {

            // A rule that cannot be chosen in the dropdown is skipped without a message.
            boolean ruleDropDownSettingStatus = SystemReporterHelper
                    .selectItemFromDropdown(
                            SSMCGlobals.ssmc.systemReporter.reports.addRulesDialog.ruleMenu,
                            "Rule", name);

            if (ruleDropDownSettingStatus) {
                boolean addRulesTableExists = SSMCGlobals.ssmc.systemReporter.reports.addRulesDialog.table
                        .exists();
                if (!addRulesTableExists) {
                    Utility.fail("There is no table under Add Rules dialog on UI!!");
                    return false;
                }

                int rows = SSMCGlobals.ssmc.systemReporter.reports.addRulesDialog.table
                        .getRowCount();

                // A rule with no values in the table is skipped with a warning, and the next rule
                // is tried.
                if (rows == 0) {
                    Utility.warning("There are no values shown in Add rules table for the rule name \""
                            + name + "\"");
                    continue;
                } else {
                    Utility.log("Below are the Rule values that are showing in UI for rule name ->  \""
                            + name + "\"");
                }

                // condition when selects all row
                if (rulesMap.get(name).toString().equals("[null]")) {
                    // A rule given with a single null value prints as "[null]" and means every row
                    // of the table: rows 1 to rows are selected in one go.
                    Utility.log("Selecting all values for the rule name ->  \""
                            + name + "\"");
                    int[] rowIndexes = new int[rows];
                    for (int i = 1; i <= rows; i++) {
                        rowIndexes[i - 1] = i;
                    }
                    SSMCGlobals.ssmc.systemReporter.reports.addRulesDialog.table
                            .selectMultipleRows(rowIndexes);
                    SystemReporterHelper
                            .clickButton(
                                    SSMCGlobals.ssmc.systemReporter.reports.addRulesDialog.addMoreButton,
                                    SSMCGlobals.ssmc.systemReporter.reports.addRulesDialog.addMoreButton
                                            .getExpectedLabel());
                } else {
                    Collection<String> values = rulesMap.get(name);
                    // Every other value is handled on its own: a positive number is a row count,
                    // and anything else is a value to find by its text.
                    for (String value : values) {
                        Utility.log("Selecting  value \"" + value + "\" under Add Rules table");
                        int selectRuleCount = 0;
                        // A value that is not a number keeps selectRuleCount at 0, which sends it
                        // to the text match; "0" and negative numbers go there too.
                        try {
                            selectRuleCount = Integer.parseInt(value);
                        } catch (NumberFormatException e) {

                        }

                        if (selectRuleCount > 0) {
                            if (rows < selectRuleCount) {
                                Utility.warning("Number of rules shown in UI is \""
                                        + rows
                                        + "\" which is less than the JSON input -> \""
                                        + selectRuleCount + "\"");
                                Utility.log("Selecting all rows (" + rows
                                        + ") under Add Rule dialog");
                            }
                            // Caps the count at the rows shown: value "3" with 2 rows selects rows
                            // 1 and 2.
                            selectRuleCount = selectRuleCount < rows ? selectRuleCount : rows;
                            int[] rowIndexes = new int[selectRuleCount];
                            for (int i = 1; i <= selectRuleCount; i++) {
                                rowIndexes[i - 1] = i;
                            }
                            SSMCGlobals.ssmc.systemReporter.reports.addRulesDialog.table.selectMultipleRows(rowIndexes);
                            SystemReporterHelper
                                    .clickButton(
                                            SSMCGlobals.ssmc.systemReporter.reports.addRulesDialog.addMoreButton,
                                            SSMCGlobals.ssmc.systemReporter.reports.addRulesDialog.addMoreButton
                                                    .getExpectedLabel());
                        } else {
                            // The text is looked for in the rule column first, then in the column
                            // after it. A value found in neither is only warned about.
                            if (SSMCGlobals.ssmc.systemReporter.reports.addRulesDialog.table
                                    .isItemAppearinTable(value, 2, ruleColumnNum)) {
                                SSMCGlobals.ssmc.systemReporter.reports.addRulesDialog.table
                                        .selectItemInaRow(value, ruleColumnNum);
                                SystemReporterHelper
                                        .clickButton(
                                                SSMCGlobals.ssmc.systemReporter.reports.addRulesDialog.addMoreButton,
                                                SSMCGlobals.ssmc.systemReporter.reports.addRulesDialog.addMoreButton
                                                        .getExpectedLabel());
                            } else {
                                if (SSMCGlobals.ssmc.systemReporter.reports.addRulesDialog.table
                                        .isItemAppearinTable(value, 2, ruleColumnNum + 1)) {
                                    SSMCGlobals.ssmc.systemReporter.reports.addRulesDialog.table
                                            .selectItemInaRow(value, ruleColumnNum + 1);
                                    SystemReporterHelper
                                            .clickButton(
                                                    SSMCGlobals.ssmc.systemReporter.reports.addRulesDialog.addMoreButton,
                                                    SSMCGlobals.ssmc.systemReporter.reports.addRulesDialog.addMoreButton
                                                            .getExpectedLabel());
                                } else {
                                    Utility.warning("Rule value \"" + value
                                            + "\" for rule name -> \"" + name
                                            + "\" is not not showing in UI");
                                }
                            }
                        }
                    }
                }
            }
        }

        // Cancel closes the popup after the rules were already added through Add More. The method
        // then returns true whatever values were skipped.
        SystemReporterHelper
                .clickButton(
                        SSMCGlobals.ssmc.systemReporter.reports.addRulesDialog.cancelButton,
                        SSMCGlobals.ssmc.systemReporter.reports.addRulesDialog.cancelButton
                                .getExpectedLabel());

        return status;
    }

    /**
     * Helper Method for compare by section under create report GUI
     */
    public static boolean setCreateReportCompareBy(
            JSONObject compareByParameters, JSONObject chartField) throws Exception {
        boolean status = true;
        String compareBystatus = SystemReporterHelper.getParameter(compareByParameters, "status");
        // Status values are compared ignoring case, so "enabled" and "ENABLED" both switch the
        // option on.
        if (compareBystatus.equalsIgnoreCase("Enabled")) {
            StringBuffer sb = new StringBuffer();

            // The toggle is located by the label text read from the UI. Its result decides whether
            // the dropdowns are filled.
            status = SystemReporterHelper
                    .toggleButtonOn(
                            SSMCGlobals.ssmc.systemReporter.reports.createDialog.chartOptionsSettings.compareByToggle,
                            SSMCGlobals.ssmc.systemReporter.reports.createDialog.chartOptionsSettings.compareByLabel
                                    .getText());
            if (status) {
                // Each dropdown is found by the label text currently on screen. Each chosen value
                // is appended to the expected text whether or not the dropdown call succeeds.
                String compareByDirectionLabel = SSMCGlobals.ssmc.systemReporter.reports.createDialog.chartOptionsSettings.directionLabel
                        .getText();
                String compareByDirection = SystemReporterHelper.getParameter(compareByParameters,REPORT_COMPARE_BY_DIRECTION);
                sb.append(compareByDirection);
                SystemReporterHelper.selectItemFromDropdown(SSMCGlobals.ssmc.systemReporter.reports.createDialog.chartOptionsSettings.directionMenu,
                        compareByDirectionLabel, compareByDirection);

                String compareByNumberLabel = SSMCGlobals.ssmc.systemReporter.reports.createDialog.chartOptionsSettings.numberLabel
                        .getText();
                String compareByNumber = SystemReporterHelper.getParameter(compareByParameters, REPORT_COMPARE_BY_NUMBER);
                sb.append("," + compareByNumber);
                SystemReporterHelper.selectItemFromDropdown(SSMCGlobals.ssmc.systemReporter.reports.createDialog.chartOptionsSettings.numberMenu,
                        compareByNumberLabel, compareByNumber);

                // Target is optional; when present, it sits between number and metric in the
                // expected text.
                if (compareByParameters.has("target")) {
                    String compareByTargetLabel = SSMCGlobals.ssmc.systemReporter.reports.createDialog.chartOptionsSettings.talgetLabel
                            .getText();
                    String compareByTarget = SystemReporterHelper.getParameter(compareByParameters, "target");
                    sb.append("," + compareByTarget);
                    SystemReporterHelper
                            .selectItemFromDropdown(
                                    SSMCGlobals.ssmc.systemReporter.reports.createDialog.chartOptionsSettings.targetMenu,
                                    compareByTargetLabel, compareByTarget);
                }

                String compareByMetricLabel = SSMCGlobals.ssmc.systemReporter.reports.createDialog.chartOptionsSettings.metricLabel
                        .getText();
                String compareByMetric = SystemReporterHelper.getParameter(compareByParameters, REPORT_COMPARE_BY_METRIC);
                sb.append("," + compareByMetric);
                SystemReporterHelper
                        .selectItemFromDropdown(
                                SSMCGlobals.ssmc.systemReporter.reports.createDialog.chartOptionsSettings.metricMenu,
                                compareByMetricLabel, compareByMetric);

                // The expected Compare by value joins the parts with commas and no spaces.
                // Direction D, number 5 and metric M give "D,5,M", and adding target T gives
                // "D,5,T,M".
                SystemReporterHelper.putParameter(chartField, "Compare by", new String(sb));

            } else {
                Utility.fail("Compare by toggle button is in disable state");
                status = false;
            }

        } else if (compareBystatus.equalsIgnoreCase("Disabled")) {
            // When disabled, chartField gets a fixed placeholder string as its expected Compare by
            // text before the toggle is switched off. toggleButtonOff's result becomes the return
            // value.
            SystemReporterHelper.putParameter(chartField, "Compare by", "\u03b2\u20ac\u201d");
            status = SystemReporterHelper
                    .toggleButtonOff(
                            SSMCGlobals.ssmc.systemReporter.reports.createDialog.chartOptionsSettings.compareByToggle,
                            SSMCGlobals.ssmc.systemReporter.reports.createDialog.chartOptionsSettings.compareByLabel
                                    .getText());
        } else {
            Utility.fail("JSON has invalid compare by status -> "
                    + compareBystatus);
            // Any status other than Enabled or Disabled fails the step and returns false.
            status = false;
        }
        return status;
    }

    /**
     * Helper Method for compare by section under edit report GUI
     */
    public static boolean setEditReportCompareBy(JSONObject compareByParameters, JSONObject chartField)
            throws Exception {
        // Mirror of the create variant for the edit dialog. It has no target dropdown, so the
        // expected text is always direction, number and metric, for example "D,5,M".
        boolean status = true;
        String compareBystatus = SystemReporterHelper.getParameter(compareByParameters, "status");
        if (compareBystatus.equalsIgnoreCase("Enabled")) {
            StringBuffer sb = new StringBuffer();

            status = SystemReporterHelper
                    .toggleButtonOn(
                            SSMCGlobals.ssmc.systemReporter.reports.editDialog.chartOptionsSettings.compareByToggle,
                            SSMCGlobals.ssmc.systemReporter.reports.editDialog.chartOptionsSettings.compareByLabel
                                    .getText());
            if (status) {
                String compareByDirectionLabel = SSMCGlobals.ssmc.systemReporter.reports.editDialog.chartOptionsSettings.directionLabel
                        .getText();
                String compareByDirection = SystemReporterHelper.getParameter(compareByParameters, REPORT_COMPARE_BY_DIRECTION);
                SystemReporterHelper
                        .selectItemFromDropdown(
                                SSMCGlobals.ssmc.systemReporter.reports.editDialog.chartOptionsSettings.directionMenu,
                                compareByDirectionLabel, compareByDirection);
                sb.append(compareByDirection);

                String compareByNumberLabel = SSMCGlobals.ssmc.systemReporter.reports.editDialog.chartOptionsSettings.numberLabel
                        .getText();
                String compareByNumber = SystemReporterHelper.getParameter(compareByParameters, REPORT_COMPARE_BY_NUMBER);
                SystemReporterHelper
                        .selectItemFromDropdown(
                                SSMCGlobals.ssmc.systemReporter.reports.editDialog.chartOptionsSettings.numberMenu,
                                compareByNumberLabel, compareByNumber);
                sb.append("," + compareByNumber);

                String compareByMetricLabel = SSMCGlobals.ssmc.systemReporter.reports.editDialog.chartOptionsSettings.metricLabel
                        .getText();
                String compareByMetric = SystemReporterHelper.getParameter(compareByParameters, REPORT_COMPARE_BY_METRIC);
                SystemReporterHelper
                        .selectItemFromDropdown(
                                SSMCGlobals.ssmc.systemReporter.reports.editDialog.chartOptionsSettings.metricMenu,
                                compareByMetricLabel, compareByMetric);
                sb.append("," + compareByMetric);
                SystemReporterHelper.putParameter(chartField, "Compare by", new String(sb));
            } else {
                Utility.fail("Compare by toggle button is in disable state");
                status = false;
            }

        } else if (compareBystatus.equalsIgnoreCase("Disabled")) {
            // Here the toggle is switched off before the placeholder text is recorded; the stored
            // expected value is the same as in the create variant.
            status = SystemReporterHelper
                    .toggleButtonOff(
                            SSMCGlobals.ssmc.systemReporter.reports.editDialog.chartOptionsSettings.compareByToggle,
                            SSMCGlobals.ssmc.systemReporter.reports.editDialog.chartOptionsSettings.compareByLabel
                                    .getText());
            SystemReporterHelper.putParameter(chartField, "Compare by", "\u03b2\u20ac\u201d");
        } else {
            Utility.fail("JSON has invalid compare by status -> "
                    + compareBystatus);
            status = false;
        }
        return status;
    }

    public static boolean setReportTimeInterval(SelectorMenu atTimeIntervalMenu,
                                                SelectorMenu timeIntervalMenu, String reportType,
                                                String timeInterval) throws Exception {
        boolean status = true;
        // A null interval skips the selection and returns true.
        if (null != timeInterval) {
            // The at-time menu is used only when the report type is exactly "Specific time"; any
            // other type, including null, uses the interval menu.
            if (null != reportType && reportType.equals(SPECIFIC_TIME_REPORT_STRING)) {
                status =
                        SystemReporterHelper.selectItemFromDropdown(atTimeIntervalMenu,
                                REPORT_TIME_INTERVAL, timeInterval);
            } else {
                status =
                        SystemReporterHelper.selectItemFromDropdown(timeIntervalMenu,
                                REPORT_TIME_INTERVAL, timeInterval);
            }

        } else {
            Utility.log("Since timeInterval value is null, skipping the selection for the same");
        }
        return status;
    }

    public static void setCustomTime(TextField textField, String textFieldLabel,
                                     String inputTime) throws Exception {
        String uiFormatTime = null;
        if (null != inputTime) {
            // Converts the input with SystemReporterHelper.getTime to the UI format before writing
            // it.
            uiFormatTime = SystemReporterHelper.getTime(inputTime);

            Utility.log("Input Time is -> " + inputTime);
            Utility.log("Selecting value \"" + uiFormatTime
                    + "\" for web element -> " + textFieldLabel);
            // The field gets up to WAIT_FOR_MASTER_TABLE_UPDATE to appear; if it never does, the
            // test fails with the field's label.
            if (textField.exists(WAIT_FOR_MASTER_TABLE_UPDATE)) {
                // The value property is set through JavaScript on the located element instead of
                // typing, so the text appears without key presses. The script raises no input or
                // change events by itself.
                WebElement textFieldElement = (WebElement) (SSMCGlobals.browser
                        .getDriver().findElement(textField.getLocator()));
                ((JavascriptExecutor) SSMCGlobals.browser.getDriver())
                        .executeScript("arguments[0].value=arguments[1]",
                                textFieldElement, uiFormatTime);
            } else {
                Assert.fail("\"" + textFieldLabel
                        + "\" web element is not displayed in UI");
            }
        } else {
            Utility.log("Since custom time value is null, skipping the selection for the same");
        }
    }

    // set custom time from calender
    public static void setCustomTimeFromCalender(TextField textField,
                                                 DatePickerPopup datePickerPopup, String textFieldLabel,
                                                 String inputTime) throws Exception {
        boolean status = true;
        String uiFormatTime = null;
        String[] dateTimeArray = null;
        if (null != inputTime) {
            Utility.log("Input Time is -> " + inputTime);
            // Clicking the text field opens the date picker; three seconds are given for it to
            // show.
            SSMCGlobals.browser.getDriver()
                    .findElement(textField.getLocator()).click();
            TestHelper.sleep(3, TimeUnit.SECONDS);

            // Input time "0" means the current time, so the now button is used
            if (inputTime.equals("0")) {
                Utility.log("Clicking on now button on the date picker pop up since input time is zero...");
                SystemReporterHelper.clickButton(datePickerPopup.nowButton, datePickerPopup.nowButton.getExpectedLabel());
            } else {
                uiFormatTime = SystemReporterHelper.getTime(inputTime);
                Utility.log("Selecting value \"" + uiFormatTime + "\" for web element -> " + textFieldLabel + " using date picker");

                // Date format received (MM/dd/yyyy HH:mm)
                dateTimeArray = uiFormatTime.split("[/ :]");
                // Navigation only ever calls prevMonth: it steps back month by month until the
                // year shown equals the target year. The target must therefore not be later than
                // the month the picker opens on.
                int uiYear = datePickerPopup.calendar.getYear();
                while (uiYear != Integer.parseInt(dateTimeArray[2])) {
                    datePickerPopup.calendar.prevMonth();
                    uiYear = datePickerPopup.calendar.getYear();
                }

                // Month numbers are 1-based and getMonths() is 0-based, hence the minus one. The
                // name comes from the default locale and is compared, ignoring case, with the
                // calendar's month text; in an English locale "03" looks for "March".
                String month = new DateFormatSymbols().getMonths()[Integer.parseInt(dateTimeArray[0]) - 1];
                String uiMonth = datePickerPopup.calendar.getMonth();
                // Once the year matches, stepping back continues until the month name matches too.
                while (!uiMonth.equalsIgnoreCase(month)) {
                    datePickerPopup.calendar.prevMonth();
                    uiMonth = datePickerPopup.calendar.getMonth();
                }

                // Day, hour and minute come from parts 1, 3 and 4 of the split; the hour and
                // minute sliders are set to those numbers.
                int day = Integer.parseInt(dateTimeArray[1]);
                datePickerPopup.calendar.pickDay(day);
                int hour = Integer.parseInt(dateTimeArray[3]);
                datePickerPopup.hourSlider.slideTo(hour);

                int minute = Integer.parseInt(dateTimeArray[4]);
                datePickerPopup.minuteSlider.slideTo(minute);
            }
            // Done is clicked on both paths, after the Now button or after the manual pick.
            SystemReporterHelper.clickButton(datePickerPopup.doneButton, datePickerPopup.doneButton.getExpectedLabel());
        } else {
            Utility.log("Since custom time value is null, skipping the selection for the same");
        }
    }

    // set schedule custom time from calender, keeping the preselected day
    public static void setScheduleCustomTimeFromCalender(TextField textField,
                                                 DatePickerPopup datePickerPopup, String textFieldLabel,
                                                 String inputTime) throws Exception {
        // Same navigation as setCustomTimeFromCalender, but no day is picked. The day the picker
        // already holds is kept; only year, month, hour and minute follow the input.
        boolean status = true;
        String uiFormatTime = null;
        String[] dateTimeArray = null;
        if (null != inputTime) {
            Utility.log("Input Time is -> " + inputTime);
            SSMCGlobals.browser.getDriver()
                    .findElement(textField.getLocator()).click();
            TestHelper.sleep(3, TimeUnit.SECONDS);

            // Input time "0" means the current time, so the now button is used
            if (inputTime.equals("0")) {
                Utility.log("Clicking on now button on the date picker pop up since input time is zero...");
                SystemReporterHelper.clickButton(datePickerPopup.nowButton, datePickerPopup.nowButton.getExpectedLabel());
            } else {
                uiFormatTime = SystemReporterHelper.getTime(inputTime);
                Utility.log("Selecting value \"" + uiFormatTime + "\" for web element -> " + textFieldLabel + " using date picker");

                // Date format received (MM/dd/yyyy HH:mm)
                dateTimeArray = uiFormatTime.split("[/ :]");
                int uiYear = datePickerPopup.calendar.getYear();
                while (uiYear != Integer.parseInt(dateTimeArray[2])) {
                    datePickerPopup.calendar.prevMonth();
                    uiYear = datePickerPopup.calendar.getYear();
                }

                String month = new DateFormatSymbols().getMonths()[Integer.parseInt(dateTimeArray[0]) - 1];
                String uiMonth = datePickerPopup.calendar.getMonth();
                while (!uiMonth.equalsIgnoreCase(month)) {
                    datePickerPopup.calendar.prevMonth();
                    uiMonth = datePickerPopup.calendar.getMonth();
                }

                Integer.parseInt(dateTimeArray[1]);
                datePickerPopup.calendar.getSelectedDate();

                int hour = Integer.parseInt(dateTimeArray[3]);
                datePickerPopup.hourSlider.slideTo(hour);

                int minute = Integer.parseInt(dateTimeArray[4]);
                datePickerPopup.minuteSlider.slideTo(minute);
            }
            SystemReporterHelper.clickButton(datePickerPopup.doneButton, datePickerPopup.doneButton.getExpectedLabel());
        } else {
            Utility.log("Since custom time value is null, skipping the selection for the same");
        }
    }

    // Set schedule time (HH:mm) on the text field
    public static void setCustomTimeSchedule(TextField textField, String textFieldLabel,
                                     String inputTime) throws Exception {
        String uiFormatTime = null;
        String[] dateTimeArray = null;
        if (null != inputTime) {
            uiFormatTime = SystemReporterHelper.getTime(inputTime);
            // Only hour and minute are written. An input converted to "MM/dd/yyyy 14:30" splits
            // into month, day, year, "14" and "30", and the field receives "14:30".
            dateTimeArray = uiFormatTime.split("[/ :]");
            String newTime = dateTimeArray[3]+":"+dateTimeArray[4];

            Utility.log("Input Time is -> " + inputTime);
            Utility.log("Selecting value \"" + uiFormatTime
                    + "\" for web element -> " + textFieldLabel);
            // As in setCustomTime, the value is written through JavaScript once the field appears,
            // and a missing field fails the test.
            if (textField.exists(WAIT_FOR_MASTER_TABLE_UPDATE)) {
                WebElement textFieldElement = (WebElement) (SSMCGlobals.browser
                        .getDriver().findElement(textField.getLocator()));
                ((JavascriptExecutor) SSMCGlobals.browser.getDriver())
                        .executeScript("arguments[0].value=arguments[1]",
                                textFieldElement, newTime);
            } else {
                Assert.fail("\"" + textFieldLabel
                        + "\" web element is not displayed in UI");
            }
        } else {
            Utility.log("Since custom time value is null, skipping the selection for the same");
        }
    }

    // set schedule time from the calender's hour and minute sliders
    public static void setCustomTimeScheduleFromCalander(TextField textField,
                                         DatePickerPopup datePickerPopup, String inputTime) throws Exception {
        // Opens the picker and sets only the hour and minute sliders, or presses Now for "0". A
        // null input does nothing and logs nothing.
        boolean status = true;
        String uiFormatTime = null;
        String[] dateTimeArray = null;
        if (null != inputTime) {
            Utility.log("Input Time is -> " + inputTime);
            SSMCGlobals.browser.getDriver()
                    .findElement(textField.getLocator()).click();
            TestHelper.sleep(3, TimeUnit.SECONDS);

            // Input time "0" means the current time, so the now button is used
            if (inputTime.equals("0")) {
                Utility.log("Clicking on now button on the date picker pop up since input time is zero...");
                SystemReporterHelper.clickButton(datePickerPopup.nowButton, datePickerPopup.nowButton.getExpectedLabel());
            } else {
                uiFormatTime = SystemReporterHelper.getTime(inputTime);
                Utility.log("Selecting value \"" + uiFormatTime
                        + "\" for web element ->  using date picker");

                // Date format received (MM/dd/yyyy HH:mm)
                dateTimeArray = uiFormatTime.split("[/ :]");
                int hour = Integer.parseInt(dateTimeArray[3]);
                datePickerPopup.hourSlider.slideTo(hour);

                int minute = Integer.parseInt(dateTimeArray[4]);
                datePickerPopup.minuteSlider.slideTo(minute);
            }
            SystemReporterHelper.clickButton(datePickerPopup.doneButton, datePickerPopup.doneButton.getExpectedLabel());
        }
    }

    public static boolean setShowChartOptions(CheckBoxGroup showChartCheckBoxGroup,
                                              String showChartMetrics, JSONObject chartDetails, JSONObject chartField) throws Exception {
        boolean status = true;
        // Translates the comma-separated chart keys into metric names through getMetricNames,
        // checks those boxes and records the same names as the expected Metrics. A null input
        // leaves the defaults and returns true.
        if (showChartMetrics != null) {
            String uiMetricNames = getMetricNames(chartDetails, showChartMetrics);
            status &= SystemReporterHelper
                    .setCheckBoxGroup(showChartCheckBoxGroup, REPORT_SHOW_CHART,
                            uiMetricNames);
            SystemReporterHelper.putParameter(chartField, "Metrics", uiMetricNames);
        } else {
            Utility.log("Since checkBoxesToBeChecked is null, leaving the showChart checkbox group to default selection");
        }
        return status;
    }

    public static String getMetricNames(JSONObject chartDetails,
                                        String showChart) throws Exception {
        String key;
        StringBuilder metricNames = new StringBuilder();
        // Each comma-separated token is looked up as a key of chartDetails and replaced by that
        // entry's metricName. Tokens are not trimmed, so "c1, c2" looks up " c2" with its leading
        // space.
        for (String token : showChart.split(",")) {
            key = token;
            if (chartDetails.has(key)) {
                // get throws a JSONException when the entry has no metricName key.
                String metric = chartDetails.getJSONObject(key).get("metricName").toString();
                if (metric == null) {
                    Utility.fail("Metric key not found in JSON for chart "
                            + key + " under chart details");
                } else {
                    metricNames.append(metric + ",");
                }
            } else {
                // An unknown key is reported through Utility.fail and adds nothing to the result.
                Utility.fail("Input JSON value " + key
                        + " for showChart is not INVALID !!!");
            }
        }

        // Every name is appended with a trailing comma, and the last one is removed here. Keys c1
        // and c2 with metric names R and W give "R,W"; with no names the empty string is returned.
        if (metricNames.length() != 0) {
            metricNames.deleteCharAt(metricNames.length() - 1);
        }
        return metricNames.toString();
    }

    public static void timeChartLoaded() {
        boolean done = false;
        boolean isChartloaded = false;
        int elapsedTime = 0;
        long startTime = System.nanoTime();
        // Polls the browser's loading state once a second. The first check happens before any
        // sleep, so a page that is already idle ends the wait at once with an elapsed time of 0.
        while (!done) {
            if (!(Globals.browser.isPageLoading(0))) {
                done = true;
                isChartloaded = true;
            } else {
                TestHelper.sleep(1, TimeUnit.SECONDS);
                // Elapsed time is measured with nanoTime and cut down to whole seconds, so 600.9
                // seconds counts as 600 and does not yet exceed the timeout.
                elapsedTime =
                        (int) TimeUnit.SECONDS.convert(System.nanoTime()
                                - startTime, TimeUnit.NANOSECONDS);
                // Past CHART_LOADING_TIME_OUT the loop stops with a failure and isChartloaded
                // stays false, so the slow-load check below is skipped.
                if (elapsedTime > CHART_LOADING_TIME_OUT) {
                    Utility.fail("TIMEOUT: Waited for "
                            + CHART_LOADING_TIME_OUT
                            + " seconds, but chart didn't load");
                    done = true;
                }
            }
        }

        if (isChartloaded) {
            elapsedTime =
                    (int) TimeUnit.SECONDS.convert(System.nanoTime()
                            - startTime, TimeUnit.NANOSECONDS);
            Utility.log("Time taken to load chart is " + elapsedTime
                    + " second(s).");
            // A chart that loaded in 130 seconds passes the timeout but fails here, since 130 is
            // more than CHART_LOADING_MAX_TIME.
            if (elapsedTime > CHART_LOADING_MAX_TIME) {
                Utility.fail("Chart loading took greater than "
                        + CHART_LOADING_MAX_TIME + " seconds");
            }
        }
    }

    /**
     * Helper Method for General Section under Real Time Edit report
     *
     * @param verifyParameters JSONObject that has all the UI fields which are
     * passed
     * @param editParameters   JSONObject that has all the UI fields for which the edit
     *                         has to be performed
     * @return testResult If the field in General Section is edited & set
     * properly.true else false
     */
    public static boolean setRealTimeEditReportDialogGenealSection(
            JSONObject verifyParameters, JSONObject editParameters) throws Exception {
        // Each field must exist within exists(2) or the test stops on an assertion. Edit values
        // are optional, and each applied result is combined into testResult with &=, so one failed
        // field makes the whole result false.
        boolean testResult = true;
        boolean setAccessTypeRadioButtonStatus;

        JSONObject verfyGeneralView = SystemReporterHelper.getJSONObject(
                verifyParameters, "generalFields");

        //Check if the Report name Text field exist with the Report Name Label in Edit Report General Settings
        boolean reportNameTextFieldExists = SSMCGlobals.ssmc.systemReporter.reports.editDialog.generalSettings.reportNameTextField
                .exists(2);
        Assert.assertTrue(
                "Report Name Text Field is Not Exist in Edit Report dialog",
                reportNameTextFieldExists);
        if (editParameters.has(REPORT_NAME)) {
            Utility.log("Report Name Is changing to ... "
                    + SystemReporterHelper.getParameter(editParameters, REPORT_NAME));
            // The new name is recorded as the expected Name before it is typed, so generalFields
            // reflects the requested edit even if typing fails.
            SystemReporterHelper.putParameter(verfyGeneralView, "Name", SystemReporterHelper.getParameter(editParameters, REPORT_NAME));
            // The label passed to the text helper is read from the UI label next to the field.
            testResult &= SystemReporterHelper.setTextToTextField(SSMCGlobals.ssmc.systemReporter.reports.editDialog.generalSettings.reportNameTextField,
                    SSMCGlobals.ssmc.systemReporter.reports.editDialog.generalSettings.reportNameLabel
                            .getText(), SystemReporterHelper.getParameter(editParameters, REPORT_NAME));
        } else {
            Utility.log("Report Name Is not changing....");
        }

        //Check if the Report Description Text filed exist with the Description Label
        boolean reportDescriptionTextFieldExists = SSMCGlobals.ssmc.systemReporter.reports.editDialog.generalSettings.descriptionTextField
                .exists(2);
        Assert.assertTrue(
                "Report Description Text Field Is Not Exist in Edit Report dialog",
                reportDescriptionTextFieldExists);
        if (editParameters.has(REPORT_DESCRIPTION)) {
            Utility.log("Report Description is  changing to ... "
                    + SystemReporterHelper.getParameter(editParameters,
                    REPORT_DESCRIPTION));
            SystemReporterHelper.putParameter(verfyGeneralView,
                    "Description", SystemReporterHelper.getParameter(editParameters, REPORT_DESCRIPTION));
            testResult &= SystemReporterHelper.setTextToTextField(SSMCGlobals.ssmc.systemReporter.reports.editDialog.generalSettings.descriptionTextField,
                    SSMCGlobals.ssmc.systemReporter.reports.editDialog.generalSettings.descriptionLabel
                            .getText(), SystemReporterHelper.getParameter(editParameters, REPORT_DESCRIPTION));
        } else {
            Utility.log("Report Description Is not changing....");
        }

        boolean accessTypeLabelExists = SSMCGlobals.ssmc.systemReporter.reports.editDialog.generalSettings.accessTypeLabel
                .exists(2);
        Assert.assertTrue(
                "Report Access Type Radio button Is Not Exist in Edit Report dialog",
                accessTypeLabelExists);
        if (editParameters.has(REPORT_ACCESS_TYPE)) {
            Utility.log("Report Access Type is  changing to ... "
                    + SystemReporterHelper.getParameter(editParameters, REPORT_ACCESS_TYPE));
            // Access type goes through the private and public radio pair, as in the create dialog.
            setAccessTypeRadioButtonStatus = SystemReporterHelper
                    .setRadioButton(
                            SSMCGlobals.ssmc.systemReporter.reports.editDialog.generalSettings.accessTypePrivateRadioButton,
                            SSMCGlobals.ssmc.systemReporter.reports.editDialog.generalSettings.accessTypePublicRadioButton,
                            SystemReporterHelper.getParameter(editParameters, REPORT_ACCESS_TYPE), REPORT_ACCESS_TYPE);
            testResult &= setAccessTypeRadioButtonStatus;
        } else if (editParameters.has(REPORT_ACCESS_TYPE)){
            testResult &= false;
            Utility.warning("Wrong JSON key \"accessType\" provided for this template....");
        }
        return testResult;
    }

    /**
     * Helper Method for Objects Section under Real Time Edit report
     *
     * @param verifyParameters JSONObject that has all the UI fields which are
     * passed
     * @param editParameters   JSONObject that has all the UI fields for which the edit
     *                         has to be performed
     * @return testResult If the field in Objects Section is edited & set
     * properly.true else false
     */

    public static boolean setRealTimeEditReportDialogObjectSection(JSONObject verifyParameters,
                                                                   JSONObject editParameters) throws Exception {
        //step to verify for Edit Report dialog Objects Section.

        boolean testResult = true;
        // Switches the real time edit dialog to its Objects section, using the same panel label as
        // the create dialog.
        SystemReporterHelper.selectItemFromDropdown(
                SSMCGlobals.ssmc.systemReporter.reports.realTimeEditDialog.editDialogMenu,
                "Create Report Panel", "Objects");

        // Remove exising objects for Real time report, The value 5 is the
        // column number for x close button in the Object table.
        if (editParameters.has(REMOVE_EXISTING_OBJECT_COUNT)) {
            String removeExistingObjectCount = SystemReporterHelper
                    .getParameter(editParameters, REMOVE_EXISTING_OBJECT_COUNT);
            if (removeExistingObjectCount != null) {
                for (int i = 1; i <= Integer
                        .parseInt(removeExistingObjectCount); i++) {
                    Utility.log("Clicking on (x) button to remove object.");
                    SSMCGlobals.ssmc.systemReporter.reports.realTimeEditDialog.editObjSelectionSettings.objectsTable
                            .clickCloseButton(1, 5);
                }
            }
        }
        // The Add Object button belongs to the edit dialog, but the popup it opens is driven below
        // through the create dialog's Add Objects element model.
        boolean addObjectButtonExists = SSMCGlobals.ssmc.systemReporter.reports.realTimeEditDialog.editObjSelectionSettings.addObjectButton
                .exists(10);
        Assert.assertTrue(
                "**** FAILURE: Add Object button does not exists. Failing the test case.",
                addObjectButtonExists);

        SystemReporterHelper
                .clickButton(
                        SSMCGlobals.ssmc.systemReporter.reports.realTimeEditDialog.editObjSelectionSettings.addObjectButton,
                        SSMCGlobals.ssmc.systemReporter.reports.realTimeEditDialog.editObjSelectionSettings.addObjectButton
                                .getExpectedLabel());

        // Series handling is the same as in setObjectSelectionSection: only the first selectSeries
        // element is read, and the plus button is pressed after every series but the last.
        if (editParameters.has(REPORT_OBJECT_SERIES)) {
            JSONArray selectSeriesArray = editParameters
                    .getJSONArray(REPORT_OBJECT_SERIES);
            JSONObject seriesList = selectSeriesArray.getJSONObject(0);
            int seriesListCount = seriesList.length();
            for (Iterator it = seriesList.keys(); it.hasNext(); ) {
                String seriesKey = (String) it.next();
                JSONObject seriesParameters = SystemReporterHelper.getJSONObject(seriesList, seriesKey);

                if (seriesParameters.has(REPORT_COMPONENT)) {
                    Utility.log("Selecting Component "
                            + SystemReporterHelper.getParameter(
                            seriesParameters, REPORT_COMPONENT));
                    boolean componentsstatus = SystemReporterHelper
                            .selectItemFromDropdown(
                                    SSMCGlobals.ssmc.systemReporter.reports.createRealTimeDialog.objSelectionSettings.addObjectsRealTimeDialog.selectComponentMenu,
                                    REPORT_COMPONENT,
                                    SystemReporterHelper.getParameter(seriesParameters, REPORT_COMPONENT));
                    Assert.assertTrue(
                            "**** FAILURE: components does not exists. Failing the test case.",
                            componentsstatus);
                }

                if (seriesParameters.has(REPORT_OBJECT_SELECTION)) {
                    setObject(seriesParameters);
                }
                if (seriesListCount > 1) {

                    SystemReporterHelper
                            .clickButton(
                                    SSMCGlobals.ssmc.systemReporter.reports.createRealTimeDialog.objSelectionSettings.addObjectsRealTimeDialog.addPlusButton,
                                    SSMCGlobals.ssmc.systemReporter.reports.createRealTimeDialog.objSelectionSettings.addObjectsRealTimeDialog.addPlusButton
                                            .getExpectedLabel());
                    seriesListCount--;
                }
            }

            SystemReporterHelper
                    .clickButton(
                            SSMCGlobals.ssmc.systemReporter.reports.createRealTimeDialog.objSelectionSettings.addObjectsRealTimeDialog.addButton,
                            SSMCGlobals.ssmc.systemReporter.reports.createRealTimeDialog.objSelectionSettings.addObjectsRealTimeDialog.addButton
                                    .getExpectedLabel());

            // If add button is clicked without selecting any object while add object, this element
            // will not exist. So making sure b4 applying verification
            boolean objectTableExists = SSMCGlobals.ssmc.systemReporter.reports.realTimeEditDialog.editObjSelectionSettings.objectsTable
                    .exists();

            if (!objectTableExists) {
                Utility.fail("**** FAILURE: Add object table doesn't exist on UI");
            }
            int uiObjectNumber = SSMCGlobals.ssmc.systemReporter.reports.realTimeEditDialog.editObjSelectionSettings.objectsTable
                    .getRowCount();
            Utility.log("Selected Object into Object Table " + uiObjectNumber);

            if (uiObjectNumber > 0) {
                // addTableDataForVarification reads the edit dialog's table only when
                // verifyParameters carries the edit marker. Callers of this method must set it for
                // the edited rows to be recorded.
                addTableDataForVarification(verifyParameters);

                SystemReporterHelper.putParameter(verifyParameters, REPORT_SELECTED_OBJECT, String.valueOf(uiObjectNumber));
            }
        } else {
            Utility.log("Object is not selected");
            SystemReporterHelper
                    .clickButton(
                            SSMCGlobals.ssmc.systemReporter.reports.createRealTimeDialog.objSelectionSettings.addObjectsRealTimeDialog.cancelButton,
                            SSMCGlobals.ssmc.systemReporter.reports.createRealTimeDialog.objSelectionSettings.addObjectsRealTimeDialog.cancelButton
                                    .getExpectedLabel());

            // If no object was added, this element will not exist.
            // So making sure b4 applying verification
            boolean objectTableExists = SSMCGlobals.ssmc.systemReporter.reports.realTimeEditDialog.editObjSelectionSettings.objectsTable
                    .exists();

            if (!objectTableExists) {
                Utility.fail("Add object table doesn't exist on UI");
            }
            int uiObjectNumber = SSMCGlobals.ssmc.systemReporter.reports.realTimeEditDialog.editObjSelectionSettings.objectsTable
                    .getRowCount();
            Utility.log("Selected Object into Object Table " + uiObjectNumber);

            if (uiObjectNumber > 0) {
                addTableDataForVarification(verifyParameters);

                SystemReporterHelper.putParameter(verifyParameters, REPORT_SELECTED_OBJECT, String.valueOf(uiObjectNumber));
            }
        }
        // Returns true; problems surface through the assertions and Utility.fail.
        return testResult;

    }

    /**
     * Helper Method for  Time Settings Section under Real Time Edit report
     *
     * @param verifyParameters JSONObject that has all the UI fields which are
     * passed
     * @param editParameters   JSONObject that has all the UI fields for which the edit
     *                         has to be performed
     * @return testResult If the field in Time Settings Section is edited & set
     * properly.true else false
     */

    public static boolean setRealTimeEditReportDialogTimeSettingSection(JSONObject verifyParameters, JSONObject editParameters) throws Exception {

        // Works like setTimeSettingsSection on the edit dialog's controls, but without the special
        // template case: a missing report type always expects Time continuum.
        boolean testResult = true;
        SystemReporterHelper.selectItemFromDropdown(
                SSMCGlobals.ssmc.systemReporter.reports.realTimeEditDialog.editDialogMenu,
                "Create Report Panel", "Time Settings");

        JSONObject verfyMiniSummary = SystemReporterHelper.getJSONObject(
                verifyParameters, "minisummary");
        JSONObject verfytimeSettingsView = SystemReporterHelper
                .getJSONObject(verifyParameters, "timeSettingsFields");

        Utility.log("Setting up the "
                + SSMCGlobals.ssmc.systemReporter.reports.realTimeEditDialog.editTimeSettings.subTitleText
                .getText());
        TestHelper.sleep(2, TimeUnit.SECONDS);
        if (editParameters.has(REPORT_TYPE)) {
            Utility.log("Setting up the Report Type");
            SystemReporterHelper.putParameter(verfyMiniSummary, "reportType", SystemReporterHelper.getParameter(editParameters, REPORT_TYPE));
            SystemReporterHelper.putParameter(verfytimeSettingsView, "Report type",
                    SystemReporterHelper.getParameter(editParameters, REPORT_TYPE));
            boolean setReportStatus = SystemReporterHelper
                    .setRadioButton(
                            SSMCGlobals.ssmc.systemReporter.reports.realTimeEditDialog.editTimeSettings.timecontinuumRadioButton,
                            SSMCGlobals.ssmc.systemReporter.reports.realTimeEditDialog.editTimeSettings.mostRecentTimeRadioButton,
                            SystemReporterHelper.getParameter(editParameters, REPORT_TYPE), REPORT_TYPE);
            Assert.assertTrue(
                    "**** FAILURE: Repost Type is not set. Failing the test case.",
                    setReportStatus);

        } else {
            Utility.log("Setting up the default Report Type");
            SystemReporterHelper.putParameter(verfyMiniSummary, "reportType", "Time continuum");
            SystemReporterHelper.putParameter(verfytimeSettingsView, "Report type", "Time continuum");
        }

        // The polling interval follows the create rule: input "10" is typed and expected as "10
        // seconds", and with no input "5 seconds" is expected.
        if (editParameters.has(POLLING_INTERVAL)) {
            SystemReporterHelper.putParameter(verfyMiniSummary, "pollingInterval", SystemReporterHelper.getParameter(editParameters,
                    POLLING_INTERVAL) + " " +  "seconds");
            SystemReporterHelper.putParameter(verfytimeSettingsView, "Polling Interval", SystemReporterHelper.getParameter(editParameters,
                    POLLING_INTERVAL) + " " +  "seconds" );
            boolean setPollingInterval = SystemReporterHelper.setTextToTextField(
                    SSMCGlobals.ssmc.systemReporter.reports.realTimeEditDialog.editTimeSettings.pollingInterval,
                    POLLING_INTERVAL, SystemReporterHelper.getParameter(editParameters, POLLING_INTERVAL));
            Assert.assertTrue("**** FAILURE: Repost Type is not set. Failing the test case.", setPollingInterval);
        } else {
            Utility.log("Setting up the default Polling Interval");
            SystemReporterHelper.putParameter(verfyMiniSummary, "pollingInterval", "5 seconds");
            SystemReporterHelper.putParameter(verfytimeSettingsView, "Polling Interval", "5 seconds");
        }
        // Returns true; failures surface through the assertions.
        return testResult;
    }

    // Helper Methods for Component Section :: Create Report UI
    public static Map<String, HashMap> getComponentMap(JSONObject json) {
        // Builds a map from each component's componentValue to a string map of the recognised keys
        // it carries. Keys not listed below are ignored, and every value is stored in its toString
        // form.
        boolean status = false;

        Map<String, HashMap> componentListMap = new HashMap<String, HashMap>();
        try {
            // A missing component key makes get throw; the catch logs a warning and the empty map
            // is returned.
            JSONArray componentList = (JSONArray) json
                    .get(REPORT_COMPONENT);
            for (int i = 0; i < componentList.length(); i++) {
                HashMap<String, String> componentDetailMap = new HashMap<String, String>();
                JSONObject componentDetail = componentList.getJSONObject(i);
                // Each recognised key is copied only when present, so later lookups return null
                // for keys the input left out, and the UI helpers skip those fields.
                if (componentDetail.has(REPORT_ADD_CATEGORY)) {
                    componentDetailMap.put(REPORT_ADD_CATEGORY, componentDetail
                            .get(REPORT_ADD_CATEGORY).toString());
                }
                if (componentDetail.has(REPORT_COMPONENT_VALUE)) {
                    componentDetailMap.put(REPORT_COMPONENT_VALUE, componentDetail
                            .get(REPORT_COMPONENT_VALUE).toString());
                }
                if (componentDetail.has(REPORT_COMPONENT_DATA_TYPE)) {
                    componentDetailMap.put(REPORT_COMPONENT_DATA_TYPE, componentDetail
                            .get(REPORT_COMPONENT_DATA_TYPE).toString());
                }
                if (componentDetail.has(REPORT_COMPONENT_OBJECT__COUNT)) {
                    componentDetailMap.put(REPORT_COMPONENT_OBJECT__COUNT, componentDetail
                            .get(REPORT_COMPONENT_OBJECT__COUNT).toString());
                }
                if (componentDetail.has(REPORT_COMPONENT_COMPARE_METRIC)) {
                    componentDetailMap.put(REPORT_COMPONENT_COMPARE_METRIC, componentDetail
                            .get(REPORT_COMPONENT_COMPARE_METRIC).toString());
                }
                if (componentDetail.has(REPORT_COMPONENT_GROUP_BY)) {
                    componentDetailMap.put(REPORT_COMPONENT_GROUP_BY, componentDetail
                            .get(REPORT_COMPONENT_GROUP_BY).toString());
                }
                if (componentDetail.has(REPORT_COMPONENT_METRIC_TYPE)) {
                    componentDetailMap.put(REPORT_COMPONENT_METRIC_TYPE, componentDetail
                            .get(REPORT_COMPONENT_METRIC_TYPE).toString());
                }
                if (componentDetail.has(REPORT_IO_TIME_MIN)) {
                    componentDetailMap.put(REPORT_IO_TIME_MIN, componentDetail
                            .get(REPORT_IO_TIME_MIN).toString());
                }
                if (componentDetail.has(REPORT_IO_TIME_MAX)) {
                    componentDetailMap.put(REPORT_IO_TIME_MAX, componentDetail
                            .get(REPORT_IO_TIME_MAX).toString());
                }
                if (componentDetail.has(REPORT_IO_SIZE_MIN)) {
                    componentDetailMap.put(REPORT_IO_SIZE_MIN, componentDetail
                            .get(REPORT_IO_SIZE_MIN).toString());
                }
                if (componentDetail.has(REPORT_IO_SIZE_MAX)) {
                    componentDetailMap.put(REPORT_IO_SIZE_MAX, componentDetail
                            .get(REPORT_IO_SIZE_MAX).toString());
                }
                if (componentDetail.has(REPORT_IO_TYPES)) {
                    componentDetailMap.put(REPORT_IO_TYPES, componentDetail
                            .get(REPORT_IO_TYPES).toString());
                }
                if (componentDetail.has(REPORT_ACCESS_COUNT)) {
                    componentDetailMap.put(REPORT_ACCESS_COUNT, componentDetail
                            .get(REPORT_ACCESS_COUNT).toString());
                }

                // get runs before has, so an entry without componentValue throws here, and the
                // catch ends the loop with the components gathered so far. Two entries with the
                // same componentValue keep only the later one.
                if (componentDetail.get(REPORT_COMPONENT_VALUE) != null && (componentDetail.has(REPORT_COMPONENT_VALUE))) {
                    componentListMap.put(componentDetail.get(REPORT_COMPONENT_VALUE).toString(), componentDetailMap);
                } else {
                    Utility.log("Error :Component Value is not availble");
                }
            }
            // Logs the component names collected.
            Utility.log("rulesMap :" + componentListMap.keySet());

        } catch (JSONException ex) {
            Utility.warning("Property \"category\" is not available");
            Utility.warning(ex.getMessage());
        }
        return componentListMap;
    }

    public static void addComponent(Map<String, HashMap> componentListMap, JSONObject parameters,
                                    JSONObject verifyParameters) {
        try {
            boolean status = true;
            // Opens the Add Component popup, fills it once per map entry and clicks Add More after
            // each. It then cancels the popup and records the resulting component table for
            // verification.
            SSMCGlobals.ssmc.systemReporter.reports.createDialog.component.addComponentButton
                    .click();
            Utility.log("Add component button clicked");

            // Two seconds for the popup to show before the popup and its category menu are
            // checked; both must exist for any component to be added.
            TestHelper.sleep(2, TimeUnit.SECONDS);
            status &= SSMCGlobals.ssmc.systemReporter.reports.createDialog.addComponentDialod
                    .exists();
            status &= SSMCGlobals.ssmc.systemReporter.reports.createDialog.component.categoryMenu
                    .exists();
            if (status) {
                // HashMap iteration order, not the order of the JSON input, decides the order in
                // which components are added.
                for (String name : componentListMap.keySet()) {
                    HashMap<String, String> componentDetails = componentListMap
                            .get(name);
                    // Each field is touched only when its control shows within exists(1) and the
                    // component has a value for it, so one loop serves components whose popups
                    // show different controls.
                    if (SSMCGlobals.ssmc.systemReporter.reports.createDialog.component.categoryMenu
                            .exists(1) && componentDetails.get(REPORT_ADD_CATEGORY) != null) {
                        SystemReporterHelper.selectItemFromDropdown(
                                SSMCGlobals.ssmc.systemReporter.reports.createDialog.component.categoryMenu,
                                "category", componentDetails
                                        .get(REPORT_ADD_CATEGORY));
                    }
                    if (SSMCGlobals.ssmc.systemReporter.reports.createDialog.component.componentValueMenu
                            .exists(1) && componentDetails.get(REPORT_COMPONENT_VALUE) != null) {
                        // The component value menu is set with selectItem directly, not through
                        // the dropdown helper used for the other menus.
                        SSMCGlobals.ssmc.systemReporter.reports.createDialog.component.componentValueMenu
                                .selectItem(componentDetails
                                        .get(REPORT_COMPONENT_VALUE));
                    }
                    if (SSMCGlobals.ssmc.systemReporter.reports.createDialog.component.dataTypeMenu
                            .exists(1) & componentDetails.get(REPORT_COMPONENT_DATA_TYPE) != null) {

                        SystemReporterHelper.selectItemFromDropdown(
                                SSMCGlobals.ssmc.systemReporter.reports.createDialog.component.dataTypeMenu,
                                "dataType", componentDetails
                                        .get(REPORT_COMPONENT_DATA_TYPE));
                    }
                    if (SSMCGlobals.ssmc.systemReporter.reports.createDialog.component.objectCountMenu
                            .exists(1) && componentDetails.get(REPORT_COMPONENT_OBJECT__COUNT) != null) {

                        SystemReporterHelper.selectItemFromDropdown(
                                SSMCGlobals.ssmc.systemReporter.reports.createDialog.component.objectCountMenu,
                                REPORT_COMPONENT_OBJECT__COUNT, componentDetails
                                        .get(REPORT_COMPONENT_OBJECT__COUNT));
                    }
                    if (SSMCGlobals.ssmc.systemReporter.reports.createDialog.component.compareMetricMenu
                            .exists(1) && componentDetails.get(REPORT_COMPONENT_COMPARE_METRIC) != null) {

                        SystemReporterHelper.selectItemFromDropdown(
                                SSMCGlobals.ssmc.systemReporter.reports.createDialog.component.compareMetricMenu,
                                REPORT_COMPONENT_COMPARE_METRIC, componentDetails
                                        .get(REPORT_COMPONENT_COMPARE_METRIC));
                    }
                    if (SSMCGlobals.ssmc.systemReporter.reports.createDialog.component.groupByCheckboxGroup
                            .exists(1) && componentDetails.get(REPORT_COMPONENT_GROUP_BY) != null) {
                        SystemReporterHelper.setCheckBoxGroup(
                                SSMCGlobals.ssmc.systemReporter.reports.createDialog.component.groupByCheckboxGroup,
                                REPORT_COMPONENT_GROUP_BY, componentDetails.get(REPORT_COMPONENT_GROUP_BY));
                    }
                    if (SSMCGlobals.ssmc.systemReporter.reports.createDialog.component.minIOTimeMenu
                            .exists(1) && componentDetails.get(REPORT_IO_TIME_MIN) != null) {
                        SystemReporterHelper.selectItemFromDropdown(
                                SSMCGlobals.ssmc.systemReporter.reports.createDialog.component.minIOTimeMenu,
                                REPORT_IO_TIME_MIN, componentDetails.get(REPORT_IO_TIME_MIN));
                    }
                    if (SSMCGlobals.ssmc.systemReporter.reports.createDialog.component.maxIOTimeMenu
                            .exists(1) && componentDetails.get(REPORT_IO_TIME_MAX) != null) {
                        SystemReporterHelper.selectItemFromDropdown(
                                SSMCGlobals.ssmc.systemReporter.reports.createDialog.component.maxIOTimeMenu,
                                REPORT_IO_TIME_MAX, componentDetails.get(REPORT_IO_TIME_MAX));
                    }
                    if (SSMCGlobals.ssmc.systemReporter.reports.createDialog.component.minIOSizeMenu
                            .exists(1) && componentDetails.get(REPORT_IO_SIZE_MIN) != null) {
                        SystemReporterHelper.selectItemFromDropdown(
                                SSMCGlobals.ssmc.systemReporter.reports.createDialog.component.minIOSizeMenu,
                                REPORT_IO_SIZE_MIN, componentDetails.get(REPORT_IO_SIZE_MIN));
                    }
                    if (SSMCGlobals.ssmc.systemReporter.reports.createDialog.component.maxIOSizeMenu
                            .exists(1) && componentDetails.get(REPORT_IO_SIZE_MAX) != null) {
                        SystemReporterHelper.selectItemFromDropdown(
                                SSMCGlobals.ssmc.systemReporter.reports.createDialog.component.maxIOSizeMenu,
                                REPORT_IO_SIZE_MAX, componentDetails.get(REPORT_IO_SIZE_MAX));
                    }
                    if (SSMCGlobals.ssmc.systemReporter.reports.createDialog.component.ioTypeCheckboxGroup
                            .exists(1) && componentDetails.get(REPORT_IO_TYPES) != null) {
                        SystemReporterHelper.setCheckBoxGroup(
                                SSMCGlobals.ssmc.systemReporter.reports.createDialog.component.ioTypeCheckboxGroup,
                                REPORT_IO_TYPES, componentDetails.get(REPORT_IO_TYPES));
                    }
                    if (SSMCGlobals.ssmc.systemReporter.reports.createDialog.component.metricTypeCheckboxGroup
                            .exists(1) && componentDetails.get(REPORT_COMPONENT_METRIC_TYPE) != null) {
                        SystemReporterHelper.setCheckBoxGroup(
                                SSMCGlobals.ssmc.systemReporter.reports.createDialog.component.metricTypeCheckboxGroup,
                                REPORT_COMPONENT_METRIC_TYPE, componentDetails.get(REPORT_COMPONENT_METRIC_TYPE));
                    }
                    if (SSMCGlobals.ssmc.systemReporter.reports.createDialog.component.accessCountMenu
                            .exists(1) && componentDetails.get(REPORT_ACCESS_COUNT) != null) {
                        SystemReporterHelper.selectItemFromDropdown(
                                SSMCGlobals.ssmc.systemReporter.reports.createDialog.component.accessCountMenu,
                                REPORT_ACCESS_COUNT, componentDetails.get(REPORT_ACCESS_COUNT));
                    }
                    Utility.log(".......");
                    // Add More commits this component and keeps the popup open for the next one.
                    SSMCGlobals.ssmc.systemReporter.reports.createDialog.component.addMoreComponentButton
                            .click();
                }
            } else {
                Assert.assertTrue("Failed to add Component", false);
            }
        } catch (Exception e) {
            // Any exception is printed and turned into an assertion failure. An assertion failure
            // raised inside the try is an Error, not an Exception, so it passes this catch and
            // also skips the cancel and verification steps below.
            e.printStackTrace();
            Assert.assertTrue("Failed to add Component", false);
        }
        // Cancel closes the popup after the last Add More; the components already added stay in
        // the table.
        SSMCGlobals.ssmc.systemReporter.reports.createDialog.component.cancelComponentButton
                .click();

        // The component table is read only after the popup has closed.
        insertComponentVerification(verifyParameters);

    }

    private static void insertComponentVerification(JSONObject verifyParameters) {
        try {
            boolean status = false;
            // Flattens the create dialog's component table into one string stored under Component
            // Fields Data in the componentFields object. Any exception is printed and swallowed,
            // leaving the expected data unchanged.
            JSONObject componentTabledata = verifyParameters
                    .getJSONObject("componentFields");
            List<String> componentTabledataList = new ArrayList<String>();

            boolean componentButtonExists = SSMCGlobals.ssmc.systemReporter.reports.createDialog.component.addComponentButton
                    .exists(2);
            SSMCGlobals.ssmc.systemReporter.reports.createDialog.component.componentTable
                    .exists();

            // The add component button showing within exists(2) is taken as the sign that the
            // component section is displayed.
            if (componentButtonExists) {
                int systemRowCount = SSMCGlobals.ssmc.systemReporter.reports.createDialog.component.componentTable
                        .getRowCount();
                SSMCGlobals.ssmc.systemReporter.reports.createDialog.component.componentTable.getNoDataText();

                List<String[]> rowElements = null;
                if (systemRowCount > 0) {
                    rowElements = SSMCGlobals.ssmc.systemReporter.reports.createDialog.component.componentTable
                            .getAllRows();
                }
                int rowCount = rowElements.size();

                for (int i = 0; i < rowCount; i++) {

                    String[] rowArray = rowElements.get(i);

                    // Brackets and commas are removed from each printed row, so ["Port", "Perf"]
                    // becomes "Port Perf".
                    String row = Arrays.toString(rowArray).replaceAll(
                            "[\\]\\[\\,]", "");
                    componentTabledataList.add(row);
                }

                // Rows are joined with a comma after each one, trailing comma included: rows "Port
                // Perf" and "VV Cap" give "Port Perf,VV Cap,".
                String componentDataString = "";
                for (String s : componentTabledataList) {
                    componentDataString += s + ",";
                }
                SystemReporterHelper.putParameter(componentTabledata, "Component Fields Data", componentDataString);
            } else {
                status &= false;
                Utility.warning("Component related data doesn't exists in UI  ....");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void editComponent(HashMap<String, String> componentListFromUI,
                                     Map<String, HashMap> selectParameter) {
        try {
            boolean status = true;
            // componentListFromUI maps first-column text to second-column text of the component
            // table, as built by getComponentFromUI; selectParameter is a map built by
            // getComponentMap. A UI row is edited when the input has an entry with the same key
            // whose category equals the row's second column.
            for (String item : componentListFromUI.keySet()) {
                String itemValue = componentListFromUI.get(item);
                // The inner loop stops at the first entry whose category equals the UI value,
                // whether or not its key matched the item. With several entries of one category,
                // the outcome therefore depends on HashMap order.
                for (String key : selectParameter.keySet()) {
                    HashMap<String, String> componentDetails = selectParameter
                            .get(key);
                    if (componentDetails.get(REPORT_ADD_CATEGORY).equals(
                            itemValue)) {

                        if (item.equals(key)
                                && itemValue.equals(componentDetails
                                .get(REPORT_ADD_CATEGORY))) {

                            // The edit button (column 3) is clicked on the table row whose first
                            // column holds this item.
                            SSMCGlobals.ssmc.systemReporter.reports.createDialog.component.componentTable
                                    .clickEditButton(SSMCGlobals.ssmc.systemReporter.reports.createDialog.component.componentTable
                                            .findItemInColumn(item, 1), 3);
                            TestHelper.sleep(1, TimeUnit.SECONDS);
                            // Presence is checked on the edit dialog's component controls, while
                            // values are chosen through the create dialog's component menus.
                            if (SSMCGlobals.ssmc.systemReporter.reports.editDialog.componentOptionsSettings.dataTypeMenu
                                    .exists(1)
                                    & componentDetails.get(REPORT_COMPONENT_DATA_TYPE) != null) {

                                SystemReporterHelper
                                        .selectItemFromDropdown(
                                                SSMCGlobals.ssmc.systemReporter.reports.createDialog.component.dataTypeMenu,
                                                "dataType",
                                                componentDetails
                                                        .get(REPORT_COMPONENT_DATA_TYPE));
                            }
                            if (SSMCGlobals.ssmc.systemReporter.reports.editDialog.componentOptionsSettings.objectCountMenu
                                    .exists(1)
                                    && componentDetails
                                    .get(REPORT_COMPONENT_OBJECT__COUNT) != null) {
                                SystemReporterHelper
                                        .selectItemFromDropdown(
                                                SSMCGlobals.ssmc.systemReporter.reports.createDialog.component.objectCountMenu,
                                                REPORT_COMPONENT_OBJECT__COUNT,
                                                componentDetails
                                                        .get(REPORT_COMPONENT_OBJECT__COUNT));
                            }
                            if (SSMCGlobals.ssmc.systemReporter.reports.editDialog.componentOptionsSettings.compareMetricMenu
                                    .exists(1)
                                    && componentDetails
                                    .get(REPORT_COMPONENT_COMPARE_METRIC) != null) {
                                SystemReporterHelper
                                        .selectItemFromDropdown(
                                                SSMCGlobals.ssmc.systemReporter.reports.createDialog.component.compareMetricMenu,
                                                REPORT_COMPONENT_COMPARE_METRIC,
                                                componentDetails
                                                        .get(REPORT_COMPONENT_COMPARE_METRIC));
                            }

                            if (SSMCGlobals.ssmc.systemReporter.reports.editDialog.componentOptionsSettings.groupByCheckboxGroup
                                    .exists(1)
                                    && componentDetails
                                    .get(REPORT_COMPONENT_GROUP_BY) != null) {
                                SystemReporterHelper
                                        .setCheckBoxGroup(
                                                SSMCGlobals.ssmc.systemReporter.reports.createDialog.component.groupByCheckboxGroup,
                                                REPORT_COMPONENT_GROUP_BY,
                                                componentDetails
                                                        .get(REPORT_COMPONENT_GROUP_BY));
                            }

                            if (SSMCGlobals.ssmc.systemReporter.reports.editDialog.componentOptionsSettings.minIOTimeMenu
                                    .exists(1)
                                    && componentDetails.get(REPORT_IO_TIME_MIN) != null) {
                                SystemReporterHelper
                                        .selectItemFromDropdown(
                                                SSMCGlobals.ssmc.systemReporter.reports.createDialog.component.minIOTimeMenu,
                                                REPORT_IO_TIME_MIN,
                                                componentDetails
                                                        .get(REPORT_IO_TIME_MIN));
                            }

                            if (SSMCGlobals.ssmc.systemReporter.reports.editDialog.componentOptionsSettings.maxIOTimeMenu
                                    .exists(1)
                                    && componentDetails.get(REPORT_IO_TIME_MAX) != null) {
                                SystemReporterHelper
                                        .selectItemFromDropdown(
                                                SSMCGlobals.ssmc.systemReporter.reports.createDialog.component.maxIOTimeMenu,
                                                REPORT_IO_TIME_MAX,
                                                componentDetails
                                                        .get(REPORT_IO_TIME_MAX));
                            }

                            if (SSMCGlobals.ssmc.systemReporter.reports.editDialog.componentOptionsSettings.minIOSizeMenu
                                    .exists(1)
                                    && componentDetails.get(REPORT_IO_SIZE_MIN) != null) {
                                SystemReporterHelper
                                        .selectItemFromDropdown(
                                                SSMCGlobals.ssmc.systemReporter.reports.createDialog.component.minIOSizeMenu,
                                                REPORT_IO_SIZE_MIN,
                                                componentDetails
                                                        .get(REPORT_IO_SIZE_MIN));
                            }

                            if (SSMCGlobals.ssmc.systemReporter.reports.editDialog.componentOptionsSettings.maxIOSizeMenu
                                    .exists(1)
                                    && componentDetails.get(REPORT_IO_SIZE_MAX) != null) {
                                SystemReporterHelper
                                        .selectItemFromDropdown(
                                                SSMCGlobals.ssmc.systemReporter.reports.createDialog.component.maxIOSizeMenu,
                                                REPORT_IO_SIZE_MAX,
                                                componentDetails
                                                        .get(REPORT_IO_SIZE_MAX));
                            }

                            if (SSMCGlobals.ssmc.systemReporter.reports.editDialog.componentOptionsSettings.ioTypeCheckboxGroup
                                    .exists(1)
                                    && componentDetails
                                    .get(REPORT_IO_TYPES) != null) {
                                SystemReporterHelper
                                        .setCheckBoxGroup(
                                                SSMCGlobals.ssmc.systemReporter.reports.createDialog.component.ioTypeCheckboxGroup,
                                                REPORT_IO_TYPES,
                                                componentDetails
                                                        .get(REPORT_IO_TYPES));
                            }

                            if (SSMCGlobals.ssmc.systemReporter.reports.editDialog.componentOptionsSettings.metricTypeCheckboxGroup
                                    .exists(1)
                                    && componentDetails
                                    .get(REPORT_COMPONENT_METRIC_TYPE) != null) {
                                SystemReporterHelper
                                        .setCheckBoxGroup(
                                                SSMCGlobals.ssmc.systemReporter.reports.createDialog.component.metricTypeCheckboxGroup,
                                                REPORT_COMPONENT_METRIC_TYPE,
                                                componentDetails
                                                        .get(REPORT_COMPONENT_METRIC_TYPE));
                            }

                            if (SSMCGlobals.ssmc.systemReporter.reports.editDialog.componentOptionsSettings.accessCountMenu
                                    .exists(1)
                                    && componentDetails.get(REPORT_ACCESS_COUNT) != null) {
                                SystemReporterHelper
                                        .selectItemFromDropdown(
                                                SSMCGlobals.ssmc.systemReporter.reports.createDialog.component.accessCountMenu,
                                                REPORT_ACCESS_COUNT,
                                                componentDetails
                                                        .get(REPORT_ACCESS_COUNT));
                            }
                            // OK commits the edited component and closes its popup.
                            SSMCGlobals.ssmc.systemReporter.reports.createDialog.component.okComponentButton
                                    .click();

                        }
                        Utility.log(".......");
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception during editing becomes an assertion failure after its stack trace is
            // printed.
            e.printStackTrace();
            Assert.assertTrue("Error : Failed to edit component",
                    false);
        }
    }

    public static HashMap<String, String> getComponentFromUI() {
        boolean status = true;
        HashMap<String, String> componentData = new HashMap<String, String>();
        try {
            // Reads the component table row by row, with 1-based row and column indexes, into a
            // map from trimmed first-column text to trimmed second-column text. A repeated
            // first-column value keeps the last row, and a hidden table or an exception gives an
            // empty or partial map.
            status = SSMCGlobals.ssmc.systemReporter.reports.createDialog.component.componentTable
                    .isDisplayed();
            if (status) {
                int rowCount = SSMCGlobals.ssmc.systemReporter.reports.createDialog.component.componentTable
                        .getRowCount();
                for (int i = 1; i <= rowCount; i++) {
                    componentData
                            .put(SSMCGlobals.ssmc.systemReporter.reports.createDialog.component.componentTable
                                            .getCellData(i, 1).trim(),
                                    SSMCGlobals.ssmc.systemReporter.reports.createDialog.component.componentTable
                                            .getCellData(i, 2).trim());

                }
            } else {
                Utility.log("Unable to find component table data");
                status = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return componentData;
    }

    public static void removeComponent(int count) {
        boolean status = false;
        // count is how many rows to keep: with 5 rows and count 2, the close button in row 1,
        // column 4 is clicked 3 times. A count at or above the row count removes nothing.
        boolean componentButtonExists = SSMCGlobals.ssmc.systemReporter.reports.createDialog.component.addComponentButton
                .exists(2);
        SSMCGlobals.ssmc.systemReporter.reports.createDialog.component.componentTable
                .exists();
        if (componentButtonExists) {
            int systemRowCount = SSMCGlobals.ssmc.systemReporter.reports.createDialog.component.componentTable
                    .getRowCount();
            String noDataText = SSMCGlobals.ssmc.systemReporter.reports.createDialog.component.componentTable
                    .getNoDataText();
            // When the first cell of column 1 equals the table's no-data text, the table is
            // treated as empty and nothing is clicked.
            if (!(SSMCGlobals.ssmc.systemReporter.reports.createDialog.component.componentTable
                    .getColumnText(1)[0]
                    .equals(noDataText))) {
                for (int i = 1; i <= systemRowCount - count; i++) {
                    SSMCGlobals.ssmc.systemReporter.reports.createDialog.component.componentTable
                            .clickCloseButton(1, 4);
                }
            }
        } else {
            status &= false;
            // Without the add component button, only a warning is logged and the table is left
            // alone.
            Utility.warning("Component related data doesn't exists in UI  ....");
        }
    }
}
