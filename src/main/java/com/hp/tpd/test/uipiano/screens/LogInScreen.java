/*
 * Describes the login screen's username and password fields, login button and admin console
 * checkbox, with a check that waits for the screen.
 */
package com.hp.tpd.test.uipiano.screens;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.TextField;

import org.openqa.selenium.By;

public enum LogInScreen {
    INSTANCE;

    public final TextField usernameTextField = new TextField(By.id("hp-login-user"));
    public final TextField passwordTextField = new TextField(By.id("hp-login-password"));
    /**
     * Same id as the connect button on ConnectServiceProcessorScreen.
     */
    public final Button logInButton = new Button(By.id("hp-login-button"), "Login");
    public final CheckBox adminConsoleCheckBox = new CheckBox(By.id("hp-adminlogin-checkbox"));

    public boolean isAvailable() {
        return isAvailable(120);
    }

    /**
     * Checks only the username field, waiting up to timeOutSeconds; the no-argument form waits 120
     * seconds.
     */
    public boolean isAvailable(int timeOutSeconds) {
        boolean returnValue;
        returnValue = true;

        if (!usernameTextField.exists(timeOutSeconds)) {
            returnValue = false;
        }

        return returnValue;
    }

}
