/*
 * Locators for the dialog that adds an existing support contact: it is recognised by an active
 * dialog container and a header whose h1 contains Add, and it exposes two contact tables plus Add
 * and Cancel buttons.
 */
package com.hp.tpd.test.uipiano.screens.service.initsp.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Table;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

/**
 * Initialize Service Processor Add Existing Support Contact dialog
 */
public class InitSPAddExistingSupportContactDialog extends BaseDialog {

    public static final InitSPAddExistingSupportContactDialog INSTANCE = new InitSPAddExistingSupportContactDialog();

    public InitSPAddExistingSupportContactDialog() {
        // jQuery :contains matches substrings, so a header such as Add Support Contact also
        // satisfies this header locator.
        super(By.cssSelector(".hp-dialog-container.hp-active"), By.jQuery(".hp-details-header h1:contains(Add)"));
    }

    public final Table existingSupportContactsTable = new Table(By.id("DataTables_Table_0"));
    public final Table existingSupportContactsTable1 = new Table(By.id("DataTables_Table_1"));
    public final Button addButton = new Button(By.id("ssmc-service-add-existing-button"), "Add");
    public final Button cancelButton = new Button(By.id("ssmc-service-add-existing-cancel"), "Cancel");
}
