/*
 * Models the dialog for testing an LDAP connection. It offers username and password fields to
 * fill, a Test button, the text holding the status message, and a Cancel button, each a
 * locator-backed element handle with no logic of its own.
 */
package com.hp.tpd.test.uipiano.screens.security.ldap.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class TestLdapConnectionDialog extends BaseDialog {

	public static final TestLdapConnectionDialog INSTANCE = new TestLdapConnectionDialog();

	public TestLdapConnectionDialog() {
		// Through the two chained :contains filters, the header must contain both "Test" and "LDAP
		// Connection". The container is found by its id.
		super(By.id("ldap-test-dialog"), By.jQuery(".hp-details-header h1:contains(Test):contains(LDAP Connection)"));
	}

	public final Text userCredentialsLabel = new Text(By.jQuery("label[data-localize='ldaps.test.panelTitle']"));
	public final Text usernameLabel = new Text(By.jQuery("label[data-localize='ldaps.test.name']"));
	public final TextField usernameTextField = new TextField(By.id("ssmc-ldaps-test-name"));
	public final Text passwordLabel = new Text(By.jQuery("label[data-localize='ldaps.test.password']"));
	public final TextField passwordTextField = new TextField(By.id("ssmc-ldaps-test-password"));
	public final Text testStatusMessageText = new Text(By.id("hp-form-message"));
	public final Button testButton = new Button(By.id("ssmc-ldaps-test"), "Test");
	public final Button cancelButton = new Button(By.id("ssmc-ldaps-test-cancel"), "Cancel");
	public final Button helpButton = new Button(By.id("STUBBED"), "");
}
