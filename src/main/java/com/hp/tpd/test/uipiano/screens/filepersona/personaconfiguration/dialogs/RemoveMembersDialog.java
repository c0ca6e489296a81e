/*
 * Page object for the dialog that removes members, with a help button, filter box, selectable
 * table, selection count message and Remove and Cancel buttons. It shares its container id with
 * RemoveAdditionalGroupDialog and every element locator with both other remove dialogs, so the
 * header words are what separate them.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.personaconfiguration.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class RemoveMembersDialog extends BaseDialog {
    public static final RemoveMembersDialog INSTANCE = new RemoveMembersDialog();

    public RemoveMembersDialog() {
        // Matches when the h1 under hp-association-edit contains both "Remove" and "Members".
        super(By.id("hp-association-edit"), By.jQuery("#hp-association-edit header h1:contains(Remove):contains(Members)"));
    }

    // fixed elements
    public final Button helpButton = new Button(By.jQuery(".hp-dialog-container .hp-help-current"), ""); // No help text

    public final TextField existingLocalGroupFilterBar = new TextField(By.cssSelector(".hp-search"));
    public final Table existingLocalGroupTable = new Table(
            By.cssSelector(".dataTables_wrapper .dataTables_scroll .dataTables_scrollBody .hp-selectable.hp-association-selector-table.dataTable"));
    /**
     * Selected by class only, so it reads the selections message wherever that class appears.
     */
    public final Text selectedCountText = new Text(By.className("hp-selections-message"));
    public final Button removeButton = new Button(By.id("ssmc-file-services-select-ok"), "Remove");
    public final Button cancelButton = new Button(By.id("ssmc-file-services-select-cancel-btn"), "Cancel");
}
