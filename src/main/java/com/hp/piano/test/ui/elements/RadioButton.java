/*
 * Wraps a radio input found by the base locator, with an optional label locator used to click it
 * and to read it. select does nothing when the input is already selected. When the input is hidden
 * or disabled and a label locator is set, select clicks the label instead of the input. getText
 * reads the label when there is one, else the input.
 */
package com.hp.piano.test.ui.elements;

import com.hp.tpd.test.helpers.Utility;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

/**
 * A radio button: its input and its label.
 */
public class RadioButton extends BaseElement {

    /**
     * May be null, in which case select always clicks the input and getText reads the input's own
     * text.
     */
    private final By labelLocator;

    public RadioButton(final By inputLocator, final By labelLocator) {
        super(inputLocator);
        this.labelLocator = labelLocator;
    }

    /**
     * Gives callers the input element itself, looked up through the base locator on each call.
     */
    public WebElement getRadioButtonElement() {
        return getWebElement();
    }

    public boolean isSelected() {
        if (isStubbed()) {
            Utility.log("=== This RadioButton's locator is currently stubbed out. Returning value 'false' ===");
            return false;
        }
        return getWebElement().isSelected();
    }

    /**
     * Selects the button, through its label when the input itself cannot be clicked.
     */
    public void select() {
        if (isStubbed()) {
            Utility.log("=== This RadioButton's locator is currently stubbed out.  It will not be selected. ===");
            return;
        }
        WebElement input = getWebElement();
        // An input that is already selected gets no click, so select can be called repeatedly with
        // the same result.
        if (input.isSelected()) {
            return;
        }
        // The label is clicked only when the input is not displayed or not enabled; a shown,
        // enabled input is clicked directly.
        if (labelLocator != null && (!input.isDisplayed() || !input.isEnabled())) {
            // The label is found anywhere in the page through Globals.browser, not inside the
            // input.
            clickWebElement(Globals.browser.findElement(labelLocator));
        } else {
            clickWebElement(input);
        }
    }

    /**
     * Returns the label's text; "VALUE" when stubbed.
     */
    public String getText() {
        if (isStubbed()) {
            Utility.log("=== This RadioButton's locator is currently stubbed out. Returning value 'VALUE' ===");
            return "VALUE";
        }
        // As in select, the label lookup is page-wide rather than scoped to the input.
        WebElement element = labelLocator != null ? Globals.browser.findElement(labelLocator) : getWebElement();
        return element.getText().trim();
    }
}
