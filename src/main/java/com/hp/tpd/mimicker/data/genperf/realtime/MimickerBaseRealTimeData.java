/*
 * Base class for the simulated real-time statistics generators. Each instance keeps a map from a
 * string identifier to the last counter list stored for it. Subclasses read that list, add fresh
 * random increments, and store the result back, so the values keep rising across calls.
 */
package com.hp.tpd.mimicker.data.genperf.realtime;

import com.hp.tpd.mimicker.data.Configuration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public abstract class MimickerBaseRealTimeData {
	
	private Map<String, List<String>> previousValueMap = new HashMap<String, List<String>>();
	private static String FIXED_BEGIN_TIME = "888888888";

	public void addToPreviousMap(String key, List<String> value) {
		previousValueMap.put(key, value);
	}
	
	public List<String> getValueFromPreviousMap(String key) {
		return previousValueMap.get(key);
	}
	
	public abstract List<Object> getStats(Configuration mimcikerConfig, String command);
	
	/**
	 * Builds a 14-entry row: index 0 is the fixed start time, index 1 is the given timestamp, and
	 * indexes 2 to 13 are random counters. Each counter is added to the value at the same index of
	 * the stored list when one exists. Nothing is stored here, so callers must use
	 * addToPreviousMap for the next call to build on this row.
	 */
	protected List<String> generateStatsData(long timestamp, String identifier) {
		Random randomGenerator = new Random();
		List<String> statsCounter = new ArrayList<String>();
		List<String> previousValue = previousValueMap.get(identifier);
		
		statsCounter.add(FIXED_BEGIN_TIME); // start time
		statsCounter.add(String.valueOf(timestamp)); // end time -- use timestamp

		for (int i= 2; i<= 13; i++) {
			double statValue = 0;
			// Indexes 8 and 13 draw from [0, 1,000,000); all other counters draw from [0, 100).
			if (i == 8 || i == 13) { // larger range for these two counters
				statValue = randomGenerator.nextDouble() * 1000 * 1000;
			} else {
				statValue = randomGenerator.nextDouble() * 100;
			}			
			
			if (previousValue != null)
				statValue += Double.parseDouble(previousValue.get(i));
			
			statsCounter.add(String.valueOf(statValue));
		}
		
		return statsCounter;
	}
}
