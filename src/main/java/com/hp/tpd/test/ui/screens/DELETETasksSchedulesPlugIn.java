package com.hp.tpd.test.ui.screens;

/**
 *	Objects that represent the tasks/schedules plug in on the SSMC screen.
 *	STUBBED
 */
public enum DELETETasksSchedulesPlugIn {

	/**
	 * Only the hash route is defined; this plug-in has no element objects.
	 */
	INSTANCE;

	/* URL */
	public static final String URL = "#automation";
}
