/*
 * Counts a disk's chunks by state: used and OK, free, uninitialised, unavailable, and failed used
 * or unused. Each count is set and read on its own.
 */
package com.zennoro.inform.data.array;

import java.io.Serializable;

public class TPDDiskChunks implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * A short holds at most 32767, and nothing here checks that the counts add up to any total.
     */
    private short usedOK;
    private short unusedFree;
    private short unusedUninit;
    private short unavailable;
    private short usedFail;
    private short unusedFail;

    public short getUsedOK()
    {
        return usedOK;
    }

    public void setUsedOK(short usedOK)
    {
        this.usedOK = usedOK;
    }

    public short getUnusedFree()
    {
        return unusedFree;
    }

    public void setUnusedFree(short unusedFree)
    {
        this.unusedFree = unusedFree;
    }

    public short getUnusedUninit()
    {
        return unusedUninit;
    }

    public void setUnusedUninit(short unusedUninit)
    {
        this.unusedUninit = unusedUninit;
    }

    public void setUnavailable(short unavailable)
    {
        this.unavailable = unavailable;
    }

    public short getUsedFail()
    {
        return usedFail;
    }

    public void setUsedFail(short usedFail)
    {
        this.usedFail = usedFail;
    }

    public short getUnusedFail()
    {
        return unusedFail;
    }

    public void setUnusedFail(short unusedFail)
    {
        this.unusedFail = unusedFail;
    }
}
