/*
 * Page object for the Controller Nodes hardware view. Each element wrapper is located by an Ext JS
 * component query that the browser runs, and the view's detail panels and dialogs are shared
 * singletons reached from here. navigateTo first checks, without waiting, whether the nodes table
 * is already present. If it is not, navigateTo opens the global navigation popup, picks
 * "Controller Nodes" and waits up to 120 seconds. The presence of controllerNodesTable is the one
 * test of availability that navigateTo and both isAvailable overloads share, and
 * getColumnHeadersForSummaryView reads its headings from that same table.
 */
package com.hp.tpd.test.ui.screens.panels;

import com.hp.tpd.test.ui.elements.DropDown;
import com.hp.tpd.test.ui.elements.Globals;
import com.hp.tpd.test.ui.elements.TableWithFooter;
import com.hp.tpd.test.ui.elements.Text;
import com.hp.tpd.test.ui.screens.details.HardwareContollerNodesInternalDrivesDetails;
import com.hp.tpd.test.ui.screens.details.HardwareControllerNodesAdapterCardsDetails;
import com.hp.tpd.test.ui.screens.details.HardwareControllerNodesBatteriesDetails;
import com.hp.tpd.test.ui.screens.details.HardwareControllerNodesMicrocontrollerDetails;
import com.hp.tpd.test.ui.screens.details.HardwareControllerNodesOverviewDetails;
import com.hp.tpd.test.ui.screens.details.HardwareControllerNodesPowerSuppliesDetails;
import com.hp.tpd.test.ui.screens.details.HardwareControllerNodesSystemFansDetails;
import com.hp.tpd.test.ui.screens.dialogs.CustomViewDialog;
import com.hp.tpd.test.ui.screens.dialogs.FilterDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * A single-constant enum, so every caller works through one shared set of element wrappers.
 */
public enum HardwareControllerNodesPanel {
    INSTANCE;

    // Main elements on the panel.
    private static final String VIEW =
            "#hardware:hardwareMainPanel:hdwr-controllernodes";
    private static final String menuItem = "Controller Nodes";

    public final DropDown locateControllerNodeDropDown = new DropDown(
            "STUBBED");
    /**
     * The combo boxes under the grid-and-details component are told apart only by their position
     * in the query result: index 0 here, 1 for filterDropDown and 2 for detailsViewDropDown.
     */
    public final DropDown viewDropDown = new DropDown(
            "return Ext.ComponentQuery.query('hdwr-controllernodes-gridanddetails combobox')[0].id");
    public final CustomViewDialog customViewDialog = CustomViewDialog.INSTANCE;
    public final DropDown filterDropDown = new DropDown(
            "return Ext.ComponentQuery.query('hdwr-controllernodes-gridanddetails combobox')[1].id");
    public final FilterDialog filterDialog = FilterDialog.INSTANCE;
    /**
     * The three queries find the grid, its header container and a panel inside the super table.
     * The existence of this table is what isAvailable tests.
     */
    public final TableWithFooter controllerNodesTable = new TableWithFooter(
            "return Ext.ComponentQuery.query('hdwr-controllernodes-gridanddetails yoda-supertable')[0].id",
            "return Ext.ComponentQuery.query('hdwr-controllernodes-gridanddetails headercontainer')[0].id",
            "return Ext.ComponentQuery.query('hdwr-controllernodes-gridanddetails yoda-supertable panel' )[0].id");
    public final Text nodeText = new Text("STUBBED");
    public final DropDown detailsViewDropDown = new DropDown(
            "return Ext.ComponentQuery.query('hdwr-controllernodes-gridanddetails combobox')[2].id");
    public final DropDown actionsDropDown = new DropDown("STUBBED");

    // Subordinate Panels.
    public final HardwareControllerNodesOverviewDetails overviewDetails = HardwareControllerNodesOverviewDetails.INSTANCE;
    public final HardwareControllerNodesAdapterCardsDetails adapterCardsDetails = HardwareControllerNodesAdapterCardsDetails.INSTANCE;
    public final HardwareControllerNodesMicrocontrollerDetails microcontrollersdetails = HardwareControllerNodesMicrocontrollerDetails.INSTANCE;
    public final HardwareControllerNodesPowerSuppliesDetails powerSuppliesDetails = HardwareControllerNodesPowerSuppliesDetails.INSTANCE;
    public final HardwareControllerNodesBatteriesDetails batteriesDetails = HardwareControllerNodesBatteriesDetails.INSTANCE;
    public final HardwareControllerNodesSystemFansDetails systemFansDetails = HardwareControllerNodesSystemFansDetails.INSTANCE;
    public final HardwareContollerNodesInternalDrivesDetails internalDrivesDetails = HardwareContollerNodesInternalDrivesDetails.INSTANCE;
    /**
     * Index 1 picks the second header under the grid-and-details component.
     */
    public final Text hardwareControllerNodeDetailsText = new Text(
            "return Ext.ComponentQuery.query('hdwr-controllernodes-gridanddetails header')[1].id");

    // Get to the Controller Nodes main view.
    public boolean navigateTo() {
        boolean returnValue;

        returnValue = false;
        // A zero-second check returns true at once when the view is already showing, so the menu
        // is not reopened.
        if (isAvailable(0)) {
            returnValue = true;
        } else {
            // A missing navigation button, or a popup that does not show within 30 seconds, raises
            // NoSuchElementException instead of returning false.
            if (!Globals.ssmc.navigationButton.exists()) {
                throw new NoSuchElementException(
                        "The Navigation button does not exist.");
            }

            Globals.ssmc.navigationButton.click();
            if (!Globals.ssmc.navigationPopup.isDisplayed(30)) {
                throw new NoSuchElementException(
                        "The Navigation menu popup window did not display.");
            }

            Globals.ssmc.navigationPopup.selectItem(menuItem);
            // Uses the 120-second default wait, so a false result means the table did not appear
            // after the menu item was selected.
            if (isAvailable()) {
                returnValue = true;
            }
        }
        return returnValue;
    }

    /**
     * Returns the column headers for the Controller Nodes summary view.
     * 
     * @return Column headers.
     */
    public List<String> getColumnHeadersForSummaryView() {
        // Headings are fetched by 1-based index, so a count of 3 asks for headings 1, 2 and 3 in
        // order. A count of 0 yields an empty list.
        int count = controllerNodesTable.getColumnCount();
        List<String> headers = new ArrayList<String>();
        for (int i = 1; i <= count; i++) {
            headers.add(controllerNodesTable.getColumnHeading(i));
        }
        return headers;
    }

    // Booleans.
    public boolean isAvailable() {
        // The default wait for the nodes table is 120 seconds.
        return isAvailable(120);
    }

    public boolean isAvailable(int timeOutSeconds) {
        boolean returnValue;

        returnValue = true;
        // Availability is judged solely by the table appearing within the timeout.
        if (!controllerNodesTable.exists(timeOutSeconds)) {
            returnValue = false;
        }

        return returnValue;
    }
}
