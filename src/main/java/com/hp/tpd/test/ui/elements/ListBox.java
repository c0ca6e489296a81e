package com.hp.tpd.test.ui.elements;

import com.hp.tpd.test.helpers.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.TimeUnit;

import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;

/**
 * Wraps a list box that one or more scripts locate, each script being expected to return the
 * element's id. The list items are its li children. Every public method reads queries[0], so the
 * array must hold at least one entry. A first query containing "STUBBED" makes every method skip
 * the browser and use fixed results.
 */
public class ListBox {
    private final String[] queries;

    public ListBox(String queryValue) {
        queries = new String[] { queryValue };
    }

    /**
     * The array is stored as given, not copied, so later changes made by the caller show up here
     * and in getQueries.
     */
    public ListBox(String[] queryValues) {
        queries = queryValues;
    }

    /**
     * This method will allow users to get/know the current query values.
     */
    public String[] getQueries() {
        return queries;
    }

    /**
     * This method gets the ID of the ListBox.
     *
     * @return The ID of the list box.
     */
    private String getID() {
        // Queries are tried in array order, and the first one whose id names a displayed element
        // wins, so earlier entries take priority. Any failure, including a null or non-string
        // script result, is swallowed and moves on to the next query. Null comes back when no
        // query matches.
        String returnValue = null;
        String id = null;
        boolean done = false;

        // Loop through the queries until we find one that works
        for (int i = 0; i < queries.length; i++) {
            try {
                // Run the javascript code
                id = (String) ((JavascriptExecutor) Globals.browser.driver).executeScript(queries[i], new Object[] {});

                // if the javascript returned an id, verify it...
                if (Globals.browser.driver.findElement(By.id(id)).isDisplayed()) {
                    returnValue = id;
                    done = true;
                    // Setting the counter past the end stops the loop after the first match.
                    i = queries.length;
                }

            } catch (Throwable e) {
            }
        }

        return returnValue;
    }

    /**
     * This method will return the number of items in the list box. return 0 if the list box hasn't any item in it.
     * return the number of items
     */
    public int getItemCount() {
        // A stubbed query gives 1 without touching the browser. Otherwise the existence check can
        // wait up to 120 seconds before the NoSuchElementException is thrown.
        int returnValue = 0;

        if (queries[0].contains("STUBBED")) {
            returnValue = 1;
            Utility.log("ListBox::getItemList === The listbox's query is currently stubbed out.  Returning an integer value of '" + returnValue
                    + "'. ===");
        } else {

            if (exists() == false) {
                throw new java.util.NoSuchElementException("ListBox::getItemCount -- The listbox does not exist.");
            }

            // Get the id of the ListBox
            String id = getID();

            // Get a list of the DomElement(s)
            List<WebElement> listItems = Globals.browser.driver.findElement(By.id(id)).findElements(By.tagName("li"));

            // This counts every li descendant of the list box element, nested ones included.
            returnValue = listItems.size();
        }
        return returnValue;
    }

    /**
     * This method will return a String[] representing the items in the list box. return an empty String[] if the list box hasn't any item in it. return a
     * String[] containing the items of the list box
     */
    public String[] getItemList() {
        String[] returnValue;

        if (queries[0].contains("STUBBED")) {
            // A stubbed query yields the two fixed names "One" and "Two".
            returnValue = new String[] { "One", "Two" };
            Utility.log("ListBox::getItemList === The listbox's query is currently stubbed out.  Returning a String array with 2 items. ===");
        } else {

            if (exists() == false) {
                throw new java.util.NoSuchElementException("ListBox::getItemList -- The listbox does not exist.");
            }

            // Get the id of the ListBox
            String id = getID();

            // Get a list of the DomElement(s)
            List<WebElement> listItems = Globals.browser.driver.findElement(By.id(id)).findElements(By.tagName("li"));

            // An empty list box gives a zero-length array, never null. Entries keep the order of
            // the li elements in the page.
            returnValue = new String[listItems.size()];
            for (int i = 0; i < listItems.size(); i++) {
                returnValue[i] = listItems.get(i).getText();
            }
        }

        return returnValue;
    }

    /**
     * This method will select an item with the provided text from the list box. itemName The name of the item to select from the list box. If there is no
     * such item, an exception will be thrown.
     */
    public void selectItem(String itemName) {

        // Matching is exact and case-sensitive on the visible text, and only the first item with
        // that text is clicked.
        boolean found = false;

        if (queries[0].contains("STUBBED")) {
            Utility.log("ListBox::selectItem === The listbox's query is currently stubbed out. ===");
        } else {

            if (exists() == false) {
                throw new java.util.NoSuchElementException("ListBox::selectItem -- The listbox does not exist.");
            }

            // Get the id of the ListBox
            String id = getID();

            // Get a list of the DomElement(s)
            List<WebElement> listItems = Globals.browser.driver.findElement(By.id(id)).findElements(By.tagName("li"));

            for (int i = 0; i < listItems.size(); i++) {
                if (listItems.get(i).getText().equals(itemName)) {
                    listItems.get(i).click();
                    found = true;
                    i = listItems.size();
                }
            }

            if (found == false) {
                throw new java.util.NoSuchElementException("ListBox::selectItem -- item '" + itemName + "' was not found in the listbox.");
            }
        }

        return;
    }

    /**
     * This method will select an item with the provided row number from the list box. row The row number of the item to select from the list box. If there
     * is no such item, an exception will be thrown.
     */
    public void selectItem(int rowIndex) {

        boolean found = false;

        if (queries[0].contains("STUBBED")) {
            Utility.log("ListBox::selectItem === The listbox's query is currently stubbed out. ===");
        } else {

            if (exists() == false) {
                throw new java.util.NoSuchElementException("ListBox::selectItem -- The listbox does not exist.");
            }

            // Get the id of the ListBox
            String id = getID();

            // Get a list of the DomElement(s)
            List<WebElement> listItems = Globals.browser.driver.findElement(By.id(id)).findElements(By.tagName("li"));

            // Rows are 1-based: rowIndex 1 clicks the first li and a rowIndex equal to the item
            // count clicks the last. Zero, negatives and anything past the count throw.
            if ((rowIndex > 0) && (rowIndex <= listItems.size())) {
                listItems.get(rowIndex - 1).click();
            } else {
                throw new java.util.NoSuchElementException("ListBox::selectItem -- the row to select, '" + rowIndex + "', is not a valid row number.");
            }
        }

        return;
    }

    /**
     * This method will select multiple items with the provided list of text names from the list box. itemNames The list of names of the items to select from
     * the list box. If there is no such item, an exception will be thrown.
     */
    public void selectMultipleItems(String[] itemNames) {

        // The clicks are queued on one Actions chain while Control is held, so perform sends them
        // together. Names that match no item are collected instead of failing at once.
        String temp = "";

        boolean found = false;
        ArrayList<String> notFoundList = new ArrayList<String>();

        if (queries[0].contains("STUBBED")) {
            Utility.log("ListBox::selectItem === The listbox's query is currently stubbed out. ===");
        } else {

            if (exists() == false) {
                throw new java.util.NoSuchElementException("ListBox::selectMultipleItems -- The listbox does not exist.");
            }

            // Get the id of the ListBox
            String id = getID();
            Actions builder = new Actions(Globals.browser.driver);

            // Get a list of the DomElement(s)
            List<WebElement> listItems = Globals.browser.driver.findElement(By.id(id)).findElements(By.tagName("li"));

            // hold down the CTRL key so that we can select multiple items at the same time
            builder.keyDown(Keys.CONTROL);

            for (int i = 0; i < itemNames.length; i++) {
                found = false;
                for (int j = 0; j < listItems.size(); j++) {
                    temp = listItems.get(j).getText();
                    if (itemNames[i].equals(temp)) {
                        builder.click(listItems.get(j));
                        found = true;
                        j = listItems.size();
                    }
                }

                if (found == false) {
                    // add name to list of items not found in the listbox
                    notFoundList.add(itemNames[i]);
                }
            }

            // Control is released before perform runs the chain, so the key is never left down.
            // Perform comes before the not-found check, so the items that were found stay selected
            // even when an exception follows.
            builder.keyUp(Keys.CONTROL);

            // Perform the action
            builder.perform();

            // If we didn't find all of the itemNames in the listbox; then throw an exception
            if (notFoundList.size() > 0) {
                temp = "";
                for (int i = 0; i < notFoundList.size(); i++) {
                    temp += "'" + notFoundList.get(i) + "'; ";
                }

                // For missing names A and B the loop builds "'A'; 'B'; ", and cutting two
                // characters leaves "'A'; 'B'". The list is not empty here, so the string always
                // has at least four characters.
                temp = temp.substring(0, temp.length() - 2); // cutting off the last two characters of this string '; '
                throw new java.util.NoSuchElementException("ListBox::selectMultipleItems -- unable to find the following items in the list box:   " + temp);
            }
        }

        return;
    }

    /**
     * This method will select multiple items with the provided list of row numbers from the list box. rows The list of row numbers of the items to select from
     * the list box. If there is no such item, an exception will be thrown.
     */
    public void selectMultipleItems(int[] rows) {

        // Rows are 1-based, as in selectItem(int).
        int select = 0;

        if (queries[0].contains("STUBBED")) {
            Utility.log("ListBox::selectItem === The listbox's query is currently stubbed out. ===");
        } else {

            if (exists() == false) {
                throw new java.util.NoSuchElementException("ListBox::selectMultipleItems -- The listbox does not exist.");
            }

            // Get the id of the ListBox
            String id = getID();
            Actions builder = new Actions(Globals.browser.driver);

            // Get a list of the DomElement(s)
            List<WebElement> listItems = Globals.browser.driver.findElement(By.id(id)).findElements(By.tagName("li"));

            // hold down the CTRL key so that we can select multiple items at the same time
            builder.keyDown(Keys.CONTROL);

            for (int i = 0; i < rows.length; i++) {
                if ((rows[i] > 0) && (rows[i] <= listItems.size())) {
                    builder.click(listItems.get(rows[i] - 1));
                    select = select + 1;
                } else {
                    // An invalid row throws before perform, so neither the queued clicks nor the
                    // Control press are sent and nothing gets selected.
                    throw new java.util.NoSuchElementException("ListBox::selectMultipleItems -- the row number, '" + rows[i] + "' is not a valid number.");
                }
            }

            builder.keyUp(Keys.CONTROL);

            // Perform the action
            builder.perform();
        }

        return;
    }

    /**
     * This method will determine if the list box is present on the current screen. (Note: The default timeout is 120 seconds.) return true if the list box
     * exists, and false if it does not exist
     */
    public boolean exists() {
        // The default wait is 120 seconds.
        return exists(Globals.ELEMENTTIMEOUT);
    }

    /**
     * This method will determine if the list box is present on the current screen. The timeout period of the query... return true if the list box exists,
     * and false if it does not exist
     */
    public boolean exists(int timeOutSeconds) {
        // Polls once per second. Each attempt runs every query through getID and then checks that
        // the element is displayed. elapsedTime is in whole seconds, truncated, and the loop runs
        // while it is at most timeOutSeconds. A 2-second timeout therefore allows attempts at
        // about 0, 1 and 2 seconds, and a timeout of 0 still makes one attempt.
        String id = null;
        boolean returnValue = true;
        boolean done = false;
        int elapsedTime = 0;

        WebDriver webDr = Globals.browser.driver;

        if (queries[0].contains("STUBBED")) {
            Utility.log(
                    "ListBox::exists === The listbox's query is currently stubbed out.  Returning a value '" + Boolean.toString(returnValue) + "' ===");
            done = true;
        } else {

            long startTime = System.nanoTime();

            while ((elapsedTime <= timeOutSeconds) && (done == false)) {
                try {
                    // Get an ID from the query
                    id = getID();

                    // If there was an ID, then continue...
                    if (id != null) {

                        // Verify that the element is displayed
                        if (Globals.browser.driver.findElement(By.id(id)).isDisplayed()) {
                            done = true;
                            returnValue = true;
                        } else {
                            Utility.sleep(1, TimeUnit.SECONDS);
                            elapsedTime = (int) TimeUnit.SECONDS.convert((System.nanoTime() - startTime), TimeUnit.NANOSECONDS);
                        }
                    } else {
                        Utility.sleep(1, TimeUnit.SECONDS);
                        elapsedTime = (int) TimeUnit.SECONDS.convert((System.nanoTime() - startTime), TimeUnit.NANOSECONDS);
                    }
                } catch (Exception e) {
                    Utility.sleep(1, TimeUnit.SECONDS);
                    elapsedTime = (int) TimeUnit.SECONDS.convert((System.nanoTime() - startTime), TimeUnit.NANOSECONDS);
                }
            }
        }

        if (done == false) {
            returnValue = false;
        }

        return returnValue;
    }
}
