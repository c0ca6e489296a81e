package com.hp.tpd.test.uipiano.helpers.systemreporter.reports;
import com.hp.piano.test.ui.elements.Globals;
import com.hp.tpd.test.helpers.TestHelper;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;
import com.hp.tpd.test.uipiano.SSMCGlobals;
import com.hp.tpd.test.uipiano.helpers.SSMCConsoleHelper;
import com.hp.tpd.test.uipiano.helpers.systemreporter.SystemReporterHelper;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import org.json.JSONObject;
import org.junit.Assert;

public class ReportsUtil {

	// Accept only the host named as serverName in systemreporter.properties
	static {
		// Installed once when this class loads, this replaces the default hostname verifier for
		// every HttpsURLConnection opened later in the JVM, not only for report calls.
		HttpsURLConnection.setDefaultHostnameVerifier(new HostnameVerifier() {
			@Override
			public boolean verify(String hostname, SSLSession session) {
				try {
					String propertyFileDirectory = Utility.getBasePath() + File.separator + "manual" + File.separator
							+ "properties";
					String propertyFileName = "systemreporter.properties";

					// The property is read again on each verification; a hostname that differs
					// from it in any way, including case, is rejected.
					String serverIP = Utility.getPropertyValue(propertyFileName, "serverName");
					
					if (!hostname.equals(serverIP)) {
						return false;
					} else {
						return true;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Reached only when reading the property throws, so a lookup failure rejects the
				// connection instead of accepting it.
				return false;
			}
		});
	}
	
    public static boolean createReport(JSONObject parameters, JSONObject verifyParameters) throws Exception {
        boolean testResult = true;

        // Retrieving values for verification
        JSONObject createParameters = SystemReporterHelper.getJSONObject(parameters, "create");

        SystemReporterHelper.getJSONObject(parameters, "charts_details");

        // Set all values anticipated for verification after report creation
        JSONObject verifyGeneralSection = SystemReporterHelper.getJSONObject(verifyParameters, "generalFields");
        // Every newly created report is expected to show the Normal state.
        SystemReporterHelper.putParameter(verifyGeneralSection, "State", "Normal");

        Globals.browser.maximize();

        Utility.log("### Starting Create Report ###");

        if (!createParameters.has("reportName")) {
            // Generate the report name from the template name
            ReportsHelper.addReportNameToJsonParameter(createParameters,
                    SystemReporterHelper.getParameter(createParameters, "templateName"));
        }

        // Set report name and system name
        String reportName = SystemReporterHelper.getParameter(createParameters, "reportName");
        // The system name is matched together with the report name, so a report of the same name
        // on another system is not mistaken for this one.
        String systemName = SystemReporterHelper.getParameter(verifyGeneralSection, "System");
        SystemReporterHelper.putParameter(verifyGeneralSection, "Name", reportName);

        String expectedActivityTitle = "Create report (" + reportName + ")";
        String expectedStatus = "hp-status-ok";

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
        Boolean createReportDialogExists = SSMCGlobals.ssmc.systemReporter.reports.createDialog.isAvailable(20);

        Assert.assertTrue("**** FAILURE: Create Report dialog doesn't exist on UI!!",
                createReportDialogExists.booleanValue());

        // Default Values
        testResult &= setWebElements(parameters, verifyParameters);

        // Setting up Schedule and Trigger options for the Report
        if (createParameters.has("schedulepattern")) {
            Utility.log("Setting Up Schedule Pattern");
            testResult &= setHistoricalCreateReportDialogScheduleSection(createParameters, verifyParameters);
        } else {
            // Use UTF-8 charset
            System.setProperty("file.encoding", "UTF-8");

            // Use Reflection to reload charset
            Field charset = Charset.class.getDeclaredField("defaultCharset");
            // Setting file.encoding alone does not change the cached default charset; clearing the
            // cached field makes the next Charset.defaultCharset() call derive it again from the
            // new property.
            charset.setAccessible(true);
            charset.set(null, null);

            // Em dash shown for empty values
            String blankCharacter = new String("\u2014".getBytes("UTF-8"));

            // Set Place holder value for setting up empty values under verification
            JSONObject scheduleSection = new JSONObject();
            // Any scheduleFields already in verifyParameters are replaced; with no schedule
            // pattern the UI is expected to show the em dash for Name and Status.
            verifyParameters.put("scheduleFields", scheduleSection);
            SystemReporterHelper.putParameter(scheduleSection, "Name", blankCharacter);
            SystemReporterHelper.putParameter(scheduleSection, "Status", blankCharacter);

        }

        // Click Create Button
        SystemReporterHelper.clickButton(SSMCGlobals.ssmc.systemReporter.reports.createDialog.createButton,
                SSMCGlobals.ssmc.systemReporter.reports.createDialog.createButton.getExpectedLabel());

        // Wait for Create Report dialog to disappear. 
        Utility.log("Waiting for the Create Report dialog to disappear");
        boolean createDialogClosed = SSMCGlobals.ssmc.systemReporter.reports.createDialog.waitForDialogClose();

        if (!createDialogClosed) {

            Utility.fail("The create report dialog did not disappear. ");
            Utility.log("The status text says \"" + SSMCGlobals.ssmc.systemReporter.reports.createDialog.createStatusText.getText()
                    + "\"");
            Globals.browser.takeScreenShot("CreateReportDialog");

            // Close the dialog, so that the next report will be able to be created.
            Utility.log("Closing the create dialog by clicking Cancel button");
            // Cancelling before the failing assertion keeps the dialog from blocking the next
            // report creation.
            SSMCGlobals.ssmc.systemReporter.reports.createDialog.cancelButton.click();

            Assert.assertTrue("**** FAILURE: Creation of report FAILED!!!.", false);
        }

        boolean createActivityStatus = SSMCConsoleHelper.verifyActivityAndStatus(expectedActivityTitle, expectedStatus);
        // Activity mismatches are collected into the return value without stopping the test,
        // unlike the assertions, which abort it.
        testResult &= createActivityStatus;
        Verify.logAndCompare(createActivityStatus, "", "Could not find a corresponding activity for this report creation!!!");

        // searching newly created report in master table
        if (createDialogClosed) {
            SSMCGlobals.ssmc.searchPane.search(reportName, true);
        }
        Assert.assertTrue("**** FAILURE: Newly created Report name -> " + reportName
                + " is not showing under master table",
                SystemReporterHelper.isItemExistsInTable(SSMCGlobals.ssmc.systemReporter.reports.table, reportName,
                        systemName));

        Utility.log("Pass --> The newly created Report name -> \"" + reportName + "\" is showing under Report listing table");

        // The report must be selected before chart loading can be timed for it.
        if (!ReportsHelper.isReportNameSelectedInMasterTable(reportName)) {
            Utility.log("Report is not selected, selecting report -> " + reportName);
            SSMCGlobals.ssmc.systemReporter.reports.table.selectItemInaRow(reportName, "Name", systemName, "System");
        }
        
        // Timing chart loading for the new Report
        Utility.log("Tracking Time for charts to load for Report " + reportName + ". . . . ");
        ReportsHelper.timeChartLoaded();
    
        return testResult;
    }

    /**
     * Polls up to 10 times, 2 seconds apart (about 20 seconds), and returns false if the icon
     * never reaches hp-status-ok; an already-ok status returns without sleeping.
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
            Utility.log("Waiting for Report status change " + i);
            TestHelper.sleep(2L, TimeUnit.SECONDS);
            uiStatus = SSMCGlobals.ssmc.systemReporter.reports.detailStateIcon.getIconValue();
        }
        return status;
    }

    private static int getReportListingTableRowCount() throws Exception {
        int rowCount = 0;

        if (SSMCGlobals.ssmc.systemReporter.reports.table.isDisplayed()) {
            // An empty table still shows one placeholder row containing "No reports", which must
            // count as zero.
            if ((SSMCGlobals.ssmc.systemReporter.reports.table.getRowCount() == 1)
                    && (SSMCGlobals.ssmc.systemReporter.reports.table.getCellData(1, 1).contains("No reports"))) {
                rowCount = 0;
            } else {
                rowCount = SSMCGlobals.ssmc.systemReporter.reports.table.getRowCount();
            }
        } else {
            // When the table is hidden, the failure is logged and 0 is returned.
            Utility.fail("LHS Report listing table is not displayed in UI");
        }

        return rowCount;
    }

}
