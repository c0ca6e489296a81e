/*
 * Describes the Service Processor settings dialog as page-object element declarations for UI
 * tests. Each settings panel is a nested enum with a single INSTANCE constant whose public final
 * fields build locators once, when that enum class is first initialized. The dialog class adds its
 * own controls (apply, cancel, warning buttons, change counter). It then exposes every panel, plus
 * the related sub-dialogs and popups, as final fields that point at those shared instances.
 * Elements are found by id, by CSS selector or by jQuery selector. Labels are usually tied to
 * their inputs through a matching for attribute.
 */
package com.hp.tpd.test.uipiano.screens.service.serviceprocessor.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.ButtonToggle;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.ExpanderButton;
import com.hp.piano.test.ui.elements.RadioButton;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;
import com.hp.tpd.test.uipiano.screens.popups.DatePickerPopup;
import com.hp.tpd.test.uipiano.screens.service.serviceprocessor.popups.ChangeSPIPConfirmationPopup;
import com.hp.tpd.test.uipiano.screens.service.serviceprocessor.popups.DeleteFirewallRulePopup;

/**
 * Extends BaseDialog with the two locators passed in the constructor. Tests reach panels by
 * chaining fields, for example EditSPDialog.INSTANCE.networkSettingsSection.ipAddressTextField, so
 * no element is looked up here until a test acts on it.
 */
public class EditSPDialog extends BaseDialog {

    /**
     * A single enum constant makes this panel a JVM-initialized singleton. Every EditSPDialog
     * instance refers to the same element objects, so locator changes here apply everywhere they
     * are used. The panel holds two collapsible password blocks, admin and hppartner, each with
     * current, new and confirm rows.
     */
    public enum CredentialsSettingsSection {
        INSTANCE;

        /**
         * The data-localize attribute narrows the match to the one label carrying that
         * localization key inside the credentials panel, rather than any label under it.
         */
        public final Text subTitleText = new Text(By.cssSelector("#ssmc-serviceconsole-spsettings-panel-credentials > label[data-localize='serviceconsole.serviceproc.spinit.credentials'] "));

        // Administrator Password
        public final Text adminTitleText = new Text(By.cssSelector("#ssmc-serviceconsole-spsettings-my-collapsible > label"));
        /**
         * The admin title text above and all three admin error labels below are addressed as
         * descendants of this same collapsible id. Renaming that id in the page means updating all
         * of them together.
         */
        public final ExpanderButton adminExpanderButton = new ExpanderButton(By.id("ssmc-serviceconsole-spsettings-my-collapsible"));
        /**
         * The label is matched by its for attribute, which equals the id of the input on the next
         * line. Label and field stay paired only while both strings name the same id.
         */
        public final Text adminCurrentPwdLabel = new Text(By.jQuery("label[for='ssmc-serviceconsole-spsettings-credentials-admincurrpwd']"));
        public final TextField adminCurrentPwdTextField = new TextField(By.id("ssmc-serviceconsole-spsettings-credentials-admincurrpwd"));
        /**
         * Error labels here are chosen by row position inside the collapsible's fieldset list.
         * li:nth-child(1) is the current-password row, nth-child(2) the new-password row and
         * nth-child(3) the confirm row. Inserting or reordering rows in the page shifts which
         * error each field reads.
         */
        public final Text errorTextAdminCurrentPwd = new Text(By.cssSelector("#ssmc-serviceconsole-spsettings-my-collapsible > div > fieldset > ol > li:nth-child(1) > div > div > label.hp-error"));

        public final Text adminNewPwdLabel = new Text(By.jQuery("label[for='ssmc-serviceconsole-spsettings-credentials-adminnewpwd']"));
        public final TextField adminNewPwdTextField = new TextField(By.id("ssmc-serviceconsole-spsettings-credentials-adminnewpwd"));
        public final Text errorTextNewAdminPwd = new Text(By.cssSelector("#ssmc-serviceconsole-spsettings-my-collapsible > div > fieldset > ol > li:nth-child(2) > div > div > label.hp-error"));

        public final Text adminConfirmPwdLabel = new Text(By.jQuery("label[for='ssmc-serviceconsole-spsettings-credentials-admincnfrmpwd']"));
        public final TextField adminConfirmPwdTextField = new TextField(By.id("ssmc-serviceconsole-spsettings-credentials-admincnfrmpwd"));
        public final Text errorTextAdminConfirmPwd = new Text(By.cssSelector("#ssmc-serviceconsole-spsettings-my-collapsible > div > fieldset > ol > li:nth-child(3) > div > div > label.hp-error"));

        // HP Password
        public final ExpanderButton hppartnerExpanderButton = new ExpanderButton(By.id("ssmc-serviceconsole-spsettings-my-collapsible1"));
        public final Text hppartnerTitleText = new Text(By.cssSelector("#ssmc-serviceconsole-spsettings-my-collapsible1 > label"));
        public final Text hppartnerCurrentPwdLabel = new Text(By.jQuery("label[for='ssmc-service-credentials-password']"));
        public final TextField hppartnerCurrentPwdTextField = new TextField(By.id("ssmc-service-credentials-hpcurrpwd"));
        public final Text errorTextHppartnerCurrentPwd = new Text(By.cssSelector("#ssmc-serviceconsole-spsettings-my-collapsible1 > div > fieldset > ol > li:nth-child(1) > div > div > label.hp-error"));

        public final Text hppartnerNewPwdLabel = new Text(By.jQuery("label[for='ssmc-serviceconsole-spsettings-credentials-hpnewpwd']"));
        public final TextField hppartnerNewPwdTextField = new TextField(By.id("ssmc-serviceconsole-spsettings-credentials-hpnewpwd"));
        public final Text errorTextNewHppartnerPwd = new Text(By.cssSelector("#ssmc-serviceconsole-spsettings-my-collapsible1 > div > fieldset > ol > li:nth-child(2) > div > div > label.hp-error"));

        /**
         * '#' plus the id in a CSS selector matches the same element that By.id with that id
         * would.
         */
        public final CheckBox enableHpePartnerCheckBox = new CheckBox(By.cssSelector("#ssmc-serviceconsole-spsettings-credentials-hpepartnercheckbox"));

        public final Text hppartnerConfirmPwdLabel = new Text(By.jQuery("label[for='ssmc-serviceconsole-spsettings-credentials-hpcnfrmpwd']"));
        public final TextField hppartnerConfirmPwdTextField = new TextField(By.id("ssmc-serviceconsole-spsettings-credentials-hpcnfrmpwd"));
        /**
         * Unlike the positional error labels above, this one is found by the error class together
         * with a for attribute naming the confirm field's id. It keeps working if the row moves.
         */
        public final Text errorTextHppartnerConfirmPwd = new Text(By.jQuery(".hp-error[for='ssmc-serviceconsole-spsettings-credentials-hpcnfrmpwd']"));

        /**
         * This id is outside the spsettings naming used by the rest of the panel. It targets a
         * separate confirmation dialog's yes control, not an element inside the credentials panel.
         */
        public final Button credentialChangeOkButton = new Button(By.id("ssmc-custom-action-dialog-yes"), "Ok");
    }

    /**
     * Firewall panel: two on/off toggles, an Add button for new rules, and the table that lists
     * existing rules.
     */
    public enum FirewallSettingsSection {
        INSTANCE;

        public final Text subTitleText = new Text(By.cssSelector("#ssmc-serviceconsole-spsettings-panel-firewall > label"));
        public final Text firewallLabel = new Text(By.jQuery("label[for='ssmc-serviceconsole-spsettings-firewall-toggle']"));
        /**
         * Toggle ids take the id named by the label's for attribute and append -hpToggle. For
         * example, the label above points at ssmc-serviceconsole-spsettings-firewall-toggle, and
         * the clickable toggle is ssmc-serviceconsole-spsettings-firewall-toggle-hpToggle.
         * Permissive mode on the next lines follows the same pattern.
         */
        public final ButtonToggle firewallButtonToggle = new ButtonToggle(By.id("ssmc-serviceconsole-spsettings-firewall-toggle-hpToggle"));
        public final Text permissiveModeLabel = new Text(By.jQuery("label[for='ssmc-serviceconsole-spsettings-pmode-toggle']"));
        public final ButtonToggle permissiveModeButtonToggle = new ButtonToggle(By.id("ssmc-serviceconsole-spsettings-pmode-toggle-hpToggle"));

        /**
         * The string passed after the locator is the text given to Button for this control, here
         * "Add".
         */
        public final Button firewallRuleAddButton = new Button(By.id("ssmc-serviceconsole-spsettings-firewall-ip-add"), "Add");

        /**
         * Only the table container is located here. Reading rows and cells is left to the Table
         * element type.
         */
        public final Table firewallTable = new Table(By.id("ssmc-serviceconsole-spsettings-firewall-ipaddresstable"));
    }

    /**
     * File cleanup panel: an auto-delete days field with its error label and two checkboxes.
     */
    public enum FileCleanupSettingsSection {
        INSTANCE;

        public final Text subTitleText = new Text(By.cssSelector("#ssmc-serviceconsole-spsettings-panel-filecleanup > label"));
        public final TextField autoDeleteTextField = new TextField(By.id("ssmc-serviceconsole-spsettings-setautodeletedays"));
        /**
         * Selected by the hp-form-item class on the list item rather than by position. The error
         * label must sit under such an item in this panel's fieldset to be found.
         */
        public final Text autoDeleteErrorText = new Text(By.cssSelector("#ssmc-serviceconsole-spsettings-panel-filecleanup > fieldset > ol > li.hp-form-item > div > div > label"));
        public final CheckBox deleteAllSPPackageCheckBox = new CheckBox(By.id("ssmc-serviceconsole-spsettings-autosppckg"));
        public final CheckBox deleteAllHp3ParOsCheckBox = new CheckBox(By.id("ssmc-serviceconsole-spsettings-auto3parpackg"));
    }

    /**
     * Network panel: SP identity, IPv4 addressing, IPv6, link speed and duplex, and DNS.
     */
    public enum NetworkSettingsSection {
        INSTANCE;

        public final Text subTitleText = new Text(By.cssSelector("#ssmc-serviceconsole-spsettings-panel-network > label[data-localize='serviceconsole.serviceproc.spinit.networkhead']"));
        public final Text spIdLabel = new Text(By.jQuery("label[for='ssmc-serviceconsole-spsettings-spid']"));
        /**
         * Located by the same id that spIdLabel's for attribute names, but declared as a Text
         * element.
         */
        public final Text spIdTextField = new Text(By.id("ssmc-serviceconsole-spsettings-spid"));
        public final Text spNameLabel = new Text(By.jQuery("label[for='ssmc-serviceconsole-spsettings-name']"));
        public final TextField spNameTextField = new TextField(By.id("ssmc-serviceconsole-spsettings-name"));
        /**
         * Network error labels are positional within the panel's fieldset list. Row 2 holds the
         * name error, and rows 3, 4 and 5 below hold the IP address, subnet mask and gateway
         * errors.
         */
        public final Text errorSPNameTextfield = new Text(By.cssSelector("#ssmc-serviceconsole-spsettings-panel-network > fieldset > ol > li:nth-child(2) > div > div > label.hp-error"));

        public final Text ipAddressLabel = new Text(By.jQuery("label[for='ssmc-serviceconsole-spsettings-new-ip']"));
        public final TextField ipAddressTextField = new TextField(By.id("ssmc-serviceconsole-spsettings-new-ip"));
        public final Text errorTextIPAddressfield = new Text(By.cssSelector("#ssmc-serviceconsole-spsettings-panel-network > fieldset > ol > li:nth-child(3) > div > div > label.hp-error"));
        /**
         * Picks the third child label inside the warning message container. A different number of
         * labels there changes which one is read.
         */
        public final Text warningTextIPAddress = new Text(By.cssSelector("#ssmc-serviceconsole-spsettings-warning-message > label:nth-child(3)"));
        public final Text subnetMaskLabel = new Text(By.jQuery("label[for='ssmc-serviceconsole-spsettings-subnet']"));
        public final TextField subnetMaskTextField = new TextField(By.id("ssmc-serviceconsole-spsettings-subnet"));
        public final Text errorTextSubnetMaskfield = new Text(By.cssSelector("#ssmc-serviceconsole-spsettings-panel-network > fieldset > ol > li:nth-child(4) > div > div > label.hp-error"));

        public final Text gatewayLabel = new Text(By.jQuery("label[for='ssmc-serviceconsole-spsettings-gateway']"));
        public final TextField gatewayTextField = new TextField(By.id("ssmc-serviceconsole-spsettings-gateway"));
        public final Text errorTextGatewayfield = new Text(By.cssSelector("#ssmc-serviceconsole-spsettings-panel-network > fieldset > ol > li:nth-child(5) > div > div > label.hp-error"));

        public final Text ipv6ButtonToggleLabel = new Text(By.jQuery("label[for='ssmc-serviceconsole-spsettings-policymgr-ipv6-toggle']"));
        /**
         * Follows the label for-id plus -hpToggle naming used by every ButtonToggle in this
         * dialog.
         */
        public final ButtonToggle ipv6ButtonToggle = new ButtonToggle(By.id("ssmc-serviceconsole-spsettings-policymgr-ipv6-toggle-hpToggle"));
        public final Text networkSpeedLabel = new Text(By.jQuery("label[for='ssmc-serviceconsole-spsettings-nwspeed']"));
        /**
         * This menu is found by row position (list item 10) in the network fieldset. The duplex
         * menu two lines down is anchored on its own wrapper id instead, so only this one moves if
         * rows are added above it.
         */
        public final SelectorMenu networkSpeedMenu = new SelectorMenu(By.cssSelector("#ssmc-serviceconsole-spsettings-panel-network > fieldset > ol > li:nth-child(10) > div > div.hp-select-form > div"));
        public final Text duplexLabel = new Text(By.jQuery("label[for='ssmc-serviceconsole-spsettings-duplex']"));
        /**
         * Menus in this dialog are reached through their wrapper, then the hp-select-form
         * container, then its first-level div child.
         */
        public final SelectorMenu duplexMenu = new SelectorMenu(By.cssSelector("#ssmc-serviceconsole-spsettings-duplex-label > div > div.hp-select-form > div"));
        public final Text dnsButtonToggleLabel = new Text(By.jQuery("label[for='ssmc-serviceconsole-spsettings-dns-toggle']"));
        public final ButtonToggle dnsButtonToggle = new ButtonToggle(By.id("ssmc-serviceconsole-spsettings-dns-toggle-hpToggle"));
        public final Text dnsDomainLabel = new Text(By.jQuery("label[for='ssmc-serviceconsole-spsettings-domainname']"));

        public final TextField dnsDomainTextField = new TextField(By.id("ssmc-serviceconsole-spsettings-domainname"));
        /**
         * DNS error labels are anchored on a wrapper whose id is the field id plus -head. For
         * example, field ssmc-serviceconsole-spsettings-domainname has wrapper
         * ssmc-serviceconsole-spsettings-domainname-head. This keeps them independent of row
         * order.
         */
        public final Text errorTextDnsDomain = new Text(By.cssSelector("#ssmc-serviceconsole-spsettings-domainname-head > div > div > label.hp-error"));

        public final Text dnsServer1Label = new Text(By.jQuery("label[for='ssmc-serviceconsole-spsettings-dnsserverip']"));
        public final TextField dnsServer1TextField = new TextField(By.id("ssmc-serviceconsole-spsettings-dnsserverip"));
        public final Text errorTextDnsServer1 = new Text(By.cssSelector("#ssmc-serviceconsole-spsettings-dnsserverip-head > div > div > label.hp-error"));

        public final Text dnsServer2Label = new Text(By.jQuery("label[for='ssmc-serviceconsole-spsettings-dnsserveripoptional']"));
        public final TextField dnsServer2TextField = new TextField(By.id("ssmc-serviceconsole-spsettings-dnsserveripoptional"));
        public final Text errorTextDnsServer2 = new Text(By.cssSelector("#ssmc-serviceconsole-spsettings-dnsserveripoptional-head > div > div > label.hp-error"));

        /**
         * The IPv6 address, subnet and gateway fields are declared without labels or error
         * elements in this panel.
         */
        public final TextField ipV6TextField = new TextField(By.id("ssmc-serviceconsole-spsettings-network-ipv6"));

        public final TextField subnetMaskTextField_IPV6 = new TextField(By.id("ssmc-serviceconsole-spsettings-network-subnetipv6"));

        public final TextField gateWayTextField_IPV6 = new TextField(By.id("ssmc-serviceconsole-spsettings-network-gatewayipv6"));

        /**
         * An IPv6 checkbox is declared here in addition to the ipv6ButtonToggle above, each with
         * its own id.
         */
        public final CheckBox ipv6CheckBox = new CheckBox(By.id("ssmc-serviceconsole-spsettings-network-ipv6checkbox"));
    }

    /**
     * Time and date panel: choose manual entry or NTP, then set date, time zone or up to three NTP
     * servers.
     */
    public enum TimeZoneAndDateSettingsSection {
        INSTANCE;

        public final Text subTitleText = new Text(By.cssSelector("#ssmc-serviceconsole-spsettings-panel-timendate > label[data-localize='serviceconsole.serviceproc.spinit.timedatehead'] "));

        /**
         * RadioButton receives two locators: the input by id, and its label through a for
         * attribute that names the same id.
         */
        public final RadioButton manuallyRadioButton = new RadioButton(By.id("ssmc-serviceconsole-spsettings-datemanually"),
                By.cssSelector("label[for='ssmc-serviceconsole-spsettings-datemanually']"));
        public final RadioButton NTPRadioButton = new RadioButton(By.id("ssmc-serviceconsole-spsettings-ntpserver"),
                By.cssSelector("label[for='ssmc-serviceconsole-spsettings-ntpserver']"));

        public final Text timeDateLabel = new Text(By.jQuery("label[for='ssmc-serviceconsole-spsettings-date-timepicker']"));
        /**
         * Located by the date-timepicker id that timeDateLabel names through its for attribute.
         * The caption string passed to Button is empty.
         */
        public final Button timeDateButton = new Button(By.cssSelector("#ssmc-serviceconsole-spsettings-date-timepicker"), "");
        /**
         * Holds the shared DatePickerPopup.INSTANCE, so the same popup object is reachable through
         * this panel and anywhere else that uses that INSTANCE.
         */
        public final DatePickerPopup timeAndDatePopup = DatePickerPopup.INSTANCE;
        public final Text timeZoneLabel = new Text(By.jQuery("label[for='ssmc-serviceconsole-spsettings-timezone']"));
        /**
         * Anchored on the zone-head wrapper id and then the hp-select-form container, the same
         * menu pattern used for duplex.
         */
        public final SelectorMenu timeZoneMenu = new SelectorMenu(By.cssSelector("#ssmc-serviceconsole-spsettings-zone-head > div > div.hp-select-form > div"));

        public final Text NTPServerLabel = new Text(By.jQuery("label[for='ssmc-serviceconsole-spsettings-networktime-server']"));
        public final TextField NTPServerTextField = new TextField(By.id("ssmc-serviceconsole-spsettings-networktime-server"));
        /**
         * NTP error labels use the -head wrapper scheme: field id
         * ssmc-serviceconsole-spsettings-networktime-server has error wrapper
         * ssmc-serviceconsole-spsettings-networktime-server-head.
         */
        public final Text errorTextNTPServerTextField = new Text(By.cssSelector("#ssmc-serviceconsole-spsettings-networktime-server-head > div > div > label.hp-error"));

        /**
         * The two optional NTP server fields use ids ending in pntpserver and sntpserver, with
         * matching -head wrappers for their error labels.
         */
        public final TextField NTPOpt1ServerTextField = new TextField(By.id("ssmc-serviceconsole-spsettings-networktime-pntpserver"));
        public final Text errorTextNTPServer1TextField = new Text(By.cssSelector("#ssmc-serviceconsole-spsettings-networktime-pntpserver-head > div > div > label.hp-error"));

        public final TextField NTPOpt2ServerTextField = new TextField(By.id("ssmc-serviceconsole-spsettings-networktime-sntpserver"));
        public final Text errorTextNTPServer2TextField = new Text(By.cssSelector("#ssmc-serviceconsole-spsettings-networktime-sntpserver-head > div > div > label.hp-error"));
    }

    /**
     * Remote support panel, the largest here. It covers data and access toggles, the transport
     * agent choice, collection and global servers, a proxy with authentication, e-mail
     * notification, a policy server with its own proxy and authentication, a midway server,
     * support contacts, and forwarding.
     */
    public enum HPRemoteSupportSettingsSection {
        INSTANCE;

        public final Text subTitleText = new Text(By.cssSelector("#ssmc-serviceconsole-spsettings-panel-remotesupport > label[data-localize='serviceconsole.serviceproc.spinit.hprs']"));
        public final Text sendSupportDataButtonToggleLabel = new Text(By.jQuery("label[for='ssmc-serviceconsole-spsettings-supportdata-toggle']"));
        public final ButtonToggle allowSoftwaresDownloadButtonToggle = new ButtonToggle(By.id("ssmc-serviceconsole-spsettings-automaticupdatedownloads-toggle-hpToggle"));
        public final ButtonToggle sendSupportDataButtonToggle = new ButtonToggle(By.id("ssmc-serviceconsole-spsettings-supportdata-toggle-hpToggle"));
        public final Text hpRemoteSupportAccessButtonToggleLabel = new Text(By.jQuery("label[for='sssmc-serviceconsole-spsettings-supportaccess-toggle']"));
        public final ButtonToggle hpRemoteSupportAccessButtonToggle = new ButtonToggle(
                By.id("ssmc-serviceconsole-spsettings-supportaccess-toggle-hpToggle"));
        public final ButtonToggle scrubPrivateInformationFromSupportDataButton = new ButtonToggle(By.id("ssmc-serviceconsole-spsettings-scrub-toggle-hpToggle"));

        public final Text transportAgentLabel = new Text(By.jQuery("label[for='ssmc-serviceconsole-spsettings-collectionserver']"));
        /**
         * Each transport agent choice is a RadioButton built from the input id and a label
         * selector whose for attribute repeats that id.
         */
        public final RadioButton legacySSAAgentRadioButton = new RadioButton(By.id("ssmc-serviceconsole-spsettings-axeda"),
                By.cssSelector("label[for='ssmc-serviceconsole-spsettings-axeda']"));
        public final RadioButton rdaSSAAgentRadioButton = new RadioButton(By.id("ssmc-serviceconsole-spsettings-hpinsight"),
                By.cssSelector("label[for='ssmc-serviceconsole-spsettings-hpinsight']"));

        public final Text collectionServerLabel = new Text(By.jQuery("label[for='ssmc-serviceconsole-spsettings-collectionserver']"));
        /**
         * The collection server menu is reached through its wrapper id, then the hp-select-form
         * container, then its div child.
         */
        public final SelectorMenu collectionServerMenu = new SelectorMenu(
                By.cssSelector("#ssmc-serviceconsole-spsettings-collection_server > div > div.hp-select-form > div"));
        public final Text axedaServerNameIPLabel = new Text(By.jQuery("label[for='ssmc-serviceconsole-spsettings-axeda-ip']"));
        public final TextField axedaServerNameIPTextField = new TextField(By.id("ssmc-serviceconsole-spsettings-axeda-ip"));
        /**
         * Server name error labels are found under the field id plus -head, following the scheme
         * used across this panel.
         */
        public final Text errorTextAxedaServerName = new Text(By.cssSelector("#ssmc-serviceconsole-spsettings-axeda-ip-head > div > div > label.hp-error"));

        public final Text globalServerNameIPLabel = new Text(By.jQuery("label[for='ssmc-serviceconsole-spsettings-global-ip']"));
        public final TextField globalServerNameIPTextField = new TextField(By.id("ssmc-serviceconsole-spsettings-global-ip"));
        public final Text errorTextGlobalServerName = new Text(By.cssSelector("#ssmc-serviceconsole-spsettings-global-ip-head > div > div > label.hp-error"));

        public final Text proxyServerButtonToggleLabel = new Text(By.jQuery("label[for='ssmc-serviceconsole-spsettings-proxy-server-toggle']"));
        /**
         * The proxy toggle gates the proxy protocol, name or IP, port and authentication controls
         * declared after it.
         */
        public final ButtonToggle proxyServerButtonToggle = new ButtonToggle(By.id("ssmc-serviceconsole-spsettings-proxy-server-toggle-hpToggle"));
        public final Text protocolLabel = new Text(By.jQuery("label[for='ssmc-serviceconsole-spsettings-protocol']"));
        public final SelectorMenu remoteSupportProxyProtocolMenu = new SelectorMenu(
                By.cssSelector("#ssmc-serviceconsole-spsettings-protocol-head > div > div.hp-select-form > div"));
        public final Text nameIpAddressLabel = new Text(By.jQuery("label[for='ssmc-serviceconsole-spsettings-proxyipadd']"));
        public final TextField remoteSupportProxyNameIpAddressTextField = new TextField(By.id("ssmc-serviceconsole-spsettings-proxyipadd"));
        public final Text errorTextProxyNameIpAddress = new Text(By.cssSelector("#ssmc-serviceconsole-spsettings-ssproxyipadd-head > div > div > label.hp-error"));

        public final Text portLabel = new Text(By.jQuery("label[for='ssmc-serviceconsole-spsettings-proxyport']"));
        public final TextField remoteSupportProxyPortTextField = new TextField(By.id("ssmc-serviceconsole-spsettings-proxyport"));
        /**
         * The port error sits under ssmc-serviceconsole-spsettings-proxyport-head, matching the
         * proxyport field id on the line above.
         */
        public final Text errorTextProxyPort = new Text(By.cssSelector("#ssmc-serviceconsole-spsettings-proxyport-head > div > div > label.hp-error"));

        public final Text authenticationButtonToggleLabel = new Text(By.jQuery("label[for='ssmc-serviceconsole-spsettings-ssauthentication-toggle']"));
        /**
         * Authentication toggle for the remote support proxy. Its user and password fields and
         * their -head error labels follow.
         */
        public final ButtonToggle authenticationButtonToggle = new ButtonToggle(
                By.id("ssmc-serviceconsole-spsettings-ssauthentication-toggle-hpToggle"));
        public final Text authUserLabel = new Text(By.jQuery("label[for='ssmc-serviceconsole-spsettings-proxyuser']"));
        public final TextField authUserTextField = new TextField(By.id("ssmc-serviceconsole-spsettings-proxyuser"));
        public final Text errorTextAuthUser = new Text(By.cssSelector("#ssmc-serviceconsole-spsettings-proxyuser-head > div > div > label.hp-error"));

        public final Text authPasswordLabel = new Text(By.jQuery("label[for='ssmc-serviceconsole-spsettings-proxypassword']"));
        public final TextField authPasswordTextField = new TextField(By.id("ssmc-serviceconsole-spsettings-proxypassword"));
        public final Text errorTextAuthPassword = new Text(By.cssSelector("#ssmc-serviceconsole-spsettings-proxypassword-head > div > div > label.hp-error"));
        /**
         * E-mail notification is exposed both as a checkbox and as a ButtonToggle. Each has its
         * own id, and both are kept here.
         */
        public final CheckBox sendEmailNotificationCheckBox = new CheckBox(By.id("ssmc-serviceconsole-spsettings-emailnotification"));
        public final ButtonToggle emailNotificationToggleButton = new ButtonToggle(By.id("ssmc-serviceconsole-spsettings-emailnotification-hpToggle"));
        public final Text mailHostNameIPLabel = new Text(By.jQuery("label[for='ssmc-serviceconsole-spsettings-mailhost']"));
        /**
         * The mail host field and its error label pair through the id
         * ssmc-serviceconsole-spsettings-mailhost and the wrapper of that id plus -head.
         */
        public final TextField mailHostNameIPTextField = new TextField(By.id("ssmc-serviceconsole-spsettings-mailhost"));
        public final Text errorTextMailHostNameIP = new Text(By.cssSelector("#ssmc-serviceconsole-spsettings-mailhost-head > div > div > label.hp-error"));
        public final Text mailHostDomainLabel = new Text(By.jQuery("label[for='ssmc-serviceconsole-spsettings-maildomain-head']"));
        public final TextField mailHostDomainTextField = new TextField(By.id("ssmc-serviceconsole-spsettings-maildomain"));
        public final Text errorTextMailHostDomain = new Text(By.cssSelector("#ssmc-serviceconsole-spsettings-maildomain-head > div > div > label.hp-error"));
        public final Text emailAddressLabel = new Text(By.jQuery("label[for='ssmc-serviceconsole-spsettings-testemailaddress']"));
        /**
         * Test e-mail toggle. The address field and its error label are declared after it.
         */
        public final ButtonToggle sendTestEmailButtonToggle = new ButtonToggle(
                By.id("ssmc-serviceconsole-spsettings-testemail-toggle-hpToggle"));

        public final TextField emailAddressTextField = new TextField(By.id("ssmc-serviceconsole-spsettings-testemailaddress"));
        public final Text errorTextEmailAddress = new Text(By.cssSelector("#ssmc-serviceconsole-spsettings-testemailaddress-head > div > div > label.hp-error"));
        public final Text policyServerButtonToggleLabel = new Text(By.jQuery("label[for='ssmc-serviceconsole-spsettings-policymgr-toggle']"));
        /**
         * Policy server toggle. The policy manager fields below come in two families: policymgr-ip
         * and policymgr-port for the server itself, and policymgr-hprspolicy-ip and
         * policymgr-hprspolicy-port for the proxy in front of it.
         */
        public final ButtonToggle policyServerButtonToggle = new ButtonToggle(
                By.id("ssmc-serviceconsole-spsettings-policymgr-toggle-hpToggle"));
        public final Text policyServerNameIpAddressLabel = new Text(By.jQuery("label[for='ssmc-serviceconsole-spsettings-policymgr-hprspolicy-ip']"));

        public final TextField policyServerNameIpTextField = new TextField(By.id("ssmc-serviceconsole-spsettings-policymgr-ip"));
        /**
         * Uses the same id as proxyNameIpAddressTextField further down, so both fields locate one
         * input.
         */
        public final TextField policyServerProxyNameIpTextField = new TextField(By.id("ssmc-serviceconsole-spsettings-policymgr-hprspolicy-ip"));
        public final Text errorTextPolicyMgrProxyServerNameIPTextField = new Text(
                By.cssSelector("#ssmc-serviceconsole-spsettings-policymgr-hprspolicy-ip-head > div > div > label.hp-error"));
        public final Text errorTextpolicyServerNameIpAddress = new Text(
                By.cssSelector("#ssmc-serviceconsole-spsettings-policymgr-ip-head > div > div > label.hp-error"));

        public final Text policyServerPortLabel = new Text(By.jQuery("label[for='ssmc-serviceconsole-spsettings-policymgr-port']"));
        public final TextField policyServerPortTextField = new TextField(By.id("ssmc-serviceconsole-spsettings-policymgr-port"));
        /**
         * The policy proxy port field, whose error label is found under the hprspolicy-port -head
         * wrapper.
         */
        public final TextField policyServerProxyPortTextField = new TextField(
                By.id("ssmc-serviceconsole-spsettings-policymgr-hprspolicy-port"));

        public final Text errorTextPolicyMgrProxyServerPort = new Text(
                By.cssSelector("#ssmc-serviceconsole-spsettings-policymgr-hprspolicy-port-head > div > div > label.hp-error"));
        public final Text errorTextPolicyServerPort = new Text(
                By.cssSelector("#ssmc-serviceconsole-spsettings-policymgr-port-head > div > div > label.hp-error"));
        public final Text policyServerProxyButtonToggleLabel = new Text(
                By.jQuery("label[for='ssmc-serviceconsole-spsettings-policymgr-proxyserver-toggle']"));
        /**
         * Policy server proxy toggle, following the for-id plus -hpToggle naming.
         */
        public final ButtonToggle policyServerProxyButtonToggle = new ButtonToggle(
                By.id("ssmc-serviceconsole-spsettings-policymgr-proxyserver-toggle-hpToggle"));

        public final Text policyServerProxyTypeLabel = new Text(By.jQuery("label[for='ssmc-serviceconsole-spsettings-protocol']"));
        /**
         * Policy proxy protocol menu, reached through the hprsprotocol wrapper and its
         * hp-select-form container.
         */
        public final SelectorMenu policyServerProxyProtocolTypeMenu = new SelectorMenu(
                By.cssSelector("#ssmc-serviceconsole-spsettings-policymgr-hprsprotocol > div > div.hp-select-form > div"));
        public final Text proxyNameIpAddressLabel = new Text(By.jQuery("label[for='ssmc-serviceconsole-spsettings-policymgr-hprspolicy-ip']"));
        public final TextField proxyNameIpAddressTextField = new TextField(
                By.id("ssmc-serviceconsole-spsettings-policymgr-hprspolicy-ip"));
        public final Text errorTextPolicyServerProxyNameIpAddress = new Text(
                By.cssSelector("#ssmc-serviceconsole-spsettings-policymgr-hprspolicy-ip-head > div > div > label.hp-error"));

        public final Text proxyPortLabel = new Text(By.jQuery("label[for='ssmc-serviceconsole-spsettings-policymgr-hprspolicy-port']"));
        /**
         * Same id as policyServerProxyPortTextField above, with its error label under the
         * hprspolicy-port -head wrapper.
         */
        public final TextField proxyPortTextField = new TextField(By.id("ssmc-serviceconsole-spsettings-policymgr-hprspolicy-port"));
        public final Text errorTextPolicyServerProxyPort = new Text(
                By.cssSelector("#ssmc-serviceconsole-spsettings-policymgr-hprspolicy-port-head > div > div > label.hp-error"));

        public final Text proxyServerAuthenticationButtonToggleLabel = new Text(
                By.jQuery("label[for='ssmc-serviceconsole-spsettings-policymgr-auth-head']"));
        public final ButtonToggle proxyServerAuthenticationButtonToggle = new ButtonToggle(
                By.id("ssmc-serviceconsole-spsettings-policymgr-auth-toggle-hpToggle"));

        public final ButtonToggle policyServerProxyAuthenticationButtonToggle = new ButtonToggle(
                By.id("ssmc-serviceconsole-spsettings-policymgr-auth-toggle-hpToggle"));
        public final Text proxyAuthUserLabel = new Text(By.jQuery("label[for='ssmc-serviceconsole-spsettings-policymgr-username']"));
        public final TextField policyServerProxyAuthUserTextField = new TextField(
                By.id("ssmc-serviceconsole-spsettings-policymgr-username"));
        public final Text errorTextProxyAuthUser = new Text(
                By.cssSelector("#ssmc-serviceconsole-spsettings-policymgr-username-head > div > div > label.hp-error"));
        public final Text proxyAuthPasswordLabel = new Text(By.jQuery("label[for='ssmc-serviceconsole-spsettings-policymgr-password']"));
        /**
         * Policy proxy password field. Its error label uses the policymgr-password -head wrapper.
         */
        public final TextField policyServerProxyAuthPasswordTextField = new TextField(
                By.id("ssmc-serviceconsole-spsettings-policymgr-password"));
        public final Text errorTextProxyAuthPassword = new Text(
                By.cssSelector("#ssmc-serviceconsole-spsettings-policymgr-password-head > div > div > label.hp-error"));
        public final Text midwayServerNameIPLabel = new Text(By.jQuery("label[for='ssmc-serviceconsole-spsettings-midwayserver-ip']"));
        /**
         * Midway server field, with its error label under the midwayserver-ip -head wrapper.
         */
        public final TextField midwayServerNameIPTextField = new TextField(
                By.id("ssmc-serviceconsole-spsettings-midwayserver-ip"));
        public final Text errorTextMidwayServerNameIP = new Text(
                By.cssSelector("#ssmc-serviceconsole-spsettings-midwayserver-ip-head > div > div > label.hp-error"));

        /**
         * The support contacts table and its Add button are declared in this panel, not in
         * SupportContactsSettingsSection below.
         */
        public final Table supportContactsTable = new Table(By.id("ssmc-serviceconsole-spsettings-add-contacttable"));
        public final Button supportAddButton = new Button(By.id("ssmc-serviceconsole-spsettings-add-contacts-details"), "Add");
        /**
         * Forwarding toggle, named by the same -hpToggle suffix rule as the other toggles.
         */
        public final ButtonToggle rapForwardingButtonToggle = new ButtonToggle(
                By.id("ssmc-serviceconsole-spsettings-rapforwarding-toggle-hpToggle"));
    }

    /**
     * Declares only a subtitle element.
     */
    public enum SupportContactsSettingsSection {
        INSTANCE;

        public final Text subTitleText = new Text(By.cssSelector("STUBBED"));
    }

    /**
     * Declares a subtitle, two radio buttons built from an id and a CSS selector each, and a
     * reset-time menu.
     */
    public enum HpSupportPasswordSettingSection {
        INSTANCE;

        public final Text subTitleText = new Text(By.cssSelector("STUBBED"));

        public final RadioButton timeBasedPwdRadioButton = new RadioButton(By.id("STUBBED"),
                By.cssSelector("STUBBED"));
        public final RadioButton encryptionBasedPwdRadioButton = new RadioButton(By.id("STUBBED"),
                By.cssSelector("STUBBED"));
        public final SelectorMenu resetTimeMenu = new SelectorMenu(By.id("STUBBED"));
    }

    /**
     * Created during EditSPDialog class initialization, before any test touches the class's
     * instance members. The constructor is public, so other instances can exist. They still share
     * all panel elements, because the section fields point at enum constants.
     */
    public final static EditSPDialog INSTANCE = new EditSPDialog();

    /**
     * Passes two locators to BaseDialog: the hp-details-add-section container class and a header
     * h1 whose text contains the dialog title. :contains is a jQuery selector extension, not
     * standard CSS, which is why By.jQuery is used. Instance field initializers below run right
     * after this super call returns.
     */
    public EditSPDialog() {
        super(By.className("hp-details-add-section"), By.jQuery(".hp-details-header h1:contains(Service Processor Settings)"));
    }

    /**
     * Located by the panel-selector id; it is the one menu declared at dialog level rather than
     * inside a panel.
     */
    public final SelectorMenu editSelectorMenu = new SelectorMenu(
            By.cssSelector("#ssmc-serviceconsole-spsettings-panel-selector"));
    /**
     * The apply control's id ends in apply, and the text passed to Button is "OK".
     */
    public final Button applyButton = new Button(By.id("ssmc-serviceconsole-spsettings-apply"), "OK");

    /**
     * The two warning buttons are reached by id and by CSS id selector, with button texts Cancel
     * and OK.
     */
    public final Button cancelInvalidSPWarningButton = new Button(By.id("ssmc-serviceconsole-spsettings-deletewarningcancel"), "Cancel");
    public final Button acceptWarningButton = new Button(By.cssSelector("#ssmc-serviceconsole-spsettings-ok"), "OK");

    public final Button cancelButton = new Button(By.id("ssmc-serviceconsole-spsettings-cancel"), "Cancel");
    public final Button gearBoxButton = new Button(By.cssSelector("#hp-form-changes-control"), "");

    public final Text gearBoxCount = new Text(By.cssSelector("#hp-form-changes-control > div.hp-count"));
    /**
     * Found by the page-wide id hp-form-message, outside the spsettings id naming used by the
     * panels.
     */
    public final Text warningMsg = new Text(By.id("hp-form-message"));

    /**
     * Located by class, so it matches the header controls container rather than a single icon id.
     */
    public final Button helpIcon = new Button(By.className("hp-details-header-controls"), "");

    /**
     * Eight final fields, each pointing at the single constant of one nested panel enum. Accessing
     * them also triggers that enum's initialization if it has not yet happened.
     */
    public final NetworkSettingsSection networkSettingsSection = NetworkSettingsSection.INSTANCE;
    public final TimeZoneAndDateSettingsSection timeZoneAndDateSettings = TimeZoneAndDateSettingsSection.INSTANCE;
    public final CredentialsSettingsSection credentialsSettings = CredentialsSettingsSection.INSTANCE;
    public final FirewallSettingsSection firewallSettings = FirewallSettingsSection.INSTANCE;
    public final HPRemoteSupportSettingsSection remoteSupportSettings = HPRemoteSupportSettingsSection.INSTANCE;
    public final FileCleanupSettingsSection fileCleanupSettingsSection = FileCleanupSettingsSection.INSTANCE;
    public final SupportContactsSettingsSection supportContactsSettingsSection = SupportContactsSettingsSection.INSTANCE;
    public final HpSupportPasswordSettingSection hpSupportPasswordSettingSection = HpSupportPasswordSettingSection.INSTANCE;

    /**
     * Related dialogs and popups are exposed through each class's INSTANCE member, so a test can
     * reach them from this dialog without a separate lookup.
     */
    public final EditSPAddFirewallRuleDialog editSPAddFirewallRuleDialog = EditSPAddFirewallRuleDialog.INSTANCE;
    public final EditAddSupportContactDialog editAddSupportContactDialog = EditAddSupportContactDialog.INSTANCE;
    public final DeleteFirewallRulePopup deleteFirewallRulePopup = DeleteFirewallRulePopup.INSTANCE;
    public final ChangeSPIPConfirmationPopup changeSPIPConfirmationPopup = ChangeSPIPConfirmationPopup.INSTANCE;

}
