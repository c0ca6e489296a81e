/*
 * Base for every volume-creation request, holding count, ID, comment, geometry and two optional
 * policies as mutable state. Subclasses add sizes and placement, and reach these fields only
 * through the setters, as TPDCreateVolumeBase's constructor does.
 */
package com.zennoro.inform.data.provisioning.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

/**
 * Options common to every request that creates volumes. Numbers are -1 and the policies null when not given.
 */
public class TPDCreateVolumeOp extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    /**
     * For example, a request built with the no-arg constructor and no setCount call still reads -1
     * here.
     */
    private int count = -1;
    private long id = -1;
    private String comment;
    /**
     * The three geometry values are independent, so setting one leaves the others at their
     * default.
     */
    private int sectorsPerTrack = -1;
    private int headsPerCylinder = -1;
    private int vlunSectorSize = -1;
    /**
     * The getters hand back this Boolean as is. Unboxing a null result into a boolean throws
     * NullPointerException.
     */
    private Boolean staleSnapshot;
    private Boolean oneHost;

    public int getCount()
    {
        return count;
    }

    public void setCount(int count)
    {
        this.count = count;
    }

    public long getId()
    {
        return id;
    }

    public void setId(long id)
    {
        this.id = id;
    }

    public String getComment()
    {
        return comment;
    }

    public void setComment(String comment)
    {
        this.comment = comment;
    }

    public int getSectorsPerTrack()
    {
        return sectorsPerTrack;
    }

    public void setSectorsPerTrack(int sectorsPerTrack)
    {
        this.sectorsPerTrack = sectorsPerTrack;
    }

    public int getHeadsPerCylinder()
    {
        return headsPerCylinder;
    }

    public void setHeadsPerCylinder(int headsPerCylinder)
    {
        this.headsPerCylinder = headsPerCylinder;
    }

    public int getVlunSectorSize()
    {
        return vlunSectorSize;
    }

    public void setVlunSectorSize(int vlunSectorSize)
    {
        this.vlunSectorSize = vlunSectorSize;
    }

    public Boolean isStaleSnapshot()
    {
        return staleSnapshot;
    }

    public void setStaleSnapshot(Boolean staleSnapshot)
    {
        this.staleSnapshot = staleSnapshot;
    }

    public Boolean isOneHost()
    {
        return oneHost;
    }

    public void setOneHost(Boolean oneHost)
    {
        this.oneHost = oneHost;
    }
}
