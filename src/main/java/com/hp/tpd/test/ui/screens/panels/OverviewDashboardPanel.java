package com.hp.tpd.test.ui.screens.panels;

import com.hp.tpd.test.ui.elements.Globals;
import com.hp.tpd.test.ui.screens.portlets.OverviewDashboardCapacityPortlet;
import com.hp.tpd.test.ui.screens.portlets.OverviewDashboardPerformancePortlet;

import java.util.NoSuchElementException;

/**
 * The Overview->Dashboard panel is a simple collection of objects (portlets) that includes
 * a capacity portlet and a performance portlet.
 */
public enum OverviewDashboardPanel {
    /**
     * Single shared instance; both portlets are themselves enum singletons reused here.
     */
    INSTANCE;

    private static final String menuItem = "Overview";

    public final OverviewDashboardCapacityPortlet capacityPortlet = OverviewDashboardCapacityPortlet.INSTANCE;
    public final OverviewDashboardPerformancePortlet performancePortlet = OverviewDashboardPerformancePortlet.INSTANCE;

    /**
     * Navigate to the Overview panel.
     *
     * @return A flag indicating whether or not the operation completed successfully.
     */
    public boolean navigateTo() {

        boolean returnValue = false;

        // Zero-timeout probe: if the capacity title is already present, no navigation happens.
        if (isAvailable(0)) {
            returnValue = true;
        } else {
            // click on navigation button
            if (! (Globals.ssmc.navigationButton.exists())) {
                throw new NoSuchElementException("The Navigation button does not exist.");
            }
            Globals.ssmc.navigationButton.click();
            // wait for navigation menu and select Overview panel item
            if (! (Globals.ssmc.navigationPopup.isDisplayed(30 /* defaultTimeOutSeconds */))) {
                throw new NoSuchElementException("The Navigation menu popup window did not display.");
            }
            // The popup label for this dashboard is plain "Overview".
            Globals.ssmc.navigationPopup.selectItem(menuItem);
            // verify the Overview panel is available ...
            if (isAvailable()) {
                returnValue = true;
            }
        }

        return returnValue;
    }


    /**
     * Is the Overview panel available.
     *
     * @return True if the Overview panel is available for use, false otherwise.
     */
    public boolean isAvailable() {
        int defaultTimeOutSeconds = 120;
        return isAvailable(defaultTimeOutSeconds);
    }


    /**
     * Is the Overview panel available.
     *
     * @param timeOutSeconds The number of seconds to wait for the Overview panel to be available.
     *
     * @return True if the Overview panel is available for use, false otherwise.
     */
    public boolean isAvailable(int timeOutSeconds) {

        boolean returnValue = true;

        // Wait for the capacity portlet title of the Overview panel to be available.
        if (! capacityPortlet.capacityTitle.exists(timeOutSeconds)) {
            returnValue = false;
        }

        return returnValue;
    }

}
