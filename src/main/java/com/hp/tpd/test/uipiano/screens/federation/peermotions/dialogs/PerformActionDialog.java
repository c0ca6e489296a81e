/*
 * Locators for the peer-motion perform-action dialog, which is located by the shared
 * #hp-dialog-container plus this dialog's id. The footer has two control groups: .hp-form-controls
 * holds the first-step action button and Cancel, and .hp-form-confirmation-controls holds the Yes
 * buttons. dialogSelector scopes every locator under the dialog id.
 */
package com.hp.tpd.test.uipiano.screens.federation.peermotions.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class PerformActionDialog extends BaseDialog {

	public static final PerformActionDialog INSTANCE = new PerformActionDialog();

	private static final String DIALOG_SELECTOR_ID = "peermotion-performaction-dialog";
	private static final String DIALOG_SELECTOR = "#peermotion-performaction-dialog";

	public PerformActionDialog() {
		super(By.cssSelector("#hp-dialog-container"), By.id("peermotion-performaction-dialog"));
	}

	public Text actionTitle = new Text(this.dialogSelector(".hp-details-header .hp-action"));
	public Text nameTitle = new Text(this.dialogSelector(".hp-details-header .hp-name"));
	public Table table = new Table(this.dialogSelector("#peermotion-performaction-table"));
	/**
	 * The five action buttons below share one locator, the primary footer control, and differ only
	 * in the label passed to Button. Use the one whose label matches the action the dialog was
	 * opened for.
	 */
	public Button deleteButton = new Button(this.dialogSelector(".hp-footer .hp-form-controls .hp-primary"),
			"Delete");
	public Button resumeButton = new Button(this.dialogSelector(".hp-footer .hp-form-controls .hp-primary"),
			"Resume");
	public Button retryButton = new Button(this.dialogSelector(".hp-footer .hp-form-controls .hp-primary"),
			"Retry");
	public Button abortButton = new Button(this.dialogSelector(".hp-footer .hp-form-controls .hp-primary"),
			"Abort");
	public Button takeOverButton = new Button(this.dialogSelector(".hp-footer .hp-form-controls .hp-primary"),
			"Take over");
	public Button cancelButton = new Button(this.dialogSelector(".hp-footer .hp-form-controls .hp-cancel"),
			"Cancel");

	/**
	 * The confirmation buttons likewise share one .hp-ok locator in the confirmation group and
	 * differ only in their label.
	 */
	public Button deleteConfirmButton = new Button(this.dialogSelector(".hp-footer .hp-form-confirmation-controls .hp-ok"),
			"Yes, delete");
	public Button resumeConfirmButton = new Button(this.dialogSelector(".hp-footer .hp-form-confirmation-controls .hp-ok"),
			"Yes, resume");
	public Button retryConfirmButton = new Button(this.dialogSelector(".hp-footer .hp-form-confirmation-controls .hp-ok"),
			"Yes, retry");
	public Button abortConfirmButton = new Button(this.dialogSelector(".hp-footer .hp-form-confirmation-controls .hp-ok"),
			"Yes, abort");
	public Button takeOverConfirmButton = new Button(this.dialogSelector(".hp-footer .hp-form-confirmation-controls .hp-ok"),
			"Yes, take over");
	public Button cancelConfirmButton = new Button(this.dialogSelector(".hp-footer .hp-form-confirmation-controls .hp-primary"),
			"Cancel");

	/**
	 * For example, .hp-details-header .hp-name becomes #peermotion-performaction-dialog
	 * .hp-details-header .hp-name.
	 */
	private By dialogSelector(final String selector) {
		return By.jQuery(String.format("%s %s", DIALOG_SELECTOR, selector));
	}

}
