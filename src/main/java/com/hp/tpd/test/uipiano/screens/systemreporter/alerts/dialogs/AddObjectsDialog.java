/*
 * Models the wide modal for choosing the objects an alert watches, with a search combo, a count of
 * selected rows, a table and add, add-again and cancel buttons. Its root and heading locators are
 * identical to those of the metric and rule dialogs, so which of them is open can't be told from
 * those locators alone.
 */
package com.hp.tpd.test.uipiano.screens.systemreporter.alerts.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.ComboSelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class AddObjectsDialog extends BaseDialog {
    public static final AddObjectsDialog INSTANCE = new AddObjectsDialog();

    /**
     * The heading locator matches any h1 in the active wide dialog, with no text filter that would
     * pin it to this dialog.
     */
    public AddObjectsDialog() {
        super(By.cssSelector(".hp-dialog-container.hp-wide.hp-active"), By.jQuery(".hp-dialog-container.hp-wide.hp-active h1"));
    }

    public final ComboSelectorMenu searchBar = new ComboSelectorMenu(
            By.cssSelector(".hp-dialog-container.hp-wide.hp-active .hp-filters .hp-search"));

    /**
     * Not scoped to the dialog container, so it matches the first .hp-results-header anywhere on
     * the page.
     */
    public final Text rowsSelectedText = new Text(By.cssSelector(".hp-results-header"));

    public final Table table = new Table(
            By.cssSelector(".hp-dialog-container.hp-wide.hp-active .dataTables_wrapper"));

    /**
     * Button labels are passed beside the CSS locators; the locators themselves carry no text.
     */
    public final Button addButton = new Button(By.cssSelector(".hp-controls .hp-add"), "Add");

    public final Button addMoreButton = new Button(By.cssSelector(".hp-controls .hp-add-again"), "Add +");

    public final Button cancelButton = new Button(By.cssSelector(".hp-controls .hp-cancel"), "Cancel");

}
