/*
 * Page object for the Remote Copy Configurations screen. It ties together the master table of
 * configurations, the header of the details pane and its view selector, the action menus, the
 * details views and the dialogs the screen opens. A single eagerly built INSTANCE holds all of
 * them. The element wrappers are created in the private constructor, while the details views and
 * dialogs are the shared singletons of their own classes, so the same objects are reached from
 * here or through those classes directly.
 */
package com.hp.tpd.test.uipiano.screens.replication.configurations;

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
import com.hp.tpd.test.uipiano.screens.replication.configurations.details.GroupsDetails;
import com.hp.tpd.test.uipiano.screens.replication.configurations.details.LinksDetails;
import com.hp.tpd.test.uipiano.screens.replication.configurations.details.OverviewDetails;
import com.hp.tpd.test.uipiano.screens.replication.configurations.details.TargetsDetails;
import com.hp.tpd.test.uipiano.screens.replication.configurations.dialogs.AddLinksDialog;
import com.hp.tpd.test.uipiano.screens.replication.configurations.dialogs.ConfigureConfigDialog;
import com.hp.tpd.test.uipiano.screens.replication.configurations.dialogs.ConfigureQuorumWitness;
import com.hp.tpd.test.uipiano.screens.replication.configurations.dialogs.CreateConfigurationDialog;
import com.hp.tpd.test.uipiano.screens.replication.configurations.dialogs.CreateErrorDialog;
import com.hp.tpd.test.uipiano.screens.replication.configurations.dialogs.EditConfigurationDialog;
import com.hp.tpd.test.uipiano.screens.replication.configurations.dialogs.EditErrorDialog;
import com.hp.tpd.test.uipiano.screens.replication.configurations.dialogs.EditTargetDialog;
import com.hp.tpd.test.uipiano.screens.replication.configurations.dialogs.RemoveLinksDialog;
import com.hp.tpd.test.uipiano.screens.replication.configurations.dialogs.RemoveTargetsDialog;

public class RemoteCopyConfigurationsPanel extends BasePanel {

    /**
     * Created during class initialization, so the constructor runs once, on first access to the
     * class.
     */
    public final static RemoteCopyConfigurationsPanel INSTANCE = new RemoteCopyConfigurationsPanel();

    /** The configurations table. */
    public final Table table;

    public final ExpanderButton tableExpanderButton;

    public final Icon detailsStatusIcon;

    public final Text detailsText;

    public final SelectorMenu detailsViewMenu;

    /** The actions menu button. */
    public final Menu actionsMenu;

    /** The panel menu button. */
    public final Menu panelMenu;

    /** The overview details view. */
    public final OverviewDetails overviewDetails;

    public final TargetsDetails targetsDetails;

    public final LinksDetails linksDetails;

    public final GroupsDetails groupsDetails;

    public final ConfigureQuorumWitness quorumWitness;

    public final ActivityDetails activityDetails;

    /** The create configuration button. */
    public final Button createConfiguration;

    public final CreateConfigurationDialog createConfigurationDialog;

    public final EditConfigurationDialog editConfigurationDialog;

    public final EditErrorDialog editErrorDialog;

    public final CreateErrorDialog createErrorDialog;

    /** The add links dialog. */
    public final AddLinksDialog addLinksDialog;

    public final EditTargetDialog editTargetDialog;

    public final ConfigureConfigDialog configureConfigDialog;

    public final RemoveLinksDialog removeLinksDialog;

    public final RemoveTargetsDialog removeTargetsDialog;

    /**
     * Instantiates a new remote copy configurations panel.
     */
    private RemoteCopyConfigurationsPanel() {
        // Passes BasePanel the screen's title and the locator of its page container,
        // ssmc-rc-configs-page.
        super("Remote Copy Configurations", By.id("ssmc-rc-configs-page"));

        // By here is the UI library's own class, not Selenium's, and it allows a jQuery selector:
        // the data-table wrapper within the .hp-master-pane element.
        this.table = new Table(By.jQuery(".hp-master-pane .dataTables_wrapper"));
        this.tableExpanderButton = new ExpanderButton(By.id("ssmc-super-expander-icon"));

        this.detailsStatusIcon = new Icon(By.id("ssmc-rc-configs-details-status"));
        this.detailsText = new Text(By.id("ssmc-rc-configs-details-title"));
        // The view selector and the panel menu wrap the same element,
        // ssmc-rc-configs-panel-selector, once as a SelectorMenu and once as a Menu.
        this.detailsViewMenu = new SelectorMenu(By.id("ssmc-rc-configs-panel-selector"));
        this.actionsMenu = new Menu(By.id("ssmc-rc-configs-actions"));
        this.panelMenu = new Menu(By.id("ssmc-rc-configs-panel-selector"));

        // Detail views are not created here. Each field points at its class's INSTANCE, and
        // activityDetails comes from the general screens package rather than the replication one.
        this.overviewDetails = OverviewDetails.INSTANCE;
        this.targetsDetails = TargetsDetails.INSTANCE;
        this.linksDetails = LinksDetails.INSTANCE;
        this.groupsDetails = GroupsDetails.INSTANCE;
        // quorumWitness holds the ConfigureQuorumWitness dialog from the dialogs package.
        this.quorumWitness = ConfigureQuorumWitness.INSTANCE;
        this.activityDetails = ActivityDetails.INSTANCE;

        // Located by the three classes hp-anchor-uri, hp-button and hp-secondary rather than by an
        // id, so it depends on that class combination being specific to this button.
        this.createConfiguration = new Button(By.cssSelector(".hp-anchor-uri.hp-button.hp-secondary"), "Create configuration");
        // The dialog fields likewise hold shared instances, each reached once its dialog class has
        // been initialized.
        this.createConfigurationDialog = CreateConfigurationDialog.INSTANCE;
        this.editConfigurationDialog = EditConfigurationDialog.INSTANCE;
        this.editErrorDialog = EditErrorDialog.INSTANCE;
        this.createErrorDialog = CreateErrorDialog.INSTANCE;
        this.addLinksDialog = AddLinksDialog.INSTANCE;
        this.editTargetDialog = EditTargetDialog.INSTANCE;
        this.configureConfigDialog = ConfigureConfigDialog.INSTANCE;
        this.removeLinksDialog = RemoveLinksDialog.INSTANCE;
        this.removeTargetsDialog = RemoveTargetsDialog.INSTANCE;
    }

}
