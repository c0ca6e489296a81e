package com.hp.tpd.mimicker.data.whirlwind;

import com.hp.tpd.mimicker.data.ConfigUtil;
import com.hp.tpd.mimicker.data.Configuration;

import java.util.Properties;

/**
 * Both constructors load the same data; the Properties argument goes to the base class.
 */
public class ConfigurationWhirlwind extends Configuration {

    public ConfigurationWhirlwind() throws Exception {
        this(null);
    }

    public ConfigurationWhirlwind(Properties properties) throws Exception {
        super(properties);
        // Must run before fixSalesDemoComponents, which adjusts the loaded defaults.
        setDefaultDataFromJsonFile();
        ConfigUtil.fixSalesDemoComponents(this);
    }

}
