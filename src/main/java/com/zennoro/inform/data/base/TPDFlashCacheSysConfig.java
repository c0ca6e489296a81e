/*
 * Mutable bean for the array-wide cache settings; sizes are stored as block counts and converted
 * to MiB when read.
 */
package com.zennoro.inform.data.base;

import java.io.Serializable;

/**
 * System-wide flash cache settings: size and use in 512-byte blocks, status, policy and whether the cache is only
 * simulated.
 */
public class TPDFlashCacheSysConfig implements Serializable
{
    private static final long serialVersionUID = 1L;

    /** 512-byte blocks in one MiB. */
    private static final long BLOCKS_PER_MIB = 2048;

    private long sizeInBlocks;
    private long usedInBlocks;
    private TPDFlashCacheStatus status;
    private TPDFlashCachePolicy policy;
    /**
     * getConfiguredMode in TPDFlashCacheState returns SIMULATION without reading this flag.
     */
    private boolean simulation;

    public TPDFlashCacheSysConfig()
    {
    }

    public long getSizeInBlocks()
    {
        return sizeInBlocks;
    }

    public void setSizeInBlocks(long sizeInBlocks)
    {
        this.sizeInBlocks = sizeInBlocks;
    }

    public long getUsedInBlocks()
    {
        return usedInBlocks;
    }

    public void setUsedInBlocks(long usedInBlocks)
    {
        this.usedInBlocks = usedInBlocks;
    }

    public long getSizeInMiB()
    {
        // Integer division truncates: 3072 blocks (1.5 MiB) reports 1, and anything under 2048
        // blocks reports 0.
        return sizeInBlocks / BLOCKS_PER_MIB;
    }

    public long getUsedInMiB()
    {
        // Truncates the same way as getSizeInMiB; nothing here checks used against size.
        return usedInBlocks / BLOCKS_PER_MIB;
    }

    public TPDFlashCacheStatus getStatus()
    {
        return status;
    }

    public void setStatus(TPDFlashCacheStatus status)
    {
        this.status = status;
    }

    public TPDFlashCachePolicy getPolicy()
    {
        return policy;
    }

    public void setPolicy(TPDFlashCachePolicy policy)
    {
        this.policy = policy;
    }

    public boolean isSimulation()
    {
        return simulation;
    }

    public void setSimulation(boolean simulation)
    {
        this.simulation = simulation;
    }
}
