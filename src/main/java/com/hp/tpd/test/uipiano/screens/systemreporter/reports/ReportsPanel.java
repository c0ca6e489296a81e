/*
 * Page object for the reports page: one shared ReportsPanel holds the master table, the details
 * title, state icon and actions menu, the detail views, and the create, edit, delete, object, rule
 * and template dialogs as their shared INSTANCE. Elements here are built with Selenium's By, not
 * the piano By used by the alert dialogs. The dialog fields refer to the reports.dialogs classes,
 * so EditDialog and SelectTemplateDialog here are not the alert classes of the same names.
 */
package com.hp.tpd.test.uipiano.screens.systemreporter.reports;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.ExpanderButton;
import com.hp.piano.test.ui.elements.Icon;
import com.hp.piano.test.ui.elements.Menu;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BasePanel;
import com.hp.tpd.test.uipiano.screens.systemreporter.reports.details.ChartsDetails;
import com.hp.tpd.test.uipiano.screens.systemreporter.reports.details.ScheduleViewDetail;
import com.hp.tpd.test.uipiano.screens.systemreporter.reports.details.SummaryViewDetails;
import com.hp.tpd.test.uipiano.screens.systemreporter.reports.dialogs.AddObjectDialog;
import com.hp.tpd.test.uipiano.screens.systemreporter.reports.dialogs.AddRulesDialog;
import com.hp.tpd.test.uipiano.screens.systemreporter.reports.dialogs.AddSystemsDialog;
import com.hp.tpd.test.uipiano.screens.systemreporter.reports.dialogs.AtTimeDialog;
import com.hp.tpd.test.uipiano.screens.systemreporter.reports.dialogs.CreateDialog;
import com.hp.tpd.test.uipiano.screens.systemreporter.reports.dialogs.CreateRealTimeDialog;
import com.hp.tpd.test.uipiano.screens.systemreporter.reports.dialogs.CreateSimilarDialog;
import com.hp.tpd.test.uipiano.screens.systemreporter.reports.dialogs.DeleteDialog;
import com.hp.tpd.test.uipiano.screens.systemreporter.reports.dialogs.EditDialog;
import com.hp.tpd.test.uipiano.screens.systemreporter.reports.dialogs.MakePrivatePublicDialog;
import com.hp.tpd.test.uipiano.screens.systemreporter.reports.dialogs.RealTimeCreateSimilarDialog;
import com.hp.tpd.test.uipiano.screens.systemreporter.reports.dialogs.RealTimeEditDialog;
import com.hp.tpd.test.uipiano.screens.systemreporter.reports.dialogs.RemoveObjectDialog;
import com.hp.tpd.test.uipiano.screens.systemreporter.reports.dialogs.RemoveRulesDialog;
import com.hp.tpd.test.uipiano.screens.systemreporter.reports.dialogs.SelectTemplateDialog;

import org.openqa.selenium.By;

public class ReportsPanel extends BasePanel {

    /**
     * The private constructor leaves INSTANCE as the only instance; it passes "Reports" and the
     * page-root locator to BasePanel.
     */
    private ReportsPanel() {
        super("Reports", By.id("ssmc-sr-reports-page"));
    }

    /**
     * Created when the class is first initialized; its field initializers then read each detail
     * view's and dialog's INSTANCE, which initializes those classes as well.
     */
    public static final ReportsPanel INSTANCE = new ReportsPanel();

    /* Elements */
    public final Button createButton = new Button(By.cssSelector(".hp-master-add > a"), "Create report");
    public final ExpanderButton tableExpanderButton = new ExpanderButton(By.id("ssmc-super-expander-icon"));
    /**
     * Located on the table's _wrapper container id, as in the alert sections.
     */
    public final Table table = new Table(By.id("ssmc-sr-reports-master-table_wrapper"));
    public final SelectorMenu detailsViewMenu = new SelectorMenu(By.id("ssmc-sr-reports-panel-selector"));
    public final Text detailsText = new Text(By.id("ssmc-sr-reports-details-title"));
    public final Icon detailStateIcon = new Icon(By.id("ssmc-sr-reports-details-status"));
    public final Menu actionsMenu = new Menu(By.id("ssmc-sr-reports-actions"));
    public final ChartsDetails chartsDetails = ChartsDetails.INSTANCE;
    public final SummaryViewDetails summaryviewDetails = SummaryViewDetails.INSTANCE;
    public final CreateDialog createDialog = CreateDialog.INSTANCE;
    public final CreateRealTimeDialog createRealTimeDialog = CreateRealTimeDialog.INSTANCE;
    public final RealTimeEditDialog realTimeEditDialog = RealTimeEditDialog.INSTANCE;
    public final RealTimeCreateSimilarDialog realTimeCretaeSimilarDialog = RealTimeCreateSimilarDialog.INSTANCE;
    public final EditDialog editDialog = EditDialog.INSTANCE;
    public final CreateSimilarDialog createSimilarDialog = CreateSimilarDialog.INSTANCE;
    public final DeleteDialog deleteDialog = DeleteDialog.INSTANCE;
    public final MakePrivatePublicDialog makePrivatePublicDialog = MakePrivatePublicDialog.INSTANCE;
    public final AddSystemsDialog addSystemsDialog = AddSystemsDialog.INSTANCE;
    public final AtTimeDialog atTimeDialog = AtTimeDialog.INSTANCE;
    public final SelectTemplateDialog selectTemplateDialog = SelectTemplateDialog.INSTANCE;
    public final AddObjectDialog addObjectDialog = AddObjectDialog.INSTANCE;
    public final RemoveObjectDialog removeObjectDialog = RemoveObjectDialog.INSTANCE;
    public final AddRulesDialog addRulesDialog = AddRulesDialog.INSTANCE;
    public final RemoveRulesDialog removeRulesDialog = RemoveRulesDialog.INSTANCE;
    /**
     * Uses the same id as actionsMenu, so both fields locate the same actions menu.
     */
    public final Menu actionMenu = new Menu(By.id("ssmc-sr-reports-actions"));
    /**
     * Like the other detail views and the dialogs, this is an alias for a shared singleton, so
     * every holder of ReportsPanel.INSTANCE sees the same object.
     */
    public final ScheduleViewDetail scheduleViewDetail = ScheduleViewDetail.INSTANCE;

}
