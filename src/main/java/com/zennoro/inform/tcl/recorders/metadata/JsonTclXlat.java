/*
 * Snapshots the translation tables of a TPDTclXlatDataTracker into plain maps and lists that
 * Jackson can write, and rebuilds a tracker builder from them. Per-locale data (xlat lists,
 * catalog tables and the unity catalog) is gathered by looping over every ArrayLocale value. The
 * operation xlats and the sys2ui type map have no locale key and are copied once. Each catalog
 * table is flattened into a map from row to column map, and getTpdImpl expands it back into an
 * ImmutableTable. Entries pass through JsonXlatType and JsonOpXlatType in both directions.
 */
package com.zennoro.inform.tcl.recorders.metadata;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableTable;
import com.zennoro.inform.comm.tcl.tracker.TPDTclXlatDataTracker;
import com.zennoro.inform.data.base.ArrayLocale;
import com.zennoro.inform.data.base.TPDXlatType;
import com.zennoro.inform.data.base.op.TPDOpXlatType;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonProperty;

public class JsonTclXlat {
	@JsonProperty
	private String ipAddress;
	@JsonProperty
	private String arrayUID;
	/**
	 * Keyed by locale, then by integer key, with the entries under that key. All map keys,
	 * including ArrayLocale, Integer and BigInteger keys, become JSON strings and are parsed back
	 * from text on read.
	 */
	@JsonProperty
	private Map<ArrayLocale, Map<Integer, List<JsonXlatType>>> xlatsMap;
	/**
	 * Per locale, holds the catalog table flattened to row key, then BigInteger column key, then
	 * text.
	 */
	@JsonProperty
	private Map<ArrayLocale, Map<String, Map<BigInteger, String>>> xlatsCatalogs;
	@JsonProperty
	private Map<Integer, List<JsonOpXlatType>> opXlatsMap;
	@JsonProperty
	private Map<Integer, Map<Integer, Integer>> sys2uiTypesMap;
	@JsonProperty
	private Map<ArrayLocale, Map<String, String>> unityCatalog;

	/**
	 * Starting with empty maps means a JSON file that lacks one of these fields still gives
	 * getTpdImpl an empty map to iterate instead of null.
	 */
	public JsonTclXlat() {
		xlatsMap = new HashMap<>();
		xlatsCatalogs = new HashMap<>();
		opXlatsMap = new HashMap<>();
		sys2uiTypesMap = new HashMap<>();
		unityCatalog = new HashMap<>();
	}

	public JsonTclXlat(TPDTclXlatDataTracker tracker) {
		xlatsMap = new HashMap<>();
		xlatsCatalogs = new HashMap<>();
		opXlatsMap = new HashMap<>();
		sys2uiTypesMap = new HashMap<>();
		unityCatalog = new HashMap<>();

		ipAddress = tracker.getIpAddress();
		arrayUID = tracker.getArrayUID();
		// Every ArrayLocale value is visited, so the tracker is asked for xlat, catalog and unity
		// data once for each locale.
		for (ArrayLocale arrayLocale : ArrayLocale.values()) {

			// xlatsMap
			Map<Integer, List<JsonXlatType>> xlatMapCopy = new HashMap<>();
			tracker.getXlatMap(arrayLocale).forEach((k, v) -> {
				// Each entry is wrapped in a JsonXlatType, which keeps only the four base fields.
				List list = xlatMapCopy.put(k, v.stream().map(xlatType -> new JsonXlatType(xlatType)).collect(Collectors.toList()));
			});
			xlatsMap.put(arrayLocale, xlatMapCopy);

			// xlatsCatalogs
			Map<String, Map<BigInteger, String>> xlatsCatalogCopy = new HashMap<>();
			// rowMap views the table as row key to column-to-value map. Each inner map is copied
			// into a HashMap, so the cell (row a, column 5, value x) becomes the entry a -> {5 ->
			// x}.
			tracker.getXlatsCatalog(arrayLocale).rowMap().forEach((k, v) -> {
				Map map1 = xlatsCatalogCopy.put(k, new HashMap<>(v));
			});
			xlatsCatalogs.put(arrayLocale, xlatsCatalogCopy);

			// unityCatalog
			unityCatalog.put(arrayLocale, new HashMap<>(tracker.getUnityCatalog(arrayLocale)));
		}


		// opXlatsMap
		tracker.getOpXlatMap().forEach((k, v) -> {
			// Operation entries are wrapped in JsonOpXlatType, so deefault and cmdOption are kept
			// along with the base fields.
			List list = opXlatsMap.put(k, v.stream().map(xlatType -> new JsonOpXlatType(xlatType)).collect(Collectors.toList()));
		});

		// sys2uiTypeMap
		tracker.getSys2uiTypesMap().forEach((k, v) -> {
			// Each inner integer map is copied into its own HashMap.
			Map map = sys2uiTypesMap.put(k, new HashMap<>(v));
		});
	}

	@JsonIgnore
	public TPDTclXlatDataTracker.Builder getTpdImpl() {
		// Creates a new builder from the recorded address and UID. Every table below is set on it,
		// and it is returned without being built.
		TPDTclXlatDataTracker.Builder builder = TPDTclXlatDataTracker.newBuilder(ipAddress, arrayUID);

		// xlatsMap
		xlatsMap.forEach((l, m) -> {
			ImmutableMap.Builder<Integer, ImmutableList<TPDXlatType>> map = ImmutableMap.builder();
			// Each locale's lists are converted back through JsonXlatType.getTpdImpl and set on
			// the builder under that locale.
			m.forEach((k, v) -> map.put(k, ImmutableList.copyOf(v.stream().map(o -> o.getTpdImpl()).collect(Collectors
					.toList()))));
			builder.setXlatsMap(map.build(), l);
		});

		// xlatsCatalogs
		xlatsCatalogs.forEach((l, m) -> {
			ImmutableTable.Builder<String, BigInteger, String> table = ImmutableTable.builder();
			// Expands the nested map back into cells, so a -> {5 -> x} puts the cell (a, 5, x). A
			// map of maps cannot repeat a row-column pair, so ImmutableTable's duplicate check
			// does not fail here.
			m.forEach((r, cv) -> cv.forEach((c, v) -> table.put(r, c, v)));
			builder.setXlatsCatalogs(table.build(), l);
		});

		// opXlatsMap
		ImmutableMap.Builder<Integer, ImmutableList<TPDOpXlatType>> opXlatsmap = ImmutableMap.builder();
		// The JsonOpXlatType override returns TPDOpXlatType, which matches this list's element
		// type.
		opXlatsMap.forEach((k, v) -> opXlatsmap.put(k, ImmutableList.copyOf(v.stream().map(o -> o.getTpdImpl()).collect(Collectors
				.toList()))));
		builder.setOpXlatsMap(opXlatsmap.build());

		// sys2uiMap
		ImmutableMap.Builder<Integer, ImmutableMap<Integer, Integer>> sys2uiMap = ImmutableMap.builder();
		sys2uiTypesMap.forEach((k, v) -> {
			sys2uiMap.put(k, ImmutableMap.copyOf(v));
		});
		builder.setSys2uiTypesMap(sys2uiMap.build());

		// unityCatalog
		unityCatalog.forEach((l, v) -> builder.setUnityCatalog(ImmutableMap.copyOf(v), l));

		// Only locales present in the recorded maps are set on the builder. A locale missing from
		// the JSON is never passed to it.
		return builder;
	}
}
