package com.hp.sp.test.helpers.sssc;

import com.hp.piano.test.ui.elements.Globals;
import com.hp.sp.test.configuration.ServiceProcessorConfiguration;
import com.hp.sp.test.configuration.StoreServConfig;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;
import com.hp.tpd.test.uipiano.SSMCGlobals;
import com.hp.tpd.test.uipiano.helpers.SSSCConsoleHelper;
import com.hp.tpd.test.uipiano.screens.service.serviceprocessor.dialogs.RebootSPDialog;
import com.hp.tpd.test.uipiano.screens.storagesystems.systems.SystemsPanel;
import com.hp.tpd.test.uipiano.screens.storagesystems.systems.dialogs.AddSystemDialog;
import java.util.concurrent.TimeUnit;

/**
 * Test helper that drives the Add System dialog, the Service Processor reboot flow and the support
 * contact dialogs through the UI, returning true or false for each verification instead of
 * throwing.
 */
public class AddSystemHelper  {
	
	private static String SUCCESS = "SUCCESS - ";
	private static String ERROR = "\tERROR - ";
	protected static final ServiceProcessorConfiguration spConfig = TEST_CONFIG.getServiceProcessorConfiguration();
	private final StoreServConfig storeServConfig;
	private SystemsPanel systemsPanel = SSMCGlobals.sssc.storageSystems.systems;
	private AddSystemDialog addDialog = systemsPanel.addSystemDialog;
	private String columnHeading = "Serial Number";
	private static final RebootSPDialog rebootSPDialog = SSMCGlobals.sssc.service.serviceProcessor.rebootSPDialog;
	static SPHelper spHelper = new SPHelper();

	
	/**
	 * Verifies that store serv setup is completed successfully or not.
	 * @param timeOutMinutes the timeout in minutes.
	 * @return true if store serve setup is completed successfully otherwise false.
	 */
	public boolean verifyStoreServSetupComplete(int timeOutMinutes) {
		boolean returnValue = false;
			long start = System.currentTimeMillis();
			// The product is computed in int before being added to the long start, so it stays
			// correct only up to 35791 minutes; 10 minutes gives 600000 ms.
			long end = start + (timeOutMinutes * 60 * 1000);
			// Since returnValue starts false, the |= here acts as a plain assignment of the
			// icon-exists result.
			returnValue |= Verify.verifyTrue("The Setup Progress Detail Icon Exist",
					addDialog.storeservSetupDialog.setupPregressIcon.exists(2));
			if (returnValue) {
				boolean iconClassPresent = false;
				Utility.log("Waiting until the setup is completed");
				// Polls every 10 seconds until the icon shows ok or error. The deadline is checked
				// only when neither status is present, so even a timeout of 0 costs one 10 second
				// sleep.
				while (!iconClassPresent) {
					Utility.sleep(10, TimeUnit.SECONDS);
					String iconClass = addDialog.storeservSetupDialog.setupPregressIcon.getIconValue();
					if (iconClass.contains("hp-status-ok")) {
						Utility.log("Store Serv setup completed successfully.");
						iconClassPresent = true;
						returnValue = true;

					} else if (iconClass.contains("hp-status-error")) {
						iconClassPresent = true;
						returnValue = false;
						Utility.log("Store Serv setup is Incomplete due to some error");
						Globals.browser.takeScreenShot();

					} else {
						if (System.currentTimeMillis() > end) {
							Utility.warning("Store Serv setup is Incomplete due to some error");
							returnValue = false;
							Globals.browser.takeScreenShot();
							break;
						}
					}
				}

			}
		
		return returnValue;
	}
	
	
	/**
	 * Verifies the reboot of service processor automatically after adding the uninitialized storeserv.
	 * @param timeOutMinutes the  timeout
	 * @return true if the service processor is rebooted successfully(meaning that the particular test case is succeeded)by adding the uninitialized storeserv automatically otherwise false.
	 */
	public boolean verifyRebootSPOnAddingUninitSS(int timeOutMinutes){
		
		boolean returnValue = false;
		//*******************Verifying the 'Add' button of uninitialized storeserv panel ************
		returnValue  =  Verify.logAndCompare(addDialog.addButton.exists(2), SUCCESS+"The 'Add' button exists." , ERROR+"The 'Add' button does not exists") &&
						Verify.verifyTrue("Add button is enabled", addDialog.addButton.isEnabled()) ;
		
		//******************Clicking on 'Add' button ****(and verifying the guided setup page appearing)***********
		if(returnValue){
			Utility.log("Clicking on Add button");
			addDialog.addButton.click();
			// The guided setup popup is optional; Continue is clicked only when its text announces
			// initialization. The 30 second wait below runs either way.
			if (SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.isDisplayed(20)) {
				String guidedText = SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.guidedSetupText.getText();
				if (guidedText.contains("Your StoreServ will now be initialized")) {
					Utility.log("SP Guided Setup Popup exists saying that your StoreServ will now be initialized.Please click on Continue button.");
							if (SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.exists(2)) {
								Utility.log("Continue button exists");
								SSMCGlobals.sssc.serviceProcessorGuidedSetupPopup.continueButton.click();
							}

				}
			}
			//verifying the add dialog is closed
			Utility.log("Waiting for the dialog to close (30 seconds) ...");
			Utility.sleep(30, TimeUnit.SECONDS);
			returnValue = Verify.logAndCompare(addDialog.isClosed(), SUCCESS +"The 'Add dialog' is closed successfully", ERROR+ "The 'Add dialog' is not closed!");
		}
		
		
		//*********************Verifying service processor Reboot page*****************
		if(returnValue){
			Utility.log("Navigating to Service Processor panel.");
			spHelper.panel.navigateTo();
			
			Utility.log("Checking the Actions menu exists or not.");
			// isEnabled is only checked when the menu exists.
			returnValue = Verify.logAndCompare(spHelper.panel.overviewDetails.actionsMenu.exists(2), spHelper.SUCCESS+"The Actioms menu exists", "The Actions menu doesn't exists.") &&
							Verify.logAndCompare(spHelper.panel.overviewDetails.actionsMenu.isEnabled(),spHelper.SUCCESS+"The Actions menu is enabled." ,spHelper.ERROR+"Expected- The Actions menu is enabled, Actual-Is disabled");
							
		
			if(returnValue){
				//*********************Selecting Reboot option***********************
			returnValue = spHelper.panel.overviewDetails.actionsMenu.containsMenuItem("Reboot") ;
			if(returnValue){
				Utility.log("Selecting the Reboot item from the Actions menu");
				spHelper.panel.overviewDetails.actionsMenu.selectItem("Reboot");
				Utility.log("Navigating to Reboot Service Processor Page.");
				Utility.sleep(2, TimeUnit.SECONDS);
				returnValue = Verify.logAndCompare(rebootSPDialog.isAvailable(2), spHelper.SUCCESS+ "Reboot dialog appears in 2 seconds", spHelper.ERROR+ "Reboot dialog does not appear after waiting for 2 seconds");
			if (returnValue) {
				Utility.log("Verifying the title of Reboot Service Processor dialog");
				// The title result goes to spHelper.testResult, not returnValue, so a title
				// mismatch does not stop the reboot.
				spHelper.testResult = Verify.logAndCompare("Reboot Service Processor".equals(rebootSPDialog.titleText.getText()), spHelper.SUCCESS+ "Verification passed for Reboot Service Processor dialog title", spHelper.ERROR+"Verification failed for Reboot Service Processor dialog title");
				Utility.log("Checking the existence of Reboot button in Service Processor dialog");
				returnValue = Verify.logAndCompare(rebootSPDialog.rebootButton.exists(2), spHelper.SUCCESS+"Reboot button does exist", spHelper.ERROR+"Reboot button does not exist");
				if(returnValue){
					Utility.log("Clicking on Reboot button");
					rebootSPDialog.rebootButton.click();
					
						returnValue = Verify.verifyTrue("Confirmation popup is displayed", rebootSPDialog.rebootSPConfirmationPopup.isDisplayed(2));
						// Inside this block the three groups are joined with &, not &&, so every
						// group is checked and logged even after an earlier one fails.
						if(returnValue){
						// each button is checked for being enabled only when it exists
						returnValue = Verify.logAndCompare(rebootSPDialog.rebootSPConfirmationPopup.rebootWarningText.exists(2), spHelper.SUCCESS+"Reboot confirmation message exists", spHelper.ERROR+"Reboot confirmation message does not exists") &
							   (Verify.verifyTrue("Yes,reboot button exists", rebootSPDialog.rebootSPConfirmationPopup.yesRebootButton.exists(2)) && Verify.logAndCompare(rebootSPDialog.rebootSPConfirmationPopup.yesRebootButton.isEnabled(),spHelper.SUCCESS+"Yes,reboot button is enabled" , spHelper.ERROR+"Expected- Yes,reboot button is enabled,Actual - Is disabled"))  &
							   (Verify.verifyTrue("Cancel button exists", rebootSPDialog.rebootSPConfirmationPopup.cancelButton.exists(2)) && Verify.logAndCompare(rebootSPDialog.rebootSPConfirmationPopup.cancelButton.isEnabled(),spHelper.SUCCESS+"Cancel button is enabled" , spHelper.ERROR+"Expected- Cancel button is enabled,Actual - Is disabled")) ;
				
						if(returnValue){
							Utility.log("Clicking on the Yes,reboot button");
							rebootSPDialog.rebootSPConfirmationPopup.yesRebootButton.click();
							// Passes only if the confirmation popup is gone after the Yes click.
							returnValue = Verify.verifyTrue("Reboot SP confirmation popup is closed successfully", !rebootSPDialog.rebootSPConfirmationPopup.isDisplayed(2));
						
							}
						}
					// These waits run whenever the Reboot button was clicked, even if the
					// confirmation steps failed; the &= below keeps such a failure in returnValue.
					Utility.sleep(5, TimeUnit.SECONDS);
						// A connection error dialog is expected while the SP goes down and is only
						// logged.
						if(SSMCGlobals.sssc.connectionErrorDialog.isAvailable(10)){
							Utility.log("Connection error popup is available.");
						}
						Utility.log("Waiting for 5 minutes so that the reboot is completed successfully.");
					Utility.sleep(5, TimeUnit.MINUTES);
					returnValue &=	Verify.verifyTrue("Service Login screen is available", SSMCGlobals.sssc.serviceLogInScreen.isAvailable(2));
					if(returnValue){
						Globals.browser.takeScreenShot();
						Utility.log("Login to Service Console");
						 // Credentials come from spHelper.spConfig, not from this class's own
						 // spConfig field.
						 returnValue = SSSCConsoleHelper.loginAsService(spHelper.spConfig.getAdminUsername(), spHelper.spConfig.getAdminPassword());
						Globals.browser.takeScreenShot();
						if(returnValue){
						Utility.log("SP is rebooted successfully.");
						Globals.browser.takeScreenShot();
						// Fixed 25 minute wait after login, before the table wait that follows.
						Utility.sleep(25, TimeUnit.MINUTES);
						//Verifying the storeserv once again is added to the storage systems panel.
						
						// Navigate to Storage Systems -> Systems panel.
						systemsPanel.navigateTo();
						Utility.log("Waiting for the system being added to show up (timeout "+ timeOutMinutes +" minutes) ...");
						// Minutes are converted to seconds, so 10 gives 600.
						returnValue = Verify.logAndCompare(isSystemAppearInTable(timeOutMinutes*60),
								SUCCESS + "The system is successfully added to the table.",
								ERROR + "The system is not added to the table!");
						//Verifying the serial number contains in the table and selecting its respective row for performing remove system.
						if (returnValue) {
							int rowIndex = systemsPanel.table.findItemInColumn(storeServConfig.serialNumber,columnHeading);
							// Only a positive index is treated as a found row; rows are addressed
							// from 1.
							if(rowIndex > 0){
								systemsPanel.table.selectRow(rowIndex);
							}
							
						}
					}
					}
				}
				}
			}
		}
			
		}
		
		return returnValue;
	}
	
	
	/**
	 * Verifies the remove system action and Remove system dialog if system is present in table.
	 * @return true if verification succeeds otherwise false.
	 */
	public boolean navigateToRemoveSystemDialog(){
		boolean returnValue = false;
		
		//*********** Verifying the system is present or not in the table **************
		Utility.log("verifying the system is present or not in the table.");
		int rowIndex = systemsPanel.table.findItemInColumn(storeServConfig.serialNumber, columnHeading);
		// A non-positive index means the serial number was not found, and the method returns false
		// without opening any dialog.
		if(rowIndex > 0){
			Utility.log("The system exists in the table");
			//******************Selecting the action menu from the respective row containing the serial number***********
			systemsPanel.table.selectRow(rowIndex);
			returnValue = Verify.logAndCompare(systemsPanel.actionsMenu.exists(2),SUCCESS+"Action menu exists",ERROR+"Action menu does not exist");
			if(returnValue){
				//*************Selecting the 'Remove system' item to remove the added system*******************
				Utility.log("Selecting the 'Remove system' item to remove a system");
				systemsPanel.actionsMenu.selectItem("Remove system");
				Utility.sleep(10, TimeUnit.SECONDS);
				returnValue = Verify.logAndCompare(systemsPanel.removeSystemDialog.isAvailable(2),SUCCESS+"Remove system dialog is available",ERROR+"Remove system dialog is not available");
			}
		}else{
			Utility.warning("The system is not present in the table");
		}
		return returnValue;
	}
	
	/**
	 * Verifies the 'add' action of adding another support contact .And verifying that newly added support contact is added in existing contact table or not
	 * @return true if 'add' action is performed from add another support contact dialog successfully otherwise false.
	 */
	public boolean addAnotherSupportContact(String roleType){
		boolean returnValue = false;
		//******************Clicking on the 'Add' button of another support contact section *********
		returnValue = Verify.verifyTrue("Add support contact button exists.", addDialog.addContactButton.exists(2)) &&
					   Verify.logAndCompare(addDialog.addContactButton.isEnabled(),SUCCESS+" The Add button of support contact section is by default enabled.",ERROR+"Expected- The Add button of support contact section is by default enabled.,Actual - Is disabled");
		if(returnValue){
			Utility.log("Clicking on the Add button of support contact section");
			addDialog.addContactButton.click();
			Utility.sleep(5, TimeUnit.SECONDS);
			returnValue = Verify.verifyTrue("The Add support contact dialog is available", addDialog.addContactDialog.isAvailable(2));
			if(returnValue){
				returnValue =	Verify.verifyTrue("Add existing contact radio-button exists", addDialog.addContactDialog.addExistingContactRadioButton.exists(2)) &&
								Verify.verifyTrue("Create new contact radio-button exists", addDialog.addContactDialog.createNewContactRadioButton.exists(2));
			
				if(returnValue){
					if( addDialog.addContactDialog.createNewContactRadioButton.isSelected()){
						Utility.log("By default 'Create new contact radio button exists");
						//If there is no existing contact in the existing contact table then by default create new contact radio-button is selected by default.
						Utility.log("No existing contact is present.Add new contact");
						returnValue = createNewContact(roleType);
						// The & runs verifyAddAction and verifyContact even when contact creation
						// failed, so each step is still attempted and logged.
						returnValue = returnValue & verifyAddAction();
						returnValue = returnValue &verifyContact();
						
					}else if(addDialog.addContactDialog.addExistingContactRadioButton.isSelected()){
						Utility.log("By default 'Add existing contact radio button is selected by default.");
						//If the contact table exists, then its new contact radio-button is not clicked
						returnValue = Verify.verifyTrue("Add existing support contact table exists",  addDialog.addContactDialog.addExistingContactSection.contactTable.exists(2));
							// When the table shows "No data", nothing is selected or added, and
							// returnValue keeps the table-exists result.
							if(!addDialog.addContactDialog.addExistingContactSection.contactTable.getNoDataText().contains("No data")){
								int supportContactIndex = addDialog.addContactDialog.addExistingContactSection.contactTable.getColumnIndex("Contact");
								Utility.log("Selecting the first contact from the existing contact table.");
								addDialog.addContactDialog.addExistingContactSection.contactTable.selectRow(1);
								String getSupportContactData = addDialog.addContactDialog.addExistingContactSection.contactTable.getCellData(1, supportContactIndex);
								// A "No" in the Contact column of the first row sends the flow to
								// creating a new contact instead of adding that row.
								if(getSupportContactData.equals("No")){
									Utility.log("Selecting create new contact radio-button");
									addDialog.addContactDialog.createNewContactRadioButton.select();
									returnValue = createNewContact(roleType);
									returnValue = returnValue & verifyAddAction();
									returnValue = returnValue &verifyContact();
									
									
								}else{
									Utility.sleep(5, TimeUnit.SECONDS);
									// Row 1 is selected again if the selection was lost during the
									// 5 second wait.
									if (!addDialog.addContactDialog.addExistingContactSection.contactTable.isRowSelected(1)) {
										addDialog.addContactDialog.addExistingContactSection.contactTable.selectRow(1);
									}
									returnValue = verifyAddAction();
								}
							}
						}
					
				}
				// On any earlier failure the dialog is cancelled, and the cancel result becomes
				// the return value.
				if(!returnValue){
					returnValue = verifyCancelAction();
				}
			}
		}
		return returnValue;
	}
	
	
	/**
	 * Verifies notification pane and details link in system overview page.
	 * @param activityName the activity name
	 * @return true if notification pane process details is verified otherwise false.
	 */
	public boolean verifyNotificationPaneAndDetailsLink(String activityName){
		boolean returnValue = false;
		returnValue = Verify.logAndCompare(systemsPanel.notificationButton.exists(25), spHelper.SUCCESS+"Notification bar is exist on system overview page", spHelper.ERROR+"Notification bar does not exist on system overview page");
		if(returnValue){
			Utility.sleep(20, TimeUnit.SECONDS);
			Utility.log("Expanding the notification panel");
			systemsPanel.notificationButton.click();
			// The activity name is looked for in the notification button's own text after it is
			// expanded.
			returnValue = Verify.logAndCompare(systemsPanel.notificationButton.getText().contains(activityName), spHelper.SUCCESS+"Notification pane contains activity for "+activityName ,spHelper.ERROR+"Notification pane does not contain activity for "+ activityName);
				if(returnValue){
					returnValue = Verify.logAndCompare(systemsPanel.notificationDetailsLink.exists(2), spHelper.SUCCESS+"Details link exists on notification pane.", spHelper.ERROR+"Details link does not exists on notication pane.");
					if(returnValue){
						Utility.log("Clicking on 'Details' link of notification pane.");
						systemsPanel.notificationDetailsLink.click();
						//Verifying the row data
						Utility.sleep(10, TimeUnit.SECONDS);
						returnValue = Verify.logAndCompare(systemsPanel.activityDetails.table.exists(5), spHelper.SUCCESS+"Activity table is exists on system overview page",spHelper.ERROR+"Activity table is not exists on system overview page.");
						int colIndex =systemsPanel.activityDetails.table.getColumnIndex("Name");
						// The & still queries the table even when the table-exists check failed;
						// both must pass for true.
						returnValue =  returnValue & Verify.logAndCompare(systemsPanel.activityDetails.table.isItemAppearinTable(activityName,10,colIndex), spHelper.SUCCESS+"Activity name exists in the table",spHelper.ERROR+"Activity name does not exists in the table ");
					}
					
				}
		}
		
		return returnValue;
	}
	
}
