/*
 * Wraps a located page element whose text a test reads, clicks or waits for. Every action first
 * checks isStubbed(); a stubbed element only logs and gives a fixed answer, so tests still run
 * against locators not yet on the page. getText is the single read path and verifyElememtText
 * polls it, so the stub value and the value-attribute fallback both apply while waiting.
 */
package com.hp.piano.test.ui.elements;

import com.hp.tpd.test.helpers.Utility;

import java.util.concurrent.TimeUnit;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

/**
 * Read-only text on the page.
 */
public class Text extends BaseElement {

    public Text(final By locator) {
        super(locator);
    }

    /**
     * Returns the trimmed visible text, or the value attribute when there is no text; "VALUE" when
     * stubbed.
     */
    public String getText() {
        String returnValue;
        if (isStubbed()) {
            returnValue = "VALUE";
            Utility.log("=== This Text's locator is currently stubbed out. Returning value '" + returnValue + "' ===");
        } else {
            WebElement element = getWebElement();
            // Trimming here means text made only of whitespace counts as empty and falls through
            // to the value attribute.
            returnValue = element.getText().trim();
            if (returnValue.isEmpty()) {
                String value = element.getAttribute("value");
                if (value != null) {
                    // The attribute is returned as is, without trimming; when it is null the empty
                    // string stays the result.
                    returnValue = value;
                }
            }
        }
        return returnValue;
    }

    public void click() {
        if (isStubbed()) {
            Utility.log("=== This Text's locator is currently stubbed out.  The Text will not be clicked. ===");
        } else {
            clickWebElement(getWebElement());
        }
    }

    /**
     * Polls the text about once a second for up to timeOutSeconds until it holds expectedText.
     */
    public boolean verifyElememtText(final int timeOutSeconds, final String expectedText) {
        // nanoTime is used for the deadline because it is not moved by changes to the wall clock.
        final long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(timeOutSeconds);
        while (true) {
            String text = null;
            // A lookup or read that throws counts as the text not being there yet; text then stays
            // null and is logged as null if time runs out.
            try {
                text = getText();
            } catch (RuntimeException e) {
                // not there yet
            }
            // A substring match: "5 items" is found in "Showing 5 items", and an empty
            // expectedText matches any text read.
            if (text != null && text.contains(expectedText)) {
                Utility.log("Text '" + expectedText + "' found.");
                return true;
            }
            // The deadline is checked only after an attempt, so a timeout of 0 still reads once;
            // with 3 seconds, reads happen at about 0, 1, 2 and 3 seconds, plus the time each read
            // takes.
            if (System.nanoTime() >= deadline) {
                Utility.log("Text '" + expectedText + "' not found; the text is '" + text + "'.");
                return false;
            }
            Utility.sleep(1, TimeUnit.SECONDS);
        }
    }
}
