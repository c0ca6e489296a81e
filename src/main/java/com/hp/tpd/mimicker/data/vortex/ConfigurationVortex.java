package com.hp.tpd.mimicker.data.vortex;

import com.hp.tpd.mimicker.data.ConfigUtil;
import com.hp.tpd.mimicker.data.Configuration;

import java.util.Properties;

/**
 * The Properties argument is not read; both constructors build the same configuration.
 */
public class ConfigurationVortex extends Configuration {
	
	public ConfigurationVortex() throws Exception {
		this(null);
	}

	public ConfigurationVortex(Properties properties) throws Exception {
		super();
		// Defaults come from the JSON file first, so the sales-demo adjustments below apply on top
		// of them.
		setDefaultDataFromJsonFile();
		ConfigUtil.fixSalesDemoComponents(this);
	}

}
