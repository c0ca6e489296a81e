/*
 * Builds this array's configuration: the base constructor takes the settings, then default data is
 * read from JSON and handed to ConfigUtil.fixSalesDemoComponents.
 */
package com.hp.tpd.mimicker.data.twister;

import com.hp.tpd.mimicker.data.ConfigUtil;
import com.hp.tpd.mimicker.data.Configuration;

import java.util.Properties;

/**
 * Data representing array named Twister
 */

public class ConfigurationTwister extends Configuration {
  public ConfigurationTwister() throws Exception {
    // Passes null so the base constructor gets no settings.
    this(null);
  }

  public ConfigurationTwister(final Properties aSettings) throws Exception {
    super(aSettings);
    setDefaultDataFromJsonFile();
    ConfigUtil.fixSalesDemoComponents(this);
  }

}
