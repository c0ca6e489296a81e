/*
 * Holds one sample of a CPG's space. It keeps total, user, snapshot and admin figures, each with
 * used and free parts, along with thin and dedup block counts, volume counts, efficiency ratios
 * and the growthAvail value. The class does no arithmetic and checks no relation between the
 * fields. A caller that fills it from a report sets each value through its own setter and reads it
 * back unchanged.
 */
package com.zennoro.inform.data.sysreporter;

import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * One System Reporter sample of a CPG's space: user, snapshot and admin space (total, used, free), thin
 * and dedup block counts, volume counts and the capacity-efficiency ratios.
 */
public class TPDSysReporterCpgSpace extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    /**
     * A string that is null until set. The class gives it no meaning and does not parse it.
     */
    private String xitem;
    /**
     * totalSpace and total are separate fields, and nothing here derives one from the other, so
     * each must be set explicitly.
     */
    private long totalSpace;
    /**
     * Each group's used and free parts are stored without any check that they add up. For example,
     * total 100 with totalUsed 30 and totalFree 70 is accepted exactly as readily as values that
     * do not sum.
     */
    private long total;
    private long totalUsed;
    private long totalFree;
    /**
     * The user, snap and admin groups follow the same size, used and free pattern. None of them is
     * summed into total, so changing one group does not update any total.
     */
    private long user;
    private long userUsed;
    private long userFree;
    private long snap;
    private long snapUsed;
    private long snapFree;
    private long admin;
    private long adminUsed;
    private long adminFree;
    /**
     * These block counts are longs that default to 0. The class does no conversion between blocks
     * and the space fields.
     */
    private long thinUsedBlks;
    private long thinVirtBlks;
    private long tdvvDdsUsedBlks;
    private long tdvvDdcUsedBlks;
    /**
     * Volume counts are stored as longs, like every other numeric field, and none of them is
     * derived from the block counts.
     */
    private long tpvvCount;
    private long tdvvCount;
    /**
     * Each ratio is a long, so as stored here it has no fractional part. Dividing two of these
     * ratios in long arithmetic would also truncate, so a caller needing fractions must cast to
     * double first.
     */
    private long compactionRatio;
    private long dedupRatio;
    private long compressionRatio;
    private long dataReduce;
    private long overProvRatio;
    /**
     * free is a field of its own, separate from totalFree and the per-group free values, and it is
     * not computed from them.
     */
    private long free;
    /**
     * Unlike the rest of the numeric fields, this one is an int, so it holds less than the long
     * fields do.
     */
    private int growthAvail;

    public TPDSysReporterCpgSpace()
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

    public long getTotalSpace()
    {
        return totalSpace;
    }

    public void setTotalSpace(long totalSpace)
    {
        this.totalSpace = totalSpace;
    }

    public long getTotal()
    {
        return total;
    }

    public void setTotal(long total)
    {
        this.total = total;
    }

    public long getTotalUsed()
    {
        return totalUsed;
    }

    public void setTotalUsed(long totalUsed)
    {
        this.totalUsed = totalUsed;
    }

    public long getTotalFree()
    {
        return totalFree;
    }

    public void setTotalFree(long totalFree)
    {
        this.totalFree = totalFree;
    }

    public long getUser()
    {
        return user;
    }

    public void setUser(long user)
    {
        this.user = user;
    }

    public long getUserUsed()
    {
        return userUsed;
    }

    public void setUserUsed(long userUsed)
    {
        this.userUsed = userUsed;
    }

    public long getUserFree()
    {
        return userFree;
    }

    public void setUserFree(long userFree)
    {
        this.userFree = userFree;
    }

    public long getSnap()
    {
        return snap;
    }

    public void setSnap(long snap)
    {
        this.snap = snap;
    }

    public long getSnapUsed()
    {
        return snapUsed;
    }

    public void setSnapUsed(long snapUsed)
    {
        this.snapUsed = snapUsed;
    }

    public long getSnapFree()
    {
        return snapFree;
    }

    public void setSnapFree(long snapFree)
    {
        this.snapFree = snapFree;
    }

    public long getAdmin()
    {
        return admin;
    }

    public void setAdmin(long admin)
    {
        this.admin = admin;
    }

    public long getAdminUsed()
    {
        return adminUsed;
    }

    public void setAdminUsed(long adminUsed)
    {
        this.adminUsed = adminUsed;
    }

    public long getAdminFree()
    {
        return adminFree;
    }

    public void setAdminFree(long adminFree)
    {
        this.adminFree = adminFree;
    }

    public long getThinUsedBlks()
    {
        return thinUsedBlks;
    }

    public void setThinUsedBlks(long thinUsedBlks)
    {
        this.thinUsedBlks = thinUsedBlks;
    }

    public long getThinVirtBlks()
    {
        return thinVirtBlks;
    }

    public void setThinVirtBlks(long thinVirtBlks)
    {
        this.thinVirtBlks = thinVirtBlks;
    }

    public long getTdvvDdsUsedBlks()
    {
        return tdvvDdsUsedBlks;
    }

    public void setTdvvDdsUsedBlks(long tdvvDdsUsedBlks)
    {
        this.tdvvDdsUsedBlks = tdvvDdsUsedBlks;
    }

    public long getTdvvDdcUsedBlks()
    {
        return tdvvDdcUsedBlks;
    }

    public void setTdvvDdcUsedBlks(long tdvvDdcUsedBlks)
    {
        this.tdvvDdcUsedBlks = tdvvDdcUsedBlks;
    }

    public long getTpvvCount()
    {
        return tpvvCount;
    }

    public void setTpvvCount(long tpvvCount)
    {
        this.tpvvCount = tpvvCount;
    }

    public long getTdvvCount()
    {
        return tdvvCount;
    }

    public void setTdvvCount(long tdvvCount)
    {
        this.tdvvCount = tdvvCount;
    }

    public long getCompactionRatio()
    {
        return compactionRatio;
    }

    public void setCompactionRatio(long compactionRatio)
    {
        this.compactionRatio = compactionRatio;
    }

    public long getDedupRatio()
    {
        return dedupRatio;
    }

    public void setDedupRatio(long dedupRatio)
    {
        this.dedupRatio = dedupRatio;
    }

    public long getCompressionRatio()
    {
        return compressionRatio;
    }

    public void setCompressionRatio(long compressionRatio)
    {
        this.compressionRatio = compressionRatio;
    }

    public long getDataReduce()
    {
        return dataReduce;
    }

    public void setDataReduce(long dataReduce)
    {
        this.dataReduce = dataReduce;
    }

    public long getOverProvRatio()
    {
        return overProvRatio;
    }

    public void setOverProvRatio(long overProvRatio)
    {
        this.overProvRatio = overProvRatio;
    }

    public long getFree()
    {
        return free;
    }

    public void setFree(long free)
    {
        this.free = free;
    }

    public int getGrowthAvail()
    {
        return growthAvail;
    }

    public void setGrowthAvail(int growthAvail)
    {
        this.growthAvail = growthAvail;
    }
}
