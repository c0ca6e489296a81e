/*
 * Carries one memory sample as a plain bean: a no-argument constructor plus one getter and setter
 * per field, with no checks. Values are stored exactly as given, and any percentage never set
 * reads as 0.
 */
package com.zennoro.inform.data.sysreporter;

import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * One System Reporter sample of a file service node's memory: used, free and swap percentages.
 */
public class TPDSysReporterStatFsMem extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    /**
     * Names the sample; null until setXitem is called.
     */
    private String xitem;
    private long memusagePct;
    private long freePct;
    private long swapPct;

    public TPDSysReporterStatFsMem()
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

    public long getMemusagePct()
    {
        return memusagePct;
    }

    public void setMemusagePct(long memusagePct)
    {
        this.memusagePct = memusagePct;
    }

    public long getFreePct()
    {
        return freePct;
    }

    public void setFreePct(long freePct)
    {
        this.freePct = freePct;
    }

    public long getSwapPct()
    {
        return swapPct;
    }

    public void setSwapPct(long swapPct)
    {
        this.swapPct = swapPct;
    }
}
