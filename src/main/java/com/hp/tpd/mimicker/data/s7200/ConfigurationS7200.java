/*
 * Creates an S7200 configuration: the base Configuration handles the optional Properties, then
 * setDefaultDataFromJsonFile fills in the default data.
 */
package com.hp.tpd.mimicker.data.s7200;

import com.hp.tpd.mimicker.data.Configuration;

import java.util.Properties;

public class ConfigurationS7200 extends Configuration
{
    public ConfigurationS7200()
        throws Exception
    {
        this(null);
    }

    public ConfigurationS7200(Properties props)
        throws Exception
    {
        super(props);
        setDefaultDataFromJsonFile();
    }
}
