package com.hp.tpd.test.ui.elements;

import com.hp.tpd.test.helpers.Utility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.TimeUnit;

import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.Point;
import org.openqa.selenium.WebElement;

/**
 * This class represents a Sync Chart Group element in the web UI, and this class contains the
 * methods and properties that are needed to interact with that element.
 *
 */
public class SyncChartGroup {

    /**
     * JavaScript run through executeScript that must return the chart element's id string.
     * getChartTitle also expects it to contain ".id". Any text containing "STUBBED" makes every
     * method skip the browser.
     */
    private String query;

    /**
     * Constructor
     *
     * @param queryValue description of the query that is used to get this sync chart group
     */

    public SyncChartGroup(String queryValue) {
        // Stored as given with no "return " prefix added, so the query must already return a value
        // for executeScript to hand back anything but null.
        query = queryValue;
    }

    /**
     * Returns the ID of this chart
     *
     * @return value of the ID of this chart
     */

    protected String getID() {

        String returnValue = null;
        String id = null;

        // Every failure collapses to null: a script error, a null id, no element with that id, or
        // a hidden element. Callers test for null rather than catching.
        try {
            // get the ID of this chart (could be null if the chart is not displayed anymore)
            id = (String) ((JavascriptExecutor) Globals.browser.driver).executeScript(query);

            // verify that the chart is displayed
            if (Globals.browser.driver.findElement(By.id(id)).isDisplayed()) {
                returnValue = id;
            }
        } catch (final Throwable e) {
            // do nothing
        }

        return returnValue;
    }

    /**
     * Returns the count of the number of charts that is in this Sync Chart, and the count is equal
     * to the number of Y-axes that it contains.
     *
     * @return value of the number of top-level SVG elements that comprise individual charts in the
     * Sync Chart.
     */

    public int getChartCount() {

        int count = 0;

        String id = "";
        String temp = "";
        int returnValue = 0;

        // validate that the query is allowed to be run
        if (query.contains("STUBBED")) {
            // A stubbed query always reports one chart without touching the browser.
            returnValue = 1;
            Utility.log(
                    "=== This bar chart's query is currently stubbed out. " + "Returning value '"
                            + returnValue + "'.  ===");
        } else {

            // exists() can block for up to 120 seconds before this throws.
            if (this.exists() == false) {
                throw new NoSuchElementException(
                        "SyncChartGroup::getChartCount --" + " the sync chart does not exist.");
            }

            // get the ID of this chart
            id = (String) ((JavascriptExecutor) Globals.browser.driver).executeScript(query);
            if (id == null) {
                throw new NoSuchElementException(
                        "SyncChartGroup::getChartCount --" + " Unable to get the ID"
                                + " of the sync chart.");
            }

            // have the WebDriver get the parent SVG (viewable container for all charts)
            WebElement containerElement =
                    Globals.browser.driver.findElement(By.id(id)).findElement(
                            By.className("highcharts-container"));

            // have the WebDriver get the SVG container for each chart
            List<WebElement> axisElements =
                    containerElement.findElements(By.className("highcharts-axis"));

            for (int i = 0; i < axisElements.size(); i++) {

                // The text itself is not used; the lookup only tests that the axis has a text
                // element. Axes without one throw and are skipped, so 4 axes of which 2 carry text
                // give a count of 2.
                try {
                    // get the text from the chart's yAxis (only axes with a text element count)
                    temp = axisElements.get(i).findElement(By.tagName("text")).getText();

                    // increment the count
                    count++;
                } catch (Exception e) {
                    // do nothing
                }
            }

            returnValue = count;
        }

        return returnValue;
    }

    /**
     * Click the specified legend toggle
     *
     * @param legendToggleString Name of the legend toggle string that the user wants to use.
     */

    public void clickLegendToggle(String legendToggleString) {

        String temp = "";
        String id = "";
        // -1 means no legend container was found, which ends in the exception below.
        int index = -1;

        // validate that the query is allowed to be run
        if (query.contains("STUBBED")) {
            Utility.log("=== This bar chart's query is currently stubbed out. ===");
        } else {

            if (this.exists() == false) {
                throw new NoSuchElementException(
                        "SyncChartGroup::clickLegendToggle --" + " the sync chart does not exist.");
            }

            // get the ID of this chart
            id = this.getID();
            if (id == null) {
                throw new NoSuchElementException(
                        "SyncChartGroup::clickLegendToggle --" + " Unable to get the ID"
                                + " of the sync chart.");
            }

            // get the parent div container for all Legend elements
            List<WebElement> legendElements =
                    Globals.browser.driver.findElement(By.id(id)).findElements(
                            By.className("highcharts-legend"));

            // retrieve the correct label from the Legend elements
            for (int i = 0; i < legendElements.size(); i++) {

                // Only an element whose className equals exactly "highcharts-legend" is taken. An
                // element carrying extra classes is passed over.
                temp = legendElements.get(i).getAttribute("className");

                if (temp != null) {
                    if (temp.equals("highcharts-legend")) {
                        index = i; // preserve the index for the Legend element that has the text
                        // Setting i to the size ends the loop, so the first exact match wins.
                        i = legendElements.size();
                    }
                }
            }

            // If no legend item's text equals legendToggleString exactly (case-sensitive), the
            // method returns without clicking and without throwing.
            if (index > -1) {
                // retrieve the correct label from the Legend elements
                List<WebElement> itemElements =
                        legendElements.get(index).findElements(
                                By.className("highcharts-legend-item"));

                // retrieve the correct label from the Legend elements
                for (int i = 0; i < itemElements.size(); i++) {

                    // retrieve the text string from the Legend element
                    temp = itemElements.get(i).getText();

                    // compare the text string with the label passed by the user
                    if (temp.equals(legendToggleString)) {
                        // click the correct Legend for the user
                        itemElements.get(i).findElement(By.tagName("span")).click();

                        // exit the for loop
                        i = itemElements.size();
                    }
                }
            } else {
                throw new NoSuchElementException(
                        "SyncChartGroup::getLegendList --"
                                + "Unable to find the parent container for the Legend elements.");
            }
        }
    }

    /**
     * Determine if the specified legend toggle is turned on or off.
     *
     * @param legendToggleString Name of the legend toggle string that the user wants to use.
     * @return value of true if the legend toggle is active, and false if it is greyed out.
     */

    public boolean isToggleActive(String legendToggleString) {

        String id = "";
        String temp = "";
        int index = -1;
        // Starts as true, so a stubbed query or a label that matches no legend item reports the
        // toggle as active.
        boolean returnValue = true;

        // validate that the query is allowed to be run
        if (query.contains("STUBBED")) {
            Utility.log("=== This bar chart's query is currently stubbed out. ===");
        } else {

            if (this.exists() == false) {
                throw new NoSuchElementException(
                        "SyncChartGroup::isToggleActive --" + " the sync chart does not exist.");
            }

            // get the ID of this chart
            id = this.getID();
            if (id == null) {
                throw new NoSuchElementException(
                        "SyncChartGroup::isToggleActive --" + " Unable to get the ID"
                                + " of the sync chart.");
            }

            // get the parent div container for all Legend elements
            List<WebElement> legendElements =
                    Globals.browser.driver.findElement(By.id(id)).findElements(
                            By.className("highcharts-legend"));

            // retrieve the correct label from the Legend elements
            for (int i = 0; i < legendElements.size(); i++) {

                temp = legendElements.get(i).getAttribute("className");

                if (temp != null) {
                    if (temp.equals("highcharts-legend")) {
                        index = i; // preserve the index for the Legend element that has the text
                        i = legendElements.size();
                    }
                }
            }

            if (index > -1) {
                // retrieve the correct label from the Legend elements
                List<WebElement> itemElements =
                        legendElements.get(index).findElements(
                                By.className("highcharts-legend-item"));

                // retrieve the correct label from the Legend elements
                for (int i = 0; i < itemElements.size(); i++) {

                    // retrieve the text string from the Legend element
                    temp = itemElements.get(i).getText();

                    // compare the text string with the label passed by the user
                    if (temp.equals(legendToggleString)) {
                        // The matched item's span must exist; otherwise findElement throws and the
                        // exception propagates to the caller.
                        temp =
                                itemElements.get(i).findElement(By.tagName("span"))
                                        .getAttribute("style");

                        // a grey color means the toggle is turned off
                        if (temp.contains("color: rgb(204, 204, 204);")) {
                            // Only the exact fragment "color: rgb(204, 204, 204);" counts as off.
                            // Any other way of writing the colour reads as on.
                            returnValue = false;
                        }
                        i = itemElements.size();
                    }
                }
            } else {
                throw new NoSuchElementException(
                        "SyncChartGroup::getLegendList --"
                                + "Unable to find the parent container for the Legend elements.");
            }
        }

        return returnValue;
    }

    /**
     * Returns the legend list for this chart
     *
     * @return value of the legend list for this chart
     */

    public String[] getLegendList() {

        // A stubbed query returns this empty array, never null.
        String[] returnValue = new String[0];
        String id = "";
        String temp = "";
        int index = -1;

        // validate that the query is allowed to be run
        if (query.contains("STUBBED")) {
            Utility.log("=== This bar chart's query is currently stubbed out. ===");
        } else {

            if (this.exists() == false) {
                throw new NoSuchElementException(
                        "SyncChartGroup::getLegendList --" + " the sync chart does not exist.");
            }

            // get the ID of this chart
            id = this.getID();
            if (id == null) {
                throw new NoSuchElementException(
                        "SyncChartGroup::getLegendList --" + " Unable to get the ID"
                                + " from the sync chart.");
            }

            // get the parent div container for all Legend elements
            List<WebElement> legendElements =
                    Globals.browser.driver.findElement(By.id(id)).findElements(
                            By.className("highcharts-legend"));

            // retrieve the correct label from the Legend elements
            for (int i = 0; i < legendElements.size(); i++) {

                temp = legendElements.get(i).getAttribute("className");

                if (temp != null) {
                    if (temp.equals("highcharts-legend")) {
                        index = i; // preserve the index for the Legend element that has the text
                        i = legendElements.size();
                    }
                }
            }

            if (index > -1) {
                // retrieve the correct label from the Legend elements
                List<WebElement> itemElements =
                        legendElements.get(index).findElements(
                                By.className("highcharts-legend-item"));

                // retrieve the correct label from the Legend elements
                returnValue = new String[itemElements.size()];
                // One entry per legend item, kept in document order, so the array length equals
                // the item count.
                for (int i = 0; i < itemElements.size(); i++) {

                    // retrieve the text string from the Legend element
                    temp = itemElements.get(i).getText();

                    // getText returns only rendered text, so an empty result, such as from a
                    // hidden item, falls back to the raw textContent.
                    if (temp.length() == 0) {
                        temp = itemElements.get(i).getAttribute("textContent");

                    }
                    returnValue[i] = temp;
                }
            } else {
                throw new NoSuchElementException(
                        "SyncChartGroup::getLegendList --"
                                + "Unable to find the parent container for"
                                + " the Legend elements.");
            }

        }
        return returnValue;
    }

    /**
     * Returns the Y-axis label string at the specified chart's Y-axis index.
     *
     * @param chartIndex the number for the specific chart that will provide the Y-axis index.
     * @return value of the Y-axis label associated with the chart index that was sent by the user.
     */

    public String getYAxisTitle(int chartIndex) {

        // call the private implementation that gets the axis title
        return getAxisTitle(chartIndex);
    }

    /**
     * Returns the axis title text string at the specified chart's axis.
     *
     * @param index the number for the specific chart that will provide the axis index.
     * @return value of the axis title associated with the chart index that was sent by the user.
     */

    private String getAxisTitle(int index) {

        String id = "";
        String temp = "";
        boolean methodContinue = false;
        ArrayList<WebElement> tempArray = new ArrayList<WebElement>();
        String returnValue = "";

        // validate that the query is allowed to be run
        if (query.contains("STUBBED")) {
            Utility.log("=== This bar chart's query is currently stubbed out. ===");
        } else {

            if (this.exists() == false) {
                throw new NoSuchElementException(
                        "SyncChartGroup::getAxisTitle --" + " the sync chart does not exist.");
            }

            // get the ID of this chart
            id = this.getID();
            if (id == null) {
                throw new NoSuchElementException(
                        "SyncChartGroup::getAxisTitle --" + " Unable to get the ID"
                                + " of the sync chart.");
            }

            // have the WebDriver get the SVG container for all axes
            List<WebElement> axisElements =
                    Globals.browser.driver.findElement(By.id(id)).findElements(
                            By.className("highcharts-axis"));

            for (int i = 0; i < axisElements.size(); i++) {

                try {
                    // have the WebDriver get the text element for each axis
                    temp = axisElements.get(i).findElement(By.tagName("text")).getAttribute(
                            "textContent");

                    // Axes with empty title text are dropped, so index counts only titled axes.
                    if (temp.length() > 0) {
                        tempArray.add(axisElements.get(i));
                    }
                } catch (Exception e) {
                    // do nothing
                }
            }

            // index is 1-based over the titled axes: 1 picks the first. A value of 0 or one past
            // the count throws IndexOutOfBoundsException. textContent of the whole axis element
            // joins all of its text nodes.
            returnValue = tempArray.get(index - 1).getAttribute("textContent");
        }

        return returnValue;
    }

    /**
     * Returns the list of Y axis labels for the specified chart index.
     *
     * @param chartIndex that will preserve the specific chart that will provide the Y-axis labels.
     * @return value of the Y-axis labels for the specified chart index that was passed by the user.
     */

    public String[] getYAxisLabels(int chartIndex) {

        String id = "";
        String temp = "";
        boolean methodContinue = false;
        ArrayList<WebElement> tempArray = new ArrayList<WebElement>();
        String[] returnValue = new String[0];

        // validate that the query is allowed to be run
        if (query.contains("STUBBED")) {
            Utility.log("=== This bar chart's query is currently stubbed out. ===");
        } else {

            if (this.exists() == false) {
                throw new NoSuchElementException(
                        "SyncChartGroup::getYAxisLabels --" + " the sync chart does not exist.");
            }

            // get the ID of this chart
            id = this.getID();
            if (id == null) {
                throw new NoSuchElementException(
                        "SyncChartGroup::getYAxisLabels --" + " Unable to get the ID"
                                + " of the sync chart.");
            }

            // have the WebDriver get all axis label containers for all axes
            List<WebElement> axisElements =
                    Globals.browser.driver.findElement(By.id(id)).findElements(
                            By.className("highcharts-axis-labels"));

            for (int i = 0; i < axisElements.size(); i++) {

                // Label groups without a text element throw here and are skipped.
                try {
                    // have the WebDriver get the text element for each axis
                    temp = axisElements.get(i).findElement(By.tagName("text")).getAttribute(
                            "text-anchor");

                    // keep only the axis labels whose text is anchored at the end
                    if (temp.equals("end")) {
                        tempArray.add(axisElements.get(i));
                    }
                } catch (Exception e) {
                    // do nothing
                }
            }

            // have the WebDriver get the text element for each Y-axis label
            List<WebElement> tspanElements =
                    tempArray.get(chartIndex - 1).findElements(By.tagName("tspan"));
            // chartIndex is 1-based over the end-anchored label groups. For example, 2 reads the
            // second group, while 0 or a value past the count throws IndexOutOfBoundsException.
            // There is one entry per tspan, in document order.
            returnValue = new String[tspanElements.size()];

            for (int i = 0; i < tspanElements.size(); i++) {
                returnValue[i] = tspanElements.get(i).getText();
            }
        }

        return returnValue;
    }

    /**
     * Returns the chart title text string at the specified chart's index.
     * 
     * @param chartIndex the number for the specific chart that will provide the chart title.
     * @return value of the chart title associated with the chart index that was sent by the user.
     */

    public String getChartTitle(int chartIndex) {

        String returnValue = "";
        String id = "";
        String temp = "";
        long chartCount = 0;
        ArrayList<WebElement> tempArray = new ArrayList<WebElement>();

        // validate that the query is allowed to be run
        if (query.contains("STUBBED")) {
            returnValue = "VALUE";
            Utility.log(
                    "=== This bar chart's query is currently stubbed out. "
                            + "Returning value '"
                            + returnValue
                            + "'.  ===");
        } else {

            // The ".id" in the query is rewritten. For example, "return x.id" becomes "return
            // x.chartTitle.length" for the count, then "return x.chartTitle[1]" for chartIndex 2.
            if (this.exists() == false) {
                throw new NoSuchElementException(
                        "SyncChartGroup::getChartTitle --" + " the sync chart does not exist.");
            }

            // tweak the query to get the chart count
            String queryString = query.replace(".id",".chartTitle.length");
            
            // get the total count of chart titles.
            chartCount = (Long) ((JavascriptExecutor) Globals.browser.driver).executeScript(queryString);

            // Selenium returns a whole JavaScript number as a Long, hence the cast above. With no
            // titles, "" is returned. chartIndex is not range-checked against the count.
            if(chartCount > 0){
                
                // tweak the query to get the specific chart title string
                queryString = query.replace(".id", ".chartTitle["+ (chartIndex -1) +"]");
                
                // get the specific chart title string
                returnValue = (String) ((JavascriptExecutor) Globals.browser.driver).executeScript(queryString);
            }
        }

        return returnValue;
    }

    /*
     * Placeholder for getting the chart element at the specified chart's index; currently always
     * returns null.
     *
     * @param chartIndex the number for the specific chart that will provide the chart element.
     * @return null
     */

    @SuppressWarnings("unused")
    private WebElement getChartElement(int chartIndex) {

        return null;
    }

    /*
     * Returns the Y position value of the Y-axis label for the chart's index specified.
     *
     * @param chartIndex the number for the specific chart that will provide the y position
     * location.
     * @return value of the y location for the Y-axis label that is associated with the chart index
     * that was sent by the user.
     */

    @SuppressWarnings("unused")
    private int getYLocation(int chartIndex) {

        // Collects the page Y of each axis that has a text element, sorts the values ascending,
        // and picks the chartIndex-th (1-based), so 1 is the topmost axis. For example, Y values
        // 400, 80 and 240 sort to 80, 240, 400, and chartIndex 2 gives 240.
        String temp = "";
        String id = getID();

        int count = 0;
        int y = 0;
        ArrayList<Integer> yList = new ArrayList<Integer>();
        int returnValue = -1;

        // have the WebDriver get the parent SVG (viewable container for all charts)
        WebElement containerElement =
                Globals.browser.driver.findElement(By.id(id)).findElement(
                        By.className("highcharts-container"));

        // have the WebDriver get the SVG container for each chart
        List<WebElement> axisElements =
                containerElement.findElements(By.className("highcharts-axis"));

        for (int i = 0; i < axisElements.size(); i++) {

            try {
                // get the text from the chart's yAxis (only axes with a text element count)
                temp = axisElements.get(i).findElement(By.tagName("text")).getText();

                // increment the count
                count++;

                // The location is recorded only after the text lookup succeeds, so this list
                // covers the same axes that getChartCount counts.
                Point location = axisElements.get(i).getLocation();
                yList.add(location.getY());

            } catch (Exception e) {
                // do nothing
            }
        }

        int[] yArray = new int[yList.size()];
        for (int i = 0; i < yList.size(); i++) {
            yArray[i] = yList.get(i).intValue();
        }

        Arrays.sort(yArray);
        returnValue = yArray[chartIndex - 1];

        return returnValue;
    }

    /**
     * Allows users to verify if this sync chart exists or not.
     *
     * @return value of true or false if the sync chart is currently displayed.
     */

    public boolean exists() {

        // use the default timeout of 120 seconds
        return this.exists(Globals.ELEMENTTIMEOUT);
    }

    /**
     * Allows users to verify if this sync chart exists or not.
     * 
     * @param timeOutSeconds the amount of seconds to wait for this sync chart to render.
     * @return value of true or false if the sync chart is currently displayed.
     */

    public boolean exists(int timeOutSeconds) {

        String id = null;
        boolean returnValue = true;
        boolean done = false;
        int elapsedTime = 0;

        // verify that we are allowed to perform this action
        if (query.contains("STUBBED")) {
            returnValue = true;
            Utility.log(
                    "=== The bar chart's query is currently stubbed out. "
                            + "Returning the value '"
                            + returnValue
                            + "'.  ===");
        } else {

            // Elapsed time comes from System.nanoTime, which is monotonic, and is truncated to
            // whole seconds. Every unsuccessful poll sleeps before the next check.
            long startTime = System.nanoTime();

            // A timeOutSeconds of 0 or less skips polling entirely and returns false.
            while (elapsedTime < timeOutSeconds && done == false) {

                try {

                    // have the WebDriver get the SVG element for this source's bar chart
                    id =
                            (String) ((JavascriptExecutor) Globals.browser.driver).executeScript(query);

                    if (id != null) {

                        // verify that the chart is displayed
                        if (Globals.browser.driver.findElement(By.id(id)).isDisplayed()) {
                            done = true;
                            returnValue = true;
                        } else {
                            Utility.sleep(1L, TimeUnit.SECONDS);
                            elapsedTime =
                                    (int) TimeUnit.SECONDS.convert(System.nanoTime() - startTime,
                                            TimeUnit.NANOSECONDS);
                        }

                        if (done == false) {
                            Utility.sleep(1L, TimeUnit.SECONDS);
                            elapsedTime =
                                    (int) TimeUnit.SECONDS.convert(System.nanoTime() - startTime,
                                            TimeUnit.NANOSECONDS);
                        }
                    } else {
                        // sleep for a second
                        Utility.sleep(1L, TimeUnit.SECONDS);
                        elapsedTime =
                                (int) TimeUnit.SECONDS.convert(System.nanoTime() - startTime,
                                        TimeUnit.NANOSECONDS);
                    }
                } catch (Exception e) {
                    // Script errors and a missing element are retried in the same way as a null id
                    // until the timeout runs out.
                    Utility.sleep(1L, TimeUnit.SECONDS);
                    elapsedTime =
                            (int) TimeUnit.SECONDS.convert(System.nanoTime() - startTime,
                                    TimeUnit.NANOSECONDS);
                }
            }

            if (done == false) {
                returnValue = false;
            }
        }

        return returnValue;
    }
}
