package com.hp.sp.test.helpers.sssc;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;

import java.util.concurrent.TimeUnit;

/**
 * This module contains helper methods which acts as services or provide data
 * for that service.
 * 
 */
public class InitializeSPE2EHelper extends InitializeSPHelper {

	/**
	 * The expected arrays start null and must be assigned before verifyNetworkPageDropDownValues
	 * or verifyFetchingDropDownValues runs, because they are passed as the expected side of
	 * verifyArrayEquals.
	 */
	String[] actInitDropDownItems = null;
	String[] expInitDropDownItems = null;
	String[] expNWSpeedDropDownItems = null;	
	String[] actNWSpeedDropDownItems = null;
	String[] actDuplexDropDownItems = null;
	String[] expDuplexDropDownItems = null;
	
	/**
	 * Static, so one SPHelper is shared by every instance; it is used here only for its SUCCESS
	 * and ERROR log prefixes.
	 */
	static SPHelper spHelper = new SPHelper();
	ServiceProcessorConstants spConst = new ServiceProcessorConstants();
		
	
	/**
	 * This test will verify default state of 'Initialize New SP', 'Restore SP' radio button and its sub radio buttons like 'StoreServ','File' and 'DVD'and 'Initialize Button', in Initialization Type field set. 
	 */
	public boolean verifyDefaultStateOfInitTypeSection() {

		Utility.log("This test will verify default state of 'Initialize New SP','Restore SP' radio button and its sub radio buttons like 'StoreServ','File' and 'DVD'and 'Initialize Button', in Initialization Type field set");
		Utility.log("Selecting 'Setup Type' menu item from the drop down menu");
		initSPDialog.dialogMenu.selectItem("Setup Type");
		
		// Plain assignment, so this check starts a new result and ignores any value left in
		// returnValue by an earlier call.
		this.returnValue =  Verify.logAndCompare(initSPDialog.initializationType.subTitleText.getText().equals("Setup Type"),
				spHelper.SUCCESS + "The subtitle appearing for 'Setup Type' is correct subtitle",
				spHelper.ERROR + "The Subtitle appearing for 'Setup Type' is incorrect subtitle");
		
		// The non-short-circuit & still runs and logs every exists check after a failure, but each
		// following if (returnValue) block skips its state check once any earlier check has
		// failed.
		this.returnValue =  this.returnValue &  Verify.logAndCompare(initSPDialog.setupButton.exists(2),
				spHelper.SUCCESS + "Initialize Button Exists",
				spHelper.ERROR + "Initialize Button does not Exists");
		
		if (this.returnValue) {
			this.returnValue =  this.returnValue &  Verify.logAndCompare(initSPDialog.setupButton.isEnabled(),
					spHelper.SUCCESS + "Initialize button::Pass::Expected state-'Enabled' and Actual state-'Enabled'",
					spHelper.ERROR + "Initialize button-Fail::Expected state-'Enabled' and Actual state-'Disabled'");
		}
		
		this.returnValue =  this.returnValue &  Verify.logAndCompare(initSPDialog.initializationType.setupNewSPRadioButton.exists(2),
				spHelper.SUCCESS + "The 'Initialize new Service Processor' radio button exists.",
				spHelper.ERROR + "The 'Initialize new Service Processor' radio button does not exist.");
		
		if (this.returnValue) {
			this.returnValue =  this.returnValue &  Verify.logAndCompare(initSPDialog.initializationType.setupNewSPRadioButton.isSelected(),
					spHelper.SUCCESS + "'Initialize new Service Processor' radio button::Pass::Expected state-'Selected' and Actual state-'Selected'.",
					spHelper.ERROR + "'Initialize new Service Processor' radio button-Fail::Expected state-'Selected' and Actual state-'Unselected'");
		}
		
		this.returnValue =  this.returnValue &  Verify.logAndCompare(initSPDialog.initializationType.restoreSPRadioButton.exists(2),
				spHelper.SUCCESS + "The 'Restore Service Processor using recovery file' button exists",
				spHelper.ERROR + "The 'Restore Service Processor using recovery file' radio button does not exist.");
		
		if (this.returnValue) {
			this.returnValue =  this.returnValue &  Verify.logAndCompare(!initSPDialog.initializationType.restoreSPRadioButton.isSelected(),
					spHelper.SUCCESS + "'Restore Service Processor using recovery file' radio button::Pass::Expected state-'Unselected' and Actual state-'Unselected'",
					spHelper.ERROR + "'Restore Service Processor using recovery file' radio button::Fail::Expected state-'Unselected' and Actual state-'Selected'");
		}
		
		// The StoreServ, File and DVD checks below run after Restore SP is selected. If an earlier
		// check failed, Restore SP is never selected, and only the exists checks below still run.
		if(this.returnValue){
			Utility.log("Selecting the 'Restore SP' radio button");
			initSPDialog.initializationType.restoreSPRadioButton.select();		
		}
		
		this.returnValue =  this.returnValue &  Verify.logAndCompare(initSPDialog.initializationType.storeServeRadioButton.exists(2),
				spHelper.SUCCESS + "Store Radio button exists",
				spHelper.ERROR + "Store Serv radio button does not exist");
		
		if (this.returnValue) {
			this.returnValue =  this.returnValue &  Verify.logAndCompare(initSPDialog.initializationType.storeServeRadioButton.isSelected(),
					spHelper.SUCCESS + "'Store Serv' radio button::Pass::Expected state-'Selected' and Actual state-'Selected'",
					spHelper.ERROR + "'Store Serv' radio button::Fail::Expected state-'Selected' and Actual state-'Unselected'");
		}
		
		this.returnValue =  this.returnValue &  Verify.logAndCompare(initSPDialog.initializationType.fileRadioButton.exists(2),
				spHelper.SUCCESS + "File Radio button exists",
				spHelper.ERROR + "File radio button does not exist");

		if (this.returnValue) {
			this.returnValue =  this.returnValue &  Verify.logAndCompare(!initSPDialog.initializationType.fileRadioButton.isSelected(),
					spHelper.SUCCESS + "'File' radio button::Pass::Expected state-'Unselected' and Actual state-'Unselected'",
					spHelper.ERROR + "'file' radio button::Fail::Expected state-'Unselected' and Actual state-'Selected'");
		}
				
		this.returnValue =  this.returnValue &  Verify.logAndCompare(initSPDialog.initializationType.dvdRadioButton.exists(2),
				spHelper.SUCCESS + "DVD Radio button exists",
				spHelper.ERROR + "DVD radio button does not exist");

		if (this.returnValue) {
			this.returnValue =  this.returnValue &  Verify.logAndCompare(!initSPDialog.initializationType.dvdRadioButton.isSelected(),
					spHelper.SUCCESS + "'DVD' radio button::Pass::Expected state-'Unselected' and Actual state-'Unselected'",
					spHelper.ERROR + "'DVD' radio button::Fail::Expected state-'Unselected' and Actual state-'Selected'");
		}
		
		return this.returnValue;
	}

	/**
	 * This method is used to verify the drop down values of InitSP Page.
	 */
	public boolean verifyNetworkPageDropDownValues(){
		
		Utility.log("This method is used to verify the drop down values of InitSP Page");
			
		// Verify the existence of drop down
		this.returnValue = Verify.logAndCompare(spNetworkDialog.networkSpeedMenu.exists(2),
				spHelper.SUCCESS + "Dialog Menu exists for network speed.",
				spHelper.ERROR + "Dialog Menu does not exist for network speed.");

		if (this.returnValue) {
			// Fetch the drop down values from the UI
			Utility.log("Fetching all the menu items for network speed");
			// The item list is read and compared only when the menu exists. Otherwise
			// actNWSpeedDropDownItems keeps whatever an earlier call stored.
			actNWSpeedDropDownItems = spNetworkDialog.networkSpeedMenu.getItemList();
			this.returnValue &= Verify.verifyArrayEquals("In verification of Expected and actual Network drop down menu item:", expNWSpeedDropDownItems, actNWSpeedDropDownItems);
		}
		// This runs even when the speed checks failed. A speed other than Automatic is set before
		// the duplex checks, as in verifyFetchingDropDownValues, and the pause gives the dialog
		// two seconds to update first.
		spNetworkDialog.networkSpeedMenu.selectItem("100Mb/s");
		Utility.sleep(2L, TimeUnit.SECONDS);		

		// Verify the existence of drop down
		this.returnValue = this.returnValue & Verify.logAndCompare(spNetworkDialog.duplexMenu.exists(2),
				spHelper.SUCCESS + "Dialog Menu exists for Duplex.",
				spHelper.ERROR + "Dialog Menu does not exist for Duplex");

		if (this.returnValue) {
			// Fetch the drop down values from the UI
			Utility.log("Fetching all the menu items for Duplex");
			actDuplexDropDownItems = spNetworkDialog.duplexMenu.getItemList();
			this.returnValue &= Verify.verifyArrayEquals("In verification of Expected and actual duplex drop down menu item:", expDuplexDropDownItems, actDuplexDropDownItems);
		}

		// Revert to the same state if the default value has changed
		if(this.returnValue) {
			// The speed is set back to Automatic only when every check passed. After a failure the
			// dialog stays at 100Mb/s.
			if (!(spNetworkDialog.networkSpeedMenu.selectedText().equals("Automatic"))) {
				Utility.log("Selecting network speed as Automatic as testing on VSP");
				spNetworkDialog.networkSpeedMenu.selectItem("Automatic");	
				Utility.sleep(1L, TimeUnit.SECONDS);
			}
		}

		return this.returnValue;
	}

	/**
	 * This method is used to verify the drop down values of InitSP Page.
	 */
	public boolean verifyFetchingDropDownValues(){
		
		Utility.log("This method is used to verify the drop down values of InitSP Page");
			
		// Verify the existence of drop down
		this.returnValue = Verify.logAndCompare(initSPDialog.dialogMenu.exists(2),
				spHelper.SUCCESS + "Dialog Menu exists for Initialize SP screen.",
				spHelper.ERROR + "Dialog Menu does not exist for Initialize SP screen.");
		// "Setup Type" is selected even when the menu existence check failed, and before the item
		// list is read.
		initSPDialog.dialogMenu.selectItem("Setup Type");	
		
		if (this.returnValue) {
			// Fetch the drop down values from the UI
			Utility.log("Fetching all menu items for Initialize SP Processor dialog menu ");
			actInitDropDownItems = initSPDialog.dialogMenu.getItemList();
			
			this.returnValue &= Verify.verifyArrayEquals("In verification of Expected  and actual Initialize SP drop down menu item:", expInitDropDownItems, actInitDropDownItems);
		}
		Utility.log("Selecting 'Network' menu item from the drop down menu");
		// The dialog switches to the network settings view whatever the result of the menu
		// comparison, so the speed and duplex checks always run against that view.
		initSPDialog.dialogMenu.selectItem("Network Settings");
		
		// Verify the existence of drop down
		this.returnValue = this.returnValue & Verify.logAndCompare(initSPDialog.networkSettings.networkSpeedMenu.exists(2),
				spHelper.SUCCESS + "Dialog Menu exists for network speed.",
				spHelper.ERROR + "Dialog Menu does not exist for network speed.");

		if (this.returnValue) {
			// Fetch the drop down values from the UI
			Utility.log("Fetching all the menu items for network speed");
			actNWSpeedDropDownItems = initSPDialog.networkSettings.networkSpeedMenu.getItemList();
			this.returnValue &= Verify.verifyArrayEquals("In verification of Expected and actual Network drop down menu item:", expNWSpeedDropDownItems, actNWSpeedDropDownItems);
		}
		Utility.log("Selecting network speed menuitem other than 'Automatic' to get duplex menu");
		// This runs even when the speed checks failed, so the duplex existence check is always
		// attempted with 1000Mb/s selected.
		initSPDialog.networkSettings.networkSpeedMenu.selectItem("1000Mb/s");
		
		// Verify the existence of drop down
		this.returnValue = this.returnValue & Verify.logAndCompare(initSPDialog.networkSettings.duplexMenu.exists(2),
				spHelper.SUCCESS + "Dialog Menu exists for Duplex.",
				spHelper.ERROR + "Dialog Menu does not exist for Duplex");

		if (this.returnValue) {
			// Fetch the drop down values from the UI
			Utility.log("Fetching all the menu items for Duplex");
			actDuplexDropDownItems = initSPDialog.networkSettings.duplexMenu.getItemList();
			this.returnValue &= Verify.verifyArrayEquals("In verification of Expected and actual duplex drop down menu item:", expDuplexDropDownItems, actDuplexDropDownItems);
		}


		return this.returnValue;
	}
	/**
	 * This method is used to Verify Network Configuration without providing any values.
	 */
	public boolean verifyNetworkConfWithoutValues() {

		// Each step runs only if the one before succeeded: first the OK button must exist, then it
		// must be enabled, and only then are the mandatory fields checked.
		this.returnValue = Verify.logAndCompare(spNetworkDialog.okButton.exists(2),
				spHelper.SUCCESS + "'OK' button exists",
				spHelper.ERROR + "'OK' button does not exists");

		if (this.returnValue) {

			this.returnValue = Verify.logAndCompare(spNetworkDialog.okButton.isEnabled(),
					spHelper.SUCCESS + "'OK' button is Enabled",
					spHelper.ERROR + "'OK' button is disabled");

			if (this.returnValue) {

				// The method's result becomes the result of checkMandatoryNetworkFields alone,
				// since the button checks have already passed at this point.
				this.returnValue = checkMandatoryNetworkFields();
			}
		}

		return this.returnValue;
	}
	
	
}
