/*
 * Locates an edit error dialog by the shared .hp-dialog container and a header title, and exposes
 * its notification text and close button.
 */
package com.hp.tpd.test.uipiano.screens.replication.configurations.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class EditErrorDialog extends BaseDialog {
	public static final EditErrorDialog INSTANCE = new EditErrorDialog();

	public EditErrorDialog() {
		// Chained :contains() filters must both hold, so a title such as "Edit Remote Copy
		// Configuration" matches.
		super(By.jQuery(".hp-dialog"), By.jQuery("header h1:contains(Edit):contains(Config)"));
	}

	public final Text messageText = new Text(By.jQuery(".hp-dialog-notification"));
	public final Button closeButton = new Button(By.jQuery("[data-localize='core.details.close']"), "Close");
}
