/*
 * Keeps a running mimicked storage size in static state and grows it on request. The request comes
 * either as an absolute GiB amount or as a percentage of the current size. growSRmodify is static
 * and never reads the array stored by the constructor, so all callers share a single size. The
 * size starts at 0, jumps to a default on the first accepted request, and is checked against an
 * upper bound before and after each grow.
 */
package com.hp.tpd.mimicker.data.genperf;

import com.hp.tpd.mimicker.data.Configuration;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.sysreporter.TPDSRGrowCapacity;

/**
 * Generates modified or modifiable sysReporter grow fields result.
 * 
 */
public class MimickerGrowSRResult {
    /**
     * Accepted absolute request range, inclusive: 8 to 1042 GiB.
     */
    private static long DEFAULT_MIN_GB = 8;
    private static long DEFAULT_MAX_GB = 1042;

    /**
     * Accepted percentage request range, inclusive: 5 to 100.
     */
    private static long DEFAULT_MIN_pct = 5;
    private static long DEFAULT_MAX_pct = 100;

    /**
     * The starting size used on the first accepted grow; MAX_STORAGE is the ceiling checked before
     * and after each grow.
     */
    private static long DEFAULT_STORAGE = 80;
    private static long MAX_STORAGE = 5000;

    private TPDStorageArray array;

    private static long INCREMENTED_STORAGE__PCT_SIZE = 0;
    /**
     * Static, so the size persists for the life of the class, across every instance and call.
     */
    private static long CURRENT_STORAGE_SIZE = 0;

    /**
     * Constructor.
     * 
     * @param config
     *            array configuration
     */
    public MimickerGrowSRResult(Configuration config) {
        array = config.getArray();
    }

    /**
     * Grows the mimicked storage size by the requested volume, given either in
     * GiB or as a percentage of the current size. Requests outside the allowed
     * range are ignored.
     */
    public static void growSRmodify(TPDStorageArray array, TPDSRGrowCapacity growSysVal)
            throws TPDOperationException {

        growSysVal.getGrowVolume();
        growSysVal.isPercentage();

        // A volume of -1 leaves the size unchanged and throws nothing.
        if (growSysVal.getGrowVolume() != -1) {
            if (!growSysVal.isPercentage()) {
                if (growSysVal.getGrowVolume() >= DEFAULT_MIN_GB
                        && growSysVal.getGrowVolume() <= DEFAULT_MAX_GB) {
                    if (growSysVal.getGrowVolume() <= MAX_STORAGE
                            && CURRENT_STORAGE_SIZE < MAX_STORAGE) {
                        // The first accepted grow starts from 80; for example, a 100 GiB request
                        // gives 180.
                        if (CURRENT_STORAGE_SIZE == 0) {
                            CURRENT_STORAGE_SIZE = DEFAULT_STORAGE;
                        }
                        CURRENT_STORAGE_SIZE = CURRENT_STORAGE_SIZE
                                + growSysVal.getGrowVolume();
                        // The new size is already stored when this exception is thrown.
                        if (CURRENT_STORAGE_SIZE > MAX_STORAGE) {
                            throw new TPDOperationException(
                                    "Exceeded maximum available storage space of 500 GiB.");
                        }
                    } else {
                        throw new TPDOperationException(
                                "Exceeded maximum available storage space of 500 GiB.");
                    }
                }
            } else {
                // when percentage is true
                if (growSysVal.getGrowVolume() >= DEFAULT_MIN_pct
                        && growSysVal.getGrowVolume() <= DEFAULT_MAX_pct) {
                    if (growSysVal.getGrowVolume() <= MAX_STORAGE
                            && CURRENT_STORAGE_SIZE < MAX_STORAGE) {

                        if (CURRENT_STORAGE_SIZE == 0) {
                            CURRENT_STORAGE_SIZE = DEFAULT_STORAGE;
                        }
                        // Integer division truncates; for example, 80 at 7% adds 560 / 100 = 5,
                        // giving 85.
                        INCREMENTED_STORAGE__PCT_SIZE = (CURRENT_STORAGE_SIZE
                                * growSysVal.getGrowVolume()) / 100;
                        CURRENT_STORAGE_SIZE = CURRENT_STORAGE_SIZE
                                + INCREMENTED_STORAGE__PCT_SIZE;
                        // The exception follows the assignment above, so the grown size remains
                        // stored.
                        if (CURRENT_STORAGE_SIZE > MAX_STORAGE) {
                            throw new TPDOperationException(
                                    "Exceeded maximum available storage space of 500 GiB.");
                        }

                    } else {
                        throw new TPDOperationException(
                                "Exceeded maximum available storage space of 500 GiB.");
                    }
                }
            }
        }
    }
}
