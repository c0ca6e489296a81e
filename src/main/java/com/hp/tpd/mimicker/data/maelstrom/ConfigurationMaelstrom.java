/*
 * Builds a configuration on the base Configuration, loads its default data from a JSON file, then
 * lets ConfigUtil adjust the sales demo components.
 */
package com.hp.tpd.mimicker.data.maelstrom;

import com.hp.tpd.mimicker.data.ConfigUtil;
import com.hp.tpd.mimicker.data.Configuration;

import java.util.Properties;

public class ConfigurationMaelstrom extends Configuration {

    public ConfigurationMaelstrom() throws Exception {
        this(null);
    }

    public ConfigurationMaelstrom(Properties properties) throws Exception {
        super(properties);

        setDefaultDataFromJsonFile();

        ConfigUtil.fixSalesDemoComponents(this);
    }
}
