/*
 * Maps the Remote Copy Available Systems tab to one shared instance holding a systems grid with
 * footer. navigateTo returns at once if the grid is already shown. Otherwise it opens the
 * navigation menu, waits up to 30 seconds for the popup, selects "Available Systems" and waits up
 * to 120 seconds for the grid. A missing button or popup throws NoSuchElementException.
 */
package com.hp.tpd.test.ui.screens.panels;

import com.hp.tpd.test.ui.elements.Globals;
import com.hp.tpd.test.ui.elements.TableWithFooter;

import java.util.NoSuchElementException;

public enum DELETERemoteCopyAvailableSystemsPanel {

	INSTANCE;

	private static final String VIEW = "#remoteCopy:rcmainpanel:availsysgridanddetailsTab";

	private static final String menuItem = "Available Systems";

	/**
	 * Scoped with an id attribute selector on the panel rather than a #id prefix. Each of the
	 * three scripts takes the first match.
	 */
	public final TableWithFooter systemsTable = new TableWithFooter("return Ext.ComponentQuery.query('panel[id=availsysgridanddetailsTab] gridview')[0].id", "return Ext.ComponentQuery.query('panel[id=availsysgridanddetailsTab] headercontainer')[0].id", "return Ext.ComponentQuery.query('panel[id=availsysgridanddetailsTab] yoda-supertablefooter')[0].id");

	public boolean navigateTo() {
		boolean returnValue = false;

		// Zero timeout so an already open tab skips navigation.
		if (this.isAvailable(0)) {
			// The Available Systems tab is already displayed, no need to navigate
			returnValue = true;

		} else {
			if (Globals.ssmc.navigationButton.exists()) {
				Globals.ssmc.navigationButton.click();

				if (Globals.ssmc.navigationPopup.isDisplayed(30)) {
					// Passes only the item name, with no plugin group.
					Globals.ssmc.navigationPopup.selectItem(menuItem);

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

	public boolean isAvailable(final int timeOutSeconds) {
		boolean returnValue = true;

		if (!this.systemsTable.exists(timeOutSeconds)) {
			returnValue = false;
		}

		return returnValue;
	}

}
