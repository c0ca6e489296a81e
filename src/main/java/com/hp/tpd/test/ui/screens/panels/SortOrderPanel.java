/*
 * Describes the Sort Order tab of a super table's customize-views dialog: the tab itself, the list
 * of columns in the view, the list of columns chosen for sorting, buttons to move and reorder
 * columns, and ascending and descending radio buttons. Here availability means the tab exists and
 * is the selected tab. click clicks the tab only when it is present and does nothing otherwise.
 */
package com.hp.tpd.test.ui.screens.panels;

import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.ListBox;
import com.hp.tpd.test.ui.elements.RadioButton;
import com.hp.tpd.test.ui.elements.Tab;

public enum SortOrderPanel {
	INSTANCE;

	/*************************** Tab ****************************************/
	public final Tab tab =
		new Tab("return Ext.ComponentQuery.query('yoda-supertablecustomizeviews tab[text=\"Sort Order\"]')[0].id", "Sort Order");

	/*************************** Columns in Your View ListBox ****************************************/
	public final ListBox columnsinYourViewListBox =
		new ListBox("return Ext.ComponentQuery.query('yoda-supertablecustomizeviews boundlist')[2].id");

	/****************************** ListBox ******************************/
	public final ListBox columnsToSortListBox =
		new ListBox("return Ext.ComponentQuery.query('yoda-supertablecustomizeviews boundlist')[3].id");

	/************************************************* Buttons *************************************************/	
	public final Button addButton =
		new Button("return Ext.ComponentQuery.query('yoda-supertablecustomizeviews button[text=\">>\"]')[1].id", ">>");

	/**
	 * The move and order buttons take index 1 among buttons with the same caption in the dialog,
	 * just as the list boxes take boundlist indexes 2 and 3. Any change in the number of earlier
	 * matches would shift these targets.
	 */
	public final Button removeButton =
		new Button("return Ext.ComponentQuery.query('yoda-supertablecustomizeviews button[text=\"<<\"]')[1].id", "<<");

	public final Button upButton =
		new Button("return Ext.ComponentQuery.query('yoda-supertablecustomizeviews button[text=\"Up\"]')[1].id", "Up");

	public final Button downButton =
		new Button("return Ext.ComponentQuery.query('yoda-supertablecustomizeviews button[text=\"Down\"]')[1].id", "Down");

	/************************************************* Radio buttons *************************************************/
	public final RadioButton ascendingRadioButton =
		new RadioButton("return Ext.ComponentQuery.query('yoda-supertablecustomizeviews radio')[0].id", 
				"return Ext.ComponentQuery.query('yoda-supertablecustomizeviews radio')[0].boxLabelEl.id");

	/**
	 * Radio index 1 is descending and index 0 ascending. The label locator uses the same query
	 * root as the radio itself.
	 */
	public final RadioButton descendingRadioButton =
		new RadioButton("return Ext.ComponentQuery.query('yoda-supertablecustomizeviews radio')[1].id", 
				"return Ext.ComponentQuery.query('yoda-supertablecustomizeviews radio')[1].boxLabelEl.id");

	/****************************************** Tab Availability ********************************************/

	public boolean isAvailable() {
		// Returns false when the tab is missing or is present but not selected, so a visible but
		// inactive tab counts as unavailable.
		boolean returnValue = true;

		if (tab.exists()) { 
			if (!tab.isSelected()) {
				returnValue = false;
			}
		}
		else {
			returnValue = false;
		}
		
		return returnValue;
	}

	/**
	 * Applies the same test as the no-argument form, except that the existence check waits up to
	 * timeOutSeconds.
	 */
	public boolean isAvailable(int timeOutSeconds) {
		boolean returnValue = true;

		if (tab.exists(timeOutSeconds)) { 
			if (!tab.isSelected()) {
				returnValue = false;
			}
		}
		else {
			returnValue = false;
		}
		
		return returnValue;
	}    
	
	/**
	 * A missing tab is ignored silently, so a caller that needs the tab shown should follow with
	 * isAvailable.
	 */
	public void click() {
		if (tab.exists()) {
			tab.click();
		}
	}
}
