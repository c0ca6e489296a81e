package com.hp.sp.test.helpers.sssc;

import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;

import java.util.concurrent.TimeUnit;

/**
 * Extends InitializeSPHelper and shares its returnValue field, so every check here starts by
 * assigning returnValue with "=" to drop the result of an earlier call before the later "&="
 * checks.
 */
public class InitializeSPE2EHelper extends InitializeSPHelper {

	static SPHelper spHelper = new SPHelper();
	ServiceProcessorConstants spConst = new ServiceProcessorConstants();


	/**
	 * This method is used to verify the initializeSPButton Service processor without values
	 */
	public boolean verifyInitSPWithoutValues()
	{
		Utility.log("This method is used to verify the initializeSPButton Service processor without values ");
		Utility.log("Selecting 'Initialization Type' menu item from the drop down menu");
		SelectorMenu dialogMenu = initSPDialog.dialogMenu;
		dialogMenu.selectItem("Setup Type");
		// Waits after switching the menu so the radio button can render before it is checked for.
		Utility.sleep(5L, TimeUnit.SECONDS);
		returnValue = Verify.logAndCompare(initSPDialog.initializationType.setupNewSPRadioButton.exists(2),
				SPHelper.SUCCESS + "The 'Initialize new Service Processor' radio button exists.",
				SPHelper.ERROR + "The 'Initialize new Service Processor' radio button does not exist.");

		// Existence checks always run and log. The steps after them are guarded, so nothing is
		// clicked or selected once a check has failed.
		if (returnValue)
			initSPDialog.initializationType.setupNewSPRadioButton.select();

		if (returnValue)
			returnValue &= Verify.logAndCompare(initSPDialog.initializationType.setupNewSPRadioButton.isSelected(), 
					SPHelper.SUCCESS + "'Initialize new Service Processor' radio button::Pass::Expected state-'Selected' and Actual state-'Selected'.",
					SPHelper.ERROR + "'Initialize new Service Processor' radio button-Fail::Expected state-'Selected' and Actual state-'Unselected'");

		returnValue &= Verify.logAndCompare(initSPDialog.setupButton.exists(2), 
				SPHelper.SUCCESS + "Initialize Button Exists",
				SPHelper.ERROR + "Initialize Button does not Exists");

		if (returnValue)
			returnValue &= Verify.logAndCompare(initSPDialog.setupButton.isEnabled(), 
					SPHelper.SUCCESS + "Initialize button::Pass::Expected state-'Enabled' and Actual state-'Enabled'",
					SPHelper.ERROR + "Initialize button-Fail::Expected state-'Enabled' and Actual state-'Disabled'");

		Utility.log("Selecting 'Network' menu item from the drop down menu");
		initSPDialog.dialogMenu.selectItem("Network Settings");

		// This click runs only after the menu has been switched to 'Network Settings'. Skipping it
		// when an earlier check failed keeps returnValue false, because the error check below
		// still runs and ANDs in.
		if (returnValue) {
			Utility.log("Clicked on Initialize button");
			initSPDialog.setupButton.click();
		}

		// Passing here means the required-field error shows for the new admin password, so an
		// empty form must be rejected. This check runs whether or not the click happened.
		returnValue &= Verify.logAndCompare(initSPDialog.credentialSettings.errorTextNewAdminPassword.exists(2), 
				SPHelper.SUCCESS + "Required field error exists.",
				SPHelper.ERROR + "Required field error does not exist");
		Utility.log("Finished initializing  SP without Values");

		return returnValue;
	}

	
	/**
	 * This method is used to verify the restore Service processor without values
	 */
	public boolean verifyRestoreSPWithoutValues(){
		Utility.log("This method is used to verify the restore Service processor without values ");
		Utility.log("Selecting 'Initialization Type' drop down");
		initSPDialog.dialogMenu.selectItem("Setup Type");
		Utility.sleep(2L, TimeUnit.SECONDS);

		returnValue = Verify.logAndCompare(initSPDialog.initializationType.restoreSPRadioButton.exists(2), 
				SPHelper.SUCCESS + "The 'Restore Service Processor using recovery file' button exists",
				SPHelper.ERROR + "The 'Restore Service Processor using recovery file' button does not exist.");

		// Restore must start unselected. If it is already selected, this fails and the select
		// below is skipped.
		if (returnValue)
			returnValue &= Verify.logAndCompare(!initSPDialog.initializationType.restoreSPRadioButton.isSelected(), 
					SPHelper.SUCCESS + "'Restore Service Processor using recovery file' radio button::Pass::Expected state-'Unselected' and Actual state-'Unselected'",
					SPHelper.ERROR + "'Restore Service Processor using recovery file' radio button::Fail::Expected state-'Unselected' and Actual state-'Selected'");

		if (returnValue) {
			// Selects 'Setup Type' again before choosing the restore radio button.
			initSPDialog.dialogMenu.selectItem("Setup Type");
			Utility.sleep(2L, TimeUnit.SECONDS);
			Utility.log("Selecting the 'Restore SP' radio button");
			initSPDialog.initializationType.restoreSPRadioButton.select();
		}

		returnValue &= Verify.logAndCompare(initSPDialog.initializationType.storeServeRadioButton.exists(2), 
				SPHelper.SUCCESS + "Store Serv Radio button exists",
				SPHelper.ERROR + "Store Serv radio button does not exist");

		// Store Serv must be selected by default once restore is chosen, because nothing here
		// selects it.
		if (returnValue)
			returnValue &= Verify.logAndCompare(initSPDialog.initializationType.storeServeRadioButton.isSelected(), 
					SPHelper.SUCCESS + "'Store Serv' radio button::Pass::Expected state-'Selected' and Actual state-'Selected'",
					SPHelper.ERROR + "'Store Serv' radio button::Fail::Expected state-'Selected' and Actual state-'Unselected'");

		returnValue &= Verify.logAndCompare(initSPDialog.setupButton.exists(2), 
				SPHelper.SUCCESS + "Setup Button Exists",
				SPHelper.ERROR + "Setup Button does not Exists");

		if (returnValue)
			returnValue &= Verify.logAndCompare(initSPDialog.setupButton.isEnabled(), 
					SPHelper.SUCCESS + "Initialize button::Pass::Expected state-'Enabled' and Actual state-'Enabled'",
					SPHelper.ERROR + "Initialize button-Fail::Expected state-'Enabled' and Actual state-'Disabled'");

		if (returnValue) {
			Utility.log("Clicked on Setup button");
			initSPDialog.setupButton.click();
		}

		returnValue &= Verify.logAndCompare(initSPDialog.initializationType.storeServNameOrIPField.exists(2), 
				SPHelper.SUCCESS + "The StoreServ Name or IP field exists",
				SPHelper.ERROR + "The StoreServ Name or IP field does not exists");

		// The required-field error is looked for only when the name or IP field exists.
		if (returnValue)
			returnValue &= Verify.logAndCompare(initSPDialog.initializationType.errorTextStoreServNameORIp.exists(2), 
					SPHelper.SUCCESS + "The StoreServ Name or IP required field error exists",
					SPHelper.ERROR + "The StoreServ Name or IP required field error does not exists");
		
		Utility.log("Finished restoring SP without Values");
		return returnValue;
	}

	
	/**
	 * This method verify the initialization of the SP with the mandatory DNS fields
	 */
	
	public boolean initSPWithDNS(){
		Utility.log("This method is used to verify the initializeSPButton Service processor with DNS enabled ");
		returnValue = Verify.logAndCompare(checkMandatoryNetworkFields(), 
				SPHelper.SUCCESS + "Successfully filled mandatory 'Network' fields.",
				SPHelper.ERROR + "Failed in filling mandatory 'Network' fields.");

		// Here OK is clicked before the DNS values are filled. initSPWithoutDNS fills them first,
		// so swapping these steps makes the two flows the same.
		returnValue &= Verify.logAndCompare(clickOKAndCheckInitializeSpNetworkDialogStatus(), 
				SPHelper.SUCCESS + "Successfully opened service processor setup dialog ",
				SPHelper.ERROR + "Failed to open service processor setup dialog");

		returnValue &= Verify.logAndCompare(fillMandatoryDNSValues(), 
				SPHelper.SUCCESS + "Successfully filled mandatory DNS values",
				SPHelper.ERROR + "Failed in filling mandatory DNS values.");
		return returnValue;

	}

	
	/**
	 * This method verify the initialization of the SP with DNS disabled
	 */
	public boolean initSPWithoutDNS(){
		Utility.log("This method is used to verify the initializeSPButton Service processor with DNS disabled ");
		returnValue = Verify.logAndCompare(checkMandatoryNetworkFields(), 
				SPHelper.SUCCESS + "Successfully filled mandatory 'Network' fields.",
				SPHelper.ERROR + "Failed in filling mandatory 'Network' fields.");
		returnValue &= Verify.logAndCompare(fillMandatoryDNSValues(), 
				SPHelper.SUCCESS + "Successfully filled mandatory 'DNS' fields.",
				SPHelper.ERROR + "Failed in filling mandatory 'DNS' fields.");
		// Runs after the DNS values are filled, which is the reverse of the order in
		// initSPWithDNS.
		returnValue &= Verify.logAndCompare(clickOKAndCheckInitializeSpNetworkDialogStatus(),
				SPHelper.SUCCESS + "Successfully opened service processor setup dialog ",
				SPHelper.ERROR + "Failed to open service processor setup dialog");
		return returnValue;

	}

	/**
	 * Selects 1000Mb/s speed with full duplex and expects the network configuration error message
	 */
	public boolean verifyInitSPWithFullDuplexEnabled()
	{
		returnValue = Verify.logAndCompare(checkMandatoryNetworkFields(), "Successfully filled mandatory 'Network' fields.",
				SPHelper.ERROR + "Failed in filling mandatory 'Network' fields.");
		returnValue &= Verify.logAndCompare(spNetworkDialog.networkSpeedMenu.exists(2), SPHelper.SUCCESS + "Network Speed Menu exists",
				SPHelper.ERROR + "Network Speed Menu does not exists");
		// Selects the item only when the menu was found. A missing menu fails the method but lets
		// the remaining checks log.
		if(returnValue)
		{
			spNetworkDialog.networkSpeedMenu.selectItem("1000Mb/s");
			Utility.log("The selected Network Speed is:"+spNetworkDialog.networkSpeedMenu.selectedText());
		}
		returnValue &= Verify.logAndCompare(spNetworkDialog.duplexMenu.exists(2),SPHelper.SUCCESS + "Duplex Menu exists",
				SPHelper.ERROR + "Duplex Menu does not exist");
		if (returnValue)
		{
			Utility.log("Selecting the full duplex menu item");
			Utility.sleep(1L, TimeUnit.SECONDS);
			spNetworkDialog.duplexMenu.selectItem("Full");
			Utility.log("The selected duplex mode is:" + spNetworkDialog.duplexMenu.selectedText());
		}

		// Succeeds only when the error message appears, so 1000Mb/s with full duplex must be
		// refused for this method to return true.
		returnValue &= Verify.logAndCompare(clickOKAndCheckSpNetworkConfigErrorMsg(), SPHelper.SUCCESS + "Error message exists as expected",SPHelper.ERROR + "No expected error message exists");
		return returnValue;
	}
}
