/*
 * Builds a configuration whose array is a fresh storage array holding only the given name and IP
 * address. The two-argument form passes null properties to the three-argument form.
 */
package com.hp.tpd.mimicker.data.s570;

import com.hp.tpd.mimicker.data.Configuration;
import com.zennoro.inform.data.array.TPDStorageArray;

import java.util.Properties;

public class ConfigurationEmpty extends Configuration {

    public ConfigurationEmpty(String name, String ipAddress)
            throws InstantiationException {
        this(name, ipAddress, null);
    }

    public ConfigurationEmpty(String name, String ipAddress, Properties props)
            throws InstantiationException {
        super(props);
        this.array = new TPDStorageArray();
        array.setName(name);
        array.setIpAddress(ipAddress);
    }

}
