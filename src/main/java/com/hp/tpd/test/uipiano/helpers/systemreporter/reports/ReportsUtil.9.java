package com.hp.tpd.test.uipiano.helpers.systemreporter.reports;
import com.hp.piano.test.ui.elements.Globals;
import com.hp.tpd.test.helpers.OSUtil;
import com.hp.tpd.test.helpers.TestHelper;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.uipiano.SSMCGlobals;
import com.hp.tpd.test.uipiano.helpers.SSMCConsoleHelper;
import com.hp.tpd.test.uipiano.helpers.systemreporter.SystemReporterHelper;

import java.awt.Robot;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Assert;

// Static helpers that drive the System Reporter reports screen: searching and selecting
// reports, exporting them to CSV and PDF and checking the downloads, editing report dialog
// sections, adding percentile values to chart legends, and stopping leftover browser driver processes.
public class ReportsUtil {

    /* Method to expand the reports table and select the report matching the given column values */
    public static void customReportSearch(String firstItemName, String firstColumnName, String secondItemName, String secondColumnName) {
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
        SSMCGlobals.ssmc.systemReporter.reports.table.selectItemInaRow(firstItemName, firstColumnName, secondItemName, secondColumnName);
    }

    public static boolean exportReportToCSV(JSONObject parameters) throws Exception {
        boolean result = false;
        // Skip verifying this functionality in Firefox or IE
        if (Globals.browser.isFirefox() || Globals.browser.isIE()) {
            result = true;
            Utility.log("Not verifying export to CSV functionality in Firefox or IE.");
            return result;
        }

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
            if (result) {
                // Getting the list of files in designated directory with report name + .csv filter
                final String prefix = reportName;
                File dir = new File(fileDir);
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
        int TIME_OUT = 80;
        int TIME_OUT_INCREMENT = 5;
        try {
            // Getting the default download path from properties file
            String defaultDownloadpath = Utility.getPropertyValue(propertyFileName, "defaultDownloadpath");
            fileDir = defaultDownloadpath;

            // Click on Export to PDF
            Utility.log("Clicking on Export to PDF Action");
            SSMCGlobals.ssmc.systemReporter.reports.actionsMenu.selectItem("Export to PDF");
            Utility.log("After exporting to PDF ,waiting for 80 secs for the new tab to open and then switching the current driver window handle to next tab");
            for (int i = 0; i < TIME_OUT; i = i + TIME_OUT_INCREMENT) {
                TestHelper.sleep(5, TimeUnit.SECONDS);
                if (Globals.browser.getDriver().getWindowHandles().size() == 2) {
                    break;
                }
            }

            ArrayList<String> totalWindowHandles = new ArrayList<String>(Globals.browser.getDriver().getWindowHandles());

            Globals.browser.getDriver().switchTo().window(totalWindowHandles.get(1));
            if (Globals.browser.isIE()) {
                Globals.browser.navigateCertificateErrorPage();
            }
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
            if (candidates.length == 1) {
                String pdfFilePath = candidates[0].toString();
                Utility.log("Pass--> PDF for report " + reportName + "is successfully downloaded in the directory " + fileDir);
                result = true;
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
                Globals.browser.getDriver().close();
                Globals.browser.getDriver().switchTo().window(totalWindowHandles.get(0));
            } else {
                Utility.log("Fail--> PDF for report " + reportName + "is not downloaded in the directory " + fileDir);
                result = false;
            }
        } catch (Exception e) {
            Utility.log("Fail--> PDF generation for report : " + reportName + " failed with exception");
            e.printStackTrace();
        }
        return result;
    }

    public static void downloadPDF(String fileDownloadPath, String pdfURL) {
        String pdfName = pdfURL.split("/")[pdfURL.split("/").length - 1];
        // Create a new trust manager that trust all certificates
        TrustManager[] trustAllCerts = new TrustManager[]{
                new X509TrustManager() {
                    @Override
                    public X509Certificate[] getAcceptedIssuers() {
                        return null;
                    }

                    @Override
                    public void checkClientTrusted(
                            X509Certificate[] certs,
                            String authType) {
                    }

                    @Override
                    public void checkServerTrusted(
                            X509Certificate[] certs,
                            String authType) {
                    }
                }
        };

        // Build a socket factory with the new trust manager for this download only
        SSLSocketFactory pdfSocketFactory = null;
        try {
            SSLContext sc = SSLContext.getInstance("SSL");
            sc.init(null, trustAllCerts, new SecureRandom());
            pdfSocketFactory = sc.getSocketFactory();
        } catch (Exception e) {
        }

        try {
            URL url1 = new URL(pdfURL);
            URLConnection connection = url1.openConnection();
            if (pdfSocketFactory != null && connection instanceof HttpsURLConnection) {
                ((HttpsURLConnection) connection).setSSLSocketFactory(pdfSocketFactory);
            }
            InputStream is = connection.getInputStream();
            FileOutputStream fos = new FileOutputStream(new File(
                    fileDownloadPath + "\\" + pdfName));

            Utility.log("reading from resource and writing to file...");
            int length = -1;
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
        boolean testResult = true;

        try {
            if (SSMCGlobals.ssmc.systemReporter.reports.editDialog.dialogMenu.containsMenuItem("Component")) {
                JSONArray componentListJson = (JSONArray) editParameters.get("component");
                Utility.log("");
                Utility.log("Selecting web elements under General Section in Edit Report Dialog... ");
                SystemReporterHelper.selectItemFromDropdown(SSMCGlobals.ssmc.systemReporter.reports.editDialog.dialogMenu, "Edit Report View", "Component");

                if (SSMCGlobals.ssmc.systemReporter.reports.editDialog.componentOptionsSettings.componentTable.exists()) {
                    // Get the Map of Component elements to be added as present in Edit Parameters
                    Map<String, HashMap> componentMap = ReportsHelper.getComponentMap(editParameters);
                    // Get Map of Components from Application UI
                    HashMap<String, String> getComponentList = ReportsHelper.getComponentFromUI();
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
        boolean testResult = true;

        try {
            if (SSMCGlobals.ssmc.systemReporter.reports.editDialog.dialogMenu.containsMenuItem("PDF Content")) {
                JSONObject pdfContentFields = SystemReporterHelper.getJSONObject(verifyParameters, "pdfContentFields");
                Utility.log("");
                Utility.log("Selecting web elements under PDF Section in Edit Report Dialog... ");
                SystemReporterHelper.selectItemFromDropdown(SSMCGlobals.ssmc.systemReporter.reports.editDialog.dialogMenu, "Edit Report View", "PDF Content");
                // Specifying which Performance data type is enabled for the Report
                testResult &= SystemReporterHelper.setCheckBoxGroup(SSMCGlobals.ssmc.systemReporter.reports.createDialog.pdfSettingsSection.performanceDataTypeCheckboxGroup, "performanceDataType", SystemReporterHelper.getParameter(editParameters, "performanceDataType"));

                // Include table elements to the Report PDF
                if (SystemReporterHelper.getParameter(editParameters, "include") != null) {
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
        String[] percentileValueArray = (percentileValue.concat(",")).split(",");
        // Once Per Series is clicked the Chart Legend details will vary.
        if (isPerSeriesEnabled) {
            Utility.log("Legends will be added to JSON as per Per Series percentle display ");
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
                            percentileLegends.append("," + percentileValueArray[j] + "% " + legendValuesArray[i]);
                        }
                    }
                    Utility.log("Adding Percentile values to Chart Details JSON Object" + chartDetails.getJSONObject(keyName));
                    SystemReporterHelper.putParameter(chartDetails.getJSONObject(keyName), "vsTimeChartLegend", percentileLegends.toString());
                }
            }
        }
        // When per series does not selected then the legend details will vary as per charts enabled in UI
        else {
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

    public static void killCurrentDriver() {
        String os = String.valueOf(OSUtil.getOS());
        if (os.equalsIgnoreCase("Windows")) {
            String driverStr = "";
            if (Globals.browser.isChrome())
                driverStr = "chromedriver.exe";
            else if (Globals.browser.isIE()) {
                driverStr = "IEDriverService.exe";
            } else
                return;
            try {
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
