/*
 * Models the adaptive optimization configurations page as one shared object that tests reach
 * through INSTANCE. Its own fields are locators for the master table and its expander, the details
 * title and view selector, and the actions menu and create link. It also exposes the shared
 * overview, activity and map details singletons and the create, edit, delete and schedule dialog
 * singletons, so a test can walk from this panel to every part of the page.
 */
package com.hp.tpd.test.uipiano.screens.storageoptimization.adaptiveoptimization;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.ExpanderButton;
import com.hp.piano.test.ui.elements.Menu;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.ActivityDetails;
import com.hp.tpd.test.uipiano.screens.BasePanel;
import com.hp.tpd.test.uipiano.screens.storageoptimization.adaptiveoptimization.details.MapDetails;
import com.hp.tpd.test.uipiano.screens.storageoptimization.adaptiveoptimization.details.OverviewDetails;
import com.hp.tpd.test.uipiano.screens.storageoptimization.adaptiveoptimization.dialogs.CreateDialog;
import com.hp.tpd.test.uipiano.screens.storageoptimization.adaptiveoptimization.dialogs.DeleteDialog;
import com.hp.tpd.test.uipiano.screens.storageoptimization.adaptiveoptimization.dialogs.EditDialog;
import com.hp.tpd.test.uipiano.screens.storageoptimization.adaptiveoptimization.dialogs.ScheduleDialog;

public class AdaptiveOptimizationPanel extends BasePanel {
    /**
     * Built once, during class initialization, through the private constructor, so every caller
     * shares this object and its element fields.
     */
    public static final AdaptiveOptimizationPanel INSTANCE = new AdaptiveOptimizationPanel();

    private AdaptiveOptimizationPanel() {
        // The title and root id go to BasePanel first; the fields below, though written after this
        // constructor, are still initialized only after this super call returns, in declaration
        // order.
        super("Adaptive Optimization", By.id("ssmc-ao-configs-page"));
    }

    public final ExpanderButton tableExpanderButton = new ExpanderButton(By.id("ssmc-super-expander-icon"));
    public final Table table = new Table(By.id("ssmc-ao-configs-master-table_wrapper"));

    public final Text detailsText = new Text(By.id("ssmc-ao-configs-details-title"));
    public final SelectorMenu detailsViewMenu = new SelectorMenu(By.id("ssmc-ao-configs-panel-selector"));

    public final Menu actionsMenu = new Menu(By.id("ssmc-ao-configs-actions"));
    /**
     * Matches an a element that is a direct child of an element with class hp-master-add.
     */
    public final Button createButton = new Button(By.cssSelector(".hp-master-add > a"), "Create AO configuration");

    /**
     * These hold existing singletons rather than new objects, so state kept in them is shared with
     * every other holder of the same INSTANCE.
     */
    public final OverviewDetails overviewDetails = OverviewDetails.INSTANCE;
    public final ActivityDetails activityDetails = ActivityDetails.INSTANCE;
    public final MapDetails mapDetails = MapDetails.INSTANCE;

    public final CreateDialog createDialog = CreateDialog.INSTANCE;
    public final EditDialog editDialog = EditDialog.INSTANCE;
    public final DeleteDialog deleteDialog = DeleteDialog.INSTANCE;
    public final ScheduleDialog scheduleDialog = ScheduleDialog.INSTANCE;
}
