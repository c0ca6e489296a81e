/*
 * Stores one cache memory sample as plain double fields plus the xitem string, each set by its
 * setter and returned unchanged by its getter. No field is derived from another: hit percentages
 * are not computed from hit and access rates, and current dirty page counts are not checked
 * against their maxima, so fields can disagree with each other. The drive class fields come in
 * matching sets of five, NL, FC10, FC15, SSD100 and SSD150, for delayed acks, dirty pages and
 * maximum dirty pages; a new instance reads 0 for each and null for xitem.
 */
package com.zennoro.inform.data.sysreporter;

import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * One System Reporter sample of the node cache memory: access, hit and miss rates, page states, and
 * delayed acknowledgements and dirty pages per drive class.
 */
public class TPDSysReporterStatCmp extends TPDBaseObject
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
     * Rates are doubles, so fractional values per second are kept as given.
     */
    private double readPsec;
    private double writePsec;
    /**
     * readHitsPsec plus readMissPsec is not checked against readPsec, and the same holds for the
     * write fields.
     */
    private double readHitsPsec;
    private double writeHitsPsec;
    private double readMissPsec;
    private double writeMissPsec;
    /**
     * Not computed from the hit and miss rates; it is whatever setReadHitPercent stored, with no 0
     * to 100 range check.
     */
    private double readHitPercent;
    private double writeHitPercent;
    private double accessPsec;
    private double lockBlockPsec;
    /**
     * The page fields hold one value per page state as doubles; no total over the states is kept,
     * so a caller sums them itself.
     */
    private double pageFree;
    private double pageClean;
    private double pageWrite1;
    /**
     * Spelled pageWriten, and reached through getPageWriten and setPageWriten with that exact
     * spelling.
     */
    private double pageWriten;
    private double pageWriteSched;
    private double pageWriting;
    private double pageRecov;
    /**
     * Each of the five delayAck fields has its own setter; a class with no value set reads 0,
     * which looks the same as a real zero.
     */
    private double delayAckNL;
    private double delayAckFC10;
    private double delayAckFC15;
    private double delayAckSSD100;
    private double delayAckSSD150;
    /**
     * dirtyPages and maxDirtyPages use the same five class suffixes, so a per class comparison
     * pairs fields with the same suffix, such as dirtyPagesNL with maxDirtyPagesNL.
     */
    private double dirtyPagesNL;
    private double dirtyPagesFC10;
    private double dirtyPagesFC15;
    private double dirtyPagesSSD100;
    private double dirtyPagesSSD150;
    /**
     * Stored separately from the current counts and never raised from them, so a current count may
     * exceed its maximum here.
     */
    private double maxDirtyPagesNL;
    private double maxDirtyPagesFC10;
    private double maxDirtyPagesFC15;
    private double maxDirtyPagesSSD100;
    private double maxDirtyPagesSSD150;

    public TPDSysReporterStatCmp()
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

    public double getReadPsec()
    {
        return readPsec;
    }

    public void setReadPsec(double readPsec)
    {
        // Whatever double is passed replaces the old value; nothing accumulates across calls.
        this.readPsec = readPsec;
    }

    public double getWritePsec()
    {
        return writePsec;
    }

    public void setWritePsec(double writePsec)
    {
        this.writePsec = writePsec;
    }

    public double getReadHitsPsec()
    {
        return readHitsPsec;
    }

    public void setReadHitsPsec(double readHitsPsec)
    {
        this.readHitsPsec = readHitsPsec;
    }

    public double getWriteHitsPsec()
    {
        return writeHitsPsec;
    }

    public void setWriteHitsPsec(double writeHitsPsec)
    {
        this.writeHitsPsec = writeHitsPsec;
    }

    public double getReadMissPsec()
    {
        return readMissPsec;
    }

    public void setReadMissPsec(double readMissPsec)
    {
        this.readMissPsec = readMissPsec;
    }

    public double getWriteMissPsec()
    {
        return writeMissPsec;
    }

    public void setWriteMissPsec(double writeMissPsec)
    {
        this.writeMissPsec = writeMissPsec;
    }

    public double getReadHitPercent()
    {
        return readHitPercent;
    }

    /**
     * Any double is accepted, including negative values, NaN and values above 100.
     */
    public void setReadHitPercent(double readHitPercent)
    {
        this.readHitPercent = readHitPercent;
    }

    public double getWriteHitPercent()
    {
        return writeHitPercent;
    }

    public void setWriteHitPercent(double writeHitPercent)
    {
        this.writeHitPercent = writeHitPercent;
    }

    public double getAccessPsec()
    {
        return accessPsec;
    }

    public void setAccessPsec(double accessPsec)
    {
        this.accessPsec = accessPsec;
    }

    public double getLockBlockPsec()
    {
        return lockBlockPsec;
    }

    public void setLockBlockPsec(double lockBlockPsec)
    {
        this.lockBlockPsec = lockBlockPsec;
    }

    public double getPageFree()
    {
        return pageFree;
    }

    public void setPageFree(double pageFree)
    {
        this.pageFree = pageFree;
    }

    public double getPageClean()
    {
        return pageClean;
    }

    public void setPageClean(double pageClean)
    {
        this.pageClean = pageClean;
    }

    public double getPageWrite1()
    {
        return pageWrite1;
    }

    public void setPageWrite1(double pageWrite1)
    {
        this.pageWrite1 = pageWrite1;
    }

    public double getPageWriten()
    {
        return pageWriten;
    }

    public void setPageWriten(double pageWriten)
    {
        this.pageWriten = pageWriten;
    }

    public double getPageWriteSched()
    {
        return pageWriteSched;
    }

    public void setPageWriteSched(double pageWriteSched)
    {
        this.pageWriteSched = pageWriteSched;
    }

    public double getPageWriting()
    {
        return pageWriting;
    }

    public void setPageWriting(double pageWriting)
    {
        this.pageWriting = pageWriting;
    }

    public double getPageRecov()
    {
        return pageRecov;
    }

    public void setPageRecov(double pageRecov)
    {
        // Stored as given; nothing here ties it to the other page states.
        this.pageRecov = pageRecov;
    }

    public double getDelayAckNL()
    {
        return delayAckNL;
    }

    public void setDelayAckNL(double delayAckNL)
    {
        this.delayAckNL = delayAckNL;
    }

    public double getDelayAckFC10()
    {
        return delayAckFC10;
    }

    public void setDelayAckFC10(double delayAckFC10)
    {
        this.delayAckFC10 = delayAckFC10;
    }

    public double getDelayAckFC15()
    {
        return delayAckFC15;
    }

    public void setDelayAckFC15(double delayAckFC15)
    {
        this.delayAckFC15 = delayAckFC15;
    }

    public double getDelayAckSSD100()
    {
        return delayAckSSD100;
    }

    public void setDelayAckSSD100(double delayAckSSD100)
    {
        this.delayAckSSD100 = delayAckSSD100;
    }

    public double getDelayAckSSD150()
    {
        return delayAckSSD150;
    }

    public void setDelayAckSSD150(double delayAckSSD150)
    {
        // Stored as given, like the four other delayAck setters; adding a drive class means a
        // field, getter and setter of its own in each of the three five-field sets.
        this.delayAckSSD150 = delayAckSSD150;
    }

    public double getDirtyPagesNL()
    {
        return dirtyPagesNL;
    }

    public void setDirtyPagesNL(double dirtyPagesNL)
    {
        this.dirtyPagesNL = dirtyPagesNL;
    }

    public double getDirtyPagesFC10()
    {
        return dirtyPagesFC10;
    }

    public void setDirtyPagesFC10(double dirtyPagesFC10)
    {
        this.dirtyPagesFC10 = dirtyPagesFC10;
    }

    public double getDirtyPagesFC15()
    {
        return dirtyPagesFC15;
    }

    public void setDirtyPagesFC15(double dirtyPagesFC15)
    {
        this.dirtyPagesFC15 = dirtyPagesFC15;
    }

    public double getDirtyPagesSSD100()
    {
        return dirtyPagesSSD100;
    }

    public void setDirtyPagesSSD100(double dirtyPagesSSD100)
    {
        this.dirtyPagesSSD100 = dirtyPagesSSD100;
    }

    public double getDirtyPagesSSD150()
    {
        return dirtyPagesSSD150;
    }

    public void setDirtyPagesSSD150(double dirtyPagesSSD150)
    {
        this.dirtyPagesSSD150 = dirtyPagesSSD150;
    }

    public double getMaxDirtyPagesNL()
    {
        return maxDirtyPagesNL;
    }

    public void setMaxDirtyPagesNL(double maxDirtyPagesNL)
    {
        this.maxDirtyPagesNL = maxDirtyPagesNL;
    }

    public double getMaxDirtyPagesFC10()
    {
        return maxDirtyPagesFC10;
    }

    public void setMaxDirtyPagesFC10(double maxDirtyPagesFC10)
    {
        this.maxDirtyPagesFC10 = maxDirtyPagesFC10;
    }

    public double getMaxDirtyPagesFC15()
    {
        return maxDirtyPagesFC15;
    }

    public void setMaxDirtyPagesFC15(double maxDirtyPagesFC15)
    {
        this.maxDirtyPagesFC15 = maxDirtyPagesFC15;
    }

    public double getMaxDirtyPagesSSD100()
    {
        return maxDirtyPagesSSD100;
    }

    public void setMaxDirtyPagesSSD100(double maxDirtyPagesSSD100)
    {
        this.maxDirtyPagesSSD100 = maxDirtyPagesSSD100;
    }

    public double getMaxDirtyPagesSSD150()
    {
        return maxDirtyPagesSSD150;
    }

    /**
     * Stored as given; not compared with dirtyPagesSSD150.
     */
    public void setMaxDirtyPagesSSD150(double maxDirtyPagesSSD150)
    {
        this.maxDirtyPagesSSD150 = maxDirtyPagesSSD150;
    }
}
