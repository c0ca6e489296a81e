/*
 * Mutable holder of volume space: running total and unmapped figures plus nested holders for base
 * volumes and CPGs. makeInitial builds the whole tree in one go, asking TPDBaseVolumes and TPDCpgs
 * for their own initial objects, and callers then accumulate through the add methods here and on
 * the nested holders.
 */
package com.zennoro.inform.data.capacity;

import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * Space of the volumes: base volumes and CPGs, plus what is unmapped.
 */
public class TPDVolumes extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private long total;
    private long unmapped;
    private TPDBaseVolumes baseVolumes;
    private TPDCpgs cpgs;

    static TPDVolumes makeInitial()
    {
        TPDVolumes volumes = new TPDVolumes();
        volumes.baseVolumes = TPDBaseVolumes.makeInitial();
        // TPDCpgs.makeInitial creates a new mutable object on every call, so each TPDVolumes
        // accumulates into CPG figures of its own.
        volumes.cpgs = TPDCpgs.makeInitial();
        return volumes;
    }

    public void addTotal(long size)
    {
        this.total += size;
    }

    public void addUnmapped(long size)
    {
        this.unmapped += size;
    }

    public long getTotal()
    {
        return total;
    }

    public void setTotal(long total)
    {
        this.total = total;
    }

    public long getUnmapped()
    {
        return unmapped;
    }

    public void setUnmapped(long unmapped)
    {
        this.unmapped = unmapped;
    }

    public TPDBaseVolumes getBaseVolumes()
    {
        return baseVolumes;
    }

    public void setBaseVolumes(TPDBaseVolumes baseVolumes)
    {
        this.baseVolumes = baseVolumes;
    }

    public TPDCpgs getCpgs()
    {
        return cpgs;
    }

    public void setCpgs(TPDCpgs cpgs)
    {
        this.cpgs = cpgs;
    }
}
