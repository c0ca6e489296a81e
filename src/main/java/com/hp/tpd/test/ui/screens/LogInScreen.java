package com.hp.tpd.test.ui.screens;

import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.CheckBox;
import com.hp.tpd.test.ui.elements.TextField;

/**
 * Objects that represent the SSMC login screen.
 */

public enum LogInScreen {

	/**
	 * Singleton; the four element objects are shared by every caller.
	 */
	INSTANCE;

	/* UI elements */
	public final TextField usernameTextField = new TextField("Ext.ComponentQuery.query('#loginViewId textfield[name=username]')[0].inputId");
	public final TextField passwordTextField = new TextField("Ext.ComponentQuery.query('#loginViewId textfield[name=password]')[0].inputId");
	public final Button logInButton = new Button("Ext.ComponentQuery.query('#loginViewId button[cls=yoda-loginButton]')[0].id", "Log In");
	/**
	 * The checkbox, like the text fields, resolves to its inputId rather than the component id.
	 */
	public final CheckBox rememberMeCheckBox = new CheckBox("Ext.ComponentQuery.query('#loginViewId checkbox')[0].inputId");

	/**
	 * Checks to see if it seems likely that we have arrived at the SSMC
	 * LogInScreen page within the default timeframe.
	 * 
	 * @return True if it seems we've arrived at the LogInScreen page and false 
	 * 		otherwise.
	 */
	public boolean isAvailable() {
		// Only the username field is checked, using its default wait. The password field, button
		// and checkbox are not verified.
		boolean returnValue = true;

		if (usernameTextField.exists() == false) {
			returnValue = false;
		}

		return returnValue;
	}

	/**
	 * Checks to see if it seems likely that we have arrived at the SSMC
	 * LogIn screen page within a certain timeframe.
	 * 
	 * @param
	 * 		timeOutSeconds elapsed time without finding LogIn screen elements on the screen after which to return that the page doesn't exist.
	 * 
	 * @return
	 * 		A value indicating whether or not the LogInScreen elements may be found.
	 */
	public boolean isAvailable(int timeOutSeconds) {
		boolean returnValue = true;

		if (usernameTextField.exists(timeOutSeconds) == false) {
			returnValue = false;
		}

		return returnValue;
	}
}
