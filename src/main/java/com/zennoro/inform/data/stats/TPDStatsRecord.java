/*
 * Describes one statistics sample. Three tick values give its place in time, and two TPDStats
 * objects hold the read and the write counts apart. The class implements Serializable directly,
 * with serialVersionUID 1, so any field it contains must itself be serializable. Both the VLUN and
 * the remote copy records embed this class.
 */
package com.zennoro.inform.data.stats;

import java.io.Serializable;

/**
 * A statistics record of the array: the tick counters at reset, at reading (ms) and since busy, and the
 * read and write counters.
 */
public class TPDStatsRecord implements Serializable
{
    private static final long serialVersionUID = 1L;

    private double ticksAtReset;
    /**
     * The only long among the tick fields, so its value is exact. ticksAtReset and ticksSinceBusy
     * are doubles.
     */
    private long ticksAtRead;
    private double ticksSinceBusy;
    /**
     * Both stay null until set. A caller must check for null before it reads operations, bytes or
     * ticks through either of them.
     */
    private TPDStats readStats;
    private TPDStats writeStats;

    public TPDStatsRecord()
    {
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

    public double getTicksSinceBusy()
    {
        return ticksSinceBusy;
    }

    public void setTicksSinceBusy(double ticksSinceBusy)
    {
        this.ticksSinceBusy = ticksSinceBusy;
    }

    public TPDStats getReadStats()
    {
        return readStats;
    }

    public void setReadStats(TPDStats readStats)
    {
        this.readStats = readStats;
    }

    public TPDStats getWriteStats()
    {
        return writeStats;
    }

    public void setWriteStats(TPDStats writeStats)
    {
        this.writeStats = writeStats;
    }
}
