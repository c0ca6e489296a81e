/*
 * Describes the Configure File Persona dialog as locators for UI tests. The header controls (menu,
 * advanced options checkbox, help, Configure, Cancel and message) are fields on the dialog itself.
 * Each form area is a nested enum with one constant, and the dialog hands it out through a final
 * field, so a test writes INSTANCE.dnsSettings.firstIPAddressTextField. Most labels are found
 * through label[for=X] and their fields through By.id(X), so a label and its field share one id
 * string. The class holds no state besides these element objects and has no methods of its own.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.personaconfiguration.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.ButtonToggle;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.ExpanderButton;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

/**
 * Dialog page object whose constructor passes the root locator and the heading check to
 * BaseDialog.
 */
public class ConfigureFilePersonaDialog extends BaseDialog {
    /**
     * Built when the class is first initialized; its field initializers read the section enums'
     * INSTANCE constants, which initializes those enums at the same time.
     */
    public static final ConfigureFilePersonaDialog INSTANCE = new ConfigureFilePersonaDialog();

    public ConfigureFilePersonaDialog() {
        // Instance field initializers run only after this super call returns, so BaseDialog's
        // constructor cannot see any element declared below. The heading check needs an h1 under
        // .hp-details-header whose text contains both "Configure" and "File Persona", in any order
        // and not necessarily next to each other.
        super( By.className( "hp-details-edit-section" ), // Root element
                // Assert that we're on the Configure File Persona dialog
                By.jQuery( ".hp-details-header h1:contains(Configure):contains(File Persona)" ) );
    }

    //
    // Header Menu
    //
    public final SelectorMenu dialogMenu = new SelectorMenu( By.id( "ssmc-file-services-panel-config-selector" ) );

    //
    // Header Checkbox
    //
    public final CheckBox advancedOptionsCheckbox = new CheckBox( By.id( "ssmc-file-services-config-advanced-toggle" ) );

    //
    // Header Buttons
    //
    public final Button helpButton = new Button( By.jQuery( "a[href='/doc#/ssmc/file-services/add']:eq(1)" ), "" );

    /**
     * Configure and Cancel are found by fixed ids; the second argument is the caption text handed
     * to Button along with the locator.
     */
    public final Button configureButton = new Button( By.id( "ssmc-file-services-config" ), "Configure" );
    public final Button cancelButton = new Button( By.id( "ssmc-file-services-config-cancel" ), "Cancel" );

    //
    // Message
    //
    public final Text messageText = new Text( By.jQuery( "#ssmc-file-systems-add-notifyMsg label" ) );

    /**
     * Each section is an enum with a single constant, so its element objects are created once per
     * JVM. Every instance of this dialog, including any made through the public constructor,
     * shares them.
     */
    public enum StorageSystemSection {
        INSTANCE;

        //
        // Title
        //
        public final Text subTitleText = new Text( By.cssSelector( "label[data-localize='file.fileServices.add.system.title']" ) );

        /**
         * The for value is the id that systemNameText uses on the next element, so renaming that
         * id means changing both locators.
         */
        public final Text systemLabel = new Text( By.cssSelector( "label[for='ssmc-file-services-config-system-label']" ) );

        /**
         * Read-only text showing the selected system, located by the id that systemLabel points
         * at.
         */
        public final Text systemNameText = new Text( By.id( "ssmc-file-services-config-system-label" ) );
    }

    /**
     * Exposes the shared enum constant; assigning it here creates no new elements.
     */
    public final StorageSystemSection storageSystemSection = StorageSystemSection.INSTANCE;

    /**
     * Holds only a title and the node pairs table, so rows are reached through the Table element
     * rather than through locators of their own.
     */
    public enum NodePairsSection {
        INSTANCE;

        //
        // Title
        //
        public final Text subTitleText = new Text( By.cssSelector( "label[data-localize='file.fileServices.add.nodePairs.title']" ) );

        /**
         * Located by id alone, so it does not depend on the section title around it.
         */
        public final Table nodePairsTable = new Table( By.id( "ssmc-file-services-config-nodestable" ) );
    }

    /**
     * Same shared constant as NodePairsSection.INSTANCE.
     */
    public final NodePairsSection nodePairsSection = NodePairsSection.INSTANCE;

    /**
     * Pairs each network setting's label with its input. For example, the subnet mask pairs
     * label[for='ssmc-file-services-subnet-config'] with the field whose id is
     * ssmc-file-services-subnet-config.
     */
    public enum NetworkSettingsSection {
        INSTANCE;

        //
        // Title
        //
        public final Text subTitleText = new Text( By.cssSelector( "label[data-localize='file.fileServices.add.nodeNetworkSettings.title']" ) );

        /**
         * Subnet, gateway, VLAN and MTU labels all use this label-for pattern and point at the ids
         * of the TextFields that follow them.
         */
        public final Text subnetMaskLabel = new Text( By.cssSelector( "label[for='ssmc-file-services-subnet-config']" ) );

        public final TextField subnetMaskTextField = new TextField( By.id( "ssmc-file-services-subnet-config" ) );

        public final Text gatewayLabel = new Text( By.cssSelector( "label[for='ssmc-file-services-gateway-config']" ) );

        public final TextField gatewayTextField = new TextField( By.id( "ssmc-file-services-gateway-config" ) );

        public final Text vlanTagLabel = new Text( By.cssSelector( "label[for='ssmc-file-services-vlan-config']" ) );

        public final TextField vlanTagTextField = new TextField( By.id( "ssmc-file-services-vlan-config" ) );

        public final Text mtuSizeLabel = new Text( By.cssSelector( "label[for='ssmc-file-services-mtu-size-config']" ) );

        public final TextField mtuSizeTextField = new TextField( By.id( "ssmc-file-services-mtu-size-config" ) );

        /**
         * Unlike the other labels here, this one is found by its localization key, not by a for
         * attribute.
         */
        public final Text bondModeLabel = new Text( By.cssSelector( "label[data-localize='file.fileServices.add.networking.bond.label']" ) );

        /**
         * Walks from the label whose for is ssmc-file-services-bond-mode-config to any later
         * sibling with class hp-form-content, then to its direct child .hp-select-form, then to
         * that element's direct child .hp-select. If that wrapper nesting changes, the menu is no
         * longer found.
         */
        public final SelectorMenu bondModeMenu = new SelectorMenu(
                By.cssSelector( "label[for='ssmc-file-services-bond-mode-config'] ~ .hp-form-content > .hp-select-form > .hp-select" ) );
    }

    /**
     * The field name differs from the enum name, but it is the same shared constant.
     */
    public final NetworkSettingsSection networkSettings = NetworkSettingsSection.INSTANCE;

    /**
     * Two groups: DNS servers and search suffixes. Each has its own expander button and three
     * numbered slots.
     */
    public enum DNSSettingsSection {
        INSTANCE;

        //
        // Title
        //
        public final Text subTitleText = new Text( By.cssSelector( "label[data-localize='file.fileServices.add.dns.title']" ) );

        //
        // DNS Servers
        //
        public final ExpanderButton dnsServersExpanderButton = new ExpanderButton(
                By.id( "ssmc-file-services-config-dnsSettings-collapse" ) );

        /**
         * The id digits start at 0 while the field names start at first, so firstIPAddress is
         * dns0, second is dns1 and third is dns2.
         */
        public final Text firstIPAddressLabel = new Text( By.cssSelector( "label[for='ssmc-file-services-config-dns0']" ) );

        public final TextField firstIPAddressTextField = new TextField( By.id( "ssmc-file-services-config-dns0" ) );

        public final Text secondIPAddressLabel = new Text( By.cssSelector( "label[for='ssmc-file-services-config-dns1']" ) );

        public final TextField secondIPAddressTextField = new TextField( By.id( "ssmc-file-services-config-dns1" ) );

        public final Text thirdIPAddressLabel = new Text( By.cssSelector( "label[for='ssmc-file-services-config-dns2']" ) );

        public final TextField thirdIPAddressTextField = new TextField( By.id( "ssmc-file-services-config-dns2" ) );

        //
        // Search Suffixes
        //

        public final ExpanderButton searchSuffixesExpanderButton = new ExpanderButton(
                By.id( "ssmc-file-services-config-Suffixes-collapse" ) );

        /**
         * Suffix slots follow the same numbering: first is suffix0, second is suffix1 and third is
         * suffix2.
         */
        public final Text firstSuffixLabel = new Text( By.cssSelector( "label[for='ssmc-file-services-config-suffix0']" ) );

        public final TextField firstSuffixTextField = new TextField( By.id( "ssmc-file-services-config-suffix0" ) );

        public final Text secondSuffixLabel = new Text( By.cssSelector( "label[for='ssmc-file-services-config-suffix1']" ) );

        public final TextField secondSuffixTextField = new TextField( By.id( "ssmc-file-services-config-suffix1" ) );

        public final Text thirdSuffixLabel = new Text( By.cssSelector( "label[for='ssmc-file-services-config-suffix2']" ) );

        public final TextField thirdSuffixTextField = new TextField( By.id( "ssmc-file-services-config-suffix2" ) );
    }

    /**
     * Same shared constant as DNSSettingsSection.INSTANCE.
     */
    public final DNSSettingsSection dnsSettings = DNSSettingsSection.INSTANCE;

    /**
     * Groups provider order, local users, local groups, NFSv4 domain, LDAP and Active Directory
     * settings, each listed after its own expander button.
     */
    public enum AuthenticationSettingsSection {
        INSTANCE;

        //
        // Title
        //
        public final Text subTitleText = new Text(
                By.cssSelector( "label[data-localize='file.fileServices.add.authenticationSettings.title']" ) );

        //
        // Provider Order
        //
        public final ExpanderButton providerOrderExpanderButton = new ExpanderButton(
                By.id( "ssmc-file-services-config-provider-collapse" ) );

        /**
         * Provider labels are numbered provider0 to provider2 in the same way as the DNS slots.
         */
        public final Text firstProviderLabel = new Text(
                By.cssSelector( "label[for='ssmc-file-services-config-provider0']" ) );

        /**
         * Found the same way as bondModeMenu, by walking from the provider0 label. The three
         * provider menus differ only in the digit in the for value.
         */
        public final SelectorMenu firstProviderMenu = new SelectorMenu(
                By.cssSelector( "label[for='ssmc-file-services-config-provider0'] ~ .hp-form-content > .hp-select-form > .hp-select" ) );

        public final Text secondProviderLabel = new Text(
                By.cssSelector( "label[for='ssmc-file-services-config-provider1']" ) );

        public final SelectorMenu secondProviderMenu = new SelectorMenu(
                By.cssSelector( "label[for='ssmc-file-services-config-provider1'] ~ .hp-form-content > .hp-select-form > .hp-select" ) );

        public final Text thirdProviderLabel = new Text(
                By.cssSelector( "label[for='ssmc-file-services-config-provider2']" ) );

        public final SelectorMenu thirdProviderMenu = new SelectorMenu(
                By.cssSelector( "label[for='ssmc-file-services-config-provider2'] ~ .hp-form-content > .hp-select-form > .hp-select" ) );

        //
        // Local Users
        //

        public final ExpanderButton localUsersExpanderButton = new ExpanderButton(
                By.id( "ssmc-file-services-config-localUsers-collapse" ) );

        /**
         * Matched through aria-controls, which names the id of localUsersTable, so renaming that
         * table id requires changing both locators.
         */
        public final TextField localUsersFilterBar = new TextField(
                By.cssSelector( "input[aria-controls='ssmc-file-services-config-authenticationSettings-usertable']" ) );

        public final Table localUsersTable = new Table( By.id( "ssmc-file-services-config-authenticationSettings-usertable" ) );

        /**
         * Both this button and addLocalGroupButton show "Add"; only their ids tell them apart.
         */
        public final Button addLocalUserButton = new Button( By.id( "ssmc-file-services-config-local-user-add" ), "Add" );

        //
        // Local Groups
        //

        public final ExpanderButton localGroupsExpanderButton = new ExpanderButton(
                By.id( "ssmc-file-services-config-localGroups-collapse" ) );

        /**
         * Tied to localGroupsTable through aria-controls in the same way as the local users
         * filter.
         */
        public final TextField localGroupsFilterBar = new TextField(
                By.cssSelector( "input[aria-controls='ssmc-file-services-config-authenticationSettings-grouptable']" ) );

        public final Table localGroupsTable = new Table( By.id( "ssmc-file-services-config-authenticationSettings-grouptable" ) );

        public final Button addLocalGroupButton = new Button( By.id( "ssmc-file-services-config-local-group-add" ), "Add" );

        //
        // NFSv4 MapID Domain
        //

        public final ExpanderButton nfsv4MapidDomainExpanderButton = new ExpanderButton(
                By.id( "ssmc-file-services-config-nfsv4-collapse" ) );

        /**
         * The label is found by its localization key, and the field by the id
         * ssmc-file-services-config-nfsv4domain.
         */
        public final Text nfsv4DomainLabel = new Text( By.cssSelector( "label[data-localize='file.fileServices.add.authenticationSettings.nfsv4.domain']" ) );

        public final TextField nfsv4DomainTextField = new TextField( By.id( "ssmc-file-services-config-nfsv4domain" ) );

        //
        // LDAP configuration settings
        //

        public final ExpanderButton ldapConfigurationSettingsExpanderButton = new ExpanderButton(
                By.id( "ssmc-file-services-config-ldapConfigurationData-collapse" ) );

        /**
         * LDAP labels use for values that end in "-label", while the fields use the id without
         * that suffix. For example, the label matches '...-server-host-label' and the field
         * matches '...-server-host', so a label locator is not simply its field's id.
         */
        public final Text ldapServerHostLabel = new Text(
                By.cssSelector( "label[for='ssmc-file-services-config-server-host-label']" ) );

        public final TextField ldapServerHostTextField = new TextField( By.id( "ssmc-file-services-config-server-host" ) );

        public final Text bindDNLabel = new Text(
                By.cssSelector( "label[for='ssmc-file-services-config-bindDN-label']" ) );

        public final TextField bindDNTextField = new TextField( By.id( "ssmc-file-services-config-bindDN" ) );

        public final Text baseOfSearchLabel = new Text(
                By.cssSelector( "label[for='ssmc-file-services-config-searchBase-label']" ) );

        public final TextField baseOfSearchTextField = new TextField( By.id( "ssmc-file-services-config-searchBase" ) );

        public final Text netBiosNameLabel = new Text(
                By.cssSelector( "label[for='ssmc-file-services-config-netBios-label']" ) );

        public final TextField netBiosNameTextField = new TextField( By.id( "ssmc-file-services-config-netBios" ) );

        public final Text ldapPasswordLabel = new Text(
                By.cssSelector( "label[for='ssmc-file-services-config-password-label']" ) );

        public final TextField ldapPasswordTextField = new TextField( By.id( "ssmc-file-services-config-password" ) );

        public final Text schemaLabel = new Text(
                By.cssSelector( "label[for='ssmc-file-services-config-schema-label']" ) );

        /**
         * Walks from the schema label to the .hp-select, the same way as the provider menus.
         */
        public final SelectorMenu schemaMenu = new SelectorMenu(
                By.cssSelector( "label[for='ssmc-file-services-config-schema-label'] ~ .hp-form-content > .hp-select-form > .hp-select" ) );

        public final Text certificateLabel = new Text(
                By.cssSelector( "label[for='ssmc-file-services-config-certificate-label']" ) );

        /**
         * Also a label element, but matched on for='...-certificate' rather than
         * certificateLabel's '...-certificate-label'.
         */
        public final Text certificateText = new Text(
                By.cssSelector( "label[for='ssmc-file-services-config-certificate']" ) );

        public final Button configureCertificateButton = new Button( By.id(
                "ssmc-file-services-config-certificate-add" ), "Configure certificate" );

        //
        // Active Directory Configuration Data
        //

        public final ExpanderButton activeDirectoryExpanderButton = new ExpanderButton(
                By.id( "ssmc-file-services-config-activeDirectoryConfigurationData-collapse" ) );

        /**
         * Second expander in the Active Directory group; the mapping toggle and the domain, user
         * and password fields follow it.
         */
        public final ExpanderButton identityMappingExpanderButton = new ExpanderButton(
                By.id( "ssmc-file-services-config-identityMappingConfigurationData-collapse" ) );

        public final Text adMappingLabel = new Text(
                By.cssSelector( "label[for='ssmc-file-services-config-uidgidmapping-toggle']" ) );

        /**
         * The toggle's id is the id named by adMappingLabel's for attribute with "-hpToggle"
         * appended.
         */
        public final ButtonToggle adMappingButtonToggle = new ButtonToggle(
                By.id( "ssmc-file-services-config-uidgidmapping-toggle-hpToggle" ) );

        /**
         * Uses By.jQuery with a plain attribute selector; the for value is exactly the id of the
         * TextField that follows.
         */
        public final Text adDomainLabel = new Text(
                By.jQuery( "label[for='ssmc-file-services-config-authenticationDomainName']" ) );

        public final TextField adDomainTextField = new TextField(
                By.id( "ssmc-file-services-config-authenticationDomainName" ) );

        public final Text adUserLabel = new Text(
                By.jQuery( "label[for='ssmc-file-services-config-authProxyUserName']" ) );

        public final TextField adUserTextField = new TextField(
                By.id( "ssmc-file-services-config-authProxyUserName" ) );

        public final Text adPasswordLabel = new Text(
                By.jQuery( "label[for='ssmc-file-services-config-authProxyPassword']" ) );

        public final TextField adPasswordTextField = new TextField(
                By.id( "ssmc-file-services-config-authProxyPassword" ) );
    }

    /**
     * Same shared constant as AuthenticationSettingsSection.INSTANCE.
     */
    public final AuthenticationSettingsSection authenticationSettings = AuthenticationSettingsSection.INSTANCE;

    /**
     * Holds the antivirus on/off toggle, the servers expander, the servers table and its add
     * button.
     */
    public enum AntivirusSettingsSection {
        INSTANCE;

        //
        // Title
        //
        public final Text subTitleText = new Text(
                By.jQuery( "label[data-localize='file.fileServices.add.antivirusSettings.title']" ) );

        //
        // Antivirus Servers
        //
        public final Text antivirusServiceLabel = new Text(
                By.cssSelector( "label[for='ssmc-file-services-config-antivirusSettings-toggle']" ) );

        /**
         * Uses the same "-hpToggle" suffix scheme as adMappingButtonToggle, taken from the id that
         * antivirusServiceLabel points at.
         */
        public final ButtonToggle antivirusServiceButtonToggle = new ButtonToggle(
                By.id( "ssmc-file-services-config-antivirusSettings-toggle-hpToggle" ) );

        public final ExpanderButton antivirusServersExpanderButton = new ExpanderButton(
                By.id( "ssmc-file-services-config-antivirusSettings-collapse" ) );

        /**
         * Found by id only, so it is independent of the expander on the element above it.
         */
        public final Table antivirusServersTable = new Table( By.id( "ssmc-file-services-config-antivirusSettings-table" ) );

        public final Button addAntivirusServersButton = new Button( By.id(
                "ssmc-file-services-config-antivirusSettings-addbtn" ), "Add" );
    }

    /**
     * Same shared constant as AntivirusSettingsSection.INSTANCE.
     */
    public final AntivirusSettingsSection antivirusSettings = AntivirusSettingsSection.INSTANCE;
}
