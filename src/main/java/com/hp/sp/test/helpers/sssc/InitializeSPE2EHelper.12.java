package com.hp.sp.test.helpers.sssc;

import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;

/**
 * Test steps for the 'Initialize Service Processor' dialog that extend the base helper's
 * mandatory-field filling with support-settings scenarios. Each verify method folds every check
 * into the inherited returnValue, so one failed check leaves the final result false.
 */
public class InitializeSPE2EHelper extends InitializeSPHelper {
    String policyServerIP = null;
    static SPHelper spHelper = new SPHelper();
    ServiceProcessorConstants spConst = new ServiceProcessorConstants();
    
    /**
     * Sets up a new Service Processor with Policy Server enabled and its proxy switched from the
     * default HTTP to SOCKS5, then starts initialization. Returns true only if every check passed.
     * Port and SOCKS server values come from the datasheet keys "PolicyServerPort",
     * "PolicySOCKSServer" and "PolicySOCKSPort".
     */
    public boolean verifySPWithPolicyServerEnabledForSOCKSProxy(){
        
        Utility.log("This method is used to verify the 'Initialize Service Processor' Page with 'Policy Server' enabled for SOCKS Proxy");
        
        Utility.log("Selecting 'Initialization Type' menu item from the drop down menu");
        SelectorMenu dialogMenu = InitializeSPHelper.initSPDialog.dialogMenu;
        dialogMenu.selectItem("Setup Type");
        
        // This assignment resets returnValue, so a result left over from an earlier call never
        // carries into this run.
        returnValue = Verify.logAndCompare(InitializeSPHelper.initSPDialog.initializationType.setupNewSPRadioButton.exists(2), SPHelper.SUCCESS+"The 'Initialize new Service Processor' radio button exists.", SPHelper.ERROR+"The 'Initialize new Service Processor' radio button does not exist.");
        
        if(returnValue)
        {
            returnValue = returnValue & Verify.logAndCompare(InitializeSPHelper.initSPDialog.initializationType.setupNewSPRadioButton.isSelected(), SPHelper.SUCCESS+"'Initialize new Service Processor' radio button::Pass::Expected state-'Selected' and Actual state-'Selected'.", SPHelper.ERROR+"'Initialize new Service Processor' radio button-Fail::Expected state-'Selected' and Actual state-'Unselected'");
            
        }
        
        // The non-short-circuit & means the fill method still runs and logs even after an earlier
        // failure. The combined result still stays false.
        returnValue = returnValue & Verify.logAndCompare(fillMandatoryTimeandDatefields(),SPHelper.SUCCESS+"Successfully filled mandatory 'Time and Date' fields",
                SPHelper.ERROR+"Failed in filling mandatory 'Time and Date' fields.");
        
        returnValue = returnValue & Verify.logAndCompare(fillMandatoryCredentialsFields(),SPHelper.SUCCESS+"Successfully filled mandatory 'Credentials' fields",
                SPHelper.ERROR+"Failed in filling mandatory 'Credentials' fields.");
        
        returnValue = returnValue & Verify.logAndCompare(fillMandatoryEmailNotificationFields(),SPHelper.SUCCESS+"Successfully filled mandatory 'email notification' fields",
                SPHelper.ERROR+"Failed in filling mandatory email notifications fields");
        
        returnValue = returnValue & Verify.logAndCompare(initSPDialog.supportSettingsSection.axedaRadioButton.exists(2), SPHelper.SUCCESS+"Axeda radio button exists.", SPHelper.ERROR+"Axeda radio button does not exist.");
        
        if(returnValue)
        {
            returnValue = returnValue & Verify.logAndCompare(initSPDialog.supportSettingsSection.axedaRadioButton.isSelected(), 
                    SPHelper.SUCCESS+"Axeda radio button::Pass:Expected state-'Selected' and Actual State-'Selected'",
                    SPHelper.ERROR+"Axeda radio button::Fail:Expected state-'Selected' and Actual State-'Unselected'.");
        }
        
        if(returnValue)
        {
            // Policy Server must start disabled. Otherwise the click below would turn it off
            // instead of on.
            returnValue = returnValue & Verify.logAndCompare(!initSPDialog.supportSettingsSection.policyServerButtonToggle.isToggleOn(), 
                    SPHelper.SUCCESS+"Policy Server Toggle button::Pass:Expected state-'Disabled' and Actual State-'Disabled'",
                    SPHelper.ERROR+"Policy Server Toggle button::Fail:Expected state-'Disabled' and Actual State-'Enabled'");
        }
        
        // Only clicked when the defaults matched, so the click always moves the toggle from off to
        // on.
        if(returnValue)
        {
            Utility.log("Clicking on Policy server toggle button");
            initSPDialog.supportSettingsSection.policyServerButtonToggle.click();
        }
        
        // Checked after the click because the name and port fields are expected only once Policy
        // Server is on.
        returnValue = returnValue & Verify.logAndCompare(initSPDialog.supportSettingsSection.policyServerNameField.exists(2), 
                SPHelper.SUCCESS+"Policy Server name field exists",
                SPHelper.ERROR+"Policy Server name field does not exist");
        
        if(returnValue)
        {
            Utility.log("Entering the policy server IP"+policyServerIP);
            initSPDialog.supportSettingsSection.policyServerNameField.setText(policyServerIP);
        }
        returnValue = returnValue & Verify.logAndCompare(initSPDialog.supportSettingsSection.policyServerPortField.exists(2), 
                SPHelper.SUCCESS+"Policy Server port field exists",
                SPHelper.ERROR+"Policy Server port field does not exist");
        if(returnValue)
        {
            Utility.log("Entering the policy server Port"+datasheet.get("PolicyServerPort"));
            
            initSPDialog.supportSettingsSection.policyServerPortField.setText(datasheet.get("PolicyServerPort"));
        }
        if(returnValue)
        {
            // The proxy toggle must also start off for the following click to enable it.
            returnValue = returnValue & Verify.logAndCompare(!initSPDialog.supportSettingsSection.policyMgrProxyServerButtonToggle.isToggleOn(), 
                    SPHelper.SUCCESS+"'Policy Server Proxy ' Toggle button::Pass:Expected state-'Disabled' and Actual State-'Disabled'",
                    SPHelper.ERROR+"'Policy Server Proxy '  Toggle button::Fail:Expected state-'Disabled' and Actual State-'Enabled'");
        }
        
        if(returnValue)
        {
            Utility.log("Clicking on 'Policy Server Proxy ' toggle button");
            initSPDialog.supportSettingsSection.policyMgrProxyServerButtonToggle.click();
        }
        
        returnValue = returnValue & Verify.logAndCompare(initSPDialog.supportSettingsSection.policyMgrProxyServerProtocolMenu.exists(2), 
                SPHelper.SUCCESS+"'Policy Server'  protocol menu exists",
                SPHelper.ERROR+"'Policy Server' protocol menu does not exists");
        
        if(returnValue)
        {
            // Confirms HTTP is the default protocol before it is switched. This way the switch to
            // SOCKS5 below is an actual change.
            returnValue = returnValue & Verify.logAndCompare((initSPDialog.supportSettingsSection.policyMgrProxyServerProtocolMenu.selectedText()).equals("HTTP"), 
                    SPHelper.SUCCESS+"'Policy Server' protocol menu ::Pass:Expected state-'Selected' and Actual State-'Selected'",
                    SPHelper.ERROR+"'Policy Server ' protocol menu::Fail:Expected state-'Selected' and Actual State-'Unselected'");
        }
        
        if(returnValue)
        {
            Utility.log("Select the Policy server SOCKS protocol menu drop down");
            
            initSPDialog.supportSettingsSection.policyMgrProxyServerProtocolMenu.selectItem("SOCKS5");
            
        }
        
        // Looked up only after SOCKS5 is selected, so this checks the field shown for the SOCKS
        // protocol.
        if(returnValue)
        {
            returnValue = returnValue & Verify.logAndCompare(initSPDialog.supportSettingsSection.policyMgrProxyServerNameField.exists(2), 
                    SPHelper.SUCCESS+"'Policy Server Proxy' SOKCS Proxy server name textfield exists",
                    SPHelper.ERROR+"'Policy Server Proxy' SOCKS Proxy server name textfield does not exist");
            
        }
        
        if(returnValue)
        {
            Utility.log("Entering the policy server IP:"+datasheet.get("PolicySOCKSServer"));
            initSPDialog.supportSettingsSection.policyMgrProxyServerNameField.setText(datasheet.get("PolicySOCKSServer"));
            
        }
        
        returnValue = returnValue & Verify.logAndCompare(initSPDialog.supportSettingsSection.policyMgrProxyServerPortField.exists(2), 
                SPHelper.SUCCESS+"'Policy Server Proxy' HTTP Proxy server Port textfield exists",
                SPHelper.ERROR+"'Policy Server Proxy' HTTP Proxy server port textfield does not exist");
        
        if(returnValue)
        {
            Utility.log("Entering the policy server Port:"+datasheet.get("PolicySOCKSPort"));
            // Clearing first makes the port field hold only the datasheet value, whatever text was
            // in it before.
            initSPDialog.supportSettingsSection.policyMgrProxyServerPortField.clearText();
            initSPDialog.supportSettingsSection.policyMgrProxyServerPortField.setText(datasheet.get("PolicySOCKSPort"));
        }
        
        // Because of &, Initialize is clicked even if an earlier check failed. The method still
        // returns false in that case.
        returnValue = returnValue & Verify.logAndCompare(clickInitializeAndOpenSPSetup(), SPHelper.SUCCESS+"Successfully opened service processor setup dialog ",
                SPHelper.ERROR+"Failed to open service processor setup dialog");
        
        return returnValue;
        
    }
    
    /**
     * Method: verifySPWithSupportDataAccessEnabledToDisabled
     * 
     * This is the good scenario verification for Initialize with HP remote support access Enabled to Disabled.
     * 
     * @return boolean
     */
   
    public boolean verifySPWithSupportDataAccessEnabledToDisabled()
    {
        Utility.log("This method is used to verify the 'Initialize Service Processor' Page with 'HP remote support access' Enabled to Disabled");
        
        Utility.log("Selecting 'Initialization Type' menu item from the drop down menu");
        SelectorMenu dialogMenu = InitializeSPHelper.initSPDialog.dialogMenu;
        dialogMenu.selectItem("Setup Type");
        
        returnValue = Verify.logAndCompare(InitializeSPHelper.initSPDialog.initializationType.setupNewSPRadioButton.exists(2), SPHelper.SUCCESS+"The 'Initialize new Service Processor' radio button exists.", SPHelper.ERROR+"The 'Initialize new Service Processor' radio button does not exist.");
        
        if(returnValue)
        {
            returnValue = returnValue & Verify.logAndCompare(InitializeSPHelper.initSPDialog.initializationType.setupNewSPRadioButton.isSelected(), SPHelper.SUCCESS+"'Initialize new Service Processor' radio button::Pass::Expected state-'Selected' and Actual state-'Selected'.", SPHelper.ERROR+"'Initialize new Service Processor' radio button-Fail::Expected state-'Selected' and Actual state-'Unselected'");
            
        }
        
        returnValue = returnValue & Verify.logAndCompare(fillMandatoryTimeandDatefields(),SPHelper.SUCCESS+"Successfully filled mandatory 'Time and Date' fields",
                SPHelper.ERROR+"Failed in filling mandatory 'Time and Date' fields.");
        
        returnValue = returnValue & Verify.logAndCompare(fillMandatoryCredentialsFields(),SPHelper.SUCCESS+"Successfully filled mandatory 'Credentials' fields",
                SPHelper.ERROR+"Failed in filling mandatory 'Credentials' fields.");
        
        returnValue = returnValue & Verify.logAndCompare(fillMandatoryEmailNotificationFields(),SPHelper.SUCCESS+"Successfully filled mandatory 'email notification' fields",
                SPHelper.ERROR+"Failed in filling mandatory email notifications fields");
        
        if(returnValue)
        {
            // The toggle is expected to be on by default. The click below is meant to turn it off,
            // which depends on that.
            returnValue = returnValue & Verify.logAndCompare(initSPDialog.supportSettingsSection.hpeRemoteSupportAccessButtonToggle.isToggleOn(), 
                
                    SPHelper.SUCCESS+"'HP Remote Support Access' toggle button Pass::Expected State-'Enabled' and Actual State-'Enabled'",
                    SPHelper.ERROR+"'HP Remote Support Access' toggle button::Fail:Expected State-'Enabled' and Actual State-'Disabled'");
        }
        // Skipped after any failed check, so the click is made only from the verified enabled
        // state.
        if(returnValue)
        {
            Utility.log("Clicking on 'HP remote support access' toggle button to disable it");
            initSPDialog.supportSettingsSection.hpeRemoteSupportAccessButtonToggle.click();
        }
        if(returnValue)
        {
            // Reads the toggle again to confirm the click changed its state rather than trusting
            // the click alone.
            returnValue = returnValue & Verify.logAndCompare(!initSPDialog.supportSettingsSection.hpeRemoteSupportAccessButtonToggle.isToggleOn(), 
                SPHelper.SUCCESS+"'HP Remote Support Access' toggle button after clicking Pass::Expected State-'Disabled' and Actual State-'Disabled'",
                SPHelper.ERROR+"'HP Remote Support Access' toggle button after clicking::Fail:Expected State-'Disabled' and Actual State-'Enabled'");
            
        }
        
        // Runs even if an earlier step failed, because & evaluates both sides.
        returnValue = returnValue & Verify.logAndCompare(clickInitializeAndOpenSPSetup(), SPHelper.SUCCESS+"Successfully opened service processor setup dialog ",
                SPHelper.ERROR+"Failed to open service processor setup dialog");
        
        return returnValue;
    }
}
