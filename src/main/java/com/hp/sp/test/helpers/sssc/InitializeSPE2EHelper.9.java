package com.hp.sp.test.helpers.sssc;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;
import com.hp.tpd.test.uipiano.SSMCGlobals;

import java.util.concurrent.TimeUnit;

/**
 * Drives the service processor setup dialog end to end and returns true only if every check in the
 * run passed.
 */
public class InitializeSPE2EHelper extends InitializeSPHelper {
    
    /**
     * Static, so one SPHelper is shared by all instances; here it supplies only the SUCCESS and
     * ERROR prefixes for log messages.
     */
    static SPHelper spHelper = new SPHelper();
	ServiceProcessorConstants spConst = new ServiceProcessorConstants();
    /**
     * Initializes a new service processor with the remote support proxy enabled.
     * <ul>
     * <li>The Verification points include:
     * <li>Verify that the SP setup screen is available.
     * <li>Verify that the 'Initialize new Service Processor' radio button exists and is selected.
     * <li>If (isNTP) fill the NTP fields, else fill the mandatory time and date fields.
     * <li>Fill the mandatory credentials fields.
     * <li>If (isEmailNotification) fill the mandatory email notification fields, else disable email notifications.
     * <li>Verify that the remote support proxy toggle is disabled, enable it and set protocol, name/IP and port.
     * <li>Verify that the initialize and open service processor setup button can be clicked.
     * </ul>
     * 
     * @param validProtocol remote support proxy protocol to select
     * @param validNameIp remote support proxy name or IP
     * @param validPort remote support proxy port
     * @param isNTP whether NTP fields are filled instead of time and date fields
     * @param isEmailNotification whether email notification fields are filled
     * @return true if all verifications passed
     */

    public boolean verifyInitSPWithRemoteProxyServer(String validProtocol, String validNameIp, String validPort,boolean isNTP,boolean isEmailNotification){
    	
    	// Overwrites the inherited returnValue first, so a result left over from an earlier call
    	// on this object cannot leak into this run.
    	this.returnValue= SSMCGlobals.sssc.setupSPScreen.initializeSPDialog.isAvailable(2);
        this.returnValue = Verify.logAndCompare(this.returnValue, spHelper.SUCCESS + "SP Setup screen is available", spHelper.ERROR + "SP Setup screen is not available");

        if (this.returnValue) {
        	Utility.log("This method is used to verify the initializeSPButton Service processor with full duplex enabled ");
        	Utility.log("Selecting 'Initialization Type' menu item from the drop down menu");
			initSPDialog.dialogMenu.selectItem("Setup Type");
			this.returnValue = initSPDialog.initializationType.setupNewSPRadioButton.exists(2);
			this.returnValue = Verify.logAndCompare(this.returnValue, spHelper.SUCCESS +"The 'Initialize new Service Processor' radio button exists." , spHelper.ERROR +"The 'Initialize new Service Processor' radio button does not exist.");
            if (this.returnValue) {
				this.returnValue = initSPDialog.initializationType.setupNewSPRadioButton
						.isSelected();
				this.returnValue = Verify.logAndCompare(this.returnValue, spHelper.SUCCESS + "'Initialize new Service Processor' radio button::Pass::Expected state-'Selected' and Actual state-'Selected'.", spHelper.ERROR + "'Initialize new Service Processor' radio button-Fail::Expected state-'Selected' and Actual state-'Unselected'");
			}
            
    
            if(isNTP)
            {
            	// A non-short-circuit &= always calls the fill method, even after an earlier
            	// failure. Later fields are still filled and logged, but one failure keeps the
            	// result false.
            	this.returnValue &= Verify.logAndCompare(fillNTPFields(true), spHelper.SUCCESS+"Successfully filled NTP values", spHelper.ERROR+"Failed in filling NTP values.");
            }  
            else
            {
            	this.returnValue &= Verify.logAndCompare(fillMandatoryTimeandDatefields(), spHelper.SUCCESS+"Successfully filled mandatory 'Time and Date' fields", spHelper.ERROR+"Failed in filling mandatory 'Time and Date' fields.");
            }
            	
            // Credentials are filled whether or not the radio button check or the time fields
            // passed, for the same reason.
            this.returnValue &= Verify.logAndCompare(fillMandatoryCredentialsFields(), spHelper.SUCCESS+"Successfully filled mandatory 'Credentials' fields", spHelper.ERROR+"Failed in filling mandatory 'Credentials' fields.");
            	
            if(isEmailNotification)
            {
            	this.returnValue &= Verify.logAndCompare(fillMandatoryEmailNotificationFields(), spHelper.SUCCESS+"Successfully filled mandatory 'email notification' fields", spHelper.ERROR+"Failed in filling mandatory email notifications fields");
            }
            else
            	this.returnValue &=disableEmailNotificationToggle();
            
             //enable Remote support Proxy toggle button
             if(this.returnValue)
             {
     			// The proxy toggle must start off; finding it on counts as a failure, and the
     			// proxy fields are then not set.
     			this.returnValue= ! initSPDialog.supportSettingsSection.remoteSupportProxyButtonToggle.isToggleOn();
     			this.returnValue = Verify.logAndCompare(this.returnValue, spHelper.SUCCESS + "PASS Expected::Disabled Actual::Disabled", spHelper.ERROR +"FAIL Expected::Disabled Actual::Enabled");
     			
     			if (this.returnValue) {
     				Utility.log("Enabling the Remote Support Proxy toggle button");
     				initSPDialog.supportSettingsSection.remoteSupportProxyButtonToggle.click();
     				this.returnValue = initSPDialog.supportSettingsSection.remoteSupportProtocolMenu.exists(2);
     				this.returnValue = Verify.logAndCompare(this.returnValue, spHelper.SUCCESS + "Remote support proxy protocol menu exists" , spHelper.ERROR +"Remote support proxy protocol menu does not exists");
     				if (this.returnValue) {
     					Utility.log("Selecting the Remote support proxy Protocol as '" + validProtocol + "'");
     					initSPDialog.supportSettingsSection.remoteSupportProtocolMenu.selectItem(validProtocol);
					}
     				// The existence check always runs and is logged even if the protocol menu was
     				// missing. The text is entered only when every proxy check so far has passed.
     				this.returnValue &= Verify.logAndCompare(initSPDialog.supportSettingsSection.remoteSupportProxyNameIPField.exists(2), spHelper.SUCCESS + "Remote support proxy name/ip text field exists" , spHelper.ERROR +"Remote support proxy name/ip text field does not exists");

     				if (this.returnValue) {
     					initSPDialog.supportSettingsSection.remoteSupportProxyNameIPField.clearText();
     					Utility.log("Setting the Remote support proxy Name/IP as '" + validNameIp + "'");
     					initSPDialog.supportSettingsSection.remoteSupportProxyNameIPField.setText(validNameIp);
					}
     				// The port field follows the same rule: its check is always logged, but the
     				// port is set only if all earlier proxy checks passed.
     				this.returnValue &= Verify.logAndCompare(initSPDialog.supportSettingsSection.remoteSupportProxyPortField.exists(2), spHelper.SUCCESS + "Remote support proxy port text field exists" , spHelper.ERROR + "Remote support proxy port text field does not exists");

     				if (this.returnValue) {
     					initSPDialog.supportSettingsSection.remoteSupportProxyPortField.clearText();
     					Utility.log("Setting the Remote support proxy Port as '" + validPort + "'");
     					initSPDialog.supportSettingsSection.remoteSupportProxyPortField.setText(validPort);
					}
				}
             }
     		// Clicked whenever the setup screen was available, even after earlier failures. A
     		// failure here or earlier still yields false.
     		this.returnValue &= Verify.logAndCompare(clickInitializeAndOpenSPSetup(), spHelper.SUCCESS + "Successfully opened service processor setup dialog " , spHelper.ERROR + "Failed to open service processor setup dialog");
     	
         }
        // If the setup screen was not available, false is returned without touching any field.
        return this.returnValue;
    }
    
    /**
     * Initializes a new service processor with the remote support proxy disabled.
     * <ul>
     * <li>The Verification points include:
     * <li>Verify that the SP setup screen is available.
     * <li>Verify that the 'Initialize new Service Processor' radio button exists and is selected.
     * <li>Fill the mandatory time and date fields and the mandatory credentials fields.
     * <li>Disable email notifications.
     * <li>Disable the remote support proxy toggle if it is enabled.
     * <li>Verify that the initialize and open service processor setup button can be clicked.
     * </ul>
     * 
     * @return true if all verifications passed
     */

    public boolean verifyInitSPWithRemoteSupportProxyDisabled(){
    	
    	this.returnValue= SSMCGlobals.sssc.setupSPScreen.initializeSPDialog.isAvailable(2);
        this.returnValue = Verify.logAndCompare(this.returnValue, spHelper.SUCCESS + "SP Setup screen is available", spHelper.ERROR + "SP Setup screen is not available");

        if (this.returnValue) {
        	Utility.log("This method is used to verify the initializeSPButton Service processor with full duplex enabled ");
        	Utility.log("Selecting 'Initialization Type' menu item from the drop down menu");
			initSPDialog.dialogMenu.selectItem("Setup Type");
			this.returnValue = initSPDialog.initializationType.setupNewSPRadioButton.exists(2);
			this.returnValue = Verify.logAndCompare(this.returnValue, spHelper.SUCCESS +"The 'Initialize new Service Processor' radio button exists." , spHelper.ERROR +"The 'Initialize new Service Processor' radio button does not exist.");
            if (this.returnValue) {
				this.returnValue = initSPDialog.initializationType.setupNewSPRadioButton
						.isSelected();
				this.returnValue = Verify.logAndCompare(this.returnValue, spHelper.SUCCESS + "'Initialize new Service Processor' radio button::Pass::Expected state-'Selected' and Actual state-'Selected'.", spHelper.ERROR + "'Initialize new Service Processor' radio button-Fail::Expected state-'Selected' and Actual state-'Unselected'");
			}
            	
        	// This method always uses the manual time and date fields, never NTP, and always turns
        	// email notifications off.
        	this.returnValue &= Verify.logAndCompare(fillMandatoryTimeandDatefields(), spHelper.SUCCESS+"Successfully filled mandatory 'Time and Date' fields", spHelper.ERROR+"Failed in filling mandatory 'Time and Date' fields.");
        	        	
            this.returnValue &= Verify.logAndCompare(fillMandatoryCredentialsFields(), spHelper.SUCCESS+"Successfully filled mandatory 'Credentials' fields", spHelper.ERROR+"Failed in filling mandatory 'Credentials' fields.");
            	
            this.returnValue &=disableEmailNotificationToggle();
            
             //disable Remote support Proxy toggle button if it is enabled
             if(initSPDialog.supportSettingsSection.remoteSupportProxyButtonToggle.isToggleOn())
             {
     			Utility.log("Remote Support Proxy toggle button is enabled");
     			Utility.log("Disabling the Remote Support Proxy toggle button");
     			initSPDialog.supportSettingsSection.remoteSupportProxyButtonToggle.click();
				// Fixed two-second pause after the click. The toggle state is not read again
				// before the dialog is submitted.
				Utility.sleep(2, TimeUnit.SECONDS);
				this.returnValue &= true;
             }
             else
            	 Utility.log("Remote Support Proxy toggle button is already disabled");
             
     		this.returnValue &= Verify.logAndCompare(clickInitializeAndOpenSPSetup(), spHelper.SUCCESS + "Successfully opened service processor setup dialog " , spHelper.ERROR + "Failed to open service processor setup dialog");
         }
        return this.returnValue;
    }
    

}
