/*
 * Drives the System Reporter reports screen of the storage management console through a browser to
 * create, edit, copy, re-label, delete and export historical reports, and checks each outcome.
 * Each public flow opens the Reports tab when it is not already showing, fills a dialog section by
 * section from a JSON parameter object, confirms, then checks the console activity list and the
 * reports table. While filling, the setters write the values they entered into a second JSON
 * object, verifyParameters, under keys such as generalFields, chartOptionsFields, pdfContentFields
 * and scheduleFields, which later verification reads. Soft step results are ANDed into a boolean,
 * while hard preconditions fail through JUnit assertions.
 */
package com.hp.tpd.test.uipiano.helpers.systemreporter.reports;
import com.hp.piano.test.ui.elements.Globals;
import com.hp.tpd.test.helpers.TestHelper;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;
import com.hp.tpd.test.uipiano.SSMCGlobals;
import com.hp.tpd.test.uipiano.helpers.SSMCConsoleHelper;
import com.hp.tpd.test.uipiano.helpers.systemreporter.SystemReporterHelper;
import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import org.json.JSONObject;
import org.junit.Assert;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;
import static com.hp.tpd.test.uipiano.SSMCGlobals.ssmc;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import com.hp.tpd.test.helpers.OSUtil;
import java.awt.Robot;
import java.awt.event.KeyEvent;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Iterator;

/**
 * Every member is static and the class keeps no fields; all flows act on the shared console page
 * model reached through SSMCGlobals.ssmc and on the browser in Globals.browser, so calls assume
 * one browser session already logged in to the console and must not run in parallel.
 */
public class ReportsUtil {

	// Accept only the host named as serverName in systemreporter.properties
	static {
		// Runs once, when the class is first loaded, and replaces the process-wide default
		// hostname verifier used by every HttpsURLConnection created afterwards, not only those
		// opened here; downloadPDF, for example, goes through it whenever the PDF address uses
		// https.
		HttpsURLConnection.setDefaultHostnameVerifier(new HostnameVerifier() {
			@Override
			public boolean verify(String hostname, SSLSession session) {
				try {
					String propertyFileDirectory = Utility.getBasePath() + File.separator + "manual" + File.separator
							+ "properties";
					String propertyFileName = "systemreporter.properties";

					// The property is read again on every handshake, so a change to serverName
					// applies to later connections. The comparison is exact and case-sensitive: a
					// host reached by IP address while the property holds a host name, or the same
					// name in different case, is rejected.
					String serverIP = Utility.getPropertyValue(propertyFileName, "serverName");
					
					if (!hostname.equals(serverIP)) {
						return false;
					} else {
						return true;
					}
				} catch (Exception e) {
					// Any failure while reading the property is printed and then falls through to
					// the false return below, so a missing or unreadable properties file makes
					// every https host fail verification.
					e.printStackTrace();
				}
				return false;
			}
		});
	}
	
    /**
     * Runs the full create flow: opens the Create Report dialog, lets setWebElements fill it in
     * the order given by the common parameters resource, sets or blanks the schedule, submits,
     * then checks the activity, the table row and the selection and times the chart load.
     * parameters must hold "create" and "charts_details" objects; verifyParameters must already
     * hold "generalFields" with a "System" entry and, when a schedule pattern is given,
     * "scheduleView.generalSection". Returns the AND of the soft checks; a missing screen, dialog
     * or table row throws AssertionError instead of returning false.
     */
    public static boolean createReport(JSONObject parameters, JSONObject verifyParameters) throws Exception {
        boolean testResult = true;

        // Retrieving values for verification
        JSONObject createParameters = SystemReporterHelper.getJSONObject(parameters, "create");

        SystemReporterHelper.getJSONObject(parameters, "charts_details");

        // Set all values anticipated for verification after report creation
        JSONObject verifyGeneralSection = SystemReporterHelper.getJSONObject(verifyParameters, "generalFields");
        // Every new report is expected to show State Normal among its general fields, so this is
        // recorded before any UI step, even if the flow later fails.
        SystemReporterHelper.putParameter(verifyGeneralSection, "State", "Normal");

        Globals.browser.maximize();

        Utility.log("### Starting Create Report ###");

        // When no reportName is supplied, ReportsHelper writes one into createParameters, so the
        // getParameter call below, the activity title and every table lookup that follows all use
        // that generated name.
        if (!createParameters.has("reportName")) {
            // Generate the report name from the template name
            ReportsHelper.addReportNameToJsonParameter(createParameters,
                    SystemReporterHelper.getParameter(createParameters, "templateName"));
        }

        // Set report name and system name
        String reportName = SystemReporterHelper.getParameter(createParameters, "reportName");
        // The system name comes from generalFields, not from the create parameters; it is paired
        // with the report name in every table lookup and row selection, since those match on the
        // Name and System columns together.
        String systemName = SystemReporterHelper.getParameter(verifyGeneralSection, "System");
        SystemReporterHelper.putParameter(verifyGeneralSection, "Name", reportName);

        // The activity title must match the console text exactly; for a report named R1 it reads
        // "Create report (R1)", and hp-status-ok is the status value verifyActivityAndStatus is
        // asked to find.
        String expectedActivityTitle = "Create report (" + reportName + ")";
        String expectedStatus = "hp-status-ok";

        // isAvailable(3) is a short probe; navigation happens only when the Reports tab is not
        // already showing, and the second probe below turns a failed navigation into an
        // AssertionError rather than a silent false.
        if (!SSMCGlobals.ssmc.systemReporter.reports.isAvailable(3)) {
            // Go to System Reporter tab on Reports page
            Utility.log("Navigating to System Reporter -> Reports Tab");
            SSMCGlobals.ssmc.systemReporter.reports.navigateTo();
        }

        boolean reportScreenExists = SSMCGlobals.ssmc.systemReporter.reports.isAvailable(3);
        Assert.assertTrue("**** FAILURE: System Reporter Reports Screen is not showing in UI", reportScreenExists);

        Utility.log("");
        Utility.log("Creating Report with below createParameters : \n" + createParameters.toString());

        // Create Report Dialog
        SystemReporterHelper.clickButton(SSMCGlobals.ssmc.systemReporter.reports.createButton,
                SSMCGlobals.ssmc.systemReporter.reports.createButton.getExpectedLabel());
        // The dialog gets a longer wait of 20 than the screen probe because it only starts opening
        // with the click above; the Boolean is unboxed for the assertion that follows.
        Boolean createReportDialogExists = SSMCGlobals.ssmc.systemReporter.reports.createDialog.isAvailable(20);

        Assert.assertTrue("**** FAILURE: Create Report dialog doesn't exist on UI!!",
                createReportDialogExists.booleanValue());

        // Default Values
        testResult &= setWebElements(parameters, verifyParameters);

        // Setting up Schedule and Trigger options for the Report
        if (createParameters.has("schedulepattern")) {
            // A schedule pattern means the Schedule view is filled and its expected values
            // recorded; the schedule setter also replaces verifyParameters.scheduleFields with a
            // fresh object, and it needs scheduleView.generalSection to be present or it throws
            // JSONException.
            Utility.log("Setting Up Schedule Pattern");
            testResult &= setHistoricalCreateReportDialogScheduleSection(createParameters, verifyParameters);
        } else {
            // Em dash shown for empty values
            String blankCharacter = "\u2014";

            // Set Place holder value for setting up empty values under verification
            JSONObject scheduleSection = new JSONObject();
            // The fresh scheduleFields object replaces any earlier one, so later verification
            // expects the dash placeholder for exactly two fields, Name and Status, and nothing
            // else from the schedule.
            verifyParameters.put("scheduleFields", scheduleSection);
            SystemReporterHelper.putParameter(scheduleSection, "Name", blankCharacter);
            SystemReporterHelper.putParameter(scheduleSection, "Status", blankCharacter);

        }

        // Click Create Button
        SystemReporterHelper.clickButton(SSMCGlobals.ssmc.systemReporter.reports.createDialog.createButton,
                SSMCGlobals.ssmc.systemReporter.reports.createDialog.createButton.getExpectedLabel());

        // Wait for Create Report dialog to disappear. 
        Utility.log("Waiting for the Create Report dialog to disappear");
        // waitForDialogClose tells whether the dialog went away after Create; when it stays open,
        // the failure block below captures what the dialog shows before closing it.
        boolean createDialogClosed = SSMCGlobals.ssmc.systemReporter.reports.createDialog.waitForDialogClose();

        // The order matters: the status text and the screenshot are taken while the dialog is
        // still open, Cancel then closes it so that the next report can be created from a clean
        // page, and only after that does the assertion throw and end this flow.
        if (!createDialogClosed) {

            Utility.fail("The create report dialog did not disappear. ");
            Utility.log("The status text says \"" + SSMCGlobals.ssmc.systemReporter.reports.createDialog.createStatusText.getText()
                    + "\"");
            Globals.browser.takeScreenShot("CreateReportDialog");

            // Close the dialog, so that the next report will be able to be created.
            Utility.log("Closing the create dialog by clicking Cancel button");
            SSMCGlobals.ssmc.systemReporter.reports.createDialog.cancelButton.click();

            Assert.assertTrue("**** FAILURE: Creation of report FAILED!!!.", false);
        }

        // The activity check is soft: a missing or failed activity lowers testResult and is
        // logged, but the flow still goes on to the table check below.
        boolean createActivityStatus = SSMCConsoleHelper.verifyActivityAndStatus(expectedActivityTitle, expectedStatus);
        testResult &= createActivityStatus;
        Verify.logAndCompare(createActivityStatus, "", "Could not find a corresponding activity for this report creation!!!");

        // searching newly created report in master table
        if (createDialogClosed) {
            // The table is filtered by the new name before the lookup so the row can be found
            // among many reports; the exact-match flag passed as true is forwarded to the search
            // pane as it stands.
            SSMCGlobals.ssmc.searchPane.search(reportName, true);
        }
        // isItemExistsInTable matches name and system together, so a report with the same name on
        // another system does not satisfy this assertion.
        Assert.assertTrue("**** FAILURE: Newly created Report name -> " + reportName
                + " is not showing under master table",
                SystemReporterHelper.isItemExistsInTable(SSMCGlobals.ssmc.systemReporter.reports.table, reportName,
                        systemName));

        Utility.log("Pass --> The newly created Report name -> \"" + reportName + "\" is showing under Report listing table");

        // Selection is checked first so a row that is already selected is not clicked again;
        // selectItemInaRow then picks the row whose Name and System cells match.
        if (!ReportsHelper.isReportNameSelectedInMasterTable(reportName)) {
            Utility.log("Report is not selected, selecting report -> " + reportName);
            SSMCGlobals.ssmc.systemReporter.reports.table.selectItemInaRow(reportName, "Name", systemName, "System");
        }
        
        // Timing chart loading for the new Report
        Utility.log("Tracking Time for charts to load for Report " + reportName + ". . . . ");
        // Called last, once the new row is selected; its return value, if any, is not used, so
        // chart loading time never changes testResult.
        ReportsHelper.timeChartLoaded();
    
        return testResult;
    }

    /**
     * Polls the detail state icon until it reads hp-status-ok: one read before the loop, then up
     * to ten checks, each failed check followed by a two-second sleep and a fresh read, so it
     * waits roughly 20 seconds at most before returning false.
     */
    private static boolean checkReportStatus() {
        boolean status = false;
        String uiStatus = SSMCGlobals.ssmc.systemReporter.reports.detailStateIcon.getIconValue();

        // Poll until the report status in the general information tab changes to Ok
        for (int i = 1; i <= 10; i++) {
            if (uiStatus.equals("hp-status-ok")) {
                status = true;
                break;
            }
            // The counter i is only used in the log line, so a run that needs several checks shows
            // "Waiting for Report status change 1", then 2, and so on.
            Utility.log("Waiting for Report status change " + i);
            TestHelper.sleep(2L, TimeUnit.SECONDS);
            uiStatus = SSMCGlobals.ssmc.systemReporter.reports.detailStateIcon.getIconValue();
        }
        return status;
    }

    /**
     * Counts report rows in the listing table, treating a single row whose first cell contains "No
     * reports" as an empty table: one such row gives 0, while one real report row gives 1. When
     * the table is not shown the failure is reported through Utility.fail and rowCount stays 0.
     */
    private static int getReportListingTableRowCount() throws Exception {
        int rowCount = 0;

        if (SSMCGlobals.ssmc.systemReporter.reports.table.isDisplayed()) {
            if ((SSMCGlobals.ssmc.systemReporter.reports.table.getRowCount() == 1)
                    && (SSMCGlobals.ssmc.systemReporter.reports.table.getCellData(1, 1).contains("No reports"))) {
                rowCount = 0;
            } else {
                rowCount = SSMCGlobals.ssmc.systemReporter.reports.table.getRowCount();
            }
        } else {
            Utility.fail("LHS Report listing table is not displayed in UI");
        }

        return rowCount;
    }

	/* Fills in the Create Report dialog element by element and records the entered values
	 * @param parameters : JSON object holding the "create" and "charts_details" parameters
	 * @param verifyParameters : JSON object that receives the values to verify later
	 *                                 
	 * @returns boolean
	 */
	private static boolean setWebElements(
			JSONObject parameters, JSONObject verifyParameters) throws Exception {
		// The returned value is the AND of each setter that reports success; panel switches, the
		// system and template steps, the date and time setters and the component step do not feed
		// into it, so they can fail without lowering the result.
		boolean testResult = true;
		JSONObject createParameters = SystemReporterHelper.getJSONObject(parameters,"create");
		JSONObject chartDetails = SystemReporterHelper.getJSONObject(parameters, "charts_details");

		JSONObject generalFields = SystemReporterHelper.getJSONObject(verifyParameters,"generalFields");
		// Three verification objects are created fresh and stored in verifyParameters, replacing
		// any left by an earlier create or edit, so each create starts its expected component, PDF
		// and chart values from empty. generalFields is reused instead, because createReport has
		// already put State and Name there.
		JSONObject componentFields = new JSONObject();
		verifyParameters.put("componentFields", componentFields);
		JSONObject pdfContentFields = new JSONObject();
		verifyParameters.put("pdfContentFields", pdfContentFields);
		JSONObject chartOptionsFields = new JSONObject();
		verifyParameters.put("chartOptionsFields", chartOptionsFields);
		// System is read from the top level of verifyParameters here, while createReport reads it
		// from generalFields; both must hold the same name for row selection and lookups to agree.
		String systemName = SystemReporterHelper.getParameter(verifyParameters, "System");
		// Writing System into createParameters makes the "System" entry of the order list pass the
		// has() test below, so the system step runs even when the test data does not name it.
		SystemReporterHelper.putParameter(createParameters, "System", systemName);

		// Get the sequence of web element names
		JSONArray order = SystemReporterHelper.getJSONArray(
				SystemReporterHelper.class.getResourceAsStream(
						ReportsHelper.JSON_COMMON_REPORT_PARAMETERS_FILE), "createHistoricalRerpotsWebElementsOrder");

		// The order list in the common parameters resource decides which fields are touched and in
		// what sequence; a key present in createParameters but absent from that list is never set.
		// A panel_ entry switches the dialog view, so it has to come before the fields shown on
		// that view.
		for (int index = 0; index < order.length(); index++) {
			try {
				// order.get returns Object, so toString gives the name as written in the resource;
				// names are compared case-sensitively by the switch below.
				String webElement = order.get(index).toString();
				// matches() needs the whole name to fit the pattern, which here means any name
				// starting with "panel_"; such view switches run on every create, whether or not
				// createParameters has a matching key.
				if (createParameters.has(webElement) || webElement.matches("^panel_(.*)")) {
					// Perform action based on web element name
					switch (webElement) {
						case "System":
							//Wait for the next screen to load
							TestHelper.sleep(3L , TimeUnit.SECONDS);
							//ToDo: Verify the System Menu
							ReportsHelper.setSystemName(systemName);
							break;

						// Apart from the component step, this is the only step handed the whole
						// verifyParameters object rather than one of its sections.
						case "templateName":
							ReportsHelper.selectReportTemplate(SystemReporterHelper
									.getParameter(createParameters,"templateName" ),verifyParameters);
							break;

						// The report name is typed but not recorded here; createReport has already
						// stored it as the expected Name in generalFields.
						case "reportName":
							testResult &= SystemReporterHelper.setTextToTextField(
									SSMCGlobals.ssmc.systemReporter.reports.
									createDialog.generalSettings.reportNameTextField, "reportName",
									SystemReporterHelper.getParameter(createParameters,"reportName" ));
							break;

						case "description":
							testResult &= SystemReporterHelper.setTextToTextField(
									SSMCGlobals.ssmc.systemReporter.reports.
									createDialog.generalSettings.descriptionTextField, "description",
									SystemReporterHelper.getParameter(createParameters, "description"));
							// Description is recorded even when typing it failed, so a failed
							// entry shows up both in testResult and later as a mismatch in
							// verification.
							SystemReporterHelper.putParameter(generalFields, "Description",
									SystemReporterHelper.getParameter(createParameters, "description"));
							break;

						case "accessType":
							// setRadioButton gets the Private and Public buttons and picks between
							// them from the accessType text; on create the chosen value is not
							// copied into generalFields.
							testResult &= SystemReporterHelper.setRadioButton(
									SSMCGlobals.ssmc.systemReporter.reports.createDialog.
									generalSettings.accessTypePrivateRadioButton, SSMCGlobals.ssmc.
									systemReporter.reports.createDialog.generalSettings.
									accessTypePublicRadioButton,
									SystemReporterHelper.getParameter(createParameters,"accessType" ),
									"accessType"
									);
							break;

						case "compareWith":
							String[] availableSystems = null;
							// The exists(2) probe only gives the radio group a short wait to
							// render; its result is not used.
							SSMCGlobals.ssmc.systemReporter.reports.createDialog.generalSettings.
							compareWithSystemsRadioButton.exists(2);
							boolean setCompareWithTypeStatus = SystemReporterHelper.setRadioButton(
									SSMCGlobals.ssmc.systemReporter.reports.createDialog.
									generalSettings.compareWithNoneRadioButton, SSMCGlobals.ssmc.
									systemReporter.reports.createDialog.generalSettings.
									compareWithSystemsRadioButton,
									SystemReporterHelper.getParameter(createParameters,"compareWith" ),
									"compareWith");
							testResult &=setCompareWithTypeStatus;
							// The compared systems are added only when the radio switch succeeded
							// and the value is exactly "Systems"; compareWithSystemNames is a
							// comma list such as "S1,S2", and the names addCompareWithSystems
							// returns are joined back with commas for verification.
							if (setCompareWithTypeStatus && SystemReporterHelper.getParameter(
									createParameters, "compareWith").equals("Systems")) {
								TestHelper.sleep(3L, TimeUnit.SECONDS);
								availableSystems = ReportsHelper.addCompareWithSystems(SystemReporterHelper.
										getParameter(createParameters, "compareWithSystemNames").split(","));
								SystemReporterHelper.putParameter(generalFields, "Compare with", "Systems");
								SystemReporterHelper.putParameter(generalFields, "Compared systems", String.join(",", availableSystems));
							} else {
								// For "None" the expected Compare with value and a fixed Compared
								// systems placeholder are recorded; any other value, or a failed
								// radio switch, records neither field.
								if(setCompareWithTypeStatus && SystemReporterHelper.getParameter(
										createParameters, "compareWith").equals("None")){
									SystemReporterHelper.putParameter(generalFields, "Compare with", "None");
									SystemReporterHelper.putParameter(generalFields, "Compared systems", "\u03b2\u20ac\u201d");
								}
							}
							break;

						case "panel_objects":
							// A view is switched only when the dialog menu lists it, so a template
							// without an Objects view skips the switch silently; the two-second
							// sleep after runs either way and gives the view time to render.
							if (SSMCGlobals.ssmc.systemReporter.reports.createDialog.dialogMenu.containsMenuItem("Objects")) {
								SystemReporterHelper.selectItemFromDropdown(SSMCGlobals.ssmc.
										systemReporter.reports.createDialog.dialogMenu,"Create Report View","Objects");
							}
							TestHelper.sleep(2L , TimeUnit.SECONDS);
							break;

						case "objectSelection":
							// setObjectSelection is handed the whole createParameters object
							// rather than the single objectSelection value.
							testResult &= ReportsHelper.setObjectSelection(createParameters);
							break;

						case "rules" : 
							//ToDo: Break down Rules in different web element
							break;
							
						case "objectCount" : 
							//ToDo: Break down Object Count in different web element
							break;
						case "panel_time_settings":
							// Same pattern as the Objects view: switch only when Time Settings is
							// listed, then a fixed two-second wait before the time fields are set.
							if (SSMCGlobals.ssmc.systemReporter.reports.createDialog.dialogMenu.containsMenuItem("Time Settings")) {
								SystemReporterHelper.selectItemFromDropdown(SSMCGlobals.ssmc.
										systemReporter.reports.createDialog.dialogMenu,"Create Report View","Time Settings");
							}
							TestHelper.sleep(2L , TimeUnit.SECONDS);
							break;

						// reportType chooses between the Time interval and Specific time radio
						// buttons; the same text is passed again to the timeInterval step.
						case "reportType":
							testResult &= SystemReporterHelper.setRadioButton(
									SSMCGlobals.ssmc.systemReporter.reports.createDialog.timeSettings.
									timeIntervalRadioButton, SSMCGlobals.ssmc.systemReporter.
									reports.createDialog.timeSettings.specificTimeRadioButton,
									SystemReporterHelper.getParameter(createParameters,"reportType" ),
									"reportType");
							break;

						case "timeInterval":
							// Both interval menus are passed, and setReportTimeInterval uses
							// reportType to decide which of the two receives the timeInterval
							// value.
							testResult &= ReportsHelper.setReportTimeInterval(
									SSMCGlobals.ssmc.systemReporter.reports.createDialog.
									timeSettings.atTimeIntervalMenu,SSMCGlobals.ssmc.
									systemReporter.reports.createDialog.timeSettings.timeIntervalMenu,
									SystemReporterHelper.getParameter(createParameters,"reportType" ),
									SystemReporterHelper.getParameter(createParameters,"timeInterval" ));
							break; 

						case "fromTime":
							// On Firefox the from time goes through the date popup, elsewhere it
							// is typed into the field; the label text is read from the page and
							// passed with the field either way.
							if (Globals.browser.isFirefox()) {
								ReportsHelper.setCustomTimeFromCalender(SSMCGlobals.ssmc.systemReporter.
										reports.createDialog.timeSettings.fromDateTextField,SSMCGlobals.ssmc.systemReporter.
										reports.createDialog.timeSettings.fromDatePopup,SSMCGlobals.ssmc.
										systemReporter.reports.createDialog.timeSettings.fromDateLabel.getText(),
										SystemReporterHelper.getParameter(createParameters,"fromTime"));	
							} else { 
								// Non-Firefox browsers use setCustomTime with the field and its
								// label only, without the popup element.
								ReportsHelper.setCustomTime(SSMCGlobals.ssmc.systemReporter.
										reports.createDialog.timeSettings.fromDateTextField,
										SSMCGlobals.ssmc.systemReporter.reports.createDialog.timeSettings.
										fromDateLabel.getText(),
										SystemReporterHelper.getParameter(createParameters,"fromTime" ));
							}
							break; 

						case "fromTimeC":
							//Always set through the calendar popup, whatever the browser
							ReportsHelper.setCustomTimeFromCalender(SSMCGlobals.ssmc.systemReporter.
									reports.createDialog.timeSettings.fromDateTextField, SSMCGlobals.ssmc.
									systemReporter.reports.createDialog.timeSettings.fromDatePopup, SSMCGlobals.ssmc.
									systemReporter.reports.createDialog.timeSettings.fromDateLabel.getText(),
									SystemReporterHelper.getParameter(createParameters, "fromTimeC"));
							break; 

						// The to time follows the same browser split as the from time: popup on
						// Firefox, typing elsewhere; toTimeC below forces the popup on every
						// browser.
						case "toTime":
							if (Globals.browser.isFirefox()) {
								ReportsHelper.setCustomTimeFromCalender(SSMCGlobals.ssmc.systemReporter.
										reports.createDialog.timeSettings.toDateTextField,SSMCGlobals.ssmc.systemReporter.
										reports.createDialog.timeSettings.toDatePopup,SSMCGlobals.ssmc.systemReporter.
										reports.createDialog.timeSettings.toDateLabel.getText(),
										SystemReporterHelper.getParameter(createParameters,"toTime"));
							} else {
								ReportsHelper.setCustomTime(SSMCGlobals.ssmc.systemReporter.
										reports.createDialog.timeSettings.toDateTextField,SSMCGlobals.
										ssmc.systemReporter.reports.createDialog.timeSettings.toDateLabel.getText(),
										SystemReporterHelper.getParameter(createParameters,"toTime" ));
							}
							break; 

						case "toTimeC":
							//Always set through the calendar popup, whatever the browser
							ReportsHelper.setCustomTimeFromCalender(SSMCGlobals.ssmc.systemReporter.
									reports.createDialog.timeSettings.toDateTextField, SSMCGlobals.ssmc.
									systemReporter.reports.createDialog.timeSettings.toDatePopup, SSMCGlobals.ssmc.
									systemReporter.reports.createDialog.timeSettings.toDateLabel.getText(),
									SystemReporterHelper.getParameter(createParameters, "toTimeC"));
							break; 

						case "specificTime":
							// The specific time used by the Specific time report type follows the
							// same browser split as from and to times.
							if (Globals.browser.isFirefox()) {
								ReportsHelper.setCustomTimeFromCalender(SSMCGlobals.ssmc.systemReporter.
										reports.createDialog.timeSettings.specifyTimeTextField,SSMCGlobals.ssmc.systemReporter.
										reports.createDialog.timeSettings.specifyTimeDatePopup,SSMCGlobals.ssmc.
										systemReporter.reports.createDialog.timeSettings.specifyTimeLabel.getText(),
										SystemReporterHelper.getParameter(createParameters,"specificTime" ));
							} else {
								ReportsHelper.setCustomTime(SSMCGlobals.ssmc.systemReporter.
										reports.createDialog.timeSettings.specifyTimeTextField,
										SSMCGlobals.ssmc.systemReporter.reports.createDialog.timeSettings
										.specifyTimeLabel.getText(),
										SystemReporterHelper.getParameter(createParameters,"specificTime" ));
							}
							break; 

						case "specificTimeC":
							//Always set through the calendar popup, whatever the browser
							ReportsHelper.setCustomTimeFromCalender(SSMCGlobals.ssmc.systemReporter.
									reports.createDialog.timeSettings.specifyTimeTextField, SSMCGlobals.ssmc.
									systemReporter.reports.createDialog.timeSettings.specifyTimeDatePopup, SSMCGlobals.ssmc.
									systemReporter.reports.createDialog.timeSettings.specifyTimeLabel.getText(),
									SystemReporterHelper.getParameter(createParameters, "specificTimeC"));
							break; 

						case "sampling":
							// Sampling and period feed testResult through the dropdown result, but
							// their chosen values are not recorded in any verification section.
							testResult &= SystemReporterHelper.selectItemFromDropdown(
									SSMCGlobals.ssmc.systemReporter.reports.createDialog.timeSettings.
									samplingMenu,"sampling",SystemReporterHelper.getParameter(
											createParameters,"sampling" ));
							break;

						case "period":
							testResult &= SystemReporterHelper.selectItemFromDropdown(
									SSMCGlobals.ssmc.systemReporter.reports.createDialog.timeSettings.
									periodMenu,"period",SystemReporterHelper.getParameter(
											createParameters,"period" ));
							break;

						case "panel_chart_options":
							if (SSMCGlobals.ssmc.systemReporter.reports.createDialog.dialogMenu.containsMenuItem("Chart Options")) {
								SystemReporterHelper.selectItemFromDropdown(SSMCGlobals.ssmc.
										systemReporter.reports.createDialog.dialogMenu,"Create Report View","Chart Options");
							}
							TestHelper.sleep(2L , TimeUnit.SECONDS);
							break;
						
						case "compareBy" :
							 // compareBy is a nested object, not a string;
							 // setCreateReportCompareBy writes its own expected values into
							 // chartOptionsFields. A non-object value makes getJSONObject throw
							 // JSONException, which the catch below prints before moving on to the
							 // next element.
							 testResult &=ReportsHelper.setCreateReportCompareBy(createParameters
									 .getJSONObject("compareBy"), chartOptionsFields);
							break;
						case "topBottom":
							testResult &= SystemReporterHelper.selectItemFromDropdown(
									SSMCGlobals.ssmc.systemReporter.reports.createDialog.
									chartOptionsSettings.objectCountMenu,"topBottom",
									SystemReporterHelper.getParameter(createParameters,"topBottom" ));
							// The expected Objects count is the raw topBottom text, stored whether
							// or not the menu selection succeeded.
							String reportTopBottom = SystemReporterHelper.getParameter(createParameters,"topBottom");
							if (reportTopBottom.contains("Top")) {
								SystemReporterHelper.putParameter(chartOptionsFields,"Objects count", reportTopBottom);
							} else {
								SystemReporterHelper.putParameter(chartOptionsFields,"Objects count", reportTopBottom);
							}
							break;
						
						case "groupBy" :
							// groupBy goes to a checkbox group as one string and the same string
							// is stored as the expected Group by value.
							testResult &= SystemReporterHelper.setCheckBoxGroup(SSMCGlobals.ssmc.systemReporter.
									reports.createDialog.chartOptionsSettings.groupByCheckboxGroup,
									"groupBy",SystemReporterHelper.getParameter(createParameters,"groupBy" ));
							SystemReporterHelper.putParameter(chartOptionsFields,"Group by",
									SystemReporterHelper.getParameter(createParameters,"groupBy" ));
							break;
						case "orderBy" :	
							testResult &= SystemReporterHelper.selectItemFromDropdown(
									SSMCGlobals.ssmc.systemReporter.reports.createDialog.
									chartOptionsSettings.orderByMenu,"orderBy",
									SystemReporterHelper.getParameter(createParameters,"orderBy" ));
							// With a stat type the expected Order by joins both values with " - ",
							// so orderBy "Total IOPS" with orderByStatType "Remote" gives "Total
							// IOPS - Remote"; without one only the orderBy text is expected. The
							// radio for the stat type is set by its own entry in the order list.
							if (createParameters.has("orderByStatType")) {
								SystemReporterHelper.putParameter(chartOptionsFields, "Order by",
										SystemReporterHelper.getParameter(createParameters,"orderBy" )+" - "
										+SystemReporterHelper.getParameter(createParameters,"orderByStatType" ));
							} else {
								SystemReporterHelper.putParameter(chartOptionsFields,"Order by",
										SystemReporterHelper.getParameter(createParameters,"orderBy" ));
							}
							break;
							
						case "showChart" :	
							// setShowChartOptions is handed the showChart text, the charts_details
							// object and chartOptionsFields together, so it can act on the chart
							// details as well as the dialog.
							testResult &= ReportsHelper.setShowChartOptions(SSMCGlobals.ssmc.systemReporter.
									reports.createDialog.chartOptionsSettings.showChartCheckboxGroup,
									SystemReporterHelper.getParameter(createParameters,"showChart"),
									chartDetails,chartOptionsFields);
							break;
							
						case "IOTimeMin":
							// Each I/O time and size bound goes to its own menu, and the selected
							// text is recorded under its own label, such as "I/O time Min",
							// whether or not the selection succeeded.
							testResult &= SystemReporterHelper.selectItemFromDropdown(
									SSMCGlobals.ssmc.systemReporter.reports.createDialog.
									chartOptionsSettings.minIOTimeMenu,"IOTimeMin",
									SystemReporterHelper.getParameter(createParameters,"IOTimeMin" ));
							SystemReporterHelper.putParameter(chartOptionsFields,"I/O time Min",
									SystemReporterHelper.getParameter(createParameters,"IOTimeMin" ));
							break;
						case "IOTimeMax":
							testResult &= SystemReporterHelper.selectItemFromDropdown(
									SSMCGlobals.ssmc.systemReporter.reports.createDialog.
									chartOptionsSettings.maxIOTimeMenu,"IOTimeMax",
									SystemReporterHelper.getParameter(createParameters,"IOTimeMax" ));
							SystemReporterHelper.putParameter(chartOptionsFields,"I/O time Max",
									SystemReporterHelper.getParameter(createParameters,"IOTimeMax" ));
							break;
						case "IOSizeMin":
							testResult &= SystemReporterHelper.selectItemFromDropdown(
									SSMCGlobals.ssmc.systemReporter.reports.createDialog.
									chartOptionsSettings.minIOSizeMenu,"IOSizeMin",SystemReporterHelper.
									getParameter(createParameters,"IOSizeMin" ));
							SystemReporterHelper.putParameter(chartOptionsFields,"I/O size Min",
									SystemReporterHelper.getParameter(createParameters,"IOSizeMin" ));
							break;
						case "IOSizeMax":
							testResult &= SystemReporterHelper.selectItemFromDropdown(
									SSMCGlobals.ssmc.systemReporter.reports.createDialog.
									chartOptionsSettings.maxIOSizeMenu,"IOSizeMax",
									SystemReporterHelper.getParameter(createParameters,"IOSizeMax" ));
							SystemReporterHelper.putParameter(chartOptionsFields,"I/O size Max",
									SystemReporterHelper.getParameter(createParameters,"IOSizeMax" ));
							break;	
						case "IOTypes":
							// The I/O types are set as one checkbox group string and recorded
							// unchanged as "I/O types".
							testResult &= SystemReporterHelper.setCheckBoxGroup(SSMCGlobals.ssmc.systemReporter.
									reports.createDialog.chartOptionsSettings.ioTypesCheckboxGroup,
									"IOTypes",SystemReporterHelper.getParameter(createParameters,"IOTypes" ));
							SystemReporterHelper.putParameter(chartOptionsFields,"I/O types",SystemReporterHelper.
									getParameter(createParameters,"IOTypes" ));
							break;
						case "accessCount":
							testResult &= SystemReporterHelper.selectItemFromDropdown(
									SSMCGlobals.ssmc.systemReporter.reports.createDialog.
									chartOptionsSettings.accessCountMenu,"accessCount",
									SystemReporterHelper.getParameter(createParameters,"accessCount" ));
							SystemReporterHelper.putParameter(chartOptionsFields,"Access count",
									SystemReporterHelper.getParameter(createParameters,"accessCount" ));
							break;
						
						case "orderByStatType":
							// orderByStatType picks the Remote or Local radio button; its text was
							// already used when composing the expected Order by value, whichever
							// of the two entries runs first.
							testResult &= SystemReporterHelper.setRadioButton(
									SSMCGlobals.ssmc.systemReporter.reports.createDialog.chartOptionsSettings.remoteStatsRadioButton
									, SSMCGlobals.ssmc.systemReporter.reports.createDialog.chartOptionsSettings.localStatsRadioButton,
									SystemReporterHelper.getParameter(createParameters,"orderByStatType"),"orderByStatType");
							break;
						case "statType":
							// The stat types are set as a checkbox group and recorded unchanged as
							// "Stat type".
							testResult &= SystemReporterHelper.setCheckBoxGroup(SSMCGlobals.ssmc.systemReporter.
									reports.createDialog.chartOptionsSettings.statTypeCheckboxGroup,
									"statType",SystemReporterHelper.getParameter(createParameters,"statType" ));
							SystemReporterHelper.putParameter(chartOptionsFields,"Stat type",SystemReporterHelper.
									getParameter(createParameters,"statType" ));
							break;
											
						case "chartDetails":
							// The chart details menu value is recorded as "Chart details" whether
							// or not the selection succeeded.
							testResult &= SystemReporterHelper.selectItemFromDropdown(
									SSMCGlobals.ssmc.systemReporter.reports.createDialog.
									chartOptionsSettings.chartDetailsMenu,"chartDetails",
									SystemReporterHelper.getParameter(createParameters,"chartDetails" ));
							SystemReporterHelper.putParameter(chartOptionsFields, "Chart details",
									SystemReporterHelper.getParameter(createParameters,"chartDetails" ));
							break;
							
						case "cumulative":
							// cumulative goes to a single checkbox and its text is recorded as
							// "Cumulative".
							testResult &= SystemReporterHelper.setCheckBox(SSMCGlobals.ssmc.systemReporter.reports.
									createDialog.chartOptionsSettings.cumulativeCheckbox,"cumulative",
									SystemReporterHelper.getParameter(createParameters,"cumulative"));
							SystemReporterHelper.putParameter(chartOptionsFields,"Cumulative",SystemReporterHelper.
									getParameter(createParameters,"cumulative" ));
							break;
							
						case "seperateReadWrite" :
							// The toggle is addressed together with its label text read from the
							// page; the requested value is recorded under the key "Seperate read
							// write" as spelled here.
							testResult &= SystemReporterHelper.setToggleButton(SSMCGlobals.ssmc.systemReporter.reports.
									createDialog.chartOptionsSettings.seperateReadWriteToggle,SSMCGlobals.ssmc.
									systemReporter.reports.createDialog.chartOptionsSettings.seperateReadWriteLabel.
									getText(), SystemReporterHelper.getParameter(createParameters,"seperateReadWrite" ));
							SystemReporterHelper.putParameter(chartOptionsFields, "Seperate read write", 
									SystemReporterHelper.getParameter(createParameters,"seperateReadWrite" ));
							break;
												
						case "panel_component":
							// The component step runs only when the menu lists Component, and only
							// then are components touched: removeComponent(0) is called first,
							// then getComponentMap builds the map from createParameters and
							// addComponent adds each entry and records it through
							// verifyParameters.
							if (SSMCGlobals.ssmc.systemReporter.reports.createDialog.dialogMenu.containsMenuItem("Component")) {
								SystemReporterHelper.selectItemFromDropdown(SSMCGlobals.ssmc.
										systemReporter.reports.createDialog.dialogMenu,"Create Report View","Component");
								TestHelper.sleep(2L , TimeUnit.SECONDS);
								ReportsHelper.removeComponent(0);
								Map<String , HashMap> componentMap = ReportsHelper.getComponentMap(createParameters);
								//Add every component from the map
								ReportsHelper.addComponent(componentMap, createParameters, verifyParameters);
							}
							break;
							
						case "panel_pdf_settings":
							// The PDF Content view is switched like the others; the performance
							// data and include entries that follow in the order list act on its
							// controls.
							if (SSMCGlobals.ssmc.systemReporter.reports.createDialog.dialogMenu.containsMenuItem("PDF Content")) {
								SystemReporterHelper.selectItemFromDropdown(SSMCGlobals.ssmc.
										systemReporter.reports.createDialog.dialogMenu,"Create Report View","PDF Content");
							}
							TestHelper.sleep(2L , TimeUnit.SECONDS);	
							break;	
							
						case "performanceDataType":
							// The performance data types are set but not recorded; only the
							// include group is copied into pdfContentFields, as "Other data".
							testResult &= SystemReporterHelper.setCheckBoxGroup(SSMCGlobals.ssmc.systemReporter.
									reports.createDialog.pdfSettingsSection.performanceDataTypeCheckboxGroup,
									"performanceDataType",SystemReporterHelper.getParameter(createParameters,"performanceDataType" ));
							break;
												
						case "include":
							// A null include value fails the test through an AssertionError, which
							// the JSONException catch below does not stop, so it ends the whole
							// create flow rather than just this element.
							if (SystemReporterHelper.getParameter(createParameters,"include") != null) {
								testResult &= SystemReporterHelper.setCheckBoxGroup(SSMCGlobals.ssmc.systemReporter.
										reports.createDialog.pdfSettingsSection.includeCheckboxGroup,
										"include",SystemReporterHelper.getParameter(createParameters,"include" ));
								SystemReporterHelper.putParameter(pdfContentFields, "Other data",
										SystemReporterHelper.getParameter(createParameters,"include" ));
							} else {
								Assert.assertTrue("Error : In PDF Setting Include property is not set",false);
							}
							break;	

						// Names in the order list with no case here are logged and skipped; rules
						// and objectCount are accepted and do nothing in this dialog.
						default: Utility.log("Invalid Create Report dialog Web Element " + webElement);
						break;
					}
				}
			} catch (JSONException e) { 
				// A JSONException from one element, for example a missing nested key, is printed
				// and the loop moves on to the next element, so one bad entry does not stop the
				// rest of the dialog being filled; it does not lower testResult either.
				System.out.println(e.getMessage()); 
			} 
		}
		return testResult;
	}

    /**
     * Fills the Schedule view of the create dialog and records expected values in two places: the
     * existing scheduleView.generalSection object and a new scheduleFields object stored in
     * verifyParameters. createParameters must hold templateName and schedulepattern, and
     * verifyParameters must already hold scheduleView.generalSection, otherwise getJSONObject or
     * getString throws JSONException. Returns the AND of the dropdown, text and toggle steps; the
     * date setters do not feed into it.
     */
    public static boolean setHistoricalCreateReportDialogScheduleSection(JSONObject createParameters, JSONObject verifyParameters) throws Exception
    {
        boolean testResult = true;

        // scheduleView.generalSection is updated in place, so the caller's verifyParameters keeps
        // the expected System, Command, Name and email values written below.
        JSONObject scheduleSectionVerify = verifyParameters.getJSONObject("scheduleView").getJSONObject("generalSection");

        // collects the expected values of the schedule fields
        JSONObject scheduleSection = new JSONObject();
        // The new scheduleFields object replaces any earlier one; the status is expected to be
        // Active for every schedule created here.
        verifyParameters.put("scheduleFields", scheduleSection);

        // Always set schedule status to active
        SystemReporterHelper.putParameter(scheduleSection, "Status", "Active");

        // The template name keys the command lookup below, so createParameters must name a
        // template even when reportName is given directly.
        String templateName	= createParameters.getString("templateName");
        SystemReporterHelper.putParameter(scheduleSectionVerify, "System", SystemReporterHelper.getParameter(verifyParameters, "System"));

        // The ScheduleReportcommands object in CommonCommands.json maps template names to the
        // command text recorded as the expected Command; the resource path is relative to
        // SystemReporterHelper's package, so moving that class or the data folder breaks the
        // lookup.
        JSONObject scheduleReportcommands = SystemReporterHelper.parseJSON(
                SystemReporterHelper.class.getResourceAsStream("../../data/systemreporter/reports/CommonCommands.json"),
                "ScheduleReportcommands");
        SystemReporterHelper.putParameter(scheduleSectionVerify, "Command",  SystemReporterHelper.getParameter(scheduleReportcommands, templateName));

        // The Schedule view is opened by its menu label before the pattern menu is touched; the
        // exists(2) probes that follow only wait for controls to render and their results are not
        // used.
        testResult &= SystemReporterHelper.selectItemFromDropdown(SSMCGlobals.ssmc.systemReporter.reports.createDialog.dialogMenu, "Create Report View", "Schedule");

        SSMCGlobals.ssmc.systemReporter.reports.createDialog.scheduleOptionsSettings.schedulePatternMenu.exists(2);
        testResult &= SystemReporterHelper.selectItemFromDropdown(SSMCGlobals.ssmc.systemReporter.reports.createDialog.scheduleOptionsSettings.schedulePatternMenu, "schedulepattern", SystemReporterHelper.getParameter(createParameters, "schedulepattern"));

        SSMCGlobals.ssmc.systemReporter.reports.createDialog.scheduleOptionsSettings.scheduleNameTextField.exists(2);
        // The schedule name is recorded in both verification objects before it is typed, so the
        // expected value is set even when typing fails.
        SystemReporterHelper.putParameter(scheduleSectionVerify, "Name", SystemReporterHelper.getParameter(createParameters, "schedulename"));
        SystemReporterHelper.putParameter(scheduleSection, "Name", SystemReporterHelper.getParameter(createParameters, "schedulename"));
        testResult &= SystemReporterHelper.setTextToTextField(SSMCGlobals.ssmc.systemReporter.reports.createDialog.scheduleOptionsSettings.scheduleNameTextField, "schedulename", SystemReporterHelper.getParameter(createParameters, "schedulename"));

        // The starting time is set only when given, and the control depends on the pattern: Hourly
        // types into the hourly field, while Daily, Once later and Weekly use date helpers that go
        // through the popup on Firefox and type the value elsewhere.
        if(createParameters.has("Startingat")){

            if(createParameters.getString("schedulepattern").equals("Hourly")){
                testResult &= SystemReporterHelper.setTextToTextField(SSMCGlobals.ssmc.systemReporter.reports.createDialog.scheduleOptionsSettings.startingAthourly, "Startingat", SystemReporterHelper.getParameter(createParameters, "Startingat"));
            }else if(createParameters.getString("schedulepattern").equals("Daily")){

                // Daily on Firefox uses setCustomTimeScheduleFromCalander with the daily field and
                // the shared date popup; other browsers type through setCustomTimeSchedule with
                // the daily label.
                if (Globals.browser.isFirefox()){
                    ReportsHelper.setCustomTimeScheduleFromCalander(SSMCGlobals.ssmc.systemReporter.reports.createDialog.scheduleOptionsSettings.startingAtdaily, SSMCGlobals.ssmc.systemReporter.reports.createDialog.scheduleOptionsSettings.startingAtDatePopup,
                            SystemReporterHelper.getParameter(createParameters, "Startingat"));
                }else{
                    ReportsHelper.setCustomTimeSchedule(SSMCGlobals.ssmc.systemReporter.reports.createDialog.scheduleOptionsSettings.startingAtdaily, SSMCGlobals.ssmc.systemReporter.reports.createDialog.scheduleOptionsSettings.startingAtdailyLabel.getText(), SystemReporterHelper.getParameter(createParameters, "Startingat"));
                }
            }else if(createParameters.getString("schedulepattern").equals("Once later")){

                // Once later uses the general startingAt field, with
                // setScheduleCustomTimeFromCalender on Firefox and the plain setCustomTime
                // elsewhere.
                if(Globals.browser.isFirefox())
                {
                    ReportsHelper.setScheduleCustomTimeFromCalender(SSMCGlobals.ssmc.systemReporter.reports.createDialog.scheduleOptionsSettings.startingAt, SSMCGlobals.ssmc.systemReporter.reports.createDialog.scheduleOptionsSettings.startingAtDatePopup,
                            "Startingat", SystemReporterHelper.getParameter(createParameters, "Startingat"));
                }else{
                    ReportsHelper.setCustomTime(SSMCGlobals.ssmc.systemReporter.reports.createDialog.scheduleOptionsSettings.startingAt, SSMCGlobals.ssmc.systemReporter.reports.createDialog.scheduleOptionsSettings.startingAtLabel.getText(), SystemReporterHelper.getParameter(createParameters, "Startingat"));
                }
            }else if(createParameters.getString("schedulepattern").equals("Weekly")){

                // Weekly sets the run-every menu first, when given, and then the weekly starting
                // time.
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

            // Advanced is tested separately from the chain above; its routine picks Multiple
            // Daily, Monthly or, for any other value, a single daily routine, and without a
            // routine key nothing further is set.
            if(createParameters.getString("schedulepattern").equals("Advanced")){

                if(createParameters.has("routine")){
                    // Routine names are compared exactly, so "multiple daily" in lower case falls
                    // through to the single daily default.
                    if(createParameters.getString("routine").equals("Multiple Daily")){
                        testResult &= SystemReporterHelper.selectRadioButton(SSMCGlobals.ssmc.systemReporter.reports.createDialog.scheduleOptionsSettings.multipleDailyRadioButton, SSMCGlobals.ssmc.systemReporter.reports.createDialog.scheduleOptionsSettings.multipleDailyRadioButton.getText());
                        if(createParameters.has("runEvery")){
                            testResult &= SystemReporterHelper.selectItemFromDropdown(SSMCGlobals.ssmc.systemReporter.reports.createDialog.scheduleOptionsSettings.runEverydailyMenu,"runEvery", SystemReporterHelper.getParameter(createParameters, "runEvery"));
                        }

                        // Multiple Daily reuses the hourly starting field for its start value,
                        // typed on every browser.
                        testResult &= SystemReporterHelper.setTextToTextField(SSMCGlobals.ssmc.systemReporter.reports.createDialog.scheduleOptionsSettings.startingAthourly, "Startingat", 	SystemReporterHelper.getParameter(createParameters, "Startingat"));

                        if(createParameters.has("days")){
                            // days is passed to the day checkbox group as one string, under the
                            // field name "Days".
                            String days = createParameters.getString("days");
                            testResult &= SystemReporterHelper.setCheckBoxGroup(SSMCGlobals.ssmc.systemReporter.reports.createDialog.scheduleOptionsSettings.dyasCheckboxGroup, "Days", days);
                        }

                        // during picks Working Hours or Non-Working Hours by exact text; any other
                        // value, including a different case, falls back to 24 hours. Without a
                        // during key no hours radio is touched.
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
                        // Monthly selects its radio, then the recur-every menu when given, then
                        // the daily starting field through the same browser split as Daily.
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
                        Utility.log("Setting Up default routine Single Daily");

                        // The single daily default sets the day checkboxes when given and the
                        // daily starting time, without touching any routine radio button.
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

        if(createParameters.has("Scheduleemail")){
            String scheduleemial = SystemReporterHelper.getParameter(createParameters, "Scheduleemail");

            // An Enabled email value, in any case, turns the toggle on; any other value leaves the
            // toggle as it is but is still recorded as the expected Schedule email.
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
     * Edits the report whose name is stored in generalFields.Name: selects its row, opens Edit
     * from the Actions menu, runs seven section setters in a fixed order, presses OK, then checks
     * the activity and the table under the possibly new name, ending on the Charts view.
     * parameters supplies "edit" and "charts_details"; without an edit reportName the current name
     * is kept.
     */
    public static boolean editHistoricalReport(JSONObject parameters, JSONObject verifyParameters) throws Exception {

        boolean testResult = true;
        Utility.log("");

        Utility.log("### Starting Edit Report ###");

        JSONObject editParameters = SystemReporterHelper.getJSONObject(parameters, "edit");
        JSONObject chartDetails		= SystemReporterHelper.getJSONObject(parameters, "charts_details");
        String reportName = SystemReporterHelper.getParameter(editParameters, "reportName");
        // The report to edit is found by the name recorded at creation, so editHistoricalReport
        // depends on createReport, or an equivalent step, having filled generalFields.Name.
        String reportNameToBeEdited = verifyParameters.getJSONObject("generalFields").getString("Name");
        String systemName = SystemReporterHelper.getParameter(verifyParameters, "System");

        // With no new name, the current name is used for the activity title, the search and the
        // final lookup, and it is also written to the top level of verifyParameters.
        if (null == reportName)
        {
            Utility.log("New Report Name is not found under Edit Parameters, hence using the existing report name");
            reportName = reportNameToBeEdited;
            verifyParameters.put("Name", reportName);
        }

        // The update activity title puts the name on its own line, so report R1 gives "Update
        // report\nR1", unlike the parentheses used in the create and delete titles.
        String expectedActivityTitle = "Update report\n"+reportName;
        String expectedStatus        = "hp-status-ok";

        Assert.assertNotNull("Report Name to be Edited is NULL!!!!. " , reportNameToBeEdited);

        // The screen probes here use a wait of 2 rather than the 3 used by createReport; as there,
        // navigation happens only when the tab is not already showing.
        if(!SSMCGlobals.ssmc.systemReporter.reports.isAvailable(2))
        {
            Utility.log("Navigating to System Reporter -> Reports Tab");
            SSMCGlobals.ssmc.systemReporter.reports.navigateTo();
        }
        boolean reportScreenExists = SSMCGlobals.ssmc.systemReporter.reports.isAvailable(2);
        Assert.assertTrue("**** FAILURE: System Reporter Reports Screen is not showing in UI" , reportScreenExists);

        // The row is selected only when it is not selected already, matching the Name and System
        // columns together, because the Actions menu acts on the selected row.
        if( ! ReportsHelper.isReportNameSelectedInMasterTable(reportNameToBeEdited))
        {
            SSMCGlobals.ssmc.systemReporter.reports.table.selectItemInaRow(reportNameToBeEdited,  "Name", SystemReporterHelper.getParameter(verifyParameters, "System"), "System");
        }

        // Edit must be listed in the Actions menu before it is chosen; its absence ends the flow
        // through an AssertionError.
        boolean editOptionExists = SSMCGlobals.ssmc.systemReporter.reports.actionsMenu.containsMenuItem("Edit") ;
        Assert.assertTrue("**** FAILURE: Edit link is missing from Actions drop-down" , editOptionExists);

        Utility.log("Clicking on Edit action from Actions drop-down");
        SSMCGlobals.ssmc.systemReporter.reports.actionsMenu.selectItem("Edit");

        Boolean EditReportDialogExists = SSMCGlobals.ssmc.systemReporter.reports.editDialog.isAvailable(20);
        Assert.assertTrue("**** FAILURE: Edit Report dialog doesn't exist on UI!!", EditReportDialogExists);

        // The dialog container and then its name field are waited on separately, each up to 20, so
        // a dialog that appears before its fields load still fails with a clear message.
        Boolean EditReportDialogLoadStatus = SSMCGlobals.ssmc.systemReporter.reports.editDialog.generalSettings.reportNameTextField.exists(20);
        Assert.assertTrue("**** FAILURE: Edit Report dialog didn't load in the expected time !!", EditReportDialogLoadStatus);

        // The sections run in this order; the general section does not switch views and relies on
        // the view the dialog opens with, while each later section switches to its own view when
        // it needs one.
        testResult &= ReportsUtil.setHistoricalEditReportDialogGenealSection(editParameters, verifyParameters);
        testResult &= ReportsUtil.setHistoricalEditReportDialogObjectsSection(editParameters, verifyParameters);
        testResult &= ReportsUtil.setHistoricalEditReportDialogComponentSection(editParameters, verifyParameters);
        testResult &= ReportsUtil.setHistoricalEditReportDialogPDFSection(editParameters, verifyParameters);
        testResult &= ReportsUtil.setHistoricalEditReportDialogTimeSettingsSection(editParameters, verifyParameters);
        testResult &= ReportsUtil.setHistoricalEditReportDialogChartOptionsSection(editParameters, chartDetails, verifyParameters);
        testResult &= ReportsUtil.setHistoricalEditReportDialogScheduleSection(editParameters, verifyParameters);

        // OK is pressed even when earlier setters reported failure; their results only lower
        // testResult.
        SystemReporterHelper.clickButton(SSMCGlobals.ssmc.systemReporter.reports.editDialog.okButton, SSMCGlobals.ssmc.systemReporter.reports.editDialog.okButton.getExpectedLabel());

        Utility.log("Waiting for the Edit Report dialog to disappear");
        boolean editDialogClosed = SSMCGlobals.ssmc.systemReporter.reports.editDialog.waitForDialogClose();

        // As in createReport, the status text and screenshot are captured while the dialog is
        // still open, Cancel clears it for the next test, and the assertion then ends the flow.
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

        // The activity check is soft here too; a missing update activity lowers testResult but the
        // table check still runs.
        boolean editActivityStatus = SSMCConsoleHelper.verifyActivityAndStatus(expectedActivityTitle, expectedStatus);
        testResult &= editActivityStatus;
        Verify.logAndCompare (editActivityStatus, "" , "Could not find a corresponding activity for this report update(Edit) !!!");

        if(editDialogClosed){
            SSMCGlobals.ssmc.searchPane.search(reportName, true);
        }

        // The edited report must be found under the new name on the same system, otherwise an
        // AssertionError ends the flow.
        Assert.assertTrue("**** FAILURE: Edited Report name -> " + reportName + " is not showing under master table", SystemReporterHelper.isItemExistsInTable(SSMCGlobals.ssmc.systemReporter.reports.table, reportName, systemName));
        Utility.log("Pass --> The newly updated (Edited) Report name -> \"" + reportName + "\" is showing under Report listing table");
        Utility.log("");

        Utility.log("Moving to Charts View");
        // The flow ends on the Charts view of the edited report after a fixed two-second sleep, so
        // callers that inspect charts start from there.
        testResult &= SystemReporterHelper.selectItemFromDropdown(SSMCGlobals.ssmc.systemReporter.reports.detailsViewMenu, "Report View", "Charts");
        TestHelper.sleep(2L, TimeUnit.SECONDS);
        return testResult;
    }

    /**
     * Fills the general section of the edit dialog, which createSimilarReport also uses. Each
     * field follows one rule: when its control is found within the short exists(2) probe it is set
     * and its expected value recorded, and when it is missing but the JSON still names it, the
     * result fails with a warning that the key does not fit this template.
     */
    public static boolean setHistoricalEditReportDialogGenealSection(JSONObject parameters, JSONObject verifyParameters) throws Exception {
        boolean testResult = true;

        JSONObject verifyGeneralSection = SystemReporterHelper.getJSONObject(verifyParameters, "generalFields");
        // State Normal is expected after an edit too, the same as after create.
        SystemReporterHelper.putParameter(verifyGeneralSection, "State", "Normal");

        Utility.log("");
        Utility.log("Selecting web elements under General Section in Edit Report Dialog... ");


        // The name field's own label text, read from the page, is passed as the field name for
        // logging, where the create path passes the key name.
        boolean reportNameTextFieldExists = SSMCGlobals.ssmc.systemReporter.reports.editDialog.generalSettings.reportNameTextField.exists(2);
        if (reportNameTextFieldExists) {

            testResult &= SystemReporterHelper.setTextToTextField(SSMCGlobals.ssmc.systemReporter.reports.editDialog.generalSettings.reportNameTextField, SSMCGlobals.ssmc.systemReporter.reports.editDialog.generalSettings.reportNameLabel.getText(), SystemReporterHelper.getParameter(parameters, "reportName"));
            // The new name goes both to the top-level Name and to generalFields.Name, so later
            // table lookups and field checks both use it.
            verifyParameters.put("Name", SystemReporterHelper.getParameter(parameters, "reportName"));
            SystemReporterHelper.putParameter(verifyGeneralSection, "Name", SystemReporterHelper.getParameter(parameters, "reportName"));
        }
        else if(parameters.has("reportName")){
            testResult &= false;
            Utility.warning("Wrong JSON key \"reportName\" provided for this template....");
        }

        // Description follows the same probe-then-set rule and is recorded under "Description" in
        // generalFields.
        boolean reportDescriptionTextFieldExists = SSMCGlobals.ssmc.systemReporter.reports.editDialog.generalSettings.descriptionTextField.exists(2);
        if (reportDescriptionTextFieldExists) {

            testResult &= SystemReporterHelper.setTextToTextField(SSMCGlobals.ssmc.systemReporter.reports.editDialog.generalSettings.descriptionTextField, SSMCGlobals.ssmc.systemReporter.reports.editDialog.generalSettings.descriptionLabel.getText(), SystemReporterHelper.getParameter(parameters, "description"));
            SystemReporterHelper.putParameter(verifyGeneralSection, "Description", SystemReporterHelper.getParameter(parameters, "description"));

        }
        else if(parameters.has("description")){
            testResult &= false;
            Utility.warning("Wrong JSON key \"description\" provided for this template....");
        }

        // The access type control is probed through its label; the chosen value is recorded as
        // "Access type", which the create path does not record.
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

        // The compare-with radio is set whenever its label exists; the details below are written
        // only when the JSON names compareWith.
        boolean compareWithLabelExists = SSMCGlobals.ssmc.systemReporter.reports.editDialog.generalSettings.compareWithLabel.exists(2);
        if (compareWithLabelExists) {

            String[] availableSystems = null;
            boolean setCompareWithRadioButtonStatus = SystemReporterHelper.setRadioButton(SSMCGlobals.ssmc.systemReporter.reports.editDialog.generalSettings.compareWithNoneRadioButton, SSMCGlobals.ssmc.systemReporter.reports.editDialog.generalSettings.compareWithSystemsRadioButton, SystemReporterHelper.getParameter(parameters, "compareWith"), "compareWith");
            testResult &= setCompareWithRadioButtonStatus;

            // Systems replaces the current list and records the new one, while None records only
            // the Compare with value and leaves any recorded Compared systems as it was.
            if (parameters.has("compareWith")) {
                if ((setCompareWithRadioButtonStatus) && (SystemReporterHelper.getParameter(parameters, "compareWith").equals("Systems"))) {

                    // The row count is read before removal and the close button at row 1, column 3
                    // is clicked that many times, since each removal moves the next row up; three
                    // listed systems mean three clicks on row 1. When the first cell of column 1
                    // equals the table's no-data text, nothing is removed.
                    int systemRowCount = SSMCGlobals.ssmc.systemReporter.reports.editDialog.generalSettings.compareWithSystemsTable.getRowCount();
                    String noDataText = SSMCGlobals.ssmc.systemReporter.reports.editDialog.generalSettings.compareWithSystemsTable.getNoDataText();
                    if (!(SSMCGlobals.ssmc.systemReporter.reports.editDialog.generalSettings.compareWithSystemsTable.getColumnText(1)[0].equals(noDataText))) {

                        for (int i = 1; i <= systemRowCount; i++) {
                            SSMCGlobals.ssmc.systemReporter.reports.editDialog.generalSettings.compareWithSystemsTable.clickCloseButton(1, 3);
                        }
                    }
                    // compareWithSystemNames is split on commas, so "S1,S2" adds two systems; the
                    // names addCompareWithSystems returns are joined with commas as the expected
                    // Compared systems.
                    availableSystems = ReportsHelper.addCompareWithSystems(SystemReporterHelper.getParameter(parameters, "compareWithSystemNames").split(","));
                    SystemReporterHelper.putParameter(verifyGeneralSection, "Compared systems", String.join(",", availableSystems));
                } else if ((setCompareWithRadioButtonStatus) && (SystemReporterHelper.getParameter(parameters, "compareWith").equals("None"))) {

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
     * Does nothing and returns true when the dialog has no Objects view or the JSON has no
     * objectSelection; otherwise opens the view and applies one of three selection modes chosen by
     * exact text, failing the result for any other value.
     */
    public static boolean setHistoricalEditReportDialogObjectsSection(JSONObject parameters, JSONObject verifyParameters) throws Exception {

        boolean testResult = true;
        if (SSMCGlobals.ssmc.systemReporter.reports.editDialog.dialogMenu.containsMenuItem("Objects")) {

            String objectSelection = SystemReporterHelper.getParameter(parameters, "objectSelection");
            // The early return happens before the view is opened, so an absent objectSelection
            // leaves the dialog on its current view for the next section.
            if (null == objectSelection) {
                Utility.log("Since there is no object selection details in the parameter. Leaving it to default selection");
                Utility.log("");
                return true;
            }

            Utility.log("Selecting web elements under Objects Section in Edit Report Dialog... ");
            testResult &= SystemReporterHelper.selectItemFromDropdown(SSMCGlobals.ssmc.systemReporter.reports.editDialog.dialogMenu, "Edit Report View", "Objects");

            // The two-second wait after switching views and the five-second wait after each radio
            // button give the view and its tables time to render before the next lookup.
            TestHelper.sleep(2, TimeUnit.SECONDS);
            try {
                // The mode names are matched exactly, so "all objects" in lower case reaches the
                // final else and fails the result.
                if (objectSelection.equals("All objects")) {
                    Utility.log("Selecting object selection radio button as " + SSMCGlobals.ssmc.systemReporter.reports.editDialog.objSelectionSettings.allObjectsRadioButton.getText());
                    testResult &= SystemReporterHelper.selectRadioButton(SSMCGlobals.ssmc.systemReporter.reports.editDialog.objSelectionSettings.allObjectsRadioButton, SSMCGlobals.ssmc.systemReporter.reports.editDialog.objSelectionSettings.allObjectsRadioButton.getText());
                    TestHelper.sleep(5, TimeUnit.SECONDS);

                } else if (objectSelection.equals("Select objects")) {
                    Utility.log("Selecting object selection radio button as " + SSMCGlobals.ssmc.systemReporter.reports.editDialog.objSelectionSettings.selectObjectsRadioButton.getText());
                    testResult &= SystemReporterHelper.selectRadioButton(SSMCGlobals.ssmc.systemReporter.reports.editDialog.objSelectionSettings.selectObjectsRadioButton, SSMCGlobals.ssmc.systemReporter.reports.editDialog.objSelectionSettings.selectObjectsRadioButton.getText());
                    TestHelper.sleep(5, TimeUnit.SECONDS);

                    // With objectSearch the Add Objects table is filtered by that text before rows
                    // are picked; without it the first objectCount rows are picked from the
                    // unfiltered list.
                    if (parameters.has("objectSearch")) {
                        testResult &= addSearchObjectsforHistoricalEditReport(parameters);
                    } else {
                        testResult &= addObjectsforHistoricalEditReport(SystemReporterHelper.getParameter(parameters, "objectCount"));
                    }


                } else if (objectSelection.equals("Select object rules")) {
                    // Rule mode selects its radio and then builds a rule map from the "rules"
                    // entry, where each rule name can carry several values.
                    Utility.log("Selecting object selection radio button as " + SSMCGlobals.ssmc.systemReporter.reports.editDialog.objSelectionSettings.selectObjectRulesRadioButton.getText());
                    testResult &= SystemReporterHelper.selectRadioButton(SSMCGlobals.ssmc.systemReporter.reports.editDialog.objSelectionSettings.selectObjectRulesRadioButton, SSMCGlobals.ssmc.systemReporter.reports.editDialog.objSelectionSettings.selectObjectRulesRadioButton.getText());
                    TestHelper.sleep(5, TimeUnit.SECONDS);

                    // The Multimap created here is replaced on the next line by the one returned
                    // from getParameterArrayForRules.
                    Multimap<String, String> addRulesParameters = ArrayListMultimap.create();
                    addRulesParameters = SystemReporterHelper.getParameterArrayForRules(parameters, "rules");
                    TestHelper.sleep(2, TimeUnit.SECONDS);
                    // An empty rule map throws AssertionError inside the called method; the catch
                    // below handles Exceptions only, so that error still ends the calling test.
                    testResult &= addObjectrulesforHistoricalEditReport(addRulesParameters);

                } else {
                    testResult = false;
                    Utility.fail("Invalid JSON value \"" + objectSelection + "\" for Object selection\n");
                }

            } catch (Exception ex) {
                // Exceptions raised inside this try by the UI helpers are logged with their stack
                // trace and turn the result false instead of propagating; AssertionErrors are
                // Errors, not Exceptions, and still propagate.
                Utility.log("Error : Failed to select the Object radio button");
                SSMCConsoleHelper.printStackTrace(ex);
                testResult = false;
            }


        }
        Utility.log("");

        return testResult;
    }
    /**
     * Always switches to the Time Settings view, then handles report type, time interval, from, to
     * and specific times, period and sampling in that order, each only when its control is found,
     * warning when the JSON names a field the template does not show.
     */
    public static boolean setHistoricalEditReportDialogTimeSettingsSection(JSONObject parameters, JSONObject verifyParameters) throws Exception {

        boolean testResult = true;

        Utility.log("Selecting web elements under Time Settings Section in Edit Report Dialog... ");
        testResult &= SystemReporterHelper.selectItemFromDropdown(SSMCGlobals.ssmc.systemReporter.reports.editDialog.dialogMenu, "Edit Report View", "Time Settings");

        // The report type control is probed through its label before the radio buttons are
        // touched.
        boolean reportTypeLabelExists = SSMCGlobals.ssmc.systemReporter.reports.editDialog.timeSettings.reportTypeLabel.exists(2);
        if (reportTypeLabelExists) {

            boolean setReportTypestatus = SystemReporterHelper.setRadioButton(SSMCGlobals.ssmc.systemReporter.reports.editDialog.timeSettings.timeIntervalRadioButton, SSMCGlobals.ssmc.systemReporter.reports.editDialog.timeSettings.specificTimeRadioButton, SystemReporterHelper.getParameter(parameters, "reportType"), "reportType");
            // Unlike the other fields here, a report type that cannot be set throws an
            // AssertionError instead of only lowering testResult.
            Assert.assertTrue("**** FAILURE: Unable to set Report type radio button under Edit Report Dialog", setReportTypestatus);

        } else {
            if(parameters.has("reportType")) {
                testResult &= false;
                Utility.warning("Wrong JSON key \"reportType\" provided for this template....");
            }
        }

        // The time interval is handled only when the JSON names reportType, since the value
        // decides which interval label to probe.
        if(parameters.has("reportType")) {
            boolean reportTimeIntervalLabelExists = true;
            // "Time interval" probes timeIntervalLabel and any other report type probes
            // atTimeIntervalLabel; setReportTimeInterval uses the same value to pick its menu.
            if (SystemReporterHelper.getParameter(parameters, "reportType").equals("Time interval")) {
                reportTimeIntervalLabelExists = SSMCGlobals.ssmc.systemReporter.reports.editDialog.timeSettings.timeIntervalLabel.exists(2);
            } else {
                reportTimeIntervalLabelExists = SSMCGlobals.ssmc.systemReporter.reports.editDialog.timeSettings.atTimeIntervalLabel.exists(2);
            }
            if (reportTimeIntervalLabelExists) {
                boolean setReportTimeIntervalStatus = true;

                setReportTimeIntervalStatus = ReportsHelper.setReportTimeInterval(SSMCGlobals.ssmc.systemReporter.reports.editDialog.timeSettings.atTimeIntervalMenu, SSMCGlobals.ssmc.systemReporter.reports.editDialog.timeSettings.timeIntervalMenu, SystemReporterHelper.getParameter(parameters, "reportType"), SystemReporterHelper.getParameter(parameters, "timeInterval"));
                // A time interval that cannot be set also throws AssertionError rather than
                // lowering testResult.
                Assert.assertTrue("**** FAILURE: Unable to set Time interval Selector Menu under Edit Report Dialog", setReportTimeIntervalStatus);

            } else if (parameters.has("timeInterval")) {

                testResult &= false;
                Utility.warning("Wrong JSON key \"timeInterval\" provided for this template....");
            }
        }

        boolean fromDateTextFieldExists = SSMCGlobals.ssmc.systemReporter.reports.editDialog.timeSettings.fromDateTextField.exists(2);
        if (fromDateTextFieldExists) {

            // fromTime takes precedence over fromTimeC when both are given; fromTime follows the
            // browser, popup on Firefox and typing elsewhere, while fromTimeC always uses the
            // popup. The to and specific time fields below follow the same scheme.
            if (parameters.has("fromTime")) {
                if (Globals.browser.isFirefox()) {
                    ReportsHelper.setCustomTimeFromCalender(SSMCGlobals.ssmc.systemReporter.reports.editDialog.timeSettings.fromDateTextField, SSMCGlobals.ssmc.systemReporter.reports.editDialog.timeSettings.fromDatePopup, SSMCGlobals.ssmc.systemReporter.reports.editDialog.timeSettings.fromDateLabel.getText(), SystemReporterHelper.getParameter(parameters, "fromTime"));
                } else {
                    ReportsHelper.setCustomTime(SSMCGlobals.ssmc.systemReporter.reports.editDialog.timeSettings.fromDateTextField, SSMCGlobals.ssmc.systemReporter.reports.editDialog.timeSettings.fromDateLabel.getText(), SystemReporterHelper.getParameter(parameters, "fromTime"));
                }
            } else if (parameters.has("fromTimeC")) {

                ReportsHelper.setCustomTimeFromCalender(SSMCGlobals.ssmc.systemReporter.reports.editDialog.timeSettings.fromDateTextField, SSMCGlobals.ssmc.systemReporter.reports.editDialog.timeSettings.fromDatePopup, SSMCGlobals.ssmc.systemReporter.reports.editDialog.timeSettings.fromDateLabel.getText(), SystemReporterHelper.getParameter(parameters, "fromTimeC"));

            } else {
                Utility.log("**** Filed is not there in JSON ****");
            }
        }
        else if((parameters.has("fromTime")) || (parameters.has("fromTimeC"))){
            testResult &= false;
            Utility.warning("Wrong JSON key \"fromTime\" provided for this template....");
        }


        // The to time is handled like the from time, with its own field, popup and label.
        boolean toDateTextFieldExists = SSMCGlobals.ssmc.systemReporter.reports.editDialog.timeSettings.toDateTextField.exists(2);
        if (toDateTextFieldExists) {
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

        // The specific time field is the one used when the report type is a specific time rather
        // than an interval.
        boolean specifyTimeTextFieldExists = SSMCGlobals.ssmc.systemReporter.reports.editDialog.timeSettings.specifyTimeTextField.exists(2);
        if (specifyTimeTextFieldExists) {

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

            // The label text read from the page is passed as the field name here, where the create
            // path passes the key name "period"; sampling below does the same.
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

    // Fills in the Chart Options section of the historical edit report dialog from the JSON parameters.
    public static boolean setHistoricalEditReportDialogChartOptionsSection(JSONObject parameters, JSONObject chartDetails, JSONObject verifyParameters) throws Exception {
        // Everything below runs only when the dialog lists Chart Options and switching to it
        // succeeds. In that case chartOptionsFields is replaced by a new object, so chart options
        // recorded during create are replaced by those recorded here; when the view is absent the
        // old object stays.
        boolean testResult = true;

        //Chart Options Section
        if (ssmc.systemReporter.reports.editDialog.dialogMenu.containsMenuItem("Chart Options")) {
            boolean selectChart = SystemReporterHelper.selectItemFromDropdown(ssmc.systemReporter.reports.editDialog.dialogMenu, "Edit Report View", "Chart Options");
            if (selectChart) {
                Utility.log("Selecting web elements under Chart Options Section in Edit Report Dialog... ");

                //create json object for verification
                JSONObject chartOptionsFields = new JSONObject();
                verifyParameters.put("chartOptionsFields", chartOptionsFields);

                boolean metricForPlottingLabelExists = ssmc.systemReporter.reports.editDialog.chartOptionsSettings.objectCountLabel.exists(2);
                if (metricForPlottingLabelExists) {
                    // topBottom is set only when given, while groupBy and orderBy below are set
                    // whenever their controls exist.
                    if (parameters.has("topBottom")) {
                        testResult &= SystemReporterHelper.selectItemFromDropdown(ssmc.systemReporter.reports.editDialog.chartOptionsSettings.objectCountMenu, "topBottom", SystemReporterHelper.getParameter(parameters, "topBottom"));
                        String reportTopBottom = SystemReporterHelper.getParameter(parameters, "topBottom");

                        //put the selections into verificationhelper methods with json object for verification
                        SystemReporterHelper.putParameter(chartOptionsFields, "Objects count", reportTopBottom);
                    }
                } else {
                    if (parameters.has("topBottom")) {
                        testResult &= false;
                        Utility.warning("Wrong JSON key \"topBottom\" provided for this template....");
                    }
                }

                // compareBy, when given, is a nested object handed to setEditReportCompareBy,
                // which records its own expected values in the new chartOptionsFields.
                boolean compareByLabelExists = ssmc.systemReporter.reports.editDialog.chartOptionsSettings.compareByLabel.exists(2);
                if (compareByLabelExists) {
                    if (parameters.has("compareBy")) {
                        testResult &= ReportsHelper.setEditReportCompareBy(parameters.getJSONObject("compareBy"), chartOptionsFields);
                    }
                } else {
                    if (parameters.has("compareBy")) {
                        testResult &= false;
                        Utility.warning("Wrong JSON key \"compareBy\" provided for this template....");
                    }
                }

                boolean groupByLabelExists = ssmc.systemReporter.reports.editDialog.chartOptionsSettings.groupByLabel.exists(2);
                // groupBy is set through the checkbox group and recorded as "Group by".
                if (groupByLabelExists) {
                    testResult &= SystemReporterHelper.setCheckBoxGroup(ssmc.systemReporter.reports.editDialog.chartOptionsSettings.groupByCheckboxGroup, "groupBy", SystemReporterHelper.getParameter(parameters, "groupBy"));

                    //put the selections into verificationhelper methods with json object for verification
                    SystemReporterHelper.putParameter(chartOptionsFields, "Group by", SystemReporterHelper.getParameter(parameters, "groupBy"));
                } else {
                    if (parameters.has("groupBy")) {
                        testResult &= false;
                        Utility.warning("Wrong JSON key \"groupBy\" provided for this template....");
                    }
                }

                boolean orderByLabelExists = ssmc.systemReporter.reports.editDialog.chartOptionsSettings.orderByLabel.exists(2);
                if (orderByLabelExists) {
                    testResult &= SystemReporterHelper.selectItemFromDropdown(ssmc.systemReporter.reports.editDialog.chartOptionsSettings.orderByMenu, "orderBy", SystemReporterHelper.getParameter(parameters, "orderBy"));

                    // When the Remote stats radio is present, the expected Order by joins orderBy
                    // and orderByStatType with " - ", matching the create path; otherwise it is
                    // the orderBy text alone. The radio itself is set further down in this method.
                    boolean remoteStatsRadioButtonExists = ssmc.systemReporter.reports.editDialog.chartOptionsSettings.remoteStatsRadioButton.exists(2);
                    if (remoteStatsRadioButtonExists) {
                        //put the selections into verificationhelper methods with json object for verification
                        SystemReporterHelper.putParameter(chartOptionsFields, "Order by", SystemReporterHelper.getParameter(parameters, "orderBy") + " - " + SystemReporterHelper.getParameter(parameters, "orderByStatType"));
                    } else {
                        //put the selections into verificationhelper methods with json object for verification
                        SystemReporterHelper.putParameter(chartOptionsFields, "Order by", SystemReporterHelper.getParameter(parameters, "orderBy"));
                    }

                } else {
                    if (parameters.has("orderBy")) {
                        testResult &= false;
                        Utility.warning("Wrong JSON key \"orderBy\" provided for this template....");
                    }
                }

                // The I/O bounds, I/O types, access count, chart details, cumulative and separate
                // read/write values are set but, unlike create, not recorded in
                // chartOptionsFields, so edit verification does not expect them.
                boolean ioTimeLabelExists = ssmc.systemReporter.reports.editDialog.chartOptionsSettings.ioTimeLabel.exists(2);
                if (ioTimeLabelExists) {
                    testResult &= SystemReporterHelper.selectItemFromDropdown(ssmc.systemReporter.reports.editDialog.chartOptionsSettings.minIOTimeMenu, "IOTimeMin", SystemReporterHelper.getParameter(parameters, "IOTimeMin"));
                    testResult &= SystemReporterHelper.selectItemFromDropdown(ssmc.systemReporter.reports.editDialog.chartOptionsSettings.maxIOTimeMenu, "IOTimeMax", SystemReporterHelper.getParameter(parameters, "IOTimeMax"));
                } else {
                    if (parameters.has("IOTimeMin") || parameters.has("IOTimeMax")) {
                        testResult &= false;
                        Utility.warning("Wrong JSON key \"IOTimeMin\" provided for this template....");
                    }
                }

                boolean ioSizeLabelExists = ssmc.systemReporter.reports.editDialog.chartOptionsSettings.ioSizeLabel.exists(2);
                if (ioSizeLabelExists) {
                    testResult &= SystemReporterHelper.selectItemFromDropdown(ssmc.systemReporter.reports.editDialog.chartOptionsSettings.minIOSizeMenu, "IOSizeMin", SystemReporterHelper.getParameter(parameters, "IOSizeMin"));
                    testResult &= SystemReporterHelper.selectItemFromDropdown(ssmc.systemReporter.reports.editDialog.chartOptionsSettings.maxIOSizeMenu, "IOSizeMax", SystemReporterHelper.getParameter(parameters, "IOSizeMax"));
                } else {
                    if (parameters.has("IOSizeMin") || parameters.has("IOSizeMax")) {
                        testResult &= false;
                        Utility.warning("Wrong JSON key \"IOSizeMin\" provided for this template....");
                    }
                }

                boolean ioTypesLabelExists = ssmc.systemReporter.reports.editDialog.chartOptionsSettings.ioTypesLabel.exists(2);
                if (ioTypesLabelExists) {
                    testResult &= SystemReporterHelper.setCheckBoxGroup(ssmc.systemReporter.reports.editDialog.chartOptionsSettings.ioTypesCheckboxGroup, "IOTypes", SystemReporterHelper.getParameter(parameters, "IOTypes"));
                } else {
                    if (parameters.has("IOTypes") || parameters.has("IOTypes")) {
                        testResult &= false;
                        Utility.warning("Wrong JSON key \"IOTypes\" provided for this template....");
                    }
                }

                // Shown charts go through setShowChartOptions with the charts_details object and
                // the new chartOptionsFields, the same helper the create path uses.
                boolean showChartLabelExists = ssmc.systemReporter.reports.editDialog.chartOptionsSettings.showChartLabel.exists(2);
                if (showChartLabelExists) {
                    testResult &= ReportsHelper.setShowChartOptions(ssmc.systemReporter.reports.editDialog.chartOptionsSettings.showChartCheckboxGroup, SystemReporterHelper.getParameter(parameters, "showChart"), chartDetails, chartOptionsFields);
                } else {
                    if (parameters.has("showChart")) {
                        testResult &= false;
                        Utility.warning("Wrong JSON key \"showChart\" provided for this template....");
                    }
                }

                boolean accessCountLabelExists = ssmc.systemReporter.reports.editDialog.chartOptionsSettings.accessCountLabel.exists(2);
                if (accessCountLabelExists) {
                    testResult &= SystemReporterHelper.selectItemFromDropdown(ssmc.systemReporter.reports.editDialog.chartOptionsSettings.accessCountMenu, "accessCount", SystemReporterHelper.getParameter(parameters, "accessCount"));
                } else {
                    if (parameters.has("accessCount")) {
                        testResult &= false;
                        Utility.warning("Wrong JSON key \"accessCount\" provided for this template....");
                    }
                }

                // Chart details are chosen from their menu when the label exists; the value comes
                // from the edit parameters.
                boolean chartDetailsLabelExists = ssmc.systemReporter.reports.editDialog.chartOptionsSettings.chartDetailsLabel.exists(2);
                if (chartDetailsLabelExists) {
                    testResult &= SystemReporterHelper.selectItemFromDropdown(ssmc.systemReporter.reports.editDialog.chartOptionsSettings.chartDetailsMenu, "chartDetails", SystemReporterHelper.getParameter(parameters, "chartDetails"));
                } else {
                    if (parameters.has("chartDetails")) {
                        testResult &= false;
                        Utility.warning("Wrong JSON key \"chartDetails\" provided for this template....");
                    }
                }

                boolean cumulativeLabelExists = ssmc.systemReporter.reports.editDialog.chartOptionsSettings.cumulativeLabel.exists(2);
                if (cumulativeLabelExists) {
                    testResult &= SystemReporterHelper.setCheckBox(ssmc.systemReporter.reports.editDialog.chartOptionsSettings.cumulativeCheckbox, "cumulative", SystemReporterHelper.getParameter(parameters, "cumulative"));
                } else {
                    if (parameters.has("cumulative")) {
                        testResult &= false;
                        Utility.warning("Wrong JSON key \"cumulative\" provided for this template....");
                    }
                }

                boolean separateReadWriteLabelExists = ssmc.systemReporter.reports.editDialog.chartOptionsSettings.seperateReadWriteLabel.exists(2);
                if (separateReadWriteLabelExists) {
                    testResult &= SystemReporterHelper.setToggleButton(ssmc.systemReporter.reports.editDialog.chartOptionsSettings.seperateReadWriteToggle, ssmc.systemReporter.reports.editDialog.chartOptionsSettings.seperateReadWriteLabel.getText(), SystemReporterHelper.getParameter(parameters, "seperateReadWrite"));
                } else {
                    if (parameters.has("seperateReadWrite")) {
                        testResult &= false;
                        Utility.warning("Wrong JSON key \"seperateReadWrite\" provided for this template....");
                    }
                }

                // The Remote or Local stats radio is set after orderBy; the expected Order by text
                // above already assumed its value.
                boolean remoteStatsRadioButtonExists = ssmc.systemReporter.reports.editDialog.chartOptionsSettings.remoteStatsRadioButton.exists(2);
                if (remoteStatsRadioButtonExists) {
                    testResult &= SystemReporterHelper.setRadioButton(ssmc.systemReporter.reports.editDialog.chartOptionsSettings.remoteStatsRadioButton, ssmc.systemReporter.reports.editDialog.chartOptionsSettings.localStatsRadioButton, SystemReporterHelper.getParameter(parameters, "orderByStatType"), "orderByStatType");
                } else {
                    if (parameters.has("orderByStatType")) {
                        testResult &= false;
                        Utility.warning("Wrong JSON key \"orderByStatType\" provided for this template....");
                    }
                }

                boolean statTypeLabelExists = ssmc.systemReporter.reports.editDialog.chartOptionsSettings.statTypeLabel.exists(2);
                if (statTypeLabelExists) {
                    testResult &= SystemReporterHelper.setCheckBoxGroup(ssmc.systemReporter.reports.editDialog.chartOptionsSettings.statTypeCheckboxGroup, "statType", SystemReporterHelper.getParameter(parameters, "statType"));

                    //put the selections into verificationhelper methods with json object for verification
                    SystemReporterHelper.putParameter(chartOptionsFields, "Stat type", SystemReporterHelper.getParameter(parameters, "statType"));

                } else {
                    if (parameters.has("statType")) {
                        testResult &= false;
                        Utility.warning("Wrong JSON key \"statType\" provided for this template....");
                    }
                }
                Utility.log("");
            }
        }
        return testResult;
    }

	/**
	 * Fills the schedule part of the edit dialog, also used by createSimilarReport, in one of
	 * three ways: an Active schedule recorded in scheduleView.generalSection is edited in place;
	 * otherwise a given schedulepattern adds a new schedule through
	 * setNewEditReportDialogScheduleSection; otherwise scheduleFields is reset to dash
	 * placeholders. Returns the AND of the steps that report success.
	 */
	public static boolean setHistoricalEditReportDialogScheduleSection(JSONObject createParameters,JSONObject verifyParameters) throws Exception{

		boolean result = true;

		//Check if the report schedule is Active
		if(verifyParameters.has("scheduleView") && verifyParameters.getJSONObject("scheduleView").getJSONObject("generalSection").has("Status") && verifyParameters.getJSONObject("scheduleView").getJSONObject("generalSection").getString("Status").equals("Active")){
			JSONObject scheduleSectionVerify = verifyParameters.getJSONObject("scheduleView").getJSONObject("generalSection");
			// scheduleFields must already exist from the create step; the new schedule name is
			// written into it so that later checks of scheduleFields see the edited name.
			JSONObject scheduleFields = SystemReporterHelper.getJSONObject(verifyParameters, "scheduleFields");

			//Navigate to the "Schedule" tab
			result &= SystemReporterHelper.selectItemFromDropdown(ssmc.systemReporter.reports.editDialog.dialogMenu, "Create Report View", "Schedule");

			//Schedule Name
			if (createParameters.has("schedulename")){
				// The exists(2) probe only waits for the name field; the name is recorded in both
				// verification objects before it is typed.
				ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.scheduleNameTextField.exists(2);
				SystemReporterHelper.putParameter(scheduleSectionVerify, "Name", SystemReporterHelper.getParameter(createParameters, "schedulename"));
				SystemReporterHelper.putParameter(scheduleFields, "Name", SystemReporterHelper.getParameter(createParameters, "schedulename"));
				result &= SystemReporterHelper.setTextToTextField(ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.scheduleNameTextField, "schedulename", SystemReporterHelper.getParameter(createParameters,"schedulename"));
			}

			//Set Up Recurrence          
			if (createParameters.has("setNewRecurrence") && createParameters.getString("setNewRecurrence").equals("Enabled")) {
				String scheduleemial=SystemReporterHelper.getParameter(createParameters, "setNewRecurrence");
				if (scheduleemial.equalsIgnoreCase("Enabled")) {
					result &= SystemReporterHelper.toggleButtonOn(ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.setNewRecurrenceToggle,ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.setNewRecurrencelable.getText());
				}


				//Schedule Pattern
				if (createParameters.has("schedulepattern")) {
					ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.schedulePatternMenu.exists(2);
					result &= SystemReporterHelper.selectItemFromDropdown(ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.schedulePatternMenu, "schedulepattern", SystemReporterHelper.getParameter(createParameters, "schedulepattern"));

					if (createParameters.has("Startingat")){
						// The starting time branches mirror the create path, with one difference:
						// Daily on Firefox uses setScheduleCustomTimeFromCalender here rather than
						// setCustomTimeScheduleFromCalander.
						if(createParameters.getString("schedulepattern").equals("Hourly")){
							result &= SystemReporterHelper.setTextToTextField(ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.startingAthourly, "Startingat", SystemReporterHelper.getParameter(createParameters, "Startingat"));
						}
						else if(createParameters.getString("schedulepattern").equals("Daily")){
							if(Globals.browser.isFirefox()){
								ReportsHelper.setScheduleCustomTimeFromCalender(ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.startingAtdaily, ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.startingAtDatePopup, "Startingat", SystemReporterHelper.getParameter(createParameters, "Startingat"));
							}
							else
							{
								ReportsHelper.setCustomTimeSchedule(ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.startingAtdaily, ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.startingAtdailyLabel.getText(), SystemReporterHelper.getParameter(createParameters, "Startingat"));
							}
						}
						else if(createParameters.getString("schedulepattern").equals("Once later")){
							if(Globals.browser.isFirefox()){
								ReportsHelper.setScheduleCustomTimeFromCalender(ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.startingAt, ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.startingAtDatePopup, "Startingat", SystemReporterHelper.getParameter(createParameters, "Startingat"));
							}
							else
							{
								ReportsHelper.setCustomTime(ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.startingAt, ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.startingAtLabel.getText(), SystemReporterHelper.getParameter(createParameters, "Startingat"));
							}
						}
						else if(createParameters.getString("schedulepattern").equals("Weekly")){
							if(createParameters.has("runEvery")){
								result &= SystemReporterHelper.selectItemFromDropdown(ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.runEveryWeeklyMenu, "runEvery", SystemReporterHelper.getParameter(createParameters, "runEvery"));
							}
							if(Globals.browser.isFirefox()){
								ReportsHelper.setCustomTimeScheduleFromCalander(ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.startingAtweekly, ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.startingAtDatePopup, SystemReporterHelper.getParameter(createParameters, "Startingat"));
							}
							else
							{
								ReportsHelper.setCustomTimeSchedule(ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.startingAtweekly, ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.startingAtweeklyLabel.getText(), SystemReporterHelper.getParameter(createParameters, "Startingat"));
							}
						}
						// Advanced is checked after the pattern chain, as in create; its routine
						// values are matched by exact text.
						if(createParameters.getString("schedulepattern").equals("Advanced")){

							if (createParameters.has("routine")){
								if(createParameters.getString("routine").equals("Multiple Daily")){
									result &= SystemReporterHelper.selectRadioButton(ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.multipleDailyRadioButton,ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.multipleDailyRadioButton.getText());

									if(createParameters.has("runEvery")){
										result &= SystemReporterHelper.selectItemFromDropdown(ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.runEverydailyMenu, "runEvery", SystemReporterHelper.getParameter(createParameters, "runEvery"));
									}
									result &= SystemReporterHelper.setTextToTextField(ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.startingAthourly, "Startingat", SystemReporterHelper.getParameter(createParameters, "Startingat"));

									if(createParameters.has("days")){
										String days = createParameters.getString("days");
										result &= SystemReporterHelper.setCheckBoxGroup(ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.dyasCheckboxGroup,"Days", days);
									}

									if (createParameters.has("during")){
										if(createParameters.getString("during").equals("Working Hours")){
											result &= 	SystemReporterHelper.selectRadioButton(ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.workingHoursRadioButton,ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.workingHoursRadioButton.getText());
										}
										else if(createParameters.getString("during").equals("Non-Working Hours")){
											result &=  SystemReporterHelper.selectRadioButton(ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.nonWorkingHoursRadioButton,ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.nonWorkingHoursRadioButton.getText());
										}
										else {
											Utility.log("setting Up default value as 24-Hours");
											result &=  SystemReporterHelper.selectRadioButton(ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.hours24RadioButton,ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.hours24RadioButton.getText());
										}
									}
								}
								else if (createParameters.getString("routine").equals("Monthly")){
									// Monthly selects its radio, then the recur-every menu when
									// given, then the daily starting time through the browser
									// split.
									result &= SystemReporterHelper.selectRadioButton(ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.multipleMonthlyRadioButton,ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.multipleMonthlyRadioButton.getText());
									if(createParameters.has("recurEvery")){
										result &= SystemReporterHelper.selectItemFromDropdown(ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.recurEveryMenu, "recurEvery", SystemReporterHelper.getParameter(createParameters, "recurEvery"));
									}

									if(Globals.browser.isFirefox()){
										ReportsHelper.setCustomTimeScheduleFromCalander(ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.startingAtdaily, ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.startingAtDatePopup, SystemReporterHelper.getParameter(createParameters, "Startingat"));
									}
									else
									{
										ReportsHelper.setCustomTimeSchedule(ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.startingAtdaily, ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.startingAtdailyLabel.getText(), SystemReporterHelper.getParameter(createParameters, "Startingat"));
									}
								}
								else {
									// Any routine other than Multiple Daily and Monthly is handled
									// as a single daily routine with only days and the starting
									// time.
									Utility.log("Setting Up default routine Single Daily");
									if(createParameters.has("days")){
										String days = createParameters.getString("days");
										result &= SystemReporterHelper.setCheckBoxGroup(ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.dyasCheckboxGroup,"Days", days);
									}
									if(Globals.browser.isFirefox()){
										ReportsHelper.setCustomTimeScheduleFromCalander(ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.startingAtdaily, ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.startingAtDatePopup, SystemReporterHelper.getParameter(createParameters, "Startingat"));
									}
									else
									{
										ReportsHelper.setCustomTimeSchedule(ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.startingAtdaily, ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.startingAtdailyLabel.getText(), SystemReporterHelper.getParameter(createParameters, "Startingat"));
									}
								}
							}
						}
						else{
							Utility.log("input is not valid");
						}
					}

					//Schedule email 

					if (createParameters.has("Scheduleemail")){
						// Unlike create, a value other than Enabled actively turns the email
						// toggle off; both cases record the value as the expected Schedule email.
						String scheduleEmail=SystemReporterHelper.getParameter(createParameters, "Scheduleemail");
						if(scheduleEmail.equalsIgnoreCase("Enabled")){
							SystemReporterHelper.putParameter(scheduleSectionVerify, "Schedule email",SystemReporterHelper.getParameter(createParameters, "Scheduleemail"));
							result &= SystemReporterHelper.toggleButtonOn(ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.scheduleEmailToggle,ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.scheduleEmaillable.getText());
						}
						else{
							SystemReporterHelper.putParameter(scheduleSectionVerify, "Schedule email",SystemReporterHelper.getParameter(createParameters, "Scheduleemail"));
							result &= SystemReporterHelper.toggleButtonOff(ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.scheduleEmailToggle,ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.scheduleEmaillable.getText());
						}
					}
				}
			}
		} 
			//Edit Report- Schedule pattern exists values
			else if(createParameters.has("schedulepattern")){
				Utility.log("Setting Up Schedule Pattern");
				// A schedule added during edit is expected to show type System Reporter and status
				// Active; these are recorded before the helper fills the rest, and
				// scheduleView.generalSection must exist or getJSONObject throws.
				JSONObject scheduleSectionVerify = verifyParameters.getJSONObject("scheduleView").getJSONObject("generalSection");
				SystemReporterHelper.putParameter(scheduleSectionVerify, "Type", "System Reporter");
				SystemReporterHelper.putParameter(scheduleSectionVerify, "Status", "Active");
				result &= setNewEditReportDialogScheduleSection(createParameters, verifyParameters);
			}
			else {
				//If the Report Schedule is not Active, it doesn't set any parameters.
				//The expected schedule name and status are filled with a dash
				String blankCharacter =  "\u2014";
				// A new object stored under "scheduleFields" receives the expected Name and Status.
				JSONObject scheduleSection=new JSONObject();
				// With no active schedule and none requested, scheduleFields is replaced with dash
				// placeholders for Name and Status, just as createReport does for a report created
				// without a schedule.
				verifyParameters.put("scheduleFields", scheduleSection);
				SystemReporterHelper.putParameter(scheduleSection, "Name", blankCharacter);
				SystemReporterHelper.putParameter(scheduleSection, "Status", blankCharacter);

			}			

			Utility.log("");
			return result;
			}

    /**
     * Adds a new schedule from the edit dialog with the same steps as the create schedule setter,
     * but on the edit dialog's controls; Once later always types the time through setCustomTime,
     * whatever the browser. Requires templateName and schedulepattern in createParameters and
     * scheduleView.generalSection in verifyParameters.
     */
    private static boolean setNewEditReportDialogScheduleSection(JSONObject createParameters,
            JSONObject verifyParameters) throws Exception {
        boolean testResult = true;
        // generalSection is updated in place, while scheduleFields is replaced by a new object, so
        // earlier expected schedule values survive only in generalSection.
        JSONObject scheduleSectionVerify = verifyParameters
                .getJSONObject("scheduleView").getJSONObject("generalSection");

        JSONObject scheduleSection = new JSONObject();
        verifyParameters.put("scheduleFields", scheduleSection);
        // scheduleSection is stored under "scheduleFields", so Status is written there.
        SystemReporterHelper.putParameter(scheduleSection, "Status", "Active");

        // templateName must be present in the edit or create-similar parameters too, since
        // getString throws JSONException without it.
        String templateName = createParameters.getString("templateName");

        SystemReporterHelper.putParameter(scheduleSectionVerify, "System",
                SystemReporterHelper.getParameter(verifyParameters, "System"));
        JSONObject scheduleReportcommands = SystemReporterHelper
                .parseJSON(SystemReporterHelper.class
                        .getResourceAsStream("../../data/systemreporter/reports/CommonCommands.json"),
                        "ScheduleReportcommands");

        SystemReporterHelper.putParameter(scheduleSectionVerify, "Command",
                SystemReporterHelper.getParameter(scheduleReportcommands, templateName));

        // The Schedule view is opened through the edit dialog menu by its "Create Report View"
        // label before the pattern menu is probed.
        testResult &= SystemReporterHelper.selectItemFromDropdown(
                SSMCGlobals.ssmc.systemReporter.reports.editDialog.dialogMenu,
                "Create Report View", "Schedule");
        SSMCGlobals.ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.schedulePatternMenu
                .exists(2);
        testResult &= SystemReporterHelper
                .selectItemFromDropdown(
                        SSMCGlobals.ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.schedulePatternMenu,
                        "schedulepattern",
                        SystemReporterHelper.getParameter(createParameters, "schedulepattern"));

        SSMCGlobals.ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.scheduleNameTextField
                .exists(2);
        // The schedule name is recorded before typing, so the expected value holds even when the
        // text field step fails.
        SystemReporterHelper.putParameter(scheduleSectionVerify, "Name",
                SystemReporterHelper.getParameter(createParameters, "schedulename"));

        // Lands in scheduleFields, while the previous line writes to generalSection.
        SystemReporterHelper.putParameter(scheduleSection, "Name",
                SystemReporterHelper.getParameter(createParameters, "schedulename"));
        testResult &= SystemReporterHelper.setTextToTextField(
                SSMCGlobals.ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.scheduleNameTextField,
                "schedulename",
                SystemReporterHelper.getParameter(createParameters, "schedulename"));

        if (createParameters.has("Startingat")) {
            if (createParameters.getString("schedulepattern").equals("Hourly")) {
                testResult &= SystemReporterHelper
                        .setTextToTextField(
                                SSMCGlobals.ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.startingAthourly,
                                "Startingat",
                                SystemReporterHelper.getParameter(createParameters,
                                        "Startingat"));
            } else if (createParameters.getString("schedulepattern").equals("Daily")) {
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
                // Once later has no Firefox branch here; the time is always typed into the
                // startingAt field.
                ReportsHelper
                        .setCustomTime(
                                SSMCGlobals.ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.startingAt,
                                SSMCGlobals.ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.startingAtLabel
                                        .getText(),
                                SystemReporterHelper.getParameter(createParameters,
                                        "Startingat"));

            } else if (createParameters
                    .getString("schedulepattern").equals("Weekly")) {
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

            // Advanced routines follow the create path exactly: Multiple Daily, Monthly, or a
            // single daily default for any other routine value.
            if (createParameters.getString("schedulepattern").equals("Advanced")) {
                if (createParameters.has("routine")) {
                    if (createParameters.getString("routine")
                            .equals("Multiple Daily")) {
                        testResult &= SystemReporterHelper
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

                        testResult &= SystemReporterHelper
                                .setTextToTextField(
                                        SSMCGlobals.ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.startingAthourly,
                                        "Startingat",
                                        SystemReporterHelper.getParameter(createParameters,
                                                "Startingat"));

                        if (createParameters.has("days")) {
                            String days = createParameters.getString("days");
                            testResult &= SystemReporterHelper
                                    .setCheckBoxGroup(
                                            SSMCGlobals.ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.dyasCheckboxGroup,
                                            "Days", days);
                        }

                        if (createParameters.has("during")) {
                            if (createParameters.getString("during").equals(
                                    "Working Hours")) {
                                testResult &= SystemReporterHelper
                                        .selectRadioButton(
                                                SSMCGlobals.ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.workingHoursRadioButton,
                                                SSMCGlobals.ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.workingHoursRadioButton
                                                        .getText());
                            } else if (createParameters.getString("during").equals(
                                    "Non-Working Hours")) {
                                testResult &= SystemReporterHelper
                                        .selectRadioButton(
                                                SSMCGlobals.ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.nonWorkingHoursRadioButton,
                                                SSMCGlobals.ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.nonWorkingHoursRadioButton
                                                        .getText());
                            } else {
                                Utility.log("setting Up default value as 24-Hours");
                                testResult &= SystemReporterHelper
                                        .selectRadioButton(
                                                SSMCGlobals.ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.hours24RadioButton,
                                                SSMCGlobals.ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.hours24RadioButton
                                                        .getText());
                            }
                        }

                    } else if (createParameters.getString("routine").equals(
                            "Monthly")) {
                        testResult &= SystemReporterHelper
                                .selectRadioButton(
                                        SSMCGlobals.ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.multipleMonthlyRadioButton,
                                        SSMCGlobals.ssmc.systemReporter.reports.editDialog.scheduleOptionsSettings.multipleMonthlyRadioButton
                                                .getText());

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

        if (createParameters.has("Scheduleemail")) {
            String scheduleemial = SystemReporterHelper.getParameter(createParameters,
                    "Scheduleemail");
            // An Enabled value turns the email toggle on; any other value is only recorded and the
            // toggle is left as it is, matching the create path rather than the in-place edit
            // above.
            if (scheduleemial.equalsIgnoreCase("Enabled")) {
                SystemReporterHelper.putParameter(scheduleSectionVerify, "Schedule email",
                        SystemReporterHelper.getParameter(createParameters,
                                "Scheduleemail"));
                testResult &= SystemReporterHelper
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
     * An empty table fails with an AssertionError. Exceptions are logged, and the method then
     * returns false.
     */
    public static boolean addObjectsforHistoricalEditReport(String addObjectCount) throws Exception {

        boolean testResult = true;

        try {

            // A null count fails with AssertionError, which the catch below does not stop, so it
            // ends the calling test.
            Assert.assertNotNull("Object count is null!!!", addObjectCount);

            // parseInt throws NumberFormatException for text such as "5 " or "five"; it is caught
            // below, logged, and makes the method return false before any UI step runs.
            int numberOfObjectsToBeSelected = Integer.parseInt(addObjectCount);

            TestHelper.sleep(5L, TimeUnit.SECONDS);

            // The Objects view table and its Add button are each waited on for up to 20 before the
            // Add Objects dialog is opened.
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

            // The Add Objects dialog's own table must appear within 20 after the click, or the
            // assertion ends the test.
            boolean addObjectsDialogTableExists = SSMCGlobals.ssmc.systemReporter.reports.addObjectDialog.table
                    .exists(20);

            // if the objects table in the add objects dialog is missing, then throw assertion error and fail
            Assert.assertTrue(
                    "**** FAILURE: Objects table in the add objects dialog is missing. Failing the test case.",
                    addObjectsDialogTableExists);

            int totalNumberOfObjects = SSMCGlobals.ssmc.systemReporter.reports.addObjectDialog.table
                    .getRowCount();

            // The empty-table assertion raises an AssertionError, which the catch for Exception
            // below does not stop, so an empty Add Objects dialog ends the calling test rather
            // than returning false.
            if (totalNumberOfObjects == 0) {

                Assert.assertTrue(
                        "**** FAILURE: There are no Objects to select under Add Object dialog.",
                        false);

            } else if (numberOfObjectsToBeSelected > totalNumberOfObjects) {

                // Example: objectCount "5" with three rows gives three selections; a count of zero
                // or below selects nothing and leaves the Add Objects dialog open with no button
                // pressed.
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

            // Row 1 is selected on every pass; Add more follows each row except the last, where
            // Add is clicked instead. With three objects the sequence is row 1, Add more, row 1,
            // Add more, row 1, Add.
            for (int i = 0; i < numberOfObjectsToBeSelected; i++) {

                SSMCGlobals.ssmc.systemReporter.reports.addObjectDialog.table.selectRow(1);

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

            // Only Exception reaches here. The failure is logged, and the method returns false.
            Utility.log("ERROR : Failed to add objects");
            SSMCConsoleHelper.printStackTrace(ex);
            testResult = false;

        }

        return testResult;

    }

    /**
     * Same flow as addObjectsforHistoricalEditReport, but reads objectCount and objectSearch from
     * the JSON and filters the Add Objects table by the search text before counting, so the cap
     * and the rows picked apply to the filtered list.
     */
    public static boolean addSearchObjectsforHistoricalEditReport(JSONObject parameters)
            throws Exception {

        boolean testResult = true;
        String addObjectCount = null;
        String objectSearch = null;

        // getParameter supplies both values; an absent objectCount fails the not-null assertion
        // below, while an absent objectSearch only skips the filtering.
        addObjectCount = SystemReporterHelper.getParameter(parameters, "objectCount");
        objectSearch = SystemReporterHelper.getParameter(parameters, "objectSearch");

        try {

            Assert.assertNotNull("Object count is null!!!", addObjectCount);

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

            // An empty or absent search text skips filtering; the three-second sleep lets the
            // filtered table refresh before its rows are counted.
            if (objectSearch != null && !objectSearch.isEmpty()) {

                Utility.log("Searching \"" + objectSearch + "\" in the Add objects search pannel");
                SSMCGlobals.ssmc.systemReporter.reports.addObjectDialog.editSearchBar
                        .setText(objectSearch);
                TestHelper.sleep(3L, TimeUnit.SECONDS);

            }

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

                numberOfObjectsToBeSelected = totalNumberOfObjects;

            }

            Utility.log("Selecting \"" + numberOfObjectsToBeSelected
                    + "\" objects under Add Objects dialog....");

            // As in the unfiltered version, row 1 is picked each time, Add more follows every row
            // but the last, and Add closes the sequence.
            for (int i = 0; i < numberOfObjectsToBeSelected; i++) {

                SSMCGlobals.ssmc.systemReporter.reports.addObjectDialog.table.selectRow(1);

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

            // Only Exception reaches here. The failure is logged, and the method returns false.
            Utility.log("ERROR : Failed to add objects");
            SSMCConsoleHelper.printStackTrace(ex);
            testResult = false;

        }

        return testResult;

    }

    /**
     * Adds objects by rule through the edit dialog's Add Rules dialog. Keys of the Multimap are
     * rule names chosen from the rule menu and their values pick rows: a single null value selects
     * every row, a value such as "Count:3" selects that many rows one at a time, and other values
     * select rows by their text. Once all rules are processed the dialog is closed with Cancel.
     */
    public static boolean addObjectrulesforHistoricalEditReport(Multimap<String, String> parameters) throws Exception {

        boolean testResult = true;

        // An empty rule map fails at once with an AssertionError, before any wait or click.
        if (parameters.isEmpty()) {
            Assert.assertTrue("**** FAILURE: Add object rules input parameters not found!!.", false);
        }



        // give the object rules table time to load
        TestHelper.sleep(5L, TimeUnit.SECONDS);
        // After a fixed five-second wait the rules table of the Objects view must appear within
        // 20, then the Add Rules dialog is opened with its own table and rule menu checked.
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

                // waitForLoaded comes first so that the table reflects the rule just chosen before
                // it is probed and counted.
                SSMCGlobals.ssmc.systemReporter.reports.addRulesDialog.table.waitForLoaded();
                boolean addRulesTableExists = SSMCGlobals.ssmc.systemReporter.reports.addRulesDialog.table.exists(20);
                Assert.assertTrue(
                        "**** FAILURE: Required table doesn't exists in Add Rules dialog..!!",
                        addRulesTableExists);


                // A rule whose table shows no rows fails the result and is skipped, and the loop
                // goes on with the next rule.
                int rows = SSMCGlobals.ssmc.systemReporter.reports.addRulesDialog.table.getRowCount();
                if (rows == 0) {
                    testResult &= false;
                    Utility.fail("There are no values shown in Add rules table for the rule name \"" + ruleName + "\"");
                } else {

                    // Collection.toString renders a single null value as "[null]", which selects
                    // every row of the rule; the table contents are printed first so the log shows
                    // what was added.
                    if (parameters.get(ruleName).toString().equals("[null]")) {
                        Utility.log("Below are the Rule values that are showing in UI for rule name ->  \"" + ruleName + "\"");
                        ArrayList<String[]> uiValues = SSMCGlobals.ssmc.systemReporter.reports.addRulesDialog.table.getAllRows();
                        for (String[] array : uiValues) {
                            System.out.println(Arrays.toString(array));
                        }
                        Utility.log("Selecting all values/objects for the rule name ->  \"" + ruleName + "\" since rule value is not available in the parameter");
                        // The row indexes are 1-based, so three rows give the array {1, 2, 3}, all
                        // added by one Add more click.
                        int a[] = new int[rows];
                        for (int i = 1; i <= rows; i++) {
                            a[i - 1] = i;
                        }
                        SSMCGlobals.ssmc.systemReporter.reports.addRulesDialog.table.selectMultipleRows(a, 1);
                        SystemReporterHelper.clickButton(SSMCGlobals.ssmc.systemReporter.reports.addRulesDialog.addMoreButton,
                                SSMCGlobals.ssmc.systemReporter.reports.addRulesDialog.addMoreButton.getExpectedLabel());

                    } else if (parameters.get(ruleName).toString().contains("Count:")) {

                        // removing the special characters like [] and ":"
                        String objectCount = parameters.get(ruleName).toString().replaceAll("[\\[\\]Count:]", "");
                        int numberOfObjectsToBeSelected = Integer.parseInt(objectCount);

                        Utility.log("Selecting \"" + numberOfObjectsToBeSelected + "\" objects under Add Rules dialog....");

                        // Each pass selects whatever is row 1 at that moment and clicks Add more;
                        // the count is taken as given and is not compared with the number of rows.
                        for (int i = 0; i < numberOfObjectsToBeSelected; i++) {
                            SSMCGlobals.ssmc.systemReporter.reports.addRulesDialog.table.selectRow(1);
                            SystemReporterHelper.clickButton(SSMCGlobals.ssmc.systemReporter.reports.addRulesDialog.addMoreButton,
                                    SSMCGlobals.ssmc.systemReporter.reports.addRulesDialog.addMoreButton.getExpectedLabel());
                        }
                    } else {
                        // Any other values are looked up one by one by their text in the value
                        // column.
                        Collection<String> values = parameters.get(ruleName);
                        for (String value : values) {
                            Utility.log("Selecting  value \"" + value + "\" under Add Rules table");

                            // the Add rules dialog table may have an extra "Select System" checkbox column,
                            // which shifts the column that holds the values
                            int colIndex = 0;
                            // The value column is 2 when the Select System label is present and 1
                            // otherwise; the probe runs again for every value.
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
                                // A value missing from the table fails the result, but the loop
                                // goes on with the remaining values and rules.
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
        // Cancel closes the Add Rules dialog once every rule has been processed, including after
        // failures.
        SystemReporterHelper.clickButton(SSMCGlobals.ssmc.systemReporter.reports.addRulesDialog.cancelButton,
                SSMCGlobals.ssmc.systemReporter.reports.addRulesDialog.cancelButton.getExpectedLabel());
        return testResult;
    }

    /**
     * Flips a report's access type: reads the current value from the Summary view, picks the
     * opposite action, selects the report row, runs the action with its two confirmation clicks,
     * then checks the activity and the new Summary value. Any value other than Private, including
     * an empty one, is treated as public and made private.
     */
    public static boolean modifyAccessType(String reportName, String systemName)
            throws Exception {
        boolean testResult = true;

        // selecting summary details
        testResult &= SystemReporterHelper.selectItemFromDropdown(
                SSMCGlobals.ssmc.systemReporter.reports.detailsViewMenu, "Report View", "Summary");
        // The current value is read before the row is searched and selected, so it comes from
        // whichever report the details pane shows when the method is called.
        String existingValue = SSMCGlobals.ssmc.systemReporter.reports.summaryviewDetails.generalFieldSet.getValue("Access type");
        String accessTypeAction;
        String expectedAccessType;

        // equalsIgnoreCase with the literal first means a null value does not throw and simply
        // counts as not Private.
        if ("Private".equalsIgnoreCase(existingValue)) {
            accessTypeAction = "Make public";
            expectedAccessType = "Public";
        } else {
            accessTypeAction = "Make private";
            expectedAccessType = "Private";
        }
        // For report R1 going from Private to Public the expected title is "Updating (R1) report
        // access type to public"; the target value is lower-cased for the title only.
        String expectedActivityTitle = "Updating (" + reportName
                + ") report access type to " + expectedAccessType.toLowerCase();
        String expectedStatus = "hp-status-ok";


        // Navigation happens only when the Reports tab is not showing, and comes after the Summary
        // read above.
        if (!SSMCGlobals.ssmc.systemReporter.reports.isAvailable(3)) {
            SSMCGlobals.ssmc.systemReporter.reports.navigateTo();
        }

        // verify the master table (reports) is showing or not
        boolean isTableExists = SSMCGlobals.ssmc.systemReporter.reports.table.isDisplayed();
        // Unlike the create and edit flows, a missing table returns false after reporting the
        // failure instead of throwing.
        if (!isTableExists) {
            Utility.fail("System Reporter reports table is not displayed in UI!!");
            return false;
        }

        SSMCGlobals.ssmc.searchPane.search(reportName, true);

        // The lookup matches name and system together; when it fails nothing is changed and the
        // method returns false.
        if (SystemReporterHelper.isItemExistsInTable(SSMCGlobals.ssmc.systemReporter.reports.table, reportName, systemName)) {
            Utility.log("Updating access type of report \"" + reportName + "\" with system Name \"" + systemName + "\"" + " from " + existingValue + " to " + expectedAccessType);
            if (!ReportsHelper.isReportNameSelectedInMasterTable(reportName)) {
                SSMCGlobals.ssmc.systemReporter.reports.table.selectItemInaRow(reportName, "Name", systemName, "System");
            }


            // Selection is checked again after the click, so the action below cannot run against
            // some other selected row.
            if (!ReportsHelper.isReportNameSelectedInMasterTable(reportName)) {
                Utility.fail("Unable to select the report -> \"" + reportName + "under report listing table");
                return false;
            }

            // The action menu item must carry the exact text chosen above, "Make public" or "Make
            // private".
            if (!SSMCGlobals.ssmc.systemReporter.reports.actionsMenu.containsMenuItem(accessTypeAction)) {
                Utility.fail("\"" + accessTypeAction + "\" item is not displayed under Reports Action menu in UI");
                return false;
            }

            SSMCGlobals.ssmc.systemReporter.reports.actionsMenu.selectItem(accessTypeAction);

            // The branch follows the value read at the start: public uses the Make public button
            // and then its confirm button, private the Make private pair.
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

            // The Summary value is read again without switching views, so it relies on the Summary
            // view chosen at the start still being shown.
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

    /**
     * Deletes a report by name and system: filters the table, selects the row, runs Delete with
     * its two confirmation clicks, checks the activity, then waits up to 20 for the row to
     * disappear. The search box is cleared afterwards so later steps see the full table.
     */
    public static boolean deleteReport(String reportName, String systemName)
            throws Exception {
        boolean testResult = true;

        // For report R1 the expected activity title is "Delete report (R1)".
        String expectedActivityTitle = "Delete report (" + reportName
                + ")";
        String expectedStatus = "hp-status-ok";


        if (!SSMCGlobals.ssmc.systemReporter.reports.isAvailable(3)) {
            SSMCGlobals.ssmc.systemReporter.reports.navigateTo();
        }

        // verify the master table (reports) is showing or not
        boolean isTableExists = SSMCGlobals.ssmc.systemReporter.reports.table.isDisplayed();
        // As in modifyAccessType, a missing table is reported and returns false without throwing.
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


            // Selection is checked again after the click so that Delete cannot act on a different
            // selected row.
            if (!ReportsHelper.isReportNameSelectedInMasterTable(reportName)) {
                Utility.fail("Unable to select the report -> \"" + reportName + "under report listing table");
                return false;
            }

            if (!SSMCGlobals.ssmc.systemReporter.reports.actionsMenu.containsMenuItem("Delete")) {
                Utility.fail("\"Delete\" item is not displayed under Reports Action menu in UI");
                return false;
            }

            // Delete opens a dialog that needs two clicks, the Delete button and then the Yes
            // confirmation, in that order.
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


            // The table is searched again only after a successful activity, so the disappearance
            // check below runs on a fresh filter in that case and on the current one otherwise.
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
            // The search is cleared only on this branch; when the report was not found the filter
            // from the search above stays in place.
            SSMCGlobals.ssmc.searchPane.clearText();
        } else {
            Utility.fail("Report name \"" + reportName + "\" is not available under Reports master table ");
            testResult = false;
        }
        return testResult;

    }

    /**
     * Copies an existing report through Create similar: selects the row named by report_name_edit,
     * fills the copy through the edit-dialog section setters, presses OK, then checks the activity
     * and the table under the new name, ending on the Charts view. Reads "createSimilar" and
     * "charts_details" from parameters; the component and PDF sections are not touched.
     */
    public static boolean createSimilarReport(JSONObject parameters,
                                              JSONObject verifyParameters) throws Exception {


        boolean testResult = true;
        Utility.log("");
        Utility.log("### Starting create similar Report ###");


        // Building different JSON objects retrieved from the input json string
        JSONObject createSimilarParameters = SystemReporterHelper.getJSONObject(parameters, "createSimilar");
        JSONObject chartDetails = SystemReporterHelper.getJSONObject(parameters, "charts_details");

        String reportName = SystemReporterHelper.getParameter(createSimilarParameters, "reportName");
        // The source report name comes from the top level of parameters under report_name_edit,
        // not from verifyParameters as in editHistoricalReport.
        String reportNameToBeEdited = SystemReporterHelper.getParameter(parameters, "report_name_edit");
        String systemName = SystemReporterHelper.getParameter(verifyParameters, "System");

        // Without a new name the copy is expected under the source name, so the activity title and
        // the table lookup use that name.
        if (null == reportName) {
            Utility.log("New Report Name is not found under Create Similar Parameters, hence using the existing report name");
            reportName = reportNameToBeEdited;
        }


        String expectedActivityTitle = "Create report (" + reportName
                + ")";
        String expectedStatus = "hp-status-ok";


        // A missing report_name_edit ends the flow here, before any navigation.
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
            // The source row is selected by Name and System unless it is already selected, since
            // Create similar acts on the selected row.
            SSMCGlobals.ssmc.systemReporter.reports.table.selectItemInaRow(
                    reportNameToBeEdited,
                    "Name",
                    SystemReporterHelper.getParameter(verifyParameters, "System"),
                    "System");
        }


        // verify Create similar is available under Action menu

        boolean createSimilarExists = SSMCGlobals.ssmc.systemReporter.reports.actionsMenu
                .containsMenuItem("Create similar");

        // Create similar must be listed in the Actions menu; its absence ends the flow through an
        // AssertionError.
        Assert.assertTrue("**** FAILURE: Create Similar link is missing from Actions drop-down", createSimilarExists);


        Utility.log("Clicking on Create Similar action from Actions drop-down");

        // Click on Create Similar link from Actions drop-down
        SSMCGlobals.ssmc.systemReporter.reports.actionsMenu.selectItem("Create similar");


        // Wait for Create Similar Report Dialog to load
        Boolean createSimilarReportDialogExists = SSMCGlobals.ssmc.systemReporter.reports.createSimilarDialog.isAvailable(20);

        Assert.assertTrue(
                "**** FAILURE: Create Similar Report dialog doesn't exist on UI!!",
                createSimilarReportDialogExists);


        // The copy dialog's readiness is checked through the edit dialog's name field; the section
        // setters and the OK, Cancel and status controls used below also belong to the edit
        // dialog, while only the open and close checks use createSimilarDialog.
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
        // The schedule setter runs last, so an active schedule on the source report is edited in
        // place and otherwise a schedule pattern in createSimilar adds one.
        testResult &= setHistoricalEditReportDialogScheduleSection(
                createSimilarParameters, verifyParameters);

        SystemReporterHelper.clickButton(SSMCGlobals.ssmc.systemReporter.reports.editDialog.okButton,
                SSMCGlobals.ssmc.systemReporter.reports.editDialog.okButton.getExpectedLabel());


        Utility.log("Waiting for the Create Similar Report dialog to disappear");
        // wait for dialog to disappear
        boolean createSimilarDialogClosed = SSMCGlobals.ssmc.systemReporter.reports.createSimilarDialog.waitForDialogClose();

        // As in the other flows, the status text and a screenshot are taken while the dialog is
        // open, Cancel clears it, and the assertion then ends the flow.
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

        // The search uses the new name, which equals the source name when none was given.
        if (createSimilarDialogClosed) {
            SSMCGlobals.ssmc.searchPane.search(reportName, true);
        }
        // The copy must be found under its name on the same system, or an AssertionError ends the
        // flow.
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
        TestHelper.sleep(2L, TimeUnit.SECONDS);


        return testResult;

    }

    /* Method to expand the reports table and select the report matching the given column values */
    public static void customReportSearch(String firstItemName, String firstColumnName, String secondItemName, String secondColumnName) {
        // Opens the Reports tab if needed, expands the reports table, waits a fixed three seconds,
        // then selects the row whose two named columns hold the two given values. Nothing is
        // returned; the only checked failure is the screen assertion.
        if (!SSMCGlobals.ssmc.systemReporter.reports.isAvailable(3)) {
            Utility.log("Navigating to System Reporter -> Reports Tab");
            SSMCGlobals.ssmc.systemReporter.reports.navigateTo();
        }
        boolean status = SSMCGlobals.ssmc.systemReporter.reports.isAvailable(3);
        Assert.assertTrue("**** FAILURE: System Reporter Reports Screen is not showing in UI", status);
        Utility.log("");
        Utility.log("Clicking on expand arrow icon.");
        SSMCGlobals.ssmc.systemReporter.reports.tableExpanderButton.expand();
        Utility.log("Sleeping for 3 seconds after clicking on expand arrow icon.");
        TestHelper.sleep(3, TimeUnit.SECONDS);
        Utility.log("Selecting report with Name : " + firstItemName + " and " + secondColumnName + " : " + secondItemName);
        // selectItemInaRow matches both column values in one row, so a name repeated across
        // systems is told apart by the second column.
        SSMCGlobals.ssmc.systemReporter.reports.table.selectItemInaRow(firstItemName, firstColumnName, secondItemName, secondColumnName);
    }

    /**
     * Exports the selected report to CSV and checks that the file arrived: returns true at once on
     * Firefox and IE; otherwise chooses Export to CSV, checks the export activity and looks in the
     * configured download directory for exactly one file whose name starts with the report name
     * and ends in .csv, deleting it when found. Exceptions are printed and the current result is
     * returned.
     */
    public static boolean exportReportToCSV(JSONObject parameters) throws Exception {
        boolean result = false;
        // Skip verifying this functionality in Firefox or IE
        if (Globals.browser.isFirefox() || Globals.browser.isIE()) {
            result = true;
            Utility.log("Not verifying export to CSV functionality in Firefox or IE.");
            return result;
        }

        // The report name comes from create.reportName, else edit.reportName, else a top-level
        // reportName; with none of them it stays null and the expected title reads "Export Report
        // Task (null)".
        String reportName = null;
        if (parameters.has("create")) {
            reportName = SystemReporterHelper.getJSONObject(parameters, "create").get("reportName").toString();
        } else if (parameters.has("edit")) {
            reportName = SystemReporterHelper.getJSONObject(parameters, "edit").get("reportName").toString();
        } else if (parameters.has("reportName")) {
            reportName = parameters.get("reportName").toString();
        }
        String fileDir = null;
        final String expectedActivityTitle = "Export Report Task (" + reportName + ")";
        final String expectedStatus = "hp-status-ok";
        String propertyFileDirectory = Utility.getBasePath()
                + File.separator + "manual" + File.separator + "properties";
        String propertyFileName = "systemreporter.properties";
        try {
            // Getting the default download path from properties file
            String defaultDownloadpath = Utility.getPropertyValue(propertyFileName, "defaultDownloadpath");
            fileDir = defaultDownloadpath;

            // Click on Export to CSV
            Utility.log("Clicking on Export to CSV");
            // Export acts on whichever report is currently selected; the report name is only used
            // for the activity title and the file match.
            SSMCGlobals.ssmc.systemReporter.reports.actionsMenu.selectItem("Export to CSV");
            if (Globals.browser.isIE()) {
                //Switching to new tab in IE
                TestHelper.sleep(10, TimeUnit.SECONDS);
                ArrayList<String> totalWindowHandles = new ArrayList<String>(Globals.browser.getDriver().getWindowHandles());

                Globals.browser.getDriver().switchTo().window(totalWindowHandles.get(1));
                Globals.browser.navigateCertificateErrorPage();
                TestHelper.sleep(4, TimeUnit.SECONDS);

                Robot rb = new Robot();
                rb.keyPress(KeyEvent.VK_DOWN);
                rb.keyRelease(KeyEvent.VK_DOWN);
                TestHelper.sleep(3, TimeUnit.SECONDS);
                rb.keyPress(KeyEvent.VK_ENTER);
                rb.keyRelease(KeyEvent.VK_ENTER);
                Globals.browser.getDriver().close();
                Globals.browser.getDriver().switchTo().window(totalWindowHandles.get(0));
            }
            boolean createActivityStatus = SSMCConsoleHelper.verifyActivityAndStatus(expectedActivityTitle, expectedStatus);
            result = createActivityStatus;
            // The directory is searched only after the export activity succeeded; a failed
            // activity returns false without looking for the file.
            if (result) {
                // Getting the list of files in designated directory with report name + .csv filter
                final String prefix = reportName;
                File dir = new File(fileDir);
                // The filter keeps names that start with the report name and end in .csv; the
                // match must be unique, so for report R1 a leftover "R1 (1).csv" or another
                // report's "R10.csv" in the same directory gives two matches and fails the check.
                File[] candidates = dir.listFiles(new FileFilter() {
                    @Override
                    public boolean accept(File pathname) {
                        return (pathname.getName().startsWith(prefix) && pathname.getName().endsWith(".csv"));
                    }
                });
                Utility.log("Verfifying if the CSV file is present in the designated directory after download ");
                if (candidates.length == 1) {
                    Utility.log("Pass--> CSV for report " + reportName + "is successfully downloaded in the directory " + fileDir);
                    Utility.log("Deleting the downloaded csv file");
                    // The file is deleted after a match so a later export of the same report does
                    // not find two files; a failed delete is only logged and does not change the
                    // result.
                    if (candidates[0].delete()) {
                        Utility.log("CSV File is successfully deleted from directory");
                    } else {
                        Utility.log("Failed to delete CSV File from directory");
                    }
                    result = true;

                } else {
                    Utility.log("Fail--> CSV for report " + reportName + "is not downloaded in the directory " + fileDir);
                    result = false;
                }
            } else {
                // CSV generation activity has failed
                Utility.log("Fail--> Activity status of export report tp CSV " + reportName + " is not completed successfully");
                result = false;
            }
        } catch (Exception e) {
            Utility.log("Fail--> CSV generation for report : " + reportName + " failed with exception");
            e.printStackTrace();
        }

        return result;

    }

    /* Method to verify the created/edited PDF of the report(after clicking on export to PDF) against the details in the create/edit parameters */
    public static boolean exportReportToPDFAndVerifyContent(JSONObject parameters, JSONObject summaryViewParameters, JSONObject verifyParameters, boolean verfiyPDFContent) throws Exception {
        // Resolves the report name the same way as exportReportToCSV; it is also the prefix the
        // downloaded PDF file name has to start with.
        String reportName = null;
        if (parameters.has("create")) {
            reportName = SystemReporterHelper.getJSONObject(parameters, "create").get("reportName").toString();
        } else if (parameters.has("edit")) {
            reportName = SystemReporterHelper.getJSONObject(parameters, "edit").get("reportName").toString();
        } else if (parameters.has("reportName")) {
            reportName = parameters.get("reportName").toString();
        }
        boolean result = false;
        String fileDir = null;
        String currentPDFURL = null;
        String propertyFileDirectory = Utility.getBasePath()
                + File.separator + "manual" + File.separator + "properties";
        String propertyFileName = "systemreporter.properties";
        // The tab wait runs at most TIME_OUT / TIME_OUT_INCREMENT = 80 / 5 = 16 times, sleeping
        // five seconds each, so it gives up after about 80 seconds; it stops early once exactly
        // two window handles exist.
        int TIME_OUT = 80;
        int TIME_OUT_INCREMENT = 5;
        try {
            // Getting the default download path from properties file
            String defaultDownloadpath = Utility.getPropertyValue(propertyFileName, "defaultDownloadpath");
            fileDir = defaultDownloadpath;

            // Click on Export to PDF
            Utility.log("Clicking on Export to PDF Action");
            // Export to PDF acts on the selected report and is expected to open the PDF in a new
            // browser tab.
            SSMCGlobals.ssmc.systemReporter.reports.actionsMenu.selectItem("Export to PDF");
            Utility.log("After exporting to PDF ,waiting for 80 secs for the new tab to open and then switching the current driver window handle to next tab");
            for (int i = 0; i < TIME_OUT; i = i + TIME_OUT_INCREMENT) {
                TestHelper.sleep(5, TimeUnit.SECONDS);
                if (Globals.browser.getDriver().getWindowHandles().size() == 2) {
                    break;
                }
            }

            // The handle list is built whatever the wait found; element 1 is taken as the PDF tab
            // and element 0 as the console. With only one handle, get(1) throws
            // IndexOutOfBoundsException, which the catch below logs, and the method returns false.
            ArrayList<String> totalWindowHandles = new ArrayList<String>(Globals.browser.getDriver().getWindowHandles());

            Globals.browser.getDriver().switchTo().window(totalWindowHandles.get(1));
            if (Globals.browser.isIE()) {
                Globals.browser.navigateCertificateErrorPage();
            }
            // The PDF is not saved by the browser; its address is read from the tab and fetched
            // again by downloadPDF, so the saved file is named after the last path segment of that
            // address.
            currentPDFURL = Globals.browser.getDriver().getCurrentUrl();
            Utility.log("PDF URL is : " + currentPDFURL);
            // Wait for 5 sec before verifying
            Utility.log("Waiting for 5 seconds");
            TestHelper.sleep(5, TimeUnit.SECONDS);
            Utility.log("Downloading the PDF file in the default path");
            downloadPDF(defaultDownloadpath, currentPDFURL);

            // Getting the list of files in designated directory with report Name + .pdf filter
            final String prefix = reportName;
            File dir = new File(fileDir);
            File[] candidates = dir.listFiles(new FileFilter() {
                @Override
                public boolean accept(File pathname) {
                    return (pathname.getName().startsWith(prefix) && pathname.getName().endsWith(".pdf"));
                }
            });
            Utility.log("Verfifying if the PDF file is present in the designated directory after download ");
            // Exactly one matching .pdf file counts as a download; none or several fail the check,
            // and the tab is closed in both cases.
            if (candidates.length == 1) {
                String pdfFilePath = candidates[0].toString();
                Utility.log("Pass--> PDF for report " + reportName + "is successfully downloaded in the directory " + fileDir);
                result = true;
                // With verfiyPDFContent set, the result becomes whatever ReportsVerificationHelper
                // returns for the summary and verification values against the file, replacing the
                // true from the download check.
                if (verfiyPDFContent) {
                    Utility.log("########  Verifying PDF content ########");
                    result = ReportsVerificationHelper.verifyPDFSummaryDetails(summaryViewParameters, verifyParameters, pdfFilePath);
                }
                Utility.log("Deleting the downloaded PDF file");
                if (candidates[0].delete()) {
                    Utility.log("PDF File is successfully deleted from directory");
                } else {
                    Utility.log("Failed to delete PDF File from directory");
                }
                Utility.log("Closing the current tab and switching to the parent tab");
                // close() ends the PDF tab the driver switched to; switching back to element 0 is
                // needed because the driver otherwise keeps pointing at the closed tab.
                Globals.browser.getDriver().close();
                Globals.browser.getDriver().switchTo().window(totalWindowHandles.get(0));
            } else {
                Utility.log("Fail--> PDF for report " + reportName + "is not downloaded in the directory " + fileDir);
                result = false;
                Utility.log("Closing the current tab and switching to the parent tab");
                Globals.browser.getDriver().close();
                Globals.browser.getDriver().switchTo().window(totalWindowHandles.get(0));
            }
        } catch (Exception e) {
            // Any exception on the way, including a failed switch or download, is printed and the
            // method returns the result as set so far, false unless the download check had already
            // passed.
            Utility.log("Fail--> PDF generation for report : " + reportName + " failed with exception");
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Copies the resource at pdfURL into fileDownloadPath, naming the file after the last
     * "/"-separated part of the address, so an address whose path ends in /R1_summary.pdf saves
     * R1_summary.pdf. An https address goes through the hostname verifier installed by the static
     * block above.
     */
    public static void downloadPDF(String fileDownloadPath, String pdfURL) {
        // split drops trailing empty strings, so an address ending in "/" takes the segment before
        // that slash as the name; any query text after the last slash becomes part of the file
        // name.
        String pdfName = pdfURL.split("/")[pdfURL.split("/").length - 1];
        try {
            URL url1 = new URL(pdfURL);
            URLConnection connection = url1.openConnection();
            InputStream is = connection.getInputStream();
            // FileOutputStream creates the file or truncates an existing one with the same name,
            // so a repeated download replaces the earlier copy.
            FileOutputStream fos = new FileOutputStream(new File(
                    fileDownloadPath + File.separator + pdfName));

            Utility.log("reading from resource and writing to file...");
            int length = -1;
            // Reads in 1024-byte chunks and writes only the bytes read each time, since a read can
            // return fewer; read returns -1 at end of stream, which ends the loop.
            byte[] buffer = new byte[1024];// buffer for portion of data from
            // connection
            while ((length = is.read(buffer)) > -1) {
                fos.write(buffer, 0, length);
            }
            fos.close();
            is.close();
            Utility.log("File downloaded");
        } catch (Exception e) {
        }
    }

    /* Method to Edit the Component information of the Report */
    private static boolean setHistoricalEditReportDialogComponentSection(JSONObject editParameters, JSONObject verifyParameters) {
        // Runs only when the edit dialog offers a Component view: reads the component array, opens
        // the view and, when its component table is found, passes the components shown on screen
        // and those in the edit parameters to editComponent. The result is never lowered; failures
        // show only as printed stack traces.
        boolean testResult = true;

        try {
            if (SSMCGlobals.ssmc.systemReporter.reports.editDialog.dialogMenu.containsMenuItem("Component")) {
                // The component array is read before anything else, so a missing key or a value
                // that is not an array throws before the view is opened, and the catch below skips
                // the whole section.
                JSONArray componentListJson = (JSONArray) editParameters.get("component");
                Utility.log("");
                Utility.log("Selecting web elements under General Section in Edit Report Dialog... ");
                SystemReporterHelper.selectItemFromDropdown(SSMCGlobals.ssmc.systemReporter.reports.editDialog.dialogMenu, "Edit Report View", "Component");

                // exists() without a wait argument checks the component table as it stands right
                // after the view switch.
                if (SSMCGlobals.ssmc.systemReporter.reports.editDialog.componentOptionsSettings.componentTable.exists()) {
                    // Get the Map of Component elements to be added as present in Edit Parameters
                    Map<String, HashMap> componentMap = ReportsHelper.getComponentMap(editParameters);
                    // Get Map of Components from Application UI
                    HashMap<String, String> getComponentList = ReportsHelper.getComponentFromUI();
                    // editComponent receives both maps, the one built from the JSON and the one
                    // read from the page.
                    ReportsHelper.editComponent(getComponentList, componentMap);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return testResult;
    }

    /* Method to Edit PDF Content Information of the Report */
    private static boolean setHistoricalEditReportDialogPDFSection(JSONObject editParameters, JSONObject verifyParameters) {
        // Switches the edit dialog to PDF Content, then sets performance data types and include
        // options through the create dialog's PDF controls, recording include as "Other data" in
        // pdfContentFields, which must already exist from the create step.
        boolean testResult = true;

        try {
            if (SSMCGlobals.ssmc.systemReporter.reports.editDialog.dialogMenu.containsMenuItem("PDF Content")) {
                // pdfContentFields is reused rather than replaced, so include values recorded
                // during create are overwritten only by the key written below.
                JSONObject pdfContentFields = SystemReporterHelper.getJSONObject(verifyParameters, "pdfContentFields");
                Utility.log("");
                Utility.log("Selecting web elements under PDF Section in Edit Report Dialog... ");
                SystemReporterHelper.selectItemFromDropdown(SSMCGlobals.ssmc.systemReporter.reports.editDialog.dialogMenu, "Edit Report View", "PDF Content");
                // Specifying which Performance data type is enabled for the Report
                testResult &= SystemReporterHelper.setCheckBoxGroup(SSMCGlobals.ssmc.systemReporter.reports.createDialog.pdfSettingsSection.performanceDataTypeCheckboxGroup, "performanceDataType", SystemReporterHelper.getParameter(editParameters, "performanceDataType"));

                // Include table elements to the Report PDF
                if (SystemReporterHelper.getParameter(editParameters, "include") != null) {
                    // A null include fails through an AssertionError, which passes through the
                    // catch for Exception below and ends the caller.
                    testResult &= SystemReporterHelper.setCheckBoxGroup(SSMCGlobals.ssmc.systemReporter.reports.createDialog.pdfSettingsSection.includeCheckboxGroup, "include", SystemReporterHelper.getParameter(editParameters, "include"));
                    SystemReporterHelper.putParameter(pdfContentFields, "Other data", SystemReporterHelper.getParameter(editParameters, "include"));
                } else
                    Assert.assertTrue("Error : In PDF Setting Include property is not set", false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return testResult;
    }

    /* Method to Add the Percentile values to the Chart Legends JSON Object */
    public static void addPercentileValueToChartsDetails(JSONObject chartDetails, String percentileValue, boolean isPerSeriesEnabled) throws Exception {
        // A comma is appended before splitting, and split drops trailing empty strings, so "95,99"
        // gives ["95", "99"] and an empty percentile string gives no entries at all.
        String[] percentileValueArray = (percentileValue.concat(",")).split(",");
        // Once Per Series is clicked the Chart Legend details will vary.
        if (isPerSeriesEnabled) {
            // With per-series percentiles every legend gets every percentile: legends "Read,Write"
            // with "95,99" become "Read,Write,95% Read,99% Read,95% Write,99% Write", legend order
            // first and percentile order within it.
            Utility.log("Legends will be added to JSON as per Per Series percentle display ");
            Iterator<String> keys = chartDetails.keys();
            while (keys.hasNext()) {
                String keyName = keys.next();
                // Every value in chartDetails must be a JSON object, as getJSONObject throws
                // JSONException otherwise; entries without vsTimeChartLegend are left unchanged.
                if (chartDetails.getJSONObject(keyName).has("vsTimeChartLegend")) {
                    String legendValues = chartDetails.getJSONObject(keyName).getString("vsTimeChartLegend");
                    // The builder starts from the existing legend text, so the percentile entries
                    // are appended after the original legends rather than replacing them.
                    StringBuilder percentileLegends = new StringBuilder("");
                    percentileLegends.append(legendValues);
                    String[] legendValuesArray = (legendValues.concat(",")).split(",");
                    for (int i = 0; i < legendValuesArray.length; i++) {
                        for (int j = 0; j < percentileValueArray.length; j++) {
                            percentileLegends.append("," + percentileValueArray[j] + "% " + legendValuesArray[i]);
                        }
                    }
                    Utility.log("Adding Percentile values to Chart Details JSON Object" + chartDetails.getJSONObject(keyName));
                    // The new legend string replaces the old one in place, so a second call on the
                    // same chartDetails appends the percentile entries again.
                    SystemReporterHelper.putParameter(chartDetails.getJSONObject(keyName), "vsTimeChartLegend", percentileLegends.toString());
                }
            }
        }
        // When per series does not selected then the legend details will vary as per charts enabled in UI
        else {
            // Without per-series, only legends whose lower-cased text contains one of the eight
            // words below get percentile entries: "Total IOPS,Read" with "95" becomes "Total
            // IOPS,Read,95% Total IOPS". Matching is by substring, so a legend such as "Username"
            // matches "user".
            Utility.log("Legends will be added to JSON as per Per Charts percentle display ");
            Iterator<String> keys = chartDetails.keys();
            while (keys.hasNext()) {
                String keyName = keys.next();
                if (chartDetails.getJSONObject(keyName).has("vsTimeChartLegend")) {
                    String legendValues = chartDetails.getJSONObject(keyName).getString("vsTimeChartLegend");
                    StringBuilder percentileLegends = new StringBuilder("");
                    percentileLegends.append(legendValues);
                    String[] legendValuesArray = (legendValues.concat(",")).split(",");
                    for (int i = 0; i < legendValuesArray.length; i++) {
                        for (int j = 0; j < percentileValueArray.length; j++) {
                            // Only legends matching one of these names get percentile entries
                            if (legendValuesArray[i].toLowerCase().contains("Total".toLowerCase())
                                    || legendValuesArray[i].toLowerCase().contains("Sent".toLowerCase())
                                    || legendValuesArray[i].toLowerCase().contains("Avg busy".toLowerCase())
                                    || legendValuesArray[i].toLowerCase().contains("User".toLowerCase())
                                    || legendValuesArray[i].toLowerCase().contains("Interrupts".toLowerCase())
                                    || legendValuesArray[i].toLowerCase().contains("Round trip".toLowerCase())
                                    || legendValuesArray[i].toLowerCase().contains("Context switches".toLowerCase())
                                    || legendValuesArray[i].toLowerCase().contains("Length".toLowerCase())) {
                                percentileLegends.append("," + percentileValueArray[j] + "% " + legendValuesArray[i]);
                            }
                        }
                    }
                    Utility.log("Adding Percentile values to Chart Details JSON Object: " + chartDetails.getJSONObject(keyName));
                    SystemReporterHelper.putParameter(chartDetails.getJSONObject(keyName), "vsTimeChartLegend", percentileLegends.toString());
                }
            }
        }
    }

    /**
     * Force-stops the driver process of the current browser on Windows: chromedriver.exe for
     * Chrome, IEDriverService.exe for IE, and nothing for other browsers or other systems.
     * taskkill /f /im ends every process with that image name, not only one started by this run; a
     * failure to launch the command is logged with its stack trace.
     */
    public static void killCurrentDriver() {
        String os = String.valueOf(OSUtil.getOS());
        if (os.equalsIgnoreCase("Windows")) {
            String driverStr = "";
            // Chrome is checked before IE, and any other browser returns before a command is
            // built.
            if (Globals.browser.isChrome())
                driverStr = "chromedriver.exe";
            else if (Globals.browser.isIE()) {
                driverStr = "IEDriverService.exe";
            } else
                return;
            try {
                // Runtime.exec splits the command string on spaces, so the image name is passed as
                // its own argument to taskkill.
                Runtime rt = Runtime.getRuntime();
                if (System.getProperty("os.name").toLowerCase().indexOf("windows") > -1)
                    rt.exec("taskkill /f /im " + driverStr);
                else
                    rt.exec("kill -9 " + driverStr);
            }

            catch (Exception e) {
                Utility.log("ERROR:  Got an exception when trying to kill the " + driverStr + " process:");
                e.printStackTrace();
            }
        }
    }
}
