/*
 * Gathers, for one volume and one remote copy target, the names of the target and group, the
 * group's role as a flag, the target's mode, the link node and two TPDStatsRecord snapshots. Every
 * field is a plain value that the setters assign as given, with no check that the values agree
 * with one another. A caller fills the fields one by one and reads them back through the matching
 * getters, in any order.
 */
package com.zennoro.inform.data.stats;

import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDLpid;
import com.zennoro.inform.data.base.TPDXlatType;

/**
 * Remote copy statistics of a volume (named like it) toward one target: its group, whether the group is
 * primary, the target's mode, the link's node and the local and remote records.
 */
public class TPDRCopyVolumeStatsRecord extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private String targetName;
    private String groupName;
    /**
     * A primitive flag, so an object whose role was never set reads as not primary (false) rather
     * than as unknown.
     */
    private boolean groupRolePrimary;
    /**
     * Held as TPDXlatType, a type shared with other data classes; the field is null until
     * setTargetMode is called.
     */
    private TPDXlatType targetMode;
    /**
     * Identifies the node of the link through which the copy runs; it is null until set.
     */
    private TPDLpid linkNode;
    /**
     * The local and remote counters are two separate TPDStatsRecord objects, so the two sides can
     * be compared field by field. Either one can be null when only one side was filled in.
     */
    private TPDStatsRecord localRecord;
    private TPDStatsRecord remoteRecord;

    public TPDRCopyVolumeStatsRecord()
    {
    }

    public String getTargetName()
    {
        return targetName;
    }

    public void setTargetName(String targetName)
    {
        this.targetName = targetName;
    }

    public String getGroupName()
    {
        return groupName;
    }

    public void setGroupName(String groupName)
    {
        this.groupName = groupName;
    }

    public boolean isGroupRolePrimary()
    {
        return groupRolePrimary;
    }

    public void setGroupRolePrimary(boolean groupRolePrimary)
    {
        this.groupRolePrimary = groupRolePrimary;
    }

    public TPDXlatType getTargetMode()
    {
        return targetMode;
    }

    public void setTargetMode(TPDXlatType targetMode)
    {
        this.targetMode = targetMode;
    }

    public TPDLpid getLinkNode()
    {
        return linkNode;
    }

    public void setLinkNode(TPDLpid linkNode)
    {
        this.linkNode = linkNode;
    }

    public TPDStatsRecord getLocalRecord()
    {
        return localRecord;
    }

    public void setLocalRecord(TPDStatsRecord localRecord)
    {
        this.localRecord = localRecord;
    }

    public TPDStatsRecord getRemoteRecord()
    {
        return remoteRecord;
    }

    public void setRemoteRecord(TPDStatsRecord remoteRecord)
    {
        this.remoteRecord = remoteRecord;
    }
}
