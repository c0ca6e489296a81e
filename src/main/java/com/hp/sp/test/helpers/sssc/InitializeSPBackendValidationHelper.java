/*
 * Checks that settings entered for the SP show up in its backend files by running shell pipelines
 * through SSHClient against spHelper.spConfig, trimming each output and comparing it with an
 * expected value. Expected values come from spConfig, from method arguments, or from the
 * InitializeSPHelper.datasheet map. Each leaf verify method logs every comparison through
 * Verify.logAndCompare and folds the results into the shared returnValue field: a plain assignment
 * for the first result, then &= for each later one. The verifySetupSPValues methods always start
 * with the network check, then DNS or its disabled form, and then time zone, mail and one feature
 * check where they use them, wrapping each leaf result in one more logAndCompare call. The public
 * get* fields and returnValue are overwritten on every call, so they hold only what the latest
 * check fetched.
 */
package com.hp.sp.test.helpers.sssc;

import com.hp.piano.test.ui.elements.Globals;
import com.hp.sp.test.util.SSHClient;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;

import java.io.IOException;

/**
 * One SPHelper supplies spConfig, which is both the target of every remote command and the source
 * of most expected values. The command strings are built by concatenation when the instance is
 * created, so a field built from another, such as autoNeg from interfaces, keeps the text it had
 * at construction even if the base field is changed later.
 */
public class InitializeSPBackendValidationHelper {
	// Instantiate the dependant class objects
	SPHelper spHelper = new SPHelper();
	// Common boolean return value used across this class
	public boolean returnValue = false;
	// -----------------Literals----------------------//
	public static final String ON = "on";
	/**
	 * Expected AUTO_DEPLOY values in SP.conf; verifyAutoDwnldSwUpdateDetailsFromBackend picks one
	 * by its flag and compares with exact, case-sensitive equals, so Enabled would not match.
	 */
	public static final String ENABLED = "enabled";
	public static final String DISABLED = "disabled";
	/**
	 * Expected SCRUB_TRANSFERRED_FILES values, the strings true and false; they are compared with
	 * equals, so a backend value of TRUE fails both cases.
	 */
	public static final String ToggleON = "true";
	public static final String ToggleOFF = "false";
	// -----------------Backend commands----------------------//
	public String interfaces = "cat /etc/network/interfaces.d/eth0.cfg";
	/**
	 * Prints every eth0.cfg line that contains autoneg, with no field cut.
	 */
	public String autoNeg = interfaces + " | grep autoneg";
	/**
	 * Keeps the lines containing duplex and splits them on single spaces, so a run of spaces
	 * produces empty fields and shifts the count. For a line whose words are a b c d e 100 g full,
	 * field 6 gives 100 here and field 8 gives full in duplex below.
	 */
	public String networkSpeed = interfaces + " | grep duplex | cut -d' ' -f6";
	/**
	 * The result is compared with the lower-cased expected duplex value, so the file must hold it
	 * in lower case to pass.
	 */
	public String duplex = interfaces + " | grep duplex | cut -d' ' -f8";
	public String dnsValues = "cat /etc/resolv.conf";
	/**
	 * Second space-separated word of the search line: search X Y gives X, so only the first search
	 * domain is read.
	 */
	public String dnsDomain = dnsValues + " |grep search | cut -d ' ' -f2";
	/**
	 * head -1 keeps the first nameserver line and dnsServer2 uses tail -1 for the last; with
	 * exactly one nameserver line both commands return the same address.
	 */
	public String dnsServer1 = dnsValues + " |grep nameserver | head -1 |cut -d ' ' -f2";
	/**
	 * With three nameserver lines this returns the third one, because tail -1 takes the last match
	 * rather than the second.
	 */
	public String dnsServer2 = dnsValues + " |grep nameserver | tail -1 | cut -d ' ' -f2";
	/**
	 * /etc/timezone holds a value like Region/City; field 2 on '/' yields City, which
	 * verifyTimeAndDateFromBackend looks for inside the expected string. A value with no '/' is
	 * printed whole, because cut passes undelimited lines through unchanged.
	 */
	public String timeZoneMenu = "cat /etc/timezone | cut -d '/' -f2";
	public String spProperty = "cat /sp/conf/SP.conf";
	/**
	 * The = in the pattern keeps the MAILHOST_DOMAIN line out, since there MAILHOST is followed by
	 * _ rather than =. cut then returns only the text between the first and second =.
	 */
	public String mailHostIP = spProperty + " | grep MAILHOST= | cut -d '=' -f2";
	public String mailHostDomain = spProperty + " | grep MAILHOST_DOMAIN | cut -d '=' -f2";
	/**
	 * LOCAL_NOTIFICATION value; both mail checks require it to be exactly on.
	 */
	public String emailNotificationToggle = spProperty + " | grep LOCAL_NOTIFICATION | cut -d '=' -f2";
	/**
	 * Second line of ifconfig eth0, fourth ':'-separated field, then its first word: for a line
	 * inet addr:A  Bcast:B  Mask:M the fields are inet addr, A  Bcast, B  Mask and M, so the
	 * result is M.
	 */
	public String subnetMask = "ifconfig eth0 |sed -n '2p' | cut -d':' -f4 | cut -d' ' -f1";
	/**
	 * Third space-separated field of the first route line: for default via G dev eth0 this is G.
	 */
	public String gateway = "ip route show | head -1 |cut -d' ' -f3";
	/**
	 * head -n 2 | tail -1 takes the second line containing server, not the first. With matches A,
	 * B, C, D, ntpServer1 gives B, ntpServer2 gives C and ntpServer3 gives D.
	 */
	public String ntpServer1 = ("cat /etc/ntp.conf | grep server|  head -n 2 | tail -1 |cut -d ' ' -f2");
	public String ntpServer2 = ("cat /etc/ntp.conf | grep server|  head -n 3 |tail -1|cut -d ' ' -f2");
	public String ntpServer3 = ("cat /etc/ntp.conf | grep server|  head -n 4 | tail -1 |cut -d ' ' -f2");
	/**
	 * SCRUB_TRANSFERRED_FILES value from SP.conf, compared with the literal true or false.
	 */
	public String scrubInfoToggle = spProperty + " | grep SCRUB_TRANSFERRED_FILES | cut -d '=' -f2";
	public String cP3Property = "cat /sp/conf/CP3.conf";
	/**
	 * DRMPROXY value from CP3.conf, read as a comma-separated record. Each of the five commands
	 * below reruns this whole pipeline and cuts one field: for P,H,N,U,W they yield P, H, N, U and
	 * W in order.
	 */
	public String remoteProxyToggle = cP3Property + " | grep DRMPROXY | cut -d '=' -f2";
	public String proxyProtocolMenu = remoteProxyToggle + " | cut -d ',' -f1";
	public String proxyNameIP = remoteProxyToggle + " | cut -d ',' -f2";
	public String proxyPort = remoteProxyToggle + " | cut -d ',' -f3";
	public String authUser = remoteProxyToggle + " | cut -d ',' -f4";
	public String authPassword = remoteProxyToggle + " | cut -d ',' -f5";
	/**
	 * The = in APM_SERVER= keeps the APM_SERVER_PORT line out of this match; the port has its own
	 * command below.
	 */
	public String policyServerNameIp = cP3Property + " | grep APM_SERVER= | cut -d '=' -f2";
	public String policyServerPort = cP3Property + " | grep APM_SERVER_PORT | cut -d '=' -f2";
	/**
	 * APMPROXY value, split on ':' rather than on commas. For P:H:N:U:W the five commands below
	 * yield P, H, N, U and W, so none of these parts can itself contain a colon.
	 */
	public String policyMgr = cP3Property + " | grep APMPROXY | cut -d '=' -f2";
	public String policyMgrProtocol = policyMgr + " | cut -d ':' -f1";
	public String policyMgrNameIP = policyMgr + " | cut -d ':' -f2";
	public String policyMgrPort = policyMgr + " | cut -d ':' -f3";
	public String policyMgrAuthUser = policyMgr + " | cut -d ':' -f4";
	public String policyMgrAuthPassword = policyMgr + " | cut -d ':' -f5";
	/**
	 * AUTO_DEPLOY value from SP.conf, expected to read enabled or disabled.
	 */
	public String autoDwnldSwUpdate = spProperty + " | grep AUTO_DEPLOY | cut -d '=' -f2";
	/**
	 * Third space-separated field of the last line of ip -6 route: for default via G dev eth0 that
	 * is G.
	 */
	public String ipConfig_IPV6Gateway = "ip -6 route | tail -1 | cut -d' ' -f3";
	/**
	 * For each line, sed replaces the whole line with the address after inet6 and before the
	 * slash. The t command then skips the d, so only lines where that replacement happened are
	 * printed. For inet6 X/64 scope global the output is X, and head -1 keeps the first such
	 * address.
	 */
	public String ipConfig_IPV6Addr = "ip addr show dev eth0 | sed -e's/^.*inet6 \\([^ ]*\\)\\/.*$/\\1/;t;d' | head -1";
	/**
	 * Last line of /etc/hosts, first field split on tabs, which is cut's default delimiter; a line
	 * that separates the address from the names with spaces comes out whole and will not equal the
	 * address.
	 */
	public String ipConfig_IPV6Address = "cat /etc/hosts | tail -1 | cut -f1";
	/**
	 * Whole ip6-loopback line of /etc/hosts; the IPv6 checks look for ::1 and the exact name list
	 * inside it.
	 */
	public String ipConfig_IPV6Loopback = "cat /etc/hosts | grep ip6-loopback";

	// Common String to be used accross this class
	public String getDnsDomain = null;
	/**
	 * Raw resolv.conf output saved by verifySetupSPValuesWithDNSdisabledFromBackend, which also
	 * uses it as its ERROR message.
	 */
	public String getDnsFile = null;
	/**
	 * Last trimmed results of the DNS server commands; a command that throws leaves the value from
	 * the previous call in place.
	 */
	public String getDnsServer1 = null;
	public String getDnsServer2 = null;
	/**
	 * Speed and duplex strings last read by verifyDuplexValueFromBackend.
	 */
	public String getNetworkSpeed = null;
	public String getDuplex = null;
	/**
	 * IPv6 address and loopback are set by both IPv6 checks; getIPV6Gateway is set only by
	 * verifyMandatoryIPV6ValuesFromBackend.
	 */
	public String getIPV6Address = null;
	public String getIPV6Gateway = null;
	public String getIPV6Loopback = null;

	/**
	 * @param Verify
	 *            and validate fields under Network menu value in backend
	 * 
	 * @throws Exception
	 */

	public boolean verifyMandatoryNetworkFieldsFromBackend() throws Exception {
		Utility.log("Now getting backend data and to verify Network Field values");
		try {
			// All four backend values are fetched before any comparison, and each is trimmed so
			// that surrounding whitespace, such as a trailing newline, does not break equals.
			String bkEndSpName = null;
			String bkEndSpIP = null;
			String bkEndNetMask = null;
			String bkEndGatewayIP = null;
			// Name and IP come from dedicated SSHClient helpers instead of command strings; the
			// expected values are spConfig.getName() and getIpAddress().
			bkEndSpName = SSHClient.getSPName(spHelper.spConfig).trim();
			bkEndSpIP = SSHClient.getSPIP(spHelper.spConfig).trim();
			// Mask and gateway use the subnetMask and gateway pipelines defined above and are
			// compared with spConfig.getSubnetMask() and getGateway().
			bkEndNetMask = SSHClient.executeRemoteCommand(spHelper.spConfig, subnetMask).trim();
			bkEndGatewayIP = SSHClient.executeRemoteCommand(spHelper.spConfig, gateway).trim();
			// verify configured sp name updated at the backend or not
			returnValue = Verify.logAndCompare(spHelper.spConfig.getName().equals(bkEndSpName), SPHelper.SUCCESS
					+ "Configured SP name is:" + spHelper.spConfig.getName() +
					"\tSP name updated at the backend is:" + SSHClient.getSPName(spHelper.spConfig),
					SPHelper.ERROR + "Configured SP name is:" + spHelper.spConfig.getName() +
					"\tSP name updated at the backend is:" + SSHClient.getSPName(spHelper.spConfig));
			// verify configured sp IP updated at the backend or not
			returnValue &= Verify.logAndCompare(spHelper.spConfig.getIpAddress().equals(bkEndSpIP), SPHelper.SUCCESS
					+ "Configured SP IP is:" + spHelper.spConfig.getIpAddress() +
					"\tSP IP updated at the backend is:" + SSHClient.getSPIP(spHelper.spConfig),
					SPHelper.ERROR + "Configured SP IP is:" + spHelper.spConfig.getIpAddress() +
					"\tSP IP updated at the backend is:" + SSHClient.getSPIP(spHelper.spConfig));
			// verify configured subnet mask IP updated at the backend or not
			returnValue &= Verify.logAndCompare(spHelper.spConfig.getSubnetMask().equals(bkEndNetMask), SPHelper.SUCCESS
					+ "Configured Subnet Mask IP is:" + spHelper.spConfig.getSubnetMask() +
					"\tSubnet Mask IP updated at the backend is:" + SSHClient.executeRemoteCommand(spHelper.spConfig, subnetMask).trim(),
					SPHelper.ERROR + "Configured Subnet Mask is:" + spHelper.spConfig.getSubnetMask() +
					"\tSubnet Mask updated at the backed is:" + SSHClient.executeRemoteCommand(spHelper.spConfig, subnetMask).trim());

			// verify configured Gateway IP updated at the backend or not
			returnValue &= Verify.logAndCompare(spHelper.spConfig.getGateway().equals(bkEndGatewayIP), SPHelper.SUCCESS
					+ "Configured Gateway IP is:" + spHelper.spConfig.getGateway() +
					"\tGateway IP updated at the backend is:" + SSHClient.executeRemoteCommand(spHelper.spConfig, gateway).trim(), SPHelper.ERROR
					+ "Configured Gateway is:" + spHelper.spConfig.getGateway() +
					"\tGateway updated at the backend is:" + SSHClient.executeRemoteCommand(spHelper.spConfig, gateway).trim());
		} catch (IOException e) {
			// Only IOException is caught. It is printed, and the method falls through to return
			// returnValue as it stands, so the checks after the failing command do not run; other
			// exceptions propagate through throws Exception.
			e.printStackTrace();
		}
		// Holds the first logAndCompare result ANDed with each of the three later ones.
		return returnValue;
	}

	/**
	 * @param Verify
	 *            and validate DNS value in backend
	 * 
	 * @throws Exception
	 * 
	 */
	public boolean verifyMandatoryDnsValuesFromBackend() throws Exception {
		Utility.log("Now getting backend data and verify DNS values");
		try {
			// The expected domain is not trimmed here, so a configured value with surrounding
			// spaces fails; the overload that takes dnsDomainName trims it first.
			getDnsDomain = SSHClient.executeRemoteCommand(spHelper.spConfig, dnsDomain).trim();
			returnValue = Verify.logAndCompare(spHelper.spConfig.getDnsDomain().equals(getDnsDomain), SPHelper.SUCCESS
					+ "Configured SP DNS domain is" +
					spHelper.spConfig.getDnsDomain() +
					"\tDNS domain updated at the backend is:" + getDnsDomain, SPHelper.ERROR
					+ "Configured SP DNS domain is" + spHelper.spConfig.getDnsDomain()
					+ "\tDNS domain updated at the backend is:"
					+ getDnsDomain);
			// Compared with spConfig.getDnsServers()[0]; the array is fetched again for every use
			// in the comparison and its messages.
			getDnsServer1 = SSHClient.executeRemoteCommand(spHelper.spConfig, dnsServer1).trim();
			// getDnsServers() must have at least one entry. Server 2 is compared only when a
			// second entry exists.
			returnValue &= Verify.logAndCompare(spHelper.spConfig.getDnsServers()[0].equals(getDnsServer1), SPHelper.SUCCESS
					+ "Configured SP DNS IP1 is:" + spHelper.spConfig.getDnsServers()[0] + "\tDNS IP1 updated at the backend is:" + getDnsServer1, SPHelper.ERROR
					+ "Configured SP DNS IP1 is:" + spHelper.spConfig.getDnsServers()[0] + "\tDNS IP1 updated at the backend is:" + getDnsServer1);
			// The last nameserver is fetched even when only one DNS server is configured; in that
			// case the result is stored in getDnsServer2 but not compared.
			getDnsServer2 = SSHClient.executeRemoteCommand(spHelper.spConfig, dnsServer2).trim();
			// This if has no braces, so it guards only the single comparison statement that
			// follows it.
			if (spHelper.spConfig.getDnsServers().length > 1)
			returnValue &= Verify.logAndCompare(spHelper.spConfig.getDnsServers()[1].equals(getDnsServer2), SPHelper.SUCCESS
					+ "Configured SP DNS IP2 is:" + spHelper.spConfig.getDnsServers()[1] + "\tDNS IP2 updated at the backend is:" + getDnsServer2, SPHelper.ERROR
					+ "Configured SP DNS IP2 is:" + spHelper.spConfig.getDnsServers()[1] + "\tDNS IP2 updated at the backend is:" + getDnsServer2);
		} catch (IOException e) {
			// An IOException from any of the three reads is printed and not rethrown.
			e.printStackTrace();
		}
		// Domain result ANDed with server 1 and, when configured, server 2.
		return returnValue;
	}

	/**
	 * @param Verify
	 *            and validate Auto/Manual values under Network menu value in
	 *            backend
	 * 
	 * @throws Exception
	 * 
	 */

	
	public boolean verifyDuplexValueFromBackend(String expectedDuplexValue, String expectedNetworkSpeed)
			throws Exception {
		// Both arguments come from the caller; only the command strings and the connection target
		// come from this instance.
		Utility.log("Now getting backend data and verify Network speed/Duplex values");
		try {
			// this.networkSpeed is the command field, not the expected value; the expected value
			// is the expectedNetworkSpeed parameter.
			getNetworkSpeed = SSHClient.executeRemoteCommand(spHelper.spConfig, this.networkSpeed).trim();

			// Every MB substring is removed from the expected speed before comparing, so 100MB
			// becomes 100 and 1000MB becomes 1000, matching the bare number cut from eth0.cfg. A
			// null argument throws NullPointerException, which is not caught here.
			returnValue = Verify.logAndCompare(expectedNetworkSpeed.replace("MB", "").equals(getNetworkSpeed), SPHelper.SUCCESS
					+ "Configured network speed is:" + (expectedNetworkSpeed.replace("MB", "")) +
					"\tNetwork speed at the backend is:" + getNetworkSpeed, SPHelper.ERROR
					+ "Configured network speed is:" + expectedNetworkSpeed.replace("MB", "") +
					"\tNetwork speed at the backend is:"
					+ getNetworkSpeed);

			// Duplex is read only after the speed comparison has been logged.
			getDuplex = SSHClient.executeRemoteCommand(spHelper.spConfig, this.duplex).trim();
			// The expected value is lower-cased with the default locale, so Full becomes full
			// before the equals test.
			returnValue &= Verify.logAndCompare(expectedDuplexValue.toLowerCase().equals(getDuplex), SPHelper.SUCCESS
					+ "Configured duplex valus is:" + expectedDuplexValue.toLowerCase() + "\tDuplex value updated at the backend is:" + getDuplex, SPHelper.ERROR
					+ "Configured duplex value is:" + expectedDuplexValue.toLowerCase() + "\tDuplex value updated at the backend is:" + getDuplex);
		} catch (IOException e) {
			// Printed and swallowed; the speed result, if already computed, is what gets returned.
			e.printStackTrace();
		}
		// Speed result ANDed with the duplex result.
		return returnValue;
	}

	/**
	 * @param Verify
	 *            and validate Time zone value in backend
	 * 
	 * @throws Exception
	 * 
	 */
	public boolean verifyTimeAndDateFromBackend(String timeZone) throws Exception {
		// The expected zone is passed in; callers take it from datasheet key BackendTimeZone1 or
		// BackendTimeZone2.
		Utility.log("Now getting backend data and verify time and date values");
		try {
			// The backend gives only the part after the first '/' of /etc/timezone.
			String getTimeZone = SSHClient.executeRemoteCommand(spHelper.spConfig, timeZoneMenu).trim();
			// Unlike the other checks, this uses Verify.verifyTrue and a substring test instead of
			// equals, so an expected value of Region/City passes when the backend yields City.
			returnValue = Verify.verifyTrue("TimeZone updated at the backend is: " + getTimeZone, timeZone.contains(getTimeZone));
		} catch (IOException e) {
			// A failed read leaves returnValue untouched, so the method returns whatever the
			// previous check left there.
			e.printStackTrace();
		}
		// Single-check result; no AND with earlier values happens in this method.
		return returnValue;
	}

	

	/**
	 * @param Verify
	 *            and validate Email value in backend
	 * 
	 * @throws Exception
	 * 
	 */
	public boolean verifyMailDetailsFromBackend() throws Exception {
		// Expected domain and host come from spConfig; the overload taking mailDomain and mailHost
		// uses its arguments instead.
		Utility.log("Now getting backend data and verify Email values");
		try {
			String getMailDomain = null;
			String getMailHostIP = null;
			// The notification toggle must read exactly on before the domain and host are
			// considered; all three are still compared and logged regardless of the toggle result.
			String getEmailSettings = SSHClient.executeRemoteCommand(spHelper.spConfig, emailNotificationToggle).trim();
			returnValue = Verify.logAndCompare(ON.equals(getEmailSettings), SPHelper.SUCCESS
					+ "Configured email setting is:" + ON + "\tEmail setting updated at the backend is:" + getEmailSettings, SPHelper.ERROR
					+ "Configured email setting is:" + ON + "\tEmail setting updated at the backend is:" + getEmailSettings);
			// grep MAILHOST_DOMAIN selects the domain line, and cut keeps the text after the first
			// =.
			getMailDomain = SSHClient.executeRemoteCommand(spHelper.spConfig, mailHostDomain).trim();
			returnValue &= Verify.logAndCompare(spHelper.spConfig.getMailDomain().equals(getMailDomain), SPHelper.SUCCESS
					+ "Configured mail host domain:" +
					spHelper.spConfig.getMailDomain() + "\tMail domain updated at the backend is:" + getMailDomain, SPHelper.ERROR
					+ "Configured mail host domain:" + spHelper.spConfig.getMailDomain()
					+ "\tMail domain updated at the backend is:"
					+ getMailDomain);
			// Compared with spConfig.getMailServer() as plain text, so a host name or IP must be
			// written in SP.conf exactly as it is configured.
			getMailHostIP = SSHClient.executeRemoteCommand(spHelper.spConfig, mailHostIP).trim();
			returnValue &= Verify.logAndCompare(spHelper.spConfig.getMailServer().equals(getMailHostIP), SPHelper.SUCCESS
					+ "Configured mail host IP is:" + spHelper.spConfig.getMailServer() + "\tMail Host IP updated at the backend is:" + getMailHostIP,
					SPHelper.ERROR
							+ "Configured mail host IP is:" + spHelper.spConfig.getMailServer()
							+ "\tMail Host IP updated at the backend is:"
							+ getMailHostIP);
		} catch (IOException e) {
			// Any IOException ends the checks early and is only printed.
			e.printStackTrace();
		}
		// Toggle, domain and host results ANDed together.
		return returnValue;
	}

	/**
	 * @param Verify
	 *            and validate Remote support Proxy values at backend
	 * 
	 * @throws Exception
	 * 
	 */
	public boolean verifyRemoteSupportProxyDetailsFromBackend(String expectedProtocol, String expectedPort, boolean isAuthEnabled) throws Exception {
		// Protocol and port come from the arguments, while proxy host and auth user come from
		// InitializeSPHelper.datasheet keys ValidProxyIP and ValidAuthUser.
		Utility.log("Now getting backend data and verify Remote Support Proxy values");

		String getproxyProtocolMenu = null;
		String getRSProxyNameIP = null;
		String getRSProxyPort = null;
		String getRSPRoxyAuthUser = null;
		String getRSPRoxyAuthPwd = null;
		try {
			// Four DRMPROXY fields are fetched before any comparison, each by rerunning the full
			// pipeline and cutting a different comma field.
			getproxyProtocolMenu = SSHClient.executeRemoteCommand(spHelper.spConfig, proxyProtocolMenu).trim();
			getRSProxyNameIP = SSHClient.executeRemoteCommand(spHelper.spConfig, proxyNameIP).trim();
			getRSProxyPort = SSHClient.executeRemoteCommand(spHelper.spConfig, proxyPort).trim();
			getRSPRoxyAuthUser = SSHClient.executeRemoteCommand(spHelper.spConfig, authUser).trim();
			getRSPRoxyAuthPwd = null;

			// The protocol must equal the first comma field exactly, including case.
			returnValue = Verify.logAndCompare(expectedProtocol.equals(getproxyProtocolMenu), SPHelper.SUCCESS
					+ "Configured proxy protocol menu is:" + expectedProtocol + "\tProxy protocol menu updated at the backend is:" + getproxyProtocolMenu, SPHelper.ERROR
					+ "Configured proxy protocol menu is:" + expectedProtocol + "\tProxy protocol menu updated at the backend is:" + getproxyProtocolMenu);
			// The expected host is looked up in the datasheet for the comparison and again for
			// each message.
			returnValue &= Verify.logAndCompare(InitializeSPHelper.datasheet.get("ValidProxyIP").equals(getRSProxyNameIP), SPHelper.SUCCESS
					+ "Configured remote support proxy IP is:" + InitializeSPHelper.datasheet.get("ValidProxyIP") + "\tRemote support proxy IP updated at the backend is:"
					+ getRSProxyNameIP, SPHelper.ERROR + "Configured remote support proxy IP is:" + InitializeSPHelper.datasheet.get("ValidProxyIP")
					+ "\tRemote support proxy IP updated at the backend is:"
					+ getRSProxyNameIP);
			// The port is compared as text, so 8080 and 08080 differ.
			returnValue &= Verify.logAndCompare(expectedPort.equals(getRSProxyPort), SPHelper.SUCCESS
					+ "Configured remote support proxy port is:" + expectedPort + "\tRemote support proxy updated at the backend is:" + getRSProxyPort, SPHelper.ERROR
					+ "Configured remote support proxy port is:" + expectedPort + "\tRemote support proxy updated at the backend is:" + getRSProxyPort);
			// Auth user and password are checked only when the caller says authentication is on;
			// the auth user field is read above regardless of the flag.
			if (isAuthEnabled) {
				returnValue &= Verify.logAndCompare(InitializeSPHelper.datasheet.get("ValidAuthUser").equals(getRSPRoxyAuthUser), SPHelper.SUCCESS
						+ "Configured Remote support auth user is:" + InitializeSPHelper.datasheet.get("ValidAuthUser") +
						"\tRemote support auth user updated at the backend is:" + getRSPRoxyAuthUser, SPHelper.ERROR
						+ "Configured Remote support auth user is:" + InitializeSPHelper.datasheet.get("ValidAuthUser") +
						"\tRemote support auth user updated at the backend is:" + getRSPRoxyAuthUser);
				// Only checks that a password is present at the backend
				returnValue &= Verify.logAndCompare(!(SSHClient.executeRemoteCommand(spHelper.spConfig, authPassword).trim().isEmpty()), SPHelper.SUCCESS
						+ "Remote support proxy is updated at the backend",
						SPHelper.ERROR + "Remote support proxy is not updated at the backend");
			}
		} catch (IOException e) {
			// An IOException from any read is printed and the partial result is returned.
			e.printStackTrace();
		}
		// Protocol, host and port results, plus the two auth results when isAuthEnabled is true,
		// ANDed together.
		return returnValue;
	}

	/**
	 * @param Verify
	 *            and validate Auto download s/w update values at the backend
	 * 
	 * @throws Exception
	 * 
	 */
	public boolean verifyAutoDwnldSwUpdateDetailsFromBackend(boolean isAutoDwnldSwUpdateEnabled) throws Exception {
		// The flag decides which of the two literals the backend value must equal.
		Utility.log("Now getting backend data and verify Auto download s/w update values");
		try {
			// One read serves both branches.
			String getAutoDwnldSwUpdate = SSHClient.executeRemoteCommand(spHelper.spConfig, this.autoDwnldSwUpdate).trim();
			// There is no third outcome: an empty or unexpected backend value, such as an empty
			// string, fails in either branch.
			if (isAutoDwnldSwUpdateEnabled) {
				returnValue = Verify.logAndCompare(ENABLED.equals(getAutoDwnldSwUpdate), SPHelper.SUCCESS
						+ "Configured Auto download s/w update is:" + ENABLED
						+ "\tAuto download s/w update at the backend is:" + getAutoDwnldSwUpdate, SPHelper.ERROR
						+ "Configured Auto download s/w update is:" + ENABLED
						+ "\tAuto download s/w update at the backend is:" + getAutoDwnldSwUpdate);
			} else {
				// Expects the literal disabled when the caller says auto download is off.
				returnValue = Verify.logAndCompare(DISABLED.equals(getAutoDwnldSwUpdate), SPHelper.SUCCESS
						+ "Configured Auto download s/w update is:" + DISABLED
						+ "\tAuto download s/w update at the backend is:"
						+ getAutoDwnldSwUpdate, SPHelper.ERROR
						+ "Configured Auto download s/w update is:" + DISABLED
						+ "\tAuto download s/w update at the backend is:" + getAutoDwnldSwUpdate);
			}
		} catch (IOException e) {
			// A failed read leaves returnValue as the previous call left it.
			e.printStackTrace();
		}
		// Single-comparison result from whichever branch ran.
		return returnValue;
	}

	/**
	 * @param Verify
	 *            and validate Policy server values at the backend
	 * 
	 * @throws Exception
	 * 
	 */
	public boolean verifyPolicyServerDetailsFromBackend(String expectedPolicyMngrProtocol, String expectedPolicyMngrIP, String expectedPolicyMngrPort,
			boolean isAuthEnabled) throws Exception {
		// Policy server IP and port are expected from the datasheet, while the manager protocol,
		// IP and port come from the arguments.
		Utility.log("Now getting backend data and verify Policy server values");
		String getPolicyServerIP = null;
		String getPolicyServerPort = null;
		String getPolicyMgrServerIP = null;
		String getPolicyMgrServerPort = null;
		String getPolicyMgrServerProtocol = null;
		String getPolicyServerAuthUser = null;

		try {
			// Six values are read before any comparison; the manager password is read later, and
			// only when auth is enabled.
			getPolicyServerIP = SSHClient.executeRemoteCommand(spHelper.spConfig, policyServerNameIp).trim();
			getPolicyServerPort = SSHClient.executeRemoteCommand(spHelper.spConfig, policyServerPort).trim();
			// Manager IP, port and protocol are successive colon fields of APMPROXY; field 1 is
			// the protocol and field 2 the host.
			getPolicyMgrServerIP = SSHClient.executeRemoteCommand(spHelper.spConfig, policyMgrNameIP).trim();
			getPolicyMgrServerPort = SSHClient.executeRemoteCommand(spHelper.spConfig, policyMgrPort).trim();
			getPolicyMgrServerProtocol = SSHClient.executeRemoteCommand(spHelper.spConfig, policyMgrProtocol).trim();
			// The auth user is APMPROXY field 4 and is read whether or not auth is enabled.
			getPolicyServerAuthUser = SSHClient.executeRemoteCommand(spHelper.spConfig, policyMgrAuthUser).trim();
			// Verify policy server IP & Port
			returnValue = Verify.logAndCompare(InitializeSPHelper.datasheet.get("PolicyServerIP").equals(getPolicyServerIP), SPHelper.SUCCESS
					+ "Configured Policy server IP is:" +
					InitializeSPHelper.datasheet.get("PolicyServerIP") +
					"\tPolicy server IP updated at the backend is:" + getPolicyServerIP, SPHelper.ERROR
					+ "Configured Policy server IP is:" + InitializeSPHelper.datasheet.get("PolicyServerIP")
					+ "\tPolicy server IP updated at the backend is:"
					+ getPolicyServerIP);
			// The expected port comes from datasheet key PolicyServerPort and is compared as text.
			returnValue &= Verify.logAndCompare(InitializeSPHelper.datasheet.get("PolicyServerPort").equals(getPolicyServerPort), SPHelper.SUCCESS
					+ "Configured Policy server Port is:" +
					InitializeSPHelper.datasheet.get("PolicyServerPort") +
					"\tPolicy server Port updated at the backend is:" + getPolicyServerPort, SPHelper.ERROR
					+ "Configured Policy server Port is:" + InitializeSPHelper.datasheet.get("PolicyServerPort")
					+ "\tPolicy server port updated at the backend is:"
					+ getPolicyServerPort);
			// Verify policy manage prtocol, IP and port
			returnValue &= Verify.logAndCompare(expectedPolicyMngrProtocol.equals(getPolicyMgrServerProtocol), SPHelper.SUCCESS
					+ "Configured policy manager protocol is:" + expectedPolicyMngrProtocol +
					"\tPolicy manager protocol updated at the backend is:" + getPolicyMgrServerProtocol, SPHelper.ERROR
					+ "Configured Policy manager Protocol is:" + expectedPolicyMngrProtocol
					+ "\tPolicy manager protocol updated at the backend is:"
					+ getPolicyMgrServerProtocol);
			// The expected manager host comes from the caller, unlike the policy server pair
			// above.
			returnValue &= Verify.logAndCompare(expectedPolicyMngrIP.equals(getPolicyMgrServerIP), SPHelper.SUCCESS
					+ "Configured Policy Manager server IP is:" + expectedPolicyMngrIP + "\tPolicy manager IP updated at the backend is:" + getPolicyMgrServerIP,
					SPHelper.ERROR
							+ "Configured Policy server Manger IP is:" + expectedPolicyMngrIP + "\tPolicy manager server IP updated at the backend is:"
							+ getPolicyMgrServerIP);
			// The manager port must equal colon field 3 exactly as text.
			returnValue &= Verify.logAndCompare(expectedPolicyMngrPort.equals(getPolicyMgrServerPort), SPHelper.SUCCESS
					+ "Configured policy manager server Port is:" +
					expectedPolicyMngrPort + "\tPolicy manager Port  updated at the backend is:" + getPolicyMgrServerPort, SPHelper.ERROR
					+ "Configured policy manager Port is:" +
					expectedPolicyMngrPort + "\tPolicy manager server Port updated at the backend is:" + getPolicyMgrServerPort);

			// The expected auth user comes from datasheet key PolicyAuthUser and is compared with
			// APMPROXY field 4.
			if (isAuthEnabled) {
				returnValue &= Verify.logAndCompare(InitializeSPHelper.datasheet.get("PolicyAuthUser").equals(getPolicyServerAuthUser), SPHelper.SUCCESS
						+ "Configured policy server auth user is:" +
						InitializeSPHelper.datasheet.get("PolicyAuthUser") +
						"\tPolicy policy server auth user  updated at the backend is:"
						+ getPolicyServerAuthUser, SPHelper.ERROR
						+ "Configured policy server auth user Port is:" + InitializeSPHelper.datasheet.get("PolicyAuthUser")
						+ "\tPolicy server auth userupdated at the backend is:" + getPolicyServerAuthUser);

				// Only checks that a password is present at the backend
				returnValue &=
						Verify.logAndCompare(!(SSHClient.executeRemoteCommand(spHelper.spConfig, policyMgrAuthPassword).trim().isEmpty()), SPHelper.SUCCESS
								+ "Policy manager auth password is updated at the backned",
								SPHelper.ERROR + "Policy manager auth password is not updated at the backned");
			}
		} catch (IOException e) {
			// An IOException from any read is printed and the partial result is returned.
			e.printStackTrace();
		}
		// Two server results and three manager results, plus the two auth results when enabled,
		// ANDed together.
		return returnValue;
	}

	/**
	 * @param Verify
	 *            and validate NTP values at backend
	 * 
	 * @throws Exception
	 * 
	 */
	public boolean verifyNTPValuesFromBackend(boolean isNTPServer1Set, boolean isNTPServer2Set, boolean isNTPServer3Set) throws Exception {
		// The expected servers come from spConfig and are read before the try block.
		String[] validNTP = spHelper.spConfig.getNtpServers();
		Utility.log("Now getting backend data and verify NTP Values");
		try {
			// Server 1 is checked only when its flag is set; validNTP[0] is then read without a
			// length check, so an empty array throws ArrayIndexOutOfBoundsException.
			if (isNTPServer1Set) {
				String getNTPServer1 = SSHClient.executeRemoteCommand(spHelper.spConfig, ntpServer1).trim();
				returnValue = Verify.logAndCompare(validNTP[0].equals(getNTPServer1), SPHelper.SUCCESS
						+ "Configured NTP server IP1 is:" + validNTP[0] + "\tNTP server IP1 updated at the backend is:" + getNTPServer1, SPHelper.ERROR
						+ "Configured NTP server IP1 is:" + validNTP[0] + "\tNTP server IP1 updated at the backend is:" + getNTPServer1);
			}
			// Servers 2 and 3 need both their flag and enough configured entries. With two entries
			// and all flags true, server 3 is skipped and the result covers servers 1 and 2 only.
			if (validNTP.length > 1 && isNTPServer2Set) {
				String getNTPServer2 = SSHClient.executeRemoteCommand(spHelper.spConfig, ntpServer2).trim();
				returnValue &= Verify.logAndCompare(validNTP[1].equals(getNTPServer2), SPHelper.SUCCESS
						+ "Configured NTP server IP2 is:" + validNTP[1] + "\tNTP server IP2 updated at the backend is:" + getNTPServer2, SPHelper.ERROR
						+ "Configured NTP server IP2 is:" + validNTP[1] + "\tNTP server IP2 updated at the backend is:" + getNTPServer2);
			}
			// ntpServer3 reads the fourth server line of ntp.conf, one past the line ntpServer2
			// reads.
			if (validNTP.length > 2 && isNTPServer3Set) {
				String getNTPServer3 = SSHClient.executeRemoteCommand(spHelper.spConfig, ntpServer3).trim();
				returnValue &= Verify.logAndCompare(validNTP[2].equals(getNTPServer3), SPHelper.SUCCESS
						+ "Configured NTP server IP3 is:" + validNTP[2] + "\tNTP server IP3 updated at the backend is:" + getNTPServer3, SPHelper.ERROR
						+ "Configured NTP server IP3 is:" + validNTP[2] + "\tNTP server IP3 updated at the backend is:" + getNTPServer3);
			}
		} catch (IOException e) {
			// Printed and swallowed, like the other leaf checks.
			e.printStackTrace();
		}
		// AND of whichever server comparisons ran.
		return returnValue;
	}

	/**
	 * @param Verify
	 *            all SetUpSP module values at the backend for Duplex value
	 * 
	 * @throws Exception
	 * 
	 */
	public boolean verifySetupSPValuesWithDuplexFromBackend(String expectedDuplexValue, String expectedNetworkSpeed) throws Exception {
		// Starts the chain with the network check; the next line logs that result once more under
		// a summary message and keeps what logAndCompare returns.
		returnValue = verifyMandatoryNetworkFieldsFromBackend();
		returnValue = Verify.logAndCompare(returnValue, SPHelper.SUCCESS + "Successfully updated mandatory network details in backend", SPHelper.ERROR
				+ "\tBackend not updated properly for mandatory network details");
		// Java saves the left operand of &= before evaluating the right side, so although
		// verifyMandatoryDnsValuesFromBackend overwrites returnValue while it runs, the earlier
		// result is still ANDed in. The field ends as the saved value AND the wrapped DNS result.
		returnValue &= Verify.logAndCompare(verifyMandatoryDnsValuesFromBackend(), SPHelper.SUCCESS + "Successfully updated mandatory DNS details in backend", SPHelper.ERROR
				+ "\tBackend not updated properly for DNS details");
		// The duplex and speed arguments pass straight to the leaf check.
		returnValue &= Verify.logAndCompare(verifyDuplexValueFromBackend(expectedDuplexValue, expectedNetworkSpeed), SPHelper.SUCCESS + "Successfully updated Duplex details in backend", SPHelper.ERROR
				+ "\tBackend not updated properly for Duplex value");
		// The expected time zone is taken from datasheet key BackendTimeZone1.
		returnValue &= Verify.logAndCompare(verifyTimeAndDateFromBackend(InitializeSPHelper.datasheet.get("BackendTimeZone1")), SPHelper.SUCCESS + "Successfully updated Time And Date details in backend", SPHelper.ERROR
				+ "\tBackend not updated properly for Time And Date");

		// Mail is checked last, with expected values from spConfig.
		returnValue &= Verify.logAndCompare(verifyMailDetailsFromBackend(), SPHelper.SUCCESS + "Successfully updated Email details in backend", SPHelper.ERROR
				+ "\tBackend not updated properly for Email details");
		// AND of the five wrapped results: network, DNS, duplex, time zone and mail.
		return returnValue;
	}

	/**
	 * @param Verify
	 *            disabled DNS values at backend
	 * 
	 * @throws Exception
	 * 
	 */
	public boolean verifySetupSPValuesWithDNSdisabledFromBackend() throws Exception {
		boolean isdiableDNSCreated = false;
		// Output that contains this text, or empty output, counts as resolv.conf being absent.
		String fileOutput = "No such file or directory";
		// Get backend data and verify DNS is not updated at the backend level
		// if disabled
		Utility.log("-----------Verifying resolv.conf is created or not------------------");
		// The whole of resolv.conf is read; with no IOException catch here, a failing command
		// propagates to the caller.
		getDnsFile = SSHClient.executeRemoteCommand(spHelper.spConfig, dnsValues).trim();
		// Output ending in No such file or directory passes, while a file that holds a nameserver
		// line fails.
		isdiableDNSCreated = getDnsFile.contains(fileOutput) || getDnsFile.equals("");
		// On failure the backend output itself becomes the ERROR message.
		returnValue = Verify.logAndCompare(isdiableDNSCreated, SPHelper.SUCCESS
				+ "File not created", SPHelper.ERROR
				+ getDnsFile);
		// Single-check result, which the callers wrap in their own logAndCompare.
		return returnValue;
	}

	/**
	 * @param Verify
	 *            disabled Time and Date values at backend
	 * @param Verify
	 *            disabled DNS values at backend
	 * @throws Exception
	 * 
	 */
	public boolean verifySetupSPValuesWithDNSEmailAndTimeAndDateFromBackend(boolean isTimeZone, boolean isDNSEnabled) throws Exception {
		// Verify mandatory network fields at the backend
		returnValue = verifyMandatoryNetworkFieldsFromBackend();
		// The network result is logged again under a summary message, and the logged result
		// becomes the start of the chain.
		returnValue = Verify.logAndCompare(returnValue, SPHelper.SUCCESS + "Successfully updated mandatory network details in backend", SPHelper.ERROR
				+ "Backend not updated properly for mandatory network details");
		// With DNS off, resolv.conf must be missing or empty instead of matching spConfig.
		if (isDNSEnabled) {
			// Verify DNS mandatoy fields at the backend when DNS is enabled
			returnValue &= Verify.logAndCompare(verifyMandatoryDnsValuesFromBackend(), SPHelper.SUCCESS + "Successfully updated mandatory DNS details in backend", SPHelper.ERROR
					+ "Backend not updated properly for DNS details");
		} else {
			// Same absence test used by the remote proxy chain.
			returnValue &= Verify.logAndCompare(verifySetupSPValuesWithDNSdisabledFromBackend(), SPHelper.SUCCESS + "Successfully verified DNS details in backend", SPHelper.ERROR
					+ "Backend not updated properly for DNS details");
		}
		// The time zone is checked only when isTimeZone is true; mail is always checked.
		if (isTimeZone) {
			returnValue &= Verify.logAndCompare(verifyTimeAndDateFromBackend(InitializeSPHelper.datasheet.get("BackendTimeZone1")), SPHelper.SUCCESS + "Successfully updated Time And Date details in backend", SPHelper.ERROR
					+ "Backend not updated properly for Time And Date");
		}
		// The mail check expects the notification toggle to be on, whatever the DNS flag is.
		returnValue &= Verify.logAndCompare(verifyMailDetailsFromBackend(), SPHelper.SUCCESS + "Successfully updated Email details in backend", SPHelper.ERROR
				+ "Backend not updated properly for Email details");
		// AND of the network, DNS, optional time zone and mail results.
		return returnValue;
	}

	/**
	 * @param Verify
	 *            NTP values at backend
	 * @throws Exception
	 * 
	 */
	public boolean verifySetupSPValuesWithNTPServerFromBackend(boolean isNTPServer1Set, boolean isNTPServer2Set, boolean isNTPServer3Set)
			throws Exception {
		// Verify mandatory network fields at the backend
		returnValue = verifyMandatoryNetworkFieldsFromBackend();
		// The network result is wrapped and logged again before DNS is checked.
		returnValue = Verify.logAndCompare(returnValue, SPHelper.SUCCESS + "Successfully updated mandatory network details in backend", SPHelper.ERROR
				+ "Backend not updated properly for mandatory network details");
		// Verify DNS mandates fields
		returnValue &= Verify.logAndCompare(verifyMandatoryDnsValuesFromBackend(), SPHelper.SUCCESS + "Successfully updated mandatory DNS details in backend", SPHelper.ERROR
				+ "Backend not updated properly for DNS details");
		// Verify NTP values
		returnValue &= Verify.logAndCompare(verifyNTPValuesFromBackend(isNTPServer1Set, isNTPServer2Set, isNTPServer3Set), SPHelper.SUCCESS + "Successfully updated NTP details in backend", SPHelper.ERROR
				+ "Backend not updated properly for NTP values");
		// This chain uses datasheet key BackendTimeZone2, while every other chain uses
		// BackendTimeZone1.
		returnValue &= Verify.logAndCompare(verifyTimeAndDateFromBackend(InitializeSPHelper.datasheet.get("BackendTimeZone2")), SPHelper.SUCCESS + "Successfully updated Time And Date details in backend", SPHelper.ERROR
				+ "Backend not updated properly for Time And Date");
		// Mail is checked after NTP and time zone.
		returnValue &= Verify.logAndCompare(verifyMailDetailsFromBackend(), SPHelper.SUCCESS + "Successfully updated Email details in backend", SPHelper.ERROR
				+ "Backend not updated properly for Email details");
		// AND of the network, DNS, NTP, time zone and mail results.
		return returnValue;
	}

	/**
	 * @param Verify
	 *            SetUp SP values with RemoteProxyServer Enabled
	 * @throws Exception
	 * 
	 */
	public boolean verifySetupSPValuesWithRemoteProxyServerFromBackend(String expectedProtocol, String expectedPort, boolean isAuthEnabled,
			boolean isDNSEnaled) throws Exception {
		// Verify mandotary Network fields
		returnValue = verifyMandatoryNetworkFieldsFromBackend();
		// The network result is wrapped and logged before the DNS branch.
		returnValue = Verify.logAndCompare(returnValue, SPHelper.SUCCESS + "Successfully updated mandatory network details in backend", SPHelper.ERROR
				+ "Backend not updated properly for mandatory network details");
		// With DNS on, both DNS and mail are checked; with DNS off, only the absence of
		// resolv.conf is checked and mail is skipped.
		if (isDNSEnaled) {
			returnValue &= Verify.logAndCompare(verifyMandatoryDnsValuesFromBackend(), SPHelper.SUCCESS + "Successfully updated mandatory DNS details in backend", SPHelper.ERROR
					+ "Backend not updated properly for DNS details");
			returnValue &= Verify.logAndCompare(verifyMailDetailsFromBackend(), SPHelper.SUCCESS + "Successfully updated Email details in backend", SPHelper.ERROR
					+ "Backend not updated properly for Email details");
		} else {
			// Reuses the resolv.conf absence test.
			returnValue &= Verify.logAndCompare(verifySetupSPValuesWithDNSdisabledFromBackend(), SPHelper.SUCCESS + "Successfully verified DNS details in backend", SPHelper.ERROR
					+ "Backend not updated properly for DNS details");
		}
		// Verify Time and date fields
		returnValue &= Verify.logAndCompare(verifyTimeAndDateFromBackend(InitializeSPHelper.datasheet.get("BackendTimeZone1")), SPHelper.SUCCESS + "Successfully updated Time And Date details in backend", SPHelper.ERROR
				+ "Backend not updated properly for Time And Date");
		// Verify Remote Proxy Server support fields
		returnValue &= Verify.logAndCompare(verifyRemoteSupportProxyDetailsFromBackend(expectedProtocol, expectedPort, isAuthEnabled), SPHelper.SUCCESS + "Successfully updated Remote support Proxy details in backend", SPHelper.ERROR
				+ "Backend not updated properly for Remote Support Proxy details");
		// The proxy comparison is the last term in the AND.
		return returnValue;
	}

	/**
	 * @param Verify
	 *            SetUp SP values with policy server enabled
	 * @throws Exception
	 * 
	 */
	public boolean verifySetupSPValuesWithPolicyServerFromBackend(String expectedPolicyMngrProtocol, String expectedPolicyMngrIP, String expectedPolicyMngrPort,
			boolean isAuthEnabled) throws Exception {
		// Verify mandotary Network fields
		returnValue = verifyMandatoryNetworkFieldsFromBackend();
		// The network result is wrapped and logged first.
		returnValue = Verify.logAndCompare(returnValue, SPHelper.SUCCESS + "Successfully updated mandatory network details in backend", SPHelper.ERROR
				+ "Backend not updated properly for mandatory network details");
		// Verif mandatoryDNS fields
		returnValue &= Verify.logAndCompare(verifyMandatoryDnsValuesFromBackend(), SPHelper.SUCCESS + "Successfully updated mandatory DNS details in backend", SPHelper.ERROR
				+ "Backend not updated properly for DNS details");
		// Verify Time and date fields
		returnValue &= Verify.logAndCompare(verifyTimeAndDateFromBackend(InitializeSPHelper.datasheet.get("BackendTimeZone1")), SPHelper.SUCCESS + "Successfully updated Time And Date details in backend", SPHelper.ERROR
				+ "Backend not updated properly for Time And Date");
		// Verify Email settings
		returnValue &= Verify.logAndCompare(verifyMailDetailsFromBackend(), SPHelper.SUCCESS + "Successfully updated Email details in backend", SPHelper.ERROR
				+ "Backend not updated properly for Email details");

		// The policy check runs last, after network, DNS, time zone from BackendTimeZone1, and
		// mail.
		returnValue &= Verify.logAndCompare(verifyPolicyServerDetailsFromBackend(expectedPolicyMngrProtocol, expectedPolicyMngrIP, expectedPolicyMngrPort, isAuthEnabled), SPHelper.SUCCESS + "Successfully updated Policy server details in backend", SPHelper.ERROR
				+ "Backend not updated properly for Policy server details");
		// AND of all five wrapped results.
		return returnValue;
	}

	/**
	 * @param Verify
	 *            SetUp SP values with Auto download S/W update enabled
	 * @throws Exception
	 * 
	 */
	public boolean verifySetupSPValuesWithAutoDwnldSwUpdateFromBackend(boolean isAutoDwnldSwUpdateEnabled) throws Exception {
		// Verify mandotary Network fields
		returnValue = verifyMandatoryNetworkFieldsFromBackend();
		// The network result is wrapped and logged first.
		returnValue = Verify.logAndCompare(returnValue, SPHelper.SUCCESS + "Successfully updated mandatory network details in backend", SPHelper.ERROR
				+ "Backend not updated properly for mandatory network details");
		// Verify mandatoryDNS fields
		returnValue &= Verify.logAndCompare(verifyMandatoryDnsValuesFromBackend(), SPHelper.SUCCESS + "Successfully updated mandatory DNS details in backend", SPHelper.ERROR
				+ "Backend not updated properly for DNS details");
		// Verify Time and date fields
		returnValue &= Verify.logAndCompare(verifyTimeAndDateFromBackend(InitializeSPHelper.datasheet.get("BackendTimeZone1")), SPHelper.SUCCESS + "Successfully updated Time And Date details in backend", SPHelper.ERROR
				+ "Backend not updated properly for Time And Date");
		// Verify Email settings
		returnValue &= Verify.logAndCompare(verifyMailDetailsFromBackend(), SPHelper.SUCCESS + "Successfully updated Email details in backend", SPHelper.ERROR
				+ "Backend not updated properly for Email details");
		// The auto download check runs last, with the caller's flag choosing enabled or disabled.
		returnValue &= Verify.logAndCompare(verifyAutoDwnldSwUpdateDetailsFromBackend(isAutoDwnldSwUpdateEnabled), SPHelper.SUCCESS + "Successfully updated Auto download s/w update details in backend", SPHelper.ERROR
				+ "Backend not updated properly for Auto download s/w update details");
		// AND of all five wrapped results.
		return returnValue;
	}

	/**
	 * Compares the configured IPv6 address with both the interface address and the last /etc/hosts
	 * line, checks the ip6-loopback hosts entry, then compares the IPv6 gateway. Unlike the other
	 * checks, it catches AssertionError rather than IOException.
	 */
	public boolean verifyMandatoryIPV6ValuesFromBackend() throws Exception {
		String ipv6Address_Expected = null;
		String ipV6Gateway_Expected = null;
		boolean isEnabled = false;
		try {
			// Verify for the IPV6 Address
			Utility.log("Verify for the IPV6 Address value");
			ipv6Address_Expected = spHelper.spConfig.getIpv6Address().replaceAll("\\u200B", "").trim();

			// The interface address comes from the sed pipeline without its /prefix length, so the
			// configured value must also omit it.
			getIPV6Address = SSHClient.executeRemoteCommand(spHelper.spConfig, ipConfig_IPV6Addr).trim();
			getIPV6Loopback = SSHClient.executeRemoteCommand(spHelper.spConfig, ipConfig_IPV6Loopback).trim();
			// The last /etc/hosts line, whose first tab-separated field must equal the same
			// expected address.
			String getIPV6HostsAddress = SSHClient.executeRemoteCommand(spHelper.spConfig, ipConfig_IPV6Address).trim();
			// The result of Verify.verifyEquals starts the AND chain for this method.
			returnValue = Verify.verifyEquals("IPV6 Address updated at backend as well",
					ipv6Address_Expected,
					getIPV6Address);
			returnValue &= Verify.logAndCompare(ipv6Address_Expected.equals(getIPV6HostsAddress),
					"IPv6 address is updated in etc/host file at backend.",
					"IPv6 address is not updated in etc/host file at backend.");
			// The loopback line must contain ::1 and the exact substring localhost ip6-localhost
			// ip6-loopback, with single spaces in that order; a tab between the names fails.
			returnValue &= Verify.logAndCompare(getIPV6Loopback.contains("::1") && getIPV6Loopback.contains("localhost ip6-localhost ip6-loopback"),
					"IPv6 localhost loopback is updated at backend.",
					"IPv6 localhost loopback is not updated at backend.");
			// Verify for the IPV6 Gateway
			Utility.log("Verify for the IPV6 Gateway Value");
			// The expected gateway is cleaned the same way as the address.
			ipV6Gateway_Expected = spHelper.spConfig.getIpv6Gateway().replaceAll("\\u200B", "").trim();
			Utility.log("Fetching the backend data for IPV6 Gateway");
			// The gateway is read only after the address and loopback checks have run.
			getIPV6Gateway = SSHClient.executeRemoteCommand(spHelper.spConfig, ipConfig_IPV6Gateway).trim();
			returnValue &= Verify.verifyEquals("IPV6 Gateway updated at backend as well",
					ipV6Gateway_Expected,
					getIPV6Gateway);
		} catch (AssertionError e) {
			// On an AssertionError a browser screenshot is taken through Globals.browser and the
			// same error is rethrown, so the caller still sees the failure; IOException is not
			// caught and propagates through throws Exception.
			Globals.browser.takeScreenShot();
			throw e;
		}
		// AND of the address, hosts, loopback and gateway results.
		return returnValue;
	}
	
	/**
	 * @param Verify
	 *            and validate Email value in backend
	 * 
	 * @param mailDomain
	 *            - Mail Domain
	 * @param mailHost
	 *            - Mail host IP or name
	 * @throws Exception
	 * 
	 */

	
	
	public boolean verifyMailDetailsFromBackend(String mailDomain, String mailHost) throws Exception {
		// Same three reads as the no-argument version, but the expected domain and host are the
		// arguments; the notification toggle must still read on.
		Utility.log("Now getting backend data and verify Email values");
		try {
			String getMailDomain = null;
			String getMailHostIP = null;
			String getEmailSettings = SSHClient.executeRemoteCommand(spHelper.spConfig, emailNotificationToggle).trim();
			returnValue = Verify.logAndCompare(ON.equals(getEmailSettings), SPHelper.SUCCESS
					+ "Configured email setting is:" + ON + "\tEmail setting updated at the backend is:" + getEmailSettings, SPHelper.ERROR
					+ "Configured email setting is:" + ON + "\tEmail setting updated at the backend is:" + getEmailSettings);
			getMailDomain = SSHClient.executeRemoteCommand(spHelper.spConfig, mailHostDomain).trim();
			// Arguments are not trimmed, so a value with surrounding spaces fails; a null argument
			// throws NullPointerException, which this catch does not handle.
			returnValue &= Verify.logAndCompare(mailDomain.equals(getMailDomain), SPHelper.SUCCESS
					+ "Configured mail host domain:" +
					mailDomain + "\tMail domain updated at the backend is:" + getMailDomain, SPHelper.ERROR
					+ "Configured mail host domain:" + mailDomain
					+ "\tMail domain updated at the backend is:"
					+ getMailDomain);
			// The host is read with the MAILHOST= pattern, which skips the domain line.
			getMailHostIP = SSHClient.executeRemoteCommand(spHelper.spConfig, mailHostIP).trim();
			returnValue &= Verify.logAndCompare(mailHost.equals(getMailHostIP), SPHelper.SUCCESS
					+ "Configured mail host IP is:" + mailHost + "\tMail Host IP updated at the backend is:" + getMailHostIP, SPHelper.ERROR
					+ "Configured mail host IP is:" + mailHost + "\tMail Host IP updated at the backend is:" + getMailHostIP);
		} catch (IOException e) {
			// An IOException is printed and the partial result is returned.
			e.printStackTrace();
		}
		// Toggle, domain and host results ANDed together.
		return returnValue;
	}

	/**
	 * @param Verify
	 *            and validate DNS value in backend
	 * @param dnsDomainName
	 *            -DNS domain name
	 * @param dnsServer
	 *            -DNS server IPs
	 * @throws Exception
	 * 
	 */
	public boolean verifyMandatoryDnsValuesFromBackend(String dnsDomainName, String[] dnsServer) throws Exception {
		Utility.log("Now getting backend data and verify DNS values");
		try {
			// Expected domain and servers are trimmed before comparing, unlike the spConfig
			// version.
			getDnsDomain = SSHClient.executeRemoteCommand(spHelper.spConfig, dnsDomain).trim();
			returnValue = Verify.logAndCompare(dnsDomainName.trim().equals(getDnsDomain), SPHelper.SUCCESS
					+ "Configured SP DNS domain is" +
					dnsDomainName +
					"\tDNS domain updated at the backend is:" + getDnsDomain, SPHelper.ERROR
					+ "Configured SP DNS domain is" + dnsDomainName
					+ "\tDNS domain updated at the backend is:"
					+ getDnsDomain);
			getDnsServer1 = SSHClient.executeRemoteCommand(spHelper.spConfig, dnsServer1).trim();
			// The first server in the array is compared with the first nameserver line.
			returnValue &= Verify.logAndCompare(dnsServer[0].trim().equals(getDnsServer1), SPHelper.SUCCESS
					+ "Configured SP DNS IP1 is:" + dnsServer[0] + "\tDNS IP1 updated at the backend is:" + getDnsServer1, SPHelper.ERROR
					+ "Configured SP DNS IP1 is:" + dnsServer[0] + "\tDNS IP1 updated at the backend is:" + getDnsServer1);
			// dnsServer[1] is read without a length check, so this overload needs at least two
			// servers; a one-entry array throws ArrayIndexOutOfBoundsException, which is not
			// caught here.
			getDnsServer2 = SSHClient.executeRemoteCommand(spHelper.spConfig, dnsServer2).trim();
			returnValue &= Verify.logAndCompare(dnsServer[1].trim().equals(getDnsServer2), SPHelper.SUCCESS
					+ "Configured SP DNS IP2 is:" + dnsServer[1] + "\tDNS IP2 updated at the backend is:" + getDnsServer2, SPHelper.ERROR
					+ "Configured SP DNS IP2 is:" + dnsServer[1] + "\tDNS IP2 updated at the backend is:" + getDnsServer2);
		} catch (IOException e) {
			// Only IOException is caught and printed.
			e.printStackTrace();
		}
		// Domain and both server results ANDed together.
		return returnValue;
	}

	/**
	 * @param Verify
	 *            NTP values at backend
	 * @param ntpServers
	 *            -NTP server details which need to be verify
	 * @param isNTPServer1Set
	 *            - To check if NTP server1 IP is set
	 * @param isNTPServer2Set
	 *            - To check if NTP server2 IP is set
	 * @param isNTPServer3Set
	 *            - To check if NTP server3 IP is set
	 * @throws Exception
	 * 
	 */

	
	
	public boolean verifyNTPValuesFromBackend(String[] ntpServers, boolean isNTPServer1Set, boolean isNTPServer2Set, boolean isNTPServer3Set)
			throws Exception {
		// Same flow as the spConfig version, except that the caller's array is the expected list;
		// it is used directly, not copied.
		String[] validNTP = ntpServers;
		Utility.log("Now getting backend data and verify NTP Values");
		try {
			// Server 1 is read only when its flag is set, and validNTP[0] is then read without a
			// length check.
			if (isNTPServer1Set) {
				String getNTPServer1 = SSHClient.executeRemoteCommand(spHelper.spConfig, ntpServer1).trim();
				returnValue = Verify.logAndCompare(validNTP[0].equals(getNTPServer1), SPHelper.SUCCESS
						+ "Configured NTP server IP1 is:" + validNTP[0] + "\tNTP server IP1 updated at the backend is:" + getNTPServer1, SPHelper.ERROR
						+ "Configured NTP server IP1 is:" + validNTP[0] + "\tNTP server IP1 updated at the backend is:" + getNTPServer1);
			}
			// Server 2 needs its flag and at least two entries.
			if (validNTP.length > 1 && isNTPServer2Set) {
				String getNTPServer2 = SSHClient.executeRemoteCommand(spHelper.spConfig, ntpServer2).trim();
				returnValue &= Verify.logAndCompare(validNTP[1].equals(getNTPServer2), SPHelper.SUCCESS
						+ "Configured NTP server IP2 is:" + validNTP[1] + "\tNTP server IP2 updated at the backend is:" + getNTPServer2, SPHelper.ERROR
						+ "Configured NTP server IP2 is:" + validNTP[1] + "\tNTP server IP2 updated at the backend is:" + getNTPServer2);
			}
			// Server 3 needs its flag and at least three entries, and reads the fourth server line
			// of ntp.conf.
			if (validNTP.length > 2 && isNTPServer3Set) {
				String getNTPServer3 = SSHClient.executeRemoteCommand(spHelper.spConfig, ntpServer3).trim();
				returnValue &= Verify.logAndCompare(validNTP[2].equals(getNTPServer3), SPHelper.SUCCESS
						+ "Configured NTP server IP3 is:" + validNTP[2] + "\tNTP server IP3 updated at the backend is:" + getNTPServer3, SPHelper.ERROR
						+ "Configured NTP server IP3 is:" + validNTP[2] + "\tNTP server IP3 updated at the backend is:" + getNTPServer3);
			}
		} catch (IOException e) {
			// Printed and swallowed.
			e.printStackTrace();
		}
		// AND of whichever server comparisons ran.
		return returnValue;
	}

	/**
	 * Same address and loopback checks as verifyMandatoryIPV6ValuesFromBackend, but with no
	 * gateway check. Only the interface address goes through executeRemoteCommand_IPV6; the hosts
	 * and loopback reads use executeRemoteCommand.
	 */
	public boolean verifyMandatoryIPV6ValuesFromBackend_UsingIPV6() throws Exception {
		String ipv6Address_Expected = null;
		String ipV6Gateway_Expected = null;
		boolean isEnabled = false;
		try {
			// Verify for the IPV6 Address
			Utility.log("Verify for the IPV6 Address value");
			// Only trimmed here; zero-width spaces in the configured value are kept and would make
			// the comparison fail.
			ipv6Address_Expected = spHelper.spConfig.getIpv6Address().trim();

			// The result goes into the shared getIPV6Address field, replacing any value from the
			// other IPv6 check.
			getIPV6Address = SSHClient.executeRemoteCommand_IPV6(spHelper.spConfig, ipConfig_IPV6Addr).trim();
			getIPV6Loopback = SSHClient.executeRemoteCommand(spHelper.spConfig, ipConfig_IPV6Loopback).trim();
			String getIPV6HostsAddress = SSHClient.executeRemoteCommand(spHelper.spConfig, ipConfig_IPV6Address).trim();
			returnValue = Verify.verifyEquals("IPV6 Address updated at backend as well",
					ipv6Address_Expected,
					getIPV6Address);
			// The hosts file entry must equal the expected address exactly.
			returnValue &= Verify.logAndCompare(ipv6Address_Expected.equals(getIPV6HostsAddress),
					"IPv6 address is updated in etc/host file at backend.",
					"IPv6 address is not updated in etc/host file at backend.");
			// Same exact-substring rule for the loopback line as in the other IPv6 check.
			returnValue &= Verify.logAndCompare(getIPV6Loopback.contains("::1") && getIPV6Loopback.contains("localhost ip6-localhost ip6-loopback"),
					"IPv6 localhost loopback is updated at backend.",
					"IPv6 localhost loopback is not updated at backend.");
		} catch (AssertionError e) {
			// The screenshot is taken and the AssertionError rethrown unchanged.
			Globals.browser.takeScreenShot();
			throw e;
		}
		// AND of the address, hosts and loopback results.
		return returnValue;
	}

	/**
	 * @param Verify Scrub Private info toggle values
	 * 
	 * @throws Exception
	 * 
	 */
	public boolean verifyScrubPrivateInfoToggleValuesFromBackend(boolean isScrubPrivateInfoEnabled) throws Exception {
		Utility.log("Now getting backend data and verifying Scrub Private info toggle values");
		try {
			// SCRUB_TRANSFERRED_FILES value from SP.conf, read once for both branches.
			String getScrubPrivInfoDetails = SSHClient.executeRemoteCommand(spHelper.spConfig, scrubInfoToggle).trim();
			// The flag picks true or false as the required value; anything else, including empty
			// output, fails.
			if (isScrubPrivateInfoEnabled) {
				returnValue = Verify.logAndCompare(ToggleON.equals(getScrubPrivInfoDetails), SPHelper.SUCCESS
						+ "Configured Scrub Private Info toggle setting is:" + ToggleON +
						"\tScrub Private Info toggle setting in backend is:" + getScrubPrivInfoDetails, SPHelper.ERROR
						+ "Configured Scrub Private Info toggle setting is:" + ToggleON +
						"\tScrub Private Info toggle setting in backend is:"
						+ getScrubPrivInfoDetails);
			} else {
				returnValue = Verify.logAndCompare(ToggleOFF.equals(getScrubPrivInfoDetails), SPHelper.SUCCESS
						+ "Configured Scrub Private Info toggle setting is:" + ToggleOFF +
						"\tScrub Private Info toggle setting in backend is:" + getScrubPrivInfoDetails, SPHelper.ERROR
						+ "Configured Scrub Private Info toggle setting is:" + ToggleOFF +
						"\tScrub Private Info toggle setting in backend is:"
						+ getScrubPrivInfoDetails);
			}
		} catch (IOException e) {
			// A failed read leaves returnValue as the previous call left it.
			e.printStackTrace();
		}
		// Single-comparison result from whichever branch ran.
		return returnValue;
	}
}
