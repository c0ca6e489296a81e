/*
 * Reads a storage system's identity, addresses, credentials and node list from a JSON file, and
 * can pull DNS and NTP settings from a second file named inside it. All reading happens in the
 * constructor, so a missing required key makes construction fail. The loaded ConfigurationData is
 * kept, so keys without a field of their own can still be looked up. getStoreServConfig copies the
 * values into the flat StoreServConfig form, spreading each list over its numbered slots.
 */
package com.hp.sp.test.configuration;

public final class StoreServConfiguration {

    /**
     * Reads and parses the file again on every call.
     */
    public static StoreServConfiguration getStoreServConfiguration(String filename) {
        return new StoreServConfiguration(filename);
    }

    /**
     * A zero-length array of this class's own, returned when the DNS/NTP file or the node list is
     * absent.
     */
    private static final String[] EMPTY_ARRAY = new String[0];
    private ConfigurationData configData;
    private String systemName;
    private String serialNumber;
    private String ipAddress;
    private String ipv6Address;
    private String ipv6SubnetPrefixLength;
    private DnsNtpConfiguration dnsNtpConfig;
    private String adminUsername;
    private String adminPassword;
    private String invalidPassword;
    private String hardwareModel;
    private String wwn;
    private String console;
    private String[] nodes;
    private String TPDPassword;
    private String TPDBuild;

    StoreServConfiguration(String filename) {
        this(new ConfigurationData(filename));
    }

    StoreServConfiguration(ConfigurationData configData) {
        // Kept so getAdditionalProperty can read keys that have no field here.
        this.configData = configData;

        systemName = configData.getOptionalValue("SystemName");
        // SerialNumber and the other keys read with getValue are required; SystemName, the IPv6
        // values, Console, Nodes and the TPD values may be absent and then stay null.
        serialNumber = configData.getValue("SerialNumber");

        ipAddress = configData.getValue("IpAddress");
        ipv6Address = configData.getOptionalValue("Ipv6Address");
        ipv6SubnetPrefixLength = configData.getOptionalValue("Ipv6SubnetPrefixLength");

        // Without this key dnsNtpConfig stays null, and the DNS and NTP getters return null or an
        // empty array.
        if (configData.exists("DnsNtpConfigurationFile")) {
            String dnsNtpConfigFile = configData.getValue("DnsNtpConfigurationFile");
            dnsNtpConfig = new DnsNtpConfiguration(dnsNtpConfigFile);
        }

        adminUsername = configData.getValue("AdminUsername");
        adminPassword = configData.getValue("AdminPassword");
        invalidPassword = configData.getValue("InvalidPassword");
        hardwareModel = configData.getValue("HardwareModel");
        wwn = configData.getValue("WWN");
        console = configData.getOptionalValue("Console");
        // A missing key gives an empty array rather than null, and each listed node must be a
        // string.
        nodes = configData.getOptionalArrayValues("Nodes");
        TPDPassword = configData.getOptionalValue("TPDPassword");
        TPDBuild = configData.getOptionalValue("TPDBuild");
    }

    public StoreServConfig getStoreServConfig() {
        StoreServConfig ssConfig = new StoreServConfig();

        // systemName, ipv6Address and ipv6SubnetPrefixLength are copied as they are, so they are
        // null when absent from the file. This replaces the "" defaults.
        ssConfig.systemName = this.systemName;
        ssConfig.serialNumber = this.serialNumber;
        ssConfig.model = this.hardwareModel;
        ssConfig.ipAddress = this.ipAddress;
        ssConfig.ipv6Address = this.ipv6Address;
        ssConfig.ipv6SubnetPrefixLength = this.ipv6SubnetPrefixLength;
        ssConfig.userName = this.adminUsername;
        ssConfig.password = this.adminPassword;
        ssConfig.invalidPassword = this.invalidPassword;
        ssConfig.wwn = this.wwn;

        //Does not support domain name based DNS setups
        String[] dnsServers = getDnsServers();
        // Only two slots exist, so a third configured server is dropped; dnsDomain and the IPv6
        // DNS slots are not filled and keep their "" defaults.
        if (dnsServers.length > 0) ssConfig.dnsServer1 = dnsServers[0];
        if (dnsServers.length > 1) ssConfig.dnsServer2 = dnsServers[1];

        String[] ntpServers = getNtpServers();
        if (ntpServers.length > 0) ssConfig.ntpServer1 = ntpServers[0];
        if (ntpServers.length > 1) ssConfig.ntpServer2 = ntpServers[1];
        // Three NTP slots exist, so a fourth entry is dropped.
        if (ntpServers.length > 2) ssConfig.ntpServer3 = ntpServers[2];

        // Goes through getNodes rather than the field, so a null array reads as empty; a third
        // node is dropped.
        String[] nodes = getNodes();
        if (nodes.length > 0) ssConfig.node1 = nodes[0];
        if (nodes.length > 1) ssConfig.node2 = nodes[1];
        return ssConfig;
    }

    public String getSystemName() {
        return systemName;
    }

    public String getWWN() {
        return wwn;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getIpv6Address() {
        return ipv6Address;
    }

    public String getIpv6SubnetPrefixLength() {
        return ipv6SubnetPrefixLength;
    }

    public String getDnsDomain() {
        if (dnsNtpConfig == null) {
            return null;
        }
        return dnsNtpConfig.getDnsDomain();
    }

    public String[] getDnsServers() {
        if (dnsNtpConfig == null) {
            return EMPTY_ARRAY;
        }
        return dnsNtpConfig.getDnsServers();
    }

    public String[] getDnsServersIPv6() {
        if (dnsNtpConfig == null) {
            return EMPTY_ARRAY;
        }
        return dnsNtpConfig.getDnsServersIPv6();
    }

    public String[] getNtpServers() {
        if (dnsNtpConfig == null) {
            return EMPTY_ARRAY;
        }
        return dnsNtpConfig.getNtpServers();
    }

    public String getAdminUsername() {
        return adminUsername;
    }

    public String getAdminPassword() {
        return adminPassword;
    }

    public String getHardwareModel(){
        return hardwareModel;
    }

    /**
     * @param key the key of the new property that does not have a field in the configuration data.
     * @return the json object value associated with the input key, null if it does not exists.
     */
    public Object getAdditionalProperty(String key) {
        return configData.get(key);
    }

    public String getConsole() {
        return console;
    }

    public String getTPDPassword() { return TPDPassword; }

    public String getTPDBuild() { return TPDBuild; }

    public String[] getArrayNodes() {
        // Returns the stored array itself, so writing to it changes what getNodes returns
        // afterwards.
        return nodes;
    }

    public String[] getNodes() {
        if (nodes == null) {
            return EMPTY_ARRAY;
        }
        return getArrayNodes();
    }
}
