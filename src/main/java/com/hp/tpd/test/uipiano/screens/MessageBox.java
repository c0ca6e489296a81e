/*
 * Holds one shared description of the generic dialog: its title, message text and the many buttons
 * different dialogs show, plus an exists() check that polls for any element with the hp-dialog
 * class. Several buttons share a locator and differ only in their label string, so they resolve to
 * the same element on the page.
 */
package com.hp.tpd.test.uipiano.screens;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Globals;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.helpers.Utility;

import java.util.concurrent.TimeUnit;

public enum MessageBox {
    INSTANCE;

    /**
     * Matches any element with the hp-dialog class, the same dialog locator ConnectionErrorDialog
     * uses, so exists() reports any open dialog rather than a particular one.
     */
    private org.openqa.selenium.By locator = By.className("hp-dialog");

    public final Text titleText = new Text(By.cssSelector(".hp-dialog > header > h1"));
    public final Text messageText = new Text(By.className("hp-dialog-notification"));
    public final Button okButton = new Button(By.id("hp-ok"), "OK");
    public final Button remoteCopyOkButton = new Button(By.id("ssmc-rc-dlg-ok"), "Close");
    public final Button yesButton = new Button(By.cssSelector(".hp-ok[data-localize='application.yes']"), "Yes");
    public final Button noButton = new Button(By.cssSelector(".hp-cancel[data-localize='application.no']"), "No");
    public final Button yesDeleteButton = new Button(By.className("hp-ok"), "Yes, delete");
    public final Button yesProceedButton = new Button(By.id("hp-form-navigate-away-proceed"), "Yes, proceed");
    /**
     * yesExportButton, yesMoveButton and yesResetButton share one class locator, okErrorButton and
     * closeErrorButton share one CSS locator, and continueButton and yesContinueButton share one
     * id; each group differs only in the label string.
     */
    public final Button yesExportButton = new Button(By.className("ssmc-delete-dialog-yes"), "Yes, export");
    public final Button yesMoveButton = new Button(By.className("ssmc-delete-dialog-yes"), "Yes, move");
    public final Button yesResetButton = new Button(By.className("ssmc-delete-dialog-yes"), "Yes, reset");
    public final Button rcCloseButton = new Button(By.cssSelector(".hp-ok.hp-cancel.hp-primary"), "Close");
    public final Button noVVContinueButton = new Button(By.id("ssmc-rc-create-grp-no-vv-dialog-continue"), "Continue");
    public final Button stopContinueButton = new Button(By.id("ssmc-rc-edit-grp-need-stop-dialog-continue"), "Continue");
    public final Button okErrorButton = new Button(By.cssSelector(".hp-button.hp-ok.action-buttons.hp-primary"), "OK");
    public final Button closeErrorButton = new Button(By.cssSelector(".hp-button.hp-ok.action-buttons.hp-primary"), "Close");
    /**
     * The jQuery selector lists three alternatives separated by commas, and an element matching
     * any of them counts as the Close button.
     */
    public final Button closeButton = new Button(
            By.jQuery(".hp-dialog-container button[data-localize='core.details.close'],.hp-controls > a:contains(Close),.hp-controls > button:contains(Close)"), "Close");
    public final Button cancelButton = new Button(By.className("hp-cancel"), "Cancel");
    public final Button deleteButton = new Button(By.id("ssmc-file-strees-avquardelete-delete"), "Delete");
    public final Button continueButton = new Button(By.id("ssmc-system-change-dialog-continue"), "Continue");
    public final Button yesContinueButton = new Button(By.id("ssmc-system-change-dialog-continue"), "Yes, continue");
    public final Button systemChangeCancelButton = new Button(By.id("ssmc-system-change-dialog-cancel"), "Cancel");
    public final Button administratorConsoleButton = new Button(By.xpath("//button[text()='Administrator Console']"), "Administrator Console");

    public boolean exists() {
        return exists(120);
    }

    /**
     * Always waits one second first, even when the dialog is already open, then checks for
     * presence, not visibility, once a second and ignores any Throwable from the lookup. With
     * timeOutSeconds 0 it sleeps 1 second, makes one failed try and sleeps another second; elapsed
     * 1 then exceeds 0, so it returns false after about 2 seconds.
     */
    public boolean exists(int timeOutSeconds) {
        boolean returnValue = false;

        boolean done = false;
        int elapsedTime = 0;
        long startTime;

        Utility.sleep(1, TimeUnit.SECONDS);

        if (locator.equals("STUBBED")) {
            Utility.log("=== The MessageBox object is currently stubbed out. ===");
        } else {

            startTime = System.nanoTime();

            while (elapsedTime <= timeOutSeconds && !done) {

                try {
                    Globals.browser.findElement(locator);
                    done = true;
                    returnValue = true;

                } catch (Throwable t2) {
                    // exception was encountered just trying to Globals.browser, try again!
                }

                if (!done) {

                    Utility.sleep(1, TimeUnit.SECONDS);
                    elapsedTime = (int) TimeUnit.SECONDS.convert((System.nanoTime() - startTime), TimeUnit.NANOSECONDS);
                }

            }
        }

        return returnValue;

    }
}
