/*
 * Gives one shared Edit File Store dialog: the private constructor passes that title to the shared
 * create/edit base, and this class adds a button found by its "Edit File Store" text.
 */
package com.hp.tpd.test.ui.screens.dialogs;

import com.hp.tpd.test.ui.elements.Button;

public class EditFileStoreDialog extends DefaultCreateEditFileStoreDialog {

	public static final EditFileStoreDialog INSTANCE = new EditFileStoreDialog("Edit File Store"); //$NON-NLS-1$

	private EditFileStoreDialog(String expectedDisplayedText) {
		super(expectedDisplayedText);
	}
	
    public final Button editFileStoreButton = new Button("Ext.ComponentQuery.query('prov-filestoreCreate button[text=Edit File Store]')[0].id", "Edit File Store"); //$NON-NLS-1$ //$NON-NLS-2$
  
}
