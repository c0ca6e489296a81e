/*
 * Drives the support-contact screens of a web UI through page-object elements, logs every check
 * through Verify and returns true only when a flow's checks pass. The flows cover creating
 * contacts with random valid data, validating fields, adding and removing systems, editing,
 * deleting, and working with notification-rule tables, filters, search and help pages. One
 * instance carries state between calls. contactName is written by the create and edit flows and
 * read by verifyContact, the edit flows, the delete flows and verifyRemoveAddedSystem. The
 * expected* arrays are filled by addAllSystemsToEditSupportContact before
 * verifyAddedSystemsDetails compares against them. Most methods act on a dialog the caller has
 * already opened, so they are chained in the order the UI is navigated.
 */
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
import static com.hp.tpd.test.helpers.Utility.log;
import static com.hp.tpd.test.helpers.Utility.warning;
import static com.hp.tpd.test.helpers.Verify.logAndCompare;
import static com.hp.tpd.test.helpers.Verify.verifyTrue;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.Globals;
import com.hp.sp.test.util.SSHClient;
import java.util.ArrayList;
import java.util.Objects;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/*
 Helper for testing the support contacts panel.
 */
public class SupportContactHelper {
    /**
     * Loaded once for the class from the named JSON sheet. Its SpecialCharacters, Spaces and
     * OtherSpecialCharacters entries seed the validation arrays below, which read them when each
     * instance is built.
     */
    private static final Datasheet datasheet = new Datasheet("editDialogServiceProcessor.json");

    /**
     * Static page-object root for the contacts screen. Every dialog shortcut field below is taken
     * from it, so all helper instances act on the same live UI elements.
     */
    private static final ContactsPanel contactsPanel = SSMCGlobals.sssc.general.contactsPanel;
    /**
     * Shared helper that supplies the SUCCESS and ERROR log prefixes and the table, sorting,
     * help-page and field-validation routines. It is static, so one object serves every helper
     * instance.
     */
    private static SPHelper spHelper = new SPHelper();

    /**
     * Supplies systemName, the system that the single-system add flows and
     * verifyAddedSystemIsNotAvailableToAddAgain look for in the add-system table.
     */
    public final StoreServConfig storeServConfig;

    /**
     * Shortcuts into contactsPanel's create and edit dialogs, resolved when the helper is
     * constructed, so methods can reach fields without repeating the full path.
     */
    public EditContactDialog editContactDialog = contactsPanel.editContactDialog;
    public CreateContactDialog.ContactInformation contactInformation = contactsPanel.createContactDialog.contactInformation;
    public CreateContactDialog.SystemsInformation systemsInformation = contactsPanel.createContactDialog.systemsInformation;
    public EditContactDialog.ContactInformation editContactInformation = contactsPanel.editContactDialog.contactInformation;
    public EditContactDialog.SystemsInformation editSystemsInformation = contactsPanel.editContactDialog.systemsInformation;

    private int range = 10;
    /**
     * Row number, 1-based like every other row argument in this class, that clickResetLink selects
     * in the notification rules table before it clicks Reset.
     */
    private int firstRow = 1;
    /**
     * Scratch column index written by retrieveFilterOptions and by both filter-verification
     * methods. Each writer sets it before reading it, so its stored value means nothing between
     * calls.
     */
    private int typeColIndex = 0;

    Random rand = new Random();
    /**
     * Replaced with a fresh UUID by each method that builds contact data. The primary and
     * secondary emails built in one call therefore share one UUID and differ only by their prefix.
     */
    private String uuid = UUID.randomUUID().toString();

    /**
     * Values passed to validateTextField for the required text fields. Both entries come from the
     * datasheet and are read when the instance is built.
     */
    private String[] validationParam = {
            datasheet.get("SpecialCharacters"),
            datasheet.get("Spaces")
    };
    /**
     * Primary-phone validation values: the two datasheet entries plus a 5-character random string
     * of letters and digits. The random string is drawn once per instance, so every call on one
     * helper reuses the same string.
     */
    private String[] phoneValidationParam = {
            datasheet.get("SpecialCharacters"),
            datasheet.get("Spaces"),
            RandomStringUtils.random(5, true, true)
    };
    /**
     * Validation values for the optional phone and fax fields. They differ from
     * phoneValidationParam only by using the OtherSpecialCharacters entry instead of Spaces.
     */
    private String[] optPhoneValidationParam = {
            datasheet.get("SpecialCharacters"),
            datasheet.get("OtherSpecialCharacters"),
            RandomStringUtils.random(5, true, true)
    };
    /**
     * Single-entry array used for the secondary email field, which gets fewer validation inputs
     * than the required fields.
     */
    private String[] optionalValidationParam = {
            datasheet.get("SpecialCharacters")
    };

    /**
     * Display name of the contact the helper is working on: last name, comma and space, then first
     * name, e.g. "L_ab12C, F_xy34Z". The create and edit flows write it; verifyContact, the delete
     * flows and verifyRemoveAddedSystem read it to find the row or to build the expected popup
     * text.
     */
    private String contactName = null;
    /**
     * Text of the general Edit button, kept after the last hover check so that a failure message
     * can show what was actually read.
     */
    private String actualEditLabel = null;
    String generalRoleType = null;
    /**
     * These overview values are filled by verifyEditContactDefaultValues and then compared with
     * what the edit dialog prefills. They stay null until that method has run on this instance.
     */
    String generalEmail = null;
    String generalPrimaryPhone = null;
    String generalSecondaryPhone = null;
    String generalFax = null;
    String generalCompany = null;
    /**
     * Column snapshots of the add-system table, taken by addAllSystemsToEditSupportContact before
     * it adds anything. verifyAddedSystemsDetails compares the contact's systems table against
     * them, so it must run after that snapshot.
     */
    String[] expectedSystemNames = null;
    String[] expectedModelNames = null;
    String[] expectedSerialNumber = null;

    public SupportContactHelper(StoreServConfig storeServConfig) {
        // Only the configuration is injected. Every UI element comes from the static
        // contactsPanel.
        this.storeServConfig = storeServConfig;
    }

    // Verify Create contact button for LHS panel

    public boolean verifyCreateContactFromLHSPanelAction() {
        // Opens the create-contact dialog from the side-panel link and returns true once the
        // dialog is available. createContactFromActionsMenu uses it as the first step when it has
        // to seed a contact.
        boolean returnValue = false;

        // Fixed pause before the link is probed. exists(2) below is given only a short wait
        // argument of its own.
        Utility.sleep(5, TimeUnit.SECONDS);

        // && short-circuits, so isEnabled is queried and logged only when the link exists. A
        // missing link logs one error, not two.
        returnValue = Verify.logAndCompare(contactsPanel.createContactLink.exists(2),
                spHelper.SUCCESS +"The Create contact button exists" ,spHelper.ERROR +"The Create contact button does not exists")
                && Verify.logAndCompare(contactsPanel.createContactLink.isEnabled(), spHelper.SUCCESS +"The Create contact button is enabled", spHelper.ERROR +"Expected-The Create contact button is enabled,Actual- Is disabled ");

        if (returnValue) {
            Utility.log("Clicking on the Create contact link");
            contactsPanel.createContactLink.click();

            // Plain assignment is enough here because both earlier checks must already have passed
            // to reach this line.
            returnValue =  Verify.logAndCompare(contactsPanel.createContactDialog.isAvailable(2),
                spHelper.SUCCESS +"The Create contact dialog is available" ,spHelper.ERROR +"The Create contact dialog is not available");
        }
        return returnValue;
    }

    //Verify Create contact button for Action Menu

    public boolean createContactFromActionsMenu() {
        // Returns true when the create dialog is open after choosing Create from the actions menu.
        // If the menu is missing, it first creates one contact through the side-panel flow so the
        // menu has something to act on, and then falls through to the menu checks.
        boolean returnValue = false;
        // The whole seeding branch runs only when the menu is absent. With the menu present,
        // control goes straight to the menu checks below.
        if (!contactsPanel.actionsMenu.exists(2)) {
            Utility.log("Actions menu does not exists at the support contact page");
            Utility.log("Verfiying any contact is present in the table or not, if not then adding a contact so that the actions menu is avialable");

            returnValue = Verify.verifyTrue("The Contacts table exists", contactsPanel.table.exists(2));

            if (returnValue) {
                // Passes when the table's no-data text is not empty, which this code takes to mean
                // the table holds no contacts. An empty no-data text sends control to the warning
                // branch, which returns false.
                returnValue = Verify.verifyTrue("No support contacts available in the support contact table", !contactsPanel.table.getNoDataText().equals(""));

                if (returnValue) {
                    returnValue = verifyCreateContactFromLHSPanelAction();

                    if (returnValue) {
                        //creates a contact
                        returnValue = verifyDefaultStateOfCreateContactControls();
                        returnValue &= createNewContact(SupportContactConstants.roleMenuItems[0]);

                        if (returnValue) {
                            // A fully filled dialog is submitted. Otherwise it is cancelled, and
                            // because &= still runs verifyCancelAction when returnValue is false,
                            // the dialog is closed while the result stays false.
                            returnValue = verifyCreateAction();

                        } else {
                            returnValue &= verifyCancelAction();
                        }
                    }
                } else {
                    Utility.warning("Contact exists in the Support Contacts table, still the actions menu does not exists");
                    // Returns false, since the check just above set returnValue to false. The menu
                    // checks below are skipped on this path.
                    return returnValue;
                }
            }
        }


            // Reached both after seeding and when the menu existed from the start. This assignment
            // replaces any seeding result, so the outcome depends only on the menu and dialog
            // checks that follow.
            returnValue = Verify.logAndCompare(contactsPanel.actionsMenu.exists(2),
                    spHelper.SUCCESS +"The Actions Menu exists" ,spHelper.ERROR +"The Actions Menu does not exists")
                            && Verify.logAndCompare(contactsPanel.actionsMenu.isEnabled(), spHelper.SUCCESS +"The Actions Menu is enabled", spHelper.ERROR +"Expected-The Actions Menu is enabled,Actual- Is disabled ");

            if (returnValue) {
                returnValue = Verify.verifyTrue("The 'Create' item exists in the actions menu", contactsPanel.actionsMenu.containsMenuItem("Create"));

                if (returnValue) {
                    Utility.log("Selecting on the Create item from the menu");
                    // The item is selected by the same "Create" label that containsMenuItem has
                    // just confirmed.
                    contactsPanel.actionsMenu.selectItem("Create");

                    returnValue =   Verify.logAndCompare(contactsPanel.createContactDialog.isAvailable(2),
                            spHelper.SUCCESS +"The Create contact dialog is available" ,spHelper.ERROR +"The Create contact dialog is not available");
                }
            }
            return returnValue;

    }


    /**
     * Checks the open create dialog's initial state. The system support checkbox must exist and be
     * checked, the language menu must exist, be enabled and list exactly
     * SupportContactConstants.languageMenuItems, and the systems table and an enabled Add button
     * must be present.
     */
    public boolean verifyDefaultStateOfCreateContactControls() {
        boolean returnValue = false;
        returnValue = Verify.logAndCompare(contactInformation.systemSupportContactCheckBox.exists(2),
                spHelper.SUCCESS +"Contact for HPE remote support checkbox exists" ,spHelper.ERROR +"Contact for HPE remote support checkbox does not exists")
                &&  Verify.logAndCompare(contactInformation.systemSupportContactCheckBox.isChecked(), spHelper.SUCCESS +"Contact for HPE remote support checkbox is checked by default",spHelper.ERROR +"Expected- Contact for HPE remote support checkbox is checked by default, Actual - Is unchecked");

        // &= keeps a checkbox failure in the result while the language-menu checks still run and
        // log. Within each pair, && skips the state query when the control is missing.
        returnValue &= Verify.logAndCompare(contactInformation.languageMenu.exists(2),
                spHelper.SUCCESS +"Preferred language menu exists" ,spHelper.ERROR +"Preferred language menu does not exists")
                && Verify.logAndCompare(contactInformation.languageMenu.isEnabled(),
                spHelper.SUCCESS +"Preferred language menu is enabled by default" ,spHelper.ERROR +"Expected- Preferred language menu is enabled by default, Actual - Is disabled");

        // The item list is compared only when every check so far passed, so a failed checkbox
        // check also skips this comparison.
        if (returnValue) {
            Utility.log("Verifying all the Preferred language options.");
            returnValue &= Verify.verifyArrayEquals("The verification of Preferred language menu options." ,
                    SupportContactConstants.languageMenuItems , contactInformation.languageMenu.getItemList());
        }

        // The table and button checks run regardless of earlier failures and can only lower the
        // result.
        returnValue &= Verify.logAndCompare(systemsInformation.systemsTable.exists(2),
                spHelper.SUCCESS +"Systems table exists" ,spHelper.ERROR +"Systems table does not exists");
        returnValue &= Verify.logAndCompare(systemsInformation.addButton.exists(2), spHelper.SUCCESS +"Add button exists" ,spHelper.ERROR +"Add button does not exists")
                && Verify.logAndCompare(systemsInformation.addButton.isEnabled(), spHelper.SUCCESS +"Add button is enabled by default",spHelper.ERROR +"Expected- Add button is enabled by default, Actual - Is disabled");

        return returnValue;
    }

    // Fills in the create contact dialog with valid random values.
    public boolean createNewContact(String roleType) {
        // Fills every contact field with fresh random values and records the resulting name in
        // contactName for later lookups. It does not press Create; the caller chooses between
        // verifyCreateAction and verifyCancelAction.
        boolean returnValue = false;
        // RandomStringUtils.random(5, true, true) gives five characters drawn from letters and
        // digits. The L_, F_ and C_ prefixes keep last, first and company names distinct from each
        // other.
        String validLastName = "L_" + RandomStringUtils.random(5, true, true);
        String validFirstName = "F_" + RandomStringUtils.random(5, true, true);
        String validCompanyName = "C_" + RandomStringUtils.random(5, true, true);
        uuid = UUID.randomUUID().toString();
        // Both emails embed the same UUID, which changes on every call, so repeated runs do not
        // reuse an address already stored.
        String validPrimaryEmail = "P_test" + uuid + "@mail.example";
        String validSecondaryEmail = "S_test" + uuid + "@mail.example";
        // Math.random() is in [0,1), so the floor lies in 0..8,999,999,999, and adding
        // 1,000,000,000 gives 1,000,000,000..9,999,999,999, always ten digits. For example, 0.25
        // gives 2,250,000,000 + 1,000,000,000 = 3,250,000,000.
        String validPrimaryPhone = String.valueOf((long) Math.floor(Math.random() * 9_000_000_000L) + 1_000_000_000L);
        String validSecondaryPhone = String.valueOf((long) Math.floor(Math.random() * 9_000_000_000L) + 1_000_000_000L);
        String validFax = String.valueOf((long) Math.floor(Math.random() * 9_000_000_000L) + 1_000_000_000L);
        // Written before any field is filled, so contactName changes even when a later field check
        // fails.
        contactName = validLastName + ", " + validFirstName;

        // Every field follows one pattern: its existence result is ANDed into returnValue, and
        // text is typed only while returnValue is still true. One missing field stops all later
        // typing, but the later existence checks are still made and logged.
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

        // The language is not changed here. The check only confirms that English is the
        // preselected item, and a different default lowers the result, which also skips the typing
        // in every later field.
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
     * Runs spHelper.validateTextField on each field of the open create dialog. Each call gets the
     * field, the dialog's Create button, one of the value arrays above, a generated valid value
     * and the field's error label. When every field passes, the dialog must be closed and the
     * contact must appear in the table.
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
        // Fields are validated in this fixed order, ending with the primary phone. The
        // closed-dialog check runs immediately after that last call.
        returnValue  = spHelper.validateTextField(contactInformation.firstNameTextField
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
        // The optional secondary phone and fax fields get optPhoneValidationParam, while the
        // primary phone further down gets phoneValidationParam.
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

        Utility.log("Validating the Secondary email text-field");
        // The secondary email receives only the single-entry optionalValidationParam.
        returnValue &= spHelper.validateTextField(contactInformation.secondaryEmailTextField,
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

        // The dialog is expected to be closed only when all eight validations passed. The 3-second
        // pause comes before verifyContact searches the table for contactName.
        if (returnValue) {
            returnValue =  Verify.verifyTrue("The support contact is successfully created and the dialog is closed successfully",contactsPanel.createContactDialog.isClosed());
            Utility.sleep(3, TimeUnit.SECONDS);
            returnValue &= verifyContact();
        }
        return returnValue;
    }

    /********************************************************************
     *  Function Name: verifyCreateAction
     *  Description: To verify the functionality of create button
     *  Param:
     *  Return:
     ********************************************************************/
    public boolean verifyCreateAction() {
        boolean returnValue = false;
        // The Create button must exist and be enabled. && skips the enabled query when the button
        // is missing.
        returnValue = Verify.logAndCompare(contactsPanel.createContactDialog.createButton.exists(2),
                spHelper.SUCCESS + "Create button exists", spHelper.ERROR + "Create button does not exists")


                &&  Verify.logAndCompare(contactsPanel.createContactDialog.createButton.isEnabled(),
                        spHelper.SUCCESS + "Create button is enabled by default",
                        spHelper.ERROR + "Expected- Create button is enabled by default, Actual - Is disabled");

        if(returnValue){
            Utility.log("Clicking on create button");
            contactsPanel.createContactDialog.createButton.click();
            // Fifteen seconds pass between the click and the isClosed check.
            Utility.sleep(15L, TimeUnit.SECONDS);
            returnValue = Verify.logAndCompare(contactsPanel.createContactDialog.isClosed(),
                    spHelper.SUCCESS + "Create contact dialog is closed.", spHelper.ERROR + "Create contact dialog is not closed.");
            // Success path: after another 5 seconds, the result becomes whether contactName
            // appears in the contacts table.
            if(returnValue){
                Utility.log("Create contact dialog is closed successfully.");
                Utility.sleep(5L, TimeUnit.SECONDS);
                returnValue = verifyContact();
            } else if (contactsPanel.createContactDialog.notificationText.exists(2)) {
                Utility.log("Notification text exists");
                Utility.sleep(2L, TimeUnit.SECONDS);
                String getNotificationText = contactsPanel.createContactDialog.notificationText.getText();
                if (getNotificationText.contains("Error")) {
                    Utility.warning("Entered primary email address already exists.Can't add the contact with the existing email address.");
                    returnValue = verifyCancelAction();
                }
            }
        }
        return returnValue;
    }

    /********************************************************************
     *  Function Name: verifyCreateAgainAction
     *  Description: To verify the functionality of Create+ button
     *  Param:
     *  Return:
     ********************************************************************/
    public boolean verifyCreateAgainAction() {
        // After Create+ the dialog must be available again with every text field empty and the
        // systems table showing its no-data text.
        boolean returnValue = false;
        returnValue = Verify.logAndCompare(contactsPanel.createContactDialog.createAgainButton.exists(2),
                spHelper.SUCCESS + "Create+ button exists", spHelper.ERROR + "Create+ button does not exists")


                &&  Verify.logAndCompare(contactsPanel.createContactDialog.createAgainButton.isEnabled(),
                        spHelper.SUCCESS + "Create+ button is enabled by default",
                        spHelper.ERROR + "Expected- Create+ button is enabled by default, Actual - Is disabled");
        if(returnValue){
            Utility.log("Clicking on Create+ button");
            contactsPanel.createContactDialog.createAgainButton.click();
            returnValue = Verify.verifyTrue("The Create Contact dialog is available.", contactsPanel.createContactDialog.isAvailable(2));
            // The reopened dialog must come back with all fields cleared
            if(returnValue){
                // The first check assigns and the rest AND in, so every field is read and logged
                // even after an earlier one was found non-empty.
                returnValue = Verify.verifyTrue(contactInformation.firstNameTextField.getText().equals(""));
                returnValue &= Verify.verifyTrue(contactInformation.lastNameTextField.getText().equals(""));
                returnValue &= Verify.verifyTrue(contactInformation.companyNameTextField.getText().equals(""));
                returnValue &= Verify.verifyTrue(contactInformation.primaryEmailTextField.getText().equals(""));
                returnValue &= Verify.verifyTrue(contactInformation.secondaryEmailTextField.getText().equals(""));
                returnValue &= Verify.verifyTrue(contactInformation.primaryPhoneNumberTextField.getText().equals(""));
                returnValue &= Verify.verifyTrue(contactInformation.secondaryPhoneNumberTextField.getText().equals(""));
                returnValue &= Verify.verifyTrue(contactInformation.faxTextField.getText().equals(""));
                // Only this exact no-data text counts as an empty systems table; any other wording
                // fails the check.
                returnValue &= Verify.verifyTrue(systemsInformation.systemsTable.getNoDataText().equals("No data available in table"));
            }
        }
        return returnValue;
    }

    /********************************************************************
     *  Function Name: verifyCancelAction
     *  Description: To verify the functionality of Cancel button
     *  Param:
     *  Return:
     ********************************************************************/
    public boolean verifyCancelAction() {
        // Clicks Cancel on the create dialog, confirms a discard warning if one appears, and
        // returns whether the dialog closed.
        boolean returnValue = false;
        returnValue = Verify.logAndCompare(contactsPanel.createContactDialog.cancelButton.exists(2),
                spHelper.SUCCESS + "Cancel button exists", spHelper.ERROR + "Cancel button does not exists")


                &&  Verify.logAndCompare(contactsPanel.createContactDialog.cancelButton.isEnabled(),
                        spHelper.SUCCESS + "Cancel button is enabled by default",
                        spHelper.ERROR + "Expected- Cancel button is enabled by default, Actual - Is disabled");

        if (returnValue) {
            Utility.log("Clicking on Cancel button");
            contactsPanel.createContactDialog.cancelButton.click();
            // Five seconds pass after the Cancel click before isDisplayed probes for the warning.
            Utility.sleep(5L, TimeUnit.SECONDS);
            // The proceed branch runs only when the warning is displayed. Without the warning,
            // control goes straight to the close check.
            if(contactsPanel.warningPopup.isDisplayed(2))
            {
                returnValue = Verify.verifyTrue("The 'Yes, Proceed' button exists", contactsPanel.warningPopup.warningProceedButton.exists(2))
                        && Verify.logAndCompare(contactsPanel.warningPopup.warningProceedButton.isEnabled(), spHelper.SUCCESS + "The 'Yes, proceed' button is enabled by default", spHelper.ERROR + " Expected- The 'Yes, proceed' button is enabled by default,Actual-Is disabled");
                if(returnValue){
                    Utility.log("Clicking on 'Yes, proceed' button");
                    contactsPanel.warningPopup.warningProceedButton.click();
                }
            }
            // This assignment replaces the popup result, so the outcome rests only on whether the
            // create dialog is closed.
            returnValue = Verify.verifyTrue("The Create Contact dialog is closed successfully.", contactsPanel.createContactDialog.isClosed());
        }

        return returnValue;
    }

    /********************************************************************
     *  Function Name: verifyEditCancelAction
     *  Description: To verify the functionality of Cancel button in edit mode
     *  Param:
     *  Return:
     ********************************************************************/
    public boolean verifyEditCancelAction() {
        // Same flow as verifyCancelAction, but it uses the dialog's editCancelButton and has no
        // pause before the warning probe; isDisplayed(2) is the only wait for the popup.
        boolean returnValue = false;
        returnValue = Verify.logAndCompare(contactsPanel.createContactDialog.editCancelButton.exists(2),
                spHelper.SUCCESS + "Cancel button exists", spHelper.ERROR + "Cancel button does not exists")


                &&  Verify.logAndCompare(contactsPanel.createContactDialog.editCancelButton.isEnabled(),
                        spHelper.SUCCESS + "Cancel button is enabled by default",
                        spHelper.ERROR + "Expected- Cancel button is enabled by default, Actual - Is disabled");

        if (returnValue) {
            Utility.log("Clicking on Cancel button");
            contactsPanel.createContactDialog.editCancelButton.click();
            if(contactsPanel.warningPopup.isDisplayed(2))
            {
                returnValue = Verify.verifyTrue("The 'Yes, Proceed' button exists", contactsPanel.warningPopup.warningProceedButton.exists(2))
                        && Verify.logAndCompare(contactsPanel.warningPopup.warningProceedButton.isEnabled(), spHelper.SUCCESS + "The 'Yes, proceed' button is enabled by default", spHelper.ERROR + " Expected- The 'Yes, proceed' button is enabled by default,Actual-Is disabled");
                if(returnValue){
                    Utility.log("Clicking on 'Yes, proceed' button");
                    contactsPanel.warningPopup.warningProceedButton.click();
                }
            }
            // As in verifyCancelAction, only the closed state of createContactDialog decides the
            // result.
            returnValue = Verify.verifyTrue("The Create Contact dialog is closed successfully.", contactsPanel.createContactDialog.isClosed());
        }

        return returnValue;
    }

	/**
	 * Checks the initial state of the open add-system-to-contact dialog: systems table present,
	 * both notification checkboxes checked, Default rule selected, All, None and Custom unselected
	 * with Custom disabled, show-rules unchecked, and Add and Add+ present and enabled.
	 */
	public boolean verifyAddSystemToSupportContactDefaultControls() {
		boolean returnValue = false;
		// If the dialog is unavailable, every other check is skipped and false is returned.
		returnValue = verifyTrue("The Add system to support contact dialog is available", systemsInformation.addContactDialog.isAvailable(2));
		if (returnValue) {
			
			boolean pass = systemsInformation.addContactDialog.systemsTable.exists(2);				
			returnValue &= logAndCompare(pass, 
	    			spHelper.SUCCESS + "Systems table exists",
	    			spHelper.ERROR + "Systems table does not exists");
			
			// From here each control follows the same pattern: its existence is ANDed in, and the
			// state check inside the if replaces returnValue. Once returnValue is false, later
			// existence checks are still logged, but their state checks are skipped.
			returnValue &= verifyTrue("System contact for HPE Remote Support checkbox exists", systemsInformation.addContactDialog.supportContactNotificationCheckBox.exists(2));
			if (returnValue) {
				boolean b = systemsInformation.addContactDialog.supportContactNotificationCheckBox.isChecked();
				returnValue = logAndCompare(b, 
		    			SPHelper.SUCCESS + "The System contact for HPE Remote Support checkbox is checked by default",
		    			SPHelper.ERROR + "Expected- The System contact for HPE Remote Support checkbox is checked, Actual-Is unchecked");
			}
			
			returnValue &= verifyTrue("Receive grouped low urgency(non-critical) email notifications checkbox exists", systemsInformation.addContactDialog.receiveLowEmailNotificationCheckBox.exists(2));
			if (returnValue) {
				boolean b = systemsInformation.addContactDialog.receiveLowEmailNotificationCheckBox.isChecked();
				returnValue = logAndCompare(b, 
		    			SPHelper.SUCCESS + "The Receive grouped low urgency(non-critical) email notifications checkbox is checked by default",
		    			SPHelper.ERROR + "Expected- The Receive grouped low urgency(non-critical) email notifications checkbox is checked, Actual-Is unchecked");
			}
			
			returnValue &= verifyTrue("Default notifications rule radio-button exists", systemsInformation.addContactDialog.defaultNotificationRuleRadioButton.exists(2));
			if (returnValue) {
				boolean b = systemsInformation.addContactDialog.defaultNotificationRuleRadioButton.isSelected();
				returnValue = logAndCompare(b, 
		    			SPHelper.SUCCESS + "The Default notifications rule radio-button is selected by default",
		    			SPHelper.ERROR + "Expected- The Default notifications rule radio-button is selected, Actual-Is unselected");
			}
			
			returnValue &= verifyTrue("All notifications rule radio-button exists", systemsInformation.addContactDialog.allNotificationRuleRadioButton.exists(2));
			if (returnValue) {
				// Negated because the expected state is unselected, so logAndCompare passes when
				// the radio button is not selected.
				boolean b = !systemsInformation.addContactDialog.allNotificationRuleRadioButton.isSelected();
				returnValue = logAndCompare(b, 
		    			SPHelper.SUCCESS + "The All notifications rule radio-button is unselected by default",
		    			SPHelper.ERROR + "Expected- The All notifications rule radio-button is unselected, Actual-Is Selected");
			}
			
			returnValue &= verifyTrue("None notifications rule radio-button exists", systemsInformation.addContactDialog.noneNotificationRuleRadioButton.exists(2));
			if (returnValue) {
				boolean b = !systemsInformation.addContactDialog.noneNotificationRuleRadioButton.isSelected();
				returnValue = logAndCompare(b, 
		    			SPHelper.SUCCESS + "The None notifications rule radio-button is unselected by default",
		    			SPHelper.ERROR + "Expected- The none notifications rule radio-button is unselected, Actual-Is Selected");
			}
			
			returnValue &= verifyTrue("Custom rule radio-button exists", systemsInformation.addContactDialog.customRuleRadioButton.exists(2));
			if (returnValue) {
				boolean b = !systemsInformation.addContactDialog.customRuleRadioButton.isSelected();
				returnValue = logAndCompare(b, 
		    			SPHelper.SUCCESS + "The Custom rule radio-button is unselected by default",
		    			SPHelper.ERROR + "Expected- The Custom rule radio-button is unselected, Actual-Is Selected");
				
				// Custom must be both unselected and disabled. The second negated result uses &=
				// so that the first is kept.
				b = !systemsInformation.addContactDialog.customRuleRadioButton.isEnabled();
				returnValue &= logAndCompare(b, 
		    			SPHelper.SUCCESS + "The Custom rule radio-button is disabled by default",
		    			SPHelper.ERROR + "Expected- The Custom rule radio-button is disabled, Actual-Is Enabled");
			}
			
			returnValue &= verifyTrue("Show rules of custom system notification checkbox exists", systemsInformation.addContactDialog.showRulesCheckBox.exists(2));
			if (returnValue) {
				boolean b = !systemsInformation.addContactDialog.showRulesCheckBox.isChecked();
				returnValue = logAndCompare(b, 
		    			SPHelper.SUCCESS + "Show rules of custom system notification checkbox is unchecked by default",
		    			SPHelper.ERROR + "Expected- Show rules of custom system notification checkbox is unchecked, Actual-Is checked");
			}
			
			// Add and Add+ use their own pass flags, so their existence and enabled checks always
			// run even when returnValue is already false. The flags are ANDed in afterwards.
			boolean pass1 = systemsInformation.addContactDialog.addButton.exists(2);				
			pass1 = logAndCompare(pass1, 
	    			spHelper.SUCCESS + "Add button exists",
	    			spHelper.ERROR + "Add button does not exists");
			if (pass1) {
				pass1 = systemsInformation.addContactDialog.addButton.isEnabled();
				pass1 = logAndCompare(pass1, 
		    			spHelper.SUCCESS + "Add button is enabled by default",
		    			spHelper.ERROR + "Expected- Add button is enabled by default, Actual - Is disabled");
			}
			returnValue &= pass1;
			
			boolean pass2 = systemsInformation.addContactDialog.addAgainButton.exists(2);				
			pass2 = logAndCompare(pass2, 
	    			spHelper.SUCCESS + "Add+ button exists",
	    			spHelper.ERROR + "Add+ button does not exists");
			if (pass2) {
				pass2 = systemsInformation.addContactDialog.addAgainButton.isEnabled();
				pass2 = logAndCompare(pass2, 
		    			spHelper.SUCCESS + "Add+ button is enabled by default",
		    			spHelper.ERROR + "Expected- Add+ button is enabled by default, Actual - Is disabled");
			}
			returnValue &= pass2;
		}
		return returnValue;
	}
	
	/**
	 * Adds every system listed in the add dialog to the contact. It then checks that the first one
	 * appears in the add-system-to-contact table and that all of them appear in the create
	 * dialog's systems table. When the add dialog shows "None available", it cancels the add
	 * dialog, the add-system-to-contact dialog and the create dialog instead.
	 */
	public boolean addAllSystemToSupportContact() {
		boolean returnValue = false;
		Utility.sleep(2L, TimeUnit.SECONDS);
		
		returnValue = verifyTrue("The Add system to support contact dialog is available", systemsInformation.addContactDialog.isAvailable(2));
		// This early return, and the ones below, stop the flow as soon as a dialog step fails,
		// since each later step acts on the dialog opened by the step before.
		if (!returnValue) return false;
		
		boolean pass = systemsInformation.addContactDialog.systemsTable.exists(2);		
		returnValue = logAndCompare(pass, 
    			spHelper.SUCCESS + "Systems table exists",
    			spHelper.ERROR + "Systems table does not exists");
		
		if (returnValue) {
			// Only this exact no-data text counts as proof that the contact has no systems yet.
			returnValue = verifyTrue("No system exists in the system table by default", systemsInformation.addContactDialog.systemsTable.getNoDataText().equals("No data available in table"));
		}
		
		boolean pass1 = systemsInformation.addContactDialog.systemsAddButton.exists(2);				
		pass1 = logAndCompare(pass1, 
    			spHelper.SUCCESS + "Add button exists",
    			spHelper.ERROR + "Add button does not exists");
		if (pass1) {
			pass1 = systemsInformation.addContactDialog.systemsAddButton.isEnabled();
			pass1 = logAndCompare(pass1, 
	    			spHelper.SUCCESS + "Add button is enabled by default",
	    			spHelper.ERROR + "Expected- Add button is enabled by default, Actual - Is disabled");
		}
		// pass1 is computed separately, so the Add button is always checked even after the table
		// checks failed. The early return then stops on any failure.
		returnValue &= pass1;
		
		if (!returnValue) return false;
		
		log("Clicking on Add button for adding the system");
		systemsInformation.addContactDialog.systemsAddButton.click();
		returnValue = verifyTrue("Add system dialog is available", systemsInformation.addContactDialog.addDialog.isAvailable(2));
		if (!returnValue) return false;
		
		pass = systemsInformation.addContactDialog.addDialog.addSystemTable.exists(2);				
		returnValue &= logAndCompare(pass, 
    			spHelper.SUCCESS + "Systems table exists",
    			spHelper.ERROR + "Systems table does not exists");
		
		if (returnValue) {
			int numerOfSystems;
			// "None available" is the add dialog's empty-table text; any other text means systems
			// are listed.
			if (!systemsInformation.addContactDialog.addDialog.addSystemTable.getNoDataText().equals("None available")) {
				log("System exists in the system table by default");
				
				numerOfSystems = systemsInformation.addContactDialog.addDialog.addSystemTable.getRowCount();
				// A zero row count skips the rest of the branch and leaves returnValue at the
				// table-check result.
				if (numerOfSystems != 0) {
					log("Number of systems availalable for adding to the support contact is " + numerOfSystems);
					
					// Rows are numbered from 1, so for 3 systems the array becomes {1, 2, 3}.
					int[] rows = new int[numerOfSystems];
					for (int i = 1; i <= numerOfSystems; i++) {
						rows [i - 1] = i;
					}
					log("Selecting all the systems from the add system table.");
					systemsInformation.addContactDialog.addDialog.addSystemTable.selectMultipleRows(rows);
					
					int colIndex = systemsInformation.addContactDialog.addDialog.addSystemTable.getColumnIndex("Name");
					// Names are captured before Add is clicked, so they can be looked up
					// afterwards in the destination tables.
					String[] systemName = systemsInformation.addContactDialog.addDialog.addSystemTable.getColumnText(colIndex);
					
					boolean pass3 = systemsInformation.addContactDialog.addDialog.addButton.exists(2);		
					returnValue = logAndCompare(pass3, 
			    			spHelper.SUCCESS + "Add button exists",
			    			spHelper.ERROR + "Add button does not exists");
					if (returnValue) {
						pass3 = systemsInformation.addContactDialog.addDialog.addButton.isEnabled();
						returnValue = logAndCompare(pass3, 
				    			spHelper.SUCCESS + "Add button is enabled by default",
				    			spHelper.ERROR + "Expected- Add button is enabled by default, Actual - Is disabled");
					}
					
					if (!returnValue) return false;
					
					log("Clicking on 'Add' button");
					systemsInformation.addContactDialog.addDialog.addButton.click();
					
					if (returnValue) {
						colIndex = systemsInformation.addContactDialog.systemsTable.getColumnIndex("Name");
						log("Verifying the system appears in the table or not of the 'Add System to Contact' dialog.");
						// Only the first added system is checked in the dialog's table
						for (String systemNameToCheck : systemName) {
							// Each lookup passes 5 as the wait argument and uses the column index
							// of the dialog's own table. The result is reassigned, so this first
							// lookup alone decides the value carried into the Add+ and cancel
							// steps.
							returnValue = systemsInformation.addContactDialog.systemsTable.isItemAppearinTable(systemNameToCheck, 5, colIndex);
							if (returnValue) {
								int rowIndex = spHelper.getRowIndex(systemNameToCheck, "Name", systemsInformation.addContactDialog.systemsTable);
								log("Selecting the system of the 'Add System to Contact' dialog..");
								systemsInformation.addContactDialog.systemsTable.selectRow(rowIndex);
								log("The system selected is " + systemNameToCheck);
								
								// Add+ keeps the add-system-to-contact dialog open. A non-empty
								// no-data text afterwards is taken as no systems left, and the
								// dialog is then cancelled.
								returnValue &= verifyAddAgainActionOfAddSystemToSupportContact();
								
								if (!systemsInformation.addContactDialog.systemsTable.getNoDataText().equals("")) {
									log("No more systems are available for adding.");
									
									returnValue &= verifyCancelActionOfAddSystemToSupportContact();
								}
							}
							break;
						}
						
						if (returnValue) {
							// Final check against the create dialog's systems table. &= makes
							// every name required, so for names {A, B} both must appear.
							colIndex = systemsInformation.systemsTable.getColumnIndex("Name");
							log("Verifying the system appears in the table or not.");
							for (String systemNameToCheck : systemName) {
								returnValue &= systemsInformation.systemsTable.isItemAppearinTable(systemNameToCheck, 5, colIndex);
							}
						}
					}
				}
			} else {
				warning("No system is available for adding to support contact.");
				
				// Empty add dialog: Cancel must exist and be enabled before it is clicked. The
				// three cancels then run from the innermost dialog outward, and &= keeps each one
				// in the result.
				boolean pass3 = systemsInformation.addContactDialog.addDialog.cancelButton.exists(2);		
				returnValue = logAndCompare(pass3, 
		    			spHelper.SUCCESS + "Cancel button exists",
		    			spHelper.ERROR + "Cancel button does not exists");
				if (returnValue) {
					pass3 = systemsInformation.addContactDialog.addDialog.cancelButton.isEnabled();
					returnValue = logAndCompare(pass3, 
			    			spHelper.SUCCESS + "Cancel button is enabled by default",
			    			spHelper.ERROR + "Expected- Cancel button is enabled by default, Actual - Is disabled");
				}
				
				if (!returnValue) return false;
				
				log("Clicking on 'Cancel' button");
				systemsInformation.addContactDialog.addDialog.cancelButton.click();
				
				returnValue &= verifyTrue("Add System dialog is closed successfully", systemsInformation.addContactDialog.addDialog.isClosed());
				returnValue &= verifyCancelActionOfAddSystemToSupportContact();
				returnValue &= verifyCancelAction();
			}
		}
		
		return returnValue;
	}

	/**
	 * Adds the configured system to the support contact through the 'Add System to Contact' dialog.
	 * Checks that the systems table is empty by default, that the Add System, Add and Cancel buttons
	 * exist and are enabled, optionally unchecks the notification checkboxes and verifies that the
	 * system appears in the systems table afterwards.
	 * 
	 * @param isSystemContactNotificationChecked
	 * @param isEditSupportContactPage
	 * @param isReceiveLowEmailNotificationChecked
	 * @return true \ false 
	 */
	public boolean addSingleSystemToSupportContact(boolean isSystemContactNotificationChecked, boolean isEditSupportContactPage, boolean isReceiveLowEmailNotificationChecked) {
		boolean returnValue = false;

		// Checking the Add dialog is available after the click on the Add Systems to Contact Button  
		returnValue = Verify.verifyTrue("The Add system to support contact dialog is available", systemsInformation.addContactDialog.isAvailable(2));
		if(!returnValue){
			return false;
		}
		
		// Five-second pause, made after the availability check has passed and before the table is
		// probed.
		Utility.sleep(5, TimeUnit.SECONDS);
		// Checking the Systems table existence
		returnValue &= Verify.logAndCompare(systemsInformation.addContactDialog.systemsTable.exists(2), SPHelper.SUCCESS + "Systems table exists", SPHelper.ERROR + "Systems table does not exists");

		// The no-data check replaces returnValue only when the table exists; a missing table keeps
		// the false from the line above.
		if(returnValue){
			//Checking the No System message in the system table of the dialog
			returnValue = Verify.verifyTrue("No system exists in the system table by default", systemsInformation.addContactDialog.systemsTable.getNoDataText().equals("No data available in table"));
		}
		// Checking the Add System Button existence and enablity
		returnValue &= Verify.logAndCompare(systemsInformation.addContactDialog.systemsAddButton.exists(2), SPHelper.SUCCESS + "Add System button is exists", SPHelper.ERROR + "Add System button does not exists")
				&& Verify.logAndCompare(systemsInformation.addContactDialog.systemsAddButton.isEnabled(), SPHelper.SUCCESS + "Add System button is enabled by default", SPHelper.ERROR + "Expected- Add System button is enabled by default, Actual - Is disabled");

		// The Add System button must exist and be enabled. && means isEnabled is not queried for a
		// missing button.
		if(returnValue) {
			
			Utility.log("Clicking on Add System button for adding the system");

			//Clicking on add button
			systemsInformation.addContactDialog.systemsAddButton.click();

			//******************************************************************************************************************************************************
			// Add Systems to Support Contact
			//******************************************************************************************************************************************************
			returnValue = Verify.verifyTrue("Add System to Contact dialog is available", systemsInformation.addContactDialog.addDialog.isAvailable(2));
			if(!returnValue){
				return false;
			}
			// Checking the Systems table existence
			returnValue &= Verify.logAndCompare(systemsInformation.addContactDialog.addDialog.addSystemTable.exists(2), SPHelper.SUCCESS + "Systems table exists", SPHelper.ERROR + "Systems table does not exists");

			// The row holding storeServConfig.systemName is found in the Name column. A returned
			// index of 0 is treated below as "not listed", the same as the "None available" empty
			// text.
			if(returnValue){
				// system name column index
				int colIndex = systemsInformation.addContactDialog.addDialog.addSystemTable.getColumnIndex("Name");

				// finding the configured system in the system table
				int systemRowIndex = systemsInformation.addContactDialog.addDialog.addSystemTable.findItemInColumn( storeServConfig.systemName, colIndex );

				// Either case ends with a false result after the Cancel button checks are logged.
				// Cancel is checked but not clicked here, so the add dialog stays open for the
				// caller to handle.
				if(systemsInformation.addContactDialog.addDialog.addSystemTable.getNoDataText().equals("None available") || systemRowIndex == 0){
					Utility.warning("No system is available for adding to support contact.");

					// Checking the Cancel Button existence and enablity
					returnValue &= Verify.logAndCompare(systemsInformation.addContactDialog.addDialog.cancelButton.exists(2), SPHelper.SUCCESS + "Cancel button exists", SPHelper.ERROR + "Cancel button does not exists")
							&& Verify.logAndCompare(systemsInformation.addContactDialog.addDialog.cancelButton.isEnabled(), SPHelper.SUCCESS + "Cancel button is enabled by default", SPHelper.ERROR + "Expected- Cancel button is enabled by default, Actual - Is disabled");

					// No system could be added, so the step fails
					returnValue = false;
				} else{
					Utility.log("System exists in the system table by default");

					int systemRowCount = systemsInformation.addContactDialog.addDialog.addSystemTable.getRowCount();

					// getCellData reads the name back from the found row, so the name logged and
					// searched for later is the table's own text for that row.
					if(systemRowCount!=0){
						
						// available system name 
						String systemName = systemsInformation.addContactDialog.addDialog.addSystemTable.getCellData(systemRowIndex, colIndex);
						
						Utility.log("The system available for adding to the support contact is " + systemName);

						Utility.log("Selecting the system " + systemName + " from the add system table of the add dialog");
						
						systemsInformation.addContactDialog.addDialog.addSystemTable.selectRow(systemRowIndex);

						// Checking the Add Button existence
						returnValue &= Verify.logAndCompare(systemsInformation.addContactDialog.addDialog.addButton.exists(2), SPHelper.SUCCESS + "Add button exists", SPHelper.ERROR + "Add button does not exists of the add dialog.");
						
						// The enabled state replaces returnValue only when Add exists.
						if(returnValue){
							// Checking the Add Button enablity 
							returnValue = Verify.logAndCompare(systemsInformation.addContactDialog.addDialog.addButton.isEnabled(), SPHelper.SUCCESS + "Add button is enabled by default of the add dialog.", SPHelper.ERROR + "Expected- Add button is enabled by default, Actual - Is disabled");
						}

						if(returnValue) {

							Utility.log("Clicking on 'Add' button of the add dialog.");

							// Creating for the click on the 'Add' button
							systemsInformation.addContactDialog.addDialog.addButton.click();

							//verifying the add dialog is closed
							returnValue &= Verify.verifyTrue("Add dialog is closed successfully", systemsInformation.addContactDialog.addDialog.isClosed());
							
							// Once Add has closed the add dialog, the system is looked up in the
							// add-system-to-contact dialog's table, with 5 as the wait argument.
							if(returnValue){
								// system name column index
								colIndex = systemsInformation.addContactDialog.systemsTable.getColumnIndex("Name");
								Utility.log("Verifying the system appears in the table or not of the 'Add System to Contact' dialog.");

								//verifying the system appear in the selected SP system table or not
								returnValue = systemsInformation.addContactDialog.systemsTable.isItemAppearinTable(systemName, 5, colIndex );
								
								if(returnValue){
									
									// getting the index of the system
									int rowIndex = SPHelper.getRowIndex(systemName, "Name", systemsInformation.addContactDialog.systemsTable);
									
									Utility.log("Selecting the system of the 'Add System to Contact' dialog..");
									
									systemsInformation.addContactDialog.systemsTable.selectRow(rowIndex);
									
									// Checking the checkbox existence
									returnValue &= Verify.logAndCompare(systemsInformation.addContactDialog.supportContactNotificationCheckBox.exists(2), "System contact checkbox exists", "System contact checkbox does not exists");

									// A true flag unchecks the support-contact checkbox, and false
									// leaves it as it is. The low-urgency email flag below works
									// the same way, so true for either flag means that box ends
									// unchecked.
									if(returnValue && isSystemContactNotificationChecked){
										Utility.log("Unchecking the 'Support contact for HPE to contact about issues regarding the system'");
										
										systemsInformation.addContactDialog.supportContactNotificationCheckBox.uncheck();
									}
									
									if(returnValue && isReceiveLowEmailNotificationChecked){
										Utility.log("Unchecking the 'Receive grouped low urgency(non-critical) email notifications'");
										
										systemsInformation.addContactDialog.receiveLowEmailNotificationCheckBox.uncheck();

									}
									
									// Clicking Add on the outer dialog closes it, and only then is
									// the system looked up in the destination table.
									returnValue &= verifyAddActionOfAddSystemToSupportContact();
									
									if(returnValue){
										// isEditSupportContactPage chooses the destination table:
										// the create dialog's systems table when false, the edit
										// dialog's when true.
										if( !isEditSupportContactPage){
											
											// system name column index
											colIndex = systemsInformation.systemsTable.getColumnIndex("Name");
											Utility.log("Verifying the system appears in the table or not.");

											//verifying the system appear in the selected SP system table or not
											returnValue = systemsInformation.systemsTable.isItemAppearinTable(systemName, 5, colIndex );
										} else {
											
											// system name column index
											colIndex = contactsPanel.editContactDialog.systemsInformation.systemsTable.getColumnIndex("Name");
											Utility.log("Verifying the system appears in the Edit system table or not.");

											//verifying the system appear in the selected SP system table or not
											returnValue = contactsPanel.editContactDialog.systemsInformation.systemsTable.isItemAppearinTable(systemName, 5, colIndex );
										}
									}
								}
							}
						}
					}
				}
			}
		}
		
		return returnValue;
	}

	
	/**
	 * verify the functionality of the add button of the  Add System to Contact dialog.
	 * 
	 * @return true/false
	 */
	public boolean verifyAddActionOfAddSystemToSupportContact() {
		// Returns true only when Add exists, is enabled, and the add-system-to-contact dialog is
		// closed after the click.
		boolean returnValue = false;
		
		// Checking the Add Button existence
		returnValue = Verify.logAndCompare(systemsInformation.addContactDialog.addButton.exists(2), SPHelper.SUCCESS + "Add button exists of the 'Add System to Contact' dialog.", SPHelper.ERROR + "Add button does not exists of the 'Add System to Contact' dialog.");

		if(returnValue){
			// Checking the Add Button enablity 
			returnValue = Verify.logAndCompare(systemsInformation.addContactDialog.addButton.isEnabled(), SPHelper.SUCCESS + "Add button is enabled by default of the 'Add System to Contact' dialog.", SPHelper.ERROR + "Expected- Add button is enabled by default of the 'Add System to Contact' dialog., Actual - Is disabled");
		}
		
		if(returnValue) {

			Utility.log("Clicking on 'Add' button of the 'Add System to Contact' dialog.");

			// Creating for the click of the 'Add' button
			systemsInformation.addContactDialog.addButton.click();

			//verifying the 'Add System to Contact' dialog is closed
			returnValue = Verify.verifyTrue("Add system to contact dialog is closed successfully", systemsInformation.addContactDialog.isClosed());
		}
		return returnValue;
	}
	
	/**
	 * Unlike Add, Add+ must leave the add-system-to-contact dialog open, so success means the
	 * dialog is still available after the click.
	 */
	public boolean verifyAddAgainActionOfAddSystemToSupportContact() {
		boolean returnValue = false;
		
		// Checking the Add+ Button existence
		returnValue = Verify.logAndCompare(systemsInformation.addContactDialog.addAgainButton.exists(2), SPHelper.SUCCESS + "Add+ button exists of the 'Add System to Contact' dialog.", SPHelper.ERROR + "Add+ button does not exists of the 'Add System to Contact' dialog.");

		if(returnValue){
			// Checking the Add+ Button enablity 
			returnValue = Verify.logAndCompare(systemsInformation.addContactDialog.addAgainButton.isEnabled(), SPHelper.SUCCESS + "Add+ button is enabled by default of the 'Add System to Contact' dialog.", SPHelper.ERROR + "Expected- Add+ button is enabled by default of the 'Add System to Contact' dialog., Actual - Is disabled");
		}
		
		if(returnValue) {

			Utility.log("Clicking on 'Add+' button of the 'Add System to Contact' dialog.");

			// Two-second pauses come on both sides of the click: one before clicking, one before
			// checking that the dialog is still available.
			Utility.sleep(2, TimeUnit.SECONDS);
			
			// Creating for the click of the 'Add+' button
			systemsInformation.addContactDialog.addAgainButton.click();

			Utility.sleep(2, TimeUnit.SECONDS);
			//verifying the 'Add System to Contact' dialog is still available
			returnValue = Verify.verifyTrue("Add systems dialog is available after clicked on Add+ button", systemsInformation.addContactDialog.isAvailable(2));
		}
		return returnValue;
	}
	
	/**
	 * This method is use to validate the Cancel functionality of the Add System to Contact dialog
	 * 
	 * @return true/false
	 */
	public boolean verifyCancelActionOfAddSystemToSupportContact() {
		// Clicks Cancel on the add-system-to-contact dialog and returns whether it closed after 5
		// seconds. It waits one second before looking for the button.
		boolean returnValue = false;

		Utility.sleep(1, TimeUnit.SECONDS);

		// Checking the Cancel Button existence
		returnValue = Verify.logAndCompare(systemsInformation.addContactDialog.cancelButton.exists(2), SPHelper.SUCCESS + "Cancel button exists", SPHelper.ERROR + "Cancel button does not exists");

		if(returnValue){
			// Checking the Cancel Button enablity 
			returnValue = Verify.logAndCompare(systemsInformation.addContactDialog.cancelButton.isEnabled(), SPHelper.SUCCESS + "Cancel button is enabled by default", SPHelper.ERROR + "Expected- Cancel button is enabled by default, Actual - Is disabled");
		}
		if(returnValue) {

			Utility.log("Clicking on 'Cancel' button");

			// Creating for the click on the Cancel button
			systemsInformation.addContactDialog.cancelButton.click();

			Utility.sleep(5, TimeUnit.SECONDS);

			returnValue = Verify.verifyTrue("Add system to support contact is closed successfully", systemsInformation.addContactDialog.isClosed());

		}
		return returnValue;
	}

	/**
	 * This method is use to validate the Cancel functionality of the Add System dialog
	 * 
	 * @return true/false
	 */
	public boolean verifyCancelActionOfAddDialog() {
		// Same pattern for the inner add dialog, with a 2-second wait. The closed check uses &=,
		// but returnValue is true at that point, so the result equals the closed state.
		boolean returnValue = false;

		// Checking the Cancel Button existence
		returnValue = Verify.logAndCompare(systemsInformation.addContactDialog.addDialog.cancelButton.exists(2), SPHelper.SUCCESS + "Cancel button exists", SPHelper.ERROR + "Cancel button does not exists");

		if(returnValue){
			// Checking the Cancel Button enablity 
			returnValue = Verify.logAndCompare(systemsInformation.addContactDialog.addDialog.cancelButton.isEnabled(), SPHelper.SUCCESS + "Cancel button is enabled by default", SPHelper.ERROR + "Expected- Cancel button is enabled by default, Actual - Is disabled");
		}
		if(returnValue) {

			Utility.log("Clicking on 'Cancel' button");

			// Creating for the click on the Cancel button
			systemsInformation.addContactDialog.addDialog.cancelButton.click();

			Utility.sleep(2, TimeUnit.SECONDS);

			returnValue &= Verify.verifyTrue("Add System dialog is closed successfully", systemsInformation.addContactDialog.addDialog.isClosed());

		}
		return returnValue;
	}

	/**
	 * This method is use to validate new contact with contact for system support contact unchecked
	 * 
	 * @return true/false
	 */

	public boolean validateNewContactWithContactForSystemSupportContactUnchecked() {
		// After unchecking the support-contact checkbox, runs validateTextField on the secondary
		// email, the primary and secondary phones, fax and primary email, in that order. The
		// primary phone gets optPhoneValidationParam here, not phoneValidationParam as in
		// validateCreateContact.
		boolean returnValue = false;

		// Creating a valid last name
		String validLastName = "L_"+RandomStringUtils.random( 5, true, true );

		// Creating a valid first name
		String validFirstName = "F_"+RandomStringUtils.random( 5, true, true );
		String validCompanyName = "C_"+RandomStringUtils.random( 5, true, true );

		uuid = UUID.randomUUID().toString();

		String validPrimaryEmail = "P_test"+uuid+"@mail.example";
		String validSecondaryEmail = "S_test"+uuid+"@mail.example";

		// Same ten-digit range as createNewContact: 1,000,000,000 to 9,999,999,999.
		String validPrimaryPhone = String.valueOf((long)Math.floor(Math.random() * 9000000000L) + 1000000000L);
		String validSecondaryPhone = String.valueOf((long)Math.floor(Math.random() * 9000000000L) + 1000000000L);
		String validFax = String.valueOf((long)Math.floor(Math.random() * 9000000000L) + 1000000000L);
		contactName = validLastName + ", " +validFirstName;

		//Checking default state of the Create Contact Controls by calling the #verifyDefaultStateOfCreateContactControls method
		returnValue = verifyDefaultStateOfCreateContactControls();
		// An unexpected default state returns before the checkbox is unchecked, so no field is
		// touched.
		if(!returnValue){
			return false;
		}
		Utility.log("Unchecking the Contact for System Support Contact checkbox");
		
		// Unchecking the Contact for System Support Contact checkbox
		contactInformation.systemSupportContactCheckBox.uncheck();

		Utility.log("Validating the Optional Secondary email text-field");

		// Checking the Validation Functionality of Optional Secondary Email Validation
		returnValue &= SPHelper.validateTextField(contactInformation.secondaryEmailTextField, contactsPanel.createContactDialog.createButton, optionalValidationParam, validSecondaryEmail, contactInformation.errorTextSecondaryEmailTextField);

		Utility.log("Validating the Optional Primary Phone text-field");

		// Checking the Validation Functionality of Optional Primary Phone Validation
		returnValue &= SPHelper.validateTextField(contactInformation.primaryPhoneNumberTextField, contactsPanel.createContactDialog.createButton, optPhoneValidationParam, validPrimaryPhone, contactInformation.errorTextPrimaryPhoneTextField);

		Utility.log("Validating the Optional secondary Phone text-field");

		// Checking the Validation Functionality of Optional secondary Phone Validation
		returnValue &= SPHelper.validateTextField(contactInformation.secondaryPhoneNumberTextField, contactsPanel.createContactDialog.createButton, optPhoneValidationParam, validSecondaryPhone, contactInformation.errorTextSecondaryPhoneTextField);


		Utility.log("Validating the Optional Fax text-field");

		// Checking the Validation Functionality of Optional Fax Validation
		returnValue &= SPHelper.validateTextField(contactInformation.faxTextField, contactsPanel.createContactDialog.createButton, optPhoneValidationParam, validFax, contactInformation.errorTextFaxTextField);


		Utility.log("Validating the Primary Email text-field");

		// Checking the Validation Functionality of Primary Email Validation
		returnValue &= SPHelper.validateTextField(contactInformation.primaryEmailTextField, contactsPanel.createContactDialog.createButton, validationParam, validPrimaryEmail, contactInformation.errorTextPrimaryEmailTextField);

		return returnValue;
	}

    /**
     * Returns true when contactName appears in the Name column of the contacts table, with 10 as
     * the wait argument. The exact text "No support contacts" means an empty table and returns
     * false straight away.
     */
    public boolean verifyContact(){
        boolean returnValue = false;
        
        returnValue=Verify.verifyTrue("LHS panel of Support Contact exists", contactsPanel.table.exists(2));
        if (returnValue) {
            
            String noContactText = contactsPanel.table.getNoDataText();
            // returnValue is already true inside this block, so only the text decides. A table
            // showing this text ends the check with false before any search.
            if (returnValue && noContactText.equals("No support contacts")) {
                Utility.log("No contact is present in the support contact table");
                returnValue = false;
                return returnValue;
            }
            
            int nameColIndex = contactsPanel.table.getColumnIndex("Name");
            // contactName must already hold the expected name, set by the last create or edit call
            // on this instance.
            returnValue = contactsPanel.table.isItemAppearinTable(contactName, 10, nameColIndex);
            if(returnValue){
                Utility.log("The Support contact has been succesfully added,i.e.,." + contactName);
            }
            else{
                Utility.warning("Added support contact is not being shown up. " + contactName);
            }
        }
        return returnValue;
    }
    
    /**
     * Edits the contact named in contactName. It opens the edit dialog, replaces every text field,
     * adds the configured system, saves with OK, and then checks the table and the overview
     * fieldset against the new values. The LE_, FE_ and CE_ prefixes keep edited names apart from
     * the L_, F_ and C_ names of newly created contacts.
     */
    public boolean editSupportContact(String roleType, Boolean isMenuItem){
        boolean returnValue = false;
        String validLastName = "LE_" + RandomStringUtils.random(5, true, true);
        String validFirstName = "FE_" + RandomStringUtils.random(5, true, true);
        String validCompanyName = "CE_" + RandomStringUtils.random(5, true, true);
        uuid = UUID.randomUUID().toString();
        String validPrimaryEmail = "PE_test" + uuid + "@mail.example";
        String validSecondaryEmail = "SE_test" + uuid + "@mail.example";
        // This range is narrower than in create: floor(random × 8,000,000,000) is
        // 0..7,999,999,999, and adding 1,000,000,000 gives 1,000,000,000..8,999,999,999, still ten
        // digits. For example, 0.5 gives 4,000,000,000 + 1,000,000,000 = 5,000,000,000.
        String validPrimaryPhone =  String.valueOf((long) Math.floor(Math.random() * 8000000000d) + 1000000000); 
        String validSecondaryPhone =  String.valueOf((long) Math.floor(Math.random() * 8000000000d) + 1000000000); 
        
        String validFax =  String.valueOf((long) Math.floor(Math.random() * 8000000000d) + 1000000000); 
        
        int rowIndex;
        // The row is found by the old name, and contactName is switched to the new name before
        // editing. Every later lookup, including verifyContact and the delete flows, therefore
        // targets the edited contact.
        rowIndex = contactsPanel.table.findItemInColumn(contactName, "Name");
        Utility.log("Selecting the contact to Edit " + contactName);
        contactsPanel.table.selectRow(rowIndex);
        contactName = validLastName + ", " + validFirstName;
        // isMenuItem is a Boolean, so unboxing a null here throws NullPointerException. true opens
        // the dialog from the actions menu; false opens it through the hover Edit button.
        if(isMenuItem){
            Utility.log("Selecting the menu item 'Edit' from the action menu");
            contactsPanel.actionsMenu.selectItem("Edit");
            returnValue = Verify.logAndCompare(contactsPanel.editContactDialog.isAvailable(), "Edit Dialog Window of General fieldset is available.", "Edit Dialog Window of General fieldset is not available."); 
        }
        else{
            Utility.log("Clicking on 'Edit' link from the general section.");
            returnValue = verifyEditLinkAndNavigateToDialog(); 
        }
        // Each field must exist and already hold text (length above 0); it is then cleared and
        // retyped. A failure skips the typing in every later field, but their existence checks are
        // still logged.
        returnValue &= Verify.verifyTrue("First name textfield exists", editContactInformation.firstNameTextField.exists(2)); 
        if(returnValue){
            boolean temp = editContactInformation.firstNameTextField.getText().length() > 0;
            returnValue = Verify.logAndCompare(temp, spHelper.SUCCESS + "Firstname textfield contains the entry which can be edited", spHelper.ERROR + "Firstname textfield does not contain any entry");
            if(returnValue){
                Utility.log("Removing the old entry for firstname");
                editContactInformation.firstNameTextField.clearText();
                Utility.log("Editing first name");
                editContactInformation.firstNameTextField.setText(validFirstName);
            }
        }
        
        returnValue &= Verify.verifyTrue("Last name textfield exists", editContactInformation.lastNameTextField.exists(2)); 
        if(returnValue){
            boolean temp = editContactInformation.lastNameTextField.getText().length() > 0;
            returnValue = Verify.logAndCompare(temp, spHelper.SUCCESS + "Lastname textfield contains the entry which can be edited", spHelper.ERROR + "Lastname textfield does not contain any entry");
            if(returnValue){
                Utility.log("Removing the old entry for lastname");
                editContactInformation.lastNameTextField.clearText();
                Utility.log("Editing last name");
                editContactInformation.lastNameTextField.setText(validLastName);
            }
        }
        
        returnValue &= Verify.verifyTrue("Company textfield exists", editContactInformation.companyNameTextField.exists(2)); 
        if(returnValue){
            boolean temp = editContactInformation.companyNameTextField.getText().length() > 0;
            returnValue = Verify.logAndCompare(temp, spHelper.SUCCESS + "Company Name  textfield contains the entry which can be edited", spHelper.ERROR + "Company Name textfield does not contain any entry");
            if(returnValue){
                Utility.log("Removing the old entry for company name");
                editContactInformation.companyNameTextField.clearText();
                Utility.log("Editing company name");
                editContactInformation.companyNameTextField.setText(validCompanyName);
            }
        }
        
        returnValue &= Verify.verifyTrue("Primary email textfield exists", editContactInformation.primaryEmailTextField.exists(2)); 
        if(returnValue){
            boolean temp = editContactInformation.primaryEmailTextField.getText().length() > 0;
            returnValue = Verify.logAndCompare(temp, spHelper.SUCCESS + "Primary email textfield contains the entry which can be edited", spHelper.ERROR + "Primary email textfield does not contain any entry");
            if(returnValue){
                Utility.log("Removing the old entry for primary email");
                editContactInformation.primaryEmailTextField.clearText();
                Utility.log("Entering valid primary email");
                editContactInformation.primaryEmailTextField.setText(validPrimaryEmail);
            }
        }
        
        returnValue &= Verify.verifyTrue("Secondary email textfield exists", editContactInformation.secondaryEmailTextField.exists(2)); 
        if(returnValue){
            boolean temp = editContactInformation.secondaryEmailTextField.getText().length() > 0;
            returnValue = Verify.logAndCompare(temp, spHelper.SUCCESS + "Secondary email textfield contains the entry which can be edited", spHelper.ERROR + "Secondary email textfield does not contain any entry");
            if(returnValue){
                Utility.log("Removing the old entry for primary email");
                editContactInformation.secondaryEmailTextField.clearText();
                Utility.log("Entering valid secondary email");
                editContactInformation.secondaryEmailTextField.setText(validSecondaryEmail);
            }
        }
        
        returnValue &= Verify.verifyTrue("Primary phone textfield exists", editContactInformation.primaryPhoneNumberTextField.exists(2)); 
        if(returnValue){
            boolean temp = editContactInformation.primaryPhoneNumberTextField.getText().length() > 0;
            returnValue = Verify.logAndCompare(temp, spHelper.SUCCESS + "Primary phone textfield contains the entry which can be edited", spHelper.ERROR + "Primary phone textfield does not contain any entry");
            if(returnValue){
                Utility.log("Removing the old entry for primary phone");
                editContactInformation.primaryPhoneNumberTextField.clearText();
                Utility.log("Editing Primary phone");
                editContactInformation.primaryPhoneNumberTextField.setText(validPrimaryPhone);
            }
        }
        
        returnValue &= Verify.verifyTrue("Secondary phone textfield exists", editContactInformation.secondaryPhoneNumberTextField.exists(2)); 
        if(returnValue){
            boolean temp = editContactInformation.secondaryPhoneNumberTextField.getText().length() > 0;
            returnValue = Verify.logAndCompare(temp, spHelper.SUCCESS + "Secondary phone textfield contains the entry which can be edited", spHelper.ERROR + "Secondary phone textfield does not contain any entry");
            if(returnValue){
                Utility.log("Removing the old entry for Secondary phone");
                editContactInformation.secondaryPhoneNumberTextField.clearText();
                Utility.log("Editing Secondary phone");
                editContactInformation.secondaryPhoneNumberTextField.setText(validSecondaryPhone);
            }
        }
        
        returnValue &= Verify.verifyTrue("Fax textfield exists", editContactInformation.faxTextField.exists(2)); 
        if(returnValue){
            boolean temp = editContactInformation.faxTextField.getText().length() > 0;
            returnValue = Verify.logAndCompare(temp, spHelper.SUCCESS + "Fax textfield contains the entry which can be edited", spHelper.ERROR + "Fax textfield does not contain any entry");
            if(returnValue){
                Utility.log("Removing the old entry for Fax");
                editContactInformation.faxTextField.clearText();
                Utility.log("Editing Fax");
                editContactInformation.faxTextField.setText(validFax);
            }
        }
        
        Utility.log("Adding system to this contact. Clicking on Add button.");
        // The add flow runs with both checkbox flags false, so neither checkbox is unchecked, and
        // with the edit dialog's table as the destination.
        editSystemsInformation.addButton.click();
        returnValue &= addSingleSystemToSupportContact(false, true, false);
        // On a failed add, the inner add dialog, the add-system-to-contact dialog and the edit
        // dialog are cancelled in that order. The method then returns the combined cancel result.
        if(!returnValue){
            Utility.log("Clicking on 'Cancel' button");
            systemsInformation.addContactDialog.addDialog.cancelButton.click();
            returnValue = Verify.verifyTrue("Add System dialog is closed successfully", systemsInformation.addContactDialog.addDialog.isClosed());
            returnValue = returnValue & verifyCancelActionOfAddSystemToSupportContact();
            returnValue = returnValue & this.verifyEditCancelAction();
            return returnValue;
        }
        
        // temp holds the edit result, so the OK button checks are logged in full before the two
        // are combined with &.
        boolean temp = returnValue;
        returnValue = contactsPanel.editContactDialog.okButton.exists(2);
        returnValue = Verify.logAndCompare(returnValue, spHelper.SUCCESS + "OK button exists", spHelper.ERROR + "OK button does not exists");
        returnValue = returnValue && Verify.logAndCompare(contactsPanel.editContactDialog.okButton.isEnabled(), spHelper.SUCCESS + "OK button is enabled by default", spHelper.ERROR + "Expected- Ok button is enabled by default, Actual - Is disabled");
        returnValue = temp & returnValue;
        if (returnValue) {
            Utility.log("Clicking on Ok button");
            contactsPanel.editContactDialog.okButton.click();
            if (contactsPanel.editContactDialog.isClosed()) {
                Utility.log("Create contact dialog is closed successfully.");
                // A one-minute pause comes after the dialog closes and before the contacts table
                // is read again.
                Utility.sleep(1, TimeUnit.MINUTES);
                returnValue=Verify.verifyTrue("LHS panel of Support Contact exists", contactsPanel.table.exists(2));
                if (returnValue) {
                    
                    String noContactText = contactsPanel.table.getNoDataText();
                    if (returnValue && noContactText.equals("No support contacts")) {
                        Utility.log("No contact is present in the support contact table");
                        returnValue = false;
                        return returnValue;
                    }
                    
                    int nameColIndex = contactsPanel.table.getColumnIndex("Name");
                    // & keeps both operands evaluated, so the table search always runs and logs.
                    returnValue = returnValue&contactsPanel.table.isItemAppearinTable(contactName, 10, nameColIndex);
                    if(returnValue){
                        Utility.log("The Support contact has been succesfully added,i.e.,." + contactName);
                    }
                    else{
                        Utility.warning("Added support contact is not being shown up. " + contactName);
                    }
                    
                    boolean temp1 = contactsPanel.detailsViewMenu.exists(2);
                    temp1 = Verify.logAndCompare(temp1, spHelper.SUCCESS + "Details view menu exists", spHelper.ERROR + "Details view menu does not exist");
                    returnValue = returnValue & temp1;
                    temp1 = contactsPanel.detailsViewMenu.containsMenuItem("Overview");
                    temp1 = Verify.logAndCompare(temp1, spHelper.SUCCESS + "The overview details menu item exists", spHelper.ERROR + "The overview menu item does not exist");
                    returnValue = returnValue & temp1;
                    if(returnValue){
                        Utility.log("Selecting the overview menu item");
                        contactsPanel.detailsViewMenu.selectItem("Overview");
                        // Overview values must equal the typed values exactly. This first
                        // assignment discards the earlier table result, so from here on only the
                        // overview and system-count checks decide.
                        boolean temp2 = contactsPanel.generalFieldSet.getValue("Primary email").equals(validPrimaryEmail);
                        temp2 = Verify.logAndCompare(temp2, spHelper.SUCCESS + "The edited primary email and the updated primary email are similar", spHelper.ERROR + "The edited primary email and updated primary email are not similar");
                        returnValue = temp2;
                        
                        temp2 = contactsPanel.generalFieldSet.getValue("Secondary email").equals(validSecondaryEmail);
                        temp2 = Verify.logAndCompare(temp2, spHelper.SUCCESS + "The edited Secondary email and the updated Secondary email are similar", spHelper.ERROR + "The edited Secondary email and updated Secondary email are not similar");
                        returnValue = returnValue & temp2;
                        
                        temp2 = contactsPanel.generalFieldSet.getValue("Primary phone").equals(validPrimaryPhone);
                        temp2 = Verify.logAndCompare(temp2, spHelper.SUCCESS + "The edited primary phone and the updated primary phone are similar", spHelper.ERROR + "The edited primary phone and updated primary phone are not similar");
                        returnValue = returnValue & temp2;
                        
                        temp2 = contactsPanel.generalFieldSet.getValue("Secondary phone").equals(validSecondaryPhone);
                        temp2 = Verify.logAndCompare(temp2, spHelper.SUCCESS + "The edited secondary phone and the updated secondary phone are similar", spHelper.ERROR + "The edited secondary phone and updated secondary phone are not similar");
                        returnValue = returnValue & temp2;
                        
                        temp2 = contactsPanel.generalFieldSet.getValue("Fax").equals(validFax);
                        temp2 = Verify.logAndCompare(temp2, spHelper.SUCCESS + "The edited fax and the updated fax are similar", spHelper.ERROR + "The edited Fax and updated Fax are not similar");
                        returnValue = returnValue & temp2;
                        
                        temp2 = contactsPanel.generalFieldSet.getValue("Company").equals(validCompanyName);
                        temp2 = Verify.logAndCompare(temp2, spHelper.SUCCESS + "The edited company and the updated company are similar", spHelper.ERROR + "The edited company and updated company are not similar");
                        returnValue = returnValue & temp2;
                        
                        int sysColIndex = contactsPanel.table.getColumnIndex("Systems");
                        // Both searches scan whole columns: one looks for the text "1" in Systems,
                        // the other for the new name in Name.
                        returnValue = returnValue & (contactsPanel.table.isItemAppearinTable("1", 10, sysColIndex) && contactsPanel.table.isItemAppearinTable(contactName, 10, nameColIndex));
                    }
                }
            }
        }
        else{
            // The OK checks failed. A notification containing "Error" is logged as a duplicate
            // primary email and handled through verifyCancelAction; otherwise the false result
            // stands.
            if(contactsPanel.editContactDialog.notificationText.exists(2)){
                Utility.log("Notification text exists");
                String getNotificationText = contactsPanel.editContactDialog.notificationText.getText();
                if(getNotificationText.contains("Error")){
                    Utility.warning("Entered primary email address already exists.Can't add the contact with the existing email address.");
                    returnValue = verifyCancelAction();
                    return returnValue;
                }
            }
        }
        return returnValue;
    }

    // *****Delete support contact verification starts here********************	
    	
    public boolean verifyDeleteActionWithNoSystem() {
        // Deletes contactName when it has no systems. It selects the contact, opens Delete from
        // the actions menu, checks the prompt and that the systems table lists the no-systems row,
        // then runs verifyDeleteContactDeleteOperation.
        boolean returnValue = false;
        Utility.log("Select the contact that needs to be deleted");
        int nameColIndex = contactsPanel.table.getColumnIndex("Name");
        // Selection is by contactName, so this must follow a create or edit on the same instance.
        contactsPanel.table.selectItemInaRow(contactName, nameColIndex);
        returnValue = Verify.verifyTrue("Verify Actions Menu Exists or not",
                contactsPanel.actionsMenu.exists(2));
        if(returnValue) {
        // Delete must be enabled in the menu, not just present; otherwise nothing else runs.
        returnValue = Verify.verifyTrue("Check Delete Menu item exists or not",
                contactsPanel.actionsMenu.isMenuItemEnabled("Delete"));
        if(returnValue) {
            contactsPanel.actionsMenu.selectItem("Delete");
            returnValue = Verify.verifyTrue("Delete contact dialog exists",
                    contactsPanel.deleteContactDialog.exists(2));
            if(returnValue) {
                returnValue = Verify.verifyTrue("Single prompt text exists in delete conatct dialog",
                                                                                                              contactsPanel.deleteContactDialog.singlePromptText.exists(2));
            if(returnValue) {
                Utility.log("Verifying the content of prompted text");
                // The prompt must contain the fixed warning sentence; contains lets extra text
                // around it pass.
                returnValue = Verify.logAndCompare(contactsPanel.deleteContactDialog.singlePromptText.getText().
                                                                                                                                                                              contains("Deleting a contact will remove the contact from all systems. This could impact support of the systems."),
                                                                                                                                                                                                                                                                                                              SPHelper.SUCCESS + "Prompt text comparison success",
                                                                                                      SPHelper.ERROR + "Prompt text comparison failure");
            }
            returnValue &= Verify.verifyTrue("Systems table exists in delete contact dialog",contactsPanel.deleteContactDialog.systemsTable.exists(2));
            // Verify System Name
             Utility.log("Verify the System name");
             // The placeholder row is searched with the Name column index taken from the contacts
             // table, so both tables must have that column at the same position.
             int itemRowIndex = contactsPanel.deleteContactDialog.systemsTable.findItemInColumn("No systems data", nameColIndex);
             Utility.log("No support contact row index " + itemRowIndex);
             String systemName = contactsPanel.deleteContactDialog.systemsTable.getCellData(itemRowIndex,nameColIndex);
             // The cell must contain the placeholder text. This check and the lookup are ANDed in
             // before the delete, and the delete runs whatever they returned.
             returnValue &= Verify.verifyTrue("Verify Name text ", systemName.contains("No systems data"));
           
           returnValue &= verifyDeleteContactDeleteOperation();
            }
        }
        }	
        return returnValue;
     }     
    
    
    
    /**
     * Opens the delete dialog for contactName and reads the Contact column of the row found for
     * the configured system. A cell containing "Yes" leads to a prompt check and Cancel, so no
     * delete is made. Any other value leads to the prompt check and an actual delete through
     * verifyDeleteContactDeleteOperation.
     */
    public boolean verifyDeleteActionWithSingleSystem() {                   
    	 boolean returnValue = false;
    	 Utility.log("Select the contact that needs to be deleted");
         int nameColIndex = contactsPanel.table.getColumnIndex("Name");
    	 contactsPanel.table.selectItemInaRow(contactName, nameColIndex);
    	 returnValue = Verify.verifyTrue("Verify Actions Menu Exists or not",
                 contactsPanel.actionsMenu.exists(2));
    	if(returnValue) {
    	 returnValue = Verify.verifyTrue("Check Delete Menu item exists or not",
                 contactsPanel.actionsMenu.isMenuItemEnabled("Delete"));
    	if(returnValue) {
         contactsPanel.actionsMenu.selectItem("Delete");
         returnValue = Verify.verifyTrue("Delete contact dialog exists",
                 contactsPanel.deleteContactDialog.exists(2));
        if(returnValue) {
        // Verify System Name
            returnValue = Verify.verifyTrue("Systems table exists in delete contact dialog",contactsPanel.deleteContactDialog.systemsTable.exists(2));
            if(returnValue)
            {
            	int supportContactIndex = contactsPanel.deleteContactDialog.systemsTable.getColumnIndex("Contact");
                Utility.log("Support contact index : " + supportContactIndex);
                // The system name here comes from SPHelper.TEST_CONFIG rather than the
                // storeServConfig field used by the add flows.
                int systemRowIndex = contactsPanel.deleteContactDialog.systemsTable.findItemInColumn(SPHelper.TEST_CONFIG.getStoreServConfig().systemName, supportContactIndex);
                Utility.log("System index "+ SPHelper.TEST_CONFIG.getStoreServConfig().systemName + " "+ systemRowIndex);
                // The cell is read from the row at the index that findItemInColumn returned.
                String supportContactValue = contactsPanel.deleteContactDialog.systemsTable.getCellData(systemRowIndex,supportContactIndex);
            	 
                if(supportContactValue.contains("Yes"))
            	 {
                    returnValue = Verify.verifyTrue("Single prompt text exists in delete conatct dialog",
                                                                                                                                                   contactsPanel.deleteContactDialog.singlePromptText.exists(2));
                    if(returnValue) {
                        Utility.log("Verifying the content of prompt text");
                        returnValue = Verify.logAndCompare(contactsPanel.deleteContactDialog.singlePromptText.getText().
                                                                                                                                                                                                                           contains("Deleting a contact will remove the contact from all systems. This could impact support of the systems."),
                                                                                                                                                                                                                                                                                                                                                           SPHelper.SUCCESS + "Prompt text comparison success",
                                                                                                                                                SPHelper.ERROR + "Prompt text comparison failure");
                        }
                    
                    
                    // This assignment discards the prompt check, so in the "Yes" branch only the
                    // Cancel button and the closed state decide.
                    returnValue = Verify.verifyTrue("Delete contact cancel button exists",contactsPanel.deleteContactDialog.deleteDialogCancelButton.exists(2));
                                     
                    Utility.log("Clicking on delete contact cancel button");                             
                    if(returnValue)
                    { 
                    	contactsPanel.deleteContactDialog.deleteDialogCancelButton.click();
                    	Utility.log("Verifying delete contact dialog is closed successfully or not");
                    	returnValue = Verify.verifyTrue("Delete contact dialog closed successfully",contactsPanel.deleteContactDialog.isClosed());
                   }
                } // If supportContactValue is Yes            
                else{
                	Utility.log("Verify prompt text exists or not");
                	returnValue = Verify.verifyTrue("Prompt text exists",
                            contactsPanel.deleteContactDialog.singlePromptText.exists(2));
                	if(returnValue)
                	{
                		Utility.log("Verifying the content of prompt text");
                		returnValue = Verify.logAndCompare(contactsPanel.deleteContactDialog.singlePromptText.getText().
                                                                                                                                                                                                                                   contains("Deleting a contact will remove the contact from all systems. This could impact support of the systems."),
                                                                                                                                                                                                                                                                                                                                                                   SPHelper.SUCCESS + "Prompt text comparison success",
                                                                                                                                                                    SPHelper.ERROR + "Prompt text comparison failure");
                		
                	}
                	// &= keeps the prompt result and still runs the delete when the prompt check
                	// failed.
                	returnValue &= verifyDeleteContactDeleteOperation();
                }
        
	     } // For table exists
	   }// For dialog exists     
     } // For menuItem exists
    	}// For menu
    	
       return returnValue;
    }

    
    
    /**
     * Clicks Delete and then shows that the confirm popup's agreement checkbox is required. It
     * checks and unchecks the box, clicks Yes and expects the required-error text, checks the box
     * again, clicks Yes, and finally expects contactName to be gone from the contacts table.
     */
    public boolean verifyDeleteContactDeleteOperation() {
        boolean returnValue =false;
        Utility.log("verify delete button exists or not");
        returnValue = Verify.verifyTrue("Delete button exists",
                contactsPanel.deleteContactDialog.deleteDialogDeleteButton.exists(2));
        if(returnValue) {
            Utility.log("Clicking on delete button");
            contactsPanel.deleteContactDialog.deleteDialogDeleteButton.click();
            returnValue = Verify.verifyTrue("Delete confirm contact popup is displayed",
                    contactsPanel.deleteContactDialog.deleteContactConfirmPopup.isDisplayed(2));
            if(returnValue) {
                Utility.log("Verifying confirm agreement checkbox exists or not");
                returnValue = Verify.logAndCompare(contactsPanel.deleteContactDialog.deleteContactConfirmPopup.deleteConfirmAgreementCheckBox.exists(2),
                		SPHelper.SUCCESS + "Confirm agreement checkbox exists",
                		SPHelper.ERROR + "Confirm agreement Checkbox does not exists");
                if(returnValue) {
                	// Checking and then unchecking leaves the box cleared after it has been
                	// touched, so the Yes click that follows is made with the box empty.
                	contactsPanel.deleteContactDialog.deleteContactConfirmPopup.deleteConfirmAgreementCheckBox.check();
                	Utility.log("Verifying error text appears on required checkbox");
                    contactsPanel.deleteContactDialog.deleteContactConfirmPopup.deleteConfirmAgreementCheckBox.uncheck();
                  returnValue &=  Verify.verifyTrue("Confirm delete button exists or not",
                            contactsPanel.deleteContactDialog.deleteContactConfirmPopup.yesDeleteContactButton.exists(2));
                  if(returnValue)
                  {
                	  contactsPanel.deleteContactDialog.deleteContactConfirmPopup.yesDeleteContactButton.click();
                	  returnValue = Verify.verifyTrue("Required error text exists",
                              contactsPanel.deleteContactDialog.deleteContactConfirmPopup.checkBoxRequiredErrorText.exists(2));
                  }
                  // The box is checked again whether or not the required-error step passed, ready
                  // for the real confirmation.
                  contactsPanel.deleteContactDialog.deleteContactConfirmPopup.deleteConfirmAgreementCheckBox.check();
                }
                returnValue &= Verify.verifyTrue("Confirm delete button exists or not",
                        contactsPanel.deleteContactDialog.deleteContactConfirmPopup.yesDeleteContactButton.exists(2));
                if(returnValue) {
                	contactsPanel.deleteContactDialog.deleteContactConfirmPopup.yesDeleteContactButton.click();
                    // Wait for 2 seconds for the confirm popup to get disappear
                    Utility.sleep(2, TimeUnit.SECONDS);
                    Utility.log("Verify whether the item is deleted from systems table");
                    // pass the index of 'Name' column
                    int nameColIndex = contactsPanel.table.getColumnIndex("Name");
                    returnValue = Verify.logAndCompare(contactsPanel.table.isItemDisappearinTable(contactName, 2, nameColIndex),
                    		SPHelper.SUCCESS + "Contact has been deleted from the table",
                    		SPHelper.ERROR + "Contact deletion unsuccessful");
                }
            }
        }
        return returnValue;
    }
    
    
    /**
     * Like verifyDeleteContactDeleteOperation, but it also checks the delete dialog's prompt text
     * and the confirm popup's Cancel. After the required-error step it cancels the popup, clicks
     * Delete again to reopen it, makes sure the box is checked, confirms, and expects contactName
     * to be gone.
     */
    public boolean verifyDeleteContactConfirmPopup() {
        boolean returnValue =false;
        Utility.log("verify delete button exists or not");
        returnValue = Verify.verifyTrue("Delete button exists",
                contactsPanel.deleteContactDialog.deleteDialogDeleteButton.exists(2));
        if(returnValue) {
        	// exists(2) && contains: the prompt text is compared only when the label exists.
        	returnValue = Verify.verifyTrue("Delete Contact prompt text exists as " + contactsPanel.deleteContactDialog.singlePromptText.getText(),
        			contactsPanel.deleteContactDialog.singlePromptText.exists(2) && 
        			contactsPanel.deleteContactDialog.singlePromptText.getText().contains("Deleting a contact will remove the contact from all systems. This could impact support of the systems."));
            // Delete is clicked even when the prompt check failed; &= on the next line carries
            // that failure forward.
            Utility.log("Clicking on delete button");
            contactsPanel.deleteContactDialog.deleteDialogDeleteButton.click();
            returnValue &= Verify.verifyTrue("Delete confirm contact popup is displayed",
    				contactsPanel.deleteContactDialog.deleteContactConfirmPopup.isDisplayed(2));
            if(returnValue) {
                Utility.log("Verifying confirm agreement checkbox exists or not");
                returnValue = Verify.logAndCompare(contactsPanel.deleteContactDialog.deleteContactConfirmPopup.deleteConfirmAgreementCheckBox.exists(2),
                		SPHelper.SUCCESS + "Confirm agreement checkbox exists",
                		SPHelper.ERROR + "Confirm agreement Checkbox does not exists");
                if(returnValue) {
                	contactsPanel.deleteContactDialog.deleteContactConfirmPopup.deleteConfirmAgreementCheckBox.check();
                    Utility.log("Verifying error text appears on required checkbox");
                    contactsPanel.deleteContactDialog.deleteContactConfirmPopup.deleteConfirmAgreementCheckBox.uncheck();
                    contactsPanel.deleteContactDialog.deleteContactConfirmPopup.yesDeleteContactButton.click();
                    returnValue = Verify.verifyTrue("Required error text exists",
                    contactsPanel.deleteContactDialog.deleteContactConfirmPopup.checkBoxRequiredErrorText.exists(2));
                    contactsPanel.deleteContactDialog.deleteContactConfirmPopup.deleteConfirmAgreementCheckBox.check();
                }
                returnValue &= Verify.verifyTrue("Confirm popup Cancel button exists",
                        contactsPanel.deleteContactDialog.deleteContactConfirmPopup.cancelContactButton.exists(2));
                if(returnValue) {
                	contactsPanel.deleteContactDialog.deleteContactConfirmPopup.cancelContactButton.click();
                    Utility.sleep(2, TimeUnit.SECONDS);
                    returnValue = Verify.verifyTrue("Delete Contact confirm popup is closed",
                            contactsPanel.deleteContactDialog.deleteContactConfirmPopup.isClosed());
                    // Delete is clicked again only after the popup closed, so the popup reopens
                    // for the final confirmation.
                    if(returnValue){
                    Utility.log("Clicking on Delete button again...for Confirm Delete popup to appear");
                    Utility.sleep(2, TimeUnit.SECONDS);
                    Utility.log("Clicking on delete button");
                    contactsPanel.deleteContactDialog.deleteDialogDeleteButton.click();
                    }
                }
                returnValue &= Verify.verifyTrue("Confirm delete button exists or not",
                        contactsPanel.deleteContactDialog.deleteContactConfirmPopup.yesDeleteContactButton.exists(2));
                if(returnValue) {
                	// The box is checked only when it reads unchecked, so a box already checked is
                	// left as it is.
                	if(!contactsPanel.deleteContactDialog.deleteContactConfirmPopup.deleteConfirmAgreementCheckBox.isChecked())
            			contactsPanel.deleteContactDialog.deleteContactConfirmPopup.deleteConfirmAgreementCheckBox.check();
                    contactsPanel.deleteContactDialog.deleteContactConfirmPopup.yesDeleteContactButton.click();
                    // Wait for 5 seconds for the confirm popup to get disappear
                    Utility.sleep(5, TimeUnit.SECONDS);
                    Utility.log("Verify whether the item is deleted from systems table");
                    // pass 'Name' column's index 
                    int nameColIndex = contactsPanel.table.getColumnIndex("Name");
                    returnValue = Verify.logAndCompare(contactsPanel.table.isItemDisappearinTable(contactName, 2,nameColIndex),
                    		SPHelper.SUCCESS+"Contact has been deleted from the table",
                    		SPHelper.ERROR+"Contact deletion unsuccessful");
                }
            }
        }
        return returnValue;
    }
    
    /**
     * Cancels the open delete dialog and returns whether it closed after two seconds.
     */
    public boolean verifyDeleteContactCancelOperation() {
        boolean returnValue =false;
        Utility.log("verify delete button exists or not");
        returnValue = Verify.verifyTrue("Cancel button exists",
                contactsPanel.deleteContactDialog.deleteDialogCancelButton.exists(2));
        if(returnValue) {
            Utility.log("Clicking on Cancel button");
            contactsPanel.deleteContactDialog.deleteDialogCancelButton.click();
            Utility.sleep(2, TimeUnit.SECONDS);
            returnValue = Verify.verifyTrue("Delete contact dialog closed successfully",
                    contactsPanel.deleteContactDialog.isClosed());
        }
        return returnValue;
    }
    

    
    
    // *****Delete support contact verification end here*********************************     
    
    public boolean verifyIsExistingSupportContactPresent(){
        // Returns the displayed check on the contacts table. The row-count branch only logs, since
        // it sets true where returnValue is already true.
        boolean returnValue = false;
        Utility.log("verify existing support contact exists or not");
        returnValue = Verify.verifyTrue("Support contact exists",
                contactsPanel.table.isDisplayed());
        if(returnValue && contactsPanel.table.getRowCount()>0) {
            Utility.log("Contact is present in the support contact table");
            returnValue = true;
        }
        
        return returnValue;
    }

    /**
     * Reads the Name cell of the last row, using the row count as a 1-based row index, stores it
     * in contactName and returns it; with 4 rows it reads row 4. Without the table it returns
     * whatever contactName held, which is null before any create, edit or earlier read.
     */
    public String getContactName(){
        if(contactsPanel.table.exists(2)){
            int columnIndex = contactsPanel.table.getColumnIndex("Name");
            int rowIndex = contactsPanel.table.getRowCount();
            contactName = contactsPanel.table.getCellData(rowIndex, columnIndex);
            
        }
        return contactName;
    }
    

    // Edit Contact Verifications starts from here
    
	
	public boolean verifyEditLinkAndNavigateToDialog(){
		// Moves the cursor onto the general fieldset, checks that the Edit button exists and reads
		// exactly "Edit", clicks it and returns whether the edit dialog is available.
		String generalTitle = null;
		boolean returnValue = false;
		
	    // Verify the edit link for General fieldset
		generalTitle = contactsPanel.generalFieldSet.getTitle();
		Utility.log("The title of the fieldset is "+ generalTitle);
		// moveCursorTo comes before the existence check; the label-check messages describe the
		// label as hover text.
		contactsPanel.generalFieldSet.moveCursorTo();
		
		Utility.log("Moving cursor");
		
		returnValue = Verify.logAndCompare(contactsPanel.generalEditButton.exists(2),
				"Edit button exists.", "Edit button doesn't exists.");
		
		if(returnValue){
			// Stored in the actualEditLabel field, so the last label read stays on the instance.
			actualEditLabel = contactsPanel.generalEditButton.getText();
			returnValue = Verify.logAndCompare(actualEditLabel.equals("Edit"),
					"The text on mouse hover is Edit", "The text on mouse hover is "+actualEditLabel+" whereas the expected text was "+"Edit");
			
			if(returnValue){
				// Clicking the edit link
				Utility.log("Clicking the Edit button");
				contactsPanel.generalEditButton.click();
			
			returnValue = Verify.logAndCompare(
					contactsPanel.editContactDialog.isAvailable(), "Edit Dialog Window of General fieldset is available.",
					"Edit Dialog Window of General fieldset is not available." );
			}
		}
		
		return returnValue;
	}
		
	/**
	 * Compares the edit dialog's title text with the argument using exact equals, so any
	 * difference in case or spacing fails.
	 */
	public boolean verifyEditDialogTitle(String expectedGeneralEditSettingTitle){
		
		boolean returnValue = false;
		
		// Verifying the dialog window's title 
		Utility.log("Getting the title of the Edit Dialog window");
		String actualGeneralEditSettingTitle = ((EditContactDialog)contactsPanel.editContactDialog).titleText.getText();
		returnValue = Verify.logAndCompare(actualGeneralEditSettingTitle.equals(expectedGeneralEditSettingTitle),
				"The title of the edit dialog window is same of the expected title of the dialog window i.e. "+expectedGeneralEditSettingTitle,
				"The actual title of the edit dialog window is "+actualGeneralEditSettingTitle+" whereas expected title was "+expectedGeneralEditSettingTitle);
		
		return returnValue;
	}
	
	
	/**
	 * Clicks Cancel on the edit dialog, waits two seconds and returns whether it closed. Unlike
	 * verifyCancelAction, it handles no discard warning.
	 */
	public boolean verifyEditContactCancelOperation() {
        boolean returnValue =false;
        Utility.log("verify delete button exists or not");
        returnValue = Verify.verifyTrue("Cancel button exists",
                contactsPanel.editContactDialog.cancelButton.exists(2));
        if(returnValue) {
            Utility.log("Clicking on Cancel button");
            contactsPanel.editContactDialog.cancelButton.click();
            Utility.sleep(2, TimeUnit.SECONDS);
            returnValue = Verify.verifyTrue("Edit contact dialog closed successfully",
                    contactsPanel.editContactDialog.isClosed());
        }
        return returnValue;
    }
	
	// Edit Contact Verifications ends here
	
	public boolean clickAddSystemsFromAddSystemsDialog(){
        // Opens the inner add dialog from the add-system-to-contact dialog after confirming that
        // this dialog starts with an empty systems table and an enabled Add System button. It
        // stops once the add dialog is available and leaves system selection to the caller.
        boolean returnValue = false;
        //Check if Add Systems dialog is available and visible
        returnValue = Verify.verifyTrue("The Add system to support contact dialog is available", systemsInformation.addContactDialog.isAvailable(5));
        if(!returnValue)
        	return false;
        
        boolean systemsTableExists = systemsInformation.addContactDialog.systemsTable.exists(2);        
        returnValue &= Verify.logAndCompare(systemsTableExists,SPHelper.SUCCESS + "Systems table exists",
        		SPHelper.ERROR + "Systems table does not exists");
        
        // The 15-second pause happens whether or not the table exists, before the no-data text is
        // read.
        Utility.log("Sleeping for 15 seconds for Systems table to get populated...");
        Utility.sleep(15, TimeUnit.SECONDS);
        	        
        if(returnValue) {
        	//Check default values
        	returnValue = Verify.verifyTrue("No system exists in the system table by default", systemsInformation.addContactDialog.systemsTable.getNoDataText().equals("No data available in table"));
        }
                
        // The defaults result is held apart so the Add System checks always run and log; the two
        // are then ANDed with &.
        boolean defaultsChecked = returnValue;
        
        boolean addButtonExists = systemsInformation.addContactDialog.systemsAddButton.exists(2);
        boolean addButtonChecked = Verify.logAndCompare(addButtonExists, SPHelper.SUCCESS + "Add System button is exists", 
        		SPHelper.ERROR + "Add System button does not exists");
        if (addButtonChecked){
        	boolean enabled = systemsInformation.addContactDialog.systemsAddButton.isEnabled();
        	addButtonChecked = Verify.logAndCompare(enabled, SPHelper.SUCCESS + "Add System button is enabled by default",
                    SPHelper.ERROR + "Expected- Add System button is enabled by default, Actual - Is disabled");
        }
        returnValue = defaultsChecked & addButtonChecked;
        
        //Click on Add Systems Button for adding the system to the support contact
        if(returnValue) {
        	Utility.log("Clicking on Add System button for adding the system");
            systemsInformation.addContactDialog.systemsAddButton.click();            
            returnValue = Verify.verifyTrue("Add System to Contact dialog is available", systemsInformation.addContactDialog.addDialog.isAvailable(2));
        }
        return returnValue;
    }

    /**
     ******************************************************************************************
     * @description 
     * Select systems to be associated with the contact
     * 1. Click on 'Add Systems' link.
     * 2. Verify the systems add dialog.
     * 3. Select a system available for support contact.
     * 4. Add the system to create support contact.
     * 5. Verify the system has been added successfully.
     * @param isSystemContactNotificationChecked : Is System contact notification checkbox selected.
     * @param isEditSupportContactPage - Whether edit support page.
     * @param isReceiveLowEmailNotificationChecked : Whether receive LOW email notification is checked.
     * @return :true on successfully selecting system for support contact, false if fails.
     * 
     ********************************************************************************************
     */
    public boolean selectSystemForSupportContact(
            boolean isSystemContactNotificationChecked,
            boolean isEditSupportContactPage,
            boolean isReceiveLowEmailNotificationChecked) {

        boolean returnValue = false;

        // Reuses clickAddSystemsFromAddSystemsDialog to reach the inner add dialog; if it fails,
        // nothing else is tried.
        returnValue = clickAddSystemsFromAddSystemsDialog();
        
        if (!returnValue) {
            return false;
        }
        
        // Three-second pause before the add dialog's table is probed.
        Utility.sleep(3, TimeUnit.SECONDS);

        returnValue &= Verify.logAndCompare(
                systemsInformation.addContactDialog.addDialog.addSystemTable
                        .exists(2), SPHelper.SUCCESS
                        + "Systems table exists", SPHelper.ERROR
                        + "Systems table does not exists");
        
        if (returnValue) {

            int colIndex = systemsInformation.addContactDialog.addDialog.addSystemTable
                    .getColumnIndex("Name");
            int systemRowIndex = systemsInformation.addContactDialog.addDialog.addSystemTable
                    .findItemInColumn(storeServConfig.systemName, colIndex);

            // "None available" or a row index of 0 both mean the configured system cannot be
            // added. The Cancel checks are logged, the result is forced to false, and Cancel is
            // not clicked.
            if (systemsInformation.addContactDialog.addDialog.addSystemTable
                    .getNoDataText().equals("None available")
                    || systemRowIndex == 0) {

                Utility.warning("No system is available for adding to support contact.");
                boolean previousResult = returnValue;
                // verify cancel button
                boolean cancelButtonOk = Verify
                        .logAndCompare(
                                systemsInformation.addContactDialog.addDialog.cancelButton
                                        .exists(2),
                                SPHelper.SUCCESS + "Cancel button exists",
                                SPHelper.ERROR + "Cancel button does not exists");

                // Verify if Cancel button is enabled by default
                if (cancelButtonOk) {
                    cancelButtonOk = Verify
                            .logAndCompare(
                                    systemsInformation.addContactDialog.addDialog.cancelButton
                                            .isEnabled(),
                                    SPHelper.SUCCESS
                                            + "Cancel button is enabled by default",
                                    SPHelper.ERROR
                                            + "Expected- Cancel button is enabled by default, Actual - Is disabled");
                }

                returnValue = previousResult & cancelButtonOk;
                returnValue = false;

            } else {

                Utility.log("System exists in the system table by default");
                int systemRowCount = systemsInformation.addContactDialog.addDialog.addSystemTable
                        .getRowCount();

                if (systemRowCount != 0) {
                    // getCellData reads the name back from the found row, so later lookups use the
                    // table's own text.
                    String systemName = systemsInformation.addContactDialog.addDialog.addSystemTable
                            .getCellData(systemRowIndex, colIndex);

                    Utility.log("The system available for adding to the support contact is "
                            + systemName);

                    Utility.log("Selecting the system "
                            + systemName
                            + " from the add system table of the add dialog");
                    systemsInformation.addContactDialog.addDialog.addSystemTable
                            .selectRow(systemRowIndex);

                    boolean addButtonOk = Verify
                            .logAndCompare(
                                    systemsInformation.addContactDialog.addDialog.addButton
                                            .exists(2),
                                    SPHelper.SUCCESS + "Add button exists",
                                    SPHelper.ERROR
                                            + "Add button does not exists of the add dialog.");

                    // Verify if Add button is enabled by default
                    if (addButtonOk) {
                        addButtonOk = Verify
                                .logAndCompare(
                                        systemsInformation.addContactDialog.addDialog.addButton
                                                .isEnabled(),
                                        SPHelper.SUCCESS
                                                + "Add button is enabled by default of the add dialog.",
                                        SPHelper.ERROR
                                                + "Expected- Add button is enabled by default, Actual - Is disabled");
                    }

                    // The Add result replaces returnValue; the table check before it is true on
                    // this path.
                    returnValue = addButtonOk;
                    if (returnValue) {

                        Utility.log("Clicking on 'Add' button of the add dialog.");

                        systemsInformation.addContactDialog.addDialog.addButton
                                .click();

                        // Two-second pause after Add, before checking that the add dialog closed.
                        Utility.sleep(2, TimeUnit.SECONDS);

                        returnValue &= Verify
                                .verifyTrue(
                                        "Add dialog is closed successfully",
                                        systemsInformation.addContactDialog.addDialog
                                                .isClosed());

                        if (returnValue) {

                            colIndex = systemsInformation.addContactDialog.systemsTable
                                    .getColumnIndex("Name");

                            Utility.log("Verifying the system appears in the table or not of the 'Add System to Contact' dialog.");
                            // Success ends with the system listed in the add-system-to-contact
                            // dialog's table. That dialog is left open, and its own Add is not
                            // pressed here.
                            returnValue = systemsInformation.addContactDialog.systemsTable
                                    .isItemAppearinTable(systemName, 5,
                                            colIndex);
                        }
                    }

                }
            }

        }
        return returnValue;
    }
    
    /**
     ******************************************************************************************
     * @description 
     * Verify show notification rules table.
     * @param isNoneNotificationRuleSelected : Whether None notification rule is selected.
     * @return :true on successfully verification, false if fails.
     * 
     ********************************************************************************************
     */
    public boolean verifyShowNotificationRules(boolean isNoneNotificationRuleSelected) {

        boolean returnValue = false;
        // columnIndex starts at 1 and the delete button is probed at columnIndex + 1, so the first
        // probe is column 2.
        int columnIndex = 1;
        int rulesColumnCount = 0;
        int rulesRowCount = 0;
        int rowIndex = 1;
        String[] rowText = null;

        returnValue = Verify
                .verifyTrue(
                        "Show rules of custom system notification checkbox exists",
                        systemsInformation.addContactDialog.showRulesCheckBox
                                .exists(2));

        if (returnValue) {

            Utility.log("Select show rules checkBox");
            // The show-rules box is ticked, and the 2-second pause comes before the rules-table
            // check.
            systemsInformation.addContactDialog.showRulesCheckBox.check();

            Utility.sleep(2, TimeUnit.SECONDS);

            returnValue &= Verify
                    .logAndCompare(
                            systemsInformation.addContactDialog.notificationRulesTable
                                    .exists(2), SPHelper.SUCCESS
                                    + "Notification rules table exists",
                            SPHelper.ERROR
                                    + "Notification rules table does not exists");

            if (returnValue) {

                // With None not selected, one rule is deleted; with None selected, the table must
                // show its empty text instead.
                if (!isNoneNotificationRuleSelected) {

                    rulesRowCount = systemsInformation.addContactDialog.notificationRulesTable
                            .getRowCount();

                    rulesColumnCount = systemsInformation.addContactDialog.notificationRulesTable
                            .getColumnCount();

                    // rowIndex stays 1, so only the first row is probed. Each pass without a
                    // delete button moves one column to the right, and a found button ends the
                    // loop after one deletion. The loop is entered only when rulesRowCount is at
                    // least 1.
                    while (true) {
                        if (rowIndex <= rulesRowCount) {
                            // The row text is captured before deletion so its first cell can be
                            // searched for afterwards.
                            rowText = systemsInformation.addContactDialog.notificationRulesTable
                                    .getRowText(rowIndex);

                            returnValue = Verify
                                    .logAndCompare(
                                            systemsInformation.addContactDialog.notificationRulesTable
                                                    .containsDeleteButton(rowIndex,
                                                            columnIndex + 1),
                                            SPHelper.SUCCESS
                                                    + "Delete button exists",
                                            SPHelper.ERROR
                                                    + "Delete button does not exist");

                            if (returnValue) {
                                Utility.log("Click on delete button");

                                systemsInformation.addContactDialog.notificationRulesTable
                                        .clickDeleteButton(rowIndex,
                                                columnIndex + 1);

                                // Verify the notification rule has been deleted or not
                                columnIndex = systemsInformation.addContactDialog.notificationRulesTable
                                        .getColumnIndex("Type");

                                // After the delete, columnIndex is reused for the Type column, and
                                // the row's first cell text must be absent from it, with 2 as the
                                // wait argument.
                                Utility.log("Verifying the notification rule has been deleted successsfully or not.");
                                returnValue &= Verify
                                        .logAndCompare(
                                                !systemsInformation.addContactDialog.notificationRulesTable
                                                        .isItemAppearinTable(rowText[0], 2,
                                                                columnIndex),
                                                SPHelper.SUCCESS
                                                        + "Notification rule is deleted",
                                                SPHelper.ERROR
                                                        + "Notification rule is not deleted.");
                                rulesRowCount--;
                                break;
                            }

                            columnIndex++;

                        } else {
                            break;
                        }

                    }

                    // Verify the custom rule radio button has been selected
                    // after deleting the rule
                    Utility.log("Verify that Custom radio button is selected.");

                    // The Custom check runs even when no rule was deleted, and its existence
                    // result is ANDed with the loop result.
                    returnValue &= Verify
                            .verifyTrue(
                                    "Custom rule radio-button exists",
                                    systemsInformation.addContactDialog.customRuleRadioButton
                                            .exists(2));

                    if (returnValue) {
                        returnValue = Verify
                                .logAndCompare(
                                        systemsInformation.addContactDialog.customRuleRadioButton
                                                .isSelected(),
                                        SPHelper.SUCCESS
                                                + "The Custom rule radio-button is selected after delete rule from show rules list.",
                                        SPHelper.ERROR
                                                + "Expected- The Custom rule radio-button is selected after delete rule from show rules list., Actual-Is Unselected");

                    }
                } else {
                    // With None selected, the table must show exactly "No data available in
                    // table".
                    returnValue = Verify
                            .verifyTrue(
                                    "Notification rules not exists in the table on selection of show rules check and None radio button.",
                                    systemsInformation.addContactDialog.notificationRulesTable
                                            .getNoDataText()
                                            .equals("No data available in table"));
                }
            }
        }
        return returnValue;
    }    

    /**
     * Verifies Remove button and Remove + button of Notification Rules dialog.
     * <p>-- Click on Show rules check box and verify notification rules tables exists and notification exists within table.
     * <p>-- Verify Remove + button exists and functionality.
     * <p>-- Verify Remove button exists and functionality.
     * @return boolean (True/False)
     */
    public boolean verifyRemoveRemovePlusNotificationRules()
    {
        boolean returnValue = false;
        int rulesRowCount = 0;
        returnValue = Verify.verifyTrue("Show rules of custom system notification checkbox exists", systemsInformation.addContactDialog.showRulesCheckBox.exists(2));
        
        if(returnValue)
        {
            // Select show rules
            Utility.log("Select show rules checkBox");
            systemsInformation.addContactDialog.showRulesCheckBox.check();
            Utility.sleep(2, TimeUnit.SECONDS);
            
            boolean exists = systemsInformation.addContactDialog.notificationRulesTable.exists(2);
            returnValue &= Verify.logAndCompare(exists, (spHelper.SUCCESS + "Notification rules table exists"), spHelper.ERROR + "Notification rules table does not exists");
            
            // Notification Rules total count
            rulesRowCount = systemsInformation.addContactDialog.notificationRulesTable.getRowCount();
            // rulesRowCount is the baseline for later arithmetic. With 7 rules, the Remove dialog
            // total must read 7, then 6 after Remove+, and after Remove the contact dialog's table
            // must hold 5 rows.
            returnValue &= Verify.verifyTrue("Notification rules exists in the table on selection of show rules check and Default radio button.", (rulesRowCount > 0));
            
            Utility.log("============= Verification of Remove and Remove Plus button of notification rules dialog.=============");
            // Verify Remove notification rules button
            exists = systemsInformation.addContactDialog.removeRuleButton.exists(2);
            returnValue &= Verify.logAndCompare(exists, (spHelper.SUCCESS + "Remove notification rules button exists"), spHelper.ERROR + "Remove notification rules button does not exists");
            
            if(returnValue)
            {
                // Verify Remove Notification Rules dialog
                Utility.log("Click on remove rules button.");
                systemsInformation.addContactDialog.removeRuleButton.click();
                // One-minute wait after the Remove dialog is opened, before its table is read.
                Utility.sleep(60, TimeUnit.SECONDS);
            
                exists = systemsInformation.removeNotificationRulesDialog.notificationRulesTable.exists(2);
                returnValue &= Verify.logAndCompare(exists, (spHelper.SUCCESS + "Notification rules table exists on Remove Notification Rule dialog"), spHelper.ERROR + "Notification rules table does not exists on Remove Notification Rule dialog");
                returnValue &= Verify.verifyTrue("Notification rules exists in the table", (systemsInformation.removeNotificationRulesDialog.notificationRulesTable.getRowCount() > 0));
                
                // The logged count subtracts one from the row count; the checks themselves use
                // getNotificationRulesTotal on the dialog's total text.
                Utility.log("Remove notification row count : " + (systemsInformation.removeNotificationRulesDialog.notificationRulesTable.getRowCount() - 1));
                if(returnValue)
                {
                    // Verify total notification rules count
                    exists = (rulesRowCount == getNotificationRulesTotal(systemsInformation.removeNotificationRulesDialog.totalNotificationRulesText));
                    returnValue &= Verify.logAndCompare(exists, (spHelper.SUCCESS + "Total number of rules matched on Notification Rule dialog"), (spHelper.ERROR + "Total number of rules matched on Notification Rule dialog. Expected:" + rulesRowCount + " :: Actual:" + getNotificationRulesTotal(systemsInformation.removeNotificationRulesDialog.totalNotificationRulesText)));
                    
                    // Verifies Remove + button.
                    exists = systemsInformation.removeNotificationRulesDialog.removeAgainButton.exists(2);
                    returnValue &= Verify.logAndCompare(exists, (spHelper.SUCCESS + "Remove + button is exist on Remove Notification rules dialog"), spHelper.ERROR + "Remove + button does not exist on Remove Notification rules dialog");
                    
                    if(returnValue)
                    {
                        // Checking Remove + button feature.
                        // Selects a row.
                        if(!systemsInformation.removeNotificationRulesDialog.notificationRulesTable.isRowSelected(1))
                        {
                            Utility.log("Selecting any row from the notification rules table of the dialog.");
                            systemsInformation.removeNotificationRulesDialog.notificationRulesTable.selectRow(1);
                        }
                            
                        Utility.log("===Checking Remove + button functionaliry===");
                        Utility.log("Click on Remove + button");
                        systemsInformation.removeNotificationRulesDialog.removeAgainButton.click();
                        Utility.sleep(2, TimeUnit.SECONDS);
                            
                        // Verifies dialog exists after click on Remove + button.
                        exists = systemsInformation.removeNotificationRulesDialog.notificationRulesTable.exists(2);
                        // Remove+ must keep the dialog open, which is checked through its table
                        // still existing.
                        returnValue &= Verify.logAndCompare(exists, (spHelper.SUCCESS + "Notification rules table / dialog is not closed on Remove + button click"), (spHelper.ERROR + "Notification rules table / dialog is closed on Remove + button click"));
                            
                        if(returnValue)
                        {
                            // Verify one rule is removed from the total shown on the Remove Notification Rules dialog.
                            exists = (rulesRowCount - 1) == getNotificationRulesTotal(systemsInformation.removeNotificationRulesDialog.totalNotificationRulesText);
                            returnValue &= Verify.logAndCompare(exists, (spHelper.SUCCESS + "One rule is removed on click of remove + button click on Notification Rule dialog"), (spHelper.ERROR + "Total notification rules are not matched on Notification Rule dialog. Expected:" + (rulesRowCount - 1) + " :: Actual:" + getNotificationRulesTotal(systemsInformation.removeNotificationRulesDialog.totalNotificationRulesText)));
                        }
                    }
                    
                    // Verifies remove button.
                    exists = systemsInformation.removeNotificationRulesDialog.removeButton.exists(2);
                    returnValue &= Verify.logAndCompare(exists, (spHelper.SUCCESS + "Remove button is exist on Remove Notification rules dialog"), spHelper.ERROR + "Remove button does not exist on Remove Notification rules dialog");
                    
                    if(returnValue)
                    {
                        // Checking Remove button feature.
                        // Selects a row.
                        if(!systemsInformation.removeNotificationRulesDialog.notificationRulesTable.isRowSelected(1))
                        {
                            Utility.log("Selecting any row from the notification rules table of the dialog.");
                            systemsInformation.removeNotificationRulesDialog.notificationRulesTable.selectRow(1);
                        }
                            
                        Utility.log("===Checking Remove button functionaliry===");
                        Utility.log("Click on Remove button");
                        systemsInformation.removeNotificationRulesDialog.removeButton.click();
                        Utility.sleep(2, TimeUnit.SECONDS);
                            
                        // Verifies dialog is closed after click on Remove button.
                        exists = systemsInformation.removeNotificationRulesDialog.notificationRulesTable.exists(2);
                        // Remove must close the dialog, so the table is expected to be gone; the
                        // existence result is negated.
                        returnValue &= Verify.logAndCompare(!exists, (spHelper.SUCCESS + "Notification rules dialog / table is closed on Remove button click"), (spHelper.ERROR + "Notification rules dialog / table is not closed on Remove button click"));
                            
                        if(returnValue)
                        {
                            // Two rules in total are removed now (Remove + and Remove), checked on the contact dialog's rules table.
                            int rulesRowCountAfterRemoved = systemsInformation.addContactDialog.notificationRulesTable.getRowCount();
                            // This is compared with the contact dialog's table row count, not with
                            // the parsed total text used for the Remove+ step.
                            exists = ((rulesRowCount - 2) == rulesRowCountAfterRemoved);
                            returnValue &= Verify.logAndCompare(exists, (spHelper.SUCCESS + "One rule is removed on click of remove button click on Notification Rule dialog"), (spHelper.ERROR + "Total notification rules are not matched on Notification Rule dialog. Expected:" + (rulesRowCount - 2) + " :: Actual:" + rulesRowCountAfterRemoved));
                                
                            Utility.log("Verify that Custom radio button is selected.");
                            exists = systemsInformation.addContactDialog.customRuleRadioButton.exists(2);
                            returnValue &= Verify.verifyTrue("Custom rule radio-button exists", exists);
                                
                            if(returnValue)
                            {
                                // Verify Custom radio button is selected
                                exists = systemsInformation.addContactDialog.customRuleRadioButton.isSelected();
                                returnValue = Verify.logAndCompare(exists, spHelper.SUCCESS + "The Custom rule radio-button is selected after delete rule from show rules list.", spHelper.ERROR + "Expected- The Custom rule radio-button is selected after delete rule from show rules list., Actual-Is Unselected");
                            }
                        }
                    }    
                }
                else
                {
                    /**
                     * Here Remove notification rules data is not available, so further verification is blocked.
                     * Checks the "None available" text and closes the dialog.
                     */
                    
                    exists = (systemsInformation.removeNotificationRulesDialog.noDataText.getText().equals("None available"));
                    // With no data the flow ends: the exact "None available" text is checked and
                    // logged, and Cancel is clicked only when it exists and that text matched.
                    returnValue = Verify.logAndCompare(exists, spHelper.SUCCESS + "WARNING - BLOCKED : Data not available to automate further.", spHelper.ERROR + "WARNING - BLOCKED : Data not available to automate further.");
                    
                    exists = systemsInformation.removeNotificationRulesDialog.cancelButton.exists(2);
                    returnValue &= Verify.logAndCompare(exists, (spHelper.SUCCESS + "Cancel button exist on Remove notification dialog."), (spHelper.ERROR + "Expected : Cancel button exist on Remove notification dialog, Actual : Not exist"));
                    if(returnValue)
                        systemsInformation.removeNotificationRulesDialog.cancelButton.click();
                }
            }                    
        }
        return returnValue;
    }

	/**
	 * This verification for the Add and Add Plus button of show notification rules dialog.
	 * @return True means Add and Add Plus button of notification rules working properly otherwise not.
	 */
	public boolean verifyAddAddPlusNotificationRules() {
		
		boolean returnValue = false;
		int rulesRowCount = 0;
		
		returnValue = Verify.verifyTrue("Show rules of custom system notification checkbox exists", 
				systemsInformation.addContactDialog.showRulesCheckBox.exists(2));
		
		if(returnValue) {				
			Utility.log("Select show rules checkBox");
			systemsInformation.addContactDialog.showRulesCheckBox.check();
			Utility.sleep(2, TimeUnit.SECONDS);
			
			returnValue &= Verify.logAndCompare(systemsInformation.addContactDialog.notificationRulesTable.exists(2), spHelper.SUCCESS + "Notification rules table exists", spHelper.ERROR + "Notification rules table does not exists");
			
			Utility.log("============= Verification of Add and Add Plus button of notification rules dialog.=============");
			// Baseline count: with 7 rules, Add+ must leave 8 rows in the contact dialog's table
			// and Add must leave 9.
			rulesRowCount = systemsInformation.addContactDialog.notificationRulesTable.getRowCount();
			returnValue &= Verify.verifyTrue("Notification rules exists in the table on " +
					"selection of show rules check and Default radio button.", rulesRowCount > 0);
			
			returnValue &= Verify.logAndCompare(systemsInformation.addContactDialog.addRuleButton.exists(2), spHelper.SUCCESS + "Add notification rules button exists", spHelper.ERROR + "Add notification rules button does not exists");
			
			/* Add and Add + functionality starts here, click on Add Rules button */
			if(returnValue) {
				
				Utility.log("Click on Add rules button.");
				systemsInformation.addContactDialog.addRuleButton.click();
				Utility.sleep(60, TimeUnit.SECONDS);
				
				returnValue &= Verify.logAndCompare(systemsInformation.addNotificationRulesDialog.notificationRulesTable.exists(2),	spHelper.SUCCESS + "Notification rules table exists on Add Notification Rule dialog",	spHelper.ERROR + "Notification rules table does not exists on Add Notification Rule dialog");		
				// The Add dialog's table must have more than one row, and the logged count
				// subtracts one.
				returnValue &= Verify.verifyTrue("Notification rules exists in the table", systemsInformation.addNotificationRulesDialog.notificationRulesTable.getRowCount() > 1);
				Utility.log("Add notification row count : " + (systemsInformation.addNotificationRulesDialog.notificationRulesTable.getRowCount() - 1));
				
				if(returnValue) {
					
					// When the parsed total exceeds 100, the Load more link must exist and is
					// clicked once; a total of 150 triggers this, 100 does not.
					if(getNotificationRulesTotal(systemsInformation.addNotificationRulesDialog.totalNotificationRulesText) > 100) {
						
						Utility.log("Verify load more link on Notification Rule dialog");
						returnValue &= Verify.logAndCompare(systemsInformation.addNotificationRulesDialog.notificationRulesTable.isLoadMoreLinkExists(), 
								spHelper.SUCCESS + "Load more link is exist with Notification rules table", 
								spHelper.ERROR + "Load more link does not exist with Notification rules table");
						
						if(returnValue) {
							Utility.log("Click on load more link");
							systemsInformation.addNotificationRulesDialog.notificationRulesTable.loadMoreItems();
						}
					}
					
					/* Check Add + functionality starts here */
					returnValue &= Verify.logAndCompare(systemsInformation.addNotificationRulesDialog.addAgainButton.exists(2), spHelper.SUCCESS + "Add + button is exist on Add Notification rules dialog", spHelper.ERROR + "Add + button does not exist on Add Notification rules dialog");
					
					if(returnValue) {
							
						// Row 1 is selected before Add+ only if it is not selected already.
						if(!systemsInformation.addNotificationRulesDialog.notificationRulesTable.isRowSelected(1)) {
							Utility.log("Selecting any row from the notification rules table of the dialog.");
							systemsInformation.addNotificationRulesDialog.notificationRulesTable.selectRow(1);
						}
						
						Utility.log("===Checking Add + button functionaliry===");
						Utility.log("Click on Add + button");
						systemsInformation.addNotificationRulesDialog.addAgainButton.click();
						Utility.sleep(2, TimeUnit.SECONDS);
						
						returnValue &= Verify.logAndCompare(systemsInformation.addNotificationRulesDialog.notificationRulesTable.exists(2), spHelper.SUCCESS + "Notification rules table / dialog is not closed on Add + button click", spHelper.ERROR +  "Notification rules table / dialog is closed on Add + button click");
						
						if(returnValue) {
							// Verify in the table after + click one row is additional added
							returnValue &= Verify.logAndCompare((rulesRowCount + 1) == systemsInformation.addContactDialog.notificationRulesTable.getRowCount(), spHelper.SUCCESS + "One rule is added on click of add + button click on Notification Rule dialog", spHelper.ERROR + "Total notification rules are not matched on Notification Rule dialog. Expected:" + (rulesRowCount + 1) + " :: Actual:" + systemsInformation.addContactDialog.notificationRulesTable.getRowCount());
						}
					}
					
					/* Check Add + functionality ends here */
					
					/* Check Add functionality starts here */
					returnValue &= Verify.logAndCompare(systemsInformation.addNotificationRulesDialog.addButton.exists(2), spHelper.SUCCESS + "Add button is exist on Add Notification rules dialog", spHelper.ERROR + "Add button does not exist on Add Notification rules dialog");
					
					if(returnValue) {
							
						if(!systemsInformation.addNotificationRulesDialog.notificationRulesTable.isRowSelected(1)) {
							Utility.log("Selecting any row from the notification rules table of the dialog.");
							systemsInformation.addNotificationRulesDialog.notificationRulesTable.selectRow(1);
						}
						
						Utility.log("===Checking Add button functionaliry===");
						Utility.log("Click on Add button");
						systemsInformation.addNotificationRulesDialog.addButton.click();
						Utility.sleep(2, TimeUnit.SECONDS);
						
						// Add must close the dialog; negated table existence is the closed signal.
						returnValue &= Verify.logAndCompare(!systemsInformation.addNotificationRulesDialog.notificationRulesTable.exists(2), spHelper.SUCCESS + "Notification rules dialog / table is closed on Add button click", spHelper.ERROR +  "Notification rules dialog / table is not closed on Add button click");
						
						if(returnValue) {
							// Verify in the table after Add click one more row is added
							returnValue &= Verify.logAndCompare((rulesRowCount + 2) == systemsInformation.addContactDialog.notificationRulesTable.getRowCount(), spHelper.SUCCESS + "One rule is added on click of add button click on Notification Rule dialog", spHelper.ERROR + "Total notification rules are not matched on Notification Rule dialog. Expected:" + (rulesRowCount + 2) + " :: Actual:" + systemsInformation.addContactDialog.notificationRulesTable.getRowCount());
							
							/* Verify that Custom radio button is selected. */
							Utility.log("Verify that Custom radio button is selected.");
							returnValue &= Verify.verifyTrue("Custom rule radio-button exists", systemsInformation.addContactDialog.customRuleRadioButton.exists(2));
							
							if(returnValue) {
								// Custom must be selected once rules have been added.
								returnValue = Verify.logAndCompare(systemsInformation.addContactDialog.customRuleRadioButton.isSelected(), spHelper.SUCCESS + "The Custom rule radio-button is selected after delete rule from show rules list.", spHelper.ERROR + "Expected- The Custom rule radio-button is selected after delete rule from show rules list., Actual-Is Unselected");
							}
						}
					}
					
					/* Check Add functionality ends here */
					
				} else {
						// Without data, the result is whether the exact "None available" text
						// shows, and Cancel is clicked when it is present.
						returnValue = Verify.logAndCompare(systemsInformation.addNotificationRulesDialog.noDataText.getText().equals("None available"), spHelper.SUCCESS + "WARNING - BLOCKED : Data not available to automate further.", spHelper.ERROR + "WARNING - BLOCKED : Data not available to automate further.");
					
					if(systemsInformation.addNotificationRulesDialog.cancelButton.exists(2))
						systemsInformation.addNotificationRulesDialog.cancelButton.click();
				}
			}
			
		}
		return returnValue;
	}

	/**
	 * Edits the selected support contact's fields and the notification rule of its
	 * system, then verifies the saved values.
	 * 
	 * @param roleType
	 *            role type of the contact
	 * @param isMenuItem
	 *            whether the edit is started from a menu item
	 * @return true, if the contact was edited and verified
	 */
	public boolean editSupportContactSystemNotificationrules(String roleType, Boolean isMenuItem) {
		boolean returnValue = false;

		String validLastName = "LE_" + RandomStringUtils.random(5, true, true);
		String validFirstName = "FE_" + RandomStringUtils.random(5, true, true);
		String validCompanyName = "CE_" + RandomStringUtils.random(5, true, true);
		uuid = UUID.randomUUID().toString();
		// Emails use a different domain from the create flows, and the UUID keeps them unique for
		// each call.
		String validPrimaryEmail = "PE_test" + uuid + "@contacts.example";
		String validSecondaryEmail = "SE_test" + uuid + "@contacts.example";
		// Same ten-digit range as editSupportContact: 1,000,000,000..8,999,999,999.
		String validPrimaryPhone = String.valueOf((long) Math.floor(Math.random() * 8000000000L) + 1000000000L);
		String validSecondaryPhone = String.valueOf((long) Math.floor(Math.random() * 8000000000L) + 1000000000L);
		String validFax = String.valueOf((long) Math.floor(Math.random() * 8000000000L) + 1000000000L);

		// selecting the contact(support contact) from the table

		int row = contactsPanel.table.findItemInColumn(contactName, "Name");
		Utility.log("Selecting the contact to Edit " + contactName);
		contactsPanel.table.selectRow(row);
		contactName = validLastName + ", " + validFirstName;

		// Click on edit contact
		Utility.log("Clicking on 'Edit' link from the general section.");
		// The dialog is opened through the hover Edit button.
		returnValue = verifyEditLinkAndNavigateToDialog();
		returnValue &= Verify.verifyTrue("First name textfield exists",
				editContactInformation.firstNameTextField.exists(2));
		if (returnValue) {
			boolean status = editContactInformation.firstNameTextField.getText().length() > 0;
			returnValue = Verify.logAndCompare(status,
					spHelper.SUCCESS + "Firstname textfield contains the entry which can be edited",
					spHelper.ERROR + "Firstname textfield does not contain any entry");
			if (returnValue) {
				Utility.log("Removing the old entry for firstname");
				editContactInformation.firstNameTextField.clearText();
				Utility.log("Editing first name");
				editContactInformation.firstNameTextField.setText(validFirstName);
			}
		}

		returnValue &= Verify.verifyTrue("Last name textfield exists",
				editContactInformation.lastNameTextField.exists(2));
		if (returnValue) {
			boolean status = editContactInformation.lastNameTextField.getText().length() > 0;
			returnValue = Verify.logAndCompare(status, spHelper.SUCCESS + "Lastname textfield contains the entry which can be edited",
					spHelper.ERROR + "Lastname textfield does not contain any entry");
			if (returnValue) {
				Utility.log("Removing the old entry for lastname");
				editContactInformation.lastNameTextField.clearText();
				Utility.log("Editing last name");
				editContactInformation.lastNameTextField.setText(validLastName);
			}
		}

		returnValue &= Verify.verifyTrue("Company textfield exists",
				editContactInformation.companyNameTextField.exists(2));
		if (returnValue) {
			boolean status = editContactInformation.companyNameTextField.getText().length() > 0;
			returnValue = Verify.logAndCompare(status,
					spHelper.SUCCESS + "Company Name  textfield contains the entry which can be edited",
					spHelper.ERROR + "Company Name textfield does not contain any entry");
			if (returnValue) {
				Utility.log("Removing the old entry for company name");
				editContactInformation.companyNameTextField.clearText();
				Utility.log("Editing company name");
				editContactInformation.companyNameTextField.setText(validCompanyName);
			}
		}

		returnValue &= Verify.verifyTrue("Primary email textfield exists",
				editContactInformation.primaryEmailTextField.exists(2));
		if (returnValue) {
			boolean status = editContactInformation.primaryEmailTextField.getText().length() > 0;
			returnValue = Verify.logAndCompare(status,
					spHelper.SUCCESS + "Primary email textfield contains the entry which can be edited",
					spHelper.ERROR + "Primary email textfield does not contain any entry");
			if (returnValue) {
				Utility.log("Removing the old entry for primary email");
				editContactInformation.primaryEmailTextField.clearText();
				Utility.log("Entering valid primary email");
				editContactInformation.primaryEmailTextField.setText(validPrimaryEmail);

			}
		}

		returnValue &= Verify.verifyTrue("Secondary email textfield exists",
				editContactInformation.secondaryEmailTextField.exists(2));
		if (returnValue) {
			boolean status = editContactInformation.secondaryEmailTextField.getText().length() > 0;
			returnValue = Verify.logAndCompare(status,
					spHelper.SUCCESS + "Secondary email textfield contains the entry which can be edited",
					spHelper.ERROR + "Secondary email textfield does not contain any entry");
			if (returnValue) {
				Utility.log("Removing the old entry for primary email");
				editContactInformation.secondaryEmailTextField.clearText();
				Utility.log("Entering valid secondary email");
				editContactInformation.secondaryEmailTextField.setText(validSecondaryEmail);

			}
		}

		returnValue &= Verify.verifyTrue("Primary phone textfield exists",
				editContactInformation.primaryPhoneNumberTextField.exists(2));

		if (returnValue) {
			boolean status = editContactInformation.primaryPhoneNumberTextField.getText().length() > 0;
			returnValue = Verify.logAndCompare(status,
					spHelper.SUCCESS + "Primary phone textfield contains the entry which can be edited",
					spHelper.ERROR + "Primary phone textfield does not contain any entry");
			if (returnValue) {
				Utility.log("Removing the old entry for primary phone");
				editContactInformation.primaryPhoneNumberTextField.clearText();
				Utility.log("Editing Primary phone");
				editContactInformation.primaryPhoneNumberTextField.setText(validPrimaryPhone);
			}
		}

		returnValue &= Verify.verifyTrue("Secondary phone textfield exists",
				editContactInformation.secondaryPhoneNumberTextField.exists(2));

		if (returnValue) {
			boolean status = editContactInformation.secondaryPhoneNumberTextField.getText().length() > 0;
			returnValue = Verify.logAndCompare(status,
					spHelper.SUCCESS + "Secondary phone textfield contains the entry which can be edited",
					spHelper.ERROR + "Secondary phone textfield does not contain any entry");
			if (returnValue) {
				Utility.log("Removing the old entry for Secondary phone");
				editContactInformation.secondaryPhoneNumberTextField.clearText();
				Utility.log("Editing Secondary phone");
				editContactInformation.secondaryPhoneNumberTextField.setText(validSecondaryPhone);
			}
		}

		returnValue &= Verify.verifyTrue("Fax textfield exists", editContactInformation.faxTextField.exists(2));

		if (returnValue) {
			boolean status = editContactInformation.faxTextField.getText().length() > 0;
			returnValue = Verify.logAndCompare(status,
					spHelper.SUCCESS + "Fax textfield contains the entry which can be edited",
					spHelper.ERROR + "Fax textfield does not contain any entry");
			if (returnValue) {
				Utility.log("Removing the old entry for Fax");
				editContactInformation.faxTextField.clearText();
				Utility.log("Editing Fax");
				editContactInformation.faxTextField.setText(validFax);
			}
		}

		// make sure dialog information is updated
		if (returnValue) {

			// Edit Existing System
			returnValue = verifyExistingSystemAndEdit();
			// verifyExistingSystemAndEdit adds a system if none is listed and opens one system's
			// edit dialog; the radio-button changes below act on that dialog.
			if (returnValue) {
				// Select the notification rule
				Utility.log("Selecting the notifications rule which is unselected.");

				// Select whichever notification rule radio button is not selected yet
				if (!editSystemsInformation.editSystemContactDialog.defaultNotificationRuleRadioButton.isSelected()) {
					Utility.log("Selecting the 'Default' notifications rule.");
					// Whichever of Default or All is currently unselected gets selected, so the
					// rule always changes; if both read unselected, Default wins.
					editSystemsInformation.editSystemContactDialog.defaultNotificationRuleRadioButton.select();
				} else if (!editSystemsInformation.editSystemContactDialog.allNotificationRuleRadioButton.isSelected()) {
					Utility.log("Selecting the 'All' notifications rule.");
					editSystemsInformation.editSystemContactDialog.allNotificationRuleRadioButton.select();
				}
				// status holds the result so far, so the OK checks are logged in full before the
				// two are combined with &.
				boolean status = returnValue;

				// confirming Edit system to contact dialog Contents
				returnValue = Verify.logAndCompare(
						editSystemsInformation.editSystemContactDialog.editOKButton.exists(2),
						spHelper.SUCCESS + "OK button exists of the 'Edit System to Contact' dialog.",
						spHelper.ERROR + "OK button does not exists of the 'Edit System to Contact' dialog.");

				if (returnValue) {

					returnValue = Verify.logAndCompare(editSystemsInformation.editSystemContactDialog.editOKButton.isEnabled(),
							spHelper.SUCCESS + "OK button is enabled by default of the 'Edit System to Contact' dialog.",
							spHelper.ERROR
									+ "Expected- OK button is enabled by default of the 'Edit System to Contact' dialog., Actual - Is disabled");
				}

				returnValue = status & returnValue;

				if (returnValue) {
					// Click on Ok for edit system contact
					Utility.log("Clicking on 'OK' button of the 'Edit System to Contact' dialog.");
					// The system dialog's close result is ANDed in, and the same hold-then-combine
					// pattern follows for the contact dialog's OK.
					editSystemsInformation.editSystemContactDialog.editOKButton.click();

					// verify the 'Edit system to contact' popup is closed after clicking
					// on its 'Ok' button.
					returnValue &= Verify.verifyTrue("Edit system to contact dialog is closed successfully",
							editSystemsInformation.editSystemContactDialog.isClosed());

					status = returnValue;

					// confirming Edit contact dialog Content
					returnValue = Verify.logAndCompare(contactsPanel.editContactDialog.okButton.exists(2),
							spHelper.SUCCESS + "OK button exists", spHelper.ERROR + "OK button does not exists");
					if (returnValue) {
						returnValue = Verify.logAndCompare(contactsPanel.editContactDialog.okButton.isEnabled(),
								spHelper.SUCCESS + "OK button is enabled by default",
								spHelper.ERROR + "Expected- Ok button is enabled by default, Actual - Is disabled");

					}

					returnValue = status & returnValue;

					// Click on Ok for edit contact
					if (returnValue) {
						Utility.log("Clicking on Ok button");
						contactsPanel.editContactDialog.okButton.click();

						if (contactsPanel.editContactDialog.isClosed()) {
							Utility.log("Create contact dialog is closed successfully.");
							// One-minute pause before the contacts table is read again.
							Utility.sleep(1L, TimeUnit.MINUTES);
							returnValue = Verify.verifyTrue("LHS panel of Support Contact exists",
									contactsPanel.table.exists(2));
							if (returnValue) {
								String emptyTable = contactsPanel.table.getNoDataText();
								if (returnValue && emptyTable.equals("No support contacts")) {
									Utility.log("No contact is present in the support contact table");
									returnValue = false;
									return returnValue;
								}

								// Checking edited contact is displaying or not
								int nameIndex = contactsPanel.table.getColumnIndex("Name");
								// &= keeps earlier failures; the table must show the new
								// contactName.
								returnValue &= contactsPanel.table.isItemAppearinTable(contactName, 10, nameIndex);
								if (returnValue)
									Utility.log("The Support contact has been succesfully added,i.e.,." + contactName);
								else
									Utility.warning("Added support contact is not being shown up. " + contactName);

								// Confirm that the details view menu is present
								returnValue &= Verify.logAndCompare(contactsPanel.detailsViewMenu.exists(2),
										spHelper.SUCCESS + "Details view menu exists",
										spHelper.ERROR + "Details view menu does not exist");

								// Confirm that the overview details item is present in the menu
								returnValue &= Verify.logAndCompare(contactsPanel.detailsViewMenu.containsMenuItem("Overview"),
										spHelper.SUCCESS + "The overview details menu item exists",
										spHelper.ERROR + "The overview menu item does not exist");

								if (returnValue) {
									// After Overview is selected, the general fieldset values must
									// equal what was typed, compared exactly: primary email, both
									// phones, fax and company, each ANDed in so all are logged.
									Utility.log("Selecting the overview menu item");
									contactsPanel.detailsViewMenu.selectItem("Overview");

									// Verifying the universal information are being displayed
									returnValue &= Verify.logAndCompare(
											contactsPanel.generalFieldSet.getValue("Primary email")
													.equals(validPrimaryEmail),
											spHelper.SUCCESS + "The edited primary email and the updated primary email are similar",
											spHelper.ERROR + "The edited primary email and updated primary email are not similar");
									returnValue &= Verify.logAndCompare(
											contactsPanel.generalFieldSet.getValue("Primary phone")
													.equals(validPrimaryPhone),
											spHelper.SUCCESS + "The edited primary phone and the updated primary phone are similar",
											spHelper.ERROR + "The edited primary phone and updated primary phone are not similar");
									returnValue &= Verify.logAndCompare(
											contactsPanel.generalFieldSet.getValue("Secondary phone")
													.equals(validSecondaryPhone),
											spHelper.SUCCESS + "The edited secondary phone and the updated secondary phone are similar",
											spHelper.ERROR + "The edited secondary phone and updated secondary phone are not similar");
									returnValue &= Verify.logAndCompare(
											contactsPanel.generalFieldSet.getValue("Fax").equals(validFax),
											spHelper.SUCCESS + "The edited fax and the updated fax are similar",
											spHelper.ERROR + "The edited Fax and updated Fax are not similar");
									returnValue &= Verify.logAndCompare(
											contactsPanel.generalFieldSet.getValue("Company")
													.equals(validCompanyName),
											spHelper.SUCCESS + "The edited company and the updated company are similar",
											spHelper.ERROR + "The edited company and updated company are not similar");

									// veriying number of system associated with contact(status ->1) in the table
									int systemIndex = contactsPanel.table.getColumnIndex("Systems");
									// Both whole-column searches must pass: "1" somewhere in
									// Systems and the new name in Name.
									returnValue &= contactsPanel.table.isItemAppearinTable("1", 10, systemIndex)
											&& contactsPanel.table.isItemAppearinTable(contactName, 10, nameIndex);
								}
							}
						} // if edit contact popup closed
					}
					// the edit contact dialog's OK button is missing or disabled
					else {
						// verifying the error text is shown on the notification bar or not
						if (contactsPanel.editContactDialog.notificationText.exists(2)) {

							// Reached when the OK checks failed or the system dialog did not
							// close. A notification containing "Error" leads to
							// verifyCancelAction, no notification forces false, and any other
							// notification leaves the false result.
							Utility.log("Notification text exists");
							String errorMsg = contactsPanel.editContactDialog.notificationText.getText();
							if (errorMsg.contains("Error")) {
								Utility.warning(
										"Entered primary email address already exists.Can't add the contact with the existing email address.");
								returnValue = verifyCancelAction();
							}

						} else
							returnValue = false;
					}
				}
			}
		}
		return returnValue;
	}

    /**
     * To verify creation of existing contact, if not added then
     * add the system. Also verifies presence of existing system and its edit
     * icon.
     */
    public boolean verifyExistingSystemAndEdit()
    {
        boolean returnValue = false;
        // columnIndex starts at 1, so the edit icon is first probed at column 2 of row 1.
        int columnIndex = 1;
        int rowIndex = 1;
        int rowCount = 0;
        String[] rowText = null;
        
        /* verify that system presents in support contacts */
        returnValue = Verify.logAndCompare(editSystemsInformation.systemsTable.getRowCount() > 0,
                SPHelper.SUCCESS + "System is exist in support contact.",
                SPHelper.ERROR
                        + "Expected : System is exist in support contact, Actual : System does not exist.");
        /* If system is not added adding that system by clicking on add button */
        if (!returnValue)
        {
            Utility.log("Adding system as support contact not having any system. Clicking on Add button");
            // The Add button is reached through the global path, and the configured system is then
            // added with no checkbox unchecked and the create dialog's table as the destination.
            SSMCGlobals.sssc.general.contactsPanel.createContactDialog.systemsInformation.addButton.click();
            returnValue = addSingleSystemToSupportContact(false, false,
                    false);
        }
        
        /* verifying edit button is exist for the added system of support contact */
        rowCount = editSystemsInformation.systemsTable.getRowCount();
        // With an empty table the loop is skipped and the add result is returned. After a click
        // the loop breaks, so at most one edit dialog is opened. When no icon is found, the next
        // column of the same row is tried, up to the last column, and rowCount is left unchanged.
        while (rowCount >= 1)
        {
            /* reading the rows from system information table */
            rowText = editSystemsInformation.systemsTable.getRowText(rowIndex);
            /* verifying edit icon as exist */
            returnValue = Verify.logAndCompare(
                    editSystemsInformation.systemsTable.containsEditButton(rowIndex,
                            columnIndex + 1), SPHelper.SUCCESS + "Edit icon exists",
                    SPHelper.ERROR + "Edit icon does not exist");
            if (!returnValue)
            {
                columnIndex++;
                if (columnIndex >= editSystemsInformation.systemsTable.getColumnCount())
                    break;
                continue;
            }
            Utility.log("Click on edit icon");
            editSystemsInformation.systemsTable.clickEditButton(rowIndex, columnIndex + 1);
            Utility.log("Verifying edit system dialog is displaying.");
            // & runs the availability check on top of the true icon result, so the outcome says
            // whether the dialog opened after the icon was clicked.
            returnValue = returnValue
                    & Verify.logAndCompare(systemsInformation.addContactDialog.isAvailable(),
                    SPHelper.SUCCESS + "Edit system support contact dialog is available.",
                    SPHelper.ERROR + "Edit system support contact dialog is available.");
            rowCount--;
            break;
        }
        
        return returnValue;
    }
    
    /**
     * To verify that Notification Rules table contains only those rules which
     * match with search criteria or not.
     * 
     * @param table
     * @param searchString
     * @return boolean
     */
    public boolean verifyFilteredNotificationRules(Table table, String searchString)
    {
        // Returns true when every row has at least one cell containing searchString, ignoring
        // case; the first row without a match returns false at once. An empty table never enters
        // the loop and returns false, and a row with no cells sets false but lets later rows set
        // it back to true.
        boolean returnValue = false;
        int rulesRowCount = 0;
        int comparisonCount = 0;
        String[] actualRowData = null;
        
        rulesRowCount = table.getRowCount();
        for (int rowCount = 1; rowCount <= rulesRowCount; rowCount++)
        {
            comparisonCount = 0;
            actualRowData = table.getRowText(rowCount);
            String[] arrayValues = table.getRowText(rowCount);
            if (arrayValues.length > 0)
            {
                for (int count = 0; count < arrayValues.length; count++)
                {
                    // Lowercasing both sides makes "Authentication" match "authentication
                    // failure"; a row {"authentication failure", "minor"} counts one match and
                    // passes.
                    if (arrayValues[count].toLowerCase().contains(searchString.toLowerCase()))
                    {
                        comparisonCount++;
                    }
                }
                if (comparisonCount < 1)
                {
                    Utility.log("Data not matched for row " + rowCount);
                    returnValue = false;
                    break;
                }
                else
                {
                    returnValue = true;
                }
            }
            else
            {
                returnValue = false;
                Utility.log("Data is not available in table");
            }
        }
        return returnValue;
    }
    
    /**
     * Verifies that search option for text data is working or not on options
     * available for creating system as support contact.
     * 
     * @return boolean
     */
    public boolean verifySearchNotificationRulesOnAddSystemToContactDialog()
    {
        boolean returnValue = false;
        int beforeSearchCount = 0;
        int afterSearchCount = 0;
        
        returnValue = Verify.logAndCompare(
                systemsInformation.addContactDialog.searchRulesTextField.exists(2), SPHelper.SUCCESS
                        + "Search notification rules text field is exists", SPHelper.ERROR
                        + "Search notification rules text field does not exists");
        // The row count is read even when the search field is missing, and & below carries both
        // results forward.
        beforeSearchCount = systemsInformation.addContactDialog.notificationRulesTable.getRowCount();
        returnValue = returnValue
                & Verify.verifyTrue(
                        "Notification rules exists in the table on selection of show rules check and Default radio button.",
                        (beforeSearchCount > 0));
        
        if (returnValue)
        {
            Utility.log("Enter search parameter to filter notification rules.");
            systemsInformation.addContactDialog.searchRulesTextField.clearText();
            // The field is cleared and then "Authentication" is typed; after 5 seconds the table
            // must still exist.
            systemsInformation.addContactDialog.searchRulesTextField.setText("Authentication");
            Utility.sleep(5, TimeUnit.SECONDS);
            returnValue = returnValue & Verify.logAndCompare(
                    systemsInformation.addContactDialog.notificationRulesTable.exists(2),
                    SPHelper.SUCCESS + "Notification rules table is exists", SPHelper.ERROR
                            + "Notification rules table does not exists");
            if (returnValue)
            {
                afterSearchCount = systemsInformation.addContactDialog.notificationRulesTable
                        .getRowCount();
                // Filtering must reduce the row count. Twenty rows before and 4 after passes,
                // while 20 and 20 fails and falls through to the no-matches check.
                returnValue = Verify
                        .logAndCompare(
                                (beforeSearchCount > afterSearchCount),
                                SPHelper.SUCCESS
                                        + "Notification Rules are filtered for entered search criteria.",
                                SPHelper.ERROR
                                        + "Notification Rules are not filtered for entered search criteria");
                if (returnValue)
                {
                    Utility.log("Verify that all rows are filtered correctly.");
                    returnValue = verifyFilteredNotificationRules(
                            systemsInformation.addContactDialog.notificationRulesTable,
                            "Authentication");
                }
                else if (!returnValue)
                {
                    // When the count did not drop, the total text must read exactly "No matches"
                    // for the search to pass.
                    returnValue = Verify.verifyTrue("No matches for entered search criteria.",
                            (systemsInformation.addContactDialog.totalNotificationRulesText.getText())
                                    .equals("No matches"));
                }
            }
        }
        return returnValue;
    }
    
    /**
     * Verifies that search option for text data is working or not on the
     * Remove Notification Rules dialog.
     * 
     * @return boolean
     */
    public boolean verifySearchNotificationRulesOnRemoveNotificationRulesDialog()
    {
        boolean returnValue = false;
        int beforeSearchCount = 0;
        int afterSearchCount = 0;
        
        /* verifying remove rules button on create system contact dialog */
        returnValue = Verify.logAndCompare(
                systemsInformation.addContactDialog.removeRuleButton.exists(2), SPHelper.SUCCESS
                        + "Remove notification rules button exists", SPHelper.ERROR
                        + "Remove notification rules button does not exists");
        
        if (returnValue)
        {
            /* clicking on remove rules button */
            Utility.log("Click on remove rules button.");
            systemsInformation.addContactDialog.removeRuleButton.click();
            // Ten-second wait after opening the Remove dialog, before its table is checked.
            Utility.sleep(10, TimeUnit.SECONDS);
            /* verifying remove table contains notification rules */
            returnValue = Verify.logAndCompare(
                    systemsInformation.removeNotificationRulesDialog.notificationRulesTable.exists(2),
                    SPHelper.SUCCESS
                            + "Notification rules table exists on Remove Notification Rule dialog",
                    SPHelper.ERROR
                            + "Notification rules table does not exists on Remove Notification Rule dialog");
            // The search steps run only when the table exists and does not show "None available".
            // Otherwise a warning is logged and only the Cancel steps follow.
            if (!(systemsInformation.removeNotificationRulesDialog.notificationRulesTable
                    .getNoDataText()).equals("None available")
                    && returnValue)
            {
                returnValue = Verify
                        .verifyTrue(
                                "Notification rules exists in the table",
                                ((systemsInformation.removeNotificationRulesDialog.notificationRulesTable
                                        .getRowCount()) > 0));
                
                Utility.log("Remove notification row count : "
                        + getNotificationRulesTotal(systemsInformation.removeNotificationRulesDialog.totalNotificationRulesText));
                // The before-count is the parsed total text, not the row count, so a total reading
                // "12 matches" gives 12.
                beforeSearchCount = getNotificationRulesTotal(systemsInformation.removeNotificationRulesDialog.totalNotificationRulesText);
                if (returnValue)
                {
                    /*
                     * verifying that search text field to search notification
                     * rules exist
                     */
                    returnValue = Verify
                            .logAndCompare(
                                    systemsInformation.removeNotificationRulesDialog.searchRulesTextField.exists(2),
                                    SPHelper.SUCCESS
                                            + "Search notification rules text field is exists on Remove Notification Rule dialog",
                                    SPHelper.ERROR
                                            + "Search notification rules text field does not exists on Remove Notification Rule dialog");
                    if (returnValue)
                    {
                        Utility.log("Enter search parameter to filter remove notification rules.");
                        systemsInformation.removeNotificationRulesDialog.searchRulesTextField.clearText();
                        systemsInformation.removeNotificationRulesDialog.searchRulesTextField.setText("Authentication");
                        Utility.sleep(5, TimeUnit.SECONDS);
                        returnValue = Verify.logAndCompare(
                                systemsInformation.removeNotificationRulesDialog.notificationRulesTable.exists(2),
                                SPHelper.SUCCESS + "After search notification rules table is exists",
                                SPHelper.ERROR + "After filter notification rules table does not exists");
                        if (returnValue)
                        {
                            afterSearchCount = getNotificationRulesTotal(systemsInformation.removeNotificationRulesDialog.totalNotificationRulesText);
                            returnValue = Verify
                                    .logAndCompare(
                                            (beforeSearchCount > afterSearchCount),
                                            SPHelper.SUCCESS
                                                    + "Notification Rules are filtered for entered search criteria.",
                                            SPHelper.ERROR
                                                    + "Notification Rules are not filtered for entered search criteria");
                            if (returnValue)
                            {
                                Utility.log("Verify that all rows are filtered correctly on Remove Notification Rules dialog.");
                                returnValue = verifyFilteredNotificationRules(
                                        systemsInformation.removeNotificationRulesDialog.notificationRulesTable,
                                        "Authentication");
                            }
                            else if (!returnValue)
                            {
                                returnValue = Verify
                                        .verifyTrue(
                                                "No matches for entered search criteria.",
                                                (systemsInformation.removeNotificationRulesDialog.totalNotificationRulesText)
                                                        .equals("No matches"));
                            }
                        }
                    }
                }
            }
            else
            {
                Utility.warning("BLOCKED : Data not available to automate further.");
            }
            /* verifying existence of cancel button */
            returnValue = returnValue
                    & Verify.logAndCompare(systemsInformation.removeNotificationRulesDialog.cancelButton.exists(2),
                            SPHelper.SUCCESS
                                    + "Cancel button is exists on Remove Notification Rules dialog.",
                            SPHelper.ERROR
                                    + "Cancel button does not exists on Remove Notification Rules dialog.");
            
            // Cancel is clicked only when everything before it passed, including the cancel-button
            // existence check. Afterwards the dialog must report isAvailable(2) as false.
            if (returnValue)
            {
                /* clicking on cancel button existing on Remove notification rules dialog */
                Utility.log("Click on Cancel button.");
                systemsInformation.removeNotificationRulesDialog.cancelButton.click();
                returnValue = returnValue
                        & Verify.logAndCompare(
                                systemsInformation.removeNotificationRulesDialog.isAvailable(2) == false,
                                SPHelper.SUCCESS
                                        + "Remove Notification Rules dialog is closed successfully.",
                                SPHelper.ERROR + "Remove Notification Rules dialog is not closed.");
            }
            
        }
        return returnValue;
    }
    
    /**
     * Verifies that search option for text data is working or not on the
     * Add Notification Rules dialog.
     * 
     * @return boolean
     */
    public boolean verifySearchNotificationRulesOnAddNotificationRulesDialog()
    {
        boolean returnValue = false;
        int beforeSearchCount = 0;
        int afterSearchCount = 0;
        
        returnValue = Verify.logAndCompare(systemsInformation.addContactDialog.addRuleButton.exists(2), SPHelper.SUCCESS
                + "Add notification rules button exists", SPHelper.ERROR + "Add notification rules button does not exists");
        if (returnValue)
        {
            Utility.log("Click on add rules button.");
            systemsInformation.addContactDialog.addRuleButton.click();
            // One-minute wait after opening the Add dialog.
            Utility.sleep(60, TimeUnit.SECONDS);
            /* verifying add table contains notification rules */
            returnValue = Verify.logAndCompare(
                    systemsInformation.addNotificationRulesDialog.notificationRulesTable.exists(2),
                    SPHelper.SUCCESS + "Notification rules table exists on Add Notification Rule dialog",
                    SPHelper.ERROR + "Notification rules table does not exists on Add Notification Rule dialog");
            if (!(systemsInformation.addNotificationRulesDialog.notificationRulesTable.getNoDataText()).equals("None available")
                    && returnValue)
            {
                returnValue = returnValue
                        & Verify.verifyTrue(
                                "Notification rules exists in the table",
                                ((systemsInformation.addNotificationRulesDialog.notificationRulesTable.getRowCount()) > 0));
                
                Utility.log("Add notification row count : "
                        + getNotificationRulesTotal(systemsInformation.addNotificationRulesDialog.totalNotificationRulesText));
                beforeSearchCount = getNotificationRulesTotal(systemsInformation.addNotificationRulesDialog.totalNotificationRulesText);
                if (returnValue)
                {
                    /* verifying that search text field exist or not */
                    returnValue = Verify
                            .logAndCompare(
                                    systemsInformation.addNotificationRulesDialog.searchRulesTextField.exists(2),
                                    SPHelper.SUCCESS
                                            + "Search notification rules text field is exists on Add Notification Rule dialog",
                                    SPHelper.ERROR
                                            + "Search notification rules text field does not exists on Add Notification Rule dialog");
                    if (returnValue)
                    {
                        Utility.log("Enter search parameter to filter add notification rules.");
                        systemsInformation.addNotificationRulesDialog.searchRulesTextField.clearText();
                        // The search text here is "other", followed by a 20-second wait for the
                        // filter to apply.
                        systemsInformation.addNotificationRulesDialog.searchRulesTextField.setText("other");
                        Utility.sleep(20, TimeUnit.SECONDS);
                        returnValue = Verify.logAndCompare(
                                systemsInformation.addNotificationRulesDialog.notificationRulesTable.exists(2),
                                SPHelper.SUCCESS + "After search notification rules table is exists",
                                SPHelper.ERROR + "After filter notification rules table does not exists");
                        if (returnValue)
                        {
                            afterSearchCount = getNotificationRulesTotal(systemsInformation.addNotificationRulesDialog.totalNotificationRulesText);
                            returnValue = Verify
                                    .logAndCompare(
                                            (beforeSearchCount > afterSearchCount),
                                            SPHelper.SUCCESS
                                                    + "Notification Rules are filtered for entered search criteria.",
                                            SPHelper.ERROR
                                                    + "Notification Rules are not filtered for entered search criteria");
                            if (returnValue)
                            {
                                Utility.log("Verify that all rows are filtered correctly on Add Notification Rules dialog.");
                                Utility.sleep(2, TimeUnit.SECONDS);
                                // The row-by-row filter check is wrapped in logAndCompare, so a
                                // mismatch is logged with its own message.
                                returnValue = Verify
                                        .logAndCompare(
                                                verifyFilteredNotificationRules(
                                                        systemsInformation.addNotificationRulesDialog.notificationRulesTable,
                                                        "other"),
                                                SPHelper.SUCCESS
                                                        + "Filtered rules correct as per search text",
                                                SPHelper.ERROR
                                                        + "Filtered rules does not correct as per search text");
                            }
                            else if (!returnValue)
                            {
                                returnValue = Verify
                                        .verifyTrue(
                                                "No matches for entered search criteria.",
                                                (systemsInformation.addNotificationRulesDialog.totalNotificationRulesText)
                                                        .equals("No matches"));
                            }
                        }
                    }
                }
            }
            else
            {
                Utility.warning("BLOCKED : Data not available to automate further.");
            }
            
            /* verifying existence of cancel button */
            returnValue = returnValue
                    & Verify.logAndCompare(systemsInformation.addNotificationRulesDialog.cancelButton.exists(2),
                            SPHelper.SUCCESS
                                    + "Cancel button is exists on Add Notification Rules dialog.",
                            SPHelper.ERROR
                                    + "Cancel button does not exists on Add Notification Rules dialog.");
            if (returnValue)
            {
                /* clicking on cancel button existing on Add notification rules dialog */
                Utility.log("Click on Cancel button.");
                systemsInformation.addNotificationRulesDialog.cancelButton.click();
                // isAvailable gets 5 here, and the dialog counts as closed when it reports
                // unavailable.
                returnValue = returnValue
                        & Verify.logAndCompare(systemsInformation.addNotificationRulesDialog.isAvailable(5) == false,
                                SPHelper.SUCCESS
                                        + "Add Notification Rules dialog is closed successfully.",
                                SPHelper.ERROR + "Add Notification Rules dialog is not closed.");
            }
            
        }
        return returnValue;
    }

    /**
     * Turns a total text into a number. Exactly "No matches" gives 0. Text containing "match" is
     * parsed from its first word, so "12 matches" gives 12; such text without a space makes
     * substring throw StringIndexOutOfBoundsException. Any other text is parsed from its last
     * word, so "Showing 40" gives 40, and text without spaces is parsed whole. A non-numeric token
     * makes Integer.valueOf throw NumberFormatException.
     */
    int getNotificationRulesTotal(Text totalNotificationRules) {
        int totalNotificationRulesInt = 0;
        String totalNotificationRulesSt = null;

        // obtain the content from table total notificiation rules
        totalNotificationRulesSt = totalNotificationRules.getText();

        // If the notification rules table is empty then get the text as No matches
        if (totalNotificationRulesSt.equals("No matches")) {
            totalNotificationRulesInt = 0;
        } else if (totalNotificationRulesSt.contains("match")) {
            totalNotificationRulesSt = totalNotificationRulesSt.substring(0, totalNotificationRulesSt.indexOf(" "));
            totalNotificationRulesInt = Integer.valueOf(totalNotificationRulesSt);
        } else {
            totalNotificationRulesSt = totalNotificationRulesSt.substring(totalNotificationRulesSt.lastIndexOf(" ") + 1);
            totalNotificationRulesInt = Integer.valueOf(totalNotificationRulesSt);
        }
        return totalNotificationRulesInt;
    }
    
    /**
     * Opens the add dialog from the edit system-contact dialog after checking it starts empty,
     * then looks for storeServConfig.systemName. When the table has entries but not that system,
     * every listed system is added through addAllSystemsToEditSupportContact. When the system is
     * listed, nothing more runs and the table check decides. A missing table takes the cancel
     * path.
     */
    public boolean verifyAddedSystemIsNotAvailableToAddAgain() {
        boolean returnValue = false;

        returnValue =
                Verify.verifyTrue("The Add system to support contact dialog is available",
                        editSystemsInformation.editSystemContactDialog.isAvailable(2));
        if (!returnValue) {
            return false;
        }

        // verifying existence of systems table
        boolean tableExists = editSystemsInformation.editSystemContactDialog.systemsTable.exists(2);
        returnValue &=
                Verify.logAndCompare(tableExists, SPHelper.SUCCESS + "Systems table exists",
                        SPHelper.ERROR + "Systems table does not exists");
        if (!returnValue) {
            return false;
        }

        // Three-second pause after the table check, before its no-data text is read.
        Utility.sleep(3, TimeUnit.SECONDS);

        returnValue =
                Verify.verifyTrue("No system exists in the system table by default", editSystemsInformation.editSystemContactDialog.systemsTable
                        .getNoDataText().equals("No data available in table"));
        if (!returnValue) {
            return false;
        }

        // Add System button exists by default
        boolean addButtonReady =
                Verify.logAndCompare(
                        editSystemsInformation.editSystemContactDialog.systemsAddButton.exists(2),
                        SPHelper.SUCCESS
                                + "Add System button is exists",
                        SPHelper.ERROR
                                + "Add System button does not exists");

        if (addButtonReady) {

            // Add System button is enabled by default
            addButtonReady =
                    Verify.logAndCompare(
                            editSystemsInformation.editSystemContactDialog.systemsAddButton.isEnabled(),
                            SPHelper.SUCCESS
                                    + "Add System button is enabled by default",
                            SPHelper.ERROR
                                    + "Expected- Add System button is enabled by default, Actual - Is disabled");
        }
        returnValue &= addButtonReady;
        if (!returnValue) {
            return false;
        }

        // click on Add System button on the Add System Dialog window
        Utility.log("Clicking on Add System button for adding the system");
        editSystemsInformation.editSystemContactDialog.systemsAddButton.click();

        // Verifying existence of Add System to Contact dialog
        returnValue = Verify
                .verifyTrue(
                        "Add System to Contact dialog is available",
                        editSystemsInformation.editSystemContactDialog.addDialog.isAvailable(10));

        Utility.log("========================================================");

        // verifying existence of systems table
        tableExists =
                editSystemsInformation.editSystemContactDialog.addDialog.addSystemTable
                        .exists(2);
        returnValue &=
                Verify.logAndCompare(tableExists, SPHelper.SUCCESS + "Systems table exists",
                        SPHelper.ERROR + "Systems table does not exists");
        if (returnValue) {
            // Get the index of column from systems table
            int colIndex =
                    editSystemsInformation.editSystemContactDialog.addDialog.addSystemTable.getColumnIndex("Name");
            // getting the row index of the given system exists in the system table
            int systemRowIndex =
                    editSystemsInformation.editSystemContactDialog.addDialog.addSystemTable.findItemInColumn(
                            storeServConfig.systemName,
                            colIndex);
            // A row index of 0 means the configured system is not listed; a table showing "None
            // available" skips the add as well.
            if (!editSystemsInformation.editSystemContactDialog.addDialog.addSystemTable.getNoDataText()
                    .equals("None available") && systemRowIndex == 0) {
                Utility.log("Already added system not exists in the system table.");
                Utility.log("Adding remaining systems or SP to contact.");
                returnValue &= addAllSystemsToEditSupportContact();

            }
        } else {
            // Runs when the add dialog's table check failed. It cancels through the
            // addContactDialog path, then runs verifyCancelActionOfAddSystemToSupportContact and
            // verifyCancelAction, all ANDed in.
            Utility.warning("No system is available for adding to support contact.");
            // verify cancel button existence
            boolean cancelReady =
                    Verify.logAndCompare(
                            editSystemsInformation.addContactDialog.addDialog.cancelButton.exists(2),
                            SPHelper.SUCCESS
                                    + "Cancel button exists",
                            SPHelper.ERROR
                                    + "Cancel button does not exists");
            if (cancelReady) {
                // Cancel button is enabled by default
                cancelReady =
                        Verify.logAndCompare(
                                editSystemsInformation.addContactDialog.addDialog.cancelButton.isEnabled(),
                                SPHelper.SUCCESS
                                        + "Cancel button is enabled by default", SPHelper.ERROR
                                        + "Expected- Cancel button is enabled by default, Actual - Is disabled");
            }
            returnValue = cancelReady;
            if (!returnValue) {
                return false;
            }

            // click on cancel button
            Utility.log("Clicking on 'Cancel' button");
            editSystemsInformation.addContactDialog.addDialog.cancelButton.click();

            // Verifying cancel action on add system dialog
            returnValue &=
                    Verify.verifyTrue("Add System dialog is closed successfully",
                            editSystemsInformation.addContactDialog.addDialog.isClosed());
            returnValue &= verifyCancelActionOfAddSystemToSupportContact();
            // Verifying cancel action of add support contact dialog
            returnValue &= verifyCancelAction();

        }
        return returnValue;
    }

    // verifying 'OK' button click action
    public boolean verifyEditOKAction() {
        // Clicks OK on the edit dialog and, if the dialog closes, returns verifyContact after 5
        // seconds, so contactName must hold the edited name. If the dialog stays open, an "Error"
        // notification leads to verifyCancelAction; otherwise the true from the OK checks is
        // returned.
        boolean returnValue = false;

        boolean okReady =
                Verify.logAndCompare(
                        contactsPanel.editContactDialog.okButton.exists(2),
                        SPHelper.SUCCESS
                                + "OK button exists",
                        SPHelper.ERROR
                                + "OK button does not exists");
        if (okReady) {
            // Okay button is enabled by default
            okReady =
                    Verify.logAndCompare(
                            contactsPanel.editContactDialog.okButton.isEnabled(),
                            SPHelper.SUCCESS
                                    + "OK button is enabled by default",
                            SPHelper.ERROR
                                    + "Expected- OK button is enabled by default, Actual - Is disabled");
        }
        returnValue = okReady;
        if (!returnValue) {
            return false;
        }
        // click on ok button
        Utility.log("Clicking on OK button");
        contactsPanel.editContactDialog.okButton.click();

        // verify, whether edit contact dialog window is closed or not
        Utility.sleep(2, TimeUnit.SECONDS);

        if (contactsPanel.editContactDialog.isClosed()) {
            Utility.log("Edit contact dialog is closed successfully.");

            Utility.sleep(5, TimeUnit.SECONDS);

            // verifying edited contact dialog
            returnValue = verifyContact();
        } else {

            // verify notification text exists or not
            if (contactsPanel.editContactDialog.notificationText.exists(2)) {
                Utility.log("Notification text exists");
                Utility.sleep(2, TimeUnit.SECONDS);
                String getNotificationText = contactsPanel.editContactDialog.notificationText.getText();

                // if primary email address already exists
                if (getNotificationText.contains("Error")) {
                    Utility.warning("Entered primary email address already exists.Can't add the contact with the existing email address.");
                    returnValue = verifyCancelAction();
                }
            }
        }

        return returnValue;
    }
    
    // Verifying default values present in edit dialog window of General fieldset
    public boolean verifyEditContactDefaultValues() {
        // Reads the selected contact's overview values into the general* fields, opens the edit
        // dialog through the hover Edit button, and checks that its fields are prefilled to match.
        // Names are checked against contactName and the other fields against the overview values,
        // all with contains.
        boolean returnValue = false;
        // contactName must name an existing row; this method does not change it.
        int rowIndex = contactsPanel.table.findItemInColumn(contactName, "Name");
        // selecting the row
        Utility.log("Selecting the contact to Edit " + contactName);
        contactsPanel.table.selectRow(rowIndex);

        // Title of the fieldset
        String generalTitle = contactsPanel.generalFieldSet.getTitle();
        Utility.log("The title of the fieldset is " + generalTitle);

        // Verifying Details view menu
        returnValue =
                Verify.logAndCompare(
                        contactsPanel.detailsViewMenu.exists(2),
                        SPHelper.SUCCESS
                                + "Details view menu exists",
                        SPHelper.ERROR
                                + "Details view menu does not exist");

        // verifying details view menu items
        returnValue &=
                Verify.logAndCompare(
                        contactsPanel.detailsViewMenu.containsMenuItem(
                                "Overview"),
                        SPHelper.SUCCESS
                                + "The overview details menu item exists",
                        SPHelper.ERROR
                                + "The overview menu item does not exist");

        // click 'Overview' menu item of details view menu
        if (returnValue) {
            Utility.log("Get details of selected contact from overview page.");
            contactsPanel.detailsViewMenu.selectItem("Overview");

            // list details
            generalEmail = contactsPanel.generalFieldSet.getValue("Primary email");
            generalPrimaryPhone = contactsPanel.generalFieldSet.getValue("Primary phone");
            generalSecondaryPhone = contactsPanel.generalFieldSet.getValue("Secondary phone");
            generalFax = contactsPanel.generalFieldSet.getValue("Fax");
            generalCompany = contactsPanel.generalFieldSet.getValue("Company");
        }
        contactsPanel.generalFieldSet.moveCursorTo();
        Utility.log("Moving cursor");

        // verifying edit button availability
        returnValue &=
                Verify.logAndCompare(contactsPanel.generalEditButton.exists(2),
                        "Edit button exists.", "Edit button doesn't exists.");
        if (returnValue) {
            // verifying the text of the 'Edit' button
            actualEditLabel = contactsPanel.generalEditButton.getText();
            returnValue =
                    Verify.logAndCompare(actualEditLabel.equals("Edit"),
                            "The text on mouse hover is Edit",
                            "The text on mouse hover is " + actualEditLabel
                                    + " whereas the expected text was " + "Edit");
        }

        if (returnValue) {
            Utility.log("Clicking the Edit button");
            // Click on edit button
            contactsPanel.generalEditButton.click();

            // verifying edit dialog window availability
            returnValue =
                    Verify.logAndCompare(contactsPanel.editContactDialog.isAvailable(),
                            "Edit Dialog Window of General fieldset is available.",
                            "Edit Dialog Window of General fieldset is not available.");
        }

        if (returnValue) {
            // verifying the existence of firstname
            returnValue = Verify.verifyTrue("First name textfield exists", editContactInformation.firstNameTextField.exists(2));

            // contactName.contains(fieldText) passes when the field holds either part of "Last,
            // First"; "F_xy34Z" is contained in "L_ab12C, F_xy34Z".
            if (returnValue) {
                // verifying default value in the firstname
                returnValue =
                        Verify.logAndCompare(contactName.contains(editContactInformation.firstNameTextField.getText()),
                                SPHelper.SUCCESS
                                        + "Firstname textfield value is matched with general fieldset values",
                                SPHelper.ERROR
                                        + "Firstname textfield value does not matched with general fieldset values");
            }

            // verifying the existence of lastname
            returnValue &=
                    Verify.verifyTrue("Last name textfield exists", editContactInformation.lastNameTextField.exists(2));
            if (returnValue) {
                // verifying default value in the lastname
                returnValue =
                        Verify.logAndCompare(contactName.contains(editContactInformation.lastNameTextField.getText()),
                                SPHelper.SUCCESS
                                        + "Lastname textfield value is matched with general fieldset values",
                                SPHelper.ERROR
                                        + "Lastname textfield value does not matched with general fieldset values");
            }

            // verifying the existence of language menu
            returnValue &=
                    Verify.verifyTrue("Preferred language menu exists", editContactInformation.languageMenu.exists(2));
            // The language item list is compared only after English is confirmed as the selected
            // item.
            if (returnValue) {

                // verifying the default value of the dropdown
                returnValue =
                        Verify.logAndCompare(
                                editContactInformation.languageMenu.selectedText().equals("English"),
                                SPHelper.SUCCESS
                                        + "The " + "English" + " exists and defaut selected in the prefered language menu",
                                SPHelper.ERROR
                                        + "The " + "English" + " does not exists in the prefered language menu");

                // verifying items of the dropdown
                if (returnValue) {
                    Utility.log("Verifying all the Preferred language option.");
                    returnValue = Verify.verifyArrayEquals("The verification of Preferred language menu options",
                            SupportContactConstants.languageMenuItems, editContactInformation.languageMenu.getItemList());
                }
            }

            // verify the company textfield
            returnValue &=
                    Verify.verifyTrue("Company textfield exists", editContactInformation.companyNameTextField.exists(2));
            // Here the direction flips: the field text must contain the overview value, e.g. a
            // field reading "C_ab12C" contains an overview value of "C_ab12C".
            if (returnValue) {
                // verifying default value in the company name
                returnValue =
                        Verify.logAndCompare(
                                editContactInformation.companyNameTextField.getText().contains(generalCompany),
                                SPHelper.SUCCESS
                                        + "Company Name textfield value is matched with general fieldset values",
                                SPHelper.ERROR
                                        + "Company Name textfield value does not matched with general fieldset values");
            }

            // verifying the primary email text field
            returnValue &=
                    Verify.verifyTrue("Primary email textfield exists", editContactInformation.primaryEmailTextField.exists(2));
            if (returnValue) {
                // verifying default value in the primary email
                returnValue =
                        Verify.logAndCompare(
                                editContactInformation.primaryEmailTextField.getText().contains(generalEmail),
                                SPHelper.SUCCESS
                                        + "Primary email textfield value is matched with general fieldset values",
                                SPHelper.ERROR
                                        + "Primary email textfield value does not matched with general fieldset values");
            }

            // verifying the secondary email text field
            returnValue &= Verify.verifyTrue("Secondary email textfield exists", editContactInformation.secondaryEmailTextField.exists(2));

            // verifying the primary phone text field
            returnValue &= Verify.verifyTrue("Primary phone textfield exists", editContactInformation.primaryPhoneNumberTextField.exists(2));
            // Secondary email, secondary phone and fax are checked for existence only; the primary
            // phone is compared with the overview value.
            if (returnValue) {
                // verifying default value in the primary phone number
                returnValue =
                        Verify.logAndCompare(editContactInformation.primaryPhoneNumberTextField.getText().contains(generalPrimaryPhone),
                                SPHelper.SUCCESS
                                        + "Primary phone textfield value is matched with general fieldset values",
                                SPHelper.ERROR
                                        + "Primary phone textfield value does not matched with general fieldset values");
            }

            // verifying existence of secondary phone text field
            returnValue &=
                    Verify.verifyTrue("Secondary phone textfield exists", editContactInformation.secondaryPhoneNumberTextField.exists(2));

            // verifying existence of fax text field
            returnValue &=
                    Verify.verifyTrue("Fax textfield exists", editContactInformation.faxTextField.exists(2));

        }
        return returnValue;
    }

	/**
	 * Fills the create dialog as createNewContact does and adds the configured system. It then
	 * creates the contact if the dialog is still open, or cancels the dialog when the add failed
	 * but the dialog remains.
	 */
	public boolean createNewContactWithSingleSystem() {

		boolean returnValue = false;
		/* Using unique last name */
		String validLastName = "L_" + RandomStringUtils.random(5, true, true);
		/* Using unique first name */
		String validFirstName = "F_" + RandomStringUtils.random(5, true, true);
		/* Using unique company name */
		String validCompanyName = "C_" + RandomStringUtils.random(5, true, true);
		/* Unique id generated for Unique primary primaryEmail */
		uuid = UUID.randomUUID().toString();
		/* Using unique primaryEmail */
		String validPrimaryEmail = "P_test" + uuid + "@testmail.example";
		/* Using unique secondaryEmail */
		String validSecondaryEmail = "S_test" + uuid + "@testmail.example";
		/* Using random number to generate primary phone number */
		String validPrimaryPhone = String.valueOf((long) Math.floor(Math.random() * 9000000000L) + 1000000000L);
		/* Using random number to generate secondary phone number */
		String validSecondaryPhone = String.valueOf((long) Math.floor(Math.random() * 9000000000L) + 1000000000L);
		/* Using random number to generate validFax number */
		String validFax = String.valueOf((long) Math.floor(Math.random() * 9000000000L) + 1000000000L);

		/* First name, last name and contactName (Last name+ First name) */
		contactName = validLastName + ", " + validFirstName;

		returnValue = Verify.verifyTrue("First name textfield exists", contactInformation.firstNameTextField.exists(2));
		if (returnValue) {
			/* Entering valid first name */
			Utility.log("Entering valid first name");
			contactInformation.firstNameTextField.setText(validFirstName);
		}

		returnValue &= Verify.verifyTrue("Last name textfield exists", contactInformation.lastNameTextField.exists(2));
		if (returnValue) {
			/* Entering valid last name */
			Utility.log("Entering valid last name");
			contactInformation.lastNameTextField.setText(validLastName);
		}

		// A failure here, like a missing field, skips all the typing that follows.
		boolean equals = contactInformation.languageMenu.selectedText().equals("English");
		returnValue &= Verify.logAndCompare(equals, SPHelper.SUCCESS + "The " + "English" + " exists and defaut selected in the prefered language menu", SPHelper.ERROR + "The " + "English" + " does not exists in the prefered language menu");

		returnValue &= Verify.verifyTrue("Company textfield exists", contactInformation.companyNameTextField.exists(2));
		if (returnValue) {
			/* Entering valid comapny name */
			Utility.log("Entering valid comapny name");
			contactInformation.companyNameTextField.setText(validCompanyName);
		}

		/* Enter valid primary email address */
		returnValue &= Verify.verifyTrue("Primary email textfield exists", contactInformation.primaryEmailTextField.exists(2));
		if (returnValue) {
			/* Entering valid primary email */
			Utility.log("Entering valid primary email");
			contactInformation.primaryEmailTextField.setText(validPrimaryEmail);
		}

		/* Enter valid secondary email address */
		returnValue &= Verify.verifyTrue("Secondary email textfield exists", contactInformation.secondaryEmailTextField.exists(2));
		if (returnValue) {
			/* Entering valid secondary email */
			Utility.log("Entering valid secondary email");
			contactInformation.secondaryEmailTextField.setText(validSecondaryEmail);
		}

		/* Enter valid primary phone number */
		returnValue &= Verify.verifyTrue("Primary phone textfield exists", contactInformation.primaryPhoneNumberTextField.exists(2));
		if (returnValue) {
			/* Entering valid Primary phone */
			Utility.log("Entering valid Primary phone");
			contactInformation.primaryPhoneNumberTextField.setText(validPrimaryPhone);
		}

		/* Enter valid secondary phone number */
		returnValue &= Verify.verifyTrue("Secondary phone textfield exists", contactInformation.secondaryPhoneNumberTextField.exists(2));
		if (returnValue) {
			/* Entering valid Secondary phone */
			Utility.log("Entering valid Secondary phone");
			contactInformation.secondaryPhoneNumberTextField.setText(validSecondaryPhone);
		}

		/* Enter valid Fax number */
		returnValue &= Verify.verifyTrue("Fax textfield exists", contactInformation.faxTextField.exists(2));
		if (returnValue) {
			/* Entering valid fax */
			Utility.log("Entering valid fax");
			contactInformation.faxTextField.setText(validFax);
		}
		
		/* Add system button exists */
		returnValue &= Verify.verifyTrue("Add button exists on add support contact dialog.", SSMCGlobals.sssc.general.contactsPanel.createContactDialog.systemsInformation.addButton.exists(2));

		if (returnValue) {
			/* Adding store serv and service processor as a system */
			Utility.log("Adding system.Clicking on Add button");
			SSMCGlobals.sssc.general.contactsPanel.createContactDialog.systemsInformation.addButton.click();

			// All flags are false: no checkbox is unchecked and the create dialog's table is the
			// destination.
			returnValue &= addSingleSystemToSupportContact(false, false, false);

			// Both branches require the create dialog to be available; if it is gone, the add
			// result is returned as it is.
			if (returnValue && SSMCGlobals.sssc.general.contactsPanel.createContactDialog.isAvailable(2)) {
				Utility.log("System is added to the Systems table of the Create Support Contact dialog.");
				returnValue = verifyCreateAction();
			} else if (SSMCGlobals.sssc.general.contactsPanel.createContactDialog.isAvailable(2)) {
				returnValue &= verifyCancelAction();
			}

		}
		return returnValue;
	}
	
	
	/**
	 * Clicks a help button, switches the WebDriver to the second window handle, reads its title,
	 * closes that window, switches back to the first and compares the title with a fixed expected
	 * string. It is static and uses no instance state.
	 */
	public static boolean verifyHelpPage(Button helpButton) {

		boolean returnValue = false;
		String actualHelpTabTitle = null;

		boolean exists =helpButton.exists(5);
		/* Verify the Help button exists on the dialog */
		returnValue = Verify.logAndCompare(exists,SPHelper.SUCCESS + "Help button exists",
				SPHelper.ERROR + "Help button doen not exists");

		if (returnValue) {
			/* Click on Help button and Verify the correct help page is loaded in a new tab */
			Utility.log("Clicking on Help button of the dialog");
			// getWindowHandles returns a Set, so the ArrayList order follows that set. Index 1 is
			// taken as the help tab and index 0 as the main page; fewer than two handles makes
			// get(1) throw IndexOutOfBoundsException.
			helpButton.click();
			/* Wait for some time before switching the tabs */
			Utility.sleep(3, TimeUnit.SECONDS);
			/* Get the window handles of current tabs */
			ArrayList<String> tabs = new ArrayList<String>(Globals.browser.getDriver().getWindowHandles());

			/* Switch to the help tab */
			Globals.browser.getDriver().switchTo().window(tabs.get(1));
			/* Wait for some time for the help page to get loaded */
			Utility.log("Waiting for 10 seconds as help may take time to open");
			Utility.sleep(10, TimeUnit.SECONDS);

			/* Verify the help page title opened */
			actualHelpTabTitle = Globals.browser.getDriver().getTitle();
			Utility.log("Closing the help tab");
			/* close the help tab */
			Globals.browser.getDriver().close();

			/* Switch to 0th tab(Main SSMC page) */
			Globals.browser.getDriver().switchTo().window(tabs.get(0));
			
			// The title is compared only after returning to the main page, so the help tab is
			// closed whatever the outcome.
			boolean equals = actualHelpTabTitle.equals("HPE 3PAR Service Console Online Help");
			returnValue = Verify
					.logAndCompare(equals, SPHelper.SUCCESS + "Online help page is available",
							SPHelper.ERROR + "Online help page is not available");
		}
		return returnValue;

	}
	
	/**
	 * This method verifies the notification rule type
	 *
	 * @param filterType
	 * @return boolean
	 */

	public boolean verifyFilterNotificationRuleType(String filterType) {

		// Selects filterType from the Type filter menu, requires every cell of the rules table's
		// Type column to contain it, and then resets the filters. A filter value missing from the
		// menu is logged and counted as a pass.
		boolean returnValue = false;
		returnValue = contactsPanel.createContactDialog.systemsInformation.addContactDialog.typeFilterMenu
				.containsMenuItem(filterType);

		if (returnValue) {
			/* Select the given option from the type filter menu */
			Utility.log("Selecting " + filterType + " option from the type filter menu ");
			contactsPanel.createContactDialog.systemsInformation.addContactDialog.typeFilterMenu
					.selectItem(filterType);
			// Ten-second pause for the filter to apply before the column is read.
			Utility.sleep(10, TimeUnit.SECONDS);

			// The Type index comes from the separate header table and is applied to the rules
			// table; the shared typeColIndex field is overwritten.
			if (returnValue) {

				/* Get the Type column index from the notification rules header table */
				typeColIndex = contactsPanel.createContactDialog.systemsInformation.addContactDialog.notificationsRuleHeaderTable
						.getColumnIndex("Type");

				/* Get the Type column text of notification rules table */
				String[] typeColumnText = contactsPanel.createContactDialog.systemsInformation.addContactDialog.notificationRulesTable
						.getColumnText(typeColIndex);

				// returnValue &= false clears the result for any non-matching cell while the loop
				// keeps logging the rest; an empty column leaves it true.
				for (String typeText : typeColumnText) {

					if (!typeText.contains(filterType)) {
						Utility.log(SPHelper.ERROR + " Failure in verification of 'Type' column for " + filterType
								+ " filter as the type is " + typeText);
						returnValue &= false;
					} else {
						returnValue &= true;
					}
				}

				if (returnValue) {
					Utility.log("Data is filtered properly");
					Utility.log(SPHelper.SUCCESS + " Verification of 'Type' column for " + filterType
							+ " filter is successful");
				}

				/* Click on Reset link */
				returnValue &= clickResetLink();
			}

		} else {
			Utility.warning("Selected file type- " + filterType + " is not available");
			// Returns true, so an option absent from the menu counts as passing.
			returnValue = true;
		}
		return returnValue;
	}
	
	/**
	 * This method verifies the added systems from systems panel
	 * @param table
	 * @return boolean
	 */

	public boolean verifyAddedSystemsDetails(Table table) {

		// Compares the given table's Name, Model and Serial number columns with the expected*
		// arrays captured by addAllSystemsToEditSupportContact, then checks spHelper.sortColumns
		// on each of those columns. The SP type read through SSHClient.getSPType is only logged.
		boolean returnValue = false;
		int columnIndexName = 0;
		int columnIndexModel = 0;
		int columnIndexSerial = 0;

		String getSPType = SSHClient.getSPType(SPHelper.spConfig).trim();
		if (getSPType.contains("Virtual"))
			Utility.log("SP type is Virtual.");
		else
			Utility.log("SP type is Physical.");

		// A screenshot is taken before the comparisons.
		Globals.browser.takeScreenShot();

		/* Get the table header of the systems table for Name */
		columnIndexName = table.getColumnIndex("Name");
		/* To verify names */
		String[] columnNameText = table.getColumnText(columnIndexName);
		/* verifying added Store Serv and SP is added to systems table or not */
		returnValue = Verify.verifyArrayEquals("Verifying added Store Serv and SP is added to systems table or not on add system dialog.", expectedSystemNames,columnNameText);

		/* Get the table header of the systems table for Model */
		columnIndexModel = table.getColumnIndex("Model");
		/* To verify Model */
		String[] columnModelText = table.getColumnText(columnIndexModel);

		/* Get the table header of the systems table for Serial number */
		columnIndexSerial = table.getColumnIndex("Serial number");
		/* To verify serial numbers */
		String[] columnSerialNumberText = table.getColumnText(columnIndexSerial);

		/* Verify Model Number */
		returnValue &= Verify.verifyArrayEquals(	"Model number of added store serv and SP is verified on add system dialog.", expectedModelNames,columnModelText);

		/* Verify Serial Number */
		returnValue &= Verify.verifyArrayEquals("Serial number of added store serv and SP is verified on add system dialog.", expectedSerialNumber,columnSerialNumberText);

		/* verifying sorting on Name column */
		boolean sortColumns = spHelper.sortColumns(columnIndexName, "Name", table);
		// Each sort result is ANDed in, and all three sorts run even after an earlier failure.
		returnValue &= Verify.logAndCompare(sortColumns, SPHelper.SUCCESS + "Name column sorting is successfull.", 
				SPHelper.ERROR + "Name column sorting is failed.");
		/* verifying sorting on Model column */
		sortColumns =  spHelper.sortColumns(columnIndexModel, "Model", table);
		returnValue &= Verify.logAndCompare(sortColumns, SPHelper.SUCCESS + "Model column sorting is successfull.", 
				SPHelper.ERROR + "Model column sorting is failed.");
		/* verifying sorting on Serial number column */
		sortColumns =  spHelper.sortColumns(columnIndexSerial, "Serial number", table);
		returnValue &= Verify.logAndCompare(sortColumns, SPHelper.SUCCESS + "Serial number column sorting is successfull.", 
				SPHelper.ERROR + "Serial number column sorting is failed.");

		return returnValue;
	}
	
	/**
	 * This method verifies the notification rule severity
	 *
	 * @param filterType
	 * @return boolean
	 */
	public boolean verifyFilterNotficationRuleSeverity(String filterType) {

		// Same flow as verifyFilterNotificationRuleType, applied to the Severity menu and column,
		// with an extra 5-second wait before the menu is queried.
		boolean returnValue = false;
		Utility.sleep(5, TimeUnit.SECONDS);
		returnValue = contactsPanel.createContactDialog.systemsInformation.addContactDialog.severityFilterMenu
				.containsMenuItem(filterType);

		if (returnValue) {
			/* Select the given option from the severity filter menu */
			Utility.log("Selecting " + filterType + " option from the Severity filter menu ");
			contactsPanel.createContactDialog.systemsInformation.addContactDialog.severityFilterMenu
					.selectItem(filterType);
			Utility.sleep(10, TimeUnit.SECONDS);

			if (returnValue) {

				/* Get the Severity column index from the notification rules header table */
				typeColIndex = contactsPanel.createContactDialog.systemsInformation.addContactDialog.notificationsRuleHeaderTable
						.getColumnIndex("Severity");

				/* Get the Severity column text of notification rules table */
				String[] typeColumnText = contactsPanel.createContactDialog.systemsInformation.addContactDialog.notificationRulesTable
						.getColumnText(typeColIndex);

				// Each severity cell must contain filterType; a cell without it clears the result,
				// but the loop goes on logging.
				for (String severityText : typeColumnText) {

					if (!severityText.contains(filterType)) {
						Utility.log(SPHelper.ERROR + " Failure in verification of 'Severity' column for " + filterType
								+ " filter as the type is " + severityText);
						returnValue &= false;
					} else {
						returnValue &= true;
					}
				}

				if (returnValue) {
					Utility.log("Data is filtered properly");
					Utility.log(SPHelper.SUCCESS + " Verification of 'Severity' column for " + filterType
							+ " filter is successful");
				}

				/* Click on Reset link */
				returnValue &= clickResetLink();
			}

		} else {
			Utility.warning("Selected severity type- " + filterType + " is not available");
			// As with Type, an option absent from the menu returns true.
			returnValue = true;
		}
		return returnValue;
	}
	
	/**
	 * This method verifies the GearBox for the Create Contact Dialog.
	 *
	 * @return boolean
	 */
	public boolean verifyGearBoxActivity() {

		// Makes up to three changes in the create dialog, counts them and checks that the dialog's
		// gear box count text equals that number. A new language, a retyped first name and an
		// unchecked checkbox give 3.
		boolean returnValue = false;
		int activityCount = 0;
		Utility.sleep(2, TimeUnit.SECONDS);
		Utility.log("Verifying gearbox for Selector menu change");
		String actualLanguage = contactInformation.languageMenu.selectedText();
		// languageMenuItems[1] is the second language. The change counts only when it differs from
		// the current selection, so if it is already selected this step adds nothing.
		String newLanguage = SupportContactConstants.languageMenuItems[1];
		Utility.log("Selecting different value in preferred language menu");
		contactInformation.languageMenu.selectItem(newLanguage);
		if (!Objects.equals(actualLanguage, newLanguage)) {
			Utility.log("Verify for increase in count");
			activityCount++;
		}
		Utility.log("Verifying gearbox for textfield change");
		if (contactInformation.firstNameTextField.exists(3)) {
			contactInformation.firstNameTextField.clearText();
			contactInformation.firstNameTextField.setText("F_" + RandomStringUtils.random(5, true, true));
			Utility.sleep(2, TimeUnit.SECONDS);
			// The first-name edit counts whenever the field exists.
			activityCount++;
		}
		Utility.log("Verifying gearbox for checkbox change");
		// The checkbox step counts only when the box was checked; a box already unchecked is left
		// alone.
		if (contactInformation.systemSupportContactCheckBox.isChecked()) {
			Utility.log("Un-Checking the System support contact check box");
			contactInformation.systemSupportContactCheckBox.uncheck();
			activityCount++;
		}

		Utility.log("Calculated Activity count " + activityCount);
		Utility.sleep(1, TimeUnit.SECONDS);
		Globals.browser.takeScreenShot("Gear Box");

		Utility.log("Actual Activity count :: " + contactsPanel.createContactDialog.gearBoxCount.getText());

		// Integer.parseInt throws NumberFormatException when the count text is not a plain
		// integer.
		boolean equals = activityCount == Integer.parseInt(contactsPanel.createContactDialog.gearBoxCount.getText());
		returnValue = Verify.logAndCompare(equals, SPHelper.SUCCESS + "Gearbox updated successfully",
				SPHelper.ERROR + "Gearbox count does not match with the expected count");

		return returnValue;
	}
	
	/**
	 * This method is to click on reset link
	 *
	 * @return boolean
	 */


	public boolean clickResetLink() {

		// Checks that the Reset link exists, with 10 as the wait argument, and is enabled. It then
		// selects row firstRow (1) of the rules table, clicks Reset and waits 5 seconds. The
		// result says whether the link was usable, not whether the reset took effect.
		boolean returnValue = false;
		returnValue = Verify.verifyTrue("Reset link exists",contactsPanel.createContactDialog.systemsInformation.addContactDialog.resetLink.exists(10))&& 
			Verify.verifyTrue("Reset link is enabled",contactsPanel.createContactDialog.systemsInformation.addContactDialog.resetLink.isEnabled());
		if (returnValue) {
			/* Click on reset link */
			Utility.log("Clicking on 'Reset' link");
			contactsPanel.createContactDialog.systemsInformation.addContactDialog.notificationRulesTable
					.selectRow(firstRow);
			contactsPanel.createContactDialog.systemsInformation.addContactDialog.resetLink.click();
			Utility.sleep(5, TimeUnit.SECONDS);
		}
		return returnValue;
	}

    /**
     * Starting from an edit dialog with no systems, opens the edit system-contact dialog and its
     * add dialog. When systems are listed it adds them all through
     * addAllSystemsToEditSupportContact; an empty add dialog is cancelled along with the outer
     * dialogs.
     */
    public boolean addAllSystemToEditSupportContact(){

        boolean returnValue;

        returnValue = Verify.logAndCompare(editSystemsInformation.systemsTable.exists(2), SPHelper.SUCCESS + "System table is exist.", SPHelper.ERROR + "System table is not exist");
        // The edit dialog's systems table must show the exact no-data text; any existing system
        // fails this check and skips the rest.
        returnValue &= Verify.logAndCompare(editSystemsInformation.systemsTable.getNoDataText().equals("No data available in table"), SPHelper.SUCCESS + "No system exists in the system table.", SPHelper.ERROR + "System is already exists in the system table.");

        // Click on add button.
        if(returnValue){
            Utility.log("Adding system. Clicking on Add button");
            editSystemsInformation.addButton.click();

            returnValue = Verify.verifyTrue("The Add system to support contact dialog is available", editSystemsInformation.editSystemContactDialog.isAvailable(2));
            if(!returnValue){
                return false;
            }

            returnValue &= Verify.logAndCompare(editSystemsInformation.editSystemContactDialog.systemsTable.exists(2), SPHelper.SUCCESS + "Systems table exists", SPHelper.ERROR + "Systems table does not exists");

            Utility.sleep(2L, TimeUnit.SECONDS);
            if(returnValue){
                returnValue = Verify.verifyTrue("No system exists in the system table by default", editSystemsInformation.editSystemContactDialog.systemsTable.getNoDataText().equals("No data available in table"));
            }

            // The enabled state is only checked when the button exists.
            returnValue &= Verify.logAndCompare(editSystemsInformation.editSystemContactDialog.systemsAddButton.exists(2), SPHelper.SUCCESS + "Add button exists", SPHelper.ERROR + "Add button does not exists")
                    && Verify.logAndCompare(editSystemsInformation.editSystemContactDialog.systemsAddButton.isEnabled(), SPHelper.SUCCESS + "Add button is enabled by default", SPHelper.ERROR + "Expected- Add button is enabled by default, Actual - Is disabled");

            //Click on add system button.
            if(returnValue){
                Utility.log("Clicking on Add button for adding the system");
                editSystemsInformation.editSystemContactDialog.systemsAddButton.click();

                returnValue = Verify.verifyTrue("Add system dialog is available", editSystemsInformation.editSystemContactDialog.addDialog.isAvailable(2));
                if(!returnValue){
                    return false;
                }

                returnValue &= Verify.logAndCompare(editSystemsInformation.editSystemContactDialog.addDialog.addSystemTable.exists(2), SPHelper.SUCCESS + "Systems table exists", SPHelper.ERROR + "Systems table does not exists");

                if (returnValue) {
                    // The check is negated, so it passes when the add dialog is not showing "None
                    // available".
                    returnValue = Verify.logAndCompare(!editSystemsInformation.editSystemContactDialog.addDialog.addSystemTable.getNoDataText().equals("None available"), SPHelper.SUCCESS + "System exists in the system table by default.", SPHelper.ERROR + "System does not exists in the system table.");

                    //Adding remaining system or SP to contact and verify.
                    if(returnValue){
                        Utility.log("Adding remaining systems or SP to contact.");
                        // Calls the plural-named method, which snapshots the columns and selects
                        // every listed row.
                        returnValue &= this.addAllSystemsToEditSupportContact();
                    }else{
                        Utility.warning("No system is available for adding to support contact.");

                        returnValue = Verify.logAndCompare(editSystemsInformation.editSystemContactDialog.addDialog.cancelButton.exists(2), SPHelper.SUCCESS + "Cancel button exists", SPHelper.ERROR + "Cancel button does not exists")
                                && Verify.logAndCompare(editSystemsInformation.editSystemContactDialog.addDialog.cancelButton.isEnabled(), SPHelper.SUCCESS + "Cancel button is enabled by default", SPHelper.ERROR + "Expected- Cancel button is enabled by default, Actual - Is disabled");

                        if (returnValue) {
                            Utility.log("Clicking on 'Cancel' button");
                            editSystemsInformation.editSystemContactDialog.addDialog.cancelButton.click();
                            returnValue &= Verify.verifyTrue("Add System dialog is closed successfully", editSystemsInformation.editSystemContactDialog.addDialog.isClosed());

                            returnValue &= verifyCancelActionOfAddSystemToSupportContact();
                            returnValue &= verifyCancelAction();
                        }
                    }
                }
            }
        }
       return returnValue;
    }

    /**
     * Snapshots the Name, Model and Serial number columns into the expected* fields, selects every
     * row, clicks Add, verifies the added systems with verifyAddedSystemsDetails and then clicks
     * the outer dialog's Add. An empty table returns false with nothing done.
     */
    public boolean addAllSystemsToEditSupportContact(){

        boolean returnValue = false;

        int systemRowCount = editSystemsInformation.editSystemContactDialog.addDialog.addSystemTable.getRowCount();

        // Checking if system or SP available in table.
        if(systemRowCount != 0){

            int columnIndex = 0;

            columnIndex = editSystemsInformation.editSystemContactDialog.addDialog.addSystemTable.getColumnIndex("Name");
            // The snapshot is taken before Add, so the expected arrays hold exactly the rows that
            // get selected.
            expectedSystemNames = editSystemsInformation.editSystemContactDialog.addDialog.addSystemTable.getColumnText(columnIndex);

            columnIndex = editSystemsInformation.editSystemContactDialog.addDialog.addSystemTable.getColumnIndex("Model");
            expectedModelNames = editSystemsInformation.editSystemContactDialog.addDialog.addSystemTable.getColumnText(columnIndex);

            columnIndex = editSystemsInformation.editSystemContactDialog.addDialog.addSystemTable.getColumnIndex("Serial number");
            expectedSerialNumber = editSystemsInformation.editSystemContactDialog.addDialog.addSystemTable.getColumnText(columnIndex);

            // For 3 rows the selection array is {1, 2, 3}, since rows are 1-based.
            int[] rows = new int[systemRowCount];

            for(int i = 1; i <= systemRowCount; i++){
                rows[i-1] = i;
            }

            // Selecting all system from the add system table of the add dialog.
            Utility.log("Selecting all systems from the add system table of the add dialog.");
            editSystemsInformation.editSystemContactDialog.addDialog.addSystemTable.selectMultipleRows(rows);

            // From here the add dialog is reached through addContactDialog rather than through
            // editSystemContactDialog, the path used for the selection above.
            returnValue = Verify.logAndCompare(editSystemsInformation.addContactDialog.addDialog.addButton.exists(2), SPHelper.SUCCESS + "Add button is exists on Add dialog", SPHelper.ERROR + "Add button does not exists on Add dialog")
                    && Verify.logAndCompare(editSystemsInformation.addContactDialog.addDialog.addButton.isEnabled(), SPHelper.SUCCESS + "Add button is enabled by default", SPHelper.ERROR + "Expected- Add button is enabled by default, Actual - Is disabled");

            if (returnValue) {
                Utility.log("Clicking on Add button.");
                editSystemsInformation.addContactDialog.addDialog.addButton.click();
                returnValue &= Verify.verifyTrue("Add dialog is closed successfully", editSystemsInformation.addContactDialog.addDialog.isClosed());

                //Travese system table to verify systems added to support contact
                returnValue &= verifyAddedSystemsDetails(editSystemsInformation.addContactDialog.systemsTable);

                returnValue &= Verify.logAndCompare(editSystemsInformation.addContactDialog.addButton.exists(2), SPHelper.SUCCESS + "Add button is exists on Add System dialog", SPHelper.ERROR + "Add button does not exists on Add System dialog")
                        && Verify.logAndCompare(editSystemsInformation.addContactDialog.isEnabled(), SPHelper.SUCCESS + "Add button is enabled by default", SPHelper.ERROR + "Expected- Add button is enabled by default, Actual - Is disabled");
                if (returnValue) {
                    Utility.log("Clicking on Add button.");
                    editSystemsInformation.addContactDialog.addButton.click();
                    returnValue &= Verify.verifyTrue("Add dialog is closed successfully", editSystemsInformation.addContactDialog.isClosed());
                }
            }
        }
        return returnValue;
    }

    // Verify remove added system.
    public boolean verifyRemoveAddedSystem(Table table, Boolean isConfirmationRequired) {

        // Removes the systems of a table one at a time through each row's delete or close icon,
        // optionally confirming in a popup. After each removal it checks that the row's first cell
        // is gone from the Name column.
        boolean returnValue = false;
        int columnIndex = 1;
        int columnCount = 0;
        int rowIndex = 1;
        int rowCount = 0;
        String[] rowText = null;

        // rowIndex stays 1, so each pass works on whatever row is now first. rowCount drops by one
        // per removal, and the loop ends when it reaches 0.
        rowCount = table.getRowCount();
        columnCount = table.getColumnCount();

        while(rowIndex <= rowCount) {
            rowText = table.getRowText(rowIndex);
            // The icon is looked for at columnIndex + 1, delete first and close second. When
            // neither is there and columnIndex + 1 has reached the column count, the loop stops;
            // with 4 columns it probes columns 2, 3 and 4 before breaking.
            returnValue = Verify.logAndCompare(table.containsDeleteButton(rowIndex, columnIndex + 1), SPHelper.SUCCESS + "Delete icon exists", SPHelper.ERROR + "Delete icon does not exist");
            if (!returnValue) {
                returnValue = Verify.logAndCompare(table.containsCloseButton(rowIndex, columnIndex + 1), SPHelper.SUCCESS + "Close icon exists", SPHelper.ERROR + "Close icon does not exist");
                if (returnValue) {
                    Utility.log("Click on close link");
                    table.clickCloseButton(rowIndex, columnIndex + 1);
                } else if (columnIndex + 1 >= columnCount) {
                    break;
                }
            } else {
               Utility.log("Click on delete link");
               table.clickDeleteButton(rowIndex, columnIndex + 1);
            }
            if (returnValue) {
                // isConfirmationRequired is a Boolean, so a null throws on unboxing. When true,
                // the popup message must contain contactName, the checkbox must start unchecked,
                // and an enabled "Yes, remove" button is clicked after the box is checked.
                if(isConfirmationRequired){
                    Utility.log("On delete System confirmation popup.");
                    returnValue = Verify.verifyTrue("Delete system confirmation popup is exist.", editContactDialog.delectSystemConfirmationPopup.isDisplayed(2));
                    if (returnValue) {
                        returnValue &= Verify.logAndCompare(editContactDialog.delectSystemConfirmationPopup.confirmationMsg.getText().contains("Contact " + contactName + " will no longer recieve any notifications related to the system"), SPHelper.SUCCESS + "Confirmation popup title is verified.", SPHelper.ERROR + "Confirmation popup title is not verified.");
                        returnValue &= Verify.logAndCompare(editContactDialog.delectSystemConfirmationPopup.deleteSystemConfirmationCheckBox.exists(2), SPHelper.SUCCESS + "Confirmation checkbox is not exist.", SPHelper.ERROR + "Confirmation checkbox does not exist.");
                        returnValue &= Verify.logAndCompare(!editContactDialog.delectSystemConfirmationPopup.deleteSystemConfirmationCheckBox.isChecked(), SPHelper.SUCCESS + "Confirmation checkbox is unchecked by default.", SPHelper.ERROR + "Confirmation checkbox is checked by default.");

                        if (returnValue) {
                            Utility.log("Checking confirmation checkbox.");
                            editContactDialog.delectSystemConfirmationPopup.deleteSystemConfirmationCheckBox.check();
                        }

                        returnValue &= Verify.logAndCompare(editContactDialog.delectSystemConfirmationPopup.yesRemoveButton.exists(2), SPHelper.SUCCESS + "Yes, remove button of remove system confirmation popup is exist", SPHelper.ERROR + "Yes, remove button of remove system confirmation popup does not exist.")
                                && Verify.logAndCompare(editContactDialog.delectSystemConfirmationPopup.yesRemoveButton.isEnabled(), SPHelper.SUCCESS + "Yes, remove button of remove system confirmation popup is enabled", SPHelper.ERROR + "Expected- Yes, remove button of remove system confirmation popup is enabled, Actual- Is disabled");

                        if (returnValue) {
                            Utility.log("Clicking on 'Yes, remove' button.");
                            editContactDialog.delectSystemConfirmationPopup.yesRemoveButton.click();
                        }
                    }
                }
                // After a removal, columnIndex is set to the Name column and then incremented at
                // the bottom of the loop. With Name at index 1, the next probe is column 3.
                columnIndex = table.getColumnIndex("Name");
                Utility.log("Verifying the system has been deleted successsfully or not.");

                // rowText[0] is the first cell captured before the removal. It must not appear in
                // the Name column, with 2 as the wait argument.
                returnValue &= Verify.logAndCompare(!table.isItemAppearinTable(rowText[0], 2, columnIndex), SPHelper.SUCCESS + "The entry for the existing system is deleted", SPHelper.ERROR + "The entry for the existing system is not deleted.");

                rowCount--;
            }
            columnIndex++;
        }
        return returnValue;
    }

    /**
     * Unchecks the support-contact checkbox, clicks Create and checks which fields report errors.
     * First name, primary email, last name and company must show their error labels, while
     * secondary email, both phones and fax must not.
     */
    public boolean verifyOptionalFieldsByUncheckingSupportContact() {
        boolean returnValue = false;

        boolean checkBoxExists = contactInformation.systemSupportContactCheckBox.exists(2);
        returnValue = Verify.logAndCompare(checkBoxExists, spHelper.SUCCESS + "System support contact checkbox exists",
                spHelper.ERROR + "System support contact checkbox does not exists");

        if(returnValue){
            Utility.log("Unchecking system support contact checkbox");
            contactInformation.systemSupportContactCheckBox.uncheck();


            boolean createButtonExists = contactsPanel.createContactDialog.createButton.exists(2);
            returnValue= Verify.logAndCompare(createButtonExists, spHelper.SUCCESS + "Create button exists",
                    spHelper.ERROR + "Create button does not exists");
            if(returnValue){
                Utility.log("Clicking on Create button");
                contactsPanel.createContactDialog.createButton.click();

                // Two-second pause after the Create click, before the error labels are checked.
                Utility.sleep(2, TimeUnit.SECONDS);
                boolean firstNameErrorExists = contactInformation.errorTextFirstNameTextField.exists(2);
                returnValue= Verify.logAndCompare(firstNameErrorExists, spHelper.SUCCESS + "First name required validation PASSED",
                        spHelper.ERROR + "First name required validation FAILED");

                boolean primaryEmailErrorExists = contactInformation.errorTextPrimaryEmailTextField.exists(2);
                returnValue &= Verify.logAndCompare(primaryEmailErrorExists, spHelper.SUCCESS + "Primary email required validation PASSED",
                        spHelper.ERROR + "Primary email required validation FAILED");

                boolean lastNameErrorExists = contactInformation.errorTextLastNameTextField.exists(2);
                returnValue &= Verify.logAndCompare(lastNameErrorExists, spHelper.SUCCESS + "Last name optional validation PASSED",
                        spHelper.ERROR + "Last name optional validation FAILED");

                boolean companyNameErrorExists = contactInformation.errorTextCompanyNameTextField.exists(2);
                returnValue &= Verify.logAndCompare(companyNameErrorExists, spHelper.SUCCESS + "Company name optional validation PASSED",
                        spHelper.ERROR + "Company name optional validation FAILED");

                // Negated existence: these four checks pass when no error label is present.
                boolean secondaryEmailAbsent = !contactInformation.errorTextSecondaryEmailTextField.exists(2);
                returnValue &= Verify.logAndCompare(secondaryEmailAbsent, spHelper.SUCCESS + "Secondary Email optional validation PASSED",
                        spHelper.ERROR + "Secondary Email optional validation FAILED");

                boolean primaryPhoneAbsent = !contactInformation.errorTextPrimaryPhoneTextField.exists(2);
                returnValue &= Verify.logAndCompare(primaryPhoneAbsent, spHelper.SUCCESS + "Primary phone optional validation PASSED",
                        spHelper.ERROR + "Primary phone optional validation FAILED");

                boolean secondaryPhoneAbsent = !contactInformation.errorTextSecondaryPhoneTextField.exists(2);
                returnValue &= Verify.logAndCompare(secondaryPhoneAbsent, spHelper.SUCCESS + "Secondary phone optional validation PASSED",
                        spHelper.ERROR + "Secondary phone optional validation FAILED");

                boolean faxAbsent = !contactInformation.errorTextFaxTextField.exists(2);
                returnValue &= Verify.logAndCompare(faxAbsent, spHelper.SUCCESS + "Fax optional validation PASSED",
                        spHelper.ERROR + "Fax optional validation FAILED");
            }
        }
        return returnValue;
    }

    /**
     * In the edit system-contact dialog, adds every system listed in the add dialog and checks
     * that at least one row arrived. It then removes them all through verifyRemoveAddedSystem
     * without confirmation, expects the table to be empty again, and cancels the dialog.
     */
    public boolean verifyDialogWithAddAndRemoveSystems() {


        boolean returnValue = false;
        boolean addButtonVisible = false;
        boolean addButtonReady = false;
        boolean addDialogReady = false;

        returnValue = Verify.verifyTrue("The Add system to support contact dialog is available", editSystemsInformation.editSystemContactDialog.isAvailable(2));

        if (!returnValue) {
            return false;
        }

        boolean systemsTableExists = editSystemsInformation.editSystemContactDialog.systemsTable.exists(2);
        returnValue = Verify.logAndCompare(systemsTableExists, spHelper.SUCCESS + "Systems table exists",
                spHelper.ERROR + "Systems table does not exists");
        if (returnValue) {
            Utility.sleep(3, TimeUnit.SECONDS);
            returnValue=Verify.verifyTrue("No system exists in the system table by default", editSystemsInformation.editSystemContactDialog.systemsTable.getNoDataText().equals("No data available in table"));
            if (returnValue) {
                // addButtonVisible records that the no-data check passed. It and addButtonReady
                // must both be true before Add System is clicked.
                addButtonVisible = returnValue;
                boolean addSystemButtonExists = editSystemsInformation.editSystemContactDialog.systemsAddButton.exists(2);
                returnValue = Verify.logAndCompare(addSystemButtonExists, spHelper.SUCCESS + "Add System button is exists",
                        spHelper.ERROR + "Add System button does not exists");
                if (returnValue) {
                    addButtonReady = Verify.logAndCompare(editSystemsInformation.editSystemContactDialog.systemsAddButton.isEnabled(), spHelper.SUCCESS + "Add System button is enabled by default",
                            spHelper.ERROR + "Expected- Add System button is enabled by default, Actual - Is disabled");
                }

                returnValue = addButtonVisible & addButtonReady;
                if (returnValue) {
                    Utility.log("Clicking on Add System button for adding the system");
                    editSystemsInformation.editSystemContactDialog.systemsAddButton.click();


                    returnValue&=Verify.verifyTrue("Add System to Contact dialog is available", editSystemsInformation.editSystemContactDialog.addDialog.isAvailable(10));

                    boolean addSystemTableExists = editSystemsInformation.editSystemContactDialog.addDialog.addSystemTable.exists(2);
                    returnValue &= Verify.logAndCompare(addSystemTableExists, spHelper.SUCCESS + "Systems table exists",
                            spHelper.ERROR + "Systems table does not exists");
                    if (returnValue) {
                        int systemRowCount = editSystemsInformation.editSystemContactDialog.addDialog.addSystemTable.getRowCount();
                        // Rows are 1-based, and 0 rows gives an empty selection array.
                        int[] rows = new int[systemRowCount];
                        for (int i = 1; i <= systemRowCount; i++) {
                            rows[i - 1] = i;
                        }
                        Utility.log("Selecting all systems from the add system table of the add dialog.");
                        editSystemsInformation.editSystemContactDialog.addDialog.addSystemTable.selectMultipleRows(rows);


                        // addButtonReady is reset, so the next value it holds is the inner Add
                        // button's enabled result, not the outer one's.
                        addDialogReady = returnValue;
                        addButtonReady = false;
                        boolean addButtonExists = editSystemsInformation.addContactDialog.addDialog.addButton.exists(2);
                        returnValue = Verify.logAndCompare(addButtonExists, spHelper.SUCCESS + "Add button is exists on Add dialog",
                                spHelper.ERROR + "Add button does not exists on Add dialog");
                        if (returnValue) {
                            addButtonReady = Verify.logAndCompare(editSystemsInformation.addContactDialog.addDialog.addButton.isEnabled(), spHelper.SUCCESS + "Add button is enabled by default",
                                    spHelper.ERROR + "Expected- Add button is enabled by default, Actual - Is disabled");
                        }
                        returnValue = addDialogReady & addButtonReady;
                        if (returnValue) {
                            Utility.log("Clicking on Add button.");
                            editSystemsInformation.addContactDialog.addDialog.addButton.click();

                            returnValue &= Verify.verifyTrue("Add dialog is closed successfully", editSystemsInformation.addContactDialog.addDialog.isClosed());
                            if (returnValue) {
                                boolean systemsTableExists1 = editSystemsInformation.editSystemContactDialog.systemsTable.exists(2);
                                returnValue = Verify.logAndCompare(systemsTableExists1, spHelper.SUCCESS + "Systems table exists",
                                        spHelper.ERROR + "Systems table does not exists");
                                Utility.sleep(2, TimeUnit.SECONDS);
                                if (returnValue) {
                                    boolean systemsAdded = editSystemsInformation.editSystemContactDialog.systemsTable.getRowCount() > 0;
                                    returnValue &= Verify.logAndCompare(systemsAdded, spHelper.SUCCESS + "Selected SP / System added on dialog.",
                                            spHelper.ERROR + "Selected SP / System does not added on dialog.");
                                    if (returnValue) {

                                        // Removal passes false, so no confirmation popup is
                                        // expected.
                                        returnValue &= verifyRemoveAddedSystem(editSystemsInformation.editSystemContactDialog.systemsTable, false);
                                        Utility.sleep(2, TimeUnit.SECONDS);
                                        returnValue &= Verify.verifyTrue("All added systems are removed.", editSystemsInformation.editSystemContactDialog.systemsTable.getNoDataText().equals("No data available in table"));

                                    }
                                }
                                Utility.sleep(1, TimeUnit.SECONDS);
                                // isEnabled holds the flow result so far, not a button state. The
                                // Cancel checks are ANDed with it, and Cancel is clicked only when
                                // everything passed.
                                boolean isEnabled = returnValue;
                                boolean cancelButtonExists = editSystemsInformation.editSystemContactDialog.cancelButton.exists(2);
                                returnValue = Verify.logAndCompare(cancelButtonExists, spHelper.SUCCESS + "Cancel button exists",
                                        spHelper.ERROR + "Cancel button does not exists");
                                if (returnValue) {
                                    isEnabled &= Verify.logAndCompare(editSystemsInformation.editSystemContactDialog.cancelButton.isEnabled(), spHelper.SUCCESS + "Cancel button is enabled by default",
                                            spHelper.ERROR + "Expected- Cancel button is enabled by default, Actual - Is disabled");
                                }
                                returnValue = isEnabled & returnValue;

                                if (returnValue) {
                                    Utility.log("Clicking on 'Cancel' button");
                                    editSystemsInformation.editSystemContactDialog.cancelButton.click();

                                    Utility.sleep(5, TimeUnit.SECONDS);

                                    returnValue &= Verify.verifyTrue("Add system to support contact is closed successfully", editSystemsInformation.editSystemContactDialog.isClosed());
                                }
                            }
                        }
                    }


                }


            }

        }
        return returnValue;
    }

    /**
     * Opens Edit from the actions menu and checks the help pages of the edit dialog, the
     * add-system-to-contact dialog and its add dialog through spHelper.verifyHelpPage, each with
     * its own expected title. Each nested dialog is closed with Cancel, and the edit dialog last.
     */
    public boolean verifyEditSupportContactDialogHelp() {
        boolean returnValue = false;

        // The menu item is selected directly, without first checking that the menu exists.
        SSMCGlobals.sssc.general.contactsPanel.actionsMenu.selectItem("Edit");
        returnValue = Verify.verifyTrue("Edit contact dialog exists", SSMCGlobals.sssc.general.contactsPanel.editContactDialog.exists(2));
        if (returnValue) {
            returnValue = spHelper.verifyHelpPage(SSMCGlobals.sssc.general.contactsPanel.editContactDialog,
                    "HPE 3PAR Service Console Online Help - Edit Contact");
            // &= keeps the help result, so the Add Systems click below runs only when both passed.
            returnValue &= Verify.verifyTrue("Add Systems button exists on Edit contact dialog.",
                    editSystemsInformation.addButton.exists(2));
            if (returnValue) {
                Utility.log("Clicking on Add Systems button on Edit contact dialog");
                editSystemsInformation.addButton.click();
                returnValue = Verify.verifyTrue("Add Systems dialog exists", editSystemsInformation.editSystemContactDialog.exists(2));
                if (returnValue) {
                    returnValue = spHelper.verifyHelpPage(editSystemsInformation.editSystemContactDialog,
                            "HPE 3PAR Service Console Online Help - Add System to Contact");
                    returnValue &= Verify.logAndCompare(editSystemsInformation.editSystemContactDialog.systemsAddButton.exists(2),
                            spHelper.SUCCESS + "Add System button is exists", spHelper.ERROR
                                    + "Add System button does not exists");

                    if (returnValue) {
                        Utility.log("Clicking on Add System button for adding the system");
                        editSystemsInformation.editSystemContactDialog.systemsAddButton.click();
                        returnValue = Verify.verifyTrue("Add dialog is exists", editSystemsInformation.editSystemContactDialog.addDialog.exists(2));

                        if (returnValue) {
                            returnValue = spHelper.verifyHelpPage(editSystemsInformation.editSystemContactDialog.addDialog,
                                    "HPE 3PAR Service Console Online Help - Add");
                            returnValue &= Verify.logAndCompare(editSystemsInformation.editSystemContactDialog.addDialog.cancelButton.exists(2),
                                    spHelper.SUCCESS + "Cancel button is exists on Add dialog.", spHelper.ERROR
                                            + "Cancel button is exists on Add dialog.");

                            if (returnValue) {
                                Utility.log("Clicking on Cancel button on add dialog");
                                editSystemsInformation.editSystemContactDialog.addDialog.cancelButton.click();
                                returnValue &= Verify.logAndCompare(editSystemsInformation.editSystemContactDialog.addDialog.isClosed(),
                                        spHelper.SUCCESS + "Add dialog is closed.", spHelper.ERROR + "Add dialog is not closed.");
                            }
                        }

                        returnValue &= Verify.logAndCompare(editSystemsInformation.editSystemContactDialog.cancelButton.exists(2),
                                spHelper.SUCCESS + "Cancel button is exists on Add Systems dialog.", spHelper.ERROR
                                        + "Cancel button is exists on Add Systems dialog.");

                        if (returnValue) {
                            Utility.log("Clicking on Cancel button on add systems dialog");
                            editSystemsInformation.editSystemContactDialog.cancelButton.click();
                            returnValue &= Verify.logAndCompare(editSystemsInformation.editSystemContactDialog.isClosed(),
                                    spHelper.SUCCESS + "Add Systems dialog is closed.", spHelper.ERROR + "Add Systems dialog is not closed.");
                        }
                    }
                }
                // The edit dialog is cancelled whenever the Add Systems button was found, even
                // after failures in the nested dialogs.
                returnValue &= verifyEditContactCancelOperation();
            }
        }
        return returnValue;
    }

    /**
     * Collects the distinct values of the Type or Severity column, requires each to be a menu
     * option, and then runs the matching filter check on up to 5 of them. Any menuName other than
     * these two literals returns false.
     */
    public boolean verifyFilterMenuOptions(String menuName) {
        boolean returnValue = false;
        String[] allFilterOptions;
        switch (menuName) {
        case "Type":
            Utility.log("Verifying different options of Type Filter menu");
            allFilterOptions = retrieveFilterOptions(false);
            returnValue = compareFilterOptionValues(allFilterOptions, false);
            if (returnValue) {
                // Each call overwrites returnValue, so the result is the outcome of the last
                // option checked. With 8 distinct values, only indexes 0 to 4 are tried.
                if (allFilterOptions.length > 5) {
                    for (int i = 0; i < 5; i++)
                        returnValue = verifyFilterNotificationRuleType(allFilterOptions[i]);
                } else {
                    for (String it : allFilterOptions) {
                        returnValue = verifyFilterNotificationRuleType(it);
                    }
                }
            }
            break;
        case "Severity":
            Utility.log("Verifying different options of Severity Filter menu");
            // The Severity branch mirrors the Type branch, using the severity menu and column.
            allFilterOptions = retrieveFilterOptions(true);
            returnValue = compareFilterOptionValues(allFilterOptions, true);
            if (returnValue) {
                if (allFilterOptions.length > 5) {
                    Utility.log("Since the options availabel is greater than 5,hence verifying the sorting with first 5 options");
                    for (int i = 0; i < 5; i++)
                        returnValue = verifyFilterNotficationRuleSeverity(allFilterOptions[i]);
                } else {
                    Utility.log("Verifying the sorting with all options ");
                    for (String it : allFilterOptions) {
                        returnValue = verifyFilterNotficationRuleSeverity(it);
                    }
                }
            }
            break;
        default:
            break;
        }
        return returnValue;
    }

    /**
     * Reads the Type or Severity column of the rules table, using the header table's index stored
     * in typeColIndex, and returns its distinct values. The HashSet collapses duplicates, so
     * {"Major","Minor","Major"} becomes two values. HashSet order is unspecified, so the array
     * order can differ between runs.
     */
    public String[] retrieveFilterOptions(boolean isSeverity) {
        boolean returnValue = false;
        if (isSeverity)
            typeColIndex = contactsPanel.createContactDialog.systemsInformation.addContactDialog.notificationsRuleHeaderTable
                    .getColumnIndex("Severity");
        else
            typeColIndex = contactsPanel.createContactDialog.systemsInformation.addContactDialog.notificationsRuleHeaderTable
                    .getColumnIndex("Type");

        String[] typeColumnText = contactsPanel.createContactDialog.systemsInformation.addContactDialog.notificationRulesTable
                .getColumnText(typeColIndex);

        List<String> list = Arrays.asList(typeColumnText);
        Set<String> set = new HashSet<>(list);
        String[] filterValues = new String[set.size()];
        set.toArray(filterValues);
        return filterValues;
    }

    /**
     * The result starts as whether any values were given. The menu's item list is then searched
     * with List.contains, which uses exact equals, so a value that differs only in case or spacing
     * fails.
     */
    public boolean compareFilterOptionValues(String[] filterValues, boolean isSeverity) {
        boolean returnValue = filterValues.length > 0;
        String[] menuOptions;
        // Retrieve all menu filter values
        if (isSeverity)
            menuOptions = contactsPanel.createContactDialog.systemsInformation.addContactDialog.severityFilterMenu.getItemList();
        else
            menuOptions = contactsPanel.createContactDialog.systemsInformation.addContactDialog.typeFilterMenu.getItemList();

        List<String> menuOptionsList = Arrays.asList(menuOptions);

        // A missing value clears the result, so every value must match. An empty array returns
        // false.
        for (String it : filterValues) {
            // Compare all filter values
            if (menuOptionsList.contains(it)) {
                Utility.log(it + " verified successfully");
                returnValue &= true;
            } else {
                Utility.log(it + " verification failed");
                returnValue &= false;
            }
        }
        return returnValue;
    }
}
