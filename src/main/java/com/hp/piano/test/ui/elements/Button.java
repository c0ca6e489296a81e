/*
 * Clicks a button through BaseElement's shared click path and reads the label or tool tip it
 * shows. When the locator is stubbed, each method logs and answers with the expected label or a
 * fixed placeholder instead of touching the page.
 */
package com.hp.piano.test.ui.elements;

import com.hp.tpd.test.helpers.Utility;

import org.openqa.selenium.By;

/**
 * A button, with the label the page is expected to show on it.
 */
public class Button extends BaseElement {

    /**
     * Given at construction and never read from the page. getText returns it for a stubbed
     * locator, and ButtonToggle reads it as the on and off labels.
     */
    private final String expectedLabel;

    public Button(final By locator, final String expectedLabel) {
        super(locator);
        this.expectedLabel = expectedLabel;
    }

    public String getExpectedLabel() {
        return expectedLabel;
    }

    public void click() {
        if (isStubbed()) {
            Utility.log("=== This Button's locator is currently stubbed out.  The Button '" + expectedLabel + "' will not be clicked. ===");
        } else {
            clickWebElement(getWebElement());
        }
    }

    /**
     * Returns the label shown on the button (its value attribute for an input); the expected label
     * when stubbed.
     */
    public String getText() {
        if (isStubbed()) {
            Utility.log("=== This Button's locator is currently stubbed out. Returning value '" + expectedLabel + "' ===");
            return expectedLabel;
        }
        String text = getWebElement().getText().trim();
        // An input button has no text of its own, so empty text falls back to the value attribute,
        // e.g. value " Save " gives "Save". The element is looked up again to read the attribute.
        if (text.isEmpty()) {
            String value = getWebElement().getAttribute("value");
            if (value != null) {
                text = value.trim();
            }
        }
        return text;
    }

    /**
     * Returns the tool tip (title attribute); "VALUE" when stubbed.
     */
    public String getToolTipText() {
        if (isStubbed()) {
            Utility.log("=== This Button's locator is currently stubbed out. Returning value 'VALUE' ===");
            return "VALUE";
        }
        return getWebElement().getAttribute("title");
    }
}
