/*
 * Simulates per-port iSCSI statistics for every iSCSI port on the array. Each row holds the
 * node/slot/port list, two fresh random values in [0, 100) and [0, 1000), the current time, then
 * four cumulative count lists for Ethernet, IP, TCP and iSCSI. Each count list is kept in the
 * inherited map under "<lpid>-<type>" and grows on every call.
 */
package com.hp.tpd.mimicker.data.genperf.realtime;

import com.hp.tpd.mimicker.data.Configuration;
import com.zennoro.inform.data.port.TPDPort;
import com.zennoro.inform.data.port.TPDPortType;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MimickerIscsiPortRealTimeData extends MimickerBaseRealTimeData {
	
	private static MimickerIscsiPortRealTimeData instance;
	/**
	 * This is an inclusive last index, so each count list has five values (indexes 0 to 4).
	 */
	private int COUNTS_STATS_LAST_INDEX = 4;
	
	/**
	 * The whole method is synchronized, so concurrent first calls still create a single instance.
	 */
	public static synchronized MimickerIscsiPortRealTimeData getInstance() {
		if (instance == null) {
			instance = new MimickerIscsiPortRealTimeData();
		}
		
		return instance;
	}
	
	private MimickerIscsiPortRealTimeData() {
		super();
	}
	
	@Override
	public List<Object> getStats(Configuration mimcikerConfig, String command) {
		List<Object> performanceStats = new ArrayList<Object>();
		Random randomGenerator = new Random();
		
		List<TPDPort> iscsiPorts = mimcikerConfig.getArray().getPorts(TPDPortType.ISCSI);
		for (TPDPort port : iscsiPorts) {
			List<Object> portPerfStats = new ArrayList<Object>();
			
			List<String> node = new ArrayList<String>();
			node.add(String.valueOf(port.getLpid().getNode()));
			node.add(String.valueOf(port.getLpid().getSlot()));
			node.add(String.valueOf(port.getLpid().getPort()));
			portPerfStats.add(node);
			
			// These two values are drawn anew on each call and are not accumulated.
			portPerfStats.add(String.valueOf(randomGenerator.nextDouble() * 100));
			portPerfStats.add(String.valueOf(randomGenerator.nextDouble() * 1000));
			portPerfStats.add(String.valueOf(System.currentTimeMillis())); // use system time
			
			List<String> ethCounts = generateIscsiPortCountStats(port.getLpid().toString(), "Eth_Counts");
			portPerfStats.add(ethCounts);
			
			List<String> ipCounts = generateIscsiPortCountStats(port.getLpid().toString(), "IP_Counts");
			portPerfStats.add(ipCounts);
			
			List<String> tcpCounts = generateIscsiPortCountStats(port.getLpid().toString(), "TCP_Counts");
			portPerfStats.add(tcpCounts);
			
			List<String> iscsiCounts = generateIscsiPortCountStats(port.getLpid().toString(), "iSCSI_Counts");
			portPerfStats.add(iscsiCounts);
			
			performanceStats.add(portPerfStats);
		}
		
		return performanceStats;
	}
	
	/**
	 * On the first call for a key each value is in [0, 1,000,000); afterwards each is the stored
	 * value plus [0, 100), so 500000.0 becomes something between 500000.0 and 500100.0. The key
	 * uses the lpid's toString, so two ports with equal lpid text share one history.
	 */
	private List<String> generateIscsiPortCountStats(String port, String statType) {
		Random randomGenerator = new Random();
		List<String> portStatsCounter = new ArrayList<String>();
		StringBuilder identifier = new StringBuilder();
		identifier.append(port).append("-").append(statType);
		List<String> previousValue = getValueFromPreviousMap(identifier.toString());
		
		for (int i = 0; i <= COUNTS_STATS_LAST_INDEX ; i++) {
			double portData = 0;
			portData = randomGenerator.nextDouble() * Math.pow(10,6);	
			if (previousValue != null) {
				portData = Double.parseDouble(previousValue.get(i)) + (randomGenerator.nextDouble() * 100);
			}
			portStatsCounter.add(String.valueOf(portData));
		}
		
		addToPreviousMap(identifier.toString(), portStatsCounter);
		return portStatsCounter;
	}	
}
