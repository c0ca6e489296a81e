package com.hp.sp.test.helpers.sssc;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;
import com.hp.tpd.test.uipiano.SSMCGlobals;
import com.hp.tpd.test.uipiano.helpers.SSSCConsoleHelper;
import com.hp.tpd.test.uipiano.screens.service.serviceprocessor.dialogs.EditSPDialog;
import java.util.concurrent.TimeUnit;

/**
 * Drives the service processor Edit dialog and its Add Support Contact popup. Each method returns
 * false as soon as an expected control is missing or in an unexpected state, and later steps may
 * then be skipped.
 */
public class EditSPE2EHelper {
    /**
     * Supplies the SUCCESS/ERROR log prefixes and the configured mail server and domain.
     */
    SPHelper spHelper =  new SPHelper();
	/**
	 * Must be assigned before any method here is called, since every method reads its sub-dialogs
	 * without a null check.
	 */
	EditSPDialog editSPDialog;

    /**
     * sets the Edit dialog of service processor with RAP Forwarding enabled,
     * then fills in the mail host name/IP and mail domain
     *
     * @return TRUE if the mail host name/IP and mail domain were entered
     */
    public boolean setEditDialogWithRAPForwardingEnabled() {
        boolean returnValue = false;


            returnValue = Verify.logAndCompare(editSPDialog.remoteSupportSettings.rapForwardingButtonToggle.isToggleOn(),
		"The default state of RAP Forwarding toggle button is Enabled","Expected- The default state of RAP Forwarding toggle button is Enabled, Actual- is Disabled.");

                if(!returnValue){
                	Utility.log("Enabling the RAP Forwarding toggle button");
                	editSPDialog.remoteSupportSettings.rapForwardingButtonToggle.click();
                }


                // This overwrites the toggle check above, so the result reflects only the mail
                // fields. A toggle that was off is clicked on and does not by itself cause a false
                // return.
                returnValue = setEditDialogWithMailHostIPAndMailDomain();


        return returnValue;
    }

	public boolean loginAgainWithUpdatedCredentials(String adminUserName, String validNewAdminPassword) {
		boolean returnValue = false;

		// A missing message box does not end the method. The session is logged out, and the
		// service login below is still attempted.
		boolean exists = SSMCGlobals.sssc.messageBox.exists();
		returnValue = Verify.logAndCompare(exists, spHelper.SUCCESS + "Credential changed Message box exists",spHelper.ERROR + "Credential changed Message box doesnt exists");
		if (!returnValue) {
			Utility.log("Credentials changed message box does not exist : Hence logging out");
			try {
				// A failed or throwing logout is only warned about, so the login attempt below
				// always runs.
				if (!SSSCConsoleHelper.logout_SSSC())
					Utility.warning("Failed in logging out of SSSC.");
			} catch (Exception e) {
				Utility.warning("Got an exception in logging out of SSSC:");
				e.printStackTrace();
			}

		} else {
			returnValue = (Verify.verifyTrue("The Credential changed Popup Ok button exists", editSPDialog.credentialsSettings.credentialChangeOkButton.exists(2)));
			if (returnValue) {

				Utility.log("Clicking on Popup OK button");
				editSPDialog.credentialsSettings.credentialChangeOkButton.click();
				// Gives the dialog a second to close before looking for the login screen.
				Utility.sleep(1L, TimeUnit.SECONDS);
			}
		}
		// When the login screen appears, the result comes only from the login attempt and discards
		// the message box outcome. When it does not appear, the test is failed and the earlier
		// branch's result is returned.
		if (SSMCGlobals.sssc.serviceLogInScreen.isAvailable(10)) {
			returnValue = SSSCConsoleHelper.loginAsService(adminUserName, validNewAdminPassword);

			if (returnValue) {
				Utility.log("SUCCESS: Able to log into SSSC -- With New Credentials");

			} else {
				Utility.testFail("UNSUCCESSFUL LOG IN TO SSSC -- WITH NEW CREDENTIALS");
			}
		} else {
			Utility.testFail("3PAR StoreServ Service Console Login Screen is not available!");

		}
		return returnValue;
	}

	public boolean setEditDialogWithMailHostIPAndMailDomain() {
		
		boolean returnValue = false;

		returnValue = Verify.logAndCompare(editSPDialog.remoteSupportSettings.mailHostNameIPTextField.exists(2),
				"The Mail host name/IP textfield exists", "The Mail host name/IP textfield doesn't exists");

		if (returnValue) {

			editSPDialog.remoteSupportSettings.mailHostNameIPTextField.clearText();
			Utility.log("Entering valid Mail host name/IP name "+spHelper.spConfig.getMailServer());
			editSPDialog.remoteSupportSettings.mailHostNameIPTextField
					.setText(spHelper.spConfig.getMailServer());
		}

		// Because of &=, a missing host field leaves the domain field unfilled even if it exists.
		// Its existence is still checked and logged.
		returnValue &= Verify.logAndCompare(editSPDialog.remoteSupportSettings.mailHostDomainTextField.exists(2),
				"The Mail host Domain textfield exists", "The Mail host Domain textfield doesn't exists");

		if (returnValue) {

			editSPDialog.remoteSupportSettings.mailHostDomainTextField.clearText();
			Utility.log("Entering valid Mail Host Domain "+spHelper.spConfig.getMailDomain());
			editSPDialog.remoteSupportSettings.mailHostDomainTextField
					.setText(spHelper.spConfig.getMailDomain());
		}
		return returnValue;
	}
	
	/**
	 * sets the Edit dialog of service processor with Policy Server proxy enabled
	 *
	 * @param validProtocol
	 *            - Proxy protocol to select
	 * @param validPolicyMgrProxyServerNameIP
	 *            - Proxy Server Name/IP
	 * @param validPolicyMgrProxyServerPort
	 *            - Proxy Server Port
	 * @return TRUE if the proxy settings were entered
	 */
	public boolean setEditDialogWithPolicyMgrProxyServerEnabled( String validProtocol, String validPolicyMgrProxyServerNameIP,
			String validPolicyMgrProxyServerPort) {
		boolean returnValue = false;

		// Click on Network setting Menu and then Support
		Utility.log("Clicking on menu Network Setting");
		// Going through Network Settings first and then Support, with a two-second pause after
		// each, reaches the Support page where the proxy controls are checked.
		editSPDialog.editSelectorMenu.selectItem("Network Settings");
		Utility.sleep(2L, TimeUnit.SECONDS);

		Utility.log("Clicking on menu Support Setting");
		editSPDialog.editSelectorMenu.selectItem("Support");
		Utility.sleep(2L, TimeUnit.SECONDS);
        
		returnValue = Verify.logAndCompare(!editSPDialog.remoteSupportSettings.policyServerProxyButtonToggle.isToggleOn(),
				"The default state of Policy Manager Proxy Server toggle button is Disabled","Expected- The default state of Policy Manager Proxy Server toggle button is Disabled,Actual-is Enabled.");
        // Nothing is filled in unless the proxy toggle starts out disabled. If it is already on,
        // the method returns false without touching the fields.
        if(returnValue){
        	
        	Utility.log("Enabling the Policy Manager proxy server toggle button");
        	editSPDialog.remoteSupportSettings.policyServerProxyButtonToggle.click();
        
		// The && skips the enabled check when the menu does not exist. The menu is expected to
		// become enabled only after the toggle click above.
		returnValue = (Verify.verifyTrue("The protocol type memu exist", editSPDialog.remoteSupportSettings.policyServerProxyProtocolTypeMenu.exists(2))
				&& Verify.logAndCompare(editSPDialog.remoteSupportSettings.policyServerProxyProtocolTypeMenu.isEnabled(),
				"The protocol type menu is enabled","Expected- Protocol type menu is enabled, Actual- Is disabled"));

		if (returnValue) {

			Utility.log("Selecting the valid protocol -"+validProtocol);
			editSPDialog.remoteSupportSettings.policyServerProxyProtocolTypeMenu.selectItem(validProtocol);
			Utility.log("The "+validProtocol +" is selected.");
		}

		// The name/IP and port fields are filled even when the protocol could not be selected. A
		// missing field forces false but does not stop the other field being tried.
		if (editSPDialog.remoteSupportSettings.proxyNameIpAddressTextField.exists(2)) {

			editSPDialog.remoteSupportSettings.proxyNameIpAddressTextField.clearText();
			Utility.log("Entering valid Policy Manager Proxy server name/IP address "+validPolicyMgrProxyServerNameIP);
			editSPDialog.remoteSupportSettings.proxyNameIpAddressTextField.setText(validPolicyMgrProxyServerNameIP);
		} else {
			Utility.warning("The Policy Manager Proxy server name/IP address textfield doesn't exists");
			returnValue = false;
		}

		if (editSPDialog.remoteSupportSettings.proxyPortTextField.exists(2)) {

			editSPDialog.remoteSupportSettings.proxyPortTextField.clearText();
			Utility.log("Entering valid Policy Manager Proxy Server Port "+validPolicyMgrProxyServerPort);
			editSPDialog.remoteSupportSettings.proxyPortTextField.setText(validPolicyMgrProxyServerPort);
		} else {
			Utility.warning("The Policy Manager Proxy server port textfield doesn't exists");
			returnValue = false;
		}
		}

		return returnValue;

	}

	/**
	 * sets the Edit dialog of service processor with Policy Server proxy auth enabled
	 *
	 * @param validProxyServerAuthUser
	 *            - Policy Proxy Server User Name
	 * @param validProxyServerAuthPassword
	 *            - Policy Proxy Server User Password
	 * @return TRUE if the authentication settings were entered
	 */
	public boolean setEditDialogWithPolicyMgrProxyServerAuthEnabled( String validProxyServerAuthUser,
			String validProxyServerAuthPassword) {
		boolean returnValue = false;

		returnValue = Verify.logAndCompare(!editSPDialog.remoteSupportSettings.proxyServerAuthenticationButtonToggle.isToggleOn(),
				"The default state of Proxy Server Authentication toggle button is Disabled","Expected- The default state of Proxy Server Authentication toggle button is Disabled,actual- is Enabled.");
        
       // As with the proxy toggle, the credentials are entered only when authentication starts out
       // disabled.
       if(returnValue){
        	Utility.log("Enabling the Proxy Server Authentication toggle button");
        	editSPDialog.remoteSupportSettings.proxyServerAuthenticationButtonToggle.click();
		
		returnValue = Verify.logAndCompare(editSPDialog.remoteSupportSettings.policyServerProxyAuthUserTextField.exists(2),
				"The Proxy Server authentication User textfield exists", "The Proxy Server authentication User textfield doesn't exists");

		if (returnValue) {

			editSPDialog.remoteSupportSettings.policyServerProxyAuthUserTextField.clearText();
			Utility.log("Entering valid Proxy Server Authentication User "+validProxyServerAuthUser);
			editSPDialog.remoteSupportSettings.policyServerProxyAuthUserTextField.setText(validProxyServerAuthUser);
		}

		// Once the user field is missing, &= keeps the result false, so the password field is
		// checked but not filled.
		returnValue &= Verify.logAndCompare(editSPDialog.remoteSupportSettings.policyServerProxyAuthPasswordTextField.exists(2),
				"The Proxy Server authentication Password textfield exists", "The Proxy Server authentication Password textfield doesn't exists");

		if (returnValue) {

			editSPDialog.remoteSupportSettings.policyServerProxyAuthPasswordTextField.clearText();
			Utility.log("Entering valid Proxy Server Authentication Password "+validProxyServerAuthPassword);
			editSPDialog.remoteSupportSettings.policyServerProxyAuthPasswordTextField.setText(validProxyServerAuthPassword);
		}
       }
		return returnValue;

	}
	

	/**********************************
	 * Add support contact POPUP
	 * Description :  Create new contact under add contact pop up menu
	 ************************************/

	public boolean setCreateNewContactDetails(String validLastName, String validFirstName, String validCompanyName,
			String validPrimaryEmail, String validSecondaryEmail, String validPrimaryPhone, String validSecondaryPhone,
			String validFax) {

		boolean returnValue = false;
		returnValue = (Verify.verifyTrue("The Create new contact radio-button exists",
				editSPDialog.editAddSupportContactDialog.createNewContactRadioButton.exists(2)));
		
		// If the radio button is missing, no field is touched and false is returned.
		if(returnValue){
		
		Utility.log("Selecting the Create new contact radio-button.");
		editSPDialog.editAddSupportContactDialog.createNewContactRadioButton.select();

		// Fields are filled in this fixed order: fax, emails, phones, company, last name, first
		// name. Because of &=, the first missing field stops every later field from being entered,
		// though each later existence check still runs and logs.
		returnValue &= Verify.logAndCompare(
				editSPDialog.editAddSupportContactDialog.createNewContactSection.faxTextField.exists(2), spHelper.SUCCESS + "The Fax textfield exists", spHelper.ERROR
						+ "The Fax textfield doesn't exists");
		if (returnValue) {

			Utility.log("Entering the valid Fax "+validFax);
			editSPDialog.editAddSupportContactDialog.createNewContactSection.faxTextField.setText(validFax);
		}

		returnValue &= Verify.logAndCompare(editSPDialog.editAddSupportContactDialog.createNewContactSection.primaryEmailTextField.exists(2), spHelper.SUCCESS
				+ "The Primary Email textfield exists", spHelper.ERROR + "The Primary Email textfield doesn't exists");
		if (returnValue) {

			Utility.log("Entering the valid Primary Email "+validPrimaryEmail);
			editSPDialog.editAddSupportContactDialog.createNewContactSection.primaryEmailTextField
					.setText(validPrimaryEmail);
		}

		returnValue &= Verify.logAndCompare(
				editSPDialog.editAddSupportContactDialog.createNewContactSection.secondaryEmailTextField.exists(2), spHelper.SUCCESS
						+ "The Secondary Email textfield exists", spHelper.ERROR
						+ "The Secondary Email textfield doesn't exists");
		if (returnValue) {

			Utility.log("Entering the valid Secondary Email "+validSecondaryEmail);
			editSPDialog.editAddSupportContactDialog.createNewContactSection.secondaryEmailTextField
					.setText(validSecondaryEmail);
		}

		returnValue &= Verify.logAndCompare(
				editSPDialog.editAddSupportContactDialog.createNewContactSection.primaryPhoneNumberTextField.exists(2), spHelper.SUCCESS
						+ "The Primary Phone Number textfield exists", spHelper.ERROR
						+ "The Primary Phone Number textfield doesn't exists");
		if (returnValue) {

			Utility.log("Entering the valid Primary Phone number "+validPrimaryPhone);
			editSPDialog.editAddSupportContactDialog.createNewContactSection.primaryPhoneNumberTextField
					.setText(validPrimaryPhone);
		}

		returnValue &= Verify.logAndCompare(
				editSPDialog.editAddSupportContactDialog.createNewContactSection.secondaryPhoneNumberTextField.exists(2),
				spHelper.SUCCESS + "The Secondary Phone Number textfield exists", spHelper.ERROR
						+ "The Secondary Phone Number textfield doesn't exists");
		if (returnValue) {

			Utility.log("Entering the valid Secondary Phone Number "+validSecondaryPhone);
			editSPDialog.editAddSupportContactDialog.createNewContactSection.secondaryPhoneNumberTextField
					.setText(validSecondaryPhone);
		}

		returnValue &= Verify.logAndCompare(
				editSPDialog.editAddSupportContactDialog.createNewContactSection.companyNameTextField.exists(2), spHelper.SUCCESS
						+ "The Company Name textfield exists", spHelper.ERROR
						+ "The Company Name textfield doesn't exists");
		if (returnValue) {

			Utility.log("Entering the valid Company name "+validCompanyName);
			editSPDialog.editAddSupportContactDialog.createNewContactSection.companyNameTextField
					.setText(validCompanyName);
		}

		returnValue &= Verify.logAndCompare(
				editSPDialog.editAddSupportContactDialog.createNewContactSection.lastNameTextField.exists(2), spHelper.SUCCESS
						+ "The Last Name textfield exists", spHelper.ERROR + "The Last Name textfield doesn't exists");
		if (returnValue) {
			// Only the last and first name fields are cleared before their text is set.
			editSPDialog.editAddSupportContactDialog.createNewContactSection.lastNameTextField.clearText();
			Utility.log("Entering the valid Last name "+validLastName);
			editSPDialog.editAddSupportContactDialog.createNewContactSection.lastNameTextField.setText(validLastName);
		}

		returnValue &= Verify.logAndCompare(
				editSPDialog.editAddSupportContactDialog.createNewContactSection.firstNameTextField.exists(2), spHelper.SUCCESS
						+ "The First Name textfield exists", spHelper.ERROR + "The First Name textfield doesn't exists");
		if (returnValue) {
			editSPDialog.editAddSupportContactDialog.createNewContactSection.firstNameTextField.clearText();
			Utility.log("Entering the valid First name "+validFirstName);
			editSPDialog.editAddSupportContactDialog.createNewContactSection.firstNameTextField.setText(validFirstName);
		}
	}

return returnValue;
	}
	
	/**
	 * Clicks Add on the Add Support Contact popup. Returns true only if the button existed, was
	 * enabled, and the popup closed after the click.
	 */
	public boolean clickAddSupportAndCheckDialogStatus(){
		
		boolean returnValue = false;
		
		Utility.log("Verifying the existence and state of Add button");
		
        returnValue = Verify.verifyTrue("The Add button exists", editSPDialog.editAddSupportContactDialog.addButton.exists(2));
        
		if(returnValue){
			 returnValue = (Verify.logAndCompare(editSPDialog.editAddSupportContactDialog.addButton.isEnabled(),
			"The Add button of Add Support Contact is enabled by default",
			"Expected- The Add button of 'Add Support Contact' is enabled by default,Actual- Is disabled."));

			 if(returnValue){
				 Utility.log("Clicking on Add button");
				 editSPDialog.editAddSupportContactDialog.addButton.click();
				 // Waits five seconds before checking that the popup has closed, since the check
				 // is made only once.
				 Utility.sleep(5L, TimeUnit.SECONDS);
				 
				 Utility.log("Check if the 'Add Support Contact' dialog window is closed successfully or not");
				 returnValue = Verify.logAndCompare(editSPDialog.editAddSupportContactDialog.isClosed(), spHelper.SUCCESS+" The Add Support contact dialog window is closed successfully", spHelper.ERROR+"The Add Support contact dialog window is not closed successfully");
			 }
		}
		
		return returnValue;
	}
	
	/**
	 * Requires the Create new contact radio button to start unselected and the notification
	 * checkbox to start checked. Returns true only when both hold and the uncheck has been issued.
	 * The checkbox state is not read again afterwards.
	 */
	public boolean verifySystemContactEmailNotificationCheckboxUnchecked(){
		
		boolean returnValue = false;
		returnValue = (Verify.verifyTrue("The Create new contact radio-button exists",
				editSPDialog.editAddSupportContactDialog.createNewContactRadioButton.exists(2)) && Verify.verifyTrue("The Create new contact radio-button is unselected by default", 
					!editSPDialog.editAddSupportContactDialog.createNewContactRadioButton.isSelected()));

		if(returnValue){
		
		Utility.log("Selecting the Create new contact radio-button.");
		editSPDialog.editAddSupportContactDialog.createNewContactRadioButton.select();

		// This replaces the radio button result, which was already known to be true at this point.
		returnValue= Verify.verifyTrue("The System contact for HP Remote Support Notification checkbox exists.", editSPDialog.editAddSupportContactDialog.systemContactNotificationCheckBox.exists(2));
				

		if (returnValue) {
			
		    Utility.log("Verifying the state of System contact for HP Remote Support Notification checkbox that whether it is checked or not");
			returnValue = Verify.logAndCompare(editSPDialog.editAddSupportContactDialog.systemContactNotificationCheckBox.isChecked(), spHelper.SUCCESS+ "The default state of System contact for HP Remote Support Notification checkbox is Checked.", spHelper.ERROR+ "Expected- default state of HP Remote Support Notification is checked,Actual- Is unchecked.");
			if(returnValue){
				Utility.log("Unchecking the System contact for HP Remote Support Notification checkbox");
				editSPDialog.editAddSupportContactDialog.systemContactNotificationCheckBox.uncheck();
			}
		}

		
			
		}

		return returnValue;
	}
}
