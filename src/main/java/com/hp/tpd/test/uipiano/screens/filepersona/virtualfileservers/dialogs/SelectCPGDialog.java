/*
 * Models the association dialog for choosing a CPG: a search box, a results table, and Select and
 * Cancel buttons. Its container and button ids are the same ones SelectFPGDialog uses, so the
 * header requiring both "Select" and "CPG" is what distinguishes the two dialogs.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.virtualfileservers.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.ComboSelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class SelectCPGDialog extends BaseDialog {

    final public static SelectCPGDialog INSTANCE = new SelectCPGDialog();

    public SelectCPGDialog() {
        super(By.id("hp-association-edit"), By.jQuery(".hp-details-header h1:contains(Select):contains(CPG)"));
    }

    /**
     * The search box is scoped to the filters area inside the association selector wrapper.
     */
    public final ComboSelectorMenu searchBar = new ComboSelectorMenu(By.cssSelector("#hp-association-selector-wrapper .hp-filters .hp-search"));
    public final Table cpgTable = new Table(By.cssSelector("#hp-association-selector-wrapper .dataTables_wrapper"));
    public final Button selectButton = new Button(By.id("ssmc-file-mtrees-storage-select-ok"), "Select");
    public final Button cancelButton = new Button(By.id("ssmc-file-mtrees-storage-select-cancel-btn"), "Cancel");
}
