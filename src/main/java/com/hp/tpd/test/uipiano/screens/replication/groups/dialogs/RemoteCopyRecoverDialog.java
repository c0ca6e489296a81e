/*
 * Models the remote copy recover dialog in two stages. The first screen holds the group table, the
 * do-not-start option and Recover; the confirmation step holds the agreement checkbox, a
 * not-confirmed warning and Yes, recover. Tests reach it through INSTANCE.
 */
package com.hp.tpd.test.uipiano.screens.replication.groups.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class RemoteCopyRecoverDialog extends BaseDialog {

	public static final RemoteCopyRecoverDialog INSTANCE = new RemoteCopyRecoverDialog();
	public final Text messageText = new Text(By.jQuery("label[data-localize='remote-copy.rc-groups.failover.description']"));
	public final Table table = new Table(By.id("ssmc-rc-group-recover-table"));
	public final CheckBox doNotStartCheckBox = new CheckBox(By.id("ssmc-rc-dr-nostart-check"));

	/**
	 * The restore, revert failover, switch failover and switchover dialogs reuse the ids of this
	 * action button and the dialog container. Only the label passed to Button differs, so the same
	 * element is matched whichever of these dialogs is open.
	 */
	public final Button recoverButton = new Button(By.id("ssmc-rc-groups-dr-action"), "Recover");
	public final Button cancelButton = new Button(By.id("ssmc-rc-dr-cancel"), "Cancel");

	// Recover ---Yes confirm dialog
	public final Text confirmationMessageText = new Text(By.id("ssmc-rc-groups-dr-confirm"));
	public final CheckBox readCheckBox = new CheckBox(By.id("ssmc-rc-group-add-agreement"));
	public final Text warningConfirmationText = new Text(By.id("ssmc-rc-group-terms-not-confirmed"));
	public final Button yesRecoverButton = new Button(By.id("ssmc-rc-group-action-yes"), "Yes, recover");
	public final Button cancelConfirmButton = new Button(By.id("ssmc-rc-group-action-confirm-cancel"), "Cancel");
	public final Text titleTextName = new Text(By.id("ssmc-rc-groups-action-dialogTitle-light"));

	public RemoteCopyRecoverDialog() {
		super(By.id("ssmc-rc-dr-dialog"), By.id("ssmc-rc-dr-title"));
	}

}
