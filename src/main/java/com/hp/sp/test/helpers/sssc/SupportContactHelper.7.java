package com.hp.sp.test.helpers.sssc;
import com.hp.sp.test.configuration.StoreServConfig;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;
import com.hp.tpd.test.uipiano.screens.general.contacts.dialogs.CreateContactDialog;
import java.util.concurrent.TimeUnit;

/**
 * Steps for the support-contact dialog. Methods log through Verify and report failure by returning
 * false rather than throwing, so callers must check each result.
 */
public class SupportContactHelper {
    /**
     * Supplies the system name looked up in the Add dialog table.
     */
    public final StoreServConfig storeServConfig;
    private static SPHelper spHelper = new SPHelper();
    
    public CreateContactDialog.SystemsInformation systemsInformation = contactsPanel.createContactDialog.systemsInformation;
    
    /**
     ******************************************************************************************
     * @description 
     * Select systems to be associated with the contact
     * 1. Click on 'Add Systems' link.
     * 2. Verify the systems add dialog.
     * 3. Select a system available for support contact.
     * 4. Add the system to create support contact.
     * 5. Verify the system has been added successfully.
     * @param isSystemContactNotificationChecked : Is System contact notification checkbox selected.
     * @param isEditSupportContactPage - Whether edit support page.
     * @param isReceiveLowEmailNotificationChecked : Whether receive LOW email notification is checked.
     * @return :true on successfully selecting system for support contact, false if fails.
     * 
     ********************************************************************************************
     */
    public boolean selectSystemForSupportContact(
            boolean isSystemContactNotificationChecked,
            boolean isEditSupportContactPage,
            boolean isReceiveLowEmailNotificationChecked) {

        boolean returnValue = false;

        returnValue = clickAddSystemsFromAddSystemsDialog();
        
        // A failed click ends the call before any waiting or table checks.
        if (!returnValue) {
            return false;
        }
        
        // Gives the Add dialog time to render before its table is checked.
        Utility.sleep(3, TimeUnit.SECONDS);

        returnValue &= Verify.logAndCompare(
                systemsInformation.addContactDialog.addDialog.addSystemTable
                        .exists(2), SPHelper.SUCCESS
                        + "Systems table exists", SPHelper.ERROR
                        + "Systems table does not exists");
        
        if (returnValue) {

            // Columns are found by header text, so a change in column order does not break the
            // lookup.
            int colIndex = systemsInformation.addContactDialog.addDialog.addSystemTable
                    .getColumnIndex("Name");
            // Searches for the system named in the configuration, not just any listed system.
            int systemRowIndex = systemsInformation.addContactDialog.addDialog.addSystemTable
                    .findItemInColumn(storeServConfig.systemName, colIndex);

            // Either the empty-table placeholder or a row index of 0 means the configured system
            // is not offered; row indices here start at 1.
            if (systemsInformation.addContactDialog.addDialog.addSystemTable
                    .getNoDataText().equals("None available")
                    || systemRowIndex == 0) {

                Utility.warning("No system is available for adding to support contact.");
                boolean previousResult = returnValue;
                // verify cancel button
                boolean cancelButtonOk = Verify
                        .logAndCompare(
                                systemsInformation.addContactDialog.addDialog.cancelButton
                                        .exists(2),
                                SPHelper.SUCCESS + "Cancel button exists",
                                SPHelper.ERROR + "Cancel button does not exists");

                // Verify if Cancel button is enabled by default
                if (cancelButtonOk) {
                    cancelButtonOk = Verify
                            .logAndCompare(
                                    systemsInformation.addContactDialog.addDialog.cancelButton
                                            .isEnabled(),
                                    SPHelper.SUCCESS
                                            + "Cancel button is enabled by default",
                                    SPHelper.ERROR
                                            + "Expected- Cancel button is enabled by default, Actual - Is disabled");
                }

                returnValue = previousResult & cancelButtonOk;
                returnValue = false;

            } else {

                Utility.log("System exists in the system table by default");
                int systemRowCount = systemsInformation.addContactDialog.addDialog.addSystemTable
                        .getRowCount();

                if (systemRowCount != 0) {
                    String systemName = systemsInformation.addContactDialog.addDialog.addSystemTable
                            .getCellData(systemRowIndex, colIndex);

                    Utility.log("The system available for adding to the support contact is "
                            + systemName);

                    Utility.log("Selecting the system "
                            + systemName
                            + " from the add system table of the add dialog");
                    systemsInformation.addContactDialog.addDialog.addSystemTable
                            .selectRow(systemRowIndex);

                    boolean addButtonOk = Verify
                            .logAndCompare(
                                    systemsInformation.addContactDialog.addDialog.addButton
                                            .exists(2),
                                    SPHelper.SUCCESS + "Add button exists",
                                    SPHelper.ERROR
                                            + "Add button does not exists of the add dialog.");

                    // Verify if Add button is enabled by default
                    if (addButtonOk) {
                        addButtonOk = Verify
                                .logAndCompare(
                                        systemsInformation.addContactDialog.addDialog.addButton
                                                .isEnabled(),
                                        SPHelper.SUCCESS
                                                + "Add button is enabled by default of the add dialog.",
                                        SPHelper.ERROR
                                                + "Expected- Add button is enabled by default, Actual - Is disabled");
                    }

                    // Only true can reach this point, so overwriting with the Add button result
                    // drops no earlier failure.
                    returnValue = addButtonOk;
                    if (returnValue) {

                        Utility.log("Clicking on 'Add' button of the add dialog.");

                        systemsInformation.addContactDialog.addDialog.addButton
                                .click();

                        // Waits for the dialog to close before isClosed is read.
                        Utility.sleep(2, TimeUnit.SECONDS);

                        returnValue &= Verify
                                .verifyTrue(
                                        "Add dialog is closed successfully",
                                        systemsInformation.addContactDialog.addDialog
                                                .isClosed());

                        if (returnValue) {

                            // colIndex is looked up again because the systems table of the contact
                            // dialog is a different table from the Add dialog table, and its Name
                            // column can sit in another position.
                            colIndex = systemsInformation.addContactDialog.systemsTable
                                    .getColumnIndex("Name");

                            Utility.log("Verifying the system appears in the table or not of the 'Add System to Contact' dialog.");
                            returnValue = systemsInformation.addContactDialog.systemsTable
                                    .isItemAppearinTable(systemName, 5,
                                            colIndex);
                        }
                    }

                }
            }

        }
        return returnValue;
    }
    
    /**
     ******************************************************************************************
     * @description 
     * Verify show notification rules table.
     * @param isNoneNotificationRuleSelected : Whether None notification rule is selected.
     * @return :true on successfully verification, false if fails.
     * 
     ********************************************************************************************
     */
    public boolean verifyShowNotificationRules(boolean isNoneNotificationRuleSelected) {

        boolean returnValue = false;
        int columnIndex = 1;
        int rulesColumnCount = 0;
        int rulesRowCount = 0;
        int rowIndex = 1;
        String[] rowText = null;

        returnValue = Verify
                .verifyTrue(
                        "Show rules of custom system notification checkbox exists",
                        systemsInformation.addContactDialog.showRulesCheckBox
                                .exists(2));

        if (returnValue) {

            Utility.log("Select show rules checkBox");
            systemsInformation.addContactDialog.showRulesCheckBox.check();

            // Gives the rules table time to appear after the checkbox is ticked.
            Utility.sleep(2, TimeUnit.SECONDS);

            returnValue &= Verify
                    .logAndCompare(
                            systemsInformation.addContactDialog.notificationRulesTable
                                    .exists(2), SPHelper.SUCCESS
                                    + "Notification rules table exists",
                            SPHelper.ERROR
                                    + "Notification rules table does not exists");

            if (returnValue) {

                // Rules are expected in the table only when a rule other than None was chosen; the
                // None case checks for an empty table instead.
                if (!isNoneNotificationRuleSelected) {

                    rulesRowCount = systemsInformation.addContactDialog.notificationRulesTable
                            .getRowCount();

                    rulesColumnCount = systemsInformation.addContactDialog.notificationRulesTable
                            .getColumnCount();

                    // rowIndex never changes, so only the first rule row is examined. Each column
                    // without a Delete button moves the search one column right, and the first
                    // delete ends the loop, so at most one rule is removed per call. With no rows
                    // the loop exits at once and only the Custom radio check runs.
                    while (true) {
                        if (rowIndex <= rulesRowCount) {
                            // The row text is read before the delete click so the removed rule can
                            // still be searched for after its row is gone.
                            rowText = systemsInformation.addContactDialog.notificationRulesTable
                                    .getRowText(rowIndex);

                            // Overwritten on each pass, so a miss in an earlier column does not
                            // fail the call if a later column holds the button.
                            returnValue = Verify
                                    .logAndCompare(
                                            systemsInformation.addContactDialog.notificationRulesTable
                                                    .containsDeleteButton(rowIndex,
                                                            columnIndex + 1),
                                            SPHelper.SUCCESS
                                                    + "Delete button exists",
                                            SPHelper.ERROR
                                                    + "Delete button does not exist");

                            if (returnValue) {
                                Utility.log("Click on delete button");

                                systemsInformation.addContactDialog.notificationRulesTable
                                        .clickDeleteButton(rowIndex,
                                                columnIndex + 1);

                                // Verify the notification rule has been deleted or not
                                columnIndex = systemsInformation.addContactDialog.notificationRulesTable
                                        .getColumnIndex("Type");

                                Utility.log("Verifying the notification rule has been deleted successsfully or not.");
                                returnValue &= Verify
                                        .logAndCompare(
                                                !systemsInformation.addContactDialog.notificationRulesTable
                                                        .isItemAppearinTable(rowText[0], 2,
                                                                columnIndex),
                                                SPHelper.SUCCESS
                                                        + "Notification rule is deleted",
                                                SPHelper.ERROR
                                                        + "Notification rule is not deleted.");
                                rulesRowCount--;
                                break;
                            }

                            columnIndex++;

                        } else {
                            break;
                        }

                    }

                    // Verify the custom rule radio button has been selected
                    // after deleting the rule
                    Utility.log("Verify that Custom radio button is selected.");

                    returnValue &= Verify
                            .verifyTrue(
                                    "Custom rule radio-button exists",
                                    systemsInformation.addContactDialog.customRuleRadioButton
                                            .exists(2));

                    if (returnValue) {
                        // returnValue is already true inside this guard, so the plain assignment
                        // has the same effect as &=.
                        returnValue = Verify
                                .logAndCompare(
                                        systemsInformation.addContactDialog.customRuleRadioButton
                                                .isSelected(),
                                        SPHelper.SUCCESS
                                                + "The Custom rule radio-button is selected after delete rule from show rules list.",
                                        SPHelper.ERROR
                                                + "Expected- The Custom rule radio-button is selected after delete rule from show rules list., Actual-Is Unselected");

                    }
                } else {
                    // With None selected the table must be empty. The placeholder text is matched
                    // exactly, so any change in its wording fails the check.
                    returnValue = Verify
                            .verifyTrue(
                                    "Notification rules not exists in the table on selection of show rules check and None radio button.",
                                    systemsInformation.addContactDialog.notificationRulesTable
                                            .getNoDataText()
                                            .equals("No data available in table"));
                }
            }
        }
        return returnValue;
    }    
}
