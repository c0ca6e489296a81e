/*
 * Gathers the views and dialogs of the Federation Configurations page into one object, so tests
 * reach them through FederationsResource.INSTANCE. The private constructor hands BasePanel the
 * page title and the page container locator, then turns off hasTable. Each instance field points
 * at the shared INSTANCE of another view or dialog class. The same object is therefore reached
 * through this class or through that class directly, and any state it holds is seen by both. The
 * Peer Motion dialog is different: it is a static field built with new, so it is a separate object
 * from any other instance of that dialog class.
 */
package com.hp.tpd.test.uipiano.screens.federation.federationconfigurations;

import com.hp.piano.test.ui.elements.By;
import com.hp.tpd.test.uipiano.screens.ActivityDetails;
import com.hp.tpd.test.uipiano.screens.BasePanel;
import com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.details.FederationsPeerLinkView;
import com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.details.FederationsRecommendedZoneView;
import com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.details.FederationsShowOverviewView;
import com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.details.FederationsShowView;
import com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.details.FederationsView;
import com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.details.MapView;
import com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.dialogs.AddMigrationSourceDialog;
import com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.dialogs.AddSystemsDialog;
import com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.dialogs.CannotImportFederationDialog;
import com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.dialogs.CreateDialog;
import com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.dialogs.DeleteDialog;
import com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.dialogs.EditDialog;
import com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.dialogs.EditFilterWarningDialog;
import com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.dialogs.EditMigrationSouceDialog;
import com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.dialogs.ImportConfigurationAlertDialog;
import com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.dialogs.ImportConfigurationConfirmDialog;
import com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.dialogs.ImportConfigurationDialog;
import com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.dialogs.PeerMotionDialog;
import com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.dialogs.PeerMotionVolumeEditDialog;
import com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.dialogs.PeerMotionWarningDialog;
import com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.dialogs.PortReconfigureWarningDialog;
import com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.dialogs.RemoveMigrationSouceDialog;
import com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.dialogs.SelectSourceSystemDialog;
import com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.dialogs.SmartSANHostPortSyncDialog;
import com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.dialogs.SyncFederationDialog;
import com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.dialogs.SyncFederationWelcomeDialog;
import com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.dialogs.UpgradeDialog;
import com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.dialogs.WarningActionDialog;
import com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.dialogs.WillImportFederationdialog;
import com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.dialogs.WillSyncFederationDialog;

public class FederationsResource extends BasePanel {

    /**
     * This is the only instance, since the constructor is private. It is created when the class is
     * first initialised, which in turn initialises each view and dialog class its fields refer to.
     */
    public static final FederationsResource INSTANCE = new FederationsResource();

    private FederationsResource() {
        super("Federation Configurations", By.jQuery("#ssmc-federations-page"));
        // Assigned after super returns, so it replaces whatever value BasePanel set. The panel is
        // marked as having no table even though the index view below holds a master grid.
        hasTable = false;
    }

    // Index View Fields
    public final FederationsView indexView = FederationsView.INSTANCE;

    // Show View Fields
    public final FederationsShowView showView = FederationsShowView.INSTANCE;

    /**
     * Overview tab: topology block diagram, overview peer link table, device name and model texts,
     * and four titled fieldsets sharing one container.
     */
    public final FederationsShowOverviewView overviewDetails = FederationsShowOverviewView.INSTANCE;

    /**
     * Peer Links tab, locating the same table id as PeerLinksDetails but through a jQuery
     * selector.
     */
    public final FederationsPeerLinkView peerLinkView = FederationsPeerLinkView.INSTANCE;

    /**
     * Zones view with two recommended zone tables and eight migration source tables picked by
     * zero-based index.
     */
    public final FederationsRecommendedZoneView recommendedZoneView = FederationsRecommendedZoneView.INSTANCE;

    /**
     * Same object as ActivityDetails.INSTANCE, so anything it holds is shared with every other
     * holder of that instance.
     */
    public final ActivityDetails activityView = ActivityDetails.INSTANCE;

    /**
     * Map view links, each found by the position of its bucket list in the page.
     */
    public final MapView mapView = MapView.INSTANCE;

    // CreateDialog fields
    public final CreateDialog createDialog = CreateDialog.INSTANCE;

    // Edit Dialog Fields
    public final EditDialog editDialog = EditDialog.INSTANCE;

    // Delete Dialog Fields
    public final DeleteDialog deleteDialog = DeleteDialog.INSTANCE;

    // AddMigrationSourcesDialog fields
    public final AddMigrationSourceDialog addMigrationSourceDialog = AddMigrationSourceDialog.INSTANCE;

    // Edit/Remove Migration Source and Sync Federation Welcome Dialog fields
    // ----------------------------------------------------------------------------------------------------------------

    public final EditMigrationSouceDialog editMigrationSouceDialog = EditMigrationSouceDialog.INSTANCE;

    /**
     * Removal and edit are separate dialog objects, each with its own locators.
     */
    public final RemoveMigrationSouceDialog removeMigrationSouceDialog = RemoveMigrationSouceDialog.INSTANCE;

    /**
     * A separate object from syncfederationDialog declared below.
     */
    public final SyncFederationWelcomeDialog syncfederationWelcomeDialog = SyncFederationWelcomeDialog.INSTANCE;

    // Sync Federation Dialog fields
    // ----------------------------------------------------------------------------------------------------------------

    public final SyncFederationDialog syncfederationDialog = SyncFederationDialog.INSTANCE;

    // Import Configuration Dialog fields
    // ----------------------------------------------------------------------------------------------------------------

    public final ImportConfigurationDialog importConfigurationDialog = ImportConfigurationDialog.INSTANCE;

    /**
     * Import is covered by three separate dialog objects: the main import dialog above, this alert
     * and the confirmation below.
     */
    public final ImportConfigurationAlertDialog importConfigurationAlertDialog = ImportConfigurationAlertDialog.INSTANCE;

    public final ImportConfigurationConfirmDialog importConfigurationConfirmDialog = ImportConfigurationConfirmDialog.INSTANCE;

    // AddSystemsDialog fields
    // ----------------------------------------------------------------------------------------------------------------

    public final AddSystemsDialog addSystemsDialog = AddSystemsDialog.INSTANCE;

    // Warning Action Dialog fields
    // ----------------------------------------------------------------------------------------------------------------

    public final WarningActionDialog warningActionDialog = WarningActionDialog.INSTANCE;

    // Select Source System Dialog fields
    // ----------------------------------------------------------------------------------------------------------------

    public final SelectSourceSystemDialog selectSourceSystemDialog = SelectSourceSystemDialog.INSTANCE;

    // Will Sync Federation Dialog fields
    // ----------------------------------------------------------------------------------------------------------------

    public final WillSyncFederationDialog willSyncFederationDialog = WillSyncFederationDialog.INSTANCE;

    // Cannot Import Federation Dialog fields
    // ----------------------------------------------------------------------------------------------------------------

    public final CannotImportFederationDialog cannotImportFederationDialog = CannotImportFederationDialog.INSTANCE;

    // Will Import Federation Dialog fields
    // ----------------------------------------------------------------------------------------------------------------

    public final WillImportFederationdialog willImportFederationdialog = WillImportFederationdialog.INSTANCE;

    // Upgrade Dialog fields
    // ----------------------------------------------------------------------------------------------------------------

    public final UpgradeDialog upgradeDialog = UpgradeDialog.INSTANCE;

    // Peer Motion dialog fields
    // ----------------------------------------------------------------------------------------------------------------

    public final static PeerMotionDialog pmDialog = new PeerMotionDialog();

    /**
     * Unlike pmDialog above, this field and the remaining Peer Motion fields are shared INSTANCE
     * objects.
     */
    public final PeerMotionWarningDialog peerMotionWarningDialog = PeerMotionWarningDialog.INSTANCE;

    /**
     * Three warning dialogs live here: Peer Motion, filter edit and port reconfigure. Each is its
     * own shared object with its own locators.
     */
    public final EditFilterWarningDialog editFilterWarningDialog = EditFilterWarningDialog.INSTANCE;

    public final PortReconfigureWarningDialog portReconfigureWarningDialog = PortReconfigureWarningDialog.INSTANCE;

    public final PeerMotionVolumeEditDialog volumeEditDialog = PeerMotionVolumeEditDialog.INSTANCE;

    /**
     * Last of the dialog fields. A dialog added to this page needs a field here to be reachable
     * through FederationsResource.INSTANCE.
     */
    public final SmartSANHostPortSyncDialog smartSANHostPortSyncDialog = SmartSANHostPortSyncDialog.INSTANCE;

}
