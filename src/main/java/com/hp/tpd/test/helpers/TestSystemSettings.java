/*
 * Holds test domain settings keyed by string, starting from an empty mutable map.
 */
package com.hp.tpd.test.helpers;

import java.util.HashMap;
import java.util.Map;

class TestSystemSettings {
  protected Map< String, TestSystemDomain > domains = new HashMap<>();

  public TestSystemSettings() {}
}
