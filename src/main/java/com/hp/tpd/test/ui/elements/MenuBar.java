package com.hp.tpd.test.ui.elements;

import com.hp.tpd.test.helpers.Utility;

import java.util.NoSuchElementException;

import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;

/**
 * Reads the current top menu and submenu labels from a bar element whose id comes from a script.
 * There is no waiting: a null id from the script throws at once.
 */
public class MenuBar {
    private final String query;
    private final String triggerQuery;
    private final String topMenuClassName = "yoda-navmenu-navbar-perspectivelabel";
    private final String subMenuClassName = "yoda-navmenu-navbar-viewlabel";

    public MenuBar(String queryValue, String triggerQueryValue) {
        // Only query is checked for "STUBBED". triggerQuery is always run as given.
        query = queryValue;
        triggerQuery = triggerQueryValue;
    }

    /**
     * This method will return the current top menu (perspective) of the menu bar. return the current top menu (perspective) of the menu bar
     */
    public String getMenuItem() {
        String id = null;
        String returnValue = "";

        // Make sure that the query is actually returning something...
        if (query.contains("STUBBED")) {
            returnValue = "TOP.VALUE";
            Utility.log("MenuBar::getMenuItem == The menu bar query is currently stubbed out.  Returning the value '" + returnValue + "'. ===");

        } else {
            // Get the id value
            id = (String) ((JavascriptExecutor) Globals.browser.driver).executeScript(query, new Object[] {});
            // A script result that is not a String fails the cast with ClassCastException before
            // this check is reached.
            if (id == null) {
                throw new java.util.NoSuchElementException("MenuBar::getMenuItem -- the top menu item does not exist.");
            }

            // The label is looked up by class name inside the bar element. A missing label
            // surfaces as Selenium's NoSuchElementException.
            returnValue = Globals.browser.driver.findElement(By.id(id)).findElement(By.className(topMenuClassName)).getText();
        }

        return returnValue;
    }

    /**
     * This method will return the current submenu (view) in relation to the top menu's current item. return the current submenu (view) in relation to the
     * top menu's current item
     */
    public String getSubMenuItem() {
        String id = null;
        String returnValue = "";

        // Make sure that the query is actually returning something...
        if (query.contains("STUBBED")) {
            returnValue = "SUB.VALUE";
            Utility.log("MenuBar::getSubMenuItem == The menu bar query is currently stubbed out.  Returning the value '" + returnValue + "'. ===");

        } else {
            // Get the id value
            id = (String) ((JavascriptExecutor) Globals.browser.driver).executeScript(query, new Object[] {});
            if (id == null) {
                throw new java.util.NoSuchElementException("MenuBar::getSubMenuItem -- the sub menu item does not exist.");
            }

            returnValue = Globals.browser.driver.findElement(By.id(id)).findElement(By.className(subMenuClassName)).getText();
        }

        return returnValue;
    }

    /**
     * This method will return the current top menu item (perspective) and the current submenu item (view) in relation to the top menu's current item. The [0]
     * value will always be the top menu item's value. The [1] value will always be the submenu's value. return the string[] representing the value of the
     * menu bar
     */
    public String[] getCurrentItemListing() {
        String id = null;
        String[] returnValue = new String[2];

        // Make sure that the query is actually returning something...
        if (query.contains("STUBBED")) {
            // These fixed values differ from the "TOP.VALUE" and "SUB.VALUE" that the single
            // getters return when stubbed.
            returnValue = new String[] { "TOP", "SUB" };
            Utility.log("MenuBar::getCurrentItemListing == The menu bar query is currently stubbed out.  Returning the value 'TOP', 'SUB'. ===");

        } else {

            // Each getter runs the script again, so the two labels come from two separate lookups.
            returnValue[0] = this.getMenuItem();
            returnValue[1] = this.getSubMenuItem();
        }

        return returnValue;
    }

    /**
     * This method will click on the trigger for the menu bar.
     */
    public void clickTrigger() {
        // Clicks the element whose id triggerQuery returns, with no wait for it to appear.
        String id = null;

        // Make sure that the query is actually returning something...
        if (query.contains("STUBBED")) {
            Utility.log("MenuBar::getCurrentItemListing == The menu bar query is currently stubbed out. ===");

        } else {
            // Get an id for the trigger
            id = (String) ((JavascriptExecutor) Globals.browser.driver).executeScript(triggerQuery, new Object[] {});

            // Verify we have a trigger...
            if (id == null) {
                throw new java.util.NoSuchElementException("MenuBar::clickTrigger -- the menu trigger does not exist.");
            }

            Globals.browser.driver.findElement(By.id(id)).click();
        }

        return;
    }

}
