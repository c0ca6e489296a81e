package com.zennoro.inform.data.stats;

import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDLpid;

/**
 * Statistics of an IP port (remote copy or file service).
 */
public class TPDRcipStatsRecord extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private TPDLpid lpid;
    /**
     * Receive and transmit each get their own TPDRcipCounts, both null until set. A record with
     * only one direction filled therefore returns null for the other, so a caller must check for
     * null before reading counters from it.
     */
    private TPDRcipCounts rxCounts;
    private TPDRcipCounts txCounts;

    public TPDRcipStatsRecord()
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

    public TPDRcipCounts getRxCounts()
    {
        return rxCounts;
    }

    public void setRxCounts(TPDRcipCounts rxCounts)
    {
        this.rxCounts = rxCounts;
    }

    public TPDRcipCounts getTxCounts()
    {
        return txCounts;
    }

    public void setTxCounts(TPDRcipCounts txCounts)
    {
        this.txCounts = txCounts;
    }
}
