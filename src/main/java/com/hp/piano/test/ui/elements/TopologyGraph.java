/*
 * Locates a topology graph by its locator; all behaviour comes from BaseElement, with nothing
 * added.
 */
package com.hp.piano.test.ui.elements;

import org.openqa.selenium.By;

/**
 * A topology graph of systems and their links.
 */
public class TopologyGraph extends BaseElement {

    public TopologyGraph(final By locator) {
        super(locator);
    }
}
