/*
 * Holds fixed text for the storage-system screens: menu entries, dialog and help-page titles,
 * field labels, activity names, expected warning and error messages, and a few command lines. Each
 * member is a public static final String set from a literal, so each is a compile-time constant
 * that Java inlines into any class reading it; after changing one, recompile the classes that use
 * it. Several names hold identical text, as noted at the entries concerned, and editing one leaves
 * its twin unchanged.
 */
package com.hp.sp.test.helpers.sssc;

/**
 * Has only static fields and no instance members, so it is read through the class name and holds
 * no state that changes.
 */
public class AddSystemConstants {
	/**
	 * Same text as MENU_ITEM_ADD_SYSTEM; differs from TITLE only in the case of the second word,
	 * and String.equals treats the two as different.
	 */
	public final static String ADD_SYSTEM_MENU = "Add system";
	public final static String TITLE = "Add System";
	/**
	 * EXPECTED_MODEL, EXPECTED_OS and EXPECTED_NODES describe one expected system and are all
	 * strings, so the node count "2" is text, not a number.
	 */
	public final static String EXPECTED_MODEL = "InServ F400";
	public final static String EXPECTED_OS = "3.2.1.120";
	public final static String EXPECTED_NODES = "2";

	public final static String NO_SYSTEM_TEXT = "No system selected";
	public static final String NO_SYSTEM_TABLE_TEXT = "No systems";

	// Confirm dialog
	public  final static String REMOVE_SYSTEM_ITEM = "Remove system";

	/**
	 * Ends with a space, hyphen and space; appending a value N yields "Detach StoreServ - N", so
	 * keep the trailing space when editing.
	 */
	public static final String REMOVE_SYSTEM_ACTIVITY_NAME = "Detach StoreServ - ";


	// not certain left accordion items where will exist for all systems
	public final static String SYSTEM_ITEM = "System";
	public final static String SETUP_VALIDATION_ITEM = "Setup Validation";
	public final static String SECURITY_CERTIFICATE_ITEM = "Security Certificate";
	public final static String SYSTEM_SETTINGS_ITEM = "System Settings";
	public final static String INSTALLATION_SITE_ITEM = "Installation Site";
	public final static String SUPPORT_CONTACTS_ITEM = "Support Contacts";

	/**
	 * Same text as SYSTEM_OS_VERSION_LABEL further down; CURRENT_HPE_3PAR_OS_VERSION_LABEL is a
	 * separate, shorter label.
	 */
	public final static String HPE_3PAR_OS_VERSION_LABEL = "HPE 3PAR OS version";
	public final static String CURRENT_HPE_3PAR_OS_VERSION_LABEL = "Current";
	public final static String CONNECT_BUTTON_LABEL = "Connect";
	/**
	 * Starts with a space, so it works as a suffix after a count: EXPECTED_NODES +
	 * CONTROLLER_NODES_LABEL gives "2 controller nodes".
	 */
	public final static String CONTROLLER_NODES_LABEL = " controller nodes";

	// Support tab right panel items
	public final static String HPE_SUPPORT_ITEM = "HPE";
	public final static String PARTNER_SUPPORT_ITEM = "Partner";

	// Edit dialog
	public final static String CUSTOMER_TYPE = "Customer" ;
	public final static String AUTHORIZED_SP_TYPE = "Authorized service provider";
	/**
	 * Base help title; each *_HELP_TITLE further down is this text plus " - " and a page name,
	 * e.g. ADD_SYSTEM_HELP_TITLE is this followed by " - Add System".
	 */
	public final static String EXPECTED_HELP_TITLE = "HPE 3PAR Service Console Online Help";

	//Menu items
	public final static String SELECTOR_MENU_CONFIGURATION = "Configuration";
	/**
	 * SELECTOR_MENU_CONFIGURATION, on the line above, is the entry
	 * CollectSupportDataHelper.verifyFSEnabled selects before it reads the File services field.
	 */
	public final static String SELECTOR_MENU_OVERVIEW = "Overview";

	// Admit Hardware
	public final static String ADMIT_HARDWARE_ITEM = "Admit hardware";
	/**
	 * Same text as ADMIT_HARDWARE_TITLE; ADMIT_HARDWARE_ITEM above and MENU_ITEM_ADMIT_HW share
	 * the lower-case variant "Admit hardware".
	 */
	public final static String ADMIT_HARDWARE_ACTIVITY_NAME = "Admit Hardware";
	public final static String ADMIT_HARDWARE_TITLE = "Admit Hardware" ;
	/**
	 * This message and POST_UPDATE_WARNING_MESSAGE mirror each other: each names the other
	 * operation as the one already in progress.
	 */
	public final static String ADMIT_HARDWARE_WARNING_MESSAGE = "Post update checks is in progress, cannot perform admit hardware."; 
	public static final String ADMIT_HARDWARE_WARNING_MESSAGE_FOR_ADMIN = "The admin user cannot run admit hardware on this StoreServ model. Contact your authorized service provider for assistance with this operation.";
	// Post update checks
	public static final String POST_CHECKS_ACTIVITY_NAME = "Post-Checks";
	public final static String RUN_POST_UPDATE_CHECKS_ACTIVITY = "Run post-update checks" ;
	/**
	 * Same text as MENU_ITEM_POST_UPDATE_CHECKS; it differs in wording from
	 * RUN_POST_UPDATE_CHECKS_ACTIVITY and from the hyphenated POST_CHECKS_ACTIVITY_NAME.
	 */
	public final static String POST_UPDATE_CHECKS_TITLE = "Post update checks" ;
	public final static String POST_UPDATE_WARNING_MESSAGE = "Admit hardware is in progress, cannot perform post update checks."; 
	public final static String POST_UPDATE_ALREADY_RUNNING_MSG = "Post update checks is already initiated.";
	public final static String OS_UPDATE_INPROGRESS_WARNING_MSG = "OS upgrade is in progress, cannot perform post update checks.";
	public final static String ADMIT_HARDWARE_NOTIFICATION = "Background Command (admithw)";
	/**
	 * Like UPDATE_OS_ADMIN_WARN_POPUP_MSG, this text speaks of updating the HPE 3PAR OS; the two
	 * differ only in whether the closing sentence ends with "with this operation".
	 */
	public static final String POST_UPDATE_WARNING_MESSAGE_FOR_ADMIN = "The admin user cannot update the HPE 3PAR OS on this StoreServ model. Contact your authorized service provider for assistance with this operation.";


	// Update 3PAR OS
	public final static String UPDATE_HPE_3PAR_OS_ITEM = "Update HPE 3PAR OS";
	/**
	 * Begins with a lower-case "admin"; this short message and the longer
	 * UPDATE_OS_ADMIN_WARN_POPUP_MSG are separate texts for the admin refusal and cannot stand in
	 * for each other.
	 */
	public final static String UPDATE_OS_ADMIN_WARN_MSG = "admin is not authorized to perform requested operation.";

	/**
	 * Update_TITLE and Update_METHOD_ITEM have mixed-case names; refer to them exactly as spelled.
	 */
	public final static String Update_TITLE = "Update" ;
	public final static String SELECT_UPDATE_ITEM = "Select Update" ;
	public final static String SELECT_UPDATE_DETAILS = "Update Details" ;
	public final static String Update_METHOD_ITEM = "Update Method" ;
	public final static String SYSTEM_READINESS_ITEM = "System Readiness" ;
	public final static String PRECHECKS_ACTIVITY = "System readiness checks" ;
	/**
	 * HP_STATUS_OK, HP_STATUS_WARNING and HP_STATUS_ERROR are lower-case hyphenated tokens, unlike
	 * the display labels around them, and differ only in their last word.
	 */
	public final static String HP_STATUS_OK = "hp-status-ok" ;
	public final static String HP_STATUS_WARNING = "hp-status-warning" ;
	public final static String HP_STATUS_ERROR = "hp-status-error" ;
	/**
	 * Upper-case words; OFFLINE_TEXT, ADVANCED_TEXT and ONLINE_TEXT match the three update kinds
	 * named by WARNING_MSG_OFFLINE_UPDATE and the two File Persona warnings.
	 */
	public final static String OFFLINE_TEXT = "OFFLINE" ;
	public final static String ABORT_TEXT = "ABORT" ;
	public final static String ADVANCED_TEXT = "ADVANCED" ;
	public final static String ONLINE_TEXT = "ONLINE" ;

	public final static String FOOTER_ERROR_TEXT = "pre-upgrade checks failed" ;
	public final static String FOOTER_WARNING_TEXT = "There were System Readiness warnings. You may still initiate the update." ;
	public final static String FOOTER_ERROR_TEXT1 = "No checklist available" ;
	public final static String UPDATE_OS_ADMIN_WARN_POPUP_MSG = "The admin user cannot update the HPE 3PAR OS on this StoreServ model. Contact your authorized service provider for assistance.";
	public static final String PRECHECKS_INSPLORE_WARNING_TEXT = "controlinsplore tasks are still active in the system. If you proceed, they will be aborted.";
	/**
	 * Same text as UPDATE_HPE_3PAR_OS_ITEM and MENU_ITEM_UPDATE_OS.
	 */
	public static final String UPDATE_OS_ADMIN_WARN_POPUP_TITLE = "Update HPE 3PAR OS";
	// constants needed to identify attributes in Support Contacts panel
	public final static String NAME_COLUMN = "Name";
	public final static String SUPPORT_CONTACT_COLUMN = "Contact";
	public final static String EMAIL_COLUMN = "Email";
	public final static String COMPANY_COLUMN = "Company";
	public final static String RESULT_COLUMN = "Result";
	public final static String TOKEN_COLUMN = "Token";

	public static final String SYSTEM_MODEL_LABEL = "Model";
	public static final String SYSTEM_IP = "IP address";
	public static final String SYSTEM_WWN_LABEL = "WWN";
	public static final String SYSTEM_SERIAL_LABEL = "Serial number";
	/**
	 * Same text as HPE_3PAR_OS_VERSION_LABEL.
	 */
	public static final String SYSTEM_OS_VERSION_LABEL = "HPE 3PAR OS version";
	public static final String SYSTEM_SP_ID_LABEL = "Service processor";
	public static final String SYSTEM_NODES = "Nodes";

	public static final String MENU_ITEM_LOCATE = "Locate";
	public static final String MENU_ITEM_STOP_LOCATE = "Stop locate";
	public static final String MENU_ITEM_EDIT_SYSTEM = "Edit System";
	public static final String MENU_ITEM_SHOW_BATTERY = "Show battery test log";
	public static final String MENU_ITEM_RESET_BATTERY = "Reset battery test log";
	/**
	 * Selected by CollectSupportDataHelper.popCollectSupportDataDialog to open the collection
	 * dialog.
	 */
	public static final String MENU_ITEM_COLLECT_SUPPORT_DATA = "Collect support data";
	public static final String MENU_ITEM_CHECK_HEALTH = "Check health";
	/**
	 * MENU_ITEM_CHECK_HEALTH holds the menu wording and MENU_ITEM_CHECK_HEALTH_TITLE the
	 * title-cased wording; they differ only in the capital H.
	 */
	public static final String MENU_ITEM_CHECK_HEALTH_TITLE = "Check Health";
	public static final String MENU_ITEM_START_CLI = "Start CLI session";
	public static final String MENU_ITEM_UPDATE_OS = "Update HPE 3PAR OS";
	public static final String MENU_ITEM_ADMIT_HW = "Admit hardware";
	public static final String MENU_ITEM_POST_UPDATE_CHECKS = "Post update checks";	
	public static final String MENU_ITEM_MAINTANENCE_MODE = "Set Maintenance Mode";
	/**
	 * MENU_ITEM_ADD_SYSTEM equals ADD_SYSTEM_MENU, and MENU_ITEM_REMOVE_SYSTEM equals
	 * REMOVE_SYSTEM_ITEM.
	 */
	public static final String MENU_ITEM_ADD_SYSTEM ="Add system";
	public static final String MENU_ITEM_REMOVE_SYSTEM ="Remove system";
	/**
	 * MENU_ITEM_REBOOT and MENU_ITEM_SHUT_DOWN hold the same text as
	 * ControllerNodeConstants.REBOOT_ITEM and SHUTDOWN_ITEM.
	 */
	public static final String MENU_ITEM_REBOOT = "Reboot";
	public static final String MENU_ITEM_SHUT_DOWN = "Shutdown";
	public static final String MENU_ITEM_EDIT = "Edit";
	public static final String MENU_ITEM_ADD_LICENSE = "Add license";

	public final static String ERROR_MSG_INVALID_PATH = "OS software staging failed. Cause : Get remote package Failed: Cannot identify the remote file.";
	/**
	 * Two lines joined by \n; ERROR_MSG_CHECK_INPROGRESS below holds exactly the same text.
	 */
	public final static String ERROR_MSG_CHECK_BTN = "OS update failed\nUpgrade pre-checks on StoreServ failed/not performed";
	public final static String ERROR_MSG_CHECK_INPROGRESS = "OS update failed\nUpgrade pre-checks on StoreServ failed/not performed";
	public final static String WARNING_MSG_OFFLINE_UPDATE = "Performing an Offline update requires all hosts connected to the StoreServ be shutdown before the update is installed. Host connectivity to the StoreServ will be lost during the update process, possibly causing application failures.";
	/**
	 * Fourteen lines joined by \n with no trailing newline, so a comparison against it must match
	 * every line and every line break exactly.
	 */
	public static final String EULA_MESSAGE = "Customer responsibilities for Customer Self Upgrades for Hewlett Packard Enterprise 3PAR StoreServ 7000, 8000 and 9000 families.\n" 
			+ "To ensure that host and SAN environments are supported and compliant with HPE recommendations and best practices:\n" 
			+ "See the specific host and SAN implementation guides on the HPE Support Center at http://www.hpe.com/support/hpesc.\n" 
			+ "See the Support Matrix on the HPE Storage Single Point of Connectivity Knowledge (SPOCK) at http://www.hpe.com/storage/spock.\n" 
			+ "Review all the relevant documentation on the Hewlett Packard Enterprise Information Library at http://www.hpe.com/info/storage/docs including:\n" 
			+ "HPE 3PAR Operating System Release Notes.\n" 
			+ "HPE 3PAR Operating System Upgrade Pre-Planning Guide.\n" 
			+ "HPE 3PAR Operating System Upgrade Instructions.\n" 
			+ "HPE 3PAR Service Processor 5.0 User Guide.\n" 
			+ "Reviewing the recommended documentation and best practices help to:\n" 
			+ "Resolve any issues with the SAN and host environments before performing any software upgrades.\n" 
			+ "Prepare any data backup and restore operations before performing software upgrades.\n" 
			+ "Review the Hewlett Packard Enterprise End User License Agreement (EULA) at http://www.hpe.com/info/SWLicensing.\n" 
			+ "For predictable performance and results, other host and SAN components may have their own respective warranty policies."; 
	/**
	 * This and WARNING_MSG_FS_ENABLED_ADVANCE_UPDATE differ only in "online" versus "advanced";
	 * each has a blank line (\n\n) before the closing question.
	 */
	public static final String WARNING_MSG_FS_ENABLED_ONLINE_UPDATE ="The HPE 3PAR File Persona is enabled on this system.\nDepending on the file protocols and features in use, proceeding with an online update may result in the disconnection of client sessions.\n\nDo you wish to continue with the upgrade?";
	public static final String WARNING_MSG_FS_ENABLED_ADVANCE_UPDATE ="The HPE 3PAR File Persona is enabled on this system.\nDepending on the file protocols and features in use, proceeding with an advanced update may result in the disconnection of client sessions.\n\nDo you wish to continue with the upgrade?";
	/**
	 * Prefix of UPGRADE_ERROR_WHEN_SPVERSION_LOWER_THAN_RECOMMENDED up to its placeholder; that
	 * longer text keeps a literal $SPVersion$ marker, which nothing in this class replaces.
	 */
	public final static String UPGRADE_ERROR_WHEN_SPVERSION_LOWER_THAN_RECOMMENDED_1="SP must be updated to version";
	public final static String UPGRADE_ERROR_WHEN_SPVERSION_LOWER_THAN_RECOMMENDED="SP must be updated to version $SPVersion$ (or) higher before continuing with the HPE 3PAR OS";
	public final static String HPE_SUPPORT_CENTER_TITLE="Product Support - HPE Support Center";
	public final static String HPE_SPOCK_TITLE="HPE Storage Single Point of Connectivity Knowledge - SPOCK";
	public final static String HPE_DOCS_TITLE="Storage Information Library | Hewlett Packard Enterprise";
	public final static String HPE_LICENSE_DOCS_TITLE="End User License Agreement (EULA), Software Licensing Terms | HPE™";
	/**
	 * Ends with a space; appending a system identifier S gives "...running for system S".
	 */
	public static final String ERROR_MSG_INSPLORE ="SPCollect Service is not currently running for system ";
	/**
	 * Same text as ERROR_MSG_OS_UPGRADE_IN_PROGRESS.
	 */
	public static final String WARNING_MSG_INSPLORE_UPGRADE_IN_PROGRESS ="HPE 3PAR OS update activity is already in progress on the StoreServ. Continuing might cause the update to fail. Do you want to continue?";
	/**
	 * The three collection activity names share the " Collection" suffix; CollectSupportDataHelper
	 * passes FILE_PERSONA_ACTIVITY_NAME to RetrieveSupportDataE2EHelper.checkActivity after it
	 * starts a File Persona collection.
	 */
	public static final String INSPLORE_ACTIVITY_NAME = "INSPLORE Collection";
	public static final String FILE_PERSONA_ACTIVITY_NAME= "FCOLLECT Collection";
	public static final String PERF_ANALYZER_ACTIVITY_NAME= "PERFANAL Collection";
	public final static String ERROR_MSG_NO_COLLECT_OPTION_SELECTED = "Select at least one option";
	public final static String ERROR_MSG_OS_UPGRADE_IN_PROGRESS = "HPE 3PAR OS update activity is already in progress on the StoreServ. Continuing might cause the update to fail. Do you want to continue?";
	public final static String EXPECTED_ERROR_MSG_NO_SUPPORT_CONTACT = "At least one support contact must be added to the system";
	public final static String FOOTER_SUMMARY_TEXT = "Running check health on StoreServ.";
	public final static String SYSTEM_ALREADY_ADDED_MSG = "A storage system could not be added because a storage system is already attached.";
	public final static String DRIVE_ID = "Drive ID";


	// Update verbiage to confirm
	public final static String UPDATE_OS_INITIATE_MSG = "You can now initiate an update on the StoreServ system";
	public final static String UPDATE_OS_WARNING_TEXT = "warning";
	public final static String CHECK_TASKS="Check Tasks";
	public final static String VALIDATION_TESTS= "Validation test";
	/**
	 * These hold command lines rather than screen text; the _ALL form is the -liststaged command
	 * with an added "*-*" argument.
	 */
	public final static String UPGRADESYS_LISTSTAGED = "upgradesys -liststaged";
	public final static String UPGRADESYS_LISTSTAGED_ALL = "upgradesys -liststaged *-*";
	public final static String UPGRADESYS_INFO = "upgradesys -info";
	public final static String UPGRADESYS_GETPROPERTY = "upgradesys -getproperty";
	public static final String FILE_SERVICE_DOWNGRADE_WARNING = "File Services downgrade is not supported.";
	public final static String ADD_SYSTEM_HELP_TITLE = "HPE 3PAR Service Console Online Help - Add System";
	public final static String EDIT_SYSTEM_HELP_TITLE = "HPE 3PAR Service Console Online Help - Edit system";
	public final static String ADMIT_HARDWARE_HELP_TITLE = "HPE 3PAR Service Console Online Help - Admit hardware";
	public final static String UPDATE_OS_DIALOG_HELP_TITLE = "HPE 3PAR Service Console Online Help - Update HPE 3PAR OS (Select Update)";
	public final static String CHECK_SYSTEM_HELP_TITLE = "HPE 3PAR Service Console Online Help - Check health";
	public final static String COLLECT_SUPPORT_DATA_SS_HELP_TITLE = "HPE 3PAR Service Console Online Help - Collect support data";
	public final static String MAINTENANCE_MODE_HELP_TITLE = "HPE 3PAR Service Console Online Help - Set maintenance mode";
	public final static String POST_UPDATE_CHECKS_HELP_TITLE = "HPE 3PAR Service Console Online Help - Post update checks";
	public final static String REMOVE_SYSTEM_HELP_TITLE = "HPE 3PAR Service Console Online Help - Remove System";
	public final static String NO_TOKENS_TEXT = "No tokens";
	/**
	 * The message gives a limit of 10; the constant's name refers to the eleventh token, the first
	 * one past that limit.
	 */
	public final static String ADD_11_TOKEN_ERROR_TEXT = "Maximum 10 tokens are allowed.";

	public final static String TOKEN_ALREADY_EXISTS_TEXT = "Token already exists.";
}
