/*
 * Describes the Threshold Alerts page as one panel object holding the locators for its master
 * table, create button, detail header, view selector and action menu. The detail views and the
 * create, edit and delete dialogs are not built here but taken from their own singletons. So every
 * holder of this panel reaches the same nested objects, and tests move from the table to a detail
 * view or dialog through these fields.
 */
package com.hp.tpd.test.uipiano.screens.systemreporter.alerts;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.ExpanderButton;
import com.hp.piano.test.ui.elements.Icon;
import com.hp.piano.test.ui.elements.Menu;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.ActivityDetails;
import com.hp.tpd.test.uipiano.screens.BasePanel;
import com.hp.tpd.test.uipiano.screens.systemreporter.alerts.details.OverviewDetails;
import com.hp.tpd.test.uipiano.screens.systemreporter.alerts.dialogs.CreateDialog;
import com.hp.tpd.test.uipiano.screens.systemreporter.alerts.dialogs.DeleteDialog;
import com.hp.tpd.test.uipiano.screens.systemreporter.alerts.dialogs.EditDialog;

import org.openqa.selenium.By;

public class ThresholdAlertsPanel extends BasePanel {
    /**
     * Built eagerly when the class loads, and the private constructor keeps other code from making
     * a second panel.
     */
    public static final ThresholdAlertsPanel INSTANCE = new ThresholdAlertsPanel();

    private ThresholdAlertsPanel() {
        // Field initializers below run only after this superclass call returns, so BasePanel
        // receives the title and root locator before any child locator exists.
        super("Threshold Alerts", By.id("ssmc-sr-alerts-page"));
    }

    public final Button createButton = new Button(By.cssSelector(".hp-master-add > a"),
            "Create threshold alert");

    public final ExpanderButton tableExpanderButton = new ExpanderButton(By.id("ssmc-super-expander-icon"));

    public final Table table = new Table(By.id("ssmc-sr-alerts-master-table_wrapper"));

    public final Icon detailStateIcon = new Icon(By.id("ssmc-sr-alerts-details-status"));

    public final Text alertNameTitle = new Text(By.id("ssmc-sr-alerts-details-title"));

    public final SelectorMenu detailsViewMenu = new SelectorMenu(By.id("ssmc-sr-alerts-panel-selector"));

    public final Menu actionMenu = new Menu(By.id("ssmc-sr-alerts-actions"));

    /**
     * The detail views and dialogs are shared singletons, so any state they hold is also seen by
     * other code that uses their INSTANCE.
     */
    public final OverviewDetails overviewDetails = OverviewDetails.INSTANCE;

    public final ActivityDetails activityDetails = ActivityDetails.INSTANCE;

    public final CreateDialog createDialog = CreateDialog.INSTANCE;

    public final EditDialog editDialog = EditDialog.INSTANCE;

    public final DeleteDialog deleteDialog = DeleteDialog.INSTANCE;

}
