/*
 * Simulates cumulative cache statistics for each controller node. Each row holds the node ID as a
 * string, a read list and a write list. Each list has three values, kept in the inherited map
 * under "<nodeID>-rd_data" or "<nodeID>-wr_data" and raised on each call.
 */
package com.hp.tpd.mimicker.data.genperf.realtime;

import com.hp.tpd.mimicker.data.Configuration;
import com.zennoro.inform.data.node.TPDControllerNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MimickerNodeCacheRealTimeData extends MimickerBaseRealTimeData {
	
	private static MimickerNodeCacheRealTimeData instance;
	
	/**
	 * The method is synchronized, so only one instance is created.
	 */
	public static synchronized MimickerNodeCacheRealTimeData getInstance() {
		if (instance == null) {
			instance = new MimickerNodeCacheRealTimeData();
		}
		
		return instance;
	}
	
	private MimickerNodeCacheRealTimeData() {	
		super();
	}
	
	@Override
	public List<Object> getStats(Configuration mimcikerConfig, String command) {
		List<Object> nodeCachePerformanceList = new ArrayList<Object>();

		List<TPDControllerNode> tpdControllerNodeList = mimcikerConfig.getNodes();
		for (TPDControllerNode tpdControllerNode : tpdControllerNodeList) {
			List<Object> nodeCachePerf = new ArrayList<Object>();
			nodeCachePerf.add(String.valueOf(tpdControllerNode.getID()));					
			
			List<String> nodeCacheReadStats = generateCacheStats(tpdControllerNode.getID(), "rd_data");
			nodeCachePerf.add(nodeCacheReadStats);
			
			List<String> nodeCacheWriteStats = generateCacheStats(tpdControllerNode.getID(), "wr_data");
			nodeCachePerf.add(nodeCacheWriteStats);
			
			nodeCachePerformanceList.add(nodeCachePerf);
		}
		
		return nodeCachePerformanceList;
	}
	
	/**
	 * Each list has three values. On the first call for a key each value is in [0, 100,000,000);
	 * later calls add [0, 100) to the stored value at the same index, so each counter under node
	 * 2's read key "2-rd_data" rises by less than 100 per call.
	 */
	private List<String> generateCacheStats(long nodeID, String statType) {
		Random randomGenerator = new Random();
		List<String> cacheStatsCounter = new ArrayList<String>();
		StringBuilder identifier = new StringBuilder();
		identifier.append(nodeID).append("-").append(statType);
		List<String> previousValue = getValueFromPreviousMap(identifier.toString());
		
		for (int i = 0; i < 3; i++) {
			double cacheData = 0;
			cacheData = randomGenerator.nextDouble() * Math.pow(10,8);
			if (previousValue != null) {
				cacheData = Double.parseDouble(previousValue.get(i)) + (randomGenerator.nextDouble() * 100);
			}
			cacheStatsCounter.add(String.valueOf(cacheData));
		}
		
		addToPreviousMap(identifier.toString(), cacheStatsCounter);
		return cacheStatsCounter;
	}	
}
