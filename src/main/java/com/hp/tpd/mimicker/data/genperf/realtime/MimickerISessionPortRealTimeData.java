/*
 * Simulates cumulative statistics for each iSCSI session on iSCSI ports whose actual state
 * description is "Ready". For every session of such a port it emits one row: the node/slot/port
 * list, TPGT, iSCSI name, TSIH, a fixed begin value, the current time, six counters and a trailing
 * "-". The six counters are kept in the inherited map under a key joined from the first four row
 * entries. Each call adds a random value in [0, 100) to each counter.
 */
package com.hp.tpd.mimicker.data.genperf.realtime;

import com.hp.tpd.mimicker.data.Configuration;
import com.zennoro.inform.data.base.TPDComponentState;
import com.zennoro.inform.data.port.TPDISCSIPort;
import com.zennoro.inform.data.port.TPDISCSISession;
import com.zennoro.inform.data.port.TPDPort;
import com.zennoro.inform.data.port.TPDPortType;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.apache.commons.lang3.StringUtils;

public class MimickerISessionPortRealTimeData extends MimickerBaseRealTimeData {

	private static MimickerISessionPortRealTimeData instance = null;
	private static int CONSTANT_BEGIN_VALUE = 1234;
		
	public static MimickerISessionPortRealTimeData getInstance() {
		if (instance == null) {
			synchronized(MimickerISessionPortRealTimeData.class) {
				if (instance == null) {
					instance = new MimickerISessionPortRealTimeData();
				}
			}
		}
		
		return instance;
	}
	
	private MimickerISessionPortRealTimeData() {
		super();
	}	
	
	@Override
	public List<Object> getStats(Configuration mimickerConfig, String command) {
		List<Object> iSessionStats = new ArrayList<Object>();		
		Random randomGenerator = new Random();	

		List<TPDPort> ports = mimickerConfig.getArray().getPorts(TPDPortType.ISCSI);
		List<TPDPort> iSessionPorts = new ArrayList<TPDPort>();
		// only ports in the "Ready" state carry sessions
		for (TPDPort object : ports) {
			TPDComponentState state = object.getState();
			// A null state skips the port; the description match is exact and case-sensitive.
			if (state != null && state.getActual().getDescription().equals("Ready"))
				iSessionPorts.add(object);
		}
		
		for (TPDPort port : iSessionPorts) {
			// One node list is built per port, and the same object is placed in every session row
			// of that port.
			List<String> node = new ArrayList<String>();
			node.add(String.valueOf(port.getLpid().getNode()));
			node.add(String.valueOf(port.getLpid().getSlot()));
			node.add(String.valueOf(port.getLpid().getPort()));
			
			// The cast throws ClassCastException if an ISCSI-typed port is not a TPDISCSIPort.
			TPDISCSIPort iscsiPort = (TPDISCSIPort) port;
			for (TPDISCSISession session : iscsiPort.getSessions()) {
				List<Object> portPerfStats = new ArrayList<Object>();
				portPerfStats.add(node);
				
				portPerfStats.add(String.valueOf(session.getTpgt()));
				portPerfStats.add(String.valueOf(session.getIscsiName()));
				portPerfStats.add(String.valueOf(session.getTsih()));
				// Key example: port 1:2:3 with TPGT 5, name n and TSIH 7 joins to "[1, 2,
				// 3],5,n,7". Two sessions sharing all four values share one counter history.
				String iSessionStatIdentifier = StringUtils.join(portPerfStats, ",");
				
				portPerfStats.add(String.valueOf(CONSTANT_BEGIN_VALUE));
				portPerfStats.add(String.valueOf(System.currentTimeMillis()));
							
				// This is null on the first call for a key, so each counter then starts in [0,
				// 100).
				List<String> previousValue = getValueFromPreviousMap(iSessionStatIdentifier.toString());
				double commandPdusTransferred = 0;
				commandPdusTransferred = randomGenerator.nextDouble() * Math.pow(10,2);	
				if (previousValue != null) {
					// Indexes 0 to 5 of the stored list follow the order of otherSessionStats
					// below, so reordering either side mixes up the counters.
					commandPdusTransferred += Double.valueOf(previousValue.get(0));
				}			
				portPerfStats.add(String.valueOf(commandPdusTransferred));
					
				double responsePdusTransferred = 0;
				responsePdusTransferred = randomGenerator.nextDouble() * Math.pow(10,2);	
				if (previousValue != null) {
					responsePdusTransferred += Double.valueOf(previousValue.get(1));
				}
				portPerfStats.add(String.valueOf(responsePdusTransferred));
				
				double bytesTransmitted = 0;
				bytesTransmitted = randomGenerator.nextDouble() * Math.pow(10,2);	
				if (previousValue != null) {
					bytesTransmitted += Double.valueOf(previousValue.get(2));
				}
				portPerfStats.add(String.valueOf(bytesTransmitted));
				
				double bytesReceived = 0;
				bytesReceived = randomGenerator.nextDouble() * Math.pow(10,2);	
				if (previousValue != null) {
					bytesReceived += Double.valueOf(previousValue.get(3));
				}
				portPerfStats.add(String.valueOf(bytesReceived));
				
				double digestErrors = 0;
				digestErrors = randomGenerator.nextDouble() * Math.pow(10,2);	
				if (previousValue != null) {
					digestErrors +=  Double.valueOf(previousValue.get(4));
				}
				portPerfStats.add(String.valueOf(digestErrors));
				
				double connectionTimeoutErrors = 0;
				connectionTimeoutErrors = randomGenerator.nextDouble() * Math.pow(10,2);	
				if (previousValue != null) {
					connectionTimeoutErrors += Double.valueOf(previousValue.get(5));
				}
				portPerfStats.add(String.valueOf(connectionTimeoutErrors));
				
				// Closes the row after the six counters with a placeholder that is neither stored
				// nor accumulated.
				portPerfStats.add("-");

				// Only the six counters are stored, not the header fields, so the indexes read
				// above start at 0.
				List<String> otherSessionStats = new ArrayList<String>();
				otherSessionStats.add(String.valueOf(commandPdusTransferred));
				otherSessionStats.add(String.valueOf(responsePdusTransferred));
				otherSessionStats.add(String.valueOf(bytesTransmitted));
				otherSessionStats.add(String.valueOf(bytesReceived));
				otherSessionStats.add(String.valueOf(digestErrors));
				otherSessionStats.add(String.valueOf(connectionTimeoutErrors));
				
				addToPreviousMap(iSessionStatIdentifier, otherSessionStats);
				iSessionStats.add(portPerfStats);
			}
		}
		
		return iSessionStats;
	}
}
