package com.hp.tpd.test.ui.screens;

import com.hp.tpd.test.ui.screens.panels.RemoteCopyConfigurationsPanel;
import com.hp.tpd.test.ui.screens.panels.RemoteCopyDashboardPanel;
import com.hp.tpd.test.ui.screens.panels.RemoteCopyGroupsPanel;

/**
 * Objects that represent the Remote Copy plug in on the SSMC screen.
 */
public enum RemoteCopyPlugIn {

	/**
	 * Singleton grouping the Remote Copy panels under the #remoteCopy route.
	 */
	INSTANCE;

	/* URL */
	public static final String URL = "#remoteCopy";

	/* Panel objects */
	public final RemoteCopyDashboardPanel dashboard = RemoteCopyDashboardPanel.INSTANCE;
	public final RemoteCopyConfigurationsPanel configurations = RemoteCopyConfigurationsPanel.INSTANCE;
	public final RemoteCopyGroupsPanel groups = RemoteCopyGroupsPanel.INSTANCE;

}
