/*
 * Produces simulated real-time statistics records for a list of logical disks. A static metric
 * map, seeded once from random values, is shifted by an increment on each getDefault call. The map
 * is shared by all instances, so successive calls continue from the last values, and every LD in
 * one call gets identical metrics. getLdStats regenerates the whole list, which also advances the
 * shared values, and then picks one record by name.
 */
package com.hp.tpd.mimicker.data;

import com.hp.tpd.mimicker.data.genperf.TPDStatsMetrics;
import com.hp.tpd.mimicker.data.genperf.TPDStatsRealTimeUtils;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.provisioning.TPDLd;
import com.zennoro.inform.data.stats.TPDLdStatsRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MimickerLdStatsFactory {


	List<TPDLd> ldList;
	
	/**
	 * Static state, so all instances advance one shared series. Each getDefault call replaces it
	 * with a new map.
	 */
	private static HashMap<TPDStatsMetrics, Double> prevValue = new HashMap<>();

	public MimickerLdStatsFactory(List<TPDLd> ldList) {
		this.ldList = ldList;
	}
	
	static {
		prevValue = TPDStatsRealTimeUtils.getTPDStatsRandomValues();
	}

	protected List<TPDLdStatsRecord> getDefault() {
		List<TPDLdStatsRecord> records = new ArrayList<TPDLdStatsRecord>();

		HashMap<TPDStatsMetrics, Double> value = new HashMap<>();
		HashMap<TPDStatsMetrics, Double> valueToAdd = TPDStatsRealTimeUtils.getTPDStatsValueToAdd();

		// Each key in prevValue must also be in valueToAdd, because a missing key unboxes null and
		// throws NullPointerException. For example, 100.0 plus 5.0 stores 105.0.
		for (TPDStatsMetrics key : prevValue.keySet()) {
			value.put(key, prevValue.get(key) + valueToAdd.get(key));
		}
		prevValue = value;

		for (TPDLd ld : ldList) {

			TPDLdStatsRecord ldStatsRecord = new TPDLdStatsRecord();
			ldStatsRecord.setLdName(ld.getName());
			// Every LD record is built from the same value map, so all LDs report the same
			// figures.
			ldStatsRecord.setRecord(TPDStatsRealTimeUtils.setStatsRecord(value));
			ldStatsRecord.setArrayUID(ld.getArrayUID());
			TPDUidUtil.setUID(ldStatsRecord.getArrayUID(), ldStatsRecord);

			records.add(ldStatsRecord);
		}

		return records;
	}

	protected TPDLdStatsRecord getLdStats(String ldName) {
		// Calling this advances the shared metric values, just like calling getDefault directly.
		List<TPDLdStatsRecord> ldStats = getDefault();
		TPDLdStatsRecord ld = null;

		if (ldStats != null) {
			ld = ConfigUtil.getTPDBaseObjectByName(ldName, ldStats);
		}
		return ld;
	}

}
