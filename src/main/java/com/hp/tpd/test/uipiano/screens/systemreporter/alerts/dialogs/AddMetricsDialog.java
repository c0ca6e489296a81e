/*
 * Models the wide modal used to pick metrics for an alert: a search combo, a count of selected
 * rows, a metric table, and add, add-again and cancel buttons. Only the search bar and table
 * locators are scoped under the active wide dialog container; the count text and buttons match
 * anywhere on the page.
 */
package com.hp.tpd.test.uipiano.screens.systemreporter.alerts.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.ComboSelectorMenu;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.systemreporter.MetricSelectionTable;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class AddMetricsDialog extends BaseDialog {
    public static final AddMetricsDialog INSTANCE = new AddMetricsDialog();

    /**
     * The constructor is public, so more instances than INSTANCE can be built; all of them use the
     * same root and heading locators.
     */
    public AddMetricsDialog() {
        // By here is the test framework's class, not Selenium's, and it supplies the jQuery
        // locator used for the dialog heading.
        super(By.cssSelector(".hp-dialog-container.hp-wide.hp-active"), By.jQuery(".hp-dialog-container.hp-wide.hp-active h1"));
    }

    public final ComboSelectorMenu searchBar = new ComboSelectorMenu(
            By.cssSelector(".hp-dialog-container.hp-wide.hp-active .hp-filters .hp-search"));

    public final Text rowsSelectedText = new Text(By.cssSelector(".hp-results-header"));

    /**
     * A MetricSelectionTable is used here, whereas the object and rule dialogs use a plain Table
     * for the same wrapper selector.
     */
    public final MetricSelectionTable table = new MetricSelectionTable(
            By.cssSelector(".hp-dialog-container.hp-wide.hp-active .dataTables_wrapper"));

    public final Button addButton = new Button(By.cssSelector(".hp-controls .hp-add"), "Add");

    public final Button addMoreButton = new Button(By.cssSelector(".hp-controls .hp-add-again"), "Add +");

    public final Button cancelButton = new Button(By.cssSelector(".hp-controls .hp-cancel"), "Cancel");
}
