/*
 * Page object for the Axeda login form: username and password fields and the login button, all
 * found by id; the form counts as shown once the username field exists.
 */
package com.hp.sp.test.ui.axeda.screens;

import com.hp.sp.test.ui.BaseScreen;
import com.hp.sp.test.ui.axeda.AxedaApplication;
import com.hp.sp.test.ui.elements.Button;
import com.hp.sp.test.ui.elements.TextField;

import org.openqa.selenium.By;

public final class LogInScreen extends BaseScreen {

    public static final LogInScreen INSTANCE = new LogInScreen();

    public final TextField
            usernameTextField =
            new TextField(AxedaApplication.browser,
                          By.id("username"));

    public final TextField passwordTextField = new TextField(AxedaApplication.browser, By.id("password"));

    public final Button
            loginButton =
            new Button(AxedaApplication.browser,
                       By.id("loginBtn"));

    @Override
    public boolean isAvailable (int timeOutSeconds) {
        return usernameTextField.exists(timeOutSeconds);
    }

    private LogInScreen () {
    }
}
