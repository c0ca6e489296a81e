/*
 * Builds a configuration by running the parent constructor with the given properties, then filling
 * its data through the inherited setDefaultDataFromJsonFile.
 */
package com.hp.tpd.mimicker.data.s2128;

import com.hp.tpd.mimicker.data.Configuration;

import java.util.Properties;

public class ConfigurationS2128 extends Configuration {
	private static final long serialVersionUID = 2724126863229962864L;

	public ConfigurationS2128() throws Exception {
		this(null);
	}

	public ConfigurationS2128(Properties defaultProperties) throws Exception {
		super(defaultProperties);
		this.setDefaultDataFromJsonFile();
	}

}
