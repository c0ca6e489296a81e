/*
 * Describes the Controller Nodes page as one shared panel. It has a master table with a view menu
 * and an expander, an actions menu, and the Locate and Stop Locate dialogs. Its details area has a
 * status icon, a title, a view menu, and sections for the overview, activity and each hardware
 * component. Each section is either a shared singleton or a SingleTableDetails or
 * SingleFieldSetDetails built here from a title locator and a table or fieldset locator.
 */
package com.hp.tpd.test.uipiano.screens.storagesystems.controllernodes;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.ExpanderButton;
import com.hp.piano.test.ui.elements.Icon;
import com.hp.piano.test.ui.elements.Menu;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.ActivityDetails;
import com.hp.tpd.test.uipiano.screens.BasePanel;
import com.hp.tpd.test.uipiano.screens.storagesystems.SingleFieldSetDetails;
import com.hp.tpd.test.uipiano.screens.storagesystems.SingleTableDetails;
import com.hp.tpd.test.uipiano.screens.storagesystems.controllernodes.details.OverviewDetails;
import com.hp.tpd.test.uipiano.screens.storagesystems.controllernodes.dialogs.LocateDialog;
import com.hp.tpd.test.uipiano.screens.storagesystems.controllernodes.dialogs.StopLocateDialog;

public class ControllerNodesPanel extends BasePanel {
    public static final ControllerNodesPanel INSTANCE = new ControllerNodesPanel();

    /**
     * The constructor is private, so INSTANCE is the only instance; it passes BasePanel the panel
     * name and the page root id.
     */
    private ControllerNodesPanel() {
        super("Controller Nodes", By.id("ssmc-hw-controller-nodes-page"));
    }

    /**
     * DriveEnclosuresPanel uses this id and the tableViewMenu id as well, so a change to either id
     * must be made in both panels.
     */
    public final ExpanderButton tableExpanderButton = new ExpanderButton(By.id("ssmc-super-expander-icon"));

    public final Table table = new Table(By.id("ssmc-hw-controller-nodes-master-table_wrapper"));

    public final Icon detailsStatusIcon = new Icon(By.id("ssmc-hw-controller-nodes-details-status"));

    public final Text detailsText = new Text(By.id("ssmc-hw-controller-nodes-details-title"));

    public final SelectorMenu detailsViewMenu = new SelectorMenu(By.id("ssmc-hw-controller-nodes-panel-selector"));

    public final Menu actionsMenu = new Menu(By.id("ssmc-hw-controller-nodes-actions"));

    public final OverviewDetails overviewDetails = OverviewDetails.INSTANCE;

    public final ActivityDetails activityDetails = ActivityDetails.INSTANCE;

    /**
     * These piano By factories are passed where SingleTableDetails takes org.openqa.selenium.By,
     * so they must stay assignable to it; each title is found by its data-localize key, not by its
     * visible text.
     */
    public final SingleTableDetails adapterCardsDetails = new SingleTableDetails(By.jQuery("span[data-localize='hardware.controller_nodes.adaptercards.adaptercards']"), By.id("hardware-controllernodes-adaptercards-table"));

    public final SingleTableDetails powerSuppliesDetails = new SingleTableDetails(By.jQuery("span[data-localize='hardware.controller_nodes.powersupplies.powersupplies']"), By.id("hardware-controllernodes-powersupplies-table"));

    /**
     * Unlike the other component sections, microcontrollers show a fieldset titled General inside
     * this container rather than a table.
     */
    public final SingleFieldSetDetails microcontrollerDetails = new SingleFieldSetDetails(
            By.id("hardware-controller_nodes-microcontrollers"), "General");

    public final SingleTableDetails systemFansDetails = new SingleTableDetails(By.jQuery("span[data-localize='hardware.controller_nodes.systemfans.systemfans']"), By.id("hardware-controllernodes-systemfans-table"));

    public final SingleTableDetails internalDriveDetails = new SingleTableDetails(By.jQuery("span[data-localize='hardware.controller_nodes.internaldrives.internaldrives']"), By.id("hardware-controllernodes-internaldrives-table"));

    public final SingleTableDetails batteriesDetails = new SingleTableDetails(By.jQuery("span[data-localize='hardware.controller_nodes.batteries.batteries']"), By.id("hardware-controllernodes-batteries-table"));

    /**
     * These are the same objects as LocateDialog.INSTANCE and StopLocateDialog.INSTANCE from the
     * controllernodes.dialogs package.
     */
    public final LocateDialog locateDialog = LocateDialog.INSTANCE;

    public final StopLocateDialog stopLocateDialog = StopLocateDialog.INSTANCE;

    public final SelectorMenu tableViewMenu = new SelectorMenu(By.id("ssmc-supertableview-select-wrapper"));
}
