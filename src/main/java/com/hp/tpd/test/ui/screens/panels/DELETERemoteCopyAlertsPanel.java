/*
 * Maps the Remote Copy Alerts tab to one shared instance: an alerts grid with footer and four
 * status buttons, all scoped to #remoteCopyAlertsTab. navigateTo returns at once if the grid is
 * already present. Otherwise it opens the navigation menu, waits up to 30 seconds for the popup,
 * selects the Alerts item under the Remote Copy plugin, and waits up to 120 seconds for the grid.
 * A missing navigation button or popup throws NoSuchElementException.
 */
package com.hp.tpd.test.ui.screens.panels;

import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.Globals;
import com.hp.tpd.test.ui.elements.TableWithFooter;

import java.util.NoSuchElementException;

public enum DELETERemoteCopyAlertsPanel {

	INSTANCE;

	private static final String VIEW = "#remoteCopy:rcmainpanel:remoteCopyAlertsTab";

	/**
	 * These two names are passed together to the navigation popup, plugin first, then the item.
	 */
	private static final String plugin = "Remote Copy";
	private static final String menuItem = "Alerts";

	/**
	 * The grid view, header container and footer scripts each take the first match inside the tab.
	 */
	public final TableWithFooter alertsTable = new TableWithFooter("return Ext.ComponentQuery.query('#remoteCopyAlertsTab gridview')[0].id", "return Ext.ComponentQuery.query('#remoteCopyAlertsTab headercontainer')[0].id", "return Ext.ComponentQuery.query('#remoteCopyAlertsTab yoda-supertablefooter')[0].id");

	/**
	 * Buttons are matched on label text inside the tab.
	 */
	public final Button acknowledgeButton = new Button("return Ext.ComponentQuery.query('#remoteCopyAlertsTab button[text=Acknowledge]')[0].id", "Acknowledge");
	public final Button markAsNewButton = new Button("return Ext.ComponentQuery.query('#remoteCopyAlertsTab button[text=Mark as New]')[0].id", "Mark as New");
	public final Button markAsFixedButton = new Button("return Ext.ComponentQuery.query('#remoteCopyAlertsTab button[text=Mark as Fixed]')[0].id", "Mark as Fixed");
	public final Button removeButton = new Button("return Ext.ComponentQuery.query('#remoteCopyAlertsTab button[text=Remove]')[0].id", "Remove");


	public boolean navigateTo() {
		boolean returnValue = false;

		// A zero timeout makes the already-displayed case immediate.
		if (this.isAvailable(0)) {
			// The Alerts tab is already displayed, no need to navigate
			returnValue = true;

		} else {
			if (Globals.ssmc.navigationButton.exists()) {
				Globals.ssmc.navigationButton.click();

				if (Globals.ssmc.navigationPopup.isDisplayed(30)) {
					// Uses the two-argument selection, naming the plugin as well as the item,
					// unlike panels that pass only the item.
					Globals.ssmc.navigationPopup.selectItem(plugin, menuItem);

					if (this.isAvailable()) {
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
	public boolean isAvailable() {
		return this.isAvailable(120);
	}

	/**
	 * The alerts grid is the sole marker for this tab.
	 */
	public boolean isAvailable(final int timeOutSeconds) {
		boolean returnValue = true;

		if (!this.alertsTable.exists(timeOutSeconds)) {
			returnValue = false;
		}

		return returnValue;
	}
}
