// Stand-in for the management console's capacity units (the console is not in this repository).
package com.hp.tpd.share.web.wrappers.util;

/** Binary capacity units: bytes (iB) and kibibytes (KiB). */
public enum CapacityUnit {
    iB(1L),
    KiB(1024L);

    private final long bytes;

    CapacityUnit(long bytes) {
        this.bytes = bytes;
    }

    /** value, counted in from, counted in to, rounded to the nearest whole number: 3 KiB is 3072 iB. */
    public static long longValueOf(double value, CapacityUnit from, CapacityUnit to) {
        return Math.round(value * from.bytes / to.bytes);
    }
}
