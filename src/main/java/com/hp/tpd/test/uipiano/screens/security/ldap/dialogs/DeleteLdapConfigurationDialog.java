/*
 * Describes the Delete LDAP Configuration dialog: message texts, a table, an agreement check box,
 * and two pairs of buttons. One pair is Delete/Cancel and the other is Yes, delete/Cancel, each
 * with its own ids.
 */
package com.hp.tpd.test.uipiano.screens.security.ldap.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class DeleteLdapConfigurationDialog extends BaseDialog {

	public static final DeleteLdapConfigurationDialog INSTANCE = new DeleteLdapConfigurationDialog();

	public DeleteLdapConfigurationDialog() {
		// The container is the fixed id ldaps-delete-dialog, and the header must still contain
		// both Delete and LDAP Configuration.
		super(By.id("ldaps-delete-dialog"), By.jQuery(".hp-details-header h1:contains(Delete):contains(LDAP Configuration)"));
	}

	// Text
	public final Text messageText = new Text(By.cssSelector(".hp-dialog-notification > .hp-message"));
	public final Text confirmationMessageText = new Text(By.cssSelector(".hp-form-confirmation > p"));
	public final Text continueDeleteMessage = new Text(By.cssSelector("p[data-localize='core.deleteConfirm.prompt']"));

	// Table
	public final Table table = new Table(By.id("ldaps-delete-master-table"));

	// Checkbox
	public final CheckBox confirmationCheckBox = new CheckBox(By.id("hp-ldaps-delete-agreement"));

	// Buttons
	public final Button deleteButton = new Button(By.id("ldaps-delete-ok"), "Delete");
	public final Button cancelButton = new Button(By.id("ldaps-delete-cancel"), "Cancel");
	public final Button helpButton = new Button(By.id("user-connections-delete-help"), "");

	/**
	 * This second pair has its own ids, so tests must target it separately from deleteButton and
	 * cancelButton.
	 */
	public final Button yesDeleteButton = new Button(By.id("ldaps-delete-confirm-ok"), "Yes, delete");
	public final Button cancelConfirmationButton = new Button(By.id("ldaps-delete-confirm-cancel"), "Cancel");

}
