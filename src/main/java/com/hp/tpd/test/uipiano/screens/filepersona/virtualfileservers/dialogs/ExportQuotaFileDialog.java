/*
 * Models the dialog that exports quotas to a file. It shows the system, the virtual file server
 * and the destination file as read-only text, next to a notification message and OK, Cancel and
 * Export buttons. It uses the same element ids as ImportQuotaFileDialog, so only the header
 * locator tells the two apart.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.virtualfileservers.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class ExportQuotaFileDialog extends BaseDialog
{
    public static final ExportQuotaFileDialog INSTANCE = new ExportQuotaFileDialog();

    public ExportQuotaFileDialog()
    {
        // Both substrings must appear in one h1, so "Export Quotas to a file" matches and an
        // import title does not.
        super(By.cssSelector(".hp-dialog-container > .hp-dialog"),
                By.jQuery(".hp-details-header h1:contains(Export):contains(Quotas to a file)"));
    }

    public final Button okButton = new Button(By.id("ssmc-file-mtrees-importExportQuotas-ok-button"), "OK");
    public final Button cancelButton = new Button(By.id("ssmc-file-mtrees-importExportQuotas-cancel-button"), "Cancel");
    /**
     * Uses the same id as okButton, so both fields locate one element; only the second constructor
     * argument differs.
     */
    public final Button exportButton = new Button(By.id("ssmc-file-mtrees-importExportQuotas-ok-button"), "Export");

    public final Text notificationMessageText = new Text(By.id("ssmc-file-mtrees-importExportQuotas-notifyMsg"));

    public final Text systemLabel = new Text(By.cssSelector("label[for='ssmc-file-mtrees-importExportQuotas-system']"));
    public final Text systemText = new Text(By.id("ssmc-file-mtrees-importExportQuotas-system"));
    public final Text virtualFileServerLabel = new Text(By.cssSelector("label[for='ssmc-file-mtrees-importExportQuotas-vfs']"));
    public final Text virtualFileServerText = new Text(By.id("ssmc-file-mtrees-importExportQuotas-vfs"));
    /**
     * Unlike the other labels here, this one is found by its own id rather than through a for
     * attribute.
     */
    public final Text destinationFileLabel = new Text(By.id("ssmc-file-mtrees-importExportQuotas-fileLabel"));
    public final Text destinationFileText = new Text(By.id("ssmc-file-mtrees-importExportQuotas-file"));
}
