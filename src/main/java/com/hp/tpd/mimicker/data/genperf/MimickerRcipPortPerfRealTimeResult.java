package com.hp.tpd.mimicker.data.genperf;

import com.zennoro.inform.data.port.TPDRCIPPort;
import com.zennoro.inform.data.stats.TPDRcipCounts;
import com.zennoro.inform.data.stats.TPDRcipStatsRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * The Class MimickerRcipPortPerfRealTimeResult.
 */
public class MimickerRcipPortPerfRealTimeResult {

	private List<TPDRCIPPort> ports;

	private String arrayUID;

	/**
	 * Static, so the counters are shared by every instance and keep growing across calls for the
	 * life of the process. Starting values lie in [0, 1).
	 */
	private static HashMap<TPDRcipCountsMetrics, Double> prevValue = new HashMap<TPDRcipCountsMetrics, Double>();

	static {
		Random randomGenerator = new Random();
		/*
		 * Initialize the RCIP statistical values randomly, so that they don't
		 * appear the same across different starts of the mimicker
		 */
		prevValue.put(TPDRcipCountsMetrics.READPACKETS,
				randomGenerator.nextDouble());
		prevValue.put(TPDRcipCountsMetrics.READBYTES,
				randomGenerator.nextDouble());
		prevValue.put(TPDRcipCountsMetrics.READERRORS,
				randomGenerator.nextDouble());
		prevValue.put(TPDRcipCountsMetrics.READDROPPED,
				randomGenerator.nextDouble());
		prevValue.put(TPDRcipCountsMetrics.WRITEPACKETS,
				randomGenerator.nextDouble());
		prevValue.put(TPDRcipCountsMetrics.WRITEBYTES,
				randomGenerator.nextDouble());
		prevValue.put(TPDRcipCountsMetrics.WRITEERRORS,
				randomGenerator.nextDouble());
		prevValue.put(TPDRcipCountsMetrics.WRITEDROPPED,
				randomGenerator.nextDouble());

	}

	public MimickerRcipPortPerfRealTimeResult(List<TPDRCIPPort> ports,
			String arrayUID) {

		this.ports = ports;

		this.arrayUID = arrayUID;

	}

	public List<TPDRcipStatsRecord> getDefault() {

		List<TPDRcipStatsRecord> records = new ArrayList<>();
		HashMap<TPDRcipCountsMetrics, Double> value = new HashMap<>();
		/*
		 * Each call to this function increments the statistics by random
		 * values.
		 */
		HashMap<TPDRcipCountsMetrics, Double> valueToAdd = TPDStatsRealTimeUtils
				.getTPDRcipPortStatsValueToAdd();
		// Each metric advances by its increment, so the counters never decrease between calls. The
		// increment map must hold every key here, or unboxing the missing value fails.
		for (TPDRcipCountsMetrics key : prevValue.keySet()) {
			value.put(key, prevValue.get(key) + valueToAdd.get(key));
		}
		/*
		 * The initial values are populated in the static block, so prevValue
		 * will never be null.
		 */
		prevValue = value;
		// All ports in one call report the same counter values; only the lpid differs.
		for (int i = 0; i < ports.size(); i++) {
			TPDRCIPPort port = ports.get(i);
			TPDRcipStatsRecord statsRecord = new TPDRcipStatsRecord();
			statsRecord.setLpid(port.getLpid());
			TPDRcipCounts rxCounts = new TPDRcipCounts();
			// rx and tx read the clock separately, so their ticks can differ slightly.
			rxCounts.setTicksAtRead(System.currentTimeMillis());
			rxCounts.setPackets(value.get(TPDRcipCountsMetrics.READPACKETS));
			rxCounts.setErrors(value.get(TPDRcipCountsMetrics.READERRORS));
			rxCounts.setBytes(value.get(TPDRcipCountsMetrics.READBYTES));
			rxCounts.setDropped(value.get(TPDRcipCountsMetrics.READDROPPED));
			TPDRcipCounts txCounts = new TPDRcipCounts();
			txCounts.setTicksAtRead(System.currentTimeMillis());
			txCounts.setPackets(value.get(TPDRcipCountsMetrics.WRITEPACKETS));
			txCounts.setErrors(value.get(TPDRcipCountsMetrics.WRITEERRORS));
			txCounts.setBytes(value.get(TPDRcipCountsMetrics.WRITEBYTES));
			txCounts.setDropped(value.get(TPDRcipCountsMetrics.WRITEDROPPED));
			statsRecord.setRxCounts(rxCounts);
			statsRecord.setTxCounts(txCounts);
			statsRecord.setParentUID(arrayUID);
			statsRecord.setArrayUID(arrayUID);
			records.add(statsRecord);
		}
		/*
		 * prevValue is updated at each call to this method, so that each call
		 * increments the statistics
		 */
		prevValue = value;
		return records;
	}
}
