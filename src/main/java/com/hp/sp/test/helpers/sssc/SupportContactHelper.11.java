package com.hp.sp.test.helpers.sssc;

import com.hp.piano.test.ui.elements.Table;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;
import com.hp.tpd.test.uipiano.SSMCGlobals;
import com.hp.tpd.test.uipiano.screens.general.contacts.ContactsPanel;
import com.hp.tpd.test.uipiano.screens.general.contacts.dialogs.CreateContactDialog;
import com.hp.tpd.test.uipiano.screens.general.contacts.dialogs.EditContactDialog;
import java.util.concurrent.TimeUnit;

public class SupportContactHelper
{
    /**
     * Shared panel from the global UI model. The instance fields below read their dialog sections
     * from it when the helper is constructed.
     */
    private static final ContactsPanel contactsPanel = SSMCGlobals.sssc.general.contactsPanel;
    private static SPHelper spHelper = new SPHelper();
    /**
     * Create-dialog section. The search methods reach the add, remove and rule dialogs through it.
     */
    public CreateContactDialog.SystemsInformation systemsInformation = SupportContactHelper.contactsPanel.createContactDialog.systemsInformation;
    /**
     * Edit-dialog section, read only by verifyExistingSystemAndEdit.
     */
    public EditContactDialog.SystemsInformation editSystemsInformation = SupportContactHelper.contactsPanel.editContactDialog.systemsInformation;
 
    /**
     * To verify creation of existing contact, if not added then
     * add the system. Also verifies presence of existing system and its edit
     * icon.
     */
    public boolean verifyExistingSystemAndEdit()
    {
        // Later checks overwrite this value. The presence check and the add result are replaced by
        // the edit-icon check inside the loop.
        boolean returnValue = false;
        // Table rows are addressed from 1. The edit button is looked for in column columnIndex +
        // 1, so column 2 on the first pass.
        int columnIndex = 1;
        int rowIndex = 1;
        int rowCount = 0;
        String[] rowText = null;
        
        /* verify that system presents in support contacts */
        returnValue = Verify.logAndCompare(editSystemsInformation.systemsTable.getRowCount() > 0,
                SPHelper.SUCCESS + "System is exist in support contact.",
                SPHelper.ERROR
                        + "Expected : System is exist in support contact, Actual : System does not exist.");
        /* If system is not added adding that system by clicking on add button */
        if (!returnValue)
        {
            Utility.log("Adding system as support contact not having any system. Clicking on Add button");
            SSMCGlobals.sssc.general.contactsPanel.createContactDialog.systemsInformation.addButton.click();
            // The add result replaces the failed presence check. The three flags are passed as
            // false.
            returnValue = addSingleSystemToSupportContact(false, false,
                    false);
        }
        
        /* verifying edit button is exist for the added system of support contact */
        rowCount = editSystemsInformation.systemsTable.getRowCount();
        // With an empty table the loop is skipped and the add result is returned. After a click
        // the loop breaks, so at most one edit dialog is opened. When no icon is found, the next
        // column of the same row is tried and rowCount is left unchanged.
        while (rowCount >= 1)
        {
            /* reading the rows from system information table */
            rowText = editSystemsInformation.systemsTable.getRowText(rowIndex);
            /* verifying edit icon as exist */
            returnValue = Verify.logAndCompare(
                    editSystemsInformation.systemsTable.containsEditButton(rowIndex,
                            columnIndex + 1), SPHelper.SUCCESS + "Edit icon exists",
                    SPHelper.ERROR + "Edit icon does not exist");
            if (!returnValue)
            {
                columnIndex++;
                continue;
            }
            Utility.log("Click on edit icon");
            // Uses the same row and column as the check above, so the click targets the icon just
            // found.
            editSystemsInformation.systemsTable.clickEditButton(rowIndex, columnIndex + 1);
            Utility.log("Verifying edit system dialog is displaying.");
            // The opened dialog is checked through systemsInformation.addContactDialog. The &
            // keeps a failure from the icon check.
            returnValue = returnValue
                    & Verify.logAndCompare(systemsInformation.addContactDialog.isAvailable(),
                    SPHelper.SUCCESS + "Edit system support contact dialog is available.",
                    SPHelper.ERROR + "Edit system support contact dialog is available.");
            rowCount--;
            break;
        }
        
        return returnValue;
    }
    
    /**
     * To verify that Notification Rules table contains only those rules which
     * match with search criteria or not.
     * 
     * @param table
     * @param searchString
     * @return boolean
     */
    public boolean verifyFilteredNotificationRules(Table table, String searchString)
    {
        boolean returnValue = false;
        int rulesRowCount = 0;
        int comparisonCount = 0;
        String[] actualRowData = null;
        
        // Rows are 1-based. A table with zero rows never enters the loop and returns false.
        rulesRowCount = table.getRowCount();
        for (int rowCount = 1; rowCount <= rulesRowCount; rowCount++)
        {
            // Reset for every row, so each row is judged only on its own cells.
            comparisonCount = 0;
            actualRowData = table.getRowText(rowCount);
            String[] arrayValues = table.getRowText(rowCount);
            if (arrayValues.length > 0)
            {
                for (int count = 0; count < arrayValues.length; count++)
                {
                    // This is a case-insensitive substring test on any cell. For example,
                    // "Authentication" matches a cell reading "authentication failure".
                    // searchString and every cell must be non-null, or toLowerCase throws.
                    if (arrayValues[count].toLowerCase().contains(searchString.toLowerCase()))
                    {
                        comparisonCount++;
                    }
                }
                // The first row with no matching cell ends the scan with false. Later rows are not
                // read.
                if (comparisonCount < 1)
                {
                    Utility.log("Data not matched for row " + rowCount);
                    returnValue = false;
                    break;
                }
                else
                {
                    returnValue = true;
                }
            }
            else
            {
                // A row with no cells logs and sets false but does not stop the scan. A later
                // matching row sets true again.
                returnValue = false;
                Utility.log("Data is not available in table");
            }
        }
        return returnValue;
    }
    
    /**
     * Verifies that search option for text data is working or not on options
     * available for creating system as support contact.
     * 
     * @return boolean
     */
    public boolean verifySearchNotificationRulesOnAddSystemToContactDialog()
    {
        boolean returnValue = false;
        int beforeSearchCount = 0;
        int afterSearchCount = 0;
        
        returnValue = Verify.logAndCompare(
                systemsInformation.addContactDialog.searchRulesTextField.exists(2), SPHelper.SUCCESS
                        + "Search notification rules text field is exists", SPHelper.ERROR
                        + "Search notification rules text field does not exists");
        // Taken before the search text is entered. The filter check below needs the count to drop
        // from this value.
        beforeSearchCount = systemsInformation.addContactDialog.notificationRulesTable.getRowCount();
        returnValue = returnValue
                & Verify.verifyTrue(
                        "Notification rules exists in the table on selection of show rules check and Default radio button.",
                        (beforeSearchCount > 0));
        
        // Searching is attempted only when the field exists and the table already has rows.
        if (returnValue)
        {
            Utility.log("Enter search parameter to filter notification rules.");
            systemsInformation.addContactDialog.searchRulesTextField.clearText();
            // The search term is repeated in the verifyFilteredNotificationRules call below, so
            // both must change together.
            systemsInformation.addContactDialog.searchRulesTextField.setText("Authentication");
            // Fixed wait for the table to refilter before it is read again.
            Utility.sleep(5, TimeUnit.SECONDS);
            returnValue = returnValue & Verify.logAndCompare(
                    systemsInformation.addContactDialog.notificationRulesTable.exists(2),
                    SPHelper.SUCCESS + "Notification rules table is exists", SPHelper.ERROR
                            + "Notification rules table does not exists");
            if (returnValue)
            {
                afterSearchCount = systemsInformation.addContactDialog.notificationRulesTable
                        .getRowCount();
                // Overwrites the result and needs a strict drop. For example, 10 rows before and
                // 10 after fails here, so a term that matches every row takes the "No matches"
                // branch.
                returnValue = Verify
                        .logAndCompare(
                                (beforeSearchCount > afterSearchCount),
                                SPHelper.SUCCESS
                                        + "Notification Rules are filtered for entered search criteria.",
                                SPHelper.ERROR
                                        + "Notification Rules are not filtered for entered search criteria");
                if (returnValue)
                {
                    Utility.log("Verify that all rows are filtered correctly.");
                    returnValue = verifyFilteredNotificationRules(
                            systemsInformation.addContactDialog.notificationRulesTable,
                            "Authentication");
                }
                else if (!returnValue)
                {
                    // When the count did not drop, the result depends only on the total text
                    // equalling "No matches".
                    returnValue = Verify.verifyTrue("No matches for entered search criteria.",
                            (systemsInformation.addContactDialog.totalNotificationRulesText)
                                    .equals("No matches"));
                }
            }
        }
        return returnValue;
    }
    
    /**
     * Verifies that search option for text data is working or not on the
     * Remove Notification Rules dialog.
     * 
     * @return boolean
     */
    public boolean verifySearchNotificationRulesOnRemoveNotificationRulesDialog()
    {
        boolean returnValue = false;
        int beforeSearchCount = 0;
        int afterSearchCount = 0;
        
        /* verifying remove rules button on create system contact dialog */
        returnValue = Verify.logAndCompare(
                systemsInformation.addContactDialog.removeRuleButton.exists(2), SPHelper.SUCCESS
                        + "Remove notification rules button exists", SPHelper.ERROR
                        + "Remove notification rules button does not exists");
        
        if (returnValue)
        {
            /* clicking on remove rules button */
            Utility.log("Click on remove rules button.");
            systemsInformation.addContactDialog.removeRuleButton.click();
            // Fixed wait for the Remove Notification Rules dialog to load before its table is
            // checked.
            Utility.sleep(10, TimeUnit.SECONDS);
            /* verifying remove table contains notification rules */
            returnValue = Verify.logAndCompare(
                    systemsInformation.removeNotificationRulesDialog.notificationRulesTable.exists(2),
                    SPHelper.SUCCESS
                            + "Notification rules table exists on Remove Notification Rule dialog",
                    SPHelper.ERROR
                            + "Notification rules table does not exists on Remove Notification Rule dialog");
            // The search steps run only when the table exists and the no-data text is not "None
            // available". Otherwise a BLOCKED warning is logged.
            if (!(systemsInformation.addNotificationRulesDialog.notificationRulesTable
                    .getNoDataText()).equals("None available")
                    && returnValue)
            {
                // Overwrites the table-existence result with the row-count check.
                returnValue = Verify
                        .verifyTrue(
                                "Notification rules exists in the table",
                                ((systemsInformation.removeNotificationRulesDialog.notificationRulesTable
                                        .getRowCount()) > 0));
                
                Utility.log("Remove notification row count : "
                        + getNotificationRulesTotal(systemsInformation.removeNotificationRulesDialog.totalNotificationRulesText));
                // Before and after counts both come from getNotificationRulesTotal on the total
                // text, not from getRowCount, so they are compared on the same measure.
                beforeSearchCount = getNotificationRulesTotal(systemsInformation.removeNotificationRulesDialog.totalNotificationRulesText);
                if (returnValue)
                {
                    /*
                     * verifying that search text field to search notification
                     * rules exist
                     */
                    returnValue = Verify
                            .logAndCompare(
                                    systemsInformation.removeNotificationRulesDialog.searchRulesTextField.exists(2),
                                    SPHelper.SUCCESS
                                            + "Search notification rules text field is exists on Remove Notification Rule dialog",
                                    SPHelper.ERROR
                                            + "Search notification rules text field does not exists on Remove Notification Rule dialog");
                    if (returnValue)
                    {
                        Utility.log("Enter search parameter to filter remove notification rules.");
                        systemsInformation.removeNotificationRulesDialog.searchRulesTextField.clearText();
                        // The same term is passed to verifyFilteredNotificationRules below, so
                        // keep both equal.
                        systemsInformation.removeNotificationRulesDialog.searchRulesTextField.setText("Authentication");
                        Utility.sleep(5, TimeUnit.SECONDS);
                        returnValue = Verify.logAndCompare(
                                systemsInformation.removeNotificationRulesDialog.notificationRulesTable.exists(2),
                                SPHelper.SUCCESS + "After search notification rules table is exists",
                                SPHelper.ERROR + "After filter notification rules table does not exists");
                        if (returnValue)
                        {
                            // Read after the fixed wait above. A table that has not refiltered yet
                            // reports the same total and fails the drop check.
                            afterSearchCount = getNotificationRulesTotal(systemsInformation.removeNotificationRulesDialog.totalNotificationRulesText);
                            returnValue = Verify
                                    .logAndCompare(
                                            (beforeSearchCount > afterSearchCount),
                                            SPHelper.SUCCESS
                                                    + "Notification Rules are filtered for entered search criteria.",
                                            SPHelper.ERROR
                                                    + "Notification Rules are not filtered for entered search criteria");
                            if (returnValue)
                            {
                                Utility.log("Verify that all rows are filtered correctly on Remove Notification Rules dialog.");
                                returnValue = verifyFilteredNotificationRules(
                                        systemsInformation.removeNotificationRulesDialog.notificationRulesTable,
                                        "Authentication");
                            }
                            else if (!returnValue)
                            {
                                // Reached when the total did not drop. The result then rests only
                                // on the "No matches" text.
                                returnValue = Verify
                                        .verifyTrue(
                                                "No matches for entered search criteria.",
                                                (systemsInformation.removeNotificationRulesDialog.totalNotificationRulesText)
                                                        .equals("No matches"));
                            }
                        }
                    }
                }
            }
            else
            {
                // Logged as a warning, not a failure. returnValue keeps its earlier value, so a
                // no-data case does not fail the method here.
                Utility.warning("BLOCKED : Data not available to automate further.");
            }
            /* verifying existence of cancel button */
            returnValue = returnValue
                    & Verify.logAndCompare(systemsInformation.removeNotificationRulesDialog.cancelButton.exists(2),
                            SPHelper.SUCCESS
                                    + "Cancel button is exists on Remove Notification Rules dialog.",
                            SPHelper.ERROR
                                    + "Cancel button does not exists on Remove Notification Rules dialog.");
            
            // Cancel is clicked only when every earlier check passed. After any failure the dialog
            // is left open.
            if (returnValue)
            {
                /* clicking on cancel button existing on Remove notification rules dialog */
                Utility.log("Click on Cancel button.");
                systemsInformation.removeNotificationRulesDialog.cancelButton.click();
                // The dialog must no longer be available after Cancel.
                returnValue = returnValue
                        & Verify.logAndCompare(
                                systemsInformation.removeNotificationRulesDialog.isAvailable(2) == false,
                                SPHelper.SUCCESS
                                        + "Remove Notification Rules dialog is closed successfully.",
                                SPHelper.ERROR + "Remove Notification Rules dialog is not closed.");
            }
            
        }
        return returnValue;
    }
    
    /**
     * Verifies that search option for text data is working or not on the
     * Add Notification Rules dialog.
     * 
     * @return boolean
     */
    public boolean verifySearchNotificationRulesOnAddNotificationRulesDialog()
    {
        boolean returnValue = false;
        int beforeSearchCount = 0;
        int afterSearchCount = 0;
        
        returnValue = Verify.logAndCompare(systemsInformation.addContactDialog.addRuleButton.exists(2), SPHelper.SUCCESS
                + "Add notification rules button exists", SPHelper.ERROR + "Add notification rules button does not exists");
        if (returnValue)
        {
            Utility.log("Click on add rules button.");
            systemsInformation.addContactDialog.addRuleButton.click();
            // Fixed sixty-second wait for the Add Notification Rules dialog, longer than the
            // remove dialog's ten.
            Utility.sleep(60, TimeUnit.SECONDS);
            /* verifying add table contains notification rules */
            returnValue = Verify.logAndCompare(
                    systemsInformation.addNotificationRulesDialog.notificationRulesTable.exists(2),
                    SPHelper.SUCCESS + "Notification rules table exists on Add Notification Rule dialog",
                    SPHelper.ERROR + "Notification rules table does not exists on Add Notification Rule dialog");
            // Same gate as on the remove dialog: search steps run only with data present and the
            // table found.
            if (!(systemsInformation.addNotificationRulesDialog.notificationRulesTable.getNoDataText()).equals("None available")
                    && returnValue)
            {
                // The & keeps the table-existence result alongside the row-count check.
                returnValue = returnValue
                        & Verify.verifyTrue(
                                "Notification rules exists in the table",
                                ((systemsInformation.addNotificationRulesDialog.notificationRulesTable.getRowCount()) > 0));
                
                Utility.log("Add notification row count : "
                        + getNotificationRulesTotal(systemsInformation.addNotificationRulesDialog.totalNotificationRulesText));
                // Both counts use the total text from getNotificationRulesTotal, so the drop check
                // compares like with like.
                beforeSearchCount = getNotificationRulesTotal(systemsInformation.addNotificationRulesDialog.totalNotificationRulesText);
                if (returnValue)
                {
                    /* verifying that search text field exist or not */
                    returnValue = Verify
                            .logAndCompare(
                                    systemsInformation.addNotificationRulesDialog.searchRulesTextField.exists(2),
                                    SPHelper.SUCCESS
                                            + "Search notification rules text field is exists on Add Notification Rule dialog",
                                    SPHelper.ERROR
                                            + "Search notification rules text field does not exists on Add Notification Rule dialog");
                    if (returnValue)
                    {
                        Utility.log("Enter search parameter to filter add notification rules.");
                        systemsInformation.addNotificationRulesDialog.searchRulesTextField.clearText();
                        // This dialog is searched for "other", and the same string is passed to
                        // verifyFilteredNotificationRules below. Keep them equal.
                        systemsInformation.addNotificationRulesDialog.searchRulesTextField.setText("other");
                        // Fixed wait for the filtered total to update before it is read.
                        Utility.sleep(20, TimeUnit.SECONDS);
                        returnValue = Verify.logAndCompare(
                                systemsInformation.addNotificationRulesDialog.notificationRulesTable.exists(2),
                                SPHelper.SUCCESS + "After search notification rules table is exists",
                                SPHelper.ERROR + "After filter notification rules table does not exists");
                        if (returnValue)
                        {
                            afterSearchCount = getNotificationRulesTotal(systemsInformation.addNotificationRulesDialog.totalNotificationRulesText);
                            // Needs a strict drop. An equal total falls through to the "No
                            // matches" check.
                            returnValue = Verify
                                    .logAndCompare(
                                            (beforeSearchCount > afterSearchCount),
                                            SPHelper.SUCCESS
                                                    + "Notification Rules are filtered for entered search criteria.",
                                            SPHelper.ERROR
                                                    + "Notification Rules are not filtered for entered search criteria");
                            if (returnValue)
                            {
                                Utility.log("Verify that all rows are filtered correctly on Add Notification Rules dialog.");
                                // Short pause before the row-by-row scan reads the filtered table.
                                Utility.sleep(2, TimeUnit.SECONDS);
                                // The scan result is wrapped in logAndCompare so it is logged with
                                // its own success and error text.
                                returnValue = Verify
                                        .logAndCompare(
                                                verifyFilteredNotificationRules(
                                                        systemsInformation.addNotificationRulesDialog.notificationRulesTable,
                                                        "other"),
                                                SPHelper.SUCCESS
                                                        + "Filtered rules correct as per search text",
                                                SPHelper.ERROR
                                                        + "Filtered rules does not correct as per search text");
                            }
                            else if (!returnValue)
                            {
                                // Reached when the total did not drop. The result then rests only
                                // on the "No matches" text.
                                returnValue = Verify
                                        .verifyTrue(
                                                "No matches for entered search criteria.",
                                                (systemsInformation.addNotificationRulesDialog.totalNotificationRulesText)
                                                        .equals("No matches"));
                            }
                        }
                    }
                }
            }
            else
            {
                // Warning only. returnValue keeps the table-existence result.
                Utility.warning("BLOCKED : Data not available to automate further.");
            }
            
            /* verifying existence of cancel button */
            returnValue = returnValue
                    & Verify.logAndCompare(systemsInformation.addNotificationRulesDialog.cancelButton.exists(2),
                            SPHelper.SUCCESS
                                    + "Cancel button is exists on Add Notification Rules dialog.",
                            SPHelper.ERROR
                                    + "Cancel button does not exists on Add Notification Rules dialog.");
            // Cancel is clicked only when all earlier checks passed. After any failure the dialog
            // stays open.
            if (returnValue)
            {
                /* clicking on cancel button existing on Add notification rules dialog */
                Utility.log("Click on Cancel button.");
                systemsInformation.addNotificationRulesDialog.cancelButton.click();
                // The dialog must no longer be available after Cancel.
                returnValue = returnValue
                        & Verify.logAndCompare(systemsInformation.addNotificationRulesDialog.isAvailable(5) == false,
                                SPHelper.SUCCESS
                                        + "Add Notification Rules dialog is closed successfully.",
                                SPHelper.ERROR + "Add Notification Rules dialog is not closed.");
            }
            
        }
        return returnValue;
    }

}
