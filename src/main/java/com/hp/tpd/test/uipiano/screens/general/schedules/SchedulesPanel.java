/*
 * Models the Schedules page as a single panel object. It holds the page's table and expander,
 * details title, details view selector and actions menu, plus the details views and schedule
 * dialogs reached from it. The constructor is private, so INSTANCE is the only instance, and tests
 * reach every element through its public final fields. The details and dialog fields hold the
 * INSTANCE of each of those classes. They are therefore the same objects any other code gets from
 * those singletons, and creating this panel triggers initialization of those classes.
 */
package com.hp.tpd.test.uipiano.screens.general.schedules;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.ExpanderButton;
import com.hp.piano.test.ui.elements.Menu;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BasePanel;
import com.hp.tpd.test.uipiano.screens.general.schedules.details.ActivityDetails;
import com.hp.tpd.test.uipiano.screens.general.schedules.details.OverviewDetails;
import com.hp.tpd.test.uipiano.screens.general.schedules.dialogs.DeleteSchedulesDialog;
import com.hp.tpd.test.uipiano.screens.general.schedules.dialogs.DeleteWarningDialog;
import com.hp.tpd.test.uipiano.screens.general.schedules.dialogs.EditSchedulesDialog;
import com.hp.tpd.test.uipiano.screens.general.schedules.dialogs.ResumeScheduleDialog;
import com.hp.tpd.test.uipiano.screens.general.schedules.dialogs.ResumeWarningDialog;
import com.hp.tpd.test.uipiano.screens.general.schedules.dialogs.SuspendScheduleDialog;
import com.hp.tpd.test.uipiano.screens.general.schedules.dialogs.SuspendSchedulesWarningDialog;

public class SchedulesPanel extends BasePanel {

    public final static SchedulesPanel INSTANCE = new SchedulesPanel();

    private SchedulesPanel() {
        // Passes the panel title and the page container's id locator to BasePanel.
        super("Schedules", By.id("ssmc-schedules-page"));
    }

    public final ExpanderButton tableExpanderButton = new ExpanderButton(By.id("ssmc-super-expander-icon"));
    /**
     * Uses a jQuery selector for the data table wrapper inside the master pane, where the fields
     * around it use id locators.
     */
    public final Table table = new Table(By.jQuery(".hp-master-pane .dataTables_wrapper"));
    public final Text detailsText = new Text(By.id("ssmc-schedules-details-title"));

    public final SelectorMenu detailsViewMenu = new SelectorMenu(By.id("ssmc-schedules-panel-selector"));
    public final Menu actionsMenu = new Menu(By.id("ssmc-schedules-actions"));

    public final ActivityDetails activityDetails = ActivityDetails.INSTANCE;
    public final OverviewDetails overviewDetails = OverviewDetails.INSTANCE;

    public final DeleteSchedulesDialog deleteSchedulesDialog = DeleteSchedulesDialog.INSTANCE;
    public final DeleteWarningDialog deleteWarningDialog = DeleteWarningDialog.INSTANCE;
    public final EditSchedulesDialog editSchedulesDialog = EditSchedulesDialog.INSTANCE;
    public final ResumeWarningDialog resumeWarningDialog = ResumeWarningDialog.INSTANCE;
    public final SuspendScheduleDialog suspendScheduleDialog = SuspendScheduleDialog.INSTANCE;
    public final SuspendSchedulesWarningDialog suspendSchedulesWarningDialog = SuspendSchedulesWarningDialog.INSTANCE;
    public final ResumeScheduleDialog resumeScheduleDialog = ResumeScheduleDialog.INSTANCE;

}
