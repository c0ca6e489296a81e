/*
 * Models the delete-domain dialog as page elements, with one shared INSTANCE. The root is found by
 * id and the heading must contain "Delete". The dialog has first-level Delete and Cancel buttons
 * plus a separate pair of confirmation buttons.
 */
package com.hp.tpd.test.uipiano.screens.security.domains.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Table;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class DeleteDialog extends BaseDialog {

    public static final DeleteDialog INSTANCE = new DeleteDialog();

    public DeleteDialog() {
        super(By.id("ssmc-domains-delete-dialog"), By.jQuery(".hp-details-header > h1:contains(Delete)"));
    }

    public final Button deleteButton = new Button(By.id("ssmc-domains-delete"), "Delete");
    public final Button cancelButton = new Button(By.id("ssmc-domains-delete-cancel"), "Cancel");
    public final Table table = new Table(By.id("ssmc-domains-delete-table"));
    /**
     * The ids of this button and the next carry a "-confirm-" segment, which keeps them distinct
     * from the first-level Delete and Cancel buttons.
     */
    public final Button yesDeleteButton = new Button(By.id("ssmc-domains-delete-confirm-ok"), "Yes, delete");
    public final Button cancelConfirmationButton = new Button(By.id("ssmc-domains-delete-confirm-cancel"), "Cancel");
    public final Button helpButton = new Button(By.id("STUBBED"), "");
}
