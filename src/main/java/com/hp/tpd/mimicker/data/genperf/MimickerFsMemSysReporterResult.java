/*
 * Simulates a file-services memory report with one randomized record per node, per sample, or per
 * sample and node. Unlike the CPU and pool classes, it does no group-by. A compare-by request
 * reads a node count from the second compare-by parameter and uses that many nodes from the start
 * of the node list. The constructor fixes the shape and timing, and getDefault builds the records
 * into the instance's result object.
 */
package com.hp.tpd.mimicker.data.genperf;

import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.file.TPDFileServices;
import com.zennoro.inform.data.file.TPDFsNode;
import com.zennoro.inform.data.sysreporter.TPDSysReporterResult;
import com.zennoro.inform.data.sysreporter.TPDSysReporterStatFsMem;
import com.zennoro.inform.data.sysreporter.op.TPDSysReporterOp;

import java.util.ArrayList;
import java.util.List;

public class MimickerFsMemSysReporterResult {

    private int numberOfSamples = 0;

    private boolean isAtTime = false;

    private List<TPDFsNode> fsNodes;

    private String arrayUID;

    private int sampleTimeInterval = 0;

    private boolean isCompareBy = false;

    private Long beginTime;

    private int numberofNodes;

    private TPDSysReporterResult result = new TPDSysReporterResult();

    public MimickerFsMemSysReporterResult(final TPDSysReporterOp params,
            final TPDFileServices fileServices) {
        // Without file services the node list is empty, which makes at-time and compare-by reports
        // produce no records.
        if (fileServices != null) {
            this.fsNodes = fileServices.getFsNodes();
        } else {
            this.fsNodes = new ArrayList<>();
        }
        this.arrayUID = params.getArrayUID();
        if (!params.isAtTimeReport()) {
            if (params.getCompareByParams() != null) {
                // The second compare-by entry is cast to String and parsed as a node count; a
                // non-numeric value makes Integer.parseInt throw NumberFormatException.
                final int numofObject = Integer.parseInt((String) params.getCompareByParams().get(1));
                isCompareBy = true;
                // The count is capped at the node list size; for example, "5" with 3 nodes gives
                // 3, while "2" gives 2.
                if (numofObject < fsNodes.size()) {
                    numberofNodes = numofObject;
                } else {
                    numberofNodes = fsNodes.size();
                }

            }
            numberOfSamples = PerformanceMimickerUtils.getSampleCount(params);
            sampleTimeInterval = PerformanceMimickerUtils.sampleTimeInterval(params);
            beginTime = PerformanceMimickerUtils.getBeginTime(params, numberOfSamples,
                    sampleTimeInterval);
        } else {
            isAtTime = true;
            // The sample count equals the node count, so index i in getDefault addresses
            // fsNodes.get(i).
            numberOfSamples = fsNodes.size();
            result.setAtTime(System.currentTimeMillis());
        }
    }

    private String getXitem(final TPDFsNode node) {
        return String.valueOf(node.getNodeId());
    }

    private String getXitem(final int index) {
        final Long nextTime = beginTime + index * sampleTimeInterval;
        return nextTime.toString();
    }

    private String getXitem(final int index, final TPDFsNode node) {
        // For example, time 1600 and node ID 2 give "1600:2".
        return getXitem(index) + ":" + getXitem(node);
    }

    public TPDSysReporterResult getDefault() {
        final List<TPDBaseObject> records = new ArrayList<>();
        for (int i = 0; i < numberOfSamples; i++) {
            if (isAtTime) {
                final TPDSysReporterStatFsMem fsMemStats = createTPDSysReporterStatFsMem();
                fsMemStats.setXitem(getXitem(fsNodes.get(i)));
                records.add(fsMemStats);
            } else if (isCompareBy) {
                // Each sample gets one record for each of the first numberofNodes nodes, in list
                // order.
                for (int j = 0; j < numberofNodes; j++) {
                    final TPDSysReporterStatFsMem fsMemStats = createTPDSysReporterStatFsMem();
                    fsMemStats.setXitem(getXitem(i, fsNodes.get(j)));
                    records.add(fsMemStats);
                }
            } else {
                final TPDSysReporterStatFsMem fsMemStats = createTPDSysReporterStatFsMem();
                fsMemStats.setXitem(getXitem(i));
                records.add(fsMemStats);
            }
        }

        result.setRecords(records);
        return result;
    }

    private TPDSysReporterStatFsMem createTPDSysReporterStatFsMem() {
        final TPDSysReporterStatFsMem fsMemStats = new TPDSysReporterStatFsMem();
        final long usagePercentage = PerformanceMimickerUtils
                .getRandomValue(PerformanceRandomValues.FS_MEM_USAGE_PCT);
        fsMemStats.setMemusagePct(usagePercentage);
        // Swap is drawn with what remains of 100 after usage, and free takes the rest, so the
        // three percentages always add up to 100.
        final long swapPercentage = PerformanceMimickerUtils
                .getRandomValue(100 - usagePercentage);
        fsMemStats.setSwapPct(swapPercentage);
        fsMemStats.setFreePct(100 - usagePercentage - swapPercentage);
        fsMemStats.setParentUID(arrayUID);
        fsMemStats.setArrayUID(arrayUID);
        return fsMemStats;
    }
}
