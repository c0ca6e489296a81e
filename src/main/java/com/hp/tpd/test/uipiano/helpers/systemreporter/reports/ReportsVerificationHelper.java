/*
 * Checks a report screen of a storage management UI against JSON test data. Expected values come
 * from JSON parameter objects, and actual values come from UI widgets under
 * SSMCGlobals.ssmc.systemReporter.reports, from CLI output on a Systems target or from the text of
 * a PDF file. The public entry points pass work to private section checks, which compare values
 * through Verify and fold each result in with the non-short-circuit &, so every comparison still
 * runs and logs after one fails. Some paths call Assert instead, which ends the test at once.
 * Several checks first switch the Report View dropdown to "Summary" or "Schedules", so the screen
 * state changes as a side effect and the order of calls matters.
 */
package com.hp.tpd.test.uipiano.helpers.systemreporter.reports;

import com.hp.piano.test.ui.elements.Button;
import com.hp.tpd.test.helpers.CLIResult;
import com.hp.tpd.test.helpers.Row;
import com.hp.tpd.test.helpers.Systems;
import com.hp.tpd.test.helpers.TestHelper;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;
import com.hp.tpd.test.uipiano.SSMCGlobals;
import com.hp.tpd.test.uipiano.helpers.systemreporter.SystemReporterHelper;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Assert;

/**
 * Helper class for Reports tab. All common verification methods for Report tab
 * should be placed in this class
 */
public class ReportsVerificationHelper {
	/* All charts verification */

	/**
	 * Verify the Report Details of All Charts
	 * 
	 * @param : JSONObject
	 * @param : Systems
	 * @return : boolean
	 */
	public static boolean verifyReportAll(JSONObject parameters,
			JSONObject verifyParameters, Systems system) throws Exception {
		// Runs the chart check and then the Summary view check, each folded in with &, so the
		// summary is still checked and logged after a chart failure. Chart data comes from
		// parameters under "charts_details". The summary takes its label arrays from parameters
		// under "summaryViewParameters" and its expected values from verifyParameters.
		boolean testResult = true;
		// 1. Get required objects from json
		SystemReporterHelper.getParameter(verifyParameters, "System");
		JSONObject chartDetails = SystemReporterHelper.getJSONObject(
				parameters, "charts_details");

		// When the UI shows zero charts, neither check runs and the method returns true after
		// logging, so an empty report passes.
		int uiChartCount = SSMCGlobals.ssmc.systemReporter.reports.chartsDetails.chartContainer
				.getChartCount();

		if (uiChartCount > 0) {
			testResult = testResult
					& verifyChartDetails(parameters, chartDetails, system);
			testResult = testResult
					& verifySummaryView(SystemReporterHelper.getJSONObject(
							parameters, "summaryViewParameters"),
							verifyParameters);
		} else {
			Utility.log("## There is no data to display for chart verification ##");
		}
		return testResult;
	}

	/**
	 * Verify the General Details of Schedule view
	 * 
	 * @param : JSONObject
	 * @param : Systems
	 * @return : boolean
	 */
	public static boolean verifyScheduleView(JSONObject verifyParameters,
			Systems system) throws Exception {
		// The dropdown result is assigned rather than ANDed because it is the first step. The
		// Schedules view has to be selected before verifyScheduleGeneralSection reads the schedule
		// view field set. Expected values sit under scheduleView.generalSection, and getJSONObject
		// throws if either key is missing.
		boolean testResult = true;
		// 1. Select appropriate component
		testResult = SystemReporterHelper.selectItemFromDropdown(
				SSMCGlobals.ssmc.systemReporter.reports.detailsViewMenu,
				"Report View",
				"Schedules");
		// 2.1 Get All Object from Schedule general tab.
		JSONArray generalScheduleField = CommonScheduleFields
				.getGeneralScheduleOptionsFields();
		// 2.2 Get object from JSON
		JSONObject scheduleFiledToBeVerify = verifyParameters.getJSONObject(
				"scheduleView").getJSONObject("generalSection");
		// 3. Function call for verification
		testResult = testResult
				& verifyScheduleGeneralSection(generalScheduleField,
						scheduleFiledToBeVerify, system);

		Utility.log("\n");
		return testResult;
	}

	/**
	 * Verify the Report Details of Single Chart
	 * 
	 * @param : JSONObject
	 *            ,Systems
	 * @return : boolean
	 */
	public static boolean verifyReport(JSONObject parameters,
			JSONObject verifyParameters, Systems system) throws Exception {
		// Runs the same chart check as verifyReportAll. Instead of the Summary view, it checks the
		// Schedules view, and only when verifyParameters has a "scheduleView" key.
		boolean testResult = true;
		// 1. Get required objects from json
		SystemReporterHelper.getParameter(verifyParameters, "System");
		JSONObject chartDetails = SystemReporterHelper.getJSONObject(
				parameters, "charts_details");
		int uiChartCount = SSMCGlobals.ssmc.systemReporter.reports.chartsDetails.chartContainer
				.getChartCount();

		// Zero charts skips both the chart check and the schedule check, and the method returns
		// true.
		if (uiChartCount > 0) {
			testResult = testResult
					& verifyChartDetails(parameters, chartDetails, system);
			// 2. Schedule view section
			if (verifyParameters.has("scheduleView")) {
				// The dropdown selection and the schedule general fields both count toward the
				// result in the schedule part of this method.
				testResult = testResult
						& SystemReporterHelper.selectItemFromDropdown(
								SSMCGlobals.ssmc.systemReporter.reports.detailsViewMenu,
								"Report View",
								"Schedules");
				// This call writes the system serial number into the generalSection object of
				// verifyParameters, so the caller's JSON is changed by the check.
				testResult = testResult
						& verifyScheduleGeneralSection(
								CommonScheduleFields.getGeneralScheduleOptionsFields(),
								verifyParameters.getJSONObject("scheduleView").getJSONObject(
										"generalSection"), system);

			}

		} else {
			Utility.log("## There is no data to display for chart verification ##");
		}
		return testResult;
	}

	/**
	 * Verify the Created RealTime Report given JSON
	 * 
	 * @param : JSONObject
	 * @param : JSONObject
	 * @return : boolean
	 */
	public static boolean verifyRealTimeReport(JSONObject verifyParameters,
			JSONObject validateCreateParameters) throws Exception {
		// Only the real-time chart check runs here. The Summary view is not opened and no summary
		// field is compared.
		boolean testResult = true;

		// 1. Get charts details
		JSONObject chartDetails = SystemReporterHelper.getJSONObject(
				validateCreateParameters, "charts_details");
		// 2. Charts verification
		testResult = testResult
				& verifyRealTimeChartDetails(validateCreateParameters,
						chartDetails, verifyParameters);

		return testResult;
	}

	/**
	 * Verify the Created RealTimeAll Report given JSON
	 * 
	 * @param : JSONObject
	 * @param : JSONObject
	 * @return : boolean
	 */
	public static boolean verifyRealTimeReportAll(JSONObject verifyParameters,
			JSONObject validateCreateParameters) throws Exception {
		// Charts are checked before the summary, because the summary's first step switches the
		// Report View dropdown.
		boolean testResult = true;
		// 1. Get charts details
		JSONObject chartDetails = SystemReporterHelper.getJSONObject(
				validateCreateParameters, "charts_details");
		// 2. Charts verification
		testResult = testResult
				& verifyRealTimeChartDetails(validateCreateParameters,
						chartDetails, verifyParameters);
		// 3.Verify summary Section
		String componentName = verifyParameters.getString("Component");
		// "Component" is read with getString, which throws if the key is absent. Its value is
		// passed on to verifyObjectSection.
		testResult = testResult
				& verifyRealTimeSummaryView(verifyParameters, componentName);
		return testResult;
	}

	/*
	 * Summary view verification
	 */

	/**
	 * Verify the Real Time Summary Details for CREATE case
	 * 
	 * @param : JSONObject
	 * @param : String
	 * @return : boolean
	 */
	private static boolean verifyRealTimeSummaryView(JSONObject verifyParameters,
			String componentName) throws Exception {
		// Expected values come from three keys of verifyParameters: generalFields and
		// timeSettingsFields as objects, and objectsFields as an array. The labels to check come
		// from CommonSummaryFields calls rather than from JSON. Each section's result is combined
		// with &, so all three sections run and log even after one fails.
		boolean testResult = true;
		Utility.log("### Verifying Summary view ###");
		// 1. Select appropriate component
		testResult = SystemReporterHelper.selectItemFromDropdown(
				SSMCGlobals.ssmc.systemReporter.reports.detailsViewMenu,
				"Report View",
				"Summary");
		// 2.1 Get All Object from Summary general tab.
		// Note: All fields are Static
		JSONArray summaryGeneralFields = CommonSummaryFields
				.getSummaryGeneralFields();
		// 2.2 Get object from JSON
		JSONObject generalFieldToBeVerified = verifyParameters
				.getJSONObject("generalFields");
		// 3. Function call for verification
		testResult = testResult
				& verifyGeneralSection(summaryGeneralFields,
						generalFieldToBeVerified);

		// 4. Time setting section
		// 4.1 Get All Object from Summary Time setting tab
		// Note: All fields are Static
		JSONArray summaryTimeSettingField = CommonSummaryFields
				.getSummaryTimeREALTIMEOptionsFields();
		// 4.2 Get object from JSON
		JSONObject timeSettingFieldToBeVerified = verifyParameters
				.getJSONObject("timeSettingsFields");
		// 4.3 Function call for verification
		testResult = testResult
				& verifyTimeSettingsSection(summaryTimeSettingField,
						timeSettingFieldToBeVerified);
		// 5. Object section
		// 5.1 Get object from JSON
		JSONArray objectFieldToBeVerified = verifyParameters
				.getJSONArray("objectsFields");
		// 5.2 Function call for verification
		testResult = testResult
				& verifyObjectSection(objectFieldToBeVerified, componentName);

		Utility.log("\n");
		return testResult;
	}

	// Verify Legends From UI
	private static boolean verifyLagentsFromUI(List<Row> row, String chartTitle) {
		// Compares each legend shown on the chart with the CLI rows. A plain legend passes if one
		// row's text contains it, and a legend holding ':' is handed to verifyLagents in parts.
		boolean testResult = true;
		boolean allLegendsResult = true;
		String[] chartLegendsFromUI = SSMCGlobals.ssmc.systemReporter.reports.chartsDetails.chartContainer
				.getLegendList(chartTitle);

		// Each legend's outcome is logged and combined into the returned value, so any failing
		// legend fails the check. If there are no rows past index 3, a legend without ':' takes
		// the previous legend's outcome.
		for (int i = 0; i < chartLegendsFromUI.length; i++) {
			// legend without ':' is searched in the CLI rows directly
			if (!chartLegendsFromUI[i].contains(":")) {
				// Rows 0 to 2 are never searched here, while verifyLagents starts its scan at row
				// 2.
				for (int j = 3; j < row.size(); j++) {
					if (row.get(j).toString().contains(chartLegendsFromUI[i])) {
						testResult = true;

						break;
					} else
						testResult = false;
				}
			}
			// legend with ':' is split into its parts
			else {
				// For example "remote-a:b" becomes ["remote-a", "b"]. verifyLagents adds the
				// "remote-" prefix to row text only for the parts that contain it.
				String legends[] = chartLegendsFromUI[i].split(":");
				testResult = verifyLagents(row, legends);
			}
			if (testResult) {
				Utility.log("SUCCESS:: Compare UILegend "
						+ chartLegendsFromUI[i] + " Into CLI DATA On Chart "
						+ chartTitle);

			} else {
				Utility.log("FAILURE:: Compare UILegend "
						+ chartLegendsFromUI[i] + " Into CLI DATA On Chart "
						+ chartTitle);
			}
			// testResult holds only the current legend's outcome, so this & is what keeps earlier
			// failures in the returned value.
			allLegendsResult = allLegendsResult & testResult;
		}
		return allLegendsResult;
	}

	// Verification for Legends
	private static boolean verifyLagents(List<Row> row, String[] legends) {
		// The row index k starts at 2 and is shared by all parts. A match breaks without advancing
		// k, so the next part is tried first against the same row. Example: parts ["A","B"] with
		// row 2 "X" and row 3 "A B". A misses row 2 and k moves to 3, then A matches row 3, then B
		// matches row 3, and the result is true.
		int k = 2;

		boolean testResult = true;
		int lagentSize = legends.length;
		int tempsize;
		String cliData = null;
		// On a miss, j is reset to 0, so the rows that follow are compared against the first part
		// again; once it matches, the outer loop moves on to the second part. The method returns
		// false as soon as a part's scan reaches the last row without a match. It returns true for
		// an empty parts array, or when there are two or fewer rows, since the scan never runs.
		for (int j = 0; j < legends.length; j++) {
			tempsize = lagentSize;
			for (; k < row.size(); k++) {
				// A part carrying "remote-" or "local-" is matched against the row text with that
				// prefix put in front. So part "remote-x" matches a row whose text begins with
				// "x", or one that already contains "remote-x".
				if (legends[j].contains("remote-"))
					cliData = "remote-" + row.get(k).toString();
				else if (legends[j].contains("local-"))
					cliData = "local-" + row.get(k).toString();
				else {
					cliData = row.get(k).toString();
				}
				if (cliData.contains(legends[j])) {
					// Either branch of the tempsize test sets testResult true and ends this part's
					// row scan. tempsize is set back to the part count on every miss.
					if (tempsize == 0) {
						testResult = true;
						break;
					} else {
						testResult = true;

					}

					tempsize--;
					break;
				} else {
					tempsize = lagentSize;
					j = 0;
					testResult = false;
				}

			}
			if (!testResult)
				return testResult;
		}
		return testResult;
	}

	/**
	 * Verify the Report Details of Single Chart
	 * 
	 * @param : JSONObject
	 * @param : JSONObject
	 * @param : Systems
	 * @return : boolean
	 */
	public static boolean verifyChartDetails(JSONObject parameters,
			JSONObject chartDetails, Systems system) throws Exception {
		// Compares each chart listed in parameters "charts" with the UI: the Y-axis title always,
		// and the legends through one of four branches, tested in this order. CLI rows are used
		// when "verifyLagends" is present and the report is not "Specific time". Histogram ranges
		// are used when verifyHistoLagends.Histogram equals "Histogram". System legends are used
		// when "verifySystemLagends" is present. Otherwise the legend list stored in
		// charts_details is used.
		boolean testResult = true;
		Utility.log("### Verifying graphs under Charts View ###");
		JSONArray chartsToBeVerified = parameters.getJSONArray("charts");
		// fetch report type (now or specific time) to distinguish charts based
		// on their type
		JSONObject miniSummaryParameters = parameters
				.getJSONObject("miniSummary");
		// A missing or null reportType is treated as the vs-time case. A "Specific time" report
		// with "verifyLagends" skips the CLI branch and falls to the later ones.
		String jsonReportType = SystemReporterHelper.getParameter(
				miniSummaryParameters, "reportType");

		String chartTypeLegend = null;
		String additionalChartTitleDetail = "";
		String[] allchartTitlesFromUI = {};
		// For a "Specific time" report, the text from the first ':' of the first UI title to its
		// end is added to every JSON title before lookup; for example, a first title "Read IOPs
		// 10:15" gives ":15". With no UI titles the suffix stays empty. A first title without ':'
		// makes indexOf return -1 and substring throw.
		if (null != jsonReportType
				&& jsonReportType
						.equals("Specific time")) {
			chartTypeLegend = "atTimeChartLegend";
			// Fetch chart titles
			allchartTitlesFromUI = SSMCGlobals.ssmc.systemReporter.reports.chartsDetails.chartContainer
					.getTitles();
			// separate the days from time in title
			if (allchartTitlesFromUI.length > 0)
				additionalChartTitleDetail = allchartTitlesFromUI[0].substring(
						allchartTitlesFromUI[0].indexOf(':'),
						allchartTitlesFromUI[0].length());
		} else {
			chartTypeLegend = "vsTimeChartLegend";
		}

		// Legends compared against CLI output
		   if (parameters.has("verifyLagends")&& chartTypeLegend.equals("vsTimeChartLegend")) {
			// The table of command prefixes is a JSON resource resolved relative to
			// SystemReporterHelper's package. The "CompareBy" value picks which prefix to use.
			JSONObject cliCommandsJSON = SystemReporterHelper
					.parseJSON(
							SystemReporterHelper.class
									.getResourceAsStream("../../data/systemreporter/reports/CommonCLICommands.json"),
							"cli_commands_Compare_By_Group_BY");
			String startWith = cliCommandsJSON.getString(parameters
					.getString("CompareBy"));
			JSONArray cliArray = parameters.getJSONArray("verifyLagends");
			// Builds one command from the prefix and the verifyLagends entries joined by commas;
			// for example, prefix "cmd " with ["a","b"] gives "cmd a,b". The command runs once and
			// its rows are reused for every chart.
			String cliCmd = new String(startWith);
			for (int i = 0; i < cliArray.length(); i++) {
				cliCmd += cliArray.get(i);
				if (i < cliArray.length() - 1)
					cliCmd += ",";
			}
			// 1. Get report data from CLI
			Utility.log("Getting \"Reports\" on the system " + system.name());
			Utility.log("Firing " + cliCmd + " against CLI");
			CLIResult cliResult = TestHelper.CLI(system, cliCmd);
			List<Row> row = cliResult.getAllRows();

			// 2.1 Verify all the charts
			Utility.log("### Verifying all the charts displayed under Charts View ###");

			// Each entry of "charts" is a key into charts_details, and getJSONObject throws if
			// that key holds no object.
			for (int chartNumber = 0; chartNumber < chartsToBeVerified.length(); chartNumber++) {
				JSONObject chartDataFromJsom = chartDetails
						.getJSONObject(chartsToBeVerified.get(chartNumber)
								.toString());
				// 2.2 Verify Chart Y-axis
				String chartTitle = SystemReporterHelper.getParameter(
						chartDataFromJsom, "chartTitle")
						+ additionalChartTitleDetail;
				// The index is only logged. The Y-axis and legend lookups below go by title.
				int indexOfChart = SSMCGlobals.ssmc.systemReporter.reports.chartsDetails.chartContainer
						.findChartByTitle(chartTitle);

				Utility.log("Chart Title:" + chartTitle
						+ " matches for the chart with index " + indexOfChart);

				String chartYAxisFromJSON = SystemReporterHelper.getParameter(
						chartDataFromJsom, "chartYAxis");

				String chartYAxisFromUI = SSMCGlobals.ssmc.systemReporter.reports.chartsDetails.chartContainer
						.getYAxisTitle(chartTitle);

				// & keeps checking later charts after a Y-axis mismatch, so every chart gets
				// logged.
				testResult = testResult
						& Verify.verifyEquals(
								"   Comparing Chart Y-axis value shown in UI against JSON value -> "
										+ chartYAxisFromJSON,
								chartYAxisFromJSON, chartYAxisFromUI);

				// 2.3 Verify the legends
				testResult = testResult & verifyLagentsFromUI(row, chartTitle);

			}
		}
		// Histogram legends
		else if (parameters.has("verifyHistoLagends")
				&& parameters.getJSONObject("verifyHistoLagends").getString(
						"Histogram").equals("Histogram")) {

			// 2.1 Verify all the charts
			Utility.log("### Verifying all the charts displayed under Charts View ###");

			// Histogram branch: the same per-chart Y-axis check, then each legend must fall inside
			// the I/O time or I/O size range from verifyHistoLagends. Reaching this branch needs
			// verifyHistoLagends to hold a "Histogram" string, or getString throws.
			for (int chartNumber = 0; chartNumber < chartsToBeVerified.length(); chartNumber++) {
				JSONObject chartDataFromJsom = chartDetails
						.getJSONObject(chartsToBeVerified.get(chartNumber)
								.toString());
				// 2.2 Verify Chart Y-axis
				String chartTitle = SystemReporterHelper.getParameter(
						chartDataFromJsom, "chartTitle")
						+ additionalChartTitleDetail;
				int indexOfChart = SSMCGlobals.ssmc.systemReporter.reports.chartsDetails.chartContainer
						.findChartByTitle(chartTitle);

				Utility.log("Chart Title:" + chartTitle
						+ " matches for the chart with index " + indexOfChart);

				String chartYAxisFromJSON = SystemReporterHelper.getParameter(
						chartDataFromJsom, "chartYAxis");

				String chartYAxisFromUI = SSMCGlobals.ssmc.systemReporter.reports.chartsDetails.chartContainer
						.getYAxisTitle(chartTitle);

				testResult = testResult
						& Verify.verifyEquals(
								"   Comparing Chart Y-axis value shown in UI against JSON value -> "
										+ chartYAxisFromJSON,
								chartYAxisFromJSON, chartYAxisFromUI);

				// 2.3 Verify the Histogram legends
				testResult = testResult & verifyHistoricalLegends(chartTitle, parameters);

			}

		}

		else if (parameters.has("verifySystemLagends")) {
			// 2.1 Verify all the charts
			Utility.log("### Verifying all the charts displayed under Charts View ###");

			// System legend branch: UI legends are compared one by one, by position, with the
			// verifySystemLagends array.
			for (int chartNumber = 0; chartNumber < chartsToBeVerified.length(); chartNumber++) {
				JSONObject chartDataFromJsom = chartDetails
						.getJSONObject(chartsToBeVerified.get(chartNumber)
								.toString());
				// 2.2 Verify Chart Y-axis
				String chartTitle = SystemReporterHelper.getParameter(
						chartDataFromJsom, "chartTitle")
						+ additionalChartTitleDetail;

				int indexOfChart = SSMCGlobals.ssmc.systemReporter.reports.chartsDetails.chartContainer
						.findChartByTitle(chartTitle);

				Utility.log("Chart Title:" + chartTitle
						+ " matches for the chart with index " + indexOfChart);

				String chartYAxisFromJSON = SystemReporterHelper.getParameter(
						chartDataFromJsom, "chartYAxis");

				String chartYAxisFromUI = SSMCGlobals.ssmc.systemReporter.reports.chartsDetails.chartContainer
						.getYAxisTitle(chartTitle);

				testResult = testResult
						& Verify.verifyEquals(
								"   Comparing Chart Y-axis value shown in UI against JSON value -> "
										+ chartYAxisFromJSON,
								chartYAxisFromJSON, chartYAxisFromUI);

				testResult = testResult & verifySystemLegends(chartTitle, parameters);

			}

		} else {
			// 2.1 Verify all the charts
			Utility.log("### Verifying all the charts displayed under Charts View ###");

			// Default branch: the legend list comes from the chart's JSON entry, under
			// atTimeChartLegend or vsTimeChartLegend as chosen by the report type. Charts without
			// that key get only the Y-axis check.
			for (int chartNumber = 0; chartNumber < chartsToBeVerified.length(); chartNumber++) {
				JSONObject chartDataFromJsom = chartDetails
						.getJSONObject(chartsToBeVerified.get(chartNumber)
								.toString());
				// 2.2 Verify Chart Y-axis
				String chartTitle = SystemReporterHelper.getParameter(
						chartDataFromJsom, "chartTitle")
						+ additionalChartTitleDetail;
				int indexOfChart = SSMCGlobals.ssmc.systemReporter.reports.chartsDetails.chartContainer
						.findChartByTitle(chartTitle);

				Utility.log("Chart Title:" + chartTitle
						+ " matches for the chart with index " + indexOfChart);

				String chartYAxisFromJSON = SystemReporterHelper.getParameter(
						chartDataFromJsom, "chartYAxis");

				String chartYAxisFromUI = SSMCGlobals.ssmc.systemReporter.reports.chartsDetails.chartContainer
						.getYAxisTitle(chartTitle);

				testResult = testResult
						& Verify.verifyEquals(
								"   Comparing Chart Y-axis value shown in UI against JSON value -> "
										+ chartYAxisFromJSON,
								chartYAxisFromJSON, chartYAxisFromUI);

				// 2.3 Verify the legends
				if (chartDataFromJsom.has(chartTypeLegend)) {
					String chartLegendNamesFromJSON = SystemReporterHelper
							.getParameter(chartDataFromJsom, chartTypeLegend);
					// The split does not trim. "a,b" gives "a" and "b", but "a, b" gives "a" and "
					// b", and the leading space then takes part in the comparison.
					String[] chartLegendsFromJSON = chartLegendNamesFromJSON
							.split(",");
					String[] chartLegendsFromUI = SSMCGlobals.ssmc.systemReporter.reports.chartsDetails.chartContainer
							.getLegendList(chartTitle);
					// Both arrays are sorted in place, so they reach the comparison in the same
					// order whatever order the UI lists them in.
					Arrays.sort(chartLegendsFromJSON);
					Arrays.sort(chartLegendsFromUI);

					testResult = testResult
							& Verify.verifyArrayContainsValues(
									"   Comparing Legends shown in UI against JSON value"
											+ "for \"" + chartTitle
											+ "\" chart -> "
											+ chartLegendNamesFromJSON,
									chartLegendsFromJSON, chartLegendsFromUI);

				}

			}
		}
		Utility.log("\n");
		return testResult;
	}

	/**
	 * Each UI legend is matched to the first keyword in the chain that it contains. The expected
	 * text is that keyword, a space and the JSON entry at the same index; for example, UI "Read
	 * v1" with entry "v1" gives expected "Read v1". Legends containing none of the keywords are
	 * skipped and leave the result unchanged.
	 */
	private static boolean verifySystemLegends(String chartTitle,
			JSONObject parameters) throws Exception {
		boolean testResult = true;
		String[] chartLegendsFromUI = SSMCGlobals.ssmc.systemReporter.reports.chartsDetails.chartContainer
				.getLegendList(chartTitle);
		JSONArray verifySystemLagends = parameters
				.getJSONArray("verifySystemLagends");

		for (int i = 0; i < chartLegendsFromUI.length; i++) {

			String actuleLegend = chartLegendsFromUI[i];
			// Order matters because contains is used. "Total IO rejected" is tested before
			// "Total", and any legend containing "Read" is handled as Read even if it also holds a
			// later keyword. The JSON array needs an entry at the index of every matching UI
			// legend, or get throws.
			if (actuleLegend.contains("Read")) {

				String expectedLegend = verifySystemLagends.get(i).toString();
				expectedLegend = "Read " + expectedLegend;
				testResult = testResult
						& Verify.verifyEquals(
								"   Comparing Legends shown in UI against JSON value"
										+ "for \""
										+ chartTitle
										+ "\" chart -> "
										+ expectedLegend, expectedLegend,
										actuleLegend);

			} else if (actuleLegend.contains("Write")) {

				String expectedLegend = verifySystemLagends.get(i).toString();
				expectedLegend = "Write " + expectedLegend;
				testResult = testResult
						& Verify.verifyEquals(
								"   Comparing Legends shown in UI against JSON value"
										+ "for \""
										+ chartTitle
										+ "\" chart -> "
										+ expectedLegend, expectedLegend,
										actuleLegend);

			} else if (actuleLegend.contains("Total IO rejected")) {

				String expectedLegend = verifySystemLagends.get(i).toString();
				expectedLegend = "Total IO rejected " + expectedLegend;
				testResult = testResult
						& Verify.verifyEquals(
								"   Comparing Legends shown in UI against JSON value"
										+ "for \""
										+ chartTitle
										+ "\" chart -> "
										+ expectedLegend, expectedLegend,
										actuleLegend);

			} else if (actuleLegend.contains("Total")) {

				String expectedLegend = verifySystemLagends.get(i).toString();
				expectedLegend = "Total " + expectedLegend;
				testResult = testResult
						& Verify.verifyEquals(
								"   Comparing Legends shown in UI against JSON value"
										+ "for \""
										+ chartTitle
										+ "\" chart -> "
										+ expectedLegend, expectedLegend,
										actuleLegend);

			} else if (actuleLegend.contains("Wait length")) {

				String expectedLegend = verifySystemLagends.get(i).toString();
				expectedLegend = "Wait length " + expectedLegend;
				testResult = testResult
						& Verify.verifyEquals(
								"   Comparing Legends shown in UI against JSON value"
										+ "for \""
										+ chartTitle
										+ "\" chart -> "
										+ expectedLegend, expectedLegend,
										actuleLegend);

			} else if (actuleLegend.contains("Length")) {

				String expectedLegend = verifySystemLagends.get(i).toString();
				expectedLegend = "Length " + expectedLegend;
				testResult = testResult
						& Verify.verifyEquals(
								"   Comparing Legends shown in UI against JSON value"
										+ "for \""
										+ chartTitle
										+ "\" chart -> "
										+ expectedLegend, expectedLegend,
										actuleLegend);

			} else if (actuleLegend.contains("Avg busy")) {

				String expectedLegend = verifySystemLagends.get(i).toString();
				expectedLegend = "Avg busy " + expectedLegend;
				testResult = testResult
						& Verify.verifyEquals(
								"   Comparing Legends shown in UI against JSON value"
										+ "for \""
										+ chartTitle
										+ "\" chart -> "
										+ expectedLegend, expectedLegend,
										actuleLegend);

			} else if (actuleLegend.contains("User")) {

				String expectedLegend = verifySystemLagends.get(i).toString();
				expectedLegend = "User " + expectedLegend;
				testResult = testResult
						& Verify.verifyEquals(
								"   Comparing Legends shown in UI against JSON value"
										+ "for \""
										+ chartTitle
										+ "\" chart -> "
										+ expectedLegend, expectedLegend,
										actuleLegend);

			} else if (actuleLegend.contains("System")) {

				String expectedLegend = verifySystemLagends.get(i).toString();
				expectedLegend = "System " + expectedLegend;
				testResult = testResult
						& Verify.verifyEquals(
								"   Comparing Legends shown in UI against JSON value"
										+ "for \""
										+ chartTitle
										+ "\" chart -> "
										+ expectedLegend, expectedLegend,
										actuleLegend);

			} else if (actuleLegend.contains("Idle")) {

				String expectedLegend = verifySystemLagends.get(i).toString();
				expectedLegend = "Idle " + expectedLegend;
				testResult = testResult
						& Verify.verifyEquals(
								"   Comparing Legends shown in UI against JSON value"
										+ "for \""
										+ chartTitle
										+ "\" chart -> "
										+ expectedLegend, expectedLegend,
										actuleLegend);

			}

		}

		return testResult;
	}

	/**
	 * Any failing legend sets testResult false and nothing sets it back, so one failure fails the
	 * chart while every legend is still logged.
	 */
	private static boolean verifyHistoricalLegends(String chartTitle,
			JSONObject parameters) throws Exception {
		boolean testResult = true;
		String[] chartLegendsFromUI = SSMCGlobals.ssmc.systemReporter.reports.chartsDetails.chartContainer
				.getLegendList(chartTitle);

		// Time bounds come from verifyHistoLagends with "ms" removed; "0.5ms" and "4ms" give 0.5
		// and 4.0, both ends inclusive. With those bounds a legend "2ms" passes, "8ms" fails, and
		// a legend without "ms" fails outright.
		if (chartTitle.contains("I/O Time")) {
			// Compare I/O time
			double iOTimeMin = Double.parseDouble(parameters.getJSONObject(
					"verifyHistoLagends").getString("IOTimeMin")
					.replace("ms", ""));
			double iOTimeMax = Double.parseDouble(parameters.getJSONObject(
					"verifyHistoLagends").getString("IOTimeMax")
					.replace("ms", ""));

			for (int i = 0; i < chartLegendsFromUI.length; i++) {
				String legend = chartLegendsFromUI[i];
				// replace drops every "ms". Any other text left in the legend makes parseDouble
				// throw NumberFormatException.
				if (legend.contains("ms")) {
					legend = legend.replace("ms", "");
					double legendInt = Double.parseDouble(legend);
					if (legendInt >= iOTimeMin && legendInt <= iOTimeMax) {

						Utility.log("SUCCESS:: Compare UILegend "
								+ chartLegendsFromUI[i]
								+ " Into Input DATA On Chart " + chartTitle);

					} else {
						testResult = false;

						Utility.log("FAILURE:: Compare UILegend "
								+ chartLegendsFromUI[i]
								+ " Into Input DATA On Chart " + chartTitle);

					}
				} else {
					testResult = false;
					Utility.log("FAILURE:: Compare UILegend "
							+ chartLegendsFromUI[i]
							+ " Into Input DATA On Chart " + chartTitle);

				}
			}
		} else {
			// Compare I/O size
			double iOSizeMin = Double.parseDouble(parameters.getJSONObject(
					"verifyHistoLagends").getString("IOSizeMin")
					.replace("k", ""));

			// if 512 then pass 512 byte
			if (iOSizeMin == 512)
				iOSizeMin = 0.512;

			// Size bounds drop "k", so values are in k units, with 512 taken as 0.512. For
			// example, min "512" and max "16k" give 0.512 to 16.0. A legend "512" becomes 0.512
			// and passes, while "32k" becomes 32 and fails.
			double iOSizeMax = Double.parseDouble(parameters.getJSONObject(
					"verifyHistoLagends").getString("IOSizeMax")
					.replace("k", ""));

			for (int i = 0; i < chartLegendsFromUI.length; i++) {
				String legend = chartLegendsFromUI[i];
				// A legend gets past this gate if it holds "k" or is exactly "512". "512k" also
				// ends up as 512 and then 0.512.
				if (legend.contains("k") || legend.equals("512")) {
					legend = legend.replace("k", "");
					double legendInt = Double.parseDouble(legend);
					// if 512 then pass 512 byte
					if (legendInt == 512)
						legendInt = 0.512;
					if (legendInt >= iOSizeMin && legendInt <= iOSizeMax) {

						Utility.log("SUCCESS:: Compare UILegend "
								+ chartLegendsFromUI[i]
								+ " Into Input DATA On Chart " + chartTitle);

					} else {
						testResult = false;
						Utility.log("FAILURE:: Compare UILegend "
								+ chartLegendsFromUI[i]
								+ " Into Input DATA On Chart " + chartTitle);

					}
				} else {
					testResult = false;
					Utility.log("FAILURE:: Compare UILegend "
							+ chartLegendsFromUI[i]
							+ " Into Input DATA On Chart " + chartTitle);
				}
			}
		}
		return testResult;
	}

	/**
	 * Verify the Real Time Charts Details
	 * 
	 * @param : JSONObject
	 * @param : JSONObject
	 * @param : JSONObject
	 * @return : boolean
	 */
	public static boolean verifyRealTimeChartDetails(JSONObject parameters,
			JSONObject chartDetails, JSONObject verifyParameters)
			throws Exception {
		// The first real-time chart title must equal the report name from generalFields. After
		// that, each chart in "charts" is paired with the UI title at the same index. getTitles
		// must return at least one title, and at least as many as there are charts, or the array
		// access throws.
		boolean testResult = true;
		// 1.1 Get General section details
		JSONObject verfyGeneralView = SystemReporterHelper.getJSONObject(
				verifyParameters, "generalFields");
		// 1.2 Get Selected chart
		JSONArray chartsToBeVerified = parameters.getJSONArray("charts");
		String reportName = SystemReporterHelper.getParameter(verfyGeneralView,
				"Name");
		String[] chartTitleFromUI = SSMCGlobals.ssmc.systemReporter.reports.createRealTimeDialog.chartOptionsSettings.chartContainerForRealTime
				.getTitles();
		Utility.log("Chart Title:" + chartTitleFromUI[0]
				+ " matches for the chart with index ");
		testResult = testResult
				& Verify.verifyEquals(
						"   Comparing Chart Title value shown in UI against JSON value -> "
								+ reportName, reportName, chartTitleFromUI[0]);

		Utility.log("### Verifying all the charts displayed under Charts View ###");
		for (int chartNumber = 0; chartNumber < chartsToBeVerified.length(); chartNumber++) {
			JSONObject chartDataFromJsom = chartDetails
					.getJSONObject(chartsToBeVerified.get(chartNumber)
							.toString());
			// 2.2 Verify Chart Y-axis
			String chartTitle = chartTitleFromUI[chartNumber];
			// Skip when editing

			if (!verifyParameters.has("edit")) {
				// This runs only when verifyParameters has no "edit" key. chartYAxis lists one
				// title per axis; for example, "IOPS,KB/s" checks axis 0 against "IOPS" and axis 1
				// against "KB/s".
				String chartYAxisFromJSON = SystemReporterHelper.getParameter(
						chartDataFromJsom, "chartYAxis");
				String[] chartYAxis = chartYAxisFromJSON.split(",");
				// A fixed 4 second pause comes before the axis titles are read, and another comes
				// before the legend list is read below.
				Utility.sleep(4, TimeUnit.SECONDS);
				for (int i = 0; i < chartYAxis.length; i++) {
					String chartYAxisFromUI = SSMCGlobals.ssmc.systemReporter.reports.createRealTimeDialog.chartOptionsSettings.chartContainerForRealTime
							.getYAxisTitleForRealTime(chartTitle, i);
					testResult = testResult
							& Verify.verifyEquals(
									"   Comparing Chart Y-axis value shown in UI against JSON value -> "
											+ chartYAxis[i], chartYAxis[i],
									chartYAxisFromUI);
				}
			}

			// Verify legend count when the selected object count is given
			if (verifyParameters.has("selectedObject")) {
				Utility.sleep(4, TimeUnit.SECONDS);
				String[] chartLegendsFromUI = SSMCGlobals.ssmc.systemReporter.reports.createRealTimeDialog.chartOptionsSettings.chartContainerForRealTime
						.getLegendList(chartTitle);
				// Only the legend count is checked, and it is compared as text: 3 UI legends give
				// "3", which is compared with the selectedObject value.
				String lengthofLegendsFromUI = String
						.valueOf(chartLegendsFromUI.length);
				String lengthOfLegendFromJSON = SystemReporterHelper
						.getParameter(verifyParameters, "selectedObject");
				// A report whose name contains "Real_Time_Total_IOPs" always expects 2 legends,
				// whatever selectedObject says.
				if (reportName.contains("Real_Time_Total_IOPs"))
					lengthOfLegendFromJSON = "2";
				testResult = testResult
						& Verify.verifyEquals(
								" Comparing Legends shown in UI against JSON value"
										+ " for \""
										+ chartTitle
										+ "\" chart -> "
										+ lengthOfLegendFromJSON,
								lengthOfLegendFromJSON, lengthofLegendsFromUI);
			} else {
				Utility.log("Chart legends are not verified since the same is not available in JSON!!");
			}
		}
		Utility.log("\n");
		return testResult;
	}

	/*
	 * Summary section verification for Reports
	 */
	/*
	 * Summary view verification
	 */

	/**
	 * Verify the Summary Details
	 * 
	 * @param : JSONObject
	 * @param : JSONObject
	 * @return : boolean
	 */
	public static boolean verifySummaryView(JSONObject summaryViewParameters,
			JSONObject verifyParameters) throws Exception {
		// summaryViewParameters holds the label arrays to check and verifyParameters holds the
		// expected values. The general section is always checked, while the other five run only
		// when summaryViewParameters has their key. Selecting "Summary" comes first so that the
		// summary field sets are the ones being read.
		boolean testResult = true;
		Utility.log("### Verifying Summary view ###");
		// 1. Select appropriate component
		testResult = SystemReporterHelper.selectItemFromDropdown(
				SSMCGlobals.ssmc.systemReporter.reports.detailsViewMenu,
				"Report View",
				"Summary");

		// 2. Verify general section
		JSONArray fieldToBeVerified = summaryViewParameters
				.getJSONArray("generalFields");
		testResult = testResult
				& verifyGeneralSection(fieldToBeVerified,
						SystemReporterHelper.getJSONObject(verifyParameters,
								"generalFields"));

		// 3. Verify chart options section
		if (summaryViewParameters.has("chartOptionsFields")) {
			fieldToBeVerified = summaryViewParameters
					.getJSONArray("chartOptionsFields");
			testResult = testResult
					& verifyChartOptionsSection(fieldToBeVerified,
							SystemReporterHelper.getJSONObject(
									verifyParameters, "chartOptionsFields"));
		}
		// 4. Verify component section
		if (summaryViewParameters.has("componentFields")) {
			fieldToBeVerified = summaryViewParameters
					.getJSONArray("componentFields");
			testResult = testResult
					& verifyComponentsDetails(fieldToBeVerified,
							SystemReporterHelper.getJSONObject(
									verifyParameters, "componentFields"));
		}
		// 5. Verify pdf section
		if (summaryViewParameters.has("pdfContentFields")) {
			fieldToBeVerified = summaryViewParameters
					.getJSONArray("pdfContentFields");
			testResult = testResult
					& verifyPDFContentSection(fieldToBeVerified,
							SystemReporterHelper.getJSONObject(
									verifyParameters, "pdfContentFields"));
		}
		// 6. Verify scheduled options section
		if (summaryViewParameters.has("scheduleFields")) {
			fieldToBeVerified = summaryViewParameters
					.getJSONArray("scheduleFields");
			testResult = testResult
					& verifyScheduleOptionsSection(fieldToBeVerified,
							SystemReporterHelper.getJSONObject(
									verifyParameters, "scheduleFields"));
		}
		// 7. Verify time section
		if (summaryViewParameters.has("timeSettingsFields")) {
			fieldToBeVerified = summaryViewParameters
					.getJSONArray("timeSettingsFields");
			// The time settings check receives verifyParameters itself, not a sub-object, so its
			// labels are looked up at the top level.
			testResult = testResult
					& verifyTimeSettingsSection(fieldToBeVerified,
							verifyParameters);
		}
		Utility.log("\n");
		return testResult;
	}

	// Verify Component Details
	private static boolean verifyComponentsDetails(JSONArray fieldToBeVerified,
			JSONObject verifyParameters) throws Exception {
		// Expected components come from the value of the first key returned by names(), split on
		// commas. Each entry's last word is the category, and up to two leading words form the
		// component name. For example, "Physical Disk Performance" gives Performance and "Physical
		// Disk", and "Port Histogram" gives "Port".
		boolean testResult = true;
		Utility.log("#Verifying Summary view => Component Content ###");
		// 1. Get Desired Component from JSON
		String[] parameterValue = verifyParameters
				.get(verifyParameters.names().getString(0)).toString()
				.split(",");

		for (String value : parameterValue) {
			String[] words = value.split(" ");
			LinkedList<String> wordList = new LinkedList<String>(
					Arrays.asList(words));
			String categoryName = wordList.get(wordList.size() - 1);
			if (categoryName.equals("Performance")) {
				String actualComponent = null;
				wordList.remove(categoryName);
				// get only component name
				if (wordList.size() > 1)
					actualComponent = wordList.get(0) + " " + wordList.get(1);
				else
					actualComponent = wordList.get(0);

				// If this table does not exist, the entry is not checked at all. If it does exist,
				// the component must be among the texts from getColumnText(1), or Assert ends the
				// test instead of the method returning false.
				if (SSMCGlobals.ssmc.systemReporter.reports.summaryviewDetails.componentsPerformanceFieldSet
						.exists()) {
					List<String> expectedComponentName = Arrays
							.asList(SSMCGlobals.ssmc.systemReporter.reports.summaryviewDetails.componentsPerformanceFieldSet
									.getColumnText(1));
					if (expectedComponentName.contains(actualComponent))
						Utility.log("Verifying Summary view =>"
								+ " Components Performance :"
								+ actualComponent);
					else
						Assert.assertTrue(
								"FAILED : To verify performance table :"
										+ actualComponent, false);
				}
			} else if (categoryName.equals("Histogram")) {
				String actualComponent = null;
				wordList.remove(categoryName);

				// get only component name
				if (wordList.size() > 1)
					actualComponent = wordList.get(0) + " " + wordList.get(1);
				else
					actualComponent = wordList.get(0);

				if (SSMCGlobals.ssmc.systemReporter.reports.summaryviewDetails.componentsHistogramFieldSet
						.exists()) {
					List<String> expectedComponentName = Arrays
							.asList(SSMCGlobals.ssmc.systemReporter.reports.summaryviewDetails.componentsHistogramFieldSet
									.getColumnText(1));
					if (expectedComponentName.contains(actualComponent))
						Utility.log("Verifying Summary view => "
								+ "Components Histogram :" + actualComponent);
					else
						Assert.assertTrue(
								"FAILED : To verify Histogram table :"
										+ actualComponent, false);
				}
			} else {
				// An entry whose last word is neither Performance nor Histogram makes the result
				// false, and the loop goes on to the next entry.
				Utility.log("***Failure:No category is Visible in Components Section");
				testResult = false;
			}
		}
		Utility.log("");
		return testResult;
	}

	// Verify PDF Section
	private static boolean verifyPDFContentSection(JSONArray fieldToBeVerified,
			JSONObject verifyParameters) {
		// For each label, the UI text of the pdf content field set is compared with the value in
		// verifyParameters. "Other data" is compared as an unordered list: UI ", " becomes ",",
		// then both sides are split and sorted. For example, UI "b, a" and JSON "a,b" both give
		// [a, b].
		boolean testResult = true;
		Utility.log("### Verifying Summary view => PDF Content ###");
		// Any exception ends the loop. It is printed and fails the check.
		try {
			int size = fieldToBeVerified.length();
			for (int i = 0; i < size; i++) {
				String label = fieldToBeVerified.get(i).toString();
				String actualValue = SSMCGlobals.ssmc.systemReporter.reports.summaryviewDetails.pdfContentFieldSet
						.getValue(label);
				String expectedValue = SystemReporterHelper.getParameter(
						verifyParameters, label);
				if (label.equals("Other data")) {
					String[] actualValueArray = actualValue.replaceAll(
							",\\s*", ",").split(",");
					String[] expectedValueArray = expectedValue.split(",");
					Arrays.sort(actualValueArray);
					Arrays.sort(expectedValueArray);
					testResult = testResult
							& Verify.verifyArrayEquals(
									"Comparing pdf section UI label \""
											+ label
											+ "\" value against expected value \""
											+ Arrays.toString(expectedValueArray)
											+ "\"", expectedValueArray,
									actualValueArray);
				} else {
					testResult = testResult
							& Verify.verifyEquals(
									"Comparing pdf section UI label \""
											+ label
											+ "\" value against expected value \""
											+ expectedValue + "\"",
									expectedValue, actualValue);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			testResult = false;
		}
		Utility.log("");
		return testResult;
	}

	// Verify General Section
	private static boolean verifyGeneralSection(JSONArray fieldToBeVerified,
			JSONObject verifyParameters) throws Exception {
		// Labels are compared exactly, except "Compared systems", which is compared as an
		// unordered list after removing whitespace after commas in the UI text. For example, UI
		// "s2, s1" matches JSON "s1,s2". The JSON side is split without trimming.
		boolean testResult = true;
		Utility.log("### Verifying Summary view => General section ###");
		int size = fieldToBeVerified.length();
		for (int i = 0; i < size; i++) {
			String label = fieldToBeVerified.get(i).toString();
			String actualValue = SSMCGlobals.ssmc.systemReporter.reports.summaryviewDetails.generalFieldSet
					.getValue(label);
			String expectedValue = SystemReporterHelper.getParameter(
					verifyParameters, label);
			if (label.equals("Compared systems")) {
				String[] actualValueArray = actualValue.replaceAll(",\\s*", ",")
						.split(",");
				String[] expectedValueArray = expectedValue.split(",");
				Arrays.sort(actualValueArray);
				Arrays.sort(expectedValueArray);
				testResult = testResult
						& Verify.verifyArrayEquals(
								"Comparing general section UI label \"" + label
										+ "\" value against expected value \""
										+ Arrays.toString(expectedValueArray)
										+ "\"", expectedValueArray,
								actualValueArray);
			} else {
				testResult = testResult
						& Verify.verifyEquals("Comparing general section UI label \""
								+ label
								+ "\" value against expected value \""
								+ expectedValue + "\"", expectedValue,
								actualValue);
			}
		}
		Utility.log("");
		return testResult;
	}

	// Verify Chart Section
	private static boolean verifyChartOptionsSection(
			JSONArray fieldToBeVerified, JSONObject verifyParameters)
			throws Exception {
		// UI values have ", " turned into "," first. When neither side has a comma, the two must
		// be equal. Otherwise every expected item must be among the UI items, and extra UI items
		// are allowed: UI "a, b, c" passes expected "a,c", but UI "a" with expected "a,b" fails.
		// An empty label array returns true.
		boolean testResult = true;
		Utility.log("### Verifying Summary view => Chart Options section ###");
		int size = fieldToBeVerified.length();
		if (size > 0) {
			for (int i = 0; i < size; i++) {
				String label = fieldToBeVerified.get(i).toString();
				String actualValue = SSMCGlobals.ssmc.systemReporter.reports.summaryviewDetails.chartOptionsReportFieldSet
						.getValue(label).replaceAll(", ", ",");
				String expectedValue = SystemReporterHelper.getParameter(
						verifyParameters, label);
				if (!actualValue.contains(",") && !expectedValue.contains(",")) {// For
																				// non
																				// comma
																				// separated
																				// values
					testResult = testResult
							& Verify.verifyEquals(
									"Comparing Chart Options section UI label \""
											+ label
											+ "\" value against expected value \""
											+ expectedValue + "\"",
									expectedValue, actualValue);
				} else { // For comma separated values
					List<String> actualValueList = new ArrayList<String>();
					List<String> expectedValueList = new ArrayList<String>();
					actualValueList = Arrays.asList(actualValue.split(","));
					expectedValueList = Arrays.asList(expectedValue.split(","));
					testResult = testResult
							& Verify.verifyTrue(
									"Comparing Chart Options section UI label \""
											+ label
											+ "\" value against expected value \""
											+ expectedValue + "\"",
											actualValueList
									.containsAll(expectedValueList));
				}
			}
		}
		Utility.log("");
		return testResult;
	}

	/*
	 * Verify schedule Section
	 */
	private static boolean verifyScheduleOptionsSection(
			JSONArray fieldToBeVerified, JSONObject verifyParameters)
			throws Exception {
		// UI ", " becomes "," and the comparison is then exact and ordered. Expected lists must
		// use bare commas in the UI's order; for example, UI "Mon, Tue" equals "Mon,Tue" but not
		// "Tue,Mon".
		boolean testResult = true;
		Utility.log("### Verifying Summary view => Schedule Options section ###");
		int size = fieldToBeVerified.length();
		for (int i = 0; i < size; i++) {
			String label = fieldToBeVerified.get(i).toString();
			String actualValue = SSMCGlobals.ssmc.systemReporter.reports.summaryviewDetails.scheduleOptionsReportFieldSet
					.getValue(label).replaceAll(", ", ",");
			String expectedValue = SystemReporterHelper.getParameter(
					verifyParameters, label);
			testResult = testResult
					& Verify.verifyEquals(
							"Comparing Schedule Options section UI label \""
									+ label
									+ "\" value against expected value \""
									+ expectedValue + "\"", expectedValue,
							actualValue);
		}
		Utility.log("");
		return testResult;
	}

	// Verify Time Section
	private static boolean verifyTimeSettingsSection(
			JSONArray fieldToBeVerified, JSONObject verifyParameters)
			throws Exception {
		// No normalisation is done here, so the UI text and the expected value must match
		// character for character.
		boolean testResult = true;
		Utility.log("### Verifying Summary view => Time Setting section ###");
		int size = fieldToBeVerified.length();
		for (int i = 0; i < size; i++) {
			String label = fieldToBeVerified.get(i).toString();
			String actualValue = SSMCGlobals.ssmc.systemReporter.reports.summaryviewDetails.timeSettingFieldSet
					.getValue(label);
			String expectedValue = SystemReporterHelper.getParameter(
					verifyParameters, label);
			testResult = testResult
					& Verify.verifyEquals(
							"Comparing time setting  section UI label \""
									+ label
									+ "\" value against expected value \""
									+ expectedValue + "\"", expectedValue,
							actualValue);

		}
		return testResult;
	}

	// Verify Object Section
	private static boolean verifyObjectSection(
			JSONArray objectFieldToBeVerified, String componentName)
			throws Exception {
		// Row i of the objects table is paired with entry i of the expected array, so the table
		// needs at least as many rows as there are entries. A row is flattened by Arrays.toString,
		// then '[' and ',' are removed and ']' becomes a space. For example, ["a","b"] gives "[a,
		// b]", then "a b]", then "a b ".
		Utility.log("### Verifying Summary view => Object section ###");
		boolean testResult = true;
		String[] actualValueArray;
		List<String[]> rowElements = SSMCGlobals.ssmc.systemReporter.reports.summaryviewDetails.objectsTable
				.getAllRows();
		// The field set title is used only in the log messages.
		String lable = SSMCGlobals.ssmc.systemReporter.reports.summaryviewDetails.objectFieldSet
				.getTitle();
		for (int i = 0; i < objectFieldToBeVerified.length(); i++) {
			actualValueArray = rowElements.get(i);

			// The "Multiple" branch and the other branch apply the same flattening and the same
			// checks.
			if (componentName.equals("Multiple")) {
				String actualValue = Arrays.toString(actualValueArray)
						.replaceAll("[\\[\\,]", "").replaceAll("\\]", " ");

				// Rows containing "All objects Aggregated" or "Individual" need an exact match
				// with the expected entry, including the trailing space left by the flattening.
				if (actualValue.contains("All objects Aggregated")
						|| actualValue.contains("Individual")) {
					String expectedValue = objectFieldToBeVerified.getString(i);
					testResult = testResult
							& Verify.verifyEquals("Comparing UI label " + "\""
									+ lable
									+ "\" value against expected value \""
									+ expectedValue + "\"", expectedValue,
									actualValue);
				} else {

					Utility.log("Braking String For Validation");

					String expectedValue = objectFieldToBeVerified.getString(i)
							.replaceAll("\n", " ");
					// Other rows pass if each space-separated word of the expected entry, with
					// newlines turned into spaces, occurs somewhere in the flattened row.
					// testResult is not reset per row, so after one failure the later rows of this
					// kind also log FAILURE.
					String[] expectedArray = expectedValue.split(" ");
					for (int j = 0; j < expectedArray.length; j++) {
						if (!actualValue.contains(expectedArray[j])) {
							testResult = false;
						}
					}
					if (testResult)
						Utility.log("SUCCESS: Comparing UI label " + "\""
								+ lable + "\" value against expected value \""
								+ expectedValue);
					else
						Utility.log("FAILURE: Comparing UI label " + "\""
								+ lable + "\" value against expected value \""
								+ expectedValue);

				}

			} else {
				String actualValue = Arrays.toString(actualValueArray)
						.replaceAll("[\\,\\[]", "").replaceAll("[\\]]", " ");
				if (actualValue.contains("All objects Aggregated")
						|| actualValue.contains("Individual")) {
					String expectedValue = objectFieldToBeVerified.getString(i);
					testResult = testResult
							& Verify.verifyEquals("Comparing UI label " + "\""
									+ lable
									+ "\" value against expected value \""
									+ expectedValue + "\"", expectedValue,
									actualValue);
				} else {
					Utility.log("Braking String For Validation");

					String expectedValue = objectFieldToBeVerified.getString(i)
							.replaceAll("\n", " ");
					String[] expectedArray = expectedValue.split(" ");
					for (int j = 0; j < expectedArray.length; j++) {
						if (!actualValue.contains(expectedArray[j])) {
							testResult = false;
						}
					}
					if (testResult)
						Utility.log("SUCCESS: Comparing UI label " + "\""
								+ lable + "\" value against expected value \""
								+ expectedValue);
					else
						Utility.log("FAILURE: Comparing UI label " + "\""
								+ lable + "\" value against expected value \""
								+ expectedValue);

				}

			}
		}
		return testResult;
	}

	/*
	 * Schedule section verification
	 */

	/**
	 * Verify the Schedule Details
	 * 
	 * @param : JSONArray
	 * @param : JSONObject
	 * @param : Systems
	 * @return : boolean
	 */
	private static boolean verifyScheduleGeneralSection(
			JSONArray fieldToBeVerified, JSONObject verifyParameters,
			Systems system) throws Exception {
		// Runs "showsys" on the system and takes the fifth token of row 2 as the serial number. It
		// writes that into verifyParameters under "Serial number", so the caller's JSON changes
		// and that label's expected value comes from the CLI.
		boolean testResult = true;
		Utility.log("### Verifying Schedule view ###");
		// Get System Serial Number
		Utility.log("Getting \"Reports\" on the system " + system.name());
		String systemShow = "showsys";

		CLIResult cliResult = TestHelper.CLI(system, systemShow);

		// get only serial number
		String[] resultArray = (cliResult.getRow(2).toString().split(" "));
		// split(" ") splits on single spaces, so runs of spaces add empty tokens that count toward
		// index 4. A row with fewer tokens throws ArrayIndexOutOfBoundsException.
		String serialNo = resultArray[4];

		SystemReporterHelper.putParameter(verifyParameters, "Serial number",
				serialNo);
		int size = fieldToBeVerified.length();
		for (int i = 0; i < size; i++) {
			String label = fieldToBeVerified.get(i).toString();
			String actualValue = SSMCGlobals.ssmc.systemReporter.reports.scheduleViewDetail.generalFieldSet
					.getValue(label);
			String expectedValue = SystemReporterHelper.getParameter(
					verifyParameters, label);
			testResult = testResult
					& Verify.verifyEquals(
							"Comparing Schedule section UI label \"" + label
									+ "\" value against expected value \""
									+ expectedValue + "\"", expectedValue,
							actualValue);

		}
		return testResult;
	}

	/**
	 * Verify that the zoom bar is shown above the charts
	 * 
	 * @return : boolean
	 */
	public static boolean verifyZoomBarAboveCharts() {
		// Returns the chart container's own check without logging anything. The initial false is
		// always replaced.
		boolean testResult = false;
		testResult = SSMCGlobals.ssmc.systemReporter.reports.chartsDetails.chartContainer
				.isZoomBarAboveCharts();
		return testResult;
	}

	public static boolean verifyXaxisForCharts() {
		boolean testResult = false;
		testResult = SSMCGlobals.ssmc.systemReporter.reports.chartsDetails.chartContainer
				.isXAxisDisplayedPerCharts();
		return testResult;
	}

	public static boolean verifyZoomInZoomOut(JSONObject parameters,
			JSONObject verifyParameters, Systems system) throws Exception {
		// Moves the zoom sliders by two random amounts and re-runs the full chart check. It then
		// requires the Reset link through Assert, clicks it, and runs the chart check again. The
		// amounts differ from run to run because Random is not seeded.
		boolean testResult = true;
		Utility.log("### Verifying Zoom In - Zoom Out ###");
		// charts
		JSONObject chartDetails = SystemReporterHelper.getJSONObject(
				parameters, "charts_details");
		Random random = new Random();
		// nextInt(50) yields 0 to 49, so each adjustment falls between 50 and 99.
		int minAdjustment = random.nextInt(50) + 50;
		int maxAdjustment = random.nextInt(50) + 50;
		// 1. Adjust Zoom bar sliders
		Utility.log("### Changing Zoom bar by increasing Min cursor and decreasing Max cursor ###");
		SSMCGlobals.ssmc.systemReporter.reports.chartsDetails.chartContainer
				.adjustZoomChart(minAdjustment, maxAdjustment);
		// A fixed 3 second pause follows each zoom change before the charts are read again.
		Utility.sleep(3, TimeUnit.SECONDS);

		Utility.log("### Verifying charts after adjusting Zoom bar ###");
		testResult = testResult
				& verifyChartDetails(parameters, chartDetails, system);
		Utility.log("### Checking if Reset link is available after adjusting Zoom bar ###");
		// A missing Reset link throws AssertionError and ends the test rather than returning
		// false.
		Assert.assertTrue(
				"Reset link is not available after adjusting Zoom bar",
				SSMCGlobals.ssmc.systemReporter.reports.chartsDetails.interactiveResetButton
						.isDisplayed());

		// 3. Press reset and verify
		Utility.log("### Clicking on Reset link after adjusting zoom bar cursor ###");
		SSMCGlobals.ssmc.systemReporter.reports.chartsDetails.interactiveResetButton
				.click();

		Utility.sleep(3, TimeUnit.SECONDS);

		Utility.log("### Verifying charts after Reset Zoom bar adjustment ###");
		testResult = testResult
				& verifyChartDetails(parameters, chartDetails, system);

		return testResult;
	}

	/**
	 * Method to verify the Button tool tip method Button on reports page
	 * 
	 * @param Button
	 *            button - Button whose tooltip is to be verified
	 * @return boolean - true or false depends upon success or failure
	 *         respectively
	 */
	public static boolean verifyButtonToolTipText(Button button,
			String expectedToolTipText) {
		// Exact, case-sensitive comparison of the button's tooltip with the expected text, logged
		// through Verify.
		String actualToolTipText = button.getToolTipText();
		return Verify.verifyTrue(
				"Comparing actual Button tooltip " + "\"" + actualToolTipText
						+ "\" value against expected value " + "\""
						+ expectedToolTipText + "\"",
				actualToolTipText.equals(expectedToolTipText));
	}

	// Verifying multi column display button tooltip and presence
	public static boolean verifyMultiColumnChartDisplay(String buttonClassName,
			String toolTipMessage) {
		// With more than one chart, the column button must exist (Assert otherwise) and carry
		// buttonClassName; only then is its tooltip asserted and the button clicked. If the class
		// is missing, the method returns false without asserting or clicking. With one or zero
		// charts, it asserts that the button does not exist and returns true.
		Utility.log("## Verifying MultiColumn Chart Display ##");
		boolean status = true;
		int chartsCount = SSMCGlobals.ssmc.systemReporter.reports.chartsDetails.chartContainer
				.getChartCount();
		Utility.log("Number of charts : " + chartsCount);
		if (chartsCount > 1) {
			// Verify Multi Column button tool tip message
			if (SSMCGlobals.ssmc.systemReporter.reports.chartsDetails.displayChartColumnButton
					.exists()) {
				status = status
						& SSMCGlobals.ssmc.systemReporter.reports.chartsDetails.displayChartColumnButton
								.hasCSSClass(buttonClassName);
				if (status) {
					status = status
							& verifyButtonToolTipText(
									SSMCGlobals.ssmc.systemReporter.reports.chartsDetails.displayChartColumnButton,
									toolTipMessage);
					Assert.assertTrue(
							"Tooltip message verification failed for MultiColumn Display Button",
							status);

					// Click multi column display button
					Utility.log("Clicking Multi Column Button....");
					SSMCGlobals.ssmc.systemReporter.reports.chartsDetails.displayChartColumnButton
							.click();
				}
			} else {
				Assert.assertTrue("Multicolumn Chart display button is not present",
						false);
			}
		} else {
			// Verify that multicolumn display button is not present
			Utility.log("Number of charts is <= 1, so verifying that multicolumn display button is not present");
			Assert.assertFalse(
					"Multicolumn Chart display button is present for case when number of charts is <= 1",
					SSMCGlobals.ssmc.systemReporter.reports.chartsDetails.displayChartColumnButton
							.exists());
		}
		return status;
	}

	//Verify PDF Summary Details
	public static boolean verifyPDFSummaryDetails(JSONObject summaryViewParameters, JSONObject verifyParameters, String pdfFilePath) throws Exception
	{
		// Only page 2 of the PDF is read, since PdfTextExtractor pages start at 1, and the reader
		// is closed before any check runs. Each label with a non-null expected value passes if
		// that text appears anywhere on the page. Neither the label nor its position on the page
		// is checked.
		boolean testResult = true;
		
		
		//Get the PDF content 
		PdfReader reader = new PdfReader(pdfFilePath);
		String textFromPage = PdfTextExtractor.getTextFromPage(reader, 2);
		Utility.log("----Content of PDF Summary----"+textFromPage);
		reader.close();
		
		// General fields are checked only when both objects have "generalFields".
		if (verifyParameters.has("generalFields") && summaryViewParameters.has("generalFields")) {	
				Utility.log("### Verifying PDF -> Summary Section  -> General section ###");
				JSONArray fieldToBeVerified = summaryViewParameters.getJSONArray("generalFields");
				JSONObject verifyGeneralParameters = SystemReporterHelper.getJSONObject(
						verifyParameters, "generalFields");
				
				//Iterating all the general fields
				for(int i=0;i<fieldToBeVerified.length();i++)
				{
					String label=fieldToBeVerified.get(i).toString();
					String expectedValue=SystemReporterHelper.getParameter(
							verifyGeneralParameters, label);
					
					if(expectedValue!=null)
					{
						
						testResult=testResult
								&Verify.verifyTrue("PDF -> Summary -> General Section contains expected value : '"
								+ expectedValue + "' for Label : "+label, textFromPage.contains(expectedValue));
					}
					
				}
			}
		//Time set settings option
		if (verifyParameters.has("timeSettingsFields") && summaryViewParameters.has("summaryTimeREALTIMEOptionsFields")) {	
			// Time setting labels come from summaryViewParameters under
			// "summaryTimeREALTIMEOptionsFields", and their expected values from verifyParameters
			// under "timeSettingsFields". Both keys must be present for this section to run.
			Utility.log("### Verifying PDF -> Summary Section  -> time settings  section ###");
			JSONArray fieldToBeVerified = summaryViewParameters.getJSONArray("summaryTimeREALTIMEOptionsFields");
			JSONObject verifyTimeSettingsParameters = SystemReporterHelper.getJSONObject(
					verifyParameters, "timeSettingsFields");
			
			for(int i=0;i<fieldToBeVerified.length();i++)
			{
				String label=fieldToBeVerified.get(i).toString();
				String expectedValue=SystemReporterHelper.getParameter(
						verifyTimeSettingsParameters, label);
				
				if(expectedValue!=null)
				{
					
					testResult=testResult
							&Verify.verifyTrue("PDF -> Summary -> General Section contains expected value : '"
							+ expectedValue + "' for Label : "+label, textFromPage.contains(expectedValue));
				}
				
			}
			
		
		}
		
		return testResult;
	}
	

}
