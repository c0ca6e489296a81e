/*
 * Records one node's flash cache: its node ID, state, total and used size in blocks, and whether
 * it is a simulation, each set separately.
 */
package com.zennoro.inform.data.array;

import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDFlashCacheStatus;

public class TPDFlashCacheNodeConfig extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private String nodeId;
    private TPDFlashCacheStatus state;
    /**
     * These are block counts, not bytes, and nothing here checks the used count against the size.
     */
    private long sizeInBlocks;
    private long usedInBlocks;
    private boolean simulation;

    public void setNodeId(String nodeId)
    {
        this.nodeId = nodeId;
    }

    public void setState(TPDFlashCacheStatus state)
    {
        this.state = state;
    }

    public void setSizeInBlocks(long sizeInBlocks)
    {
        this.sizeInBlocks = sizeInBlocks;
    }

    public void setUsedInBlocks(long usedInBlocks)
    {
        this.usedInBlocks = usedInBlocks;
    }

    public void setSimulation(boolean simulation)
    {
        this.simulation = simulation;
    }
}
