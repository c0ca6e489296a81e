/*
 * Models the capacity portlet on the overview dashboard as a single enum instance whose fields
 * locate its parts through Ext JS component queries run in the browser. Each query takes the first
 * component matching a selector scoped under #capacityPortlet and reads its id, which the element
 * wrappers use to find that part. The two chiclet buttons pair with the chiclet pane and details
 * singletons exposed here, and the arrow buttons page between views. isDisplayed decides
 * visibility from the toolbar label alone.
 */
package com.hp.tpd.test.ui.screens.portlets;

import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.IconButton;
import com.hp.tpd.test.ui.elements.Text;
import com.hp.tpd.test.ui.screens.details.OverviewDashboardCapacityChiclet1Details;
import com.hp.tpd.test.ui.screens.details.OverviewDashboardCapacityChiclet2Details;
import com.hp.tpd.test.ui.screens.panes.OverviewDashboardCapacityChiclet1Pane;
import com.hp.tpd.test.ui.screens.panes.OverviewDashboardCapacityChiclet2Pane;

/**
 * <p>
 * This class represents the Capacity Portlet in Overview Dashboard's UI.
 * </p>
 */
public enum OverviewDashboardCapacityPortlet {
	INSTANCE;

	public final Text capacityTitle = new Text("Ext.ComponentQuery.query('#capacityPortlet header')[0].id");
	public final Text paneTitle = new Text("Ext.ComponentQuery.query('#capacityPortlet toolbar label')[0].id");

	public final OverviewDashboardCapacityChiclet1Pane chiclet1Pane = OverviewDashboardCapacityChiclet1Pane.INSTANCE;
	public final OverviewDashboardCapacityChiclet1Details chiclet1Details = OverviewDashboardCapacityChiclet1Details.INSTANCE;
	public final OverviewDashboardCapacityChiclet2Pane chiclet2Pane = OverviewDashboardCapacityChiclet2Pane.INSTANCE;
	public final OverviewDashboardCapacityChiclet2Details chiclet2Details = OverviewDashboardCapacityChiclet2Details.INSTANCE;

	/**
	 * Chiclet buttons are matched by a position suffix under the portlet: 0 for the first chiclet,
	 * 1 for the second.
	 */
	public final IconButton chiclet1 = new IconButton("Ext.ComponentQuery.query('#capacityPortlet #chicletBtn-portletView-0')[0].id");
	public final IconButton chiclet2 = new IconButton("Ext.ComponentQuery.query('#capacityPortlet #chicletBtn-portletView-1')[0].id");

	public final Button rightArrow = new Button("Ext.ComponentQuery.query('#capacityPortlet #move-next')[0].id", "");
	public final Button leftArrow = new Button("Ext.ComponentQuery.query('#capacityPortlet #move-prev')[0].id", "");

	/**
	 * Return if the Capacity panel is displayed.
	 *
	 */
	public boolean isDisplayed() {
		boolean returnValue = true;
		// Only the toolbar label is checked, so a portlet whose header shows but whose label is
		// absent counts as not displayed.
		if (!paneTitle.exists()) {
			returnValue = false;
		}
		return returnValue;
	}

	/**
	 * Return if the Capacity panel is displayed.
	 *
	 */
	public boolean isDisplayed(int timeOutSeconds) {
		boolean returnValue = true;
		// This overload hands its seconds to the label's existence check instead of using that
		// check's own default wait.
		if (!paneTitle.exists(timeOutSeconds)) {
			returnValue = false;
		}
		return returnValue;
	}

}
