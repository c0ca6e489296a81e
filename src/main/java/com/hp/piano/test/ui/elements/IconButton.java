/*
 * Wraps a located button drawn as an icon. click sends one click through the base element's
 * clickWebElement, or only logs when isStubbed reports true.
 */
package com.hp.piano.test.ui.elements;

import com.hp.tpd.test.helpers.Utility;

import org.openqa.selenium.By;

/**
 * A button drawn as an icon.
 */
public class IconButton extends BaseElement {

    public IconButton(final By locator) {
        super(locator);
    }

    public void click() {
        if (isStubbed()) {
            Utility.log("=== This IconButton's locator is currently stubbed out.  It will not be clicked. ===");
        } else {
            clickWebElement(getWebElement());
        }
    }
}
