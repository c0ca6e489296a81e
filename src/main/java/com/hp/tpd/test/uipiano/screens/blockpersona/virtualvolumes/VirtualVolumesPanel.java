/*
 * Models the Virtual Volumes screen as a single shared page object: its only instance is created
 * once in INSTANCE and the constructor is private, so tests reach every element through that
 * field. It holds locators for the master table, its view and column-edit controls, the actions
 * menu, the details header, and two master-pane filters. It also exposes the detail-pane and
 * dialog objects that belong to this screen, each taken from its own INSTANCE. The constructor
 * passes the screen title and root locator to BasePanel, then sets up a one-entry readiness check
 * that points at the ID label of the Overview pane's general field set.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.ExpanderButton;
import com.hp.piano.test.ui.elements.FilterSelectorMenu;
import com.hp.piano.test.ui.elements.Icon;
import com.hp.piano.test.ui.elements.IconButton;
import com.hp.piano.test.ui.elements.Menu;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.helpers.PanelReadinessHelper;
import com.hp.tpd.test.uipiano.screens.ActivityDetails;
import com.hp.tpd.test.uipiano.screens.BasePanel;
import com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.details.CapacityDetails;
import com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.details.CopiesDetails;
import com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.details.ExportsDetails;
import com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.details.MapDetails;
import com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.details.OverviewDetails;
import com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.details.SettingsDetails;
import com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.dialogs.AddHostsOrHostSetDialog;
import com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.dialogs.AddToVirtualVolumeSetDialog;
import com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.dialogs.AddToVirtualVolumeSetWarningDialog;
import com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.dialogs.AddVVOrVVSetDialog;
import com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.dialogs.ConvertDialog;
import com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.dialogs.ConvertErrorDialog;
import com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.dialogs.CreateCloneDialog;
import com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.dialogs.CreateCloneWarningDialog;
import com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.dialogs.CreateDialog;
import com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.dialogs.CreatePhysicalCopyDialog;
import com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.dialogs.CreateSnapshotDialog;
import com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.dialogs.CreateVirtualCopyDialog;
import com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.dialogs.DeleteDialog;
import com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.dialogs.DeleteWarningDialog;
import com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.dialogs.EditDialog;
import com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.dialogs.EditSnapshotDialog;
import com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.dialogs.EditSnapshotNameDialog;
import com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.dialogs.EstimateDedupSavings;
import com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.dialogs.ExportDialog;
import com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.dialogs.ExportWarningDialog;
import com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.dialogs.PromotePhysicalCopyDialog;
import com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.dialogs.PromoteVirtualCopyDialog;
import com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.dialogs.RestartTuneVVDialog;
import com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.dialogs.ResyncPhysicalCopyDialog;
import com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.dialogs.RollbackTuneVVDialog;
import com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.dialogs.SaveCustomNamePatternDialog;
import com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.dialogs.SelectCloneDialog;
import com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.dialogs.SelectPhysicalCopyDialog;
import com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.dialogs.StopPhysicalCopyDialog;
import com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.dialogs.TableViewEditConfirmDialog;
import com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.dialogs.TableViewEditDialog;
import com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.dialogs.TuneVVDialog;
import com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.dialogs.TuneVVErrorDialog;
import com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.dialogs.UnexportDialog;
import com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.dialogs.UnexportWarningDialog;
import com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.dialogs.VirtualVolumePeerMotionDialog;
import com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.dialogs.VirtualVolumePeerMotionWarningDialog;

/**
 * Describes screen object for VirtualVolumesPanel Screen.
 *
 */
public class VirtualVolumesPanel extends BasePanel {
    // ==============================================================================
    public static final VirtualVolumesPanel INSTANCE = new VirtualVolumesPanel();

    // Use instance instead of constructor
    private VirtualVolumesPanel() {
        // The title and the id of the page root go to BasePanel. Java runs this call before any
        // field initializer below, and runs every field initializer before the next statement.
        // That is why the rest of the constructor can already read detailsViewMenu and
        // overviewDetails.
        super("Virtual Volumes",
                By.id("ssmc-virtual-volumes-page"));
        // This class declares its own detailsViewMenu field, which hides the inherited one of the
        // same name. Any BasePanel code that reads its own field would not see this panel's
        // selector without this copy. The assignment must stay after the field initializers, which
        // Java guarantees, or it would copy null.
        super.detailsViewMenu = detailsViewMenu;
        // The array holds exactly one helper, so the readiness setup that follows only ever
        // configures index 0. Adding a second check means growing this array and setting up the
        // new entry the same way.
        panelReadinessList = (new PanelReadinessHelper[]{new PanelReadinessHelper()});
        // The view name must match an entry of detailsViewMenu, because it names the details view
        // the readiness check is tied to.
        panelReadinessList[0].setViewMenu("Overview");
        // This field set comes from the OverviewDetails singleton held in overviewDetails. That
        // field is already assigned here because field initializers run before this line.
        panelReadinessList[0].setFieldSet(overviewDetails.generalFieldSet);
        // The label picks which field inside the general field set the readiness check looks at.
        panelReadinessList[0].setLabel("ID");
        // The expected value is passed as null rather than as a concrete string. How the helper
        // treats null is decided inside PanelReadinessHelper.
        panelReadinessList[0].setExpectedValue(null);
    }

    // ==============================================================================
    // Master Pane
    public final Button createButton = new Button(
            By.cssSelector(".hp-master-add > a"),
            "Create virtual volume");
    /**
     * The locator is the id of the table's wrapper element, not of the table element itself. Any
     * row or column lookup therefore goes through whatever Table does inside that wrapper.
     */
    public final Table table = new Table(
            By.id("ssmc-virtual-volumes-master-table_wrapper"));
    /**
     * Found by an id that carries no virtual-volumes prefix, unlike most locators in this class.
     */
    public final ExpanderButton tableExpanderButton = new ExpanderButton(
            By.id("ssmc-super-expander-icon"));
    /**
     * This menu switches the master table between views. It is a different control from
     * detailsViewMenu, which switches the details pane.
     */
    public final SelectorMenu tableViewMenu = new SelectorMenu(
            By.id("ssmc-supertableview-select-wrapper"));
    /**
     * This is the selector that the readiness entry's "Overview" view name refers to. The
     * constructor also copies it into the base class.
     */
    public final SelectorMenu detailsViewMenu = new SelectorMenu(
            By.id("ssmc-virtual-volumes-panel-selector"));

    // table view edit column
    public final IconButton TableViewEditIcon = new IconButton(
            By.cssSelector(".hp-master-header .hp-edit"));
    /**
     * The attribute-prefix selector matches any element whose id starts with "ui-id-". It is not
     * limited to this panel, so the element it reaches depends on which match the lookup returns.
     */
    public final IconButton selectColumnsExpander = new IconButton(
            By.cssSelector("[id^=ui-id-]"));
    /**
     * The menu listing table columns, reached after opening TableViewEditIcon and
     * selectColumnsExpander.
     */
    public final SelectorMenu TableViewEditMenu = new SelectorMenu(
            By.id("ssmc-tablecolumn-menu"));
    /**
     * The CSS selector is generic and can match many buttons on the page. The second argument
     * carries the visible text "Restore default columns".
     */
    public final Button tableViewRestoreButton = new Button(
            By.cssSelector(".hp-button > a"),
            "Restore default columns");

    /**
     * The actions menu for the selected volume. Its entries open the dialogs exposed by the fields
     * below.
     */
    public final Menu actionsMenu = new Menu(
            By.id("ssmc-virtual-volumes-actions"));
    /**
     * The status icon in the details header, located by id.
     */
    public final Icon detailsStatusIcon = new Icon(
            By.id("ssmc-virtual-volumes-details-status"));
    /**
     * The title text in the details header, which shows the selected item, located by id.
     */
    public final Text detailsText = new Text(
            By.id("ssmc-virtual-volumes-details-title"));

    // Pane: Overview details
    public final OverviewDetails overviewDetails = OverviewDetails.INSTANCE;

    // Pane: Capacity details
    public final CapacityDetails capacityDetails = CapacityDetails.INSTANCE;

    // Pane: Settings details
    public final SettingsDetails settingsDetails = SettingsDetails.INSTANCE;

    // Pane: Copies details
    public final CopiesDetails copiesDetails = CopiesDetails.INSTANCE;

    // Pane: Exports details
    public final ExportsDetails exportsDetails = ExportsDetails.INSTANCE;

    // Pane: Activity details
    public final ActivityDetails activityDetails = ActivityDetails.INSTANCE;

    // Pane: Map details
    public final MapDetails mapDetails = MapDetails.INSTANCE;

    // Dialog: Create
    public final CreateDialog createDialog = CreateDialog.INSTANCE;

    // Dialog: Table View Edit
    public final TableViewEditDialog tableViewEditDialog = TableViewEditDialog.INSTANCE;

    // Dialog: Table View Edit Confirm
    public final TableViewEditConfirmDialog tableViewEditConfirmDialog = TableViewEditConfirmDialog.INSTANCE;


    // Dialog: Create Physical copy
    public final CreatePhysicalCopyDialog createPhysicalCopyDialog = CreatePhysicalCopyDialog.INSTANCE;

    // Dialog: Create Clone
    public final CreateCloneDialog createCloneDialog = CreateCloneDialog.INSTANCE;

    // Dialog: Create Cloned Warning Dialog
    public final CreateCloneWarningDialog createCloneWarningDialog = CreateCloneWarningDialog.INSTANCE;

    // Dialog: Select Physical copy
    public final SelectPhysicalCopyDialog selectPhysicalCopyDialog = SelectPhysicalCopyDialog.INSTANCE;

    // Dialog: Select Clone
    public final SelectCloneDialog selectCloneDialog = SelectCloneDialog.INSTANCE;

    // Dialog: Stop Physical copy
    public final StopPhysicalCopyDialog stopPhysicalCopyDialog = StopPhysicalCopyDialog.INSTANCE;

    // Dialog: Resync Physical copy
    public final ResyncPhysicalCopyDialog resyncPhysicalCopyDialog = ResyncPhysicalCopyDialog.INSTANCE;

    // Dialog: Promote Physical copy
    public final PromotePhysicalCopyDialog promotePhysicalCopyDialog = PromotePhysicalCopyDialog.INSTANCE;

    // Dialog:Create Virtual Copy
    public final CreateVirtualCopyDialog createVirtualCopyDialog = CreateVirtualCopyDialog.INSTANCE;

    // Dialog:Create Snapshot
    public final CreateSnapshotDialog createSnapshotDialog = CreateSnapshotDialog.INSTANCE;

    // Dialog: Edit Snapshot name
    public final EditSnapshotNameDialog editSnapshotnameDialog = EditSnapshotNameDialog.INSTANCE;

    // Dialog: Save Custom Name Pattern
    public final SaveCustomNamePatternDialog savecustomNamePatternDialog = SaveCustomNamePatternDialog.INSTANCE;

    // Dialog: Add to virtual volume set
    public final AddToVirtualVolumeSetDialog addToVirtualVolumeSetDialog = AddToVirtualVolumeSetDialog.INSTANCE;

    // Dialog: Add to virtual volume set warning
    public final AddToVirtualVolumeSetWarningDialog addToVirtualVolumeSetWarningDialog = AddToVirtualVolumeSetWarningDialog.INSTANCE;

    // Dialog: Export
    public final ExportDialog exportDialog = ExportDialog.INSTANCE;

    // Dialog: Export Warning
    public final ExportWarningDialog exportWarningDialog = ExportWarningDialog.INSTANCE;

    // Dialog: Unexport Warning
    public final UnexportWarningDialog unExportWarningDialog = UnexportWarningDialog.INSTANCE;

    // Dialog: Add VV or VV set
    public final AddVVOrVVSetDialog addVVOrVVSetDialog = AddVVOrVVSetDialog.INSTANCE;

    // Dialog: Add Hosts or Host set
    public final AddHostsOrHostSetDialog addHostsOrHostSetDialog = AddHostsOrHostSetDialog.INSTANCE;

    // Dialog: Unexport
    public final UnexportDialog unExportDialog = UnexportDialog.INSTANCE;

    // Dialog: Edit
    public final EditDialog editDialog = EditDialog.INSTANCE;

    // Dialog: Delete
    public final DeleteDialog deleteDialog = DeleteDialog.INSTANCE;

    // Dialog:Delete warning
    public final DeleteWarningDialog deleteWarningDialog = DeleteWarningDialog.INSTANCE;

    // Dialog:Promote Virtual Copy
    public final PromoteVirtualCopyDialog promoteVirtualCopyDialog = PromoteVirtualCopyDialog.INSTANCE;

    // Dialog:Edit Snapshot
    public final EditSnapshotDialog editSnapshotDialog = EditSnapshotDialog.INSTANCE;

    // Dialog:Convert
    public final ConvertDialog convertDialog = ConvertDialog.INSTANCE;

    // Dialog:Convert Error
    public final ConvertErrorDialog convertErrorDialog = ConvertErrorDialog.INSTANCE;

    // Dialog:Restart TuneVV
    public final RestartTuneVVDialog restartTuneVVDialog = RestartTuneVVDialog.INSTANCE;

    // Dialog:Rollback TuneVV
    public final RollbackTuneVVDialog rollbackTuneVVDialog = RollbackTuneVVDialog.INSTANCE;

    // Dialog:TuneVV
    public final TuneVVDialog tuneVVDialog = TuneVVDialog.INSTANCE;

    // Dialog:TuneVV Error Dialog
    public final TuneVVErrorDialog tuneVVErrorDialog = TuneVVErrorDialog.INSTANCE;

    //Dialog: Peer Motion Dialog
    public final VirtualVolumePeerMotionDialog pmDialog = VirtualVolumePeerMotionDialog.INSTANCE;

    //Dialog: Peer Motion Warning Dialog
    public final VirtualVolumePeerMotionWarningDialog virtualVolumePeerMotionWarningDialog = VirtualVolumePeerMotionWarningDialog.INSTANCE;

    //Dialog: Estimate Dedup Savings
    public final EstimateDedupSavings estimateDedupSavings = EstimateDedupSavings.INSTANCE;

    // Master Pane Filters
    public final SelectorMenu systemFilter = new SelectorMenu(
            By.className("ssmc-system-filter"));
    /**
     * A multi-select filter found through a jQuery selector. It matches only an element that has
     * all five filter classes and sits directly under .hp-filters. The system filter above uses a
     * single class name instead, so the two filters are located in different ways.
     */
    public final FilterSelectorMenu capabilitiesFilter = new FilterSelectorMenu(
            By.jQuery(".hp-filters > .hp-filter.hp-multi-filter.hp-select.hp-select-multi"));

}
