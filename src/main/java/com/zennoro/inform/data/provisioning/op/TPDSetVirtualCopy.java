/*
 * Adds a zeroDetect switch to the common volume-change options. The full constructor fills the
 * inherited fields through their public setters.
 */
package com.zennoro.inform.data.provisioning.op;

/**
 * Changes a snapshot.
 */
public class TPDSetVirtualCopy extends TPDSetVolumeOp
{
    private static final long serialVersionUID = 1L;

    private Boolean zeroDetect;

    public TPDSetVirtualCopy()
    {
    }

    public TPDSetVirtualCopy(String name, long retentionIntervalHours, long expirationIntervalHours, String comment,
            String newName, Boolean zeroDetect)
    {
        setName(name);
        setRetentionIntervalHours(retentionIntervalHours);
        setExpirationIntervalHours(expirationIntervalHours);
        setComment(comment);
        setNewName(newName);
        // zeroDetect may be null. isZeroDetect returns it as a Boolean, so a caller that unboxes a
        // null value gets an exception.
        this.zeroDetect = zeroDetect;
    }

    public Boolean isZeroDetect()
    {
        return zeroDetect;
    }
}
