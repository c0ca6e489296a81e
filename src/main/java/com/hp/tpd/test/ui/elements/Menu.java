package com.hp.tpd.test.ui.elements;

import com.hp.tpd.test.helpers.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.TimeUnit;

import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;

/**
 * A menu button whose items appear as elements with class "x-menu-item", each holding its label in
 * a child with class "x-menu-item-text". Items are searched across the whole page, not only under
 * the button.
 */
public class Menu extends BaseElement {
    public Menu(String queryValue) {
        super.setQuery(queryValue);
    }

    /**
     * This method will click and select a choice (menuItem) from a menu button object that is displayed on the page.
     *
     * @param menuItem
     *            The name of the menu item to choose from the menu choices.
     * @exception NoSuchElementException
     *                If the object does not exist or the menu item is disabled.
     */
    public void selectItem(String menuItem) {
        // Opens the menu by clicking the button, then clicks the first item whose label equals
        // menuItem exactly.
        String temp = "";
        String className = "";

        boolean found = false;

        // Get the query value
        String[] queries = super.getQueries();

        String browserType = Globals.browser.getBrowserType();

        WebDriver webDr = Globals.browser.driver;

        List<WebElement> listElements = null;

        if (queries[0].contains("STUBBED")) {
            Utility.log("=== This drop down's button query is currently stubbed out. ===");
        } else {
            if (this.exists() == false) {
                throw new java.util.NoSuchElementException("Menu::selectItem -- the drop down object does not exist.");
            }

            // Find the menu button
            String id = this.getID();

            if (id == null) {
                throw new java.util.NoSuchElementException(
                        "Menu::selectItem -- the drop down button doesn't appear to exist as the id came back null.");
            }

            // The second-click path applies only when the browser type equals "INTERNET EXPLORER"
            // exactly.
            if (browserType.equals("INTERNET EXPLORER")) {
                webDr.findElement(By.id(id)).click();
                listElements = webDr.findElements(By.className("x-menu-item"));

                // This 'if' is here because in IE the first click doesn't open the menu; this is a work around...
                if (listElements.size() == 0) {
                    webDr.findElement(By.id(id)).click();
                }
            } else {
                webDr.findElement(By.id(id)).click();
            }

            listElements = webDr.findElements(By.className("x-menu-item"));

            // Now...Lets search for the item we want to click on...
            for (int i = 0; i < listElements.size(); i++) {
                try {
                    // An item without a label child reads as an empty string, so it never matches
                    // a non-empty name.
                    temp = listElements.get(i).findElement(By.className("x-menu-item-text")).getText();
                } catch (Exception e) {
                    temp = "";
                }
                if (temp.equals(menuItem)) {
                    found = true;
                    className = listElements.get(i).getAttribute("className");
                    // The disabled state is read from the class attribute. A disabled match throws
                    // instead of being clicked.
                    if (className.contains("x-menu-item-disabled")) {
                        throw new java.util.NoSuchElementException("Menu::selectItem -- menu item '" + menuItem + "' appears to be disabled.");
                    } else {
                        listElements.get(i).click();
                        // Stops the search after the first match.
                        i = listElements.size();
                    }
                }
            }

            if (found == false) {
                throw new java.util.NoSuchElementException("Menu::selectItem -- menu item '" + menuItem + "' not found in the menu.");
            }
        }

        return;
    }

    /**
     * This method will determine whether or not a menu item is enabled in the Menu button list of choices.
     *
     * @param menuItem
     *            The name of the menu item to determine the status of.
     * @return true if the menu item is enabled, false if it is not.
     * @exception NoSuchElementException
     *                If the object, menu item, or any other item does not exist.
     */
    public boolean isMenuItemEnabled(String menuItem) {
        // Opens the menu, reads the item's state, then clicks the button again to close it. Only
        // the first item with a matching label is checked.
        boolean returnValue = false;
        boolean found = false;
        String className = "";
        String temp = "";

        // Get the query value
        String[] queries = super.getQueries();

        String browserType = Globals.browser.getBrowserType();

        WebDriver webDr = Globals.browser.driver;

        List<WebElement> listElements;

        if (queries[0].contains("STUBBED")) {
            Utility.log("=== This drop down's button query is currently stubbed out. ===");
        } else {
            if (this.exists() == false) {
                throw new java.util.NoSuchElementException("Menu::isMenuItemEnabled -- the drop down object does not exist.");
            }

            // Find the menu button
            String id = this.getID();

            if (id == null) {
                throw new java.util.NoSuchElementException(
                        "Menu::isMenuItemEnabled -- the drop down button doesn't appear to exist as the id came back null.");
            }

            if (browserType.equals("INTERNET EXPLORER")) {
                webDr.findElement(By.id(id)).click();
                listElements = webDr.findElements(By.className("x-menu-item"));

                // This 'if' is here because in IE the first click doesn't open the menu; this is a work around...
                if (listElements.size() == 0) {
                    webDr.findElement(By.id(id)).click();
                }
            } else {
                webDr.findElement(By.id(id)).click();
            }

            // Get a list of the menu items in the menu
            List<WebElement> menuItemElements = webDr.findElements(By.className("x-menu-item"));

            // Now...Lets search for the item we want to click on...
            for (int i = 0; i < menuItemElements.size(); i++) {
                try {
                    temp = menuItemElements.get(i).findElement(By.className("x-menu-item-text")).getText();
                } catch (Exception e) {
                    temp = "";
                }
                if (temp.equals(menuItem)) {
                    found = true;
                    className = menuItemElements.get(i).getAttribute("className");
                    if (className.contains("x-menu-item-disabled") == false) {
                        returnValue = true;
                    }
                    i = menuItemElements.size();
                }
            }

            // Finally, let's make sure we close on the menu button object again...
            webDr.findElement(By.id(id)).click();
            // The menu is closed before the not-found check, so it is left closed whether or not
            // the item was found.
            Utility.sleep(1, TimeUnit.SECONDS);

            if (found == false) {
                throw new java.util.NoSuchElementException("Menu::isMenuItemEnabled -- menu item '" + menuItem + "' not found in the menu.");
            }
        }

        return returnValue;
    }

    /**
     * This method will retrieve a String[] of the current list of menu item names stored in the menu. An empty string[] will be returned if there are no
     * menu items currently stored in the menu.
     *
     * @return a String[] representing the item names stored in the menu. An empty String[] will be returned if there are no menu items stored in the menu.
     * @exception NoSuchElementException
     *                If the object, menu item, or any other item does not exist.
     */
    public String[] getItemList() {
        // Unlike the other methods, this one waits one second after each button click before
        // reading the items. It also reads the label elements directly instead of the item
        // elements.
        String temp = "";

        // Get the query value
        String[] queries = super.getQueries();

        String browserType = Globals.browser.getBrowserType();

        String[] returnList = null;

        WebDriver webDr = Globals.browser.driver;

        ArrayList<String> tempList = new ArrayList<String>();

        List<WebElement> listElements = null;

        if (queries[0].contains("STUBBED")) {
            Utility.log("=== This drop down's button query is currently stubbed out. ===");
        } else {
            if (this.exists() == false) {
                throw new java.util.NoSuchElementException("Menu::getItemList -- the menu object does not exist.");
            }

            // Find the menu button
            String id = this.getID();

            if (id == null) {
                throw new java.util.NoSuchElementException("Menu::getItemList -- the menu doesn't appear to exist as the id came back null.");
            }

            if (browserType.equals("INTERNET EXPLORER")) {
                webDr.findElement(By.id(id)).click();
                Utility.sleep(1, TimeUnit.SECONDS);

                listElements = webDr.findElements(By.className("x-menu-item"));

                // This 'if' is here because in IE the first click doesn't open the menu; this is a work around...
                if (listElements.size() == 0) {
                    webDr.findElement(By.id(id)).click();
                    Utility.sleep(1, TimeUnit.SECONDS);
                }
            } else {
                webDr.findElement(By.id(id)).click();
                Utility.sleep(1, TimeUnit.SECONDS);
            }

            listElements = webDr.findElements(By.className("x-menu-item-text"));

            // Now...Lets get the items for the menu
            for (int i = 0; i < listElements.size(); i++) {
                temp = listElements.get(i).getText();

                // Labels with empty text are left out, so the returned count can be lower than the
                // number of label elements.
                if (temp.length() > 0) {
                    tempList.add(temp);
                }
            }

            // Convert the tempList to returnList
            returnList = new String[tempList.size()];
            for (int i = 0; i < tempList.size(); i++) {
                returnList[i] = tempList.get(i);
            }

            // Finally, let's make sure we close on the menu button object again...
            if (browserType.equals("INTERNET EXPLORER")) {
                webDr.findElement(By.id(id)).click();
                Utility.sleep(1, TimeUnit.SECONDS);

                listElements = webDr.findElements(By.className("x-menu-item"));

                // This 'if' is here because in IE the first click doesn't close the menu; this is a work around...
                if (listElements.size() > 0) {
                    webDr.findElement(By.id(id)).click();
                    Utility.sleep(1, TimeUnit.SECONDS);
                }
            } else {
                webDr.findElement(By.id(id)).click();
                Utility.sleep(1, TimeUnit.SECONDS);
            }

        }

        // A stubbed query leaves no list to return
        if (returnList == null) {
            returnList = new String[0];
        }

        // If the menu appears to be empty... then let's do a couple of checks before returning an empty string[]...
        if (returnList.length == 1) {
            if (returnList[0] == null) {
                returnList = new String[0];
            }
        }

        return returnList;
    }

}
