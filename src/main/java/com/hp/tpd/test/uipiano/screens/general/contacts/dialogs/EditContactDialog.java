/*
 * Describes where to find the parts of the edit-contact page section. Contact inputs and their
 * error labels sit in the ContactInformation enum, and the systems table, its add button and the
 * add-system and edit-system dialogs sit in SystemsInformation. The section also holds OK and
 * Cancel buttons, a form message, and the shared confirmation popup for removing a system. All
 * nested objects are singletons, so the add-system dialog reached here is the same object as the
 * one reached from CreateContactDialog.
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

public class EditContactDialog extends BaseDialog{

	public static final EditContactDialog INSTANCE = new EditContactDialog();
	
	public EditContactDialog() {
		// The :contains filter needs the header text Edit Contact with a capital C; jQuery
		// compares case-sensitively.
		super(By.className("hp-details-edit-section"), By.jQuery(".hp-details-header h1:contains(Edit Contact)"));
	}
	
	
	public final ContactInformation contactInformation = ContactInformation.INSTANCE;
	public final SystemsInformation systemsInformation = SystemsInformation.INSTANCE;
	public final Button okButton = new Button(By.id("ssmc-support-contact-edit"), "OK");
	public final Button cancelButton = new Button(By.id("ssmc-support-contact-edit-cancel"), "Cancel");
	public final Text notificationText = new Text(By.id("hp-form-message"));
	/**
	 * Holds the popup's single enum constant, so its isDisplayed polling can be called from this
	 * dialog.
	 */
	public final DelectSupportContactSystemConfirmationPopup delectSystemConfirmationPopup = DelectSupportContactSystemConfirmationPopup.INSTANCE;
	
	/**
	 * Mirrors CreateContactDialog.ContactInformation but with edit-section input ids and different
	 * error-label locators.
	 */
	public enum ContactInformation {
	   INSTANCE;
	   public final CheckBox systemSupportContactCheckBox = new CheckBox(By.id("ssmc-support-contact-edit-contactParam-contactCheckbox"));
	   /**
	    * Role and language still use li child positions, so these two break on reorder even though
	    * the error labels below do not.
	    */
	   public final SelectorMenu roleMenu = new SelectorMenu(By.cssSelector("#ssmc-support-contact-fields-container > ol > li:nth-child(2) > div > div > div"));
	   public final SelectorMenu languageMenu = new SelectorMenu(By.cssSelector("#ssmc-support-contact-fields-container > ol > li:nth-child(5) > div > div > div"));
	   public final TextField firstNameTextField = new TextField(By.id("ssmc-support-contact-edit-contactParam-firstName"));
	   /**
	    * Each error label is found through the form item's classes, such as first_name together
	    * with now, instead of its position. Items added or moved in the list do not shift these
	    * paths, but the now class must be present for a match.
	    */
	   public final Text errorTextFirstNameTextField = new Text(By.cssSelector("#ssmc-support-contact-fields-container > ol > li.hp-form-item.contact.first_name.now > div > div > label.hp-error"));
	   public final TextField lastNameTextField = new TextField(By.id("ssmc-support-contact-edit-contactParam-lastName"));
	   public final Text errorTextLastNameTextField = new Text(By.cssSelector("#ssmc-support-contact-fields-container > ol > li.hp-form-item.contact.last_name.now > div > div > label.hp-error"));
	   public final TextField companyNameTextField = new TextField(By.id("ssmc-support-contact-edit-contactParam-company"));
	   public final Text errorTextCompanyNameTextField = new Text(By.cssSelector("#ssmc-support-contact-fields-container > ol > li.hp-form-item.contact.company.now > div > div > label.hp-error"));
	   public final TextField primaryEmailTextField = new TextField(By.id("ssmc-support-contact-edit-contactParam-primaryEmail"));
	   public final Text errorTextPrimaryEmailTextField = new Text(By.cssSelector("#ssmc-support-contact-fields-container > ol > li.hp-form-item.contact.primary_email.now > div > div > label.hp-error"));
	   public final TextField secondaryEmailTextField = new TextField(By.id("ssmc-support-contact-edit-contactParam-secondaryEmail"));
	   public final Text errorTextSecondaryEmailTextField = new Text(By.cssSelector("#ssmc-support-contact-fields-container > ol > li.hp-form-item.contact.secondary_email.now > div > div > label.hp-error"));
	   public final TextField primaryPhoneNumberTextField = new TextField(By.id("ssmc-support-contact-edit-contactParam-primaryPhone"));
	   public final Text errorTextPrimaryPhoneTextField = new Text(By.cssSelector("#ssmc-support-contact-fields-container > ol > li.hp-form-item.contact.primary_phone.now > div > div > label.hp-error"));
	   public final TextField secondaryPhoneNumberTextField = new TextField(By.id("ssmc-support-contact-edit-contactParam-secondaryPhone"));
	   public final Text errorTextSecondaryPhoneTextField = new Text(By.cssSelector("#ssmc-support-contact-fields-container > ol > li.hp-form-item.contact.secondary_phone.now > div > div > label.hp-error"));
	   public final TextField faxTextField = new TextField(By.id("ssmc-support-contact-edit-contactParam-fax"));
	   public final Text errorTextFaxTextField = new Text(By.cssSelector("#ssmc-support-contact-fields-container > ol > li.hp-form-item.contact.fax.now > div > div > label.hp-error"));
	}
	
	/**
	 * Unlike the create section, this holds only the add-system and edit-system dialogs, not the
	 * notification-rule dialogs.
	 */
	public enum SystemsInformation {
	   INSTANCE;	     
	   public final Table systemsTable = new Table(By.id("ssmc-support-contact-edit-system-table"));
	   public final Button addButton = new Button(By.id("ssmc-support-contact-edit-addsystem"), "Add systems");
	   public final AddSystemToSupportContactDialog addContactDialog= AddSystemToSupportContactDialog.INSTANCE;	  
	   /**
	    * Holds EditSystemToSupportContactDialog.INSTANCE, so it shares state with every other
	    * reference to that instance.
	    */
	   public final EditSystemToSupportContactDialog editSystemContactDialog= EditSystemToSupportContactDialog.INSTANCE;
	}
}
