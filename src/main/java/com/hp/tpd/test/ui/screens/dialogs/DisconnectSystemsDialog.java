/*
 * Gives one shared Disconnect Systems dialog: the private constructor hands that title to the
 * shared disconnect/remove base dialog, and this class adds only the Disconnect button.
 */
package com.hp.tpd.test.ui.screens.dialogs;

import com.hp.tpd.test.ui.elements.Button;

public class DisconnectSystemsDialog extends DefaultDisconnectRemoveSystemsDialog {

	public static final DisconnectSystemsDialog INSTANCE = new DisconnectSystemsDialog("Disconnect Systems"); //$NON-NLS-1$

	private DisconnectSystemsDialog(String expectedDisplayedText) {
		super(expectedDisplayedText);
	}
	
    public final Button disconnectButton = new Button(
            "Ext.ComponentQuery.query('connectionsconfirmationdialog button[action=disconnect]')[0].id", "Disconnect"); //$NON-NLS-1$ //$NON-NLS-2$

}
