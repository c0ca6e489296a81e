/*
 * Simulates a file-services CPU report. The constructor reads the request and chooses one of three
 * shapes: an at-time snapshot, a compare-by series, or a plain time series. It then fixes the
 * sample count, interval and start time, and getDefault fills the instance's single result object
 * with one randomized stats record per label. For at-time and compare-by requests, getGroupbyData
 * supplies the labels by pairing every file-services node with CPUs 0 to 3 and passing the rows to
 * the shared group-by helper. getDefault depends on the groups and timing the constructor set, so
 * it is only meaningful after construction.
 */
package com.hp.tpd.mimicker.data.genperf;

import com.hp.tpd.mimicker.data.genperf.data.TPDFsCpuSysReporterGroupBys;
import com.hp.tpd.mimicker.data.genperf.helper.MimickerSysReporterUtils;
import com.hp.tpd.mimicker.data.genperf.interfaces.MimickerSysReporterChartOptions;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.file.TPDFileServices;
import com.zennoro.inform.data.file.TPDFsNode;
import com.zennoro.inform.data.sysreporter.TPDSysReporterFsCpuStats;
import com.zennoro.inform.data.sysreporter.TPDSysReporterResult;
import com.zennoro.inform.data.sysreporter.op.TPDSysReporterOp;

import java.util.ArrayList;
import java.util.List;

public class MimickerFsCpuSysReporterResult implements MimickerSysReporterChartOptions {

    /**
     * Number of time points for series reports; for at-time reports it holds the number of grouped
     * node/CPU entries instead.
     */
    private int numberOfSamples = 0;

    private boolean isAtTime = false;

    List<TPDFsNode> fsNodes;

    private String arrayUID;

    private int numberOfFsCpus = 0;

    // This is group-by command
    private boolean isCompareBy = false;

    private int sampleTimeInterval = 0;

    private Long beginTime;

    private int cpuCount;

    /**
     * Created once per instance. The constructor stamps the at-time value on it, and each
     * getDefault call replaces its records, so repeated calls return the same object.
     */
    private TPDSysReporterResult result = new TPDSysReporterResult();

    // grouping is done by cpu within TPDFsNode
    private List groupedFsCPUs;

    // getting fsNodes for the fileservices object
    // this is where the number of samples is set
    public MimickerFsCpuSysReporterResult(final TPDSysReporterOp params,
            final TPDFileServices fileServices) {
        // A null node list becomes an empty list, so later loops over fsNodes produce no group-by
        // rows rather than failing.
        if (fileServices.getFsNodes() != null) {
            this.fsNodes = fileServices.getFsNodes();
        } else {
            this.fsNodes = new ArrayList<>();
        }

        this.arrayUID = params.getArrayUID();
        cpuCount = 4;

        // Compare-by still needs the timing fields, because each of its records pairs a sample
        // time with a group label.
        if (!params.isAtTimeReport()) {
            if (params.getCompareByParams() == null) {
                numberOfSamples = PerformanceMimickerUtils.getSampleCount(params);
                sampleTimeInterval = PerformanceMimickerUtils.sampleTimeInterval(params);
                beginTime = PerformanceMimickerUtils.getBeginTime(params, numberOfSamples,
                        sampleTimeInterval);
            } else {
                isCompareBy = true;
                // grouping by cpu for the tpdfsnodes
                groupedFsCPUs = getGroupbyData(params);
                // The group count bounds the inner loop of getDefault, so each sample time yields
                // one record per group.
                numberOfFsCpus = groupedFsCPUs.size();
                numberOfSamples = PerformanceMimickerUtils.getSampleCount(params);
                sampleTimeInterval = PerformanceMimickerUtils.sampleTimeInterval(params);
                beginTime = PerformanceMimickerUtils.getBeginTime(params, numberOfSamples,
                        sampleTimeInterval);
            }
        } else {
            isAtTime = true;
            // grouping by cpu for the tpdfsnodes
            groupedFsCPUs = getGroupbyData(params);
            // An at-time report has no time axis, so the sample count is simply however many
            // groups the helper returned, one record each.
            numberOfSamples = groupedFsCPUs.size();
            // The snapshot is stamped with the current wall-clock time in milliseconds.
            result.setAtTime(System.currentTimeMillis());
        }
    }

    private String getXTime(final List fsCPU) {

        return MimickerSysReporterUtils.getXtime(fsCPU);
    }

    private String getXTime(final int index) {
        // Sample times are evenly spaced from beginTime; for example, beginTime 1000 with interval
        // 300 gives 1600 for index 2.
        final Long nextTime = beginTime + index * sampleTimeInterval;
        return nextTime.toString();
    }

    private String getXTime(final int index, final List node) {
        // Compare-by labels join the sample time and the helper's group label with a colon, for
        // example "1600:" followed by the group label.
        return getXTime(index) + ":" + getXTime(node);
    }

    public TPDSysReporterResult getDefault() {
        final List<TPDBaseObject> records = new ArrayList<>();
        long space = 9999;
        long range = 0;

        if (numberOfSamples >= 7) {
            range = numberOfSamples / 7;
        } else {
            range = numberOfSamples;
        }

        for (int i = 0; i < numberOfSamples; i++) {

            if (i % range == 0) {
                space += (space / 10);
            }

            // The branches are exclusive because the constructor sets at most one of isAtTime and
            // isCompareBy.
            if (isAtTime) {
                final List groupedFsCpu = (List) groupedFsCPUs.get(i);
                final TPDSysReporterFsCpuStats fsCpu = createTpdSysReporterObject();
                fsCpu.setXitem(getXTime(groupedFsCpu));
                records.add(fsCpu);
            } else if (isCompareBy) {
                // Records come out sample-major: every group for sample 0, then every group for
                // sample 1, so 3 samples and 8 groups give 24 records; with no groups nothing is
                // added.
                for (int fsCpuNumber = 0; fsCpuNumber < numberOfFsCpus; fsCpuNumber++) {
                    final List groupedFsCpu = (List) groupedFsCPUs.get(fsCpuNumber);
                    final TPDSysReporterFsCpuStats fsCpu = createTpdSysReporterObject();

                    fsCpu.setXitem(getXTime(i, groupedFsCpu));
                    records.add(fsCpu);
                }
            } else {
                final TPDSysReporterFsCpuStats fsCpu = createTpdSysReporterObject();
                fsCpu.setXitem(getXTime(i));
                records.add(fsCpu);
            }
        }

        result.setRecords(records);
        return result;
    }

    private TPDSysReporterFsCpuStats createTpdSysReporterObject() {
        final TPDSysReporterFsCpuStats fsCpuStats = new TPDSysReporterFsCpuStats();
        // Usage is drawn first so that the idle draw can be given the remainder of 100 as its
        // argument.
        final long usagePercentage = PerformanceMimickerUtils
                .getRandomValue(PerformanceRandomValues.USAGE_PERCENT);
        fsCpuStats.setUsagePercentage(usagePercentage);
        final long idlePercentage = PerformanceMimickerUtils
                .getRandomValue(100 - usagePercentage);
        fsCpuStats.setIdlePercentage(idlePercentage);
        // I/O wait takes what is left, so usage, idle and I/O wait always add up to 100.
        fsCpuStats.setIoWaitPercentage(100 - usagePercentage - idlePercentage);
        // Parent and array UID are both the request's array UID.
        fsCpuStats.setParentUID(arrayUID);
        fsCpuStats.setArrayUID(arrayUID);
        return fsCpuStats;
    }

    @Override
    public List getGroupbyData(final TPDSysReporterOp params) {

        final List<TPDFsCpuSysReporterGroupBys> fsCpuList = new ArrayList();
        List groupedFsCpu = new ArrayList();

        final List cpulist = new ArrayList();
        // The CPU identifiers are fixed, so every node contributes exactly four rows; for example,
        // two nodes give eight rows.
        cpulist.add("0");
        cpulist.add("1");
        cpulist.add("2");
        cpulist.add("3");

        for (final TPDFsNode fsNode : fsNodes) {
            final long fsNodeID = fsNode.getNodeId();
            for (final Object cpu : cpulist) {
                final TPDFsCpuSysReporterGroupBys fsCpu = new TPDFsCpuSysReporterGroupBys();
                fsCpu.setCPU(String.valueOf(cpu.toString()));
                fsCpu.setNODE(String.valueOf(fsNodeID));
                fsCpuList.add(fsCpu);
            }
        }

        // With no nodes the grouping helper is skipped and an empty list is returned, which leaves
        // at-time and compare-by reports without records.
        if ((fsCpuList != null) && (fsCpuList.size() > 0)) {
            groupedFsCpu = MimickerSysReporterUtils.executeGroupBy(params,
                    "TPDFsCpuSysReporterGroupBys", fsCpuList);
        }

        return groupedFsCpu;
    }
}
