/*
 * Builds a mock VLUN performance report whose statistics are random values, for the array named in
 * the request parameters. The constructor merges the caller's VLUNs with the connector's vVol
 * VLUNs, then picks one of three layouts: a plain time series, a time series repeated per group
 * ("compare by"), or an at-time report with one record per group. It also sets the sample count,
 * start time and interval, and these fields must be ready before getDefault runs. getDefault then
 * builds either summary records through the helper utilities or one randomized stats record for
 * each sample or group.
 */
package com.hp.tpd.mimicker.data.genperf;

import com.hp.tpd.mimicker.data.genperf.helper.MimickerSysReporterUtils;
import com.hp.tpd.mimicker.data.genperf.interfaces.MimickerSysReporterChartOptions;
import com.zennoro.inform.api.direct.TPDApiAdapter;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.provisioning.TPDVlun;
import com.zennoro.inform.data.sysreporter.TPDSysReporterResult;
import com.zennoro.inform.data.sysreporter.TPDSysReporterStats;
import com.zennoro.inform.data.sysreporter.op.TPDSysReporterOp;

import java.util.ArrayList;
import java.util.List;

public class MimickerVLUNPerfSysReporterResult
        implements MimickerSysReporterChartOptions {
    private int numberOfSamples = 0;
    private boolean isAtTime = false;
    /**
     * Set only for a time-series request that carries compare-by parameters. Together with
     * isAtTime it picks which of the three record layouts getDefault builds.
     */
    private boolean  isCompareBy;
	private int numberOfVluns = 0;
    private List<TPDVlun> vluns;
    private String arrayUID;
	private int sampleTimeInterval=0;
	private Long beginTime;
	TPDApiAdapter adapter;
	TPDConnector conn;
	private TPDSysReporterResult result = new TPDSysReporterResult();
	/**
	 * Untyped list of groups, where each element is itself a List whose label comes from
	 * MimickerSysReporterUtils.getXtime. It stays null in plain time-series mode, which is why
	 * appendSummaryData checks it for null.
	 */
	private List groupedVluns;
	private TPDSysReporterOp params;

	public MimickerVLUNPerfSysReporterResult(TPDSysReporterOp params, List<TPDVlun> vluns) {
		this.vluns = new ArrayList<TPDVlun>();
        this.params = params;

		arrayUID = params.getArrayUID();

		adapter = TPDApiAdapter.getInstance();
		conn = adapter.getConnector(arrayUID);
		// vVol VLUNs are added after the caller's VLUNs so that grouping covers both. Either list
		// may be null and is then skipped.
		List<TPDVlun> vlunVVols = conn.getVvolVluns(true);

        if (vluns !=null) {
            this.vluns.addAll(vluns);
        }
        if (vlunVVols !=null) {
            this.vluns.addAll(vlunVVols);
        }


		// At-time reports take priority. Only time-series requests look at compare-by parameters.
		if (!params.isAtTimeReport()){
			if (params.getCompareByParams() == null) {
				numberOfSamples = PerformanceMimickerUtils.getSampleCount(params);
				sampleTimeInterval = PerformanceMimickerUtils.sampleTimeInterval(params);
				beginTime = PerformanceMimickerUtils.getBeginTime(params,numberOfSamples,sampleTimeInterval);	
			} else {
                isCompareBy =true;
                // getGroupbyData reads this.vluns, so it has to run after the two lists are merged
                // above.
                groupedVluns = getGroupbyData(params);
				// Number of vluns
				numberOfVluns = groupedVluns.size();
				// number of samples
				numberOfSamples = PerformanceMimickerUtils.getSampleCount(params);
				
				sampleTimeInterval = PerformanceMimickerUtils.sampleTimeInterval(params);
				beginTime = PerformanceMimickerUtils.getBeginTime(params,numberOfSamples,sampleTimeInterval);	
			
			}
		} else {
            isAtTime = true;
            groupedVluns = getGroupbyData(params);
            // Number of vluns
            numberOfVluns = groupedVluns.size(); ;
            // number of samples
            numberOfSamples = numberOfVluns;
            result.setAtTime(System.currentTimeMillis());

        }
	}

    /**
     * Compare-by label: the sample time, a colon, then the group label, e.g. "1600:" followed by
     * the group's text.
     */
    private String getXTime(int index, List tpdVlun){
        return getXTime(index) + ":" + getXTime(tpdVlun);
	}


    private String getXTime(List vlun){
        return MimickerSysReporterUtils.getXtime(vlun);
    }


	private String getXTime(int index){
	   // Example: with beginTime 1000, sampleTimeInterval 300 and index 2, the label is "1600".
	   Long nextTime =  beginTime + index * sampleTimeInterval;
	   return nextTime.toString();
    }






   private void setSummaryRecords(List<TPDBaseObject> records, List<String> dataTypeOptions, List  suffix){
       try {
           // Any exception is printed and swallowed, so a failing group does not stop the
           // summaries for the groups after it.
           PerformanceMimickerUtils.createTpdSysReporterSummaryObject(records, dataTypeOptions, suffix, 0L, arrayUID);
       } catch (Exception e) {
           e.printStackTrace();
       }
   }

	private void appendSummaryData(List<TPDBaseObject> records) {
       // Adds one summary per group, using the group list as the suffix. With no groups it adds a
       // single summary with a null suffix.
       if (groupedVluns != null && groupedVluns.size() > 0) {
           for (int j = 0; j < numberOfVluns; j++) {
               setSummaryRecords(records, params.getPerfDataTypeOptions(), (List)groupedVluns.get(j) );
           }
       } else {
           setSummaryRecords(records, params.getPerfDataTypeOptions(), null );
       }
	}

	public TPDSysReporterResult getDefault() {

		List<TPDBaseObject> records = new ArrayList<TPDBaseObject>();
        // A summary without the detail option builds summary records only. Every other request
        // falls through to the per-sample records.
        if (params.isSummaryData() && !MimickerSysReporterUtils.summaryDataWithDetailOption(params.getPerfDataTypeOptions())) {
            if (params. isSummaryData()) {
                appendSummaryData(records);
            }
        } else {
            // Record counts: a plain series gives numberOfSamples records, and compare-by gives
            // numberOfSamples × numberOfVluns. For example, 3 samples and 2 groups give 6 records,
            // labelled sample by sample with every group inside each sample.
            for (int i = 0; i < numberOfSamples; i++) {

               if (isAtTime) {
                   TPDSysReporterStats stats = createTpdSysReporterObject();
                   stats.setXitem(getXTime((List)groupedVluns.get(i)));
                   records.add(stats);
               } else {
                   if (isCompareBy) {
                       for (int j = 0; j < numberOfVluns; j++) {
                           TPDSysReporterStats stats = createTpdSysReporterObject();
                           stats.setXitem(getXTime(i, (List) groupedVluns.get(j)));
                           records.add(stats);
                       }
                   } else {
                       TPDSysReporterStats stats = createTpdSysReporterObject();
                       stats.setXitem(getXTime(i));
                       records.add(stats);
                   }
               }
            }

        }

		result.setRecords(records);
		return result;
	}

	/**
	 * Read and write figures are drawn separately, and each total is set to their sum, so totals
	 * always match their parts.
	 */
	private TPDSysReporterStats createTpdSysReporterObject(){
		TPDSysReporterStats stats = new TPDSysReporterStats();

		double iopsRead = PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.MAX_IOPS_READ);
		stats.setIopsRead(iopsRead);

		double iopsWrite = PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.MAX_IOPS_WRITE);
		stats.setIopsWrite(iopsWrite);

		stats.setIopsTotal(iopsRead + iopsWrite );

		double kbpsRead = PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.MAX_KBPS_READ);
		stats.setIoKBpsRead(kbpsRead);
		
		double kbpsWrite = PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.MAX_IOPS_WRITE);
		stats.setIoKBpsWrite(kbpsWrite);

		stats.setIoKBpsTotal(kbpsRead + kbpsWrite);

		double srvTimeRead = PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.MAX_ST_READ);
		stats.setSvcTimeMsRead(srvTimeRead);
		
		double srvTimeWrite = PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.MAX_ST_WRITE);
		stats.setSvcTimeMsWrite(srvTimeWrite);
		
		stats.setSvcTimeMsTotal(srvTimeRead + srvTimeWrite);
		
		double iosizeRead= PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.MAX_IOSIZE_READ);
		stats.setIoSizeKBRead(iosizeRead);
		
		double iosizeWrite = PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.MAX_IOSIZE_WRITE);
		stats.setIoSizeKBWrite(iosizeWrite);
		
		stats.setIoSizeKBTotal(iosizeRead + iosizeWrite);
		
   		stats.setTotalQLen(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.MAX_QLEN));

		stats.setAvgBusyPercent(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.MAX_AVG_BUSY_PERCENT));

		stats.setParentUID(arrayUID);
		
		return stats;
	}

    @Override
    public List getGroupbyData(TPDSysReporterOp params) {
        return MimickerSysReporterUtils.getGroupedVluns(params, vluns);
    }
	
}
