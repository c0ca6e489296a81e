/*
 * Models the wide modal for adding attribute rules to an alert. It holds the same search combo,
 * count text, table and add, add-again and cancel buttons as the object dialog, plus a dropdown
 * for choosing the rule attribute. Its root and heading locators match the other add dialogs
 * exactly.
 */
package com.hp.tpd.test.uipiano.screens.systemreporter.alerts.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.ComboSelectorMenu;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class AddRulesDialog extends BaseDialog {
    public static final AddRulesDialog INSTANCE = new AddRulesDialog();

    public AddRulesDialog() {
        super(By.cssSelector(".hp-dialog-container.hp-wide.hp-active"), By.jQuery(".hp-dialog-container.hp-wide.hp-active h1"));
    }

    /**
     * Scoped by the #attributeSelection id rather than by the dialog container used by the search
     * bar and table.
     */
    public final SelectorMenu rulesDropdown = new SelectorMenu(
            By.cssSelector("#attributeSelection .hp-select-form .hp-select"));

    /**
     * A descendant selector from the active wide container, so it matches only the search field
     * inside the dialog shown at that moment.
     */
    public final ComboSelectorMenu searchBar = new ComboSelectorMenu(
            By.cssSelector(".hp-dialog-container.hp-wide.hp-active .hp-filters .hp-search"));

    public final Text rowsSelectedText = new Text(By.cssSelector(".hp-results-header"));

    public final Table table = new Table(
            By.cssSelector(".hp-dialog-container.hp-wide.hp-active .dataTables_wrapper"));

    public final Button addButton = new Button(By.cssSelector(".hp-controls .hp-add"), "Add");

    public final Button addMoreButton = new Button(By.cssSelector(".hp-controls .hp-add-again"), "Add +");

    public final Button cancelButton = new Button(By.cssSelector(".hp-controls .hp-cancel"), "Cancel");

}
