/*
 * Declares no fields or logic of its own, only a no-argument constructor, so an instance carries
 * only what TPDBaseObject defines.
 */
package com.zennoro.inform.data.stats;

import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * Statistics of a volume, named like the volume.
 */
public class TPDVolumeStatsRecord extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    public TPDVolumeStatsRecord()
    {
    }
}
