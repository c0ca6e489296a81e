/*
 * Models the priority optimization list page as element wrappers for UI tests. BasePanel receives
 * the panel title and the page container. The fields expose the master table, its expander, the
 * actions menu, the details view selector and title, and the create, edit, delete, disable and
 * enable dialogs. The dialog and details fields hold those classes' singletons, so every route to,
 * for example, the delete dialog reaches the same object.
 */
package com.hp.tpd.test.uipiano.screens.storageoptimization.priorityoptimization;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.ExpanderButton;
import com.hp.piano.test.ui.elements.Menu;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BasePanel;
import com.hp.tpd.test.uipiano.screens.storageoptimization.priorityoptimization.details.ActivityViewDetails;
import com.hp.tpd.test.uipiano.screens.storageoptimization.priorityoptimization.details.OverviewDetails;
import com.hp.tpd.test.uipiano.screens.storageoptimization.priorityoptimization.dialogs.CreateDialog;
import com.hp.tpd.test.uipiano.screens.storageoptimization.priorityoptimization.dialogs.DeleteDialog;
import com.hp.tpd.test.uipiano.screens.storageoptimization.priorityoptimization.dialogs.DisableDialog;
import com.hp.tpd.test.uipiano.screens.storageoptimization.priorityoptimization.dialogs.EditDialog;
import com.hp.tpd.test.uipiano.screens.storageoptimization.priorityoptimization.dialogs.EnableDialog;

public class PriorityOptimizationPanel extends BasePanel {

    /**
     * The only instance, since the constructor is private.
     */
    public static final PriorityOptimizationPanel INSTANCE = new PriorityOptimizationPanel();

    private PriorityOptimizationPanel() {
        // The title string and the page container id are handed to BasePanel.
        super("Priority Optimization", By.id("ssmc-qos-page"));
    }

    /**
     * The locator picks the link that is a direct child of .hp-master-add.
     */
    public final Button PlusCreateButton = new Button(By.jQuery(".hp-master-add > a"), "Create priority optimization policy");

    public final ExpanderButton tableExpanderButton = new ExpanderButton(By.id("ssmc-super-expander-icon"));

    public final OverviewDetails overviewDetails = OverviewDetails.INSTANCE;

    public final Table table = new Table(By.id("ssmc-qos-master-table_wrapper"));

    public final Menu actionsMenu = new Menu(By.id("ssmc-qos-actions"));

    public final CreateDialog createDialog = CreateDialog.INSTANCE;

    public final EditDialog editDialog = EditDialog.INSTANCE;

    public final DeleteDialog deleteDialog = DeleteDialog.INSTANCE;

    public final DisableDialog disableDialog = DisableDialog.INSTANCE;

    public final EnableDialog enableDialog = EnableDialog.INSTANCE;

    /**
     * Located by id; what each view shows is held in overviewDetails and activityViewDetails.
     */
    public final SelectorMenu detailsViewMenu = new SelectorMenu(By.id("ssmc-qos-panel-selector"));

    public final ActivityViewDetails activityViewDetails = ActivityViewDetails.INSTANCE;

    public final Text detailsText = new Text(By.id("ssmc-qos-details-title"));

}
