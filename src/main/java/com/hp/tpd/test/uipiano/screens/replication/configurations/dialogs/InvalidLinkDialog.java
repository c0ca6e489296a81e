/*
 * Locates the invalid-link message dialog by its root id and its header title, and exposes the
 * message body and close button.
 */
package com.hp.tpd.test.uipiano.screens.replication.configurations.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class InvalidLinkDialog extends BaseDialog {
	public static final InvalidLinkDialog INSTANCE = new InvalidLinkDialog();

	public InvalidLinkDialog() {
		super(By.id("ssmc-rc-msg-dialog"), By.jQuery("header h1:contains(Invalid Link)"));
	}

	public final Text messageText = new Text(By.id("ssmc-rc-dlg-content"));
	/**
	 * Close is found by its data-localize key, the same locator EditErrorDialog uses.
	 */
	public final Button closeButton = new Button(By.jQuery("[data-localize='core.details.close']"), "Close");
}
