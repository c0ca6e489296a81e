/*
 * Adds a copy space, a user grow size, a user allocation warning and limit, and zeroDetect and
 * zeroFill switches to the common volume-change options.
 */
package com.zennoro.inform.data.provisioning.op;

/**
 * Changes a thinly provisioned volume.
 */
public class TPDSetVolumeTPVV extends TPDSetVolumeOp
{
    private static final long serialVersionUID = 1L;

    private TPDVolumeSpaceSet copySpace;
    /**
     * Unlike the grow sizes of the other set requests, this is a Long that starts at null rather
     * than -1. A caller reading it into a long must check for null first.
     */
    private Long growUserSize;
    /**
     * Both allocation values start at -1 and are only read back through getters in this class.
     */
    private long userAllocWarning = -1;
    private long userAllocLimit = -1;
    private Boolean zeroDetect;
    private Boolean zeroFill;

    public TPDVolumeSpaceSet getCopySpace()
    {
        return copySpace;
    }

    public void setCopySpace(TPDVolumeSpaceSet copySpace)
    {
        this.copySpace = copySpace;
    }

    public Long getGrowUserSize()
    {
        return growUserSize;
    }

    public void setGrowUserSize(Long growUserSize)
    {
        this.growUserSize = growUserSize;
    }

    public long getUserAllocWarning()
    {
        return userAllocWarning;
    }

    public long getUserAllocLimit()
    {
        return userAllocLimit;
    }

    public Boolean isZeroDetect()
    {
        return zeroDetect;
    }

    public Boolean isZeroFill()
    {
        return zeroFill;
    }
}
