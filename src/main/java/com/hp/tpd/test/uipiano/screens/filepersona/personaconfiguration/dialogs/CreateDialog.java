/*
 * Describes the Create File Persona dialog as a set of UI element locators for tests, with no
 * logic of its own beyond what BaseDialog supplies. The dialog object holds the header-level
 * controls. Each form section is a single-constant enum whose fields locate that section's labels,
 * inputs, tables and buttons, and the dialog exposes each section through a field that points at
 * that constant. Because an enum constant exists once per class loader, every CreateDialog object,
 * INSTANCE included, shares the same section element objects. Within a section, extra indentation
 * groups fields under the expander button declared just above them.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.personaconfiguration.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.DialogSelectorMenu;
import com.hp.piano.test.ui.elements.ExpanderButton;
import com.hp.piano.test.ui.elements.RadioButton;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

/*
    Create File Persona dialog
 */
public class CreateDialog extends BaseDialog {

    // singleton
    public static final CreateDialog INSTANCE = new CreateDialog();

    /**
     * Passes BaseDialog two locators: the container by its class, and the h1 inside
     * .hp-details-header. Chaining two :contains filters means the header text must include both
     * "Create" and "File Persona", in any order, so changing either phrase on screen stops the
     * dialog from being recognized.
     */
    public CreateDialog() {
        super(By.className("hp-details-add-section"), By.jQuery(".hp-details-header h1:contains(Create):contains(File Persona)"));
    }

    /**
     * The dialog-level selector menu, located by id; it is a DialogSelectorMenu, distinct from the
     * SelectorMenu type used for inputs inside sections.
     */
    public final DialogSelectorMenu dialogMenu = new DialogSelectorMenu(By.id("ssmc-file-services-panel-add-selector"));

    /**
     * jQuery :eq is zero-based, so this takes the second link on the page whose href is exactly
     * that doc anchor; if the number of such links before it changes, a different link is matched.
     */
    public final Button helpButton = new Button(By.jQuery("a[href='/doc#/ssmc/file-services/add']:eq(1)"),"");

    public final Button createButton = new Button(By.id("ssmc-file-services-add"),"Create");
    public final Button cancelButton = new Button(By.id("ssmc-file-services-add-cancel"),"Cancel");

    /**
     * Points at the label inside the notification element rather than at the element itself.
     */
    public final Text messageText = new Text(By.jQuery("#ssmc-file-systems-add-notifyMsg label"));

    /**
     * Nested enums with exactly one constant act as holders, so these locators are built once,
     * when the enum is first touched during the first CreateDialog construction, and reused
     * afterwards.
     */
    public enum NodePairsSection  {

        INSTANCE;

        /**
         * Labels in this dialog are found by their data-localize key rather than their displayed
         * text, so these selectors match on the attribute value, not on the wording shown.
         */
        public final Text subTitleText = new Text(By.jQuery("label[data-localize='file.fileServices.add.nodePairs.title']"));
        public final Text systemLabel = new Text(By.jQuery("label[data-localize='file.fileServices.add.nodePairs.system']"));
        public final SelectorMenu systemMenu = new SelectorMenu(By.id("ssmc-file-services-add-system"));
        public final Table nodePairsTable = new Table(By.id("ssmc-file-services-add-nodepairs-nodeTable_wrapper"));

        // cpg mode
        public final RadioButton defaultCPGRadioButton = new RadioButton(By.id("default_cpg"),
                By.jQuery("label[for='cpgmode-default']"));
        /**
         * Each radio button gets two separate locators, one for the input by id and one for its
         * label through the label's for attribute; the label locator is not derived from the input
         * id.
         */
        public final RadioButton selectExistingCPG = new RadioButton(By.id("cpgmode-existing"),
                By.jQuery("label[for='cpgmode_selExisting']"));
    }

    // local sub sections
    public final NodePairsSection nodePairs = NodePairsSection.INSTANCE;

    /**
     * Holds only a title, the node settings table and its Add button; unlike the other sections it
     * declares no expander or optional markers.
     */
    public enum NodeNetworkSettingsSection {

        INSTANCE;

        public final Text subTitleText = new Text(By.jQuery("label[data-localize='file.fileServices.add.nodeNetworkSettings.title']"));

        public final Table nodeNetworkSettingsTable = new Table(By.id("ssmc-file-services-add_nodeNetworkSettings-nodeTable_wrapper"));

        public final Button addNodeIPAddressButton = new Button(By.id("ssmc-file-services-add-nodeNetworkSettings-add"), "Add");

    }
    public final NodeNetworkSettingsSection nodeNetworkSettings = NodeNetworkSettingsSection.INSTANCE;

    public enum FileServicesNetworkSettingsSection {

        INSTANCE;

        public final Text subTitleText = new Text(By.jQuery("label[data-localize='file.fileServices.add.globalNetworkSettings.title']"));

        /**
         * Each optional block here follows one pattern: an expander located by its collapse id,
         * then a label, an input, an optional marker and a tip, located by their own ids or by
         * selectors scoped to that collapse id.
         */
        public final ExpanderButton mtuSizeExpanderButton = new ExpanderButton(By.id("ssmc-file-services-add-mtuSize-collapse"));
            public final Text sizeLabel = new Text(By.jQuery("label[for='ssmc-file-services-mtu-size-add']"));
            public final TextField sizeTextfield = new TextField(By.id("ssmc-file-services-mtu-size-add"));
            /**
             * The data-localize key for "optional" is the same in every block, so scoping it to
             * this expander's collapse id is what separates this marker from the identical ones
             * elsewhere.
             */
            public final Text sizeOptionalText = new Text(By.jQuery("#ssmc-file-services-add-mtuSize-collapse label[data-localize='file.fileServices.add.optional']"));
            public final Text sizeTipText = new Text(By.id("ssmc-file-services-mtu-size-add-prompt"));

        public final ExpanderButton bondModeExpanderButton = new ExpanderButton(By.id("ssmc-file-services-add-bondSettings-collapse"));
            public final Text bondModeLabel = new Text(By.jQuery("label[for='ssmc-file-services-bond-mode-add']"));
            public final SelectorMenu bondModeMenu = new SelectorMenu(By.id("ssmc-file-services-bond-mode-add"));
            public final Text bondModeOptionalText = new Text(By.jQuery("#ssmc-file-services-add-bondSettings-collapse label[data-localize='file.fileServices.add.optional']"));
            public final Text bondModeTipText = new Text(By.id("ssmc-file-services-bond-mode-add-prompt"));

        public final ExpanderButton gatewayExpanderButton = new ExpanderButton(By.id("ssmc-file-services-add-gateway-collapse"));
            public final Text gatewayIPAddressLabel = new Text(By.jQuery("label[for='ssmc-file-services-gateway-add']"));
            public final TextField gatewayIPAddressTextfield = new TextField(By.id("ssmc-file-services-gateway-add"));
            public final Text gatewayIPAddressTipText = new Text(By.id("ssmc-file-services-gateway-add-prompt"));

        /**
         * The DNS block holds two lists, server addresses and search suffixes, each with its own
         * label, table and Add button.
         */
        public final ExpanderButton dnsSettingsExpanderButton = new ExpanderButton(By.id("ssmc-file-services-add-dnsSettings-collapse"));
            public final Text dnsIPAddressLabel = new Text(By.jQuery("label[data-localize='file.fileServices.add.globalNetworkSettings.dnsSettings.ip']"));
            public final Table dnsIPAddressTable = new Table(By.id("ssmc-file-services-add-dnsSettings-table_wrapper"));
            public final Text dnsIPAddressOptionalText = new Text(By.jQuery("#ssmc-file-services-add-ip-address-collapse label[data-localize='file.fileServices.add.optional']"));
            public final Button addDNSIPAddressButton = new Button(By.id("ssmc-file-services-add-ip-address-add"),"Add");
           public final Text dnsSearchSuffixLabel = new Text(By.jQuery("label[data-localize='file.fileServices.add.globalNetworkSettings.dnsSettings.searchSuffix']"));
            public final Table dnsSearchSuffixTable = new Table(By.id("ssmc-file-services-add-dnsSettings-suffixtable_wrapper"));
            public final Button addDNSSearchSuffixButton = new Button(By.id("ssmc-file-services-add-suffix-add"),"Add");

        public final ExpanderButton ntpSettingsExpanderButton = new ExpanderButton(By.id("ssmc-file-services-add-ntpSettings-collapse"));
            public final Table ntpSettingsTable = new Table(By.id("ssmc-file-services-add-ntpSettings-table_wrapper"));
            public final Text ntpSettingsOptionalText = new Text(By.jQuery("#ssmc-file-services-add-ntpSettings-collapse label[data-localize='file.fileServices.add.optional']"));
            public final Button addNTPSettingsButton = new Button(By.id("ssmc-file-services-add-ntpSettings-addbtn"),"Add");
            /**
             * The NTP block has an enable toggle, located by id, in addition to its expander
             * button and table.
             */
            public final CheckBox ntpSettingsEnableDisableCheckBox = new CheckBox(By.id("ssmc-file-services-add-ntpSettings-enable-toggle"));

    }
    /**
     * The field name is singular while the enum name is plural; callers must use the field name as
     * written.
     */
    public final FileServicesNetworkSettingsSection fileServicesNetworkSetting = FileServicesNetworkSettingsSection.INSTANCE;

    public enum FileServicesAuthenticationSettingsSection {

        INSTANCE;

        public final Text subTitleText = new Text(By.jQuery("label[data-localize='file.fileServices.add.authenticationSettings.title']"));

        /**
         * Authentication providers, local users and local groups each get a table, an optional
         * marker and an Add button under their own expander.
         */
        public final ExpanderButton authenticationProvidersExpanderButton = new ExpanderButton(By.id("ssmc-file-services-add-authenticationSettings-collapse"));
            public final Table authenticationProvidersTable = new Table(By.id("ssmc-file-services-add-authenticationSettings-table_wrapper"));
            public final Text authenticationProvidersOptionalText = new Text(By.jQuery("#ssmc-file-services-add-authenticationSettings-collapse label[data-localize='file.fileServices.add.optional']"));
            public final Button addAuthenticationProvidersButton = new Button(By.id("ssmc-file-services-add-authenticationSetting-addbtn"),"Add");

        public final ExpanderButton localUsersExpanderButton = new ExpanderButton(By.id("ssmc-file-services-add-localUsers-collapse"));
            public final Table localUsersTable = new Table(By.id("ssmc-file-services-add-authenticationSettings-usertable_wrapper"));
            public final Text localUsersOptionalText = new Text(By.jQuery("#ssmc-file-services-add-localUsers-collapse label[data-localize='file.fileServices.add.optional']"));
            public final Button addLocalUsersButton = new Button(By.id("ssmc-file-services-add-local-user-add"),"Add");

        public final ExpanderButton localGroupsExpanderButton = new ExpanderButton(By.id("ssmc-file-services-add-localGroups-collapse"));
            public final Table localGroupsTable = new Table(By.id("ssmc-file-services-add-authenticationSettings-grouptable_wrapper"));
            public final Text localGroupsOptionalText = new Text(By.jQuery("#ssmc-file-services-add-localGroups-collapse label[data-localize='file.fileServices.add.optional']"));
            public final Button addLocalGroupsButton = new Button(By.id("ssmc-file-services-add-local-group-add"),"Add");

        /**
         * In the LDAP block every optional marker shares one selector scoped to the block's
         * collapse id, and :eq picks the marker's zero-based position among them.
         */
        public final ExpanderButton ldapConfigurationDataExpanderButton = new ExpanderButton(By.id("ssmc-file-services-add-ldapConfigurationData-collapse"));
            public final Text ldapServerHostLabel = new Text(By.jQuery("label[for='ssmc-file-services-add-server-host-label']"));
            public final TextField ldapServerHostTextfield = new TextField(By.id("ssmc-file-services-add-server-host"));
            public final Text ldapServerHostOptionalText = new Text(By.jQuery("#ssmc-file-services-add-ldapConfigurationData-collapse label[data-localize='file.fileServices.add.optional']:eq(0)"));
            public final Text ldapServerHostTipText = new Text(By.id("ssmc-file-services-add-server-host-prompt"));

            public final Text bindDNLabel = new Text(By.jQuery("label[for='ssmc-file-services-add-bindDN-label']"));
            public final TextField bindDNTextfield = new TextField(By.id("ssmc-file-services-add-bindDN"));
            public final Text bindDNOptionalText = new Text(By.jQuery("#ssmc-file-services-add-ldapConfigurationData-collapse label[data-localize='file.fileServices.add.optional']:eq(1)"));
            public final Text bindDNTipText = new Text(By.id("ssmc-file-services-add-bindDN-prompt"));

            public final Text baseOfSearchLabel = new Text(By.jQuery("label[for='ssmc-file-services-add-searchBase-label']"));
            public final TextField baseOfSearchTextfield = new TextField(By.id("ssmc-file-services-add-searchBase"));
            public final Text baseOfSearchOptionalText = new Text(By.jQuery("#ssmc-file-services-add-ldapConfigurationData-collapse label[data-localize='file.fileServices.add.optional']:eq(2)"));
            public final Text baseOfSearchTipText = new Text(By.id("ssmc-file-services-add-searchBase-prompt"));

            public final Text netBiosNameLabel = new Text(By.jQuery("label[for='ssmc-file-services-add-netBios-label']"));
            public final TextField netBiosNameTextfield = new TextField(By.id("ssmc-file-services-add-netBios"));
            public final Text netBiosNameOptionalText = new Text(By.jQuery("#ssmc-file-services-add-ldapConfigurationData-collapse label[data-localize='file.fileServices.add.optional']:eq(3)"));
            public final Text netBiosNameTipText = new Text(By.id("ssmc-file-services-add-netBios-prompt"));

            /**
             * The certificate row has no optional marker, so the markers run host 0, bind DN 1,
             * search base 2, NetBIOS name 3, password 4 and schema 5; adding or removing a marked
             * field shifts every index after it.
             */
            public final Text certificateLabel = new Text(By.jQuery("label[for='ssmc-file-services-add-certificate-label']"));
            public final Button addCertificateButton = new Button(By.id("ssmc-file-services-add-certificate-add"),"Add Certificate");

            public final Text passwordLabel = new Text(By.jQuery("label[for='ssmc-file-services-add-password-label']"));
            public final TextField passwordTextfield = new TextField(By.id("ssmc-file-services-add-password"));
            public final Text passwordOptionalText = new Text(By.jQuery("#ssmc-file-services-add-ldapConfigurationData-collapse label[data-localize='file.fileServices.add.optional']:eq(4)"));
            public final Text passwordTipText = new Text(By.id("ssmc-file-services-add-password-prompt"));

            public final Text schemaLabel = new Text(By.jQuery("label[for='ssmc-file-services-add-schema-label']"));
            public final TextField schemaTextfield = new TextField(By.id("ssmc-file-services-add-schema"));
            public final Text schemaOptionalText = new Text(By.jQuery("#ssmc-file-services-add-ldapConfigurationData-collapse label[data-localize='file.fileServices.add.optional']:eq(5)"));
            public final Text schemaTipText = new Text(By.id("ssmc-file-services-add-schema-prompt"));

        /**
         * The Active Directory block repeats the LDAP pattern under its own collapse id, so its
         * :eq indices start again at 0 with the domain name.
         */
        public final ExpanderButton activeDirectoryExpanderButton = new ExpanderButton(By.id("ssmc-file-services-add-activeDirectoryConfigurationData-collapse"));
            public final Text authenticationDomainNameLabel = new Text(By.jQuery("label[for='ssmc-file-services-add-authenticationDomainName']"));
            public final TextField authenticationDomainNameTextfield = new TextField(By.id("ssmc-file-services-add-authenticationDomainName"));
            public final Text authenticationDomainNameOptionalText = new Text(By.jQuery("#ssmc-file-services-add-activeDirectoryConfigurationData-collapse label[data-localize='file.fileServices.add.optional']:eq(0)"));
            public final Text authenticationDomainNameTipText = new Text(By.id("ssmc-file-services-add-authenticationDomainName_prompt"));

            public final Text authProxyUsernameLabel = new Text(By.jQuery("label[for='ssmc-file-services-add-authProxyUserName']"));
            public final TextField authProxyUsernameTextfield = new TextField(By.id("ssmc-file-services-add-authProxyUserName"));
            public final Text authProxyUsernameOptionalText = new Text(By.jQuery("#ssmc-file-services-add-activeDirectoryConfigurationData-collapse label[data-localize='file.fileServices.add.optional']:eq(1)"));
            public final Text authProxyUsernameTipText = new Text(By.id("ssmc-file-services-add-authProxyPassword_prompt"));

            public final Text authProxyPasswordLabel = new Text(By.jQuery("label[for='ssmc-file-services-add-authProxyPassword']"));
            public final TextField authProxyPasswordTextfield = new TextField(By.id("ssmc-file-services-add-authProxyPassword"));
            public final Text authProxyPasswordOptionalText = new Text(By.jQuery("#ssmc-file-services-add-activeDirectoryConfigurationData-collapse label[data-localize='file.fileServices.add.optional']:eq(2)"));
            public final Text authProxyPasswordTipText = new Text(By.id("ssmc-file-services-add-authProxyPassword_prompt"));

    }
    public final FileServicesAuthenticationSettingsSection fileServicesAuthenticationSettings = FileServicesAuthenticationSettingsSection.INSTANCE;

    /**
     * Unlike the other optional blocks, this section declares no expander button, although its
     * optional marker is still scoped to an antivirus collapse id.
     */
    public enum FileServicesAntivirusSettingsSection {

        INSTANCE;

        public final Text subTitleText = new Text(By.jQuery("label[data-localize='file.fileServices.add.antivirusSettings.title']"));

        public final Table fileServicesAntivirusSettingsTable = new Table(By.id("ssmc-file-services-add-antivirusSettings-table_wrapper"));
        public final Text fileServicesAntivirusSettingsOptionalText = new Text(By.jQuery("#ssmc-file-services-add-antivirusSettings-collapse label[data-localize='file.fileServices.add.optional']"));
        public final Button addFileServicesAntivirusSettingsButton = new Button(By.id("ssmc-file-services-add-antivirusSettings-addbtn"),"Add");
        /**
         * The enable toggle is a CheckBox located by id, as in the NTP block.
         */
        public final CheckBox fileServicesAntivirusSettingsEnableDisableCheckBox = new CheckBox(By.id("ssmc-file-services-add-antivirusSettings-enable-toggle"));

    }
    public final FileServicesAntivirusSettingsSection fileServicesAntivirusSettings = FileServicesAntivirusSettingsSection.INSTANCE;

}
