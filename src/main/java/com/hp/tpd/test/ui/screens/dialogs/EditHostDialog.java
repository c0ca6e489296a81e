/*
 * Gives one shared Edit Host dialog on top of the shared host base, whose Edit button is located
 * by the #createHostSubmit item id.
 */
package com.hp.tpd.test.ui.screens.dialogs;

import com.hp.tpd.test.ui.elements.Button;

public class EditHostDialog extends DefaultHostDialog {

	public static final EditHostDialog INSTANCE = new EditHostDialog();

	private EditHostDialog() {
		super("Edit Host"); //$NON-NLS-1$
	}
	
    public final Button editHostButton = new Button("Ext.ComponentQuery.query('#createHostSubmit')[0].id", "Edit"); //$NON-NLS-1$ //$NON-NLS-2$
    
}
