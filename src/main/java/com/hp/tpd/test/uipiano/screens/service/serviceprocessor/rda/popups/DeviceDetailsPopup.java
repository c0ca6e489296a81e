/*
 * Models the device-details dialog as a singleton enum holding its title, tab content and OK
 * button, with isDisplayed polling the title element once per second to decide whether the dialog
 * has opened.
 */
package com.hp.tpd.test.uipiano.screens.service.serviceprocessor.rda.popups;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.helpers.Utility;

import java.util.concurrent.TimeUnit;

public enum DeviceDetailsPopup {
    INSTANCE;

    //title
    public final Text titleText = new Text(By.xpath("//*[@id=\"ui-id-2\"]"));

    //device details tab content
    public final Text detailedText = new Text(By.id("deviceDetailsTabTpl"));

    //   "OK"
    public final Button okButton = new Button(By.cssSelector("body > div:nth-child(5) > div.ui-dialog-buttonpane.ui-widget-content.ui-helper-clearfix > div > button"), "OK");

    /**
     * Indicates whether the device Details Popup is displayed for timeOutSeconds seconds
     *
     * @param timeOutSeconds
     * @return true if visible before timeout expires
     */
    public boolean isDisplayed(final int timeOutSeconds) {
        boolean returnValue = false;
        final long startTime = System.nanoTime();
        int elapsedTime = 0;

        while (elapsedTime <= timeOutSeconds && !returnValue) {
            // Unlike a zero-wait check, the whole timeOutSeconds is handed to every exists call on
            // the title.
            if (this.titleText.exists(timeOutSeconds)) {
                returnValue = true;
            }

            if (!returnValue) {
                Utility.sleep(1, TimeUnit.SECONDS);
                // Elapsed seconds come from the nanosecond clock and are truncated, so with
                // timeOutSeconds 2 the loop keeps checking until three whole seconds have passed.
                elapsedTime = (int) TimeUnit.SECONDS.convert(System.nanoTime() - startTime, TimeUnit.NANOSECONDS);
            }
        }

        return returnValue;
    }
}
