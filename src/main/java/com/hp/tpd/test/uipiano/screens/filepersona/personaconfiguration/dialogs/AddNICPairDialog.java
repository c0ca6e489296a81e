/*
 * Locates the Add NIC Pair dialog's help, Add and Cancel buttons and its table. INSTANCE is one
 * shared copy made when the class loads.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.personaconfiguration.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Table;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class AddNICPairDialog extends BaseDialog {
    public AddNICPairDialog() { super(By.className("hp-dialog-container"), By.jQuery(".hp-details-header h1:contains(Add):contains(NIC Pair)")); }
    public static final AddNICPairDialog INSTANCE = new AddNICPairDialog();

    public final Button helpButton = new Button(By.jQuery(".hp-dialog-container .hp-help-current"), "");

    public final Button addButton = new Button(By.id("ssmc-file-services-add-nic-select-ok"), "Add");

    public final Button cancelButton = new Button(By.id("ssmc-file-services-add-nic-cancel-btn"), "Cancel");

    /**
     * The table is found as the .dataTables_wrapper inside #hp-association-selector-wrapper, not
     * by an id of its own.
     */
    public final Table table = new Table(By.cssSelector("#hp-association-selector-wrapper .dataTables_wrapper"));

}
