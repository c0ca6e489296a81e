/*
 * Bean for one System Reporter sample of a remote copy link, keyed by an xitem string. It holds
 * total kilobytes, kilobytes per second and heartbeat round trip time as doubles that are set and
 * read directly.
 */
package com.zennoro.inform.data.rc;

import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * One System Reporter sample of a remote copy link.
 */
public class TPDSysReporterStatRCopyLink extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private String xitem;
    private double totalKBytes;
    private double totalKBps;
    /**
     * The spelling heartBeart carries into the accessor names, so bean property lookups must use
     * it as written.
     */
    private double heartBeartRTT;

    public TPDSysReporterStatRCopyLink()
    {
    }

    public String getXitem()
    {
        return xitem;
    }

    public void setXitem(String xitem)
    {
        this.xitem = xitem;
    }

    public double getTotalKBytes()
    {
        return totalKBytes;
    }

    public void setTotalKBytes(double totalKBytes)
    {
        this.totalKBytes = totalKBytes;
    }

    public double getTotalKBps()
    {
        return totalKBps;
    }

    public void setTotalKBps(double totalKBps)
    {
        this.totalKBps = totalKBps;
    }

    public double getHeartBeartRTT()
    {
        return heartBeartRTT;
    }

    public void setHeartBeartRTT(double heartBeartRTT)
    {
        this.heartBeartRTT = heartBeartRTT;
    }
}
