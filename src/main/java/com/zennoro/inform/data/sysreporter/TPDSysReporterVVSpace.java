/*
 * Holds one volume space sample as plain bean state, with a getter and setter per field and no
 * checks. Space comes in user, snapshot and admin groups, each with reserved, raw reserved, used
 * and free figures, followed by totals, copy counts and block counts. No method derives one field
 * from another, so every value a report needs must be set explicitly.
 */
package com.zennoro.inform.data.sysreporter;

import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * One System Reporter sample of a volume's space: reserved, raw reserved, used and free space of user,
 * snapshot and admin space, virtual copy counts, size, host writes and the block counts of compression
 * and dedup.
 */
public class TPDSysReporterVVSpace extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    /**
     * Labels the sample; null until setXitem is called, so readers that group by it must handle
     * null.
     */
    private String xitem;
    /**
     * Reserved and raw reserved are kept side by side with no ratio between them enforced; setting
     * userRsvd to 10 does not change userRawRsvd.
     */
    private long userRsvd;
    private long userRawRsvd;
    private long userUsed;
    /**
     * Free is not derived from reserved minus used: with userRsvd 10 and userUsed 4, userFree
     * still reads 0 rather than 6 until setUserFree is called.
     */
    private long userFree;
    private long snapRsvd;
    private long snapRawRsvd;
    private long snapUsed;
    private long snapFree;
    private long adminRsvd;
    private long adminRawRsvd;
    private long adminUsed;
    private long adminFree;
    /**
     * Totals are stored as set rather than summed: userRsvd 10, snapRsvd 5 and adminRsvd 1 leave
     * totalRsvd at 0, not 16, and nothing checks that the total matches the groups.
     */
    private long totalRsvd;
    private long totalRawRsvd;
    private long totalUsed;
    /**
     * Copy counts are ints, unlike the long space figures, and totalVCopy is not the sum of
     * adminVCopy and snapVCopy unless the caller sets it that way.
     */
    private int adminVCopy;
    private int snapVCopy;
    private int totalVCopy;
    /**
     * An int, so values above Integer.MAX_VALUE (2147483647) cannot be represented here, while the
     * space figures above use long.
     */
    private int virtualSizeMB;
    private long hostWrites;
    private long tdvvCount;
    /**
     * A long, so it holds only whole-number values; a fractional figure has to be rounded or
     * scaled by whoever sets it.
     */
    private long compressionRatio;
    /**
     * The four block counts below are independent longs; this class neither sums them nor compares
     * them with tdvvCount or the space figures.
     */
    private long ceUsedBlks;
    private long ceVirtualBlks;
    private long ceDDUsedBlks;
    private long ceTDVVWrtBlks;

    public TPDSysReporterVVSpace()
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

    public long getUserRsvd()
    {
        return userRsvd;
    }

    public void setUserRsvd(long userRsvd)
    {
        this.userRsvd = userRsvd;
    }

    public long getUserRawRsvd()
    {
        return userRawRsvd;
    }

    public void setUserRawRsvd(long userRawRsvd)
    {
        this.userRawRsvd = userRawRsvd;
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

    public long getSnapRsvd()
    {
        return snapRsvd;
    }

    public void setSnapRsvd(long snapRsvd)
    {
        this.snapRsvd = snapRsvd;
    }

    public long getSnapRawRsvd()
    {
        return snapRawRsvd;
    }

    public void setSnapRawRsvd(long snapRawRsvd)
    {
        this.snapRawRsvd = snapRawRsvd;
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

    public long getAdminRsvd()
    {
        return adminRsvd;
    }

    public void setAdminRsvd(long adminRsvd)
    {
        this.adminRsvd = adminRsvd;
    }

    public long getAdminRawRsvd()
    {
        return adminRawRsvd;
    }

    public void setAdminRawRsvd(long adminRawRsvd)
    {
        this.adminRawRsvd = adminRawRsvd;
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

    public long getTotalRsvd()
    {
        return totalRsvd;
    }

    public void setTotalRsvd(long totalRsvd)
    {
        this.totalRsvd = totalRsvd;
    }

    public long getTotalRawRsvd()
    {
        return totalRawRsvd;
    }

    public void setTotalRawRsvd(long totalRawRsvd)
    {
        this.totalRawRsvd = totalRawRsvd;
    }

    public long getTotalUsed()
    {
        return totalUsed;
    }

    public void setTotalUsed(long totalUsed)
    {
        this.totalUsed = totalUsed;
    }

    public int getAdminVCopy()
    {
        return adminVCopy;
    }

    public void setAdminVCopy(int adminVCopy)
    {
        this.adminVCopy = adminVCopy;
    }

    public int getSnapVCopy()
    {
        return snapVCopy;
    }

    public void setSnapVCopy(int snapVCopy)
    {
        this.snapVCopy = snapVCopy;
    }

    public int getTotalVCopy()
    {
        return totalVCopy;
    }

    public void setTotalVCopy(int totalVCopy)
    {
        this.totalVCopy = totalVCopy;
    }

    public int getVirtualSizeMB()
    {
        return virtualSizeMB;
    }

    public void setVirtualSizeMB(int virtualSizeMB)
    {
        this.virtualSizeMB = virtualSizeMB;
    }

    public long getHostWrites()
    {
        return hostWrites;
    }

    public void setHostWrites(long hostWrites)
    {
        this.hostWrites = hostWrites;
    }

    public long getTdvvCount()
    {
        return tdvvCount;
    }

    public void setTdvvCount(long tdvvCount)
    {
        this.tdvvCount = tdvvCount;
    }

    public long getCompressionRatio()
    {
        return compressionRatio;
    }

    public void setCompressionRatio(long compressionRatio)
    {
        this.compressionRatio = compressionRatio;
    }

    public long getCeUsedBlks()
    {
        return ceUsedBlks;
    }

    public void setCeUsedBlks(long ceUsedBlks)
    {
        this.ceUsedBlks = ceUsedBlks;
    }

    public long getCeVirtualBlks()
    {
        return ceVirtualBlks;
    }

    public void setCeVirtualBlks(long ceVirtualBlks)
    {
        this.ceVirtualBlks = ceVirtualBlks;
    }

    public long getCeDDUsedBlks()
    {
        return ceDDUsedBlks;
    }

    public void setCeDDUsedBlks(long ceDDUsedBlks)
    {
        this.ceDDUsedBlks = ceDDUsedBlks;
    }

    public long getCeTDVVWrtBlks()
    {
        return ceTDVVWrtBlks;
    }

    public void setCeTDVVWrtBlks(long ceTDVVWrtBlks)
    {
        this.ceTDVVWrtBlks = ceTDVVWrtBlks;
    }
}
