/*
 * Drives the main navigation menu, the element with id hp-main-menu, through the shared browser in
 * Globals. selectItem clicks a menu link by its visible text, getItemList reads section labels and
 * link texts in page order, and isDisplayed polls until the menu is visible or a timeout passes.
 * Each method looks the menu up again on every call, and lookup failures surface as Selenium
 * NoSuchElementException.
 */
package com.hp.tpd.test.uipiano.screens.popups;

import com.hp.piano.test.ui.elements.Globals;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.uipiano.SSMCGlobals;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.openqa.selenium.By;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.WebElement;

public enum NavigationPopup {

    INSTANCE;

    private By locator;

    private NavigationPopup() {
        this.locator = By.id("hp-main-menu");
    }

    /**
     * Selects the specified item in the navigation menu.
     * 
     * @param menuItem
     *            The name (text) on the menu item.
     */
    public void selectItem(String menuItem) {
        boolean found = false;
        WebElement navigationElement = null;
        List<WebElement> menuElements = null;

        if (this.locator.equals("STUBBED")) {
            Utility.log("NavigationPopup::selectItem === The navigation menu's locator is currently stubbed. ===");
        } else {

            try {
                // findElement throws when the menu is absent, and any exception here is rethrown
                // as NoSuchElementException without clicking the navigation button.
                navigationElement = Globals.browser.findElement(this.locator);
            } catch (Exception e) {
                throw new NoSuchElementException("NavigationPopup::selectItem -- the navigation menu web elemnet doesn't exist.");
            }

            try {
                menuElements = navigationElement.findElements(By.tagName("a"));
            } catch (Exception e) {
                // close the menu
                SSMCGlobals.ssmc.navigationButton.click();
                throw new NoSuchElementException("NavigationPopup::selectItem == Unable to find the menu item '" + menuItem + "' in the menu list.");
            }
            for (int i = 0; i < menuElements.size(); i++) {
                // Matching ignores case and surrounding whitespace, so "Hosts" selects a link
                // whose text is " HOSTS ".
                if (menuItem.equalsIgnoreCase(menuElements.get(i).getText().trim())) {
                    // On Internet Explorer an empty key sequence is sent to the link before the
                    // click, which gives it focus.
                    if (Globals.browser.isIE()) {
                        menuElements.get(i).sendKeys("");
                    }
                    menuElements.get(i).click();
                    // Setting i to the list size ends the loop right after the first click, so no
                    // later link is clicked or read.
                    i = menuElements.size();
                    found = true;
                }
            }

            // When no link matched, the main navigation button is clicked to close the menu before
            // the exception naming the requested text is thrown.
            if (!found) {
                // close the menu
                SSMCGlobals.ssmc.navigationButton.click();
                throw new NoSuchElementException("NavigationPopup::selectItem == Unable to find the menu item '" + menuItem + "' in the menu list.");
            }
        }
    }

    /**
     * Returns an array of all of the item's names in the navigation menu.
     * 
     * @return string An array of strings.
     */
    public String[] getItemList() {
        String[] returnValue = new String[0];
        String temp = "";
        ArrayList<String> tempArray = new ArrayList<String>();
        WebElement navigationElement;

        if (this.locator.equals("STUBBED")) {
            returnValue = new String[] { "One", "Two" };
            Utility.log("NavigationPopup::getItemList === The navigation menu's locator is currently stubbed.  Returning a list with items 'One', and 'Two'. ===");
        } else {
            try {
                navigationElement = Globals.browser.findElement(this.locator);
                // Sections (class hp-section) and labels are collected separately and paired by
                // position, so the result lists each section's heading followed by its link texts,
                // for example [Label A, link 1, link 2, Label B, ...].
                List<WebElement> menuElements = navigationElement.findElements(By.className("hp-section"));
                List<WebElement> labelElements = navigationElement.findElements(By.tagName("label"));

                for (int i = 0; i < menuElements.size(); i++) {
                    temp = labelElements.get(i).getText().trim();
                    // Blank labels are skipped by testing the trimmed text, but the untrimmed text
                    // is what gets stored.
                    if (temp.length() > 0) {
                        tempArray.add(labelElements.get(i).getText());
                    }

                    List<WebElement> links = menuElements.get(i).findElements(By.tagName("a"));

                    for (int j = 0; j < links.size(); j++) {
                        temp = links.get(j).getText().trim();
                        if (temp.length() > 0) {
                            tempArray.add(links.get(j).getText());
                        }
                    }
                }

                returnValue = new String[tempArray.size()];
                for (int i = 0; i < tempArray.size(); i++) {
                    returnValue[i] = tempArray.get(i);
                }
            } catch (Exception e) {
                // Any failure in the block, such as a missing menu or fewer labels than sections,
                // is reported as the same missing-element exception.
                throw new NoSuchElementException("NavigationPopup::getItemList -- the navigation menu web elemnet doesn't exist.");
            }
        }

        return returnValue;
    }

    /**
     * Checks to see if the navigation menu is displayed.
     * 
     * @return boolean
     */
    public boolean isDisplayed() {
        return this.isDisplayed(120);
    }

    /**
     * Checks to see if the navigation menu is displayed in the specified time out period.
     * 
     * @param timeOutSeconds
     *            The time in seconds until the method times out.
     * @return boolean
     */
    public boolean isDisplayed(int timeOutSeconds) {
        boolean returnValue = false;
        boolean done = false;
        int elapsedTime = 0;
        long startTime = System.nanoTime();
        boolean elementDisplayed = false;

        if (this.locator.equals("STUBBED")) {
            returnValue = true;
            Utility.log("NavigationPopup::isDisplayed === The navigation menu's locator is currently stubbed out.  Returning a value '" + returnValue + "' ===");
        } else {
            while ((elapsedTime <= timeOutSeconds) && (!done)) {

                // findElements returns an empty list instead of throwing, so an absent menu just
                // means another round; only the first match's visibility is checked.
                List<WebElement> navigationElements = Globals.browser.findElements(this.locator);
                elementDisplayed = !navigationElements.isEmpty() && navigationElements.get(0).isDisplayed();

                if ((navigationElements.size() == 0) || (elementDisplayed == false)) {
                    Utility.sleep(1, TimeUnit.SECONDS);
                    // Elapsed time is whole seconds, truncated, counted from the start of the
                    // call. With timeOutSeconds = 2, the values 0, 1 and 2 all pass the loop test,
                    // so polling goes on until about 3 real seconds have passed. A timeout of 0
                    // still gives one check.
                    elapsedTime = (int) TimeUnit.SECONDS.convert((System.nanoTime() - startTime), TimeUnit.NANOSECONDS);
                } else {
                    if (elementDisplayed) {
                        done = true;
                        returnValue = true;
                    }
                }
            }
        }

        return returnValue;
    }
}
