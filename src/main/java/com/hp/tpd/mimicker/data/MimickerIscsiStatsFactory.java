package com.hp.tpd.mimicker.data;

import com.hp.tpd.mimicker.data.genperf.PerformanceMimickerUtils;
import com.hp.tpd.mimicker.data.genperf.PerformanceRandomValues;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.base.TPDLpid;
import com.zennoro.inform.data.port.TPDISCSIPort;
import com.zennoro.inform.data.port.TPDPort;
import com.zennoro.inform.data.stats.TPDIscsiCounts;
import com.zennoro.inform.data.stats.TPDIscsiStatsRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Produces random iSCSI statistics, one record per port in iscsiList.
 */
public class MimickerIscsiStatsFactory {

	List<TPDPort> iscsiList;
	private List<TPDIscsiStatsRecord> result = new ArrayList<>();

	public MimickerIscsiStatsFactory(List<TPDPort> iscsiList) {
		this.iscsiList = iscsiList;

	}

	/**
	 * Every port must be a TPDISCSIPort, or the cast throws. Each call replaces the contents of
	 * result with a new set of random records and returns that list. It holds one record per
	 * port.
	 */
	protected List<TPDIscsiStatsRecord> getDefault() {
		List<TPDIscsiStatsRecord> records = new ArrayList<>();
		for (TPDPort port : iscsiList) {
			TPDISCSIPort iscsiPort = (TPDISCSIPort) port;
			TPDIscsiStatsRecord iscsiStatsRecord = new TPDIscsiStatsRecord();
			iscsiStatsRecord.setLpid(iscsiPort.getLpid());
			iscsiStatsRecord.setEthCounts(setISCSICounts());
			iscsiStatsRecord.setIpCounts(setISCSICounts());
			iscsiStatsRecord.setTcpCounts(setISCSICounts());
			iscsiStatsRecord.setIscsiCounts(setISCSICounts());
			iscsiStatsRecord.setArrayUID(iscsiPort.getArrayUID());
			TPDUidUtil.setUID(iscsiStatsRecord.getArrayUID(), iscsiStatsRecord);
			records.add(iscsiStatsRecord);
		}
		result.clear();
		result.addAll(records);
		return result;
	}

	/**
	 * Generates a fresh batch through getDefault(), then returns the first record whose lpid has
	 * the same string form. That is the record from the latest call.
	 */
	protected TPDIscsiStatsRecord getIscsiStats(TPDLpid lpid) {
		List<TPDIscsiStatsRecord> iscsiStats = getDefault();
		if (iscsiStats != null) {
			for (TPDIscsiStatsRecord stats : iscsiStats) {
				if (stats.getLpid().toString().equals(lpid.toString())) {
					return stats;
				}
			}
		}
		return null;
	}

	/**
	 * Every counter group gets its own independent random values.
	 */
	private TPDIscsiCounts setISCSICounts() {
		TPDIscsiCounts iscsiCounts = new TPDIscsiCounts();
		double txPackets = PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.TX_PACKETS);
		iscsiCounts.setTxPackets(txPackets);
		double txBytes = PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.TX_BYTES);
		iscsiCounts.setTxBytes(txBytes);
		double rxPackets = PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.RX_PACKETS);
		iscsiCounts.setRxPackets(rxPackets);
		double rxBytes = PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.RX_BYTES);
		iscsiCounts.setRxBytes(rxBytes);
		double errors = PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.ERRORS);
		iscsiCounts.setErrors(errors);
		return iscsiCounts;
	}

}
