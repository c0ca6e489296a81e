/*
 * Bean for one volume of a remote copy group as seen on one target, with no behaviour beyond its
 * accessors. It names the group, target and target system by string and the remote volume by both
 * name and ID. The sync and async counters and the iteration strings are stored as received, with
 * no checks between them. Numeric fields start at zero and references at null until set.
 */
package com.zennoro.inform.data.rc;

import java.util.Calendar;

/**
 * A volume of a remote copy group on one of the group's targets.
 */
public class TPDRemoteCopyGroupVolume extends TPDRemoteCopyComponent
{
    private static final long serialVersionUID = 1L;

    private String groupName;
    /**
     * Kept separately from the primary flag; nothing here keeps the two consistent.
     */
    private TPDRCopyGroupRole groupRole;
    private String targetName;
    private String targetSystemName;
    private String remoteName;
    /**
     * Paired with remoteName; the two are set separately, so either can be present without the
     * other.
     */
    private long remoteID;
    /**
     * Defaults to false, so a volume whose flag was never set reads as not primary.
     */
    private boolean primary;
    private Calendar syncTime;
    /**
     * Length and offset are stored without any range check, so nothing here stops an offset larger
     * than the length.
     */
    private long syncLength;
    private long syncOffset;
    private long asyncPendingSize;
    /**
     * These three are plain strings, kept as text rather than parsed into numbers or objects.
     */
    private String iteration;
    private String resyncIteration;
    private String resyncSnapshot;

    public TPDRemoteCopyGroupVolume()
    {
    }

    public String getGroupName()
    {
        return groupName;
    }

    public void setGroupName(String groupName)
    {
        this.groupName = groupName;
    }

    public TPDRCopyGroupRole getGroupRole()
    {
        return groupRole;
    }

    public void setGroupRole(TPDRCopyGroupRole groupRole)
    {
        this.groupRole = groupRole;
    }

    public String getTargetName()
    {
        return targetName;
    }

    public void setTargetName(String targetName)
    {
        this.targetName = targetName;
    }

    public String getTargetSystemName()
    {
        return targetSystemName;
    }

    public void setTargetSystemName(String targetSystemName)
    {
        this.targetSystemName = targetSystemName;
    }

    public String getRemoteName()
    {
        return remoteName;
    }

    public void setRemoteName(String remoteName)
    {
        this.remoteName = remoteName;
    }

    public long getRemoteID()
    {
        return remoteID;
    }

    public void setRemoteID(long remoteID)
    {
        this.remoteID = remoteID;
    }

    public boolean isPrimary()
    {
        return primary;
    }

    public void setPrimary(boolean primary)
    {
        this.primary = primary;
    }

    public Calendar getSyncTime()
    {
        return syncTime;
    }

    public void setSyncTime(Calendar syncTime)
    {
        this.syncTime = syncTime;
    }

    public long getSyncLength()
    {
        return syncLength;
    }

    public void setSyncLength(long syncLength)
    {
        this.syncLength = syncLength;
    }

    public long getSyncOffset()
    {
        return syncOffset;
    }

    public void setSyncOffset(long syncOffset)
    {
        this.syncOffset = syncOffset;
    }

    public long getAsyncPendingSize()
    {
        return asyncPendingSize;
    }

    public void setAsyncPendingSize(long asyncPendingSize)
    {
        this.asyncPendingSize = asyncPendingSize;
    }

    public String getIteration()
    {
        return iteration;
    }

    public void setIteration(String iteration)
    {
        this.iteration = iteration;
    }

    public String getResyncIteration()
    {
        return resyncIteration;
    }

    public void setResyncIteration(String resyncIteration)
    {
        this.resyncIteration = resyncIteration;
    }

    public String getResyncSnapshot()
    {
        return resyncSnapshot;
    }

    public void setResyncSnapshot(String resyncSnapshot)
    {
        this.resyncSnapshot = resyncSnapshot;
    }
}
