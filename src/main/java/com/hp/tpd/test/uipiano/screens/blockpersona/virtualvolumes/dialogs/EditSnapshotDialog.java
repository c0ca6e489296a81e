/*
 * Declares locators for the snapshot edit dialog as one shared INSTANCE. Every element, including
 * OK and Cancel, sits in the single SnapshotOptionsSection enum singleton, which tests reach
 * through snapshotOptions. The section covers the options checkbox, the expander, retention and
 * expiration time controls with their future-date texts, comments and the form message.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.ButtonToggle;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.ExpanderButton;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class EditSnapshotDialog extends BaseDialog{

	public EditSnapshotDialog() {
		// Root and title locators are identical to EditDialog's, so these two locators alone do
		// not distinguish this dialog from the volume edit dialog.
		super(By.className("hp-details-edit-section"), By.jQuery(".hp-details-header > h1:contains(Edit)"));
	}

	public static final EditSnapshotDialog INSTANCE = new EditSnapshotDialog();

	public final SnapshotOptionsSection snapshotOptions = SnapshotOptionsSection.INSTANCE;

	/**
	 * Enum singleton, so its element objects are created once and shared by every reference to
	 * snapshotOptions.
	 */
	public enum SnapshotOptionsSection{
		INSTANCE;

		public final Text subTitleText = new Text(By.cssSelector("#ssmc-virtual-volumes-vcopy-edit-options > label"));

		public final CheckBox editShapshotOptions = new CheckBox(By.id("ssmc-virtual-volumes-vcopy-edit-options-toggle"));

		public final ExpanderButton snapshotExpanderButton = new ExpanderButton(By.id("ssmc-vcopy-edit-collapsible-vcopypanel"));

		public final Text vcopyRetentionTimeLabel = new Text(By.id("vcopyretentiontime-label"));

		public final ButtonToggle vcopyRetentionTimeButton = new ButtonToggle(By.id("vcopyretentiontime-toggle-hpToggle"));

		public final TextField vcopyRetentionTimeTextField = new TextField(By.id("vcopyretentiontime"));

		public final Text retentionTimeMessage = new Text(By.cssSelector("div[data-localize='provisioning.virtual-volumes.tooltips.retentionTime']"));

		/**
		 * Unlike EditDialog's policy menus, this selector does not add a toggle-content class; it
		 * tells the retention and expiration dropdowns apart only by the label's for attribute.
		 */
		public final SelectorMenu vcopyRetentionTimeMenu = new SelectorMenu(By.cssSelector("label[for='vcopyretentiontime'] ~ .hp-form-content > .hp-select-form > .hp-select"));

		public final Text vcopyExpirationTimeLabel = new Text(By.id("vcopyexpirationtime-label"));

		public final ButtonToggle vcopyExpirationTimeButton = new ButtonToggle(By.id("vcopyexpirationtime-toggle-hpToggle"));

		public final TextField vcopyExpirationTimeTextField = new TextField(By.id("vcopyexpirationtime"));

		public final SelectorMenu vcopyExpirationTimeMenu = new SelectorMenu(By.cssSelector("label[for='vcopyexpirationtime'] ~ .hp-form-content > .hp-select-form > .hp-select"));

		public final Text comments =new Text(By.id("ssmc-virtual-volumes-vcopy-edit-comments"));

		/**
		 * OK and Cancel belong to the section rather than the dialog, so callers reach them as
		 * snapshotOptions.okButton and snapshotOptions.cancelButton.
		 */
		public final Button okButton = new Button(By.id("ssmc-virtual-volumes-vcopy-edit"), "OK");

		public final Button cancelButton = new Button(By.id("ssmc-virtual-volumes-vcopy-edit-cancel"), "Cancel");

		public final Text expirationTimeFutureDate = new Text(By.id("vcopyexpirationtime-futuredate"));

		public final Text retentionTimeFutureDate= new Text (By.id("vcopyretentiontime-futuredate"));

		/**
		 * Same id, hp-form-message, as EditDialog.notificationText.
		 */
		public final Text retentionErrorFooterText = new Text(By.id("hp-form-message"));


	}

}
