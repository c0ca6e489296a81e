/*
 * Page object for the Hosts screen of the block persona. A single shared instance holds locators
 * for the master table, its view controls, the details header and the menus. It also holds the
 * details panes and dialogs, each taken from that class's own INSTANCE. navigateTo only logs when
 * the page element already exists. Otherwise it navigates, waits for the panel and then for the
 * table item count, and when that count is not "0" it waits for a selected row and the Overview
 * Persona field. It then logs how long this took, may add a fixed pause, and calls afterNavigateTo
 * before returning.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.hosts;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.ExpanderButton;
import com.hp.piano.test.ui.elements.Icon;
import com.hp.piano.test.ui.elements.Menu;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.helpers.Performance;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.uipiano.SSMCGlobals;
import com.hp.tpd.test.uipiano.screens.ActivityDetails;
import com.hp.tpd.test.uipiano.screens.BasePanel;
import com.hp.tpd.test.uipiano.screens.blockpersona.hosts.details.ExportsDetails;
import com.hp.tpd.test.uipiano.screens.blockpersona.hosts.details.HostDetails;
import com.hp.tpd.test.uipiano.screens.blockpersona.hosts.details.MapDetails;
import com.hp.tpd.test.uipiano.screens.blockpersona.hosts.details.OverviewDetails;
import com.hp.tpd.test.uipiano.screens.blockpersona.hosts.dialogs.AddFCDialog;
import com.hp.tpd.test.uipiano.screens.blockpersona.hosts.dialogs.AddSystemPortsDialog;
import com.hp.tpd.test.uipiano.screens.blockpersona.hosts.dialogs.AddVVOrVVSetDialog;
import com.hp.tpd.test.uipiano.screens.blockpersona.hosts.dialogs.AddiSCSIDialog;
import com.hp.tpd.test.uipiano.screens.blockpersona.hosts.dialogs.CreateDialog;
import com.hp.tpd.test.uipiano.screens.blockpersona.hosts.dialogs.DeleteDialog;
import com.hp.tpd.test.uipiano.screens.blockpersona.hosts.dialogs.EditDialog;
import com.hp.tpd.test.uipiano.screens.blockpersona.hosts.dialogs.EditSystemPortDialog;
import com.hp.tpd.test.uipiano.screens.blockpersona.hosts.dialogs.ExportDialog;
import com.hp.tpd.test.uipiano.screens.blockpersona.hosts.dialogs.HostPeerMotionWarningDialog;
import com.hp.tpd.test.uipiano.screens.blockpersona.hosts.dialogs.HostsPeerMotionDialog;
import com.hp.tpd.test.uipiano.screens.blockpersona.hosts.dialogs.NoHostPathsDialog;
import com.hp.tpd.test.uipiano.screens.blockpersona.hosts.dialogs.UnexportDialog;

import java.util.concurrent.TimeUnit;

import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.WebElement;

public class HostsPanel extends BasePanel {
    /**
     * Built eagerly with the class; the private constructor means this is the only HostsPanel, so
     * every test shares the same element fields.
     */
    public static final HostsPanel INSTANCE = new HostsPanel();

    private HostsPanel() {
        // This page id is the same string as the pageID literal in navigateTo, so a change to one
        // must be made in the other.
        super("Hosts", By.id("ssmc-hosts-page"));
    }

    public final Button createButton = new Button(By.jQuery(".hp-master-add > a"),
            "Create host");
    public final Table table = new Table(By.id("ssmc-hosts-master-table_wrapper"));
    public final ExpanderButton tableExpanderButton = new ExpanderButton(By.id("ssmc-super-expander-icon"));
    public final SelectorMenu tableViewMenu = new SelectorMenu(By.id("ssmc-supertableview-select-wrapper"));
    public final Icon detailsStatusIcon = new Icon(By.id("ssmc-hosts-details-status"));
    public final Text detailsText = new Text(By.id("ssmc-hosts-details-title"));
    /**
     * Shared dialog object: the same instance that AddVVOrVVSetDialog.INSTANCE holds, not a new
     * copy.
     */
    public final AddVVOrVVSetDialog addVVorVVsetDialog = AddVVOrVVSetDialog.INSTANCE;
    public final SelectorMenu detailsViewMenu = new SelectorMenu(By
            .id("ssmc-hosts-panel-selector"));
    public final Menu actionsMenu = new Menu(By
            .id("ssmc-hosts-actions"));

    /**
     * The details panes are enum constants, so each of these fields is the one instance of its
     * pane.
     */
    public final OverviewDetails overviewDetails = OverviewDetails.INSTANCE;
    public final HostDetails hostDetails = HostDetails.INSTANCE;
    public final ExportsDetails exportsDetails = ExportsDetails.INSTANCE;
    public final ActivityDetails activityDetails = ActivityDetails.INSTANCE;
    public final MapDetails mapDetails = MapDetails.INSTANCE;

    /**
     * Each dialog field points at that dialog class's static INSTANCE rather than building a new
     * object.
     */
    public final CreateDialog createDialog = CreateDialog.INSTANCE;
    public final EditDialog editDialog = EditDialog.INSTANCE;
    public final DeleteDialog deleteDialog = DeleteDialog.INSTANCE;
    public final NoHostPathsDialog noHostPathsDialog = NoHostPathsDialog.INSTANCE;
    public final AddFCDialog addFCDialog = AddFCDialog.INSTANCE;
    public final AddiSCSIDialog addiSCSIDialog = AddiSCSIDialog.INSTANCE;
    public final ExportDialog exportDialog = ExportDialog.INSTANCE;
    public final UnexportDialog unexportDialog = UnexportDialog.INSTANCE;
    public final HostsPeerMotionDialog pmDialog = HostsPeerMotionDialog.INSTANCE;
    public final HostPeerMotionWarningDialog hostPeerMotionWarningDialog = HostPeerMotionWarningDialog.INSTANCE;
    public final EditSystemPortDialog editSystemPortDialog = EditSystemPortDialog.INSTANCE;
    public final AddSystemPortsDialog addSystemPortsDialog = AddSystemPortsDialog.INSTANCE;

    // -----------METHODS-----------
    @Override
    public boolean navigateTo() {
        // Identifier of the Hosts panel
        String pageID = "ssmc-hosts-page";
        // Starts true and is only ever lowered. A false result from the navigation call or a
        // missing table count makes the method return false, yet the waits below still run after a
        // failed navigation.
        boolean returnValue = true;

        if (!panelExists(pageID)) {
            returnValue = navigateTo("Hosts", pageID);

            // We may need special processing times to navigate to this panel,
            // so start a performance timer...
            int elapsedTime = 0;
            // Timing starts after the navigation call, so only the waiting below is measured.
            long startTime = System.nanoTime();
            boolean needToSleep = false;

            // Make sure panel is ready before finding any elements
            boolean panelFound = waitForPanel(pageID);
            // A missing panel is fatal: the exception skips the timing log and afterNavigateTo.
            if (!panelFound) {
                throw new NoSuchElementException("*** FAILED to Navigate to Hosts Panel");
            }

            // Wait for table data...
            boolean tableCountFound = waitForTableCount();
            // Without a table count the method logs a failure and returns false, but still calls
            // afterNavigateTo below.
            if (tableCountFound) {
                // If there are items, wait for a selected item and for the details pane to be ready
                WebElement webElement = SSMCGlobals.browser.getDriver().findElement(By.className("hp-page-item-count"));
                String textValue = webElement.getText();
                // Only the exact text "0" counts as an empty table. In that case no row can be
                // selected, so the selection and details waits are skipped.
                if (!textValue.equals("0")) {
                    boolean itemSelected = waitForSelectedItem();
                    // If no row gets selected, the details checks are skipped and needToSleep
                    // stays false, so no extra pause follows.
                    if (itemSelected) {
                        //IMPORTANT: first make sure page is the Overview Panel
                        Utility.log("  DEBUG: checking for multiple selection text");
                            boolean foundCorrectPage;
                            // The menu is reached through the global SSMCGlobals path rather than
                            // through this object's own detailsViewMenu field.
                            boolean foundIt = SSMCGlobals.ssmc.blockPersona.hosts.detailsViewMenu.exists(2);
                            if (foundIt) {
                                Utility.log("  DEBUG: getting details view menu selection");
                                String selectedPage = SSMCGlobals.ssmc.blockPersona.hosts.detailsViewMenu.selectedText();
                                // Only the Overview pane has a field to wait on here; any other
                                // selected pane leads to the fixed pause instead.
                                if (selectedPage.equals("Overview")) {
                                    Utility.log("  waiting for Overview->Persona");
                                    // The wait's result is ignored, so the page counts as ready
                                    // once Overview is selected, even if Persona never gets a
                                    // value.
                                    SSMCGlobals.ssmc.blockPersona.hosts.overviewDetails.generalFieldSet.waitForFieldSetValue("Persona", 30);
                                    foundCorrectPage = true;
                                }
                                else {
                                    foundCorrectPage = false;
                                }
                                if (!foundCorrectPage) {
                                    Utility.log("  DEBUG: details pane not prepared for, so just sleeping");
                                    needToSleep = true;
                                }
                            }
                            else {
                                // A missing menu neither sets needToSleep nor fails the
                                // navigation.
                                Utility.log("  DEBUG: details view menu not found in host panel");
                            }
                    }
                }
                // We're done waiting on what is required for this panel, so get elapsed time
                elapsedTime = (int) TimeUnit.SECONDS.convert(((System.nanoTime() - startTime)), TimeUnit.NANOSECONDS);
                Utility.logPerformance(Performance.panelReady, "Hosts Panel", true, elapsedTime);
                // The pause comes after the timing is logged, so it never appears in the reported
                // panel-ready time.
                if (needToSleep) {
                    // Other than waitForPanel, we did not wait for anything else, so just give some seconds extra if needToSleep
                    Utility.sleep(3, TimeUnit.SECONDS);
                }
            }
            else {
                Utility.log("  *** FAILURE: table count not found");
                returnValue = false;
            }

            // Runs on both the success branch and the missing-count branch, but only when
            // navigation was actually needed.
            afterNavigateTo();
        }
        else {
            Utility.log("  Already in desired panel");
        }

        return (returnValue);
    }

}
