/*
 * Loads the OS-upgrade settings once from OsUpgradeE2EConfig.properties into a shared instance,
 * exposing the remote OS path and the package file name. A missing file or key fails class
 * initialization.
 */
package com.hp.sp.test.e2e;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Properties;

public class OsUpgradeE2EConfig {

  /**
   * Declared before INSTANCE because static fields initialize in textual order and the constructor
   * reads this one.
   */
  private static final File configFile =
    new File("ServerTests" + File.separator + "sp" + File.separator + "data" + File.separator + "configuration" + File.separator
      + "OsUpgradeE2EConfig.properties");

  public static final OsUpgradeE2EConfig INSTANCE = new OsUpgradeE2EConfig();

  private Properties properties = new Properties();

  public final String remoteOsPath;

  public final String packageOsFileName;

  private OsUpgradeE2EConfig() {

    readPropertiesFile(configFile);

    remoteOsPath = getProperty("remoteOsPath");
    packageOsFileName = getProperty("packageOsFileName");
  }

  private void readPropertiesFile(File file) {

    try (FileReader reader = new FileReader(file)) {
      properties.load(reader);
    } catch (IOException e) {
      throw new RuntimeException(e.getMessage());
    }
  }

  /**
   * Throws rather than returning null when the key is absent, naming the key and the file.
   */
  private String getProperty(String propName) {

    String value = properties.getProperty(propName);
    if (value == null) {
      throw new RuntimeException("Property '" + propName + "' is not defined in " + configFile.getAbsolutePath());
    }
    return value;
  }

}
