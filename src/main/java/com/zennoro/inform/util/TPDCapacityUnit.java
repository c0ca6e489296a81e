/*
 * Names byte units by their size in bytes and converts a count between two units through that
 * size.
 */
package com.zennoro.inform.util;

/**
 * Units of capacity, each a power of 1024 bytes.
 */
public enum TPDCapacityUnit
{
    B(1L),
    MB(1024L * 1024L);

    private final long bytes;

    TPDCapacityUnit(long bytes)
    {
        this.bytes = bytes;
    }

    /** The value given in the unit "from", in this unit (B.valueOf(2, MB) is 2097152). */
    public long valueOf(long value, TPDCapacityUnit from)
    {
        // Multiplies before dividing so no fraction is lost early. The result is then truncated,
        // so MB.valueOf(1048575, B) is 0 and MB.valueOf(3145728, B) is 3.
        return value * from.bytes / bytes;
    }
}
