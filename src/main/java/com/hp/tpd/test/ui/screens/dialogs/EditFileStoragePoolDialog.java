/*
 * Gives one shared Edit File Storage Pool dialog on top of the shared create/edit base, adding the
 * Edit submit button and the storage picker. It also exposes the popup for choosing a CPG and
 * size. The constructor is protected, so subclasses can pass a different title.
 */
package com.hp.tpd.test.ui.screens.dialogs;

import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.screens.popups.EditFileStoragePoolSelectCPGandSizePopup;

public class EditFileStoragePoolDialog extends DefaultCreateEditFileStoragePoolDialog {

	public static final EditFileStoragePoolDialog INSTANCE = new EditFileStoragePoolDialog("Edit File Storage Pool"); //$NON-NLS-1$
	/**
	 * Static fields initialize in textual order, so this reference to the popup's INSTANCE is set
	 * after this class's own INSTANCE has been built.
	 */
	public static final EditFileStoragePoolSelectCPGandSizePopup selectCPGandSizingPopup = EditFileStoragePoolSelectCPGandSizePopup.INSTANCE;

	protected EditFileStoragePoolDialog(String expectedDisplayedText) {
		super(expectedDisplayedText);
	}
	
    public final Button editFileStoragePoolButton = new Button("return Ext.ComponentQuery.query('prov-createfilestoragepool yoda-superbutton[itemId=\"editFspSubmit\"]')[0].id", "Edit"); //$NON-NLS-1$ //$NON-NLS-2$
    /**
     * The query returns the id of the storage superfield's bodyEl rather than the field itself;
     * the second argument is empty.
     */
    public final Button editFspStoragePicker = new Button("Ext.ComponentQuery.query('yoda-superfield[itemId=\"storageSuperField\"]')[0].bodyEl.id", ""); //$NON-NLS-1$ //$NON-NLS-2$
  
}
