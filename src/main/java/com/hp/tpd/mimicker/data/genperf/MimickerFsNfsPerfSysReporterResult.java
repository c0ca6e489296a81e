/*
 * Builds a sysReporter result filled with NFS statistics records whose values are all random, one
 * record per x-axis item. The constructor reads the command parameters and picks one of three
 * layouts. At-time gives one record per FS node, labelled by node ID. Compare-by pairs each sample
 * time with the first N FS nodes. Otherwise the result is a plain time series with one record per
 * sample time. getDefault reads the counters, begin time and mode flags that the constructor set,
 * so it only works on a constructed instance.
 */
package com.hp.tpd.mimicker.data.genperf;

import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.file.TPDFileServices;
import com.zennoro.inform.data.file.TPDFsNode;
import com.zennoro.inform.data.sysreporter.TPDSysReporterFsNfsStats;
import com.zennoro.inform.data.sysreporter.TPDSysReporterResult;
import com.zennoro.inform.data.sysreporter.op.TPDSysReporterOp;

import java.util.ArrayList;
import java.util.List;

/**
 * Generates mimcked file services NFS performance data table results.
 * 
 */
public class MimickerFsNfsPerfSysReporterResult {

    /**
     * Holds the file-services nodes, or an empty list when no file services were given, so later
     * size checks and indexing never meet null.
     */
    private List<TPDFsNode> fsNodes;
    private String arrayUID;
    /**
     * Number of outer rows in getDefault: the sample count in time-series and compare-by modes,
     * and the FS node count in at-time mode.
     */
    private int numberOfSamples = 0;
    private int sampleTimeInterval = 0;

    private boolean isAtTime = false;
    private boolean isCompareBy = false;
    /**
     * Set only in compare-by mode, as the requested object count capped at the number of available
     * nodes; for example, 5 requested with 3 nodes gives 3.
     */
    private int numberofNodes;

    /**
     * Stays null in at-time mode; only the time-based x-item builders unbox it, and getDefault
     * never calls them in that mode.
     */
    private Long beginTime;

    /**
     * A single result per instance: each getDefault call replaces its records and returns this
     * same object.
     */
    private TPDSysReporterResult result = new TPDSysReporterResult();

    /**
     * Constrcutor.
     * 
     * @param params
     *            parameteres parsed from the command
     * @param fileServices
     *            file services info (could be null)
     */
    public MimickerFsNfsPerfSysReporterResult(TPDSysReporterOp params,
            TPDFileServices fileServices) {

        if (fileServices != null) {
            fsNodes = fileServices.getFsNodes();
        } else {
            fsNodes = new ArrayList<TPDFsNode>();
        }
        arrayUID = params.getArrayUID();

        if (!params.isAtTimeReport()) {
            if (params.getCompareByParams() != null) {
                // specified samples will be applied to FS nodes of NFS metric
                // reports
                int numofObject = Integer.parseInt(params.getCompareByParams()
                        .get(1));
                // Integer.parseInt throws NumberFormatException if the second compare-by entry is
                // not numeric. A zero or negative count leaves numberofNodes below one, so no
                // compare-by records are made.
                isCompareBy = true;
                if (numofObject < fsNodes.size()) {
                    numberofNodes = numofObject;
                } else {
                    numberofNodes = fsNodes.size();
                }
            }
            numberOfSamples = PerformanceMimickerUtils.getSampleCount(params);
            sampleTimeInterval = PerformanceMimickerUtils
                    .sampleTimeInterval(params);
            // The begin time is derived from the sample count and interval, so both must already
            // be set here.
            beginTime = PerformanceMimickerUtils.getBeginTime(params,
                    numberOfSamples, sampleTimeInterval);

        } else {
            isAtTime = true;
            numberOfSamples = fsNodes.size(); // show default all FS nodes.
            // Sets timestamp of when the rows were selected into the result.
            result.setAtTime(System.currentTimeMillis());
        }
    }

    private String getXItem(TPDFsNode node) {
        return Integer.toString(node.getNodeId());
    }

    private String getXItem(int index) {
        // The label is the begin time plus index times interval; for example, begin 1000, interval
        // 300 and index 2 give "1600".
        Long nextTime = beginTime + (index * sampleTimeInterval);
        return nextTime.toString();
    }

    private String getXItem(int index, TPDFsNode node) {
        // Joins the time and the node ID with a colon; for example, index 2 above with node 3
        // gives "1600:3".
        return getXItem(index) + ":" + getXItem(node);
    }

    public TPDSysReporterResult getDefault() {
        List<TPDBaseObject> records = new ArrayList<TPDBaseObject>();
        // The modes are tested in order: at-time before compare-by before plain time series. In
        // compare-by each sample emits numberofNodes records, so 4 samples and 3 nodes yield 12
        // records.
        for (int i = 0; i < numberOfSamples; i++) {
            if (isAtTime) {
                TPDSysReporterFsNfsStats fsNfsStats = createTPDSysReporterStatFsMem();
                // In this mode numberOfSamples equals fsNodes.size(), so i stays a valid node
                // index.
                fsNfsStats.setXitem(getXItem(fsNodes.get(i)));
                records.add(fsNfsStats);
            } else if (isCompareBy) {
                for (int j = 0; j < numberofNodes; j++) {
                    TPDSysReporterFsNfsStats fsNfsStats = createTPDSysReporterStatFsMem();
                    fsNfsStats.setXitem(getXItem(i, fsNodes.get(j)));
                    records.add(fsNfsStats);
                }
            } else {
                TPDSysReporterFsNfsStats fsNfsStats = createTPDSysReporterStatFsMem();
                fsNfsStats.setXitem(getXItem(i));
                records.add(fsNfsStats);
            }
        }
        result.setRecords(records);
        return result;
    }

    /**
     * Each call draws fresh random values per metric, and both parent and array UID are set to the
     * array UID.
     */
    private TPDSysReporterFsNfsStats createTPDSysReporterStatFsMem() {

        // Create a TPDSysReporterFsNfsStats record with fully random stats.
        TPDSysReporterFsNfsStats fsNfsStats = new TPDSysReporterFsNfsStats();

        fsNfsStats
                .setClientRpcCalls(PerformanceMimickerUtils
                        .getRandomValue(PerformanceRandomValues.CLIENT_RPC_CALLS));
        fsNfsStats
                .setClientRpcRetrans(PerformanceMimickerUtils
                        .getRandomValue(PerformanceRandomValues.CLIENT_RPC_RETRANS));
        fsNfsStats
                .setServerRpcCalls(PerformanceMimickerUtils
                        .getRandomValue(PerformanceRandomValues.SERVER_RPC_CALLS));
        fsNfsStats
                .setServerRpcBadCalls(PerformanceMimickerUtils
                        .getRandomValue(PerformanceRandomValues.SERVER_RPC_BAD_CALLS));
        fsNfsStats.setV3Read(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.V3_READ));
        fsNfsStats
                .setV3Write(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.V3_WRITE));
        fsNfsStats
                .setV3Create(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.V3_CREATE));
        fsNfsStats
                .setV3ReadDir(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.V3_READ_DIR));
        fsNfsStats
                .setV3ReadDirPlus(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.V3_READ_DIR_PLUS));
        fsNfsStats.setV4Read(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.V4_READ));
        fsNfsStats
                .setV4Write(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.V4_WRITE));
        fsNfsStats
                .setV4Create(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.V4_CREATE));
        fsNfsStats
                .setV4ReDdir(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.V4_READ_DIR));
        fsNfsStats.setParentUID(arrayUID);
        fsNfsStats.setArrayUID(arrayUID);
        return fsNfsStats;
    }
}
