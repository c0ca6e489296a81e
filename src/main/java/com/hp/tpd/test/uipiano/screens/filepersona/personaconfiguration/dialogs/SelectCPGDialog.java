/*
 * Page object for the CPG selection dialog: Select and Cancel buttons by id, plus a filter bar and
 * a table inside the association selector wrapper.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.personaconfiguration.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.ComboSelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class SelectCPGDialog extends BaseDialog {
    public static final SelectCPGDialog INSTANCE = new SelectCPGDialog();

    public SelectCPGDialog() {
        // The container is the shared hp-association-edit id, but the header is matched in any
        // details header, not only inside that container.
        super(By.id("hp-association-edit"), By.jQuery(".hp-details-header h1:contains(Select):contains(CPG)"));
    }

    // fixed elements
    public final Button selectButton = new Button(By.id("ssmc-file-mtrees-storage-select-ok"), "Select");
    public final Button cancelButton = new Button(By.id("ssmc-file-mtrees-storage-select-cancel-btn"), "Cancel");

    /**
     * The filter bar is a ComboSelectorMenu, not a TextField as in the remove dialogs, though it
     * targets the same .hp-search class, here scoped to the selector wrapper.
     */
    public final ComboSelectorMenu filterBar = new ComboSelectorMenu(
            By.cssSelector("#hp-association-selector-wrapper .hp-filters .hp-search"));
    /**
     * Rooted at the DataTables wrapper inside the selector wrapper, one level above the table
     * element.
     */
    public final Table table = new Table(By.cssSelector("#hp-association-selector-wrapper .dataTables_wrapper"));

}
