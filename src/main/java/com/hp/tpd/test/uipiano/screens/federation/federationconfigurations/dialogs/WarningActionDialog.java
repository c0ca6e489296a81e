/*
 * Locators for a confirmation dialog. It is found by the generic .hp-dialog class and by a header
 * whose h1 contains both Create and Federation, and its buttons and message are located by class
 * under .hp-dialog.
 */
package com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class WarningActionDialog extends BaseDialog {

	public static final WarningActionDialog INSTANCE = new WarningActionDialog();
	
	public WarningActionDialog() {
		super(By.cssSelector(".hp-dialog"), By.jQuery(".hp-details-header h1:contains(Create):contains(Federation)"));
	}

	
	/**
	 * yesCreateButton and yesContinueButton use the same locator; only the label argument passed
	 * to Button tells them apart.
	 */
	public final Button yesCreateButton = new Button(By.cssSelector(".hp-dialog .hp-ok.hp-primary"),"Yes, create");
	public final Button yesContinueButton = new Button(By.cssSelector(".hp-dialog .hp-ok.hp-primary"),"Yes, continue");
	public final Button cancelButton = new Button(By.cssSelector(".hp-dialog .hp-cancel"),"Cancel");
	public final Text selectionMessageText = new Text(By.cssSelector(".hp-selections-message"));
	
}
