/*
 * Mutable holder for a storage system's settings, with public fields that callers set directly.
 * Its list getters gather the numbered server and node slots into lists, treating "" as an unused
 * slot.
 */
package com.hp.sp.test.configuration;

import java.util.ArrayList;
import java.util.List;

public final class StoreServConfig {
    public String systemName;
    public String serialNumber;
    public String model;
    public String wwn;
    public String ipAddress;
    public String ipv6Address;
    public String ipv6SubnetPrefixLength;
    public String userName;
    public String password;
    public String invalidPassword;
    public String dnsDomain;
    public String dnsServer1;
    public String dnsServer2;
    public String ipv6dnsServer1;
    public String ipv6dnsServer2;
    public String ntpServer1;
    public String ntpServer2;
    public String ntpServer3;
    public String node1;
    public String node2;

    /**
     * The "" defaults let the list getters call isEmpty without a null check; a slot set to null
     * makes that call throw NullPointerException.
     */
    public StoreServConfig() {
        systemName = "";
        serialNumber = "";
        model = "";
        wwn = "";
        ipAddress = "";
        ipv6Address = "";
        ipv6SubnetPrefixLength = "";
        userName = "";
        password = "";
        invalidPassword = "";
        dnsDomain = "";
        dnsServer1 = "";
        dnsServer2 = "";
        ipv6dnsServer1 = "";
        ipv6dnsServer2 = "";
        ntpServer1 = "";
        ntpServer2 = "";
        ntpServer3 = "";
        node1 = "";
        node2 = "";
    }

    public List<String> getDnsServers() {
        List<String> servers = new ArrayList<String>();
        // Slots are read in order and empty ones are skipped, so with only dnsServer2 set the
        // result has one element, at index 0.
        if (!dnsServer1.isEmpty()) servers.add(dnsServer1);
        if (!dnsServer2.isEmpty()) servers.add(dnsServer2);
        return servers;
    }

    public List<String> getDnsServersIPv6() {
        List<String> servers = new ArrayList<String>();
        if (!ipv6dnsServer1.isEmpty()) servers.add(ipv6dnsServer1);
        if (!ipv6dnsServer2.isEmpty()) servers.add(ipv6dnsServer2);
        return servers;
    }

    /**
     * Each call builds a new list, so changing the list does not touch the fields.
     */
    public List<String> getNtpServers() {
        List<String> servers = new ArrayList<String>();
        if (!ntpServer1.isEmpty()) servers.add(ntpServer1);
        if (!ntpServer2.isEmpty()) servers.add(ntpServer2);
        if (!ntpServer3.isEmpty()) servers.add(ntpServer3);
        return servers;
    }

    /**
     * Node slots follow the same rule: empty ones are skipped and the order is kept.
     */
    public List<String> getNodes() {
        List<String> servers = new ArrayList<String>();
        if (!node1.isEmpty()) servers.add(node1);
        if (!node2.isEmpty()) servers.add(node2);
        return servers;
    }
}
