/*
 * Holds target properties plus a map from a string key to each link's property map.
 */
package com.hp.tpd.test.helpers;

import java.util.Map;

class TestRCTargetDescription {
	
	public Map<String, String> properties;
	public Map<String, Map<String, String>> rcLinkMap;
	
}
