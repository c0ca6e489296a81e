/*
 * Builds this array's configuration in three steps: the base constructor takes the settings,
 * default data is loaded from JSON, then ConfigUtil.fixSalesDemoComponents receives it.
 */
package com.hp.tpd.mimicker.data.typhoon;

import com.hp.tpd.mimicker.data.ConfigUtil;
import com.hp.tpd.mimicker.data.Configuration;

import java.util.Properties;

/**
 * Data representing array named Typhoon
 */

public class ConfigurationTyphoon extends Configuration {
  public ConfigurationTyphoon() throws Exception {
    this(null);
  }

  public ConfigurationTyphoon(final Properties aSettings) throws Exception {
    super(aSettings);
    setDefaultDataFromJsonFile();
    // Must stay after the load, or it would see no loaded data.
    ConfigUtil.fixSalesDemoComponents(this);
  }

}
