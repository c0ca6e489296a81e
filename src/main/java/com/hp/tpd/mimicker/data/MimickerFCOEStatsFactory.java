package com.hp.tpd.mimicker.data;

import com.hp.tpd.mimicker.data.genperf.PerformanceMimickerUtils;
import com.hp.tpd.mimicker.data.genperf.PerformanceRandomValues;
import com.hp.tpd.mimicker.data.genperf.TPDStatsMetrics;
import com.hp.tpd.mimicker.data.genperf.TPDStatsRealTimeUtils;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.base.TPDLpid;
import com.zennoro.inform.data.port.TPDFCPort;
import com.zennoro.inform.data.port.TPDPort;
import com.zennoro.inform.data.port.TPDPortType;
import com.zennoro.inform.data.stats.TPDFCoECounts;
import com.zennoro.inform.data.stats.TPDFCoEStatsRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mimicker class generating statistics records for FCoE ports. Each call advances the previous metric values by
 * an increment and fills the frame and byte counts with random values.
 */
public class MimickerFCOEStatsFactory {
    List<TPDPort> fcPort;
    /**
     * Static, so every instance shares and advances the same metric values.
     */
    private static HashMap<TPDStatsMetrics, Double> prevValue = new HashMap<TPDStatsMetrics, Double>();
    /**
     * Per instance: each getDefault call replaces its contents, so the list holds the records
     * of the latest call only.
     */
    private List<TPDFCoEStatsRecord> result = new ArrayList<TPDFCoEStatsRecord>();

    static {
        prevValue = TPDStatsRealTimeUtils.getTPDStatsRandomValues();
    }

    /**
     * 
     * @param fcPort initialize the FCOE port list
     */
    public MimickerFCOEStatsFactory(List<TPDPort> fcPort) {
        this.fcPort = fcPort;
    }

    /*
     * Advances the stored metric values and builds a record for each port; returns null if a port is not FCoE.
     */
    protected List<TPDFCoEStatsRecord> getDefault() {

        List<TPDFCoEStatsRecord> records = new ArrayList<TPDFCoEStatsRecord>();

        HashMap<TPDStatsMetrics, Double> value = new HashMap<TPDStatsMetrics, Double>();
        HashMap<TPDStatsMetrics, Double> valueToAdd = TPDStatsRealTimeUtils.getTPDStatsValueToAdd();

        for (TPDStatsMetrics key : prevValue.keySet()) {
            // valueToAdd must hold every key in prevValue, or unboxing the null throws
            // NullPointerException.
            value.put(key, prevValue.get(key) + valueToAdd.get(key));
        }

        // Advanced before the port loop, so the values move on even when the call returns null.
        prevValue = value;

        TPDFCoEStatsRecord fcoeStatsRecord;
        TPDFCPort port;

        for (TPDPort basePort : fcPort) {
            // Every element must be a TPDFCPort, or ClassCastException is thrown.
            port = (TPDFCPort) basePort;

            if (port.getType() != TPDPortType.FCOE) {
                // Records built earlier in this call are dropped and not added to result.
                return null;
            }
            fcoeStatsRecord = new TPDFCoEStatsRecord();
            fcoeStatsRecord.setTicksAtReset(value.get(TPDStatsMetrics.TICKSATRESET));
            // set the current time from system
            fcoeStatsRecord.setTicksAtRead(System.currentTimeMillis());
            fcoeStatsRecord.setLpid(port.getLpid());

            // Tx and rx each draw their own random values.
            fcoeStatsRecord.setTxCounts(setFcOECounts());
            fcoeStatsRecord.setRxCounts(setFcOECounts());
            fcoeStatsRecord.setArrayUID(port.getArrayUID());
            TPDUidUtil.setUID(fcoeStatsRecord.getArrayUID(), fcoeStatsRecord);
            records.add(fcoeStatsRecord);
        }
        result.clear();
        result.addAll(records);
        return result;
    }

    protected TPDFCoEStatsRecord getFCoEStats(TPDLpid lpid) {
        List<TPDFCoEStatsRecord> fcoeStats = getDefault();
        if (fcoeStats != null) {
            for (TPDFCoEStatsRecord stats : fcoeStats) {
                // Matches on the string form of the lpid. Because result holds only the latest
                // call's records, the newest record for the port is returned.
                if (stats.getLpid().toString().equals(lpid.toString())) {
                    return stats;
                }
            }
        }
        return null;
    }

    private TPDFCoECounts setFcOECounts() {
        TPDFCoECounts fcoeCounts = new TPDFCoECounts();
        // get the randomised value
        double frames = PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.FCOE_FRAMES);
        fcoeCounts.setFrames(frames);
        double bytes = PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.FCOE_BYTES);
        fcoeCounts.setBytes(bytes);

        return fcoeCounts;
    }

}
