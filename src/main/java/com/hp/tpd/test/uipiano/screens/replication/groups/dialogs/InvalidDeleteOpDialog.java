/*
 * Models the pop-up listing groups that cannot be deleted: a message, a table, a continue label
 * and confirm buttons. BaseDialog receives any .hp-dialog and the element with the
 * delete-unremovable id.
 */
package com.hp.tpd.test.uipiano.screens.replication.groups.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

/**
 * Class used to validate the Delete Modal pop-up
 * 
 *
 */

public class InvalidDeleteOpDialog extends BaseDialog {

	public final static InvalidDeleteOpDialog INSTANCE = new InvalidDeleteOpDialog();

	public InvalidDeleteOpDialog() {
		super(By.jQuery(".hp-dialog"),By.id("ssmc-rc-groups-delete-unremovable"));
	}
	
	public final Text messageText = new Text(By.jQuery(".hp-dialog-notification"));
	/**
	 * continueButton and okButton share one selector and differ only in the text value passed with
	 * them, so both address the same button whatever its caption.
	 */
	public final Button continueButton = new Button(By.jQuery("[data-localize='application.yesContinue']"), "Yes, continue");
	public final Button okButton = new Button(By.jQuery("[data-localize='application.yesContinue']"), "OK");
	public final Table table = new Table(By.id("ssmc-rc-groups-delete-unremovable-table"));
	public final Text continueActionLabel = new Text(By.id("ssmc-rc-groups-delete-unremovable-continueDeleting-label"));
	
}
