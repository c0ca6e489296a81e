/*
 * Simulates cumulative CMP VV counters for each pair of controller node and volume whose volume
 * name appears in the command string. getStats walks the nodes, then the volumes, and emits one
 * row per match holding the node ID and a stats list. The stats list is read from and written back
 * to the inherited map under a "volumeName-nodeID" key, so each call raises the counters from
 * their last values.
 */
package com.hp.tpd.mimicker.data.genperf.realtime;

import com.hp.tpd.mimicker.data.Configuration;
import com.zennoro.inform.data.node.TPDControllerNode;
import com.zennoro.inform.data.provisioning.TPDVolume;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MimickerCMPVVRealTimeData extends MimickerBaseRealTimeData { 
	
	private static MimickerCMPVVRealTimeData instance = null;
	/**
	 * Exclusive end of the counter indexes: slots 3 to 11 hold nine counters after the ID, name
	 * and domain.
	 */
	private int COUNTS_STATS_LAST_INDEX = 12;
	
	/**
	 * Creates the single instance on the first call, rechecking under the class lock.
	 */
	public static MimickerCMPVVRealTimeData getInstance() {
		if (instance == null) {
			synchronized(MimickerCMPVVRealTimeData.class) {
				if (instance == null) {
					instance = new MimickerCMPVVRealTimeData();
				}
			}
		}
		
		return instance;
	}
	
	private MimickerCMPVVRealTimeData() {
		super();
	}
	
	@Override
	public List<Object> getStats(Configuration mimcikerConfig, String command) {
		List<Object> cmpVVPerformanceDataList = new ArrayList<Object>();
		long currentTimeMillis = System.currentTimeMillis();
		
		List<TPDControllerNode> tpdControllerNodeList = mimcikerConfig.getNodes();
		List<TPDVolume> volumes = mimcikerConfig.getVolumes();
		
		for (TPDControllerNode tpdControllerNode : tpdControllerNodeList) {
			for (TPDVolume tpdVolume : volumes) {
				// This is a substring test, so a volume named vv1 also matches a command that
				// names only vv10.
				if (command.contains(tpdVolume.getName())) {
					List<Object> cmpvvPerfData = new ArrayList<Object>();
					cmpvvPerfData.add(String.valueOf(tpdControllerNode.getID()));		
					
					cmpvvPerfData.add(generateCmpVVPortCountStats(tpdVolume, tpdControllerNode));

					cmpVVPerformanceDataList.add(cmpvvPerfData);
				}
			}
		}

		return cmpVVPerformanceDataList;
	}
	
	/**
	 * Returns the ID, the name, the domain ("-" when null), then the counters. The whole row is
	 * stored, so previousValue.get(i) for i from 3 reads the counter at the same position. On the
	 * first call each counter is in [0, 100); on later calls each is the previous value plus [0,
	 * 100).
	 */
	private List<String> generateCmpVVPortCountStats(TPDVolume tpdVolume, TPDControllerNode tpdControllerNode) {
		Random randomGenerator = new Random();
		List<String> cmpVVStat = new ArrayList<String>();
		StringBuilder identifier = new StringBuilder();
		identifier.append(tpdVolume.getName()).append("-").append(tpdControllerNode.getID());
		List<String> previousValue = getValueFromPreviousMap(identifier.toString());
		
		// Volume ID
		cmpVVStat.add(String.valueOf(tpdVolume.getID()));
		
		// Volume name
		cmpVVStat.add(tpdVolume.getName());
						
		// Domain
		String domain = tpdVolume.getDomain() != null ? tpdVolume.getDomain() : "-";
		cmpVVStat.add(domain);
			
		for (int i = 3; i < COUNTS_STATS_LAST_INDEX; i++) {
			double cmpVVData = 0;
			cmpVVData = randomGenerator.nextDouble() * Math.pow(10,2);
			if (previousValue != null) {
				cmpVVData = Double.parseDouble(previousValue.get(i)) + (randomGenerator.nextDouble() * 100);
			}				
			cmpVVStat.add(String.valueOf(cmpVVData));				
		}		
		
		addToPreviousMap(identifier.toString(), cmpVVStat);
		return cmpVVStat;	
	}
}
