/*
 * Adds a jQuery-based locator to Selenium's By, so selectors such as :contains work wherever a By
 * is accepted, including in chains. ByJQuery gets a JavascriptExecutor from whatever context it
 * searches and makes sure the page has jQuery. The library file is read once per process and
 * cached in a static field. It then runs the selector in the page and returns the matching
 * elements as WebElements.
 */
package com.hp.piano.test.ui.elements;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.SearchContext;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.WrapsDriver;

/**
 * Selenium's locators plus {@link #jQuery(String)}: a jQuery selector (with :contains, :eq, :has ...)
 * run in the page. jQuery is injected into pages that have none.
 */
public abstract class By extends org.openqa.selenium.By {

    /** Where jQuery is read from when the page has none (Debian's libjs-jquery). */
    public static final String JQUERY_PATH = "/usr/share/javascript/jquery/jquery.min.js";

    /**
     * Cached library text, loaded lazily under the class lock; it stays null until the first
     * search of a page that lacks jQuery.
     */
    private static String jQuerySource;

    /**
     * Finds elements with a jQuery selector. Within a driver the whole document is searched, within a
     * WebElement (as in a ByChained) only its descendants.
     */
    public static By jQuery(final String selector) {
        if (selector == null) {
            throw new IllegalArgumentException("Cannot find elements when the jQuery selector is null.");
        }
        return new ByJQuery(selector);
    }

    /**
     * Synchronized so that parallel searches read the file at most once. A failed read leaves the
     * cache null, so the next call tries again.
     */
    private static synchronized String getJQuerySource() {
        if (jQuerySource == null) {
            Path path = Paths.get(JQUERY_PATH);
            try {
                jQuerySource = new String(Files.readAllBytes(path), StandardCharsets.UTF_8);
            } catch (IOException e) {
                throw new UncheckedIOException("jQuery is not in the page and cannot be read from " + path, e);
            }
        }
        return jQuerySource;
    }

    private static class ByJQuery extends By {
        private final String selector;

        ByJQuery(String selector) {
            this.selector = selector;
        }

        @SuppressWarnings("unchecked")
        @Override
        public List<WebElement> findElements(SearchContext context) {
            JavascriptExecutor executor;
            WebElement root = null;
            if (context instanceof WebElement) {
                root = (WebElement) context;
                // A WebElement cannot run JavaScript itself, so its wrapping driver runs the
                // script; the cast requires the element to implement WrapsDriver.
                WebDriver driver = ((WrapsDriver) root).getWrappedDriver();
                executor = (JavascriptExecutor) driver;
            } else if (context instanceof JavascriptExecutor) {
                executor = (JavascriptExecutor) context;
            } else if (context instanceof WrapsDriver) {
                executor = (JavascriptExecutor) ((WrapsDriver) context).getWrappedDriver();
            } else if (context instanceof Browser) {
                // Checked last: a Browser is not a JavascriptExecutor, so its inner driver is
                // used.
                executor = (JavascriptExecutor) ((Browser) context).getDriver();
            } else {
                throw new IllegalArgumentException("By.jQuery cannot search in " + context);
            }

            // Checked on every search, because navigating loads a new page without the injected
            // copy.
            Object hasJQuery = executor.executeScript("return typeof window.jQuery === 'function';");
            if (!Boolean.TRUE.equals(hasJQuery)) {
                // Running the library text defines window.jQuery for the current page only.
                executor.executeScript(getJQuerySource());
            }

            Object result;
            if (root == null) {
                // The selector is passed as a script argument, not spliced into the code, so
                // quotes in it need no escaping. .get() turns the jQuery set into a plain array,
                // which Selenium returns as a list of elements.
                result = executor.executeScript("return window.jQuery(arguments[0]).get();", selector);
            } else {
                // find searches descendants only, so the root element itself never matches.
                result = executor.executeScript("return window.jQuery(arguments[1]).find(arguments[0]).get();", selector, root);
            }
            // Any other result, such as null, gives an empty list instead of an error; a list is
            // copied into a new mutable ArrayList.
            if (result instanceof List) {
                return new ArrayList<WebElement>((List<WebElement>) result);
            }
            return Collections.emptyList();
        }

        @Override
        public WebElement findElement(SearchContext context) {
            List<WebElement> elements = findElements(context);
            if (elements.isEmpty()) {
                throw new NoSuchElementException("Cannot locate an element using " + toString());
            }
            return elements.get(0);
        }

        @Override
        public String toString() {
            return "By.jQuery: " + selector;
        }
    }
}
