package com.hp.tpd.test.ui.elements;

import com.hp.tpd.test.helpers.Utility;

import java.util.NoSuchElementException;
import java.util.concurrent.TimeUnit;

import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;

/**
 * Toggle is a sub-class of the BaseElement object.
 * 
 * It expands or collapses a field set by clicking on its legend toggle.
 * 
 * The getQuery() method should return the query for the fieldSet
 * 
 */
public class Toggle extends BaseElement {

    public Toggle(final String queryValue) {
        super.setQuery(queryValue);
    }

    /**
     * Returns true in stubbed mode and throws if the toggle is absent. Otherwise it treats the
     * field set as expanded when its className lacks "x-fieldset-collapsed", and a null id gives
     * false.
     */
    public boolean isExpanded() {
        boolean returnValue = false;
        String id = null;
        String className = "";
        final String[] queries = super.getQueries();
        final WebDriver webDr = Globals.browser.driver;

        // Only the first query decides the stubbed mode.
        if (queries[0].contains("STUBBED")) {
            returnValue = true;
            Utility.log("=== This fieldset's query is currently stubbed out. ===");
        } else {
            if (!doesToggleExist()) {
                throw new NoSuchElementException("Toggle::isExpanded() -- ERROR!  The toggle does not exist.");
            }
            id = getID();

            if (id != null) {
                className = webDr.findElement(By.id(id)).getAttribute("className");
                if (!className.contains("x-fieldset-collapsed")) {
                    returnValue = true;
                }
            } else {
                returnValue = false;
            }
        }

        return returnValue;
    }

    /**
     * The legend toggle flips the state on each click, so the click happens only when the field
     * set is collapsed. Calling this on an expanded field set does nothing.
     */
    public void expand() {
        final String[] queries = super.getQueries();
        final WebDriver webDr = Globals.browser.driver;
        String id = null;

        if (queries[0].contains("STUBBED")) {
            Utility.log("=== This fieldset's query is currently stubbed out. ===");
        } else {
            if (!doesToggleExist()) {
                throw new NoSuchElementException("FieldSetToggle::expand() -- ERROR!  The toggle for this field set does not exist.");
            }

            // Click on the legend toggle to expand the field set
            if (!isExpanded()) {
                id = getID();
                if (id != null) {
                    // The clickable element is separate from the field set, and its id is the
                    // field set's id followed by "-legendToggle".
                    id += "-legendToggle";
                    // Every click that is made is preceded by a fixed one-second pause.
                    Utility.sleep(1L, TimeUnit.SECONDS);
                    webDr.findElement(By.id(id)).click();
                }
            }
        }
    }

    /**
     * Mirrors expand: it clicks only when the field set is expanded, so calling it on a collapsed
     * field set does nothing.
     */
    public void collapse() {
        final String[] queries = super.getQueries();
        final WebDriver webDr = Globals.browser.driver;
        String id = null;

        if (queries[0].contains("STUBBED")) {
            Utility.log("=== This fieldset's query is currently stubbed out. ===");
        } else {
            if (!doesToggleExist()) {
                throw new NoSuchElementException("FieldSetToggle::collapse() -- ERROR!  The toggle for this field set does not exist.");
            }

            // Click on the legend toggle to collapse the field set
            if (isExpanded()) {
                id = getID();
                if (id != null) {
                    id += "-legendToggle";
                    Utility.sleep(1L, TimeUnit.SECONDS);
                    webDr.findElement(By.id(id)).click();
                }
            }
        }
    }

    /**
     * This private function checks to see if the toggle object exists on the page.
     * 
     * It performs this check by executing some JavaScript to obtain an ID string reference which will identify the object.
     * 
     * Then, it uses Selenium to see if this ID corresponds to an object on the screen somewhere:
     * 
     * @return - boolean - A true or false value representing whether or not the object exists.
     */
    private boolean doesToggleExist() {
        boolean returnValue = false;
        String id = null;
        super.getQueries();
        final WebDriver webDr = Globals.browser.driver;

        // Makes one check with no waiting. Any Throwable, including a script error, counts as the
        // toggle not existing.
        try {
            // Execute the javaScript to obtain the id, and if it doesn't throw, it worked.
            id = getID();

            if (id != null) {
                if (webDr.findElement(By.id(id)).isDisplayed()) {
                    returnValue = true;
                }
            } else {
                returnValue = false;
            }
        } catch (final Throwable e) {
            returnValue = false;
        }

        return returnValue;
    }

}
