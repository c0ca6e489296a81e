/*
 * Loads the end-to-end test settings once, from E2Econfig.properties under
 * ServerTests/sp/data/configuration relative to the working directory, into a single shared
 * instance of public string fields. The private constructor first reads the file. It then fills
 * one password, shared by the stats and SFRM fields, from a local file and an external program.
 * Finally it copies each named property, failing on the first missing one. getStoreServConfig
 * repackages the StoreServ fields into a StoreServConfig.
 */
package com.hp.sp.test.e2e;

import com.hp.sp.test.configuration.StoreServConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Properties;

public class E2EConfig {
	/**
	 * Relative path, resolved against the process working directory. It must be declared before
	 * INSTANCE, because static fields initialize in textual order and the constructor run for
	 * INSTANCE reads this field.
	 */
	private static final File configFile = new File("ServerTests"
			+ File.separator + "sp" + File.separator + "data" + File.separator
			+ "configuration" + File.separator + "E2Econfig.properties");

	/**
	 * Created eagerly when the class initializes. A RuntimeException from the constructor surfaces
	 * as ExceptionInInitializerError, and later uses of the class then fail with
	 * NoClassDefFoundError.
	 */
	public static final E2EConfig INSTANCE = new E2EConfig();
	/**
	 * An instance field initializer, so it runs before the constructor body and is ready for
	 * readPropertiesFile.
	 */
	private Properties properties = new Properties();
	// sp
	public final String spName;
	public final String spLongName;
	public final String spIp;
	public final String spSubnet;
	public final String spServiceGateway;
	public final String spSpeed;
	public final String spSpeed_alt1;
	public final String spSpeed_alt2;
	public final String spDomainName;
	public final String spDnsIp;
	public final String spDnsIp_alt;
	public final String spProxyIp;
	public final String spHttpAuthPort;
	public final String spHttpNoAuthPort;
	public final String spSocksAuthPort;
	public final String spSocksNoAuthPort;
	public final String ntpServer;
	public final String credentialsAdminPassword;
	public final String credentialsConfirmSdmin;
	public final String credentialsHpPass;
	public final String credentialsHpConfirm;
	public final String launchUrl;
	public final String collectionServer;
	public final String policyServerName;
	public final String policyServerPort;
	public final String policyProxyServerName;
	public final String policyProxyServerHttpAuthPort;
	public final String policyProxyServerSocksAuthPort;
	public final String policyProxyServerHttpNoAuthPort;
	public final String policyProxyServerSocksNoAuthPort;
	public final String proxyAuthServerUser;
	public final String proxyAuthServerPassword;

	public final String timeZone;
	public final String adminUsername;
	public final String adminpwd;
	public final String spHostName;
	public final String spmailDomain;
	public final String spEmailAddress;
	public final String storeServIP;

	// storeserv cred
	public final String user;
	public final String password;
	public final String supportBy;
	public final String company;
	public final String streetAddr;
	public final String city;
	public final String postalCode;
	public final String state;
	public final String country;

	public final String storeServName;
	public final String storeServModel;
	public final String storeServSerialNumber;
	public final String transportAgent;

	public final String remotePath;
	public final String packageName;
	public final String isoImagePath;

	public final String statsUrl;
	public final String statsUserName;
	/**
	 * Not final, because it is set in setAxedaStatsPassword rather than copied from a property.
	 */
	public String statsPassword;

	public final String axedaUrl;
	public final String axedaUserName;
	public String axedaPassword;

	// firewall
	public final String publicFirewallIp;
	public final String privateFirewallIp;

	// general
	public final String transferFile1;
	public final String transferFile2;
	public final String transferFile3;

	// upgrade test
	public final String isoImagePathForOS;
	public final String spVersionToUpgrade;
	public final String assetNumber;
	public final String typeOfUpgrade;
	public final String spV4dot4UserName;
	public final String spV4dot4Password;

	// SFRM level
	public final String sfrmUsername;
	/**
	 * sfrmPassword receives the same value as statsPassword in setAxedaStatsPassword.
	 */
	public String sfrmPassword;
	public String hpesupport;

	private E2EConfig() {

		// The file must be loaded first, because every getProperty call below reads from it. The
		// password step runs before any property lookup and does not use the properties.
		readPropertiesFile(configFile);
		setAxedaStatsPassword();
		// Each lookup throws if its key is absent, so the first missing key aborts construction. A
		// key present with no value is kept as an empty string.
		launchUrl = getProperty("launchUrl");
		spName = getProperty("spName");
		spLongName = getProperty("spLongName");
		spIp = getProperty("spIp");
		spSubnet = getProperty("spSubnet");
		spServiceGateway = getProperty("spServiceGateway");
		spSpeed = getProperty("spSpeed");
		spSpeed_alt1 = getProperty("spSpeed_alt1");
		spSpeed_alt2 = getProperty("spSpeed_alt2");
		spDomainName = getProperty("spDomainName");
		spDnsIp = getProperty("spDnsIp");
		spDnsIp_alt = getProperty("spDnsIp_alt");
		spProxyIp = getProperty("spProxyIp");
		spHttpAuthPort = getProperty("spHttpAuthPort");
		spSocksAuthPort = getProperty("spSocksAuthPort");
		spHttpNoAuthPort = getProperty("spHttpNoAuthPort");
		spSocksNoAuthPort = getProperty("spSocksNoAuthPort");
		ntpServer = getProperty("ntpServer");
		credentialsAdminPassword = getProperty("credentialsAdminPassword");
		credentialsConfirmSdmin = getProperty("credentialsConfirmSdmin");
		credentialsHpPass = getProperty("credentialsHpPass");
		credentialsHpConfirm = getProperty("credentialsHpConfirm");

		collectionServer = getProperty("collectionServer");
		policyServerName = getProperty("policyServerName");
		policyServerPort = getProperty("policyServerPort");
		policyProxyServerName = getProperty("policyProxyServerName");
		policyProxyServerHttpAuthPort = getProperty("policyProxyServerHttpAuthPort");
		policyProxyServerHttpNoAuthPort = getProperty("policyProxyServerHttpNoAuthPort");
		policyProxyServerSocksAuthPort = getProperty("policyProxyServerSocksAuthPort");
		policyProxyServerSocksNoAuthPort = getProperty("policyProxyServerSocksNoAuthPort");
		proxyAuthServerUser = getProperty("proxyAuthServerUser");
		proxyAuthServerPassword = getProperty("proxyAuthServerPassword");

		// Field and key names differ here: the firewall fields read the publicFirewallRuleIp and
		// privateFirewallRuleIp keys, and packageName below reads packageFileName.
		publicFirewallIp = getProperty("publicFirewallRuleIp");
		privateFirewallIp = getProperty("privateFirewallRuleIp");

		timeZone = getProperty("timeZone");
		adminUsername = getProperty("adminUsername");
		adminpwd = getProperty("adminpwd");
		spHostName = getProperty("spHostName");
		spmailDomain = getProperty("spmailDomain");
		spEmailAddress = getProperty("spEmailAddress");
		hpesupport = getProperty("hpesupport");
		transportAgent = getProperty("transportAgent");

		// storeserv cred
		storeServIP = getProperty("storeServIP");
		user = getProperty("user");
		password = getProperty("password");
		supportBy = getProperty("supportBy");
		company = getProperty("company");
		streetAddr = getProperty("streetAddr");
		city = getProperty("city");
		postalCode = getProperty("postalCode");
		state = getProperty("state");
		country = getProperty("country");

		storeServName = getProperty("storeServName");
		storeServModel = getProperty("storeServModel");
		storeServSerialNumber = getProperty("storeServSerialNumber");

		packageName = getProperty("packageFileName");
		remotePath = getProperty("remotePath");
		isoImagePath = getProperty("isoImagePath");
		statsUrl = getProperty("statsUrl");
		statsUserName = getProperty("statsUserName");

		axedaUrl = getProperty("axedaUrl");
		axedaUserName = getProperty("axedaUserName");
		// Unlike statsPassword and sfrmPassword, axedaPassword comes from the properties file, not
		// from the password step.
		axedaPassword = getProperty("axedaPassword");

		sfrmUsername = getProperty("sfrmUsername");

		transferFile1 = getProperty("transferFile1");
		transferFile2 = getProperty("transferFile2");
		transferFile3 = getProperty("transferFile3");

		isoImagePathForOS = getProperty("isoImagePathForOS");
		spVersionToUpgrade = getProperty("spVersionToUpgrade");
		assetNumber = getProperty("assetNumber");
		typeOfUpgrade = getProperty("typeOfUpgrade");
		spV4dot4UserName = getProperty("spV4dot4UserName");
		spV4dot4Password = getProperty("spV4dot4Password");
	}

	/**
	 * FileReader decodes with the default charset, and try-with-resources closes it. A missing or
	 * unreadable file is rethrown as a RuntimeException carrying only the message.
	 */
	private void readPropertiesFile(File file) {

		try (FileReader reader = new FileReader(file)) {
			properties.load(reader);
		} catch (IOException e) {
			throw new RuntimeException(e.getMessage());
		}
	}

	/**
	 * Never returns null, unlike Properties.getProperty. An absent key throws with the key and the
	 * file's absolute path, so the missing entry is easy to locate.
	 */
	private String getProperty(String propName) {

		String value = properties.getProperty(propName);
		if (value == null) {
			throw new RuntimeException("Property '" + propName
					+ "' is not defined in " + configFile.getAbsolutePath());
		}
		return value;
	}

	/**
	 * Starts an external program and returns the last line it writes to standard output. Each line
	 * read overwrites the previous one, so only the final line counts.
	 */
	private String getDecryptedPassword(String encryptedPassword) {

		try {
			String passWord = "";
			String line;
			String[] command = { "C:\\password_mask.exe" };
			Process proc = Runtime.getRuntime().exec(command);
			BufferedReader input = new BufferedReader(new InputStreamReader(
					proc.getInputStream()));

			while ((line = input.readLine()) != null)
				passWord = line;

			return passWord;
		} catch (IOException e) {
			throw new RuntimeException(e.getMessage());
		}

	}

	/**
	 * Reads the first line of a local file and passes it through getDecryptedPassword. The result
	 * goes into both statsPassword and sfrmPassword. Any failure, such as a missing file, becomes
	 * a RuntimeException that aborts construction of INSTANCE.
	 */
	private void setAxedaStatsPassword() {
		String passWord;
		try {
			BufferedReader reader = new BufferedReader(new FileReader(
					"C:\\pwd.txt"));
			passWord = reader.readLine();
			passWord = getDecryptedPassword(passWord);
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage());
		}
		statsPassword = passWord;
		sfrmPassword = passWord;
	}

	/**
	 * Builds a new StoreServConfig on each call from the storeServ fields and the user and
	 * password credentials. Callers can therefore change the result without affecting this
	 * instance.
	 */
	public StoreServConfig getStoreServConfig() {
		StoreServConfig ssConfig = new StoreServConfig();
		ssConfig.systemName = storeServName;
		ssConfig.serialNumber = storeServSerialNumber;
		ssConfig.model = storeServModel;
		ssConfig.ipAddress = storeServIP;
		ssConfig.userName = user;
		ssConfig.password = password;
		return ssConfig;
	}
}
