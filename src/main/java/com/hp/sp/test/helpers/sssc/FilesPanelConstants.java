/*
 * Holds the fixed strings that file-panel tests compare against: menu item labels, file type
 * filter names, collection type labels, column headers and the error messages shown when a file
 * cannot be viewed. Some of these strings are grouped into arrays: one for the action menu, one
 * for the filter menu, and five lists of command strings split by category (node, cage, volume,
 * file persona and environment). Some commands, such as "showdate", "showversion" and
 * "showbattery", appear in both the node and environment lists. The only non-final member is the
 * static fileItem array, which has no initializer and so stays null until some code assigns it.
 */
package com.hp.sp.test.helpers.sssc;

/**
 * Every member is static, so callers read the values through the class name and never need an
 * instance.
 */
public class FilesPanelConstants
{

	// Files Panel constants
	public static String[] fileItem;

	/**
	 * Of these menu labels, only TRANSFER_ITEM and DOWNLOAD_ITEM go into ACTION_MENU_ITEMS. View,
	 * Delete and the cleanup item are not part of that array.
	 */
	public static final String VIEW_ITEM = "View";
	public static final String TRANSFER_ITEM = "Transfer to HPE support";
	/**
	 * This holds the same text, "Description", as MaintenanceModeConstants.DESCRIPTION, but the
	 * two constants are separate.
	 */
	public static final String TRANSFER_TITLE = "Description";
	public static final String DOWNLOAD_ITEM = "Download";
	public static final String DELETE_ITEM = "Delete";
	public static final String CLEANUP_ITEM = "File Cleanup settings";

	/**
	 * FILTER_MENU_ITEMS lists all seven of these labels in this order, with ALL_TYPES first.
	 */
	public static final String ALL_TYPES = "All Types";
	public static final String BACKUP = "Backup";
	public static final String CONFIGURATION = "Configuration";
	public static final String LOG = "Log";
	public static final String RESCUE = "Rescue";
	/**
	 * "SPLOR" is also a substring of COLLECTION_SPLOR, so a contains-style check for SPLOR would
	 * match both labels, while equals matches only this one.
	 */
	public static final String SPLOR = "SPLOR";
	public static final String WEEKLY_LOG = "Weekly Log";

	/**
	 * Each collection label takes the form "Collection(NAME)" with no space before the
	 * parenthesis. None of these labels appear in any array in this class.
	 */
	public static final String COLLECTION_ADLC = "Collection(ADLC)";
	public static final String COLLECTION_BIOSMSG = "Collection(BIOSMSG)";
	public static final String COLLECTION_CHKUPG = "Collection(CHKUPG)";
	public static final String COLLECTION_CONFIG = "Collection(CONFIG)";
	public static final String COLLECTION_EEPROM = "Collection(EEPROM)";
	public static final String COLLECTION_ENVIRON = "Collection(ENVIRON)";
	public static final String COLLECTION_EVTLOG = "Collection(EVTLOG)";
	public static final String COLLECTION_HOSTCONF = "Collection(HOSTCONF)";

	public static final String COLLECTION_HWINVENT = "Collection(HWINVENT)";
	public static final String COLLECTION_ALERT = "Collection(ALERT)";
	public static final String COLLECTION_EVENT = "Collection(EVENT)";
	public static final String COLLECTION_MEMDATA = "Collection(MEMDATA)";

	public static final String COLLECTION_PERFORM = "Collection(PERFORM)";
	public static final String COLLECTION_STATUS = "Collection(STATUS)";
	public static final String COLLECTION_SPCONFIG = "Collection(SPCONFIG)";
	public static final String COLLECTION_SPLOR = "Collection(SPLOR)";
	/**
	 * Unlike the labels above it, this one does not use the Collection(...) form.
	 */
	public static final String AGENT_TRANSFER = "Agent Transfer";

	/**
	 * These are column header texts. A comparison with equals is case-sensitive, so "Size" will
	 * not match "SIZE".
	 */
	public static final String SOURCE_COL = "Source";
	public static final String SIZE_COL = "Size";
	public static final String TYPE_COL = "Type";
	public static final String NAME_COL = "Name";

	/**
	 * These messages are kept character for character. After "action." there is no space in
	 * BACKUP_ERROR_MESSAGE but there is one in the next two, so an exact comparison depends on
	 * that spacing.
	 */
	public static final String BACKUP_ERROR_MESSAGE = "Unable to perform action.Backup file cannot be viewed.";
	public static final String TBZ_FILE_ERROR_MESSAGE = "Unable to perform action. File with extension tbz2 cannot be viewed";
	public static final String RESCUE_FILE_ERROR_MESSAGE = "Unable to perform action. Such files cannot be viewed.";
	/**
	 * The message ends with a specific file name, so it only matches a refusal to view that one
	 * file.
	 */
	public static final String TPDPDAEMON_FILE_ERROR_MESSAGE = "File cannot be viewed, permission denied : tpdPdaemon.conf";
	public static final String MULTIPLE_FILE_ERROR_MESSAGE = "Only one file can be viewed at a time.";

	// Action Menu items
	public static final String[] ACTION_MENU_ITEMS =
	{ TRANSFER_ITEM, DOWNLOAD_ITEM };

	// Filter Menu items
	public static final String[] FILTER_MENU_ITEMS =
	{ ALL_TYPES, BACKUP, CONFIGURATION, LOG, RESCUE, SPLOR, WEEKLY_LOG };

	// Node Info Commands
	public static final String[] NODE_INFO_COMMAND =
	{ "servicenode status", "showauthparam", "showbattery", "showcim",
			"showdate", "showdomain -d", "showhost -d", "showhost -chap",
			"showiscsisession", "showlicense", "shownet", "shownet -d",
			"shownode -d", "shownode -i", "showport", "showport -c",
			"showport -i", "showport -iscsi", "showport -iscsiname",
			"showport -par", "showport -rc", "showport -sfp",
			"showport -sfp -d", "showport -sfp -ddm", "showportarp",
			"showportdev", "showportisns", "showrcopy -d", "showsched -all",
			"showsnmpmgr", "showsys -d", "showsys -param", "showsys -space",
			"showtask", "showsysmgr", "showsysmgr -l", "showtoc",
			"showversion", "controlencryption status", "showflashcache",
			"showsr", "showsralertcrit", "showwsapi",
			"controlrecoveryauth status" };

	// Cage Info Command
	public static final String[] CAGE_INFO_COMMAND =
	{ "showcage -d", "showcage -sfp", "showcage -sfp -ddm",
			"showcage -sfp -d", "showpd", "showpd -c", "showpd -i",
			"showpd -s" };

	// Volume Info Command
	public static final String[] VOLUME_INFO_COMMAND =
	{ "showcpg", "showcpg -r", "showcpg -sag", "showcpg -sdg",
			"showcpg -space", "showhostset", "showld", "showld -d",
			"showdomainset", "showspace", "showspace -cpg", "showtemplate",
			"showvlun", "showvv", "showvv -d", "showvv -p", "showvv -r",
			"showvv -s", "showvv -p -prov dds", "showvvcpg", "showvvset",
			"showqos", "showflashcache -vvset", "showvasa", "showvvolsc",
			"showfed" };

	// File Persona Info Command
	public static final String[] FILE_PERSONA_INFO_COMMAND =
	{ "showfs", "showfs -ad", "showfs -obj", "showfs -auth", "showfs -net",
			"showfs -ldap", "showfs -rfc2307", "showfs -idmap", "showfpg",
			"showfpg -d", "showvfs", "showvfs -d", "showfstore",
			"showfshare smb", "showfshare smb -d", "showfshare nfs",
			"showfshare nfs -d", "showfshare obj", "showfshare obj -d",
			"showport -fs", "showfsuser -d", "showfsgroup -d", "showfsndmp",
			"showfsndmp -conf", "showfsndmp -vtl vtldevices",
			"showfsndmp -vtl vtltapes", "showfsndmp -sessions active",
			"showfsndmp -sessions completed", "showfsav", "showfsav svc",
			"showfsav pol", "showfsnap", "showfsquota" };

	// Environment Info Command
	public static final String[] ENVIRONMENT_INFO_COMMAND =
	{ "showdate", "showversion", "showbattery", "showbattery -d",
			"showbattery -log", "showfirmwaredb", "shownodeenv", "showpatch -hist", "showpd -e",
			"showhost -lesb", "showtask -done" };
}
