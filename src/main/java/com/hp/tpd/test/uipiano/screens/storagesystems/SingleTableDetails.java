/*
 * Pairs a title text with a table for a details view holding one table; the first locator finds
 * the title element itself, not a pane.
 */
package com.hp.tpd.test.uipiano.screens.storagesystems;

import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;

import org.openqa.selenium.By;

public class SingleTableDetails {
    public final Text titleText;
    public final Table table;

    public SingleTableDetails(By detailsPaneLocator, By tableLocator) {
        titleText = new Text(detailsPaneLocator);
        table = new Table(tableLocator);
    }
}
