/*
 * Builds the test setup a test runs against: which Service Processor, which StoreServ systems and
 * which browsers. getTestConfiguration picks the source from system properties and calls one of
 * two constructors. The file-based constructor reads a ConfigurationData file whose SP and
 * StoreServ sections may be inline JSON objects or references to further files. When a Service
 * Processor is configured, construction calls TestHelper.changeHost (and, from a file,
 * changePort). The hostname, port and base URL getters read TestHelper's static fields rather than
 * anything stored in this object.
 */
package com.hp.sp.test.configuration;

import com.hp.tpd.test.helpers.TestHelper;
import com.hp.tpd.test.helpers.Utility;

import java.util.ArrayList;
import java.util.List;

import net.minidev.json.JSONArray;
import net.minidev.json.JSONObject;

/**
 * Describes a test configuration which tells what kind of test setup a test should run in.
 */
public final class TestConfiguration
{
    /**
     * Resolves the configuration from system properties in priority order: a non-empty
     * TEST_CONFIGURATION_FILE wins; otherwise a non-empty SP_CONFIGURATION_FILE yields a temporary
     * configuration wrapping only that Service Processor; otherwise TestConfig_default.json is
     * used. An empty property counts as unset, so -DTEST_CONFIGURATION_FILE= with no value falls
     * through to the next choice.
     */
    public static TestConfiguration getTestConfiguration() {
        String testConfigFileName = System.getProperty("TEST_CONFIGURATION_FILE");
        if (testConfigFileName != null && !testConfigFileName.isEmpty()) {
            Utility.log("Using the Test Configuration specified by file: " + testConfigFileName);
        } else {
            String spConfigFileName = System.getProperty("SP_CONFIGURATION_FILE");
            if (spConfigFileName != null && !spConfigFileName.isEmpty()) {
                Utility.log("Using the Service Processor Configuration specified by file: " + spConfigFileName);
                System.out.println();
                ServiceProcessorConfiguration spConfig =
                    new ServiceProcessorConfiguration(spConfigFileName);
                // Returns early, so the blank line printed before the final return is skipped
                // here; this path has already printed its own.
                return new TestConfiguration(spConfig);
            } else {
                // Used only when neither property is set, and passed unchanged to the file-based
                // constructor below.
                testConfigFileName = "TestConfig_default.json";
                Utility.log("Using the default test configuration specified by file: " + testConfigFileName);
                Utility.log("You can run tests using a particular test configuration file by defining the 'TEST_CONFIGURATION_FILE' system property.");
                Utility.log("E.g., ant test1SPManual -Dtest=MyTest -DTEST_CONFIGURATION_FILE=TestConfig_MyName.json");
                Utility.log("Note: You can find all of the available test configuration files in the <SSMC>/enterprise/ServerTests/sp/data/configuration directory.");
            }
        }
        System.out.println();

        return new TestConfiguration(testConfigFileName);
    }

    private String filename;
    private ServiceProcessorConfiguration spConfig;
    private StoreServConfiguration[] storeServConfigs;
    private String[] browsers;

    /**
     * Create a test configuration from a configuration data file.
     */
    TestConfiguration(String filename) {
        // Kept as the name returned by getName(), which the StoreServ and Service Processor
        // requirement errors quote.
        this.filename = filename;

        ConfigurationData configData =
            new ConfigurationData(filename);

        // Initialize SPConfiguration.
        if (configData.exists("ServiceProcessorConfiguration")) {
            // The inline object and the file reference are mutually exclusive, so a file holding
            // both is rejected instead of one overriding the other.
            if (configData.exists("ServiceProcessorConfigurationFile")) {
                throw new RuntimeException(filename
                    + " contains both 'ServiceProcessorConfiguration' and 'ServiceProcessorConfigurationFile'."
                    + "  Only at most one of them can exist.");
            }
            // The nested object gets its own ConfigurationData, labelled with the containing file
            // plus the key path, e.g. TestConfig_default.json/ServiceProcessorConfiguration.
            ConfigurationData spConfigData =
                new ConfigurationData(
                    filename + "/ServiceProcessorConfiguration",
                    configData.getJSONObject("ServiceProcessorConfiguration"));
            spConfig = new ServiceProcessorConfiguration(spConfigData);
        } else if (configData.exists("ServiceProcessorConfigurationFile")) {
            String spConfigFile =
                configData.getValue("ServiceProcessorConfigurationFile");
            // The value is used as a file name. When neither SP key is present, spConfig stays
            // null.
            spConfig = new ServiceProcessorConfiguration(spConfigFile);
        }

        // Runs only when an SP is configured: the host is pointed at the SP's IP address and the
        // port is fixed at 8443. Without an SP, whatever TestHelper already holds is left in
        // place.
        if (spConfig != null) {
            TestHelper.changeHost(spConfig.getIpAddress());
        }
        if (spConfig != null) {
            TestHelper.changePort(8443);
        }

        // Initialize StoreServConfigurations.
        final String SS_CONFIGURATIONS_KEY = "StoreServConfigurations";
        final String SS_CONFIGURATION_FILES_KEY = "StoreServConfigurationFiles";

        // Inline entries are added before file-referenced ones, and this order decides what
        // getStoreServConfig() (index 0) and getStoreServConfig2() (index 1) return. Example: one
        // inline object plus files [a, b] gives inline at 0, a at 1 and b at 2.
        List<StoreServConfiguration> storeServConfigList = new ArrayList<StoreServConfiguration>();
        if (configData.exists(SS_CONFIGURATIONS_KEY)) {
            JSONArray ssConfigArray = configData.getArray(SS_CONFIGURATIONS_KEY);
            for (int i = 0; i < ssConfigArray.size(); ++i) {
            	Object ssConfigObj = ssConfigArray.get(i);
            	// Entries that are not JSON objects are skipped without error. The label keeps the
            	// original array index, so the third element is labelled
            	// StoreServConfigurations[2] even if an earlier element was skipped.
            	if (ssConfigObj instanceof JSONObject) {
	                ConfigurationData ssConfigData =
	                    new ConfigurationData(
	                        filename + "/" + SS_CONFIGURATIONS_KEY + "[" + i + "]",
	                        (JSONObject) ssConfigObj);
	                storeServConfigList.add(new StoreServConfiguration(ssConfigData));
            	}
            }
        }
        if (configData.exists(SS_CONFIGURATION_FILES_KEY)) {
            String[] ssConfigFiles = configData.getArrayValues(SS_CONFIGURATION_FILES_KEY);
            for (String ssConfigFile : ssConfigFiles) {
                storeServConfigList.add(new StoreServConfiguration(ssConfigFile));
            }
        }
        // Becomes an empty array, not null, when neither key exists, so the length checks in the
        // getters below hold.
        storeServConfigs = new StoreServConfiguration[storeServConfigList.size()];
        storeServConfigList.toArray(storeServConfigs);

        // browsers stays null when the key is absent.
        if (configData.exists("Browsers")) {
            browsers = configData.getArrayValues("Browsers");
        }
    }

    /**
     * For internal use only.  Users should use the getTestConfiguration()
     * API instead.
     */
    private TestConfiguration(ServiceProcessorConfiguration spConfig) {
        // Synthetic name built from the SP's name, because this path has no test configuration
        // file. Only the host is changed here, not the port, and the StoreServ and browser fields
        // are left unset.
        this.filename = "TemporaryTestConfigCreatedFrom_" + spConfig.getName();
        this.spConfig = spConfig;
        TestHelper.changeHost(spConfig.getIpAddress());
    }

    /**
     * Either the configuration file name or the synthetic name from the SP-only constructor.
     */
    public String getName() {
        return filename;
    }

    /**
     * Obtain the Service Processor Hostname to use for testing.
     */
    public String getServerHostname()
    {
        // Note: the host is taken from 'TestHelper'.
        return com.hp.tpd.test.helpers.TestHelper.HOST_NAME;
    }

    /**
     * Obtain the Service Processor port to use for testing.
     */
    public String getServerPort()
    {
        // Note: the port is taken from 'TestHelper'.
        return Integer.toString(com.hp.tpd.test.helpers.TestHelper.PORT);
    }

    /**
     * Get the base URL to Service Processor.
     */
    public String getServerBaseURL()
    {
        // Note: the base URL is taken from 'TestHelper'.
        return com.hp.tpd.test.helpers.TestHelper.BASE_URL;
    }

    /**
     * Obtain the Service Processor configuration (which may not exist).
     */
    public ServiceProcessorConfiguration getServiceProcessorConfiguration()
    {
        // Null when no Service Processor is configured; requireServiceProcessorConfiguration()
        // throws instead.
        return spConfig;
    }

    /**
     * Obtain the Service Processor configuration.  If it doesn't exist, fail the test.
     */
    public ServiceProcessorConfiguration requireServiceProcessorConfiguration()
    {
        if (spConfig == null) {
            // Fix test to call getServiceProcessorConfiguration() if it can operate
            // without a Service Processor configuration.
            throw new RuntimeException("This test requires a Service Processor configuration, but it is not specified in the test configuration: " + getName());
        }
        return spConfig;
    }

    /**
     * Obtain the list of StoreServ configurations.
     */
    public StoreServConfiguration[] getStoreServConfigurations()
    {
        // Returns the internal array itself, so element changes made by a caller are seen by later
        // calls.
        return storeServConfigs;
    }

    public StoreServConfig getStoreServConfig() {
        // Requires at least one StoreServ and returns the first, in the order the constructor
        // built.
        if (storeServConfigs.length == 0) {
            throw new RuntimeException("This test requires a StoreServ, but no StoreServ is specified in the test configuration: " + getName());
        }
        return storeServConfigs[0].getStoreServConfig();
    }

    public StoreServConfig getStoreServConfig2() {
        // Requires at least two entries. Index 1 is, for example, the first file-referenced system
        // when exactly one inline system is listed.
        if (storeServConfigs.length < 2) {
            throw new RuntimeException("This test requires a second StoreServ, but no second StoreServ is specified in the test configuration: " + getName());
        }
        return storeServConfigs[1].getStoreServConfig();
    }

    public String[] getBrowsers()
    {
        // Null when the configuration file has no Browsers key.
        return browsers;
    }
}
