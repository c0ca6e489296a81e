package com.hp.tpd.test.ui.screens;

/**
 *	Objects that represent the alerts on the SSMC screen. 
 *	(STUBBED)
 */
public enum DELETEAlertsPlugIn {

	/**
	 * Only the hash route is defined; this plug-in has no element objects.
	 */
	INSTANCE;

	/* URL */
	public static final String URL = "#alerts";
}
