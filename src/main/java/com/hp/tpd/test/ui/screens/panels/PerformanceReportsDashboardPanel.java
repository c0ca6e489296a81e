package com.hp.tpd.test.ui.screens.panels;

import com.hp.tpd.test.ui.elements.EntitySelectionBarChart;
import com.hp.tpd.test.ui.elements.Globals;
import com.hp.tpd.test.ui.elements.SimpleBarChart;
import com.hp.tpd.test.ui.elements.Text;
import com.hp.tpd.test.ui.elements.TimeSeriesChart;

import java.util.NoSuchElementException;

/**
 * Page object for the performance dashboard: the title, system label, no-license label and three
 * charts.
 */
public enum PerformanceReportsDashboardPanel {
    INSTANCE;

    /**
     * The popup entry is "System Reporter", not the panel's own name.
     */
    private static final String menuItem = "System Reporter";

    /**
     * The header is matched by its title attribute, so availability depends on the header text
     * being exactly "Performance".
     */
    public final Text titleText = new Text("return Ext.ComponentQuery.query('yoda-masterportletview header[title=Performance]')[0].id");
    public final Text systemText = new Text("return Ext.ComponentQuery.query('#perfPanelOverview #hostNameLabel #clickableLabel')[0].id");
    public final Text noLicenseText = new Text("return Ext.ComponentQuery.query('#perfPanelOverview #noLicenseArrayLabel')[0].id");
    public final EntitySelectionBarChart performanceBarChart = new EntitySelectionBarChart("return Ext.ComponentQuery.query('#perfPanelOverview #allSystemsBandwidthChart')[0].id");
    public final TimeSeriesChart diskTypeServiceTimeChart = new TimeSeriesChart("return Ext.ComponentQuery.query('#perfPanelOverview #diskTypeServiceTimeChart')[0].id");
    /**
     * Returns the first container inside the chart component rather than the chart component
     * itself.
     */
    public final SimpleBarChart serviceTimeBarChart = new SimpleBarChart("return Ext.ComponentQuery.query('#hostPortsServiceTimeChart container')[0].id");

    /**
     * Navigate to the Performance & Reports->Dashboard panel.
     *
     * @return A flag indicating whether or not the operation completed successfully.
     */
    public boolean navigateTo() {

        boolean returnValue = false;

        // Zero-timeout probe; when the title is already shown, the menu is left alone.
        if (isAvailable(0)) {
            returnValue = true;
        } else {
            // click on navigation button
            if (! (Globals.ssmc.navigationButton.exists())) {
                throw new NoSuchElementException("The Navigation button does not exist.");
            }
            Globals.ssmc.navigationButton.click();
            // wait for navigation menu and select Performance & Reports Dashboard Panel
            if (! (Globals.ssmc.navigationPopup.isDisplayed(30 /* defaultTimeOutSeconds */))) {
                throw new NoSuchElementException("The Navigation menu popup window did not display.");
            }
            Globals.ssmc.navigationPopup.selectItem(menuItem);
            // verify the Performance & Reports Dashboard Panel is available ...
            if (isAvailable()) {
                returnValue = true;
            }
        }

        return returnValue;
    }


    /**
     * Is the Performance & Reports->Dashboard Panel available.
     *
     * @return True if the Performance & Reports->Dashboard panel is available for use, false otherwise.
     */
    public boolean isAvailable() {
        int defaultTimeOutSeconds = 120;
        return isAvailable(defaultTimeOutSeconds);
    }


    /**
     * Is the Performance & Reports->Dashboard Panel available.
     *
     * @param timeOutSeconds The number of seconds to wait for the Performance & Reports->Dashboard panel to be available.
     *
     * @return True if the Performance & Reports->Dashboard panel is available for use, false otherwise.
     */
    public boolean isAvailable(int timeOutSeconds) {

        boolean returnValue = true;

        // Wait for the Performance & Reports->Dashboard panel title to be available.
        if (! titleText.exists(timeOutSeconds)) {
            returnValue = false;
        }

        return returnValue;
    }

}
