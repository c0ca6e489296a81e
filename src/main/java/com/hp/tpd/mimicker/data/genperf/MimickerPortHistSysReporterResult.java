/*
 * Builds a mock histogram report for ports, with one record per sample and each record's buckets
 * filled with random values. The constructor picks the mode. In time-range mode the sample count,
 * interval and begin time come from the op, and each record is labelled with a timestamp. In
 * at-time mode the ports are grouped and each group gives one record labelled by that group.
 * Bucket column ranges come from the op's column options, or from defaults when those are absent.
 * getDefault builds the records and stores them in the shared result object.
 */
package com.hp.tpd.mimicker.data.genperf;

import com.hp.tpd.mimicker.data.genperf.helper.MimickerSysReporterUtils;
import com.hp.tpd.mimicker.data.genperf.interfaces.MimickerSysReporterChartOptions;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.port.TPDPort;
import com.zennoro.inform.data.sysreporter.TPDSysReporterHistogram;
import com.zennoro.inform.data.sysreporter.TPDSysReporterResult;
import com.zennoro.inform.data.sysreporter.op.TPDSRHistogramOp;
import com.zennoro.inform.data.sysreporter.op.TPDSysReporterOp;

import java.util.ArrayList;
import java.util.List;

public class MimickerPortHistSysReporterResult implements MimickerSysReporterChartOptions {
	private TPDSysReporterResult result = new TPDSysReporterResult();
	/**
	 * Default size columns 3 to 11 and time columns 6 to 15 apply only when the op gives no column
	 * options; every histogram gets them through setSizeIndex and setTimeIndex.
	 */
	private int sizeFrom = 3;
	private int sizeTo = 11;
	private int timeFrom = 6;
	private int timeTo = 15;

	/**
	 * Number of records getDefault builds; in at-time mode it equals the number of port groups.
	 */
	private int numberOfSamples = 0;
	private boolean isAtTime = false;

	private List<TPDPort> ports;
	private String arrayUID;
	private int sampleTimeInterval = 0;
	private Long beginTime;
	@SuppressWarnings("rawtypes")
	private List groupedPorts;

	public MimickerPortHistSysReporterResult(TPDSysReporterOp params,
			List<TPDPort> ports) {
		// The cast requires params to be a TPDSRHistogramOp; any other op type throws
		// ClassCastException here.
		TPDSRHistogramOp.ShowColumnOptions sizeCols = ((TPDSRHistogramOp) params)
				.getSizeCols();

		if (sizeCols != null) {
			sizeFrom = sizeCols.getFirstCol();
			sizeTo = sizeCols.getLastCol();
		}

		TPDSRHistogramOp.ShowColumnOptions timeCols = ((TPDSRHistogramOp) params)
				.getTimeCols();

		if (timeCols != null) {
			timeFrom = timeCols.getFirstCol();
			timeTo = timeCols.getLastCol();
		}

		this.ports = ports;
		this.arrayUID = params.getArrayUID();

		// Only the time-range branch sets beginTime and sampleTimeInterval; in at-time mode
		// beginTime stays null and only the group labels are used.
		if (!params.isAtTimeReport()) {

			this.numberOfSamples = PerformanceMimickerUtils
					.getSampleCount(params);
			this.sampleTimeInterval = PerformanceMimickerUtils.sampleTimeInterval(params);
			this.beginTime = PerformanceMimickerUtils.getBeginTime(params,numberOfSamples, sampleTimeInterval);
		} else {
			this.isAtTime = true;

			// getGroupbyData reads this.ports, so ports must be assigned before this call.
			this.groupedPorts = this.getGroupbyData(params);
			this.numberOfSamples = this.groupedPorts.size();
			this.result.setAtTime(System.currentTimeMillis());
		}
	}

	/*
	 * returns a new list whose items are the sums of the items at the same
	 * index in both lists
	 */
	private List<Double> sumUpDoubles(List<Double> first, List<Double> second) {
		// Walks the length of first, so second must be at least as long; for example [1.0, 2.0]
		// and [0.5, 0.5] give [1.5, 2.5].
		List<Double> summedList = new ArrayList<Double>();

		for (int i = 0; i < first.size(); i++) {
			summedList.add(first.get(i).doubleValue()
					+ second.get(i).doubleValue());
		}

		return summedList;
	}

	private String getXTime(List port) {

		return MimickerSysReporterUtils.getXtime(port);

	}

	private String getXTime(int index) {
		// The offset is multiplied as ints before it is added to the Long; for example begin 1000,
		// interval 300 and index 2 give "1600".
		Long nextTime = beginTime
				+ (index * sampleTimeInterval);

		return nextTime.toString();
	}

	public TPDSysReporterResult getDefault() {
		List<TPDBaseObject> records = new ArrayList<TPDBaseObject>();

		for (int i = 0; i < this.numberOfSamples; i++) {

			TPDSysReporterHistogram histogram = new TPDSysReporterHistogram();

			if (isAtTime) {

				// Each group is a raw List whose contents MimickerSysReporterUtils turns into the
				// x label.
				List port = (List) this.groupedPorts.get(i);

				histogram.setXitem(getXTime(port));

			} else {
				histogram.setXitem(getXTime(i));
			}

			// random read service time buckets
			List<Double> timeReads = new ArrayList<Double>(32);

			// 32 random values per direction fill the service-time buckets.
			timeReads.addAll(PerformanceMimickerUtils
					.getDoubleList(32));

			histogram.setTimeRead(timeReads);

			// random write service time buckets
			List<Double> timeWrites = new ArrayList<Double>(32);

			timeWrites.addAll(PerformanceMimickerUtils
					.getDoubleList(32));

			histogram.setTimeWrite(timeWrites);

			// The total bucket at each index is the read value plus the write value at that index.
			histogram.setTimeTotal(sumUpDoubles(timeReads, timeWrites));

			// random read IO size buckets
			List<Double> sizeReads = new ArrayList<Double>(16);

			// IO-size buckets use 16 random values per direction.
			sizeReads.addAll(PerformanceMimickerUtils
					.getDoubleList(16));

			histogram.setSizeKBRead(sizeReads);

			// random write IO size buckets
			List<Double> sizeWrites = new ArrayList<Double>(16);

			sizeWrites.addAll(PerformanceMimickerUtils
					.getDoubleList(16));

			histogram.setSizeKBWrite(sizeWrites);

			histogram.setSizeKBTotal(sumUpDoubles(sizeReads, sizeWrites));

			histogram.setParentUID(arrayUID);
			histogram.setArrayUID(arrayUID);

			histogram.setTimeIndex(this.timeFrom, this.timeTo);
			histogram.setSizeIndex(sizeFrom, sizeTo);

			// Sums and percentages are computed only after all bucket lists and index ranges are
			// set on the histogram.
			histogram.calcSums();
			histogram.calPercent();

			records.add(histogram);

		}

		// The same result object is reused, so each call replaces the records returned by the
		// previous call.
		this.result.setRecords(records);
		return this.result;

	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public List getGroupbyData(final TPDSysReporterOp params) {
		return MimickerSysReporterUtils.groupedPort(params, this.ports);
	}

}
