/*
 * Describes the page for adding a storage system as public fields, each of which pairs an element
 * wrapper with a locator. It covers finding an already initialized system by name or serial
 * number, and setting up a new StoreServ with network, DNS, certificate, installation site, time,
 * NTP, support contact and token settings. Test code reads and drives the form only through these
 * fields, using the shared INSTANCE or a new object. The nested dialogs and the date picker are
 * not built here: the fields hold those classes' singleton instances, so every AddSystemDialog
 * refers to the same nested objects.
 */
package com.hp.tpd.test.uipiano.screens.storagesystems.systems.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.ButtonToggle;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.ExpanderButton;
import com.hp.piano.test.ui.elements.Icon;
import com.hp.piano.test.ui.elements.RadioButton;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;
import com.hp.tpd.test.uipiano.screens.popups.DatePickerPopup;

public class AddSystemDialog extends BaseDialog {

	/**
	 * Built when the class is first initialized; the constructor is public, so other instances can
	 * exist beside it, each with its own element fields.
	 */
	public static final AddSystemDialog INSTANCE = new AddSystemDialog();

	/**
	 * Creates a new instance of the class.
	 */
	public AddSystemDialog() {
		// The first locator is the add section container and the second is the heading h1 inside
		// the change-page container; both are handed to BaseDialog, and the instance field
		// initializers below run right after that super call, before INSTANCE is assigned.
		super(By.className("hp-details-add-section"), By.xpath("//*[@id=\"hp-change-page-container\"]/section/header/h1"));
	}

	/**
	 * Each error text is the label.hp-error nested two divs under a field's container, and the
	 * container ids are written out per field rather than derived from the input ids, so changing
	 * one field's markup means updating its own selector here.
	 */
	public final Text ipErrorText = new Text(By.cssSelector("#ssmc-serviceconsole-hw-systems-add-ssipaddresssh > div > div > label.hp-error"));
	public final Text userErrorText = new Text(By.cssSelector("#ssmc-serviceconsole-hw-systems-add-ssusersh > div > div > label.hp-error"));
	public final Text passwordErrorText = new Text(By.cssSelector("#ssmc-serviceconsole-hw-systems-add-passwordsh > div > div > label.hp-error"));
	/**
	 * Positional: this takes the second li of the no-system list, so inserting or reordering items
	 * in that list moves the locator onto another field's error.
	 */
	public final Text storeServErrorText = new Text(By.cssSelector("#ssmc-serviceconsole-hw-systems-add-nosystem > li:nth-child(2) > div > div > label.hp-error"));
	
	/**
	 * Third item of the same list, with the same dependence on item order as the line above.
	 */
	public final Text ipAddressErrorText = new Text(By.cssSelector("#ssmc-serviceconsole-hw-systems-add-nosystem > li:nth-child(3) > div > div > label.hp-error"));
	public final Text dnsDomainErrorText = new Text(By.cssSelector("#storeserv-init-ssdomainnamesh > div > div > label.hp-error"));
	public final Text dnsPrimServerErrorText = new Text(By.cssSelector("#storeserv-init-sspipaddresssh > div > div > label.hp-error"));
	public final Text dnsSecServerErrorText = new Text(By.cssSelector("#storeserv-init-sssipaddresssh > div > div > label.hp-error"));
	public final Text ntpPrimaryServerErrorText = new Text(By.cssSelector("#storeserv-init-pntpipaddresssh > div > div > label.hp-error"));
	public final Text ntpOptional1ServerErrorText = new Text(By.cssSelector("#storeserv-init-sntpipaddresssh > div > div > label.hp-error"));
	public final Text ntpOptional2ServerErrorText = new Text(By.cssSelector("#storeserv-init-sntpipaddresssh2 > div > div > label.hp-error"));
	public final Text unInitPasswordErrorText = new Text(By.cssSelector("#storeserv-init-adminpwd > div > div > label.hp-error"));
	public final Text unInitConfirmPasswordErrorText = new Text(By.cssSelector("#storeserv-init-confirmpwd > div > div > label.hp-error"));
	public final Text passportIDErrorText = new Text(By.cssSelector("#ssmc-serviceconsole-hw-systems-hppid-head > div > div > label.hp-error"));
	/**
	 * These five error labels are found by position in the installation-site list, items 4 through
	 * 8 for company, street, city, postal code and state; a field added before them shifts every
	 * index, so all five and supportMenu's item-12 locator must be updated together.
	 */
	public final Text companyNameErrorText = new Text(By.cssSelector("#ssmc-serviceconsole-hw-systems-add-installation > fieldset > ol > li:nth-child(4) > div > div > label.hp-error"));
	public final Text streetAddressErrorText = new Text(By.cssSelector("#ssmc-serviceconsole-hw-systems-add-installation > fieldset > ol > li:nth-child(5) > div > div > label.hp-error"));
	public final Text cityErrorText = new Text(By.cssSelector("#ssmc-serviceconsole-hw-systems-add-installation > fieldset > ol > li:nth-child(6) > div > div > label.hp-error"));
	public final Text postalErrorText = new Text(By.cssSelector("#ssmc-serviceconsole-hw-systems-add-installation > fieldset > ol > li:nth-child(7) > div > div > label.hp-error"));
	public final Text stateErrorText = new Text(By.cssSelector("#ssmc-serviceconsole-hw-systems-add-installation > fieldset > ol > li:nth-child(8) > div > div > label.hp-error"));

	// Main Dropdown menu
	public final SelectorMenu addSystemMainDropdownMenu = new SelectorMenu(By.id("ssmc-serviceconsole-hw-systems-panel-add-selector"));
	
	// Timezone dropdown selection error text
	public final Text countryErrorText = new Text(By.cssSelector("#ssmc-service-add-installation > fieldset > ol > li:nth-child(10) > div > div.hp-message-container > label.hp-error"));
	
	// Country Dropdown
	public final TextField countryDropdownMenu = new TextField(By.id("ssmc-serviceconsole-hw-systems-country-input"));
	// Timezone drop down List
	public final TextField timezoneMenu = new TextField(By.cssSelector("#ssmc-serviceconsole-hw-systems-timezonesection > div > div.hp-select-form > div"));
	
	//Company Drop-down Menu
	public final SelectorMenu companyDropDownMenu = new SelectorMenu(By.id("ssmc-serviceconsole-hw-systems-supportby"));

	//Find by name
	public final Text storeServeConnectError = new Text(By.cssSelector("#ssinit-error-div"));
	/**
	 * Found with a jQuery attribute selector for the label bound to the serial number input
	 * through its for attribute; unlike the final fields, this one and the other non-final Text
	 * fields can be reassigned by callers.
	 */
	public Text errorTextSerialNumber = new Text(By.jQuery("label[for='storeserv-init-serialnum']"));
	
	/**
	 * The summary div inside #hp-form-message; notificationText and footerSummary locate the same
	 * message region at other depths.
	 */
	public Text errorSSNotFound = new Text(By.cssSelector("#hp-form-message > div.hp-form-message-summary > div"));
	
	public Text modelText = new Text(By.id("storeserv-init-model-data"));
	public Text osText = new Text(By.id("storeserv-init-os-data"));
	public Text nodesText = new Text(By.id("storeserv-init-nodes-data"));
	public Text noSystemText = new Text(By.cssSelector("#ssmc-hw-systems-details > div"));
	/**
	 * Each radio button gets two locators: the input by its id, and the label whose for attribute
	 * names that same id.
	 */
	public final RadioButton addInitializedSystemRadioButton = new RadioButton(
			By.id("ssmc-serviceconsole-hw-systems-add-form-addInitialized"),
			By.jQuery("label[for='ssmc-serviceconsole-hw-systems-add-form-addInitialized']"));
	public final RadioButton setupNewStoreservRadioButton = new RadioButton(
			By.id("ssmc-serviceconsole-hw-systems-add-form-addUnInitialized"),
			By.jQuery("label[for='ssmc-serviceconsole-hw-systems-add-form-addUnInitialized']"));
	public final TextField systemNameTextField = new TextField(By.id("ssmc-serviceconsole-hw-systems-add-ssipaddress"));

	public final TextField usernameTextField = new TextField(By.id("ssmc-serviceconsole-hw-systems-username"));
	public final TextField initPasswordTextField = new TextField(By.id("ssmc-serviceconsole-hw-systems-password"));
	
	public final Button connectButton = new Button(By.id("ssmc-serviceconsole-hw-systems-connect"), "Connect");
	public final Icon connectingIcon = new Icon(By.cssSelector("#my-spinner-initialized"));

	
	//Find by serial no.
	public final TextField serialNumberTextField = new TextField(By.id("ssmc-serviceconsole-hw-systems-serialnum"));
	public final Button discoverButton = new Button(By.id("ssmc-serviceconsole-hw-systems-select"), "Discover");
	
	
	
	//Setup new StoreServ
	public final TextField storeServNameTextField = new TextField(By.id("ssmc-serviceconsole-hw-systems-ssname"));
	
	public final TextField ipAddressTextField = new TextField(By.id("ssmc-serviceconsole-hw-systems-ssipaddress"));
	public final CheckBox ipv6AddressCheckbox = new CheckBox(By.id("ssmc-serviceconsole-spsettings-network-ipv6checkbox"));
	
	public final TextField unInitPasswordTextField = new TextField(By.id("storeserv-init-password"));
	public final TextField confirmUnInitPasswordTextField = new TextField(By.id("storeserv-init-repassword"));
	
	//IPv6 enabled text fields
	public final TextField ipv6AddressTextField = new TextField(By.id("ssmc-serviceconsole-spsettings-network-ipv6"));

	public final TextField ipv6SubnetPrefixLengthTextField = new TextField(By.id("ssmc-serviceconsole-spsettings-network-subnetipv6"));
	
	
	/**
	 * Locates the wrapper around the validation table, whose id is the table's id with _wrapper
	 * appended, so its text covers the table plus whatever else the wrapper holds.
	 */
	public final Text validationTestsText = new Text(By.id("ssmc-serviceconsole-hw-systems-add-setup-validation-table_wrapper"));
	public final Table setupValidationTable = new Table(By.id("ssmc-serviceconsole-hw-systems-add-setup-validation-table"));
	
	// Accordian
	public final Button setupValidationRerunButton = new Button(By.id("ssmc-serviceconsole-hw-systems-validation-rerun"), "Re-run");
	public final Text setupValidationRerunLoadingText = new Text(By.id("ssmc-serviceconsole-hw-systems-add-setup-validation-loading"));

	public final ExpanderButton certificateDetailsExpBtn = new ExpanderButton(By.id("my-collapsible"));
	public final Text cerificateDetailsIssuedToText = new Text(By.id("ssmc-serviceconsole-hw-systems-certificate-label-issuedto"));
	public final Text cerificateDetailsSerialNumberText = new Text(By.id("ssmc-serviceconsole-hw-systems-certificate-label-serialno"));

	public final CheckBox acceptCertificateCheckbox = new CheckBox(By.id("ssmc-serviceconsole-hw-systems-acceptcertificate"));
	
	
	//DNS
	public final TextField dnsDomainTextField = new TextField(By.id("ssmc-serviceconsole-hw-systems-ssdomainname"));
	public Text addedTokensText = new Text(By.id("ssmc-serviceconsole-hw-systems-sfrm-count-message"));
	public final ButtonToggle dnsToggleButton = new ButtonToggle(By.id("ssmc-serviceconsole-hw-systems-dns-toggle-hpToggle"));
	public final TextField dnsPrimaryServerTextField = new TextField(By.id("ssmc-serviceconsole-hw-systems-sspipaddress"));
	public final TextField dnsSecondaryServerTextField = new TextField(By.id("ssmc-serviceconsole-hw-systems-sssipaddress"));

	//Settings
	public final CheckBox claimSystemCheckBox = new CheckBox(By.id("ssmc-serviceconsole-hw-systems-claim-system-hp"));
	public final TextField hpePassportIDTextField = new TextField(By.id("ssmc-serviceconsole-hw-systems-hppid"));
	
	
	/**
	 * Located through the twelfth item of the installation-site list and its hp-select-form div,
	 * so it depends on the same item order as the positional error texts above;
	 * companyDropDownMenu uses a separate, id-based locator.
	 */
	public final SelectorMenu supportMenu = new SelectorMenu(By.cssSelector("#ssmc-serviceconsole-hw-systems-add-installation > fieldset > ol > li:nth-child(12) > div > div.hp-select-form"));
	public final TextField companyNameTextField = new TextField(By.id("ssmc-serviceconsole-hw-systems-companyname"));
	public final TextField streetAddressTextField = new TextField(By.id("ssmc-serviceconsole-hw-systems-streetaddress"));
	public final TextField cityTextField = new TextField(By.id("ssmc-serviceconsole-hw-systems-city"));
	public final TextField postalCodeTextField = new TextField(By.id("ssmc-serviceconsole-hw-systems-postalcode"));
	public final TextField stateTextField = new TextField(By.id("ssmc-serviceconsole-hw-systems-stateprovince"));
	public final RadioButton setManuallyRadioButton = new RadioButton(
			By.id("ssmc-serviceconsole-hw-systems-manualtimeanddate"), By.jQuery("label[for='ssmc-serviceconsole-hw-systems-manualtimeanddate']"));
	public final TextField datePickTextField = new TextField(By.id("storeserv-init-date-timepicker"));
	public final Text currentTimeDateText = new Text(By.id("ssmc-serviceconsole-hw-systems-currtimendate-val"));
	/**
	 * Holds the DatePickerPopup singleton rather than a new popup, so any state kept in that
	 * object is seen by every screen that refers to it.
	 */
	public final DatePickerPopup timeAndDatePopup = DatePickerPopup.INSTANCE;
	/**
	 * Unlike the other check boxes here, this one also gets a label locator, matched through the
	 * label's for attribute.
	 */
	public final CheckBox useSPSettingsCheckBox = new CheckBox(By.id("ssmc-serviceconsole-hw-systems-sptimeanddate"), By.jQuery("label[for='ssmc-serviceconsole-hw-systems-sptimeanddate']"));
	
	// NTP Server
	public final RadioButton ntpServerRadioButton = new RadioButton(
			By.id("ssmc-serviceconsole-hw-systems-ntpserver"), By.jQuery("label[for='ssmc-serviceconsole-hw-systems-ntpserver']"));
	public final TextField primNTPServerIPTextField = new TextField(
			By.id("ssmc-serviceconsole-hw-systems-pntpipaddress"));
	public final TextField optionalNtpServerIP1TextField = new TextField(
			By.id("ssmc-serviceconsole-hw-systems-sntpipaddress"));
	public final TextField optionalNtpServerIP2TextField = new TextField(
			By.id("ssmc-serviceconsole-hw-systems-sntpipaddress2"));
	
	public final CheckBox applyToStoreServContactCheckbox = new CheckBox(By.id("ssmc-serviceconsole-hw-systems-contact-descriptor"));
	public final Table supportContactTable = new Table(By.id("ssmc-serviceconsole-hw-systems-add-contacttable"));
	public final Table systemTokenTable = new Table(By.id("ssmc-serviceconsole-hw-systems-sfrm-details-table"));

	public final Button addSFRMTokenButton = new Button(By.id("ssmc-serviceconsole-hw-systems-sfrm-add-btn"), "Add");
	public final Button addContactButton = new Button(By.id("ssmc-serviceconsole-hw-systems-add-contacts-details"), "Add Contact");
	/**
	 * Both refer to the singletons of the nested dialog classes, so a test reaching them through
	 * this dialog or through their own INSTANCE works with the same objects.
	 */
	public final AddSupportContactDialog addContactDialog = AddSupportContactDialog.INSTANCE;
	public final AddSystemTokenDialog addSystemTokenDialog = AddSystemTokenDialog.INSTANCE;
	public final Button addButton = new Button(By.id("ssmc-serviceconsole-hw-systems-pair"), "Add");
	public final Button cancelButton = new Button(By.id("ssmc-serviceconsole-hw-systems-add-cancel"), "Cancel");
	public final Text notificationText = new Text(By.cssSelector("#hp-form-message"));
	
	public final StoreservSetupDialog storeservSetupDialog = StoreservSetupDialog.INSTANCE;
	/**
	 * Matches by class anywhere in the document rather than by id, so it finds the first message
	 * text inside any form message summary.
	 */
	public final Text footerSummary = new Text( By.cssSelector(".hp-form-message-summary .hp-form-message-text") );
	public final Button helpIcon = new Button(By.className("hp-details-header-controls"), "");
	
	//Page Sub-Title Text
	public final Text selectedPaneSubTitleText = new Text(By.cssSelector("li[class='hp-stacked-panel hp-active'] > label"));
	
	/**
	 * Each subtitle is matched by the data-localize key on the label inside its section, so it
	 * keeps matching when the displayed language changes but breaks if the key is renamed.
	 */
	public final Text InstallationSiteSubTitleText = new Text(By.cssSelector("#ssmc-service-add-installation > label[data-localize='hardware.systems.show.sssetting.installationsitehead']"));
	public final Text SecurityCertificateSubTitleText = new Text(By.cssSelector("#ssmc-service-add-acceptcertificate > label[data-localize='hardware.systems.acceptcertificate.title']"));
	public final Text SetupValidationSubTitleText = new Text(By.cssSelector("#ssmc-service-add-setupvalidation > label[data-localize='hardware.systems.setupvalidation.title']"));
	public final Text SystemSubTitleText = new Text(By.cssSelector("#ssmc-service-add-search > label[data-localize='hardware.systems.show.sssetting.subtext.title']"));
}
