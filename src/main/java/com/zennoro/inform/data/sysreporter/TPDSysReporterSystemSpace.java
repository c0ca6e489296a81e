/*
 * Holds one system space sample as plain bean state: each setter stores a long unchecked and each
 * getter returns it, with unset values reading as 0.
 */
package com.zennoro.inform.data.sysreporter;

import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * One System Reporter sample of the system's space: total, allocated, free, failed, system and used space,
 * and the compaction, dedup and overprovisioning figures.
 */
public class TPDSysReporterSystemSpace extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    /**
     * Labels the sample; null until setXitem is called.
     */
    private String xitem;
    /**
     * No relation is enforced among these: setting total to 100 and allocated to 60 leaves free at
     * 0 rather than 40 until setFree is called, so callers must supply every figure the report
     * needs.
     */
    private long total;
    private long allocated;
    private long free;
    private long failed;
    private long system;
    private long used;
    /**
     * Held as longs like the space figures, so these can carry only whole numbers.
     */
    private long compaction;
    private long dedup;
    private long overprovisioning;

    public TPDSysReporterSystemSpace()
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

    public long getTotal()
    {
        return total;
    }

    public void setTotal(long total)
    {
        this.total = total;
    }

    public long getAllocated()
    {
        return allocated;
    }

    public void setAllocated(long allocated)
    {
        this.allocated = allocated;
    }

    public long getFree()
    {
        return free;
    }

    public void setFree(long free)
    {
        this.free = free;
    }

    public long getFailed()
    {
        return failed;
    }

    public void setFailed(long failed)
    {
        this.failed = failed;
    }

    public long getSystem()
    {
        return system;
    }

    public void setSystem(long system)
    {
        this.system = system;
    }

    public long getUsed()
    {
        return used;
    }

    public void setUsed(long used)
    {
        this.used = used;
    }

    public long getCompaction()
    {
        return compaction;
    }

    public void setCompaction(long compaction)
    {
        this.compaction = compaction;
    }

    public long getDedup()
    {
        return dedup;
    }

    public void setDedup(long dedup)
    {
        this.dedup = dedup;
    }

    public long getOverprovisioning()
    {
        return overprovisioning;
    }

    public void setOverprovisioning(long overprovisioning)
    {
        this.overprovisioning = overprovisioning;
    }
}
