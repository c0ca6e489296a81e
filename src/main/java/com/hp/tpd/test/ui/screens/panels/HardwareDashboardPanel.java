package com.hp.tpd.test.ui.screens.panels;

import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.ui.elements.EntitySelectionBarChart;
import com.hp.tpd.test.ui.elements.Globals;
import com.hp.tpd.test.ui.elements.SparkChart;
import com.hp.tpd.test.ui.elements.Table;
import com.hp.tpd.test.ui.elements.Text;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;

/**
 * Single-instance page object for the Storage Systems dashboard. It is reached through the
 * "Storage Systems" menu item, and it counts as available once the title header appears.
 */
public enum HardwareDashboardPanel {
    INSTANCE;

    // Main Panel Elements
    private static final String VIEW =
            "#hardware:hardwareMainPanel:hdwr-overview-panel";
    private static final String menuItem = "Storage Systems";
    public final Text titleText = new Text(
            "return Ext.ComponentQuery.query('#hdwr-dashboardOverview header[title=Hardware Expansion]')[0].id");
    public final EntitySelectionBarChart physicalDisksBarChart = new EntitySelectionBarChart(
            "return Ext.ComponentQuery.query('#hardwareAllSystemsMainViewId #hardwareAvailablePhysicalDisksChartId')[0].id");
    public final Text systemNameText = new Text(
            "return Ext.ComponentQuery.query('#hdwr-dashboardOverview #hardwareSystemInfoImageViewId header')[0].id");
    public final Text modelNameText = new Text(
            "return Ext.ComponentQuery.query('#hdwr-dashboardOverview #hardwareSystemInfoImageViewId #hardwareSystemInfoImageModelId')[0].id");
    public final Text versionText = new Text(
            "return Ext.ComponentQuery.query('#hdwr-dashboardOverview #hardwareSystemInfoImageViewId #hardwareSystemInfoImageVersionId')[0].id");
    public final Text serialNubmerText = new Text(
            "return Ext.ComponentQuery.query('#hdwr-dashboardOverview #hardwareSystemInfoImageViewId #hardwareSystemInfoImageSerialNumberId')[0].id");
    public final Table nodeTable = new Table(
            "return Ext.ComponentQuery.query('#hardwareExpansionAvailabilityViewId #hardwareNodePairTableContainerId gridview')[0].id",
            "return Ext.ComponentQuery.query('#hardwareExpansionAvailabilityViewId #hardwareNodePairTableContainerId headercontainer')[0].id");
    /**
     * The installed and maximum-expansion tables use the inner wrapper below. The wrapper ignores
     * headings with no text when it counts columns and filters rows.
     */
    public final systemsOverviewTable installedTable = new systemsOverviewTable(
            "return Ext.ComponentQuery.query('#hardwareExpansionAvailabilityViewId #hardwareInstalledTableContainerId gridview')[0].id",
            "return Ext.ComponentQuery.query('#hardwareExpansionAvailabilityViewId #hardwareInstalledTableContainerId headercontainer')[0].id");
    public final systemsOverviewTable maximumExpansionTable = new systemsOverviewTable(
            "return Ext.ComponentQuery.query('#hardwareExpansionAvailabilityViewId #hardwareMaxExpansionTableContainerId gridview')[0].id",
            "return Ext.ComponentQuery.query('#hardwareExpansionAvailabilityViewId #hardwareMaxExpansionTableContainerId headercontainer')[0].id");
    public final SparkChart diskByTypeMultiBarChart = new SparkChart(
            "return Ext.ComponentQuery.query('#hardwareAllSystemsSubViewId #hardwarePhysicalDisksByTypeChartId')[0].id");

    // Subordinate classes
    public class systemsOverviewTable {
        // Member variables
        private Table table; // Underlying table.
        private String tableQuery;
        private String headingQuery;

        // Methods

        // Constructor
        public systemsOverviewTable(String tableQueryValue,
                String headingQueryValue) {
            this.tableQuery = tableQueryValue;
            this.headingQuery = headingQueryValue;
            // The wrapper keeps both queries so each method can check them for "STUBBED" and can
            // re-run the table query to find the DOM element.
            this.table = new Table(this.tableQuery, this.headingQuery);
        }

        /**
         * Returns the number of rows in the panel's data table. ---
         * getRowCount().
         * 
         * @return The number of rows in the panel's data table.
         * 
         */
        public int getRowCount() {
            // Local variables.
            int returnValue;
            String id;
            List<WebElement> rowElements, columnElements;
            WebElement row, tableElement;
            int i, headingCount, rowCount, columnCount, retries;
            boolean done;

            // Initialization.
            returnValue = 0;
            headingCount = 0;
            rowCount = 0;
            columnCount = 0;
            retries = 0;
            done = false;
            WebDriver webDr = Globals.browser.driver;
            id = "";

            // If either query contains "STUBBED", no browser lookups happen and 0 is returned.
            // Otherwise a missing table throws rather than returning 0.
            if (this.tableQuery.contains("STUBBED") == false
                    && this.headingQuery.contains("STUBBED") == false) {
                // Ensure the table exists.
                if (exists() == false) {
                    throw new NoSuchElementException(
                            "Table::getRowCount -- The table does not exist.");
                }

                // To get the count of rows, count the number of rows where the
                // row has the same number of 'td' elements
                // as the table's header has columns. This cuts out rows that
                // may be spans across the data table.
                id = (String) ((JavascriptExecutor) webDr).executeScript(
                        this.tableQuery);
                // The script result is an Ext component id, used here directly as the DOM element
                // id.
                tableElement = webDr.findElement(By.id(id));
                // A row counts only when its td count equals the filtered heading count. For
                // example, headings "Name", "" and "Count" give 2, so only rows with exactly 2
                // cells count, and a row holding a single spanning cell is skipped.
                headingCount = this.getColumnCount();
                // findElements searches all descendants, so tr elements of any nested table are
                // checked as well.
                rowElements = tableElement.findElements(By.tagName("tr"));
                rowCount = rowElements.size();
                for (i = 0; i < rowCount; i++) {
                    row = rowElements.get(i);
                    columnElements = row.findElements(By.tagName("td"));
                    columnCount = columnElements.size();
                    if (columnCount == headingCount) {
                        returnValue += 1;
                    }
                }
            } else {
                Utility.log("=== The table's table query is currently stubbed out.  "
                        + "Returning value '" + returnValue + "' ===");
            }
            return returnValue;
        }

        /**
         * Returns the number of columns in the panel's table. ---
         * getColumnCount().
         * 
         * @return The number of columns in the panel's table.
         * 
         */
        public int getColumnCount() {
            // Local variables.
            int returnValue;
            String[] tempList;

            // Initialization.
            returnValue = 0;

            if (this.tableQuery.contains("STUBBED") == false
                    && this.headingQuery.contains("STUBBED") == false) {

                // Ensure the table exists.
                if (exists() == false) {
                    throw new NoSuchElementException(
                            "Table::getColumnCount -- The table does not exist.");
                }

                // To get the count of columns, count the number of headers that
                // has text content.
                tempList = this.table.getColumnHeadingsList();
                // Only headings with text are counted. For example, "Name", "", "Count" gives 2.
                for (int i = 0; i < tempList.length; i++) {
                    if (tempList[i].length() > 0) {
                        returnValue++;
                    }
                }
            } else {
                // A stubbed table reports a single column.
                returnValue = 1;
                Utility.log("Table::getColumnCount === The table's table query is currently stubbed out.  "
                        + "Returning value '" + returnValue + "' ===");
            }

            return returnValue;
        }

        /**
         * Retrieves the text from specified row of the table. ---
         * getRowText().
         * 
         * @param rowIndex:
         *            Row index (starting from 1) of the data table.
         * 
         * @return Array of Strings.
         * 
         */
        public String[] getRowText(int rowIndex) {
            // Local variables.
            String id;
            String returnValue[];
            List<WebElement> rowElements, columnElements;
            WebElement row, column, tableElement;
            int i, j, rowCount, columnCount, validRowCount, validColumnCount,
                    retries;
            boolean done;

            // Initialization.
            rowCount = 0;
            columnCount = 0;
            validRowCount = 0;
            // The array is sized from the filtered column count before the stub check. If no row
            // matches rowIndex, including rowIndex 0 or below, the caller gets an array of nulls
            // of that length.
            validColumnCount = this.getColumnCount();
            retries = 0;
            done = false;
            returnValue = new String[validColumnCount];
            WebDriver webDr = Globals.browser.driver;

            if (this.tableQuery.contains("STUBBED") == false
                    && this.headingQuery.contains("STUBBED") == false) {
                // Ensure the table exists.
                if (exists() == false) {
                    throw new NoSuchElementException(
                            "Table::getRowText -- The table does not exist.");
                }

                // To get the count of rows, count the number of rows where
                // the row has the same number of 'td' elements as the table's
                // header has columns. This cuts out rows that may be spans
                // across the data table.
                id = (String) ((JavascriptExecutor) webDr).executeScript(
                        this.tableQuery);
                tableElement = webDr.findElement(By.id(id));
                rowElements = tableElement.findElements(By.tagName("tr"));
                rowCount = rowElements.size();
                for (i = 0; i < rowCount; i++) {
                    row = rowElements.get(i);
                    columnElements = row.findElements(By.tagName("td"));
                    columnCount = columnElements.size();
                    if (columnCount == validColumnCount) {
                        validRowCount++;
                        // rowIndex is 1-based and counts only rows whose cell count matches. For
                        // example, rowIndex 2 is the second matching row, not the second tr.
                        if (validRowCount == rowIndex) {
                            for (j = 0; j < columnCount; j++) {
                                column = columnElements.get(j);
                                returnValue[j] = column.getText();
                            } // for each column.
                            // Setting i to rowCount ends the outer loop once the requested row has
                            // been read.
                            i = rowCount; // break out of the for i loop.
                        } // Checking for correct row.
                    } // Valid row.
                } // for each row.
            } else {
                // Return a placeholder string array with 2 items in it.
                returnValue = new String[2];
                returnValue[0] = "One";
                returnValue[1] = "Two";
                Utility.log("Table::getRowText === The table's table query is currently stubbed out.  "
                        + "Returning a String array with 2 items. ===");
            }

            return returnValue;
        }

        /**
         * Retrieves the text from specified column of the table. ---
         * getColumnText().
         * 
         * @param columnIndex:
         *            Column index (starting from 1) of the data table.
         * 
         * @return Array of Strings.
         * 
         */
        public String[] getColumnText(int columnIndex) {
            // Local variables.
            String id;
            String returnValue[];
            List<WebElement> rowElements, columnElements;
            WebElement row, column, tableElement;
            int rowCount, columnCount, validRowCount, validColumnCount, index,
                    retries;
            boolean done;

            // Initialization.
            rowCount = 0;
            columnCount = 0;
            // Both counts run before the stub check. Each one does its own existence check and
            // table lookup, so a missing table throws from these calls first.
            validRowCount = this.getRowCount();
            validColumnCount = this.getColumnCount();
            index = 0;
            retries = 0;
            done = false;
            WebDriver webDr = Globals.browser.driver;

            // Initialize the returnValue array to the maximum number of data
            // rows in the table.
            returnValue = new String[validRowCount];

            if (this.tableQuery.contains("STUBBED") == false
                    && this.headingQuery.contains("STUBBED") == false) {
                // Ensure the table exists.
                if (exists() == false) {
                    throw new NoSuchElementException(
                            "Table::getColumnText -- The table does not exist.");
                }

                // To get the count of rows, count the number of rows where the
                // row has the same number of 'td' elements as the table's
                // header has columns. This cuts out rows that may be spans
                // across the data table.
                id = (String) ((JavascriptExecutor) webDr).executeScript(
                        this.tableQuery);
                tableElement = webDr.findElement(By.id(id));
                rowElements = tableElement.findElements(By.tagName("tr"));
                rowCount = rowElements.size();
                for (int i = 0; i < rowCount; i++) {
                    row = rowElements.get(i);
                    columnElements = row.findElements(By.tagName("td"));
                    if (columnElements.size() == validColumnCount) {
                        // columnIndex is 1-based. A value of 0, or one larger than the row's cell
                        // count, makes get() throw IndexOutOfBoundsException.
                        column = columnElements.get(columnIndex - 1);
                        // index only advances for rows that match, so the results are packed from
                        // position 0 in row order.
                        returnValue[index++] = column.getText();
                    }
                }
            } else {
                // Return a placeholder string array with 2 elements in it.
                returnValue = new String[2];
                returnValue[0] = "One";
                returnValue[1] = "Two";
                Utility.log("Table::getColumnText === The table's table query is currently stubbed out.  "
                        + "Returning an empty String array. ===");
            }

            return returnValue;
        }

        /**
         * Returns the column headings of the data table.
         * getColumnHeadingsList().
         * 
         * @return Array of Strings.
         * 
         */
        public String[] getColumnHeadingsList() {
            // Local variables.
            ArrayList<String> tempArray = new ArrayList<String>();
            String temp = "";
            String returnValue[] = null;
            String[] tempList;

            // Keep only the headers that have text content.
            tempList = this.table.getColumnHeadingsList();
            // Headings with text are kept in their original order. For example, "Name", "",
            // "Count" becomes "Name", "Count".
            for (int i = 0; i < tempList.length; i++) {
                if (tempList[i].length() > 0) {
                    tempArray.add(tempList[i]);
                }
            }

            // Use the 'tempArray' Arraylist to build the returnValue Array of
            // Strings
            returnValue = new String[tempArray.size()];
            for (int i = 0; i < tempArray.size(); i++) {
                returnValue[i] = tempArray.get(i);
            }

            return returnValue;
        }

        /**
         * Grab the index (starting from 1) of the column based on the provided
         * column header string. ---
         * 
         * @see Table#getColumnIndex
         * @return The column index (starting from 1) of the data in the table
         *         based on the column's header string provided.
         * 
         */
        public int getColumnIndex(String columnHeading) {
            // No empty-heading filtering is applied here; the index comes straight from the
            // underlying Table.
            return this.table.getColumnIndex(columnHeading);
        } // getColumnIndex.

        /**
         * Determines if the table exists.
         * 
         * @return True if the table exists. False otherwise.
         */
        public boolean exists() {
            return table.exists();
        }

        /**
         * Determines if the table exists.
         * 
         * @param timeOutSeconds
         *            amount of time in seconds to wait for the table to exist.
         * @return True if the table exists.
         */
        public boolean exists(int timeOutSeconds) {
            return table.exists(timeOutSeconds);
        }
    } // HardwareDashboardPanel::systemsOverviewTable class.

    // Get to the Storage Systems Dashboard main view.
    public boolean navigateTo() {
        boolean returnValue;

        returnValue = false;
        // A zero timeout checks once, so a dashboard that is already open skips the navigation
        // menu.
        if (isAvailable(0)) {
            returnValue = true;
        } else {
            if (!Globals.ssmc.navigationButton.exists()) {
                throw new NoSuchElementException(
                        "The Navigation button does not exist.");
            }

            Globals.ssmc.navigationButton.click();
            // Missing navigation controls throw, while a dashboard that does not appear within 120
            // seconds after selection returns false.
            if (!Globals.ssmc.navigationPopup.isDisplayed(30)) {
                throw new NoSuchElementException(
                        "The Navigation menu popup window did not display.");
            }

            Globals.ssmc.navigationPopup.selectItem(menuItem);
            if (isAvailable()) {
                returnValue = true;
            }
        }

        return returnValue;
    } // navigateTo.

    // Wait for the HardwareDashboard screen to be available.
    public boolean isAvailable() {
        return isAvailable(120);
    } // isAvailable.

    // Wait for the HardwareDashboard screen to be available.
    public boolean isAvailable(int timeOutSeconds) {
        boolean returnValue;

        returnValue = true;
        // Dashboard availability depends on the title header alone, not on any of the tables or
        // charts.
        if (!titleText.exists(timeOutSeconds)) {
            returnValue = false;
        }

        return returnValue;
    } // isAvailable.
} // HardwareDashboardPanel enum.
