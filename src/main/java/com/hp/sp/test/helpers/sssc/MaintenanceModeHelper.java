/*
 * Automates checks of a storage system's maintenance mode dialog and the effects of that dialog on
 * the Systems page and the sp log. It can check the empty default state, create a window with
 * description "Test" and duration "0.5", edit that description to "Test_Edit", and delete the
 * window. Each method walks a chain of existence and enabled checks on the shared panel and dialog
 * fields, logs every step, and returns true only when every check on its path passes. Edit and
 * delete first confirm through validateMaintenanceModeTableContent that a row with one of those
 * two descriptions and the given user is shown, so they depend on a window created earlier. The
 * System-user methods locate table columns by header name and read the sp log over SSH.
 */
package com.hp.sp.test.helpers.sssc;

import com.hp.sp.test.util.SSHClient;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;
import com.hp.tpd.test.uipiano.SSMCGlobals;
import com.hp.tpd.test.uipiano.screens.storagesystems.systems.SystemsPanel;
import com.hp.tpd.test.uipiano.screens.storagesystems.systems.dialogs.MaintenanceModeDialog;

import java.util.concurrent.TimeUnit;

/**
 * Helper class to verify the maintenance mode dialog
 * of a storage system.
 */

public class MaintenanceModeHelper {
        /**
         * Field initializers read SSMCGlobals.sssc when the helper is constructed, so that global
         * must already be set up before any instance is created.
         */
        public SystemsPanel systemsPanel = SSMCGlobals.sssc.storageSystems.systems;
        /**
         * Every method in this class drives this single dialog instance through the panel it was
         * taken from.
         */
        public MaintenanceModeDialog maintenanceDialog = systemsPanel.maintenanceModeDialog;
        /**
         * Supplies the SUCCESS and ERROR message prefixes for logAndCompare, and the spConfig used
         * to fetch the sp log.
         */
        public SPHelper spHelper = new SPHelper();

        /**
         * All setup happens in the field initializers above.
         */
        public MaintenanceModeHelper() {
        }

        /**
         * Method for verifying the default state of maintenance mode dialog
         * @return boolean
         */
        public boolean verifyDefaultState() {
            boolean returnValue = false;
            Utility.log("Verifying the default state");

            // Nothing else is checked if the table is missing, and the method then returns false
            // with the dialog left as it was.
            returnValue = Verify.verifyTrue("Maintenance mode table exists", maintenanceDialog.maintenanceTable.exists(2));
            if (returnValue) {
                // An empty table shows a single placeholder row, so the first cell of row 1 is
                // compared with the placeholder text.
                String[] noMaintenanceText = maintenanceDialog.maintenanceTable.getRowText(1);
                if (returnValue & noMaintenanceText[0].equals("No maintenance windows")) {
                    Utility.log("No maintenance window text is present in the Maintenance Mode table");
                    returnValue = true;
                    if (returnValue) {

                        Utility.log("Check if close button exists and enabled");
                        if (maintenanceDialog.closeButton.exists(2) && maintenanceDialog.closeButton.isEnabled()){
                            Utility.log("Close button exists and is enabled");

                            Utility.log("Check if create maintenance window button exists and enabled");
                            // The dialog is closed only when the table placeholder, the Close
                            // button and the create button all pass; every failure path returns
                            // false and leaves the dialog open.
                            if (maintenanceDialog.createMaintenanceWindowButton.exists(2) && maintenanceDialog.createMaintenanceWindowButton.isEnabled()) {
                                Utility.log("create maintenance window button exists and enabled");

                                Utility.log("Clicking on Close button");
                                maintenanceDialog.closeButton.click();
                                returnValue = true;
                            }
                            else {
                                Utility.log("Either create maintenance window does not exists or is not enabled");
                                returnValue = false;
                            }
                        }
                        else {
                            Utility.log("Either Close button does not exists or is not enabled");
                            returnValue = false;
                        }
                    }
                }
                else {
                    Utility.log("No maintenance window text is NOT present in the Maintenance Mode table");
                    returnValue = false;
                }
            }
            return returnValue;
        }

        /**
         * create a maintenance window with default values
         * description(Test) and duration(0.5)
         * @param userName current user
         * @param sysState Current system state
         * */
        public boolean createMaintenanceWindow(String userName, String sysState) {
            boolean returnValue = false;

            Utility.log("Create maintenance window");

            // This waits with a value of 5 instead of the 2 used in verifyDefaultState, and it
            // expects the maintenance mode dialog to be open already.
            returnValue = Verify.verifyTrue("Maintenance mode table exists", maintenanceDialog.maintenanceTable.exists(5));
            if (returnValue) {
                Utility.log("Check if create maintenance window button exists and enabled");
                if (maintenanceDialog.createMaintenanceWindowButton.exists(2) && maintenanceDialog.createMaintenanceWindowButton.isEnabled()) {
                    Utility.log("create maintenance window button exists and enabled");
                    Utility.log("Click on Create Maintenance Window button");
                    maintenanceDialog.createMaintenanceWindowButton.click();

                    // When a warning appears after the create click, the method treats it as a
                    // window that already exists for another user. It acknowledges the warning,
                    // closes the dialog and returns false without opening the edit form.
                    if(maintenanceDialog.createWindowWarningDialog.exists(2)){
                        Utility.log("Maintenance window already created by non-System user");
                        Utility.log("click OK");
                        maintenanceDialog.createWindowWarningDialog.okButton.click();

                        Utility.log("Close the dialog");
                        maintenanceDialog.closeButton.click();
                        return false;
                    }
                    else {

                        if (maintenanceDialog.maintenanceWindowDialog.isAvailable()) {
                            Utility.log("Maintenance window dialog opened");

                            Utility.log("Now setting up maintenance window");
                            Utility.log("Check if maintenance window desciption textfield exists");
                            if (maintenanceDialog.maintenanceWindowDialog.descriptionTextField.exists()) {
                                Utility.log("maintenance window desciption textfield exists");
                                Utility.log("Enter value in maintenance window desciption textfield");
                                // The field is cleared before typing so that any earlier text is
                                // replaced and not added to.
                                maintenanceDialog.maintenanceWindowDialog.descriptionTextField.clearText();
                                maintenanceDialog.maintenanceWindowDialog.descriptionTextField.setText("Test");
                                Utility.log("Enter description");

                                Utility.log("Check if duration field exists");
                                if (maintenanceDialog.maintenanceWindowDialog.durationTextField.exists()) {
                                    Utility.log("The duration text field exists");
                                    Utility.log("Now enter duration");

                                    maintenanceDialog.maintenanceWindowDialog.durationTextField.clearText();
                                    // The duration is entered as the text "0.5".
                                    // deleteMaintenanceWindow and
                                    // validateMaintenanceModeTableContent later look for the
                                    // description "Test" set above.
                                    maintenanceDialog.maintenanceWindowDialog.durationTextField.setText("0.5");

                                    Utility.log("Both duration and description texts are entered. Now check if OK and Cancel button exists");
                                    // Existence of both buttons is checked before enabled state,
                                    // so a missing button and a disabled button are logged
                                    // differently.
                                    if (maintenanceDialog.maintenanceWindowDialog.okButton.exists() && maintenanceDialog.maintenanceWindowDialog.cancelButton.exists()) {
                                        Utility.log(" OK and Cancel button exists");
                                        Utility.log("Now check if both  OK and Cancel button are enabled");

                                        if (maintenanceDialog.maintenanceWindowDialog.okButton.isEnabled() && maintenanceDialog.maintenanceWindowDialog.cancelButton.isEnabled()) {
                                            Utility.log("Both buttons are enabled");
                                            Utility.log("Click on OK button");
                                            maintenanceDialog.maintenanceWindowDialog.okButton.click();

                                            // This confirms that the new row shows the description
                                            // and the user. If it does not, there is no else
                                            // branch: the result stays false and the dialog stays
                                            // open.
                                            if(validateMaintenanceModeTableContent(userName)){
                                                Utility.log("Now close the dialog and validate the details from Systems page");
                                                if (maintenanceDialog.closeButton.exists(2) && maintenanceDialog.closeButton.isEnabled()) {
                                                    Utility.log("The close button exists, click on it");
                                                    // The dialog must be closed before
                                                    // validateSystemStateDuringMaintenanceMode navigates
                                                    // to the Systems page.
                                                    maintenanceDialog.closeButton.click();

                                                    Utility.log("Now validate maintenance mode settings on system page");

                                                    // sysState is the state recorded before maintenance;
                                                    // only its last word is compared with the page.
                                                    if (validateSystemStateDuringMaintenanceMode(userName, sysState)) {
                                                        returnValue = true;
                                                    }
                                                    else {
                                                        returnValue = false;
                                                    }
                                                }
                                                else {
                                                    Utility.log("The close button either did not exist or is not enabled");
                                                    returnValue = false;
                                                }
                                            }
                                        }
                                        else {
                                            Utility.log(" OK OR Cancel button is NOT enabled");
                                            returnValue = false;
                                        }
                                    }
                                    else {
                                        Utility.log(" OK OR Cancel button does NOT exists");
                                        returnValue = false;
                                    }
                                }
                                else {
                                    Utility.log("Duration text field does NOT exists");
                                    returnValue = false;
                                }

                            } else {
                                Utility.log("maintenance window desciption textfield dows NOT exists");
                                returnValue = false;
                            }
                        }
                        else {
                            Utility.log("Maintenance window dialog did not opened");
                            returnValue = false;
                        }
                    }
                }
                else {
                    Utility.log("Either create maintenance window does not exists or is not enabled");
                    returnValue = false;
                }
            }
            return returnValue;
        }

        /**
         * Method to edit a particular row in maintenance table
         * */

        public boolean editMaintenanceWindow(String userName) {
            boolean returnValue = false;
            Utility.log("First check if the table contains window with username and description");
            // Precondition: a row with "Test" or "Test_Edit" and this user must be visible;
            // otherwise nothing is edited.
            returnValue = validateMaintenanceModeTableContent(userName);

            if (returnValue) {
                Utility.log("The maintenance window exists");
                Utility.log("Editing the window now");
                Utility.log("First check if edit option is present");
                // The pause lets the table settle before the edit control in row 1, column 5 is
                // looked up. The method therefore assumes the target window is in the first row.
                Utility.sleep(2, TimeUnit.SECONDS);
                if(maintenanceDialog.maintenanceTable.containsEditButton(1, 5)) {
                    Utility.log("Edit option is present, now editing the row");
                    // Clicking edit reopens the maintenance window form, which is then filled
                    // through the same maintenanceWindowDialog fields that creation uses.
                    maintenanceDialog.maintenanceTable.clickEditButton(1,5);
                    Utility.sleep(2, TimeUnit.SECONDS);

                    Utility.log("Clear the description text");
                    maintenanceDialog.maintenanceWindowDialog.descriptionTextField.clearText();

                    Utility.log("Enter new text");
                    maintenanceDialog.maintenanceWindowDialog.descriptionTextField.setText("Test_Edit");

                    Utility.log("Click OK button if it exists and enabled");
                    if (maintenanceDialog.maintenanceWindowDialog.okButton.exists(2) && maintenanceDialog.maintenanceWindowDialog.okButton.isEnabled()) {
                        Utility.log("OK button exists and is enabled");
                        Utility.log("Click on OK button now");
                        maintenanceDialog.maintenanceWindowDialog.okButton.click();

                        Utility.log("Validating details displayed in maintenance table are same as entered");
                        Utility.log("First validating description text");
                        // These are the same description arguments (2, 3) used by
                        // validateMaintenanceModeTableContent, so a later validation finds the
                        // edited row through its "Test_Edit" branch.
                        if(maintenanceDialog.maintenanceTable.isItemAppearinTable("Test_Edit",2,3)) {
                            Utility.log("The description text: Test_Edit exists in the table");

                            Utility.log("Now validate user in the same row");
                            // The user is looked up separately with column argument 4, so this
                            // does not by itself prove that both values sit in the same row.
                            if(maintenanceDialog.maintenanceTable.isItemAppearinTable(userName,2,4)){
                                Utility.log("The username is also same as login user- "+ userName);
                                returnValue=true;
                            }
                            else
                            {
                                Utility.log("Either User name does not exists or it does not match with login user");
                                returnValue=false;
                            }
                        }
                        else {
                            Utility.log("The description text is different or does not exists");
                            returnValue = false;
                        }

                    }
                    else {
                        Utility.log("OK button either does not exists or is not enabled");
                        returnValue = false;
                    }
                }
                else {
                    Utility.log("Edit option is missing");
                    returnValue = false;
                }
            }
            else {
                Utility.log("The maintenance window does NOT exists");
                returnValue = false;
            }

            return returnValue;
        }

        /**
         * Method to delete particular row in maintenance table for current user
         * */

        public boolean deleteMaintenanceWindow(String userName) {
            boolean returnValue = false;
            Utility.log("First check if the table contains window with username and description");
            returnValue = validateMaintenanceModeTableContent(userName);

            if (returnValue) {
                Utility.log("The maintenance window exists");
                Utility.log("Deleting the window now");
                Utility.log("First check if delete option is present");

                // The delete control is taken from row 1, column 6, so the window to remove must
                // be the first row.
                if(maintenanceDialog.maintenanceTable.containsDeleteButtonForMaintenance(1,6)) {
                    Utility.log("Delete option is present, now deleting the row");
                    maintenanceDialog.maintenanceTable.clickDeleteButtonForMaintenance(1,6);
                    // The pause gives the table time to refresh before the row is checked again.
                    Utility.sleep(2, TimeUnit.SECONDS);

                    Utility.log("Validate if the row got deleted");
                    // Success is inverted here. For example, validation gives true before the
                    // delete and false after it, so the method returns true. If a second "Test" or
                    // "Test_Edit" row for the same user remains, validation stays true and the
                    // delete is reported as failed.
                    returnValue = validateMaintenanceModeTableContent(userName);

                    if(!returnValue){
                        Utility.log("the row for window got deleted successfully");
                        returnValue=true;
                    }
                    else {
                        Utility.log("the row for window did not got deleted successfully");
                        returnValue=false;
                    }
                }
                else {
                    Utility.log("Delete option is missing");
                    returnValue = false;
                }
            }
            else {
                Utility.log("The maintenance window does NOT exists");
                returnValue = false;
            }
            return returnValue;
        }

        /**
         * Method to validate contents in the maintenance table for current user
         * */

        public boolean validateMaintenanceModeTableContent(String userName) {
            boolean returnValue = false;
            String tableItem = null;
            Utility.log("Validating details displayed in maintenance table are same as entered");
            Utility.log("First validating description text");
            // "Test" is tried before "Test_Edit", so the same check works right after creation and
            // after an edit. tableItem is used only in log messages.
            if(maintenanceDialog.maintenanceTable.isItemAppearinTable("Test",2,3)) {
                tableItem="Test";
                Utility.log("The description text: "+tableItem+" exists in the table");
            }
            else if(maintenanceDialog.maintenanceTable.isItemAppearinTable("Test_Edit",2,3)) {
                tableItem="Test_Edit";
                Utility.log("The description text: "+tableItem+" exists in the table");
            }
            else {
                Utility.log("The description text does not exists in the table");
                // When neither description is found, the user column is not checked at all.
                return false;
            }

            Utility.log("Now validate user in the same row");
            // The user check does not depend on which description matched; the result is whatever
            // this lookup returns.
            returnValue=maintenanceDialog.maintenanceTable.isItemAppearinTable(userName,2,4);
            if(returnValue){
                Utility.log("The username is also same as login user");
            }
            else {
                Utility.log("Either User name does not exists or it does not match with login user- "+userName);
                returnValue=false;
            }
            return returnValue;
        }

        /**
         * Method to validate the system state and maintenance mode on the Systems page
         * @param userName current user
         * @param defaultSysState system state before maintenance mode
         * */

        public boolean validateSystemStateDuringMaintenanceMode(String userName, String defaultSysState) {
            boolean returnValue = false;
            String[] inputText, sysState;
            String input[];
            Utility.log("Validating system and state description from Systems page during maintenance mode");
            // A fixed 5 second pause comes before navigating, giving the Systems page time to show
            // the new maintenance state.
            Utility.sleep(5, TimeUnit.SECONDS);
            Utility.log("Go to Systems page");
            systemsPanel.navigateTo();
            Utility.log("First validating the state");
            // Only the last space-separated word of each state string is compared. For example, an
            // expected "State Normal" and a page value "Normal" both end in "Normal" and match.
            inputText = systemsPanel.overviewDetails.healthFieldSet.getValue("State").split(" ");
            sysState = defaultSysState.split(" ");
            if(sysState[sysState.length-1].equals(inputText[inputText.length-1])){
                Utility.log("The state of the system is maintained as expected " +
                        "\bInitial System state :"+sysState[sysState.length-1]+ ""+ "\bCurrent System state :"+inputText[inputText.length-1]);

                Utility.log("Now validate State Description of the system");
                Utility.log("1. Validate if maintenance mode is enabled");

                // The value must start with "Enabled" and end with the user name. For example,
                // "Enabled by admin" splits into input[0] = "Enabled" and a last word "admin". A
                // user name that contains a space cannot match, because only the last word is
                // compared.
                String text = (systemsPanel.overviewDetails.generalFieldSet.getValue("Maintenance mode"));
                input = text.split(" ");

                if(input[0].equals("Enabled")) {
                    Utility.log("maintenance mode is enabled");
                    Utility.log("2. Validate the user");
                    if(userName.equals(input[input.length-1])){
                        Utility.log("Username is validated");
                        returnValue=true;
                    }
                    else {
                        Utility.log("UserName is not validated");
                        returnValue=false;
                    }
                }
                else {
                    Utility.log("Maintenance Mode is not enabled");
                    returnValue=false;
                }
            }
            else {
                Utility.log("The state of the system is not maintained");
                returnValue=false;
            }
            return returnValue;
        }

        /**
         * Method to verify the action on close button of maintenance mode dialog
         * */
        public boolean verifyCloseAction() {
        boolean returnValue = false;
        // Returns false without clicking if the dialog is not available within a wait of 5 or the
        // Close button is missing or disabled.
        if (maintenanceDialog.isAvailable(5)) {
                Utility.log("Maintenance window dialog opened");

                if (maintenanceDialog.closeButton.exists(2) && maintenanceDialog.closeButton.isEnabled()) {
                    Utility.log("Close button exists and is enabled");

                    Utility.log("Clicking on Close button");
                    maintenanceDialog.closeButton.click();
                    // The 2 second pause gives the dialog time to close before isClosed is
                    // checked.
                    Utility.sleep(2, TimeUnit.SECONDS);

                    returnValue = Verify.verifyTrue("Maintenance Mode dialog is closed successfully",maintenanceDialog.isClosed());
                }
            }
            return returnValue;
        }

        /**
         * Method to verify the content of table for System user
         * */
        public boolean verifyMaintenanceTableContentForSystem() {
            boolean returnValue = false;
            int nameColIndex = 0;

            Utility.log("Validating details displayed in maintenance table ");

            // The result of logAndCompare becomes the return value, with the SUCCESS or ERROR text
            // chosen for the log.
            returnValue = Verify.logAndCompare(maintenanceDialog.maintenanceTable.exists(5),
                    spHelper.SUCCESS + "The maintenance table exist on dialog",
                    spHelper.ERROR + "The maintenance table does not exist on dialog");
            if (returnValue) {

                // Columns are found by their header text instead of by fixed numbers, which
                // differs from the fixed-column methods above.
                nameColIndex = maintenanceDialog.maintenanceTable.getColumnIndex("Description");
                Utility.sleep(2, TimeUnit.SECONDS);

                Utility.log("First validating description text");
                // The description must be "triggered by upgrade". This result is combined at the
                // user check with &=, so both must hold.
                returnValue = Verify.logAndCompare(maintenanceDialog.maintenanceTable.isItemAppearinTable("triggered by upgrade", 2, nameColIndex),
                        spHelper.SUCCESS + "The description text: exists in the table " + "triggered by upgrade",
                        spHelper.ERROR + "The description text does not exists in the table ");

                Utility.log("Now validate user displayed in table");
                nameColIndex = maintenanceDialog.maintenanceTable.getColumnIndex("User");
                Utility.sleep(2, TimeUnit.SECONDS);

                returnValue &= Verify.logAndCompare(maintenanceDialog.maintenanceTable.isItemAppearinTable("System", 2, nameColIndex),
                        spHelper.SUCCESS + "User is exist in table",
                        spHelper.ERROR + "User does not exist in table");
            }
            return returnValue;
        }

        /**
         * Method to delete the System user's maintenance window and close the dialog
         * */

        public boolean verifyConfirmationMessageForSystemUser() {
            boolean returnValue = false;
            int rowIndex = 0;
            int nameColIndex = 0;

            String actualConfirmationMsg = null;

            Utility.log("First check if the table contains window for System user");
            // Delete is attempted only when the System row with the "triggered by upgrade"
            // description is shown.
            returnValue = verifyMaintenanceTableContentForSystem();

            if (returnValue) {
                Utility.log("The maintenance window exists");
                Utility.log("Deleting the window now");
                Utility.log("First check if delete option is present");

                Utility.sleep(2, TimeUnit.SECONDS);
                nameColIndex = maintenanceDialog.maintenanceTable.getColumnIndex("User");

                // The row is located through the "System" entry in the User column, but the delete
                // column is still the fixed index 6.
                rowIndex = maintenanceDialog.maintenanceTable.containsItemInColumn("System", nameColIndex);

                // Using &= keeps an earlier failure. The delete click happens only if this check
                // passes.
                returnValue &= Verify.logAndCompare(maintenanceDialog.maintenanceTable.containsDeleteButtonForMaintenance(rowIndex, 6),
                        spHelper.SUCCESS + "Delete button exists in row",
                        spHelper.ERROR + "Delete button does not exists in row");
                if (returnValue) {
                    Utility.log("Delete button is present, now clicking on delete button");
                    maintenanceDialog.maintenanceTable.clickDeleteButtonForMaintenance(rowIndex, 6);
                    Utility.sleep(2, TimeUnit.SECONDS);

                }
                // The close is attempted whether or not the delete happened, and its result is
                // also combined with &=.
                returnValue &= verifyCloseAction();
            }
            else {
                Utility.log("The maintenance window does not contains the row for System user");
                returnValue = false;
            }
            return returnValue;
        }

        /**
         * Method to verify the maintenance mode entries in sp logs
         * */
        public boolean verifyMaintenanceActivityFromLogs() {
            // Starts as true, so only a missing log entry makes the method return false.
            boolean returnValue = true;
            // Fetches the sp log text over SSH using the connection settings from
            // spHelper.spConfig.
            String spLogs = SSHClient.getLog(spHelper.spConfig, SSHClient.spLog);

            // A plain substring search: any matching entry anywhere in the fetched log passes,
            // including one left from an earlier run.
            if (spLogs.contains("User System created maintenance window for storeServ")) {
                Utility.log("Maintenance window created successfully in the sp.log");
            } else {
                Utility.warning("Maintenance window not created in sp.log");
                returnValue = false;
            }
            return returnValue;
        }
    }
