/*
 * Declares the locators for the dialog that picks a file store for a file share. Two radio buttons
 * switch between an existing file store, chosen from a filterable table, and a new one named in a
 * text field. Select or Cancel closes the dialog.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.fileshares.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.ComboSelectorMenu;
import com.hp.piano.test.ui.elements.RadioButton;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class SelectFileStoreDialog extends BaseDialog {

    /********************************************************
     * SINGLETON
     ********************************************************/
    /**
     * Singleton instance.
     */
    public final static SelectFileStoreDialog INSTANCE = new SelectFileStoreDialog();

    public SelectFileStoreDialog() {
        // This container id is the same one the virtual file server picker uses. Only the header
        // text, which needs both "Select" and "File Store", tells the two dialogs apart.
        super(By.id("hp-association-edit"), By.jQuery(".hp-details-header h1:contains(Select):contains(File Store)"));
    }

    /********************************************************
     * FIELDS
     ********************************************************/
    public final Button selectButton = new Button(By.id("ssmc-file-shares-stree-select-ok"), "Select");
    public final Button cancelButton = new Button(By.id("ssmc-file-shares-stree-select-cancel-btn"), "Cancel");
    /**
     * Each RadioButton gets the input's id plus a locator for its label, found by the label's for
     * attribute.
     */
    public final RadioButton existingFileStoreRadioButton = new RadioButton(By.id("ssmc-file-shares-stree-select-existing-choice"), By.cssSelector("label[for='ssmc-file-shares-stree-select-existing-choice']"));
    /**
     * The filter bar and table are scoped under #hp-association-selector-wrapper, with the same
     * selectors the virtual file server dialog uses.
     */
    public final ComboSelectorMenu filterBar = new ComboSelectorMenu(By.cssSelector("#hp-association-selector-wrapper .hp-filters .hp-search"));
    public final Table table = new Table(By.cssSelector("#hp-association-selector-wrapper .dataTables_wrapper"));
    /**
     * The new-file-store choice pairs with nameLabel and nameTextField below, which hold the name
     * for the store to be created.
     */
    public final RadioButton newFileStoreRadioButton = new RadioButton(By.id("ssmc-file-shares-stree-select-new-choice"), By.cssSelector("label[for='ssmc-file-shares-stree-select-new-choice']"));
    public final Text nameLabel = new Text(By.cssSelector("label[for='ssmc-file-shares-stree-select-new-name']"));
    public final TextField nameTextField = new TextField(By.id("ssmc-file-shares-stree-select-new-name"));

}
