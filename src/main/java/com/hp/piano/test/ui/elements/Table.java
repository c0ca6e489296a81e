/*
 * Wraps a located data table and reads it through getTableElements, getHeadingElements and
 * getRowElements. Each reader runs these lookups again on every call, so no element is kept
 * between calls. Reads go through retry, which repeats the whole read when the page redraws the
 * table under it, and waits go through waitFor, which polls a check about once a second. Finders
 * turn heading text into column numbers and cell text into row numbers, and the select,
 * cell-button and "show more" methods act on the rows those finders return. Every public method
 * first checks isStubbed and then returns a fixed value without touching the page.
 */
package com.hp.piano.test.ui.elements;

import com.hp.tpd.test.helpers.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.Keys;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.StaleElementReferenceException;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;

/**
 * A data table (an HTML table, or a container such as a dataTables wrapper that holds one). Rows
 * and columns are numbered from 1, as they are shown; row numbers count data rows only (not the
 * details rows of expanded rows, nor the "no data" row).
 */
public class Table extends BaseElement {

    /**
     * Total attempts retry makes: five reads, with a 500 ms pause after each of the first four
     * failures, so about two seconds of waiting before the stale-element exception is rethrown.
     */
    private static final int MAXRETRIES = 5;

    /**
     * Lets subclasses be built without passing a locator to the base element.
     */
    protected Table() {
    }

    public Table(final By locator) {
        super(locator);
    }

    // ------------------------------------------------------------------ reading the table

    /**
     * The tables the element stands for: itself when it is a table, else the outermost tables in it
     * (a scrolling table is drawn as a heading table and a body table; tables nested in details
     * rows are left out).
     */
    @SuppressWarnings("unchecked")
    private List<WebElement> getTableElements() {
        WebElement element = getWebElement();
        // A locator that points straight at a table returns it alone, without running the script.
        if ("table".equalsIgnoreCase(element.getTagName())) {
            return java.util.Collections.singletonList(element);
        }
        // The script keeps a table when no enclosing table lies inside the root. closest is called
        // on the parent, so a table never matches itself, and an enclosing table outside the root
        // does not exclude it. Tables come back in document order, which querySelectorAll gives.
        return (List<WebElement>) ((JavascriptExecutor) Globals.browser.getDriver()).executeScript(
                "var root = arguments[0];"
                + "return Array.prototype.filter.call(root.querySelectorAll('table'), function(table) {"
                + "  var outer = table.parentElement.closest('table');"
                + "  return !outer || !root.contains(outer);"
                + "});", element);
    }

    /**
     * The heading cells shown (a scrolling table repeats its heading in a hidden sizing row, which is
     * left out).
     */
    private List<WebElement> getHeadingElements() {
        List<WebElement> headings = new ArrayList<WebElement>();
        for (WebElement table : getTableElements()) {
            // Only th cells in a thead directly under each table count, so th cells in body rows
            // are never headings.
            headings.addAll(table.findElements(By.xpath("./thead/tr/th")));
        }
        List<WebElement> shown = new ArrayList<WebElement>();
        for (WebElement heading : headings) {
            if (heading.isDisplayed()) {
                shown.add(heading);
            }
        }
        // Example: a heading table showing 4 cells plus a body table whose thead repeats them
        // hidden gives 8 cells, and the 4 shown are kept. When none is displayed, all are
        // returned, so a hidden table still reports its columns.
        return shown.isEmpty() ? headings : shown;
    }

    /**
     * Returns the data rows, in page order.
     */
    protected List<WebElement> getRowElements() {
        List<WebElement> dataRows = new ArrayList<WebElement>();
        for (WebElement table : getTableElements()) {
            // Only rows directly under a tbody count, not rows of tables nested in cells.
            for (WebElement row : table.findElements(By.xpath("./tbody/tr"))) {
                // Skips details rows, the dataTables_empty row and rows with no td (such as rows
                // of th only). Example: data, details, data gives rows 1 and 2.
                if (ElementUtil.hasCSSClass(row, "hp-row-details-row") || !row.findElements(By.className("dataTables_empty")).isEmpty()
                        || row.findElements(By.xpath("./td")).isEmpty()) {
                    continue;
                }
                dataRows.add(row);
            }
        }
        return dataRows;
    }

    /**
     * Returns the data row with this 1-based index.
     *
     * @throws NoSuchElementException when there is no such row
     */
    protected WebElement getRowElement(final int rowIndex) {
        List<WebElement> rows = getRowElements();
        // Indexes below 1 or above the count, including 0, fail here with the row count in the
        // message.
        if (rowIndex < 1 || rowIndex > rows.size()) {
            throw new NoSuchElementException(getName() + " has no row " + rowIndex + " (it has " + rows.size() + " rows)");
        }
        return rows.get(rowIndex - 1);
    }

    private WebElement getCellElement(final int rowIndex, final int columnIndex) {
        // Both td and th children count as cells, taken in position order, so a leading th is
        // column 1.
        List<WebElement> cells = getRowElement(rowIndex).findElements(By.xpath("./td|./th"));
        if (columnIndex < 1 || columnIndex > cells.size()) {
            throw new NoSuchElementException(getName() + " row " + rowIndex + " has no column " + columnIndex);
        }
        return cells.get(columnIndex - 1);
    }

    /**
     * Returns "" only when both the visible text and textContent are empty. textContent is trimmed
     * at both ends, but any line breaks inside it are kept.
     */
    private static String cellText(final WebElement cell) {
        String text = cell.getText().trim();
        if (text.isEmpty()) {
            // a cell scrolled out of view shows no text; read it from the DOM
            String content = cell.getAttribute("textContent");
            if (content != null) {
                text = content.trim();
            }
        }
        return text;
    }

    /**
     * A read that retry can run again from scratch, so it must look up its elements inside read()
     * to get fresh ones on each attempt.
     */
    private interface Read<T> {
        T read();
    }

    /** Reads again when the table is redrawn under the read. */
    private <T> T retry(final Read<T> read) {
        // retries counts attempts from 1. Only StaleElementReferenceException is caught, so a
        // NoSuchElementException, such as one from a bad index, fails on the first attempt.
        for (int retries = 1;; retries++) {
            try {
                return read.read();
            } catch (StaleElementReferenceException e) {
                if (retries >= MAXRETRIES) {
                    throw e;
                }
                Utility.sleep(500, TimeUnit.MILLISECONDS);
            }
        }
    }

    /**
     * Logs under the given method name and reports isStubbed; callers return their fixed stub
     * value when it is true.
     */
    private boolean stubbed(final String method) {
        if (isStubbed()) {
            Utility.log("Table::" + method + " === The table's locator is currently stubbed out. ===");
            return true;
        }
        return false;
    }

    /**
     * Returns the number of data rows; 0 when stubbed.
     */
    public int getRowCount() {
        if (stubbed("getRowCount")) {
            return 0;
        }
        return retry(() -> getRowElements().size());
    }

    /**
     * Returns the number of columns (heading cells); 0 when stubbed.
     */
    public int getColumnCount() {
        if (stubbed("getColumnCount")) {
            return 0;
        }
        // Counts heading cells, not body cells, so a row with more or fewer cells does not change
        // the column count.
        return retry(() -> getHeadingElements().size());
    }

    /**
     * Returns the text of a heading; "VALUE" when stubbed.
     */
    public String getColumnHeading(final int columnIndex) {
        if (stubbed("getColumnHeading")) {
            return "VALUE";
        }
        return retry(() -> {
            List<WebElement> headings = getHeadingElements();
            // The index check runs inside the retried read, but its NoSuchElementException is not
            // retried, so a bad index fails at once.
            if (columnIndex < 1 || columnIndex > headings.size()) {
                throw new NoSuchElementException(getName() + " has no column " + columnIndex);
            }
            return cellText(headings.get(columnIndex - 1));
        });
    }

    /**
     * Returns the text of every heading; empty when stubbed.
     */
    public String[] getColumnHeadingsList() {
        if (stubbed("getColumnHeadingsList")) {
            return new String[0];
        }
        return retry(() -> {
            List<WebElement> headings = getHeadingElements();
            String[] returnValue = new String[headings.size()];
            for (int i = 0; i < headings.size(); i++) {
                returnValue[i] = cellText(headings.get(i));
            }
            return returnValue;
        });
    }

    /**
     * Returns the 1-based index of the column with this heading (case ignored); -1 when there is
     * none, 1 when stubbed.
     */
    public int getColumnIndex(final String columnHeading) {
        if (stubbed("getColumnIndex")) {
            return 1;
        }
        // Goes through getColumnHeadingsList, so its stub check and retry apply here too.
        String[] headings = getColumnHeadingsList();
        for (int i = 0; i < headings.length; i++) {
            // Both sides are trimmed, since cellText already trimmed the headings, and the first
            // match wins when two columns share a heading. Example: headings Name, System gives 2
            // for "system ".
            if (headings[i].equalsIgnoreCase(columnHeading.trim())) {
                return i + 1;
            }
        }
        return -1;
    }

    /**
     * Clicks a heading (to sort by that column).
     */
    public void clickColumnHeading(final int columnIndex) {
        if (stubbed("clickColumnHeading")) {
            return;
        }
        // Headings are read once and clicked once; unlike the readers, the click is not wrapped in
        // retry.
        List<WebElement> headings = getHeadingElements();
        if (columnIndex < 1 || columnIndex > headings.size()) {
            throw new NoSuchElementException(getName() + " has no column " + columnIndex);
        }
        clickWebElement(headings.get(columnIndex - 1));
    }

    /**
     * Returns the text of a cell; "VALUE" when stubbed.
     */
    public String getCellData(final int rowIndex, final int columnIndex) {
        if (stubbed("getCellData")) {
            return "VALUE";
        }
        // getCellElement checks the row and then the column, each throwing with its own message.
        return retry(() -> cellText(getCellElement(rowIndex, columnIndex)));
    }

    /**
     * Returns the text of each cell of a row (index 0 holds column 1); empty when stubbed.
     */
    public String[] getRowText(final int rowIndex) {
        if (stubbed("getRowText")) {
            return new String[0];
        }
        return retry(() -> readRow(getRowElement(rowIndex)));
    }

    /**
     * Index i holds column i+1. The array's length is the row's own cell count, which can differ
     * from getColumnCount.
     */
    private static String[] readRow(final WebElement row) {
        List<WebElement> cells = row.findElements(By.xpath("./td|./th"));
        String[] returnValue = new String[cells.size()];
        for (int i = 0; i < cells.size(); i++) {
            returnValue[i] = cellText(cells.get(i));
        }
        return returnValue;
    }

    /**
     * Returns the text of every row; empty when stubbed.
     */
    public ArrayList<String[]> getAllRows() {
        // Created before the stub check, so a stubbed call also returns an empty list that can be
        // modified.
        ArrayList<String[]> returnValue = new ArrayList<String[]>();
        if (stubbed("getAllRows")) {
            return returnValue;
        }
        // All rows are read in one retried pass, so a redraw midway restarts the whole read
        // instead of mixing old and new rows.
        return retry(() -> {
            ArrayList<String[]> rows = new ArrayList<String[]>();
            for (WebElement row : getRowElements()) {
                rows.add(readRow(row));
            }
            return rows;
        });
    }

    /**
     * Returns the text of a column, one entry per row (a row too short for the column gives "");
     * empty when stubbed.
     */
    public String[] getColumnText(final int columnIndex) {
        if (stubbed("getColumnText")) {
            return new String[0];
        }
        List<String[]> rows = getAllRows();
        String[] returnValue = new String[rows.size()];
        for (int i = 0; i < rows.size(); i++) {
            String[] row = rows.get(i);
            // An index outside a row's cells gives "" for that row. Example: rows of 3, 2 and 3
            // cells with column 3 give [c, "", c]; column 0 gives all "".
            returnValue[i] = (columnIndex >= 1 && columnIndex <= row.length) ? row[columnIndex - 1] : "";
        }
        return returnValue;
    }

    /**
     * Returns the text the table shows when it has no rows ("" when it has rows); "VALUE" when
     * stubbed.
     */
    public String getNoDataText() {
        if (stubbed("getNoDataText")) {
            return "VALUE";
        }
        return retry(() -> {
            // The empty cell is searched anywhere under the element, so it is found inside a
            // wrapper holding several tables; only the first one is read.
            List<WebElement> empty = getWebElement().findElements(By.className("dataTables_empty"));
            return empty.isEmpty() ? "" : cellText(empty.get(0));
        });
    }

    // ------------------------------------------------------------------ finding items

    /**
     * Returns the 1-based row whose cell in the column equals the item (trimmed); -1 when no row
     * does, 1 when stubbed.
     */
    public int findItemInColumn(final String itemName, final int columnIndex) {
        if (stubbed("findItemInColumn")) {
            return 1;
        }
        String[] column = getColumnText(columnIndex);
        for (int i = 0; i < column.length; i++) {
            // Only the item is trimmed here, since cellText already trimmed the cells. Matching is
            // exact and case-sensitive, and the first row wins. Example: " vm01 " against cells
            // vm00, vm01 returns 2.
            if (column[i].equals(itemName.trim())) {
                return i + 1;
            }
        }
        return -1;
    }

    /**
     * Returns the 1-based row whose cell under the heading equals the item; -1 when no row does.
     */
    public int findItemInColumn(final String itemName, final String columnHeading) {
        if (stubbed("findItemInColumn")) {
            return 1;
        }
        int columnIndex = getColumnIndex(columnHeading);
        // An unknown heading gives -1 without reading any rows.
        return columnIndex < 1 ? -1 : findItemInColumn(itemName, columnIndex);
    }

    /**
     * Returns the 1-based row whose cell in the column holds the text; -1 when no row does, 1 when
     * stubbed.
     */
    public int containsItemInColumn(final String text, final int columnIndex) {
        if (stubbed("containsItemInColumn")) {
            return 1;
        }
        String[] column = getColumnText(columnIndex);
        for (int i = 0; i < column.length; i++) {
            // A substring match with nothing trimmed. Example: "01" matches "vm01" in row 1 before
            // any exact match further down, and an empty text matches the first row.
            if (column[i].contains(text)) {
                return i + 1;
            }
        }
        return -1;
    }

    /**
     * Returns the 1-based row whose "Name" cell equals the name and whose "System" cell equals the
     * system; -1 when no row does.
     */
    public int getRowForItemNameAndSystem(final String itemName, final String systemName) {
        // Headings are matched ignoring case by getColumnIndex. The stub check is left to findRow.
        return findRow(itemName, "Name", systemName, "System");
    }

    private int findRow(final String item1, final String heading1, final String item2, final String heading2) {
        if (stubbed("findRow")) {
            return 1;
        }
        int column1 = getColumnIndex(heading1);
        int column2 = getColumnIndex(heading2);
        // Either heading missing gives -1 before any row is read.
        if (column1 < 1 || column2 < 1) {
            return -1;
        }
        List<String[]> rows = getAllRows();
        for (int i = 0; i < rows.size(); i++) {
            String[] row = rows.get(i);
            // The length check skips a row too short for either column instead of indexing past
            // its end. Values are compared exactly and untrimmed. Example: Name in column 2 and
            // System in column 4 needs a row of at least 4 cells.
            if (row.length >= Math.max(column1, column2) && row[column1 - 1].equals(item1) && row[column2 - 1].equals(item2)) {
                return i + 1;
            }
        }
        return -1;
    }

    /**
     * Tells whether one row has the first item under the first heading and the second item under
     * the second heading.
     */
    public boolean verifyMultipleColumnData(final String heading1, final String item1, final String heading2, final String item2) {
        if (stubbed("verifyMultipleColumnData")) {
            return true;
        }
        return findRow(item1, heading1, item2, heading2) > 0;
    }

    /**
     * A check that waitFor runs again from scratch on every poll.
     */
    private interface Check {
        boolean holds();
    }

    /** Checks about once a second until the check holds or the time is up; a read error counts as not holding. */
    private boolean waitFor(final Check check, final int timeOutSeconds) {
        final long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(timeOutSeconds);
        while (true) {
            try {
                // The check runs before the deadline test, so a timeout of 0 or less still checks
                // once. Example: with 3 seconds, about four checks are made, roughly a second
                // apart, before false is returned.
                if (check.holds()) {
                    return true;
                }
            } catch (NoSuchElementException | StaleElementReferenceException e) {
                // the table is not there yet, or was redrawn
            }
            if (System.nanoTime() >= deadline) {
                return false;
            }
            Utility.sleep(1, TimeUnit.SECONDS);
        }
    }

    /**
     * Waits up to timeOutSeconds for a row whose cell in the column equals the item.
     */
    public boolean isItemAppearinTable(final String itemName, final int timeOutSeconds, final int columnIndex) {
        if (stubbed("isItemAppearinTable")) {
            return true;
        }
        // Every poll reads the whole column again, so rows the page adds after the call starts are
        // seen.
        return waitFor(() -> findItemInColumn(itemName, columnIndex) > 0, timeOutSeconds);
    }

    /**
     * Waits up to timeOutSeconds for a row with the item under "Name" and the system under
     * "System".
     */
    public boolean isItemAppearinTable(final String itemName, final String systemName, final int timeOutSeconds) {
        if (stubbed("isItemAppearinTable")) {
            return true;
        }
        return waitFor(() -> getRowForItemNameAndSystem(itemName, systemName) > 0, timeOutSeconds);
    }

    /**
     * Waits up to timeOutSeconds for a row with the first item under the first heading and the
     * second item under the second heading.
     */
    public boolean isItemAppearinTable(final String item1, final String heading1, final String item2, final String heading2,
            final int timeOutSeconds) {
        if (stubbed("isItemAppearinTable")) {
            return true;
        }
        // Each poll resolves both headings again, so headings that appear late are picked up too.
        return waitFor(() -> findRow(item1, heading1, item2, heading2) > 0, timeOutSeconds);
    }

    /**
     * Waits up to timeOutSeconds until no row's cell in the column equals the item.
     */
    public boolean isItemDisappearinTable(final String itemName, final int timeOutSeconds, final int columnIndex) {
        if (stubbed("isItemDisappearinTable")) {
            return true;
        }
        // Holds once findItemInColumn returns -1. A NoSuchElementException or stale element during
        // the read counts as not holding, so a failed read never counts as the item being gone.
        return waitFor(() -> findItemInColumn(itemName, columnIndex) < 1, timeOutSeconds);
    }

    /**
     * Waits up to timeOutSeconds until no row has the item under "Name" and the system under
     * "System".
     */
    public boolean isItemDisappearinTable(final String itemName, final String systemName, final int timeOutSeconds) {
        if (stubbed("isItemDisappearinTable")) {
            return true;
        }
        // Holds once getRowForItemNameAndSystem returns -1, and read errors count as not holding,
        // as above.
        return waitFor(() -> getRowForItemNameAndSystem(itemName, systemName) < 1, timeOutSeconds);
    }

    /**
     * Waits up to the element timeout for the table to show rows or its "no data" text. Returns
     * false if it shows neither by then.
     */
    public boolean waitForLoaded() {
        if (stubbed("waitForLoaded")) {
            return true;
        }
        // Holds on rows or on non-empty no-data text. getNoDataText gives "" when there is no
        // empty cell, and an empty cell without text does not count.
        return waitFor(() -> getRowCount() > 0 || !getNoDataText().isEmpty(), Globals.ELEMENTTIMEOUT);
    }

    // ------------------------------------------------------------------ selecting rows

    /**
     * Clicks a row (its first cell) to select it.
     */
    public void selectRow(final int rowIndex) {
        if (stubbed("selectRow")) {
            return;
        }
        retry(() -> {
            // Inside retry, a first cell that goes stale before the click is looked up again by
            // index and clicked. The lambda returns null because retry needs a value.
            clickWebElement(getCellElement(rowIndex, 1));
            return null;
        });
    }

    /**
     * Tells whether the row is selected (it has the hp-selected or selected class).
     */
    public boolean isRowSelected(final int rowIndex) {
        if (stubbed("isRowSelected")) {
            return true;
        }
        return retry(() -> isSelected(getRowElement(rowIndex)));
    }

    private static boolean isSelected(final WebElement row) {
        // Whole-name class match through ElementUtil, so a class such as "unselected" does not
        // count.
        List<String> classes = ElementUtil.getCSSClasses(row);
        return classes.contains("hp-selected") || classes.contains("selected");
    }

    /**
     * Returns the 1-based indexes of the selected rows.
     */
    public List<Integer> getListOfselectedRow() {
        List<Integer> returnValue = new ArrayList<Integer>();
        if (stubbed("getListOfselectedRow")) {
            return returnValue;
        }
        // Indexes follow getRowElements, so they match the numbering used by selectRow and
        // getRowElement.
        return retry(() -> {
            List<Integer> selected = new ArrayList<Integer>();
            List<WebElement> rows = getRowElements();
            for (int i = 0; i < rows.size(); i++) {
                if (isSelected(rows.get(i))) {
                    selected.add(i + 1);
                }
            }
            return selected;
        });
    }

    /**
     * Selects the row whose cell in the column equals the item.
     *
     * @throws NoSuchElementException when no row does
     */
    public void selectItemInaRow(final String itemName, final int columnIndex) {
        if (stubbed("selectItemInaRow")) {
            return;
        }
        // findItemInColumn matches exactly after trimming the item, and the first matching row is
        // chosen.
        int rowIndex = findItemInColumn(itemName, columnIndex);
        if (rowIndex < 1) {
            throw new NoSuchElementException("Table::selectItemInaRow -- '" + itemName + "' is not in column " + columnIndex + " of " + getName());
        }
        selectRow(rowIndex);
    }

    /**
     * Selects the row whose cell under the heading equals the item.
     *
     * @throws NoSuchElementException when no row does
     */
    public void selectItemInaRow(final String itemName, final String columnHeading) {
        if (stubbed("selectItemInaRow")) {
            return;
        }
        // The heading is resolved ignoring case before the column search.
        int columnIndex = getColumnIndex(columnHeading);
        if (columnIndex < 1) {
            throw new NoSuchElementException("Table::selectItemInaRow -- " + getName() + " has no column '" + columnHeading + "'");
        }
        selectItemInaRow(itemName, columnIndex);
    }

    /**
     * Selects the row with the first item under the first heading and the second item under the
     * second heading.
     *
     * @throws NoSuchElementException when no row has both
     */
    public void selectItemInaRow(final String item1, final String heading1, final String item2, final String heading2) {
        if (stubbed("selectItemInaRow")) {
            return;
        }
        // findRow returns -1 when either heading is missing as well as when no row matches, and
        // both cases throw here.
        int rowIndex = findRow(item1, heading1, item2, heading2);
        if (rowIndex < 1) {
            throw new NoSuchElementException("Table::selectItemInaRow -- no row of " + getName() + " has '" + item1 + "' under '"
                    + heading1 + "' and '" + item2 + "' under '" + heading2 + "'");
        }
        selectRow(rowIndex);
    }

    /**
     * Selects the rows: the first by a plain click on its first cell, the others by Control-clicks.
     */
    public void selectMultipleRows(final int[] rows) {
        selectMultipleRows(rows, 1, 1);
    }

    /**
     * Selects the rows by clicking their cells in the column: the first plainly, the others with
     * Control held.
     */
    public void selectMultipleRows(final int[] rows, final int columnIndex) {
        selectMultipleRows(rows, columnIndex, columnIndex);
    }

    /**
     * Selects the rows: a plain click on the first row's cell in firstColumnIndex, then
     * Control-clicks on the other rows' cells in columnIndex.
     *
     * @throws NoSuchElementException when a row or cell is not there
     */
    public void selectMultipleRows(final int[] rows, final int firstColumnIndex, final int columnIndex) {
        // An empty array does nothing. A repeated index is simply clicked again with Control held.
        if (stubbed("selectMultipleRows") || rows.length == 0) {
            return;
        }
        // The whole sequence is inside retry, so a stale cell restarts it from the plain click on
        // the first row.
        retry(() -> {
            clickWebElement(getCellElement(rows[0], firstColumnIndex));
            if (rows.length > 1) {
                // Control is pressed once, the other cells are clicked, then Control is released,
                // and the chain is sent only at perform(). Cells are looked up while the chain is
                // built, so a bad index throws after the first plain click but before any
                // Control-click.
                Actions actions = new Actions(Globals.browser.getDriver()).keyDown(Keys.CONTROL);
                for (int i = 1; i < rows.length; i++) {
                    actions = actions.click(getCellElement(rows[i], columnIndex));
                }
                actions.keyUp(Keys.CONTROL).perform();
            }
            return null;
        });
    }

    /**
     * Selects the rows whose cells under the heading equal the item names.
     *
     * @throws NoSuchElementException naming the items not found; nothing is selected then
     */
    public void selectMultipleRows(final String columnHeading, final String[] itemNames) {
        if (stubbed("selectMultipleRows")) {
            return;
        }
        int columnIndex = getColumnIndex(columnHeading);
        if (columnIndex < 1) {
            throw new NoSuchElementException("Table::selectMultipleRows -- " + getName() + " has no column '" + columnHeading + "'");
        }
        // The column is read once and every name is matched against that same snapshot.
        String[] column = getColumnText(columnIndex);
        int[] rows = new int[itemNames.length];
        List<String> notFound = new ArrayList<String>();
        for (int i = 0; i < itemNames.length; i++) {
            rows[i] = -1;
            for (int j = 0; j < column.length; j++) {
                // Each name maps to the first row whose cell equals it exactly, so duplicate names
                // map to the same row. Example: names a, x, b against column [a, b] give rows [1,
                // -1, 2] and an error naming 'x'.
                if (column[j].equals(itemNames[i])) {
                    rows[i] = j + 1;
                    break;
                }
            }
            if (rows[i] < 1) {
                notFound.add("'" + itemNames[i] + "'");
            }
        }
        if (!notFound.isEmpty()) {
            throw new NoSuchElementException("Table::selectMultipleRows -- the following item names were not found in the table: "
                    + String.join("; ", notFound));
        }
        // The first row's plain click and the Control-clicks all use the same column.
        selectMultipleRows(rows, columnIndex, columnIndex);
    }

    // ------------------------------------------------------------------ buttons in cells

    private List<WebElement> cellButtons(final int rowIndex, final int columnIndex, final String cssSelector) {
        // Buttons are searched only inside the one cell, by CSS selector, so a button elsewhere in
        // the row is not found.
        return getCellElement(rowIndex, columnIndex).findElements(By.cssSelector(cssSelector));
    }

    private boolean containsCellButton(final int rowIndex, final int columnIndex, final String cssSelector) {
        if (stubbed("contains " + cssSelector)) {
            return true;
        }
        // Reports presence only, so a hidden button still counts.
        return retry(() -> !cellButtons(rowIndex, columnIndex, cssSelector).isEmpty());
    }

    private void clickCellButton(final int rowIndex, final int columnIndex, final String cssSelector) {
        if (stubbed("click " + cssSelector)) {
            return;
        }
        retry(() -> {
            List<WebElement> buttons = cellButtons(rowIndex, columnIndex, cssSelector);
            // A missing button throws NoSuchElementException, which retry does not repeat;
            // otherwise the first match is clicked.
            if (buttons.isEmpty()) {
                throw new NoSuchElementException(getName() + " has no '" + cssSelector + "' button in row " + rowIndex + ", column " + columnIndex);
            }
            clickWebElement(buttons.get(0));
            return null;
        });
    }

    private static final String CLOSE = ".hp-close";
    private static final String EDIT = ".hp-edit";
    private static final String DELETE = ".hp-delete";
    /**
     * A selector list, so any alternative matches, including any class attribute that contains
     * "delete", such as "hp-delete-all".
     */
    private static final String DELETEFORMAINTENANCE = ".hp-delete, .hp-remove, [class*='delete']";

    public boolean containsCloseButton(final int rowIndex, final int columnIndex) {
        return containsCellButton(rowIndex, columnIndex, CLOSE);
    }

    public void clickCloseButton(final int rowIndex, final int columnIndex) {
        clickCellButton(rowIndex, columnIndex, CLOSE);
    }

    public boolean containsEditButton(final int rowIndex, final int columnIndex) {
        return containsCellButton(rowIndex, columnIndex, EDIT);
    }

    public void clickEditButton(final int rowIndex, final int columnIndex) {
        clickCellButton(rowIndex, columnIndex, EDIT);
    }

    public boolean containsDeleteButton(final int rowIndex, final int columnIndex) {
        return containsCellButton(rowIndex, columnIndex, DELETE);
    }

    public void clickDeleteButton(final int rowIndex, final int columnIndex) {
        clickCellButton(rowIndex, columnIndex, DELETE);
    }

    public boolean containsDeleteButtonForMaintenance(final int rowIndex, final int columnIndex) {
        return containsCellButton(rowIndex, columnIndex, DELETEFORMAINTENANCE);
    }

    public void clickDeleteButtonForMaintenance(final int rowIndex, final int columnIndex) {
        clickCellButton(rowIndex, columnIndex, DELETEFORMAINTENANCE);
    }

    // ------------------------------------------------------------------ "show more" link

    /** The shown "show more" link (class hp-show-more) in the table or up to two levels above it. */
    private WebElement findLoadMoreLink() {
        WebElement element = getWebElement();
        // Searches the table, then its parent, then its grandparent. Each level also covers the
        // levels below it, so a link inside the table is found at ".". Returns null when no
        // matching link is displayed, even if hidden ones exist.
        for (String level : new String[] { ".", "..", "../.." }) {
            for (WebElement link : element.findElements(By.xpath(level
                    + "//*[contains(concat(' ', normalize-space(@class), ' '), ' hp-show-more ')]"))) {
                if (link.isDisplayed()) {
                    return link;
                }
            }
        }
        return null;
    }

    /**
     * Tells whether the table shows a link to load more rows.
     */
    public boolean isLoadMoreLinkExists() {
        if (stubbed("isLoadMoreLinkExists")) {
            return false;
        }
        return retry(() -> findLoadMoreLink() != null);
    }

    /**
     * Clicks the "show more" link until it is gone (or a click adds no rows).
     */
    public void loadMoreItems() {
        // Integer.MAX_VALUE leaves the count unbounded in practice; the loop ends when the link is
        // gone or a click adds no rows.
        loadMoreItems(Integer.MAX_VALUE);
    }

    /**
     * Clicks the "show more" link up to the given number of times, stopping when it is gone or a
     * click adds no rows within 30 seconds.
     */
    public void loadMoreItems(final int times) {
        if (stubbed("loadMoreItems")) {
            return;
        }
        for (int i = 0; i < times; i++) {
            // The count is read before each click so the wait can tell whether the click loaded
            // rows. Example: 50 rows, click, 100 rows, and the next pass starts from 100.
            int rowCount = getRowCount();
            WebElement link = retry(() -> findLoadMoreLink());
            if (link == null) {
                return;
            }
            clickWebElement(link);
            // Any change in the count satisfies the wait, not only growth. A count that stays the
            // same for 30 seconds ends the loop with a warning rather than an exception.
            if (!waitFor(() -> getRowCount() != rowCount, 30)) {
                Utility.warning("Table::loadMoreItems -- no rows were added within 30 seconds.");
                return;
            }
        }
    }
}
