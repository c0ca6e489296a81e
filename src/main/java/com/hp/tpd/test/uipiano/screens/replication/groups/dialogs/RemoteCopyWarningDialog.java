/*
 * Models the generic confirm dialog used for remote copy warnings, with its notification area and
 * Yes, continue and Cancel buttons located by localization keys.
 */
package com.hp.tpd.test.uipiano.screens.replication.groups.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.DialogNotification;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class RemoteCopyWarningDialog extends BaseDialog {

	public static final RemoteCopyWarningDialog INSTANCE = new RemoteCopyWarningDialog();

	public RemoteCopyWarningDialog() {
		// Only the dialog's element id is passed to BaseDialog; unlike the other dialogs here, no
		// title locator is given.
		super(By.id("ssmc-common-confirm-action-dialog"));
	}

	public final DialogNotification dialogNotification = new DialogNotification(By.className("hp-dialog-notification"));
	public final Button yesContinue = new Button(By.jQuery("[data-localize='application.yesContinue']"), "Yes, continue");
	public final Button cancelButton = new Button(By.jQuery("[data-localize='core.details.cancel']"), "Cancel");

}
