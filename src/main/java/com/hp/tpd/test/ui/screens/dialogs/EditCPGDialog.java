/*
 * Gives one shared Edit CPG dialog: the private constructor passes that title to the shared CPG
 * base, and this class adds the Edit submit button.
 */
package com.hp.tpd.test.ui.screens.dialogs;

import com.hp.tpd.test.ui.elements.Button;

public class EditCPGDialog extends DefaultCPGDialog {

	public static final EditCPGDialog INSTANCE = new EditCPGDialog();

	private EditCPGDialog() {
		super("Edit CPG"); //$NON-NLS-1$
	}
	
    public final Button editButton = new Button("Ext.ComponentQuery.query('#editCPGSubmit')[0].id", "Edit"); //$NON-NLS-1$ //$NON-NLS-2$
  
}
