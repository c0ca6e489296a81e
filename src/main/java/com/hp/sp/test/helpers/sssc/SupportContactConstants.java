package com.hp.sp.test.helpers.sssc;

/**
 * Stores common strings used by the Support Contacts helpers
 */
public class SupportContactConstants {

    // used for filtering dropdowns on contact dialogs
    public static final String CREATE_ITEM = "Create";

    // dropdown menu options in Create Support Contact dialog
    public static final String ROLE_CUSTOMER = "Customer";
    /**
     * Role values appear in roleMenuItems in the same order as these constants.
     */
    public static final String ROLE_HPE = "HPE";
    public static final String ROLE_VAR = "VAR";
    public static final String ROLE_OEM = "OEM";
    public static final String ROLE_ASP = "ASP";

    /**
     * Language values appear in languageMenuItems in the same order as these constants.
     */
    public static final String LANGUAGE_ENGLISH = "English";
    public static final String LANGUAGE_JAPANESE = "Japanese";
    public static final String LANGUAGE_CHINESE = "Chinese";

    // strings on Support Contacts page
    public static final String NO_SUPPORT_CONTACTS_TEXT = "No support contacts";
    /**
     * NO_SYSTEM_TEXT and NO_RULES_TEXT hold the same string, so matching on either one cannot tell
     * which empty table is showing.
     */
    public static final String NO_SYSTEM_TEXT = "No data available in table";
    public static final String NO_SYSTEMS_DATA = "No systems data";
    public static final String NO_RULES_TEXT = "No data available in table";
    public static final String NO_DATA_TEXT = "None available";
    public static final String NO_MATCHES = "No matches";

    // used for Notification rules filter tests
    public static final String NOTIFICATION_RULE_SEARCH_REMOVE = "Authentication";

    public static final String NOTIFICATION_RULE_SEARCH_ADD = "other";

    public static final String NO_SYSTEM_ADDED_TEXT = "Please select a system";

    // arrays for entries in dropdowns to use in test loops

    // arrays for entries in Role dropdown
    public static final String[] roleMenuItems = { ROLE_CUSTOMER, ROLE_HPE, ROLE_VAR, ROLE_OEM, ROLE_ASP };

    // arrays for entries in Language dropdown
    public static final String[] languageMenuItems = { LANGUAGE_ENGLISH, LANGUAGE_JAPANESE, LANGUAGE_CHINESE };

    public static final String DELETE_ACTION = "Delete";
    public static final String EDIT_ACTION = "Edit";

    // strings for Contact and Name columns
    public static final String SUPPORT_CONTACT_COLUMN = "Contact";
    public static final String SUPPORT_CONTACT_COLUMN_NAME = "Name";

    // delete support contact dialog text
    public static final String DELETE_CONTACT_SINGLE_PROMPT_TEXT = "Deleting a contact will remove the contact from all systems. This could impact support of the systems.";
    /**
     * The two DELETE_CONTACT_WITH_ONE_SYSTEM strings are separate parts of the one dialog message,
     * so each can be matched on its own.
     */
    public static final String DELETE_CONTACT_WITH_ONE_SYSTEM_FIRST_TEXT = "The selected contact cannot be deleted, because they are the only contact for HPE support for a system.";
    public static final String DELETE_CONTACT_WITH_ONE_SYSTEM_SECOND_TEXT = "Another support contact must be added to the system before the selected contact can be deleted.";
    public static final String CONFIRM_DELETE_POPUP = "Yes, delete";
    public static final String CONFIRM_CANCEL_POPUP = "Cancel";

    // Labels for buttons on different pages
    public static final String BUTTON_ADD_LABEL = "Add";
    /**
     * "Add" and "Add +" are different labels, and each must match the button text of its own page
     * exactly.
     */
    public static final String BUTTON_ADD_PLUS_LABEL = "Add +";

    // Dropdowns on different pages
    public static final String FILTER_MENU_TYPE = "Type";
    public static final String FILTER_MENU_SEVERITY = "Severity";

    // Menu options on different pages
    public static final String SEVERITY_FILTER_MAJOR = "Major";
    public static final String SEVERITY_FILTER_MINOR = "Minor";
    public static final String SEVERITY_FILTER_FATAL = "Fatal";
    public static final String SEVERITY_FILTER_CRITICAL = "Critical";
    public static final String SEVERITY_FILTER_DEGRADED = "Degraded";
    public static final String SEVERITY_FILTER_UNKNOWN = "Unknown";
    /**
     * "All severities" and "All types" are the options that clear the severity and type filters.
     */
    public static final String SEVERITY_FILTER_ALL = "All severities";

    public static final String TYPE_FILTER_PORT = "Port";
    public static final String TYPE_FILTER_DISK = "Disk";
    public static final String TYPE_FILTER_VIRVOL = "Virtual Volume";
    public static final String TYPE_FILTER_SERAIL_LINK = "Serial Link";
    public static final String TYPE_FILTER_CHUNKLET = "Chunklet";
    public static final String TYPE_FILTER_ALL = "All types";
}
