/*
 * Generates a synthetic physical-drive histogram report. The constructor reads the requested size
 * and time column ranges and chooses between a time-series layout and an at-time layout.
 * getDefault then fills one histogram record per sample with generated read and write bucket
 * values. In time-series mode the sample count, interval and begin time come from
 * PerformanceMimickerUtils, and each record is labelled with its timestamp. In at-time mode the
 * drives are grouped, and each group becomes one record labelled by that group.
 */
package com.hp.tpd.mimicker.data.genperf;

import com.hp.tpd.mimicker.data.genperf.helper.MimickerSysReporterUtils;
import com.hp.tpd.mimicker.data.genperf.interfaces.MimickerSysReporterChartOptions;
import com.zennoro.inform.data.array.TPDSystemDisk;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.sysreporter.TPDSysReporterHistogram;
import com.zennoro.inform.data.sysreporter.TPDSysReporterResult;
import com.zennoro.inform.data.sysreporter.op.TPDSRHistogramOp;
import com.zennoro.inform.data.sysreporter.op.TPDSysReporterOp;

import java.util.ArrayList;
import java.util.List;

public class MimickerPDHistSysReporterResult implements MimickerSysReporterChartOptions {

    /**
     * Held as a field, so every getDefault call replaces the records on this same result instance
     * rather than building a new one.
     */
    private TPDSysReporterResult result = new TPDSysReporterResult();
    /**
     * Default size column range, kept when the operation supplies no size column options.
     */
    private int sizeFrom = 3;
    private int sizeTo = 11;
    /**
     * Default time column range, kept when the operation supplies no time column options.
     */
    private int timeFrom = 6;
    private int timeTo = 15;

    private int numberOfSamples = 0;
    private boolean isAtTime = false;
    private List<TPDSystemDisk> disks;
    private String arrayUID;

    private int sampleTimeInterval = 0;
    private Long beginTime;

    private List groupedPhysicalDrives;

    public MimickerPDHistSysReporterResult(TPDSysReporterOp params, List<TPDSystemDisk> disks) {
        // The cast requires params to be a TPDSRHistogramOp; any other operation type fails here
        // with a ClassCastException before any state is set.
        TPDSRHistogramOp.ShowColumnOptions sizeCols = ((TPDSRHistogramOp) params).getSizeCols();
        if (sizeCols != null) {
            sizeFrom = sizeCols.getFirstCol();
            sizeTo = sizeCols.getLastCol();
        }
        TPDSRHistogramOp.ShowColumnOptions timeCols = ((TPDSRHistogramOp) params).getTimeCols();
        if (timeCols != null) {
            timeFrom = timeCols.getFirstCol();
            timeTo = timeCols.getLastCol();
        }
        this.disks = disks;
        arrayUID = params.getArrayUID();
        if (!params.isAtTimeReport()) {
            numberOfSamples = PerformanceMimickerUtils.getSampleCount(params);

            // The interval and sample count must both be known before the begin time is derived,
            // because getBeginTime takes both as arguments.
            sampleTimeInterval = PerformanceMimickerUtils.sampleTimeInterval(params);
            beginTime = PerformanceMimickerUtils.getBeginTime(params, numberOfSamples, sampleTimeInterval);
        } else {
            isAtTime = true;
            // In at-time mode the sample count is the number of drive groups, so getDefault reads
            // exactly one group per index and never goes past the list.
            groupedPhysicalDrives = getGroupbyData(params);
            numberOfSamples = groupedPhysicalDrives.size();
            result.setAtTime(System.currentTimeMillis());
        }
    }

    /**
     * Adds the two lists position by position and sizes the output by d1, so d2 must be at least
     * as long; for example [1.0, 2.0] and [0.5, 0.5] give [1.5, 2.5].
     */
    private List<Double> sumUpDoubles(List<Double> d1, List<Double> d2) {
        List<Double> summedList = new ArrayList<Double>();
        for (int i = 0; i < d1.size(); i++) {
            summedList.add(d1.get(i) + d2.get(i));
        }
        return summedList;
    }

    private String getXTime(List disk) {
        return MimickerSysReporterUtils.getXtime(disk);
    }

    /**
     * Timestamp of sample i is beginTime plus i intervals; with beginTime 1000, interval 300 and i
     * = 2 the label is "1600".
     */
    private String getXTime(int i) {
        Long nextTime = beginTime + (i * sampleTimeInterval);
        return nextTime.toString();
    }

    public TPDSysReporterResult getDefault() {
        TPDSysReporterHistogram histogram;
        List<TPDBaseObject> records = new ArrayList<TPDBaseObject>();

        for (int i = 0; i < numberOfSamples; i++) {
            histogram = new TPDSysReporterHistogram();
            if (isAtTime) {
                List disk = (List) groupedPhysicalDrives.get(i);
                histogram.setXitem(getXTime(disk));
            } else {
                histogram.setXitem(getXTime(i));
            }
            // Each record gets 32 generated time buckets and 16 size buckets for reads and for
            // writes; each total list is the element-wise sum of its read and write lists, so the
            // totals always match the parts.
            List<Double> timeReads = new ArrayList<Double>(32);
            timeReads.addAll(PerformanceMimickerUtils.getDoubleList(32));
            histogram.setTimeRead(timeReads);
            List<Double> timeWrites = new ArrayList<Double>(32);
            timeWrites.addAll(PerformanceMimickerUtils.getDoubleList(32));
            histogram.setTimeWrite(timeWrites);
            histogram.setTimeTotal(sumUpDoubles(timeReads, timeWrites));
            List<Double> sizeReads = new ArrayList<Double>(16);
            sizeReads.addAll(PerformanceMimickerUtils.getDoubleList(16));
            histogram.setSizeKBRead(sizeReads);
            List<Double> sizeWrites = new ArrayList<Double>(16);
            sizeWrites.addAll(PerformanceMimickerUtils.getDoubleList(16));
            histogram.setSizeKBWrite(sizeWrites);
            histogram.setSizeKBTotal(sumUpDoubles(sizeReads, sizeWrites));
            histogram.setParentUID(arrayUID);
            histogram.setArrayUID(arrayUID);
            // The column ranges chosen in the constructor are applied here, before the sum and
            // percent calculations run in that order.
            histogram.setTimeIndex(timeFrom, timeTo);
            histogram.setSizeIndex(sizeFrom, sizeTo);
            histogram.calcSums();
            histogram.calPercent();

            records.add(histogram);
        }
        result.setRecords(records);
        return result;
    }

    /**
     * Grouping is delegated to MimickerSysReporterUtils using the disks stored by the constructor;
     * getDefault casts each returned element to a List.
     */
    @SuppressWarnings("rawtypes")
	public List getGroupbyData(TPDSysReporterOp params) {
        return MimickerSysReporterUtils.groupedPD(params, disks);
    }

}
