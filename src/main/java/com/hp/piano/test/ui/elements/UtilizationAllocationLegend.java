/*
 * Reads a legend built from nested lists, where each entry matched by ".hp-legend > ol > li > ol >
 * li" holds hp-name, hp-value and hp-units children whose textContent is read. getLabels collects
 * the names, getLegendText finds one entry by name and joins its value and units, and
 * getAllLegendText collects value text per entry, re-finding entries when a reference goes stale.
 * Each method re-resolves the legend from the locator on every call. When the locator is stubbed,
 * each method returns fixed placeholders instead of reading the page.
 */
package com.hp.piano.test.ui.elements;

import com.hp.tpd.test.helpers.Utility;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.StaleElementReferenceException;
import org.openqa.selenium.WebElement;

public class UtilizationAllocationLegend extends BaseElement {
    public UtilizationAllocationLegend(org.openqa.selenium.By locator) {
        super(locator);
    }

    public String[] getLabels() {
        String[] returnList = new String[0];
        ArrayList<String> tempList = new ArrayList();
        if (this.isStubbed()) {
            returnList = new String[]{"One", "Two"};
            Utility.log("=== This AllocationLegendLabels locator is currently stubbed out.  Returning a String array with values \'One\', \'Two\'. ===");
        } else {
            WebElement webElement = this.getWebElement();
            // textContent is used rather than getText, so text of entries that are hidden is still
            // read.
            List<WebElement> legendElements = webElement.findElements(By.cssSelector(".hp-legend > ol > li > ol > li"));

            Iterator iterator;
            WebElement legendElement;
            // The loop's update clause runs after the body assigns legendElement, so each entry's
            // hp-name text is appended in page order; an entry lacking an hp-name child makes
            // findElement throw.
            for(iterator = legendElements.iterator(); iterator.hasNext(); tempList.add(legendElement.findElement(By.className("hp-name")).getAttribute("textContent"))) {
                legendElement = (WebElement)iterator.next();
            }

            // An empty legend yields an empty array rather than null.
            returnList = new String[tempList.size()];

            for(int i = 0; i < tempList.size(); ++i) {
                returnList[i] = tempList.get(i);
            }
        }

        return returnList;
    }

    public String getLegendText(String legendLabel) {
        String returnValue = "";
        boolean found = false;
        ArrayList<String> labelList = new ArrayList();
        if (this.isStubbed()) {
            returnValue = "VALUE";
            found = true;
            Utility.log("=== This UtilizationAllocationLegend locator is currently stubbed out.  Returning the value \'" + returnValue + "\'. ===");
        } else {
            WebElement webElement = this.getWebElement();
            List<WebElement> legendElements = webElement.findElements(By.cssSelector(".hp-legend > ol > li > ol > li"));
            Iterator iterator = legendElements.iterator();

            while(iterator.hasNext()) {
               WebElement legendElement = (WebElement)iterator.next();
                String curLabel = legendElement.findElement(By.className("hp-name")).getAttribute("textContent");
                // Scanning continues after a match, so if two entries share a label the last one's
                // text is returned.
                if (curLabel.equals(legendLabel)) {
                    returnValue = legendElement.findElement(By.className("hp-value")).getAttribute("textContent");
                    // For example, a value of "42" and units of "GB" yield "42 GB".
                    returnValue = returnValue + " " + legendElement.findElement(By.className("hp-units")).getAttribute("textContent");
                    found = true;
                }
            }
        }
        // The stubbed branch sets found, so only a label absent from a real legend reaches this
        // Selenium NoSuchElementException.
        if (!found) {
            throw new NoSuchElementException("The label \'" + legendLabel + "\' is not among the labels in the legend.");
        } else {
            return returnValue;
        }
    }

    public String[] getAllLegendText() {
        String[] returnList = new String[0];
        ArrayList<String> tempList = new ArrayList();
        WebElement legendElement;

        if (this.isStubbed()) {
            returnList = new String[]{"One", "Two"};
            Utility.log("=== This AllocationLegendLabels locator is currently stubbed out.  Returning a String array with values \'One\', \'Two\'. ===");
        }
        else {

            WebElement webElement = this.getWebElement();
            List<WebElement> legendElements = webElement.findElements(By.cssSelector(".hp-legend > ol > li > ol > li"));

            // Both values are reset per entry, so a retry only fills in what this entry has not
            // yet read.
            String curValue=null;
            String newValue =null;

            Iterator iterator = legendElements.iterator();
            while (iterator.hasNext()) {
                legendElement = (WebElement) iterator.next();
                curValue = null;
                newValue = null;
                try {
                    Utility.log("In try block");
                    curValue = legendElement.findElement(By.className("hp-value")).getAttribute("textContent");
                    Utility.log("Value in try block are " + curValue);
                    newValue = legendElement.findElement(By.className("hp-units")).getAttribute("textContent");
                    Utility.log("Value in try block for new value are " + newValue);
                } catch (StaleElementReferenceException e) {
                    Utility.log("In catch block");
                    Utility.sleep(3L, TimeUnit.SECONDS);
                    // After a 3 s pause the entries are found again and the one at index
                    // tempList.size() is taken; since exactly one value is added per processed
                    // entry, that index is the current entry. For example, after two values were
                    // added, index 2 is the third entry. If the legend now has fewer entries, get
                    // throws IndexOutOfBoundsException.
                    legendElement = this.getWebElement().findElements(By.cssSelector(".hp-legend > ol > li > ol > li")).get(tempList.size());
                    // Retry reading whichever values are still missing
                    for (int i = 0; i < 5; i++) {
                        if (curValue == null) {

                            curValue = legendElement.findElement(By.className("hp-value")).getAttribute("textContent");
                            Utility.log("Value in CATCH block are " + curValue);
                        } else {
                            Utility.log("curvalue not found in catch block");
                        }

                        if (newValue == null) {
                            newValue = legendElement.findElement(By.className("hp-units")).getAttribute("textContent");
                            Utility.log("Value in try block for new value are " + newValue);
                        } else {
                            Utility.log("newvalue not found in catch block");
                        }
                    }
                }
                // Only the hp-value text goes into the result, one element per entry in page
                // order; the units are read but not included.
                tempList.add(curValue);
            }
            returnList = new String[tempList.size()];
            for (int i = 0; i < tempList.size(); i++) {
                returnList[i] = tempList.get(i);
            }

        }
        return returnList;
    }
}
