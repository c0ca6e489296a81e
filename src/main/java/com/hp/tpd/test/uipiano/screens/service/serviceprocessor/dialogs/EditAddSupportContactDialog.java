/*
 * Page object for the Add Contact dialog. Radio buttons choose between picking an existing contact
 * from a table and filling in a new one. The new-contact form lives in the nested
 * CreateNewContactSection singleton, and EditSPCreateNotificationRuleDialog is reachable as a
 * field. Add, Add + and Cancel buttons sit on the dialog itself.
 */
package com.hp.tpd.test.uipiano.screens.service.serviceprocessor.dialogs;

import static com.hp.piano.test.ui.elements.By.className;
import static com.hp.piano.test.ui.elements.By.cssSelector;
import static com.hp.piano.test.ui.elements.By.id;
import static com.hp.piano.test.ui.elements.By.jQuery;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.RadioButton;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class EditAddSupportContactDialog extends BaseDialog {

    public static final EditAddSupportContactDialog INSTANCE = new EditAddSupportContactDialog();
    //@formatter:off
    public  EditAddSupportContactDialog() {

    // The container is the details add section, and the heading must contain "Add Contact".
    super(className("hp-details-add-section"), jQuery(".hp-details-header h1:contains(Add Contact)"));
    }

    /**
     * Each radio button gets two locators: the input by id, and its label, found through the
     * label's for attribute matching that same id.
     */
    public final RadioButton addExistingContactRadioButton = new RadioButton(id("ssmc-supportcontact-add-existing-contact"), cssSelector("label[for='ssmc-supportcontact-add-existing-contact']"));
    public final RadioButton createNewContactRadioButton = new RadioButton(id("ssmc-supportcontact-add-new-contact"), cssSelector("label[for='ssmc-supportcontact-add-new-contact']"));
    public final Table supportContactsTable = new Table(id("ssmc-supportcontact-add-existing-contact-table"));
    public final Text notificationLabel =new Text(jQuery(""));
    public final Text rulesLabel =new Text(jQuery(""));
    public final CheckBox systemContactNotificationCheckBox = new CheckBox(id("ssmc-support-contact-add-contactParam-contactCheckbox"));
    public final CheckBox receiveEmailNotificationCheckBox = new CheckBox(id(""));
    public final CheckBox receiveLowEmailNotificationCheckBox = new CheckBox(id(""));
    public final Button createButton = new Button(id(""), "Create");
    /**
     * Add and Add + use distinct ids, so a test can choose whether the dialog stays open for
     * another entry, as the "Add +" text suggests.
     */
    public final Button addButton = new Button(id("ssmc-supportcontact-add-contact"), "Add");
    public final Button addAgainButton = new Button(id("ssmc-supportcontact-add-contact-again"), "Add +");
    public final Button cancelButton = new Button(id("ssmc-supportcontact-add-contact-cancel"), "Cancel");

    /**
     * These refer to shared singletons. The enum constant is created the first time
     * CreateNewContactSection is touched, here during construction of INSTANCE.
     */
    public final CreateNewContactSection createNewContactSection = CreateNewContactSection.INSTANCE;
    public final EditSPCreateNotificationRuleDialog editSPCreateNotificationRuleDialog = EditSPCreateNotificationRuleDialog.INSTANCE;

    //@formatter:on

    public enum CreateNewContactSection {
        /**
         * An enum with a single constant gives one lazily created, JVM-wide instance of the
         * new-contact form locators.
         */
        INSTANCE;
        //@formatter:off
        public final CheckBox contactForHPSupportCheckBox =new CheckBox(id(""));
        /**
         * The contact role is a drop-down located by its id.
         */
        public final SelectorMenu roleMenu =new SelectorMenu(id("ssmc-support-contact-add-contactParam-contactRole"));
        /**
         * Each input field is paired with a Text for its validation error, so a test can fill a
         * field and then read the matching message.
         */
        public final TextField lastNameTextField =new TextField(id("ssmc-support-contact-add-contactParam-lastName"));
        public final Text errorTextLastNameTextField =new Text(cssSelector(""));
        public final TextField firstNameTextField =new TextField(id("ssmc-support-contact-add-contactParam-firstName"));
        public final Text errorTextFirstNameTextField =new Text(cssSelector(""));
        public final TextField companyNameTextField =new TextField(id("ssmc-support-contact-add-contactParam-company"));
        public final Text errorTextCompanyNameTextField =new Text(cssSelector(""));
        /**
         * The primary and secondary email and phone fields follow the same id pattern,
         * ssmc-support-contact-add-contactParam- plus the field name.
         */
        public final TextField primaryEmailTextField =new TextField(id("ssmc-support-contact-add-contactParam-primaryEmail"));
        public final Text errorTextPrimaryEmailTextField =new Text(cssSelector(""));
        public final TextField secondaryEmailTextField =new TextField(id("ssmc-support-contact-add-contactParam-secondaryEmail"));
        public final Text errorTextSecondaryEmailTextField =new Text(cssSelector(""));
        public final TextField primaryPhoneNumberTextField =new TextField(id("ssmc-support-contact-add-contactParam-primaryPhone"));
        public final Text errorTextPrimaryPhoneTextField =new Text(cssSelector(""));
        public final TextField secondaryPhoneNumberTextField =new TextField(id("ssmc-support-contact-add-contactParam-secondaryPhone"));
        public final Text errorTextSecondaryPhoneTextField =new Text(cssSelector(""));
        public final TextField faxTextField =new TextField(id("ssmc-support-contact-add-contactParam-fax"));
        public final Text errorTextFaxTextField =new Text(cssSelector(""));
        //@formatter:on

    }

}
