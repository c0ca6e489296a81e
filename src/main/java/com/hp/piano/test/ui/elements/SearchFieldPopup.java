/*
 * Types into a search control and checks for its popup of matches. getInput finds the text field
 * each time it is needed: the control itself, an input inside it, or whatever gets focus after the
 * control is clicked. setText, clearText and pressEnter all go through getInput. search combines
 * setText with either pressing Enter or checking that the menu of matches exists.
 */
package com.hp.piano.test.ui.elements;

import com.hp.tpd.test.helpers.Utility;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;

/**
 * A search field (its control) that opens a popup menu of matches (its menu).
 */
public class SearchFieldPopup extends BaseElement {

    /**
     * Locates the popup of matches; search wraps it in a new BaseElement each time it checks for
     * it.
     */
    private final By menuLocator;

    public SearchFieldPopup(final By controlLocator, final By menuLocator) {
        super(controlLocator);
        this.menuLocator = menuLocator;
    }

    /** The text input: the control itself, or the input inside it. */
    private WebElement getInput() {
        WebElement control = getWebElement();
        String tag = control.getTagName();
        // An input or textarea control is typed into directly.
        if ("input".equalsIgnoreCase(tag) || "textarea".equalsIgnoreCase(tag)) {
            return control;
        }
        // findElements is tried first, so a control with no input falls through to the click below
        // instead of throwing; when there is one, the first descendant input is used.
        if (!control.findElements(By.tagName("input")).isEmpty()) {
            return control.findElement(By.tagName("input"));
        }
        // the control only opens the field; click it and type into the input that gets focus
        clickWebElement(control);
        // In this case every call to getInput clicks the control again before reading the driver's
        // focused element.
        return Globals.browser.getDriver().switchTo().activeElement();
    }

    public void setText(final String text) {
        if (isStubbed()) {
            Utility.log("=== This SearchFieldPopup's locator is currently stubbed out.  '" + text + "' will not be entered. ===");
            return;
        }
        WebElement input = getInput();
        // Clearing first makes the new text replace what was there instead of being appended to
        // it.
        input.clear();
        input.sendKeys(text);
    }

    public void clearText() {
        if (isStubbed()) {
            Utility.log("=== This SearchFieldPopup's locator is currently stubbed out.  The text will not be cleared. ===");
            return;
        }
        getInput().clear();
    }

    public void pressEnter() {
        if (isStubbed()) {
            Utility.log("=== This SearchFieldPopup's locator is currently stubbed out.  Enter will not be pressed. ===");
            return;
        }
        getInput().sendKeys(Keys.ENTER);
    }

    /**
     * Types the text and, when pressEnter is set, presses Enter to run the search; otherwise waits
     * up to the element timeout for the popup menu of matches to show.
     */
    public void search(final String text, final boolean pressEnter) {
        if (isStubbed()) {
            Utility.log("=== This SearchFieldPopup's locator is currently stubbed out.  '" + text + "' will not be searched. ===");
            return;
        }
        // Typing goes through setText, so any earlier text in the field is cleared first.
        setText(text);
        if (pressEnter) {
            pressEnter();
        } else if (!new BaseElement(menuLocator).exists()) {
            Utility.warning("SearchFieldPopup::search -- the menu of matches did not show for '" + text + "'.");
        }
    }
}
