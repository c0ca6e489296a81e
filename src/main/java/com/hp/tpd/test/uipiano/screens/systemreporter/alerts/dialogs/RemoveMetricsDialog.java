/*
 * Page object for the metric removal dialog held by EditDialog's metric section: a search bar, a
 * results header, a table and three buttons, each wrapping a CSS locator.
 */
package com.hp.tpd.test.uipiano.screens.systemreporter.alerts.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.ComboSelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class RemoveMetricsDialog extends BaseDialog {

    public RemoveMetricsDialog() {
        // Root and header match whichever .hp-dialog-container carries both hp-wide and hp-active,
        // the same locators SelectTemplateDialog uses.
        super(By.cssSelector(".hp-dialog-container.hp-wide.hp-active"), By.jQuery(".hp-dialog-container.hp-wide.hp-active h1"));
    }

    public static final RemoveMetricsDialog INSTANCE = new RemoveMetricsDialog();

    /* Elements */
    public final ComboSelectorMenu searchBar = new ComboSelectorMenu(By.cssSelector(".hp-dialog-container.hp-wide.hp-active .hp-filters .hp-search"));
    /**
     * Unlike searchBar and table, this text and the buttons below are not scoped to the active
     * dialog container.
     */
    public final Text rowsSelectedText = new Text(By.cssSelector(".hp-results-header"));
    public final Table table = new Table(By.cssSelector(".hp-dialog-container.hp-wide.hp-active .dataTables_wrapper"));
    public final Button addButton = new Button(By.cssSelector(".hp-controls .hp-add"), "Add");
    public final Button addMoreButton = new Button(By.cssSelector(".hp-controls .hp-add-again"), "Add +");
    public final Button cancelButton = new Button(By.cssSelector(".hp-controls .hp-cancel"), "Cancel");

}
