/*
 * Models the remote copy revert failover dialog, first the screen with its group table and Revert
 * failover action, then the confirmation step with the agreement checkbox and Yes, revert
 * failover. Tests reach it through INSTANCE.
 */
package com.hp.tpd.test.uipiano.screens.replication.groups.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class RemoteCopyRevertFailoverDialog extends BaseDialog {

	public static final RemoteCopyRevertFailoverDialog INSTANCE = new RemoteCopyRevertFailoverDialog();

	/**
	 * Fields declared below the constructor are still initialized before its body runs, because
	 * Java runs instance initializers right after the super call. Their order relative to the
	 * constructor has no effect.
	 */
	public RemoteCopyRevertFailoverDialog() {
		super(By.id("ssmc-rc-dr-dialog"), By.id("ssmc-rc-dr-title"));
	}

	public final Text messageText = new Text(By.jQuery("label[data-localize='remote-copy.rc-groups.failover.description']"));
	/**
	 * Apart from labels, only this table id separates the first screen from the recover and
	 * restore dialogs; the description key is the same.
	 */
	public final Table table = new Table(By.id("ssmc-rc-group-revert-table"));

	public final Button revertFailoverButton = new Button(By.id("ssmc-rc-groups-dr-action"), "Revert failover");
	public final Button cancelButton = new Button(By.id("ssmc-rc-dr-cancel"), "Cancel");

	// Revert Failover -- Yes Confirm dialog
	public final Text confirmationMessageText = new Text(By.id("ssmc-rc-groups-dr-confirm"));
	public final CheckBox readCheckBox = new CheckBox(By.id("ssmc-rc-group-add-agreement"));
	public final Text warningConfirmationMessage = new Text(By.id("ssmc-rc-group-terms-not-confirmed"));
	public final Button yesRevertFailoverButton = new Button(By.id("ssmc-rc-group-action-yes"), "Yes, revert failover");
	public final Button cancelConfirmButton = new Button(By.id("ssmc-rc-group-action-confirm-cancel"), "Cancel");
	public final Text titleTextName = new Text(By.id("ssmc-rc-groups-action-dialogTitle-light"));
}
