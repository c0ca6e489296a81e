package com.hp.tpd.mimicker.data.genperf;

import com.hp.tpd.mimicker.data.genperf.helper.MimickerSysReporterUtils;
import com.hp.tpd.mimicker.data.genperf.interfaces.MimickerSysReporterChartOptions;
import com.zennoro.inform.api.direct.TPDApiAdapter;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.provisioning.TPDVlun;
import com.zennoro.inform.data.sysreporter.TPDSysReporterHistogram;
import com.zennoro.inform.data.sysreporter.TPDSysReporterResult;
import com.zennoro.inform.data.sysreporter.op.TPDSRHistogramOp;
import com.zennoro.inform.data.sysreporter.op.TPDSysReporterOp;

import java.util.ArrayList;
import java.util.List;

/**
 * This mimics the SysReporterData call and uses the request object to determine the result and any
 * required groupby data.
 * 
 */
public class MimickerVLUNHistSysReporterResult implements MimickerSysReporterChartOptions {

    private TPDSysReporterResult result = new TPDSysReporterResult();

    /**
     * These column ranges are used when the request carries no column options.
     */
    private int sizeFrom = 3;
    private int sizeTo = 11;
    private int timeFrom = 6;
    private int timeTo = 15;

    private int numberOfSamples = 0;
    private boolean isAtTime = false;

    private List<TPDVlun> vluns;

    private String arrayUID;

    private int sampleTimeInterval = 0;
    private Long beginTime;

    private List groupedVluns;

    TPDApiAdapter adapter;

    TPDConnector conn;

    /**
     * Loads the SysReporterRequest parameters into the class
     * 
     * @param params A TPDSysReporterOp object passed through by the mimickers's execution.
     * @param vluns the VLUNs to report on; VVol VLUNs of the array are added to them
     */
    public MimickerVLUNHistSysReporterResult(final TPDSysReporterOp params, final List<TPDVlun> vluns) {

        // The params must be a TPDSRHistogramOp. Any other op type fails this cast with a
        // ClassCastException.
        TPDSRHistogramOp.ShowColumnOptions sizeCols = ((TPDSRHistogramOp) params).getSizeCols();
        if (sizeCols != null) {
            // Both bounds of a range are always replaced together from the same option.
            sizeFrom = sizeCols.getFirstCol();
            sizeTo = sizeCols.getLastCol();
        }
        
        TPDSRHistogramOp.ShowColumnOptions timeCols = ((TPDSRHistogramOp) params).getTimeCols();
        if (timeCols != null) {
            timeFrom = timeCols.getFirstCol();
            timeTo = timeCols.getLastCol();
        }

        this.arrayUID = params.getArrayUID();
        adapter = TPDApiAdapter.getInstance();
        conn = adapter.getConnector(arrayUID);

        // This list has to be complete before getGroupbyData runs below, because that method reads
        // it.
        this.vluns = new ArrayList<TPDVlun>();
        final List<TPDVlun> vlunVVols = conn.getVvolVluns(true);

        // A null list is skipped. The VLUNs passed in come first, followed by the array's VVol
        // VLUNs.
        if (vluns != null)
            this.vluns.addAll(vluns);
        if (vlunVVols != null)
            this.vluns.addAll(vlunVVols);

        // Sort out the time and time-span and period
        if (!params.isAtTimeReport()) {
            this.numberOfSamples = PerformanceMimickerUtils.getSampleCount(params);
            this.sampleTimeInterval = PerformanceMimickerUtils.sampleTimeInterval(params);
            this.beginTime = PerformanceMimickerUtils.getBeginTime(params, numberOfSamples, sampleTimeInterval);
        }
        else { // numberOf samples equals is the number of datapoints returned
            this.isAtTime = true;

            // Get the groupings
            this.groupedVluns = getGroupbyData(params);
            // In at-time mode there is one data point per grouped VLUN, stamped with the current
            // time in milliseconds.
            this.numberOfSamples = groupedVluns.size();
            result.setAtTime(System.currentTimeMillis());
        }

    }

    /**
     * The two lists are added element by element, with the length taken from list1. For example,
     * [1,2] and [3,4] give [4,6]. list2 must be at least as long as list1.
     */
    private List<Double> sumUpDoubles(final List<Double> list1, final List<Double> list2) {
        final List<Double> summedList = new ArrayList<Double>();

        for (int i = 0; i < list1.size(); i++) {
            summedList.add(list1.get(i) + list2.get(i));
        }
        return summedList;
    }

    private String getXTime(final List vlun) {
        return MimickerSysReporterUtils.getXtime(vlun);
    }

    // Used when a time has not been specified
    private String getXTime(final int index) {
        // For example, begin 1000, interval 300 and index 2 give "1600". The begin time is only
        // set outside at-time mode.
        final Long nextTime = this.beginTime + (index * this.sampleTimeInterval);
        return nextTime.toString();
    }

    /**
     * @return the result to orchestrate the mimickers responses
     */
    public TPDSysReporterResult getDefault() {
        final List<TPDBaseObject> records = new ArrayList<TPDBaseObject>();
        TPDSysReporterHistogram object;

        for (int i = 0; i < numberOfSamples; i++) {
            // Create the default object then apply the atTimeStamp if atTime is selected else use
            // normal
            object = new TPDSysReporterHistogram();

            if (this.isAtTime)
                object.setXitem(getXTime((List) groupedVluns.get(i)));

            else
                // Just return them based on the information provided
                object.setXitem(getXTime(i));

            // There are 32 time buckets and 16 size buckets. Each total is the sum of the read and
            // write lists, bucket by bucket.
            final List<Double> timeReads = new ArrayList<Double>(32);
            timeReads.addAll(PerformanceMimickerUtils.getDoubleList(32));
            object.setTimeRead(timeReads);

            final List<Double> timeWrites = new ArrayList<Double>(32);
            timeWrites.addAll(PerformanceMimickerUtils.getDoubleList(32));
            object.setTimeWrite(timeWrites);

            object.setTimeTotal(sumUpDoubles(timeReads, timeWrites));

            final List<Double> sizeReads = new ArrayList<Double>(16);
            sizeReads.addAll(PerformanceMimickerUtils.getDoubleList(16));
            object.setSizeKBRead(sizeReads);

            final List<Double> sizeWrites = new ArrayList<Double>(16);
            sizeWrites.addAll(PerformanceMimickerUtils.getDoubleList(16));
            object.setSizeKBWrite(sizeWrites);
            object.setSizeKBTotal(sumUpDoubles(sizeReads, sizeWrites));

            object.setParentUID(arrayUID);
            object.setArrayUID(arrayUID);
            object.setTimeIndex(timeFrom, timeTo);
            object.setSizeIndex(sizeFrom, sizeTo);

            // Sums and percentages run last, after every bucket list and index range is set on the
            // object.
            object.calcSums();
            object.calPercent();

            records.add(object);
        }

        result.setRecords(records);
        return result;
    }

    /*
     * 1. convert the property list into objects list 2. Execute the groupby() to extract the data 3. Return the grouped object
     */
    @Override
    public List getGroupbyData(final TPDSysReporterOp params) {
        // Create the loop of groups to be aggregated
        return MimickerSysReporterUtils.getGroupedVluns(params, vluns);

    }
}
