/*
 * Models the Roles tab of the security screen as one enum instance holding locators for the roles
 * tree and for the selected role's details header, description label and rights grid. Each locator
 * is a JavaScript snippet that runs an Ext JS component query and returns a component id.
 * navigateTo first checks with a zero timeout whether the roles tree is already present. If it is
 * not, navigateTo opens the shared navigation popup from Globals.ssmc, picks the Roles item and
 * waits up to 120 seconds for the tree. Availability is judged only by whether the roles tree
 * exists.
 */
package com.hp.tpd.test.ui.screens.panels;

import com.hp.tpd.test.ui.elements.Globals;
import com.hp.tpd.test.ui.elements.Text;
import com.hp.tpd.test.ui.elements.Tree;

import java.util.NoSuchElementException;

public enum SecurityRolesPanel {
	INSTANCE;
	
    private final static String VIEW = "#security:securityPanelId:rolesTab";
    private final static String menuItem = "Roles";           

    /************************************************* Table *************************************************/	
	public final Tree rolesTable =
		new Tree("return Ext.ComponentQuery.query('#rolesTab treeview')[0].id", "return Ext.ComponentQuery.query('#rolesTab headercontainer')[0].id");

	/********************************************* Role Details Table ****************************************/	
	public final Text roleDetailsText = 
		new Text("return Ext.ComponentQuery.query('secu-role-gridanddetails header')[1].id");
	
	/**
	 * The description label and the rights grid are both scoped to the role details panel, and the
	 * rights grid takes the second gridview and headercontainer (index 1) inside it.
	 */
	public final Text rightsMessageText = 
		new Text("return Ext.ComponentQuery.query('secu-role-details-panel #roleDescLabel')[0].id");
	
	public final Tree rightsTable =
		new Tree("return Ext.ComponentQuery.query('secu-role-details-panel gridview')[1].id",
			     "return Ext.ComponentQuery.query('secu-role-details-panel headercontainer')[1].id");

	/****************************************** Panel Navigation & Status ********************************************/       

	public boolean navigateTo() {
		boolean returnValue = false;
		
		if (isAvailable(0)) {
			// Already on page.
			returnValue = true;
		}
		else {
			// A missing button or a popup that fails to show within 30 seconds throws. False is
			// returned only when the tree does not appear after the Roles item is selected.
			if (Globals.ssmc.navigationButton.exists()) {
				Globals.ssmc.navigationButton.click();
				if (Globals.ssmc.navigationPopup.isDisplayed(30)) {
					Globals.ssmc.navigationPopup.selectItem(menuItem);
					if (isAvailable()) { 
						returnValue = true;   
					}                  
				}
				else { 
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
		
		if(!rolesTable.exists(timeOutSeconds)) {
			returnValue = false;
		}
		
		return returnValue;
	}
}
