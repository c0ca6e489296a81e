/*
 * Models the pop-up listing groups for which a group operation is invalid: a message, a table, a
 * continue label and action buttons. BaseDialog receives any .hp-dialog and the invalid-groupOp
 * element by id.
 */
package com.hp.tpd.test.uipiano.screens.replication.groups.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class InvalidRcOpDialog extends BaseDialog {

	public final static InvalidRcOpDialog INSTANCE = new InvalidRcOpDialog();

	public InvalidRcOpDialog() {
		super(By.jQuery(".hp-dialog"),By.id("ssmc-rc-groups-invalid-groupOp"));
	}
	
	public final Text messageText = new Text(By.jQuery(".hp-dialog-notification"));
	/**
	 * All three buttons use one yesContinue selector; only the caption string passed with each
	 * differs.
	 */
	public final Button continueButton = new Button(By.jQuery("[data-localize='application.yesContinue']"), "Yes, continue");
	public final Button okButton = new Button(By.jQuery("[data-localize='application.yesContinue']"), "OK");
	public final Button closeButton = new Button(By.jQuery("[data-localize='application.yesContinue']"), "Close");
	public final Table table = new Table(By.id("ssmc-rc-groups-invalid-groupOp-table"));
	public final Text continueActionLabel = new Text(By.id("ssmc-rc-groups-invalid-groupOp-continue-label"));
	
}
