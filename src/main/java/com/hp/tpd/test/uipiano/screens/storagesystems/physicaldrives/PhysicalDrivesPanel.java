/*
 * Models the Physical Drives page as one shared panel. It groups the list side (view selector,
 * expander, master table, actions menu) with the details side (status icon, title, view selector,
 * overview and activity panes) and the two locate dialogs. OverviewDetails, LocateDialog and
 * StopLocateDialog are imported from the physicaldrives packages, so these fields resolve to the
 * physical drive versions and not to the drive enclosure classes with the same simple names.
 */
package com.hp.tpd.test.uipiano.screens.storagesystems.physicaldrives;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.ExpanderButton;
import com.hp.piano.test.ui.elements.Icon;
import com.hp.piano.test.ui.elements.Menu;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.ActivityDetails;
import com.hp.tpd.test.uipiano.screens.BasePanel;
import com.hp.tpd.test.uipiano.screens.storagesystems.physicaldrives.details.OverviewDetails;
import com.hp.tpd.test.uipiano.screens.storagesystems.physicaldrives.dialogs.LocateDialog;
import com.hp.tpd.test.uipiano.screens.storagesystems.physicaldrives.dialogs.StopLocateDialog;

public class PhysicalDrivesPanel extends BasePanel {
    public static final PhysicalDrivesPanel INSTANCE = new PhysicalDrivesPanel();

    /**
     * The constructor is private, so INSTANCE is the only panel; it passes BasePanel the page
     * title and the page container id.
     */
    private PhysicalDrivesPanel() {
        super( "Physical Drives", By.id( "ssmc-hw-disks-page" ) );
    }

    public final Menu locateMenu = new Menu( By.className( "STUBBED" ) );

    public final SelectorMenu tableViewMenu = new SelectorMenu( By.id( "ssmc-supertableview-select-wrapper" ) );
    public final ExpanderButton tableExpanderButton = new ExpanderButton( By.id( "ssmc-super-expander-icon" ) );
    public final Table table = new Table( By.id( "ssmc-hw-disks-master-table_wrapper" ) );
    public final Menu actionsMenu = new Menu( By.id( "ssmc-hw-disks-actions" ) );

    public final Icon detailsStatusIcon = new Icon( By.id( "ssmc-hw-disks-details-status" ) );
    public final Text detailsText = new Text( By.id( "ssmc-hw-disks-details-title" ) );
    public final SelectorMenu detailsViewMenu = new SelectorMenu( By.id( "ssmc-hw-disks-panel-selector" ) );
    /**
     * This reuses the enum singleton instead of building new locators, so every holder of the
     * panel shares the same objects as any other user of OverviewDetails.INSTANCE.
     */
    public final OverviewDetails overviewDetails = OverviewDetails.INSTANCE;
    public final ActivityDetails activityDetails = ActivityDetails.INSTANCE;

    public final LocateDialog locateDialog = LocateDialog.INSTANCE;
    public final StopLocateDialog stopLocateDialog = StopLocateDialog.INSTANCE;
}
