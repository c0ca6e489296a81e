/*
 * Holds the fixed strings used in maintenance-mode checks: table and label texts, user types, a
 * duration value, description texts and a confirmation message.
 */
package com.hp.sp.test.helpers.sssc;

public class MaintenanceModeConstants
{
	// Constants for Maintenance Mode
	public static final String NO_MAINTENANCE_WINDOWS_TEXT = "No maintenance windows";
	public static final String USER_TEXT = "User";
	public static final String SYSTEM_USER_TEXT = "System";
	/**
	 * The duration is stored as the text "0.5" rather than as a number, and no unit is given here.
	 */
	public static final String MAINTENANCE_MODE_DURATION_TEXT = "0.5";
	public static final String MAINTENANCE_MODE_DESCRIPTION_TEXT = "Test";
	public static final String MAINTENANCE_MODE_DESCRIPTION_TEXT_ALT = "Test_Edit";
	public static final String MAINTENANCE_MODE_DURING_UPDATE_TEXT = "triggered by upgrade";
	public static final String MAINTENANCE_MODE_SYSTEM_STATE_TEXT = "Degraded";
	/**
	 * Joined with single spaces, the three parts read "Maintenance mode Enabled".
	 */
	public static final String MAINTENANCE_MODE_SYSTEM_DESCRIPTION_TEXT1 = "Maintenance";
	public static final String MAINTENANCE_MODE_SYSTEM_DESCRIPTION_TEXT2 = "mode";
	public static final String MAINTENANCE_MODE_SYSTEM_DESCRIPTION_TEXT3 = "Enabled";
	
	
	public static final String SET_MAINTENANCE_MODE_TEXT = "Set Maintenance Mode";
	public static final String MAINTENANCE_MODE_LABEL = "Maintenance mode";
	public static final String SYSTEM_STATE = "State";
	/**
	 * This is the same text as FilesPanelConstants.TRANSFER_TITLE.
	 */
	public static final String DESCRIPTION = "Description";
	public static final String CONFIRMATION_MSG_FOR_DELETE_WINDOW = "Maintenance window was created by system for updating OS.";
}
