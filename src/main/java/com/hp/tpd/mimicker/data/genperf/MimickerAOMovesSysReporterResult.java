/*
 * Builds a simulated system-reporter result of adaptive-optimization moves from a list of AO
 * configurations. getDefault walks the configurations and, for each one, asks generateAOMoves for
 * three records for every ordered pair of distinct tiers among 0, 1 and 2. generateAOMoves stamps
 * the configuration ID and the two tiers on a record, then fills in a randomly chosen space type
 * and a random moved byte count.
 */
package com.hp.tpd.mimicker.data.genperf;

import com.zennoro.inform.data.ao.TPDAOConfiguration;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.sysreporter.TPDSysReporterAoMoves;
import com.zennoro.inform.data.sysreporter.TPDSysReporterResult;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRAoMovesOp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class MimickerAOMovesSysReporterResult {
	
	private TPDSysReporterResult result;
	private int numberOfSamples;
	private int numberOfMoves;
	private Long beginTime;
	private List<TPDAOConfiguration> aoConfigs;
	
	public MimickerAOMovesSysReporterResult(TPDGetSRAoMovesOp params, List<TPDAOConfiguration> aoConfigs){
		
		result = new TPDSysReporterResult();
		numberOfSamples = 0;
		// getDefault divides this by 6 because each pass of its inner loop adds six records, one
		// per tier pair.
		numberOfMoves = 18;
		this.aoConfigs = aoConfigs;
		// Matches the number of records getDefault produces, e.g. 4 configurations give 4 * 18 =
		// 72.
		this.numberOfSamples = (aoConfigs.size() * numberOfMoves) ;
	}
	
	public TPDSysReporterResult getDefault() {
		List<TPDBaseObject> records = new ArrayList<TPDBaseObject>();
		for(int aoCount = 0;aoCount<aoConfigs.size();aoCount++){
			// Runs 18 / 6 = 3 times, so each configuration yields 3 * 6 = 18 records, grouped by
			// configuration and then by pass.
			for(int moveCount=0;moveCount<numberOfMoves/6;moveCount++){
				TPDAOConfiguration aoConfig = aoConfigs.get(aoCount);
				// one move for each source/destination tier pair
				records.add(generateAOMoves(aoConfig,2,0));
				records.add(generateAOMoves(aoConfig,1,0));
				records.add(generateAOMoves(aoConfig,2,1));
				records.add(generateAOMoves(aoConfig,0,2));
				records.add(generateAOMoves(aoConfig,0,1));
				records.add(generateAOMoves(aoConfig,1,2));
			}
		}
	
		// Each call builds a fresh record list and sets it on the one result instance this object
		// holds.
		result.setRecords(records);

		return result;
	}
	
	public TPDSysReporterAoMoves generateAOMoves(TPDAOConfiguration aoConfig, int srcTier, int destTier){
		TPDSysReporterAoMoves aoMoves = new TPDSysReporterAoMoves();
		aoMoves.setAoCfgId(aoConfig.getID());
		aoMoves.setSrcTier(srcTier);
		aoMoves.setDstTier(destTier);
		aoMoves.setVvSpace(spaceMoveType());
		aoMoves.setMovedBytes(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.AO_SPACE_MOVED));
		return aoMoves;
	}
	
	/**
	 * Picks usr, adm or snp with equal probability, creating a new Random on every call.
	 */
	private String spaceMoveType(){
		List<String> spaceTypes = Arrays.asList("usr", "adm", "snp");
		Random random = new Random();
		int index = random.nextInt(3);
		
		return spaceTypes.get(index);
	}
	
}
