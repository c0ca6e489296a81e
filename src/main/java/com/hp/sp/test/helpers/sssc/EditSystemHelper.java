/*
 * Drives the storage-system edit dialog through page objects taken from SSMCGlobals, and reports
 * each scenario as a boolean built from Verify calls, which log every outcome. Expected values
 * come from two places: installation-site values loaded from the AddSystem.json datasheet when the
 * helper is constructed, and system details that verifyDefaultState reads from the Systems panel
 * just before it opens the dialog. Most scenarios open the dialog with navigateToEditSystemDialog,
 * change or inspect controls, and then close it through verifyClickOKAction or
 * verifyClickCancelAction, which both confirm that it really closed. Two separate checks follow
 * the resulting task: one in the activity panel, the other in the service processor log read over
 * SSH.
 */
package com.hp.sp.test.helpers.sssc;

import com.hp.piano.test.ui.elements.Globals;
import com.hp.sp.test.configuration.StoreServConfig;
import com.hp.sp.test.configuration.TestConfiguration;
import com.hp.sp.test.util.SSHClient;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;
import com.hp.tpd.test.uipiano.SSMCGlobals;
import com.hp.tpd.test.uipiano.screens.general.activity.ActivityPanel;
import com.hp.tpd.test.uipiano.screens.storagesystems.systems.SystemsPanel;
import com.hp.tpd.test.uipiano.screens.storagesystems.systems.dialogs.AddSystemDialog;

import java.util.concurrent.TimeUnit;

/**
 * Page-object handles and expected values are instance fields, so each instance reads SSMCGlobals
 * and the datasheet when it is constructed. SSMCGlobals.sssc has to be populated before an
 * instance is created, because the initializers below dereference it.
 */
public class EditSystemHelper {
    /**
     * Supplies the SUCCESS and ERROR log prefixes, the warning popup answered after OK, the SSH
     * configuration and the Service Processor navigation used below.
     */
    private SPHelper spHelper=new SPHelper();
    private SystemsPanel systemsPanel = SSMCGlobals.sssc.storageSystems.systems;
    private ActivityPanel activityPanel=SSMCGlobals.sssc.general.activity;
    /**
     * Used in verifyEditSystemWithNoSupportContact to pick a row in the existing-contact table
     * once the add-contact dialog has been opened from the edit dialog.
     */
    private AddSystemDialog addDialog=systemsPanel.addSystemDialog;
    /**
     * Static, so the configuration is fetched once when the class loads and is shared by all
     * instances.
     */
    protected static final TestConfiguration TEST_CONFIG = TestConfiguration.getTestConfiguration();
    private StoreServConfig storeServConfig = TEST_CONFIG.getStoreServConfig();
    /**
     * Built from the same StoreServConfig. Its verifyAddAction confirms the add-contact dialog,
     * and its static getRowIndex locates rows in the activity table.
     */
    private AddSystemHelper addSystemHelper=new AddSystemHelper(storeServConfig);
    /**
     * Loaded once per class. The installation-site expectations below and the replacement values
     * in verifyFieldsChange all read their keys from this sheet.
     */
    private static final Datasheet datasheet = new Datasheet("AddSystem.json");
    //Expected values
    private String expSysSerialNo=null;
    /**
     * These four system expectations start as null. Only verifyDefaultState fills them, from the
     * panel's General and Configuration summary field sets, just before it compares them.
     */
    private String expSysModelNo=null;
    private String expSysOSVersion=null;
    private String expSysNodes=null;
    private String expHPPIDValue=datasheet.get("PassportID");
    private String expCompanyName=datasheet.get("CompanyName");
    private String expState=datasheet.get("State");
    /**
     * Field initializers run in declaration order, so this child sheet must stay above expCountry,
     * which reads its Country1 entry. verifyFieldsChange later takes Country2 from the same sheet
     * as the replacement value.
     */
    private Datasheet expCountryValues=datasheet.getChildSheet("CountryDropdownValues");
    private String expCountry=expCountryValues.get("Country1");
    private String expStreetAddr=datasheet.get("StreetAddress");
    private String expCity=datasheet.get("City");
    private String expPostCode=datasheet.get("PostalCode");
    /**
     * Expected default selection of the support menu. verifyFieldsChange checks the same literal
     * and then switches the menu to Partner.
     */
    private String expSupportMenuItem="HPE";
    
    /**
     * verifyDefaultState(): Verifies the default state of 'Edit system' dialog
     * 1.Navigates to the 'Systems' panel
	 * 2.Launches the 'Edit system' dialog from system panel
	 * 3.Verifies that the Edit system dialog is available.
	 * 4.Verifies the default state.
     */

    public boolean verifyDefaultState()
    {
		// Starts false, so a failed navigation to the Systems panel returns false without any
		// dialog check being made.
		boolean returnValue=false;

	   if(systemsPanel.navigateTo()){

		   //Get the expected values from the system info section of the 'Systems' panel 
		   expSysSerialNo=systemsPanel.overviewDetails.generalFieldSet.getValue("Serial number");
		   // The OS version is read from the field labelled Current. It is later matched by
		   // containment rather than equality.
		   expSysModelNo=systemsPanel.overviewDetails.generalFieldSet.getValue("Model");
		   expSysOSVersion=systemsPanel.overviewDetails.generalFieldSet.getValue("Current");
		   expSysNodes=systemsPanel.overviewDetails.configurationSummaryFieldSet.getValue("Nodes");

		   //Navigating to the 'Edit system' dialog.
		   systemsPanel.actionsMenu.selectItem("Edit System"); 
		   // Fixed 10-second pause after the menu item is chosen; the availability check that
		   // follows only waits with an argument of 2.
		   Utility.sleep(10, TimeUnit.SECONDS);

		   boolean available = systemsPanel.editSystemDialog.isAvailable(2);
		   // logAndCompare turns dialog availability into the running result. When it is false,
		   // the method returns without reading any dialog control.
		   returnValue = Verify.logAndCompare(available, spHelper.SUCCESS + "'Edit system' dialog is available", spHelper.ERROR + "'Edit system' dialog is not available");

		   if(returnValue) {
			   
				//Wait for some more time so that all the data gets loaded in controls. 
				Globals.browser.refresh();
				// The controls are read only after the preceding refresh and this 20-second pause.
				// All System-section values are captured before any comparison is made.
				Utility.sleep(20, TimeUnit.SECONDS);
				
				//Verify the default state of controls of 'System' section.
				String actualMenuOption=systemsPanel.editSystemDialog.dialogMenu.selectedText();
				String actualSysSerialNo=systemsPanel.editSystemDialog.systemSettings.serialNumber.getText();
				String actualSysModelNo=systemsPanel.editSystemDialog.systemSettings.modelNo.getText();
				String actualSysOSVersion=systemsPanel.editSystemDialog.systemSettings.OSVersion.getText();
				String actualSysNodes=systemsPanel.editSystemDialog.systemSettings.nodes.getText();

				// Plain assignment, so this title check starts the accumulated result. The
				// expected title is "Edit " followed by the configured system name.
				returnValue=Verify.verifyTrue("Title text verified successfully:::"+systemsPanel.editSystemDialog.titleText.getText(),systemsPanel.editSystemDialog.titleText.verifyElememtText(3, "Edit "+storeServConfig.systemName));

				// From here on, checks are combined with &=. Unlike &&, it still evaluates the
				// right-hand side, so every Verify call runs and logs even after an earlier
				// failure.
				returnValue&=Verify.verifyTrue("Expected menu option::"+"System"+" ,ActualMenuOption::"+actualMenuOption,actualMenuOption.equals("System"));
				Utility.log("Verifying the System section default details");
				Utility.log("Verifying system serial number ");
				returnValue&=Verify.verifyTrue("Expected::"+expSysSerialNo+" ,Actual::"+actualSysSerialNo,expSysSerialNo.equals(actualSysSerialNo));
				Utility.log("Verifying system model number ");
				returnValue&=Verify.verifyTrue("Expected::"+expSysModelNo+" ,Actual::"+actualSysModelNo,expSysModelNo.equals(actualSysModelNo));
				Utility.log("Verifying system OS version ");
				// Serial and model must match exactly, but the OS version and node count only need
				// the dialog value to appear inside the panel value; for example, a panel text
				// "abc (x)" passes against a dialog text "abc".
				returnValue&=Verify.verifyTrue("Expected::"+expSysOSVersion+" ,Actual::"+actualSysOSVersion,expSysOSVersion.contains(actualSysOSVersion));
				Utility.log("Verifying system nodes ");
				returnValue&=Verify.verifyTrue("Expected::"+expSysNodes+" ,Actual::"+actualSysNodes,expSysNodes.contains(actualSysNodes));

				//Verify the default state of controls of 'Installation site' section
				Utility.log("Verifying the controls of Installation Site settings");
				// Switches the dialog's left-hand menu to the installation-site section, then
				// waits 3 seconds before reading its fields.
				systemsPanel.editSystemDialog.dialogMenu.selectItem("Installation Site");
				Utility.sleep(3, TimeUnit.SECONDS);
				
				// The six site values are captured up front. The existence checks below only
				// decide whether each captured value is then compared.
				String actualCompanyName=systemsPanel.editSystemDialog.installationSiteSettings.companyNameTextField.getText();
				String actualStreetAddr=systemsPanel.editSystemDialog.installationSiteSettings.streetAddressTextField.getText();
				String actualCity=systemsPanel.editSystemDialog.installationSiteSettings.cityTextField.getText();
				String actualState=systemsPanel.editSystemDialog.installationSiteSettings.stateTextField.getText();
				String actualPostCode=systemsPanel.editSystemDialog.installationSiteSettings.postalCodeTextField.getText();
				String actualCountry= systemsPanel.editSystemDialog.installationSiteSettings.countryMenu.getText();

				Utility.log("Verifying the existence and default state of 'Claim System Checkbox'");
				// Requires both that the claim-system checkbox exists and that it is checked. The
				// HPPID comparison that follows runs only if this passes.
				returnValue&=Verify.verifyTrue("'Claim system checkbox' exists and by default it is 'Checked'",(systemsPanel.editSystemDialog.installationSiteSettings.claimSystemCheckBox.exists(2) && systemsPanel.editSystemDialog.installationSiteSettings.claimSystemCheckBox.isChecked()));
				if(returnValue) {
					String actualHPPIDValue=systemsPanel.editSystemDialog.installationSiteSettings.hpePassportIDTextField.getText().trim();
					Utility.log("Verfying the state of HPPID textfield");
					// Inside the guard the running value is true, so assigning here has the same
					// effect as &=. The HPPID text is trimmed before the exact comparison with the
					// datasheet PassportID, so surrounding spaces do not fail the check.
					returnValue=Verify.verifyTrue("'HPPID' textfield exists and value verifid successfully\nExpected:::"+expHPPIDValue+"  Actual:::"+actualHPPIDValue, systemsPanel.editSystemDialog.installationSiteSettings.hpePassportIDTextField.exists(2) && expHPPIDValue.equals(actualHPPIDValue));
				}
				

				Utility.log("Verfying the state of 'Location descriptor' checkbox");
				returnValue&=Verify.verifyTrue("'Location descriptor' checkbox exists and is by default 'Checked'", (systemsPanel.editSystemDialog.installationSiteSettings.locationDescriptorCheckBox.exists(2) && systemsPanel.editSystemDialog.installationSiteSettings.locationDescriptorCheckBox.isChecked()));
				
				Utility.log("Verifying the Company name textfield");
				// The same pattern repeats for each field below. The existence check always runs
				// and is ANDed in, while the value comparison runs only while every earlier check
				// has passed. For example, if the company name differs, the street, city, state,
				// postal code, country and support values are not compared, but their existence is
				// still checked and logged.
				returnValue&=Verify.verifyTrue("Company name textfield exists",systemsPanel.editSystemDialog.installationSiteSettings.companyNameTextField.exists(2));
				if(returnValue) {
					returnValue=Verify.verifyEquals("Expected::"+expCompanyName+" Actual::"+actualCompanyName,expCompanyName,actualCompanyName);
				}

				
				Utility.log("Verifying the Street Address textfield");
				returnValue&=Verify.verifyTrue("Street Address textfield exists",systemsPanel.editSystemDialog.installationSiteSettings.streetAddressTextField.exists(2));
				if(returnValue) {
					returnValue=Verify.verifyEquals("Expected::"+expStreetAddr+" Actual::"+actualStreetAddr,expStreetAddr,actualStreetAddr);
				}

				Utility.log("Verifying the City textfield");
				returnValue&=Verify.verifyTrue(" City textfield exists",systemsPanel.editSystemDialog.installationSiteSettings.cityTextField.exists(2));
				if(returnValue) {
					returnValue=Verify.verifyEquals("Expected::"+expCity+" Actual::"+actualCity,expCity,actualCity);
				}

				Utility.log("Verifying the State textfield");
				returnValue&=Verify.verifyTrue(" State textfield exists",systemsPanel.editSystemDialog.installationSiteSettings.stateTextField.exists(2));
				if(returnValue) {
					returnValue=Verify.verifyEquals("Expected::"+expState+" Actual::"+actualState,expState,actualState);
				}


				Utility.log("Verifying the Postal Code textfield");
				returnValue&=Verify.verifyTrue(" Postal Code textfield exists",systemsPanel.editSystemDialog.installationSiteSettings.postalCodeTextField.exists(2));
				if(returnValue) {
					returnValue=Verify.verifyEquals("Expected::"+expPostCode+" Actual::"+actualPostCode,expPostCode,actualPostCode);
				}


				Utility.log("Verifying the Country Menu");
				returnValue&=Verify.verifyTrue("Country Menu exists",systemsPanel.editSystemDialog.installationSiteSettings.countryMenu.exists(2));
				if(returnValue) {
					returnValue=Verify.verifyEquals("Expected::"+expCountry+" Actual::"+actualCountry,expCountry,actualCountry);
				}


				Utility.log("Verifying the Support Menu");
				returnValue&=Verify.verifyTrue("Support menu exists",systemsPanel.editSystemDialog.installationSiteSettings.supportMenu.exists(2));
				if(returnValue) {
					// selectedText is called twice: once for the log message and once for the
					// comparison with "HPE".
					returnValue=Verify.verifyTrue("Expected:::"+expSupportMenuItem+"  Actual:::"+systemsPanel.editSystemDialog.installationSiteSettings.supportMenu.selectedText(),systemsPanel.editSystemDialog.installationSiteSettings.supportMenu.selectedText().equals(expSupportMenuItem));
				}


				//Verify the controls of Support Contacts section
				Utility.log("Verifying the controls of Support section");
				// Unlike the switch to the installation-site section, no pause follows this
				// section switch.
				systemsPanel.editSystemDialog.dialogMenu.selectItem("Support Contacts");

				Utility.log("Verifying the state of Contact Descriptor checkbox");
				returnValue&=Verify.verifyTrue("Contact Descriptor checkbox exists",systemsPanel.editSystemDialog.supportSettings.contactDescriptorCheckBox.exists(2));
				if(returnValue) {
					returnValue=Verify.verifyTrue("Contact Descriptor checkbox is checked by default",systemsPanel.editSystemDialog.supportSettings.contactDescriptorCheckBox.isChecked());
				}

				Utility.log("Verifying support contacts table");
				returnValue&=Verify.verifyTrue("Support contact table exists",systemsPanel.editSystemDialog.supportSettings.contactsTable.exists(2));
				if(returnValue) {
					Utility.log("Verifying contact exists in Support contact table");
					int rowCount=systemsPanel.editSystemDialog.supportSettings.contactsTable.getRowCount();
					// A row count above 1 only adds log lines. This section's result depends only
					// on the checkbox state and on the table existing.
					if(rowCount>1) {
						Utility.log("Row count is:::"+rowCount);
						Utility.log("Contact is present in the contact table");
					}
				}
			}
		}
		// True only when navigation, dialog availability and every check that ran all passed. The
		// dialog is left open in every case.
		return returnValue;
    	
    }
    
    /**
     * verifyWithHPPIDDisabled(): Verifies that when Claim System checkbox is enabled , HPPID textfield shows error 
     */
    public boolean verifyWithHPPIDDisabled()
    {
    	boolean returnValue=false;
    	// Opens the dialog through the shared helper, which first navigates to the Systems panel;
    	// the method returns false at once if the dialog is unavailable.
    	returnValue=navigateToEditSystemDialog();
 	   	if(returnValue) {
 	   		systemsPanel.editSystemDialog.dialogMenu.selectItem("Installation Site");

 	   		Utility.log("Verifying the existence and default state of 'Claim System Checkbox'");
 	   		// Only existence is verified here, despite the message; the checkbox state is handled
 	   		// on the next line.
 	   		returnValue&=Verify.verifyTrue("'Claim system checkbox' exists and by default it is 'Checked'",(systemsPanel.editSystemDialog.installationSiteSettings.claimSystemCheckBox.exists(2)));
 	   		// Runs even when the existence check failed. The claim checkbox is forced on so that
 	   		// OK with an empty HPPID is expected to be rejected.
 	   		if(!systemsPanel.editSystemDialog.installationSiteSettings.claimSystemCheckBox.isChecked()) {
 	   			Utility.log("Clicking on 'Claim System Checkbox'");
 	   			systemsPanel.editSystemDialog.installationSiteSettings.claimSystemCheckBox.check();
 	   		}
 	   		if(returnValue) {
 	 	   		Utility.log("Verfying the state of HPPID textfield");
 	 	   		returnValue=Verify.verifyTrue("'HPPID' textfield exists", systemsPanel.editSystemDialog.installationSiteSettings.hpePassportIDTextField.exists(2));
 	 	   		if(returnValue) {
 	 	   			Utility.log("Clearing the 'HPPID' textfield");	
 	 	   			// An empty HPPID while claim-system is checked is the condition under test: OK
 	 	   			// should leave the dialog open and show the HPPID error.
 	 	   			systemsPanel.editSystemDialog.installationSiteSettings.hpePassportIDTextField.clearText();
 	 	   			Utility.log("Clicking on OK button");
 	 	   			systemsPanel.editSystemDialog.okButton.click();
 	 	   			// Fixed 10-second wait after OK, before looking for the error text with a wait
 	 	   			// argument of 5.
 	 	   			Utility.sleep(10, TimeUnit.SECONDS);
 	 	   			returnValue=Verify.verifyTrue("Error text exists for HPPID",systemsPanel.editSystemDialog.installationSiteSettings.errorHPEPassportIDText.exists(5));
 	 	   			if(returnValue) {
 	 	   				Utility.log("Unchecking the Claim System checkbox");
 	 	   				// With the claim checkbox cleared, the empty HPPID is expected to be
 	 	   				// accepted, so the second OK should close the dialog. verifyClickOKAction
 	 	   				// also answers any warning popup.
 	 	   				systemsPanel.editSystemDialog.installationSiteSettings.claimSystemCheckBox.uncheck();
 	 	   				returnValue&=verifyClickOKAction();
 	 	   			}	
 	 	   		}
 	   		}
 	   		
 	   	}
    	
    	
    	return returnValue;
    }
    
	/**
	 * Scans the activity panel row named "Edit System <serial>" cell by cell. A cell containing
	 * Running triggers a one-minute sleep and a single re-read of the row. Completed leads to the
	 * Service Processor panel, while Failed, or Running after the re-read, makes the result false.
	 */
	public boolean verifyEditSystemActivity() {
		boolean returnValue = false;
		String activity = null;
		int rowIndex = 0;
		int columnIndex = 0;
		// The name must match what the edit action records; for example, serial number 1234 gives
		// "Edit System 1234".
		activity = "Edit System " + storeServConfig.serialNumber;
		Utility.log("Verifying in the activity panel, that " + activity +" activity is completed or not");
		activityPanel.navigateTo();
		// This result is overwritten by the next assignment, so the table's existence is only
		// logged. The outcome rests on finding the activity name in the Name column.
		returnValue = Verify.verifyTrue("The activity table exists", activityPanel.table.exists(2));
		columnIndex = activityPanel.table.getColumnIndex("Name");
		// Waits with an argument of 5 for the activity to appear. If it never does, the method
		// returns false without selecting a row.
		returnValue = Verify.verifyTrue(activity+" activity is present in the table", activityPanel.table.isItemAppearinTable(activity, 5, columnIndex));
		if (returnValue) {
			// The row is located by name through AddSystemHelper's static lookup in the Name
			// column.
			rowIndex = AddSystemHelper.getRowIndex(activity, "Name", activityPanel.table);
			Utility.log("Selecting the row from the table in which " + activity + " is started");
			activityPanel.table.selectRow(rowIndex);
			String[] rowData = activityPanel.table.getRowText(rowIndex);
			Utility.log("Verifying the " + activity + " task is completed or not");
			// An enhanced for loop keeps iterating the array it started with, so reassigning
			// rowData inside does not change the cells this outer loop visits.
			for (String rowLog : rowData) {
				if (rowLog.contains("Running")) {
					Utility.log("The " + activity + " activity is in running state.Waiting for 8 minutes so that INSPLOR activity gets completed successfully.");
					// The code pauses for one minute, once. A task that still shows Running after
					// that counts as a failure.
					Utility.sleep(1, TimeUnit.MINUTES);
					// The row is located by name again and reselected before the re-read, rather
					// than reusing the earlier index.
					rowIndex = AddSystemHelper.getRowIndex(activity, "Name", activityPanel.table);
					Utility.log("Selecting the row from the table in which " + activity + " task is started");
					activityPanel.table.selectRow(rowIndex);
					rowData = activityPanel.table.getRowText(rowIndex);
					for (String rowLog1 : rowData) {
						// A Completed cell never sets the result to true; it only navigates to the
						// Service Processor panel. Success therefore rests on the earlier presence
						// check.
						if (rowLog1.contains("Completed")) {
							Utility.log("The " + activity + " task is completed successfully as the state is completed in the activity table.");
							Utility.log("Navigating to the 'Service Processor' panel");
							spHelper.navigateToServiceProcessorPanel();
							Utility.sleep(5, TimeUnit.SECONDS);
						}
						if (rowLog1.contains("Failed")) {
							Utility.warning("The " + activity + " task is failed");
							returnValue = false;
						}
						if (rowLog1.contains("Running")) {
							Utility.warning("The " + activity + " task is still running.");
							returnValue = false;
						}
					}
				}
				// These checks also apply to the cells from the first read, so a Completed or
				// Failed cell there is handled without any waiting. For example, cells ["Edit
				// System 1234", "Failed"] make the result false at once.
				if (rowLog.contains("Completed")) {
					Utility.log("The " + activity + " task is completed successfully as the state is completed in the activity table.");
					Utility.log("Navigating to the 'Service Processor' panel");
					spHelper.navigateToServiceProcessorPanel();
					Utility.sleep(5, TimeUnit.SECONDS);
				}
				if (rowLog.contains("Failed")) {
					Utility.warning("The " + activity + " task is failed");
					returnValue = false;
					
				}
			}

		}
		// True when the activity appeared, no scanned cell reported Failed, and no cell still
		// reported Running after the one-minute wait.
		return returnValue;
	}
    
   
	
    
    
	 /**
	  * verifyFieldsChange():Tests the changing of fields value for installation site
	  * 1.Navigates to the 'Systems' panel
	  * 2.Launches the 'Edit system' dialog from system panel
	  * 3.Changes the install site details
	  * 3.Verifies that the install site details are updated successfully
	  */
	 public boolean verifyFieldsChange() {
		 boolean returnValue=false;
		 String currCountryValue=null;
		 String newCountryValue=null;
			 
		 
		 //Fetching new values from json
		 String newCompanyValue=datasheet.get("NewCompanyName");
		 // Replacement values come from datasheet keys prefixed New, and the country comes from
		 // Country2. verifyDefaultState still compares against the base keys and Country1, not
		 // these.
		 String newStreetValue=datasheet.get("NewStreetAddress");
		 String newCityValue=datasheet.get("NewCity");
		 String newStateValue=datasheet.get("NewState");
		 String newPostValue=datasheet.get("NewPostalCode");
		 newCountryValue=expCountryValues.get("Country2");

		//Navigate to edit system dialog
		 returnValue=navigateToEditSystemDialog();
 	   	 // If the dialog does not open, the method returns false without changing anything.
 	   	 if(returnValue) {
 	   		 //Selecting the 'Install Site' from dialog menu
 	   		 systemsPanel.editSystemDialog.dialogMenu.selectItem("Installation Site");
 	   		 
 	   		//Get the default values of fields
 	   		 String currCompanyValue=systemsPanel.editSystemDialog.installationSiteSettings.companyNameTextField.getText();
 	   		 // The current values are read only so they can be logged before each field is
 	   		 // cleared.
 	   		 String currStreetValue=systemsPanel.editSystemDialog.installationSiteSettings.streetAddressTextField.getText();
 	   		 String currCityValue=systemsPanel.editSystemDialog.installationSiteSettings.cityTextField.getText();
 	   		 String currStateValue=systemsPanel.editSystemDialog.installationSiteSettings.stateTextField.getText();
 	   		 String currPostValue=systemsPanel.editSystemDialog.installationSiteSettings.postalCodeTextField.getText();
 	   		 currCountryValue=systemsPanel.editSystemDialog.installationSiteSettings.countryMenu.getText();
 	   		 
 	   		 
 	   		//Modifying the Support Menu from HPE to Partner 
 	   		returnValue=Verify.verifyTrue("Support menu exists",systemsPanel.editSystemDialog.installationSiteSettings.supportMenu.exists(2));
 	   		// Every field edit down to the country menu sits inside this block, so no field is
 	   		// edited when the support menu is missing.
 	   		if(returnValue) {
 	   			// Plain assignment. If HPE is not the default selection, the result turns false,
 	   			// but Partner is still selected. The field edits below are then skipped because
 	   			// their guards see false, though their existence checks still log.
 	   			returnValue=Verify.verifyTrue("By default HPE is selected",systemsPanel.editSystemDialog.installationSiteSettings.supportMenu.selectedText().equals("HPE"));
 	   			Utility.log("Selecting the 'partner' item from menu");
 	   			systemsPanel.editSystemDialog.installationSiteSettings.supportMenu.selectItem("Partner");
 	   		
 	  		//Clearing Company name textfield and adding the new value
 	  		returnValue&=Verify.verifyTrue("Company name textfield exists",systemsPanel.editSystemDialog.installationSiteSettings.companyNameTextField.exists(2));
 	  		// Each field is cleared first and then given its new value. Street, city, state and
 	  		// postal code follow the same pattern.
 	  		if(returnValue) {
 	  			Utility.log("Current value is:::"+currCompanyValue+". Clearing the Company name textfield..");
 	  			systemsPanel.editSystemDialog.installationSiteSettings.companyNameTextField.clearText();
 	  			Utility.log("Setting the newValue as::"+newCompanyValue);
 	  			systemsPanel.editSystemDialog.installationSiteSettings.companyNameTextField.setText(newCompanyValue);
 	  		}
 	  	
 	  		//Setting custom value in street address field
  	  		returnValue&=Verify.verifyTrue("Street address textfield exists",systemsPanel.editSystemDialog.installationSiteSettings.streetAddressTextField.exists(2));
  	  		if(returnValue) {
  	  			Utility.log("Current value is:::"+currStreetValue+". Clearing the Street address textfield..");
  	  			systemsPanel.editSystemDialog.installationSiteSettings.streetAddressTextField.clearText();
  	  			Utility.log("Setting the newValue as::"+newStreetValue);
  	  			systemsPanel.editSystemDialog.installationSiteSettings.streetAddressTextField.setText(newStreetValue);
  	  		}
  	  		
  	  		//Setting custom value in city field
 	  		returnValue&=Verify.verifyTrue("City textfield exists",systemsPanel.editSystemDialog.installationSiteSettings.cityTextField.exists(2));
 	  		if(returnValue) {
 	  			Utility.log("Current value is:::"+currCityValue+". Clearing the City textfield..");
 	  			systemsPanel.editSystemDialog.installationSiteSettings.cityTextField.clearText();
 	  			Utility.log("Setting the newValue as::"+newCityValue);
 	  			systemsPanel.editSystemDialog.installationSiteSettings.cityTextField.setText(newCityValue);
 	  		}
 	  		
 	  	//Setting custom value in State field
	  		returnValue&=Verify.verifyTrue("State textfield exists",systemsPanel.editSystemDialog.installationSiteSettings.stateTextField.exists(2));
	  		if(returnValue) {
	  			Utility.log("Current value is:::"+currStateValue+". Clearing the State textfield..");
	  			systemsPanel.editSystemDialog.installationSiteSettings.stateTextField.clearText();
	  			Utility.log("Setting the newValue as::"+newStateValue);
	  			systemsPanel.editSystemDialog.installationSiteSettings.stateTextField.setText(newStateValue);
	  		}
	  		
		  	//Setting custom value in postal code field
	  		returnValue&=Verify.verifyTrue("Postal Code textfield exists",systemsPanel.editSystemDialog.installationSiteSettings.postalCodeTextField.exists(2));
	  		if(returnValue) {
	  			Utility.log("Current value is:::"+currPostValue+". Clearing the postal code textfield..");
	  			systemsPanel.editSystemDialog.installationSiteSettings.postalCodeTextField.clearText();
	  			Utility.log("Setting the newValue as::"+newPostValue);
	  			systemsPanel.editSystemDialog.installationSiteSettings.postalCodeTextField.setText(newPostValue);
	  		}
	  		
		  	//Setting custom value in country field
	  		returnValue&=Verify.verifyTrue("Country input menu exists",systemsPanel.editSystemDialog.installationSiteSettings.countryMenu.exists(2));
	  		if(returnValue) {
	  			Utility.log("Current value is:::"+currCountryValue+". Clearing the Country menu input menu..");
	  			// The country control is a menu but is edited as text: it is cleared, then given
	  			// the Country2 value.
	  			systemsPanel.editSystemDialog.installationSiteSettings.countryMenu.clearText();
	  			Utility.log("Setting the newValue as::"+newCountryValue);
	  			systemsPanel.editSystemDialog.installationSiteSettings.countryMenu.setText(newCountryValue);
	  		}
 	   		}
 	   		
 	   		//Clicking on OK button
	  		returnValue&=verifyClickOKAction();
 	   		
	  		//Navigating to 'Edit System' dialog again and verifying that the values are updated properly
 	   		if(returnValue) {
 	   			
 	   			// The OK result was ANDed in before this guard, so the dialog is reopened only
 	   			// when the support menu, every edit and the closing OK all succeeded. It is
 	   			// reopened straight from the actions menu, without the Systems-panel navigation
 	   			// that navigateToEditSystemDialog performs.
 	   			Utility.log("Navigating to Edit System dialog to check whether it is updated");
 	   			systemsPanel.actionsMenu.selectItem("Edit System"); 
 	   			boolean available = systemsPanel.editSystemDialog.isAvailable(2);
 	   			returnValue = Verify.logAndCompare(available, spHelper.SUCCESS + "'Edit system' dialog is available", spHelper.ERROR + "'Edit system' dialog is not available");
 	   			
 	   			if(returnValue) {
 	   				//Wait for some more time so that all the data gets loaded in controls. 
 					Utility.sleep(5, TimeUnit.SECONDS);
 					
 					// The reopened dialog is read after only a 5-second pause and without
 					// selecting a menu section. Each saved value is compared with what was
 					// entered, starting with Partner in the support menu.
 					String newSupportValue=systemsPanel.editSystemDialog.installationSiteSettings.supportMenu.selectedText();
 					// Plain assignment starts the comparison chain afresh. The remaining
 					// comparisons are ANDed, so all of them run and log.
 					returnValue=Verify.verifyEquals("New value for support menu is updated:::"+newSupportValue, "Partner", newSupportValue);
 					
 					String updatedCompanyValue=systemsPanel.editSystemDialog.installationSiteSettings.companyNameTextField.getText();
 					returnValue&=Verify.verifyEquals("New value for company field is updated:::"+updatedCompanyValue, newCompanyValue, updatedCompanyValue);
 					
 					String updatedStreetValue=systemsPanel.editSystemDialog.installationSiteSettings.streetAddressTextField.getText();
 					returnValue&=Verify.verifyEquals("New value for Street Address field is updated:::"+updatedStreetValue, newStreetValue, updatedStreetValue);
 					
 					String updatedCityValue=systemsPanel.editSystemDialog.installationSiteSettings.cityTextField.getText();
 					returnValue&=Verify.verifyEquals("New value for City field is updated:::"+updatedCityValue, newCityValue, updatedCityValue);
 					
 					String updatedStateValue=systemsPanel.editSystemDialog.installationSiteSettings.stateTextField.getText();
 					returnValue&=Verify.verifyEquals("New value for State field is updated:::"+updatedStateValue, newStateValue, updatedStateValue);
 					
 					String updatedPostCodeValue=systemsPanel.editSystemDialog.installationSiteSettings.postalCodeTextField.getText();
 					returnValue&=Verify.verifyEquals("New value for Postal code field is updated:::"+updatedPostCodeValue, newPostValue, updatedPostCodeValue);
 					
 					String updatedCountryValue=systemsPanel.editSystemDialog.installationSiteSettings.countryMenu.getText();
 					returnValue&=Verify.verifyEquals("New value for country field is updated:::"+updatedCountryValue, newCountryValue, updatedCountryValue);
 	   			
 					if(returnValue) {
 						Utility.log("All values updated successfully");
 						// Closes the dialog with Cancel; its result is not added to the returned
 						// value.
 						verifyClickCancelAction();
 					}
 	   			}
 	   		
 	   		}
 	   		
 	   		
 	   }
		 // When any comparison fails, Cancel is never clicked and the dialog is left open.
		 return returnValue;
	 }
    
    /**
     * verifyWithAllCheckBoxesDisabled(): Verifies when all the checkboxes are disabled ,that error message is shown
     */
    public boolean verifyWithAllCheckBoxesDisabled() 
    {
    
    	boolean returnValue=false;
    	
    	//Navigate to edit system dialog
    	returnValue=navigateToEditSystemDialog();
 	   	// Unchecks the claim-system, location-descriptor and contact-descriptor checkboxes, then
 	   	// expects OK to be refused with the descriptor error. No dialogMenu section is selected
 	   	// first, so the controls are used as the dialog opens.
 	   	if(returnValue) {
 	   		returnValue=Verify.verifyTrue("Claim system checkbox exists", systemsPanel.editSystemDialog.installationSiteSettings.claimSystemCheckBox.exists(2));
 	   		if(returnValue) {
 	   			//Unchecking the 'Claim System' checkBox
 	   			if(systemsPanel.editSystemDialog.installationSiteSettings.claimSystemCheckBox.isChecked()) {
 	   				Utility.log("Claim system checkbox is checked.Unchecking the checkbox..");
 	   				// Each checkbox is unchecked only when it is currently checked, so the step
 	   				// works whatever its starting state.
 	   				systemsPanel.editSystemDialog.installationSiteSettings.claimSystemCheckBox.uncheck();
 	   			}
 	   			else {
 	   				Utility.log("Claim system checkbox is unchecked.");
 	   			}
 	   			
 	   		}
 	   	
 	   		//Unchecking the 'Accept Location Descriptor' checkbox
 	   		returnValue&=Verify.verifyTrue("Location Descriptor checkbox exists", systemsPanel.editSystemDialog.installationSiteSettings.locationDescriptorCheckBox.exists(2));
 	   		if(returnValue) {
 	   			if(systemsPanel.editSystemDialog.installationSiteSettings.locationDescriptorCheckBox.isChecked()) {
 	   				Utility.log("Location Descriptor checkbox is checked.Unchecking the checkbox..");
 	   				systemsPanel.editSystemDialog.installationSiteSettings.locationDescriptorCheckBox.uncheck();
 	   			}
 	   			else {
 	   				Utility.log("Location Descriptor checkbox checkbox is unchecked.");
 	   			}
 	   			
 	   		}
 	   		
 	   		//Unchecking the 'Contact Descriptor' checkbox
 	   		returnValue&=Verify.verifyTrue("Contact descriptor checkbox exists", systemsPanel.editSystemDialog.supportSettings.contactDescriptorCheckBox.exists(2));
 	   		// The contact-descriptor checkbox belongs to the support settings, not to the
 	   		// installation-site settings used above.
 	   		if(returnValue) {
 	   			if(systemsPanel.editSystemDialog.supportSettings.contactDescriptorCheckBox.isChecked()) {
 	   				Utility.log("Contact descriptor checkbox is checked.Unchecking the checkbox..");
 	   				systemsPanel.editSystemDialog.supportSettings.contactDescriptorCheckBox.uncheck();
 	   			}
 	   			else {
 	   				Utility.log("Contact descriptor checkbox is unchecked.");
 	   			}
 	   			
 	   		}
 	   		
 	   		//Clicking on the OK button
 	   		returnValue=Verify.verifyTrue("'OK' button exists", systemsPanel.editSystemDialog.okButton.exists(2));
 	   		// The assignment just before this guard replaces the running result. Earlier missing
 	   		// checkboxes therefore do not stop the click; only the OK button's existence decides
 	   		// whether it is clicked.
 	   		if(returnValue) {
 	   			Utility.log("Clicking on OK button");
 	 	   		systemsPanel.editSystemDialog.okButton.click();
 	 	   		Utility.sleep(10, TimeUnit.SECONDS);
 	 	   		// With every descriptor unchecked, the dialog is expected to stay open and show an
 	 	   		// error saying at least one must be checked.
 	 	   		returnValue=Verify.verifyTrue("Error text exists stating atleast one descriptor checkbox must be checked",systemsPanel.editSystemDialog.supportSettings.errorDescriptorCheckbox.exists(2));
 	 	   		if(returnValue) {
 	 	   			Utility.log("Checking the Contact descriptor checkbox");
 	 	   			// Re-checks only the contact descriptor. The OK that follows is expected to
 	 	   			// close the dialog, and its result replaces the running value.
 	 	   			systemsPanel.editSystemDialog.supportSettings.contactDescriptorCheckBox.check();
 	 	   			returnValue=verifyClickOKAction();
 	 	   		}
 	   		}
 	   		
 	   	}
    	
    	
    	return returnValue;
    }
    
	/**
	 * Verifies 'Edit System' Dialog with no support contact; Select a contact from Existing contact.
	 */
	public boolean verifyEditSystemWithNoSupportContact() 
	{
		boolean returnValue = false;
		//Navigate to Edit dialog
		returnValue=navigateToEditSystemDialog();
		// If the contacts table exists, every listed contact is removed. If it does not, the else
		// branch below still reads the table's first cell for the "No contacts" placeholder. Both
		// paths then expect OK to show the no-contact error, add the first existing contact, and
		// close the dialog with Cancel.
		if (returnValue) {
			Utility.log("Selecting 'Supoort contact' from the dialog menu");
			systemsPanel.editSystemDialog.dialogMenu.selectItem("Support Contacts");
			Utility.log("Verifying support contacts table");
			returnValue&=Verify.verifyTrue("Support contact table exists",systemsPanel.editSystemDialog.supportSettings.contactsTable.exists(2));
			if(returnValue) {
				Utility.log("Verifying contact exists in Support contact table");
				int rowCount=systemsPanel.editSystemDialog.supportSettings.contactsTable.getRowCount();
				// A table with zero rows makes this false. Neither the removal nor the else branch
				// then runs, so the method returns false with the dialog still open.
				returnValue=Verify.logAndCompare((rowCount>=1),spHelper.SUCCESS + "Contact is present::"+rowCount,spHelper.ERROR + "No contact present");
				if(returnValue) {
					//Click on remove X button
					returnValue=Verify.verifyTrue("Contact remove(x) button exists",systemsPanel.editSystemDialog.supportSettings.contactRemoveButton.exists(2));
					if(returnValue) {
						// The loop ends when the table's first cell shows the "No contacts"
						// placeholder or after one pass per counted row. Each pass clicks the remove button once.
						for (int i = 0; i < rowCount; i++) {
							if(systemsPanel.editSystemDialog.supportSettings.contactsTable.getCellData(1, 1).contains("No contacts")) break;
							Utility.log("Clicking on 'x' button to remove contact");
							systemsPanel.editSystemDialog.supportSettings.contactRemoveButton.click();
							Utility.sleep(3,TimeUnit.SECONDS);
						}
						// An extra 3-second pause after the last removal, before the first cell is
						// read.
						Utility.sleep(3,TimeUnit.SECONDS);
						String noData=systemsPanel.editSystemDialog.supportSettings.contactsTable.getCellData(1, 1);
						rowCount=systemsPanel.editSystemDialog.supportSettings.contactsTable.getRowCount();
						// Success requires the first cell to show the "No contacts" placeholder,
						// so contacts that remain when the loop runs out of passes fail here.
						returnValue=Verify.verifyTrue("Support contact removed",noData.contains("No contacts"));
						if(returnValue) {
							Utility.log("Clicking on OK button");
							// Saving with an empty contact list should be refused; the no-contact
							// error is looked for after a 2-second pause.
							systemsPanel.editSystemDialog.okButton.click();
							Utility.sleep(2,TimeUnit.SECONDS);
							returnValue=Verify.verifyTrue("Error message exists for no contact",systemsPanel.editSystemDialog.supportSettings.errorNoContactMessage.exists(2));
							if(returnValue) {
								Utility.log("Clicking on Add contact button");
								systemsPanel.editSystemDialog.supportSettings.addContactButton.click();
								Utility.sleep(8,TimeUnit.SECONDS);
								// An 8-second pause after Add contact, before the sub-dialog's
								// availability is checked.
								returnValue=Verify.verifyTrue("Add support contact dialog is available",systemsPanel.editSystemDialog.addSupportContactDialog.isAvailable(2));
								if(returnValue) {
									// The existing-contact option must be the default choice. This
									// result is ANDed with the add action below.
									returnValue=Verify.verifyTrue("Add existing contact radio button is selected by default",systemsPanel.editSystemDialog.addSupportContactDialog.addExistingContactRadioButton.isSelected());
									addDialog.addContactDialog.addExistingContactSection.contactTable.getColumnIndex("Contact");
									Utility.log("Selecting the first contact from the existing contact table.");
									// Row 1 of the existing-contact table is chosen through the
									// add-system dialog object, and
									// addSystemHelper.verifyAddAction completes the addition.
									addDialog.addContactDialog.addExistingContactSection.contactTable.selectRow(1);
									returnValue&=addSystemHelper.verifyAddAction();
									if (returnValue) {
										Utility.log("Verifying the contact in contact table");
										// The edit dialog's contact table must show at least one
										// row after the addition. The dialog is then closed with
										// Cancel rather than OK, and that close decides the final
										// result.
										returnValue=Verify.logAndCompare((systemsPanel.editSystemDialog.supportSettings.contactsTable.getRowCount()>=1),spHelper.SUCCESS + "Contact is present::"+rowCount,spHelper.ERROR + "No contact present");
										if(returnValue) {
											//After successfully verifying the contact ,clicking on Cancel button
											returnValue=verifyClickCancelAction();
										}
										
									}
									
								}
								
							}
						}
						
					}	
				}
			}
			//No support contact is present by default
			else {
				// Reached when the contacts-table existence check failed. The first cell is still
				// read and must contain the "No contacts" placeholder.
				String noData=systemsPanel.editSystemDialog.supportSettings.contactsTable.getCellData(1, 1);
				returnValue=Verify.verifyTrue("Support contact not present",noData.contains("No contacts"));
				if(returnValue) {
					//Clicking on 'OK'
					Utility.log("Clicking on OK button");
					systemsPanel.editSystemDialog.okButton.click();
					Utility.sleep(2,TimeUnit.SECONDS);
					// The remaining steps mirror the removal path: OK must raise the no-contact
					// error, then an existing contact is added and the dialog is closed with
					// Cancel.
					returnValue=Verify.verifyTrue("Error message exists for no contact",systemsPanel.editSystemDialog.supportSettings.errorNoContactMessage.exists(2));
					if(returnValue) {
						//Adding a contact
						Utility.log("Clicking on Add contact button");
						systemsPanel.editSystemDialog.supportSettings.addContactButton.click();
						Utility.sleep(8,TimeUnit.SECONDS);
						returnValue=Verify.verifyTrue("Add support contact dialog is available",systemsPanel.editSystemDialog.addSupportContactDialog.isAvailable(2));
						if(returnValue) {
							returnValue=Verify.verifyTrue("Add existing contact radio button is selected by default",systemsPanel.editSystemDialog.addSupportContactDialog.addExistingContactRadioButton.isSelected());
							addDialog.addContactDialog.addExistingContactSection.contactTable.getColumnIndex("Contact");
							Utility.log("Selecting the first contact from the existing contact table.");
							addDialog.addContactDialog.addExistingContactSection.contactTable.selectRow(1);
							returnValue&=addSystemHelper.verifyAddAction();
							if (returnValue) {
								Utility.log("Verifying the contact in contact table");
								returnValue=Verify.logAndCompare((systemsPanel.editSystemDialog.supportSettings.contactsTable.getRowCount()>=1),spHelper.SUCCESS + "Contact is present::"+systemsPanel.editSystemDialog.supportSettings.contactsTable.getRowCount(),spHelper.ERROR + "No contact present");
								if(returnValue) {
									//After successfully verifying the contact ,clicking on Cancel button
									returnValue=verifyClickCancelAction();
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
     * Clicks on OK button and verifies that the dialog closes
     */
    public boolean verifyClickOKAction() {
    	boolean returnValue=false;
    	// A missing OK button returns false without any click.
    	returnValue=Verify.verifyTrue("'OK' button exists", systemsPanel.editSystemDialog.okButton.exists(2));
	    if(returnValue) {	
			   Utility.log("Clicking on OK button");
			   systemsPanel.editSystemDialog.okButton.click();
			   // OK may bring up a warning popup. If it shows within a wait argument of 5, it is
			   // accepted with its Yes, proceed button; otherwise the flow continues.
			   if(spHelper.panel.warningPopup.isDisplayed(5)) {
					Utility.log("Warning poup exists.Clicking on Yes,proceed button");
					spHelper.panel.warningPopup.yesProceedButton.click();
				}
			   Utility.sleep(3, TimeUnit.SECONDS);
			   // The result is only whether the dialog closed after a 3-second pause. After a
			   // validation error the dialog stays open and this returns false.
			   returnValue=Verify.verifyTrue("Edit system dialog closed successfully",systemsPanel.editSystemDialog.isClosed());
		   }
    	
    	return returnValue;
    }
    
    /**
     * Clicks on Cancel button and verifies that the dialog closes
     */
    public boolean verifyClickCancelAction() {
    	boolean returnValue=false;
    	returnValue=Verify.verifyTrue("'Cancel' button exists", systemsPanel.editSystemDialog.cancelButton.exists(2));
	    if(returnValue) {	
			   Utility.log("Clicking on Cancel button");
			   systemsPanel.editSystemDialog.cancelButton.click();
			   // Same flow as verifyClickOKAction, except that no warning popup is handled after
			   // Cancel.
			   Utility.sleep(3, TimeUnit.SECONDS);
			   returnValue=Verify.verifyTrue("Edit system dialog closed successfully",systemsPanel.editSystemDialog.isClosed());
	    }
    	return returnValue;
    }
    
    /**
     * Launches the 'Edit System' dialog from systems panel
     */
    public boolean navigateToEditSystemDialog() {
    	boolean returnValue=false;
    	//Navigating to the 'Systems' panel
 	   	Utility.log("Navigating to the 'Systems' panel");
 	   	// The navigation result is ignored; only the dialog's availability decides the return
 	   	// value.
 	   	systemsPanel.navigateTo();
 	   	
 	   	//Navigating to the 'Edit system' dialog.
 	   	Utility.log("Navigating to Edit System dialog");
 	   	systemsPanel.actionsMenu.selectItem("Edit System"); 
 	   	// No pause comes before this availability check, unlike verifyDefaultState, which waits 10
 	   	// seconds after opening the dialog.
 	   	boolean available = systemsPanel.editSystemDialog.isAvailable(2);
 	   	returnValue = Verify.logAndCompare(available, spHelper.SUCCESS + "'Edit system' dialog is available", spHelper.ERROR + "'Edit system' dialog is not available");
 	   	return returnValue;
    }
    
	/**
	 * Reads the service processor log over SSH and decides from three substrings whether the edit
	 * completed and a CUSTDATA file was moved. SSH failures propagate as exceptions.
	 */
	public boolean verifyBackEndData() throws Exception {
		boolean returnValue = false;
		// spHelper.spConfig gives the SSH target and SSHClient.spLog gives the remote command. The
		// whole output is searched, so older entries for the same serial number also match.
		String spLogsValue = SSHClient.executeRemoteCommand(spHelper.spConfig,SSHClient.spLog).trim();
		// Example: serial number 1234 on system s1 gives: EditStoreServExec - Updating task "Edit
		// System 1234" on s1 to step 2 and state Completed with detail message "Completed".
		String expectedlog1="EditStoreServExec - Updating task \""+"Edit System "+storeServConfig.serialNumber+"\" on "+storeServConfig.systemName+" to step 2 and state Completed with detail message \"Completed\"";
		// Only the start of the file-move message is matched, and CUSTDATA is checked on its own,
		// so the three substrings may come from different log lines.
		String expectedlog2="FileUtils - moveFile: source file /sp/tmp/";
		// All three substrings must be present for true. Otherwise, any text containing "failed"
		// selects the first warning and everything else selects the second; both return false.
		if (spLogsValue.contains(expectedlog1) && spLogsValue.contains(expectedlog2) && spLogsValue.contains("CUSTDATA")) {
			Utility.log("CUSTDATA file is successfully transferred message is found in logs: " + spLogsValue);
			returnValue = true;
		} else if (spLogsValue.contains("failed")) {
			Utility.warning("CUSTDATA file transferred message not found at backend with message - " + spLogsValue);
			returnValue = false;
		} else {
			Utility.warning("Unable to find CUSTDATA related message in sp.log file");
			returnValue = false;
		}
		return returnValue;
	 }

}
