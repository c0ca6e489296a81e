/*
 * Builds a service processor's settings from one JSON file: a required name, a required nested
 * network object, optional DNS, NTP and mail data from a second file, and login credentials. All
 * reading happens in the constructor, so a missing required key makes creation fail with
 * IllegalArgumentException. Network getters delegate to the nested NetworkConfiguration. DNS, NTP
 * and mail getters delegate to the optional DnsNtpConfiguration and return null or an empty array
 * when no such file was named. Several credential getters fill in defaults for keys that were
 * absent.
 */
package com.hp.sp.test.configuration;

public final class ServiceProcessorConfiguration {
    private String name;
    private NetworkConfiguration networkConfig;
    private DnsNtpConfiguration dnsNtpConfig;
    private String adminUsername;
    private String adminPassword;
    private String hpepartnerUsername;
    private String hpepartnerPassword;
    private String rootUsername;
    private String rootPassword;
    private String HpesupportUsername;
    private String HpesupportPassword;
    private String type;
    private String timeZone;
    private String transportAgent;
    private String collectionServer;

    /**
     * Reads and parses the file again on every call; no instance is cached.
     */
    public static ServiceProcessorConfiguration getServiceProcessorConfiguration(String filename) {
        return new ServiceProcessorConfiguration(filename);
    }

    /**
     * Field initializers run before the constructor body, so both initial values are overwritten
     * there.
     */
    private boolean isSshKeyAuthenticationDoneViaPrivateKey = false;
    private String passphrase = "";


    ServiceProcessorConfiguration(String filename) {
        this(new ConfigurationData(filename));
    }

    ServiceProcessorConfiguration(ConfigurationData configData) {
        // Read first because the nested network data uses it to label its errors.
        name = configData.getValue("Name");

        // The network object is required, and errors from it carry the service processor name
        // rather than the filename, e.g. "sp01/NetworkConfiguration".
        ConfigurationData networkConfigData = new ConfigurationData(name + "/NetworkConfiguration", configData.getJSONObject("NetworkConfiguration"));
        networkConfig = new NetworkConfiguration(networkConfigData);

        // Without this key dnsNtpConfig stays null, and every DNS, NTP and mail getter below
        // checks for that.
        if (configData.exists("DnsNtpConfigurationFile")) {
            String dnsNtpConfigFile = configData.getValue("DnsNtpConfigurationFile");
            dnsNtpConfig = new DnsNtpConfiguration(dnsNtpConfigFile);
        }

        adminUsername = configData.getValue("AdminUsername");
        adminPassword = configData.getValue("AdminPassword");
        hpepartnerUsername = configData.getOptionalValue("hpepartnerUsername");
        hpepartnerPassword = configData.getOptionalValue("hpepartnerPassword");
        // The key is spelled rootUserName, unlike the casing of the other username keys.
        rootUsername = configData.getOptionalValue("rootUserName");
        rootPassword = configData.getOptionalValue("rootPassword");
        HpesupportUsername = configData.getOptionalValue("HpesupportUsername");
        HpesupportPassword = configData.getOptionalValue("HpesupportPassword");
        type = configData.getOptionalValue("Type");
        timeZone = configData.getOptionalValue("TimeZone");
        transportAgent = configData.getOptionalValue("TransportAgent");
        collectionServer = configData.getOptionalValue("CollectionServer");
        // A missing key gives null, which parseBoolean turns into false; only "true", in any
        // letter case, yields true.
        isSshKeyAuthenticationDoneViaPrivateKey = Boolean.parseBoolean(configData.getOptionalValue("isSshKeyAuthenticationDoneViaPrivateKey"));
        // This replaces the "" initial value, so passphrase is null when the key is absent.
        passphrase = configData.getOptionalValue("passphrase");
    }

    public String getPassphrase() {
        return passphrase;
    }

    public void setPassphrase(String passphrase) {
        this.passphrase = passphrase;
    }

    public boolean isSshKeyAuthenticationDoneViaPrivateKey() {
        return isSshKeyAuthenticationDoneViaPrivateKey;
    }

    public void setSshKeyAuthenticationDoneViaPrivateKey(boolean sshKeyAuthenticationDoneViaPrivateKey) {
        isSshKeyAuthenticationDoneViaPrivateKey = sshKeyAuthenticationDoneViaPrivateKey;
    }

    public String getName() {
        return name;
    }

    public String getIpAddress() {
        return networkConfig.getIpAddress();
    }

    public String getIpv6Address() {
        return networkConfig.getIpv6Address();
    }

    public String getSubnetMask() {
        return networkConfig.getSubnetMask();
    }

    public String getIpv6SubnetPrefixLength() {
        return networkConfig.getIPv6SubnetPrefixLength();
    }

    public String getGateway() {
        return networkConfig.getGateway();
    }

    public String getIpv6Gateway() {
        return networkConfig.getIPv6Gateway();
    }

    public String getDnsDomain() {
        if (dnsNtpConfig == null) {
            return null;
        }
        return dnsNtpConfig.getDnsDomain();
    }

    public String getDnsDomainIPv6() {
        if (dnsNtpConfig == null) {
            return null;
        }
        return dnsNtpConfig.getDnsDomainIPv6();
    }

    public String[] getDnsServersIPv6() {
        if (dnsNtpConfig == null) {
            // Falls back to the shared empty array so callers can loop over the result without a
            // null check.
            return ConfigurationData.EMPTY_ARRAY;
        }
        return dnsNtpConfig.getDnsServersIPv6();
    }

    public String[] getDnsServers() {
        if (dnsNtpConfig == null) {
            return ConfigurationData.EMPTY_ARRAY;
        }
        return dnsNtpConfig.getDnsServers();
    }

    public String[] getNtpServers() {
        if (dnsNtpConfig == null) {
            return ConfigurationData.EMPTY_ARRAY;
        }
        return dnsNtpConfig.getNtpServers();
    }

    public String[] getNtpServersIPv6() {
        if (dnsNtpConfig == null) {
            return ConfigurationData.EMPTY_ARRAY;
        }
        return dnsNtpConfig.getNtpServersIPv6();
    }

    public String getMailServer() {
        if (dnsNtpConfig == null) {
            return null;
        }
        return dnsNtpConfig.getMailServer();
    }

    public String getMailServerIPv6() {
        if (dnsNtpConfig == null) {
            return null;
        }
        return dnsNtpConfig.getMailServerIPv6();
    }

    public String getMailDomain() {
        if (dnsNtpConfig == null) {
            return null;
        }
        return dnsNtpConfig.getMailDomain();
    }

    public String getMailDomainIPv6() {
        if (dnsNtpConfig == null) {
            return null;
        }
        return dnsNtpConfig.getMailDomainIPv6();
    }

    public String getAdminUsername() {
        return adminUsername;
    }

    public String getHpsupportUsername() {
        return HpesupportUsername;
    }

    public String getAdminPassword() {
        return adminPassword;
    }

    public String getHppartnerUsername() {
        // Defaults to "hpepartner" when the key was absent from the file.
        return (hpepartnerUsername == null) ? "hpepartner" : hpepartnerUsername;
    }

    public String getHppartnerPassword() {
        // Falls back to the required admin password when no partner password was configured.
        return (hpepartnerPassword == null) ? adminPassword : hpepartnerPassword;
    }

    public String getRootUserName() {
        // Defaults to "root" when rootUserName was absent.
        return (rootUsername == null) ? "root" : rootUsername;
    }

    public String getRootPassword() {
        return rootPassword;
    }

    public String getType() { return type;   }

    public String getTimeZone() {
        return timeZone;
    }

    public String getTransportAgent() {
        return transportAgent;
    }

    public String getCollectionServer() {
        // A fixed label is used when CollectionServer was absent.
        return (collectionServer == null) ? "Internal HP 3PAR QA" : collectionServer;
    }

    public String getHpsupportPassword() {
        // Falls back to the admin password in the same way as the partner password.
        return (HpesupportPassword == null) ? adminPassword : HpesupportPassword;
    }

}
