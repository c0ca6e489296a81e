/*
 * Models the confirmation for exporting quarantined files: a message, a "Yes, export" button and a
 * Cancel button.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.virtualfileservers.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class ExportQuarantinedFilesDialog extends BaseDialog
{
    public static final ExportQuarantinedFilesDialog INSTANCE = new ExportQuarantinedFilesDialog();

    public ExportQuarantinedFilesDialog()
    {
        super(By.cssSelector(".hp-dialog-container > .hp-dialog"),
                By.jQuery(".hp-dialog header h1:contains(Export):contains(Quarantined Files)"));
    }

    public final Text messageText = new Text(By.id("ssmc-delete-error-message"));
    public final Button exportButton = new Button(By.id("ssmc-delete-dialog-yes"), "Yes, export");
    /**
     * An attribute selector compares the whole class value, so this matches only a button whose
     * class is exactly "hp-cancel" and not one with further classes.
     */
    public final Button cancelButton = new Button(By.cssSelector("button[class='hp-cancel']"), "Cancel");
}
