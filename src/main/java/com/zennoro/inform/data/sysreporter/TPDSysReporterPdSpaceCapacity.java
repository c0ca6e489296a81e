/*
 * Stores four capacity longs and the xitem string, each set and read back unchanged; nothing
 * checks that allocated, free and failed add up to total, so those fields can disagree.
 */
package com.zennoro.inform.data.sysreporter;

import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * One System Reporter sample of physical disk capacity: total, allocated, free and failed.
 */
public class TPDSysReporterPdSpaceCapacity extends TPDBaseObject
{
    /**
     * Version tag checked by Java serialization; changing it breaks loading of earlier serialized
     * instances.
     */
    private static final long serialVersionUID = 1L;

    private String xitem;
    /**
     * Not derived from the other three; it holds only what setTotal was given, and 0 before that.
     */
    private long total;
    private long allocated;
    private long free;
    private long failed;

    public TPDSysReporterPdSpaceCapacity()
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
}
