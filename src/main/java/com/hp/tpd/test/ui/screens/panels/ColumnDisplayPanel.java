/*
 * Models the Column Display tab of a customize-views dialog as one shared instance holding element
 * wrappers. Each wrapper is built from an ExtJS ComponentQuery script that returns the DOM id of
 * its component. The tab wrapper alone decides whether the panel counts as available: it must
 * exist and be selected. click() acts through the same tab.
 */
package com.hp.tpd.test.ui.screens.panels;

import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.ListBox;
import com.hp.tpd.test.ui.elements.Tab;

public enum ColumnDisplayPanel {
	INSTANCE;
	
	public final Tab tab = new Tab("return Ext.ComponentQuery.query('yoda-supertablecustomizeviews tab[text=\"Column Display\"]')[0].id", "Column Display");
	/**
	 * The two list boxes are told apart only by their position among the dialog's boundlists, 0
	 * for available and 1 for chosen. Another boundlist placed earlier in the dialog would shift
	 * both.
	 */
	public final ListBox availableColumnsListBox = new ListBox("return Ext.ComponentQuery.query('yoda-supertablecustomizeviews boundlist')[0].id");
	public final ListBox columnsinYourViewListBox = new ListBox("return Ext.ComponentQuery.query('yoda-supertablecustomizeviews boundlist')[1].id");
	/**
	 * Buttons are matched on their visible text, so the label passed as the second argument must
	 * stay in step with the selector's text.
	 */
	public final Button addButton = new Button("return Ext.ComponentQuery.query('yoda-supertablecustomizeviews button[text=\">>\"]')[0].id", ">>");
	public final Button removeButton = new Button("return Ext.ComponentQuery.query('yoda-supertablecustomizeviews button[text=\"<<\"]')[0].id", "<<");
	public final Button upButton = new Button("return Ext.ComponentQuery.query('yoda-supertablecustomizeviews button[text=\"Up\"]')[0].id", "Up");
	public final Button downButton = new Button("return Ext.ComponentQuery.query('yoda-supertablecustomizeviews button[text=\"Down\"]')[0].id", "Down");
	
	/**
	 * Reports true only when the tab is found and is also selected. A tab that is present but sits
	 * behind another tab gives false, as does a missing tab.
	 */
	public boolean isAvailable() {
		boolean returnValue = true;
		if (this.tab.exists()) {
			if (!this.tab.isSelected()) {
				returnValue = false;
			}
		} else {
			returnValue = false;
		}

		return returnValue;
	}
	
	/**
	 * The timeout bounds only the wait for the tab to exist. Selection is then checked once, with
	 * no further waiting.
	 */
	public boolean isAvailable(final int timeOutSeconds) {
		boolean returnValue = true;
		if (this.tab.exists(timeOutSeconds)) {
			if (!this.tab.isSelected()) {
				returnValue = false;
			}
		} else {
			returnValue = false;
		}

		return returnValue;
	}
	
	/**
	 * Does nothing when the tab is absent, so callers learn of a failed click only by checking
	 * isAvailable afterwards.
	 */
	public void click() {
		if (this.tab.exists()) {
			tab.click();
		}
	}
}
