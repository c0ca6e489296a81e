/*
 * Produces simulated CPG space statistics shaped like a system-reporter result, for an at-time
 * report, a periodic report or a periodic compare-by report. The constructor chooses the mode from
 * the request. For at-time and compare-by it first runs getGroupbyData, which turns each CPG into
 * a group-by row and hands the rows to MimickerSysReporterUtils.executeGroupBy. getDefault then
 * emits one record per group, one per sample per group, or one per sample, labelling each through
 * the getXTime overloads. setCPGspaceStats fills every record with random space figures, picking
 * the field set by the array's software version.
 */
package com.hp.tpd.mimicker.data.genperf;

import com.hp.tpd.mimicker.data.genperf.data.TPDCPGSysReporterGroupBys;
import com.hp.tpd.mimicker.data.genperf.helper.MimickerSysReporterUtils;
import com.hp.tpd.mimicker.data.genperf.interfaces.MimickerSysReporterChartOptions;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDVersion;
import com.zennoro.inform.data.provisioning.TPDCpg;
import com.zennoro.inform.data.sysreporter.TPDSysReporterCpgSpace;
import com.zennoro.inform.data.sysreporter.TPDSysReporterResult;
import com.zennoro.inform.data.sysreporter.op.TPDSysReporterOp;
import com.zennoro.inform.data.util.TPDCalculateUtil;

import java.util.ArrayList;
import java.util.List;

public class MimickerCPGSysReporterResult implements MimickerSysReporterChartOptions {
 
	private int numberOfSamples;
	private boolean isAtTime;
	String arrayUID;
	/**
	 * Holds group lists that are read back with a cast to List; it stays null in plain periodic
	 * mode, where getDefault never reads it.
	 */
	private List groupedCPGs;
	private int sampleTimeInterval;
	private Long beginTime;
	private List<TPDCpg> cpgs;
	private boolean isCompareBy;
	private int numberOfCPGs;
	private TPDSysReporterResult result;
	private TPDVersion tpdVersion;
	
	public MimickerCPGSysReporterResult(TPDSysReporterOp params, List<TPDCpg> cpgs, TPDVersion tpdVersion)
	{
		this.numberOfSamples = 0;
		this.isAtTime = false;
		this.sampleTimeInterval = 0;
		this.isCompareBy = false;
		this.numberOfCPGs = 0;
		this.result = new TPDSysReporterResult();
		
		this.tpdVersion = tpdVersion;
		// Must be assigned before getGroupbyData runs below, since that method iterates this list.
		this.cpgs = cpgs;
		
		this.arrayUID = params.getArrayUID();

		if (!params.isAtTimeReport()) {						
			if(params.getCompareByParams() != null) {
				isCompareBy = true;
				// Compare-by still needs the time settings that follow, because each sample is
				// repeated once per group.
				this.groupedCPGs = getGroupbyData(params);
				this.numberOfCPGs = groupedCPGs.size();
			}
			//get the list of samples to return
			this.numberOfSamples = 	PerformanceMimickerUtils.getSampleCount(params);
			this.sampleTimeInterval = PerformanceMimickerUtils.sampleTimeInterval(params);
			this.beginTime = PerformanceMimickerUtils.getBeginTime(params, this.numberOfSamples, this.sampleTimeInterval);			
		} else {							
			//get the list of CPGs to return
			this.isAtTime = true;
			// In at-time mode the loop counter in getDefault indexes these groups directly, so the
			// sample count is set to the group count.
			groupedCPGs = getGroupbyData(params);
			this.numberOfSamples = groupedCPGs.size();	
			this.result.setAtTime(System.currentTimeMillis());							
		}
	}
	
	private String getXTime(List cpg)
	{		
		return MimickerSysReporterUtils.getXtime(cpg);		
	}
	
	private String getXTime(int n)
	{	
		// The n-th sample time is beginTime + n * interval, e.g. begin 1000, interval 300 and n =
		// 2 give "1600"; callers must be in a periodic mode, where beginTime is set.
		Long nextTimeLong = this.beginTime + (n * this.sampleTimeInterval);	
		return nextTimeLong.toString();
	}
	
	private String getXTime(int n, List cpg)
	{	
		// Joins the sample time and the group label with a colon.
		return getXTime(n) + ":" +  getXTime(cpg);		
	}

	public TPDSysReporterResult getDefault() 
	{
		List<TPDBaseObject> records = new ArrayList<TPDBaseObject>();

		//loop through the records building one datapoint for each time in the series		
		for (int i = 0; i < numberOfSamples; i++)
		{
			if(this.isAtTime){
				// adding one TPDSysReporterCpgSpace for each CPG group
				TPDSysReporterCpgSpace cpgSpace = new TPDSysReporterCpgSpace();
				List cpg = (List) groupedCPGs.get(i);
				cpgSpace.setXitem(getXTime(cpg));
				setCPGspaceStats(cpgSpace);
				records.add(cpgSpace);
			} else if (isCompareBy) {
				// With 3 samples and 2 groups this yields 6 records, ordered by time and then by
				// group.
				for (int folder = 0; folder<numberOfCPGs; folder++) {
					List cpg = (List) groupedCPGs.get(folder);
					// adding one TPDSysReporterCpgSpace for each CPG group at each time
					TPDSysReporterCpgSpace cpgSpace = new TPDSysReporterCpgSpace();
					cpgSpace.setXitem(getXTime(i, cpg));
					setCPGspaceStats(cpgSpace);
					records.add(cpgSpace);
				}
			} else {
				//create a new result obj and set the time string
				TPDSysReporterCpgSpace cpgSpace = new TPDSysReporterCpgSpace();
				cpgSpace.setXitem(getXTime(i));
				
				setCPGspaceStats(cpgSpace);

				records.add(cpgSpace);
			}						
		}

		//add the records to the result object
		result.setRecords(records);
		return result;
	}

	private void setCPGspaceStats(TPDSysReporterCpgSpace cpgSpace) {
	
		// On version 3.3.1 or later only the totals and the reduction ratios are filled in; older
		// versions get the full per-area breakdown in the else branch.
		if(tpdVersion.greaterThanEquals(TPDCalculateUtil.makeTpdVersion("3.3.1"))){
			long totalUsed = PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.TOTAL_USED);
			cpgSpace.setTotalUsed(totalUsed);
			long free = PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.FREE);
			cpgSpace.setFree(free);
			// The total is derived rather than drawn, so used + free always equals it within a
			// record.
			long totalSpace = totalUsed + free;
			cpgSpace.setTotalSpace(totalSpace);
			// The growth figure is the same fixed value in both branches, not a random one.
			cpgSpace.setGrowthAvail(60587520);
			
			cpgSpace.setDataReduce(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.DATA_REDUCE));
			cpgSpace.setCompressionRatio(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.COMPRESSION_RATIO));
			cpgSpace.setDedupRatio(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.DEDUP)); 
			cpgSpace.setCompactionRatio(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.COMPACTION_RATIO));
			cpgSpace.setOverProvRatio(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.OVERPROV_RATIO));
		} else {
			long userUsed = PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.USER_USED);
			cpgSpace.setUserUsed(userUsed);
			long userFree = PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.USER_FREE);
			cpgSpace.setUserFree(userFree);
			long user = PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.USER);
			cpgSpace.setUser(user);
			long snapUsed = PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.SNAP_USED);
			cpgSpace.setSnapUsed(snapUsed);
			long snapFree = PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.SNAP_FREE);
			cpgSpace.setSnapFree(snapFree);
			long snap = PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.SNAP);
			cpgSpace.setSnap(snap);
			long adminUsed = PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.ADMIN_USED);
			cpgSpace.setAdminUsed(adminUsed);
			long adminFree = PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.ADMIN_FREE);
			cpgSpace.setAdminFree(adminFree);
			long admin = PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.ADMIN);
			cpgSpace.setAdmin(admin);
			long tpvvCount = PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.TPVV_COUNT);
			cpgSpace.setTpvvCount(tpvvCount);
			long tdvvCount = PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.TDVV_COUNT);
			cpgSpace.setTdvvCount(tdvvCount);
			long thinVirtBlks = PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.THIN_VIRT_BLKS);
			cpgSpace.setThinVirtBlks(thinVirtBlks);
			long thinUsedBlks = PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.THIN_USED_BLKS);
			cpgSpace.setThinUsedBlks(thinUsedBlks);
			long tdvvDdcUsedBlks = PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.TDVV_DDC_USED_BLKS);		
			cpgSpace.setTdvvDdcUsedBlks(tdvvDdcUsedBlks);
			long tdvvDdsUsedBlks = PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.TDVV_DDS_USED_BLKS);		
			cpgSpace.setTdvvDdsUsedBlks(tdvvDdsUsedBlks);
			
			// The totals sum the per-area values drawn above, e.g. user 10, snap 5 and admin 2
			// used give a total used of 17.
			cpgSpace.setTotalUsed(userUsed + snapUsed + adminUsed);
			cpgSpace.setTotalFree(userFree + snapFree + adminFree);
			cpgSpace.setTotal(user + snap + admin);
			cpgSpace.setGrowthAvail(60587520);
		}
		// The parent UID and the array UID both take the array UID from the request, in both
		// version branches.
		cpgSpace.setParentUID(arrayUID);
		cpgSpace.setArrayUID(arrayUID);
		

	}

	@Override
	public List getGroupbyData(TPDSysReporterOp params) {
		int raidtype = 0;
		List<TPDCPGSysReporterGroupBys> cpgList = new ArrayList<TPDCPGSysReporterGroupBys>();
		// Builds one group-by row per CPG, with every field as a string.
		for(TPDCpg cpg : cpgs){
			TPDCPGSysReporterGroupBys cpgGroupBy = new TPDCPGSysReporterGroupBys();
			cpgGroupBy.setCPGID(String.valueOf(cpg.getID()));
			cpgGroupBy.setCPG_NAME(String.valueOf(cpg.getName()));
			// A CPG with no domain gets "-" as its domain name.
			if(cpg.getDomain() != null){
				cpgGroupBy.setDOM_NAME(String.valueOf(cpg.getDomain()));
			}else{
				cpgGroupBy.setDOM_NAME("-");
			}
			cpgGroupBy.setDISK_TYPE(cpg.getDeviceType().toString());
			cpgGroupBy.setRAID_TYPE(String.valueOf(cpg.getRaid().getStateValue()));
			cpgList.add(cpgGroupBy);
		}
		
		// An empty CPG list returns an empty list at once, without calling the group-by helper, so
		// at-time and compare-by modes then produce zero records.
		if(cpgList.size() == 0 ){
			return new ArrayList<Object>();
		}
		
		// The type name tells the helper how to handle these rows; it returns the grouped lists
		// that the constructor stores in groupedCPGs.
		return MimickerSysReporterUtils.executeGroupBy(params, "TPDCPGSysReporterGroupBys",cpgList);
	}

}
