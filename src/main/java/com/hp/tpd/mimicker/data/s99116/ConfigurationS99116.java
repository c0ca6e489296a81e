/*
 * Holds the S99116 defaults: each constructor runs the superclass constructor and then calls
 * setDefaultDataFromJsonFile to load the default data.
 */
package com.hp.tpd.mimicker.data.s99116;

import com.hp.tpd.mimicker.data.Configuration;

import java.util.Properties;

/**
 * Defaults for S99116
 */
public class ConfigurationS99116 extends Configuration {
    private static final long serialVersionUID = -5703946483878711437L;

    public ConfigurationS99116() throws Exception {
        this(null);
    }

    public ConfigurationS99116(Properties properties) throws Exception {
        super(properties);
        setDefaultDataFromJsonFile();
    }
}
