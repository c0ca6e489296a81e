/*
 * Gives the real time report's object table its own type; it adds nothing to Table's behaviour.
 */
package com.hp.piano.test.ui.elements.systemreporter;

import com.hp.piano.test.ui.elements.Table;

import org.openqa.selenium.By;

/**
 * The table of objects picked for a real time report.
 */
public class RealTimeObjectsTable extends Table {

    public RealTimeObjectsTable(final By locator) {
        super(locator);
    }
}
