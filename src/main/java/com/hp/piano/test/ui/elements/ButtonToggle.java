package com.hp.piano.test.ui.elements;

import com.hp.tpd.test.helpers.Utility;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

/**
 * An on/off toggle. The optional labels are the on label followed by the off label as one string
 * (e.g. "EnabledDisabled").
 */
public class ButtonToggle extends BaseElement {

    private final String labels;

    public ButtonToggle(final By locator) {
        this(locator, null);
    }

    public ButtonToggle(final By locator, final String labels) {
        super(locator);
        this.labels = labels;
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
        if ("input".equalsIgnoreCase(element.getTagName())) {
            return element.isSelected();
        }
        List<WebElement> inputs = element.findElements(By.cssSelector("input[type='checkbox']"));
        if (!inputs.isEmpty()) {
            return inputs.get(0).isSelected();
        }
        List<String> classes = ElementUtil.getCSSClasses(element);
        if (classes.contains("hp-on") || classes.contains("hp-checked") || classes.contains("hp-selected")) {
            return true;
        }
        // the labels start with the on label, so a toggle showing that label is on
        String text = element.getText().trim();
        return labels != null && !text.isEmpty() && labels.startsWith(text);
    }

    public void click() {
        if (isStubbed()) {
            Utility.log("=== This ButtonToggle's locator is currently stubbed out.  It will not be clicked. ===");
        } else {
            WebElement element = getWebElement();
            if (!element.isDisplayed()) {
                // a hidden check box: click the label or widget drawn for it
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
        boolean before = isToggleOn();
        click();
        for (int i = 0; i < 10 && isToggleOn() == before; i++) {
            Utility.sleep(500, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Returns the label shown on the toggle; "VALUE" when stubbed.
     */
    public String getText() {
        if (isStubbed()) {
            Utility.log("=== This ButtonToggle's locator is currently stubbed out. Returning value 'VALUE' ===");
            return "VALUE";
        }
        return getWebElement().getText().trim();
    }
}
