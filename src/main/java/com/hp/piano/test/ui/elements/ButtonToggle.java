/*
 * Reads and flips the on/off state of a toggle. isToggleOn tries several signals in a fixed order
 * and returns at the first that applies: the element as a native input, then an inner check box,
 * then state classes, then the label it shows. click redirects to the matching label element when
 * the control is hidden. toggle reads the state, clicks, and polls until the reading changes.
 */
package com.hp.piano.test.ui.elements;

import com.hp.tpd.test.helpers.Utility;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

/**
 * An on/off toggle button. Its expected label is the on label followed by the off label as one
 * string (e.g. "EnabledDisabled"), or empty.
 */
public class ButtonToggle extends Button {

    public ButtonToggle(final By locator) {
        // With no labels, the label test in isToggleOn never succeeds, so only inputs and classes
        // decide the state.
        this(locator, "");
    }

    public ButtonToggle(final By locator, final String labels) {
        super(locator, labels);
    }

    /**
     * Tells whether the toggle is on: its check box input is checked, it carries the hp-on,
     * hp-checked or hp-selected class, or it shows the on label. False when stubbed.
     */
    public boolean isToggleOn() {
        if (isStubbed()) {
            Utility.log("=== This ButtonToggle's locator is currently stubbed out. Returning value 'false' ===");
            return false;
        }
        WebElement element = getWebElement();
        // When the locator points at the input itself, its checked state is the whole answer.
        if ("input".equalsIgnoreCase(element.getTagName())) {
            return element.isSelected();
        }
        List<WebElement> inputs = element.findElements(By.cssSelector("input[type='checkbox']"));
        if (!inputs.isEmpty()) {
            return inputs.get(0).isSelected();
        }
        // Reached only for toggles without a check box; the class list is read once and tested for
        // all three names.
        List<String> classes = ElementUtil.getCSSClasses(element);
        if (classes.contains("hp-on") || classes.contains("hp-checked") || classes.contains("hp-selected")) {
            return true;
        }
        // the labels start with the on label, so a toggle showing that label is on
        String text = element.getText().trim();
        String labels = getExpectedLabel();
        // With labels "EnabledDisabled", shown text "Enabled" reads as on and "Disabled" as off.
        // Empty text is always off.
        return labels != null && !text.isEmpty() && labels.startsWith(text);
    }

    /**
     * Clicks the toggle; a hidden check box is clicked through its label.
     */
    @Override
    public void click() {
        if (isStubbed()) {
            Utility.log("=== This ButtonToggle's locator is currently stubbed out.  It will not be clicked. ===");
        } else {
            WebElement element = getWebElement();
            if (!element.isDisplayed()) {
                // The label is matched by the element's id anywhere in the page; with no matching
                // label, the hidden element itself is clicked.
                List<WebElement> labelsFor = Globals.browser.findElements(By.cssSelector("label[for='" + element.getAttribute("id") + "']"));
                if (!labelsFor.isEmpty()) {
                    element = labelsFor.get(0);
                }
            }
            clickWebElement(element);
        }
    }

    /**
     * Clicks the toggle and waits up to 5 seconds for its state to change.
     */
    public void toggle() {
        if (isStubbed()) {
            Utility.log("=== This ButtonToggle's locator is currently stubbed out.  It will not be toggled. ===");
            return;
        }
        // Read before the click so the loop can tell when the page has applied the change.
        boolean before = isToggleOn();
        click();
        // Checks up to ten times, 500 ms apart, so about 5 seconds. It returns quietly even if the
        // state never changes, so a caller that needs the new state must check it afterwards.
        for (int i = 0; i < 10 && isToggleOn() == before; i++) {
            Utility.sleep(500, TimeUnit.MILLISECONDS);
        }
    }
}
