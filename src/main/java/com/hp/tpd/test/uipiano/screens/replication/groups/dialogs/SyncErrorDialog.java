/*
 * Models the dialog identified by a heading containing both Sync and Group, exposing its warning
 * message and dismiss button through INSTANCE.
 */
package com.hp.tpd.test.uipiano.screens.replication.groups.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class SyncErrorDialog extends BaseDialog {

	public static final SyncErrorDialog INSTANCE = new SyncErrorDialog();

	public final Text messageText = new Text(By.id("ssmc-rc-groups-invalid-groupOp-warning-message"));
	/**
	 * Close and OK locate the same element id and differ only in the label given to Button.
	 */
	public final Button closeButton = new Button(By.id("ssmc-rc-groups-invalid-groupOp-yes"), "Close");
	public final Button okButton = new Button(By.id("ssmc-rc-groups-invalid-groupOp-yes"), "OK");

	public SyncErrorDialog() {
		super(By.jQuery(".hp-dialog"), By.jQuery("header h1:contains(Sync):contains(Group)"));
	}

}
