/*
 * Models the confirmation modal for deleting an alert, with a help icon, a warning message and
 * confirm and cancel buttons. It shares its root locator with the wide add dialogs, and only the
 * heading text filter tells it apart.
 */
package com.hp.tpd.test.uipiano.screens.systemreporter.alerts.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class DeleteDialog extends BaseDialog {
    public static final DeleteDialog INSTANCE = new DeleteDialog();

    public DeleteDialog() {
        // The heading must be a direct child of the dialog header and contain Delete, which
        // separates this dialog from the add dialogs that use the same container.
        super(By.cssSelector(".hp-dialog-container.hp-wide.hp-active"), By.jQuery(".hp-dialog > header > h1:contains(Delete)"));
    }

    /**
     * The help icon has no text, so an empty label is passed.
     */
    public final Button helpButton = new Button(By.jQuery(".hp-help-current .hp-icon"), "");

    public final Text deleteMessage = new Text(By.id("ssmc-delete-warning"));

    public final Button deleteButton = new Button(By.cssSelector("footer .hp-controls #ssmc-delete-dialog-yes"), "Yes, delete");

    /**
     * Matched by class alone, so the first .hp-cancel anywhere on the page is used, not one scoped
     * to this dialog.
     */
    public final Button cancelButton = new Button(By.cssSelector(".hp-cancel"), "Cancel");
}
