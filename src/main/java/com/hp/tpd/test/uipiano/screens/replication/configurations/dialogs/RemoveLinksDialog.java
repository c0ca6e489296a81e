/*
 * Models the remove-links dialog: a table of links, Remove and Cancel, a notification text, a
 * confirmation group and a form message reader. DoubleConfirmation and FormMessage are enum
 * singletons shared by every instance. FormMessage reads the live page through the shared browser
 * driver on each call.
 */
package com.hp.tpd.test.uipiano.screens.replication.configurations.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.Globals;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class RemoveLinksDialog extends BaseDialog {
	public static final RemoveLinksDialog INSTANCE = new RemoveLinksDialog();

	public RemoveLinksDialog() {
		// The header must contain both "Remove" and "Links". RemoveTargetsDialog uses the same
		// hp-dialog container but needs "Targets" instead, so this title filter is what separates
		// the two.
		super(By.className("hp-dialog"), By.jQuery(".hp-details-header h1:contains(Remove):contains(Links)"));
	}

	/**
	 * Remove, Cancel, the notification and the whole confirmation group use the same ids as
	 * RemoveTargetsDialog; only the table id differs.
	 */
	public final Button removeButton = new Button(By.id("ssmc-rc-configs-action-ok"), "Remove");
	public final Button cancelButton = new Button(By.id("ssmc-rc-configs-cancel"), "Cancel");
	public final Table table = new Table(By.id("ssmc-rc-configs-removelinks-table"));
	public final Text dialogNotification = new Text(By.id("ssmc-rc-style-name"));
	public final FormMessage formMessage = FormMessage.INSTANCE;
	public final DoubleConfirmation doubleConfirmation = DoubleConfirmation.INSTANCE;

	public enum DoubleConfirmation {
            INSTANCE;

            /**
             * The yes and cancel buttons, the agreement checkbox and the terms-not-confirmed text
             * are grouped apart from the dialog's first-stage Remove and Cancel buttons.
             */
            public final Button yesRemove = new Button(By.id("ssmc-rc-configs-action-yes"), "Yes, remove");
            public final Button confirmCancel = new Button(By.id("ssmc-rc-configs-action-confirm-cancel"), "Cancel");
            public final CheckBox confirmCheckBox = new CheckBox(By.id("ssmc-rc-configs-add-agreement"));
            public final Text requiredTerms = new Text(By.id("ssmc-rc-configs-terms-not-confirmed"));
	}

	public enum FormMessage {
            INSTANCE;

            /**
             * Same lookup as the other FormMessage copies: hp-form-message, then its
             * hp-form-message-text descendant, returning innerText. It throws if either element is
             * missing.
             */
            public final String getMessage() {
                return Globals.browser.getDriver().findElement(By.id("hp-form-message"))
                                      .findElement(By.className("hp-form-message-text"))
                                      .getAttribute("innerText");
            }

            /**
             * True only when the hp-status class attribute contains hp-status-error.
             */
            public final boolean hasError() {
                return Globals.browser.getDriver().findElement(By.id("hp-form-message"))
                                      .findElement(By.className("hp-status"))
                                      .getAttribute("class").contains("hp-status-error");
            }
	}
}
