/*
 * Wraps the located graph link and adds nothing to the base element.
 */
package com.hp.piano.test.ui.elements;

import org.openqa.selenium.By;

/**
 * A link drawn between systems in a graph.
 */
public class GraphLink extends BaseElement {

    public GraphLink(final By locator) {
        super(locator);
    }
}
