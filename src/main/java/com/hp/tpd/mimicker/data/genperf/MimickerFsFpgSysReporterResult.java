/*
 * Simulates a file storage pool performance report. The constructor chooses between an at-time
 * snapshot, a compare-by series and a plain time series. For the first two, it turns every storage
 * pool into a group-by row (ID, name, current node) and groups the rows through the shared helper.
 * getDefault then walks the sample count, creating one record per sample, per group, or per sample
 * and group. Each record carries eleven separately drawn random counters and latencies, tagged
 * with the array UID. getDefault relies on the groups and timing set by the constructor and writes
 * into the one result object the instance owns.
 */
package com.hp.tpd.mimicker.data.genperf;

import com.hp.tpd.mimicker.data.genperf.data.TPDFpgSysReporterGroupBys;
import com.hp.tpd.mimicker.data.genperf.helper.MimickerSysReporterUtils;
import com.hp.tpd.mimicker.data.genperf.interfaces.MimickerSysReporterChartOptions;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.file.TPDFileStoragePool;
import com.zennoro.inform.data.provisioning.TPDSysReporterFsFpgStats;
import com.zennoro.inform.data.sysreporter.TPDSysReporterResult;
import com.zennoro.inform.data.sysreporter.op.TPDSysReporterOp;

import java.util.ArrayList;
import java.util.List;

public class MimickerFsFpgSysReporterResult implements MimickerSysReporterChartOptions {

    private int numberOfSamples = 0;

    private boolean isAtTime = false;

    private List<TPDFileStoragePool> tpdFileStoragePool;

    private String arrayUID;

    private int sampleTimeInterval = 0;

    private Long beginTime;

    /**
     * Output of the group-by helper; each entry is itself a list, which the helper also turns into
     * a label.
     */
    private List groupedFPGs;

    private boolean isCompareBy = false;

    /**
     * Set only for compare-by requests; it bounds the inner loop of getDefault.
     */
    private int numOfFpgs;

    private TPDSysReporterResult result = new TPDSysReporterResult();

    public MimickerFsFpgSysReporterResult(final TPDSysReporterOp params,
            final List<TPDFileStoragePool> fileStoragePool) {

        // A null pool list is replaced by an empty one, so getGroupbyData then returns an empty
        // list.
        if (fileStoragePool != null) {
            this.tpdFileStoragePool = fileStoragePool;
        } else {
            this.tpdFileStoragePool = new ArrayList<>();
        }

        this.arrayUID = params.getArrayUID();

        if (!params.isAtTimeReport()) {
            // Compare-by computes the groups first; both non-at-time paths then share the same
            // sample count, interval and begin time.
            if (params.getCompareByParams() != null) {
                isCompareBy = true;
                groupedFPGs = getGroupbyData(params);
                numOfFpgs = groupedFPGs.size();
            }

            numberOfSamples = PerformanceMimickerUtils.getSampleCount(params);
            sampleTimeInterval = PerformanceMimickerUtils.sampleTimeInterval(params);
            beginTime = PerformanceMimickerUtils.getBeginTime(params, numberOfSamples,
                    sampleTimeInterval);
        } else {
            isAtTime = true;
            groupedFPGs = getGroupbyData(params);
            // An at-time report has no time axis, so there is one record per group and the sample
            // count equals the group count.
            numberOfSamples = groupedFPGs.size();
            result.setAtTime(System.currentTimeMillis());
        }
    }

    private String getXitem(final int index, final List fpg) {
        // The label is the sample time, a colon, and the helper's group label.
        return getXitem(index) + ":" + getXitem(fpg);
    }

    private String getXitem(final List fpg) {
        return MimickerSysReporterUtils.getXtime(fpg);
    }

    private String getXitem(final int index) {
        // For example, beginTime 5000 with interval 60 gives 5180 for index 3.
        final Long nextTime = beginTime + index * sampleTimeInterval;
        return nextTime.toString();
    }

    public TPDSysReporterResult getDefault() {
        final List<TPDBaseObject> records = new ArrayList<>();

        for (int i = 0; i < numberOfSamples; i++) {
            // At most one of isAtTime and isCompareBy is set, so exactly one branch runs per
            // sample.
            if (isAtTime) {
                final TPDSysReporterFsFpgStats fsFpgStats = getTPDSysReporterFsFpgStats();
                final List groupedFpg = (List) groupedFPGs.get(i);
                fsFpgStats.setXitem(getXitem(groupedFpg));
                records.add(fsFpgStats);

            } else if (isCompareBy) {
                // Output is sample-major: 4 samples and 2 groups give 8 records, both groups for
                // the first time, then both for the next.
                for (int j = 0; j < numOfFpgs; j++) {
                    final TPDSysReporterFsFpgStats fsFpgStats = getTPDSysReporterFsFpgStats();
                    final List groupedFpg = (List) groupedFPGs.get(j);
                    fsFpgStats.setXitem(getXitem(i, groupedFpg));
                    records.add(fsFpgStats);
                }
            } else {
                final TPDSysReporterFsFpgStats fsFpgStats = getTPDSysReporterFsFpgStats();
                fsFpgStats.setXitem(getXitem(i));
                records.add(fsFpgStats);
            }
        }

        result.setRecords(records);
        return result;
    }

    private TPDSysReporterFsFpgStats getTPDSysReporterFsFpgStats() {
        final TPDSysReporterFsFpgStats fsFpgStats = new TPDSysReporterFsFpgStats();

        // Each metric is a separate random draw from its own bound, so the values within one
        // record are not derived from each other.
        fsFpgStats.setCreates(
                PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.FS_FPG_CREATES));
        fsFpgStats.setErrors(
                PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.FS_FPG_ERRORS));
        fsFpgStats.setFreeBlocks(PerformanceMimickerUtils
                .getRandomValue(PerformanceRandomValues.FS_FPG_FREEBLOCKS));
        fsFpgStats.setNumBytesRead(PerformanceMimickerUtils
                .getRandomValue(PerformanceRandomValues.FS_FPG_BYTES_READ));
        fsFpgStats.setNumBytesWritten(PerformanceMimickerUtils
                .getRandomValue(PerformanceRandomValues.FS_FPG_BYTES_WRITTEN));
        fsFpgStats.setNumReads(
                PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.FS_FPG_READS));
        fsFpgStats.setNumWrites(
                PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.FS_FPG_WRITES));
        fsFpgStats.setReadLatency(PerformanceMimickerUtils
                .getRandomValue(PerformanceRandomValues.FS_FPG_READ_LATENCY));
        fsFpgStats.setRemoves(
                PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.FS_FPG_REMOVES));
        fsFpgStats.setTotalBlocks(PerformanceMimickerUtils
                .getRandomValue(PerformanceRandomValues.FS_FPG_TOTALBLOCKS));
        fsFpgStats.setWriteLatency(PerformanceMimickerUtils
                .getRandomValue(PerformanceRandomValues.FS_FPG_WRITE_LATENCY));
        // Parent and array UID are both the request's array UID.
        fsFpgStats.setParentUID(arrayUID);
        fsFpgStats.setArrayUID(arrayUID);

        return fsFpgStats;
    }

    @Override
    public List getGroupbyData(final TPDSysReporterOp params) {

        final List<TPDFpgSysReporterGroupBys> fpgList = new ArrayList<>();
        List groupedFpgs = new ArrayList();

        for (final TPDFileStoragePool fpg : tpdFileStoragePool) {
            final TPDFpgSysReporterGroupBys fpgGroupBy = new TPDFpgSysReporterGroupBys();
            // The pool ID and current node are stored as strings, and the name is copied as is.
            fpgGroupBy.setFPG_ID(String.valueOf(fpg.getID()));
            fpgGroupBy.setFPG_NAME(fpg.getName());
            fpgGroupBy.setNODE(String.valueOf(fpg.getCurrentNode()));
            fpgList.add(fpgGroupBy);
        }

        // With no storage pools the helper is not called and a fresh empty list is returned.
        if ((fpgList == null) || (fpgList.size() == 0)) {
            return new ArrayList();
        }

        groupedFpgs = MimickerSysReporterUtils.executeGroupBy(params,
                "TPDFpgSysReporterGroupBys", fpgList);

        return groupedFpgs;
    }

}
