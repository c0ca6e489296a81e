/*
 * Mutable breakdown of allocated space into a total, three TPDVolumes parts (all volumes, block
 * volumes and file volumes) and a system part. makeInitial, visible only in this package, fills
 * every nested part with an all-zero value so totals can be built from it without null checks.
 * addTotal adds to the total in place.
 */
package com.zennoro.inform.data.capacity;

import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * Allocated space: volumes (block and file apart, and together) and the system part.
 */
public class TPDAllocated extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private long total;
    private TPDVolumes volumes;
    private TPDVolumes blockVolumes;
    private TPDVolumes fileVolumes;
    private TPDSystem system;

    /**
     * A plain new instance leaves all four nested parts null; only this factory fills them.
     */
    static TPDAllocated makeInitial()
    {
        TPDAllocated allocated = new TPDAllocated();
        allocated.volumes = TPDVolumes.makeInitial();
        allocated.blockVolumes = TPDVolumes.makeInitial();
        allocated.fileVolumes = TPDVolumes.makeInitial();
        allocated.system = TPDSystem.makeInitial();
        return allocated;
    }

    public void addTotal(long size)
    {
        // Plain long addition, so a sum past Long.MAX_VALUE wraps to a negative value.
        this.total += size;
    }

    public long getTotal()
    {
        return total;
    }

    public void setTotal(long total)
    {
        this.total = total;
    }

    public TPDVolumes getVolumes()
    {
        return volumes;
    }

    public void setVolumes(TPDVolumes volumes)
    {
        this.volumes = volumes;
    }

    public TPDVolumes getBlockVolumes()
    {
        return blockVolumes;
    }

    public TPDVolumes getFileVolumes()
    {
        return fileVolumes;
    }

    public TPDSystem getSystem()
    {
        return system;
    }

    public void setSystem(TPDSystem system)
    {
        this.system = system;
    }
}
