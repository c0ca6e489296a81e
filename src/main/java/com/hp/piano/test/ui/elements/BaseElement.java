/*
 * Wraps a locator in an element that is looked up again through the shared Globals.browser each
 * time it is used, so no WebElement is kept between calls. findElement polls every 250 ms until a
 * deadline. exists runs a WebDriverWait around isDisplayedNow, which itself makes one zero-timeout
 * lookup, so the wait and not findElement owns the timing. Every public query checks isStubbed
 * first and returns a fixed answer, and subclasses follow the same guard-then-act order.
 * Globals.browser must be opened before any call on an element that is not stubbed.
 */
package com.hp.piano.test.ui.elements;

import com.hp.tpd.test.helpers.Utility;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.TimeoutException;
import org.openqa.selenium.WebDriverException;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;

/**
 * Base of every page element: a locator that is looked up again on each use, waiting up to
 * {@link Globals#ELEMENTTIMEOUT} seconds for the element to be in the page.
 * <p>
 * A locator whose text holds "STUBBED" (By.id("STUBBED"), By.cssSelector("STUBBED"), or a chain
 * holding one) marks an element the page does not have yet: methods log and return a placeholder
 * instead of touching the page. A null locator counts as stubbed as well.
 */
public class BaseElement {

    /**
     * Set by the public constructor; it stays null with the protected one, and isStubbed then
     * treats the element as stubbed.
     */
    private org.openqa.selenium.By locator;

    /**
     * Leaves the locator null, so every public query takes the stubbed path.
     */
    protected BaseElement() {
    }

    public BaseElement(final org.openqa.selenium.By locator) {
        this.locator = locator;
    }

    public org.openqa.selenium.By getLocator() {
        return locator;
    }

    /**
     * Tells whether the locator is the "STUBBED" placeholder.
     */
    public boolean isStubbed() {
        // Relies on By.toString, which prints for example "By.id: STUBBED". A chain prints its
        // parts, so one stubbed link marks the whole chain.
        return locator == null || locator.toString().contains("STUBBED");
    }

    /**
     * Name used in log lines: the class name and the locator.
     */
    public String getName() {
        return this.getClass().getSimpleName() + " (" + locator + ")";
    }

    /**
     * Finds the element, waiting up to the default element timeout.
     */
    protected WebElement findElement() {
        return findElement(Globals.ELEMENTTIMEOUT);
    }

    /**
     * Finds the element, waiting up to timeoutInSeconds for it to be in the page. A timeout of 0
     * looks once.
     *
     * @throws NoSuchElementException if it is not there in time
     */
    protected WebElement findElement(final int timeoutInSeconds) {
        // The long multiplier keeps large timeouts from overflowing int, e.g. 120 s gives
        // 120,000,000,000 ns. With 0 the deadline has already passed after the first look, so one
        // lookup is made and then it throws.
        final long deadline = System.nanoTime() + timeoutInSeconds * 1000000000L;
        while (true) {
            try {
                // findElements reports absence as an empty list rather than an exception; with
                // several matches the first in document order is returned.
                List<WebElement> elements = Globals.browser.findElements(locator);
                if (!elements.isEmpty()) {
                    return elements.get(0);
                }
            } catch (NoSuchElementException e) {
                // a chained locator whose first part is missing; try again
            }
            // Checked after the lookup, so even an expired deadline gets one attempt.
            if (System.nanoTime() >= deadline) {
                throw new NoSuchElementException("ERROR!  This " + getName() + " was not found within " + timeoutInSeconds + " seconds.");
            }
            // Polls four times a second; the last sleep can carry the total a little past the
            // timeout.
            Utility.sleep(250, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Returns the element, waiting up to the default element timeout.
     */
    public WebElement getWebElement() {
        return findElement();
    }

    /**
     * Tells whether the element is displayed within the default element timeout (120 s). A
     * stubbed element exists.
     */
    public boolean exists() {
        return exists(Globals.ELEMENTTIMEOUT);
    }

    /**
     * Tells whether the element is in the page and displayed within timeOutSeconds. A stubbed
     * element exists.
     */
    public boolean exists(final int timeOutSeconds) {
        if (isStubbed()) {
            Utility.log("=== This " + getName() + " locator is currently stubbed out.  Returning a value of 'true' ===");
            return true;
        }
        try {
            // The lambda returns false instead of throwing while the element is missing or hidden,
            // so the wait keeps polling until it sees true or times out.
            Globals.browser.getWebDriverWait(timeOutSeconds).until(driver -> isDisplayedNow());
            return true;
        } catch (TimeoutException e) {
            return false;
        }
    }

    /** Looks once (through findElement, which subclasses may narrow) and tells whether the element is shown. */
    private boolean isDisplayedNow() {
        try {
            // A timeout of 0 means a single lookup, so this check never waits on its own.
            return findElement(0).isDisplayed();
        } catch (WebDriverException e) {
            // not there yet, or replaced while it was read
            return false;
        }
    }

    /**
     * Tells whether the element is displayed now, without waiting. A stubbed element is displayed.
     */
    public boolean isDisplayed() {
        if (isStubbed()) {
            Utility.log("=== This " + getName() + " locator is currently stubbed out.  Returning a value of 'true' ===");
            return true;
        }
        return isDisplayedNow();
    }

    public boolean isAvailable() {
        return exists();
    }

    public boolean isAvailable(final int timeOutSeconds) {
        return exists(timeOutSeconds);
    }

    /**
     * Tells whether the element is enabled: not disabled and without the hp-disabled or disabled
     * class. A stubbed element is enabled.
     */
    public boolean isEnabled() {
        if (isStubbed()) {
            Utility.log("=== This " + getName() + " locator is currently stubbed out.  Returning a value of 'true' ===");
            return true;
        }
        WebElement element = getWebElement();
        // The native disabled state or either class counts as disabled, which covers elements that
        // are styled as disabled while the browser still reports them as enabled.
        return element.isEnabled() && !ElementUtil.hasCSSClass(element, "hp-disabled")
                && !ElementUtil.hasCSSClass(element, "disabled");
    }

    /**
     * Tells whether the element has the CSS class. A stubbed element has none.
     */
    public boolean hasCSSClass(final String cssClass) {
        if (isStubbed()) {
            Utility.log("=== This " + getName() + " locator is currently stubbed out.  Returning a value of 'false' ===");
            return false;
        }
        return ElementUtil.hasCSSClass(getWebElement(), cssClass);
    }

    /**
     * Moves the mouse over the element.
     */
    public void moveCursorTo() {
        if (isStubbed()) {
            Utility.log("=== This " + getName() + " locator is currently stubbed out. ===");
        } else {
            // Actions needs the raw WebDriver, not the Browser wrapper.
            new Actions(Globals.browser.getDriver()).moveToElement(getWebElement()).perform();
        }
    }

    /**
     * Clicks the web element; when another element would take the click (an overlay, an element
     * out of view), the click is sent through JavaScript instead.
     */
    protected void clickWebElement(final WebElement webElement) {
        // On Internet Explorer an empty sendKeys call goes to the element before the click; it
        // types nothing.
        if (Globals.browser.isIE()) {
            webElement.sendKeys("");
        }
        try {
            webElement.click();
        } catch (WebDriverException e) {
            // Only the "is not clickable" failure, raised when another element would receive the
            // click, falls back to JavaScript. Any other driver error, or one without a message,
            // is rethrown unchanged.
            if (e.getMessage() == null || !e.getMessage().contains("is not clickable")) {
                throw e;
            }
            ((JavascriptExecutor) Globals.browser.getDriver()).executeScript("arguments[0].click();", webElement);
        }
    }
}
