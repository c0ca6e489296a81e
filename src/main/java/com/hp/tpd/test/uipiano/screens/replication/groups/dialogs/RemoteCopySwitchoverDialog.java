/*
 * Models the remote copy switchover dialog and its confirmation step, using the shared
 * ssmc-rc-dr-dialog ids with a switchover description key and button labels; tests reach it
 * through INSTANCE.
 */
package com.hp.tpd.test.uipiano.screens.replication.groups.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class RemoteCopySwitchoverDialog extends BaseDialog {

	public static final RemoteCopySwitchoverDialog INSTANCE = new RemoteCopySwitchoverDialog();
	public final Text messageText = new Text(By.jQuery("label[data-localize='remote-copy.rc-groups.switchover.description']"));
	public final Text titleTextName = new Text(By.id("ssmc-rc-groups-action-dialogTitle-light"));
	/**
	 * Shares the ssmc-rc-groups-dr-action id with the recover, restore and failover dialogs; only
	 * the Switchover label passed to Button is specific to this one.
	 */
	public final Button switchoverButton = new Button(By.id("ssmc-rc-groups-dr-action"), "Switchover");
	// Switch over -- Yes Confirm dialog
	public final Text confirmationMessageText = new Text(By.id("ssmc-rc-groups-dr-confirm"));
	public final CheckBox readCheckBox = new CheckBox(By.id("ssmc-rc-group-add-agreement"));
	public final Text warningConfirmationMessage = new Text(By.id("ssmc-rc-group-terms-not-confirmed"));
	public final Button yesSwitchoverButton = new Button(By.id("ssmc-rc-group-action-yes"), "Yes, switchover");

	public RemoteCopySwitchoverDialog() {
		super(By.id("ssmc-rc-dr-dialog"), By.id("ssmc-rc-dr-title"));
	}

}
