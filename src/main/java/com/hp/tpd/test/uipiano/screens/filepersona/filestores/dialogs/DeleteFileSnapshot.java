/*
 * Maps the delete file snapshot dialog to locators: a message, Cancel and Delete buttons, a
 * subtitle, a search box and a snapshot table. A confirmation step follows with an agreement
 * checkbox and a Yes, delete button. Tests reach it through the shared INSTANCE.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.filestores.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.ComboSelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class DeleteFileSnapshot extends BaseDialog {

    public static final DeleteFileSnapshot INSTANCE = new DeleteFileSnapshot();

    public DeleteFileSnapshot() {
        // The root is found by class, not id, and the edit dialogs here use the same class, so the
        // header text filter is what tells this dialog apart.
        super(By.className("hp-details-edit-section"), By.jQuery(".hp-details-header h1:contains(Delete File Snapshot)"));
    }

    // Delete File Snapshot
    public final Text messageText = new Text(By.id("ssmc-quaratined-dialog-adminstore-message"));
    public final Button cancelButton = new Button(By.id("ssmc-file-strees-manageSnaps-cancel-button"), "Cancel");
    public final Button deleteButton = new Button(By.id("ssmc-file-strees-manageSnaps-deleteall"), "Delete");

    public final Text subTitleText = new Text(By.jQuery("label[data-localize='file.strees.manageSnaps.panel']"));
    /**
     * The search box is the input whose aria-controls attribute names the snapshot table id, which
     * ties it to that table.
     */
    public final ComboSelectorMenu searchBox = new ComboSelectorMenu(By.cssSelector("input[aria-controls='ssmc-file-strees-manageSnaps-table']"));
    public final Table table = new Table(By.id("ssmc-file-strees-manageSnaps-table_wrapper"));

    // Comfirm Delete
    public final CheckBox agreementCheckBox = new CheckBox(By.id("ssmc-file-strees-delete-snap-agreement"));
    public final Button yesDeleteButton = new Button(By.id("ssmc-file-strees-delete-snap-confirm-ok"), "Yes, delete");

}
