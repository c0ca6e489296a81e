package com.hp.tpd.mimicker.data.cyclone;

import com.hp.tpd.mimicker.data.ConfigUtil;
import com.hp.tpd.mimicker.data.Configuration;

import java.util.Properties;

/**
 * This configuration loads its default data from the JSON file and fixes up
 * the sales demo components.
 * 
 */
public class ConfigurationCyclone extends Configuration {

	public ConfigurationCyclone() throws Exception {
		this(null);
	}

	public ConfigurationCyclone(Properties props) throws Exception {
		super(props);
		// Defaults must load before the fix-up, which edits them.
		setDefaultDataFromJsonFile();
		ConfigUtil.fixSalesDemoComponents(this);
	}
}
