/*
 * Holds group properties plus two maps, each from a string key to its own string-property map.
 */
package com.hp.tpd.test.helpers;

import java.util.Map;

class TestRCGroupDescription {
	
	public Map<String, String> properties;
	public Map<String, Map<String, String>> groupTargetMap;
	public Map<String, Map<String, String>> vVMap;
	
}
