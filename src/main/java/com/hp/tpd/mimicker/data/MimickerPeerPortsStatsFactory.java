/*
 * Generates port statistics records for Fibre Channel ports whose config mode is Peer, with
 * counters that grow on each call. The metric values live in a static map shared by all instances.
 * That map is seeded with random values when the class loads and moved forward by one increment
 * per getDefault call, so every instance advances the same counters.
 */
package com.hp.tpd.mimicker.data;

import com.hp.tpd.mimicker.data.genperf.TPDStatsMetrics;
import com.hp.tpd.mimicker.data.genperf.TPDStatsRealTimeUtils;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.port.TPDFCPort;
import com.zennoro.inform.data.port.TPDPort;
import com.zennoro.inform.data.stats.TPDPortStatsRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A Factory class used for generating port statistics records for the
 * FC ports configured in peer mode.
 */
public class MimickerPeerPortsStatsFactory 
{
	List<TPDPort> portList;
	
	private static HashMap<TPDStatsMetrics, Double> prevValue = new HashMap<TPDStatsMetrics, Double>();
	static {
		prevValue = TPDStatsRealTimeUtils.getTPDStatsRandomValues();
	}

	public MimickerPeerPortsStatsFactory(List<TPDPort> portList){
		this.portList = portList;
	}

	protected List<TPDPortStatsRecord> getDefault()
	{	
		List<TPDPortStatsRecord> records = new ArrayList <TPDPortStatsRecord>();
		HashMap<TPDStatsMetrics, Double> value = new HashMap<TPDStatsMetrics, Double>();
		HashMap<TPDStatsMetrics, Double> valueToAdd = TPDStatsRealTimeUtils.getTPDStatsValueToAdd();
		// Each call adds one increment per metric to the previous values. The result replaces
		// prevValue, so the next call continues from here.
		for (TPDStatsMetrics key : prevValue.keySet() )
		{
			value.put(key, prevValue.get(key)+valueToAdd.get(key));
		}
		prevValue = value;
		TPDPortStatsRecord portStats; 
		for (TPDPort port: this.portList){
			// Every port is cast to TPDFCPort, so the list must hold only FC ports. Each peer port
			// gets the same values in its data and control records.
			TPDFCPort FCPort = (TPDFCPort) port;
			if (FCPort.getConfigMode().getDescription().equals("Peer")){
				//create a port record
				portStats = new TPDPortStatsRecord(); 
				portStats.setLpid(FCPort.getLpid());
				portStats.setDataRecord(TPDStatsRealTimeUtils.setStatsRecord(value));
				portStats.setCtlRecord(TPDStatsRealTimeUtils.setStatsRecord(value));
				portStats.setArrayUID(port.getArrayUID());
				TPDUidUtil.setUID(portStats.getArrayUID(), portStats);
				records.add(portStats);
			}
		}
	return records;
	}


}
