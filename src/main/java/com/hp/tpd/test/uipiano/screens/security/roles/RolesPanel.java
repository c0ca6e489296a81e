/*
 * Models the Roles page panel as one shared instance. It holds the panel's expandable table, the
 * details-view selector menu, and the overview details section, which it takes from
 * OverviewDetails.INSTANCE rather than building its own.
 */
package com.hp.tpd.test.uipiano.screens.security.roles;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.ExpandableTable;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.tpd.test.uipiano.screens.BasePanel;
import com.hp.tpd.test.uipiano.screens.security.roles.details.OverviewDetails;

public class RolesPanel extends BasePanel {

	public static final RolesPanel INSTANCE = new RolesPanel();

	/**
	 * Singleton pattern, use RolesPanel.INSTANCE instead.
	 */
	private RolesPanel() {
		super("Roles", By.id("ssmc-roles-page"));
	}

	/**
	 * Points at the element whose id ends in _wrapper, not at the table element itself.
	 */
	public final ExpandableTable table = new ExpandableTable(By.id("ssmc-roles-master-table_wrapper"));
	public final SelectorMenu detailsViewMenu = new SelectorMenu(By.id("ssmc-roles-panel-selector"));
	public final OverviewDetails overviewDetails = OverviewDetails.INSTANCE;
}
