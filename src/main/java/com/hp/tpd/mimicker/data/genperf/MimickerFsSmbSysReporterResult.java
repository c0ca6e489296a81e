/*
 * Builds a sysReporter result of SMB statistics records filled with random values, laid out by the
 * command parameters. At-time mode lists every FS node once by node ID. Compare-by repeats the
 * first N nodes for every sample time. Otherwise the result is one record per sample time. The
 * constructor fixes the mode, counts and begin time, and getDefault turns them into records on the
 * same result object, replacing earlier records on each call.
 */
package com.hp.tpd.mimicker.data.genperf;

import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.file.TPDFileServices;
import com.zennoro.inform.data.file.TPDFsNode;
import com.zennoro.inform.data.sysreporter.TPDSysReporterFsSmbStats;
import com.zennoro.inform.data.sysreporter.TPDSysReporterResult;
import com.zennoro.inform.data.sysreporter.op.TPDSysReporterOp;

import java.util.ArrayList;
import java.util.List;

/**
 * Generates mimcked file services SMB performance data table results.
 * 
 */
public class MimickerFsSmbSysReporterResult {

	private List<TPDFsNode> fsNodes;	
	private String arrayUID;
	/**
	 * Outer loop bound in getDefault: the sample count in time-series and compare-by modes, and
	 * the FS node count in at-time mode.
	 */
	private int numberOfSamples = 0;
	private int sampleTimeInterval = 0;

	private boolean isAtTime = false;
	private boolean isCompareBy = false;
	/**
	 * Nodes per sample in compare-by mode only, capped at the available nodes; for example, 10
	 * requested with 4 nodes gives 4.
	 */
	private int numberofNodes;

	/**
	 * Left null in at-time mode, where no time-based x-item is built.
	 */
	private Long beginTime;

	private TPDSysReporterResult result = new TPDSysReporterResult();


	/**
	 * Constructor.
	 * 
	 * @param params parameters parsed from the command
	 * @param fileServices file services info based on array's configuration
	 * 
	 */
	public MimickerFsSmbSysReporterResult(TPDSysReporterOp params, TPDFileServices fileServices) {

		if(fileServices != null) {			
			fsNodes = fileServices.getFsNodes();
		} else {
			fsNodes = new ArrayList<TPDFsNode>();
		}
		arrayUID = params.getArrayUID();

		if(!params.isAtTimeReport()){
			if(params.getCompareByParams()!=null)
			{
				//specified samples will be  applied to FS nodes of SMB metric reports
				int numofObject=Integer.parseInt(params.getCompareByParams().get(1));
				// The second compare-by entry must parse as an int or NumberFormatException
				// escapes the constructor. Zero or a negative value gives no records per sample.
				isCompareBy=true;
				if(numofObject<fsNodes.size())
				{
					numberofNodes=numofObject;
				}else
				{
					numberofNodes=fsNodes.size();
				}

			}
			numberOfSamples = PerformanceMimickerUtils.getSampleCount(params);
			sampleTimeInterval = PerformanceMimickerUtils.sampleTimeInterval(params);
			// Needs the sample count and interval computed just above.
			beginTime = PerformanceMimickerUtils.getBeginTime(params, numberOfSamples, sampleTimeInterval);

		}
		else
		{
			isAtTime = true;
			// When fileServices was null this is 0, so getDefault returns an empty record list.
			numberOfSamples = fsNodes.size(); //show default all FS nodes.
			// Sets timestamp of when the rows were selected into the result.
			result.setAtTime(System.currentTimeMillis());

		}
	}

	private String getXitem(TPDFsNode node) {
		return String.valueOf(node.getNodeId());
	}

	private String getXitem(int index) {
		// For example, begin 5000, interval 60 and index 3 give "5180".
		Long nextTime=beginTime+ (index*sampleTimeInterval);
		return nextTime.toString();
	}

	private String getXitem(int index, TPDFsNode node) {
		// Produces labels such as "5180:2", time first and node ID second.
		return getXitem(index) + ":" + getXitem(node);
	}

	public TPDSysReporterResult getDefault() {
		List<TPDBaseObject> records = new ArrayList<TPDBaseObject>();
		// at-time is checked before compare-by, which is checked before plain time series.
		// Compare-by adds numberofNodes records per sample, so 3 samples with 2 nodes give 6.
		for (int i=0; i<numberOfSamples; i++) {
			if(isAtTime)
			{
				TPDSysReporterFsSmbStats fsSmbStats = createTPDSysReporterFsSmbStats();
				// i is a valid node index because numberOfSamples equals the node count in this
				// mode.
				fsSmbStats.setXitem(getXitem(fsNodes.get(i)));
				records.add(fsSmbStats);
			}
			else if(isCompareBy)
			{	
				for(int j=0;j<numberofNodes;j++)
				{
					TPDSysReporterFsSmbStats fsSmbStats = createTPDSysReporterFsSmbStats();
					fsSmbStats.setXitem(getXitem(i,fsNodes.get(j)));
					records.add(fsSmbStats);

				}	

			} else {				
				TPDSysReporterFsSmbStats fsSmbStats = createTPDSysReporterFsSmbStats();
				fsSmbStats.setXitem(getXitem(i));
				records.add(fsSmbStats);
			}
		}
		result.setRecords(records);
		return result;
	}

	/**
	 * Twelve SMB metrics each get an independent random value keyed by its PerformanceRandomValues
	 * constant; parent and array UID both take the array UID.
	 */
	private TPDSysReporterFsSmbStats createTPDSysReporterFsSmbStats() {

		// Create a TPDSysReporterFsSmbStats record with fully random stats.
		TPDSysReporterFsSmbStats stats = new TPDSysReporterFsSmbStats();

		stats.setReadSumRecorded(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.FS_SMB_READ_SUM_RECORDED));
		stats.setWriteSumRecorded(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.FS_SMB_WRITE_SUM_RECORDED));
		stats.setReadSampleRecorded(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.FS_SMB_READ_SAMPLE_RECORDED));
		stats.setWriteSampleRecorded(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.FS_SMB_WRITE_SAMPLE_RECORDED));
		stats.setMaxConnections(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.FS_SMB_MAX_CONNECTIONS));
		stats.setMaxOpenFiles(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.FS_SMB_MAX_OPEN_FILES));
		stats.setMaxSessions(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.FS_SMB_MAX_SESSIONS));
		stats.setMaxTreeConnects(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.FS_SMB_MAX_TREE_CONNECTS));
		stats.setConnections(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.FS_SMB_CONNECTIONS));
		stats.setOpenFiles(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.FS_SMB_OPEN_FILES));
		stats.setSessions(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.FS_SMB_SESSIONS));
		stats.setTreeConnects(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.FS_SMB_TREE_CONNECTS));

		stats.setParentUID(arrayUID);
		stats.setArrayUID(arrayUID);
		return stats;
	}
}
