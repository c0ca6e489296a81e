/*
 * Holds one CPU sample with an xitem string and three percentages stored as longs. The setters
 * check neither range nor sum.
 */
package com.zennoro.inform.data.sysreporter;

import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * One System Reporter sample of a file service node's CPU: usage, I/O wait and idle percentages.
 */
public class TPDSysReporterFsCpuStats extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private String xitem;
    /**
     * The three percentages are independent values. Usage 70, ioWait 10 and idle 20 sum to 100,
     * but the class would accept 150, a negative value, or values whose total is not 100.
     */
    private long usagePercentage;
    private long ioWaitPercentage;
    private long idlePercentage;

    public TPDSysReporterFsCpuStats()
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

    public long getUsagePercentage()
    {
        return usagePercentage;
    }

    public void setUsagePercentage(long usagePercentage)
    {
        this.usagePercentage = usagePercentage;
    }

    public long getIoWaitPercentage()
    {
        return ioWaitPercentage;
    }

    public void setIoWaitPercentage(long ioWaitPercentage)
    {
        this.ioWaitPercentage = ioWaitPercentage;
    }

    public long getIdlePercentage()
    {
        return idlePercentage;
    }

    public void setIdlePercentage(long idlePercentage)
    {
        this.idlePercentage = idlePercentage;
    }
}
