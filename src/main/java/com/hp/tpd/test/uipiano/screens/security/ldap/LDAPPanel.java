/*
 * Models the LDAP page as a panel for UI tests. It holds the master table, the create button and
 * the details-area controls, and gathers the shared singletons of its details views and dialogs.
 * Tests reach every LDAP screen element through LDAPPanel.INSTANCE.
 */
package com.hp.tpd.test.uipiano.screens.security.ldap;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.ExpanderButton;
import com.hp.piano.test.ui.elements.Menu;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BasePanel;
import com.hp.tpd.test.uipiano.screens.security.ldap.details.AuthorizationsDetails;
import com.hp.tpd.test.uipiano.screens.security.ldap.details.OverviewDetails;
import com.hp.tpd.test.uipiano.screens.security.ldap.dialogs.AddAuthorizationsDialog;
import com.hp.tpd.test.uipiano.screens.security.ldap.dialogs.CreateLdapConfigurationDialog;
import com.hp.tpd.test.uipiano.screens.security.ldap.dialogs.DeleteLdapConfigurationDialog;
import com.hp.tpd.test.uipiano.screens.security.ldap.dialogs.EditAuthorizationDialog;
import com.hp.tpd.test.uipiano.screens.security.ldap.dialogs.EditLdapConfigurationDialog;
import com.hp.tpd.test.uipiano.screens.security.ldap.dialogs.SSLWarningDialog;
import com.hp.tpd.test.uipiano.screens.security.ldap.dialogs.TestLdapConnectionDialog;

public class LDAPPanel extends BasePanel {

    public static final LDAPPanel INSTANCE = new LDAPPanel();

    /**
     * The private constructor keeps INSTANCE as the only instance. The panel is identified by the
     * name "LDAP" and the page root id.
     */
    private LDAPPanel() {
        super("LDAP", By.id("ssmc-ldaps-page"));
    }

    /**
     * Targets the link inside the master-add container rather than the container itself.
     */
    public final Button createLdapButton = new Button(By.cssSelector(".hp-master-add > a"), "Create LDAP configuration");
    /**
     * The descendant selector matches a DataTables wrapper anywhere under the master pane.
     */
    public final Table table = new Table(By.jQuery(".hp-master-pane .dataTables_wrapper"));
    public final ExpanderButton tableExpanderButton = new ExpanderButton(By.id("ssmc-super-expander-icon"));

    public final Text detailsText = new Text(By.id("ssmc-ldaps-details-title"));
    public final SelectorMenu detailsViewMenu = new SelectorMenu(By.id("ssmc-ldaps-panel-selector"));
    public final Menu actionsMenu = new Menu(By.id("ssmc-ldaps-actions"));
    /**
     * These fields are filled from each class's own INSTANCE while LDAPPanel.INSTANCE is being
     * built. That forces those classes to initialize when LDAPPanel first loads.
     */
    public final OverviewDetails overviewDetails = OverviewDetails.INSTANCE;
    public final AuthorizationsDetails authorizationsDetails = AuthorizationsDetails.INSTANCE;
    public final TestLdapConnectionDialog testLdapConnectionDialog = TestLdapConnectionDialog.INSTANCE;
    public final CreateLdapConfigurationDialog createLdapConfigurationDialog = CreateLdapConfigurationDialog.INSTANCE;
    public final EditLdapConfigurationDialog editLdapConfigurationDialog = EditLdapConfigurationDialog.INSTANCE;
    public final DeleteLdapConfigurationDialog deleteLdapConfigurationDialog = DeleteLdapConfigurationDialog.INSTANCE;
    public final EditAuthorizationDialog editAuthorizationDialog = EditAuthorizationDialog.INSTANCE;
    public final AddAuthorizationsDialog addAuthorizationsDialog = AddAuthorizationsDialog.INSTANCE;
    public final SSLWarningDialog sslWarningDialog = SSLWarningDialog.INSTANCE;
}
