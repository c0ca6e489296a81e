/*
 * Locators for the per-volume priority edit dialog, rooted at its id with an h1 containing Edit;
 * dialogSelector prefixes each control with that id.
 */
package com.hp.tpd.test.uipiano.screens.federation.peermotions.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class ChangePriorityVolumeEditDialog extends BaseDialog {

	public static final ChangePriorityVolumeEditDialog INSTANCE = new ChangePriorityVolumeEditDialog();

	private static final String DIALOG_SELECTOR = "#ssmc-peer-motions-change-priority-volume-edit-dialog";

	public ChangePriorityVolumeEditDialog() {
		super(By.jQuery(DIALOG_SELECTOR), By.jQuery(".hp-details-header > h1:contains(Edit)"));
	}

	/**
	 * Same :has pattern as the section-wide priority selector, but keyed on the select named
	 * prioritySelect.
	 */
	public SelectorMenu prioritySelector = new SelectorMenu(
			this.dialogSelector(".hp-select-form:has(select[name='prioritySelect']) div.hp-select"));
	public Button okButton = new Button(this.dialogSelector(".hp-footer .hp-form-controls .hp-primary"), "OK");
	public Button cancelButton = new Button(this.dialogSelector(".hp-footer .hp-form-controls .hp-cancel"), "Cancel");

	/**
	 * Space-joins the root id and the selector, so .hp-footer .hp-form-controls .hp-primary
	 * matches the primary control inside this dialog only.
	 */
	private By dialogSelector(final String selector) {
		return By.jQuery(String.format("%s %s", DIALOG_SELECTOR, selector));
	}

}
