/*
 * Builds the S99292 configuration, then sets the array's model string and passes itself to
 * ConfigUtil.fixSalesDemoComponents for further adjustment.
 */
package com.hp.tpd.mimicker.data.S99292;

import com.hp.tpd.mimicker.data.ConfigUtil;

import java.util.Properties;

// Sales demo variant of the S99292 configuration
public class ConfigurationS99292Demo extends ConfigurationS99292 {

	public ConfigurationS99292Demo() throws Exception {
		this(null);
	}

	public ConfigurationS99292Demo(Properties props) throws Exception {
		super(props);
		
		array.setModel("HPE_3PAR 8440");
		
		ConfigUtil.fixSalesDemoComponents(this);

	}

}
