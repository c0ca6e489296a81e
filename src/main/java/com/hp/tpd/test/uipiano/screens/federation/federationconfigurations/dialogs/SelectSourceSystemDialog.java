/*
 * Page object for choosing a source system: a search box and systems table inside an association
 * selector, Select and Cancel buttons, and three message texts.
 */
package com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.ComboSelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class SelectSourceSystemDialog extends BaseDialog {

    public static final SelectSourceSystemDialog INSTANCE = new SelectSourceSystemDialog();

    public SelectSourceSystemDialog() {
        // Chaining two :contains filters requires the same h1 to contain both Select and Source
        // System, in either order and not necessarily adjacent.
        super(By.id("ssmc-federations-add-systems-dialog"), By.jQuery(".hp-details-header h1:contains(Select):contains(Source System)"));
    }

    public final Text variableContentMessageText = new Text(By.cssSelector(".hp-dialog-variable-contents>p"));
    public final ComboSelectorMenu searchBar = new ComboSelectorMenu( By.cssSelector(".hp-association-selector .hp-filters .hp-search"));
    public final Table systemsTable = new Table( By.cssSelector("#ssmc-federations-add-systems-association-selector .dataTables_wrapper"));
    /**
     * Located by the data-localize key core.details.add, not by its visible Select label, and
     * scoped to the dialog id.
     */
    public final Button selectButton = new Button( By.cssSelector("#ssmc-federations-add-systems-dialog  input[data-localize='core.details.add']"), "Select");
    public final Button cancelButton = new Button(By.cssSelector("#ssmc-federations-add-systems-dialog .hp-button.hp-cancel"), "Cancel");
    /**
     * Unscoped, so it can match a results message outside this dialog.
     */
    public final Text resultMessageText = new Text(By.cssSelector(".hp-results-message"));
    public final Text warningMessageText = new Text(By.cssSelector("#ssmc-federations-add-systems-dialog .hp-details>p"));

}
