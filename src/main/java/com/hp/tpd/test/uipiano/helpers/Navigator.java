/*
 * Drives the browser's main navigation menu, and window selection, through jQuery-style selectors.
 * navigateTo opens the menu control with up to three attempts, expands the menu through the Show
 * all link when that link reads so, and clicks the named entry, repeating the whole sequence once
 * if the click throws. Every click and keystroke goes through jq, which waits up to 60 seconds for
 * the element to be displayed before acting on it. getWindow separately switches the shared
 * WebDriver to the window whose title matches.
 */
package com.hp.tpd.test.uipiano.helpers;

import com.google.common.base.Predicate;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Globals;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.uipiano.SSMCGlobals;

import java.util.Set;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebDriverException;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.WebDriverWait;

public class Navigator
{

    /**
     * Reassigned from Globals.browser on each getWindow call and read only there.
     */
    private static WebDriver driver;

    private static void login()
    {
        type("#hp-login-user", "3paradm");
        type("#hp-login-password", "PASSWORD_PLACEHOLDER");
        click("#hp-login-button");
    }

    /**
     * The entry is looked up inside #hp-main-menu, so the control must be opened, and the list
     * expanded, before the entry is clicked.
     */
    public static void navigateTo(String menuName)
    {
        Utility.log("Navigating to: " + menuName);

        selectMainMenuControl();
        showAll();
        selectMenuItem(menuName);
    }

    private static void selectMenuItem(String menuName)
    {
        try
        {
            Utility.log("  clicking on menu: " + menuName);
            // :contains matches by substring, and the first matching link found is clicked, so a
            // name that is part of another entry's text can select that entry.
            click("#hp-main-menu a:contains('" + menuName + "')");
        }
        catch (Exception e)
        {
            //possible showAll didn't work.  Back up and try again
            Utility.log("  ** could not find menu item: " + menuName + ".  Trying again...");
            Globals.browser.takeScreenShot("selectMenuItem_1");

            // The retry repeats the whole open-and-expand sequence; an exception from this second
            // attempt is not caught and reaches the caller.
            selectMainMenuControl();
            Globals.browser.takeScreenShot("selectMenuItem_2");

            showAll();
            click("#hp-main-menu a:contains('" + menuName + "')");

        }
    }

    private static void selectMainMenuControl()
    {
        // Since retries counts from 0 and the loop runs while retries <= MAXRETRIES, the control
        // is clicked at most three times before NoSuchElementException is thrown.
        final int MAXRETRIES = 2;

        boolean done = false;
        int retries = 0;
        while ((!done) & (retries <= MAXRETRIES))
        {
            Utility.log("  clicking on menu button");
            click("#hp-main-menu-control");
            if (SSMCGlobals.ssmc.navigationPopup.isDisplayed(3))
            {
                done = true;
            }
            else
            {
                Utility.log("  ** the main menu was not seen.  Taking screenshot");
                Globals.browser.takeScreenShot("selectMainMenuControl_");
            }
            ++retries;
        }
        if (!done)
        {
            throw new NoSuchElementException("*** FAILED to bring up Mega Menu");
        }
    }

    private static void showAll()
    {
        final String query = "#hp-show-hide";

        // Waits only two seconds, and every exception, including the wait's timeout, is swallowed,
        // so a missing link leaves the menu as it is.
        WebDriverWait wait = new WebDriverWait(Globals.browser.getDriver(), 2);
        try
        {

            wait.until(new Predicate<WebDriver>()
            {

                @Override
                public boolean apply(@Nullable WebDriver webDriver)
                {
                    By by = By.jQuery(query);
                    WebElement element = Globals.browser.getDriver().findElement(by);
                    return element != null && element.isDisplayed();
                }
            }::apply);

            WebElement we = Globals.browser.getDriver().findElement(By.jQuery(query));
            // Clicks only when the text is exactly "Show all"; any other text leaves the link
            // alone, so an already expanded menu is not collapsed.
            if (we.getText().equals("Show all"))
            {
                Utility.log("  clicking on SHOW ALL");
                we.click();
            }
        }
        catch (Exception e)
        {
            //ignore; the Show all / Hide all link may not be present
            Utility.log("  possibly no Show ALL / Hide All link");
        }
    }

    private static void click(String query)
    {
        jq(query, we -> we.click());
    }

    private static void clickIfThere(String query)
    {
        jq_ifThere(query, we -> we.click());
    }

    private static void type(String query, final String keys)
    {
        jq(query, we -> we.sendKeys(keys));
    }

    private static void jq(final String query, Consumer<WebElement> it)
    {
        WebDriverWait wait = new WebDriverWait(Globals.browser.getDriver(), 60);

        // WebDriverWait ignores NotFoundException while polling, so a missing element keeps the
        // wait going until the 60 seconds run out, and then TimeoutException reaches the caller.
        wait.until(new Predicate<WebDriver>()
        {

            @Override
            public boolean apply(@Nullable WebDriver webDriver)
            {
                By by = By.jQuery(query);
                WebElement element = Globals.browser.getDriver().findElement(by);
                return element != null && element.isDisplayed();
            }
        }::apply);

        // The element is looked up again after the wait rather than reused from the predicate.
        WebElement we = Globals.browser.getDriver().findElement(By.jQuery(query));
        it.accept(we);
    }

    private static void jq_ifThere(final String query, Consumer<WebElement> it)
    {
        WebDriverWait wait = new WebDriverWait(Globals.browser.getDriver(), 60);

        // Uses the same 60-second wait as jq, so a missing element ends in the same timeout
        // exception.
        wait.until(new Predicate<WebDriver>()
        {

            @Override
            public boolean apply(@Nullable WebDriver webDriver)
            {
                By by = By.jQuery(query);
                WebElement element = Globals.browser.getDriver().findElement(by);
                return element != null && element.isDisplayed();
            }
        }::apply);

        WebElement we = Globals.browser.getDriver().findElement(By.jQuery(query));
        it.accept(we);
    }

    /*
     * Switches to a specific window
     */
    public static boolean getWindow(String expectedTitle)
    {
        String actualTitle, currentTitle = "";
        boolean returnValue = false;

        driver = Globals.browser.getDriver();
        try
        {
            // If reading the title throws WebDriverException, the driver is pointed at its current
            // window handle and the title is read again; a second failure propagates.
            currentTitle = driver.getTitle();
        }
        catch (WebDriverException e)
        {
            driver.switchTo().window(driver.getWindowHandle());
            currentTitle = driver.getTitle();
        }
        // When the current window already has the exact title, no switching happens and true is
        // returned.
        if (!currentTitle.equals(expectedTitle))
        {
            Set<String> windowHandles = driver.getWindowHandles();
            // An exact match stops on that window. A match ending in " - " plus the title returns
            // true and, if no exact match follows, the driver is switched back to the first such
            // window. With no match, false is returned and the driver stays on the last window.
            String matchedHandle = null;
            for (String s : windowHandles)
            {
                driver.switchTo().window(s);
                actualTitle = driver.getTitle();
                if (actualTitle.equals(expectedTitle))
                {
                    matchedHandle = null;
                    returnValue = true;
                    break;
                }
                else if (actualTitle.endsWith(" - " + expectedTitle))
                {
                    if (matchedHandle == null)
                    {
                        matchedHandle = s;
                    }
                    returnValue = true;
                }

            }
            if (matchedHandle != null)
            {
                driver.switchTo().window(matchedHandle);
            }
        }
        else
        {
            returnValue = true;
        }

        return returnValue;
    }
}
