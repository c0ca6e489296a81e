/*
 * Locators for the cannot-perform-action dialog. BaseDialog receives the shared
 * #hp-dialog-container and this dialog's id. Every element locator goes through dialogSelector, so
 * it matches only descendants of this dialog.
 */
package com.hp.tpd.test.uipiano.screens.federation.peermotions.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class CannotPerformActionDialog extends BaseDialog {

	/**
	 * INSTANCE is built before the constants below are declared. This works because
	 * DIALOG_SELECTOR is a compile-time constant and is inlined; with a non-constant initialiser
	 * it would still be null while the fields are being built.
	 */
	public static final CannotPerformActionDialog INSTANCE = new CannotPerformActionDialog();

	private static final String DIALOG_SELECTOR_ID = "peerMotions-cannotPerformAction-dialog";
	private static final String DIALOG_SELECTOR = "#peerMotions-cannotPerformAction-dialog";

	public CannotPerformActionDialog() {
		super(By.cssSelector("#hp-dialog-container"), By.id("peerMotions-cannotPerformAction-dialog"));
	}

	public Text actionTitle = new Text(this.dialogSelector(".hp-details-header .hp-action"));
	public Table table = new Table(this.dialogSelector("#peerMotions-cannotPerformAction-master-table"));
	public Button continueButton = new Button(this.dialogSelector(".hp-footer .hp-form-controls .hp-primary"),
			"Yes, continue");
	public Button cancelButton = new Button(this.dialogSelector(".hp-footer .hp-form-controls .hp-cancel"),
			"Cancel");

	private By dialogSelector(final String selector) {
		return By.jQuery(String.format("%s %s", DIALOG_SELECTOR, selector));
	}

}
