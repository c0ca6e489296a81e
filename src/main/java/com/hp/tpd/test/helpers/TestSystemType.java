/*
 * Marks where a test system comes from; TestSystemDescription defaults its parent to MIMICKER.
 */
package com.hp.tpd.test.helpers;

enum TestSystemType {
  MIMICKER, CUSTOM_CONFIGURATION
}
