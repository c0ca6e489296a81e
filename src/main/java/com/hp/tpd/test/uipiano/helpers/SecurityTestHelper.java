/*
 * Drives the console's Security area in UI tests (users, domains and the LDAP configuration
 * dialogs) and checks console data against REST responses, with helpers that seed domains, CPGs
 * and volumes through a mimicker Configuration. Most UI steps go through the shared page objects
 * and browser held in SSMCGlobals, so callers must have the right panel open before a helper runs.
 * The row searches return a 1-based row number, or 0 for no match, and the create, delete, select
 * and edit-password flows pass that number straight into row selection, so the table must not
 * change between the search and the click. Hard preconditions fail the running test through JUnit
 * assertions, while softer checks are folded into the boolean each flow returns. The JSON
 * comparisons walk the "members" array of an expected object and look for each entry in the actual
 * object, ignoring extra actual entries.
 */
package com.hp.tpd.test.uipiano.helpers;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.Table;
import com.hp.tpd.mimicker.data.Configuration;
import com.hp.tpd.security.uiview.v1.service.Utils;
import com.hp.tpd.test.helpers.SessionToken;
import com.hp.tpd.test.helpers.TestHelper;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;
import com.hp.tpd.test.uipiano.SSMCGlobals;
import com.zennoro.inform.data.host.TPDHost;
import com.zennoro.inform.data.objset.TPDObjectSetType;
import com.zennoro.inform.data.provisioning.TPDSettingValue;
import com.zennoro.inform.data.provisioning.op.TPDCreateCpg;
import com.zennoro.inform.data.provisioning.op.TPDCreateVolumeFP;
import com.zennoro.inform.data.provisioning.op.TPDVolumeSpaceSet;
import com.zennoro.inform.data.user.op.TPDCreateDomain;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.ws.rs.core.Response;

import org.apache.commons.lang.RandomStringUtils;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Assert;
import org.openqa.selenium.By;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.StaleElementReferenceException;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

public class SecurityTestHelper {

    /**
     * Prefix put in front of the success message handed to Verify.logAndCompare in
     * securityCreateUser; the tabs indent those lines in the log. It is a non-final
     * package-visible static, so changing it alters every later message that uses it.
     */
    static String SUCCESS = "\t\t\tSUCCESS - ";

    /**
     * Scans the Security Users table from row 1 down for the first row whose name, system, domain
     * and role cells equal the arguments, and returns that 1-based row number, or 0 when nothing
     * matches. The panel and table must come up within 60 seconds and the table must pass
     * isTableReady, or the calling test fails before the scan starts. securityDeleteUser,
     * securityDeleteMultipleUsers and securitySelectMultipleUsers pass the result directly to row
     * selection.
     */
    public static int findUser (  String userName , String storageName, String role, String domain ) {
    	
        boolean userFound = false;
        // Seconds allowed for the panel and for the table to appear; the same value serves both
        // waits.
        int timeout = 60;
        int rowCount=0;
        int columnCount=0;

        Utility.log("");
        Utility.log("Verify Security Users panel is displayed" );
        Assert.assertTrue("The Security users panel is not displayed", SSMCGlobals.ssmc.security.users.isAvailable(timeout));
        Utility.log("SUCCESS! The Security Users panel is displayed." );

        // Verify table fields
        
        Utility.log("" ) ;
        Utility.log("Verify the Security Users table exists" ) ;

        Assert.assertTrue("The Security users table is not displayed",SSMCGlobals.ssmc.security.users.table.exists(timeout));
        Utility.log("SUCCESS! The Security users table is displayed") ;

        // Must run before the row count is read: while the table is still empty or shows a loading
        // row, getRowCount could return 0, the scan below would end at once and the user would be
        // reported missing.
        Assert.assertTrue("The table is not ready for interaction", isTableReady(SSMCGlobals.ssmc.security.users.table));
        rowCount = SSMCGlobals.ssmc.security.users.table.getRowCount();
        columnCount = SSMCGlobals.ssmc.security.users.table.getColumnCount();
        
        // Sizing by column count has no lasting effect, because the array is replaced by the
        // result of getRowText on each pass.
        String[] rowData = new String[columnCount];
        
        // Search users table for the specific user names
        Utility.log("") ; 
        Utility.log("Searching users table for " + userName + ":" + storageName + ":" +role  ) ; 
        
        userFound = false;
        int index = 1;
        try {
            // index is declared outside the loop so its value survives it; the loop stops once
            // userFound turns true, but only after the update step has run one more time.
            for ( ; (index<=rowCount) && !userFound; index++) {
            	
            	// One-second pause before each row read, so a scan over 30 rows with no match
            	// takes at least 30 seconds.
            	Utility.sleep(1, TimeUnit.SECONDS);
            	// Cleared on each pass so that a failed read below leaves null rather than the
            	// previous row, which would otherwise be compared again and could report the wrong
            	// row number.
            	rowData = null;
                try {
                	// A read failure, for example when the table shrinks during the scan, is
                	// logged and the row is skipped instead of ending the search.
                	rowData = SSMCGlobals.ssmc.security.users.table.getRowText(index);
                } catch (Exception e) {
                	Utility.log("  ** exception occured in getting row: "+index+".  Table might have changed size.  Allowing search to continue");
                }
            	
                // Null rows fall through the empty branch and count as no match. The comparison
                // reads cells 0 to 3 as name, system, domain and role; a row with fewer than four
                // cells throws ArrayIndexOutOfBoundsException, which is handled below.
                if (rowData == null) {
                	
                } else if ( (userName.equals(rowData[0])) 
                		  	&&(storageName.equals(rowData[1]))
                		  	&&(role.equals(rowData[3]))
                		  	&&(domain.equals(rowData[2]))  ) {
                    userFound = true;
                    Utility.log("User found  in row " + String.valueOf(index));
                }
            }
        } catch (ArrayIndexOutOfBoundsException e) {
        	// The screenshot records the table state at the bad row before the same exception is
        	// rethrown, so the calling test still fails.
        	SSMCGlobals.browser.takeScreenShot("ArrayIndexOutOfBoundsException__SecuirtyTestHelper");
        	throw(e);
        }

        // Worked case: a match in row 3 sets userFound, the update step moves index to 4, the
        // condition stops the loop, and subtracting one returns 3.
        if (userFound) {
        	// undo the final increment of the for loop
            index = index - 1;
        } else {
            // Rows are numbered from 1, so 0 is free to mean not found; callers test for exactly
            // 0.
            index=0;
        }
        
        return index;
    }
 
    /**
     * Checks each (user, system, role, domain) combination in usersArry against the Users table
     * and returns false if one or more are missing, while still checking the rest. Layout:
     * usersArry[i][0][0] is the user name, and usersArry[i][j] for j from 1 up holds system, role
     * and domain in that order. Each combination costs a full findUser scan, panel assertions
     * included. An empty array returns true.
     */
    public static boolean findUsers ( String[][][] usersArry ) {
    	   
        Utility.log("") ;
        Utility.log("Started executing findUsers.....") ;    	
    	
        boolean testResults = true;

        int userIndex = 0;
                
        for (int i = 0; i < usersArry.length; i++) {
            
        	String username = usersArry[i][0][0];
            
            // Starts at 1 because entry 0 of each user block carries the name (and, in the data
            // other methods use, the password), not an authorization.
            for (int j = 1; j < usersArry[i].length; j++) {
                String system = usersArry[i][j][0];
                String role = usersArry[i][j][1];
                String domain = usersArry[i][j][2];
             
                Utility.log("");
                Utility.log("Search the users table for user '"+username+"'");
                userIndex = findUser(username, system, role, domain);

                if (userIndex == 0) {
                    testResults = false;
                    Utility.log("");
                    Utility.log("User '"+username+"' was not found on the users table");
                } else {
                    Utility.log("");
                    Utility.log("User '"+username+"' was found on the users table");
                }
            }
        }  
        
    	return testResults;
    }
    
    /**
     * Finds the first row of the Security Domains table whose cell 1 equals the domain name and
     * cell 2 the system name, returning its 1-based number or 0; cell 0 is not compared. Unlike
     * findUser there is no pause between rows and no recovery from a failed row read: an exception
     * from getRowText, or a null in either compared cell, ends the calling test.
     */
    public static int findDomain (  String domainName , String storageName ) {

        boolean domainFound = false;
        int timeout = 60;
        int rowCount=0;
        int columnCount=0;

        Utility.log("");
        Utility.log("Verify Security Domains panel is displayed" );
        Assert.assertTrue("The Security domains panel is not displayed", SSMCGlobals.ssmc.security.domains.isAvailable(timeout));
        Utility.log("SUCCESS! The Security Domains panel is displayed." );

        // Verify table fields

        Utility.log("" ) ;
        Utility.log("Verify the Security Domains table exists" ) ;

        Assert.assertTrue("The Security domains table is not displayed",SSMCGlobals.ssmc.security.domains.table.exists(timeout));
        Utility.log("SUCCESS! The Security domains table is displayed") ;

        Assert.assertTrue("The table is not ready for interaction", isTableReady(SSMCGlobals.ssmc.security.domains.table));

        // Read after isTableReady so the count reflects loaded rows rather than an empty or
        // loading table.
        rowCount = SSMCGlobals.ssmc.security.domains.table.getRowCount();
        columnCount = SSMCGlobals.ssmc.security.domains.table.getColumnCount();

        String[] rowData = new String[columnCount];

        // Search domains table for the specific domain name
        Utility.log("") ;
        Utility.log("Searching domains table for " + domainName + ":" + storageName  ) ;

        domainFound = false;
        int index;
        for ( index=1 ; (index<=rowCount) && !domainFound; index++) {
            Utility.log("Searching in row "+String.valueOf(index));
            rowData = SSMCGlobals.ssmc.security.domains.table.getRowText(index);
            
            // These assertions fail the test outright on a null cell instead of treating the row
            // as a non-match and moving on.
            Assert.assertNotNull("domainName is null", rowData[1]);
            Assert.assertNotNull("systemName is null", rowData[2]);
            
            if ( (domainName.equals(rowData[1]))
                    &&(storageName.equals(rowData[2]))  ) {
                domainFound = true;
                Utility.log("Domain found  in row " + String.valueOf(index));
            }
        }
        // Same off-by-one correction as in findUser: a match in row 2 leaves index at 3 after the
        // update step, so 2 is returned.
        if (domainFound) {
        	// undo the final increment of the for loop
            index = index - 1;
        } else {
            index=0;
        }

        return index;
    }

    /**
     * Verifies that each domain is listed once per system it spans. The layout differs from the
     * user arrays: domainSystemArray[i][0][0] is the domain name and domainSystemArray[i][1] is an
     * array of system names, each checked with its own findDomain scan. Entries of
     * domainSystemArray[i] beyond slot 1 are not read. Returns false when one or more domain and
     * system pairs are missing.
     */
    public static boolean findDomains ( String[][][] domainSystemArray ) {

        Utility.log("") ;
        Utility.log("Started executing findDomains.....") ;

        boolean testResults = true;

        int domainIndex = 0;

        for (int i = 0; i < domainSystemArray.length; i++) {

            String domainname = domainSystemArray[i][0][0];

            // Iterates the system-name array in slot 1; a domain block whose slot 1 is empty adds
            // no checks and so cannot fail.
            for (int j = 0; j < domainSystemArray[i][1].length; j++) {
                String system = domainSystemArray[i][1][j];

                Utility.log("");
                Utility.log("Search the domains table for domain '"+domainname+"' and system '"+system+"'");
                domainIndex = findDomain(domainname, system);

                if (domainIndex == 0) {
                    testResults = false;
                    Utility.log("");
                    Utility.log("Domain '"+domainname+"' was not found on the domains table");
                } else {
                    Utility.log("");
                    Utility.log("Domain '"+domainname+"' was found on the domains table");
                }
            }
        }

        return testResults;
    }

    
    /**
     * Deletes one user through the UI: it locates the row with findUser, selects it, opens Actions
     * > Delete, checks the dialog's headings and first row, then confirms twice. Problems surface
     * as assertion errors; the returned value stays true on every path that returns. The Users
     * panel must already be showing, since findUser asserts it.
     */
    public static boolean securityDeleteUser ( String userName , String storageName, String role, String domain ) {
    	
    	int timeout = 60;
    	boolean testResults = true;
    	int userIndex = 0;
    	
        // Captured once here and used later for the heading and cell checks inside the delete
        // dialog.
        Table deleteDialogTable = SSMCGlobals.ssmc.security.users.deleteDialog.table;

        Utility.log("");
        Utility.log("Started executing securityDeleteUser.....");

        Utility.log("");
        Utility.log("Search the users table for the user to be deleted");
        userIndex = findUser(userName, storageName, role, domain);

        if (userIndex == 0) {
            // Assert.fail throws, so the selection below runs only with a nonzero row number.
            Assert.fail("ERROR! username " + userName + " on storage system " + storageName + " with role "+ role +" could not be found on the users table");
        } else {
            Utility.log("SUCCESS! The username " + userName + " on storage system " + storageName + " with role "+ role +" was found on the users table");
        }

        Utility.log("");
        Utility.log("Selecting user " + userName + " for deletion");
        // The row number from findUser is used as is; if the table is re-sorted or filtered
        // between the search and this call, a different user is selected, and the check that
        // follows catches only a failed selection, not a wrong row.
        SSMCGlobals.ssmc.security.users.table.selectRow(userIndex);
        Assert.assertTrue("Expected the row to be selected but it was not", SSMCGlobals.ssmc.security.users.table.isRowSelected(userIndex));

        Utility.log("");
        Utility.log("Verify Actions menu exists on the Users panel");
        Assert.assertTrue("The Actions menu does not exist on the Users panel", SSMCGlobals.ssmc.security.users.actionsMenu.exists(timeout));
        Utility.log("SUCCESS! The Actions menu exists on the Users panel");

        Utility.log("");
        Utility.log("Verify Delete menu item is enabled");
        // The menu is checked and used after the selection because the delete dialog that follows
        // is expected to list the selected row; reversing the order would open the dialog for
        // whatever was selected before.
        Assert.assertTrue("The Delete menu item is not enabled", SSMCGlobals.ssmc.security.users.actionsMenu.isMenuItemEnabled("Delete"));
        Utility.log("SUCCESS! The Delete menu item is enabled");

        Utility.log("");
        Utility.log("Clicking on the Delete Actions menu item");
        SSMCGlobals.ssmc.security.users.actionsMenu.selectItem("Delete");

        Utility.log("") ; 
        Utility.log("Verify Delete User Dialog is displayed" );
        Assert.assertTrue("Delete User Dialog is not displayed", SSMCGlobals.ssmc.security.users.deleteDialog.isAvailable(timeout));
        Utility.log("SUCCESS! Delete User Dialog is displayed." );
        
        // Row and column counts must both be nonzero; an empty dialog table fails the test before
        // the headings are read.
        int delRowCount = SSMCGlobals.ssmc.security.users.deleteDialog.table.getRowCount();
        Utility.log("Row count is "+  String.valueOf(delRowCount));
        int delColCount = SSMCGlobals.ssmc.security.users.deleteDialog.table.getColumnCount();
        Utility.log("Column Count is "+  String.valueOf(delColCount));
        
        Assert.assertNotEquals("Row count should not be zero", 0, delRowCount);
        Assert.assertNotEquals("Column count should not be zero", 0, delColCount);
        
        Utility.log("");
        Utility.log("Verifying column headings");
        // Headings are checked by 1-based column position: column 1 must read "User Name" and
        // column 2 "System".
        Assert.assertEquals("User Name column heading does not match", "User Name", deleteDialogTable.getColumnHeading(1));
        Assert.assertEquals("Storage System column heading does not match", "System", deleteDialogTable.getColumnHeading(2));
        Utility.log("SUCCESS! Column headings verified");
        
        Utility.log("");
        Utility.log("Verifying user info to be deleted");
        // Only row 1 of the dialog is compared, located by heading text through getColumnIndex,
        // which fits a single selected user.
        Assert.assertEquals("User Name to be deleted does not match", userName, deleteDialogTable.getCellData(1, deleteDialogTable.getColumnIndex("User Name")));
        Assert.assertEquals("Storage System of user to be deleted does not match", storageName, deleteDialogTable.getCellData(1, deleteDialogTable.getColumnIndex("System")));
        Utility.log("SUCCESS! user information verified");
        
        Utility.log("");
        Utility.log("Verify Delete User button on the Delete User Dialog exists");
        Assert.assertTrue("The Delete User button on the Delete User Dialog does not exist", SSMCGlobals.ssmc.security.users.deleteDialog.deleteButton.exists());
        Utility.log("SUCCESS! The Delete User button on the Delete User Dialog exists");
        Utility.log("Clicking on the Delete User button on the Delete User dialog");
        // Deletion takes two clicks: the dialog's Delete button first, then the "Yes, delete"
        // confirmation.
        SSMCGlobals.ssmc.security.users.deleteDialog.deleteButton.click();

        Utility.log("");
        Utility.log("Verify the 'Yes, delete' button exists on the confirmation dialog");	
        Assert.assertTrue("The 'Yes, delete' button does not exist on the confirmation dialog", SSMCGlobals.ssmc.security.users.deleteDialog.yesDeleteButton.exists());
        Utility.log("SUCCESS! The 'Yes, delete' button exists on the confirmation dialog");

        Utility.log("");
        Utility.log("Clicking on the 'Yes, delete' button on the confirmation dialog");
        SSMCGlobals.ssmc.security.users.deleteDialog.yesDeleteButton.click();

        // Fixed 15-second wait for the deletion to go through; nothing here confirms that the row
        // actually left the table.
        Utility.sleep(15, TimeUnit.SECONDS);

        Utility.log("");
        Utility.log("Completed executing securityDeleteUser.....");
        
        return testResults ; 
    }


    /**
     * Creates one or more users through a single Create User dialog session. usersAuthArry[i][0]
     * holds name then password, and usersAuthArry[i][j] for j from 1 up holds system, role and
     * domain. For each user the fields are filled and the Add Authorization dialog is opened; each
     * authorization row is filtered, found, selected and given its role. Create+ moves to the next
     * user and Create finishes the last. Afterwards, unless the dialog is still open, each user
     * and system pair is looked up in the Users table and its role checked. Role mismatches and
     * missing rows make the result false; missing controls fail the test.
     */
    public static boolean securityCreateUser ( String[][][] usersAuthArry) {

        int index = 0 ;
        boolean returnResults = true ;
        // 120 seconds, used for the dialog waits and later as the wait for users to appear in the
        // table.
        int timeout = 120 ;

        Utility.log("Started executing SecurityCreateUser" );
        Assert.assertTrue("The Security Users panel is not displayed", SSMCGlobals.ssmc.security.users.isAvailable());

        Utility.log("");
        Utility.log("Verify Actions menu exists on the Users panel");
        Assert.assertTrue("The Actions menu does not exist on the Users panel", SSMCGlobals.ssmc.security.users.actionsMenu.exists(timeout));
        Utility.log("SUCCESS! The Actions menu exists on the Users panel");

        Utility.log("");
        Utility.log("Verify Create menu item is enabled");
        Assert.assertTrue("The Create menu item is not enabled", SSMCGlobals.ssmc.security.users.actionsMenu.isMenuItemEnabled("Create"));
        Utility.log("SUCCESS! The Create menu item is enabled");

        Utility.log("");
        Utility.log("Clicking on the Create Actions menu item");
        // The Create dialog is opened once; the loop below reuses it for every user and relies on
        // Create+ leaving it open for the next one.
        SSMCGlobals.ssmc.security.users.actionsMenu.selectItem("Create");

        for (int i=0 ; i < usersAuthArry.length ; i++ ) {

            String username = usersAuthArry[i][0][0];
            String password = usersAuthArry[i][0][1];

            Utility.log("");
            Utility.log("Verify Create User Dialog is displayed" );
            Assert.assertTrue("Create User Dialog is not displayed", SSMCGlobals.ssmc.security.users.createDialog.isAvailable(timeout));
            Utility.log("SUCCESS! Create User Dialog is displayed." );
            
            // Fixed 10-second pause after the dialog appears, before any field is touched.
            Utility.sleep(10, TimeUnit.SECONDS);
            
            Utility.log("");
            Utility.log("Entering User Name '" + username + "'");
            Assert.assertTrue("User name text field does not exist.", SSMCGlobals.ssmc.security.users.createDialog.usernameTextField.exists());
            // Clearing first means leftover text, such as entries from an earlier pass through the
            // reused dialog, is replaced rather than appended to.
            SSMCGlobals.ssmc.security.users.createDialog.usernameTextField.clearText();
            SSMCGlobals.ssmc.security.users.createDialog.usernameTextField.setText(username);
            Utility.sleep(2, TimeUnit.SECONDS);

            Utility.log("");
            Utility.log("Entering password");
            Assert.assertTrue("Password text field does not exist.", SSMCGlobals.ssmc.security.users.createDialog.passwordTextField.exists());
            SSMCGlobals.ssmc.security.users.createDialog.passwordTextField.clearText();
            SSMCGlobals.ssmc.security.users.createDialog.passwordTextField.setText(password);
            Utility.sleep(2, TimeUnit.SECONDS);

            Utility.log("");
            Utility.log("Confirm password");
            Assert.assertTrue("Confirm password text field does not exist.", SSMCGlobals.ssmc.security.users.createDialog.confirmPasswordTextField.exists());
            SSMCGlobals.ssmc.security.users.createDialog.confirmPasswordTextField.clearText();
            // The same password goes into the confirmation field so the two entries match.
            SSMCGlobals.ssmc.security.users.createDialog.confirmPasswordTextField.setText(password);
            Utility.sleep(2, TimeUnit.SECONDS);
            
            Utility.log("");
            Utility.log("Verify Add Authorizations button exists on the Create User dialog");
            Assert.assertTrue("The Add Authorizations button does not exist on the Create User dialog", SSMCGlobals.ssmc.security.users.createDialog.addAuthorizationsButton.exists());
            Utility.log("SUCCESS! The Add Authorizations button exists on the Create User dialog.");

            Utility.log("") ;
            Utility.log("Clicking the Add Authorizations button on the Create User dialog");
            // Opens the nested Add Authorization dialog; the 10-second pause that follows gives it
            // time before the availability check.
            SSMCGlobals.ssmc.security.users.createDialog.addAuthorizationsButton.click();

            Utility.sleep(10, TimeUnit.SECONDS);
            
            Utility.log("");
            Utility.log("Verify the Add Authorization dialog is displayed");
            Assert.assertTrue("The Add Authorization dialog is not displayed", SSMCGlobals.ssmc.security.users.addAuthorizationDialog.isAvailable(timeout));
            Utility.log("SUCCESS! The Add Authorization dialog is displayed.");

            Utility.log("");
            Utility.log("Verify Authorization table exists on the Add Authorization dialog");
            Assert.assertTrue("Authorization table does not exists on the Add Authorization dialog", SSMCGlobals.ssmc.security.users.addAuthorizationDialog.table.exists());
            Utility.log("SUCCESS! The Authorization table exists on the Add Authorization dialog.");

            // One pass per authorization; index is reset here so the value examined after the loop
            // reflects only the last authorization searched.
            for (int j = 1; j < usersAuthArry[i].length; j++) {

                String system = usersAuthArry[i][j][0];
                String role = usersAuthArry[i][j][1];
                String domain = usersAuthArry[i][j][2];

                index = 0;

                Utility.log("system:" + system);
                Utility.log("role:" + role);
                Utility.log("domain:" + domain);
                
                Utility.log("Setting table filter to: "+domain);
                // The filter text is the domain, not the system; the system is matched afterwards
                // by findMatchingAuthorization on the filtered rows.
                SSMCGlobals.ssmc.security.users.addAuthorizationDialog.searchBar.setText(domain);
                
                Utility.sleep(5, TimeUnit.SECONDS);
                
                Utility.log("Wait for table loaded");
                // Waits for the filtered table to finish loading before looking for the row.
                SSMCGlobals.ssmc.security.users.addAuthorizationDialog.table.waitForLoaded();
                
                Utility.log("Waiting for system "+system+" and domain "+domain);
                // The last argument, 10, bounds how long this check waits. A false result is only
                // logged with a screenshot; the row search below still runs and decides what
                // happens.
                boolean itemFound = SSMCGlobals.ssmc.security.users.addAuthorizationDialog.table.isItemAppearinTable(system, "System", domain, "Domain", 10);
                
                if (!itemFound) {
                	Utility.log("*** FAILURE:  system and domain were not found");
                	SSMCGlobals.browser.takeScreenShot("securityCreateUser_nosystem1");
                }
                
                // Compares cell 0 with the system and cell 1 with the domain in the filtered
                // table; a null in either cell of a scanned row fails the test.
                index = findMatchingAuthorization( SSMCGlobals.ssmc.security.users.addAuthorizationDialog.table, system, domain );
                                
                // An authorization that cannot be found is skipped: no role is set and neither Add
                // nor Add + is clicked for it, and the loop continues with the next entry in the
                // same dialog.
                if (index == 0) {
                	Utility.log("*** Could not find system "+system+" and role "+role+" in the Authorization table");
                	SSMCGlobals.browser.takeScreenShot("securityCreateUser_nosystem");
                } else {
            		Utility.log("");
            		Utility.log("Selecting the matching row");
            		SSMCGlobals.ssmc.security.users.addAuthorizationDialog.table.selectRow(index);  
            		
                    Utility.sleep(5, TimeUnit.SECONDS);
            		
            		Utility.log("Verify Role selector menu exists");
            		Assert.assertTrue("Role selector menu does not exists on the Add Authorization dialog", SSMCGlobals.ssmc.security.users.addAuthorizationDialog.selectRoleMenu.exists());
            		Utility.log("SUCCESS! The Role selector menu exists on the Add Authorization dialog.");
            		Utility.log("Selecting Role ");
            		// Picks the role by its visible text, then reads the selection back after a
            		// 2-second pause to confirm it took effect.
            		SSMCGlobals.ssmc.security.users.addAuthorizationDialog.selectRoleMenu.selectItem(role);
                    Utility.sleep(2, TimeUnit.SECONDS);
                    Utility.log("Verify correct role is selected");
                    String selectedRole = SSMCGlobals.ssmc.security.users.addAuthorizationDialog.selectRoleMenu.selectedText();
                    // logAndCompare is evaluated before the && so the comparison is logged even
                    // when returnResults is already false; a wrong role turns the result false
                    // without stopping the flow.
                    returnResults =  (Verify.logAndCompare(selectedRole.equals(role), SUCCESS + "Correct role is selected",
                     " WARNING - Selected role is wrong.Expected - " + role + " Actual - " + selectedRole)) && returnResults;
        	                        
            		// For the final authorization of this user Add is clicked; earlier entries use
            		// Add +, and the next pass keeps working in the same dialog without reopening
            		// it, so it relies on Add + keeping the dialog open.
            		if (j == (usersAuthArry[i].length - 1)) {
            			
        	            Utility.log("");
        	            Utility.log("Verify Add button exists on the Add Authorization dialog");
        	            Assert.assertTrue("The Add button does not exist on the Add Authorization dialog", SSMCGlobals.ssmc.security.users.addAuthorizationDialog.addButton.exists());
        	            Utility.log("SUCCESS! The Add button exists on the Add Authorization dialog.");
            			
        	            Utility.log("");
        	            Utility.log("Clicking the Add button on the Add Authorization dialog");
        	            SSMCGlobals.ssmc.security.users.addAuthorizationDialog.addButton.click();  

                        Utility.sleep(5, TimeUnit.SECONDS);
            			
            		} else {
            			
            	        Utility.log("");
            	        Utility.log("Verify Add + button exists on the Add Authorization dialog");
            	        Assert.assertTrue("The Add + button does not exist on the Add Authorization dialog", SSMCGlobals.ssmc.security.users.addAuthorizationDialog.addPlusButton.exists());
            	        Utility.log("SUCCESS! The Add + button exists on the Add Authorization dialog.");
            				
            	        Utility.log("");
            	        Utility.log("Clicking the Add + button on the Add Authorization dialog");
            	        SSMCGlobals.ssmc.security.users.addAuthorizationDialog.addPlusButton.click();	
            	        
                        Utility.sleep(5, TimeUnit.SECONDS);
                        
            		}	        
                }
            }
            
            // index holds the outcome of the last authorization only: if that one was not found,
            // no Add was clicked and the dialog is closed with Cancel. Example: entries A then B,
            // A found and B missing: Add + was clicked for A, nothing for B, then Cancel runs. A
            // user with no authorization entries keeps the index left by the previous user, or 0
            // for the first user.
            if (index == 0) {

                Utility.log("");
                Utility.log("Verify Cancel button exists on the Add Authorization dialog");
                Assert.assertTrue("The Cancel button does not exist on the Add Authorization dialog", SSMCGlobals.ssmc.security.users.addAuthorizationDialog.cancelButton.exists());
                Utility.log("SUCCESS! The Cancel button exists on the Add Authorization dialog.");

                Utility.log("");
                Utility.log("Clicking the Cancel button on the Add Authorization dialog");
                SSMCGlobals.ssmc.security.users.addAuthorizationDialog.cancelButton.click();	

                Utility.sleep(2, TimeUnit.SECONDS);
            }
            
            // The last user is submitted with Create; earlier users use Create+ so the next pass
            // can reuse the dialog.
            if (i == usersAuthArry.length - 1) {

                Utility.log("");
                Utility.log("Verify Create button exists on the Create User dialog");
                Assert.assertTrue("The Create button does not exist on the Create User dialog", SSMCGlobals.ssmc.security.users.createDialog.createButton.exists());
                Utility.log("SUCCESS! The Create button exists on the Create User dialog.");

                Utility.log("");
                Utility.log("Clicking the Create button on the Create User dialog");
                SSMCGlobals.ssmc.security.users.createDialog.createButton.click();	
 
                // Waits up to 120 seconds for the dialog's Cancel button to go away; the result is
                // not used, because the dialog check after the loop decides success.
                waitForButtonToDisappear(SSMCGlobals.ssmc.security.users.createDialog.cancelButton, 120);
                
            } else {

                Utility.log("");
                Utility.log("Verify Create+ button exists on the Create User dialog");
                Assert.assertTrue("The Create+ button does not exist on the Create User dialog", SSMCGlobals.ssmc.security.users.createDialog.createPlusButton.exists());
                Utility.log("SUCCESS! The Create+ button exists on the Create User dialog.");

                Utility.log("");
                Utility.log("Clicking the Create+ button on the Create User dialog");
                SSMCGlobals.ssmc.security.users.createDialog.createPlusButton.click();	
            }
        }  // end of for loop
        
        // Random four-character suffix of letters and digits so that screenshot file names from
        // repeated failures differ.
        String randomNumber = RandomStringUtils.random(4, true, true);
        
        // A dialog still present after a 2-second check means the creation did not complete: the
        // result becomes false, a screenshot is taken, the dialog is cancelled, and the table
        // verification is skipped.
        if (SSMCGlobals.ssmc.security.users.createDialog.isAvailable(2)) {
        	
        	returnResults = false;
            Utility.log("** FAILURE: Create user dialog is still openned.  Taking screenshot");
            randomNumber = RandomStringUtils.random(4, true, true);
            SSMCGlobals.browser.takeScreenShot("securityCreateUser_"+randomNumber);
            
            Utility.log("clicking the Cancel button");
            SSMCGlobals.ssmc.security.users.createDialog.cancelButton.click();
        	
        } else {
        
	        // Verification pass over the same array: for each user and system pair the Users table
	        // is searched by user name and the row's role checked.
	        for (int i=0 ; i < usersAuthArry.length ; i++ ) {
	    	
	    		String username = usersAuthArry[i][0][0];
	    		String password = usersAuthArry[i][0][1];
	    	
	    		for (int j = 1; j < usersAuthArry[i].length; j++) {
	    	
	    		String role = usersAuthArry[i][j][1];
	    		String system = usersAuthArry[i][j][0];
	    	
	    		if (SSMCGlobals.browser.isIE()) {
	    			
	    			// Workaround for IE: select a row to move focus away from the search field
	    			Utility.log("  WORKAROUND FOR IE: select row 1 to set focus away from search text field");
	    			SSMCGlobals.ssmc.security.users.table.selectRow(1);
	    		}
	    			    		    	
        	    Utility.log("Verify user created " + username + " and check whether correct role " + role + " is assigned or not");

    			// Filters the Users panel through the search pane by user name, so the table
    			// lookups below work on the narrowed rows.
    			SSMCGlobals.ssmc.searchPane.search(username, true);

                Utility.sleep(1, TimeUnit.SECONDS);
        		
                // Serves as a wait of up to 120 seconds for the user and system pair to show; its
                // result is not checked, since the row lookup below decides.
                SSMCGlobals.ssmc.security.users.table.isItemAppearinTable(username, system, timeout);
                
                // Yields 0 when no row has this user name and system.
                int row = SSMCGlobals.ssmc.security.users.table.getRowForItemNameAndSystem(username, system);
                
                returnResults = (Verify.logAndCompare( row!= 0, "Row with user is found", 
                		"** FAILURE: row with user is NOT in the table: "+username+" - "+system)) && returnResults ;
                // Once returnResults is false, from this lookup or from any earlier check
                // including a role mismatch in the dialog, the column check below is skipped for
                // this pair and for all later pairs.
                if (returnResults) {
                // Confirms that a row carries this name in the Name column together with this role
                // in the Role column.
                returnResults = (Verify.logAndCompare( SSMCGlobals.ssmc.security.users.table.verifyMultipleColumnData("Name", username, "Role", role ), 
                            SUCCESS + "User " + username + " verified for role " + role, "User " + username + " is not assigned with role " + role)) && returnResults;
                }
                
	    		}
	  		}
       }
       	    		     				        	
        Utility.log("Completed executing SecurityCreateUser" );
        
        return returnResults ;
    }


    /**
     * Finds each listed user, selects the found rows together and opens Actions > Delete. With
     * expectedPass true the normal Delete User dialog is driven to completion; otherwise a warning
     * dialog is expected and handled by interactWithDeleteAlertDialog, where cancelDialog chooses
     * between dismissing it and continuing. Users not found are skipped with just a log line. Uses
     * the findUsers array layout; the password slot is read but not used.
     */
    public static boolean securityDeleteMultipleUsers ( String[][][] usersArry , boolean expectedPass, boolean cancelDialog) {
    	
        Utility.log("") ;
        Utility.log("Started executing securityDeleteMultipleUsers.....") ;

        int timeout = 60;
        boolean testResults = true;
        int userIndex = 0;
        
        // Collects the 1-based row numbers from findUser in search order; listing the same user,
        // system, role and domain twice adds the same row number twice.
        ArrayList<Integer> deleteIndicesArrayList = new ArrayList<Integer>();
        
        for (int i = 0; i < usersArry.length; i++) {
            
        	String username = usersArry[i][0][0];
            String password = usersArry[i][0][1];
            
            for (int j = 1; j < usersArry[i].length; j++) {
                String system = usersArry[i][j][0];
                String role = usersArry[i][j][1];
                String domain = usersArry[i][j][2];
             
                Utility.log("");
                Utility.log("Search the users table for the user to be deleted");
                userIndex = findUser(username, system, role, domain);        		
        		
                if (userIndex == 0) {
                    Utility.log("");
                	Utility.log("The user does not exists. Skipping adding index to array");
                } else {
                    Utility.log("");
                	Utility.log("The user exists. Add index '"+userIndex+"' to array");
                	deleteIndicesArrayList.add(userIndex);
                }
            }
        } 
            
    	// Copies the boxed list into an int array, the form selectMultipleRows takes.
    	int[] deleteIndicesArray = new int[deleteIndicesArrayList.size()];

    	Iterator<Integer> it = deleteIndicesArrayList.iterator();

    	for (int i = 0; i < deleteIndicesArray.length; i++)
    	{
    		deleteIndicesArray[i] = it.next();
    	}        

        Utility.log("");
        Utility.log("Selecting multiple users");
        // When no users were found this receives an empty array.
        SSMCGlobals.ssmc.security.users.table.selectMultipleRows(deleteIndicesArray);

        Utility.log("");
        Utility.log("Verify the rows are selected");
        for (int m = 0; m < deleteIndicesArray.length; m++)
    	{
            // A row that did not become selected fails the test here; securitySelectMultipleUsers
            // makes the same check but only records it.
            Assert.assertTrue("Expected row "+deleteIndicesArray[m]+" to be selected but it was not", SSMCGlobals.ssmc.security.users.table.isRowSelected(deleteIndicesArray[m]));
            Utility.log("Verified row " + deleteIndicesArray[m] + " is selected");
    	}
        
        Utility.log("");
        Utility.log("Verify Actions menu exists on the Users panel");
        Assert.assertTrue("The Actions menu does not exist on the Users panel", SSMCGlobals.ssmc.security.users.actionsMenu.exists(15));
        Utility.log("SUCCESS! The Actions menu exists on the Users panel");

        Utility.log("");
        Utility.log("Verify Delete menu item is enabled");
        Assert.assertTrue("The Delete menu item is not enabled", SSMCGlobals.ssmc.security.users.actionsMenu.isMenuItemEnabled("Delete"));
        Utility.log("SUCCESS! The Delete menu item is enabled");

        Utility.log("");
        Utility.log("Clicking on the Delete Actions menu item");
        SSMCGlobals.ssmc.security.users.actionsMenu.selectItem("Delete");

        // expectedPass picks which dialog is expected after Delete; the chosen handler's result is
        // combined into testResults.
        if (expectedPass) {
        	testResults = interactWithDeleteUserDialog() && testResults;
        } else {
        	testResults = interactWithDeleteAlertDialog(cancelDialog) && testResults;
        }

        Utility.log("");
        Utility.log("Completed executing securityDeleteMultipleUsers.....");
    	
    	return testResults;
    }
    
    /**
     * Completes an open Delete User dialog for one or more selected users. It asserts the dialog
     * appears within 15 seconds, has rows and columns, and shows "User Name" and "System"
     * headings, logs each listed user, then clicks Delete and "Yes, delete" and waits 15 seconds.
     * Rows are logged, not compared, so the dialog's contents are not checked against the
     * selection. Returns true whenever it returns; problems throw.
     */
    public static boolean interactWithDeleteUserDialog () {

    	boolean testResults = true;
        Table deleteDialogTable = SSMCGlobals.ssmc.security.users.deleteDialog.table;

        Utility.log("");
        Utility.log("Started executing interactWithDeleteUserDialog.....");

        Utility.log("");
        Utility.log("Verify Delete User Dialog is displayed");
        Assert.assertTrue("Delete User Dialog is not displayed", SSMCGlobals.ssmc.security.users.deleteDialog.isAvailable(15));
        Utility.log("SUCCESS! Delete User Dialog is displayed.");
        
        int delRowCount = SSMCGlobals.ssmc.security.users.deleteDialog.table.getRowCount();
        Utility.log("Row count is "+  String.valueOf(delRowCount));
        int delColCount = SSMCGlobals.ssmc.security.users.deleteDialog.table.getColumnCount();
        Utility.log("Column Count is "+  String.valueOf(delColCount));
        
        Assert.assertNotEquals("Row count should not be zero", 0, delRowCount);
        Assert.assertNotEquals("Column count should not be zero", 0, delColCount);
        
        Utility.log("");
        Utility.log("Verifying column headings");
        Assert.assertEquals("User Name column heading does not match", "User Name", deleteDialogTable.getColumnHeading(1));
        Assert.assertEquals("Storage System column heading does not match", "System", deleteDialogTable.getColumnHeading(2));
        Utility.log("SUCCESS! Column headings verified");
        
        Utility.log("");
        Utility.log("Verifying user info to be deleted");
        // Walks rows 1 to delRowCount; getColumnIndex looks the columns up by heading text on each
        // row.
        for (int i=1; i<=delRowCount; i++){
        	String username = deleteDialogTable.getCellData(i, deleteDialogTable.getColumnIndex("User Name"));
        	String system = deleteDialogTable.getCellData(i, deleteDialogTable.getColumnIndex("System"));
        	Utility.log("User: '"+username+"' on system: '"+system+"' will be deleted");
        }
        
        Utility.log("SUCCESS! user information verified");
        
        Utility.log("");
        Utility.log("Verify Delete User button on the Delete User Dialog exists");
        Assert.assertTrue("The Delete User button on the Delete User Dialog does not exist", SSMCGlobals.ssmc.security.users.deleteDialog.deleteButton.exists());
        Utility.log("SUCCESS! The Delete User button on the Delete User Dialog exists");
        Utility.log("Clicking on the Delete User button on the Delete User dialog");
        SSMCGlobals.ssmc.security.users.deleteDialog.deleteButton.click();

        Utility.log("");
        Utility.log("Verify the 'Yes, delete' button exists on the confirmation dialog");	
        Assert.assertTrue("The 'Yes, delete' button does not exist on the confirmation dialog", SSMCGlobals.ssmc.security.users.deleteDialog.yesDeleteButton.exists());
        Utility.log("SUCCESS! The 'Yes, delete' button exists on the confirmation dialog");

        Utility.log("");
        Utility.log("Clicking on the 'Yes, delete' button on the confirmation dialog");
        SSMCGlobals.ssmc.security.users.deleteDialog.yesDeleteButton.click();

        // Fixed 15-second wait after confirming; nothing here checks that the rows were removed.
        Utility.sleep(15, TimeUnit.SECONDS);

        Utility.log("");
        Utility.log("Completed executing interactWithDeleteUserDialog.....");    	
    	
    	return testResults;
    }
    
    /**
     * Handles the users Delete warning dialog that securityDeleteMultipleUsers expects when
     * expectedPass is false. With cancelDialog true it dismisses through Cancel if that appears,
     * else Close; with false it clicks "Yes,continue". A missing dialog, a disabled button or a
     * missing "Yes,continue" returns false, while a dialog that stays open after a click fails the
     * test. If neither Cancel nor Close shows up, nothing is clicked and true is returned.
     */
    public static boolean interactWithDeleteAlertDialog (boolean cancelDialog) {

    	boolean testResults = true;

        Utility.log("");
        Utility.log("Started executing interactWithDeleteAlertDialog.....");

        Utility.log("");
        Utility.log("Checking to see if the Delete alert dialog is displayed as expected");
        // isAvailable with no argument uses the page object's default wait. When the dialog is
        // missing, testResults turns false and no button is touched.
        if (SSMCGlobals.ssmc.security.users.deleteWarningDialog.isAvailable() == false) {
        	testResults = false;
        	Utility.warning("ERROR! The Delete alert dialog is not displayed as expected");
        } else { 
        	Utility.log("");
        	Utility.log("SUCCESS! The Delete alert dialog is displayed as expected");
        }
        
        if (testResults == true) {
        	if (cancelDialog) {
        		// Cancel is tried first with a wait of 5, and Close is probed with its own wait of
        		// 5 only after that, so reaching Close takes both waits.
        		if (SSMCGlobals.ssmc.security.users.deleteWarningDialog.cancelButton.exists(5)) {
		            Utility.log("");
		            Utility.log("Verify Cancel button exists on the Delete alert dialog");
		            // A present but disabled button makes the result false and the click is
		            // skipped.
		            if (SSMCGlobals.ssmc.security.users.deleteWarningDialog.cancelButton.isEnabled() == false) {
		            	testResults = false;
		            	Utility.warning("The Cancel button is not enabled on the Delete alert dialog");
		            } else {
		            	Utility.log("");
		            	Utility.log("SUCCESS! The Cancel button is enabled on the Delete alert dialog.");
		            }
		            if (testResults == true) {
			            Utility.log("");
			            Utility.log("Clicking the Cancel button on the Delete alert dialog");
			            SSMCGlobals.ssmc.security.users.deleteWarningDialog.cancelButton.click();
	
			            Utility.log("");
			            Utility.log("verify the Delete alert dialog is no longer displayed");	
			            // Asserted with a 2-second check: a dialog that stays open fails the test
			            // rather than returning false.
			            Assert.assertFalse("The Delete alert dialog should have disappered but did not", SSMCGlobals.ssmc.security.users.deleteWarningDialog.isAvailable(2));
		            }
        		} else if (SSMCGlobals.ssmc.security.users.deleteWarningDialog.closeButton.exists(5)) {
		            // Close is the fallback when no Cancel button appears; the same enabled check,
		            // click and closed-dialog assertion follow.
		            Utility.log("");
		            Utility.log("Verify Close button exists on the Delete alert dialog");
		            if (SSMCGlobals.ssmc.security.users.deleteWarningDialog.closeButton.isEnabled() == false) {
		            	testResults = false;
		            	Utility.warning("The Close button is not enabled on the Delete alert dialog");
		            } else {
		            	Utility.log("");
		            	Utility.log("SUCCESS! The Close button is enabled on the Delete alert dialog.");
		            }
		            if (testResults == true) {
			            Utility.log("");
			            Utility.log("Clicking the Close button on the Delete alert dialog");
			            SSMCGlobals.ssmc.security.users.deleteWarningDialog.closeButton.click();
	
			            Utility.log("");
			            Utility.log("verify the Delete alert dialog is no longer displayed");	
			            Assert.assertFalse("The Delete alert dialog should have disappered but did not", SSMCGlobals.ssmc.security.users.deleteWarningDialog.isAvailable(2));
		            }
        		} 
        	} else {
        		// Continue
	            Utility.log("");
	            // cancelDialog is false here, so the delete is carried through by clicking
	            // "Yes,continue" instead of dismissing the dialog.
	            Utility.log("Continue with action");
	            Utility.log("");
	            Utility.log("Verify Yes,continue button exists on the Delete alert dialog");
	            if (SSMCGlobals.ssmc.security.users.deleteWarningDialog.yesContinueButton.exists(5) == false) {
	            	testResults = false;
	            	Utility.warning("The Yes,continue button does not exist on the Delete alert dialog");
	            } else {
	            	Utility.log("");
	            	Utility.log("SUCCESS! The Yes,continue button exists on the Delete alert dialog.");
	            }
	            if (testResults == true) {
		            Utility.log("");
		            Utility.log("Clicking the Yes,continue button on the Delete alert dialog");
		            SSMCGlobals.ssmc.security.users.deleteWarningDialog.yesContinueButton.click();
	
		            Utility.log("");
		            Utility.log("verify the Delete alert dialog is no longer displayed");	
		            Assert.assertFalse("The Delete alert dialog should have disappered but did not", SSMCGlobals.ssmc.security.users.deleteWarningDialog.isAvailable(2));
	            }
        	}
        }

        Utility.log("");
        Utility.log("Completed executing interactWithDeleteAlertDialog.....");

    	return testResults;
    }
    
    /**
     * Same flow as interactWithDeleteUserDialog for the Domains panel, except that the dialog must
     * list exactly expectedRowCount domains and the headings must be "Name" and "System".
     * securityDeleteDomain instead requires exactly one row and compares its cells.
     */
    public static boolean interactWithDeleteDomainDialog (int expectedRowCount) {

    	boolean testResults = true;
        Table deleteDialogTable = SSMCGlobals.ssmc.security.domains.deleteDialog.table;

        Utility.log("");
        Utility.log("Started executing interactWithDeleteDomainDialog.....");

        Utility.log("");
        Utility.log("Verify Delete Domain Dialog is displayed");
        Assert.assertTrue("Delete Domain Dialog is not displayed", SSMCGlobals.ssmc.security.domains.deleteDialog.isAvailable(15));
        Utility.log("SUCCESS! Delete Domain Dialog is displayed.");

        int delRowCount = SSMCGlobals.ssmc.security.domains.deleteDialog.table.getRowCount();
        Utility.log("Row count is "+  String.valueOf(delRowCount));
        int delColCount = SSMCGlobals.ssmc.security.domains.deleteDialog.table.getColumnCount();
        Utility.log("Column Count is "+  String.valueOf(delColCount));

        // An exact row count: selecting three domains and passing 3 succeeds, while a dialog with
        // 2 rows fails the test.
        Assert.assertEquals("Unexpected row count", expectedRowCount, delRowCount);
        Assert.assertNotEquals("Column count should not be zero", 0, delColCount);

        Utility.log("");
        Utility.log("Verifying column headings");
        Assert.assertEquals("Domain Name column heading does not match", "Name", deleteDialogTable.getColumnHeading(1));
        Assert.assertEquals("Storage System column heading does not match", "System", deleteDialogTable.getColumnHeading(2));
        Utility.log("SUCCESS! Column headings verified");

        Utility.log("");
        Utility.log("Verifying domain info to be deleted");
        for (int i=1; i<=delRowCount; i++){
        	String domainname = deleteDialogTable.getCellData(i, deleteDialogTable.getColumnIndex("Name"));
        	String system = deleteDialogTable.getCellData(i, deleteDialogTable.getColumnIndex("System"));
        	Utility.log("Domain: '"+domainname+"' on system: '"+system+"' will be deleted");
        }
        
        Utility.log("SUCCESS! domain information verified");
        
        Utility.log("");
        Utility.log("Verify Delete Domain button on the Delete Domain Dialog exists");
        Assert.assertTrue("The Delete Domain button on the Delete Domain Dialog does not exist", SSMCGlobals.ssmc.security.domains.deleteDialog.deleteButton.exists());
        Utility.log("SUCCESS! The Delete Domain button on the Delete Domain Dialog exists");
        Utility.log("Clicking on the Delete Domain button on the Delete Domain dialog");
        SSMCGlobals.ssmc.security.domains.deleteDialog.deleteButton.click();

        Utility.log("");
        Utility.log("Verify the 'Yes, delete' button exists on the confirmation dialog");
        Assert.assertTrue("The 'Yes, delete' button does not exist on the confirmation dialog", SSMCGlobals.ssmc.security.domains.deleteDialog.yesDeleteButton.exists());
        Utility.log("SUCCESS! The 'Yes, delete' button exists on the confirmation dialog");

        Utility.log("");
        Utility.log("Clicking on the 'Yes, delete' button on the confirmation dialog");
        SSMCGlobals.ssmc.security.domains.deleteDialog.yesDeleteButton.click();

        Utility.sleep(15, TimeUnit.SECONDS);

        Utility.log("");
        Utility.log("Completed executing interactWithDeleteDomainDialog.....");

    	return testResults;
    }    
    
    /**
     * Changes a password through Actions > Edit password for the user in row userIndex, a 1-based
     * row number such as findUser returns. The new password goes into both the new and the confirm
     * fields. The method clicks the dialog's OK button and returns without waiting for the dialog
     * to close or checking for an error message, returning true whenever it returns.
     */
    public static boolean editUserPassword ( int userIndex , String currentPassword, String newPassword, boolean isOwnPassword ) {
    	
    	int timeout = 60;
    	boolean testResults = true;
        Utility.log("");
        Utility.log("Started executing securityEditPassword.....");

        Utility.log("");
        Utility.log("Selecting row " + userIndex + " to Edit password");
        SSMCGlobals.ssmc.security.users.table.selectRow(userIndex);
        // Selecting by number assumes the table has not changed since userIndex was obtained.
        Assert.assertTrue("Expected the row to be selected but it was not", SSMCGlobals.ssmc.security.users.table.isRowSelected(userIndex));

        Utility.log("");
        Utility.log("Verify Actions menu exists on the Users panel");
        Assert.assertTrue("The Actions menu does not exist on the Users panel", SSMCGlobals.ssmc.security.users.actionsMenu.exists(timeout));
        Utility.log("SUCCESS! The Actions menu exists on the Users panel");

        Utility.log("");
        Utility.log("Verify Edit password item is enabled");
        Assert.assertTrue("The Edit password menu item is not enabled", SSMCGlobals.ssmc.security.users.actionsMenu.isMenuItemEnabled("Edit password"));
        Utility.log("SUCCESS! The Edit password menu item is enabled");

        Utility.log("");
        Utility.log("Clicking on the Edit password Actions menu item");
        SSMCGlobals.ssmc.security.users.actionsMenu.selectItem("Edit password");

        Utility.log("") ; 
        Utility.log("Verify Edit password Dialog is displayed" );
        Assert.assertTrue("Edit password Dialog is not displayed", SSMCGlobals.ssmc.security.users.editPasswordDialog.isAvailable(timeout));
        Utility.log("SUCCESS! Edit password Dialog is displayed." );

        // The current-password field is filled only when isOwnPassword is true; otherwise it is
        // left untouched.
        if (isOwnPassword) {
	        Utility.log("");
	        Utility.log("Enter current password");
	        SSMCGlobals.ssmc.security.users.editPasswordDialog.currentPasswordTextField.clearText();
	        SSMCGlobals.ssmc.security.users.editPasswordDialog.currentPasswordTextField.setText(currentPassword);
	        Utility.log("SUCCESS! Current password entered");
        }
        
        Utility.log("");
        Utility.log("Enter new password");
        SSMCGlobals.ssmc.security.users.editPasswordDialog.newPasswordTextField.clearText();
        SSMCGlobals.ssmc.security.users.editPasswordDialog.newPasswordTextField.setText(newPassword);
        Utility.log("SUCCESS! New password entered");
        
        Utility.log("");
        Utility.log("Confirm password");
        SSMCGlobals.ssmc.security.users.editPasswordDialog.confirmPasswordTextField.clearText();
        SSMCGlobals.ssmc.security.users.editPasswordDialog.confirmPasswordTextField.setText(newPassword);
        Utility.log("SUCCESS! Confirm password entered");
        
        Utility.log("");
        Utility.log("Verify Edit button exists on the Edit Password dialog");
        Assert.assertTrue("The Edit button does not exist on the Edit Password dialog", SSMCGlobals.ssmc.security.users.editPasswordDialog.okButton.exists());
        Utility.log("SUCCESS! The Edit button exists on the Edit Password dialog.");

        Utility.log("") ;
        Utility.log("Clicking the Edit button on the Edit Password dialog");
        // Submits the change; nothing after this waits for the dialog to close, so the caller must
        // check the outcome.
        SSMCGlobals.ssmc.security.users.editPasswordDialog.okButton.click();

        Utility.log("");
        Utility.log("Completed executing securityEditPassword.....");
    	
    	return testResults;
    }
    
    /**
     * Returns the 1-based number of the first row whose cell 0 equals system and cell 1 equals
     * domain, or 0. Works on whatever Table is passed in; securityCreateUser uses it on the Add
     * Authorization table after filtering by domain. A null in either cell of a scanned row fails
     * the test.
     */
    public static int findMatchingAuthorization ( Table table, String system, String domain ) {

        boolean rowFound = false;
        int rowCount= table.getRowCount();
        int columnCount= table.getColumnCount();

        // getRowText replaces this array on each row, so its initial size has no effect.
        String[] rowData = new String[columnCount];

        Utility.log("") ;
        Utility.log("Searching table for system '" + system + "' and domain '" + domain + "'" ) ;

        int index;
        for ( index=1 ; (index<=rowCount) && !rowFound; index++){
            Utility.log("Searching in row "+String.valueOf(index));
            rowData = table.getRowText(index);

            Assert.assertNotNull("systemName is null", rowData[0]);
            Assert.assertNotNull("role is null", rowData[1]);

            if ( (system.equals(rowData[0])) &&
            		(domain.equals(rowData[1])) ) {
                rowFound = true;
                Utility.log("Found matching row " + String.valueOf(index));
            }
        }
        // Same off-by-one correction as in findUser: a match in row 1 leaves index at 2, and 1 is
        // returned.
        if (rowFound) {
        	// undo the final increment of the for loop
            index = index - 1;
        } else {
            index=0;
        }

        return index;
    }

    /**
     * Single-column variant: returns the first row whose cell 0 equals system, or 0.
     * securityCreateDomain calls it on the Add System table after filtering by the same system
     * name.
     */
    public static int findMatchingSystem ( Table table, String system ) {

        boolean rowFound = false;
        int rowCount= table.getRowCount();
        int columnCount= table.getColumnCount();

        String[] rowData = new String[columnCount];

        Utility.log("") ;
        Utility.log("Searching table for system '" + system + "'" ) ;

        int index;
        for ( index=1 ; (index<=rowCount) && !rowFound; index++){
            Utility.log("Searching in row "+String.valueOf(index));
            rowData = table.getRowText(index);

            Assert.assertNotNull("systemName is null", rowData[0]);

            if ( system.equals(rowData[0]) ) {
                rowFound = true;
                Utility.log("Found matching row " + String.valueOf(index));
            }
        }
        if (rowFound) {
        	// undo the final increment of the for loop
            index = index - 1;
        } else {
            index=0;
        }

        return index;
    }
    
    /**
     * Reports whether a table has finished loading: true once it has rows, its first row's first
     * cell does not contain "Loading", and it has columns. Returns false when the table stays
     * empty or loading for the whole loop or shows no columns. findUser and findDomain assert on
     * the result.
     */
    public static boolean isTableReady ( Table table ) {

        int rowCount = 0;
        int columnCount = 0;
        boolean tableReady=false;
        int timeout = 45;

        // Set together with tableReady to end the polling loop early.
        boolean done = false;
        // The counter moves in steps of 5, so the loop runs at most nine times (t = 0, 5, ...,
        // 40). The empty-table and loading branches both sleep, so roughly 45 seconds is the
        // longest wait for a table that stays empty or loading.
        for ( int t=0 ; !done && t<timeout ; t=t+5 ) {

            // Re-read on every pass so rows that arrive during the wait are seen.
            rowCount=table.getRowCount();

            if (rowCount==0) {
                Utility.log("Row Count is "+  String.valueOf(rowCount) + ". Sleeping for 5 seconds and try again");
                Utility.sleep(5, TimeUnit.SECONDS);

            } else {

                // Cater for the odd situation where the table row count is greater than zero but the table is still loading
                String[] firstRowText = table.getRowText(1);
                // Printed straight to standard output rather than through Utility.log.
                System.out.println("item = " + firstRowText[0]);
                // A first cell containing "Loading" means the rows are placeholders rather than
                // data, so another 5-second wait follows. A first row that comes back as an empty
                // array would throw ArrayIndexOutOfBoundsException on this line.
                if (firstRowText[0].contains("Loading")) {
                    Utility.log("user table is still loading");
                    Utility.sleep(5, TimeUnit.SECONDS);
                } else {
                    tableReady=true;
                    done = true;
                    Utility.log("Row Count is "+  String.valueOf(rowCount));

                }
            }
        }

        // Read after the loop whatever its outcome; a zero column count overrides a ready first
        // row, so both rows and columns are needed for true.
        columnCount=table.getColumnCount();
        Utility.log("Column count is "+  String.valueOf(columnCount));

        if (columnCount==0) {
            tableReady=false;
        }

        return tableReady;
    }

    /**
     * Checks that every member of the expected "members" array has an actual member with equal
     * name, systemName, domain and role. Missing entries are logged and make the result false;
     * actual members with no expected counterpart are ignored. The search is a linear scan per
     * expected member, so 50 expected against 50 actual members costs up to 2,500 comparisons. A
     * member lacking one of the four keys makes getString throw a JSONException, which propagates
     * out.
     */
    public static boolean compareUsersTableAgainstRest ( JSONObject expectedJsonObj, JSONObject actualJsonObj) throws Exception {
    	
    	String expectedUserName = null;
    	String expectedSystemName = null;
    	String expectedDomain = null;
    	String expectedRole = null;

    	boolean userFound = false;
    	boolean testResults = true;

    	Utility.log("");
    	Utility.log("Comparing users found on the UI super table against viewservice REST data");
    	// getJSONArray("members") is looked up again on each access; both objects must carry that
    	// key or a JSONException is thrown.
    	for(int i=0;expectedJsonObj.getJSONArray("members").length()>i;i++) { 
    		expectedUserName = expectedJsonObj.getJSONArray("members").getJSONObject(i).getString("name").toString();
    		expectedSystemName = expectedJsonObj.getJSONArray("members").getJSONObject(i).getString("systemName").toString();
    		expectedDomain = expectedJsonObj.getJSONArray("members").getJSONObject(i).getString("domain").toString();
    		expectedRole = expectedJsonObj.getJSONArray("members").getJSONObject(i).getString("role").toString();

    		userFound=false;
    		// Stops at the first full match; all four fields must agree within one member, so a
    		// user present under another role does not count.
    		for(int j=0;j<actualJsonObj.getJSONArray("members").length() && !userFound;j++) {
    			userFound = false;
       			if ( expectedUserName.equals(actualJsonObj.getJSONArray("members").getJSONObject(j).getString("name").toString()) &&
    					expectedSystemName.equals(actualJsonObj.getJSONArray("members").getJSONObject(j).getString("systemName").toString()) &&
    						expectedDomain.equals(actualJsonObj.getJSONArray("members").getJSONObject(j).getString("domain").toString()) &&
    							expectedRole.equals(actualJsonObj.getJSONArray("members").getJSONObject(j).getString("role").toString()) ) {
    					userFound = true;
    			}
    		}
			if(userFound) {                          						
				Utility.log("....Found user: " + expectedUserName + " systemName: " + expectedSystemName + " doamin: " + expectedDomain + " role: " + expectedRole + " as expected");
			} else {
				Utility.log("Expected to find user: " + expectedUserName + " systemName: " + expectedSystemName + " doamin: " + expectedDomain + " role: " + expectedRole + " but the user could not be found");
			}  
			
			// Once false, testResults stays false, while the loop goes on to log every remaining
			// user.
			testResults = (testResults && userFound);
    	}
    	
    	Utility.log("Completed comparing super table against REST");
    	
    	return testResults;    	
    }

    /**
     * Logs name, system and role of each entry in the "members" array, one line per user; domain
     * is not printed. A missing key throws a JSONException.
     */
    public static void printUsersDataJson( JSONObject usersJson ) throws Exception {
    	
    	String userName = null;
    	String userSystem = null;
    	String userRole = null;
    	String sessionUser = null;
    	
    	JSONArray rolesJsonArray = new JSONArray();
    	
    	for(int i=0;usersJson.getJSONArray("members").length()>i;i++) { 
    		userName = usersJson.getJSONArray("members").getJSONObject(i).getString("name").toString();
    		userSystem = usersJson.getJSONArray("members").getJSONObject(i).getString("systemName").toString();
    		userRole = usersJson.getJSONArray("members").getJSONObject(i).getString("role").toString();    

    		Utility.log("userName: "+ userName + " userSystem: " + userSystem + " userRole: " + userRole );
    	}    	
    }
    
    /**
     * Compares domains from two responses, pairing members by name and systemName, then compares
     * the value fields of the view named by tableView (case-insensitive "summary", "capacity",
     * "raw capacity" or "compaction"). Any other tableView checks only that the domain exists.
     * Numeric fields arrive as strings and are parsed with Double.valueOf or Integer.valueOf, so a
     * non-numeric value throws NumberFormatException. The result is false if a domain is missing
     * or its values differ.
     */
    public static boolean compareDomainsTableAgainstRest ( String tableView, JSONObject expectedJsonObj, JSONObject actualJsonObj) throws Exception {
    	
    	String expectedDomainName = null;
    	String expectedSystemName = null;
    	Double expectedAllocatedCapacity = null;
    	Double expectedUsedCapacity = null;
    	Integer expectedTotalVVCount = null;
    	Double expectedUserSize = null;
    	Double expectedCopySize = null;
    	Double expectedAdminSize = null;
    	Double expectedRawAllocatedCapacity = null;
    	Double expectedRawUsedCapacity = null;
    	Double expectedRawUserSize = null;
    	Double expectedRawCopySize = null;
    	Double expectedRawAdminSize = null;
    	Double expectedVirtualSize = null;
    	Double expectedDedupSavings = null;
    	String expectedDedupRatio = null;
    	String expectedOverallCompaction = null;

    	boolean domainFound = false;
    	boolean expectedResults = false;
    	boolean testResults = true;
    	
    	Utility.log("");
    	Utility.log("Comparing domains found on the UI super table against viewservice REST data");
    	for(int i=0;expectedJsonObj.getJSONArray("members").length()>i;i++) { 
    		expectedDomainName = expectedJsonObj.getJSONArray("members").getJSONObject(i).getString("name");
    		expectedSystemName = expectedJsonObj.getJSONArray("members").getJSONObject(i).getString("systemName");
    		// Load the appropriate object variables based on expected table view
    		if (tableView.equalsIgnoreCase("summary")) {
	    		// Numbers compare as parsed values: "2" and "2.0" both become 2.0 and match, but
	    		// Double.equals is exact, so 2.0 against 2.0000001 is a mismatch.
	    		expectedAllocatedCapacity = Double.valueOf(expectedJsonObj.getJSONArray("members").getJSONObject(i).getString("allocatedCapacity"));
	    		expectedUsedCapacity = Double.valueOf(expectedJsonObj.getJSONArray("members").getJSONObject(i).getString("usedCapacity"));
	    		expectedTotalVVCount = Integer.valueOf(expectedJsonObj.getJSONArray("members").getJSONObject(i).getString("totalVvCount"));
    		} else if (tableView.equalsIgnoreCase("capacity")) {
	    		// The capacity view adds user, copy and admin sizes to the allocated and used
	    		// capacity of the summary view, without the volume count.
	    		expectedAllocatedCapacity = Double.valueOf(expectedJsonObj.getJSONArray("members").getJSONObject(i).getString("allocatedCapacity"));
	    		expectedUsedCapacity = Double.valueOf(expectedJsonObj.getJSONArray("members").getJSONObject(i).getString("usedCapacity"));
	    		expectedUserSize = Double.valueOf(expectedJsonObj.getJSONArray("members").getJSONObject(i).getString("userSize"));
	    		expectedCopySize = Double.valueOf(expectedJsonObj.getJSONArray("members").getJSONObject(i).getString("copySize"));
	    		expectedAdminSize = Double.valueOf(expectedJsonObj.getJSONArray("members").getJSONObject(i).getString("adminSize"));
    		} else if (tableView.equalsIgnoreCase("raw capacity")) {
	    		// For the raw capacity view only the user, copy and admin raw sizes are loaded as
	    		// expected values; the comparison further down uses just these three.
	    		expectedRawUserSize = Double.valueOf(expectedJsonObj.getJSONArray("members").getJSONObject(i).getString("userRawSize"));
	    		expectedRawCopySize = Double.valueOf(expectedJsonObj.getJSONArray("members").getJSONObject(i).getString("copyRawSize"));
	    		expectedRawAdminSize = Double.valueOf(expectedJsonObj.getJSONArray("members").getJSONObject(i).getString("adminRawSize"));
    		} else if (tableView.equalsIgnoreCase("compaction")) {
    			// Ratio and compaction stay strings because they are compared as text.
    			expectedVirtualSize = Double.valueOf(expectedJsonObj.getJSONArray("members").getJSONObject(i).getString("virtualSize"));
    			expectedDedupSavings = Double.valueOf(expectedJsonObj.getJSONArray("members").getJSONObject(i).getString("dedupSavings"));
    			expectedDedupRatio = expectedJsonObj.getJSONArray("members").getJSONObject(i).getString("dedupRatio");
    			expectedOverallCompaction = expectedJsonObj.getJSONArray("members").getJSONObject(i).getString("overallCompaction");
    		}
    		domainFound = false;
    		expectedResults = false;
    		// The scan ends at the first member with the same name and systemName, since
    		// domainFound is set there; a later duplicate entry is not tried even if the first
    		// one's values differ.
    		for(int j=0;j<actualJsonObj.getJSONArray("members").length() && !domainFound && !expectedResults;j++) {
    			if ( expectedDomainName.equals(actualJsonObj.getJSONArray("members").getJSONObject(j).getString("name")) &&
    					expectedSystemName.equals(actualJsonObj.getJSONArray("members").getJSONObject(j).getString("systemName")) ) {
					Utility.log("Found domain: " + expectedDomainName + " systemName: " + expectedSystemName + " as expected");
					domainFound = true;
					// The value checks repeat the tableView test made when loading the expected
					// values, so the same branch is chosen on both sides.
					if (tableView.equalsIgnoreCase("summary")) {
						Double actualAllocatedCapacity = Double.valueOf(actualJsonObj.getJSONArray("members").getJSONObject(j).getString("allocatedCapacity"));
						Double actualUsedCapacity = Double.valueOf(actualJsonObj.getJSONArray("members").getJSONObject(j).getString("usedCapacity"));
						Integer actualTotalVVCount = Integer.valueOf(actualJsonObj.getJSONArray("members").getJSONObject(j).getString("totalVvCount"));
						if (expectedAllocatedCapacity.equals(actualAllocatedCapacity) && 
								expectedUsedCapacity.equals(actualUsedCapacity) && 
								expectedTotalVVCount.equals(actualTotalVVCount)) {
							Utility.log("Expected domain values for summary table view match actual values for domain " + expectedDomainName);
							expectedResults = true;
						} else {
							Utility.log("Unexpected results for domain " + expectedDomainName);
							Utility.log("Expected Allocated Capacity: " + expectedAllocatedCapacity + "; Actual Allocated Capacity: " + actualAllocatedCapacity);
							Utility.log("Expected Used Capacity: " + expectedUsedCapacity + "; Actual Used Capacity: " + actualUsedCapacity );
							Utility.log("Expected Total VV Count:" + expectedTotalVVCount + "; actualTotalVVCount: " + actualTotalVVCount );
						}
					} else if (tableView.equalsIgnoreCase("capacity")) {
						Double actualAllocatedCapacity = Double.valueOf(actualJsonObj.getJSONArray("members").getJSONObject(j).getString("allocatedCapacity"));
						Double actualUsedCapacity = Double.valueOf(actualJsonObj.getJSONArray("members").getJSONObject(j).getString("usedCapacity"));
						Double actualUserSize = Double.valueOf(actualJsonObj.getJSONArray("members").getJSONObject(j).getString("userSize"));
						Double actualCopySize = Double.valueOf(actualJsonObj.getJSONArray("members").getJSONObject(j).getString("copySize"));
						Double actualAdminSize = Double.valueOf(actualJsonObj.getJSONArray("members").getJSONObject(j).getString("adminSize"));
						if (expectedAllocatedCapacity.equals(actualAllocatedCapacity) && 
								expectedUsedCapacity.equals(actualUsedCapacity) && 
								expectedUserSize.equals(actualUserSize) &&
								expectedCopySize.equals(actualCopySize) &&
								expectedAdminSize.equals(actualAdminSize)) {
							Utility.log("Expected domain values for capacity table view match actual values for domain " + expectedDomainName);
							expectedResults = true;
						} else {
							Utility.log("Unexpected results for domain " + expectedDomainName);
							Utility.log("Expected User Size: " + expectedUserSize + "; Actual User Size: " + actualUserSize);
							Utility.log("Expected Copy Size: " + expectedCopySize + "; Actual Copy Size: " + actualCopySize );
							Utility.log("Expected Admin Size: " + expectedAdminSize + "; Actual Admin Size: " + actualAdminSize );
						}		
					
					} else if (tableView.equalsIgnoreCase("raw capacity")) {
						// The actual raw allocated and used capacity fields are parsed here, so
						// they must be present and numeric, though they take no part in the
						// comparison.
						Double actualRawAllocatedCapacity = Double.valueOf(actualJsonObj.getJSONArray("members").getJSONObject(j).getString("allocatedRawCapacity"));
						Double actualRawUsedCapacity = Double.valueOf(actualJsonObj.getJSONArray("members").getJSONObject(j).getString("usedRawCapacity"));
						Double actualRawUserSize = Double.valueOf(actualJsonObj.getJSONArray("members").getJSONObject(j).getString("userRawSize"));
						Double actualRawCopySize = Double.valueOf(actualJsonObj.getJSONArray("members").getJSONObject(j).getString("copyRawSize"));
						Double actualRawAdminSize = Double.valueOf(actualJsonObj.getJSONArray("members").getJSONObject(j).getString("adminRawSize"));
						if (expectedRawUserSize.equals(actualRawUserSize) &&
								expectedRawCopySize.equals(actualRawCopySize) &&
								expectedRawAdminSize.equals(actualRawAdminSize)) {
							Utility.log("Expected domain values for raw capacity table view match actual values for domain " + expectedDomainName);
							expectedResults = true;
						} else {
							Utility.log("Unexpected results for domain " + expectedDomainName);
							Utility.log("Expected Raw User Size: " + expectedRawUserSize + "; Actual Raw User Size: " + actualRawUserSize);
							Utility.log("Expected Raw Copy Size: " + expectedRawCopySize + "; Actual Raw Copy Size: " + actualRawCopySize );
							Utility.log("Expected Raw Admin Size: " + expectedRawAdminSize + "; Actual Raw Admin Size: " + actualRawAdminSize );
						}
					} else if (tableView.equalsIgnoreCase("compaction")) {
						Double actualVirtualSize = Double.valueOf(actualJsonObj.getJSONArray("members").getJSONObject(j).getString("virtualSize"));
						Double actualDedupSavings = Double.valueOf(actualJsonObj.getJSONArray("members").getJSONObject(j).getString("dedupSavings"));
						String actualDedupRatio = actualJsonObj.getJSONArray("members").getJSONObject(j).getString("dedupRatio");
						// A value consisting of the single character with code point 8212 is
						// rewritten to "--" before comparing; only the actual side is rewritten,
						// and the expected string is compared unchanged.
						if (actualDedupRatio.equals(Character.toString((char) 8212))) {
							actualDedupRatio = "--";
						}
						String actualOverallCompaction = actualJsonObj.getJSONArray("members").getJSONObject(j).getString("overallCompaction");
						// Same rewrite for the overall compaction value.
						if (actualOverallCompaction.equals(Character.toString((char) 8212))) {
							actualOverallCompaction = "--";
						}
						if (expectedVirtualSize.equals(actualVirtualSize) &&
								expectedDedupSavings.equals(actualDedupSavings) &&
								expectedDedupRatio.equals(actualDedupRatio) &&
								expectedOverallCompaction.equals(actualOverallCompaction)) {
							Utility.log("Expected domain values for compaction table view match actual values for domain " + expectedDomainName);
							expectedResults = true;
						} else {
							Utility.log("Unexpected results for domain " + expectedDomainName);
							Utility.log("Expected Virtual Size: " + expectedVirtualSize + "; Actual Virtual Size: " + actualVirtualSize);
							Utility.log("Expected Dedup Savings " + expectedDedupSavings + "; Actual Dedup Savings: " + actualDedupSavings );
							Utility.log("Expected Dedup Ratio " + expectedDedupRatio + "; Actual Dedup Ratio: " + actualDedupRatio );
							Utility.log("Expected Overall Compaction " + expectedOverallCompaction + "; Actual Overall Compaction  " + actualOverallCompaction );
						}				
					} else {
						// Unknown views count as a match once name and system agree.
						expectedResults = true;
					}
				}
			}
			// A domain found with differing values is not logged here; its mismatch lines were
			// written above, and it still makes the result false through expectedResults.
			if (!domainFound ) {
				Utility.log("Expected to find domain: " + expectedDomainName + " systemName: " + expectedSystemName + " but the domain could not be found");
			}
		// Both flags must be true for this expected domain; a single failure keeps testResults
		// false for the remaining domains.
		testResults = (testResults && domainFound && expectedResults);	
    	}   	
    	
    	Utility.log("Completed comparing super table against REST");
    	
    	return testResults;    	
    }

    /**
     * Logs the name and system of each domain in the "members" array; a missing key throws a
     * JSONException.
     */
    public static void printDomainsDataJson( JSONObject domainsJson ) throws Exception {
    	
    	String domainName = null;
    	String domainSystem = null;
    	
    	JSONArray domainJsonArray = new JSONArray();
    	
    	for(int i=0;domainsJson.getJSONArray("members").length()>i;i++) { 
    		domainName = domainsJson.getJSONArray("members").getJSONObject(i).getString("name");
    		domainSystem = domainsJson.getJSONArray("members").getJSONObject(i).getString("systemName");

    		Utility.log("domainName: "+ domainName + " domainSystem: " + domainSystem );
    	}    	
    }
   
    /**
     * Checks that every expected connection has an actual member with the same name, userName,
     * systemName, userRole and appHost, returning false if one or more are missing and ignoring
     * extra actual members. Only these five keys are compared, so other fields may differ freely.
     */
    public static boolean compareConnectionsTableAgainstRest ( JSONObject expectedJsonObj, JSONObject actualJsonObj) throws Exception {

        String status = null;
        String connectionID = null;
        String userName = null;
        String systemConn = null;
        String userRole = null;
        String appName = null;
        String clientName = null;
        
    	boolean connectionFound = false;
    	boolean testResults = true;

    	Utility.log("");
    	Utility.log("Comparing Connections found on the UI table against connectionviewservice REST data");
    	
        // Step through all expected JSON object rows and look for each one in the actual data
        
    	for(int i=0;expectedJsonObj.getJSONArray("members").length()>i;i++) { 
    		// The member's name field is what this method treats as the connection ID.
    		connectionID = expectedJsonObj.getJSONArray("members").getJSONObject(i).getString("name").toString();
    		userName = expectedJsonObj.getJSONArray("members").getJSONObject(i).getString("userName").toString();
    		systemConn = expectedJsonObj.getJSONArray("members").getJSONObject(i).getString("systemName").toString();
    		userRole = expectedJsonObj.getJSONArray("members").getJSONObject(i).getString("userRole").toString();
    		clientName = expectedJsonObj.getJSONArray("members").getJSONObject(i).getString("appHost").toString();

    		connectionFound=false;
    		for(int j=0;j<actualJsonObj.getJSONArray("members").length() && !connectionFound;j++) {
    			connectionFound = false;
       			if ( connectionID.equals(actualJsonObj.getJSONArray("members").getJSONObject(j).getString("name").toString()) &&
    					userName.equals(actualJsonObj.getJSONArray("members").getJSONObject(j).getString("userName").toString()) &&
    						systemConn.equals(actualJsonObj.getJSONArray("members").getJSONObject(j).getString("systemName").toString()) &&
    							userRole.equals(actualJsonObj.getJSONArray("members").getJSONObject(j).getString("userRole").toString()) &&
    								clientName.equals(actualJsonObj.getJSONArray("members").getJSONObject(j).getString("appHost").toString())) {

    					connectionFound = true;
    			}
    		}
			if(connectionFound) {                          						
				Utility.log("....Found connection connectionID: " + connectionID + " userName: " + userName + " system: " + systemConn + " userRole: " + userRole + " clientName: " + clientName + " as expected");
			} else {
				Utility.log("....Expected to find connectionID: " + connectionID + " userName: " + userName + " system: " + systemConn + " userRole: " + userRole + " clientName: " + clientName + " but the connection could not be found");
			}  
			
			// One missing connection keeps the result false while the loop continues logging the
			// others.
			testResults = (testResults && connectionFound);

		}
    	
    	Utility.log("Completed comparing table against REST");
    	
    	return testResults;    	
    }
    
    /**
     * Logs each connection in the "members" array prefixed by its 0-based position, with the same
     * five fields that compareConnectionsTableAgainstRest matches on.
     */
    public static void printConnectionsDataJson( JSONObject connectionsJson ) throws Exception {

        String status = null;
        String connectionID = null;
        String userName = null;
        String systemConn = null;
        String userRole = null;
        String appName = null;
        String clientName = null;

    	JSONArray rolesJsonArray = new JSONArray();
    	
    	for(int i=0;connectionsJson.getJSONArray("members").length()>i;i++) {    
    		connectionID = connectionsJson.getJSONArray("members").getJSONObject(i).getString("name").toString();
    		userName = connectionsJson.getJSONArray("members").getJSONObject(i).getString("userName").toString();
    		systemConn = connectionsJson.getJSONArray("members").getJSONObject(i).getString("systemName").toString();
    		userRole = connectionsJson.getJSONArray("members").getJSONObject(i).getString("userRole").toString();
    		clientName = connectionsJson.getJSONArray("members").getJSONObject(i).getString("appHost").toString();

    		Utility.log(i + ": connectionID: " + connectionID + " userName: " + userName + " system: " + systemConn + " userRole: " + userRole + " clientName: " + clientName );
    	}    	
    }
  
    /**
     * Checks that each expected system appears in the actual data and that each role name listed
     * under its "roles" also appears among that system's actual roles. Extra actual roles are
     * ignored. Misses are reported through Utility.warning and make the result false, and the
     * method keeps going so every miss gets reported.
     */
    public static boolean compareRolesTableAgainstRest ( JSONObject expectedJsonObj, JSONObject actualJsonObj) throws Exception {
    	
    	Utility.log( "");
    	Utility.log( "Executing compareRolesTableAgainstRest" );
    	
    	String expectedSystemName = null;
    	String expectedRole = null;
    	
    	boolean systemFound = false;
    	boolean roleFound = false;
    	boolean testResults = true;

    	Utility.log( "");
    	Utility.log("Comparing UI table data against viewservice REST data");
    	
    	// step through the expected JSON object and verify correct systems/roles are returned from REST call 
    	for(int i=0;expectedJsonObj.getJSONArray("members").length()>i;i++) { 
    		expectedSystemName = expectedJsonObj.getJSONArray("members").getJSONObject(i).getString("systemName").toString();

    		systemFound=false;
    		// The scan stops at the first actual member with the same systemName; role checks run
    		// against that member alone.
    		for(int j=0;j<actualJsonObj.getJSONArray("members").length() && !systemFound;j++) {

    			if ( expectedSystemName.equals(actualJsonObj.getJSONArray("members").getJSONObject(j).getString("systemName").toString()) ) {
    				systemFound = true;
    					
    				// Iterates the expected member's roles; each roleName must appear under the
    				// matched actual system.
    				for (int r=0; r<expectedJsonObj.getJSONArray("members").getJSONObject(i).getJSONArray("roles").length(); r++) {
    					expectedRole = expectedJsonObj.getJSONArray("members").getJSONObject(i).getJSONArray("roles").getJSONObject(r).getString("roleName").toString();

    					// Reset per expected role; the inner scan over the actual roles stops at
    					// the first equal roleName.
    					roleFound=false;
    					// now find expected role in actualJsonObj roles array
    					for(int t=0;t<actualJsonObj.getJSONArray("members").getJSONObject(j).getJSONArray("roles").length() && !roleFound;t++) {
    						
    						if ( expectedRole.equals(actualJsonObj.getJSONArray("members").getJSONObject(j).getJSONArray("roles").getJSONObject(t).getString("roleName").toString()) ) {
    							roleFound = true;
    							Utility.log("Found system " + expectedSystemName + " with role " + expectedRole + "as expected");
    						}
    					}
    					if(roleFound) {                          						
    						Utility.log("....Found System " + expectedSystemName + " with role " + expectedRole + " as expected");
    					} else {
    						// A missing role fails the result even though the system itself was
    						// found.
    						testResults = false;
    						Utility.warning("Error! ....System " + expectedSystemName + " with role " + expectedRole + " was not found as expected");
    					}  
    				}
    			}
    		}
    		
    		if (systemFound) {
				Utility.log("....Found System " + expectedSystemName + " as expected");
			} else {
				testResults = false;
				Utility.warning("Error! ....System " + expectedSystemName + " was not found as expected");
			}
    	}
    	
    	Utility.log("Completed comparing Roles table against REST successfully" );
    	
    	return testResults;    	
    }

    /**
     * Logs one line per system and role pair, walking each member's "roles" array.
     */
    public static void printRolesJson ( JSONObject rolesJson ) throws Exception {
    	
    	String systemName = null;
    	String role = null;
    	
    	for(int i=0;rolesJson.getJSONArray("members").length()>i;i++) { 
    		systemName = rolesJson.getJSONArray("members").getJSONObject(i).getString("systemName").toString();
        	for(int j=0;rolesJson.getJSONArray("members").getJSONObject(i).getJSONArray("roles").length()>j;j++) {
        		role = rolesJson.getJSONArray("members").getJSONObject(i).getJSONArray("roles").getJSONObject(j).getString("roleName").toString();    
        		Utility.log("systemName: "+ systemName + " role: " + role );
        	}
    	}   	
    }

    /**
     * Returns true if the Users panel Actions menu lists an item whose text equals menuItemStr
     * exactly, case included. The Users panel menu is read whichever panel is in view. The list
     * comes from getItemList at call time.
     */
    public static boolean isInActionMenu (String menuItemStr) { 
    	
    	boolean found = false;

        Utility.log("");
        Utility.log("Determine if '"+menuItemStr+"' menu item is in the Action menu");

        Utility.log("");
        Utility.log("Get a list of visible Action menu items");
        String[] menuItemsList = SSMCGlobals.ssmc.security.users.actionsMenu.getItemList();

        // Linear search that stops at the first equal entry; an empty list returns false.
        for (int i=0; i<menuItemsList.length; i++) {
        	if (menuItemsList[i].equals(menuItemStr)) {
                Utility.log("The '"+menuItemStr+"' Action menu item is visible");
                found = true;
                break;
        	}
        }

        if (found==false) {
        	Utility.log("The '"+menuItemStr+"' Action menu item was not found");
        }
    	
    	return found;
    }
    
    /**
     * Logs out, logs back in as the given user and opens the Security panel named by destination:
     * "Users", "LDAP", "Connections" or "Roles", matched exactly. A failed logout or login fails
     * the test; an unknown destination returns false while staying logged in as the new user. A
     * null destination throws NullPointerException, as a switch on a String does.
     */
    public static boolean logoutReloginNavigateToPanel( String sessionUsername, String sessionPassword, String destination ) { 
    	
    	boolean testResults = true;

        Utility.log("");
        Utility.log("Logout of SSMC");
        // Logout and login go through SSMCConsoleHelper; an assertion failure here stops the test
        // with the session in whatever state it reached.
        Assert.assertTrue("Error! Unable to logout of SSMC", SSMCConsoleHelper.logout());
        Utility.log("SUCCESS! Logout of SSMC successfully");


        Utility.log("");
        Utility.log("Login into SSMC as "+ sessionUsername);
        Assert.assertTrue("Error! Unable to login into SSMC", SSMCConsoleHelper.login(sessionUsername, sessionPassword));
        Utility.log("SUCCESS! Login into SSMC successfully");

        // Case-sensitive: "users" falls to the default branch.
        switch (destination) { 
        	case "Users":
                Utility.log("");
                Utility.log("Navigating to the Users panel");
                SSMCGlobals.ssmc.security.users.navigateTo();
                break;
        	case "LDAP":
                Utility.log("");
                Utility.log("Navigating to the LDAP panel");
                SSMCGlobals.ssmc.security.lDAP.navigateTo();
                break;
        	case "Connections":
                Utility.log("");
                Utility.log("Navigating to the Connections panel");
                SSMCGlobals.ssmc.security.connections.navigateTo();
                break;
        	case "Roles":
                Utility.log("");
                Utility.log("Navigating to the Roles panel");
                SSMCGlobals.ssmc.security.roles.navigateTo();
                break;
        	// No panel is opened in this branch, so the session stays wherever login left it.
        	default:
        		testResults = false;
                Utility.log("");
                Utility.log("Destination unknown");
        		break;
        	}
    	
    	return testResults;
    }
    
    /**
     * Navigates to the LDAP panel and asserts the panel, the Create LDAP Configuration button, the
     * table and the Actions menu with its Create item, then opens the Create LDAP Configuration
     * dialog. Waits are 15 for the panel, table and dialog and 5 for the button and menu. Failures
     * throw; the returned value stays true. cancelCreateLdapConfigurationDialog closes what this
     * opens.
     */
    public static boolean launchCreateLdapConfigurationDialog () {
    	
        Utility.log("");
        Utility.log("Executing launchCreateLdapConfigurationDialog" );

    	boolean testResults = true;

        Utility.log("");
        Utility.log("Navigating to the LDAP panel");
        SSMCGlobals.ssmc.security.lDAP.navigateTo();
        
        Utility.log("");
        Utility.log("Verify Security LDAP panel is displayed" );
        Assert.assertTrue("The Security LDAP panel is not displayed", SSMCGlobals.ssmc.security.lDAP.isAvailable(15));
        Utility.log("SUCCESS! The Security LDAP panel is displayed." );

        Utility.log("");
        Utility.log("Verify Create LDAP Configuration button exists");
        Assert.assertTrue("The Create LDAP Configuration button does not exist", SSMCGlobals.ssmc.security.lDAP.createLdapButton.exists(5));
        Utility.log("SUCCESS! The Create LDAP Configuration button exists");

        Utility.log("");
        Utility.log("Verify the LDAP table exists");
        Assert.assertTrue("The LDAP table is not displayed", SSMCGlobals.ssmc.security.lDAP.table.exists(15));
        Utility.log("SUCCESS! The LDAP table is displayed");
        
        Utility.log("");
        Utility.log("Verify Actions menu exists on the LDAP panel");
        Assert.assertTrue("The Actions menu does not exist on the LDAP panel", SSMCGlobals.ssmc.security.lDAP.actionsMenu.exists(5));
        Utility.log("SUCCESS! The Actions menu exists on the LDAP panel");

        Utility.log("");
        Utility.log("Verify Create menu item is enabled");
        Assert.assertTrue("Create menu item is not enabled as expected", SSMCGlobals.ssmc.security.lDAP.actionsMenu.isMenuItemEnabled("Create"));
        Utility.log("SUCCESS! Create menu item is enabled");
        
        Utility.log("");
        Utility.log("Clicking on the Create Actions menu item");        
	    // The dialog is opened from the Actions menu item; the Create LDAP Configuration button
	    // checked earlier is asserted to exist but is not clicked.
	    SSMCGlobals.ssmc.security.lDAP.actionsMenu.selectItem("Create");
        
	    Utility.log("");
	    Utility.log("Verify Create LDAP Configuration Dialog is displayed");
	    Assert.assertTrue("Create LDAP Configuration Dialog is not displayed", SSMCGlobals.ssmc.security.lDAP.createLdapConfigurationDialog.isAvailable(15));
	    Utility.log("SUCCESS! Create LDAP Configuration Dialog is displayed.");
        
	    Utility.log("");
        Utility.log("Completed executing launchCreateLdapConfigurationDialog" );
    	
    	return testResults;
    }
    
    /**
     * Opens the Edit LDAP Authorization dialog from the LDAP panel's Actions menu. The "Edit
     * authorization" item must be enabled, which this method does not arrange, so the panel must
     * come up in a state where it is. Pairs with cancelEditLdapAuthorizationDialog. Returns true
     * unless an assertion throws.
     */
    public static boolean launchEditLdapAuthorizationDialog () {
    	
        Utility.log("");
        Utility.log("Executing launchEditLdapAuthorizationDialog" );

    	boolean testResults = true;

        Utility.log("");
        Utility.log("Navigating to the LDAP panel");
        SSMCGlobals.ssmc.security.lDAP.navigateTo();
        
        Utility.log("");
        Utility.log("Verify Security LDAP panel is displayed" );
        Assert.assertTrue("The Security LDAP panel is not displayed", SSMCGlobals.ssmc.security.lDAP.isAvailable(15));
        Utility.log("SUCCESS! The Security LDAP panel is displayed." );

        Utility.log("");
        Utility.log("Verify Actions menu exists on the LDAP panel");
        Assert.assertTrue("The Actions menu does not exist on the LDAP panel", SSMCGlobals.ssmc.security.lDAP.actionsMenu.exists(5));
        Utility.log("SUCCESS! The Actions menu exists on the LDAP panel");

        Utility.log("");
        Utility.log("Verify Edit authorization menu item is enabled");
        Assert.assertTrue("Edit authorization menu item is not enabled as expected", SSMCGlobals.ssmc.security.lDAP.actionsMenu.isMenuItemEnabled("Edit authorization"));
        Utility.log("SUCCESS! Edit authorization menu item is enabled");
        
        Utility.log("");
        Utility.log("Clicking on the Edit authorization Actions menu item");        
	    SSMCGlobals.ssmc.security.lDAP.actionsMenu.selectItem("Edit authorization");
        
	    Utility.log("");
	    Utility.log("Verify Edit LDAP Authorization Dialog is displayed");
	    Assert.assertTrue("Edit LDAP Authorization Dialog is not displayed", SSMCGlobals.ssmc.security.lDAP.editAuthorizationDialog.isAvailable(15));
	    Utility.log("SUCCESS! Edit LDAP Authorization Dialog is displayed.");
        
	    Utility.log("");
        Utility.log("Completed executing launchEditLdapAuthorizationDialog" );
    	
    	return testResults;
    }
    
    /**
     * Same pattern for the Delete LDAP Configuration dialog through the "Delete" item, which must
     * already be enabled when the panel opens. Pairs with cancelDeleteLdapconfigurationDialog.
     */
    public static boolean launchDeleteLdapConfigurationDialog () {
    	
        Utility.log("");
        Utility.log("Executing launchDeleteLdapConfigurationDialog" );

    	boolean testResults = true;

        Utility.log("");
        Utility.log("Navigating to the LDAP panel");
        SSMCGlobals.ssmc.security.lDAP.navigateTo();
        
        Utility.log("");
        Utility.log("Verify Security LDAP panel is displayed" );
        Assert.assertTrue("The Security LDAP panel is not displayed", SSMCGlobals.ssmc.security.lDAP.isAvailable(15));
        Utility.log("SUCCESS! The Security LDAP panel is displayed." );

        Utility.log("");
        Utility.log("Verify Actions menu exists on the LDAP panel");
        Assert.assertTrue("The Actions menu does not exist on the LDAP panel", SSMCGlobals.ssmc.security.lDAP.actionsMenu.exists(5));
        Utility.log("SUCCESS! The Actions menu exists on the LDAP panel");

        Utility.log("");
        Utility.log("Verify Delete menu item is enabled");
        Assert.assertTrue("Delete menu item is not enabled as expected", SSMCGlobals.ssmc.security.lDAP.actionsMenu.isMenuItemEnabled("Delete"));
        Utility.log("SUCCESS! Delete menu item is enabled");
        
        Utility.log("");
        Utility.log("Clicking on the Delete Actions menu item");        
	    SSMCGlobals.ssmc.security.lDAP.actionsMenu.selectItem("Delete");
        
	    Utility.log("");
	    Utility.log("Verify Delete LDAP Configuration Dialog is displayed");
	    Assert.assertTrue("Delete LDAP Configuration Dialog is not displayed", SSMCGlobals.ssmc.security.lDAP.deleteLdapConfigurationDialog.isAvailable(15));
	    Utility.log("SUCCESS! Delete LDAP Configuration Dialog is displayed.");
        
	    Utility.log("");
        Utility.log("Completed executing launchDeleteLdapConfigurationDialog" );
    	
    	return testResults;
    }

    /**
     * Dismisses the Create LDAP Configuration dialog with its Cancel button, asserting the button
     * appears within a wait of 5. It does not check that the dialog closed. Returns true unless
     * the assertion throws.
     */
    public static boolean cancelCreateLdapConfigurationDialog () {

    	boolean testResults = true;
    	
        Utility.log("");
        Utility.log("Executing cancelCreateLdapConfiguationDialog" );
        
        Utility.log("");
        Utility.log("Verify cancel button exists on the Create LDAP Configuration dialog");
        Assert.assertTrue("The cancel button does not exist on the Create LDAP Configuration dialog", SSMCGlobals.ssmc.security.lDAP.createLdapConfigurationDialog.cancelButton.exists(5));
        Utility.log("SUCCESS! The Cancel button exists on the Create LDAP Configuration dialog.");

        Utility.log("");        
        Utility.log("Clicking the Close button on the Create LDAP Configuration dialog");
        SSMCGlobals.ssmc.security.lDAP.createLdapConfigurationDialog.cancelButton.click();

        Utility.log("");
        Utility.log("Completed executing cancelCreateLdapConfiguationDialog" );
    	
    	return testResults;
    }

    
    /**
     * Same for the Edit LDAP Authorization dialog: asserts its Cancel button, clicks it, and does
     * not check that the dialog closed.
     */
    public static boolean cancelEditLdapAuthorizationDialog () {

    	boolean testResults = true;
    	
        Utility.log("");
        Utility.log("Executing cancelEditLdapAuthorizationDialog" );
        
        Utility.log("");
        Utility.log("Verify cancel button exists on the Edit LDAP Authorization dialog");
        Assert.assertTrue("The cancel button does not exist on the Edit LDAP Authorization dialog", SSMCGlobals.ssmc.security.lDAP.editAuthorizationDialog.cancelButton.exists(5));
        Utility.log("SUCCESS! The Cancel button exists on the Edit LDAP Authorization dialog.");

        Utility.log("");        
        Utility.log("Clicking the Cancel button on the Edit LDAP Authorization dialog");
        SSMCGlobals.ssmc.security.lDAP.editAuthorizationDialog.cancelButton.click();  

        Utility.log("");
        Utility.log("Completed executing cancelEditLdapAuthorizationDialog" );
    	
    	return testResults;
    }

    /**
     * Same for the Delete LDAP Configuration dialog; nothing afterwards checks that the dialog
     * closed.
     */
    public static boolean cancelDeleteLdapconfigurationDialog () {

    	boolean testResults = true;
    	
        Utility.log("");
        Utility.log("Executing cancelDeleteLdapconfigurationDialog" );
        
        Utility.log("");
        Utility.log("Verify cancel button exists on the Delete LDAP Configuration dialog");
        Assert.assertTrue("The cancel button does not exist on the Delete LDAP Configuration dialog", SSMCGlobals.ssmc.security.lDAP.deleteLdapConfigurationDialog.cancelButton.exists(5));
        Utility.log("SUCCESS! The Cancel button exists on the Delete LDAP Configuration dialog.");

        Utility.log("");        
        Utility.log("Clicking the Cancel button on the Delete LDAP Configuration dialog");
        SSMCGlobals.ssmc.security.lDAP.deleteLdapConfigurationDialog.cancelButton.click();  

        Utility.log("");
        Utility.log("Completed executing cancelDeleteLdapconfigurationDialog" );
    	
    	return testResults;
    }
  
    /**
     * Fills the LDAP Add Authorizations dialog: picks authorizationGroup from the selector, types
     * groupDistinguishedName and clicks Add. The dialog must already be open; its absence fails
     * the test. A missing selector or text field is recorded as false instead of failing, and
     * later actions are skipped once the result is false. A missing Add button fails the test.
     */
    public static boolean addAuthorizations ( String authorizationGroup, String groupDistinguishedName ) {

    	boolean testResults = true;
    	
        Utility.log("");
        Utility.log("Executing addAuthorizations" );

        Utility.log("");
        Utility.log("Verify Add Authorizations Dialog is displayed");
        Assert.assertTrue("Add Authorizations Dialog is not displayed", SSMCGlobals.ssmc.security.lDAP.addAuthorizationsDialog.isAvailable(15));
        Utility.log("SUCCESS! Add Authorizations Dialog is displayed");

        Utility.log("");
        Utility.log("verify Authorization group selector menu exists");
        if (SSMCGlobals.ssmc.security.lDAP.addAuthorizationsDialog.authorizationGroupSelectorMenu.exists(5)) {
        	Utility.log("SUCCESS! The Authorizations group selector menu exists on the Add Authorizations dialog");
        } else {
        	testResults = false;
        	Utility.warning("Authorization group selector menu does not exist");
        }
        // testResults doubles as a gate: when the selector was missing, this selection and the
        // later text entry and Add click are skipped, even if the text field exists.
        if (testResults==true) {
	        Utility.log("");
	        Utility.log("Selecting Authorization group " + authorizationGroup);        
		    SSMCGlobals.ssmc.security.lDAP.addAuthorizationsDialog.authorizationGroupSelectorMenu.selectItem(authorizationGroup);
		    Utility.log("SUCCESS! Authorizations group '"+authorizationGroup+"' selected");
        }
        
        Utility.log("");
        Utility.log("verify Group distinguished name textfield exists");
        if (SSMCGlobals.ssmc.security.lDAP.addAuthorizationsDialog.groupDistinguishedNameTextfield.exists(5)) {
        	Utility.log("SUCCESS! The Group distinguished name textfield exists on the Add Authorizations dialog");
        } else {
        	testResults = false;
        	Utility.warning("Group distinguished name textfield does not exist");
        }
        // Text entry and the Add click happen only when both controls were found.
        if (testResults==true) {
	        Utility.log("");
	        Utility.log("Entering Group distinguished name " + groupDistinguishedName);        
	        SSMCGlobals.ssmc.security.lDAP.addAuthorizationsDialog.groupDistinguishedNameTextfield.clearText();
	        SSMCGlobals.ssmc.security.lDAP.addAuthorizationsDialog.groupDistinguishedNameTextfield.setText(groupDistinguishedName); 
	        Utility.log("SUCCESS! The Group distinguished name entered");        
	        
	        Utility.log("");
	        Utility.log("Verify Add button exists on the Add Authorizations dialog");
	        Assert.assertTrue("The Add button does not exist on the Add Authorizations dialog", SSMCGlobals.ssmc.security.lDAP.addAuthorizationsDialog.addButton.exists(5));
	        Utility.log("SUCCESS! The Add button exists on the Add Authorizations dialog.");
	
	        Utility.log("") ;
	        Utility.log("Clicking the Add button on the Add Authorizations dialog");
	        SSMCGlobals.ssmc.security.lDAP.addAuthorizationsDialog.addButton.click();
        }
        
        Utility.log("");
        Utility.log("Completed executing addAuthorizations" );
    	
    	return testResults;
    }
     
    /**
     * Finds each listed user and selects the found rows together, without opening a menu, leaving
     * the selection for the caller. Uses the findUsers array layout. A row that is not selected
     * afterwards is warned about and makes the result false, rather than failing the test as in
     * securityDeleteMultipleUsers.
     */
    public static boolean securitySelectMultipleUsers ( String[][][] usersArry ) {
    	   
        Utility.log("") ;
        Utility.log("Started executing securitySelectMultipleUsers.....") ;    	

    	int timeout = 60;
    	boolean testResults = true;
    	int userIndex = 0;
    	
        ArrayList<Integer> deleteIndicesArrayList = new ArrayList<Integer>();
        
        for (int i = 0; i < usersArry.length; i++) {
            
        	String username = usersArry[i][0][0];
            String password = usersArry[i][0][1];
            
            for (int j = 1; j < usersArry[i].length; j++) {
                String system = usersArry[i][j][0];
                String role = usersArry[i][j][1];
                String domain = usersArry[i][j][2];
             
                Utility.log("");
                Utility.log("Search the users table for the user to be selected");
                userIndex = findUser(username, system, role, domain);        		
        		
                if (userIndex == 0) {
                    Utility.log("");
                	Utility.log("The user does not exists. Skipping adding index to array");
                } else {
                    Utility.log("");
                	Utility.log("The user exists. Add index '"+userIndex+"' to array");
                	deleteIndicesArrayList.add(userIndex);
                }
            }
        } 
            
    	// Same list-to-array copy as in securityDeleteMultipleUsers, in the form
    	// selectMultipleRows takes.
    	int[] deleteIndicesArray = new int[deleteIndicesArrayList.size()];

    	Iterator<Integer> it = deleteIndicesArrayList.iterator();

    	for (int i = 0; i < deleteIndicesArray.length; i++)
    	{
    		deleteIndicesArray[i] = it.next();
    	}        

        Utility.log("");
        Utility.log("Selecting multiple users");
        // The row numbers were taken before this call; if a search or refresh reorders the table
        // in between, other rows get selected.
        SSMCGlobals.ssmc.security.users.table.selectMultipleRows(deleteIndicesArray);

        Utility.log("");
        Utility.log("Verify the rows are selected");
        for (int m = 0; m < deleteIndicesArray.length; m++)
    	{
        	// Selection is checked row by row so every unselected row is reported, not just the
        	// first.
        	if (!SSMCGlobals.ssmc.security.users.table.isRowSelected(deleteIndicesArray[m])) {
            	Utility.warning("Expected row "+deleteIndicesArray[m]+" to be selected but it was not");
            	testResults = false;
            } else {
                Utility.log("Verified row " + deleteIndicesArray[m] + " is selected");
            }
    	}
        Utility.log("");
        Utility.log("Completed executing securitySelectMultipleUsers.....");
    	
    	return testResults;
    }
    
    
    /**
     * Creates one or more domains through a single Create Domain dialog session. Layout matches
     * findDomains: domainsSystemArray[i][0][0] is the name and domainsSystemArray[i][1] the
     * systems to add. For each domain the name is typed, the Add System dialog opened, each system
     * filtered and selected, with Add + between systems and Add after the last; Create+ moves to
     * the next domain and Create ends the session, followed by a 15-second wait. The result is
     * true whenever the method returns; failures throw.
     */
    public static boolean securityCreateDomain ( String[][][] domainsSystemArray ) {
    	
      int index = 0 ;
      boolean testResults = true ;  
      // 45 seconds, used for the panel's button, the dialog waits and the Add button probe below.
      int timeout = 45 ; 
    	
    	
      Utility.log("Started executing SecurityCreateDomain" );
      Assert.assertTrue("The Security Domains panel is not displayed", SSMCGlobals.ssmc.security.domains.isAvailable());
      
        Utility.log("");
        Utility.log("Verify + Create domain button exists on the Domains panel");
        Assert.assertTrue("The + Create domain button does not exist on the Domains panel", SSMCGlobals.ssmc.security.domains.createDomainButton.exists(timeout));
        Utility.log("SUCCESS! The + Create domain button exists on the Domains panel");

        Utility.log("");
        Utility.log("Clicking on the + Create domain button");
        // The dialog is opened once; later domains rely on Create+ keeping it open.
        SSMCGlobals.ssmc.security.domains.createDomainButton.click();
        

        for (int i=0 ; i < domainsSystemArray.length ; i++ ) {

            String domainname = domainsSystemArray[i][0][0];

            Utility.log("");
            Utility.log("Verify Create Domain Dialog is displayed" );
            Assert.assertTrue("Create Domain Dialog is not displayed", SSMCGlobals.ssmc.security.domains.createDialog.isAvailable(timeout));
            Utility.log("SUCCESS! Create Domain Dialog is displayed." );
            
            Utility.log("");
            Utility.log("Entering Domain Name '" + domainname + "'");
            Assert.assertTrue("Domain name text field does not exist.", SSMCGlobals.ssmc.security.domains.createDialog.domainnameTextField.exists());
            SSMCGlobals.ssmc.security.domains.createDialog.domainnameTextField.clearText();
            SSMCGlobals.ssmc.security.domains.createDialog.domainnameTextField.setText(domainname);

            Utility.log("");
            Utility.log("Verify Add Systems button exists on the Create Domain dialog");
            Assert.assertTrue("The Add Systems button does not exist on the Create Domain dialog", SSMCGlobals.ssmc.security.domains.createDialog.addSystemsButton.exists());
            Utility.log("SUCCESS! The Add Systems button exists on the Create Domain dialog.");

            Utility.log("") ;
            Utility.log("Clicking the Add Systems button on the Create Domain dialog");
            SSMCGlobals.ssmc.security.domains.createDialog.addSystemsButton.click();
            
            Utility.log("");
            Utility.log("Sleeping 2 seconds to make sure Add System dialog appears...");
            Utility.sleep(2, TimeUnit.SECONDS);
            
            Utility.log("");
            // When the Add System dialog opened normally its Add button stays present, so the
            // probe below keeps polling until its 45-second limit and returns false; a normal open
            // therefore costs about 45 seconds per domain. If the button is already absent, the
            // probe returns true at once and Add Systems is clicked again.
            Utility.log("Verify the Add System dialog is displayed");
            
            // If the Add System dialog's Add button is gone, the dialog did not open: click Add Systems again
            if (waitForButtonToDisappear(SSMCGlobals.ssmc.security.domains.addSystemsDialog.addButton,timeout)) {
                
                Utility.log("");
                Utility.log("REVISIT!! Clicking the Add Systems button a *second* time on the Create Domain dialog");
                SSMCGlobals.ssmc.security.domains.createDialog.addSystemsButton.click();
                Utility.log("");
                Utility.log("Sleeping 2 seconds *again* to make sure Add System dialog appears...");
                Utility.sleep(2, TimeUnit.SECONDS);
            	
            }
            
            // This assertion comes after the possible second click, so it judges the dialog after
            // the retry.
            Assert.assertTrue("The Add System dialog is not displayed", SSMCGlobals.ssmc.security.domains.addSystemsDialog.isAvailable(timeout));
            Utility.log("SUCCESS! The Add System dialog is displayed.");
            
            Utility.log("");
            Utility.log("Verify System table exists on the Add System dialog");

            // A second fallback: if the system table does not appear within a wait of 5, Add
            // Systems is clicked again, and then the table must exist or the test fails.
            if (!SSMCGlobals.ssmc.security.domains.addSystemsDialog.table.exists(5)){
            	Utility.log("");
            	Utility.log("REVISIT!! Clicking the Add Systems button a *second* time on the Create Domain dialog");
            	SSMCGlobals.ssmc.security.domains.createDialog.addSystemsButton.click();
            }
            
            Assert.assertTrue("System table does not exists on the Add System dialog", SSMCGlobals.ssmc.security.domains.addSystemsDialog.table.exists());
            Utility.log("SUCCESS! The System table exists on the Add System dialog.");

            Utility.log("");
            Utility.log("Verify search bar exists on the Add System dialog");
            Assert.assertTrue("Search bar does not exists on the Add System dialog", SSMCGlobals.ssmc.security.domains.addSystemsDialog.searchBar.exists());
            Utility.log("SUCCESS! The search bar exists on the Add System dialog.");

            // One pass per system; index is reset so the check after the loop reflects the last
            // system only.
            for (int j = 0; j < domainsSystemArray[i][1].length; j++) {

                String system = domainsSystemArray[i][1][j];

                index = 0;

                Utility.log("system: " + system);
                
                // Filtering by the system name narrows the table that findMatchingSystem scans;
                // the 2-second pause gives the filter time to apply.
                SSMCGlobals.ssmc.security.domains.addSystemsDialog.searchBar.setText(system);
                
                Utility.log("Sleeping for 2 seconds....");

                Utility.sleep(2, TimeUnit.SECONDS);

                index = findMatchingSystem( SSMCGlobals.ssmc.security.domains.addSystemsDialog.table, system );

                // A system that is not found is logged and skipped, with neither Add nor Add +
                // clicked for it.
                if (index != 0) {

            		Utility.log("");
            		Utility.log("Selecting the matching row");
            		SSMCGlobals.ssmc.security.domains.addSystemsDialog.table.selectRow(index);    
            		
            		// Last system: Add is clicked to finish; earlier ones use Add +, and the
            		// dialog is reused for the next system.
            		if (j == (domainsSystemArray[i][1].length - 1)) {
            			
        	            Utility.log("");
        	            Utility.log("Verify Add button exists on the Add System dialog");
        	            Assert.assertTrue("The Add button does not exist on the Add System dialog", SSMCGlobals.ssmc.security.domains.addSystemsDialog.addButton.exists());
        	            Utility.log("SUCCESS! The Add button exists on the Add System dialog.");
            			
        	            Utility.log("");
        	            Utility.log("Clicking the Add button on the Add System dialog");
        	            SSMCGlobals.ssmc.security.domains.addSystemsDialog.addButton.click();  
        	            
        	            Utility.log("");
        	            Utility.log("Sleeping 2 seconds to make sure Add System dialog disappears...");
        	            Utility.sleep(2, TimeUnit.SECONDS);
            			
            		} else {
            			
            	        Utility.log("");
            	        Utility.log("Verify Add + button exists on the Add System dialog");
            	        Assert.assertTrue("The Add + button does not exist on the Add System dialog", SSMCGlobals.ssmc.security.domains.addSystemsDialog.addPlusButton.exists());
            	        Utility.log("SUCCESS! The Add + button exists on the Add System dialog.");
            				
            	        Utility.log("");
            	        Utility.log("Clicking the Add + button on the Add System dialog");
            	        SSMCGlobals.ssmc.security.domains.addSystemsDialog.addPlusButton.click();	
            	        
            		}	        
                	
                } else {
                	Utility.log("Could not find system "+system+" in the System table");
                }
            }
            
            // When the last system was not found, nothing closed the Add System dialog, so Cancel
            // is clicked. A domain with an empty system list keeps the index left by the previous
            // domain, or 0 for the first domain.
            if (index == 0) {

                Utility.log("");
                Utility.log("Verify Cancel button exists on the Add System dialog");
                Assert.assertTrue("The Cancel button does not exist on the Add System dialog", SSMCGlobals.ssmc.security.domains.addSystemsDialog.cancelButton.exists());
                Utility.log("SUCCESS! The Cancel button exists on the Add System dialog.");

                Utility.log("");
                Utility.log("Clicking the Cancel button on the Add System dialog");
                SSMCGlobals.ssmc.security.domains.addSystemsDialog.cancelButton.click();	
            }

            // The last domain uses Create; earlier domains use Create+ so the dialog remains for
            // the next one.
            if (i == domainsSystemArray.length - 1) {
            	
                Utility.log("");
                Utility.log("Verify Create button exists on the Create Domain dialog");
                Assert.assertTrue("The Create button does not exist on the Create Domain dialog", SSMCGlobals.ssmc.security.domains.createDialog.createButton.exists());
                Utility.log("SUCCESS! The Create button exists on the Create Domain dialog.");

                Utility.log("");
                Utility.log("Clicking the Create button on the Create Domain dialog");
                SSMCGlobals.ssmc.security.domains.createDialog.createButton.click();	
                
            } else {
            	
                Utility.log("");
                Utility.log("Verify Create+ button exists on the Create Domain dialog");
                Assert.assertTrue("The Create+ button does not exist on the Create Domain dialog", SSMCGlobals.ssmc.security.domains.createDialog.createPlusButton.exists());
                Utility.log("SUCCESS! The Create+ button exists on the Create Domain dialog.");

                Utility.log("");
                Utility.log("Clicking the Create+ button on the Create Domain dialog");
                SSMCGlobals.ssmc.security.domains.createDialog.createPlusButton.click();	
            }
        }
        
        // Fixed 15-second wait after Create; nothing confirms that the domains appear.
        Utility.sleep(15, TimeUnit.SECONDS);
        
        Utility.log("Completed executing SecurityCreateDomain" );
        
        return testResults ;
    }


    /**
     * Deletes one domain through the UI: findDomain locates the row, it is selected, Actions >
     * Delete is opened, and the dialog must show exactly one row whose Name and System cells equal
     * the arguments before Delete and "Yes, delete" are clicked. Unlike securityDeleteUser there
     * is no wait after confirming, so callers checking the table must allow time. Returns true
     * whenever it returns.
     */
    public static boolean securityDeleteDomain ( String domainName , String storageName ) {

    	int timeout = 60;
    	boolean testResults = true;
    	int domainIndex = 0;

        Table deleteDialogTable = SSMCGlobals.ssmc.security.domains.deleteDialog.table;

        Utility.log("");
        Utility.log("Started executing securityDeleteDomain.....");

        Utility.log("");
        Utility.log("Search the domains table for the domain to be deleted");
        domainIndex = findDomain(domainName, storageName);

        if (domainIndex == 0) {
            // Assert.fail throws, so a missing domain stops the test before anything is selected.
            Assert.fail("ERROR! domainname " + domainName + " on storage system " + storageName + " could not be found on the domains table");
        } else {
            Utility.log("SUCCESS! The domainname " + domainName + " on storage system " + storageName + " was found on the domains table");
        }

        Utility.log("");
        Utility.log("Selecting domain " + domainName + " for deletion");
        SSMCGlobals.ssmc.security.domains.table.selectRow(domainIndex);
        Assert.assertTrue("Expected the row to be selected but it was not", SSMCGlobals.ssmc.security.domains.table.isRowSelected(domainIndex));

        Utility.log("");
        Utility.log("Verify Actions menu exists on the Domains panel");
        Assert.assertTrue("The Actions menu does not exist on the Domains panel", SSMCGlobals.ssmc.security.domains.actionsMenu.exists(timeout));
        Utility.log("SUCCESS! The Actions menu exists on the Domains panel");

        Utility.log("");
        Utility.log("Verify Delete menu item is enabled");
        Assert.assertTrue("The Delete menu item is not enabled", SSMCGlobals.ssmc.security.domains.actionsMenu.isMenuItemEnabled("Delete"));
        Utility.log("SUCCESS! The Delete menu item is enabled");

        Utility.log("");
        Utility.log("Clicking on the Delete Actions menu item");
        SSMCGlobals.ssmc.security.domains.actionsMenu.selectItem("Delete");

        Utility.log("");
        Utility.log("Verify Delete Domain Dialog is displayed");
        Assert.assertTrue("Delete Domain Dialog is not displayed", SSMCGlobals.ssmc.security.domains.deleteDialog.isAvailable(timeout));
        Utility.log("SUCCESS! Delete Domain Dialog is displayed.");

        int delRowCount = SSMCGlobals.ssmc.security.domains.deleteDialog.table.getRowCount();
        Utility.log("Row count is "+  String.valueOf(delRowCount));
        int delColCount = SSMCGlobals.ssmc.security.domains.deleteDialog.table.getColumnCount();
        Utility.log("Column Count is "+  String.valueOf(delColCount));

        // Exactly one row: if more domains were still selected, this assertion fails.
        Assert.assertEquals("Row count should be 1", 1, delRowCount);
        Assert.assertNotEquals("Column count should not be zero", 0, delColCount);

        Utility.log("");
        Utility.log("Verifying column headings");
        Assert.assertEquals("Domain Name column heading does not match", "Name", deleteDialogTable.getColumnHeading(1));
        Assert.assertEquals("Storage System column heading does not match", "System", deleteDialogTable.getColumnHeading(2));
        Utility.log("SUCCESS! Column headings verified");

        Utility.log("");
        Utility.log("Verifying domain info to be deleted");
        // Cells are located by heading text, so the check still holds if the dialog's column order
        // changes.
        Assert.assertEquals("Domain Name to be deleted does not match", domainName, deleteDialogTable.getCellData(1, deleteDialogTable.getColumnIndex("Name")));
        Assert.assertEquals("Storage System of domain to be deleted does not match", storageName, deleteDialogTable.getCellData(1, deleteDialogTable.getColumnIndex("System")));
        Utility.log("SUCCESS! domain information verified");

        Utility.log("");
        Utility.log("Verify Delete Domain button on the Delete Domain Dialog exists");
        Assert.assertTrue("The Delete Domain button on the Delete Domain Dialog does not exist", SSMCGlobals.ssmc.security.domains.deleteDialog.deleteButton.exists());
        Utility.log("SUCCESS! The Delete Domain button on the Delete Domain Dialog exists");
        Utility.log("Clicking on the Delete Domain button on the Delete Domain dialog");
        SSMCGlobals.ssmc.security.domains.deleteDialog.deleteButton.click();

        Utility.log("");
        Utility.log("Verify the 'Yes, delete' button exists on the confirmation dialog");
        Assert.assertTrue("The 'Yes, delete' button does not exist on the confirmation dialog", SSMCGlobals.ssmc.security.domains.deleteDialog.yesDeleteButton.exists());
        Utility.log("SUCCESS! The 'Yes, delete' button exists on the confirmation dialog");

        Utility.log("");
        Utility.log("Clicking on the 'Yes, delete' button on the confirmation dialog");
        SSMCGlobals.ssmc.security.domains.deleteDialog.yesDeleteButton.click();

        Utility.log("");
        Utility.log("Completed executing securityDeleteDomain.....");

        return testResults ;
    }
    
    /**
     * Fetches the domain list from the REST domainviewservice as a JSONObject, the expected side
     * for compareDomainsTableAgainstRest. A fresh user session is created on each call.
     */
    public static JSONObject getExpectedDomainDataViaREST() throws Exception {
    	
    	String urlDomainData = null;
    	
        Utility.log("") ; 
        Utility.log("Get expected Domain data via REST");
        SessionToken ss = TestHelper.createUserSession();
        urlDomainData = TestHelper.BASE_URL + "/security/REST/domainviewservice/domains";	
        // This first GET serves only to assert a 200 OK status; the second GET, given OK as its
        // expected status, supplies the returned body, so the endpoint is called twice.
        Response response = TestHelper.get(urlDomainData, ss);
        Assert.assertEquals("\nGet  " + urlDomainData, Response.Status.OK, response.getStatusInfo());
        return TestHelper.get(urlDomainData, ss, Response.Status.OK);
    }

	
	/**
	 * Seeds the array behind config with three domains: one with no CPGs, one with a CPG but no
	 * volumes, and one with two CPGs, four volumes of different sizes, a volume set and a host
	 * set. CPG and volume names come from local counters, giving uniqueCpgName1 to uniqueCpgName3
	 * and uniqueVolumeName1 to uniqueVolumeName4; domain, set and host names are fixed strings, so
	 * running this twice against the same config reuses every name.
	 */
	public static void createDomainsInMimicker(Configuration config) throws Exception 
	{
		int newCpgNumber = 0;
		int newVolumeNumber = 0;

		// Every domain created below is tied to this array UID.
		String systemWWN = config.getArray().getArrayUID();
		
		int maxVolumeRetention = 0;
		int numDays = 0;
		int numHours = 0;
		
		// Create a domain that has no CPGs
		maxVolumeRetention = -1;
		// This domain is created with a retention value of -1; the next uses 0 and the third a
		// computed value, so the three also differ in this setting.
		TPDCreateDomain noCPGsDomain = new TPDCreateDomain("noCPGsDomain", "Domain with no CPGs", maxVolumeRetention);
		noCPGsDomain.setArrayUID(systemWWN);
		config.createDomain(noCPGsDomain);
		
		
		// Create a domain that has a CPG, but no VVs within that CPG
		maxVolumeRetention = 0;
		TPDCreateDomain noVVsInCPGDomain = new TPDCreateDomain("noVVsInCPGDomain", "Domain with a CPG with no VVs", maxVolumeRetention);
		noVVsInCPGDomain.setArrayUID(systemWWN);
		config.createDomain(noVVsInCPGDomain);
		
        // Create a CPG in that domain
		String cpgName = String.format("uniqueCpgName%s", ++newCpgNumber);
    	// First counter use: ++newCpgNumber turns 0 into 1, so this CPG is uniqueCpgName1 in
    	// noVVsInCPGDomain, and no volumes are created in it.
    	createCpg( cpgName , "noVVsInCPGDomain", config);
		
		// Create a domain with multiple CPGs, each with base volumes
		numDays = 10;
		numHours = 3;
		// retention in seconds: numDays days plus numHours hours
		maxVolumeRetention = (86400 * numDays) + (3600 * numHours); 
		// With numDays 10 and numHours 3 the retention passed here is 86400 × 10 + 3600 × 3 =
		// 864000 + 10800 = 874800 seconds.
		TPDCreateDomain multipleCPGsDomain = new TPDCreateDomain("multipleCPGsDomain", "Domain with multiple CPGs", maxVolumeRetention);
		multipleCPGsDomain.setArrayUID(systemWWN);
		config.createDomain(multipleCPGsDomain);
		
        // Create two CPGs to store the base volumes
		cpgName = String.format("uniqueCpgName%s", ++newCpgNumber);
    	createCpg( cpgName , "multipleCPGsDomain", config);
		// The name is kept because cpgName is overwritten by the next format call.
		String cpgName1 = cpgName;
		
		cpgName = String.format("uniqueCpgName%s", ++newCpgNumber);
    	createCpg( cpgName , "multipleCPGsDomain", config);
		String cpgName2 = cpgName;

		// Create 4 base volumes with a different size, two in each cpg
		int sizeGiB = 1;
		// Sizes follow from the arithmetic below: 1, then 1 + 1 = 2, then 2 × 2 = 4, then 4 × 10 =
		// 40 GiB; the first two go to uniqueCpgName2 and the last two to uniqueCpgName3.
		String volumeName = String.format("uniqueVolumeName%s", ++newVolumeNumber);
		createVolumeFP(volumeName, cpgName1, sizeGiB, config);
		
		sizeGiB = sizeGiB + 1;
		String volumeName2 = String.format("uniqueVolumeName%s", ++newVolumeNumber);
		createVolumeFP(volumeName2, cpgName1, sizeGiB, config);

		sizeGiB = sizeGiB * 2;
		String volumeName3 = String.format("uniqueVolumeName%s", ++newVolumeNumber);
		createVolumeFP(volumeName3, cpgName2, sizeGiB, config);

		sizeGiB = sizeGiB * 10;
		String volumeName4 = String.format("uniqueVolumeName%s", ++newVolumeNumber);
		createVolumeFP(volumeName4, cpgName2, sizeGiB, config);
		
		// The volume set takes volumes 1 and 3, one from each CPG: 1 GiB and 4 GiB.
		List<String> vvList = new ArrayList<String>();
		vvList.add(volumeName);
		vvList.add(volumeName3);
		Utils.createSet(config, TPDObjectSetType.VOLUME, "domainVvSet", "multipleCPGsDomain", vvList);

		// The host is created in multipleCPGsDomain, and its name as the returned TPDHost reports
		// it goes into a host set in the same domain.
		TPDHost host = Utils.createHost(config,"domainHost","multipleCPGsDomain");
		List<String> hostList = new ArrayList<String>();
		hostList.add(host.getName());
		Utils.createSet(config, TPDObjectSetType.HOST, "domainHostSet", "multipleCPGsDomain", hostList);

	}

	/**
	 * Builds a TPDCreateCpg for cpgName in domainName and submits it to config; only name, domain
	 * and set size are set.
	 */
	public static void createCpg( String cpgName , String domainName, Configuration config ) throws Exception
	{

		TPDCreateCpg createCpg = new TPDCreateCpg();
		
		
		createCpg.setName(cpgName);
		createCpg.setDomainName(domainName);
		
		// The set size starts from makeUnknownDefault and then receives an actual value of 6.
		TPDSettingValue setSize = TPDSettingValue.makeUnknownDefault();
		setSize.setActual(Integer.valueOf(6));
		createCpg.setSetSize(setSize);
		
		config.createCpg(createCpg);
	}

	/**
	 * Builds a TPDCreateVolumeFP named volumeName of sizeGiB gibibytes, with its user space in
	 * cpgName, and submits it to config.
	 */
	public static void createVolumeFP( String volumeName, String cpgName, int sizeGiB, Configuration config ) throws Exception
	{

		TPDCreateVolumeFP createVolume = new TPDCreateVolumeFP();
		
		createVolume.setName(volumeName);
		// The L suffixes make the product long: 40 GiB is 40 × 1073741824 = 42,949,672,960 bytes,
		// far past the int range, and even 2 GiB (2,147,483,648) exceeds Integer.MAX_VALUE by one.
		createVolume.setSize(sizeGiB * 1024L * 1024L * 1024L);
		TPDVolumeSpaceSet userSpace = new TPDVolumeSpaceSet(cpgName ,-1 ,-1);
		createVolume.setUserSpace(userSpace);
		
		config.createVolumeFP(createVolume);
	}

    /**
     * Waits up to timeoutInSeconds for the element at locator, either until it is clickable (when
     * expectedElementState is exactly "clickable") or, for other values including null, until it
     * is present in the DOM, and returns it. An exception during the wait, its timeout included,
     * is rethrown as NoSuchElementException with a fixed message.
     */
    public static WebElement waitForElement(By locator, int timeoutInSeconds, String expectedElementState) {
    	try {
    		// Built on the driver from SSMCGlobals.browser, so it acts on whichever browser
    		// session is current.
    		WebDriverWait wait_givenTimeout = new WebDriverWait(SSMCGlobals.browser.getDriver(), timeoutInSeconds);
    		WebElement element ;
   			if ("clickable".equals(expectedElementState)) {
   				element = wait_givenTimeout.until(ExpectedConditions.elementToBeClickable(locator));
   			} else {
   				element = wait_givenTimeout.until(ExpectedConditions.presenceOfElementLocated(locator));
   			}
    		return element;

    	} catch (Exception e) {
    		// The caught exception is not passed on, so the caller sees only this type and
    		// message.
    		throw new NoSuchElementException("BaseElement:waitFor() - exception occurred") ;
    	}
    }

    /**
     * Polls until buttonObject no longer exists or timeOutSeconds have passed, returning true when
     * it vanished and false on timeout. Each pass probes with exists(1) and, while the button is
     * still there, sleeps 1 second. NoSuchElementException and StaleElementReferenceException from
     * the probe count as the button being gone. itemFound here means the button was found missing.
     */
    public static boolean waitForButtonToDisappear(Button buttonObject, int timeOutSeconds) {
    	
    	boolean testResults = true ; 
    	
    	System.out.println("Entering waitForButtonToDisappear");
    	
    	boolean itemFound = false;
    	
    	boolean done = false;
    	// System.nanoTime measures elapsed intervals independent of changes to the wall clock.
    	long startTime = System.nanoTime();
        while (!done) {
        	try {
        		if (buttonObject.exists(1) == false) {
        			itemFound = true;
        			done = true;
        		    
        		}
        	} catch (NoSuchElementException e){ 
        		itemFound = true;
        		done = true;
        		
        	} catch (StaleElementReferenceException e){ 
        		itemFound = true;
        		done = true;
        		
        	} 
        	
        	// The timeout is checked only while the button is still present; a disappearance ends
        	// the loop straight away.
        	if (!itemFound) {
        	
	        	// The conversion truncates: 44.9 elapsed seconds counts as 44, so with
	        	// timeOutSeconds 45 another pass runs.
	        	int elapsedTime = (int) TimeUnit.SECONDS.convert(System.nanoTime() - startTime, TimeUnit.NANOSECONDS);
	        	
	        	if (elapsedTime >= timeOutSeconds) {
	                done = true;
	                // done is set as well, but break leaves the loop directly.
	                break;
	            }
	
	        	Utility.sleep(1, TimeUnit.SECONDS);
        	}
        }
        
        // itemFound still false means the button outlasted the timeout.
        if (!itemFound){
        	testResults = false;
        }
        
        System.out.println("returning..."+testResults);
        
    	return testResults;
    }

}
