/*
 * Describes where to find the parts of the create-contact page section. Contact fields and their
 * error labels sit in the ContactInformation enum, and the systems table with its related dialogs
 * sits in SystemsInformation. Both are reached through fields on the shared INSTANCE.
 * SystemsInformation links the add-system, add-rules, remove-rules and edit-contact dialogs, which
 * lets a test move from this section to any of them through one object graph. Every nested object
 * is a singleton, so the same element objects are used wherever a dialog is reached.
 */
package com.hp.tpd.test.uipiano.screens.general.contacts.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class CreateContactDialog extends BaseDialog {

	public static final CreateContactDialog INSTANCE = new CreateContactDialog();

	/**
	 * Holds the single enum constant, so this field and ContactInformation.INSTANCE refer to the
	 * same object.
	 */
	public final ContactInformation contactInformation = ContactInformation.INSTANCE;
	public final SystemsInformation systemsInformation = SystemsInformation.INSTANCE;
	public final Button createButton = new Button(By.id("ssmc-support-contact-add"), "Create");
	public final Button createAgainButton = new Button(By.id("ssmc-support-contact-addPlus"), "Create +");
	public final Button cancelButton = new Button(By.id("ssmc-support-contact-add-cancel"), "Cancel");
	/**
	 * A second Cancel button is kept under the edit-section id, which is the same id that
	 * EditContactDialog.cancelButton uses.
	 */
	public final Button editCancelButton = new Button(By.id("ssmc-support-contact-edit-cancel"), "Cancel");
	public final Text notificationText = new Text(By.id("hp-form-message"));
	/**
	 * Reads the count div inside the form changes control.
	 */
	public final Text gearBoxCount = new Text(By.cssSelector("#hp-form-changes-control > div.hp-count"));

	public CreateContactDialog() {
		// The jQuery :contains filter matches the header text case-sensitively, so the header must
		// read Create contact with exactly that casing.
		super(By.className("hp-details-add-section"), By.jQuery(".hp-details-header h1:contains(Create contact)"));
	}

	/**
	 * Groups the contact form's inputs, each paired with the error label shown under it. Every
	 * field uses an id for the input and a child-position path for the error label.
	 */
	public enum ContactInformation {
		INSTANCE;
		public final CheckBox systemSupportContactCheckBox = new CheckBox(By.id("ssmc-support-contact-add-contactParam-contactCheckbox"));
		/**
		 * The role and language menus are found by their li position in the fields container, so
		 * inserting or reordering form items shifts which menu these paths hit.
		 */
		public final SelectorMenu roleMenu = new SelectorMenu(By.cssSelector("#ssmc-support-contact-fields-container > ol > li:nth-child(2) > div > div > div"));
		public final SelectorMenu languageMenu = new SelectorMenu(By.cssSelector("#ssmc-support-contact-fields-container > ol > li:nth-child(5) > div > div > div"));
		public final TextField firstNameTextField = new TextField(By.id("ssmc-support-contact-add-contactParam-firstName"));
		/**
		 * Each error label is found by the li position of its form item, from 3 for first name
		 * through 11 for fax. Positions 2 and 5 belong to the role and language menus above.
		 */
		public final Text errorTextFirstNameTextField = new Text(By.cssSelector("#ssmc-support-contact-fields-container > ol > li:nth-child(3) > div > div > label.hp-error"));
		public final TextField lastNameTextField = new TextField(By.id("ssmc-support-contact-add-contactParam-lastName"));
		public final Text errorTextLastNameTextField = new Text(By.cssSelector("#ssmc-support-contact-fields-container > ol > li:nth-child(4) > div > div > label.hp-error"));
		public final TextField companyNameTextField = new TextField(By.id("ssmc-support-contact-add-contactParam-company"));
		public final Text errorTextCompanyNameTextField = new Text(By.cssSelector("#ssmc-support-contact-fields-container > ol > li:nth-child(6) > div > div > label.hp-error"));
		public final TextField primaryEmailTextField = new TextField(By.id("ssmc-support-contact-add-contactParam-primaryEmail"));
		public final Text errorTextPrimaryEmailTextField = new Text(By.cssSelector("#ssmc-support-contact-fields-container > ol > li:nth-child(7) > div > div > label.hp-error"));
		public final TextField secondaryEmailTextField = new TextField(By.id("ssmc-support-contact-add-contactParam-secondaryEmail"));
		public final Text errorTextSecondaryEmailTextField = new Text(By.cssSelector("#ssmc-support-contact-fields-container > ol > li:nth-child(8) > div > div > label.hp-error"));
		public final TextField primaryPhoneNumberTextField = new TextField(By.id("ssmc-support-contact-add-contactParam-primaryPhone"));
		public final Text errorTextPrimaryPhoneTextField = new Text(By.cssSelector("#ssmc-support-contact-fields-container > ol > li:nth-child(9) > div > div > label.hp-error"));
		public final TextField secondaryPhoneNumberTextField = new TextField(By.id("ssmc-support-contact-add-contactParam-secondaryPhone"));
		public final Text errorTextSecondaryPhoneTextField = new Text(By.cssSelector("#ssmc-support-contact-fields-container > ol > li:nth-child(10) > div > div > label.hp-error"));
		public final TextField faxTextField = new TextField(By.id("ssmc-support-contact-add-contactParam-fax"));
		public final Text errorTextFaxTextField = new Text(By.cssSelector("#ssmc-support-contact-fields-container > ol > li:nth-child(11) > div > div > label.hp-error"));
	}

	/**
	 * Groups the systems table and its add button with the dialogs reached from this section. Each
	 * dialog field holds that dialog's shared INSTANCE, so loading this enum also initialises
	 * those dialog classes.
	 */
	public enum SystemsInformation {
		INSTANCE;
		public final Table systemsTable = new Table(By.id("ssmc-support-contact-add-system-table"));
		public final Button addButton = new Button(By.id("ssmc-support-contact-add-addsystem"), "Add systems");
		/**
		 * The same object that EditContactDialog.SystemsInformation exposes as addContactDialog.
		 */
		public final AddSystemToSupportContactDialog addContactDialog = AddSystemToSupportContactDialog.INSTANCE;
		public final RemoveNotificationRulesDialog removeNotificationRulesDialog = RemoveNotificationRulesDialog.INSTANCE;
		public final AddNotificationRulesDialog addNotificationRulesDialog = AddNotificationRulesDialog.INSTANCE;
		public final EditContactDialog editContactDialog = EditContactDialog.INSTANCE;
	}

}
