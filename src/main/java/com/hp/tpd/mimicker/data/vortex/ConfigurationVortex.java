package com.hp.tpd.mimicker.data.vortex;

import com.hp.tpd.mimicker.data.ConfigUtil;
import com.hp.tpd.mimicker.data.Configuration;

import java.util.Properties;

/**
 * Both constructors load the same data; the Properties argument goes to the base class.
 */
public class ConfigurationVortex extends Configuration {
	
	public ConfigurationVortex() throws Exception {
		this(null);
	}

	public ConfigurationVortex(Properties properties) throws Exception {
		super(properties);
		// Defaults come from the JSON file first, so the sales-demo adjustments below apply on top
		// of them.
		setDefaultDataFromJsonFile();
		ConfigUtil.fixSalesDemoComponents(this);
	}

}
