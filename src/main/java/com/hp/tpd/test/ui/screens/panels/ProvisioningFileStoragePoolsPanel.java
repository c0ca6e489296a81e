/*
 * Models the File Storage Pools screen as one enum instance that gathers locators for the toolbar,
 * the grid and the details card, along with references to many dialog and details singletons.
 * Toolbar buttons are found by their action attribute, the Manage menu by its text, the help
 * button by its position in the toolbar, and the combo boxes by item id. navigateTo follows the
 * shared pattern of a no-wait check, the navigation popup, the menu entry and then a long wait.
 * Here, though, isAvailable also requires Browser.isPageLoading to report false, so the grid alone
 * is not enough.
 */
package com.hp.tpd.test.ui.screens.panels;

import com.hp.tpd.test.ui.elements.Browser;
import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.DropDown;
import com.hp.tpd.test.ui.elements.Globals;
import com.hp.tpd.test.ui.elements.Icon;
import com.hp.tpd.test.ui.elements.Menu;
import com.hp.tpd.test.ui.elements.TableWithFooter;
import com.hp.tpd.test.ui.elements.Text;
import com.hp.tpd.test.ui.screens.details.ProvisioningFileStoragePoolsAlertsDetails;
import com.hp.tpd.test.ui.screens.details.ProvisioningFileStoragePoolsOverviewDetails;
import com.hp.tpd.test.ui.screens.details.ProvisioningFileStoragePoolsReclaimTasksDetails;
import com.hp.tpd.test.ui.screens.details.ProvisioningFileStoragePoolsVirtualFileServersDetails;
import com.hp.tpd.test.ui.screens.details.ProvisioningFileStoragePoolsVirtualVolumesDetails;
import com.hp.tpd.test.ui.screens.dialogs.ActivateConfirmationDialog;
import com.hp.tpd.test.ui.screens.dialogs.ConfirmDeleteFileStoragePoolsDialog;
import com.hp.tpd.test.ui.screens.dialogs.CreateFileStoragePoolDialog;
import com.hp.tpd.test.ui.screens.dialogs.CustomViewDialog;
import com.hp.tpd.test.ui.screens.dialogs.DeactivateConfirmationDialog;
import com.hp.tpd.test.ui.screens.dialogs.DeleteFileStoragePoolsDialog;
import com.hp.tpd.test.ui.screens.dialogs.EditFileStoragePoolDialog;
import com.hp.tpd.test.ui.screens.dialogs.FailoverConfirmationDialog;
import com.hp.tpd.test.ui.screens.dialogs.FilterDialog;
import com.hp.tpd.test.ui.screens.dialogs.OnDemandSnapshotReclaimTaskDialog;
import com.hp.tpd.test.ui.screens.dialogs.ReassignConfirmationDialog;

import java.util.NoSuchElementException;

public enum ProvisioningFileStoragePoolsPanel {

    INSTANCE;

    private static final String VIEW = "#provisioning:provisioningPanelId:fspoolgridanddetails";

    // Must match text value as on screen
    private static final String menuItem = "File Storage Pools";

    /**
     * Toolbar buttons are matched by their action attribute instead of their caption, so a label
     * change on screen does not break these locators; the second argument still carries the
     * caption text.
     */
    public final Button createButton = new Button(
            "return Ext.ComponentQuery.query('.prov-fspoolgridanddetails .toolbar .yoda-superbutton[action=\"createFileStoragePool\"]')[0].id",
            "Create...");

    public final CreateFileStoragePoolDialog createFileStoragePoolDialog = CreateFileStoragePoolDialog.INSTANCE;

    public final Button editButton = new Button(
            "return Ext.ComponentQuery.query('.prov-fspoolgridanddetails .toolbar .yoda-superbutton[action=\"editFileStoragePool\"]')[0].id",
            "Edit...");

    public final EditFileStoragePoolDialog editFileStoragePoolDialog = EditFileStoragePoolDialog.INSTANCE;

    public final FailoverConfirmationDialog failoverConfirmationDialog = FailoverConfirmationDialog.INSTANCE;

    public final ActivateConfirmationDialog activateConfirmationDialog = ActivateConfirmationDialog.INSTANCE;

    public final DeactivateConfirmationDialog deactivateConfirmationDialog = DeactivateConfirmationDialog.INSTANCE;

    public final ReassignConfirmationDialog reassignConfirmationDialog = ReassignConfirmationDialog.INSTANCE;

    public final Button deleteButton = new Button(
            "return Ext.ComponentQuery.query('.prov-fspoolgridanddetails .toolbar .yoda-superbutton[action=\"deleteFileStoragePool\"]')[0].id",
            "Delete...");

    public final DeleteFileStoragePoolsDialog deleteFileStoragePoolsDialog = DeleteFileStoragePoolsDialog.INSTANCE;

    public final ConfirmDeleteFileStoragePoolsDialog confirmDeleteFileStoragePoolsDialog = ConfirmDeleteFileStoragePoolsDialog.INSTANCE;

    /**
     * The Manage menu is the only toolbar item here matched by its text rather than an action
     * attribute, so renaming it on screen breaks this locator.
     */
    public final Menu manageMenu = new Menu(
            "return Ext.ComponentQuery.query('.prov-fspoolgridanddetails .toolbar .yoda-superbutton[text=\"Manage\"]')[0].id");

    /**
     * Given an empty caption, this button is taken as index 5, the sixth entry, of the toolbar's
     * item collection. Adding, removing or reordering toolbar items changes which component this
     * resolves to.
     */
    public final Button helpButton = new Button(
            "return Ext.ComponentQuery.query('#fspoolgridanddetails-toolbar')[0].items.items[5].id",
            "");

    /**
     * View and filter combo boxes are found by item id inside the pool grid component.
     */
    public final DropDown viewDropDown = new DropDown(
            "Ext.ComponentQuery.query('#fspoolgridanddetails #yoda-ST-viewbar-viewscombo')[0].id");

    public final DropDown filterDropDown = new DropDown(
            "Ext.ComponentQuery.query('#fspoolgridanddetails #yoda-ST-viewbar-filterscombo')[0].id");

    /**
     * This grid is the element isAvailable waits for before it looks at the page loading state.
     */
    public final TableWithFooter fileStoragePoolsTable = new TableWithFooter(
            "Ext.ComponentQuery.query('#fspoolgridanddetails gridview')[0].id",
            "Ext.ComponentQuery.query('#fspoolgridanddetails headercontainer')[0].id",
            "Ext.ComponentQuery.query('#fspoolgridanddetails yoda-supertablefooter')[0].id");

    public final CustomViewDialog customViewDialog = CustomViewDialog.INSTANCE;

    public final FilterDialog filterDialog = FilterDialog.INSTANCE;

    /**
     * The state icon is the first image found in the panel, and noDetailsMsgText below is likewise
     * the first label, so placing another image or label earlier in the component tree changes
     * what these point to.
     */
    public final Icon fileStoragePoolDetailsStateIcon = new Icon(
            "Ext.ComponentQuery.query('prov-fspoolgridanddetails image')[0].id");

    /**
     * The details title and details view list are located by item ids built on the
     * fspoolgridanddetails-cardpanel prefix.
     */
    public final Text fileStoragePoolDetailsText = new Text(
            "return Ext.ComponentQuery.query('prov-fspoolgridanddetails #fspoolgridanddetails-cardpanel-cardpanel-title')[0].id");

    public final Text noDetailsMsgText = new Text(
            "return Ext.ComponentQuery.query('prov-fspoolgridanddetails label')[0].id");

    public final DropDown detailsViewDropDown = new DropDown(
            "Ext.ComponentQuery.query('#fspoolgridanddetails-cardpanel-cardpanel-droplist')[0].id");

    /**
     * The actions menu is found by item id within the pool grid component, separate from the
     * toolbar's Manage menu.
     */
    public final Menu actionsMenu = new Menu(
            "Ext.ComponentQuery.query('#fspoolgridanddetails #yoda-cardpanel-actionmenubutton')[0].id");

    public final OnDemandSnapshotReclaimTaskDialog onDemandSnapshotReclaimTaskDialog = OnDemandSnapshotReclaimTaskDialog.INSTANCE;

    /**
     * Each details field points at a shared enum singleton, so the same objects are reached from
     * every other place that references them.
     */
    public final ProvisioningFileStoragePoolsOverviewDetails overviewDetails = ProvisioningFileStoragePoolsOverviewDetails.INSTANCE;

    public final ProvisioningFileStoragePoolsVirtualFileServersDetails virtualFileServersDetails = ProvisioningFileStoragePoolsVirtualFileServersDetails.INSTANCE;

    public final ProvisioningFileStoragePoolsVirtualVolumesDetails virtualVolumesDetails = ProvisioningFileStoragePoolsVirtualVolumesDetails.INSTANCE;

    public final ProvisioningFileStoragePoolsReclaimTasksDetails reclaimTasksDetails = ProvisioningFileStoragePoolsReclaimTasksDetails.INSTANCE;

    public final ProvisioningFileStoragePoolsAlertsDetails alertsDetails = ProvisioningFileStoragePoolsAlertsDetails.INSTANCE;

    public boolean navigateTo() {
        boolean returnValue = false;

        // With a zero timeout this also returns false while the page is still loading, and in that
        // case navigation starts again even if the grid is already on screen.
        if (isAvailable(0)) {
            returnValue = true;
        } else {

            // Click on main navigation button
            if (Globals.ssmc.navigationButton.exists()) {
                // A missing navigation button throws instead of returning false, as in the other
                // provisioning panels.
                Globals.ssmc.navigationButton.click();
            } else {
                throw new NoSuchElementException("The Navigation button does not exist.");
            }

            // If the navigation menu popup window is displayed successfully, then select the menu item and wait a while for the panel to be available.
            if (Globals.ssmc.navigationPopup.isDisplayed(30)) {
                Globals.ssmc.navigationPopup.selectItem(menuItem);

                // Waits up to 120 seconds for the grid, but the loading state is read only once
                // after that wait, so a page that is still loading at that moment yields false.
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
     * Both conditions must hold: the grid must exist within the timeout, and Browser.isPageLoading
     * must report false. Because the grid check comes first, the loading state is read only after
     * the grid has appeared. For example, a grid that is present during loading gives false, and
     * the same grid after loading gives true.
     */
    public boolean isAvailable(int timeOutSeconds) {
        boolean returnValue = true;

        if (!fileStoragePoolsTable.exists(timeOutSeconds)) {
            returnValue = false;
        } else if (Browser.isPageLoading()) {
            returnValue = false;
        }

        return returnValue;
    }

}
