package com.hp.tpd.test.uipiano.screens.popups;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.helpers.Utility;

import java.util.concurrent.TimeUnit;

import org.openqa.selenium.By;

/**
 * Singleton for the signed-in user popup. It has no container locator, so whether it is shown is
 * judged only from its logout links.
 */
public enum UserPopup {

    INSTANCE;

    public final Button logOutLink;

    public final Button logOutAndCloseLink;

    public final Button changeCredentialLink;

    public final Button adminConsoleLink;

    public final Text userText;

    public final Text signedInText;

    private UserPopup() {
        this.logOutLink = new Button(By.id("ssmc-session-logout"), "Log out");
        this.logOutAndCloseLink = new Button(By.id("ssmc-adminconsole-finish-link"), "Logout and close");
        this.changeCredentialLink = new Button(By.id("ssmc-adminconsole-change-password-link"), "Change credential");
        this.adminConsoleLink = new Button(By.id("ssmc-show-ssac"), "Administrator Console");

        this.userText = new Text(By.id("hp-session-user"));
        this.signedInText = new Text(By.id("hp-session-duration-time"));
    }

    /**
     * Check if the popup window is displayed or not. This will wait for up to two-minutes for display.
     * 
     * @return True if the window is displayed; false otherwise.
     */
    public boolean isDisplayed() {
        return this.isDisplayed(120);
    }

    /**
     * Check if the popup window is displayed or not. Uses a specified amount of time to wait for display.
     * 
     * @param timeOutSeconds
     *            The maximum amount of time in seconds to check for existence.
     * @return True if the window is displayed within specified timeout period; false if it doesn't display.
     * 
     */
    public boolean isDisplayed(int timeOutSeconds) {
        boolean returnValue = false;
        int elapsedTime = 0;
        long startTime = System.nanoTime();

        // Either logout link being present counts as the popup showing. The check repeats about
        // once a second until one is found or the time runs out.
        while ((elapsedTime <= timeOutSeconds) && (!returnValue)) {

            if (this.logOutLink.exists(0)) {
                returnValue = true;
            } else if (this.logOutAndCloseLink.exists(0)) {
                returnValue = true;
            }

            if (!returnValue) {
                Utility.sleep(1, TimeUnit.SECONDS);
                // Elapsed time is cut to whole seconds, so a timeout of 0 still checks once. The
                // loop stops only after the whole seconds passed exceed the timeout, and then
                // false is returned.
                elapsedTime = (int) TimeUnit.SECONDS.convert(System.nanoTime() - startTime, TimeUnit.NANOSECONDS);
            }
        }

        return returnValue;
    }

}
