/*
 * Reads an IPv4 address, subnet mask and gateway, plus their optional IPv6 counterparts, from a
 * nested configuration object.
 */
package com.hp.sp.test.configuration;

final class NetworkConfiguration {
    private String ipAddress;
    private String ipv6Address;
    private String subnetMask;
    private String ipv6SubnetPrefixLength;
    private String gateway;
    private String ipv6Gateway;

    NetworkConfiguration(ConfigurationData configData) {
        // The three IPv4 keys are required and throw IllegalArgumentException when absent; the
        // IPv6 keys are optional and stay null.
        ipAddress = configData.getValue("IpAddress");
        ipv6Address = configData.getOptionalValue("Ipv6Address");
        subnetMask = configData.getValue("SubnetMask");
        ipv6SubnetPrefixLength = configData.getOptionalValue("Ipv6SubnetPrefixLength");
        gateway = configData.getValue("Gateway");
        ipv6Gateway = configData.getOptionalValue("Ipv6Gateway");
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getIpv6Address() {
        return ipv6Address;
    }

    public String getSubnetMask() {
        return subnetMask;
    }

    public String getIPv6SubnetPrefixLength() {
        return ipv6SubnetPrefixLength;
    }

    public String getGateway() {
        return gateway;
    }

    public String getIPv6Gateway() {
        return ipv6Gateway;
    }
}
