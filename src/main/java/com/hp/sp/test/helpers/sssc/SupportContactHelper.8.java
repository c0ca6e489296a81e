package com.hp.sp.test.helpers.sssc;

import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;
import com.hp.tpd.test.uipiano.screens.general.contacts.dialogs.CreateContactDialog;
import java.util.concurrent.TimeUnit;

public class SupportContactHelper
{
    /**
     * Shared by all instances and used here only for the SUCCESS and ERROR prefixes of log
     * messages.
     */
    private static SPHelper spHelper = new SPHelper();
    /**
     * Read once when the helper is built. Every dialog access below goes through this field.
     */
    public CreateContactDialog.SystemsInformation systemsInformation = contactsPanel.createContactDialog.systemsInformation;
    
    /**
     * Verifies Remove button and Remove + button of Notification Rules dialog.
     * <p>-- Click on Show rules check box and verify notification rules tables exists and notification exists within table.
     * <p>-- Verify Remove + button exists and functionality.
     * <p>-- Verify Remove button exists and functionality.
     * @return boolean (True/False)
     */
    public boolean verifyRemoveRemovePlusNotificationRules()
    {
        boolean returnValue = false;
        int rulesRowCount = 0;
        // If the Show rules checkbox is missing within the 2 second wait, the method returns false
        // without touching the dialog.
        returnValue = Verify.verifyTrue("Show rules of custom system notification checkbox exists", systemsInformation.addContactDialog.showRulesCheckBox.exists(2));
        
        // Each nested block runs only while every check so far has passed. A single failure skips
        // all later UI actions and the method returns false.
        if(returnValue)
        {
            // Select show rules
            Utility.log("Select show rules checkBox");
            systemsInformation.addContactDialog.showRulesCheckBox.check();
            Utility.sleep(2, TimeUnit.SECONDS);
            
            boolean exists = systemsInformation.addContactDialog.notificationRulesTable.exists(2);
            returnValue &= Verify.logAndCompare(exists, (spHelper.SUCCESS + "Notification rules table exists"), spHelper.ERROR + "Notification rules table does not exists");
            
            // Notification Rules total count
            rulesRowCount = systemsInformation.addContactDialog.notificationRulesTable.getRowCount();
            // rulesRowCount is read before anything is removed and is the baseline for every later
            // count check. With 5 rules, the dialog total must read 5, then 4 after Remove +, and
            // the table must show 3 after Remove.
            returnValue &= Verify.verifyTrue("Notification rules exists in the table on selection of show rules check and Default radio button.", (rulesRowCount > 0));
            
            Utility.log("============= Verification of Remove and Remove Plus button of notification rules dialog.=============");
            // Verify Remove notification rules button
            exists = systemsInformation.addContactDialog.removeRuleButton.exists(2);
            returnValue &= Verify.logAndCompare(exists, (spHelper.SUCCESS + "Remove notification rules button exists"), spHelper.ERROR + "Remove notification rules button does not exists");
            
            if(returnValue)
            {
                // Verify Remove Notification Rules dialog
                Utility.log("Click on remove rules button.");
                systemsInformation.addContactDialog.removeRuleButton.click();
                // A fixed 60 second wait lets the Remove Notification Rules dialog load its table
                // before it is checked.
                Utility.sleep(60, TimeUnit.SECONDS);
            
                exists = systemsInformation.removeNotificationRulesDialog.notificationRulesTable.exists(2);
                returnValue &= Verify.logAndCompare(exists, (spHelper.SUCCESS + "Notification rules table exists on Remove Notification Rule dialog"), spHelper.ERROR + "Notification rules table does not exists on Remove Notification Rule dialog");
                returnValue &= Verify.verifyTrue("Notification rules exists in the table", (systemsInformation.removeNotificationRulesDialog.notificationRulesTable.getRowCount() > 0));
                
                Utility.log("Remove notification row count : " + (systemsInformation.removeNotificationRulesDialog.notificationRulesTable.getRowCount() - 1));
                // Reached whenever any check since line 46 failed, not only when the dialog table
                // is empty, since every check folds into returnValue with &=.
                if(returnValue)
                {
                    // Verify total notification rules count
                    exists = (rulesRowCount == getNotificationRulesTotal(systemsInformation.removeNotificationRulesDialog.totalNotificationRulesText));
                    // The total text on the Remove dialog must equal the row count seen on the
                    // contact dialog before any removal.
                    returnValue &= Verify.logAndCompare(exists, (spHelper.SUCCESS + "Total number of rules matched on Notification Rule dialog"), (spHelper.ERROR + "Total number of rules matched on Notification Rule dialog. Expected:" + rulesRowCount + " :: Actual:" + getNotificationRulesTotal(systemsInformation.addNotificationRulesDialog.totalNotificationRulesText)));
                    
                    // Verifies Remove + button.
                    exists = systemsInformation.removeNotificationRulesDialog.removeAgainButton.exists(2);
                    returnValue &= Verify.logAndCompare(exists, (spHelper.SUCCESS + "Remove + button is exist on Remove Notification rules dialog"), spHelper.ERROR + "Remove + button does not exist on Remove Notification rules dialog");
                    
                    // Row 1 is selected only when it is not already selected, so a selection left
                    // from earlier is reused rather than toggled.
                    if(returnValue)
                    {
                        // Checking Remove + button feature.
                        // Selects a row.
                        if(!systemsInformation.removeNotificationRulesDialog.notificationRulesTable.isRowSelected(1))
                        {
                            Utility.log("Selecting any row from the notification rules table of the dialog.");
                            systemsInformation.removeNotificationRulesDialog.notificationRulesTable.selectRow(1);
                        }
                            
                        Utility.log("===Checking Remove + button functionaliry===");
                        Utility.log("Click on Remove + button");
                        systemsInformation.removeNotificationRulesDialog.removeAgainButton.click();
                        Utility.sleep(2, TimeUnit.SECONDS);
                            
                        // Verifies dialog exists after click on Remove + button.
                        exists = systemsInformation.removeNotificationRulesDialog.notificationRulesTable.exists(2);
                        returnValue &= Verify.logAndCompare(exists, (spHelper.SUCCESS + "Notification rules table / dialog is not closed on Remove + button click"), (spHelper.ERROR + "Notification rules table / dialog is closed on Remove + button click"));
                            
                        if(returnValue)
                        {
                            // Verify one rule is removed from the total shown on the Remove Notification Rules dialog.
                            exists = (rulesRowCount - 1) == getNotificationRulesTotal(systemsInformation.removeNotificationRulesDialog.totalNotificationRulesText);
                            // Remove + removes the selected rule and keeps the dialog open, so the
                            // total drops by exactly one. With a baseline of 5 the expected total
                            // is 4.
                            returnValue &= Verify.logAndCompare(exists, (spHelper.SUCCESS + "One rule is removed on click of remove + button click on Notification Rule dialog"), (spHelper.ERROR + "Total notification rules are not matched on Notification Rule dialog. Expected:" + (rulesRowCount - 1) + " :: Actual:" + getNotificationRulesTotal(systemsInformation.removeNotificationRulesDialog.totalNotificationRulesText)));
                        }
                    }
                    
                    // Verifies remove button.
                    exists = systemsInformation.removeNotificationRulesDialog.removeButton.exists(2);
                    // The Remove button is checked even if the Remove + steps failed, but its
                    // click only happens while every earlier check has passed.
                    returnValue &= Verify.logAndCompare(exists, (spHelper.SUCCESS + "Remove button is exist on Remove Notification rules dialog"), spHelper.ERROR + "Remove button does not exist on Remove Notification rules dialog");
                    
                    if(returnValue)
                    {
                        // Checking Remove button feature.
                        // Selects a row.
                        if(!systemsInformation.removeNotificationRulesDialog.notificationRulesTable.isRowSelected(1))
                        {
                            Utility.log("Selecting any row from the notification rules table of the dialog.");
                            systemsInformation.removeNotificationRulesDialog.notificationRulesTable.selectRow(1);
                        }
                            
                        Utility.log("===Checking Remove button functionaliry===");
                        Utility.log("Click on Remove button");
                        systemsInformation.removeNotificationRulesDialog.removeButton.click();
                        Utility.sleep(2, TimeUnit.SECONDS);
                            
                        // Verifies dialog is closed after click on Remove button.
                        exists = systemsInformation.removeNotificationRulesDialog.notificationRulesTable.exists(2);
                        // Remove, unlike Remove +, must close the dialog, so this check passes
                        // only when the dialog's table no longer exists.
                        returnValue &= Verify.logAndCompare(!exists, (spHelper.SUCCESS + "Notification rules dialog / table is closed on Remove button click"), (spHelper.ERROR + "Notification rules dialog / table is not closed on Remove button click"));
                            
                        if(returnValue)
                        {
                            // Two rules in total are removed now (Remove + and Remove), checked on the contact dialog's rules table.
                            int rulesRowCountAfterRemoved = systemsInformation.addContactDialog.notificationRulesTable.getRowCount();
                            // Both Remove + and Remove have now taken one rule each, so the
                            // contact dialog table must show the baseline minus two, e.g. 5 before
                            // and 3 after.
                            exists = ((rulesRowCount - 2) == rulesRowCountAfterRemoved);
                            returnValue &= Verify.logAndCompare(exists, (spHelper.SUCCESS + "One rule is removed on click of remove button click on Notification Rule dialog"), (spHelper.ERROR + "Total notification rules are not matched on Notification Rule dialog. Expected:" + (rulesRowCount - 2) + " :: Actual:" + rulesRowCountAfterRemoved));
                                
                            Utility.log("Verify that Custom radio button is selected.");
                            exists = systemsInformation.addContactDialog.customRuleRadioButton.exists(2);
                            returnValue &= Verify.verifyTrue("Custom rule radio-button exists", exists);
                                
                            if(returnValue)
                            {
                                // Verify Custom radio button is selected
                                exists = systemsInformation.addContactDialog.customRuleRadioButton.isSelected();
                                // Plain assignment here matches &=, because this line only runs
                                // while returnValue is still true.
                                returnValue = Verify.logAndCompare(exists, spHelper.SUCCESS + "The Custom rule radio-button is selected after delete rule from show rules list.", spHelper.ERROR + "Expected- The Custom rule radio-button is selected after delete rule from show rules list., Actual-Is Unselected");
                            }
                        }
                    }    
                }
                else
                {
                    /**
                     * Here Remove notification rules data is not available, so further verification is blocked.
                     * Checks the "None available" text and closes the dialog.
                     */
                    
                    exists = (systemsInformation.removeNotificationRulesDialog.noDataText.getText().equals("None available"));
                    // Plain assignment drops the earlier failures, so this branch's result depends
                    // only on the "None available" text and the Cancel button check below.
                    returnValue = Verify.logAndCompare(exists, spHelper.SUCCESS + "WARNING - BLOCKED : Data not available to automate further.", spHelper.ERROR + "WARNING - BLOCKED : Data not available to automate further.");
                    
                    exists = systemsInformation.removeNotificationRulesDialog.cancelButton.exists(2);
                    returnValue &= Verify.logAndCompare(exists, (spHelper.SUCCESS + "Cancel button exist on Remove notification dialog."), (spHelper.ERROR + "Expected : Cancel button exist on Remove notification dialog, Actual : Not exist"));
                    if(returnValue)
                        systemsInformation.addNotificationRulesDialog.cancelButton.click();
                }
            }                    
        }
        return returnValue;
    }

}
