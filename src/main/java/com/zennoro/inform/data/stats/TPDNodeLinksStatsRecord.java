package com.zennoro.inform.data.stats;

import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * Statistics of the links between controller nodes.
 */
public class TPDNodeLinksStatsRecord extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    /**
     * Declares no fields or logic of its own, only a no-argument constructor, so an instance
     * carries only what TPDBaseObject defines.
     */
    public TPDNodeLinksStatsRecord()
    {
    }
}
