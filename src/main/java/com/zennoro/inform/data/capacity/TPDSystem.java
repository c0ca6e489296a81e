/*
 * Mutable holder of system space: a running total, a running internal figure and an immutable
 * TPDData for spare space. makeInitial sets spare to the shared all-zero TPDData.INITIAL so it
 * starts non-null, while total and internal start at 0 and grow through addTotal and addInternal;
 * spare changes only when setSpare replaces it.
 */
package com.zennoro.inform.data.capacity;

import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * System space: spare chunklets and internal (system LD) space.
 */
public class TPDSystem extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private long total;
    private long internal;
    private TPDData spare;

    static TPDSystem makeInitial()
    {
        TPDSystem system = new TPDSystem();
        system.spare = TPDData.INITIAL;
        return system;
    }

    public void addTotal(long size)
    {
        this.total += size;
    }

    public void addInternal(long size)
    {
        this.internal += size;
    }

    public long getTotal()
    {
        return total;
    }

    public void setTotal(long total)
    {
        this.total = total;
    }

    public long getInternal()
    {
        return internal;
    }

    public void setInternal(long internal)
    {
        this.internal = internal;
    }

    public TPDData getSpare()
    {
        return spare;
    }

    public void setSpare(TPDData spare)
    {
        this.spare = spare;
    }
}
