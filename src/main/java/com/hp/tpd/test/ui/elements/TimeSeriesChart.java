/*
 * Wraps a chart that is located by running a JavaScript snippet which returns the chart's DOM
 * element id, and reads or clicks Highcharts parts inside it through the shared Globals.browser
 * driver. Every public method first looks for the "STUBBED" marker in the query and, when it is
 * found, only logs and returns a fixed placeholder without touching the browser. Otherwise the
 * reader or click method waits with exists(), resolves the element again with getID(), and then
 * searches its descendants by Highcharts class or tag names. The id is never cached, so each call
 * runs the script again.
 */
package com.hp.tpd.test.ui.elements;

import com.hp.tpd.test.helpers.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.TimeUnit;

import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.WebElement;

public class TimeSeriesChart {
    /**
     * After construction this always begins with "return ", so executeScript hands back the
     * script's value instead of null.
     */
    private String query = "";

    public TimeSeriesChart(final String queryValue) {
        // A null queryValue throws NullPointerException here; for example "getChartId()" becomes
        // "return getChartId()", while "return getChartId()" is kept as given.
        if (!queryValue.startsWith("return ")) {
            this.query = "return " + queryValue;
        } else {
            this.query = queryValue;
        }
    }

    public String getQuery() {
        return this.query;
    }

    /**
     * Yields the id only when the script returns a String and that element is displayed; a
     * non-String result, a missing element or any other Throwable is swallowed, and null is
     * returned.
     */
    protected String getID() {
        String returnValue = null;
        String id = null;

        try {
            id = (String) ((JavascriptExecutor) Globals.browser.driver).executeScript(this.query, new Object[0]);
            if (Globals.browser.driver.findElement(By.id(id)).isDisplayed()) {
                returnValue = id;
            }
        } catch (final Throwable e) {}

        return returnValue;
    }

    public boolean isLicenseRequiredTextShown() {
        boolean returnValue = false;
        String id = "";

        // A stubbed query yields false; otherwise the answer depends only on whether a descendant
        // with class highcharts-no-data exists, because findElement throws when it is absent.
        if (this.query.contains("STUBBED")) {
            Utility.log("=== This bar chart's query is currently stubbed out.  ===");
        } else {
            if (!exists()) {
                throw new NoSuchElementException("BarChart::isLicenseRequiredTextShown -- the bar chart does not exist.");
            }
            id = getID();
            if (id == null) {
                throw new NoSuchElementException("BarChart::isLicenseRequiredTextShown -- Unable to get the ID of the bar chart.");
            }
            try {
                Globals.browser.driver.findElement(By.id(id)).findElement(By.className("highcharts-no-data"));
                returnValue = true;
            } catch (final Exception e) {
                returnValue = false;
            }
        }
        return returnValue;
    }

    public String getChartTitle() {
        String id = "";
        String returnValue = "";

        // A stubbed query yields the literal "VALUE"; if getID() gives null after exists()
        // succeeded, the empty string is returned.
        if (this.query.contains("STUBBED")) {
            returnValue = "VALUE";
            Utility.log("=== This bar chart's query is currently stubbed out. Returning value '" + returnValue + "'.  ===");
        } else {
            if (!exists()) {
                throw new NoSuchElementException("BarChart::getBarTitle -- the bar chart does not exist.");
            }
            id = getID();
            if (id != null) {
                final WebElement titleElement = Globals.browser.driver.findElement(By.id(id)).findElement(By.className("highcharts-title"));
                returnValue = titleElement.getText();
                // getText() can be empty for text that Selenium does not treat as visible, so the
                // raw textContent attribute is read instead.
                if (returnValue.length() == 0) {
                    returnValue = titleElement.getAttribute("textContent");
                }
            }
        }
        return returnValue;
    }

    public String[] getYAxisLabels() {
        return getAxisLabels(1);
    }

    public String[] getXAxisLabels() {
        return getAxisLabels(0);
    }

    /**
     * Index 0 selects the X axis and 1 the Y axis, counted among only those highcharts-axis-labels
     * groups whose textContent is non-empty.
     */
    private String[] getAxisLabels(int index) {
        String id = "";
        String temp = "";
        int count = 0;
        boolean methodContinue = false;
        final ArrayList<WebElement> tempArray = new ArrayList<WebElement>();
        String[] returnValue = new String[0];

        if (this.query.contains("STUBBED")) {
            Utility.log("=== This bar chart's query is currently stubbed out. ===");
        } else {
            if (!exists()) {
                throw new NoSuchElementException("BarChart::getXAxisLabel -- the bar chart does not exist.");
            }
            id = getID();
            if (id == null) {
                throw new NoSuchElementException("BarChart::getXAxisLabel -- Unable to get the ID of the bar chart.");
            }
            final List<WebElement> axisElements = Globals.browser.driver.findElement(By.id(id)).findElements(By.className("highcharts-axis-labels"));
            for (int i = 0; i < axisElements.size(); ++i) {
                temp = axisElements.get(i).getAttribute("textContent");
                if (temp.length() > 0) {
                    tempArray.add(axisElements.get(i));
                }
            }

            // With only one labelled axis, a Y axis request falls back to the first one
            if (tempArray.size() == 2) {
                methodContinue = true;
            } else {
                if (index == 1 && !tempArray.isEmpty()) {
                    index = 0;
                    methodContinue = true;
                }
            }

            if (methodContinue) {
                // Each tspan's textContent becomes one entry in document order, so an axis with
                // labels Jan, Feb, Mar gives a three-element array.
                final List<WebElement> tspanElements = tempArray.get(index).findElements(By.tagName("tspan"));
                returnValue = new String[tspanElements.size()];

                for (int i = 0; i < tspanElements.size(); ++i) {
                    returnValue[i] = tspanElements.get(i).getAttribute("textContent");
                }
            }
        }
        return returnValue;
    }

    /**
     * A stubbed query yields an empty array; otherwise the visible text of each legend item is
     * returned in page order, and Selenium throws if the chart has no highcharts-legend element.
     */
    public String[] getLegendList() {
        String id = "";
        String[] returnValue = new String[0];

        if (this.query.contains("STUBBED")) {
            Utility.log("=== This bar chart's query is currently stubbed out. ===");
        } else {
            if (!exists()) {
                throw new NoSuchElementException("EntitySelectionBarChart::getLegendList -- the bar chart does not exist.");
            }
            id = getID();
            if (id == null) {
                throw new NoSuchElementException("EntitySelectionBarChart::getLegendList -- Unable to get the ID from the bar chart.");
            }

            final WebElement legendElement = Globals.browser.driver.findElement(By.id(id)).findElement(By.className("highcharts-legend"));
            final List<WebElement> itemElements = legendElement.findElements(By.className("highcharts-legend-item"));

            returnValue = new String[itemElements.size()];
            for (int i = 0; i < itemElements.size(); ++i) {
                returnValue[i] = itemElements.get(i).getText();
            }
        }

        return returnValue;
    }

    /**
     * Only an exact, case-sensitive match on the item's visible text is clicked; if no item
     * matches, the method returns without any error.
     */
    public void clickLegendToggle(final String legendToggleString) {
        String temp = "";
        String id = "";

        if (this.query.contains("STUBBED")) {
            Utility.log("=== This bar chart's query is currently stubbed out. ===");
        } else {
            if (!exists()) {
                throw new NoSuchElementException("EntitySelectionBarChart::clickLegendToggle -- the bar chart does not exist.");
            }
            id = getID();
            if (id == null) {
                throw new NoSuchElementException("EntitySelectionBarChart::clickLegendToggle -- Unable to get the ID of the bar chart.");
            }
            final WebElement legendElement = Globals.browser.driver.findElement(By.id(id)).findElement(By.className("highcharts-legend"));

            final List<WebElement> itemElements = legendElement.findElements(By.className("highcharts-legend-item"));
            for (int i = 0; i < itemElements.size(); ++i) {
                temp = itemElements.get(i).getText();
                if (temp.equals(legendToggleString)) {
                    // The click goes to the item's text child, the same element whose style
                    // isToggleActive inspects.
                    itemElements.get(i).findElement(By.tagName("text")).click();
                    // Setting i to the size ends the loop, so only the first matching item is
                    // clicked.
                    i = itemElements.size();
                }
            }
        }
    }

    /**
     * The result starts true and turns false only when a matching item's text style contains the
     * exact grey color string; an unmatched name or a stubbed query therefore reports active.
     */
    public boolean isToggleActive(final String legendToggleString) {
        String id = "";
        String temp = "";
        boolean returnValue = true;

        if (this.query.contains("STUBBED")) {
            Utility.log("=== This bar chart's query is currently stubbed out. ===");

        } else {
            if (!exists()) {
                throw new NoSuchElementException("EntitySelectionBarChart::isToggleActive -- the bar chart does not exist.");
            }
            id = getID();
            if (id == null) {
                throw new NoSuchElementException("EntitySelectionBarChart::isToggleActive -- Unable to get the ID of the bar chart.");
            }

            final WebElement legendElement = Globals.browser.driver.findElement(By.id(id)).findElement(By.className("highcharts-legend"));

            final List<WebElement> itemElements = legendElement.findElements(By.className("highcharts-legend-item"));
            // Unlike clickLegendToggle this loop does not stop early, so if several items share
            // the name, any greyed one makes the result false.
            for (int i = 0; i < itemElements.size(); ++i) {
                temp = itemElements.get(i).getText();
                if (temp.equals(legendToggleString)) {
                    temp = itemElements.get(i).findElement(By.tagName("text")).getAttribute("style");
                    if (temp.contains("color: rgb(204, 204, 204);")) {
                        returnValue = false;
                    }
                }
            }
        }
        return returnValue;
    }

    public boolean exists() {
        return exists(Globals.ELEMENTTIMEOUT);
    }

    /**
     * Polls about once a second until the id resolves, the element is displayed and
     * Browser.isPageLoading(0) reports false; a stubbed query returns true at once.
     */
    public boolean exists(final int timeOutSeconds) {
        String id = null;
        boolean returnValue = true;
        boolean done = false;
        int elapsedTime = 0;

        if (this.query.contains("STUBBED")) {
            returnValue = true;
            Utility.log("=== The bar chart's query is currently stubbed out. Returning the value '" + returnValue + "'.  ===");
        } else {
            final long startTime = System.nanoTime();
            // A timeout of zero or less skips the loop entirely, so done stays false and the
            // method returns false without checking the page.
            while (elapsedTime < timeOutSeconds && !done) {
                try {
                    id = getID();
                    // The null test comes first so that findElement is never called with a null
                    // id.
                    if (id != null && Globals.browser.driver.findElement(By.id(id)).isDisplayed() && !Browser.isPageLoading(0)) {
                        done = true;
                        returnValue = true;
                    }
                } catch (final Exception e) {}
                if (!done) {
                    Utility.sleep(1L, TimeUnit.SECONDS);
                    // Elapsed time is truncated to whole seconds; with a 5 second timeout, the
                    // check made after 4.9 seconds still counts as 4, so one more attempt runs
                    // before giving up.
                    elapsedTime = (int) TimeUnit.SECONDS.convert(System.nanoTime() - startTime, TimeUnit.NANOSECONDS);
                }
            }
            // returnValue starts true only for the stubbed path, so a timeout must set it false
            // here.
            if (!done) {
                returnValue = false;
            }
        }
        return returnValue;
    }
}
