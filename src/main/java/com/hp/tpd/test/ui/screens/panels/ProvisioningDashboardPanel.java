/*
 * Models the provisioning dashboard as one enum instance holding locators for its title, chart and
 * label elements, and reads the list of system capabilities straight from the page.
 * getCapabilities runs a component query through the WebDriver to get a panel id, then collects
 * the non-empty link texts under that panel. Navigation follows the same pattern as the other
 * provisioning panels: a no-wait check, then the navigation popup and menu entry, then a wait of
 * up to 120 seconds for the Capacity And Performance title.
 */
package com.hp.tpd.test.ui.screens.panels;

import com.hp.tpd.test.ui.elements.EntitySelectionBarChart;
import com.hp.tpd.test.ui.elements.Globals;
import com.hp.tpd.test.ui.elements.SparkChart;
import com.hp.tpd.test.ui.elements.Text;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.WebElement;

public enum ProvisioningDashboardPanel {

    INSTANCE;

    private static final String VIEW = "#provisioning:provisioningPanelId:provisioningoverview";

    // Must match text value as on screen
    private static final String menuItem = "Provisioning";

    /**
     * Script that getCapabilities runs to obtain the DOM id of the first capabilities component.
     */
    private static final String CAPABILITIESQUERY = "return Ext.ComponentQuery.query('prov-systemcapabilities')[0].id";

    public final Text titleText = new Text(
            "return Ext.ComponentQuery.query('yoda-masterportletview header[title=Capacity And Performance]')[0].id");

    public final Text allSystemstitleText = new Text(
            "Ext.ComponentQuery.query('prov-allsystemsmainview #viewTitle')[0].id");

    public final EntitySelectionBarChart diskTypeBarChart = new EntitySelectionBarChart(
            "Ext.ComponentQuery.query('prov-allsystemsmainview #diskTypeCapChart')[0].id");

    public final Text diskTypeSparkChartLabel = new Text(
            "Ext.ComponentQuery.query('#chartLabel')[0].id");

    public final SparkChart diskTypeSparkChart = new SparkChart(
            "Ext.ComponentQuery.query('prov-systemfreecapacitybytype #systemCapChart')[0].id");

    public final Text systemLabel = new Text(
            "Ext.ComponentQuery.query('#systemLabel')[0].id");

    public final Text capabilitiesLabel = new Text(
            "Ext.ComponentQuery.query('prov-capacityperformanceview label')[2].id");

    /**
     * Returns the visible texts of the yoda-linkableText elements inside the capabilities panel,
     * in the order findElements yields them, with empty texts dropped; for texts "A", "" and "B"
     * the result is {"A", "B"}. An empty array comes back when the script yields null, and
     * findElement throws NoSuchElementException when no element has the returned id.
     */
    public String[] getCapabilities() {
        String[] returnValue = new String[] {};
        String id = "";
        String temp = "";
        ArrayList<String> tempArray = new ArrayList<String>();

        // Get the Id of the panel
        id = (String) ((JavascriptExecutor) Globals.browser.driver)
                .executeScript(CAPABILITIESQUERY);

        if (id != null) {
            List<WebElement> capabilities = Globals.browser.driver.findElement(
                    By.id(id)).findElements(By.className("yoda-linkableText"));

            for (int i = 0; i < capabilities.size(); i++) {
                temp = capabilities.get(i).getText();
                // Skips elements with no rendered text so that blank links do not show up as
                // capability entries.
                if (temp.length() > 0) {
                    tempArray.add(temp);
                }
            }

            // Copies the list into an array of exactly the collected size, in the same order.
            returnValue = new String[tempArray.size()];
            for (int i = 0; i < tempArray.size(); i++) {
                returnValue[i] = tempArray.get(i);
            }
        }

        return returnValue;
    }

    public boolean navigateTo() {
        boolean returnValue = false;

        // A zero-timeout check avoids reopening the navigation popup when the dashboard is already
        // shown.
        if (isAvailable(0)) {
            returnValue = true;
        } else {

            // Click on main navigation button
            if (Globals.ssmc.navigationButton.exists()) {
                Globals.ssmc.navigationButton.click();
            } else {
                throw new NoSuchElementException("The Navigation button does not exist.");
            }

            // If the navigation menu popup window is displayed successfully, then select the menu item and wait a while for the panel to be available.
            if (Globals.ssmc.navigationPopup.isDisplayed(30)) {
                Globals.ssmc.navigationPopup.selectItem(menuItem);

                // Waits up to 120 seconds for the title. A false result means the menu item was
                // selected but the title never appeared.
                if (isAvailable()) {
                    returnValue = true;
                }
            } else {
                throw new NoSuchElementException(
                        "The Navigation menu popup window did not display.");
            }
        }
        return returnValue;
    }

    public boolean isAvailable() {
        return isAvailable(120);
    }

    public boolean isAvailable(int timeOutSeconds) {
        boolean returnValue = true;

        // Only the Capacity And Performance title is checked; the charts, labels and capabilities
        // panel are not part of this test.
        if (!titleText.exists(timeOutSeconds)) {
            returnValue = false;
        }

        return returnValue;
    }

}
