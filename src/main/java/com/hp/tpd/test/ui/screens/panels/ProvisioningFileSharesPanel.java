/*
 * Models the File Shares screen as one enum instance with locators for its grid, Create menu, Edit
 * and Delete buttons and view and filter combo boxes, plus the shared filter and custom view
 * dialogs. navigateTo returns at once if the grid is already there. Otherwise it opens the main
 * navigation popup, selects the File Shares entry and waits up to 120 seconds for the grid. It
 * throws NoSuchElementException when the navigation button or popup is missing.
 */
package com.hp.tpd.test.ui.screens.panels;

import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.DropDown;
import com.hp.tpd.test.ui.elements.Globals;
import com.hp.tpd.test.ui.elements.Menu;
import com.hp.tpd.test.ui.elements.TableWithFooter;
import com.hp.tpd.test.ui.screens.dialogs.CustomViewDialog;
import com.hp.tpd.test.ui.screens.dialogs.FilterDialog;

import java.util.NoSuchElementException;

public enum ProvisioningFileSharesPanel {

    INSTANCE;

    private static final String VIEW = "#provisioning:provisioningPanelId:filesharegridanddetails";

    // Must match text value as on screen
    private static final String menuItem = "File Shares";

    /**
     * The grid view, header container and footer are all searched within the
     * filesharegridanddetails component, and the grid view is the element isAvailable waits for.
     */
    public final TableWithFooter fileSharesTable = new TableWithFooter(
            "return Ext.ComponentQuery.query('#filesharegridanddetails gridview')[0].id",
            "return Ext.ComponentQuery.query('#filesharegridanddetails headercontainer')[0].id",
            "return Ext.ComponentQuery.query('#filesharegridanddetails yoda-supertablefooter')[0].id");

    /**
     * Create is modelled as a Menu rather than a Button, and is still located by the Create...
     * caption.
     */
    public final Menu createMenu = new Menu(
            "return Ext.ComponentQuery.query('#filesharegridanddetails button[text=Create...]')[0].id");

    public final Button editButton = new Button(
            "return Ext.ComponentQuery.query('#filesharegridanddetails button[text=Edit...]')[0].id",
            "Edit...");

    public final Button deleteButton = new Button(
            "return Ext.ComponentQuery.query('#filesharegridanddetails button[text=Delete...]')[0].id",
            "Delete...");

    /**
     * The view and filter combo boxes are found by item id rather than by position, so other combo
     * boxes in the panel do not change which element they resolve to.
     */
    public final DropDown viewDropDown = new DropDown(
            "Ext.ComponentQuery.query('#filesharegridanddetails #yoda-ST-viewbar-viewscombo')[0].id");

    public final DropDown filterDropDown = new DropDown(
            "Ext.ComponentQuery.query('#filesharegridanddetails #yoda-ST-viewbar-filterscombo')[0].id");

    public final FilterDialog filterDialog = FilterDialog.INSTANCE;

    public final CustomViewDialog customViewDialog = CustomViewDialog.INSTANCE;

    public boolean navigateTo() {
        boolean returnValue = false;

        // A zero-timeout check returns true right away when the grid is already shown, which skips
        // all navigation clicks.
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

                // The 120-second wait applies only after the menu item has been chosen. Earlier
                // failures throw instead of reaching this point.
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

        // Availability rests on the grid alone; the toolbar and combo boxes are not checked.
        if (!fileSharesTable.exists(timeOutSeconds)) {
            returnValue = false;
        }

        return returnValue;
    }

}
