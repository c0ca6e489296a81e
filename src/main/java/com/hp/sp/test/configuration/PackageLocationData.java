/*
 * Reads a required package source and an optional path from a configuration object; a missing path
 * stays null.
 */
package com.hp.sp.test.configuration;

public class PackageLocationData {
    private String source;

    private String path;

    public PackageLocationData(ConfigurationData configData) {
        source = configData.getValue("source");
        path = configData.getOptionalValue("path");
    }

    public String getPath() {
        return path;
    }

    public String getSource() {
        return source;
    }

}
