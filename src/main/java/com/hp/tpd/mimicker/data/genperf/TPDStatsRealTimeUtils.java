package com.hp.tpd.mimicker.data.genperf;

import com.zennoro.inform.data.stats.TPDStats;
import com.zennoro.inform.data.stats.TPDStatsRecord;

import java.util.HashMap;
import java.util.Random;

/**
 * Static helpers that fill metric maps with Random.nextDouble values, each in the range 0.0
 * inclusive to 1.0 exclusive.
 */
public class TPDStatsRealTimeUtils {

    /*********************************************************
     * Returns a {@link HashMap} populated with a random value
     * for each {@link TPDStatsMetrics} key
     * 
     * @return map of random values keyed by metric
     *********************************************************/
    public static HashMap<TPDStatsMetrics, Double> getTPDStatsRandomValues() {
        HashMap<TPDStatsMetrics, Double> randomValues = new HashMap<>();
        // A new unseeded Random on each call, so each call gives different values and none can be
        // reproduced.
        Random randomGenerator = new Random();

        // Every TPDStatsMetrics key is filled here because setStatsRecord reads all ten and
        // unboxes each one. A key left out would give a null and a NullPointerException there. A
        // new metric needs a put here and a matching read below.
        randomValues.put(TPDStatsMetrics.TICKSATRESET, randomGenerator.nextDouble());
        randomValues.put(TPDStatsMetrics.TICKSSINCEBUSY, randomGenerator.nextDouble());
        randomValues.put(TPDStatsMetrics.READOPERATIONS, randomGenerator.nextDouble());
        randomValues.put(TPDStatsMetrics.READERRORS, randomGenerator.nextDouble());
        randomValues.put(TPDStatsMetrics.READBYTES, randomGenerator.nextDouble());
        randomValues.put(TPDStatsMetrics.READTICKS, randomGenerator.nextDouble());
        randomValues.put(TPDStatsMetrics.WRITEOPERATIONS, randomGenerator.nextDouble());
        randomValues.put(TPDStatsMetrics.WRITEERRORS, randomGenerator.nextDouble());
        randomValues.put(TPDStatsMetrics.WRITEBYTES, randomGenerator.nextDouble());
        randomValues.put(TPDStatsMetrics.WRITETICKS, randomGenerator.nextDouble());

        return randomValues;
    }

    /***************************************************************************
     * Returns a {@link HashMap} with a {@link TPDStatsMetrics} to be added
     * to the existing counter.
     * 
     * @return map of random increments keyed by metric
     ***************************************************************************/
    public static HashMap<TPDStatsMetrics, Double> getTPDStatsValueToAdd() {
        HashMap<TPDStatsMetrics, Double> valueToAdd = new HashMap<>();
        Random randomGenerator = new Random();

        // Each increment is below 1.0, so one addition raises a counter by less than one.
        valueToAdd.put(TPDStatsMetrics.TICKSATRESET, randomGenerator.nextDouble());
        valueToAdd.put(TPDStatsMetrics.TICKSSINCEBUSY, randomGenerator.nextDouble());
        valueToAdd.put(TPDStatsMetrics.READOPERATIONS, randomGenerator.nextDouble());
        valueToAdd.put(TPDStatsMetrics.READERRORS, randomGenerator.nextDouble());
        valueToAdd.put(TPDStatsMetrics.READBYTES, randomGenerator.nextDouble());
        valueToAdd.put(TPDStatsMetrics.READTICKS, randomGenerator.nextDouble());
        valueToAdd.put(TPDStatsMetrics.WRITEOPERATIONS, randomGenerator.nextDouble());
        valueToAdd.put(TPDStatsMetrics.WRITEERRORS, randomGenerator.nextDouble());
        valueToAdd.put(TPDStatsMetrics.WRITEBYTES, randomGenerator.nextDouble());
        valueToAdd.put(TPDStatsMetrics.WRITETICKS, randomGenerator.nextDouble());

        return valueToAdd;
    }

    /***************************************************************************
     * Returns a {@link HashMap} with a {@link TPDRcipCountsMetrics} to be added
     * to the existing counter.
     * 
     * @return map of random increments keyed by metric
     ***************************************************************************/
    public static HashMap<TPDRcipCountsMetrics, Double> getTPDRcipPortStatsValueToAdd() {
        HashMap<TPDRcipCountsMetrics, Double> valueToAdd = new HashMap<>();
        Random randomGenerator = new Random();

        // All eight TPDRcipCountsMetrics keys are filled, so a caller can read any of them without
        // a null check.
        valueToAdd.put(TPDRcipCountsMetrics.READPACKETS, randomGenerator.nextDouble());
        valueToAdd.put(TPDRcipCountsMetrics.READBYTES, randomGenerator.nextDouble());
        valueToAdd.put(TPDRcipCountsMetrics.READERRORS, randomGenerator.nextDouble());
        valueToAdd.put(TPDRcipCountsMetrics.READDROPPED, randomGenerator.nextDouble());
        valueToAdd.put(TPDRcipCountsMetrics.WRITEPACKETS, randomGenerator.nextDouble());
        valueToAdd.put(TPDRcipCountsMetrics.WRITEBYTES, randomGenerator.nextDouble());
        valueToAdd.put(TPDRcipCountsMetrics.WRITEERRORS, randomGenerator.nextDouble());
        valueToAdd.put(TPDRcipCountsMetrics.WRITEDROPPED, randomGenerator.nextDouble());

        return valueToAdd;
    }

    /***************************************************************************************
     * Returns a {@link TPDStatsRecord} built from the given metric values, with the
     * read ticks set to the current time.
     * 
     * @param value metric values keyed by {@link TPDStatsMetrics}
     * @return the populated stats record
     ***************************************************************************************/
    public static TPDStatsRecord setStatsRecord(HashMap<TPDStatsMetrics, Double> value) {
        // Precondition: value is not null and holds a non-null entry for every key read here and
        // in the two helpers. Otherwise doubleValue throws a NullPointerException. Maps from
        // getTPDStatsRandomValues and getTPDStatsValueToAdd meet this.
        TPDStatsRecord statsRecord = new TPDStatsRecord();
        statsRecord.setTicksAtReset(value.get(TPDStatsMetrics.TICKSATRESET).doubleValue());

        // ticks at read are the current time in milliseconds
        statsRecord.setTicksAtRead(System.currentTimeMillis());

        statsRecord.setTicksSinceBusy(value.get(TPDStatsMetrics.TICKSSINCEBUSY).doubleValue());
        // Read and write stats are built as separate TPDStats objects, so changing one does not
        // change the other.
        statsRecord.setReadStats(setReadStats(value));
        statsRecord.setWriteStats(setWriteStats(value));
        return statsRecord;
    }

    /********************************************************************************
     * helper method for setting Read stats
     * 
     * @param value metric values keyed by {@link TPDStatsMetrics}
     * @return the read stats
     ********************************************************************************/
    private static TPDStats setReadStats(HashMap<TPDStatsMetrics, Double> value) {

        TPDStats readStats = new TPDStats();
        // Only the READ keys are used here; the WRITE keys go to setWriteStats.
        readStats.setOperations(value.get(TPDStatsMetrics.READOPERATIONS).doubleValue());
        readStats.setErrors(value.get(TPDStatsMetrics.READERRORS).doubleValue());
        readStats.setBytes(value.get(TPDStatsMetrics.READBYTES).doubleValue());
        readStats.setTicks(value.get(TPDStatsMetrics.READTICKS).doubleValue());
        return readStats;
    }

    /********************************************************************************
     * helper method for setting Write stats
     * 
     * @param value metric values keyed by {@link TPDStatsMetrics}
     * @return the write stats
     ********************************************************************************/
    private static TPDStats setWriteStats(HashMap<TPDStatsMetrics, Double> value) {

        TPDStats writeStats = new TPDStats();
        // Mirrors setReadStats with the WRITE keys; a key missing from the map throws here too.
        writeStats.setOperations(value.get(TPDStatsMetrics.WRITEOPERATIONS).doubleValue());
        writeStats.setErrors(value.get(TPDStatsMetrics.WRITEERRORS).doubleValue());
        writeStats.setBytes(value.get(TPDStatsMetrics.WRITEBYTES).doubleValue());
        writeStats.setTicks(value.get(TPDStatsMetrics.WRITETICKS).doubleValue());
        return writeStats;
    }
}
