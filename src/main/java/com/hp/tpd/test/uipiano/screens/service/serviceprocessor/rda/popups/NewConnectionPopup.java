/*
 * Models the new-connection dialog as a singleton enum: a title found by its text, the
 * connection-type label, Start and Cancel buttons, and the target selector and text fields that a
 * test fills before pressing Start. isDisplayed polls the title once per second and reports
 * whether the dialog appeared within the timeout.
 */
package com.hp.tpd.test.uipiano.screens.service.serviceprocessor.rda.popups;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.helpers.Utility;

import java.util.concurrent.TimeUnit;

public enum NewConnectionPopup {
    /**
     * Single shared instance; all element fields are final and built once when the enum is
     * initialized.
     */
    INSTANCE;

    //New Connection title text
    public final Text titleText = new Text(By.xpath("//*[contains(@id,'ui-id') and text()='New connection']"));

    // Connection Type
    public final Text connectionType = new Text(By.cssSelector("#id-application-selection > fieldset > div:nth-child(1) > p"));

    //   "Start"
    public final Button startButton = new Button(
            By.cssSelector("body > div:nth-child(5) > div.ui-dialog-buttonpane.ui-widget-content.ui-helper-clearfix > div > button.startPipeDialogButton.hpui-primary-button.ui-button.ui-widget.ui-state-default.ui-corner-all.ui-button-text-only"),
            "Start");

    //   "Cancel"
    public final Button cancelButton = new Button(
            By.cssSelector("body > div:nth-child(5) > div.ui-dialog-buttonpane.ui-widget-content.ui-helper-clearfix > div > button.hpui-secondary-button.ui-button.ui-widget.ui-state-default.ui-corner-all.ui-button-text-only"),
            "Cancel");

    //Target
    public final SelectorMenu targetMenu = new SelectorMenu(By.id("appArgs"));
    /**
     * Free-text fields for the target and user, found by element id.
     */
    public final TextField targetIP = new TextField(By.id("appTarget"));
    public final TextField user = new TextField(By.id("appUser"));

    /**
     * Indicates whether the New Connection popup is displayed for timeOutSeconds seconds
     *
     * @param timeOutSeconds
     * @return true if visible before timeout expires
     */
    public boolean isDisplayed(final int timeOutSeconds) {
        boolean returnValue = false;
        final long startTime = System.nanoTime();
        int elapsedTime = 0;

        // Stops as soon as the title is found; otherwise repeats until the rounded-down elapsed
        // seconds exceed timeOutSeconds, so a value of 0 gives one check followed by a one-second
        // sleep.
        while (elapsedTime <= timeOutSeconds && !returnValue) {
            if (this.titleText.exists(timeOutSeconds)) {
                returnValue = true;
            }

            if (!returnValue) {
                Utility.sleep(1, TimeUnit.SECONDS);
                elapsedTime = (int) TimeUnit.SECONDS.convert(System.nanoTime() - startTime, TimeUnit.NANOSECONDS);
            }
        }

        return returnValue;
    }
}
