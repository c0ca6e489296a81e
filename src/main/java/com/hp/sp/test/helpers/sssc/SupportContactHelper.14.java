package com.hp.sp.test.helpers.sssc;
import com.hp.piano.test.ui.elements.Table;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;
import com.hp.tpd.test.uipiano.screens.general.contacts.dialogs.EditContactDialog;
import java.util.concurrent.TimeUnit;

/**
 * Drives the systems section of the edit-contact dialog. Each method folds its checks into one
 * boolean and returns it instead of throwing, so callers must check the result.
 */
public class SupportContactHelper {

    private static SPHelper spHelper = new SPHelper();

    public EditContactDialog editContactDialog = contactsPanel.editContactDialog;
    public EditContactDialog.SystemsInformation editSystemsInformation = contactsPanel.editContactDialog.systemsInformation;


    private String contactName = null;
    /**
     * Filled from the add dialog's columns by addAllSystemsToEditSupportContact. They keep the
     * last captured values between calls.
     */
    String[] expectedSystemNames = null;
    String[] expectedModelNames = null;
    String[] expectedSerialNumber = null;

    /**
     * Precondition: the contact's systems table must start empty. Otherwise nothing is clicked and
     * false is returned.
     */
    public boolean addAllSystemToEditSupportContact(){

        boolean returnValue;

        returnValue = Verify.logAndCompare(editSystemsInformation.systemsTable.exists(2), SPHelper.SUCCESS + "System table is exist.", SPHelper.ERROR + "System table is not exist");
        returnValue &= Verify.logAndCompare(editSystemsInformation.systemsTable.getNoDataText().equals("No data available in table"), SPHelper.SUCCESS + "No system exists in the system table.", SPHelper.ERROR + "System is already exists in the system table.");

        // Click on add button.
        if(returnValue){
            Utility.log("Adding system. Clicking on Add button");
            editSystemsInformation.addButton.click();

            // The dialog check is assigned, not combined, and a missing dialog returns at once.
            // The later checks would fail without it.
            returnValue = Verify.verifyTrue("The Add system to support contact dialog is available", editSystemsInformation.editSystemContactDialog.isAvailable(2));
            if(!returnValue){
                return false;
            }

            returnValue &= Verify.logAndCompare(editSystemsInformation.editSystemContactDialog.systemsTable.exists(2), SPHelper.SUCCESS + "Systems table exists", SPHelper.ERROR + "Systems table does not exists");

            // Fixed two-second pause before the placeholder text of the dialog's systems table is
            // read.
            Utility.sleep(2L, TimeUnit.SECONDS);
            if(returnValue){
                returnValue = Verify.verifyTrue("No system exists in the system table by default", editSystemsInformation.editSystemContactDialog.systemsTable.getNoDataText().equals("No data available in table"));
            }

            // The enabled state is only checked when the button exists.
            returnValue &= Verify.logAndCompare(editSystemsInformation.editSystemContactDialog.systemsAddButton.exists(2), SPHelper.SUCCESS + "Add button exists", SPHelper.ERROR + "Add button does not exists")
                    && Verify.logAndCompare(editSystemsInformation.editSystemContactDialog.systemsAddButton.isEnabled(), SPHelper.SUCCESS + "Add button is enabled by default", SPHelper.ERROR + "Expected- Add button is enabled by default, Actual - Is disabled");

            //Click on add system button.
            if(returnValue){
                Utility.log("Clicking on Add button for adding the system");
                editSystemsInformation.editSystemContactDialog.systemsAddButton.click();

                returnValue = Verify.verifyTrue("Add system dialog is available", editSystemsInformation.editSystemContactDialog.addDialog.isAvailable(2));
                if(!returnValue){
                    return false;
                }

                returnValue &= Verify.logAndCompare(editSystemsInformation.editSystemContactDialog.addDialog.addSystemTable.exists(2), SPHelper.SUCCESS + "Systems table exists", SPHelper.ERROR + "Systems table does not exists");

                if (returnValue) {
                    // The add dialog shows "None available" when empty, not the "No data available
                    // in table" text of the other tables. So the check is negated.
                    returnValue = Verify.logAndCompare(!editSystemsInformation.editSystemContactDialog.addDialog.addSystemTable.getNoDataText().equals("None available"), SPHelper.SUCCESS + "System exists in the system table by default.", SPHelper.ERROR + "System does not exists in the system table.");

                    //Adding remaining system or SP to contact and verify.
                    if(returnValue){
                        Utility.log("Adding remaining systems or SP to contact.");
                        // Calls the plural-named method, which selects every listed row and
                        // commits it.
                        returnValue &= this.addAllSystemsToEditSupportContact();
                    }else{
                        Utility.warning("No system is available for adding to support contact.");

                        // This overwrites the false from the placeholder check. With nothing to
                        // add, the method can still pass if the cancel path checks out.
                        returnValue = Verify.logAndCompare(editSystemsInformation.editSystemContactDialog.addDialog.cancelButton.exists(2), SPHelper.SUCCESS + "Cancel button exists", SPHelper.ERROR + "Cancel button does not exists")
                                && Verify.logAndCompare(editSystemsInformation.editSystemContactDialog.addDialog.cancelButton.isEnabled(), SPHelper.SUCCESS + "Cancel button is enabled by default", SPHelper.ERROR + "Expected- Cancel button is enabled by default, Actual - Is disabled");

                        if (returnValue) {
                            Utility.log("Clicking on 'Cancel' button");
                            editSystemsInformation.editSystemContactDialog.addDialog.cancelButton.click();
                            returnValue &= Verify.verifyTrue("Add System dialog is closed successfully", editSystemsInformation.editSystemContactDialog.addDialog.isClosed());

                            // Both cancel checks run only after the Cancel click and only when the
                            // Cancel button was usable.
                            returnValue &= verifyCancelActionOfAddSystemToSupportContact();
                            returnValue &= verifyCancelAction();
                        }
                    }
                }
            }
        }
       return returnValue;
    }

    /**
     * Returns false when the add dialog lists no rows, since nothing is selected or verified.
     */
    public boolean addAllSystemsToEditSupportContact(){

        boolean returnValue = false;

        int systemRowCount = editSystemsInformation.editSystemContactDialog.addDialog.addSystemTable.getRowCount();

        // Checking if system or SP available in table.
        if(systemRowCount != 0){

            int columnIndex = 0;

            // Columns are read before the Add click because the add dialog is expected to close
            // afterwards and its rows are gone.
            columnIndex = editSystemsInformation.editSystemContactDialog.addDialog.addSystemTable.getColumnIndex("Name");
            expectedSystemNames = editSystemsInformation.editSystemContactDialog.addDialog.addSystemTable.getColumnText(columnIndex);

            columnIndex = editSystemsInformation.editSystemContactDialog.addDialog.addSystemTable.getColumnIndex("Model");
            expectedModelNames = editSystemsInformation.editSystemContactDialog.addDialog.addSystemTable.getColumnText(columnIndex);

            columnIndex = editSystemsInformation.editSystemContactDialog.addDialog.addSystemTable.getColumnIndex("Serial number");
            expectedSerialNumber = editSystemsInformation.editSystemContactDialog.addDialog.addSystemTable.getColumnText(columnIndex);

            int[] rows = new int[systemRowCount];

            // Table rows are 1-based. For three rows the selection is {1, 2, 3}.
            for(int i = 1; i <= systemRowCount; i++){
                rows[i-1] = i;
            }

            // Selecting all system from the add system table of the add dialog.
            Utility.log("Selecting all systems from the add system table of the add dialog.");
            editSystemsInformation.editSystemContactDialog.addDialog.addSystemTable.selectMultipleRows(rows);

            returnValue = Verify.logAndCompare(editSystemsInformation.addContactDialog.addDialog.addButton.exists(2), SPHelper.SUCCESS + "Add button is exists on Add dialog", SPHelper.ERROR + "Add button does not exists on Add dialog")
                    && Verify.logAndCompare(editSystemsInformation.addContactDialog.addDialog.addButton.isEnabled(), SPHelper.SUCCESS + "Add button is enabled by default", SPHelper.ERROR + "Expected- Add button is enabled by default, Actual - Is disabled");

            if (returnValue) {
                Utility.log("Clicking on Add button.");
                editSystemsInformation.addContactDialog.addDialog.addButton.click();
                // The added rows are checked against the contact's systems table after the add
                // dialog closes.
                returnValue &= Verify.verifyTrue("Add dialog is closed successfully", editSystemsInformation.addContactDialog.addDialog.isClosed());

                //Travese system table to verify systems added to support contact
                returnValue &= verifyAddedSystemsDetails(editSystemsInformation.addContactDialog.systemsTable);

                // The second Add click only happens if everything so far passed. It commits the
                // selection from the outer dialog.
                returnValue &= Verify.logAndCompare(editSystemsInformation.addContactDialog.addButton.exists(2), SPHelper.SUCCESS + "Add button is exists on Add System dialog", SPHelper.ERROR + "Add button does not exists on Add System dialog")
                        && Verify.logAndCompare(editSystemsInformation.addContactDialog.isEnabled(), SPHelper.SUCCESS + "Add button is enabled by default", SPHelper.ERROR + "Expected- Add button is enabled by default, Actual - Is disabled");
                if (returnValue) {
                    Utility.log("Clicking on Add button.");
                    editSystemsInformation.addContactDialog.addButton.click();
                    returnValue &= Verify.verifyTrue("Add dialog is closed successfully", editSystemsInformation.addContactDialog.isClosed());
                }
            }
        }
        return returnValue;
    }

    // Verify remove added system.
    public boolean verifyRemoveAddedSystem(Table table, Boolean isConfirmationRequired) {

        boolean returnValue = false;
        int columnIndex = 1;
        int columnCount = 0;
        // rowIndex never changes, so every pass acts on the top row. A removed row lets the next
        // one move up.
        int rowIndex = 1;
        int rowCount = 0;
        String[] rowText = null;

        rowCount = table.getRowCount();
        columnCount = table.getColumnCount();

        while(rowIndex <= rowCount) {
            // The row text is captured before removal, because afterwards the row no longer exists
            // to read.
            rowText = table.getRowText(rowIndex);
            returnValue = Verify.logAndCompare(table.containsDeleteButton(rowIndex, columnIndex + 1), SPHelper.SUCCESS + "Delete icon exists", SPHelper.ERROR + "Delete icon does not exist");
            if (!returnValue) {
                returnValue = Verify.logAndCompare(table.containsCloseButton(rowIndex, columnIndex + 1), SPHelper.SUCCESS + "Close icon exists", SPHelper.ERROR + "Close icon does not exist");
                if (returnValue) {
                    Utility.log("Click on close link");
                    table.clickCloseButton(rowIndex, columnIndex + 1);
                }
            } else {
               Utility.log("Click on delete link");
               table.clickDeleteButton(rowIndex, columnIndex + 1);
            }
            // Confirmation and deletion checks run only when an icon was found and clicked.
            if (returnValue) {
                if(isConfirmationRequired){
                    Utility.log("On delete System confirmation popup.");
                    returnValue = Verify.verifyTrue("Delete system confirmation popup is exist.", editContactDialog.delectSystemConfirmationPopup.isDisplayed(2));
                    if (returnValue) {
                        // The expected message embeds contactName as it currently stands.
                        returnValue &= Verify.logAndCompare(editContactDialog.delectSystemConfirmationPopup.confirmationMsg.getText().contains("Contact " + contactName + " will no longer recieve any notifications related to the system"), SPHelper.SUCCESS + "Confirmation popup title is verified.", SPHelper.ERROR + "Confirmation popup title is not verified.");
                        returnValue &= Verify.logAndCompare(editContactDialog.delectSystemConfirmationPopup.deleteSystemConfirmationCheckBox.exists(2), SPHelper.SUCCESS + "Confirmation checkbox is not exist.", SPHelper.ERROR + "Confirmation checkbox does not exist.");
                        returnValue &= Verify.logAndCompare(!editContactDialog.delectSystemConfirmationPopup.deleteSystemConfirmationCheckBox.isChecked(), SPHelper.SUCCESS + "Confirmation checkbox is unchecked by default.", SPHelper.ERROR + "Confirmation checkbox is checked by default.");

                        // The box is checked only when the popup text and default state passed.
                        // The Yes, remove button is still verified after.
                        if (returnValue) {
                            Utility.log("Checking confirmation checkbox.");
                            editContactDialog.delectSystemConfirmationPopup.deleteSystemConfirmationCheckBox.check();
                        }

                        returnValue &= Verify.logAndCompare(editContactDialog.delectSystemConfirmationPopup.yesRemoveButton.exists(2), SPHelper.SUCCESS + "Yes, remove button of remove system confirmation popup is exist", SPHelper.ERROR + "Yes, remove button of remove system confirmation popup does not exist.")
                                && Verify.logAndCompare(editContactDialog.delectSystemConfirmationPopup.yesRemoveButton.isEnabled(), SPHelper.SUCCESS + "Yes, remove button of remove system confirmation popup is enabled", SPHelper.ERROR + "Expected- Yes, remove button of remove system confirmation popup is enabled, Actual- Is disabled");

                        if (returnValue) {
                            Utility.log("Clicking on 'Yes, remove' button.");
                            editContactDialog.delectSystemConfirmationPopup.yesRemoveButton.click();
                        }
                    }
                }
                // The button column from columnIndex is replaced here by the Name column for the
                // lookup below.
                columnIndex = table.getColumnIndex("Name");
                Utility.log("Verifying the system has been deleted successsfully or not.");

                returnValue &= Verify.logAndCompare(!table.isItemAppearinTable(rowText[0], 2, columnIndex), SPHelper.SUCCESS + "The entry for the existing system is deleted", SPHelper.ERROR + "The entry for the existing system is not deleted.");

                // rowCount drops only after a removal attempt, and that ends the loop once it
                // reaches zero.
                rowCount--;
            }
            // columnIndex advances every pass. The first pass uses column 2. If Name is column 1,
            // the next pass uses column 3.
            columnIndex++;
        }
        return returnValue;
    }
}
