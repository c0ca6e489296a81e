/*
 * Models the dialog that imports quotas from a file. It shows the system, the virtual file server
 * and the source file as read-only text, next to a notification message and OK, Cancel and Import
 * buttons. Its element ids match those in ExportQuotaFileDialog, so the header text is what tells
 * the two dialogs apart.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.virtualfileservers.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class ImportQuotaFileDialog extends BaseDialog
{
    public static final ImportQuotaFileDialog INSTANCE = new ImportQuotaFileDialog();

    public ImportQuotaFileDialog()
    {
        // A single :contains filter, so any h1 under .hp-details-header whose text includes
        // "Import Quota File" matches.
        super(By.cssSelector(".hp-dialog-container > .hp-dialog"),
                By.jQuery(".hp-details-header h1:contains(Import Quota File)"));
    }

    public final Button okButton = new Button(By.id("ssmc-file-mtrees-importExportQuotas-ok-button"), "OK");
    public final Button cancelButton = new Button(By.id("ssmc-file-mtrees-importExportQuotas-cancel-button"), "Cancel");
    /**
     * Uses the same id as okButton, so both fields point at one element; only the second
     * constructor argument differs.
     */
    public final Button importButton = new Button(By.id("ssmc-file-mtrees-importExportQuotas-ok-button"), "Import");

    public final Text notificationMessageText = new Text(By.id("ssmc-file-mtrees-importExportQuotas-notifyMsg"));

    public final Text systemLabel = new Text(By.cssSelector("label[for='ssmc-file-mtrees-importExportQuotas-system']"));
    public final Text systemText = new Text(By.id("ssmc-file-mtrees-importExportQuotas-system"));
    public final Text virtualFileServerLabel = new Text(By.cssSelector("label[for='ssmc-file-mtrees-importExportQuotas-vfs']"));
    public final Text virtualFileServerText = new Text(By.id("ssmc-file-mtrees-importExportQuotas-vfs"));
    public final Text sourceFileStoreLabel = new Text(By.id("ssmc-file-mtrees-importExportQuotas-fileLabel"));
    public final Text sourceFileStoreText = new Text(By.id("ssmc-file-mtrees-importExportQuotas-file"));
}
