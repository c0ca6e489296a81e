/*
 * Groups the security screen's hash route and its five panel singletons under one enum constant,
 * so tests reach every panel through SecurityPlugIn.INSTANCE.
 */
package com.hp.tpd.test.ui.screens;

import com.hp.tpd.test.ui.screens.panels.SecurityConnectionsPanel;
import com.hp.tpd.test.ui.screens.panels.SecurityLDAPPanel;
import com.hp.tpd.test.ui.screens.panels.SecurityOverviewPanel;
import com.hp.tpd.test.ui.screens.panels.SecurityRolesPanel;
import com.hp.tpd.test.ui.screens.panels.SecurityUsersPanel;

public enum SecurityPlugIn {
	INSTANCE;

	/**
	 * Fragment identifier of the security screen; the leading '#' makes it a URL fragment rather
	 * than a path.
	 */
	public final static String URL = "#security";

	public final SecurityOverviewPanel overview = SecurityOverviewPanel.INSTANCE;
	public final SecurityUsersPanel users = SecurityUsersPanel.INSTANCE;
	public final SecurityLDAPPanel lDAP = SecurityLDAPPanel.INSTANCE;
	public final SecurityRolesPanel roles = SecurityRolesPanel.INSTANCE;
	public final SecurityConnectionsPanel connections = SecurityConnectionsPanel.INSTANCE;
}
