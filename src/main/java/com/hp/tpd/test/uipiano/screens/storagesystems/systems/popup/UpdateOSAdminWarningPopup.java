/*
 * Holds the locators for a warning dialog, found by structural CSS paths under the active dialog
 * overlay and built with Selenium's By rather than the library's own. isDisplayed polls once a
 * second for the Close button until the timeout, and isClosed is the zero-timeout negation.
 */
package com.hp.tpd.test.uipiano.screens.storagesystems.systems.popup;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.helpers.Utility;

import java.util.concurrent.TimeUnit;

import org.openqa.selenium.By;

public enum UpdateOSAdminWarningPopup {
    INSTANCE;

    /**
     * The path names no dialog id, so it matches any active overlay dialog with this layout.
     * isDisplayed therefore returns true for any such dialog that has this footer button.
     */
    public final Button closeButton = new Button(By.cssSelector("#hp-body-div > div.hp-dialog-overlay.hp-active > div > div > div > footer > div > button"),"Close");
    public final Text titleText = new Text(By.cssSelector("#hp-body-div > div.hp-dialog-overlay.hp-active > div > div > div > header > h1 > span.hp-action.hp-ellipsised"));
    public final Text message = new Text(By.cssSelector("#hp-body-div > div.hp-dialog-overlay.hp-active > div > div > div > div > div.hp-message"));

    public boolean isDisplayed(int timeOutSeconds) {

        boolean returnValue = false;
        long startTime = System.nanoTime();
        int elapsedTime = 0;

        while (elapsedTime <= timeOutSeconds && !returnValue) {

            if (closeButton.exists(0)) {
                returnValue = true;
            }

            if (! returnValue) {
                Utility.sleep(1, TimeUnit.SECONDS);
                elapsedTime = (int) TimeUnit.SECONDS.convert(System.nanoTime() - startTime, TimeUnit.NANOSECONDS);
            }
        }
        return returnValue;
    }

    public boolean isClosed() {
        return !(isDisplayed(0));
    }
}
