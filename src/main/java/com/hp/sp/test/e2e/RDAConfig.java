/*
 * Loads end-to-end test settings once from a properties file under a relative ServerTests path and
 * exposes them as public string fields on one shared instance. The private constructor first loads
 * the file. It then sets three password fields from the first line of a fixed local file, passed
 * through getDecryptedPassword. Finally it copies each key through getProperty, which fails on any
 * missing key. getStoreServConfig packages six storage-system fields into a new StoreServConfig.
 */
package com.hp.sp.test.e2e;

import com.hp.sp.test.configuration.StoreServConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Properties;

public class RDAConfig {

	/**
	 * This is a relative path, so it resolves against the JVM working directory. It must stay
	 * declared above INSTANCE: static fields initialize in textual order, and otherwise the
	 * constructor would see a null file.
	 */
	private static final File configFile = new File("ServerTests" + File.separator + "sp" + File.separator + "data" + File.separator + "configuration" + File.separator + "RDAConfig.properties");

	/**
	 * Built during class initialization. Any RuntimeException from the constructor (missing file,
	 * missing key, failing password step) surfaces as ExceptionInInitializerError on first use of
	 * the class, and later uses fail with NoClassDefFoundError.
	 */
	public static final RDAConfig INSTANCE = new RDAConfig();
	private Properties properties;
	public final String rdaUrl;
	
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
	public final String spUrl;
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
	public final String hpePartnerUsername;
	public final String hpePartnerPwd;
	

	public final String storeServIP;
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
	
	public final String remotePath;
	public final String packageName;
	public final String isoImagePath;
	public final String statsUrl;
	public final String statsUserName; 
	/**
	 * Left non-final, like axedaPassword and sfrmPassword, because setAxedaStatsPassword assigns
	 * it from a separate method. Java only lets a final field be assigned directly in a
	 * constructor or initializer.
	 */
	public String statsPassword;
	public final String axedaUrl;
	public final String axedaUserName; 
	public String axedaPassword;
	public final String publicFirewallIp;
	public final String privateFirewallIp;
	
	public final String isoImagePathForOS;
	public final String spVersionToUpgrade;
	public final String assetNumber;
	public final String typeOfUpgrade;
	public final String spV4dot4UserName;
	public final String spV4dot4Password;
	
	public final String sfrmUsername;
	public String sfrmPassword;
	
	public final String rootUsername;
	public String rootPassword;
	
	public String isSshKeyAuthenticationDoneViaPrivateKey;
	public String passphrase;
	
	
	/**
	 * Order matters here. The file must be loaded before any getProperty call. The password step
	 * runs before the key reads, so a missing password file fails construction even when every key
	 * exists.
	 */
	private RDAConfig() {
		properties = new Properties();
		
	    readPropertiesFile(configFile);
	    setAxedaStatsPassword();
		// Each read below throws if its key is absent, so the file must define every key, and only
		// the first missing one is reported. An empty value is accepted as it is.
		rdaUrl = getProperty("rdaUrl");
		spUrl = getProperty("spUrl");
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
		// Key names differ from field names here and for packageName (read from packageFileName),
		// so renaming a field does not change the file format.
		publicFirewallIp = getProperty("publicFirewallRuleIp");
		privateFirewallIp = getProperty("privateFirewallRuleIp");
		timeZone = getProperty("timeZone");
		adminUsername = getProperty("adminUsername");
		adminpwd = getProperty("adminpwd");					
		hpePartnerUsername = getProperty("hpePartnerUsername");
		hpePartnerPwd = getProperty("hpePartnerPwd");
		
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
		
		sfrmUsername = getProperty("sfrmUsername");
		
		rootUsername = getProperty("rootUsername");
		rootPassword = getProperty("rootPassword"); 		
		
		isoImagePathForOS = getProperty("isoImagePathForOS"); 
		spVersionToUpgrade = getProperty("spVersionToUpgrade"); 
		assetNumber = getProperty("assetNumber");
		typeOfUpgrade = getProperty("typeOfUpgrade");
		spV4dot4UserName = getProperty("spV4dot4UserName");
		spV4dot4Password = getProperty("spV4dot4Password");
		
		isSshKeyAuthenticationDoneViaPrivateKey = getProperty("isSshKeyAuthenticationDoneViaPrivateKey");
		passphrase = getProperty("passphrase");
	}

	
	/**
	 * Properties.load reads key=value or key:value lines, and FileReader uses the platform default
	 * charset. A missing or unreadable file becomes an unchecked RuntimeException carrying just
	 * the IOException message.
	 */
	private void readPropertiesFile(File file) {
		try (FileReader reader = new FileReader(file)) {
			properties.load(reader);
		}
		catch (IOException ex) {
			throw new RuntimeException(ex.getMessage());
		}
	}
	

	/**
	 * Returns the raw string. If a key appears twice in the file, the later line wins, because
	 * Properties.load overwrites earlier entries. A null lookup becomes a RuntimeException naming
	 * the key and the absolute config path, e.g. "Property 'spIp' is not defined in
	 * /work/ServerTests/sp/data/configuration/RDAConfig.properties".
	 */
	private String getProperty(String propName) {
		String value = properties.getProperty(propName);
		if (value == null) {
			throw new RuntimeException("Property '" + propName + "' is not defined in " + configFile.getAbsolutePath());
		}
		return value;
	}
	
	
	/**
	 * Starts an external executable at a fixed path and reads its standard output to the end.
	 */
	private String getDecryptedPassword(String encryptedPassword) {
		try {		 
			String passWord = "";
			Process proc = Runtime.getRuntime().exec("C:\\password_mask.exe");
			BufferedReader input = new BufferedReader(new InputStreamReader(proc.getInputStream()));

			String line;
			// Each pass overwrites passWord, so only the last output line is returned. For
			// example, output lines "a" then "b" return "b"; with no output the result is the
			// empty string.
			while ((line = input.readLine()) != null) {
				passWord = line;
			}
			return passWord;
		}
		catch (IOException ex) {
			throw new RuntimeException(ex.getMessage());
		}
	}
	
	
	/**
	 * Reads only the first line of the file; for an empty file readLine returns null and that null
	 * is passed on. Any exception, including one from the executable step, is rewrapped as a
	 * RuntimeException with just its message.
	 */
	private void setAxedaStatsPassword() {	
		String passWord="";
		try {
			BufferedReader reader = new BufferedReader(new FileReader("C:\\pwd.txt"));
			String line = reader.readLine();
			passWord = getDecryptedPassword(line);
		}
		catch (Exception ex) {
			throw new RuntimeException(ex.getMessage());
		}
		// One value feeds all three credentials, so the stats, axeda and sfrm logins share a
		// password.
		this.statsPassword = passWord;
		this.axedaPassword = passWord;
		this.sfrmPassword = passWord;
	}
	
	/**
	 * Builds a fresh StoreServConfig on each call from six fields. Company and address fields are
	 * not included.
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
