package com.hp.sp.test.helpers.sssc;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;
import com.hp.tpd.test.uipiano.screens.general.contacts.dialogs.CreateContactDialog;
import java.util.concurrent.TimeUnit;

/**
 * Verification steps for the notification rules part of the create contact dialog; the SPHelper is
 * static, so one instance is shared across all helpers.
 */
public class SupportContactHelper {

	private static SPHelper spHelper = new SPHelper();
	public CreateContactDialog.SystemsInformation systemsInformation = contactsPanel.createContactDialog.systemsInformation;

	/**
	 * This verification for the Add and Add Plus button of show notification rules dialog.
	 * @return True means Add and Add Plus button of notification rules working properly otherwise not.
	 */
	public boolean verifyAddAddPlusNotificationRules() {
		
		// Built up with &=, so once a check fails the result stays false; the nested ifs then skip
		// the later clicks.
		boolean returnValue = false;
		// Baseline rule count in the contact dialog, read before any rule is added; both later
		// count checks are measured against it.
		int rulesRowCount = 0;
		
		// If the show rules checkbox is missing, nothing is clicked and the method returns false.
		returnValue = Verify.verifyTrue("Show rules of custom system notification checkbox exists", 
				systemsInformation.addContactDialog.showRulesCheckBox.exists(2));
		
		if(returnValue) {				
			Utility.log("Select show rules checkBox");
			systemsInformation.addContactDialog.showRulesCheckBox.check();
			Utility.sleep(2, TimeUnit.SECONDS);
			
			returnValue &= Verify.logAndCompare(systemsInformation.addContactDialog.notificationRulesTable.exists(2), spHelper.SUCCESS + "Notification rules table exists", spHelper.ERROR + "Notification rules table does not exists");
			
			Utility.log("============= Verification of Add and Add Plus button of notification rules dialog.=============");
			// Read after the checkbox is checked, since the rules table is only checked for after
			// that.
			rulesRowCount = systemsInformation.addContactDialog.notificationRulesTable.getRowCount();
			returnValue &= Verify.verifyTrue("Notification rules exists in the table on " +
					"selection of show rules check and Default radio button.", rulesRowCount > 0);
			
			returnValue &= Verify.logAndCompare(systemsInformation.addContactDialog.addRuleButton.exists(2), spHelper.SUCCESS + "Add notification rules button exists", spHelper.ERROR + "Add notification rules button does not exists");
			
			/* Add and Add + functionality starts here, click on Add Rules button */
			if(returnValue) {
				
				Utility.log("Click on Add rules button.");
				systemsInformation.addContactDialog.addRuleButton.click();
				// Long fixed wait after opening the Add Notification Rule dialog, before its table
				// is read.
				Utility.sleep(60, TimeUnit.SECONDS);
				
				returnValue &= Verify.logAndCompare(systemsInformation.addNotificationRulesDialog.notificationRulesTable.exists(2),	spHelper.SUCCESS + "Notification rules table exists on Add Notification Rule dialog",	spHelper.ERROR + "Notification rules table does not exists on Add Notification Rule dialog");		
				// One row of this table is not counted as a rule, so a count above 1 means at
				// least one rule row is present. For example, a count of 4 logs 3 rules.
				returnValue &= Verify.verifyTrue("Notification rules exists in the table", systemsInformation.addNotificationRulesDialog.notificationRulesTable.getRowCount() > 1);
				Utility.log("Add notification row count : " + (systemsInformation.addNotificationRulesDialog.notificationRulesTable.getRowCount() - 1));
				
				if(returnValue) {
					
					// A total above 100 requires a load more link; that link is then clicked once.
					if(getNotificationRulesTotal(systemsInformation.addNotificationRulesDialog.totalNotificationRulesText) > 100) {
						
						Utility.log("Verify load more link on Notification Rule dialog");
						returnValue &= Verify.logAndCompare(systemsInformation.addNotificationRulesDialog.notificationRulesTable.isLoadMoreLinkExists(), 
								spHelper.SUCCESS + "Load more link is exist with Notification rules table", 
								spHelper.ERROR + "Load more link does not exist with Notification rules table");
						
						if(returnValue) {
							Utility.log("Click on load more link");
							systemsInformation.addNotificationRulesDialog.notificationRulesTable.loadMoreItems();
						}
					}
					
					/* Check Add + functionality starts here */
					returnValue &= Verify.logAndCompare(systemsInformation.addNotificationRulesDialog.addAgainButton.exists(2), spHelper.SUCCESS + "Add + button is exist on Add Notification rules dialog", spHelper.ERROR + "Add + button does not exist on Add Notification rules dialog");
					
					if(returnValue) {
							
						// Add + needs a selected rule, so row 1 is selected only when it is not
						// already selected.
						if(!systemsInformation.addNotificationRulesDialog.notificationRulesTable.isRowSelected(1)) {
							Utility.log("Selecting any row from the notification rules table of the dialog.");
							systemsInformation.addNotificationRulesDialog.notificationRulesTable.selectRow(1);
						}
						
						Utility.log("===Checking Add + button functionaliry===");
						Utility.log("Click on Add + button");
						systemsInformation.addNotificationRulesDialog.addAgainButton.click();
						Utility.sleep(2, TimeUnit.SECONDS);
						
						// Add + keeps the dialog open, so its table must still exist.
						returnValue &= Verify.logAndCompare(systemsInformation.addNotificationRulesDialog.notificationRulesTable.exists(2), spHelper.SUCCESS + "Notification rules table / dialog is not closed on Add + button click", spHelper.ERROR +  "Notification rules table / dialog is closed on Add + button click");
						
						if(returnValue) {
							// Verify in the table after + click one row is additional added
							returnValue &= Verify.logAndCompare((rulesRowCount + 1) == systemsInformation.addContactDialog.notificationRulesTable.getRowCount(), spHelper.SUCCESS + "One rule is added on click of add + button click on Notification Rule dialog", spHelper.ERROR + "Total notification rules are not matched on Notification Rule dialog. Expected:" + (rulesRowCount + 1) + " :: Actual:" + systemsInformation.addContactDialog.notificationRulesTable.getRowCount());
						}
					}
					
					/* Check Add + functionality ends here */
					
					/* Check Add functionality starts here */
					returnValue &= Verify.logAndCompare(systemsInformation.addNotificationRulesDialog.addButton.exists(2), spHelper.SUCCESS + "Add button is exist on Add Notification rules dialog", spHelper.ERROR + "Add button does not exist on Add Notification rules dialog");
					
					if(returnValue) {
							
						if(!systemsInformation.addNotificationRulesDialog.notificationRulesTable.isRowSelected(1)) {
							Utility.log("Selecting any row from the notification rules table of the dialog.");
							systemsInformation.addNotificationRulesDialog.notificationRulesTable.selectRow(1);
						}
						
						Utility.log("===Checking Add button functionaliry===");
						Utility.log("Click on Add button");
						systemsInformation.addNotificationRulesDialog.addButton.click();
						Utility.sleep(2, TimeUnit.SECONDS);
						
						// Add closes the dialog, so its table must no longer exist.
						returnValue &= Verify.logAndCompare(!systemsInformation.addNotificationRulesDialog.notificationRulesTable.exists(2), spHelper.SUCCESS + "Notification rules dialog / table is closed on Add button click", spHelper.ERROR +  "Notification rules dialog / table is not closed on Add button click");
						
						if(returnValue) {
							// Verify in the table after Add click one more row is added
							returnValue &= Verify.logAndCompare((rulesRowCount + 2) == systemsInformation.addContactDialog.notificationRulesTable.getRowCount(), spHelper.SUCCESS + "One rule is added on click of add button click on Notification Rule dialog", spHelper.ERROR + "Total notification rules are not matched on Notification Rule dialog. Expected:" + (rulesRowCount + 2) + " :: Actual:" + systemsInformation.addContactDialog.notificationRulesTable.getRowCount());
							
							/* Verify that Custom radio button is selected. */
							Utility.log("Verify that Custom radio button is selected.");
							// After rules are added, the Custom rule radio button is expected to
							// be selected instead of Default.
							returnValue &= Verify.verifyTrue("Custom rule radio-button exists", systemsInformation.addContactDialog.customRuleRadioButton.exists(2));
							
							if(returnValue) {
								returnValue = Verify.logAndCompare(systemsInformation.addContactDialog.customRuleRadioButton.isSelected(), spHelper.SUCCESS + "The Custom rule radio-button is selected after delete rule from show rules list.", spHelper.ERROR + "Expected- The Custom rule radio-button is selected after delete rule from show rules list., Actual-Is Unselected");
							}
						}
					}
					
					/* Check Add functionality ends here */
					
				} else {
						// With no rule rows to add, the result depends only on the dialog showing
						// "None available". The dialog is then cancelled so it does not stay open.
						returnValue = Verify.logAndCompare(systemsInformation.addNotificationRulesDialog.noDataText.getText().equals("None available"), spHelper.SUCCESS + "WARNING - BLOCKED : Data not available to automate further.", spHelper.ERROR + "WARNING - BLOCKED : Data not available to automate further.");
					
					if(systemsInformation.addNotificationRulesDialog.cancelButton.exists(2))
						systemsInformation.addNotificationRulesDialog.cancelButton.click();
				}
			}
			
		}
		return returnValue;
	}

}
