/*
 * Singleton page model of the create-file-store dialog: the inherited file store fields plus a
 * Create File Store button, with the expected title passed to the parent.
 */
package com.hp.tpd.test.ui.screens.dialogs;

import com.hp.tpd.test.ui.elements.Button;

public class CreateFileStoreDialog extends DefaultCreateEditFileStoreDialog {

    public static final CreateFileStoreDialog INSTANCE = new CreateFileStoreDialog("Create File Store");

    public final Button createFileStoreButton = new Button("Ext.ComponentQuery.query('prov-filestoreCreate button[text=Create File Store]')[0].id", "Create File Store");

    private CreateFileStoreDialog(String expectedDisplayedText) {
        super(expectedDisplayedText);
    }

}
