/*
 * Drives the Security -> Users page through the page objects in Globals.ssmc to find, create and
 * delete users by reading the users table and clicking through its dialogs. findUser scans the
 * table for an exact user name, storage system and role, and returns a 1-based row number, with 0
 * meaning no match. securityCreateUsers uses that 0 to decide whether to call securityCreateUser
 * for each JSON entry, and securityDeleteUser passes the row number to the table to select the row
 * it deletes. Every check is a JUnit assertion, so a missing widget, an empty table or an
 * unmatched value stops the test with an AssertionError instead of returning a failure value.
 * findUser and securityCreateUser first assert that the Security Users tab is available within 60
 * seconds, so the tab must be showing or appear within that time.
 */
package com.hp.tpd.test.ui.helpers;

import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.ui.elements.Globals;
import com.hp.tpd.test.ui.elements.Table;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Assert;

/**
 * Holder of static helpers with no fields; all state they touch lives in the page objects under
 * Globals.ssmc.
 */
public class SecurityPlugInHelper {

    /**
     * Finds the specified user from the Security -> Users super table
     * 
     * @param <code>String</code> userName to search for
     * @param <code>String</code> storageName storagename to search for
     * @param <code>String</code> role role to search for
     * 
     * @return <code>int</code> index of the row in the super table where the user was found, or 0 if not found
     */
    public static int findUser(String userName, String storageName, String role) {
        // Set true by the row scan at the first matching row, which also ends that loop.
        boolean userFound = false;
        // Shared wait limit in seconds, used for the availability checks and for the row-count
        // polling loop below.
        int timeout = 60; // Seconds

        Utility.log("");
        Utility.log("Verify Security Users tab is displayed");
        // The tab and the table are checked before any row is read, so a page that never loads
        // fails here with its own message rather than as a zero row count.
        Assert.assertTrue("The Security users tab is not displayed", Globals.ssmc.security.users.isAvailable(timeout));
        Utility.log("SUCCESS! The Security Users tab is displayed.");

        Utility.log("");
        Utility.log("Verify the Security Users SuperTable exists");
        Assert.assertTrue("The Security users SuperTable is not displayed", Globals.ssmc.security.users.usersTable.exists(timeout));
        Utility.log("SUCCESS! The Security users SuperTable is displayed");

        // Get Rows and cell Data from Users Table
        int t = 0;
        // Stays 0 until getRowCount reports rows, and that is what keeps the polling loop running.
        int rowCount = 0;
        int columnCount = 0;

        // Wait until the table has rows or the timeout expires
        while ((rowCount == 0) && (t < timeout)) {
            // Polls in 5-second steps: with a timeout of 60, t runs 0, 5, ..., 55, so the table is
            // read at most 12 times with about a minute of sleeping before t reaches 60 and the
            // loop ends.
            rowCount = Globals.ssmc.security.users.usersTable.getRowCount();
            if (rowCount == 0) {
                Utility.log("rowCount is " + String.valueOf(rowCount) + ". Sleeping for 5 seconds and try again");
                Utility.sleep(5, TimeUnit.SECONDS);
                t = t + 5;
            }
        }

        // Reached either with rows or after the timeout, so a table still empty after the wait
        // fails the test here and findUser never returns 0 for an empty table.
        Assert.assertNotEquals("rowCount should not be zero", 0, rowCount);

        Utility.log("rowCount is " + String.valueOf(rowCount));

        // Read once, after rows appear; it only sizes the initial array below.
        columnCount = Globals.ssmc.security.users.usersTable.getColumnCount();
        Assert.assertNotEquals("columnCount should not be zero", 0, columnCount);
        Utility.log("columnCount is " + String.valueOf(columnCount));

        // getRowText supplies its own array, so this allocation is replaced on the first row read.
        String[] rowData = new String[columnCount];

        /*
         * Get all users displayed on the super table
         */
        Utility.log("");
        Utility.log("Searching users SuperTable for " + userName + ":" + storageName + ":" + role);

        userFound = false;
        int index = 0;

        // Rows are numbered from 1, which frees 0 for the not-found result; the !userFound
        // condition ends the scan at the first matching row, so a duplicate further down is never
        // reached.
        for (index = 1; ((index <= rowCount) && (!userFound)); index++) {
            Utility.log("Searching in row " + String.valueOf(index));
            // Indexes 0, 1 and 2 are read as user name, storage system and role, so each row needs
            // at least three cells or the checks below throw ArrayIndexOutOfBoundsException.
            rowData = Globals.ssmc.security.users.usersTable.getRowText(index);
            /*
             * Got the data. Now check if it matches the parameters passed
             */
            Assert.assertNotNull("userName is null", rowData[0]);
            Assert.assertNotNull("systemName is null", rowData[1]);
            Assert.assertNotNull("role is null", rowData[2]);

            // Matching is exact and case sensitive on all three values; userName, storageName and
            // role must not be null, since equals is called on them.
            if (userName.equals(rowData[0]) && storageName.equals(rowData[1]) && role.equals(rowData[2])) {
                userFound = true;
                Utility.log("User found  in row " + String.valueOf(index));
            }
        }
        // The loop increments index once more after the match
        if (userFound) {
            // Example: a match in row 3 sets userFound, then the loop update moves index to 4
            // before the condition fails, so the decrement gives back 3.
            index--;
        }
        else {
            // Without a match the loop leaves index at rowCount + 1, for example 6 in a five-row
            // table, which would look like a real row, so it is reset to 0.
            index = 0;
        }
        // Callers must treat only 0 as absent; any positive value is a 1-based row number usable
        // with selectRow.
        return index;
    }

    /**
     * Creates the specified user from the Security -> Users super table
     * 
     * @param <code>String</code> userName name of the user to create
     * @param <code>String</code> password password of the user
     * @param <code>String</code> storageName storagename to use
     * @param <code>String</code> userRole role to set user to
     * 
     * @return <code>boolean</code> status
     */
    public static boolean securityCreateUser(String userName, String password, String storageName, String userRole) throws Exception {
        int timeout = 60; // Seconds
        boolean status = false;

        Utility.log("");
        Utility.log("Started executing securityCreateUser.....");
        Utility.log("");
        Utility.log("Verify Security Users tab is displayed");
        Assert.assertTrue("The Security users tab is not displayed", Globals.ssmc.security.users.isAvailable(timeout));
        Utility.log("SUCCESS! The Security Users tab is displayed.");

        Utility.log("");
        Utility.log("Verify Create User button exists");
        // Existence and enabled state are asserted separately so the failure message tells whether
        // the button is missing or only disabled.
        Assert.assertTrue("The Create User button does not exist on the page", Globals.ssmc.security.users.createUserButton.exists(timeout));
        Utility.log("SUCCESS!  The Create User button exists");

        Utility.log("");
        Utility.log("Verify Create User button is enabled");
        Assert.assertTrue("The Create User button is not enabled", Globals.ssmc.security.users.createUserButton.isEnabled());
        Utility.log("SUCCESS!  The Create User button is enabled");

        Utility.log("");
        Utility.log("Clicking on the Create User button");
        // Opens the Create User dialog; every later step works inside that dialog or the
        // Authorization dialog opened from it.
        Globals.ssmc.security.users.createUserButton.click();

        Utility.log("");
        Utility.log("Verify Create User Dialog is displayed");
        // Uses the same 60-second timeout as the other waits before any field inside the dialog is
        // touched.
        Assert.assertTrue("Create User Dialog is not displayed", Globals.ssmc.security.users.createUserDialog.isDisplayed(timeout));
        Utility.log("SUCCESS!  Create User Dialog is displayed.");

        Utility.log("Enter User Name");
        Assert.assertTrue("User name text field does not exist.", Globals.ssmc.security.users.createUserDialog.usernameTextField.exists());
        // Each field is cleared before typing, so leftover text is not kept in front of the new
        // value.
        Globals.ssmc.security.users.createUserDialog.usernameTextField.clearText();
        Globals.ssmc.security.users.createUserDialog.usernameTextField.setText(userName);

        Utility.log("Enter password");
        Assert.assertTrue("Password text field does not exist.", Globals.ssmc.security.users.createUserDialog.passwordTextField.exists());
        Globals.ssmc.security.users.createUserDialog.passwordTextField.clearText();
        Globals.ssmc.security.users.createUserDialog.passwordTextField.setText(password);

        Utility.log("confirm password");
        Assert.assertTrue("Confirm password text field does not exist.",
                Globals.ssmc.security.users.createUserDialog.confirmPasswordTextField.exists());
        Globals.ssmc.security.users.createUserDialog.confirmPasswordTextField.clearText();
        // The same password goes into both the password and confirm fields, so the two entries
        // always agree.
        Globals.ssmc.security.users.createUserDialog.confirmPasswordTextField.setText(password);

        Utility.log("");
        Utility.log("Verify Edit button exists on the Create User dialog");
        Assert.assertTrue("The Edit button does not exist on the Create User dialog", Globals.ssmc.security.users.createUserDialog.editButton.exists(timeout));
        Utility.log("SUCCESS! The Edit button exists on the Create User dialog.");

        Utility.log("");
        Utility.log("Verify Edit button is enabled");
        Assert.assertTrue("The Edit button is not enabled", Globals.ssmc.security.users.createUserDialog.editButton.isEnabled());
        Utility.log("SUCCESS! The Edit button is enabled.");

        Utility.log("");
        Utility.log("Clicking the Edit button on the Create User dialog");
        // Edit opens the Authorization dialog where the storage system and role are chosen; that
        // dialog's widgets are checked only after this click.
        Globals.ssmc.security.users.createUserDialog.editButton.click();

        Utility.log("");
        Utility.log("Verify the Authorization dialog is displayed");
        // The table and both drop-downs are each asserted to exist before any of them is used.
        Assert.assertTrue("The Authorization dialog is not displayed", Globals.ssmc.security.users.createUserAuthorizationDialog.isDisplayed(timeout));
        Utility.log("SUCCESS! The Authorization dialog is displayed.");

        Utility.log("");
        Utility.log("Verify Authorization table exists on the Create User Authorization dialog");
        Assert.assertTrue("Authorization table does not exists on the Create User Authorization dialog",
                Globals.ssmc.security.users.createUserAuthorizationDialog.authorizationTable.exists(timeout));
        Utility.log("SUCCESS! The Authorization table exists on the Create User Authorization dialog.");

        Utility.log("");
        Utility.log("Verifying Storage System ComboBox exists");
        Assert.assertTrue("Storage System ComboBox does not exist on the dialog",
                Globals.ssmc.security.users.createUserAuthorizationDialog.storageSystemDropDown.exists(timeout));
        Utility.log("SUCCESS! Storage System ComboBox exists");

        Utility.log("");
        Utility.log("Verifying User Role ComboBox exists");
        Assert.assertTrue("User Role ComboBox does not exist on the dialog", Globals.ssmc.security.users.createUserAuthorizationDialog.userRoleDropDown.exists(timeout));
        Utility.log("SUCCESS! User Role ComboBox exists");

        Utility.log("");
        Utility.log("Get a list of items from the Storage System DropDown menu");

        // The storage system list is searched before selecting, so a missing entry fails with a
        // message naming the value.
        String[] storageSystemList = Globals.ssmc.security.users.createUserAuthorizationDialog.storageSystemDropDown.getItemList();
        int j = 0;
        boolean found = false;

        Utility.log("");
        Utility.log("Checking if " + storageName + " is in the list");
        // Linear scan that stops at the first exact, case-sensitive match; an empty list leaves
        // found false and fails the assertion below.
        while ((j < storageSystemList.length) && (!found)) {

            if (storageSystemList[j].equals(storageName)) {
                Utility.log("");
                Utility.log("Found storagename " + storageName + " in the list");
                found = true;
            }
            j++;
        }

        // The assertion comes before selectItem, so selection is only attempted with a value known
        // to be in the list.
        Assert.assertTrue("Expected to find storageName " + storageName + " but could not be found", found);

        Utility.log("");
        Utility.log("Select " + storageName + " from the Storage System DropDown menu");
        Globals.ssmc.security.users.createUserAuthorizationDialog.storageSystemDropDown.selectItem(storageName);

        Utility.log("");
        Utility.log("Get a list of items from the User Role DropDown menu");

        // Read only after the storage system has been selected.
        String[] userRoleItemList = Globals.ssmc.security.users.createUserAuthorizationDialog.userRoleDropDown.getItemList();
        // j and found are reset so the role search starts again from the first item.
        j = 0;
        found = false;

        Utility.log("");
        Utility.log("Checking if " + userRole + " is in the list");
        while ((j < userRoleItemList.length) && (!found)) {

            if (userRoleItemList[j].equals(userRole)) {
                Utility.log("");
                Utility.log("Found userRole " + userRole + " in the list");
                found = true;
            }
            j++;
        }

        // Same rule as for the storage system: the role must appear exactly in the list or the
        // test stops before selecting.
        Assert.assertTrue("Expected to find userRole: " + userRole + " but could not be found", found);

        Utility.log("");
        Utility.log("Select " + userRole + " from the User Role DropDown menu");
        Globals.ssmc.security.users.createUserAuthorizationDialog.userRoleDropDown.selectItem(userRole);

        Utility.log("");
        Utility.log("Adding the Storage Name and User Role selections to the authorization table");

        Utility.log("");
        Utility.log("Verify Add button exists on the Create User Authorization dialog");
        Assert.assertTrue("The Add button does not exist on the dialog", Globals.ssmc.security.users.createUserAuthorizationDialog.addButton.exists(timeout));
        Utility.log("SUCCESS! The Add button exists");

        Utility.log("");
        Utility.log("Verify Add button is enabled");
        Assert.assertTrue("The Add button is not enabled", Globals.ssmc.security.users.createUserAuthorizationDialog.addButton.isEnabled());
        Utility.log("SUCCESS! The Add button is enabled");

        Utility.log("");
        Utility.log("Clicking on the Add button");
        // Add puts the chosen storage system and role pair into the authorization table; the OK
        // buttons that follow are clicked in order, first on the Authorization dialog and then on
        // the Create User dialog.
        Globals.ssmc.security.users.createUserAuthorizationDialog.addButton.click();

        Utility.log("");
        Utility.log("Verify OK button exists on the Create User Authorization dialog");
        Assert.assertTrue("The OK button does not exist on the dialog", Globals.ssmc.security.users.createUserAuthorizationDialog.okButton.exists(timeout));
        Utility.log("SUCCESS! The OK button exists");

        Utility.log("");
        Utility.log("Verify OK button is enabled on the Create User Authorization dialog");
        Assert.assertTrue("The OK button is not enabled", Globals.ssmc.security.users.createUserAuthorizationDialog.okButton.isEnabled());
        Utility.log("SUCCESS! The OK button is enabled");

        Utility.log("");
        Utility.log("Clicking on the OK button on the Create User Authorization dialog");
        Globals.ssmc.security.users.createUserAuthorizationDialog.okButton.click();

        Utility.log("");
        Utility.log("Verify OK button exists on the Create User dialog");
        Assert.assertTrue("The OK button does not exist on the dialog", Globals.ssmc.security.users.createUserDialog.okButton.exists(timeout));
        Utility.log("SUCCESS! The OK button exists");

        Utility.log("");
        Utility.log("Verify OK button is enabled on the Create User dialog");
        Assert.assertTrue("The OK button is not enabled", Globals.ssmc.security.users.createUserDialog.okButton.isEnabled());
        Utility.log("SUCCESS! The OK button is enabled");

        Utility.log("");
        Utility.log("Clicking on the OK button on the Create User dialog");
        Globals.ssmc.security.users.createUserDialog.okButton.click();

        Utility.log("");
        Utility.log("Check if a task status MessageBox is displayed");
        // The task status box is optional: it is waited for up to 15 seconds and dismissed if
        // present, and its absence is only logged without failing the test.
        if (Globals.ssmc.messageBox.exists(15)) {
            Utility.log("Task status MessageBox is displayed");

            Utility.log("");
            Utility.log("Clicking on the OK button on the task status MessageBox");
            Globals.ssmc.messageBox.okButton.click();
        }
        else {
            Utility.log("Task status MessageBox is not displayed");
        }

        Utility.log("");
        Utility.log("Completed executing securityCreateUser.....");

        return status;
    }

    /**
     * Waits while the user is being created
     * 
     * @param <code>int</code> timeout wait time in seconds
     */
    public static void securityWaitWhileUserIsCreated(int timeout) {
        // t counts seconds slept; the dialog is checked before each sleep, so a dialog already
        // closed returns at once.
        int t = 0;
        // Waits in 5-second steps while the dialog shows; a timeout of 12 lets t take 0, 5 and 10,
        // so up to 15 seconds pass, and a timeout of 0 or less never sleeps. On expiry it returns
        // quietly with no assertion.
        while ((Globals.ssmc.security.users.createUserDialog.isDisplayed()) && (t < timeout)) {
            Utility.log("The user is being created. Sleeping for 5 seconds and trying again");
            Utility.sleep(5, TimeUnit.SECONDS);
            t = t + 5;
        }
    }

    /**
     * Check if the user already exists. Creates user if it does not exist.
     * 
     * @param <code>JSONObject</code> usersJsonObj configuration data
     */
    public static void securityCreateUsers(JSONObject usersJsonObj) throws Exception {
        Utility.log("");
        Utility.log("Executing securityCreateUsers");

        String userName = null;
        String password = null;
        String storageSystem = null;
        String userRole = null;

        // Check if the user to be created already exists
        // if not, create the user
        // else, do nothing
        for (int i = 0; i < usersJsonObj.getJSONArray("users").length(); i++) {
            // Each entry of the "users" array must have string keys userName, password, userRole
            // and storageSystem; org.json getJSONArray and getString throw JSONException when a
            // key is missing.
            userName = usersJsonObj.getJSONArray("users").getJSONObject(i).getString("userName");
            password = usersJsonObj.getJSONArray("users").getJSONObject(i).getString("password");
            userRole = usersJsonObj.getJSONArray("users").getJSONObject(i).getString("userRole");
            storageSystem = usersJsonObj.getJSONArray("users").getJSONObject(i).getString("storageSystem");

            Utility.log("");
            Utility.log("Check if the user already exists");
            // Each check re-reads the users table through findUser, which waits up to 60 seconds
            // and asserts the table has rows, so an empty table fails the test before any user is
            // created.
            if (SecurityPlugInHelper.findUser(userName, storageSystem, userRole) == 0) {
                Utility.log("");
                Utility.log("Creating userName: " + userName + " storageSystem: " + storageSystem + " userRole: " + userRole);
                // Creation happens only when no row matches all three values, so a user with the
                // same name but another storage system or role is still created.
                securityCreateUser(userName, password, storageSystem, userRole);
            }
            else {
                Utility.log("");
                Utility.log("The user already exists. Skipping....");
            }
        } // create users loop
    }

    /**
     * Deletes the specified user from the Security -> Users super table
     * 
     * @param <code>String</code> userName
     * @param <code>String</code> storageName storagename
     * @param <code>String</code> role
     * 
     * @return <code>boolean</code> status
     */
    public static boolean securityDeleteUser(String userName, String storageName, String role) {
        int timeout = 60; // Seconds
        boolean status = false;
        int userIndex = 0;

        Utility.log("");
        Utility.log("Started executing securityDeleteUser.....");

        Utility.log("");
        Utility.log("Search the SuperTable for the user to be deleted");

        // 1-based row number, or 0 when findUser saw no row with this exact user, storage system
        // and role.
        userIndex = SecurityPlugInHelper.findUser(userName, storageName, role);

        Assert.assertNotEquals("Expected to find user: " + userName + " Storage System: " + storageName + " User Role: " + role
                + " but the user could not be found", 0, userIndex);

        Utility.log("");
        Utility.log("Selecting user " + userName + " for deletion");
        // selectRow receives the index exactly as findUser returned it.
        Globals.ssmc.security.users.usersTable.selectRow(userIndex);
        // The selection is confirmed before the Delete User button is checked and clicked.
        Assert.assertTrue("Expected the row to be selected but it was not", Globals.ssmc.security.users.usersTable.isRowSelected(userIndex));

        Utility.log("");
        Utility.log("Verify Delete User button exists");
        Assert.assertTrue("The Delete User button does not exist on the page", Globals.ssmc.security.users.deleteUserButton.exists(timeout));
        Utility.log("SUCCESS! The Delete User button exists");

        Utility.log("");
        Utility.log("Verify Delete User button is enabled");
        Assert.assertTrue("The Delete User button is not enabled", Globals.ssmc.security.users.deleteUserButton.isEnabled());
        Utility.log("SUCCESS! The Delete User button is enabled");

        Utility.log("");
        Utility.log("Clicking on the Delete User button");
        Globals.ssmc.security.users.deleteUserButton.click();

        Utility.log("");
        Utility.log("Verify Delete User Dialog is displayed");
        Assert.assertTrue("Delete User Dialog is not displayed", Globals.ssmc.security.users.deleteUserDialog.isDisplayed(timeout));
        Utility.log("SUCCESS! Delete User Dialog is displayed.");

        // Verify the user being deleted matches the expected values
        int delRowCount = Globals.ssmc.security.users.deleteUserDialog.userTable.getRowCount();
        Utility.log("delRowCount is " + String.valueOf(delRowCount));
        int delColCount = Globals.ssmc.security.users.deleteUserDialog.userTable.getColumnCount();
        Utility.log("delColCount is " + String.valueOf(delColCount));
        // The dialog's table must be non-empty before its first row is read below.
        Assert.assertNotEquals("Row count should not be zero", 0, delRowCount);
        Assert.assertNotEquals("Column count should not be zero", 0, delColCount);

        Utility.log("Verifying user info to be deleted");
        // getCellData is called with 1-based row and column numbers; only row 1 is compared, in
        // the order user name, storage system, role.
        Assert.assertEquals("User Name to be deleted does not match", userName, Globals.ssmc.security.users.deleteUserDialog.userTable.getCellData(1, 1));
        Assert.assertEquals("Storage System of user to be deleted does not match", storageName, Globals.ssmc.security.users.deleteUserDialog.userTable.getCellData(1, 2));
        Assert.assertEquals("Role of user to be deleted does not match", role, Globals.ssmc.security.users.deleteUserDialog.userTable.getCellData(1, 3));

        Utility.log("");
        Utility.log("Verify Delete User button on the Delete User Dialog is enabled");
        Assert.assertTrue("The Delete User button on the Delete User Dialog is not enabled", Globals.ssmc.security.users.deleteUserDialog.deleteUserButton.isEnabled());
        Utility.log("SUCCESS! The Delete User button on the Delete User Dialog is enabled");

        Utility.log("Clicking on the Delete User button on the Delete User dialog");
        // Opens the confirmation step, which is served by the shared Globals.ssmc.messageBox.
        Globals.ssmc.security.users.deleteUserDialog.deleteUserButton.click();

        Utility.log("");
        Utility.log("Verify the Delete User Confirmation dialog is displayed");
        // Here the message box is expected to carry a Delete button rather than OK.
        Assert.assertTrue("The Delete User Confirmation dialog is not displayed", Globals.ssmc.messageBox.exists(timeout));
        Utility.log("SUCCESS! The Delete User confirmation dialog is displayed");

        Utility.log("");
        Utility.log("Verify Delete User button on the Delete User Confirmation Dialog is enabled");
        Assert.assertTrue("The Delete User button on the Delete User Confirmation Dialog is not enabled", Globals.ssmc.messageBox.deleteButton.isEnabled());
        Utility.log("SUCCESS! The Delete User button on the Delete User Confirmation Dialog is enabled");

        Utility.log("");
        Utility.log("Clicking Delete User button to complete deletion");
        // After this click the code pauses 5 seconds, then looks at the same messageBox again for
        // up to 5 seconds, now as a task status box with an OK button.
        Globals.ssmc.messageBox.deleteButton.click();

        Utility.log("Completed deleting user");
        Utility.sleep(5, TimeUnit.SECONDS);

        Utility.log("");
        Utility.log("Check if a task status MessageBox is displayed");
        // As in securityCreateUser, a missing status box is only logged.
        if (Globals.ssmc.messageBox.exists(5)) {
            Utility.log("Task status MessageBox is displayed");

            Utility.log("");
            Utility.log("Clicking on the OK button on the task status MessageBox");
            Globals.ssmc.messageBox.okButton.click();
        }
        else {
            Utility.log("Task status MessageBox is not displayed");
        }

        Utility.log("");
        Utility.log("Completed executing securityDeleteUser.....");

        return status;
    }

    /**
     * Asserts that every row of the given table matches some entry of usersJsonObj's "users"
     * array, reading column 0 as storage system and column 1 as role and comparing them with the
     * JSON keys storageName and userRole.
     */
    private static void compareUsersSuperTableAgainstParameters(Table usersTable, JSONObject usersJsonObj) throws Exception {

        int rowCount = 0;
        int columnCount = 0;
        boolean userFound = false;

        // Get Rows and cell Data from Users Table
        rowCount = usersTable.getRowCount();
        // The table is read once with no polling, and an empty table fails here rather than
        // passing with nothing checked.
        Assert.assertNotEquals("rowCount should not be zero", 0, rowCount);

        columnCount = usersTable.getColumnCount();
        Assert.assertNotEquals("columnCount should not be zero", 0, columnCount);

        Utility.log("rowCount is " + rowCount + ". columnCount is " + columnCount);

        String[] rowData = new String[columnCount];

        /*
         * Get all users displayed on the super table
         */
        Utility.log("");
        Utility.log("Get all users displayed on the super table");

        // Rows are 1-based, as in findUser.
        for (int i = 1; i <= rowCount; i++) {
            Utility.log("Verifying row " + i);
            rowData = usersTable.getRowText(i);
            /*
             * Got the data. Now check if it matches the parameters passed
             */
            Assert.assertNotNull("storageSystem is null", rowData[0]);
            Assert.assertNotNull("userRole is null", rowData[1]);

            int j = 0;
            // Reset for each row so a match found for an earlier row does not carry over.
            userFound = false;
            Utility.log("Search the user in the expected parameters data");
            // Stops at the first JSON entry whose storageName and userRole both equal the row
            // values; the same entry may match several rows.
            for (j = 0; (j < usersJsonObj.getJSONArray("users").length()) && !userFound; j++) {
                userFound = false;
                // getString throws JSONException if an entry lacks storageName or userRole.
                if (rowData[0].equals(usersJsonObj.getJSONArray("users").getJSONObject(j).getString("storageName").toString())
                        && rowData[1].equals(usersJsonObj.getJSONArray("users").getJSONObject(j).getString("userRole").toString())) {
                    userFound = true;
                }
            } // inner search for loop
            // Any row with no matching entry fails the test; JSON entries with no row are not
            // looked for.
            Assert.assertTrue("Expected to find user with storageSystem: " + rowData[0] + " userRole: " + rowData[1]
                    + " but the user could not be found", userFound);
            Utility.log("....Found user with storageSystem " + rowData[0] + " userRole: " + rowData[1] + " as expected");
        } // outer search for loop
    }
}
