/*
 * Models a Warning dialog with Cancel and Stop buttons as a singleton enum, and polls for its
 * title to tell whether it is showing.
 */
package com.hp.tpd.test.uipiano.screens.service.serviceprocessor.rda.popups;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.helpers.Utility;

import java.util.concurrent.TimeUnit;

/**
 * Its title, Cancel and Stop locators are identical to those in StopSessionPopup, so isDisplayed
 * here also returns true while that dialog is showing.
 */
public enum StopConnectionPopup {
    INSTANCE;

    //Warning title text
    public final Text titleText = new Text(By.xpath("//*[contains(@id,'ui-id') and text()='Warning']"));

    //   "Cancel"
    public final Button cancelButton = new Button(
            By.cssSelector("body > div:nth-child(5) > div.ui-dialog-buttonpane.ui-widget-content.ui-helper-clearfix > div > button.hpui-secondary-button.ui-button.ui-widget.ui-state-default.ui-corner-all.ui-button-text-only"),
            "Cancel");

    //   "Stop"
    public final Button stopButton = new Button(
            By.cssSelector("body > div:nth-child(5) > div.ui-dialog-buttonpane.ui-widget-content.ui-helper-clearfix > div > button.hpui-primary-button.ui-button.ui-widget.ui-state-default.ui-corner-all.ui-button-text-only"),
            "Stop");

    /**
     * Indicates whether the Stop Connection popup is displayed for timeOutSeconds seconds
     *
     * @param timeOutSeconds
     * @return true if visible before timeout expires
     */
    public boolean isDisplayed(final int timeOutSeconds) {
        boolean returnValue = false;
        final long startTime = System.nanoTime();
        int elapsedTime = 0;

        // The loop ends on the first found title or once whole elapsed seconds pass
        // timeOutSeconds; for 3, with checks returning at once, that is up to four checks, at
        // elapsed 0, 1, 2 and 3.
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
