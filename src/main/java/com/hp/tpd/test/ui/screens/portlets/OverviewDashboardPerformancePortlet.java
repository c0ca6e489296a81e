/*
 * Models the performance portlet on the overview dashboard as a single enum instance whose fields
 * locate its parts through Ext JS component queries run in the browser. Each query takes the first
 * component matching a selector scoped under #performancePortlet and reads its id, which the
 * element wrappers use to find that part. Four chiclet buttons pair with four chiclet pane
 * singletons, and the arrow buttons page between views. isDisplayed decides visibility from the
 * toolbar label alone, not from the header.
 */
package com.hp.tpd.test.ui.screens.portlets;

import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.IconButton;
import com.hp.tpd.test.ui.elements.Text;
import com.hp.tpd.test.ui.screens.panes.OverviewDashboardPerformanceChiclet1Pane;
import com.hp.tpd.test.ui.screens.panes.OverviewDashboardPerformanceChiclet2Pane;
import com.hp.tpd.test.ui.screens.panes.OverviewDashboardPerformanceChiclet3Pane;
import com.hp.tpd.test.ui.screens.panes.OverviewDashboardPerformanceChiclet4Pane;

/**
 * <p>
 * This class represents the Performance Portlet in Overview Dashboard's UI.
 * </p>
 */
public enum OverviewDashboardPerformancePortlet {
	INSTANCE;

	public final Text performanceTitle = new Text("Ext.ComponentQuery.query('#performancePortlet header')[0].id");
	public final Text paneTitle = new Text("Ext.ComponentQuery.query('#performancePortlet toolbar label')[0].id");

	public final OverviewDashboardPerformanceChiclet1Pane chiclet1Pane = OverviewDashboardPerformanceChiclet1Pane.INSTANCE;
	public final OverviewDashboardPerformanceChiclet2Pane chiclet2Pane = OverviewDashboardPerformanceChiclet2Pane.INSTANCE;
	public final OverviewDashboardPerformanceChiclet3Pane chiclet3Pane = OverviewDashboardPerformanceChiclet3Pane.INSTANCE;
	public final OverviewDashboardPerformanceChiclet4Pane chiclet4Pane = OverviewDashboardPerformanceChiclet4Pane.INSTANCE;

	/**
	 * The suffix is a zero-based position, so chiclet1 uses 0 and chiclet4 uses 3; adding a
	 * chiclet means adding the next index here and a matching pane field.
	 */
	public final IconButton chiclet1 = new IconButton("Ext.ComponentQuery.query('#performancePortlet #chicletBtn-portletView-0')[0].id");
	public final IconButton chiclet2 = new IconButton("Ext.ComponentQuery.query('#performancePortlet #chicletBtn-portletView-1')[0].id");
	public final IconButton chiclet3 = new IconButton("Ext.ComponentQuery.query('#performancePortlet #chicletBtn-portletView-2')[0].id");
	public final IconButton chiclet4 = new IconButton("Ext.ComponentQuery.query('#performancePortlet #chicletBtn-portletView-3')[0].id");

	public final Button rightArrow = new Button("Ext.ComponentQuery.query('#performancePortlet #move-next')[0].id", "");
	public final Button leftArrow = new Button("Ext.ComponentQuery.query('#performancePortlet #move-prev')[0].id", "");

	/**
	 * Return if the Performance panel is displayed.
	 *
	 */
	public boolean isDisplayed() {
		boolean returnValue = true;
		// The result is simply the label's existence check, so a shown header without its toolbar
		// label counts as not displayed.
		if (!paneTitle.exists()) {
			returnValue = false;
		}
		return returnValue;
	}

	/**
	 * Return if the Performance panel is displayed.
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
