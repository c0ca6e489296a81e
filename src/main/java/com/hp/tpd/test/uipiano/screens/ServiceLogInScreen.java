/*
 * Waits for the service login form by polling until the username field exists and the product-name
 * text exactly equals the expected title. On timeout it returns false, logging a warning only if
 * the form is there but the title differs.
 */
package com.hp.tpd.test.uipiano.screens;

import com.google.common.base.Predicate;
import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.Globals;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.helpers.Utility;

import org.openqa.selenium.By;
import org.openqa.selenium.TimeoutException;
import org.openqa.selenium.WebDriver;

public enum ServiceLogInScreen {
	INSTANCE;
	
	private final String EXPECTEDTITLE = "3PAR Service Console";
	
	public final Text titleText = new Text(By.cssSelector("#ssmc-login-productName"));
	public final TextField usernameTextField = new TextField(By.id("hp-login-user"));
	public final TextField passwordTextField = new TextField(By.id("hp-login-password"));
	public final Button logInButton = new Button(By.id("hp-login-button"), "Login");
	public final Text loginErrorText = new Text(By.id("ssmc-login-status"));
	
	public final Text usernameFieldRequiredErrorText = new Text(By.cssSelector("#ssmc-login-form > fieldset:nth-child(2) > ol > li:nth-child(1) > div > label"));
	public final Text passwordFieldRequiredErrorText = new Text(By.cssSelector("#ssmc-login-form > fieldset:nth-child(2) > ol > li:nth-child(2) > div > label"));
	
	public boolean isAvailable() {
		return isAvailable(120);
	}
	
	public boolean isAvailable(final int timeOutSeconds){
        try {
        	// Polls the predicate until it returns true or the wait times out, which throws
        	// TimeoutException and is handled below.
        	Globals.browser.getWebDriverWait(timeOutSeconds).until(new IsAvailable(this)::apply);
        
	        return true;
        } catch(TimeoutException e) {
        	// exists(0) checks without waiting, so a missing form gives a plain false while a
        	// present form with the wrong title also logs the mismatch.
        	if (usernameTextField.exists(0)) {
        		String actualTitle = titleText.getText();
        		if (!actualTitle.equals(EXPECTEDTITLE)) {
        			Utility.warning("The SSSC Login screen title text does not match. Expected: [" + EXPECTEDTITLE + "]  Actual: [" + actualTitle + "]");
        		}
        	}
    		
    		return false;
        }
    }
	
	private static class IsAvailable implements Predicate<WebDriver> {
		private ServiceLogInScreen screen;
		
		public IsAvailable(ServiceLogInScreen thisScreen) {
			screen = thisScreen;
		}
		
        @Override                
		public boolean apply(WebDriver webDriver) {
        	// Each poll may wait up to one second for the field before comparing the title.
        	if(screen.usernameTextField.exists(1)) {
				return (screen.titleText.getText().equals(screen.EXPECTEDTITLE));
			} else {
				return false;
        	}
        }
    }
}
