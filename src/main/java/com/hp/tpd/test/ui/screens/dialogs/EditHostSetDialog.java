/*
 * Gives one shared Edit Host Set dialog: the private constructor passes that title to the host-set
 * base, and this class adds the submit button.
 */
package com.hp.tpd.test.ui.screens.dialogs;

import com.hp.tpd.test.ui.elements.Button;

public class EditHostSetDialog extends DefaultHostSetDialog {

	public static final EditHostSetDialog INSTANCE = new EditHostSetDialog();

	private EditHostSetDialog() {
		super("Edit Host Set"); //$NON-NLS-1$
	}
	
	public final Button editHostSetButton = new Button("Ext.ComponentQuery.query('#submitActionBtn')[0].id", "Edit Host Set"); //$NON-NLS-1$ //$NON-NLS-2$

}
