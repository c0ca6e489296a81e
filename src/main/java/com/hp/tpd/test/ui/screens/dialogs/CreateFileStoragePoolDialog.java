/*
 * Singleton page model of the create-file-storage-pool dialog. It adds a Create button and the
 * shared CPG/size popup model to the inherited create/edit fields. It passes the title it expects
 * to see to the parent constructor.
 */
package com.hp.tpd.test.ui.screens.dialogs;

import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.screens.popups.CreateFileStoragePoolSelectCPGandSizePopup;

public class CreateFileStoragePoolDialog extends DefaultCreateEditFileStoragePoolDialog {

    public static final CreateFileStoragePoolDialog INSTANCE = new CreateFileStoragePoolDialog("Create File Storage Pool");

    /**
     * Points at the popup's own INSTANCE, so this field and the popup class share one object.
     */
    public final CreateFileStoragePoolSelectCPGandSizePopup selectCPGandSizingPopup = CreateFileStoragePoolSelectCPGandSizePopup.INSTANCE;
    /**
     * Picks the first superbutton whose itemId is createFspSubmit inside the create dialog, and
     * returns its id.
     */
    public final Button createFileStoragePoolButton = new Button("return Ext.ComponentQuery.query('prov-createfilestoragepool yoda-superbutton[itemId=\"createFspSubmit\"]')[0].id", "Create");

    private CreateFileStoragePoolDialog(String expectedDisplayedText) {
        super(expectedDisplayedText);
    }

}
