package com.hp.tpd.test.ui.elements;

import com.hp.tpd.test.helpers.Utility;

import java.util.NoSuchElementException;
import java.util.concurrent.TimeUnit;

import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.WebDriver;

/**
 * This class models a table in the web UI, and it contains all the methods and properties for that
 * element.
 *
 */

public class TableWithFooter extends Table {

    /**
     * Always either contains "STUBBED" or starts with "return", so executeScript yields the footer
     * element's id.
     */
    private String footerQuery;

    /**
     * Constructor
     *
     * @param tableQueryValue description of the query that is used to get this table
     * @param headingsQueryValue description of the query that is used to get the headings for this
     * table
     * @param footerQueryValue description of the query that is used to get the footer on this
     * table
     */

    public TableWithFooter(final String tableQueryValue, final String headingsQueryValue,
            final String footerQueryValue) {

        super(tableQueryValue, headingsQueryValue);

        String tempStr = footerQueryValue;

        // A null footerQueryValue throws NullPointerException here. For example, "document.x.id"
        // becomes "return document.x.id". Without "return", executeScript would give back null.
        if (tempStr.contains("STUBBED") || tempStr.startsWith("return") == true) {
            // do nothing (either the query is already formatted or it is stubbed out)
        } else {
            // append the word return to the front for javascriptExecutor
            tempStr = "return " + tempStr;
        }

        footerQuery = tempStr;
    }

    /**
     * This method is used to get the total count of items that are contained in this table.
     *
     * @return int value of the total count of items in this table.
     */

    public int getTotalItemsCount() {

        int returnValue = 0;
        int position = 0;
        WebDriver webDr = Globals.browser.driver;
        String id = "";
        String temp = "";

        // validate that the query is allowed to be run
        if (footerQuery.contains("STUBBED")) {
            returnValue = 1;
            Utility.log("=== The table's footer query is currently stubbed out.  " + "Returning value '"
                    + returnValue + "' ===");
        } else {

            // Waits for both the table and the footer before the text is read.
            if (this.exists() == false) {
                throw new NoSuchElementException("TableWithFooter::getTotalItemsCount"
                        + " -- ERROR!  The table does not exist.");
            }

            // get the ID of this footer
            id = (String) ((JavascriptExecutor) webDr).executeScript(footerQuery);

            if (id != null) {
                // For footer text "Total: 25 Selected: 3", the part between the first colon and
                // "Selected" is " 25 ". With the spaces removed, it parses to 25.
                temp = webDr.findElement(By.id(id)).getText();

                // the total count follows the first colon and ends before "Selected"
                position = temp.indexOf(":");

                // A colon or "Selected" at index 0 is treated as missing and gives 0.
                if (position > 0) {
                    temp = temp.substring(position + 1);

                    position = temp.indexOf("Selected");

                    if (position > 0) {
                        temp = temp.substring(0, position);
                        temp = temp.replace(" ", "");
                        // Only spaces are stripped. Any other non-digit left over, such as a
                        // separator or a line break, makes parseInt throw NumberFormatException.
                        returnValue = Integer.parseInt(temp);
                    } else {
                        returnValue = 0;
                    }
                } else {
                    returnValue = 0;
                }
            }
        }

        return returnValue;
    }

    /**
     * This method is used to get the total count of selected items in this table.
     *
     * @return int value of the total count of selected items in this table.
     */

    public int getSelectedItemsCount() {

        int returnValue = 0;
        int position = -1;
        WebDriver webDr = Globals.browser.driver;
        String id = "";
        String temp = "";

        // validate that the query is allowed to be run
        if (footerQuery.contains("STUBBED")) {
            returnValue = 1;
            Utility.log("=== The table's footer query is currently stubbed out.  " + "Returning value '"
                    + returnValue + "' ===");
        } else {

            if (this.exists() == false) {
                throw new NoSuchElementException("TableWithFooter::getSelectedItemsCount"
                        + " -- ERROR!  The table does not exist.");
            }

            // get the ID of this footer
            id = (String) ((JavascriptExecutor) webDr).executeScript(footerQuery);

            if (id != null) {
                temp = webDr.findElement(By.id(id)).getText();

                // the selected count follows the last colon
                position = temp.lastIndexOf(":");

                if (position > 0) {
                    temp = temp.substring(position + 1);
                    temp = temp.replace(" ", "");
                    // Only spaces are stripped, so any other trailing characters make parseInt
                    // throw NumberFormatException.
                    returnValue = Integer.parseInt(temp);
                } else {
                    returnValue = 0;
                }
            }
        }

        return returnValue;
    }

    /**
     * This method is used to get the value of the footer query string.
     *
     * @return String value of the footer query string.
     */

    public String getFooterQuery() {
        return footerQuery;
    }

    /**
     * Allows users to verify if this element exists or not.
     *
     * @return value of true if the page element is currently displayed, and a value of false if it
     * is not displayed.
     */

    @Override
    public boolean exists() {

        String id = null;
        boolean returnValue = true;
        boolean done = false;
        int defaultTimeOut = Globals.ELEMENTTIMEOUT;
        int elapsedTime = 0;

        WebDriver webDr = Globals.browser.driver;

        // verify that we are allowed to perform this action
        if (footerQuery.contains("STUBBED")) {
            // A stubbed footer query reports true without checking the table at all.
            Utility.log("Table::exists === The table's footer query is currently " + "stubbed out.  Returning a value '"
                    + Boolean.toString(returnValue) + "' ===");
        } else {

            // verify that the table exists
            returnValue = super.exists();

            if (returnValue == true) {

                long startTime = System.nanoTime();

                while (elapsedTime < defaultTimeOut && done == false) {

                    try {

                        id = (String) ((JavascriptExecutor) webDr).executeScript(footerQuery);

                        if (id != null) {

                            if (webDr.findElement(By.id(id)).isDisplayed() == true) {
                                done = true;
                                returnValue = true;
                            } else {
                                Utility.sleep(1L, TimeUnit.SECONDS);
                                elapsedTime = (int) TimeUnit.SECONDS.convert(System.nanoTime() - startTime,
                                        TimeUnit.NANOSECONDS);
                            }
                        } else {
                            Utility.sleep(1L, TimeUnit.SECONDS);
                            elapsedTime = (int) TimeUnit.SECONDS.convert(System.nanoTime() - startTime,
                                    TimeUnit.NANOSECONDS);
                        }
                    } catch (Exception e) {
                        Utility.sleep(1L, TimeUnit.SECONDS);
                        elapsedTime = (int) TimeUnit.SECONDS.convert(System.nanoTime() - startTime,
                                TimeUnit.NANOSECONDS);
                    }
                }

                if (done == false) {
                    returnValue = false;
                }
            }
        }
        return returnValue;
    }

    /**
     * Allows users to verify if this element exists or not.
     * 
     * @param timeOutSeconds time in seconds to wait for this element to exist.
     * @return value of true if the page element is currently displayed, and a value of false if it
     * is not displayed.
     */

    @Override
    public boolean exists(int timeOutSeconds) {

        String id = null;
        boolean returnValue = true;
        boolean done = false;
        int elapsedTime = 0;

        WebDriver webDr = Globals.browser.driver;

        // verify that we are allowed to perform this action
        if (footerQuery.contains("STUBBED")) {
            Utility.log("Table::exists === The table's footer query is currently " + "stubbed out.  Returning a value '"
                    + Boolean.toString(returnValue) + "' ===");
        } else {

            // verify that the table exists
            returnValue = super.exists(timeOutSeconds);

            if (returnValue == true) {

                long startTime = System.nanoTime();

                // The loop also runs when elapsed equals timeOutSeconds, so a timeout of 0 still
                // gets one footer check.
                while (elapsedTime <= timeOutSeconds && done == false) {

                    try {

                        id = (String) ((JavascriptExecutor) webDr).executeScript(this.footerQuery);

                        if (id != null) {

                            if (webDr.findElement(By.id(id)).isDisplayed() == true) {
                                done = true;
                                returnValue = true;
                            } else {
                                Utility.sleep(1L, TimeUnit.SECONDS);
                                elapsedTime = (int) TimeUnit.SECONDS.convert(System.nanoTime() - startTime,
                                        TimeUnit.NANOSECONDS);
                            }
                        } else {
                            Utility.sleep(1L, TimeUnit.SECONDS);
                            elapsedTime = (int) TimeUnit.SECONDS.convert(System.nanoTime() - startTime,
                                    TimeUnit.NANOSECONDS);
                        }
                    } catch (Exception e) {
                        Utility.sleep(1L, TimeUnit.SECONDS);
                        elapsedTime = (int) TimeUnit.SECONDS.convert(System.nanoTime() - startTime,
                                TimeUnit.NANOSECONDS);
                    }
                }

                if (done == false) {
                    returnValue = false;
                }
            }
        }
        return returnValue;
    }
}
