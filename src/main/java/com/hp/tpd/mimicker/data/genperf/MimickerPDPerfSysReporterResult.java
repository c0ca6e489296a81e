/*
 * Generates a synthetic physical-drive performance report made of statistics records with random
 * IOPS, throughput, service time, I/O size, queue length and busy values. The constructor picks
 * one of three layouts: at-time, with one record per drive group; compare-by, with one record per
 * group for every time sample; or a plain time series. getDefault either emits summary records
 * through PerformanceMimickerUtils or walks the samples, building each record with
 * createTpdSysReporterObject. A running space value starts at 9999 and grows by a tenth at regular
 * steps, so later records are generated with a larger IOPS argument.
 */
package com.hp.tpd.mimicker.data.genperf;

import com.hp.tpd.mimicker.data.genperf.helper.MimickerSysReporterUtils;
import com.hp.tpd.mimicker.data.genperf.interfaces.MimickerSysReporterChartOptions;
import com.hp.tpd.share.logger.Logger;
import com.zennoro.inform.data.array.TPDSystemDisk;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.sysreporter.TPDSysReporterResult;
import com.zennoro.inform.data.sysreporter.TPDSysReporterStats;
import com.zennoro.inform.data.sysreporter.op.TPDSysReporterOp;

import java.util.ArrayList;
import java.util.List;

public class MimickerPDPerfSysReporterResult implements MimickerSysReporterChartOptions {

    private final static Logger logger = Logger.getLogger(MimickerPDPerfSysReporterResult.class);
    private int numberOfSamples = 0;
    private boolean isAtTime = false;
    private int numberOfPds = 0;
    private boolean isCompareBy = false;
    private List<TPDSystemDisk> disks;
    private String arrayUID;

    private int sampleTimeInterval = 0;
    private Long beginTime;
    private TPDSysReporterResult result = new TPDSysReporterResult();
    @SuppressWarnings("rawtypes")
	private List groupedPhysicalDrives;
    /**
     * Kept because getDefault and appendSummaryData read the summary flags and data type options
     * from it after construction.
     */
    private TPDSysReporterOp params;

    public MimickerPDPerfSysReporterResult(TPDSysReporterOp params, List<TPDSystemDisk> disks) {
        this.disks = disks;
        this.params = params;
        this.arrayUID = params.getArrayUID();
        if (!params.isAtTimeReport()) {
            // A compare-by request still uses the time-series sampling below; it also groups the
            // drives so that each sample is repeated once per group.
            if (params.getCompareByParams() != null) {
                isCompareBy = true;
                groupedPhysicalDrives = getGroupbyData(params);
                numberOfPds = groupedPhysicalDrives.size();
            }
            numberOfSamples = PerformanceMimickerUtils.getSampleCount(params);

            sampleTimeInterval = PerformanceMimickerUtils.sampleTimeInterval(params);
            beginTime = PerformanceMimickerUtils.getBeginTime(params, numberOfSamples, sampleTimeInterval);
        } else {
            isAtTime = true;
            groupedPhysicalDrives = getGroupbyData(params);
            // In at-time mode the sample count is the group count, so getDefault reads one group
            // per sample index.
            numberOfSamples = groupedPhysicalDrives.size();
            result.setAtTime(System.currentTimeMillis());
        }
    }

    /**
     * Compare-by label joins the sample timestamp and the group label with a colon, for example
     * "1600:" followed by the group text.
     */
    private String getXTime(int i, @SuppressWarnings("rawtypes") List disk) {
        return getXTime(i) + ":" + getXTime(disk);
    }

    private String getXTime(@SuppressWarnings("rawtypes") List disk) {
        return MimickerSysReporterUtils.getXtime(disk);
    }

    /**
     * Sample i is stamped at beginTime plus i intervals; with beginTime 1000, interval 300 and i =
     * 2 this gives "1600".
     */
    private String getXTime(int i) {
        Long nextTime = beginTime + (i * sampleTimeInterval);
        return nextTime.toString();
    }

    @SuppressWarnings("unchecked")
	private void setSummaryRecords(List<TPDBaseObject> records, List<String> dataTypeOptions, long space, @SuppressWarnings("rawtypes") List disk) {
        // Any exception from building the summary is printed and swallowed, so the remaining
        // groups are still processed.
        try {
            PerformanceMimickerUtils.createTpdSysReporterSummaryObject(records, dataTypeOptions, disk, space, this.arrayUID);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
	private void appendSummaryData(List<TPDBaseObject> records, long space) {

        // Uses the same step size as getDefault: the growth points are spaced by a seventh of the
        // sample count, or by the whole count when there are fewer than 7 samples.
        long range = 0;
        if (numberOfSamples >= 7) {
            range = numberOfSamples / 7;
        } else {
            range = numberOfSamples;
        }
        // With drive groups present, one summary call is made per group, and the space value grows
        // at every range-th group. Without groups, a single call is made with a null group.
        if (groupedPhysicalDrives != null && groupedPhysicalDrives.size() > 0) {

            for (int j = 0; j < groupedPhysicalDrives.size(); j++) {

                if (j % range == (long) 0) {
                    space = space + (space / 10);
                }
                setSummaryRecords(records, params.getPerfDataTypeOptions(), space, (List) groupedPhysicalDrives.get(j));
            }
        } else {
            setSummaryRecords(records, params.getPerfDataTypeOptions(), space, null);

        }
    }

    @SuppressWarnings("rawtypes")
    public TPDSysReporterResult getDefault() {
        List<TPDBaseObject> records = new ArrayList<TPDBaseObject>();
        // Starting argument for the random IOPS values; integer growth by a tenth turns it into
        // 10998 at the first step and 12097 at the next.
        long space = 9999;
        long range = 0;
        // With 20 samples the range is 20 / 7 = 2, so space grows at samples 0, 2, 4 and onward;
        // with 5 samples it grows only at sample 0.
        if (numberOfSamples >= 7) {
            range = numberOfSamples / 7;
        } else {
            range = numberOfSamples;
        }

        try {
            // Summary mode is used only when summary data is requested and the data type options
            // ask for no detail; every other request produces per-sample detail records.
            if (params.isSummaryData() && !MimickerSysReporterUtils.summaryDataWithDetailOption(params.getPerfDataTypeOptions())) {
                if (params.isSummaryData()) {
                    appendSummaryData(records, space);
                }
            } else {
                for (int i = 0; i < numberOfSamples; i++) {
                    if (i % range == (long) 0) {
                        space = space + (space / 10);
                    }

                    if (isAtTime) {
                        List disk = (List) groupedPhysicalDrives.get(i);
                        TPDSysReporterStats stats = createTpdSysReporterObject(space);
                        stats.setXitem(getXTime(disk));

                        records.add(stats);

                    } else if (isCompareBy) {
                        // Each compare-by sample expands into one record per drive group, so this
                        // branch yields numberOfSamples times numberOfPds records, all generated
                        // with the same space value.
                        for (int j = 0; j < numberOfPds; j++) {

                            List disk = (List) groupedPhysicalDrives.get(j);
                            TPDSysReporterStats stats = createTpdSysReporterObject(space);
                            stats.setXitem(getXTime(i, disk));
                            records.add(stats);
                        }
                    } else {
                        TPDSysReporterStats stats;

                        int arrayNum = (int) PerformanceMimickerUtils.getRandomValue(disks.size());
                        disks.get(arrayNum).getDevType();

                        stats = createTpdSysReporterObject(space);

                        stats.setXitem(getXTime(i));
                        records.add(stats);
                    }
                }
            }
            // Reached only when no TPDOperationException was thrown; on that exception the stack
            // trace is printed, and the result is returned without this call's records.
            result.setRecords(records);
        } catch (TPDOperationException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Read and write IOPS are drawn with the caller's space value, while the other metrics use
     * fixed PerformanceRandomValues constants, so only IOPS follows the growth applied in
     * getDefault.
     */
    private TPDSysReporterStats createTpdSysReporterObject(long space) throws TPDOperationException {
        TPDSysReporterStats stats = new TPDSysReporterStats();
        double iopsRead = PerformanceMimickerUtils.getRandomValue(space);
        stats.setIopsRead(iopsRead);
        double iopsWrite = PerformanceMimickerUtils.getRandomValue(space);
        stats.setIopsWrite(iopsWrite);
        // Each total is the plain sum of its read and write values; IOPS, KB/s, service time and
        // I/O size all follow this rule.
        stats.setIopsTotal(iopsRead + iopsWrite);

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
        double iosizeRead = PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.MAX_IOSIZE_READ);
        stats.setIoSizeKBRead(iosizeRead);

        double iosizeWrite = PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.MAX_IOSIZE_WRITE);
        stats.setIoSizeKBWrite(iosizeWrite);

        stats.setIoSizeKBTotal(iosizeRead + iosizeWrite);
        stats.setTotalQLen(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.MAX_QLEN));
        stats.setAvgBusyPercent(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.MAX_AVG_BUSY_PERCENT));
        stats.setParentUID(arrayUID);
        stats.setArrayUID(arrayUID);
        return stats;
    }

    @SuppressWarnings("rawtypes")
	public List getGroupbyData(TPDSysReporterOp params) {
        return MimickerSysReporterUtils.groupedPD(params, disks);
    }
}
