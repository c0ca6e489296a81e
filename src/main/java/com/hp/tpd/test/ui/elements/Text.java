package com.hp.tpd.test.ui.elements;

import com.hp.tpd.test.helpers.Utility;

import java.util.NoSuchElementException;

import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;

/**
 * This class models a text item in the web UI, and it stores the methods and properties for that
 * element.
 *
 */

public class Text extends BaseElement {

    /**
     * Constructor
     *
     * @param queryValue description of the query that is used to get this text item
     */

    public Text(final String queryValue) {
        super.setQuery(queryValue);
    }

    /**
     * Constructor with multiple queries
     *
     * @param queryValues description of the query that is used to get this text item
     */

    public Text(final String[] queryValues) {
        super.setQuerries(queryValues);
    }

    /**
     * This method is used to get the text value of this text item.
     *
     * @return String value of the text item.
     */

    public String getText() {
        String[] queries = super.getQueries();
        WebDriver webDr = Globals.browser.driver;
        String returnValue = "";

        // validate that the query is allowed to be run
        if (queries[0].contains("STUBBED")) {
            // A stubbed query returns the fixed text "VALUE" without touching the browser.
            returnValue = "VALUE";
            Utility.log("=== This text's query is currently stubbed out. " + "Returning value '" + returnValue
                    + "' ===");
        } else {

            // This can block for up to the full exists() wait before throwing.
            if (this.exists() == false) {
                throw new NoSuchElementException("Text::getText -- " + "The text does not exist.");
            }

            String id = this.getID();

            if (id != null) {
                // prefer the element's value attribute, fall back to its visible text
                returnValue = webDr.findElement(By.id(id)).getAttribute("value");
                // Only a null value triggers the fallback to visible text. An empty value
                // attribute is returned as "", and a value is never trimmed; only the fallback
                // text is.
                if (returnValue == null) {
                    returnValue = webDr.findElement(By.id(id)).getText();
                    returnValue = returnValue.trim();
                }
            }
        }

        return returnValue;
    }
}
