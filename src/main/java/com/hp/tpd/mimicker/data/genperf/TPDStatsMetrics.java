/*
 * Ten stats fields keying the random value maps that setStatsRecord turns into a TPDStatsRecord.
 */
package com.hp.tpd.mimicker.data.genperf;

public enum TPDStatsMetrics {
    TICKSATRESET,
    TICKSSINCEBUSY,
    READOPERATIONS,
    READERRORS,
    READBYTES,
    READTICKS,
    WRITEOPERATIONS,
    WRITEERRORS,
    WRITEBYTES,
    WRITETICKS;
}
