/*
 * Models the Users tab of the security screen: four action-bar buttons, view and filter combo
 * boxes, the users grid with its footer, and the dialogs those buttons lead to. navigateTo first
 * checks with a zero timeout whether the users grid is already rendered. If it is not, navigateTo
 * clicks the navigation button from Globals.ssmc, selects Users in the popup and waits up to 120
 * seconds for the grid. The grid's existence is the only signal that the tab is showing.
 */
package com.hp.tpd.test.ui.screens.panels;

import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.DropDown;
import com.hp.tpd.test.ui.elements.Globals;
import com.hp.tpd.test.ui.elements.TableWithFooter;
import com.hp.tpd.test.ui.screens.dialogs.ChangePasswordDialog;
import com.hp.tpd.test.ui.screens.dialogs.CreateUserAuthorizationDialog;
import com.hp.tpd.test.ui.screens.dialogs.CreateUserDialog;
import com.hp.tpd.test.ui.screens.dialogs.DeleteUserConfirmationDialog;
import com.hp.tpd.test.ui.screens.dialogs.DeleteUserDialog;
import com.hp.tpd.test.ui.screens.dialogs.EditAuthorizationDialog;

import java.util.NoSuchElementException;

public enum SecurityUsersPanel {
       INSTANCE;
       
       private final static String VIEW = "#security:securityPanelId:usersTab";
       private final static String menuItem = "Users";                     
       
       /************************************************* ActionBar Buttons **********************************************/	
       public final Button createUserButton =
             new Button("return Ext.ComponentQuery.query('secu-user-panel yoda-superbutton')[0].id", "Create User...");          
       /**
        * The four action buttons are told apart only by their position among the superbuttons in
        * the user panel: index 0 create, 1 edit authorization, 2 change password, 3 delete. A
        * change in rendered order would point every later field at the wrong button. Each locator
        * is paired with its caption string.
        */
       public final Button editAuthorizationButton =
             new Button("return Ext.ComponentQuery.query('secu-user-panel yoda-superbutton')[1].id", "Edit Authorization...");          
       public final Button changePasswordButton =
             new Button("return Ext.ComponentQuery.query('secu-user-panel yoda-superbutton')[2].id", "Change Password...");          
       public final Button deleteUserButton =
             new Button("return Ext.ComponentQuery.query('secu-user-panel yoda-superbutton')[3].id", "Delete Users...");

       /************************************************* View and Filter DropDowns **********************************************/	
       public final DropDown viewDropDown =
    		   new DropDown("return Ext.ComponentQuery.query('secu-user-panel yoda-combobox')[0].id");
       /**
        * Index 0 of the panel's combo boxes is the view selector and index 1 the filter, so the
        * two fields depend on that order.
        */
       public final DropDown filterDropDown =
    		   new DropDown("return Ext.ComponentQuery.query('secu-user-panel yoda-combobox')[1].id");

       /**************************************************** Table **********************************************************/	
       public final TableWithFooter usersTable =
		new TableWithFooter("return Ext.ComponentQuery.query('#usersTab gridview')[0].id", 
				"return Ext.ComponentQuery.query('#usersTab headercontainer')[0].id",
				"return Ext.ComponentQuery.query('#usersTab yoda-supertablefooter')[0].id");
       

       /**************************************************** Dialogs **********************************************************/
       public final CreateUserDialog				createUserDialog	 = CreateUserDialog.INSTANCE;
       /**
        * These fields alias the dialog enums' single instances rather than creating new objects,
        * so any state a dialog holds is shared with code that uses the dialog enum directly.
        */
       public final CreateUserAuthorizationDialog	createUserAuthorizationDialog = CreateUserAuthorizationDialog.INSTANCE;
       public final EditAuthorizationDialog			editAuthorizationDialog = EditAuthorizationDialog.INSTANCE;
       public final ChangePasswordDialog			changePasswordDialog = ChangePasswordDialog.INSTANCE;
       public final DeleteUserDialog				deleteUserDialog = DeleteUserDialog.INSTANCE;
       public final DeleteUserConfirmationDialog	deleteUserConfirmationDialog = DeleteUserConfirmationDialog.INSTANCE;
       
       /****************************************** Panel Navigation & Status ********************************************/       

       public boolean navigateTo() {
              boolean returnValue = false;
              
              // A zero timeout makes this a quick presence check, so the navigation steps are
              // skipped when the users grid is already on screen.
              if (isAvailable(0)) {
                     // Already on page.
                     returnValue = true;
              }
              else {

                     if (Globals.ssmc.navigationButton.exists()) {
                           Globals.ssmc.navigationButton.click();
                           // The popup gets up to 30 seconds to appear after the click, and
                           // selecting the Users item starts the page change that is awaited just
                           // below.
                           if (Globals.ssmc.navigationPopup.isDisplayed(30)) {
                                  Globals.ssmc.navigationPopup.selectItem(menuItem);
                                  // Wait until the new page becomes available

                                  if (isAvailable()) { 
                                	  returnValue = true;   
                                  }                  
                           }
                           else { 
                                  // An absent button or popup is treated as an error and thrown,
                                  // while a grid that never shows within 120 seconds yields false.
                                  throw new NoSuchElementException("The Navigation menu popup window did not display."); 
                           }
                     }
                     else { 
                           throw new NoSuchElementException("The Navigation button does not exist."); 
                     }
              }
              
              return returnValue;
       }

       public boolean isAvailable() {
              // Default wait of 120 seconds, used after navigation.
              return isAvailable(120);
       }
       public boolean isAvailable(int timeOutSeconds) {
              boolean returnValue = true;
              
              // Only the users grid is checked, with timeOutSeconds passed straight to its exists
              // call.
              if(!usersTable.exists(timeOutSeconds)) {
                     returnValue = false;
              }
              
              return returnValue;
       }
}
