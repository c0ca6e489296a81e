/*
 * Reads text from a donut dashboard inside the grid element. The center value and center label
 * come from within the first hp-donut descendant, and the header label comes from a label under
 * .hp-pie-summary. Each getter returns a fixed placeholder and logs it when the element is
 * stubbed; otherwise it returns the trimmed visible text.
 */
package com.hp.piano.test.ui.elements;

import com.hp.tpd.test.helpers.Utility;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

@SuppressWarnings("rawtypes")
public class DonutGrid extends BaseGrid {

    public DonutGrid(By locator) {
        super(locator);
    }

    /**
     * Returns the hp-donut web element
     */
    protected WebElement getDonutElement() {
        WebElement dashboardStates;
        WebElement webElement = this.getWebElement();
        // findElement returns the first hp-donut match and throws NoSuchElementException when none
        // exists. Both center getters therefore throw rather than return an empty string.
        dashboardStates = webElement.findElement(By.className("hp-donut"));
        return dashboardStates;
    }

    /**
     * getCenterValue
     *
     * @return Value displayed in the center of a dashboard
     */
    public String getCenterValue() {
        String returnValue = "";

        if (this.isStubbed()) {
            returnValue = "VALUE";
            Utility.log(this.getName() + "::getCenterValue === This web element's locator is currently stubbed out. Returning value '" + returnValue + "' ===");
        } else {
            String text;
            WebElement valueElement;
            WebElement donutElement = this.getDonutElement();

            // The search is scoped to the donut element, so an hp-value elsewhere in the grid is
            // ignored.
            valueElement = donutElement.findElement(By.className("hp-value"));
            text = valueElement.getText();
            // Trimming strips surrounding whitespace, so a displayed " 42 " is returned as "42".
            returnValue = text.trim();
        }

        return returnValue;
    }

    /**
     * getCenterLabel
     *
     * @return Center label (Text above the center display of a dashboard)
     */
    public String getCenterLabel() {
        String returnValue = "";

        if (this.isStubbed()) {
            // This is the same placeholder getDonutLabel returns, so stubbed callers cannot tell
            // the two labels apart.
            returnValue = "LABEL";
            Utility.log(this.getName() + "::getCenterLabel === This web element's locator is currently stubbed out. Returning value '" + returnValue + "' ===");
        } else {
            String text;
            WebElement labelElement;
            WebElement donutElement = this.getDonutElement();

            labelElement = donutElement.findElement(By.className("hp-label"));
            text = labelElement.getText();
            returnValue = text.trim();
        }

        return returnValue;
    }

    /**
     * getDonutLabel
     *
     * @return Donut label (header text of a dashboard)
     */
    public String getDonutLabel() {
        String returnValue = "";

        if (this.isStubbed()) {
            returnValue = "LABEL";
            Utility.log(this.getName() + "::getDonutLabel === This web element's locator is currently stubbed out. Returning value '" + returnValue + "' ===");
        } else {
            String text;

            WebElement labelElement;

            WebElement webElement = this.getWebElement();
            // This search starts from the grid element rather than the donut element and takes the
            // first matching label.
            labelElement = webElement.findElement(By.cssSelector(".hp-pie-summary label"));

            text = labelElement.getText();
            returnValue = text.trim();
        }

        return returnValue;
    }

}
