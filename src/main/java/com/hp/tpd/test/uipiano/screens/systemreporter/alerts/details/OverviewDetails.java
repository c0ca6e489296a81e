/*
 * Locates the parts of an alert's overview detail view. The three field sets share one container
 * id and differ only in their second argument (General, Metrics, Objects), while the
 * selected-metric table has a locator of its own.
 */
package com.hp.tpd.test.uipiano.screens.systemreporter.alerts.details;

import com.hp.piano.test.ui.elements.FieldSet;
import com.hp.piano.test.ui.elements.Table;

import org.openqa.selenium.By;

public enum OverviewDetails {
    INSTANCE;

    public final FieldSet generalFieldSet = new FieldSet(By.id("ssmc-sr-alerts-show-overview"), "General");

    public final FieldSet metricFieldSet = new FieldSet(By.id("ssmc-sr-alerts-show-overview"), "Metrics");

    public final Table selectedMetricTable = new Table(By.id("ssmc-sr-alerts-metric-table_wrapper"));

    public final FieldSet objectsFieldSet = new FieldSet(By.id("ssmc-sr-alerts-show-overview"), "Objects");

}
