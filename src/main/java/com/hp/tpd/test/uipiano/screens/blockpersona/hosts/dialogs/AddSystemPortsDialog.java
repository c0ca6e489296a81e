/*
 * Page object for the Add System Ports dialog: a searchable association table with Add, Add + and
 * Cancel buttons. It is found as the active wide dialog container together with a title element
 * containing "Add System Ports", not by the association dialog id the other add dialogs use.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.hosts.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.ComboSelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class AddSystemPortsDialog extends BaseDialog {
    public static final AddSystemPortsDialog INSTANCE = new AddSystemPortsDialog();

    public AddSystemPortsDialog() {
        super(By.cssSelector(".hp-dialog-container.hp-wide.hp-active"), By
                .jQuery(".hp-ellipsised:contains(Add System Ports)"));
    }

    public final ComboSelectorMenu searchBar = new ComboSelectorMenu(By.cssSelector("#hp-association-selector-wrapper .hp-association-selector .hp-filters .hp-search"));

    /**
     * Same table and button locators as the FC and iSCSI add dialogs, including their shared
     * cancel button id.
     */
    public final Table table = new Table(By.cssSelector("#hp-association-selector-wrapper > .dataTables_wrapper"));

    public final Button addButton = new Button(By.jQuery("button[data-localize='core.details.add']"),
                                                       "Add");
    public final Button addPlusButton = new Button(By.jQuery("button[data-localize='core.details.addAgain']"),
                                                           "Add +");
    public final Button cancelButton = new Button(By.id("ssmc-hostsAddPort-add-cancel"),
                                                          "Cancel");

}
