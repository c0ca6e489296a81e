/*
 * Identifies one volume by ID and name together with a size, all filled through setters; it is one
 * of the base objects an allocation list can hold.
 */
package com.zennoro.inform.data.task;

import com.zennoro.inform.data.base.TPDBaseObject;

public class TPDDedupEstTaskAllocation extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private long volumeId;
    private String volumeName;
    private long size;

    public void setVolumeId(long volumeId)
    {
        this.volumeId = volumeId;
    }

    public void setVolumeName(String volumeName)
    {
        this.volumeName = volumeName;
    }

    public void setSize(long size)
    {
        this.size = size;
    }
}
