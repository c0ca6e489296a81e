package com.hp.tpd.test.uipiano.screens.filepersona.filestores;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.ExpanderButton;
import com.hp.piano.test.ui.elements.Icon;
import com.hp.piano.test.ui.elements.Menu;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.uipiano.SSMCGlobals;
import com.hp.tpd.test.uipiano.screens.ActivityDetails;
import com.hp.tpd.test.uipiano.screens.BasePanel;
import com.hp.tpd.test.uipiano.screens.filepersona.filestores.details.AntivirusDetails;
import com.hp.tpd.test.uipiano.screens.filepersona.filestores.details.FileSharesDetails;
import com.hp.tpd.test.uipiano.screens.filepersona.filestores.details.FileSnapshotsDetails;
import com.hp.tpd.test.uipiano.screens.filepersona.filestores.details.OverviewDetails;
import com.hp.tpd.test.uipiano.screens.filepersona.filestores.dialogs.CreateAntivirusScanDialog;
import com.hp.tpd.test.uipiano.screens.filepersona.filestores.dialogs.CreateDialog;
import com.hp.tpd.test.uipiano.screens.filepersona.filestores.dialogs.CreateFileSnapshotDialog;
import com.hp.tpd.test.uipiano.screens.filepersona.filestores.dialogs.DeleteDialog;
import com.hp.tpd.test.uipiano.screens.filepersona.filestores.dialogs.DeleteFileSnapshot;
import com.hp.tpd.test.uipiano.screens.filepersona.filestores.dialogs.EditDialog;
import com.hp.tpd.test.uipiano.screens.filepersona.filestores.dialogs.ManageAntivirusQuarantineDialog;
import com.hp.tpd.test.uipiano.screens.filepersona.filestores.dialogs.ManageExistingAntivirusScanDialog;
import com.hp.tpd.test.uipiano.screens.general.settings.dialogs.EditGlobalSettingsDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.openqa.selenium.NoSuchElementException;

/**
 * Page object for the File Stores screen, reached through the single shared INSTANCE.
 */
public class FileStoresPanel extends BasePanel {
    public static final FileStoresPanel INSTANCE = new FileStoresPanel();
    /**
     * Cap on full navigation passes in navigateTo. Each pass may reopen the mega menu, visit
     * Settings and retry the selection.
     */
    private int MAXRETRIES = 5;

    /**
     * Initialize and set screen properties
     */
    private FileStoresPanel() {
        // The root id given here is also used by tableExpanderButton, so both locators change
        // together.
        super("File Stores", By.id("ssmc-file-strees-page"));
    }

    /**
     * Navigate / select item from mega menu
     * @return true if it was able to access the panel false otherwise
     */
    @Override
    public boolean navigateTo() {
        // Returns true once the panel is available and false if every pass ends without it. Throws
        // NoSuchElementException if Settings or its edit dialog misbehaves, if the item is still
        // absent after expanding the menu, or if the popup was not shown on the last pass.
        boolean returnValue = false;
        boolean popupDisplayed = false;
        int retries = 0;
        boolean bItemFound = false;
        int retryCount = 0;
        boolean setFilePersonaManagement = false;

        // Check if menu item is already selected
        if(isAvailable(0)) {
            // A zero wait here means an already open panel is accepted without touching the menu.
            returnValue = true;
        }
        else {
            for (retries = 0; retries < MAXRETRIES; retries++) {
                // For subsequent retries, click multiple times on the header before trying the nav button
                if (retries > 0) {
                    SSMCGlobals.ssmc.userButton.click();
                    SSMCGlobals.ssmc.userButton.click();        // Double click on user button in the header
                }
                // Open the mega menu
                if (!SSMCGlobals.ssmc.navigationPopup.isDisplayed(10)) {
                    // The 4 second pause lets the popup open before it is checked again.
                    SSMCGlobals.ssmc.navigationButton.click();
                    Utility.sleep(4, TimeUnit.SECONDS);
                }
                // Only the result of the latest pass is kept; the throw after the loop depends on
                // it.
                popupDisplayed = SSMCGlobals.ssmc.navigationPopup.isDisplayed(10);
                if (popupDisplayed) {
                    Utility.sleep(4, TimeUnit.SECONDS);
                    // If this panel's item is missing from the menu, Advanced file objects is
                    // taken to be disabled and is turned on in Global Settings first.
                    ArrayList<String> menuItems = new ArrayList<String>(Arrays.asList(SSMCGlobals.ssmc.navigationPopup.getItemList()));
                    //check if this panel's menu item is present in Mega menu
                    if(!menuItems.contains(menuItem))setFilePersonaManagement=true;

                    // The flag is never cleared, so once set every later pass also goes through
                    // Settings.
                    if(setFilePersonaManagement){
                        //Enable "Advanced file objects" in Global Settings
                        SSMCGlobals.ssmc.navigationPopup.selectItem("Settings");
                        // A missing Settings panel aborts navigation instead of starting another
                        // pass.
                        if (!SSMCGlobals.ssmc.general.settings.isAvailable(10)) {
                            throw new NoSuchElementException("The Settings panel window did not display.");
                        }
                        // Without the File Persona Management grid the settings step is skipped
                        // and menu lookup continues.
                        if (SSMCGlobals.ssmc.general.settings.overviewDetails.filePersonaManagementGrid.exists(10)) {
                            // The Edit button is reached through the capacity format grid, so
                            // hovering over and clicking its title must come before the Edit
                            // click.
                            SSMCGlobals.ssmc.general.settings.overviewDetails.capacityFormatGrid.moveCursorTo();
                            SSMCGlobals.ssmc.general.settings.overviewDetails.capacityFormatGrid.clickTitle();
                            Utility.log("Click on Edit Button");
                            SSMCGlobals.ssmc.general.settings.overviewDetails.capacityFormatEditButton.click();
                            EditGlobalSettingsDialog editSettingsDialog = SSMCGlobals.ssmc.general.settings.editGlobalSettingsDialog;

                            if (!editSettingsDialog.isAvailable(5)) {
                                throw new NoSuchElementException("The Edit Global Settings dialog did not display.");
                            }
                            // The toggle is only read after switching to this section and waiting
                            // a second.
                            editSettingsDialog.dialogMenu.selectItem("File Persona Management");
                            Utility.sleep(1, TimeUnit.SECONDS);

                            // Click only when the toggle reads "Disabled", since a click on an
                            // enabled toggle would switch it off.
                            if(editSettingsDialog.filePersonaManagementSection.advancedFileObjectsButtonToggle.getText().equals("Disabled")){
                                Utility.log("Changing global settings to Enable Advanced file objects.");
                                editSettingsDialog.filePersonaManagementSection.advancedFileObjectsButtonToggle.click();
                            }

                            // OK is clicked even when nothing changed. The dialog must be closed
                            // after the 3 second wait, or a NoSuchElementException is thrown.
                            editSettingsDialog.okButton.click();
                            Utility.sleep(3, TimeUnit.SECONDS);
                            if (editSettingsDialog.isClosed()) {
                                //Edit settings dialog closed successfully
                            } else throw new  NoSuchElementException("Edit Settings did not close.");
                        }
                    }

                    // Ensure the menu is open.
                    if (!SSMCGlobals.ssmc.navigationPopup.isDisplayed(10)) {
                        // Choosing Settings leaves the mega menu, so it may need reopening before
                        // the lookup.
                        SSMCGlobals.ssmc.navigationButton.click();
                        Utility.sleep(4, TimeUnit.SECONDS);
                    }
                    //Verify Menu item is present, else if "show more" link is present then click on that link and verify menu item
                    boolean found = verifyMegaMenuContainsPanelItem();
                    if (found) {
                        Utility.log("Menu item is found");
                    }
                    if (!found) {
                        // "Show less" means the menu is already expanded and a click would
                        // collapse it. In that case found stays false and the throw below fires.
                        String linkText = SSMCGlobals.ssmc.showMoreLessLink.getText();
                        if (linkText.equals("Show less")) {
                            Utility.log("Mega menu is already expanded, still menu item \"" + menuItem + "\" is not present, means inserv might not supports this menu item");
                        } else {
                            Utility.log("Clicking on \"show more\" in order to expand mega menu");
                            SSMCGlobals.ssmc.showMoreLessLink.click();
                            found = verifyMegaMenuContainsPanelItem();
                        }
                    }
                    if (found) {
                        // Up to 5 selection attempts. Exceptions are logged and swallowed, so a
                        // failed click just moves on to the next attempt.
                        for (int i = 0; i < 5; i++) {//Here we are trying to hit click intermittently
                            try {
                                Utility.log("Select the Menu item-" + menuItem);
                                if (!SSMCGlobals.ssmc.navigationPopup.isDisplayed(10)) {
                                    SSMCGlobals.ssmc.navigationButton.click();
                                }
                                // Select menu item from the menu popup.
                                SSMCGlobals.ssmc.navigationPopup.selectItem(menuItem);
                                Utility.sleep(3, TimeUnit.SECONDS);
                                // This break leaves only the inner loop; the check below decides
                                // whether the outer loop ends.
                                if (this.isAvailable(10)) {
                                    break;
                                } // We will try to hit intermittently from here
                            } catch (Exception e) {
                                Utility.log("Retrying - " + i);
                            }
                        }
                        // Allow display to settle
                        Utility.sleep(2, TimeUnit.SECONDS);
                        // Check that the menu item is now selected.
                        if (isAvailable(10)) {
                            returnValue = true;
                            // Ends the outer retry loop; otherwise a panel that is already open
                            // would be navigated to again.
                            break;
                        }
                    } else //Menu item is not present in Mega menu
                        throw new NoSuchElementException("The Mega menu not contains required menu item \"" + menuItem + "\"");
                }
            }

            // Check if the popup never displayed
            if(!popupDisplayed){
                // Reached only when the popup was not displayed on the final pass.
                throw new NoSuchElementException("The Navigation menu popup window did not display.");
            }
        }
        return returnValue;
    }
    /**
     * The create button.
     */
    public final Button createButton = new Button(By.jQuery(".hp-master-add > a"), "Create file store");

    /**
     * The table expander button.
     */
    public final ExpanderButton tableExpanderButton = new ExpanderButton(By.jQuery("#ssmc-file-strees-page #ssmc-super-expander-icon"));

    /**
     * The file stores table.
     */
    public final Table table = new Table(By.jQuery(".hp-master-pane .dataTables_wrapper"));

    /**
     * The details status icon.
     */
    public final Icon detailsStatusIcon = new Icon(By.id("ssmc-file-strees-details-status"));

    /**
     * The details selected item title text.
     */
    public final Text detailsText = new Text(By.id("ssmc-file-strees-details-title"));

    /**
     * The details view selector menu.
     */
    public final SelectorMenu detailsViewMenu = new SelectorMenu(By.id("ssmc-file-strees-panel-selector"));

    /**
     * The details actions menu.
     */
    public final Menu actionsMenu = new Menu(By.id("ssmc-file-strees-actions"));

    /**
     * Text element located by the multiple-items message id.
     */
    public final Text noDetailsMsgText = new Text(By.id("ssmc-file-strees-multiple-items-message"));

    /**
     * The Overview details section.
     */
    public final OverviewDetails overviewDetails = OverviewDetails.INSTANCE;

    /**
     * The File shares details section.
     */
    public final FileSharesDetails fileSharesDetails = FileSharesDetails.INSTANCE;

    /**
     * The File Snapshots details section.
     */
    public final FileSnapshotsDetails fileSnapshotsDetails = FileSnapshotsDetails.INSTANCE;

    /**
     * The Antivirus details section.
     */
    public final AntivirusDetails antivirusDetails = AntivirusDetails.INSTANCE;

    /**
     * The Activity details section.
     */
    public final ActivityDetails activityDetails = ActivityDetails.INSTANCE;

    /**
     * The Create file store dialog.
     */
    public final CreateDialog createDialog = CreateDialog.INSTANCE;

    /**
     * The Edit file store dialog.
     */
    public final EditDialog editDialog = EditDialog.INSTANCE;

    /**
     * The Delete file store dialog.
     */
    public final DeleteDialog deleteDialog = DeleteDialog.INSTANCE;

    /**
     * The Create File Snapshot dialog.
     */
    public final CreateFileSnapshotDialog createFileSnapshotDialog = CreateFileSnapshotDialog.INSTANCE;

    /**
     * The Delete file Snapshot dialog.
     */
    public final DeleteFileSnapshot deleteFileSnapshotDialog = DeleteFileSnapshot.INSTANCE;

    /**
     * The Create Antivirus Scan Task dialog.
     */
    public final CreateAntivirusScanDialog createAntivirusScanTaskDialog = CreateAntivirusScanDialog.INSTANCE;

    /**
     * The MANAGE RUNNING ANTIVIRUS SCAN dialog.
     */
    public final ManageExistingAntivirusScanDialog manageRunningAntivirusScanDialog = ManageExistingAntivirusScanDialog.INSTANCE;

    /**
     * The MANAGE ANTIVIRUS QUARANTINE dialog.
     */
    public final ManageAntivirusQuarantineDialog manageAntivirusQuarantineDialogDialog = ManageAntivirusQuarantineDialog.INSTANCE;
}
