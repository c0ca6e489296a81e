/*
 * Models the Systems page of the storage-systems UI as one shared object. It has a navigateTo
 * override that opens the page and waits until it is ready. It also holds locators for the table,
 * details view, actions and links, and references to the shared singletons of the page's details
 * views and dialogs. navigateTo does nothing when the page root is already present. Otherwise it
 * navigates and waits in turn for the panel, the item count, a selection and page-specific
 * content, then logs how long the waiting took and calls afterNavigateTo. Tests reach everything
 * through INSTANCE, since the constructor is private.
 */
package com.hp.tpd.test.uipiano.screens.storagesystems.systems;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.ExpanderButton;
import com.hp.piano.test.ui.elements.Globals;
import com.hp.piano.test.ui.elements.Icon;
import com.hp.piano.test.ui.elements.Menu;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextLink;
import com.hp.tpd.test.helpers.Performance;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.uipiano.SSMCGlobals;
import com.hp.tpd.test.uipiano.screens.ActivityDetails;
import com.hp.tpd.test.uipiano.screens.BasePanel;
import com.hp.tpd.test.uipiano.screens.storagesystems.systems.details.CapacityDetails;
import com.hp.tpd.test.uipiano.screens.storagesystems.systems.details.CompactionDetails;
import com.hp.tpd.test.uipiano.screens.storagesystems.systems.details.ConfigurationDetails;
import com.hp.tpd.test.uipiano.screens.storagesystems.systems.details.EncryptionDetails;
import com.hp.tpd.test.uipiano.screens.storagesystems.systems.details.LicensesDetails;
import com.hp.tpd.test.uipiano.screens.storagesystems.systems.details.OverviewDetails;
import com.hp.tpd.test.uipiano.screens.storagesystems.systems.details.SettingsDetails;
import com.hp.tpd.test.uipiano.screens.storagesystems.systems.details.SoftwareDetails;
import com.hp.tpd.test.uipiano.screens.storagesystems.systems.details.UpdateDetails;
import com.hp.tpd.test.uipiano.screens.storagesystems.systems.dialogs.AcceptCertificateDialog;
import com.hp.tpd.test.uipiano.screens.storagesystems.systems.dialogs.AddLicenseDialog;
import com.hp.tpd.test.uipiano.screens.storagesystems.systems.dialogs.AddSystemDialog;
import com.hp.tpd.test.uipiano.screens.storagesystems.systems.dialogs.AdmitHardwareDialog;
import com.hp.tpd.test.uipiano.screens.storagesystems.systems.dialogs.CheckHealthDialog;
import com.hp.tpd.test.uipiano.screens.storagesystems.systems.dialogs.CollectSupportDataDialog;
import com.hp.tpd.test.uipiano.screens.storagesystems.systems.dialogs.DurationLocateDialog;
import com.hp.tpd.test.uipiano.screens.storagesystems.systems.dialogs.EditDialog;
import com.hp.tpd.test.uipiano.screens.storagesystems.systems.dialogs.EditSystemDialog;
import com.hp.tpd.test.uipiano.screens.storagesystems.systems.dialogs.LocateDialog;
import com.hp.tpd.test.uipiano.screens.storagesystems.systems.dialogs.LocateTimeDialog;
import com.hp.tpd.test.uipiano.screens.storagesystems.systems.dialogs.MaintenanceModeDialog;
import com.hp.tpd.test.uipiano.screens.storagesystems.systems.dialogs.NetworkConfigurationDialog;
import com.hp.tpd.test.uipiano.screens.storagesystems.systems.dialogs.PostUpdateChecksDialog;
import com.hp.tpd.test.uipiano.screens.storagesystems.systems.dialogs.RemoveSystemDialog;
import com.hp.tpd.test.uipiano.screens.storagesystems.systems.dialogs.StopLocateDialog;
import com.hp.tpd.test.uipiano.screens.storagesystems.systems.dialogs.TuneDialog;
import com.hp.tpd.test.uipiano.screens.storagesystems.systems.dialogs.UpdateOperatingSystemDialog;
import com.hp.tpd.test.uipiano.screens.storagesystems.systems.dialogs.UpgradeInProgressDialog;
import com.hp.tpd.test.uipiano.screens.storagesystems.systems.popup.UpdateOSAdminWarningPopup;

import java.util.concurrent.TimeUnit;

import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.WebElement;

/**
 * The fields below are instance fields, so each locator object is built once, when INSTANCE is
 * constructed after the BasePanel constructor returns.
 */
public class SystemsPanel extends BasePanel {

    /**
     * All of the events for the Systems panel
     */
    private SystemsPanel() {
        // Private, so INSTANCE is the only object. The root id given here is repeated as pageID in
        // navigateTo, so a change to it must be made in both places.
        super("Systems", By.id("ssmc-hw-systems-page"));
    }

    /**
     * Returns true when the page was already present, or when navigation reported success and the
     * item count appeared. A panel that never appears throws instead of returning.
     */
    @Override
    public boolean navigateTo() {
        // Starts true so the already-present branch reports success without any waiting.
        boolean returnValue = true;
        String pageID = "ssmc-hw-systems-page";
        // Skips every wait when the page root is already present, so repeated calls are cheap.
        if (!panelExists(pageID)) {
            // The inherited two-argument overload does the actual navigation. Its result is kept
            // and later only lowered to false, never raised, so a false here survives even if
            // every later wait succeeds.
            returnValue = navigateTo("Systems", pageID);
            int elapsedTime = 0;
            boolean needToSleep = false;
            // Taken after the navigation call, so the logged time covers only the readiness waits,
            // not the navigation itself.
            final long startTime = System.nanoTime();

            // verify the panel is loaded.
            boolean panelFound = waitForPanel(pageID);
            if (!panelFound) {
                // Thrown rather than returned as false, so afterNavigateTo and the performance log
                // are both skipped for a panel that never loads.
                throw new NoSuchElementException("*** FAILED to Navigate to System panel");
            }

            // verify the panel table count has been determined
            boolean tableCountFound = waitForTableCount();
            if (tableCountFound) {
                // Reads the item count straight from the driver by the hp-page-item-count class
                // rather than through a page element, once waitForTableCount has succeeded.
                WebElement webElement = Globals.browser.getDriver().findElement(By.className("hp-page-item-count"));
                String textValue = webElement.getText();
                // test for systems table is empty (No systems)
                if (!(textValue.equals("0"))) {
                    // verify something is selected
                    boolean itemSelected = waitForSelectedItem();
                    // Only a count text other than exactly "0" reaches this point. If no selection
                    // appears, the page-specific checks and the extra sleep are both skipped, but
                    // the method still reports success.
                    if (itemSelected) {
                        // determine if multiple selected or the displayed page is not Overview, then the selection
                        // needs some time
                        Utility.log("  DEBUG: checking for multiple selection text");
                        // Absence of the details view menu within the exists(2) check is treated,
                        // as the log below says, as a likely multiple selection, which falls back
                        // to the fixed sleep.
                        if (SSMCGlobals.ssmc.storageSystems.systems.detailsViewMenu.exists(2)) {
                            Utility.log("  DEBUG: getting details view menu selection");
                            String selectedPage = SSMCGlobals.ssmc.storageSystems.systems.detailsViewMenu.selectedText();

                            // Only the Overview page has a content check. For it, readiness means
                            // the System date/time field has a value, waited for with a limit of
                            // 60.
                            if (selectedPage.equals("Overview")) {
                                // wait for the System date/time field to have a value
                                Utility.log("  waiting for Overview->ID");
                                SSMCGlobals.ssmc.storageSystems.systems.overviewDetails.generalFieldSet.waitForFieldSetValue("System date/time", 60);
                            } else {
                                // Any other details page gets no specific check, only the 3-second
                                // sleep after the performance log.
                                needToSleep = true;
                                // further verifications of readiness are possible for targeting on selection view.
                                Utility.log("  the select page is not Overview or Settings.  Further verification of panel readiness is not yet programmed. ");
                            }
                        } else {
                            needToSleep = true;
                            Utility.log("  DEBUG: multiple selections is likely");
                        }
                    }
                }
                // log panel ready stats
                elapsedTime = (int) TimeUnit.SECONDS.convert((System.nanoTime() - startTime), TimeUnit.NANOSECONDS);
                // TimeUnit.convert truncates, so a 2.9-second wait is logged as 2. The value
                // excludes the sleep below because it is computed first.
                Utility.logPerformance(Performance.panelReady, "Systems Panel", true, elapsedTime);
                // Further verifications of readiness are not yet programmed. Wait a little for more items to load.
                if (needToSleep) {
                    // Three seconds, and only on paths where no page-specific readiness check ran.
                    Utility.sleep(3L, TimeUnit.SECONDS);
                }
            } else {
                Utility.log("  *** FAILURE: table count not found");
                // Without an item count the method returns false and writes no performance entry,
                // but it still runs afterNavigateTo.
                returnValue = false;
            }
            // Runs after every navigation that did not throw, whether or not the readiness checks
            // passed, but not when the page was already present.
            afterNavigateTo();
        } else {
            // Returns true here without waiting for the table, a selection or any content.
            Utility.log("  Already in desired panel");
        }
        return (returnValue);
    }

    /* *************************************
    *
    * Public instance of this object
    *
    ************************************* */

    public static final SystemsPanel INSTANCE = new SystemsPanel();

    /**
     * All of the page elements
     */

    public final SelectorMenu tableViewMenu = new SelectorMenu(By.id("ssmc-supertableview-select-wrapper"));
    public final ExpanderButton tableExpanderButton = new ExpanderButton(By.id("ssmc-super-expander-icon"));
    public final Table table = new Table(By.id("ssmc-hw-systems-master-table_wrapper"));

    // table action Add System
    public final Text systemHeader = new Text(By.id("ssmc-hw-systems-details-title"));
    /**
     * Matched by its exact visible text, so a change to the link's wording breaks this locator.
     */
    public final TextLink addSystemLink = new TextLink(By.linkText("Add system"));

    /**
     * Uses the same element id as systemHeader, so both fields locate the same title element.
     */
    public final Text detailsText = new Text(By.id("ssmc-hw-systems-details-title"));
    /**
     * navigateTo reads the selected text of a detailsViewMenu reached through SSMCGlobals to
     * choose its readiness check; only "Overview" gets a content check.
     */
    public final SelectorMenu detailsViewMenu = new SelectorMenu(By.id("ssmc-hw-systems-panel-selector"));

    /**
     * <b>Details View/System reporter</b>
     */
    public final TextLink editSystemReporterLink = new TextLink(By.cssSelector("a[class='hp-anchor-uri hp-panel-edit']"));
    /**
     * Reads the span inside the label of the system reporter sample table panel.
     */
    public final Text systemReporterName = new Text(By.cssSelector("#ssmc-sr-reports-srsample-table-panel > label > span"));

    // Details View/Overview/state bar
    public final TextLink notificationButton = new TextLink(By.id("hp-page-notifications"));
    public final Text notificationState = new Text(By.className("hp-state"));
    public final TextLink notificationDetailsLink = new TextLink(By.className("hp-activity-details"));
    /**
     * The path pins the link in the list item of the notification details container, so a change
     * to the notification markup breaks it.
     */
    public final TextLink acceptCertificateLink = new TextLink(By.cssSelector("#hp-page-notifications > div.hp-notification > div > div.hp-details-container > div > ol > li > a"));

    public final Icon detailsStatusIcon = new Icon(By.id("ssmc-hw-systems-details-status"));
    public final TextLink detailsStatusInSplorLink = new TextLink(By.cssSelector("STUBBED"));
    public final TextLink detailsStatusApplicationCoreLink = new TextLink(By.cssSelector("STUBBED"));
    public final TextLink detailsStatusSystemCrashDumpsLink = new TextLink(By.cssSelector("STUBBED"));
    public final TextLink detailsStatusPerformanceAnalysisLink = new TextLink(By.cssSelector("STUBBED"));

    /**
     * Uses the same hp-activity-details class as notificationDetailsLink.
     */
    public final TextLink detailsLink = new TextLink(By.className("hp-activity-details"));

    // Details View/action/actions menu
    public final Menu actionsMenu = new Menu(By.id("ssmc-hw-systems-actions"));
    /**
     * The link directly inside the nav element of the ssmc-service-page container.
     */
    public final TextLink resetLink = new TextLink(By.cssSelector("#ssmc-service-page > nav > a"));
    
    // Software Updates Details View Overview Details 
    public final Table updateOSDetailsOverviewTable = new Table(By.id("ssmc-serviceconsole-systems-updateview-tasks-table"));
    /**
     * Targets the first link in the fifth cell of the second body row of the update tasks table,
     * so it finds the link only when that task occupies the second row.
     */
    public final TextLink advUpgradeResumeLink = new TextLink(By.cssSelector("#ssmc-serviceconsole-systems-updateview-tasks-table > tbody > tr:nth-child(2) > td:nth-child(5) > a:nth-child(1)"));
    /**
     * Same cell as advUpgradeResumeLink, but the second link in it.
     */
    public final TextLink advUpgradeStopLink = new TextLink(By.cssSelector("#ssmc-serviceconsole-systems-updateview-tasks-table > tbody > tr:nth-child(2) > td:nth-child(5) > a:nth-child(2)"));
    
    // Details View/overview
    public final OverviewDetails overviewDetails = OverviewDetails.INSTANCE;

    // Details View/configuration
    public final ConfigurationDetails configurationDetails = ConfigurationDetails.INSTANCE;

    // Details View/Capacity
    public final CapacityDetails capacityDetails = CapacityDetails.INSTANCE;

    // Details View/compaction
    public final CompactionDetails compactionDetails = CompactionDetails.INSTANCE;

    // Details View/Settings
    public final SettingsDetails settingsDetails = SettingsDetails.INSTANCE;
    // Details View/Settings/Software
    public final SoftwareDetails softwareDetails = SoftwareDetails.INSTANCE;
    // Details View/Settings/Licenses
    public final LicensesDetails licensesDetails = LicensesDetails.INSTANCE;
    // Details View/Settings/Activity
    public final ActivityDetails activityDetails = ActivityDetails.INSTANCE;
    // Details View/Settings/update
    public final UpdateDetails updateDetails = UpdateDetails.INSTANCE;
    // Details View/Settings/encryption
    public final EncryptionDetails encryptionDetails = EncryptionDetails.INSTANCE;

    // Details/edit Dialog
    public final EditDialog editDialog = EditDialog.INSTANCE;

    // Details/add dialog
    public final AddLicenseDialog addLicenseDialog = AddLicenseDialog.INSTANCE;

    // Details/action/identification
    public final LocateDialog locateDialog = LocateDialog.INSTANCE;
    /**
     * Each dialog field holds that dialog's shared INSTANCE, so state reached through this field
     * is the same as through any other reference to that singleton.
     */
    public final EditSystemDialog editSystemDialog = EditSystemDialog.INSTANCE;
    /**
     * The StopLocateDialog imported from systems.dialogs, not the ports.dialogs class of the same
     * name.
     */
    public final StopLocateDialog stopLocateDialog = StopLocateDialog.INSTANCE;
    public final TuneDialog tuneDialog = TuneDialog.INSTANCE;
    public final UpdateOperatingSystemDialog updateOSDialog = UpdateOperatingSystemDialog.INSTANCE;
    public final AcceptCertificateDialog acceptCertificateDialog = AcceptCertificateDialog.INSTANCE;

    // Table view/add system
    public final AddSystemDialog addSystemDialog = AddSystemDialog.INSTANCE;
    public final RemoveSystemDialog removeSystemDialog = RemoveSystemDialog.INSTANCE;
    public final CollectSupportDataDialog collectSupportDataDialog = CollectSupportDataDialog.INSTANCE;

    // add hardware
    public final AdmitHardwareDialog admitHardwareDialog = AdmitHardwareDialog.INSTANCE;
    public final LocateTimeDialog locateTimeDialog = LocateTimeDialog.INSTANCE;
    public final NetworkConfigurationDialog networkConfigurationDialog = NetworkConfigurationDialog.INSTANCE;
    public final DurationLocateDialog durationLocateDialog = DurationLocateDialog.INSTANCE;
    public final MaintenanceModeDialog maintenanceModeDialog = MaintenanceModeDialog.INSTANCE;

    // System Update
    public final UpgradeInProgressDialog upgradeInProgressDialog = UpgradeInProgressDialog.INSTANCE;
    /**
     * A popup rather than a dialog, taken from the popup package.
     */
    public final UpdateOSAdminWarningPopup updateOSAdminWarningPopup = UpdateOSAdminWarningPopup.INSTANCE;

    // check health operation
    public final CheckHealthDialog checkHealthDialog = CheckHealthDialog.INSTANCE;
    
    // post update checks operation
    public final PostUpdateChecksDialog postUpdateChecksDialog = PostUpdateChecksDialog.INSTANCE;

}
