/*
 * Describes the Edit LDAP Authorization dialog. Its authorization table, add button, OK button and
 * Cancel button use the same element ids as the matching locators in
 * CreateLdapConfigurationDialog.
 */
package com.hp.tpd.test.uipiano.screens.security.ldap.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class EditAuthorizationDialog extends BaseDialog{

	public static final EditAuthorizationDialog INSTANCE = new EditAuthorizationDialog();


	public EditAuthorizationDialog() {
		// It uses the same hp-details-add-section container as the create dialog, so the header
		// filter, requiring Edit and LDAP Authorization, is the locator that differs between the
		// two.
		super(By.className("hp-details-add-section"), By
				.jQuery(".hp-details-header h1:contains(Edit):contains(LDAP Authorization)"));
	}
	
	public final Text authorizationLabel = new Text(By.jQuery("label[data-localize='ldaps.common.authorization']"));
	
	public final Table table = new Table(By.id("ssmc-ldaps-createEdit-authorization-table"));
	
	public final Button addAuthorizationsButton = new Button(By.id("ssmc-ldaps-createEdit-authorization-add"), "Add authorizations");
	
	public final Button okButton = new Button(By.id("ssmc-ldaps-actionButton"), "OK");
	
	public final Button cancelButton = new Button(By.id("ssmc-ldaps-createEdit-cancel"), "Cancel");
	
	public final Button helpButton = new Button(By.id("STUBBED"), "");
	
	
}
