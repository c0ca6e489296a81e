package com.hp.sp.test.configuration;

import static org.junit.Assert.assertEquals;

import java.io.File;

import net.minidev.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class StoreServConfigurationTest {

    /** ConfigurationData resolves its folder under ServerTests in the working directory. */
    private static final File SERVER_TESTS = new File("ServerTests");
    private static boolean madeServerTests;

    @BeforeClass
    public static void makeServerTests() {
        madeServerTests = SERVER_TESTS.mkdir();
    }

    @AfterClass
    public static void removeServerTests() {
        if (madeServerTests) {
            SERVER_TESTS.delete();
        }
    }

    /**
     * An IPv6 address given with its subnet prefix length reaches the flat settings holder
     * together with that prefix length.
     */
    @Test
    public void storeServConfigKeepsIpv6AddressWithPrefixLength() {
        JSONObject json = new JSONObject();
        for (String key : new String[] {"SerialNumber", "IpAddress", "AdminUsername", "AdminPassword",
                "InvalidPassword", "HardwareModel", "WWN"}) {
            json.put(key, key.toLowerCase());
        }
        json.put("Ipv6Address", "fd00::10");
        json.put("Ipv6SubnetPrefixLength", "64");

        StoreServConfig config = new StoreServConfiguration(new ConfigurationData("storeserv.json", json))
                .getStoreServConfig();

        assertEquals("fd00::10", config.ipv6Address);
        assertEquals("64", config.ipv6SubnetPrefixLength);
    }
}
