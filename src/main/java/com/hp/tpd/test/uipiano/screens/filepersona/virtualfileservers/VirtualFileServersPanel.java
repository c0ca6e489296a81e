/*
 * Page object for the Virtual File Servers panel, held as one shared instance. It locates the
 * master list (create link, expander, table) and the details header (status icon, title, view
 * selector, actions menu). It then exposes the details views and dialogs as fields, each pointing
 * at that class's own INSTANCE singleton. Tests reach every element through
 * VirtualFileServersPanel.INSTANCE, and nothing here clicks or waits, so the order of interactions
 * is left to the caller.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.virtualfileservers;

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
import com.hp.tpd.test.uipiano.screens.filepersona.virtualfileservers.details.AntivirusDetails;
import com.hp.tpd.test.uipiano.screens.filepersona.virtualfileservers.details.FileSharesDetails;
import com.hp.tpd.test.uipiano.screens.filepersona.virtualfileservers.details.FileSnapshotsDetails;
import com.hp.tpd.test.uipiano.screens.filepersona.virtualfileservers.details.FileStoresDetails;
import com.hp.tpd.test.uipiano.screens.filepersona.virtualfileservers.details.OverviewDetails;
import com.hp.tpd.test.uipiano.screens.filepersona.virtualfileservers.details.QuotasDetails;
import com.hp.tpd.test.uipiano.screens.filepersona.virtualfileservers.details.ReclamationTasksDetails;
import com.hp.tpd.test.uipiano.screens.filepersona.virtualfileservers.details.VirtualVolumesDetails;
import com.hp.tpd.test.uipiano.screens.filepersona.virtualfileservers.dialogs.AddQuotaDialog;
import com.hp.tpd.test.uipiano.screens.filepersona.virtualfileservers.dialogs.AddVirtualIPAddressDialog;
import com.hp.tpd.test.uipiano.screens.filepersona.virtualfileservers.dialogs.ClearQuarantinedFlagsDialog;
import com.hp.tpd.test.uipiano.screens.filepersona.virtualfileservers.dialogs.CreateAntivirusScanDialog;
import com.hp.tpd.test.uipiano.screens.filepersona.virtualfileservers.dialogs.CreateDialog;
import com.hp.tpd.test.uipiano.screens.filepersona.virtualfileservers.dialogs.CreateFileSnapshotDialog;
import com.hp.tpd.test.uipiano.screens.filepersona.virtualfileservers.dialogs.DeleteDialog;
import com.hp.tpd.test.uipiano.screens.filepersona.virtualfileservers.dialogs.DeleteQuarantinedFilesDialog;
import com.hp.tpd.test.uipiano.screens.filepersona.virtualfileservers.dialogs.EditDialog;
import com.hp.tpd.test.uipiano.screens.filepersona.virtualfileservers.dialogs.EditQuotaDialog;
import com.hp.tpd.test.uipiano.screens.filepersona.virtualfileservers.dialogs.EditVirtualIPAddressDialog;
import com.hp.tpd.test.uipiano.screens.filepersona.virtualfileservers.dialogs.EditVirtualIPAddressWarningDialog;
import com.hp.tpd.test.uipiano.screens.filepersona.virtualfileservers.dialogs.ExportQuarantinedFilesDialog;
import com.hp.tpd.test.uipiano.screens.filepersona.virtualfileservers.dialogs.ExportQuotaFileDialog;
import com.hp.tpd.test.uipiano.screens.filepersona.virtualfileservers.dialogs.ImportQuotaFileDialog;
import com.hp.tpd.test.uipiano.screens.filepersona.virtualfileservers.dialogs.ManageAntivirusQuarantineDialog;
import com.hp.tpd.test.uipiano.screens.filepersona.virtualfileservers.dialogs.ManageExistingAntivirusScanTasksDialog;
import com.hp.tpd.test.uipiano.screens.filepersona.virtualfileservers.dialogs.ManageUserGroupQuotasDialog;
import com.hp.tpd.test.uipiano.screens.filepersona.virtualfileservers.dialogs.MoveQuarantinedFilesDialog;
import com.hp.tpd.test.uipiano.screens.filepersona.virtualfileservers.dialogs.ReclaimFileSnapshotSpaceDialog;
import com.hp.tpd.test.uipiano.screens.filepersona.virtualfileservers.dialogs.RemoveQuotasDialog;
import com.hp.tpd.test.uipiano.screens.filepersona.virtualfileservers.dialogs.ResetQuarantinedFlagsDialog;
import com.hp.tpd.test.uipiano.screens.filepersona.virtualfileservers.dialogs.SelectCPGDialog;
import com.hp.tpd.test.uipiano.screens.filepersona.virtualfileservers.dialogs.SelectFPGDialog;

public class VirtualFileServersPanel extends BasePanel {

    /**
     * Private, so INSTANCE is the only object of this class; the title string and the page element
     * locator go to BasePanel.
     */
    private VirtualFileServersPanel() {
        super("Virtual File Servers", By.id("ssmc-file-mtrees-page"));
    }

    /**
     * Created during class initialization, which also initializes each details and dialog class
     * referenced below so its INSTANCE can be read. Those classes must not read
     * VirtualFileServersPanel.INSTANCE during their own static setup, because it stays null until
     * this constructor returns.
     */
    public static final VirtualFileServersPanel INSTANCE = new VirtualFileServersPanel();

    /**
     * Targets the anchor that is a direct child of the .hp-master-add element, not the container
     * itself; the string is passed to Button along with the locator.
     */
    public final Button createButton = new Button(By.cssSelector(".hp-master-add > a"), "Create virtual file server");

    /**
     * Scoped under the page id, so only the expander inside this panel's page element is matched.
     */
    public final ExpanderButton tableExpanderButton = new ExpanderButton(By.jQuery("#ssmc-file-mtrees-page #ssmc-super-expander-icon"));

    /**
     * Unlike the expander, this selector has no page id prefix, so it matches the DataTables
     * wrapper inside any .hp-master-pane in the document.
     */
    public final Table table = new Table(By.jQuery(".hp-master-pane .dataTables_wrapper"));

    /**
     * The icon, title text, view selector and actions menu below all use ids with the
     * ssmc-file-mtrees prefix, the same prefix as the page element passed to BasePanel.
     */
    public final Icon detailsStatusIcon = new Icon(By.id("ssmc-file-mtrees-details-status"));

    public final Text detailsText = new Text(By.id("ssmc-file-mtrees-details-title"));

    public final SelectorMenu detailsViewMenu = new SelectorMenu(By.id("ssmc-file-mtrees-panel-selector"));

    public final Menu actionsMenu = new Menu(By.id("ssmc-file-mtrees-actions"));

    public final Text noDetailsMsgText =
            new Text(By.id("ssmc-file-mtrees-multiple-items-message"));

    /**
     * Each details field holds its class's shared singleton, so this field and that class's
     * INSTANCE are the same object, and anything done through either is seen through both.
     */
    public final OverviewDetails overviewDetails = OverviewDetails.INSTANCE;

    public final FileStoresDetails fileStoresDetails = FileStoresDetails.INSTANCE;

    public final FileSharesDetails fileSharesDetails = FileSharesDetails.INSTANCE;

    public final QuotasDetails quotasDetails = QuotasDetails.INSTANCE;

    public final AntivirusDetails antivirusDetails = AntivirusDetails.INSTANCE;

    public final FileSnapshotsDetails fileSnapshotsDetails = FileSnapshotsDetails.INSTANCE;

    public final VirtualVolumesDetails virtualVolumesDetails = VirtualVolumesDetails.INSTANCE;

    public final ReclamationTasksDetails reclamationTasksDetails = ReclamationTasksDetails.INSTANCE;

    /**
     * ActivityDetails is imported from the general screens package, not from this panel's details
     * package, so the object is not specific to this panel.
     */
    public final ActivityDetails activityDetails = ActivityDetails.INSTANCE;

    /**
     * Dialog fields follow the same pattern: each one aliases its class's single shared INSTANCE
     * rather than building a new dialog object for this panel.
     */
    public final CreateDialog createDialog = CreateDialog.INSTANCE;

    public final EditDialog editDialog = EditDialog.INSTANCE;

    public final DeleteDialog deleteDialog = DeleteDialog.INSTANCE;

    public final SelectCPGDialog selectCPGDialog = SelectCPGDialog.INSTANCE;

    public final SelectFPGDialog selectFPGDialog = SelectFPGDialog.INSTANCE;

    public final AddVirtualIPAddressDialog addVirtualIPAddressDialog = AddVirtualIPAddressDialog.INSTANCE;

    public final EditVirtualIPAddressWarningDialog editVirtualIPAddressWarningDialog = EditVirtualIPAddressWarningDialog.INSTANCE;

    public final EditVirtualIPAddressDialog editVirtualIPAddressDialog = EditVirtualIPAddressDialog.INSTANCE;

    /**
     * From here the quota dialogs (manage, add, edit, import, export and, at the end, remove) are
     * separate singletons, and a test refers to each one by its own field.
     */
    public final ManageUserGroupQuotasDialog manageUserGroupQuotasDialog = ManageUserGroupQuotasDialog.INSTANCE;

    public final ManageAntivirusQuarantineDialog manageAntivirusQuarantineDialog = ManageAntivirusQuarantineDialog.INSTANCE;

    public final ReclaimFileSnapshotSpaceDialog reclaimFileSnapshotSpaceDialog = ReclaimFileSnapshotSpaceDialog.INSTANCE;

    public final AddQuotaDialog addQuotaDialog = AddQuotaDialog.INSTANCE;

    public final EditQuotaDialog editQuotaDialog = EditQuotaDialog.INSTANCE;

    public final ImportQuotaFileDialog importQuotaFileDialog = ImportQuotaFileDialog.INSTANCE;

    public final ExportQuotaFileDialog exportQuotaFileDialog = ExportQuotaFileDialog.INSTANCE;

    public final CreateFileSnapshotDialog createFileSnapshotDialog = CreateFileSnapshotDialog.INSTANCE;

    public final CreateAntivirusScanDialog createAntivirusScanDialog = CreateAntivirusScanDialog.INSTANCE;

    public final ManageExistingAntivirusScanTasksDialog manageExistingAntivirusScanTasksDialog = ManageExistingAntivirusScanTasksDialog.INSTANCE;

    public final ExportQuarantinedFilesDialog exportQuarantinedFilesDialog = ExportQuarantinedFilesDialog.INSTANCE;

    public final MoveQuarantinedFilesDialog moveQuarantinedFilesDialog = MoveQuarantinedFilesDialog.INSTANCE;

    public final ResetQuarantinedFlagsDialog resetQuarantinedFlagsDialog = ResetQuarantinedFlagsDialog.INSTANCE;

    public final DeleteQuarantinedFilesDialog deleteQuarantinedFilesDialog = DeleteQuarantinedFilesDialog.INSTANCE;

    public final ClearQuarantinedFlagsDialog clearQuarantinedFlagsDialog = ClearQuarantinedFlagsDialog.INSTANCE;

    /**
     * Last of the dialog aliases. Adding a dialog means importing its class and adding another
     * field of this form, and that class must follow the static-initialization rule above.
     */
    public final RemoveQuotasDialog removeQuotaDialog = RemoveQuotasDialog.INSTANCE;


}
