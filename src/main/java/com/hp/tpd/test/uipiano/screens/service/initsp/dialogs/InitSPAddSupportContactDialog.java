/*
 * Locators for the Add Support Contact dialog, which offers a choice between picking an existing
 * contact from a table and filling in a new-contact form. The dialog also reaches related objects
 * through shared singletons: the delete-contact popup, the create-notification-rule dialog, the
 * add-existing-contact dialog and the nested new-contact form section. A caller can therefore
 * reach all of them from this one object. Each element is a locator wrapper built once, together
 * with the dialog.
 */
package com.hp.tpd.test.uipiano.screens.service.initsp.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.RadioButton;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;
import com.hp.tpd.test.uipiano.screens.service.serviceprocessor.popups.DeleteSupportContactPopup;

/**
 * Initialize Service Processor Add Support Contact dialog
 */
public class InitSPAddSupportContactDialog extends BaseDialog {

    /**
     * Created during class initialisation; the public constructor can still make further
     * instances, but their singleton-valued fields point to the same shared objects.
     */
    public static final InitSPAddSupportContactDialog INSTANCE = new InitSPAddSupportContactDialog();

    public InitSPAddSupportContactDialog() {
        super(By.className("hp-dialog-container-wrapper"), By.jQuery(".hp-details-header h1:contains(Add Support Contact)"));
    }
    
    /**
     * Reading another class's INSTANCE triggers that class's static initialisation, so the popup
     * object exists before this dialog finishes construction.
     */
    public final DeleteSupportContactPopup deleteSupportContactPopup = DeleteSupportContactPopup.INSTANCE;
    
    /**
     * Each radio button takes two locators; the create-new one pairs the label bound to the input
     * with the input's own id.
     */
    public final RadioButton addExistingContactRadioButton = new RadioButton(By.id("ssmc-service-add-existing-contact"), By.name("Add existing contact"));
    public final RadioButton createNewContactRadioButton = new RadioButton(By.cssSelector("label[for='ssmc-service-add-new-contact']"), By.id("ssmc-service-add-new-contact"));
    
    public final Table supportContactsTable = new Table(By.id("ssmc-add-existing-contacttable"));
    public final Table errorTextExistingSupportContactsTable = new Table(By.id("ssmc-add-existing-contacttable-errormessage"));
    /**
     * Both section labels are the h3 directly inside their section containers, so headings nested
     * deeper do not match.
     */
    public final Text notificationLabel = new Text(By.cssSelector("#ssmc-service-add-contact-notification-settings > h3"));
    public final Text rulesLabel = new Text(By.cssSelector("#ssmc-service-add-rules > h3"));
    public final CheckBox systemContactNotificationCheckBox = new CheckBox(By.id("ssmc-service-add-contact-remotesupport"));
    public final CheckBox receiveEmailNotificationCheckBox = new CheckBox(By.id("ssmc-service-add-contact-emailnotification"));
    public final CheckBox receiveLowEmailNotificationCheckBox = new CheckBox(By.id("ssmc-service-add-contact-lowurgency-emailnotification"));
    
    public final Button createButton = new Button(By.id("STUBBED"), "Create");    
    /**
     * addContactButton and addButton share the label Add and differ only in their ids.
     */
    public final Button addContactButton = new Button(By.id("ssmc-service-add-contact-existing-button"), "Add"); 
    public final Button addButton = new Button(By.id("ssmc-service-add-contact"), "Add");
    public final Button addAgainButton = new Button(By.id("ssmc-service-add-contact-again"), "Add +");
    public final Button cancelButton = new Button(By.id("ssmc-service-add-contact-cancel"), "Cancel");
    
    public final CreateNewContactSection createNewContactSection = CreateNewContactSection.INSTANCE;
    public final InitSPCreateNotificationRuleDialog initSPCreateNotificationRuleDialog = InitSPCreateNotificationRuleDialog.INSTANCE;
    public final InitSPAddExistingSupportContactDialog initSPAddExistingSupportContactDialog = InitSPAddExistingSupportContactDialog.INSTANCE;
    
    
    /**
     * Create New Contact Section
     */
    public static enum CreateNewContactSection {
        /**
         * Sole constant of the nested enum holding the new-contact form, where each text field is
         * paired with the error label shown beneath it.
         */
        INSTANCE;
        
        private CreateNewContactSection() {}
        
        public final CheckBox contactForHPSupportCheckBox = new CheckBox(By.id("ssmc-service-add-remote-support"));
        public final SelectorMenu roleMenu = new SelectorMenu(By.id("ssmc-service-add-contact-role"));

        public final TextField lastNameTextField = new TextField(By.id("ssmc-service-add-contact-lastname"));
        /**
         * Error labels are found by the position of their list item in the contact-information
         * form: last name is item 4, each following field adds one, and fax is item 11. Inserting
         * or reordering rows above a field points its locator at a different row's message.
         */
        public final Text errorTextLastName = new Text(By.cssSelector("#ssmc-service-add-contact-information > fieldset > ol > li:nth-child(4) > div > div > label.hp-error"));
        
        public final TextField firstNameTextField = new TextField(By.id("ssmc-service-add-contact-firstname"));
        public final Text errorTextFirstName = new Text(By.cssSelector("#ssmc-service-add-contact-information > fieldset > ol > li:nth-child(5) > div > div > label.hp-error"));
        
        public final TextField companyNameTextField = new TextField(By.id("ssmc-service-add-contact-company"));
        public final Text errorTextCompanyName = new Text(By.cssSelector("#ssmc-service-add-contact-information > fieldset > ol > li:nth-child(6) > div > div > label.hp-error"));
                
        public final TextField primaryEmailTextField = new TextField(By.id("ssmc-service-add-contact-primaryemail"));
        public final Text errorTextPrimaryEmail = new Text(By.cssSelector("#ssmc-service-add-contact-information > fieldset > ol > li:nth-child(7) > div > div > label.hp-error"));
        
        public final TextField secondaryEmailTextField = new TextField(By.id("ssmc-service-add-contact-secondaryemail"));
        public final Text errorTextSecondaryEmail = new Text(By.cssSelector("#ssmc-service-add-contact-information > fieldset > ol > li:nth-child(8) > div > div > label.hp-error"));

        public final TextField primaryPhoneNumberTextField = new TextField(By.id("ssmc-service-add-contact-primaryphone"));
        public final Text errorTextPrimaryPhone = new Text(By.cssSelector("#ssmc-service-add-contact-information > fieldset > ol > li:nth-child(9) > div > div > label.hp-error"));
        
        public final TextField secondaryPhoneNumberTextField = new TextField(By.id("ssmc-service-add-contact-secondaryphone"));
        public final Text errorTextSecondaryPhone = new Text(By.cssSelector("#ssmc-service-add-contact-information > fieldset > ol > li:nth-child(10) > div > div > label.hp-error"));
        
        public final TextField faxTextField = new TextField(By.id("ssmc-service-add-contact-fax"));
        public final Text errorTextFaxTextField = new Text(By.cssSelector("#ssmc-service-add-contact-information > fieldset > ol > li:nth-child(11) > div > div > label.hp-error"));
    }

}
