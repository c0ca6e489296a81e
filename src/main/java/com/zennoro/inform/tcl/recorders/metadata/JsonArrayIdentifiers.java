/*
 * Converts array identity data from TPDArrayIdentifiersImpl into a flat form that Jackson can
 * write, and converts it back again. The copy constructor turns rich types into plain values: the
 * time zone becomes its ID, device types become integer state values, speeds become integers and
 * the version becomes a string. getTpdImpl reverses each mapping into a new builder. Jackson uses
 * the empty constructor when reading a recorded file and fills the annotated private fields
 * directly.
 */
package com.zennoro.inform.tcl.recorders.metadata;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.zennoro.inform.comm.tcl.TPDArrayIdentifiersImpl;
import com.zennoro.inform.data.base.TPDDevSpeed;
import com.zennoro.inform.data.base.TPDDevType;
import com.zennoro.inform.data.util.TPDCalculateUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.stream.Collectors;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonProperty;

public class JsonArrayIdentifiers {
	@JsonProperty
	private String UID;
	@JsonProperty
	private String name;
	@JsonProperty
	private long id;
	@JsonProperty
	private String model;
	@JsonProperty
	private String serial;
	@JsonProperty
	private String serviceID;
	@JsonProperty
	private boolean quadPort;
	@JsonProperty
	private String timeZoneID;
	/**
	 * Holds the integer state value of the default device type, which TPDDevType.getState turns
	 * back into the enum.
	 */
	@JsonProperty
	private int defaultDevType;
	@JsonProperty
	private List<Integer> availDevTypes;
	/**
	 * Maps a device-type state value to a speed value. In JSON these integer keys are written as
	 * strings, and Jackson parses them back to Integer on read.
	 */
	@JsonProperty
	private Map<Integer, Integer> defaultDevSpeed;
	/**
	 * Maps each cage ID to the state values of the device types that cage reports.
	 */
	@JsonProperty
	private Map<Long, List<Integer>> cageAvailDevTypes;
	@JsonProperty
	private boolean systemParamsDefault;
	@JsonProperty
	private String version;
	@JsonProperty
	private long maxUserConnections;

	public JsonArrayIdentifiers() {

	}

	public JsonArrayIdentifiers(TPDArrayIdentifiersImpl arrayIdentifiers) {
		UID = arrayIdentifiers.getUID();
		name = arrayIdentifiers.getName();
		id = arrayIdentifiers.getId();
		model = arrayIdentifiers.getModel();
		serial = arrayIdentifiers.getSerial();
		serviceID = arrayIdentifiers.getServiceID();
		quadPort = arrayIdentifiers.isQuadPort();
		// Only the zone ID is kept. TimeZone.getTimeZone in getTpdImpl rebuilds the zone from it,
		// and it yields GMT for an ID it does not know.
		timeZoneID = arrayIdentifiers.getTimeZone().getID();
		defaultDevType = arrayIdentifiers.getDefaultDevType().getStateValue();
		availDevTypes = arrayIdentifiers.getAvailDevTypes().stream().map(TPDDevType::getStateValue)
				.collect(Collectors.toList());
		defaultDevSpeed = new HashMap<>();
		// Each device-type-to-speed entry is flattened to two integers. If two types had the same
		// state value, the later put would replace the earlier one.
		arrayIdentifiers.getDefaultDevSpeed().forEach((t, s) -> {
			Integer integer = defaultDevSpeed.put(t.getStateValue(), s.getSpeed());
		});
		cageAvailDevTypes = new HashMap<>();
		// Device types are fetched per cage ID from getCageIDs, so only the cages that list names
		// get an entry.
		arrayIdentifiers.getCageIDs().forEach(c -> cageAvailDevTypes.put(c,
				arrayIdentifiers.getCageAvailDevTypes(c).stream().map(TPDDevType::getStateValue)
				.collect(Collectors.toList())));
		systemParamsDefault = arrayIdentifiers.isSystemParamsDefault();
		// The version is stored as the string from toStringWithBuild(false). getTpdImpl parses it
		// back with TPDCalculateUtil.makeTpdVersion, so the round trip depends on that parser
		// accepting this format.
		version = arrayIdentifiers.getVersion().toStringWithBuild(false);
		maxUserConnections = arrayIdentifiers.getMaxUserConnections();
	}

	@JsonIgnore
	public TPDArrayIdentifiersImpl.Builder getTpdImpl() {
		TPDArrayIdentifiersImpl.Builder builder = TPDArrayIdentifiersImpl.newBuilder();
		builder.setUID(UID);
		builder.setName(name);
		builder.setId(id);
		builder.setModel(model);
		builder.setSerial(serial);
		builder.setServiceID(serviceID);
		builder.setQuadPort(quadPort);
		builder.setTimeZone(TimeZone.getTimeZone(timeZoneID));
		builder.setDefaultDevType(TPDDevType.getState(defaultDevType));
		ImmutableList.Builder<TPDDevType> availDevTypesBuilder = ImmutableList.builder();
		// ImmutableList.Builder throws on a null element, so every recorded state value must
		// resolve through getState.
		availDevTypes.forEach(v -> availDevTypesBuilder.add(TPDDevType.getState(v)));
		builder.setAvailDevTypes(availDevTypesBuilder.build());
		// Guava's ImmutableMap.Builder rejects duplicate keys when build() is called, so each
		// recorded state value must map to a distinct TPDDevType.
		ImmutableMap.Builder<TPDDevType, TPDDevSpeed> defaultDevSpeedBuilder = ImmutableMap.builder();
		defaultDevSpeed.forEach((k, v) -> defaultDevSpeedBuilder.put(TPDDevType.getState(k), new TPDDevSpeed(v)));
		builder.setDefaultDevSpeed(defaultDevSpeedBuilder.build());
		ImmutableMap.Builder<Long, ImmutableList<TPDDevType>> cageAvailDevTypesBuilder = ImmutableMap.builder();
		// For each cage, the state values are turned back into enums and frozen with
		// ImmutableList.copyOf, which also throws on null elements.
		cageAvailDevTypes.forEach((k, v) -> cageAvailDevTypesBuilder.put(k, ImmutableList.copyOf(v.stream().map(TPDDevType::getState).collect(Collectors.toList()))));
		builder.setCageAvailDevTypes(cageAvailDevTypesBuilder.build());
		builder.setSystemParamsDefault(systemParamsDefault);
		builder.setVersion(TPDCalculateUtil.makeTpdVersion(version));
		builder.setMaxUserConnections(maxUserConnections);
		return builder;
	}
}
