package com.hp.tpd.test.ui.screens.panels;

import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.ui.elements.Globals;

import java.util.NoSuchElementException;

// TODO: Implementation Pending
public enum PerformanceReportsAlertsPanel {
    /**
     * Single shared instance for the Performance & Reports Alerts panel.
     */
    INSTANCE;

    /**
     * Label of the navigation popup entry that opens this panel.
     */
    private final static String menuItem = "Performance Alerts";

    /**
     * Navigate to the Performance & Reports->Alerts panel.
     *
     * @return A flag indicating whether or not the operation completed successfully.
     */
    public boolean navigateTo() {

        boolean returnValue = false;

        // The menu is opened only when this zero-timeout check reports false.
        if (isAvailable(0)) {
            returnValue = true;
        } else {
            // click on navigation button
            if (! (Globals.ssmc.navigationButton.exists())) {
                throw new NoSuchElementException("The Navigation button does not exist.");
            }
            // If the button is missing, the code above has already thrown, so this click always
            // has a target.
            Globals.ssmc.navigationButton.click();
            // wait for navigation menu and select Performance & Reports Alerts Panel
            if (! (Globals.ssmc.navigationPopup.isDisplayed(30 /* defaultTimeOutSeconds */))) {
                throw new NoSuchElementException("The Navigation menu popup window did not display.");
            }
            Globals.ssmc.navigationPopup.selectItem(menuItem);
            // verify the Performance & Reports Alerts Panel is available ...
            if (isAvailable()) {
                returnValue = true;
            }
        }

        return returnValue;
    }


    /**
     * Is the Performance & Reports->Alerts Panel available.
     *
     * @return True if the Performance & Reports->Alerts panel is available for use, false otherwise.
     */
    public boolean isAvailable() {
        int defaultTimeOutSeconds = 120;
        return isAvailable(defaultTimeOutSeconds);
    }


    /**
     * Is the Performance & Reports->Alerts Panel available.
     *
     * @param timeOutSeconds The number of seconds to wait for the Performance & Reports->Alerts panel to be available.
     *
     * @return True if the Performance & Reports->Alerts panel is available for use, false otherwise.
     */
    public boolean isAvailable(int timeOutSeconds) {

        // TODO: This really needs to do something other than return true.
        boolean returnValue = true;

        Utility.log("STUBBED!! -- This Performance & Reports Alerts panel doesn't have working code to verify it is actually available.  Returning a value of '" + returnValue + "'.");

        return returnValue;
    }
}
