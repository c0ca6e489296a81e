/*
 * Describes the service processor setup dialog as a page object for UI tests: every member is an
 * element bound to a locator, and the class has no behaviour beyond construction. The constructor
 * hands BaseDialog a container locator and a header locator. The form's controls are grouped into
 * nested enums with a single constant, one enum per form section, and each section is exposed
 * through a final field on the dialog. Section elements are built once, when their enum is first
 * initialized, and are shared by the static INSTANCE and by any dialog made with the public
 * constructor. Tests reach a control as dialog.section.element and act on it through the element
 * classes.
 */
package com.hp.tpd.test.uipiano.screens.service.initsp.dialogs;

import static com.hp.piano.test.ui.elements.By.className;
import static com.hp.piano.test.ui.elements.By.cssSelector;
import static com.hp.piano.test.ui.elements.By.id;
import static com.hp.piano.test.ui.elements.By.jQuery;
import static com.hp.piano.test.ui.elements.By.xpath;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.ButtonToggle;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.RadioButton;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;
import com.hp.tpd.test.uipiano.screens.popups.DatePickerPopup;

public class InitializeServiceProcessorDialog extends BaseDialog {

    /**
     * Created when the class is initialized. The constructor stays public, so other instances can
     * exist, but they all refer to the same section constants.
     */
    public static final InitializeServiceProcessorDialog INSTANCE = new InitializeServiceProcessorDialog();

    public InitializeServiceProcessorDialog() {
	// The first locator matches by the container's CSS class. The second uses jQuery's :contains
	// extension, which matches an h1 under .hp-details-header whose text includes the phrase
	// anywhere, so a longer heading still matches. How BaseDialog uses the pair is defined in
	// BaseDialog.
	super(className("hp-details-add-section"),
		jQuery(".hp-details-header h1:contains(Setup Service Processor)"));
    }

    /**
     * Setup-or-restore choice and the controls for each restore source. As an enum constant, this
     * section's fields are initialized once by the JVM on first use of the enum, and every holder
     * of INSTANCE sees the same element objects.
     */
    public enum InitializationTypeSection {
	INSTANCE;

	public final Text subTitleText = new Text(cssSelector("#ssmc-serviceconsole-add-spsetting > label"));
	/**
	 * Each radio button gets two locators: an id locator and a CSS id selector naming the same id.
	 * For example, #initializesp matches only the element whose id attribute is exactly
	 * initializesp.
	 */
	public final RadioButton setupNewSPRadioButton = new RadioButton(id("initializesp"),
		cssSelector("#initializesp"));
	public final RadioButton restoreSPRadioButton = new RadioButton(id("restoresp"), cssSelector("#restoresp"));
	public final RadioButton storeServeRadioButton = new RadioButton(id("storeserv"), cssSelector("#storeserv"));
	public final RadioButton fileRadioButton = new RadioButton(id("file"), cssSelector("#file"));
	public final RadioButton dvdRadioButton = new RadioButton(id("ssmc-serviceconsole-spinitialize-sprestore-dvdradio"),
		cssSelector("#ssmc-serviceconsole-spinitialize-sprestore-dvdradio"));

	public final Text nameIPLabel = new Text(jQuery("label[for='ssmc-service-initialize-recoveryname']"));
	public final TextField storeServNameOrIPField = new TextField(id("ssmc-serviceconsole-initialize-recoveryname"));
	/**
	 * The child combinators require this exact nesting: the container, then two levels of div,
	 * then a label carrying the hp-error class among its classes. An added wrapper div at any
	 * level would stop the match.
	 */
	public final Text errorTextStoreServNameORIp = new Text(cssSelector(
		"#ssmc-serviceconsole-spinitialize-nameipsh > div > div > label.hp-error"));

	public final Text storeServUserLabel = new Text(jQuery("label[for='ssmc-service-initialize-recoverylogin']"));
	public final TextField storeServUserField = new TextField(id("ssmc-service-initialize-recoverylogin"));
	public final Text errorTextStoreServUserName = new Text(cssSelector(
		"#ssmc-serviceconsole-spinitialize-loginsh > div > div > label.hp-error"));

	public final Text storeServPasswordLabel = new Text(jQuery("label[for='ssmc-service-initialize-recoverypass']"));
	public final TextField storeServPasswordField = new TextField(id("ssmc-service-initialize-recoverypass"));
	/**
	 * Unlike the other error locators in this section, this one also requires the second div to
	 * carry the hp-message-container class.
	 */
	public final Text errorTextStoreServPassword = new Text(
		cssSelector("#ssmc-serviceconsole-spinitialize-passwordsh > div > div.hp-message-container > label.hp-error"));
	public final Button storeservloginButton = new Button(id("ssmc-serviceconsole-restoresp-storeservlogin-button"), "Login");

	/**
	 * Both upload controls sit under the hp-upload-controls div of #tour-fileupload_iso and differ
	 * only in the last step: the div child here, and the input child for the start button below.
	 */
	public final Button chooseFileButton = new Button(cssSelector("#tour-fileupload_iso > div > div.hp-upload-controls > div"),
		"Choose file");
	public final Button fileStartLoadButton = new Button(
		cssSelector("#tour-fileupload_iso > div > div.hp-upload-controls > input"),
		"Start upload");

	public final Button dvdStartLoadButton = new Button(
		cssSelector("#ssmc-service-sprestore-dvdupload"),
		"Start load");
	/**
	 * Located by id only and declared as Text, so this section reads the file name rather than
	 * typing it.
	 */
	public final Text rescueFileText = new Text(id("ssmc-serviceconsole-sprestoree-dvd-filename"));

	public final Button storeservStartLoadButton = new Button(
		id("ssmc-service-sprestore-dvdupload"),
		"Start load");

    }

    /**
     * Exposes the section constant so that tests can write dialog.initializationType followed by
     * the element name.
     */
    public final InitializationTypeSection initializationType = InitializationTypeSection.INSTANCE;

    /**
     * Contains only Text elements located by id, with no input or error elements, so tests can
     * read this block but not fill it.
     */
    public enum RecoveryInformationSection {
	INSTANCE;
	public final Text subTitleText = new Text(cssSelector("#ssmc-service-add-recoveryInformation > label"));

	public final Text recoveryFileCreationDate = new Text(id("ssmc-serviceconsole-initialize-recoveryfileCreationDate"));
	public final Text spIDText = new Text(id("ssmc-serviceconsole-initialize-serviceprocessor-id"));
	public final Text spNameText = new Text(id("ssmc-serviceconsole-initialize-serviceprocessor-name"));
    }

    public final RecoveryInformationSection recoveryInformationSection = RecoveryInformationSection.INSTANCE;

    /**
     * Network fields. Several error labels and a menu are found by their position in the
     * #ssmc-serviceconsole-initialize-editnetwork list. nth-child counts from 1 over all children,
     * so positions 2, 3, 4 and 5 select the name, IP, subnet and gateway rows, and position 10
     * selects the speed row. Adding or removing a row before any of these shifts every later
     * position.
     */
    public enum SPNetworkSettingsSection {
	INSTANCE;

	public final Text noNetWorkSettingLabel = new Text(id("notloaded1"));

	public final Text subTitleText = new Text(cssSelector("#ssmc-serviceconsole-add-network > label"));
	public final CheckBox editNetworkSettingsCheckBox = new CheckBox(id("ssmc-serviceconsole-initialize-editnetworksetting"));

	public final Text spIdLabel = new Text(jQuery("label[for='ssmc-service-initialize-spid']"));
	/**
	 * Declared as Text rather than TextField, unlike the editable fields that follow it.
	 */
	public final Text spIdField = new Text(id("ssmc-service-initialize-spid"));

	public final Text spNameLabel = new Text(jQuery("label[for='ssmc-serviceconsole-initialize-name']"));
	public final TextField spNameTextField = new TextField(id("ssmc-serviceconsole-initialize-name"));
	/**
	 * This locator starts at #ssmc-service-add-network and passes through fieldset and ol to the
	 * second list item. errorTextSPNamefield below also targets the second item, but starts from
	 * the edit-network list id.
	 */
	public final Text requiredFieldErrorTextSPName =
		new Text(cssSelector(
			"#ssmc-service-add-network > fieldset > ol > li:nth-child(2) > div > div > label.hp-error"));
	public final Text errorTextSPNamefield = new Text(
		cssSelector("#ssmc-serviceconsole-initialize-editnetwork > li:nth-child(2) > div > div > label.hp-error"));

	public final Text ipAddressLabel = new Text(jQuery("label[for='ssmc-serviceconsole-initialize-serviceprocessor-ip']"));
	public final TextField ipAddressTextField = new TextField(id("ssmc-serviceconsole-initialize-serviceprocessor-ip"));
	public final Text errorTextIPAddressfield = new Text(cssSelector(
		"#ssmc-serviceconsole-initialize-editnetwork > li:nth-child(3) > div > div > label.hp-error"));

	public final Text subnetMaskLabel = new Text(jQuery("label[for='ssmc-serviceconsole-initialize-subnet']"));
	public final TextField subnetMaskTextField = new TextField(id("ssmc-serviceconsole-initialize-subnet"));
	public final Text errorTextSubnetMaskfield = new Text(cssSelector(
		"#ssmc-serviceconsole-initialize-editnetwork > li:nth-child(4) > div > div > label.hp-error"));

	public final Text gatewayLabel = new Text(jQuery("label[for='ssmc-serviceconsole-initialize-gateway']"));
	public final TextField gatewayTextField = new TextField(id("ssmc-serviceconsole-initialize-gateway"));
	public final Text errorTextGatewayfield = new Text(cssSelector(
		"#ssmc-serviceconsole-initialize-editnetwork > li:nth-child(5) > div > div > label.hp-error"));

	public final Text networkSpeedLabel = new Text(jQuery("label[for='ssmc-service-initialize-nwspeed']"));
	/**
	 * Takes the div that is a direct child of the hp-select-form container in the tenth list item.
	 * The duplex menu below reaches the same structure through its own row id instead of a
	 * position.
	 */
	public final SelectorMenu networkSpeedMenu =
		new SelectorMenu(cssSelector(
			"#ssmc-serviceconsole-initialize-editnetwork > li:nth-child(10) > div > div.hp-select-form > div"));

	public final Text duplexLabel = new Text(jQuery("label[for='ssmc-service-initialize-duplex']"));
	public final SelectorMenu duplexMenu = new SelectorMenu(cssSelector("#ssmc-service-initialize-duplexsh > div > div.hp-select-form > div"));

	public final Text dnsButtonToggleLabel = new Text(jQuery("label[for='ssmc-service-dns-toggle']"));
	/**
	 * Toggle ids follow a pattern: the id named in the label's for attribute plus the suffix
	 * -hpToggle. For example, the label for ssmc-service-dns-toggle pairs with the toggle id
	 * ssmc-service-dns-toggle-hpToggle.
	 */
	public final ButtonToggle dnsButtonToggle = new ButtonToggle(id("ssmc-service-dns-toggle-hpToggle"));

	public final Text dnsDomainLabel = new Text(jQuery("label[for='ssmc-serviceconsole-network-configuration-dns-toggle']"));
	public final TextField dnsDomainTextField = new TextField(id("ssmc-serviceconsole-initialize-domainname"));
	public final Text errorTextDnsDomain = new Text(cssSelector(
		"#ssmc-serviceconsole-initialize-domainnamesh > div > div > label.hp-error"));

	public final Text dnsServer1Label = new Text(jQuery("label[for='ssmc-serviceconsole-initialize-dnsserverip']"));
	public final TextField dnsServer1TextField = new TextField(id("ssmc-serviceconsole-initialize-dnsserverip"));
	public final Text errorTextDnsServer1 = new Text(cssSelector(
		"#ssmc-serviceconsole-initialize-dnsserveripsh > div > div > label.hp-error"));

	/**
	 * Located through the data-localize attribute instead of the for attribute used by the other
	 * labels in this section.
	 */
	public final Text dnsServer2Label =
		new Text(jQuery("label[data-localize='ssmc-serviceconsole-initialize-dnsserveripoptional']"));
	public final TextField dnsServer2TextField = new TextField(id("ssmc-serviceconsole-initialize-dnsserveripoptional"));
	public final Text errorTextDnsServer2 = new Text(cssSelector(
		"#ssmc-serviceconsole-initialize-dnsserveripoptionalsh > div > div > label.hp-error"));
	public final Text errorTextDnsServer2otherChars = new Text(cssSelector(
		"#ssmc-serviceconsole-initialize-dnsserveripoptionalsh > div > div > label.hp-error"));

	/**
	 * The IPv6 checkbox and its three text fields have no label or error locators in this section.
	 */
	public final CheckBox ipv6CheckBox = new CheckBox(id("ssmc-serviceconsole-network-initialize-ipv6checkbox"));
	public final TextField ipv6AddressTextField = new TextField(id("ssmc-serviceconsole-network-initialize-ipv6"));
	public final TextField ipv6SubnetPrefixLengthTextField =
		new TextField(id("ssmc-serviceconsole-network-initialize-subnetipv6"));
	public final TextField ipv6GatewayTextField = new TextField(id("ssmc-serviceconsole-network-initialize-gatewayipv6"));

	public final Button OkButton =new Button(id("ssmc-serviceconsole-spsettings-apply"),"");

    }

    /**
     * A dialog-level instance field, not part of a section enum, so each dialog object builds its
     * own SelectorMenu.
     */
    public final SelectorMenu dialogMenu = new SelectorMenu(id("ssmc-serviceconsole-panel-initialize-selector"));

    public final SPNetworkSettingsSection networkSettings = SPNetworkSettingsSection.INSTANCE;

    /**
     * Time settings offered as two radio choices: network time, with up to three server fields
     * each paired with an error label, or manual entry through the picker popup, country and time
     * zone controls.
     */
    public enum DateAndTimeSettingsSection {
	INSTANCE;

	public final Text subTitleText = new Text(cssSelector("#ssmc-serviceconsole-add-timendate > label"));

	public final Text timeDateLabel = new Text(jQuery("label[for='TD']"));
	public final RadioButton ntpRadioButton = new RadioButton(id("ntpserver"), cssSelector("#ntpserver"));

	public final Text ntpServer1Label = new Text(jQuery("label[for='ssmc-serviceconsole-initialize-networktime-server1']"));
	public final TextField ntpServer1TextField = new TextField(id("ssmc-serviceconsole-initialize-networktime-server1"));
	/**
	 * The three server error labels differ only in the id of their row container: serversh,
	 * pntpserversh and sntpserversh.
	 */
	public final Text errorTextNtpServer1Text = new Text(
		cssSelector("#ssmc-serviceconsole-initialize-networktime-serversh > div > div > label.hp-error"));

	public final Text ntpServer2Label = new Text(jQuery("label[for='ssmc-serviceconsole-initialize-networktime-server2']"));
	public final TextField ntpOpt2ServerTextField = new TextField(id("ssmc-serviceconsole-initialize-networktime-server2"));
	public final Text errorTextNtpServer2Text = new Text(
		cssSelector("#ssmc-serviceconsole-initialize-networktime-pntpserversh > div > div > label.hp-error"));

	public final Text ntpServer3Label = new Text(jQuery("label[for='ssmc-serviceconsole-initialize-networktime-server3']"));
	public final TextField ntpOpt3ServerTextField =
		new TextField(id("ssmc-serviceconsole-initialize-networktime-server3"));
	public final Text errorTextNtpServer3Text = new Text(
		cssSelector("#ssmc-serviceconsole-initialize-networktime-sntpserversh > div > div > label.hp-error"));

	public final RadioButton manuallyRadioButton = new RadioButton(id("manually"), cssSelector("#manually"));
	/**
	 * References the DatePickerPopup singleton rather than a new element, so any other screen that
	 * uses DatePickerPopup.INSTANCE shares this same object.
	 */
	public final DatePickerPopup timeAndDatePopup = DatePickerPopup.INSTANCE;

	public final Text currentTimeDateLabel = new Text(jQuery("label[for='ssmc-serviceconsole-initialize-date-timepicker']"));
	public final Button currentTimeDateButton =new Button(id("ssmc-serviceconsole-initialize-date-timepicker"),"");

	public final Text timeZoneLabel = new Text(jQuery("label[for='ssmc-serviceconsole-initialize-timezone']"));

	public final TextField country =
		new TextField(id("ssmc-serviceconsole-initialize-country-input"));
	public final SelectorMenu countryMenu =
		new SelectorMenu(id("ssmc-serviceconsole-initialize-country-input"));

	/**
	 * Follows the select pattern: the direct div child of hp-select-form inside the zone-head
	 * container.
	 */
	public final SelectorMenu timeZoneMenu =
		new SelectorMenu(cssSelector("#ssmc-serviceconsole-initialize-zone-head > div > div.hp-select-form > div"));

    }

    public final DateAndTimeSettingsSection dateAndTimeSettingsSection = DateAndTimeSettingsSection.INSTANCE;

    /**
     * Two password groups. Each group has a new-password field and a confirm field, with a label
     * and an error element for each, and the second group also has a checkbox.
     */
    public enum CredentialSettingsSection {
	INSTANCE;

	public final Text subTitleText = new Text(cssSelector("#ssmc-serviceconsole-add-credentials > label"));

	public final Text newAdminPasswordLabel =
		new Text(jQuery("label[for='ssmc-serviceconsole-credentials-adminnewpwd']"));
	public final TextField newAdminPasswordField = new TextField(id("ssmc-serviceconsole-credentials-adminnewpwd"));
	/**
	 * The #my-collapsible and #my-collapsible1 ids tell the two groups apart. Within each,
	 * li:nth-child(1) picks the first row of the group's list, the new-password row.
	 */
	public final Text errorTextNewAdminPassword = new Text(cssSelector(
		"#my-collapsible > div > fieldset > ol > li:nth-child(1) > div > div > label.hp-error"));

	public final Text confirmAdminPasswordLabel =
		new Text(jQuery("label[for='ssmc-serviceconsole-credentials-admincnfrmpwd']"));
	public final TextField confirmAdminPasswordField =
		new TextField(id("ssmc-serviceconsole-credentials-admincnfrmpwd"));
	/**
	 * A shorter path than the other error locators: it looks directly under the credentials
	 * section container, with no list item in between.
	 */
	public final Text errorTextConfirmAdminPassword = new Text(
		cssSelector("#ssmc-serviceconsole-add-credentials > div > div > label.hp-error"));

	public final Text newHpPartnerPasswordLabel =
		new Text(jQuery("label[for='ssmc-service-credentials-password']"));
	public final CheckBox hpPartnerCheckBox = new CheckBox(id("ssmc-serviceconsole-credentials-hpepartnercheckbox"));
	public final TextField newHpPartnerPasswordField = new TextField(id("ssmc-serviceconsole-credentials-hpnewpwd"));
	public final Text errorTextNewHpPartnerPassword = new Text(
		cssSelector("#my-collapsible1 > div > fieldset > ol > li:nth-child(1) > div > div > label.hp-error"));

	public final Text confirmHpPartnerPasswordLabel =
		new Text(jQuery("label[for='ssmc-serviceconsole-credentials-hpnewpwd']"));
	public final TextField confirmHpPartnerPasswordField =
		new TextField(id("ssmc-serviceconsole-credentials-hpcnfrmpwd"));
	public final Text errorTextConfirmHpPartnerPassword = new Text(
		xpath(".//*[@id='ssmc-serviceconsole-add-credentials']//div[@class='hp-message-container']" +
			"//label[@for='ssmc-serviceconsole-credentials-hpcnfrmpwd']" +
			" [@class='hp-error']"));
    }

    public final CredentialSettingsSection credentialSettings = CredentialSettingsSection.INSTANCE;

    /**
     * The largest section. It is a run of toggles, each followed by the labels, fields, menus and
     * error elements that come after it on the form, ending with transport radio buttons and three
     * server name fields.
     */
    public enum SupportSettingsSection {
	INSTANCE;

	public final Text subTitleText = new Text(cssSelector("#ssmc-serviceconsole-add-remotesupport > label"));

	public final Text sendSupportDataToHPELabel = new Text(jQuery("label[for='ssmc-service-supportdata-toggle']"));
	public final ButtonToggle sendSupportDataToHPEButtonToggle =
		new ButtonToggle(id("ssmc-service-supportdata-toggle-hpToggle"));

	public final Text hpeRemoteSupportAccessLabel = new Text(jQuery("label[for='ssmc-service-supportaccess-toggle']"));
	public final ButtonToggle hpeRemoteSupportAccessButtonToggle =
		new ButtonToggle(id("ssmc-service-supportaccess-toggle-hpToggle"));

	public final Text automaticDwnldSwUpdatesLabel =
		new Text(jQuery("label[for='ssmc-service-automaticupdatedownloads-toggle']"));
	/**
	 * This toggle id starts with the ssmc-serviceconsole prefix, while its label's for value
	 * starts with ssmc-service. Ids must match exactly, so copy each prefix as written rather than
	 * from the neighbouring fields.
	 */
	public final ButtonToggle automaticDwnldSwUpdatesButtonToggle =
		new ButtonToggle(id("ssmc-serviceconsole-automaticupdatedownloads-toggle-hpToggle"));

	public final Text scrubPrivateInformationLabel =
		new Text(jQuery("label[for='ssmc-serviceconsole-spsettings-scrub-toggle']"));
	public final ButtonToggle scrubPrivateInformationToggle =
		new ButtonToggle(id("ssmc-serviceconsole-spsettings-scrub-toggle-hpToggle"));

	public final Text remoteSupportProxyLabel = new Text(jQuery("label[for='ssmc-service-proxy-server-toggle']"));
	public final ButtonToggle remoteSupportProxyButtonToggle =
		new ButtonToggle(id("ssmc-serviceconsole-proxy-server-toggle-hpToggle"));

	public final Text remoteSupportProtocolLabel = new Text(jQuery("label[for='protocol']"));
	/**
	 * Uses the same select pattern as the other menus: the div directly inside hp-select-form,
	 * under a row container found by id.
	 */
	public final SelectorMenu remoteSupportProtocolMenu = new SelectorMenu(cssSelector("#ssmc-service-initialize-protocolsh > div > div.hp-select-form > div"));

	public final Text remoteSupportProxyNameIPLabel =
		new Text(jQuery("label[for='ssmc-serviceconsole-initialize-proxyipadd']"));
	public final TextField remoteSupportProxyNameIPField =
		new TextField(id("ssmc-serviceconsole-initialize-proxyipadd"));
	/**
	 * Error locators in this section follow the form "row container id > div > div >
	 * label.hp-error". The row container id is usually the field's id with a suffix such as sh,
	 * head or -head, but the prefixes are not uniform, so each one has to be read from its own
	 * selector.
	 */
	public final Text errorTextremoteSupportProxyNameIP = new Text(
		cssSelector("#ssmc-service-initialize-ssproxyipaddsh > div > div > label.hp-error"));

	public final Text remoteSupportProxyPortLabel =
		new Text(jQuery("label[for='ssmc-serviceconsole-initialize-proxyport']"));
	public final TextField remoteSupportProxyPortField = new TextField(id("ssmc-serviceconsole-initialize-proxyport"));
	public final Text errorTextremoteSupportProxyPort = new Text(
		cssSelector("#ssmc-service-initialize-proxyportsh > div > div > label.hp-error"));

	public final Text remoteSupportProxyAuthButtonLabel =
		new Text(jQuery("label[for='ssmc-service-ssauthentication-toggle']"));
	public final ButtonToggle remoteSupportProxyAuthButtonToggle =
		new ButtonToggle(id("ssmc-serviceconsole-ssauthentication-toggle-hpToggle"));

	public final Text remoteSupportProxyAuthUserLabel =
		new Text(jQuery("label[for='ssmc-serviceconsole-initialize-proxyuser']"));
	public final TextField remoteSupportProxyAuthUserField =
		new TextField(id("ssmc-serviceconsole-initialize-proxyuser"));
	public final Text errorTextremoteSupportProxyAuthUser = new Text(
		cssSelector("#ssmc-service-initialize-proxyusersh > div > div > label.hp-error"));

	public final Text remoteSupportProxyAuthPasswordLabel =
		new Text(jQuery("label[for='ssmc-serviceconsole-initialize-proxypassword']"));
	public final TextField remoteSupportProxyAuthPasswordField =
		new TextField(id("ssmc-serviceconsole-initialize-proxypassword"));
	public final Text errorTextremoteSupportProxyAuthPassword = new Text(
		cssSelector("#ssmc-service-initialize-proxypasswordsh > div > div > label.hp-error"));

	public final Text policyServerLabel = new Text(jQuery("label[for='ssmc-service-policymgr-toggle']"));
	public final ButtonToggle policyServerButtonToggle =
		new ButtonToggle(id("ssmc-service-policymgr-toggle-hpToggle"));

	public final Text emailNotificationLabel =
		new Text(jQuery("label[for='ssmc-service-initialize-emailnotification']"));
	public final ButtonToggle emailNotificationButtonToggle =
		new ButtonToggle(id("ssmc-serviceconsole-initialize-emailnotification-hpToggle"));

	public final Text mailHostNameIPLabel = new Text(jQuery("label[for='ssmc-service-initialize-mailhost']"));
	public final TextField mailHostNameIPTextField = new TextField(id("ssmc-serviceconsole-initialize-mailhost"));
	public final Text errorTextMailHostNameIPField = new Text(
		cssSelector("#ssmc-serviceconsole-initialize-mailhosthead > div > div > label.hp-error"));

	public final Text mailDomainLabel = new Text(jQuery("label[for='ssmc-service-initialize-proxypassword']"));
	public final TextField mailDomainTextField = new TextField(id("ssmc-serviceconsole-initialize-maildomain"));
	public final Text errorTextMailDomainField = new Text(
		cssSelector("#ssmc-serviceconsole-initialize-maildomainhead > div > div > label.hp-error"));

	public final ButtonToggle sendTestEmailButtonToggle =
		new ButtonToggle(id("ssmc-serviceconsole-initialize-testemail-hpToggle"));

	public final Text emailAddressLabel = new Text(jQuery("label[for='ssmc-serviceconsole-initialize-testemailaddress']"));
	public final TextField emailAddressTextField =
		new TextField(id("ssmc-serviceconsole-initialize-testemailaddress"));
	public final Text errorTextEmailAddress = new Text(
		cssSelector("#ssmc-serviceconsole-initialize-testemailaddresshead > div > div > label.hp-error"));

	public final Text policyServerNameLabel = new Text(jQuery("label[for='ssmc-service-ip']"));
	public final TextField policyServerNameField = new TextField(id("ssmc-service-ip"));
	public final Text errorTextPolicyServerName = new Text(
		cssSelector("#ssmc-service-initialize-policymgr-ip-head > div > div > label.hp-error"));

	public final Text policyServerPortLabel = new Text(jQuery("label[for='ssmc-service-port']"));
	public final TextField policyServerPortField = new TextField(id("ssmc-service-policymgr-port"));
	public final Text errorTextPolicyServerPort = new Text(
		cssSelector("#ssmc-service-initialize-policymgr-port-head > div > div > label.hp-error"));

	public final Text policyMgrProxyServerLabel =
		new Text(jQuery("label[for='ssmc-service-policymgr-proxyserver-toggle']"));
	public final ButtonToggle policyMgrProxyServerButtonToggle =
		new ButtonToggle(id("ssmc-service-policymgr-proxyserver-toggle-hpToggle"));

	public final Text policyMgrProxyServerProtocolLabel =
		new Text(jQuery("label[for='ssmc-service-spinitialize-policymgr-protocol']"));
	public final SelectorMenu policyMgrProxyServerProtocolMenu =
		new SelectorMenu(cssSelector("#ssmc-service-initialize-policymgr-hprsprotocol > div > div.hp-select-form > div"));

	public final Text policyMgrProxyServerNameLabel =
		new Text(jQuery("label[for='ssmc-service-hprspolicy-ip']"));
	public final TextField policyMgrProxyServerNameField =
		new TextField(id("ssmc-service-hprspolicy-ip"));
	public final Text errorTextPolicyMgrProxyServerName = new Text(
		cssSelector("#ssmc-service-initialize-policymgr-hprspolicy-ip-head > div > div > label.hp-error"));

	public final Text policyMgrProxyServerPortLabel =
		new Text(jQuery("label[for='ssmc-service-hprspolicy-port']"));
	public final TextField policyMgrProxyServerPortField = new TextField(id("ssmc-service-hprspolicy-port"));
	public final Text errorTextPolicyMgrProxyServerPort = new Text(
		cssSelector("#ssmc-service-initialize-policymgr-hprspolicy-port-head > div > div > label.hp-error"));

	public final Text policyMgrProxyServerAuthButtonLabel =
		new Text(jQuery("label[for='ssmc-service-policymgr-auth-toggle']"));
	public final ButtonToggle policyMgrProxyServerAuthButtonToggle =
		new ButtonToggle(id("ssmc-service-policymgr-auth-toggle-hpToggle"));

	public final Text policyMgrProxyServerAuthUserLabel =
		new Text(jQuery("label[for='ssmc-service-spinitialize-username']"));
	public final TextField policyMgrProxyServerAuthUserField =
		new TextField(id("ssmc-service-spinitialize-policymgr-username"));
	public final Text errorTextPolicyMgrProxyServerAuthUser = new Text(
		cssSelector("#ssmc-service-initialize-policymgr-username-head > div > div > label.hp-error"));

	public final Text policyMgrProxyServerAuthPasswordLabel =
		new Text(jQuery("label[for='ssmc-service-spinitialize-policymgr-password']"));
	public final TextField policyMgrProxyServerAuthPasswordField =
		new TextField(id("ssmc-service-spinitialize-policymgr-password"));
	public final Text errorTextPolicyMgrProxyServerAuthPassword = new Text(
		cssSelector("#ssmc-service-initialize-policymgr-password-head > div > div > label.hp-error"));

	public final Text transportAgentLabel = new Text(jQuery("label[for='collectiontype']"));
	/**
	 * Radio buttons in this section use the same id-plus-CSS pair as those in the initialization
	 * section.
	 */
	public final RadioButton axedaRadioButton = new RadioButton(id("axeda"), cssSelector("#axeda"));
	public final RadioButton hpeInsightConnectRadioButton =
		new RadioButton(id("hpinsight"), cssSelector("#hpinsight"));

	public final Text collectionServerLabel = new Text(jQuery("label[for='ssmc-service-initialize-collectionserver']"));
	/**
	 * Reached through the #collection_server container rather than a hyphenated row id.
	 */
	public final SelectorMenu collectionServerMenu =
		new SelectorMenu(cssSelector("#collection_server > div > div.hp-select-form > div"));

	public final Text axedaServerNameLabel = new Text(jQuery("label[for='ssmc-service-axeda-ip']"));
	public final TextField axedaServerNameField = new TextField(id("ssmc-service-axeda-ip"));
	public final Text errorTextAxedaServerName = new Text(
		cssSelector("#ssmc-service-axeda-ip-head > div > div > label.hp-error"));

	public final Text globalServerNameLabel = new Text(jQuery("label[for='ssmc-service-global-ip']"));
	public final TextField globalServerNameField = new TextField(id("ssmc-service-global-ip"));
	public final Text errorTextGlobalServerName = new Text(
		cssSelector("#ssmc-service-global-ip-head > div > div > label.hp-error"));

	public final Text midwayServerNameLabel = new Text(jQuery("label[for='ssmc-service-midwayserver-ip']"));
	public final TextField midwayServerNameField = new TextField(id("ssmc-service-midwayserver-ip"));
	public final Text errorTextmidwayServerName = new Text(
		cssSelector("#ssmc-service-midwayserver-ip-head > div > div > label.hp-error"));
    }

    public final SupportSettingsSection supportSettingsSection = SupportSettingsSection.INSTANCE;

    /**
     * The buttons and notification elements are instance fields, so unlike the section elements
     * they are created anew for each dialog object.
     */
    public final Button cancelButton =new Button(id("ssmc-service-add-cancel"),"Cancel");
    public final Button setupButton =new Button(id("ssmc-service-add"),"Setup");

    /**
     * Matches by class name alone. If several elements carry hp-form-message-summary, which of
     * them is used depends on the Text class.
     */
    public final Text notificationText = new Text(className("hp-form-message-summary"));
    /**
     * Descends from #hp-form-message through the details panel to a span inside a paragraph. This
     * locator is separate from the summary element above, so a test can read each one on its own.
     */
    public final Text notificationDetailsText = new Text(cssSelector(
	    "#hp-form-message > div.hp-form-message-details > div > div.hp-details > p > span"));

}
