/*
 * Models the pop-up listing groups that cannot fail over: a notification message, a table of
 * groups, and Close and OK buttons. BaseDialog receives any .hp-dialog plus a header h1 matched by
 * two chained :contains filters, so the text must contain both "Failover" and "Group".
 */
package com.hp.tpd.test.uipiano.screens.replication.groups.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

/**
 * Class used to validate the Failover Invalid Groups pop-up
 * 
 *
 */

public class FailOverErrorDialog extends BaseDialog {

	public final static FailOverErrorDialog INSTANCE = new FailOverErrorDialog();

	public FailOverErrorDialog() {
		super(By.jQuery(".hp-dialog"),By.jQuery("header h1:contains(Failover):contains(Group)"));
	}
	
	public final Text messageText = new Text(By.jQuery(".hp-dialog-notification"));
	public final Button closeButton = new Button(By.id("ssmc-rc-groups-invalid-DR-yes"), "Close");
	public final Button okButton = new Button(By.jQuery("[data-localize='application.yesContinue']"), "OK");
	/**
	 * Same table id as InvalidDrDialog.table.
	 */
	public final Table table = new Table(By.id("ssmc-rc-groups-invalid-DR-table"));
	
}
