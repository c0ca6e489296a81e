package com.hp.piano.test.ui.elements;

import com.hp.tpd.test.helpers.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

@SuppressWarnings("rawtypes")
public class DonutGridWithLegends extends DonutGrid {

    public DonutGridWithLegends(By locator) {
        super(locator);
    }

    /**
     * Returns a list of web elements for all the legend tables within the grid itself
     */
    protected List<WebElement> getLegendTableElements() {
        // Legends are normally tables nested inside a table. When none are found the lookup falls
        // back to tables inside a fieldset. An empty list is returned if neither layout is
        // present.
        List<WebElement> returnValue = null;

        WebElement webElement = this.getWebElement();
        returnValue = webElement.findElements(By.cssSelector("table table"));

        if (returnValue.size() == 0) {
            returnValue = this.getWebElement().findElements(By.cssSelector("fieldset table"));
        }

        return returnValue;
    }

    /**
     * getLegendLabels
     *
     * @return Returns an array of the text displayed to the left of the squares in each legend item
     */
    public String[] getLegendLabels() {
        // With no legend tables or cells, getText receives an empty list, and its result replaces
        // this placeholder.
        String[] returnValue = {""};

        if (this.isStubbed()) {
            returnValue = new String[1];
            returnValue[0] = "LEGEND";
            Utility.log(this.getName() + "::getLegendLabels === This web element's locator is currently stubbed out. Returning value { '" + returnValue[0] + "' } ===");
        } else {
            List<WebElement> legendTableElements = getLegendTableElements();
            ArrayList<WebElement> labelElements = new ArrayList<WebElement>();

            // For the legend tables (we could have multiple legend tables if one of the grids
            // has too many items listed when built by the product, they split the legend into 2 tables)
            for (WebElement legendTableElement : legendTableElements) {
                // Relative XPath: column 2 of each body row holds the label and column 3 the
                // value. Cells are appended table by table, so labels and values line up by index
                // across a split legend.
                List<WebElement> labelElements_temp = legendTableElement.findElements(By.xpath("tbody/tr/td[2]"));

                labelElements.addAll(labelElements_temp);
            }

            // extract the text from all the web elements in the webElements list(s)
            returnValue = ElementUtil.getText(labelElements, true);
        }

        return returnValue;
    }

    /**
     * getLegendValues
     *
     * @return Returns an array of the text displayed to the right of the squares in each legend item
     */
    public String[] getLegendValues() {
        String[] returnValue = { "" };

        if (this.isStubbed()) {
            returnValue = new String[1];
            returnValue[0] = "VALUE";
            Utility.log(this.getName() + "::getLegendValues === This web element's locator is currently stubbed out. Returning value { '" + returnValue[0] + "' } ===");
        } else {
            List<WebElement> legendTableElements = getLegendTableElements();
            ArrayList<WebElement> labelElements = new ArrayList<WebElement>();

            // For the legend tables (we could have multiple legend tables if one of the grids
            // has too many items listed when built by the product, they split the legend into 2 tables)
            for (WebElement legendTableElement : legendTableElements) {
                // Column 3 is the value column; getLegendLabels reads column 2.
                List<WebElement> labelElements_temp = legendTableElement.findElements(By.xpath("tbody/tr/td[3]"));

                labelElements.addAll(labelElements_temp);
            }

            // extract the text from all the web elements in the webElements list(s)
            returnValue = ElementUtil.getText(labelElements, true);
        }

        return returnValue;
    }

    /**
     * @return A string array containing all info dashboard labels on the page (in the order they appear)
     */
    public String[] getInfoLabels() {
        // With no hp-dashboard-value elements the result stays the one-element array {""}, not an
        // empty array.
        String returnValue[] = { "" };
        ArrayList<String> labels = new ArrayList<String>();

        if (this.isStubbed()) {
            returnValue = new String[1];
            returnValue[0] = "VALUE";
            Utility.log(this.getName() + "::getInfoLabels === This web element's locator is currently stubbed out. Returning value { '" + returnValue[0] + "' } ===");
        } else {
            WebElement labelElement;
            List<WebElement> infoElements = this.getWebElement().findElements(By.className("hp-dashboard-value"));

            if (infoElements.size() > 0) {
                for (WebElement infoElement : infoElements) {
                    // Within each info element the second div holds the label and the first the
                    // value.
                    labelElement = infoElement.findElement(By.cssSelector("div:nth-of-type(2)"));
                    String curLabel = labelElement.getText();
                    labels.add(curLabel);
                }
                // toArray reuses the one-element seed only when there is exactly one label.
                // Otherwise it returns a new array sized to the list, e.g. three labels give
                // length 3.
                returnValue = labels.toArray(returnValue);
            }
        }
        return returnValue;
    }

    /**
     * @return A string array containing all info dashboard values on the page (in the order they appear)
     */
    public String[] getInfoValues() {
        String returnValue[] = { "" };
        ArrayList<String> values = new ArrayList<String>();

        if (this.isStubbed()) {
            returnValue = new String[1];
            returnValue[0] = "VALUE";
            Utility.log(this.getName() + "::getInfoValues === This web element's locator is currently stubbed out. Returning value { '" + returnValue[0] + "' } ===");
        } else {
            WebElement valueElement;
            List<WebElement> infoElements = this.getWebElement().findElements(By.className("hp-dashboard-value"));

            if (infoElements.size() > 0) {
                for (WebElement infoElement : infoElements) {
                    // The first div holds the value; getInfoLabels reads the second.
                    valueElement = infoElement.findElement(By.cssSelector("div:nth-of-type(1)"));
                    String curValue = valueElement.getText();
                    values.add(curValue);
                }
                returnValue = values.toArray(returnValue);
            }
        }
        return returnValue;
    }

    /**
     * Waits for the Legend Value to appear
     *
     * @param legendValue
     *         Expected Legend Value
     * @param index
     *         Index Of LegendValue
     * @param timeOutSeconds
     *         Time out duration
     * @return true if the legend value appeared before the timeout, false otherwise
     */
    public boolean waitForLegendValueToAppear(String legendValue, int index, int timeOutSeconds) {
        boolean testResults = true;
        boolean itemFound = false;
        boolean done = false;
        long startTime = System.nanoTime();

        String legendText;
        Utility.log("Waiting for the Legend Value - " + legendValue + " to appear");
        String[] legendValues;
        // Polls once per second, re-reading every legend value on each pass. index must be below
        // the number of values, or ArrayIndexOutOfBoundsException is thrown instead of timing out.
        // A stubbed grid yields only index 0.
        while (!done) {
            legendValues = this.getLegendValues();
            legendText = legendValues[index];

            if (legendText.equals(legendValue)) {
                Utility.log("Legend Text - " + legendValue + " appeared");
                done = true;
                itemFound = true;
                break;
            }
            // Whole seconds, truncated. A timeout of 0 gives exactly one read; a timeout of 3
            // gives about four reads before giving up.
            int elapsedTime = (int) TimeUnit.SECONDS.convert(System.nanoTime() - startTime, TimeUnit.NANOSECONDS);
            if (elapsedTime >= timeOutSeconds) {
                done = true;
                break;
            }
            Utility.sleep(1, TimeUnit.SECONDS);
        }
        if (!itemFound) {
            Utility.log("LegendText - " + legendValue + " not appeared.");
            testResults = false;
        }
        return testResults;
    }

}
