package com.hp.tpd.test.ui.elements;

import com.hp.tpd.test.helpers.Utility;

import java.util.NoSuchElementException;
import java.util.concurrent.TimeUnit;

import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.WebDriver;

/**
 * An option item located by two scripts, one for its text and one for its image. The existence
 * checks use only the text query.
 */
public class OptionItem {
    private String textQuery;
    private String imageQuery;

    public OptionItem(String textQueryValue, String imageQueryValue) {
        // Because the OptionItem class uses the return statement, we will add it if necessary
        if (textQueryValue.contains("STUBBED") == false) {
            if (textQueryValue.startsWith("return") == false) {
                textQueryValue = "return " + textQueryValue;
            }
        }
        textQuery = textQueryValue;

        // Because the OptionItem class uses the return statement, we will add it if necessary
        if (imageQueryValue.contains("STUBBED") == false) {
            if (imageQueryValue.startsWith("return") == false) {
                imageQueryValue = "return " + imageQueryValue;
            }
        }
        imageQuery = imageQueryValue;
    }

    /**
     * This method allows users to get the current text query.
     *
     * @return the current text query.
     */
    public String getTextQuery() {
        return textQuery;
    }

    /**
     * This method allows users to get the current image query.
     *
     * @return the current image query.
     */
    public String getImageQuery() {
        return imageQuery;
    }

    /**
     * This method will get the text value of the option item.
     *
     * @return A String representing the text value of the Option Item.
     * @exception NoSuchElementException
     *                Thrown if the element does not exist.
     */
    public String getText() {

        String returnValue = "VALUE";

        if (textQuery.contains("STUBBED")) {
            Utility.log("=== This Option Item's text query is currently stubbed out. Returning value '" + returnValue + "' ===");
            return returnValue;
        }

        if (exists() == false) {
            throw new java.util.NoSuchElementException("OptionItem::getText -- CODE NOT YET CONNECTED!");
        }

        throw new java.util.NoSuchElementException("OptionItem::getText -- CODE NOT YET CONNECTED!");
    }

    /**
     * This method will get the image value of the option item.
     *
     * @return A String representing the image value of the Option Item.
     * @exception NoSuchElementException
     *                Thrown if the element does not exist.
     */
    public String getImageValue() {

        String returnValue = "VALUE";

        if (imageQuery.contains("STUBBED")) {
            Utility.log("=== This Option Item's image query is currently stubbed out. Returning value '" + returnValue + "' ===");
            return returnValue;
        }

        if (exists() == false) {
            throw new java.util.NoSuchElementException("OptionItem::getImageValue -- CODE NOT YET CONNECTED!");
        }

        throw new java.util.NoSuchElementException("OptionItem::getImageValue -- CODE NOT YET CONNECTED!");
    }

    /**
     * This method will click on the option item.
     *
     * @exception NoSuchElementException
     *                Thrown if the element does not exist.
     */
    public void select() {

        if (textQuery.contains("STUBBED")) {
            Utility.log("=== This Option Item's text query is currently stubbed out. ===");
            return;
        }

        if (exists() == false) {
            throw new java.util.NoSuchElementException("OptionItem::click -- CODE NOT YET CONNECTED!");
        }

        throw new java.util.NoSuchElementException("OptionItem::click -- CODE NOT YET CONNECTED!");
    }

    /**
     * This method will verify that the option item is present on the current screen.
     *
     * @return True if the option item exists.
     */
    public boolean exists() {
        // Polls the text query once per second for up to 120 seconds. Script errors are swallowed
        // and count as no id yet.
        String id = null;

        WebDriver webDr = Globals.browser.driver;

        boolean returnValue = true;
        boolean done = false;
        int defaultTimeOut = Globals.ELEMENTTIMEOUT;
        int elapsedTime = 0;

        if (textQuery.contains("STUBBED")) {
            done = true;
            Utility.log("=== This Option Item's text query is currently stubbed out. Returning value '" + returnValue + "' ===");
        } else {
            long startTime = System.nanoTime();

            // The comparison is strict, so the loop stops once 120 whole seconds have passed, one
            // second earlier than exists(120) would.
            while ((elapsedTime < defaultTimeOut) && (done == false)) {
                try {
                    id = (String) ((JavascriptExecutor) webDr).executeScript(textQuery, new Object[] {});
                } catch (Throwable e) {
                }

                // The first non-null id ends the wait. Whether that element is displayed decides
                // the result with no further retries, so a hidden element gives false at once.
                if (id != null) {
                    done = true;
                    returnValue = webDr.findElement(By.id(id)).isDisplayed();
                } else {
                    // wait a second the check again
                    Utility.sleep(1, TimeUnit.SECONDS);

                    // Get our current elapsed time
                    elapsedTime = (int) (TimeUnit.SECONDS.convert((System.nanoTime() - startTime), TimeUnit.NANOSECONDS));
                }
            }
        }

        if (done == false) {
            returnValue = false;
        }

        return returnValue;
    }

    /**
     * This method will verify that the option item is present on the current screen.
     *
     * @param timeOutSeconds
     *            The number of seconds to wait.
     * @return True if the object exists.
     */
    public boolean exists(int timeOutSeconds) {
        String id = null;

        WebDriver webDr = Globals.browser.driver;

        boolean returnValue = true;
        boolean done = false;
        int elapsedTime = 0;

        if (textQuery.contains("STUBBED")) {
            done = true;
            Utility.log("=== This Option Item's text query is currently stubbed out. Returning value '" + returnValue + "' ===");
        } else {
            long startTime = System.nanoTime();

            // Because of the <= test, a timeout of 0 still makes one attempt, and a timeout of 2
            // allows attempts at about 0, 1 and 2 seconds.
            while ((elapsedTime <= timeOutSeconds) && (done == false)) {
                try {
                    id = (String) ((JavascriptExecutor) webDr).executeScript(textQuery, new Object[] {});
                } catch (Throwable e) {
                }

                if (id != null) {
                    done = true;
                    returnValue = webDr.findElement(By.id(id)).isDisplayed();
                } else {
                    // wait a second the check again
                    Utility.sleep(1, TimeUnit.SECONDS);

                    // Get our current elapsed time
                    elapsedTime = (int) (TimeUnit.SECONDS.convert((System.nanoTime() - startTime), TimeUnit.NANOSECONDS));
                }
            }
        }

        if (done == false) {
            returnValue = false;
        }

        return returnValue;
    }

}
