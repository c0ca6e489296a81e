/*
 * Pairs the chart's locator, passed to the base element, with a separate legend locator stored in
 * a field.
 */
package com.hp.piano.test.ui.elements;

import org.openqa.selenium.By;

/**
 * A dashboard chart and its legend.
 */
public class DashboardChart extends BaseElement {

    private final By legendLocator;

    public DashboardChart(final By chartLocator, final By legendLocator) {
        super(chartLocator);
        this.legendLocator = legendLocator;
    }
}
