package com.hp.tpd.test.ui.screens;

import com.hp.tpd.test.ui.screens.panels.PerformanceReportsAlertsPanel;
import com.hp.tpd.test.ui.screens.panels.PerformanceReportsDashboardPanel;
import com.hp.tpd.test.ui.screens.panels.PerformanceReportsReportsPanel;

/**
 * Objects that represent the Performance Reports plug in on the SSMC screen.
 */
public enum PerformanceReportsPlugIn {

	/**
	 * Singleton grouping the Performance Reports panels under the #performance route.
	 */
	INSTANCE;

	/* URL */
	public static final String URL = "#performance";

	/* Panel objects */
	public final PerformanceReportsAlertsPanel alerts = PerformanceReportsAlertsPanel.INSTANCE;
	public final PerformanceReportsDashboardPanel dashboard = PerformanceReportsDashboardPanel.INSTANCE;
	public final PerformanceReportsReportsPanel reports = PerformanceReportsReportsPanel.INSTANCE;

}
