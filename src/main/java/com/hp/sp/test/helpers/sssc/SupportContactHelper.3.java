package com.hp.sp.test.helpers.sssc;
import static com.hp.tpd.test.helpers.Utility.log;
import static com.hp.tpd.test.helpers.Utility.warning;
import static com.hp.tpd.test.helpers.Verify.logAndCompare;
import static com.hp.tpd.test.helpers.Verify.verifyTrue;

import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.uipiano.screens.general.contacts.dialogs.CreateContactDialog;
import java.util.concurrent.TimeUnit;

public class SupportContactHelper {
	
	private static SPHelper spHelper = new SPHelper();
	public CreateContactDialog.SystemsInformation systemsInformation = contactsPanel.createContactDialog.systemsInformation;
	
	/**
	 * Checks the default state of the Add system to support contact dialog. If the dialog is not
	 * available, the whole block is skipped and false is returned. Otherwise every control is
	 * checked, and a failure clears the result without stopping later checks.
	 */
	public boolean verifyAddSystemToSupportContactDefaultControls() {
		boolean returnValue = false;
		returnValue = verifyTrue("The Add system to support contact dialog is available", systemsInformation.addContactDialog.isAvailable(2));
		if (returnValue) {
			
			boolean pass = systemsInformation.addContactDialog.systemsTable.exists(2);				
			returnValue &= logAndCompare(pass, 
	    			spHelper.SUCCESS + "Systems table exists",
	    			spHelper.ERROR + "Systems table does not exists");
			
			returnValue &= verifyTrue("System contact for HPE Remote Support checkbox exists", systemsInformation.addContactDialog.supportContactNotificationCheckBox.exists(2));
			if (returnValue) {
				boolean b = systemsInformation.addContactDialog.supportContactNotificationCheckBox.isChecked();
				// Plain assignment is enough because this branch runs only when returnValue is
				// already true, so it matches &=. The same holds for the other guarded checks
				// below.
				returnValue = logAndCompare(b, 
		    			SPHelper.SUCCESS + "The System contact for HPE Remote Support checkbox is checked by default",
		    			SPHelper.ERROR + "Expected- The System contact for HPE Remote Support checkbox is checked, Actual-Is unchecked");
			}
			
			returnValue &= verifyTrue("Receive grouped low urgency(non-critical) email notifications checkbox exists", systemsInformation.addContactDialog.receiveLowEmailNotificationCheckBox.exists(2));
			if (returnValue) {
				boolean b = systemsInformation.addContactDialog.receiveLowEmailNotificationCheckBox.isChecked();
				returnValue = logAndCompare(b, 
		    			SPHelper.SUCCESS + "The Receive grouped low urgency(non-critical) email notifications checkbox is checked by default",
		    			SPHelper.ERROR + "Expected- The Receive grouped low urgency(non-critical) email notifications checkbox is checked, Actual-Is unchecked");
			}
			
			returnValue &= verifyTrue("Default notifications rule radio-button exists", systemsInformation.addContactDialog.defaultNotificationRuleRadioButton.exists(2));
			if (returnValue) {
				boolean b = systemsInformation.addContactDialog.defaultNotificationRuleRadioButton.isSelected();
				returnValue = logAndCompare(b, 
		    			SPHelper.SUCCESS + "The Default notifications rule radio-button is selected by default",
		    			SPHelper.ERROR + "Expected- The Default notifications rule radio-button is selected, Actual-Is unselected");
			}
			
			returnValue &= verifyTrue("All notifications rule radio-button exists", systemsInformation.addContactDialog.allNotificationRuleRadioButton.exists(2));
			if (returnValue) {
				boolean b = !systemsInformation.addContactDialog.allNotificationRuleRadioButton.isSelected();
				returnValue = logAndCompare(b, 
		    			SPHelper.SUCCESS + "The All notifications rule radio-button is unselected by default",
		    			SPHelper.ERROR + "Expected- The All notifications rule radio-button is unselected, Actual-Is Selected");
			}
			
			returnValue &= verifyTrue("None notifications rule radio-button exists", systemsInformation.addContactDialog.noneNotificationRuleRadioButton.exists(2));
			if (returnValue) {
				boolean b = !systemsInformation.addContactDialog.noneNotificationRuleRadioButton.isSelected();
				returnValue = logAndCompare(b, 
		    			SPHelper.SUCCESS + "The None notifications rule radio-button is unselected by default",
		    			SPHelper.ERROR + "Expected- The none notifications rule radio-button is unselected, Actual-Is Selected");
			}
			
			returnValue &= verifyTrue("Custom rule radio-button exists", systemsInformation.addContactDialog.customRuleRadioButton.exists(2));
			if (returnValue) {
				boolean b = !systemsInformation.addContactDialog.customRuleRadioButton.isSelected();
				returnValue = logAndCompare(b, 
		    			SPHelper.SUCCESS + "The Custom rule radio-button is unselected by default",
		    			SPHelper.ERROR + "Expected- The Custom rule radio-button is unselected, Actual-Is Selected");
				
				b = !systemsInformation.addContactDialog.customRuleRadioButton.isEnabled();
				returnValue &= logAndCompare(b, 
		    			SPHelper.SUCCESS + "The Custom rule radio-button is disabled by default",
		    			SPHelper.ERROR + "Expected- The Custom rule radio-button is disabled, Actual-Is Enabled");
			}
			
			returnValue &= verifyTrue("Show rules of custom system notification checkbox exists", systemsInformation.addContactDialog.showRulesCheckBox.exists(2));
			if (returnValue) {
				boolean b = !systemsInformation.addContactDialog.showRulesCheckBox.isChecked();
				returnValue = logAndCompare(b, 
		    			SPHelper.SUCCESS + "Show rules of custom system notification checkbox is unchecked by default",
		    			SPHelper.ERROR + "Expected- Show rules of custom system notification checkbox is unchecked, Actual-Is checked");
			}
			
			// The Add button result is kept in pass1, apart from returnValue, so the button is
			// checked and logged even when an earlier check failed. It is folded in afterwards
			// with &=.
			boolean pass1 = systemsInformation.addContactDialog.addButton.exists(2);				
			pass1 = logAndCompare(pass1, 
	    			spHelper.SUCCESS + "Add button exists",
	    			spHelper.ERROR + "Add button does not exists");
			if (pass1) {
				pass1 = systemsInformation.addContactDialog.addButton.isEnabled();
				pass1 = logAndCompare(pass1, 
		    			spHelper.SUCCESS + "Add button is enabled by default",
		    			spHelper.ERROR + "Expected- Add button is enabled by default, Actual - Is disabled");
			}
			returnValue &= pass1;
			
			boolean pass2 = systemsInformation.addContactDialog.addAgainButton.exists(2);				
			pass2 = logAndCompare(pass2, 
	    			spHelper.SUCCESS + "Add+ button exists",
	    			spHelper.ERROR + "Add+ button does not exists");
			if (pass2) {
				pass2 = systemsInformation.addContactDialog.addAgainButton.isEnabled();
				pass2 = logAndCompare(pass2, 
		    			spHelper.SUCCESS + "Add+ button is enabled by default",
		    			spHelper.ERROR + "Expected- Add+ button is enabled by default, Actual - Is disabled");
			}
			returnValue &= pass2;
		}
		return returnValue;
	}
	
	/**
	 * Opens the add-system dialog from the contact dialog and selects every listed system. It adds
	 * them, then checks that they appear in the dialog's table and in the main systems table. If
	 * no system is offered, it cancels and checks the cancel flow instead. Returns false as soon
	 * as a required dialog or button is missing.
	 */
	public boolean addAllSystemToSupportContact() {
		boolean returnValue = false;
		Utility.sleep(2L, TimeUnit.SECONDS);
		
		returnValue = verifyTrue("The Add system to support contact dialog is available", systemsInformation.addContactDialog.isAvailable(2));
		if (!returnValue) return false;
		
		boolean pass = systemsInformation.addContactDialog.systemsTable.exists(2);		
		returnValue = logAndCompare(pass, 
    			spHelper.SUCCESS + "Systems table exists",
    			spHelper.ERROR + "Systems table does not exists");
		
		if (returnValue) {
			// The contact dialog's systems table is expected to start empty, which shows as this
			// exact no-data text.
			returnValue = verifyTrue("No system exists in the system table by default", systemsInformation.addContactDialog.systemsTable.getNoDataText().equals("No data available in table"));
		}
		
		// systemsAddButton opens the add-system dialog. It is a different control from the
		// dialog's addButton checked in the method above.
		boolean pass1 = systemsInformation.addContactDialog.systemsAddButton.exists(2);				
		pass1 = logAndCompare(pass1, 
    			spHelper.SUCCESS + "Add button exists",
    			spHelper.ERROR + "Add button does not exists");
		if (pass1) {
			pass1 = systemsInformation.addContactDialog.systemsAddButton.isEnabled();
			pass1 = logAndCompare(pass1, 
	    			spHelper.SUCCESS + "Add button is enabled by default",
	    			spHelper.ERROR + "Expected- Add button is enabled by default, Actual - Is disabled");
		}
		returnValue &= pass1;
		
		if (!returnValue) return false;
		
		log("Clicking on Add button for adding the system");
		systemsInformation.addContactDialog.systemsAddButton.click();
		returnValue = verifyTrue("Add system dialog is available", systemsInformation.addContactDialog.addDialog.isAvailable(2));
		if (!returnValue) return false;
		
		pass = systemsInformation.addContactDialog.addDialog.addSystemTable.exists(2);				
		returnValue &= logAndCompare(pass, 
    			spHelper.SUCCESS + "Systems table exists",
    			spHelper.ERROR + "Systems table does not exists");
		
		if (returnValue) {
			int numerOfSystems;
			// The add-system table reports an empty state with "None available", not the text used
			// by the contact dialog's table.
			if (!systemsInformation.addContactDialog.addDialog.addSystemTable.getNoDataText().equals("None available")) {
				log("System exists in the system table by default");
				
				numerOfSystems = systemsInformation.addContactDialog.addDialog.addSystemTable.getRowCount();
				// A no-data text other than "None available" can still come with zero rows. Then
				// nothing is selected or added, and returnValue stays as set by the table-exists
				// check.
				if (numerOfSystems != 0) {
					log("Number of systems availalable for adding to the support contact is " + numerOfSystems);
					
					// Row numbers passed to selectMultipleRows are 1-based. For example, 3 systems
					// give {1, 2, 3}.
					int[] rows = new int[numerOfSystems];
					for (int i = 1; i <= numerOfSystems; i++) {
						rows [i - 1] = i;
					}
					log("Selecting all the systems from the add system table.");
					systemsInformation.addContactDialog.addDialog.addSystemTable.selectMultipleRows(rows);
					
					int colIndex = systemsInformation.addContactDialog.addDialog.addSystemTable.getColumnIndex("Name");
					// The names are read before clicking Add, while they are still listed in the
					// add-system table, so they can be searched for afterwards.
					String[] systemName = systemsInformation.addContactDialog.addDialog.addSystemTable.getColumnText(colIndex);
					
					boolean pass3 = systemsInformation.addContactDialog.addDialog.addButton.exists(2);		
					returnValue = logAndCompare(pass3, 
			    			spHelper.SUCCESS + "Add button exists",
			    			spHelper.ERROR + "Add button does not exists");
					if (returnValue) {
						pass3 = systemsInformation.addContactDialog.addDialog.addButton.isEnabled();
						returnValue = logAndCompare(pass3, 
				    			spHelper.SUCCESS + "Add button is enabled by default",
				    			spHelper.ERROR + "Expected- Add button is enabled by default, Actual - Is disabled");
					}
					
					if (!returnValue) return false;
					
					log("Clicking on 'Add' button");
					systemsInformation.addContactDialog.addDialog.addButton.click();
					
					// This is always true here, since a false value returned at the check above.
					if (returnValue) {
						colIndex = systemsInformation.addContactDialog.systemsTable.getColumnIndex("Name");
						log("Verifying the system appears in the table or not of the 'Add System to Contact' dialog.");
						// Only the first added system is checked in the dialog's table
						for (String systemNameToCheck : systemName) {
							returnValue = systemsInformation.addContactDialog.systemsTable.isItemAppearinTable(systemNameToCheck, 5, colIndex);
							if (returnValue) {
								int rowIndex = spHelper.getRowIndex(systemNameToCheck, "Name", systemsInformation.addContactDialog.systemsTable);
								log("Selecting the system of the 'Add System to Contact' dialog..");
								systemsInformation.addContactDialog.systemsTable.selectRow(rowIndex);
								log("The system selected is " + systemNameToCheck);
								
								returnValue &= verifyAddAgainActionOfAddSystemToSupportContact();
								
								// Any non-empty no-data text on the dialog's table is read as no
								// more systems left to add, and then the cancel flow is verified.
								if (!systemsInformation.addContactDialog.systemsTable.getNoDataText().equals("")) {
									log("No more systems are available for adding.");
									
									returnValue &= verifyCancelActionOfAddSystemToSupportContact();
								}
							}
							// The break runs whether or not the name was found, so the loop body
							// runs at most once, and returnValue here reflects only the first name
							// in systemName.
							break;
						}
						
						// Every collected name must appear in the main systems table. The &= makes
						// a single missing name fail the whole result.
						if (returnValue) {
							colIndex = systemsInformation.systemsTable.getColumnIndex("Name");
							log("Verifying the system appears in the table or not.");
							for (String systemNameToCheck : systemName) {
								returnValue &= systemsInformation.systemsTable.isItemAppearinTable(systemNameToCheck, 5, colIndex);
							}
						}
					}
				}
			} else {
				warning("No system is available for adding to support contact.");
				
				boolean pass3 = systemsInformation.addContactDialog.addDialog.cancelButton.exists(2);		
				returnValue = logAndCompare(pass3, 
		    			spHelper.SUCCESS + "Cancel button exists",
		    			spHelper.ERROR + "Cancel button does not exists");
				if (returnValue) {
					pass3 = systemsInformation.addContactDialog.addDialog.cancelButton.isEnabled();
					returnValue = logAndCompare(pass3, 
			    			spHelper.SUCCESS + "Cancel button is enabled by default",
			    			spHelper.ERROR + "Expected- Cancel button is enabled by default, Actual - Is disabled");
				}
				
				// Clicking Cancel is attempted only when the button both exists and is enabled.
				if (!returnValue) return false;
				
				log("Clicking on 'Cancel' button");
				systemsInformation.addContactDialog.addDialog.cancelButton.click();
				
				// After cancelling, the add-system dialog must be closed, and both cancel
				// verifications must pass.
				returnValue &= verifyTrue("Add System dialog is closed successfully", systemsInformation.addContactDialog.addDialog.isClosed());
				returnValue &= verifyCancelActionOfAddSystemToSupportContact();
				returnValue &= verifyCancelAction();
			}
		}
		
		return returnValue;
	}
}
