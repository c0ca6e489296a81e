/*
 * A mutable bean whose free, freeRaw and freeClean start at 0 and are set one by one; only free
 * can be read back here.
 */
package com.zennoro.inform.data.provisioning;

import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * Space that could still be allocated with given LD settings.
 */
public class TPDEstimatedSpace extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private long free;
    private long freeRaw;
    private long freeClean;

    public long getFree()
    {
        return free;
    }

    public void setFree(long free)
    {
        this.free = free;
    }

    public void setFreeRaw(long freeRaw)
    {
        this.freeRaw = freeRaw;
    }

    public void setFreeClean(long freeClean)
    {
        this.freeClean = freeClean;
    }
}
