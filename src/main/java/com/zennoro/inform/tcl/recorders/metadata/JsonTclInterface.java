/*
 * Snapshots a TPDTclInterfaceDataTracker into a form Jackson can write: its IP address, its array
 * UID, a map from strings to string-to-integer maps, and a constants map. The copy constructor
 * puts each inner map into its own HashMap. getTpdImpl freezes the maps back into Guava
 * ImmutableMaps on a new tracker builder, created from the same address and UID.
 */
package com.zennoro.inform.tcl.recorders.metadata;

import com.google.common.collect.ImmutableMap;
import com.zennoro.inform.comm.tcl.tracker.TPDTclInterfaceDataTracker;

import java.util.HashMap;
import java.util.Map;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonProperty;

public class JsonTclInterface {
	@JsonProperty
	private String ipAddress;
	@JsonProperty
	private String arrayUID;
	@JsonProperty
	private Map<String, Map<String, Integer>> interfacesMap;
	@JsonProperty
	private Map<String, Object> constantsMap;

	public JsonTclInterface() {

	}

	public JsonTclInterface(TPDTclInterfaceDataTracker tracker) {
		ipAddress = tracker.getIpAddress();
		arrayUID = tracker.getArrayUID();
		interfacesMap = new HashMap<>();
		tracker.getInterfacesMap().forEach((k, v) -> {
			Map map = interfacesMap.put(k, new HashMap<>(v));
		});
		// Unlike interfacesMap, no new map is made here. The Object values are written according
		// to their runtime type, and on read they come back as whatever type Jackson picks for
		// that JSON value.
		constantsMap = tracker.getConstantsMap();
	}

	@JsonIgnore
	public TPDTclInterfaceDataTracker.Builder getTpdImpl() {
		TPDTclInterfaceDataTracker.Builder builder = TPDTclInterfaceDataTracker.newBuilder(ipAddress, arrayUID);
		ImmutableMap.Builder<String, ImmutableMap<String, Integer>> interfacesMapBuilder = ImmutableMap.builder();
		interfacesMap.forEach((k, v) -> interfacesMapBuilder.put(k, ImmutableMap.copyOf(v)));
		builder.setInterfacesMap(interfacesMapBuilder.build());
		// ImmutableMap.copyOf throws on null keys or values, so a recorded null constant fails at
		// this step.
		builder.setConstantsMap(ImmutableMap.copyOf(constantsMap));
		return builder;
	}
}
