/*
 * Statistics for one FCoE port, identified by a TPDLpid. It holds tick values for reset and read
 * time, plus separate receive and send counters in TPDFCoECounts.
 */
package com.zennoro.inform.data.stats;

import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDLpid;

/**
 * Statistics of an FCoE port.
 */
public class TPDFCoEStatsRecord extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private TPDLpid lpid;
    /**
     * Reset ticks are a double while read ticks are a long, so any arithmetic between them widens
     * the long to double.
     */
    private double ticksAtReset;
    private long ticksAtRead;
    /**
     * The rx and tx fields each hold a TPDFCoECounts object and are null until set, so a reader
     * must check them before calling getFrames or getBytes.
     */
    private TPDFCoECounts rxCounts;
    private TPDFCoECounts txCounts;

    public TPDFCoEStatsRecord()
    {
    }

    public TPDLpid getLpid()
    {
        return lpid;
    }

    public void setLpid(TPDLpid lpid)
    {
        this.lpid = lpid;
    }

    public double getTicksAtReset()
    {
        return ticksAtReset;
    }

    public void setTicksAtReset(double ticksAtReset)
    {
        this.ticksAtReset = ticksAtReset;
    }

    public long getTicksAtRead()
    {
        return ticksAtRead;
    }

    public void setTicksAtRead(long ticksAtRead)
    {
        this.ticksAtRead = ticksAtRead;
    }

    public TPDFCoECounts getRxCounts()
    {
        return rxCounts;
    }

    public void setRxCounts(TPDFCoECounts rxCounts)
    {
        this.rxCounts = rxCounts;
    }

    public TPDFCoECounts getTxCounts()
    {
        return txCounts;
    }

    public void setTxCounts(TPDFCoECounts txCounts)
    {
        this.txCounts = txCounts;
    }
}
