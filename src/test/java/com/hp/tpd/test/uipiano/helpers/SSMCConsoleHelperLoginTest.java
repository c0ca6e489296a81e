/*
 * Writes a login page to a temporary file and, before each test, opens it in Chrome through the
 * shared SSMCGlobals.browser, closing the browser after the test. The test checks that the console
 * is unavailable before login and that SSMCConsoleHelper.login with the page's accepted
 * credentials returns true. It then checks that the console header is shown while the tutorial and
 * the login field are hidden.
 */
package com.hp.tpd.test.uipiano.helpers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hp.tpd.test.uipiano.SSMCGlobals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Logs in through SSMCConsoleHelper on a small local page with the login form's ids. The page
 * accepts only the user name and password below; then it shows the console header (the main menu
 * label that SSMCConsole.isAvailable waits for) and a tutorial step that the login closes.
 */
public class SSMCConsoleHelperLoginTest {

    private static final String USER = "operator";
    private static final String PASSWORD = "s3cret";

    /**
     * The user field starts with the text previous, so login must clear it before typing, or the
     * value will not match. The form never submits; logIn only switches which parts are shown, and
     * brings up the tutorial step that the helper then has to close.
     */
    private static final String PAGE = "<!DOCTYPE html><html><head><title>Console</title></head><body>"
            + "<form id='login' onsubmit='return false;'>"
            + "<input id='hp-login-user' type='text' value='previous'>"
            + "<input id='hp-login-password' type='password'>"
            + "<input id='hp-adminlogin-checkbox' type='checkbox'>"
            + "<button id='hp-login-button' onclick=\"logIn()\">Login</button></form>"
            + "<header id='console' style='display:none'><span id='hp-main-menu-label'>Dashboard</span></header>"
            + "<div id='hp-tutorial-step' style='display:none'><h2>Welcome</h2><a id='hp-tutorial-close' href='#'"
            + " onclick=\"document.getElementById('hp-tutorial-step').style.display='none'; return false;\">Close</a></div>"
            + "<script>function logIn() {"
            + " if (document.getElementById('hp-login-user').value === '" + USER + "'"
            + " && document.getElementById('hp-login-password').value === '" + PASSWORD + "') {"
            + " document.getElementById('login').style.display = 'none';"
            + " document.getElementById('console').style.display = 'block';"
            + " document.getElementById('hp-tutorial-step').style.display = 'block'; } }</script>"
            + "</body></html>";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void openLoginPage() throws Exception {
        File page = folder.newFile("console.html");
        Files.write(page.toPath(), PAGE.getBytes(StandardCharsets.UTF_8));
        // SSMCGlobals.browser is shared static state, so every test opens it here and closeBrowser
        // releases it.
        SSMCGlobals.browser.chrome();
        SSMCGlobals.browser.navigate(page.toURI().toString());
    }

    @After
    public void closeBrowser() {
        SSMCGlobals.browser.close();
    }

    @Test
    public void loginShowsTheConsoleAndClosesTheTutorial() {
        // Before login the main menu label is hidden, so isAvailable with 0 answers false.
        assertFalse(SSMCGlobals.ssmc.isAvailable(0));

        assertTrue(SSMCConsoleHelper.login(USER, PASSWORD));

        assertTrue(SSMCGlobals.ssmc.isAvailable());
        // The tutorial heading is hidden only if login used the step's Close link, whose onclick
        // hides it.
        assertFalse(SSMCGlobals.ssmc.tutorialPopup.dialogTitleText.isDisplayed());
        assertFalse(SSMCGlobals.ssmc.logInScreen.usernameTextField.isDisplayed());
    }
}
