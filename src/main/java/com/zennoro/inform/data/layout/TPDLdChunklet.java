/*
 * Holds one LD ID, readable through getLdID. Nothing in this class sets it, so it stays 0 unless
 * filled from elsewhere.
 */
package com.zennoro.inform.data.layout;

import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * A chunklet of an LD.
 */
public class TPDLdChunklet extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private long ldID;

    public long getLdID()
    {
        return ldID;
    }
}
