/*
 * Page object for the service-console Edit System dialog. It is a BaseDialog singleton with OK and
 * Cancel buttons and a section menu. It exposes three one-constant enum sections: read-only system
 * details, the installation site form, and the support contacts table. It also exposes the
 * add-contact sub dialog's singleton. Because the sections are enums, their element handles are
 * built once and shared by every EditSystemDialog instance. Tests move from this object into a
 * section field and then to an element. The buttons and error labels found here are what a test
 * checks after filling in the site and contact parts.
 */
package com.hp.tpd.test.uipiano.screens.storagesystems.systems.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class EditSystemDialog extends BaseDialog {

	public static final EditSystemDialog INSTANCE = new EditSystemDialog();

	public EditSystemDialog() {
		// Shares EditDialog's container class. The heading locator, however, is purely structural:
		// it is the section directly under #hp-change-page-container, with no text check, whereas
		// the other dialogs in this package test the heading text.
		super(By.className("hp-details-add-section"), By.cssSelector("#hp-change-page-container > section"));
	}

	// Dialog Contents
	public final SelectorMenu dialogMenu = new SelectorMenu(By.id("ssmc-serviceconsole-hw-systems-service-panel-add-selector"));

	public final Button okButton = new Button(By.id("ssmc-serviceconsole-hw-systems-service-edit-ok"), "OK");

	public final Button cancelButton = new Button(By.id("ssmc-serviceconsole-hw-systems-service-edit-cancel"), "Cancel");

	// Drawer Objects
	public final SystemSection systemSettings = SystemSection.INSTANCE;
	public final InstallationSiteSection installationSiteSettings = InstallationSiteSection.INSTANCE;
	public final SupportSection supportSettings = SupportSection.INSTANCE;

	// Sub Section Objects
	public final AddSupportContactDialog addSupportContactDialog = AddSupportContactDialog.INSTANCE;

	public static enum SystemSection {
		INSTANCE;

		public final Text subTitleText = new Text(By.cssSelector("#ssmc-serviceconsole-hw-systems-edit-search > label"));

		public final Text serailNumberLabel = new Text(By.cssSelector("#ssmc-serviceconsole-hw-systems-storeserv-edit-serialnumsh > label"));
		/**
		 * Each read-only value is a Text located by an id ending in -value. Its label is the
		 * direct child label of the row's container.
		 */
		public final Text serialNumber = new Text(By.id("ssmc-serviceconsole-hw-systems-storeserv-edit-serialnumsh-value"));

		public final Text modelLabel = new Text(By.cssSelector("#ssmc-serviceconsole-hw-systems-storeserv-edit-modelNo > label"));
		public final Text modelNo = new Text(By.id("ssmc-serviceconsole-hw-systems-storeserv-edit-model-value"));

		public final Text OSVersionLabel = new Text(By.cssSelector("#ssmc-serviceconsole-hw-systems-storeserv-edit-os > label"));
		public final Text OSVersion = new Text(By.id("ssmc-serviceconsole-hw-systems-storeserv-edit-os-value"));

		/**
		 * This is the only value in the section that has no matching label handle.
		 */
		public final Text nodes = new Text(By.id("ssmc-serviceconsole-hw-systems-storeserv-edit-nodes-value"));
	}

	public static enum InstallationSiteSection {
		INSTANCE;

		public final Text subTitleText = new Text(By.cssSelector("#ssmc-serviceconsole-hw-systems-edit-installation > label"));

		public final CheckBox claimSystemCheckBox = new CheckBox(
				By.id("ssmc-serviceconsole-hw-systems-storeserv-edit-claim-system-hp"));

		public final TextField hpePassportIDTextField = new TextField(By.id("ssmc-serviceconsole-hw-systems-storeserv-edit-hppid"));

		/**
		 * Found by a descendant path under the passport field's head container that ends in
		 * label.hp-error. It relies on two nested div levels staying in place.
		 */
		public final Text errorHPEPassportIDText = new Text(
				By.cssSelector("#ssmc-serviceconsole-hw-systems-storeserv-edit-hppid-head > div > div > label.hp-error"));

		public final CheckBox locationDescriptorCheckBox = new CheckBox(
				By.id("ssmc-serviceconsole-hw-systems-storeserv-field-installation-site"));

		/**
		 * The match depends on position. li:nth-child(11) picks the eleventh child of the
		 * fieldset's list, so adding or removing a list item before it moves the match to another
		 * row.
		 */
		public final SelectorMenu supportMenu = new SelectorMenu(
				By.cssSelector("#ssmc-serviceconsole-hw-systems-edit-installation > fieldset > ol > li:nth-child(11) > div > div.hp-select-form > div"));

		public final TextField companyNameTextField = new TextField(
				By.id("ssmc-serviceconsole-hw-systems-storeserv-edit-companyname"));
		public final TextField streetAddressTextField = new TextField(
				By.id("ssmc-serviceconsole-hw-systems-storeserv-edit-streetaddress"));
		public final TextField cityTextField = new TextField(By.id("ssmc-serviceconsole-hw-systems-storeserv-edit-city"));
		public final TextField stateTextField = new TextField(By.id("ssmc-serviceconsole-hw-systems-storeserv-edit-stateprovince"));
		public final TextField postalCodeTextField = new TextField(
				By.id("ssmc-serviceconsole-hw-systems-storeserv-edit-postalcode"));
		/**
		 * Declared as a TextField on the element whose id ends in -country-input. The country is
		 * therefore entered through TextField, not chosen through SelectorMenu.
		 */
		public final TextField countryMenu = new TextField(By.id("ssmc-serviceconsole-hw-systems-storeserv-edit-country-input"));
	}

	public static enum SupportSection {
		INSTANCE;

		public final Text subTitleText = new Text(By.cssSelector("#ssmc-serviceconsole-hw-systems-edit-technicaltable > label"));

		public final CheckBox contactDescriptorCheckBox = new CheckBox(
				By.id("ssmc-serviceconsole-hw-systems-storeserv-field-support_contact"));

		public final Table contactsTable = new Table(
				By.id("ssmc-serviceconsole-hw-systems-edit-contacttable"));

		/**
		 * The selector runs through tbody > tr without a row index, so it matches the remove icon
		 * cell in every contact row. The empty string is the label passed to Button.
		 */
		public final Button contactRemoveButton = new Button(
				By.cssSelector("#ssmc-serviceconsole-hw-systems-edit-contacttable > tbody > tr > td.hp-icon > div"),
				"");

		public final Button addContactButton = new Button(
				By.id("ssmc-serviceconsole-hw-systems-service-add-contacts-details"), "Add Contact");

		/**
		 * The descriptor validator's error label and the contacts counter's error label below are
		 * each located as the direct child label of their container.
		 */
		public final Text errorDescriptorCheckbox = new Text(
				By.cssSelector("#ssmc-serviceconsole-hw-systems-editsystem-descriptor-validator-container > label"));

		public final Text errorNoContactMessage = new Text(
				By.cssSelector("#ssmc-serviceconsole-hw-systems-editsystem-contacts-counter-container > label"));

	}

}
