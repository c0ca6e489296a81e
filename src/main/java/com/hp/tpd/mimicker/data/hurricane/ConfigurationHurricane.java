package com.hp.tpd.mimicker.data.hurricane;

import com.hp.tpd.mimicker.data.ConfigUtil;
import com.hp.tpd.mimicker.data.Configuration;

import java.util.Properties;

/**
 * Configuration whose defaults come from JSON and are then adjusted by ConfigUtil for the sales
 * demo.
 */
public class ConfigurationHurricane extends Configuration {
    public ConfigurationHurricane() throws Exception {
        this(null);
    }

    /**
     * conf goes to the superclass constructor, then the defaults are loaded.
     */
    public ConfigurationHurricane(Properties conf) throws Exception {
        super(conf);
        setDefaultDataFromJsonFile();
        ConfigUtil.fixSalesDemoComponents(this);
    }
}
