/*
 * Builds an S570 configuration, corrects the sales-demo component names, and then reshapes its
 * disks. The disks are set before distributeCageDisks runs, so the cage distribution uses the
 * adjusted list, and licenses are configured last.
 */
package com.hp.tpd.mimicker.data.multiarray;

import com.hp.tpd.mimicker.data.ConfigUtil;
import com.hp.tpd.mimicker.data.s570.ConfigurationS570;

import java.util.Properties;

public class ConfigurationS570Demo extends ConfigurationS570 {

	public ConfigurationS570Demo() throws Exception {
		this(null);
	}

	public ConfigurationS570Demo(Properties config) throws Exception {
		super(config);
		
		//fix the sales demo incorrect names
		ConfigUtil.fixSalesDemoComponents(this);
		
		// The list is replaced with the result of adjustNumBaseObjects, called with 32, the prefix
		// "Disk_", 24L and false.
		array.setDisks(MAConfigUtil.adjustNumBaseObjects(array.getDisks(),
				32, "Disk_", 24L , false));
		
		//distribute the disks across the cages
		MAConfigUtil.distributeCageDisks(array);
		MAConfigUtil.configureLicenses(this);
	}
}
