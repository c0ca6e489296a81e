/*
 * Gathers the Overview plug-in's dashboard, alerts, task and schedule panels under one enum
 * constant and keeps "#dashboard" as the plug-in's URL fragment.
 */
package com.hp.tpd.test.ui.screens;

import com.hp.tpd.test.ui.screens.panels.OverviewAlertsPanel;
import com.hp.tpd.test.ui.screens.panels.OverviewArrayTasksPanel;
import com.hp.tpd.test.ui.screens.panels.OverviewDashboardPanel;
import com.hp.tpd.test.ui.screens.panels.OverviewSSMCTasksPanel;
import com.hp.tpd.test.ui.screens.panels.OverviewSchedulesPanel;

/**
 * Objects that represent the Overview plug in on the SSMC screen.
 */
public enum OverviewPlugIn {

	/**
	 * Only constant; the fields reuse each panel type's shared INSTANCE rather than creating new
	 * panels.
	 */
	INSTANCE;

	/* URL */
	public static final String URL = "#dashboard";

	/* Panel objects */
	public final OverviewDashboardPanel dashboard = OverviewDashboardPanel.INSTANCE;
	/**
	 * Callers reach the Overview alerts panel as overview.alerts on SSMCConsole.
	 */
	public final OverviewAlertsPanel alerts = OverviewAlertsPanel.INSTANCE;
	public final OverviewArrayTasksPanel arrayTasks = OverviewArrayTasksPanel.INSTANCE;
	public final OverviewSSMCTasksPanel ssmcTasks = OverviewSSMCTasksPanel.INSTANCE;
	public final OverviewSchedulesPanel schedules = OverviewSchedulesPanel.INSTANCE;

}
