/*
 * Builds this array's configuration: settings go to the base constructor, default data is loaded
 * from JSON, and the result is passed to ConfigUtil.fixSalesDemoComponents.
 */
package com.hp.tpd.mimicker.data.tempest;

import com.hp.tpd.mimicker.data.ConfigUtil;
import com.hp.tpd.mimicker.data.Configuration;

import java.util.Properties;

/**
 * Data representing array named Tempest
 */

public class ConfigurationTempest extends Configuration {
  public ConfigurationTempest() throws Exception {
    this(null);
  }

  public ConfigurationTempest(final Properties aSettings) throws Exception {
    super(aSettings);
    setDefaultDataFromJsonFile();
    // Runs after the JSON load so that it receives the loaded data.
    ConfigUtil.fixSalesDemoComponents(this);
  }

}
