/*
 * Drives one slider of a time picker by keyboard and can log the time the page then shows. The
 * name passed in labels the slider in getName and in logs; the optional time locator, when not
 * null, is read after each move.
 */
package com.hp.piano.test.ui.elements;

import com.hp.tpd.test.helpers.Utility;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;

/**
 * A jQuery UI slider that sets one part of a time (e.g. the hour), optionally with the element
 * that shows the time it sets.
 */
public class TimeSlider extends BaseElement {

    private final String name;
    private final By timeLocator;

    public TimeSlider(final By locator, final String name) {
        this(locator, name, null);
    }

    public TimeSlider(final By locator, final String name, final By timeLocator) {
        super(locator);
        this.name = name;
        this.timeLocator = timeLocator;
    }

    @Override
    public String getName() {
        // For a name of "Hour" this gives "Hour TimeSlider".
        return name + " " + getClass().getSimpleName();
    }

    /**
     * Moves the slider's handle to the value with the keyboard: Home sets the lowest value, then
     * each right arrow adds one step.
     */
    public void slideTo(final int value) {
        if (isStubbed()) {
            Utility.log("TimeSlider::slideTo === The " + getName() + " locator is currently stubbed out. ===");
            return;
        }
        // Keys are sent to the handle found inside the slider element rather than to the element
        // itself.
        WebElement handle = getWebElement().findElement(By.className("ui-slider-handle"));
        handle.sendKeys(Keys.HOME);
        // value counts steps from the lowest value: 3 gives Home then three right arrows, while 0
        // or a negative value leaves the handle at the lowest.
        for (int i = 0; i < value; i++) {
            handle.sendKeys(Keys.ARROW_RIGHT);
        }
        if (timeLocator != null) {
            // The time element is looked up on the whole page through Globals.browser, not inside
            // the slider.
            Utility.log(getName() + " set to " + value + "; the time shown is " + Globals.browser.findElement(timeLocator).getText());
        }
    }
}
