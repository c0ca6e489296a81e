/*
 * Page object for the Add Contact dialog. Radio buttons choose between picking an existing contact
 * and filling in a new one, and each branch's elements live in a nested singleton enum section.
 * Below them sit the system contact checkbox, the notification rule checkboxes and table, the
 * Create, Add, Add + and Cancel buttons, and a form warning text. Building INSTANCE at class load
 * also initialises both section enums, and the existing-contact section in turn pulls in the
 * INSTANCEs of AddExistingContactDialog and CreateNotificationRuleDialog.
 */
package com.hp.tpd.test.uipiano.screens.storagesystems.systems.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.RadioButton;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class AddSupportContactDialog extends BaseDialog {
	public static final AddSupportContactDialog INSTANCE = new AddSupportContactDialog();
	public final RadioButton addExistingContactRadioButton, createNewContactRadioButton;
	public final AddExistingContactSection addExistingContactSection;
	public final CreateNewContactSection createNewContactSection;
	public final CheckBox systemContact, receiveAlertNotificationCheckBox, receiveUrgencyNotificationCheckBox;
	public final Table ruleTable;
	public final Button createRuleButton, addButton, addAgainButton, cancelButton;
	public final Text warningMsg;

	public AddSupportContactDialog() {
		super(By.className("hp-dialog"), By.jQuery(".hp-details-header h1:contains(Add Contact)"));

		// Each radio button gets the input's id plus a locator for the label bound to that input
		// through its for attribute.
		addExistingContactRadioButton = new RadioButton(By.id("ssmc-supportcontact-add-existing-contact"), By.jQuery("label[for='ssmc-supportcontact-add-existing-contact']"));
		createNewContactRadioButton = new RadioButton(By.id("ssmc-supportcontact-add-new-contact"), By.jQuery("label[for='ssmc-supportcontact-add-new-contact']"));

		// Add existing contact Table
		addExistingContactSection = AddExistingContactSection.INSTANCE;

		// create new contact section elements
		createNewContactSection = CreateNewContactSection.INSTANCE;
		// systemContact uses a different id from
		// CreateNewContactSection.systemSupportContactCheckBox, so the two fields locate separate
		// elements.
		systemContact = new CheckBox(By.id("sp-attach-system-add-contact-remotesupport"));

		// Contact notification rule section
		receiveAlertNotificationCheckBox = new CheckBox(By.id("sp-attach-system-add-contact-emailnotification"));
		receiveUrgencyNotificationCheckBox = new CheckBox(By.id("sp-attach-system-add-contact-lowurgency-emailnotification"));
		ruleTable = new Table(By.id("sp-attach-system-add-contactrules"));
		createRuleButton = new Button(By.id("sp-attach-system-add-rule-button"), "Create");
		addButton = new Button(By.id("ssmc-supportcontact-add-contact"), "Add");
		addAgainButton = new Button(By.id("ssmc-supportcontact-add-contact-again"), "Add +");
		cancelButton = new Button(By.id("ssmc-supportcontact-add-contact-cancel"), "Cancel");

		warningMsg = new Text(By.id("hp-form-message"));
	}

	/**
	 * Elements for the add-existing branch: the contact table plus the shared add-existing and
	 * notification rule dialogs reached from it. Reading those INSTANCE fields makes their classes
	 * initialise when this enum constant is created.
	 */
	public enum AddExistingContactSection {
		INSTANCE;

		public final Table contactTable;
		public final AddExistingContactDialog addExistingContactDialog;
		public final CreateNotificationRuleDialog createNotificationRuleDialog;

		AddExistingContactSection() {
			contactTable = new Table(By.id("ssmc-supportcontact-add-existing-contact-table"));
			addExistingContactDialog = AddExistingContactDialog.INSTANCE;
			createNotificationRuleDialog = CreateNotificationRuleDialog.INSTANCE;
		}
	}

	/**
	 * Fields for the create-new branch. Each error label is found by its li position inside the ol
	 * of #ssmc-support-contact-fields-container, so inserting, removing or reordering form rows
	 * shifts these selectors.
	 */
	public enum CreateNewContactSection {
		INSTANCE;
		public final CheckBox systemSupportContactCheckBox;
		public final SelectorMenu roleMenu;
		public final TextField firstNameTextField, lastNameTextField, companyTextField, primaryEmailTextField, secondaryEmailTextField, primaryPhoneNumberTextField, secondaryPhoneNumberTextField, faxTextField;
		public final Text errorTextFirstName, errorTextLastName, errorTextCompanyName, errorTextPrimaryEmail, errorTextSecondaryEmail, errorTextPrimaryPhone, errorTextSecondaryPhone, errorTextFax;

		CreateNewContactSection() {
			systemSupportContactCheckBox = new CheckBox(By.id("ssmc-support-contact-add-contactParam-contactCheckbox"));
			// The role menu is the second li, and its inner div chain must match the rendered
			// markup exactly because the selector uses child combinators throughout.
			roleMenu = new SelectorMenu(By.cssSelector("#ssmc-support-contact-fields-container > ol > li:nth-child(2) > div > div > div"));
			firstNameTextField = new TextField(By.id("ssmc-support-contact-add-contactParam-firstName"));
			// First name is li 3, so its hp-error label is at li:nth-child(3). Likewise last name
			// is 4, company 6, the emails 7 and 8, the phones 9 and 10, and fax 11; no selector
			// here targets li 5.
			errorTextFirstName = new Text(By.cssSelector("#ssmc-support-contact-fields-container > ol > li:nth-child(3) > div > div > label.hp-error"));
			lastNameTextField = new TextField(By.id("ssmc-support-contact-add-contactParam-lastName"));
			errorTextLastName = new Text(By.cssSelector("#ssmc-support-contact-fields-container > ol > li:nth-child(4) > div > div > label.hp-error"));
			companyTextField = new TextField(By.id("ssmc-support-contact-add-contactParam-company"));
			errorTextCompanyName = new Text(By.cssSelector("#ssmc-support-contact-fields-container > ol > li:nth-child(6) > div > div > label.hp-error"));
			primaryEmailTextField = new TextField(By.id("ssmc-support-contact-add-contactParam-primaryEmail"));
			errorTextPrimaryEmail = new Text(By.cssSelector("#ssmc-support-contact-fields-container > ol > li:nth-child(7) > div > div > label.hp-error"));
			secondaryEmailTextField = new TextField(By.id("ssmc-support-contact-add-contactParam-secondaryEmail"));
			errorTextSecondaryEmail = new Text(By.cssSelector("#ssmc-support-contact-fields-container > ol > li:nth-child(8) > div > div > label.hp-error"));
			primaryPhoneNumberTextField = new TextField(By.id("ssmc-support-contact-add-contactParam-primaryPhone"));
			errorTextPrimaryPhone = new Text(By.cssSelector("#ssmc-support-contact-fields-container > ol > li:nth-child(9) > div > div > label.hp-error"));
			secondaryPhoneNumberTextField = new TextField(By.id("ssmc-support-contact-add-contactParam-secondaryPhone"));
			errorTextSecondaryPhone = new Text(By.cssSelector("#ssmc-support-contact-fields-container > ol > li:nth-child(10) > div > div > label.hp-error"));
			faxTextField = new TextField(By.id("ssmc-support-contact-add-contactParam-fax"));
			errorTextFax = new Text(By.cssSelector("#ssmc-support-contact-fields-container > ol > li:nth-child(11) > div > div > label.hp-error"));
		}
	}
}
