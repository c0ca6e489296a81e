package com.hp.tpd.mimicker.data.genperf;

import com.hp.tpd.mimicker.data.genperf.data.TPDQoSSysReporterGroupBys;
import com.hp.tpd.mimicker.data.genperf.helper.MimickerSysReporterUtils;
import com.hp.tpd.mimicker.data.genperf.interfaces.MimickerSysReporterChartOptions;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.provisioning.TPDQos;
import com.zennoro.inform.data.sysreporter.TPDSysReporterResult;
import com.zennoro.inform.data.sysreporter.TPDSysReporterStatQos;
import com.zennoro.inform.data.sysreporter.op.TPDSysReporterOp;

import java.util.ArrayList;
import java.util.List;

/**
 * The Class MimickerQoSPerfSysReporterResult.
 */
public class MimickerQoSPerfSysReporterResult implements
		MimickerSysReporterChartOptions {

	/**
	 * Exactly one mode applies: last-hour (both flags false), compare-by or at-time. In compare-by
	 * numberOfSamples counts samples per group; in at-time it equals the group count.
	 */
	private int numberOfSamples = 0;
	private int numberOfRules = 0;
	private boolean isAtTime = false;
	private boolean isCompareBy = false;
	private List<TPDQos> qosRules;
	private String arrayUID;
	private int sampleTimeInterval = 0;
	private Long beginTime;
	private TPDSysReporterResult result = new TPDSysReporterResult();
	private List groupedQosRules;

	/**
	 * params must be non-null because its array UID is read unconditionally. A null qosRules
	 * becomes an empty list, so the groupby modes then produce no records.
	 */
	public MimickerQoSPerfSysReporterResult(TPDSysReporterOp params,
			List<TPDQos> qosRules) {
		if (qosRules != null)
			this.qosRules = qosRules;
		else
			this.qosRules = new ArrayList<TPDQos>();
		this.arrayUID = params.getArrayUID();
		/*
		 * Check if user has requested At-Time perf stats, Last Hour perf
		 * stats or compared performance series.
		 */
		if (!params.isAtTimeReport()) {

			if (params.getCompareByParams() == null) {
				/* Last Hour Performance Data */
				numberOfSamples = PerformanceMimickerUtils
						.getSampleCount(params);
				sampleTimeInterval = PerformanceMimickerUtils
						.sampleTimeInterval(params);
				beginTime = PerformanceMimickerUtils.getBeginTime(params,
						numberOfSamples, sampleTimeInterval);
			} else {
				/* Compare Performance Data */
				isCompareBy = true;
				/* 1. Do groupby with qos rules */
				groupedQosRules = getGroupbyData(params);
				/*
				 * 2. Calculate number of qos rules i.e., number of groups by
				 * groupby
				 */
				numberOfRules = groupedQosRules.size();
				/*
				 * 3. For each group generate performance samples for
				 * numberOfSamples
				 */
				numberOfSamples = PerformanceMimickerUtils
						.getSampleCount(params);
				sampleTimeInterval = PerformanceMimickerUtils
						.sampleTimeInterval(params);
				beginTime = PerformanceMimickerUtils.getBeginTime(params,
						numberOfSamples, sampleTimeInterval);
			}

		} else {
			/* AT_TIME Performance Data */
			isAtTime = true;
			/* 1. Do groupby with qos rules */
			groupedQosRules = getGroupbyData(params);
			/*
			 * 2. Calculate number of qos rules i.e., number of groups by
			 * groupby(one sample per group)
			 */
			numberOfRules = groupedQosRules.size();
			// At-time gives one record per group, so getDefault can index groupedQosRules directly
			// with the sample index.
			numberOfSamples = numberOfRules;
			// Only the at-time result carries a timestamp; the other modes encode time in each
			// record's xitem.
			result.setAtTime(System.currentTimeMillis());
		}
	}

	/**
	 * Gets the x value based on beginTime returned by
	 * PerformanceMimickerUtils.getBeginTime, sampleTimeInterval and the
	 * groupby data returned when compareBy is requested. The string generated
	 * by getXtime for the groupby data is appended to the time.
	 * 
	 * @param ind
	 *            the index of the sample
	 * @param qosRule
	 *            the array containing the groupby data
	 * @return the XTime to be set against each record for charting
	 */
	private String getXTime(int ind, List qosRule) {
		// The xitem is the sample time plus the group key, e.g. beginTime 1000, interval 300, ind
		// 2 gives "1600:" followed by the group string.
		Long nextTime = beginTime + ind * sampleTimeInterval;

		return nextTime.toString() + ":" + getXTime(qosRule);
	}

	/**
	 * This method returns a xtime string based on the groupby data passed.
	 * This function is called when an AT time query is requested.
	 * 
	 * @param qosRule
	 *            the groupby data over which the report is generated
	 * @return xitem to be set against a particular sample
	 */
	private String getXTime(List qosRule) {
		return MimickerSysReporterUtils.getXtime(qosRule);
	}

	/**
	 * This method returns a xtime based on beginTime returned by
	 * PerformanceMimickerUtils.getBeginTime, sampleTimeInterval and index of
	 * the sample
	 * 
	 * @param ind
	 *            the index of the sample
	 * @return xitem to be set against a sample
	 */
	private String getXTime(int ind) {
		// Same time formula without a group suffix, e.g. beginTime 1000, interval 300, ind 3 gives
		// "1900".
		Long nextTime = beginTime + ind * sampleTimeInterval;

		return nextTime.toString();
	}

	public TPDSysReporterResult getDefault() {
		List<TPDBaseObject> records = new ArrayList<TPDBaseObject>();
		// Compare-by records are ordered by sample, then by group: all groups for sample 0, then
		// sample 1. 12 samples and 3 groups give 36 records.
		for (int i = 0; i < numberOfSamples; i++) {

			if (this.isAtTime) {
				TPDSysReporterStatQos stat = createTpdSysReporterObject();
				/*
				 * Each group by item appears only once, there is only one
				 * sample corresponding to each group
				 */
				stat.setXitem(getXTime((List) groupedQosRules.get(i)));
				records.add(stat);
			} else if (this.isCompareBy) {
				for (int ruleNumber = 0; ruleNumber < numberOfRules; ruleNumber++) {
					TPDSysReporterStatQos stat = createTpdSysReporterObject();
					stat.setXitem(getXTime(i, (List) groupedQosRules
							.get(ruleNumber)));
					records.add(stat);
				}
			} else {
				TPDSysReporterStatQos stat = createTpdSysReporterObject();
				stat.setXitem(getXTime(i));
				records.add(stat);
			}
		}
		result.setRecords(records);
		return result;
	}

	/**
	 * Creates a sysreporter object for QoS stats
	 * 
	 * @return a TPDSysReporterStatQos with all the stats random
	 */
	private TPDSysReporterStatQos createTpdSysReporterObject() {
		// Every metric is drawn independently per record, but each total is the sum of that
		// record's own read and write draws, so totals always match their parts.
		TPDSysReporterStatQos stat = new TPDSysReporterStatQos();
		double iopsRead = PerformanceMimickerUtils
				.getRandomValue(PerformanceRandomValues.MAX_IOPS_READ);

		stat.setIopsRead(iopsRead);

		double iopsWrite = PerformanceMimickerUtils
				.getRandomValue(PerformanceRandomValues.MAX_IOPS_WRITE);
		stat.setIopsWrite(iopsWrite);

		stat.setIopsTotal(iopsRead + iopsWrite);

		double kbpsRead = PerformanceMimickerUtils
				.getRandomValue(PerformanceRandomValues.MAX_KBPS_READ);
		stat.setIoKBpsRead(kbpsRead);

		double kbpsWrite = PerformanceMimickerUtils
				.getRandomValue(PerformanceRandomValues.MAX_IOPS_WRITE);
		stat.setIoKBpsWrite(kbpsWrite);

		stat.setIoKBpsTotal(kbpsRead + kbpsWrite);

		double srvTimeRead = PerformanceMimickerUtils
				.getRandomValue(PerformanceRandomValues.MAX_ST_READ);
		stat.setSvcTimeMsRead(srvTimeRead);

		double srvTimeWrite = PerformanceMimickerUtils
				.getRandomValue(PerformanceRandomValues.MAX_ST_WRITE);
		stat.setSvcTimeMsWrite(srvTimeWrite);

		stat.setSvcTimeMsTotal(srvTimeRead + srvTimeWrite);

		double iosizeRead = PerformanceMimickerUtils
				.getRandomValue(PerformanceRandomValues.MAX_IOSIZE_READ);
		stat.setIoSizeKBRead(iosizeRead);

		double iosizeWrite = PerformanceMimickerUtils
				.getRandomValue(PerformanceRandomValues.MAX_IOSIZE_WRITE);
		stat.setIoSizeKBWrite(iosizeWrite);

		stat.setIoSizeKBTotal(iosizeRead + iosizeWrite);

		stat.setTotalQLen(PerformanceMimickerUtils
				.getRandomValue(PerformanceRandomValues.MAX_QLEN));

		stat.setAvgBusyPercent(PerformanceMimickerUtils
				.getRandomValue(PerformanceRandomValues.MAX_AVG_BUSY_PERCENT));

		// Parent and array UID are both the array the report was requested for.
		stat.setParentUID(arrayUID);

		stat.setArrayUID(arrayUID);

		double waitTimeRead = PerformanceMimickerUtils
				.getRandomValue(PerformanceRandomValues.WAIT_TIME_READ);
		stat.setWaitTimeRead(waitTimeRead);

		double waitTimeWrite = PerformanceMimickerUtils
				.getRandomValue(PerformanceRandomValues.WAIT_TIME_WRITE);
		stat.setWaitTimeWrite(waitTimeWrite);

		stat.setWaitTimeTotal(waitTimeRead + waitTimeWrite);

		long totalWaitQlen = PerformanceMimickerUtils
				.getRandomValue(PerformanceRandomValues.TOTAL_WAIT_QLEN);
		stat.setTotalWaitQLen(totalWaitQlen);

		long totalIoRejected = PerformanceMimickerUtils
				.getRandomValue(PerformanceRandomValues.TOTAL_IO_REJECTED);
		stat.setTotalIoRejected(totalIoRejected);

		int recordsPerRow = (int) PerformanceMimickerUtils
				.getRandomValue(PerformanceRandomValues.RECORDS_PER_ROW);
		stat.setRecordsPerRow(recordsPerRow);
		stat.setMinGoalIops(stat.getMinGoalIops());
		stat.setMinGoalBandwidth(stat.getMaxLimitBandwidth());
		stat.setMaxLimitIops(stat.getMaxLimitIops());
		stat.setMaxLimitBandwidth(stat.getMaxLimitBandwidth());
		stat.setLatencyGoal(String.valueOf(stat.getLatencyGoal()));
		stat.setLatency(PerformanceMimickerUtils
				.getRandomValue(PerformanceRandomValues.LATENCY));
		return stat;
	}

	@Override
	public List getGroupbyData(TPDSysReporterOp params) {
		List<TPDQoSSysReporterGroupBys> qosRulesGroupby = new ArrayList<TPDQoSSysReporterGroupBys>();
		TPDQoSSysReporterGroupBys qosRuleGroupby;

		for (TPDQos qosRule : qosRules) {
			qosRuleGroupby = new TPDQoSSysReporterGroupBys();
			qosRuleGroupby.setTARGET_NAME(qosRule.getName());
			qosRuleGroupby.setTARGET_TYPE(qosRule.getTargetType()
					.getShortDescription());
			qosRuleGroupby.setBW_LIMIT_KBPS(String.valueOf(qosRule
					.getMaxLimitBandwidth()));
			qosRuleGroupby.setIOPS_LIMIT(String.valueOf(qosRule
					.getMaxLimitIops()));
			if (qosRule.getDomain() == null)
				qosRuleGroupby.setDOM_NAME("-");
			else
				qosRuleGroupby.setDOM_NAME(qosRule.getDomain());
			qosRulesGroupby.add(qosRuleGroupby);
		}
		// With no rules the groupby is skipped and an empty list is returned, which gives zero
		// groups.
		if (qosRulesGroupby.size() == 0) {
			return new ArrayList<TPDQoSSysReporterGroupBys>();

		} else {
			return MimickerSysReporterUtils.executeGroupBy(params,
					"TPDQoSSysReporterGroupBys", qosRulesGroupby);
		}
	}
}
