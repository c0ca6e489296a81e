/*
 * Wraps the located master grid and adds nothing to the base element.
 */
package com.hp.piano.test.ui.elements;

import org.openqa.selenium.By;

/**
 * The master grid of a master-details view.
 */
public class MasterGrid extends BaseElement {

    public MasterGrid(final By locator) {
        super(locator);
    }
}
