/*
 * Models the confirmation dialog for clearing the total quarantined counter: a message, a Yes,
 * clear button and a Cancel button.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.virtualfileservers.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class ClearQuarantinedFlagsDialog extends BaseDialog {
	
	public static final ClearQuarantinedFlagsDialog INSTANCE = new ClearQuarantinedFlagsDialog();
	
	public ClearQuarantinedFlagsDialog(){
		// The heading is looked for under .hp-dialog header, and it must contain both 'Clear' and
		// 'Total Quarantined Counter'.
		super(By.cssSelector(".hp-dialog-container > .hp-dialog"),By.jQuery(".hp-dialog header h1:contains(Clear):contains(Total Quarantined Counter)"));
	}
	public final Text messageText = new Text(By.id("ssmc-quaratined-dialog-message-text"));
	public final Button yesClearButton = new Button(By.id("ssmc-delete-dialog-yes"), "Yes, clear");
	/**
	 * button[class='hp-cancel'] matches only when the class attribute is exactly 'hp-cancel', so a
	 * button with any extra class would not match.
	 */
	public final Button cancelButton = new Button(By.cssSelector("button[class='hp-cancel']"), "Cancel");
}
