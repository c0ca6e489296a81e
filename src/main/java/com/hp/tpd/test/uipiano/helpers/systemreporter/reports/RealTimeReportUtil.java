package com.hp.tpd.test.uipiano.helpers.systemreporter.reports;

import com.hp.piano.test.ui.elements.Globals;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;
import com.hp.tpd.test.uipiano.SSMCGlobals;
import com.hp.tpd.test.uipiano.helpers.SSMCConsoleHelper;
import com.hp.tpd.test.uipiano.helpers.systemreporter.SystemReporterHelper;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Assert;

/**
 * Test steps for System Reporter real-time reports. Every method drives the shared
 * SSMCGlobals.ssmc UI, so each one assumes an open session and leaves the UI on the Reports pane.
 * A hard failure throws through Assert; only an activity mismatch is returned as false.
 */
public class RealTimeReportUtil {

	/**
	 * Creates a report from parameters "create" and checks it against verifyParameters
	 * "generalFields". That object is changed in place: State is set to "Normal" and Name to the
	 * report name. It returns false only when the activity check fails. Every other failure
	 * throws.
	 */
	public static boolean createReport(JSONObject parameters,
			JSONObject verifyParameters) throws Exception {
		
		boolean testResult = true;
		// General Selection Section
		JSONObject createParameters = SystemReporterHelper.getJSONObject(
				parameters, "create");
		SystemReporterHelper.getJSONObject(
				parameters, "charts_details");

		JSONObject verfyGeneralView = SystemReporterHelper.getJSONObject(
				verifyParameters, "generalFields");
		SystemReporterHelper.putParameter(verfyGeneralView, "State", "Normal");

		Globals.browser.maximize();

		Utility.log("### Starting Create Report ###");

		// A name is derived from templateName when none is given. This must happen before
		// reportName is read below and before Name is copied into the verify fields, or both would
		// lack it.
		if (!createParameters.has("reportName")) {
			ReportsHelper.addReportNameToJsonParameter(createParameters,
					SystemReporterHelper.getParameter(createParameters,
							"templateName"));
		}
		String reportName = SystemReporterHelper.getParameter(createParameters,
				"reportName");
		// System is read from the verify fields, not the create fields. It is paired with the name
		// to pick the table row when several systems list a report with the same name.
		String systemName = SystemReporterHelper.getParameter(
				verfyGeneralView, "System");

		// Add the report name to the verification parameters
		SystemReporterHelper.putParameter(verfyGeneralView, "Name", 
				SystemReporterHelper.getParameter(createParameters, "reportName"));

		// For a report named "r1" the title is "Create report (r1)".
		String expectedActivityTitle = "Create report (" + reportName + ")";
		String expectedStatus = "hp-status-ok";

		// Access Reports Pane
		if (!SSMCGlobals.ssmc.systemReporter.reports.isAvailable(3)) {
			Utility.log("Navigating to System Reporter -> Reports Tab");
			SSMCGlobals.ssmc.systemReporter.reports.navigateTo();
		}
		// This is asked again after a possible navigation, because the first call may have
		// returned false only because another pane was showing.
		boolean reportScreenExists = SSMCGlobals.ssmc.systemReporter.reports
				.isAvailable(3);
		Assert.assertTrue(
				"**** FAILURE: System Reporter Reports Screen is not showing in UI",
				reportScreenExists);

		Utility.log("");
		Utility.log("Creating Report with below createParameters : \n"
				+ createParameters.toString());
		// Click Create Report
		SystemReporterHelper.clickButton(
				SSMCGlobals.ssmc.systemReporter.reports.createButton,
				SSMCGlobals.ssmc.systemReporter.reports.createButton
						.getExpectedLabel());

		// Verify Create Report dialog exists
		Boolean createReportDialogExists = SSMCGlobals.ssmc.systemReporter.reports.createDialog
				.isAvailable(20);
		Assert.assertTrue(
				"**** FAILURE: Create Report dialog doesn't exist on UI!!",
				createReportDialogExists);

		// General selection section
		ReportsHelper.setGeneralSelectionSection(createParameters,
				verifyParameters);

		// Object Selection Section
		ReportsHelper.setObjectSelectionSection(createParameters,
				verifyParameters);

		// Time Setting Section
		ReportsHelper.setTimeSettingsSection(createParameters,
				verifyParameters);

		// Click create button and verify if dialog disappears
		SystemReporterHelper
				.clickButton(
						SSMCGlobals.ssmc.systemReporter.reports.createRealTimeDialog.createButton,
						SSMCGlobals.ssmc.systemReporter.reports.createRealTimeDialog.createButton
								.getExpectedLabel());

		Utility.log("Waiting for the Create Report dialog to disappear");
		// The code below runs only when the dialog has closed. The branch for a dialog that stays
		// open always ends with a failing assertion.
		boolean createDialogClosed = SSMCGlobals.ssmc.systemReporter.reports.createRealTimeDialog
				.waitForDialogClose(); // Make sure the dialog closes
		if (!createDialogClosed) {
			// The dialog failed to disappear within the timeout period
			// Check the status message - it probably has error text
			Utility.fail("The create report dialog did not disappear. ");
			Utility.log("The status text says \""
					+ SSMCGlobals.ssmc.systemReporter.reports.createDialog.createStatusText
							.getText() + "\"");
			// The status text and the screenshot are taken before Cancel is clicked, while the
			// error is still on screen.
			Globals.browser.takeScreenShot("CreateReportDialog");

			// Try to clean up and close the dialog by clicking Cancel
			Utility.log("Closing the create dialog by clicking Cancel button");
			SSMCGlobals.ssmc.systemReporter.reports.createDialog.cancelButton
					.click();
			// FAIL THE TEST EARLY!!
			Assert.assertTrue("**** FAILURE: Creation of report FAILED!!!.",
					false);
		}

		// Verify activity to confirm success or failure
		boolean createActivityStatus = SSMCConsoleHelper
				.verifyActivityAndStatus(expectedActivityTitle,
						expectedStatus);
		// A missing or failed activity does not stop the test. It is kept in the return value so
		// the table checks still run.
		testResult &= createActivityStatus;
		Verify.logAndCompare(createActivityStatus, "",
				"Could not find a corresponding activity for this report creation!!!");

		// Search for report in master table
		if (createDialogClosed) {
			// The table is filtered to the new name so the row lookup below sees it even when the
			// list is long.
			SSMCGlobals.ssmc.searchPane.search(reportName, true);
		}

		// Verify the new report is listed in the master table
		Assert.assertTrue("**** FAILURE: Newly created Report name -> "
				+ reportName + " is not showing under master table",
				SystemReporterHelper
						.isItemExistsInTable(
								SSMCGlobals.ssmc.systemReporter.reports.table,
								reportName, systemName));

		Utility.log("Pass --> The newly created Report name -> \"" + reportName
				+ "\" is showing under Report listing table");

		// Check if the report is selected or not
		if (!ReportsHelper.isReportNameSelectedInMasterTable(reportName)) {
			Utility.log("Report is not selected, selecting report -> "
					+ reportName);
			SSMCGlobals.ssmc.systemReporter.reports.table.selectItemInaRow(
					reportName, "Name", systemName, "System");
		}		
		// Track the time taken for the charts to load
		Utility.log("");
		Utility.log("Tracking Time for charts to load for Report " + reportName
				+ ". . . . ");
		ReportsHelper.timeChartLoaded();
		return testResult;
	}

	/**
	 * Returns 0 when the table shows a single placeholder row whose first cell contains "No
	 * reports". When the table is not displayed, it reports through Utility.fail and returns 0.
	 */
	private static int getReportListingTableRowCount() throws Exception {
		int rowCount = 0;
		if (SSMCGlobals.ssmc.systemReporter.reports.table.isDisplayed()) {
			if (SSMCGlobals.ssmc.systemReporter.reports.table.getRowCount() == 1
					&& SSMCGlobals.ssmc.systemReporter.reports.table
							.getCellData(1, 1).contains("No reports")) {
				rowCount = 0; // report table has only 'No reports to list' text
			} else {
				rowCount = SSMCGlobals.ssmc.systemReporter.reports.table
						.getRowCount();
			}
		} else {
			Utility.fail("LHS Report listing table is not displayed in UI");
		}

		return rowCount;
	}

	/**
	 * Edits the report named by verifyParameters generalFields Name and renames it to
	 * editParameters reportName. Like createReport, it returns false only when the activity check
	 * fails. It finishes with the Charts view selected.
	 */
	public static boolean editRealTimeReport(JSONObject editParameters,
			JSONObject verifyParameters) throws Exception {
		boolean testResult = true;
		Utility.log("### Starting Edit Real Time Report ###");

		// the current name of the report
		String reportName = SystemReporterHelper.getParameter(
				SystemReporterHelper.getJSONObject(verifyParameters,
						"generalFields"), "Name");
		// the modified name of the report
		String newReportName = SystemReporterHelper.getParameter(
				editParameters, "reportName");
		// Report system name
		String systemName = SystemReporterHelper.getParameter(
				(SystemReporterHelper.getJSONObject(verifyParameters,
						"generalFields")), "System");
		// For a new name "r2" the title is "Update report\nr2". Unlike the create title, it has a
		// line break and no brackets.
		String expectedActivityTitle = "Update report\n" + newReportName;
		String expectedStatus = "hp-status-ok";
		// This marker is put on verifyParameters itself, not on generalFields, before the dialog
		// helpers below receive verifyParameters.
		SystemReporterHelper.putParameter(verifyParameters, "edit",
				"edit Report");
		// Access Reports Pane
		if (!SSMCGlobals.ssmc.systemReporter.reports.isAvailable(2)) {
			Utility.log("Navigating to System Reporter -> Reports Tab");
			SSMCGlobals.ssmc.systemReporter.reports.navigateTo();
		}
		boolean reportScreenExists = SSMCGlobals.ssmc.systemReporter.reports
				.isAvailable(2);
		Assert.assertTrue(
				"System Reporter Reports Screen is not showing in UI",
				reportScreenExists);

		// Select report name from the table
		if (!ReportsHelper.isReportNameSelectedInMasterTable(reportName)) {
			// The old name is used here because the rename only takes effect once OK is pressed.
			SSMCGlobals.ssmc.systemReporter.reports.table.selectItemInaRow(
					reportName, "Name", systemName, "System");
		}

		// Verify if "Edit" option available in Actions drop down
		boolean editOptionExists = SSMCGlobals.ssmc.systemReporter.reports.actionsMenu
				.containsMenuItem("Edit");
		Assert.assertTrue("Edit link is missing from Actions drop-down",
				editOptionExists);

		// Click on Edit action from Actions menu
		Utility.log("Clicking on Edit action from Actions drop-down");
		SSMCGlobals.ssmc.systemReporter.reports.actionsMenu
				.selectItem("Edit");

		// Verify Edit Report dialog exists
		Boolean EditReportDialogExists = SSMCGlobals.ssmc.systemReporter.reports.realTimeEditDialog
				.isAvailable(20);
		Assert.assertTrue("Edit Report dialog doesn't exist on UI!!",
				EditReportDialogExists);
		// General selection section
		ReportsHelper.setRealTimeEditReportDialogGenealSection(verifyParameters,
				editParameters);
		// Object Selection Section
		ReportsHelper.setRealTimeEditReportDialogObjectSection(verifyParameters,
				editParameters);
		// Time Setting Section
		ReportsHelper.setRealTimeEditReportDialogTimeSettingSection(verifyParameters,
				editParameters);
		
		// Click OK button and verify if dialog disappears
		SystemReporterHelper
				.clickButton(
						SSMCGlobals.ssmc.systemReporter.reports.realTimeEditDialog.okButton,
						SSMCGlobals.ssmc.systemReporter.reports.realTimeEditDialog.okButton
								.getExpectedLabel());

		Utility.log("Waiting for the Edit Report dialog to disappear");
		boolean editDialogClosed = SSMCGlobals.ssmc.systemReporter.reports.realTimeEditDialog
				.waitForDialogClose(); // Make sure the dialog closes
		if (!editDialogClosed) {
			// The dialog failed to disappear within the time out period
			// Check the status message - it probably has error text
			Utility.fail("The Edit report dialog did not disappear. ");
			Utility.log("The status text says \""
					+ SSMCGlobals.ssmc.systemReporter.reports.realTimeEditDialog.editStatusText
							.getText() + "\"");
			Globals.browser.takeScreenShot("EditReportDialog");

			// Try to clean up and close the dialog by clicking Cancel
			Utility.log("Closing the Edit dialog by clicking Cancel button");
			SSMCGlobals.ssmc.systemReporter.reports.realTimeEditDialog.cancelButton
					.click();
			// FAIL THE TEST EARLY!!
			Assert.assertTrue("Editing report FAILED!!!.", false);
		}
		Utility.log("The Edit report dialog disappeared as expected.. ");
		// Verify activity to confirm success or failure
		boolean editActivityStatus = SSMCConsoleHelper
				.verifyActivityAndStatus(expectedActivityTitle,
						expectedStatus);
		testResult &= editActivityStatus;
		Verify.logAndCompare(editActivityStatus, "",
				"Could not find a corresponding activity for this report update(Edit) !!!");
		// Search for report in master table
		if (editDialogClosed) {
			// The search and the table check use the new name, since the old name should no longer
			// be listed.
			SSMCGlobals.ssmc.searchPane.search(newReportName, true);
		}
		Assert.assertTrue("Edited Report name -> " + newReportName
				+ " is not showing under master table",
				SystemReporterHelper
						.isItemExistsInTable(
								SSMCGlobals.ssmc.systemReporter.reports.table,
								newReportName, systemName));
		Utility.log("Pass --> The newly updated (Edited) Report name -> \""
				+ newReportName + "\" is showing"
				+ "under Report listing table");
		Utility.log("");
		Utility.log("Moving To Charts View");
		
		// The 4 second sleep after switching to Charts gives the charts time to render before the
		// caller continues.
		SystemReporterHelper.selectItemFromDropdown(SSMCGlobals.ssmc.systemReporter.reports.detailsViewMenu, "Report View", "Charts");		
		Utility.sleep(4L, TimeUnit.SECONDS);
		
		return testResult;
	}

	/**
	 * Stops and then restarts real time, so the report is always left running. Each step does
	 * nothing when the report is already in that state.
	 */
	public static void verifyRealTime(JSONObject parameters) throws Exception {
		stopRealTime(parameters);
		startRealTime(parameters);
	}

	/**
	 * Reads Name and System straight from parameters, not from a generalFields object. System may
	 * be null, in which case the row is matched by name alone.
	 */
	public static void stopRealTime(JSONObject parameters) throws Exception {
		String reportName = SystemReporterHelper.getParameter(parameters,
				"Name");
		String systemName = SystemReporterHelper.getParameter(parameters,
				"System");
		// For "r1" the title is "Stop report (r1)\nr1".
		String expectedActivityTitle = "Stop report (" + reportName + ")\n"
				+ reportName;
		
		Utility.log("Navigate to Report Panel");
		// Navigates every time, unlike createReport, and then waits 2 seconds before the table is
		// read.
		SSMCGlobals.ssmc.systemReporter.reports.navigateTo();
		Utility.sleep(2L, TimeUnit.SECONDS);
		
		// Verify if a report with the specified details exists in the table and select the same.
		boolean isReportPresentInTable = SSMCGlobals.ssmc.systemReporter.reports.table
				.isItemAppearinTable(reportName, systemName, 20);
		Assert.assertTrue(
				"Failed - The report " + reportName	+ " is not present in the report master table. Hence failing the test case.",
				isReportPresentInTable);
		
		// Switch the report view to Charts and select the report
		SystemReporterHelper
		.selectItemFromDropdown(
				SSMCGlobals.ssmc.systemReporter.reports.detailsViewMenu,
				"Report View", "Charts");
				
		Utility.log("Selecting the report " + reportName + " in the report master table");
		// With a system name the row must match both columns. Without one, the first row with that
		// name is used.
		if (systemName != null) {
			SSMCGlobals.ssmc.systemReporter.reports.table.selectItemInaRow(reportName,
					"Name", systemName, "System");
		} else {
			SSMCGlobals.ssmc.systemReporter.reports.table.selectItemInaRow(reportName,
					"Name");
		}
		
		Utility.log("Checking the current state of the report. If it already in stopped state then there is nothing to do."
				+ "If it is in running state then we will go ahead and stop it");
		// Get the current state of the report
		boolean ssmcreportState = SSMCGlobals.ssmc.systemReporter.reports.actionMenu
				.containsMenuItem("Stop real time");
		if (ssmcreportState == true) {
			Utility.log("Stoppring the report Actions -> Stop Real Time");
			// check if Stop real time action item exists
			boolean stopMenuExists = Verify.logAndCompare(
					SSMCGlobals.ssmc.systemReporter.reports.actionMenu
							.containsMenuItem("Stop real time"),
					"Stop Real Time actiion item exists",
					"Stop Real Time action item does not exists");
			Assert.assertTrue(
					"Stop Real Time action menu item does not exists. Hence failing the test.",
					stopMenuExists);
			// click the stop real time action
			Utility.log("Clicking the Stop Real Time action");
			SSMCGlobals.ssmc.systemReporter.reports.actionMenu
					.selectItem("Stop real time");
			// verify if the associated activity is visible and success on that
			// activity
			boolean stopActivityStatus = SSMCConsoleHelper
					.verifyActivityAndStatus(expectedActivityTitle,
							"hp-status-ok");
			Assert.assertTrue("Stop real time activity failed.",
					stopActivityStatus);
			Utility.log("Stop real time activity success");

			// After a stop, the menu should offer "Start real time". The mismatch is checked with
			// Verify, not Assert.
			boolean uivalue = SSMCGlobals.ssmc.systemReporter.reports.actionMenu
					.containsMenuItem("Start real time");
			Verify.verifyEquals(
					"Comparing Action section UI value against expected value \"Start real time\"",
					true, uivalue);
		} else {
			Utility.log("Report " + reportName + " is already stop.");
		}

	}

	/**
	 * This mirrors stopRealTime. The state is read from the presence of "Start real time", and
	 * after the start "Stop real time" is expected.
	 */
	private static void startRealTime(JSONObject parameters) throws Exception {
		String reportName = SystemReporterHelper.getParameter(parameters,
				"Name");
		String systemName = SystemReporterHelper.getParameter(parameters,
				"System");		
		// For "r1" the title is "Start report (r1)\nr1", which is the same format as the stop
		// title.
		String expectedActivityTitle = "Start report (" + reportName + ")\n"
				+ reportName;

		Utility.log("Navigate to Report Panel");
		SSMCGlobals.ssmc.systemReporter.reports.navigateTo();
		Utility.sleep(2L, TimeUnit.SECONDS);
		
		// Verify if the report is present in the report master table and select the same
		boolean isReportPresentInTable = SSMCGlobals.ssmc.systemReporter.reports.table
				.isItemAppearinTable(reportName, systemName, 20);
		Assert.assertTrue(
				"Failed - The report " + reportName
						+ " is not present in the report master table. Hence failing the test case.",
				isReportPresentInTable);
		
		// Switch the report view to Charts and select the report
		SystemReporterHelper
		.selectItemFromDropdown(
				SSMCGlobals.ssmc.systemReporter.reports.detailsViewMenu,
				"Report View", "Charts");
		
		Utility.log("Selecting the report " + reportName
				+ " in the report master table");
		if (systemName != null) {
			SSMCGlobals.ssmc.systemReporter.reports.table.selectItemInaRow(reportName,
					"Name", systemName, "System");
		} else {
			SSMCGlobals.ssmc.systemReporter.reports.table.selectItemInaRow(reportName,
					"Name");
		}
		Utility.log("Checking the current state of the report. If it already in Running state then there is nothing to do."
				+ "If it is in stopped state then we will go ahead and statr it");
		// Get the current state of the report
		boolean ssmcreportState = SSMCGlobals.ssmc.systemReporter.reports.actionMenu
				.containsMenuItem("Start real time");
		if (ssmcreportState == true) {
			Utility.log("Starting the report Actions -> Start Real Time");
			// check if Start real time action item exists
			boolean stopMenuExists = Verify.logAndCompare(
					SSMCGlobals.ssmc.systemReporter.reports.actionMenu
							.containsMenuItem("Start real time"),
					"Start Real Time actiion item exists",
					"Start Real Time action item does not exists");
			Assert.assertTrue(
					"Stap Real Time action menu item does not exists. Hence failing the test.",
					stopMenuExists);
			// click the start real time action
			Utility.log("Clicking the Start Real Time action");
			SSMCGlobals.ssmc.systemReporter.reports.actionMenu
					.selectItem("Start real time");
			// verify if the associated activity is visible and success on that
			// activity
			boolean stopActivityStatus = SSMCConsoleHelper
					.verifyActivityAndStatus(expectedActivityTitle,
							"hp-status-ok");
			Assert.assertTrue("Start real time activity failed.",
					stopActivityStatus);
			Utility.log("Start real time activity success");

			boolean uivalue = SSMCGlobals.ssmc.systemReporter.reports.actionMenu
					.containsMenuItem("Stop real time");
			Verify.verifyEquals(
					"Comparing Action section UI value against expected value \"Stop real time\"",
					true, uivalue);
		} else {
			Utility.log("Report " + reportName + " is already running.");
		}
	}
	
	/**
	 * This is the icon-button form of verifyRealTime. It stops and then restarts, leaving the
	 * report running.
	 */
	public static void verifyRealTimeViaIconButton(JSONObject parameters) throws Exception {
		stopRealTimeViaIconButton(parameters);
		startRealTimeViaIconButton(parameters);
	}

	/**
	 * Always returns true. Failures surface only through thrown assertions or Verify results.
	 */
	public static boolean startRealTimeViaIconButton(JSONObject parameters) throws Exception {
		String reportName = SystemReporterHelper.getParameter(parameters,
				"Name");
		String systemName = SystemReporterHelper.getParameter(parameters,
				"System");		
		String expectedActivityTitle = "Start report (" + reportName + ")\n"
				+ reportName;

		Utility.log("Navigate to Report Panel");
		SSMCGlobals.ssmc.systemReporter.reports.navigateTo();
		Utility.sleep(2L, TimeUnit.SECONDS);
		
		// Verify if the report is present in the report master table and select the same
		boolean isReportPresentInTable = SSMCGlobals.ssmc.systemReporter.reports.table
				.isItemAppearinTable(reportName, systemName, 20);
		Assert.assertTrue(
				"Failed - The report " + reportName
						+ " is not present in the report master table. Hence failing the test case.",
				isReportPresentInTable);
		
		// Switch the report view to Charts and select the report
		SystemReporterHelper
		.selectItemFromDropdown(
				SSMCGlobals.ssmc.systemReporter.reports.detailsViewMenu,
				"Report View", "Charts");
		
		Utility.log("Selecting the report " + reportName
				+ " in the report master table");
		if (systemName != null) {
			SSMCGlobals.ssmc.systemReporter.reports.table.selectItemInaRow(reportName,
					"Name", systemName, "System");
		} else {
			SSMCGlobals.ssmc.systemReporter.reports.table.selectItemInaRow(reportName,
					"Name");
		}
		Utility.log("Checking the current state of the report. If it already in Running state then there is nothing to do."
				+ "If it is in stopped state then we will go ahead and start it from the start real time icon");
		// Get the current state of the report
		boolean ssmcreportState = SSMCGlobals.ssmc.systemReporter.reports.chartsDetails.interactiveStartRealTimeButton.exists(5);
		if (ssmcreportState == true) {
			Utility.log("Starting the report Actions -> Start Real Time from start icon button");
			// check if Start real time icon button exists
			boolean startIconButtonExists = Verify.logAndCompare(
					SSMCGlobals.ssmc.systemReporter.reports.chartsDetails.interactiveStartRealTimeButton.exists(5),
					"Start Real Time icon button exists",
					"Start Real Time icon button does not exists");
			Assert.assertTrue(
					"Start Real Time action menu item does not exists. Hence failing the test.",
					startIconButtonExists);
			// click the start real time icon button
			Utility.log("Clicking the Start Real Time Icon button");
			SSMCGlobals.ssmc.systemReporter.reports.chartsDetails.interactiveStartRealTimeButton
					.click();
			// verify if the associated activity is visible and success on that
			// activity
			boolean startActivityStatus = SSMCConsoleHelper
					.verifyActivityAndStatus(expectedActivityTitle,
							"hp-status-ok");
			Assert.assertTrue("Start real time activity failed.",
					startActivityStatus);
			Utility.log("Start real time activity success");

			// After clicking, the icon should switch to the stop icon. This is checked without a
			// wait value, unlike the check before the click.
			boolean realTimeIcon =SSMCGlobals.ssmc.systemReporter.reports.chartsDetails.interactiveStopRealTimeButton.exists();
			Verify.verifyTrue("Real time Icon is changed to stop", realTimeIcon);
		} else {
			Utility.log("Report " + reportName + " is already running.");
		}		
		return true;
	}

	/**
	 * Always returns true. The stopped state is detected when the stop icon exists, and afterwards
	 * the start icon is expected.
	 */
	public static boolean stopRealTimeViaIconButton(JSONObject parameters) throws Exception {
		String reportName = SystemReporterHelper.getParameter(parameters,
				"Name");
		String systemName = SystemReporterHelper.getParameter(parameters,
				"System");		
		String expectedActivityTitle = "Stop report (" + reportName + ")\n"
				+ reportName;

		Utility.log("Navigate to Report Panel");
		SSMCGlobals.ssmc.systemReporter.reports.navigateTo();
		Utility.sleep(2L, TimeUnit.SECONDS);
		
		// Verify if the report is present in the report master table and select the same
		boolean isReportPresentInTable = SSMCGlobals.ssmc.systemReporter.reports.table
				.isItemAppearinTable(reportName, systemName, 20);
		Assert.assertTrue(
				"Failed - The report " + reportName
						+ " is not present in the report master table. Hence failing the test case.",
				isReportPresentInTable);
		
		// Switch the report view to Charts and select the report
		SystemReporterHelper
		.selectItemFromDropdown(
				SSMCGlobals.ssmc.systemReporter.reports.detailsViewMenu,
				"Report View", "Charts");
		
		Utility.log("Selecting the report " + reportName
				+ " in the report master table");
		if (systemName != null) {
			SSMCGlobals.ssmc.systemReporter.reports.table.selectItemInaRow(reportName,
					"Name", systemName, "System");
		} else {
			SSMCGlobals.ssmc.systemReporter.reports.table.selectItemInaRow(reportName,
					"Name");
		}
		Utility.log("Checking the current state of the report. If it already in Running state then there is nothing to do."
				+ "If it is in started state then we will go ahead and stop it from the stop real time icon");
		// Get the current state of the report
		boolean ssmcreportState = SSMCGlobals.ssmc.systemReporter.reports.chartsDetails.interactiveStopRealTimeButton.exists(5);
		if (ssmcreportState == true) {
			Utility.log("Stopping the report Actions -> Stop Real Time from stop icon button");
			// check if Stop real time icon button exists
			boolean startIconButtonExists = Verify.logAndCompare(
					SSMCGlobals.ssmc.systemReporter.reports.chartsDetails.interactiveStopRealTimeButton.exists(5),
					"Stop Real Time icon button exists",
					"Stop Real Time icon button does not exists");
			Assert.assertTrue(
					"Stop Real Time action menu item does not exists. Hence failing the test.",
					startIconButtonExists);
			// click the stop real time icon button
			Utility.log("Clicking the Stop Real Time Icon button");
			SSMCGlobals.ssmc.systemReporter.reports.chartsDetails.interactiveStopRealTimeButton
					.click();
			// verify if the associated activity is visible and success on that
			// activity
			boolean stopActivityStatus = SSMCConsoleHelper
					.verifyActivityAndStatus(expectedActivityTitle,
							"hp-status-ok");
			Assert.assertTrue("Start real time activity failed.",
					stopActivityStatus);
			Utility.log("Start real time activity success");

			boolean realTimeIcon =SSMCGlobals.ssmc.systemReporter.reports.chartsDetails.interactiveStartRealTimeButton.exists();
			Verify.verifyTrue("Real time Icon is changed to start", realTimeIcon);
		} else {
			Utility.log("Report " + reportName + " is already in stopped state.");
		}
		
		return true;
	}

	/**
	 * Using this function will create similar report based on existing report for Real Time reports
	 */
	public static boolean createSimilarRealTimeReport(JSONObject createSimilarParameters,
			JSONObject verifyParameters) throws Exception {
		boolean testResult = true;
		Utility.log("### Starting Create Similar Real Time Report ###");

		// the current name of the report
		String reportName = SystemReporterHelper.getParameter(
				SystemReporterHelper.getJSONObject(verifyParameters,
						"generalFields"), "Name");
		// the name of the new similar report
		String newReportName = SystemReporterHelper.getParameter(
				createSimilarParameters, "reportName");
		// Report system name
		String systemName = SystemReporterHelper.getParameter(
				(SystemReporterHelper.getJSONObject(verifyParameters,
						"generalFields")), "System");
		// The new report produces a create activity, so the title follows createReport's format.
		// For "r3" it is "Create report (r3)".
		String expectedActivityTitle = "Create report (" + newReportName + ")";
		String expectedStatus = "hp-status-ok";
		// The same "edit" marker as in an edit is set before the shared dialog helpers run.
		SystemReporterHelper.putParameter(verifyParameters, "edit",
				"edit Report");
		// Access Reports Pane
		if (!SSMCGlobals.ssmc.systemReporter.reports.isAvailable(2)) {
			Utility.log("Navigating to System Reporter -> Reports Tab");
			SSMCGlobals.ssmc.systemReporter.reports.navigateTo();
		}
		boolean reportScreenExists = SSMCGlobals.ssmc.systemReporter.reports
				.isAvailable(2);
		Assert.assertTrue(
				"System Reporter Reports Screen is not showing in UI",
				reportScreenExists);

		// Select report name from the table
		if (!ReportsHelper.isReportNameSelectedInMasterTable(reportName)) {
			// The source report is selected by its current name, because Create similar acts on
			// the selected row.
			SSMCGlobals.ssmc.systemReporter.reports.table.selectItemInaRow(
					reportName, "Name", systemName, "System");
		}

		// Verify if "Create similar" option available in Actions drop down
		boolean editOptionExists = SSMCGlobals.ssmc.systemReporter.reports.actionsMenu
				.containsMenuItem("Create similar");
		Assert.assertTrue("Create similar link is missing from Actions drop-down",
				editOptionExists);

		// Click on "Create similar" action from Actions menu
		Utility.log("Clicking on Create similar action from Actions drop-down");
		SSMCGlobals.ssmc.systemReporter.reports.actionsMenu
				.selectItem("Create similar");

		// Verify Create similar Report dialog exists
		Boolean CreateSimilarReportDialogExists = SSMCGlobals.ssmc.systemReporter.reports.realTimeCretaeSimilarDialog
				.isAvailable(20);
		Assert.assertTrue("Create similar Report dialog doesn't exist on UI!!",
				CreateSimilarReportDialogExists);
		// General selection section
		ReportsHelper.setRealTimeEditReportDialogGenealSection(verifyParameters,
				createSimilarParameters);
		// Object Selection Section
		ReportsHelper.setRealTimeEditReportDialogObjectSection(verifyParameters,
				createSimilarParameters);
		// Time Setting Section
		ReportsHelper.setRealTimeEditReportDialogTimeSettingSection(verifyParameters,
				createSimilarParameters);
		
		// Click OK button and verify if dialog disappears
		SystemReporterHelper
				.clickButton(
						SSMCGlobals.ssmc.systemReporter.reports.realTimeEditDialog.okButton,
						SSMCGlobals.ssmc.systemReporter.reports.realTimeEditDialog.okButton
								.getExpectedLabel());

		Utility.log("Waiting for the Create similar Report dialog to disappear");
		boolean editDialogClosed = SSMCGlobals.ssmc.systemReporter.reports.realTimeEditDialog
				.waitForDialogClose(); // Make sure the dialog closes
		if (!editDialogClosed) {
			// The dialog failed to disappear within the time out period
			// Check the status message - it probably has error text
			Utility.fail("The Create similar report dialog did not disappear. ");
			Utility.log("The status text says \""
					+ SSMCGlobals.ssmc.systemReporter.reports.realTimeEditDialog.editStatusText
							.getText() + "\"");
			Globals.browser.takeScreenShot("EditReportDialog");

			// Try to clean up and close the dialog by clicking Cancel
			Utility.log("Closing the Create similar dialog by clicking Cancel button");
			SSMCGlobals.ssmc.systemReporter.reports.realTimeEditDialog.cancelButton
					.click();
			// FAIL THE TEST EARLY!!
			Assert.assertTrue("Create similar report FAILED!!!.", false);
		}
		Utility.log("The Create similar report dialog disappeared as expected.. ");
		// Verify activity to confirm success or failure
		boolean editActivityStatus = SSMCConsoleHelper
				.verifyActivityAndStatus(expectedActivityTitle,
						expectedStatus);
		testResult &= editActivityStatus;
		Verify.logAndCompare(editActivityStatus, "",
				"Could not find a corresponding activity for this report update(Create similar) !!!");
		// Search for report in master table
		if (editDialogClosed) {
			// The search and the table check use the new name, and the row must be on the source
			// report's system.
			SSMCGlobals.ssmc.searchPane.search(newReportName, true);
		}
		Assert.assertTrue("Created similar Report name -> " + newReportName
				+ " is not showing under master table",
				SystemReporterHelper
						.isItemExistsInTable(
								SSMCGlobals.ssmc.systemReporter.reports.table,
								newReportName, systemName));
		Utility.log("Pass --> The newly updated (Created similar) Report name -> \""
				+ newReportName + "\" is showing"
				+ "under Report listing table");
		Utility.log("");
		Utility.log("Moving To Charts View");
		
		// The 4 second sleep after switching to Charts gives the charts time to render, as at the
		// end of an edit.
		SystemReporterHelper.selectItemFromDropdown(SSMCGlobals.ssmc.systemReporter.reports.detailsViewMenu, "Report View", "Charts");		
		Utility.sleep(4L, TimeUnit.SECONDS);
		
		return testResult;
	}
    
}
