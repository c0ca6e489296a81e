/*
 * Simulates cumulative per-port FCoE counters, using FC ports when the array reports no FCoE
 * ports. Each port yields one row: a node/slot/port list, a fixed begin value, the current time,
 * then 80 counters. Counters start in [0, 10,000), and each later call adds [0, 100) to the values
 * stored under the port's key.
 */
package com.hp.tpd.mimicker.data.genperf.realtime;

import com.hp.tpd.mimicker.data.Configuration;
import com.zennoro.inform.data.port.TPDPort;
import com.zennoro.inform.data.port.TPDPortType;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.apache.commons.lang3.StringUtils;

public class MimickerFcoeRealTimeData extends MimickerBaseRealTimeData {

	private static MimickerFcoeRealTimeData instance = null;
	private static int CONSTANT_BEGIN_VALUE = 1234;
		
	public static MimickerFcoeRealTimeData getInstance() {
		if (instance == null) {
			synchronized(MimickerFcoeRealTimeData.class) {
				if (instance == null) {
					instance = new MimickerFcoeRealTimeData();
				}
			}
		}
		
		return instance;
	}
	
	private MimickerFcoeRealTimeData() {
		super();
	}	
	
	@Override
	public List<Object> getStats(Configuration mimickerConfig, String command) {
		List<Object> fcoeStats = new ArrayList<Object>();
		int lastIndex = 82;

		Random randomGenerator = new Random();	
		List<TPDPort> ports = mimickerConfig.getArray().getPorts(TPDPortType.FCOE);
		// fall back to FC ports when no FCoE ports exist
		if (ports.size() <= 0)				
			ports =  mimickerConfig.getArray().getPorts(TPDPortType.FC);			
		
		List<TPDPort> fcoePorts = new ArrayList<TPDPort>();
		fcoePorts.addAll(ports);
		
		for (TPDPort port : fcoePorts) {
			List<String> node = new ArrayList<String>();
			node.add(String.valueOf(port.getLpid().getNode()));
			node.add(String.valueOf(port.getLpid().getSlot()));
			node.add(String.valueOf(port.getLpid().getPort()));
			
			List<Object> portPerfStats = new ArrayList<Object>();
			portPerfStats.add(node);
			// The key is the port's node, slot and port, taken before the current time is added.
			String fcoeStatIdentifier = StringUtils.join(portPerfStats, ",");
			
			portPerfStats.add(String.valueOf(CONSTANT_BEGIN_VALUE));
			portPerfStats.add(String.valueOf(System.currentTimeMillis()));
						
			StringBuilder identifierBuilder = new StringBuilder();
			// For node 0, slot 1, port 2 the key is "[0, 1, 2]", because the single joined element
			// is the node list's toString.
			List<String> previousValue = getValueFromPreviousMap(fcoeStatIdentifier.toString());
			
			List<String> portStatsCounter = new ArrayList<String>();
			
			// i runs from 0 to 79, giving 80 counters. lastIndex 82 is the last index of the full
			// row: the node list, begin value and time take slots 0 to 2, and the counters take
			// slots 3 to 82.
			for (int i = 0; i <= lastIndex - 3 ; i++) {
				double portData = 0;
				portData = randomGenerator.nextDouble() * Math.pow(10,4);	
				
				if (previousValue != null) {
					portData = Double.parseDouble(previousValue.get(i)) + (randomGenerator.nextDouble() * 100);
				}
				
				portStatsCounter.add(String.valueOf(portData));
				portPerfStats.add(String.valueOf(portData));
			}

			// Only the counters are stored, so the stored list is indexed from 0, while in the row
			// the same counter sits three places later.
			addToPreviousMap(fcoeStatIdentifier.toString(), portStatsCounter);
			fcoeStats.add(portPerfStats);
		}
		
		return fcoeStats;
	}
}
