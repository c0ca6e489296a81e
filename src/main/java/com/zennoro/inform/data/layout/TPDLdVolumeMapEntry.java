/*
 * One entry of a TPDLdVolumeMap, pairing a volume ID with a TPDVolSpaceUsage. Both fields can only
 * be written here, and they stay 0 and null until set.
 */
package com.zennoro.inform.data.layout;

import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.provisioning.TPDVolSpaceUsage;

/**
 * One volume using an LD, and for which space.
 */
public class TPDLdVolumeMapEntry extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private long volID;
    private TPDVolSpaceUsage volSpace;

    public void setVolID(long volID)
    {
        this.volID = volID;
    }

    public void setVolSpace(TPDVolSpaceUsage volSpace)
    {
        this.volSpace = volSpace;
    }
}
