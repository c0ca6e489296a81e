/*
 * Simulates a file-services network report whose records carry received and transmitted byte and
 * packet counts. The constructor chooses between an at-time snapshot, sized by the node list, and
 * a time series whose sample count, interval and start time come from the request. Compare-by
 * parameters are never read, so there is no per-node series. getDefault builds one record per
 * sample and stores the list in the instance's single result object, which is returned on every
 * call.
 */
package com.hp.tpd.mimicker.data.genperf;

import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.file.TPDFileServices;
import com.zennoro.inform.data.file.TPDFsNode;
import com.zennoro.inform.data.sysreporter.TPDSysReporterFsNetStats;
import com.zennoro.inform.data.sysreporter.TPDSysReporterResult;
import com.zennoro.inform.data.sysreporter.op.TPDSysReporterOp;

import java.util.ArrayList;
import java.util.List;

public class MimickerFsNetPerfSysReporterResult {

    private int numberOfSamples = 0;

    private boolean isAtTime = false;

    private List<TPDFsNode> fsNodes;

    private String arrayUID;

    private int sampleTimeInterval = 0;

    private Long beginTime;

    private TPDSysReporterResult result = new TPDSysReporterResult();

    // get all the fsnodes from the file services
    // sets the no of samples and the time interval for each samples
    public MimickerFsNetPerfSysReporterResult(final TPDSysReporterOp params,
            final TPDFileServices fileServices) {
        // Without file services the node list is empty, so an at-time report has no records.
        if (fileServices != null) {
            this.fsNodes = fileServices.getFsNodes();
        } else {
            this.fsNodes = new ArrayList<>();
        }
        this.arrayUID = params.getArrayUID();
        if (!params.isAtTimeReport()) {
            numberOfSamples = PerformanceMimickerUtils.getSampleCount(params);
            sampleTimeInterval = PerformanceMimickerUtils.sampleTimeInterval(params);
            beginTime = PerformanceMimickerUtils.getBeginTime(params, numberOfSamples,
                    sampleTimeInterval);
        } else {
            isAtTime = true;
            // The sample count equals the node count, so index i in getDefault addresses
            // fsNodes.get(i).
            numberOfSamples = fsNodes.size();
            // The snapshot is stamped with the current wall-clock time in milliseconds.
            result.setAtTime(System.currentTimeMillis());
        }
    }

    private String getXitem(final TPDFsNode node) {
        return String.valueOf(node.getNodeId());
    }

    private String getXitem(final int index) {
        // Sample times are evenly spaced; for example, beginTime 1000 with interval 10 gives 1050
        // for index 5.
        final Long nextTime = beginTime + index * sampleTimeInterval;
        return nextTime.toString();
    }

    // for each sample a new TPDSysReporterFsNetStats data object is created
    // x item is the node id for at-time reports, otherwise the sample time
    public TPDSysReporterResult getDefault() {
        final List<TPDBaseObject> records = new ArrayList<>();
        for (int i = 0; i < numberOfSamples; i++) {
            final TPDSysReporterFsNetStats fsNetStats = new TPDSysReporterFsNetStats();

            if (isAtTime) {
                fsNetStats.setXitem(getXitem(fsNodes.get(i)));
            } else {
                fsNetStats.setXitem(getXitem(i));
            }
            // Each of the four counters is a separate random draw from its own bound, so bytes and
            // packets are not tied to each other.
            fsNetStats.setRxBytes(
                    PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.FS_SMB_RX_BYTES));
            fsNetStats.setTxBytes(
                    PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.FS_SMB_TX_BYTES));
            fsNetStats.setRxPackets(PerformanceMimickerUtils
                    .getRandomValue(PerformanceRandomValues.FS_SMB_RX_PACKETS));
            fsNetStats.setTxPackets(PerformanceMimickerUtils
                    .getRandomValue(PerformanceRandomValues.FS_SMB_TX_PACKETS));
            // Parent and array UID are both the request's array UID.
            fsNetStats.setParentUID(arrayUID);
            fsNetStats.setArrayUID(arrayUID);
            records.add(fsNetStats);
        }
        result.setRecords(records);
        return result;
    }
}
