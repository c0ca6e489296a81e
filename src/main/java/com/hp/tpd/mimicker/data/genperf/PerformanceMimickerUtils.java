/*
 * Static helpers for generating random System Reporter performance data. Sample counts, sample
 * intervals and begin times are derived from a request's resolution and optional time window.
 * Random values all come from one shared Random, either below a bound or within an inclusive
 * min..max range. getRange turns a base value and a percentage into that range. The summary
 * builders use these to fill min, max and avg stats objects and append them to a caller's list in
 * the order the options request.
 */
package com.hp.tpd.mimicker.data.genperf;

import com.hp.tpd.mimicker.data.genperf.helper.MimickerSysReporterUtils;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDDevType;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.sysreporter.TPDSysReporterStatCpu;
import com.zennoro.inform.data.sysreporter.TPDSysReporterStats;
import com.zennoro.inform.data.sysreporter.op.TPDSysReporterOp;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class PerformanceMimickerUtils {

    private static Random randomGenerator = new Random();

    /**
     * With no time window, a default count is used per resolution: HIRES 144 five-minute samples
     * (12 hours), HOURLY 168 hours (7 days) and DAILY 90 days. With both bounds given, the window
     * in minutes is divided by the resolution's length and rounded up. If only one bound is given,
     * or the resolution is unmatched, the count is 0.
     */
    public static int getSampleCount(TPDSysReporterOp params) {

        int numberOfSamples = 0;
        if (params.getEndTimeSeconds() == null && params.getBeginTimeSeconds() == null) {

            switch (params.getResolution()) {

            case HIRES:
                numberOfSamples = 144;
                break;
            case HOURLY:
                numberOfSamples = 168;
                break;
            case DAILY:
                numberOfSamples = 90;
                break;
            default:
                break;
            }
        } else if (params.getEndTimeSeconds() != null && params.getBeginTimeSeconds() != null) {

            Long endTime = new Long(params.getEndTimeSeconds());
            Long beginTime = new Long(params.getBeginTimeSeconds());

            double timeInMinutes = 0;

            // The subtraction and division by 60 are done in long arithmetic, so a partial minute
            // is dropped before ceil. For example, 3599 seconds gives 59 minutes, and 59/5 rounds
            // up to 12 HIRES samples.
            timeInMinutes = (endTime - beginTime) / 60;

            switch (params.getResolution()) {
            case HIRES:
                // Examples for a 60-minute window: HIRES gives ceil(60/5) = 12, HOURLY gives
                // ceil(60/60) = 1, and DAILY gives ceil(60/1440) = 1.
                numberOfSamples = (int) Math.ceil(timeInMinutes / 5);
                break;
            case HOURLY:
                numberOfSamples = (int) Math.ceil(timeInMinutes / 60);
                break;
            case DAILY:
                numberOfSamples = (int) Math.ceil(timeInMinutes / 1440);
                break;
            default:
                break;
            }

        } else {
            numberOfSamples = 0;
        }
        return numberOfSamples;

    }

    /**
     * Returns seconds per sample, matching the 5, 60 and 1440 minute divisors in getSampleCount.
     * Any other resolution gives 0.
     */
    public static int sampleTimeInterval(TPDSysReporterOp params) {
        int sampleInterval = 0;

        switch (params.getResolution()) {
        case HIRES:
            sampleInterval = 300; // 300 seconds = 5 mins
            break;
        case HOURLY:
            sampleInterval = 3600; // 3600 seconds = 1 hour (1hr * 60 mins * 60
            // secs = 3600 secs)
            break;
        case DAILY:
            sampleInterval = 86400; // (1days * 24 hrs * 60 mins * 60 secs =
            // 86400 secs)
            break;
        default:
            break;
        }

        return sampleInterval;

    }

    /**
     * Uses the request's begin time if it is set. Otherwise it counts back from now by the covered
     * span; for example, 144 HIRES samples * 300 s = 43200 s, which is 12 hours before the current
     * epoch second.
     */
    public static Long getBeginTime(TPDSysReporterOp params, int numberOfSamples, int sampleTimeInterval) {

        Long beginTime = 0L;
        if (params.getBeginTimeSeconds() != null)
            beginTime = Long.valueOf(params.getBeginTimeSeconds());
        else
            beginTime = Long.valueOf(System.currentTimeMillis() / 1000) - (numberOfSamples * sampleTimeInterval);

        return beginTime;
    }

    /**
     * Each value is drawn from 0 up to but not including MAX_IOPS_READ's value. A count of 0 or
     * less gives an empty list.
     */
    public static Collection<? extends Double> getDoubleList(int count) {
        List<Double> doubleArray = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            doubleArray.add((double) getRandomValue(PerformanceRandomValues.MAX_IOPS_READ));
        }
        return doubleArray;
    }

    /**
     * Draws from 0 up to but not including the enum's value; Random.nextInt throws
     * IllegalArgumentException if that value is not positive.
     */
    public static long getRandomValue(PerformanceRandomValues type) {

        return randomGenerator.nextInt(type.getValue());
    }

    /**
     * The double is truncated to int before drawing; for example, 1000.0 gives 0..999. Any value
     * below 1 truncates to a bound of 0 or less, and nextInt then throws.
     */
    public static long getRandomValue(double value) {

        return randomGenerator.nextInt((int) value);
    }

    /**
     * Draws an integer in the inclusive range minValue..maxValue; when both are equal, that value
     * is returned.
     */
    public static double getRandomValue(int minValue, int maxValue) throws TPDOperationException {

        // nextInt is normally exclusive of the top value,
        // so add 1 to make it inclusive
        int randomNum = randomGenerator.nextInt((maxValue - minValue) + 1) + minValue;

        if (randomNum <= maxValue && randomNum >= minValue) {
            return randomNum;
        } else {
            throw new TPDOperationException("Random Value should be between min and max value.");
        }
    }

    /**
     * Builds a ±variation% range around the base, stored under the keys "Min" and "Max" that
     * callers read back. The offset is computed in float and truncated. Examples: 50 with 30%
     * gives 35..65, 2000 with 30% gives 1400..2600, and 1000 with 0% gives 1000..1000.
     */
    public static Map<String, Integer> getRange(int Iops, int variation) {

        Map<String, Integer> values = new HashMap<String, Integer>();

        int minValue = Iops - (int) (Iops * ((float) variation / 100));
        int maxValue = Iops + (int) (Iops * ((float) variation / 100));

        values.put("Min", minValue);
        values.put("Max", maxValue);

        return values;
    }

    /**
     * FC always yields 1000. NL yields 35..65 and SSD yields 1400..2600. Any other type, or a
     * caught range error, yields 0.
     */
    public static double getRandomValue(TPDDevType type) {

        double randomValue = 0;

        try {

            switch (type) {
            case FC:
                Map<String, Integer> rangeMap_FC = getRange(1000, 0);
                randomValue = getRandomValue(rangeMap_FC.get("Min"), rangeMap_FC.get("Max"));
                break;
            case NL:
                Map<String, Integer> rangeMap_NL = getRange(50, 30);
                randomValue = getRandomValue(rangeMap_NL.get("Min"), rangeMap_NL.get("Max"));
                break;
            case SSD:
                Map<String, Integer> rangeMap_SSD = getRange(2000, 30);
                randomValue = getRandomValue(rangeMap_SSD.get("Min"), rangeMap_SSD.get("Max"));
                break;
            default:
                break;
            }
        } catch (TPDOperationException e) {
            e.printStackTrace();
        }
        return randomValue;
    }

    /**
     * Sums element by element. Returns null if either list is null or their sizes differ; two
     * empty lists give an empty list.
     */
    public static List<Double> addLists(List<Double> l1, List<Double> l2) {
        if (l1 == null || l2 == null)
            return null;
        if (l1.size() != l2.size())
            return null;
        List<Double> summedList = new ArrayList<>();
        for (int i = 0; i < l1.size(); i++) {
            summedList.add(l1.get(i) + l2.get(i));
        }
        return summedList;
    }

    /**
     * Labels a stats row: the bare prefix when suffix is null, otherwise prefix, a colon and the
     * time MimickerSysReporterUtils derives from suffix.
     */
    public static String getXItem(String prefix, List suffix) {
        if (suffix != null)
            return prefix + ":" + MimickerSysReporterUtils.getXtime(suffix);

        return prefix;
    }

    /**
     * Builds one min, one max and one avg stats object. Each metric's min and max are the ends of
     * a ±50% range, and avg is a random value within it. Read and write IOPS are based on space,
     * which defaults to 999 when it is 0. Other metrics are based on PerformanceRandomValues
     * constants.
     */
    public static void createTpdSysReporterSummaryObject(List<TPDBaseObject> records, List<String> dataTypeOptions,
            List suffix, long space, String arrayUID) throws TPDOperationException {
        Map<String, Integer> rangeMap = new HashMap<String, Integer>();

        if (space == 0)
            space = 999;

        TPDSysReporterStats avg = new TPDSysReporterStats();
        TPDSysReporterStats min = new TPDSysReporterStats();
        TPDSysReporterStats max = new TPDSysReporterStats();

        // For space 999, the offset is 999 * 0.5 = 499.5, truncated to 499, so the range is
        // 500..1498.
        rangeMap = getRange((int) (space), 50);
        min.setIopsRead(rangeMap.get("Min"));
        max.setIopsRead(rangeMap.get("Max"));
        avg.setIopsRead(getRandomValue(rangeMap.get("Min"), rangeMap.get("Max")));

        rangeMap = getRange((int) (space), 50);
        min.setIopsWrite(rangeMap.get("Min"));
        max.setIopsWrite(rangeMap.get("Max"));
        avg.setIopsWrite(getRandomValue(rangeMap.get("Min"), rangeMap.get("Max")));

        // Each total is the sum of its read and write values, so it must be computed after both
        // halves are set on the same object. For the min object, 500 + 500 gives 1000.
        min.setIopsTotal((min.getIopsRead() + min.getIopsWrite()));
        max.setIopsTotal((max.getIopsRead() + max.getIopsWrite()));
        avg.setIopsTotal((avg.getIopsRead() + avg.getIopsWrite()));

        rangeMap = getRange(PerformanceRandomValues.MAX_KBPS_READ.getValue(), 50);
        min.setIoKBpsRead(rangeMap.get("Min"));
        max.setIoKBpsRead(rangeMap.get("Max"));
        avg.setIoKBpsRead(getRandomValue(rangeMap.get("Min"), rangeMap.get("Max")));

        rangeMap = getRange(PerformanceRandomValues.MAX_KBPS_READ.getValue(), 50);
        min.setIoKBpsWrite(rangeMap.get("Min"));
        max.setIoKBpsWrite(rangeMap.get("Max"));
        avg.setIoKBpsWrite(getRandomValue(rangeMap.get("Min"), rangeMap.get("Max")));

        min.setIoKBpsTotal((min.getIoKBpsRead() + min.getIoKBpsWrite()));
        max.setIoKBpsTotal((max.getIoKBpsRead() + max.getIoKBpsWrite()));
        avg.setIoKBpsTotal((avg.getIoKBpsRead() + avg.getIoKBpsWrite()));

        rangeMap = getRange(PerformanceRandomValues.MAX_ST_READ.getValue(), 50);
        min.setSvcTimeMsRead(rangeMap.get("Min"));
        max.setSvcTimeMsRead(rangeMap.get("Max"));
        avg.setSvcTimeMsRead(getRandomValue(rangeMap.get("Min"), rangeMap.get("Max")));

        rangeMap = getRange(PerformanceRandomValues.MAX_ST_WRITE.getValue(), 50);
        min.setSvcTimeMsWrite(rangeMap.get("Min"));
        max.setSvcTimeMsWrite(rangeMap.get("Max"));
        avg.setSvcTimeMsWrite(getRandomValue(rangeMap.get("Min"), rangeMap.get("Max")));

        min.setSvcTimeMsTotal(min.getSvcTimeMsRead() + min.getSvcTimeMsWrite());
        max.setSvcTimeMsTotal(max.getSvcTimeMsRead() + max.getSvcTimeMsWrite());
        avg.setSvcTimeMsTotal(avg.getSvcTimeMsRead() + avg.getSvcTimeMsWrite());

        rangeMap = getRange(PerformanceRandomValues.MAX_IOSIZE_READ.getValue(), 50);
        min.setIoSizeKBRead(rangeMap.get("Min"));
        max.setIoSizeKBRead(rangeMap.get("Max"));
        avg.setIoSizeKBRead(getRandomValue(rangeMap.get("Min"), rangeMap.get("Max")));

        rangeMap = getRange(PerformanceRandomValues.MAX_IOSIZE_WRITE.getValue(), 50);
        min.setIoSizeKBWrite(rangeMap.get("Min"));
        max.setIoSizeKBWrite(rangeMap.get("Max"));
        avg.setIoSizeKBWrite(getRandomValue(rangeMap.get("Min"), rangeMap.get("Max")));

        min.setIoSizeKBTotal(min.getIoSizeKBRead() + min.getIoSizeKBWrite());
        max.setIoSizeKBTotal(max.getIoSizeKBRead() + max.getIoSizeKBWrite());
        avg.setIoSizeKBTotal(avg.getIoSizeKBRead() + avg.getIoSizeKBWrite());

        rangeMap = getRange(PerformanceRandomValues.MAX_QLEN.getValue(), 50);
        min.setTotalQLen(rangeMap.get("Min"));
        max.setTotalQLen(rangeMap.get("Max"));
        avg.setTotalQLen(getRandomValue(rangeMap.get("Min"), rangeMap.get("Max")));

        rangeMap = getRange(PerformanceRandomValues.MAX_QLEN.getValue(), 50);
        min.setAvgBusyPercent(rangeMap.get("Min"));
        max.setAvgBusyPercent(rangeMap.get("Max"));
        avg.setAvgBusyPercent(getRandomValue(rangeMap.get("Min"), rangeMap.get("Max")));

        min.setXitem(getXItem("Min", suffix));
        max.setXitem(getXItem("Max", suffix));
        avg.setXitem(getXItem("Avg", suffix));

        min.setParentUID(arrayUID);
        max.setParentUID(arrayUID);
        avg.setParentUID(arrayUID);

        min.setArrayUID(arrayUID);
        max.setArrayUID(arrayUID);
        avg.setArrayUID(arrayUID);

        // Appends objects in the order of dataTypeOptions. Unrecognized strings are skipped, and a
        // repeated option adds the same object again. Nothing is added to records otherwise.
        for (int k = 0; k < dataTypeOptions.size(); k++) {
            switch (dataTypeOptions.get(k)) {
            case "avg":
                ((List) records).add(avg);
                break;
            case "min":
                ((List) records).add(min);
                break;
            case "max":
                ((List) records).add(max);
                break;
            }
        }
    }

    /**
     * Builds one min, one max and one avg CPU stats object from ±10% ranges around random user and
     * system percentages. Idle is derived as the remainder, and interrupt and context-switch rates
     * are based on fixed constants. Options and labels are handled as in the summary builder
     * above.
     */
    public static void createTpdSysReporterCpuSummaryObject(List<TPDBaseObject> records, List<String> dataTypeOptions,
            List suffix, String arrayUID) throws TPDOperationException {
        Map<String, Integer> rangeMap = new HashMap<String, Integer>();

        TPDSysReporterStatCpu avg = new TPDSysReporterStatCpu();
        TPDSysReporterStatCpu min = new TPDSysReporterStatCpu();
        TPDSysReporterStatCpu max = new TPDSysReporterStatCpu();

        long userPercent = getRandomValue(PerformanceRandomValues.USER_CPU_PERCENT);
        // The system percentage is drawn below 100 minus the user percentage, so the two base
        // values sum to under 100. For example, user 40 leaves system at 0..59.
        long sysPercent = getRandomValue(100 - userPercent);

        rangeMap = getRange((int) (userPercent), 10);
        min.setUserPercent(rangeMap.get("Min"));
        max.setUserPercent(rangeMap.get("Max"));
        avg.setUserPercent(getRandomValue(rangeMap.get("Min"), rangeMap.get("Max")));

        rangeMap = getRange((int) (sysPercent), 10);
        min.setSysPercent(rangeMap.get("Min"));
        max.setSysPercent(rangeMap.get("Max"));
        avg.setSysPercent(getRandomValue(rangeMap.get("Min"), rangeMap.get("Max")));

        // Idle is 100 minus user minus system, clamped at 0. For example, with user 40 and system
        // 30, min gets 100-36-27 = 37 and max gets 100-44-33 = 23. The ±10% widening can push the
        // sum past 100, and the clamp then gives 0.
        min.setIdlePercent(100 - min.getUserPercent() - min.getSysPercent() < 0.0 ? 0.0
                : 100 - min.getUserPercent() - min.getSysPercent());
        max.setIdlePercent(100 - max.getUserPercent() - max.getSysPercent() < 0.0 ? 0.0
                : 100 - max.getUserPercent() - max.getSysPercent());
        avg.setIdlePercent(100 - avg.getUserPercent() - avg.getSysPercent() < 0.0 ? 0.0
                : 100 - avg.getUserPercent() - avg.getSysPercent());

        rangeMap = getRange(PerformanceRandomValues.CPU_INTERRUPTS.getValue(), 10);
        min.setIntrPs(rangeMap.get("Min"));
        max.setIntrPs(rangeMap.get("Max"));
        avg.setIntrPs(getRandomValue(rangeMap.get("Min"), rangeMap.get("Max")));

        rangeMap = getRange(PerformanceRandomValues.CPU_CONTEXT_SW.getValue(), 10);
        min.setCtxtPs(rangeMap.get("Min"));
        max.setCtxtPs(rangeMap.get("Max"));
        avg.setCtxtPs(getRandomValue(rangeMap.get("Min"), rangeMap.get("Max")));

        min.setXitem(getXItem("Min", suffix));
        max.setXitem(getXItem("Max", suffix));
        avg.setXitem(getXItem("Avg", suffix));

        min.setParentUID(arrayUID);
        max.setParentUID(arrayUID);
        avg.setParentUID(arrayUID);

        min.setArrayUID(arrayUID);
        max.setArrayUID(arrayUID);
        avg.setArrayUID(arrayUID);

        for (int k = 0; k < dataTypeOptions.size(); k++) {
            switch (dataTypeOptions.get(k)) {
            case "avg":
                ((List) records).add(avg);
                break;
            case "min":
                ((List) records).add(min);
                break;
            case "max":
                ((List) records).add(max);
                break;
            }
        }
    }
}
