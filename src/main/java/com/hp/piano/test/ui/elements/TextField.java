/*
 * Wraps an input or textarea that a test fills, empties, reads and checks for a validation error.
 * Each public method first checks isStubbed(), logging and skipping or returning a fixed answer
 * when the locator is stubbed. Writing and emptying share the private clear helper, so setText
 * replaces rather than appends and both paths empty the field the same way.
 */
package com.hp.piano.test.ui.elements;

import com.hp.tpd.test.helpers.Utility;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;

/**
 * A text entry field (input or textarea).
 */
public class TextField extends BaseElement {

    public TextField(final By locator) {
        super(locator);
    }

    /**
     * Replaces the field's text.
     */
    public void setText(final String text) {
        // Uses the shared default wait from Globals, so only callers needing a different wait pass
        // their own.
        setText(text, Globals.ELEMENTTIMEOUT);
    }

    /**
     * Replaces the field's text, waiting up to timeOutSeconds for the field.
     */
    public void setText(final String text, final int timeOutSeconds) {
        if (isStubbed()) {
            Utility.log("=== This TextField's locator is currently stubbed out.  The text '" + text + "' will not be entered. ===");
        } else {
            WebElement element = findElement(timeOutSeconds);
            // Emptied first because sendKeys adds to whatever the field already holds.
            clear(element);
            element.sendKeys(text);
        }
    }

    /**
     * Empties the field.
     */
    public void clearText() {
        if (isStubbed()) {
            Utility.log("=== This TextField's locator is currently stubbed out.  The text will not be cleared. ===");
        } else {
            clear(getWebElement());
        }
    }

    private static void clear(final WebElement element) {
        element.clear();
        // clear() fires no key events; fields whose page script listens for keys are emptied by keys too
        String value = element.getAttribute("value");
        // The key fallback runs only when text survives clear(); a null or empty value skips it.
        if (value != null && !value.isEmpty()) {
            element.sendKeys(Keys.chord(Keys.CONTROL, "a"), Keys.DELETE);
        }
    }

    /**
     * Returns the field's value; "VALUE" when stubbed.
     */
    public String getText() {
        if (isStubbed()) {
            Utility.log("=== This TextField's locator is currently stubbed out. Returning value 'VALUE' ===");
            return "VALUE";
        }
        WebElement element = getWebElement();
        String value = element.getAttribute("value");
        // The value attribute is preferred because an input's typed content is not its visible
        // text; nothing is trimmed here, unlike Text.getText.
        return value != null ? value : element.getText();
    }

    /**
     * Tells whether the page marks the entry invalid (aria-invalid, or the hp-error or error class
     * on the field); false when stubbed.
     */
    public boolean isEntryInvalid() {
        if (isStubbed()) {
            Utility.log("=== This TextField's locator is currently stubbed out. Returning value 'false' ===");
            return false;
        }
        WebElement element = getWebElement();
        // aria-invalid must be exactly "true"; a missing attribute gives null, which equals()
        // handles without throwing.
        return "true".equals(element.getAttribute("aria-invalid")) || ElementUtil.hasCSSClass(element, "hp-error")
                || ElementUtil.hasCSSClass(element, "error");
    }
}
