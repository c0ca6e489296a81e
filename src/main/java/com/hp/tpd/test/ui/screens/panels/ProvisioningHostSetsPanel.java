/*
 * Page object for the Host Sets view under Provisioning. It holds the view's create, edit and
 * delete buttons, its table and its dialogs, and opens the view through the shared navigation
 * popup. As a one-constant enum, its fields are built once and shared, and the view counts as open
 * when hostSetTable exists.
 */
package com.hp.tpd.test.ui.screens.panels;

import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.Globals;
import com.hp.tpd.test.ui.elements.TableWithFooter;
import com.hp.tpd.test.ui.screens.dialogs.CreateHostSetDialog;
import com.hp.tpd.test.ui.screens.dialogs.CustomViewDialog;
import com.hp.tpd.test.ui.screens.dialogs.DeleteHostSetDialog;
import com.hp.tpd.test.ui.screens.dialogs.EditHostSetDialog;
import com.hp.tpd.test.ui.screens.dialogs.FilterDialog;

import java.util.NoSuchElementException;

public enum ProvisioningHostSetsPanel {
	INSTANCE;

	private static final String VIEW = "#provisioning:provisioningPanelId:hostsetgridanddetails";
	private final static String menuItem = "Host Sets";
	/**
	 * These locators start with return, so the script hands back the found component's id as a
	 * value; the second argument is the button's text.
	 */
	public final Button createButton = new Button("return Ext.ComponentQuery.query('#hostsetgridanddetails button[text=Create...]')[0].id", "Create...");
	public final Button editButton = new Button("return Ext.ComponentQuery.query('#hostsetgridanddetails button[text=Edit...]')[0].id", "Edit...");
	public final Button deleteButton = new Button("return Ext.ComponentQuery.query('#hostsetgridanddetails button[text=Delete...]')[0].id", "Delete...");
	/**
	 * Grid body, header container and footer locators, each the first match under the
	 * hostsetgridanddetails component.
	 */
	public final TableWithFooter hostSetTable = new TableWithFooter("return Ext.ComponentQuery.query('#hostsetgridanddetails gridview')[0].id", "return Ext.ComponentQuery.query('#hostsetgridanddetails headercontainer')[0].id", "return Ext.ComponentQuery.query('#hostsetgridanddetails yoda-supertablefooter')[0].id");
	public final FilterDialog filterDialog = FilterDialog.INSTANCE;
	public final CustomViewDialog customViewDialog = CustomViewDialog.INSTANCE;
	public final CreateHostSetDialog createHostSetDialog = CreateHostSetDialog.INSTANCE;
	public final EditHostSetDialog editHostDialog = EditHostSetDialog.INSTANCE;
	public final DeleteHostSetDialog deleteHostSetDialog = DeleteHostSetDialog.INSTANCE;

	public boolean navigateTo() {
		boolean returnValue = false;
		// A zero timeout lets an already open view return true at once, without touching the
		// navigation button.
		if (isAvailable(0)) {
			returnValue = true;
		} else {
			if (Globals.ssmc.navigationButton.exists()) {
				Globals.ssmc.navigationButton.click();
				// If the popup does not show within 30 seconds, this throws
				// NoSuchElementException. Only a table that fails to appear within 120 seconds
				// after the selection yields false.
				if (Globals.ssmc.navigationPopup.isDisplayed(30)) {
					Globals.ssmc.navigationPopup.selectItem(menuItem);
					if (isAvailable()) {
						returnValue = true;
					}
				} else {
					throw new NoSuchElementException("The Navigation menu popup window did not display.");
				}
			} else {
				throw new NoSuchElementException("The Navigation button does not exist.");
			}
		}
		return returnValue;
	}

	/**
	 * If the host set table is visible, we consider the host sets panel available.
	 *
	 * @return True on isVisible, otherwise False.
	 */
	public boolean isAvailable() {
		// Default of 120 seconds, which navigateTo also uses after choosing the Host Sets entry.
		return isAvailable(120);
	}

	/**
	 * If the host set table is visible, we consider the host sets panel available. Timeout to be considered not available.
	 *
	 * @return True on isVisible, otherwise False.
	 */
	public boolean isAvailable(int timeOutSeconds) {
		boolean returnValue = true;
		if (!hostSetTable.exists(timeOutSeconds)) {
			returnValue = false;
		}
		return returnValue;
	}
}
