/*
 * Reports the details view as displayed exactly when its single text element exists, with or
 * without a timeout.
 */
package com.hp.tpd.test.ui.screens.details;

import com.hp.tpd.test.ui.elements.Text;

public enum DELETEOverviewDashboardSystemHealthDetails {
    INSTANCE;

    public final Text messageText = new Text("STUBBED");

    public boolean isDisplayed() {
        boolean returnValue = true;
        if (!this.messageText.exists()) {
            returnValue = false;
        }
        return returnValue;
    }

    /**
     * Passes timeOutSeconds straight to exists(int) and mirrors its result.
     */
    public boolean isDisplayed(int timeOutSeconds) {
        boolean returnValue = true;
        if (!this.messageText.exists(timeOutSeconds)) {
            returnValue = false;
        }
        return returnValue;
    }
}
