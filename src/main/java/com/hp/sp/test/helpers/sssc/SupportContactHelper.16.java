package com.hp.sp.test.helpers.sssc;

import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;
import com.hp.tpd.test.uipiano.SSMCGlobals;
import com.hp.tpd.test.uipiano.screens.general.contacts.ContactsPanel;
import com.hp.tpd.test.uipiano.screens.general.contacts.dialogs.EditContactDialog;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SupportContactHelper {
    private static final ContactsPanel contactsPanel = SSMCGlobals.sssc.general.contactsPanel;
    private static SPHelper spHelper = new SPHelper();
    public EditContactDialog editContactDialog = SupportContactHelper.contactsPanel.editContactDialog;
    public EditContactDialog.SystemsInformation editSystemsInformation = SupportContactHelper.contactsPanel.editContactDialog.systemsInformation;
    private int typeColIndex = 0;

    /**
     * Opens each nested dialog in turn (Edit contact, Add Systems, Add) and checks its help page.
     * Each dialog is cancelled before its parent, so the screen ends where it started.
     */
    public boolean verifyEditSupportContactDialogHelp() {
        boolean returnValue = false;

        SSMCGlobals.sssc.general.contactsPanel.actionsMenu.selectItem("Edit");
        returnValue = Verify.verifyTrue("Edit contact dialog exists", SSMCGlobals.sssc.general.contactsPanel.editContactDialog.exists(2));
        if (returnValue) {
            returnValue = spHelper.verifyHelpPage(SSMCGlobals.sssc.general.contactsPanel.editContactDialog,
                    "HPE 3PAR Service Console Online Help - Edit Contact");
            // &= keeps a failed help-page check from being hidden by the button check that
            // follows.
            returnValue &= Verify.verifyTrue("Add Systems button exists on Edit contact dialog.",
                    editSystemsInformation.addButton.exists(2));
            if (returnValue) {
                Utility.log("Clicking on Add Systems button on Edit contact dialog");
                editSystemsInformation.addButton.click();
                returnValue = Verify.verifyTrue("Add Systems dialog exists", editSystemsInformation.editSystemContactDialog.exists(2));
                if (returnValue) {
                    returnValue = spHelper.verifyHelpPage(editSystemsInformation.editSystemContactDialog,
                            "HPE 3PAR Service Console Online Help - Add System to Contact");
                    returnValue &= Verify.logAndCompare(editSystemsInformation.editSystemContactDialog.systemsAddButton.exists(2),
                            spHelper.SUCCESS + "Add System button is exists", spHelper.ERROR
                                    + "Add System button does not exists");

                    if (returnValue) {
                        Utility.log("Clicking on Add System button for adding the system");
                        editSystemsInformation.editSystemContactDialog.systemsAddButton.click();
                        returnValue = Verify.verifyTrue("Add dialog is exists", editSystemsInformation.editSystemContactDialog.addDialog.exists(2));

                        if (returnValue) {
                            returnValue = spHelper.verifyHelpPage(editSystemsInformation.editSystemContactDialog.addDialog,
                                    "HPE 3PAR Service Console Online Help - Add");
                            returnValue &= Verify.logAndCompare(editSystemsInformation.editSystemContactDialog.addDialog.cancelButton.exists(2),
                                    spHelper.SUCCESS + "Cancel button is exists on Add dialog.", spHelper.ERROR
                                            + "Cancel button is exists on Add dialog.");

                            if (returnValue) {
                                Utility.log("Clicking on Cancel button on add dialog");
                                editSystemsInformation.editSystemContactDialog.addDialog.cancelButton.click();
                                returnValue &= Verify.logAndCompare(editSystemsInformation.editSystemContactDialog.addDialog.isClosed(),
                                        spHelper.SUCCESS + "Add dialog is closed.", spHelper.ERROR + "Add dialog is not closed.");
                            }
                        }

                        // This runs even when the Add dialog did not open, so the Add Systems
                        // dialog still gets a chance to close.
                        returnValue &= Verify.logAndCompare(editSystemsInformation.editSystemContactDialog.cancelButton.exists(2),
                                spHelper.SUCCESS + "Cancel button is exists on Add Systems dialog.", spHelper.ERROR
                                        + "Cancel button is exists on Add Systems dialog.");

                        if (returnValue) {
                            Utility.log("Clicking on Cancel button on add systems dialog");
                            editSystemsInformation.editSystemContactDialog.cancelButton.click();
                            returnValue &= Verify.logAndCompare(editSystemsInformation.editSystemContactDialog.isClosed(),
                                    spHelper.SUCCESS + "Add Systems dialog is closed.", spHelper.ERROR + "Add Systems dialog is not closed.");
                        }
                    }
                }
                // This runs whatever the nested checks returned, so the Edit contact dialog is
                // closed before the next test. Earlier failures are kept in the result.
                returnValue &= verifyEditContactCancelOperation();
            }
        }
        return returnValue;
    }

    /**
     * Any name other than "Type" or "Severity" falls through to default and returns false without
     * touching the dialog.
     */
    public boolean verifyFilterMenuOptions(String menuName) {
        boolean returnValue = false;
        String[] allFilterOptions;
        switch (menuName) {
        case "Type":
            Utility.log("Verifying different options of Type Filter menu");
            allFilterOptions = retrieveFilterOptions(false);
            returnValue = compareFilterOptionValues(allFilterOptions, false);
            if (returnValue) {
                // The check is capped at five options to bound the run time. Each pass overwrites
                // returnValue, so only the last option checked decides the result.
                if (allFilterOptions.length > 5) {
                    for (int i = 0; i < 5; i++)
                        returnValue = verifyFilterNotificationRuleType(allFilterOptions[i]);
                } else {
                    for (String it : allFilterOptions) {
                        returnValue = verifyFilterNotificationRuleType(it);
                    }
                }
            }
            break;
        case "Severity":
            Utility.log("Verifying different options of Severity Filter menu");
            allFilterOptions = retrieveFilterOptions(true);
            returnValue = compareFilterOptionValues(allFilterOptions, true);
            if (returnValue) {
                if (allFilterOptions.length > 5) {
                    Utility.log("Since the options availabel is greater than 5,hence verifying the sorting with first 5 options");
                    for (int i = 0; i < 5; i++)
                        returnValue = verifyFilterNotficationRuleSeverity(allFilterOptions[i]);
                } else {
                    Utility.log("Verifying the sorting with all options ");
                    for (String it : allFilterOptions) {
                        returnValue = verifyFilterNotficationRuleSeverity(it);
                    }
                }
            }
            break;
        default:
            break;
        }
        return returnValue;
    }

    /**
     * Collects the distinct cell values of the Type or Severity column of the notification rules
     * table. The column index comes from the header table and is kept in typeColIndex for later
     * calls.
     */
    public String[] retrieveFilterOptions(boolean isSeverity) {
        boolean returnValue = false;
        if (isSeverity)
            typeColIndex = contactsPanel.createContactDialog.systemsInformation.addContactDialog.notificationsRuleHeaderTable
                    .getColumnIndex("Severity");
        else
            typeColIndex = contactsPanel.createContactDialog.systemsInformation.addContactDialog.notificationsRuleHeaderTable
                    .getColumnIndex("Type");

        String[] typeColumnText = contactsPanel.createContactDialog.systemsInformation.addContactDialog.notificationRulesTable
                .getColumnText(typeColIndex);

        List<String> list = Arrays.asList(typeColumnText);
        Set<String> set = new HashSet<>(list);
        String[] filterValues = new String[set.size()];
        set.toArray(filterValues);
        // HashSet drops duplicate column values but leaves the array in no defined order, so
        // callers that take "the first 5" get an arbitrary subset, not the first rows.
        return filterValues;
    }

    /**
     * Checks that each value found in the table also appears as an item in the matching filter
     * menu.
     */
    public boolean compareFilterOptionValues(String[] filterValues, boolean isSeverity) {
        boolean returnValue = false;
        String[] menuOptions;
        // Retrieve all menu filter values
        if (isSeverity)
            menuOptions = contactsPanel.createContactDialog.systemsInformation.addContactDialog.severityFilterMenu.getItemList();
        else
            menuOptions = contactsPanel.createContactDialog.systemsInformation.addContactDialog.typeFilterMenu.getItemList();

        List<String> menuOptionsList = Arrays.asList(menuOptions);

        // A matching value sets the result to true and a missing one clears it, so the flag
        // returned is decided by the last value checked. An empty array returns false.
        for (String it : filterValues) {
            // Compare all filter values
            if (menuOptionsList.contains(it)) {
                Utility.log(it + " verified successfully");
                returnValue = true;
            } else {
                Utility.log(it + " verification failed");
                returnValue &= false;
            }
        }
        return returnValue;
    }
}
