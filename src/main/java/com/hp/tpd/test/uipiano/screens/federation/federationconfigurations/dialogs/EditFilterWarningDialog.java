/*
 * Page model of an edit warning dialog: one shared INSTANCE exposing the message text and the
 * close button.
 */
package com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class EditFilterWarningDialog extends BaseDialog {
	public static final EditFilterWarningDialog INSTANCE = new EditFilterWarningDialog();
	public final Text warningMessageText = new Text(By.cssSelector(".hp-dialog .hp-message"));
	/**
	 * This selector alone is not limited to .hp-dialog, so it can match any .hp-cancel element on
	 * the page.
	 */
	public final Button closeButton = new Button(By.cssSelector(".hp-cancel"), "Close");

	public EditFilterWarningDialog() {
		super(By.jQuery(".hp-dialog"), By.jQuery("header h1:contains(Edit)"));
	}
}
