/*
 * Wraps the located section header and adds nothing to the base element.
 */
package com.hp.piano.test.ui.elements;

import org.openqa.selenium.By;

/**
 * A collapsible section header.
 */
public class Collapser extends BaseElement {

    public Collapser(final By locator) {
        super(locator);
    }
}
