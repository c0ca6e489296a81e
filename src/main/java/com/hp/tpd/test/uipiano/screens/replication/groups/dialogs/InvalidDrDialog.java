/*
 * Models the pop-up listing groups that are invalid for the requested operation: a message, a
 * table, a continue label and action buttons. BaseDialog receives any .hp-dialog and the element
 * with id ssmc-rc-groups-invalid-DR.
 */
package com.hp.tpd.test.uipiano.screens.replication.groups.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

/**
 * Class used to validate the Invalid DR Groups pop-up
 * 
 *
 */

public class InvalidDrDialog extends BaseDialog {

	public final static InvalidDrDialog INSTANCE = new InvalidDrDialog();

	public InvalidDrDialog() {
		super(By.jQuery(".hp-dialog"),By.id("ssmc-rc-groups-invalid-DR"));
	}
	
	public final Text messageText = new Text(By.jQuery(".hp-dialog-notification"));
	/**
	 * okButton, closeButton and continueButton share the yesContinue selector and differ only in
	 * the text value passed with each.
	 */
	public final Button okButton = new Button(By.jQuery("[data-localize='application.yesContinue']"), "OK");
	public final Button closeButton = new Button(By.jQuery("[data-localize='application.yesContinue']"), "Close");
	public final Button continueButton = new Button(By.jQuery("[data-localize='application.yesContinue']"), "Yes, continue");
	/**
	 * Same table id as FailOverErrorDialog.table.
	 */
	public final Table table = new Table(By.id("ssmc-rc-groups-invalid-DR-table"));
	public final Text continueActionLabel = new Text(By.id("ssmc-rc-groups-invalid-DR-continue-label"));
	
}
