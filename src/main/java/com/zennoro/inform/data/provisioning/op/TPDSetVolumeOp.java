/*
 * Base of the shown volume-change requests for base, CPVV, FP and TPVV volumes and for snapshots.
 * It holds a new name, a comment, geometry (sectors per track, heads per cylinder, vlun sector
 * size), retention and expiration hours, and two tri-state flags. Subclasses add their own space
 * and grow options. They fill these shared fields through the public setters, as the constructor
 * of TPDSetVirtualCopy does. Each setter simply overwrites its field, so the last call wins.
 */
package com.zennoro.inform.data.provisioning.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

/**
 * Options common to every request that changes a volume. Numbers are -1 and the policies null when not
 * given.
 */
public class TPDSetVolumeOp extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private String newName;
    private String comment;
    /**
     * The three geometry values are int while the two intervals are long. All five start at -1, so
     * a fresh request reports every number as not given until its setter is called.
     */
    private int sectorsPerTrack = -1;
    private int headsPerCylinder = -1;
    private int vlunSectorSize = -1;
    private long retentionIntervalHours = -1;
    private long expirationIntervalHours = -1;
    /**
     * Boolean rather than boolean, so the request can leave the flag out. isStaleSnapshot and
     * isOneHost return the wrapper and may return null.
     */
    private Boolean staleSnapshot;
    private Boolean oneHost;

    public String getNewName()
    {
        return newName;
    }

    public void setNewName(String newName)
    {
        this.newName = newName;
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

    public long getRetentionIntervalHours()
    {
        return retentionIntervalHours;
    }

    public void setRetentionIntervalHours(long retentionIntervalHours)
    {
        this.retentionIntervalHours = retentionIntervalHours;
    }

    public long getExpirationIntervalHours()
    {
        return expirationIntervalHours;
    }

    public void setExpirationIntervalHours(long expirationIntervalHours)
    {
        this.expirationIntervalHours = expirationIntervalHours;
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
