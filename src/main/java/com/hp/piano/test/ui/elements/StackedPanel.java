/*
 * Wraps the located stacked panel and adds nothing to the base element.
 */
package com.hp.piano.test.ui.elements;

import org.openqa.selenium.By;

/**
 * A stacked panel: a titled section of a details pane or dialog.
 */
public class StackedPanel extends BaseElement {

    public StackedPanel(final By locator) {
        super(locator);
    }
}
