/*
 * Maps the manage antivirus quarantine dialog to locators. It exposes label and value text pairs
 * for system, virtual file server, file store and quarantined files, plus help, export, move,
 * delete, reset and cancel buttons. Tests use the shared INSTANCE.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.filestores.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class ManageAntivirusQuarantineDialog extends BaseDialog {

    public static final ManageAntivirusQuarantineDialog INSTANCE = new ManageAntivirusQuarantineDialog();

    public ManageAntivirusQuarantineDialog() {
        // Chaining two :contains filters requires the h1 text to include both Manage and Antivirus
        // Quarantine, in any position.
        super(By.className("hp-details-edit-section"), By.jQuery(".hp-details-header h1:contains(Manage):contains(Antivirus Quarantine)"));
    }

    // Manage Antivirus Quarantine Dialog
    public final Text systemLabel = new Text(By.jQuery("label[data-localize='file.mtrees.quarantine.systemName']"));
    public final Text systemText = new Text(By.id("ssmc-file-mtrees-quarantine-systemName"));
    public final Text virtualFileServerLabel = new Text(By.jQuery("label[data-localize='file.mtrees.quarantine.vfsName']"));
    public final Text virtualFileServerText = new Text(By.id("ssmc-file-mtrees-quarantine-vfsName"));
    public final Text fileStoreLabel = new Text(By.jQuery("label[data-localize='file.mtrees.quarantine.storeName']"));
    public final Text fileStoreText = new Text(By.id("ssmc-file-mtrees-quarantine-storeName"));
    public final Text quarantinedFilesLabel = new Text(By.jQuery("label[data-localize='file.mtrees.quarantine.quarantineFile']"));
    public final Text quarantinedFilesText = new Text(By.id("ssmc-file-mtrees-quarantine-quarantineFile"));

    /**
     * Uses the same help href and :eq(1) index as the edit dialog's help button, so it resolves to
     * the second matching link on the page.
     */
    public final Button helpButton = new Button(By.jQuery("a[href='/doc#/ssmc/file-strees/edit']:eq(1)"), "");
    public final Button exportButton = new Button(By.id("ssmc-file-mtrees-quarantine-export-button"), "Export");
    public final Button moveButton = new Button(By.id("ssmc-file-mtrees-quarantine-move-button"), "Move");
    public final Button deleteButton = new Button(By.id("ssmc-file-mtrees-quarantine-delete-button"), "Delete");
    public final Button resetButton = new Button(By.id("ssmc-file-mtrees-quarantine-reset-button"), "Reset");
    public final Button cancelButton = new Button(By.id("ssmc-file-mtrees-quarantine-cancel-button"), "Cancel");
}
