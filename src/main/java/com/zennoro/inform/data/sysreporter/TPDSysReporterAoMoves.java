/*
 * Records one adaptive optimization move. It keeps the configuration ID, the source and
 * destination tier numbers, the space kind as a string and the number of bytes moved. The setters
 * check nothing, so srcTier may equal dstTier.
 */
package com.zennoro.inform.data.sysreporter;

import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * One adaptive optimization region move reported by System Reporter: the configuration, the source and
 * destination tiers, the kind of volume space ("usr", "adm" or "snp") and the bytes moved.
 */
public class TPDSysReporterAoMoves extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private long aoCfgId;
    /**
     * The tiers are ints and the configuration ID is a long, and all of them default to 0. A move
     * that was never filled in therefore looks like one from tier 0 to tier 0.
     */
    private int srcTier;
    private int dstTier;
    /**
     * A free-form string that is null until set. Nothing limits it to the three values named
     * above, so a caller comparing it should use equals rather than ==.
     */
    private String vvSpace;
    /**
     * A long count of bytes, so amounts beyond 2 GiB fit without overflow.
     */
    private long movedBytes;

    public TPDSysReporterAoMoves()
    {
    }

    public long getAoCfgId()
    {
        return aoCfgId;
    }

    public void setAoCfgId(long aoCfgId)
    {
        this.aoCfgId = aoCfgId;
    }

    public int getSrcTier()
    {
        return srcTier;
    }

    public void setSrcTier(int srcTier)
    {
        this.srcTier = srcTier;
    }

    public int getDstTier()
    {
        return dstTier;
    }

    public void setDstTier(int dstTier)
    {
        this.dstTier = dstTier;
    }

    public String getVvSpace()
    {
        return vvSpace;
    }

    public void setVvSpace(String vvSpace)
    {
        this.vvSpace = vvSpace;
    }

    public long getMovedBytes()
    {
        return movedBytes;
    }

    public void setMovedBytes(long movedBytes)
    {
        this.movedBytes = movedBytes;
    }
}
