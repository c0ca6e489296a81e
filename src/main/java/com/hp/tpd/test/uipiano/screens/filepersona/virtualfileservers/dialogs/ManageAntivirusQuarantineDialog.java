/*
 * Models the antivirus quarantine panel. It shows the system and the virtual file server as
 * read-only text, plus a quarantined-files label. It also has a row of action buttons (export,
 * move, delete, reset, clear) and Cancel. Tests reach it through INSTANCE.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.virtualfileservers.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class ManageAntivirusQuarantineDialog extends BaseDialog
{
    public static final ManageAntivirusQuarantineDialog INSTANCE = new ManageAntivirusQuarantineDialog();

    public ManageAntivirusQuarantineDialog()
    {
        // Uses the same container locator as EditDialog, so the header decides which panel
        // matches. Both "Manage" and "Antivirus Quarantine" must appear in the h1.
        super(By.className("hp-details-edit-section"),
                By.jQuery(".hp-details-header h1:contains(Manage):contains(Antivirus Quarantine)"));
    }

    public final Text systemLabel = new Text(By.cssSelector("label[for='ssmc-file-mtrees-quarantine-systemName']"));
    public final Text systemText = new Text(By.id("ssmc-file-mtrees-quarantine-systemName"));
    public final Text virtualFileServerLabel = new Text(By.cssSelector("label[for='ssmc-file-mtrees-quarantine-vfsName']"));
    public final Text virtualFileServerText = new Text(By.id("ssmc-file-mtrees-quarantine-vfsName"));
    /**
     * Found by an id with an -item suffix rather than through a for attribute like the other
     * labels.
     */
    public final Text quarantinedFilesLabel = new Text(By.id("ssmc-file-mtrees-quarantine-quarantineFile-item"));
    public final Button exportButton = new Button(By.id("ssmc-file-mtrees-quarantine-export-button"), "Export");
    public final Button moveButton = new Button(By.id("ssmc-file-mtrees-quarantine-move-button"), "Move");
    public final Button deleteButton = new Button(By.id("ssmc-file-mtrees-quarantine-delete-button"), "Delete");
    public final Button resetButton = new Button(By.id("ssmc-file-mtrees-quarantine-reset-button"), "Reset");
    public final Button clearButton = new Button(By.id("ssmc-file-mtrees-quarantine-clear-button"), "Clear");
    public final Button cancelButton = new Button(By.id("ssmc-file-mtrees-quarantine-cancel-button"), "Cancel");
}
