package com.hp.tpd.test.ui.elements;

import com.hp.tpd.test.helpers.Utility;

import java.util.NoSuchElementException;
import java.util.concurrent.TimeUnit;

import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;

/**
 * This class models a tab web element in the web UI, and it stores the methods and properties for
 * that element.
 *
 */

public class Tab extends BaseElement {

    /**
     * Expected tab text. exists() compares it exactly with the trimmed textContent, so it must be
     * given without surrounding whitespace.
     */
    private String label;

    /**
     * Constructor
     *
     * @param queryValue description of the query that is used to get this tab
     * @param labelValue the expected label value for the tab
     */

    public Tab(final String queryValue, final String labelValue) {
        super.setQuery(queryValue);
        label = labelValue;
    }

    /**
     * This method is used to click the tab.
     *
     */

    public void click() {

        // Only the first query is checked for "STUBBED".
        String[] queries = super.getQueries();
        WebDriver webDr = Globals.browser.driver;

        // validate that the query is allowed to be run
        if (queries[0].contains("STUBBED")) {
            Utility.log(
                    "=== This tab's query is currently "
                            + "stubbed out. Clicking this tab. ===");
        } else {

            // This waits up to 120 seconds and also fails when the tab's label differs from the
            // expected one.
            if (this.exists() == false) {
                throw new NoSuchElementException("Tab::click --"
                        + " ERROR!  The tab does not exist.");
            }

            String id = this.getID();

            // A null id skips the click without any error.
            if (id != null) {
                // wait for a second
                Utility.sleep(1L, TimeUnit.SECONDS);

                // select the tab
                webDr.findElement(By.id(id)).click();
            }
        }

        return;
    }

    /**
     * This method gets the tab's text value.
     *
     * @return String value of the tab's text string.
     */

    public String getText() {

        String returnValue = "";
        String[] queries = super.getQueries();
        WebDriver webDr = Globals.browser.driver;

        // validate that the query is allowed to be run
        if (queries[0].contains("STUBBED")) {
            returnValue = "VALUE";
            Utility.log(
                    "=== This tab's query is currently stubbed out. "
                            + "Returning value '"
                            + returnValue
                            + "' ===");
        } else {

            // super.exists() is used because this.exists() calls getText(); calling it here would
            // recurse without end.
            if (super.exists() == false) {
                throw new NoSuchElementException("Tab::getText --"
                        + " ERROR!  The tab does not exist.");
            }

            String id = this.getID();

            if (id != null) {
                returnValue = webDr.findElement(By.id(id)).getAttribute("textContent");
            }
        }

        return returnValue;
    }

    /**
     * This method determines if the tab is selected.
     *
     * @return boolean value for if the tab is selected or not
     */

    public boolean isSelected() {

        boolean returnValue = false;
        String[] queries = super.getQueries();
        String temp = "";
        WebDriver webDr = Globals.browser.driver;

        // validate that the query is allowed to be run
        if (queries[0].contains("STUBBED")) {
            // A stubbed query reports the tab as not selected.
            Utility.log(
                    "=== This tab's query is currently stubbed out. "
                            + "Returning value '"
                            + returnValue
                            + "' ===");
        } else {

            // super.exists() skips the label check, so a tab showing a different label can still
            // be queried.
            if (super.exists() == false) {
                throw new NoSuchElementException("Tab::isSelected --"
                        + " ERROR!  The tab does not exist.");
            }

            String id = this.getID();

            if (id != null) {
                // check for the string "x-active" in the element's className to verify if
                // that tab is currently selected
                temp = webDr.findElement(By.id(id)).getAttribute("className");

                // Substring match: any class name containing "x-active" counts as selected.
                if (temp.contains("x-active")) {
                    returnValue = true;
                }
            }
        }

        return returnValue;
    }

    /**
     * Returns the expected label that the user sent when they created this tab.
     *
     * @return String value of the expected label for this tab.
     */

    public String getExpectedLabel() {
        return label;
    }

    /**
     * Allows users to verify if this element exists or not.
     *
     * @return value of true if the page element is currently displayed, and a value of false if it
     * is not displayed.
     */

    @Override
    public boolean exists() {

        // use the default timeout of 120 seconds
        return this.exists(Globals.ELEMENTTIMEOUT);
    }

    /**
     * Allows users to verify if this element exists or not. (with a timeout option)
     * 
     * @param timeOutSeconds the amount of seconds to attempt this action.
     * @return value of true if the page element is currently displayed, and a value of false if it
     * is not displayed.
     */

    @Override
    public boolean exists(int timeOutSeconds) {

        String id = null;
        String textValue = "";
        String[] queries = super.getQueries();
        boolean returnValue = true;
        int defaultTimeOut = Globals.ELEMENTTIMEOUT;

        WebDriver webDr = Globals.browser.driver;

        // verify that we are allowed to perform this action
        if (queries[0].contains("STUBBED") || queries[0].contains("DUMMY")) {

            if (queries[0].contains("STUBBED")) {
                returnValue = true;
                Utility.log("=== This web element's query is currently stubbed out. ===");
            } else {
                returnValue = true;
            }
        } else {

            if (super.exists(timeOutSeconds) == true) {

                // getText() runs its own super.exists() wait before reading the text.
                textValue = this.getText();
                textValue = textValue.trim();

                // An exact, case-sensitive comparison. Only the actual text is trimmed, not the
                // label.
                if (textValue.equals(label) == true) {
                    returnValue = true;
                } else {
                    Utility.warning("WARNING:  Expected the tab label to be '" + label
                            + "', but the actual tab label is '" + textValue + "'.");
                    returnValue = false;
                }
            } else {
                returnValue = false;
            }
        }

        return returnValue;
    }
}
