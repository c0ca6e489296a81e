/*
 * Singleton that drives the navigation menu directly through Selenium, not through element
 * wrappers. The item methods run the query script to get the menu's DOM id, throw java.util's
 * unchecked NoSuchElementException when that id is null, and then search under that element by CSS
 * class. selectItem clicks the anchor in the first entry whose text matches, optionally only
 * within a column with a given heading, and getItemList returns the entry texts. isDisplayed
 * instead retries until the menu's class list shows it is open.
 */
package com.hp.tpd.test.ui.screens.popups;

import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.ui.elements.Globals;

import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.TimeUnit;

import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;

public enum MainMenuPopup
{
    INSTANCE;

    /**
     * Ext JS script that returns the menu component's DOM id; each method runs it again, so the id
     * is never cached between calls.
     */
    private final String query = "return Ext.ComponentQuery.query('yoda-navigationmenu')[0].id";

    private void openNavPopup()
    {
        ((JavascriptExecutor) Globals.browser.driver).executeScript("Ext.ComponentQuery.query('mainview')[0].navigationMenu.expandContractMenu()");
    }

    private void closeNavPopup()
    {
        ((JavascriptExecutor) Globals.browser.driver).executeScript("Ext.ComponentQuery.query('mainview')[0].navigationMenu.closeMenu()");
    }

    public void selectItem(String item)
    {
        String id = null;
        List<WebElement> menuElements;
        boolean found = false;

        if (query.contains("STUBBED"))
        {
            Utility.log("MainMenuPopup::getItemList === The main menu's query string is currently stubbed. ===");
        }
        else
        {
            // executeScript returns the script's return value; the cast expects a string id, and
            // null means no menu component matched.
            id = (String) ((JavascriptExecutor) Globals.browser.driver).executeScript(query);

            if (id == null)
            {
                throw new NoSuchElementException("MainMenuPopup::selectItem -- unable to get the ID of the Main Menu.  The ID came back as null.");
            }

            // Only elements with the class yoda-main-menu-viewlink under the menu count as
            // entries, and they are matched by their visible text.
            menuElements = Globals.browser.driver.findElement(By.id(id)).findElements(By.className("yoda-main-menu-viewlink"));

            for (int i = 0; i < menuElements.size(); i++)
            {
                // The comparison ignores case, so "settings" matches "Settings". Setting i to the
                // size ends the loop at the first match, and the click goes to the anchor inside
                // that entry.
                if (item.equalsIgnoreCase(menuElements.get(i).getText()))
                {
                    menuElements.get(i).findElement(By.tagName("a")).click();
                    i = menuElements.size();
                    found = true;
                }
            }

            if (!found)
            {
                throw new NoSuchElementException("MainMenuPopup::selectItem == Unable to find the menu item '" + item + "' in the menu list.");
            }
        }
    }

    public void selectItem(String plugin, String item)
    {
        String id = null;
        List<WebElement> menuElements = null;
        boolean found = false;

        if (query.contains("STUBBED"))
        {
            Utility.log("MainMenuPopup::getItemList === The main menu's query string is currently stubbed. ===");
        }
        else
        {
            id = (String) ((JavascriptExecutor) Globals.browser.driver).executeScript(query);

            if (id == null)
            {
                throw new NoSuchElementException("MainMenuPopup::selectItem -- unable to get the ID of the Main Menu.  The ID came back as null.");
            }

            // Each yoda-navmenu-menupanel is treated as a column whose first view link is its
            // heading, which is compared with plugin.
            List<WebElement> columnElements = Globals.browser.driver.findElement(By.id(id)).findElements(By.className("yoda-navmenu-menupanel"));

            for (int i = 0; i < columnElements.size(); i++)
            {
                menuElements = columnElements.get(i).findElements(By.className("yoda-main-menu-viewlink"));

                // Only element 0 is compared with plugin; a column with no view links makes get(0)
                // throw IndexOutOfBoundsException before any later column is checked.
                if (plugin.equalsIgnoreCase(menuElements.get(0).getText()))
                {
                    for (int j = 0; j < menuElements.size(); j++)
                    {
                        if (item.equalsIgnoreCase(menuElements.get(j).getText()))
                        {
                            menuElements.get(j).findElement(By.tagName("a")).click();
                            // Both indices are set to their limits, so the inner and outer loops
                            // stop after the first click; because j starts at 0, the heading
                            // itself can also match item.
                            j = menuElements.size();
                            i = columnElements.size();
                            found = true;
                        }
                    }
                }
            }

            if (!found)
            {
                throw new NoSuchElementException("MainMenuPopup::selectItem == Unable to find the menu item '" + item + "' in the menu list.");
            }
        }
    }

    public String[] getItemList()
    {
        String[] returnValue = {};
        String id = null;
        List<WebElement> menuElements;

        if (query.contains("STUBBED"))
        {
            returnValue = new String[] { "one", "two" };
            Utility.log("MainMenuPopup::getItemList === The main menu's query string is currently stubbed.  Returning a list with items 'one', and 'two'. ===");
        }
        else
        {
            id = (String) ((JavascriptExecutor) Globals.browser.driver).executeScript(query);

            if (id == null)
            {
                throw new NoSuchElementException("MainMenuPopup::getItemList -- unable to get the ID of the Main Menu.  The ID came back as null.");
            }

            menuElements = Globals.browser.driver.findElement(By.id(id)).findElements(By.className("yoda-main-menu-viewlink"));

            // Sized to the number of entries found, in DOM order; when there are none, the array
            // is empty rather than null.
            returnValue = new String[menuElements.size()];

            for (int i = 0; i < menuElements.size(); i++)
            {
                returnValue[i] = menuElements.get(i).getText();
            }

        }

        return returnValue;
    }

    public boolean isDisplayed()
    {
        return isDisplayed(120);
    }

    public boolean isDisplayed(int timeOutSeconds)
    {
        String id = null;
        String className = "";
        boolean returnValue = true;
        boolean done = false;
        long startTime;
        int elapsedTime = 0;
        WebDriver webDr = Globals.browser.driver;

        if (query.contains("STUBBED"))
        {
            Utility.log("MainMenuPopup::isDisplayed === The main menu's query is currently stubbed out.  Returning a value '" + Boolean.toString(returnValue) + "' ===");
        }
        else
        {
            // Elapsed time comes from nanoTime, truncated to whole seconds, and the loop runs
            // while it is at most timeOutSeconds. With a timeout of 2, the menu is polled at about
            // 0, 1 and 2 seconds, and the loop ends once the third sleep brings the count to 3.
            startTime = System.nanoTime();

            while (elapsedTime <= timeOutSeconds && !done)
            {
                try
                {
                    id = (String) ((JavascriptExecutor) Globals.browser.driver).executeScript(query);

                    if (id != null)
                    {
                        // The menu counts as open when its className contains yoda-navmenu-open; a
                        // null id or a closed menu leads to a one-second sleep and another try.
                        className = Globals.browser.driver.findElement(By.id(id)).getAttribute("className");
                        if (className.contains("yoda-navmenu-open"))
                        {
                            done = true;
                            returnValue = true;
                        }
                    }

                    if (!done)
                    {
                        Utility.sleep(1L, TimeUnit.SECONDS);
                        elapsedTime = (int) TimeUnit.SECONDS.convert((System.nanoTime() - startTime), TimeUnit.NANOSECONDS);
                    }
                }
                catch (Exception e)
                {
                    // Any exception, for instance the element not being found, is treated as not
                    // yet open and retried after the same one-second pause.
                    Utility.sleep(1L, TimeUnit.SECONDS);
                    elapsedTime = (int) TimeUnit.SECONDS.convert((System.nanoTime() - startTime), TimeUnit.NANOSECONDS);
                }
            }
        }

        // Only a poll that saw the open class sets done, so running out of time returns false.
        if (!done)
        {
            returnValue = false;
        }

        return returnValue;
    }

}
