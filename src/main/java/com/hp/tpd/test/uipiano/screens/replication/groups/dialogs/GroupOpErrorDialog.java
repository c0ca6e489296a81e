/*
 * Models the message dialog shown after a group operation: an action line, a message and a Close
 * button, all by id. BaseDialog receives any .hp-dialog and the element whose id is
 * ssmc-rc-msg-dialog.
 */
package com.hp.tpd.test.uipiano.screens.replication.groups.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class GroupOpErrorDialog extends BaseDialog {

	public final static GroupOpErrorDialog INSTANCE = new GroupOpErrorDialog();

	public GroupOpErrorDialog() {
		super(By.jQuery(".hp-dialog"), By.id("ssmc-rc-msg-dialog"));
	}

	// main contents
	public final Text actionText = new Text(By.id("ssmc-rc-dlg-action"));
	public final Text messageText = new Text(By.id("ssmc-rc-dlg-content"));

	/**
	 * The caption is Close, although the id ends in ok.
	 */
	public final Button closeButton = new Button(By.id("ssmc-rc-dlg-ok"), "Close");

}
