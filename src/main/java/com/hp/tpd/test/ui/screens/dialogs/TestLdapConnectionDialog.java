/*
 * Models the Test LDAP Connection dialog as a single enum instance that holds wrappers for its
 * title, help, message, credential fields and buttons. Each wrapper is found by an Ext JS
 * component query scoped to the secu-ldap-test-dialog component. isDisplayed checks only
 * titleText: it returns true when that query is the literal STUBBED, and otherwise requires the
 * title to exist and equal expectedTitleText exactly.
 */
package com.hp.tpd.test.ui.screens.dialogs;

import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.Text;
import com.hp.tpd.test.ui.elements.TextField;

public enum TestLdapConnectionDialog {
	INSTANCE;

	/**
	 * check if the "Test LDAP Connection" dialog is currently displayed
	 */
	public boolean isDisplayed() {
		
		// assume the dialog is visible until it's proven otherwise
		boolean returnValue = true;
		
		// titleText is declared further down, but all instance fields are initialized while
		// INSTANCE is constructed, so it is set before this runs.
		if (titleText.getQueries()[0].equals("STUBBED")) {
			Utility.log(getClass().getSimpleName() + "::isDisplayed === The titleText query for this screen is currently stubbed out.  Returning a value of '" + returnValue + "' ===");
			
		} else if (titleText.exists() == false) {
			returnValue = false;
		} else if (titleText.getText().equals(expectedTitleText) == false) {
			returnValue = false;
		}
		
		return returnValue;
	}
	
	/**
	 * check if the "Test LDAP Connection" dialog is currently displayed, using a custom timeout period
	 */
	public boolean isDisplayed(int timeOutSeconds) {
		
		// assume the dialog is visible until it's proven otherwise
		boolean returnValue = true;
		
		if (titleText.getQueries()[0].equals("STUBBED")) {
			Utility.log(getClass().getSimpleName() + "::isDisplayed === The titleText query for this screen is currently stubbed out.  Returning a value of '" + returnValue + "' ===");
			
		} else if (titleText.exists(timeOutSeconds) == false) {
			// The custom timeout applies only to the existence check.
			returnValue = false;
		} else if (titleText.getText().equals(expectedTitleText) == false) {
			returnValue = false;
		}
		
		return returnValue;
	}
	
	private String expectedTitleText = "Test LDAP Connection";
	
	public final Text titleText = new Text("return Ext.ComponentQuery.query('secu-ldap-test-dialog header')[0].id");
	
	public final Button helpButton = new Button("return Ext.ComponentQuery.query('secu-ldap-test-dialog yoda-helpbutton')[0].id", "");
	
	public final Text testLdapConnectionMessageText = new Text("return Ext.ComponentQuery.query('secu-ldap-test-dialog #promptLabel')[0].id");
	
	public final Text userCredentialsTitleText = new Text("return Ext.ComponentQuery.query('secu-ldap-test-dialog #userCredentialsLabel')[0].id");
	
	/**
	 * Each label is found as the first DOM label inside the field component's element. The
	 * matching text field uses that component's inputId.
	 */
	public final Text usernameLabel = new Text("return Ext.ComponentQuery.query('secu-ldap-test-dialog #userNameField')[0].getEl().query('label')[0].id");
	
	public final TextField usernameTextField = new TextField("return Ext.ComponentQuery.query('secu-ldap-test-dialog #userNameField')[0].inputId");
	
	public final Text passwordLabel = new Text("return Ext.ComponentQuery.query('secu-ldap-test-dialog #passwordField')[0].getEl().query('label')[0].id");
	
	public final TextField passwordTextField = new TextField("return Ext.ComponentQuery.query('secu-ldap-test-dialog #passwordField')[0].inputId");
	
	/**
	 * Its query is the literal STUBBED, but isDisplayed only checks that marker on titleText.
	 */
	public final Text requiredFieldsText = new Text("STUBBED");
	
	public final Button testButton = new Button("return Ext.ComponentQuery.query('secu-ldap-test-dialog #submitButton')[0].id", "Test");
	
	/**
	 * Close is the second yoda-superbutton in the dialog (index 1), while Test is found by its
	 * submitButton item id.
	 */
	public final Button closeButton = new Button("return Ext.ComponentQuery.query('secu-ldap-test-dialog yoda-superbutton')[1].id", "Close");
	
	/**
	 * @return the expectedTitleText
	 */
	public String getExpectedTitleText() {
		return expectedTitleText;
	}

}
