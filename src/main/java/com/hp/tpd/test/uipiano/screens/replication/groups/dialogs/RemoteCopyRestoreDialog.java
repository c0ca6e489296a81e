/*
 * Models the remote copy restore dialog: a first screen listing the groups with a Restore action,
 * then a confirmation step with an agreement checkbox, a not-confirmed warning text and Yes,
 * restore. Its locators mirror the recover dialog's except for the table id, the button labels and
 * the added footer error.
 */
package com.hp.tpd.test.uipiano.screens.replication.groups.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class RemoteCopyRestoreDialog extends BaseDialog {

	public static final RemoteCopyRestoreDialog INSTANCE = new RemoteCopyRestoreDialog();
	public final Text messageText = new Text(By.jQuery("label[data-localize='remote-copy.rc-groups.failover.description']"));
	public final Table table = new Table(By.id("ssmc-rc-group-restore-table"));
	public final CheckBox doNotStartCheckBox = new CheckBox(By.id("ssmc-rc-dr-nostart-check"));

	public final Button restoreButton = new Button(By.id("ssmc-rc-groups-dr-action"), "Restore");
	public final Button cancelButton = new Button(By.id("ssmc-rc-dr-cancel"), "Cancel");

	// Restore -- Yes Confirm dialog
	public final Text confirmationMessageText = new Text(By.id("ssmc-rc-groups-dr-confirm"));
	public final CheckBox readCheckBox = new CheckBox(By.id("ssmc-rc-group-add-agreement"));
	public final Text warningConfirmationText = new Text(By.id("ssmc-rc-group-terms-not-confirmed"));
	public final Button yesRestoreButton = new Button(By.id("ssmc-rc-group-action-yes"), "Yes, restore");
	public final Button cancelConfirmButton = new Button(By.id("ssmc-rc-group-action-confirm-cancel"), "Cancel");
	public final Text titleTextName = new Text(By.id("ssmc-rc-groups-action-dialogTitle-light"));
	/**
	 * Uses Selenium's own By, written fully qualified because the imported By is the piano class,
	 * so Text accepts both locator types. It reads the form-level message summary.
	 */
	public final Text footerError = new Text(org.openqa.selenium.By.className("hp-form-message-summary"));

	public RemoteCopyRestoreDialog() {
		super(By.id("ssmc-rc-dr-dialog"), By.id("ssmc-rc-dr-title"));
	}

}
