/*
 * Reads and sets a check box's state. check and uncheck first read isChecked and click only when
 * the state differs, so calling either one twice is harmless. The click goes to the input, or to
 * the label when the input is hidden or disabled and a label locator was given, and it uses
 * BaseElement's click fallback.
 */
package com.hp.piano.test.ui.elements;

import com.hp.tpd.test.helpers.Utility;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

/**
 * A check box: its input, and optionally a separate label that is clicked (pages that hide the
 * input behind a styled label).
 */
public class CheckBox extends BaseElement {

    /**
     * Null when the check box is built with one locator; the input is then always the element
     * clicked and read for text.
     */
    private final By labelLocator;

    public CheckBox(final By locator) {
        this(locator, null);
    }

    public CheckBox(final By inputLocator, final By labelLocator) {
        super(inputLocator);
        this.labelLocator = labelLocator;
    }

    public boolean isChecked() {
        if (isStubbed()) {
            Utility.log("=== This CheckBox's locator is currently stubbed out. Returning value 'false' ===");
            return false;
        }
        WebElement element = getWebElement();
        // The hp-checked class also counts as checked, for styled controls whose input is not
        // selected.
        return element.isSelected() || ElementUtil.hasCSSClass(element, "hp-checked");
    }

    public void check() {
        if (isStubbed()) {
            Utility.log("=== This CheckBox's locator is currently stubbed out.  It will not be checked. ===");
        } else if (!isChecked()) {
            toggle();
        }
    }

    public void uncheck() {
        if (isStubbed()) {
            Utility.log("=== This CheckBox's locator is currently stubbed out.  It will not be unchecked. ===");
        } else if (isChecked()) {
            toggle();
        }
    }

    private void toggle() {
        WebElement target = getWebElement();
        // The label is used only when the input cannot take a click itself because it is hidden or
        // disabled.
        if (labelLocator != null && (!target.isDisplayed() || !target.isEnabled())) {
            // Looked up once through the browser, with no polling and no stubbed check, unlike the
            // input.
            target = Globals.browser.findElement(labelLocator);
        }
        clickWebElement(target);
    }

    /**
     * Returns the attribute of the input; null when stubbed.
     */
    public String getAttribute(final String attributeName) {
        if (isStubbed()) {
            Utility.log("=== This CheckBox's locator is currently stubbed out. Returning null ===");
            return null;
        }
        return getWebElement().getAttribute(attributeName);
    }

    /**
     * Returns the label's text (the input's own text without a label locator); "VALUE" when stubbed.
     */
    public String getText() {
        if (isStubbed()) {
            Utility.log("=== This CheckBox's locator is currently stubbed out. Returning value 'VALUE' ===");
            return "VALUE";
        }
        // The label is found through the browser without polling, so it must already be in the
        // page.
        WebElement element = labelLocator != null ? Globals.browser.findElement(labelLocator) : getWebElement();
        return element.getText().trim();
    }
}
