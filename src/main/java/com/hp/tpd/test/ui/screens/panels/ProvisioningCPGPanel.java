/*
 * Models the Common Provisioning Groups screen as one enum instance. Its fields hold locators for
 * the toolbar buttons, combo boxes, grid and details header, along with references to shared
 * details and dialog singletons. Each locator is a JavaScript string that runs an
 * Ext.ComponentQuery and returns a component id for the element wrapper to resolve. navigateTo
 * first checks the panel without waiting. If the panel is not there, it opens the main navigation
 * popup, picks the menu entry and waits for the grid through isAvailable, which judges the panel
 * only by whether the CPG grid exists.
 */
package com.hp.tpd.test.ui.screens.panels;

import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.DropDown;
import com.hp.tpd.test.ui.elements.Globals;
import com.hp.tpd.test.ui.elements.TableWithFooter;
import com.hp.tpd.test.ui.elements.Text;
import com.hp.tpd.test.ui.screens.details.ProvisioningCPGAlertsDetails;
import com.hp.tpd.test.ui.screens.details.ProvisioningCPGHostExportsDetails;
import com.hp.tpd.test.ui.screens.details.ProvisioningCPGOverviewDetails;
import com.hp.tpd.test.ui.screens.details.ProvisioningCPGVirtualVolumeDetails;
import com.hp.tpd.test.ui.screens.dialogs.CreateCPGDialog;
import com.hp.tpd.test.ui.screens.dialogs.CustomViewDialog;
import com.hp.tpd.test.ui.screens.dialogs.EditCPGDialog;
import com.hp.tpd.test.ui.screens.dialogs.FilterDialog;

import java.util.NoSuchElementException;

public enum ProvisioningCPGPanel {

    INSTANCE;

    private static final String VIEW = "#provisioning:provisioningPanelId:cpggridanddetails";

    // Must match text value as on screen
    private static final String menuItem = "Common Provisioning Groups";

    /**
     * Buttons are matched by their exact caption inside the cpggridanddetails component, and the
     * second argument repeats that caption, so both strings must change together if the on-screen
     * label changes.
     */
    public final Button createButton = new Button(
            "return Ext.ComponentQuery.query('#cpggridanddetails button[text=Create...]')[0].id",
            "Create...");

    public final Button editButton = new Button(
            "return Ext.ComponentQuery.query('#cpggridanddetails button[text=Edit...]')[0].id",
            "Edit...");

    public final Button deleteButton = new Button(
            "return Ext.ComponentQuery.query('#cpggridanddetails button[text=Delete...]')[0].id",
            "Delete...");

    /**
     * The three combo boxes are told apart only by their position in the query result: index 0 is
     * the view list, 1 the filter list and 2 the details view list. Adding or reordering a combo
     * box in the panel shifts these mappings.
     */
    public final DropDown detailsViewDropDown = new DropDown(
            "return Ext.ComponentQuery.query('cpggridanddetails combobox')[2].id");

    public final DropDown viewDropDown = new DropDown(
            "return Ext.ComponentQuery.query('cpggridanddetails combobox')[0].id");

    public final DropDown filterDropDown = new DropDown(
            "return Ext.ComponentQuery.query('cpggridanddetails combobox')[1].id");

    /**
     * The grid view, header container and table panel are located separately, and the grid view
     * also serves as the presence marker that isAvailable polls.
     */
    public final TableWithFooter cpgTable = new TableWithFooter(
            "return Ext.ComponentQuery.query('cpggridanddetails gridview')[0].id",
            "return Ext.ComponentQuery.query('cpggridanddetails headercontainer')[0].id",
            "return Ext.ComponentQuery.query('cpggridanddetails yoda-supertable panel')[0].id");

    public final Text cpgDetailsText = new Text(
            "return Ext.ComponentQuery.query('#cpggridanddetails yoda-cardpanel header')[1].id");

    /**
     * Details and dialog fields point at enum singletons, so every panel that exposes, for
     * example, FilterDialog.INSTANCE shares the very same object with this one.
     */
    public final ProvisioningCPGOverviewDetails overviewDetails = ProvisioningCPGOverviewDetails.INSTANCE;

    public final ProvisioningCPGHostExportsDetails hostExportsDetails = ProvisioningCPGHostExportsDetails.INSTANCE;

    public final ProvisioningCPGAlertsDetails alertsDetails = ProvisioningCPGAlertsDetails.INSTANCE;

    public final ProvisioningCPGVirtualVolumeDetails virtualVolumeDetails = ProvisioningCPGVirtualVolumeDetails.INSTANCE;

    public final FilterDialog filterDialog = FilterDialog.INSTANCE;

    public final CustomViewDialog customViewDialog = CustomViewDialog.INSTANCE;

    public final CreateCPGDialog createCPGDialog = CreateCPGDialog.INSTANCE;

    public final EditCPGDialog editCPGDialog = EditCPGDialog.INSTANCE;

    public boolean navigateTo() {
        boolean returnValue = false;

        // A zero timeout makes this a quick check, so no navigation clicks happen when the grid is
        // already on screen.
        if (isAvailable(0)) {
            returnValue = true;
        } else {

            // Click on main navigation button
            if (Globals.ssmc.navigationButton.exists()) {
                // Failure to start navigation throws instead of returning false, which lets a
                // caller tell a missing control apart from a panel that loads too slowly.
                Globals.ssmc.navigationButton.click();
            } else {
                throw new NoSuchElementException("The Navigation button does not exist.");
            }

            // If the navigation menu popup window is displayed successfully, then select the menu item and wait a while for the panel to be available.
            if (Globals.ssmc.navigationPopup.isDisplayed(30)) {
                Globals.ssmc.navigationPopup.selectItem(menuItem);

                // Uses the 120-second wait. A false result here means the menu item was chosen but
                // the grid never appeared, and the caller sees a plain false, not an exception.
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

    /**
     * Returns true exactly when cpgTable.exists reports the grid within the given timeout. Zero is
     * used for the no-wait check in navigateTo.
     */
    public boolean isAvailable(int timeOutSeconds) {
        boolean returnValue = true;

        if (!cpgTable.exists(timeOutSeconds)) {
            returnValue = false;
        }

        return returnValue;
    }

}
