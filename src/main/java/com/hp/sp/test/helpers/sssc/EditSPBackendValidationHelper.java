/*
 * Checks that settings edited in the Edit SP dialog show the expected values in the dialog and
 * match what the service processor holds in its configuration files, network state and contacts
 * table. Most verify methods follow the same path: select a section in the dialog's selector menu,
 * read widget state, compare it through the Verify helpers, then run a shell command over
 * SSHClient against spHelper.spConfig and compare the trimmed output. The shell commands are
 * public string fields, many built at construction by appending grep and cut stages to a base cat
 * command. Results are combined with &= or reassigned and returned as a boolean, while the latest
 * UI and backend readings stay in instance fields that the next call overwrites. A second group of
 * methods creates time-stamped files under /sp/tmp and later checks whether the automatic file
 * cleanup removed them.
 */
package com.hp.sp.test.helpers.sssc;

import static com.hp.tpd.test.helpers.Verify.verifyEquals;
import static com.hp.tpd.test.helpers.Verify.verifyTrue;

import com.hp.piano.test.ui.elements.Globals;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.sp.test.util.SSHClient;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;
import com.hp.tpd.test.uipiano.screens.service.serviceprocessor.dialogs.EditSPDialog;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.apache.commons.dbcp2.BasicDataSource;

/**
 * This class contains all the helper methods for fetching the backend data and
 * verifying the same with expected.
 *
 */
public class EditSPBackendValidationHelper {

	/**
	 * Supplies the SSH target spConfig for every remote command, the expected values read from the
	 * test configuration (mail server, DNS, IPv6 and so on) and the SUCCESS and ERROR prefixes
	 * used in pass and fail messages.
	 */
	SPHelper spHelper = new SPHelper();
	/**
	 * Read from SPHelper's static panel when this helper is constructed, so every method drives
	 * whichever Edit SP dialog that panel held at that moment; the dialog must be open when a
	 * verify method is called.
	 */
	EditSPDialog editSPDialog = SPHelper.panel.editSPDialog;

	/**
	 * Expected backend values as they appear after the '=' in the config files. Comparisons are
	 * exact and case sensitive, so ON and OFF ("on", "off") are not the same as the upper-case
	 * "OFF" literal that the HQ_ACCESS checks use.
	 */
	public static final String TRUE = "true";
	public static final String FALSE = "false";
	public static final String ON = "on";
	public static final String OFF = "off";
	public static final String ACTIVE = "active";
	public static final String INACTIVE = "inactive";
	public static final String ENABLED = "enabled";
	public static final String DISABLED = "disabled";
	public static final String IN = "IN";
	public static final String OUT = "OUT";
	/**
	 * UI readings taken by the proxy, policy server and mail checks; each call overwrites them,
	 * and they are compared with parsed backend values within that same call.
	 */
	String remoteSupportProxyNameIp= null;
	String remoteSupportProxyPort= null;
	String uiPolicyServerNameIP = null;
	String uiPolicyServerPort = null;
	String uiProtocol = null;
	String uiPolicyMgrProxyServerNameIP = null;
	String uiPolicyMgrProxyServerPort = null;
	String uiProxyServerAuthUser = null;
	String uiProxyServerAuthPwd = null;
	String uiMailHostIP = null;
	String uiMailDomain = null;
	String uiEmailAddress = null;
	/**
	 * Public so callers can read the NTP server and time zone values last read from the Date and
	 * Time section by verifyAfterApplyEditedNTPServerAgent and the two methods that wrap it.
	 */
	public String uiNTPServerAgent = null;
	public String uiNTPServerOptional1 = null;
	public String uiNTPServerOptional2 = null;
	public String uiTimeZoneMenu = null;

	/**
	 * Text of the automatic delete days field, read by
	 * verifyUiAndConfigAutomaticallyDeleteFileDays and compared with DAYS_RETAIN_OLD_FILES.
	 */
	String uiAutoDeleteTextField= null;
	/**
	 * Last IPv6 address and gateway read over SSH by afterApplyEditedIPV6, left here after the
	 * call returns.
	 */
	public String getIPV6Address = null;
	public String getIPV6Gateway = null;

	/**
	 * Base shell commands. The derived pipelines below copy these strings into themselves when the
	 * object is built, so editing a base command changes every pipeline that starts with it, but
	 * reassigning the field afterwards does not.
	 */
	public String cP3ConfigProperty = "cat /sp/conf/CP3.conf";
	public String spConfigProperty = "cat /sp/conf/SP.conf";
	/**
	 * loginToDB, spDatabase and supportContactsTableData are sent in that order by
	 * verifyUiAndConfigWithAddNewContact, which then parses the text returned by the last one.
	 */
	public String loginToDB = "su - postgres";
	public String spDatabase = "psql -d spdb";
	public String supportContactsTableData = "select * from contacts;";
	
	/**
	 * Each NTP command picks the k-th line of ntp.conf that contains "server" (head -n k then tail
	 * -1) and keeps its second space-separated field. With four such lines "server a", "server b",
	 * "server c", "server d", the agent command (k=2) gives b, optional 1 (k=3) gives c and
	 * optional 2 (k=4) gives d; the first matching line is not read by any of them.
	 */
	public String spConfigNTPServerOptional1 = "cat /etc/ntp.conf | grep server|  head -n 3 |tail -1|cut -d ' ' -f2";
	public String spConfigNTPServerOptional2 = "cat /etc/ntp.conf | grep server|  head -n 4 | tail -1 |cut -d ' ' -f2";
	public String spConfigNTPServerAgent = "cat /etc/ntp.conf | grep server|  head -n 2 | tail -1 |cut -d ' ' -f2";
	public String spConfigTimeZoneMenu = "cat /etc/timezone";
	/**
	 * Keeps the text after the first colon of the status line containing "Active". For a line such
	 * as "Active: inactive (dead)" this gives " inactive (dead)", which
	 * verifyAfterApplyEditedFirewallDisabled trims and cuts at the first space to get "inactive".
	 */
	public String spConfigFirewallToggle = "service hq.firewall status | grep Active | cut -d ':' -f2";
	/**
	 * The SP.conf commands grep for a key and keep the text after the first '='. grep matches
	 * substrings, so a key that is also the start of another key would return several lines; that
	 * is why the mail host command greps "MAILHOST=" with the '=' to keep MAILHOST_DOMAIN out.
	 */
	public String spConfigPermissiveModeToggle = spConfigProperty + " | grep PERMISSIVE_MODE | cut -d '=' -f2";
	public String spConfigEmailNotificationToggle = spConfigProperty + " | grep LOCAL_NOTIFICATION | cut -d '=' -f2";
	public String spConfigMailHostNameIP = spConfigProperty + " | grep MAILHOST= | cut -d '=' -f2";
	public String spConfigMailHostDomain = spConfigProperty + " | grep MAILHOST_DOMAIN | cut -d '=' -f2";
	public String spConfigScrubTransferredFileToggle = spConfigProperty + " | grep SCRUB_TRANSFERRED_FILES | cut -d '=' -f2";
	public String spConfigSendTestEmailToggle = ""; 
	public String spConfigAutoDownloadSoftwareUpdate = spConfigProperty + " | grep AUTO_DEPLOY | cut -d '=' -f2";
	public String spConfigSendSupportDataAndRemoreAccess = spConfigProperty + " | grep HQ_ACCESS | cut -d '=' -f2";
	/**
	 * "APM_SERVER=" includes the '=' so the APM_SERVER_PORT line, which also contains APM_SERVER,
	 * is not returned with the name or IP.
	 */
	public String spConfigPolicyServerNameIpAddress = cP3ConfigProperty + " | grep APM_SERVER= | cut -d '=' -f2";
	public String spConfigPolicyServerPort = cP3ConfigProperty + " | grep APM_SERVER_PORT | cut -d '=' -f2";
	/**
	 * cut keeps the first space-separated field of every line in the hosts file of that interface.
	 * With several rules the output has several lines, so the firewall rule checks only get an
	 * exact match when the file holds just the rule being verified.
	 */
	public String spConfigFirewallRuleIPAddressPublic = "cat /sp/conf/fw/eth0.hosts | cut -d ' ' -f1";
	public String spConfigFirewallRuleIPAddressPrivate = "cat /sp/conf/fw/eth1.hosts | cut -d ' ' -f1";
	/**
	 * Keeps the part after the first '/' of /etc/timezone, for example "Europe/Berlin" becomes
	 * "Berlin", which afterApplyEditedTimeDateSettings then looks for inside the caller's backend
	 * time zone string.
	 */
	public String timeZoneMenu = "cat /etc/timezone | cut -d '/' -f2";
	/**
	 * Returns the line of the eth0 config that mentions autoneg. networkSpeedMenu and duplexMenu
	 * take the 6th and 8th fields of that same line split on single spaces, so they depend on the
	 * exact word order and spacing of that line; two adjacent spaces would shift the fields.
	 */
	public String autoNeg = "cat /etc/network/interfaces.d/eth0.cfg | grep autoneg";
	public String networkSpeedMenu = autoNeg + " | cut -d ' ' -f6";
	public String networkSpeedMenuValue = " cat /sys/class/net/eth0/speed";
	public String duplexMenu = autoNeg + " | cut -d ' ' -f8";
	public String duplexMenuValue = " cat /sys/class/net/eth0/duplex";
	/**
	 * The whole resolv.conf. With DNS turned off, afterApplyEditedDNS expects this to be empty
	 * once CRLF pairs are removed; the domain and server commands below filter the same file.
	 */
	public String dnsDisabled = "cat /etc/resolv.conf";
	/**
	 * The DRMPROXY value is a comma separated list read by position: 1 protocol, 2 name or IP, 3
	 * port, 4 user, 5 password. For a value "http,host,8080" the port command gives 8080 and,
	 * because cut prints empty text for missing fields on a line that holds the delimiter, the
	 * user and password commands give empty strings.
	 */
	public String remoteProxy = cP3ConfigProperty + " | grep DRMPROXY | cut -d '=' -f2";
	public String proxyProtocolMenu = remoteProxy + " | cut -d ',' -f1";
	public String proxyNameIP = remoteProxy + " | cut -d ',' -f2";
	public String proxyPort = remoteProxy + " | cut -d ',' -f3";
	public String authUser = remoteProxy + " | cut -d ',' -f4";
	public String authPassword = remoteProxy + " | cut -d ',' -f5";
	/**
	 * dnsDomain takes the second word of the search line. dnsServer1 reads the first nameserver
	 * line and dnsServer2 the last, so with a single nameserver line both return the same address.
	 */
	public String dnsDomain = dnsDisabled + " |grep search | cut -d ' ' -f2";
	public String dnsServer1 = dnsDisabled + " |grep nameserver | head -1 |cut -d ' ' -f2";
	public String dnsServer2 = dnsDisabled + " |grep nameserver | tail -1 | cut -d ' ' -f2";
	/**
	 * The file name is appended directly, so it works as a grep pattern on the /sp/tmp listing;
	 * empty output means no file name contains it.
	 */
	public String lsCommand = "ls /sp/tmp | grep ";
	public String spConfigDaysRetainOldFile = spConfigProperty + " | grep DAYS_RETAIN_OLD_FILES | cut -d '=' -f2";	
	/**
	 * Takes the third space-separated field of the last line of the IPv6 route table; for a line
	 * of the form "default via <addr> dev ..." that field is the gateway address, so the check
	 * relies on the last route line having that form.
	 */
	public String ipConfig_IPV6Gateway =  "ip -6 route | tail -1 | cut -d' ' -f3";
	/**
	 * sed replaces each line holding "inet6" with the address before its "/prefix" part, and the
	 * t;d pair deletes every line where no replacement happened; head then keeps the first. For
	 * "inet6 fe80::1/64 scope link" the output is fe80::1.
	 */
	public String ipConfig_IPV6Addr = "ip addr show dev eth0 | sed -e's/^.*inet6 \\([^ ]*\\)\\/.*$/\\1/;t;d' | head -1";
	
		
	/**
	 * Values parsed from CP3.conf, SP.conf and the contacts table. They are overwritten only when
	 * a matching line is found, so a key missing from the current read keeps the value left by an
	 * earlier call instead of becoming null.
	 */
	public String cp3ConfigData 					= null;
	public String spConfigData 						= null;
	public String supportContactsConfigData 		= null;
	public String configPolicyServerNameIP 			= null;
	public String configPolicyServerPort 			= null;
	public String configProtocol 					= null;
	public String configPolicyMgrProxyServerNameIP 	= null;
	public String configPolicyMgrProxyServerPort 	= null;
	public String configProxyServerAuthUser 		= null;
	public String configProxyServerAuthPwd 			= null;
	public String configCleanupSpPackage 			= null;
	public String configCleanupOsPackage 			= null;
	public String configDaysRetainOldFiles 			= null;
	public String configMailHostIP 					= null;
	public String configMailDomain 					= null;
	public String configRapForwarding 				= null;
	public String configEmailNotification 			= null;
	public String configLastName 					= null;
	public String configFirstName 					= null;
	public String configCompanyName 				= null;
	public String configPrimaryEmail 				= null;
	public String configSecondaryEmail 				= null;
	public String configPrimaryPhone 				= null;
	public String configSecondaryPhone 				= null;
	public String configFax 						= null;
	public String configContactRole 				= null;
	public String configSystemSupportContact 		= null;
	public String configSendSupportDataToHpe 		= null;
	/**
	 * Trimmed SSH output of the most recent backend check for each control, kept after the method
	 * returns.
	 */
	public String getTimeZoneMenu  					= null;
	public String getAutoNeg  						= null;
	public String getNetworkSpeedMenu  				= null;
	public String getNetworkSpeedMenuValue  		= null;
	public String getDuplexMenu  					= null;
	public String getDuplexMenuValue  				= null;
	public String getDnsDisabled  					= null;
	public String getDnsDomain  					= null;
	public String getDnsServer1  					= null;
	public String getProxyProtocolMenu  			= null;
	public String getProxyNameIP  					= null;
	public String getProxyPort  					= null;
	public String getAuthUser  						= null;
	public String getAuthPassword  					= null;
	public String getDnsServer2  					= null;

	/**
	 * Config keys matched with String.contains. POLICY_SERVER_IP also occurs inside
	 * APM_SERVER_PORT and MAILHOST_IP inside MAILHOST_DOMAIN, so the parsers exclude those longer
	 * keys explicitly when reading the shorter ones.
	 */
	public static final String POLICY_SERVER_PORT = "APM_SERVER_PORT";
	public static final String POLICY_SERVER_IP = "APM_SERVER";
	public static final String POLICY_MANAGER_PROXY_SERVER = "APMPROXY";
	public static final String CLEANUP_SP_PACKAGE = "CLEANUP_SP_PACKAGE";
	public static final String CLEANUP_OS_PACKAGE = "CLEANUP_OS_PACKAGE";
	public static final String MAILHOST_IP = "MAILHOST";
	public static final String MAILHOST_DOMAIN = "MAILHOST_DOMAIN";
	public static final String EMAILNOTIFICATION = "LOCAL_NOTIFICATION";
	public static final String RAP_FORWARDING = "RAP_FORWARDING";
	public static final String SEND_SUPPORTDATATOHPE = "HQ_ACCESS";
	/**
	 * Names of the files createFileFromBackend makes in /sp/tmp and verifyFilesDeletedFromBackend
	 * later looks for; both methods read these fields, so they must not change between the two
	 * calls.
	 */
	public String currentFileName = "editSpCleanup_LatestFile";
	public String olderFileName = "editSpCleanup_OldFile";
	
	/**
	 * method to verify the duplex and network speed dropdowns updated
	 * successfully on UI and Backend
	 * 
	 * @param validNwSpeed
	 * @param validDuplex
	 * @param isNw1000
	 * @return
	 */
	public boolean verifyAfterApplyEditedNetworkDuplexValues(String validNwSpeed, String validDuplex, boolean isNw1000) throws Exception {
		// Speed is verified first and duplex second. For each one the UI selection is compared
		// with the expected label, and only on a match is the eth0 config read over SSH. An
		// AssertionError raised inside a backend block is caught only to take a screenshot and
		// then rethrown.
		boolean returnValue = false;
		String updatedNwSpeed = null,  updatedDuplex = null;
		
		Utility.log("Selecting the 'NETWORK' from Selector menu");
		// The network controls read below sit in this section, so it is selected before the exists
		// checks.
		editSPDialog.editSelectorMenu.selectItem("Network Settings");
				
		Utility.log("Verify Network speed menu exists");
		returnValue = verifyTrue(spHelper.SUCCESS
				+ "Network speed menu " + "exists",
				editSPDialog.networkSettingsSection.networkSpeedMenu.exists(2));
		// Backend reads happen only when the UI step passed, so a UI mismatch skips the SSH calls
		// for that control.
		if(returnValue){
			Utility.log("Retrieving the updated value");
			updatedNwSpeed = editSPDialog.networkSettingsSection.networkSpeedMenu.selectedText().trim();
			
			Utility.log("Comparing the updated value with the valid value");			
			returnValue = verifyEquals("Updated and valid values match at UI", validNwSpeed , updatedNwSpeed); 
			if(returnValue){
				try {
					Utility.log("Fetching the backend data for Network speed, and verify the same with expected.");
					getAutoNeg = SSHClient.executeRemoteCommand(spHelper.spConfig, autoNeg).trim();
					// Both backend checks first require the autoneg line to contain "autoneg off"
					// before reading the speed or duplex field from that same line.
					returnValue = verifyTrue(spHelper.SUCCESS + "Autoneg is OFF in resolv.conf " , getAutoNeg.contains("autoneg off"));
					if(returnValue){
						getNetworkSpeedMenu = SSHClient.executeRemoteCommand(spHelper.spConfig, networkSpeedMenu).trim();
						// The expected label is cut to its leading characters by length: 3
						// characters normally, 4 when isNw1000 is set. A label starting "100"
						// gives "100", and with isNw1000 a label starting "1000" gives "1000". A
						// label shorter than the length used throws
						// StringIndexOutOfBoundsException.
						if(!isNw1000){
							returnValue = verifyEquals("Network speed value ::" + validNwSpeed.substring(0, 3) + " updated at backend as well" , validNwSpeed.substring(0, 3) ,getNetworkSpeedMenu);
						} else {
							returnValue = verifyEquals("Network speed value ::" + validNwSpeed.substring(0, 4) + " updated at backend as well" , validNwSpeed.substring(0, 4) ,getNetworkSpeedMenu);
						}
					}
				} catch (AssertionError e) {
					// The screenshot records the dialog at the moment of the failed assertion;
					// rethrowing keeps the test failing.
					Globals.browser.takeScreenShot();
					throw e;
				}
			}
		}
		
		Utility.log("Verify Duplex menu exists");
		// &= carries a speed failure forward, so the duplex UI and backend reads below run only
		// when every speed check passed.
		returnValue &= verifyTrue(spHelper.SUCCESS
				+ "Duplex menu " + "exists",
				editSPDialog.networkSettingsSection.duplexMenu.exists(2));
		if(returnValue){
			Utility.log("Retrieving the updated value");
			updatedNwSpeed = editSPDialog.networkSettingsSection.duplexMenu.selectedText().trim();
			
			Utility.log("Comparing the updated value with the valid value");
			returnValue = verifyEquals("Updated and valid values match at UI", validDuplex , updatedNwSpeed);
			
			if(returnValue){
				try {
					Utility.log("Fetching backend data for duplex menu, and verify the same with expected.");
					getAutoNeg = SSHClient.executeRemoteCommand(spHelper.spConfig, autoNeg).trim();
					returnValue = verifyTrue(spHelper.SUCCESS + "Autoneg is OFF in resolv.conf " , getAutoNeg.contains("autoneg off"));
					if(returnValue){
						getDuplexMenu = SSHClient.executeRemoteCommand(spHelper.spConfig, duplexMenu).trim();
						// The expected value is lowered before comparing with the config field, so
						// a label "Full" is compared as "full".
						returnValue = verifyEquals("Duplex value ::" + validDuplex + " updated at backend as well", validDuplex.toLowerCase() , getDuplexMenu);
					}
				} catch (AssertionError e) {
					Globals.browser.takeScreenShot();
					throw e;
				}
			}
		}
		// When both parts run, the duplex backend comparison decides the result; any earlier
		// failure has already kept the later steps from running.
		return returnValue;
	}
	
	
	/**
	 * method to verify the DNS after apply values 
	 * 
	 * @param isEnabled
	 * @param optionalServer
	 * @return 
	 */
	public boolean afterApplyEditedDNS(boolean isEnabled, boolean optionalServer) throws Exception{
		// Two paths chosen by isEnabled. With DNS off the toggle must be off and resolv.conf
		// effectively empty. With DNS on, the domain and servers are compared in the UI with the
		// test configuration and then with resolv.conf.
		boolean returnValue = false;
		
		Utility.log("Selecting the 'NETWORK' from Selector menu");
		editSPDialog.editSelectorMenu.selectItem("Network Settings");
		
		// On this path the dialog is cancelled before the backend read, so it is closed when the
		// method returns and must be reopened before any further dialog check.
		if(isEnabled == false){
			Utility.log("Verify whether DNS is disabled");
			returnValue = verifyTrue(spHelper.SUCCESS + "DNS is disabled",
					!editSPDialog.networkSettingsSection.dnsButtonToggle.isToggleOn());
			if(returnValue){
				try {
					Utility.log("Click on cancel button of Edit SP dialog.");
					editSPDialog.cancelButton.click();
					
					Utility.log("Fetching the backend data for DNS enabled or disabled");
					// Only CRLF pairs are removed, so any other text left in resolv.conf makes the
					// comparison with the empty string fail.
					getDnsDisabled = SSHClient.executeRemoteCommand(spHelper.spConfig, dnsDisabled).replace("\r\n", "");
					Utility.log("Backend resolv.conf value :: " + getDnsDisabled);
					returnValue = verifyEquals("DNS is disabled" , "", getDnsDisabled);
				} catch (AssertionError e) {
					Globals.browser.takeScreenShot();
					throw e;
				}
			}
		}
		else{
			Utility.log("Verify whether DNS is enabled");
			returnValue = verifyTrue(spHelper.SUCCESS + "DNS is enabled",
					editSPDialog.networkSettingsSection.dnsButtonToggle.isToggleOn());
			if(returnValue){
				try {
					Utility.log("Verify for the DNS domain value");
					String dnsUpdatedDomain = editSPDialog.networkSettingsSection.dnsDomainTextField.getText();
					
					// The expected domain comes from the test configuration, not from a parameter,
					// so the caller must have applied that same configured value.
					String validDomain = spHelper.spConfig.getDnsDomain();
					Utility.log("Checking for DNS domain updated value at UI");
					returnValue = verifyEquals("Updated value matches with valid value", validDomain, dnsUpdatedDomain);
					if(returnValue){
						Utility.log("Fetching the backend data for DNS domain field");
						getDnsDomain = SSHClient.executeRemoteCommand(spHelper.spConfig, dnsDomain).trim();
						returnValue = verifyEquals("DNS Domain updated at backend as well", validDomain, getDnsDomain);
					}
					
					Utility.log("Verify for the DNS Server1 textfield value");
					String dnsUpdatedServer1 = editSPDialog.networkSettingsSection.dnsServer1TextField.getText();
					
					// Index 0 is always read and index 1 only when optionalServer is true, so the
					// configured array needs a second entry only in that case; otherwise index 1
					// would throw ArrayIndexOutOfBoundsException.
					String [] validDnsServers = spHelper.spConfig.getDnsServers();
					Utility.log("Checking for DNS Server 1 updated value at UI");
					Utility.log("Expected :: " + validDnsServers[0] + "\t" + "Actual :: " + dnsUpdatedServer1);
					// &= folds the server UI checks into the domain result, so the backend server
					// reads below run only when the domain and every checked server matched.
					returnValue &= verifyEquals("Updated value matches with valid value", validDnsServers[0], dnsUpdatedServer1);
					
					if(optionalServer){
						Utility.log("Verify for the DNS Server1 textfield value");
						String dnsUpdatedServer2 = editSPDialog.networkSettingsSection.dnsServer2TextField.getText();
						
						Utility.log("Checking for DNS Server 2 updated value at UI");
						Utility.log("Expected :: " + validDnsServers[1] + "\t" + "Actual :: " + dnsUpdatedServer2);
						returnValue &= verifyEquals("Updated value matches with valid value", validDnsServers[1], dnsUpdatedServer2);
					}
					if(returnValue){
						Utility.log("Fetching the backend data for DNS Server 1 field");
						// dnsServer1 reads the first nameserver line and dnsServer2 the last,
						// which is expected to line up with entries 0 and 1 of the configured
						// array.
						getDnsServer1 = SSHClient.executeRemoteCommand(spHelper.spConfig, dnsServer1).trim();
						Utility.log("Expected :: " + validDnsServers[0] + "\t" + "Actual :: " + getDnsServer1);
						returnValue = verifyEquals("DNS Server 1 updated at backend as well", validDnsServers[0], getDnsServer1);
					
						if(optionalServer){
							Utility.log("Fetching the backend data for DNS Server 2 field");
							getDnsServer2 = SSHClient.executeRemoteCommand(spHelper.spConfig, dnsServer2).trim();
							Utility.log("Expected :: " + validDnsServers[1] + "\t" + "Actual :: " + getDnsServer2);
							returnValue = verifyEquals("DNS Server 2 updated at backend as well", validDnsServers[1], getDnsServer2);
						}
					}
				} catch (AssertionError e) {
					Globals.browser.takeScreenShot();
					throw e;
				}
			}
		}
		return returnValue;
	}
	
	
	/**
	 * method to verify the proxy settings under support section 
	 * 
	 * @param validProtocolMenu
	 * @param validProxyNameIP
	 * @param validProxyPort
	 * @return 
	 */
	
	public boolean afterApplyEditedProxySettings(String validProtocolMenu,String validProxyNameIP, String validProxyPort) throws Exception{
		// The proxy toggle must be on; then protocol, name or IP and port are each checked for
		// existence, compared in the UI with the parameters, and read from the DRMPROXY entry in
		// CP3.conf. Each field's backend read runs only when all checks before it passed.
		boolean returnValue = false;
		String updatedProxyProtocol = null, updatedProxyNameIP = null, updatedProxyPort = null;
		
		Utility.log("Selecting the 'Support Settings' from Selector menu");
		// The remote support proxy controls are under the Support section.
		editSPDialog.editSelectorMenu.selectItem("Support");
		
		try {
			Utility.log("Verifying the state of Remote support proxy button ");
			// Every field check is nested under this toggle check, so with the toggle off the
			// method returns false without reading any field.
			returnValue = verifyTrue(spHelper.SUCCESS +"The  Remote support proxy button is Enabled" , 
					editSPDialog.remoteSupportSettings.proxyServerButtonToggle.isToggleOn());
			if(returnValue){
				Utility.log("Verify proxy protocol menu exists ");
				returnValue = verifyTrue(spHelper.SUCCESS + "Proxy protocol menu " + "exists",
						editSPDialog.remoteSupportSettings.remoteSupportProxyProtocolMenu.exists(2));
				if(returnValue){
					Utility.log("Verifying the updated value of proxy protocol menu at UI");
					updatedProxyProtocol = editSPDialog.remoteSupportSettings.remoteSupportProxyProtocolMenu.selectedText();
					returnValue = verifyEquals("Protcol menu updated at UI" , validProtocolMenu, updatedProxyProtocol);
					
					if(returnValue){
						Utility.log("Verifying the proxy protocol menu value at backend");
						// proxyProtocolMenu is field 1 of the DRMPROXY value, so the UI protocol
						// text must equal the stored token exactly, including case.
						getProxyProtocolMenu = SSHClient.executeRemoteCommand(spHelper.spConfig, proxyProtocolMenu).trim();
						Utility.log("Expected :: " + validProtocolMenu + "\t" + "Actual :: " + getProxyProtocolMenu);
						returnValue = verifyEquals("Proxy protocol menu updated at backend as well" , validProtocolMenu, getProxyProtocolMenu);
					}
				}
				Utility.log("Verify proxy Name IP textfield exists ");
				// &= carries a protocol failure forward, so the name or IP read below only happens
				// when the protocol checks passed.
				returnValue &= verifyTrue(spHelper.SUCCESS + "Proxy Name IP textfield " + "exists",
						editSPDialog.remoteSupportSettings.remoteSupportProxyNameIpAddressTextField.exists(2));
				if(returnValue){
					Utility.log("Verifying the updated value of proxy name/ip textfield at UI");
					updatedProxyNameIP = editSPDialog.remoteSupportSettings.remoteSupportProxyNameIpAddressTextField.getText();
					returnValue = verifyEquals("Proxy Name/IP updated at UI" , validProxyNameIP, updatedProxyNameIP);
					if(returnValue){
						Utility.log("Verifying the proxy name/ip value at backend");
						getProxyNameIP = SSHClient.executeRemoteCommand(spHelper.spConfig, proxyNameIP).trim();
						Utility.log("Expected :: " + validProxyNameIP + "\t" + "Actual :: " + getProxyNameIP);
						returnValue = verifyEquals("Proxy name/ip updated at backend as well" , validProxyNameIP, getProxyNameIP);
					}
				}
				
				Utility.log("Verify proxy port textfield exists ");
				// The same chaining applies to the port: its reads run only when protocol and name
				// or IP passed.
				returnValue &= verifyTrue(spHelper.SUCCESS + "Proxy port textfield "+ "exists",
						editSPDialog.remoteSupportSettings.remoteSupportProxyPortTextField.exists(2));
				if(returnValue){
					Utility.log("Verifying the updated value of proxy port textfield at UI");
					updatedProxyPort = editSPDialog.remoteSupportSettings.remoteSupportProxyPortTextField.getText();
					returnValue = verifyEquals("Protcol menu updated at UI" , validProxyPort, updatedProxyPort);
					if(returnValue){
						Utility.log("Verifying the proxy port value at backend");
						getProxyPort = SSHClient.executeRemoteCommand(spHelper.spConfig, proxyPort).trim();
						Utility.log("Expected :: " + validProxyPort + "\t" + "Actual :: " + getProxyPort);
						returnValue = verifyEquals("Proxy Port value updated at backend as well" , validProxyPort, getProxyPort);
					}
				}
			}
		} catch (AssertionError e) {
			Globals.browser.takeScreenShot();
			throw e;
		}
		return returnValue;
	}
	
	/**
	 * method to verify the proxy authentication settings under support section 
	 * 
	 * @param validUser
	 * @param validPassword
	 * @return 
	 */
	
	public boolean afterApplyEditedProxyAuthSettings(String validUser, String validPassword) throws Exception{
		// No section is selected here, so the Support section must already be showing, as it is
		// after afterApplyEditedProxySettings. The user is compared in the UI and with field 4 of
		// DRMPROXY; the password is compared in the UI and then only checked for presence in field
		// 5.
		boolean returnValue = false;
		
		String updatedAuthUser = null, updatedAuthPassword = null;
		
		try {
			Utility.log("Verifying the state of Authentication button ");
			returnValue = verifyTrue(spHelper.SUCCESS +"The  Authentication button is Enabled" , 
					editSPDialog.remoteSupportSettings.authenticationButtonToggle.isToggleOn());
			if(returnValue){
				Utility.log("Verify User textfield exists ");
				returnValue = verifyTrue(spHelper.SUCCESS + "User textfield " + "exists",
						editSPDialog.remoteSupportSettings.authUserTextField.exists(2));
				if(returnValue){
					Utility.log("Verifying the updated value of user field at UI");
					updatedAuthUser = editSPDialog.remoteSupportSettings.authUserTextField.getText();
					returnValue = verifyEquals("User value updated at UI" , validUser, updatedAuthUser);
					if(returnValue){
						Utility.log("Verifying the User value at backend");
						// authUser is field 4 of the DRMPROXY value; for a value with only three
						// fields it is empty and the comparison fails.
						getAuthUser = SSHClient.executeRemoteCommand(spHelper.spConfig, authUser).trim();
						Utility.log("Expected :: " + validUser + "\t" + "Actual :: " + getAuthUser);
						returnValue = verifyEquals("User value updated at backend as well" , validUser, getAuthUser);
					}
				}
				
				Utility.log("Verify Password textfield exists ");
				// &= carries a user failure forward, so the password reads run only when the user
				// checks passed.
				returnValue &= verifyTrue(spHelper.SUCCESS + "Password textfield "+ "exists",
						editSPDialog.remoteSupportSettings.authPasswordTextField.exists(2));
				if(returnValue){
					Utility.log("Verifying the updated value of Password field at UI");
					updatedAuthPassword = editSPDialog.remoteSupportSettings.authPasswordTextField.getText();
					returnValue = verifyEquals("Password value updated at UI" , validPassword, updatedAuthPassword);
					if(returnValue){
						Utility.log("Verifying the Password value at backend");
						getAuthPassword = SSHClient.executeRemoteCommand(spHelper.spConfig, authPassword).trim();
						// The log masks both sides and labels the stored value as encoded; the
						// backend check is only that field 5 is non-empty, not that it equals the
						// UI text.
						Utility.log("Expected :: ******" + "\t" + "Actual Encoded:: ******");
						returnValue = verifyTrue("Password value updated at backend as well" ,!getAuthPassword.isEmpty());
					}
				}
			}
		} catch (AssertionError e) {
			Globals.browser.takeScreenShot();
			throw e;
		}
		return returnValue;
	}
	
	/**
	 *  method to verify the time zone and date  
	 * 
	 * @param timeZone
	 * @param backendTimeZone
	 * @return 
	 */
	
	public boolean afterApplyEditedTimeDateSettings(String timeZone, String backendTimeZone) throws Exception{
		// Compares the selected time zone label with timeZone, then checks that the city part of
		// /etc/timezone occurs inside backendTimeZone.
		boolean returnValue = false;
		String updatedTimeZone = null, timeZonePlace = null;
		String[] validTimeZone = null;
		Utility.log("Selecting the 'Support Settings' from Selector menu");
		editSPDialog.editSelectorMenu.selectItem("Date and Time");
		
		try {
			Utility.log("Verifying timezone field exists");
			returnValue = verifyTrue("TimeZone menu exists", editSPDialog.timeZoneAndDateSettings.timeZoneMenu.exists(2));
			if(returnValue){
				// split with limit 2 keeps everything after the first space, so "A B C" gives "B
				// C". A timeZone with no space leaves a one-element array and the [1] index throws
				// ArrayIndexOutOfBoundsException.
				validTimeZone = timeZone.split(" ", 2);
				timeZonePlace = validTimeZone[1];
				updatedTimeZone = editSPDialog.timeZoneAndDateSettings.timeZoneMenu.selectedText();
				Utility.log("Verify time zone value is updated");
				returnValue = verifyEquals("Timezone updated successfully at UI", timeZone, updatedTimeZone);
				if(returnValue){
					Utility.log("Verify time zone updated at backend");
					getTimeZoneMenu = SSHClient.executeRemoteCommand(spHelper.spConfig, timeZoneMenu).trim();
					// The check is containment, not equality: the part after '/' of /etc/timezone,
					// such as "Berlin", must occur somewhere in backendTimeZone. An empty backend
					// read also passes, because every string contains the empty string.
					returnValue = verifyTrue("Time Zone updated at backend as well  :: " + getTimeZoneMenu, backendTimeZone.contains(getTimeZoneMenu));
				}
			}
		} catch (AssertionError e) {
			Globals.browser.takeScreenShot();
			throw e;
		}
		return returnValue;
	}
	

	/**
	 *  method to verify the time zone Auto sync net time use ntp server 
	 * 
	 * @param validNetworkTimeServer
	 * @param validNTPServer1
	 * @param validNTPServer2
	 * @param validTimeZone
	 * @return 
	 */
	
	public boolean verifyAfterApplyEditedNTPServerOptional2(String validNetworkTimeServer, String validNTPServer1,String validNTPServer2, String validTimeZone) throws Exception,AssertionError{
		// Top of a chain: this method calls verifyAfterApplyEditedNTPServerAgentOptional1, which
		// calls verifyAfterApplyEditedNTPServerAgent, so the agent, optional 1 and optional 2
		// servers are verified in that order and a lower-level failure skips the higher-level
		// reads.
		boolean returnValue = false;
		
		// Both this method and the optional 1 method select Date and Time and pause 2 seconds, so
		// this path selects the section twice before the shared checks run.
		editSPDialog.editSelectorMenu.selectItem("Date and Time");
		Utility.log("Wait for 2 sec to scroll Time and Date section");
		Utility.sleep(2, TimeUnit.SECONDS);
		
		returnValue = verifyAfterApplyEditedNTPServerAgentOptional1(validNetworkTimeServer, validNTPServer1, validTimeZone);
		if(returnValue){
			try {
				Utility.log("Verifying valid Network Time Server Optional 2 is edited as "  + validNTPServer2);
				uiNTPServerOptional2 = editSPDialog.timeZoneAndDateSettings.NTPOpt2ServerTextField.getText();
				// The UI comparison result is combined below with the backend result, so both the
				// UI read and the SSH read always run once the lower levels passed.
				returnValue = verifyEquals("Network Time Server Optional 2 textfield is updated on UI", validNTPServer2, uiNTPServerOptional2);
				
				Utility.log("Fetching the Edit SP CONFIG data for Network Time Server Optional 2, and verify the same with UI.");
				String ntpServerOptional2 = SSHClient.executeRemoteCommand(spHelper.spConfig, spConfigNTPServerOptional2).trim();
				// The backend value is compared with what the UI showed, not with validNTPServer2,
				// so together with the line above the expected value is checked against the config
				// through the UI reading.
				returnValue &= verifyEquals("Network Time Server Optional 2 textfield is updated on Config ", uiNTPServerOptional2, ntpServerOptional2);
			} 
			catch (AssertionError e) {
				Globals.browser.takeScreenShot();
				throw e;
			}
		}
		return returnValue;
	}
	
	/**
	 *  method to verify the time zone Auto sync net time use ntp server 
	 * 
	 * @param validNetworkTimeServer
	 * @param validNTPServer1
	 * @param validTimeZone
	 * @return 
	 */
	
	public boolean verifyAfterApplyEditedNTPServerAgentOptional1(String validNetworkTimeServer, String validNTPServer1,String validTimeZone) throws Exception,AssertionError{
		boolean returnValue = false;
		
		editSPDialog.editSelectorMenu.selectItem("Date and Time");
		Utility.log("Wait for 2 sec to scroll Time and Date section");
		Utility.sleep(2, TimeUnit.SECONDS);
		
		// A failure in the agent or time zone checks skips the optional 1 reads and returns false.
		returnValue = verifyAfterApplyEditedNTPServerAgent(validNetworkTimeServer,validTimeZone);
		if(returnValue){
			try {
				Utility.log("Verifying valid Network Time Server Optional 1 is edited as "  + validNTPServer1);
				uiNTPServerOptional1 = editSPDialog.timeZoneAndDateSettings.NTPOpt1ServerTextField.getText();
				returnValue = verifyEquals("Network Time Server Optional 1 textfield is updated on UI", validNTPServer1, uiNTPServerOptional1);
				
				
				Utility.log("Fetching the Edit SP CONFIG data for Network Time Server Optional 1, and verify the same with UI.");
				String ntpServerOptional1 = SSHClient.executeRemoteCommand(spHelper.spConfig, spConfigNTPServerOptional1).trim();
				// Optional 1 is the third "server" line of ntp.conf; the backend is compared with
				// the UI value read just above.
				returnValue &= verifyEquals("Network Time Server Optional 1 textfield is updated on Config ", uiNTPServerOptional1,ntpServerOptional1);
			} 
			catch(AssertionError e) {
				Globals.browser.takeScreenShot();
				throw e;
			}
		}
		return returnValue;
	}
	
	/**
	 *  method to verify the time zone Auto sync net time use ntp server 
	 * 
	 * @param validNetworkTimeServer
	 * @param validTimeZone
	 * @return 
	 */
	
	public boolean verifyAfterApplyEditedNTPServerAgent(String validNetworkTimeServer, String validTimeZone) throws Exception,AssertionError{
		boolean returnValue = false;
		// No section is selected here; callers must have selected Date and Time first, as the two
		// optional-server methods do.
		List<String> uiTimeZoneMenuList = null;
		
		Utility.log("Verifying The \"Set Using NTP Server\" Radio-button IS selected");
		boolean selected = editSPDialog.timeZoneAndDateSettings.NTPRadioButton.isSelected();
		// logAndCompare returns the given boolean and logs the success or error text that matches
		// it.
		returnValue =  Verify.logAndCompare(selected, spHelper.SUCCESS + "After apply NTP Radio button is selected.","After apply NTP Radio button is not selected.");
		
		if(returnValue){
			Utility.log("Verifying valid Network Server Agent is edited as "  + validNetworkTimeServer);
			uiNTPServerAgent = editSPDialog.timeZoneAndDateSettings.NTPServerTextField.getText();
			// The agent text field and the time zone menu are both compared, and &= keeps either
			// failure.
			returnValue = verifyEquals("After apply Network Server Agent textfield is updated on UI", validNetworkTimeServer, uiNTPServerAgent);

			Utility.log("Verifying the time zone menu is enabled as " + validTimeZone);
			uiTimeZoneMenu = editSPDialog.timeZoneAndDateSettings.timeZoneMenu.selectedText().trim();
			returnValue &= verifyEquals ("After apply TimeZone menu is updated on UI", validTimeZone, uiTimeZoneMenu);
			// Keeps the text after the first space of the selected time zone label and splits it
			// on commas, so "X A,B" becomes "A,B" and then the list [A, B]. A label with no space
			// throws IndexOutOfBoundsException from getStringAfterSplitWithIndex.
			uiTimeZoneMenu = getStringAfterSplitWithIndex(uiTimeZoneMenu, " ", 1);
			uiTimeZoneMenuList = getStringListAfterSplit(uiTimeZoneMenu,",");
			
		}
		// A separate check so that any UI failure above also skips the SSH read.
		if(returnValue){
			try {
				Utility.log("Fetching the Edit SP CONFIG data for Network Server Agent, and verify the same with UI.");
				String ntpServerAgent = SSHClient.executeRemoteCommand(spHelper.spConfig, spConfigNTPServerAgent).trim();
				// The agent is the second "server" line of ntp.conf and is compared with the UI
				// value.
				returnValue = verifyEquals("Network Server Agent textfield is updated on Config ", uiNTPServerAgent, ntpServerAgent);
				
			} 
			catch(AssertionError e) {
				Globals.browser.takeScreenShot();
				throw e;
			}
		}
		return returnValue;
	}

	/**
	 *  method to verify the firewall toggle is disabled on UI and backend
	 * 
	 * @return 
	 */
	
	public boolean verifyAfterApplyEditedFirewallDisabled() throws Exception,AssertionError{
		// Checks the firewall toggle is off in the UI and that the firewall service status reports
		// inactive. Both checks always run because their results are combined with &=.
		boolean returnValue = false;
		
		Utility.log("Selecting the \"Service Processor Firewall\" section");
		editSPDialog.editSelectorMenu.selectItem("Service Processor Firewall");
		Utility.sleep(5L, TimeUnit.SECONDS);
		try {
			Utility.log("Verifying firewall toggle is disabled");
			// z holds the negated toggle state, so true means the toggle is off as expected.
			boolean z = !editSPDialog.firewallSettings.firewallButtonToggle.isToggleOn();
			returnValue = Verify.logAndCompare(z, spHelper.SUCCESS + "Firewall toggle button is updated on UI and is disabled", spHelper.ERROR + "Expected- Firewall toggle button is disabled, Actual- is Enabled.");

			Utility.log("Fetching the Edit SP CONFIG data for Firewall toggle button, and verify the same with UI.");
			String firewallState = SSHClient.executeRemoteCommand(spHelper.spConfig, spConfigFirewallToggle).trim();
			// Trimming first and cutting at the first space leaves only the state word, so
			// "inactive (dead)" becomes "inactive" before the comparison with INACTIVE.
			firewallState = getStringAfterSplitWithIndex(firewallState," ", 0);
			returnValue &= verifyEquals("Firewall toggle is updated on Config ", INACTIVE, firewallState);

		} 
		catch(AssertionError e) {
			Globals.browser.takeScreenShot();
				throw e;
		}
		return returnValue;
	}
	
	/**
	 *  method to verify the permissive mode toggle is disabled on UI and backend
	 * 
	 * @return 
	 */
	
	public boolean verifyAfterApplyEditedPermissiveModeDisabled() throws Exception,AssertionError{
		// Checks the permissive mode toggle is off in the UI and that PERMISSIVE_MODE in SP.conf
		// reads exactly "false" in lower case; both checks always run.
		boolean returnValue = false;
		
		Utility.log("Selecting the \"Service Processor Firewall\" section");
		editSPDialog.editSelectorMenu.selectItem("Service Processor Firewall");
		Utility.sleep(2L, TimeUnit.SECONDS);
		
		try {
			Utility.log("Verifying permissive mode toggle is disabled");
			returnValue = Verify.logAndCompare(!editSPDialog.firewallSettings.permissiveModeButtonToggle.isToggleOn(), "Permissive Mode toggle button is updated on UI and is disabled", "Expected- Permissive Mode toggle button is disabled, Actual- is Enabled.");

			Utility.log("Fetching the Edit SP CONFIG data for Permissive Mode toggle button, and verify the same with UI.");
			String permissiveMode = SSHClient.executeRemoteCommand(spHelper.spConfig, spConfigPermissiveModeToggle).trim();
			returnValue &= verifyEquals("Permissive Mode toggle is updated on Config ", FALSE, permissiveMode);

		} 
		catch(AssertionError e) {
			Globals.browser.takeScreenShot();
				throw e;
		}
		return returnValue;
	}

	
	/**
	 *  method to verify the email notification, mail host name ip, and domain
	 * 
	 * @return 
	 */
	
	public boolean verifyAfterApplyEmailNotificationEnabled() throws Exception,AssertionError{
		// Checks the email notification toggle is on, compares mail host and domain in the UI with
		// the test configuration, then reads LOCAL_NOTIFICATION, MAILHOST and MAILHOST_DOMAIN from
		// SP.conf.
		boolean returnValue = false;
		
		Utility.log("Selecting the \"Support Settings\" section");
		editSPDialog.editSelectorMenu.selectItem("Support");
		Utility.sleep(2L, TimeUnit.SECONDS);
		
		try {
			Utility.log("Verifying email notification toggle is enabled");
			returnValue = Verify.logAndCompare(editSPDialog.remoteSupportSettings.emailNotificationToggleButton
					.isToggleOn(), "The Email Notification toggle button is enabled.", "Expected- The state of Email Notification toggle button is enabled, Actual- is disabled.");

			Utility.log("Verifying Mail Host Name / IP is updated on UI");
			uiMailHostIP = editSPDialog.remoteSupportSettings.mailHostNameIPTextField.getText();
			// UI values are compared with the configured mail server and domain; the backend
			// values below are then compared with what the UI showed, not with the configuration
			// directly.
			returnValue &= verifyEquals("After apply Mail Host NameIP textfield is updated on UI", spHelper.spConfig.getMailServer(), uiMailHostIP);

			Utility.log("Verifying Mail Host Domain is updated on UI");
			uiMailDomain = editSPDialog.remoteSupportSettings.mailHostDomainTextField.getText();
			returnValue &= verifyEquals("After apply Mail Domain textfield is updated on UI",spHelper.spConfig.getMailDomain(), uiMailDomain);

			Utility.log("Fetching the Edit SP CONFIG data for Email Notification toggle button, and verify the same with UI.");
			String emailNotification = SSHClient.executeRemoteCommand(spHelper.spConfig, spConfigEmailNotificationToggle).trim();
			// LOCAL_NOTIFICATION must read lower-case "on".
			returnValue &= verifyEquals("Email Notification toggle is updated on Config ", ON, emailNotification);
				
			Utility.log("Fetching the Edit SP CONFIG data for  Mail Host Name / IP, and verify the same with UI.");
			// spConfigMailHostNameIP greps "MAILHOST=" so the MAILHOST_DOMAIN line is not included
			// in this value.
			String mailHostNameIP = SSHClient.executeRemoteCommand(spHelper.spConfig, spConfigMailHostNameIP).trim();
			returnValue &= verifyEquals("Mail Host Name / IP textfield is updated on Config ", uiMailHostIP, mailHostNameIP);
			
			Utility.log("Fetching the Edit SP CONFIG data for  Mail Host Domain, and verify the same with UI.");
			String mailHostDomain = SSHClient.executeRemoteCommand(spHelper.spConfig, spConfigMailHostDomain).trim();
			returnValue &= verifyEquals("Mail Host Domain textfield is updated on Config ", uiMailDomain, mailHostDomain);
		} 
		catch(AssertionError e) {
			Globals.browser.takeScreenShot();
				throw e;
		}
		return returnValue;
	}
	
	
	/**
	 *  method to verify the send test email toggle button is enabled.
	 * 
	 * @return 
	 */
	
	public boolean verifyAfterApplySendTestEmailEnabled() throws Exception,AssertionError{
		// Only the UI toggle is checked here; no backend value is read for the send test email
		// setting.
		boolean returnValue = false;
		
		Utility.log("Selecting the \"Support Settings\" section");
		editSPDialog.editSelectorMenu.selectItem("Support");
		Utility.sleep(2L, TimeUnit.SECONDS);
		
		try {
			Utility.log("Verifying send test email toggle is enabled");
			returnValue = Verify.logAndCompare(editSPDialog.remoteSupportSettings.sendTestEmailButtonToggle.isToggleOn(), "The Send Test Email toggle button is enabled as expected.", "Expected- The state of Send Test Email toggle button is enabled, Actual- is disabled.");
		} 
		catch(AssertionError e) {
			Globals.browser.takeScreenShot();
				throw e;
		}
		return returnValue;
	}
	
	/**
	 *  method to verify the send test email toggle button is disabled
	 * 
	 * @return 
	 */
	
	public boolean verifyAfterApplySendTestEmailDisabled() throws Exception,AssertionError{
		// Only the UI toggle is checked, after a 3 second pause following the section selection;
		// no backend value is read.
		boolean returnValue = false;
		
		Utility.log("Selecting the \"Support Settings\" section");
		editSPDialog.editSelectorMenu.selectItem("Support");
		Utility.sleep(3L, TimeUnit.SECONDS);
		
		try {
			Utility.log("Verifying send test email toggle is disabled");
			returnValue = Verify.logAndCompare(!editSPDialog.remoteSupportSettings.sendTestEmailButtonToggle.isToggleOn(), "The Send Test Email toggle button is disabled.", "Expected- The state of Send Test Email toggle button is disabled, Actual- is enabled.");
		} 
		catch(AssertionError e) {
			Globals.browser.takeScreenShot();
				throw e;
		}
		return returnValue;
	}

	
	/**
	 *  method to verify the Auto Download Software Update toggle button is disabled
	 * 
	 * @return 
	 */
	
	public boolean verifyAfterApplyAutoDownloadSoftwareUpdateDisabled() throws Exception,AssertionError{
		// Checks the automatic software download toggle is off in the UI and that AUTO_DEPLOY in
		// SP.conf reads "disabled"; both checks always run.
		boolean returnValue = false;
		
		Utility.log("Selecting the \"Support Settings\" section");
		editSPDialog.editSelectorMenu.selectItem("Support");
		Utility.sleep(2L, TimeUnit.SECONDS);
		
		try {
			Utility.log("Verifying Automatically download software updates toggle is disabled");
			returnValue = Verify.logAndCompare( !editSPDialog.remoteSupportSettings.allowSoftwaresDownloadButtonToggle.isToggleOn(), "The Automatically download software updates toggle button is disabled on UI.", "Expected- The state of Automatically download software updates toggle button is disabled on UI, Actual- is enabled.");
						
			Utility.log("Fetching the Edit SP CONFIG data for Automatically download software updates toggle button, and verify the same with UI.");
			String autoDeploy = SSHClient.executeRemoteCommand(spHelper.spConfig, spConfigAutoDownloadSoftwareUpdate).trim();
			returnValue &= verifyEquals("Automatically download software updates toggle button is updated on Config ", DISABLED, autoDeploy);
		} 
		catch(AssertionError e) {
			Globals.browser.takeScreenShot();
				throw e;
		}
		return returnValue;
	}

	/**
	 *  method to verify send support data to HP is disabled
	 * 
	 * @return 
	 */
	
	public boolean verifyAfterApplySendSupportDataToHPDisabled() throws Exception,AssertionError{
		// Checks the send support data toggle is off in the UI and reads HQ_ACCESS from SP.conf.
		boolean returnValue = false;
		
		Utility.log("Selecting the \"Support Settings\" section");
		editSPDialog.editSelectorMenu.selectItem("Support");
		Utility.sleep(2L, TimeUnit.SECONDS);
		
		try {
			Utility.log("Verifying Send Support Data To HP toggle is disabled");
			returnValue = Verify.logAndCompare(! editSPDialog.remoteSupportSettings.sendSupportDataButtonToggle.isToggleOn(), "Send Support Data To HP toggle button is disabled on UI.", "Expected- Send Support Data To HP toggle button is disabled on UI, Actual- is enabled.");
						
			Utility.log("Fetching the Edit SP CONFIG data for Send Support Data To HP toggle button, and verify the same with UI.");
			String hqAccess = SSHClient.executeRemoteCommand(spHelper.spConfig, spConfigSendSupportDataAndRemoreAccess).trim();
			// HQ_ACCESS is compared with upper-case "OFF", not with the lower-case OFF constant.
			returnValue &= verifyEquals("Send Support Data To HP toggle button is updated on Config", "OFF", hqAccess);
		} 
		catch(AssertionError e) {
			Globals.browser.takeScreenShot();
				throw e;
		}
		return returnValue;
	}
	
	/**
	 *  method to verify HP remote support access is disabled
	 * 
	 * @return 
	 */
	
	public boolean verifyAfterApplyHPRemoteSupportAccessDisabledDisabled() throws Exception,AssertionError{
		// Reads the same HQ_ACCESS key as the send support data check but expects OUT, so the
		// expected backend value depends on which of the two toggles the test turned off.
		boolean returnValue = false;
		
		Utility.log("Selecting the \"Support Settings\" section");
		editSPDialog.editSelectorMenu.selectItem("Support");
		Utility.sleep(2L, TimeUnit.SECONDS);
		
		try {
			Utility.log("Verifying HP Remote Support Access toggle is disabled");
			returnValue = Verify.logAndCompare(! editSPDialog.remoteSupportSettings.hpRemoteSupportAccessButtonToggle.isToggleOn(), "HP Remote Support Access toggle button is disabled on UI.", "Expected- HP Remote Support Access toggle button is disabled on UI, Actual- is enabled.");
						
			Utility.log("Fetching the Edit SP CONFIG data for HP Remote Support Access toggle button, and verify the same with UI.");
			String hqAccess = SSHClient.executeRemoteCommand(spHelper.spConfig, spConfigSendSupportDataAndRemoreAccess).trim();
			returnValue &= verifyEquals("HP Remote Support Access toggle button is updated on Config", OUT, hqAccess);
		} 
		catch(AssertionError e) {
			Globals.browser.takeScreenShot();
				throw e;
		}
		return returnValue;
	}
	
	/**
	 *  method to verify Policy Service toggle by enabling
	 * 
	 * @param validPolicyServerNameIP
	 * @param validPolicyServerPort
	 * @return 
	 */
	public boolean verifyAfterApplyPolicyServerEnabled(String validPolicyServerNameIP, String validPolicyServerPort) throws Exception,AssertionError{
		// Checks the policy server toggle is on, compares name or IP and port in the UI with the
		// parameters, then compares APM_SERVER and APM_SERVER_PORT from CP3.conf with the UI
		// values. All five checks always run.
		boolean returnValue = false;
		
		Utility.log("Selecting the \"Support Settings\" section");
		editSPDialog.editSelectorMenu.selectItem("Support");
		Utility.sleep(2L, TimeUnit.SECONDS);
		
		try {
			Utility.log("Verifying Policy Server toggle is enabled");
			returnValue = Verify.logAndCompare(editSPDialog.remoteSupportSettings.policyServerButtonToggle.isToggleOn(), "Policy Server toggle button is enabled.", "Expected- Policy Server toggle button is enabled, Actual- is disabled.");
			
			Utility.log("Verifying Policy Server Name / IP Address is updated on UI");
			uiPolicyServerNameIP = editSPDialog.remoteSupportSettings.policyServerNameIpTextField.getText();
			returnValue &= verifyEquals("After apply Policy Server NameIp Address TextField is updated on UI", validPolicyServerNameIP, uiPolicyServerNameIP);
			
			Utility.log("Verifying Policy Server Port is updated on UI");
			uiPolicyServerPort = editSPDialog.remoteSupportSettings.policyServerPortTextField.getText();
			returnValue &= verifyEquals("After apply Policy Server Port textfield is updated on UI", validPolicyServerPort,uiPolicyServerPort);
			
			Utility.log("Fetching the Edit SP CONFIG data for for Policy Server Name / IP Address, and verify the same with UI.");
			String policyServerNameIp = SSHClient.executeRemoteCommand(spHelper.spConfig, spConfigPolicyServerNameIpAddress).trim();
			// The backend name or IP is compared with the UI reading; the line above already
			// compared that reading with the parameter.
			returnValue &= verifyEquals("Policy Server Name / IP Address is updated on Config ", uiPolicyServerNameIP, policyServerNameIp);	
			
			Utility.log("Fetching the Edit SP CONFIG data for Policy Server Port, and verify the same with UI.");
			String policyServerPort = SSHClient.executeRemoteCommand(spHelper.spConfig, spConfigPolicyServerPort).trim();
			returnValue &= verifyEquals("Policy Server Port is updated on Config ", uiPolicyServerPort, policyServerPort);	
		} 
		catch(AssertionError e) {
			Globals.browser.takeScreenShot();
				throw e;
		}
		return returnValue;
	}

	/**
	 *  method to verify Public firewall rule adding.
	 * 
	 * @param validFirewallAddress
	 * @param validInterfaceType
	 * @return 
	 */
	public boolean verifyAfterApplyAddedFirewallRulesPublic(String validFirewallAddress, String validInterfaceType) throws Exception,AssertionError{
		// Looks for the expected address and interface type in the firewall rules table, then
		// compares the addresses in eth0.hosts with the expected address. The private variant
		// below differs only in reading eth1.hosts.
		boolean returnValue = false;
		int ipAddressColumnIndex = 0;
		int interfaceTypeColumnIndex = 0;

		Utility.log("Selecting the \"Service Processor Firewall\" section");
		editSPDialog.editSelectorMenu.selectItem("Service Processor Firewall");
		Utility.sleep(2L, TimeUnit.SECONDS);
		
		try {
			Utility.log("Verifying Firewall Rule IP Address is updated on UI");
			String columnIPAddressHeader = "IPv4 address";
			// Column positions are looked up by header text, so the table checks do not depend on
			// column order; isItemAppearinTable is given the value, 5 and the column index.
			ipAddressColumnIndex = editSPDialog.editSPAddFirewallRuleDialog.firewallRulesIPTable.getColumnIndex(columnIPAddressHeader);
			returnValue = Verify.verifyTrue("Firewall Rule IP Address is updated on UI.", editSPDialog.editSPAddFirewallRuleDialog.firewallRulesIPTable.isItemAppearinTable(validFirewallAddress, 5, ipAddressColumnIndex));
			
			Utility.log("Verifying Interface Type is updated on UI");
			String columnInterfaceTypeHeader = "Interface type";
			interfaceTypeColumnIndex = editSPDialog.editSPAddFirewallRuleDialog.firewallRulesIPTable.getColumnIndex(columnInterfaceTypeHeader);
			returnValue &= Verify.verifyTrue("Firewall Rule Interface Type is updated on UI.", editSPDialog.editSPAddFirewallRuleDialog.firewallRulesIPTable.isItemAppearinTable(validInterfaceType, 5, interfaceTypeColumnIndex));
		
			Utility.log("Fetching the Edit SP CONFIG data for Firewall Rule IP Address, and verify the same with expected.");
			String firewallRuleIPAddress = SSHClient.executeRemoteCommand(spHelper.spConfig, spConfigFirewallRuleIPAddressPublic).trim();
			// The hosts file output is compared whole, so it must hold only this address for the
			// check to pass.
			returnValue &= verifyEquals("Firewall Rule IP Address is updated on Config ", validFirewallAddress, firewallRuleIPAddress);	
		} 
		catch(AssertionError e) {
			Globals.browser.takeScreenShot();
				throw e;
		}
		return returnValue;
	}
	
	/**
	 *  method to verify Private firewall rule adding.
	 * 
	 * @param validFirewallAddress
	 * @param validInterfaceType
	 * @return 
	 */
	public boolean verifyAfterApplyAddedFirewallRulesPrivate(String validFirewallAddress, String validInterfaceType) throws Exception,AssertionError{
		boolean returnValue = false;
		int ipAddressColumnIndex = 0;
		int interfaceTypeColumnIndex = 0;

		Utility.log("Selecting the \"Service Processor Firewall\" section");
		editSPDialog.editSelectorMenu.selectItem("Service Processor Firewall");
		Utility.sleep(2L, TimeUnit.SECONDS);
		
		try {
			Utility.log("Verifying Firewall Rule IP Address is updated on UI");
			String columnIPAddressHeader = "IPv4 address";
			ipAddressColumnIndex = editSPDialog.editSPAddFirewallRuleDialog.firewallRulesIPTable.getColumnIndex(columnIPAddressHeader);
			returnValue = Verify.verifyTrue("Firewall Rule IP Address is updated on UI.", editSPDialog.editSPAddFirewallRuleDialog.firewallRulesIPTable.isItemAppearinTable(validFirewallAddress, 5, ipAddressColumnIndex));
			
			Utility.log("Verifying Interface Type is updated on UI");
			String columnInterfaceTypeHeader = "Interface type";
			interfaceTypeColumnIndex = editSPDialog.editSPAddFirewallRuleDialog.firewallRulesIPTable.getColumnIndex(columnInterfaceTypeHeader);
			returnValue &= Verify.verifyTrue("Firewall Rule Interface Type is updated on UI.", editSPDialog.editSPAddFirewallRuleDialog.firewallRulesIPTable.isItemAppearinTable(validInterfaceType, 5, interfaceTypeColumnIndex));
		
			Utility.log("Fetching the Edit SP CONFIG data for Firewall Rule IP Address, and verify the same with expected.");
			// eth1.hosts is read here in place of the eth0.hosts read by the public variant.
			String firewallRuleIPAddress = SSHClient.executeRemoteCommand(spHelper.spConfig, spConfigFirewallRuleIPAddressPrivate).trim();
			returnValue &= verifyEquals("Firewall Rule IP Address is updated on Config ", validFirewallAddress, firewallRuleIPAddress);	
		} 
		catch(AssertionError e) {
			Globals.browser.takeScreenShot();
				throw e;
		}
		return returnValue;
	}
	
	/**
	 *  method to verify Policy Manager Proxy Server settings on UI and in CP3 config
	 * 
	 * @return 
	 */
	
	public boolean verifyUiAndConfigPolicyMngrProxyServerEnabledWithProtocol(String validPolicyServerNameIP, String validPolicyServerPort, String validProtocol,
			String validPolicyMgrProxyServerNameIP, String validPolicyMgrProxyServerPort, String validProxyServerAuthUser) throws Exception
	{
		// First compares UI values (policy server toggle, name or IP and port, proxy toggle,
		// protocol, proxy name or IP and port, and optionally the auth user) with the parameters.
		// Only when all match is CP3.conf read once and parsed into the config fields, which are
		// then compared with the UI readings.
		boolean returnValue = false;
			
			// All UI values are read and a screenshot taken before any comparison, so the picture
			// shows the state that is being verified.
			uiPolicyServerNameIP		 	= editSPDialog.remoteSupportSettings.policyServerNameIpTextField.getText();
			uiPolicyServerPort 				= editSPDialog.remoteSupportSettings.policyServerPortTextField.getText();
			uiProtocol 		 				= editSPDialog.remoteSupportSettings.policyServerProxyProtocolTypeMenu.selectedText();
			uiPolicyMgrProxyServerNameIP 	= editSPDialog.remoteSupportSettings.proxyNameIpAddressTextField.getText();
			uiPolicyMgrProxyServerPort 		= editSPDialog.remoteSupportSettings.proxyPortTextField.getText();
			Globals.browser.takeScreenShot();
			
			returnValue = verifyTrue("Policy Server toggle button is " + "Enabled" + " as Expected", editSPDialog.remoteSupportSettings.policyServerButtonToggle.isToggleOn());
			returnValue &= verifyEquals("Policy server IP address updated successfully ", validPolicyServerNameIP, uiPolicyServerNameIP);
			returnValue &= verifyEquals("Policy server port updated successfully ", validPolicyServerPort, uiPolicyServerPort);

			returnValue &= verifyTrue("Policy Manager Proxy Server toggle button is " + "Enabled" + " as Expected", editSPDialog.remoteSupportSettings.policyServerProxyButtonToggle.isToggleOn());
			returnValue &= verifyEquals("Policy server Protocol updated successfully ", validProtocol, uiProtocol);
			returnValue &= verifyEquals("Policy Manager Proxy server IP address updated successfully ", validPolicyMgrProxyServerNameIP, uiPolicyMgrProxyServerNameIP);
			returnValue &= verifyEquals("Policy Manager Proxy server port updated successfully ", validPolicyMgrProxyServerPort, uiPolicyMgrProxyServerPort);

			// The auth user is read and compared only when a non-empty expected user is given.
			if(validProxyServerAuthUser!=null && !validProxyServerAuthUser.isEmpty()){
				uiProxyServerAuthUser 			= editSPDialog.remoteSupportSettings.policyServerProxyAuthUserTextField.getText();
				uiProxyServerAuthPwd 			= editSPDialog.remoteSupportSettings.policyServerProxyAuthPasswordTextField.getText();
				returnValue &= verifyEquals("Proxy server Authentication user updated successfully ", validProxyServerAuthUser, uiProxyServerAuthUser);
			}
			if(returnValue)
			{
				Utility.log("UI updated as per expected values.");
				Utility.sleep(5, TimeUnit.SECONDS);
				Utility.log("Now getting backend data");
				try {
					// The whole CP3.conf is read in one SSH call and parsed line by line instead
					// of one call per key.
					cp3ConfigData 	= SSHClient.executeRemoteCommand(spHelper.spConfig, cP3ConfigProperty);
					Utility.log("BACKEND LOG:\n======================\n " + cp3ConfigData+"\n=====================");
					String [] cP3ConfigValues = cp3ConfigData.split("\n");					
					for(String cP3Values : cP3ConfigValues)
					{
						if(cP3Values.contains(POLICY_SERVER_PORT)){
							configPolicyServerPort = cP3Values.replace("APM_SERVER_PORT=", "");;
						}
						// APM_SERVER also occurs inside APM_SERVER_PORT. Without the exclusion, a
						// port line after the IP line would set the IP to the whole
						// "APM_SERVER_PORT=..." text, because the replace below would not match
						// it.
						if(cP3Values.contains(POLICY_SERVER_IP) && !cP3Values.contains(POLICY_SERVER_PORT)){
							configPolicyServerNameIP = cP3Values.replace("APM_SERVER=","");
						}
						// The APMPROXY value is comma separated: protocol, name or IP, port, then
						// user and password when more than three fields exist.
						// "http,host,8080,u,p" fills all five fields; "http,host,8080" fills three
						// and leaves user and password as set by an earlier call.
						if(cP3Values.contains(POLICY_MANAGER_PROXY_SERVER)){
							cP3Values = cP3Values.replace("APMPROXY=","");
							String[] policyMngrValues = cP3Values.split(",");							
							if(policyMngrValues.length>0){
								configProtocol = policyMngrValues[0];
								configPolicyMgrProxyServerNameIP = policyMngrValues[1];
								configPolicyMgrProxyServerPort = policyMngrValues[2];
								if(policyMngrValues.length>3){
									configProxyServerAuthUser = policyMngrValues[3];
									configProxyServerAuthPwd = policyMngrValues[4];
								}
							}
						}
					}
					Utility.log("Verifying UI With Backend data");
					// The backend is compared with the UI readings, which were matched to the
					// expected parameters above, so a pass means parameters, UI and file agree.
					returnValue = verifyEquals("Both the values for Policy Server IP are equal " + uiPolicyServerNameIP, uiPolicyServerNameIP, configPolicyServerNameIP);
					returnValue &= verifyEquals("Both the values for Policy Server Port are equal " + uiPolicyServerPort, uiPolicyServerPort, configPolicyServerPort);
					returnValue &= verifyEquals("Both the values for Policy Manager Protocol are equal " + uiProtocol, uiProtocol, configProtocol);
					returnValue &= verifyEquals("Both the values for Policy Manager Proxy server IP are equal " + uiPolicyMgrProxyServerNameIP, uiPolicyMgrProxyServerNameIP, configPolicyMgrProxyServerNameIP);
					returnValue &= verifyEquals("Both the values for Policy Manager Proxy server Port are equal " + uiPolicyMgrProxyServerPort, uiPolicyMgrProxyServerPort, configPolicyMgrProxyServerPort);
					// The user comparison is made only when an expected user was given, matching
					// the UI step above.
					if(validProxyServerAuthUser!=null && !validProxyServerAuthUser.isEmpty()){
						returnValue &= verifyEquals("Both the values for Policy Manager Proxy server IP are equal " + configProxyServerAuthUser, uiProxyServerAuthUser, configProxyServerAuthUser);
					}
				} catch (IOException e) {
					// On IOException the trace is printed and false is returned, since the
					// backend was not verified.
					e.printStackTrace();
					returnValue = false;
				}
			
			}		
		return returnValue;
	}
		
	/**
	 *  method to verify Remote Service toggle by enabling
	 * 
	 * @return 
	 */
	
	public boolean verifyUiAndConfigRemoteProxyServerEnabledWithProtocol(String validRemoteSupportProxyNameIp, String validRemoteSupportProxyPort, String validProtocol,
			String validPolicyMgrProxyServerNameIP, String validPolicyMgrProxyServerPort, String validProxyServerAuthUser) throws Exception
	{
			// Same flow as the policy manager variant, but the first two UI values come from the
			// remote support proxy name or IP and port fields and are compared with the APM_SERVER
			// and APM_SERVER_PORT entries parsed from CP3.conf.
			boolean returnValue = false;
			remoteSupportProxyNameIp = editSPDialog.remoteSupportSettings.remoteSupportProxyNameIpAddressTextField.getText();
			remoteSupportProxyPort =editSPDialog.remoteSupportSettings.remoteSupportProxyPortTextField.getText();
		
			uiProtocol 						= editSPDialog.remoteSupportSettings.policyServerProxyProtocolTypeMenu.selectedText();
			uiPolicyMgrProxyServerNameIP 	= editSPDialog.remoteSupportSettings.proxyNameIpAddressTextField.getText();
			uiPolicyMgrProxyServerPort 		= editSPDialog.remoteSupportSettings.proxyPortTextField.getText();
			Globals.browser.takeScreenShot();
			
			returnValue = verifyTrue("Policy Server toggle button is " + "Enabled" + " as Expected", editSPDialog.remoteSupportSettings.policyServerButtonToggle.isToggleOn());
			returnValue &= verifyEquals("Policy server IP address updated successfully ", validRemoteSupportProxyNameIp, remoteSupportProxyNameIp);
			returnValue &= verifyEquals("Policy server port updated successfully ", validRemoteSupportProxyPort, remoteSupportProxyPort);

			returnValue &= verifyTrue("Policy Manager Proxy Server toggle button is " + "Enabled" + " as Expected", editSPDialog.remoteSupportSettings.policyServerProxyButtonToggle.isToggleOn());
			returnValue &= verifyEquals("Policy server Protocol updated successfully ", validProtocol, uiProtocol);
			returnValue &= verifyEquals("Policy Manager Proxy server IP address updated successfully ", validPolicyMgrProxyServerNameIP, uiPolicyMgrProxyServerNameIP);
			returnValue &= verifyEquals("Policy Manager Proxy server port updated successfully ", validPolicyMgrProxyServerPort, uiPolicyMgrProxyServerPort);

			if(validProxyServerAuthUser!=null && !validProxyServerAuthUser.isEmpty()){
				uiProxyServerAuthUser 			= editSPDialog.remoteSupportSettings.policyServerProxyAuthUserTextField.getText();
				uiProxyServerAuthPwd 			= editSPDialog.remoteSupportSettings.policyServerProxyAuthPasswordTextField.getText();
				returnValue &= verifyEquals("Proxy server Authentication user updated successfully ", validProxyServerAuthUser, uiProxyServerAuthUser);
			}
			if(returnValue)
			{
				Utility.log("UI updated as per expected values.");
				Utility.sleep(5, TimeUnit.SECONDS);
				Utility.log("Now getting backend data");
				try {
					// CP3.conf is parsed with the same rules as in the policy manager variant,
					// including the APM_SERVER_PORT exclusion and the three or five field APMPROXY
					// split.
					cp3ConfigData 	= SSHClient.executeRemoteCommand(spHelper.spConfig, cP3ConfigProperty);
					Utility.log("BACKEND LOG:\n======================\n " + cp3ConfigData+"\n=====================");
					String [] cP3ConfigValues = cp3ConfigData.split("\n");					
					for(String cP3Values : cP3ConfigValues)
					{
						if(cP3Values.contains(POLICY_SERVER_PORT)){
							configPolicyServerPort = cP3Values.replace("APM_SERVER_PORT=", "");;
						}
						if(cP3Values.contains(POLICY_SERVER_IP) && !cP3Values.contains(POLICY_SERVER_PORT)){
							configPolicyServerNameIP = cP3Values.replace("APM_SERVER=","");
						}
						if(cP3Values.contains(POLICY_MANAGER_PROXY_SERVER)){
							cP3Values = cP3Values.replace("APMPROXY=","");
							String[] policyMngrValues = cP3Values.split(",");							
							if(policyMngrValues.length>0){
								configProtocol = policyMngrValues[0];
								configPolicyMgrProxyServerNameIP = policyMngrValues[1];
								configPolicyMgrProxyServerPort = policyMngrValues[2];
								if(policyMngrValues.length>3){
									configProxyServerAuthUser = policyMngrValues[3];
									configProxyServerAuthPwd = policyMngrValues[4];
								}
							}
						}
					}
					Utility.log("Verifying UI With Backend data");
					// The remote support proxy UI values are compared with the parsed APM_SERVER
					// and APM_SERVER_PORT values.
					returnValue = verifyEquals("Both the values for Policy Server IP are equal " + remoteSupportProxyNameIp, remoteSupportProxyNameIp, configPolicyServerNameIP);
					returnValue &= verifyEquals("Both the values for Policy Server Port are equal " + remoteSupportProxyPort, remoteSupportProxyPort, configPolicyServerPort);
					returnValue &= verifyEquals("Both the values for Policy Manager Protocol are equal " + uiProtocol, uiProtocol, configProtocol);
					returnValue &= verifyEquals("Both the values for Policy Manager Proxy server IP are equal " + uiPolicyMgrProxyServerNameIP, uiPolicyMgrProxyServerNameIP, configPolicyMgrProxyServerNameIP);
					returnValue &= verifyEquals("Both the values for Policy Manager Proxy server Port are equal " + uiPolicyMgrProxyServerPort, uiPolicyMgrProxyServerPort, configPolicyMgrProxyServerPort);
					if(validProxyServerAuthUser!=null && !validProxyServerAuthUser.isEmpty()){
						returnValue &= verifyEquals("Both the values for Policy Manager Proxy server IP are equal " + configProxyServerAuthUser, uiProxyServerAuthUser, configProxyServerAuthUser);
					}
				} catch (IOException e) {
					e.printStackTrace();
					// On IOException the trace is printed and false is returned, since the backend
					// was not verified.
					returnValue = false;
				}
			
			}		
			return returnValue;
	}
	
	/**
	 *  method to verify the delete all SP and OS packages checkboxes on UI and in SP config
	 * 
	 * @param isSPPackageChecked, isOsPackageChecked
	 * @return 
	 */
	
	public boolean verifyUiAndConfigDeleteAllSPAndOSPackagesChecked(boolean isSPPackageChecked,boolean isOsPackageChecked) throws Exception
	{
			// The two flags select which checkboxes must be checked in the UI and which CLEANUP
			// keys must read "true" in SP.conf. When both flags are false, no branch runs,
			// returnValue stays false and the backend is never read.
			boolean returnValue = false;		
			if(isSPPackageChecked && !isOsPackageChecked ){				
				returnValue = Verify.verifyTrue("Delete All SP Packages checkbox is checked in UI as Expected", editSPDialog.fileCleanupSettingsSection.deleteAllSPPackageCheckBox.isChecked());
			}
			else if(!isSPPackageChecked && isOsPackageChecked )
			{
				returnValue = Verify.verifyTrue("Delete All OS Packages checkbox is checked in UI as Expected", editSPDialog.fileCleanupSettingsSection.deleteAllHp3ParOsCheckBox.isChecked());
			}
			else if(isSPPackageChecked && isOsPackageChecked)
			{
				// && short-circuits, so the OS checkbox is not verified when the SP checkbox check
				// fails.
				returnValue = Verify.verifyTrue("Delete All SP Packages checkbox is checked in UI as Expected", editSPDialog.fileCleanupSettingsSection.deleteAllSPPackageCheckBox.isChecked())
				 && Verify.verifyTrue("Delete All OS Packages checkbox is checked in UI as Expected", editSPDialog.fileCleanupSettingsSection.deleteAllHp3ParOsCheckBox.isChecked());
			}
			if(returnValue)
			{
				Utility.log("UI updated as per expected values.");				
				Utility.log("Now getting backend data");
				try {
					// The whole SP.conf is read once and scanned for both keys; CLEANUP_SP_PACKAGE
					// and CLEANUP_OS_PACKAGE do not contain each other, so plain contains is
					// enough.
					spConfigData 	= SSHClient.executeRemoteCommand(spHelper.spConfig, spConfigProperty);					
					String [] spConfigValues = spConfigData.split("\n");					
					for(String spValues : spConfigValues)
					{
						if(spValues.contains(CLEANUP_SP_PACKAGE)){
							configCleanupSpPackage = spValues.replace("CLEANUP_SP_PACKAGE=", "");
						}
						if(spValues.contains(CLEANUP_OS_PACKAGE)){
							configCleanupOsPackage = spValues.replace("CLEANUP_OS_PACKAGE=","");
						}						
					}
					Utility.log("Verifying UI With Backend data");
					if(isSPPackageChecked && !isOsPackageChecked){
						// Each value is compared with lower-case "true". If the key never appeared
						// in any read the field is still null and equals throws
						// NullPointerException, which is not caught here.
						returnValue = Verify.logAndCompare(configCleanupSpPackage.equals("true"), spHelper.SUCCESS + "Delete All SP Packages checkbox is checked in backend as well",spHelper.ERROR+ "Delete All SP Packages checkbox is not selected in backend" );
					}
					else if(!isSPPackageChecked && isOsPackageChecked )
					{
						returnValue = Verify.logAndCompare(configCleanupOsPackage.equals("true"), spHelper.SUCCESS +"Delete All OS Packages checkbox is checked in backend as well",spHelper.ERROR+ "Delete All OS Packages checkbox is not checked in backend" );
					}
					else if(isSPPackageChecked && isOsPackageChecked)
					{
						returnValue = Verify.logAndCompare(configCleanupSpPackage.equals("true"), spHelper.SUCCESS +"Delete All SP Packages checkbox is checked in backend as well",spHelper.ERROR+ "Delete All SP Packages checkbox is not selected in backend" );
						returnValue &= Verify.logAndCompare(configCleanupOsPackage.equals("true"), spHelper.SUCCESS +"Delete All OS Packages checkbox is checked in backend as well",spHelper.ERROR+ "Delete All OS Packages checkbox is not checked in backend" );
					}
				} catch (IOException e) {
					// On IOException the trace is printed and false is returned, since the
					// backend was not verified.
					e.printStackTrace();
					returnValue = false;
				}
			}		
			return returnValue;
	}
	
	/**
	 *  method to verify support data disabled, RAP forwarding enabled and email notification disabled on UI and in SP config
	 * 
	 * @param validMailServerIP, validMailserverDomain
	 * @return 
	 */
	
	public boolean verifyUiAndConfigWithSendSupportDataDisabledAndRAPEnabledEmailDisabled(String validMailServerIP, String validMailserverDomain) throws Exception
	{
		// Checks in the UI that send support data and email notification are off, RAP forwarding
		// is on and the mail fields hold the parameters; then reads SP.conf through
		// spConfigValuesMap and checks HQ_ACCESS is "OFF", RAP_FORWARDING is "on",
		// LOCAL_NOTIFICATION is "off" and the mail values equal the UI.
		boolean returnValue 						= false;
		Map<String, String> configValuesMap 		= new HashMap<String,String>();		

		uiMailHostIP = editSPDialog.remoteSupportSettings.mailHostNameIPTextField.getText();
		uiMailDomain = editSPDialog.remoteSupportSettings.mailHostDomainTextField.getText();

		returnValue 				 = verifyTrue("Send Support data to HPE is disabled as Expected",!editSPDialog.remoteSupportSettings.sendSupportDataButtonToggle.isToggleOn());
		returnValue 				&= verifyTrue("RAP Forwarding toggle button is "+ "enabled" + " as Expected", editSPDialog.remoteSupportSettings.rapForwardingButtonToggle.isToggleOn());
		returnValue 				&= verifyTrue("Email notification toggle button is "+ "disabled" + " as Expected", !editSPDialog.remoteSupportSettings.emailNotificationToggleButton.isToggleOn());
		returnValue 				&= verifyEquals("Mail Host IP textfeild updated successfully in UI " + validMailServerIP, validMailServerIP, uiMailHostIP);
		returnValue 				&= verifyEquals("Mail Host Domain textfeild updated successfully in UI " + validMailserverDomain, validMailserverDomain, uiMailDomain);
		

		if(returnValue)
		{
			Utility.log("UI updated as per expected values.");				
			Utility.log("Now getting backend data");
			// spConfigValuesMap returns null for any key it did not find, and the equals calls
			// below then throw NullPointerException.
			configValuesMap = spConfigValuesMap();
			Utility.log("Verifying UI with backend data");
			returnValue = Verify.logAndCompare(configValuesMap.get(SEND_SUPPORTDATATOHPE).equals("OFF"), spHelper.SUCCESS +"Send Support Data to HPE is disabled in backend as well",spHelper.ERROR+ "Send Support Data to HPE is Enabled in backend : Expected Disabled" );
			returnValue &= Verify.logAndCompare(configValuesMap.get(RAP_FORWARDING).equals("on"), spHelper.SUCCESS +"RAP Forwarding is enabled in backend as well",spHelper.ERROR+ "RAP Forwarding is disabled in backend : Expected enabled" );
			returnValue &= Verify.logAndCompare(configValuesMap.get(EMAILNOTIFICATION).equals(OFF), spHelper.SUCCESS +"Email Notification is disabled in backend as well",spHelper.ERROR+ "Email Notification is Enabled in backend : Expected disabled" );
			returnValue &= verifyEquals("Both the values for Mail Host IP are equal " + uiMailHostIP, uiMailHostIP, configValuesMap.get(MAILHOST_IP));
			returnValue &= verifyEquals("Both the values for Mail Host Domain are equal " + uiMailDomain, uiMailDomain, configValuesMap.get(MAILHOST_DOMAIN));
		}
		return returnValue;
	}
	
	/**
	 *  method to verify support data disabled, RAP forwarding enabled, email notification enabled and test mail disabled on UI and in SP config
	 * 
	 * @param validMailServerIP, validMailserverDomain
	 * @return 
	 */
	
	public boolean verifyUiAndConfigWithSendSupportDataDisabledRAPEnabledEmailNotificationEnabledTestMailDisabled(String validMailServerIP, String validMailserverDomain) throws Exception
	{
		// Same as the method above except that email notification must be on in the UI and in
		// LOCAL_NOTIFICATION, and the send test email toggle must be off in the UI.
		boolean returnValue 					= false;
		Map<String, String> configValuesMap 	= new HashMap<String,String>();		

		uiMailHostIP = editSPDialog.remoteSupportSettings.mailHostNameIPTextField.getText();
		uiMailDomain = editSPDialog.remoteSupportSettings.mailHostDomainTextField.getText();

		returnValue 				 = verifyTrue("Send Support data to HPE is disabled as Expected",!editSPDialog.remoteSupportSettings.sendSupportDataButtonToggle.isToggleOn());
		returnValue 				&= verifyTrue("RAP Forwarding toggle button is "+ "enabled" + " as Expected", editSPDialog.remoteSupportSettings.rapForwardingButtonToggle.isToggleOn());
		returnValue 				&= verifyTrue("Email notification toggle button is "+ "enabled" + " as Expected", editSPDialog.remoteSupportSettings.emailNotificationToggleButton.isToggleOn());
		returnValue 				&= verifyTrue("Send Test Email toggle button is "+ "Disabled" + " as Expected", !editSPDialog.remoteSupportSettings.sendTestEmailButtonToggle.isToggleOn());
		returnValue 				&= verifyEquals("Mail Host IP textfeild updated successfully in UI " + validMailServerIP, validMailServerIP, uiMailHostIP);
		returnValue 				&= verifyEquals("Mail Host Domain textfeild updated successfully in UI " + validMailserverDomain, validMailserverDomain, uiMailDomain);
		

		if(returnValue)
		{
			Utility.log("UI updated as per expected values.");				
			Utility.log("Now getting backend data");
			configValuesMap = spConfigValuesMap();
			Utility.log("Verifying UI With Backend data");
			returnValue = Verify.logAndCompare(configValuesMap.get(SEND_SUPPORTDATATOHPE).equals("OFF"), spHelper.SUCCESS +"Send Support Data to HPE is disabled in backend as well",spHelper.ERROR+ "Send Support Data to HPE is Enabled in backend : Expected Disabled" );
			returnValue &= Verify.logAndCompare(configValuesMap.get(RAP_FORWARDING).equals("on"), spHelper.SUCCESS +"RAP Forwarding is enabled in backend as well",spHelper.ERROR+ "RAP Forwarding is disabled in backend : Expected enabled" );
			returnValue &= Verify.logAndCompare(configValuesMap.get(EMAILNOTIFICATION).equals(ON), spHelper.SUCCESS +"Email Notification is Enabled in backend as well",spHelper.ERROR+ "Email Notification is Disabled in backend : Expected Enabled" );
			returnValue &= verifyEquals("Both the values for Mail Host IP are equal " + uiMailHostIP, uiMailHostIP, configValuesMap.get(MAILHOST_IP));
			returnValue &= verifyEquals("Both the values for Mail Host Domain are equal " + uiMailDomain, uiMailDomain, configValuesMap.get(MAILHOST_DOMAIN));
		}
		return returnValue;
	}
	
	/**
	 *  method to verify support data disabled, RAP forwarding disabled, email notification enabled and test email disabled on UI and in SP config
	 * 
	 * @param validMailServerIP, validMailserverDomain, validEmailAddress
	 * @return 
	 */
	
	public boolean verifyUiAndConfigWithSupportDataDisabledRAPDisabledEmailNotificationEnabledTestEmailEnabled(
			String validMailServerIP, String validMailserverDomain, String validEmailAddress)throws Exception
	{
		// RAP forwarding must be off here, in the UI and as lower-case "off" in SP.conf, while
		// email notification must be on and send test email off in the UI.
		boolean returnValue 						= false;
		Map<String, String> configValuesMap 		= new HashMap<String,String>();		

		uiMailHostIP = editSPDialog.remoteSupportSettings.mailHostNameIPTextField.getText();
		uiMailDomain = editSPDialog.remoteSupportSettings.mailHostDomainTextField.getText();

		returnValue 				 = verifyTrue("Send Support data to HPE is disabled as Expected",!editSPDialog.remoteSupportSettings.sendSupportDataButtonToggle.isToggleOn());
		returnValue 				&= verifyTrue("RAP Forwarding toggle button is"+ " Disabled" + " as Expected", !editSPDialog.remoteSupportSettings.rapForwardingButtonToggle.isToggleOn());
		returnValue 				&= verifyTrue("Email notification toggle button is"+ " enabled" + " as Expected", editSPDialog.remoteSupportSettings.emailNotificationToggleButton.isToggleOn());
		returnValue 				&= verifyTrue("Send Test Email toggle button is "+ "Disabled" + " as Expected", !editSPDialog.remoteSupportSettings.sendTestEmailButtonToggle.isToggleOn());
		returnValue 				&= verifyEquals("Mail Host IP textfeild updated successfully in UI " + validMailServerIP, validMailServerIP, uiMailHostIP);
		returnValue 				&= verifyEquals("Mail Host Domain textfeild updated successfully in UI " + validMailserverDomain, validMailserverDomain, uiMailDomain);
		

		if(returnValue)
		{
			Utility.log("UI updated as per expected values.");				
			Utility.log("Now getting backend data");
			configValuesMap = spConfigValuesMap();
			Utility.log("Verifying UI With Backend data");
			returnValue = Verify.logAndCompare(configValuesMap.get(SEND_SUPPORTDATATOHPE).equals("OFF"), spHelper.SUCCESS + "Send Support Data to HPE is disabled in backend as well",spHelper.ERROR+ "Send Support Data to HPE is Enabled in backend : Expected Disabled" );
			returnValue &= Verify.logAndCompare(configValuesMap.get(RAP_FORWARDING).equals(OFF), spHelper.SUCCESS +"RAP Forwarding is Disabled in backend as well",spHelper.ERROR+ "RAP Forwarding is Enabled in backend : Expected Disabled" );
			returnValue &= Verify.logAndCompare(configValuesMap.get(EMAILNOTIFICATION).equals(ON), spHelper.SUCCESS +"Email Notification is enabled in backend as well",spHelper.ERROR+ "Email Notification is Disabled in backend : Expected Enabled" );
			returnValue &= verifyEquals("Both the values for Mail Host IP are equal " + uiMailHostIP, uiMailHostIP, configValuesMap.get(MAILHOST_IP));
			returnValue &= verifyEquals("Both the values for Mail Host Domain are equal " + uiMailDomain, uiMailDomain, configValuesMap.get(MAILHOST_DOMAIN));
		}
		
		return returnValue;
	}
	
	/**
	 *  method to verify support data, RAP forwarding and email notification are disabled on UI and in SP config
	 * 
	 * @return 
	 */
	
	public boolean verifyUiAndConfigWithSupportDataDisabledRAPDisabledEmailNotificationDisabledTestEmailDisabled()throws Exception{
		// Only the three toggles are checked, with no mail field comparison; in SP.conf HQ_ACCESS
		// must be "OFF" and RAP_FORWARDING and LOCAL_NOTIFICATION must be lower-case "off".
		boolean returnValue 						= false;
		Map<String, String> configValuesMap 		= new HashMap<String,String>();		
		
		returnValue 				 = verifyTrue("Send Support data to HPE is disabled as Expected",!editSPDialog.remoteSupportSettings.sendSupportDataButtonToggle.isToggleOn());
		returnValue 				&= verifyTrue("RAP Forwarding toggle button is"+ " Disabled" + " as Expected", !editSPDialog.remoteSupportSettings.rapForwardingButtonToggle.isToggleOn());
		returnValue 				&= verifyTrue("Email notification toggle button is"+ " Disabled" + " as Expected", !editSPDialog.remoteSupportSettings.emailNotificationToggleButton.isToggleOn());
		

		if(returnValue)
		{
			Utility.log("UI updated as per expected values.");				
			Utility.log("Now getting backend data");
			configValuesMap = spConfigValuesMap();
			Utility.log("Verifying UI With Backend data");
			returnValue = Verify.logAndCompare(configValuesMap.get(SEND_SUPPORTDATATOHPE).equals("OFF"), spHelper.SUCCESS + "Send Support Data to HPE is disabled in backend as well",spHelper.ERROR+ "Send Support Data to HPE is Enabled in backend : Expected Disabled" );
			returnValue &= Verify.logAndCompare(configValuesMap.get(RAP_FORWARDING).equals(OFF), spHelper.SUCCESS +"RAP Forwarding is Disabled in backend as well",spHelper.ERROR+ "RAP Forwarding is Enabled in backend : Expected Disabled" );
			returnValue &= Verify.logAndCompare(configValuesMap.get(EMAILNOTIFICATION).equals(OFF), spHelper.SUCCESS +"Email Notification is disabled in backend as well",spHelper.ERROR+ "Email Notification is enabled in backend : Expected Disabled" );
			}
		
		return returnValue;
	}

	/**
	 *  method to verify support data enabled, email notification enabled and test email disabled on UI and in SP config
	 * 
	 * @return 
	 */
	
	public boolean verifyUiAndConfigWithWithSupportDataEnabledEmailNotificationEnabledTestEmailEnabled(String validMailServerIP, String validMailserverDomain, String validEmailAddress) throws Exception{
		
		// Send support data must be on in the UI, with email notification on and send test email
		// off; mail host and domain must equal the parameters.
		boolean returnValue 						= false;
		Map<String, String> configValuesMap 		= new HashMap<String,String>();		

		uiMailHostIP = editSPDialog.remoteSupportSettings.mailHostNameIPTextField.getText();
		uiMailDomain = editSPDialog.remoteSupportSettings.mailHostDomainTextField.getText();

		returnValue 				 = verifyTrue("Send Support data to HPE is Enabled as Expected",editSPDialog.remoteSupportSettings.sendSupportDataButtonToggle.isToggleOn());
		returnValue 				&= verifyTrue("Email notification toggle button is"+ " enabled" + " as Expected", editSPDialog.remoteSupportSettings.emailNotificationToggleButton.isToggleOn());
		returnValue 				&= verifyTrue("Send Test Email toggle button is "+ "Disabled" + " as Expected", !editSPDialog.remoteSupportSettings.sendTestEmailButtonToggle.isToggleOn());
		returnValue 				&= verifyEquals("Mail Host IP textfeild updated successfully in UI " + validMailServerIP, validMailServerIP, uiMailHostIP);
		returnValue 				&= verifyEquals("Mail Host Domain textfeild updated successfully in UI " + validMailserverDomain, validMailserverDomain, uiMailDomain);
		

		if(returnValue)
		{
			Utility.log("UI updated as per expected values.");				
			Utility.log("Now getting backend data");
			configValuesMap = spConfigValuesMap();
			Utility.log("Verifying UI With Backend data");
			// With send support data on, HQ_ACCESS is expected to read "BOTH", and RAP_FORWARDING
			// "off".
			returnValue = Verify.logAndCompare(configValuesMap.get(SEND_SUPPORTDATATOHPE).equals("BOTH"), spHelper.SUCCESS +"Send Support Data to HPE is disabled in backend as well",spHelper.ERROR+ "Send Support Data to HPE is Enabled in backend : Expected Disabled" );
			returnValue &= Verify.logAndCompare(configValuesMap.get(RAP_FORWARDING).equals("off"), spHelper.SUCCESS +"RAP Forwarding is Disabled in backend as well",spHelper.ERROR+ "RAP Forwarding is Enabled in backend : Expected Disabled" );
			returnValue &= Verify.logAndCompare(configValuesMap.get(EMAILNOTIFICATION).equals(ON), spHelper.SUCCESS +"Email Notification is enabled in backend as well",spHelper.ERROR+ "Email Notification is Disabled in backend : Expected Enabled" );
			returnValue &= verifyEquals("Both the values for Mail Host IP are equal " + uiMailHostIP, uiMailHostIP, configValuesMap.get(MAILHOST_IP));
			returnValue &= verifyEquals("Both the values for Mail Host Domain are equal " + uiMailDomain, uiMailDomain, configValuesMap.get(MAILHOST_DOMAIN));
		}
		
		return returnValue;
	
	}
	
	private ResultSet executeQuery(BasicDataSource ds, String sql) throws SQLException
	{
		Connection con = null;
		ResultSet results = null;

		try
		{
			con = ds.getConnection();
			con.setAutoCommit(false);

			PreparedStatement pstmt = con.prepareStatement(sql);
			results = pstmt.executeQuery(sql);
			con.commit();
			pstmt.close();
		}
		finally
		{
			if (con != null)
				con.close();
		}
		return results;
	}
	/**
	 *  method to verify a newly added support contact in the backend contacts table
	 * 
	 * @param validLastName 
	 * @param validFirstName 
	 * @param validCompanyName 
	 * @param validPrimaryEmail 
	 * @return 
	 */
	
	public boolean verifyUiAndConfigWithAddNewContact(String validLastName, String validFirstName,
			String validCompanyName, String validPrimaryEmail, String validSecondaryEmail, 
			String validPrimaryPhone, String validSecondaryPhone, String validFax){
		boolean returnValue = false;
		
		
		returnValue = true;
		
		if(returnValue)
		{
			Utility.log("Now getting backend data");
			Connection c = null;
			Statement stmt = null;
			try{
				SSHClient.executeRemoteCommand(spHelper.spConfig, loginToDB);
				SSHClient.executeRemoteCommand(spHelper.spConfig, spDatabase);
				supportContactsConfigData = SSHClient.executeRemoteCommand(spHelper.spConfig,supportContactsTableData );
				// Parsing starts at index 2, skipping the header line and its dashed separator
				// line in psql's table output.
				String [] supportContactRowValues = supportContactsConfigData.split("\n");
				for(int i=2;i<supportContactRowValues.length;i++){
					// All whitespace is removed before splitting on '|', so "a b | c" becomes
					// "ab|c"; expected values containing inner spaces would therefore not match
					// the stored columns.
					supportContactRowValues[i]=supportContactRowValues[i].replaceAll("\\s+","");
					String[] supportContactColumnValues = supportContactRowValues[i].split("\\|");
					// A row is chosen when it contains both names as substrings. Column 0 is not
					// read; columns 1 to 10 map to first name, last name, company, primary email,
					// primary phone, secondary email, secondary phone, fax, role and the system
					// support flag. If several rows match, the last one wins; if none match, the
					// fields keep earlier values.
					if(supportContactRowValues[i].contains(validFirstName) && supportContactRowValues[i].contains(validLastName))
					{
						configFirstName = supportContactColumnValues[1];
						configLastName = supportContactColumnValues[2];
						configCompanyName = supportContactColumnValues[3];
						configPrimaryEmail = supportContactColumnValues[4];
						configSecondaryEmail = supportContactColumnValues[6];
						configPrimaryPhone = supportContactColumnValues[5];
						configSecondaryPhone = supportContactColumnValues[7];
						configFax = supportContactColumnValues[8];
						configContactRole = supportContactColumnValues[9];
						configSystemSupportContact = supportContactColumnValues[10];
				     }
					}

				
				Utility.log("Verifying UI With Backend data");
				returnValue = verifyEquals("UI and Backend values for Firstname feilds are equal " + validFirstName , validFirstName, configFirstName);
				returnValue &= verifyEquals("UI and Backend values for Last Name feilds are equal " + validLastName, validLastName, configLastName);
				returnValue &= verifyEquals("UI and Backend values for CompanyName feilds are equal " + validCompanyName , validCompanyName, configCompanyName);
				returnValue &= verifyEquals("UI and Backend values for Primary Email feilds are equal " + validPrimaryEmail, validPrimaryEmail, configPrimaryEmail);
				returnValue &= verifyEquals("UI and Backend values for Secondary Email feilds are equal " + validSecondaryEmail, validSecondaryEmail, configSecondaryEmail);
				returnValue &= verifyEquals("UI and Backend values for Primary Phone feilds are equal " + validPrimaryPhone, validPrimaryPhone, configPrimaryPhone);
				returnValue &= verifyEquals("UI and Backend values for Secondary Phone feilds are equal " + validSecondaryPhone, validSecondaryPhone, configSecondaryPhone);
				returnValue &= verifyEquals("UI and Backend values for Fax feilds are equal " + validFax, validFax, configFax);			
				returnValue &= verifyEquals("System support contact is checked in backend as well true", configSystemSupportContact);			
			
			} catch (Exception e) {
				// Any exception in the remote reads or the parsing, such as an index out of range
				// on a row with fewer columns, is printed and turns the result false.
				e.printStackTrace();
				returnValue = false;
			}
		}
		return returnValue;
	}
	
	public Map<String, String> spConfigValuesMap() throws Exception
	{		
		// Reads SP.conf in one SSH call and returns the HQ_ACCESS, RAP_FORWARDING,
		// LOCAL_NOTIFICATION, MAILHOST and MAILHOST_DOMAIN values keyed by those names.
		Map<String, String> configValuesMap = new HashMap<String,String>();
		try {
			spConfigData 	= SSHClient.executeRemoteCommand(spHelper.spConfig, spConfigProperty);
			String [] spConfigValues = spConfigData.split("\n");
			
			for(String spValues : spConfigValues)
			{
				if(spValues.contains(SEND_SUPPORTDATATOHPE)){
					configSendSupportDataToHpe = spValues.replace("HQ_ACCESS=", "");
				}
				if(spValues.contains(RAP_FORWARDING)){
					configRapForwarding = spValues.replace("RAP_FORWARDING=","");
				}
				if(spValues.contains(EMAILNOTIFICATION)){
					configEmailNotification = spValues.replace("LOCAL_NOTIFICATION=", "");
				}
				// MAILHOST is contained in MAILHOST_DOMAIN, so domain lines are excluded here;
				// otherwise a domain line would set the host to "MAILHOST_DOMAIN=..." because the
				// replace would not match it.
				if(spValues.contains(MAILHOST_IP) && !spValues.contains(MAILHOST_DOMAIN)){
					configMailHostIP = spValues.replace("MAILHOST=","");					
				}
				if(spValues.contains(MAILHOST_DOMAIN)){
					configMailDomain = spValues.replace("MAILHOST_DOMAIN=","");
				}
				
			}
			// Values come from instance fields, so a key missing from this read is filled with
			// whatever an earlier call left there, or null if none did.
			configValuesMap.put(SEND_SUPPORTDATATOHPE, configSendSupportDataToHpe);
			configValuesMap.put(RAP_FORWARDING, configRapForwarding);
			configValuesMap.put(EMAILNOTIFICATION, configEmailNotification);
			configValuesMap.put(MAILHOST_IP,configMailHostIP);
			configValuesMap.put(MAILHOST_DOMAIN, configMailDomain);
		
		} catch (IOException e) {
			// On IOException the map is returned empty, so every get on it gives null.
			e.printStackTrace();
		}	
		
		return configValuesMap;
	}

	/**
	 *  method to get value from string through sliting 
	 * 
	 * @param slittingString
	 * @param delimeter
	 * @param returnStringIndex expected string index
	 * @return string at the given index
	 */
	public static String getStringAfterSplitWithIndex(String slittingString, String delimeter, int returnStringIndex)
	{
		// delimeter is a regular expression for String.split, so "." or "|" must be escaped by the
		// caller. split drops trailing empty strings: ("a b", " ", 1) gives "b", ("a", " ", 1)
		// throws IndexOutOfBoundsException, and a string made only of delimiters gives an empty
		// list, in which case the input is returned unchanged.
		ArrayList <String> stringList = new ArrayList<String>(Arrays.asList(slittingString.split(delimeter)));
		if(stringList.size() > 0 )
		{
			return stringList.get(returnStringIndex);
		}
		return slittingString;
	}
	
	/**
	 *  method to check is matching string in string list or not 
	 * 
	 * @param stringList
	 * @param matchingString
	 * @return true or false
	 */
	public static boolean isMatchingStringAvailableInStringList(List <String> stringList, String matchingString)
	{
		boolean returnValue = false;
		// Scans the whole list without stopping early; the result is true if any element equals
		// matchingString, false for an empty list, and a null element throws NullPointerException.
		for(String tempString : stringList)
		{
			if(tempString.equals(matchingString)){
				returnValue = true;
			}
		}
		return returnValue;
	}
	
	/**
	 *  method to get value from string through sliting 
	 * 
	 * @param slittingString
	 * @param delimeter
	 * @return afterSplit
	 */
	
	public static List <String> getStringListAfterSplit(String slittingString, String delimeter)
	{
		List <String> afterSplit;
		// Copied into a new ArrayList so callers can add or remove items, which the fixed-size
		// view from Arrays.asList does not allow. The delimiter is a regular expression and
		// trailing empty strings are dropped, so "a,b," gives [a, b].
		afterSplit = new ArrayList<String>(Arrays.asList(slittingString.split(delimeter)));
		return afterSplit;
	}
	
	/**
	 *  method to create old dated and current dated files in backend and verify they exist
	 * 
	 * @param isCreateOldDatedFile
	 * @param isCreateCurrentDatedFile
	 * @return 
	 */
	
	public boolean createFileFromBackend(boolean isCreateOldDatedFile, boolean isCreateCurrentDatedFile) throws Exception{
		boolean returnValue = false;
		// Both commands are built before either runs. Each call to getBackdatedDate passes its
		// flag only in the position it applies to, so the old file is stamped two days back and
		// the current file 20 minutes back when their flags are set. With both flags false no
		// remote call is made and false is returned.
		String createOldDatedFileCommand = "touch -t " + getBackdatedDate(isCreateOldDatedFile, false) + " /sp/tmp/" + olderFileName;
		String createCurrentDatedFileCommand = "touch -t " + getBackdatedDate(false, isCreateCurrentDatedFile) + " /sp/tmp/" + currentFileName;
		
		try {
			if(isCreateOldDatedFile){
				Utility.log("Creating a Old dated file from backend for automatically cleanup ");
				SSHClient.executeRemoteCommand(spHelper.spConfig, createOldDatedFileCommand);
				Utility.log("Verifying file is created in backend");
				// The listing is filtered by the name as a grep pattern and then searched with
				// contains, so any file in /sp/tmp whose name contains it counts as present.
				String filename = SSHClient.executeRemoteCommand(spHelper.spConfig, lsCommand + olderFileName);
				returnValue = Verify.logAndCompare(filename.contains(olderFileName), spHelper.SUCCESS + "File created properly: " + olderFileName,spHelper.ERROR + "File is not created in /sp/tmp directory with name: " + olderFileName);				
			}
			if(isCreateCurrentDatedFile){
				Utility.log("Creating a file with current date from backend for automatically cleanup ");
				SSHClient.executeRemoteCommand(spHelper.spConfig, createCurrentDatedFileCommand);
				Utility.log("Verifying file is created in backend");
				String filename = SSHClient.executeRemoteCommand(spHelper.spConfig, lsCommand + currentFileName);
				returnValue = Verify.logAndCompare(filename.contains(currentFileName), spHelper.SUCCESS + "File created properly: " + currentFileName,spHelper.ERROR + "File is not created in /sp/tmp directory with name: " + currentFileName);				
			}
		} catch (IOException e) {
			e.printStackTrace();
			// An IOException from SSH makes the result false after the trace is printed.
			returnValue = false;
		}
		return returnValue;
	}
	/**
	 *  method to get Backdated Date for given file  
	 * 
	 * @param isCreateOldDatedFile
	 * @param isCreateCurrentDatedFile
	 * @return 
	 */
	public String getBackdatedDate(boolean isCreateOldDatedFile, boolean isCreateCurrentDatedFile)
	{
				// touch -t takes a timestamp from year down to minute, which the yyyyMMddHHmm
				// pattern produces as twelve digits. The time comes from the test machine's
				// default time zone, not from the service processor.
				DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmm");
				Calendar cal = Calendar.getInstance();
				if(isCreateOldDatedFile)
				{
					// Both shifts apply when both flags are true, giving a time two days and 20
					// minutes back; with both false the current time is returned.
					cal.add(Calendar.DATE, -2);
				}
				if(isCreateCurrentDatedFile)
				{
					cal.add(Calendar.MINUTE, -20);
				}
		
				return dateFormat.format(cal.getTime());
	}
	
	/**
	 *  method to verify days retain oldFiles  
	 * 
	 * @param validDays
	 * @return
	 */
	
	public boolean verifyUiAndConfigAutomaticallyDeleteFileDays( String validDays) throws Exception
	{
		boolean returnValue 						= false;
		// Waits until the auto delete field exists and is non-empty before reading it. If the wait
		// runs out, returnValue is false and the &= below keeps it false, so the backend is not
		// read.
		returnValue = waitForTextToLoadValues(editSPDialog.fileCleanupSettingsSection.autoDeleteTextField);	
		uiAutoDeleteTextField = editSPDialog.fileCleanupSettingsSection.autoDeleteTextField.getText();
	
		returnValue 				&= verifyEquals("Automatically delete file older than days textfield updated successfully in UI ", validDays, uiAutoDeleteTextField);
				

		if(returnValue)
		{
			Utility.log("UI updated as per expected values.");				
			Utility.log("Now getting backend data");
			try {
				// DAYS_RETAIN_OLD_FILES is compared with the UI text, which the line above
				// compared with validDays.
				String daysRetainOldFile = SSHClient.executeRemoteCommand(spHelper.spConfig, spConfigDaysRetainOldFile).trim();
				Utility.log("Verifying UI With Backend data");
				returnValue = verifyEquals("Both the values for Automatically delete file older than days are equal " + uiAutoDeleteTextField, uiAutoDeleteTextField, daysRetainOldFile );
			} catch (IOException e) {
				e.printStackTrace();
				returnValue = false;
			}
		}
		return returnValue;
	}
	/**
	 *  method to verify files are deleted  
	 * 
	 * @param isSetToZeroDays
	 * @return
	 */
	public boolean verifyFilesDeletedFromBackend(boolean isSetToZeroDays) throws Exception{
		// Expects the cleanup to have removed the old file created by createFileFromBackend. With
		// zero days set, the current-dated file must also still be present.
		boolean returnValue = false;
		try {
			Utility.log("Verifying file is deleted from backend");
			String filename = SSHClient.executeRemoteCommand(spHelper.spConfig, lsCommand + olderFileName);
			// Both branches require the old file to be gone; only the zero-days branch also lists
			// the current-dated file.
			if(!isSetToZeroDays){
				returnValue = Verify.logAndCompare(!filename.contains(olderFileName),spHelper.SUCCESS + "File deleted properly from backend: " + olderFileName,spHelper.ERROR + "File is not deleted from /sp/tmp directory with name: " + olderFileName);				
			}
			else{
				returnValue = Verify.logAndCompare(!filename.contains(olderFileName),spHelper.SUCCESS + "File deleted properly from backend: " + olderFileName,spHelper.ERROR +"File is not deleted from /sp/tmp directory with name: " + olderFileName);
				filename = SSHClient.executeRemoteCommand(spHelper.spConfig, lsCommand + currentFileName);
				// Here presence is the passing case: the current-dated file must still be listed.
				returnValue &= Verify.logAndCompare(filename.contains(currentFileName),spHelper.SUCCESS + "File is not deleted from backend when days set to Zero " + currentFileName,spHelper.ERROR +"File is deleted from /sp/tmp directory with name: " + currentFileName + "Expected: File should not be delated as days set to zero" );				
			}
		} catch (IOException e) {
			e.printStackTrace();
			returnValue = false;
		}
		return returnValue;
	}
	
	/**
	 * method to verify the IPv6 address and gateway after apply values 
	 * 
	 * @return 
	 */
	public boolean afterApplyEditedIPV6() throws Exception{
		// Compares the IPv6 address and then the gateway in the UI with the test configuration;
		// for each one the backend is read only when the UI value matched.
		boolean returnValue = false;
		boolean isEnabled = false;
		
		Utility.log("Selecting the 'NETWORK' from Selector menu");
		editSPDialog.editSelectorMenu.selectItem("Network Settings");
		
		try {
			
			Utility.log("Verify for the IPV6 Address value");
			String ipv6Address = editSPDialog.networkSettingsSection.ipV6TextField.getText();			
			String ipv6Address_Expected = spHelper.spConfig.getIpv6Address();
			Utility.log("Checking for IPv6 Address updated value at UI");
			returnValue = Verify.verifyEquals("Updated value matches with valid value", ipv6Address_Expected, ipv6Address);
			if(returnValue){
				Utility.log("Fetching the backend data for IPV6 Address");
				// ipConfig_IPV6Addr returns the first inet6 address on eth0 without its prefix
				// length, so the configured address must be the first one listed.
				getIPV6Address = SSHClient.executeRemoteCommand(spHelper.spConfig, ipConfig_IPV6Addr).trim();			
				returnValue = Verify.verifyEquals("IPV6 Address updated at backend as well", ipv6Address_Expected, getIPV6Address);
			}
			
			Utility.log("Verify for the IPV6 Gateway Value");
			// Zero-width spaces (U+200B) are stripped from both the UI text and the expected
			// gateway before trimming, so invisible characters in either do not break the
			// comparison.
			String ipV6_Gateway = editSPDialog.networkSettingsSection.gateWayTextField_IPV6.getText().replaceAll("\\u200B", "").trim();			
			String ipV6Gateway_Expected = spHelper.spConfig.getIpv6Gateway().replaceAll("\\u200B", "").trim();
			Utility.log("Checking for IPv6 GateWay updated value at UI");
			returnValue = Verify.verifyEquals("Updated value matches with valid value", ipV6Gateway_Expected, ipV6_Gateway);
			if(returnValue){
				Utility.log("Fetching the backend data for IPV6 Gateway");
				// ipConfig_IPV6Gateway reads the third field of the last IPv6 route line.
				getIPV6Gateway = SSHClient.executeRemoteCommand(spHelper.spConfig, ipConfig_IPV6Gateway).trim();
				returnValue = Verify.verifyEquals("IPV6 Gateway updated at backend as well", ipV6Gateway_Expected, getIPV6Gateway);
			}
		} catch (AssertionError e) {
			Globals.browser.takeScreenShot();
			throw e;
		}
		return returnValue;
	}
	
	/**
	 * method to verify the DNS after apply values 
	 * 
	 * @param isEnabled
	 * @param optionalServer
	 * @return 
	 */
	public boolean afterApplyEditedDNS_IPV6(boolean isEnabled, boolean optionalServer) throws Exception{
		// Same flow as afterApplyEditedDNS, except that the expected domain and servers come from
		// the IPv6 entries of the test configuration; the backend reads are the same resolv.conf
		// commands.
		boolean returnValue = false;
		
		Utility.log("Selecting the 'NETWORK' from Selector menu");
		editSPDialog.editSelectorMenu.selectItem("Network Settings");
		
		if(isEnabled == false){
			Utility.log("Verify whether DNS is disabled");
			returnValue = verifyTrue(spHelper.SUCCESS + "DNS is disabled",
					!editSPDialog.networkSettingsSection.dnsButtonToggle.isToggleOn());
			if(returnValue){
				try {
					Utility.log("Click on cancel button of Edit SP dialog.");
					editSPDialog.cancelButton.click();
					
					Utility.log("Fetching the backend data for DNS enabled or disabled");
					getDnsDisabled = SSHClient.executeRemoteCommand(spHelper.spConfig, dnsDisabled).replace("\r\n", "");
					Utility.log("Backend resolv.conf value :: " + getDnsDisabled);
					// As in afterApplyEditedDNS, only CRLF pairs are removed, so any other text
					// left in resolv.conf fails the comparison with the empty string.
					returnValue = verifyEquals("DNS is disabled" , "", getDnsDisabled);
				} catch (AssertionError e) {
					Globals.browser.takeScreenShot();
					throw e;
				}
			}
		}
		else{
			Utility.log("Verify whether DNS is enabled");
			returnValue = verifyTrue(spHelper.SUCCESS + "DNS is enabled",
					editSPDialog.networkSettingsSection.dnsButtonToggle.isToggleOn());
			if(returnValue){
				try {
					Utility.log("Verify for the DNS domain value");
					String dnsUpdatedDomain = editSPDialog.networkSettingsSection.dnsDomainTextField.getText();
					
					String validDomain = spHelper.spConfig.getDnsDomainIPv6();
					Utility.log("Checking for DNS domain updated value at UI");
					returnValue = verifyEquals("Updated value matches with valid value", validDomain, dnsUpdatedDomain);
					if(returnValue){
						Utility.log("Fetching the backend data for DNS domain field");
						getDnsDomain = SSHClient.executeRemoteCommand(spHelper.spConfig, dnsDomain).trim();
						returnValue = verifyEquals("DNS Domain updated at backend as well", validDomain, getDnsDomain);
					}
					
					Utility.log("Verify for the DNS Server1 textfield value");
					String dnsUpdatedServer1 = editSPDialog.networkSettingsSection.dnsServer1TextField.getText();
					
					// Index 1 of the IPv6 server array is read only when optionalServer is true.
					String [] validDnsServers = spHelper.spConfig.getDnsServersIPv6();
					Utility.log("Checking for DNS Server 1 updated value at UI");
					Utility.log("Expected :: " + validDnsServers[0] + "\t" + "Actual :: " + dnsUpdatedServer1);
					returnValue &= verifyEquals("Updated value matches with valid value", validDnsServers[0], dnsUpdatedServer1);
					
					if(optionalServer){
						Utility.log("Verify for the DNS Server1 textfield value");
						String dnsUpdatedServer2 = editSPDialog.networkSettingsSection.dnsServer2TextField.getText();
						
						Utility.log("Checking for DNS Server 2 updated value at UI");
						Utility.log("Expected :: " + validDnsServers[1] + "\t" + "Actual :: " + dnsUpdatedServer2);
						returnValue &= verifyEquals("Updated value matches with valid value", validDnsServers[1], dnsUpdatedServer2);
					}
					if(returnValue){
						Utility.log("Fetching the backend data for DNS Server 1 field");
						getDnsServer1 = SSHClient.executeRemoteCommand(spHelper.spConfig, dnsServer1).trim();
						Utility.log("Expected :: " + validDnsServers[0] + "\t" + "Actual :: " + getDnsServer1);
						returnValue = verifyEquals("DNS Server 1 updated at backend as well", validDnsServers[0], getDnsServer1);
					
						if(optionalServer){
							Utility.log("Fetching the backend data for DNS Server 2 field");
							getDnsServer2 = SSHClient.executeRemoteCommand(spHelper.spConfig, dnsServer2).trim();
							Utility.log("Expected :: " + validDnsServers[1] + "\t" + "Actual :: " + getDnsServer2);
							returnValue = verifyEquals("DNS Server 2 updated at backend as well", validDnsServers[1], getDnsServer2);
						}
					}
				} catch (AssertionError e) {
					Globals.browser.takeScreenShot();
					throw e;
				}
			}
		}
		return returnValue;
	}
	
	
	/**
	 * Same checks as verifyAfterApplyEmailNotificationEnabled, with the expected mail server and
	 * domain taken from the IPv6 entries of the test configuration; the backend values are again
	 * compared with the UI readings.
	 */
	public boolean verifyAfterApplyEmailNotificationEnabled_IPV6() throws Exception,AssertionError{
		boolean returnValue = false;
		
		Utility.log("Selecting the \"Support Settings\" section");
		editSPDialog.editSelectorMenu.selectItem("Support");
		Utility.sleep(2L, TimeUnit.SECONDS);
		
		try {
			Utility.log("Verifying email notification toggle is enabled");
			returnValue = Verify.logAndCompare(editSPDialog.remoteSupportSettings.emailNotificationToggleButton
					.isToggleOn(), "The Email Notification toggle button is enabled.", "Expected- The state of Email Notification toggle button is enabled, Actual- is disabled.");

			Utility.log("Verifying Mail Host Name / IP is updated on UI");
			uiMailHostIP = editSPDialog.remoteSupportSettings.mailHostNameIPTextField.getText();
			returnValue &= verifyEquals("After apply Mail Host NameIP textfield is updated on UI", spHelper.spConfig.getMailServerIPv6(), uiMailHostIP);

			Utility.log("Verifying Mail Host Domain is updated on UI");
			uiMailDomain = editSPDialog.remoteSupportSettings.mailHostDomainTextField.getText();
			returnValue &= verifyEquals("After apply Mail Domain textfield is updated on UI",spHelper.spConfig.getMailDomainIPv6(), uiMailDomain);

			Utility.log("Fetching the Edit SP CONFIG data for Email Notification toggle button, and verify the same with UI.");
			String emailNotification = SSHClient.executeRemoteCommand(spHelper.spConfig, spConfigEmailNotificationToggle).trim();
			returnValue &= verifyEquals("Email Notification toggle is updated on Config ", ON, emailNotification);
				
			Utility.log("Fetching the Edit SP CONFIG data for  Mail Host Name / IP, and verify the same with UI.");
			String mailHostNameIP = SSHClient.executeRemoteCommand(spHelper.spConfig, spConfigMailHostNameIP).trim();
			returnValue &= verifyEquals("Mail Host Name / IP textfield is updated on Config ", uiMailHostIP, mailHostNameIP);
			
			Utility.log("Fetching the Edit SP CONFIG data for  Mail Host Domain, and verify the same with UI.");
			String mailHostDomain = SSHClient.executeRemoteCommand(spHelper.spConfig, spConfigMailHostDomain).trim();
			returnValue &= verifyEquals("NMail Host Domain textfield is updated on Config ", uiMailDomain, mailHostDomain);
		} 
		catch(AssertionError e) {
			Globals.browser.takeScreenShot();
				throw e;
		}
		return returnValue;
	}
	
	/**
	 * After click on Okay button of Edit SP dialog this method is used to wait
	 * for part of text load values from backend.
	 * 
	 * @param textField
	 */
	public boolean waitForTextToLoadValues(TextField textField) {
		boolean returnValue = false;

		// Up to 10 attempts. Each attempt calls exists(2) and, when the field is missing or empty,
		// sleeps 2 seconds, so a field that never loads costs 20 seconds of sleep plus the exists
		// waits before false is returned.
		for (int maxWaitTime = 0; maxWaitTime < 10; maxWaitTime++) {
			// && short-circuits, so getText is only called when the field exists; an empty text
			// counts as not loaded yet.
			if (textField.exists(2)
					&& !textField.getText().equals("")) {
				Utility.log("Auto delete textfield exists on edit SP dialog.");
				returnValue = true;
			} else {
				Utility.log("Waiting for another 2 seconds to load edit SP values.");
				Utility.sleep(2, TimeUnit.SECONDS);
				returnValue = false;
			}
			if (returnValue) {
				break;
			}
		}
		return returnValue;
	}
	
	/**
	 *  method to verify send support data to HP and automatic software download are disabled
	 * 
	 * @return 
	 */
	
	public boolean verifyAfterApplySendSupportDataDisabled() throws Exception,AssertionError{
		// Checks the send support data toggle is off in the UI, then that HQ_ACCESS reads "OFF"
		// and AUTO_DEPLOY reads "disabled" in SP.conf; only the send support data toggle is read
		// from the UI.
		boolean returnValue = false;
		
		Utility.log("Selecting the \"Support Settings\" section");
		editSPDialog.editSelectorMenu.selectItem("Support");
		Utility.sleep(3L, TimeUnit.SECONDS);
		
		try {
			Utility.log("Verifying Send Support Data To HP toggle is disabled");
			returnValue = Verify.logAndCompare(! editSPDialog.remoteSupportSettings.sendSupportDataButtonToggle.isToggleOn(), "Send Support Data To HP toggle button is disabled on UI.", "Expected- Send Support Data To HP toggle button is disabled on UI, Actual- is enabled.");
						
			Utility.log("Fetching the Edit SP CONFIG data for Send Support Data To HP toggle button, and verify the same with UI.");
			String hqAccess = SSHClient.executeRemoteCommand(spHelper.spConfig, spConfigSendSupportDataAndRemoreAccess).trim();
			returnValue &= verifyEquals("Send Support Data To HP toggle button is updated on Config", "OFF", hqAccess);
			
			Utility.log("Fetching the Edit SP CONFIG data for Automatically download software updates toggle button, and verify the same with UI.");
			String autoDeploy = SSHClient.executeRemoteCommand(spHelper.spConfig, spConfigAutoDownloadSoftwareUpdate).trim();
			returnValue &= verifyEquals("Automatically download software updates toggle button is updated on Config ", DISABLED, autoDeploy);
		} 
		catch(AssertionError e) {
			Globals.browser.takeScreenShot();
				throw e;
		}
		return returnValue;
	}
	
	/**
	 *  method to verify scrub data transfer toggle button.
	 * 
	 * @param isScrubToggleEnabled
	 * @return 
	 */
	
	public boolean verifyScrubTransferToggleBackendValue(boolean isScrubToggleEnabled) throws Exception,AssertionError{
		// Selects the Support section and pauses, but reads no UI toggle; only
		// SCRUB_TRANSFERRED_FILES in SP.conf is checked.
		boolean returnValue = false;
		
		Utility.log("Selecting the \"Support Settings\" section");
		editSPDialog.editSelectorMenu.selectItem("Support");
		Utility.sleep(5L, TimeUnit.SECONDS);
		
		try {
			String isScrubberToggleOn = SSHClient.executeRemoteCommand(spHelper.spConfig,spConfigScrubTransferredFileToggle).trim();
			Utility.sleep(5L, TimeUnit.SECONDS);
			// The expected backend value is lower-case "false" when the toggle should be off and
			// "true" when it should be on.
			if(!isScrubToggleEnabled)
			{
				returnValue = Verify.verifyEquals("Scrub private information toggle button is updated on Config", FALSE, isScrubberToggleOn);	
			}
			else
			{
				returnValue = Verify.verifyEquals("Scrub private information toggle button is updated on Config", TRUE, isScrubberToggleOn);	
			}
		} 
		catch(AssertionError e) {
			Globals.browser.takeScreenShot();
				throw e;
		}
		return returnValue;
	}
		
}
