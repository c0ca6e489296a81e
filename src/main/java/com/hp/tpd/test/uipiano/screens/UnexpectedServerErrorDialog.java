/*
 * Describes the unexpected server error dialog, located by its dialog class and a title span
 * selected by localization key and text. It exposes the message summary, the details and the OK
 * button.
 */
package com.hp.tpd.test.uipiano.screens;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;

public class UnexpectedServerErrorDialog extends BaseDialog {
	public static final UnexpectedServerErrorDialog INSTANCE = new UnexpectedServerErrorDialog();
	public UnexpectedServerErrorDialog() {
		// The title span is matched with a jQuery selector on both its localization key and its
		// visible text.
		super(By.className("hp-dialog"), By.jQuery("span[data-localize='application.generalRESTErrorTitle']:contains(Unexpected Error Received from Server)"));
	}
	
	public final Text messageSummary = new Text(By.className("ssmc-msg-summary"));
	public final Text messageDetails = new Text(By.className("ssmc-msg-details"));
	public final Button okButton = new Button(By.cssSelector("input[data-localize='core.details.ok']"), "OK");
}
