/*
 * A mutable set of counters for one file provisioning group, filled one value per setter with no
 * checks. Counters never set stay 0, and xitem stays null.
 */
package com.zennoro.inform.data.provisioning;

import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * System-reporter statistics of a file provisioning group.
 */
public class TPDSysReporterFsFpgStats extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    /**
     * Kept exactly as given; nothing here parses it.
     */
    private String xitem;
    private long creates;
    private long removes;
    private long errors;
    private long numReads;
    private long numWrites;
    /**
     * Byte counts and block counts are longs, so totals beyond the int range are held without
     * overflow.
     */
    private long numBytesRead;
    private long numBytesWritten;
    /**
     * Latencies are stored as given. Nothing here converts their units or averages them over the
     * read and write counts.
     */
    private long readLatency;
    private long writeLatency;
    private long totalBlocks;
    private long freeBlocks;

    public void setXitem(String xitem)
    {
        this.xitem = xitem;
    }

    public void setCreates(long creates)
    {
        this.creates = creates;
    }

    public void setRemoves(long removes)
    {
        this.removes = removes;
    }

    public void setErrors(long errors)
    {
        this.errors = errors;
    }

    public void setNumReads(long numReads)
    {
        this.numReads = numReads;
    }

    public void setNumWrites(long numWrites)
    {
        this.numWrites = numWrites;
    }

    public void setNumBytesRead(long numBytesRead)
    {
        this.numBytesRead = numBytesRead;
    }

    public void setNumBytesWritten(long numBytesWritten)
    {
        this.numBytesWritten = numBytesWritten;
    }

    public void setReadLatency(long readLatency)
    {
        this.readLatency = readLatency;
    }

    public void setWriteLatency(long writeLatency)
    {
        this.writeLatency = writeLatency;
    }

    public void setTotalBlocks(long totalBlocks)
    {
        this.totalBlocks = totalBlocks;
    }

    public void setFreeBlocks(long freeBlocks)
    {
        this.freeBlocks = freeBlocks;
    }
}
