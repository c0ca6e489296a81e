/*
 * Represents the confirmation popup for deleting a firewall rule, with a Yes, delete button found
 * by id and a Cancel button found by the hp-cancel class. isDisplayed polls once a second until
 * the yes button exists or the timeout passes.
 */
package com.hp.tpd.test.uipiano.screens.service.serviceprocessor.popups;

import com.hp.piano.test.ui.elements.Button;
import com.hp.tpd.test.helpers.Utility;

import java.util.concurrent.TimeUnit;

import org.openqa.selenium.By;

public enum DeleteFirewallRulePopup {

    INSTANCE;

    public final Button yesDeleteButton = new Button(By.id("ssmc-delete-dialog-yes"), "Yes, delete");

    public final Button CancelButton = new Button(By.className("hp-cancel"), "Cancel");

    public boolean isDisplayed(int timeOutSeconds) {
        boolean returnValue = false;
        long startTime = System.nanoTime();
        long endTime = 0;
        int elapsedTime = 0;
        while (elapsedTime <= timeOutSeconds && !returnValue) {
            // Only the yes button is checked, and its id matches the one in
            // DeleteSupportContactPopup, so this returns true for either popup.
            if (yesDeleteButton.exists(0)) {
                returnValue = true;
            }
            if (!returnValue) {
                Utility.sleep(1L, TimeUnit.SECONDS);
                endTime = System.nanoTime();
                long nanoTime = endTime - startTime;
                elapsedTime = (int) TimeUnit.SECONDS.convert(nanoTime, TimeUnit.NANOSECONDS);
            }
        }

        return returnValue;
    }
}
