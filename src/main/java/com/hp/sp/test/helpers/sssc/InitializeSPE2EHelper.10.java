package com.hp.sp.test.helpers.sssc;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;

/**
 * Drives the Initialize Service Processor dialog end to end with Policy Server and an
 * authenticating Policy Manager proxy, reusing the dialog, datasheet and returnValue from
 * InitializeSPHelper.
 */
public class InitializeSPE2EHelper extends InitializeSPHelper {

	String policyServerIP = null;
	static SPHelper spHelper = new SPHelper();
	ServiceProcessorConstants spConst = new ServiceProcessorConstants();
	
	/**
	 * This method verifies the Initialize Service Processor page with Policy Server enabled for
	 * Authentication Proxy
	 */
	public boolean verifySPWithPolicyServerEnabledForAuthProxy(){

		// Each step folds into returnValue with &=, which always evaluates its right side, so
		// unguarded steps such as the field exists checks, the mandatory fill methods and the
		// final Initialize click still run after an earlier failure; only the steps inside
		// if(returnValue) are skipped.
		Utility.log("This method is used to verify the 'Initialize Service Processor' Page with 'Policy Server' enabled for Authentication Proxy");
		
		SelectorMenu dialogmenu = initSPDialog.dialogMenu;
		Utility.log("Selecting 'Initialization Type' menu item from the drop down menu");
		// The setup pane must be showing before any of its controls are queried, so this selection
		// comes first.
		dialogmenu.selectItem("Setup Type");

		/**
		 * Verifying whether 'Initialize new Service Processor' radio button is exists or not
		 */
		returnValue = Verify.logAndCompare(initSPDialog.initializationType.setupNewSPRadioButton.exists(2), 
				SPHelper.SUCCESS+"The 'Initialize new Service Processor' radio button exists.",
				SPHelper.ERROR+"The 'Initialize new Service Processor' radio button does not exist.");

		/**
		 * Verifying whether 'Initialize new Service Processor' is selected or not.
		 * by default 'Initialize new Service Processor' should be selected.
		 */
		if(returnValue){
			// Only checked when the radio button was found, so a missing control is reported once
			// instead of also failing here.
			returnValue &= Verify.logAndCompare(initSPDialog.initializationType.setupNewSPRadioButton.isSelected(),
					SPHelper.SUCCESS+"'Initialize new Service Processor' radio button::Pass::Expected state-'Selected' and Actual state-'Selected'.", 
					SPHelper.ERROR+"'Initialize new Service Processor' radio button-Fail::Expected state-'Selected' and Actual state-'Unselected'");
		}
		
		/**
		 * Filling 'Mandatory Time and Date' fields under 'Setup-> Initialize new Service Processor'
		 */
		returnValue&=Verify.logAndCompare(fillMandatoryTimeandDatefields(),
				SPHelper.SUCCESS+"Successfully filled mandatory 'Time and Date' fields", 
				SPHelper.ERROR+"Failed in filling mandatory 'Time and Date' fields.");

		/**
		 * Filling 'Mandatory Credentials' fields under 'Setup-> Initialize new Service Processor'
		 */

		returnValue&=Verify.logAndCompare(fillMandatoryCredentialsFields(),
				SPHelper.SUCCESS+"Successfully filled mandatory 'Credentials' fields",
				SPHelper.ERROR+"Failed in filling mandatory 'Credentials' fields.");

		/**
		 * Filling 'Mandatory Email notification' fields under 'Setup-> Initialize new Service Processor'
		 */

		returnValue&=Verify.logAndCompare(fillMandatoryEmailNotificationFields(), 
				SPHelper.SUCCESS+"Successfully filled mandatory 'email notification' fields",
				SPHelper.ERROR+"Failed in filling mandatory email notifications fields");

		/**
		 * Verifying whether Axeda radio button is exists or not
		 */


		returnValue&=Verify.logAndCompare(initSPDialog.supportSettingsSection.axedaRadioButton.exists(2), 
				SPHelper.SUCCESS+"Axeda radio button exists.",
				SPHelper.ERROR+"Axeda radio button does not exist.");

		/**
		 * Axeda radio button should be selected by default
		 */
		if(returnValue){
			returnValue&=Verify.logAndCompare(initSPDialog.supportSettingsSection.axedaRadioButton.isSelected(), 
					SPHelper.SUCCESS+"Axeda radio button::Pass:Expected state-'Selected' and Actual State-'Selected'", 
					SPHelper.ERROR+"Axeda radio button::Fail:Expected state-'Selected' and Actual State-'Unselected'");
		}


		/**
		 * Verifying whether 'Policy Server Toggle' button is disabled or not
		 */
		if(returnValue){
			// The toggle is expected to start off because the click below flips it; if it already
			// read on, clicking would switch Policy Server off.
			returnValue&=Verify.logAndCompare(!initSPDialog.supportSettingsSection.policyServerButtonToggle.isToggleOn(), 
					SPHelper.SUCCESS+"Policy Server Toggle button::Pass:Expected state-'Disabled' and Actual State-'Disabled'",
					SPHelper.ERROR+"Policy Server  Toggle button::Fail:Expected state-'Disabled' and Actual State-'Enabled'");
		}

		/**
		 * Turning 'Policy Server Toggle Button ON' 
		 */

		if(returnValue){
			Utility.log("Clicking on 'Policy Server' toggle button");
			// Guarded so the click happens only after the off state was confirmed; the name and
			// port fields are checked after this click.
			initSPDialog.supportSettingsSection.policyServerButtonToggle.click();
		}

		/**
		 * Verifying whether 'Policy Server name' field is present or not 
		 */
		returnValue&=Verify.logAndCompare(initSPDialog.supportSettingsSection.policyServerNameField.exists(2),
				SPHelper.SUCCESS+"Policy Server name field exists",
				SPHelper.ERROR+"Policy Server name field does not exist");

		/**
		 * Entering the policy server name
		 */

		if(returnValue){
			Utility.log("Entering the policy server IP"+policyServerIP);
			initSPDialog.supportSettingsSection.policyServerNameField.setText(policyServerIP);
		}
		/**
		 * Verifying whether 'Policy Server Port' field is present or not
		 */
		returnValue&=Verify.logAndCompare(initSPDialog.supportSettingsSection.policyServerPortField.exists(2), 
				SPHelper.SUCCESS+"Policy Server port field exists", 
				SPHelper.ERROR+"Policy Server port field does not exist");

		/**
		 * Entering the policy server port
		 */
		if(returnValue){
			// The port field is cleared before entry, unlike the name fields, so the datasheet
			// value is the only text left in it.
			initSPDialog.supportSettingsSection.policyServerPortField.clearText();
			Utility.log("Entering the policy server Port"+datasheet.get("PolicyServerPort"));
			initSPDialog.supportSettingsSection.policyServerPortField.setText(datasheet.get("PolicyServerPort"));
		}

		/**
		 * Verifying whether 'Policy Manager Proxy Server' toggle button is disabled or not
		 */

		if(returnValue){
			// Same rule as the Policy Server toggle: confirm off, then click once to turn it on.
			returnValue&=Verify.logAndCompare(!initSPDialog.supportSettingsSection.policyMgrProxyServerButtonToggle.isToggleOn(),
					SPHelper.SUCCESS+"'Policy Manager Proxy Server' Toggle button::Pass:Expected state-'Disabled' and Actual State-'Disabled'.", 
					SPHelper.ERROR+"'Policy Manager Proxy Server' Toggle button::Fail:Expected state-'Disabled' and Actual State-'Enabled'");
		}
		/**
		 * Turning ON the Policy Manager Proxy Server Toggle button
		 */
		if(returnValue){
			Utility.log("Clicking on 'Policy Manager Proxy Server' toggle button");
			initSPDialog.supportSettingsSection.policyMgrProxyServerButtonToggle.click();
		}
		/**
		 * Verifying whether Policy Manager Proxy Server protocol menu exists or not
		 */
		returnValue&=Verify.logAndCompare(initSPDialog.supportSettingsSection.policyMgrProxyServerProtocolMenu.exists(2), 
				SPHelper.SUCCESS+"'Policy Manager Proxy Server' protocol menu exists",
				SPHelper.ERROR+"'Policy Manager Proxy Server' HTTP protocol menu does not exists");

		/**
		 * Verifying whether HTTP protocol is selected or not
		 */
		if(returnValue){
			// The comparison is exact and case sensitive, so the menu must show exactly HTTP.
			String policyProxyProtocol=initSPDialog.supportSettingsSection.policyMgrProxyServerProtocolMenu.selectedText();
			returnValue&=Verify.logAndCompare(policyProxyProtocol.equals("HTTP"),
					SPHelper.SUCCESS+"'Policy Manager Proxy Server' HTTP Protocol menu::Pass:Expected state-'Selected' and Actual State-'Selected'", 
					SPHelper.ERROR+"'Policy Manager Proxy Server' HTTP  protocol menu ::Fail:Expected state-'Selected' and Actual State-'Unselected'");
		}
		/**
		 *Verifying whether Policy Manager Proxy Server name text field is present or not
		 */
		
		if(returnValue){
			// Unlike the other field exists checks, this one is skipped once returnValue is false.
			returnValue&=Verify.logAndCompare(initSPDialog.supportSettingsSection.policyMgrProxyServerNameField.exists(2),
					SPHelper.SUCCESS+"'Policy Server Proxy ' HTTP Proxy server name textfield exists",	
					SPHelper.ERROR+"'Policy Server Proxy ' HTTP Proxy server name textfield does not exist");
		}
		/**
		 *Entering the policy manager proxy server name
		 */
		if(returnValue){
			Utility.log("Entering the policy server IP:"+datasheet.get("PolicyHTTPServer"));
			initSPDialog.supportSettingsSection.policyMgrProxyServerNameField.setText(datasheet.get("PolicyHTTPServer"));
		}
		/**
		*Verifying the Policy Manager Proxy HTTP Server port field exists or not
		*/
		returnValue&=Verify.logAndCompare(initSPDialog.supportSettingsSection.policyMgrProxyServerPortField.exists(2),
				SPHelper.SUCCESS+"'Policy Manager Proxy Server' HTTP Proxy server Port textfield exists",	
				SPHelper.ERROR+"'Policy Manager Proxy Server' HTTP Proxy server port textfield does not exist");

		/**
		 *Entering the policy manager proxy server port
		 */
		if(returnValue){
			Utility.log("Entering the policy server Port:"+datasheet.get("PolicyHTTPPort"));
			// Cleared before entry for the same reason as the Policy Server port.
			initSPDialog.supportSettingsSection.policyMgrProxyServerPortField.clearText();

			initSPDialog.supportSettingsSection.policyMgrProxyServerPortField.setText(datasheet.get("PolicyHTTPPort"));
		}

		/**
		 * Verifying whether Policy Manager Proxy Server Authentication server toggle button is disabled or not
		 */

		if(returnValue){
			// Confirmed off before clicking, since the click only flips the toggle and the user
			// and password fields are checked after it.
			returnValue&=Verify.logAndCompare(!initSPDialog.supportSettingsSection.policyMgrProxyServerAuthButtonToggle.isToggleOn(),
					SPHelper.SUCCESS+"Proxy Authentication Server  Toggle button::Pass:Expected state-'Disabled' and Actual State-'Disabled'",
					SPHelper.ERROR+"Proxy Authentication Toggle button::Fail:Expected state-'Disabled' and Actual State-'Enabled'");
		}
		/**
		 * Toggle on the Policy Manager Proxy Server Authentication server toggle button
		 */

		if(returnValue){
			Utility.log("Clicking on Policy Manager Proxy Authentication server toggle button");
			initSPDialog.supportSettingsSection.policyMgrProxyServerAuthButtonToggle.click();
		}

		/**
		 * Verifying if Policy Manager Authentication Server User textfield exists or not
		 */

		returnValue&=Verify.logAndCompare(initSPDialog.supportSettingsSection.policyMgrProxyServerAuthUserField.exists(2),
				SPHelper.SUCCESS+"Policy Manager Authentication Server User textfield exist",
				SPHelper.ERROR+"Policy Manager Authentication Server User textfield does not exist");
		/**
		 * *Entering the policy server Authentication User name
		 */
		if(returnValue){
			// The user name and password are entered without logging their values, unlike the
			// server names and ports.
			initSPDialog.supportSettingsSection.policyMgrProxyServerAuthUserField.setText(datasheet.get("PolicyAuthUser"));
		}
		/**
		 * Verifying whether Policy Manager Authentication Server Password textfield exist or not
		 */

		returnValue&=Verify.logAndCompare(initSPDialog.supportSettingsSection.policyMgrProxyServerAuthPasswordField.exists(2),
				SPHelper.SUCCESS+"Policy Manager Authentication Server Password textfield exist",
				SPHelper.ERROR+"Policy Manager Authentication Server Password textfield does not exist");
		/**
		 * *Entering the policy server Authentication password
		 */
		if(returnValue){
			initSPDialog.supportSettingsSection.policyMgrProxyServerAuthPasswordField.setText(datasheet.get("PolicyAuthPassword"));
		}

		
		/**
		 * Cliking on Initialize button at the last
		 */
		returnValue&=Verify.logAndCompare(clickInitializeAndOpenSPSetup(), 
				SPHelper.SUCCESS+"Successfully opened service processor setup dialog ",
				SPHelper.ERROR+"Failed to open service processor setup dialog");
		
		// True only if every check and fill step passed; a false result can still follow a
		// completed Initialize click, because that step runs regardless.
		return returnValue;

	}
	
}
