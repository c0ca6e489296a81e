/*
 * Describes the Drive Enclosures page as one shared panel, laid out like ControllerNodesPanel. It
 * has a master table with a view menu and an expander, and an actions menu. Its details area has a
 * status icon, a title, a view menu, and sections for the overview, activity and each enclosure
 * component. Its element ids and localization keys use drive-cages naming. Its OverviewDetails,
 * LocateDialog, StopLocateDialog and EditDialog come from the driveenclosures packages and are
 * distinct from the controller-node classes of the same names.
 */
package com.hp.tpd.test.uipiano.screens.storagesystems.driveenclosures;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.ExpanderButton;
import com.hp.piano.test.ui.elements.Icon;
import com.hp.piano.test.ui.elements.Menu;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.ActivityDetails;
import com.hp.tpd.test.uipiano.screens.BasePanel;
import com.hp.tpd.test.uipiano.screens.storagesystems.SingleTableDetails;
import com.hp.tpd.test.uipiano.screens.storagesystems.driveenclosures.details.OverviewDetails;
import com.hp.tpd.test.uipiano.screens.storagesystems.driveenclosures.dialogs.EditDialog;
import com.hp.tpd.test.uipiano.screens.storagesystems.driveenclosures.dialogs.LocateDialog;
import com.hp.tpd.test.uipiano.screens.storagesystems.driveenclosures.dialogs.StopLocateDialog;

public class DriveEnclosuresPanel extends BasePanel {
    public static final DriveEnclosuresPanel INSTANCE = new DriveEnclosuresPanel();

    /**
     * The constructor is private, so INSTANCE is the only instance; the page root id uses
     * drive-cages while the display name is Drive Enclosures.
     */
    private DriveEnclosuresPanel() {
        super("Drive Enclosures", By.id("ssmc-hw-drive-cages-page"));
    }

    /**
     * This id and the expander id below are the same ones ControllerNodesPanel uses.
     */
    public final SelectorMenu tableViewMenu = new SelectorMenu(By.id("ssmc-supertableview-select-wrapper"));

    public final ExpanderButton tableExpanderButton = new ExpanderButton(By.id("ssmc-super-expander-icon"));

    public final Table table = new Table(By.id("ssmc-hw-drive-cages-master-table_wrapper"));

    public final Menu actionsMenu = new Menu(By.id("ssmc-hw-drive-cages-actions"));

    public final Icon detailsStatusIcon = new Icon(By.id("ssmc-hw-drive-cages-details-status"));

    public final Text detailsText = new Text(By.id("ssmc-hw-drive-cages-details-title"));

    public final SelectorMenu detailsViewMenu = new SelectorMenu(By.id("ssmc-hw-drive-cages-panel-selector"));

    public final OverviewDetails overviewDetails = OverviewDetails.INSTANCE;

    /**
     * Each section pairs a title span, found by its data-localize key, with its table id; here the
     * keys end in .title, unlike the controller-node keys.
     */
    public final SingleTableDetails magazinesDetails = new SingleTableDetails(By.jQuery("span[data-localize='hardware.drive_cages.magazines.title']"), By.id("hardware-drivecages-magazines-table"));

    public final SingleTableDetails interfaceCardsDetails = new SingleTableDetails(By.jQuery("span[data-localize='hardware.drive_cages.interfacecards.title']"), By.id("hardware-drivecages-interfacecards-table"));

    public final SingleTableDetails powerSuppliesDetails = new SingleTableDetails(By.jQuery("span[data-localize='hardware.drive_cages.powersupplies.title']"), By.id("hardware-drivecages-powersupplies-table"));

    /**
     * The physical drives section uses the disks key and the disks table id.
     */
    public final SingleTableDetails physicalDrivesDetails = new SingleTableDetails(By.jQuery("span[data-localize='hardware.drive_cages.disks.title']"), By.id("hardware-drivecages-disks-table"));
    public final SingleTableDetails sfpsDetails = new SingleTableDetails(By.jQuery("span[data-localize='hardware.drive_cages.sfps.title']"), By.id("hardware-drivecages-sfps-table"));

    public final ActivityDetails activityDetails = ActivityDetails.INSTANCE;

    public final LocateDialog locateDialog = LocateDialog.INSTANCE;

    public final StopLocateDialog stopLocateDialog = StopLocateDialog.INSTANCE;

    public final EditDialog editDialog = EditDialog.INSTANCE;
}
