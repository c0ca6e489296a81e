package com.hp.tpd.mimicker.data.monsoon;

import com.hp.tpd.mimicker.data.ConfigUtil;
import com.hp.tpd.mimicker.data.Configuration;

import java.util.Properties;

public class ConfigurationMonsoon extends Configuration {

	public ConfigurationMonsoon() throws Exception {
		this(null);
	}

	/**
	 * The config argument goes to the base class; defaults always come from the JSON file.
	 */
	public ConfigurationMonsoon(Properties config) throws Exception {
		super(config);
		setDefaultDataFromJsonFile();
		// Runs after the defaults load, so the name fixes apply to the loaded data.
		ConfigUtil.fixSalesDemoComponents(this);
	}

}
