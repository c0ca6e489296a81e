/*
 * Describes the security Connections page as a single panel object. The base panel gets the page
 * title and the page's id locator. The public fields locate the master table, its expander, the
 * details title and selector, the actions menu and the not-exist message. The two delete dialogs
 * and the Overview details are reached as shared singletons, so a test uses the same dialog
 * objects whether it goes through this panel or the dialog classes.
 */
package com.hp.tpd.test.uipiano.screens.security.connections;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.ExpanderButton;
import com.hp.piano.test.ui.elements.Menu;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BasePanel;
import com.hp.tpd.test.uipiano.screens.security.connections.details.OverviewDetails;
import com.hp.tpd.test.uipiano.screens.security.connections.dialogs.DeleteDialog;
import com.hp.tpd.test.uipiano.screens.security.connections.dialogs.DeleteWarningDialog;

public class ConnectionsPanel extends BasePanel
{
    /**
     * The constructor is private, so this is the only instance. The instance fields below are
     * still set before it is published, because Java runs field initialisers right after super().
     */
    public static final ConnectionsPanel INSTANCE = new ConnectionsPanel();

    private ConnectionsPanel()
    {
        super("Connections", By.id("ssmc-user-connections-page"));
    }

    public final DeleteDialog deleteDialog = DeleteDialog.INSTANCE;
    public final DeleteWarningDialog deleteWarningDialog = DeleteWarningDialog.INSTANCE;
    public final SelectorMenu viewMenu = new SelectorMenu(By.id("STUBBED"));
    public final ExpanderButton tableExpanderButton = new ExpanderButton(By.id("ssmc-super-expander-icon"));
    public final Table table = new Table(By.id("ssmc-user-connections-master-table_wrapper"));
    /**
     * Picks which details page is shown; overviewDetails covers the Overview page.
     */
    public final SelectorMenu detailsViewMenu = new SelectorMenu(By.id("ssmc-user-connections-panel-selector"));
    public final Text detailsText = new Text(By.id("ssmc-user-connections-details-title"));
    public final Text doesNotExistMessage = new Text(By.className("hp-not-exist-message")); // covers user does not exist message
    public final Menu actionsMenu = new Menu(By.id("ssmc-user-connections-actions"));
    public final OverviewDetails overviewDetails = OverviewDetails.INSTANCE;
}
