/*
 * Builds mock port performance reports in one of three modes chosen by the constructor. Time-range
 * mode gives one record per sample, labelled with a timestamp. Compare-by mode gives one record
 * per sample and port group, labelled with the timestamp and the group. At-time mode gives one
 * record per group. When summary data is requested without a detail option, getDefault emits only
 * summary objects. Every stats record holds random values from createTpdSysReporterObject, with
 * totals equal to the read value plus the write value.
 */
package com.hp.tpd.mimicker.data.genperf;

import com.hp.tpd.mimicker.data.genperf.helper.MimickerSysReporterUtils;
import com.hp.tpd.mimicker.data.genperf.interfaces.MimickerSysReporterChartOptions;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.port.TPDPort;
import com.zennoro.inform.data.sysreporter.TPDSysReporterResult;
import com.zennoro.inform.data.sysreporter.TPDSysReporterStats;
import com.zennoro.inform.data.sysreporter.op.TPDSysReporterOp;

import java.util.ArrayList;
import java.util.List;

/**
 * Mimicker for Sysreporter port perf op generation. It generates random data
 * for the requested report options.
 */

public class MimickerPortPerfSysReporterResult implements MimickerSysReporterChartOptions{

	private int numberOfSamples = 0;
	private int numberOfPorts = 0;
	private boolean isCompareBy = false;
	private boolean isAtTime = false;

	private List<TPDPort> ports;
	private String arrayUID;

	private int sampleTimeInterval = 0;
	private Long beginTime;
	private TPDSysReporterResult result = new TPDSysReporterResult();

	@SuppressWarnings("rawtypes")
	private List groupedPorts;
	/**
	 * Kept because getDefault reads the summary flag and the data-type options from it.
	 */
	private TPDSysReporterOp params;

	/*
	 * Generate linear time data with respect to given time range
	 */
	public MimickerPortPerfSysReporterResult(final TPDSysReporterOp params,
			List<TPDPort> ports) {

		this.ports = ports;
		this.params = params;
		this.arrayUID = params.getArrayUID();

		if (!params.isAtTimeReport()) {
			if (params.getCompareByParams() == null) {
				this.numberOfSamples = PerformanceMimickerUtils
						.getSampleCount(params);
				this.sampleTimeInterval = PerformanceMimickerUtils
						.sampleTimeInterval(params);
				this.beginTime = PerformanceMimickerUtils.getBeginTime(params,
						numberOfSamples, sampleTimeInterval);
			} else {
				this.isCompareBy = true;
				// getGroupbyData reads this.ports, so ports must be assigned before this call.
				this.groupedPorts = this.getGroupbyData(params);
				// numberOfPorts is set only in this branch and stays 0 in the other modes;
				// the compare-by loop in getDefault uses it.
				this.numberOfPorts = this.groupedPorts.size();

				this.numberOfSamples = PerformanceMimickerUtils
						.getSampleCount(params);
				this.sampleTimeInterval = PerformanceMimickerUtils
						.sampleTimeInterval(params);
				this.beginTime = PerformanceMimickerUtils.getBeginTime(params,
						numberOfSamples, sampleTimeInterval);
			}
		} else {
			this.isAtTime = true;

			this.groupedPorts = this.getGroupbyData(params);
			this.numberOfSamples = this.groupedPorts.size();
			this.result.setAtTime(System.currentTimeMillis());
		}
	}

	private String getXTime(int index, List port) {

		// Compare-by label; for example begin 1000, interval 300 and index 1 give "1300:" followed
		// by the group's label.
		return getXTime(index) + ":" + getXTime(port);
	}

	private String getXTime(List port) {

		return MimickerSysReporterUtils.getXtime(port);

	}

	private String getXTime(int index) {
		// The multiply happens in int before the Long addition; in at-time mode beginTime is null
		// and unboxing it would throw.
		Long nextTime = beginTime + (index * sampleTimeInterval);
		return nextTime.toString();
	}

	private void setSummaryRecords(final List<TPDBaseObject> records,
			final List<String> dataTypeOptions, final List suffix) {
		// Any exception is printed and swallowed, so getDefault still returns the result with
		// whatever records exist.
		try {
			PerformanceMimickerUtils.createTpdSysReporterSummaryObject(records,
					dataTypeOptions, suffix, 0L, arrayUID);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void appendSummaryData(final List<TPDBaseObject> records) {

		// One summary is built per group; in time-range mode groupedPorts is null, so a single
		// summary with a null suffix is built.
		if (groupedPorts != null && groupedPorts.size() > 0) {

			for (int j = 0; j < groupedPorts.size(); j++) {
				setSummaryRecords(records, this.params.getPerfDataTypeOptions(),
						(List) groupedPorts.get(j));
			}
		} else {
			setSummaryRecords(records, this.params.getPerfDataTypeOptions(),
					null);
		}
	}

	public TPDSysReporterResult getDefault() {
		List<TPDBaseObject> records = new ArrayList<TPDBaseObject>();

		// respect the api and make sure summary, detail rule is applied

		if (this.params.isSummaryData()
				&& !MimickerSysReporterUtils
						.summaryDataWithDetailOption(this.params
								.getPerfDataTypeOptions())) {

			if (this.params.isSummaryData()) {
				appendSummaryData(records);
			}

		} else {

			for (int i = 0; i < this.numberOfSamples; i++) {

				if (isAtTime) {

					List port = (List) this.groupedPorts.get(i);
					TPDSysReporterStats stats = createTpdSysReporterObject();
					stats.setXitem(getXTime(port));
					records.add(stats);

				} else if (isCompareBy) {

					// Groups are the inner loop; for example 3 samples and 2 groups give 6
					// records, ordered by sample and then by group.
					for (int j = 0; j < numberOfPorts; j++) {

						List port = (List) this.groupedPorts.get(j);

						TPDSysReporterStats stats = createTpdSysReporterObject();

						stats.setXitem(getXTime(i, port));

						records.add(stats);

					}

				} else {

					TPDSysReporterStats stats = createTpdSysReporterObject();

					stats.setXitem(getXTime(i));

					records.add(stats);
				}

			}
		}

		this.result.setRecords(records);
		return this.result;

	}

	private TPDSysReporterStats createTpdSysReporterObject() {
		TPDSysReporterStats stats = new TPDSysReporterStats();
		// Each field draws an independent random value bounded by its constant from
		// PerformanceRandomValues.
		double iopsRead = PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.MAX_IOPS_READ);
		stats.setIopsRead(iopsRead);
		
		double iopsWrite = PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.MAX_IOPS_WRITE);
		stats.setIopsWrite(iopsWrite);
		
		stats.setIopsTotal(iopsRead + iopsWrite);
		
		double kbpsRead = PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.MAX_KBPS_READ);
		stats.setIoKBpsRead(kbpsRead);
		
		double kbpsWrite =PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.MAX_IOPS_WRITE);
		stats.setIoKBpsWrite(kbpsWrite);
		
		stats.setIoKBpsTotal(kbpsRead+kbpsWrite);
		
		double srvTimeRead = PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.MAX_ST_READ);
		stats.setSvcTimeMsRead(srvTimeRead);
		
		double srvTimeWrite =  PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.MAX_ST_WRITE);
		stats.setSvcTimeMsWrite(srvTimeWrite);
		
		stats.setSvcTimeMsTotal(srvTimeRead+srvTimeWrite);
		
		double iosizeRead = PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.MAX_IOSIZE_READ);
		stats.setIoSizeKBRead(iosizeRead);
		
		double iosizeWrite= PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.MAX_IOSIZE_WRITE);
		stats.setIoSizeKBWrite(iosizeWrite);
		
		stats.setIoSizeKBTotal(iosizeRead+iosizeWrite);
		
		
		// Queue length and busy percent have no read/write split, so no total is derived for them.
		stats.setTotalQLen(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.MAX_QLEN));
		
		stats.setAvgBusyPercent(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.MAX_AVG_BUSY_PERCENT));
		
		// Only the parent UID is set; the array UID is not set on these records.
		stats.setParentUID(arrayUID);
		return stats;

	}

	@Override
	public List getGroupbyData(final TPDSysReporterOp params) {
		return MimickerSysReporterUtils.groupedPort(params, this.ports);

	}

}
