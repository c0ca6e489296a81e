/*
 * Declares the locators for the dialog that picks a virtual file server. The dialog is a
 * filterable table with Select and Cancel buttons. It shares its container id and wrapper
 * selectors with the file store picker and is told apart only by its header text.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.fileshares.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.ComboSelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class SelectVirtualFileServerDialog extends BaseDialog {

    /********************************************************
     * SINGLETON
     ********************************************************/
    /**
     * Singleton instance.
     */
    public final static SelectVirtualFileServerDialog INSTANCE = new SelectVirtualFileServerDialog();

    public SelectVirtualFileServerDialog() {
        // The header must contain both "Select" and "Virtual File Server". That keeps this dialog
        // from matching the file store picker, which uses the same hp-association-edit container.
        super(By.id("hp-association-edit"), By.jQuery(".hp-details-header h1:contains(Select):contains(Virtual File Server)"));
    }

    /********************************************************
     * FIELDS
     ********************************************************/
    public final Button selectButton = new Button(By.id("ssmc-file-shares-mtrees-select-ok"), "Select");
    public final Button cancelButton = new Button(By.id("ssmc-file-shares-mtree-select-cancel-btn"), "Cancel");
    /**
     * The filter bar and table selectors are the same as in SelectFileStoreDialog, so they match
     * whichever picker is open inside the association wrapper.
     */
    public final ComboSelectorMenu filterBar = new ComboSelectorMenu(By.cssSelector("#hp-association-selector-wrapper .hp-filters .hp-search"));
    public final Table table = new Table(By.cssSelector("#hp-association-selector-wrapper .dataTables_wrapper"));

}
