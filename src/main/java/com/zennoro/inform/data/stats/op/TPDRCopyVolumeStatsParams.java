/*
 * Holds the filter values of a query for remote copy volume statistics: group names, a group role,
 * a target mode and a list of ports. The volume names come from TPDBaseListOp. Every field is null
 * until set, and the setters store the references as they are.
 */
package com.zennoro.inform.data.stats.op;

import com.zennoro.inform.data.base.TPDLpid;
import com.zennoro.inform.data.base.op.TPDBaseListOp;
import com.zennoro.inform.data.rc.TPDRCopyGroupRole;
import com.zennoro.inform.data.rc.op.TPDRemoteCopyMode;

import java.util.List;

/**
 * Asks for remote copy statistics of the volumes named by getNames() in the named groups whose role is
 * groupRole, whose target is in targetModeSync mode, over the links of the given ports.
 */
public class TPDRCopyVolumeStatsParams extends TPDBaseListOp
{
    private static final long serialVersionUID = 1L;

    /**
     * The two lists are kept as the caller's own List objects. A list changed after it has been
     * set changes this request too, and duplicate entries are kept as given.
     */
    private List<String> groupNames;
    private TPDRCopyGroupRole groupRole;
    /**
     * Typed as TPDRemoteCopyMode, even though the result record reports the mode as TPDXlatType.
     */
    private TPDRemoteCopyMode targetModeSync;
    private List<TPDLpid> ports;

    public TPDRCopyVolumeStatsParams()
    {
    }

    public List<String> getGroupNames()
    {
        return groupNames;
    }

    public void setGroupNames(List<String> groupNames)
    {
        this.groupNames = groupNames;
    }

    public TPDRCopyGroupRole getGroupRole()
    {
        return groupRole;
    }

    public void setGroupRole(TPDRCopyGroupRole groupRole)
    {
        this.groupRole = groupRole;
    }

    public TPDRemoteCopyMode getTargetModeSync()
    {
        return targetModeSync;
    }

    public void setTargetModeSync(TPDRemoteCopyMode targetModeSync)
    {
        this.targetModeSync = targetModeSync;
    }

    public List<TPDLpid> getPorts()
    {
        return ports;
    }

    public void setPorts(List<TPDLpid> ports)
    {
        this.ports = ports;
    }
}
