package com.hp.sp.test.helpers.sssc;

import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;
import com.hp.tpd.test.uipiano.SSMCGlobals;

/**
 * End-to-end checks of the Initialize Service Processor dialog. initSPDialog, datasheet and
 * returnValue are not declared here, so they come from InitializeSPHelper. Each method leaves its
 * overall result in the shared returnValue field as well as returning it.
 */
public class InitializeSPE2EHelper extends InitializeSPHelper {
	/**
	 * Shared by all instances and read here only for the SUCCESS and ERROR prefixes of log
	 * messages.
	 */
	static SPHelper spHelper = new SPHelper();
	ServiceProcessorConstants spConst = new ServiceProcessorConstants();

	
	/**
	 * This method fills the mandatory fields (Time and Date, Credentials, Email Notifications),
	 * checks the Axeda radio button and sets up a user defined collection server
	 */
	public boolean verifySPWithUserDefinedCollectionServerEnabled() 
	{
	    Utility.log("This method is used to verify the 'Initialize Service Processor' Page with 'User Defined Collection Server' Enabled ");
	    Utility.log("Selecting 'Initialization Type' menu item from the drop down menu");
	    
	    
	    SelectorMenu dialogMenu = initSPDialog.dialogMenu;
	    dialogMenu.selectItem("Setup Type"); // Selecting 'Setup Type' menu item
	    
	    
	    // Plain assignment, so this check starts the result afresh and any value left in
	    // returnValue by an earlier call is discarded.
	    returnValue = Verify.logAndCompare(initSPDialog.initializationType.setupNewSPRadioButton.exists(2),
	            spHelper.SUCCESS + "The 'Initialize new Service Processor' radio button exists.",
	            spHelper.ERROR + "The 'Initialize new Service Processor' radio button does not exist.");

	    if (returnValue) {
	        // Check for Radio Button 'New SP' is selected by default        
	        returnValue &= Verify.logAndCompare(initSPDialog.initializationType.setupNewSPRadioButton.isSelected(),
	                spHelper.SUCCESS + "'Initialize new Service Processor' radio button::Pass::Expected state-'Selected' and Actual state-'Selected'."
,
	                spHelper.ERROR + "'Initialize new Service Processor' radio button-Fail::Expected state-'Selected' and Actual state-'Unselected'");
	    }
	    // Fill The Mandatory Time and Date and Credentials Fields
	    returnValue &= Verify.logAndCompare(fillMandatoryTimeandDatefields(), spHelper.SUCCESS + "Successfully filled mandatory 'Time and Date' fields",
	            spHelper.ERROR + "Failed in filling mandatory 'Time and Date' fields.");
	    // On booleans, &= does not short-circuit, so the fill helpers run even after a failed
	    // check; only their results are folded in.
	    returnValue &= Verify.logAndCompare(fillMandatoryCredentialsFields(), spHelper.SUCCESS + "Successfully filled mandatory 'Credentials' fields",
	            spHelper.ERROR + "Failed in filling mandatory 'Credentials' fields.");

	    // Fill The Mandatory Email Notification Fields
	    returnValue &= Verify.logAndCompare(fillMandatoryEmailNotificationFields(),
	            spHelper.SUCCESS + "Successfully filled mandatory 'email notification' fields",
	            spHelper.ERROR + "Failed in filling mandatory email notifications fields");

	    // Check for Radio Button 'Axeda' when 'User Defined CollectionServer' is Enabled    
	    returnValue &= Verify.logAndCompare(initSPDialog.supportSettingsSection.axedaRadioButton.exists(2),
	            spHelper.SUCCESS + "Axeda radio button exists.", spHelper.ERROR + "Axeda radio button does not exist.");
	    // From here on each UI action sits behind if (returnValue), so after the first failed
	    // check the remaining interactions are skipped.
	    if (returnValue) {
	        returnValue &= Verify.logAndCompare(initSPDialog.supportSettingsSection.axedaRadioButton.isSelected(),
	        		spHelper.SUCCESS + "Axeda radio button::Pass:Expected state-'Selected' and Actual State-'Selected'",
	        		spHelper.ERROR + "Axeda radio button ::Fail:Expected state-'Selected' and Actual State-'Unselected'.");
	    }
	    if (returnValue) {

	        returnValue &= Verify.logAndCompare(initSPDialog.supportSettingsSection.collectionServerMenu.exists(2),
	                spHelper.SUCCESS + "Collection Server menu exists", spHelper.ERROR + "Collection Server menu does not exist.");

	    }
	    if (returnValue) {
	        Utility.log("Selecting menu item 'User Defined' in collection server drop down");
	        // The server name fields below are looked for only after 'User defined' has been
	        // chosen.
	        initSPDialog.supportSettingsSection.collectionServerMenu.selectItem("User defined");
	    }	    
		//Verify User Defined collection server IP textfield is present
	    if (returnValue) {
	        returnValue &=Verify.logAndCompare (initSPDialog.supportSettingsSection.axedaServerNameField.exists(2), 
	        		spHelper.SUCCESS + "Axeda Server textfield exists",
	            spHelper.ERROR + "Axeda Server textfield does not exist.");
	    }
	    if (returnValue) {
	    	Utility.log("Entering the Axeda Server IP"+datasheet.get("AxedaServerIP"));
			// The value comes from the datasheet key AxedaServerIP and is entered as given, with
			// no check of its format.
			initSPDialog.supportSettingsSection.axedaServerNameField.setText(datasheet.get("AxedaServerIP"));
	    }
	    // Not gated by if: the existence check still runs after an earlier failure, but &= keeps
	    // the result false.
	    returnValue &=Verify.logAndCompare (initSPDialog.supportSettingsSection.globalServerNameField.exists(2), 
        		spHelper.SUCCESS + "Global Server textfield exists",
            spHelper.ERROR + "Global Server textfield does not exist.");
	if (returnValue) {
			Utility.log("Entering the Global Server IP"+datasheet.get("GlobalServerIP"));
			initSPDialog.supportSettingsSection.globalServerNameField.setText(datasheet.get("GlobalServerIP"));
	    }	    
	    // Initialize and open the service processor setup dialog
		returnValue &= Verify.logAndCompare(clickInitializeAndOpenSPSetup(), spHelper.SUCCESS + "Successfully opened service processor setup dialog ",
	            spHelper.ERROR + "Failed to open service processor setup dialog");
	        
	    // True only if every check and every helper call succeeded. clickInitializeAndOpenSPSetup
	    // runs even after a failure, because &= always evaluates its right side.
	    return returnValue;
	}
	
	/**
	 * This method is used to verify the service processor with remote proxy server auth
	 */

	public boolean verifyInitSPWithRemoteProxyServerAuth(String validProtocol,
			String validNameIp, String validPort, String validUser,
			String validPwd)
	{
			
		// The whole flow, including the final initialize click, runs only when the setup dialog is
		// available; otherwise the method returns false without touching the dialog.
		returnValue= Verify.logAndCompare(SSMCGlobals.sssc.setupSPScreen.initializeSPDialog.isAvailable(2),
				spHelper.SUCCESS+"SP Setup screen is available",
				spHelper.ERROR+"SP Setup screen is not available");
		
		if(returnValue)
		{
	
	
	    Utility.log("This method is used to verify the initializeSPButton Service processor with full duplex enabled ");
	    Utility.log("Selecting 'Initialization Type' menu item from the drop down menu");	    
	        
	    initSPDialog.dialogMenu.selectItem("Setup Type"); // Selecting 'Setup Type' menu item
	    
	    // Overwrites the availability result, which is known to be true at this point.
	    returnValue= Verify.logAndCompare(initSPDialog.initializationType.setupNewSPRadioButton.exists(2),
	    		spHelper.SUCCESS+"The 'Initialize new Service Processor' radio button exists.",
	    		spHelper.ERROR+"The 'Initialize new Service Processor' radio button does not exist.");

	    if(returnValue)
	    {
	        // Check for the Radio Button 'Initialize new SP' is selected by default
	    	returnValue= Verify.logAndCompare(initSPDialog.initializationType.setupNewSPRadioButton.isSelected(),
	    			spHelper.SUCCESS+"'Initialize new Service Processor' radio button::Pass::Expected state-'Selected' and Actual state-'Selected'.",
	    			spHelper.ERROR+"'Initialize new Service Processor' radio button-Fail::Expected state-'Selected' and Actual state-'Unselected'");	    			    
	    }
	 // Fill The Mandatory Time and Date and Credentials Fields
		returnValue &= Verify.logAndCompare(fillMandatoryTimeandDatefields(), spHelper.SUCCESS + "Successfully filled mandatory 'Time and Date' fields",
	            spHelper.ERROR + "Failed in filling mandatory 'Time and Date' fields.");
	    returnValue &= Verify.logAndCompare(fillMandatoryCredentialsFields(), spHelper.SUCCESS + "Successfully filled mandatory 'Credentials' fields",
	            spHelper.ERROR + "Failed in filling mandatory 'Credentials' fields.");

	    // Fill The Mandatory Email Notification Fields
	    returnValue &= Verify.logAndCompare(fillMandatoryEmailNotificationFields(),
	            spHelper.SUCCESS + "Successfully filled mandatory 'email notification' fields",
	            spHelper.ERROR + "Failed in filling mandatory email notifications fields");

	    
	    
	    //Verify Proxy button is in OFF state
	    if(returnValue)
	    {
	    	// Precondition: the proxy toggle must start off, because the single click below is
	    	// meant to switch it on. If it is already on, none of the proxy fields are filled.
	    	returnValue= Verify.logAndCompare(!initSPDialog.supportSettingsSection.remoteSupportProxyButtonToggle.isToggleOn(), 
	    			spHelper.SUCCESS+"PASS Expected::Disabled Actual::Disabled",
	    			spHelper.ERROR+"FAIL Expected::Disabled Actual::Enabled");
	    	
	    if(returnValue)
	    {	    	
	    	Utility.log("Enabling the Remote Support Proxy toggle button");
	    	initSPDialog.supportSettingsSection.remoteSupportProxyButtonToggle.click();
	    	
	    	//verify the remote support proxy protocol drop down menu
	    	returnValue= Verify.logAndCompare(initSPDialog.supportSettingsSection.remoteSupportProtocolMenu.exists(2), 
	    			spHelper.SUCCESS+"Remote support proxy protocol menu exists",
	    			spHelper.ERROR+"Remote support proxy protocol menu does not exists");
	    	if(returnValue)
	    	{	    		
	    		Utility.log("Selecting the Remote support proxy Protocol as '"+validProtocol+"'");
	    		// validProtocol is passed straight through as the menu item label to select.
	    		initSPDialog.supportSettingsSection.remoteSupportProtocolMenu.selectItem(validProtocol);
	    	}
	    	
	    	// Remote support proxy name/ip textfield
	    	returnValue&= Verify.logAndCompare(initSPDialog.supportSettingsSection.remoteSupportProxyNameIPField.exists(2), 
	    			spHelper.SUCCESS+"Remote support proxy name/ip text field exists",
	    			spHelper.ERROR+"Remote support proxy name/ip text field does not exists");
	    	if(returnValue)
	    	{	    		
	    		// Cleared first so the field ends up holding only validNameIp rather than text
	    		// from a previous entry; the port and auth fields below follow the same pattern.
	    		initSPDialog.supportSettingsSection.remoteSupportProxyNameIPField.clearText();
	    		
	    		Utility.log("Setting the Remote support proxy Name/IP as '"+validNameIp+"'");
	    		initSPDialog.supportSettingsSection.remoteSupportProxyNameIPField.setText(validNameIp);
	        }
	    	
	    	// Remote support proxy port textfield
	    	returnValue&= Verify.logAndCompare(initSPDialog.supportSettingsSection.remoteSupportProxyPortField.exists(2), 
	    			spHelper.SUCCESS+"Remote support proxy port text field exists",
	    			spHelper.ERROR+"Remote support proxy port text field does not exists");
	    	if(returnValue)
	    	{	
	    		initSPDialog.supportSettingsSection.remoteSupportProxyPortField.clearText();
	    		
	    		Utility.log("Setting the Remote support proxy Port as '"+validPort+"'");
	    		initSPDialog.supportSettingsSection.remoteSupportProxyPortField.setText(validPort);
	        }
	    	
	    	// Remote Support Proxy AUTH button is OFF
	    	returnValue= Verify.logAndCompare(!initSPDialog.supportSettingsSection.remoteSupportProxyAuthButtonToggle.isToggleOn(), 
	    			spHelper.SUCCESS+"PASS Expected::Disabled Actual::Disabled",
	    			spHelper.ERROR+"FAIL Expected::Disabled Actual::Enabled");
	    	// Like the proxy toggle, the auth toggle must start off. Its click comes before the
	    	// user and password fields are looked for, and they are filled only when it was off.
	    	if(returnValue)
	    	{
		    	Utility.log("Enabling the Remote Support Proxy toggle button");
		    	initSPDialog.supportSettingsSection.remoteSupportProxyAuthButtonToggle.click();
		    	
		    	// Remote Support Proxy Auth User textfield exists
		    	returnValue=Verify.logAndCompare(initSPDialog.supportSettingsSection.remoteSupportProxyAuthUserField.exists(2), 
		    			spHelper.SUCCESS+"Remote support proxy auth user text field exists",
		    			spHelper.ERROR+"Remote support proxy auth user text field does not exists");
		    	
		    	if(returnValue)
		    	{
		    	initSPDialog.supportSettingsSection.remoteSupportProxyAuthUserField.clearText();
		    		
		    	Utility.log("Setting the Remote support proxy Auth user  as '"+validUser+"'");
		    	initSPDialog.supportSettingsSection.remoteSupportProxyAuthUserField.setText(validUser);
		    	}
		    	// Remote Support Proxy Auth Password textfield exist
		    	returnValue= Verify.logAndCompare(initSPDialog.supportSettingsSection.remoteSupportProxyAuthPasswordField.exists(2), 
		    			spHelper.SUCCESS+"Remote support proxy Auth password text field exists",
		    			spHelper.ERROR+"Remote support proxy Auth password text field does not exists");
		    	if(returnValue)
		    	{
		    	initSPDialog.supportSettingsSection.remoteSupportProxyAuthPasswordField.clearText();
		    		
		    	// The password itself is not written to the log
		    	Utility.log("Setting the Remote support proxy Auth password");
		    	initSPDialog.supportSettingsSection.remoteSupportProxyAuthPasswordField.setText(validPwd);
		    	}
	    	}
	    }
	    }
	    
	    // Runs whenever the dialog was available, even after a failed step, because &= always
	    // evaluates its right side; the click result is folded into the outcome.
	    returnValue &= Verify.logAndCompare(clickInitializeAndOpenSPSetup(), spHelper.SUCCESS + "Successfully opened service processor setup dialog ",
	            spHelper.ERROR + "Failed to open service processor setup dialog");  
		}
		
	    return returnValue;
	}	
}
