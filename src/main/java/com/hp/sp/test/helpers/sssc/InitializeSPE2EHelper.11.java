package com.hp.sp.test.helpers.sssc;

import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;

/**
 * This class belongs to Service Processor Application which
 * contains test methods for Initializing Service Processor with
 * Open policy manager and Proxy server Enabled
 *
 */
public class InitializeSPE2EHelper extends InitializeSPHelper {

	String policyServerIP = null;

	//Initializing Objects//
	static SPHelper spHelper = new SPHelper();
	ServiceProcessorConstants spConst = new ServiceProcessorConstants();
	
	/**
	 * This method is used to verify the "Initialize Service Processor" page with 'Policy Server' enabled for HTTP proxy 
	 * @return true if the verification is successful
	 */
	public boolean verifySPWithPolicyServerEnabledForHTTPProxy(){
		Utility.log("This method is used to verify the 'Initialize Service Processor' Page with 'Policy Server' enabled for HTTP Proxy");
		
		Utility.log("Selecting 'Initialization Type' menu item from the drop down menu");
		// Open the "Setup Type" page before checking its radio buttons, which are looked up on
		// that page.
		initSPDialog.dialogMenu.selectItem("Setup Type");

		//Verify that 'Initialize new Service Processor' radio button exists
		this.returnValue = Verify.logAndCompare(initSPDialog.initializationType.setupNewSPRadioButton.exists(2),SPHelper.SUCCESS+"The 'Initialize new Service Processor' radio button exists.",SPHelper.ERROR+"The 'Initialize new Service Processor' radio button does not exist." );
     
		//Verify that 'Initialize new Service Processor' radio button is selected by default.
		if(this.returnValue){
		   boolean okIsTabSelected=this.returnValue;
		   this.returnValue=okIsTabSelected&Verify.logAndCompare(initSPDialog.initializationType.setupNewSPRadioButton.isSelected(),SPHelper.SUCCESS+"'Initialize new Service Processor' radio button::Pass::Expected state-'Selected' and Actual state-'Selected'.",SPHelper.ERROR+"'Initialize new Service Processor' radio button-Fail::Expected state-'Selected' and Actual state-'Unselected'");
		}

		// Each ok* flag captures the chain so far, so a single failure keeps every later step that
		// is ANDed with it false.
		boolean okIsNewRadioButtonSelected=this.returnValue;

		// Filling Mandatory Time and Date fields //
		this.returnValue=okIsNewRadioButtonSelected & Verify.logAndCompare(fillMandatoryTimeandDatefields(),SPHelper.SUCCESS+"Successfully filled mandatory 'Time and Date' fields",SPHelper.ERROR+"Failed in filling mandatory 'Time and Date' fields.");

		boolean okTimeAndDateFields=this.returnValue;

		// Filling Mandatory Credentials //
		this.returnValue=okTimeAndDateFields & Verify.logAndCompare(fillMandatoryCredentialsFields(),SPHelper.SUCCESS+"Successfully filled mandatory 'Credentials' fields",SPHelper.ERROR+"Failed in filling mandatory 'Credentials' fields.");

		boolean okCredentialsFields=this.returnValue;

		// Filling Mandatory Email Notification Fields //
		this.returnValue=okCredentialsFields & Verify.logAndCompare(fillMandatoryEmailNotificationFields(),SPHelper.SUCCESS+"Successfully filled mandatory 'email notification' fields",SPHelper.ERROR+"Failed in filling mandatory email notifications fields");
		
		boolean okEmailFields=this.returnValue;
		
		//Verify that 'Axeda radio button' exists
				this.returnValue=okEmailFields & Verify.logAndCompare(initSPDialog.supportSettingsSection.axedaRadioButton.exists(2),SPHelper.SUCCESS+"Axeda radio button exists.",SPHelper.ERROR+"Axeda radio button does not exist.");

		//Verify that 'Axeda radio button' is selected
				if(this.returnValue){
				boolean okAxedaRadioButtonExists=this.returnValue;
				this.returnValue=okAxedaRadioButtonExists & Verify.logAndCompare(initSPDialog.supportSettingsSection.axedaRadioButton.isSelected(),SPHelper.SUCCESS+"Axeda radio button::Pass:Expected state-'Selected' and Actual State-'Selected'",SPHelper.ERROR+"Axeda radio button::Fail:Expected state-'Selected' and Actual State-'Unselected'");
				}
		
		//Verify Default Disabled state of 'Policy Server' toggle button
					boolean okAxedaRadioButtonSelected=this.returnValue;

					// The Policy Server toggle is expected to be Off by default; a toggle that is
					// already On fails this check and is not clicked.
					this.returnValue=okAxedaRadioButtonSelected& Verify.logAndCompare(initSPDialog.supportSettingsSection.policyServerButtonToggle.isToggleOn()==false,SPHelper.SUCCESS+"Policy Server Toggle button::Pass:Expected state-'Disabled' and Actual State-'Disabled'",SPHelper.ERROR+"Policy Server Toggle button::fail:Expected state-'Disabled' and Actual State-'Enabled'");


					//Click on Policy Server Toggle Button
					if(this.returnValue){ 
					Utility.log("Clicking on Policy Server toggle button");
					// The click flips the toggle, so it happens only after the default Off state
					// is confirmed; clicking an already enabled toggle would switch it off.
					initSPDialog.supportSettingsSection.policyServerButtonToggle.click();
					}
					
		//Verify that 'Policy server' Name field exists
		boolean okPolicyServerToggle=this.returnValue;
		this.returnValue=okPolicyServerToggle&Verify.logAndCompare(initSPDialog.supportSettingsSection.policyServerNameField.exists(2),SPHelper.SUCCESS+"Policy Server name field exists",SPHelper.ERROR+"Policy Server name field does not exist");
		
		//Setting policy server name
		if(this.returnValue){
		Utility.log("Entering the policy server IP"+ policyServerIP);
		// The name comes from the policyServerIP field, while the ports and proxy name below come
		// from the datasheet.
		initSPDialog.supportSettingsSection.policyServerNameField.setText(policyServerIP);
		}
		
		//Verify that 'Policy server' Port field exists
		this.returnValue= Verify.logAndCompare(initSPDialog.supportSettingsSection.policyServerPortField.exists(2),SPHelper.SUCCESS+"Policy Server port field exists",SPHelper.ERROR+"Policy Server port field does not exist");
		
		//Clearing and setting 'Policy server' Port
		if(this.returnValue){
		// Clear first so the new port replaces any value already in the field instead of being
		// added to it.
		initSPDialog.supportSettingsSection.policyServerPortField.clearText();
		
		
		Utility.log("Entering the policy server Port" + datasheet.get("PolicyServerPort"));
		// The port is read from the datasheet key "PolicyServerPort".
		initSPDialog.supportSettingsSection.policyServerPortField.setText(datasheet.get("PolicyServerPort"));
		}

		//Verify Default Disabled state of 'Policy Server Proxy' toggle button
		boolean okClearSetPolicyServerPort=this.returnValue;

		// The proxy toggle is expected to be Off by default before it is clicked.
		this.returnValue=okClearSetPolicyServerPort& Verify.logAndCompare(initSPDialog.supportSettingsSection.policyMgrProxyServerButtonToggle.isToggleOn()==false,SPHelper.SUCCESS+"'Policy Server Proxy' Toggle button::Pass:Expected state-'Disabled' and Actual State-'Disabled'",SPHelper.ERROR+"'Policy Server Proxy' Toggle button::Fail:Expected state-'Disabled' and Actual State-'Enabled'");

		//Click on Policy Server Proxy Configuration Toggle Button
		if(this.returnValue){ 
		Utility.log("Clicking on 'Policy Server Proxy' toggle button");
		// Same rule as the Policy Server toggle: click only after confirming it is Off, so the
		// click turns the proxy settings on.
		initSPDialog.supportSettingsSection.policyMgrProxyServerButtonToggle.click();
		}
		
		//Verify that 'Proxy' Protocol Menu exists
		boolean okOpenPolicyServerProxyToggleClick=this.returnValue;

		this.returnValue=okOpenPolicyServerProxyToggleClick&Verify.logAndCompare(initSPDialog.supportSettingsSection.policyMgrProxyServerProtocolMenu.exists(2),SPHelper.SUCCESS+"'Policy Manager Proxy Server' HTTP protocol menu  exists",SPHelper.ERROR+"'Policy Server Proxy' HTTP  protocol menu does not exists");
		
		//Verify that Protocol  is HTTP
		if(this.returnValue){
			boolean okProxyTypeVerification=this.returnValue;
			// equals() is case-sensitive, so a menu showing "http" or "HTTPS" fails this check.
			this.returnValue=okProxyTypeVerification & Verify.logAndCompare(initSPDialog.supportSettingsSection.policyMgrProxyServerProtocolMenu.selectedText().equals("HTTP"),SPHelper.SUCCESS+"'Policy Server Proxy' protocol menu::Pass:Expected state-'Selected' and Actual State-'Selected'",SPHelper.ERROR+"'Policy Server' protocol menu::Fail:Expected state-'Selected' and Actual State-'Unselected'");
		}
		
		boolean okProxyTypeHTTP=this.returnValue;
		
		// The proxy name field is checked only when the protocol is exactly "HTTP"; otherwise
		// returnValue stays false and the name is never entered.
		if(this.returnValue){
        
			//Verify that 'Proxy' Name field exists
			this.returnValue=okProxyTypeHTTP & Verify.logAndCompare(initSPDialog.supportSettingsSection.policyMgrProxyServerNameField.exists(2),SPHelper.SUCCESS+"'Policy Server Proxy' HTTP Proxy server name textfield exists",SPHelper.ERROR+"'Policy Server Proxy' HTTP Proxy server name textfield does not exist");
		}
		
		//Setting text with respect to Name field
		if(this.returnValue){
		Utility.log("Entering the policy server IP:" + datasheet.get("PolicyHTTPServer"));
		// The proxy host is read from the datasheet key "PolicyHTTPServer".
		initSPDialog.supportSettingsSection.policyMgrProxyServerNameField.setText(datasheet.get("PolicyHTTPServer"));
		}
       
		//Verify that 'Proxy' Port field exists
		this.returnValue=Verify.logAndCompare(initSPDialog.supportSettingsSection.policyMgrProxyServerPortField.exists(2),SPHelper.SUCCESS+"'Policy Server Proxy' HTTP Proxy server Port textfield exists",SPHelper.ERROR+"'Policy Server Proxy' HTTP Proxy server port textfield does not exist");

		//Setting text with respect to Port field
		if(this.returnValue){
		Utility.log("Entering the policy server Port:"+ datasheet.get("PolicyHTTPPort"));
		// Clear before setText so the datasheet port replaces the field's current value.
		initSPDialog.supportSettingsSection.policyMgrProxyServerPortField.clearText();
		// The proxy port is read from the datasheet key "PolicyHTTPPort".
		initSPDialog.supportSettingsSection.policyMgrProxyServerPortField.setText(datasheet.get("PolicyHTTPPort"));
		}
		
		boolean okValueEnteredInPortField=this.returnValue;
		
		//Clicking on Initialize Button and Initializing SP//

		this.returnValue=okValueEnteredInPortField&Verify.logAndCompare(clickInitializeAndOpenSPSetup(),SPHelper.SUCCESS+"Successfully opened service processor setup dialog ",SPHelper.ERROR+"Failed to open service processor setup dialog");

		return this.returnValue;
	}
		}
