/*
 * Produces simulated adaptive flash cache statistics shaped like a system-reporter result, in one
 * of three modes. The constructor reads the request to pick at-time (one record per controller
 * node), periodic compare-by (one record per sample per node) or plain periodic (one record per
 * sample). It also derives the sample count, interval and begin time that the getXTime helpers
 * later turn into the x-item label of each record. getDefault loops over the samples and labels
 * each record according to the mode, and createTpdSysReporterObject fills in its metrics.
 */
package com.hp.tpd.mimicker.data.genperf;

import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.node.TPDControllerNode;
import com.zennoro.inform.data.sysreporter.TPDSysReporterResult;
import com.zennoro.inform.data.sysreporter.TPDSysReporterStatFlashCache;
import com.zennoro.inform.data.sysreporter.op.TPDSysReporterOp;

import java.util.ArrayList;
import java.util.List;

/**
 * MIMICKER FOR ADAPTIVE FLASH CACHE
  * 
  * At time:
  * 		numberOfSamples = numberOfNodes = no of controller nodes
  * Periodic with -during:
  * 		numberOfSamples = no of samples
  * 		sampleTimeInterval = interval
  * Periodic with -compareby:
  * 		numberOfSamples = no of samples
  * 		sampleTimeInterval = interval
  * 		numberOfNodes = no of controller nodes
 */
public class MimickerAdaptiveFlashCachePerfSysReporterResult {
 
	/**
	 * Its meaning depends on the mode: the node count for at-time, the requested sample count
	 * otherwise.
	 */
	private int numberOfSamples;
	/**
	 * Set only in the at-time and compare-by modes and left at 0 in plain periodic mode.
	 */
	private int numberOfNodes;
	private boolean isAtTime;
	private boolean isCompareBy;
	private List<TPDControllerNode> controllerNodes;
	private String arrayUID;
	private int sampleTimeInterval;
	/**
	 * Set only in the periodic modes; in at-time mode it stays null, so only the periodic branches
	 * may use the time-based getXTime overloads.
	 */
	private Long beginTime;
	private TPDSysReporterResult result;
	 
	public MimickerAdaptiveFlashCachePerfSysReporterResult(TPDSysReporterOp params, List<TPDControllerNode> nodes)
	{
		result = new TPDSysReporterResult();
		numberOfSamples = 0;
		numberOfNodes = 0;
		isAtTime = false;
		isCompareBy = false;
		sampleTimeInterval = 0;
		
		// A null node list becomes an empty list, so at-time and compare-by modes then produce
		// zero records instead of failing on size().
		if(nodes != null){	
			controllerNodes = nodes;	
		}else{
			controllerNodes = new ArrayList<TPDControllerNode>();
		}
		
		arrayUID = params.getArrayUID();

		if (!params.isAtTimeReport()) {	
						
			// No compare-by parameters means a plain time series with one record per sample.
			if(params.getCompareByParams() == null){ // Periodic Compare with -during
				
				this.numberOfSamples = 	PerformanceMimickerUtils.getSampleCount(params);
				sampleTimeInterval = PerformanceMimickerUtils.sampleTimeInterval(params);
				// The begin time depends on the sample count and interval, so both must be
				// computed first.
				beginTime = PerformanceMimickerUtils.getBeginTime(params, numberOfSamples, sampleTimeInterval);
							
			} else { // Periodic Compare with -compareby
				isCompareBy = true;
				// Compare-by labels each sample once per node, so the node count drives the inner
				// loop of getDefault.
				this.numberOfNodes = controllerNodes.size();
				
				this.numberOfSamples = 	PerformanceMimickerUtils.getSampleCount(params);
				sampleTimeInterval = PerformanceMimickerUtils.sampleTimeInterval(params);
				beginTime = PerformanceMimickerUtils.getBeginTime(params, numberOfSamples, sampleTimeInterval);
			}
		} else { // At Time 	
							
			isAtTime = true;
			this.numberOfNodes = controllerNodes.size();
			// In at-time mode the loop counter in getDefault indexes controllerNodes directly, so
			// the sample count must equal the node count.
			this.numberOfSamples = this.numberOfNodes;	
			result.setAtTime(System.currentTimeMillis());							
		}		
	}
	
	/**
	 * Gives the sample time followed by the node ID, e.g. begin 1000, interval 300, n = 2 and node
	 * 5 give "1600:5".
	 */
	private String getXTime(int n, TPDControllerNode node)
	{	
		Long nextTimeLong = beginTime + (n * sampleTimeInterval);	
		return nextTimeLong.toString() + ":" + node.getID();
	}
	
	/**
	 * At-time labels carry only the node ID, with no time part.
	 */
	private String getXTime(TPDControllerNode node)
	{		
		return new Long(node.getID()).toString();
	}
	
	/**
	 * The n-th sample time is beginTime + n * interval, e.g. begin 1000, interval 300 and n = 3
	 * give "1900".
	 */
	private String getXTime(int n)
	{	
		Long nextTimeLong = beginTime + (n * sampleTimeInterval);	
		return nextTimeLong.toString();
	}

	public TPDSysReporterResult getDefault() 
	{
		List<TPDBaseObject> records = new ArrayList<TPDBaseObject>();

		//loop through the records building one datapoint for each time in the series		
		for (int i = 0; i < numberOfSamples; i++)
		{
			//create a new result obj
			if(this.isAtTime){
				TPDSysReporterStatFlashCache statFlashCache = createTpdSysReporterObject();
				statFlashCache.setXitem(getXTime(controllerNodes.get(i)));
				records.add(statFlashCache);
			} else if (isCompareBy) {
				for (int nodeNo = 0; nodeNo < numberOfNodes; nodeNo++) {
					TPDSysReporterStatFlashCache statFlashCache = createTpdSysReporterObject();
					statFlashCache.setXitem(getXTime(i, controllerNodes.get(nodeNo)));
					records.add(statFlashCache);
				}
			} else {
				TPDSysReporterStatFlashCache statFlashCache = createTpdSysReporterObject();
				statFlashCache.setXitem(getXTime(i));
				records.add(statFlashCache);
			}						
		}

		//add the records to the result object
		result.setRecords(records);
		return result;
	}

	/**
	 * Each metric is drawn on its own from getRandomValue using its matching
	 * PerformanceRandomValues key, so the metrics within a record are not tied to one another.
	 */
	private TPDSysReporterStatFlashCache createTpdSysReporterObject() {
		TPDSysReporterStatFlashCache statFlashCache = new TPDSysReporterStatFlashCache();
		statFlashCache.setCmpQClean(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.CMP_Q_CLEAN));
		statFlashCache.setCmpQDcowpend(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.CMP_Q_DCOWPEND));
		statFlashCache.setCmpQDcowproc(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.CMP_Q_DCOWPROC));
		statFlashCache.setCmpQFree(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.CMP_Q_FREE));
		statFlashCache.setCmpQWrite1(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.CMP_Q_WRITE1));
		statFlashCache.setCmpQWriteN(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.CMP_Q_WRITEN));
		statFlashCache.setCmpQWriting(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.CMP_Q_WRITING));
		statFlashCache.setCmpQWrtsched(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.CMP_Q_WRTSCHED));
		statFlashCache.setCmpReadHitPct(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.CMP_READ_HIT_PCT));
		statFlashCache.setCmpWriteHitPct(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.CMP_WRITE_HIT_PCT));
		statFlashCache.setDestageWriteIops(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.DESTAGE_WRITE_IOPS));
		statFlashCache.setDestageWriteMbps(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.DESTAGE_WRITE_MBPS));
		statFlashCache.setFmpQCold(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.FMP_Q_COLD));
		statFlashCache.setFmpQDestage(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.FMP_Q_DESTAGE));
		statFlashCache.setFmpQDormant(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.FMP_Q_DORMANT));
		statFlashCache.setFmpQFlush(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.FMP_Q_FLUSH));
		statFlashCache.setFmpQHot(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.FMP_Q_HOT));
		statFlashCache.setFmpQNorm(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.FMP_Q_NORM));
		statFlashCache.setFmpQRead(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.FMP_Q_READ));
		statFlashCache.setFmpQWarm(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.FMP_Q_WARM));
		statFlashCache.setFmpQWrtback(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.FMP_Q_WRTBACK));
		statFlashCache.setFmpReadHitPct(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.FMP_READ_HIT_PCT));
		statFlashCache.setFmpUsedPct(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.FMP_USED_PCT));
		statFlashCache.setFmpWriteHitPct(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.FMP_WRITE_HIT_PCT));
		statFlashCache.setReadBackIops(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.READ_BACK_IOPS));
		statFlashCache.setReadBackMbps(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.READ_BACK_MBPS));
		statFlashCache.setReadsPerSec(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.READS_PER_SEC));
		statFlashCache.setWritesPerSec(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.WRITES_PER_SEC));
		// The parent UID and the array UID are both set to the array UID from the request.
		statFlashCache.setParentUID(arrayUID);
		statFlashCache.setArrayUID(arrayUID);
		return statFlashCache;		
	}

}
