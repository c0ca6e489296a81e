/*
 * Produces mock real-time port statistics whose counters grow on every call. A static map of
 * metric values is seeded once when the class loads. Each getDefault adds increments from
 * TPDStatsRealTimeUtils and stores the new totals back, so all instances share and advance the
 * same counters. Each port gets one record whose data and control records carry identical values.
 */
package com.hp.tpd.mimicker.data.genperf;

import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.port.TPDPort;
import com.zennoro.inform.data.stats.TPDPortStatsRecord;
import com.zennoro.inform.data.stats.TPDStats;
import com.zennoro.inform.data.stats.TPDStatsRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MimickerPortPerfRealTimeResult {
	private List<TPDPort> ports;
	private String arrayUID;
	// the previous random values, set once when the class is loaded
	private static HashMap<TPDStatsMetrics, Double> prevValue = new HashMap<TPDStatsMetrics, Double>();

	static {
		// Replaces the empty map from the field initializer with the seeded random starting
		// values.
		prevValue = TPDStatsRealTimeUtils.getTPDStatsRandomValues();
	}

	/***
	 * @param ports - List<TPDPort> 
	 * @param arrayUID
	 */
	public MimickerPortPerfRealTimeResult(List<TPDPort> ports, String arrayUID) {
		this.ports = ports;
		this.arrayUID = arrayUID;

	}

	public List<TPDPortStatsRecord> getDefault() {
		List<TPDPortStatsRecord> portStatsRecords = new ArrayList<TPDPortStatsRecord>();
		HashMap<TPDStatsMetrics, Double> value = new HashMap<TPDStatsMetrics, Double>();
		HashMap<TPDStatsMetrics, Double> valueToAdd = TPDStatsRealTimeUtils.getTPDStatsValueToAdd();
		// Iterates the keys of prevValue, so valueToAdd must hold every one of them, or unboxing a
		// null throws NullPointerException; for example 100.0 plus an increment of 5.0 stores
		// 105.0.
		for(TPDStatsMetrics key: prevValue.keySet()){			
			value.put(key, prevValue.get(key)+valueToAdd.get(key));
		}
		// The advanced totals become the base for the next call, whichever instance makes it.
		prevValue = value;
		
		for (int i = 0; i < ports.size(); i++) {
			TPDPort port = ports.get(i);
			TPDPortStatsRecord portStatsRecord = new TPDPortStatsRecord();
			portStatsRecord.setLpid(port.getLpid());
			TPDStatsRecord dataRecord = new TPDStatsRecord();
			dataRecord.setTicksAtReset(value.get(TPDStatsMetrics.TICKSATRESET));
			// The read tick is the current wall-clock time, not a metric from the map.
			dataRecord.setTicksAtRead(System.currentTimeMillis());
			dataRecord.setTicksSinceBusy((value.get(TPDStatsMetrics.TICKSSINCEBUSY)));
			TPDStats readStats = new TPDStats();
			readStats.setOperations((value.get(TPDStatsMetrics.READOPERATIONS)));
			readStats.setErrors((value.get(TPDStatsMetrics.READERRORS)));
			// A port without an actual speed reports zero bytes but still reports operations,
			// errors and ticks.
			if (port.getActualSpeed() == null) {
				readStats.setBytes(0.0);
			} else{
				readStats.setBytes((value.get(TPDStatsMetrics.READBYTES)));
			}
				
			readStats.setTicks((value.get(TPDStatsMetrics.READTICKS)));
			TPDStats writeStats = new TPDStats();
			writeStats.setOperations((value.get(TPDStatsMetrics.WRITEOPERATIONS)));
			writeStats.setErrors((value.get(TPDStatsMetrics.WRITEERRORS)));
			if (port.getActualSpeed() == null) {
				writeStats.setBytes(0.0);
			} else{
				writeStats.setBytes((value.get(TPDStatsMetrics.WRITEBYTES)));
			}
			writeStats.setTicks((value.get(TPDStatsMetrics.WRITETICKS)));
			
			dataRecord.setReadStats(readStats);
			dataRecord.setWriteStats(writeStats);
			portStatsRecord.setDataRecord(dataRecord);
			TPDStatsRecord ctlRecord = new TPDStatsRecord();
			ctlRecord.setTicksAtReset((value.get(TPDStatsMetrics.TICKSATRESET)));
			ctlRecord.setTicksAtRead(System.currentTimeMillis());
			ctlRecord.setTicksSinceBusy((value.get(TPDStatsMetrics.TICKSSINCEBUSY)));
			// The control record shares the same TPDStats objects as the data record, so changing
			// one changes both.
			ctlRecord.setReadStats(readStats);
			ctlRecord.setWriteStats(writeStats);
			portStatsRecord.setCtlRecord(ctlRecord);
			portStatsRecord.setArrayUID(arrayUID);
			// The record's UID is derived from the array UID.
			TPDUidUtil.setUID(arrayUID, portStatsRecord);
			portStatsRecords.add(portStatsRecord);
		}
		prevValue = value;
		return portStatsRecords;
	}

}
