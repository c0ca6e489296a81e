/*
 * Carries the size, mode and RAID type for a flash cache creation request. The three-argument
 * constructor is the only way to set them, because the class has getters but no setters.
 */
package com.zennoro.inform.data.base.op;

import com.zennoro.inform.data.base.TPDFlashCacheMode;
import com.zennoro.inform.data.base.TPDFlashCacheRaid;

/**
 * Request to create the array's flash cache: its size in MiB, mode and RAID type.
 */
public class TPDFlashCacheCreateOp extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private long sizeInMiB;
    private TPDFlashCacheMode mode;
    private TPDFlashCacheRaid raid;

    /**
     * With this constructor the size stays 0 and the mode and RAID type stay null.
     */
    public TPDFlashCacheCreateOp()
    {
    }

    public TPDFlashCacheCreateOp(long sizeInMiB, TPDFlashCacheMode mode, TPDFlashCacheRaid raid)
    {
        this.sizeInMiB = sizeInMiB;
        this.mode = mode;
        this.raid = raid;
    }

    public long getSizeInMiB()
    {
        return sizeInMiB;
    }

    public TPDFlashCacheMode getMode()
    {
        return mode;
    }

    public TPDFlashCacheRaid getRaid()
    {
        return raid;
    }
}
