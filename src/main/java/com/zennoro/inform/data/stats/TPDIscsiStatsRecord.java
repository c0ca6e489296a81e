/*
 * Statistics for one iSCSI port, identified by a TPDLpid. It holds four TPDIscsiCounts objects,
 * one per layer: Ethernet, IP, TCP and iSCSI.
 */
package com.zennoro.inform.data.stats;

import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDLpid;

/**
 * Statistics of an iSCSI port per protocol layer.
 */
public class TPDIscsiStatsRecord extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private TPDLpid lpid;
    /**
     * Each layer is a separate object reference that stays null until set, so a reader must check
     * it before reading counters.
     */
    private TPDIscsiCounts ethCounts;
    private TPDIscsiCounts ipCounts;
    private TPDIscsiCounts tcpCounts;
    /**
     * The layers are independent, and no total across them is kept or derived here.
     */
    private TPDIscsiCounts iscsiCounts;

    public TPDIscsiStatsRecord()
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

    public TPDIscsiCounts getEthCounts()
    {
        return ethCounts;
    }

    public void setEthCounts(TPDIscsiCounts ethCounts)
    {
        this.ethCounts = ethCounts;
    }

    public TPDIscsiCounts getIpCounts()
    {
        return ipCounts;
    }

    public void setIpCounts(TPDIscsiCounts ipCounts)
    {
        this.ipCounts = ipCounts;
    }

    public TPDIscsiCounts getTcpCounts()
    {
        return tcpCounts;
    }

    public void setTcpCounts(TPDIscsiCounts tcpCounts)
    {
        this.tcpCounts = tcpCounts;
    }

    public TPDIscsiCounts getIscsiCounts()
    {
        return iscsiCounts;
    }

    public void setIscsiCounts(TPDIscsiCounts iscsiCounts)
    {
        this.iscsiCounts = iscsiCounts;
    }
}
