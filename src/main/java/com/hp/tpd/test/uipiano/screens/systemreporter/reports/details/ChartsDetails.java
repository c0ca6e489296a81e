/*
 * Models the chart details pane of the System Reporter reports screen as one enum singleton that
 * holds Selenium locators for the summary fieldset, the chart containers, the interactive selector
 * menus and the chart buttons. The inner ReportFieldSet reads fieldsets whose rows are split
 * across several columns. It finds the pane and checks its heading, then collects the column
 * sections, the visible rows in one column and each row's label. getValue, isLink and clickLink
 * all follow the same path: find the column holding a label, find the row, then act on that row's
 * value cell. Stubbed fieldsets skip the browser and return fixed placeholders.
 */
package com.hp.tpd.test.uipiano.screens.systemreporter.reports.details;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.FieldSet;
import com.hp.piano.test.ui.elements.Globals;
import com.hp.piano.test.ui.elements.IconButton;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.SyncChartContainer;
import com.hp.tpd.test.helpers.Utility;

import java.util.List;

import org.openqa.selenium.By;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.StaleElementReferenceException;
import org.openqa.selenium.WebElement;

/************************************************************************
 * Object representation of the System Reporter Reports Charts Details  *
 ************************************************************************/

public enum  ChartsDetails{

    /**
     * The single constant makes the enum a singleton, so every element field below is built once,
     * when the enum class initializes, and is reached as ChartsDetails.INSTANCE plus the field
     * name.
     */
    INSTANCE;

    /**
     * Plain FieldSet for the pane titled Summary; it keeps FieldSet's own behaviour rather than
     * the column-aware reading that ReportFieldSet adds.
     */
    public final FieldSet summaryFieldSet = new FieldSet(By.id("ssmc-sr-reports-show-overview"), "Summary");

    /**
     * A non-static inner class of the enum, so it is created through the constant, as in
     * ChartsDetails.INSTANCE.new ReportFieldSet(paneLocator, "Heading"); several instances can
     * share one pane locator and differ only by heading.
     */
    public class ReportFieldSet extends FieldSet {

        /**
         * Kept separately because the findElement override needs both the pane locator and the
         * expected heading text.
         */
        private String label;
        private By locator;
        /**
         * Caps the stale-element loops below; at 0 the first StaleElementReferenceException makes
         * retries 1, and 1 >= 0 holds, so it is logged and rethrown at once.
         */
        private final int MAXRETRIES = 0;

        /* Constructor */
        public ReportFieldSet(By detailsPaneLocator, String labelValue){
            super(detailsPaneLocator, labelValue);
            locator = detailsPaneLocator;
            label = labelValue;
        }

        @Override
        protected WebElement findElement() {
            // Resolves the pane freshly from the browser on every call and accepts it only when
            // its header h2 text equals the label exactly, with no trimming or case folding; any
            // other heading is reported as NoSuchElementException, just as if the pane were
            // absent.
            WebElement detailsPaneElement = Globals.browser.findElement(locator);
            String panelLabel = detailsPaneElement.findElement(By.cssSelector("header > h2")).getText();
            if (panelLabel.equals(label)) {
                return detailsPaneElement;
            } else {
                throw new NoSuchElementException("ERROR!  This " + getName() +" does not exist.  Details Pane Locator: " + getLocator() + ", ReportFieldSet Label: " + label);
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public String getTitle(){

            String returnValue = "";
            // In stubbed mode the browser is never touched and the fixed text "VALUE" is returned.
            if(isStubbed()){
                returnValue = "VALUE";
                Utility.log("ReportFieldSet::getTitle === The ReportFieldSet's locator is currently stubbed out.  Returning value '" + returnValue + "' ===");
            } else {
                WebElement fieldsetElement = getWebElement();
                // Reads the heading live from the page rather than returning the label passed to
                // the constructor.
                returnValue = fieldsetElement.findElement(By.cssSelector("header > h2")).getText();
            }

            return returnValue;
        }

        /**
         * Returns a list of all of the field column elements
         * @return List<WebElement>
         */
        protected List<WebElement> getColumnElements(){
            WebElement webElement = getWebElement();
            // Only the first fieldset tag inside the pane is searched, and each column is a
            // section element directly under an ol > li.
            WebElement fieldsetElement = webElement.findElement(By.tagName("fieldset"));
            return fieldsetElement.findElements(By.cssSelector("ol > li > section"));
        }

        /**
         * Gets the number of columns found in the ReportFieldset.
         * @return int
         */
        public int getColumnCount(){
            int returnValue = 0;

            if (isStubbed()) {
                // Stubbed mode reports one column (and getRowCount one row), so caller loops run
                // exactly once.
                returnValue = 1;
                Utility.log("ReportFieldSet::getColumnCount === The ReportFieldSet's locator is currently stubbed out.  Returning value '" + returnValue + "' ===");
            } else {
                List<WebElement> columnElements = getColumnElements();
                returnValue = columnElements.size();
            }

            return returnValue;
        }

        /**
         * Returns a list of all of the visible field row elements
         * @param colIndex the 1-based index of the column whose row elements to return
         * @return List<WebElement>
         */
        protected List<WebElement> getRowElements(int colIndex){
            getWebElement();
            List<WebElement> columnElements = getColumnElements();
            // colIndex is 1-based, so column 1 maps to list index 0; a value of 0 or above the
            // column count makes List.get throw IndexOutOfBoundsException. Only rows whose style
            // attribute is exactly 'display: none;' are left out of the result.
            return columnElements.get(colIndex-1).findElements(By.cssSelector("ol > li:not([style='display: none;'])"));
        }

        /**
         * Gets the number of rows found in the ReportFieldset's column.
         * @param colIndex the 1-based index of the column whose row elements to return
         * @return int
         */
        public int getRowCount(int colIndex){
            int returnValue = 0;

            if (isStubbed()) {
                returnValue = 1;
                Utility.log("ReportFieldSet::getRowCount === The ReportFieldSet's locator is currently stubbed out.  Returning value '" + returnValue + "' ===");
            } else {
                List<WebElement> rowElements = getRowElements(colIndex);
                returnValue = rowElements.size();
            }

            return returnValue;
        }

        /**
         * Gets the value of the label found in the indicated row.
         * @param colIndex the 1-based index of the column containing the row.
         * @param rowIndex the 1-based index of the row whose label will be returned.
         * @return String the label of the row
         */
        public String getLabel(int colIndex, int rowIndex){

            String returnValue = "";

            if (isStubbed()) {
                returnValue = "VALUE";
                Utility.log("ReportFieldSet::getLabel === The ReportFieldSet's locator is currently stubbed out.  Returning value '" + returnValue + "' ===");
            } else {
                getColumnElements();
                List<WebElement> rowElements = getRowElements(colIndex);
                // Picks the label whose data-localize attribute starts with
                // 'sr-reports.breadcrumb' and reads its textContent, which includes text the
                // browser does not render, unlike getText; the result is trimmed before it is
                // returned.
                returnValue = rowElements.get(rowIndex-1).findElement(By.cssSelector("label[data-localize^='sr-reports.breadcrumb']")).getAttribute("textContent").trim();
            }
            return returnValue;
        }

        /**
         * Gets the column index of the specified field
         * @param label the label of the field value that will be returned.
         * @return int The 1-based index of the column whose row elements to return
         */
        private int getColumnIndexOfLabel(String label){
            // Scans column by column and top to bottom, returning the first column that holds the
            // label. For example, with "Name" in row 3 of column 2, columns 1 and 2 are searched
            // and 2 is returned. Each getLabel call fetches the columns and rows again, so the
            // cost grows with every row checked.
            getColumnElements();
            int index = 0;
            for(int i = 1; i <= getColumnCount(); i++){
                for(int j = 1; j <= getRowCount(i); j++){
                    String labelValue = getLabel(i,j);
                    labelValue = labelValue.trim();
                    if(labelValue.equals(label)){
                        index = i;
                        return index;
                    }
                }
            }
            // Reached only after every visible row in every column has been compared without a
            // match.
            throw new NoSuchElementException("ERROR!  "+getName()+" does not have label '"+label+"'.");
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public String getValue(String label){

            String returnValue = "";
            WebElement valueElement = null;
            int valueIndex = -1;
            List<WebElement> rowElements = null;

            if (isStubbed()) {
                returnValue = "VALUE";
                Utility.log("ReportFieldSet::getValue === This ReportFieldSet is currently stubbed out.  Returning value '" + returnValue + "' ===");
            } else {
                boolean done = false;
                int retries = 0;
                while (!done){
                    try {
                        // Finds the column first, then the 1-based row within it whose label
                        // matches, then reads that row's .hp-form-content cell.
                        int columnIndex = getColumnIndexOfLabel(label);
                        for(int i = 1; i <= getRowCount(columnIndex); i++){
                            String labelValue = getLabel(columnIndex,i);
                            if(labelValue.equals(label)) {
                                valueIndex = i;
                                break;
                            }
                        }
                        rowElements = getRowElements(columnIndex);
                        WebElement rowElement = rowElements.get(valueIndex-1);
                        valueElement = rowElement.findElement(By.cssSelector(".hp-form-content"));
                        // For the "System" row only the text of the anchor inside the value cell
                        // is returned; every other label returns the whole cell text, trimmed.
                        if(label.equals("System")){
                            returnValue+=valueElement.findElement(By.tagName("a")).getText().trim();
                        }else{
                            returnValue+=valueElement.getText().trim();
                        }
                        done = true;
                    } catch (StaleElementReferenceException e){
                        // With MAXRETRIES at 0 this branch is always taken on the first stale
                        // exception, so the loop body runs once before the exception reaches the
                        // caller.
                        if(++retries >= MAXRETRIES){
                            done = true;
                            Utility.warning("ERROR!  StaleElementReference Exception - "+e.getMessage());
                            e.printStackTrace();
                            throw e;
                        }
                    }
                }
            }

            return returnValue;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public boolean isLink(String label, String text) {
            // Both public overloads feed the private worker with sentinels: an empty text means
            // "use linkIndex", and -1 means "match by text".
            return isLink(false, "", label, text, -1);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public boolean isLink(String label, int linkIndex) {
            return isLink(false, "", label, "", linkIndex);
        }

        /**
         * Returns true when the named row holds a link, either one whose visible text equals text
         * or an anchor inside the linkIndex-th value cell. It returns false when stubbed, when no
         * candidates are found, or when linkIndex is out of range.
         */
        private boolean isLink(boolean hasSubList, String listLabel, String label, String text, int linkIndex){

            boolean returnValue = false;
            List<WebElement> elements = null;
            int rowIndex = -1;

            if (isStubbed()) {
                Utility.log("ReportFieldSet::isLink === The ReportFieldSet's locator is currently stubbed out.  Returning value '" + returnValue + "' ===");
            } else {
                boolean done = false;
                int retries = 0;
                while (!done){
                    try{
                        int columnIndex = getColumnIndexOfLabel(label);
                        for(int i = 1; i <= getRowCount(columnIndex); i++){
                            String labelValue = getLabel(columnIndex,i);
                            if(labelValue.equals(label)) {
                                rowIndex = i;
                                break;
                            }
                        }
                        List<WebElement> rowElements = getRowElements(columnIndex);
                        WebElement rowElement = rowElements.get(rowIndex-1);
                        // Matching by text gathers every anchor in the row's value cells, whatever
                        // their position.
                        if(!text.equals("")){
                            elements = rowElement.findElements(By.cssSelector(".hp-form-content a"));
                        }else{
                            // linkIndex must lie between 1 and the number of .hp-form-content
                            // cells in the row. With 3 cells, linkIndex 2 selects via
                            // :nth-of-type(2), while 0 or 4 logs a message and returns false
                            // without the loop's later steps.
                            if(linkIndex > 0 && linkIndex <= rowElement.findElements(By.cssSelector(".hp-form-content")).size()){
                                elements = rowElement.findElements(By.cssSelector(".hp-form-content:nth-of-type(" + linkIndex + ")"));
                            }else if (linkIndex <= 0 || linkIndex > rowElement.findElements(By.cssSelector(".hp-form-content")).size()){
                                Utility.log("ReportFieldSet::isLink === Invalid link index given.  Returning value '" + returnValue + "' ===");
                                return returnValue;
                            }
                        }
                        // An empty match list leaves the result false.
                        if(elements.size()>0) {
                            if (!text.equals("")) {
                                for (int i = 0; i < elements.size(); i++) {
                                    // Compares against getText without trimming, so surrounding
                                    // whitespace in either string prevents a match.
                                    if (text.equals(elements.get(i).getText())) {
                                        returnValue = true;
                                        break;
                                    }
                                }
                            } else {
                                // When matching by index, the row counts as a link if the first
                                // selected cell contains at least one anchor.
                                if (elements.get(0).findElements(By.tagName("a")).size() > 0) {
                                    returnValue = true;
                                } else {
                                    returnValue = false;
                                }
                            }
                        }
                        done = true;
                    } catch (StaleElementReferenceException e){
                        if(++retries >= MAXRETRIES){
                            done = true;
                            Utility.warning("ERROR!  StaleElementReference Exception - "+e.getMessage());
                            e.printStackTrace();
                            throw e;
                        }
                    }
                }
            }

            return returnValue;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void clickLink(String label, String text){
            // Same sentinels as isLink: an empty text selects by linkIndex, and -1 selects by
            // text.
            clickLink(false, "", label, text, -1);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void clickLink(String label, int linkIndex){
            clickLink(false, "", label, "", linkIndex);
        }

        private void clickLink(boolean hasSubList, String listLabel, String label, String text, int linkIndex){

            List<WebElement> elements = null;
            boolean linkClicked = false;
            int rowIndex = -1;

            if(isStubbed()){
                Utility.log("ReportFieldSet::clickLink === The ReportFieldSet's locator is currently stubbed out.  The link will not be clicked ===");
            } else {
                boolean done = false;
                int retries = 0;
                while (!done){
                    try{
                        int columnIndex = getColumnIndexOfLabel(label);
                        for(int i = 1; i <= getRowCount(columnIndex); i++){
                            String labelValue = getLabel(columnIndex,i);
                            if(labelValue.equals(label)) {
                                rowIndex = i;
                                break;
                            }
                        }
                        List<WebElement> rowElements = getRowElements(columnIndex);
                        WebElement rowElement = rowElements.get(rowIndex-1);

                        // Candidate selection mirrors isLink, so the two methods agree on which
                        // link a given text or index points to.
                        if(!text.equals("")){
                            elements = rowElement.findElements(By.cssSelector(".hp-form-content a"));
                        }else{
                            if(linkIndex > 0 && linkIndex <= rowElement.findElements(By.cssSelector(".hp-form-content")).size()){
                                elements = rowElement.findElements(By.cssSelector(".hp-form-content:nth-of-type(" + linkIndex + ")"));
                            }else if (linkIndex <= 0 || linkIndex > rowElement.findElements(By.cssSelector(".hp-form-content")).size()){
                                Utility.log("ReportFieldSet::clickLink === Invalid link index given. A link wil not be clicked. ===");
                                return;
                            }
                        }
                        if(elements.size()>0) {
                            if (!text.equals("")) {
                                for (int i = 0; i < elements.size(); i++) {
                                    if (text.equals(elements.get(i).getText())) {
                                        elements.get(i).click();
                                        linkClicked = true;
                                        break;
                                    }
                                }
                            } else {
                                if (elements.get(0).findElements(By.tagName("a")).size() > 0) {
                                    // Clicks only the first anchor inside the selected cell, even
                                    // when it holds several.
                                    elements.get(0).findElements(By.tagName("a")).get(0).click();
                                    linkClicked = true;
                                }
                            }
                        }
                        // A missing link is only logged, not thrown, so callers cannot tell from
                        // the return whether a click happened.
                        if(!linkClicked){
                            Utility.log("ReportFieldSet::clickLink === Specified fieldset value is not a link, so it cannot be clicked. ===");
                        }
                        done = true;
                    } catch (StaleElementReferenceException e){
                        if(++retries >= MAXRETRIES){
                            done = true;
                            Utility.warning("ERROR!  StaleElementReference Exception - "+e.getMessage());
                            e.printStackTrace();
                            throw e;
                        }
                    }
                }
            }
        }
    }
    /**
     * Both containers are located by fixed ids, one for the charts panel and one for the single
     * chart view.
     */
    public final SyncChartContainer chartContainer = new SyncChartContainer(By.id("ssmc-performance-view-charts-panel-container"));
    public final SyncChartContainer viewChartContainer = new SyncChartContainer(By.id("ssmc-performance-view-chart-container"));

    //Interactive elements
    public final SelectorMenu reportCategory = new SelectorMenu(By.id("ssmc-interactive-reportCategory"));
    /**
     * Each menu wraps one interactive chart option located by its id.
     */
    public final SelectorMenu dataTypesMenu = new SelectorMenu(By.id("ssmc-interactive-perfDataType"));
    public final SelectorMenu componentMenu = new SelectorMenu(By.id("ssmc-interactive-category"));
    public final SelectorMenu timeIntervalMenu = new SelectorMenu(By.id("ssmc-interactive-timeIntervals"));
    public final SelectorMenu objectCountlMenu = new SelectorMenu(By.id("ssmc-interactive-topNBottomN"));
    public final SelectorMenu compareByMetricMenu = new SelectorMenu(By.id("ssmc-interactive-compareByMetric"));
    public final SelectorMenu orderByMenu = new SelectorMenu(By.id("ssmc-interactive-orderBy"));
    public final SelectorMenu statTypeMenu = new SelectorMenu(By.id("ssmc-interactive-statType"));
    public final SelectorMenu statOrderByMenu = new SelectorMenu(By.id("ssmc-interactive-statTypeOrderBy"));
    /**
     * Uses the same locator as orderByMenu, so both fields resolve to the same element.
     */
    public final SelectorMenu comapareMetricMenu = new SelectorMenu(By.id("ssmc-interactive-orderBy"));
    public final SelectorMenu groupByMenu = new SelectorMenu(By.id("ssmc-interactive-groupBy"));
    public final SelectorMenu samplingMenu = new SelectorMenu(By.id("ssmc-interactive-resolution"));
    public final SelectorMenu accessCountMenu = new SelectorMenu(By.id("ssmc-interactive-accessCount"));
    public final SelectorMenu ioTypeMenu = new SelectorMenu(By.id("ssmc-interactive-ioType"));
    public final SelectorMenu meticTypeMenu = new SelectorMenu(By.id("ssmc-interactive-metricType"));
    public final SelectorMenu specificTimeMenu = new SelectorMenu(By.id("ssmc-interactive-endTime"));
    public final SelectorMenu plotPercentileMenu = new SelectorMenu(By.id("ssmc-interactive-percentilePlot"));
    public final SelectorMenu showHidePercentileMenu = new SelectorMenu(By.id("ssmc-interactive-percentile"));

    /**
     * Apply and Reset act on the selections made in the interactive menus above.
     */
    public final Button interactiveApplyButton = new Button(By.id("ssmc-performance-view-interact-apply"), "Apply");
    public final Button interactiveResetButton = new Button(By.id("ssmc-performance-view-interact-reset"), "Reset");

    /**
     * These buttons are given empty names, so any name shown in messages from Button is blank.
     */
    public final Button displayChartColumnButton = new Button(By.id("ssmc-performance-column-option"), "");
    public final Button maxMinButton = new Button(By.id("ssmc-performance-max-minimize"), "");
    public final Button popOutWindowButton = new Button(By.id("ssmc-performance-popout-icon"), "");
    /**
     * Start and stop are separate icons, each with its own id.
     */
    public final IconButton interactiveStartRealTimeButton = new IconButton(By.id("ssmc-performance-start-icon"));
    public final IconButton interactiveStopRealTimeButton = new IconButton(By.id("ssmc-performance-stop-icon"));



}
