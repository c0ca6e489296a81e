/*
 * Stores one chunklet count per state as plain long fields, each set and read back unchanged, with
 * no totals or checks. The ten counts split into a normal group and a spare group of five each,
 * and nothing here adds them up, so a used or available total is the caller's sum of the matching
 * fields. A new instance reads 0 for every count and null for xitem.
 */
package com.zennoro.inform.data.sysreporter;

import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * One System Reporter sample of physical disk space by chunklet state: normal and spare chunklets, used
 * (OK or failed) and available (clean, dirty or failed).
 */
public class TPDSysReporterPdSpace extends TPDBaseObject
{
    /**
     * Version tag checked by Java serialization; changing it breaks loading of earlier serialized
     * instances.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Kept exactly as given, with no format check; null until set.
     */
    private String xitem;
    /**
     * The five normal fields and the five spare fields below use the same state suffixes in the
     * same order, UsedOK through AvailFail.
     */
    private long normalUsedOK;
    private long normalUsedFail;
    private long normalAvailClean;
    private long normalAvailDirty;
    private long normalAvailFail;
    private long spareUsedOK;
    private long spareUsedFail;
    private long spareAvailClean;
    private long spareAvailDirty;
    private long spareAvailFail;

    public TPDSysReporterPdSpace()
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

    public long getNormalUsedOK()
    {
        return normalUsedOK;
    }

    public void setNormalUsedOK(long normalUsedOK)
    {
        this.normalUsedOK = normalUsedOK;
    }

    public long getNormalUsedFail()
    {
        return normalUsedFail;
    }

    public void setNormalUsedFail(long normalUsedFail)
    {
        this.normalUsedFail = normalUsedFail;
    }

    public long getNormalAvailClean()
    {
        return normalAvailClean;
    }

    public void setNormalAvailClean(long normalAvailClean)
    {
        this.normalAvailClean = normalAvailClean;
    }

    public long getNormalAvailDirty()
    {
        return normalAvailDirty;
    }

    public void setNormalAvailDirty(long normalAvailDirty)
    {
        this.normalAvailDirty = normalAvailDirty;
    }

    public long getNormalAvailFail()
    {
        return normalAvailFail;
    }

    public void setNormalAvailFail(long normalAvailFail)
    {
        this.normalAvailFail = normalAvailFail;
    }

    public long getSpareUsedOK()
    {
        return spareUsedOK;
    }

    public void setSpareUsedOK(long spareUsedOK)
    {
        this.spareUsedOK = spareUsedOK;
    }

    public long getSpareUsedFail()
    {
        return spareUsedFail;
    }

    public void setSpareUsedFail(long spareUsedFail)
    {
        this.spareUsedFail = spareUsedFail;
    }

    public long getSpareAvailClean()
    {
        return spareAvailClean;
    }

    public void setSpareAvailClean(long spareAvailClean)
    {
        this.spareAvailClean = spareAvailClean;
    }

    public long getSpareAvailDirty()
    {
        return spareAvailDirty;
    }

    public void setSpareAvailDirty(long spareAvailDirty)
    {
        this.spareAvailDirty = spareAvailDirty;
    }

    public long getSpareAvailFail()
    {
        return spareAvailFail;
    }

    public void setSpareAvailFail(long spareAvailFail)
    {
        // Any long is accepted, negative included; nothing checks it against the other counts.
        this.spareAvailFail = spareAvailFail;
    }
}
