/*
 * Plain host record with public fields; the domain defaults to "all", the port type to FC and the
 * count to 0.
 */
package com.hp.tpd.test.helpers;

import com.zennoro.inform.data.port.TPDPortType;

import java.util.Map;

class Host {
	public int id;
	public String domain = "all";
	public int os = 2;
	public int count = 0;
	public TPDPortType type = TPDPortType.FC;
	public Map<String, String> hbaMap;
}
