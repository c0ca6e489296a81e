/*
 * Drives the storage management console in a browser to attach a storage system to a service
 * processor, then checks the result. addInitializedSystem handles an optional guided-setup popup,
 * logs in and reads the processor's ID. It then adds the configured system, restarts the processor
 * and looks for a matching log line on the stats server. invalidArrayAdd fills the add-system
 * dialog with given credentials plus the configured address, then polls the systems table through
 * isSystemAppearInTable. The static page objects are shared by all three methods.
 */
package com.hp.sp.test.e2e.helpers;

import com.hp.sp.test.e2e.E2EGlobals;
import com.hp.sp.test.helpers.SPRestHelper;
import com.hp.sp.test.helpers.sssc.AddSystemHelper;
import com.hp.sp.test.helpers.sssc.RetrieveSupportDataHelper;
import com.hp.sp.test.ssh.UninitializeSp;
import com.hp.tpd.test.helpers.TestHelper;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.uipiano.SSMCGlobals;
import com.hp.tpd.test.uipiano.screens.SSSCConsole;
import com.hp.tpd.test.uipiano.screens.service.serviceprocessor.details.OverviewDetails;
import com.hp.tpd.test.uipiano.screens.storagesystems.systems.SystemsPanel;
import com.hp.tpd.test.uipiano.screens.storagesystems.systems.dialogs.AddSystemDialog;
import com.jcraft.jsch.JSchException;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class AddInitializedSystemE2EHelper {
	
	/**
	 * Resolved once at class load from the global console objects, so those globals must be set up
	 * before this class is first used. A null anywhere in the chain fails class initialization.
	 */
	private static OverviewDetails overview = E2EGlobals.sssc.service.serviceProcessor.overviewDetails;
    private static SystemsPanel systemsPanel = SSMCGlobals.sssc.storageSystems.systems;
    private static AddSystemDialog addDialog = systemsPanel.addSystemDialog;
    private static RetrieveSupportDataHelper collect = new RetrieveSupportDataHelper();
    /**
     * Primary header searched by isSystemAppearInTable; "Serial #" is the fallback.
     */
    private static String columnHeading = "Serial Number";
      
	
    /**
     * Returns true only if every stage succeeds; each failing stage logs and returns false. The
     * declared JSchException and IOException propagate to the caller.
     */
    public static boolean addInitializedSystem() throws JSchException, IOException {

        AddSystemHelper addSystem = new AddSystemHelper(E2EGlobals.config.getStoreServConfig());
        
        SSSCConsole.browser.navigate(E2EGlobals.config.launchUrl);

        // In the guided-setup branch, after Continue the host is switched, and the guided login
        // must succeed with the popup shown again. Only when its text contains "You are ready" are
        // Next, Continue and any open add dialog clicked through. Otherwise control falls through
        // to the checks below.
        if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(120)) {
        	E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
        	TestHelper.changeHost(E2EGlobals.config.spIp);
            if ((SsscInitialiseHelper.loginToSsscGuided())&& (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(40))) {
            	if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText().contains("You are ready")){
            		E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.nextButton.click();
        			if (E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(40)){
                		E2EGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
                	}
        			if(addDialog.isAvailable(40)) {
                		addDialog.cancelButton.click();
        			}
            	}
            }
        } else {
        	// Plain login path. Its boolean result is not checked here; a failed login surfaces
        	// later when the actions menu does not appear.
        	TestHelper.changeHost(E2EGlobals.config.spIp);
            SsscInitialiseHelper.loginToSssc();
        
        }
        // Dismisses an add-system dialog that may still be open from either branch before
        // navigating.
        if(addDialog.isAvailable(40)) {
    	addDialog.cancelButton.click();
        }
        
        E2EGlobals.sssc.service.serviceProcessor.navigateTo();
    	if (overview.actionsMenu.exists(40)){
    		String SpSerial = overview.SPid.getText();
    		// Drops the first two characters of the ID text. The rest later becomes "SP" plus its
    		// lowercased form, e.g. "XY12Ab" -> "12Ab" -> "SP12ab". Text shorter than two
    		// characters throws StringIndexOutOfBoundsException.
    		SpSerial = SpSerial.substring(2);
    		Utility.log("navigating to Systems Page");
    		E2EGlobals.sssc.storageSystems.systems.navigateTo();
    		if (addSystem.addInitializedSystem(true)){
    			Utility.log("Successfully Added the system");
    			// The fixed sleeps here and after the restart add up to 350 seconds (20 + 30 +
    			// 300). That is on top of however long waitUntilServerAvailable blocks.
    			Utility.sleep(20, TimeUnit.SECONDS);
    			
    			/* Restart the Service Processor */
    			UninitializeSp.restartSP(E2EGlobals.config.spIp, "root", "root");
    			Utility.sleep(30,TimeUnit.SECONDS);
    			SPRestHelper.waitUntilServerAvailable();
    			Utility.sleep(300, TimeUnit.SECONDS);
    			
    			if (StatsHelper.login(E2EGlobals.config.statsUrl, E2EGlobals.config.statsUserName, E2EGlobals.config.statsPassword)) {
    				Utility.log("Login to Stats Successfull");
    				// Success requires an SPCONFIG log containing "SERIALNO=" plus the configured
    				// serial number. The log is looked up for the processor named from the trimmed
    				// ID.
    				if (StatsHelper.getALogFileValidateLine("SPCONFIG", "SERIALNO=" + E2EGlobals.config.storeServSerialNumber, "SP" + SpSerial.toLowerCase())) {
    					Utility.log("SUCCESS: The Log line is Sucessfully Validated in Stats....");
    					return true;
    				} else {
    					Utility.log("Failure: The Log line was Absent in Stats....");
    					return false;
    				}
    			} else {
    				Utility.log("Failed to login to Stats");
    				return false;
    			}
    		} else {
    			Utility.log("System Add failure");
    			return false;
    		}
    	} else {
    		Utility.log("The Overview Page did not appear");
    		return false;
    	}
    }
    
    
    
/**
 * Returns true only when the dialog accepts the given IP and credentials, closes, and the IP then
 * appears in the table within 180 seconds. Every other path logs and returns false.
 */
public static boolean invalidArrayAdd(String storeServIP, String userName, String password) {
	 
	 SSSCConsole.browser.navigate(E2EGlobals.config.launchUrl);
     	if (SsscInitialiseHelper.loginToSssc()) {
	    	Utility.log("Navigating to the 'Systems' panel");
	        systemsPanel.navigateTo();
	        if (systemsPanel.addSystemLink.exists(2)) {
	        	Utility.log("Successfully navigated to Systems Page");
	            Utility.log("Clicking on '+Add system' link");
	            systemsPanel.addSystemLink.click();
	            Utility.log("Opening the Add System Dialog");
	            if (addDialog.isAvailable(10)) {
	        		Utility.log("Entering the Storeserv details");
	                addDialog.systemNameTextField.clearText();
	                addDialog.systemNameTextField.setText(storeServIP);
	                addDialog.usernameTextField.clearText();
	                addDialog.usernameTextField.setText(userName);
	                addDialog.initPasswordTextField.clearText();
	                addDialog.initPasswordTextField.setText(password);
	                addDialog.connectButton.click();
	                // The validation text appearing within the wait is taken as the connect step
	                // passing. Only then are the address fields filled from config.
	                if (addDialog.validationTestsText.exists(30)) {
	                		Utility.log("the system is pingable");
	                		addDialog.companyNameTextField.setText(E2EGlobals.config.company);
		        	        addDialog.streetAddressTextField.setText(E2EGlobals.config.streetAddr);
		        	        addDialog.cityTextField.setText(E2EGlobals.config.city);
		        	        addDialog.postalCodeTextField.setText(E2EGlobals.config.postalCode);
		        	        addDialog.stateTextField.setText(E2EGlobals.config.state);
		        	        // Only the country field is cleared first; the other fields are typed
		        	        // onto whatever they already hold.
		        	        addDialog.countryDropdownMenu.clearText();
		        	        addDialog.countryDropdownMenu.setText(E2EGlobals.config.country);
	                		addDialog.addButton.click();
	                		// Waits a fixed 30 seconds, then checks isClosed once with no retry.
	                		Utility.sleep(30, TimeUnit.SECONDS);
	                		if (addDialog.isClosed()) {
	                			Utility.log("The Add system dialog is closed succesfully");
	                		} else {
	                			Utility.log("The Add system dialog is not closed succesfully");
	                			return false;
	                		}
	                		// 3 * 60 gives 180 seconds of polling.
	                		if (isSystemAppearInTable(storeServIP, 3 * 60)) {
	                			Utility.log("The System appeared in the Table... Success...");
	                			return true;
	                		} else {
	                			Utility.log("the System failed to appaer in the table");
	                			return false;
	                		}
	                } else {
	                		Utility.log("the system is not pingable. Check the System deatils or add a different system");
            				return false;
	                }
	            } else {
	            		Utility.log("The Add system dialog did not pop up");
            			return false;
	            }
	        } else {
	        		Utility.log("Could not navigate to Systems page");
        			return false;
	        }
     } else {
     	Utility.log("Login faliure");
		return false;
	}
     
  }
	

  /**
   * Index values below 1 count as not found, so a result of 0 also triggers the "Serial #"
   * fallback. The warning names only the primary heading, even when both lookups failed.
   */
  public static boolean isSystemAppearInTable(String storeServIP, int timeOutSeconds) {
	  int columnIndex = systemsPanel.table.getColumnIndex(columnHeading);
      if (columnIndex < 1) {
          columnIndex = systemsPanel.table.getColumnIndex("Serial #");
      }
      if (columnIndex > 0) {
          // The search value is whatever string the caller passes, matched within the column found
          // above.
          return systemsPanel.table.isItemAppearinTable(storeServIP, timeOutSeconds, columnIndex);
      } else {
          Utility.warning("The table on the Systems page does not have a column called: " + columnHeading);
      }
      return false;
  }
	
}
