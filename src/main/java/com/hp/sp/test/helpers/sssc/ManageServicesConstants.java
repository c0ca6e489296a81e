/*
 * Fixed Manage Services screen strings: the menu item label, which is reused as the expected
 * title, and the no-selection text.
 */
package com.hp.sp.test.helpers.sssc;

/**
 *
 * Constants for the manage services screen
 *
 */
public class ManageServicesConstants {
    public static final String MANAGE_SERVICES_ITEM = "Manage Services";
    public static final String EXPECTED_TITLE = MANAGE_SERVICES_ITEM;
    public static final String EXPECTED_NO_SERVICES_TEXT = "No, services selected.";
}
