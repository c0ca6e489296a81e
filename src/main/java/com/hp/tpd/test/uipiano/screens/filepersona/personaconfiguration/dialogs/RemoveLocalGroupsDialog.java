/*
 * Page object for the dialog that removes local groups, with a filter box, selectable table,
 * selection message and Remove and Cancel buttons. Its element locators match the other remove
 * dialogs. It differs in its container, the hp-details-edit-section id, in its header, and in
 * having a help button.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.personaconfiguration.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class RemoveLocalGroupsDialog extends BaseDialog {
    public static final RemoveLocalGroupsDialog INSTANCE = new RemoveLocalGroupsDialog();

    public RemoveLocalGroupsDialog() {
        // Looks the container up by id here, while EditProtocolSettingsDialog uses the same name
        // as a class.
        super(By.id("hp-details-edit-section"), By.jQuery("#hp-details-edit-section header h1:contains(Remove):contains(Local Groups)"));
    }

    // fixed elements
    public final Button helpButton = new Button(By.jQuery(".hp-dialog-container .hp-help-current"), ""); // No help text

    public final TextField existingLocalGroupFilterBar = new TextField(By.cssSelector(".hp-search"));
    /**
     * The chained classes pick the table marked selectable and association-selector inside the
     * DataTables scroll body.
     */
    public final Table existingLocalGroupTable = new Table(
            By.cssSelector(".dataTables_wrapper .dataTables_scroll .dataTables_scrollBody .hp-selectable.hp-association-selector-table.dataTable"));
    public final Text selectedCountText = new Text(By.className("hp-selections-message"));
    public final Button removeButton = new Button(By.id("ssmc-file-services-select-ok"), "Remove");
    public final Button cancelButton = new Button(By.id("ssmc-file-services-select-cancel-btn"), "Cancel");

}
