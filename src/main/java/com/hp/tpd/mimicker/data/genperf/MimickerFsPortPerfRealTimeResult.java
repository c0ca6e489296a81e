/*
 * Produces real-time port counter records for file-services ports, with values that keep growing
 * from call to call. A static map holds the last value of each of eight rx/tx metrics and is
 * seeded once with random doubles. Each getDefault call adds the increments from
 * TPDStatsRealTimeUtils to every metric and stores the sums back as the new previous values. It
 * then builds one record per port carrying those totals.
 */
package com.hp.tpd.mimicker.data.genperf;

import com.zennoro.inform.data.port.TPDFSPort;
import com.zennoro.inform.data.stats.TPDRcipCounts;
import com.zennoro.inform.data.stats.TPDRcipStatsRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * Generates mimcked file services port counts real-time stats data table
 * results.
 * 
 */
public class MimickerFsPortPerfRealTimeResult {

    private List<TPDFSPort> ports;
    private String arrayUID;
    /**
     * Static, so every instance and every call share one running total per metric, and each call
     * adds to the values the previous call left.
     */
    private static HashMap<TPDRcipCountsMetrics, Double> prevValue = new HashMap<TPDRcipCountsMetrics, Double>();

    static {
        // Seeds each of the eight metrics once at class load with a random double in [0, 1).
        Random randomGenerator = new Random();
        prevValue.put(TPDRcipCountsMetrics.READPACKETS,
                randomGenerator.nextDouble());
        prevValue.put(TPDRcipCountsMetrics.READBYTES,
                randomGenerator.nextDouble());
        prevValue.put(TPDRcipCountsMetrics.READERRORS,
                randomGenerator.nextDouble());
        prevValue.put(TPDRcipCountsMetrics.READDROPPED,
                randomGenerator.nextDouble());
        prevValue.put(TPDRcipCountsMetrics.WRITEPACKETS,
                randomGenerator.nextDouble());
        prevValue.put(TPDRcipCountsMetrics.WRITEBYTES,
                randomGenerator.nextDouble());
        prevValue.put(TPDRcipCountsMetrics.WRITEERRORS,
                randomGenerator.nextDouble());
        prevValue.put(TPDRcipCountsMetrics.WRITEDROPPED,
                randomGenerator.nextDouble());
    }

    /**
     * Constrcutor.
     * 
     */
    public MimickerFsPortPerfRealTimeResult(
            List<TPDFSPort> ports, String arrayUID) {
        this.ports = ports;
        this.arrayUID = arrayUID;
    }

    public List<TPDRcipStatsRecord> getDefault() {
        List<TPDRcipStatsRecord> records = new ArrayList<TPDRcipStatsRecord>();
        HashMap<TPDRcipCountsMetrics, Double> value = new HashMap<TPDRcipCountsMetrics, Double>();

        // The increment map needs an entry for every key in prevValue; a missing key makes
        // unboxing throw NullPointerException.
        HashMap<TPDRcipCountsMetrics, Double> valueToseed = TPDStatsRealTimeUtils
                .getTPDRcipPortStatsValueToAdd();
        for (TPDRcipCountsMetrics key : prevValue.keySet()) {
            // Each total is the previous value plus its increment; for example, READBYTES 0.4 with
            // increment 10 becomes 10.4, and 20.4 on the next call if the increment is again 10.
            value.put(key, prevValue.get(key) + valueToseed.get(key));
        }

        // Once we use value by incrementing it so we have to assign it to
        // prevValue to due next use.
        prevValue = value;

        // Every port in one call gets identical counts; only the lpid differs between records.
        for (int i = 0; i < ports.size(); i++) {

            TPDFSPort port = ports.get(i);

            TPDRcipStatsRecord record = new TPDRcipStatsRecord();
            record.setLpid(port.getLpid());

            TPDRcipCounts rxCounts = new TPDRcipCounts();
            // rx and tx each read the clock separately, so their tick values may differ slightly.
            rxCounts.setTicksAtRead(System.currentTimeMillis());
            rxCounts.setPackets(value.get(TPDRcipCountsMetrics.READPACKETS));
            rxCounts.setErrors(value.get(TPDRcipCountsMetrics.READERRORS));
            rxCounts.setBytes(value.get(TPDRcipCountsMetrics.READBYTES));
            rxCounts.setDropped(value.get(TPDRcipCountsMetrics.READDROPPED));

            TPDRcipCounts txCounts = new TPDRcipCounts();
            txCounts.setTicksAtRead(System.currentTimeMillis());
            txCounts.setPackets(value.get(TPDRcipCountsMetrics.WRITEPACKETS));
            txCounts.setErrors(value.get(TPDRcipCountsMetrics.WRITEERRORS));
            txCounts.setBytes(value.get(TPDRcipCountsMetrics.WRITEBYTES));
            txCounts.setDropped(value.get(TPDRcipCountsMetrics.WRITEDROPPED));

            record.setRxCounts(rxCounts);
            record.setTxCounts(txCounts);

            record.setParentUID(arrayUID);
            record.setArrayUID(arrayUID);

            records.add(record);
        }

        // Once we use value by incrementing it so we have to assign it to
        // prevValue to due next use.
        prevValue = value;

        return records;
    }
}
