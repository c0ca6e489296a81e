/*
 * Locators for the peer-motion host-details dialog. BaseDialog gets the shared
 * #hp-dialog-container and this dialog's id. The title parts, the host table and the close button
 * are all scoped under the dialog id through dialogSelector.
 */
package com.hp.tpd.test.uipiano.screens.federation.peermotions.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class HostDetailsViewDialog extends BaseDialog {

	public static final HostDetailsViewDialog INSTANCE = new HostDetailsViewDialog();

	private static final String DIALOG_SELECTOR_ID = "peermotion-hostdetails-dialog";
	private static final String DIALOG_SELECTOR = "#peermotion-hostdetails-dialog";

	public HostDetailsViewDialog() {
		super(By.cssSelector("#hp-dialog-container"), By.id("peermotion-hostdetails-dialog"));
	}

	public Text actionTitle = new Text(this.dialogSelector(".hp-details-header .hp-action"));
	public Text nameTitle = new Text(this.dialogSelector(".hp-details-header .hp-name"));
	public Table table = new Table(this.dialogSelector("#peermotion-hostdetails-table"));
	/**
	 * The close control is located as the footer's .hp-cancel element and given the label Close
	 * here.
	 */
	public Button closeButton = new Button(this.dialogSelector(".hp-footer .hp-cancel"), "Close");

	private By dialogSelector(final String selector) {
		return By.jQuery(String.format("%s %s", DIALOG_SELECTOR, selector));
	}

}
