/*
 * Describes the Add Authorizations dialog for LDAP configurations as locators for its labels,
 * group selector, distinguished-name field and buttons. Tests reach it through the shared instance
 * and act on its public fields.
 */
package com.hp.tpd.test.uipiano.screens.security.ldap.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class AddAuthorizationsDialog extends BaseDialog {

	/**
	 * Built once, when the class is first used. The public constructor still allows more instances
	 * with identical locators.
	 */
	public static final AddAuthorizationsDialog INSTANCE = new AddAuthorizationsDialog();

	public AddAuthorizationsDialog() {
		// The jQuery :contains filters are case-sensitive substring tests, and both must hold for
		// one h1. So "Add LDAP Authorizations" matches, but "add authorizations" does not.
		super(By.className("hp-details-header"), By.jQuery(".hp-details-header h1:contains(Add):contains(Authorizations)"));
	}

	// Field labels
	public final Text authorizationGroupLabel = new Text(
			By.jQuery("label[for='ssmc-ldaps-select-authorization-authorizationGroup'][data-localize='ldaps.createEdit.authorization.authorizationGroup']"));
	/**
	 * Like the label above, this label is matched only when both its for attribute and its
	 * localization key are present.
	 */
	public final Text groupDistinguishedNameLabel = new Text(By.jQuery("label[for='ssmc-ldaps-select-authorization-groupDn'][data-localize='ldaps.createEdit.authorization.groupDn']"));

	// Field Components
	public final SelectorMenu authorizationGroupSelectorMenu = new SelectorMenu(
			By.jQuery(".hp-select-form:has(#ssmc-ldaps-select-authorization-authorizationGroup) > .hp-select"));
	public final TextField groupDistinguishedNameTextfield = new TextField(By.id("ssmc-ldaps-select-authorization-groupDn"));

	// Buttons
	public final Button addButton = new Button(By.id("ssmc-ldaps-select-authorization-select-ok"), "Add");
	public final Button addPlusButton = new Button(By.id("ssmc-ldaps-select-authorization-select-addMore"), "Add +");
	public final Button cancelButton = new Button(By.className("hp-cancel"), "Cancel");

	public final Button helpButton = new Button(By.id("STUBBED"), "");
}
