/*
 * Gathers every locator for the Host Sets page behind one shared instance. This covers the master
 * table with its create button and expander, the details header, the view and actions menus, the
 * detail views and the dialogs. The details and dialogs are singletons, mostly from the host sets
 * packages, so tests reach them through this panel without building them. The panel's own fields
 * are final and set once, when INSTANCE is created.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.hostsets;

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
import com.hp.tpd.test.uipiano.screens.blockpersona.hostsets.details.ExportsDetails;
import com.hp.tpd.test.uipiano.screens.blockpersona.hostsets.details.MapDetails;
import com.hp.tpd.test.uipiano.screens.blockpersona.hostsets.details.OverviewDetails;
import com.hp.tpd.test.uipiano.screens.blockpersona.hostsets.dialogs.AddHostDialog;
import com.hp.tpd.test.uipiano.screens.blockpersona.hostsets.dialogs.CreateDialog;
import com.hp.tpd.test.uipiano.screens.blockpersona.hostsets.dialogs.DeleteDialog;
import com.hp.tpd.test.uipiano.screens.blockpersona.hostsets.dialogs.EditDialog;
import com.hp.tpd.test.uipiano.screens.blockpersona.hostsets.dialogs.ExportDialog;
import com.hp.tpd.test.uipiano.screens.blockpersona.hostsets.dialogs.HostSetPeerMotionWarningDialog;
import com.hp.tpd.test.uipiano.screens.blockpersona.hostsets.dialogs.HostSetsPeerMotionDialog;
import com.hp.tpd.test.uipiano.screens.blockpersona.hostsets.dialogs.UnexportDialog;

public class HostSetsPanel extends BasePanel {
    public static final HostSetsPanel INSTANCE = new HostSetsPanel();

    /**
     * The constructor is private, so INSTANCE is the only panel. It passes the page title and the
     * page container id to BasePanel.
     */
    private HostSetsPanel() {
        super("Host Sets", By.id("ssmc-host-sets-page"));
    }

    /**
     * The create link is found as the anchor directly under the master add element.
     */
    public final Button createButton = new Button(By.jQuery(".hp-master-add > a"), "Create host set");

    public final Table table = new Table(By.id("ssmc-host-sets-master-table_wrapper"));

    public final ExpanderButton tableExpanderButton = new ExpanderButton(By.id("ssmc-super-expander-icon"));

    public final Icon detailsStatusIcon = new Icon(By.id("ssmc-host-sets-details-status"));

    public final Text detailsText = new Text(By.id("ssmc-host-sets-details-title"));

    public final SelectorMenu detailsViewMenu = new SelectorMenu(By.id("ssmc-host-sets-panel-selector"));

    public final Menu actionsMenu = new Menu(By.id("ssmc-host-sets-actions"));

    /**
     * ActivityDetails comes from the shared screens package; the other detail views come from the
     * host sets details package.
     */
    public final OverviewDetails overviewDetails = OverviewDetails.INSTANCE;

    public final ExportsDetails exportsDetails = ExportsDetails.INSTANCE;

    public final ActivityDetails activityDetails = ActivityDetails.INSTANCE;

    public final MapDetails mapDetails = MapDetails.INSTANCE;

    public final CreateDialog createDialog = CreateDialog.INSTANCE;

    public final AddHostDialog addHostDialog = AddHostDialog.INSTANCE;

    public final EditDialog editDialog = EditDialog.INSTANCE;

    public final DeleteDialog deleteDialog = DeleteDialog.INSTANCE;

    /**
     * This ExportDialog is the host sets one, imported from hostsets.dialogs, not the hosts dialog
     * of the same name. Switching the import would point these fields at the other screen's
     * locators.
     */
    public final ExportDialog exportDialog = ExportDialog.INSTANCE;

    public final UnexportDialog unexportDialog = UnexportDialog.INSTANCE;

    /**
     * The peer motion dialog and its warning dialog for host sets.
     */
    public final HostSetsPeerMotionDialog pmDialog = HostSetsPeerMotionDialog.INSTANCE;

    public final HostSetPeerMotionWarningDialog hostSetPeerMotionWarningDialog = HostSetPeerMotionWarningDialog.INSTANCE;
}
