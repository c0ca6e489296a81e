/*
 * Carries the xitem string and one double, each set and read back unchanged.
 */
package com.zennoro.inform.data.sysreporter;

import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * The sync time part of a remote copy volume sample; timeOut is -1 or 0 when there is no sync time to
 * report.
 */
public class TPDSysReporterRCVVSyncTime extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private String xitem;
    /**
     * A new instance reads 0 here, which already counts as no sync time; only setTimeOut puts a
     * real value in.
     */
    private double timeOut;

    public TPDSysReporterRCVVSyncTime()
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

    public double getTimeOut()
    {
        return timeOut;
    }

    public void setTimeOut(double timeOut)
    {
        this.timeOut = timeOut;
    }
}
