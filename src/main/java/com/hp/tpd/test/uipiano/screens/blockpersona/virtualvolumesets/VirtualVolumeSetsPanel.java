/*
 * Models the Virtual Volume Sets page for UI tests as one singleton panel. It holds the top-level
 * controls (create button, expander and master table), the summary header with status icon, title,
 * view selector and actions menu, and references to the page's detail sections and dialogs. Those
 * sections and dialogs are not built here. Each field copies the shared INSTANCE of its class, so
 * any of them can be reached through the panel, for example
 * VirtualVolumeSetsPanel.INSTANCE.createDialog. Building INSTANCE at class initialization reads
 * each of those INSTANCE fields, which initializes those classes first if they have not been
 * initialized yet.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumesets;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.ExpanderButton;
import com.hp.piano.test.ui.elements.Icon;
import com.hp.piano.test.ui.elements.Menu;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.ActivityDetails;
import com.hp.tpd.test.uipiano.screens.BasePanel;
import com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumesets.details.ExportsDetails;
import com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumesets.details.MapDetails;
import com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumesets.details.OverviewDetails;
import com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumesets.dialogs.AddHostsOrHostSetDialog;
import com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumesets.dialogs.AddVirtualVolumeDialog;
import com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumesets.dialogs.CreateDialog;
import com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumesets.dialogs.CreateSnapshotDialog;
import com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumesets.dialogs.CreateSnapshotWarningDialog;
import com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumesets.dialogs.CreateVirtualCopyDialog;
import com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumesets.dialogs.CreateVirtualCopyWarningDialog;
import com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumesets.dialogs.DeleteDialog;
import com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumesets.dialogs.EditDialog;
import com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumesets.dialogs.ExportDialog;
import com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumesets.dialogs.UnexportDialog;
import com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumesets.dialogs.VVSetPeerMotionWarningDialog;
import com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumesets.dialogs.VVSetsPeerMotionDialog;

/**
 * Virtual Volume Sets
 */
public class VirtualVolumeSetsPanel extends BasePanel {

    // Singleton instance of this class.
    public static final VirtualVolumeSetsPanel INSTANCE = new VirtualVolumeSetsPanel();


    // Controls at top level (on master, summary, or panel itself)
    // ----------------------------------------------------------------------------------------

    public final Button createButton
            = new Button(By.jQuery(".hp-master-add > a"), "Create virtual volume set");

    /**
     * Located by a generic expander id that lacks the ssmc-vv-sets prefix used by the other
     * controls here.
     */
    public final ExpanderButton tableExpanderButton
            = new ExpanderButton(By.id("ssmc-super-expander-icon"));

    /**
     * Locates the master table's _wrapper element rather than the table element itself.
     */
    public final Table table = new Table(By.id("ssmc-vv-sets-master-table_wrapper"));


    // Panel details controls
    // ----------------------------------------------------------------------------------------

    // Summary
    public final Icon detailsStatusIcon = new Icon(By.id("ssmc-vv-sets-details-status"));
    public final Text detailsText = new Text(By.id("ssmc-vv-sets-details-title"));
    public final SelectorMenu detailsViewMenu
            = new SelectorMenu(By.id("ssmc-vv-sets-panel-selector"));
    public final Menu actionsMenu = new Menu(By.id("ssmc-vv-sets-actions"));

    // Details sections
    public final MapDetails mapDetails = MapDetails.INSTANCE;
    public final OverviewDetails overviewDetails = OverviewDetails.INSTANCE;
    public final ExportsDetails exportsDetails = ExportsDetails.INSTANCE;
    /**
     * ActivityDetails comes from the shared screens package rather than the vv-sets details
     * package, so this is the same object that any other holder of ActivityDetails.INSTANCE sees.
     */
    public final ActivityDetails activityDetails = ActivityDetails.INSTANCE;

    // Dialogs
    public final CreateDialog createDialog = CreateDialog.INSTANCE;
    public final EditDialog editDialog = EditDialog.INSTANCE;
    public final DeleteDialog deleteDialog = DeleteDialog.INSTANCE;
    public final ExportDialog exportDialog = ExportDialog.INSTANCE;
    /**
     * This UnexportDialog is the virtual volume sets one imported from that package's dialogs, not
     * the virtual volumes UnexportDialog with the same simple name.
     */
    public final UnexportDialog unexportDialog = UnexportDialog.INSTANCE;
    public final AddVirtualVolumeDialog addVirtualVolumeDialog = AddVirtualVolumeDialog.INSTANCE;
    public final AddHostsOrHostSetDialog addHostsOrHostSetDialog = AddHostsOrHostSetDialog.INSTANCE;
    public final CreateVirtualCopyDialog createVirtualCopyDialog = CreateVirtualCopyDialog.INSTANCE;
    /**
     * Each warning dialog is listed right after the dialog it pairs with: virtual copy, snapshot
     * and peer motion each come as a pair.
     */
    public final CreateVirtualCopyWarningDialog createVirtualCopyWarningDialog = CreateVirtualCopyWarningDialog.INSTANCE;
    public final CreateSnapshotDialog createSnapshotDialog = CreateSnapshotDialog.INSTANCE;
    public final CreateSnapshotWarningDialog createSnapshotWarningDialog = CreateSnapshotWarningDialog.INSTANCE;
    public final VVSetsPeerMotionDialog vvSetsPeerMotionDialog = VVSetsPeerMotionDialog.INSTANCE;
    public final VVSetPeerMotionWarningDialog vvSetPeerMotionWarningDialog = VVSetPeerMotionWarningDialog.INSTANCE;

    // Singleton pattern means private constructor
    private VirtualVolumeSetsPanel() {
        // Passes the panel title and the page container locator. Because the constructor is
        // private, INSTANCE is the only instance, and the field initializers above run after this
        // call returns.
        super("Virtual Volume Sets", By.id("ssmc-vv-sets-page"));
    }

}
