/*
 * Describes the file-transfer dialog as a set of locators that UI tests use to drive it. A details
 * header whose heading contains Description identifies the dialog. Its transfer and cancel
 * buttons, file table and description field are each found by element id. INSTANCE gives tests one
 * shared object.
 */
package com.hp.tpd.test.uipiano.screens.service.serviceprocessor.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

/**
 * View a dialog for displaying Transfer files
 * 
 */
public class TransferFilesDialog extends BaseDialog {

    public static final TransferFilesDialog INSTANCE = new TransferFilesDialog();

    public TransferFilesDialog() {
        // Hands BaseDialog the container id and a jQuery heading match; :contains is a
        // case-sensitive substring test on the heading text.
        super(By.id("hp-dialog-container"), By
                .jQuery(".hp-details-header h1:contains(Description)"));
    }

    // Controls
    public final Button transferButton = new Button(By
            .id("transfer-to-hp"), "Transfer");
    public final Button cancelButton = new Button(By
            .id("transfer-to-hp-cancel"), "Cancel");
    public final Table fileTransferTable = new Table(By
            .id("ssmc-file-browse-transfer-master-table"));
    public final TextField fileDescriptionText = new TextField(By
            .id("transfer-to-hq-description"));
}
