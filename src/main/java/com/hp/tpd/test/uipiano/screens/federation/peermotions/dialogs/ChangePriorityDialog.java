/*
 * Locators for the change-priority section of the peer-motion details view. The section's id is
 * the root given to BaseDialog, together with an h1 that must be a direct child of
 * .hp-details-header. dialogSelector prefixes every control locator with that id.
 */
package com.hp.tpd.test.uipiano.screens.federation.peermotions.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.RadioButton;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.TextLink;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class ChangePriorityDialog extends BaseDialog {

	public static final ChangePriorityDialog INSTANCE = new ChangePriorityDialog();

	private static final String DIALOG_SELECTOR = "#ssmc-peer-motions-details-change-priority-section";

	public ChangePriorityDialog() {
		super(By.jQuery(DIALOG_SELECTOR), By.jQuery(".hp-details-header > h1:contains(Change Peer Motion Priority)"));
	}

	/**
	 * The :has filter picks the select form whose inner select is named globalPrioritySelect, then
	 * the div.hp-select within that form.
	 */
	public SelectorMenu prioritySelector = new SelectorMenu(
			this.dialogSelector(".hp-select-form:has(select[name='globalPrioritySelect']) div.hp-select"));
	/**
	 * Each RadioButton takes the input's locator and a separate locator for its label.
	 */
	public RadioButton vvRadioButton = new RadioButton(this.dialogSelector("#ssmc-peer-motions-change-priority-radio-vv"),
			this.dialogSelector("#ssmc-peer-motions-change-priority-primary-vv-label"));
	public RadioButton vvsetRadioButton = new RadioButton(this.dialogSelector("#ssmc-peer-motions-change-priority-radio-vsets"),
			this.dialogSelector("#ssmc-peer-motions-change-priority-secondary-vsets-label"));
	public Table table = new Table(this.dialogSelector("table[name=virtualVolumesTable]"));
	public TextLink editLink = new TextLink(this.dialogSelector("a[name=editAll]"));
	public Button okButton = new Button(this.dialogSelector(".hp-footer .hp-form-controls .hp-primary"), "OK");
	public Button cancelButton = new Button(this.dialogSelector(".hp-footer .hp-form-controls .hp-cancel"), "Cancel");

	/**
	 * Joins the root and the given selector with a space, which makes a descendant match. For
	 * example, .hp-footer .hp-form-controls .hp-cancel becomes
	 * #ssmc-peer-motions-details-change-priority-section .hp-footer .hp-form-controls .hp-cancel.
	 */
	private By dialogSelector(final String selector) {
		return By.jQuery(String.format("%s %s", DIALOG_SELECTOR, selector));
	}

}
