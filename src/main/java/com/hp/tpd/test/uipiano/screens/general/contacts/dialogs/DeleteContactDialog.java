/*
 * Describes where to find the dialog for deleting a support contact and the confirmation popup
 * that follows it. The dialog holds a systems table, two prompt texts and Delete and Cancel
 * buttons. The nested DeleteContactConfirmPopup holds an agreement checkbox, its required-error
 * text and the Yes, delete and Cancel buttons. It decides whether it is shown by polling for both
 * of its buttons.
 */
package com.hp.tpd.test.uipiano.screens.general.contacts.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

import java.util.concurrent.TimeUnit;

public class DeleteContactDialog extends BaseDialog {

	public static final DeleteContactDialog INSTANCE = new DeleteContactDialog();

	public DeleteContactDialog() {
		// Unlike the other dialogs here, the id-based locator comes first and the generic
		// hp-dialog class second.
		super(By.id("support-contact-delete-dialog"), By.className("hp-dialog"));
	}

	/**
	 * Not final, but set to the popup's single enum constant, which is also reachable as
	 * DeleteContactConfirmPopup.INSTANCE.
	 */
	public DeleteContactConfirmPopup deleteContactConfirmPopup = DeleteContactConfirmPopup.INSTANCE;
	public final Table systemsTable = new Table(By.id("ssmc-support-contacts-attach-systems-table"));
	public final Text singlePromptText = new Text(By.id("support-contact-delete-dialog-single-prompt"));
	public final Text singleSystemSupportYes = new Text(By.id("support-contact-delete-dialog-multiple-prompt"));
	public final Button deleteDialogDeleteButton = new Button(By.id("support-contact-action-ok"), "Delete");
	public final Button deleteDialogCancelButton = new Button(By.id("support-contact-cancel"), "Cancel");

	public enum DeleteContactConfirmPopup {
		INSTANCE;

		/**
		 * Uses the fully qualified Selenium By because the file imports the library's own By, so
		 * the short name would resolve to that one.
		 */
		public final CheckBox deleteConfirmAgreementCheckBox = new CheckBox(org.openqa.selenium.By.id("support-contact-add-agreement"));
		public final Text checkBoxRequiredErrorText = new Text(org.openqa.selenium.By.id("support-contact-terms-not-confirmed"));
		public final Button yesDeleteContactButton = new Button(org.openqa.selenium.By.id("support-contact-action-yes"), "Yes, delete");
		public final Button cancelContactButton = new Button(org.openqa.selenium.By.id("support-contact-action-confirm-cancel"), "Cancel");

		/**
		 * Returns true as soon as both yesDeleteContactButton and cancelContactButton exist.
		 * Otherwise it sleeps one second between checks until the truncated elapsed seconds exceed
		 * timeOutSeconds. A timeout of 2 with the popup absent checks at about 0, 1 and 2 seconds,
		 * then returns false after about 3.
		 */
		public boolean isDisplayed(int timeOutSeconds) {
			boolean returnValue = false;
			long startTime = System.nanoTime();
			int elapsedTime = 0;
			while (elapsedTime <= timeOutSeconds && returnValue != true) {
				if (this.yesDeleteContactButton.exists(0) && this.cancelContactButton.exists(0)) {
					returnValue = true;
				}
				if (returnValue != true) {
					Utility.sleep(1, TimeUnit.SECONDS);
					elapsedTime = (int) TimeUnit.SECONDS.convert(System.nanoTime() - startTime, TimeUnit.NANOSECONDS);
				}
			}

			return returnValue;

		}

		/**
		 * Makes a single check through isDisplayed(0). When either button is missing, that check
		 * still waits one second before this returns true. When both are present, it returns false
		 * at once.
		 */
		public boolean isClosed() {
			return !isDisplayed(0);
		}
	}
}
