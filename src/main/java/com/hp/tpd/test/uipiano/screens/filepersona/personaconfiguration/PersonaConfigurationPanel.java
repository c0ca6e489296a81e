/*
 * Describes the Persona Configuration page of the file services UI as element handles that tests
 * read and drive. One shared instance holds three groups of handles. The first group covers the
 * master list controls. The second covers the header and menus of the details pane. The third
 * holds one handle per details view and per dialog. The details views and dialogs are not built
 * here: each field reads the INSTANCE of its own class, so a test reaches the same object whether
 * it goes through this panel or through that class directly. The base constructor receives the
 * page title and the id of the page container.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.personaconfiguration;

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
import com.hp.tpd.test.uipiano.screens.filepersona.personaconfiguration.details.AntivirusSettingsDetails;
import com.hp.tpd.test.uipiano.screens.filepersona.personaconfiguration.details.AuthenticationSettingsDetails;
import com.hp.tpd.test.uipiano.screens.filepersona.personaconfiguration.details.FileProvisioningGroupsDetails;
import com.hp.tpd.test.uipiano.screens.filepersona.personaconfiguration.details.NetworkSettingsDetails;
import com.hp.tpd.test.uipiano.screens.filepersona.personaconfiguration.details.OverviewDetails;
import com.hp.tpd.test.uipiano.screens.filepersona.personaconfiguration.details.ProtocolSettingsDetails;
import com.hp.tpd.test.uipiano.screens.filepersona.personaconfiguration.details.VirtualFileServersDetails;
import com.hp.tpd.test.uipiano.screens.filepersona.personaconfiguration.dialogs.AddAdditionalGroupDialog;
import com.hp.tpd.test.uipiano.screens.filepersona.personaconfiguration.dialogs.AddAntivirusServerDialog;
import com.hp.tpd.test.uipiano.screens.filepersona.personaconfiguration.dialogs.AddLocalGroupDialog;
import com.hp.tpd.test.uipiano.screens.filepersona.personaconfiguration.dialogs.AddLocalUserDialog;
import com.hp.tpd.test.uipiano.screens.filepersona.personaconfiguration.dialogs.AddMembersDialog;
import com.hp.tpd.test.uipiano.screens.filepersona.personaconfiguration.dialogs.AddNICPairDialog;
import com.hp.tpd.test.uipiano.screens.filepersona.personaconfiguration.dialogs.ConfigureCertificateDialog;
import com.hp.tpd.test.uipiano.screens.filepersona.personaconfiguration.dialogs.ConfigureFilePersonaDialog;
import com.hp.tpd.test.uipiano.screens.filepersona.personaconfiguration.dialogs.ConfigureLocalGroupsDialog;
import com.hp.tpd.test.uipiano.screens.filepersona.personaconfiguration.dialogs.ConfigureLocalUsersDialog;
import com.hp.tpd.test.uipiano.screens.filepersona.personaconfiguration.dialogs.ConfigureNodePairDialog;
import com.hp.tpd.test.uipiano.screens.filepersona.personaconfiguration.dialogs.DeleteLDAPConfigurationDialog;
import com.hp.tpd.test.uipiano.screens.filepersona.personaconfiguration.dialogs.DeleteNodePairDialog;
import com.hp.tpd.test.uipiano.screens.filepersona.personaconfiguration.dialogs.EditAntivirusServerDialog;
import com.hp.tpd.test.uipiano.screens.filepersona.personaconfiguration.dialogs.EditLocalGroupDialog;
import com.hp.tpd.test.uipiano.screens.filepersona.personaconfiguration.dialogs.EditLocalUserDialog;
import com.hp.tpd.test.uipiano.screens.filepersona.personaconfiguration.dialogs.EditProtocolSettingsDialog;
import com.hp.tpd.test.uipiano.screens.filepersona.personaconfiguration.dialogs.LeaveActiveDirectoryDialog;
import com.hp.tpd.test.uipiano.screens.filepersona.personaconfiguration.dialogs.PauseFileNodeDialog;
import com.hp.tpd.test.uipiano.screens.filepersona.personaconfiguration.dialogs.RemoveAdditionalGroupDialog;
import com.hp.tpd.test.uipiano.screens.filepersona.personaconfiguration.dialogs.ResumeFileNodeDialog;
import com.hp.tpd.test.uipiano.screens.filepersona.personaconfiguration.dialogs.SelectCPGDialog;
import com.hp.tpd.test.uipiano.screens.filepersona.personaconfiguration.dialogs.SelectPrimaryGroupDialog;
import com.hp.tpd.test.uipiano.screens.filepersona.personaconfiguration.dialogs.UpdateVirusDefinitionsDialog;

/**
 * Only INSTANCE can create this class because the constructor is private. The element fields are
 * therefore built once, when the class is first initialized, and they never change afterwards
 * because they are final.
 */
public class PersonaConfigurationPanel extends BasePanel
{
    /**
     * Created during class initialization of this panel. Its field initializers read each details
     * and dialog INSTANCE, which initializes those classes first if no other code has touched them
     * yet.
     */
    public static final PersonaConfigurationPanel INSTANCE = new PersonaConfigurationPanel();

    // Left Panel
    public final Button                                    createButton              = new Button(By.className("hp-master-add"), "Create File Services");
    /**
     * A descendant selector. It matches the expander icon only inside the element with id
     * ssmc-file-services-page, which is the same container passed to the base constructor, so an
     * icon with the same id outside that container does not match.
     */
    public final ExpanderButton                            tableExpanderButton       = new ExpanderButton(By.jQuery("#ssmc-file-services-page #ssmc-super-expander-icon"));
    /**
     * Matches the DataTables wrapper inside the master pane, not the bare table element. The
     * handle therefore covers the wrapper element and everything nested in it.
     */
    public final Table                                     table                     = new Table(By.jQuery(".hp-master-pane .dataTables_wrapper"));

    // Right Panel
    public final Icon                                      detailsStatusIcon         = new Icon(By.id("ssmc-file-services-details-status"));
    /**
     * The right-pane handles from the status icon down to the message text are all located by
     * fixed ids. Each one is a single object for the life of the panel, not one object per
     * selected row.
     */
    public final Text                                      detailsText               = new Text(By.id("ssmc-file-services-details-title"));
    public final SelectorMenu                              detailsViewMenu           = new SelectorMenu(By.id("ssmc-file-services-panel-selector"));
    public final Menu                                      actionsMenu               = new Menu(By.id("ssmc-file-services-actions"));
    public final Text                                      noDetailsMsgText          = new Text(By.id("ssmc-file-services-multiple-items-message"));

    // Details Views
    public final OverviewDetails                           overviewDetails           = OverviewDetails.INSTANCE;
    public final AuthenticationSettingsDetails             authenticationSettingsDetails        = AuthenticationSettingsDetails.INSTANCE;
    public final AntivirusSettingsDetails                  antivirusSettingsDetails = AntivirusSettingsDetails.INSTANCE;
    public final FileProvisioningGroupsDetails             fileProvisioningGroupsDetails = FileProvisioningGroupsDetails.INSTANCE;
    public final NetworkSettingsDetails                    networkSettingsDetails             = NetworkSettingsDetails.INSTANCE;
    public final VirtualFileServersDetails                 virtualFileServersDetails       = VirtualFileServersDetails.INSTANCE;
    public final ProtocolSettingsDetails                   protocolSettingsDetails  = ProtocolSettingsDetails.INSTANCE;
    /**
     * Unlike the other views, ActivityDetails comes from the general screens package rather than
     * the persona configuration details package.
     */
    public final ActivityDetails                           activityDetails           = ActivityDetails.INSTANCE;

    // Dialogs
    public final ConfigureFilePersonaDialog                configureFilePersonaDialog = ConfigureFilePersonaDialog.INSTANCE;
    public final EditProtocolSettingsDialog                editProtocolSettingsDialog = EditProtocolSettingsDialog.INSTANCE;
    public final ConfigureNodePairDialog                   configureNodePairDialog = ConfigureNodePairDialog.INSTANCE;
    public final AddNICPairDialog                          addNICPairDialog = AddNICPairDialog.INSTANCE;
    public final AddLocalUserDialog                        addLocalUserDialog = AddLocalUserDialog.INSTANCE;
    public final EditLocalUserDialog                       editLocalUserDialog = EditLocalUserDialog.INSTANCE;
    public final SelectPrimaryGroupDialog                  selectPrimaryGroupDialog = SelectPrimaryGroupDialog.INSTANCE;
    public final AddAdditionalGroupDialog                  addAdditionalGroupDialog = AddAdditionalGroupDialog.INSTANCE;
    public final AddLocalGroupDialog                       addLocalGroupDialog = AddLocalGroupDialog.INSTANCE;
    public final ConfigureCertificateDialog                configureCertificateDialog = ConfigureCertificateDialog.INSTANCE;
    public final AddAntivirusServerDialog                  addAntivirusServerDialog = AddAntivirusServerDialog.INSTANCE;
    public final EditAntivirusServerDialog                 editAntivirusServerDialog = EditAntivirusServerDialog.INSTANCE;
    public final PauseFileNodeDialog                       pauseFileNodeDialog = PauseFileNodeDialog.INSTANCE;
    public final ResumeFileNodeDialog                      resumeFileNodeDialog = ResumeFileNodeDialog.INSTANCE;
    public final DeleteNodePairDialog                      deleteNodePairDialog = DeleteNodePairDialog.INSTANCE;
    public final DeleteLDAPConfigurationDialog             deleteLDAPConfigurationDialog = DeleteLDAPConfigurationDialog.INSTANCE;
    public final LeaveActiveDirectoryDialog                leaveActiveDirectoryDialog = LeaveActiveDirectoryDialog.INSTANCE;
    public final ConfigureLocalUsersDialog                 configureLocalUsersDialog = ConfigureLocalUsersDialog.INSTANCE;
    public final ConfigureLocalGroupsDialog                configureLocalGroupsDialog = ConfigureLocalGroupsDialog.INSTANCE;
    public final UpdateVirusDefinitionsDialog              updateVirusDefinitionsDialog = UpdateVirusDefinitionsDialog.INSTANCE;
    public final SelectCPGDialog                           selectCPGDialog = SelectCPGDialog.INSTANCE;
    public final RemoveAdditionalGroupDialog               removeAdditionalGroupDialog = RemoveAdditionalGroupDialog.INSTANCE;
    public final AddMembersDialog                          addMembersDialog = AddMembersDialog.INSTANCE;
    public final EditLocalGroupDialog                      editLocalGroupDialog = EditLocalGroupDialog.INSTANCE;

    /**
     * Private so that INSTANCE is the only instance. Java runs the field initializers above after
     * the super call returns and before the rest of this body.
     */
    private PersonaConfigurationPanel()
    {
        // Passes the page's display name and the locator of its root container to BasePanel.
        super("Persona Configuration", By.id("ssmc-file-services-page"));
    }
}
