package com.hp.sp.test.helpers.sssc;
import com.hp.sp.test.configuration.StoreServConfig;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;
import com.hp.tpd.test.uipiano.SSMCGlobals;
import com.hp.tpd.test.uipiano.screens.general.contacts.ContactsPanel;
import com.hp.tpd.test.uipiano.screens.general.contacts.dialogs.CreateContactDialog;
import com.hp.tpd.test.uipiano.screens.general.contacts.dialogs.EditContactDialog;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.RandomStringUtils;

/*
 Helper for testing the support contacts panel.
 */
public class SupportContactHelper {
    /**
     * Loaded once per class and shared by every instance. All bad-input values below come from
     * this sheet.
     */
    private static final Datasheet datasheet = new Datasheet("editDialogServiceProcessor.json");

    /**
     * A single static panel shared by all instances. The public dialog fields below are read from
     * it when each helper is constructed.
     */
    private static final ContactsPanel contactsPanel = SSMCGlobals.sssc.general.contactsPanel;
    private static SPHelper spHelper = new SPHelper();

    public final StoreServConfig storeServConfig;

    public EditContactDialog editContactDialog = contactsPanel.editContactDialog;
    public CreateContactDialog.ContactInformation contactInformation = contactsPanel.createContactDialog.contactInformation;
    public CreateContactDialog.SystemsInformation systemsInformation = contactsPanel.createContactDialog.systemsInformation;
    public EditContactDialog.ContactInformation editContactInformation = contactsPanel.editContactDialog.contactInformation;
    public EditContactDialog.SystemsInformation editSystemsInformation = contactsPanel.editContactDialog.systemsInformation;

    private int range = 10;
    private int firstRow = 1;
    private int typeColIndex = 0;

    Random rand = new Random();
    private String uuid = UUID.randomUUID().toString();

    private String[] validationParam = {
            datasheet.get("SpecialCharacters"),
            datasheet.get("Spaces")
    };
    /**
     * Phone bad-input sets include a random 5-character string of letters and digits. These arrays
     * are built once per instance, so the same random string is reused on every call of this
     * helper.
     */
    private String[] phoneValidationParam = {
            datasheet.get("SpecialCharacters"),
            datasheet.get("Spaces"),
            RandomStringUtils.random(5, true, true)
    };
    /**
     * Secondary phone and fax use OtherSpecialCharacters in place of Spaces.
     */
    private String[] optPhoneValidationParam = {
            datasheet.get("SpecialCharacters"),
            datasheet.get("OtherSpecialCharacters"),
            RandomStringUtils.random(5, true, true)
    };
    /**
     * Secondary email is checked against special characters only.
     */
    private String[] optionalValidationParam = {
            datasheet.get("SpecialCharacters")
    };

    private String contactName = null;
    private String actualEditLabel = null;
    String generalRoleType = null;
    String generalEmail = null;
    String generalPrimaryPhone = null;
    String generalSecondaryPhone = null;
    String generalFax = null;
    String generalCompany = null;
    String[] expectedSystemNames = null;
    String[] expectedModelNames = null;
    String[] expectedSerialNumber = null;

    public SupportContactHelper(StoreServConfig storeServConfig) {
        this.storeServConfig = storeServConfig;
    }

    // Verify Create contact button for LHS panel

    public boolean verifyCreateContactFromLHSPanelAction() {
        boolean returnValue = false;

        // Fixed five-second pause before looking for the link. It always runs, even if the panel
        // is already shown.
        Utility.sleep(5, TimeUnit.SECONDS);

        // && short-circuits, so isEnabled is only queried when the link was found.
        returnValue = Verify.logAndCompare(contactsPanel.createContactLink.exists(2),
                spHelper.SUCCESS +"The Create contact button exists" ,spHelper.ERROR +"The Create contact button does not exists")
                && Verify.logAndCompare(contactsPanel.createContactLink.isEnabled(), spHelper.SUCCESS +"The Create contact button is enabled", spHelper.ERROR +"Expected-The Create contact button is enabled,Actual- Is disabled ");

        if (returnValue) {
            Utility.log("Clicking on the Create contact link");
            contactsPanel.createContactLink.click();

            returnValue =  Verify.logAndCompare(contactsPanel.createContactDialog.isAvailable(2),
                spHelper.SUCCESS +"The Create contact dialog is available" ,spHelper.ERROR +"The Create contact dialog is not available");
        }
        return returnValue;
    }

    //Verify Create contact button for Action Menu

    public boolean createContactFromActionsMenu() {
        boolean returnValue = false;
        // With no actions menu, this first tries to add a contact through the left-hand link. Both
        // paths then fall through to the shared menu check below; only the branch at the warning
        // returns early.
        if (!contactsPanel.actionsMenu.exists(2)) {
            Utility.log("Actions menu does not exists at the support contact page");
            Utility.log("Verfiying any contact is present in the table or not, if not then adding a contact so that the actions menu is avialable");

            returnValue = Verify.verifyTrue("The Contacts table exists", contactsPanel.table.exists(2));

            if (returnValue) {
                returnValue = Verify.verifyTrue("No support contacts available in the support contact table", !contactsPanel.table.getNoDataText().equals(""));

                if (returnValue) {
                    returnValue = verifyCreateContactFromLHSPanelAction();

                    if (returnValue) {
                        //creates a contact
                        returnValue = verifyDefaultStateOfCreateContactControls();
                        // Filling in the dialog runs even if the default-state check failed. Both
                        // results are combined.
                        returnValue &= createNewContact(SupportContactConstants.roleMenuItems[0]);

                        // Submit only when every step so far passed, otherwise take the cancel
                        // path.
                        if (returnValue) {
                            returnValue = verifyCreateAction();

                        } else {
                            returnValue &= verifyCancelAction();
                        }
                    }
                } else {
                    Utility.warning("Contact exists in the Support Contacts table, still the actions menu does not exists");
                    return returnValue;
                }
            }
        }


            // Reached both when the menu existed from the start and after a contact was added
            // above.
            returnValue = Verify.logAndCompare(contactsPanel.actionsMenu.exists(2),
                    spHelper.SUCCESS +"The Actions Menu exists" ,spHelper.ERROR +"The Actions Menu does not exists")
                            && Verify.logAndCompare(contactsPanel.actionsMenu.isEnabled(), spHelper.SUCCESS +"The Actions Menu is enabled", spHelper.ERROR +"Expected-The Actions Menu is enabled,Actual- Is disabled ");

            if (returnValue) {
                returnValue = Verify.verifyTrue("The 'Create' item exists in the actions menu", contactsPanel.actionsMenu.containsMenuItem("Create"));

                if (returnValue) {
                    Utility.log("Selecting on the Create item from the menu");
                    contactsPanel.actionsMenu.selectItem("Create");

                    returnValue =   Verify.logAndCompare(contactsPanel.createContactDialog.isAvailable(2),
                            spHelper.SUCCESS +"The Create contact dialog is available" ,spHelper.ERROR +"The Create contact dialog is not available");
                }
            }
            return returnValue;

    }


    public boolean verifyDefaultStateOfCreateContactControls() {
        boolean returnValue = false;
        // Within each group, && means the checked or enabled state is only read when the control
        // exists. &= between groups lets later groups still run and log after an earlier failure.
        returnValue = Verify.logAndCompare(contactInformation.systemSupportContactCheckBox.exists(2),
                spHelper.SUCCESS +"Contact for HPE remote support checkbox exists" ,spHelper.ERROR +"Contact for HPE remote support checkbox does not exists")
                &&  Verify.logAndCompare(contactInformation.systemSupportContactCheckBox.isChecked(), spHelper.SUCCESS +"Contact for HPE remote support checkbox is checked by default",spHelper.ERROR +"Expected- Contact for HPE remote support checkbox is checked by default, Actual - Is unchecked");

        returnValue &= Verify.logAndCompare(contactInformation.languageMenu.exists(2),
                spHelper.SUCCESS +"Preferred language menu exists" ,spHelper.ERROR +"Preferred language menu does not exists")
                && Verify.logAndCompare(contactInformation.languageMenu.isEnabled(),
                spHelper.SUCCESS +"Preferred language menu is enabled by default" ,spHelper.ERROR +"Expected- Preferred language menu is enabled by default, Actual - Is disabled");

        // The language options are compared only while every earlier check has passed.
        if (returnValue) {
            Utility.log("Verifying all the Preferred language options.");
            returnValue &= Verify.verifyArrayEquals("The verification of Preferred language menu options." ,
                    SupportContactConstants.languageMenuItems , contactInformation.languageMenu.getItemList());
        }

        // The systems table and Add button checks run even when earlier checks failed.
        returnValue &= Verify.logAndCompare(systemsInformation.systemsTable.exists(2),
                spHelper.SUCCESS +"Systems table exists" ,spHelper.ERROR +"Systems table does not exists");
        returnValue &= Verify.logAndCompare(systemsInformation.addButton.exists(2), spHelper.SUCCESS +"Add button exists" ,spHelper.ERROR +"Add button does not exists")
                && Verify.logAndCompare(systemsInformation.addButton.isEnabled(), spHelper.SUCCESS +"Add button is enabled by default",spHelper.ERROR +"Expected- Add button is enabled by default, Actual - Is disabled");

        return returnValue;
    }

    // Fills in the create contact dialog with valid random values.
    public boolean createNewContact(String roleType) {
        boolean returnValue = false;
        String validLastName = "L_" + RandomStringUtils.random(5, true, true);
        String validFirstName = "F_" + RandomStringUtils.random(5, true, true);
        String validCompanyName = "C_" + RandomStringUtils.random(5, true, true);
        // A fresh UUID on every call means each generated contact gets distinct emails. The
        // primary and secondary addresses share that UUID and differ only by their P_ or S_
        // prefix.
        uuid = UUID.randomUUID().toString();
        String validPrimaryEmail = "P_test" + uuid + "@mail.example";
        String validSecondaryEmail = "S_test" + uuid + "@mail.example";
        // Random ten-digit number: Math.random() is in [0, 1), so the product floors to
        // 0..8_999_999_999 and adding 1_000_000_000 gives 1_000_000_000..9_999_999_999. For
        // example, 0.5 gives 4_500_000_000 + 1_000_000_000 = 5_500_000_000.
        String validPrimaryPhone = String.valueOf((long) Math.floor(Math.random() * 9_000_000_000L) + 1_000_000_000L);
        String validSecondaryPhone = String.valueOf((long) Math.floor(Math.random() * 9_000_000_000L) + 1_000_000_000L);
        String validFax = String.valueOf((long) Math.floor(Math.random() * 9_000_000_000L) + 1_000_000_000L);
        // Display-style name, last name first, such as "L_ab12C, F_x9Y3z". It overwrites the
        // field, so the field always holds the most recently generated contact.
        contactName = validLastName + ", " + validFirstName;

        returnValue =  Verify.verifyTrue("First name textfield exists", contactInformation.firstNameTextField.exists(2));
        if (returnValue) {
            Utility.log("Entering valid first name");
            contactInformation.firstNameTextField.setText(validFirstName);
        }

        returnValue &=  Verify.verifyTrue("Last name textfield exists", contactInformation.lastNameTextField.exists(2));
        if (returnValue) {
            Utility.log("Entering valid last name");
            contactInformation.lastNameTextField.setText(validLastName);

        }

        // English must already be the selected language. This check is not gated on the earlier
        // result.
        returnValue &=Verify.logAndCompare(contactInformation.languageMenu.selectedText().equals("English") ,
                spHelper.SUCCESS +"The " + "English" + " exists and defaut selected in the prefered language menu",spHelper.ERROR +"The " + "English" + " does not exists in the prefered language menu");

        returnValue &=  Verify.verifyTrue("Company textfield exists", contactInformation.companyNameTextField.exists(2));
        if (returnValue) {
            Utility.log("Entering valid comapny name");
            contactInformation.companyNameTextField.setText(validCompanyName);
        }

        returnValue &= Verify.verifyTrue("Primary email textfield exists", contactInformation.primaryEmailTextField.exists(2));
        if (returnValue) {
            Utility.log("Entering valid primary email");
            contactInformation.primaryEmailTextField.setText(validPrimaryEmail);
        }

        returnValue &= Verify.verifyTrue("Secondary email textfield exists", contactInformation.secondaryEmailTextField.exists(2));
        if (returnValue) {
            Utility.log("Entering valid secondary email");
            contactInformation.secondaryEmailTextField.setText(validSecondaryEmail);
        }

        returnValue &= Verify.verifyTrue("Primary phone textfield exists", contactInformation.primaryPhoneNumberTextField.exists(2));
        if (returnValue) {
            Utility.log("Entering valid Primary phone");
            contactInformation.primaryPhoneNumberTextField.setText(validPrimaryPhone);
        }

        returnValue &= Verify.verifyTrue("Secondary phone textfield exists", contactInformation.secondaryPhoneNumberTextField.exists(2));
        if (returnValue) {
            Utility.log("Entering valid Secondary phone");
            contactInformation.secondaryPhoneNumberTextField.setText(validSecondaryPhone);
        }

        returnValue &= Verify.verifyTrue("Fax textfield exists", contactInformation.faxTextField.exists(2));
        if (returnValue) {
            Utility.log("Entering valid fax");
            contactInformation.faxTextField.setText(validFax);
        }
        return returnValue;
    }

    /**
     * Generates a fresh set of valid values in the same way as createNewContact. Each field is
     * then passed to spHelper.validateTextField with its bad-input set, its valid value, the
     * Create button and that field's error label. Optional fields get their own bad-input sets.
     */
    public boolean validateCreateContact() {
        boolean returnValue = false;
        String validLastName = "L_" + RandomStringUtils.random(5, true, true);
        String validFirstName = "F_" + RandomStringUtils.random(5, true, true);
        String validCompanyName = "C_" + RandomStringUtils.random(5, true, true);
        uuid = UUID.randomUUID().toString();
        String validPrimaryEmail = "P_test" + uuid + "@mail.example";
        String validSecondaryEmail = "S_test" + uuid + "@mail.example";
        String validPrimaryPhone = String.valueOf((long) Math.floor(Math.random() * 9_000_000_000L) + 1_000_000_000L);
        String validSecondaryPhone = String.valueOf((long) Math.floor(Math.random() * 9_000_000_000L) + 1_000_000_000L);
        String validFax = String.valueOf((long) Math.floor(Math.random() * 9_000_000_000L) + 1_000_000_000L);
        contactName = validLastName + ", " + validFirstName;


        Utility.log("Validating the First name text-field");
        returnValue  &= spHelper.validateTextField(contactInformation.firstNameTextField
                , contactsPanel.createContactDialog.createButton
                , validationParam
                , validFirstName
                ,contactInformation.errorTextFirstNameTextField);

        Utility.log("Validating the  Last name text-field");
        returnValue &= spHelper.validateTextField(contactInformation.lastNameTextField
                ,contactsPanel.createContactDialog.createButton ,
                validationParam
                , validLastName
                ,contactInformation.errorTextLastNameTextField);

        Utility.log("Validating the Company text-field");
        returnValue &= spHelper.validateTextField(contactInformation.companyNameTextField,
                contactsPanel.createContactDialog.createButton,
                validationParam
                , validCompanyName
                ,contactInformation.errorTextCompanyNameTextField);

        Utility.log("Validating the Primary Email text-field");
        returnValue &= spHelper.validateTextField(contactInformation.primaryEmailTextField,
                contactsPanel.createContactDialog.createButton,
                validationParam
                ,validPrimaryEmail
                ,contactInformation.errorTextPrimaryEmailTextField);

        Utility.log("Validating the secondary Phone text-field");
        returnValue &= spHelper.validateTextField(contactInformation.secondaryPhoneNumberTextField,
                contactsPanel.createContactDialog.createButton,
                optPhoneValidationParam
                ,validSecondaryPhone
                ,contactInformation.errorTextSecondaryPhoneTextField);

        Utility.log("Validating the Fax text-field");
        returnValue &= spHelper.validateTextField(contactInformation.faxTextField,
                contactsPanel.createContactDialog.createButton,
                optPhoneValidationParam
                ,validFax
                ,contactInformation.errorTextFaxTextField);

        // Secondary email is validated after fax and before primary phone. Primary phone is the
        // last field handled before the dialog is checked.
        Utility.log("Validating the Secondary email text-field");
        returnValue = spHelper.validateTextField(contactInformation.secondaryEmailTextField,
                contactsPanel.createContactDialog.createButton,
                optionalValidationParam
                ,validSecondaryEmail
                ,contactInformation.errorTextSecondaryEmailTextField);


        Utility.log("Validating the Primary Phone text-field");
        returnValue &= spHelper.validateTextField(contactInformation.primaryPhoneNumberTextField,
                contactsPanel.createContactDialog.createButton,
                phoneValidationParam
                , validPrimaryPhone
                ,contactInformation.errorTextPrimaryPhoneTextField);

        // Only when the validation results are all true: confirm the dialog has closed, wait a
        // fixed three seconds, then look for the contact.
        if (returnValue) {
            returnValue =  Verify.verifyTrue("The support contact is successfully created and the dialog is closed successfully",contactsPanel.createContactDialog.isClosed());
            Utility.sleep(3, TimeUnit.SECONDS);
            returnValue &= verifyContact();
        }
        return returnValue;
    }
}
