/*
 * Page object for the picker that removes additional groups. It exposes a filter box, the
 * selectable table, a selection count message and the Remove and Cancel buttons. Every locator
 * except the container and header also appears in the local-groups and members remove dialogs.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.personaconfiguration.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class RemoveAdditionalGroupDialog extends BaseDialog {
    public static final RemoveAdditionalGroupDialog INSTANCE = new RemoveAdditionalGroupDialog();

    public RemoveAdditionalGroupDialog() {
        // Container and header are both scoped by the hp-association-edit id, the same container
        // RemoveMembersDialog uses, so the header words decide which of the two matched.
        super(By.id("hp-association-edit"), By.jQuery("#hp-association-edit header h1:contains(Remove):contains(Additional Groups)"));
    }

    /**
     * .hp-search has no container id prefix, so it matches by class anywhere on the page.
     */
    public final TextField existingLocalGroupFilterBar = new TextField(By.cssSelector(".hp-search"));
    public final Table existingLocalGroupTable = new Table(
            By.cssSelector(".dataTables_wrapper .dataTables_scroll .dataTables_scrollBody .hp-selectable.hp-association-selector-table.dataTable"));
    public final Text selectedCountText = new Text(By.className("hp-selections-message"));
    public final Button removeButton = new Button(By.id("ssmc-file-services-select-ok"), "Remove");
    public final Button cancelButton = new Button(By.id("ssmc-file-services-select-cancel-btn"), "Cancel");
}
