/*
 * Page object for the Licenses hardware view. It holds the licenses table, its drop-downs and
 * dialogs, and the overview details panel. navigateTo returns at once when the licenses table is
 * already present. Otherwise it opens the global navigation popup, chooses "Licenses" and waits up
 * to 120 seconds for the table. The table's existence is the single availability check shared by
 * navigateTo and both isAvailable overloads.
 */
package com.hp.tpd.test.ui.screens.panels;

import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.DropDown;
import com.hp.tpd.test.ui.elements.Globals;
import com.hp.tpd.test.ui.elements.Icon;
import com.hp.tpd.test.ui.elements.TableWithFooter;
import com.hp.tpd.test.ui.elements.Text;
import com.hp.tpd.test.ui.screens.details.HardwareLicensesOverviewDetails;
import com.hp.tpd.test.ui.screens.dialogs.CustomViewDialog;
import com.hp.tpd.test.ui.screens.dialogs.FilterDialog;

import java.util.NoSuchElementException;

public enum HardwareLicensesPanel {
    INSTANCE;

    // Main elements on the panel.
    private static final String VIEW = "#hardware:hardwareMainPanel:hdwr-licenses";
    private static final String menuItem = "Licenses";
    public final Button installLicenseButton = new Button("STUBBED",
            "Install License...");
    public final DropDown viewDropDown = new DropDown(
            "Ext.ComponentQuery.query('hdwr-licensesgridanddetails combobox')[0].id");
    public final CustomViewDialog customViewDialog = CustomViewDialog.INSTANCE;
    public final DropDown filterDropDown = new DropDown(
            "Ext.ComponentQuery.query('#hdwr-licenses #yoda-ST-viewbar-filterscombo')[0].id");
    public final FilterDialog filterDialog = FilterDialog.INSTANCE;
    /**
     * The table is scoped by the component id hdwr-licenses. Its grid, header container and super
     * table footer are found by separate queries, and its existence determines isAvailable.
     */
    public final TableWithFooter licensesTable = new TableWithFooter(
            "return Ext.ComponentQuery.query('#hdwr-licenses gridview')[0].id",
            "return Ext.ComponentQuery.query('#hdwr-licenses headercontainer')[0].id",
            "return Ext.ComponentQuery.query('#hdwr-licenses yoda-supertablefooter')[0].id");
    public final Icon systemStateIcon = new Icon("STUBBED");
    public final Text systemText = new Text("STUBBED");
    public final DropDown detailsViewDropDown = new DropDown(
            "Ext.ComponentQuery.query('hdwr-licensesgridanddetails combobox')[2].id");

    // Subordinate Panels.
    public final HardwareLicensesOverviewDetails overviewDetails = HardwareLicensesOverviewDetails.INSTANCE;

    // Get to the Licenses main view.
    public boolean navigateTo() {
        boolean returnValue;

        returnValue = false;
        // Checking with a zero-second timeout avoids opening the menu when the view is already
        // displayed.
        if (isAvailable(0)) {
            returnValue = true;
        } else {
            // Throws NoSuchElementException when the navigation button is absent or the popup does
            // not display within 30 seconds, instead of returning false.
            if (!Globals.ssmc.navigationButton.exists()) {
                throw new NoSuchElementException(
                        "The Navigation button does not exist.");
            }

            Globals.ssmc.navigationButton.click();
            if (!Globals.ssmc.navigationPopup.isDisplayed(30)) {
                throw new NoSuchElementException(
                        "The Navigation menu popup window did not display.");
            }

            // Selects the item whose text matches menuItem.
            Globals.ssmc.navigationPopup.selectItem(menuItem);
            // Waits the default 120 seconds for the licenses table.
            if (isAvailable()) {
                returnValue = true;
            }
        }
        return returnValue;
    }

    // Booleans.
    public boolean isAvailable() {
        // The default wait for the licenses table is 120 seconds.
        return isAvailable(120);
    }

    public boolean isAvailable(int timeOutSeconds) {
        boolean returnValue;

        returnValue = true;
        // False when the licenses table does not exist within the timeout.
        if (!licensesTable.exists(timeOutSeconds)) {
            returnValue = false;
        }

        return returnValue;
    }
}
