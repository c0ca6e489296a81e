/*
 * Reads an icon's state as the raw class attribute of the located element, or returns the
 * placeholder "VALUE" when the locator is stubbed.
 */
package com.hp.piano.test.ui.elements;

import com.hp.tpd.test.helpers.Utility;

import org.openqa.selenium.By;

/**
 * A status icon; its value is the CSS class that draws it.
 */
public class Icon extends BaseElement {

    public Icon(final By locator) {
        super(locator);
    }

    /**
     * Returns the icon's class attribute (e.g. "hp-status hp-status-ok"); "VALUE" when stubbed.
     */
    public String getIconValue() {
        if (isStubbed()) {
            Utility.log("=== This Icon's locator is currently stubbed out. Returning value 'VALUE' ===");
            return "VALUE";
        }
        // The attribute is returned exactly as read, untrimmed and with every class name in it.
        return getWebElement().getAttribute("class");
    }
}
