package com.hp.sp.test.helpers.sssc;

import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;
import com.hp.tpd.test.uipiano.SSMCGlobals;
import com.hp.tpd.test.uipiano.screens.general.contacts.ContactsPanel;
import com.hp.tpd.test.uipiano.screens.general.contacts.dialogs.CreateContactDialog;
import java.util.concurrent.TimeUnit;

/**
 * These methods expect the Create Contact dialog to be open already. Each one returns false as
 * soon as a required button is missing or disabled.
 */
public class SupportContactHelper {

    /**
     * This field is static, so every instance drives the same panel. Fields contactInformation and
     * systemsInformation both point into its single create dialog.
     */
    private static final ContactsPanel contactsPanel = SSMCGlobals.sssc.general.contactsPanel;
    private static SPHelper spHelper = new SPHelper();
    public CreateContactDialog.ContactInformation contactInformation = contactsPanel.createContactDialog.contactInformation;
    public CreateContactDialog.SystemsInformation systemsInformation = contactsPanel.createContactDialog.systemsInformation;


    /********************************************************************
     *  Function Name: verifyCreateAction
     *  Description: To verify the functionality of create button
     *  Param:
     *  Return:
     ********************************************************************/
    public boolean verifyCreateAction() {
        boolean returnValue = false;
        // The && short-circuits, so isEnabled is only checked, and only one failure logged, when
        // the button exists. verifyCreateAgainAction, verifyCancelAction and
        // verifyEditCancelAction use the same pattern.
        returnValue = Verify.logAndCompare(contactsPanel.createContactDialog.createButton.exists(2),
                spHelper.SUCCESS + "Create button exists", spHelper.ERROR + "Create button does not exists")


                &&  Verify.logAndCompare(contactsPanel.createContactDialog.createButton.isEnabled(),
                        spHelper.SUCCESS + "Create button is enabled by default",
                        spHelper.ERROR + "Expected- Create button is enabled by default, Actual - Is disabled");

        if(returnValue){
            Utility.log("Clicking on create button");
            contactsPanel.createContactDialog.createButton.click();
            // The fixed 15-second pause gives the create request time to finish, because isClosed
            // is called without a wait argument.
            Utility.sleep(15L, TimeUnit.SECONDS);
            returnValue = Verify.logAndCompare(contactsPanel.createContactDialog.isClosed(),
                    spHelper.SUCCESS + "Create contact dialog is closed.", spHelper.ERROR + "Create contact dialog is not closed.");
            if(returnValue){
                Utility.log("Create contact dialog is closed successfully.");
                Utility.sleep(5L, TimeUnit.SECONDS);
                // Once the dialog has closed, the result is whatever verifyContact returns.
                returnValue = verifyContact();
            } else if (contactsPanel.createContactDialog.notificationText.exists(2)) {
                Utility.log("Notification text exists");
                Utility.sleep(2L, TimeUnit.SECONDS);
                String getNotificationText = contactsPanel.createContactDialog.notificationText.getText();
                // The match is case-sensitive and on a substring, so the notification must contain
                // "Error" exactly as written.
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
                // Plain = resets the result from the availability check. The &= lines that follow
                // do not short-circuit, so every field is still checked and logged after one
                // fails.
                returnValue = Verify.verifyTrue(contactInformation.firstNameTextField.getText().equals(""));
                returnValue &= Verify.verifyTrue(contactInformation.lastNameTextField.getText().equals(""));
                returnValue &= Verify.verifyTrue(contactInformation.companyNameTextField.getText().equals(""));
                returnValue &= Verify.verifyTrue(contactInformation.primaryEmailTextField.getText().equals(""));
                returnValue &= Verify.verifyTrue(contactInformation.secondaryEmailTextField.getText().equals(""));
                returnValue &= Verify.verifyTrue(contactInformation.primaryPhoneNumberTextField.getText().equals(""));
                returnValue &= Verify.verifyTrue(contactInformation.secondaryPhoneNumberTextField.getText().equals(""));
                returnValue &= Verify.verifyTrue(contactInformation.faxTextField.getText().equals(""));
                // An empty systems table is recognised only by this exact no-data text.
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
        boolean returnValue = false;
        returnValue = Verify.logAndCompare(contactsPanel.createContactDialog.cancelButton.exists(2),
                spHelper.SUCCESS + "Cancel button exists", spHelper.ERROR + "Cancel button does not exists")


                &&  Verify.logAndCompare(contactsPanel.createContactDialog.cancelButton.isEnabled(),
                        spHelper.SUCCESS + "Cancel button is enabled by default",
                        spHelper.ERROR + "Expected- Cancel button is enabled by default, Actual - Is disabled");

        if (returnValue) {
            Utility.log("Clicking on Cancel button");
            contactsPanel.createContactDialog.cancelButton.click();
            Utility.sleep(5L, TimeUnit.SECONDS);
            // A missing warning popup is not a failure; the method goes straight on to check that
            // the dialog closed.
            if(contactsPanel.warningPopup.isDisplayed(2))
            {
                returnValue = Verify.verifyTrue("The 'Yes, Proceed' button exists", contactsPanel.warningPopup.warningProceedButton.exists(2))
                        && Verify.logAndCompare(contactsPanel.warningPopup.warningProceedButton.isEnabled(), spHelper.SUCCESS + "The 'Yes, proceed' button is enabled by default", spHelper.ERROR + " Expected- The 'Yes, proceed' button is enabled by default,Actual-Is disabled");
                if(returnValue){
                    Utility.log("Clicking on 'Yes, proceed' button");
                    contactsPanel.warningPopup.warningProceedButton.click();
                }
            }
            // This overwrites the result of the 'Yes, proceed' checks, so the method's outcome
            // depends only on whether the dialog ended up closed.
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
        boolean returnValue = false;
        returnValue = Verify.logAndCompare(contactsPanel.createContactDialog.editCancelButton.exists(2),
                spHelper.SUCCESS + "Cancel button exists", spHelper.ERROR + "Cancel button does not exists")


                &&  Verify.logAndCompare(contactsPanel.createContactDialog.editCancelButton.isEnabled(),
                        spHelper.SUCCESS + "Cancel button is enabled by default",
                        spHelper.ERROR + "Expected- Cancel button is enabled by default, Actual - Is disabled");

        if (returnValue) {
            Utility.log("Clicking on Cancel button");
            contactsPanel.createContactDialog.editCancelButton.click();
            // Unlike verifyCancelAction there is no pause after the click, so the popup must
            // appear within the wait passed to isDisplayed.
            if(contactsPanel.warningPopup.isDisplayed(2))
            {
                returnValue = Verify.verifyTrue("The 'Yes, Proceed' button exists", contactsPanel.warningPopup.warningProceedButton.exists(2))
                        && Verify.logAndCompare(contactsPanel.warningPopup.warningProceedButton.isEnabled(), spHelper.SUCCESS + "The 'Yes, proceed' button is enabled by default", spHelper.ERROR + " Expected- The 'Yes, proceed' button is enabled by default,Actual-Is disabled");
                if(returnValue){
                    Utility.log("Clicking on 'Yes, proceed' button");
                    contactsPanel.warningPopup.warningProceedButton.click();
                }
            }
            returnValue = Verify.verifyTrue("The Create Contact dialog is closed successfully.", contactsPanel.createContactDialog.isClosed());
        }

        return returnValue;
    }


}
