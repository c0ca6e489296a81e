/*
 * Stores one flash cache sample as plain long fields plus the xitem string, each set by its setter
 * and returned unchanged by its getter, with no checks or derived values. Since every counter is a
 * long, rates and percentages hold whole numbers only, and a caller with a fractional source value
 * must round or truncate it before calling a setter. The cmpQ fields and the fmpQ fields are two
 * separate groups of queue counts with no total kept for either; a new instance reads 0 for every
 * field and null for xitem.
 */
package com.zennoro.inform.data.sysreporter;

import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * One System Reporter sample of adaptive flash cache: the cache memory and flash cache queues, hit and use
 * percentages, and read-back and destage rates.
 */
public class TPDSysReporterStatFlashCache extends TPDBaseObject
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
     * Not checked against the hit percentages or queue counts below; each field is independent.
     */
    private long readsPerSec;
    private long writesPerSec;
    /**
     * The four hit percentages and fmpUsedPct are longs with no 0 to 100 range check; a value such
     * as 150 or -1 is stored as is.
     */
    private long cmpReadHitPct;
    private long cmpWriteHitPct;
    private long fmpReadHitPct;
    private long fmpWriteHitPct;
    private long fmpUsedPct;
    /**
     * The cmpQ counts run from cmpQFree to cmpQDcowproc; their sum is not stored, so a caller
     * wanting a total adds all eight fields.
     */
    private long cmpQFree;
    private long cmpQClean;
    private long cmpQWrite1;
    private long cmpQWriteN;
    /**
     * Named cmpQWrtsched, lowercase after Wrt, and reached only through getCmpQWrtsched and
     * setCmpQWrtsched.
     */
    private long cmpQWrtsched;
    private long cmpQWriting;
    private long cmpQDcowpend;
    private long cmpQDcowproc;
    /**
     * The fmpQ counts run from fmpQDormant to fmpQWrtback, nine fields in all, likewise with no
     * stored total.
     */
    private long fmpQDormant;
    private long fmpQCold;
    private long fmpQNorm;
    private long fmpQWarm;
    private long fmpQHot;
    private long fmpQDestage;
    private long fmpQRead;
    private long fmpQFlush;
    private long fmpQWrtback;
    /**
     * The read-back and destage pairs each keep an Iops and an Mbps value as separate longs;
     * neither is derived from the other, so any ratio between them is the caller's to compute,
     * with a zero Iops value to handle.
     */
    private long readBackIops;
    private long readBackMbps;
    private long destageWriteIops;
    private long destageWriteMbps;

    public TPDSysReporterStatFlashCache()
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

    public long getReadsPerSec()
    {
        return readsPerSec;
    }

    public void setReadsPerSec(long readsPerSec)
    {
        // A later call replaces the earlier value; nothing accumulates across calls.
        this.readsPerSec = readsPerSec;
    }

    public long getWritesPerSec()
    {
        return writesPerSec;
    }

    public void setWritesPerSec(long writesPerSec)
    {
        this.writesPerSec = writesPerSec;
    }

    public long getCmpReadHitPct()
    {
        return cmpReadHitPct;
    }

    public void setCmpReadHitPct(long cmpReadHitPct)
    {
        this.cmpReadHitPct = cmpReadHitPct;
    }

    public long getCmpWriteHitPct()
    {
        return cmpWriteHitPct;
    }

    public void setCmpWriteHitPct(long cmpWriteHitPct)
    {
        this.cmpWriteHitPct = cmpWriteHitPct;
    }

    public long getFmpReadHitPct()
    {
        return fmpReadHitPct;
    }

    public void setFmpReadHitPct(long fmpReadHitPct)
    {
        this.fmpReadHitPct = fmpReadHitPct;
    }

    public long getFmpWriteHitPct()
    {
        return fmpWriteHitPct;
    }

    public void setFmpWriteHitPct(long fmpWriteHitPct)
    {
        this.fmpWriteHitPct = fmpWriteHitPct;
    }

    public long getFmpUsedPct()
    {
        return fmpUsedPct;
    }

    public void setFmpUsedPct(long fmpUsedPct)
    {
        this.fmpUsedPct = fmpUsedPct;
    }

    public long getCmpQFree()
    {
        return cmpQFree;
    }

    public void setCmpQFree(long cmpQFree)
    {
        this.cmpQFree = cmpQFree;
    }

    public long getCmpQClean()
    {
        return cmpQClean;
    }

    public void setCmpQClean(long cmpQClean)
    {
        this.cmpQClean = cmpQClean;
    }

    public long getCmpQWrite1()
    {
        return cmpQWrite1;
    }

    public void setCmpQWrite1(long cmpQWrite1)
    {
        this.cmpQWrite1 = cmpQWrite1;
    }

    public long getCmpQWriteN()
    {
        return cmpQWriteN;
    }

    public void setCmpQWriteN(long cmpQWriteN)
    {
        this.cmpQWriteN = cmpQWriteN;
    }

    public long getCmpQWrtsched()
    {
        return cmpQWrtsched;
    }

    public void setCmpQWrtsched(long cmpQWrtsched)
    {
        this.cmpQWrtsched = cmpQWrtsched;
    }

    public long getCmpQWriting()
    {
        return cmpQWriting;
    }

    public void setCmpQWriting(long cmpQWriting)
    {
        this.cmpQWriting = cmpQWriting;
    }

    public long getCmpQDcowpend()
    {
        return cmpQDcowpend;
    }

    public void setCmpQDcowpend(long cmpQDcowpend)
    {
        this.cmpQDcowpend = cmpQDcowpend;
    }

    public long getCmpQDcowproc()
    {
        return cmpQDcowproc;
    }

    public void setCmpQDcowproc(long cmpQDcowproc)
    {
        this.cmpQDcowproc = cmpQDcowproc;
    }

    public long getFmpQDormant()
    {
        return fmpQDormant;
    }

    public void setFmpQDormant(long fmpQDormant)
    {
        this.fmpQDormant = fmpQDormant;
    }

    public long getFmpQCold()
    {
        return fmpQCold;
    }

    public void setFmpQCold(long fmpQCold)
    {
        this.fmpQCold = fmpQCold;
    }

    public long getFmpQNorm()
    {
        return fmpQNorm;
    }

    public void setFmpQNorm(long fmpQNorm)
    {
        this.fmpQNorm = fmpQNorm;
    }

    public long getFmpQWarm()
    {
        return fmpQWarm;
    }

    public void setFmpQWarm(long fmpQWarm)
    {
        // Stored as given; not compared with the other fmpQ counts.
        this.fmpQWarm = fmpQWarm;
    }

    public long getFmpQHot()
    {
        return fmpQHot;
    }

    public void setFmpQHot(long fmpQHot)
    {
        this.fmpQHot = fmpQHot;
    }

    public long getFmpQDestage()
    {
        return fmpQDestage;
    }

    public void setFmpQDestage(long fmpQDestage)
    {
        this.fmpQDestage = fmpQDestage;
    }

    public long getFmpQRead()
    {
        return fmpQRead;
    }

    public void setFmpQRead(long fmpQRead)
    {
        this.fmpQRead = fmpQRead;
    }

    public long getFmpQFlush()
    {
        return fmpQFlush;
    }

    public void setFmpQFlush(long fmpQFlush)
    {
        this.fmpQFlush = fmpQFlush;
    }

    public long getFmpQWrtback()
    {
        return fmpQWrtback;
    }

    public void setFmpQWrtback(long fmpQWrtback)
    {
        this.fmpQWrtback = fmpQWrtback;
    }

    public long getReadBackIops()
    {
        return readBackIops;
    }

    public void setReadBackIops(long readBackIops)
    {
        this.readBackIops = readBackIops;
    }

    public long getReadBackMbps()
    {
        return readBackMbps;
    }

    public void setReadBackMbps(long readBackMbps)
    {
        this.readBackMbps = readBackMbps;
    }

    public long getDestageWriteIops()
    {
        return destageWriteIops;
    }

    public void setDestageWriteIops(long destageWriteIops)
    {
        this.destageWriteIops = destageWriteIops;
    }

    public long getDestageWriteMbps()
    {
        return destageWriteMbps;
    }

    public void setDestageWriteMbps(long destageWriteMbps)
    {
        // Stored as given, replacing any earlier value; like every setter here it returns nothing
        // and checks nothing.
        this.destageWriteMbps = destageWriteMbps;
    }
}
