/*
 * One entry of a TPDVolumeLdMap list. It holds only an LD ID, which is 0 until setLdID is called.
 */
package com.zennoro.inform.data.layout;

import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * One LD of a volume's space.
 */
public class TPDVolumeLdMapEntry extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private long ldID;

    public long getLdID()
    {
        return ldID;
    }

    public void setLdID(long ldID)
    {
        this.ldID = ldID;
    }
}
