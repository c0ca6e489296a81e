package com.zennoro.inform.data.stats;

import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * One transfer control block queue of a controller node.
 */
public class TPDNodeXcbQueue extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    /**
     * Declares no fields or logic of its own, only a no-argument constructor, so an instance
     * carries only what TPDBaseObject defines.
     */
    public TPDNodeXcbQueue()
    {
    }
}
