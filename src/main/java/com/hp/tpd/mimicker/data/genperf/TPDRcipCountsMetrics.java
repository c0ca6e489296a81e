/*
 * Eight read and write counter names, used as keys for random increment maps.
 */
package com.hp.tpd.mimicker.data.genperf;

public enum TPDRcipCountsMetrics {
    READPACKETS,
    READBYTES,
    READERRORS,
    READDROPPED,
    WRITEPACKETS,
    WRITEBYTES,
    WRITEERRORS,
    WRITEDROPPED;
}
